/*
 * Answers an Ethernet performance-support query with one QAsnEthPfmSupport per requested port, in
 * request order. For each port it works out the NE, subrack, slot and port numbers. It then
 * collects path objects from every getter registered in TEPfmPathGetterMgr and marks RMON support
 * if any collected path has fbtype 200. The IP flag is never raised here, so it stays 0, and the
 * overall result code is set to 0 before any port is processed.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.ethcurpfm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_rmon.QAsnEthPfmSupport;
import com.huawei.network.qasn.m_q_rmon.QAsnGetEthPfmSupportReq;
import com.huawei.network.qasn.m_q_rmon.QAsnGetEthPfmSupportRsp;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmPathGetterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PortUtil;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.ArrayList;
import java.util.List;

public class EthGetPfmInfo extends AbstractQTask<QAsnGetEthPfmSupportReq, QAsnGetEthPfmSupportRsp> {

    @Override
    protected void executeTask(QAsnGetEthPfmSupportReq req, QAsnGetEthPfmSupportRsp rsp, Task task) {

        // Success is set up front, and nothing later in this method changes it, even when a port
        // yields no paths.
        rsp.errorInfo.result = 0;

        for (Object portObj : req.portList) {
            QAsnPortIndex porti = (QAsnPortIndex) portObj;

            QAsnEthPfmSupport spt = new QAsnEthPfmSupport();
            spt.isSupportIpPfm = 0;
            spt.isSupportRmonPfm = 0;
            spt.portIndex = porti;

            int neid = porti.neID;
            int slotID = BoardUtil.getSlotNo(porti.slotID);

            // An explicit shelf ID wins. Only when it is null is the subrack derived from the slot
            // field.
            int subrackID = 0;
            if (porti.shelfID != null) {
                subrackID = porti.shelfID;
            } else {
                subrackID = BoardUtil.getSubRackID(porti.slotID);
            }
            int portID = PortUtil.getPortNo(porti.portID);

            List<TEPathObj> pathList = new ArrayList<>();

            List<IPathGetter> getters = TEPfmPathGetterMgr.getInstance().getAllFbGetter();

            for (IPathGetter getter : getters) {
                // Paths from all getters are merged into one list, and 255 is passed as the fourth
                // argument for every port.
                pathList.addAll(getter.getPathObjList(neid, subrackID, slotID, 255, portID));
            }

            // One match is enough, since later paths with fbtype 200 just set the same flag again.
            // A port with no paths keeps both flags at 0.
            for (TEPathObj obj : pathList) {
                if (obj.getFbtype() == 200) {
                    spt.isSupportRmonPfm = 1;
                }

            }


            rsp.supportList.add(spt);

        }

    }

}
