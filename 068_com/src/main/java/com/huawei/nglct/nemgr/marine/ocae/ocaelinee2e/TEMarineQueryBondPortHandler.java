/*
 * Answers a bond-port query for one line on a network element. handleRequest wraps the request's
 * lineId in a one-row Datainterface, gets a SubFunc for the element from TECreateObjectFactory,
 * and runs both through TEMarineQueryOcaeBondPortBean. The returned rows are then mapped into the
 * response. rsp.result gets the overall code followed by one entry per row error. The OCM and ASE
 * structs are filled from the row fields, and each row adds one PDU struct. isInvalidParam filters
 * out absent, empty or "-1" values before any numeric field is parsed.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineBondPortASEStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineBondPortOCMStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineBondPortPDUList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineBondPortPDUStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineQueryBondPortReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineQueryBondPortRsp;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TEMarineQueryBondPortHandler {

    private static final Logger NORMALLOGGER = TELogFactory.getNormalLogger();

    /**
     * Reason tags written into AsnSingleReturn.reason when a row error names an OCM or ASE slot;
     * UNKNOWN_OPER is used when none of the checked parameters is present.
     */
    private static final String OCM = "OCM";
    private static final String ASE = "ASE";
    private static final String UNKNOWN_OPER = "0";

    /**
     * Returns 2 after replacing rsp.result with the single code 38662 when no business params come
     * back, otherwise 0; a nonzero overall errorcode still returns 0 and is reported only through
     * rsp.result.
     */
    public int handleRequest(AsnMarineQueryBondPortReq req, AsnMarineQueryBondPortRsp rsp, TETaskInfo info) {
        NORMALLOGGER.info(TEAsn1Util.getAsn1String(req));

        Datainterface dataInterface = new Datainterface();

        BussinessParams bussinessParams = new BussinessParams();
        dataInterface.setBussinessParams(bussinessParams);

        RowParams rowParams = new RowParams();
        bussinessParams.addRowParams(rowParams);

        Param param = new Param("lineId", String.valueOf(req.lineId));
        rowParams.addParam(param);

        int sfid = 2182366; // 查询
        SubFunc subFunc = null;
        // The text of neId must parse as an int, or NumberFormatException escapes before any
        // response field is set.
        int neId = Integer.parseInt(String.valueOf(req.neId));

        // A factory failure is only logged, so subFunc stays null and is still passed to
        // performBussinessProcess.
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        } catch (Exception e) {
            NORMALLOGGER.error("TEMarineQueryBondPortHandler::getSubFunc failed");
        }

        TEMarineQueryOcaeBondPortBean bondPortBean = new TEMarineQueryOcaeBondPortBean();

        String userId = String.valueOf(req.userId);
        String ip = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        BigInteger lineId = new BigInteger(String.valueOf(req.lineId));

        Datainterface resultData = bondPortBean.performBussinessProcess(neId, subFunc, dataInterface, null, userId, ip);

        // lineId is set before the error branches, so the response echoes it even on the early
        // return below.
        rsp.lineId = lineId;

        // 结果返回
        int errorCode = Integer.parseInt(resultData.getErrorMessage().getErrorcode());
        NORMALLOGGER.info("TEMarineQueryBondPortHandler::performBussinessProcess errorCode:" + errorCode);
        // The overall code is always the first entry of rsp.result, and isSuccess is true only for
        // 0; for example errorcode "5" gives isSuccess false and retCode 5. A non-numeric
        // errorcode already threw in Integer.parseInt above.
        if (0 == errorCode) {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = true;
            bigErrCode.retCode = BigInteger.valueOf(errorCode);

            rsp.result.add(bigErrCode);
        } else {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = false;
            bigErrCode.retCode = BigInteger.valueOf(errorCode);

            rsp.result.add(bigErrCode);
        }

        BussinessParams bp = resultData.getBussinessParams();
        // Without business params nothing can be mapped, so the overall entry added above is
        // discarded and only 38662 remains.
        if (bp == null) {
            AsnSingleReturn curErr = new AsnSingleReturn();
            curErr.isSuccess = false;
            curErr.retCode = BigInteger.valueOf(38662);

            // 定义错误码，并返回
            rsp.result.clear();
            rsp.result.add(curErr);
            return 2;
        }
        RowParams[] params = bp.getRowParams();

        // 界面返回参数与网管需要的字段匹配
        Param rpParam = null;
        // The OCM and ASE structs are single objects shared by all rows, so a later row overwrites
        // any field it carries with a valid value; the PDU list instead gets a new struct per row.
        rsp.bondPortOCMStruct = new AsnMarineBondPortOCMStruct();
        rsp.bondPortASEStruct = new AsnMarineBondPortASEStruct();
        rsp.bondPortPDUList = new AsnMarineBondPortPDUList();
        for (RowParams rp : params) {
            RowErrors[] res = rp.getRowErrors();

            for (RowErrors re : res) {
                AsnSingleReturn curErr = new AsnSingleReturn();

                // Each non-null row error adds one failed entry, with reason chosen in priority
                // order: ocmSlotNum gives "OCM", then ase1SlotNum gives "ASE", then the value of
                // pduPortNum or nename, else "0"; an error holding both ase1SlotNum and pduPortNum
                // is tagged "ASE".
                if (null != re) {
                    Param ocmParam = re.getParam("ocmSlotNum");
                    Param aseParam = re.getParam("ase1SlotNum");
                    Param pduParam = re.getParam("pduPortNum");
                    Param neName = re.getParam("nename");

                    if (ocmParam != null) {
                        curErr.reason = OCM.getBytes();
                    } else if (aseParam != null) {
                        curErr.reason = ASE.getBytes();
                    } else if (pduParam != null) {
                        curErr.reason = pduParam.getValue().getBytes();
                    } else if (neName != null) {
                        curErr.reason = neName.getValue().getBytes();
                    } else {
                        curErr.reason = UNKNOWN_OPER.getBytes();
                    }

                    curErr.isSuccess = false;
                    // A non-numeric row errorcode makes new BigInteger throw
                    // NumberFormatException.
                    curErr.retCode = new BigInteger(re.getErrorMessage().getErrorcode());

                    rsp.result.add(curErr);
                }

            }

            // lineId
            rsp.bondPortOCMStruct.lineId = lineId;

            // ocmSlotNum
            rpParam = rp.getParam("ocmSlotNum");
            // A field is parsed only when isInvalidParam returns true, so absent, empty or "-1"
            // values leave it unset; any other text must still be a valid integer for new
            // BigInteger.
            if (isInvalidParam(rpParam)) {
                rsp.bondPortOCMStruct.ocmSlotNum = new BigInteger(rpParam.getValue());
            }

            // sendPortNum
            rpParam = rp.getParam("sendPortNum");
            if (isInvalidParam(rpParam)) {
                rsp.bondPortOCMStruct.sendPortNum = new BigInteger(rpParam.getValue());
            }

            // receivePortNum
            rpParam = rp.getParam("receivePortNum");
            if (isInvalidParam(rpParam)) {
                rsp.bondPortOCMStruct.receivePortNum = new BigInteger(rpParam.getValue());
            }

            // lineId
            rsp.bondPortASEStruct.lineId = lineId;

            // ase1SlotNum
            rpParam = rp.getParam("ase1SlotNum");
            if (isInvalidParam(rpParam)) {
                rsp.bondPortASEStruct.ase1SlotNum = new BigInteger(rpParam.getValue());
            }

            // wssAse1PortNum
            rpParam = rp.getParam("wssAse1PortNum");
            if (isInvalidParam(rpParam)) {
                rsp.bondPortASEStruct.wssAse1PortNum = new BigInteger(rpParam.getValue());
            }

            // ase1Remark
            rpParam = rp.getParam("ase1Remark");
            // The remark is copied only while the struct's remark is null or empty, so rows with
            // "", "A", "B" end with "A": the empty first value does not block the second, and "A"
            // blocks the third.
            if (rpParam != null && rpParam.getValue() != null
                && (rsp.bondPortASEStruct.ase1Remark == null || "".equals(new String(rsp.bondPortASEStruct.ase1Remark)))) {
                rsp.bondPortASEStruct.ase1Remark = rpParam.getValue().getBytes();
            }

            // ase2SlotNum
            rpParam = rp.getParam("ase2SlotNum");
            if (isInvalidParam(rpParam)) {
                rsp.bondPortASEStruct.ase2SlotNum = new BigInteger(rpParam.getValue());
            }

            // wssAse2PortNum
            rpParam = rp.getParam("wssAse2PortNum");
            if (isInvalidParam(rpParam)) {
                rsp.bondPortASEStruct.wssAse2PortNum = new BigInteger(rpParam.getValue());
            }

            // ase2Remark
            rpParam = rp.getParam("ase2Remark");
            // Same first-non-empty rule as ase1Remark, kept separately for ase2Remark.
            if (rpParam != null && rpParam.getValue() != null
                && (rsp.bondPortASEStruct.ase2Remark == null || "".equals(new String(rsp.bondPortASEStruct.ase2Remark)))) {
                rsp.bondPortASEStruct.ase2Remark = rpParam.getValue().getBytes();
            }

            // Every row appends a PDU struct, even one carrying only OCM or ASE fields, so the
            // list length equals the number of returned rows.
            AsnMarineBondPortPDUStruct pduStruct = new AsnMarineBondPortPDUStruct();

            // pduPortNum
            rpParam = rp.getParam("pduPortNum");
            if (isInvalidParam(rpParam)) {
                pduStruct.pduPortNum = new BigInteger(rpParam.getValue());
            }

            // wssPortNum
            rpParam = rp.getParam("wssPortNum");
            if (isInvalidParam(rpParam)) {
                pduStruct.wssPortNum = new BigInteger(rpParam.getValue());
            }

            // lineId
            pduStruct.lineId = lineId;

            rpParam = rp.getParam("pduSlotNum");
            if (isInvalidParam(rpParam)) {
                pduStruct.pduSlotNum = new BigInteger(rpParam.getValue());
            }

            // pduRemark
            rpParam = rp.getParam("pduRemark");
            // Each row has its own struct, so pduRemark takes that row's value directly, empty
            // string included.
            if (rpParam != null && rpParam.getValue() != null) {
                pduStruct.pduRemark = rpParam.getValue().getBytes();
            }

            rsp.bondPortPDUList.add(pduStruct);
        }
        return 0;
    }

    /**
     * 判断param参数是否有效
     * @param param 需要判定的参数
     * @return 判定结果
     */
    private boolean isInvalidParam(Param param) {
        // Returns true only for a non-null param whose value is non-empty and not "-1"; for
        // example "3" gives true, while "" or "-1" gives false.
        boolean result = true;

        if (null == param || null == param.getValue() || param.getValue().isEmpty() || "-1".equals(param.getValue())) {
            result = false;
        }

        return result;
    }

}
