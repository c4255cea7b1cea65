/*
 * Moves per-slot board mode values between an NE and the NE configuration script under command
 * code 131093. On export, the board modes queried for the NE become parameters of one command,
 * each named by the board's script name and slot and holding the mode plus 256. On import, the
 * first command is read back: each parameter name yields a slot number and each value, minus 256,
 * a sub-board type, and an attribute-change event for W32BD_ATTR_SUBBDTYPE is raised for every
 * slot.
 */
package com.huawei.nglct.nemgr.otn.service.pub.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.trans.basemoadapter.fservice.model.TECircuitPackAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.gnlcfg.frame.event.TEGnlCfgEventManager;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Board Mode
 */
public class TEBoardModeScriptHandler implements TEScriptHandlerInf {
    private final Logger logger = LoggerFactory.getLogger(TEBoardModeScriptHandler.class);

    /**
     * Export script command
     *
     * @param neID       neID
     * @param item       Command index
     * @param scriptFile Script file object
     * @return int
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        // Only item 131093 is handled; any other item returns 0, the same value a successful
        // export returns.
        switch (item) {
            case 131093:
                return exportBoardModeScript(neID, scriptFile);
            default:
                return 0;
        }
    }

    /**
     * Mirrors doExport: item 131093 goes to importBoardModeScript, and any other item returns 0
     * without reading the script.
     */
    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 131093:
                return importBoardModeScript(neID, scriptFile);
            default:
                return 0;
        }
    }

    /**
     * Returns 1090614027 when no command can be read or the first one is not 131093, 1090646020
     * when the NE is unknown, and 0 otherwise, including when the command has no usable
     * parameters. Parameters are gathered into a name-to-value map, so a repeated name keeps only
     * its last value.
     */
    private int importBoardModeScript(int neID, TEScriptFile scriptFile){
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }
        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 131093){
            return 1090614027;
        }
        TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (null == neObj){
            return 1090646020;
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        int len = cmd.getSize();
        for (int n = 0; n < len; n++){
            StringBuffer sbName = new StringBuffer();
            StringBuffer sbValue = new StringBuffer();
            if (cmd.getPara(n, sbName, sbValue)){
                String sbNameStr = sbName.toString();
                // Only the opening quote is checked, and then both the first and the last
                // character are dropped, so a quoted 5-X becomes 5-X.
                if (sbNameStr.startsWith("\"")){
                    sbNameStr = sbNameStr.substring(1, sbNameStr.length() - 1);
                }
                paramMap.put(sbNameStr, sbValue.toString());
            }
        }
        Map<Integer,Integer> toSend = new HashMap<Integer, Integer>();
        // Only the text before the first '-' is used as the slot, so a name 5-X gives slot 5. A
        // non-numeric slot or value throws NumberFormatException, and two names with the same slot
        // collapse into one entry.
        for (Map.Entry ety : paramMap.entrySet()){
            String[] bd = ((String)ety.getKey()).split("-");
            int slot = Integer.parseInt(bd[0]);
            int mod = Integer.parseInt((String)ety.getValue());
            toSend.put(slot, mod);
        }
        if (!toSend.isEmpty()){
            // Each operation carries the slot and the de-offset type as strings, which the next
            // loop reads back; for example, script value 259 for slot 5 gives slotid 5 and type 3.
            ArrayList<Operation> operList = new java.util.ArrayList<Operation>(toSend.entrySet().size());
            for (Map.Entry res : toSend.entrySet()) {
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SUBBDTYPE");
                oper.getInput().setPartValue("slotid", String.valueOf(res.getKey()));
                // the script holds the sub-board type offset by 256
                oper.getInput().setPartValue("W32BD_ATTR_SUBBDTYPE", String.valueOf(((Integer)res.getValue()).intValue() - 256));
                operList.add(oper);
            }
            for (Operation oper : operList) {
                // One event is sent per slot, each holding a single W32BD_ATTR_SUBBDTYPE pair for
                // a board built with the second constructor argument fixed at 0.
                TETransBoard board = new TETransBoard(neID, 0, Integer.parseInt(oper.getInput().getPartValue("slotid")));
                board.setDynamicAttr("W32BD_ATTR_SUBBDTYPE", oper.getInput().getPartValue("W32BD_ATTR_SUBBDTYPE"));
                Map<TEGenKey, TEGenValue> attrValues = new HashMap<>();
                TEGenKey key = new TEGenKey(board, "W32BD_ATTR_SUBBDTYPE");
                TEGenValue value = new TEGenValue();
                value.setAttrName("W32BD_ATTR_SUBBDTYPE");
                value.setsValue(String.valueOf(oper.getInput().getPartValue("W32BD_ATTR_SUBBDTYPE")));
                attrValues.put(key, value);
                TEGnlCfgEventManager.getInstance().sendAttrChangeEvent(attrValues);
            }
        }
        return 0;
    }

    /**
     * Obtain the commands that can be processed.
     *
     * @param scriptType Script type.
     * @return List of commands that can be processed.
     */
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(131093, 2, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    /**
     * Obtain the execution sequence of commands, which are sorted in ascending
     * order.
     *
     * @return int Command execution sequence.
     */
    @Override
    public int getSequence() {
        return 100;
    }

    /**
     * Returns the query's error code if the lookup fails; otherwise it writes one command and
     * returns 0. Each mode is raised by 256, so a mode of 3 is written as 259, which
     * importBoardModeScript reverses. An empty result still writes the command with no parameters,
     * and a non-numeric mode throws NumberFormatException.
     */
    private int exportBoardModeScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportBoardModeScript neid:" + neID);
        Result<List<TECircuitPackAttr>> queryResult = TEOTNScriptDataMo.getInstance().getNeBoardModes(neID);
        if (queryResult.isFailed()) {
            return queryResult.getErrcode();
        }
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(131093);
        for (TECircuitPackAttr cpAttrs : queryResult.getResultObj()){
            logger.debug("Export script for " + cpAttrs.toString());
            cmd.addPara(TEOTNScriptDataMo.getInstance().
                            getBoardNameAndSlotForScript(cpAttrs.getDevID(), cpAttrs.getChassisID(), cpAttrs.getSlotID(), 0, true),
                            String.valueOf(Integer.parseInt(cpAttrs.getValue()) + 256), false, true);
        }
        scriptFile.writeCommand(cmd);
        cmd.deleteAllPara();
        return 0;
    }
}
