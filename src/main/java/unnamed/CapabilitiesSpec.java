package unnamed;

/** GL capabilities of a drawable. */
public class CapabilitiesSpec {
}
