/*
 * Handles a request to add one equipment entry to a stored line. It fetches the line by NE and
 * line ID, converts the single ASN entry to a TEASNLineEqpmPO, adds it to the line's equipment set
 * and writes the whole line back through TEASNDataMgr. The converted PO is kept in a field so
 * getDetailStr can describe it, with names resolved through TEASNEqpmAmp and labels taken from the
 * resource bundle. Until the conversion has run that field is null, and the base description is
 * used instead.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStruct;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStructList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateLineEqpmRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

import java.util.Set;

/**
 * create mux user equipment object
 *
 * 
 */
public class TEASNLineEqpmHandlerCreate
        extends TEASNHandlerAbstractEx<AsnCreateLineEqpmReq, AsnCreateLineEqpmRsp> {
    /**
     * Stays null until a request passes both the line lookup and the single-entry check.
     */
    private TEASNLineEqpmPO createPO;

    @Override
    protected int handleRequestImpl(AsnCreateLineEqpmReq req, AsnCreateLineEqpmRsp rsp) {
        int errCode = 0;
        // get TEASNLinePO
        TEASNLinePO linePO = TEASNLineDataMgr.getInstance().getLine(req.neID.intValue(), req.lineID.intValue());
        if (null == linePO) {
            normalLogger.error("getLine failed");
            return writeLog(1092743443);
        }
        AsnASNLineEqpmStructList eqpmList = req.eqpmList;
        // A list that does not hold exactly one entry ends the request with code 0 and leaves the
        // line untouched.
        if (1 != eqpmList.size()) {
            return writeLog(0);
        }
        AsnASNLineEqpmStruct eqpm = (AsnASNLineEqpmStruct) eqpmList.get(0);
        createPO = TEASNLineEqpmUtil.createPoFromAsn(eqpm);
        // check if exist
        Set<TEASNLineEqpmPO> eqpmPoList = linePO.getEqpmList();
        // The set's contains decides what counts as already present, using the equality
        // TEASNLineEqpmPO defines. A duplicate returns 1090615466 and nothing is written.
        if (eqpmPoList.contains(createPO)) {
            return writeLog(1090615466);
        } else {
            eqpmPoList.add(createPO);
        }
        // modify
        errCode = TEASNDataMgr.getInstance().modifyPO(linePO.getNeID(), linePO);
        if (0 != errCode) {
            normalLogger.error("modifyPO failed");
        }
        return writeLog(errCode);
    }

    @Override
    protected String getDetailStr(AsnCreateLineEqpmReq req) {
        if (null == createPO) {
            return super.getDetailStr(req);
        }
        // add eqpm msg
        TEASNLineEqpmPO po = createPO;
        TEASNEqpmAmp eqpmAmp = new TEASNEqpmAmp(po.getEqpmType(), po.getEqpmID(), po.getAmpType(), po.getAmpID());
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("EqpmType_" + po.getEqpmType())).append(':');
        sb.append(eqpmAmp.getEqpmName()).append('-');
        // When no amplifier or filter was found, the placeholder label replaces both the amp type
        // and the amp name.
        if (null != eqpmAmp.getSubEqpmPO()) {
            sb.append(res.getString("AmpType_" + po.getAmpType())).append(':');
            sb.append(eqpmAmp.getAmpFilerName()).append(';');
        } else {
            sb.append(res.getString("no_subeqpm")).append(':');
        }
        // add spanID
        sb.append(res.getString("eqpmLocation")).append(':');
        sb.append(po.getSpanID()).append(';');
        // add modDepth
        sb.append(res.getString("ModDepth")).append(':');
        // The stored depth is divided by ten for display; for example, 125 becomes 12.5 and is
        // shown as 12.5%.
        double modDepth = po.getModDepth() / 10.0;
        sb.append(modDepth).append("%");
        sb.append(";");
        return sb.toString();
    }

}
