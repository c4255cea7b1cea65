/*
 * Lists, for each PTP board on an NE, the ports usable for PTP clock, in a row layout of slot,
 * board, subslot and port fields. performBussinessProcess walks the NE's boards in sorted order
 * and skips boards that TEClockUtility.isPTPBoard rejects. For each remaining board it takes the
 * filtered port numbers from getPortList, names them, and collects one TEUsableResource if any
 * ports remain. constructRtnData then turns that list into rows. The result object, row container
 * and resource list are fields created once per instance and never reset, so a second call on the
 * same bean appends to what the first left.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock_v2r8c01.TEUsableResource;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 时钟,IEEE 1588可用资源查询
 * getPTPPorts<br>
 *             1. 构造插板信息;<br>
 *             2. 构造端口信息;<br>
 * 
 */
public class TEGetPTPPortsBean implements TENEMgrInterface {
	// 返回的Datainterface对象
	private Datainterface datainterface = new Datainterface();

	// BussinessParams
	private BussinessParams bParams = new BussinessParams();

	// 网元ID
	private int neID = -1;

	// 资源列表
	private ArrayList usableResourceList = new ArrayList();

	/**
	 * Configuration data manager used for port property lists and port names.
	 */
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
			.getInstance();

	/**
	 * 业务处理
	 * 
	 * @param neid
	 *            网元ID
	 * @param subFunc
	 *            子功能
	 * @param memeryData
	 *            内存数据
	 * @param inputData
	 *            GUI子功能输入
	 * @param user
	 *            用户名
	 * @param ipAddress
	 *            IP地址
	 * @return 输出参数
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

		// neID is kept in the field so constructRtnData fetches the error message for the same NE.
		neID = neid;
		TENE ne = TENEListMgr.getInstance().getNE(neID);

		Vector boardList = ne.getClonedBoardList();

		// 对单板进行排序，保证由低向高上报
		Collections.sort(boardList);
		// No boards gives an empty row set together with the error message for code 0.
		if (boardList == null || boardList.size() == 0) {
			datainterface.setBussinessParams(bParams);
			datainterface.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(neID, 0));
			return datainterface;
		}

		List portList = null;
		int bdType = -1;
		int slotID = 0;
		String bdName = "";
		int subBoardId = 0;
		String subdName = "";

		int size = boardList.size();

		for (int i = 0; i < size; i++) {
			// 逐槽位处理
			TEBoard board = (TEBoard) boardList.get(i);
			bdType = board.getBoardType();

			// Boards that are not PTP boards contribute nothing.
			if (!TEClockUtility.isPTPBoard(bdType)) {
				continue;
			}

			slotID = board.getSlotID();

			bdName = board.getBoardName();

			// 虚拟子板占用的slot ID
			subBoardId = 0;

			// 虚拟子板名称，设为空
			subdName = "";

			// 获取可用端口
			portList = getPortList(neid, slotID, bdType);

			int portID = -1;
			String portName = null;

			ArrayList portidList = new ArrayList();
			ArrayList portNameList = new ArrayList();

			int portCount = portList.size();
			// Port numbers are kept as strings and duplicates dropped, so a repeated number yields
			// one id and one name; the id and name lists stay the same length and order.
			for (int l = 0; l < portCount; l++) {
				portID = (Integer) portList.get(l);
				if (!portidList.contains(portID + "")) {
					portidList.add(portID + "");
					// 若为IF单板，则去获取插板上板号对应的IF端口号
					boolean isIFBoard = TEBoardConfigurationDataMgr.getInstance().isIFboard(
							bdType);

					portName = "";
					// IF boards get their port name from TEConfigUtil.getIFPortName; other boards
					// get it from the configuration manager by board type and port number.
					if (isIFBoard) {
						portName = TEConfigUtil.getIFPortName(neid, slotID,
								portID);
					} else {
						portName = cfgDataMgr.getPortName(neID, slotID,
								bdType, portID);
					}
					portNameList.add(portName);
				}
			}

			// A board whose ports were all filtered out adds no resource, so every collected
			// resource has at least one port id for constructRtnData.
			if (portidList.size() > 0) {
				// 插板上的可用端口超过0时,将可用资源加入列表
				TEUsableResource usableRes = new TEUsableResource(slotID,
						bdName, subBoardId, subdName, portidList, portNameList);
				// A resource equal, by its equals method, to one already collected is not added
				// again.
				if (!usableResourceList.contains(usableRes)) {
					usableResourceList.add(usableRes);
				}
			}
		}

		return constructRtnData();
	}

	/**
	 * 构造返回值
	 * 
	 * @return Datainterface
	 */
	public Datainterface constructRtnData() {
		// Emits one row per collected resource with slotid, boardName, subslotid, subBoardName,
		// portid and portName, then attaches the error message for code 0 and returns the shared
		// datainterface.
		RowParams rParams = null;
		Param param = null;
		Option option = null;
		int idCount = 0;
		int nameCount = 0;
		// 构造返回的数据结构
		int size = usableResourceList.size();
		for (int i = 0; i < size; i++) {
			// 逐板处理
			TEUsableResource res = (TEUsableResource) usableResourceList.get(i);

			rParams = new RowParams();

			param = null;
			// 机槽号(必选属性)
			param = new Param("slotid", String.valueOf(res.getSlotID()));
			rParams.addParam(param);

			// 单板名称
			param = new Param("boardName", res.getBoardName());
			rParams.addParam(param);

			// 子板机槽号(必选属性)
			param = new Param("subslotid", String.valueOf(res.getSubslotID()));
			rParams.addParam(param);

			// 子板名称
			param = new Param("subBoardName", res.getSubboardName());
			rParams.addParam(param);

			// 端口ID
			param = new Param("portid", (String) res.getPortidList().get(0));
			// Port ids are packed into one param: the first id is the value and the rest become
			// options, e.g. ids "1", "3", "5" give value "1" with options "3" and "5".
			idCount = res.getPortidList().size();
			for (int j = 1; j < idCount; j++) {
				option = new Option((String) res.getPortidList().get(j));
				param.addOption(option);
			}
			rParams.addParam(param);

			// 端口名
			if (res.getPortNameList().size() > 0) {
				// Names are packed the same way as ids; an empty name list still yields a portName
				// param with an empty value.
				param = new Param("portName", (String) res.getPortNameList()
						.get(0));
			} else {
				// 避免抛异常
				param = new Param("portName", "");
			}
			nameCount = res.getPortNameList().size();
			for (int j = 1; j < nameCount; j++) {
				option = new Option((String) res.getPortNameList().get(j));
				param.addOption(option);
			}
			rParams.addParam(param);

			// Rows accumulate in the bParams field across resources and across calls.
			bParams.addRowParams(rParams);

		}

		datainterface.setBussinessParams(bParams);
		datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
				neID, 0));
		return datainterface;
	}

	/**
	 * 获取光分/电口<br>
	 * 
	 * @param neid
	 *            网元ID
	 * @param slotid
	 *            插板ID
	 * @param boardType
	 *            插板类型
	 * @return List 端口列表
	 */
	private List getPortList(int neid, int slotid, int boardType) {
		// 初始化端口号集合对象
		List ports = cfgDataMgr.getPortPropertyList(boardType);
		// 设备端口动态属性
		List<TEPortProperty> dynPortList = cfgDataMgr.getDynPropertyList(
				neid, boardType);
		// 过滤掉未安装的逻辑端口
		TENE neobj = cfgDataMgr.getNE(neid);
		// Port numbers of ports that are not installed; stays empty when the NE has no dynamic
		// port properties for this board type.
		List<Integer> uninstallPortList = new ArrayList<Integer>(0);
		// The port numbers left in dynPortList after getUninstalledLogiPortForRTN are treated as
		// uninstalled, and the list is emptied once they are copied.
		if (!dynPortList.isEmpty()) {
			TEClockUtility.getUninstalledLogiPortForRTN(neid, slotid,
					dynPortList);

			for (TEPortProperty portProperty : dynPortList) {
				uninstallPortList.add(portProperty.getPortNo());
			}
			dynPortList.clear();
		}
		List res = new ArrayList(ports.size());

		int tmpPort = 0;
		// 判断未安装的逻辑端口并从集合中删除
		for (final Iterator iter = ports.iterator(); iter.hasNext();) {
			// A port is dropped in three cases. It may be uninstalled, it may be port 2, 3, 4 or 6
			// of board type 2471 on an NE of type 95, or the board type's
			// PORTSOFBOARD_NOTSUPPORT_PTPCLOCKSYNATTR list may hold its number.
			tmpPort = ((TEPortProperty) iter.next()).getPortNo();
			// 跳过未安装端口及特定单板的部分端口
			if (uninstallPortList.contains(tmpPort)
					|| ((2471 == boardType)
							&& ((tmpPort == 2) || (tmpPort == 3)
									|| (tmpPort == 4) || (tmpPort == 6)) && (neobj
							.getNEType() == 95))) {
				continue;
			}
			// The unsupported list is fetched for each port and matched by decimal string, e.g.
			// port 7 matches "7".
			List<String> unSupportPorts = TESpecialAttrMgr.getInstance()
					.getCPAttrListValueByType(boardType,
							"TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
							"PORTSOFBOARD_NOTSUPPORT_PTPCLOCKSYNATTR");
			if (unSupportPorts.contains(String.valueOf(tmpPort))) {
				continue;
			}
			res.add(tmpPort);
		}
		uninstallPortList.clear();
		// Sorted ascending, so ids and names reach the rows from low to high.
		Collections.sort(res);
		return res;
	}

	/**
	 * Reports that this query needs no operation log entry.
	 */
	public boolean isNeedOperationlog() {
		return false;
	}

}
