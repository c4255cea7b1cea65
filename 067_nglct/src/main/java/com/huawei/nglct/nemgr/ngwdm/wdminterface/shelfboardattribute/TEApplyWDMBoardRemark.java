package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEBD05FInterUtil;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnCPRemarkInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnCPRemarkInfoList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnSetCPRemarkReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnSetCPRemarkRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;

import java.math.BigInteger;
import java.util.ArrayList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * The class applies the information of the configured board remark to ne.
 *
 */
public class TEApplyWDMBoardRemark extends TEGenCfgSetBean {

    private static Logger currentLogger = TELogFactory.getNormalLogger();

    private static final int DEFAUTLT_WAITED_TIME = 90;

    private static final String DEFAULT_VALUE = "0";

    private static final String SLOT_ATTRIBUTE_NAME = "slotid";

    private static final String BOARD_REMARK_ATTRIBUTE_NAME = "boardremark";

    /**
     * This is the process id that sendCommand passes to every request.
     */
    private static TEProcID VRP_PROCESS_INSTANCE = new TEProcID('\u0fbb', '\0');

    /**
     * The method performs the setting shelfboard remark
     * back ground operation.
     *
     * @param neid The network element id, from the neid
     *        transfered in the front data interface Datainterface
     * @param subFunc The current operation menu function id
     * @param inputData The front end params input value.
     *        The value is construct like the list { "slotid", "boardremark"}
     * @param memeryData The data cached in front page, not used here
     * @param user The user account name.It will be used in back ground operation
     * @param ipAddress The ipaddress of the Ne.It will be used in back ground operation
     *
     * @return Datainterface The construct of the method result data,
     *         holding the error message of the operation
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // outputData must be reset before the NE lookup, because both handleSpecialScene and
        // getMessageByErrorCode write into it.
        initPrimaryReousrces(neid, subFunc);
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        if (currentNE == null) {
            return handleSpecialScene();
        }
        return interactWithServerProcess(neid, user, inputData, ipAddress);
    }

    private void initPrimaryReousrces(int neid, SubFunc subFunc) {
        this.neid = neid;
        this.subFunc = subFunc;
        outputData = new Datainterface();
    }

    /**
     * Send the set remark command to the NE, directly or through
     * the server depending on the system status
     *
     * @param neid NE ID
     * @param user the user account to login
     * @param inputData the object stored data which needs to apply to sever
     * @param ipAddress NE IP address
     *
     * @return Datainterface the processing result
     */
    public Datainterface interactWithServerProcess(int neid, String user, Datainterface inputData, String ipAddress) {
        int result = -1;
        AsnSetCPRemarkReq request = getModifiedRemark(neid, user, inputData);
        AsnSetCPRemarkRsp response = new AsnSetCPRemarkRsp();
        // In V8 status the request is sent through this class's own sendCommand; otherwise it goes
        // through TEBD05FInterUtil. Both paths use the same command code and a timeout of 90.
        if (TESysManagerBean.getInstance().isV8Status()) {
            result = sendCommand(neid, IPAddressUtil.convertIPStrToInt(ipAddress), request, response,
                    2107444, DEFAUTLT_WAITED_TIME);
            return getMessageByErrorCode(result, response);
        }
        result = TEBD05FInterUtil.sendCommand(neid, IPAddressUtil.convertIPStrToInt(ipAddress), request, response,
                2107444, DEFAUTLT_WAITED_TIME);
        return getMessageByErrorCode(result, response);
    }

    /**
     * Send command.
     * @param neid ne's ID.
     * @param ipAddr Ne's IP address.
     * @param req The Object request
     * @param rsp The Object response
     * @param command The code of the command
     * @param timeOut The max waited time
     * @return Interact result with Ne.
     */
    public static int sendCommand(int neid, int ipAddr, FStruct req, FStruct rsp, int command, int timeOut) {
        // It stays at -1 if the send throws, so the caller sees a nonzero error code.
        int result = -1;
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(req));
        try {
            result = TEASN1CommMgr.sendCommand(ipAddr, VRP_PROCESS_INSTANCE, req, rsp, command, timeOut);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBD05FInterUtil.sendCommand failed!:", e.getMessage());
        }
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
        return result;
    }

    /**
     * get the current error code according to the returned code.
     * @param result the processing result
     * @param response AsnSetCPRemarkRsp
     * @return the current error code
     */
    public int getCurrentErrorCode(int result, AsnSetCPRemarkRsp response) {
        int currentErrorCode = result;
        // Transport success is not enough: a missing result, or one that is not isSuccess, takes
        // the device retCode, or 2 if there is no result at all.
        if (currentErrorCode == 0 && (response.result == null || !response.result.isSuccess)) {
            currentErrorCode = response.result != null ? response.result.retCode.intValue() : 2;
        }
        return currentErrorCode;
    }

    /**
     * Get message by errorcode.
     * @param result Processing result.
     * @param response AsnSetCPRemarkRsp response
     * @return Message according to errorcode.
     */
    public Datainterface getMessageByErrorCode(int result, AsnSetCPRemarkRsp response) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, getCurrentErrorCode(result, response)));
        return outputData;
    }

    /**
     * Get message by errorcode.
     * @param returnedCode errorcode.
     * @return Message according to errorcode.
     */
    public Datainterface getMessageByErrorCode(int returnedCode) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, returnedCode));
        return outputData;
    }

    private Datainterface handleSpecialScene() {
        currentLogger.info("Get ne object fail!");
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
        return outputData;
    }

    private AsnSetCPRemarkReq getModifiedRemark(int neid, String user, Datainterface inputData) {
        ArrayList<RowParams> rowParamsList = inputData.getBussinessParams().getRowParamList();
        AsnSetCPRemarkReq request = new AsnSetCPRemarkReq();
        // user must be a decimal number string; otherwise BigInteger throws NumberFormatException.
        request.userID = new BigInteger(user);
        request.remarkList = new AsnCPRemarkInfoList();
        request.missionID = new BigInteger(DEFAULT_VALUE);
        for (RowParams currentRowParam : rowParamsList) {
            AsnCPRemarkInfo currentInfo = new AsnCPRemarkInfo();
            currentInfo.cp = new AsnNESlot();
            currentInfo.cp.neID = new BigInteger(String.valueOf(neid));
            Param[] currentRowParamArray = currentRowParam.getParam();
            for (Param currentParam : currentRowParamArray) {
                if (currentParam.getName().equals(SLOT_ATTRIBUTE_NAME)) {
                    // slotid must hold a decimal integer. A row without slotid or boardremark
                    // leaves that field unset in the request.
                    currentInfo.cp.slotID = new BigInteger(currentParam.getValue());
                } else if (currentParam.getName().equals(BOARD_REMARK_ATTRIBUTE_NAME)) {
                    // The remark bytes use the platform default charset.
                    currentInfo.remark = currentParam.getValue().getBytes();
                }
            }
            request.remarkList.add(currentInfo);
        }
        return request;
    }
}
