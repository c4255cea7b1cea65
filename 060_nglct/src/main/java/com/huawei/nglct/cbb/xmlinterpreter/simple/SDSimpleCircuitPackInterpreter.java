/*
 * Reads circuit-pack feature XML and files port mode, static attribute and service definitions
 * into the TECircuitPackDescription singleton, keyed by circuit pack type. interpretXMLTag walks
 * the root's children and takes cp_type from each circuitpack_desc element. interpretXMLcpModelTag
 * then dispatches that element's port_def and portmode children. A port_def's port list and port
 * mode are read first and handed to its static_attr and sevice children. Every resulting record is
 * added once per listed port, and integer parsing goes through SDXMLInterpreterMgr.
 */
package com.huawei.nglct.cbb.xmlinterpreter.simple;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPathObj;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortModeDesc;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortCfg;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortService;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * Description:解析框和板的特性定义
 * </p>
 */
public class SDSimpleCircuitPackInterpreter extends XMLInterpreterImpl
{

	/**
	 * 普通支路动态类型
	 */
	public static final int XCCFG_DYNAMIC = 3;
	/**
	 * 定义非法PortMode
	 */
	public static final int PORTMODE_INVALID = -1;

	@Override
	public int interpretXMLTag(Node rootNode)
	{
		// A root without children yields no definitions; 0 is returned here, as on every other
		// path.
		if(!rootNode.hasChildNodes())
		{
			return 0;
		}
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		NodeList nodeList = rootNode.getChildNodes();
		int m = nodeList.getLength();
		for(int i = 0; i < m; i++)
		{
			// 解析每一个CircuitPack的特性定义
			try
			{
				Node circuitpackNode = nodeList.item(i);
				// cpType stays 0 for any child that is not circuitpack_desc or has no cp_type
				// attribute. Such children are still passed on below; text nodes stop there
				// because they have no children.
				int cpType = 0;
				if("circuitpack_desc".equals(circuitpackNode.getNodeName()))
				{
					NamedNodeMap attributes = circuitpackNode.getAttributes();
					int n = attributes.getLength();
					for(int j = 0; j < n; j++)
					{
						Node tmpNode = attributes.item(j);
						if("cp_type".equals(tmpNode.getNodeName()))
						{
							cpType = mgr.parseInt(tmpNode.getNodeValue().trim());
							// Only the first cp_type attribute is used.
							break;
						}
					}
				}
				// 解析某一类型的框或者板的特性定义
				interpretXMLcpModelTag(circuitpackNode, cpType);
			}
			catch(Exception e)
			{
				// Failures are caught per child, so one malformed circuit pack is logged and the
				// remaining siblings are still read.
				TELogFactory.getNormalLogger().error("SDSimpleCircuitPackInterpreter.interpretXMLTag() fail!", e);
			}
		}
		return 0;
	}

	/**
	 * <p>
	 * Description:解析某一种框或者板的定义
	 * </p>
	 * 
	 * @param cpmodelNode
	 */
	private void interpretXMLcpModelTag(Node cpmodelNode, int cpType)
	{
		if(!cpmodelNode.hasChildNodes())
		{
			return;
		}
		NodeList modelChildren = cpmodelNode.getChildNodes();
		int m = modelChildren.getLength();
		for(int i = 0; i < m; i++)
		{
			// The parameter is reused as the loop variable; the child list was fetched beforehand,
			// so the iteration is unaffected.
			cpmodelNode = modelChildren.item(i);
			if("port_def".equals(cpmodelNode.getNodeName()))
			{
				// 解析端口定义
				interpretPortModel(cpType, cpmodelNode);
			}
			else if("portmode".equals(cpmodelNode.getNodeName()))
			{
				// 解析端口PortMode特性描述
				interpretPortModeDesc(cpType, cpmodelNode);
			}
		}
	}

	/**
	 * <p>
	 * Description:解析portMode对应的特性描述
	 * </p>
	 * 
	 * @param cpType
	 * @param cpmodelNode
	 */
	private void interpretPortModeDesc(int cpType, Node cpmodelNode)
	{
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		List<Integer> portList = new ArrayList<Integer>();
		List<Integer> portModeList = new ArrayList<Integer>();
		// Stays -1 (PORTMODE_INVALID) when the element has no default attribute.
		int defaultPortMode = PORTMODE_INVALID;
		if("portmode".equals(cpmodelNode.getNodeName()))
		{
			NamedNodeMap attributes = cpmodelNode.getAttributes();
			int m = attributes.getLength();
			for(int i = 0; i < m; i++)
			{
				Node tmpNode = attributes.item(i);
				String tmpNodeValue = tmpNode.getNodeValue();
				if("port".equals(tmpNode.getNodeName()))
				{
					mgr.parseIntList(tmpNodeValue, portList);
				}
				else if("support_portmode".equals(tmpNode.getNodeName()))
				{
					mgr.parseIntList(tmpNodeValue, portModeList);
				}
				else if("default".equals(tmpNode.getNodeName()))
				{
					defaultPortMode = mgr.parseInt(tmpNodeValue);
				}
			}
			TESDPortModeDesc portModeDesc;
			// Descriptors are built only after all attributes are read, so attribute order does
			// not matter, and a missing port attribute adds nothing. Each port gets its own
			// TESDPortModeDesc, so two ports yield two descriptors carrying the same mode list and
			// default.
			for(Integer portID : portList)
			{
				portModeDesc = new TESDPortModeDesc();
				portModeDesc.portID = portID;
				portModeDesc.supportMode.addAll(portModeList);
				portModeDesc.defaultPortmode = defaultPortMode;
				TECircuitPackDescription.getInstance().addPortMode(cpType, portModeDesc);
			}
		}
	}

	/**
	 * <p>
	 * Description:解析端口定义
	 * </p>
	 * 
	 * @param portFrameNode
	 */
	private void interpretPortModel(int cpType, Node portFrameNode)
	{
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		List<Integer> portList = new ArrayList<Integer>();
		// Stays -1 when the element lacks port_mode; the value is passed to the children as the
		// port type.
		int portMode = PORTMODE_INVALID;
		if("port_def".equals(portFrameNode.getNodeName()))
		{
			NamedNodeMap attributes = portFrameNode.getAttributes();
			int m = attributes.getLength();
			for(int i = 0; i < m; i++)
			{
				Node tmpNode = attributes.item(i);
				if("port_no_list".equals(tmpNode.getNodeName()))
				{
					mgr.parseIntList(tmpNode.getNodeValue(), portList);
				}
				else if("port_mode".equals(tmpNode.getNodeName()))
				{
					portMode = mgr.parseInt(tmpNode.getNodeValue());
				}
			}
			// Children are read after the attributes, so both static_attr and sevice see the full
			// port list and mode; other child names are ignored.
			NodeList portInfoList = portFrameNode.getChildNodes();
			int n = portInfoList.getLength();
			for(int j = 0; j < n; j++)
			{
				Node portInfoNode = portInfoList.item(j);
				if("static_attr".equals(portInfoNode.getNodeName()))
				{
					interpretPortCfg(cpType, portList, portMode, portInfoNode);
				}
				else if("sevice".equals(portInfoNode.getNodeName()))
				{
					interpretPortServiceDef(cpType, portList, portMode, portInfoNode);
				}
			}
		}
	}

	/**
	 * <p>
	 * Description:解析端口服务定义
	 * </p>
	 * 
	 * @param cpType
	 * @param portList
	 * @param portType
	 * @param portServiceDefNode
	 */
	private void interpretPortServiceDef(int cpType, List<Integer> portList, int portType, Node portServiceDefNode)
	{
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		TESDSimplePortService portSupportService = new TESDSimplePortService();
		if("sevice".equals(portServiceDefNode.getNodeName()))
		{
			List<Integer> pathidlist = new ArrayList<Integer>();
			// Defaults to 0 when path_obj_level is absent. It applies to every path object because
			// those are created after the attribute loop.
			int pathobjtype = 0;
			NamedNodeMap attributes = portServiceDefNode.getAttributes();
			int m = attributes.getLength();
			for(int i = 0; i < m; i++)
			{
				Node tmpNode = attributes.item(i);
				String tmpNodeValue = tmpNode.getNodeValue();
				if("support_service".equals(tmpNode.getNodeName()))
				{
					mgr.parseIntList(tmpNodeValue, portSupportService.supportService);
				}
				else if("path_obj_id".equals(tmpNode.getNodeName()))
				{
					mgr.parseIntList(tmpNodeValue, pathidlist);
				}
				else if("path_obj_level".equals(tmpNode.getNodeName()))
				{
					pathobjtype = mgr.parseInt(tmpNodeValue);
					// The level is also registered together with its raw attribute string.
					TECircuitPackDescription.getInstance().addPathObjType(pathobjtype, tmpNodeValue);
				}
				else if("type".equals(tmpNode.getNodeName()) && tmpNodeValue.equalsIgnoreCase("dynamic"))
				{
					// supXCCfgType becomes XCCFG_DYNAMIC only for type "dynamic" in any letter
					// case; other values leave it untouched.
					portSupportService.supXCCfgType = XCCFG_DYNAMIC;
				}
			}
			TESDPathObj pathobj;
			// Without path_obj_id, a single path object with id 0 is added; for example, level 2
			// and no ids gives one TESDPathObj(0, 2). With ids, one object is created per id.
			if(pathidlist.isEmpty())
			{
				pathobj = new TESDPathObj(0, pathobjtype);
				portSupportService.supportPathList.add(pathobj);
			}
			for(Integer pathid : pathidlist)
			{
				pathobj = new TESDPathObj(pathid, pathobjtype);
				portSupportService.supportPathList.add(pathobj);
			}
			// The same TESDSimplePortService instance is passed for every port in the list.
			for(Integer portID : portList)
			{
				TECircuitPackDescription.getInstance().addPortService(cpType, portID, portType, portSupportService);
			}
		}
	}

	/**
	 * <p>
	 * Description:解析单端口的静态属性定义
	 * </p>
	 * 
	 * @param cpType
	 * @param portList
	 * @param portType
	 * @param portCfgNode
	 */
	private void interpretPortCfg(int cpType, List<Integer> portList, int portType, Node portCfgNode)
	{
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		TESDSimplePortCfg portcfg = new TESDSimplePortCfg();
		if("static_attr".equals(portCfgNode.getNodeName()))
		{
			NamedNodeMap attributes = portCfgNode.getAttributes();
			int m = attributes.getLength();
			for(int i = 0; i < m; i++)
			{
				Node tmpNode = attributes.item(i);
				if("singnal".equals(tmpNode.getNodeName()))
				{
					// The parsed int is narrowed to short, so values outside the short range wrap;
					// for example, 70000 becomes 4464.
					portcfg.signalType = (short)mgr.parseInt(tmpNode.getNodeValue());
				}
				else if("default_service".equals(tmpNode.getNodeName()))
				{
					portcfg.defaultService = mgr.parseInt(tmpNode.getNodeValue());
				}
			}
			// As with services, one TESDSimplePortCfg instance is shared by all listed ports; an
			// empty port list adds nothing.
			for(Integer portID : portList)
			{
				TECircuitPackDescription.getInstance().addPortStaticAttr(cpType, portID, portType, portcfg);
			}
		}
	}
}
