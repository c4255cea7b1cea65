/*
 * Builds port-number data for one NE type from an XML element. The NMS ne_type attribute is mapped
 * to a device NE type. Each portnum_item child becomes a TEPTNPortNumData holding its current
 * slot, its current board types, the PCP slot, the PCP board types and the invalid ports. The
 * finished list is passed to TEPTNDataMgr.setPortNumList under that NE type, and the method
 * returns 0.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.ptn_pub.TEPTNDataMgr;
import com.huawei.nglct.ptn_pub.TEPTNPortNumData;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * <p> 端口号配置解析器
 * </p>
 */
public class TEPTNPortNumInterpreter extends XMLInterpreterImpl {
	@Override
	@SuppressWarnings("unchecked")
	public int interpretXMLTag(Node node) {
		Element elm = (Element) node;
		int nmsNeType = SDXMLInterpreterMgr.getInstance().parseInt(elm
				.getAttribute("ne_type"));

		int neType = TEGetNEDomainVersion.getInstance().getNeType(nmsNeType);

		NodeList nodeList = elm.getElementsByTagName("portnum_item");

		List<TEPTNPortNumData> portNumBoardList = new ArrayList<TEPTNPortNumData>();
		int size = nodeList.getLength();

		for (int i = 0; i < size; ++i) {
			// elm is reused for each item, so from here on it no longer refers to the outer
			// element.
			elm = (Element) nodeList.item(i);
			TEPTNPortNumData portNumData = new TEPTNPortNumData();

			/* 设置槽位信息 */
			int slotid = Integer.parseInt(elm.getAttribute("cur_cpslotID").trim());
			// The slot IDs use Integer.parseInt, so a missing or non-numeric attribute throws
			// NumberFormatException; the exception ends parsing before any list is stored for the
			// NE type.
			portNumData.setCur_cpslotID(slotid);

			String cur_cptype_str = elm.getAttribute("cur_cptype_list").trim();
			String[] cur_cptype_list = cur_cptype_str.split(",");
			String cur_cptype = "";

			int boardValue = 0;
			for (int k = 0; k < cur_cptype_list.length; k++) {
				cur_cptype = cur_cptype_list[k];
				// Board type names are converted with SDXMLInterpreterMgr.parseInt rather than
				// Integer.parseInt, and each value is appended in list order.
				boardValue = SDXMLInterpreterMgr.getInstance().parseInt(cur_cptype);
				
				portNumData.getCur_cptype_list().add(boardValue);
			}

			portNumData.setPcp_slotID(Integer.parseInt(elm.getAttribute(
					"pcp_slotID").trim()));

			String pcp_type_str = elm.getAttribute(
					"pcp_type_list").trim();
			String[] pcp_type_list = pcp_type_str.split(",");
			String pcp_type = "";

			for (int k = 0; k < pcp_type_list.length; k++) {
				pcp_type = pcp_type_list[k];
				boardValue = SDXMLInterpreterMgr.getInstance().parseInt(pcp_type);
				
				portNumData.getPcp_type_list().add(
						boardValue);
			}

			String invalid_portlist_str = elm.getAttribute(
					"invalid_portlist").trim();
			// Example: "3,,5" splits into "3", "" and "5", which gives the invalid ports [3, 5]; a
			// missing attribute splits into one empty entry and gives no ports.
			String[] invalid_portlist = invalid_portlist_str.split(",");
			String invalid_port = "";

			// Unlike the type lists, invalid ports use Integer.parseInt directly, so empty
			// entries are skipped.
			for (int k = 0; k < invalid_portlist.length; k++) {
				invalid_port = invalid_portlist[k];
				if (invalid_port.isEmpty()) {
					continue;
				}
				portNumData.getInvalid_portlist().add(Integer.parseInt(invalid_port));
			}
			portNumBoardList.add(portNumData);
		}

		TEPTNDataMgr.getInstance().setPortNumList(neType, portNumBoardList);
		return 0;
	}
}
