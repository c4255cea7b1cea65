/*
 * Answers a get-all-CAR request by querying every connection-point index in the request and
 * merging the results into one response. Each index is first probed with qInterfaceErrorCheck.
 * Only indexes that pass are queried through performSubFunc, using the query row from the
 * inherited createQueryInputData. The reply is decoded by the inherited parseOutputData, which
 * appends CAR records to carRsp.carList and returns the errors it finds. The overall result code
 * is then chosen from how many errors were gathered across all indexes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCARReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCARRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

import net.quarania.fstru.FStruct;

public class TEGetAllCarHandler extends TEGetCarHandler
{

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm)
    {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        // 接收参数
        QAsnGetAllCARReq req = (QAsnGetAllCARReq) fReq;
        QAsnGetAllCARRsp carRsp = (QAsnGetAllCARRsp) fRsp;
        QAsnCPIndexList cpIndexList = req.cpIndexList;
        // An empty index list is answered at once with result 0. No error list is created and no
        // device is queried.
        if (cpIndexList.isEmpty())
        {
            carRsp.result.result = 0;
            e2elogger.info("QAsnGetAllCARReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(carRsp));
            return 0;
        }
        
        // 打包数据
        carRsp.result.errList = new QAsnErrInfoList();
        int len = cpIndexList.size();
        for (int i = 0; i < len; i++)
        {
            QAsnCPIndex cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            int neID = cpIndex.neID;
            int slotid = TEEthQosUtil.getAsnSlotID(cpIndex);
            
            // 接口拨测
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID,
                slotid);
            // A failed probe records its error and skips the query for this index only; the loop
            // goes on with the next index.
            if (null != errInfo)
            {
                carRsp.result.errList.add(errInfo);
            }
            else
            {
                // 创建查询的入参
                Datainterface inputData = createQueryInputData(neID, slotid, 0);
                Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(
                    neID,
                    2105414,
                    inputData);
                // 获取出参
                carRsp.result.errList.addAll(parseOutputData(neID,
                    slotid,
                    outputData,
                    carRsp.carList));
            }
        }
        // Error entries are counted against request indexes. With 4 indexes, no errors gives 0, 4
        // or more errors give 1090650122, and 1 to 3 errors give 1090650121.
        if (carRsp.result.errList.isEmpty())
        {
            carRsp.result.result = 0;
        }
        else if (carRsp.result.errList.size() >= req.cpIndexList.size())
        {
            carRsp.result.result = 1090650122;
        }
        else
        {
            carRsp.result.result = 1090650121;
        }
        e2elogger.info(TEAsn1Util.getAsn1String(carRsp));
        // Always returns 0; success or failure is reported only through carRsp.result.result.
        return 0;
    }
}
