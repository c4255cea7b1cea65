/*
 * Queries the ACR clock sources of each board slot that supports them and tags each reply with a
 * CES service label. performBussinessProcess first sends two CES queries to build a map from PW
 * index to a "serviceid(servicename)" label, then delegates to the inherited process. getOperation
 * issues one source query for each slot returned by getAcrClockSlot. handleMessage adds a cesname
 * part to every reply, filled from the map, before the inherited handling.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class TEQueryAcrClockBean extends TENEExplorerBean {
	
	/**
	 * Keyed by the PW index from the VNNI query, with a "serviceid(servicename)" label as the
	 * value; it is empty when the CES queries fail.
	 */
	protected Map<String, String> cesIndexIdName = null;
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		this.neid = neid;
		// Built before delegating, so the map is ready when handleMessage reads it.
		cesIndexIdName = getCesServiceList(neid);
		return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, user, ipAddress);
	}
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		
		Operation tmpOper=null;
		Output tmpOut = null;
		
		// Template part cloned into each output, so every reply gets its own cesname, which
		// defaults to "/".
		Part cesidname = new Part();
		cesidname.setName("cesname");
		cesidname.setType("string");
		cesidname.setValue("/");
		
		String cesindex="";
		
		int m=operationList.size();
		for(int i=0;i<m;i++){
			tmpOper = (Operation)operationList.get(i);
			
			int n = tmpOper.getOutputCount();
			for (int j=0; j<n; j++) {
				tmpOut = tmpOper.getOutput(j);
				tmpOut.addPart((Part)cesidname.clone());
				// Only outputs with fault code 0 are looked up. The others, and those whose
				// cesindex value is not a key of the map, keep "/".
				if(tmpOut.getFault(0).getCode().equals(String.valueOf(0))){
					cesindex = tmpOut.getPartValue("cesindex");
					if (cesIndexIdName.containsKey(cesindex)) {
						tmpOut.setPartValue("cesname", cesIndexIdName.get(cesindex));
					}
				}
			}
		}
		super.handleMessage(neid, operationList, subfunc);
	}
	
	
	/**
	 * 调用NSCMD_SERVICE_CES_GET_VNNI获取CES业务标识与PW映射
	 * 调用NSCMD_SERVICE_CES_GET获取CES服务列表
	 * @param neid
	 * @return <PW index, 服务标识(服务名称)>
	 */
	protected Map<String,String> getCesServiceList(int neid){
		Map<String,String> ceslist = new HashMap<String, String>();	//PW index对应CES服务
		Map<String, String> cesPwMap = new HashMap<String, String>();	//Cesindex对应PW
		
		Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_CES_GET");
		Operation nniOperation = TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_CES_GET_VNNI");
		ArrayList operationList = new ArrayList();
		operationList.add(operation);
		operationList.add(nniOperation);
		// Both queries are sent together; on a non-zero result nothing is parsed and the map stays
		// empty.
		int errCode = sendMessage(neid, operationList);
		if(0 == errCode){
			Operation cesoper=(Operation)operationList.get(0);
			String cesindex="", serviceid="", servicename="";
			
			Output tmpOut = null;
			// The VNNI replies are read first, because the CES replies need the cesindex-to-PW map
			// to find their key.
			int m=nniOperation.getOutputCount();
			for (int i = 0; i < m; i++) {
				tmpOut = nniOperation.getOutput(i);
				if(tmpOut.getFault(0).getCode().equals(String.valueOf(0))){
					cesPwMap.put(tmpOut.getPartValue("cesindex"), tmpOut.getPartValue("index"));	//记录CES到pw的映射
				}
			}
			
			int m1 = cesoper.getOutputCount();
			for(int i=0; i < m1; i++){
				tmpOut = cesoper.getOutput(i);
					
				if(tmpOut.getFault(0).getCode().equals(String.valueOf(0))){
					cesindex = tmpOut.getPartValue("cesindex");
					serviceid = tmpOut.getPartValue("serviceid");
					servicename = IOStreamConvertor.removeSpecialStr(tmpOut.getPartValue("servicename"));
					// For example, serviceid 5 and name abc give the label "5(abc)", stored under
					// the PW index found for that cesindex.
					ceslist.put(cesPwMap.get(cesindex), serviceid+"("+servicename+")");	//记录pw对应的CES服务
				}
			}
		}
		
		return ceslist;
	}
	
	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc
            , Datainterface inputData, Datainterface memeryData)
    {
		TIntArrayList slotes = getAcrClockSlot(neid);

		Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_CESTOP_SRC");
		ArrayList operationList = new ArrayList();
		int m = slotes.size();
		// One template is reused: slotid is set for each slot and a clone is stored, so each list
		// entry keeps its own slot. Without the clone, every entry would be the same object
		// holding the last slot. An empty slot list gives an empty operation list.
		for(int i=0; i<m; i++){
			operation.getInput().setPartValue("slotid",String.valueOf(slotes.get(i)));
			operationList.add(operation.clone());
		}
		return operationList;
	}
	
	
	public static TIntArrayList getAcrClockSlot(int neid){
		TIntArrayList slotes = new TIntArrayList();
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector boardList = ne.getClonedBoardList();
		// Sorting uses the boards' natural order, which fixes the order of the returned slots and
		// of the queries built from them.
		Collections.sort(boardList);
		TEBoard board = null; 
        int len = boardList.size();
        for(int i=0; i < len; i++){
        	board = (TEBoard)boardList.get(i);
        	// 支持ACR时钟的板卡类型
        	if (board.getBoardType() == 1417 ||
        	    board.getBoardType() == 1418 ||
        	    board.getBoardType() == 1410 ||
        		board.getBoardType() == 1411 ||
        		board.getBoardType() == 1412 ||
                board.getBoardType() == 1607 ||
                board.getBoardType() == 1608 ||
                board.getBoardType() == 1609 ||
        		board.getBoardType() == 2292 ||
        		board.getBoardType() == 2274 ||
        		board.getBoardType() == 2273 ||
        		board.getBoardType() == 2269 ||
        		board.getBoardType() == 2474 ||
        		board.getBoardType() == 2475 ||
        		board.getBoardType() == 3548 ||
        		TESpecialAttrMgr.getInstance()
				.isCPSupportByType(board.getBoardType(), "TE_FUNC_TOP_ACRCLOCK",
						"SDH_ATTR_SUPPORT_ACRCLOCK_SUPPORTBD")) {
        		// A board is taken when its type is in the fixed list or the special attribute
        		// table marks it as supporting ACR clock; one slot is added per qualifying board.
        		slotes.add(board.getSlotID());
        	}
        }
		return slotes;
	}
}
