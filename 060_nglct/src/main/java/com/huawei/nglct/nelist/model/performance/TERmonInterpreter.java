/*
 * Reads an XML node describing monitoring support for one board and registers every port and path
 * combination it lists in TERmonDataMgr. interpretXMLTag takes the board type from the first rmon
 * element. For each support_obj element with a portid attribute it parses ports, paths, object
 * type, offset and version range and hands them to expendPortPath, which builds one
 * TERMONPfmObjSelect per combination.
 */
package com.huawei.nglct.nelist.model.performance;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TERmonInterpreter extends XMLInterpreterImpl{
    
    public TERmonInterpreter()
    {
        
    }

    public int interpretXMLTag(Node node) {
        Element element = (Element) node;
        NodeList nodeList = element.getElementsByTagName("rmon");
        // Without an rmon element nothing is registered; the method returns 0 on this path and on
        // success alike.
        if (nodeList.getLength() == 0) {
            return 0;
        }
        Element elementTmp = (Element) nodeList.item(0);
        
        String cpTypeStr = elementTmp.getAttribute("cp_type");
        // DOM getAttribute returns an empty string for a missing attribute, so cptype is read only
        // when cp_type is absent or empty.
        cpTypeStr = (cpTypeStr != null && !cpTypeStr.equals("")) ? cpTypeStr : elementTmp.getAttribute("cptype");
        int cpType = SDXMLInterpreterMgr.getInstance().parseInt(cpTypeStr);

        // Declared outside the loop, as is objType, so an offset or object type read from one
        // support_obj stays in force for later elements that omit the attribute; both start at 0.
        int offsetPortid = 0 ; // portid的偏移量
        
        String objTypeStr = "";

        nodeList = element.getElementsByTagName("support_obj");
        int objType = 0 ;
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++) {
            elementTmp = (Element) nodeList.item(i);
            String portids = "";
            portids = elementTmp.getAttribute("portid");

            // support_obj elements without a portid are skipped entirely, even if they carry paths
            // or versions.
            if (portids != null && !portids.isEmpty()) {
                List<Integer> portList = new ArrayList<Integer>();
                SDXMLInterpreterMgr.getInstance().parseIntList(portids, portList);

                List<Integer> pathList = new ArrayList<Integer>();
                String pathids = "";
                pathids = elementTmp.getAttribute("pathid");
                if (pathids != null && !pathids.isEmpty()) {
                    SDXMLInterpreterMgr.getInstance().parseIntList(pathids, pathList);
                }
                
                //可视化单元对象类型
                objTypeStr = "";
                objTypeStr = elementTmp.getAttribute("objtype");
                if(objTypeStr!=null && !"".equals(objTypeStr)){
                    objType = SDXMLInterpreterMgr.getInstance().parseInt(objTypeStr);    
                }
                
                String offsetPortID = elementTmp.getAttribute("offsetportid");
                if(offsetPortID!=null && !"".equals(offsetPortID))
                {
                    // Uses Integer.parseInt directly, so a non-numeric offsetportid throws
                    // NumberFormatException and stops interpretation of the remaining elements.
                    offsetPortid = Integer.parseInt(offsetPortID);
                }
                
                /**
                 * 版本号设置
                 */
                String neversion = "";
                neversion = elementTmp.getAttribute("neversion");

                expendPortPath(cpType, portList, pathList,offsetPortid,objType, neversion);

            }

        }

        return 0;
    }

    private void expendPortPath(int boardType, List<Integer> portList, List<Integer> pathList,int offsetPortId,int objType,String neversion) {
        if (portList == null || portList.isEmpty()) {
            return;
        }
        long verStart = -1;
        long verEnd = -1;
        
        // Only a string with exactly one hyphen yields bounds; a missing value or any other shape
        // leaves both at -1, which isContainVer treats as matching every version.
        if (neversion != null && !neversion.equals("")) {
            String[] neversions = neversion.split("-");
            if (neversions.length == 2) {
                verStart = SDXMLInterpreterMgr.getInstance().parseNEVer(neversions[0]);
                verEnd = SDXMLInterpreterMgr.getInstance().parseNEVer(neversions[1]);
            }
        }
        
        int portid = 0;
        TERMONPfmObjSelect objSelect = null;

        int m = portList.size();

        for (int i = 0; i < m; i++) {
            portid = portList.get(i);

            // Registers the cross product of ports and paths: ports 1,2 and paths 1,2,3 give six
            // objects. With no paths, each port gets one object with pathId 0. portIdTE is set
            // equal to the port ID, and type stays -1.
            if (pathList != null && !pathList.isEmpty()) {
                int n = pathList.size();
                for (int j = 0; j < n; j++) {
                    objSelect = new TERMONPfmObjSelect(boardType, portid, pathList.get(j),offsetPortId, objType,verStart,verEnd);
                    objSelect.setPortIdTE(portid);
                    TERmonDataMgr.getInstance().addObjSelectData(objSelect);
                }
            } else {
                objSelect = new TERMONPfmObjSelect(boardType, portid, 0,offsetPortId, objType,verStart,verEnd);
                objSelect.setPortIdTE(portid);
                TERmonDataMgr.getInstance().addObjSelectData(objSelect);
            }

        }
    }

}
