/*
 * Base for self-typed objects that serialize into a DataWriter; the default writeTo writes nothing
 * and returns null.
 */
package unnamed;

public abstract class DataObject<T extends DataObject<T>> {

    public DataWriter writeTo(DataWriter map) {
        return null;
    }


    public static DataWriter toMap(DataObject<?> obj) {
        if (obj != null) {
            return obj.writeTo(new DataWriter());
        }
        return null;
    }

    @Override
    public String toString() {
        // The return value of writeTo is ignored here; the text comes from the writer that was
        // passed in.
        DataWriter obj = new DataWriter();
        writeTo(obj);
        return obj.toString();
    }
}
