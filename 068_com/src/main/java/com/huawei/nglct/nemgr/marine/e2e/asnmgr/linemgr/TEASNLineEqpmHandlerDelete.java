/*
 * Handles a request to remove equipment entries from a stored line. The ASN entries are converted
 * to POs, every entry of the line's equipment set that equals one of them is removed, and the line
 * is written back through TEASNDataMgr. For each removed entry a TEASNEqpmAmp is built and kept in
 * a field, and getDetailStr turns that list into one description.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteLineEqpmRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * delete mux user equipment object
 *
 * 
 */
public class TEASNLineEqpmHandlerDelete
        extends TEASNHandlerAbstractEx<AsnDeleteLineEqpmReq, AsnDeleteLineEqpmRsp> {


    /**
     * Filled by handleRequestImpl with one entry per removed equipment item and read by
     * getDetailStr. An empty list means nothing was removed.
     */
    private List<TEASNEqpmAmp> eqpmAmpList = new ArrayList<TEASNEqpmAmp>();

    @Override
    protected int handleRequestImpl(AsnDeleteLineEqpmReq req, AsnDeleteLineEqpmRsp rsp) {
        int errCode = 0;
        // get TEASNLinePO
        TEASNLinePO linePO = TEASNLineDataMgr.getInstance().getLine(req.neID.intValue(), req.lineID.intValue());
        if (null == linePO) {
            normalLogger.error("getLine failed");
           return writeLog(1092743443);
        }
        List<TEASNLineEqpmPO> delList = TEASNLineEqpmUtil.createPoListFromAsnList(req.eqpmList);
        // Removal goes through the iterator, so the set can be changed while it is being walked.
        Iterator<TEASNLineEqpmPO> lineEqpmPOIter = linePO.getEqpmList().iterator();
        while (lineEqpmPOIter.hasNext()) {
            TEASNLineEqpmPO lineEqpmPO = lineEqpmPOIter.next();
            // Matching uses List.contains and therefore the equality of TEASNLineEqpmPO. Request
            // entries that match nothing in the set are ignored.
            if (delList.contains(lineEqpmPO)) {
                // The names are resolved from the stored entry's values, not the request's, before
                // that entry leaves the set.
                TEASNEqpmAmp eqpmAmp = new TEASNEqpmAmp(lineEqpmPO.getEqpmType(), lineEqpmPO.getEqpmID(),
                        lineEqpmPO.getAmpType(), lineEqpmPO.getAmpID());
                eqpmAmpList.add(eqpmAmp);
                lineEqpmPOIter.remove();
            }
        }
        // If no entry matched, 1090615466 is returned and the line is not written.
        if (eqpmAmpList.isEmpty()) {
            return writeLog(1090615466);
        }
        // modify
        errCode = TEASNDataMgr.getInstance().modifyPO(linePO.getNeID(), linePO);
        if (0 != errCode) {
            normalLogger.error("modifyPO failed");
        }
        return writeLog(errCode);
    }

    @Override
    protected String getDetailStr(AsnDeleteLineEqpmReq req) {
        if (eqpmAmpList.isEmpty()) {
            return super.getDetailStr(req);
        }
        StringBuilder sb = new StringBuilder();
        for (TEASNEqpmAmp eqpmAmp : eqpmAmpList) {
            sb.append(res.getString("EqpmType_" + eqpmAmp.getEqpmType())).append(':');
            sb.append(eqpmAmp.getEqpmName()).append('-');
            if (null != eqpmAmp.getSubEqpmPO()) {
                sb.append(res.getString("AmpType_" + eqpmAmp.getAmpType())).append(':');
                sb.append(eqpmAmp.getAmpFilerName()).append(';');
            } else {
                sb.append(res.getString("no_subeqpm")).append(':');
            }
        }
        // Drops the last separator appended, which is ';' or ':' depending on whether the final
        // entry had a sub-device. The list is non-empty here, so the builder always has at least
        // one character.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

}
