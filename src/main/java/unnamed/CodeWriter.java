/*
 * Copies a format to the Appendable one character at a time; at each "$T" the next argument, taken
 * as a TypeName, emits itself through this writer.
 */
package unnamed;

import java.io.IOException;

/**
 * 代码输出：$T 处写入参数中的类型名
 */
public class CodeWriter {
    private final Appendable out;

    public CodeWriter(Appendable out) {
        this.out = out;
    }

    public CodeWriter emit(String format, Object... args) throws IOException {
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            if (format.startsWith("$T", i)) {
                ((TypeName) args[next++]).emit(this);
                // Skips the 'T', so "$T x" writes the type and then " x".
                i++;
            } else {
                out.append(format.charAt(i));
            }
        }
        return this;
    }

    CodeWriter write(String text) throws IOException {
        out.append(text);
        return this;
    }
}
