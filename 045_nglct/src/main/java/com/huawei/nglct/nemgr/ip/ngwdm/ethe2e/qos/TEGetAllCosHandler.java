/*
 * Answers a get-all-COS request by querying each connection-point index and collecting the COS
 * records into one response. Each index is probed with qInterfaceErrorCheck, and only indexes that
 * pass are queried with performSubFunc. Query building and reply decoding use createQueryInputData
 * and parseOutputData inherited from TEGetCosHandler; the decoded records land in cosRsp.cosList
 * and the returned errors go into the error list. After all queries, a pass over cosList shifts
 * certain costype values. The result code is then picked from the error count.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipqos.QAsnCOSInfo;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCOSReq;
import com.huawei.network.qasn.m_q_ipqos.QAsnGetAllCOSRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;

import net.quarania.fstru.FStruct;

public class TEGetAllCosHandler extends TEGetCosHandler
{

    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm)
    {
        e2elogger.info(TEAsn1Util.getAsn1String(fReq));
        // 接收参数
        QAsnGetAllCOSReq req = (QAsnGetAllCOSReq) fReq;
        QAsnGetAllCOSRsp cosRsp = (QAsnGetAllCOSRsp) fRsp;
        //入参检测
        QAsnCPIndexList cpIndexList = req.cpIndexList;
        // An empty index list gets result 0 straight away, with no error list and no device query.
        if (cpIndexList.isEmpty())
        {
            cosRsp.result.result = 0;
            e2elogger.info("QAsnGetAllCOSReq req is null!");
            e2elogger.info(TEAsn1Util.getAsn1String(cosRsp));
            return 0;
        }
        
        // 打包数据
        cosRsp.result.errList = new QAsnErrInfoList();
        int len = cpIndexList.size();
        for (int i = 0; i < len; i++)
        {
            QAsnCPIndex cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            int neID = cpIndex.neID;
            int slotid = TEEthQosUtil.getAsnSlotID(cpIndex);
            
            // 接口拨测
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID,
                slotid);
            // When the probe reports an error, it is recorded and this index is not queried; the
            // other indexes are still handled.
            if (null != errInfo)
            {
                cosRsp.result.errList.add(errInfo);
            }
            else
            {
                // 创建查询的入参
                Datainterface inputData = createQueryInputData(neID, slotid, 0);
                // 获取出参
                Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(
                    neID,
                    2105419,
                    inputData);
                // 获取出参
                cosRsp.result.errList.addAll(parseOutputData(neID,
                    slotid,
                    outputData,
                    cosRsp.cosList));
            }
        }
        
        // This pass runs once after every index has been queried, so it covers COS records from
        // all indexes. A costype of 2 to 5 becomes 102 to 105, for example 3 becomes 103. Other
        // values are left as they are, and a value already at 102 or higher is outside the range,
        // so it is not shifted twice.
        int size = cosRsp.cosList.size();
        for (int j = 0; j < size; j++)
        {
            QAsnCOSInfo cosInfo = (QAsnCOSInfo) cosRsp.cosList.get(j);
            if (cosInfo.cosAttr.costype <= 5 && cosInfo.cosAttr.costype >= 2)
                cosInfo.cosAttr.costype += 100;
        }
        
        // With 3 indexes, no errors gives 0, 3 or more error entries give 1090650122, and 1 or 2
        // give 1090650121.
        if (cosRsp.result.errList.isEmpty())
        {
            cosRsp.result.result = 0;
        }
        else if (cosRsp.result.errList.size() >= req.cpIndexList.size())
        {
            cosRsp.result.result = 1090650122;
        }
        else
        {
            cosRsp.result.result = 1090650121;
        }
        e2elogger.info(TEAsn1Util.getAsn1String(cosRsp));
        // Always returns 0; the outcome is carried only in cosRsp.result.result.
        return 0;
    }

}
