/*
 * Formats a message's time for display. A non-empty hint wins; otherwise the age is shown relative
 * to now. Future times and times a day or more old fall back to ChinaTimeUtil.formatMinute.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

final public class RelativeTimeFormatter {

    public static String formatRelativeTime(MessageVO messageVO) {
        String hint = messageVO.getHint();
        if (hint != null && !hint.isEmpty()) {
            return hint;
        }
        long duration = System.currentTimeMillis() - messageVO.getTime();
        // Integer division truncates. For example, 150 seconds gives "2分钟前", and 7,199 seconds
        // gives one hour.
        long second = duration / 1000;
        if (second < 0) {
            return ChinaTimeUtil.formatMinute(messageVO.getTime());
        }
        if (second < 60) {
            return "刚刚";
        } else if (second < 3600) {
            return String.format("%d分钟前", second / 60);
        } else if (second < 86400) {
            return String.format("%d小时前", second / 3600);
        } else {
            return ChinaTimeUtil.formatMinute(messageVO.getTime());
        }
    }

}
