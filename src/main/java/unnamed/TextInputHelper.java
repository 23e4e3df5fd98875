/*
 * Edits a text view's content around its selection and caret, and switches a list of buttons'
 * labels between upper and lower case. Each edit copies the text into a StringBuilder, changes it,
 * writes it back and then sets the caret; the view must be a TextViewNode or the cast throws.
 */
package unnamed;

import java.util.List;

public final class TextInputHelper
{
    /**
     * Replaces the selection with value and puts the caret at start + 1, which lands just after
     * value only when value is one character: text "abcd", selection 1 to 3 and value "X" give
     * "aXd" with the caret at 2.
     */
    public static void replaceSelection(TextViewHost textView, String value)
    {
        if (EmptyUtils.isEmpty(textView))
        {
            return;
        }
        StringBuilder strBuilder = new StringBuilder(textView.getText());
        TextViewNode tfInput = (TextViewNode) textView ;
        final int startIndex = ((TextViewNode) textView).getSelectionStart();
        final int endIndex = ((TextViewNode) textView).getSelectionEnd();
        // A reversed selection is logged and leaves the text unchanged.
        if (startIndex > endIndex)
        {
            Log.error("KeyBoardHelper", "startIndex > endIndex");
            return;
        }
        final int startGobbleIndex = startIndex;
        final int endGobbleIndex = endIndex;
        strBuilder.replace(startGobbleIndex, endGobbleIndex, value);
        textView.setText(strBuilder.toString());
        tfInput.setCaretPosition(startGobbleIndex + 1);
    }

    /**
     * Deletes the selection if there is one, otherwise the one character before the caret: "abc"
     * with the caret at 2 and no selection becomes "ac" with the caret at 1.
     */
    public static void deleteBackward(TextViewHost textView)
    {
        if (EmptyUtils.isEmpty(textView))
        {
            return;
        }

        // 1. 获取编辑框当前字符串
        StringBuilder strBuilder = new StringBuilder(textView.getText());
        TextViewNode tfInput = (TextViewNode) textView;
        // 2. 执行删除操作
        // 2.1 判断光标前是否存在选中内容
        final int startIndex = ((TextViewNode) textView).getSelectionStart();
        final int endIndex = ((TextViewNode) textView).getSelectionEnd();
        // An empty or reversed selection falls through to the caret branch.
        if (startIndex < endIndex)
        {
            // 2.2 如果存在选中内容, 直接删除即可
            final int start = startIndex;
            final int end = endIndex;
            strBuilder.replace(start, end, "");
            tfInput.setText(strBuilder.toString());
            tfInput.setCaretPosition(start);
        }
        else
        {
            // 2.3 如果没有选中内容
            // 2.3.1 判断光标前是否还有文字, 如果存在文字则可以执行删除
            int caretPosition = tfInput.getCaretPosition();
            // A caret at 0 has nothing before it, so the text stays as it is.
            if (caretPosition > 0)
            {
                final int start = caretPosition - 1;
                final int end = caretPosition;
                // 2.3.2 删除光标前的1个字符
                strBuilder.replace(start, end, "");
                tfInput.setText(strBuilder.toString());
                tfInput.setCaretPosition(caretPosition - 1);
            }
        }
    }

    /**
     * A count of 1 or more upper-cases every label; 0 or a negative count lower-cases them all.
     */
    public static void applyCaseMode(List<TextStateButton> colorPanelList, int clickCapitalCount)
    {
        if (CollectionUtils.isEmpty(colorPanelList))
        {
            return;
        }
        if (clickCapitalCount >= 1)
        {
            for (TextStateButton colorPanel : colorPanelList)
            {
                // toUpperCase and toLowerCase here use the default locale.
                final String result = colorPanel.getText().toUpperCase();
                colorPanel.setText(result);
            }
        }
        else
        {
            setAllLowerCase(colorPanelList);
        }
    }

    public static void setAllLowerCase(List<TextStateButton> colorPanelList)
    {
        if (CollectionUtils.isEmpty(colorPanelList))
        {
            return;
        }
        for (TextStateButton colorPanel : colorPanelList)
        {
            final String result = colorPanel.getText().toLowerCase();
            colorPanel.setText(result);
        }
    }
}
