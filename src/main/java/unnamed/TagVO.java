/*
 * Lombok-generated tag data; isUserInput gets a getter but no setter.
 */
package unnamed;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class TagVO {
    private int state;
    private String content;
    @Setter(AccessLevel.NONE)
    private boolean isUserInput;
}
