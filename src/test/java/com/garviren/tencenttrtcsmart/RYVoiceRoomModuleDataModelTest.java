/*
 * Checks RYVoiceRoomModuleDataModel, which reads IM profiles through V2TIMUserFullInfo getters and
 * maps IM codes to ints in both directions. The helper builds an anonymous profile whose getters
 * return fixed strings plus whatever gender and allow type it is given. That lets each test vary
 * only those two codes.
 */
package com.garviren.tencenttrtcsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.Arrays;

import org.junit.Test;

public class RYVoiceRoomModuleDataModelTest {
    private final RYVoiceRoomModuleDataModel model = RYVoiceRoomModuleDataModel.getInstance();

    /** Plays the IM server, which fills the profile that these getters read. */
    private static V2TIMUserFullInfo profile(final int gender, final int allowType) {
        return new V2TIMUserFullInfo() {
            @Override
            public String getUserID() {
                return "u1";
            }

            @Override
            public String getNickName() {
                return "Anna";
            }

            @Override
            public String getFaceUrl() {
                return "http://f/1.png";
            }

            @Override
            public String getSelfSignature() {
                return "hello";
            }

            @Override
            public int getGender() {
                return gender;
            }

            @Override
            public int getAllowType() {
                return allowType;
            }
        };
    }

    @Test
    public void profilesBecomeJson() {
        JSONArray list = model.jsUserFullInfoList(Arrays.asList(
                profile(V2TIMUserFullInfo.V2TIM_GENDER_FEMALE, V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM), null));

        JSONObject json = list.getJSONObject(0);
        assertEquals("u1", json.getString("userId"));
        assertEquals("Anna", json.getString("nickName"));
        assertEquals("http://f/1.png", json.getString("faceURL"));
        // The face URL is written twice, under both faceURL and faceUrl.
        assertEquals("http://f/1.png", json.getString("faceUrl"));
        assertEquals("hello", json.getString("selfSignature"));
        // The IM female constant comes out as 2, and the need-confirm allow type as 1.
        assertEquals(2, json.getIntValue("gender"));
        assertEquals(1, json.getIntValue("allowType"));
        assertTrue(list.getJSONObject(1).isEmpty());
    }

    @Test
    public void unknownProfileCodesGiveMinusOne() {
        // Gender 7 and allow type 7 match no known code, so each is written as -1.
        JSONObject json = model.jsUserFullInfo(profile(7, 7));
        assertEquals(-1, json.getIntValue("gender"));
        assertEquals(-1, json.getIntValue("allowType"));
    }

    @Test
    public void genderAndAllowTypeCodesBecomeImConstants() {
        // These map the other way, from JS codes to IM constants, and give -1 for codes outside
        // their tables.
        assertEquals(V2TIMUserFullInfo.V2TIM_GENDER_MALE, model.txGender(1));
        assertEquals(-1, model.txGender(3));
        assertEquals(2, model.txFriendAllowType(2));
        assertEquals(-1, model.txFriendAllowType(3));
    }

    @Test
    public void loginStatusBecomesCode() {
        // Inputs 1 and 3 come back one lower, as 0 and 2, while 0 is unmapped and gives -1.
        assertEquals(0, model.jsLoginStatus(1));
        assertEquals(2, model.jsLoginStatus(3));
        assertEquals(-1, model.jsLoginStatus(0));
    }
}
