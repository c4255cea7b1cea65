/*
 * Exports one power parameter command for each port of each board of an NE; the reference, working
 * and rated power values are fixed placeholder texts, not stored data. Import accepts the command
 * but does nothing. For each board the path attributes are loaded first, and boards with none are
 * skipped before their ports are fetched. One reused command object is filled for each port,
 * written, and then cleared.
 */
package com.huawei.nglct.nemgr.otn.service.pub.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPowerParaScriptHandler implements TEScriptHandlerInf {
    /**
     * Attribute values of the board being exported, keyed 'portID-name'; parseResultToFilterMap
     * rebuilds it for each board.
     */
    private Map<String, String> filterMap;
    private final Logger logger = LoggerFactory.getLogger(TEPowerParaScriptHandler.class);

    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 1114113:
                return exportPowerParaScript(neID, scriptFile);
            default:
                break;
        }
        return 0;  // when nothing to do for the specified command_id, just Note OK.
    }

    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        return 0;  // when nothing to do for the specified command_id, just Note OK.
    }

    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        // The power command is offered only for the port name script type; any other type gets an
        // empty list.
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_PORTNAME.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(1114113,17,scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    /**
     * Clears or creates filterMap, then stores each attribute under 'portID-name', for example
     * '3-X' for attribute X on port 3. A later attribute with the same key overwrites an earlier
     * one.
     */
    private void parseResultToFilterMap(List<TEOTNPathAttr> atts) {
        if(filterMap == null)
        {
            filterMap = new HashMap<String, String>();
        }
        else
        {
            filterMap.clear();
        }
        for(TEOTNPathAttr at : atts)
        {
            filterMap.put(at.getPortID() + "-" + at.getName(), at.getValue());
        }
    }
    
    private int exportPowerParaScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportPowerParaScript neid:" + neID);
        int result = 0;
        Result<List<TETransBoard>> boards = TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
        if(boards.isSucess())
        {
            for(TETransBoard b : boards.getResultObj())
            {
                //path atts of the board
                Result<List<TEOTNPathAttr>> atts = TEOTNScriptDataMo.getInstance().getNePortPathAttrsByBoard(neID, b.getSubrackid(), b.getSlotid());
                // The attribute query acts as a gate: a board with no stored path attributes gets
                // no power commands, even though the command content does not depend on those
                // attributes.
                if(atts.isFailed() || atts.getResultObj().isEmpty())
                {
                    logger.debug("TEOTNScriptDataMo.getNePortPathAttrsByBoard data empty. neID:" + neID 
                                    + " shelfID:" + b.getSubrackid() + " slotID:" + b.getSlotid());
                    continue;
                }
                parseResultToFilterMap(atts.getResultObj());
                //ports
                Result<List<TETransPort>> portsByCP = TEOtnServiceCenter.getTEMOService().getPortBySlot(b);
                // A failed port query stops the whole export with that error code; commands
                // already written for earlier boards stay in the file.
                if(portsByCP.isFailed())
                {
                    logger.debug("Get ports failed.slot:"+b.getSlotid());
                    result = portsByCP.getErrcode();
                    break;
                }
                TEScriptCmd cmd = new TEScriptCmd();
                cmd.setCmdCode(1114113);
                for(TETransPort tp : portsByCP.getResultObj())
                {
                    logger.debug("Export script for " + tp.toString());
                    if(constractScriptCmd(cmd, tp, b.getType()))
                    {
                        // constractScriptCmd adds nine parameters, which is above this threshold
                        // of 2.
                        if(cmd.getSize() > 2)
                        {
                            scriptFile.writeCommand(cmd);
                        }
                    }
                    else
                    {
                        logger.debug("Export script failed.");
                    }
                    cmd.deleteAllPara();
                }
            }
        }
        else
        {
            result = boards.getErrcode();
        }
        return result;
    }

    /**
     * Builds the parameters for one port: board name with slot, the port number as converted by
     * TEPortUtil.getPortID, then seven power parameters set to 'unknown' or, for the rated power,
     * 'notsupport'. Returns true in every case.
     */
    private boolean constractScriptCmd(TEScriptCmd cmd, TETransPort tp, int boardType) {
        int neID = tp.getDevID();
        int shelfID = tp.getSubrackid();
        int slotID = 	tp.getSlotid();
        int portID = TEPortUtil.getPortID(3, tp.getPortid());
        cmd.addPara("board", TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, shelfID, slotID, 0, false),true,false);
        cmd.addPara("port", portID,true,false);
        cmd.addPara("inpowrefer", "unknown",false,false);
        cmd.addPara("inpowrefertime", "unknown",true,false);
        cmd.addPara("outpowrefer", "unknown",false,false);
        cmd.addPara("outpowrefertime", "unknown",true,false);
        cmd.addPara("maxworkpow", "unknown",false,false);
        cmd.addPara("minworkpow", "unknown",false,false);
        cmd.addPara("reatedpow", "notsupport",false,false);
        return true;
    }

    public int getSequence() {
        return 100;
    }
}
