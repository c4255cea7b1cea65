/*
 * Sends an LLDP setting to every NE named in a request and collects one response per NE. For each
 * NE, setLldpByNeId logs in over SBI, then setLldpInfo runs a sub-function on rows that
 * createInputData builds from the ports getSupportLLDPPortList selects. genRspFromOutputError then
 * turns the returned error code and any per-row errors into the ASN response. createQAsnErrInfo
 * builds each error entry, naming the NE and reading the error description from a
 * language-specific resource file that is loaded once when the class initialises. The static
 * path-level flag is shared state: createInputData sets it for each NE before reading it.
 */
package com.huawei.nglct.nemgr.rtn.pla.lldp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnNEIDList;
import com.huawei.nglct.webtrans.nce.lldp.asnbean.AsnMWSDNLldpConfigReq;
import com.huawei.nglct.webtrans.nce.lldp.asnbean.AsnMWSDNLldpConfigRsp;
import com.huawei.nglct.webtrans.nce.lldp.asnbean.AsnMWSDNLldpConfigRspList;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceLldpConfigTask extends TENEExplorerBean {
    private static final Logger logger = LoggerFactory.getLogger(TEReceiveNceLldpConfigTask.class);

    /**
     * Written by createInputData for each NE just before it is read. Because it is static, every
     * call shares it, and it holds the result for the NE handled most recently.
     */
    private static boolean isSupportPathLevel_LLDP = false;

    /**
     * Sent as the workmode parameter of every LLDP row, in both branches of createInputData.
     */
    private static final int WORK_MODE_TXRX = 3;

    /**
     * Built from the resource profile directory, then errcode_, the current language and .ini. It
     * is evaluated once at class load, so a later change of language does not change which file is
     * used.
     */
    private static String filePath = new StringBuffer().append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("errcode_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini").toString();

    /**
     * Used by createQAsnErrInfo to look up the text for a numeric error code.
     */
    private static TEResourceUtil res = TEResourceUtil.getInstance(filePath);

    /**
     * Appends one response per NE, in request order. An exception for one NE is logged and gives
     * that NE an error entry; the remaining NEs are still handled.
     */
    public static void onReceiveAsnNceLldp(AsnMWSDNLldpConfigReq req, AsnMWSDNLldpConfigRspList rsp, Task task) {
        logger.info("TEReceiveNceLldpConfigTask start: " + req);
        // Catches failures outside the per-NE handling, such as reading neList. These are only
        // logged, and rsp keeps whatever responses were already added.
        try {
            AsnNEIDList neIds = req.neList;
            for (int i = 0; i < neIds.size(); i++) {
                // Elements are cast to BigInteger. intValue keeps only the low 32 bits of the id.
                BigInteger neId = (BigInteger) neIds.get(i);
                try {
                    AsnMWSDNLldpConfigRsp configRsp = setLldpByNeId(neId.intValue());
                    // The NE id is set here and not in setLldpByNeId, so every response gets it,
                    // including the response built for a failed login.
                    configRsp.neID = neId.intValue();
                    rsp.add(configRsp);
                } catch (Exception ex) {
                    logger.error("set neworkmode error, neId = " + neId, ex);
                    AsnMWSDNLldpConfigRsp errRsp = new AsnMWSDNLldpConfigRsp();
                    // Passing null output means no per-row errors are added. The entry carries
                    // only the fixed error code, with an empty error list.
                    genRspFromOutputError(errRsp, null, neId.intValue(), 1090646019);
                    errRsp.neID = neId.intValue();
                    rsp.add(errRsp);
                }
            }
        } catch (Exception e) {
            logger.error("set neworkmode error", e);
        }
    }

    /**
     * Login must succeed before anything is sent. A non-zero login code returns at once with a
     * single error entry for this NE, and setLldpInfo is never called.
     */
    private static AsnMWSDNLldpConfigRsp setLldpByNeId(int neId) throws Exception {
        AsnMWSDNLldpConfigRsp rsp = new AsnMWSDNLldpConfigRsp();

        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
        if (0 != retCode) {
            logger.error("Login in Ne Failed, neId = " + neId);
            rsp.result.result = 2;
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = retCode;
            errReturn.errList.add(createQAsnErrInfo(retCode, neId));

            rsp.result = errReturn;
            return rsp;
        }

        // setLldpInfo returns null only when neither sub-function lookup finds one. errorCode then
        // stays -1, which genRspFromOutputError reports as a failure.
        Datainterface outputData = setLldpInfo(neId); // call the subfunc to
        // set LLDP
        int errorCode = -1;
        if (null != outputData) {
            // The error code text must parse as an int. A NumberFormatException here reaches the
            // per-NE catch in onReceiveAsnNceLldp.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }

        logger.info("TEReceiveNceLldpConfigTask: end create errorCode = " + errorCode);
        genRspFromOutputError(rsp, outputData, neId, errorCode);
        logger.info("TEReceiveNceLldpConfigTask end");
        return rsp;
    }

    /**
     * First tries the sub-function registered for this NE, then the generic one with the same id.
     * It runs that sub-function through the business process with the rows from createInputData.
     * Any exception becomes a Datainterface with empty business params and a fixed error message,
     * so the caller still has an error code to parse.
     */
    private static Datainterface setLldpInfo(int neId) {
        Datainterface allData = null;
        Datainterface inputData = null;

        try {
            int sfid = 2180267;
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);

            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    logger.error("get subFunc Failed, subFunc = " + subFunc);
                    return null;
                }
            }

            inputData = createInputData(neId);

            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, inputData, memeryData, null,
                    null, 1);
        } catch (Exception e) {
            // Empty business params mean genRspFromOutputError finds no rows and adds no per-row
            // entries for this fallback.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());

            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 1090646019));
        }

        return allData;
    }

    /**
     * A zero errorCode sets result 0 on the existing result object. Any other value, including -1,
     * replaces it with a new return that holds the code plus one entry for each RowErrors element
     * in the output rows. For example, code 5 with two rows holding one RowErrors each gives
     * result 5 and two entries.
     */
    private static void genRspFromOutputError(AsnMWSDNLldpConfigRsp rsp, Datainterface outputData, int neId,
                                              int errorCode) {
        logger.info("TEReceiveNceLldpConfigTask: genRspFromOutputError = " + outputData);
        if (0 != errorCode) { // error processing
            String tipStr = String.format("operate LLDP  fail! [neID:%d, errCode:%d]", neId, errorCode);
            logger.error(" LLDP Error : " + tipStr);

            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = errorCode;
            if (outputData != null && outputData.getBussinessParams() != null) {
                ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
                for (RowParams rowParams : rowParamsList) {
                    RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                    for (RowErrors rowError : rowErrorsArr) {
                        // Each entry uses the row error's own code, not the overall errorCode.
                        int errCode = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                        errReturn.errList.add(createQAsnErrInfo(errCode, neId));
                    }
                }
            }
            rsp.result = errReturn;
        } else { // everything is fine
            rsp.result.result = 0;
        }
    }

    /**
     * The NE name comes from the NE list, or UNKNOWN when the list has no NE for objID. The
     * description is looked up by the code's decimal text. Both are converted to bytes with the
     * platform default charset.
     */
    public static QAsnErrInfo createQAsnErrInfo(int errorCode, int objID) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        TENE ne = TENEListMgr.getInstance().getNE(objID);
        String neName = "UNKNOWN";
        if (null != ne) {
            neName = ne.getNEName();
        }
        errInfo.objName = neName.getBytes();
        errInfo.errCode = errorCode;
        errInfo.strOperDesc = res.getString(String.valueOf(errorCode)).getBytes();

        return errInfo;
    }

    /**
     * Walks the cloned board list of the NE and skips four kinds of board: boards isSDNVPBoard
     * flags, the three listed board types, and boards the special-attribute manager marks as
     * lacking LLDP support. From each remaining board it keeps only logical ports of two port
     * types. The raw list holds TEPort objects, ordered by board and then by port.
     */
    public static List getSupportLLDPPortList(int neId) {
        TEConfigurationDataMgr cfgInstance = TEConfigurationDataMgr.getInstance();
        Vector boardVec = cfgInstance.getNE(neId).getClonedBoardList();

        TENEListMgr.getInstance().getNE(neId);

        TEPort port = null;
        TEBoard board = null;
        List portList = new ArrayList();

        int m = boardVec.size();
        for (int i = 0; i < m; i++) {
            board = (TEBoard) boardVec.get(i);

            if (isSDNVPBoard(neId, board.getSlotID())) {
                continue;
            }
            if (board.getBoardType() == 2102) {
                continue;
            }
            if (board.getBoardType() == 2439) {
                continue;
            }
            if (board.getBoardType() == 3465) {
                continue;
            }
            if (TESpecialAttrMgr.getInstance().isCPNotSupport(neId, board.getSlotID(),
                    "TE_FUNC_CFG_LLDP", "IPPTN_ATTR_NOTSUPPORT_LLDP")) {
                continue;
            }
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            List<TEPort> teportList = TEPortModelConfigurationDataMgr.getInstance()
                    .geLogicPortInfoList(neId, slotId, boardType);

            for (TEPort teport : teportList) {
                // Only these two port types are kept. Every other logical port on an eligible
                // board is left out.
                if ((teport.getPortType() == 0x707) || (teport.getPortType() == 0x710)) {
                    portList.add(teport);
                }
            }

        }
        return portList;
    }

    /**
     * Each row carries the NE id, slot, sub-slot 255, port number, the workmode constant and
     * isLogFlag 0. With no eligible ports, the method returns business params with no rows. The
     * NE's path-level attribute chooses between the looped branch and the single-row branch.
     */
    private static Datainterface createInputData(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        List<TEPort> portList = getSupportLLDPPortList(neID);

        RowParams rowparams = null;

        if (null == portList || portList.isEmpty()) {
            return inputData;
        }

        inputData.getBussinessParams().clearRowParams();
        RowParams row = null;

        isSupportPathLevel_LLDP = TESpecialAttrMgr.getInstance().isNESupport(neID,
                "TE_FUNC_CFG_LLDP", "ATTR_OTN_SUPPORT_PATHLEVEL_LLDPMGR");
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            TEPort port = portList.get(i);
            if (isSupportPathLevel_LLDP) {
                for (int pathid = 1; pathid < 5; pathid++) {
                    row = new RowParams();
                    row.addParam("neid", String.valueOf(neID));
                    row.addParam("slotid", String.valueOf(port.getSlotID()));
                    row.addParam("subslotid", String.valueOf("255"));
                    row.addParam("portid", String.valueOf(port.getPortNo()));
                    row.addParam("workmode", String.valueOf(WORK_MODE_TXRX));
                    row.addParam("isLogFlag", "0");

                    inputData.getBussinessParams().addRowParams(row);
                }
            } else {
                row = new RowParams();
                row.addParam("neid", String.valueOf(neID));
                row.addParam("slotid", String.valueOf(port.getSlotID()));
                row.addParam("subslotid", String.valueOf("255"));
                row.addParam("portid", String.valueOf(port.getPortNo()));
                row.addParam("workmode", String.valueOf(WORK_MODE_TXRX));
                row.addParam("isLogFlag", "0");

                inputData.getBussinessParams().addRowParams(row);
            }
        }
        return inputData;
    }

    /**
     * Returns the NE-specific sub-function, or null when the lookup throws (the failure is
     * logged). Unlike setLldpInfo, it does not fall back to the generic lookup.
     */
    public static SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;

        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }

        return subFunc;
    }

    /**
     * Returns true only for NEs in the rtn domain whose slot ID is above 255. For any other domain
     * it returns false, whatever the slot.
     */
    private static boolean isSDNVPBoard(int neID, int slotid) {
        String domain = TEGetNEDomainVersion.getInstance().getDomain(TENEListMgr.getInstance().getNE(neID).getNEType());
        if (!"rtn".equals(domain)) {
            return false;
        }
        final int MAX_SLOTID = 255;
        return slotid > MAX_SLOTID;
    }
}
