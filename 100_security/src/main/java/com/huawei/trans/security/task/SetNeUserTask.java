/*
 * Modifies device users named in a request and reports one result per user. preDecode keeps the
 * task, the requester ID and an optional level. decode groups the entries by neId, creates a User
 * with each entry's device ID, and lets AsnSetNeUserReqTranslator fill it from the whole request.
 * encode builds the per-user results from the recorded changes and logs them, adding the level
 * when one was given. Successful users that have non-empty notes are then written back through a
 * separate database context.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserType;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserReq;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.trans.security.translation.asn.AsnSetNeUserReqTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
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
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class SetNeUserTask extends AbstractConfigQTask<AsnSetNeUserReq, AsnNeUserBulkRet> {
    
    public SetNeUserTask()
    {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(User.class, new DefaultCompositeService(User.class));
    }

    private Task task = null;
    
    private int userID = 0;
    
    /**
     * -1 marks a request without a level; in that case encode leaves the level out of the log
     * text.
     */
    private int level = -1;
    
    @Override
    protected void preDecode(AsnSetNeUserReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        this.task = task;
        this.userID = req.userId.intValue();
        if (null != req.level)
        {
            this.level = req.level.intValue();
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected void decode(AsnSetNeUserReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        // The User change record is created here, before the translator runs, and encode later
        // reads it back by class.
        context.addChangeRecord(User.class);
        AsnSetNeUserReqTranslator translator = new AsnSetNeUserReqTranslator();
        AsnNeUserType userType = null;
        User mo = null;
        
        Map<Integer, Collection<AsnNeUserType>> neUserMap = getNEUserMap(req);
        Iterator<?> itr = null;
        for (Map.Entry<Integer, Collection<AsnNeUserType>> entry : neUserMap.entrySet()) {
            itr = (Iterator<AsnNeUserType>) entry.getValue().iterator();
            while (itr.hasNext()) {
                mo = new User();
                userType = (AsnNeUserType) itr.next();
                mo.setDevID(userType.neId.intValue());
                try {
                    // The translator receives the whole request rather than this entry, so only
                    // the device ID set just above differs between entries.
                    translator.encode(mo, req, asnTranslatorContext);
                } catch (VMFException e) {
                    getLogger().error("Error message->Fail to decode asn", e);
                } 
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
        Collection<User> updateMos = new ArrayList<User>();
        for (User mo : mos) {
            asn = new AsnNeUserOneRet();
            asn.neuser = AsnUtil.getBytes(mo.getUserName());
            asn.neId = mo.getDevID();
            error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            asn.ret = TENEUserCommonUtil.convertToAsnSingleReturn(error);
            rsp.add(asn);
            // Only successful users whose notes are neither null nor empty are collected for the
            // separate notes save.
            if (asn.ret.isSuccess && null != mo.getNotes() && !mo.getNotes().equals(""))
            {
                updateMos.add(mo);
            }
            String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_USERNAME") + "=" + mo.getUserName();
            if (level != -1)
            {
                // The level is rendered in hex to form a resource key; for example, level 10 gives
                // "NESECURITY_USERLEVELa".
                operateDesc +=  "," + TESecResourceMgr.getInstance().getRes("NESECURITY_USERLEVEL") + "=" + TESecResourceMgr.getInstance().getRes("NESECURITY_USERLEVEL" + Integer.toHexString(level)); 
            }
            TENEUserLoginUtil.writeDeviceOperLog(userID, mo.getDevID(), task, asn.ret.retCode.intValue(), operateDesc);
        }
        // The notes are saved once, after all results and log entries have been written.
        saveNotesDBOper(updateMos);
    }

    @Override
    protected Integer getAsnBestEffort(AsnSetNeUserReq req) {
        return Integer.valueOf(1);
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnSetNeUserReq req) {
        return null;
    }
    
    /**
     * Uses a new Context, separate from the task's transaction, and registers a database change
     * record that modifies only notes. It skips the save entirely for an empty collection, and a
     * merge failure is logged rather than thrown, so the response already built stays unchanged.
     */
    private void saveNotesDBOper(Collection<User> mos)
    {
        if (!CollectionUtils.isEmpty(mos))
        {
            Context ctx = new Context();
            IMOChangeRecord<User> moChangeRecord =  ctx.addDBChangeRecord(User.class);
            for (User mo:mos)
            {
                moChangeRecord.addModify(mo, Arrays.asList(new String[] {"notes"}));
            }
            try {
                DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(User.class, true);
            } catch (VMFException e) {
                getLogger().error("Error message->Fail to save ne notes", e);
            }
        }
    }
    
    /**
     * Groups the request entries by device ID while keeping request order within each device, just
     * as the extended-attribute task does.
     */
    private Map<Integer, Collection<AsnNeUserType>> getNEUserMap(AsnSetNeUserReq req)
    {
        Map<Integer, Collection<AsnNeUserType>> neUserMap = new HashMap<Integer, Collection<AsnNeUserType>>();
        Iterator<?> itr = req.neUserList.iterator();
        AsnNeUserType userType = null;
        Collection<AsnNeUserType> neUserList = null;
        while (itr.hasNext())
        {
            userType = (AsnNeUserType) itr.next();        
            if (null == neUserMap.get(userType.neId.intValue()))
            {
                neUserList = new ArrayList<AsnNeUserType>();
                neUserMap.put(userType.neId.intValue(), neUserList);
            }
            // The list is read back on every pass, so the entry always goes into the list for its
            // own neId.
            neUserList = neUserMap.get(userType.neId.intValue());   
            neUserList.add(userType);
        }
        return neUserMap;
    }
    
}
