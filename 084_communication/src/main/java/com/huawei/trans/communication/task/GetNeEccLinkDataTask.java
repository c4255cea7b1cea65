/*
 * Fetches ECC link data for each requested NE by running the NE management business process with a
 * single neId row parameter. Every returned row becomes a QAsnEccData entry, and the entries are
 * grouped under one QAsnEccDataInfo per NE. NEs are handled one at a time, and an exception for
 * one is logged while the loop moves on to the next.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnEccData;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnEccDataInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeEccDataReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNeEccDataRsp;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNeEccLinkDataTask extends AbstractQTask<QAsnGetNeEccDataReq, QAsnGetNeEccDataRsp>
{

    private static Logger logger = LoggerFactory.getLogger(GetNeEccLinkDataTask.class);
   
    @Override
    protected void executeTask(QAsnGetNeEccDataReq asnReq, QAsnGetNeEccDataRsp asnRsp, Task iTask)
    {
        // The overall result is set to 0 up front and is not changed by per-NE failures. An NE
        // whose processing throws simply has no entry in neEccDataList.
        asnRsp.result.result = 0;
        for (Object tempId : asnReq.neIDList)
        {
           
            // This cast sits outside the try, so a non-Integer element throws ClassCastException
            // out of executeTask instead of being logged.
            int neId = (Integer)tempId;
            try
            {
                SubFunc subunc = null;
                Datainterface inputData = new Datainterface();
                BussinessParams bp = new BussinessParams();
                RowParams rp = new RowParams();
                rp.addParam("neId", String.valueOf(neId));
                bp.addRowParams(rp);
                inputData.setBussinessParams(bp);
                Datainterface allData = null;
                        
                subunc = TECreateObjectFactory.getSubFunc(neId,2121768);
                allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(
                                        neId, subunc, inputData, allData, "1", "0.0.0.0", 1);
                // Each returned row describes one ECC link and is handed to fillNeEccDataRsp
                // together with the NE ID.
                ArrayList<RowParams> eccData = allData.getBussinessParams().getRowParamList();
                fillNeEccDataRsp(neId, eccData, asnRsp);
     
            }
            catch (Exception e)
            {
                logger.error("getNeEccLinkData error!",e);
            }
        }
    }
    
    /**
     * Builds one success QAsnEccDataInfo for the NE and appends it only after every row has
     * parsed. A non-numeric value throws NumberFormatException before the append, so when called
     * from executeTask that NE is logged and left out.
     */
    public void fillNeEccDataRsp(int neId, ArrayList<RowParams> eccData, QAsnGetNeEccDataRsp asnRsp)
    {
        QAsnEccDataInfo  qAsnEccDataInfo = new QAsnEccDataInfo();
        qAsnEccDataInfo.result.isSuccess = true;
        qAsnEccDataInfo.result.retCode = 0;
        qAsnEccDataInfo.neID = neId;
        for (RowParams rowParams : eccData)
        {
            
            QAsnEccData qAsnEccData = new QAsnEccData();
            qAsnEccData.destNeId = Integer.valueOf(rowParams.getParam("DST-NEID").getValue());
            qAsnEccData.transNeId = Integer.valueOf(rowParams.getParam("DXC-NEID").getValue());
            qAsnEccData.level = new BigInteger(rowParams.getParam("LEVEL").getValue());
            qAsnEccData.mode = new BigInteger(rowParams.getParam("MODE").getValue());
            qAsnEccData.sccNo = new BigInteger(rowParams.getParam("SCC-NO").getValue());
            qAsnEccData.distance = new BigInteger(rowParams.getParam("DISTANCE").getValue());
            String slotIdStr = "-";
            String portIdStr = "-";
            //有些模拟网元，没有PORTID_ID，SLOTID_ID字段
            if (null != rowParams.getParam("SLOTID_ID") && null != rowParams.getParam("PORTID_ID"))
            {
                slotIdStr = rowParams.getParam("SLOTID_ID").getValue();
                portIdStr = rowParams.getParam("PORTID_ID").getValue();
            }            
            if (!slotIdStr.equals("-"))
            {
                qAsnEccData.portIndex.slotID = Integer.valueOf(slotIdStr);
            }
            if (!portIdStr.equals("-"))
            {
                qAsnEccData.portIndex.portID = Integer.valueOf(portIdStr);
            }
            qAsnEccDataInfo.eccDataList.add(qAsnEccData);            
        }
        
        asnRsp.neEccDataList.add(qAsnEccDataInfo);
    }

}
