/*
 * Replaces chosen equipment entries on an existing ASN line. The request's entries are converted
 * to POs and checked to all exist among the line's current entries. They are then merged over
 * those entries, and the line is saved through TEASNDataMgr. The converted entries stay in modList
 * so that getDetailStr, run after handleRequestImpl, can describe them; until the line is found,
 * modList is null and the base detail text is used.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyLineEqpmRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ASN line equipment modify handler
 */
public class TEASNLineEqpmHandlerModify extends
        TEASNHandlerAbstractEx<AsnModifyLineEqpmReq, AsnModifyLineEqpmRsp> {
    /**
     * Set by handleRequestImpl only after the line lookup succeeds; read by getDetailStr.
     */
    private List<TEASNLineEqpmPO> modList;

    @Override
    protected int handleRequestImpl(AsnModifyLineEqpmReq req,
            AsnModifyLineEqpmRsp rsp) {
        int errCode = 0;
        TEASNLinePO linePO = TEASNLineDataMgr.getInstance()
                .getLine(req.neID.intValue(), req.lineID.intValue());
        if (null == linePO) {
            normalLogger.error("getLine failed");
            return writeLog(1092743443);
        }
        modList = TEASNLineEqpmUtil.createPoListFromAsnList(req.eqpmList);
        Set<TEASNLineEqpmPO> orgList = linePO.getEqpmList();
        List<TEASNLineEqpmPO> orglist = new ArrayList<TEASNLineEqpmPO>(orgList);
        // Matching uses TEASNLineEqpmPO.equals, so each requested entry must equal some existing
        // entry; otherwise the line is left unchanged and an error code is returned.
        if (!orglist.containsAll(modList)) {
            return writeLog(1090615466);
        }
        Set<TEASNLineEqpmPO> newList = new HashSet<TEASNLineEqpmPO>();
        // Rebuilds the set from the original entries: an entry with a match in modList is swapped
        // for that requested entry and the rest are kept, so the entry count can't grow. If
        // modList holds two equal entries, indexOf picks the first.
        for (TEASNLineEqpmPO orgPO : orgList) {
            int index = modList.indexOf(orgPO);
            if (-1 == index) {
                newList.add(orgPO);
            } else {
                newList.add(modList.get(index));
            }
        }
        linePO.setEqpmList(newList);
        // Saves under the line's NE ID; a non-zero result is logged and still handed to writeLog.
        errCode = TEASNDataMgr.getInstance().modifyPO(linePO.getNeID(),
                linePO);
        if (0 != errCode) {
            normalLogger.error("modifyPO failed");
        }
        return writeLog(errCode);
    }

    @Override
    protected String getDetailStr(AsnModifyLineEqpmReq req) {
        if (null == modList) {
            return super.getDetailStr(req);
        }
        StringBuilder sb = new StringBuilder();
        for (TEASNLineEqpmPO po : modList) {
            TEASNEqpmAmp eqpmAmp = new TEASNEqpmAmp(po.getEqpmType(),
                    po.getEqpmID(), po.getAmpType(), po.getAmpID());
            sb.append(res.getString("EqpmType_" + po.getEqpmType())).append(':');
            sb.append(eqpmAmp.getEqpmName()).append('-');
            // Amplifier type and name are written only when a sub-equipment is found; otherwise a
            // no_subeqpm label ending in ':' is followed directly by the location.
            if (null != eqpmAmp.getSubEqpmPO()) {
                sb.append(res.getString("AmpType_"+po.getAmpType())).append(':');
                sb.append(eqpmAmp.getAmpFilerName()).append(';');
            }else{
                sb.append(res.getString("no_subeqpm")).append(':');
            }
            sb.append(res.getString("eqpmLocation")).append(':');
            sb.append(po.getSpanID()).append(';');
            sb.append(res.getString("ModDepth")).append(':');
            // Divides the stored value by 10 before appending a percent sign, e.g. 125 is shown as
            // 12.5%.
            double modDepth = po.getModDepth()/10.0;
            sb.append(modDepth).append("%");
            sb.append(";");
        }
        return sb.toString();
    }
}
