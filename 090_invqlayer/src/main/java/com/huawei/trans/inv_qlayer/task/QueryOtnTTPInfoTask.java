/*
 * Resolves each requested OTN port FDN into a TTP index. The FDN is parsed into a TETTPObject, the
 * port's virtual-port time-slot mapping supplies the physical port and path IDs, and the OTN paths
 * on that port supply the function block type. Every request entry yields exactly one
 * QAsnOTNTTPVirtualPortPair in ttpList, in request order, holding either the filled index or an
 * error for that port. rsp.errorInfo.result stays 0 even when individual ports fail.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryOtnTTPInfoTask extends AbstractQTask<QAsnGetOTNTTPReq, QAsnGetOTNTTPRsp>
{
    private static Logger LOGGER = LoggerFactory.getLogger(QAsnGetOTNTTPRsp.class);

    @Override
    protected void executeTask(QAsnGetOTNTTPReq req, QAsnGetOTNTTPRsp rsp, Task task)
    {
        rsp.errorInfo.result = 0;
        for (Object portIndex : req.portIndexList)
        {
            // 响应参数构造
            QAsnOTNTTPVirtualPortPair asnPair = new QAsnOTNTTPVirtualPortPair();
            asnPair.portIndex = (QAsnUniResID) portIndex;

            String fdn = StringUtil.globalString(((QAsnUniResID) portIndex).strFDN);
            // FDN to TTPInstance
            TETTPObject ttpInst = new TETTPObject();
            QAsnInvCommonUtil.convertFdnToTtpInfo(fdn, ttpInst);
            // Overrides whatever sub-slot the FDN parsing set; both service queries below also
            // pass 255 as the sub-slot.
            ttpInst.setSubSlotID(255);

            Collection<TEPort2TimeSlotGroup> mos = null;
            Result<List<TEPort2TimeSlotGroup>> retTimeSlot = null;
            // The lookup uses device, subrack, slot and the port ID parsed from the FDN. A failed
            // lookup goes to the else branch, which copies its error code into the pair.
            retTimeSlot = TEServiceCenter.getVirPortTimeSlotService().getVPortMappingByPort(ttpInst.getDevID(),
                ttpInst.getSubrackID(), ttpInst.getSlotID(), 255, ttpInst.getPortID());
            if (retTimeSlot.isSucess())
            {
                mos = retTimeSlot.getResultObj();
                // A successful lookup that returns no mapping is still reported as a failure for
                // that port, with a fixed retCode.
                if (null == mos || mos.isEmpty())
                {
                    LOGGER.error("executeTask get TEPort2TimeSlotGroup mo failed.");
                    asnPair.error.isSuccess = false;
                    asnPair.error.retCode = 1090584582;
                    rsp.ttpList.add(asnPair);
                    continue;
                }
                else
                {
                    if (!CollectionUtils.isEmpty(mos))
                    {
                        // Only the first mapping is used, and the port ID is replaced by its
                        // physical port ID, so the path query and the index below use the physical
                        // port rather than the FDN's port.
                        TEPort2TimeSlotGroup timeslot = mos.iterator().next();
                        ttpInst.setPortID(timeslot.getPhyPortID());
                        ttpInst.setPathID(timeslot.getBingObj());
                        
                        QAsnInvCommonUtil.fillExInfoList(timeslot, asnPair);
                    }

                    // 获取端口上匹配的OTN通道,取其功能块类型
                    Collection<TEOTNPathObj> teOtnPathObjList = null;
                    Result<List<TEOTNPathObj>> ret = TEOTNPathIF.getPathObjByPort(ttpInst.getDevID(),
                        ttpInst.getSubrackID(), ttpInst.getSlotID(), 255, ttpInst.getPortID());
                    // If the path query fails, fbType keeps whatever convertFdnToTtpInfo set and
                    // the pair is still reported as a success.
                    if (ret.isSucess())
                    {
                        teOtnPathObjList = ret.getResultObj();
                	for (TEOTNPathObj otnPath : teOtnPathObjList) {
                	    // Takes the fbType of the first path matching all five keys, including the
                	    // path ID just set from the mapping; if nothing matches, fbType is
                	    // unchanged.
                	    if (otnPath.getDevID().equals(ttpInst.getDevID()) 
                		    && otnPath.getSubrackID().equals(ttpInst.getSubrackID())
                		    && otnPath.getSlotID().equals(ttpInst.getSlotID())
                		    && otnPath.getPortID().equals(ttpInst.getPortID())
                		    && otnPath.getPathID().equals(ttpInst.getPathID())) {
                		ttpInst.setFbType(otnPath.getFbType());
                		break;
                	    }
                	}
                    }

                    // 转换结果
                    QAsnInvCommonUtil.combineTTPIndexResult(ttpInst, asnPair.otnTTPIndex);
                    // Success is set only after the index has been filled from the updated TTP
                    // object.
                    asnPair.error.isSuccess = true;
                    rsp.ttpList.add(asnPair);
                }
            }
            else
            {
                asnPair.error.isSuccess = false;
                asnPair.error.retCode = retTimeSlot.getErrcode();
                rsp.ttpList.add(asnPair);
                continue;
            }
        }
    }

}
