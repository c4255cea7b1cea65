/*
 * Reads the cross-connections of one network element over the protocol layer and turns them into
 * display rows. performBussinessProcess runs doQueryEXC, which fills the inherited outputData with
 * a row for each active cross-connection and a row for each cross-connection of each active
 * protection pair. It then merges every two rows that run the same path in opposite directions
 * into one row. handleMessage calls encapsulataQueryData to fill board and port names from the
 * configuration data, dropping rows whose slots hold no configured board, and maps service type
 * and direction codes to text from a language-specific ini file.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * Relies on the inherited neid and outputData fields, which performBussinessProcess sets before
 * the other methods here read them. The constants below are the param names shared by the query
 * rows, the pairing step and the path text.
 */
public class TEPrintExcBean extends TENEExplorerBean {
    protected static final String SRC_SLOT = "sourceSlot";
    protected static final String SRC_BOARD_NAME = "srcBoardName";
    protected static final String SRC_PORT_NO = "sourcePort";
    protected static final String SRC_PORT_NAME = "srcPortName";
    protected static final String SRC_PATH_NO = "sourcePath";
    protected static final String SNK_SLOT = "sinkSlot";
    protected static final String SNK_BOARD_NAME = "snkBoardName";
    protected static final String SNK_PORT_NO = "sinkPort";
    protected static final String SNK_PORT_NAME = "snkPortName";
    protected static final String SNK_PATH_NO = "sinkPath";
    protected static final String LEVEL_TYPE = "serviceType";
    protected static final String PROTECT_ID = "pgno";
    protected static final String DIRECTION = "direction";
    protected static final String ISPROTECT = "isProtect";
    /**
     * Status value that marks a connection (connectStatus part) or a protection pair
     * (protectStatus part) as active; parts with any other value are skipped.
     */
    protected static final String ACTIVE_STATUS = "3";
    /**
     * Set from the NE list for the current neid and copied into each row built from the first
     * query.
     */
    protected String neName = null;
    /**
     * Gets one RowErrors when the first query meets a nonzero fault code; performBussinessProcess
     * reads it only when doQueryEXC returns 2.
     */
    protected ArrayList rowErrorList = new ArrayList();
    protected Logger log = TELogFactory.getNormalLogger();
    /**
     * Holds the first query's operation once doQueryEXC has run and is passed on to handleMessage;
     * it is null before that.
     */
    protected ArrayList operList = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            com.huawei.nglct.common.functions.SubFunc subfunc_, Datainterface input,
            Datainterface middle, String user, String ip_addr) {

        // Stores the element id in the inherited field and gives outputData a fresh
        // BussinessParams, so this call starts with no rows.
        this.neid = neid;
        outputData.setBussinessParams(new BussinessParams());

        TENE ne = TENEListMgr.getInstance().getNE(neid);

        // Read before the query because doQueryEXC copies the name into each active
        // cross-connection row.
        neName = ne.getNEName();

        int rtnCode = this.doQueryEXC();

        // Return code 38662 is reported as success, so the rows already built go through pairing
        // and naming like a normal result.
        if (38662 == rtnCode) {
            rtnCode = 0;
        }
        ErrorMessage errMsg = TEErrorResourceUtil.getErrorMessage(rtnCode);
        outputData.setErrorMessage(errMsg);

        // doQueryEXC returns 2 on an index or number-format failure, which records no RowErrors,
        // and also when the first failing fault code is itself 2. Each stored error becomes its
        // own row and the method returns at once, skipping pairing, naming and the operation log;
        // rows already added before the failure stay in the output.
        if (rtnCode == 2) {
            int size = rowErrorList.size();

            for (int i = 0; i < size; i++) {
                RowParams rowParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rowParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rowParam);
            }

            return outputData;
        } else {
            // Any other code, including a nonzero send or fault code, still gets pairing and
            // naming on whatever rows were built, and the error message set above carries the
            // failure.
            int size = outputData.getBussinessParams().getRowParamsCount();
            String srcWorkOrPro = null;
            String snkWorkOrPro = null;
            String strPgno = null;

            // Row i is matched with the first later row j that has the same isProtect and pgno and
            // whose source slot, port and path equal row i's sink ones, and the reverse, compared
            // ignoring case. Rows marked with pgno "-2" or direction "0" take no part. Example:
            // row i from 1/2/3 to 4/5/6 and row j from 4/5/6 to 1/2/3, both pgno -1 and isProtect
            // 2, leave row i with direction "0" and mark row j.
            for (int i = 0; i < size; i++) {
                RowParams srcRow = outputData.getBussinessParams().getRowParams(i);
                srcWorkOrPro = srcRow.getParam(ISPROTECT).getValue();
                strPgno = srcRow.getParam(PROTECT_ID).getValue();

                if (!"-2".equals(srcRow.getParam(PROTECT_ID).getValue())
                        && !"0".equals(srcRow.getParam(DIRECTION).getValue())) {
                    for (int j = i + 1; j < size; j++) {
                        RowParams snkRowParams = outputData.getBussinessParams().getRowParams(
                                j);
                        snkWorkOrPro = snkRowParams.getParam(ISPROTECT).getValue();

                        if (snkWorkOrPro.equals(srcWorkOrPro)
                                && strPgno.equals(snkRowParams.getParam(PROTECT_ID).getValue())
                                && !"-2".equals(snkRowParams.getParam(PROTECT_ID).getValue())
                                && !"0".equals(snkRowParams.getParam(DIRECTION).getValue())
                                && (srcRow.getParam(SRC_SLOT).getValue()
                                        .equalsIgnoreCase(snkRowParams.getParam(SNK_SLOT).getValue()))
                                && (srcRow.getParam(SRC_PORT_NO).getValue()
                                        .equalsIgnoreCase(snkRowParams.getParam(SNK_PORT_NO).getValue()))
                                && (srcRow.getParam(SRC_PATH_NO).getValue()
                                        .equalsIgnoreCase(snkRowParams.getParam(SNK_PATH_NO).getValue()))
                                && (srcRow.getParam(SNK_SLOT).getValue()
                                        .equalsIgnoreCase(snkRowParams.getParam(SRC_SLOT).getValue()))
                                && (srcRow.getParam(SNK_PORT_NO).getValue()
                                        .equalsIgnoreCase(snkRowParams.getParam(SRC_PORT_NO).getValue()))
                                && (srcRow.getParam(SNK_PATH_NO).getValue()
                                        .equalsIgnoreCase(snkRowParams.getParam(SRC_PATH_NO).getValue()))) {
                            // Direction "0" on the kept row is later looked up under the
                            // direction0 key. pgno "-2" makes the outer loop skip the partner and
                            // marks it for the removal pass below. The break keeps row i from
                            // pairing with a second row.
                            srcRow.getParam(DIRECTION).setValue("0");
                            snkRowParams.getParam(PROTECT_ID).setValue("-2");

                            break;
                        }
                    }
                }
            }

            // Removes marked rows from the last index down, so each removal shifts only rows that
            // were already checked.
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);

                if ("-2".equals(srcRowParams.getParam(PROTECT_ID).getValue())) {
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }

            // Runs after the removal, so names and text are built only for the rows that remain.
            handleMessage(neid, operList, subfunc_);
        }

        // Reached only on the non-error path, since the code-2 branch has already returned.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc_, input, user, ip_addr, outputData);
        }

        return outputData;
    }

    /**
     * Queries for EXC.
     */
    protected int doQueryEXC() {
        boolean allSuccess = true;

        // numbers of the active protection groups
        String[] protectGroup = null;
        RowParams rowparam = null;
        Param tParam = null;
        Part tPartObj = null;

        try {
            // A new list on each call; it is kept in the field so that handleMessage receives the
            // first query's operation.
            operList = new ArrayList();

            // First query: reads the cross-connections, with both slot inputs set to "0".
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_NGWDM_GET_XC");
            Input input = oper.getInput();
            input.setPartValue(SRC_SLOT, "0");
            input.setPartValue(SNK_SLOT, "0");
            operList.add(oper);

            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);

            // A nonzero send result is returned as is, before any row is added and without a
            // RowErrors.
            if (result.retCode != 0) {
                return result.retCode;
            }

            // The replies are read from the operation in the list after sending; an
            // IndexOutOfBoundsException here or below makes the method return 2.
            Operation tmpOper = (Operation) operList.get(0);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;

            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                Fault[] faultArr = output.getFault();
                int len2 = faultArr.length;

                for (int j = 0; j < len2; j++) {
                    Fault fault = faultArr[j];

                    // A non-numeric fault code throws NumberFormatException, which is caught below
                    // and turned into return code 2.
                    int code = Integer.parseInt(fault.getCode());

                    // The first nonzero code is logged and recorded as a RowErrors whose errorBbj
                    // param is the neid followed by "Query EXC" (neid 5 gives "5Query EXC"). It is
                    // then returned directly, so later outputs and both protection queries are
                    // skipped while rows from earlier outputs stay.
                    if (code != 0) {
                        TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil.getErrCodeResWithDot(this.neid, code));
                        allSuccess = false;

                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", this.neid + "Query EXC");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, code));
                        this.rowErrorList.add(rowError);

                        return code;
                    }
                }

                rowparam = new RowParams();

                Part[] partArr = output.getPart();
                tPartObj = Definitions.getParam(partArr, "connectStatus");
                // Only active connections become rows. The seven values are copied under the same
                // names and the rest are defaults: pgno "-1" keeps the row out of the removal
                // pass, direction "1" lets it take part in pairing, and empty board and port names
                // are left for encapsulataQueryData to fill.
                if (ACTIVE_STATUS.equals(tPartObj.getValue())) {
                    tPartObj = Definitions.getParam(partArr, "sourceSlot");
                    tParam = new Param("sourceSlot", tPartObj.getValue());
                    rowparam.addParam(tParam);

                    tPartObj = Definitions.getParam(partArr, "sourcePort");
                    tParam = new Param("sourcePort", tPartObj.getValue());
                    rowparam.addParam(tParam);

                    tPartObj = Definitions.getParam(partArr, "sourcePath");
                    tParam = new Param("sourcePath", tPartObj.getValue());
                    rowparam.addParam(tParam);

                    tPartObj = Definitions.getParam(partArr, "sinkSlot");
                    tParam = new Param("sinkSlot", tPartObj.getValue());
                    rowparam.addParam(tParam);

                    tPartObj = Definitions.getParam(partArr, "sinkPort");
                    tParam = new Param("sinkPort", tPartObj.getValue());
                    rowparam.addParam(tParam);

                    tPartObj = Definitions.getParam(partArr, "sinkPath");
                    tParam = new Param("sinkPath", tPartObj.getValue());
                    rowparam.addParam(tParam);

                    tPartObj = Definitions.getParam(partArr, "serviceType");
                    tParam = new Param("serviceType", tPartObj.getValue());
                    rowparam.addParam(tParam);

                    tParam = new Param("pgno", "-1");
                    rowparam.addParam(tParam);
                    tParam = new Param("direction", "1");
                    rowparam.addParam(tParam);
                    tParam = new Param("srcBoardName", "");
                    rowparam.addParam(tParam);
                    tParam = new Param("srcPortName", "");
                    rowparam.addParam(tParam);
                    tParam = new Param("snkBoardName", "");
                    rowparam.addParam(tParam);
                    tParam = new Param("snkPortName", "");
                    rowparam.addParam(tParam);
                    tParam = new Param("isProtect", "2");
                    rowparam.addParam(tParam);
                    tParam = new Param("neName", this.neName);
                    rowparam.addParam(tParam);

                    outputData.getBussinessParams().addRowParams(rowparam);
                }
            }

            ArrayList operList2 = new ArrayList();

            // Second query lists the protection pairs with pgno input "0". protectGroup has one
            // slot per output and gets the pgno only for pairs whose protectStatus is active, so
            // inactive slots stay null and are skipped later.
            Operation oper2 = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input input2 = oper2.getInput();
            input2.setPartValue(PROTECT_ID, "0");
            operList2.add(oper2);

            OperationResult result2 = TENECommMgr.getInstance().sendCommand(neid, operList2, 10);

            if (result2.retCode != 0) {
                return result2.retCode;
            }

            Operation tmpOperation2 = (Operation) operList2.get(0);
            Output[] outputArr2 = tmpOperation2.getOutput();
            protectGroup = new String[outputArr2.length];

            int len1 = outputArr2.length;

            for (int i = 0; i < len1; i++) {
                Output output = outputArr2[i];
                Fault[] faultArrs = output.getFault();
                // Starting at -1 means an output with no faults also ends the scan below;
                // otherwise code holds the first nonzero fault code, or 0 when every fault is
                // zero.
                int code = -1;
                int len2 = faultArrs.length;

                for (int j = 0; j < len2; j++) {
                    Fault fault = faultArrs[j];
                    code = Integer.parseInt(fault.getCode());

                    if (code != 0) {
                        break;
                    }
                }

                // A failing output stops reading further pairs without returning an error, and
                // groups collected from earlier outputs are still queried.
                if (code != 0) {
                    break;
                }

                Part[] partArr = output.getPart();
                tPartObj = Definitions.getParam(partArr, "protectStatus");
                if (ACTIVE_STATUS.equals(tPartObj.getValue())) {
                    tPartObj = Definitions.getParam(partArr, PROTECT_ID);

                    protectGroup[i] = tPartObj.getValue();
                }
            }

            int len2 = protectGroup.length;

            // Third query, once for each active group: every output read before the first failing
            // one becomes a row carrying that group's pgno.
            for (int i = 0; i < len2; i++) {
                if (null != protectGroup[i]) {
                    ArrayList operList3 = new ArrayList();

                    Operation oper3 = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA");
                    Input input3 = oper3.getInput();
                    input3.setPartValue(PROTECT_ID, protectGroup[i]);
                    operList3.add(oper3);

                    OperationResult result3 = TENECommMgr.getInstance().sendCommand(neid, operList3,
                            10);

                    // A send failure here returns its code, leaving rows from the first query and
                    // from earlier groups in outputData.
                    if (result3.retCode != 0) {
                        return result3.retCode;
                    }

                    Operation tmpOperation3 = (Operation) operList3.get(0);
                    Output[] outputArr3 = tmpOperation3.getOutput();

                    Part tePart = null;
                    Param teParam = null;
                    int len3 = outputArr3.length;

                    for (int k = 0; k < len3; k++) {
                        Output output = outputArr3[k];
                        Fault[] faultArrs = output.getFault();
                        int code = -1;
                        int len21 = faultArrs.length;

                        for (int j = 0; j < len21; j++) {
                            Fault fault = faultArrs[j];
                            code = Integer.parseInt(fault.getCode());

                            if (code != 0) {
                                break;
                            }
                        }

                        // Same fault rule as above, but it stops only this group's outputs; the
                        // next group is still queried.
                        if (code != 0) {
                            break;
                        }

                        Part[] partArr = output.getPart();
                        rowparam = new RowParams();

                        tePart = Definitions.getParam(partArr, "sourceSlot");
                        teParam = new Param("sourceSlot", tePart.getValue());
                        rowparam.addParam(teParam);

                        tePart = Definitions.getParam(partArr, "sourcePort");
                        teParam = new Param("sourcePort", tePart.getValue());
                        rowparam.addParam(teParam);

                        tePart = Definitions.getParam(partArr, "sourcePath");
                        teParam = new Param("sourcePath", tePart.getValue());
                        rowparam.addParam(teParam);

                        tePart = Definitions.getParam(partArr, "sinkSlot");
                        teParam = new Param("sinkSlot", tePart.getValue());
                        rowparam.addParam(teParam);

                        tePart = Definitions.getParam(partArr, "sinkPort");
                        teParam = new Param("sinkPort", tePart.getValue());
                        rowparam.addParam(teParam);

                        tePart = Definitions.getParam(partArr, "sinkPath");
                        teParam = new Param("sinkPath", tePart.getValue());
                        rowparam.addParam(teParam);

                        tePart = Definitions.getParam(partArr, "serviceType");
                        teParam = new Param("serviceType", tePart.getValue());
                        rowparam.addParam(teParam);

                        // Unlike first-query rows, pgno is the group number, isProtect comes from
                        // the protectUnit part and no neName param is added. Pairing therefore
                        // only joins rows of the same group and the same isProtect value.
                        teParam = new Param(PROTECT_ID, protectGroup[i]);
                        rowparam.addParam(teParam);
                        teParam = new Param("direction", "1");
                        rowparam.addParam(teParam);
                        teParam = new Param("srcBoardName", "");
                        rowparam.addParam(teParam);
                        teParam = new Param("srcPortName", "");
                        rowparam.addParam(teParam);
                        teParam = new Param("snkBoardName", "");
                        rowparam.addParam(teParam);
                        teParam = new Param("snkPortName", "");
                        rowparam.addParam(teParam);

                        tePart = Definitions.getParam(partArr, "protectUnit");
                        teParam = new Param("isProtect", tePart.getValue());
                        rowparam.addParam(teParam);

                        outputData.getBussinessParams().addRowParams(rowparam);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            log.error("expand operation object fail!", e);

            return 2;
        } catch (NumberFormatException e) {
            log.error("expand operation object fail!", e);

            return 2;
        }

        if (allSuccess) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc_) {
        // Names are filled and rows with unconfigured boards are removed first, so the loop below
        // works on the surviving rows and their names.
        this.outputData = this.encapsulataQueryData(this.outputData);

        // The resource key joins ngwdm, the profile path, exc and wdmexcInfo_<language>.ini with
        // the file separator as shown; the language comes from TESysManagerBean, so each language
        // has its own ini.
        StringBuffer extkey = new StringBuffer();
        extkey.append("ngwdm");
        extkey.append(File.separator);
        extkey.append(TEPathManager.RESOURCE_PROFILE_PATH);
        extkey.append("exc");
        extkey.append(File.separator);
        extkey.append("wdmexcInfo" + "_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid,extkey);
        RowParams rowparam = null;
        Param param = null;
        StringBuffer srcPath = null;
        String key = "";
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparam = outputData.getBussinessParams().getRowParams(i);
            param = rowparam.getParam(LEVEL_TYPE);
            // Looks up the service type text under the exact key serviceTyepe plus the trimmed
            // code; code 5 uses key serviceTyepe5.
            key = "serviceTyepe" + param.getValue().trim();
            param.setValue(res.getString(key));

            param = rowparam.getParam("direction");
            // Direction "1" maps through key direction1, and a merged pair's direction "0" maps
            // through direction0.
            key = "direction" + param.getValue().trim();
            param.setValue(res.getString(key));

            // srcPath joins slot, board name, port name and path number with hyphens: slot 3,
            // board B, port P and path 7 give 3-B-P-7.
            srcPath = new StringBuffer();
            srcPath.append(rowparam.getParam(SRC_SLOT).getValue());
            srcPath.append("-");
            srcPath.append(rowparam.getParam(SRC_BOARD_NAME).getValue());
            srcPath.append("-");
            srcPath.append(rowparam.getParam(SRC_PORT_NAME).getValue());
            srcPath.append("-");
            srcPath.append(rowparam.getParam(SRC_PATH_NO).getValue());
            param = new Param("srcPath", srcPath.toString());
            rowparam.addParam(param);

            // snkPath is built the same way from the sink params.
            StringBuffer snkPath = new StringBuffer();
            snkPath.append(rowparam.getParam(SNK_SLOT).getValue());
            snkPath.append("-");
            snkPath.append(rowparam.getParam(SNK_BOARD_NAME).getValue());
            snkPath.append("-");
            snkPath.append(rowparam.getParam(SNK_PORT_NAME).getValue());
            snkPath.append("-");
            snkPath.append(rowparam.getParam(SNK_PATH_NO).getValue());
            param = new Param("snkPath", snkPath.toString());
            rowparam.addParam(param);
        }
    }

    /**
     * Replaces slot and port numbers with configured board and port names for each row. Rows whose
     * source or sink slot has no board configured are removed. The method stops early and returns the data
     * unchanged when it is null, has no rows, or reaches a row with no params.
     */
    public Datainterface encapsulataQueryData(Datainterface outputData) {
        if ((null == outputData) || (null == outputData.getBussinessParams())) {
            return outputData;
        }

        int rowLength = outputData.getBussinessParams().getRowParamsCount();
        if (rowLength <= 0) {
            return outputData;
        }

        int boardType = -1;
        int portID = -1;
        int slotID = -1;
        Param param = null;
        String boardName = "";
        String portName = "";
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The bound re-reads the row count on each pass, and each removal steps i back, so the row
        // that moves into index i is examined next.
        for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++) {
            Param[] params = outputData.getBussinessParams().getRowParams(i).getParam();
            // Rows before this point keep the names already set, and rows after it keep empty
            // names.
            if (params.length <= 0) {
                return outputData;
            }

            param = Datainterface.getParam(params, "sourceSlot");
            // Slot and port values must be numeric; a parseInt failure is not caught anywhere in
            // this class.
            slotID = Integer.parseInt(param.getValue());

            // The source slot's board decides whether the row stays, and a removed row never
            // reaches the name steps.
            if (null == configurDataMgr.getBoard(neid, slotID)) {
                outputData.getBussinessParams().removeRowParams(i);

                i--;
                rowLength--;

                continue;
            }

            // The board type selects the board name and, together with slot and port number, the
            // port name.
            boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            param = Datainterface.getParam(params, "srcBoardName");
            param.setValue(boardName);

            param = Datainterface.getParam(params, "sourcePort");
            portID = Integer.parseInt(param.getValue());
            portName = configurDataMgr.getPortName(neid, slotID, boardType, portID);
            param = Datainterface.getParam(params, "srcPortName");
            param.setValue(portName);

            param = Datainterface.getParam(params, "sinkSlot");
            slotID = Integer.parseInt(param.getValue());
            // Like the source slot, a row whose sink slot has no configured board is removed.
            if (null == configurDataMgr.getBoard(neid, slotID)) {
                // Source names set just above are discarded with the row.
                outputData.getBussinessParams().removeRowParams(i);
                i--;
                rowLength--;
                continue;
            }
            // The sink names are found the same way as the source names, using the sink slot's
            // board type.
            boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            param = Datainterface.getParam(params, "snkBoardName");
            param.setValue(boardName);

            param = Datainterface.getParam(params, "sinkPort");
            portID = Integer.parseInt(param.getValue());
            portName = configurDataMgr.getPortName(neid, slotID, boardType, portID);
            param = Datainterface.getParam(params, "snkPortName");
            param.setValue(portName);
        }

        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        // Turns off the operation log for this bean, so performBussinessProcess does not call
        // writeLog.
        return false;
    }
}
