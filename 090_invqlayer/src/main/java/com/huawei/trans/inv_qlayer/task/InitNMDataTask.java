/*
 * For each NE in the request that has subracks, deletes its Chassis record through a DAO merge and
 * publishes the change. Every NE then gets a success entry and an operation log, and the top-level
 * code is success.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.asn.config.configwizard.AsnInitNEInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNMNEDataReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNMNEDataRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNMNEDataRspSeqOfSeq;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitNMDataTask extends AbstractQTask<AsnInitNMNEDataReq, AsnInitNMNEDataRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(InitNMDataTask.class);

    @Override
    protected void executeTask(AsnInitNMNEDataReq req, AsnInitNMNEDataRsp rsp, Task task)
    {
        AsnInitNEInfo asnOneReq = null;
        AsnInitNMNEDataRspSeqOfSeq asnOneRsp = null;
        List<TETransSubrack> subrackMos = null;
        
        // process the neInfo
        int size = req.neinfoList.size();
        for (int i = 0; i < size; i++)
        {
            asnOneReq = (AsnInitNEInfo) req.neinfoList.get(i);
            int devID = asnOneReq.neID.intValue();
            subrackMos = TEServiceCenter.getTEMOService().getSubrackByNe(devID);
            // The Chassis delete runs only for NEs whose subrack list is non-empty.
            if (null != subrackMos && false == subrackMos.isEmpty())
            {
                prepareDelection(devID);
            }

            asnOneRsp = new AsnInitNMNEDataRspSeqOfSeq();
            asnOneRsp.neID = BigInteger.valueOf(devID);
            // prepareDelection returns nothing, so each entry is marked success whatever the
            // delete outcome.
            asnOneRsp.errorCode.isSuccess = true;
            asnOneRsp.errorCode.retCode = BigInteger.valueOf(0);
            rsp.resultList.add(asnOneRsp);
            
            //make log
            makeLog(task,devID);
        }
        // fill out the success response
        rsp.errorCode.isSuccess = true;
        rsp.errorCode.retCode = BigInteger.valueOf(0);
    }

    /**
     * Records a delete of the Chassis with this devID in a new Context and applies it with a DAO
     * merge bound to that context. The context's changes are published afterwards.
     */
    private void prepareDelection(int devID)
    {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        Chassis chassis = new Chassis();
        chassis.setDevID(devID);
        ctx.addChangeRecord(Chassis.class).addDelete(chassis);

        try
        {
            // after delete, we should get the ctx, then we could notify the change.
            dao.merge(Chassis.class, false);
        }
        catch (VMFException e)
        {
            logger.error("Fail to delete chassis mo", e);
        }

        // Runs after the catch, so changes are published even when merge threw.
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }
    
    /**
     * Same logging as the NE-data task, except that errCode and opresult are always 0.
     */
    private void makeLog(Task task, int neid)
    {
        String strToken = task.getMsg().mheader.getTokenString();
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        int userID = -1;

        if (null != userInfo)
        {
            userID = userInfo.getUserID();
        }
        else
        {
            userID = TaskContext.getUserID();
            logger.error("user id " + userID);
        }

        int cmdID = task.getMsg().getCmdCode();
        // NE type==4
        int otid = 4;
        // generic==1
        int ostid = 1;
        long ipAddr = task.getMsg().mheader.senderProcIP;
        // ne name
        String operateObject = TEDeviceCache.getInstance().getDevice(neid).getDevName();
        String operateDesc = "Initialize NM data";

        int errCode = 0;
        int opresult = 0;

        WriteLog.writeLog(userID, cmdID, errCode, opresult, (Long) ipAddr, otid, ostid, operateObject, operateDesc);
    }
}
