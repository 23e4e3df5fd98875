// Build step: encodes the readable layout sources (src/main/layouts, format in src/main/layouts/FORMAT.md)
// into the layout database that ResourceTableParser and UiElementDecoder read. Not part of the program.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Keeps all state in static fields: the string table built by intern and the cache of resolved
 * constants; main runs once per process, so nothing is reset.
 */
public class LayoutEncoder {
    static final int VERSION = 3;
    static Path javaRoot;
    /**
     * Strings in first-interned order; a string's index here is what attributes and string ids
     * store.
     */
    static final List<String> strings = new ArrayList<>();
    static final Map<String, Integer> stringIndex = new HashMap<>();
    static final Map<String, String> constants = new HashMap<>();

    static class Element {
        short type;
        final List<int[]> attrs = new ArrayList<>();
        final List<Element> children = new ArrayList<>();
    }

    /** usage: LayoutEncoder <layout dir> <out db> <java source root> */
    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args[0]);
        javaRoot = Paths.get(args[2]);
        // Element, painter and attribute names come from String array initializers in the project
        // source; a name's position in its list is its written code.
        List<String> types = names("ViewReaderRegistry", "typeNames");
        List<String> painters = names("PainterRegistry", "names");
        List<String> attrs = names("ElementReader2", "attributeNames");
        // TreeMaps keep layouts sorted by path and string ids ascending, so the output order does
        // not depend on the file walk.
        TreeMap<String, Element> layouts = new TreeMap<>();
        TreeMap<Integer, Integer> stringRes = new TreeMap<>();
        // A missing layout directory still yields a database, with no layouts and no string ids.
        if (Files.isDirectory(dir)) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                String name = f.getFileName().toString();
                if (name.equals("strings.txt")) {
                    readStrings(f, stringRes);
                } else if (name.endsWith(".ui") || name.endsWith(".shape")) {
                    // The key is the path under the layout directory with '/' separators and a
                    // leading slash, e.g. <dir>/common/select/select_item.ui becomes
                    // /common/select/select_item.ui.
                    String key = "/" + dir.relativize(f).toString().replace(File.separatorChar, '/');
                    layouts.put(key, parse(f, types, painters, attrs));
                }
            }
        }
        // Layout bodies go into their own buffer first, so each layout's start offset is known
        // before the header that lists it is written.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(data);
        Map<String, Integer> offsets = new LinkedHashMap<>();
        for (Map.Entry<String, Element> e : layouts.entrySet()) {
            // Offsets count from the start of the body section, which is appended right after the
            // header.
            offsets.put(e.getKey(), dout.size());
            write(dout, e.getValue());
        }
        // Ids run densely from 50000 to the largest one read: ids 50000 and 50003 give a count of
        // 4, and the gaps 50001 and 50002 point at the empty string.
        int resCount = stringRes.isEmpty() ? 0 : stringRes.lastKey() - 50000 + 1;
        // Interned before the string table is written, so the empty string is in the table even if
        // no layout used it.
        int empty = intern("");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream hout = new DataOutputStream(out);
        // Header order: version, string count, id count, the strings, one string index per id,
        // then the layout count and, for each layout, its path, its offset and three fixed values.
        hout.writeInt(VERSION);
        hout.writeInt(strings.size());
        hout.writeInt(resCount);
        // DataOutputStream.writeUTF throws for any string longer than 65535 encoded bytes.
        for (String s : strings) hout.writeUTF(s);
        for (int i = 0; i < resCount; i++) hout.writeInt(stringRes.getOrDefault(50000 + i, empty));
        hout.writeInt(offsets.size());
        for (Map.Entry<String, Integer> e : offsets.entrySet()) {
            hout.writeUTF(e.getKey());
            hout.writeInt(e.getValue());
            hout.writeShort(1366);
            hout.writeShort(768);
            hout.writeByte(1);
        }
        hout.write(data.toByteArray());
        Path target = Paths.get(args[1]);
        Files.createDirectories(target.toAbsolutePath().getParent());
        Files.write(target, out.toByteArray());
        System.out.println("LayoutEncoder: " + layouts.size() + " layouts, " + resCount + " string ids -> " + target);
    }

    /** The string literals of a String[] field initializer in the project's source. */
    static List<String> names(String cls, String field) throws IOException {
        // The class is always looked up under unnamed/ in the source root.
        String src = new String(Files.readAllBytes(javaRoot.resolve("unnamed/" + cls + ".java")), StandardCharsets.UTF_8);
        int start = src.indexOf(field);
        // Takes the text between the first '{' after the first occurrence of the field name and
        // the next "};", with // comments removed so quoted words in them are not taken as names.
        String body = src.substring(src.indexOf('{', start) + 1, src.indexOf("};", start)).replaceAll("//[^\n]*", "");
        List<String> ret = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(body);
        while (m.find()) ret.add(m.group(1));
        return ret;
    }

    static int intern(String s) {
        // Gives each distinct string the next index the first time it is seen and reuses that
        // index afterwards, so repeated values share one entry.
        return stringIndex.computeIfAbsent(s, k -> { strings.add(k); return strings.size() - 1; });
    }

    /**
     * Writes an element in pre-order: short type, int attribute count, each attribute as a short
     * code and an int string index, int child count, then each child the same way.
     */
    static void write(DataOutputStream out, Element e) throws IOException {
        out.writeShort(e.type);
        out.writeInt(e.attrs.size());
        for (int[] a : e.attrs) {
            out.writeShort(a[0]);
            out.writeInt(a[1]);
        }
        out.writeInt(e.children.size());
        for (Element c : e.children) write(out, c);
    }

    /** Lines with continuations joined; each entry is {line number, text}. */
    static List<Object[]> lines(Path f) throws IOException {
        List<Object[]> ret = new ArrayList<>();
        List<String> all = Files.readAllLines(f, StandardCharsets.UTF_8);
        for (int i = 0; i < all.size(); i++) {
            int no = i + 1;
            // Tabs count as four spaces of indentation.
            String line = all.get(i).replace("\t", "    ");
            // A trailing backslash joins the next line, trimmed, after one space; the joined line
            // keeps the number of its first line for error messages.
            while (line.endsWith("\\") && i + 1 < all.size()) {
                line = line.substring(0, line.length() - 1) + " " + all.get(++i).trim();
            }
            String t = line.trim();
            // Blank lines and lines starting with # are dropped after joining.
            if (!t.isEmpty() && !t.startsWith("#")) ret.add(new Object[]{no, line});
        }
        return ret;
    }

    static Element parse(Path f, List<String> types, List<String> painters, List<String> attrNames) throws IOException {
        // Holds the open ancestors of the current line.
        Deque<Object[]> stack = new ArrayDeque<>(); // {indent, Element}
        Element root = null;
        List<String> table = null;
        for (Object[] l : lines(f)) {
            String line = (String) l[1];
            String where = f + ":" + l[0];
            int indent = 0;
            while (line.charAt(indent) == ' ') indent++;
            List<String[]> tokens = tokenize(line.substring(indent), where);
            String typeName = tokens.get(0)[0];
            // The first line decides the name table for the whole file: if its name is a view type
            // the file uses view types, otherwise painter names.
            if (table == null) table = types.contains(typeName) ? types : painters;
            int type = table.indexOf(typeName);
            // An element name must be a bare word whose index is above 0; index 0 and unknown
            // names (-1) are refused alike.
            if (type <= 0 || tokens.get(0)[1] != null) throw new IllegalArgumentException(where + ": unknown element " + typeName);
            Element e = new Element();
            e.type = (short) type;
            for (String[] t : tokens.subList(1, tokens.size())) {
                int code = attrNames.indexOf(t[0]);
                // Attributes follow the same index rule and must carry a value.
                if (code <= 0 || t[1] == null) throw new IllegalArgumentException(where + ": bad attribute " + t[0]);
                // The value, after @-constant resolution, is stored as its string table index.
                e.attrs.add(new int[]{code, intern(resolve(t[1], where))});
            }
            while (!stack.isEmpty() && (int) stack.peek()[0] >= indent) stack.pop();
            if (stack.isEmpty()) {
                // A later line at the root's indent or less finds an empty stack and is refused.
                if (root != null) throw new IllegalArgumentException(where + ": second root element");
                root = e;
            } else {
                ((Element) stack.peek()[1]).children.add(e);
            }
            stack.push(new Object[]{indent, e});
        }
        if (root == null) throw new IllegalArgumentException(f + ": empty layout");
        return root;
    }

    /** {name, value}; value null for a bare word without '='. */
    static List<String[]> tokenize(String s, String where) {
        // Tokens are separated by spaces; a name ends at a space or '='. A value is either quoted,
        // with \n and \t escapes and any other escaped character kept as is, or runs to the next
        // space.
        List<String[]> ret = new ArrayList<>();
        int i = 0, n = s.length();
        while (i < n) {
            while (i < n && s.charAt(i) == ' ') i++;
            if (i >= n) break;
            int st = i;
            while (i < n && s.charAt(i) != ' ' && s.charAt(i) != '=') i++;
            String name = s.substring(st, i);
            String value = null;
            if (i < n && s.charAt(i) == '=') {
                i++;
                StringBuilder v = new StringBuilder();
                if (i < n && s.charAt(i) == '"') {
                    i++;
                    while (i < n && s.charAt(i) != '"') {
                        char c = s.charAt(i++);
                        if (c == '\\' && i < n) {
                            c = s.charAt(i++);
                            c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
                        }
                        v.append(c);
                    }
                    if (i >= n) throw new IllegalArgumentException(where + ": unclosed quote");
                    i++;
                } else {
                    while (i < n && s.charAt(i) != ' ') v.append(s.charAt(i++));
                }
                value = v.toString();
            }
            ret.add(new String[]{name, value});
        }
        return ret;
    }

    /** "@Class.FIELD" is the int constant of that class in the project's source; anything else is itself. */
    static String resolve(String value, String where) throws IOException {
        // Values not starting with @ pass through unchanged.
        if (!value.startsWith("@")) return value;
        String v = constants.get(value);
        if (v == null) {
            // The last dot splits the class from the field: @Codes.X reads unnamed/Codes.java,
            // while @a.b.Codes.X reads a/b/Codes.java under the source root.
            int dot = value.lastIndexOf('.');
            String cls = value.substring(1, dot).replace('.', '/');
            Path src = javaRoot.resolve(cls.contains("/") ? cls + ".java" : "unnamed/" + cls + ".java");
            if (!Files.exists(src)) throw new IllegalArgumentException(where + ": no source for " + value);
            String text = new String(Files.readAllBytes(src), StandardCharsets.UTF_8);
            // Takes the first "FIELD = digits;" in the file, with a word boundary before the name
            // and an optional minus sign; an initializer that is not an integer literal does not
            // match.
            Matcher m = Pattern.compile("\\b" + Pattern.quote(value.substring(dot + 1)) + "\\s*=\\s*(-?\\d+)\\s*;").matcher(text);
            if (!m.find()) throw new IllegalArgumentException(where + ": no int constant " + value);
            constants.put(value, v = m.group(1));
        }
        return v;
    }

    /**
     * Each token is id=text; the id is a number or an @ constant and must be at least 50000, and a
     * later entry for the same id replaces the earlier one.
     */
    static void readStrings(Path f, Map<Integer, Integer> stringRes) throws IOException {
        for (Object[] l : lines(f)) {
            String where = f + ":" + l[0];
            for (String[] t : tokenize(((String) l[1]).trim(), where)) {
                int id = Integer.parseInt(resolve(t[0], where));
                if (id < 50000 || t[1] == null) throw new IllegalArgumentException(where + ": bad string id " + t[0]);
                stringRes.put(id, intern(t[1]));
            }
        }
    }
}
