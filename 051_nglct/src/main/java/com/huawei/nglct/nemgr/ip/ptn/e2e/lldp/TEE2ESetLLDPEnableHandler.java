/*
 * Enables LLDP on every managed network element that supports it and reports failures through the
 * response's error list. handleRequestImpl asks TEE2ELldpUtil for the LLDP-capable NE IDs, keeps
 * only those whose southbound connection succeeds, and hands each of them to a new
 * TESetLldpEnableBean. Connection failures and per-NE command failures are appended to the same
 * rsp.result error list, and setGlobalErrCode then turns that list into the overall result.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.lldp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op.QAsnEnableLLDPRSP;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.bean.TESetLldpEnableBean;
import com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.util.TEE2ELldpUtil;

import java.util.Iterator;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2ESetLLDPEnableHandler extends TEWNEMgrHandler
{
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    protected int handleRequestImpl(final FStruct aReq,
            final FStruct aRsp, final TaskMgr taskMgr)
    {
        final String FUNC_NAME = "TEE2ESetLLDPEnableHandler.handleRequestImpl";
        
        TEE2ELldpUtil.logFuncBegin(FUNC_NAME);
        
        QAsnEnableLLDPRSP rsp = (QAsnEnableLLDPRSP)aRsp;
        
        //collect ids of network elements that support LLDP
        Set<Integer> neIDSet = TEE2ELldpUtil.getSupportLldpNEIdSet();
        
        int neID = -1;
        
        QAsnErrInfoReturn erreturn = rsp.result;
        // The list must exist before getNormalNEIDSet runs, because the connection step and later
        // the bean append errors to it directly.
        if (null == erreturn.errList)
        {
            erreturn.errList = new QAsnErrInfoList();
        }
        
        Set<Integer> normalNEIDSet = getNormalNEIDSet(neIDSet, erreturn);
        
        e2eLogger.debug("normal neId list-->" + normalNEIDSet.toString());
        
        Iterator<Integer> itr = normalNEIDSet.iterator();
        
        while (itr.hasNext())
        {
            neID = itr.next();
            
            // One NE's failure does not stop the loop; its errors are recorded and the next NE is
            // tried.
            setLldpEnable(neID, erreturn);
        }
        
        // Runs last so the overall result reflects every error added above; the method itself
        // still returns 0 either way.
        TEE2ELldpUtil.setGlobalErrCode(erreturn);
        
        TEE2ELldpUtil.logFuncEnd(FUNC_NAME);
        
        return 0;
    }
    
    /**
     * set all ports workmode for lldp manual
     *
     * @param neID network element id
     * @param erreturn error info collector
     */
    private void setLldpEnable(final int neID,
            final QAsnErrInfoReturn erreturn)
    {
        // The NE name is only used for the begin and end log lines; the bean performs its own
        // support check again.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        e2eLogger.info("e2e:set LLDP enable begin-->" + ne.getNEName());
        
        TESetLldpEnableBean enableBean = new TESetLldpEnableBean();
        
        enableBean.setLldpEnable(neID, erreturn);
        
        e2eLogger.info("e2e:set LLDP enable end-->" + ne.getNEName());
    }
    
    private Set<Integer> getNormalNEIDSet(final Set<Integer> neIDSet,
            final QAsnErrInfoReturn erreturn)
    {
        Set<Integer> normalNEIDSet = TEE2ELldpUtil.connectSBIForNEImpl(erreturn, neIDSet);
        
        return normalNEIDSet;
    }
    
    @Override
    protected boolean isLogRsp()
    {
        return false;
    }
}
