/*
 * Makes the set of ports mounted on one VB of a board match the rows submitted in the input, using
 * TL1 commands, and then records the outcome. performBussinessProcess queries port types, loads
 * the NE's VB list and calls getTL1Operation. That method turns the input rows into TELinkPortInfo
 * entries in newInfoList and compares them with the links the VB list already holds. Existing
 * links with no match become DLT-ETHLINK commands, and matched entries are dropped. If any
 * deletion is needed, deletions are sent first; getSencondOper then builds ED-GETH plus
 * ENT-ETHLINK pairs from the delete results, and sendSecondCommond sends them. Otherwise the pairs
 * go out in the first batch, and handleMessage writes successful mounts back and enriches the
 * error rows.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vbmountport;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TELinkPortInfo;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TENEVBContainer;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TEVBInfoList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TECfgPBMountPortBean extends TETL1NEExplorerBean
{
    /**
     * TL1 command name looked up in definitions to remove the link between a VB logical port and a
     * board port; one is built for each device link that has no match in the input.
     */
    private static final String DLT_VBLINK = "DLT-ETHLINK";

    /**
     * encapsulate ent-ethlink
     */
    private static final String ENT_ETHLINK = "ENT-ETHLINK";

    /**
     * encapsulate ed-geth
     */
    private static final String ED_GETH = "ED-GETH";

    /**
     * encapsulate "65535"
     */
    private static final String NA_VALUESTR = "65535";

    /**
     * encapsulate vb port start
     */
    private static final int VBPORT_FLAG = 28672;

    /**
     * encapsulate vctrunk port start
     */
    private static final int VCTRUNK_FLAG = 32768;

    /**
     * operation result : partly sucess
     */
    private static final int PARTSUCESS = 1;
    /**
     * operation result : fail
     */
    private static final int FAIL = 2;

    /**
     * encapsulate tag aware
     */
    private static final String TAG_AWARE = "TAGAWARE";
    /**
     * AID prefix for a port id below VCTRUNK_FLAG; ids at or above it use STRING_ACC with the flag
     * subtracted, e.g. 3 gives FAC-<shelfSlotStr>-3 and 32770 gives ACC-<shelfSlotStr>-2.
     */
    private static final String STRING_FAC = "FAC";
    private static final String STRING_ACC = "ACC";
    /**
     * Prefix of the LINKFROM value, which is built from shelfSlotStr, vbid and the VB LP number
     * with VBPORT_FLAG removed.
     */
    private static final String STRING_VBLP = "VBLP";
    // PBPORT 挂载列表信息
    private ArrayList newInfoList = new ArrayList();

    // PBPORT 删除列表信息
    private ArrayList delInfoList = new ArrayList();

    // 对Messagelist的结果进行修改后的cmd list
    private ArrayList tempResultOperList = new ArrayList();

    // 从celib层获取的PBPORT linkport列表信息
    private ArrayList oldInfoList = new ArrayList();

    // 是否需要挂载
    private boolean needAddOper = true;

    // 是否需要删除
    private boolean needDelOper = true;

    /**
     * VB and link-port data of the NE, set in performBussinessProcess before any command is built;
     * getTL1Operation reads the current links from it, and getSencondOper and handleMessage write
     * deletions and successful mounts back to it.
     */
    private TEVBInfoList nevbInfo = null;

    // 命令模板文件
    TL1Definitions definitions = null;

    // VB序号
    String vbid ="";

    // 网管board slotID
    int nmSlotId = -1;

    // nm slotId -> shelfID-slotid
    String shelfSlotStr ="";
    
    {
    	// Makes performBussinessProcess query AID and port types for the input slots;
    	// getAddOperation later reads aidAndTypeList to pick payload modifiers, and without this
    	// flag that list is not filled by this class.
    	bQueryAidAndType = true;
    }
    
    /**
     * Runs the whole mount request and returns outputData, or null if any exception escapes. It
     * returns early with an error when the port-type query fails, or when no command is built.
     * After the command batches run, it parses the resulting error code and, on partial success or
     * failure, tags each row error with the VB id.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface data, Datainterface processdata,String user,String ip)
    {

        try {
	    this.inputData = data;
	    this.neid = neid;
	    this.subfunc = subfunc;

	    outputData = new Datainterface();

	    if (bQueryAidAndType) {
		slotIDList = getSlotIDFromInputDdata(data);
		// Port types are queried only when the input names at least one slot; with none,
		// aidAndTypeList is not refreshed here.
		if (slotIDList.size() > 0) {
		    aidAndTypeList = TETL1CommonUtil
			    .queryPortType(neid, slotIDList);

		    if (aidAndTypeList == null) {
			outputData
				.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(1090646019));
			return outputData;
		    } else {
			// An empty result with recorded errors means the query failed outright; the fault of
			// the first slot in slotIDList is reported as the error for the whole request.
			if (aidAndTypeList.size() == 0
				&& aidAndTypeList.getErrorCount() > 0) {
			    Object[] slotIDArr = slotIDList.toArray();
			    int slotID = ((Integer) slotIDArr[0]).intValue();

			    Fault fault = aidAndTypeList.getFaultInfo(slotID);

			    outputData.setErrorMessage(TEErrorResourceUtil
				    .getErrorMessage(FAIL,
					    fault.getErrDesc()));
			    return outputData;
			}
		    }
		}
	    }
	    // 初始化设备VB序列文件
	    nevbInfo = TENEVBContainer.getInstance(neid).getVBList(neid);
	    // 获取Cmd,Cmd encapsulation
	    tl1OperList = getTL1Operation(neid, subfunc, data, processdata);

	    // Null comes only from a template parse failure; an empty batch means nothing needs
	    // deleting or mounting, so no command is sent.
	    if (null == tl1OperList || tl1OperList.isEmpty()) {
		outputData.setErrorMessage(TEErrorResourceUtil
			.getErrorMessage(0));
		return outputData;
	    }

	    //具体业务操作----发送第一批命令
	    int result = sendMessage(neid, tl1OperList);
	    //所有的后继commandlist都采用临时的destlist,否则会出现后面list覆盖前面 的list的情况。
	    if (0 == result) {
		// First-batch results are kept because getSencondOper pairs them by index with
		// delInfoList, and handleMessage later reads every sent command from tempResultOperList.
		tempResultOperList.addAll(tl1OperList);
		tl1OperList.clear();

		// needDelOper stays true only when the first batch held deletions; the mounts are then
		// built from the delete results and sent as a second batch.
		if(needDelOper){
		    tl1OperList = getSencondOper();
		    sendSecondCommond();
		}
		
		// getAddOperation returns null when nothing is left to mount, hence the null check.
		if(tl1OperList!=null && tl1OperList.size()!=0)
		    tempResultOperList.addAll(tl1OperList);

		//处理命令的返回信息
		handleMessage(neid, subfunc);
	    } else {
		// A failed first send skips both the second batch and handleMessage, so the VB list is not
		// updated.
		outputData.setErrorMessage(TEErrorResourceUtil
			.getErrorMessage(result));
	    }

	    //--------------------Handle Fail VBID---------------------------//
	    int operaterResult = Integer.parseInt(outputData.getErrorMessage()
		    .getErrorcode());
		    
	    // operation result is partly sucess or fail
	    // -- Add vbfailid
	    if (operaterResult == PARTSUCESS || operaterResult == FAIL)
	    {
		// A single vbfailid param holding vbid is shared by every row error of every output row.
		Param param = new Param();
		param.setName("vbfailid");
		param.setValue(vbid);

		int size = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < size; i++) {
		    RowErrors[] errorLsop = outputData.getBussinessParams()
			    .getRowParams(i).getRowErrors();
		    for (int j = 0; j < errorLsop.length; j++) {
			errorLsop[j].addParam(param);
		    }
		}
	    }
	    // 写配置操作日志
	    if(isNeedOperationlog())
		writeLog(neid, subfunc, user, ip,cloneTL1OperationList);
	} catch (Exception ex) {
	    // Any failure in the steps above, including NumberFormatException on an input value, ends
	    // the call with null instead of outputData.
	    TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
	    ex);
	    return null;
	}
	return outputData;
    }

    /**
     * send second command
     */
    public void sendSecondCommond() {

	// Sends the mount batch held in tl1OperList, if there is one. On a send failure, outputData's
	// business params are replaced by one row with one error carrying the neid, and the overall
	// code is set to 1, which equals PARTSUCESS.
	int result = -1;

	// send second cmd - add port
	if (null != tl1OperList && 0 != tl1OperList.size()) {

	    result = sendMessage(neid, tl1OperList);
	    if (0 != result) {
		BussinessParams bussinessParams = new BussinessParams();
		RowParams rowParams = new RowParams();
		RowErrors rowError = new RowErrors();
		rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		Param param = new Param();
		param.setName("neid");
		param.setValue(String.valueOf(neid));
		rowError.addParam(param);
		rowParams.addRowErrors(rowError);
		bussinessParams.addRowParams(rowParams);
		outputData.setBussinessParams(bussinessParams);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
	    }
	}

    }

    /**
     * <br/>功能简述: override the method getTL1Operation
     * @param neid
     * @param subfunc
     * @param data
     * @param processdata
     * @return
     */
    @Override
    public ArrayList getTL1Operation (int neid, SubFunc subfunc, Datainterface data,
	    Datainterface processdata)
    {

	try {
	    // Templates are parsed on each call; on failure, null is returned and
	    // performBussinessProcess reports it the same way as an empty batch.
	    definitions = TECreateObjectFactory.parseTL1DesFile(neid);
	} catch (Exception e) {
	    TELogFactory.getNormalLogger().error("getTL1Operation fail!", e);
	    return null;
	}

	// 挂载顺序
	ArrayList sendOperList = new ArrayList();

	// 挂载信息
	TELinkPortInfo aInfo = null;
	// 设备挂载信息
	TELinkPortInfo anOldInfo = null;

	// 参数信息
	RowParams rowparam = null;
	Param param = null;

	String vbport = "";
	String portid = "";
	String linktype = "";
	String porttype = "";
	String cvlan = "";
	String svlan = "";
	String vlan = "";
	String portTag = "";
	String vlanPriority = "";
	String workMode = "";

	int lpNo = -1;

	int inputlen = data.getBussinessParams().getRowParamsCount();

	// get inputdata
	for (int i = 0; i < inputlen; i++) {
	    rowparam = data.getBussinessParams().getRowParams(i);

	    // get vbID and slotID
	    if (vbid.equals("") || nmSlotId == -1) {
		// vbid, nmSlotId and shelfSlotStr come from the first row only, since the guard turns
		// false once they are set; the slotid and vbid of later rows are not read.
		nmSlotId = Integer.parseInt(rowparam.getParam("slotid")
			.getValue());
		shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
			nmSlotId);
		vbid = rowparam.getParam("vbid").getValue();
	    }
	    // A row whose linktype is -1 ends the loop, so it and the rows after it add nothing; if it
	    // is the first row, newInfoList stays empty and every existing link of the VB gets a
	    // delete command.
	    if(rowparam.getParam("linktype").getValue().equals("-1")){
		break;
	    }

	    // get vbLpNo
	    vbport = "";
	    param = rowparam.getParam("vbport");
	    if (param != null && param.getValue() != null) {
		vbport = param.getValue();
		// vbport add vb flag
		lpNo = Integer.parseInt(vbport);
		// LP numbers are stored in flagged form: vbport 5 becomes 28677, while 28677 stays as it
		// is.
		lpNo = lpNo < VBPORT_FLAG ? lpNo + VBPORT_FLAG : lpNo;
		vbport = String.valueOf(lpNo);
	    }

	    // get portid
	    portid = "";
	    param = rowparam.getParam("portid");
	    if (param != null && param.getValue() != null) {
		portid = param.getValue();
	    }

	    // get linktype
	    linktype = "";
	    param = rowparam.getParam("linktype");
	    if (param != null && param.getValue() != null) {
		linktype = param.getValue();
	    }

	    // get porttype
	    porttype = "";
	    param = rowparam.getParam("porttype");
	    if (param != null && param.getValue() != null) {
		porttype = param.getValue();
	    }

	    // get cvlan
	    cvlan = "-";
	    // VLAN-related values default to "-", which getAddOperation treats as unset, unlike the
	    // empty default of the id fields above.
	    param = rowparam.getParam("cvlan");
	    if (param != null && param.getValue() != null) {
		cvlan = param.getValue();
	    }

	    // get svlan
	    svlan = "-";
	    param = rowparam.getParam("svlan");
	    if (param != null && param.getValue() != null) {
		svlan = param.getValue();
	    }

	    // get portTag
	    portTag = "-";
	    param = rowparam.getParam("portTag");
	    if (param != null && param.getValue() != null) {
		portTag = param.getValue();
	    }

	    // get default VLAN
	    vlan = "-";
	    param = rowparam.getParam("VLAN");
	    if (param != null && param.getValue() != null) {
		vlan = param.getValue();
	    }

	    // get VLAN Priority
	    vlanPriority = "-";
	    param = rowparam.getParam("VLANPRIORITY");
	    if (param != null && param.getValue() != null) {
		vlanPriority = param.getValue();
	    }

	    workMode = "-";
	    param = rowparam.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE");
	    if (param != null && param.getValue() != null) {
		workMode = param.getValue();
	    }

	    // start encapsulation the linkport info
	    aInfo = new TELinkPortInfo();

	    aInfo.setPortAttribute(vbport, portid, linktype, porttype, cvlan,
		    svlan);
	    aInfo.setPortTag(portTag);
	    aInfo.setDefaultVlan(vlan);
	    aInfo.setVlanPriority(vlanPriority);
	    aInfo.setWorkMode(workMode);

	    newInfoList.add(aInfo);
	}

	// 从celib中获取vb线路信息
	oldInfoList = nevbInfo.getLinkPorts(vbid);

	int oldInfoListSize = 0;

	// A null link list counts as empty, so no delete command is built.
	if (oldInfoList != null) {
	    oldInfoListSize = oldInfoList.size();
	}

	// 拼接"DLT-ETHLINK"命令
	for (int i = 0; i < oldInfoListSize; i++) {

	    // 取得serverNE中的每一条信息
	    anOldInfo = (TELinkPortInfo) oldInfoList.get(i);
	    // 判断设备中每一条线路是否存在于网管ui列表中，如果不存在则生成删除指令
	    sendOperList.addAll(getDelLinkOperarion(anOldInfo));

	}

	// 只有add link没有dlt link,直接add.
	if (0 == sendOperList.size() && 0 != newInfoList.size()) {
	    // Adds go out in the first batch only when there is nothing to delete, and needDelOper
	    // false then skips the second batch. When deletions exist, the adds wait for their
	    // results.
	    sendOperList.addAll(getAddOperation());
	    needDelOper = false;
	}

	return sendOperList;
    }

    /**
     * <br/>功能简述:
     * @param anOldInfo
     * @return
     */
    public ArrayList getDelLinkOperarion(TELinkPortInfo anOldInfo)
    {

	// 过滤不需要做删除的线路

	TL1Operation operation = null;
	InMsg input = null;
	ArrayList sendOperList = new ArrayList();

	String vblpStr = "";
	int vblpId = -1;
	String vblpPrefix = "";
	String linkfrom = "";
	String linktoPortStr = "";
	int linktoPortId = -1;
	String prefix = "";
	String linkto = "";

	boolean stillExist = false;

	// 对每一条新mount信息进行循环，看当前设备线路信息是否存在于新下发的mount信息中，如果不在，则需要下发删除命令
	TELinkPortInfo tempInfo = null;
	// Runs backward so that remove(i) does not shift entries not yet visited. A new entry equal to
	// the device link on LP number, port id, C-VLAN and S-VLAN needs neither deletion nor
	// remounting, so it is dropped; at most one entry is consumed per device link.
	for (int i = newInfoList.size() - 1; i >= 0; i--) {

	    tempInfo = (TELinkPortInfo) newInfoList.get(i);
	    if (tempInfo.getLpNo().equals(anOldInfo.getLpNo())
		    && tempInfo.getPortId().equals(anOldInfo.getPortId())

		    && tempInfo.getCVlan().equals(anOldInfo.getCVlan())
		    && tempInfo.getSVlan().equals(anOldInfo.getSVlan())) {
		stillExist = true;
		newInfoList.remove(i);
		break;
	    }
	}

	// not exist
	if (!stillExist) {
	    // get tl1 operation
	    operation = definitions.getTL1Operation(DLT_VBLINK);
	    input = operation.getInMsg();

	    // set Linkfrom
	    vblpStr = anOldInfo.getLpNo();
	    vblpId = Integer.parseInt(vblpStr);
	    // Removes the flag: a stored 28677 gives 5 and a stored 5 stays 5, so LINKFROM reads
	    // VBLP-<shelfSlotStr>-<vbid>-5.
	    vblpId = vblpId < VBPORT_FLAG ? vblpId : vblpId - VBPORT_FLAG;
	    vblpPrefix = STRING_VBLP;

	    linkfrom = vblpPrefix + "-" + shelfSlotStr + "-" + vbid + "-"
		    + vblpId;
	    input.getPart("LINKFROM").setValue(linkfrom);

	    // set Linkto
	    linktoPortStr = anOldInfo.getPortId();
	    linktoPortId = Integer.parseInt(linktoPortStr);
	    // Same split as in getAddOperation: 32770 becomes ACC and 2, while 3 stays FAC and 3.
	    prefix = linktoPortId < VCTRUNK_FLAG ? STRING_FAC : STRING_ACC;
	    linktoPortId = linktoPortId < VCTRUNK_FLAG ? linktoPortId
		    : linktoPortId - VCTRUNK_FLAG;

	    linkto = prefix + "-" + shelfSlotStr + "-"
		    + linktoPortId;
	    input.getPart("LINKTO").setValue(linkto);

	    // set VLAN
	    if (!anOldInfo.getCVlan().equals(NA_VALUESTR)) {
		input.getPart("INTAG").setValue(anOldInfo.getCVlan());
	    }
	    if (!anOldInfo.getSVlan().equals(NA_VALUESTR)) {
		input.getPart("INSTAG").setValue(anOldInfo.getSVlan());
	    }

	    sendOperList.add(operation);
	    // delInfoList grows in the same order as the delete commands, which lets getSencondOper
	    // pair each result with its link.
	    delInfoList.add(anOldInfo);
	    newInfoList.remove(anOldInfo);
	}

	return sendOperList;
    }

    /**
     * <br/>功能简述:
     * @return
     */
    public ArrayList getSencondOper(){

	// Runs after the delete batch. Links whose deletion succeeded are removed from the VB list,
	// new entries on ports whose deletion failed are dropped, and mount commands are built for
	// what remains.
	ArrayList sendOperList = new ArrayList();
	// failed del port list
	ArrayList failDelPortList = new ArrayList();

	// if "del" operator result is not ok, then in "ENT-ETHLINK"
	// operator do not add them;
	TL1Operation tempOper = null;
	// operator delLink result is ok
	ArrayList delLinkList = new ArrayList();

	int operlen = tempResultOperList.size();

	// In this path the first batch holds only delete commands, so entry i of delInfoList is the
	// link that command i targeted.
	for (int i = 0; i < operlen; i++) {
	    tempOper = (TL1Operation) tempResultOperList.get(i);
	    TELinkPortInfo delInfo = (TELinkPortInfo) delInfoList.get(i);
	    // if result is not ok, get the fail del portid and delete it
	    // from newInfolist.
	    if (tempOper.getOutMsgCount() != 0
		    && tempOper.getOutMsg(0).getFault().getCompletionCode() != 0) {
		failDelPortList.add(delInfo.getPortId());
	    } else {
		delLinkList.add(delInfo);
	    }
	}
	if(0 != delLinkList.size()){
	    nevbInfo.deletePBPort(vbid, delLinkList);
	}
	// Runs after the VB list update, so successfully deleted links are gone from it even when
	// their port also had a failed deletion.
	delFailDelPort(failDelPortList);

	// 挂载指令
	if (null != newInfoList) {
	    sendOperList = getAddOperation();
	} else {
	    needAddOper = false;
	    sendOperList.clear();
	}

	return sendOperList;
    }

    /**
     * <br/>功能简述: delete the failed delete portid information from the list
     * newInfoList
     * @param failDelPortList
     */
    public void delFailDelPort(ArrayList failDelPortList)
    {

	TELinkPortInfo aInfo = null;

	// Iterates backward so indices stay valid, and removes every new entry whose port id appears
	// in failDelPortList, whatever its LP or VLANs; e.g. a failed delete on port 3 stops every
	// mount on port 3 in this request.
	for (int i = newInfoList.size() - 1; i >= 0; i--) {
	    // get info
	    aInfo = (TELinkPortInfo) newInfoList.get(i);
	    // if exist in failDelPortList, then remove the info.
	    if (failDelPortList.contains(aInfo.getPortId())) {
		newInfoList.remove(i);
	    }
	}
    }

    /**
     * <br/>功能简述:create add port Operation
     * @return
     */
    public ArrayList getAddOperation()
    {

	String vblpStr = "";
	int vblpId = -1;
	String vblpPrefix = "";

	String linkfrom = "";
	String linktoPortStr = "";
	int linktoPortId = -1;
	String prefix = "";
	String linkto = "";

	String tempStr = "";

	// need add port or not
	if (null != newInfoList && 0 != newInfoList.size()) {
	    ArrayList sendOperList = new ArrayList();

	    TL1Operation operation = null;
	    InMsg input = null;

	    String portStr = "";
	    int portId = -1;

	    String aid = "";

	    String cmdCode = "";
	    String mod1 = "";
	    // 遍历所有的挂载信息
	    int infolen = newInfoList.size();

	    for (int i = 0; i < infolen; i++) {

		TELinkPortInfo aInfo = (TELinkPortInfo) newInfoList.get(i);
		// 指令实例化 ED-GETH
		operation = definitions.getTL1Operation(ED_GETH);

		// set port
		portStr = aInfo.getPortId();
		portId = Integer.parseInt(portStr);

		prefix = portId < VCTRUNK_FLAG ? STRING_FAC : STRING_ACC;
		portId = portId < VCTRUNK_FLAG ? portId : portId - VCTRUNK_FLAG;
		aid = prefix + "-" + shelfSlotStr + "-" + portId;
		input = operation.getInMsg();
		input.getPart("AID").setValue(aid);

		// set port type
		tempStr = aInfo.getPortType();
		// Empty and "-" both mean no value, so the part keeps its template default.
		if (!tempStr.equals("") && !tempStr.equals("-")) {
		    input.getPart("PORTTYPE").setValue(tempStr);
		}
		// port enable
		if (prefix.equals(STRING_FAC)) {
		    tempStr = aInfo.getPortEnable();
		    if (!tempStr.equals("") && !tempStr.equals("-")) {
			input.getPart("PORTENABLE").setValue(tempStr);
		    }
		    // work mode
		    tempStr = aInfo.getWorkMode();
		    if (!tempStr.equals("") && !tempStr.equals("-")) {
			input.getPart("WORKMODE").setValue(tempStr);
		    }
		}

		// set port tag
		String portTag = aInfo.getPortTag();
		// TAGTYPE is written unconditionally, even when it holds the "-" default.
		input.getPart("TAGTYPE").setValue(portTag);

		// tag aware, do not set default VLAN AND default VLAN
		// Priority
		if (!portTag.equals(TAG_AWARE)) {

		    // set default VLAN
		    tempStr = aInfo.getDefaultVlan();
		    if (!tempStr.equals("") && !tempStr.equals("-")) {
			input.getPart("PVID").setValue(tempStr);
		    }
		    // set default VLAN Priority
		    tempStr = aInfo.getVlanPriority();
		    if (!tempStr.equals("") && !tempStr.equals("-")) {
			input.getPart("PVPRI").setValue(tempStr);
		    }
		}
		// 取端口的负载修饰符，非空时附加到命令名上
		if(prefix.equals(STRING_FAC)){
		    mod1 = aidAndTypeList.getPayLoadMod2(neid, nmSlotId, portId);
		} else{
		    mod1 = aidAndTypeList.getPayLoadMod2(neid, nmSlotId, portId + VCTRUNK_FLAG);
		}
		// A non-empty modifier renames only this ED-GETH command to code-mod1; ENT-ETHLINK is not
		// renamed, so handleMessage can still find it by name.
		if (!mod1.equals("")) {
		    cmdCode = operation.getCmdCode();
		    operation.setName(cmdCode + "-" + mod1);
		    operation.setMod1(mod1);
		}

		sendOperList.add(operation);

		// 指令实例化
		operation = definitions.getTL1Operation(ENT_ETHLINK);
		input = operation.getInMsg();

		// set Linkfrom
		vblpStr = aInfo.getLpNo();
		vblpId = Integer.parseInt(vblpStr);
		vblpId = vblpId < VBPORT_FLAG ? vblpId : vblpId - VBPORT_FLAG;
		vblpPrefix = STRING_VBLP;

		linkfrom = vblpPrefix + "-" + shelfSlotStr + "-" + vbid
			+ "-" + vblpId;
		input.getPart("LINKFROM").setValue(linkfrom);

		// set Linkto
		linktoPortStr = aInfo.getPortId();
		linktoPortId = Integer.parseInt(linktoPortStr);
		prefix = linktoPortId < VCTRUNK_FLAG ? STRING_FAC : STRING_ACC;
		linktoPortId = linktoPortId < VCTRUNK_FLAG ? linktoPortId
			: linktoPortId - VCTRUNK_FLAG;

		linkto = prefix + "-" + shelfSlotStr + "-"
			+ linktoPortId;
		input.getPart("LINKTO").setValue(linkto);

		// set VLAN
		tempStr = aInfo.getCVlan();
		// C-VLAN is skipped when it is NA_VALUESTR or "-", but S-VLAN only when it is NA_VALUESTR,
		// so an S-VLAN left at "-" is written as it is.
		if (!tempStr.equals(NA_VALUESTR) && !tempStr.equals("-")) {
		    input.getPart("OUTTAG").setValue(tempStr);
		}

		tempStr = aInfo.getSVlan();
		if (!tempStr.equals(NA_VALUESTR)) {
		    input.getPart("OUTSTAG").setValue(tempStr);
		}

		// set work way
		tempStr = aInfo.getDirection();
		// The direction is written unless it is "-".
		if (!tempStr.equals("-")) {
		    input.getPart("CTYPE").setValue(tempStr);
		}

		sendOperList.add(operation);

	    }

	    return sendOperList;
	}

	return null;
    }

    /**
     * <br/>功能简述: update the VB link ports and handle the command results
     * @param neid
     * @param subfunc
     */
    public void handleMessage(int neid, SubFunc subfunc)
    {

	// newInfoIndex counts ENT-ETHLINK commands in tempResultOperList and matches them to
	// newInfoList entries by order; it advances on failures too, so later results stay aligned.
	int newInfoIndex = 0;
	TL1Operation operation = null;
	TELinkPortInfo aInfo = null;

	// if needAddOper is false, then do not add linkport
	if (needAddOper) {
	    int listlen = tempResultOperList.size();
	    // modify CELib
	    for (int i = 0; i < listlen; i++) {
		operation = (TL1Operation) tempResultOperList.get(i);
		// ED-GETH and DLT-ETHLINK results are skipped here; only link creations update the VB
		// list.
		if (operation.getName().equals(ENT_ETHLINK)) {

		    // has error, do not modify CELibmem
		    if (operation.getOutMsgCount() != 0
			    && operation.getOutMsg(0).getFault().getCompletionCode() != 0) {

			// do not modify CELibMem, just let index increase.
			newInfoIndex++;
		    } else {

			aInfo = (TELinkPortInfo) newInfoList.get(newInfoIndex);

			// The VB list is updated only when it already knows vbid; the index advances either
			// way.
			if (nevbInfo.hasVB(vbid)) {
			    nevbInfo.setPortAttribute(vbid, aInfo.getLpNo(),
				    aInfo.getPortId(), aInfo.getDirection(),
				    aInfo.getLinkType(), aInfo.getPortType(),
				    aInfo.getCVlan(), aInfo.getSVlan());
			}
			newInfoIndex++;
		    }
		}
	    }
	}
	// handleMessage
	super.handleMessage(neid, tempResultOperList, subfunc, null);

	// 添加输入参数
	addErrorParams(inputData, outputData, this.neid);

    }

    /**
     * <br/>(私有方法/函数)功能简述: 添加指令中没有的参数，但是在错误解析中需要的参数
     * 指令与参数没有完全一一对应，现在将参数从前台传进来的入参中取出，并放到out里，供解析错误码使用 <br/>(可选项)约束条件:
     * @param inputData
     * @param outputData
     * @param neid
     */
    private void addErrorParams (Datainterface inputData, Datainterface outputData,
	    int neid)
    {

	// Nothing is added when there are no output business params or no input; only the last output
	// row is enriched.
	if (outputData != null && outputData.getBussinessParams() != null
		&& inputData != null) {
	    // 指令集集合
	    RowParams rowparams = null;
	    Param param = null;

	    // 得到返回结果的指令集meesage
	    int rowCount = outputData.getBussinessParams().getRowParamsCount();
	    if (0 == rowCount) {
		return;
	    }
	    rowparams = outputData.getBussinessParams()
		    .getRowParams(rowCount - 1);

	    TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
	    String nename = neObj.getNEName();
	    String slotid = "UNKNOWN";
	    String boardname = "UNKNOWN";
	    TEBoard board = null;
	    int boardType = -1;
	    int iSlotId = -1;

	    int portid = -1;
	    String portStr = "";
	    String prefix = "";
	    String portname = "";

	    // Board name and type come from the first input row's slot: the configured board when one
	    // exists, otherwise the boardType param of that row.
	    RowParams inputRow = inputData.getBussinessParams()
		    .getRowParams(0);

	    if (inputRow != null) {
		param = inputRow.getParam("slotid");

		if (param != null && param.getValue() != null) {
		    slotid = param.getValue();

		    iSlotId = Integer.parseInt(slotid);

		    board = TEConfigurationDataMgr.getInstance().getBoard(neid,
			    iSlotId);

		    if (board != null) {
			boardname = board.getBoardName();
			boardType = board.getBoardType();
		    } else {
			param = inputRow.getParam("boardType");
			if (param != null && param.getValue() != null) {
			    boardType = Integer.parseInt(param.getValue());

			    boardname = TEConfigurationDataMgr.getInstance()
				    .getBoardTypeName(neid, boardType);
			}

		    }
		}
	    }

	    String slotvar;

	    // Every error of that row receives the NE name and the board name in the form shelf-slot
	    // name plus "-" plus board name, and gets slotid if it lacks one.
	    int size = rowparams.getRowErrorsCount();
	    RowErrors rowerror;
	    for (int i = 0; i < size; i++) {
		rowerror = rowparams.getRowErrors(i);

		param = rowerror.getParam("nename");

		if (param == null) {
		    param = new Param();
		    param.setName("nename");
		    param.setValue(nename);
		    rowerror.addParam(param);
		} else {
		    param.setValue(nename);
		}

		param = rowerror.getParam("slotid");

		if (param == null) {

		    param = new Param();
		    param.setName("slotid");
		    param.setValue(slotid);
		    rowerror.addParam(param);
		} else {
		    param.setValue(boardname);
		}

		slotvar = TETL1CommonUtil.getShelfSlotName(neid, Integer
			.parseInt(slotid));

		param = rowerror.getParam("boardname");
		if (null == param) {
		    param = new Param();
		    param.setName("boardname");
		    param.setValue(slotvar + "-" + boardname);
		    rowerror.addParam(param);
		} else {
		    param.setValue(slotvar + "-" + boardname);
		}

		// 有些参数在入参并没有对应的，故在此添加出参对应

		param = rowerror.getParam("LINKTO");
		// LINKTO is used when present, otherwise AID, which covers both ENT/DLT-ETHLINK and
		// ED-GETH errors.
		if (param == null || param.getValue() == null) {
		    param = rowerror.getParam("AID");
		}

		if (param != null && param.getValue() != null) {
		    // Field 0 of the split AID is taken as the prefix and field 3 as the port number.
		    String[] aidSplit = TETL1CommonUtil.parseAID(
			    param.getValue(), this.neid);
		    prefix = aidSplit[0];
		    portStr = aidSplit[3];
		    portid = Integer.parseInt(portStr);

		    // ACC ports are named VCTRUNK-n directly; other ports are named by configuration
		    // lookup using the slot and board type.
		    if (prefix.equals(STRING_ACC)) {
			portname = "VCTRUNK-" + portid;
		    } else {
			iSlotId = Integer.parseInt(slotid);
			portname = TEConfigurationDataMgr.getInstance()
				.getPortName(neid, iSlotId, boardType,
					portid);
		    }

		    // ACC port numbers are returned to flagged form, e.g. ACC port 2 is reported as portid
		    // 32770, matching the ids used in the input rows.
		    portid = prefix.equals(STRING_FAC) ? portid : portid + VCTRUNK_FLAG;

		    param = rowerror.getParam("portname");
		    if (param == null) {
			param = new Param();
			param.setName("portname");
			param.setValue(portname);
			rowerror.addParam(param);
		    } else {
			param.setValue(portname);
		    }

		    param = rowerror.getParam("portid");
		    if (param == null) {
			param = new Param();
			param.setName("portid");
			param.setValue(String.valueOf(portid));
			rowerror.addParam(param);
		    } else {
			param.setValue(String.valueOf(portid));
		    }
		}
	    }
	}

    }

}
