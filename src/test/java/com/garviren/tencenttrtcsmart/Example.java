/*
 * Drives the data-model singletons by hand and prints what each converter returns to standard out,
 * without asserting anything. It fills meeting users, a voice room, two seats and one volume
 * reading, and prints the JSON made from each. It then prints the JSON made from a hand-built IM
 * profile. Last, it builds an encoder parameter object from a JSON string and prints its fields.
 * The steps run in sequence, but none reads another's output.
 */
package com.garviren.tencenttrtcsmart;

import com.alibaba.fastjson.JSON;
import com.garviren.tencenttrtcsmart.model.meeting.TRTCMeetingDef;
import com.garviren.tencenttrtcsmart.model.voiceroom.TRTCVoiceRoomDef;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.trtc.TRTCCloudDef;

import java.util.Arrays;

/**
 * Plays the JS bridge: builds a few SDK-side objects, prints the JSON the library makes of them,
 * and turns one encoder-settings JSON into a TRTCVideoEncParam.
 */
public class Example {
    public static void main(String[] args) {
        TRTCMeetingDef.UserInfo anna = new TRTCMeetingDef.UserInfo();
        anna.userId = "u1";
        anna.userName = "Anna";
        anna.userAvatar = "http://example.com/anna.png";
        anna.isAudioAvailable = true;
        TRTCMeetingDef.UserInfo ben = new TRTCMeetingDef.UserInfo();
        ben.userId = "u2";
        ben.userName = "Ben";
        // The second user sets only an id, a name and one flag, so its JSON shows the defaults: a
        // null avatar and false for the other flags.
        ben.isVideoAvailable = true;
        System.out.println("meeting users: " + RYTrtcMeetingDataModel.getInstance().jsUserInfoList(Arrays.asList(anna, ben)));

        RYTrtcVoiceRoomDataModel voiceRoom = RYTrtcVoiceRoomDataModel.getInstance();
        TRTCVoiceRoomDef.RoomInfo room = new TRTCVoiceRoomDef.RoomInfo();
        room.roomId = 1001;
        room.roomName = "Lounge";
        room.ownerId = "u1";
        room.ownerName = "Anna";
        room.memberCount = 2;
        System.out.println("room: " + voiceRoom.jsRoomInfo(room));
        TRTCVoiceRoomDef.SeatInfo seat = new TRTCVoiceRoomDef.SeatInfo();
        seat.status = 1;
        seat.userId = "u1";
        // Left unfilled, so its status stays 0 and its userId stays null, which shows how a blank
        // seat is rendered.
        TRTCVoiceRoomDef.SeatInfo emptySeat = new TRTCVoiceRoomDef.SeatInfo();
        System.out.println("seats: " + voiceRoom.jsSeatInfoList(Arrays.asList(seat, emptySeat)));
        TRTCCloudDef.TRTCVolumeInfo volume = new TRTCCloudDef.TRTCVolumeInfo();
        volume.userId = "u1";
        volume.volume = 72;
        System.out.println("volumes: " + voiceRoom.jsVolumeInfoList(Arrays.asList(volume)));

        // The IM server fills a real profile; here the getters stand in for it.
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo() {
            @Override
            public String getUserID() {
                return "u1";
            }

            @Override
            public String getNickName() {
                return "Anna";
            }

            @Override
            public int getGender() {
                // Returns the IM SDK constant; the module tests show a known gender maps to a
                // small int and an unknown one becomes -1.
                return V2TIMUserFullInfo.V2TIM_GENDER_FEMALE;
            }
        };
        System.out.println("IM profile: " + RYVoiceRoomModuleDataModel.getInstance().jsUserFullInfo(profile));

        // The JSON omits resolutionMode and enableAdjustRes, so per the meeting tests the mode
        // falls back to LANDSCAPE and enableAdjustRes to false, while resolution 18 maps to the
        // 1280x720 constant.
        TRTCCloudDef.TRTCVideoEncParam param = RYTrtcMeetingDataModel.getInstance().hyVideoEncParam(
                JSON.parseObject("{\"resolution\":18,\"fps\":20,\"bitrate\":1200,\"minBitrate\":300}"));
        // hyVideoEncParam returns null when resolution or bitrate is missing, so reading param
        // here depends on the JSON above carrying both keys.
        System.out.println("encoder: videoResolution=" + param.videoResolution
                + " videoResolutionMode=" + param.videoResolutionMode
                + " videoFps=" + param.videoFps
                + " videoBitrate=" + param.videoBitrate
                + " minVideoBitrate=" + param.minVideoBitrate
                + " enableAdjustRes=" + param.enableAdjustRes);
    }
}
