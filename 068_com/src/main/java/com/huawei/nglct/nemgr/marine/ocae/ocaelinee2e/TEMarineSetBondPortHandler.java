/*
 * Applies bond-port settings for one line on a network element. handleRequest fills a
 * Datainterface in this order: a row resetting the ASE fields, a row resetting the PDU deletion
 * fields, one row with the requested OCM and ASE values, then one row per PDU entry. It runs that
 * data through TEMarineSetOcaeBondPortBean with a SubFunc from TECreateObjectFactory. The response
 * lists the overall error code first, then one entry per row error. Those entries use the same
 * reason priority as the query handler, plus pduPortNumDel.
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
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineBondPortPDUList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineBondPortPDUStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineSetBondPortReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineSetBondPortRsp;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TEMarineSetBondPortHandler {

    private static final Logger NORMALLOGGER = TELogFactory.getNormalLogger();

    /**
     * Written into every numeric clear field; the remark clear fields use "" instead.
     */
    private static final String DEFAULT_CLEAR_VALUE = "0";

    private static final String OCM = "OCM";
    private static final String ASE = "ASE";
    private static final String UNKNOWN_OPER = "0";

    /**
     * Returns 0 whenever no exception escapes; success or failure is reported only through
     * rsp.result.
     */
    public int handleRequest(AsnMarineSetBondPortReq req, AsnMarineSetBondPortRsp rsp, TETaskInfo info) {
        NORMALLOGGER.info(TEAsn1Util.getAsn1String(req));

        Datainterface dataInterface = new Datainterface();

        BussinessParams bussinessParams = new BussinessParams();
        dataInterface.setBussinessParams(bussinessParams);

        // ASE清除预置
        RowParams clearRpsAse = new RowParams();
        // Both clear rows are added to bussinessParams before the value rows, so they come ahead
        // of the new OCM, ASE and PDU values in the data given to the bean.
        bussinessParams.addRowParams(clearRpsAse);

        Param clearParam = new Param("lineId", String.valueOf(req.lineId));
        clearRpsAse.addParam(clearParam);

        clearParam = new Param("ase1SlotNum", DEFAULT_CLEAR_VALUE);
        clearRpsAse.addParam(clearParam);

        clearParam = new Param("wssAse1PortNum", DEFAULT_CLEAR_VALUE);
        clearRpsAse.addParam(clearParam);

        clearParam = new Param("ase1Remark", "");
        clearRpsAse.addParam(clearParam);

        clearParam = new Param("ase2SlotNum", DEFAULT_CLEAR_VALUE);
        clearRpsAse.addParam(clearParam);

        clearParam = new Param("wssAse2PortNum", DEFAULT_CLEAR_VALUE);
        clearRpsAse.addParam(clearParam);

        clearParam = new Param("ase2Remark", "");
        clearRpsAse.addParam(clearParam);

        // PDU清除预置
        RowParams clearRpsPdu = new RowParams();
        // The PDU clear row uses the *Del field names, which are distinct from pduSlotNum,
        // pduPortNum and wssPortNum in the per-entry rows below.
        bussinessParams.addRowParams(clearRpsPdu);

        clearParam = new Param("lineId", String.valueOf(req.lineId));
        clearRpsPdu.addParam(clearParam);

        clearParam = new Param("pduSlotNumDel", DEFAULT_CLEAR_VALUE);
        clearRpsPdu.addParam(clearParam);

        clearParam = new Param("pduPortNumDel", DEFAULT_CLEAR_VALUE);
        clearRpsPdu.addParam(clearParam);

        clearParam = new Param("wssPortNumDel", DEFAULT_CLEAR_VALUE);
        clearRpsPdu.addParam(clearParam);

        // OCM
        RowParams rowParams = new RowParams();
        // The OCM and ASE values share this single row with lineId, and each number is sent as its
        // String.valueOf text.
        bussinessParams.addRowParams(rowParams);

        Param param = new Param("lineId", String.valueOf(req.lineId));
        rowParams.addParam(param);

        param = new Param("ocmSlotNum", String.valueOf(req.ocmStruct.ocmSlotNum));
        rowParams.addParam(param);

        param = new Param("sendPortNum", String.valueOf(req.ocmStruct.sendPortNum));
        rowParams.addParam(param);

        param = new Param("receivePortNum", String.valueOf(req.ocmStruct.receivePortNum));
        rowParams.addParam(param);

        // ASE
        param = new Param("ase1SlotNum", String.valueOf(req.aseStruct.ase1SlotNum));
        rowParams.addParam(param);

        param = new Param("wssAse1PortNum", String.valueOf(req.aseStruct.wssAse1PortNum));
        rowParams.addParam(param);

        // new String decodes the remark bytes with the platform default charset; a null remark
        // array throws NullPointerException.
        param = new Param("ase1Remark", new String(req.aseStruct.ase1Remark));
        rowParams.addParam(param);

        param = new Param("ase2SlotNum", String.valueOf(req.aseStruct.ase2SlotNum));
        rowParams.addParam(param);

        param = new Param("wssAse2PortNum", String.valueOf(req.aseStruct.wssAse2PortNum));
        rowParams.addParam(param);

        param = new Param("ase2Remark", new String(req.aseStruct.ase2Remark));
        rowParams.addParam(param);

        AsnMarineBondPortPDUList pduLists = req.pduList;
        // An empty pduList adds no rows, leaving only the two clear rows and the OCM/ASE row.
        for (int i = 0; i < pduLists.size(); i++) {
            RowParams pduRp = new RowParams();
            bussinessParams.addRowParams(pduRp);

            param = new Param("lineId", String.valueOf(req.lineId));
            pduRp.addParam(param);

            param = new Param("pduSlotNum", String.valueOf(((AsnMarineBondPortPDUStruct) pduLists.get(0)).pduSlotNum));
            pduRp.addParam(param);

            param = new Param("pduPortNum", String.valueOf(((AsnMarineBondPortPDUStruct) pduLists.get(i)).pduPortNum));
            pduRp.addParam(param);

            param = new Param("wssPortNum", String.valueOf(((AsnMarineBondPortPDUStruct) pduLists.get(i)).wssPortNum));
            pduRp.addParam(param);

            param = new Param("pduRemark", new String(((AsnMarineBondPortPDUStruct) pduLists.get(i)).pduRemark));
            pduRp.addParam(param);
        }

        int sfid = 2182367; // 设置
        // The text of neId must parse as an int, or NumberFormatException escapes before the bean
        // runs.
        int neId = Integer.parseInt(String.valueOf(req.neId));

        SubFunc subFunc = null;
        try {
            // A factory failure is only logged; subFunc then stays null and is still passed on.
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        } catch (Exception e) {
            NORMALLOGGER.error("TEMarineSetBondPortHandler::getSubFunc failed");
        }

        String userId = String.valueOf(req.userId);
        String ip = TopoUtility.ipToString(info.getMsgHead().senderProcIP);

        TEMarineSetOcaeBondPortBean setOcaeBondPortBean = new TEMarineSetOcaeBondPortBean();

        Datainterface resultData = setOcaeBondPortBean.performBussinessProcess(neId, subFunc, dataInterface, null, userId, ip);
        int errorCode = Integer.parseInt(resultData.getErrorMessage().getErrorcode());
        // The overall code is the first entry of rsp.result, and isSuccess is true only for 0.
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
        // Missing business params leave only the overall code in rsp.result.
        RowParams[] params = (bp == null) ? new RowParams[0] : bp.getRowParams();

        for (RowParams rp : params) {
            RowErrors[] res = rp.getRowErrors();

            for (RowErrors re : res) {
                AsnSingleReturn curErr = new AsnSingleReturn();

                // Reason priority is ocmSlotNum "OCM", ase1SlotNum "ASE", then the values of
                // pduPortNum, pduPortNumDel and nename, else "0". An error holding only
                // pduPortNumDel with value "0" therefore also gets reason "0".
                if (null != re) {
                    Param ocmParam = re.getParam("ocmSlotNum");
                    Param aseParam = re.getParam("ase1SlotNum");
                    Param pduParam = re.getParam("pduPortNum");
                    Param pduParamDel = re.getParam("pduPortNumDel");
                    Param neName = re.getParam("nename");

                    if (ocmParam != null) {
                        curErr.reason = OCM.getBytes();
                    } else if (aseParam != null) {
                        curErr.reason = ASE.getBytes();
                    } else if (pduParam != null) {
                        curErr.reason = pduParam.getValue().getBytes();
                    } else if (pduParamDel != null) {
                        curErr.reason = pduParamDel.getValue().getBytes();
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
        }
        return 0;
    }

}
