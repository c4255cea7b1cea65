/*
 * Fills the reply for one user from a User model. encode copies name, level, group and notes,
 * sends fixed flag and encType values of -1, and always attaches a new extended-attribute block.
 * Missing lifetime dates fall back to the current moment and a missing password expiry falls back
 * to 0. The allow flag and secPolicy come from the user state and group name.
 */
package com.huawei.trans.security.translation.asn;

import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnQx5ExtendAttr;
import com.huawei.trans.security.common.TEDateTimeParser;
import com.huawei.trans.security.common.TENEUserMgrUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;

import java.math.BigInteger;
import java.util.Calendar;

public class AsnGetNeUserOneRetTranslator extends AbstractAsnTranslator<AsnGetNeUserOneRet, User> {

    @Override
    public void decode(AsnGetNeUserOneRet asn, User mo, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public void encode(User mo, AsnGetNeUserOneRet asn, IAsnTranslationContext context) throws VMFException {
        asn.neUser = AsnUtil.getBytes(mo.getUserName());
        // The level is derived from the group name by the helper, not stored on the model.
        asn.level = TENEUserMgrUtil.getUserLevel(mo.getUserGroupName());
        // flag and encType are sent as -1 whatever the model holds.
        asn.flag = (byte) -1;
        asn.isCurrent = mo.isCurrent();
        asn.encType = BigInteger.valueOf((long) -1);
        if (null != mo.getUserGroupName()) {
            // This uses String.getBytes with the platform charset, while the other strings go
            // through AsnUtil.getBytes.
            asn.userGroup = mo.getUserGroupName().getBytes();
        }
        if (null != mo.getNotes()) {
            asn.notes = AsnUtil.getBytes(mo.getNotes());
        }
        AsnQx5ExtendAttr qx5ExAttr = new AsnQx5ExtendAttr();
        asn.qx5ExAttr = qx5ExAttr;

        // An absent or empty end date marks the account permanent, but endDt is still filled
        // below.
        if ((null == mo.getEndLifeDate()) || ((mo.getEndLifeDate()).equals(""))) {
            qx5ExAttr.isForever = true;
        }
        if (null != mo.getBeginLifeDate()) {
            qx5ExAttr.startDt = TEDateTimeParser.parseDateString(mo.getBeginLifeDate());
        } else {
            // With no begin date, the current time stands in, so startDt is never null.
            qx5ExAttr.startDt = TEDateTimeParser.parseDateToAsnDate(Calendar.getInstance());
        }
        if (null != mo.getEndLifeDate()) {
            qx5ExAttr.endDt = TEDateTimeParser.parseDateString(mo.getEndLifeDate());
        } else {
            // A null end date yields the current time here, so endDt is populated even for a
            // permanent account.
            qx5ExAttr.endDt = TEDateTimeParser.parseDateToAsnDate(Calendar.getInstance());
        }

        if (null != mo.getPasswordExpireInDays()) {
            qx5ExAttr.timeofPwd = BigInteger.valueOf(mo.getPasswordExpireInDays());
        } else {
            // A missing expiry is encoded as 0 rather than left unset.
            qx5ExAttr.timeofPwd = BigInteger.valueOf(0);
        }
        if (null != mo.getUserState()) {
            // isAllow is left untouched when the model has no state.
            qx5ExAttr.isAllow = getUserState(mo.getUserState());
        }
        if (TENEUserMgrUtil.isSecPolicy(mo.getUserGroupName())) {
            // secPolicy is written only for groups the helper reports as security-policy groups;
            // otherwise it stays unset.
            qx5ExAttr.secPolicy = BigInteger.valueOf((long) 4);
        }
    }

    public Class<AsnGetNeUserOneRet> getAsnClass() {
        return AsnGetNeUserOneRet.class;
    }

    public Class<User> getMoClass() {
        return User.class;
    }

    /**
     * Returns true only for the ACTIVE value; any other state, such as BLOCK, gives false.
     */
    private boolean getUserState(int userState) {
        boolean isActive = false;
        if (User.USER_STATE_ENUM.ACTIVE.intValue() == userState) {
            isActive = true;
        }
        return isActive;
    }
}
