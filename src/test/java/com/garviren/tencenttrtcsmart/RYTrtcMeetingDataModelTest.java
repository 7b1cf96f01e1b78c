/*
 * Checks RYTrtcMeetingDataModel in two directions. Meeting users become a JSONArray of objects in
 * list order, and numeric setting codes from the JS side become TRTCCloudDef constants. The
 * encoder tests pin which keys hyVideoEncParam reads, which of them are required, the defaults it
 * applies, and that unmapped resolution or mode codes give -1. The remaining tests check each
 * single-code mapper at listed values and at one value outside its table.
 */
package com.garviren.tencenttrtcsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garviren.tencenttrtcsmart.model.meeting.TRTCMeetingDef;
import com.tencent.trtc.TRTCCloudDef;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RYTrtcMeetingDataModelTest {
    private final RYTrtcMeetingDataModel model = RYTrtcMeetingDataModel.getInstance();

    @Test
    public void membersBecomeJsonInListOrder() {
        TRTCMeetingDef.UserInfo anna = new TRTCMeetingDef.UserInfo();
        anna.userId = "u1";
        anna.userName = "Anna";
        anna.userAvatar = "http://a/1.png";
        anna.isAudioAvailable = true;
        anna.isMuteVideo = true;
        TRTCMeetingDef.UserInfo ben = new TRTCMeetingDef.UserInfo();
        // The second user sets only userId, so every other key stays at its default; only its id
        // is asserted.
        ben.userId = "u2";

        JSONArray list = model.jsUserInfoList(Arrays.asList(anna, ben));

        assertEquals(2, list.size());
        JSONObject first = list.getJSONObject(0);
        assertEquals("u1", first.getString("userId"));
        assertEquals("Anna", first.getString("userName"));
        // The avatar is written under avatarUrl, not under the field's own name.
        assertEquals("http://a/1.png", first.getString("avatarUrl"));
        assertTrue(first.getBooleanValue("isAudioAvailable"));
        assertFalse(first.getBooleanValue("isMuteAudio"));
        assertFalse(first.getBooleanValue("isVideoAvailable"));
        // getBooleanValue returns false for a missing key, so only the true cases here prove a key
        // is actually written; the video-mute flag is read from isMuteVide.
        assertTrue(first.getBooleanValue("isMuteVide"));
        assertEquals("u2", list.getJSONObject(1).getString("userId"));
        // An empty input list gives an empty array, not null.
        assertEquals(0, model.jsUserInfoList(Collections.<TRTCMeetingDef.UserInfo>emptyList()).size());
    }

    @Test
    public void encoderSettingsFromJson() {
        TRTCCloudDef.TRTCVideoEncParam param = model.hyVideoEncParam(JSON.parseObject(
                "{\"resolution\":18,\"resolutionMode\":0,\"fps\":20,\"bitrate\":1200,\"minBitrate\":300,\"enableAdjustRes\":true}"));

        // Resolution code 18 maps to the 1280x720 constant, and resolutionMode 0 maps to PORTRAIT.
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720, param.videoResolution);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT, param.videoResolutionMode);
        assertEquals(20, param.videoFps);
        assertEquals(1200, param.videoBitrate);
        assertEquals(300, param.minVideoBitrate);
        assertTrue(param.enableAdjustRes);
    }

    @Test
    public void encoderSettingsDefaultsAndResolutionModes() {
        // Only the two required keys are given, so the rest shows the defaults: mode LANDSCAPE,
        // fps 15, minBitrate 0 and enableAdjustRes false.
        TRTCCloudDef.TRTCVideoEncParam param = model.hyVideoEncParam(JSON.parseObject("{\"resolution\":10,\"bitrate\":600}"));
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480, param.videoResolution);
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE, param.videoResolutionMode);
        assertEquals(15, param.videoFps);
        assertEquals(0, param.minVideoBitrate);
        assertFalse(param.enableAdjustRes);

        // An explicit resolutionMode of 1 also gives LANDSCAPE, the same result as leaving the key
        // out.
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE,
                model.hyVideoEncParam(JSON.parseObject("{\"resolution\":10,\"bitrate\":600,\"resolutionMode\":1}")).videoResolutionMode);
        // Codes outside the tables (resolution 99, mode 7) put -1 into those fields instead of
        // making the whole result null.
        TRTCCloudDef.TRTCVideoEncParam unknown = model.hyVideoEncParam(JSON.parseObject("{\"resolution\":99,\"bitrate\":600,\"resolutionMode\":7}"));
        assertEquals(-1, unknown.videoResolution);
        assertEquals(-1, unknown.videoResolutionMode);
    }

    @Test
    public void encoderSettingsNeedResolutionAndBitrate() {
        // Missing either resolution or bitrate makes the whole result null, so callers must check
        // it before use.
        assertNull(model.hyVideoEncParam(JSON.parseObject("{\"resolution\":10}")));
        assertNull(model.hyVideoEncParam(JSON.parseObject("{\"bitrate\":600}")));
    }

    @Test
    public void settingCodesBecomeSdkConstants() {
        // Each mapper takes a small JS-side index: audio 2 is MUSIC, beauty 2 is PITU, fill 1 is
        // FIT, mirror 2 is DISABLE, resolution 0 and 19 give 120x120 and 1920x1080, and rotation 3
        // gives 270 degrees.
        assertEquals(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC, model.hyAudioQuality(2));
        assertEquals(TRTCCloudDef.TRTC_BEAUTY_STYLE_PITU, model.hyBeautyStyle(2));
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT, model.hyVideoFillMode(1));
        assertEquals(TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE, model.hyVideoMirrorType(2));
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120, model.hyVideoResolution(0));
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080, model.hyVideoResolution(19));
        assertEquals(TRTCCloudDef.TRTC_VIDEO_ROTATION_270, model.hyVideoRotaion(3));
    }

    @Test
    public void unlistedSettingCodesGiveMinusOne() {
        // Each input sits one past the highest code tested above, or below zero for mirror, and
        // each gives -1 rather than throwing.
        assertEquals(-1, model.hyAudioQuality(3));
        assertEquals(-1, model.hyBeautyStyle(3));
        assertEquals(-1, model.hyVideoFillMode(2));
        assertEquals(-1, model.hyVideoMirrorType(-1));
        assertEquals(-1, model.hyVideoResolution(20));
        assertEquals(-1, model.hyVideoRotaion(4));
    }
}
