/*
 * Represents an array type whose component is another TypeName. It can be built directly from a
 * TypeName, from an annotation-processing ArrayType mirror, or from a reflection GenericArrayType;
 * the last two resolve the component through TypeName's ofMirror or ofType with the given
 * type-variable map. Emitting writes the component through CodeWriter and then "[]", so a nested
 * array such as int[][] comes out as the inner "int[]" followed by "[]".
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.ArrayType;

/**
 * 数组类型名
 */
public final class ArrayTypeName extends TypeName {

    public final TypeName componentType;

    private ArrayTypeName(TypeName componentType) {
        this(componentType, new ArrayList<>());

    }

    private ArrayTypeName(TypeName componentType, List<AnnotationSpec> annotations) {
        super(annotations);
        this.componentType = Util.checkNotNull(componentType, "rawType == null", new Object[0]);
    }

    @Override
    public TypeName unannotated() {
        // The new instance keeps the same component but starts with an empty annotation list.
        return new ArrayTypeName(componentType);
    }

    @Override
    CodeWriter emit(CodeWriter out) throws IOException {
        return out.emit("$T[]", componentType);
    }

    /**
     * 数组类型生成
     */
    public static ArrayTypeName of(TypeName componentType) {
        return new ArrayTypeName(componentType);
    }

    static ArrayTypeName fromMirror(ArrayType mirror, Map<TypeParameterElement, TypeVariableName> typeVariables) {
        return new ArrayTypeName(ofMirror(mirror.getComponentType(), typeVariables));
    }

    static ArrayTypeName fromType(GenericArrayType type, Map<Type, TypeVariableName> map) {
        return of(ofType(type.getGenericComponentType(), map));
    }
}
