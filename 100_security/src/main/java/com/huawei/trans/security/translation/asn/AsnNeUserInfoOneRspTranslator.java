/*
 * Builds the one-user info response: the user name plus an extended-attribute block describing the
 * login window, password change and last-login times, inactivity aging and password validity. Each
 * attribute takes the model value when present and a fixed default otherwise. As a result, every
 * attribute except isLoginForever is always set. The block is attached to the response only after
 * all of them are filled.
 */
package com.huawei.trans.security.translation.asn;

import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserInfoOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnOspExtendAttr;
import com.huawei.trans.security.common.TEDateTimeParser;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;

import java.math.BigInteger;
import java.util.Calendar;

public class AsnNeUserInfoOneRspTranslator extends AbstractAsnTranslator<AsnNeUserInfoOneRsp, User> {

    @Override
    public void decode(AsnNeUserInfoOneRsp asn, User mo, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public void encode(User mo, AsnNeUserInfoOneRsp asn, IAsnTranslationContext context) throws VMFException {

        asn.neUser = AsnUtil.getBytes(mo.getUserName());
        AsnOspExtendAttr ospExInfo = new AsnOspExtendAttr();
        if (null != mo.getIsLoginAnytime()) {
            // The cast unboxes the Boolean. When the model value is null, isLoginForever keeps
            // whatever the new AsnOspExtendAttr holds.
            ospExInfo.isLoginForever = (boolean) mo.getIsLoginAnytime();
        }
        if (null != mo.getBeginLoginDay()) {
            ospExInfo.startDateForLogin = BigInteger.valueOf(mo.getBeginLoginDay().intValue());
        } else {
            // A missing start day falls back to the SUN constant, and a missing end day to SAT.
            ospExInfo.startDateForLogin = BigInteger.valueOf(User.BEGIN_LOGIN_DAY_ENUM.SUN.intValue());
        }
        if (null != mo.getEndLoginDay()) {
            ospExInfo.endDateForLogin = BigInteger.valueOf(mo.getEndLoginDay().intValue());
        } else {
            ospExInfo.endDateForLogin = BigInteger.valueOf(User.END_LOGIN_DAY_ENUM.SAT.intValue());
        }
        if (null != mo.getBeginLoginTime()) {
            ospExInfo.startTimeForLogin = TEDateTimeParser.parseTimeString(mo.getBeginLoginTime());
        } else {
            // Missing login times default to "00:00:00" and "23:59:59", which together span the
            // whole day.
            ospExInfo.startTimeForLogin = TEDateTimeParser.parseTimeString("00:00:00");
        }

        if (null != mo.getEndLoginTime()) {
            // Model times go through parseTimeString, while the timestamps below use
            // parseDateTimeString. The model strings must match the format each parser expects.
            ospExInfo.endTimeForLogin = TEDateTimeParser.parseTimeString(mo.getEndLoginTime());
        } else {
            ospExInfo.endTimeForLogin = TEDateTimeParser.parseTimeString("23:59:59");
        }
        if (null != mo.getPassModifyTime()) {
            ospExInfo.passModifiedDt = TEDateTimeParser.parseDateTimeString(mo.getPassModifyTime());
        } else {
            // Fall back to a fixed default date
            Calendar cal = TEDateTimeParser.parsePatternString("1990/01/01 00:00:00", "yyyy/MM/dd hh:mm:ss");
            // The calendar is parsed from a literal, so the fallback is the same fixed moment on
            // every call, not the current time.
            ospExInfo.passModifiedDt = TEDateTimeParser.parseDateToAsnDate(cal);
        }

        if (null != mo.getAgingInDays()) {
            // An absent aging value is sent as 0.
            ospExInfo.noActionDay = BigInteger.valueOf(mo.getAgingInDays());
        } else {
            ospExInfo.noActionDay = BigInteger.valueOf(0);
        }

        if (null != mo.getLastLoginTime()) {
            ospExInfo.lastLoginDt = TEDateTimeParser.parseDateTimeString(mo.getLastLoginTime());
        } else {
            // Fall back to a fixed default date
            Calendar cal = TEDateTimeParser.parsePatternString("1990/01/01 00:00:00", "yyyy/MM/dd hh:mm:ss");
            // This uses the same fixed fallback moment as passModifiedDt, so both timestamps are
            // comparable when neither is known.
            ospExInfo.lastLoginDt = TEDateTimeParser.parseDateToAsnDate(cal);
        }

        if (null != mo.getPasswordExpireInDays()) {
            ospExInfo.passValidDay = BigInteger.valueOf(mo.getPasswordExpireInDays());
        } else {
            // An absent password validity is sent as 0, matching the aging default.
            ospExInfo.passValidDay = BigInteger.valueOf(0);
        }
        asn.ospExInfo = ospExInfo;
    }

    public Class<AsnNeUserInfoOneRsp> getAsnClass() {
        return AsnNeUserInfoOneRsp.class;
    }

    public Class<User> getMoClass() {
        return User.class;
    }

}
