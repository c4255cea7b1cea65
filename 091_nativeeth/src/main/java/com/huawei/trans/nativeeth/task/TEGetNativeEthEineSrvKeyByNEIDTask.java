/*
 * Returns the service keys of all VPWS instances on one NE. It clears lstSrvKey, reads every
 * VpwsInstance for req.neID, and adds the unique resource ID that TENativeEthSrvFdnParser derives
 * from each. oResult is set to code 0 only after all keys have been added.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvKeyReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvKeyRsp;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetNativeEthEineSrvKeyByNEIDTask extends AbstractQTask<QAsnGetNativeEthSrvKeyReq, QAsnGetNativeEthSrvKeyRsp>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEGetNativeEthEineSrvKeyByNEIDTask.class);
    
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    @Override
    protected void executeTask(QAsnGetNativeEthSrvKeyReq req, QAsnGetNativeEthSrvKeyRsp rsp, Task task)
    {
        int neID = req.neID;
        
        try {
            // Cleared first so the list holds only keys found in this query.
            rsp.lstSrvKey.clear();
            Collection<VpwsInstance> vpwsInstances = DAO.queryByNeID(VpwsInstance.class, Arrays.asList(neID), false);
            TENativeEthSrvFdnParser srvFdnParser = new TENativeEthSrvFdnParser();
            for (VpwsInstance vpwsInstance : vpwsInstances)
            {
                // One key per instance, in the order the DAO returns them.
                rsp.lstSrvKey.add(srvFdnParser.getUniResID(vpwsInstance));
            }
            rsp.oResult = new QAsnErrInfoReturn();
            rsp.oResult.result = 0;
        }
        catch (Exception e)
        {
            LOGGER.error("[TEGetNativeEthEineSrvKeyByNEIDTask]get vpwsinstance failed! for " + neID, e);
        }
    }
    
}
