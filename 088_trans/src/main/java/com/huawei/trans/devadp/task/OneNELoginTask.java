/*
 * Logs in every NE of a bulk request and returns one AsnOneReturn per NE. In SBI mode the request
 * is first forwarded to a service. When forwarding returns 0, the service's failure entries are
 * copied into the reply, and every NE it did not confirm gets login state 1, a status event and
 * removal from the list. Each remaining NE is then logged in through the NEMgrIF adapter, and its
 * login state goes to the communication status service. An NE_LOGIN_STATUS_EVENT is then sent both
 * synchronously and asynchronously.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.devinf.NEMgrIF;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OneNELoginTask extends AbstractQTask<AsnBulkRequest, AsnBulkReturn> {
    private final IDao dao;
    
    {
        dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(OneNELoginTask.class);
    
    @Override
    protected void executeTask(AsnBulkRequest req, AsnBulkReturn rsp, Task task)
    {                      
        // The null check guards the service lookup; without a service, SBI mode counts as off and
        // every NE is logged in locally.
        if(TEServiceFactory.getCommuParaService() != null && TEServiceFactory.getCommuParaService().isSBIMode())
        {
            AsnBulkReturn svcrsp = new AsnBulkReturn();
            int ret = ForwardToSvc.forward(req, svcrsp, task);
            
            if (ret != 0)
            {
                AsnOneReturn oneret = new AsnOneReturn();
                oneret.ret.isSuccess = false;
                oneret.ret.retCode = BigInteger.valueOf(ret);
            }
            else
            {
                // Only a zero forward result filters the list; with any other result the full list
                // still goes to local login.
                req = filterErrorReq(req, svcrsp, rsp);
            }    
        }
        
        int ireturn = 0;
        for(Object neIDobj : req.neIdList)
        {
            // Each NE ID is cast to BigInteger, and intValue keeps only its low 32 bits.
            int neID = ((BigInteger)neIDobj).intValue();
      
            AsnOneReturn asnReturn = new AsnOneReturn();
            asnReturn.ret.retCode = BigInteger.valueOf(0L);
            
            // ireturn holds only the current NE's code and is overwritten on the next pass.
            ireturn = loginNE(neID, asnReturn);
    
            // Zero maps to state 0. Any other code, including loginNE's fallback when no adapter
            // is found, maps to state 1.
            int iloginstate = (0 == ireturn) ? 0 : 1;
            
            TEServiceFactory.getNeCommuStatusService().isLoginStatusChanged(neID, iloginstate);
            
            //发送网元状态变化事件
            MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", neID);
            loginEvent.setObject("status", iloginstate);
            Activator.getNemgrEventManager().sendSyncEvent(loginEvent);
            Activator.getNemgrEventManager().sendAsyncEvent(loginEvent);
            
            // The entry is added after the events are sent, so rsp keeps the order of the
            // remaining neIdList.
            rsp.add(asnReturn);
        }
    }
    
    /**
     * Fills id, isSuccess and retCode from the adapter's error code and returns that code. If no
     * NEMgrIF adapter is registered, it returns a fixed nonzero code and leaves asnReturn as the
     * caller set it.
     */
    private int loginNE(int devID, AsnOneReturn asnReturn)
    {
        FunctionAdapterInterface nemgrif = TEFunctionAdapterMgr.getInstance()
               .findFunctionInterface("", NEMgrIF.class.getName());
        if (nemgrif instanceof NEMgrIF)
        {
            Result<Object> logRet = ((NEMgrIF)nemgrif).loginNe(devID);
            asnReturn.id = BigInteger.valueOf(devID);
            asnReturn.ret.isSuccess = (0 == logRet.getErrcode()) ? true
                    : false;
            asnReturn.ret.retCode = BigInteger.valueOf(logRet.getErrcode());
            return logRet.getErrcode();
        }
        
        return 1090646019;
    }
    
    /**
     * Copies each failed service entry into rsp and keeps successful IDs in a map used as a set,
     * then removes from req every NE not in that set. The backward walk keeps remove(i) from
     * shifting unvisited entries: with IDs [5, 6, 7] and only 6 confirmed, index 2 goes, then
     * index 0, leaving [6]. The same req object is changed and returned.
     */
    private AsnBulkRequest filterErrorReq(AsnBulkRequest req, AsnBulkReturn svcrsp, AsnBulkReturn rsp)
    {
        Map<BigInteger, BigInteger> successNe = new HashMap<BigInteger, BigInteger>();
        
        int size = svcrsp.size();
        for (int i = 0; i < size; ++i)
        {
            AsnOneReturn nersp = (AsnOneReturn)svcrsp.get(i);
            if (nersp.ret.isSuccess)
            {
                successNe.put(nersp.id, nersp.id);
            }
            else
            {
                rsp.add(nersp);
            }
        }
        
        for (int i = req.neIdList.size() - 1; i >= 0; --i)
        {
            if (!successNe.containsKey(req.neIdList.get(i)))
            {
                int neID = ((BigInteger)req.neIdList.get(i)).intValue();
                
                //发送网元状态变化事件
                MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", neID);
                int loginState = 1;
                
                // Removed NEs get state 1 through updateNeLoginState, while the main loop reports
                // logged-in NEs through isLoginStatusChanged.
                TEServiceFactory.getNeCommuStatusService().updateNeLoginState(neID, loginState);
                
                loginEvent.setObject("status", loginState);
                Activator.getNemgrEventManager().sendSyncEvent(loginEvent);
                Activator.getNemgrEventManager().sendAsyncEvent(loginEvent);
                
                req.neIdList.remove(i);
            }
        }
        
        return req;
    }
    
    /**
     * Writes one operation log entry for an NE: result 2 for a nonzero ireturn and 0 otherwise,
     * with user ID -1 when the token yields no user. The NE must be known to TENEListMgr, since
     * its name is read directly.
     */
    private void writeDeviceOperLog(AsnBulkRequest req, int neID, Task task, int ireturn)
    {
        int result = -1;
        String operateDesc = "";
        int cmdID = task.getMsg().getCmdCode();
        String ipAddr = GetTerminalIP.getOperatorTerminalIP(task);
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = -1;
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo)
        {
            userID = userInfo.getUserID();
        }
        if (0 != ireturn)
        {
            LOGGER.error("test NETCONFPara fail");
            result = 2;
        }
        else
        {
            result = 0;
        }
        int otid = 201;
        int  ostid = 3;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String operateObject = ne.getNEName();
        WriteLog.writeLog(userID, cmdID, ireturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
    }
}
