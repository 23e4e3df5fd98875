/*
 * Fluent builder that stores an action, its name and two flags, then hands them to the
 * UserActionVO constructor in build. Unset fields stay null or false.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;

public class UserActionVoBuilder {
    private UserActionVO.UserActionEnum action;

    private String actionName;

    private boolean mainAction;

    private boolean addTodo;

    public UserActionVoBuilder() {
    }

    public UserActionVoBuilder action(UserActionVO.UserActionEnum action) {
        this.action = action;
        return this;
    }

    public UserActionVoBuilder actionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    public UserActionVoBuilder mainAction(boolean mainAction) {
        this.mainAction = mainAction;
        return this;
    }

    public UserActionVoBuilder addTodo(boolean addTodo) {
        this.addTodo = addTodo;
        return this;
    }

    public UserActionVO build() {
        // Argument order matters: mainAction and addTodo are both booleans, so swapping them would
        // still compile.
        return new UserActionVO(this.action, this.actionName, this.mainAction, this.addTodo);
    }

    @Override
    public String toString() {
        return "UserActionVO.UserActionVOBuilder(action=" + this.action + ", actionName=" + this.actionName + ", mainAction=" + this.mainAction + ", addTodo=" + this.addTodo + ")";
    }
}
