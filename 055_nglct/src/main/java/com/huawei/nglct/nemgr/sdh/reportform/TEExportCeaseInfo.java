/*
 * Builds a plain-text report of an NE's configuration and board information and writes it to a
 * per-NE file under a report directory. sendMessage first sends the bean's operationList, then
 * walks the NE's physical boards in sorted order and sends per-slot queries. Board-info replies
 * may arrive in several bags, and handleQueryBDInfo fetches the remaining ones. Each successful
 * batch is appended to the shared operationList, and handleMessage later concatenates the
 * successful replies in that order. saveTxt writes the text, and the output data carries the file
 * path and the save result's error message.
 */
package com.huawei.nglct.nemgr.sdh.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import gnu.trove.list.array.TIntArrayList;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Description: export cease info<br>
 */
public class TEExportCeaseInfo extends TENEExplorerBean {
    private static final int TIME_OUT = 300;

    /**
     * Resolved once when the class loads, from the bundle config relative to TEResourceManager,
     * with a "report/ceas/" subfolder; both saveTxt and handleMessage prefix file names with it.
     */
    private static final String EXPORT_CEASE_FILEPATH =
        TERWCfgFile.getBundleRWCfgFilePath(
            TEResourceManager.class, "report" + File.separator + "ceas" + File.separator);

    /**
     * The NE id is the only argument used; the list always holds just the NE-level config query.
     */
    public ArrayList getOperation(
        int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList opertionList = new ArrayList();
        opertionList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_NECFGINFO"));
        return opertionList;
    }

    /**
     * Send message to NE.<br>
     *
     * @see TENEExplorerBean#sendMessage(int)
     */
    public int sendMessage(int neid) {
        int retCode = 0;
        // A null result counts as success (retCode stays 0), so board queries still run; a nonzero
        // code returns early and skips all board queries.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        if (retCode != 0) {
            return retCode;
        }

        getQuueryBDCfgInfo();

        return retCode;
    }

    /**
     * Send message of query board cfg info.<br>
     */
    protected void getQuueryBDCfgInfo() {
        ArrayList sendOperList = new ArrayList();
        OperationResult result = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector phyBDList = neObj.getClonedPhyBoardList();
        // Sorting puts the board queries, and so the report sections, in the boards' natural
        // order.
        Collections.sort(phyBDList);
        Operation tmpBDCfgOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDCFGINFO");
        Operation tmpODUOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODU_FACTORYINFO");
        Operation tmpBdInfoOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");
        Operation bdCfgInfoOper = null;
        Operation oduOper = null;
        Operation bdInfoOper = null;
        int slotid = 0;
        int boardType = 0;
        TIntArrayList bdTypeList = getFilterBoardTypeList();
        int len = phyBDList.size();
        for (int i = 0; i < len; i++) {
            sendOperList.clear();
            slotid = ((TEBoard)phyBDList.get(i)).getSlotID();
            boardType = ((TEBoard)phyBDList.get(i)).getBoardType();
            // If the factory gave no config template, this slot simply gets no config query; the
            // other queries are still built.
            if (null != tmpBDCfgOper) {
                bdCfgInfoOper = (Operation)tmpBDCfgOper.clone();
                bdCfgInfoOper.getInput().getPart(0).setValue("" + slotid);
                sendOperList.add(bdCfgInfoOper);
            }

            boolean isODUBD =
                TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(boardType, "TE_FUNC_CFG_BOARDINFO_REPORT", "SDH_ATTR_SUPPORT_BOARDINFO_ODUSP");
            // query odu info for the listed board types and ODU-capable boards
            if ((boardType == 1035) || (boardType == 1220) || (boardType == 1405) || isODUBD) {
                oduOper = (Operation)tmpODUOper.clone();
                oduOper.getInput().getPart(0).setValue("" + slotid);
                sendOperList.add(oduOper);
            }
            boolean isIFBD =
                TESpecialAttrMgr
                    .getInstance()
                    .isCPNotSupportByType(
                        boardType, "TE_FUNC_CFG_BOARDINFO_REPORT", "SDH_ATTR_NOTSUPPORT_BOARDINFO_CEASBD_OLD");
            // query board info for others
            if (!bdTypeList.contains(boardType) && !isIFBD) {
                bdInfoOper = (Operation)tmpBdInfoOper.clone();
                bdInfoOper.getInput().getPart(0).setValue("" + slotid);
                // Part 1 is the bag index; 0 asks for the first bag, whose reply gives the total
                // bag count.
                bdInfoOper.getInput().getPart(1).setValue("0");
                sendOperList.add(bdInfoOper);
            }

            // All queries for one slot go in one command. On failure none of them are kept, so
            // that slot is missing from the report.
            result = TENECommMgr.getInstance().sendCommand(neid, sendOperList, getTimeOut());
            int retCode = 0;
            if (null != result) {
                retCode = result.retCode;
            }
            if (0 == retCode) {
                operationList.addAll(sendOperList);
                if (!bdTypeList.contains(boardType) && !isIFBD) {
                    // The board-info query is added last, so the last element is it whenever this
                    // same condition held when the list was built.
                    handleQueryBDInfo((Operation)sendOperList.get(sendOperList.size() - 1));
                }
            }
        }
    }

    /**
     * Send message of query board info.<br>
     * @param firstOper
     *            Operation
     */
    protected void handleQueryBDInfo(Operation firstOper) {
        ArrayList queryBDInfoList = new ArrayList();
        Operation operation = null;
        // A faulted first bag means there is no count to trust, so no further bags are requested.
        if (!firstOper.getOutput(0).getFault(0).getCode().equals("0")) {
            return;
        }

        // Output part 1 is the total bag count. Example: 3 requests bags 1 and 2, while 0 or 1
        // requests nothing, since bag 0 is already held.
        int bagTotal = Integer.parseInt(firstOper.getOutput(0).getPart(1).getValue());
        for (int j = 1; j < bagTotal; j++) {
            operation = (Operation)firstOper.clone();
            operation.getInput().getPart(1).setValue("" + j);
            queryBDInfoList.add(operation);
        }
        if ((null != queryBDInfoList) && (queryBDInfoList.size() > 0)) {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryBDInfoList, getTimeOut());
            int retCode = 0;
            if (null != result) {
                retCode = result.retCode;
            }
            if (0 == retCode) {
                // The extra bags are added only if the whole batch succeeds. They follow bag 0 in
                // operationList, so handleMessage joins them in order.
                operationList.addAll(queryBDInfoList);
            }
        }
    }

    /**
     * Handle message which come from NE.<br>
     *
     * @see TENEExplorerBean#handleMessage(int, ArrayList, SubFunc)
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        StringBuffer detailInfo = new StringBuffer();
        Operation tmpOper = null;
        StringBuffer fileName = new StringBuffer();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        fileName.append("NEData_").append(neObj.getNEName()).append(".txt");
        String filePath = EXPORT_CEASE_FILEPATH + fileName.toString();
        String lineSep = System.getProperty("line.separator");

        int bagIndex = 0;
        int dataLength = 0;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation)operationList.get(i);
            // Failed operations are only logged at debug level and leave no trace in the file.
            if (tmpOper.getOutput(0).getFault(0).getCode().equals("0")) {
                String returnValue;
                if (tmpOper.getName().equals("NSCMD_CFG_GET_BDINFO")) {
                    bagIndex = Integer.parseInt(tmpOper.getOutput(0).getPart(2).getValue());
                    dataLength = Integer.parseInt(tmpOper.getOutput(0).getPart(3).getValue());
                    // The payload is turned into bytes with the platform charset and cut to the
                    // reported data length, so dataLength must not exceed that byte count.
                    byte[] infoByteArr = tmpOper.getOutput(0).getPart(4).getValue().getBytes();
                    returnValue = IOStreamConvertor.replaceSpecialStr(new String(infoByteArr, 0, dataLength));
                    // A line break goes before bag 0 only, so later bags of the same board
                    // continue the text without a break.
                    if (bagIndex == 0) {
                        detailInfo.append(lineSep);
                    }
                } else {
                    detailInfo.append(lineSep);
                    returnValue = IOStreamConvertor.replaceSpecialStr(tmpOper.getOutput(0).getPart(1).getValue());
                }
                // The NE's '\n' line ends become the platform separator so the file reads
                // correctly locally.
                String convertValue = returnValue.replaceAll("\n", lineSep);
                detailInfo.append(convertValue);
            } else {
                TELogFactory.getNormalLogger().debug(
                    "Send Command<" + tmpOper.getName() + "> is Fail!The errorCode is :"
                        + tmpOper.getOutput(0).getFault(0).getCode());
            }
        }
        if (detailInfo.length() > 0) {
            // The closing marker is added only when some reply produced text; an all-failed run
            // writes an empty file.
            detailInfo.append("*/");
        }
        // The path is returned even when saving fails; the caller must read the error message to
        // know whether the file exists.
        int result = saveTxt(fileName.toString(), detailInfo.toString());
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("filePath", filePath));
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
    }

    public int getTimeOut() {
        return TIME_OUT;
    }

    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Returns 0 on success, or the same nonzero code when the directory cannot be created or
     * writing fails.
     */
    private int saveTxt(String fileName, String content) {
        int result = 0;

        String basePath = EXPORT_CEASE_FILEPATH;
        if (!TEFileUtil.makedir(basePath)) {
            result = 1090646024;
            return result;
        }

        String filePath = basePath + fileName;
        File file = new File(filePath);
        // Any earlier report for the same NE is removed, so each export replaces it.
        if (file.exists()) {
            file.delete();
        }
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(filePath));
            out.write(content);
            out.flush();
        } catch (IOException e) {
            result = 1090646024;
            TELogFactory.getNormalLogger().error("Export CEASE File Faile," + filePath, e);
            return result;
        } finally {
            // The writer is closed on every path, including the early return from the catch block.
            this.safeCloseileStream(out);
        }

        return result;
    }

    private void safeCloseileStream(BufferedWriter fileStream) {
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException ex) {
                // A close failure is only logged; it does not change the result already decided.
                TELogFactory.getNormalLogger().info("close file stream failed!", ex);
            }
        }
    }

    /**
     * Get board type list that need filter.<br>
     *
     * @return TIntArrayList
     */
    protected TIntArrayList getFilterBoardTypeList() {
        // The boards whose types are listed here never get the paged board-info query in
        // getQuueryBDCfgInfo.
        TIntArrayList bdTypeList = new TIntArrayList();
        bdTypeList.add(1035);
        bdTypeList.add(1220);
        bdTypeList.add(1405);
        return bdTypeList;
    }
}
