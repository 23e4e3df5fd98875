/*
 * Creates a SharkCall for each Request, all sharing the single SharkService given to create.
 */
package unnamed;

public class SharkCallFactory implements HttpCallFactory {


    private SharkService sharkService;

    public static SharkCallFactory create(SharkService sharkService) {
        return new SharkCallFactory(sharkService);
    }

    /**
     * For subclasses; leaves sharkService null.
     */
    protected SharkCallFactory() {
    }

    private SharkCallFactory(SharkService sharkService) {
        // Rejects null here, so create never returns a factory without a service.
        if (sharkService == null) throw new NullPointerException("sharkService == null");
        this.sharkService = sharkService;
    }

    @Override

    public HttpCall2 newCall(Request request) {
        return new SharkCall(sharkService, request);
    }
}
