/*
 * Turns a reflected Type or an annotation-processing TypeMirror into the Java source text of a
 * type. Arrays are handed to ArrayTypeName. Every other type becomes a plain TypeName that holds
 * its text and writes it through a CodeWriter.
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
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;

/**
 * 类型名：写成 Java 源码的类型
 */
public class TypeName {
    /** Source text of a plain type, null for the subclasses that write themselves. */
    private final String name;
    public final List<AnnotationSpec> annotations;

    /**
     * This leaves the name null, so emit is for the subclass to override.
     */
    TypeName(List<AnnotationSpec> annotations) {
        this(null, annotations);
    }

    private TypeName(String name, List<AnnotationSpec> annotations) {
        this.name = name;
        this.annotations = annotations;
    }

    /**
     * Keeps the name but replaces the annotations with a new empty list.
     */
    public TypeName unannotated() {
        return new TypeName(name, new ArrayList<>());
    }

    CodeWriter emit(CodeWriter out) throws IOException {
        return out.write(name);
    }

    static TypeName ofMirror(TypeMirror mirror, Map<TypeParameterElement, TypeVariableName> typeVariables) {
        if (mirror.getKind() == TypeKind.ARRAY) {
            return ArrayTypeName.fromMirror((ArrayType) mirror, typeVariables);
        }
        // Any non-array mirror, declared or primitive, is written as its toString.
        return new TypeName(mirror.toString(), new ArrayList<>());
    }

    static TypeName ofType(Type type, Map<Type, TypeVariableName> map) {
        if (type instanceof Class && ((Class<?>) type).isArray()) {
            // This recurses on the component class, so String[][] becomes an array of an array of
            // java.lang.String.
            return ArrayTypeName.of(ofType(((Class<?>) type).getComponentType(), map));
        }
        if (type instanceof GenericArrayType) {
            return ArrayTypeName.fromType((GenericArrayType) type, map);
        }
        // getCanonicalName is null for local and anonymous classes. Those, and non-class types
        // such as ParameterizedType, fall back to getTypeName.
        if (type instanceof Class && ((Class<?>) type).getCanonicalName() != null) {
            return new TypeName(((Class<?>) type).getCanonicalName(), new ArrayList<>());
        }
        return new TypeName(type.getTypeName(), new ArrayList<>());
    }
}
