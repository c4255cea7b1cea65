/*
 * Moves per-path port parameters of OTN boards between stored device data and NE configuration
 * scripts, in both directions, under one command code. On export, each board's path attributes are
 * grouped by port and path into the shared filterMap. One command is then written per port path,
 * holding board, port, a numeric path or a display path string, and text forms of service type,
 * path use, ODU TS mode, FEC enable and type, and the two enable flags. On import, one command is
 * read and its parameters parsed, the target path is resolved, and each recognized value is turned
 * back into its numeric code and set on a path object built from matching stored attributes. The
 * texts written on export are the ones import accepts, so an exported script can be read back.
 */
package com.huawei.nglct.nemgr.otn.service.pub.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEModelUpdate;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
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

public class TEPortPathParaScriptHandler implements TEScriptHandlerInf {
	private final Logger logger = LoggerFactory.getLogger(TEPortPathParaScriptHandler.class);

	/**
	 * Device attribute names whose values travel in scripts under the parameter names alsenable
	 * and lptenable below.
	 */
	private static final String PORTATTR_ALSENABLE = "W32PORT_ATTR_AUTOSHUT";
	private static final String PORTATTR_LPTENABLE = "W32BRD_ATTR_LPTENABLE";

	private static final String PN_PORTPARA_ALSENABLE = "alsenable";
	private static final String PN_PORTPARA_LPTENABLE = "lptenable";
	
	/**
	 * Export working state: port ID to path ID to a list of 'name:value' strings for the board
	 * currently being exported. parseResultToFilterMap rebuilds it for each board, so it holds
	 * only one board's data at a time.
	 */
	private Map<Integer, Map<Integer, List<String>>> filterMap;
	/**
	 * Ten board type codes whose path 2 is shown in scripts as 'OCh:2' instead of the usual
	 * display string; only the keys are read, through isNP800Board.
	 */
	private static Map<Integer,String> BoardMap;
	static{
	    BoardMap = new HashMap<Integer, String>();
	    BoardMap.put(3750, "BDTYPE_TNX1NP800E");
	    BoardMap.put(3752, "BDTYPE_TNX1NP800SE");
	    BoardMap.put(3741, "BDTYPE_TNX1NP800S");
	    BoardMap.put(3739, "BDTYPE_TNX1NP800");
	    BoardMap.put(3740, "BDTYPE_TNU1NP800E");
	    BoardMap.put(3751, "BDTYPE_TNU1NP800SE");
	    BoardMap.put(3749, "BDTYPE_TNU1NP800S");
	    BoardMap.put(3738, "BDTYPE_TNU1NP800");
	    BoardMap.put(4748, "BDTYPE_TNS3NP800S");
	    BoardMap.put(4749, "BDTYPE_TNS3NP800SE");
	}
	
	private boolean isNP800Board(int type){
	    // Every stored value is non-null, so a null lookup means the type code is not among the
	    // keys.
	    if(null != BoardMap.get(type)){return true;}
	    return false;
	}
	
	@Override
	public int doExport(int neID, int item, TEScriptFile scriptFile) {
		// Only the port path parameter command is handled; any other item returns 0 without
		// touching the script file.
		switch (item) {
		case 589827:
			return exportPathParaScript(neID, scriptFile);
		default:
			break;
		}
		return 0;
	}

	@Override
	public int doImport(int neID, int item, TEScriptFile scriptFile) {
		// Same single command code as doExport; other items return 0.
		switch (item) {
		case 589827:
			return importPathParaScript(neID, scriptFile);
		default:
			break;
		}

		return 0;
	}

	/**
	 * Reads the next command, resolves slot, board type, port and path from its parameters,
	 * collects the stored attributes of that path, and hands everything to doSendCmdAndSave. A
	 * missing command and a different command code return the same error code; an unknown NE
	 * returns another.
	 */
	private int importPathParaScript(int neID, TEScriptFile scriptFile) {
		List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
		if (!scriptFile.getOneCommand(cmdList)) {
			return 1090614027;
		}

		TEScriptCmd cmd = cmdList.get(0);
		if (cmd.getCmdCode() != 589827) {
			return 1090614027;
		}

		TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
		if (neObj == null) {
			return 1090646020;
		}
		Map<String, String> paramMap = new HashMap<String, String>();
		// Parameters that getPara cannot read are skipped, so that key is simply absent from
		// paramMap.
		for (int len = cmd.getSize(), n = 0; n < len; n++) {
			StringBuffer sbName = new StringBuffer();
			StringBuffer sbValue = new StringBuffer();
			if (!cmd.getPara(n, sbName, sbValue)) {
				continue;
			}
			String sbValueStr = sbValue.toString();
			// A quoted value loses its first and last characters, so a value read as "ABC" with
			// its quotes is stored as ABC.
			if(sbValueStr.startsWith("\""))
		    {
		        sbValueStr = sbValueStr.substring(1, sbValueStr.length()-1);
		    }
			paramMap.put(sbName.toString(), sbValueStr);
		}
		
        // The board parameter has the form slot-name: for example '5-abc' gives slot 5 and board
        // name ABC, which is then looked up as a type code.
        String[] bd = paramMap.get("board").split("-");
        int slot = Integer.parseInt(bd[0]);
        int boardType = TECircuitPackDescription.getInstance().getBoardType(bd[1].toUpperCase());
        // An unknown board name ends this command with 0, so nothing is applied but the script run
        // is not reported as failed.
        if(boardType == -1){
            logger.debug("Can't get boardType.BdName:" + bd[1]);
            return 0;
        }
        //portid从16进制改成10进制
        int port = Integer.parseInt(paramMap.get("port").replace("0x", ""),16);
        // A numeric path parameter takes priority; without it, the display string in pathstr is
        // mapped back to a path ID.
        int path = 1;
        if(paramMap.get("path") != null){
            path = Integer.parseInt(paramMap.get("path").replace("0x", ""), 16);
        }else{
            path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(paramMap.get("pathstr"));
            //NP800单板的OCh:2/2对应path 2
            if(isNP800Board(boardType) && (paramMap.get("pathstr").equals("OCh:2")||
                    paramMap.get("pathstr").equals("2")))
            {
                path = 2;
            }
            // The NP800 override runs before this check, so 'OCh:2' on those boards passes even if
            // the mapper gives a value below 1. Any other unmapped string fails the command,
            // because the attributes could not be placed.
            if(path<1){
                logger.debug("Error getPathFromOTNModelShowPath! pathStr:" + paramMap.get("pathstr"));
                return 1090614027;
            }
        }
        
        // Attributes are read for shelf 0, the same shelf used for the port object built in
        // doSendCmdAndSave.
        Result<List<TEOTNPathAttr>> atts = TEOTNScriptDataMo.getInstance().getNePortPathAttrsByPort(neID, 0, slot, port);
        if(atts.isFailed())
        {
            logger.debug("DB fail! getNePortPathAttrsByPort:" + neID + " " + slot + " " + port);
            return 1090614027;
        }
	    // Existing attributes of the requested path are keyed "portID-attrName", for example
	    // "17-W32PORT_ATTR_FECTYPE", so each parameter can find the path object it already has.
	    // FEC attributes are exported on their OTU child path, so they are matched on that path.
	    Map<String, TEOTNPathAttr> filter = new HashMap<String, TEOTNPathAttr>();  
	    for(TEOTNPathAttr attr : atts.getResultObj())
	    {
	        Integer attrPath = attr.getPathID();
	        if(attr.getName().equals("W32PORT_ATTR_FECENABLE") 
	                || attr.getName().equals("W32PORT_ATTR_FECTYPE"))
	        {
	            Integer otuPath = TEOTNScriptDataMo.getInstance().getOTUPathID(attr.getDevID(),
	                    attr.getSubrackID(), attr.getSlotID(), attr.getPortID(), attrPath).getResultObj();
	            if(otuPath != null)
	            {
	                attrPath = otuPath;
	            }
	        }
	        // attrPath is unboxed here, so the comparison is numeric. Attributes on other paths of
	        // the port stay out of filter.
	        if(attrPath == path)
	        {
	            filter.put(attr.getPortID()+"-"+attr.getName(), attr);
	        }
	    }
		return doSendCmdAndSave(neID, slot, port, path, boardType, paramMap, filter);
	}
	
	/**
	 * Applies each recognized parameter in a fixed order: service type, path use, ODU TS mode, FEC
	 * enable, FEC type, then the two enable flags. Each value is converted to the numeric code
	 * that export reads back. The stored attribute for that port and name, if there is one, is
	 * passed along so the value lands on that path object. Absent keys and values that map to no
	 * code are skipped, and the method returns 0 in every case.
	 */
	private int doSendCmdAndSave(int neID, int slot, int port, int path, int boardType, Map<String, String> paramMap,Map<String, TEOTNPathAttr> filter) {
		TETransPort pt = new TETransPort(neID,0,slot,255,port);
		if(paramMap.containsKey("otnervertype")){
            int svctype = TEOTNScriptDataMo.getInstance().getSevType(paramMap.get("otnervertype"));
            // getSevType returns -1 for a name it does not know, so an unknown service type is not
            // applied.
            if(svctype != -1)
            {
                doSendCmdAndSaveSigle(pt,path,"W32PORT_ATTR_ST_SERVICETYPE",String.valueOf(svctype),
                        filter.get(port+"-"+"W32PORT_ATTR_ST_SERVICETYPE"));
            }
        }
		if(paramMap.containsKey("useflag")){
            // Any value other than exactly 'enable' gives 0, including the 'disable' that export
            // writes.
            int useflag = paramMap.get("useflag").equals("enable")?1:0;
            doSendCmdAndSaveSigle(pt,path,"W32PORT_ATTR_PATHUSE",String.valueOf(useflag),
                    filter.get(port+"-"+"W32PORT_ATTR_PATHUSE"));
		}
        if(paramMap.containsKey("odutsmode")){
            // Only 'FIX' gives 2; 'RANDOM' and any other text give 1, the reverse of the export
            // mapping.
            int otsmode = paramMap.get("odutsmode").equals("FIX")?2:1;
            doSendCmdAndSaveSigle(pt,path,"W32PORT_ATTR_OTN_ODUTSMODE",String.valueOf(otsmode),
                    filter.get(port+"-"+"W32PORT_ATTR_OTN_ODUTSMODE"));
            
            // Only FIX mode is also passed to the simple model, through a board object built from
            // the slot and the resolved board type.
            if(otsmode == 2){
                //同步保存到简易模型里
                TETransBoard board = new TETransBoard(neID,0,slot, boardType);
                TEGenKey key = new TEGenKey(pt, "W32PORT_ATTR_OTN_ODUTSMODE");
                TEGenValue value = new TEGenValue();
                value.setAttrName("W32PORT_ATTR_OTN_ODUTSMODE");
                value.setsValue(String.valueOf(otsmode));
                TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, pt, key, value);
            }
        }
        
        if(paramMap.containsKey("fecenable")){
            String valStr = paramMap.get("fecenable");       
            int val = -1;
            // Matching is case-sensitive and accepts only the exact texts export writes; 'unknown'
            // leaves val at -1, so the attribute is skipped.
            if(valStr.equals("Disable")){
                val = 0;
            }else if(valStr.equals("Enable")){
                val = 1;
            }           
            if(val != -1){
                doSendCmdAndSaveSigle(pt,path,"W32PORT_ATTR_FECENABLE",String.valueOf(val),
                        filter.get(port+"-"+"W32PORT_ATTR_FECENABLE"));
            }
        }
        
        if(paramMap.containsKey("fectype")){
            String valStr = paramMap.get("fectype");
            int val = -1;
            // These codes are the reverse of the export switch in constractScriptCmd; for example
            // 'SDFEC' gives 149, and 149 is exported as 'SDFEC'.
            if(valStr.equals("FEC")){
                val = 1;
            } else if(valStr.equals("AFEC")){
                val = 2;
            } else if(valStr.equals("HFEC")){
                val = 5;
            } else if(valStr.equals("HFEC2")){
                val = 11;
            } else if(valStr.equals("SDFEC")){
                val = 149;
            } else if(valStr.equals("SDFEC2")){
                val = 160;
            }
            if(val != -1){
                doSendCmdAndSaveSigle(pt,path,"W32PORT_ATTR_FECTYPE",String.valueOf(val),
                        filter.get(port+"-"+"W32PORT_ATTR_FECTYPE"));
            }
        }
        
        // Same Enable/Disable mapping as fecenable, applied to the PORTATTR_ALSENABLE attribute.
        if(paramMap.containsKey(PN_PORTPARA_ALSENABLE)){
            String valStr = paramMap.get(PN_PORTPARA_ALSENABLE);
            int val = -1;
            if(valStr.equals("Disable")){
                val = 0;
            }else if(valStr.equals("Enable")){
                val = 1;
            }
            if(val != -1){
                doSendCmdAndSaveSigle(pt,path,PORTATTR_ALSENABLE,String.valueOf(val),
                        filter.get(port+"-"+PORTATTR_ALSENABLE));
            }
        }
        
        // Same mapping again, applied to the PORTATTR_LPTENABLE attribute.
        if(paramMap.containsKey(PN_PORTPARA_LPTENABLE)){
            String valStr = paramMap.get(PN_PORTPARA_LPTENABLE);
            int val = -1;
            if(valStr.equals("Disable")){
                val = 0;
            }else if(valStr.equals("Enable")){
                val = 1;
            }
            if(val != -1){
                doSendCmdAndSaveSigle(pt,path,PORTATTR_LPTENABLE,String.valueOf(val),
                        filter.get(port+"-"+PORTATTR_LPTENABLE));
            }
        }
        
		return 0;
	}

	/**
	 * Builds the path object for one attribute. With a stored attribute, it reuses that
	 * attribute's own path ID and object type; for FEC this is the stored path, not the OTU path
	 * used for matching. Without one, it creates an object on the requested path, raising values
	 * below 1 to 1. The value is then set as the dynamic attribute attrID.
	 */
	private void doSendCmdAndSaveSigle(TETransPort pt, int path, String attrID, String val, TEOTNPathAttr pathatt) {
		TEOTNPathObj obj = null;
		if(pathatt == null)
	    {
		    obj = new TEOTNPathObj(pt);
	        if(path<1)
	        {
	            path = 1;
	        }
		    obj.setPathID(path);
	    }
	    else
	    {
	        obj = new TEOTNPathObj(pt, pathatt.getPathID(), pathatt.getPathObjType());
	    }
		obj.setDynamicAttr(attrID, String.valueOf(val));
	}

	@Override
	public List<TECmdIndex> getSupportCmdList(int scriptType) {
		List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
		// The command is registered only for the NE configuration script type; every other type
		// gets an empty list.
		if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
			TECmdIndex cmdIndex = new TECmdIndex(589827,9,scriptType);
			cmdList.add(cmdIndex);
		}
		return cmdList;
	}

	@Override
	public int getSequence() {
		return 100;
	}

	/**
	 * Walks every board of the NE, logging and skipping boards whose attribute query fails or
	 * returns nothing. For each remaining board, the attributes are grouped into filterMap and one
	 * command is emitted per port and path. Returns 0, or the board query's error code when the
	 * board list cannot be read.
	 */
	private int exportPathParaScript(int neID, TEScriptFile scriptFile) {
		logger.debug("ExportPathParaScript neid:" + neID);
		int result = 0;
		Result<List<TETransBoard>> boards = TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
		if(boards.isSucess()){
		    for(TETransBoard b : boards.getResultObj()){
		        Result<List<TEOTNPathAttr>> atts = TEOTNScriptDataMo.getInstance().getNePortPathAttrsByBoard(neID, b.getSubrackid(), b.getSlotid());
	            if(atts.isFailed() || atts.getResultObj().isEmpty()){
		            logger.debug("TEOTNScriptDataMo.getNePortPathAttrsByBoard data empty. neID:" + neID 
		                            + " shelfID:" + b.getSubrackid() + " slotID:" + b.getSlotid());
		            continue;
		        }
	            parseResultToFilterMap(atts.getResultObj());
	            
                // The board name and the new-model flag are fetched once per board and reused for
                // all of its port paths.
                String boardName = TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID,b.getSubrackid(),b.getSlotid(),0,false);
                boolean newModelFlag = TEPlanninDataHander.isNewOtnModeBoard(neID, b.getSlotid());
                TEScriptCmd cmd = new TEScriptCmd();
                cmd.setCmdCode(589827);
                // One cmd object is reused for every path: parameters are added, the command is
                // written if it carries attributes, then deleteAllPara clears it before the next
                // path.
                for(Map.Entry<Integer,Map<Integer, List<String>>> tp : filterMap.entrySet()){
                    for(Map.Entry<Integer,List<String>> path : tp.getValue().entrySet())
                    {
                        cmd.addPara("board", boardName,true,true);
                        cmd.addPara("port", tp.getKey().intValue(),true,false);
                        // New-model boards show paths other than 1 as a display string under
                        // pathstr. Path 1, and every path of other boards, is written as a number
                        // under path, and import accepts either form.
                        if(newModelFlag && path.getKey().intValue() != 1)
                        {
                            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path.getKey().intValue());
                            // NP800 path 2 is forced to 'OCh:2', which importPathParaScript maps
                            // back to path 2.
                            if(isNP800Board(b.getType()) && 
                                    2 == path.getKey().intValue())
                            {
                                 showPath = "OCh:2";
                            }
                            cmd.addPara("pathstr", showPath,true,true);
                        }else{
                            cmd.addPara("path", path.getKey().intValue(),true,false);
                        }
                        if(constractScriptCmd(cmd, path.getValue()))
                        {
                            // board, port and path or pathstr are always the first three
                            // parameters, so a size above 3 means at least one attribute was
                            // added; a path with no exportable attribute writes nothing.
                            if(cmd.getSize() > 3)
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
	    }
	    else
	    {
	        result = boards.getErrcode();
	    }
		return result;
	}
	
	/**
	 * Rebuilds filterMap from one board's attributes. Entries with a path ID below 1 are dropped
	 * before any FEC remapping. For FEC enable and FEC type, the attribute's own path ID is
	 * overwritten first, so they are filed under the OTU path: for example, a FEC type on path 3
	 * whose OTU path is 2 ends up in the list for path 2.
	 */
	private void parseResultToFilterMap(List<TEOTNPathAttr> atts) {
	    if(filterMap == null)
	    {
		    filterMap = new HashMap<Integer, Map<Integer, List<String>>>();
	    }
	    else
	    {
	        filterMap.clear();
	    }
	    for(TEOTNPathAttr at : atts)
	    {
            if(at.getPathID() <1)
            {
                continue;
            }
            Map<Integer,List<String>> attMap = filterMap.get(at.getPortID());
            if(attMap == null)
            {
                attMap = new HashMap<Integer, List<String>>();
            }
            if(at.getName().equals("W32PORT_ATTR_FECENABLE") 
                    || at.getName().equals("W32PORT_ATTR_FECTYPE"))
            {
                //FEC路径从ODU换成OTU
                changeFecAttsPathToOTU(at);
            }
            // This lookup must come after the FEC remap, since it reads the path ID that
            // changeFecAttsPathToOTU may have replaced.
            List<String> pathAttList = attMap.get(at.getPathID());
            if(pathAttList == null)
            {
                pathAttList = new ArrayList<String>();
            }
            pathAttList.add(at.getName()+":"+at.getValue());
            attMap.put(at.getPathID(), pathAttList);
            filterMap.put(at.getPortID(), attMap);
	    }
	}

    private void changeFecAttsPathToOTU(TEOTNPathAttr at)
    {
        // The path ID of the attribute object itself is replaced; when the lookup yields no path,
        // the attribute keeps its original ID.
        Result<Integer> res = TEOTNScriptDataMo.getInstance().getOTUPathID(
                at.getDevID(), at.getSubrackID(), at.getSlotID(), at.getPortID(), at.getPathID());
        if(res.getResultObj() != null)
        {
            at.setPathID(res.getResultObj());
        }
    }

	/**
	 * Appends one script parameter per known attribute, translating numeric values into the text
	 * that doSendCmdAndSave parses back. Each entry is split at ':' into name and value, and names
	 * not handled here are ignored. Unknown numbers become 'unknown' for the enable flags and FEC
	 * type, which import then skips; path use becomes 'disable' and TS mode 'RANDOM', which import
	 * applies as 0 and 1. Returns true in every case.
	 */
	private boolean constractScriptCmd(TEScriptCmd cmd, List<String> pathAtts) {
		for(String val : pathAtts)
		{
		    String[] valPart = val.split(":");
		    String attName = valPart[0];
		    String attVal = valPart[1];
		    if(attVal == null)
		    {
		        continue;
		    }
		    if (attName.equals("W32PORT_ATTR_ST_SERVICETYPE")) {
                // Service type text comes from the int overload of getSevType, the counterpart of
                // the String overload used on import.
                cmd.addPara("otnervertype", TEOTNScriptDataMo.getInstance().getSevType(Integer.parseInt(attVal)), true, true);
            } else if (attName.equals("W32PORT_ATTR_PATHUSE")) {
                switch (Integer.parseInt(attVal)) {
                case 1:
                    val = "enable";
                    break;
                case 0:
                    val = "disable";
                    break;
                default:
                    val = "disable";
                    break;
                }
                cmd.addPara("useflag", val, false, false);
            } else if (attName.equals(PORTATTR_ALSENABLE)) {
                switch (Integer.parseInt(attVal)) {
                case 1:
                    val = "Enable";
                    break;
                case 0:
                    val = "Disable";
                    break;
                default:
                    val = "unknown";
                    break;
                }
                cmd.addPara(PN_PORTPARA_ALSENABLE, val, false, false);
            } else if (attName.equals(PORTATTR_LPTENABLE)) {
                switch (Integer.parseInt(attVal)) {
                case 1:
                    val = "Enable";
                    break;
                case 0:
                    val = "Disable";
                    break;
                default:
                    val = "unknown";
                    break;
                }
                cmd.addPara(PN_PORTPARA_LPTENABLE, val, false, false);
            } else if(attName.equals("W32PORT_ATTR_OTN_ODUTSMODE")){
                switch (Integer.parseInt(attVal)) {
                case 1:
                    val = "RANDOM";
                    break;
                case 2:
                    val = "FIX";
                    break;
                default:
                    val = "RANDOM";
                    break;
                }
                cmd.addPara("odutsmode", val, true, true);
            } 
            else if(attName.equals("W32PORT_ATTR_FECENABLE"))
            {
                switch (Integer.parseInt(attVal)) {
                case 1:
                    val = "Enable";
                    break;
                case 0:
                    val = "Disable";
                    break;
                default:
                    val = "unknown";
                    break;
                }
                cmd.addPara("fecenable", val, true, true);
            }
            
            else if(attName.equals("W32PORT_ATTR_FECTYPE"))
            {
                switch (Integer.parseInt(attVal)) {
                    case 1:
                        val = "FEC";
                        break;
                    case 2:
                        val = "AFEC";
                        break;
                    case 5:
                        val = "HFEC";
                        break;
                    case 11:
                        val = "HFEC2";
                        break;
                    case 149:
                        val = "SDFEC";
                        break;
                    case 160:
                            val = "SDFEC2";
                            break;
                    default:
                        val = "unknown";
                        break;
                }
                cmd.addPara("fectype", val, true, true);
            }
		}
		return true;
	}
}
