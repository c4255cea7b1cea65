/*
 * Publishes an NE's SDH ports as PmsInstanceResData records with main type 42 and sub type 0. The
 * ports come from TEPathResUtil.getSdhPortByNeid, which has already filtered them to physical
 * board slots and SDH port types. initPara maps each port into an InstancePara, and getPmsResData
 * turns it into a record. The record's ID is a slot/port FDN, its mib_index comes from SdhPortIns,
 * and its name is assembled from NE and configuration lookups. A null or empty port collection
 * adds no records.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.instance.SdhPortIns;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class SdhPortRes implements IFGetPmsResouceInfo {
    private static final int SDH_PORT_MAIN_TYPE_ID = 42;
    private static final int SDH_PORT_SUB_TYPE_ID = 0;

    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        Collection<Port> ports = TEPathResUtil.getSdhPortByNeid(neID);
        // getSdhPortByNeid returns null when the query finds nothing or throws; Spring's
        // CollectionUtils.isEmpty treats null as empty, so both cases add nothing.
        if (!CollectionUtils.isEmpty(ports)) {
            for (Port port : ports) {
                InstancePara para = new InstancePara();
                initPara(port, para);
                PmsInstanceResData pmsData = getPmsResData(para);
                resList.add(pmsData);
            }
        }
    }

    /**
     * Returns the same para it fills. The port ID is the port's parent-relative position, and both
     * path IDs are fixed at 1 because a port record carries no path.
     */
    public InstancePara initPara(Port port, InstancePara para) {
        para.neID = port.getDevID();
        int bigSlotID = port.getSlotID();
        para.slotID = BoardUtil.getSlotNo(bigSlotID);
        para.subrackID = BoardUtil.getSubRackID(bigSlotID);
        para.subcardID = port.getSubSlotID();
        para.portID = port.getParentRelPosition();
        para.porttype = port.getPortType();
        para.portName = port.getName();
        para.nmPathID = 1;
        para.nePathID = 1;
        return para;
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        return (SDH_PORT_MAIN_TYPE_ID == mainType && SDH_PORT_SUB_TYPE_ID == subType);
    }

    /**
     * 获取主机Id
     */
    private String getHostName(InstancePara para) {
        return SdhPortIns.getInstance().encode(para);
    }

    /**
     * 构造PmsInstanceResData
     */

    private PmsInstanceResData getPmsResData(InstancePara Para) {

        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(Para));
        pmsData.setExtendAtrributer("mib_index", getHostName(Para));
        pmsData.setResName(getResName(Para));
        pmsData.setMainType(SDH_PORT_MAIN_TYPE_ID);
        pmsData.setSubType(SDH_PORT_SUB_TYPE_ID);

        return pmsData;
    }

    /**
     * 获取人类FDN
     */
    private String getResID(InstancePara para) {
        // This FDN holds only the NE, the slot number and the port position; the subrack and
        // subcard set in initPara are not part of it.
        String strFDN = FDNUtil.getFdnStr(para.neID, para.slotID,
                para.portID);
        return strFDN;
    }

    /**
     * 获取资源名称
     */

    private String getResName(InstancePara para) {
        // The name joins five parts with hyphens; for example, NE "NE1", subrack "SR0", slot 3,
        // board type "B" and port "P1" give "NE1-SR0-3-B-P1".
        StringBuilder result = new StringBuilder();
        TENE neObj = TENEListMgr.getInstance().getNE(para.neID);
        String neName = neObj.getNEName();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(para.neID, para.slotID);
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(para.neID, para.slotID);
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(para.neID, boardtype);
        String portName = TEConfigurationDataMgr.getInstance().getPortName(para.neID, para.slotID, boardtype, para.portID);
        return result.append(neName).append("-").append(subrackName).append("-").append(para.slotID).append("-")
                .append(boardTypeName).append("-").append(portName).toString();
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        return true;
    }

}
