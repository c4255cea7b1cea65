/*
 * Reads the device elements of an NE type mapping section and registers optixTypeID and
 * platformTypeID values with TEEquipmentDescription. Only direct children named device are read,
 * other children are ignored, and the result is 0.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析 NETypeMapping
 */
public class NETypeMappingInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(org.w3c.dom.Node node) {

        if (!node.hasChildNodes()) {
            return 0;
        }

        NodeList nodeList = node.getChildNodes();
        for (int i = 0, m = nodeList.getLength(); i < m; i++) {
            node = nodeList.item(i);
            if ("device".equals(node.getNodeName())) {
                NamedNodeMap namedNodeMap = node.getAttributes();
                for (int j = 0, n = namedNodeMap.getLength(); j < n; j++) {
                    // Both IDs restart at 2047 for each attribute and a record is added after
                    // every attribute, so each record carries the one ID that attribute set;
                    // example: platformTypeID="3" yields addNETypeRecord(2047, 3), and an
                    // attribute with another name yields (2047, 2047).
                    int platformType = 2047;
                    int optixType = 2047;
                    // node is reused once more, now holding the current attribute.
                    node = namedNodeMap.item(j);
                    String name = node.getNodeName();
                    String value = node.getNodeValue();

                    if ("platformTypeID".equals(name)) {
                        platformType =
                                SDXMLInterpreterMgr.getInstance()
                                        .parseInt(value);
                    } else if ("optixTypeID".equals(name)) {
                        optixType =
                                SDXMLInterpreterMgr.getInstance()
                                        .parseInt(value);
                    }
                    TEEquipmentDescription.getInstance().addNETypeRecord(
                            optixType, platformType);
                }
            }
        }

        return 0;
    }
}
