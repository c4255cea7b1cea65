/*
 * Turns a set-user request into a modification of a User model, along with the names of the
 * properties that changed. encode reads the request into the model and hands both to the change
 * record's addModify. userName and userState are always listed; group, end of life and password
 * expiry are listed only when the request carries them.
 */
package com.huawei.trans.security.translation.asn;

import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserReq;
import com.huawei.trans.security.common.TEDateTimeParser;
import com.huawei.trans.security.common.TENEUserMgrUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;

import java.util.ArrayList;
import java.util.Collection;

public class AsnSetNeUserReqTranslator extends AbstractAsnTranslator<AsnSetNeUserReq, User> {

    @Override
    public void decode(AsnSetNeUserReq asn, User mo, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public void encode(User mo, AsnSetNeUserReq asn, IAsnTranslationContext context) throws VMFException {

        IMOChangeRecord<User> moChangeRecord = context.getTransactionContext().getChangeRecord(User.class);
        // These names tell addModify which properties to apply. notes is set on the model below
        // but is never added to this list.
        Collection<String> propertyNames = new ArrayList<String>();
        mo.setUserName(new String(asn.neUser));
        propertyNames.add("userName");
        if (null != asn.level) {
            // The security-policy flag is always false here, unlike the add-user path, which
            // derives it from the request.
            mo.setUserGroupName(TENEUserMgrUtil.getUserGroupNameByAsnLevel(asn.level.intValue(), false));
            propertyNames.add("userGroupName");
        }
        if ((null != asn.notes) && (!((new String(asn.notes)).equals("")))) {
            mo.setNotes(new String(asn.notes));
        }
        // isAllow is always applied: false maps to BLOCK and true to ACTIVE.
        mo.setUserState(getUserState(asn.isAllow));
        propertyNames.add("userState");

        // Example: isForever false with a null startDt leaves endLifeDate unlisted. isForever true
        // lists endLifeDate without setting it, so the model's current value is what gets applied.
        if (isForeverChanged(asn)) {
            if (!asn.isForever) {
                mo.setEndLifeDate(TEDateTimeParser.formateDate(asn.endDt));
            }
            propertyNames.add("endLifeDate");
        }

        if (null != asn.timeofPwd) {
            mo.setPasswordExpireInDays(asn.timeofPwd.longValue());
            propertyNames.add("passwordExpireInDays");
        }
        // The model is registered once, with the full list built above.
        moChangeRecord.addModify(mo, propertyNames);
    }

    public Class<AsnSetNeUserReq> getAsnClass() {
        return AsnSetNeUserReq.class;
    }

    public Class<User> getMoClass() {
        return User.class;
    }

    private int getUserState(boolean isAllow) {
        // Any true isAllow yields ACTIVE.
        int userState = User.USER_STATE_ENUM.ACTIVE;
        if (!isAllow) {
            userState = User.USER_STATE_ENUM.BLOCK;
        }
        return userState;
    }

    /**
     * Returns false only when the account is not permanent and either date is missing; a permanent
     * request always counts as changed.
     */
    private boolean isForeverChanged(AsnSetNeUserReq asn) {
        if (!asn.isForever) {
            if ((null == asn.startDt) || (null == asn.endDt)) {
                return false;
            }
        }
        return true;
    }

}
