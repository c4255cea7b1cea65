/*
 * Reads an N+1 protection group's settings and switch state from an NE reply and flattens them
 * into one row of key/value parameters on outputData. handleMessage walks the reply's operations
 * in order and passes each one to a handler chosen by the operation name. Each handler checks the
 * first fault code of every output and writes keys such as groupID, line<unit> or
 * switchStatue<unit> into the same shared row. The state handler copies line<id> entries that the
 * board-map handler wrote, so the map operation has to come earlier in the list. Processing stops
 * at the first nonzero code, which becomes the error message.
 */
package com.huawei.nglct.nemgr.rtn.nplus1;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TENplus1Query extends TENEExplorerBean {
    /**
     * When handlegroup returns this fault code, handleMessage reports success (code 0) and stops,
     * the same way it treats ACTIVE_FLAG.
     */
    private static final int RESULT_NULL_ERROR = 38662;
    private static final int ACTIVE_FLAG = 3;
    /**
     * The STA_ values are used both as raw switchStatue codes from the NE and as the display
     * states that getSwitchState produces; 255 also marks a reserveByte that maps to no line.
     */
    private static final int STA_PROTOCOL_UNSTART = 4;
    private static final int STA_PROTOCOL_STARTED = 1;
    private static final int STA_PROTOCOL_STARTING = 2;
    private static final int STA_PROTOCOL_PART_STARTED = 3;
    private static final int STA_UNKNOW = 255;
    private static final int STA_IDLE = 0;

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc) {
        // Only one row is ever created, and every handler writes into rowparas[0], so the keys
        // from all operations end up in this single row.
        BussinessParams businessParam = new BussinessParams();
        RowParams rtnRowParams = new RowParams();
        businessParam.addRowParams(rtnRowParams);
        outputData.setBussinessParams(businessParam);
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation operation = (Operation) operationList.get(i);
            // retcode stays 0 for an operation name that no branch matches, so such an operation
            // is skipped without error.
            int retcode = 0;
            if (operation.getName().equals("NSCMD_CFG_GET_NJ1_PG")) {
                retcode = handlegroup(operation);
                // An inactive group or a RESULT_NULL_ERROR fault ends the query early but still
                // reports code 0. The caller then sees success with only the keys written so far,
                // and later operations are not handled.
                if (retcode == ACTIVE_FLAG || retcode == RESULT_NULL_ERROR) {
                    setErrorDate(0);
                    return;
                }
            } else if (operation.getName().equals("NSCMD_CFG_GET_NJ1_SWSTATE")) {
                retcode = handelgruopstate(operation);
            } else if (operation.getName().equals("NSCMD_CFG_GET_NJ1_SDFLAG")) {
                retcode = handelSd(operation);
            } else if (operation.getName().equals("NSCMD_CFG_GET_NJ1_WTR")) {
                retcode = handelwtr(operation);
            } else if (operation.getName().equals("NSCMD_CFG_GET_NJ1_BDMAP")) {
                retcode = handelgruopmap(operation);
            }
            // Any other nonzero code ends the loop; keys already written stay in the row.
            if (retcode != 0) {
                setErrorDate(retcode);
                return;
            }
        }
        // Reached only when every operation passed, so the message for code 0 is set.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * hande gruopstate.
     * 
     * @param operation operation
     * @return error code
     */
    private int handelgruopstate(final Operation operation) {
        // Each output describes one protect unit, and its keys carry the protectUnit number as a
        // suffix; for example, unit 2 writes switchStatue2, protectedunit2 and endIndication2.
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            // Only the first fault entry is checked, and a nonzero code is returned at once to
            // handleMessage.
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String value = output.getPartValue("protectUnit");
            int protectUnit = Integer.parseInt(value);
            int switchState = Integer.parseInt(output.getPartValue("switchStatue"));
            int switchrequest = Integer.parseInt(output.getPartValue("switchrequest"));
            int tmpState = getSwitchState(switchState, switchrequest);
            String endIndication = output.getPartValue("endIndication");
            String protectidstr = output.getPartValue("reserveByte");
            // When getSwitchState yields 4 or 2 (raw switchStatue 0 or 255), the raw switchrequest
            // is shown instead. For example, switchStatue 0 with switchrequest 0x40 stores "64",
            // while switchStatue 1 stores "0".
            if (STA_PROTOCOL_UNSTART != tmpState && STA_PROTOCOL_STARTING != tmpState) {
                rowparas[0].addParam("switchStatue" + protectUnit, tmpState + "");
            } else {
                rowparas[0].addParam("switchStatue" + protectUnit, switchrequest + "");
            }
            // 如果当前保护组状态暂时以保护组对1的该字段为准
            if (j == 0) {
                rowparas[0].addParam("protocol", output.getPartValue("switchStatue"));
            }

            int protectid = Integer.parseInt(protectidstr);
            // A reserveByte of 255 gives an empty protected-unit name. Any other id copies the
            // name that handelgruopmap stored, so reserveByte 5 copies the line5 value.
            if (protectid == STA_UNKNOW) {
                rowparas[0].addParam("protectedunit" + protectUnit, "");
            } else {
                String v = rowparas[0].getParam("line" + protectid).getValue();
                rowparas[0].addParam("protectedunit" + protectUnit, v);
            }
            rowparas[0].addParam("endIndication" + protectUnit, endIndication);
        }
        return 0;
    }

    /**
     * getSwitchState.
     * 
     * @param switchState switchState
     * @param switchrequest switchrequest
     * @return switch state shown for the unit
     */
    private int getSwitchState(final int switchState, final int switchrequest) {
        // Maps the raw switchStatue to a display state: 0 becomes 4, 255 becomes 2, 1 becomes 0,
        // and 4 passes the switchrequest through. Every other status becomes 255.
        int tmpState = STA_IDLE;
        if (switchState == STA_IDLE) {
            tmpState = STA_PROTOCOL_UNSTART;
        } else if (switchState == STA_UNKNOW) {
            tmpState = STA_PROTOCOL_STARTING;
        } else if (switchState == STA_PROTOCOL_STARTED) {
            tmpState = STA_IDLE;
        } else if (switchState == STA_PROTOCOL_UNSTART) {
            // known switch requests are passed through as the state
            switch (switchrequest) {
                case 0x00:
                case 0x20:
                case 0x40:
                case 0x60:
                case 0x80:
                case 0xb0:
                case 0xd0:
                case 0xe0:
                case 0xf0:
                    tmpState = switchrequest;
                    break;
                // A request outside the list, for example 0x10, yields 255.
                default:
                    tmpState = STA_UNKNOW;
                    break;
            }
        } else {
            tmpState = STA_UNKNOW;
        }
        return tmpState;
    }

    /**
     * handelgruopmap.
     * 
     * @param operation operation
     * @return error code
     */
    private int handelgruopmap(final Operation operation) {
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String value = output.getPartValue("protectUnit");
            // A non-numeric protectUnit throws NumberFormatException out of the handler.
            int protectUnit = new Integer(value);
            String slotid = output.getPartValue("slotid");
            String port = output.getPartValue("port");
            // For unit 1 on slot "3", port "2", this writes slot1 = "3", port1 = "2" and a line1
            // name built by getname.
            rowparas[0].addParam("slot" + protectUnit, slotid);
            rowparas[0].addParam("port" + protectUnit, port);
            rowparas[0].addParam("line" + protectUnit, getname(slotid, port));
        }
        return 0;
    }

    /**
     * getname.
     * 
     * @param slotid slotid
     * @param port port
     * @return String
     */
    private String getname(final String slotid, final String port) {
        // slotid and port must be decimal strings. They are parsed only for the lookups; the name
        // starts with the original slotid text.
        int slotidt = new Integer(slotid);
        int portt = new Integer(port);
        // neid is the inherited field. An unknown slot yields an empty name, and that empty name
        // is what a later protectedunit entry copies.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotidt);
        if (board == null) {
            return "";
        }
        int boardtype = board.getBoardType();
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotidt, boardtype, portt);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        StringBuffer name = new StringBuffer();
        // Produces slot-boardname-portname, for example 3-<board type name>-<port name>.
        name.append(slotid).append("-").append(boardname).append("-").append(portname);
        return name.toString();
    }

    /**
     * handelwtr.
     * 
     * @param operation operation
     * @return error code
     */
    private int handelwtr(final Operation operation) {
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String value = output.getPartValue("revertiveTime");
            // The round trip through int normalises the text, so "05" is stored as "5". Every
            // output writes the same revertiveTime key.
            int mode = new Integer(value);
            rowparas[0].addParam("revertiveTime", mode + "");
        }
        return 0;
    }

    /**
     * handelSd.
     * 
     * @param operation operation
     * @return error code
     */
    private int handelSd(final Operation operation) {
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String value = output.getPartValue("sdEnable");
            // As with revertiveTime, the value is normalised through int and written under one key
            // however many outputs arrive.
            int mode = new Integer(value);
            rowparas[0].addParam("sdEnable", mode + "");
        }
        return 0;
    }

    /**
     * handle group message.
     * 
     * @param operation operation
     * @return error code
     */
    private int handlegroup(final Operation operation) {
        RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        Output[] outputArr = operation.getOutput();
        for (int j = 0; j < outputArr.length; j++) {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            // groupID and worknum are written before the active check, so they stay in the row
            // even when the group turns out to be inactive.
            String value = output.getPartValue("groupID");
            int mode = new Integer(value);
            rowparas[0].addParam("groupID", mode + "");

            value = output.getPartValue("worknum");
            mode = new Integer(value);
            rowparas[0].addParam("worknum", mode + "");

            value = output.getPartValue("activeFlag");
            mode = new Integer(value);
            // Any activeFlag other than 3 stops the method and returns ACTIVE_FLAG itself, which
            // handleMessage treats as a successful early end.
            if (mode != ACTIVE_FLAG) {
                return ACTIVE_FLAG;
            }
        }
        return 0;
    }

    /**
     * setErrorDate.
     * 
     * @param retCode retCode
     */
    private void setErrorDate(final int retCode) {
        // Turns a code into the message text for this NE using the inherited neid; handleMessage
        // passes 0 for success.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
    }

}
