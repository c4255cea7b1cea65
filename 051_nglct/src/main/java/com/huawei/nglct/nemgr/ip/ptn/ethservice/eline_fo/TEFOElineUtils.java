/*
 * Converts Ethernet line services between the ASN structures exchanged with a network element and
 * the RowParams rows used by the screens, and reads the attributes of the ports such a service
 * uses. Service objects are built by first resetting every field to -1 with the init methods, then
 * filling them from rows; the reverse path flattens one service into a single row whose shape
 * depends on how many UNI and NNI endpoints it has. Port queries split the ports into two groups,
 * send one command per group to the element, and parse each reply into rows that getPortAttribute
 * gathers into one Datainterface. getRealCmd swaps certain command IDs for others when the element
 * reports the matching special attribute.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnIntList;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnField;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk.AsnPTNQinqLink;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnL2Service;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;
import com.huawei.nglct.nemgr.ip.ptn.common.TESlotPort;
import com.huawei.nglct.nemgr.necommon.gencfg.InmAsnContent;
import com.huawei.nglct.nemgr.necommon.infconfig.InfUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEFOElineUtils {
	/**
	 * The three direction codes below are the values convertObjectToRowParams writes as
	 * "direction": "2" for two UNIs, "1" for a UNI with an NNI, "3" for two NNIs.
	 */
	private static final String UNI_UNI = "2";

	private static final String UNI_NNI = "1";

	private static final String NNI_NNI = "3";

	private static final int ACTIVE = 1;

	public static final int ROLE_ROOT = 1;

	public static final int CARRIER_TYPE_PW = 1;

	/**
	 * Attribute IDs asked for by queryEthPortAttribute; parseEthRspObject reads 100, 102, 1100,
	 * 1101, 1301, 13021 and 13022 back from the reply.
	 */
	public static final int[] ETH_ATTRIDS = { 100, 1100, 1101, 102, 1301, 13021, 13022 };

	/**
	 * Attribute IDs asked for by queryIFPortAttribute; parseIFRspObject reads each of these five
	 * IDs from the reply and ignores any other ID except the port descriptor.
	 */
	public static final int[] MW_ATTRIDS = { 401665, 401637, 401706, 401707, 401708 };

	/**
	 * Maps a command ID to the ID getRealCmd sends instead; filled once in the static block and
	 * only read afterwards.
	 */
	private static Map<Integer, Integer> NEWFOELINECMD2OLD_MAP = new HashMap<>();

	static {
		NEWFOELINECMD2OLD_MAP.put(2181410, Integer.valueOf(2106178));
		NEWFOELINECMD2OLD_MAP.put(2181411, Integer.valueOf(2106173));
		NEWFOELINECMD2OLD_MAP.put(2181408, Integer.valueOf(2107426));
		NEWFOELINECMD2OLD_MAP.put(2181409, Integer.valueOf(2107427));
		NEWFOELINECMD2OLD_MAP.put(2181412, Integer.valueOf(2106175));
		NEWFOELINECMD2OLD_MAP.put(2181413, Integer.valueOf(2106174));

		NEWFOELINECMD2OLD_MAP.put(2181415, Integer.valueOf(2106195));
		NEWFOELINECMD2OLD_MAP.put(2181414, Integer.valueOf(2106192));

		NEWFOELINECMD2OLD_MAP.put(2181417, Integer.valueOf(2106403));
		NEWFOELINECMD2OLD_MAP.put(2181418, Integer.valueOf(2106404));
		NEWFOELINECMD2OLD_MAP.put(2181419, Integer.valueOf(2106405));
		NEWFOELINECMD2OLD_MAP.put(2181421, Integer.valueOf(2106407));
		NEWFOELINECMD2OLD_MAP.put(2181424, Integer.valueOf(2106412));
		NEWFOELINECMD2OLD_MAP.put(2181425, Integer.valueOf(2106415));
		NEWFOELINECMD2OLD_MAP.put(2181426, Integer.valueOf(2106428));
		NEWFOELINECMD2OLD_MAP.put(2181422, Integer.valueOf(2106416));
		NEWFOELINECMD2OLD_MAP.put(2181423, Integer.valueOf(2106418));
		NEWFOELINECMD2OLD_MAP.put(2181420, Integer.valueOf(2106414));
	}

	private TEFOElineUtils() {
	}

	/**
	 * Puts -1 into each numeric field and an empty name so a field nobody sets later is still
	 * defined; a null argument is ignored.
	 */
	public static void initPtnLeService(AsnEthPtnL2Service l2Service) {
		if (null != l2Service) {
			l2Service.serviceID = BigInteger.valueOf(-1L);
			l2Service.serviceIndex = BigInteger.valueOf(-1L);
			l2Service.activateState = BigInteger.valueOf(-1L);
			l2Service.mtu = BigInteger.valueOf(-1L);
			l2Service.bpduTrans = BigInteger.valueOf(-1L);
			l2Service.tagRole = BigInteger.valueOf(-1L);
			l2Service.serviceName = new byte[0];
		}
	}

	/**
	 * Same -1 reset for a UNI endpoint; the VLAN list is left as the object created it, so callers
	 * append to it.
	 */
	public static void initPtnVUNI(AsnEthPtnVUNI uni) {
		if (null != uni) {
			uni.slotID = BigInteger.valueOf(-1L);
			uni.portID = BigInteger.valueOf(-1L);
			uni.vuniID = BigInteger.valueOf(-1L);
			uni.role = BigInteger.valueOf(-1L);
			uni.svlanID = BigInteger.valueOf(-1L);

			uni.unknowP2Mchk = BigInteger.valueOf(-1L);
			uni.unknowP2Pchk = BigInteger.valueOf(-1L);
			uni.broadcastchk = BigInteger.valueOf(-1L);
			uni.broadcastenable = BigInteger.valueOf(-1L);
		}
	}

	/**
	 * Same -1 reset for an NNI endpoint; the QinQ link is not created here, so callers must set
	 * qinqLnk before reading it.
	 */
	public static void initPtnVNNI(AsnEthPtnVNNI nni) {
		if (null != nni) {
			nni.vnniID = BigInteger.valueOf(-1L);
			nni.role = BigInteger.valueOf(-1L);
			nni.carrierType = BigInteger.valueOf(-1L);
			nni.carrierIdx1 = BigInteger.valueOf(-1L);
			nni.carrierIdx2 = BigInteger.valueOf(-1L);
		}
	}

	/**
	 * Flattens one service into one row; the endpoint fields come from the first branch whose
	 * counts match, tested in order UNI-UNI, UNI-NNI, NNI-NNI, and a service matching none gets
	 * only the common fields.
	 */
	public static RowParams convertObjectToRowParams(int neid, AsnEthPtnL2Service service,
			Map<String, Object> dataCacheMap) {
		RowParams row = new RowParams();

		row.addParam("serviceIndex", TEFInterfaceUtils.convertBigInt2Str(service.serviceIndex));
		row.addParam("serviceID", TEFInterfaceUtils.convertBigInt2Str(service.serviceID));

		// Decodes the name bytes with the platform default charset, matching the encoding used by
		// convertRowParamsToObject.
		row.addParam("serviceName", new String(service.serviceName));
		row.addParam("maxPackageLen", TEFInterfaceUtils.convertBigInt2Str(service.mtu));
		row.addParam("bpdu", TEFInterfaceUtils.convertBigInt2Str(service.bpduTrans));

		// The bearer index is always written as "0" and is not read from the service.
		row.addParam("beareindex", "0");
		row.addParam("tagrole", TEFInterfaceUtils.convertBigInt2Str(service.tagRole));
		row.addParam("activestate", TEFInterfaceUtils.convertBigInt2Str(service.activateState));

		// Checked first, so a service with two UNIs and also NNIs is reported as UNI-UNI; only the
		// first two UNIs are used and further ones are ignored.
		if (service.vuniList.size() >= 2) {

			row.addParam("direction", "2");

			AsnEthPtnVUNI sourceUni = (AsnEthPtnVUNI) service.vuniList.get(0);
			AsnEthPtnVUNI sinkUni = (AsnEthPtnVUNI) service.vuniList.get(1);
			// The element's port ID is turned into the relative port number before it is used for
			// node names and the port fields.
			int sroucePort = TEConfigurationDataMgr.getPortRelativeID(sourceUni.portID.intValue());
			int sinkPort = TEConfigurationDataMgr.getPortRelativeID(sinkUni.portID.intValue());

			row.addParam("sourceNode",
					TEFInterfaceUtils.getNodeName(neid, sourceUni.slotID.intValue(), sroucePort));
			row.addParam("sinkNode",
					TEFInterfaceUtils.getNodeName(neid, sinkUni.slotID.intValue(), sinkPort));

			row.addParam("sourceslot", sourceUni.slotID.toString());
			row.addParam("sinkslot", sinkUni.slotID.toString());

			row.addParam("sourceport", String.valueOf(sroucePort));
			row.addParam("sinkport", String.valueOf(sinkPort));

			row.addParam("sourcevlan", TEFInterfaceUtils.convertVLAN2Str(sourceUni.vlanList));
			row.addParam("sinkvlan", TEFInterfaceUtils.convertVLAN2Str(sinkUni.vlanList));

			row.addParam("sourcevuniid", sourceUni.vuniID.toString());
			row.addParam("sinkvuniid", sinkUni.vuniID.toString());

		} else if (service.vuniList.size() >= 1 && service.vnniList.size() >= 1) {

			// UNI-NNI: the first UNI is the source and the first NNI's QinQ link is the sink.
			row.addParam("direction", "1");

			AsnEthPtnVUNI sourceUni = (AsnEthPtnVUNI) service.vuniList.get(0);
			int sroucePort = TEConfigurationDataMgr.getPortRelativeID(sourceUni.portID.intValue());
			row.addParam("sourceNode",
					TEFInterfaceUtils.getNodeName(neid, sourceUni.slotID.intValue(), sroucePort));

			row.addParam("sourceslot", sourceUni.slotID.toString());
			row.addParam("sourceport", String.valueOf(sroucePort));
			row.addParam("sourcevlan", TEFInterfaceUtils.convertVLAN2Str(sourceUni.vlanList));
			row.addParam("sourcevuniid", sourceUni.vuniID.toString());

			AsnEthPtnVNNI sinkNni = (AsnEthPtnVNNI) service.vnniList.get(0);
			// Stays 0 when the link has no ID, so the port-name lookup below then runs with port
			// 0.
			int sinkPort = 0;
			if (null != sinkNni.qinqLnk.lnkID) {
				sinkPort = TEConfigurationDataMgr.getPortRelativeID(sinkNni.qinqLnk.portID.intValue());
			}
			row.addParam("sinkNode", "QinQ Link ID-" + sinkNni.qinqLnk.lnkID.toString());

			row.addParam("sinkslot", sinkNni.qinqLnk.slotID.toString());
			// Board and port names on this branch go through TEDataConverter's cache keyed by the
			// method name and arguments, so repeated rows for the same slot reuse earlier lookups.
			String sinkboard = String.valueOf((Object) TEDataConverter.getCacheData("getBoardName", dataCacheMap,
					new Integer[] { Integer.valueOf(neid), Integer.valueOf(sinkNni.qinqLnk.slotID.intValue()) }));
			row.addParam("sinkboard", sinkboard);
			row.addParam("sinkport", String.valueOf(sinkPort));

			String sinkportname = String.valueOf((Object) TEDataConverter.getCacheData("getPortNameForPTN",
					dataCacheMap,
					new Integer[] { Integer.valueOf(neid), Integer.valueOf(sinkNni.qinqLnk.slotID.intValue()),
							Integer.valueOf(sinkPort) }));
			row.addParam("sinkportname", sinkportname);
			row.addParam("sinkvlan", sinkNni.qinqLnk.svlanID.toString());
			row.addParam("sinkvuniid", sinkNni.vnniID.toString());
		} else if (service.vnniList.size() >= 2) {
			// NNI-NNI: the first two NNIs are source and sink, and both sides show the QinQ link's
			// ID, slot, S-VLAN and port; board and port names come straight from
			// TEConfigurationDataMgr without the cache.
			row.addParam("direction", "3");

			AsnEthPtnVNNI sourceNni = (AsnEthPtnVNNI) service.vnniList.get(0);
			int srcPort = TEConfigurationDataMgr.getPortRelativeID(sourceNni.qinqLnk.portID.intValue());
			row.addParam("sourceNode", "QinQ Link ID-" + sourceNni.qinqLnk.lnkID.toString());

			row.addParam("sourceslot", sourceNni.qinqLnk.slotID.toString());
			row.addParam("sourceboard", TEConfigurationDataMgr.getInstance().getBoardName(neid,
					sourceNni.qinqLnk.slotID.intValue()));
			row.addParam("sourceport", String.valueOf(srcPort));
			row.addParam("sourceportname", TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
					sourceNni.qinqLnk.slotID.intValue(), srcPort));

			row.addParam("sourcevlan", sourceNni.qinqLnk.svlanID.toString());
			row.addParam("sourcevuniid", sourceNni.vnniID.toString());

			AsnEthPtnVNNI sinkNni = (AsnEthPtnVNNI) service.vnniList.get(1);
			int sinkPort = TEConfigurationDataMgr.getPortRelativeID(sinkNni.qinqLnk.portID.intValue());
			row.addParam("sinkNode", "QinQ Link ID-" + sinkNni.qinqLnk.lnkID.toString());

			row.addParam("sinkslot", sinkNni.qinqLnk.slotID.toString());
			row.addParam("sinkboard",
					TEConfigurationDataMgr.getInstance().getBoardName(neid, sinkNni.qinqLnk.slotID.intValue()));
			row.addParam("sinkport", String.valueOf(sinkPort));
			row.addParam("sinkportname", TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
					sinkNni.qinqLnk.slotID.intValue(), sinkPort));
			row.addParam("sinkvlan", sinkNni.qinqLnk.svlanID.toString());
			row.addParam("sinkvuniid", sinkNni.vnniID.toString());
		}

		return row;
	}

	/**
	 * Expects at least three rows: row 0 carries the service fields and rows 1 and 2 each describe
	 * one endpoint; fewer rows throw ArrayIndexOutOfBoundsException.
	 */
	public static AsnEthPtnL2Service convertRowParamsToObject(Datainterface inputData) {
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

		RowParams row = rowParams[0];

		AsnEthPtnL2Service elineService = new AsnEthPtnL2Service();
		initPtnLeService(elineService);

		elineService.serviceIndex = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceIndex"));
		elineService.serviceID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("serviceID"));

		// A missing name becomes an empty array; a present one is encoded with the platform
		// default charset.
		elineService.serviceName = (null == row.getParam("serviceName")
				? "".getBytes()
				: row.getParam("serviceName").getValue().getBytes());
		elineService.bpduTrans = TEFInterfaceUtils.convertParam2BigInt(row.getParam("bpdu"));

		// MTU, activation state and tag role are fixed here whatever the rows hold: 0, 1 and -1.
		elineService.mtu = BigInteger.valueOf(0L);

		elineService.activateState = BigInteger.valueOf(1L);
		elineService.tagRole = BigInteger.valueOf(-1L);

		// Endpoint order in vuniList and vnniList follows the row order, and
		// convertObjectToRowParams treats the first entry of each list as the source.
		appendUNINNIFromRowParam(elineService, rowParams[1]);
		appendUNINNIFromRowParam(elineService, rowParams[2]);

		return elineService;
	}

	/**
	 * Adds one endpoint to the service according to the row's portType, compared without case; a
	 * missing or other portType adds nothing, so a service can end with fewer endpoints than rows.
	 */
	public static void appendUNINNIFromRowParam(AsnEthPtnL2Service elineService, RowParams row) {
		if ((null != row.getParam("portType")) && ("uni".equalsIgnoreCase(row.getParam("portType").getValue()))) {
			AsnEthPtnVUNI uni = new AsnEthPtnVUNI();
			initPtnVUNI(uni);
			uni.slotID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("slotid"));
			uni.portID = TEFInterfaceUtils.convertPortParam2BigInt(row.getParam("portid"));
			uni.vuniID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("vuniID"));
			// The UNI role is always 1, the same value as ROLE_ROOT.
			uni.role = BigInteger.valueOf(1L);

			// tagid is parsed by TEStringUtils.strToNumList into numbers, each becoming one VLAN
			// entry; an empty or missing tagid leaves the VLAN list untouched.
			if ((null != row.getParam("tagid")) && (!row.getParam("tagid").getValue().isEmpty())) {
				List<Integer> vlans = new ArrayList<>();
				TEStringUtils.strToNumList(row.getParam("tagid").getValue(), vlans);
				int len = vlans.size();
				for (int i = 0; i < len; i++) {
					uni.vlanList.add(BigInteger.valueOf(((Integer) vlans.get(i)).intValue()));
				}
			}
			elineService.vuniList.add(uni);
		}
		if ((null != row.getParam("portType")) && ("nni".equalsIgnoreCase(row.getParam("portType").getValue()))) {
			AsnEthPtnVNNI nni = new AsnEthPtnVNNI();
			initPtnVNNI(nni);

			// NNI ID is always 0 and role always 1; only the carrier fields and the QinQ link ID
			// come from the row.
			nni.vnniID = BigInteger.valueOf(0L);
			nni.role = BigInteger.valueOf(1L);

			// The link starts with every field at -1 so slot, port and S-VLAN stay defined even
			// though only the link ID is set.
			nni.qinqLnk = createAsnPTNQinqLink();
			nni.qinqLnk.lnkID = TEFInterfaceUtils.convertParam2BigInt(row.getParam("carrier3"));
			nni.carrierType = TEFInterfaceUtils.convertParam2BigInt(row.getParam("carrierType"));
			nni.carrierIdx1 = TEFInterfaceUtils.convertParam2BigInt(row.getParam("carrier1"));
			nni.carrierIdx2 = TEFInterfaceUtils.convertParam2BigInt(row.getParam("carrier3"));
			elineService.vnniList.add(nni);
		}
	}

	/**
	 * Builds an empty QinQ link with all four identifiers at -1, the same sentinel the init
	 * methods use.
	 */
	private static AsnPTNQinqLink createAsnPTNQinqLink() {
		AsnPTNQinqLink qinqLink = new AsnPTNQinqLink();
		qinqLink.lnkID = BigInteger.valueOf(-1L);
		qinqLink.portID = BigInteger.valueOf(-1L);
		qinqLink.slotID = BigInteger.valueOf(-1L);
		qinqLink.svlanID = BigInteger.valueOf(-1L);
		return qinqLink;
	}

	/**
	 * Turns the reply of the Ethernet attribute query into one row per reply entry whose slot and
	 * relative port match a requested port; the entries are the sequence in field 5, and each
	 * carries its slot in field 2, port in field 3 and attributes in sequence field 6.
	 */
	private static List<RowParams> parseEthRspObject(int neid, InmAsnContent rsp, List<TESlotPort> ports) {
		List<RowParams> rowList = new ArrayList<>();
		RowParams rowparams = null;

		AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
		if ((null != attriList) && (!attriList.isEmpty())) {
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			int len = attriList.size();
			for (int i = 0; i < len; i++) {
				AsnContent content = (AsnContent) attriList.get(i);

				InmAsnContent basicAttr = new InmAsnContent(content);
				int slotid = basicAttr.getIntFieldValue(2);
				int portid = TEConfigurationDataMgr.getPortRelativeID(basicAttr.getIntFieldValue(3));

				// A port is matched by building a TESlotPort with type 1799 and asking the list
				// for an equal one, so the match depends on how TESlotPort defines equality.
				if (ports.contains(new TESlotPort(slotid, portid, 1799))) {
					AsnContentSQ rowAttriList = basicAttr.getAsnSQFieldValue(6);
					rowparams = new RowParams();

					rowparams.addParam("neid", String.valueOf(neid));
					rowparams.addParam("nename", ne.getNEName());
					rowparams.addParam("slotid", String.valueOf(slotid));
					rowparams.addParam("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
					rowparams.addParam("portid", String.valueOf(portid));

					// The default port name comes from the configuration data; when the reply has
					// a non-empty attribute 100 it becomes "port(name)", for example port 3 with
					// name "uplink" shows "3(uplink)".
					Param param = new Param("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,
							portid));
					String portname = InfUtil.fetchStrValue(rowAttriList, 100);
					if (!portname.isEmpty()) {
						param.setValue(portid + "(" + portname + ")");
					}
					// Encapsulation type is taken from field 7 of the nested content 102 when the
					// reply has it, otherwise from attribute 102 in the attribute list.
					InmAsnContent encapeContent = basicAttr.getAsnFieldValue(102);
					int encapeType = 0;
					if (null != encapeContent) {
						encapeType = encapeContent.getIntFieldValue(7);
					} else {
						encapeType = InfUtil.fetchIntValue(rowAttriList, 102);
					}
					rowparams.addParam(param);

					rowparams.addParam("portEnable", String.valueOf(InfUtil.fetchIntValue(rowAttriList, 1100)));
					rowparams.addParam("workMode", String.valueOf(InfUtil.fetchIntValue(rowAttriList, 1101)));
					rowparams.addParam("encapType", String.valueOf(encapeType));
					rowparams.addParam("tag", String.valueOf(InfUtil.fetchIntValue(rowAttriList, 1301)));
					rowparams.addParam("vlanID", String.valueOf(InfUtil.fetchIntValue(rowAttriList, 13021)));
					rowparams.addParam("vlanPri", String.valueOf(InfUtil.fetchIntValue(rowAttriList, 13022)));

					rowList.add(rowparams);
				}
			}
		}
		return rowList;
	}

	/**
	 * Turns the reply of the interface attribute query into one row per matched port; one port's
	 * attributes may arrive across several entries of sequence field 65282, so they are merged per
	 * port before rows are built.
	 */
	private static List<RowParams> parseIFRspObject(int neid, InmAsnContent rsp, List<TESlotPort> ports) {
		List<RowParams> rowList = new ArrayList<>();
		RowParams rowparams = null;
		AsnContentSQ attriList = rsp.getAsnSQFieldValue(65282);
		if ((null != attriList) && (!attriList.isEmpty())) {
			TENE ne = TENEListMgr.getInstance().getNE(neid);

			// Keyed by the caller's own TESlotPort objects, so entries naming the same requested
			// port land on the same key.
			Map<TESlotPort, IFPortInfo> portList = new HashMap<>();
			int len = attriList.size();
			for (int i = 0; i < len; i++) {
				AsnContent content = (AsnContent) attriList.get(i);

				IFPortInfo portInfo = new IFPortInfo();
				TESlotPort port = null;

				for (int j = 0; j < content.size(); j++) {
					AsnField field = (AsnField) content.get(j);

					int id = field.id.intValue();

					// The port descriptor is an int list of exactly four values with the slot at
					// index 2 and the element port ID at index 3; a list of any other length
					// leaves the entry without a port.
					if (id == 65283) {
						AsnIntList asnIntList = field.value.intList;
						if ((asnIntList != null) && (asnIntList.size() == 4)) {
							int tempslotId = asnIntList.get(2).intValue();

							int tempPortId = TEConfigurationDataMgr.getPortRelativeID(asnIntList.get(3).intValue());

							int size = ports.size();
							// Matches on slot and relative port only, ignoring port type, and
							// stops at the first matching requested port.
							for (int m = 0; m < size; m++) {
								TESlotPort portTemp = (TESlotPort) ports.get(m);
								if ((portTemp.getSlotid() == tempslotId) && (portTemp.getPort() == tempPortId)) {
									port = portTemp;
									break;
								}
							}
						}
					} else if (id == 401665) {
						portInfo.portname = new String(field.value.sValue);
					} else if (id == 401637) {
						portInfo.encapType = String.valueOf(field.value.iValue.intValue());
					} else if (id == 401706) {
						portInfo.tag = String.valueOf(field.value.iValue.intValue());
					} else if (id == 401707) {
						portInfo.vlanID = String.valueOf(field.value.iValue.intValue());
					} else if (id == 401708) {
						portInfo.vlanPri = String.valueOf(field.value.iValue.intValue());
					}
				}

				// Entries whose descriptor matched no requested port are dropped. When a port is
				// seen again, only the values the new entry carries overwrite the stored ones; for
				// example a first entry with encapType "1" and a second with only tag "2" leave
				// encapType "1" and tag "2".
				if (port != null) {
					if (portList.containsKey(port)) {
						IFPortInfo ifPortInfo = (IFPortInfo) portList.get(port);
						if (portInfo.portname != null) {
							ifPortInfo.portname = portInfo.portname;
						}
						if (portInfo.encapType != null) {
							ifPortInfo.encapType = portInfo.encapType;
						}
						if (portInfo.tag != null) {
							ifPortInfo.tag = portInfo.tag;
						}
						if (portInfo.vlanID != null) {
							ifPortInfo.vlanID = portInfo.vlanID;
						}
						if (portInfo.vlanPri != null) {
							ifPortInfo.vlanPri = portInfo.vlanPri;
						}
					} else {
						portList.put(port, portInfo);
					}
				}

			}

			// Rows come out in HashMap iteration order, which need not follow the order of the
			// requested ports.
			Iterator it = portList.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				TESlotPort slotPort = (TESlotPort) entry.getKey();
				IFPortInfo portInfo = (IFPortInfo) entry.getValue();
				int slotid = slotPort.getSlotid();
				int portid = slotPort.getPort();
				rowparams = new RowParams();

				rowparams.addParam("neid", String.valueOf(neid));
				rowparams.addParam("nename", ne.getNEName());
				rowparams.addParam("slotid", String.valueOf(slotid));
				rowparams.addParam("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
				rowparams.addParam("portid", String.valueOf(portid));

				Param param = new Param("portname",
						TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, portid));
				// Same naming rule as the Ethernet path: a non-empty reported name turns the value
				// into "port(name)".
				String portname = portInfo.portname;
				if ((portname != null) && (!portname.isEmpty())) {
					param.setValue(portid + "(" + portname + ")");
				}

				rowparams.addParam(param);

				// Any attribute no entry reported is written as "-1", so every row has all four
				// fields.
				if (portInfo.encapType == null) {
					portInfo.encapType = "-1";
				}
				if (portInfo.tag == null) {
					portInfo.tag = "-1";
				}
				if (portInfo.vlanID == null) {
					portInfo.vlanID = "-1";
				}
				if (portInfo.vlanPri == null) {
					portInfo.vlanPri = "-1";
				}
				rowparams.addParam("encapType", portInfo.encapType);
				rowparams.addParam("tag", portInfo.tag);
				rowparams.addParam("vlanID", portInfo.vlanID);
				rowparams.addParam("vlanPri", portInfo.vlanPri);

				rowList.add(rowparams);
			}
		}
		return rowList;
	}

	/**
	 * Sends one Ethernet attribute query and returns the parsed rows; an unknown process for the
	 * element or an empty port list returns an empty list without sending anything, as does a null
	 * reply.
	 */
	public static List<RowParams> queryEthPortAttribute(String ipAddress, int neid, int userid, List<TESlotPort> ports,
			boolean bFromNE) {
		List<RowParams> rsps = new ArrayList<>();
		ProcessInfo processInfo = new ProcessInfo();
		int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
		if ((result != 0) || (ports.isEmpty())) {
			return rsps;
		}
		// Only the first port's slot goes into the request, while the reply is filtered against
		// the whole list, so rows appear only for listed ports that the reply for that slot
		// contains.
		TESlotPort port = ports.get(0);

		InmAsnContent req = new InmAsnContent();
		req.sendIp = ipAddress;
		req.addIntField(10, userid);
		req.addIntField(65281, neid);

		req.addIntField(12, 1799);
		InfUtil.stuffAttrIDs(req, ETH_ATTRIDS, neid, port.getSlotid(), 0, 1799);

		req.addIntField(2, port.getSlotid());

		// bFromNE selects between two command IDs, 2106350 when true and 2106248 otherwise; the
		// call waits up to 60 in the sendGCFCmd timeout argument.
		int cmdID = 2106248;
		if (bFromNE) {
			cmdID = 2106350;
		}
		InmAsnContent rsp = InfUtil.sendGCFCmd(req, cmdID, 60, processInfo);
		if (null != rsp) {
			rsps.addAll(parseEthRspObject(neid, rsp, ports));
		}
		return rsps;
	}

	/**
	 * Sends one interface attribute query for the element and returns the parsed rows; it has the
	 * same early empty return as queryEthPortAttribute when the process lookup fails or no ports
	 * are given.
	 */
	public static List<RowParams> queryIFPortAttribute(String ipAddress, int neid, int userid, List<TESlotPort> ports,
			boolean bFromNE) {
		List<RowParams> rsps = new ArrayList<>();
		ProcessInfo processInfo = new ProcessInfo();
		int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
		if ((result != 0) || (ports.isEmpty())) {
			return rsps;
		}
		TESlotPort port = ports.get(0);

		InmAsnContent req = new InmAsnContent();
		req.addIntField(65285, userid);
		req.sendIp = ipAddress;

		InmAsnContent operObjectField = req.addAsnContentField(65281);

		// The object descriptor is the three values 61442, the element ID and the first port's
		// slot; the reply is then matched back to all requested ports by parseIFRspObject.
		int[] portobject = { 61442, neid, port.getSlotid() };
		operObjectField.addIntListField(65283, portobject);

		req.addIntListField(65288, MW_ATTRIDS);

		// Field 65284 carries bFromNE as 1 or 0 rather than switching the command ID as the
		// Ethernet query does.
		if (bFromNE) {
			req.addIntField(65284, 1);
		} else {
			req.addIntField(65284, 0);
		}
		InmAsnContent rsp = req.sendCommand(2172654, 60, processInfo);
		if (null != rsp) {
			rsps.addAll(parseIFRspObject(neid, rsp, ports));
		}
		return rsps;
	}

	/**
	 * Entry point for reading port attributes: ports of type 1802 go to the interface query and
	 * every other type goes to the Ethernet query, each query runs only when its group is
	 * non-empty, and Ethernet rows come before interface rows in the output.
	 */
	public static Datainterface getPortAttribute(String ipAddress, int neid, int userid, List<TESlotPort> ports,
			boolean bFromNE) {
		TESlotPort port = null;
		List<TESlotPort> ifPorts = new ArrayList<>();
		List<TESlotPort> ethPorts = new ArrayList<>();
		int len = ports.size();
		for (int i = 0; i < len; i++) {
			port = (TESlotPort) ports.get(i);
			if (port.getPortType() == 1802) {
				ifPorts.add(port);
			} else {
				ethPorts.add(port);
			}
		}
		List<RowParams> list = new ArrayList<>();
		if (!ethPorts.isEmpty()) {
			list.addAll(queryEthPortAttribute(ipAddress, neid, userid, ethPorts, bFromNE));
		}
		if (!ifPorts.isEmpty()) {
			list.addAll(queryIFPortAttribute(ipAddress, neid, userid, ifPorts, bFromNE));
		}
		Datainterface output = new Datainterface();
		output.setBussinessParams(new BussinessParams());
		RowParams row = null;
		int len1 = list.size();
		for (int i = 0; i < len1; i++) {
			row = (RowParams) list.get(i);
			// Null rows are skipped so the business params hold only real rows.
			if (null != row) {
				output.getBussinessParams().addRowParams(row);
			}
		}
		// The message for code 0 is set whatever the queries returned, including when both
		// produced no rows.
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

		return output;
	}

	/**
	 * Returns true when any NNI has carrier type 1, the same value as CARRIER_TYPE_PW; it keeps
	 * scanning after a match, and a null NNI list gives false.
	 */
	public static boolean isPwCarried(AsnEthPtnL2Service service) {
		boolean result = false;
		if (service.vnniList != null) {
			int len = service.vnniList.size();
			for (int i = 0; i < len; i++) {
				AsnEthPtnVNNI vnni = (AsnEthPtnVNNI) service.vnniList.get(i);
				if (vnni.carrierType.intValue() == 1) {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Returns the mapped command only when the element supports the named special attribute and
	 * the command is a key in the map; for example 2181410 becomes 2106178 on such an element,
	 * while an unsupported element or an unmapped command gets the input back unchanged.
	 */
	public static int getRealCmd(int neID, int cmd) {
		if (!TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_ELINE",
				"FOETHSVR_SUPPORT_CONVERTCMD_ONINTEG")) {
			return cmd;
		}
		Integer realCmd = NEWFOELINECMD2OLD_MAP.get(Integer.valueOf(cmd));
		return realCmd == null ? cmd : realCmd.intValue();
	}
}
