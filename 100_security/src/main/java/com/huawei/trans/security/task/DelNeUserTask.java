/*
 * Turns a bulk request to delete device users into User delete records, lets the framework run
 * them, then builds a per-user result list and writes a device operation log entry for each user.
 * preDecode stores the task and the requesting user's id in fields that encode reads later, so
 * both methods must run on the same instance for the same request. decode only queues deletes in
 * the transaction's change record. encode reads that record back and merges in results for any
 * SshUserCfg objects the operation produced. A user whose own delete succeeded gets the result of
 * its matching SSH entry instead, when any SSH results exist.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnDelNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserType;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.trans.security.service.NeSecurityCommonService;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.sshs.model.SshUserCfg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DelNeUserTask extends AbstractConfigQTask<AsnDelNeUserReq, AsnNeUserBulkRet> {
    
    /**
     * Set in preDecode and passed to the operation log in encode; it stays null until preDecode
     * runs.
     */
    private Task task = null;
    /**
     * Id of the requesting user, taken from req.userId and used as the log's operator in encode.
     */
    private int userID = 0;

    public DelNeUserTask() {
        super(EOperationType.DELETE);
        // Registers NeSecurityCommonService as the handler for User objects, which are what decode
        // queues for deletion.
        addMoCompositeService(User.class, new NeSecurityCommonService());
    }

    @Override
    protected void preDecode(AsnDelNeUserReq req, Task task,
            IAsnTranslationContext context) {
        this.task = task;
        userID = req.userId.intValue();
    }

    @Override
    protected Integer getAsnBestEffort(AsnDelNeUserReq req) {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnDelNeUserReq req) {
        return null;
    }

    @Override
    protected void decode(AsnDelNeUserReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) {
        //add mo to Ne security
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<User> moChangeRecord = context.addChangeRecord(User.class);
        Iterator<?> itr = req.neUserList.iterator();
        User mo = null;
        AsnNeUserType userType = null;
        while (itr.hasNext()) {
            userType = (AsnNeUserType) itr.next();
            mo = new User();
            mo.setDevID(userType.neId.intValue());
            // A missing name becomes an empty string, so the User always carries a non-null name
            // for the devID_userName key built in encode.
            if (null != userType.neuser) {
                mo.setUserName(new String(userType.neuser));
            } else {
                mo.setUserName("");
            }            
            // Each request entry becomes one delete; a duplicate entry is added again, and how the
            // record treats it depends on IMOChangeRecord.
            moChangeRecord.addDelete(mo);
        }
    }

    @Override
    protected void encode(AsnNeUserBulkRet rsp, IAsnTranslationContext context) {
        Context transactionContext = context.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();
        // Iterates the same User change record that decode filled, so the response follows the
        // queued deletes rather than reading the request list directly.
        Set<User> mos = transactionContext.getChangeRecord(User.class).getAllChanges();
        AsnNeUserOneRet asn = null;
        ErrorInfo error = null;
        String userKey = "";
        //add for delete SSH user when comm security
        Map<String, ErrorInfo> sshErrorMap = getSSHUserErrorMap(transactionContext);
        for (User mo : mos) {
            asn = new AsnNeUserOneRet();
            asn.neuser = AsnUtil.getBytes(mo.getUserName());
            asn.neId = mo.getDevID();
            error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            
            error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            
            //add to judge return result of SSH are delete
            if (AsnTranslatorUtil.isSuccess(error) && !CollectionUtils.isEmpty(sshErrorMap)) {
                userKey = mo.getDevID() + "_" + mo.getUserName();
                error = sshErrorMap.get(userKey);
            }
            asn.ret = TENEUserCommonUtil.convertToAsnSingleReturn(error);
            rsp.add(asn);
            
            // The log text is the localized NESECURITY_USERNAME label, an equals sign and the user
            // name, logged with the result code just placed in the response.
            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_USERNAME")
                                               + "=" + mo.getUserName();
            
            TENEUserLoginUtil.writeDeviceOperLog(userID,
                                                 mo.getDevID(),
                                                 task,
                                                 asn.ret.retCode.intValue(),
                                                 operateDesc);
        }
    }
    
    /**
     * get the error message for SSH, keyed by device ID and user name
     */
    private Map<String, ErrorInfo> getSSHUserErrorMap(Context ctx) {
        // Stays null when the operation result holds no per-object results; encode treats null and
        // empty alike through CollectionUtils.isEmpty.
        Map<String, ErrorInfo> moErrorMap = null;
        OperResult operResult = ctx.getOperResult();
        //if operResult There is no information, the default does not need to perform SSH modification deleted the backup account
        if(!CollectionUtils.isEmpty(operResult.getMoOperResults()))
        {
            moErrorMap = new HashMap<String, ErrorInfo>();
            Iterator<?> itr = operResult.getMoOperResults().keySet().iterator();
            Object user = null;
            SshUserCfg sshUser = null;
            ErrorInfo error = null;
            String sshUserKey = "";
            
            while (itr.hasNext()) {
                user = itr.next();
                // Keys of other types, such as the User objects themselves, are skipped, so only
                // SshUserCfg results enter the map.
                if (user instanceof SshUserCfg) {
                    sshUser = (SshUserCfg)user;
                    // Uses the same devID_userName format as the key built in encode, so the two
                    // must stay in step.
                    sshUserKey = sshUser.getDevID() + "_" + sshUser.getUserName();
                    error = operResult.getMoOperResult(sshUser);
                    moErrorMap.put(sshUserKey, error);
                }
            }
        }
        return moErrorMap;
    }

}
