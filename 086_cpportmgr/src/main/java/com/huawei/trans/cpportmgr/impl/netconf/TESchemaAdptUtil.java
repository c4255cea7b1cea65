/*
 * Maps TE board, 1+1 protection group and port MOs to a schema file, an XPath and attribute values
 * for building LightMO configuration requests. getXsdFilePath builds a schema path under the PnP
 * directory from the NE's device type and host version. It picks devm.xsd for the three MO types
 * and dcn.xsd for a null MO, and getXPath chooses the matching XPath the same way. fillAttrsForMo
 * then writes the operation and position attributes under that XPath, using a static table to turn
 * a port level number into a port vendor type name.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETmpBD1p1;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TESchemaAdptUtil
{
	private static final String DEVM_XSD_FILE = File.separator + "schema"
			+ File.separator + "devm.xsd";

	private static final String DCN_XSD_FILE = File.separator + "schema"
			+ File.separator + "dcn.xsd";

	private static final String LOGICENTITY_XPATH_STR = "/devm/logicEntitys/logicEntity";

	private static final String BD1P1_XPATH_STR = "/devm/protectGroups/protectGroup";

	private static final String DCNSITE_XPATH_STR = "/dcn";

	/**
	 * Maps vendor type names to signal numbers. Every number appears once, so the reverse search
	 * in getPortVendorType finds at most one name.
	 */
	private static final Map<String, Integer> staticVendorToSignal = new HashMap<String, Integer>();

	static
	{
		staticVendorToSignal.put("cbwport", 6);
		staticVendorToSignal.put("ccport", 7);
		staticVendorToSignal.put("lcport", 8);
		staticVendorToSignal.put("ceport", 9);
		staticVendorToSignal.put("lbwport", 10);
		staticVendorToSignal.put("lcport_fixed", 11);
		staticVendorToSignal.put("voaport", 12);
		staticVendorToSignal.put("cfp4x10g", 16);
		staticVendorToSignal.put("cfp4x25g", 17);
		staticVendorToSignal.put("cfp4x28g", 22);
		staticVendorToSignal.put("cfp10x10g", 18);
		staticVendorToSignal.put("cxp10x10g", 19);
		staticVendorToSignal.put("qsfp4x28g", 24);
		staticVendorToSignal.put("qsfp4x10g", 25);
		staticVendorToSignal.put("qsfp4x25g",
				29);
		staticVendorToSignal.put("lane8x56g", 37);
		staticVendorToSignal.put("lane4x112g", 38);
		staticVendorToSignal.put("lane4x56g", 39);
		staticVendorToSignal
				.put("sfp28port", 42);
	}

	public static String getXsdFilePath(int devID, MO mo)
	{
		// The NE must be known to TENEListMgr. The path is PNP_DIR, then the device type with all
		// spaces removed, then the host version; a device type "A B" becomes "AB".
		TENE neObj = TENEListMgr.getInstance().getNE(devID);
		String filelocation = PnpConstants.PNP_DIR + File.separator
				+ neObj.getDeviceType().replaceAll(" ", "") + File.separator
				+ neObj.getHostVersion();
		// Board, protection group and port share devm.xsd, a null MO means the DCN site schema,
		// and any other MO type yields null.
		if (mo instanceof TETransBoard || mo instanceof TETmpBD1p1
				|| mo instanceof TETransPort)
		{
			return filelocation + DEVM_XSD_FILE;
		}
		else if (mo == null)
		{
			return filelocation + DCN_XSD_FILE;
		}
		return null;
	}

	/**
	 * Picks the XPath by the same MO-type tests as getXsdFilePath, so the two results match;
	 * unlisted types yield null.
	 */
	public static String getXPath(MO mo)
	{
		if (mo instanceof TETransBoard)
		{
			return LOGICENTITY_XPATH_STR;
		}
		else if (mo instanceof TETransPort)
		{
			return "/devm/logicPorts/logicPort";
		}
		else if (mo instanceof TETmpBD1p1)
		{
			return BD1P1_XPATH_STR;
		}
		else if (mo == null)
		{
			return DCNSITE_XPATH_STR;
		}
		return null;
	}

	public static void fillAttrsForMo(LightMO newMO, MO mo, String xpath,
			String configType)
	{
		if (mo instanceof TETransBoard)
		{
			TETransBoard tb = (TETransBoard) mo;
			// configType must be non-null; it is lowercased, so "MERGE" becomes "merge". Chassis
			// and slot become properties of the position attribute, and the serial number is
			// always "0".
			newMO.setPropertyValue("operation", configType.toLowerCase());
			newMO.setAttributeValue(xpath + "/entClass", tb.getEntityClass());
			newMO.setAttributeValue(xpath + "/position", tb.getPosition());
			newMO.setAttributePropertyValue(xpath + "/position", "chassis",
					String.valueOf(tb.getSubrackid()));
			newMO.setAttributePropertyValue(xpath + "/position", "slot",
					String.valueOf(tb.getSlotid()));
			newMO.setAttributeValue(xpath + "/entVendorType",
					tb.getVendorType());
			newMO.setAttributeValue(xpath + "/entSerialNo", "0");
		}

		// Tested separately rather than as an else branch. A port position also carries card (the
		// sub-slot) and port properties.
		if (mo instanceof TETransPort)
		{
			TETransPort port = (TETransPort) mo;
			newMO.setPropertyValue("operation", configType.toLowerCase());
			newMO.setAttributeValue(xpath + "/position",
					port.getEntPosition());
			newMO.setAttributePropertyValue(xpath + "/position", "chassis",
					String.valueOf(port.getSubrackid()));
			newMO.setAttributePropertyValue(xpath + "/position", "slot",
					String.valueOf(port.getSlotid()));
			newMO.setAttributePropertyValue(xpath + "/position", "card",
					String.valueOf(port.getSubSlotid()));
			newMO.setAttributePropertyValue(xpath + "/position", "port",
					String.valueOf(port.getPortid()));
			newMO.setAttributeValue(xpath + "/entSerialNo", "0");
			// portType is written only for a non-empty port level, which must parse as an integer
			// or parseInt throws; level "16" gives "cfp4x10g".
			if (port.getPortLevel() != null && !"".equals(port.getPortLevel()))
				newMO.setAttributeValue(xpath + "/portType",
						getPortVendorType(Integer.parseInt(port.getPortLevel())));
		}
	}

	public static String getPortVendorType(int portType)
	{
		// Linear search by value over the map; a number with no entry returns "unknow".
		for (Map.Entry<String, Integer> res : staticVendorToSignal.entrySet())
		{
			if (res.getValue().intValue() == portType)
				return res.getKey();
		}
		return "unknow";
	}
	
	public static void fillAttrsForBdResetMo(LightMO newMO, String xpath, int devID, int slotid, boolean warmReset){
		String resetMode;
		// warmReset picks the element name under /devm: WarmResetLpu when true, ColdResetLpu when
		// false.
		if(warmReset == true){
			resetMode = "WarmResetLpu";
		}
		else{
			resetMode = "ColdResetLpu";
		}
		// slotid is a combined value split by TEBoardUtil into subrack and slot, written as
		// "shelf<subrack>/<slot>" to boardPosition.
		newMO.setAttributeValue("/devm" + "/" + resetMode + "/" + "boardPosition", 
				"shelf"+ TEBoardUtil.getSubrackIDFromSlot(slotid) + "/" + TEBoardUtil.getSlotIDFromSlot(slotid));
	}
}
