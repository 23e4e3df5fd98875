/*
 * Checks that the event bus delivers a posted event only to observers of that event's class.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sankuai.win.ExitEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import org.junit.jupiter.api.Test;

class EventBus2Test {

    /**
     * An event type that no posted event belongs to, so its observer's list must stay empty.
     */
    static class OtherEvent implements Event {
    }

    @Test
    void eventReachesObserversOfItsClassOnly() {
        List<Object> exits = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        Disposable a = EventBus2.getInstance().observe(ExitEvent.class).subscribe(exits::add);
        Disposable b = EventBus2.getInstance().observe(OtherEvent.class).subscribe(others::add);

        ExitEvent event = new ExitEvent("test", false);
        EventBus2.getInstance().post(event);
        // Both subscriptions are disposed before the checks, so posts made later by other tests
        // cannot add to these lists.
        a.dispose();
        b.dispose();

        assertEquals(List.of(event), exits);
        assertEquals(List.of(), others);
    }
}
