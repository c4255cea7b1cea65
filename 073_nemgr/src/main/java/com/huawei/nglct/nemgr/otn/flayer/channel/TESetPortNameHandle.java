/*
 * Handles a request to rename a port on an NE. It reads the NE, slot, port and new name from the
 * request, then rejects names too long for a non-GBK NE charset and callers without the right.
 * Otherwise it writes the name either directly as a TP attribute or through the WDM business
 * interface. executeTask stores the request values in instance fields that createInputData and
 * fillErrorToRsp read later, so it must run first. Every path returns Result.SUCESS(), and success
 * or failure reaches the caller only through rsp.result.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.wdminterface.TEV8SetWDMInterface;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnSetCPObjAttrReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnSetCPObjAttrRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnAttribValue;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetPortNameHandle extends
        TEAbstractTaskHandler<AsnSetCPObjAttrReq, AsnSetCPObjAttrRsp> {

    /**
     * These fields are set from the request at the start of each executeTask call, so overlapping
     * calls on one instance would mix their values.
     */
    private int neid;

    private int slotid;

    private int portid;

    private String portName;

    private String callerIp;

    private int userid;

    private int fbType = 0;

    private Datainterface inputData;

    /**
     * The process id and the handle id below together address the process that sendToNESVCProc
     * forwards to.
     */
    private static char TE_NESVC_NEMGR_PROC_ID = 4041;

    private static char PROC_HANDLE_ID = 1;

    private static Logger logger = LoggerFactory
            .getLogger(TESetPortNameHandle.class);

    public TESetPortNameHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnSetCPObjAttrReq req,
            AsnSetCPObjAttrRsp rsp, Task task) {

        userid = req.userID.intValue();
        neid = req.neID.intValue();
        slotid = req.slotID.intValue();

        callerIp = TECPMgrImpl.getInstance().getSenderIP(task);

        // Only the first attribute in objInfo.info is read, and its bytes are decoded with the
        // platform default charset to form the new name.
        AsnAttribValue asnAttrValue = (AsnAttribValue) req.objInfo.info.get(0);
        portName = new String(asnAttrValue.strValue);

        // For non-GBK NEs the port name must not exceed 64 bytes in the NE charset
        DevSysInfo devInfo = TECommonUtils.getDevSysInfo(neid);
        if (devInfo != null) {
            String charset = devInfo.getCharset();
            if (charset != null && !charset.equalsIgnoreCase("GBK")) {
                byte[] portbyte;
                try {
                    // Byte length, not character count, is checked: in UTF-8 a 22-character name
                    // of three-byte characters is 66 bytes and is rejected. An unknown charset
                    // name makes getBytes throw UnsupportedEncodingException, an IOException, so
                    // the check is skipped after a log line and processing continues.
                    portbyte = portName.getBytes(charset);
                    if (portbyte.length > 64) {
                        // The rejection is a fresh AsnSingleReturn filled with defaults, and it is
                        // returned before the permission check or any write happens.
                        int errorcode = 1090614027;
                        AsnSingleReturn result = new AsnSingleReturn();
                        AsnUtil.setDefaultAsnValue(result);
                        result.isSuccess = false;
                        result.retCode = BigInteger.valueOf(errorcode);
                        result.reason = TEErrorResourceUtil
                                .getErrCodeResWithDot(errorcode).getBytes();
                        rsp.result = result;
                        return Result.SUCESS();
                    }
                } catch (IOException e) {
                    logger.info(" portName charset is :" + charset);
                }
            }
        }

        // The first object id selects the write path below, and the second id is converted with
        // getPortNum to give the port number.
        fbType = ((BigInteger) req.objInfo.id.get(0)).intValue();
        portid = TECommonUtils.getPortNum(Integer.parseInt(String.valueOf(req.objInfo.id.get(1))));

        // Permission is checked only after the length check, so an over-long name from a caller
        // without the right gets the length error.
        if(!TESecurityVerifyNCEUtil.checkRight(neid,task.getMsg().mheader.getTokenString(), 2105455)){
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }

        // For these two kinds the name is stored as a dynamic attribute of the port object; all
        // other kinds go through the WDM interface.
        if (fbType == 122
                || fbType == 124) {
            int subrackID = TEBoardUtil.getSubrackIDFromSlot(slotid);
            TETransPort transPort = new TETransPort(neid, subrackID, slotid, 255, portid);
            Result<?> result = transPort.setDynamicAttr("ATTR_TTP_NAME", portName);

            if(result.isSucess()){
                // The existing rsp.result is updated in place rather than replaced, so the
                // response must already hold one.
                rsp.result.isSuccess = true;

                // Notify listeners that the TP name has changed
                MapEvent tpNameChangeEvent = new MapEvent("com.huawei.trans.alarm.ability.TETPNameChangeSendAbility.TPNAME_CHANGE_AFTER_ALARM_EVENT");
                // The event is sent only after a successful write and carries NE, subrack, slot
                // and port so listeners can locate the renamed TP.
                tpNameChangeEvent.setObject("neID", neid);
                tpNameChangeEvent.setObject("subrackID", subrackID);
                tpNameChangeEvent.setObject("slotid", slotid);
                tpNameChangeEvent.setObject("portid", portid);
                TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(tpNameChangeEvent);
            }else{
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(result.getErrcode());

            }

        } else {

            // createInputData reads neid, slotid, portid and portName, so it must follow their
            // assignment above.
            createInputData(req);

            SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid,
                    2107411);
            TEV8SetWDMInterface wDMinter = new TEV8SetWDMInterface();
            Datainterface outputData = wDMinter.performBussinessProcess(neid, subFunc,
                    inputData, null, String.valueOf(userid), callerIp);

            fillErrorToRsp(outputData, req, rsp);
        }

        return Result.SUCESS();
    }

    /**
     * An error message whose code is not "0" becomes a failed result. When rows carry errors, each
     * one replaces the previous result, so the last row error found is what the response holds. A
     * code that is not a decimal integer makes Integer.valueOf throw.
     */
    private void fillErrorToRsp(Datainterface outputData,
            AsnSetCPObjAttrReq req, AsnSetCPObjAttrRsp rsp) {

        if (outputData.getErrorMessage() != null
                && !outputData.getErrorMessage().getErrorcode().equals("0")) {
            AsnSingleReturn ret = new AsnSingleReturn();

            ret.isSuccess = false;
            ret.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage()
                    .getErrorcode()));
            ret.reason = outputData.getErrorMessage().getErrorinfo().getBytes();

            if (outputData.getBussinessParams() != null) {

                ArrayList<RowParams> rowParamsList = outputData
                        .getBussinessParams().getRowParamList();

                for (RowParams rowParams : rowParamsList) {

                    if (0 >= rowParams.getRowErrorsCount()) {
                        continue;
                    }

                    RowErrors[] rowErrorsList = rowParams.getRowErrors();

                    for (RowErrors rowErrors : rowErrorsList) {
                        ret = new AsnSingleReturn();
                        ret.isSuccess = false;
                        ret.retCode = BigInteger.valueOf(Integer.valueOf(rowErrors.getErrorMessage()
                                .getErrorcode()));
                        ret.reason = rowErrors.getErrorMessage().getErrorinfo()
                                .getBytes();
                    }
                }
            }

            rsp.result = ret;
            // This error code means the task was applied successfully
            if (rsp.result.retCode.intValue() == 39170) {
                rsp.result.isSuccess = true;
                rsp.result.retCode = null;
            }
            logger.error("Set port name failed!");
        } else {
            // Certain port types also forward the name to the NESVC process
            int boardtype = TEConfigurationDataMgr.getInstance().
                    getBoardType(neid, slotid);
            int pType = TEConfigurationDataMgr.getInstance().
                    getPortType(neid,boardtype,portid);

            // Only ports of these two types are forwarded. isSuccess is set afterwards, so it ends
            // true whatever the forwarded call wrote into rsp.result.
            if (pType == 256 || pType == 63210) {
                sendToNESVCProc(req, rsp);
            }
            rsp.result.isSuccess = true;
        }
    }

    /**
     * Sends the unchanged request to the statically addressed process, using the same command code
     * as the permission check, and lets that process fill rsp.
     */
    private void sendToNESVCProc(AsnSetCPObjAttrReq req,
            AsnSetCPObjAttrRsp rsp) {

        TEProcID procID = new TEProcID(TE_NESVC_NEMGR_PROC_ID,
                PROC_HANDLE_ID);
        TEASN1CommMgr.sendCommand(procID, req, rsp, 2105455);
        logger.info("sendToNESVCProc rsp is :" + rsp.toString());
    }
    
    /**
     * 
     * @param req
     *            AsnSetCPObjAttrReq
     */
    protected void createInputData(AsnSetCPObjAttrReq req) {
        // Each call replaces inputData with a single row holding NE, slot, port, the new name and
        // "_grade_" set to the literal "undefined".
        inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(neid));
        rowParams.addParam("slotid", String.valueOf(slotid));

        rowParams.addParam("port", String.valueOf(portid));

        rowParams.addParam("_grade_", "undefined");

        rowParams.addParam("W32PORT_ATTR_NAME", portName);

        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
    }

}
