/*
 * Lists the interfaces on a device that are available for a DS policy, as ASN port entries.
 * executeTask queries two interface types in turn through queryAndSortIfmByIfmType. That method
 * fetches the interfaces from the DAO (dropping the one whose ifNumber is "0/0/0") and records
 * each one's inventory Port in cacheMap. It then deep-clones each interface, renames the clone
 * through the PTN interface extension point, records the clone-to-original link in infMap, and
 * sorts the clones with the given comparator. EthInfComparator reaches the Ports through infMap
 * and then cacheMap, so both maps must be filled before sorting. The two sorted lists are
 * concatenated and encoded with each interface's name and ifIndex.
 */
package com.huawei.trans.ptn.qos.task.ds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPort;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPortList;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 获取DS Policy可用端口信息查询
 */
public class GetDsPlcyAvailabPortTask extends AbstractQTask<QAsnPTNQueryPortInfoReq, QAsnPTNQueryPortInfoRsp> {

	/** 通过序列化深拷贝对象，失败时返回null */
	public static <T> T deepClone(T src) {
		// The copy is made by serializing src into a byte array and reading it back, so src and
		// everything it references must be serializable. An IOException or ClassNotFoundException
		// is logged and the method returns null.
		ByteArrayOutputStream byteArrOutStream = new ByteArrayOutputStream();
		ObjectOutputStream out = null;
		ObjectInputStream in = null;
		T ret = null;
		try {
			out = new ObjectOutputStream(byteArrOutStream);
			out.writeObject(src);
			out.close();
			ByteArrayInputStream inStream = new ByteArrayInputStream(byteArrOutStream.toByteArray());
			in = new ObjectInputStream(inStream);
			// The cast is unchecked; the object read back has the runtime class of src.
			ret = (T) in.readObject();
		} catch (IOException e) {
			iLogger.error("Failed to deepclone", e);
		} catch (ClassNotFoundException e) {
			iLogger.error("Failed to deepclone", e);
		}
		return ret;
	}

	/**
	 * The single interface with this ifNumber is removed from each query result in
	 * getAvailablPort.
	 */
	private String DEFAULT_NET_IFNUM = "0/0/0";
	/** 默认的VE口匹配规则 */
	private static final Pattern REG_PATTERN = Pattern.compile("\\d+");
	/** 日志 */
	private static final Logger iLogger = LoggerFactory.getLogger(GetDsPlcyAvailabPortTask.class);

	/** 以原始接口为KEY,Port数据为Value的Map */
	private Map<Interface, Port> cacheMap = new HashMap<Interface, Port>();

	/** 转化后的IFM对象为KEY，原始数据为数据原始值的MAP */
	private Map<Interface, Interface> infMap = new HashMap<Interface, Interface>();

	/**
	 * 业务线程执行入口，获取查询接口
	 */
	@Override
	protected void executeTask(QAsnPTNQueryPortInfoReq qReq, QAsnPTNQueryPortInfoRsp qRsp, Task task) {
		// The result starts as success code 0; either interface query may replace it with its own
		// error code.
		qRsp.result = QosUtil.getRetCode(0);
		int devId = qReq.neID.intValue();

		// 以太口按(槽位,端口)排序，VE口按接口号中的首个数字排序
		List<Interface> ethInfList = queryAndSortIfmByIfmType(1025, devId, new EthInfComparator(), qRsp);
		// Each query returns an empty list when it fails, so a failure in one type still lets the
		// other type's interfaces be returned. The result then carries the code of the query that
		// failed, or of the second query if both fail.
		List<Interface> veInfList = queryAndSortIfmByIfmType(65549, devId, new VEInfComparator(), qRsp);

		// The first type's sorted interfaces come first, followed by the second type's.
		List<Interface> result = new ArrayList<Interface>();
		result.addAll(ethInfList);
		result.addAll(veInfList);


		qRsp.oPortInfoList = encodeAvailabPort(result);
	}

	/** 获取(slotId,portNum)数值对 */
	private Integer[] getMatcherList(Interface inf) {
		// This is a two-step lookup: the renamed clone maps to its original through infMap, and
		// the original maps to its Port through cacheMap. The result is null when no Port was
		// found for the interface.
		Interface ori_inf = infMap.get(inf);
		Port aPort = cacheMap.get(ori_inf);

		if (null == aPort) {
			return null;
		}

		// The pair is (slot id, position within the parent) of the matched inventory Port.
		return new Integer[] { aPort.getSlotID(), aPort.getParentRelPosition() };
	}

	/** Comparator for ethernet Inf check logic */
	class EthInfComparator implements Comparator<Interface> {

		/**
		 * With slotId and portId
		 */
		@Override
		public int compare(Interface itf1, Interface itf2) {
			iLogger.info("Begin sort interface.");

			Integer[] matchList_01 = getMatcherList(itf1);
			Integer[] matchList_02 = getMatcherList(itf2);
			// Interfaces without a Port sort after those with one, and two interfaces without a
			// Port compare equal.
			if (null == matchList_01) {
				return null == matchList_02 ? 0 : 1;
			}

			if (null == matchList_02) {
				return -1;
			}

			// Within the same slot, the position decides the order. For example, (3,2) against
			// (3,5) gives -3, so (3,2) comes first. In different slots the slot decides, so (1,9)
			// comes before (3,2).
			if (matchList_01[0].equals(matchList_02[0])) {
				return matchList_01[1] - matchList_02[1];
			}

			return matchList_01[0] - matchList_02[0];
		}
	}

	/** Comparator for veif sort */
	class VEInfComparator implements Comparator<Interface> {

		/** Compare ve inf by the first number in its ifNumber */
		@Override
		public int compare(Interface itf1, Interface itf2) {
			// Each matcher looks for the first run of digits in the ifNumber. In "12/3", for
			// example, that run is "12".
			Matcher matcher_01 = REG_PATTERN.matcher(itf1.getIfNumber());
			Matcher matcher_02 = REG_PATTERN.matcher(itf2.getIfNumber());

			Integer ifNumbers_01 = getMatcherList(matcher_01);
			Integer ifNumbers_02 = getMatcherList(matcher_02);

			// If either ifNumber has no digits, the pair compares as equal and its relative order
			// is left unchanged.
			if (null != ifNumbers_01 && null != ifNumbers_02) {
				// The comparison is numeric, so "2" sorts before "10": comparing 10 with 2 gives
				// 8, which is positive.
				return ifNumbers_01.intValue() - ifNumbers_02.intValue();
			}

			return 0;
		}

		private Integer getMatcherList(Matcher aMatcher) {
			// find() returns the first run of digits. A run too large for an int makes
			// Integer.valueOf throw NumberFormatException.
			if (aMatcher.find()) {
				String result = aMatcher.group();
				return Integer.valueOf(result);
			}

			return null;
		}
	}

	/**
	 * 检索感兴趣的接口数据，并且按照比较器进行正序排列
	 * 
	 * @param ifType
	 *            接口类型
	 * @param devId
	 *            网元ID
	 * @param comparator
	 *            排序算法
	 * @param qRsp
	 *            输出参考
	 * @return List<Interface> 接口列表
	 */
	private List<Interface> queryAndSortIfmByIfmType(int ifType, int devId, Comparator<Interface> comparator,
		QAsnPTNQueryPortInfoRsp qRsp) {
		// The list starts empty so that a failed query hands back no interfaces of this type.
		List<Interface> resultInfList = new ArrayList<Interface>();
		try {
			List<Interface> lstPort = new ArrayList<Interface>(getAvailablPort(devId, ifType));

			// The Ports are cached under the original interfaces before cloning, because the
			// comparator reaches them through infMap from the clones.
			addToCacheMap(lstPort);// 插入到cache中，后续处理方便

			// If the extension service is absent, transPtnIfName returns an empty list, so no
			// interfaces of this type are listed.
			resultInfList = transPtnIfName(lstPort);
			Collections.sort(resultInfList, comparator);
		} catch (VMFException e) {
			getLogger().error("getAvailablPort query failed!", e);
			qRsp.result = QosUtil.getRetCode(e.getErrorCode());
		}

		return resultInfList;
	}
	
	/**
	 * Runs one DAO query per interface, matching a Port whose name equals the interface's ifName
	 * on the same device, and keeps only the first result. A failed query is logged and treated as
	 * no match.
	 */
	private void addToCacheMap(List<Interface> portList) {
		for (Interface inf : portList) {
			Port condition = new Port();
			condition.setDevID(inf.getDevID());
			condition.setName(inf.getIfName());

			Collection<Port> portResults = new ArrayList<Port>();
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

			try {
				portResults = dao.queryByFields(Port.class, new String[] { "name", "devID" },
					Collections.singletonList(condition), false);
			} catch (VMFException e) {
				getLogger().error("[GetDsPlcyAvailabPortTask]Query Port From DB Failed", e);
			}

			if (!CollectionUtils.isEmpty(portResults)) {
				cacheMap.put(inf, portResults.iterator().next());
			} else {
				// A missing Port is stored as a null value, which makes getMatcherList return null
				// and sort that interface last.
				cacheMap.put(inf, null);
			}
		}

	}

	/**
	 * encode
	 * 
	 * @param mosList
	 * @return AsnPTNQosPortList
	 */
	protected AsnPTNQosPortList encodeAvailabPort(List<Interface> mosList) {
		// Only the name and the port id carry data: the alias comes from the renamed interface's
		// ifName, iPortID comes from ifIndex, the slot names are empty and the other numeric
		// fields are zero.
		AsnPTNQosPortList asnList = new AsnPTNQosPortList();
		for (Interface mo : mosList) {
			AsnPTNQosPort asntPort = new AsnPTNQosPort();
			asntPort.strPortAlais = AsnUtil.getBytes(mo.getIfName());
			asntPort.strSlotName = AsnUtil.getBytes("");
			asntPort.strSubSlotName = AsnUtil.getBytes("");

			asntPort.iSlotID = BigInteger.ZERO;
			asntPort.iSubSlotID = BigInteger.ZERO;
			asntPort.iPortID = AsnUtil.bigIntegerValue(mo.getIfIndex());
			asntPort.iPortNo = BigInteger.ZERO;
			asnList.add(asntPort);
		}
		return asnList;
	}

	protected List<Interface> transPtnIfName(List<Interface> ifList) {

		// The extension point service is looked up again on every call.
		Object extObj = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceUtilExtPoint.class);

		List<Interface> result = new ArrayList<Interface>();
		// With no extension service or an empty input list, the returned list is empty.
		if (null != extObj && !CollectionUtils.isEmpty(ifList)) {
			IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint)extObj;
			Interface clone;
			for (Interface ifm : ifList) {
				// Cloning leaves the original unchanged, so it still matches its cacheMap key,
				// while only the clone's name is repacked for PTN.
				clone = deepClone(ifm);
				interfaceUtilExtPoint.packInterfaceNameForPTN(clone);
				// The clone is mapped back to its original so the comparator can find the
				// original's cached Port.
				infMap.put(clone, ifm);
				result.add(clone);
			}
		}

		return result;
	}

	/**
	 * 查询端口
	 * 
	 * @param devId
	 * @param ifType
	 * @return 接口列表
	 * @throws VMFException
	 */
	protected Collection<Interface> getAvailablPort(int devId, int ifType) throws VMFException {

		Collection<Interface> filterConditions = new ArrayList<Interface>();

		final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

		Interface ethIfFilt = new Interface();
		ethIfFilt.setDevID(devId);
		ethIfFilt.setiQIfType(ifType);
		filterConditions.add(ethIfFilt);

		// Interfaces are selected on the device id and the requested iQIfType.
		Collection<Interface> mosItf = dao.queryByFields(Interface.class, new String[] { "devID", "iQIfType" },
			filterConditions, false);

		// 删除DEFAULT_NET_IFNUM
		for (Interface mo : mosItf) {
			// Only the first interface with the default ifNumber is removed. The break leaves the
			// loop right after the removal, before the loop moves on to another element.
			if (DEFAULT_NET_IFNUM.equals(mo.getIfNumber())) {
				mosItf.remove(mo);
				break;
			}
		}

		return mosItf;
	}
}
