/*
 * Exports and imports each port's mode as script commands under code 131097. Export reads every
 * port mode of an NE and writes one command per port with board, portno and portmode, reusing and
 * clearing a single TEScriptCmd. Import reads one command and parses its parameters into a map,
 * then builds a port object for the slot and port and sets its "cPortMode" attribute. It also
 * pushes an "ATTR_PORTMODE" update through TEModelUpdate when the board is found.
 */
package com.huawei.nglct.nemgr.otn.service.pub.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEModelUpdate;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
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

public class TEPortModeScriptHandler implements TEScriptHandlerInf {

    private final Logger logger = LoggerFactory.getLogger(TEPortModeScriptHandler.class);
    
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 131097:
                return exportPortModeScript(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }

    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case 131097:
                return importPortModeScript(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }

    /**
     * A read failure and a command code other than 131097 both return the same error code.
     */
    private int importPortModeScript(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }
        TEScriptCmd cmd = cmdList.get(0);
        if(cmd.getCmdCode() != 131097){
            return 1090614027;
        }
        
        TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (neObj == null) {
            return 1090646020;
        }
        
        // The map is keyed by parameter name, so a repeated name keeps its last value; a
        // surrounding quote is stripped from quoted values.
        Map<String,String> paramMap = new HashMap<String,String>();
        
        int len = cmd.getSize();
        int n = 0;
        for (n = 0; n < len; n ++) {
            StringBuffer sbName = new StringBuffer();
            StringBuffer sbValue = new StringBuffer();
            if (cmd.getPara(n, sbName, sbValue)) {
                String sbValueStr = sbValue.toString();
                // strip surrounding quotes from quoted values
                if(sbValueStr.startsWith("\"")){
                    sbValueStr = sbValueStr.substring(1,sbValueStr.length()-1);
                }
                paramMap.put(sbName.toString(), sbValueStr);
            }
        }

        // The slot is the part of the board value before the first '-'; a missing key or a
        // non-numeric part makes this throw.
        String[] bd = paramMap.get("board").split("-");        
        int slot = Integer.parseInt(bd[0]);        
        int port = Integer.parseInt(paramMap.get("portno"));
        
        // A new port object is built with subrack 0 rather than looked up, so the attribute is set
        // on that new instance.
        TETransPort pt = new TETransPort(neID, 0, slot, 255, port);
        
        // The mode is read as hexadecimal after removing "0x", so "0x1A" gives 26, and "10"
        // without a prefix gives 16.
        int value = Integer.parseInt(paramMap.get("portmode").replace("0x", ""), 16);
        pt.setDynamicAttr("cPortMode", String.valueOf(value));
        
        // If the board lookup fails, the simple-model update is skipped and the import still
        // returns 0.
        Result<TETransBoard> result = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID,0,slot);
        if(result.isSucess()){
            TETransBoard board = result.getResultObj();
            TEGenKey key = new TEGenKey(pt,"ATTR_PORTMODE");
            TEGenValue genvalue = new TEGenValue();
            genvalue.setsValue(String.valueOf(value));
            TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, pt, key, genvalue);
        }
        return 0;
    }
    
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        // Only the NE configuration script type lists this command.
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(131097, 2, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    @Override
    public int getSequence() {
        return 100;
    }

    /**
     * A failed query returns its error code; otherwise every port attribute in the result becomes
     * one command.
     */
    private int exportPortModeScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportPortModeScript neid:" + neID);
        Result<List<TEPortAttr>> queryResult = TEOTNScriptDataMo.getInstance().getNePortModes(neID);
        if (queryResult.isFailed()) {
            return queryResult.getErrcode();
        }
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(131097);
        for (TEPortAttr portAttrs : queryResult.getResultObj()) {
            logger.debug("Export script for " + portAttrs.toString());
            cmd.addPara("board", 
                    TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, portAttrs.getChassisID().intValue(), portAttrs.getSlotID().intValue(), 0, false),
                    true, true);
            cmd.addPara("portno", portAttrs.getPortID().intValue(), false, false);
            // The stored value must be a decimal integer string, or parseInt throws out of the
            // export loop.
            cmd.addPara("portmode", Integer.parseInt(portAttrs.getValue()), true, false);
            scriptFile.writeCommand(cmd);
            // Clears the reused command's parameters so each port's command starts empty.
            cmd.deleteAllPara();
        }
        return 0;
    }
}
