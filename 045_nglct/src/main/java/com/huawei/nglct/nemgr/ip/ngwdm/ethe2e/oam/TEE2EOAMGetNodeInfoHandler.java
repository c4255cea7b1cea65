/*
 * Answers a node-info query for Ethernet service OAM by grouping the requested ports by NE and
 * slot, then querying each group in turn. handleRequestImpl builds the groups with getQueryNeSlot
 * and calls getSupportInfo for each group. getSupportInfo checks the NE connection and the board,
 * records the OAM capability flags and appends one QAsnNENodeInfo to the response. It fills that
 * entry through getResourceNodeInfo, which sends the request built by createPerformInputData to
 * the NE and turns each returned port row into QAsnNodeInfo entries via constactVlanID. The
 * response object is shared state: rsp.nenodeInfoList must exist before the first group is
 * processed, and every group overwrites rsp.result.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetNodeInfoReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnGetNodeInfoRsp;
import com.huawei.network.qasn.m_q_ipoam.QAsnNENodeInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnNENodeInfoList;
import com.huawei.network.qasn.m_q_ipoam.QAsnNodeInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnNodeInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 获取支持的OAM功能类型列表并且获取所有资源信息
 */
public class TEE2EOAMGetNodeInfoHandler extends TEWNEMgrHandler
{
	private static final Logger E2ELOGGER = TELogFactory.getE2ELogger(); // 获取log的类实例
	
	/**
	 * handle请求实现类
	 */
    @Override
    protected int handleRequestImpl(FStruct pReq, FStruct pRsp, TaskMgr tm)
    {
    	E2ELOGGER.info("handleRequestImpl: handle QAsnGetNodeInfoReq begin.");
    	//请求结构
    	QAsnGetNodeInfoReq req = (QAsnGetNodeInfoReq)pReq;
    	//应答结构，初始化
    	QAsnGetNodeInfoRsp rsp = (QAsnGetNodeInfoRsp)pRsp;
    	// Both are created before the loop, so the response has an empty list and a result object
    	// even when the request names no slots; getSupportInfo appends to this list.
    	rsp.nenodeInfoList = new QAsnNENodeInfoList();
    	rsp.result = new QAsnSingleReturn();
    	// Groups come back in the order their NE and slot first appear in the request.
    	List<TENESlotObject> queryObjectList = getQueryNeSlot(req);
    	TENESlotObject neSlot = null;
    	int result = 0;
    	List<Integer> resultLogs = new ArrayList<Integer>();
    	int len = queryObjectList.size();
    	// Processing stops at the first group that fails its connection or board check, so later
    	// groups get no entry and resultLogs holds at most one code. A failed resource query
    	// inside getSupportInfo still returns 0 and does not stop the loop.
    	for(int i=0;i<len;i++){
    		neSlot = queryObjectList.get(i);
    		//获取信息
        	result = getSupportInfo(neSlot,rsp);
        	if(0 != result){
        		resultLogs.add(result);
        		rsp.result.isSuccess = false;
        		rsp.result.retCode = result;
        		break;
        	}
    	}
    	if(resultLogs.size() > 0){
    		E2ELOGGER.info("handleRequestImpl: getSupportInfo fail.result--->"+resultLogs);  
    	}
    	//设置已使用的mpid列表
    	rsp.usedMPIDList = TEEthServiceOAMUtil.getUsedMPIDList();
    	E2ELOGGER.info("handleRequestImpl: handle QAsnGetNodeInfoReq end.");  
        // Always returns 0; the outcome of the query is reported only through rsp.result and the
        // per-node results.
        return 0;
    }

    /**
     * Merges the request entries into one TENESlotObject per NE and slot, collecting the ports of
     * all matching entries in that object's port list; an empty port list later means every port
     * is kept.
     */
    private List<TENESlotObject> getQueryNeSlot(QAsnGetNodeInfoReq req){
    	List<TENESlotObject> queryObjectList = new ArrayList<TENESlotObject>();
    	QAsnNENodeInfo neNodeInfo = null;
    	TENESlotObject neslot = null;
    	TEPortInfo portInfo = null;
    	QAsnNodeInfo nodeInfo = null;
    	int len = req.nenodeInfoList.size();
    	//按neid、slotid 合并port
    	for(int i=0;i<len;i++){
    		neNodeInfo = (QAsnNENodeInfo)req.nenodeInfoList.get(i);
    		neslot = new TENESlotObject(neNodeInfo.neID,neNodeInfo.slotID);
    		// Matching depends on TENESlotObject equality; a repeated NE and slot reuses the
    		// object already in the list instead of adding a new one.
    		int index = queryObjectList.indexOf(neslot);
    		if(index < 0){
    			queryObjectList.add(neslot);
    		}else{
    			neslot = queryObjectList.get(index);
    		}
    		// Reset once per request entry, not per port, so a port without its own vlanID or
    		// serviceID inherits the previous port's value; e.g. ports (vlan 10, service 5) then
    		// (vlan null, service -1) both end up with vlan 10 and service 5.
    		int vlanID = -1;
    		int serviceID = -1;
    		//合并相同neid、slotid下port portType serviceid vlanID
    		int lenPort = neNodeInfo.nodeInfoList.size();
    		for(int j=0;j<lenPort;j++){
    			nodeInfo = (QAsnNodeInfo)neNodeInfo.nodeInfoList.get(j);
    			if(nodeInfo.vlanID != null){
    				vlanID = nodeInfo.vlanID;
    			}
    			if(nodeInfo.serviceID != -1){
    				serviceID = nodeInfo.serviceID;
    			}
    			// A vbID that is neither null nor -1 replaces the service ID, so it wins over
    			// serviceID on the same port.
    			if(nodeInfo.vbID != null && nodeInfo.vbID != -1){
    				serviceID = nodeInfo.vbID;
    			}
    			portInfo = new TEPortInfo(nodeInfo.portID,nodeInfo.portType,vlanID,serviceID);
    			neslot.getPortList().add(portInfo);
    		}

    	}
    	return queryObjectList;
    }
    
    /**
     * 获取resource node info
     */
    private int getSupportInfo(TENESlotObject neSlot,QAsnGetNodeInfoRsp rsp){
    	// Replaces rsp.result on every call, so after the loop it reflects the last group
    	// processed. Returns a nonzero code only when the connection check fails or the board is
    	// missing, and then adds no node entry; a failed resource query is left in the results
    	// while the method still returns 0.
    	rsp.result = new QAsnSingleReturn();
    	//判断设备连接状态,失败直接返回
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neSlot.getNeID());
        if(0 != retCode){
        	rsp.result.isSuccess = false;
        	rsp.result.retCode = retCode;
        	String tipStr = "getNodeInfo fail! ";
            tipStr += String.format("[neID:%d,slotID:%d, retCode:%d]"
            		,neSlot.getNeID(),neSlot.getSlotID(),retCode);  
            E2ELOGGER.error(tipStr);
        	return retCode;
        }
        //判断board是否存在
    	TEBoard board = TEConfigurationDataMgr.getInstance()
    			.getBoard(neSlot.getNeID(), neSlot.getSlotID());
    	if(board == null){
    		rsp.result.isSuccess = false;
    		// Fixed error code for a missing board, the same one the support-info handler uses.
    		rsp.result.retCode = 1090646021;
    		return 1090646021;
    	}
    	//判断board是否支持以太业务OAM
    	boolean bSupport = TEEthServiceOAMUtil.isBoardSupportEthServiceOAM(board.getBoardType());
    	// The response-level flags are only written when the board is supported, so one supported
    	// group among several sets them for the whole response.
    	if(bSupport){
    		rsp.issuportLT = 1;
    		rsp.issuportPFMtest = 1;
    		rsp.issuportPing = 1;
    		rsp.issuportTboard = 0;
    	}
    	//查询资源信息
    	QAsnNENodeInfo nenode = new QAsnNENodeInfo();
    	// The entry is added before its fields are filled; it is the same object, so the later
    	// assignments appear in the response.
    	rsp.nenodeInfoList.add(nenode);
    	nenode.neID = neSlot.getNeID();
    	nenode.slotID = neSlot.getSlotID();
    	// The same support flag is converted through getSupport for each of the three
    	// capabilities, while Tboard is always 0.
    	nenode.issuportLT = TEEthServiceOAMUtil.getSupport(bSupport).intValue();
    	nenode.issuportPing = TEEthServiceOAMUtil.getSupport(bSupport).intValue();
    	nenode.issuportPFMtest = TEEthServiceOAMUtil.getSupport(bSupport).intValue();
    	nenode.issuportTboard = 0;
    	//查询所有端口下VLAN信息
    	rsp.result.isSuccess = true;
    	nenode.nodeInfoList = getResourceNodeInfo(neSlot,rsp.result);
    	
    	nenode.result.isSuccess = rsp.result.isSuccess;
    	nenode.result.retCode = rsp.result.retCode;
    	return 0;
    }
    /**
     * 获取不同portID下vlanID
     */
    protected QAsnNodeInfoList getResourceNodeInfo(TENESlotObject neslot,QAsnSingleReturn sreturn){
    	// Returns an empty list on failure: a null reply clears isSuccess without setting a code,
    	// and a nonzero error code from the NE clears isSuccess and stores that code.
    	QAsnNodeInfoList nodeInfolist = new QAsnNodeInfoList();
    	//创建获取资源信息的下发信息
    	Datainterface inputData = createPerformInputData(neslot);
    	// The fixed function code selects the NE operation; the reply is read as one row per port.
    	Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neslot.getNeID(), 
    			2105652, inputData);
    	if(outputData != null){
    		// The error code arrives as a string, and a non-numeric value makes parseInt throw.
    		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
    		if(0 != errorCode){
    			sreturn.isSuccess = false;
    			sreturn.retCode = errorCode;
    			return nodeInfolist;
    		}
    		BussinessParams bussiness = outputData.getBussinessParams();
    		RowParams rowparams = null;
    		int portid = 0;
    		Param vlan = null;
    		int len = bussiness.getRowParamsCount();
    		for(int i=0;i<len;i++){
    			rowparams = bussiness.getRowParams(i);
    			//端口
    			portid = Integer.parseInt(rowparams.getParam("port").getValue());
    			//vlanid
    			vlan = rowparams.getParam("vlanid");
    			// The row's main vlanid value and each of its options are decoded separately, so
    			// one port can yield several node entries.
    			constactVlanID(nodeInfolist, vlan.getValue(), portid,neslot);
    			int lenVlan = vlan.getOptionCount();
    			for(int j=0;j<lenVlan;j++){
    				constactVlanID(nodeInfolist, vlan.getOption(j).getValue(), portid,neslot);
    			}
    		}
    	}else{
    		sreturn.isSuccess = false;
    	}
		return nodeInfolist;
    }
    /**
     * 过滤端口及vlan和serviceid
     * @param nodeInfolist
     * @param vlanid 格式为"serviceid-vlanid"
     * @param portid
     * @param neSlot
     */
    private void constactVlanID(QAsnNodeInfoList nodeInfolist,String vlanid,int portid,TENESlotObject neSlot){
    	// Expects "serviceid-vlanid": "12-100" gives serviceID 12 and vlanID 100. A value without
    	// a dash is skipped, and any parts after the second are ignored.
    	String[] vlanids = vlanid.split("-");
		if(vlanids.length >= 2){
			QAsnNodeInfo node = new QAsnNodeInfo();
			// The raw NE port number is converted to the E2E port ID, and the port type is derived
			// from the raw number.
			node.portID = TEEthServiceOAMUtil.convertPortIDNE2E2E(portid);
			node.portType = TEEthServiceOAMUtil.getPortType(portid);
			
			int vlan = Integer.parseInt(vlanids[1]);
			node.vlanID = vlan;
			// A vlan of 65535 is reported as -1, so "12-65535" yields vlanID -1 with serviceID 12.
			if(vlan == 65535){
				node.vlanID = -1;
			}
			node.serviceID = Integer.parseInt(vlanids[0]);
			//流标识固定为ENI
			node.serviceType = 1;
			node.pairID = -1;
			node.dir = -1;
			//无VB
			node.vbID = -1;
			node.result.isSuccess = true;
			node.result.retCode = 0;
			//请求中未指定端口时全部保留，否则只保留指定的端口
			TEPortInfo port = new TEPortInfo(node.portID,node.portType,node.vlanID,node.serviceID);
			if(neSlot.getPortList().isEmpty()
					|| neSlot.getPortList().contains(port)){
				nodeInfolist.add(node);
			}
		}
    }
    
    /**
     * 创建NE获取资源信息的下发数据(neid和slotid和linkid)
     * @param neSlot
     * @return
     */
    protected Datainterface createPerformInputData(TENESlotObject neSlot){
    	// Builds a single-row request carrying the NE and slot IDs, with the slot under both
    	// slotid and slotID and the link under both linkID and linkid; link, vbid and isLogFlag
    	// are fixed at 0 and vlanid at -1.
    	Datainterface inputData = new Datainterface();
    	BussinessParams bussiness = new BussinessParams();
    	RowParams rowparams = new RowParams();
    	inputData.setBussinessParams(bussiness);
    	bussiness.addRowParams(rowparams);
    	Param param = new Param("neid",String.valueOf(neSlot.getNeID()));
		rowparams.addParam(param);
		param = new Param("slotid",String.valueOf(neSlot.getSlotID()));
		rowparams.addParam(param);
		param = new Param("slotID",String.valueOf(neSlot.getSlotID()));
		rowparams.addParam(param);
		//设置linkid
		param = new Param("linkID","0");
		rowparams.addParam(param);
		param = new Param("linkid","0");
		rowparams.addParam(param);
		param = new Param("vbid","0");
		rowparams.addParam(param);
		param = new Param("vlanid","-1");
		rowparams.addParam(param);
		param = new Param("isLogFlag","0");
		rowparams.addParam(param);
    	return inputData;
    }
}
