/*
 * Abstract checked base for send failures; each subclass fixes its own message.
 */
package unnamed;

public abstract class SendException extends Exception {

    public SendException(String msg) {
        super(msg);
    }

}
