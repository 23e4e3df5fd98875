package unnamed;

/** Converts instances of {@code F} to {@code T}. */
public interface Converter<F, T> {
    T convert(F value);
}
