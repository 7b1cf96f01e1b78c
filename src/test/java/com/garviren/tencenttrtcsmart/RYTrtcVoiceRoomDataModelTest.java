/*
 * Checks RYTrtcVoiceRoomDataModel. Room, seat, user and volume lists become JSONArrays of objects
 * with fixed keys, and numeric codes from the JS side become TXAudioEffectManager enums or
 * TRTCCloudDef values. Unmapped codes fail differently by target type: the enum mappers return
 * null, while the int mappers and the seat status return -1.
 */
package com.garviren.tencenttrtcsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garviren.tencenttrtcsmart.model.voiceroom.TRTCVoiceRoomDef;
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType;
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceReverbType;
import com.tencent.trtc.TRTCCloudDef;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RYTrtcVoiceRoomDataModelTest {
    private final RYTrtcVoiceRoomDataModel model = RYTrtcVoiceRoomDataModel.getInstance();

    @Test
    public void roomsBecomeJson() {
        TRTCVoiceRoomDef.RoomInfo room = new TRTCVoiceRoomDef.RoomInfo();
        room.roomId = 1001;
        room.roomName = "Lounge";
        room.coverUrl = "http://c/1.png";
        room.ownerId = "o1";
        room.ownerName = "Olga";
        room.memberCount = 5;
        room.needRequest = true;

        // A singleton list checks that every RoomInfo field, including the boolean needRequest,
        // reaches the JSON under its own field name.
        JSONArray list = model.jsRoomInfoList(Collections.singletonList(room));

        assertEquals(1, list.size());
        JSONObject json = list.getJSONObject(0);
        assertEquals(1001, json.getIntValue("roomId"));
        assertEquals("Lounge", json.getString("roomName"));
        assertEquals("http://c/1.png", json.getString("coverUrl"));
        assertEquals("o1", json.getString("ownerId"));
        assertEquals("Olga", json.getString("ownerName"));
        assertEquals(5, json.getIntValue("memberCount"));
        assertTrue(json.getBooleanValue("needRequest"));
    }

    @Test
    public void seatsBecomeJsonWithStatusCodes() {
        TRTCVoiceRoomDef.SeatInfo taken = new TRTCVoiceRoomDef.SeatInfo();
        taken.status = 1;
        taken.mute = true;
        taken.userId = "u1";
        // Status 9 is not a known seat code, so its JSON entry holds -1; its unset userId is never
        // checked.
        TRTCVoiceRoomDef.SeatInfo odd = new TRTCVoiceRoomDef.SeatInfo();
        odd.status = 9;

        JSONArray list = model.jsSeatInfoList(Arrays.asList(taken, odd));

        assertEquals("u1", list.getJSONObject(0).getString("userId"));
        assertEquals(1, list.getJSONObject(0).getIntValue("status"));
        assertTrue(list.getJSONObject(0).getBooleanValue("mute"));
        assertEquals(-1, list.getJSONObject(1).getIntValue("status"));
    }

    @Test
    public void usersBecomeJson() {
        TRTCVoiceRoomDef.UserInfo user = new TRTCVoiceRoomDef.UserInfo();
        user.userId = "u1";
        user.userName = "Anna";
        user.userAvatar = "http://a/1.png";

        // As in the meeting model, the avatar comes out under avatarUrl.
        JSONObject json = model.jsUserInfoList(Collections.singletonList(user)).getJSONObject(0);

        assertEquals("u1", json.getString("userId"));
        assertEquals("Anna", json.getString("userName"));
        assertEquals("http://a/1.png", json.getString("avatarUrl"));
    }

    @Test
    public void volumesBecomeJsonInListOrder() {
        TRTCCloudDef.TRTCVolumeInfo loud = new TRTCCloudDef.TRTCVolumeInfo();
        loud.userId = "u1";
        loud.volume = 80;
        TRTCCloudDef.TRTCVolumeInfo quiet = new TRTCCloudDef.TRTCVolumeInfo();
        quiet.userId = "u2";
        quiet.volume = 5;

        // Entries are checked by position, so the array must keep the input order for these two
        // readings.
        JSONArray list = model.jsVolumeInfoList(Arrays.asList(loud, quiet));

        assertEquals(2, list.size());
        assertEquals("u1", list.getJSONObject(0).getString("userId"));
        assertEquals(80, list.getJSONObject(0).getIntValue("volume"));
        assertEquals("u2", list.getJSONObject(1).getString("userId"));
        assertEquals(5, list.getJSONObject(1).getIntValue("volume"));
    }

    @Test
    public void voiceEffectCodesBecomeSdkEnums() {
        // Each checked reverb code maps to the enum constant with the same number; 9 has no
        // constant and gives null, so callers need a null check.
        assertEquals(TXVoiceReverbType.TXLiveVoiceReverbType_0, model.hyVoiceReverbType(0));
        assertEquals(TXVoiceReverbType.TXLiveVoiceReverbType_4, model.hyVoiceReverbType(4));
        assertEquals(TXVoiceReverbType.TXLiveVoiceReverbType_5, model.hyVoiceReverbType(5));
        assertEquals(TXVoiceReverbType.TXLiveVoiceReverbType_7, model.hyVoiceReverbType(7));
        assertEquals(TXVoiceReverbType.TXLiveVoiceReverbType_8, model.hyVoiceReverbType(8));
        assertNull(model.hyVoiceReverbType(9));
        // Voice-changer code 11 maps to its constant, and 12 gives null.
        assertEquals(TXVoiceChangerType.TXLiveVoiceChangerType_11, model.hyVoiceChangeType(11));
        assertNull(model.hyVoiceChangeType(12));
    }

    @Test
    public void audioQualityAndSeatStatusCodes() {
        assertEquals(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH, model.hyAudioQuality(0));
        assertEquals(-1, model.hyAudioQuality(3));
        // hyStatus returns a known seat code such as 2 unchanged and gives -1 for 3.
        assertEquals(2, model.hyStatus(2));
        assertEquals(-1, model.hyStatus(3));
    }
}
