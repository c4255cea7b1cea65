/*
 * Lists the traffic descriptor indexes of one NE. The code queries AtmGlobalService rows by device
 * ID and appends one index per row to the response list, then returns a result code that
 * executeTask writes into the response. It is not a framework task: it builds no change records
 * and calls the DAO directly.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndex;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndexList;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorIDReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmGlobalService;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnGetAllTrafficDescIDTask
{
    /**
     * Fills the numeric descriptor ID, which is never read from the stored rows.
     */
    private static final int INVALID_VALUE = -1;

    private Logger logger = LoggerFactory.getLogger(getClass());

    public void executeTask(QAsnGetAllTrafficDescriptorIDReq req, QAsnGetAllTrafficDescriptorIDRsp rsp,
            Task task)
    {
        // queryFromDB appends entries straight into rsp.tdList and returns the result code stored
        // here.
        rsp.result.result = queryFromDB(req.neID, rsp.tdList);
    }

    /**
     * Returns 0 on success, including when no row matches; returns the error code of a
     * VMFException; returns a fixed code for any other exception. Entries appended before a
     * failure stay in tdList.
     */
    public int queryFromDB(int devID, QAsnTrafficDescriptorIndexList tdList)
    {
        Collection<AtmGlobalService> fiterIndexs = new ArrayList<>();
        AtmGlobalService fiterIndex = new AtmGlobalService();
        fiterIndex.setDevID(devID);
        fiterIndexs.add(fiterIndex);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // Only the devID field of the filter object is used for matching.
            Collection<AtmGlobalService> atmServices = dao.queryByFields(AtmGlobalService.class,
                    new String[] { "devID" }, fiterIndexs, false);

            if (CollectionUtils.isEmpty(atmServices))
            {
                return 0;
            }

            for (AtmGlobalService atmService : atmServices)
            {
                QAsnTrafficDescriptorIndex asnTrafficDesc = new QAsnTrafficDescriptorIndex();
                // Each entry takes the requested device ID and the service name re-encoded with
                // StringUtil.globalByte.
                asnTrafficDesc.neID = devID;
                asnTrafficDesc.poTrafficDescriptorName = StringUtil.globalByte(atmService.getAtmServiceName());
                asnTrafficDesc.trafficDescriptorID = INVALID_VALUE;
                tdList.add(asnTrafficDesc);
            }
            return 0;
        }
        catch (VMFException vmfException)
        {
            logger.error("query failed!", vmfException);
            return vmfException.getErrorCode();
        }
        catch (Exception e)
        {
            logger.error("query Exception failed!", e);
            return 1107499876;
        }
    }
}
