package unnamed;

public abstract class DataObject<T extends DataObject<T>> {

    public DataMap writeTo(DataMap map) {
        // The default writes nothing and returns null, so toMap yields null unless a subclass
        // overrides this.
        return null;
    }


    public static DataMap toMap(DataObject<?> obj) {
        if (obj != null) {
            return obj.writeTo(new DataMap());
        }
        return null;
    }

    @Override
    public String toString() {
        DataMap obj = new DataMap();
        // The return value is ignored; the map that was passed in is what gets printed.
        writeTo(obj);
        return obj.toString();
    }
}
