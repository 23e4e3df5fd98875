/*
 * Checks that the init manager runs its items in dependency order. Each item's synchronous step
 * runs before its asynchronous step, and the asynchronous steps run on a thread other than main.
 * Each Step records its calls in one shared trace and counts down a latch when its async step
 * runs. The test waits on that latch for all three steps, then splits the trace by prefix to
 * compare the sync order and the async order separately, and finally checks each item's pair.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sankuai.ng.common.init.ProcessDescription;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class InitManagerTest {

    static class Step extends AbstractModuleInit {
        final String name;
        final List<String> trace;
        final CountDownLatch asyncDone;

        Step(String name, List<String> trace, CountDownLatch asyncDone) {
            this.name = name;
            this.trace = trace;
            this.asyncDone = asyncDone;
        }

        @Override
        public String getDescription() {
            return "step";
        }

        @Override
        public void onInit() {
            trace.add("sync " + name);
        }

        @Override
        public void onAsyncInit() {
            // Records whether the call ran on the thread named main, so the test can tell that
            // async steps ran elsewhere.
            trace.add("async " + name + " on " + (Thread.currentThread().getName().equals("main") ? "main" : "worker"));
            asyncDone.countDown();
        }
    }

    @Test
    void runsItemsInDependencyOrderSyncThenAsync() throws Exception {
        // A copy-on-write list, because entries can be appended from more than one thread while
        // the test reads it.
        List<String> trace = new CopyOnWriteArrayList<>();
        // One count per step. The await below returns once all three async steps have run, or
        // after five seconds, and then the assertions report whatever is missing.
        CountDownLatch asyncDone = new CountDownLatch(3);
        Step ui = new Step("ui", trace, asyncDone);
        Step network = new Step("network", trace, asyncDone);
        Step time = new Step("time", trace, asyncDone);
        // network needs time: time runs first although it is added later
        network.addDependent(time);
        InitManager manager = new InitManager();
        // The items are added as ui, network, time. The expected run order is ui, time, network,
        // because time must come before network.
        manager.addInit(ui);
        manager.addInit(network);
        manager.addInit(time);

        // An anonymous process that names itself MAIN and supplies the manager; start runs the
        // manager's items.
        new AbstractInitProcess() {
            @Override
            protected ProcessDescription getProcessDescription() {
                return ProcessDescription.MAIN;
            }

            @Override
            protected InitManager getInitManager() {
                return manager;
            }
        }.start();

        asyncDone.await(5, TimeUnit.SECONDS);
        assertEquals(List.of("sync ui", "sync time", "sync network"),
                trace.stream().filter(s -> s.startsWith("sync")).collect(Collectors.toList()));
        assertEquals(List.of("async ui on worker", "async time on worker", "async network on worker"),
                trace.stream().filter(s -> s.startsWith("async")).collect(Collectors.toList()));
        for (String name : new String[]{"ui", "time", "network"}) {
            // In the combined trace, each step's sync call must come before its own async call.
            assertTrue(trace.indexOf("sync " + name) < trace.indexOf("async " + name + " on worker"), name);
        }
    }
}
