/*
 * Chooses the collector for one managed-object class, matching the name case-insensitively. It
 * passes the mission ID, column list and filter text unchanged to the chosen InventoryProcess.
 * Checks run in order and the first match returns. The system's V8 status decides which Card
 * collector is used, and is the only way to reach the TE TTP and OTN port collectors. An unknown
 * name, or a TE-only name when V8 is off, ends in InventoryException.
 */
package com.huawei.trans.utrafficinventory.common;

import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.CardInventory;
import com.huawei.trans.utrafficinventory.process.EthSubInterfaceInventory;
import com.huawei.trans.utrafficinventory.process.EthernetMepInventory;
import com.huawei.trans.utrafficinventory.process.EthernetPortInventory;
import com.huawei.trans.utrafficinventory.process.FlexEthInterfaceInventory;
import com.huawei.trans.utrafficinventory.process.IPInterfaceInventory;
import com.huawei.trans.utrafficinventory.process.InventoryProcess;
import com.huawei.trans.utrafficinventory.process.LaserInventory;
import com.huawei.trans.utrafficinventory.process.NeInventory;
import com.huawei.trans.utrafficinventory.process.ProtectGroupInventory;
import com.huawei.trans.utrafficinventory.process.QoSPRIInventory;
import com.huawei.trans.utrafficinventory.process.RingNodeInventory;
import com.huawei.trans.utrafficinventory.process.SDHPortInventory;
import com.huawei.trans.utrafficinventory.process.SectionInventory;
import com.huawei.trans.utrafficinventory.process.TunnelHopInventory;
import com.huawei.trans.utrafficinventory.process.VRFInventory;
import com.huawei.trans.utrafficinventory.process.VuniInventory;
import com.huawei.trans.utrafficinventory.v8trans.TECardInventory;
import com.huawei.trans.utrafficinventory.v8trans.TEClientTTPInventory;
import com.huawei.trans.utrafficinventory.v8trans.TEOChTTPInventory;
import com.huawei.trans.utrafficinventory.v8trans.TEODUkTTPInventory;
import com.huawei.trans.utrafficinventory.v8trans.TEOTNOptPortInventory;
import com.huawei.trans.utrafficinventory.v8trans.TEOTUkTTPInventory;

import java.util.List;

/**
 * 工厂类,根据对象创建对应的采集类
 * 
 */
public class InventoryFactory
{
	/**
	 * moClass must not be null: the first equalsIgnoreCase call is made on it and would throw
	 * NullPointerException, not InventoryException.
	 */
	public static InventoryProcess createInventory(String moClass, String missionID, List<String> lstColNames, String strFilterCon)
			throws InventoryException
	{
		// The status is read once per call, so every branch below sees the same mode.
		boolean isV8 = TESysManagerBean.getInstance().isV8Status();
		if (moClass.equalsIgnoreCase("RingNode"))
		{
			return new RingNodeInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("TunnelHop"))
		{
			return new TunnelHopInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("VUNI"))
		{
			return new VuniInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("SECTION"))
		{
			return new SectionInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("EthMep"))
		{
			return new EthernetMepInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("NE"))
		{
			return new NeInventory(missionID, lstColNames, strFilterCon);
		}
		// "Card" is the only name served in both modes. Non-V8 ends here, and V8 falls through to
		// TECardInventory further down.
		if (moClass.equalsIgnoreCase("Card") && !isV8)
		{
			return new CardInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("Laser"))
		{
			return new LaserInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("EthernetPort"))
		{
			return new EthernetPortInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("SDHPort"))
		{
			return new SDHPortInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("bd1p1ProtectGroup"))
		{
			return new ProtectGroupInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("EthSubInterface"))
		{
			return new EthSubInterfaceInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("FlexEthInterface"))
		{
			return new FlexEthInterfaceInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("IPInterface"))
		{
			return new IPInterfaceInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("VRF"))
		{
			return new VRFInventory(missionID, lstColNames, strFilterCon);
		}
		if (moClass.equalsIgnoreCase("QoSPRI"))
		{
			return new QoSPRIInventory(missionID, lstColNames, strFilterCon);
		}
		//TE v8采集过程
		if (moClass.equalsIgnoreCase("Card") && isV8)
		{
			return new TECardInventory(missionID, lstColNames, strFilterCon);
		}

		// This and the following TE branches need V8. Without it, these names drop through to the
		// exception at the end.
		if (moClass.equalsIgnoreCase("ClientTTP") && isV8)
		{
			return new TEClientTTPInventory(missionID, lstColNames, strFilterCon);
		}

		if (moClass.equalsIgnoreCase("OChTTP") && isV8)
		{
			return new TEOChTTPInventory(missionID, lstColNames, strFilterCon);
		}

		if (moClass.equalsIgnoreCase("ODUkTTP") && isV8)
		{
			return new TEODUkTTPInventory(missionID, lstColNames, strFilterCon);
		}

		if (moClass.equalsIgnoreCase("OTUkTTP") && isV8)
		{
			return new TEOTUkTTPInventory(missionID, lstColNames, strFilterCon);
		}

		if (moClass.equalsIgnoreCase("OTNOPTPort") && isV8)
		{
			return new TEOTNOptPortInventory(missionID, lstColNames, strFilterCon);
		}
		// The message carries the requested class name, so a log shows which name had no
		// collector.
		throw new InventoryException("com.huawei.trans.utrafficinventory.common.InventoryFactory.CreateInventory(): Create InventoryProcess Failed：" + moClass);
	}

}
