/*
 * Exports and imports one per-path line capacity ("W32PORT_ATTR_LINE_CAPACITY") as script
 * commands, all under the single code ITEMCODE. On export, every capacity attribute of an NE is
 * queried and turned into one command carrying board, port, path or pathstr, layer and value. One
 * TEScriptCmd is reused for each path and cleared after it. On import, exactly one command is read
 * and its parameters are collected into a name map. Slot, port, path and grade are resolved from
 * that map, the stored path object is looked up or a new one is built, and the capacity value is
 * set on it.
 */
package com.huawei.nglct.nemgr.otn.service.pub.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOTNSpeedScriptHandler implements TEScriptHandlerInf {

    private final Logger logger = LoggerFactory.getLogger(TEOTNSpeedScriptHandler.class);
    
    /**
     * Command code shared by doExport, doImport and getSupportCmdList; importOtnSpeedScript
     * rejects any command whose code differs.
     */
    private static final int ITEMCODE = 720927;   
    
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case ITEMCODE:
                return exportOtnSpeedScript(neID, scriptFile);
           default:
                break;
            }
        return 0;
    }

    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item) {
            case ITEMCODE:
                return importOtnSpeedScript(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }

    /**
     * Only the first command that getOneCommand fills in is used; a read failure and a wrong
     * command code both return the same error code.
     */
    private int importOtnSpeedScript(int neID, TEScriptFile scriptFile) {
        List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList)) {
            return 1090614027;
        }
        TEScriptCmd cmd = cmdList.get(0);
        if(cmd.getCmdCode() != ITEMCODE){
            return 1090614027;
        }
        
        TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (neObj == null) {
            return 1090646020;
        }

        // Parameters are keyed by name, so if a name appears twice the later value wins.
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

        // The board value is split on '-' with the slot first and the board name second, for
        // example "3-XYZ" gives slot 3 and name XYZ; a missing "board" or "port" key, or a
        // non-numeric part, makes this parsing throw.
        String[] bd = paramMap.get("board").split("-");        
        int slot = Integer.parseInt(bd[0]);        
        int port = Integer.parseInt(paramMap.get("port"));
        String pathStr = paramMap.get("pathstr");
        int path = -1;
        int grade = -1;
        // The board name is upper-cased before lookup; an unknown name is logged and the command
        // is skipped with a return of 0, not an error.
        int boardType = TECircuitPackDescription.getInstance().getBoardType(bd[1].toUpperCase());
        if(boardType == -1){
            logger.debug("Can't get boardType.BdName:" + bd[1]);
            return 0;
        }

        // Two path formats are accepted: a numeric "path" with the grade taken from the board
        // type, or the "pathstr" text that export writes for new OTN mode boards, with the grade
        // taken from its last segment.
        if(pathStr == null){
            path = Integer.parseInt(paramMap.get("path"));
            grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardType); 
        }else{
            path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(pathStr);
            grade = getGradeByPathStr(pathStr);    
        }

        if(path == -1 || grade == -1){
            logger.debug("Path Error! " + pathStr);
            return 1090614027;
        }
        TEOTNPathObj pathObj = getPathObj(neID,slot,port,path);
        if (pathObj == null){
            logger.debug("PathObj not exist! " + neID + " " + slot + " " + port + " " + path);
            logger.debug("Create new PathObj: " );
            TETransPort tp = new TETransPort(neID,0,slot,255,port);
            pathObj = new TEOTNPathObj(tp);
            pathObj.setPathID(path);
        }
        
        // The value must be a decimal integer; it is stored back as its string form.
        int value = Integer.parseInt(paramMap.get("value"));        
        pathObj.setDynamicAttr("W32PORT_ATTR_LINE_CAPACITY", String.valueOf(value));
        
        return 0;
    }

    /**
     * Takes the last '-' segment and its part before ':'; for example "OTU4:1-ODU4:1-ODU2:3" gives
     * "ODU2" and grade 2. The mapping is 1, 2, 3, 5G, 0, 4, flex and Cn to grades 1 through 8 in
     * that order; ODUflex and ODUCn/OTUCn match case-insensitively, the rest exactly, and anything
     * else gives -1.
     */
    private int getGradeByPathStr(String pathStr){
        int grade = -1;
        String[] path = pathStr.split("-");
        String[] minPath = path[path.length -1].split(":");
        if(minPath[0].equals("ODU1") || minPath[0].equals("OTU1")){
            grade = 1;
        }else if(minPath[0].equals("ODU2") || minPath[0].equals("OTU2")){
            grade = 2;
        }else if(minPath[0].equals("ODU3") || minPath[0].equals("OTU3")){
            grade = 3;
        }else if(minPath[0].equals("ODU5G") || minPath[0].equals("OTU5G")){
            grade = 4;
        }else if(minPath[0].equals("ODU0") || minPath[0].equals("OTU0")){
            grade = 5;
        }else if(minPath[0].equals("ODU4") || minPath[0].equals("OTU4")){
            grade = 6;
        }else if(minPath[0].equalsIgnoreCase("ODUflex")){
            grade = 7;
        }else if(minPath[0].equalsIgnoreCase("ODUCn") || minPath[0].equalsIgnoreCase("OTUCn")){
            grade = 8;
        }
        
        return grade;
    }
    
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(ITEMCODE, 2, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    @Override
    public int getSequence() {
        return 100;
    }

    /**
     * A failed query returns its error code, but a path that cannot be built is only logged and
     * the method still returns 0.
     */
    private int exportOtnSpeedScript(int neID, TEScriptFile scriptFile) {
        logger.debug("ExportOtnSpeedScript neid:" + neID);
        Result<List<TEOTNPathAttr>> queryResult = TEOTNScriptDataMo.getInstance().getNePortPathAttrs(neID, "W32PORT_ATTR_LINE_CAPACITY");
        if (queryResult.isFailed()) {
            return queryResult.getErrcode();
        }
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(ITEMCODE);
        for (TEOTNPathAttr speedAttr : queryResult.getResultObj()) {
            logger.debug("Export script for " + speedAttr.toString());
            if (constractScriptCmd(cmd, speedAttr)) {
                scriptFile.writeCommand(cmd);
            }else {
                logger.debug("Export script failed.");
            }
            // Runs after every path, written or not, so parameters added before a failed check do
            // not carry into the next command.
            cmd.deleteAllPara();
        }
        return 0;
    }
    
    /**
     * Returns false to skip a path. It may return after some parameters are already added, which
     * relies on the caller clearing them. Parameter order is board, port, path or pathstr, layer,
     * value.
     */
    private boolean constractScriptCmd(TEScriptCmd cmd, TEOTNPathAttr speedAttr) {
        int neID = speedAttr.getDevID();
        int shelfID = speedAttr.getSubrackID();
        int slotID = speedAttr.getSlotID();
        int portID = speedAttr.getPortID();
        int pathID = speedAttr.getPathID();
        // The stored attribute value must be a decimal integer string, or parseInt throws out of
        // the export loop.
        int value = Integer.parseInt(speedAttr.getValue());        
        Result<TETransBoard> tbret = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID,shelfID,slotID);
        if(tbret.isFailed() || tbret.getResultObj() == null){
            logger.debug("TEOTNSpeedScriptHandler.exportOtnSpeedScript board not found!");
            return false;
        }
        TETransBoard tb = tbret.getResultObj();
        Result<String> boardModeRet = tb.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
        if(boardModeRet.isFailed()){
            logger.debug("TEOTNSpeedScriptHandler.exportOtnSpeedScript get board mode failed!");
            return false;
        }
        int boardMode = -1;
        // A null sub-type leaves boardMode at -1, so the skip check below never matches it.
        if(boardModeRet.getResultObj() != null){
            boardMode = Integer.parseInt((String)boardModeRet.getResultObj());
        }
        // board sub-types 169 and 170 with value 1 are not exported
        if ( (169 == boardMode || 170 == boardMode)
            && value == 1) { 
            return false;
        } 
        // Import splits this value on '-' and reads the slot from the first part.
        cmd.addPara("board", 
                TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, shelfID, slotID, 0, false), 
                false, true);
        cmd.addPara("port", portID, false, false);
        // The path is written in the same form import accepts for the board, either text resolved
        // by getPathFromOTNModelShowPath or a plain number.
        if(TEPlanninDataHander.isNewOtnModeBoard(neID, slotID)){
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
            cmd.addPara("pathstr", showPath, true, true);
        }else {
            cmd.addPara("path", pathID, false, false);
        }
        TEGenCfgPortAttribute  portAttr =TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neID, "W32PORT_ATTR_LINE_CAPACITY",
                tb.getType(), portID, pathID);
        if(null == portAttr){
            logger.error(String.format("port Attr is null! neid:%s,slotID:%s,portID:%s,pathID:%s",neID,slotID,portID,pathID));
            return false;
        }
        // The ODU layer comes from the port attribute's function block type; 0 means none was
        // found and the path is skipped. importOtnSpeedScript does not read the layer parameter.
        int layer = TEObjTypeMgr.getODUFromFB(portAttr.getFbtype());
        if(0 == layer){
            logger.error(String.format("layer is 0! neid:%s,slotID:%s,portID:%s,pathID:%s",neID,slotID,portID,pathID));
            return false;
        }
        cmd.addPara("layer", layer, false, false);
        cmd.addPara("value", value, false, false);
        return true;
    }
    
    /**
     * Queries by NE, subrack 0, slot, port and path, and returns the first match. An empty result
     * or any exception gives null, and importOtnSpeedScript then builds a new path object.
     */
    private TEOTNPathObj getPathObj(int neID, int slot, int port, int path) {
        TEOTNPathObj sample = new TEOTNPathObj();

        sample.setDevID(neID);
        sample.setSubrackID(0);
        sample.setSlotID(slot);
        sample.setPortID(port);
        sample.setPathID(path);
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        Collection<TEOTNPathObj> fieldCond = new ArrayList<TEOTNPathObj>();
        fieldCond.add(sample);
        String[] fieldname = { "devID", "subrackID", "slotID", "portID", "pathID" };
        try {
            Collection<TEOTNPathObj> res = dao.queryByFields(TEOTNPathObj.class, fieldname, fieldCond, false);

            Iterator<TEOTNPathObj> iterator = res.iterator();

            if (iterator.hasNext()) {
                TEOTNPathObj obj = iterator.next();
                return obj;
            }
            else {
                return null;
            }
        }
        catch (VMFException e) {
            logger.error("cann't get path for neid=" + neID + " slotid=" + slot + " port=" + port + ".");
        }
        catch (Exception e) {
            logger.error("cann't get path for neid=" + neID + " slotid=" + slot + " port=" + port + ".");
        }

        return null;
    }
}
