/*
 * Turns bytes pulled from a ByteReader into DataPackage objects added to the caller's list.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface PackageDecoder {

    void decode(ByteReader reader, List<DataPackage> out) throws IOException, PackageDecodeException;

}
