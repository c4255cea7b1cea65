/*
 * Builds an RMON event query for one or more ports of a network element, sends it, and merges the
 * replies into one row per event. performBussinessProcess turns each input row's slot, port and
 * sub-port into an encoded monitor object and appends fixed event fields before the base class
 * sends it. handleMessage rebuilds the output: rows without params are error rows, which get
 * board, subrack, slot and port details decoded from their objpara, and data rows go to
 * combinOutput, which keeps one row per eventID. The fields boardType, slotID, portID and
 * subPortID are shared. performBussinessProcess must run before handleMessage, because it creates
 * objTypeMgr, which handleMessage and combinOutput use for decoding.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.model.performance.TERMONPfmEvent;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryAlarmBean extends TECommonWriteLogBean {

    /**
     * Only used to carry the error result when a slot has no board.
     */
    private Datainterface datainterface = null;

    /**
     * boardType, slotID, portID and subPortID hold the values of the last row read by
     * performBussinessProcess or getSinleDetailInfo; handleMessage and combinOutput read them
     * later for every reply row.
     */
    private int boardType;

    private int slotID;

    private int portID;

    private int subPortID;

    /**
     * Created anew on each performBussinessProcess call for the current neid and stays null until
     * then.
     */
    TELParamMgr objTypeMgr = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress) {

        // The inherited neid field is read later by combinOutput, handleMessage and
        // getSinleDetailInfo, which take no neid of their own or rely on the field.
        this.neid = neid;
        String boardTypeName = "";
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();

        objTypeMgr = new TELParamMgr(neid);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rParams.length; i++) {
            // Integer.parseInt throws NumberFormatException if a row lacks a numeric boardType,
            // slotID, portID or subPortID.
            boardType = Integer.parseInt(rParams[i].getParam("boardType").getValue());
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            rParams[i].addParam(new Param("boardTypeName", boardTypeName));

            slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int boardTypeTemp = tEConfigurationDataMgr.getBoardType(neid, slotID);
            // The whole request stops at the first row whose slot has no board, and no command is
            // sent; earlier rows have already been given their extra params.
            if (-1 == boardTypeTemp) {
                datainterface = new Datainterface();
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
                return datainterface;
            }
            portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());

            final TERmonConstant instance = TERmonConstant.getInstance();
            TEPfmMonObjID monObj = new TEPfmMonObjID();
            monObj.m_usSlotID = slotID;
            // The port sent to the NE is the input port plus a per-slot offset, for example port 2
            // with offset 16 gives 18; combinOutput and handleMessage add the reverse offset to
            // undo this.
            monObj.m_usPortID = portID + instance.getOffsetPortId(neid, slotID, portID);
            monObj.m_usPathID = subPortID;
            String objType = instance.getObjType(neid, slotID, portID, subPortID);

            // The object type string and the monitor ID are encoded into the type, length and
            // parameter values added below.
            TEObjectParam objparam = objTypeMgr.getObjectParam(objType, monObj);
            // Fixed eventID and reserve values are sent with each row.
            rParams[i].addParam(new Param("eventID", "0"));
            rParams[i].addParam(new Param("reserve", "255"));
            rParams[i].addParam(new Param("objtype", objparam.getObjType()));
            rParams[i].addParam(new Param("paralen", objparam.getParamLength()));
            rParams[i].addParam(new Param("objpara", objparam.getObjParam()));
        }
        // The base class builds and sends the command from the enriched rows and then calls
        // handleMessage with the reply.
        return super.performBussinessProcess(neid, subFuc, inputData, MemoryData, user, ipAddress);
    }

    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList) {
        // Stays 0 when sendCommand returns null; otherwise it is the reply's own return code.
        int retCode = 0;
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, 60, subfunc);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * Returns true only when a row with the same eventID is already in output and was merged into
     * it; returns false both when rows is enriched and added and when its event is unknown and it
     * is dropped.
     */
    private boolean combinOutput(Datainterface output, RowParams rows) {
        String eventId = rows.getParam("eventID").getValue();
        Param[] paramsOld = rows.getParam();
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        boolean blExist = false;
        final TERmonConstant instance = TERmonConstant.getInstance();
        for (int i = 0; i < output.getBussinessParams().getRowParamsCount(); i++) {
            RowParams rowparams = output.getBussinessParams().getRowParams(i);
            if (rowparams.getParam("eventID").getValue().equals(eventId)) {
                Param[] paramsNew = rowparams.getParam();
                // values that differ between rows of the same event are marked as "-1"
                for (int j = 0; j < paramsOld.length; j++) {
                    // Params are compared by position, using paramsOld.length, so params appended
                    // to the stored row later are never compared; null or empty values on either
                    // side are left unchanged, for example "10" against "20" becomes "-1" but ""
                    // against "20" stays.
                    if ((null != paramsNew[j].getValue()) && (null != paramsOld[j].getValue())
                            && !paramsNew[j].getValue().equals("") && !paramsOld[j].getValue().equals("")
                            && !paramsNew[j].getValue().equals(paramsOld[j].getValue())) {
                        paramsNew[j].setValue("-1");
                    }
                }
                blExist = true;
            }
        }

        // Only the first row of an eventID is enriched and stored; later rows with that eventID
        // only update the stored row through the loop above.
        if (true != blExist) {
            String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
            Param param = Datainterface.getParam(rows.getParam(), "neName");
            param.setValue(neName);

            // Uses the boardType field, taken from the last request row, not a value from this
            // reply row.
            String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
            param = Datainterface.getParam(rows.getParam(), "boardTypeName");
            param.setValue(boardTypeName);

            param = Datainterface.getParam(rows.getParam(), "objtype");
            almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer.parseInt(param.getValue()));
            if (null != almObjTypeObj) {
                param = Datainterface.getParam(rows.getParam(), "objpara");
                // getBytes uses the platform default charset; the decoded object then replaces
                // objpara, which is cleared so it is not shown or compared.
                byte[] objByte = param.getValue().getBytes();
                monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                param.setValue("");
            }
            if (null != monObj) {
                int slotid = monObj.m_usSlotID;
                param = new Param("slotID", slotid + "");
                rows.addParam(param);

                int portid = monObj.m_usPortID;
                // Adds the reverse offset for the object type to undo the offset that was added
                // before sending.
                portid += instance.getReverseOffsetPortId(neid, slotid, almObjTypeObj.getObjType());
                param = new Param("portID", portid + "");
                rows.addParam(param);

                int pathId = monObj.m_usPathID;
                param = new Param("subPortID", pathId + "");
                rows.addParam(param);
            }
            param = Datainterface.getParam(rows.getParam(), "eventID");
            int eventID = Integer.parseInt(param.getValue());
            TERMONPfmEvent event = TERmonConstant.getInstance().getRmonEvent(neid, eventID);

            // An eventID with no known RMON event drops the row, though its params have already
            // been changed.
            if (null == event) {
                return false;
            }
            param = Datainterface.getParam(rows.getParam(), "eventName");
            param.setValue(event.getEventName());

            param = new Param("unitName", event.getFecUnitName());
            rows.addParam(param);

            // A clone of the enriched row is stored, not rows itself.
            output.getBussinessParams().addRowParams(rows.clone());
        }
        return blExist;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {

        // outputData is the inherited result field; if either check below returns early it keeps
        // the unmerged conversion.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        if ((null == outputData) || (null == outputData.getBussinessParams())) {
            return;
        }

        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }

        RowParams rowparams = null;
        Datainterface outputDataTemp = new Datainterface();
        outputDataTemp.setBussinessParams(new BussinessParams());
        // The error message is cloned so the merged result does not share the object with the
        // converted data.
        outputDataTemp.setErrorMessage((ErrorMessage) outputData.getErrorMessage().clone());
        int nLength = outputData.getBussinessParams().getRowParamsCount();
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TERmonConstant instance = TERmonConstant.getInstance();
        for (int i = 0; i < nLength; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // A row with no params stands for a failed port; its RowErrors get context params in
            // place of data.
            if (rowparams.getParam().length == 0) {
                RowErrors[] errors = rowparams.getRowErrors();
                Param param = null;
                for (int j = 0; j < errors.length; j++) {

                    // Board type name and subrack come from the request fields boardType and
                    // slotID, so every error row gets the same values.
                    String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
                    param = new Param("boardTypeName", boardTypeName);
                    errors[j].addParam(param);

                    String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                    param = new Param("subrackName", subrackName);
                    errors[j].addParam(param);

                    param = errors[j].getParam("objtype");
                    if (null != param) {
                        // monObj is declared outside the loops and is reset for each error. If an
                        // error's objtype is not found, no slot or port params are attached to it.
                        monObj = null;
                        almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer.parseInt(param.getValue()));
                        if (null != almObjTypeObj) {
                            param = errors[j].getParam("objpara");
                            byte[] objByte = param.getValue().getBytes();
                            monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                            param.setValue("");
                        }
                        if (null != monObj) {
                            int slotid = monObj.getSlotID();
                            param = new Param("slotID", slotid + "");
                            errors[j].addParam(param);

                            int portid = monObj.getPortID();
                            int pathId = monObj.getPathID();

                            portid += instance.getReverseOffsetPortId(neid, slotid, almObjTypeObj.getObjType());
                            // The port name uses the board type now in the decoded slot and the
                            // port after the reverse offset.
                            String portName = TERmonConstant.getPortPathName(neid, slotid,
                                    TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid), portid, pathId);

                            param = new Param("portID", portid + "");
                            errors[j].addParam(param);

                            param = new Param("portName", portName + "");
                            errors[j].addParam(param);

                            param = new Param("subPortID", pathId + "");
                            errors[j].addParam(param);
                        }
                    }
                }
                // Error rows are stored as they are, not merged, so several error rows can remain.
                outputDataTemp.getBussinessParams().addRowParams(rowparams);
            } else {
                // The return value is not needed here; a merge or an add changes outputDataTemp
                // directly.
                combinOutput(outputDataTemp, rowparams);
            }
        }
        // Replaces the converted reply with the rows that were merged by event and the error rows.
        outputData = outputDataTemp;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Builds one "NE-subrack-slot-boardTypeName-portName" entry per row, joined by commas, and
     * falls back to the neid when the NE has no name; it also overwrites the shared boardType,
     * slotID, portID and subPortID fields.
     */
    public String getSinleDetailInfo(RowParams[] rParams) {

        StringBuffer logBuffer = new StringBuffer();
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String portName = null;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String nename = null == ne.getNEName() ? String.valueOf(neid) : ne.getNEName();

        for (int i = 0; i < rParams.length; i++) {
            boardType = Integer.parseInt(rParams[i].getParam("boardType").getValue());
            slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            String boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            portName = TERmonConstant.getPortPathName(neid, slotID, boardType, portID, subPortID);
            logBuffer.append(nename).append('-').append(subrackname).append('-')
                    .append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-").append(boardTypeName).append('-')
                    .append(portName).append(',');
        }
        // Removes the trailing comma left after the last entry.
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(","));
        return logBuffer.toString();
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errList = super.getFilterErrorCodeList();
        // Adds one more code to the base filter list; handleMessage passes the list to
        // TEDataConverter.
        errList.add(38662);

        return errList;
    }

}
