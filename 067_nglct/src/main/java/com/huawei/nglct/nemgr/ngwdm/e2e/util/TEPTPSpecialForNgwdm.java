/*
 * Decides whether an NE is an NGWDM device, finds a board's type, and maps a qx port to a real
 * port for PTP use. Each lookup first tries the NE known to TENEListMgr. When that NE is absent,
 * it queries through TEJNIGetNEFromQ or TEJNIGetBoardFromQ instead. getMappingRealPort chains
 * getBoardType into TEPTPNgwdmPortMapping, so a failed board lookup and an unmapped port both
 * return the input port unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.nelist.TEJNIGetBoardFromQ;
import com.huawei.nglct.jni.nelist.TEJNIGetNEFromQ;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

public class TEPTPSpecialForNgwdm
{
    private static final Logger e2eLogger;
    
    private TEPTPSpecialForNgwdm() {
        super();
    }
    
    /**
     * An neID of -1 returns false at once, without any lookup or query.
     */
    public static boolean isNgwdmDevice(final int neID) {
        if (-1 == neID) {
            return false;
        }
        // Both sets are rebuilt on every call. The physical set is matched against the NE type of
        // a locally known NE, and the logic set against the raw device type returned by the query.
        final Set<Integer> ngwdmPhyDeviceType = new HashSet<Integer>();
        ngwdmPhyDeviceType.add(51);
        ngwdmPhyDeviceType.add(68);
        ngwdmPhyDeviceType.add(84);
        ngwdmPhyDeviceType.add(74);
        ngwdmPhyDeviceType.add(109);
        ngwdmPhyDeviceType.add(102);
        final Set<Integer> ngwdmLogicDeviceType = new HashSet<Integer>();
        ngwdmLogicDeviceType.add(2013);
        ngwdmLogicDeviceType.add(1966);
        ngwdmLogicDeviceType.add(1984);
        ngwdmLogicDeviceType.add(1973);
        ngwdmLogicDeviceType.add(1986);
        ngwdmLogicDeviceType.add(1989);
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        int neType = -1;
        if (null != ne) {
            neType = ne.getNEType();
            // An NE type outside the set still counts when TESpecialAttrMgr reports support for
            // the 1588 clock function and attribute for that type.
            return ngwdmPhyDeviceType.contains(neType) || TESpecialAttrMgr.getInstance().isNESupportByType(neType, "TE_CFG_MODEL_FUNC_1588_CLOCK", "TE_CFG_MODEL_ATTR_1588_CLOCK");
        }
        final QAsnGetNEInfoReq req = new QAsnGetNEInfoReq();
        final QAsnGetNEInfoRsp rsp = new QAsnGetNEInfoRsp();
        req.neList.add(neID);
        final int retCode = TEJNIGetNEFromQ.getNE(neID, req, rsp);
        // All three checks must pass: the call's return code, the result code inside the response,
        // and a non-empty NE list. Otherwise the failure is logged and the method returns false.
        if (0 == retCode && 0 == rsp.result.result && !rsp.neInfoList.isEmpty()) {
            final QAsnNEInfo asnNE = (QAsnNEInfo) rsp.neInfoList.get(0);
            final int devType = asnNE.neType;
            // The device type is converted to an NE type only for the 1588 support check; the set
            // test on the next line uses devType directly.
            neType = TEGetNEDomainVersion.getInstance().getNeType(devType);
            return ngwdmLogicDeviceType.contains(devType) || TESpecialAttrMgr.getInstance().isNESupportByType(neType, "TE_CFG_MODEL_FUNC_1588_CLOCK", "TE_CFG_MODEL_ATTR_1588_CLOCK");
        }
        TEPTPSpecialForNgwdm.e2eLogger.error("get ne from Q fail! neID->" + neID);
        return false;
    }
    
    /**
     * Returns -1 when neither path finds the board. For an NE known to TENEListMgr whose board is
     * missing from the database, no remote query is made.
     */
    public static int getBoardType(final int neID, final int slotID) {
        int boardType = -1;
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne) {
            final TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
            if (null != board) {
                boardType = board.getBoardType();
            }
            else {
                final String format = String.format("get board from db fail![neID:%d,slotID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID));
                e2eLogger.error(format);
            }
        }
        else {
            final QAsnGetCPInfoReq req = new QAsnGetCPInfoReq();
            final QAsnGetCPInfoRsp rsp = new QAsnGetCPInfoRsp();
            final QAsnCPIndex asnBoardIndex = new QAsnCPIndex();
            asnBoardIndex.neID = neID;
            // slotID is an abstract slot ID that carries both shelf and slot; TEPTPClockUtil
            // splits it into the two index fields.
            asnBoardIndex.shelfID = TEPTPClockUtil.getShelfIDFromAbstractSlotID(slotID);
            asnBoardIndex.slotID = TEPTPClockUtil.getSlotIDFromAbstractSlotID(slotID);
            req.cpIndexList.add(asnBoardIndex);
            final TEAsnNeInfo neinfo = new TEAsnNeInfo();
            neinfo.setNeid(neID);
            final int retCode = TEJNIGetBoardFromQ.getBoard(neinfo, req, rsp);
            if (0 == retCode && 0 == rsp.result.result && !rsp.cpInfoList.isEmpty()) {
                final QAsnCPInfo asnBoard = (QAsnCPInfo) rsp.cpInfoList.get(0);
                boardType = asnBoard.type;
            }
            else {
                final String format = String.format("get board from Q fail![neID:%d,slotID:%d]", Integer.valueOf(neID), Integer.valueOf(slotID));
                e2eLogger.error(format);
            }
        }
        return boardType;
    }
    
    public static int getMappingRealPort(final int neID, final int slotID, final int qxPort) {
        final int boardType = getBoardType(neID, slotID);
        // A -1 board type means the lookup failed, so qxPort is returned unchanged, just as for an
        // unmapped port.
        if (-1 == boardType) {
            final String format = String.format("get board fail![neID:%d,slotID:%d,qxPort:%d", Integer.valueOf(neID), Integer.valueOf(slotID), Integer.valueOf(qxPort));
            e2eLogger.error(format);
            return qxPort;
        }
        return TEPTPNgwdmPortMapping.getInstance().getMappingRealPort(boardType, qxPort);
    }
    
    static {
        e2eLogger = TELogFactory.getE2ELogger();
    }
}
