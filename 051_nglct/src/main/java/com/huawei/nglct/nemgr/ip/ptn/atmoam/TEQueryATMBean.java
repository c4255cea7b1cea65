/*
 * Enriches the result of an ATM OAM connection query. performBussinessProcess must run first: it
 * saves the "qx" command name in qxString, which handleMessage later reads to pick how each row is
 * handled. Once the parent query succeeds, handleMessage sends more NE queries for each row to
 * fetch its source-direction and sink-direction data. It builds a sink counterpart row at the same
 * index in desRows and fills in board/port or PW endpoint details through queryDetail. It then
 * keeps the rows chosen by addSrCAndSinkCon, drops rows whose pwID is INVALID, and adds readable
 * "source" and "sink" strings. Any failed sendMessage replaces the error message in outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.atmoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TEQueryATMBean extends TENEExplorerBean {
    /**
     * Null until performBussinessProcess runs; compared against the segment-end and CC command
     * names in handleMessage.
     */
    protected String qxString = null;

    /**
     * Language-specific resource file; queryPWInfo uses it to turn a service type code into
     * display text via the key "pwType_" plus the code.
     */
    protected TEResourceUtil res = TEResourceUtil
            .getInstance("nemgr/ip/ptn/res/atmoam/atmoamres_"
                    + TESysManagerBean.getInstance().getlanguage() + ".ini");

    /**
     * Direction codes written into the "direction" input part and compared against the "direction"
     * value in replies.
     */
    protected static final int SRC = 1;
    protected static final int SINK = 2;
    /**
     * Port type that queryDetail compares with the "porttype" reply part.
     */
    protected static final int UNI = 0;
    /**
     * A row whose pwID equals this value is dropped from the output.
     */
    protected static final String INVALID = "INVALID";
    /**
     * An activateflag equal to this value makes the CC path set segmentattri to "255".
     */
    protected static final int DEACTIVATE = 0;
    /**
     * Any VPI/VCI value equal to this is left out of the source and sink strings.
     */
    protected static final String INVALIDVCI = "4294967295";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        // Requires a "qx" param in the first business row; its value drives the branch taken in
        // handleMessage.
        Param qx = inputData.getBussinessParams().getRowParams(0).getParam("qx");
        qxString = qx.getValue();
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
                ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {

        // The parent fills outputData; a non-zero error code returns early and leaves its rows
        // untouched.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        String errorCode = outputData.getErrorMessage().getErrorcode();
        if (Integer.parseInt(errorCode) != 0) {
            return;
        }

        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        // Parallel to rowParamses: index i holds row i's sink counterpart, or stays null when the
        // row was skipped or no operation could be created.
        RowParams[] desRows = new RowParams[rowParamses.length];
        int size = rowParamses.length;
        for (int i = 0; i < size; i++) {
            RowParams rowParams = rowParamses[i];
            if (null == rowParams || 0 == rowParams.getParamCount()) {
                continue;
            }
            Param param = null;
            param = rowParams.getParam("atmindex");
            String atmindex = param.getValue();
            param = rowParams.getParam("connectionid");
            String connectionid = param.getValue();
            // Both the segment-end command and the fallback branch query segment info; the
            // fallback also forces segmentattri to "1" on both rows and may attach the NE list.
            if (qxString.equals("NSCMD_PTN_ATM_GET_SEGEND")) {
                desRows[i] = qureySegmentInfo(atmindex, connectionid, rowParams);
            } else if (qxString.equals("NSCMD_PTN_ATM_GET_CC")) {
                handleMessageWhenGetCC(desRows, i, rowParams, atmindex, connectionid);
            } else {
                desRows[i] = qureySegmentInfo(atmindex, connectionid, rowParams);
                param = rowParams.getParam("segmentattri");
                param.setValue("1");
                Param neParam = queryNeList();
                param = desRows[i].getParam("segmentattri");
                param.setValue("1");
                // queryNeList leaves the name unset when no NE matches, so no "ne" param is added
                // then.
                if (neParam.getName() != null && !neParam.getName().isEmpty()) {
                    rowParams.addParam(neParam);
                    desRows[i].addParam(neParam);
                }
            }

        }

        if (rowParamses.length == 0) {
            return;
        }
        List<RowParams> newRows = new ArrayList<RowParams>();

        int size1 = rowParamses.length;

        // Builds the kept rows in pairs, each original followed by its counterpart when chosen.
        for (int i = 0; i < size1; i++) {

            addSrCAndSinkCon(rowParamses, desRows, newRows, i);
        }

        // Walks backwards so that remove(i) cannot shift rows that have not been visited yet.
        for (int i = newRows.size() - 1; i >= 0; i--) {
            RowParams rowParams = newRows.get(i);
            if (null == rowParams || 0 == rowParams.getParamCount()) {
                continue;
            }

            Param param = rowParams.getParam("pwID");
            if (param != null && param.getValue().equals(INVALID)) {
                newRows.remove(i);
            } else {
                // Example: srcboardName "3-EFT", srcportName "1", invpi "10", invci equal to
                // INVALIDVCI gives "3-EFT-1-10".
                StringBuilder src = new StringBuilder();

                param = rowParams.getParam("srcboardName");
                if (param != null) {
                    src.append(param.getValue());
                    src.append("-");
                    param = rowParams.getParam("srcportName");
                    src.append(param.getValue());
                    param = rowParams.getParam("invpi");
                    if (!INVALIDVCI.equals(param.getValue())) {
                        src.append("-");
                        src.append(param.getValue());
                    }
                    param = rowParams.getParam("invci");
                    if (!INVALIDVCI.equals(param.getValue())) {
                        src.append("-");
                        src.append(param.getValue());
                    }
                }

                StringBuilder des = new StringBuilder();

                // A PW endpoint takes precedence over a destination board; if a row has neither,
                // the sink string stays empty. Example: serviceType "X", pwID "5", outvpi "20",
                // outvci "30" gives "PW(X:5)-20-30".
                if (rowParams.getParam("pwID") != null) {
                    des.append("PW(");
                    param = rowParams.getParam("serviceType");
                    des.append(param.getValue());
                    des.append(":");
                    param = rowParams.getParam("pwID");
                    des.append(param.getValue());
                    des.append(")");
                    param = rowParams.getParam("outvpi");
                    if (!INVALIDVCI.equals(param.getValue())) {
                        des.append("-");
                        des.append(param.getValue());
                    }
                    param = rowParams.getParam("outvci");
                    if (!INVALIDVCI.equals(param.getValue())) {
                        des.append("-");
                        des.append(param.getValue());
                    }
                } else if (rowParams.getParam("desboardName") != null) {
                    param = rowParams.getParam("desboardName");
                    des.append(param.getValue());
                    des.append("-");
                    param = rowParams.getParam("desportName");
                    des.append(param.getValue());
                    param = rowParams.getParam("outvpi");
                    if (!INVALIDVCI.equals(param.getValue())) {
                        des.append("-");
                        des.append(param.getValue());
                    }
                    param = rowParams.getParam("outvci");
                    if (!INVALIDVCI.equals(param.getValue())) {
                        des.append("-");
                        des.append(param.getValue());
                    }
                }

                rowParams.addParam("source", src.toString());
                rowParams.addParam("sink", des.toString());
            }
        }
        // Replaces the output rows with the filtered, annotated list.
        RowParams[] rowArray = new RowParams[newRows.size()];
        newRows.toArray(rowArray);
        outputData.getBussinessParams().setRowParams(rowArray);

    }

    /**
     * Adds nothing if desRows[i] is null, which happens for skipped empty rows or
     * when the operation could not be created.
     */
    protected void addSrCAndSinkCon(RowParams[] rowParamses, RowParams[] desRows,
            List<RowParams> newRows, int i) {
        if (desRows[i] == null) {
            return;
        }
        // Adds the original, the counterpart, both or neither, depending on which of them has the
        // SRC direction, so the output may hold fewer rows than the input.
        if (rowParamses[i].getParam("direction").getValue()
                .equals(String.valueOf(TEQueryATMBean.SRC))) {
            newRows.add(rowParamses[i]);
        }
        if (desRows[i].getParam("direction").getValue()
                .equals(String.valueOf(TEQueryATMBean.SRC))) {
            newRows.add(desRows[i]);
        }
    }

    protected void handleMessageWhenGetCC(RowParams[] desRows, int i,
            RowParams rowParams, String atmindex, String connectionid) {
        // Marks each side whose activateflag equals DEACTIVATE with segmentattri "255"; each row
        // is checked on its own.
        desRows[i] = qureyCCInfo(atmindex, connectionid, rowParams);
        Param param = rowParams.getParam("activateflag");
        if (Integer.parseInt(param.getValue()) == DEACTIVATE) {
            param = rowParams.getParam("segmentattri");
            param.setValue("255");
        }
        param = desRows[i].getParam("activateflag");
        if (Integer.parseInt(param.getValue()) == DEACTIVATE) {
            param = desRows[i].getParam("segmentattri");
            param.setValue("255");
        }
    }

    protected Param queryNeList() {
        TIntArrayList neList = TENEListMgr.getInstance().getNEIDList();
        Param param = new Param();
        int size = neList.size();
        for (int i = 0; i < size; i++) {
            TENE ne = TENEListMgr.getInstance().getNE(neList.get(i));
            String[] neversion = ne.getHostVersion().split("\\.");
            if ((ne.getNEType() == 76
                    || ne.getNEType() == 77
                    || ne.getNEType() == 83
                    || ne.getNEType() == 89
                    || ne.getNEType() == 90)
                    && (Integer.parseInt(neversion[2]) == 1
                            || Integer.parseInt(neversion[2]) == 3)) {
                String tmp = ne.getNEName() + "." + ne.getNEID();
                param.setName("ne");
                param.setValue("");
                param.addOption(new Option(tmp));
            }
        }
        return param;
    }

    /**
     * Sends SRC and SINK segment-end queries in one batch. The original row gets the SRC reply and
     * a clone gets the SINK reply. The clone is taken before either set of reply fields is added.
     */
    protected RowParams qureySegmentInfo(String atmindex, String connectionid,
            RowParams rowParam) {

        String cmdCode = "NSCMD_PTN_ATM_GET_SEGEND";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return null;
        }
        operation.getInput().getPart("atmindex").setValue(atmindex);
        operation.getInput().getPart("connectionid").setValue(connectionid);
        operation.getInput().getPart("direction")
                .setValue(String.valueOf(TEQueryATMBean.SRC));

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        Operation operation2 = TECreateObjectFactory.getOperation(neid, cmdCode);
        operation2.getInput().getPart("atmindex").setValue(atmindex);
        operation2.getInput().getPart("connectionid").setValue(connectionid);
        operation2.getInput().getPart("direction")
                .setValue(String.valueOf(TEQueryATMBean.SINK));
        list.add(operation2);

        int result = sendMessage(neid, list);
        // Cloned on both success and failure, so a counterpart row is always returned once
        // operations exist.
        RowParams desRow = (RowParams) rowParam.clone();
        if (result == 0) {
            rowParam.addParam("direction", operation.getOutput(0)
                    .getPart("direction").getValue());
            rowParam.addParam("segmentattri", operation.getOutput(0)
                    .getPart("segmentattri").getValue());
            desRow.addParam("direction", operation2.getOutput(0)
                    .getPart("direction").getValue());
            desRow.addParam("segmentattri", operation2.getOutput(0)
                    .getPart("segmentattri").getValue());
        } else {
            // On failure neither row gets direction or segmentattri, but queryDetail still runs.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // Adds the endpoint details to both rows, so the original and its counterpart describe the
        // same connection.
        queryDetail(atmindex, rowParam, desRow);

        return desRow;
    }

    /**
     * Runs one query keyed by atmindex. Each output entry describes one endpoint, and the results
     * are written to both rows passed in.
     */
    protected void queryDetail(String atmindex, RowParams rowParam, RowParams desRowParam) {
        String cmdCode = "NSCMD_PTN_ATM_GET_SRVPINFO";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return;
        }
        operation.getInput().getPart("atmindex").setValue(atmindex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);

        int result = sendMessage(neid, list);
        if (result == 0) {
            int size = operation.getOutputCount();
            for (int i = 0; i < size; i++) {
                String slotid = operation.getOutput(i).getPart("slotid").getValue();
                String srcPorttype = operation.getOutput(i).getPart("porttype")
                        .getValue();
                // slot 65535 means the endpoint is a PW, not a board port
                if (Integer.parseInt(slotid) != 65535) {
                    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                            Integer.parseInt(slotid));
                    // The board name is prefixed with its slot, e.g. slot "3" and board "EFT" give
                    // "3-EFT".
                    String boardName = board.getBoardName();
                    // For board endpoints the port number is read from the "pwindex" part as well.
                    String portid = operation.getOutput(i).getPart("pwindex")
                            .getValue();
                    String portName = TEConfigurationDataMgr.getInstance()
                            .getPortNameForPTN(neid, Integer.parseInt(slotid),
                                    board.getBoardType(), Integer.parseInt(portid));

                    // Only a UNI port in the first output entry becomes the source; a UNI port in
                    // a later entry, or any non-UNI port, fills the destination fields.
                    if (Integer.parseInt(srcPorttype) == TEQueryATMBean.UNI) {
                        if (i == 0) {
                            rowParam.addParam("srcboardName", slotid + "-" + boardName);
                            rowParam.addParam("srcportName", portName);
                            rowParam.addParam("srcportid", portid);
                            desRowParam.addParam("srcboardName", slotid + "-"
                                    + boardName);
                            desRowParam.addParam("srcportName", portName);
                            desRowParam.addParam("srcportid", portid);
                        } else {

                            rowParam.addParam("desboardName", slotid + "-" + boardName);
                            rowParam.addParam("desportName", portName);
                            rowParam.addParam("desportid", portid);
                            desRowParam.addParam("desboardName", slotid + "-"
                                    + boardName);
                            desRowParam.addParam("desportName", portName);
                            desRowParam.addParam("desportid", portid);
                        }
                    } else {
                        rowParam.addParam("desboardName", slotid + "-" + boardName);
                        rowParam.addParam("desportName", portName);
                        rowParam.addParam("desportid", portid);
                        desRowParam.addParam("desboardName", slotid + "-" + boardName);
                        desRowParam.addParam("desportName", portName);
                        desRowParam.addParam("desportid", portid);
                    }
                } else {
                    String pwIndex = operation.getOutput(i).getPart("pwindex")
                            .getValue();
                    // The PW details land on rowParam first and are then copied to the
                    // counterpart.
                    queryPWInfo(pwIndex, rowParam);
                    // Skipped if queryPWInfo failed or could not create its
                    // operation, because pwID was never added.
                    if (rowParam.getParam("pwID") != null) {
                        desRowParam.addParam("pwID", rowParam.getParam("pwID").getValue());
                        desRowParam.addParam("serviceType", rowParam.getParam("serviceType")
                                .getValue());
                    }
                }
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

    }

    /**
     * Looks up one PW by index; on success it stores pwID and the localized service type on
     * rowParam only.
     */
    protected void queryPWInfo(String pwIndex, RowParams rowParam) {
        String cmdCode = "NSCMD_PTN_MPLS_PW_GET_PW";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == operation) {
            return;
        }
        operation.getInput().getPart("pwIndex").setValue(pwIndex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        int result = sendMessage(neid, list);
        if (result == 0) {
            rowParam.addParam("pwID",
                    operation.getOutput(0).getPart("pwID").getValue());
            String type = operation.getOutput(0).getPart("serviceType").getValue();
            // The service type code is mapped through the resource file rather than shown raw.
            rowParam.addParam("serviceType", res.getString("pwType_" + type));

        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

    }

    /**
     * Works like qureySegmentInfo but uses the CC command and also copies activateflag from each
     * direction's reply.
     */
    protected RowParams qureyCCInfo(String atmindex, String connectionid,
            RowParams rowParam) {
        String cmdCode = "NSCMD_PTN_ATM_GET_CC";
        Operation oper = TECreateObjectFactory.getOperation(neid, cmdCode);
        if (null == oper) {
            return null;
        }
        oper.getInput().getPart("atmindex").setValue(atmindex);
        oper.getInput().getPart("connectionid").setValue(connectionid);
        oper.getInput().getPart("direction")
                .setValue(String.valueOf(TEQueryATMBean.SRC));

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(oper);

        Operation operation2 = TECreateObjectFactory.getOperation(neid, cmdCode);
        operation2.getInput().getPart("atmindex").setValue(atmindex);
        operation2.getInput().getPart("connectionid").setValue(connectionid);
        operation2.getInput().getPart("direction")
                .setValue(String.valueOf(TEQueryATMBean.SINK));
        list.add(operation2);

        int resultObj = sendMessage(neid, list);
        RowParams desRow = (RowParams) rowParam.clone();

        if (resultObj == 0) {
            rowParam.addParam("direction", oper.getOutput(0)
                    .getPart("direction").getValue());
            rowParam.addParam("segmentattri", oper.getOutput(0)
                    .getPart("segmentattri").getValue());
            rowParam.addParam("activateflag", oper.getOutput(0)
                    .getPart("activateflag").getValue());
            desRow.addParam("direction", operation2.getOutput(0)
                    .getPart("direction").getValue());
            desRow.addParam("segmentattri", operation2.getOutput(0)
                    .getPart("segmentattri").getValue());
            desRow.addParam("activateflag", operation2.getOutput(0)
                    .getPart("activateflag").getValue());

        } else {
            // On failure the rows lack activateflag, which handleMessageWhenGetCC parses next.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultObj));
        }
        queryDetail(atmindex, rowParam, desRow);

        return desRow;
    }

}
