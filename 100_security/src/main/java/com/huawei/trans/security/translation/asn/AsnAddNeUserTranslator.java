/*
 * Turns an add-user request into a User model and queues it as a creation in the transaction's
 * change record. decode copies name, notes, password, lifetime and password expiry from the
 * request and its extended attributes, then maps the level to a user group with a security-policy
 * flag taken from those attributes. It switches on five service flags before handing the model to
 * addCreate.
 */
package com.huawei.trans.security.translation.asn;

import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnAddNeUserReq;
import com.huawei.trans.security.common.TEDateTimeParser;
import com.huawei.trans.security.common.TENEUserMgrUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;

public class AsnAddNeUserTranslator extends AbstractAsnTranslator<AsnAddNeUserReq, User> {

    @Override
    public void decode(AsnAddNeUserReq asn, User mo, IAsnTranslationContext context) throws VMFException {

        // This is set only when the extended attributes carry a secPolicy of 4 or 1. It is read
        // when the level is mapped to a group name, so the extended attributes must be examined
        // before the level.
        boolean isSecPolicy = false;
        IMOChangeRecord<User> moChangeRecord = context.getTransactionContext().getChangeRecord(User.class);

        if (null != asn.neUser) {
            mo.setUserName(new String(asn.neUser));
        }
        // An empty notes array gives "" and is skipped, so the model keeps whatever notes it
        // already had.
        if ((null != asn.notes) && (!((new String(asn.notes)).equals("")))) {
            mo.setNotes(new String(asn.notes));
        }
        mo.setPassword(new String(asn.password));

        if (null != asn.qx5ExAttr) {
            // An end date is written only for a non-permanent account; for a permanent one
            // endLifeDate is left as it was on the model.
            if (!asn.qx5ExAttr.isForever) {
                mo.setEndLifeDate(TEDateTimeParser.formateDate(asn.qx5ExAttr.endDt));
            }
            if (null != asn.qx5ExAttr.timeofPwd) {
                int pwdDays = asn.qx5ExAttr.timeofPwd.intValue();
                mo.setPasswordExpireInDays((long) pwdDays);
            }
            if ((null != asn.qx5ExAttr.secPolicy)
                    && ((asn.qx5ExAttr.secPolicy.intValue() == 4) || asn.qx5ExAttr.secPolicy.intValue() == 1)) {
                isSecPolicy = true;
            }
        }
        if (null != asn.level) {
            // Example: level 2 with secPolicy 4 calls getUserGroupNameByAsnLevel(2, true), while
            // level 2 with no extended attributes calls it with false.
            mo.setUserGroupName(TENEUserMgrUtil.getUserGroupNameByAsnLevel(asn.level.intValue(), isSecPolicy));
        }

        // 直接设置默认值
        mo.setServiceSsh(true);
        mo.setServiceTelnet(true);
        mo.setServiceTerminal(true);
        mo.setServiceQx(true);
        mo.setServiceMml(true);

        // This is called after every setter, so the change record receives the fully filled model.
        moChangeRecord.addCreate(mo);
    }

    @Override
    public void encode(User mo, AsnAddNeUserReq asn, IAsnTranslationContext context) throws VMFException {

    }

    public Class<AsnAddNeUserReq> getAsnClass()
    {
        return AsnAddNeUserReq.class;
    }

    public Class<User> getMoClass()
    {
        return User.class;
    }

}
