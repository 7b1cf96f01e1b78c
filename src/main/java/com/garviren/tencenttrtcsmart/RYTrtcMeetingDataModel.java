/*
 * Converts meeting data between the JSON form used by the caller and Tencent TRTC SDK types. User
 * info objects become fastjson objects with fixed key names, and small integer codes read from
 * JSON become SDK constants. hyVideoEncParam combines hyVideoResolution and hyVideoResolutionMode
 * to fill one encoder parameter object. The code mappers return -1 for any code outside their
 * table, and hyVideoEncParam stores such a -1 unchanged. getInstance hands out one lazily created
 * shared object.
 */
package com.garviren.tencenttrtcsmart;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garviren.tencenttrtcsmart.model.meeting.TRTCMeetingDef;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public class RYTrtcMeetingDataModel {
    /**
     * Shared instance, created on the first getInstance call; it is public and non-final, so other
     * code can read or replace it directly.
     */
    public static RYTrtcMeetingDataModel instance;

    /**
     * The first call constructs the instance and every later call returns that same object.
     */
    public static RYTrtcMeetingDataModel getInstance() {
        if (instance == null) {
            instance = new RYTrtcMeetingDataModel();
        }
        return instance;
    }

    /**
     * Copies seven fields under fixed keys: userAvatar goes out as "avatarUrl" and isMuteVideo as
     * "isMuteVide", so readers of the JSON must use exactly these keys. The argument must be
     * non-null because its fields are read directly.
     */
    public JSONObject jsUserInfo(TRTCMeetingDef.UserInfo userinfo) {
        JSONObject jsUserInfo = new JSONObject();
        jsUserInfo.put("userId", userinfo.userId);
        jsUserInfo.put("userName", userinfo.userName);
        jsUserInfo.put("avatarUrl", userinfo.userAvatar);
        jsUserInfo.put("isAudioAvailable", userinfo.isAudioAvailable);
        jsUserInfo.put("isMuteAudio", userinfo.isMuteAudio);
        jsUserInfo.put("isVideoAvailable", userinfo.isVideoAvailable);
        jsUserInfo.put("isMuteVide", userinfo.isMuteVideo);
        return jsUserInfo;
    }

    /**
     * Keeps the input order; an empty list gives an empty array.
     */
    public JSONArray jsUserInfoList(List<TRTCMeetingDef.UserInfo> userList) {
        JSONArray userInfoList = new JSONArray();
        for (TRTCMeetingDef.UserInfo userInfo : userList) {
            userInfoList.add(jsUserInfo(userInfo));
        }
        return userInfoList;
    }

    /**
     * Returns null unless both "resolution" and "bitrate" keys are present. Example:
     * {"resolution":18,"bitrate":1200} gives TRTC_VIDEO_RESOLUTION_1280_720, landscape mode, fps
     * 15, bitrate 1200, minBitrate 0 and enableAdjustRes false.
     */
    public TRTCCloudDef.TRTCVideoEncParam hyVideoEncParam(JSONObject videoEncParam) {
        if (videoEncParam.containsKey("resolution") && videoEncParam.containsKey("bitrate")) {
            int videoResolution = hyVideoResolution(videoEncParam.getIntValue("resolution"));

            // A supplied code goes through the 0/1 code mapping; an absent one gives the SDK
            // landscape constant itself.
            int videoResolutionMode = videoEncParam.containsKey("resolutionMode") ? hyVideoResolutionMode(videoEncParam.getIntValue("resolutionMode")) : TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
            // An absent fps defaults to 15 and an absent minBitrate to 0; fastjson's getIntValue
            // also yields 0 for a key that is present with a null value.
            int videoFps = videoEncParam.containsKey("fps") ? videoEncParam.getIntValue("fps") : 15;
            int videoBitrate = videoEncParam.getIntValue("bitrate");
            int minVideoBitrate = videoEncParam.containsKey("minBitrate") ? videoEncParam.getIntValue("minBitrate") : 0;
            // getBooleanValue yields false when "enableAdjustRes" is absent.
            boolean enableAdjustRes = videoEncParam.getBooleanValue("enableAdjustRes");
            TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
            encParam.videoResolution = videoResolution;
            encParam.videoResolutionMode = videoResolutionMode;
            encParam.videoFps = videoFps;
            encParam.videoBitrate = videoBitrate;
            encParam.minVideoBitrate = minVideoBitrate;
            encParam.enableAdjustRes = enableAdjustRes;
            return encParam;
        }
        return null;
    }

    /**
     * Used only by hyVideoEncParam: 0 maps to portrait, 1 to landscape, and any other code gives
     * -1.
     */
    private int hyVideoResolutionMode(int videoResolutionMode) {
        switch (videoResolutionMode) {
            case 0:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
            case 1:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
            default:
                return -1;
        }
    }

    /**
     * Maps 0, 1 and 2 to the speech, default and music quality constants; the same table appears
     * in the voice room model.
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

    public int hyBeautyStyle(int beautyStyle) {
        switch (beautyStyle) {
            case 0:
                return TRTCCloudDef.TRTC_BEAUTY_STYLE_SMOOTH;
            case 1:
                return TRTCCloudDef.TRTC_BEAUTY_STYLE_NATURE;
            case 2:
                return TRTCCloudDef.TRTC_BEAUTY_STYLE_PITU;
            default:
                return -1;
        }
    }

    /**
     * Maps 0 to the fill render mode and 1 to fit.
     */
    public int hyVideoFillMode(int videoFillMode) {
        switch (videoFillMode) {
            case 0:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            case 1:
                return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
            default:
                return -1;
        }
    }

    /**
     * Maps 0 to auto, 1 to enable and 2 to disable mirroring.
     */
    public int hyVideoMirrorType(int videoMirrorType) {
        switch (videoMirrorType) {
            case 0:
                return TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
            case 1:
                return TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
            case 2:
                return TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
            default:
                return -1;
        }
    }

    /**
     * Codes 0–3 pick square sizes, 4–11 the 4:3 sizes and 12–19 the 16:9 sizes, each group in
     * ascending size; for example, code 16 gives 640×360.
     */
    public int hyVideoResolution(int videoResolution) {
        switch (videoResolution) {
            case 0:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120;
            case 1:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160;
            case 2:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270;
            case 3:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
            case 4:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120;
            case 5:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180;
            case 6:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210;
            case 7:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
            case 8:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300;
            case 9:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360;
            case 10:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
            case 11:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720;
            case 12:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
            case 13:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144;
            case 14:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180;
            case 15:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
            case 16:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
            case 17:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
            case 18:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
            case 19:
                return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
            default:
                return -1;
        }
    }

    /**
     * Code n maps to a rotation of n × 90 degrees, so code 3 gives 270.
     */
    public int hyVideoRotaion(int videoRotation) {
        switch (videoRotation) {
            case 0:
                return TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
            case 1:
                return TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
            case 2:
                return TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
            case 3:
                return TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
            default:
                return -1;
        }
    }
}
