package unnamed;

/**
 * 单选框: a CheckBox element made as a RadioButton.
 */
public class RadioButtonReader extends CheckBoxReader {
    @Override
    protected ControlView createCheckBox(UiBuilder ui) {
        return ui.createToggle((IconWrapper) null, (IconWrapper) null);
    }
}
