/*
 * Exports and imports dynamic port settings of a network element as script commands under the
 * single item code 131087. On export it walks every board of the element and asks for each board's
 * dynamic ports. It re-reads each port's full record and writes one command per non-virtual port,
 * after one annotation line. Each command carries the board key, port number, mapped port type,
 * signal type, level and client model. On import it reads those commands back and rebuilds a port
 * object for each command whose board is found. It copies level, client model and optional
 * virtual-port mapping onto that port, and creates a port path when the board type supports
 * removable ports.
 */
package com.huawei.trans.adapter.inventory.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.scriptservice.impl.TEBoardIndexScriptHandler;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TECmdNameConvert;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.service.TEFAsnErrorInfoContext;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dynamic port import and export
 */
public class TEDynPortScriptHandler implements TEScriptHandlerInf {
    /**
     * Default signal type
     */
    private static int Default_Sign_Type = 0XFE;
    
    /**
     * Default level type
     */
    private static int Default_Level_Type = 0XFF;

    private final Logger logger = LoggerFactory.getLogger(TEDynPortScriptHandler.class);
    
    /**
     * Only item 131087 is handled; any other item returns 0 and writes nothing to the script.
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
        case 131087:
            return exportCPDynPort(neID,scriptFile);

        default:
            return 0;
        }
    }

    /**
     * Returns the error code of the board query if it fails, before anything is written; otherwise
     * returns 0, with per-board failures reported through TEFAsnErrorInfoContext instead of
     * through the return value.
     */
    private int exportCPDynPort(int neID, TEScriptFile scriptFile) {
        int result = 0;
        Result<List<TETransBoard>> boardResult = TEServiceCenter.getTEMOService().getBoardByNe(neID);
        if (boardResult.isFailed()) {
            return boardResult.getErrcode();
        }
        TEScriptCmd cmd = new TEScriptCmd();
        // Code -1 marks the annotation command; it is written once, even when the element has no
        // boards or no dynamic ports.
        cmd.setCmdCode(-1);
        cmd.addPara("annotation", getComment(131087), false, true);
        scriptFile.writeAnnotationCommand(cmd);

        for (TETransBoard teboard : boardResult.getResultObj()) {
            Result<Collection<TETransPort>> portResult = TEServiceCenter.getTECPService().getCPDynPort(teboard);
            // A failed port query on one board is recorded as an export error for this item, and
            // the loop moves on to the next board, so one bad board does not stop the export.
            if (portResult.isFailed()) {
                logger.error("Failed to getCPDynPort" + portResult.toString());
                String cmdName = TECmdNameConvert.cmdNameMap.get(131087);
                TEFAsnErrorInfoContext.addExportErrorInfo(neID,
                        131087, cmdName,  portResult.getErrcode(), "");
                continue;
            }
            
            // The board key and value returned here become the first parameter of each command,
            // and import reads them back with getBoardFromScriptPara to find the board.
            Pair<String, String> boardPara = TEBoardIndexScriptHandler.getInstance().getBoardParam(teboard);

            for (TETransPort teport : portResult.getResultObj()) {
                //Get port property information
                Result<TETransPort> getPortResult = TEServiceCenter.getTEMOService().getPortByNO(teport);
                // The port from getCPDynPort is replaced by the full port record, so the type and
                // attributes below come from that record; a failed lookup only logs and drops this
                // port.
                if (getPortResult.isSucess()) {
                    teport = getPortResult.getResultObj();
                    
                    cmd = new TEScriptCmd();
                    cmd.setCmdCode(131087);

                    // Port type, signal type and level all derive from the refreshed port, and
                    // signal type and level are resolved with the board type passed in.
                    int portType = getPortType(teport);
                    int portSignType = getSignType(teport, teboard.getType());
                    int portLevel = getPortLevel(teport, teboard.getType());
                    boolean isVport = isSDHVport(teport.getPortType());
                    
                    String clientModel = getClientModel(teport);
                    //Virtual ports and ports without a level are skipped
                    if (!isVport && portLevel != -1) {
                        // A failed level lookup yields Default_Level_Type (0xFF) rather than -1,
                        // so such a port is still written with that default level.
                        cmd.addPara(boardPara.getKey(), boardPara.getValue(), true, true);
                        cmd.addPara("portno", String.valueOf(teport.getPortid()), true, true);
                        cmd.addPara("porttype", String.valueOf(portType), true, true);
                        cmd.addPara("signaltype", String.valueOf(portSignType), true, true);
                        cmd.addPara("level", String.valueOf(portLevel), true, true);
                        cmd.addPara("clientModel", clientModel, true, true);
                        scriptFile.writeCommand(cmd);
                    }
                } else {
                    logger.error("Failed to getPort" + getPortResult.toString());
                }
            }

        }

        return result;
    }

    /**
     * Falls back to "0" when the port has no readable cClientModel attribute, so an exported
     * command always carries a clientModel value.
     */
    private String getClientModel(TETransPort teport) {

        Result<String> ret = teport.getDynamicAttr("cClientModel");
        if (ret.isSucess()) {
            return ret.getResultObj();
        }
        return "0";
    }

    /**
     * Gives the annotation text written before the commands of an item; unknown items get an empty
     * string.
     */
    private String getComment(int item) {
        switch (item) {
        case 131087:
            return "// dynPort Information";

        default:
            return "";
        }
    }

    private int getSignType(TETransPort teport, int boardType) {
        Result<Integer> result = TEServiceCenter.getPortService().getSignType(teport, boardType);

        if (result.isSucess()) {
            return result.getResultObj();
        } else {
            logger.error("Failed to get sign type for " + teport.toString() + " and result is " + result.toString());
        }
        return Default_Sign_Type;
    }

    /**
     * Picks the level source by raw port type. Type 63210 uses the virtual-port map keyed by
     * device, subrack, slot and port; type 256 uses the dynamic SDH level query; any other type
     * uses the general level query. Only the two service queries fall back to Default_Level_Type.
     */
    private int getPortLevel(TETransPort teport, int boardType) {
        if (isSDHVport(teport.getPortType())) {
            return TEServiceCenter.getVPortMapService().getVPortLevelByPort(teport.getDevID(), teport.getSubrackid(),
                    teport.getSlotid(), teport.getPortid());
        } else if (teport.getPortType() == 256) {
            Result<Integer> result = TEServiceCenter.getPortService().getDynSDHPortLevel(teport, boardType);

            if (result.isSucess()) {
                return result.getResultObj();
            } else {
                logger.error("Failed to get port level for " + teport.toString() + " and result is "
                        + result.toString());
            }
            return Default_Level_Type;
        } else {
            Result<Integer> result = TEServiceCenter.getPortService().getPortLevel(teport, boardType);

            if (result.isSucess()) {
                return result.getResultObj();
            } else {
                logger.error("Failed to get port level for " + teport.toString() + " and result is "
                        + result.toString());
            }
            return Default_Level_Type;
        }


    }

    /**
     * Raw types strictly between 63000 and 66000 are remapped, and others pass unchanged. For
     * example, 63210 gives 263 and 64000 gives 769, while 63000 and 66000 stay as they are because
     * the bounds are exclusive.
     */
    private int getPortType(TETransPort teport) {
        int portType = teport.getPortType();
        //map port types of the original range to the exported port types
        if (teport.getPortType() > 63000 
            && teport.getPortType() < 66000) {
           if (teport.getPortType() == 63210) {
            portType = 263;
           }else {
            portType = 769;
           }
        }
        return portType;
    }

    /**
     * A port counts as virtual only when its raw type is exactly 63210; such ports take their
     * level from the virtual-port map and are not written as commands on export.
     */
    private boolean isSDHVport(int porttype) {
        if (63210 == porttype) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors doExport: only item 131087 is imported, and other items return 0 without reading the
     * script.
     */
    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
        case 131087:
            return importDynPort(neID,scriptFile);
        default:
            return 0;
        }
    }

    /**
     * Returns 1090614027 when the script gives no command, when any command has another code, or
     * when portno or porttype is missing. Commands handled before such a failure are not undone
     * here. Commands whose board cannot be resolved are skipped, and the import still returns 0.
     */
    private int importDynPort(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }
        List<String> strParams = new ArrayList<String>();

        for (TEScriptCmd cmd : cmdList) {
            if (cmd.getCmdCode() != 131087) {
                return 1090614027;
            }
            //Get the slot information of the port from the script
            if (!strParams.isEmpty()) {
                // strParams is shared by every getPara call; it is cleared before each one so that
                // get(0) reads the value of the parameter just asked for.
                strParams.clear();
            }
            TETransBoard teboard = TEBoardIndexScriptHandler.getInstance().getBoardFromScriptPara(neID, cmd);

            if (null == teboard) {
                continue;
            }
            if (!cmd.getPara("portno", strParams, true)) {
                return 1090614027;
            } 
                int portNO = Integer.parseInt(strParams.get(0));
                int portType = 0;
                TETransPort teport = new TETransPort(neID, teboard.getSubrackid(), teboard.getSlotid(),
                        255, portNO);
                strParams.clear();
                if (cmd.getPara("porttype", strParams, true)) {
                    portType = Integer.parseInt(strParams.get(0));
                    teport.setPortType(portType);
                    strParams.clear();

                    // Dynamic attributes are parsed only after the port type is set, because
                    // parseDynAttr checks that type to decide whether to convert the level.
                    parseDynAttr(teport, cmd);

                    // The board type is read from configuration data by element and combined slot
                    // ID, not taken from the script, and is stored on the board.
                    int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(teboard.getNeid(),
                            TEBoardUtil.neToSlotIDNM(teboard.getSubrackid(), teboard.getSlotid()));
                    teboard.setType(bdtype);

                  //Port path is created only for boards supporting removable ports for line or client switch
                    if (TESpecialAttrMgr
                            .getInstance()
                            .isCPSupportByType(
                                    bdtype,
                                    "TE_FUNC_CFG_WDM_OPPG",
                                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {

                        strParams.clear();
                        // The path is created only when a signaltype parameter exists; its value
                        // is first stored on the port as cSignalType.
                        if (cmd.getPara("signaltype", strParams, true)) {
                            teport.setDynamicAttr("cSignalType", strParams.get(0));
                            TEServiceCenter.getOTNPathService().createPortPathByPy(teport.getDevID(),
                                    teport.getSubrackid(), teport.getSlotid(), bdtype, teport.getSubSlotid(),
                                    teport.getPortid());
                        }
                    }

                } else {
                    return 1090614027;
                }

        }

        return 0;
    }

    /**
     * Missing parameters are ignored. If a level given for port type 263 or 256 cannot be
     * converted, the method returns at once, so client model and virtual-port mapping are not set
     * for that port. A level that is not a number is logged and left at 0.
     */
    private void parseDynAttr(TETransPort teport, TEScriptCmd cmd) {
       List<String> strParams = new ArrayList<String>();
       int portLevel = 0;
       if (cmd.getPara("level", strParams, true)) {
           try {
               portLevel = Integer.parseInt(strParams.get(0));
               // Only types 263 and 256 get cInterfaceLevel; for other types the parsed level is
               // used only for the virtual-port mapping below.
               if (teport.getPortType() == 263 
                       || teport.getPortType() == 256) {
                   String level = TEServiceCenter.getPortService().convertPortLevelStrtoInt(portLevel);
                   if (level == null) {
                       logger.error("Import dynport level invalid");
                       return;
                   }
                   teport.setDynamicAttr("cInterfaceLevel", level);
               }
           
           } catch (NumberFormatException e) {
               logger.error("Import dynport level id failed.", e);
           }
       }
       strParams.clear();
                             
       if (cmd.getPara("clientModel", strParams, true)) {
           String clientModel = strParams.get(0);
           if (clientModel != null) {
               teport.setDynamicAttr("cClientModel", clientModel);
           }else {
               logger.error("Import dynport cClientModel invalid");
           }
       }
       strParams.clear();
                             
       // Example: "3-0x1A-5" splits into physical port 3, bound object 26 (the first two
       // characters are dropped and "1A" is read as hex) and time slot 5. Strings that do not
       // split into exactly three parts are ignored.
       if (cmd.getPara("vportmap", strParams, true)) {
           String vportmap = strParams.get(0);
           // format: physical port-bound object (hex, 2-char prefix)-time slot
           String[] paramList = vportmap.split("-");
           if (paramList.length == 3) {
               int phyMapPort = Integer.parseInt(paramList[0]);
               int bingObj = Integer.parseInt(paramList[1].substring(2, paramList[1].length()), 0x10);
               // portLevel is still 0 here if level was absent or not a number, so the remap below
               // applies only to a parsed level.
               if (portLevel == 6464) {
                   if (bingObj == 1) {//compatibility handling for bound object 1 at this level
                       bingObj = 0x681;
                   }
               }
               int timeSlot = Integer.parseInt(paramList[2]);
               TEServiceCenter.getVPortMapService().addScriptVPortToDB(teport, bingObj, timeSlot, phyMapPort, portLevel);
           }
       }
       
    }

    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        // Only the NE configuration script type supports item 131087, with index value 2; other
        // script types get an empty list.
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();

        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(131087, 2, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }
    
    /**
     * Fixed value 31, one above the 30 returned by TEPortScriptHandler.
     */
    @Override
    public int getSequence() {
        return 31;
    }

}
