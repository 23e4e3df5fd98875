/*
 * Finds generated router service classes under a fixed package and runs each one's static init
 * method by reflection. Class names are gathered into an insertion-ordered set from the
 * java.class.path entries. Directories are listed directly, jars whose path contains cashier or
 * ends in -all.jar are scanned entry by entry, and IDE manifest jars are followed through their
 * Class-Path. ./cashier.jar is scanned as a fallback only when no cashier-style jar was on the
 * class path.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RouterServiceLoader {
    /**
     * A class that lacks a public no-argument init, has a non-static one or throws from it is
     * logged, and the loop moves on to the next name.
     */
    public void registerRouterServices() {
        Set<String> classNames = collectClassNames(null, "com.sankuai.waimai.router.generated.service");
        for (String className : classNames) {
            try {
                Class<?> clazz = Class.forName(className);
                Method init = clazz.getMethod("init");
                init.invoke(null);
            } catch (Exception e) {
                Log.exception("SwingRouterContext", e);
            }
        }
    }
    /**
     * The context argument is not read. Duplicate names from overlapping paths collapse in the
     * set, and the set is empty when nothing matches.
     */
    public static Set<String> collectClassNames(RouteContext mContext, String routeRootPackage) {
        Set<String> classNames = new LinkedHashSet<>();
        Properties prop = System.getProperties();
        String value = prop.getProperty("java.class.path");

        // 从classpath中读取
        boolean loadedCashierJar = scanClassPaths(value, routeRootPackage, classNames);

        // 从指定的路径读取
        if (!loadedCashierJar) { // 未从classpath中加载，尝试直接加载
            File file = new File("./cashier.jar");
            if (file.isFile()) {
                scanJar(file.getAbsolutePath(), routeRootPackage, classNames);
            }
        }

        Log.debug("SwingRouterContext", "classNames size = " + classNames.size());
        return classNames;
    }
    /**
     * Returns true once any entry is treated as a cashier-style jar, even if scanning that jar
     * failed or found nothing.
     */
    private static boolean scanClassPaths(String value, String routeRootPackage,
                                          Set<String> classNameSet) {
        boolean loadedCashierJar = false;

        if (value != null) {
            String[] paths = value.split(File.pathSeparator);

            // Turns the package into a path suffix, so a.b becomes /a/b, which is appended to each
            // directory entry.
            String destPath = '/' + routeRootPackage.replace('.', '/');

            for (String path : paths) {
                // Every jar entry ends in a continue here, so jars never reach the directory
                // branch below.
                if (path.endsWith(".jar")) {
                    if (path.contains("cashier") || path.endsWith("-all.jar")) {
                        scanJar(path, routeRootPackage, classNameSet);
                        loadedCashierJar = true;
                        continue;
                    }

                    if (path.contains("classpath")) { // IDEA生成的清单文件类路径
                        scanJarManifest(path, routeRootPackage, classNameSet);
                    }
                    continue;
                }

                // 拼接子目录
                final String pathName = path + destPath;
                File pathFile = new File(pathName);

                if (pathFile.isDirectory()) {
                    // Only class files directly inside the package directory are taken; subpackage
                    // directories are not walked.
                    File[] files = pathFile.listFiles();
                    for (File file : files) {
                        if (file.getName().endsWith(".class")) {
                            // Strips the six-character .class suffix, so Foo.class becomes a.b.Foo
                            // for package a.b.
                            classNameSet.add(routeRootPackage + "." + file.getName().substring(0, file.getName().length() - 6));
                        }
                    }
                }
            }
        }

        return loadedCashierJar;
    }

    private static void scanJarManifest(String path, String routeRootPackage, Set<String> classNameSet) {
        try (JarFile jarFile = new JarFile(path)) {
            Manifest manifest = jarFile.getManifest();
            if (manifest != null) {
                Attributes mainAttrs = manifest.getMainAttributes();
                if (mainAttrs != null) {
                    String createdBy = mainAttrs.getValue("Created-By");
                    // Only manifests created by IntelliJ IDEA are followed; other jars whose path
                    // contains classpath add nothing.
                    if (createdBy != null && createdBy.contains("IntelliJ IDEA")) { // IDEA运行生成
                        String classPaths = mainAttrs.getValue("Class-Path");
                        if (classPaths != null) {
                            // Class-Path entries are separated by spaces. They become a path list
                            // with the file: prefix removed, keeping the leading slash of absolute
                            // Unix paths. The result of scanning it is
                            // ignored, so a cashier jar found there does not stop the fallback.
                            classPaths = classPaths.replace(' ', File.pathSeparatorChar).replace("file:/", File.separatorChar == '/' ? "/" : "");
                            scanClassPaths(classPaths, routeRootPackage, classNameSet);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.exception("SwingRouterContext", e);
        }
    }
    /**
     * Unlike the directory scan, this takes class entries in nested subpackages too, because it
     * only checks the prefix.
     */
    private static void scanJar(String jarFile, String routeRootPackage, Set<String> classNameSet) {
        Log.debug("SwingRouterContext", "load from jar " + jarFile);
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(jarFile);

            Enumeration<?> e = zipFile.entries();
            String pre = routeRootPackage.replace('.', '/') + "/";
            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                String name = entry.getName();
                if (name.startsWith(pre) && name.endsWith(".class")) {
                    // Slashes become dots and the .class suffix is cut, so a/b/Foo.class becomes
                    // a.b.Foo; the cut length stays valid because the replace keeps the string
                    // length.
                    classNameSet.add(name.replace('/', '.').substring(0, name.length() - 6));
                }
            }
        } catch (Exception e) {
            Log.exception("SwingRouterContext", e);
        } finally {
            // Closes the zip whether scanning succeeded or threw.
            StreamTool.closeQuietly(zipFile);
        }
    }
}
