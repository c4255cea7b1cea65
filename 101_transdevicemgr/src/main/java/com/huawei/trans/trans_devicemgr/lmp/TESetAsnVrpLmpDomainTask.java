/*
 * Serves the task command that sets the LMP protocol on WDM NEs. getNeNameMap first loads NE names
 * for every requested ID. Each AsnSetDomainInfo is then turned by getOperList into one set
 * operation and sent to its NE. A communication failure, or a nonzero fault code in the output,
 * adds an AsnErrInfo to the response. Every NE, whatever its outcome, then gets an operation log
 * entry whose description getLogDetail builds from board and port layout plus LMP status text read
 * from a language-specific resource file.
 */
package com.huawei.trans.trans_devicemgr.lmp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnSetDomainInfo;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnSetNEDomainInfoReq;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnSetNEDomainInfoRsp;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TESetAsnVrpLmpDomainTask {

	/**
	 * An lmpStatus equal to "2" selects the disabled text, and any other non-empty value selects
	 * the enabled text.
	 */
	private static final String LMP_DISABLED = "2";
	private static final int TECMDCODE_SET_ASON_PROTOCOL = 2142362;
	private static final Logger LOGGER = LoggerFactory.getLogger(TESetAsnVrpLmpDomainTask.class);
	private static final String OPERATE_NAME = "Set node info";
	private static final String ATTR_LMP_PROTOCOL_STATUS = "lmpStatus";
	private static final String SLOT_ID = "slotID";
    private static final String SUB_CARD_ID = "subCardId";
	
	/**
	 * Timeout passed to sendCommand for each per-NE set command.
	 */
	private static final int TIME_OUT = 10;
	/**
	 * 配置WDM逻辑网元协议
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_SET_ASON_PROTOCOL)
	public void onSetWDMLmpNes(AsnSetNEDomainInfoReq req, AsnSetNEDomainInfoRsp rsp, Task task) {

		// A null or empty request sends nothing and reports result 0.
		if (CollectionUtils.isEmpty(req.asnSetDomainInfoList)) {
			rsp.errInfo.result = BigInteger.valueOf(0);
			return;
		}
		// 获取网元ID与网元NAME的对应Map
		Map<Integer, String> neNameMap = getNeNameMap(req);

		// 逐个配置网元协议
		for (Object obj : req.asnSetDomainInfoList) {
			AsnSetDomainInfo domainInfo = (AsnSetDomainInfo) obj;
			int neID = domainInfo.neID.intValue();
			// 获取LMP协议配置操作
			List<Operation> operList = getOperList(domainInfo, neID);

			// 发送LMP协议配置命令
			OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);

			// 网元通信正常
			if (result.retCode == 0) {

				// operList always holds the single operation from getOperList, and only its first
				// output is inspected.
				for (Operation oper : operList) {
					Output output = oper.getOutput(0);
					initErrInfo(rsp, neNameMap, neID, output);

				}
				// The result stays 0 even when fault entries were added, so per-NE failures show
				// up only in errList.
				rsp.errInfo.result = BigInteger.ZERO;

			} else {
				AsnErrInfo errInfo = new AsnErrInfo();
				errInfo.errCode = BigInteger.valueOf(result.retCode);
				// defaultString turns a name missing from the map into "", so this entry still
				// gets an object name.
				errInfo.strObjName = StringUtils.defaultString(neNameMap.get(neID)).getBytes(StandardCharsets.UTF_8);
				errInfo.strOperDesc = "".getBytes(StandardCharsets.UTF_8);
				rsp.errInfo.errList.add(errInfo);
			}

			// 写日志
			String ipAddress = intToIp(task.getMsg().mheader.senderProcIP);
			int userid = req.userID.intValue();
			String operateObject = neNameMap.get(neID);
			writeLog(neID, operList, userid, ipAddress, operateObject);
		}

	}

	private String intToIp(int ip) {
		return new StringBuilder().append(((ip >> 24) & 0xff)).append('.').append((ip >> 16) & 0xff).append('.')
				.append((ip >> 8) & 0xff).append('.').append((ip & 0xff)).toString();
	}

	private void initErrInfo(AsnSetNEDomainInfoRsp rsp, Map<Integer, String> neNameMap, int neID, Output output) {

		if (output != null && output.getFault(0) != null) {
			Fault fault = output.getFault(0);

			// Fault code "0" means success; any other code is parsed as a BigInteger into the
			// error entry.
			if (!fault.getCode().equals("0")) {
				AsnErrInfo errInfo = new AsnErrInfo();
				errInfo.errCode = new BigInteger(fault.getCode());
				errInfo.strObjName = neNameMap.get(neID).getBytes(StandardCharsets.UTF_8);
				errInfo.strOperDesc = "".getBytes(StandardCharsets.UTF_8);

				rsp.errInfo.errList.add(errInfo);
			}
		}
	}

	private List<Operation> getOperList(AsnSetDomainInfo domainInfo, int neID) {
		AsnNVSList operationList = new AsnNVSList();
		// Copies request pairs 1, 2 and 3 first and pair 0 last, so the input parts are set in
		// that order. The list must hold at least four pairs.
		operationList.add(domainInfo.operationList.get(1));
		operationList.add(domainInfo.operationList.get(2));
		operationList.add(domainInfo.operationList.get(3));
		operationList.add(domainInfo.operationList.get(0));
		Operation lmpOperation = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_SC_SET_LMP_STATUS_EX");
		for (Object nvobj : operationList) {
			AsnNameAndValueString nvStr = (AsnNameAndValueString) nvobj;
			String nvName = new String(nvStr.name);
			String nvValue = new String(nvStr.value);
			lmpOperation.getInput().setPartValue(nvName, nvValue);
			// Whenever the slotID pair is set, a fixed subCardId of 255 is added beside it.
			if (nvName.equals(SLOT_ID)) {
			    lmpOperation.getInput().setPartValue(SUB_CARD_ID, "255");
			}
		}

		ArrayList<Operation> operList = new ArrayList<>();
		operList.add(lmpOperation);
		return operList;

	}

	private String getLogDetail(int neId, Operation oper) {

		StringBuffer filePath = new StringBuffer();
		// The resource path is RESOURCE_PROFILE_PATH + "funcdesres_" + language + ".ini", so the
		// log text follows the system language.
		filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil resource = TEResourceUtil.getInstance(filePath.toString());

		StringBuffer detailStr = new StringBuffer();

		// 获取网元所在单板描述信息
		int slotId = Integer.parseInt(oper.getInput().getPartValue(SLOT_ID));
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neId, slotId);
		String neName = TEConfigurationDataMgr.getInstance().getNE(neId).getNEName();
		// With a board found, the text reads neName-subrack-slot-boardName,port(portID): or
		// neName-slot-boardName,port(portID):, and without a board it reads just neName:. The LMP
		// part is appended after the colon.
		detailStr.append(neName).append((board == null) ? "" : "-");
		StringBuffer portFullName = new StringBuffer();

		// A non-negative subrack ID switches to the subrack-name plus subrack-relative slot form.
		if (TEBoardUtil.getSubrackIDFromSlot(neId, slotId) >= 0) {
			portFullName.append((board == null) ? "" : TEBoardUtil.getSubrackNameFromSlot(neId, slotId))
					.append((board == null) ? "" : "-");
			portFullName.append(
					(board == null) ? "" : Integer.valueOf(TEBoardUtil.getSlotIDFromSlot(neId, slotId))).append((board == null) ? "" : "-");
		} else {
			portFullName.append((board == null) ? "" : Integer.valueOf(slotId)).append((board == null) ? "" : "-");
		}

		portFullName.append((board == null) ? "" : board.getBoardName());

		if (null != board) {
			portFullName.append(',').append(resource.getString("port_res")).append('(')
					.append(oper.getInput().getPartValue("portID")).append(')');
		}

		detailStr.append(portFullName.toString()).append(':');

		String flag = oper.getInput().getPartValue(ATTR_LMP_PROTOCOL_STATUS);

		// No LMP text is appended when the operation carries no lmpStatus.
		if (StringUtils.isNotEmpty(flag)) {
			String flagValue = "";
			if (LMP_DISABLED.equals(flag)) {
				flagValue = resource.getString("DISABLED_LMP");
			} else {
				flagValue = resource.getString("ENABLE_LMP");
			}

			// 记录LMP协议修改日志
			detailStr.append(resource.getString("lmp_proto_res")).append('(').append(flagValue).append(')');
		}

		return detailStr.toString();

	}

	private void writeLog(int neId, List<Operation> operationList, int userid, String ipAddress,
			String operateObject) {
		for (Operation operation : operationList) {
			TELogInfo logInfo = new TELogInfo();
			logInfo.setCmdID(TECMDCODE_SET_ASON_PROTOCOL); // 命令字
			logInfo.setLocation(ipAddress); // 源IP地址
			logInfo.setUserID(userid);
			logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			logInfo.setOperateDesc(getLogDetail(neId, operation)); // 操作描述
			logInfo.setOperateName(OPERATE_NAME); // 操作名称
			logInfo.setOperateObject(operateObject); // 操作的对象名称
			// Reads the first fault of the first output to fill the log's error code.
			String errCode = operation.getOutput(0).getFault(0).getCode();
			if (StringUtils.isNotEmpty(errCode)) {
				logInfo.setErrCode(Integer.parseInt(errCode));
			}

			// Result is 0 only when the code parses to zero; an empty or nonzero code records
			// result 2.
			if (StringUtils.isNotEmpty(errCode) && (Integer.parseInt(errCode)) == 0) {
				logInfo.setResult(0);
			} else {
				logInfo.setResult(2);
			}
			TELogMgr.writeLog(logInfo);
		}
	}

	/**
	 * 获取网元ID与网元NAME的对应Map
	 * 
	 * @param req
	 * @return Map
	 */
	private Map<Integer, String> getNeNameMap(AsnSetNEDomainInfoReq req) {
		// NEs that are missing from the database are absent from the map.
		Map<Integer, String> neNameMap = new HashMap<>();
		// neidList
		List<Integer> neIDList = new ArrayList<>(req.asnSetDomainInfoList.size());
		for (Object obj : req.asnSetDomainInfoList) {
			AsnSetDomainInfo domainInfo = (AsnSetDomainInfo) obj;
			neIDList.add(domainInfo.neID.intValue());

		}
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<DevSysInfo> devList = null;
		try {
			devList = dao.queryByNeID(DevSysInfo.class, neIDList, false);
		} catch (VMFException e) {
			LOGGER.error("query ne from db error. ", e);
			return neNameMap;
		}
		// A null query result leaves the map empty, so later lookups return null.
		if (null != devList) {
			for (DevSysInfo dev : devList) {
				neNameMap.put(dev.getDevID(), dev.getDevName());

			}
		}
		return neNameMap;
	}

}
