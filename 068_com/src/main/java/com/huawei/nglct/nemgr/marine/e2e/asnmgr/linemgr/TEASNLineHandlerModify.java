/*
 * Modifies exactly one ASN line. The request list is converted to POs, and the line's NE is
 * checked for the user's right. The change is sent to the device side through TENEExplorerBean,
 * and only on success is the stored PO replaced through TEASNLineDataMgr. The PO stays in linePO
 * so that getDetailStr, run after handleRequestImpl, can describe the NE, line ID, board slots and
 * memo.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNLineRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * ASN Service Channel Modify Request Handler
 */
public class TEASNLineHandlerModify extends
        TEASNHandlerAbstractEx<AsnModifyASNLineReq, AsnModifyASNLineRsp> {
    /**
     * Null until exactly one line has been found in the request; while it is null, getDetailStr
     * returns the base text.
     */
    private TEASNLinePO linePO;

    @Override
    protected int handleRequestImpl(AsnModifyASNLineReq req, AsnModifyASNLineRsp rsp) {
        int errCode = 0;
        List<TEASNLinePO> lineList = TEASNLineUtil.createPoListFromAsnList(req.asnLineList);
        // Unlike the create and delete handlers, the size error here is code 1.
        if (1 != lineList.size()) {
            // only one line can be modified at a time
            errCode = 1;
            return writeLog(errCode);
        }
        this.linePO = lineList.get(0);
        if (!TESecurityVerifyUtil.checkRight(linePO.getNeID(), userID, cmdID)) {
            return writeLog(1090615377);
        }

        errCode = modifyASNLine(linePO);

        // The stored PO is replaced only after the device-side modify returned 0; a device failure
        // ends with the no-argument writeLog and leaves the stored line as it was.
        if (0 == errCode) {
            errCode = TEASNLineDataMgr.getInstance().modifyPO(linePO);
            if (0 != errCode) {
                normalLogger.error("modifyPO failed");
            }
        } else {
            normalLogger.error("modifyASNLine failed");
            return writeLog();
        }

        return writeLog(errCode);
    }

    @Override
    protected String getDetailStr(AsnModifyASNLineReq req) {
    	  String supDet = super.getDetailStr(req);
          if (null == linePO) {
              return supDet;
          }
          
          StringBuilder sb = new StringBuilder();
          TENE ne = TENEListMgr.getInstance().getNE(linePO.getNeID());
          // An NE not in the NE list drops all detail and returns the base text, unlike the delete
          // handler, which still writes the line ID.
          if (null == ne) {
              return supDet;
          }
		  int iiuSoltID = linePO.getIiuSlotID();
          int imuSoltID = linePO.getImuSlotID();
          // Same 65536 split as on create, e.g. 65539 gives subrack 1, slot 3; here the subrack
          // and slot parts are joined by ',' instead of '-'.
          int subrackidforiiu = iiuSoltID/65536;
          int subrackidforimu = imuSoltID/65536;
		  int viewIiuSolID = iiuSoltID%65536;
          int viewImuSolID = imuSoltID%65536;
          sb.append(res.getString("ne")).append(':').append(ne.getNEName()).append(";");
          sb.append(res.getString("lineid")).append(':').append(linePO.getLineID()).append(";");
          sb.append(res.getString("subrackid")).append(':').append(subrackidforiiu).append(",");
          sb.append(res.getString("iiuBoardSlot")).append(':').append(viewIiuSolID).append(";");
          sb.append(res.getString("subrackid")).append(':').append(subrackidforimu).append(",");
          sb.append(res.getString("imuBoardSlot")).append(':').append(viewImuSolID).append(";");        
          sb.append(res.getString("memo")).append(':');
          String memo = linePO.getMemo();
          // A null or blank memo leaves the text ending in the memo label and ':'.
          if(StringUtils.isNotBlank(memo)){
              sb.append(memo);
          }
          return sb.toString();
    }

    /**
     * Sends NE ID, line ID, both slots and memo from the request PO, plus isLogFlag 0, and maps
     * the bean's output to an error code with dealOutputData.
     */
    private int modifyASNLine(TEASNLinePO linePO) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", linePO.getNeID());
        inputMap.put("lineID", linePO.getLineID());
        inputMap.put("imuSlot", linePO.getImuSlotID());
        inputMap.put("iiuSlot", linePO.getIiuSlotID());
        inputMap.put("memo", linePO.getMemo());
        
        inputMap.put("isLogFlag", 0);

        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        SubFunc subFunc = TEMarineUtil.getSubFunc(linePO.getNeID(), cmdID);
        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(linePO.getNeID(), subFunc, din, null,
        		String.valueOf(userID), senderProcIP);
        return dealOutputData(allData);
    }
    
}
