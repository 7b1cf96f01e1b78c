/*
 * Converts TRTC voice room SDK objects (rooms, seats, users and volume readings) into fastjson
 * objects and arrays for the caller. It also maps integer codes to SDK audio quality constants and
 * audio effect enums. Each list method calls its single-item converter on every element in order.
 * Seat conversion passes the status through jsStatus. Unknown codes give -1 from the int mappers
 * and null from the enum mappers, and getInstance returns one lazily created shared object.
 */
package com.garviren.tencenttrtcsmart;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garviren.tencenttrtcsmart.model.voiceroom.TRTCVoiceRoomDef;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public class RYTrtcVoiceRoomDataModel {
    /**
     * 房间信息
     */
    public JSONObject jsRoomInfo(TRTCVoiceRoomDef.RoomInfo roomInfo) {
        // Copies the seven room fields under their own names; memberCount and needRequest are
        // written as stored, with no conversion.
        JSONObject jsRoomInfo = new JSONObject();
        jsRoomInfo.put("roomId", roomInfo.roomId);
        jsRoomInfo.put("roomName", roomInfo.roomName);
        jsRoomInfo.put("coverUrl", roomInfo.coverUrl);
        jsRoomInfo.put("ownerId", roomInfo.ownerId);
        jsRoomInfo.put("ownerName", roomInfo.ownerName);
        jsRoomInfo.put("memberCount", roomInfo.memberCount);
        jsRoomInfo.put("needRequest", roomInfo.needRequest);
        return jsRoomInfo;

    }

    /**
     * Keeps the input order; an empty list gives an empty array.
     */
    public JSONArray jsRoomInfoList(List<TRTCVoiceRoomDef.RoomInfo> roomList) {
        JSONArray array = new JSONArray();
        for (TRTCVoiceRoomDef.RoomInfo roomInfo : roomList) {
            array.add(jsRoomInfo(roomInfo));
        }
        return array;
    }

    /**
     * 座位信息
     */
    public JSONObject jsSeatInfo(TRTCVoiceRoomDef.SeatInfo seatInfo) {
        JSONObject jsSeatInfo = new JSONObject();
        // jsStatus passes 0, 1 and 2 through unchanged and turns any other status into -1; for
        // example, a seat with status 5 is sent as -1.
        int status_ty = jsStatus(seatInfo.status);
        jsSeatInfo.put("userId", seatInfo.userId);
        jsSeatInfo.put("status", status_ty);
        jsSeatInfo.put("mute", seatInfo.mute);
        return jsSeatInfo;
    }

    public JSONArray jsSeatInfoList(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        JSONArray array = new JSONArray();
        for (TRTCVoiceRoomDef.SeatInfo seatInfo : seatInfoList) {
            array.add(jsSeatInfo(seatInfo));
        }
        return array;
    }

    /**
     * Writes userAvatar under "avatarUrl", the same key the meeting model uses for users.
     */
    public JSONObject jsUserInfo(TRTCVoiceRoomDef.UserInfo userInfo) {
        JSONObject jsUserInfo = new JSONObject();
        jsUserInfo.put("userId", userInfo.userId);
        jsUserInfo.put("userName", userInfo.userName);
        jsUserInfo.put("avatarUrl", userInfo.userAvatar);
        return jsUserInfo;
    }

    public JSONArray jsUserInfoList(List<TRTCVoiceRoomDef.UserInfo> userInfoList) {
        JSONArray array = new JSONArray();
        for (TRTCVoiceRoomDef.UserInfo userInfo : userInfoList) {
            array.add(jsUserInfo(userInfo));
        }
        return array;
    }

    public JSONObject jsVolumeInfo(TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo) {
        JSONObject jsVolumeInfo = new JSONObject();
        jsVolumeInfo.put("userId", trtcVolumeInfo.userId);
        jsVolumeInfo.put("volume", trtcVolumeInfo.volume);
        return jsVolumeInfo;
    }

    /**
     * Walks the list by index and converts each reading, so the output array has the same length
     * and order as the input.
     */
    public JSONArray jsVolumeInfoList(List<TRTCCloudDef.TRTCVolumeInfo> volumes) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < volumes.size(); i++) {
            array.add(jsVolumeInfo(volumes.get(i)));
        }
        return array;
    }

    /**
     * Codes 0–8 map to the same-numbered enum. Any other code returns null. Placing default
     * between cases does not change matching.
     */
    TXAudioEffectManager.TXVoiceReverbType hyVoiceReverbType(int reverbType) {
        switch (reverbType) {
            case 0:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0;
            case 1:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_1;
            case 2:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_2;
            case 3:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_3;
            case 4:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_4;
            default:
                break;
            case 5:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_5;
            case 6:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_6;
            case 7:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_7;
            case 8:
                return TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_8;
        }
        return null;
    }

    /**
     * Codes 0–11 map to the changer enum with the same number. Any other code returns null, unlike
     * the int mappers, which return -1.
     */
    TXAudioEffectManager.TXVoiceChangerType hyVoiceChangeType(int changeType) {
        switch (changeType) {
            case 0:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0;
            case 1:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_1;
            case 2:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2;
            case 3:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_3;
            case 4:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_4;
            case 5:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_5;
            case 6:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_6;
            case 7:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_7;
            case 8:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_8;
            case 9:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_9;
            case 10:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_10;
            case 11:
                return TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_11;
            default:
                return null;
        }
    }

    /**
     * Maps 0 to speech, 1 to default and 2 to music quality; any other code gives -1.
     */
    public int hyAudioQuality(int audioQuality) {
        switch (audioQuality) {
            case 0:
                return TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH;
            case 1:
                return TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
            case 2:
                return TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC;
            default:
                return -1;
        }
    }

    /**
     * Gives the same results as jsStatus: 0, 1 and 2 are returned unchanged and everything else
     * becomes -1.
     */
    public int hyStatus(int status) {
        switch (status) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Used by jsSeatInfo to normalize seat status before it is written to JSON.
     */
    public int jsStatus(int status) {
        if (0 == status) {
            return 0;
        } else if (1 == status) {
            return 1;
        } else if (2 == status) {
            return 2;
        }
        return -1;
    }

    /**
     * Shared instance, set on the first getInstance call; it is public and non-final.
     */
    public static RYTrtcVoiceRoomDataModel instance;

    /**
     * The first call constructs the instance and every later call returns that same object.
     */
    public static RYTrtcVoiceRoomDataModel getInstance() {
        if (instance == null) {
            instance = new RYTrtcVoiceRoomDataModel();
        }
        return instance;
    }
}
