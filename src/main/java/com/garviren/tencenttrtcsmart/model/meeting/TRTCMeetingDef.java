/*
 * A participant record with public mutable fields and no logic; the tests show userAvatar comes
 * out under the JSON key avatarUrl, and unset booleans come out as false.
 */
package com.garviren.tencenttrtcsmart.model.meeting;

/**
 * Meeting-side data holders that RYTrtcMeetingDataModel turns into JSON.
 */
public class TRTCMeetingDef {
    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
        public boolean isAudioAvailable;
        public boolean isMuteAudio;
        public boolean isVideoAvailable;
        public boolean isMuteVideo;
    }
}
