/*
 * Reads NE capability descriptions: for each descendant element named by SUPPORT_NETYPE that has a
 * non-empty NE type attribute, the function descriptions are parsed and stored under the parsed
 * type number.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.datamgr.TENESpecialAttrDataMgr;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * 类介绍 : 网元特性描述类 <br>
 *
 */
public class SDNEAttrInterpreter extends XMLInterpreterImpl
{

	@Override
	public int interpretXMLTag(Node node)
	{
		if (!node.hasChildNodes())
		{
			return 0;
		}
		Element elm = (Element) node;
		// 分别获取所有网元规格能力子节点
		NodeList nodeList = elm.getElementsByTagName(TEConfigModelUtil.SUPPORT_NETYPE);
		elm = null;
		int size = nodeList.getLength();
		for (int i = 0; i < size; ++i)
		{
			elm = (Element)  nodeList.item(i);
			String netype = elm.getAttribute(TEConfigModelUtil.NETYPE);
			// Elements without an NE type are skipped; the others are stored even if no function
			// descriptions are found.
			if (null == netype || netype.isEmpty())
			{
				continue;
			}
			
			Map<Integer, List<TEFunctionDescrib>> funMap = TEConfigModelUtil.parseFunctionDescrib(elm);
			TENESpecialAttrDataMgr.getInstance()
				.addNeConfigModel(SDXMLInterpreterMgr.getInstance().parseInt(netype), funMap);
		}

		return 0;
	}

}
