/*
 * Loads autoexctype.xml from the resource path's conf/core folder once, on the first getInstance,
 * into a map from device type to a list of WdmAutoExc, each carrying its AutoExcItem list.
 * getWdmAutoExc then finds a description by device, name, type and numeric interface level. If the
 * file cannot be parsed, the map stays empty, and every lookup logs an error and returns null.
 */
package com.huawei.nglct.nelist.model.config.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEWdmAutoExcMgr {
	/**
	 * Created on the first getInstance call; the synchronized accessor keeps concurrent first
	 * calls from building two instances.
	 */
	private static TEWdmAutoExcMgr teWdmAutoExcMgrInstance = null;
	private static String filepath = TEResourceManager.getPath() + File.separator + "conf" + File.separator + "core" + File.separator + "autoexctype.xml";

	private static final int TYPE_UNKNOWN = 255;

	private static final String AUTOEXC_DESCRIPTION = "autoexc_description";
	private static final String ITEM = "item";

	SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();

	/**
	 * Raw map from device_type text to an ArrayList of WdmAutoExc.
	 */
	private HashMap autoExcByDevice = new HashMap();

	/**
	 * 函数功能说明 ：创建一个私有构造器，创建唯一实例
	 */
	private TEWdmAutoExcMgr() {
		loadAutoExcXml();
	}

	public synchronized static TEWdmAutoExcMgr getInstance() {
		if (null == teWdmAutoExcMgrInstance) {
			teWdmAutoExcMgrInstance = new TEWdmAutoExcMgr();
		}

		return teWdmAutoExcMgrInstance;
	}

	/**
	 * Devices are visited from last to first, so when two device elements share a device_type, the
	 * one that comes first in the document is put last and replaces the other. A device element
	 * with no child nodes gets no entry.
	 */
	private void loadAutoExcXml() {
		String deviceType;

		Element element;
		NodeList nodelist;
		Document doc = null;

		doc = TEParseXMLFile.parseFile(filepath);
		if (null == doc) {
			TELogFactory.getNormalLogger().info("Parse autoexctype.xml file fail!");
			return;
		}

		nodelist = doc.getElementsByTagName("device");
		if (null != nodelist && nodelist.getLength() > 0) {
			for (int i = nodelist.getLength() - 1; i >= 0; i--) {
				if (!(nodelist.item(i) instanceof Element)) {
					continue;
				}
				element = (Element) (nodelist.item(i));
				deviceType = element.getAttribute("device_type");
				NodeList autoExclist = element.getChildNodes();
				if (null != autoExclist && autoExclist.getLength() > 0) {
					parserAutoExc(autoExclist, deviceType);
				}
			}
		}
	}

	/**
	 * Only direct children named autoexc_description are used. Walking backwards stores them in
	 * reverse document order, which getWdmAutoExc's backward scan undoes.
	 */
	private void parserAutoExc(NodeList autoExclist, String deviceType) {
		ArrayList autoExcBtDeviceList = new ArrayList();
		for (int j = autoExclist.getLength() - 1; j >= 0; j--) {
			if (!(autoExclist.item(j) instanceof Element)) {
				continue;
			}

			Element autoExc = (Element) (autoExclist.item(j));
			if (!(autoExc.getNodeName().equals(AUTOEXC_DESCRIPTION))) {
				continue;
			}

			WdmAutoExc exc = new WdmAutoExc();
			exc.autoexc_name = autoExc.getAttribute("autoexc_name");
			exc.autoexc_type = autoExc.getAttribute("autoexc_type");
			exc.interface_level = autoExc.getAttribute("interface_level");
			NodeList exclist = autoExc.getChildNodes();
			if (null != exclist && exclist.getLength() > 0) {
				exc.items = parserExcItem(exclist);
			}
			autoExcBtDeviceList.add(exc);
		}

		autoExcByDevice.put(deviceType, autoExcBtDeviceList);
	}

	/**
	 * A missing or non-numeric exc_port, port or channel attribute throws NumberFormatException,
	 * which escapes through the constructor and getInstance. Items end up in reverse document
	 * order.
	 */
	private ArrayList parserExcItem(NodeList exclist) {
		ArrayList items = new ArrayList();
		for (int i = exclist.getLength() - 1; i >= 0; i--) {
			if (!(exclist.item(i) instanceof Element)) {
				continue;
			}

			Element excEle = (Element) (exclist.item(i));
			if (!(excEle.getNodeName().equals(ITEM))) {
				continue;
			}

			AutoExcItem excItem = new AutoExcItem();
			excItem.exc_port = Integer.parseInt(excEle.getAttribute("exc_port"));
			excItem.exc_level = excEle.getAttribute("exc_level");
			NodeList portElemList = excEle.getChildNodes();
			if (null != portElemList && portElemList.getLength() > 0) {
				// Walking backwards means that if several srcendport or sinkendport children
				// exist, the first one in the document is applied last and wins. Absent ones leave
				// the numbers at 0.
				for (int j = portElemList.getLength() - 1; j >= 0; j--) {
					if (!(portElemList.item(j) instanceof Element)) {
						continue;
					}

					Element portElement = (Element) (portElemList.item(j));
					if (portElement.getNodeName().equals("srcendport")) {
						excItem.srcPortNum = Integer.parseInt(portElement.getAttribute("port"));
						excItem.srcChannelNum = Integer.parseInt(portElement.getAttribute("channel"));
					} else if (portElement.getNodeName().equals("sinkendport")) {
						excItem.snkPortNum = Integer.parseInt(portElement.getAttribute("port"));
						excItem.snkChannelNum = Integer.parseInt(portElement.getAttribute("channel"));
					}

				}
			}
			items.add(excItem);
		}
		return items;
	}

	/**
	 * Scanning the reversed list from the end walks the descriptions in document order, so the
	 * first match in the file is returned. interfaceLevel must be numeric, or Integer.parseInt
	 * throws. It is compared by value with the interpreter's reading of the stored level, and
	 * descriptions whose level reads as null are skipped.
	 */
	public WdmAutoExc getWdmAutoExc(String deviceName, String autoExcName, String autoExcType, String interfaceLevel) {
		ArrayList autoExcList = getAutoExcByDeviceName(deviceName);
		if (autoExcList != null) {
			Integer levelValue;
			WdmAutoExc exc;
			for (int i = autoExcList.size() - 1; i >= 0; i--) {
				if (autoExcList.get(i) instanceof WdmAutoExc) {
					exc = (WdmAutoExc) (autoExcList.get(i));
					levelValue = instance.parseInt(exc.interface_level);
					if ((null != levelValue) && (exc.autoexc_name.equals(autoExcName)) && (exc.autoexc_type.equals(autoExcType)) && (Integer.parseInt(interfaceLevel) == levelValue)) {
						return exc;
					}
				}
			}
		}
		// Logged both for an unknown device and for a known device with no matching description.
		TELogFactory.getNormalLogger().error(
				"Connot found autoexc for:" + "deviceName=" + deviceName + " autoexc_name=" + autoExcName + " autoexc_type" + autoExcType + "interface_level" + interfaceLevel
						+ " in autoexctype.xml");

		return null;
	}

	/**
	 * Null for a device type that was not loaded.
	 */
	private ArrayList getAutoExcByDeviceName(String deviceName) {
		return (ArrayList) autoExcByDevice.get(deviceName);
	}

}
