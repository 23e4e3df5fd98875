/*
 * Operator paired with AssistantView that submits work and names its OpEnum.
 */
package unnamed;

import com.sankuai.win.assistant.model.OpEnum;

public interface AssistantOperator extends Callback<AssistantView> {

    void submit();

    OpEnum getOpEnum();
}
