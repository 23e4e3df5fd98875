package unnamed;

import java.util.Comparator;

/** Orders outlines by their area, smallest first. */
public class AreaComparator implements Comparator<Outline> {
    @Override
    public int compare(Outline o1, Outline o2) {
        return Float.compare(Tessellation.area(o1.getSegments()), Tessellation.area(o2.getSegments()));
    }
}
