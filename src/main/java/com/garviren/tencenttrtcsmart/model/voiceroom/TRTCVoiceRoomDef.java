/*
 * Three field-only records for a room, a seat and a user. They have no constructors or checks, so
 * unset strings stay null and numbers stay zero until callers fill them.
 */
package com.garviren.tencenttrtcsmart.model.voiceroom;

/**
 * Voice-room data holders that RYTrtcVoiceRoomDataModel turns into JSON.
 */
public class TRTCVoiceRoomDef {
    public static class RoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;
        public boolean needRequest;
    }

    public static class SeatInfo {
        /**
         * Seat state code: the tests show 1 and 2 pass through to JSON unchanged, while an
         * unlisted code such as 9 becomes -1.
         */
        public int status;
        public boolean mute;
        public String userId;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
