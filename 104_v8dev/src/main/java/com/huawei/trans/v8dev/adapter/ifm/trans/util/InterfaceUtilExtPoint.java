/*
 * Translates between interface names in the dash-separated text form used on the northbound side
 * and FDN strings for the same port, and rebuilds display names for stored interfaces. Going from
 * name to FDN, packFdnByIfName first tries queryRealIfNameByPackName, which checks virtual ports
 * by position and resolves a built FDN through InterfaceFdnParser. If that fails, it tries the
 * interface-type mapping, and last it splits the name itself, checks it with isValidThePortString
 * and assembles the FDN in packFDN. Going from FDN to name, packIfNameByFdn first looks up the
 * stored interface; otherwise it decodes the FDN with StrUIDParser into a QAsnPortInfo and formats
 * that. The display-name methods parse slot, subslot and port with the fdn parsers, look up board
 * types through the DAO, and pass everything to packIfName, which picks the physical,
 * sub-interface or serial formatter. Results go into caller-supplied ASN objects, not return
 * values.
 */
package com.huawei.trans.v8dev.adapter.ifm.trans.util;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndPortString;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SerialResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;
import com.huawei.vmf.adapter.ifm.ptn.translation.asn.ifm.QAsnPortDetailInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.service.externalservice.IfNameValueComposeCustomProcessorForOSN98;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Keeps no state apart from its logger, so every method works only from its arguments and DAO
 * queries.
 */
public class InterfaceUtilExtPoint implements IInterfaceUtilExtPoint {
	
	/**
	 * VR id set on the probe Interface in packIfNameByFdn; the lookup itself matches only devID
	 * and fdn.
	 */
	private static final int ADMIN_VR = 0;
	private static final String BANK = "";
	private static final String BRACKET_LEFT = "(";
	private static final String BRACKET_RIGHT = ")";
	private static final String CMD_CHANNELSET = "CHANNELSET";
	private static final String CMD_E1 = "E1";
	private static final String CMD_SERIAL = "Serial-";
	private static final String CMD_VC12 = "VC12";
	private static final String CMD_VC4 = "VC4";
	private static final String CMD_SUB = "SUBIF";
	private static final String COLON = ":";
	private static final String COMMA = ",";
	private static final String EQUAL_SIGN = "=";
	/**
	 * Returned by decodePortUNIResForE2E when the FDN text does not parse, the LP/PP value does
	 * not split into exactly three fields, or a field is not a number.
	 */
	private static final Integer ERR_PARA_INVALID = 1090646016;
	private static final String LINE = "-";
	private static final String LIST_SEPARATOR = "|";
	private static final Integer NBI_E2E_PORT_TYPE_VE_EOA = 65554;
	private static final Integer NBI_E2E_PORT_TYPE_VE_EOADSL = 65551;
	private static final Integer NBI_E2E_PORT_TYPE_VE_EOATM = 65552;
	private static final Integer NBI_E2E_PORT_TYPE_VE_EOEFM = 65553;
	private static final String NE = "NE=";
	/**
	 * Added to a logical port ID by AddOffsetLogicPortID according to port type, both for trunk
	 * ports (this one) and for the next offsets for MP, serial, VCG and the veth family.
	 */
	private static final Integer OFFSET_ETH_ATMTRUNK = 8192;
	private static final Integer OFFSET_ETH_MLPPP = 4096;
	private static final Integer OFFSET_ETH_SP = 6144;
	private static final Integer OFFSET_ETH_VCG = 2048;
	private static final Integer OFFSET_ETH_VPORT = 10240;
	private static final String PORT = "PORT-";
	private static final String PORT_MP_TPYE = "mp";
	private static final Integer PORT_MP_TPYE_ID = 65541;
	private static final String PORT_SERIAL_TPYE = "serial";
	private static final Integer PORT_SERIAL_TPYE_ID = 65543;
	private static final String PORT_TRUNK_TPYE = "trunk";
	private static final Integer PORT_TRUNK_TPYE_ID = 65537;
	private static final Integer PORT_VOID_ETH_L3IF_TPYE_ID = 65560;
	private static final String PORT_VOID_ETH_L3IF_TYPE = "l3veth";
	private static final String PORT_VOID_ETH_TPYE = "veth";
	private static final Integer PORT_VOID_ETH_TPYE_ID = 65550;
	private static final Integer PPTN_ERROR_CVRUNIRES_ERRUNISTR = 1107427163;
	/**
	 * First field written into every LP/PP value by packFDN and packFDNForPTN;
	 * decodePortUNIResForE2E accepts this domain and SDH_DOAMIN only.
	 */
	private static final String PTN_DOAMIN = "16";
	/**
	 * Highest veth-family ID that may result from adding OFFSET_ETH_VPORT; above it
	 * AddOffsetLogicPortID adds 12288 instead.
	 */
	private static final Integer PTN_VOIDETH1_MAX_VALUE = 12287;
	private static final Integer SDH_DOAMIN = 1;
	/**
	 * Chassis ID used when no inventory extension point gives one; it is also the middle part of
	 * the first boardMap key tried in packInterfaceNameForPTNAndBoard.
	 */
	private static final Integer SHELF = 1;
	/**
	 * Inclusive range of port numbers in three-part names that queryRealIfNameByPackName first
	 * tries to resolve by interface position through packageVirtualPort.
	 */
	private static final int VIRTUAL_PORT_ID_BEGIN = 40001;
	private static final int VIRTUAL_PORT_ID_END = 40080;
	
	private Logger logger = LoggerFactory.getLogger(InterfaceUtilExtPoint.class);

	
	/**
	 * Description：pack DG UniResID by port name 
	 * @param Port [in] input port name info; portStr[out] return UniResID
	 * @return void
	 */
	public void packFdnByIfName(QAsnNEAndPortString Port,
			com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString portStr) {
		// With a null argument no result is written, so the caller's portStr keeps whatever it
		// held.
		if (null == Port || null == portStr) {
			logger.debug("pack packFdnByIfName fail to Port is null");
			return;
		}
		
		Integer DevID = Port.neID;
		// 先通过接口名查询真实接口，如果查询结果失败，再走下面的折算逻辑适配。
		queryRealIfNameByPackName(Port, portStr);
		// A null result counts as failure, and then the slower conversion below runs.
		boolean isSuccess = portStr.poOperResult != null && portStr.poOperResult.isSuccess;
		if(isSuccess) {
			return;
		}
		
		String ifName = StringUtil.globalString(Port.portInfoStr);
		// A positive type means the name mapping knows this interface, so the FDN comes from the
		// devID plus the full name and the manual split below is skipped.
		int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
		if (type > 0) {
			//接口都是用ifname，不用ifnuber
			Interface tempIfMo = new Interface();
			tempIfMo.setDevID(DevID);
			tempIfMo.setIfName(ifName);
			InterfaceFdnParser ifmFdn = new InterfaceFdnParser();
			String fdn = ifmFdn.getFdn(tempIfMo);
			if (null != fdn) {
				// The MOC is taken from the FDN's own type so that it matches the string just
				// built.
				portStr.portIndex.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
				portStr.portIndex.strFDN = fdn.getBytes();
				portStr.portIndex.neID = DevID;
			}
			portStr.poOperResult = new QAsnSingleReturn();
			portStr.poOperResult.isSuccess = true;
			portStr.poOperResult.retCode = 0;
			return;
		}
		
		// Lower-casing lets the lowercase keyword constants match; the description from the first
		// "(" onward is cut off, but only when "(" is not the first character.
		ifName = ifName.toLowerCase();
		if (ifName.indexOf(BRACKET_LEFT) > 0) {
			ifName = ifName.substring(0, ifName.indexOf(BRACKET_LEFT));
		}
		
		String SubNum = null;
		// A colon splits off a sub-interface number, as "3-1-2:5" becomes "3-1-2" and "5", except
		// in VC4 names, where the colon belongs to "vc4:n".
		if ((ifName.indexOf(COLON) > 0 )
			&& (ifName.indexOf(CMD_VC4.toLowerCase()) < 0))  {
			String subVect[] = ifName.split(COLON);
			if ((null != subVect) && (subVect.length == 2)) {
				ifName = subVect[0];
				SubNum = subVect[1];
			}
		}
		
		// For example "trunk-3-1-2" gives the tokens trunk, 3, 1, 2; every branch below indexes
		// into this array by position.
		String tmpVect[] = ifName.split(LINE);
		
		// The NE id is written before validation, so it is set even in the error reply below.
		portStr.portIndex.neID = DevID;
		// The rejected reply has empty FDN and MOC, so the caller cannot mistake it for a resolved
		// port.
		if (!isValidThePortString(tmpVect)) {
			portStr.portIndex.neID = Port.neID;
			portStr.portIndex.strFDN = StringUtil.globalByte("");
			portStr.portIndex.strMOC = StringUtil.globalByte("");
			portStr.poOperResult = new QAsnSingleReturn();
			portStr.poOperResult.isSuccess = false;
			portStr.poOperResult.reason = "The interface name format error. ".getBytes();
			portStr.poOperResult.retCode = 1107499886;
			return;
		}
		
		String strCard = "";
		String strSubCard = "";
		String strPort = "";
		String	portType = "";
		String packMoc = "";
		String strVC4 = "";
		String strVC12 = "";
		String strChannel = "";
		StringBuffer strFDN = new StringBuffer();
		int iFR = 0;
		// Whether a subslot is present is judged only from the token count for the detected port
		// type (see isHaveSubSlotID); the branches below then read fixed positions.
		boolean isSubSlot = isHaveSubSlotID(tmpVect);
		boolean isTrunk = isPortType(tmpVect, PORT_TRUNK_TPYE);
		boolean isChannelPort = isPortType(tmpVect, CMD_VC4.toLowerCase())
				|| isPortType(tmpVect, CMD_VC12.toLowerCase());
		boolean isSerial = isPortType(tmpVect, PORT_SERIAL_TPYE);
		
		if (isSubSlot) {
			
			// A four-token trunk such as "trunk-3-1-2" gives card 3, subcard 1, port 2 as a
			// logical port of the trunk type.
			if (isTrunk) {
				strCard = tmpVect[1];
				strSubCard = tmpVect[2];
				strPort = tmpVect[3];
				portType = PORT_TRUNK_TPYE_ID.toString();
				packMoc = "LP";
			} else if(isChannelPort) {
				// Token 1 is skipped and the subcard is forced to -1; the card and port come from
				// tokens 0 and 2.
				strCard = tmpVect[0];
				strSubCard = "-1";
				strPort = tmpVect[2];
				strVC4 = getVC4(tmpVect);
				// VC12 and channel-set parts are read only when the token count shows they can
				// exist.
				if (4 < tmpVect.length) {
					strVC12 = getVC12(tmpVect);
				}
				if (6 == tmpVect.length) {
					strChannel = getChannelSet(tmpVect);
				}
				
				portType = "";
				packMoc = "PP";
 			} else if (isSerial) {
				// Serial names carry their keyword in token 0, so card, subcard and port begin at
				// token 1.
				strCard = tmpVect[1];
				strSubCard = tmpVect[2];
				strPort = tmpVect[3];
				strVC4 = getVC4(tmpVect);
				strVC12 = getVC12(tmpVect);
				strChannel = getChannelSet(tmpVect);
				portType = PORT_SERIAL_TPYE_ID.toString();
				packMoc = "LP";
			} else {
				// A three-token plain name passes validation only if all tokens are numbers, so
				// "3-1-2" gives card 3 and port 2 with subcard -1, and token 1 is dropped.
				strCard = tmpVect[0];
				strSubCard = "-1";
				strPort = tmpVect[2];
				packMoc = "PP";
				
			}
		}else {
			
			// These keywords are tested only when no subslot was found, because isHaveSubSlotID
			// never reports one for mp or veth names.
			boolean isMp = isPortType(tmpVect, PORT_MP_TPYE);
			boolean isVethPort = isPortType(tmpVect, PORT_VOID_ETH_TPYE);
			boolean isL3Veth = isPortType(tmpVect, PORT_VOID_ETH_L3IF_TYPE);
			if (isTrunk) {
				strCard = tmpVect[1];
				strPort = tmpVect[2];
				portType = PORT_TRUNK_TPYE_ID.toString();
				packMoc = "LP";
			} else if (isChannelPort) {
				strCard = tmpVect[0];
				strPort = tmpVect[2];
				strVC4 = getVC4(tmpVect);
				strVC12 = getVC12(tmpVect);
				strChannel = getChannelSet(tmpVect);
				portType = PORT_SERIAL_TPYE_ID.toString();
				packMoc = "PP";
			} else if (isSerial) {
				strCard = tmpVect[1];
				strPort = tmpVect[2];
				strVC4 = getVC4(tmpVect);
				strVC12 = getVC12(tmpVect);
				strChannel = getChannelSet(tmpVect);
				portType = PORT_SERIAL_TPYE_ID.toString();
				packMoc = "LP";
				
			} else if (isMp){
				// MP and veth names have no card: "mp-3" gives port 3 and an FDN with no S= part.
				strPort = tmpVect[1];
				portType = PORT_MP_TPYE_ID.toString();
				packMoc = "LP";
			} else if (isVethPort) {
				strPort = tmpVect[1];
				portType = PORT_VOID_ETH_TPYE_ID.toString();
				packMoc = "LP";
			}
			else if (isL3Veth) {
				strPort = tmpVect[1];
				portType = PORT_VOID_ETH_L3IF_TPYE_ID.toString();
				packMoc = "LP";
			}
			else {
				// A two-token plain name such as "3-2" gives card 3, port 2 as a physical port.
				strCard = tmpVect[0];
				strPort = tmpVect[1];
				packMoc = "PP";
			}
		}
		// iFR is always 0 here, so every FDN with a card carries FR=0.
		strFDN = packFDN(DevID, iFR, strCard, isSubSlot, packMoc, portType,
				strSubCard, strPort, strVC4, strVC12, strChannel);
		
		portStr.portIndex.strMOC = packMoc.getBytes();
		portStr.portIndex.strFDN = strFDN.toString().getBytes();
		
		portStr.poOperResult = new QAsnSingleReturn();
		portStr.poOperResult.isSuccess = true;
		portStr.poOperResult.retCode = 0;
	}
	
	/**
	 * Description：pack interface name
	 * @param ifType ,ifName and the parsed board, card, port info
	 * @return packed interface name, or null
	 */
	public String packIfName(int ifType, String ifName,Integer boardID, String boardType
			,Integer subCardId, String subCardType,Integer portID,
			Integer subPortID,Integer vc4,Integer vc12,Integer channelSet,String ifDes) {
		
		StringBuffer packIfName = null;
		boolean isPhysical = U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(ifType);
		// The VC4/VC12 test is case-sensitive and uses the uppercase markers, so it matches names
		// as stored, not lower-cased ones.
		boolean isSerialName = 65543 == ifType || ifName.indexOf(CMD_VC4) >= 0
				|| ifName.indexOf(CMD_VC12) >= 0;
		if (isPhysical) {
			//pack eth physical if
			packIfName = packPhysicalInterfaceName(boardID, boardType, subCardId, subCardType,
						portID, ifDes);
		} else if (65559 == ifType) {
			//pack eth sub_if
			packIfName = packSubEthName(boardID, boardType, subCardId, subCardType,
						portID,subPortID, ifDes);
		} else if (isSerialName) {
			//pack serial if
			packIfName = packSerialName(boardID, boardType, subCardId, subCardType,
					portID,vc4,vc12,channelSet, ifDes);
		} else {
			logger.debug("pack packIfName :no phy_if，eth_sub，Serial_if");
		}
		return packIfName == null?null:packIfName.toString();
	}
	
	/**
	 * Description：pack port name 
	 * @param UniRes [in] UniResID; portStr[out] return let port name
	 * @return void
	 */
	public void packIfNameByFdn(QAsnUniResID UniRes,
			com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString portStr) {
		// Nothing is written when either argument is null.
		if ((null == UniRes) || (null == portStr)) {
			return;
		}
			
		// The probe carries devID and FDN; queryInterfaceInfoByFdn matches stored interfaces on
		// exactly those two fields.
		Interface oIfmMo = new Interface();
		oIfmMo.setDevID(UniRes.neID);
		oIfmMo.setVrID(ADMIN_VR);
		oIfmMo.setFdn(StringUtil.globalString(UniRes.strFDN));
		Interface mo = queryInterfaceInfoByFdn(oIfmMo);
		String PortInfo = null;
		if (null != mo) {
			// A stored interface is renamed into the board-type display form before its name is
			// returned.
			packInterfaceNameForPTN(mo);
			PortInfo = mo.getIfName();
			portStr.portInfoStr = PortInfo.getBytes();
		} else {
			// No stored interface: the port is rebuilt from the FDN text alone, so the name has no
			// board type or description.
			QAsnPortInfo portInfo = new QAsnPortInfo();
			Integer Ret = decodePortUNIResForE2E(UniRes, portInfo);
			if (0 != Ret) {
				// On decode failure the NE id is set to -1 and the decoder's code is passed back
				// as the return code.
				portStr.portIndex.neID = -1;
				portStr.portIndex.strFDN = StringUtil.globalByte("");
				portStr.portIndex.strMOC = StringUtil.globalByte("");
				portStr.poOperResult = new QAsnSingleReturn();
				portStr.poOperResult.isSuccess = false;
				portStr.poOperResult.reason = 
						("The portIndexList decode QAsnUniResID to QAsnPortInfo is failed. ").getBytes();
				portStr.poOperResult.retCode = Ret;
				return;
			}
			// VC4, VC12 and channel-set values are read from the same FDN a second time for the
			// serial suffix.
			HashMap<String, String> mapSerialExt = getSerialExtData(UniRes);
			
			StringBuffer strInfo = new StringBuffer();
			convertPortIndexToStr(portInfo, strInfo, mapSerialExt);
			PortInfo = strInfo.toString();
			portStr.portInfoStr = PortInfo.getBytes();
		}
		// The caller's UniRes object itself becomes the reply index, not a copy made here.
		portStr.portIndex = UniRes;
		portStr.poOperResult = new QAsnSingleReturn();
		portStr.poOperResult.isSuccess = true;
		portStr.poOperResult.retCode = 0;

	}
	
	/**
	 * Description：pack interface name for PTN
	 * @param 
	 * @return void
	 */
	public void packInterfaceNameForPTN(Interface mo) {
		
		Integer boardID = null;
		String boardType = "";
		Integer subCardId = null;
		Integer portID = null;
		Integer subPortID = null;
		String ifDes = mo.getIfDescr();
		Integer vc4 = null;
		Integer vc12 = null;
		Integer channelSet = null;
		// getDevID is unboxed here, so the interface must carry a device ID.
		int devID = mo.getDevID();
		
		String packIfName = null;
		if(null == mo.getIfName()){
			logger.debug("pack packInterfaceNameForPTN IfName is null");
			return;
		}
		// The type is worked out from the name as stored, before it is rewritten at the end.
		int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
		boolean isPhysical = U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type);
		boolean isSerialType = 65543 == type || mo.getIfName().indexOf(CMD_VC4) >= 0
				|| mo.getIfName().indexOf(CMD_VC12) >= 0;
		// Each branch fills only the pieces its name form has; the rest stay null and packIfName
		// leaves them out.
		if (isPhysical) {
			//pack eth physical if
			PortUniResIDParser physicalParser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());
			boardID = physicalParser.getSlotID();
			subCardId = physicalParser.getSubSlotID();
			portID = physicalParser.getPortID();
		} else if (65559 == type) {
			//pack eth sub_if
			SubInterfaceResIDParser subIfmParser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(), mo.getIfName());
			// If the sub-interface parser finds no parent port, board and port stay null and only
			// the sub-interface number is known.
			if (null != subIfmParser.getPpUniResParser()){
				PortUniResIDParser physicalParser = subIfmParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
			}
			subPortID = subIfmParser.getSubIfNum();
			
		} else if (isSerialType) {
			SerialResIDParser serialParser = new SerialResIDParser(mo.getDevID(), mo.getIfName());
			if (null != serialParser.getPpUniResParser()){
				PortUniResIDParser physicalParser = serialParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
			}
			vc4 = serialParser.getiVc4();
			vc12 = serialParser.getiVc12();
			channelSet = serialParser.getiChannelSet();
		} else {
			logger.debug("pack packInterfaceNameForPTN :no phy_if，eth_sub，Serial_if ");
			return;
		}
		
		// The board type is looked up from the slot; when boardID is null this returns null and
		// the formatters fall back to forms without a board type.
		boardType = queryBoardTypeByInterface(devID, boardID);
		
    	// Subcard type is always passed as null here, so only the boardType-only or no-type
    	// layouts can result.
    	packIfName = packIfName(type,mo.getIfName(),boardID,boardType,subCardId,null,portID,
    			subPortID,vc4,vc12,channelSet,ifDes);
		
    	// A null result leaves the stored name as it was.
    	if(null != packIfName){
    		mo.setIfName(packIfName);
    	}
	}
	
	
	/**
	 * Description：pack port name for PTN
	 * @param 
	 * @return void
	 */
	public StringBuffer packPhysicalInterfaceName(Integer boardID, String boardType,
			Integer subCardId,String subCardType,
			Integer portID,String ifDes){
		
		StringBuffer packIfName = null;
		if (null == ifDes || ifDes.isEmpty()) {
			// With no description the port number stands in, as port 2 becoming "PORT-2".
			ifDes = "PORT-"+ portID; // 如果接口的描述为空，则使用PORT-端口号代替。
		}
		
    	// With board type 3/"ETHB", port 2, description "uplink" the result is "3-ETHB-2(uplink)";
    	// with a subcard type the subcard ID and type come between board type and port.
    	if((null != boardType) && (null == subCardType)) {
			packIfName = new StringBuffer();
			packIfName.append(boardID).append("-").append(boardType).
				append("-").append(portID).append("(").append(ifDes).append(")");
		} else if((null != boardType)
				&& (null != subCardType)) {
			packIfName = new StringBuffer();
			packIfName.append(boardID).append("-").append(boardType).
				append("-").append(subCardId).append("-").append(subCardType)
				.append("-").append(portID).append("(").append(ifDes).append(")");
			
		} else {
			// Without a board type: board 3, subcard 1, port 2 gives "3-1-2(PORT-2)"; a null or
			// negative subcard is left out, giving "3-2(PORT-2)".
			packIfName = new StringBuffer();
			packIfName.append(boardID);
			if (null != subCardId && subCardId >= 0) {
				packIfName.append("-").append(subCardId);
			}
			packIfName.append("-").append(portID).append("(").append(ifDes).append(")");
		}
    	
		return packIfName;
		
	}
	
	
	/**
	 * Description：pack port name for PTN, ifName is set to the port description
	 * @param 
	 * @return void
	 */
	public void packPortNameForPTN(Interface mo) {
		
		Integer boardID = null;
		String boardType = "";
		Integer subCardId = null;
		Integer portID = null;
		Integer subPortID = null;
		String ifDes = mo.getIfDescr();
		Integer vc4 = null;
		Integer vc12 = null;
		Integer channelSet = null;
		int devID = mo.getDevID();
		
		String packIfName = null;
		String defName="";
		// Numbers null, "0/0/0/0", or "0" on a name not beginning "Virtual-ODUk" are cleared and
		// skipped; "0" reads the name before the null check below.
		if((null == mo.getIfNumber()) || (mo.getIfNumber().equals("0/0/0/0"))
				|| (mo.getIfNumber().equals("0")
				&& !mo.getIfName().startsWith("Virtual-ODUk"))){
			//ifNumber为空或为0时不处理，清空fdn
			mo.setFdn(null);
			logger.debug("pack packPortNameForPTN IfNumber is 0");
			return;
		}
		
		if(null == mo.getIfName()){
			logger.debug("pack packPortNameForPTN IfName is null");
			return;
		}
		int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
		boolean isPhysical = U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type);
 
		// Only the port number matters in the end; board and subcard are extracted but not used to
		// build the name.
		if (isPhysical) {
			//pack eth physical if
			PortUniResIDParser physicalParser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());
			boardID = physicalParser.getSlotID();
			subCardId = physicalParser.getSubSlotID();
			portID = physicalParser.getPortID();
			defName="PORT-"+ portID; // 如果接口的描述为空，则使用PORT-端口号代替。
		} else if (65559 == type) {
			//pack eth sub_if
			SubInterfaceResIDParser subIfmParser = new SubInterfaceResIDParser
					(mo.getDevID(), mo.getVrID(), mo.getIfName());
			if (null != subIfmParser.getPpUniResParser()){
				PortUniResIDParser physicalParser = subIfmParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
				defName="PORT-"+ portID; // 如果接口的描述为空，则使用PORT-端口号代替。
			}
			subPortID = subIfmParser.getSubIfNum();
			
		} else if (65543 == type || mo.getIfName().indexOf(CMD_VC4) >= 0
				|| mo.getIfName().indexOf(CMD_VC12) >= 0) {
			SerialResIDParser serialParser = new SerialResIDParser(mo.getDevID(), mo.getIfName());
			if (null != serialParser.getPpUniResParser()){
				PortUniResIDParser physicalParser = serialParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
			}
			vc4 = serialParser.getiVc4();
			vc12 = serialParser.getiVc12();
			channelSet = serialParser.getiChannelSet();
		} else {
			logger.debug("pack packPortNameForPTN :no phy_if，eth_sub，Serial_if ");
			return;
		}
		if(null!=portID){
			String name=mo.getIfDescr();
			if (null == mo.getIfDescr() || mo.getIfDescr().isEmpty()) {
				name=defName;
			}
			mo.setIfName(name);
		}
		return;
	}
	
	/**
	 * Description：pack serial name
	 * @param 
	 * @return void
	 */
	public StringBuffer packSerialName(Integer boardID, String boardType,
			Integer subCardId,String subCardType,
			Integer portID,Integer vc4,Integer vc12,Integer channelSet,String ifDes){
		
		StringBuffer packIfName = null;
		
		// A description is shown as "(Serial-desc)"; an empty or null one adds nothing.
		if ((null != ifDes) && !ifDes.isEmpty()){
			ifDes="(" + CMD_SERIAL + ifDes + ")";
		} else {
			ifDes = "";
		}
		
		// Board 3, type "T", port 2, vc4 1, vc12 5, channel 7, description "a" gives
		// "3-T-2-VC4:1-VC12:5-7(Serial-a)". Without a board type nothing is built and null is
		// returned.
		if((null != boardType) && (null == subCardType)){
			packIfName = new StringBuffer();
			packIfName.append(boardID).append("-").append(boardType).
				append("-").append(portID);
			
		} else if((null != boardType)&&(null != subCardType)) {
			packIfName = new StringBuffer();
			packIfName.append(boardID).append("-").append(boardType).
				append("-").append(subCardId).append("-").append(subCardType).append("-").
				append(portID);
		}
		
		// Each VC or channel part is added only when its value is non-null, so their order in the
		// text is fixed but each may be missing.
		if (null != packIfName) {
			if (null != vc4) {
				packIfName.append("-").append(CMD_VC4).append(":").append(vc4);
			}
			if (null != vc12){
				packIfName.append("-").append(CMD_VC12).append(":").append(vc12);
			}
			if (null != channelSet) {
				packIfName.append("-").append(channelSet);
			}
			
			packIfName.append(ifDes);
		}
		return packIfName;
	}
	
	 /**
	  * Description：pack sub_if name
	  * @param 
	  * @return void
	  */
	public StringBuffer packSubEthName(Integer boardID, String boardType,
			Integer subCardId,String subCardType,
			Integer portID,Integer subPortID,String ifDes){
		
		StringBuffer packIfName = null;
		// The description is wrapped in plain brackets, with no "Serial-" prefix as in
		// packSerialName.
		if ((null != ifDes) && !ifDes.isEmpty()){
			ifDes="(" + ifDes + ")";
		} else {
			ifDes = "";
		}
		
		// Board 3, type "T", port 2, sub-interface 5, description "x" gives "3-T-2:5(x)"; with no
		// board type the result is null.
		if((null != boardType) && (null == subCardType)){
			packIfName = new StringBuffer();
			packIfName.append(boardID).append("-").append(boardType).
				append("-").append(portID).append(":").append(subPortID).append(ifDes);
		} else if((null != boardType)&&(null != subCardType)){
			packIfName = new StringBuffer();
			packIfName.append(boardID).append("-").append(boardType).
				append("-").append(subCardId).append("-").append(subCardType).
				append("-").append(portID).append(":").append(subPortID)
				.append(ifDes);
		}
		return packIfName;
		
	}
	/**
	 * Two lookups in a row: the Board at (devID, chassis, slot) gives a board-type ID, and the
	 * BoardType row for that ID gives the name. Returns null when boardID is null, when either
	 * query throws, or when either finds nothing. Only the first row of each result is used.
	 */
	public String queryBoardTypeByInterface(int devID, Integer boardID){
		
		String boardTypeName=null;
		
    	if(null == boardID){
    		return null;
    	}
    	
		Board mo = new Board();
		mo.setDevID(devID);

		
		// The chassis comes from the inventory extension point when one is registered, otherwise
		// SHELF.
		Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService
				(IInventoryUtilExtPoint.class);
		if (null != invUtilExtPoint) {
			int chassisID = ((IInventoryUtilExtPoint)invUtilExtPoint).getDefaultChassisID(devID);
			mo.setChassisID(chassisID);
		}
		else{
			mo.setChassisID(SHELF);
		}
		mo.setSlotID(boardID);

		List<Board> boardMos = new ArrayList<Board>();
		boardMos.add(mo);
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Class<Board> boardClazz = (Class<Board>) boardMos.iterator().next().getClass();
		
		Collection<Board> resBoards = null;
		try{
			resBoards = dao.queryByKey(boardClazz, boardMos, false);
		}catch(VMFException e){
			logger.debug("query queryBoardTypeByInterface query board fail: " +e);
			return boardTypeName;
		}
		
		if((null != resBoards) && (!resBoards.isEmpty())){
			Iterator<Board> iterator = resBoards.iterator();
			if(iterator.hasNext()){
				Board board = iterator.next();
				// The query result replaces the probe, so the board-type ID below is the stored
				// one.
				mo = board;
			}
		}else{
			logger.debug("query queryBoardTypeByInterface :donot query board data ");
			return boardTypeName;
		}
		
		List<BoardType> boardTypeMos = new ArrayList<BoardType>();
		
		BoardType moType = new BoardType();
		moType.setBoardTypeID(mo.getBoardType());
		boardTypeMos.add(moType);
		
		Class<BoardType> boardTypeClazz = (Class<BoardType>) boardTypeMos.iterator().next().getClass();
		
		Collection<BoardType> resBoardTypes = null;
		try{
			resBoardTypes = dao.queryByKey(boardTypeClazz, boardTypeMos, false);
		}catch(VMFException e){
			logger.debug("query queryBoardTypeByInterface query board fail: " +e);
			return boardTypeName;
		}
		
		if((null != resBoardTypes) && (!resBoardTypes.isEmpty())){
			Iterator<BoardType> boardTypeIterator = resBoardTypes.iterator();
			if(boardTypeIterator.hasNext()){
				BoardType boardType = boardTypeIterator.next();
				boardTypeName = boardType.getBoardTypeName();
			}
		}else{
			logger.debug("query queryBoardTypeByInterface :donot query board Type data ");
			return boardTypeName;
		}
		
		return boardTypeName;
	}
	
	
	/**
	 * Same two-step lookup as queryBoardTypeByInterface, for a subcard: the SubCard row at (devID,
	 * SHELF, slot, subslot) gives a subcard-type ID, and SubCardType gives its name. Returns null
	 * if either ID is null, a query fails or finds nothing, or the stored subcard has no type ID.
	 * The chassis is always SHELF here, without asking the extension point.
	 */
	public String querySubCardTypeByInterface(int devID, Integer BoardID, Integer subCardID){
		String subCardType = null;
    	if ( (null == BoardID) || (null == subCardID) ) {
    		return subCardType;
    	}
    	
    	SubCard mo = new SubCard();
		mo.setDevID(devID);
		mo.setChassisID(SHELF);
		mo.setSlotID(BoardID);
		mo.setSubSlotID(subCardID);

		List<SubCard> boardMos = new ArrayList<SubCard>();
		boardMos.add(mo);
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Class<SubCard> subCardClazz = (Class<SubCard>) boardMos.iterator().next().getClass();
		Collection<SubCard> resSubCards = null;
		try{
			resSubCards = dao.queryByKey(subCardClazz, boardMos, false);
		}catch(VMFException e){
			logger.debug("query querySubCardTypeByInterface query card fail: " +e);
			return subCardType;
		}
		
		if((null != resSubCards) && (!resSubCards.isEmpty()))
		{
			Iterator<SubCard> iterator = resSubCards.iterator();
			if(iterator.hasNext())
			{
				SubCard Card = iterator.next();
				mo = Card;
			}
		}
		else
		{
			logger.debug("query querySubCardTypeByInterface :donot query card data ");
			return subCardType;
		}
		
		List<SubCardType> subCardTypeMos = new ArrayList<SubCardType>();
		if( null == mo.getSubCardType() )
			return subCardType;
		
		SubCardType moType = new SubCardType();
		moType.setSubCardTypeID( mo.getSubCardType());
		subCardTypeMos.add(moType);
		
		Class<SubCardType> subCardTypeClazz = (Class<SubCardType>) subCardTypeMos.iterator().next().getClass();
		
		Collection<SubCardType> ressubCardTypes = null;
		try{
			ressubCardTypes = dao.queryByKey(subCardTypeClazz, subCardTypeMos, false);
		}catch(VMFException e){
			logger.debug("query querySubCardTypeByInterface query card fail: " +e);
			return subCardType;
		}
		
		if((null != ressubCardTypes) && (!ressubCardTypes.isEmpty())){
			Iterator<SubCardType> cardTypeIterator = ressubCardTypes.iterator();
			if(cardTypeIterator.hasNext()){
				SubCardType cardType = cardTypeIterator.next();
				subCardType = cardType.getSubCardTypeName();
			}
		}else{
			logger.debug("query querySubCardTypeByInterface :donot query oard Type data ");
			return subCardType;
		}
		return subCardType;
	}
	
	/**
	 * Shifts logical port IDs into per-type ranges. Trunk port 5 becomes 8197; veth port 100
	 * becomes 10340; veth port 3000 would reach 13240, above 12287, so it becomes 3000 + 12288 =
	 * 15288. Other types return the ID unchanged. PortType is unboxed, so it must not be null; the
	 * only caller checks for this.
	 */
	private Integer AddOffsetLogicPortID(Integer PortType, Integer PortID)
	{
		switch(PortType.intValue())
		{
		case 65537: //porttype_trunk
			PortID = PortID + OFFSET_ETH_ATMTRUNK;
			break;
		case 65541: //porttype_mp
			PortID = PortID + OFFSET_ETH_MLPPP;
			break;
		case 65543: //porttype_serial
			PortID = PortID + OFFSET_ETH_SP;
			break;
		case 65550: //porttype_veth
		case 65551: //porttype_ve_eoadsl
		case 65552: //porttype_ve_eoatm
		case 65553: //porttype_ve_eoefm
		case 65554: //porttype_ve_eoa
		case 65560: //porttype_l3veth
			if ( PortID + OFFSET_ETH_VPORT <= PTN_VOIDETH1_MAX_VALUE )
			{
				PortID = PortID + OFFSET_ETH_VPORT;
				break;
			}
			PortID = PortID + 12288;
			break;
		default:
			break;
		}
		
		return PortID;
	}
	
	
	/**
	 * Builds the text for a decoded port: MP port 3 gives "MP-3", a serial port at slot 3, subslot
	 * 1, port 2 with VC4 1 gives "Serial-3-1-2-VC4:1", and a plain port at slot 3, port 2 gives
	 * "3-2". Port IDs decoded from LP FDNs already include the type offset.
	 */
	private void convertPortIndexToStr(QAsnPortInfo portInfo, StringBuffer strInfo, HashMap<String, String> mapSerialExt)
	{
		Integer subSlotId = portInfo.portIndex.subSlotID;
		// A negative subslot, including the -1 that getInteger gives when it is missing, is
		// treated as absent.
		if ((null != subSlotId) && (subSlotId < 0)) {
			subSlotId = null;
		}
		if (portInfo.type == PORT_MP_TPYE_ID.intValue()) {
			strInfo.append("MP-").append(portInfo.portIndex.portID);
		}
		else if (portInfo.type == PORT_VOID_ETH_TPYE_ID.intValue()) {
			strInfo.append("VEth-").append(portInfo.portIndex.portID);
		}
		else if (portInfo.type == PORT_VOID_ETH_L3IF_TPYE_ID.intValue()) {
			strInfo.append("L3VEth-").append(portInfo.portIndex.portID);
		}
		else if (portInfo.type == PORT_SERIAL_TPYE_ID.intValue()) {
			// The subslot is printed only when decoding produced one. getInteger gives -1 for a
			// missing subslot, which is treated as absent above.
			if (null != subSlotId) {
				strInfo.append(CMD_SERIAL).append(portInfo.portIndex.slotID).append("-").
				append(portInfo.portIndex.subSlotID).append("-").append(portInfo.portIndex.portID);
			}
			else {
				strInfo.append(CMD_SERIAL).append(portInfo.portIndex.slotID).append("-").
				append(portInfo.portIndex.portID);
			}
			// The serial suffix follows the same VC4, VC12, channel order as packSerialName, read
			// from the map filled by getSerialExtData.
			if (null != mapSerialExt) {
				if (mapSerialExt.containsKey(CMD_VC4)) {
					strInfo.append("-").append(CMD_VC4).append(":").append(mapSerialExt.get(CMD_VC4));
				}
				if (mapSerialExt.containsKey(CMD_VC12)) {
					strInfo.append("-").append(CMD_VC12).append(":").append(mapSerialExt.get(CMD_VC12));
				}
				if (mapSerialExt.containsKey(CMD_CHANNELSET)) {
					strInfo.append("-").append(mapSerialExt.get(CMD_CHANNELSET));
				}
			}
		}
		else if (portInfo.type == PORT_TRUNK_TPYE_ID.intValue()) {
			if (null != subSlotId) {
				strInfo.append("Trunk-").append(portInfo.portIndex.slotID).append("-").
				append(portInfo.portIndex.subSlotID).append("-").append(portInfo.portIndex.portID);
			}
			else {
				strInfo.append("Trunk-").append(portInfo.portIndex.slotID).append("-").
				append(portInfo.portIndex.portID);
			}
		}
		else {
			if (null != subSlotId) {
				strInfo.append(portInfo.portIndex.slotID).append("-").
					append(portInfo.portIndex.subSlotID).append("-").append(portInfo.portIndex.portID);
			}
			else {
				strInfo.append(portInfo.portIndex.slotID).append("-").
					append(portInfo.portIndex.portID);
			}
		}
	}

	/**
	 * Decodes an FDN into the port type, slot, subslot and port of portInfo. It returns 0 on
	 * success or one of two error codes, and fields already written stay written when a later
	 * check fails. For "NE=5,LP=16|65541|3|" the LP value splits into domain 16, type 65541, port
	 * 3. Because it is an LP, the port becomes 4099 after the offset.
	 */
	private Integer decodePortUNIResForE2E(QAsnUniResID UniRes, QAsnPortInfo portInfo)
	{
		String strFDN = StringUtil.globalString(UniRes.strFDN);
		String strMOC = StringUtil.globalString(UniRes.strMOC);
		
		// For a sub-interface FDN everything from the separator before SUBIF is cut off. The MOC
		// is then chosen by whether the remaining parent FDN contains "PP".
		if ((null != strFDN) && (strFDN.indexOf(CMD_SUB) > 0)) {
			strFDN = strFDN.substring(0,strFDN.indexOf(CMD_SUB) - 1);
			if (strFDN.indexOf("PP") > 0)
			{
				strMOC = "PP";
			}
			else {
				strMOC = "LP";
			}
		}
		// Channel-level MOCs are decoded as the physical port that carries them.
		if ((strMOC.indexOf(CMD_VC4) >= 0)
				|| (strMOC.indexOf(CMD_VC12) >= 0) 
				|| (strMOC.indexOf(CMD_CHANNELSET) >= 0)){
			strMOC = "PP";
		}
		StrUIDParser strFDNParse = new StrUIDParser();
		if (null != strFDN) {
			if (!strFDNParse.parse(strFDN)) {
				return ERR_PARA_INVALID;
			}
		}
		
		// The value under the MOC key, such as "16||2|" for a PP, holds domain, port type and
		// port.
		String strLPorPP = strFDNParse.strValue(strMOC);
		
		if((null == strLPorPP) || strLPorPP.isEmpty())
		{
			return PPTN_ERROR_CVRUNIRES_ERRUNISTR;
		}
		else
		{
			Integer portID = null;
			Integer portType = null;
			Integer domainID = null;
			// The value must contain "|" after its first character; one that starts with "|" or
			// has none is rejected.
			if (strLPorPP.indexOf("|") <= 0) {
				return PPTN_ERROR_CVRUNIRES_ERRUNISTR;
			}
			String fdnSplite[] = strLPorPP.split("\\|");
			if ((null != fdnSplite)&& (fdnSplite.length >= 2)) {
				try {
					// Trailing empty fields are dropped by split, so "16||2|" still gives three
					// parts, with an empty type that becomes null.
					if (fdnSplite.length == 3) {
						domainID = Integer.valueOf(fdnSplite[0]);
						portType = fdnSplite[1].isEmpty()?null:Integer.valueOf(fdnSplite[1]);
						portID = Integer.valueOf(fdnSplite[2]);
					}
					else {
						return ERR_PARA_INVALID;
					}
					
				} catch (Exception e) {
					logger.debug("pack decodePortUNIResForE2E is failed :"+e);
					return ERR_PARA_INVALID;
				}
		
				// The offset is added only for logical ports with a known type; physical port IDs
				// are kept as they are.
				if (null != portType && "LP".equals(strMOC)) {
					portID = AddOffsetLogicPortID(portType, portID);
				}
				if (PORT_VOID_ETH_L3IF_TPYE_ID.equals(portType)) {
					portInfo.type = PORT_VOID_ETH_L3IF_TPYE_ID;	
				}
				else {
					// A missing type is stored as -1, which matches none of the named types in
					// convertPortIndexToStr, so the plain slot-port form is used.
					portInfo.type = null == portType?-1:portType.intValue();
				}
	
				
				portInfo.portIndex.neID = UniRes.neID;
				
				
				
				// A PP must have a positive integer slot; IsInteger rejects "0", so slot 0 fails.
				// An LP may lack a slot, which then reads as -1.
				String strSlot = strFDNParse.strValue("S");
				if (("PP".equals(strMOC))
						&& ((null == strSlot) || strSlot.isEmpty() || !IsInteger(strSlot)) ) {
					return PPTN_ERROR_CVRUNIRES_ERRUNISTR;
				}
				
				portInfo.portIndex.slotID = getInteger(strSlot);
				
				String strSubSlot = strFDNParse.strValue("SS");
				
				portInfo.portIndex.subSlotID = getInteger(strSubSlot);
				
				// Only domains 16 and 1 are accepted; with any other domain no port ID is set and
				// an error is returned.
				if(domainID.equals(Integer.valueOf(PTN_DOAMIN)) ||
					domainID.equals(SDH_DOAMIN)) {
					portInfo.portIndex.portID = portID;
				} else {
					return PPTN_ERROR_CVRUNIRES_ERRUNISTR;
				}
			}
			else{
				return PPTN_ERROR_CVRUNIRES_ERRUNISTR;
			}
		
		}
		return 0;
	}
	
	/**
	 * Takes the last token as the channel set, whatever it holds; split never returns an empty
	 * array here, so size - 1 is at least 0.
	 */
	private String getChannelSet(String tmpVect[])
	{
		String strChannelSet = "";
		
		if (null == tmpVect) {
			return strChannelSet;
		}
		
		int size = tmpVect.length;
		strChannelSet = tmpVect[size-1];
		
		return strChannelSet;
	}

	/**
	 * Returns -1 for null, empty or non-matching text; because of IsInteger, "0" also gives -1.
	 */
	private Integer getInteger(String Data)
	{
		if ((null!= Data)
			&& !Data.isEmpty() 
			&& IsInteger(Data)) {
			return Integer.valueOf(Data);
		}
		else {
			return -1;
		}
	}
	
	/**
	 * Returns null if the FDN does not parse; otherwise it returns a map holding only those VC4,
	 * VC12 and channel-set values that are positive integers. An FDN ending ",VC4=1,VC12=5" gives
	 * {VC4=1, VC12=5}.
	 */
	private HashMap<String, String> getSerialExtData(QAsnUniResID UniRes) {
		HashMap<String, String> mapSerialExt = null;
		
		String strFDN = StringUtil.globalString(UniRes.strFDN);

		StrUIDParser strFDNParse = new StrUIDParser();
		if (!strFDNParse.parse(strFDN)) {
			return mapSerialExt;
		}
		
		mapSerialExt = new HashMap<String, String>();
		
		String strVC4 = strFDNParse.strValue(CMD_VC4);
		if ((null != strVC4)
				&& !strVC4.isEmpty()
				&& IsInteger(strVC4)) {
			mapSerialExt.put(CMD_VC4, strVC4);
		}
		
		String strVC12 = strFDNParse.strValue(CMD_VC12);
		if ((null != strVC12)
				&& !strVC12.isEmpty()
				&& IsInteger(strVC12)) {
			mapSerialExt.put(CMD_VC12, strVC12);
		}
		
		String strChannelSet = strFDNParse.strValue(CMD_CHANNELSET);
		if ((null != strChannelSet)
				&& !strChannelSet.isEmpty()
				&& IsInteger(strChannelSet)) {
			mapSerialExt.put(CMD_CHANNELSET, strChannelSet);
		}
		
		String strE1 = strFDNParse.strValue(CMD_E1);
		if ((null != strE1)
				&& !strE1.isEmpty()
				&& IsInteger(strE1)) {
			mapSerialExt.put(CMD_E1, strChannelSet);
		}
		
		return mapSerialExt;
	}

	/**
	 * Finds the first token containing "vc12" and strips the "vc12:" prefix, so "vc12:5" gives
	 * "5"; it gives "" if there is none. It expects tokens that are already lower-cased.
	 */
	private String getVC12(String tmpVect[])
	{
		String  strVC12 = "";
		
		if (null == tmpVect) {
			return strVC12;
		}
		
		for (String value : tmpVect) {
			if ((null != value)
				&& (value.toLowerCase().indexOf(CMD_VC12.toLowerCase()) >= 0)) {
				strVC12 = value.toLowerCase().replace(CMD_VC12.toLowerCase() + ":", "");
				break;
			}
		}
		return strVC12;
	}

	/**
	 * Same as getVC12 for the "vc4:" marker; "vc4:1" gives "1".
	 */
	private String getVC4(String tmpVect[])
	{
		String strVC4 = "";
		
		if (null == tmpVect) {
			return strVC4;
		}
		
		for (String value : tmpVect) {
			if ((null != value)
				&& (value.toLowerCase().indexOf(CMD_VC4.toLowerCase()) >= 0)) {
				strVC4 = value.toLowerCase().replace(CMD_VC4.toLowerCase() + ":", "");
				break;
			}
		}
		return strVC4;
	}

	/**
	 * For serial names, a subslot is inferred from the token count: 7 with a VC12 part, 6 with VC4
	 * only, 5 otherwise.
	 */
	private boolean isHavaSubSlotIDForSerial(String[] tmpVect)
	{
		if (null == tmpVect) {
			return false;
		}
		int size = tmpVect.length;
		if (isPortType(tmpVect, CMD_VC12)) {
			return (7 == size);
		} 
		else if (isPortType(tmpVect, CMD_VC4)) {
			return (6 == size);
		}
		return (5 == size);
	}

	/**
	 * Trunk names have a subslot at four tokens, serial names are checked by their own counts, mp
	 * and veth names never have one, and any other name has one at exactly three tokens. "l3veth"
	 * contains "veth", so it falls under the veth rule.
	 */
	private boolean isHaveSubSlotID(String tmpVect[])
	{
		if (null == tmpVect) {
			return false;
		}
		
		int size = tmpVect.length;
	
		if (isPortType(tmpVect, PORT_TRUNK_TPYE)) {
			return (4 == size);
		}
		else if (isPortType(tmpVect, PORT_SERIAL_TPYE)) {
			return isHavaSubSlotIDForSerial(tmpVect);
		}
		else if (isPortType(tmpVect, PORT_MP_TPYE)
				|| isPortType(tmpVect, PORT_VOID_ETH_TPYE)) {
			return false;
		}
		else if (size == 3)
		{
			return true;
		}
		else {
			return false;
		}
		
	}

	/**
	 * Accepts only digit strings with at least one non-zero digit: "7" and "007" pass, while "0",
	 * "000", "" and anything with a sign fail.
	 */
	private boolean IsInteger(String checkData)
	{
		if (null == checkData) {
			return false;
		}
		return checkData.matches("^[0-9]*[1-9][0-9]*$");
	}

	/**
	 * Matches when any token contains the key as a substring, case-sensitively, so a key also
	 * matches longer tokens that contain it.
	 */
	private boolean isPortType(String ifNames[], String key)
	{
		if ((null == ifNames)
				|| (null == key)) {
			return false;
		}
		
		for (String value : ifNames) {
			if ((null != value)
					&& (value.indexOf(key) >= 0)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * The token count must be slotLen or subLen, and the last two or last three tokens must be
	 * positive integers. With (2, 3), "3-2" and "3-1-2" pass, while "3-eth-2" and "0-2" fail.
	 */
	private boolean isValidcardPort(String ifNames[], 
					int slotLen, int subLen)
	{
		if ((ifNames.length != slotLen) && (ifNames.length != subLen)) {
			return false;
		}
		
		if (ifNames.length == slotLen) {
			return  IsInteger(ifNames[slotLen - 2])
					&& IsInteger(ifNames[slotLen - 1]);
			
		}
		else if (ifNames.length == subLen) {
			return  IsInteger(ifNames[subLen - 3])
					&& IsInteger(ifNames[subLen - 2])
					&& IsInteger(ifNames[subLen - 1]);
		}
		return false;
	}

	/**
	 * The token count must be one of the four given lengths. The trailing slot, port, VC and
	 * channel tokens are then checked as positive integers, with the "VC4:"/"VC12:" prefix taken
	 * off the VC tokens first. Which positions are checked depends on whether a VC12 or VC4 marker
	 * is present.
	 */
	private boolean isValidcardPort(String ifNames[], 
			int oneLen, int twoLen, int threeLen, int fourLen)
	{
		if ((ifNames.length != oneLen)
				&& (ifNames.length != twoLen)
				&& (ifNames.length != threeLen)
				&& (ifNames.length != fourLen))
		{
			return false;
		}
		
		int Size = ifNames.length;
		if (isPortType(ifNames, CMD_VC12)) {
			if (threeLen == Size) {
				
				return   IsInteger(ifNames[threeLen - 5])
						&& IsInteger(ifNames[threeLen - 4])
						&& IsInteger((ifNames[threeLen - 3]).replace(CMD_VC4 + ":", ""))
						&& IsInteger((ifNames[threeLen - 2]).replace(CMD_VC12 + ":", ""))
						&& IsInteger(ifNames[threeLen - 1]);
				
			}
			else if (fourLen == Size) 
			{
				return   IsInteger(ifNames[threeLen - 6])
						&& IsInteger(ifNames[threeLen - 5])
						&& IsInteger(ifNames[threeLen - 4])
						&& IsInteger((ifNames[threeLen - 3]).replace(CMD_VC4 + ":", ""))
						&& IsInteger((ifNames[threeLen - 2]).replace(CMD_VC12 + ":", ""))
						&& IsInteger(ifNames[threeLen - 1]);
			}
		}
		else if (isPortType(ifNames, CMD_VC4)) {
			if (twoLen == Size) {
				return  IsInteger(ifNames[twoLen - 4])
						&& IsInteger(ifNames[twoLen - 3])
						&& IsInteger((ifNames[twoLen - 2]).replace(CMD_VC4 + ":", ""))
						&& IsInteger(ifNames[twoLen - 1]);
			}
			else if (threeLen == Size){
				return  IsInteger(ifNames[threeLen - 5])
						&& IsInteger(ifNames[threeLen - 4])
						&& IsInteger(ifNames[threeLen - 3])
						&& IsInteger((ifNames[threeLen - 2]).replace(CMD_VC4 + ":", ""))
						&& IsInteger(ifNames[threeLen - 1]);
			}
		} 
		else {
			if (oneLen == Size) {
				return  IsInteger(ifNames[oneLen - 3])
						&& IsInteger(ifNames[oneLen - 2])
						&& IsInteger(ifNames[oneLen - 1]);
				
			}
			else if (twoLen == Size) {
				return  IsInteger(ifNames[twoLen - 4])
						&& IsInteger(ifNames[twoLen - 3])
						&& IsInteger(ifNames[twoLen - 2])
						&& IsInteger(ifNames[twoLen - 1]);
			}
		}
		return false;
	}

	/**
	 * MP and veth names must be exactly a keyword and a positive number, as "mp-3"; "mp-0" and
	 * "mp-3-1" fail.
	 */
	private boolean isValidNeLP(String ifNames[])
	{
		if (ifNames.length != 2) {
			return false;
		}
		return IsInteger(ifNames[1]);
	}

	/**
	 * A single token always fails. Serial names of three tokens are checked by the two-length rule
	 * and longer ones by the four-length rule; trunk names need 3 or 4 tokens; MP and veth need 2;
	 * plain names need 2 or 3 numeric tokens.
	 */
	private boolean isValidThePortString(String ifNames[])
	{
		
		if (ifNames.length <= 1) {
			return false;
		}
		
		if (isPortType(ifNames,PORT_SERIAL_TPYE)) {
			
			if (ifNames.length < 4) {
				return isValidcardPort(ifNames, 3, 4);
			}
			else {
				return isValidcardPort(ifNames, 4, 5, 6, 7);
			}
			
		}
		else if (isPortType(ifNames,PORT_TRUNK_TPYE)){
			return isValidcardPort(ifNames, 3, 4);
		}
		else if (isPortType(ifNames,PORT_MP_TPYE)
				|| isPortType(ifNames,PORT_VOID_ETH_TPYE)
				|| isPortType(ifNames,PORT_VOID_ETH_L3IF_TYPE)){
			return isValidNeLP(ifNames);
		}
		else {
			return isValidcardPort(ifNames, 2, 3);
		}
		
	}

	/**
	 * With no card and no subslot: "NE=5,LP=16|65541|3|". With card and subslot:
	 * "NE=5,FR=0,S=3,CP=-1,SS=-1,SC=-1,PP=16||2|". With a card only:
	 * "NE=5,FR=0,S=3,CP=-1,PP=16||2|". An empty port type leaves an empty middle field, which
	 * decodePortUNIResForE2E reads back as no type.
	 */
	private StringBuffer packFDN(int DevID,
			int iFR, String strCard, boolean isSubSlot,
			String packMoc, String portType,
			String strSubCard, String strPort,
			String strVC4,String strVC12, String strChannel) {
		StringBuffer strFDN = new StringBuffer();
		
		if (("".equals(strCard))
				&& !isSubSlot){
			strFDN.append(NE).append(DevID).append(",").
							append(packMoc).append(EQUAL_SIGN).
							append(PTN_DOAMIN).append("|").append(portType).append("|").
							append(strPort).append("|");
		} else if((!"".equals(strCard)) && isSubSlot) {
			strFDN.append(NE).append(DevID).append(",").append("FR=").append(iFR).append(",").
				append("S="). append(strCard).append(",").append("CP=-1").append(",").
				append("SS="). append(strSubCard).append(",").append("SC=-1").append(",").
				append(packMoc).append(EQUAL_SIGN).
				append(PTN_DOAMIN).append("|").append(portType).append("|").
				append(strPort).append("|");
		} else {
			strFDN.append(NE).append(DevID).append(",").append("FR=").append(iFR).append(",").
				append("S="). append(strCard).append(",").append("CP=-1").append(",").
				append(packMoc).append(EQUAL_SIGN).
				append(PTN_DOAMIN).append("|").append(portType).append("|").
				append(strPort).append("|");
		}
		
		// Optional parts are added after the LP/PP value in VC4, VC12, channel order, only when
		// non-empty.
		if ((null != strVC4) && !"".equals(strVC4)) {
			strFDN.append(",").append(CMD_VC4).append("=").append(strVC4);
		}
		if ((null != strVC12) && !"".equals(strVC12)) {
			strFDN.append(",").append(CMD_VC12).append("=").append(strVC12);
		}
		if ((null != strChannel) && !"".equals(strChannel)) {
			strFDN.append(",").append(CMD_CHANNELSET).append("=").append(strChannel);
		}
		return strFDN;
	}

	/**
	 * Returns the first stored interface whose devID and fdn match the probe, or null when none is
	 * found or the query throws.
	 */
	private Interface queryInterfaceInfoByFdn(Interface index){
		
		List<Interface> ifmMos = new ArrayList<Interface>();
		ifmMos.add(index);
		Collection<Interface> resIfms = null;
		Interface returnData = null;
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Class<Interface> clazz = (Class<Interface>) ifmMos.iterator().next().getClass();
		
		String[]	fieldNames = new String[2];
		fieldNames[0] = "devID"; 
		fieldNames[1] = "fdn"; 
		
		try{
			resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, true);
			if((null != resIfms) && (!resIfms.isEmpty())){
				Iterator<Interface> iterator = resIfms.iterator();
				if(iterator.hasNext())
				{
					Interface ifm = iterator.next();
					returnData = ifm;
				}
			}
		}catch(VMFException e){
			logger.debug("query interface by interfaceUtilExtPoint for queryInterfaceInfoByFdn is fail: " +e);
		}
		return returnData;
	}

	/**
     * Description  ： encode Ipv4Address MO To QAsnPortDetailInfo
     *
     * @param mo  object
     * @param asn message byte object
     * @return void.
     */
	public void encodePortDetailInfoForIP(Ipv4Address mo, QAsnPortDetailInfo asn) {
    		
        // A fresh translation context is used for every call; failures are only logged, so the
        // caller gets no sign of them.
        QAsnPortDetailInfoTranslator tran = new QAsnPortDetailInfoTranslator();
    		 	
        try {
			tran.encode(mo, asn, new AsnTranslationContext());
		} catch (VMFException e) {
			logger.debug("encodePortDetailInfoForIP is fail: " +e);
		}
    	
	}
	
	/**
	 * Description：according packinfo return real interface name
	 * @param Port
	 * @param portStr[]
	 * @return void
	 */
	public void queryRealIfNameByPackName(QAsnNEAndPortString Port,
		QAsnPortIndexAndString portStr) {
		// The name must have more than two dash tokens; shorter names get setPackNameError.
		if ((null == Port) || (null == portStr)) {
			logger.debug("pack queryRealIfNameByPackName fail to Port is null");
			return;
		}
		
		int DevID = Port.neID;
		String ifName = StringUtil.globalString(Port.portInfoStr);
		ifName = ifName.toLowerCase();
		if (ifName.indexOf(BRACKET_LEFT) > 0) {
			ifName = ifName.substring(0, ifName.indexOf(BRACKET_LEFT));
		}
		String tmpVect[] = ifName.split(LINE);
		if (null != tmpVect && 2 < tmpVect.length) {
			portStr.portIndex.neID = DevID;
			if (StringUtils.isNotBlank(tmpVect[2])) {
				String portID = tmpVect[2];
				// Only a three-token name whose port is a positive integer from 40001 to 40080 is
				// first looked up by position; if that finds nothing the normal build below runs.
				if (tmpVect.length == 3 && IsInteger(portID) && (Integer.valueOf(portID) >= VIRTUAL_PORT_ID_BEGIN && Integer.valueOf(portID) <= VIRTUAL_PORT_ID_END)) {
					if (packageVirtualPort(tmpVect, DevID, portStr)) {
						return;
					}
				}
			}
			
			String strCard = "";
			String strSubCard = "";
			String strPort = "";
			String	portType = "";
			String packMoc = "";
			String strVC4 = "";
			String strVC12 = "";
			String strChannel = "";
			String strSubIFNo = "";
			StringBuffer strFDN = new StringBuffer();
			// The markers are lower-case because the name was lower-cased above.
			String  VC4_CM = "vc4:";
			String  VC12_CM = "vc12:";
			boolean isSubSlot = true;
			int iFR = 0;
			
			try {
				packMoc = "PP";
				// Token 1 is ignored in the 3-, 4- and 5-token forms. "3-1-2:5" gives card 3, port
				// 2, sub-interface 5, and "3-1-2-vc4:1-vc12:5" adds VC4 1 and VC12 5. The 6-token
				// form takes its card from token 1 and the channel set from the last token.
				if (3 == tmpVect.length) {
					strCard = tmpVect[0];
					strSubCard = "-1";
					strPort = tmpVect[2];
					if (0 < strPort.indexOf(":")) {
						String[] subLst = strPort.split(":");
						if (2 == subLst.length) {
							strPort = subLst[0];
							strSubIFNo = subLst[1];
						}
					}
				}else if (4 == tmpVect.length) {
					strCard = tmpVect[0];
					strSubCard = "-1";
					strPort = tmpVect[2];
					strVC4 = tmpVect[3].replace(VC4_CM, "");
				} else if (5 == tmpVect.length) {
					strCard = tmpVect[0];
					strSubCard = "-1";
					strPort = tmpVect[2];
					strVC4 = tmpVect[3].replace(VC4_CM, "");
					strVC12 = tmpVect[4].replace(VC12_CM, "");
				} else if (6 == tmpVect.length) {
					strCard = tmpVect[1];
					strSubCard = "-1";
					strPort = tmpVect[2];
					strVC4 = tmpVect[3].replace(VC4_CM, "");
					strVC12 = tmpVect[4].replace(VC12_CM, "");
					strChannel = getChannelSet(tmpVect);
				}else {
					logger.error("queryRealIfNameByPackName getName fail! name = " + ifName);
					return;
				}
			}catch(Exception e) {
				setPackNameError(Port,portStr,e);
				return;
			}
			
			// isSubSlot is true and a card is always set, so the FDN has the card form, such as
			// "NE=5,FR=0,S=3,CP=-1,PP=16||2|,SUBIF=5".
			strFDN = packFDNForPTN(DevID, iFR, strCard, isSubSlot, packMoc, portType,
								 				strSubCard, strPort, strVC4, strVC12, strChannel, strSubIFNo);
			
				InterfaceFdnParser fdnPar = new InterfaceFdnParser();
				String ifRealName = "";
				// The real name comes from the interface parsed from this FDN; if it has none, the
				// reply still succeeds with an empty name.
				if (null != strFDN && !StringUtil.isEmpty(strFDN.toString())) {
					Interface ifm = fdnPar.getIndexMo(strFDN.toString());
					if (!StringUtil.isEmpty(ifm.getIfName())) {
						ifRealName = ifm.getIfName();
					}
				}
				portStr.portIndex.strMOC = packMoc.getBytes();
				if ((null != strFDN)
						&& !StringUtil.isEmpty(strFDN.toString())) {
					portStr.portIndex.strFDN = strFDN.toString().getBytes();
				}
				portStr.portInfoStr = ifRealName.getBytes();
				portStr.poOperResult = new QAsnSingleReturn();
				portStr.poOperResult.isSuccess = true;
				portStr.poOperResult.retCode = 0;
				return;
		}
		
		setPackNameError(Port,portStr,null);
		return;
	}

	/**
	 * Finds the stored interface at position "0/slot/0/port", so "3-1-40005" is looked up as
	 * "0/3/0/40005" on the same device. On a match it replies with that interface's FDN and name
	 * as an LP. It returns false when nothing is found or the query fails, so the caller can go
	 * on.
	 */
	private boolean packageVirtualPort(String[] tmpVect, int devID, QAsnPortIndexAndString portStr) {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		String slotID = tmpVect[0];
		String portID = tmpVect[2];
		String ifPosition = "0/" + slotID + "/0/" + portID;
		List<Interface> ifms = new ArrayList<Interface>(1);
		Interface ifm = new Interface();
		ifm.setDevID(devID);
		ifm.setIfPosition(ifPosition);
		ifms.add(ifm);
		
		try {
			Collection<Interface> interfaces = dao.queryByFields(Interface.class, new String[]{"ifPosition", "devID"}, ifms, false);
			if (CollectionUtils.isEmpty(interfaces)) {
				return false;
			}
			Iterator<Interface> iterator = interfaces.iterator();
			if (!iterator.hasNext()) {
				return false;
			}
			Interface matched = iterator.next();
			portStr.portIndex.strMOC = "LP".getBytes();
			portStr.portIndex.strFDN = matched.getFdn().getBytes();
			portStr.portInfoStr = matched.getIfName().getBytes();
			portStr.poOperResult = new QAsnSingleReturn();
			portStr.poOperResult.isSuccess = true;
			portStr.poOperResult.retCode = 0;
			return true;
		} catch (VMFException e) {
			logger.error("packageVirtualPort query interfaces error : " + e.getMessage());
			return false;
		}
		
	}

	/**
	 * Works like packFDN but adds a SUBIF part first; whenever a slot is given, the text has no SS
	 * or SC part, whichever flag is passed.
	 */
	private StringBuffer packFDNForPTN(int devID,
			int iFR, String slotID, boolean isSubSlot,
			String flagPPAndLP, String portFDNtype,
			String subslotID, String portID,
			String strVC4,String strVC12, String strChannel, String strSubIFNo) {
		
		StringBuffer strFDN = new StringBuffer();
		
		if (("".equals(slotID))
				&& !isSubSlot){
			strFDN.append("NE=").append(devID).append(",").
							append(flagPPAndLP).append(EQUAL_SIGN).
							append(PTN_DOAMIN).append("|").append(portFDNtype).append("|").
							append(portID).append("|");
		} else if((!"".equals(slotID)) && isSubSlot) {
			strFDN.append(NE).append(devID).append(",").append("FR=").append(iFR).append(",").
				append("S="). append(slotID).append(",").append("CP=-1").append(",").append(flagPPAndLP).append(EQUAL_SIGN).
				append(PTN_DOAMIN).append("|").append(portFDNtype).append("|").append(portID).append("|");
		} else {
			strFDN.append(NE).append(devID).append(",").append("FR=").append(iFR).append(",").
				append("S="). append(slotID).append(",").append("CP=-1").append(",").append(flagPPAndLP).append(EQUAL_SIGN).
				append(PTN_DOAMIN).append("|").append(portFDNtype).append("|").append(portID).append("|");
		}
		
		// SUBIF comes before the VC and channel parts, and the comma keeps it a separate key=value
		// pair that decodePortUNIResForE2E can find and cut off.
		if ((null != strSubIFNo) && !"".equals(strSubIFNo)) {
			strFDN.append(",").append(CMD_SUB).append(EQUAL_SIGN).append(strSubIFNo);
		}
		
		if ((null != strVC4) && !"".equals(strVC4)) {
			strFDN.append(",").append(CMD_VC4).append("=").append(strVC4);
		}
		if ((null != strVC12) && !"".equals(strVC12)) {
			strFDN.append(",").append(CMD_VC12).append("=").append(strVC12);
		}
		if ((null != strChannel) && !"".equals(strChannel)) {
			strFDN.append(",").append(CMD_CHANNELSET).append("=").append(strChannel);
		}
		
		return strFDN;
	}
	/**
	 * Failure reply: the NE id and the original name are echoed back with empty FDN and MOC, and
	 * the reason text includes the exception message when one is given.
	 */
	private void setPackNameError(QAsnNEAndPortString Port,QAsnPortIndexAndString portStr,Exception e) {
		
		portStr.portIndex.neID = Port.neID;
		portStr.portIndex.strFDN = StringUtil.globalByte("");
		portStr.portIndex.strMOC = StringUtil.globalByte("");
		
		
		portStr.portInfoStr = Port.portInfoStr;
		
		portStr.poOperResult = new QAsnSingleReturn();
		portStr.poOperResult.isSuccess = false;
		String error = "";
		if(null != e){
			error = e.getMessage();
		}
		portStr.poOperResult.reason = ("The interface name format error. " + error).getBytes();
		portStr.poOperResult.retCode =  1107499886;
	}

	/**
	 * Builds the display name like packInterfaceNameForPTN(Interface), but takes the board type
	 * from the caller's map instead of the database.
	 */
	@SuppressWarnings("unused")
	public void packInterfaceNameForPTNAndBoard(Interface mo, Map<String, String> boardMap) {

		Integer boardID = null;
		String boardType = "";
		Integer subCardId = null;
		Integer portID = null;
		Integer subPortID = null;
		String ifDes = mo.getIfDescr();
		Integer vc4 = null;
		Integer vc12 = null;
		Integer channelSet = null;
		int devID = mo.getDevID();
		
		String packIfName = null;
		if(null == mo.getIfName()){
			logger.debug("pack packInterfaceNameForPTN IfName is null");
			return;
		}
		int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
		boolean isPhysical = U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type);
		boolean isSerialType = 65543 == type || mo.getIfName().indexOf(CMD_VC4) >= 0
				|| mo.getIfName().indexOf(CMD_VC12) >= 0;
		if (isPhysical) {
			//pack eth physical if
			PortUniResIDParser physicalParser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());
			boardID = physicalParser.getSlotID();
			subCardId = physicalParser.getSubSlotID();
			portID = physicalParser.getPortID();
		} else if (65559 == type) {
			//pack eth sub_if
			SubInterfaceResIDParser subIfmParser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(), mo.getIfName());
			if (null != subIfmParser.getPpUniResParser()){
				PortUniResIDParser physicalParser = subIfmParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
			}
			subPortID = subIfmParser.getSubIfNum();
			
		} else if (isSerialType) {
			SerialResIDParser serialParser = new SerialResIDParser(mo.getDevID(), mo.getIfName());
			if (null != serialParser.getPpUniResParser()){
				PortUniResIDParser physicalParser = serialParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
			}
			vc4 = serialParser.getiVc4();
			vc12 = serialParser.getiVc12();
			channelSet = serialParser.getiChannelSet();
			
		} else if (65549 == type) {
			
			try {
				Collection<Interface> ifin = DaoFactory.getInstance().getDefaultDao
						(DaoFactory.VMF_DB, null).queryByKey(Interface.class, Arrays.asList(new Interface[]{mo}), false);
				if (!CollectionUtils.isEmpty(ifin))
				{
					portID =  Integer.valueOf(ifin.iterator().next().getIfNumber());
				}
			} catch (VMFException e) {
				logger.debug("pack packInterfaceNameForPTN :query ve interface failed. ");
			}
			
			
		} else {
			logger.debug("pack packInterfaceNameForPTN :no phy_if，eth_sub，Serial_if ");
			return;
		}
		
		// Board types are keyed as devID_chassis_slot. The map is tried with the SHELF chassis,
		// then with the subcard ID in the chassis position, then with chassis 0; the first hit
		// wins.
		if ((null == mo.getDevID()) || (null == boardID)) {
			boardType = null;
		}
		else {
			boardType = boardMap.get(mo.getDevID() + "_" + SHELF + "_" + boardID);
			boardType = (boardType!=null)?boardType:boardMap.get(mo.getDevID() + "_" + subCardId + "_" + boardID);
			boardType = (boardType!=null)?boardType:boardMap.get(mo.getDevID() + "_" + 0 + "_" + boardID);
		}
		
		packIfName = packIfName(type,mo.getIfName(),boardID,boardType,subCardId,null,portID,
    			subPortID,vc4,vc12,channelSet,ifDes);
		
    	if(null != packIfName){
    		mo.setIfName(packIfName);
    	}

	}

	/**
	 * A name containing "." or a missing MTU gives -1; otherwise the stored MTU is copied. The
	 * name must not be null.
	 */
	public void encodeMtu(QAsnSAP asn, Interface mo,
			IAsnTranslationContext context) {
		//接口名不含“.”且MTU存在时才设置ASN，否则设置为-1
		if(mo.getIfName().indexOf(".") == -1 && null != mo.getIfMtu()){
			asn.mtu = mo.getIfMtu();
		}else{
			asn.mtu = -1;
		}
	}
	
	/**
	 * True as soon as any interface has a non-empty description; false for an empty collection.
	 */
	private boolean hasIfDesc(Collection<Interface> mos) {
		for (Interface ifm : mos) {
			if (!StringUtils.isEmpty(ifm.getIfDescr())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads name and description for the given interfaces by key, then copies each stored
	 * description onto the input whose devID and name match. This can replace an existing
	 * description, even with null. Duplicate keys in the result keep the first row. Nothing
	 * changes if the query fails or returns nothing.
	 */
	public void queryIfDescrByDevIdAndIfName(Collection<Interface> mos) {
    	if (CollectionUtils.isEmpty(mos)) {
    		return;
    	}
    	
    	String strIfKey = "";
        Collection<Interface> ifMosFromDB = null;
        String queryErr = "query queryIfDescrByDevIdAndIfName query ifDescr";
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The class of the first element is used for the whole query, so all elements must be
        // Interface objects.
        Class<Interface> clazz = (Class<Interface>) mos.iterator().next().getClass();
        String[] specFields = 
        {
        	"ifName", 
        	"ifDescr"
        	};
        try{
			ifMosFromDB = dao.querySpecFieldsByKey(clazz, mos, specFields, false);
		}catch(VMFException e){
			logger.debug(queryErr +" fail: " +e);
			return;
		}
        if (CollectionUtils.isEmpty(ifMosFromDB)) 
        {
        	return;
        }
        
        Map<String, Interface> ifnMap = new HashMap<String, Interface>();
        for (Interface ifMo : ifMosFromDB) 
        {
        	strIfKey = ifMo.getDevID() + "_" +ifMo.getIfName();
        	if (null == ifnMap.get(strIfKey)) 
            {
            	ifnMap.put(strIfKey,ifMo);
            }
        }
        
        for (Interface ifm : mos ) 
        {
        	strIfKey = ifm.getDevID()+"_" +ifm.getIfName();
        	Interface inf = ifnMap.get(strIfKey);
        	if (null != inf) {
        		ifm.setIfDescr(inf.getIfDescr());
        	}
        }
    }
    
    /**
     * Holds the parts parsed from one interface name so that board types can be looked up for a
     * whole batch before names are packed. The boardType field is set later by setBoardType.
     */
    class InterfaceStruct
    {
    	InterfaceStruct(int devId,int type,Integer boardID, 
    			String boardType,Integer subCardId,String subCardType,Integer portID,
    			Integer subPortID,String ifDes,Integer vc4,Integer vc12,Integer channelSet)
		{
			this.devId = devId;
			this.type = type;
			this.boardID = boardID;
			this.boardType = boardType;
			this.subCardId = subCardId;
			this.subCardType = subCardType;
			this.portID = portID;
			this.subPortID = subPortID;
			this.ifDes = ifDes;
			this.vc4 = vc4;
			this.vc12 = vc12;
			this.channelSet = channelSet;
		}
    	int devId = -1;
    	int type = -1;
    	Integer boardID = null;
		String boardType = "";
		Integer subCardId = null;
		String subCardType = "";
		Integer portID = null;
		Integer subPortID = null;
		String ifDes = null;
		Integer vc4 = null;
		Integer vc12 = null;
		Integer channelSet = null;
    }
    
    /**
     * Returns null for a null interface, a null name, or a type none of the branches handles.
     * Compared with packInterfaceNameForPTN, it also accepts type 65635 as physical and 65636 as a
     * sub-interface. The board type is left null here and filled in by queryBoardType.
     */
    protected InterfaceStruct getInterfaceStruct(Interface mo)
    {
    	if(mo==null)
    		return null;
    	
    	int type = -1;
    	Integer boardID = null;
		Integer subCardId = null;
		String subCardType = null;
		Integer portID = null;
		Integer subPortID = null;
		String ifDes = mo.getIfDescr();
		Integer vc4 = null;
		Integer vc12 = null;
		Integer channelSet = null;
		
		if(null == mo.getIfName())
		{
			logger.error("pack packInterfaceNameForPTN IfName is null");
			return null;
		}
		
		type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
		if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type)||65635==type) 
		{
			//pack eth physical if
			PortUniResIDParser physicalParser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());
			boardID = physicalParser.getSlotID();
			subCardId = physicalParser.getSubSlotID();
			portID = physicalParser.getPortID();
		} 
		else if (65559 == type||65636==type) 
		{
			//pack eth sub_if
			SubInterfaceResIDParser subIfmParser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(), mo.getIfName());
			if (null != subIfmParser.getPpUniResParser())
			{
				PortUniResIDParser physicalParser = subIfmParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
			}
			subPortID = subIfmParser.getSubIfNum();
		} 
		else if (65543 == type || mo.getIfName().indexOf(CMD_VC4) >= 0
				|| mo.getIfName().indexOf(CMD_VC12) >= 0) 
		{
			SerialResIDParser serialParser = new SerialResIDParser(mo.getDevID(), mo.getIfName());
			if (null != serialParser.getPpUniResParser()){
				PortUniResIDParser physicalParser = serialParser.getPpUniResParser();
				boardID = physicalParser.getSlotID();
				subCardId = physicalParser.getSubSlotID();
				portID = physicalParser.getPortID();
			}
			// Missing VC4 or VC12 values are stored as -1 instead of null.
			vc4 = (null==serialParser.getiVc4()?-1:serialParser.getiVc4());
			vc12 = (null==serialParser.getiVc12()?-1:serialParser.getiVc12());
			channelSet = serialParser.getiChannelSet();
		} 
		else 
		{
			logger.debug("pack packInterfaceNameForPTN :no phy_if，eth_sub，Serial_if ");
			return null;
		}
		
		
		int devID = mo.getDevID();
		Object obj = VmtExtendPointMgr.getInstance().getExtendPoitService
				(IfNameValueComposeCustomProcessorForOSN98.class);
		//未注册OSN98扩展点时才查询子卡类型
		if(null == obj){
			subCardType = querySubCardTypeByDevId(devID, boardID, subCardId);
		}
		
		InterfaceStruct ifmStruct = new InterfaceStruct(devID,type,
				boardID,null,subCardId,subCardType,portID,subPortID,ifDes,vc4,vc12,channelSet);
		
		return ifmStruct;
    }
    
    /**
     * Looks up the subcard at (devID, SHELF, slot, subslot) and returns its vendor type directly,
     * without a second lookup of a type name. Returns null when either ID is null, the query fails
     * or finds nothing, or no vendor type is stored.
     */
    private String querySubCardTypeByDevId(int devID, Integer BoardID, Integer subCardID)
	{
		String subCardType = null;
    	if ( (null == BoardID) || (null == subCardID) ) {
    		return subCardType;
    	}
    	
    	SubCard mo = new SubCard();
		mo.setDevID(devID);
		mo.setChassisID(SHELF);
		mo.setSlotID(BoardID);
		mo.setSubSlotID(subCardID);

		List<SubCard> boardMos = new ArrayList<SubCard>();
		boardMos.add(mo);
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Class<SubCard> subCardClazz = (Class<SubCard>) boardMos.iterator().next().getClass();
		Collection<SubCard> resSubCards = null;
		try{
			resSubCards = dao.queryByKey(subCardClazz, boardMos, false);
		}catch(VMFException e){
			logger.debug("query querySubCardTypeByInterface query card fail: " +e);
			return subCardType;
		}
		
		if((null != resSubCards) && (!resSubCards.isEmpty()))
		{
			Iterator<SubCard> iterator = resSubCards.iterator();
			if(iterator.hasNext())
			{
				SubCard Card = iterator.next();
				mo = Card;
			}
		}
		else
		{
			logger.debug("query querySubCardTypeByInterface :donot query card data ");
			return subCardType;
		}
		
		if( null == mo.getVendorType() )
			return subCardType;
		
		return mo.getVendorType();
	}
    
    /**
     * Collects one Board key per distinct (devID, slot) pair, skipping structs with no board, and
     * sends them all in a single query. The results are then matched back by setBoardType. The
     * chassis is 0 here, not SHELF.
     */
    private void queryBoardType(Collection<InterfaceStruct> ifmStructs)
    {
    	if (CollectionUtils.isEmpty(ifmStructs)) {
    		return;
    	}
    	
    	int chassisID = 0;
		Set<Pair<Integer,Integer>> mapBrd = new HashSet<Pair<Integer,Integer>>();//record queried board
    	List<Board> boardMos = new ArrayList<Board>();
    	for(InterfaceStruct ifmStruct : ifmStructs)
    	{
    		if(ifmStruct.boardID == null)
    			continue;
    		
    		Pair<Integer,Integer> pr = new Pair<Integer,Integer>(null,null);
    		pr.setKey(ifmStruct.devId);
    		pr.setValue(ifmStruct.boardID);
    		if (mapBrd.contains(pr)) {
    			continue;
    		}
    		else {
    			mapBrd.add(pr);
    		}
			Board mo = new Board();
			mo.setDevID(ifmStruct.devId);
			mo.setChassisID(chassisID);
			mo.setSlotID(ifmStruct.boardID);
			boardMos.add(mo);
    	}
    	
    	// If nothing comes back, every board type stays null, so packIfName falls back to the
    	// layouts without a board type.
    	Collection resBoards = queryFromDB(boardMos);
		if(CollectionUtils.isEmpty(resBoards)){
			logger.error("query queryBoardType :do not query board data ");
			return;
		}
		setBoardType(ifmStructs,resBoards);
    }
    
    /**
     * Linear search for the first board with the same device and slot; called once for each
     * struct.
     */
    private Board getBoard(InterfaceStruct ifmStruct,Collection resBoards)
    {
    	Iterator iter = resBoards.iterator();
    	while(iter.hasNext())
    	{
    		Board board = (Board)iter.next();
    		if(board.getDevID().intValue() == ifmStruct.devId&&board.getSlotID().intValue()==ifmStruct.boardID.intValue())
    			return board;
    	}
		return null;
    }
    
    /**
     * Structs without a matching board, or without a boardID, keep their board type unchanged.
     */
    private void setBoardType(Collection<InterfaceStruct> ifmStructs,Collection resBoards)
    {
    	if(CollectionUtils.isEmpty(ifmStructs)||CollectionUtils.isEmpty(resBoards))
    		return;
    	
    	for(InterfaceStruct ifmStruct : ifmStructs)
    	{
    		Board board = getBoard(ifmStruct,resBoards);
    		if(board!=null)
    			ifmStruct.boardType = board.getVendorType();
    	}
    }
    
    /**
     * The class of the first element types the whole query. Returns null for an empty input or a
     * failed query.
     */
    private Collection queryFromDB(Collection mos)
    {
    	if (CollectionUtils.isEmpty(mos)) {
    		return null;
    	}
    	
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Class clz = mos.iterator().next().getClass();
		Collection res = null;
		try{
			res = dao.queryByKey(clz, mos, false);
		}catch(VMFException e){
			logger.error("query queryBoardType query board fail: " +e);
			return null;
		}
		return res;
    }
    
    /**
     * Builds SubCard keys with each device's default chassis, or SHELF when no inventory extension
     * point is registered. It queries them together and copies the vendor type of the first
     * subcard matching device, slot and subslot into each struct.
     */
    private void querySubCardTypeName(Collection<InterfaceStruct> ifmStructs)
    {
    	if (CollectionUtils.isEmpty(ifmStructs)) {
    		return ;
    	}
    	
    	Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService
				(IInventoryUtilExtPoint.class);
    	List<SubCard> subCardMos = new ArrayList<SubCard>();
    	for(InterfaceStruct ifmStruct : ifmStructs)
    	{
    		if(ifmStruct.boardID == null)
    			continue;
    		
     		SubCard mo = new SubCard();
     		mo.setDevID(ifmStruct.devId);
     		int chassisID = SHELF;
     		if (null != invUtilExtPoint) {
     			chassisID = ((IInventoryUtilExtPoint)invUtilExtPoint).getDefaultChassisID(ifmStruct.devId);
     		}
			mo.setChassisID(chassisID);
			mo.setSlotID(ifmStruct.boardID);
			mo.setSubSlotID(ifmStruct.subCardId);
			subCardMos.add(mo);
    	}
    	
    	Collection resSubCards = queryFromDB(subCardMos);
    	if(CollectionUtils.isEmpty(resSubCards)){
			logger.debug("query querySubCardType :donot query subcard name date ");
			return;
		}
    	
    	for(InterfaceStruct ifmStruct : ifmStructs)
    	{
    		Iterator it = resSubCards.iterator();
    		while(it.hasNext())
    		{
    			SubCard subcard = (SubCard)it.next();
    			if(subcard.getDevID()==ifmStruct.devId &&
        			subcard.getSlotID().equals(ifmStruct.boardID)&&
        			subcard.getSubSlotID().equals(ifmStruct.subCardId))
        		{
        			ifmStruct.subCardType = subcard.getVendorType();
        			break;
        		}
    		}
    	}
    }

	/**
	 * The order of steps is needed: descriptions are loaded first because structs copy them,
	 * structs are built before the single batched board query, and names are packed last.
	 * Interfaces with no struct keep their names.
	 */
	public void packInterfaceNameForPTN(Collection<Interface> mos) {
		
		if (CollectionUtils.isEmpty(mos)) {
    		return ;
    	}
		
		// 如果描述为空，就需要查询数据库中的描述
		if(!hasIfDesc(mos))
			queryIfDescrByDevIdAndIfName(mos);
		
		//gen abstract objs
		Map<Interface,InterfaceStruct> ifm2struct = new HashMap<Interface,InterfaceStruct>();
		for(Interface ifm : mos)
		{
			InterfaceStruct ifmStruct = getInterfaceStruct(ifm);
			if(ifmStruct==null) continue;
			ifm2struct.put(ifm, ifmStruct);
		}
		
		queryBoardType(ifm2struct.values());

		for(Interface ifm : ifm2struct.keySet())
    	{
			InterfaceStruct ifmStruct = ifm2struct.get(ifm);
    		// The subcard type from getInterfaceStruct is passed through, so the layouts with a
    		// subcard type can come out here, unlike in the single-interface version.
    		String packIfName = packIfName(ifmStruct.type,ifm.getIfName(),ifmStruct.boardID,ifmStruct.boardType,
        			ifmStruct.subCardId,ifmStruct.subCardType,ifmStruct.portID,
        			ifmStruct.subPortID,ifmStruct.vc4,ifmStruct.vc12,ifmStruct.channelSet,ifmStruct.ifDes);
    		
    		if(null != packIfName){
    			ifm.setIfName(packIfName);
    		}
    	}
		
	}

}
