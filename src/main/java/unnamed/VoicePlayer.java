/*
 * Plays voice text, and decides by message type whether a message should be voiced.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;

/**
 * Abstract voice player
 */
public interface VoicePlayer {

    void playVoice(String[] text);

    boolean shouldPlay(MessageTypeEnum type);

}
