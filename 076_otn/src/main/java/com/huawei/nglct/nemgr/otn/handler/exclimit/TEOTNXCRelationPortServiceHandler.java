/*
 * Answers a cross-connect relation-port query by mapping each requested port to the ports related
 * to it on the same board. For each port index, it resolves the board from NE, shelf and slot and
 * finds the port with a matching number on that board. It then asks the model-update singleton for
 * the related port numbers and converts each one back into a port index. Every requested port
 * yields exactly one response entry, in request order, even when a lookup fails.
 */
package com.huawei.nglct.nemgr.otn.handler.exclimit;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRelationPortReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRelationPortRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnXCRelationPort;
import com.huawei.network.qasn.m_q_otnxc.QAsnXCRelationPortList;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEModelUpdate;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.Iterator;
import java.util.List;

public class TEOTNXCRelationPortServiceHandler
        extends
        TEAbstractTaskHandler<QAsnGetOTNXCRelationPortReq, QAsnGetOTNXCRelationPortRsp> {
    
    public TEOTNXCRelationPortServiceHandler(int cmdcode) {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetOTNXCRelationPortReq req,
            QAsnGetOTNXCRelationPortRsp rsp, Task task) {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        err.result = 0;
        err.errList = errInfoList;
        rsp.errInfo = err;
        QAsnXCRelationPortList list = new QAsnXCRelationPortList();
        // A null request list gives an empty response list and success.
        if(req.relatedPortIndexList != null) {
            Iterator< ? > portIt = req.relatedPortIndexList.iterator();
            while(portIt.hasNext()) {
                QAsnPortIndex portIdx = (QAsnPortIndex)portIt.next();
                QAsnXCRelationPort rp = getOTNXCRelationPort(portIdx);
                list.add(rp);
            }
        }
        rsp.xcRelationPortList = list;
        return new Result<Object>(0);
    }
    
    private QAsnXCRelationPort getOTNXCRelationPort(QAsnPortIndex portIndex) {
        QAsnXCRelationPort rp = new QAsnXCRelationPort();
        QAsnPortIndexList indexList = new QAsnPortIndexList();
        rp.portIndex = portIndex;
        // The encoded port ID is reduced to the plain number that is compared against each board
        // port's getPortid.
        int portID = TEPortUtil.getPortNo(portIndex.portID);
        // A null shelf ID defaults to 0, and that same value is written into every related index.
        int shelf = 0;
        if(portIndex.shelfID != null) {
            shelf = portIndex.shelfID;
        }
        Result<TETransBoard> boardRes =TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(
                portIndex.neID, shelf, portIndex.slotID);
        // If the board, the port or the relation lookup fails, the entry keeps an empty related
        // list instead of failing the request.
        if(boardRes.isSucess()) {
            Result<List<TETransPort>> portRes = TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(boardRes.getResultObj());
            TETransPort tePortTmp = null;
            if(portRes.isSucess()) {
                for(TETransPort port : portRes.getResultObj()) {
                    // The first port with a matching number is used.
                    if(port.getPortid() == portID) {
                        tePortTmp = port;
                        break;
                    }
                }
            }
            if(tePortTmp != null) {
                Result<List<Integer>> res = TEModelUpdate.getInstance()
                        .getOTNRelationPorts(boardRes.getResultObj(),tePortTmp,portRes.getResultObj());
                if(res.isSucess()) {
                    for(int relatedPortId : res.getResultObj()) {
                        QAsnPortIndex relatedIndex = new QAsnPortIndex();
                        relatedIndex.neID = portIndex.neID;                                 // NE ID
                        relatedIndex.oneID = portIndex.oneID;                               // ONE ID
                        relatedIndex.shelfID = shelf;                          // 子架ID
                        relatedIndex.slotID = portIndex.slotID;                              // 槽位ID
                        relatedIndex.subSlotID = portIndex.subSlotID;                             // 子槽位ID
                        // A transient port object carries the NE, slot and related port number
                        // into getPortDomainPortID, which produces the encoded port ID for the
                        // response.
                        TETransPort transPort = new TETransPort(portIndex.neID, 0, portIndex.slotID, 255,
                        		relatedPortId);
                        relatedIndex.portID = TEOtnQLayerServiceCenter.getPortService().getPortDomainPortID(transPort);
                        indexList.add(relatedIndex);
                    }
                }
            }
        }
        // Set even when empty, so the entry always carries a list.
        rp.relatedPortIndexList = indexList;
        return rp;
    }
}
