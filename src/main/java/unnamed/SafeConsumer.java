/*
 * Consumer that runs a wrapped consumer, or a subclass's consumeValue, and logs any Throwable it
 * throws instead of passing it on to the caller of accept.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;


public class SafeConsumer <T> implements Consumer<T>
{
    private final Consumer<T> consumer;

    public SafeConsumer(final Consumer<T> consumer)
    {
        this.consumer = consumer;
    }

    /**
     * With no wrapped consumer, consumeValue does nothing unless a subclass overrides it.
     */
    public SafeConsumer()
    {
        this.consumer = null;
    }

    @Override
    public final void accept(final T t)
    {
        try
        {
            consumeValue(t);
        }
        catch (final Throwable ex)
        {
            Log.exception("SafeConsumer", ex);
        }
    }

    protected void consumeValue(final T t) throws Exception
    {
        if (consumer != null)
        {
            consumer.accept(t);
        }
    }

    public static <T> Consumer<T> wrap(@NonNull final Consumer<T> consumer)
    {
        return new SafeConsumer<>(consumer);
    }
}
