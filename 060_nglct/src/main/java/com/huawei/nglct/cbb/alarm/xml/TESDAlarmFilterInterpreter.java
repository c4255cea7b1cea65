/*
 * Reads the alarm filter document. It finds the top-level element named root (case-insensitive),
 * then for each child element gathers the hexadecimal IDs from every support_alarm element inside
 * it and registers them under that child's functionDes attribute through the alarm filter manager
 * singleton. Returns 0 whether or not a root is found.
 */
package com.huawei.nglct.cbb.alarm.xml;

import com.huawei.nglct.cbb.alarm.TEAlmFilterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreter;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TESDAlarmFilterInterpreter extends SDXMLInterpreter {

    public TESDAlarmFilterInterpreter() {

    }

    @Override
    public int interpretXMLTag(Document doc) {
        Node root = null;

        // to get the root node
        for (int i = 0; i < doc.getChildNodes().getLength(); i++) {
            Node node = doc.getChildNodes().item(i);
            if (node instanceof Element) {
                if (((Element) node).getNodeName().equalsIgnoreCase("root")) {
                    root = node;
                }
            }
        }
        if (null != root) {
            // To deal with the information of the root
            return interpretAlmFilter(root);
        }
        return 0;
    }

    private int interpretAlmFilter(Node node) {
        if (null == node) {
            return -1;
        }
        NodeList nodeList = node.getChildNodes();

        ArrayList<Integer> alarms;
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++) {
            if (nodeList.item(i) instanceof Element) {
                Element nodetmp = (Element) nodeList.item(i);
                String functionDes = nodetmp.getAttribute("functionDes");
                if (null != functionDes) {
                    // getElementsByTagName searches all descendants, not only direct children, so
                    // support_alarm elements nested deeper are counted too.
                    NodeList nodeListSupport = nodetmp
                            .getElementsByTagName("support_alarm");
                    ArrayList<Integer> allAlarms = new ArrayList<Integer>();

                    int n = nodeListSupport.getLength();
                    for (int j = 0; j < n; j++) {
                        if (nodeListSupport.item(j) instanceof Element) {
                            Element support_alarm = (Element) nodeListSupport
                                    .item(j);
                            String alarmIDs = support_alarm
                                    .getAttribute("alarmid");
                            // A fresh list for each attribute, so the numbers from a failed parse
                            // are dropped and only successful results reach allAlarms.
                            alarms = new ArrayList<Integer>();
                            // alarmid属性按十六进制解析
                            boolean success = TEStringUtils.strToNumList(
                                    alarmIDs, alarms, 16);
                            if (success) {
                                allAlarms.addAll(alarms);
                            }
                        }
                    }

                    // Registered even when empty, so a child with no valid support_alarm still
                    // replaces any earlier list for that functionDes with an empty one.
                    TEAlmFilterMgr.getInstance().addAlarmFilter(functionDes,
                            allAlarms);
                }
            }
        }

        return 0;
    }
}
