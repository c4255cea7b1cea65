/*
 * Static helpers that turn gencfg XML attribute text into numbers, lists and version ranges,
 * resolving macro names through the shared TEGnlVar table. The two init methods fill that table
 * and the device path map from parsed documents. The parse helpers read the table, so macros must
 * be loaded before any value that uses them is parsed.
 */
package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntArrayList;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlXMLParse {
	/**
	 * Captured once at class load; every later call uses this instance.
	 */
	private static TEGnlVar gnlVar = TEGnlVar.getInstance();

	public static void gnlInitConstScript(Document doc) {
		NodeList nodeList = doc.getElementsByTagName("macro_desc");
		Node node = null;
		int m = nodeList.getLength();
		for (int i = 0; i < m; i++) {
			node = nodeList.item(i);
			NamedNodeMap attres = node.getAttributes();
			Node attr = null;
			int n = attres.getLength();
			for (int j = 0; j < n; j++) {
				attr = attres.item(j);
				String var = attr.getNodeName();
				// Every attribute of every macro_desc element becomes a macro named after the
				// attribute; a value that is not a number throws NumberFormatException.
				int value = Integer.parseInt(attr.getNodeValue().trim());
				TEGnlVar.getInstance().addGnlVar(var, value);
			}

		}
	}

	/**
	 * 初始化脚本的基本信息
	 * @param doc
	 */
	public static void gnlInitSysScript(Document doc) {
		if (doc == null)
			return;
		NodeList nodeList = doc.getElementsByTagName("para");
		Node node = null;
		int m = nodeList.getLength();
		for (int i = 0; i < m; i++) {
			node = nodeList.item(i);
			NamedNodeMap nodeMap = node.getAttributes();
			// Both device and path attributes are required, and a missing one throws
			// NullPointerException. Devices whose name lookup returns -1 are skipped.
			String devName = nodeMap.getNamedItem("device").getNodeValue();
			String path = nodeMap.getNamedItem("path").getNodeValue();
			int devType = TEGnlVar.getInstance().getGnlVar(devName);
			if (-1 != devType) {
				TEGnlVar.getInstance().addGnlDevPath(devType, path);
			}
		}
	}

	// 先按宏名查值，查不到再按数字解析
	public static int parseInt(String value) {
		if ((null == value) || ("".equals(value)))
			return 0;
		// Example: "12" with no macro of that name yields 12. A macro whose value is -1 is treated
		// as missing, and text that is neither a macro nor a number throws NumberFormatException.
		int retValue = TEGnlVar.getInstance().getGnlVar(value);
		if (-1 == retValue) {
			retValue = Integer.parseInt(value);
		}

		return retValue;
	}

	public static void parseIntList(String st, ArrayList<String> result) {
		if (st == null || st.length() == 0)
			return;
		result.clear();
		// The brackets are removed by position, as the first and last characters. For example,
		// [1,3-5] gives "1","3","4","5", while text without both brackets is added whole.
		if ((st.indexOf("[") != -1) && (st.indexOf("]") != -1)) {
			st = st.substring(1, st.length() - 1);
			String[] tempStrArr = st.split(",");
			String tempStr;
			for (int i = 0; i < tempStrArr.length; i++) {
				tempStr = tempStrArr[i];
				if (tempStr.indexOf("-") == -1) {
					result.add(tempStr);
					continue;
				}
				String[] fromToArr = tempStr.split("-");

				int from = Integer.parseInt(fromToArr[0]);
				int to = Integer.parseInt(fromToArr[1]);
				for (int j = from; j <= to; j++) {
					result.add(String.valueOf(j));
				}
			}
		} else {
			result.add(st);
		}
	}

	public static void parseIntListByMarco(String st, TIntArrayList result) {
		if (st == null || st.length() == 0)
			return;
		result.clear();
		if ((st.indexOf("[") != -1) && (st.indexOf("]") != -1)) {
			st = st.substring(1, st.length() - 1);
			String[] tempStrArr = st.split(",");
			String tempStr;
			for (int i = 0; i < tempStrArr.length; i++) {
				tempStr = tempStrArr[i];
				// Inside brackets, each entry's macro lookup result is added as is, with no
				// numeric fallback. Without brackets, a number is parsed as a fallback, and text
				// that cannot be parsed adds -1.
				result.add(gnlVar.getGnlVar(tempStr));
			}
		} else {
			int value = gnlVar.getGnlVar(st);
			if (value == -1) {
				try {
					value = Integer.parseInt(st);
				} catch (Exception e) {
					value = -1;
				}
			}
			result.add(value);
		}
	}

	public static int parseVerFromTo(String str, ArrayList<String> tempList) {

		// Empty text and missing brackets return distinct nonzero codes. Otherwise, for example,
		// [3-7] appends "3" and "7" to tempList.
		if ("".equals(str))
			return 77589;

		if ((str.indexOf("[") == -1) || (str.indexOf("]") == -1)) {
			return 77585;
		}
		str = str.substring(1, str.length() - 1);
		String[] tempArr = str.split("-");
		tempList.add(tempArr[0]);
		tempList.add(tempArr[1]);
		return 0;
	}

	public static int parseVerFromTo(String str, int[] from, int[] to) {

		// Same parsing, writing into the one-element arrays: [100-200] sets from[0] to 100 and
		// to[0] to 200. Text without a dash throws ArrayIndexOutOfBoundsException.
		if ("".equals(str))
			return 77589;

		if ((str.indexOf("[") == -1) || (str.indexOf("]") == -1)) {
			return 77585;
		}
		str = str.substring(1, str.length() - 1);
		String[] tempArr = str.split("-");
		from[0] = Integer.parseInt(tempArr[0]);
		to[0] = Integer.parseInt(tempArr[1]);
		return 0;
	}

	public static void strToNumList(String str, TIntArrayList vec) {
		// Null or empty input returns before clear, so vec keeps its earlier contents.
		if (str == null || str.length() == 0)
			return;
		vec.clear();
		String[] tempStrArr = str.split(",");
		String tempStr;
		for (int i = 0; i < tempStrArr.length; i++) {
			tempStr = tempStrArr[i];
			if (tempStr.indexOf("-") == -1) {
				// Integer.decode accepts decimal, 0x hex and leading-zero octal, so 010 is 8. A
				// range such as 2-4 adds 2, 3 and 4, and a range with from greater than to adds
				// nothing.
				vec.add(Integer.decode(tempStr));
				continue;
			}
			String[] fromToArr = tempStr.split("-");

			int from = Integer.decode(fromToArr[0]);
			int to = Integer.decode(fromToArr[1]);
			for (int j = from; j <= to; j++) {
				vec.add(j);
			}
		}
	}

}
