/*
 * Composite service for network-element User objects. After the framework creates or deletes
 * users, it mirrors the change as SSH user configuration on the users' devices, and on creation it
 * also saves non-empty user notes to the database. Each helper reads the User change record and
 * ctx's OperResult, acts only on users that AsnTranslatorUtil reports as successful, and reports
 * SSH deployment errors back into ctx. Failures in these follow-up steps are logged and not
 * thrown, so they do not roll back the primary create or delete.
 */
package com.huawei.trans.security.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.aaa.model.User;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sshs.model.SshUserCfg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class NeSecurityCommonService extends AbstractCompositeService<User>
{
    
    private static Logger logger = LoggerFactory.getLogger(NeSecurityCommonService.class);
    
    public NeSecurityCommonService()
    {
        super(User.class);
    }
    
    @Override
    public void create(Context ctx)
    {
        // The helpers run after super.create and skip users whose result in ctx is not a success,
        // so a user whose creation failed gets no saved notes and no SSH user.
        super.create(ctx);
        updateNeUserNotes(ctx);
        createSSHUser(ctx); // 新增NE账号时 将新建的用户 同步到带外SSH设备上
    }
    
    @Override
    public void delete(Context ctx)
    {
        super.delete(ctx);
        deleteSSHUser(ctx);
    }
    
    // 新增NE账号时，将新建的NE账号信息同步到带外SSH设备上
    private void createSSHUser(Context ctx)
    {
        OperResult result = ctx.getOperResult();
        Set<User> neUsers = ctx.getChangeRecord(User.class).getAllChanges();
        ErrorInfo error = null;
        SshUserCfg sshUser = null;
        IMOService mo = new DefaultMOService();
        NestingContext neCtx = null;
        // Each successful user gets its own NestingContext bound to its device, carrying one
        // SshUserCfg create under the SSHS feature and queued as a separate deploy job.
        for (User neUser : neUsers)
        {
            error = AsnTranslatorUtil.getMoWithRefOperResult(neUser, result);
            if (AsnTranslatorUtil.isSuccess(error))
            {
                sshUser = setSSHUser(neUser);
                neCtx = new NestingContext(neUser.getDevID(), true);
                neCtx.addChangeRecord(SshUserCfg.class).addCreate(sshUser);
                neCtx.addFeatureMoType(FeatureName.SSHS, SshUserCfg.class);
                mo.addDeployJob(neCtx);
            }
        }
        try
        {
            // One deploy call runs all queued jobs; per-object errors are then copied into ctx,
            // while a VMFException is only logged.
            mo.deploy();
            dealOperateMOError(mo.getAllErrorInfos(), ctx);
        }
        catch (VMFException e)
        {
            logger.error("deploy create ssh user service error. ", e);
        }
    }
    
    // 删除NE账号时，同步删除带外SSH设备上的对应用户
    private void deleteSSHUser(Context ctx)
    {
        OperResult result = ctx.getOperResult();
        Set<User> neUsers = ctx.getChangeRecord(User.class).getAllChanges();
        ErrorInfo error = null;
        SshUserCfg sshUser = null;
        IMOService mo = new DefaultMOService();
        NestingContext neCtx = null;
        for (User neUser : neUsers)
        {
            error = AsnTranslatorUtil.getMoWithRefOperResult(neUser, result);
            if (AsnTranslatorUtil.isSuccess(error))
            {
                // Unlike creation, the delete record carries only the device ID and user name,
                // with no auth type or service type.
                sshUser = new SshUserCfg();
                sshUser.setDevID(neUser.getDevID());
                sshUser.setUserName(neUser.getUserName());
                neCtx = new NestingContext(neUser.getDevID(), true);
                neCtx.addChangeRecord(SshUserCfg.class).addDelete(sshUser);
                neCtx.addFeatureMoType(FeatureName.SSHS, SshUserCfg.class);
                mo.addDeployJob(neCtx);
            }
        }
        
        try
        {
            mo.deploy();
            dealOperateMOError(mo.getAllErrorInfos(), ctx);
        }
        catch (VMFException e)
        {
            logger.error("deploy delete ssh user service error. ", e);
        }
    }
    
    /**
     * 功能说明：更新NE用户note字段
     */
    private void updateNeUserNotes(Context ctx)
    {
        OperResult result = ctx.getOperResult();
        Set<User> neUsers = ctx.getChangeRecord(User.class).getAllChanges();
        ErrorInfo error = null;
        Collection<User> dbUser = new ArrayList<User>();
        for (User neUser : neUsers)
        {
            error = AsnTranslatorUtil.getMoWithRefOperResult(neUser, result);
            if (AsnTranslatorUtil.isSuccess(error))
            {
                // Users with null or empty notes are left out, so only real notes reach the
                // database write.
                if (null != neUser.getNotes() && !neUser.getNotes().equals(""))
                {
                    dbUser.add(neUser);
                }
            }
        }
        saveNotesDBOper(dbUser);
    }
    
    /**
     * Builds the SSH counterpart of a new user: same device and name, password authentication and
     * all SSH service types.
     */
    private SshUserCfg setSSHUser(User neUser)
    {
        SshUserCfg newSshUser = new SshUserCfg();
        newSshUser.setDevID(neUser.getDevID());
        newSshUser.setUserName(neUser.getUserName());
        newSshUser.setAuthType(SshUserCfg.AUTH_TYPE_ENUM.PASSWORD);
        newSshUser.setSshServiceType(SshUserCfg.SSH_SERVICE_TYPE_ENUM.ALL);
        return newSshUser;
    }
    
    /**
     * 
     * 功能说明: 入库操作
     */
    private void saveNotesDBOper(Collection<User> neUsers)
    {
        // A null or empty collection skips the write entirely.
        if (!CollectionUtils.isEmpty(neUsers))
        {
            // A fresh Context, separate from the request context, holds the DB change record, and
            // each modify lists only the notes attribute.
            Context ctx = new Context();
            IMOChangeRecord<User> dbChangeRecord = ctx.addDBChangeRecord(User.class);
            for (User neUser : neUsers)
            {
                dbChangeRecord.addModify(neUser, Arrays.asList(new String[] {"notes"}));
            }
            try
            {
                DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(User.class, true);
            }
            catch (VMFException e)
            {
                logger.error("Error message->Fail to save ne notes", e);
            }
        }
    }
    
    /**
     * Records each failed object against its error in ctx, so the caller's result shows SSH
     * deployment failures; an empty map adds nothing.
     */
    private void dealOperateMOError(Map<VmfMO, ErrorInfo> errors, Context ctx)
    {
        for (Map.Entry<VmfMO, ErrorInfo> error : errors.entrySet())
        {
            ctx.addMoOperResult(error.getKey(), error.getValue());
        }
    }
}
