/*
 * Keeps a running integer average of the last capacity values, newest at the list head and oldest
 * at the tail.
 */
package unnamed;

import java.util.LinkedList;

public class RecentAverage {

    private int capacity;

    private int sum = 0;
    private int count = 0;

    private LinkedList<Integer> values;

    public RecentAverage(int recentCount) {
        if (recentCount == 0) {
            throw new IllegalArgumentException("recent count must be > 0");
        }
        this.capacity = recentCount;
        values = new LinkedList<>();
    }

    public synchronized void add(int value) {
        count++;
        sum += value;
        // With capacity 3, adding 2, 4 and 6 gives sum 12 and average 4; adding 8 then evicts 2,
        // leaving sum 18 and average 6.
        if (count > capacity) {
            count--;
            int lastValue = values.removeLast();
            sum -= lastValue;
        }
        values.addFirst(value);
    }

    public synchronized int average() {
        // Integer division truncates, and 0 is returned before any value is added.
        return count == 0 ? 0 : sum / count;
    }
}
