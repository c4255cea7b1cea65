/*
 * Reads the work_mode_desc elements below one XML node, builds a map from the parsed cp_type code
 * to a list of TEPortModeData, and hands a non-empty map to
 * TECircuitPackDescription.getInstance().addWorkModeMap. Every path of interpretXMLTag returns 0.
 * parseWorkModeNodeList is static, so it can be run on any node list.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.model.circuitpack.TEPortModeData;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEWorkModeInterpreter extends XMLInterpreterImpl
{
    /**
     * 解析work_mode_desc节点并保存工作模式
     * 
     * @param node
     *            xml节点
     * @return 返回错误成功代码
     * */
    @Override
    public int interpretXMLTag(Node node)
    {
        // The node must be an Element or the cast throws. getElementsByTagName finds matching
        // elements at any depth, not just direct children.
        Element element = (Element) node;
        NodeList nodeList = element.getElementsByTagName("work_mode_desc");

        if (nodeList.getLength() == 0)
        {
            return 0;
        }

        HashMap<Integer, ArrayList<TEPortModeData>> workModeMap = parseWorkModeNodeList(nodeList);

        // The map is empty when every cp_type parsed to 0; nothing is registered then.
        if (workModeMap == null || workModeMap.isEmpty())
        {
            return 0;
        }

        TECircuitPackDescription.getInstance().addWorkModeMap(workModeMap);

        return 0;
    }

    /**
     * 将工作模式节点列表解析到MAP中
     * 
     * @param nl
     *            工作模式节点
     * @return 返回单板类型和工作模式列表的映射
     */
    public static HashMap<Integer, ArrayList<TEPortModeData>> parseWorkModeNodeList(
            NodeList nl)
    {
        SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();

        HashMap<Integer, ArrayList<TEPortModeData>> workModeMap = new HashMap<Integer, ArrayList<TEPortModeData>>();

        int len = nl.getLength();

        for (int i = 0; i < len; i++)
        {
            Element eltWdm = (Element) nl.item(i);

            String cpTypeValue = eltWdm.getAttribute("cp_type");

            int cptype = instance.parseInt(cpTypeValue);

            // Entries whose cp_type parses to 0 are skipped, together with all their items.
            if (cptype == 0)
            {
                continue;
            }

            ArrayList<TEPortModeData> workModeList = new ArrayList<TEPortModeData>();

            // The list is added before it is filled. A repeated cp_type replaces the earlier list.
            workModeMap.put(cptype, workModeList);

            NodeList itemNode = eltWdm.getElementsByTagName("item");

            int size = itemNode.getLength();

            for (int j = 0; j < size; j++)
            {
                TEPortModeData workModeData = new TEPortModeData();

                Element eltTmp = (Element) itemNode.item(j);

                String boardmode = eltTmp.getAttribute("boardmode");

                // "none", in any case, leaves the board mode unset. Any other value, including the
                // "" returned for an absent attribute, must parse as an integer or
                // Integer.parseInt throws.
                if (!boardmode.equalsIgnoreCase("none"))
                {
                    workModeData.setBoardMode(Integer.parseInt(boardmode));
                }

                String workmode = eltTmp.getAttribute("workmode");

                if (!workmode.equalsIgnoreCase("none"))
                {
                    workModeData.setWorkmode(workmode);
                }

                String portid = eltTmp.getAttribute("portid");

                // Only the exact text "0" leaves the port id unset.
                if (!portid.equals("0"))
                {
                    workModeData.setPortid(portid);
                }

                String dependport = eltTmp.getAttribute("dependport");

                // getAttribute returns "" for an absent attribute, so a missing dependport is
                // skipped.
                if (!"".equals(dependport))
                {
                    workModeData.setDependPortId(dependport);

                }

                String versionRange = eltTmp.getAttribute("neversion");

                // The version range and NE type are stored even when they are empty.
                workModeData.setVersionRange(versionRange);

                String netype = eltTmp.getAttribute("netype");
                workModeData.setNeTypeStr(netype);
                // init runs only after every setter has been called on this item.
                workModeData.init();
                workModeList.add(workModeData);
            }
        }

        return workModeMap;
    }
}
