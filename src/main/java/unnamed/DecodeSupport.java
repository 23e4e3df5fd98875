package unnamed;

/**
 * A parsed URI (the base of UriImpl). Only what RouteRequest uses is declared here so far.
 */
public abstract class DecodeSupport {
}
