/*
 * Builds LLDP neighbor queries for one NE and reshapes the replies into display rows.
 * modifyInputParams collects candidate ports from the NE's cloned board list and from slots listed
 * under a special attribute. It then replaces the input rows with one query row per port, or with
 * four rows (pathid 1 to 4) when path-level LLDP is supported. handleMessage names each reply
 * row's port and keeps the first reply for each slot-port or slot-port-path key. processInfoForjs
 * swaps the reply rows for normalized rows, filling missing fields with "-1", "" or "-".
 * performBussinessProcess sorts the output rows with SortComparator after the superclass call
 * returns.
 */
package com.huawei.nglct.nemgr.ip.ptn.lldpmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * State is per instance: modifyInputParams writes isSupportPathLevel_LLDP, and the inherited neid,
 * inputData and outputData are read throughout.
 */
public class TEQueryLLDPNeighborInfoBean extends TENEExplorerBean {


    //无效值为-1
    private String VALID_STR = "-1";

    
    /**
     * Set in modifyInputParams only when portList is non-empty; when true, each port produces four
     * query rows instead of one.
     */
    private boolean isSupportPathLevel_LLDP = false;
    
    /**
     * Compared against ne.getShelfType(); on this shelf type, slots whose board type is 3382 or
     * 0x1005 are left out of the attribute-driven port collection.
     */
    private static final int ShelfType_910A = 0x00AF; 
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Sorting runs only after the superclass call, on whatever rows outputData holds at that
        // point.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        
        // The null check and row count guard skip the sort when business params are absent or
        // empty; outputData is returned either way.
        if (null != outputData.getBussinessParams() && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            ArrayList tmpList = outputData.getBussinessParams().getRowParamList();
            Collections.sort(tmpList, new SortComparator());
        }
        return outputData;
        
    }
    
    /**
     * Collects ports in two passes. The first pass walks every board and adds logic ports by port
     * type. The second pass adds the ports named in the IPPTN_ATTR_SUPPORT_LLDPMGR attribute for
     * each listed slot. The same slot and port can be added by both passes, and duplicates are not
     * removed here. If no port is collected, inputData is left untouched.
     */
    protected void modifyInputParams(){
    	TEPort port = null;
    	TEBoard board = null;
    	List portList = new ArrayList();
    	TENE ne = TENEListMgr.getInstance().getNE(neid);
    	Vector boardVec = TEConfigurationDataMgr.getInstance().getNE(neid).getClonedBoardList();
    	TEConfigurationDataMgr.getInstance().isPTNDevice(ne);
    	
    	boolean isSupportVETH = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_LLDP", "IPPTN_ATTR_SUPPORT_LLDP_VETH");
    	/**
		 * mSOTN单板且支持VETH时，VETH类端口也参与LLDP查询
		 */
    	int m = boardVec.size() ;
    	// A board is considered only if it is not an SDN VP board (see isSDNVPBoard), its type is
    	// not 2102, 2439 or 3465, and the special attributes do not mark its slot as lacking LLDP
    	// support.
    	for(int i=0; i< m; i++){
    		board = (TEBoard)boardVec.get(i);
    		/*满足条件：
    		1.非SDN VP单板;
    		2.非2102、2439、3465类型的单板;
    		3.特性属性未声明该单板不支持LLDP*/
    		if(!this.isSDNVPBoard(this.neid, board.getSlotID())
    				&& board.getBoardType() != 2102){
    			if(board.getBoardType() == 2439 || board.getBoardType() == 3465){
    				continue;
    			}
    			//特性属性声明不支持LLDP的单板
    			if(TESpecialAttrMgr.getInstance().isCPNotSupport(this.neid, board.getSlotID(),
    					"TE_FUNC_CFG_LLDP","IPPTN_ATTR_NOTSUPPORT_LLDP")){
    				continue;
    			}
    			int slotId = board.getSlotID();
    			int boardType = board.getBoardType();
    			List<TEPort> teportList = TEPortModelConfigurationDataMgr.getInstance()
    			        .geLogicPortInfoList(neid, slotId, boardType);
    			// Port types 1799 and 1808 are added for every board that passes the filters
    			// above.
    			for(TEPort teport : teportList){
    				if(teport.getPortType() == 1799
    				    || teport.getPortType() == 1808){
    					portList.add(teport);
    				}
    			}
				// Port types 63213, 1804 and 1025 are added as well when the board is mSOTN on a
				// VETH-capable NE, or when its type is in boardTypes. For example, a type 3378
				// board adds its 1804 ports even without VETH support.
				boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(this.neid, slotId);
				Integer[] boardTypes = {2972, 3378, 3447, 3542, 2960, 3486,
				    4158, 3583, 3418, 3328, 3043, 4254};
				// contains receives the int boardType autoboxed to Integer, so membership is
				// compared by value.
				List boardTypeList = Arrays.asList(boardTypes);
				boolean isSupportLldpBoard = false;
				if (boardTypeList.contains(boardType))
				{
					isSupportLldpBoard = true;
				}
				if((isMSOTNBoard&&isSupportVETH) || isSupportLldpBoard){ 
					
					for(TEPort teport : teportList){
						if(teport.getPortType() == 63213
						        || teport.getPortType() == 1804
                                || teport.getPortType() == 1025
						   ){
							portList.add(teport);
						}
					}
				}      
			}
    	}
    	
		List<Integer> boardList = TESpecialAttrMgr.getInstance().getSupportSlotList(this.neid,
		        "TE_FUNC_CFG_LLDP", "IPPTN_ATTR_SUPPORT_LLDPMGR");
		// The attribute-driven pass runs only when at least one slot is listed and one of these
		// holds: the NE is type 0x003C or 0x0037, or it supports the LLDP interface attribute, or
		// it supports the IPOTN LLDP management attribute.
		if(boardList.size() > 0
		    && (ne.getNEType() == 0x003C || ne.getNEType() == 0x0037
            || TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_CFG_LLDP",
                    "IPPTN_ATTR_SUPPORT_LLDP_IF")
		                || TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_LLDP", "IPOTN_ATTR_SUPPORT_LLDPMGR"))){
		    int tmpPortID = -1;
		    List<String> tmpPortList = null;
			for(int j=0,k=boardList.size(); j < k; j++){
			    if((board == null || !this.isSDNVPBoard(this.neid, board.getSlotID()))){
			        int slotId = boardList.get(j);
			    	// Attribute values are port numbers as strings; Integer.parseInt below throws
			    	// NumberFormatException on any value that is not numeric.
			    	tmpPortList=TESpecialAttrMgr.getInstance().getCPAttrListValue(this.neid, slotId,
			    	        "TE_FUNC_CFG_LLDP", "IPPTN_ATTR_SUPPORT_LLDPMGR");
					int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
    			//910A子架上过滤部分单板的查询
					if (!(ne.getShelfType() == ShelfType_910A 
						&& (boardType == 3382 || boardType == 0x1005))){
						List allLogicPortList =  TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotId);
						for (int s=0,size = tmpPortList.size();s<size; s++){
							tmpPortID = Integer.parseInt(tmpPortList.get(s));
							// Only ports present in the slot's logic port list are added. The new
							// TEPort carries just the slot and port number, which is all the row
							// builder below reads.
							if(allLogicPortList.contains(tmpPortID)){
						   		TEPort tmpPort = new TEPort();
					    		tmpPort.setSlotID(slotId);
					    		tmpPort.setPortNo(tmpPortID);
					    		portList.add(tmpPort);
						   	}
						}
					}
			    }
			}
		}
		
		
		// Existing input rows are cleared only when at least one port was found, so an empty
		// collection leaves the caller's rows in place.
		if(null != portList && !portList.isEmpty()){
			inputData.getBussinessParams().clearRowParams();
			RowParams row = null;
			
			//支持按通道查询时，每个端口生成pathid 1~4的查询行
			isSupportPathLevel_LLDP = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_LLDP", "ATTR_OTN_SUPPORT_PATHLEVEL_LLDPMGR");
			
			for(int i=0, len = portList.size(); i< len ; i++){
				port = (TEPort)portList.get(i);
				if (isSupportPathLevel_LLDP) {
				    
				    // Example: three ports with path-level support give twelve rows, pathid 1 to 4
				    // for each port. subslotid is always "255" and isLogFlag is always "0".
				    for (int pathid = 1; pathid < 5; pathid++) {
                        
                        row = new RowParams();
                        row.addParam("neid", String.valueOf(neid));
                        row.addParam("slotid", String.valueOf(port.getSlotID()));
                        row.addParam("subslotid", String.valueOf("255"));
                        row.addParam("portid", String.valueOf(port.getPortNo()));
                        row.addParam("pathid", String.valueOf(pathid));
                        row.addParam("isLogFlag", "0");
                        inputData.getBussinessParams().addRowParams(row);
                    }
				} else {
				    row = new RowParams();
                    row.addParam("neid", String.valueOf(neid));
                    row.addParam("slotid", String.valueOf(port.getSlotID()));
                    row.addParam("subslotid", String.valueOf("255"));
                    row.addParam("portid", String.valueOf(port.getPortNo()));
                    row.addParam("isLogFlag", "0");
                    inputData.getBussinessParams().addRowParams(row);
				}
			}
		}
		
    	
    }
    
    /**
     * Returns true only when the NE's domain is "rtn" and the slot ID exceeds 255. For example,
     * slot 256 on an rtn NE counts; slot 256 in any other domain, or slot 255 anywhere, does not.
     */
    private boolean isSDNVPBoard(int neID,int slotid) {
        String domain = TEGetNEDomainVersion.getInstance().getDomain(TENEListMgr.getInstance().getNE(neID).getNEType());
        if(!"rtn".equals(domain)){
            return false;
        }
        int MAX_SLOTID = 0x00ff;
        if(slotid>MAX_SLOTID){
            return true;
        }
        return false;
    
    }

    /**
     * Rebuilds the reply rows. Every row with a slotid gets portname and an empty
     * neighbornodeinfo. Its fields are then copied into portParaMap under a slot-port or
     * slot-port-path key unless that key is already present, so the first reply for a key wins.
     * Rows without slotid are left alone. processInfoForjs then turns the map into the final rows.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        
        BussinessParams bussiness = this.outputData.getBussinessParams();
        RowParams rowparam = null;
        Map<String, HashMap<String, String>> portParaMap = new HashMap<String, HashMap<String, String>>();
        HashMap<String, String> portPara = null;
        String slotid = null;
        String portid = null;
        // Declared outside the loop and assigned only when a row carries pathid, so it keeps the
        // last value seen across rows.
        String pathid = "";
        String workmode = null;
        String portname = null;
        String neighborid = null;
        String slotPortString = null;
        
        for(int i=0, len = bussiness.getRowParamsCount() ; i < len ; i++){
            rowparam = bussiness.getRowParams(i);
            // Once slotid is present, portid, neighborid and workmode are read without a null
            // check.
            if(null != rowparam.getParam("slotid")){
                slotid = rowparam.getParam("slotid").getValue();
                portid = rowparam.getParam("portid").getValue();
                if(null != rowparam.getParam("pathid")){
                    pathid = rowparam.getParam("pathid").getValue();
                }
                neighborid = rowparam.getParam("neighborid").getValue();
                workmode = rowparam.getParam("workmode").getValue();
                portname = getPortName(neid, Integer.parseInt(slotid), Integer
                    .parseInt(portid));
                
                // The same portname is also stored in portPara, because processInfoForjs later
                // removes these original rows.
                rowparam.addParam("portname", portname);
                rowparam.addParam("neighbornodeinfo", "");
                
                // Example: slot 3, port 5 and path 2 give the key "3-5-2"; while pathid is still
                // empty the key is "3-5".
                slotPortString = slotid+"-"+portid;
                if (!"".equals(pathid))
                {
                    slotPortString = slotid+"-"+portid+"-"+pathid;
                }
                if(!(portParaMap.keySet()).contains(slotPortString))
                {
                    portPara = new HashMap<String, String>();
                    // portPara keys come from the parameter names, and processInfoForjs reads them
                    // back by the literal names slotid, subslotid and so on.
                    portPara.put(rowparam.getParam("slotid").getName(), slotid);
                    portPara.put(rowparam.getParam("subslotid").getName(),
                        rowparam.getParam("subslotid").getValue());
                    portPara.put(rowparam.getParam("portid").getName(), portid);
                    if (!"".equals(pathid))
                    {
                        portPara.put(rowparam.getParam("pathid").getName(), pathid);
                    }
                    portPara.put(rowparam.getParam("boardname").getName(), rowparam
                        .getParam("boardname").getValue());
                    portPara.put("portname", portname);
                    portPara.put(rowparam.getParam("workmode").getName(), workmode);
                    // 支持LLDP VLAN且非IPOTN LLDP管理时，记录上报的VLAN参数
                    final boolean isSupportLLDPVlan = 
                            !TESpecialAttrMgr.getInstance().isNESupport
                                (neid, "TE_FUNC_CFG_LLDP", "ATTR_IPPTN_NOTSUPPORT_LLDP_VLAN")    
                    ;
                    // VLAN fields are copied only when the NE neither declares VLAN LLDP
                    // unsupported nor supports IPOTN LLDP management, and each field only if the
                    // row has it.
                    if(!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_LLDP", "IPOTN_ATTR_SUPPORT_LLDPMGR")
                            && isSupportLLDPVlan){
                        if(null != rowparam.getParam("vlanid")){
                            portPara.put(rowparam.getParam("vlanid").getName(), rowparam
                                    .getParam("vlanid").getValue());
                        }
                        if(null != rowparam.getParam("vlanpri")){
                            portPara.put(rowparam.getParam("vlanpri").getName(), rowparam
                                    .getParam("vlanpri").getValue());
                        }
                    }
                    portPara.put(rowparam.getParam("destaddrgroup").getName(), rowparam
                        .getParam("destaddrgroup").getValue());
    
                    portPara.put(rowparam.getParam("neighborid").getName(), neighborid);
                    portPara.put(rowparam.getParam("lasttime").getName(), rowparam
                        .getParam("lasttime").getValue());
                    portPara.put(rowparam.getParam("remaintime").getName(), rowparam.getParam(
                        "remaintime").getValue());
                    //统计信息可能不存在
                    if(null != rowparam.getParam("curmsg")){
                        portPara.put(rowparam.getParam("curmsg").getName(), rowparam
                                .getParam("curmsg").getValue());
                        portPara.put(rowparam.getParam("sendmsg").getName(), rowparam
                                .getParam("sendmsg").getValue());
                        portPara.put(rowparam.getParam("lostmsg").getName(), rowparam
                                .getParam("lostmsg").getValue());
                        portPara.put(rowparam.getParam("errmsg").getName(), rowparam
                                .getParam("errmsg").getValue());
                        portPara.put(rowparam.getParam("ageneighbor").getName(), rowparam
                                .getParam("ageneighbor").getValue());
                        portPara.put(rowparam.getParam("losttlv").getName(), rowparam
                                .getParam("losttlv").getValue());
                        portPara.put(rowparam.getParam("unknowtlv").getName(), rowparam
                                .getParam("unknowtlv").getValue());
                        
                    }
                    portPara.put("neighbornodeinfo", "");
                    portParaMap.put(slotPortString, portPara);
                }
            }
        }
        
        //处理一下参数，重新封装一下，给前台js文件使用
        this.processInfoForjs(portParaMap);
    }

    /**
     * For board types 2266, 2468, 0x08db and 3382, the name comes from the logic-port lookup with
     * port type 1802 and is formatted as the port number with the name in parentheses. For
     * example, port 7 with name N gives "7(N)". An empty result falls back to the plain
     * slot-and-port lookup, which every other board type uses directly.
     */
    private String getPortName(int neid, int slotid, int portid) {
        String portName = "";
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        
        if (2266 == boardType || 2468 == boardType || 0x08db == boardType|| 3382 == boardType)
        {
            //这些单板按逻辑端口获取端口名
            int portType = 1802;
            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType, portid, portType);
            if (!"".equals(portName))
            {
                portName = portid + "(" + portName + ")";
            }
            
            if ("".equals(portName))
            {
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, portid);
            }
            
        }
        else
        {
            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, portid);
        }
        return portName;
    }
    
    /**
     * Replaces every output row that has slotid with one row per portParaMap entry, in HashMap
     * iteration order, which is unspecified. Missing fields are filled: most with "-1" and
     * neighbornodeinfo with "". The seven statistics get "-" when missing or empty.
     */
    private void processInfoForjs(Map<String, HashMap<String, String>> portParaMap){
        BussinessParams bussiness = this.outputData.getBussinessParams();
        RowParams rowparam = null;
        Map.Entry<String, HashMap<String, String>> portParaEntry = null;
        Iterator<Map.Entry<String, HashMap<String, String>>> portParaItor = portParaMap.entrySet().iterator();
        Map<String, String> portMap = null;
        
        // Removing from the highest index down keeps the indexes of rows not yet visited
        // unchanged.
        for(int i = bussiness.getRowParamsCount()-1; i >= 0; i--){
            rowparam = bussiness.getRowParams(i);
            if(null != rowparam.getParam("slotid")){
                bussiness.removeRowParams(i);
            }
        }
        
        while(portParaItor.hasNext()){
            rowparam = new RowParams();
            portParaEntry = portParaItor.next();
            portMap = portParaEntry.getValue();
            if(null != portMap.get("slotid")){
                rowparam.addParam("slotid", portMap.get("slotid"));
            }else{
                rowparam.addParam("slotid", VALID_STR);
            }
            
            if(null != portMap.get("subslotid")){
                rowparam.addParam("subslotid", portMap.get("subslotid"));
            }else{
                rowparam.addParam("subslotid", VALID_STR);
            }
            
            if(null != portMap.get("portid")){
                rowparam.addParam("portid", portMap.get("portid"));
            }else{
                rowparam.addParam("portid", VALID_STR);
            }
            
            // Only pathid gets no filler, so entries without a path produce rows with no pathid
            // parameter at all.
            if(null != portMap.get("pathid"))
            {
                rowparam.addParam("pathid", portMap.get("pathid"));
            }
            
            if(null != portMap.get("boardname")){
                rowparam.addParam("boardname", portMap.get("boardname"));
            }else{
                rowparam.addParam("boardname", VALID_STR);
            }
            
            if(null != portMap.get("portname")){
                rowparam.addParam("portname", portMap.get("portname"));
            }else{
                rowparam.addParam("portname", VALID_STR);
            }
            if(portMap.get("workmode") != null){
                rowparam.addParam("workmode", portMap.get("workmode"));
            }
            else{
                rowparam.addParam("workmode", VALID_STR);
            }            
            if(null != portMap.get("vlanid")){
                rowparam.addParam("vlanid", portMap.get("vlanid"));
            }else{
                rowparam.addParam("vlanid", VALID_STR);
            }
            if(null != portMap.get("vlanpri")){
                rowparam.addParam("vlanpri", portMap.get("vlanpri"));
            }else{
                rowparam.addParam("vlanpri", "-1");
            }
            if(null != portMap.get("destaddrgroup")){
                rowparam.addParam("destaddrgroup", portMap.get("destaddrgroup"));
            }else{
                rowparam.addParam("destaddrgroup", "-1");
            }
            if(null != portMap.get("neighborid")){
                rowparam.addParam("neighborid", portMap.get("neighborid"));
            }else{
                rowparam.addParam("neighborid", "-1");
            }
            if(null != portMap.get("lasttime")){
                rowparam.addParam("lasttime", portMap.get("lasttime"));
            }else{
                rowparam.addParam("lasttime", "-1");
            }
            if(null != portMap.get("remaintime")){
                rowparam.addParam("remaintime", portMap.get("remaintime"));
            }else{
                rowparam.addParam("remaintime", "-1");
            }
            
            if(null != portMap.get("neighbornodeinfo")){
                rowparam.addParam("neighbornodeinfo", portMap.get("neighbornodeinfo"));
            }else{
                rowparam.addParam("neighbornodeinfo", "");
            }
            //统计信息为空时显示"-"
            if(null != portMap.get("curmsg") && !portMap.get("curmsg").isEmpty()){
                rowparam.addParam("curmsg", portMap.get("curmsg"));
            }else{
                rowparam.addParam("curmsg", "-");
            }
            
            if(null != portMap.get("sendmsg") && !portMap.get("sendmsg").isEmpty()){
                rowparam.addParam("sendmsg", portMap.get("sendmsg"));
            }else{
                rowparam.addParam("sendmsg", "-");
            }
            
            if(null != portMap.get("lostmsg")&& !portMap.get("lostmsg").isEmpty()){
                rowparam.addParam("lostmsg", portMap.get("lostmsg"));
            }else{
                rowparam.addParam("lostmsg", "-");
            }
            
            if(null != portMap.get("errmsg")&& !portMap.get("errmsg").isEmpty()){
                rowparam.addParam("errmsg", portMap.get("errmsg"));
            }else{
                rowparam.addParam("errmsg", "-");
            }
            
            if(null != portMap.get("ageneighbor")&& !portMap.get("ageneighbor").isEmpty()){
                rowparam.addParam("ageneighbor", portMap.get("ageneighbor"));
            }else{
                rowparam.addParam("ageneighbor", "-");
            }
            
            if(null != portMap.get("losttlv")&& !portMap.get("losttlv").isEmpty()){
                rowparam.addParam("losttlv", portMap.get("losttlv"));
            }else{
                rowparam.addParam("losttlv", "-");
            }
            
            if(null != portMap.get("unknowtlv")&& !portMap.get("unknowtlv").isEmpty()){
                rowparam.addParam("unknowtlv", portMap.get("unknowtlv"));
            }else{
                rowparam.addParam("unknowtlv", "-");
            }
            bussiness.addRowParams(rowparam);
        }
    }
    
    /**
     * Eleven fixed codes; a new list is built on every call.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(37898);
        errorList.add(0x3B02);
        errorList.add(38662);
        errorList.add(57651);
        errorList.add(37926);
        errorList.add(37889);
        errorList.add(39171);
        errorList.add(39555);
        errorList.add(38664);
        errorList.add(39170);
        errorList.add(38666);

        return errorList;
        
    }
}
