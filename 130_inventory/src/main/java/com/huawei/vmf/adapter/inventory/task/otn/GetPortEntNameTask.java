/*
 * Resolves display names for a batch of route ports. executeTask turns each requested port index
 * into a PortEntName key, fetches all matching rows in one DAO query, and hands them to encodeRsp.
 * encodeRsp uses encodePortIndex to rebuild each row's index and adds whatever names are present.
 * The result code is preset to 0 and is replaced by the DAO error code if the query fails.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryRoutePortNameReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryRoutePortNameRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnRoutePortData;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnRoutePortDataList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.inventory.model.PortEntName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPortEntNameTask extends AbstractQTask<QAsnQueryRoutePortNameReq, QAsnQueryRoutePortNameRsp> {

    private static Logger logger = LoggerFactory.getLogger(GetPortEntNameTask.class);

    @Override
    protected void executeTask(QAsnQueryRoutePortNameReq req, QAsnQueryRoutePortNameRsp rsp, Task task) {
        // Preset before anything else so that an empty request, which returns early, still reports
        // success.
        rsp.result.result = 0;

        QAsnRoutePortDataList portDataList = req.portDataList;
        Collection<PortEntName> portIndexLst = new ArrayList<>(portDataList.size());
        // This is one flag for the whole batch: if any single port has a shelf ID that
        // OTNPortTask.validInteger accepts, chassisID becomes a match field for every key.
        boolean hasShelfID = false;
        for (Object obj : portDataList) {

            QAsnPortIndex asnPathIndex = ((QAsnRoutePortData)obj).bdPort;
            PortEntName portIndex = new PortEntName();
            portIndex.setDevID(asnPathIndex.neID);

            // Ports whose shelf ID is rejected leave chassisID unset on their key.
            if (OTNPortTask.validInteger(asnPathIndex.shelfID)) {
                hasShelfID = true;
                portIndex.setChassisID(asnPathIndex.shelfID);
            }
            portIndex.setSlotID(asnPathIndex.slotID);

            // 设置子卡id
            if (asnPathIndex.subSlotID != null) {
                portIndex.setSubSlotID(asnPathIndex.subSlotID);
            } else {
                // A missing sub-slot is keyed as -1, so subSlotID is always set on the query key.
                portIndex.setSubSlotID(-1);
            }

            portIndex.setPortID(asnPathIndex.portID);
            portIndexLst.add(portIndex);
        }

        // Only reachable with an empty request list; in that case no query runs and
        // rsp.portDataList is left as it was.
        if (portIndexLst.isEmpty()) {
            return;
        }

        //数据库查询端口索引实体列表
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = new String[]{"devID", "chassisID", "slotID", "subSlotID", "portID"};
            // When no port supplied a usable shelf ID, chassisID is dropped, so keys whose
            // chassisID was never set are matched on device, slot, sub-slot and port alone.
            if (!hasShelfID) {
                fieldNames = new String[]{"devID", "slotID", "subSlotID", "portID"};
            }

            Collection<PortEntName> portEntNames = dao.queryByFields(PortEntName.class, fieldNames, portIndexLst
                    , false);
            // 编码查询结果到rsp中
            encodeRsp(rsp, portEntNames);
        } catch (VMFException e) {
            // The error code replaces the preset 0, and rsp.portDataList gets no entries because
            // encodeRsp is never reached.
            rsp.result.result = e.getErrorCode();
            logger.error("getWDMPortAttrTask failed :", e);
        }
    }

    /**
     * Adds one response entry per returned row, in the order the DAO collection iterates. A name
     * field is filled only when OTNPortTask.validString accepts it; otherwise it keeps the value
     * the QAsnRoutePortData constructor gave it.
     */
    private void encodeRsp(QAsnQueryRoutePortNameRsp rsp, Collection<PortEntName> portEntNames) {
        for (PortEntName portEntName : portEntNames) {
            QAsnRoutePortData asnRoutePortData = new QAsnRoutePortData();

            //编码索引信息
            encodePortIndex(asnRoutePortData.bdPort, portEntName);

            // 封装网元名称
            if (OTNPortTask.validString(portEntName.getDevName())) {
                asnRoutePortData.neName = portEntName.getDevName().getBytes(StandardCharsets.UTF_8);
            }
            // 封装机框名称
            if (OTNPortTask.validString(portEntName.getChassisName())) {
                asnRoutePortData.shelfName = portEntName.getChassisName().getBytes(StandardCharsets.UTF_8);
            }
            // 封装槽位名称
            if (OTNPortTask.validString(portEntName.getBoardName())) {
                asnRoutePortData.boardName = portEntName.getBoardName().getBytes(StandardCharsets.UTF_8);
            }
            // 封装子卡名称
            if (OTNPortTask.validString(portEntName.getSubCardName())) {
                asnRoutePortData.subSlotName = portEntName.getSubCardName().getBytes(StandardCharsets.UTF_8);
            }
            // 封装端口名称
            if (OTNPortTask.validString(portEntName.getPortName())) {
                asnRoutePortData.portName = portEntName.getPortName().getBytes(StandardCharsets.UTF_8);
            }
            rsp.portDataList.add(asnRoutePortData);
        }
    }

    private void encodePortIndex(QAsnPortIndex asnPortIndex, PortEntName portEntName) {

        // oneID is fixed at -1 for every returned index, whatever the request carried.
        asnPortIndex.oneID = -1;
        asnPortIndex.neID = portEntName.getDevID();
        asnPortIndex.shelfID = portEntName.getChassisID();
        asnPortIndex.slotID = portEntName.getSlotID();
        asnPortIndex.subSlotID = portEntName.getSubSlotID();
        asnPortIndex.portID = portEntName.getPortID();
        // This is only a null check, unlike the validString check on portName above, so cliname
        // can hold a name that was not copied into portName.
        if (portEntName.getPortName() != null) {
            asnPortIndex.cliname = portEntName.getPortName().getBytes(StandardCharsets.UTF_8);
        }

    }
}
