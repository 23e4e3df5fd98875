package unnamed;

/** 类型上的注解 */
public class AnnotationSpec {
}
