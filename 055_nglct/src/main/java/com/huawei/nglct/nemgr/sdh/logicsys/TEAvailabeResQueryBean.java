/*
 * Lists the ports of one network element's SDH line boards as result rows, one row per logical
 * port, with location, names and an interface level. The entry method stores the element id and a
 * new result object in fields and checks that the element exists. It then fills the result from
 * the element's cloned board list. Boards are filtered by type and by an SDH-line-board check, and
 * each kept board's logical ports are sorted before rows are added. For two board types, the level
 * comes from a live port query to the element instead of the configuration data.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

public class TEAvailabeResQueryBean implements TENEMgrInterface {
    public TEAvailabeResQueryBean() {
        log = TELogFactory.getNormalLogger();
    }
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subfunc, final Datainterface input,
            final Datainterface preData, final String loginName, final String ipAddress) {
        // Both fields are overwritten on every call and read by the private helpers, so they must
        // be set before getAvaliableBoard or getLogicalPortSpeed runs.
        this.neid = neid;
        this.output = new Datainterface();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        try {
            if (null != ne) {
                this.getAvaliableBoard();
            } else {
                // An unknown element id gives a result that holds only this error message and no
                // business params.
                this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                
            }
        } catch (Exception e) {
            // Any exception from the board scan lands here, including a level string shorter than
            // four characters at the substring step. Rows already added stay in the output, but
            // the success message at the end of the scan is never reached and this error is set
            // instead.
            this.log.error("Get Avaliable IPA Board Fail!\n", e);
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        
        return this.output;
    }
    
    private void getAvaliableBoard() {
        // The business params must exist before the loop, because each row is appended through
        // output.getBussinessParams().
        this.output.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        String bdName = "";
        
        // getNE is not null-checked here because performBussinessProcess has already confirmed
        // that the element exists before calling this method.
        Vector boardList = TENEListMgr.getInstance().getNE(this.neid).getClonedBoardList();
        int size = boardList.size();
        
        for (int j = 0; j < size; j++) {
            board = (TEBoard) boardList.get(j);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            bdName = board.getBoardName();
            
            // This is computed for every board, before the type checks, and is used as one more
            // reason to skip the board.
            boolean isNotSupportBD = TESpecialAttrMgr.getInstance().isCPNotSupportByType(bdType,
                    "TE_FUNC_CFG_LINEMSP", "SDH_ATTR_SUPPORT_RINGMSP_NOTSUPPORTBD_RTN");
            
            // A board is skipped if it is an IF board, is one of the listed board types, is
            // flagged unsupported by the special-attribute lookup, or is not an SDH line board in
            // its slot. Only boards that pass every test produce rows.
            if (TEConfigurationDataMgr.getInstance().isIFboard(bdType) 
            		|| (bdType == 1066)
            		|| (bdType == 1210)
            		|| (bdType == 2057)
            		|| (bdType == 2102)
            		|| (bdType == 2439)
            		|| (bdType == 2549)
            		|| (bdType == 2469)
            		|| isNotSupportBD
            		|| !TEConfigurationDataMgr.getInstance().isSDHLineBoard(this.neid, slotID)) {
                continue;
            }
            // A null list means the board adds no rows, and an empty list adds none either.
            ArrayList portList = TEQueryLogicPort.getLogicPortList(this.neid, slotID, bdType);
            
            if (null != portList) {
                // Sorting orders the rows by port number, so ports [3, 1, 2] become rows for 1, 2
                // and 3. The cast below expects the list to hold Integer values.
                Collections.sort(portList);
                int portLen = portList.size();
                for (int portIndex = 0; portIndex < portLen; portIndex++) {
                    port = (Integer) portList.get(portIndex);
                    rowparams = new RowParams();
                    rowparams.addParam("neid", String.valueOf(this.neid));
                    // The subrack id, subrack name and displayed slot id are all derived from the
                    // internal slot id, so each row carries both the raw slotid and the
                    // showslotid.
                    rowparams.addParam("subrackid",
                            String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotID)));
                    rowparams.addParam("subrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID));
                    
                    rowparams.addParam("slotid", String.valueOf(slotID));
                    rowparams.addParam("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotID)));
                    rowparams.addParam("boardname", bdName);
                    rowparams.addParam("port", String.valueOf(port));
                    rowparams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(this.neid, slotID,
                            bdType, port));
                    // The level becomes a string so it can be compared with "-1" and cut below.
                    // For other boards, characters three and four are parsed as the inflevel, so
                    // "1204" gives "04" and then 4. A level of "-1" adds no inflevel param to the
                    // row.
                    String level = TEConfigurationDataMgr.getInstance().getPortIterfaceLevel(this.neid, bdType, port)
                            + "";
                    // For these two board types the configured level is discarded and replaced by
                    // the speed level read from the element. A failed query returns -1, which is
                    // then stored as inflevel "-1".
                    if ((bdType == 2264) || (bdType == 4107)) {
                        // 这两类单板的接口等级从网元查询端口速率得到，速率等级2按4显示
                        level = this.getLogicalPortSpeed(slotID, port) + "";
                        // Speed level 2 is reported as inflevel 4; every other value, including
                        // -1, is passed through unchanged.
                        if ("2".equals(level)) {
                            rowparams.addParam("inflevel", "4");
                        } else {
                            rowparams.addParam("inflevel", level);
                        }
                    } else if (!"-1".equals(level)) {                        
                        // 接口等级取第3、4位
                        rowparams.addParam("inflevel", Integer.valueOf(level.substring(2, 4))+"");
                    }
                    // The row is appended even when no inflevel param was added.
                    this.output.getBussinessParams().addRowParams(rowparams);
                }
            }
        }
        // This is reached only when the whole scan finishes; code 0 is looked up as the message
        // for a completed query.
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /**
     * Sends one port query to the element and returns its speed level. It returns -1 when sending
     * fails, when the first fault code of the first output is not "0", or when any exception is
     * thrown.
     */
    private int getLogicalPortSpeed(int slotid, int portNo) {
        
        try {
            // The operation template is looked up for this element by command name, and its slotID
            // and portID parts are then filled with the given slot and port.
            Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PORT");
            
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotid));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portNo));
            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            
            // The operation goes out alone in a one-element list. A non-zero retCode means the
            // exchange itself failed, and it is checked before the fault code is read.
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, 10).retCode;
            if ((resualt != 0)
                    || (!oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0)))) {
                return -1;
            }
            // parseInt throws NumberFormatException on a missing or non-numeric speedLevel, and
            // the catch below turns that into -1.
            int speedLevel = Integer.parseInt(oper.getOutput()[0].getPartValue("speedLevel"));
            return speedLevel;
        } catch (Exception e) {
            log.error("Parse Qx description file fail!", e);
        }
        
        return -1;
    }
    
    /**
     * These fields are set per call by performBussinessProcess and shared by both private helpers.
     */
    private Datainterface output;
    private int neid;
    private Logger log;
}
