/*
 * Turns a request to change extended attributes of device users into User modify records, then
 * reports one result per changed user and writes a device operation log for each. decode groups
 * the request entries by neId with getNEUserMap and creates one User per entry carrying that
 * device ID. The private decode then fills the optional login window, aging and password-expiry
 * fields and registers a modify record that names only the properties it set. encode later reads
 * the changed Users back from the transaction context's change record and looks up each one's
 * error in the operation result. encode logs with the task and requester ID that decode stored, so
 * it depends on decode having run first.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserExType;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneExRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserAttrRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserExtendAttrReq;
import com.huawei.trans.security.common.TEDateTimeParser;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SetNeUserExtendAttrTask extends
        AbstractConfigQTask<AsnSetNeUserExtendAttrReq, AsnSetNeUserAttrRsp> {

    /**
     * Registers a composite service for User so that the User modify records added in decode have
     * a service to handle them.
     */
    public SetNeUserExtendAttrTask() {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(User.class, new DefaultCompositeService(
                User.class));
    }

    /**
     * Stored by decode and read by encode for the operation log; it stays null until decode runs.
     */
    Task task = null;

    int userID = 0;

    @SuppressWarnings("unchecked")
    @Override
    protected void decode(AsnSetNeUserExtendAttrReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) {
        this.task = task;
        this.userID = req.userId.intValue();
        Context context = asnTranslatorContext.getTransactionContext();
        // The change record must exist before the loop, because both the private decode and encode
        // look it up by the User class.
        context.addChangeRecord(User.class);

        // Entries come out grouped per device, but the order across devices follows HashMap
        // iteration, not request order.
        Map<Integer, Collection<AsnNeUserExType>> neUserMap = getNEUserMap(req);
        AsnNeUserExType userType = null;
        Iterator<?> itr = null;
        User mo = null;
        for (Map.Entry<Integer, Collection<AsnNeUserExType>> entry : neUserMap
                .entrySet()) {
            itr = (Iterator<AsnNeUserExType>) entry.getValue().iterator();
            while (itr.hasNext()) {
                userType = (AsnNeUserExType) itr.next();
                mo = new User();
                mo.setDevID(userType.neId.intValue());
                // Each entry gets a new User, so an entry repeated in the request produces a
                // second modify record.
                decode(mo, userType, asnTranslatorContext);
            }
        }
    }

    @Override
    protected void encode(AsnSetNeUserAttrRsp rsp,
            IAsnTranslationContext context) {
        Context transactionContext = context.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();
        // Results are built from the recorded changes rather than from the request, so only
        // entries that reached the change record get a return entry.
        Set<User> mos = transactionContext.getChangeRecord(User.class)
                .getAllChanges();
        AsnNeUserOneExRet asn = null;
        ErrorInfo error = null;
        for (User mo : mos) {
            asn = new AsnNeUserOneExRet();
            asn.neuser = AsnUtil.getBytes(mo.getUserName());
            asn.neId = mo.getDevID();
            error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            asn.ret = TENEUserCommonUtil.convertToAsnSingleReturn(error);
            rsp.add(asn);
            // Each changed user is logged separately, using the return code just computed and an
            // empty description.
            TENEUserLoginUtil.writeDeviceOperLog(userID, mo.getDevID(), task,
                    asn.ret.retCode.intValue(), "");
        }
    }

    @Override
    protected Integer getAsnBestEffort(AsnSetNeUserExtendAttrReq req) {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnSetNeUserExtendAttrReq req) {
        return null;
    }

    private void decode(User mo, AsnNeUserExType userType,
            IAsnTranslationContext context) {
        IMOChangeRecord<User> moChangeRecord = context
                .getTransactionContext().getChangeRecord(User.class);
        Collection<String> propertyNames = new ArrayList<String>();
        // userName is listed for every entry, so an entry with no optional field still yields a
        // modify record that names only userName.
        mo.setUserName(new String(userType.neuser));
        propertyNames.add("userName");
        // 可选属性
        if (isLoginForeverChanged(userType)) {
            // isLoginForeverChanged passes when login is unrestricted, or when it is restricted
            // and all four window fields are present.
            mo.setIsLoginAnytime(userType.isLoginForever);
            propertyNames.add("isLoginAnytime");
            // For unrestricted login the window fields are not set, but the four names below are
            // still listed, so the modify includes them with the values left unset on this new
            // User.
            if (!userType.isLoginForever) {
                mo.setBeginLoginDay(userType.startDatetForLogin.intValue());
                mo.setBeginLoginTime(TEDateTimeParser
                        .formateTime(userType.startTimeForLogin));
                mo.setEndLoginDay(userType.endDateForLogin.intValue());
                mo.setEndLoginTime(TEDateTimeParser
                        .formateTime(userType.endTimeForLogin));
            }
            propertyNames.add("beginLoginDay");
            propertyNames.add("beginLoginTime");
            propertyNames.add("endLoginDay");
            propertyNames.add("endLoginTime");
        }
        // A null noActionDay means the field is absent from the entry and is left out of the
        // modify; otherwise it is widened to long.
        if (null != userType.noActionDay) {
            mo.setAgingInDays((long) userType.noActionDay.intValue());
            propertyNames.add("agingInDays");
        }
        if (null != userType.passValidDay) {
            mo.setPasswordExpireInDays((long) userType.passValidDay.intValue());
            propertyNames.add("passwordExpireInDays");
        }
        moChangeRecord.addModify(mo, propertyNames);
    }

    /**
     * Groups entries by device ID in request order within each group; for example, entries with
     * neId 5, 7, 5 give {5: [first, third], 7: [second]}.
     */
    private Map<Integer, Collection<AsnNeUserExType>> getNEUserMap(AsnSetNeUserExtendAttrReq req) {
        Map<Integer, Collection<AsnNeUserExType>> neUserMap = new HashMap<Integer, Collection<AsnNeUserExType>>();
        Iterator<?> itr = req.neUserList.iterator();
        AsnNeUserExType userType = null;
        Collection<AsnNeUserExType> neUserList = null;
        while (itr.hasNext()) {
            userType = (AsnNeUserExType) itr.next();
            if (null == neUserMap.get(userType.neId.intValue())) {
                neUserList = new ArrayList<AsnNeUserExType>();
                neUserMap.put(userType.neId.intValue(), neUserList);
            }
            // The list is read back on every pass, so it is always the one for the current neId,
            // whether it was just created or already existed.
            neUserList = neUserMap.get(userType.neId.intValue());
            neUserList.add(userType);
        }
        return neUserMap;
    }

    /**
     * Returns false only for restricted login with any window field missing; for example,
     * isLoginForever false with endTimeForLogin null gives false, and the whole login group is
     * skipped.
     */
    private boolean isLoginForeverChanged(AsnNeUserExType asn) {
        if (!asn.isLoginForever) {
            if (null == asn.startDatetForLogin || null == asn.startTimeForLogin
                    || null == asn.endDateForLogin
                    || null == asn.endTimeForLogin) {
                return false;
            }
        }
        return true;
    }
}
