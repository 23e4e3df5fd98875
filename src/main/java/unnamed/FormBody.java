/*
 * Form body holding already-encoded name/value pairs; it writes them as name=value joined by '&'
 * in UTF-8, and measures its length by rendering the same bytes into a memory buffer. Both lists
 * are copied and wrapped as unmodifiable at construction, so later changes to the caller's lists
 * don't affect the body.
 */
package unnamed;

import com.sankuai.ng.retrofit2.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FormBody implements RequestBody {

    private final List<String> encodedNames;
    private final List<String> encodedValues;

    /**
     * Index i in the two lists forms one pair; writing reads values by the names count, so values
     * must be at least as long as names.
     */
    FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = Collections.unmodifiableList(new ArrayList<String>(encodedNames));
        this.encodedValues = Collections.unmodifiableList(new ArrayList<String>(encodedValues));
    }

    /**
     * Returns the number of key-value pairs in this form-encoded body.
     */
    public int size() {
        return encodedNames.size();
    }

    public String getEncodedName(int index) {
        return this.encodedNames.get(index);
    }

    public String getName(int index) {
        return HttpUrl.a(getEncodedName(index), true);
    }

    public String getEncodedValue(int index) {
        return this.encodedValues.get(index);
    }

    public String getValue(int index) {
        return HttpUrl.a(getEncodedValue(index), true);
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public long contentLength() {
        long length;
        try {
            // Counting renders the whole body into memory; any exception is reported as length -1
            // instead of being thrown.
            length = writeOrCountBytes(null, true);
        } catch (Throwable t) {
            length = -1;
        }
        return length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        writeOrCountBytes(out, false);
    }

    /**
     * Either writes this body to {@code out} or measures its content length.
     *
     * @return the content length if {@code countBytes} is true, otherwise 0.
     */
    private long writeOrCountBytes(OutputStream out, boolean countBytes) throws IOException {
        OutputStream os = out;
        long byteCount = 0;
        if (countBytes) {
            os = new ByteArrayOutputStream();
        }

        // Names [a, b] with values [1, 2] give "a=1&b=2", 7 bytes; an empty body writes nothing
        // and counts 0.
        for (int i = 0, size = encodedNames.size(); i < size; i++) {
            StringBuilder sb = new StringBuilder();
            if (i > 0) {
                sb.append('&');
            }
            sb.append(encodedNames.get(i));
            sb.append('=');
            sb.append(encodedValues.get(i));
            os.write(sb.toString().getBytes("UTF-8"));
        }

        if (countBytes) {
            // The buffer size is the UTF-8 byte count, which can exceed the character count for
            // non-ASCII text.
            byteCount = ((ByteArrayOutputStream) os).size();
            os.close();
        }

        return byteCount;
    }
}
