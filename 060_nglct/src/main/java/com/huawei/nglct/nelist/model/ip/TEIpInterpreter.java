/*
 * Turns one board description XML element into a TEIpModel and registers it in TEIPDescription
 * under its board type. interpretXMLTag passes the node to parseXML, which creates a fresh model
 * and takes references to its nested port, QoS and trunk objects. It then reads each known child
 * element in turn and writes straight into those objects. Bracketed number lists are split by
 * stringToNumber, and range strings go through TENEListUtils.getPortArr. Registration comes last,
 * so a model is registered only if parsing finishes without throwing.
 */
package com.huawei.nglct.nelist.model.ip;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.TENEListUtils;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEIpInterpreter  extends XMLInterpreterImpl    
{

	public int interpretXMLTag(Node xmlTreeInfo) 
	{
		// Returns 0 in every case; a failure inside parseXML propagates as an exception instead of
		// a code.
		parseXML(xmlTreeInfo);
		return 0;
	}
	
	
	public void parseXML(Node xmlTreeInfo)
	{
		TEIpModel ipModel = new TEIpModel();

		// These locals point at the model's own nested objects and lists, so adding to them fills
		// the model directly; replacing one of them would cut that link.
		TEEthQosInfo ethQosInfo = ipModel.ethQosInfo ;
		TEEthPortAttr ethPortAttr = ipModel.ethPortAttr ;
		TEEthVctrunkRes ethVctrunkRes = ipModel.ethVctrunkRes;
		
		ArrayList entryCheckList = ethPortAttr.entryCheckList;
		ArrayList enableList = ethPortAttr.enableList;
		ArrayList tagList = ethPortAttr.tagList;
		ArrayList encprotocolList = ethPortAttr.encprotocolList;
		ArrayList peTypeList = ethPortAttr.peTypeList;

		ArrayList encapTypeList = ethPortAttr.encapTypeList;
		
		ArrayList lcasList = ethPortAttr.lcasList;

		
		SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();
		
		
		// The cast needs the node to be an Element; any other node type throws ClassCastException.
		Element element = (Element) xmlTreeInfo;
		
		Element elementTmp = null;
		
		// getElementsByTagName searches all descendants, and only the first match is read.
		NodeList nodeList = element.getElementsByTagName("circuitpack_desc");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			String cpTypeStr = elementTmp.getAttribute("cp_type");
			ipModel.cpType = instance.parseInt(cpTypeStr);
			
			String isSupportMPLS = elementTmp.getAttribute("IsSupportMPLS");
			// Only a non-empty attribute overrides the default false; YES in any letter case gives
			// true, and every other value gives false.
			if (!"".equalsIgnoreCase(isSupportMPLS))
			{
				ipModel.isSupportMPLS = isSupportMPLS.equalsIgnoreCase("YES") ? true
                    : false;
			}
			
			String qinqTypeStr = elementTmp.getAttribute("qinqType");
			// qinqType keeps its default of 0 when the attribute is absent or empty.
			if (!"".equalsIgnoreCase(qinqTypeStr))
			{
				ipModel.qinqType = instance.parseInt(qinqTypeStr);
			}
		}

		// 通道资源信息
		nodeList = element.getElementsByTagName("vctrunkres");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			String maxNumOfTrunkStr = elementTmp.getAttribute("maxVctrunkNum");
			// Integer.parseInt throws NumberFormatException on a missing or non-numeric
			// maxVctrunkNum, which ends the parse before the model is registered.
			ethVctrunkRes.maxVctrunkNum = Integer.parseInt(maxNumOfTrunkStr);
			
			String isSupportUniDirStr = elementTmp.getAttribute("isSupportUniDir");
			// The test is case-sensitive and only checks the ending: "yes" gives true, while "YES"
			// or "Yes" gives false.
			if (isSupportUniDirStr.endsWith("yes"))
			{
				ethVctrunkRes.isSupportUniDir = true;
			}
			else
			{
				ethVctrunkRes.isSupportUniDir = false;
			}
		}
		// 虚通道绑定信息
		nodeList = element.getElementsByTagName("bind_xc");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			int size = nodeList.getLength();
			// Each bind_xc element anywhere under the root becomes one TEEthBindXc, appended in
			// document order.
			for(int i= 0; i < size; ++i )
			{
				elementTmp = (Element) nodeList.item(i);
				
				//新建一条通道的绑定关系
				TEEthBindXc ethBindXc = new TEEthBindXc();
				
				//parse vc level
				String levelStr = elementTmp.getAttribute("level");
				//要解析，从vc11_1中取出vc11
				if (!"".equalsIgnoreCase(levelStr))
				{
					// For example, "vc11_1" splits into "vc11" and "1", and bindXcname becomes
					// "vc11"; a level without an underscore is kept whole.
					String[] vclevel = levelStr.split("_");
					ethBindXc.bindXcname = vclevel[0];
					
					ethBindXc.vcLever = instance.parseInt(levelStr);
					
				}
				
				String maxPerTrunkStr = elementTmp.getAttribute("max_per_trunk");
				// max_per_trunk, max_total and serType must be present integers, because
				// Integer.parseInt throws on an empty or non-numeric value and aborts the whole
				// parse.
				ethBindXc.maxPerTrunk = Integer.parseInt(maxPerTrunkStr );
						
				String maxTotalStr = elementTmp.getAttribute("max_total");
				ethBindXc.maxTotal = Integer.parseInt(maxTotalStr);
			
				//虚通道类型
				String serTypeStr = elementTmp.getAttribute("serType");
				ethBindXc.serType = Integer.parseInt(serTypeStr);
		
				//支持的serverNO
				String serverNOStr = elementTmp.getAttribute("serverNO");
				ArrayList serverNOList = new ArrayList();
				// getPortArr gets a new empty list each time, and its return value is stored, so
				// no two entries share a list.
				ethBindXc.bindXcServerNO = TENEListUtils.getPortArr(serverNOStr,serverNOList);
				
				//添加到记录信息中
				ethVctrunkRes.bindXcList.add(ethBindXc);
				
			}
		}
		//虚通道和serverNO的映射信息
		Element subElement = null;
		// Only the first vctrunk_serverNO_map element is used; nodeList is then reused for the
		// item elements beneath it.
		nodeList = element.getElementsByTagName("vctrunk_serverNO_map");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			subElement = (Element) nodeList.item(0);
			
			nodeList = subElement.getElementsByTagName("item");
			
			if (null != nodeList && nodeList.getLength() > 0)
			{
				int size = nodeList.getLength();
				for(int i= 0; i < size; ++i )
				{
					elementTmp = (Element) nodeList.item(i);
					
					TEEthServerNOmap ethServerNOmap = new TEEthServerNOmap();
					
					//支持的通道资源组vctrunkNO
					String vctrunkNOStr = elementTmp.getAttribute("vctrunkNO");
					ArrayList vctrunkNOList = new ArrayList();
					// A fresh list is built for each attribute, so vctrunkNO and serverNO never
					// share storage.
					ethServerNOmap.vctrunkNO = TENEListUtils.getPortArr(vctrunkNOStr,vctrunkNOList);

					//支持的serverNO
					String serverNOStr = elementTmp.getAttribute("serverNO");
					ArrayList serverNOList = new ArrayList();
					ethServerNOmap.serverNO = TENEListUtils.getPortArr(serverNOStr,serverNOList);
					
					
					//保存vctrunk与serverNO的映射
					ethVctrunkRes.serverNOmapList.add(ethServerNOmap);
				}
			}
		}
		nodeList = element.getElementsByTagName("portattr");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			// Each attribute's tokens go through the local aliases into the model's port attribute
			// lists, and an absent attribute leaves its list empty.
			String entrycheckStr = elementTmp.getAttribute("entrycheck");
			stringToNumber(entrycheckStr, instance, entryCheckList);
			
			
			String tagStr = elementTmp.getAttribute("tag");
			stringToNumber(tagStr, instance, tagList);
			
			
			String enableStr = elementTmp.getAttribute("enable");
			stringToNumber(enableStr, instance, enableList);
			
			
			String peTypeStr = elementTmp.getAttribute("pe_type");
			stringToNumber(peTypeStr, instance, peTypeList);
			
			
			
			String encapTypeStr = elementTmp.getAttribute("encap_type");
			stringToNumber(encapTypeStr, instance, encapTypeList);
			
			String encprotocolStr = elementTmp.getAttribute("encprotocol");
			stringToNumber(encprotocolStr, instance, encprotocolList);

			String lcasStr = elementTmp.getAttribute("lcas");
			stringToNumber(lcasStr, instance, lcasList);
		}
		
		// Cos is the only element that fills both a support list and a priority range list.
		nodeList = element.getElementsByTagName("Cos");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			String createType = elementTmp.getAttribute("createType");
			ethQosInfo.cosCreateType = instance.parseInt(createType);
			
			String supportTypeStr = elementTmp.getAttribute("supportType");
			stringToNumber(supportTypeStr, instance, ethQosInfo.supportCosList);
			
			
			String priRange = elementTmp.getAttribute("priRange");
			stringToNumber(priRange, instance, ethQosInfo.cosPriRangeList);
			
		}
		nodeList = element.getElementsByTagName("Car");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			String createType = elementTmp.getAttribute("createType");
			ethQosInfo.carCreateType = instance.parseInt(createType);
			
			String supportTypeStr = elementTmp.getAttribute("supportType");
			stringToNumber(supportTypeStr, instance, ethQosInfo.supportCarList);
		}
		
		nodeList = element.getElementsByTagName("Flow");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			String createType = elementTmp.getAttribute("createType");
			ethQosInfo.flowCreateType = instance.parseInt(createType);
			
			String supportTypeStr = elementTmp.getAttribute("supportType");
			stringToNumber(supportTypeStr, instance, ethQosInfo.supportFlowList);
			
		}
		
		nodeList = element.getElementsByTagName("Shaping");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			String createType = elementTmp.getAttribute("createType");
			ethQosInfo.shapingCreateType = instance.parseInt(createType);
			
			// Shaping reads its priRange attribute, not supportType, into shapingPriRangeList.
			String supportTypeStr = elementTmp.getAttribute("priRange");
			stringToNumber(supportTypeStr, instance, ethQosInfo.shapingPriRangeList);
			
		}
		
		nodeList = element.getElementsByTagName("FShaping");
		if (null != nodeList && nodeList.getLength() > 0)
		{
			elementTmp = (Element) nodeList.item(0);
			
			String createType = elementTmp.getAttribute("createType");
			ethQosInfo.fshapingCreateType = instance.parseInt(createType);
			
			String supportTypeStr = elementTmp.getAttribute("supportType");
			stringToNumber(supportTypeStr, instance, ethQosInfo.supportFShapingList);
			
		}
		
		//按单板类型登记IP模型
		TEIPDescription.getInstance().addIPModel( ipModel.cpType, ipModel);

	}
	
	// 把形如"[a,b,c]"的串按分隔符拆开，逐项转换为数字加入列表
	private void stringToNumber(String strValue, SDXMLInterpreterMgr instance, ArrayList eventList)
	{
		// Characters are collected until a comma or bracket, then each non-empty token is trimmed,
		// parsed and added; "[1, 2,3]" adds 1, 2 and 3. Text after the last delimiter is dropped,
		// so "1,2" adds only 1, and empty tokens such as ",," add nothing.
		StringBuffer fb = new StringBuffer();
		// When parseInt returns null, the previous token's value is added again, or -1 for the
		// first token, so every token still yields one entry.
		int alarmID = -1;
		// An absent attribute reaches this method as an empty string from getAttribute, so the
		// loop does not run and nothing is added.
		int len2 = strValue.length();
		String evenIdMacro;
		Integer tmpAlmID;
		for (int j = 0; j < len2; j++)
		{
			char ch = strValue.charAt(j);
			if (ch == ',' || ch == '[' || ch == ']')
			{
				if (fb.length() != 0)
				{
					evenIdMacro = fb.toString().trim();
					tmpAlmID = instance.parseInt(evenIdMacro);
					if(tmpAlmID != null)
					{
						alarmID = tmpAlmID;
					}
					eventList.add(new Integer(alarmID));
					fb.delete(0, fb.length());
				}
			}
			else
			{
				fb.append(ch);
			}
		}
	}
}
