/*
 * Builds ASN request content for switch functions from rows of string parameters held in a
 * Datainterface. createSwitchFuncAsn picks one private converter by switch type. Most converters
 * read the session id and a function id from row 0 into top-level fields, open a FIELD_OBJECT
 * sequence, and append object entries tagged with the ID_OBJECT_TYPE constants;
 * convertFuncMenuInput2Asn writes its function id as a string instead. Numeric parameters go
 * through Integer.parseInt, so a non-numeric or null value throws NumberFormatException. The class
 * is stateless: every member is a static constant or a static method.
 */
package com.huawei.nglct.nemgr.necommon.switchfunc;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.gencfg.InmAsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;

/**
 * Static-only holder for the tag constants and converters; no instance state is kept between
 * calls.
 */
public class TESwitchFuncUtils {
	/**
	 * FIELD_* tags are written on the top-level content. The function id goes under a different
	 * one of these tags depending on the switch type: NE, board menu, function block menu, alarm,
	 * and FIELD_TOP_FUNCID for the rest.
	 */
	public static final int FIELD_SESSIONID = 0xFF00;
	public static final int FIELD_OBJECT = 0xFF01;
	public static final int FIELD_NE_FUNCID = 0xFF02;
	public static final int FIELD_BORAD_MENU_FUNCID = 0xFF04;
	public static final int FIELD_FUNBLOCK_MENU_FUNCID = 0xFF05;
	public static final int FIELD_BD05_TOP_FUNCID = 0xFF06;
	public static final int FIELD_TOP_FUNCID = 0xFF03;
	
	/**
	 * Has the same value as ID_OBJECT_TYPE_NE_SHELF; the converters write neid under the NE_SHELF
	 * name.
	 */
	public static final int ID_OBJECT_TYPE_NE = 0xF001;
	
	public static final int ID_OBJECT_TYPE_NE_SHELF = 0xF001;
	public static final int ID_OBJECT_TYPE_NE_BOARD = 0xF002;
	public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xF003;
	public static final int ID_OBJECT_TYPE_NE_BOARD_PATH = 0xF004;
	/**
	 * Has the same value, 0xF005, as ID_OBJECT_TYPE_SERVICE_ID. The board menu converter writes
	 * subSlotID under SERVICE_ID, so both end up under the same tag number.
	 */
	public static final int ID_OBJECT_TYPE_NE_SUB_BOARD = 0xF005;
	public static final int ID_OBJECT_TYPE_OPTIX_NE = 0xF014;
	
	/**
	 * 0xF012 and 0xF013 are also the values of ID_OBJECT_TYPE_PLA_TYPE and ID_OBJECT_TYPE_PLA_ID.
	 */
	public static final int ID_OBJECT_TYPE_PATH_FUNBLOCK = 0xF012;
	public static final int ID_OBJECT_TYPE_PATH_FUNBLOCK_NAME = 0xF013;
	
	public static final int ID_OBJECT_TYPE_SERVICE_ID = 0xF005;
	public static final int ID_OBJECT_TYPE_SERVICE_NAME = 0xF006;
	public static final int ID_OBJECT_TYPE_SERVICE_PORT = 0xF007;
	public static final int ID_OBJECT_TYPE_SERVICE_NIID = 0xF008;
	public static final int ID_OBJECT_TYPE_SERVICE_NITYPE = 0xF009;
	public static final int ID_OBJECT_TYPE_SERVICE_NIVLANS = 0xF010;
	public static final int ID_OBJECT_TYPE_SERVICE_CARRYTYPE = 0xF011;
	
	public static final int ID_OBJECT_TYPE_FLOW_ID_NODE = 0xF0FA;
	
	public static final int ID_OBJECT_TYPE_POLICY_ID = 0xF0FB;
	public static final int ID_OBJECT_TYPE_CLASSIFERS = 0xF0FC;
	/**
	 * convertInput2Asn uses this tag for the object type it is given, either ID_OBJECT_TYPE_PLA or
	 * ID_OBJECT_TYPE_XPIC.
	 */
	public static final int ID_OBJECT_TYPE_PLA_TYPE = 0xF012;
	public static final int ID_OBJECT_TYPE_PLA_ID = 0xF013;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_ID = 0xF0F1;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_NAME = 0xF0F2;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_NODE_TYPE = 0xF0F3;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_ENCAP_TYPE = 0xF0F4;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_PROTO_TYPE = 0xF0F5;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_SOUTCE_NODE = 0xF0F6;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_SINK_NODE = 0xF0F7;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_RSVP_FLAG = 0xF0F8;
	
	public static final int ID_OBJECT_TYPE_TUNNEL_DIRECTION= 0xF0F9;
	
	/**
	 * Tags the parsed "cos" value in each port COS entry.
	 */
	public static final int ID_OBJECT_TYPE_PORT_COS_ID_NODE = 0x106b;
	
	/**
	 * The switch type values select a converter in createSwitchFuncAsn. SWITCH_TYPE_COMMMON_BOARD
	 * (2) has no case there, so, like any unknown value, it yields null.
	 */
	public final static int SWITCH_TYPE_COMMMON_NE = 1;
	public final static int SWITCH_TYPE_COMMMON_BOARD = 2;
	public final static int SWITCH_TYPE_SERVICE = 3;
	public final static int SWITCH_TYPE_CURRENT_ALARM = 4;
	public final static int SWITCH_TYPE_BOARD_MENU = 5;
	public final static int SWITCH_TYPE_FUNBLOCK_MENU = 6;
	public final static int SWITCH_TYPE_EPLA = 7;
	public final static int SWITCH_TYPE_TUNNEL = 8;
	public final static int SWITCH_TYPE_FLOW = 9;
	public final static int SWITCH_TYPE_PORT_FLOW = 10;
	public final static int SWITCH_TYPE_XPIC = 11;
	public final static int SWITCH_TYPE_PORT_COS = 12;
	/**
	 * Written as the NI type of every port entry that the service converter builds.
	 */
	private static final int UNI_TYPE = 1;
	/**
	 * Replaces an empty tagID, which gives the string "65535" via String.valueOf.
	 */
	private static final int VLAN_INVALID = 0xFFFF;
	/**
	 * XPIC and PLA are object type values passed into convertInput2Asn, not tags.
	 */
	private static final int ID_OBJECT_TYPE_XPIC = 0x1074;
	private static final int ID_OBJECT_TYPE_PLA = 0x10E3;
	
	/**
	 * Returns null for an unmatched type. It also returns null when the alarm, service, EPLA,
	 * tunnel, XPIC or port COS converter finds null input or zero rows. The NE, board menu,
	 * function block menu, flow and port flow converters have no such guard and dereference
	 * inputData directly.
	 */
	public static AsnContent createSwitchFuncAsn(int type, Datainterface inputData) {
		AsnContent asncontent = null;
		
		switch (type) {
			case SWITCH_TYPE_COMMMON_NE: {
				asncontent = convertNeInput2Asn(inputData);
				break;
			}
			case SWITCH_TYPE_SERVICE: {
				asncontent = convertServiceInput2Asn(inputData);
				break;
			}	
			case SWITCH_TYPE_CURRENT_ALARM: {
				asncontent = convertAlarmInput2Asn(inputData);
				break;
			}
			case SWITCH_TYPE_BOARD_MENU: {
				asncontent = convertBoardMenuInput2Asn(inputData);
				break;
			}
			case SWITCH_TYPE_FUNBLOCK_MENU: {
				asncontent = convertFuncMenuInput2Asn(inputData);
				break;
			}
			case SWITCH_TYPE_EPLA: {
				asncontent = convertEplaInput2Asn(inputData);
				break;
			}	
			case SWITCH_TYPE_FLOW: {
				asncontent = convertFlowInput2Asn(inputData);
				break;
			}
			case SWITCH_TYPE_PORT_FLOW: {
				asncontent = convertPortFlowInput2Asn(inputData);
				break;
			}	
			case SWITCH_TYPE_TUNNEL: {
				asncontent = convertTunnelInput2Asn(inputData);
				break;
			}
			case SWITCH_TYPE_XPIC: {
				asncontent = convertXpicInput2Asn(inputData);
				break;
			}
			case SWITCH_TYPE_PORT_COS: {
				asncontent = convertPortCosInput2Asn(inputData);
				break;
			}
				
			default: {
				break;
			}
		}
		
		return asncontent;
	}
	
	/**
	 * Row 0 supplies the header and, because the loop starts at 0, also the first object entry.
	 * Every row needs neid, slotid, portid and flowid. For example, three rows give one header and
	 * three entries in FIELD_OBJECT.
	 */
	private static AsnContent convertFlowInput2Asn(Datainterface inputData) {
		InmAsnContent asnContent = new InmAsnContent();
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID, Integer.parseInt(row.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_TOP_FUNCID, Integer.parseInt(row.getParam("funcid").getValue()));
		
		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);
		
		int len = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			RowParams rowTemp = inputData.getBussinessParams().getRowParams(i);
			
			InmAsnContent asnobj = new InmAsnContent();
			asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(rowTemp.getParam("neid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD, Integer.parseInt(rowTemp.getParam("slotid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD_PORT, Integer.parseInt(rowTemp.getParam("portid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_FLOW_ID_NODE, Integer.parseInt(rowTemp.getParam("flowid").getValue()));
			asnSq.add(asnobj);
		}
		
		return asnContent;
	}
	
	/**
	 * Same shape as the flow converter, but each entry carries a parsed policyid and the
	 * classifier string as given.
	 */
	private static AsnContent convertPortFlowInput2Asn(Datainterface inputData) {
		InmAsnContent asnContent = new InmAsnContent();
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID, Integer.parseInt(row.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_TOP_FUNCID, Integer.parseInt(row.getParam("funcid").getValue()));
		
		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);
		
		int len = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			RowParams rowTemp = inputData.getBussinessParams().getRowParams(i);
			
			InmAsnContent asnobj = new InmAsnContent();
			asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(rowTemp.getParam("neid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD, Integer.parseInt(rowTemp.getParam("slotid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD_PORT, Integer.parseInt(rowTemp.getParam("portid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_POLICY_ID, Integer.parseInt(rowTemp.getParam("policyid").getValue()));
			// The classifier is not parsed or checked, so any text, including an empty string, is
			// written as it is.
			String classifier = rowTemp.getParam("classifier").getValue();
			asnobj.addStringField(ID_OBJECT_TYPE_CLASSIFERS,classifier);
			asnSq.add(asnobj);
		}
		
		return asnContent;
	}
	
	/**
	 * Reads only row 0 and builds a single entry holding neid; any further rows are ignored. The
	 * function id goes under FIELD_NE_FUNCID.
	 */
	private static AsnContent convertNeInput2Asn(Datainterface inputData) {
		InmAsnContent asnContent = new InmAsnContent();
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID,
				Integer.parseInt(row.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_NE_FUNCID,
				Integer.parseInt(row.getParam("funcid").getValue()));

		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);

		InmAsnContent asnobj = new InmAsnContent();
		asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(row
				.getParam("neid").getValue()));
		asnSq.add(asnobj);

		return asnContent;
	}

	/**
	 * Builds one entry from row 0 with neid and slotid, plus optional sub-slot and OptiX NE ids.
	 * The function id goes under FIELD_BORAD_MENU_FUNCID.
	 */
	private static AsnContent convertBoardMenuInput2Asn(Datainterface inputData) {
		InmAsnContent asnContent = new InmAsnContent();
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID,
				Integer.parseInt(row.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_BORAD_MENU_FUNCID,
				Integer.parseInt(row.getParam("funcid").getValue()));

		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);

		InmAsnContent asnobj = new InmAsnContent();
		asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(row
				.getParam("neid").getValue()));
		asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD, Integer.parseInt(row
				.getParam("slotid").getValue()));
		// Only the presence of the parameter is checked here, not its value. Its value is
		// therefore parsed whenever the parameter exists.
		if (null != row.getParam("subSlotID")) {
			asnobj.addIntField(ID_OBJECT_TYPE_SERVICE_ID, Integer
					.parseInt(row.getParam("subSlotID").getValue()));
		}
		// The optixNEID parameter and its value are both optional; the NE ID is added only when
		// both are present.
		if (null != row.getParam("optixNEID") && null != row.getParam("optixNEID").getValue()) {
			asnobj.addIntField(ID_OBJECT_TYPE_OPTIX_NE, Integer
					.parseInt(row.getParam("optixNEID").getValue()));
		}
		
		asnSq.add(asnobj);

		return asnContent;
	}
	
	/**
	 * The function id is written as a string under FIELD_FUNBLOCK_MENU_FUNCID and is not parsed.
	 * funBlockID and funBlockName are required, while optixNEID is optional.
	 */
	private static AsnContent convertFuncMenuInput2Asn(Datainterface inputData) {
		InmAsnContent asnContent = new InmAsnContent();
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID,
				Integer.parseInt(row.getParam("sessionid").getValue()));
		asnContent.addStringField(FIELD_FUNBLOCK_MENU_FUNCID,
				row.getParam("funcid").getValue());

		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);

		InmAsnContent asnobj = new InmAsnContent();
		asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(row
				.getParam("neid").getValue()));
		asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD, Integer.parseInt(row
				.getParam("slotid").getValue()));
		
		asnobj.addStringField(ID_OBJECT_TYPE_PATH_FUNBLOCK, row
				.getParam("funBlockID").getValue());
		asnobj.addStringField(ID_OBJECT_TYPE_PATH_FUNBLOCK_NAME, row
				.getParam("funBlockName").getValue());

		// Uses the same presence-and-value check as the board menu converter, so an absent
		// parameter or a null value simply omits the tag.
		if (null != row.getParam("optixNEID") && null != row.getParam("optixNEID").getValue()) {
			asnobj.addIntField(ID_OBJECT_TYPE_OPTIX_NE, Integer
					.parseInt(row.getParam("optixNEID").getValue()));
		}
		
		asnSq.add(asnobj);

		return asnContent;
	}

	/**
	 * Row 0 carries the header and the service identity (neid, serviceID, serviceName). Rows 1 to
	 * n-1 describe the service's ports, nested in a sub-sequence inside the single object entry.
	 * With only one row, that port sequence stays empty.
	 */
	private static AsnContent convertServiceInput2Asn(Datainterface inputData) {
		if ((inputData == null)
				|| (inputData.getBussinessParams().getRowParamsCount() <= 0)) {
			return null;
		}
		InmAsnContent asnContent = new InmAsnContent();
		RowParams serviceRow = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID,
				Integer.parseInt(serviceRow.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_TOP_FUNCID,
				Integer.parseInt(serviceRow.getParam("funcid").getValue()));

		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);

		InmAsnContent asnobj = new InmAsnContent();
		asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(serviceRow
				.getParam("neid").getValue()));
		asnobj.addIntField(ID_OBJECT_TYPE_SERVICE_ID, Integer
				.parseInt(serviceRow.getParam("serviceID").getValue()));
		asnobj.addStringField(ID_OBJECT_TYPE_SERVICE_NAME, serviceRow.getParam(
				"serviceName").getValue());

		// The port sequence belongs to asnobj, not to the top level, so every port entry is nested
		// under the one service object.
		AsnContentSQ niSq = asnobj.addAsnSQField(ID_OBJECT_TYPE_SERVICE_PORT);

		int len = inputData.getBussinessParams().getRowParamsCount();

		// Starts at 1 because row 0 is the service header and holds no port data.
		for (int i = 1; i < len; i++) {
			RowParams uniRow = inputData.getBussinessParams()
					.getRowParams(i);
			InmAsnContent niobj = new InmAsnContent();
			niobj.addIntField(ID_OBJECT_TYPE_SERVICE_NIID, Integer
					.parseInt(uniRow.getParam("niid").getValue()));
			niobj.addIntField(ID_OBJECT_TYPE_SERVICE_NITYPE, UNI_TYPE);
			niobj.addIntField(ID_OBJECT_TYPE_NE_BOARD, Integer
					.parseInt(uniRow.getParam("slotid").getValue()));
			niobj.addIntField(ID_OBJECT_TYPE_NE_BOARD_PORT, Integer
					.parseInt(uniRow.getParam("portid").getValue()));

			// An empty tagID becomes "65535". For example, tagID "" gives "65535", while tagID
			// "100" is sent as "100".
			String vlan = uniRow.getParam("tagID").getValue();
			if (uniRow.getParam("tagID").getValue().equals("")) {
				vlan = String.valueOf(VLAN_INVALID);
			}
			niobj.addStringField(ID_OBJECT_TYPE_SERVICE_NIVLANS, vlan);

			niSq.add(niobj);

		}
		asnSq.add(asnobj);

		return asnContent;
	}
	
	/**
	 * Rejects null input or zero rows, then builds a single PLA entry through convertInput2Asn.
	 */
	private static AsnContent convertEplaInput2Asn(Datainterface inputData) {
		if ((inputData == null)
				|| (inputData.getBussinessParams().getRowParamsCount() <= 0)) {
			return null;
		}

		InmAsnContent asnContent = convertInput2Asn(inputData, ID_OBJECT_TYPE_PLA, "PLA");
		return asnContent;
	}
	
	/**
	 * Same row-per-entry layout as the flow converter, with the parsed "cos" value in place of
	 * flowid. Row 0 again serves as both header and first entry.
	 */
	private static AsnContent convertPortCosInput2Asn(Datainterface inputData) {
		if ((inputData == null)
				|| (inputData.getBussinessParams().getRowParamsCount() <= 0)) {
			return null;
		}
		InmAsnContent asnContent = new InmAsnContent();
		RowParams row = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID, Integer.parseInt(row.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_TOP_FUNCID, Integer.parseInt(row.getParam("funcid").getValue()));
		
		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);
		
		int len = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			RowParams rowTemp = inputData.getBussinessParams().getRowParams(i);
			
			InmAsnContent asnobj = new InmAsnContent();
			asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(rowTemp.getParam("neid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD, Integer.parseInt(rowTemp.getParam("slotid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD_PORT, Integer.parseInt(rowTemp.getParam("portid").getValue()));
			asnobj.addIntField(ID_OBJECT_TYPE_PORT_COS_ID_NODE, Integer.parseInt(rowTemp.getParam("cos").getValue()));
			asnSq.add(asnobj);
		}
		return asnContent;
	}
	
	/**
	 * Rejects null input or zero rows, then builds a single XPIC entry through convertInput2Asn.
	 */
	private static AsnContent convertXpicInput2Asn(Datainterface inputData) {
		if ((inputData == null)
				|| (inputData.getBussinessParams().getRowParamsCount() <= 0)) {
			return null;
		}

		InmAsnContent asnContent = convertInput2Asn(inputData, ID_OBJECT_TYPE_XPIC, "XPIC");
		return asnContent;
	}
	
	/**
	 * Shared by EPLA and XPIC and reads only row 0. groupid is written under the SERVICE_ID tag,
	 * and objType under the PLA_TYPE tag. The name is written under SERVICE_NAME.
	 */
	private static InmAsnContent convertInput2Asn(Datainterface inputData, int objType, String funcName) {
		InmAsnContent asnContent = new InmAsnContent();
		RowParams serviceRow = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID,
				Integer.parseInt(serviceRow.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_TOP_FUNCID,
				Integer.parseInt(serviceRow.getParam("funcid").getValue()));

		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);

		InmAsnContent asnobj = new InmAsnContent();
		int groupId = Integer.parseInt(serviceRow
				.getParam("groupid").getValue());
		asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(serviceRow
				.getParam("neid").getValue()));
		asnobj.addIntField(ID_OBJECT_TYPE_SERVICE_ID, groupId);
		asnobj.addIntField(ID_OBJECT_TYPE_PLA_TYPE, objType);
		// Only the PLA name gets the group suffix. For example, groupid "7" gives "PLA-7", while
		// XPIC is always sent as "XPIC".
		if(funcName.equals("PLA")){
			funcName = funcName+"-"+groupId;
		}
		asnobj.addStringField(ID_OBJECT_TYPE_SERVICE_NAME, funcName);

		asnSq.add(asnobj);
		return asnContent;
	}

	/**
	 * Row 0 supplies the header and neid, and the RSVP flag is added at the top level rather than
	 * inside the object. All other tunnel attributes come from row 1, so at least two rows are
	 * needed even though the guard only checks for one.
	 */
	private static AsnContent convertTunnelInput2Asn(Datainterface inputData) {
		if ((inputData == null)
				|| (inputData.getBussinessParams().getRowParamsCount() <= 0)) {
			return null;
		}
		InmAsnContent asnContent = new InmAsnContent();
		RowParams serviceRow = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID,
				Integer.parseInt(serviceRow.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_TOP_FUNCID,
				Integer.parseInt(serviceRow.getParam("funcid").getValue()));
		asnContent.addIntField(ID_OBJECT_TYPE_TUNNEL_RSVP_FLAG,
				Integer.parseInt(serviceRow.getParam("RSVP_Flag").getValue()));

		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);

		InmAsnContent niobj = new InmAsnContent();
		niobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(serviceRow
				.getParam("neid").getValue()));

		// The tunnel attributes live in the second row, separate from the header row.
		RowParams tnlRow = inputData.getBussinessParams().getRowParams(1);
		niobj.addIntField(ID_OBJECT_TYPE_TUNNEL_ID, Integer.parseInt(tnlRow
				.getParam("tunnelID").getValue()));
		niobj.addStringField(ID_OBJECT_TYPE_TUNNEL_NAME, tnlRow.getParam(
				"tunnelName").getValue());

		niobj.addIntField(ID_OBJECT_TYPE_TUNNEL_NODE_TYPE, Integer
				.parseInt(tnlRow.getParam("nodeType").getValue()));
		niobj.addIntField(ID_OBJECT_TYPE_TUNNEL_ENCAP_TYPE, Integer
				.parseInt(tnlRow.getParam("encapsulateType").getValue()));
		niobj.addIntField(ID_OBJECT_TYPE_TUNNEL_PROTO_TYPE, Integer
				.parseInt(tnlRow.getParam("protocolType").getValue()));

		niobj.addStringField(ID_OBJECT_TYPE_TUNNEL_SOUTCE_NODE, tnlRow
				.getParam("sourceNode").getValue());
		niobj.addStringField(ID_OBJECT_TYPE_TUNNEL_SINK_NODE, tnlRow.getParam(
				"sinkNode").getValue());
		niobj.addIntField(ID_OBJECT_TYPE_TUNNEL_DIRECTION, Integer
				.parseInt(tnlRow.getParam("direction").getValue()));

		asnSq.add(niobj);

		return asnContent;
	}

	/**
	 * Builds one entry from row 0. Its function id goes under FIELD_BD05_TOP_FUNCID, and it adds
	 * neid, slotid, portid and pathid plus optional OptiX NE id, function block id and function
	 * block name.
	 */
	private static AsnContent convertAlarmInput2Asn(Datainterface inputData) {
		if ((inputData == null)
				|| (inputData.getBussinessParams().getRowParamsCount() <= 0)) {
			return null;
		}

		InmAsnContent asnContent = new InmAsnContent();
		RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
		asnContent.addIntField(FIELD_SESSIONID, Integer.parseInt(rowParam
				.getParam("sessionid").getValue()));
		asnContent.addIntField(FIELD_BD05_TOP_FUNCID, Integer
				.parseInt(rowParam.getParam("funcid").getValue()));

		AsnContentSQ asnSq = asnContent.addAsnSQField(FIELD_OBJECT);

		InmAsnContent asnobj = new InmAsnContent();

		// Added before neid when present. It is skipped when the parameter or its value is null.
		if (rowParam.getParam("optixNEID") != null) {
			if (rowParam.getParam("optixNEID").getValue() != null) {
				asnobj.addIntField(ID_OBJECT_TYPE_OPTIX_NE, Integer
						.parseInt(rowParam.getParam("optixNEID").getValue()));
			}
		}

		asnobj.addIntField(ID_OBJECT_TYPE_NE_SHELF, Integer.parseInt(rowParam
				.getParam("neid").getValue()));
		// slotid is written as a string here, unparsed, whereas the other converters parse it as
		// an int under the same tag.
		asnobj.addStringField(ID_OBJECT_TYPE_NE_BOARD, rowParam.getParam(
				"slotid").getValue());
		asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD_PORT, Integer
				.parseInt(rowParam.getParam("portid").getValue()));
		asnobj.addIntField(ID_OBJECT_TYPE_NE_BOARD_PATH, Integer
				.parseInt(rowParam.getParam("pathid").getValue()));

		// optional function block ID and name; the name is cut at the first '-'
		if (rowParam.getParam("funBlockID") != null) {
			if (rowParam.getParam("funBlockID").getValue() != null) {
				String funBlockID = rowParam.getParam("funBlockID").getValue();
				asnobj.addStringField(ID_OBJECT_TYPE_PATH_FUNBLOCK, funBlockID);
			}
		}
		
		if (rowParam.getParam("funBlockName") != null) {
			if (rowParam.getParam("funBlockName").getValue() != null) {
				String funBlockName = rowParam.getParam("funBlockName").getValue();
				
				// The check is > 0 rather than >= 0, so a name that starts with '-' is sent whole.
				// For example, "VC4-12" becomes "VC4", "-X" stays "-X", and "VC4" stays "VC4".
				if(funBlockName.indexOf("-") > 0) {
					asnobj.addStringField(ID_OBJECT_TYPE_PATH_FUNBLOCK_NAME, funBlockName.substring(0, funBlockName.indexOf("-")));
				} else {
					asnobj.addStringField(ID_OBJECT_TYPE_PATH_FUNBLOCK_NAME, funBlockName);
				}
			}
		}

		// The single entry is appended last, after all its optional fields have been set.
		asnSq.add(asnobj);

		return asnContent;
	}
}
