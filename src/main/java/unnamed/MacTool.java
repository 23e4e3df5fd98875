/*
 * Sets the macOS dock icon and badge and toggles full screen through com.apple.eawt.Application,
 * which is reached only by reflection so the class need not exist at compile time or on other
 * systems. Each public call returns early when not on a Mac, fetches the Application instance
 * through getApplication, and then invokes the method by name. Every failure, including a missing
 * class or method, is caught as Throwable and logged.
 */
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Method;

public class  MacTool {
  private static void  applyDockIcon(Class<?> appClass,Object app,String iconPath){
      // A null path skips only the icon. A decode failure is logged and leaves img null, so no
      // icon is set; the stream is closed in either case.
      if (iconPath == null) return;
      try{
          Class imgClass = Class.forName("java.awt.Image");
          Method setDockIconImage = appClass.getMethod("setDockIconImage", imgClass);
          InputStream in = ResourceTool.getResourceStream(iconPath);
          if (in != null){
            Bitmap img = null;
            try{
                img = ImageDecoder.decode(in);
            }catch(Throwable e){
               Log.error(TAG,e);
            }finally{
                in.close();
            }
            if (img != null){
             setDockIconImage.invoke(app, img.getImage());
            }
          }
      }catch(Throwable e){
          Log.error(TAG,e);
      }
  }
  private static void applyDockBadge(Class<?> appClass,Object app,String msg){
      // A null message returns before any badge call is made.
      if (msg == null) return;
      try{
          Method setDockIconBadge = appClass.getMethod("setDockIconBadge", String.class);
          setDockIconBadge.invoke(app, msg);
      }catch(Throwable e){
        Log.error(TAG,e);
      }
   }
   public static void setDockIconAndBadge(String iconPath,String msg) {
       try{
           if (!SystemHooks.isMac()) return;
           Class appClass = Class.forName("com.apple.eawt.Application");
           Method get = appClass.getMethod("getApplication",(Class[]) null);
           Object app = get.invoke(null,(Object[]) null);
           applyDockIcon(appClass,app,iconPath);
           applyDockBadge(appClass,app,msg);
       }catch(Throwable e){
           Log.error(TAG,e);
       }
    }
    public static void setDockIcon(String iconPath) {
        setDockIconAndBadge(iconPath,null);    
    }
    public static void toggleFullScreen(Object window){
        if (window == null) return;
        try{
            if (!SystemHooks.isMac()) return;
            Class windowClass = Class.forName("java.awt.Window");
            Class appClass = Class.forName("com.apple.eawt.Application");
            Method get = appClass.getMethod("getApplication",(Class[]) null);
            Object app = get.invoke(null,(Object[]) null);
            Method requestToggleFullScreen = appClass.getMethod("requestToggleFullScreen",windowClass);
            requestToggleFullScreen.invoke(app,window);
        }catch(Throwable e){
            Log.error(TAG,e);
        }
    }
    private static final String TAG = "MacTool";
}
