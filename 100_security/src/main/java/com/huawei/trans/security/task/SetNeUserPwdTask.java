/*
 * Sets one new password for a list of device users and reports a result per user. preDecode stores
 * the task and requester ID. decode creates one User per request entry with its device ID, its
 * name and the request's single password, and records a modify that lists only password. encode
 * reads the changed Users back from the transaction context, turns each one's error from the
 * operation result into a return entry, and logs the user name to the device operation log.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserList;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserType;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserPwdReq;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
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

import java.util.Arrays;
import java.util.Set;

public class SetNeUserPwdTask extends AbstractConfigQTask<AsnSetNeUserPwdReq, AsnNeUserBulkRet> {
    
    /**
     * Runs as a MODIFY operation, with a composite service registered for User so the password
     * modify records have a handler.
     */
    public SetNeUserPwdTask()
    {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(User.class, new DefaultCompositeService(User.class));
    }

    private Task task = null;
    
    private int userID = 0;
    
    @Override
    protected void preDecode(AsnSetNeUserPwdReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        this.task = task;
        this.userID = req.userId.intValue();
    }
    
    @Override
    protected void decode(AsnSetNeUserPwdReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        // 正常转换逻辑
        Context context = asnTranslatorContext.getTransactionContext();
        // The record returned here is used directly below, so no later lookup is needed while
        // decoding.
        IMOChangeRecord<User> moRecord = context.addChangeRecord(User.class);

        AsnNeUserList neUserList = req.neUserList;
        AsnNeUserType userType = null;
        // A null user list adds no modify records.
        if (null != neUserList)
        {
            User mo =  null;
            int size = neUserList.size();
            for (int i = 0; i < size; i++)
            {
                mo = new User();
                userType = (AsnNeUserType) neUserList.get(i);
                mo.setDevID(userType.neId.intValue());
                // A missing user name becomes the empty string, so the User still gets a name and
                // its record is still added.
                if (null != userType.neuser)
                {
                    mo.setUserName(new String(userType.neuser));
                }
                else
                {
                    mo.setUserName("");
                }
                // Every entry receives the same password from the request, decoded with the
                // platform default charset.
                mo.setPassword(new String(req.password));
                // Only password is listed, so the modify carries no other property of this User
                // apart from its identifying device ID and name.
                moRecord.addModify(mo, Arrays.asList(new String[] {"password"}));
            }
        }
    }

    @Override
    protected void encode(AsnNeUserBulkRet rsp, IAsnTranslationContext context) {
        Context transactionContext = context.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();
        Set<User> mos =  transactionContext.getChangeRecord(User.class).getAllChanges();
        AsnNeUserOneRet asn = null;
        ErrorInfo error = null;
        for (User mo : mos) {
            asn = new AsnNeUserOneRet();
            asn.neuser = AsnUtil.getBytes(mo.getUserName());
            asn.neId = mo.getDevID();
            error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            asn.ret = TENEUserCommonUtil.convertToAsnSingleReturn(error);
            rsp.add(asn);
            // The log text is the localized user-name label, then "=", then the name, for example
            // "label=admin".
            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_USERNAME") + "=" + mo.getUserName();
            TENEUserLoginUtil.writeDeviceOperLog(userID, mo.getDevID(), task, asn.ret.retCode.intValue(), operateDesc);
        }
    }

    @Override
    protected Integer getAsnBestEffort(AsnSetNeUserPwdReq req) {
        return Integer.valueOf(1);
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnSetNeUserPwdReq req) {
        return null;
    }

}
