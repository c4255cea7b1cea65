/*
 * Returns the equipment entries of one ASN line. The line is looked up by NE ID and line ID, its
 * entry set is converted to ASN structs in rsp.eqpmList, and code 0 goes to writeLog. A missing
 * line yields an error code and leaves rsp.eqpmList unset.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryLineEqpmReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryLineEqpmRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

/**
 * ASN Line Equipment Query Handler
 */
public class TEASNLineEqpmHandlerQuery extends
        TEASNHandlerAbstractEx<AsnQueryLineEqpmReq, AsnQueryLineEqpmRsp> {

    @Override
    protected int handleRequestImpl(AsnQueryLineEqpmReq req,
            AsnQueryLineEqpmRsp rsp) {
        TEASNLinePO linePO = TEASNLineDataMgr.getInstance().getLine(
                req.neID.intValue(), req.lineID.intValue());
        if (null == linePO) {
            normalLogger.error("getLine failed");
            return writeLog(1092743443);
        }

        rsp.eqpmList = TEASNLineEqpmUtil.createAsnListFromPoList(linePO
                .getEqpmList());

        return writeLog(0);
    }

    @Override
    protected boolean isNeedWriteLog() {
        return false;
    }

}
