/*
 * Deletes exactly one ASN line. The request list is converted to POs, and the line's NE is checked
 * for the user's right. The device-side delete then runs through TENEExplorerBean, and only on its
 * success is the PO removed through TEASNLineDataMgr. The PO is kept in linePO for getDetailStr,
 * which runs after handleRequestImpl.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNLineRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ASN Service Channel Delete Request Handler
 */
public class TEASNLineHandlerDelete extends
        TEASNHandlerAbstractEx<AsnDeleteASNLineReq, AsnDeleteASNLineRsp> {
    /**
     * Set once the request holds exactly one line and stays null otherwise, which makes
     * getDetailStr use the base text.
     */
    private TEASNLinePO linePO;

    @Override
    protected int handleRequestImpl(AsnDeleteASNLineReq req, AsnDeleteASNLineRsp rsp) {
        int errCode = 0;
        List<TEASNLinePO> lineList = TEASNLineUtil.createPoListFromAsnList(req.asnLineList);
        // Zero lines and several lines are rejected with the same error code.
        if (1 != lineList.size()) {
            errCode = 1091133469;
            return writeLog(errCode);
        }
        this.linePO = lineList.get(0);
        if (!TESecurityVerifyUtil.checkRight(linePO.getNeID(), userID, cmdID)) {
            return writeLog(1090615377);
        }
        /* 调用底层删除接口 */
        errCode = deleteASNLine(linePO);

        // Local removal follows the device-side delete, so a device failure leaves the stored line
        // in place and ends with the no-argument writeLog; a local failure is logged and its code
        // returned.
        if (0 == errCode) {
            errCode = TEASNLineDataMgr.getInstance().deletePO(linePO);
            if (0 != errCode) {
                normalLogger.error("deletePO failed");
            }
        } else {
            normalLogger.error("deleteASNLine failed");
            return writeLog();
        }

        return writeLog(errCode);
    }

    @Override
    protected String getDetailStr(AsnDeleteASNLineReq req) {
        if (null == this.linePO) {
            return super.getDetailStr(req);
        }
        
        StringBuilder sb = new StringBuilder();
        TENE ne = TENEListMgr.getInstance().getNE(linePO.getNeID());
        // An NE missing from the NE list only drops the NE part; the line ID is still written.
        if (null != ne) {
            sb.append(res.getString("ne")).append(':')
            .append(ne.getNEName()).append(";");
        }
        sb.append(res.getString("lineid")).append(':')
        .append(linePO.getLineID());
        return sb.toString();
    }

    /**
     * Sends only NE ID and line ID, plus isLogFlag 0, to the bean and maps its output to an error
     * code with dealOutputData.
     */
    private int deleteASNLine(TEASNLinePO linePO) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", linePO.getNeID());
        inputMap.put("lineID", linePO.getLineID());
        inputMap.put("isLogFlag", 0);

        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        SubFunc subFunc = TEMarineUtil.getSubFunc(linePO.getNeID(), cmdID);
        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(linePO.getNeID(), subFunc, din, null,
        		String.valueOf(userID), senderProcIP);
        return dealOutputData(allData);
    }

}
