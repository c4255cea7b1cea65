/*
 * Creates exactly one ASN line. After the permission check it reserves the next free line ID for
 * the NE, writes it into the request struct, and converts the struct to a PO. It then runs the
 * device-side create through TEASNLineCreateBean and stores the PO through TEASNLineDataMgr only
 * if that succeeds. The PO is kept in linePO so that getDetailStr, run afterwards, can describe
 * the new line with its NE name, line ID, board slots and memo.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStruct;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStructList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNLineRsp;
import com.huawei.nglct.nemgr.marine.asnmgr.TEASNLineCreateBean;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * ASN Channel Create Handler
 */
public class TEASNLineHandlerCreate extends TEASNHandlerAbstractEx<AsnCreateASNLineReq,AsnCreateASNLineRsp> {
    /**
     * Null until a line ID has been reserved; while it is null, getDetailStr falls back to the
     * base text.
     */
    private TEASNLinePO linePO;

    @Override
    protected int handleRequestImpl(AsnCreateASNLineReq req, AsnCreateASNLineRsp rsp) {
        int retCode = 0;
        AsnASNLineStructList asnLineList = req.asnLineList;
        /* check create list size, can create only one */
        if (1 != asnLineList.size()) {
            return writeLog(1091133469);
        }

        AsnASNLineStruct asnLineStruct = (AsnASNLineStruct) asnLineList.get(0);
        // A denied request still gets -1 as the line ID so the response field is set.
        if (!TESecurityVerifyUtil.checkRight(asnLineStruct.neID.intValue(), userID, cmdID)) {
            rsp.lineID = BigInteger.valueOf(-1L);
            return writeLog(1090615377);
        }

        // -1 is treated as no free ID and ends the request before anything is created.
        int nextID = TEASNLineDataMgr.getInstance().getAvailableID(asnLineStruct.neID.intValue());
        if(-1 == nextID){
            return writeLog(1092743443);
        }
        // The ID is set on the struct before conversion so the PO carries it.
        asnLineStruct.lineID = BigInteger.valueOf(nextID);
        /* change to PO from ASN */
        linePO = TEASNLineUtil.createPoFromAsn(asnLineStruct);
        rsp.lineID = BigInteger.valueOf(nextID);

        /* create base line */
        retCode = createASNLine(linePO);

        // The local record is written only after the device-side create returned 0, so a failed
        // create leaves no stored line and ends with the no-argument writeLog.
        if(0 == retCode){
            retCode = TEASNLineDataMgr.getInstance().createPO(linePO);
            return writeLog(retCode);
        }else{
            return writeLog();
        }
    }

    @Override
    protected String getDetailStr(AsnCreateASNLineReq req) {
        String supDet = super.getDetailStr(req);
        if (null == linePO) {
            return supDet;
        }
        
        StringBuilder sb = new StringBuilder();
        TENE ne = TENEListMgr.getInstance().getNE(linePO.getNeID());
        // An NE missing from the NE list drops all detail and returns the base text.
        if (null == ne) {
            return supDet;
        }
        int iiuSoltID = linePO.getIiuSlotID();
        int imuSoltID = linePO.getImuSlotID();
        // Splits each slot value by 65536: the quotient is shown as subrack ID and the remainder
        // as slot, e.g. 131077 gives subrack 2, slot 5.
        int subrackidforiiu = iiuSoltID/65536;
        int subrackidforimu = imuSoltID/65536;
        int viewIiuSolID = iiuSoltID%65536;
        int viewImuSolID = imuSoltID%65536;
        sb.append(res.getString("ne")).append(':').append(ne.getNEName()).append(";");
        sb.append(res.getString("lineid")).append(':').append(linePO.getLineID()).append(";");
        sb.append(res.getString("subrackid")).append(':').append(subrackidforiiu).append("-");
        sb.append(res.getString("iiuBoardSlot")).append(':').append(viewIiuSolID).append(";");
        sb.append(res.getString("subrackid")).append(':').append(subrackidforimu).append("-");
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
     * Packs the PO fields into a Datainterface under fixed keys, runs the create bean for the NE
     * and this command, and turns its output into an error code with dealOutputData.
     */
    private int createASNLine(TEASNLinePO linePO) {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", linePO.getNeID());
        inputMap.put("lineID", linePO.getLineID());
        inputMap.put("imuSlot", linePO.getImuSlotID());
        inputMap.put("iiuSlot", linePO.getIiuSlotID());
        inputMap.put("memo", linePO.getMemo());
        
        inputMap.put("isLogFlag", 0);

        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        SubFunc subFunc = TEMarineUtil.getSubFunc(linePO.getNeID(), cmdID);
        TEASNLineCreateBean bean = new TEASNLineCreateBean();
        Datainterface allData = bean.performBussinessProcess(linePO.getNeID(), subFunc, din, null,
        		String.valueOf(userID), senderProcIP);
        return dealOutputData(allData);
    }

}
