/*
 * Picks an icon resource path for a message from the hundreds group of its type code.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

public class MessageIconMapper {

    public static String iconPathFor(MessageVO message) {
        // Integer division drops the last two digits. For example, code 1203 gives 12 and the
        // online-order icon, and 1099 gives 10 and the network icon. Codes outside 1000 to 1599,
        // including negative ones, fall through to the default icon.
        int moduleCode = message.getType().getTypeCode() / 100;
        switch (moduleCode) {
            case 10:
                return "/message/ic_network.png";
            case 11:
                return "/message/ic_print.png";
            case 12:
                return "/message/ic_online_order.png";
            case 13:
                return "/message/ic_waimai.png";
            case 14:
                return "/message/ic_payment.png";
            case 15:
                return "/message/ic_mns.png";
            default:
                return "/message/ic_msg_default.png";
        }
    }
}
