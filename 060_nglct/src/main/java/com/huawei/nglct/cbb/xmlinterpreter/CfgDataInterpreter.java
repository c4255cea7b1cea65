/*
 * Reads a configuration XML section into SDXMLInterpreterMgr and CfgDataMgr. interpretXMLTag walks
 * the direct children once and switches on the tag name: macro_desc adds a macro name and value,
 * primary_key builds CfgData records from primary key, domain, sub keys, attribute and NE version
 * range, payloadtype adds PayloadTranf records from currency_payloadtype and ng_payloadtype, and
 * subracktype adds TESubrackTypeMapping records. One CfgData object, dataKey, is reused across
 * elements and copied for each record, and the last primary_key seen also receives the sub keys
 * read under payloadtype. Other tags are ignored, and the result is 0 even when a bad neversion
 * stops parsing early.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.mo.CfgData;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;
import com.huawei.nglct.util.device.board.TESubrackTypeMapping;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析配置数据
 */
public class CfgDataInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(org.w3c.dom.Node node) {
        if (!node.hasChildNodes()) {
            return 0;
        }

        String name = null;
        String value = null;
        // Scratch variables shared by all branches; macroName and iValue keep their values between
        // macro_desc elements, so an element missing one of the two attributes reuses the previous
        // element's value.
        String macroName = null;
        int iValue = 0;
        CfgData dataKey = null;
        Node attr = null;
        NamedNodeMap namedNodeMap = null;

        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        NodeList nodeList = node.getChildNodes();
        for (int i = 0, m = nodeList.getLength(); i < m; i++) {
            // The parameter is reused as the current child, since the section node is not needed
            // once its child list is taken.
            node = nodeList.item(i);
            name = node.getNodeName();

            // 填入宏值表
            if ("macro_desc".equals(name)) {
                namedNodeMap = node.getAttributes();
                for (int j = 0, n = namedNodeMap.getLength(); j < n; j++) {
                    attr = namedNodeMap.item(j);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();

                    if ("macro_name".equals(name)) {
                        macroName = value;
                    } else if ("macro_value".equals(name)) {
                        // Read with Integer.valueOf, so only a decimal integer string is accepted
                        // and any other text throws NumberFormatException.
                        iValue = Integer.valueOf(value);
                    }
                }
                // Added once per macro_desc element after all its attributes are read; example:
                // macro_name="X" macro_value="3" adds X with value 3.
                mgr.addMacorValue(macroName, iValue);

            } else if ("primary_key".equals(name)) {
                // 创建主值索引
                dataKey = new CfgData();

                // A fresh dataKey for each primary_key; it stays the current key for any later
                // payloadtype elements too.
                namedNodeMap = node.getAttributes();
                for (int j = 0, n = namedNodeMap.getLength(); j < n; j++) {
                    attr = namedNodeMap.item(j);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();

                    if ("key_name".equals(name)) {
                        dataKey.m_iPrimaryKey = mgr.parseInt(value);
                    } else if ("domain".equals(name)) {
                        dataKey.m_iDomain = mgr.parseInt(value);
                    }
                }

                // 获取sub_key节点
                Node childNode = null;
                NodeList tmpList = node.getChildNodes();
                for (int k = 0, mn = tmpList.getLength(); k < mn; k++) {
                    childNode = tmpList.item(k);
                    if ("sub_key".equals(childNode.getNodeName())) {
                        // Each sub_key starts with an empty sub key list, so keys from an earlier
                        // sub_key under the same primary_key do not carry over.
                        dataKey.m_vSubkey.clear();
                        namedNodeMap = childNode.getAttributes();
                        for (int s = 0, t = namedNodeMap.getLength(); s < t;
                                s++) {
                            attr = namedNodeMap.item(s);
                            // An attribute counts only if its name matches its position: the
                            // attribute at index 0 must be sub_key_name0, index 1 sub_key_name1,
                            // and so on; others are skipped.
                            if (isMatchNode(attr, s)) {
                                dataKey.m_vSubkey.add(
                                        mgr.parseInt(attr.getNodeValue()));
                            }
                        }

                        // One-element arrays act as out parameters for parseVerFromTo.
                        int[] from = new int[1];
                        int[] to = new int[1];
                        // 获取attrib_name节点
                        NodeList nList = childNode.getChildNodes();
                        for (int x = 0, y = nList.getLength(); x < y; x++) {
                            Node tmpNode = nList.item(x);
                            // The version range goes back to 0 and (int) 0x99999999 for every
                            // child, so a child without neversion does not inherit an earlier
                            // child's range.
                            from[0] = 0;
                            to[0] = (int) 0x99999999;
                            dataKey.m_minNeVer = from[0];
                            dataKey.m_maxNeVer = to[0];
                            namedNodeMap = tmpNode.getAttributes();
                            // getAttributes is null for non-element children, which therefore set
                            // no fields.
                            if (namedNodeMap != null) {
                                for (int x1 = 0, y1 = namedNodeMap.getLength();
                                        x1 < y1; x1++) {
                                    attr = namedNodeMap.item(x1);
                                    name = attr.getNodeName();
                                    value = attr.getNodeValue();
                                    if ("attrib_name".equals(name)) {
                                        dataKey.m_iattribName =
                                                mgr.parseInt(value);
                                    } else if ("attrib_value".equals(name)) {
                                        // parseIntList writes the parsed values into
                                        // dataKey.m_vValue.
                                        mgr.parseIntList(value,
                                                dataKey.m_vValue);
                                    } else if ("neversion".equals(name)) {
                                        // A neversion that parseVerFromTo rejects (nonzero return)
                                        // ends the whole interpretation with 0; records added
                                        // before it stay in CfgDataMgr and later elements are not
                                        // read.
                                        if (TEVersionConvertUtil.
                                                parseVerFromTo(value, from, to)
                                                != 0) {
                                            return 0;
                                        }
                                        // On success the parsed bounds replace the defaults for
                                        // this child only.
                                        dataKey.m_minNeVer = from[0];
                                        dataKey.m_maxNeVer = to[0];
                                    }
                                }
                            }
                            // A copy is stored so later changes to the shared dataKey do not touch
                            // records already added; one record is added per element child,
                            // text nodes skipped.
                            if (namedNodeMap != null) {
                                CfgDataMgr.getInstance()
                                        .addRecord(new CfgData(dataKey));
                            }
                        }
                    }
                }
            } else if ("payloadtype".equals(name)) {
                NodeList tmpList = node.getChildNodes();
                for (int j = 0, n = tmpList.getLength(); j < n; j++) {
                    // Each payloadtype child clears the current key's sub keys first; with no
                    // earlier primary_key, dataKey is null and no sub keys are collected.
                    if (null != dataKey) {
                        dataKey.m_vSubkey.clear();
                    }
                    Node childNode = tmpList.item(j);
                    if ("sub_key".equals(childNode.getNodeName())) {
                        namedNodeMap = childNode.getAttributes();
                        for (int k = 0, mn = namedNodeMap.getLength(); k < mn;
                                k++) {
                            attr = namedNodeMap.item(k);
                            // Same position rule as under primary_key; without a prior primary_key
                            // the attribute is ignored.
                            if (isMatchNode(attr, k) && dataKey != null) {
                                dataKey.m_vSubkey
                                        .add(mgr.parseInt(attr.getNodeValue()));
                            }
                        }

                        // 获取item节点
                        NodeList nList = childNode.getChildNodes();
                        for (int s = 0, t = nList.getLength(); s < t; s++) {
                            childNode = nList.item(s);
                            if ("item".equals(childNode.getNodeName())) {
                                // A new PayloadTranf for each item element; attributes other than
                                // the two payload types are ignored, and a missing one leaves that
                                // field as PayloadTranf sets it.
                                PayloadTranf payloadStru = new PayloadTranf();
                                namedNodeMap = childNode.getAttributes();
                                for (int x = 0, y = namedNodeMap.getLength();
                                        x < y; x++) {
                                    attr = namedNodeMap.item(x);
                                    name = attr.getNodeName();
                                    value = attr.getNodeValue();
                                    if ("currency_payloadtype".equals(name)) {
                                        payloadStru.m_Currencypayloadtype =
                                                mgr.parseInt(value);
                                    } else if ("ng_payloadtype".equals(name)) {
                                        payloadStru.m_NGpayloadtype =
                                                mgr.parseInt(value);
                                    }
                                }
                                // Added for every item element, even one with neither payload type
                                // attribute.
                                CfgDataMgr.getInstance()
                                        .addRecord(payloadStru);
                            }
                        }
                    }
                }
            } else if ("subracktype".equals(name)) {
                // Children of subracktype are taken without a tag name check, so any element child
                // becomes a mapping.
                NodeList items = node.getChildNodes();
                int leng = items.getLength();
                for (int k = 0; k < leng; k++) {

                    Node item = items.item(k);
                    TESubrackTypeMapping tmpSubrackType =
                            new TESubrackTypeMapping();
                    NamedNodeMap itemAttrs = item.getAttributes();
                    // Text nodes have no attribute map, so only element children add a
                    // TESubrackTypeMapping.
                    if (itemAttrs != null) {
                        for (int l = 0; l < itemAttrs.getLength(); l++) {
                            Node itemAttr = itemAttrs.item(l);
                            name = itemAttr.getNodeName();
                            value = itemAttr.getNodeValue();

                            // Example: subrackType="2" equipmentType="5" sets those two fields,
                            // and shelfType is not set by this loop.
                            if ("subrackType".equals(name)) {
                                tmpSubrackType.subrackType = SDXMLInterpreterMgr
                                        .getInstance().parseInt(value);
                            } else if ("equipmentType".equals(name)) {
                                tmpSubrackType.equipmentType =
                                        SDXMLInterpreterMgr.getInstance()
                                                .parseInt(value);
                            } else if ("shelfType".equals(name)) {
                                tmpSubrackType.shelfType = SDXMLInterpreterMgr
                                        .getInstance().parseInt(value);
                            }
                        }
                        CfgDataMgr.getInstance().addRecord(tmpSubrackType);
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Example: layer 1 matches only an attribute named sub_key_name1.
     */
    boolean isMatchNode(Node node, int layer) {
        String str = "sub_key_name" + layer;
        return str.equals(node.getNodeName());
    }
}
