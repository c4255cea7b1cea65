/*
 * Queries the Ethernet DCN access state and IPv6 destination settings of the eligible ports on one
 * NE, for the access type named in the request. performBussinessProcess builds a fresh request
 * with two rows per port, one for each IPv6 address type. It lets the base class turn that request
 * into operations and send them, then handleMessage folds all replies into one record per slot,
 * subboard, port and channel. handleOutData sorts those records and writes one output row for
 * each. The fields neid, inputData, newinput and outputData are set at the start of each call and
 * read by the later steps, so these steps must run in that order.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TENEQueryETHaccess_IPV6 extends TENEExplorerBean{

	/**
	 * Access-type codes compared with the request's accesstype value; getPortType maps them to the
	 * port type used to look up ports.
	 */
	private static final int ETHDCNIF = 0x0011;
	private static final int ETHNMSIF = 0x0012;
	private static final int E1DCNIF = 0x0021;
	private static final int MWDCNIF = 0x0061;
	private static final int ETHLOCALIF = 0x0071;
	private static final int CSTM1 = 0x0041;
	/**
	 * Address-type values that match the literals 0 and 1 written as destipv6addrtype in the
	 * request rows.
	 */
	private static final int GLOBALUNICAST = 0;
	private static final int LINKLOCAL = 0x0001;
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	private Datainterface newinput = null;
	/**
	 * Channel numbering mode, read once per instance; when it equals LANGXUN_MODE, reply channels
	 * are converted before they are used as keys.
	 */
	private int slotMode = TETimeSlotConvertUtil.readMode();

	private static int LANGXUN_MODE = 1;
	
	private boolean isQueryFlag = false;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		// Only the first input row is read; Integer.valueOf throws NumberFormatException if
		// accesstype is not decimal text.
		int accessType = Integer.valueOf(
				inputData.getBussinessParams().getRowParams(0).getParam("accesstype").getValue());

		newinput = new Datainterface();
		BussinessParams businessParam = new BussinessParams();
		newinput.setBussinessParams(businessParam);
		this.outputData = new Datainterface();

		handleInputData(accessType);
		// newinput must already hold its rows here, because the operations are built from them.
		operationList = getOperation(neid, subFunc, newinput, memeryData);
		// With no operations nothing is sent; the reply carries the code-0 message and no business
		// params.
		if (operationList.size() <= 0) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			return outputData;
		}

		int result = sendMessage(neid); // 发送消息
		// A non-zero result skips reply parsing and reports that result as the error message.
		if (result == 0) {
			handleMessage(neid, operationList, subFunc); // 处理返回消息
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		
		if(this.isNeedOperationlog()){
			writeLog(neid, subFunc, inputData,
				user, ipAddress, outputData);// 记录操作日志
		}
		
		return outputData;
	}

	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
		// Keyed by slot:subboard:port:channel, so replies from different commands for the same
		// port merge into one record; e.g. slot 3, subboard 255, port 1, channel 5 gives the key
		// 3:255:1:5.
		Map<String, TEDCNPort> dcnPortMap = new LinkedHashMap<String, TEDCNPort>();
		outputData.setBussinessParams(new BussinessParams());
		int m = operationList.size();
		for (int i = 0; i < m; i++) {
			Operation operation = operationList.get(i);
			String cmdid = operation.getName();
			TEDCNPort dcnport = null;
			Output[] outputArr = operation.getOutput();
			int n = outputArr.length;
			for (int j = 0; j < n; j++) {
				Output output = outputArr[j];
				// Only the first fault code of each output is checked; an output with a non-zero
				// code adds nothing, so a port appears only if at least one command succeeded for
				// it.
				int retCode = Integer.valueOf(output.getFault()[0].getCode());
				if (retCode == 0) {
					String slotid = output.getPartValue("slotid");
					String subboardid = output.getPartValue("subboardid");
					String portid = output.getPartValue("portid");
					String channel = null;
					channel = output.getPartValue("channel");
					// The conversion runs before the key is built, so the key and the stored
					// channel both use the converted number.
					if (slotMode == LANGXUN_MODE) {
						channel = String.valueOf(TETimeSlotConvertUtil
								.convertHuaweiToLangxunMode(Integer.valueOf(channel)));
					}
					String hashvalue = slotid + ":" + subboardid + ":" + portid + ":" + channel;
					dcnport = dcnPortMap.get(hashvalue);
					if (null == dcnport) {
						dcnport = new TEDCNPort();
						dcnport.soltid = Integer.valueOf(slotid);
						dcnport.subboardid = Integer.valueOf(subboardid);
						dcnport.portid = Integer.valueOf(portid);
						dcnport.channel = Integer.valueOf(channel);
						dcnPortMap.put(hashvalue, dcnport);
					}

					// The command name decides which fields of the shared record are filled; any
					// other command name only creates the record.
					if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE")
							|| cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE_EX")) {
						dcnport.accesssta = Integer.valueOf(output.getPartValue("accesssta"));
					}
					else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_NMSIFIPV6")) {
						dcnport.destipv6 = output.getPartValue("destipv6");
						dcnport.destipv6prefix = Integer.valueOf(output.getPartValue("destipv6prefix"));
						dcnport.destipv6addrtype = Integer.valueOf(output.getPartValue("destipv6addrtype"));
					}else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNOSPFENABLE")) {
						//OSPF使能状态
						int ospfenable=Integer.parseInt(output.getPartValue("ospfenable"));	
						dcnport.ospfenable=ospfenable;
					}
				}
			}
		}
		
		handleOutData(dcnPortMap);
	}

	private void handleOutData(Map<String, TEDCNPort> dcnPortMap) {
		// Records are sorted by TEDCNPort's own ordering, so the output order does not depend on
		// the order of the replies.
		List<TEDCNPort> arrayList = new ArrayList<TEDCNPort>(dcnPortMap.values());
		Collections.sort(arrayList);
		Iterator<TEDCNPort> iter = arrayList.iterator();
		while (iter.hasNext()) {
			RowParams rtnRowParams = new RowParams();
			TEDCNPort dcnport = iter.next();
			rtnRowParams.addParam("channel", dcnport.channel + "");
			rtnRowParams.addParam("portid", dcnport.portid + "");
			rtnRowParams.addParam("soltid", dcnport.soltid + "");
			rtnRowParams.addParam("subboardid", dcnport.subboardid + "");
			rtnRowParams.addParam("accesssta", dcnport.accesssta + "");

			rtnRowParams.addParam("destipv6", TEConvertUtil.convertNumToIpv6addr(dcnport.destipv6 + ""));
			rtnRowParams.addParam("destipv6prefix", dcnport.destipv6prefix + "");
			rtnRowParams.addParam("destipv6addrtype", dcnport.destipv6addrtype + "");
			rtnRowParams.addParam("accessip", TEConvertUtil.ipToString(dcnport.accessip));
			rtnRowParams.addParam("portname", dcnport.getportname(neid));

			// ospfenable is written only when the NE declares support for the OSPF-enable
			// attribute, so rows for other NEs lack that column.
			if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_DCNMGR", "DCN_ATTR_OSPF_ENABLE")) {
				rtnRowParams.addParam("ospfenable", dcnport.ospfenable + "");
			}
			
			// In integration status, and while isQueryFlag is false, the NE address is looked up
			// again for every row.
			if (isInterrationStatus() && !isQueryFlag) {
				String neIP = queryGateIP();
				rtnRowParams.addParam(new Param("neIP", neIP));
			}
			
			outputData.getBussinessParams().addRowParams(rtnRowParams);
		}
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	}

	/**
	 * Returns -1 for an unknown access type; the three Ethernet access types share one port type.
	 */
	private int getPortType(int accessType) {
		int portType = -1;
		switch (accessType) {
		case ETHDCNIF:
		case ETHNMSIF:
		case ETHLOCALIF:
			portType = 1799;
			break;
		case MWDCNIF:
			portType = 1802;
			break;
		case E1DCNIF:
			portType = 1797;
			break;
		case CSTM1:
			portType = 1798;
			break;
		default:
			break;
		}
		return portType;
	}

	/**
	 * Fills newinput with request rows; it returns without adding any rows if the NE has no board
	 * list.
	 */
	private void handleInputData(int accessType) {
		int portType = getPortType(accessType);
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector<TEBoard> boardList = ne.getClonedBoardList();
		if (null == boardList) {
			return;
		}
		TEBoard board = null;
		// Sorting the cloned list fixes the slot order of the request rows.
		Collections.sort(boardList);
		int m = boardList.size();
		for (int i = 0; i < m; i++) {
			board = boardList.get(i);
			int slotid = board.getSlotID();
			// The subboard id is always 0xff (255) here; subboards are not enumerated.
			int subboardid = 0xff;
			int boardType = board.getBoardType();
			// Skips board type 2102 and any board whose CP marks Ethernet access as unsupported.
			if (2102 != board.getBoardType()
					&&
					// 过滤不支持以太网接入的单板
					!TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotid, "TE_FUNC_PTN_DCNMGR",
							"DCN_ATTR_SUPPORT_ETHACCESS")) {
				List<Integer> portList = cfgDataMgr.getPortListFromPortType(neid, boardType, portType);
				Collections.sort(portList);
				int n = portList.size();
				for (int j = 0; j < n; j++) {
					// Each port gets two rows that differ only in destipv6addrtype, 0 then 1; e.g.
					// slot 3 with ports [2, 1] yields rows for (3,255,1,0), (3,255,1,1),
					// (3,255,2,0) and (3,255,2,1).
					RowParams rtnRowParams = new RowParams();
					rtnRowParams.addParam("slotid", slotid + "");
					rtnRowParams.addParam("subboardid", subboardid + "");
					rtnRowParams.addParam("portid", String.valueOf(portList.get(j)));
					rtnRowParams.addParam("accesstype", accessType + "");
					rtnRowParams.addParam("destipv6addrtype", "0");
					this.newinput.getBussinessParams().addRowParams(rtnRowParams);

					RowParams rtnRowParams1 = new RowParams();
					rtnRowParams1.addParam("slotid", slotid + "");
					rtnRowParams1.addParam("subboardid", subboardid + "");
					rtnRowParams1.addParam("portid", String.valueOf(portList.get(j)));
					rtnRowParams1.addParam("accesstype", accessType + "");
					rtnRowParams1.addParam("destipv6addrtype", "1");
					this.newinput.getBussinessParams().addRowParams(rtnRowParams1);
				}
			}

		}
	}
	
	//查询GateIP
	private String queryGateIP(){
		// A new TENEInterImpl is built on every call, so handleOutData fetches the IP once per
		// output row.
		TENEImplInterface neImplInterface = new TENEInterImpl(neid);
		String neIp = neImplInterface.getNeIp();
		return neIp;
	}
	
    public boolean isInterrationStatus() {

        // True only when the system manager reports SYS_INTEGRATION_STATUS.
        return TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts();
    }
    
}
