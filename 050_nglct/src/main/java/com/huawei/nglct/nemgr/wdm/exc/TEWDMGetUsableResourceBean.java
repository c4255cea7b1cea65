/*
 * Builds the list of boards and ports on one network element that can carry cross-connects of the
 * requested service types, and returns that list as row parameters. performBussinessProcess reads
 * the neID and sevType values from the first input row and walks the sorted board list and each
 * board's ports. It keeps ports whose cross-connect level list holds the service type, and marks
 * as sink-usable those that still have a path absent from the cross-connect cache. It gathers the
 * matches as TEWDMUsableResource entries in usableResourceList. constructRtnData then sorts those
 * entries by slot and turns each into one row, calling getSimplePath and getSnkSimplePath, which
 * both rely on getPortPathList for path IDs. neID, hasXCboard and usableResourceList are instance
 * state written by performBussinessProcess and read by the other methods.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortPathModelRecord;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcResourceKey;
import com.huawei.nglct.nemgr.ngwdm.exc.TEExcCacheDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 获取可用的交叉资源
 */
public class TEWDMGetUsableResourceBean implements TENEMgrInterface {
    
    /**
     * Single result object handed back by both exits of performBussinessProcess; constructRtnData
     * fills it with the row parameters and the error message.
     */
    private Datainterface datainterface = new Datainterface();
    
    /**
     * Set from the "neID" input parameter and kept at -1 if the input has none; every NE lookup,
     * port-name lookup and cache key in this class uses it.
     */
    private int neID = -1;
    
    /**
     * Entries collected by performBussinessProcess and turned into rows by constructRtnData;
     * nothing here clears it, so entries from an earlier call on the same instance remain.
     */
    private ArrayList usableResourceList = new ArrayList();
    
    /**
     * Service types, held as strings, that a 0x0654 board in ODU0ODU1_MODE may still offer; they
     * are matched against String.valueOf(sevType), so 528 matches "528".
     */
    private ArrayList needFilerSevType = new ArrayList();
    
    private static final int TRIBUTARY_MODE = 185;
    
    /**
     * Written into every output row; starts at -1, becomes 1 once any board of type XC_BOARD (0)
     * is seen, and is never set back.
     */
    private int hasXCboard = -1;
    
    private TEExcCacheDataMgr excCacheMgr = TEExcCacheDataMgr.getInstance();
    
    private TEOTNModelShowPathMgr otnShowPathMgr = TEOTNModelShowPathMgr.getInstance();
    
    private SDXMLInterpreterMgr macroMgr = SDXMLInterpreterMgr.getInstance();
    
    /**
     * Brief 1.有交叉专用板卡，可交叉，过滤掉已经被使用的资源. 2.无交叉专用板卡，过滤掉已经使用的资源
     */
    private static final int XC_BOARD = 0;
    
    public TEWDMGetUsableResourceBean() {
        needFilerSevType.add("528");
        needFilerSevType.add("529");
    }
    
    public boolean isNeedOperationlog() {
        
        return false;
    }
    
    /**
     * Returns the filled datainterface from constructRtnData. When the NE is unknown or has no
     * boards, it returns the same object with empty params and an error message. Board-mode and
     * dynamic-port queries use the neid argument, while NE, port-name and cache lookups use the
     * neID field parsed from the input.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        
        Param[] paramArr = rParams.getParam();
        
        ArrayList sevTypeList = new ArrayList();
        
        // A later "neID" parameter overwrites an earlier one; each "sevType" adds one entry,
        // repeats included, and a non-numeric value makes the Integer constructor throw
        // NumberFormatException.
        for (int i = 0, len = paramArr.length; i < len; i++) {
            
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("neID")) {
                neID = Integer.parseInt(value);
                
            } else if (name.equalsIgnoreCase("sevType")) {
                // sevType以字符串传入，转换为整数
                
                sevTypeList.add(new Integer(value));
            }
        }
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        Vector boardList = null;
        
        if (ne != null) {
            
            boardList = ne.getBoardList();
        }
        
        // An unknown NE leaves boardList null and is handled the same as an NE with no boards.
        if (null == boardList || boardList.size() == 0) {
            
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, XC_BOARD));
            return datainterface;
        }
        
        Collections.sort(boardList);
        
        TEBoard board = null;
        
        for (int i = 0, size = boardList.size(); i < size; i++) {

            board = (TEBoard) boardList.get(i);

            int bdType = board.getBoardType();

            int slotID = board.getSlotID();

            // A grade of -1 means no simple services; constructRtnData then sends empty simplePath
            // and snkSimplePath values for that board.
            int simpleGrade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
            
            // Only board type 0x10b9 has its mode queried here; if the mode equals TRIBUTARY_MODE,
            // its grade is forced to -1.
            if(bdType == 0x10b9){//支路模式下不携带简单业务
                int boardMode = TEGetBoardMode.getBoardMode(neid,slotID);
                if(boardMode == TRIBUTARY_MODE){
                    simpleGrade = -1;
                }
            }
            if (board.getBoardType() == XC_BOARD) {
                
                hasXCboard = 1;
            }
            // Boards other than 0x0654 keep these defaults; for 0x0654 the queried mode string
            // drives the port filter below, and its int form is passed to getSupportXCLevelList.
            String serviceBoardMode = "ODU1CONV_MODE";
            int tempboardMode = 14;
            if (bdType == 0x0654) {
                serviceBoardMode = QueryWDMMode.queryBoardMode(neid, slotID);
                
                tempboardMode = QueryWDMMode.convertBoardMode(serviceBoardMode);
            }
            for (int j = 0, size2 = sevTypeList.size(); j < size2; j++) {
                
                Integer sevType = (Integer) sevTypeList.get(j);
                
                // Fetched again for each service type. For dynamic-port boards the supported
                // dynamic ports are removed from it and the slot's logic ports added, then the
                // list is sorted in place.
                ArrayList portList = mgr.getBoardPortList(neID, bdType);
                
                if(mgr.isDynPortBoardType(neid, bdType)){
                    
                    portList.removeAll(mgr.getSupportedDynPortList(neid, bdType));
                    
                    portList.addAll(mgr.getLogicPortList(neid, slotID));
                }
                
                Collections.sort(portList);
                
                ArrayList usablePortList = new ArrayList();
                
                ArrayList snkUsablePortList = new ArrayList();
                
                // Each port passes, in order: the mode filter (0x0654 only), a non-empty XC level
                // list, then membership of sevType in that list; the path list is worked out
                // before the last check but used only after it.
                for (int k = 0, size3 = portList.size(); k < size3; k++) {
                    
                    int portID = ((Integer) portList.get(k)).intValue();
                    
                    ArrayList tmpSevTypeList = null;
                    // On a 0x0654 board only ODU1CONV_MODE and ODU0ODU1_MODE count, and in
                    // ODU0ODU1_MODE only for service types 528 and 529.
                    if(bdType==0x0654){
                        if(!"ODU1CONV_MODE".equalsIgnoreCase(serviceBoardMode) && !"ODU0ODU1_MODE".equalsIgnoreCase(serviceBoardMode)){
                            continue;
                        }
    
                        if("ODU0ODU1_MODE".equalsIgnoreCase(serviceBoardMode) && !needFilerSevType.contains(String.valueOf(sevType))){
                            continue;
                        }
                        tmpSevTypeList = mgr.getSupportXCLevelList(neID, bdType,portID, tempboardMode,slotID,-1);
                    }
                    else{
                        tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID,-1,-1);
                    }
                    // 如果板卡不支持该交叉粒度，就直接过掉
                    if (tmpSevTypeList == null || tmpSevTypeList.size() <= 0) {
                        continue;
                        
                    }
                    
                    TEPortParaRecord paraRecod = TECircuitPackDescription.getInstance()
                            .getCPPortPara(bdType, portID);
                    
                    // Fallback order: cached paths for this port and service type, then the port's
                    // static sink path IDs, then the single path 1. With path 1, unUsedInExc keeps
                    // levelType equal to sevType, so the port is sink-usable exactly when the key
                    // (neID, slotID, portID, 1, sevType) is absent from the cache.
                    ArrayList pathList = TEExcCacheDataMgr.getInstance().getPathList(neid, slotID, portID , bdType, sevType);
                    
                    if(null == pathList ||  pathList.isEmpty())
                    {
                        if(null != paraRecod.snkPathIDList && !paraRecod.snkPathIDList.isEmpty())
                        {
                            pathList = paraRecod.snkPathIDList;
                        }
                        else
                        {
                            pathList = new ArrayList();
                            
                            pathList.add(1);
                        }
                    }

                    // 是否支持交叉，否则不返点
                    if (!tmpSevTypeList.contains(sevType)) {
                        continue;
                    }
                    
                    String portName = mgr.getPortName(neID, slotID, bdType, portID);
                    
                    // Keys look like "3,P" for port 3 named P; getSimplePath and getSnkSimplePath
                    // split on the comma and parse only the first part back to the port ID.
                    String key = portID + "," + portName;
                    
                    if (!usablePortList.contains(key)) {
                        usablePortList.add(key);
                    }

                    if (unUsedInExc(slotID, portID, pathList, sevType)) {
                        
                        if (!snkUsablePortList.contains(key)) {
                            
                            snkUsablePortList.add(key);
                        }   
                    }

                }
                
                // Boards with no usable port for this service type add no entry. contains relies
                // on TEWDMUsableResource.equals, which compares only slot, board type, service
                // type and simple grade, so a repeated sevType input adds nothing new.
                if (usablePortList.size() > 0) {
                    
                    String bdName = board.getBoardName();
                    
                    TEWDMUsableResource tmpResultList = new TEWDMUsableResource(slotID, bdType, bdName, usablePortList,
                            sevType.intValue(),simpleGrade,snkUsablePortList);
                    
                    if (!usableResourceList.contains(tmpResultList)) {
                        
                        usableResourceList.add(tmpResultList);
                    }
                }
            }
        }
        
        Datainterface dataInf = constructRtnData();
        
        return dataInf;
    }

    /**
     * Returns true at the first path whose level equals sevType and whose key (neID, slotID,
     * portID, pathID, sevType) is not cached. It returns false otherwise, an empty list included.
     * Paths above 0x4B0 take their ODU level from the path model, mapped through the macro table.
     * levelType is not reset per path, so a later path at or below 0x4B0 is judged with the level
     * of the last larger path.
     */
    private boolean unUsedInExc(int slotID, int portID, ArrayList<Integer> pathList, Integer sevType) {

        int levelType = sevType.intValue();
        
        for (int i = 0, size = pathList.size(); i < size; i++) {

            int pathID = pathList.get(i);
            
            if(pathID > 0x4B0){
                String level = otnShowPathMgr.getODULevelFormPath(pathID);
                level = "XC_LEVEL_" + level.toUpperCase();
                
                levelType = macroMgr.parseInt(level);
            }
            
            ExcResourceKey exc = new ExcResourceKey(neID, slotID, portID, pathID, sevType);

            if (sevType.intValue() == levelType && !excCacheMgr.contiansExc(exc)) {

                return true;

            } 

        }

        return false;
        
    }
    
    
    /**
     * Gathers static path IDs for the given "portID,name" keys and returns them sorted, each
     * followed by a comma: paths 5 and 2 give "2,5,", no paths give an empty string. A port's sink
     * path list is added whole unless all of it is already present. A port with no sink paths but
     * with supported XC levels uses getPortPathList instead.
     */
    public String getSimplePath(int bdType,List portList,int slotId){
    	List<Integer > pathList = new ArrayList<Integer>();
    	
    	TEPortParaRecord paraRecod = null;
    	List<TEPortPathModelRecord> portPathModels = TECircuitPackDescription.getInstance().getPortPathModelRecord(bdType);
    	
    	int portID;
    	int len = portList.size();
    	
    	
		for(int i=0;i<len;i++){
			String[] ports = ((String)portList.get(i)).split(",");
			
			portID = Integer.parseInt(ports[0]);
			paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, portID);
			 
			if(paraRecod.snkPathIDList != null && !paraRecod.snkPathIDList.isEmpty() && !pathList.containsAll(paraRecod.snkPathIDList) )
			{
				pathList.addAll(paraRecod.snkPathIDList);
			}else if(paraRecod.supXCLevelList != null && !paraRecod.supXCLevelList.isEmpty() && (paraRecod.snkPathIDList == null || paraRecod.snkPathIDList .isEmpty()) )
			{
				// Passing 0 as the slot equals XC_BOARD, so getPortPathList adds every matching
				// path without consulting the cross-connect cache.
				List<Integer> portpathList = getPortPathList(0,0,portID, portPathModels, slotId,bdType);
				if(!portpathList.isEmpty() && !pathList.containsAll(portpathList))
				{
					pathList.addAll(portpathList);
				}
			}
		}
    	
    	Collections.sort(pathList);
    	
    	StringBuffer sb = new StringBuffer();
    	
    	Iterator t = pathList.iterator();
    	
    	while(t.hasNext()){
    		sb.append(t.next()).append(",");
    	}
    	
    	return sb.toString();
    }
    
    /**
     * Same output format as getSimplePath, but keeps only paths whose cache key under levelType is
     * absent. Sink path IDs are deduplicated as they are added, while paths from getPortPathList
     * are appended as returned.
     */
    private String getSnkSimplePath(int bdType,List portList,int slotID,int levelType){
    	List<Integer> pathList = new ArrayList<Integer>();
    	
    	TEPortParaRecord paraRecod = null;
    	List<TEPortPathModelRecord> portPathModels = TECircuitPackDescription.getInstance().getPortPathModelRecord(bdType);
    	
    	int portID;
    	int len = portList.size();
    	
		for(int i=0;i<len;i++){
			String[] ports = ((String)portList.get(i)).split(",");
			
			portID = Integer.parseInt(ports[0]);
			paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, portID);
			
			 
			if(paraRecod.snkPathIDList != null && !paraRecod.snkPathIDList.isEmpty())
			{
				int size = paraRecod.snkPathIDList.size();
				for(int j = 0;j< size;j++){
					int path = (Integer)paraRecod.snkPathIDList.get(j);
					
					ExcResourceKey excKey = new ExcResourceKey(neID, slotID, portID, path, levelType);
					
					if(!excCacheMgr.contiansExc(excKey) && !pathList.contains(path)){
						pathList.add(path);
					}
				}
			}else if(paraRecod.supXCLevelList != null && !paraRecod.supXCLevelList.isEmpty() && (paraRecod.snkPathIDList == null || paraRecod.snkPathIDList .isEmpty()) )
			{
				// With the real slot passed, getPortPathList checks each path against the cache,
				// unless the slot itself is 0, which it treats as XC_BOARD and leaves unfiltered.
				List<Integer> portpathList = getPortPathList(slotID,levelType,portID, portPathModels, slotID,bdType);
				
				pathList.addAll(portpathList);
			}
		}
    	
    	Collections.sort(pathList);
    	
    	StringBuffer sb = new StringBuffer();
    	
    	Iterator t = pathList.iterator();
    	
    	while(t.hasNext()){
    		sb.append(t.next()).append(",");
    	}
    	
    	return sb.toString();
    }
    
	/**
	 * Returns the paths of every model record for portID in record order, without repeats. slotID
	 * 0 (XC_BOARD) adds all paths, and any other slot adds only paths whose key (neID, slotID,
	 * portID, path, levelType) is not cached. curSlotId and curBoardType serve only the speed-mode
	 * lookup.
	 */
	private List<Integer> getPortPathList(int slotID,int levelType,int portID,
			List<TEPortPathModelRecord> portPathModels,int curSlotId,int curBoardType) {

		List<Integer> pathList = new ArrayList<Integer>();
		
		if(portPathModels == null || portPathModels.isEmpty()){
			
			return pathList;
		}
		
		// Ports without the speed-mode attribute keep -1 and are treated like any speed mode other
		// than 1.
		boolean isPortSupportPortMode = TEGenCfgDataMgr.getInstance().isSupportAttr(neID, curBoardType, portID, "W32PORT_ATTR_OTN_SPEEDMODE");
		int cachedSpeedMode = -1;
		if(isPortSupportPortMode){
			cachedSpeedMode = TEExcCacheDataMgr.getInstance().getCachedSpeedMode(neID, curSlotId, portID);

		}
		
		for(TEPortPathModelRecord portPath :portPathModels){
			
			if(portPath.getPortID() == portID){
				
				List<Integer> paths = portPath.getPathID();
				
				for(Iterator<Integer> it = paths.iterator();it.hasNext();){
					
					int path = it.next();
											
					// The test ignores the path, so the first iteration decides for the whole
					// record: speed mode 1 keeps only records whose rate modes include 1, and any
					// other mode keeps only records without it; break skips the rest of that
					// record.
					if(1 == cachedSpeedMode){
						
							if( !portPath.getRateMode().contains(1) ){
									
								break;
									
							}
											
					}else{
									
							if(portPath.getRateMode().contains(1)){
										
								break;
										
							}
								
					}
												
											
					if(slotID == XC_BOARD){
										
						if(!pathList.contains(path)){
									
							pathList.add(path);
						}
																			
					}else{
									
						ExcResourceKey exc = new ExcResourceKey(neID, slotID, portID, path, levelType);
									
						if(!excCacheMgr.contiansExc(exc) && !pathList.contains(path)){                           											
								
							pathList.add(path);
							
						}
											
					}
										
				}
			}
		}
		return pathList;
	}
    
    /**
     * Sorts entries by slot; entries in one slot keep insertion order, since Collections.sort is
     * stable and compareTo ties them. Emits one row per entry with board identity, display slot
     * data from TEBoardUtil, simple-path strings and port lists. A port list travels as one Param
     * whose value is the first key, with each further key as an Option.
     */
    public Datainterface constructRtnData() {
        
        BussinessParams bParams = new BussinessParams();
        
        Collections.sort(usableResourceList);
        
        for (int i = 0, size = usableResourceList.size(); i < size; i++) {
            
            TEWDMUsableResource res = (TEWDMUsableResource) usableResourceList.get(i);
            
            Param param = null;
            
            RowParams rParams = new RowParams();
            
            param = new Param("hasXCboard", String.valueOf(hasXCboard));
            
            rParams.addParam(param);
            
            param = new Param("sevType", String.valueOf(res.getSevType()));
            
            rParams.addParam(param);
            
            param = new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neID, res.getSlotID())));
            
            rParams.addParam(param);
            
            param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID()));
            
            rParams.addParam(param);
            
            param = new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neID, res.getSlotID())));
            
            rParams.addParam(param);
            
            param = new Param("slotID", String.valueOf(res.getSlotID()));
            
            rParams.addParam(param);
            
            param = new Param("bdType", String.valueOf(res.getBoardType()));
            
            rParams.addParam(param);
            
            param = new Param("bdName", res.getBoardName());
            
            rParams.addParam(param);
            
            int bdType = res.getBoardType();
            
            int slotID = res.getSlotID();
            
            int sevType = res.getSevType();
            
            param = new Param("simpleGrade", String.valueOf(res.getSimpleGrade()));
            
            rParams.addParam(param);
            
            // Grade -1, which includes tributary-mode 0x10b9 boards, yields an empty simplePath.
            if(res.getSimpleGrade() != -1){
            
	            param = new Param("simplePath",getSimplePath(res.getBoardType(), res.getPorts(), slotID));
            }else{
            	param = new Param("simplePath","");
            }
            
            rParams.addParam(param);
            
            if (null != res.getPorts() && res.getPorts().size() > 0) {
        
                param = new Param("port", (String) res.getPorts().get(0));
                
                for (int j = 1,size1 = res.getPorts().size(); j < size1; j++) {
                    
                    Option option = new Option((String) res.getPorts().get(j));
                    
                    param.addOption(option);
                }
                
                rParams.addParam(param);
            }
            
            rParams.addParam(param);
            
            //获取简单业务可承载所有端口
        	TIntArrayList simportList = TEOTNModelDataMgr.getInstance().getSimplePortList(res.getBoardType());
        	// Joined without a trailing comma, so ports 1, 2, 3 give "1,2,3", unlike the
        	// simplePath strings, which end in a comma.
        	StringBuffer sb = new StringBuffer();
        	int len = simportList.size();
        	for(int j = 0 ; j < len; j++){
        		sb.append(simportList.get(j));
        		if(j != len - 1)
        			sb.append(",");
        	}
        	param = new Param("simpleAllPort",sb.toString());
        	rParams.addParam(param);
        	
            // Rows without sink-usable ports still carry snkSlotID, as an empty string, but no
            // snkPort or snkSimplePath.
            if (null != res.getSnkPortList() && res.getSnkPortList().size() > 0) {
            			
                param = new Param("snkSlotID", String.valueOf(res.getSlotID()));
                
                rParams.addParam(param);
                
                param = new Param("snkPort", (String) res.getSnkPortList().get(0));
                
                for (int j = 1, size1 = res.getSnkPortList().size(); j < size1; j++) {
                    
                    Option option = new Option((String) res.getSnkPortList().get(j));
                    
                    param.addOption(option);
                }
                
                rParams.addParam(param);
               
                if(res.getSimpleGrade() != -1){
                	
                	// sevType serves as the level in the cache keys, the same level unUsedInExc
                	// used when these sink ports were chosen.
                	param = new Param("snkSimplePath",getSnkSimplePath(bdType, res.getSnkPortList(),slotID,sevType));
                }else{
                	param = new Param("snkSimplePath","");
                }
               
                rParams.addParam(param);
            } else {
            	
            	param = new Param("snkSlotID", "");
            	
                rParams.addParam(param);
            }
            
            bParams.addRowParams(rParams);
            
        }
        
        datainterface.setBussinessParams(bParams);
        // Same error-message call as the no-board exit of performBussinessProcess, so both paths
        // set it the same way.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, XC_BOARD));
        
        return datainterface;
        
    }
    
}
