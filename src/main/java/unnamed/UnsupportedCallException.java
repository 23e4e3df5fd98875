package unnamed;

 /*Thrown when an application calls an unsupported method.*/
 
class UnsupportedCallException extends RuntimeException {

    /**
     * Unchecked, so interface methods can throw it without declaring it.
     */
    public UnsupportedCallException(String msg) {
        super(msg);
    }
}
