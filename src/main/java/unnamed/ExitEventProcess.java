/*
 * Coordinates process exit through one shared instance. waitForExit subscribes to exit events on
 * the bus and polls a flag every 100 ms until one arrives, while exit() disposes the frame, posts
 * an event and also records it directly. The first recorded event wins. After a three-second
 * pause, the process may write and launch a VBScript that relaunches the executable, and then it
 * calls System.exit, so waitForExit never returns normally.
 */
package unnamed;

import com.sankuai.win.ExitEvent;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton. It blocks until an exit event arrives, then exits the JVM, starting a
 * restart script first when asked to.
 */
public class ExitEventProcess {

    private final String name;// 用于生成重启脚本的名字
    private ExitEvent exitEvent;
    /**
     * Set as soon as any non-null event is recorded; the polling loop in waitForExit reads it.
     */
    private final AtomicBoolean exitReceived = new AtomicBoolean();

    private static ExitEventProcess instance;

    private ExitEventProcess(String name) {
        this.name = name;
    }

    /**
     * Only the first call's name is kept, and later calls ignore their argument. exit() passes an
     * empty name, which names the restart script only if exit() is the first caller.
     */
    public static synchronized ExitEventProcess getInstance(String name) {
        if (instance == null) {
            instance = new ExitEventProcess(name);
        }
        return instance;
    }

    public void waitForExit() {
        EventBus2.getInstance().observe(ExitEvent.class).subscribe(new ExitEventConsumer(this));
        while (!exitReceived.get()) {
            StreamTool.sleep(100);
        }

        // Waits three seconds after the flag is set before the event is read and acted on.
        StreamTool.sleep(3000);

        ExitEvent exitEvent = this.exitEvent;
        Log.warn("ExitEventProcess", "exit event=" + exitEvent);

        if (exitEvent != null && exitEvent.isRestart()) {
            // 重启动程序
            restartInNewProcess();
        }
        // Shutdown hooks run (the screen mode is saved), then the JVM stops.
        System.exit(0);
    }

    public synchronized void onExitEvent(ExitEvent exitEvent) {
        if (exitEvent != null) {
            exitReceived.set(true);
            // Only the first event is kept, so a later event cannot change whether a restart
            // happens.
            if (this.exitEvent == null) {
                this.exitEvent = exitEvent;
            }
            Log.info("ExitEventProcess", "exit event=" + exitEvent);
        }
    }

    public static void exit(UiContext context, String reason, boolean restart) {
        if (context != null) {
            context.getFrame().dispose();
        }

        if (reason != null) {
            ExitEvent exitEvent = new ExitEvent(reason, restart);
            EventBus2.getInstance().post(exitEvent);
            // Records the event directly as well, so the flag is set even if the bus subscriber
            // has not received it yet.
            ExitEventProcess.getInstance("").onExitEvent(exitEvent);
        }
    }

    private void restartInNewProcess() {
        Log.info("ExitEventProcess", "restartInNewProcess()");
        final File exe = new File("ExamplePos.exe");
        if (!exe.isFile()) {
            Log.warn("ExitEventProcess", "not found exe " + exe.getAbsolutePath());
            return;
        }
        String exePath = exe.getAbsolutePath();
        Log.debug("ExitEventProcess", "exePath=" + exePath);

        if (StringUtils.isNotEmpty(exePath)) {
            StringBuilder sb = new StringBuilder(1024);

            sb.append("Dim objws \r\n").append("Set objws=WScript.CreateObject(\"wscript.shell\")\r\n");
            // Queues three launch attempts, two seconds apart, each running the quoted absolute
            // path.
            for (int i = 0; i < 3; i++) {
                sb.append("wscript.sleep 2000\r\n").append("objws.Run \"\"\"").append(exePath).append("\"\"\"\r\n");
            }

            try {
                // The script takes the creation name, so a name of pos gives restart_pos.vbs in
                // the working directory.
                final String vbsPath = new File("restart_" + name + ".vbs").getAbsolutePath();
                FileTool.writeString(vbsPath, sb.toString(), "GBK");
                Runtime.getRuntime().exec(new String[]{"wscript", vbsPath});
            } catch (Throwable e) {
                Log.exception("ExitEventProcess", e);
            }
        }
    }

}
