/*
 * Reads the first "odukspring" element under the given node and builds, for each "level" child, a
 * list of TESupportODUkSPRingBoardTypeBean from that level's "item" children. interpretXMLTag
 * calls parseOdukSpringNodeList, then merges the result into the shared map returned by
 * TECircuitPackDescription.getInstance().getOdukSpringMap(). A level already in that map gets the
 * new beans appended to its list; a new level stores the parsed list itself. interpretXMLTag
 * returns 0 on every path.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESupportODUkSPRingBoardTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEOdukSpringInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(Node node) {
        Element element = (Element) node;
        NodeList nodeList = element.getElementsByTagName("odukspring");
        // With no "odukspring" descendant the shared map is left untouched.
        if (nodeList.getLength() == 0) {
            return 0;
        }

        Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> boardTypeMap =  TEOdukSpringInterpreter.parseOdukSpringNodeList(nodeList);
        if (!boardTypeMap.isEmpty()) {
            Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> mapTemp = TECircuitPackDescription.getInstance()
                    .getOdukSpringMap();

            Set<Integer> boardTypeSet = boardTypeMap.keySet();
            Iterator<Integer> it = boardTypeSet.iterator();
            while (it.hasNext()) {
                int  level = it.next();
                // No duplicate check is made, so interpreting the same XML twice appends the same
                // beans to an existing level's list twice.
                if (mapTemp.containsKey(level)) {
                    List<TESupportODUkSPRingBoardTypeBean> listTemp = mapTemp.get(level);
                    listTemp.addAll(boardTypeMap.get(level));
                } else
                {
                    mapTemp.put(level, boardTypeMap.get(level));
                }
            }
        }
        return 0;
    }

    private static Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> 
                   parseOdukSpringNodeList(NodeList nl) {
        Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> boardTypeMap =
                new HashMap<Integer, List<TESupportODUkSPRingBoardTypeBean>>();
        SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();

        // Only the first "odukspring" element is read; any later ones in nodeList are ignored.
        Element eltWdm = (Element) nl.item(0);
        String cpTypeValue = eltWdm.getAttribute("cp_type");
        int cptype = instance.parseInt(cpTypeValue);

        // A cp_type that parses to 0 yields an empty map, so interpretXMLTag changes nothing.
        if (0 == cptype) {
            return boardTypeMap;
        }

        // The circuit pack record for cptype supplies the board name copied into every bean built
        // below.
        TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(cptype);
        String boardTypeName = record.cpName;

        NodeList  levelNodeList = eltWdm.getChildNodes();

        // Only direct children are scanned, and names match case-insensitively, so "LEVEL" and
        // "level" are both accepted.
        for (int i = 0, m = levelNodeList.getLength(); i < m; ++i) {
            Node levelNode = levelNodeList.item(i);
            if (levelNode.getNodeName().equalsIgnoreCase("level")) {
                // The "value" attribute must be present and numeric here; otherwise this line
                // throws.
                Integer level = Integer.valueOf(levelNode.getAttributes().getNamedItem("value").getNodeValue());
                List<TESupportODUkSPRingBoardTypeBean> boardTypeList = new ArrayList<TESupportODUkSPRingBoardTypeBean>();

                NodeList  itemNodeList = levelNode.getChildNodes();
                for (int j = 0, n = itemNodeList.getLength(); j < n; ++j) {
                    Node itemNode = itemNodeList.item(j);
                    if (itemNode.getNodeName().equalsIgnoreCase("item")) {
                        NamedNodeMap namedNodeMap = itemNode.getAttributes();

                        String portListStr = namedNodeMap.getNamedItem("portlist").getNodeValue();
                        int pathNum = Integer.parseInt(namedNodeMap.getNamedItem("pathnum").getNodeValue());
                        // "pathbegin" is optional and defaults to 0, while "portlist" and
                        // "pathnum" must be present.
                        int pathBeginNum = 0;
                        if (namedNodeMap.getNamedItem("pathbegin") != null) {
                            pathBeginNum = Integer.valueOf(namedNodeMap.getNamedItem("pathbegin").getNodeValue());
                        }
                        // handle portlist
                        // 1-4,5-8
                        List<Integer> portList = new ArrayList<Integer>();
                        StringTokenizer token = new StringTokenizer(portListStr, ",");

                        while (token.hasMoreTokens()) {
                            String tokenStr = token.nextToken();
                            // tockStr: 1-4
                            int index = tokenStr.indexOf("-");
                            // A dash after the first character marks a range, so "1-4,7" gives
                            // ports 1, 2, 3, 4, 7. A token such as "-5" has index 0, so it goes to
                            // the single-value branch and yields -5. A reversed range such as
                            // "4-1" adds nothing.
                            if (index > 0) { // 1-4
                                int min = Integer.parseInt(tokenStr.substring(0, index));
                                int max = Integer.parseInt(tokenStr.substring(index + 1));

                                for ( ; min <= max;) {
                                    portList.add(new Integer(min));
                                    ++min;
                                }
                            } else { // tockStr: 4
                                portList.add(Integer.valueOf(tokenStr));
                            }
                        } //~while (token.hasMoreTokens()) {
                        TESupportODUkSPRingBoardTypeBean boardTypeBean =
                                new TESupportODUkSPRingBoardTypeBean(cptype, boardTypeName, portList,
                                pathNum, pathBeginNum);
                        boardTypeList.add(boardTypeBean);
                    }
                }
                // Two "level" children with the same value in one element leave only the later
                // list in the result.
                boardTypeMap.put(level, boardTypeList);
            }
        }
        return boardTypeMap;
    }

}
