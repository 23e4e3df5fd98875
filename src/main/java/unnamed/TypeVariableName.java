package unnamed;

/** 类型变量名 */
public class TypeVariableName {
}
