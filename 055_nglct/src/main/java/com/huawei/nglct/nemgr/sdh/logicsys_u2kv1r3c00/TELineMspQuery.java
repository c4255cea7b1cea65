/*
 * Queries line MSP protection groups from an NE in two rounds and merges per-group attributes into
 * display rows. getOperation must run first: it puts the group query into queryPG and five
 * attribute query templates into queryPGAttList. sendMessage sends the group query and drops
 * inactive groups. For each active group it clones every template with that group's ID as the
 * first input, sends the clones, and appends them to operationList. handleMessage converts the
 * given operations into outputData, then adds protection-unit mapping and switch-state columns to
 * the row whose groupID matches.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class TELineMspQuery extends TENEExplorerBean{

	/**
	 * handleMessage compares this against each cloned operation's command ID to route switch-state
	 * outputs.
	 */
	private static final int NSCMD_CFG_GET_LMS_SWSTA_02 = 0x8C73;

	/**
	 * This and LINE_MSP_NOT_EXIST form the list that getFilterErrorCodeList hands to the data
	 * converter.
	 */
	private static final int RESULT_NULL_ERROR = 0x9706;
	
	private static final int LINE_MSP_NOT_EXIST = 0x9726;

	/**
	 * activeFlag value that keeps a group; outputs with any other value are removed from the group
	 * query.
	 */
	private static final int ACTIVE_FLAG = 3;

	/**
	 * Holds the group query; getOperation returns it as the first-round operation list.
	 */
	private ArrayList queryPG = new ArrayList();
	
	/**
	 * Reused for every active group: sendMessage overwrites input part 0 and then clones, so each
	 * clone keeps its own group ID.
	 */
	private ArrayList queryPGAttList = new ArrayList();

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		
		try {
			Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);

            // Operations are looked up by name in the NE's parsed definitions; any exception is
            // logged and null is returned.
            queryPG.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PG"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_WTRTIME"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_SDFLAG"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PUMAP_NEW"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_SWSTA_02"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PROTOCOL"));
            
			return queryPG;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!",e);
			return null;
		}
	}

	@Override
	public int sendMessage(int neid) {
        int retCode = 0;
        
		try {
			ArrayList queryPGAttrQxList = new ArrayList();
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,queryPG, getTimeOut());
            
            if(null!=result) {
                retCode=result.retCode;
            }
            
            if(retCode!=0) {
                return retCode;
            }
			
			//只保留激活的保护组，并为其查询保护组属性
			Operation queryPGOper = (Operation)queryPG.get(0);
			Operation tempOper = null;
			
			// The loop walks backward so removeOutput(i) does not shift indexes still to be
			// visited. Outputs with a nonzero fault are neither removed nor queried. Three active
			// groups yield fifteen cloned attribute operations.
			for (int i = queryPGOper.getOutputCount() - 1; i >= 0; i--) {
                if (0 == Integer.parseInt(queryPGOper.getOutput(i).getFault(0).getCode())) {
                    if (ACTIVE_FLAG != Integer.parseInt(queryPGOper.getOutput(i).getPartValue("activeFlag"))) {
                        queryPGOper.removeOutput(i);
                    } else {
                        int size = queryPGAttList.size();
                        for (int j = 0; j < size; j++) {
                            tempOper = (Operation) queryPGAttList.get(j);
                            tempOper.getInput().getPart(0).setValue(queryPGOper.getOutput(i).getPartValue("groupID"));
                            queryPGAttrQxList.add(tempOper.clone());
                        }
                    }
                }
            }
			// With no active groups, no second send happens and operationList stays unchanged.
			if (queryPGAttrQxList.size() == 0) {
				return retCode;
			}
			
			result = TENECommMgr.getInstance().sendCommand(neid,queryPGAttrQxList, getTimeOut());
            
            if(null!=result) {
                retCode=result.retCode;
            }
            
            if(retCode!=0) {
                return retCode;
            }
			// The attribute operations reach operationList only after a successful second send; an
			// exception is logged and the current retCode is returned.
			operationList.addAll(queryPGAttrQxList);
			
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TELineMspQuery.sendMessage() fail!", e);
		}
		return retCode;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
			ArrayList filterErrorCodeList) {
		//深copy，进行出错类型过滤后，用来处理复杂的Datainterface报文
		ArrayList cloneList = new ArrayList();
		Operation oper = null;
		

		// Clones are taken before conversion, and the mapping and switch-state parsing below reads
		// only the clones.
		for( int j= 0;j<operationList.size();j++)
		{
            oper = (Operation) operationList.get(j);
			cloneList.add(oper.clone());
		}
		outputData = TEDataConverter.convertToDatainterface(neid,
				subfunc, operationList, filterErrorCodeList);
		Operation tmpOper = null;
		int cmdID = 0;
		// Operations with command ID 0x8C7D go to handleLMSPuMap; the rest are ignored unless they
		// are the switch-state query.
		for (int i = cloneList.size() - 1; i >= 0; i--) {
			tmpOper = (Operation) cloneList.get(i);
			cmdID = tmpOper.getCmdid();
			
            if (cmdID == 0x8C7D) {
                handleLMSPuMap(tmpOper, cloneList);
            }
            else if (cmdID == NSCMD_CFG_GET_LMS_SWSTA_02) {
                handleLMSSWState(tmpOper, cloneList);
            }  
		}
	}
	
	/**
	 * 处理LMS保护单元映射查询结果
	 * @param puMapOper
	 * @param operationList
	 */
	private void handleLMSPuMap(Operation puMapOper, ArrayList operationList){
		Output output = null;
		RowParams rowpara = null;
		int slotid = 0;
		int port = 0;
		int boardType= 0;
		String boardName = null;
		String portName = null;
		
		// For each successful output with a matching row, columns are suffixed by the protectUnit
		// number; protectUnit 2 gives slotid2, port2, boardname2, vc4_2 and so on. Outputs for
		// groups without a row are skipped.
		int len = puMapOper.getOutputCount();
		for(int i = 0; i< len; i++)
		{
			output = puMapOper.getOutput(i);
			if (0 == Integer.parseInt(output.getFault(0).getCode())) {
				int groupID = Integer.parseInt(output.getPart("groupID").getValue());
				int protectUnit = Integer.parseInt(output.getPart("protectUnit").getValue());
				
				rowpara = getrowdata(groupID);
				
				
				if(rowpara != null)
				{
					slotid = Integer.parseInt(output.getPart("slotid").getValue());
					port = Integer.parseInt(output.getPart("port").getValue());
					
		        	boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
		        	boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
		            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,boardType,port);
		            //在页面上需要显示机框ID、机框名称、逻辑槽位号、物理槽位号、单板名称、端口名称、保护通道、vc4突出组号，
					rowpara.addParam("subrackid" + protectUnit, String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid)));
					rowpara.addParam("subrackname" + protectUnit, TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
					rowpara.addParam("showslotid" + protectUnit, String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid)));
					rowpara.addParam("slotid" + protectUnit, slotid+"");
					rowpara.addParam("port" + protectUnit, port+"");
					rowpara.addParam("boardname" + protectUnit, boardName+"");
					rowpara.addParam("portname" + protectUnit, portName+"");
					rowpara.addParam("protectUnit" + protectUnit, protectUnit+"");
					rowpara.addParam("vc4_" + protectUnit, getVC4(output.getPartValue("au4Used")));
				}
				
			}
			
			
		}
		
	}
	
	/**
	 * 根据保护组ID,找到对应显示行
	 * @param protectid
	 * @return
	 */
	private RowParams getrowdata(int protectid) {

		// Linear scan that parses each row's groupID; the first match is returned, or null if none
		// matches.
		RowParams[] rows = outputData.getBussinessParams().getRowParams();
		
		for(int i=0;i<rows.length;i++)
		{
			int pid = Integer.parseInt(rows[i].getParam("groupID").getValue());
			
			if(protectid == pid)
			{
				return rows[i];
			}
		}
		
		return null;
	}
	
	/**
	 * 解析vc4
	 * @param au4used
	 * @return
	 */
	private String getVC4(String au4used)
	{
		
		String binAu4Used = "";
		StringBuffer binAu4UsedSB = new StringBuffer();
		
		// Each hex digit of au4Used expands to four bits, most significant first, and each set
		// bit's 1-based position becomes a VC4 number. For example, "C1" gives 11000001, which
		// yields 1,2,8 and is formatted as "1-2,8".
		for( int position = 0; position<au4used.length(); position++)
        {
            String temp =  Integer.toBinaryString(Integer.parseInt(au4used.charAt(position) + "", 16));
            while(temp.length() < 4)
            {
               temp = "0" + temp;	
            }
            binAu4UsedSB.append(temp);
        }
		
		binAu4Used = binAu4UsedSB.toString();
		
		StringBuffer vc4 = new StringBuffer();
		for (int i = 0; i < binAu4Used.length(); i++) {
			if (binAu4Used.charAt(i) == '1') {
				vc4.append(i + 1).append(",");
			}
		}
		
		//使返回的Mapping字符串成为用户易理解的格式
        return parseEncapsValueList(vc4.toString()); 
	}
	
	/**
	 * 处理LMS倒换状态查询结果
	 * @param swstaOper
	 * @param operationList
	 */
	private void handleLMSSWState(Operation swstaOper, ArrayList operationList){
		Output output = null;
		RowParams rowpara = null;
		int len = swstaOper.getOutputCount();
		for(int i = 0; i< len; i++)
		{
			
			output = swstaOper.getOutput(i);
			if (0 == Integer.parseInt(output.getFault(0).getCode())) {
				// Parts are read by position: 0 is the group ID, 1 the protect unit, 2 the switch
				// status, 4 the protected unit and 5 the end indication; part 3 is not read.
				int groupID = Integer.parseInt(output.getPart(0).getValue());
				int protectUnit = Integer.parseInt(output.getPart(1).getValue());
				
				rowpara = getrowdata(groupID);
				
				if(rowpara != null)
				{
					int switchStatue = Integer.parseInt(output.getPart(2).getValue());
					int protectedUnit = Integer.parseInt(output.getPart(4).getValue());
					int endIndication = Integer.parseInt(output.getPart(5).getValue());
					rowpara.addParam("switchStatue" + protectUnit, switchStatue + "");
					rowpara.addParam("protectedUnit" + protectUnit, protectedUnit + "");
					rowpara.addParam("endIndication" + protectUnit, endIndication + "");
				}
			}
			
			
		}
		
	}

	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errorList = new ArrayList();
		errorList.add(new Integer(RESULT_NULL_ERROR));
		errorList.add(new Integer(LINE_MSP_NOT_EXIST));
		return errorList;
	}
	
	
	/**
	 * parse EncapsValueList
	 * @param str parseEncapsValueList
	 * @return String
	 */
	private String parseEncapsValueList(String str) {
        // Empty input gives "". Values are sorted numerically and consecutive runs collapse to
        // "a-b"; for example, "5,1,2,3," becomes [1,2,3,5] and then "1-3,5". Duplicates stay
        // listed separately.
        if (str.length() == 0) {
            return "";
        }
        String[] stringArray = str.split(",");
        int[] intArray = new int[stringArray.length];
        int len = stringArray.length;
        for (int j = 0; j < len; j++) {
            intArray[j] = Integer.parseInt(stringArray[j]);

        }
        Arrays.sort(intArray);
		ArrayList encapsValue = new ArrayList();
		int len1 = stringArray.length;
        for (int j = 0; j < len1; j++ ) {
            encapsValue.add(intArray[j]+"");

        }
        
		String result = "";
		if (encapsValue.size() >= 2) {
			Iterator it = encapsValue.iterator();
			int curNum = Integer.parseInt((String) it.next());
			int offset = 0;
			int lastNum=0;
			StringBuffer temp = new StringBuffer(String.valueOf(curNum));
			while (it.hasNext()) {
				int nextNum = Integer.parseInt((String) it.next());
				// A gap ends the current run: "-end" is written only if the run grew past its
				// first number, then the new number starts the next run.
				if (nextNum != curNum + offset + 1) {
					if (offset != 0) {
						lastNum=curNum + offset;
						temp.append("-").append(lastNum);
						temp.append(",").append(nextNum);
					} else {
						temp.append(",").append(nextNum);
					}
					offset = 0;
					curNum = nextNum;
					continue;
				}
				offset++;
			}
			// The last run is closed after the loop, since no gap triggers it.
			if (offset > 0) {
				lastNum = curNum + offset;
				temp.append("-").append(lastNum);
			}

			result = temp.toString();
		} else if (encapsValue.size() == 1) {
			result = encapsValue.get(0).toString();
		}
		return result;
	}


}
