// Stand-in for the speech engine that reads messages aloud (this machine has none): logs the text instead.
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;

import java.util.Arrays;

public class LogVoicePlayer implements VoicePlayer {

    @Override
    public void playVoice(String[] text) {
        Log.info("VoicePlayer", "voice: " + Arrays.toString(text));
    }

    @Override
    public boolean shouldPlay(MessageTypeEnum type) {
        return true;
    }
}
