/*
 * Adds one user to several network elements and reports a result for each of them. preDecode saves
 * the task, the requesting user ID and the user level in fields. decode builds one User per NE ID
 * and lets the translator fill it from the request. encode reads every User from the change record
 * and replies per user, replacing a successful User result with the matching SshUserCfg result,
 * keyed as "devID_userName". encode also writes a device operation log for each user. Because
 * encode reads the fields set in preDecode, preDecode has to run first.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnAddNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.trans.security.service.NeSecurityCommonService;
import com.huawei.trans.security.translation.asn.AsnAddNeUserTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.sshs.model.SshUserCfg;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class AddNeUserTask extends AbstractConfigQTask<AsnAddNeUserReq, AsnNeUserBulkRet>
{

    private Task task = null;

    private int userID = 0;

    private int level = 0;

    public AddNeUserTask()
    {
        super(EOperationType.CREATE);
        // User objects in this task are handled through NeSecurityCommonService.
        addMoCompositeService(User.class, new NeSecurityCommonService());
    }
    
    @Override
    protected void preDecode(AsnAddNeUserReq req, Task task, IAsnTranslationContext context)
    {
        this.task = task;
        // BigInteger.intValue keeps only the low 32 bits, so larger IDs or levels wrap around.
        userID = req.userId.intValue();
        level = req.level.intValue();
    }
    
    @Override
    protected Integer getAsnBestEffort(AsnAddNeUserReq req)
    {
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(AsnAddNeUserReq req)
    {
        return null;
    }

    @Override
    protected void decode(AsnAddNeUserReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        //初始化了业务相关的上下文
        context.addChangeRecord(User.class);
        
        AsnAddNeUserTranslator translator = new AsnAddNeUserTranslator();

        int neId = 0;
        User mo = null;
        // A VMFException stops the loop, so NEs after the failing one are not decoded, and the
        // error is only logged.
        try
        {
            int size = req.neIdList.size();
            for (int i = 0; i < size; i++)
            {
                neId = AsnUtil.intValue((BigInteger)(req.neIdList.get(i)));
                mo = new User();
                // The device ID is set before translation so that each decoded User is tied to its
                // own NE.
                mo.setDevID(neId);
                translator.decode(req, mo, asnTranslatorContext);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("Error message->Fail to decode asn", e);
        }
    }

    @Override
    protected void encode(AsnNeUserBulkRet rsp, IAsnTranslationContext context)
    {
        Context transactionContext = context.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();

        Set<User> mos = transactionContext.getChangeRecord(User.class).getAllChanges();

        AsnNeUserOneRet asn = null;
        ErrorInfo error = null;
        String keyValue = "";
        // Built once for all users; it is null when the operation result holds no MO results.
        Map<String, ErrorInfo> sshErrorMap = getSSHUserErrorMap(transactionContext);
        for (User mo : mos)
        {
            asn = new AsnNeUserOneRet();
            asn.neuser = AsnUtil.getBytes(mo.getUserName());
            asn.neId = mo.getDevID();
            // Every reply entry carries an encType of -1.
            asn.encType = BigInteger.valueOf(-1);

            error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            //User操作成功，需要判断SSHUser的错误码
            if (AsnTranslatorUtil.isSuccess(error) && !CollectionUtils.isEmpty(sshErrorMap))
            {
                keyValue = mo.getDevID() + "_" + mo.getUserName();
                error = sshErrorMap.get(keyValue);
            }
            asn.ret = TENEUserCommonUtil.convertToAsnSingleReturn(error);
            
            rsp.add(asn);
            
            // 添加设备操作日志
            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_USERNAME")
                    + "=" + mo.getUserName() + ","
                    + TESecResourceMgr.getInstance().getRes("NESECURITY_USERLEVEL") + "="
                    + TESecResourceMgr.getInstance().getRes("NESECURITY_USERLEVEL" + Integer.toHexString(level));
            // The level is formatted as hexadecimal for the resource key, so level 10 looks up
            // "NESECURITY_USERLEVELa".
            TENEUserLoginUtil.writeDeviceOperLog(userID, mo.getDevID(), task, asn.ret.retCode.intValue(),
                operateDesc);
            
        }
    }

    /**
     * 
     * 获取SSHUser执行结果
     * @param ctx 上下文
     * @return Map
     */
    private Map<String, ErrorInfo> getSSHUserErrorMap(Context ctx)
    {
        // Returns null when there are no MO results, and an empty map when none of the result keys
        // is an SshUserCfg.
        Map<String, ErrorInfo> moErrorMap = null;
        OperResult operResult = ctx.getOperResult();
        if (!CollectionUtils.isEmpty(operResult.getMoOperResults()))
        {
            moErrorMap = new HashMap<String, ErrorInfo>();

            Iterator<?> itr = operResult.getMoOperResults().keySet().iterator();
            Object user = null;
            SshUserCfg sshUser = null;
            ErrorInfo error = null;
            String sshUserKey = "";
            while (itr.hasNext())
            {
                user = itr.next();
                // Only SshUserCfg keys are kept. If two entries share the same devID and user
                // name, the later one replaces the earlier.
                if (user instanceof SshUserCfg)
                {
                    sshUser = (SshUserCfg) user;
                    sshUserKey = sshUser.getDevID() + "_" + sshUser.getUserName();
                    error = operResult.getMoOperResult(sshUser);
                    moErrorMap.put(sshUserKey, error);
                }
            }
        }
        return moErrorMap;
    }
}
