/*
 * Converts IM SDK user profiles into fastjson objects, translating the SDK's gender and
 * friend-allow-type constants into codes 0–2, with -1 for any other value. txGender and
 * txFriendAllowType map those codes back to SDK constants, so a value round-trips, for example 1 →
 * V2TIM_GENDER_MALE → 1. jsLoginStatus maps the three login states the same way, and getInstance
 * returns one lazily created shared object.
 */
package com.garviren.tencenttrtcsmart;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

public class RYVoiceRoomModuleDataModel {
    /**
     * A null profile yields an empty object rather than an exception, so jsUserFullInfoList puts
     * {} for each null entry. The face URL is written twice, under "faceURL" and "faceUrl".
     */
    JSONObject jsUserFullInfo(V2TIMUserFullInfo userFullInfo) {
        JSONObject jsUserInfo = new JSONObject();
        if (userFullInfo == null) {
            return jsUserInfo;
        }
        int gender_ty = jsGender(userFullInfo.getGender());
        int allowType_ty = jsFriendAllowType(userFullInfo.getAllowType());
        jsUserInfo.put("selfSignature", userFullInfo.getSelfSignature());
        jsUserInfo.put("gender", gender_ty);
        jsUserInfo.put("allowType", allowType_ty);
        jsUserInfo.put("userId", userFullInfo.getUserID());
        jsUserInfo.put("nickName", userFullInfo.getNickName());
        jsUserInfo.put("faceURL", userFullInfo.getFaceUrl());
        jsUserInfo.put("faceUrl", userFullInfo.getFaceUrl());
        return jsUserInfo;
    }

    /**
     * Inverse of txFriendAllowType: ALLOW_ANY gives 0, NEED_CONFIRM gives 1, DENY_ANY gives 2, and
     * anything else gives -1.
     */
    private int jsFriendAllowType(int allowType) {
        if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
            return 0;
        } else if (V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM == allowType) {
            return 1;
        } else if (V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY == allowType) {
            return 2;
        }
        return -1;
    }

    /**
     * Inverse of txGender: UNKNOWN gives 0, MALE gives 1, FEMALE gives 2, and anything else gives
     * -1.
     */
    private int jsGender(int gender) {
        if (gender == V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN) {
            return 0;
        } else if (V2TIMUserFullInfo.V2TIM_GENDER_MALE == gender) {
            return 1;
        } else if (V2TIMUserFullInfo.V2TIM_GENDER_FEMALE == gender) {
            return 2;
        }
        return -1;
    }

    int txFriendAllowType(int type) {
        switch (type) {
            case 0:
                return V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY;
            case 1:
                return V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM;
            case 2:
                return V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY;
            default:
                return -1;
        }
    }

    JSONArray jsUserFullInfoList(List<V2TIMUserFullInfo> infoList) {
        JSONArray array = new JSONArray();
        for (V2TIMUserFullInfo info : infoList) {
            array.add(jsUserFullInfo(info));
        }
        return array;
    }

    int txGender(int gender) {
        switch (gender) {
            case 0:
                return V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN;
            case 1:
                return V2TIMUserFullInfo.V2TIM_GENDER_MALE;
            case 2:
                return V2TIMUserFullInfo.V2TIM_GENDER_FEMALE;
            default:
                return -1;
        }
    }

    /**
     * LOGINED gives 0, LOGINING gives 1, LOGOUT gives 2, and any other state gives -1; this class
     * has no reverse mapping for these codes.
     */
    int jsLoginStatus(int status) {
        if (V2TIMManager.V2TIM_STATUS_LOGINED == status) {
            return 0;
        } else if (V2TIMManager.V2TIM_STATUS_LOGINING == status) {
            return 1;
        } else if (V2TIMManager.V2TIM_STATUS_LOGOUT == status) {
            return 2;
        }
        return -1;
    }

    /**
     * Shared instance, set on the first getInstance call; it is public and non-final.
     */
    public static RYVoiceRoomModuleDataModel instance;

    public static RYVoiceRoomModuleDataModel getInstance() {
        if (instance == null) {
            instance = new RYVoiceRoomModuleDataModel();
        }
        return instance;
    }
}
