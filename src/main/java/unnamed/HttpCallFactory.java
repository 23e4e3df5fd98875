/*
 * Builds one HttpCall2 for a Request, whatever transport lies behind it.
 */
package unnamed;

public interface HttpCallFactory {
    HttpCall2 newCall(Request request);
}
