/*
 * Converts OTN cross-connect data from the QAsn model into the TEWDMEXC model.
 * convertAsnToTEWDMEXCSample copies level, slot, sub-slot, port and path of the source and sink
 * termination points. conertE2EOtnPathIDListToNePath turns a multi-level path list into one NE
 * path number by way of a level-name string.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.util.Iterator;

/**
 * The model object converter for QAsnOTN Port objects
 * Relevant information for cross object. 
 */
public class TEMoToQAsnObjConvertor {
    public static final int DEFAULT_SUBCARDID = 255;
    // Private constructor
    private TEMoToQAsnObjConvertor() {

    }
    
    /**
     * A one-entry list yields its path value directly; longer lists are written as level:path
     * pairs joined by "-", e.g. levels 12327 and 12332 with paths 1 and 3 give ODU2:1-ODU0:3,
     * which TEOTNModelShowPathMgr maps to a path number.
     */
    public static int conertE2EOtnPathIDListToNePath(QAsnOTNLevelPathList pathList) {
        int path = 0;
        if (pathList.size() == 1) {
            QAsnOTNLevelPath pathUnit = (QAsnOTNLevelPath) pathList.get(0);
            path = pathUnit.path.intValue();
            return path;
        }
        
        StringBuilder simplePathStr = new StringBuilder();
        Iterator<QAsnOTNLevelPath> iter = pathList.iterator();
        while (iter.hasNext()) {
            QAsnOTNLevelPath pathUnit = iter.next();
            simplePathStr.append(TEOAsnValueConvert.getLevelStrByPath(pathUnit.level)).append(":")
            .append(pathUnit.path.intValue()).append("-");
        }
        
        // Drops the trailing "-" left after the last pair.
        String str = simplePathStr.substring(0, simplePathStr.length() -1);
        path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(str);
        return path;
    }
    
    public static TEWDMEXC convertAsnToTEWDMEXCSample(QAsnOTNXC asnXc) {
        TEWDMEXC exc = new TEWDMEXC(asnXc.neID);
        exc.setXCLevel(TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXc.level));
        QAsnOTNXCTP xcSrcTp = asnXc.srcTTP;
        exc.setSrcSlotID(xcSrcTp.slotID);
        exc.setSubrackID(xcSrcTp.subSlotID == null ? 0 : xcSrcTp.subSlotID.intValue());
        exc.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        // The path list is used when present; otherwise location1 serves as the path.
        exc.setSrcPathID(xcSrcTp.oPathIDList != null ? conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList) : xcSrcTp.location1);
        QAsnOTNXCTP xcSinkTp = asnXc.snkTTP;
        exc.setSnkSlotID(xcSinkTp.slotID);
        // Both termination points call setSubrackID, so the sink's sub-slot, or 0 when it is null,
        // is the value kept.
        exc.setSubrackID(xcSinkTp.subSlotID == null ? 0 : xcSinkTp.subSlotID.intValue());
        exc.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        exc.setSnkPathID(xcSinkTp.oPathIDList != null ? conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList) : xcSinkTp.location1);
        return exc;
    }
    
    
}
