/*
 * Converts a sub-interface identity to its identifier string and back. The parent part is
 * delegated to either a port parser or an interface parser, and a SUBIF component holding the
 * sub-interface number follows it. The constructors and decode each create only one of
 * ppUniResParser and lpUniResParser. weave first asks the ISwitchPortName extension point for a
 * factory built from devID, vrID and subIfNum, and returns that factory unchanged if one comes
 * back. Otherwise weave encodes whichever parent parser is set and then appends SUBIF.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.extendpoint.framework.ISwitchPortName;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

public class  SubInterfaceResIDParser
	implements UniResIDParser
{

	public static final int iParentNameIndex = 0;

	public static final int iSubIfNumIndex = 1;

	public static final String TYPE = "SUBIF";

	private int devID;

	private int vrID;

	private InterfaceUniResIDParser lpUniResParser;

	private PortUniResIDParser ppUniResParser;

	private int subIfNum;

	/**
	 * Any name with a dot counts, for example "GE0/0/1.100". A null name throws
	 * NullPointerException.
	 */
	public static boolean isSubIf(String ifName) {
		return ifName.contains(".");
	}

	public SubInterfaceResIDParser(int devID, int vrID, String ifName) {
		this.devID = devID;
		this.vrID = vrID;
		String position=FDNUtil.getPostionFromIfName(ifName);
		// For "GE0/0/1.100" the parent is "GE0/0/1" and the number is 100. Only the second
		// dot-separated segment is read, so "a.1.2" gives 1. A name without a dot throws
		// ArrayIndexOutOfBoundsException, and a non-numeric suffix throws NumberFormatException.
		String parentifName=ifName.split("\\.")[0];
		int subifNumber=Integer.parseInt(ifName.split("\\.")[1]);
		int parentType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(parentifName);
		// Physical parent types get a port parser without position. Otherwise, an empty position
		// or a parent type of 65543 gets an interface parser carrying vrID, and any other parent
		// gets a port parser built with the flag true.
		if(U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(parentType)){
			ppUniResParser=new PortUniResIDParser(devID, parentifName);
		}else if("".equals(position) || 65543 == parentType){
			lpUniResParser = new InterfaceUniResIDParser(devID, vrID, parentifName);
		}else{
			ppUniResParser=new PortUniResIDParser(devID, parentifName,true);
		}
		subIfNum = subifNumber;
	}

	/**
	 * devID and vrID are passed to the parent parser and also kept in the fields that the extension
	 * point in weave sees.
	 */
	public SubInterfaceResIDParser(int devID, int vrID, String parentIfName,
			int subIfNum) {
		this.devID = devID;
		this.vrID = vrID;
		lpUniResParser = new InterfaceUniResIDParser(devID, vrID, parentIfName);
		this.subIfNum = subIfNum;
	}

	/**
	 * vrID stays 0 here because the port-based parent carries no VR.
	 */
	public SubInterfaceResIDParser(int devID, String position, String parentIfName,
			int subIfNum) {
		this.devID = devID;
		ppUniResParser = new PortUniResIDParser(devID, position, parentIfName);
		this.subIfNum = subIfNum;
	}

	/**
	 * Fields are filled later by deserialize or the setters. If neither parent parser is set and
	 * the extension point gives no factory, weave throws.
	 */
	public SubInterfaceResIDParser() {
	}

	public Object deserialize(String fdn) throws UIDParseException {
		if (fdn == null) {
			throw new UIDParseException("can't deserialize null fdn.");
		}
		StrUIDParser parser = new StrUIDParser();
		if (!parser.parse(fdn)) {
			throw new UIDParseException(String.format("StrUIDParser.parse(%s) fail.", new Object[] {fdn}));
		}
		// The whole string is searched, so "PP" appearing anywhere, even inside a name, selects
		// port decoding.
		decode(parser, fdn.contains("PP"));
		return null;
	}

	public String serialize() throws UIDParseException {
		return weave().getStr();
	}

	void decode(StrUIDParser parser, boolean isPP) {
		if (isPP) {
			ppUniResParser = new PortUniResIDParser();
			ppUniResParser.decode(parser);
		} else {
			lpUniResParser = new InterfaceUniResIDParser();
			lpUniResParser.decode(parser);
		}
		// The parent decode has already advanced the shared parser, so it is rewound before
		// scanning for SUBIF. The last SUBIF seen wins, and with none present subIfNum keeps its
		// previous value.
		parser.setCurToFirst();
		while (parser.next()) {
			if ("SUBIF".equals(parser.type())) {
				// The long value is narrowed to int by the cast.
				subIfNum = (int) parser.intValue();
			}
		}
	}

	StrUIDFactory weave() throws UIDParseException {
		StrUIDFactory factory = null;
		ISwitchPortName portName = (ISwitchPortName) FrameExtendPointServiceMgr.getInstance()
				.getExtendPoitService(ISwitchPortName.class);
		if (portName != null) {
			factory = portName
					.convertToVlanSubPortNameByDomain(devID, vrID, subIfNum);
			if (factory != null) {
				return factory;
			}
		}

		// When both parents are set, the port parser is used.
		if (ppUniResParser != null) {
			factory = ppUniResParser.encode();
		} else {
			if (lpUniResParser != null) {
				factory = lpUniResParser.encode();
			} else {
				throw new UIDParseException(
						"this sub interface parent is not pp or lp.");
			}
		}
		// SUBIF is appended after the parent's components, so the parent path always precedes the
		// sub-interface number.
		factory.append(TYPE, subIfNum);

		return factory;
	}

	public InterfaceUniResIDParser getLpUniResParser() {
		return lpUniResParser;
	}

	public void setLpUniResParser(InterfaceUniResIDParser lpUniResParser) {
		this.lpUniResParser = lpUniResParser;
	}

	public PortUniResIDParser getPpUniResParser() {
		return ppUniResParser;
	}

	public void setPpUniResParser(PortUniResIDParser ppUniResParser) {
		this.ppUniResParser = ppUniResParser;
	}

	public int getSubIfNum() {
		return subIfNum;
	}

	public void setSubIfNum(int subIfNum) {
		this.subIfNum = subIfNum;
	}
}
