/*
 * Queries cross-connections from a network element over TL1 and turns each response into a flat
 * row of display parameters. handleRowData drops rows through isFilterRowData, splits the FROM and
 * TO AIDs at "&" into fromAID and toAID, and fills each output column through convertParamValue.
 * Per-row state lives in instance fields shared by these methods: the two AID lists, isProtected,
 * the running pgNO counter, and the last sink values that the sink "Pro" columns copy.
 * performBussinessProcess clears a shared static store before the query, because auto-created
 * cross-connections are added to it during filtering. After the query it can merge pairs of
 * mirrored one-way rows into one row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1AID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEWDMQueryExcBean extends TETL1NEExplorerBean {
    /*
     * 保护组序号(pgno)，每条保护业务递增
     */
	private int pgNO = -1;
	
	/**
	 * Board lookups for the board-name columns go through this instance.
	 */
	TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();
    /*
     * 源主机槽位
     */
    private static final String SRC_SLOT = "sourceSlot";

    /*
     * 源端口
     */
    private static final String SRC_PORT_NO = "sourcePort";

    /*
     * 源路径
     */
    private static final String SRC_PATH_NO = "sourcePath";

    /*
     * 宿主机槽位
     */
    private static final String SNK_SLOT = "sinkSlot";

    /*
     * 宿端口
     */
    private static final String SNK_PORT_NO = "sinkPort";

    /*
     * 宿路径
     */
    private static final String SNK_PATH_NO = "sinkPath";
  
    /**
     * The pgno column holds -1 for an unprotected row and the current pgNO for a protected one;
     * performBussinessProcess also writes -2 to mark a row for removal.
     */
    private static final String PROTECT_ID = "pgno";
  
    /**
     * convertParamValue sets direction to "0" for 2WAY and "1" for 1WAY; merging sets it to "0" on
     * the row it keeps.
     */
    private static final String DIRECTION = "direction";
 
    private static final String EXCNAME = "exc_name";
    
    private static final int SRCINDEX = 0;
    
    private static final int SINKINDEX = 1;
    
    /**
     * Source-side values computed for the current row; each convertParamValue branch overwrites
     * them.
     */
    private String sourceSlotStr = "";
    
    private String sourceBoardNameStr = "";
    
    private String sourcePortNameStr = "";
    
    private String sourcePathStr = "";
    
    private String sourcePort = "";
    
    /**
     * Sink-side values cached by the sinkSlot, snksubrackname, snkshowslotid, snkBoardName,
     * sinkPort, snkPortName and sinkPath branches. The sink "Pro" columns copy them, so those
     * columns must come after their plain sink columns in the output order, or they show the
     * previous row's values.
     */
    private String sinkSlotStr = "";
    
    private String sinkBoardNameStr = "";
    
    private String sinkPortNameStr = "";
    
    private String sinkPathStr = "";
    
    private String sinkPort = "";

    private String sinkSubrackName = "";

    private String sinkShowSlotID = "";

    /**
     * Set for each kept row by handleRowData; it decides whether protection columns are emitted
     * and which pgno the row gets.
     */
    private boolean isProtected = false;
    
    /**
     * Result of the latest query; the merge step edits and removes its rows in place.
     */
    private Datainterface outputData = null;

    /**
     * AIDs parsed from FROM in order: index 0 is the main source, and index 1 exists only when
     * FROM held two AIDs joined by "&".
     */
    private ArrayList<TETL1SimpleAID> fromAID = new ArrayList<TETL1SimpleAID>();
    
    /**
     * AIDs parsed from TO, in the same order as the text.
     */
    private ArrayList<TETL1SimpleAID> toAID = new ArrayList<TETL1SimpleAID>();
    
    /**
     * Runs the query through the superclass, then optionally collapses mirrored one-way rows into
     * a single two-way row.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Only the first input row is read; showCouple stays true unless a showCouple parameter
        // equals "0", ignoring case.
        Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();
        boolean showCouple = true;
        int size = params.length;
        for (int i = 0; i < size; i++) {
            if ("showCouple".equalsIgnoreCase(params[i].getName())) {
                showCouple = "0".equalsIgnoreCase(params[i].getValue()) ? false:true;
            }
        }
        // The static store must be emptied before the query, because filtering appends
        // auto-created cross-connection AIDs to it; without this, AIDs from earlier queries would
        // remain.
        TEWDMEXCUtil.getInstance().clearStaticEXCData();
        outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,ipAddress);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A log status of 0 turns off merging whatever the input asked for.
        if (ne.getLogStatus()==0){
        	showCouple=false;
        }
        if(showCouple){
        	 // Pairs row i with later rows j; a row is left alone when it is marked -2 for removal
        	 // or its direction is "0" (two-way, or already merged).
        	 int size1=outputData.getBussinessParams().getRowParamsCount();
        	for(int i=0;i<size1;i++){
        		// When the query returned an error code other than "0", no row is paired or
        		// removed.
        		if (outputData.getErrorMessage().getErrorcode().equals("0")){
        			RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);
        			String srcMemo= srcRowParams.getParam(EXCNAME).getValue();
        			if("-2".equals(srcRowParams.getParam(PROTECT_ID).getValue())){
        				continue;
        			}
        			if("0".equals(srcRowParams.getParam(DIRECTION).getValue())){
        				continue;
        			}
        			int j=i+1;
        			while(j<size1){
        				RowParams snkRowParams = outputData.getBussinessParams().getRowParams(j);
        				String snkMemo= snkRowParams.getParam(EXCNAME).getValue();
        				if("-2".equals(snkRowParams.getParam(PROTECT_ID).getValue())){
        					j++;
                			continue;
                		}
        				if("0".equals(snkRowParams.getParam(DIRECTION).getValue())){
        					j++;
                			continue;
                		}
        				
        				 //判断相同的两条数据，但是方向相反
		                if((srcRowParams.getParam(SRC_SLOT).getValue().equalsIgnoreCase(snkRowParams.getParam(SNK_SLOT).getValue())
		                && srcRowParams.getParam(SRC_PORT_NO).getValue().equalsIgnoreCase(snkRowParams.getParam(SNK_PORT_NO).getValue())
		                && (srcRowParams.getParam(SRC_PATH_NO).getValue().equalsIgnoreCase(snkRowParams.getParam(SNK_PATH_NO).getValue())))
		                &&(srcRowParams.getParam(SNK_SLOT).getValue().equalsIgnoreCase(snkRowParams.getParam(SRC_SLOT).getValue())
				        && srcRowParams.getParam(SNK_PORT_NO).getValue().equalsIgnoreCase(snkRowParams.getParam(SRC_PORT_NO).getValue())
				        && (srcRowParams.getParam(SNK_PATH_NO).getValue().equalsIgnoreCase(snkRowParams.getParam(SRC_PATH_NO).getValue())))){
		                	//snk为非保护业务时保留src行并标记snk行待删除，否则保留snk行并标记src行待删除
	                		if("-1".equals(snkRowParams.getParam(PROTECT_ID).getValue())){
		                		// Row j mirrors row i, with source and sink slot, port and path
		                		// swapped; for example i is 3/1/1 to 5/2/1 and j is 5/2/1 to
		                		// 3/1/1. When j is unprotected (pgno -1), i is kept and shown as
		                		// two-way, and j is marked for removal.
		                		srcRowParams.getParam(DIRECTION).setValue("0"); //去掉方向
	                			//Memo不相同时名称置为"-"
	                			if(!srcMemo.equals(snkMemo)){
	                				// Differing names cannot both show on the merged row, so "-"
	                				// is used.
	                				srcRowParams.getParam(EXCNAME).setValue("-");
	                			}
	                			snkRowParams.getParam(PROTECT_ID).setValue("-2");
	                			
		                	}else{
		                		// Here j carries a protection number, so j is kept with its pgno
		                		// and i is marked -2 for removal.
		                		snkRowParams.getParam(DIRECTION).setValue("0"); //去掉方向
		                		//Memo不相同时名称置为"-"
		                		if(!srcMemo.equals(snkMemo)){
		                			snkRowParams.getParam(EXCNAME).setValue("-");
		                		}
		                		srcRowParams.getParam(PROTECT_ID).setValue("-2");
		                		
		                	}
		                	// Stops at the first match, so each outer row merges with at most one
		                	// partner.
		                	break;
		                }
		                // Not a mirror of row i; try the next row.
		                j++;
			          }
	        	}
        	}
        	// Walks backwards so that removing row i does not shift the rows still to be visited.
        	for(int i =outputData.getBussinessParams().getRowParamsCount()-1 ;i >= 0;i--){
        		if (outputData.getErrorMessage().getErrorcode().equals("0")){
        			RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);
        			//当保护参数为-2时，需要被移除outputData。
        			if("-2".equals(srcRowParams.getParam(PROTECT_ID).getValue())){
        				outputData.getBussinessParams().removeRowParams(i);
                	}
        		}
        	}
        }
        return outputData;
    }
    
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // The NE object is fetched by the neid field of the base class.
        TENE ne = TENEListUtils.getNEObj(neid);

        if (ne.getNEType() == 66) {
            // compareTo is plain String order, character by character, against the dotted string
            // built from the four parts; for matching NEs below it, the query switches to the GETH
            // modifier and command name.
            if (ne.getShowNEVersion().compareTo(StringUtil.concatStringWithDot("5", "67", "02", "11")) < 0) {
                tl1Operation.setMod2("GETH");
                tl1Operation.setName("RTRV-CRS-GETH");
            }
        }
    }

    /**
     * 返回true表示该行被过滤；自动创建的交叉连接记入静态数据后过滤
     */
    @Override
    protected boolean isFilterRowData(HashMap partmap){
        // Both FROM and TO must have values; a row without them is dropped.
        Part partFrom = (Part) partmap.get("FROM");
        Part partTo = (Part) partmap.get("TO");
        if(partFrom.getValue()==null || partTo.getValue()==null){
            return true;
        }
        // Only the first AID on each side is checked. A slot of -1 means it could not be mapped to
        // an NM slot, and the row is dropped.
        String[] source = partFrom.getValue().split("&");
        String[] sink = partTo.getValue().split("&");
        int slot = TETL1CommonUtil.getNMSlotStr(source[0].trim(),neid);
        int slotsnk = TETL1CommonUtil.getNMSlotStr(sink[0].trim(),neid);
        if(slot == -1 || slotsnk == -1){
            return true;
        }
        // Without an AUTOFLAG field the row is kept at once, and the superclass check is skipped.
        Part autoFlag = (Part) partmap.get("AUTOFLAG");
        if(autoFlag==null){
            return false;
        }
        // LEVEL is the key under which auto-created AIDs are grouped in the static store.
        String exclevel = ((Part) partmap.get("LEVEL")).getValue();
        // Auto-created rows (flag "Y") are hidden from the table, but their AIDs are recorded
        // first.
        if(autoFlag.getValue() != null && autoFlag.getValue().equals("Y")){
            addStaticExcData(source,sink,exclevel);
            return true;
        }
        return super.isFilterRowData(partmap);
    }

    /**
     * Groups AIDs by cross-connection level in the shared TEWDMEXCUtil store. A new list is
     * registered before it is filled, so the additions land in the stored list. Each source and
     * sink AID is added unless contains, using TETL1AID's equals, finds it; for example source
     * "A&B" and sink "C" add A, B and C.
     */
    private void addStaticExcData(String[] source,String[] sink,String exclevel){
        TEWDMEXCUtil wdmexcUtil = TEWDMEXCUtil.getInstance();
        ArrayList<TETL1AID> aidList = wdmexcUtil.getStaticEXCData(exclevel);
        if(aidList==null){
            aidList = new ArrayList<TETL1AID>();
            wdmexcUtil.putStaticEXCData(exclevel, aidList);
        }
        int len = source.length;
        for(int i = 0;i < len;i++){
            TETL1AID aid = new TETL1AID(neid,source[i]);
            if(!aidList.contains(aid)){
                aidList.add(aid);
            }
        }
        int len1 = sink.length;
        for(int i = 0;i < len1;i++){
            TETL1AID aid = new TETL1AID(neid,sink[i]);
            if(!aidList.contains(aid)){
                aidList.add(aid);
            }
        }
    }

    /**
     * An "&" in the source means it has two AIDs, and that is treated as a protected
     * (SNCP) service; for example "A&B" splits into two elements.
     */
    private boolean isSNCPProService(String from,String to){
        // Only the FROM count decides: "A&B" to "C" counts as protected, while "A" to "B&C" does
        // not.
        String[] tmpFrom = from.split("&");
        String[] tmpTo = to.split("&");
        if(tmpFrom.length > 1){
            return true;
        }
        return false;
    }

    /**
     * Builds one display row from a TL1 response; returning false leaves the row out.
     */
    @Override
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams,
        InMsg input, OutMsg output) {
        
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        // Rows that are filtered out return before fromAID, toAID and pgNO are touched.
        if(isFilterRowData(partmap)){
            return false;
        }
        Part fromPart = (Part)partmap.get("FROM");
        Part topart = (Part)partmap.get("TO");
        if(fromPart.getValue() != null && topart.getValue() != null){
            // The lists are fields reused from row to row; without clearing them, index 0 would
            // still point at an earlier row's AID.
            fromAID.clear();
            toAID.clear();
            isProtected = isSNCPProService(fromPart.getValue().trim(),topart.getValue().trim());
            initFromToExc(fromPart, topart);
        }
        // Incremented before the columns are converted, so the pgno column shows the new number;
        // the first protected row gets 0 and the next gets 1.
        if(isProtected){
        	pgNO++;
        }
    	Part tmpPart = null;
        Param param = null;
        // Columns come from the subfunction's declared output in order. Unprotected rows skip the
        // protection columns named in filterParam, because those branches read fromAID index 1,
        // which such rows lack.
        for (int col = 0, len = subfunc.getOutput().getParamCount(); col < len; col++) {
            if(isProtected == false && filterParam(subfunc.getOutput().getParam(col))){
                continue;
            }
            // Each column starts empty; the neid column gets the NE id, a request part of the same
            // name can supply a value, and convertParamValue has the final say.
            param = new Param(subfunc.getOutput().getParam(col).getName(), ""); 
            if ("neid".equalsIgnoreCase(param.getName())) {
                param.setValue(String.valueOf(neid));
            }
            if (null != input) {
                tmpPart = input.getPart(param.getName());
            }
            if (null != tmpPart) {
            	param.setValue(tmpPart.getValue());
            }
           rowparams.addParam(convertParamValue(param, partmap));
        }
        return true;
    }

    /**
     * Creates one TETL1SimpleAID per "&"-separated piece in text order, so fromAID and toAID index
     * positions match the order in FROM and TO.
     */
    private void initFromToExc(Part fromPart,Part topart){
        String[] tmpFrom = fromPart.getValue().trim().split("&");
        String[] tmpTo = topart.getValue().trim().split("&");
        int len = tmpFrom.length;
        for(int i = 0;i < len;i++){
            TETL1SimpleAID aid = new TETL1SimpleAID(tmpFrom[i],neid);
            fromAID.add(aid);
        }
        int len1 = tmpTo.length;
        for(int i = 0;i < len1;i++){
            TETL1SimpleAID aid = new TETL1SimpleAID(tmpTo[i],neid);
            toAID.add(aid);
        }
    }
    
    /**
     * Names the protection-side columns; names are matched exactly and case-sensitively, whereas
     * convertParamValue ignores case.
     */
    private boolean filterParam(com.huawei.nglct.common.functions.Param param){
        if(param.getName().equals("sourceSlotPro") || param.getName().equals("sourceSubrackName") || param.getName().equals("sourceShowSlotID") ||
                param.getName().equals("srcBoardNamePro") || param.getName().equals("sourcePortPro") || param.getName().equals("srcPortNamePro") || 
                param.getName().equals("sourcePathPro") || param.getName().equals("sinkSlotPro")  || param.getName().equals("sinkSubrackName") || 
                param.getName().equals("sinkShowSlotID") ||param.getName().equals("snkBoardNamePro") || 
                param.getName().equals("sinkPortPro") || param.getName().equals("snkPortNamePro") || param.getName().equals("sinkPathPro")){
            return true;
        }
        return false;
    }
    /**
     * 控制参数转换规则
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap  partmap) {

    		// Each branch matches the column name ignoring case and returns at once, so the first
    		// match wins; names with no branch go to the superclass. pgNO already holds the number
    		// handleRowData assigned to this row.
    		if (oldParam.getName().equalsIgnoreCase(PROTECT_ID)) {
                
                int pgno = isProtected ? pgNO:-1;

                oldParam.setValue(String.valueOf(pgno));

                return oldParam;
            }
    		// Main-source columns read fromAID index 0, which handleRowData fills before any
    		// column is converted.
    		if(oldParam.getName().equalsIgnoreCase("sourceSlot")){
    			TETL1SimpleAID tmpAid = fromAID.get(0);
                sourceSlotStr = String.valueOf(tmpAid.getNmSlotID());
                oldParam.setValue(sourceSlotStr);
                return oldParam;
    		}
    		// srcsubrackname and sourceSubrackName are separate columns: this one uses the main
    		// source AID, while the other uses the protection source.
    		if(oldParam.getName().equalsIgnoreCase("srcsubrackname")){
    			TETL1SimpleAID tmpAid = fromAID.get(0);
    			String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, tmpAid.getNmSlotID());
    			oldParam.setValue(String.valueOf(subrackName));
    			return oldParam;
    		}
    		if(oldParam.getName().equalsIgnoreCase("srcshowslotid")){
    			TETL1SimpleAID tmpAid = fromAID.get(0);
    			oldParam.setValue(String.valueOf(tmpAid.getSlotID()));
    			return oldParam;
    		}
    		// The board is looked up by NM slot; when no board is found, the name shows "Unknown".
    		if(oldParam.getName().equalsIgnoreCase("srcBoardName")){
                TETL1SimpleAID tmpAid = fromAID.get(0);
                TEBoard tempBoard = configMgr.getBoard(neid,tmpAid.getNmSlotID());
                if (tempBoard == null)
                {
                    oldParam.setValue("Unknown");
                    return oldParam;
                }
                sourceBoardNameStr = tempBoard.getBoardName();
                oldParam.setValue(sourceBoardNameStr);
                return oldParam;
            }
    		if(oldParam.getName().equalsIgnoreCase("sourcePort")){
    			TETL1SimpleAID tmpAid = fromAID.get(0);
                int port = tmpAid.getNMPortID();
                sourcePort = String.valueOf(port);
                oldParam.setValue(sourcePort);
                return oldParam;
    		}
            if(oldParam.getName().equalsIgnoreCase("srcPortName")){
                TETL1SimpleAID tmpAid = fromAID.get(0);
                // The port name lookup needs the board type of the same slot.
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, tmpAid.getNmSlotID());
                sourcePortNameStr = TEConfigurationDataMgr.getInstance().getPortName(neid, tmpAid.getNmSlotID(),boardType, tmpAid.getNMPortID());
                oldParam.setValue(sourcePortNameStr);
                return oldParam;
            }
            // The path depends on the cross-connection LEVEL; a path below 1 is shown as empty, so
            // a level whose getNmPath gives 0 yields "".
            if(oldParam.getName().equalsIgnoreCase("sourcePath")){
                TETL1SimpleAID tmpAid = fromAID.get(0);
                Part part = (Part)partmap.get("LEVEL");
                String level = TETL1CommonUtil.isNull(part.getValue());
                int tmpPath = tmpAid.getNmPath(level);
                if(tmpPath < 1){
                    sourcePathStr = "";
                }else{
                    sourcePathStr = String.valueOf(tmpPath); 
                }
                oldParam.setValue(sourcePathStr);
                return oldParam;
            }
            // Sink columns read toAID index 0 and also cache their values for the sink "Pro"
            // columns.
            if(oldParam.getName().equalsIgnoreCase("sinkSlot")){
                TETL1SimpleAID tmpAid = toAID.get(0);
                sinkSlotStr = String.valueOf(tmpAid.getNmSlotID());
                oldParam.setValue(sinkSlotStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("snksubrackname")){
            	TETL1SimpleAID tmpAid = toAID.get(0);
                sinkSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, tmpAid.getNmSlotID());
                oldParam.setValue(sinkSubrackName);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("snkshowslotid")){
                TETL1SimpleAID tmpAid = toAID.get(0);
                sinkShowSlotID = String.valueOf(tmpAid.getSlotID());
                oldParam.setValue(sinkShowSlotID);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("snkBoardName")){
                TETL1SimpleAID tmpAid = toAID.get(0);
                TEBoard tempBoard = configMgr.getBoard(neid,tmpAid.getNmSlotID());
                if (tempBoard == null)
                {
                    oldParam.setValue("Unknown");
                    return oldParam;
                }
                sinkBoardNameStr = tempBoard.getBoardName();
                oldParam.setValue(sinkBoardNameStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sinkPort")){
            	TETL1SimpleAID tmpAid = toAID.get(0);
                int port = tmpAid.getNMPortID();
                sinkPort = String.valueOf(port);
                oldParam.setValue(sinkPort);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("snkPortName")){
                TETL1SimpleAID tmpAid = toAID.get(0);
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, tmpAid.getNmSlotID());
                sinkPortNameStr = TEConfigurationDataMgr.getInstance().getPortName(neid, tmpAid.getNmSlotID(),boardType, tmpAid.getNMPortID());
                oldParam.setValue(sinkPortNameStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sinkPath")){
                TETL1SimpleAID tmpAid = toAID.get(0);
                Part part = (Part)partmap.get("LEVEL");
                String level = TETL1CommonUtil.isNull(part.getValue());
                int tmpPath = tmpAid.getNmPath(level);
                if(tmpPath < 1){
                	sinkPathStr = "";
                }else{
                    sinkPathStr = String.valueOf(tmpPath);
                }
                oldParam.setValue(sinkPathStr);
                return oldParam;
            }
            // Protection-source columns read fromAID index 1. They are only emitted for protected
            // rows, where FROM split into two pieces, so index 1 is present.
            if(oldParam.getName().equalsIgnoreCase("sourceSlotPro")){
                TETL1SimpleAID tmpAid = fromAID.get(1);
                sourceSlotStr = String.valueOf(tmpAid.getNmSlotID());
                oldParam.setValue(sourceSlotStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sourceSubrackName")){
            	TETL1SimpleAID tmpAid = fromAID.get(1);
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, tmpAid.getNmSlotID());
                oldParam.setValue(String.valueOf(subrackName));
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sourceShowSlotID")){
                TETL1SimpleAID tmpAid = fromAID.get(1);
                oldParam.setValue(String.valueOf(tmpAid.getSlotID()));
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("srcBoardNamePro")){
                TETL1SimpleAID tmpAid = fromAID.get(1);
                TEBoard tempBoard = configMgr.getBoard(neid,tmpAid.getNmSlotID());
                if (tempBoard == null)
                {
                    oldParam.setValue("Unknown");
                    return oldParam;
                }
                sourceBoardNameStr = tempBoard.getBoardName();
                oldParam.setValue(sourceBoardNameStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sourcePortPro")){
                TETL1SimpleAID tmpAid = fromAID.get(1);
                int port = tmpAid.getNMPortID();
                sourcePort = String.valueOf(port);
                oldParam.setValue(sourcePort);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("srcPortNamePro")){
                TETL1SimpleAID tmpAid = fromAID.get(1);
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, tmpAid.getNmSlotID());
                sourcePortNameStr = TEConfigurationDataMgr.getInstance().getPortName(neid, tmpAid.getNmSlotID(),boardType, tmpAid.getNMPortID());
                oldParam.setValue(sourcePortNameStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sourcePathPro")){
                TETL1SimpleAID tmpAid = fromAID.get(1);
                Part part = (Part)partmap.get("LEVEL");
                String level = TETL1CommonUtil.isNull(part.getValue());
                int tmpPath = tmpAid.getNmPath(level);
                if(tmpPath < 1){
                	sourcePathStr = "";
                }else{
                    sourcePathStr = String.valueOf(tmpPath);
                }
                oldParam.setValue(sourcePathStr);
                return oldParam;
            }
            // Sink protection columns add no lookup and copy the values cached by the plain sink
            // columns of this row.
            if(oldParam.getName().equalsIgnoreCase("sinkSlotPro")){
                oldParam.setValue(sinkSlotStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sinkSubrackName")){
                oldParam.setValue(sinkSubrackName);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sinkShowSlotID")){
                oldParam.setValue(sinkShowSlotID);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("snkBoardNamePro")){
                oldParam.setValue(sinkBoardNameStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sinkPortPro")){
                oldParam.setValue(sinkPort);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("snkPortNamePro")){
                oldParam.setValue(sinkPortNameStr);
                return oldParam;
            }
            if(oldParam.getName().equalsIgnoreCase("sinkPathPro")){
                oldParam.setValue(sinkPathStr);
                return oldParam;
            }

            // "0" marks a protected row and "2" an unprotected one.
            if(oldParam.getName().equalsIgnoreCase("isProtect")){      	
                String temp = isProtected ? "0":"2";
                oldParam.setValue(temp);
                return oldParam;
            }
        if(oldParam.getName().equalsIgnoreCase("flag")){
            oldParam.setValue("-1");
            return oldParam;
        }
        // The name comes from the CKTID part, passed through isNull and then subStringSpecial.
        if(oldParam.getName().equalsIgnoreCase("exc_name")){
            Part part = (Part)partmap.get("CKTID");
            oldParam.setValue(TETL1FaultUtil.subStringSpecial(TETL1CommonUtil.isNull(part.getValue())));
            return oldParam;
        }
        // "No" when SST has no value or is exactly "RDLD-DEA"; any other value gives "Yes".
        if (oldParam.getName().equalsIgnoreCase("redline")) {
            Part part = (Part)partmap.get("SST");
            String value = "" ;
            if(part.getValue() == null || part.getValue().equals("RDLD-DEA")){
                value = "No" ;
            }else{
                value = "Yes";
            }
            oldParam.setValue(value);
            return oldParam;
        }
        // GETH is shown as "GE"; otherwise getLevelOrType keeps levels found in its list and
        // reports others as "Any".
        if (oldParam.getName().equalsIgnoreCase("serviceType")) {
            Part part = (Part)partmap.get("LEVEL");
            String level = TETL1CommonUtil.isNull(part.getValue());
            if(level.equals("GETH")){
                level = "GE";
            }else{
                level = getLevelOrType(level,"serviceType");
            }
            oldParam.setValue(level);
            return oldParam;
        }  
        // This is the reverse of serviceType: FETH becomes "FE", ODUFLEX shows the PLDTYPE value
        // when present, levels found in the list become "-", and other levels are kept.
        if (oldParam.getName().equalsIgnoreCase("serviceLevelByType")) {
            Part part = (Part)partmap.get("LEVEL");
            String level = TETL1CommonUtil.isNull(part.getValue());
            if(level.equals("FETH")){
            	level = "FE";
            }else if(level.equalsIgnoreCase("ODUFLEX")){
                Part part1 = (Part)partmap.get("PLDTYPE");
                if (part1 != null && part1.getValue() != null) {
                    level = part1.getValue();
                }
            }else{
                level = getLevelOrType(level,"serviceLevelByType");
            }
            oldParam.setValue(level);
            return oldParam;
        }
        // "2WAY" gives "0", "1WAY" gives "1", and any other value gives "". The merge step may
        // later overwrite this column, but not realdirection.
        if (oldParam.getName().equalsIgnoreCase("direction")) {
            Part part = (Part)partmap.get("CCT");
            String direction = "" ;
            if(part.getValue().equals("2WAY")){
                direction = "0";
            }
            if(part.getValue().equals("1WAY")){
                direction = "1";
            }
            oldParam.setValue(direction);
            return oldParam;
        }
        // Same mapping as direction, but the merge never changes it, so it keeps the direction
        // reported by the element.
        if (oldParam.getName().equalsIgnoreCase("realdirection")) {
            Part part = (Part)partmap.get("CCT");
            String direction = "" ;
            if(part.getValue().equals("2WAY")){
                direction = "0";
            }
            if(part.getValue().equals("1WAY")){
                direction = "1";
            }
            oldParam.setValue(direction);
            return oldParam;
        }
        // Time slots from the TS part, or "-" when the part or its value is missing.
        if (oldParam.getName().equalsIgnoreCase("oduflexslot")) {
            Part part = (Part)partmap.get("TS");
            if(part != null){
                if(part.getValue() == null){
                    oldParam.setValue("-");
                }else{
                    oldParam.setValue(part.getValue());
                }
            }else{
                oldParam.setValue("-");
            }
            return oldParam;
        }
        // Payload rate from PLDRATE, or "-" when the part or its value is missing.
        if (oldParam.getName().equalsIgnoreCase("oduflexsevrate")) {
            Part part = (Part)partmap.get("PLDRATE");
            if(part != null){
                if(part.getValue() == null){
                    oldParam.setValue("-");
                }else{
                    oldParam.setValue(part.getValue());
                }
            }else{
                oldParam.setValue("-");
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam,partmap);

    }
    
    /**
     * The list is searched with indexOf on the whole comma string, so matching is by substring
     * rather than by whole entry. For "serviceType" a found type is kept and others become "Any";
     * for "serviceLevelByType" the result is reversed, and any other flag returns null.
     */
    private String getLevelOrType(String type,String flag){
        String constArr = "GETH,OTU1,OTU2,OTU3,OTU5G,ODU1,ODU2,ODU3,ODU4,ODU5G,ODU0,ODUFLEX";
        if(flag.equals("serviceType")){
            if(constArr.indexOf(type) != -1){
                return type;
            }else{
                return "Any";
            }
        }else if(flag.equals("serviceLevelByType")){
            if(constArr.indexOf(type) == -1){
                return type;
            }else{
                return "-";
            }
        }
        
        return null;
    }

    
    @Override
	public int getTimeOut() {
		// The value is returned to the caller as is; its unit is set by whatever reads getTimeOut.
		return 180 ;
	}
    
    /**
     * 错误处理
     */
    @Override
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output) {
        // Copies the fault's code and description into a single error row tagged with the NE name;
        // the NE object is cast to TETL1NE to read that name.
        Fault fault = output.getFault();
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;

        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("nename", ne.getNEName());
        rowError.addParam(errorparam);

        return rowError;
    }

}
