/*
 * Turns rows of VB mount-port settings into NE commands and sends them in up to three rounds.
 * getOperation sorts the commands into three groups: a first round (VB name, link deletion, port
 * type), a link-creation list and an attribute list. performBussinessProcess sends the first
 * round. handleFirstSendMessage then drops the link and attribute commands whose prerequisite
 * failed, and the rest go out as a second round. If an add-link command succeeded,
 * handleSecondSendMessage queries the board's links and refreshMemData merges them into the NE's
 * cached VB list, while getDetailInfo and getOperResult give the per-row log text and result code.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEParseWriteLogFile;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Uses neid, subfunc, inputData, outputData, operationList, sendMessage and handleMessage from
 * TECommonWriteLogBean; sendMessage fills the outputs of the Operation objects in operationList,
 * which the later steps read.
 */
public class TECfgVBMountPortBean extends TECommonWriteLogBean{

	/**
	 * 配置VB挂载端口信息
	 */
	private static final String LINK_COMMON ="1";
	/**
	 * Written as the link type of every non-common link that refreshMemData caches.
	 */
	private static final String Bidirection_VBLink ="4";
	/**
	 * Value of ingressvbid or egressvbid, compared in its decimal string form, that marks a link
	 * end that is not a VB.
	 */
	private static final int NA_VALUE=65535;
	
	/**
	 * Link-creation and attribute commands kept for the second round; they are instance state so
	 * handleFirstSendMessage can prune them, and their contents stay between calls on one bean.
	 */
	ArrayList addLinkOperList = new ArrayList();
	ArrayList addAttrOperList = new ArrayList();
	/**
	 * Every operation whose result goes to handleMessage; filled with copies because operationList
	 * is cleared and refilled between rounds.
	 */
	ArrayList tempResultOperList = new ArrayList();
	/**
	 * Cleared when a request has no first-round commands, so the link and attribute commands
	 * become the only round.
	 */
	boolean  needFirstOper = true;
	/**
	 * Set by a successful link deletion or by add-link commands sent without error; it triggers
	 * the link query.
	 */
	boolean queryFlg = false;
	/**
	 * Taken from the first row that supplies them and not reset here, so later rows and later
	 * calls on this bean use the same VB and board.
	 */
	String vbid = "";
	String slotid = "";

	/**
	 * Returns null when any exception is thrown; otherwise returns outputData, which carries the
	 * error message of a failed send.
	 */
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData,String user,String ipAddress) {
		try{
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			this.outputData = new Datainterface();
	
			boolean addhandleFlg = true;
			operationList = getOperation(neid, subFunc, inputData, memeryData);
	
			// With no first-round commands there is nothing to filter, so the link and attribute
			// commands are sent directly.
			if(0 == operationList.size()){
				needFirstOper = false;
				if(null!=addLinkOperList&&!addLinkOperList.isEmpty()){
					operationList.addAll(addLinkOperList);
				}
				if(null!=addAttrOperList&&!addAttrOperList.isEmpty()){
					operationList.addAll(addAttrOperList);
				}
				if(0 == operationList.size()){
					// Nothing to send: returns at once with the message for code 0 and writes no
					// operation log.
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
					return outputData;
				}
			}

			// Any non-zero result from sendMessage counts as failure of the whole send.
			int result = sendMessage(neid);
			if(0 == result){
				if(needFirstOper){
					// The shallow clone keeps the first-round Operation objects and their outputs
					// after handleFirstSendMessage clears operationList.
					tempResultOperList.addAll(((ArrayList)operationList.clone()));
					handleFirstSendMessage();
					// handleFirstSendMessage may leave operationList empty when every remaining
					// command depended on a failed one; then no second send happens.
					if(!operationList.isEmpty()){
						result = sendMessage(neid);
						if(0 != result){
							addhandleFlg = false;
							outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
						}
					}
				}
				
				
				// Adds the last batch sent, either the second round or the only round. It must run
				// before handleSecondSendMessage, which clears operationList to hold the link
				// query, so the query's results never reach handleMessage.
				tempResultOperList.addAll((ArrayList)operationList.clone());
				// queryFlg may already be true from a successful deletion in
				// handleFirstSendMessage.
				if(addhandleFlg&&null!=addLinkOperList&&!addLinkOperList.isEmpty()){
					queryFlg = true;
				}
				if(queryFlg){
					handleSecondSendMessage();
				}

				handleMessage(neid,tempResultOperList,subFunc);
			}else{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}

			if(isNeedOperationlog()){
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
		return outputData;
	}

	/**
	 * Returns the first-round commands and appends to addLinkOperList and addAttrOperList. A row
	 * with vbname yields only a rename; other rows must carry changeLinkFlg, and link and
	 * port-type commands are built only when it equals LINK_COMMON. Attribute commands depend only
	 * on which params are present.
	 */
	public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData) {
		ArrayList firstOperList = new ArrayList();
		RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
		Operation operation = null;
		Input input = null;
		String tempLinkId = "0";
		int rowlen = inputData.getBussinessParams().getRowParamsCount();
		for(int i=0;i<rowlen;i++){
			if(null!=inputrows[i].getParam("vbname")){//名称不为空
				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VB_NAME");
				input = operation.getInput();
				if("".equals(vbid)){
					vbid=((String)inputrows[i].getParam("vbid").getValue());
					slotid=((String)inputrows[i].getParam("slotid").getValue());
				}
				input.setPartValue("slotid", (String)inputrows[i].getParam("slotid").getValue());
				input.setPartValue("vbid", vbid);
				input.setPartValue("vbname", (String)inputrows[i].getParam("vbname").getValue());
				firstOperList.add(operation.clone());
			}else{//case1
				String changeportFlg = (String)inputrows[i].getParam("changeLinkFlg").getValue();
				if(null!=inputrows[i].getParam("portid")&&changeportFlg.equals(LINK_COMMON)){
					if("".equals(vbid)){
						vbid=((String)inputrows[i].getParam("vbid").getValue());
						slotid=((String)inputrows[i].getParam("slotid").getValue());
					}
					// Looks up the link cached on this VB port; any link ID other than "0" is
					// deleted in the first round, before the new link is added.
					TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
					tempLinkId = vbInfoList.getLinkPortInfoByLpNo(vbid, (String)inputrows[i].getParam("vbport").getValue()).getLinkid();
					if(!"0".equals(tempLinkId)){//删除link
						operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_LINK");
						input = operation.getInput();
						input.setPartValue("slotID", (String)inputrows[i].getParam("slotid").getValue());
						input.setPartValue("linkID",tempLinkId );
						// Writes the link ID back into the row so getOperResult can match a failed
						// delete, reported under linkID, to this row.
						inputrows[i].getParam("linkid").setValue(tempLinkId);
						firstOperList.add(operation.clone());
					}

					// A portid of "0" gets no new link, so the VB port is only unlinked.
					if(!"0".equals((String)inputrows[i].getParam("portid").getValue())){//非其他vb连接
						operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_BIDIR_VBLINK");
						input = operation.getInput();
						input.setPartValue("slotid", (String)inputrows[i].getParam("slotid").getValue());
						input.setPartValue("linkid","0");//linkid入参为0
						input.setPartValue("vbid", vbid);
						input.setPartValue("vbport", (String)inputrows[i].getParam("vbport").getValue());
						input.setPartValue("portid", (String)inputrows[i].getParam("portid").getValue());
						addLinkOperList.add(operation.clone());
					}
				}
				//case 2:先设置端口类型，后建立link
				if(null!=inputrows[i].getParam("porttype")&&changeportFlg.equals(LINK_COMMON)){
					operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORT_TYPE");
					String portid = (String)inputrows[i].getParam("portid").getValue();
					input = operation.getInput();
					input.setPartValue("slotid",(String)inputrows[i].getParam("slotid").getValue());
					input.setPartValue("port",portid);
					input.setPartValue("PE_TYPE",(String)inputrows[i].getParam("porttype").getValue());
					firstOperList.add(operation.clone());
				}
				// The attribute commands below go to the second round so handleFirstSendMessage
				// can drop those whose port or VB port failed in the first round.
				if(null!=inputrows[i].getParam("portenable")){//端口上使能		
					operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORTENABLE");
					input = operation.getInput();
					input.setPartValue("slotid",(String)inputrows[i].getParam("slotid").getValue());
					input.setPartValue("port",(String)inputrows[i].getParam("portid").getValue());
					input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE",(String)inputrows[i].getParam("portenable").getValue());
					addAttrOperList.add(operation.clone());
				}
				if(null!=inputrows[i].getParam("portTag")){//set port tag		
					operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHTAG");
					input = operation.getInput();
					input.setPartValue("slotID",(String)inputrows[i].getParam("slotid").getValue());
					input.setPartValue("port",(String)inputrows[i].getParam("portid").getValue());
					input.setPartValue("portTag",(String)inputrows[i].getParam("portTag").getValue());
					addAttrOperList.add(operation.clone());
				}
				if(null!=inputrows[i].getParam("VLAN")){//配置vlan		
					operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VLANID");
					input = operation.getInput();
					input.setPartValue("slotid",(String)inputrows[i].getParam("slotid").getValue());
					input.setPartValue("port",(String)inputrows[i].getParam("portid").getValue());
					input.setPartValue("VLAN",(String)inputrows[i].getParam("VLAN").getValue());
					input.setPartValue("VLANPRIORITY",(String)inputrows[i].getParam("VLANPRIORITY").getValue());
					addAttrOperList.add(operation.clone());
				}
				if(null!=inputrows[i].getParam("ATTR_ETHOVERSDH_MAC_WORKMODE")){//工作模式设置
					operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHWORKMODE");
					input = operation.getInput();
					input.setPartValue("slotid",(String)inputrows[i].getParam("slotid").getValue());
					input.setPartValue("port",(String)inputrows[i].getParam("portid").getValue());
					input.setPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE",(String)inputrows[i].getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").getValue());
					addAttrOperList.add(operation.clone());
				}
				if(null!=inputrows[i].getParam("hubspoke")){//设置hubspoke		
					operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VBLP_HUBSPOKEN");
					input = operation.getInput();
					input.setPartValue("slotid",(String)inputrows[i].getParam("slotid").getValue());
					input.setPartValue("vbid",(String)inputrows[i].getParam("vbid").getValue());
					input.setPartValue("vbport",(String)inputrows[i].getParam("vbport").getValue());
					input.setPartValue("hubspoke",(String)inputrows[i].getParam("hubspoke").getValue());
					addAttrOperList.add(operation.clone());
				}
			}
		}
		return firstOperList;
	}

	/**
	 * Reads the first-round results still in operationList, cancels the link commands whose
	 * deletion or port-type step failed, and drops attribute commands on the affected ports. It
	 * then rebuilds operationList as the second round.
	 */
	public void handleFirstSendMessage(){
		if(this.operationList == null){
			TELogFactory.getNormalLogger().error("TECfgVBMountPortBean.handleFirstSendMessage() operationList is null!");
			return;
		}
		ArrayList delLinkList = new ArrayList();//存放删除的连接
		ArrayList delfaillplist = new ArrayList(); //存放删除link失败的vb挂载端口
		ArrayList delfailportlist = new ArrayList();//存放删除link失败的端口
		ArrayList settypefailist = new ArrayList(); //存放设置端口类型失败的端口
		Operation tempOperation = null;
		Operation linkOperation = null;
		String templinkid = "";
		String tempvbport = "";

		int i = 0;
		// Only index 0 is skipped when it is a rename; a rename at a later index is visited but
		// matches neither name below.
		if(0 != operationList.size()){
			tempOperation = (Operation)operationList.get(0);
			if(tempOperation.getName().equalsIgnoreCase("NSCMD_ETHN_SET_VB_NAME")){
				i++;
			}
		}
		int listlen = operationList.size();
		for(;i<listlen;i++){
			tempOperation = (Operation)operationList.get(i);
			// The fault code of the first output decides success; "0" is success.
			if(!(tempOperation.getOutput(0).getFault(0).getCode().equals("0"))){//操作返回错误，则不进行后续操作  
				if(null!=addLinkOperList&&!addLinkOperList.isEmpty()){
					// Walks backwards so that remove(j) leaves the unvisited indexes valid; the
					// break lets one failed command cancel at most one link command.
					for(int j=addLinkOperList.size()-1;j>=0;j--){
						linkOperation = (Operation)addLinkOperList.get(j);	
						if(tempOperation.getName().equalsIgnoreCase("NSCMD_ETHN_DEL_LINK")){
							templinkid = tempOperation.getInput().getPartValue("linkID"); //获取本次操作入参中的linkid
							tempvbport = linkOperation.getInput().getPartValue("vbport");// 获取连接操作入参中的vb挂载端口
							TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
							// A failed delete is tied to a link command through the cache: the
							// link cached on that command's vbport must be the one that failed.
							// Example: deleting link 5 fails and link 5 is cached on vbport 2, so
							// the add for vbport 2 and portid 3 is dropped and both values are
							// recorded.
							if(vbInfoList.getLinkPortInfoByLpNo(vbid, tempvbport).getLinkid().equals(templinkid)){
								delfaillplist.add(linkOperation.getInput().getPartValue("vbport"));
								delfailportlist.add(linkOperation.getInput().getPartValue("portid"));
								addLinkOperList.remove(j);
								break;
							}
						}
						
						// A failed port-type change cancels the link command for the same port.
						if(tempOperation.getName().equalsIgnoreCase("NSCMD_ETHN_SET_PORT_TYPE") ){
							if( tempOperation.getInput().getPartValue("port").equals(linkOperation.getInput().getPartValue("portid"))){
								settypefailist.add(tempOperation.getInput().getPartValue("port"));
								addLinkOperList.remove(j);
								break;
							}
						}
					}
				}	
			}else {
				if(tempOperation.getName().equalsIgnoreCase("NSCMD_ETHN_DEL_LINK")){
					// A successful deletion changes the links, so the cache must be re-queried
					// later.
					queryFlg = true;
					delLinkList.add(String.valueOf(tempOperation.getInput().getPartValue("linkID")));
				}

			}
		}
		if(null!=delLinkList&&!delLinkList.isEmpty()){
			// Removes only the successfully deleted links from the cached entry of vbid.
			TENEVBContainer.getInstance(neid).getVBList(neid).deleteLinkportByLinkid(vbid, delLinkList);//del操作成功的清理掉内存
		}

		// Walks backwards while removing. Commands with a vbport part are matched by vbport, and
		// the others by portid or port. Continuing the example, a hubspoke command on vbport 2 and
		// a VLAN command on port 3 are both removed.
		if(null!=addAttrOperList&&!addAttrOperList.isEmpty()){	//删除掉对应的无效操作
			for(i=addAttrOperList.size()-1;i>=0;i--){
				tempOperation = (Operation)addAttrOperList.get(i);	
				if(null!=tempOperation.getInput().getPart("vbport")){
					if(delfaillplist.contains(tempOperation.getInput().getPartValue("vbport"))){
						addAttrOperList.remove(tempOperation);
					}
				}else if(null!=tempOperation.getInput().getPart("portid")){
					if(delfailportlist.contains(tempOperation.getInput().getPartValue("portid"))
							||settypefailist.contains(tempOperation.getInput().getPartValue("portid"))){
						addAttrOperList.remove(tempOperation);
					}
				}else if(null!=tempOperation.getInput().getPart("port")){
					if((delfailportlist.contains(tempOperation.getInput().getPartValue("port")))
							||(settypefailist.contains(tempOperation.getInput().getPartValue("port")))){
						addAttrOperList.remove(tempOperation);
					}
				}
			}
		}
		// Replaces the first round with the surviving commands, links before attributes, ready for
		// the second send.
		operationList.clear();
		if(null!=addLinkOperList&&!addLinkOperList.isEmpty()){
			operationList.addAll(addLinkOperList);
		}
		if(null!=addAttrOperList&&!addAttrOperList.isEmpty()){
			operationList.addAll(addAttrOperList);
		}
	}


	/**
	 * Builds at most one NSCMD_ETHN_GET_LINK query for the board in slotid, and only when an
	 * add-link command in operationList succeeded. A successful deletion alone still clears
	 * operationList but sends nothing.
	 */
	public void handleSecondSendMessage(){
		if(this.operationList == null){
			TELogFactory.getNormalLogger().error("TECfgVBMountPortBean.handleSecondSendMessage() operationList is null!");
			return;
		}

		Operation operation = null;
		Input input = null;
		// The shallow copy keeps the sent operations readable after operationList is cleared to
		// hold the query.
		ArrayList tempOperList = (ArrayList)operationList.clone();
		operationList.clear();
		int i =0;
		int len = tempOperList.size();
		for(;i<len;i++){
			operation = (Operation)tempOperList.get(i);
			if((operation.getOutput(0).getFault(0).getCode().equals("0"))&&operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_BIDIR_VBLINK")){
				operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_LINK");
				input = operation.getInput();
				input.setPartValue("slotid", slotid);
				input.setPartValue("linkid", "0");
				operationList.add(operation.clone());
				break;
			}
		}
		if(0 != operationList.size()){
			// The cache is refreshed only when the query send returns 0.
			int result = sendMessage(neid);
			if(0 == result){
				refreshMemData();
			}
		}
	}

	/**
	 * Reads the query outputs that handleSecondSendMessage left in operationList, last to first,
	 * and merges each successful link record into the cached VB list.
	 */
	public void refreshMemData(){
		Operation operation  = null;
		Output output = null;
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
		int len = operationList.size();
		for(int i=0;i<len;i++){
			operation = (Operation)operationList.get(i);
			Output[] outputs =  operation.getOutput();
			for(int j=operation.getOutputCount()-1;j>=0;j--){
				output = outputs[j];
				if(output.getFault(0).getCode().equals("0")){
					// Common links record both ends as ports of other VBs, plus the link ID.
					if(output.getPartValue("linktype").equals(LINK_COMMON)){//存的是其他vb的id/port
						vbInfoList.addOtherLinkPort(output.getPartValue("ingressport"));
						vbInfoList.addOtherLinkPort(output.getPartValue("egressport"));
						vbInfoList.addLinkIdList(output.getPartValue("linkid"));
					}else{
						// These locals shadow the vbid field, which keeps the VB chosen in
						// getOperation.
						String vbid = "";
						String portid = "";
						String lpid = "";
						String linktype = "";
						String linkid = "";
						// When both ends are VBs, the egress check below overrides this one.
						// Example: ingressvbid 65535, egressvbid 1, ingressport 3 and egressport 2
						// give VB 1, VB port 2 and port 3.
						if(!output.getPartValue("ingressvbid").equals(String.valueOf(NA_VALUE))){//入方向是vb
							vbid = output.getPartValue("ingressvbid");
							portid = output.getPartValue("egressport");
							lpid = output.getPartValue("ingressport");
						}
						if(!output.getPartValue("egressvbid").equals(String.valueOf(NA_VALUE))){//出方向是vb，则以出方向为准
							vbid = output.getPartValue("egressvbid");
							portid = output.getPartValue("ingressport");
							lpid = output.getPartValue("egressport");
						}
						linktype = Bidirection_VBLink;
						linkid = output.getPartValue("linkid");
						// Overwrites the slotid field with the board from each record.
						slotid = output.getPartValue("slotid");

						// A record with neither end a VB leaves vbid empty and is skipped, as is a
						// record for a VB that is not in the cache.
						if(!"".equals(vbid)&&!"".equals(portid)
								&&!"".equals(lpid)&&!"".equals(linktype)&&!"".equals(linkid)&&vbInfoList.hasVB(vbid)){
							vbInfoList.setPortAttribute(linkid, vbid, lpid, portid, linktype);
						}
					}
				}
			}
		}
	}

	
	/**
	 * Builds one row's log text from the function's log node, using the resource file named by its
	 * first filepath child and labels from its logparam children. Falls back to the sub-function
	 * description when the node or the filepath is missing.
	 */
	public String getDetailInfo(RowParams rowparams,SubFunc subfunc){
		Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunc.getCode());
		if(null == currFuncNode){
			return subfunc.getSubFuncDes(neid);
		}
		NodeList nodeList = currFuncNode.getChildNodes();
		int nodeListLength = nodeList.getLength();
		Node aNode = null;
		NamedNodeMap nodeMap = null;
		String logResFilePath = "";
		for(int i=0;i < nodeListLength; i++){
			aNode = nodeList.item(i);
			if(aNode instanceof Element
					&& ("filepath").equalsIgnoreCase(aNode.getNodeName())){
				// Takes the first attribute of the filepath element, whatever its name.
				logResFilePath = aNode.getAttributes().item(0).getNodeValue();
				break;
			}
		}
		if("".equals(logResFilePath)){
			return subfunc.getSubFuncDes(neid);	
		}
		StringBuffer tempBuf = new StringBuffer();
		// The path is res/<filepath>_<language>.ini, resolved per NE by TEGetFilePath.
		tempBuf.append("res").append(File.separator).append(logResFilePath).append('_').append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		StringBuffer filePath = new StringBuffer(TEGetFilePath.getFilePath(neid, tempBuf.toString()));
		TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
		StringBuffer detailInfo = new StringBuffer();
		String paramName = "";
		String paramValue = "";
		String paramDes = "";
		// A rename row is logged as board, VB ID and name, so it must carry board and vbid.
		if(null!=rowparams.getParam("vbname")){
			detailInfo.append(res.getString("setvbname")).append(' ');
			detailInfo.append(res.getString("board")).append(':').append(rowparams.getParam("board").getValue());
			detailInfo.append(";VB ID:").append(rowparams.getParam("vbid").getValue());
			detailInfo.append(";VB ").append(res.getString("name")).append(':').append(rowparams.getParam("vbname").getValue());
		}else{
			detailInfo.append(res.getString("CfgMountPort")).append(' ');
			for(int i=0;i<nodeListLength;i++){//log stype
				aNode = nodeList.item(i);
				if(aNode instanceof Element
						&& ("logparam").equalsIgnoreCase(aNode.getNodeName())){
					nodeMap = aNode.getAttributes();
					paramName = nodeMap.getNamedItem("name").getNodeValue();
					paramDes = res.getString(paramName);
					Param paramObj = rowparams.getParam(paramName);
					if(paramObj!=null){
						paramValue = paramObj.getValue();
						// The value is looked up under the key convertTo_value, for example
						// "mode_1" for convertTo "mode" and value "1". A result equal to that key
						// counts as untranslated, and the raw value is kept.
						Node convertNode = nodeMap.getNamedItem("convertTo");
						if(convertNode != null){
							String convertTo = convertNode.getNodeValue();
							paramValue = res.getString(convertTo+"_"+paramValue);
							if(paramValue.equals(convertTo+"_"+paramObj.getValue())){
								paramValue = paramObj.getValue();
							}
						}
						// A label is written only when the resource file translates the parameter
						// name.
						if(!paramDes.equals(paramName)){
							detailInfo.append(paramDes).append(':');
						}
						detailInfo.append(paramValue).append(';');
					}
				}
			}
			// Drops the last character: the trailing ';' after the last parameter, or the space
			// after the heading when no parameter was logged.
			detailInfo = new StringBuffer(detailInfo.toString().substring(0, detailInfo.length()-1));;
	
		}
		return detailInfo.toString();
	}

	/**
	 * A row fails when its vbname, linkid or portid equals the same field in an error row. Returns
	 * 0 when nothing matches or there are no error rows; otherwise returns the matched row's error
	 * code parsed as an int.
	 */
	public int getOperResult(RowParams rowparams,RowParams errorRowParams){
		RowErrors rowErrors = null;
		Param tmpParam1 = null;
		Param tmpParam2 = null;
		boolean succFlag = true;
		int errorCount = errorRowParams.getRowErrorsCount();
		// Stops at the first match, so rowErrors keeps the matched row for the code parse below.
		for(int index=0;index < errorCount; index++){
			rowErrors = errorRowParams.getRowErrors(index);
			//第一个命令
			tmpParam1 = rowparams.getParam("vbname");
			tmpParam2 = rowErrors.getParam("vbname");
			if(null != tmpParam1){
				if(null != tmpParam2){
					if(tmpParam1.getValue().equals(tmpParam2.getValue())){
						succFlag = false;
						break;
					}
				}
			}
			tmpParam1 = rowparams.getParam("linkid");
			// Delete commands name the part linkID, so that spelling is used when linkid is
			// absent.
			if(rowErrors.getParam("linkid")!=null){
				tmpParam2 = rowErrors.getParam("linkid");
			}else{
				tmpParam2 = rowErrors.getParam("linkID");
			}
			if(null != tmpParam1){
				if(null != tmpParam2){
					if(tmpParam1.getValue().equals(tmpParam2.getValue())){
						succFlag = false;
						break;
					}
				}
			}
			tmpParam1 = rowparams.getParam("portid");
			// Port commands name the part port, so that is used when portid is absent.
			if(rowErrors.getParam("portid")!= null){
				tmpParam2 = rowErrors.getParam("portid");
			}else{
				tmpParam2 = rowErrors.getParam("port");
			}
			if(null != tmpParam1){
				if(null != tmpParam2){
					if(tmpParam1.getValue().equals(tmpParam2.getValue())){
						succFlag = false;
						break;
					}
				}
			}
		}
		// rowErrors is null only when there are no error rows, and succFlag is then still true.
		if(succFlag || rowErrors ==null){
			return 0;
		}else{
		    return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
		}
	}
}
