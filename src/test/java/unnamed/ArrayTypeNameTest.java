/*
 * Checks that TypeName.ofType writes array classes as source text: primitive components by
 * keyword, class components by canonical name, and one pair of brackets per dimension.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

class ArrayTypeNameTest {

    private static String write(Type type) throws Exception {
        StringBuilder sb = new StringBuilder();
        // The map is empty because no type variables occur in these array types.
        TypeName.ofType(type, new HashMap<>()).emit(new CodeWriter(sb));
        return sb.toString();
    }

    @Test
    void writesArraysOfPrimitivesAndClasses() throws Exception {
        assertEquals("int[]", write(int[].class));
        assertEquals("java.lang.String[]", write(String[].class));
        assertEquals("java.lang.String[][]", write(String[][].class));
    }
}
