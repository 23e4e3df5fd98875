/*
 * Marks DataAdapter implementations meant for lists; it adds no methods.
 */
package unnamed;

public interface ListDataAdapter extends DataAdapter {


}
