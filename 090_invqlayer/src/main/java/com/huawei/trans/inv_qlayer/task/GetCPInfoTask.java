/*
 * Returns board and port information for one NE. All boards of the NE are fetched once. With an
 * empty slot list every board is reported; otherwise each requested slot is matched against the
 * boards' slot IDs. For every reported board, portInfomationE2A fetches its ports. The response
 * success flag and return code both come from the board lookup.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackSlotType;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCircuitPackInfoRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnPortInformation;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnPortInformationList;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class GetCPInfoTask extends AbstractQTask<AsnQueryNeCPStateReq, AsnGetCircuitPackInfoRsp> {

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(com.huawei.vmf.adapter.framework.evt.QEvt,
     * com.huawei.vmf.adapter.framework.evt.QEvt, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(AsnQueryNeCPStateReq req, AsnGetCircuitPackInfoRsp rsp, Task task) {
        boolean isSuccess = false;
        // A single service call supplies every board of the NE; both branches below filter this
        // list.
        Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService()
                .getBoardByNe(req.neID);

        if (result.isFailed()) {
            isSuccess = false;
        }
        else {
            isSuccess = true;
        }

        if (isSuccess) {
            List<TETransBoard> cpList = result.getResultObj();
            // An empty slot list means the whole NE.
            if (req.slotIDList.isEmpty()) {
                Iterator<TETransBoard> itbd = cpList.iterator();
                while (itbd.hasNext()) {
                    TETransBoard bd = itbd.next();
                    AsnCircuitPackInfo info = new AsnCircuitPackInfo();
                    info.circuitPackType = bd.getType();
                    info.slotID = bd.getSlotid();
                    info.portInfoList = new AsnPortInformationList();
                    portInfomationE2A(info.portInfoList, bd);
                    rsp.cpInfoList.add(info);
                }
            }

            else {
                // Output follows the request's slot order: a slot with no board adds nothing, and
                // a slot listed twice is reported twice.
                Iterator<AsnCircuitPackSlotType> it = req.slotIDList.iterator();
                while (it.hasNext()) {
                    AsnCircuitPackSlotType slot = it.next();

                    for (TETransBoard bd : cpList) {
                        if (slot.slotID == bd.getSlotid()) {
                            AsnCircuitPackInfo info = new AsnCircuitPackInfo();
                            info.circuitPackType = bd.getType();
                            info.slotID = bd.getSlotid();
                            info.portInfoList = new AsnPortInformationList();
                            portInfomationE2A(info.portInfoList, bd);
                            rsp.cpInfoList.add(info);
                        }
                    }
                }
            }
        }

        rsp.result.isSuccess = isSuccess;
        // The error code is copied on success as well as on failure.
        rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
    }

    /**
     * Adds one entry per port of the board; if the port lookup fails the list stays empty, while
     * the board entry and the response's success flag are unaffected.
     */
    private void portInfomationE2A(AsnPortInformationList portInfoList, TETransBoard bd) {
        Result<List<TETransPort>> result = TEServiceCenter.getTEMOService()
                .getPortBySlot(bd);
        if (result.isSucess()) {
            List<TETransPort> portList = result.getResultObj();

            for (TETransPort port : portList) {
                AsnPortInformation portInfo = new AsnPortInformation();
                portInfo.portID = port.getPortid();
                portInfo.portType = port.getPortType();
                portInfoList.add(portInfo);
            }
        }
    }
}
