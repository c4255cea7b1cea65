/*
 * Converts between the delimited strings and XML fragments used by the table and tree widgets and
 * the service's domain objects, builds file paths for schema and PnP customization files, and
 * turns managed objects into readable text for operation logs. The analyse methods split delimited
 * strings into Attribute, NodeContent and NodeLabel lists. The compose methods go the other way,
 * from widget row data and verification rules to delimited strings or XML, escaping selected
 * values through escapeXml. The description and object-info methods look up localized names
 * through getObjetStr and walk a LightMO's type, parents and children; writeOperlogger uses them
 * to log one entry per MO. Every member is static, and the only shared state is the logger and
 * constants.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.Activator;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.netconf.common.datadefination.RpcErrorInfoParent;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.DesenUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.VMTCustomConfiguration;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.util.NEUtil;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.Verification;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.support.pingtrace.PropertiesExtendDesc;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Declared abstract and holds only static members, so it works as a namespace and is not
 * instantiated.
 */
public abstract class Util {
    
    
    /**
     * Used only by getOperDevName, to report a failed device-name lookup.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Util.class);
    
    /**
     * Despite its name this is a single space character, appended after a comma to separate parts
     * of device descriptions.
     */
    private static final char EMPTY_STR = ' ';

    /**
     * key：用于获取某个action的优化数据，有些字段需要从NMS上动态获取
     */
    public static final String CUSTOM_COLUMNS_FROM_NMS = "customColumnsFromNMS";
    
    /**
     * value：0-从PNP目录取数据, 即表格优化中保存的数据
     */
    public static final int FROM_PNP_VALUE = 0;
    
    /**
     * value：1-从NMS动态取值, 即动态去NMS取数据，适用于某些需要实时更新的数据应用场合
     */
    public static final int FROM_NMS_VALUE = 1;
    
    /**
     * analyse the attribute string to attribute content
     * 
     * @param attributeString String attributeString
     * @return List<Attribute>
     */
    public static List<Attribute> analyseAttribute(String attributeString) {
        // Splits the string into entries on SEPARATOR_ATRIBUTE_ATRIBUTE, then splits each entry on
        // SEPARATOR_ELEMENT_INNER into a control ID and a value. String.split treats both
        // constants as regular expressions, so any regex metacharacters in them take effect.
        String[] attributes = CommonUtil.normalize(attributeString).split(Constant.SEPARATOR_ATRIBUTE_ATRIBUTE);
       
        // The list is sized to the number of entries, but it can end up shorter because the loop
        // may stop early.
        List<Attribute> attributeList = new ArrayList<Attribute>(attributes.length);
        
        String[] attributeMember = null;
        
        Attribute attribute = null;
        
        for (int i = 0; i < attributes.length; i++) {
            String controlID = "";
            String value = "";
            attributeMember = CommonUtil.normalize(attributes[i]).split(Constant.SEPARATOR_ELEMENT_INNER);
            //empty attributeMember maybe deviate from regular expression
            if (0 == attributeMember.length) {
                // split drops trailing empty strings, so a zero-length result only comes from a
                // normalized entry made up entirely of separator matches. break then ends the
                // whole loop, so any entries after it are not parsed either.
                break;
            }
            
            // The control ID is kept as split, but the value is trimmed. An entry with no inner
            // separator gets the value "".
            if (attributeMember.length > 0) {
                controlID = attributeMember[0];// 控件ID
            }
            if (attributeMember.length > 1) {
                value = attributeMember[1].trim();
            }
        
            // For an entry whose two parts are "mtu" and " 1500 ", this creates Attribute("mtu",
            // "1500"). Any third or later part is ignored.
            attribute = new Attribute(controlID, value);
            attributeList.add(attribute);
        }
        
        return attributeList;
    }
    
    /**
     * analyse the attribute string to attribute content
     * 
     * @param attributeString String attributeString
     * @return List<Attribute>
     */
    public static List<Attribute> analyseBatchPreviewAttribute(String attributeString) {
        // A null input returns an empty mutable list instead of null, so callers can iterate
        // without a check.
        if (null == attributeString) {
            return new ArrayList<Attribute>(1);
        }
        // 格式化属性字符串
        String[] attributes = CommonUtil.normalize(attributeString).split(Constant.SEPARATOR_ATRIBUTE_ATRIBUTE);
       
        List<Attribute> attributeList = new ArrayList<Attribute>(attributes.length);
        
        String[] attributeMember = null;
        
        Attribute attribute = null;
        
        for (int i = 0; i < attributes.length; i++) {
            // 格式化每一项属性字符串
            attributeMember = CommonUtil.normalize(attributes[i]).split(Constant.SEPARATOR_ELEMENT_INNER);
            // empty attributeMember maybe deviate from regular expression
            if (2 > attributeMember.length || (2 == attributeMember.length && attributeMember[1].matches("(]@@@])+"))) {
                // Skips an entry when it has fewer than two parts, or when its value is only one
                // or more repeats of the literal text "]@@@]" (a closing bracket outside a
                // character class is a literal in regex). continue moves on to the next entry,
                // unlike the break in analyseAttribute.
                continue;
            }
            
            // Only the first two parts are read, so a value that itself contains the inner
            // separator is cut off at that point.
            String controlID = attributeMember[0];// 控件ID
            
            String values = attributeMember[1];// 属性值
            
            // The value part is split on PILE_SEPARATOR into the batch values. The Attribute's
            // single value is set to "", and the array carries the data.
            String[] valuesArray = CommonUtil.normalize(values).split(Constant.PILE_SEPARATOR);
        
            attribute = new Attribute(controlID, "");
            attribute.setBatchValues(valuesArray);
            attributeList.add(attribute);
        }
        
        return attributeList;
    }
    
    
    
    /**
     * 从nodesString中分析出一个NodeContent的对象
     * 
     * @param nodesString String nodesString
     * @return List<NodeContent>
     */
    public static List<NodeContent> analyseNode(String nodesString) {
        // Each node is split on SEPARATOR_NODE_ATRIBUTE into a header and an optional attribute
        // section. The header is split on SEPARATOR_ELEMENT_INNER into control ID and operation,
        // and the attribute section is parsed by analyseAttribute.
        List<NodeContent> nodeContents = new ArrayList<NodeContent>();
       
        List<Attribute> attributeList = null;
       
        String[] nodeAttribute = null;
       
        String[] nodes = CommonUtil.normalize(nodesString).split(Constant.SEPARATOR_NODE_NODE);
        for (int i = 0; i < nodes.length; i++) {
            NodeContent nodeContent = null;
           
            String controlID = "";
            String operation = "";
           
            nodeAttribute = CommonUtil.normalize(nodes[i]).split(Constant.SEPARATOR_NODE_ATRIBUTE);
           
            // 由于AttributeString 有可能为空，则应判断数组个数大于0
            if (nodeAttribute.length > 0) {
                // A header "row1" with no inner separator yields control ID "row1" and operation
                // "".
                String[] nodeMember = CommonUtil.normalize(nodeAttribute[0]).split(Constant.SEPARATOR_ELEMENT_INNER);
               
                if (nodeMember.length > 0) {
                    controlID = nodeMember[0];// 控件ID
                }
                if (nodeMember.length > 1) {
                    operation = nodeMember[1];// 操作类型
                }
                // node如果只有rowid 没有属性是可行的
                attributeList = null;
                if (nodeAttribute.length > 1) {
                    // attributeList is declared outside the loop and is reset for each node, so a
                    // node without an attribute section gets null.
                    attributeList = analyseAttribute(nodeAttribute[1]);
                }
               
                // A node with a header but no attribute section produces a NodeContent whose
                // attribute list is null, not empty, so consumers must handle null.
                nodeContent = new NodeContent(controlID, operation, attributeList);
               
                nodeContents.add(nodeContent);
            }
        }
       
        return nodeContents;
    }
    
    /**
     * 从nodeLabelsString中分析出NodeLabel的对象列表
     * 
     * @param nodeLabelsString String nodeLabelsString
     * @return List<NodeLabel>
     */
    public static List<NodeLabel> analyseNodeLabel(String nodeLabelsString) {
        // A null input returns an empty list. Each entry must contain the literal marker "@xp_la@"
        // between an xpath and its label section; entries without the marker are skipped. None of
        // the marker's characters are regex metacharacters, so split matches it literally.
        List<NodeLabel> nodeLabels = new ArrayList<NodeLabel>();
        
        if (null == nodeLabelsString) {
            return nodeLabels;
        }
       
        String[] nodeLabelsStr = CommonUtil.normalize(nodeLabelsString).split(Constant.SEPARATOR_NODE_NODE);
       
        String[] nodeLabelStr = null;
        
        String xPath = "";
        
        String[] labels = null;
        
        NodeLabel nodeLabel = null;
        
        for (int i = 0; i < nodeLabelsStr.length; i++) {
            nodeLabelStr = CommonUtil.normalize(nodeLabelsStr[i]).split("@xp_la@");
           
            // 应判断数组个数至少为2，把xpath，与标签列表进行封装
            if (nodeLabelStr.length >= 2) {
                xPath = nodeLabelStr[0];
                // The label section is split on SEPARATOR_LABEL_LABEL. Text after a second
                // "@xp_la@" in the same entry is ignored, because only the first two parts are
                // read.
                labels = CommonUtil.normalize(nodeLabelStr[1]).split(Constant.SEPARATOR_LABEL_LABEL);
                
                // 将String数组转化为List
                List<String> lablesList = new ArrayList<String>();
               
                lablesList.addAll(Arrays.asList(labels));
               
                // An entry whose label section splits into nothing, for example one made only of
                // label separators, produces no NodeLabel.
                if (null != xPath && labels.length > 0) {
                    nodeLabel = new NodeLabel(xPath, lablesList);
                    nodeLabels.add(nodeLabel);
                }
                
            }
        }
       
        return nodeLabels;
    }
    
    /**
     * 
     * composeAllNodeInfo
     * 
     * @param rowsDatas List<TableRowsWidgetsData>
     * @return String
     * @throws UnsupportedEncodingException exception
     */
    public static String composeAllNodeInfo(List<TableRowsWidgetsData> rowsDatas) throws UnsupportedEncodingException {
        StringBuffer nodeInfo = new StringBuffer();
        
        String strXml = "";
        
        // A null list returns "". Each row becomes one <class> block, built with the row's own
        // root row id as node id and followed by SEPARATOR_NODE_NODE, including after the last
        // row. A row with a null root row id contributes "<class></class>".
        for (int i = 0; null != rowsDatas && i < rowsDatas.size(); i++) {
            strXml = composeNodeInfoXml(rowsDatas.get(i), rowsDatas.get(i).getRootRowId());
            nodeInfo.append(strXml);
            nodeInfo.append(Constant.SEPARATOR_NODE_NODE);
        }
        
        return nodeInfo.toString();
    }
    
    /**
     * 
     * composeAttributeXml
     * 
     * @param leafData TreeTableLeafData 
     * @return String
     * @throws UnsupportedEncodingException exception
     */
    public static String composeAttributeXml(TreeTableLeafData leafData) throws UnsupportedEncodingException {
        // Builds one self-closing <attribute .../> element with a fixed attribute order. leafData
        // must not be null, because its getters are called directly.
        StringBuffer attributeXml = new StringBuffer();
        attributeXml.append("<attribute parentid=\"");
        attributeXml.append(leafData.getParentId());
        attributeXml.append("\" rowid=\"");
        attributeXml.append(leafData.getRowid());
        attributeXml.append("\" xpath=\"");
        attributeXml.append(escapeXml(String.valueOf(leafData.getXpath())));
        attributeXml.append("\" mapFieldTargetXpath=\"");
        attributeXml.append(leafData.getMapFieldTargetXpath());//非标准表字段所映射的xpath
        attributeXml.append("\" isHide=\"");
        attributeXml.append(leafData.isHide());
        attributeXml.append("\" normalflag=\"");
        attributeXml.append(leafData.getNormalFlag());
        attributeXml.append("\" groupkey=\"");
        attributeXml.append(leafData.getGroupKey());
        attributeXml.append("\" value=\"");
        // The xpath, value, cellValues, tooltip and rowobject are XML-escaped. The other
        // attributes are inserted as they are, so quotes in them would break the attribute.
        attributeXml.append(escapeXml(leafData.getValue()));
        attributeXml.append("\" cellValues=\"");
        attributeXml.append(escapeXml(String.valueOf(leafData.getCellValues())));
        attributeXml.append("\" tooltip=\"");
        attributeXml.append(escapeXml(String.valueOf(leafData.getTooltip())));
        attributeXml.append("\" type=\"");
        attributeXml.append(leafData.getType());
        attributeXml.append("\" keyreftype=\"");
        attributeXml.append(leafData.getKeyRefType());
        // Each combo entry is written as key, VALUE_SEPARATOR, value and BLOCK_SEPARATOR, with the
        // block separator after the last entry too. Entries follow the map's iteration order, and
        // neither keys nor values are escaped. A null map gives comboitems="".
        StringBuffer comboItemsinfo = new StringBuffer();
        Map<String, String> comboItems = leafData.getComboItems();
        if (null != comboItems) {
            Set<Map.Entry<String, String>> comboItemsSet = comboItems.entrySet();
            Iterator<Map.Entry<String, String>> comboItemter = comboItemsSet.iterator();
            while (comboItemter.hasNext()) {
                Map.Entry<String, String> entry = comboItemter.next();
                String comboItemId = entry.getKey();
                String value = entry.getValue();
                comboItemsinfo.append(comboItemId);
                comboItemsinfo.append(Constant.VALUE_SEPARATOR);
                comboItemsinfo.append(value);
                comboItemsinfo.append(Constant.BLOCK_SEPARATOR);
            }
        }
        
        attributeXml.append("\" comboitems=\"");
        attributeXml.append(comboItemsinfo);
        attributeXml.append("\" rowobject=\"");
        // escapeXml maps a null row object to "". Then each backslash is doubled: the regex \\
        // matches one backslash and the replacement \\\\ writes two, so a\b becomes a\\b.
        String rowObject = leafData.getRowObj();
        rowObject = escapeXml(rowObject);
        rowObject = rowObject.replaceAll("\\\\", "\\\\\\\\");
        attributeXml.append(rowObject); 
        attributeXml.append("\"/>");
        
        return attributeXml.toString();
    }
    
    /**
     * 
     * composeChildNodeXml
     * 
     * @param nodeId String
     * @param rootRowObject String
     * @param isMapping boolean
     * @param mapObjXpath String
     * @param mapFieldTargetXpath String
     * @return String
     */
    public static String composeChildNodeXml(String nodeId, String rootRowObject, boolean isMapping, 
            String mapObjXpath, String mapFieldTargetXpath) {
        // Only rootRowObject is escaped. A null nodeId or xpath is inserted as the text "null" by
        // string concatenation.
        return "<childnode id=\"" + nodeId + 
            "\" isMapping=\"" + isMapping +
            "\" mapObjXpath=\"" + mapObjXpath +
            "\" mapFieldTargetXpath=\"" + mapFieldTargetXpath +
            "\" rowobject=\"" + escapeXml(rootRowObject) + "\"/>";
    }
    
    /**
     * 
     * composeKeyInfoXml
     * 
     * @param rowsData TableRowsWidgetsData
     * @param nodeId String
     * @return String
     * @throws UnsupportedEncodingException exception
     */
    public static String composeKeyInfoXml(TableRowsWidgetsData rowsData, String nodeId) 
            throws UnsupportedEncodingException {
        // Returns the row ids of the leaves whose group key is 1, each followed by a comma. For
        // leaves k1 (key 1), v (key 0) and k2 (key 1) the result is "k1,k2,". A null nodeId
        // returns "" without reading rowsData.
        StringBuffer keyInfo = new StringBuffer();
        if (null != nodeId) {
            List<TreeTableLeafData> leafDatas = rowsData.getAttributes();
            // 遍历叶子集合，组装key信息
            for (int i = 0; null != leafDatas && i < leafDatas.size(); i++) {
                TreeTableLeafData proData = leafDatas.get(i);
                // 值为1的标示为key
                if (1 == proData.getGroupKey()) {
                    keyInfo.append(proData.getRowid());
                    keyInfo.append(",");
                }
            }
        }
        
        return keyInfo.toString();
    }
    
    /**
     * 
     * composeNodeId
     * 
     * @param xpath String
     * @param label String
     * @return String
     */
    public static String composeNodeId(String xpath, String label) {
        // Each "/" in the xpath becomes "_0" before the label is joined with "@xp_la@". For
        // example "/ifm/interfaces" with label "name" gives "_0ifm_0interfaces@xp_la@name";
        // getXpath and getLabel take this apart again. If either argument is null the result is
        // "".
        String nodeId = "";
        
        if (null != xpath && null != label) {
            String replacedXpath = xpath.replaceAll("/", "_0");
            nodeId = replacedXpath + "@xp_la@" + label;
        }
        return nodeId;
    }
    
    /**
     * 
     * composeNodeInfoString
     * 
     * @param rowsData TableRowsWidgetsData
     * @param nodeId String
     * @return String
     */
    public static String composeNodeInfoString(TableRowsWidgetsData rowsData, String nodeId) {
        // Output layout: nodeId, inner separator, root row object, node-inner separator, then the
        // leaves, then a second node-inner separator and the child nodes. A null nodeId returns
        // "", and a null rowsData returns just the nodeId.
        StringBuffer nodeInfo = new StringBuffer();
        if (null == nodeId) {
            
            return nodeInfo.toString();
        }
       
        nodeInfo.append(nodeId);
       
        if (null != rowsData) {
            String rootRowObject = rowsData.getRootRowObj();
            nodeInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
            // The root row object is left out when null so that the text "null" is not written.
            // The leaf and child fields below have no such check, and StringBuffer.append writes
            // "null" for a null reference.
            if (null != rootRowObject) {
                nodeInfo.append(rootRowObject);
            }
           
            nodeInfo.append(Constant.SEPARATOR_NODE_INNER);
           
            // 遍历叶子集合，组装字符串
            List<TreeTableLeafData> leafDatas = rowsData.getAttributes();
            TreeTableLeafData leafData = null;
            
            for (int i = 0; null != leafDatas && i < leafDatas.size(); i++) {
                leafData = leafDatas.get(i);
                // Each leaf is written as parentId, rowid, normal flag, group key, value and row
                // object, joined by SEPARATOR_ELEMENT_INNER. Leaves are separated by
                // SEPARATOR_ATRIBUTE_ATRIBUTE, with none after the last.
                nodeInfo.append(leafData.getParentId());
                nodeInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                nodeInfo.append(leafData.getRowid());
                nodeInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                nodeInfo.append(leafData.getNormalFlag());
                nodeInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                nodeInfo.append(leafData.getGroupKey());
                nodeInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                nodeInfo.append(leafData.getValue());
                nodeInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                nodeInfo.append(leafData.getRowObj());
                
                if (i < leafDatas.size() - 1) {
                    nodeInfo.append(Constant.SEPARATOR_ATRIBUTE_ATRIBUTE);
                }
            }
            
            // This second node-inner separator is written even when there are no leaves, so a
            // reader can always find the child section by position.
            nodeInfo.append(Constant.SEPARATOR_NODE_INNER);
            
            // 遍历子节点集合，组装字符串
            List<TreeTableNodeData> nodeDatas = rowsData.getNodes();
            TreeTableNodeData nodeData = null;
            for (int i = 0; null != nodeDatas && i < nodeDatas.size(); i++) {
                nodeData = nodeDatas.get(i);
                nodeInfo.append(nodeData.getRowId());
                nodeInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                nodeInfo.append(nodeData.getRowObj());
                
                // Child nodes are separated from one another, with no separator after the last
                // one.
                if (i < nodeDatas.size() - 1) {
                    nodeInfo.append(Constant.SEPARATOR_ATRIBUTE_ATRIBUTE);
                }
            }
        }
        
        return nodeInfo.toString();
    }
    
    /**
     * 根据对象返回的rpc组装node字符串供添加、修改、删除操作入参使用
     * 
     * @param rowsData TableRowsWidgetsData
     * @param nodeId String
     * @return String
     * @throws UnsupportedEncodingException exception
     */
    public static String composeNodeInfoXml(TableRowsWidgetsData rowsData, String nodeId) 
            throws UnsupportedEncodingException {
        // A null nodeId yields "<class></class>" and rowsData is not read. Otherwise rowsData must
        // be non-null, and the block holds one rootnode, then one attribute element per leaf, then
        // one childnode element per child, in list order.
        StringBuffer nodeInfo = new StringBuffer();
        nodeInfo.append("<class>");
        // 组装根节点
        if (null != nodeId) {
            String rootXml = composeRootNodeXml(nodeId, rowsData.getRootRowObj());
            nodeInfo.append(rootXml);
            
            // 遍历叶子集合，组装XML
            List<TreeTableLeafData> leafDatas = rowsData.getAttributes();
            for (int i = 0; null != leafDatas && i < leafDatas.size(); i++) {
                String attributeXml = composeAttributeXml(leafDatas.get(i));
                nodeInfo.append(attributeXml);
            }
            
            // 遍历子节点集合，组装XML
            List<TreeTableNodeData> nodeDatas = rowsData.getNodes();
            for (int i = 0; null != nodeDatas && i < nodeDatas.size(); i++) {
                // Child fields are passed positionally: row id, row object, mapping flag, map
                // object xpath and map target xpath. Only the row object is escaped inside
                // composeChildNodeXml.
                String nodeXml = composeChildNodeXml(nodeDatas.get(i).getRowId(), nodeDatas
                		.get(i).getRowObj(), nodeDatas.get(i).isMapping(), 
                		nodeDatas.get(i).getMapObjXpath(), nodeDatas.get(i).getMapObjTargetXpath());
                nodeInfo.append(nodeXml);
            }
        }
        
        nodeInfo.append("</class>");
        
        return nodeInfo.toString();
    }
    
   
    /**
     * 
     * composeNodeInfoXmlByProEx
     * 
     * 根据对象返回的rpc组装node字符串供添加、修改、删除操作入参使用
     * 
     * @param rowsData TableRowsWidgetsData
     * @param nodeId String
     * @param proEx PropertiesExtendDesc
     * @return String
     * @throws UnsupportedEncodingException exception
     */
    public static String composeNodeInfoXmlByProEx(TableRowsWidgetsData rowsData, String nodeId, 
            PropertiesExtendDesc proEx) 
            throws UnsupportedEncodingException {
        // Same layout as composeNodeInfoXml, except that leaves whose row id is in the invisible
        // set of proEx are left out.
        StringBuffer nodeInfo = new StringBuffer();
        nodeInfo.append("<class>");
        // 组装根节点
        if (null != nodeId) {
            String rootXml = composeRootNodeXml(nodeId, rowsData.getRootRowObj());
            nodeInfo.append(rootXml);
            
            // proEx is read only when nodeId is non-null, and then it and its invisible set must
            // both be non-null. Leaf row ids are compared with the set using exact string
            // equality.
            Set<String> invisibleIds = proEx.getAllInvisiblePro();
            
            // 遍历叶子集合，组装XML
            List<TreeTableLeafData> leafDatas = rowsData.getAttributes();
            for (int i = 0; null != leafDatas && i < leafDatas.size(); i++) {
                // The attribute XML is built before the visibility test, so composeAttributeXml
                // runs for every leaf. Only the XML of visible leaves is appended.
                String attributeXml = composeAttributeXml(leafDatas.get(i));
               
                if (!invisibleIds.contains(leafDatas.get(i).getRowid())) {
                    nodeInfo.append(attributeXml);
                }
            }
            
            // 遍历子节点集合，组装XML
            List<TreeTableNodeData> nodeDatas = rowsData.getNodes();
            for (int i = 0; null != nodeDatas && i < nodeDatas.size(); i++) {
                String nodeXml = composeChildNodeXml(nodeDatas.get(i).getRowId(), nodeDatas
                		.get(i).getRowObj(), nodeDatas.get(i).isMapping(), 
                		nodeDatas.get(i).getMapObjXpath(), nodeDatas.get(i).getMapObjTargetXpath());
                nodeInfo.append(nodeXml);
            }
        }
        
        nodeInfo.append("</class>");
        
        return nodeInfo.toString();
    }
    
    /**
     * 
     * composeNodeList
     * 
     * @param nodeContents List<NodeContent>
     * @return String
     */
    public static String composeNodeList(List<NodeContent> nodeContents) {
        // Each node is written as row id, SEPARATOR_NODE_ATRIBUTE, then rowId, inner separator,
        // value and SEPARATOR_ATRIBUTE_ATRIBUTE for every non-null attribute, keeping the trailing
        // attribute separator. Nodes are joined by SEPARATOR_NODE_NODE. No operation is written
        // after the row id, so analyseNode reads this format back with operation "".
        StringBuffer nodeInfos = new StringBuffer();
       
        for (int i = 0; null != nodeContents && i < nodeContents.size(); i++) {
            NodeContent nodeContent = nodeContents.get(i);
            nodeInfos.append(nodeContent.getRowId());
            nodeInfos.append(Constant.SEPARATOR_NODE_ATRIBUTE);
           
            List<Attribute> attributes = nodeContent.getAttributes();
           
            for (int j = 0; null != attributes && j < attributes.size(); j++) {
                Attribute attribute = attributes.get(j);
                if (null != attribute) {
                    nodeInfos.append(attribute.getRowId());
                    nodeInfos.append(Constant.SEPARATOR_ELEMENT_INNER);
                    nodeInfos.append(attribute.getValue());
                    nodeInfos.append(Constant.SEPARATOR_ATRIBUTE_ATRIBUTE);
                }
            }
            if (i < nodeContents.size() - 1) {
                nodeInfos.append(Constant.SEPARATOR_NODE_NODE);
            }
        }
       
        return nodeInfos.toString();
    }
   
    /**
     * 
     * composeRootNodeXml
     * 
     * @param nodeId String
     * @param rootRowObject String        
     * @return String
     */
    public static String composeRootNodeXml(String nodeId, String rootRowObject) {
        // Only the row object is XML-escaped. The id is inserted as it is.
        return "<rootnode id=\"" + nodeId + "\" rowobject=\"" + escapeXml(rootRowObject) + "\"/>";
    }
    
    /**
     * 
     * composeSingleVerify
     * 
     * @param verifyInfo VerificationInfo
     * @return String
     */
    public static String composeSingleVerify(VerificationInfo verifyInfo) {
        // verifyInfo's xpath must be non-null, and its slashes become "_0". The type is compared
        // case-sensitively. A digital rule with min 1 and max 100 yields <verify xpath="..."
        // type="digital" param1="1" param2="100" param3=""/>. Any other type, or a null
        // verification, yields only xpath and type.
        StringBuffer vefifyXml = new StringBuffer();
        vefifyXml.append("<verify xpath=\"");
        vefifyXml.append(verifyInfo.getXpath().replace("/", "_0"));// 将xpath中的/替换为_0
        String type = verifyInfo.getType();
        vefifyXml.append("\" type=\"");
        vefifyXml.append(type);
        Verification verification = verifyInfo.getVerification();
        if (StringUtils.equals("digital", type) && null != verification) {
            vefifyXml.append("\" param1=\"");
            vefifyXml.append(verification.getMinValue());
            vefifyXml.append("\" param2=\"");
            vefifyXml.append(verification.getMaxValue());
            vefifyXml.append("\" param3=\"");
        } else if (StringUtils.equals("string", type) && null != verification) {
            vefifyXml.append("\" param1=\"");
            vefifyXml.append(verification.getMinLength());
            vefifyXml.append("\" param2=\"");
            vefifyXml.append(verification.getMaxLength());
            String regex = verification.getRegexp();
            if (null != regex) {
                vefifyXml.append("\" param3=\"");
                // Backslashes are doubled before XML escaping, so the regex \d+ is written as
                // \\d+. A null regex leaves param3 empty.
                regex = regex.replaceAll("\\\\", "\\\\\\\\");
                regex = escapeXml(regex);
                vefifyXml.append(regex);
            } else {
                vefifyXml.append("\" param3=\"");
            }
        }     
        vefifyXml.append("\"/>");
        return vefifyXml.toString();
    }
    
    /**
     * 
     * composeVerifyString
     * 
     * @param totalRow List<VerificationInfo>
     * @return String
     */
    public static String composeVerifyString(List<VerificationInfo> totalRow) {
        // Each entry is the xpath with "_0" for "/", then type, then the rule fields, all joined
        // by SEPARATOR_ELEMENT_INNER. Digital entries add min and max, and string entries add min
        // length, max length and regex. Entries are separated by SEPARATOR_NODE_NODE, with none
        // after the last. Unlike composeSingleVerify, the regex is written raw.
        StringBuffer verifyInfo = new StringBuffer();
        VerificationInfo verificationInfo = null;
        String type = "";
        Verification verification = null;
        
        for (int i = 0; null != totalRow && i < totalRow.size(); i++) {
            verificationInfo = totalRow.get(i);
            type = verificationInfo.getType();
            verifyInfo.append(verificationInfo.getXpath().replace("/", "_0"));// 将xpath中的/替换为_0
            verifyInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
            verifyInfo.append(type);
            verifyInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
            
            verification = verificationInfo.getVerification();

            if (StringUtils.equals("digital", type) && null != verification) {
                verifyInfo.append(verification.getMinValue());
                verifyInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                verifyInfo.append(verification.getMaxValue());
            } else if (StringUtils.equals("string", type) && null != verification) {
                verifyInfo.append(verification.getMinLength());
                verifyInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                verifyInfo.append(verification.getMaxLength());
                verifyInfo.append(Constant.SEPARATOR_ELEMENT_INNER);
                String regex = verification.getRegexp();
                // An empty regex still leaves the preceding separator, so a string entry always
                // has five fields.
                if (!CommonUtil.isEmpty(regex)) {
                    verifyInfo.append(regex);
                } else {
                    verifyInfo.append("");
                }
            }
            if (i < totalRow.size() - 1) {
                verifyInfo.append(Constant.SEPARATOR_NODE_NODE);
            }
        }
        
        return verifyInfo.toString();
    }
    
    /**
     * composeVerifyXml
     * 
     * @param totalRow List<VerificationInfo>
     * @return String
     */
    public static String composeVerifyXml(List<VerificationInfo> totalRow)    {
        // An empty element <verifyXml/> always comes first. A null or empty list yields
        // "<response><class><verifyXml/></class></response>".
        StringBuffer verifyXml = new StringBuffer("<response><class><verifyXml/>");
        
        for (int i = 0; null != totalRow && i < totalRow.size(); i++) {
            verifyXml.append(composeSingleVerify(totalRow.get(i)));
        }
        verifyXml.append("</class></response>");
        
        return verifyXml.toString();
    }
    
    /**
     * 
     * escapeXml:转移xml特殊字符
     * 
     * @param str String
     * @return String
     */
    public static String escapeXml(String str) {
        // A null input returns "". The ampersand is replaced first so that the ampersands in
        // entities added by later steps are not escaped again: "<" becomes "&lt;", not "&amp;lt;".
        // For example a<"b becomes a&lt;&quot;b.
        if (null == str) {
            return "";
        }
        String replacedStr = str;
        // 转移&字符
        replacedStr = replacedStr.replaceAll("&", "&amp;");
        // 转移小于号
        replacedStr = replacedStr.replaceAll("<", "&lt;");
        // 转移大于号
        replacedStr = replacedStr.replaceAll(">", "&gt;");
        // 转移双引号
        replacedStr = replacedStr.replaceAll("\"", "&quot;");
        // 转移单引号
        replacedStr = replacedStr.replaceAll("'", "&apos;");
        
        return replacedStr;
    }
    
    /** 
    * 
    * getActionSchemaPath
    * 
    * @return String
    */
   public static String getActionSchemaPath() {
       // Resolves to QAT_ROOT_DIR/CUSTOMSCHEMA_PATH/dangerousAction.xsd, using the platform file
       // separator. The other schema-path getters follow the same pattern with different file
       // names.
       return GlobalConstants.QAT_ROOT_DIR + File.separator 
       + Constant.CUSTOMSCHEMA_PATH + File.separator + "dangerousAction.xsd";
   }
    
    /**
     * 
     * 将rspCmdList 中所有响应命令转换为LightMO列表
     * 
     * @param rspCmdList List<RspCmd>
     * @param moXMLBuilder MOXMLBuilder
     * @param motype MOType
     * @return List<LightMO>
     * @throws QatOperException exception
     */
    public static List<LightMO> getAllMOList(List<RspCmd> rspCmdList
             , MOXMLBuilder moXMLBuilder, MOType motype)
             throws QatOperException {
        // A null or empty reply list returns Collections.emptyList(), which is immutable, so
        // callers must not add to the result in that case.
        if (CommonUtil.isEmpty(rspCmdList)) {
            return Collections.emptyList();
        }
        
        List<LightMO> moList = new ArrayList<LightMO>();
        List<LightMO> tempMOList = null;
        String rspContent = null;
        for (RspCmd rspCmd : rspCmdList) {
            // Only replies of type 3 carry MO content; it is parsed by createMos with motype and
            // the flag true. Replies of any type other than 2 or 3 are skipped.
            if (rspCmd.getType() == 3) {
                rspContent = rspCmd.getContentData();
                tempMOList = moXMLBuilder.createMos(rspContent, motype, true);
                if (!CommonUtil.isEmpty(tempMOList)) {
                    moList.addAll(tempMOList);
                }
            } else if (rspCmd.getType() == 2) {
                    // A type-2 reply with a non-empty error list stops processing: the exception
                    // carries the code from NEUtil and the message of the first error only, and
                    // any MOs gathered from earlier replies are dropped. A type-2 reply with a
                    // null or empty list is passed over.
                    List<RpcErrorInfoParent> errInfoLst = rspCmd.getErrorInfo();
                    if (null != errInfoLst) {
                        if (0 != errInfoLst.size()) {
                            int errorCode = NEUtil.getErrorCode(errInfoLst.get(0));
                            throw new QatOperException(errorCode, errInfoLst.get(0).getErrMsg());
                        }
                    }
            }
        }
        
        return moList;
    }
    
    
    /**
     * 
     * getColumnCustomSchemaPath()
     * 
     * @return String
     */
    public static String getColumnCustomSchemaPath() {
        return GlobalConstants.QAT_ROOT_DIR + File.separator 
                + Constant.CUSTOMSCHEMA_PATH + File.separator + "customColumn.xsd";
    }
    
    /**
     * 
     * getDangerousActionXMLPath
     * 
     * @param pnpForm PnpForm
     * @param featureForm FeatureForm
     * @param deviceForm DeviceForm
     * @return String
     */
    public static String getDangerousActionXMLPath(PnpForm pnpForm, FeatureForm featureForm, DeviceForm deviceForm) {
        // With a deviceForm, the base directory comes from PnpPathUtil using the device id (0 when
        // empty) or IP, and pnpForm is not read. A non-numeric device id makes parseInt throw
        // NumberFormatException. Without a deviceForm, pnpForm must be non-null, and the path is
        // PNP_DIR/deviceType/deviceVersion/default/dangerousaction/<feature>_dangerousaction.xml.
        int devId = 0;
        String devIp = null;
        if (null != deviceForm) {
            devId = StringUtils.isEmpty(deviceForm.getDevId()) ? 0 : Integer.parseInt(deviceForm.getDevId());
            devIp = deviceForm.getDeviceIp();
            String pnpPath = PnpPathUtil.getPnpPathByDevIdOrIp(devId, devIp);
            return pnpPath + File.separator + "default" 
                            + File.separator + "dangerousaction" 
                            + File.separator + featureForm.getFeatureName() + "_dangerousaction.xml";    
        }
        
        return PnpConstants.PNP_DIR + File.separator + pnpForm.getDeviceType() + File.separator 
        + pnpForm.getDeviceVersion() + File.separator + "default" 
        + File.separator + "dangerousaction" 
        + File.separator + featureForm.getFeatureName() + "_dangerousaction.xml";
    }
    
    /**
     * 
     * getDangerousActionXMLPath
     * 
     * @param pnpForm PnpFrom
     * @param featureName String
     * @param deviceForm DeviceForm
     * @return String 危险操作xml路径
     */
    public static String getDangerousActionXMLPath(PnpForm pnpForm, String featureName, DeviceForm deviceForm) {
        
        // Same path rules as the FeatureForm overload, but the feature name is passed in directly.
        int devId = 0;
        String devIp = null;
        if (null != deviceForm) {
            devId = StringUtils.isEmpty(deviceForm.getDevId()) ? 0 : Integer.parseInt(deviceForm.getDevId());
            devIp = deviceForm.getDeviceIp();
            String pnpPathStr = PnpPathUtil.getPnpPathByDevIdOrIp(devId, devIp);
            return pnpPathStr + File.separator + "default" 
                    + File.separator + "dangerousaction" 
                    + File.separator + featureName + "_dangerousaction.xml";    
        }
        
        return PnpConstants.PNP_DIR + File.separator + pnpForm.getDeviceType() + File.separator 
        + pnpForm.getDeviceVersion() + File.separator + "default" 
        + File.separator + "dangerousaction" 
        + File.separator + featureName + "_dangerousaction.xml";
    }

    /**
    * 
    * getDataCfgDbType
    * 
    * @param isWorkspace String :'true' the workspaceState 'false' the runningState
    * @return TargetType
    */
    public static TargetType getDataCfgDbType(String isWorkspace) {
        // Only the exact lowercase strings "true" and "false" map to CDB and RDB. Any other input,
        // including "TRUE" or null, returns null, so callers must check the result.
        if (Boolean.TRUE.toString().equals(isWorkspace)) {
            return TargetType.CDB;
        }
        
        if (Boolean.FALSE.toString().equals(isWorkspace)) {
            return TargetType.RDB;
        }
        return null;
    }
    
    /**
     * 
     * getDefaultQueryConditonSchemaPath()
     * 
     * @return String
     */
    public static String getDefaultQueryConditonSchemaPath() {
        // Unlike the other schema getters, this file lives under DEFAULTCONDITION_PATH instead of
        // CUSTOMSCHEMA_PATH.
        return GlobalConstants.QAT_ROOT_DIR + File.separator 
                + Constant.DEFAULTCONDITION_PATH + File.separator + "defaultCondition.xsd";
    }
    
    /**
     * 
     * getDefaultQueryConditonXMLPath
     * 
     * @param pnpForm PnpForm
     * @param featureForm FeatureForm
     * @param deviceForm DeviceForm
     * @return String
     */
    public static String getDefaultQueryConditonXMLPath(PnpForm pnpForm,
            FeatureForm featureForm, DeviceForm deviceForm) {
        // Builds paths the same way as getDangerousActionXMLPath but in the querycondition
        // directory. The file name still ends in _dangerousaction.xml, so files must be stored
        // under that name.
        int devId = 0;
        String devIp = null;
        if (null != deviceForm) {
            devId = StringUtils.isEmpty(deviceForm.getDevId()) ? 0 : Integer.parseInt(deviceForm.getDevId());
            devIp = deviceForm.getDeviceIp();
            String pnpPathStr = PnpPathUtil.getPnpPathByDevIdOrIp(devId, devIp);
            return pnpPathStr + File.separator + "default" 
                    + File.separator + "querycondition" 
                    + File.separator + featureForm.getFeatureName() + "_dangerousaction.xml";    
        }
        
        return PnpConstants.PNP_DIR + File.separator + pnpForm.getDeviceType()
                + File.separator + pnpForm.getDeviceVersion() + File.separator 
                + "default" + File.separator + "querycondition" 
                + File.separator + featureForm.getFeatureName() + "_dangerousaction.xml";
    }
    
    /**
     * 
     * 拼接设备信息和配置信息
     * 
     * @param mo LightMO
     * @param featureOperInfo FeatureOperInfo
     * @return String
     */
    public static String getDescripInfo(LightMO mo, FeatureOperInfo featureOperInfo) {
        // Returns "" when checkPara rejects the pair. Otherwise it delegates to the five-argument
        // overload with the xpath, VR id, device IP and NE name taken from featureOperInfo.
        if (!CommonUtil.checkPara(new Object[] {mo, featureOperInfo })) {
            return "";
        }
        return getDescripInfo(mo, featureOperInfo.getXpath(), featureOperInfo.getVrId(), 
                featureOperInfo.getDeviceIP(), featureOperInfo.getNeName());
    }
    
    /**
     * 
     * 同getDescripInfo
     * 
     * @param devId String
     * @param mo LightMO
     * @param xPath String
     * @param vrId String
     * @param deviceIP String
     * @param type LRVRType
     * @return String
     */
    public static String getDescripInfo(String devId, LightMO mo, String xPath, String vrId, String deviceIP, LRVRType type) {
        // The result has three parts separated by the platform line separator: the
        // device-information label with the IP, the device-name part from getOperDevName (which
        // ends in a comma and a space), and the configuration label with getObjectInfo's text.
        StringBuffer des = new StringBuffer();
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION")).append(ResConstants.COLON).append(deviceIP)
           .append(System.lineSeparator()).append(getOperDevName(devId))
           .append(System.lineSeparator())
           .append(MessageUtil.getI18NMsg("CONFIGURATIONINFO")).append(ResConstants.COLON)
           .append(getObjectInfo(mo, xPath));
        
        return des.toString();
    }
    
    /**
     * 同getDescripInfo
     * @param deviceIP String
     * @param configInfos List<String>
     * @param devId String
     * @return String
     */
    public static String getDescripInfo(String deviceIP, List<String> configInfos, String devId) {
        // Unlike the overload above, the device name stays on the same line as the IP, after COMMA
        // and a space.
        StringBuffer des = new StringBuffer();
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION")).append(ResConstants.COLON).append(deviceIP)
           .append(ResConstants.COMMA).append(EMPTY_STR)
           .append(getOperDevName(devId));
        
        if (!CommonUtil.isEmpty(configInfos)) {
            des.append(System.lineSeparator());
            des.append(MessageUtil.getI18NMsg("CONFIGURATIONINFO")).append(ResConstants.COLON);
            // A single config entry stays on the label line, while several entries start on a new
            // line. Each entry ends with CRLF, and with no entries a single CRLF closes the device
            // line. The line before the label uses the platform separator, not CRLF.
            if (configInfos.size() > 1) {
                des.append("\r\n");
            }
            
            for (String configInfo : configInfos) {
                des.append(configInfo).append("\r\n");
            }
        } else {
            des.append("\r\n");
        }
        
        return des.toString();
    }
    
    /**
     * 获取设备名称描述
     * 
     * @param devId String 设备ID
     * @return String
     */
    private static String getOperDevName(String devId) {
        // Returns the "devname" text, the looked-up name, COMMA and a space. When devId is null,
        // does not match isInteger, or the deployment is independent, it returns only COMMA and a
        // space, so callers can append it without checking.
        StringBuffer des = new StringBuffer();
        // This checks isInteger before parseInt, but isInteger accepts "", "-" and "+", and those
        // inputs would make parseInt below throw NumberFormatException, which is caught along with
        // VMFException and ServiceNotAvailableException. If the lookup fails, deviceName stays ""
        // and the label is still written with an empty name.
        if (devId != null && isInteger(devId) && !VmfCommonContants.isDeploymentIndependent()) {
            String deviceName = "";
            try {
                IDeviceService service = Activator.getDeviceService();
                deviceName = service.getDevNameByID(Integer.parseInt(devId));
            } catch (VMFException | ServiceNotAvailableException | NumberFormatException e) {
                LOGGER.error("getDeviceService error:{}");
            }
            des.append(WriteLog.getString("devname")).append(deviceName)
            .append(ResConstants.COMMA).append(EMPTY_STR);
        } else {
            des.append(ResConstants.COMMA).append(EMPTY_STR);
        }
        
        return des.toString();
    }
    
    /**
     * 
     * 同getDescripInfo
     * 
     * @param mo LightMO
     * @param xPath String
     * @param vrId String
     * @param deviceIP String
     * @param neName String
     * @return String
     */
    public static String getDescripInfo(LightMO mo, String xPath, String vrId, String deviceIP, String neName) {
        // neName must be non-null, because equalsIgnoreCase is called on it. The VR suffix is
        // added only when neName equals "VR" in any case, and neName is written as given: "vr"
        // with VR id 3 adds "-vr3". The object text comes from getOperObjectInfo in
        // resource-lookup mode.
        StringBuffer des = new StringBuffer();
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION"));
        des.append(ResConstants.COLON);
        des.append("LS");
        des.append(ResConstants.LEFTBRACKET);
        des.append(deviceIP);
        des.append(ResConstants.RIGHTBRACKET);
        if (neName.equalsIgnoreCase("VR")) {
            des.append("-");
            des.append(neName);
            des.append(vrId);
        }
        des.append(ResConstants.COMMA);
        des.append(MessageUtil.getI18NMsg("CONFIGURATIONINFO"));
        des.append(ResConstants.COLON);
        des.append(getOperObjectInfo(mo, xPath, true));
        return des.toString();
    }
    
    /**
     * getDisplayTypeSchemaPath
     *
     * @return String return
     */
    public static String getDisplayTypeSchemaPath()
    {

        // Resolves to QAT_ROOT_DIR/CUSTOMSCHEMA_PATH/displaytype.xsd.
        return GlobalConstants.QAT_ROOT_DIR + File.separator 
                + Constant.CUSTOMSCHEMA_PATH + File.separator + "displaytype.xsd";

    }
    
    /**
     * 
     * getFeatureName
     * 
     * @param schemaId SchemaId
     * @return String
     */
    public static String getFeatureName(SchemaId schemaId) {
        // The custom name wins whenever it is non-null, even when it is empty. schemaId itself
        // must not be null.
        return null == schemaId.getCustomName() ? schemaId.getName() : schemaId.getCustomName();
    }

    /**
     * 
     * getIntervalSchemaPath
     * 
     * @return String
     */
    public static String getIntervalSchemaPath() {
        return GlobalConstants.QAT_ROOT_DIR + File.separator 
                + Constant.CUSTOMSCHEMA_PATH + File.separator + "intervalrefresh.xsd";
    }
    
    /**
     * 
     * getIntervalXMLPath
     * 
     * @param pnpForm PnpForm
     * @param featureForm FeatureForm
     * @return String
     */
    @Deprecated
    public static String getIntervalXMLPath(PnpForm pnpForm, FeatureForm featureForm) {
        // Always builds the path from pnpForm, with no device-specific lookup as in the newer path
        // getters.
        return PnpConstants.PNP_DIR + File.separator + pnpForm.getDeviceType() + File.separator 
                + pnpForm.getDeviceVersion() + File.separator 
                + "default" + File.separator + "intervalrefresh" 
                + File.separator + featureForm.getFeatureName() + "_dangerousaction.xml";
    }
    
    /**
     * 
     * getLabel
     * 
     * @param rowId String
     * @return String
     */
    public static String getLabel(String rowId) {
        // Returns the part after the first "@xp_la@". For example "_0ifm@xp_la@name" gives "name".
        // A null id, or one without the marker, gives "".
        String label = "";
        if (null != rowId) {
            String[] strs = CommonUtil.normalize(rowId).split("@xp_la@");
            if (strs.length >= 2) {
                label = strs[1];
            }
        }
        return label;
    }
    
    /**
     * 获取方法操作对象列表
     * 
     * @param mo 配置生成的mo
     * @param methodXpath 方法xpath
     * @param isGetResInfo 是否获取资源文件里面的值
     * @return 拼装后的对象字符串
     */
    public static String getMethodOperObjectInfo(LightMO mo, String methodXpath, boolean isGetResInfo) {
        // With isGetResInfo, the result is the localized object name followed by the localized
        // method name in parentheses. Without it, the result is the raw form
        // schemaName@obj@objXpath_d(methodXpath_d), which keeps the resource keys instead of
        // resolving them. A null mo returns "".
        StringBuffer objInfo = new StringBuffer();
        if (null == mo) {
            return objInfo.toString();
        }
        //SchemaId对象
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        //对象xpath
        String objXpath = mo.getMOType().getXPath();
        if (isGetResInfo) {
            //获取对象名称
            String objectStr = getObjetStr(schemaId, objXpath);
            //获取方法名称
            String methodStr = getObjetStr(schemaId, methodXpath);
            objInfo.append(objectStr);
            objInfo.append("(" + methodStr + ")");
        } else {
            objInfo.append(schemaId.getName());
            objInfo.append("@obj@" + objXpath + "_d");
            objInfo.append("(" + methodXpath + "_d)");
        }
        return objInfo.toString();
    }


    /**
     * 
     * getNEType
     * 
     * @param type DataOperType
     * @return LRVRType
     */
    public static LRVRType getNEType(DataOperType type) {
        // This is a bit test: the result is LR when every bit of CFG_LR's type value is set in
        // type, even if other bits are set too; otherwise it is VR. type must be non-null.
        if ((type.getType() & DataOperType.CFG_LR.getType()) 
                == DataOperType.CFG_LR.getType()) {
            return LRVRType.LR;
        }
        
        return LRVRType.VR;
    }
    
    /**
     * 
     * getObjectInfo
     * 
     * @param mo LightMO
     * @param xPath String
     * @return String
     */
    public static String getObjectInfo(LightMO mo, String xPath) {
        // A null mo returns "". The object being described, currentMO, is mo itself when xPath
        // equals mo's xpath, otherwise the first child at xPath, and mo again when there is no
        // such child.
        StringBuffer objInfo = new StringBuffer();
        if (null == mo) {
            return objInfo.toString();
        }
        LightMO currentMO = null;
        String moXpath = mo.getMOType().getXPath();
        if (!(moXpath.equals(xPath))) {
            List<LightMO> childMOs = mo.getChildren(xPath);
            if (childMOs != null && !childMOs.isEmpty()) {
                currentMO = childMOs.get(0);
            } else {
                currentMO = mo;
            }
            
        } else {
            currentMO = mo;
        }
        
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        if (null != currentMO) { 
            List<LightMO> children = mo.getAllChildren();
            String resPath = mo.getMOType().getXPath();
            // The resource key is normally mo's xpath. When currentMO's type has no parent and mo
            // has children, xPath without its first character is used instead; xPath must then be
            // non-null.
            if (null == currentMO.getMOType().getParent() 
                && !CommonUtil.isEmpty(children)) {
                resPath = xPath.substring(1);
            }
            String objectStr = getObjetStr(schemaId, resPath);
            objInfo.append(objectStr);
            // A slash that appears only at index 0 marks a top-level type. For "/ifm", lastIndexOf
            // returns 0 and every set attribute is listed; for "/ifm/interfaces" it returns 4 and
            // the key attributes with their parent chain are used.
            if (currentMO.getMOType().getXPath().lastIndexOf("/") == 0) {
                objInfo.append(getGlobalAttrOperInfo(currentMO));
            } else {
                objInfo.append(getObjectOperInfo(currentMO, true));
            }
        } else if (!CommonUtil.isEmpty(mo.getMethodName())) {
            objInfo.append(getObjetStr(schemaId, mo.getMOType().getXPath()));
            objInfo.append("(");
            objInfo.append(getObjetStr(schemaId, xPath));
            objInfo.append(")");
        }
        
        return objInfo.toString();
    }
    
    /**
     * 获取动作操作对象
     * 
     * @param mo LightMO
     * @param actionXPath String action对象xPath
     * @return String
     */
    public static String getActionObjectStr(LightMO mo, String actionXPath) {
        // The object is named by looking up actionXPath, but the attribute text always describes
        // mo itself, whether top-level or nested. A null mo returns "".
        StringBuffer objInfo = new StringBuffer();
        if (null == mo) {
            return objInfo.toString();
        }

        //SchemaId对象
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        //根据xpath获取对象名称
        objInfo.append(getObjetStr(schemaId, actionXPath));
        if (mo.getMOType().getXPath().lastIndexOf("/") == 0) {
            objInfo.append(getGlobalAttrOperInfo(mo));
        } else {
            objInfo.append(getObjectOperInfo(mo, true));
        }
        
        return objInfo.toString();
    }

    /**
     * 
     * getObjetStr
     * 
     * @param schemaId SchemaId
     * @param xPath String
     * @return String
     */
    public static String getObjetStr(SchemaId schemaId, String xPath) {
        // The resource file is the schema's resource name plus ".xml", and the key is xPath plus
        // "_d", so "/ifm/mtu" is looked up as "/ifm/mtu_d". Choice and boolean values reuse this
        // method with keys of the form "/typeName/value".
        String fileName = ConfigFrameUtil.getSchemaResFileName(schemaId) + ".xml";
        String resPath = xPath + "_d";
        return MessageUtil.getI18NSchemaMsg(fileName, resPath);
    }

    /**
     * 
     * getOperObjectInfo
     * 
     * @param mo LightMO
     * @param featureOperInfo FeatureOperInfo
     * @param isGetResInfo boolean
     * @return String
     */
    public static String getOperObjectInfo(LightMO mo, FeatureOperInfo featureOperInfo, boolean isGetResInfo) {
        // Returns "" when checkPara rejects the pair; otherwise it uses featureOperInfo's xpath.
        if (!CommonUtil.checkPara(new Object[] {mo, featureOperInfo })) {
            return "";
        }
        return getOperObjectInfo(mo, featureOperInfo.getXpath(), isGetResInfo);
    }
 
    /**
     * 
     * getOperObjectInfo
     * 
     * @param mo LightMO
     * @param xPath String
     * @return String
     */
    public static String getOperObjectInfo(LightMO mo, String xPath) {
        // mo must be non-null. Output is written only when xPath equals mo's xpath or mo has a
        // child at xPath; otherwise the result is "".
        StringBuffer objInfo = new StringBuffer();
        
        LightMO currentMO = null;
        String moXpath = mo.getMOType().getXPath();
        if (!(moXpath.equals(xPath))) {
            List<LightMO> childMOs = mo.getChildren(xPath);
            if (childMOs != null && !childMOs.isEmpty()) {
                currentMO = childMOs.get(0);
            }
        } else {
            currentMO = mo;
        }
        
        if (null != currentMO) {
            // The key attribute and its value are read from mo, not from currentMO, which only
            // decides whether anything is written. Only the first key attribute is used, in the
            // raw form (keyXpath_d=value).
            List<AttributeType> attributeTypes = mo.getMOType().getKeyAttributeTypeList();
            AttributeType attributeType = null;
            
            SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
            objInfo.append(schemaId.getName());
            objInfo.append("@obj@" + xPath + "_d");
            if (attributeTypes != null && !attributeTypes.isEmpty()) {
                attributeType = attributeTypes.get(0);
                
                if (null != attributeType) {            
                    objInfo.append("(" + attributeType.getXPath() + "_d" + "=" + mo.getAttributeValue(attributeType) + ")");
                }
            }
        }
  
        return objInfo.toString();
    }

    /**
     * 
     * getOperObjectInfo
     * 
     * @param mo LightMO
     * @param xPath String
     * @param isGetResInfo boolean
     * @return String
     */
    public static String getOperObjectInfo(LightMO mo, String xPath, boolean isGetResInfo) {
        // A null mo returns "". When xPath differs from mo's xpath, the attribute to show comes
        // from the attribute group whose xpath matches xPath. When the xpaths are equal, or no
        // group matches, only the object name is written.
        if (null == mo) {
            return "";
        }
        StringBuffer objInfo = new StringBuffer();
        
        AttributeType attributeType = null;
        List<AttributeType> attributeTypeList = new ArrayList<AttributeType>();
        String moXpath = mo.getMOType().getXPath();
        if (!(moXpath.equals(xPath))) {
            attributeType = getAttributeTypeFromGroup(xPath, mo);
        }
        if (null != attributeType) {
            attributeTypeList.add(attributeType);
        }
        getObjInfo(objInfo, attributeTypeList, isGetResInfo, mo, xPath);
        
        return objInfo.toString();
    }
    
    /**
     * 
     * getSpecialColumnXMLPath
     * 
     * @param schemaId SchemaId
     * @return String
     */
    public static String getSpecialColumnXMLPath(SchemaId schemaId) {
        // The property defaults to FROM_PNP_VALUE. Only with FROM_NMS_VALUE are the custom files
        // tried: first the one under device type and version, then the generic one, each used only
        // if it exists on disk. In every other case the PnP default path is returned without any
        // existence check.
        int customFromNMS = VMTCustomConfiguration.getProperty(
                CUSTOM_COLUMNS_FROM_NMS, FROM_PNP_VALUE);
        //优先读取按设备类型和版本区分的自定义表头
        String filePath = VmfCommonContants.APP_PATH + File.separator 
                + ConfigFrameConstants.PATH.CUSTOMXML_PATH + File.separator 
                 + "normaladvance" + File.separator 
                 + schemaId.getDeviceType() + File.separator 
                 + schemaId.getDeviceVersion() + File.separator 
                 + getFeatureName(schemaId) + "_normal.xml";
        if (FROM_NMS_VALUE == customFromNMS 
                && FileGenerator.generate(filePath).exists()) { 
            return filePath; 
        }
        
        filePath = VmfCommonContants.APP_PATH + File.separator 
                + ConfigFrameConstants.PATH.CUSTOMXML_PATH 
                 + File.separator + "normaladvance" 
                 + File.separator + getFeatureName(schemaId) + "_normal.xml";
        
        //自定义表头存在且为FROM_NMS_VALUE，才可以使用
        if (FROM_NMS_VALUE == customFromNMS
            && FileGenerator.generate(filePath).exists()) {
            return filePath;
        }
        
        return PnpConstants.PNP_DIR + File.separator + schemaId.getDeviceType() + File.separator 
        + schemaId.getDeviceVersion() + File.separator + "default" 
        + File.separator + "normaladvance" 
        + File.separator + getFeatureName(schemaId) + "_normal.xml";
    }
    
    /**
     * 获取高级表头文件存储路径（仅适用于树表、标准表）
     * @param deviceForm DeviceForm
     * @param funcnodeName String
     * @return String
     */
    public static String  getSpecialTabColumnXMLPath(DeviceForm deviceForm, String funcnodeName) {
        // PnpPathUtil is called even without a deviceForm, then with id 0 and a null IP.
        // funcnodeName must be non-null. The regex is one character class, so its pipe characters
        // are literal: the pipe, slash, asterisk, question mark, angle brackets, double quote and
        // colon each become an underscore, and "a/b:c" gives a_b_c_tabNormal.xml.
        int devId = 0;
        String devIp = null;
        if (null != deviceForm) {
            devId = StringUtils.isEmpty(deviceForm.getDevId()) ? 0 : Integer.parseInt(deviceForm.getDevId());
            devIp = deviceForm.getDeviceIp();
        }
        String pnpPath = PnpPathUtil.getPnpPathByDevIdOrIp(devId, devIp);
        return pnpPath + File.separator + "default" 
              + File.separator + "normaladvance" + File.separator + "tabcustom" 
              + File.separator + funcnodeName.replaceAll("[\\|/|*|?|<|>|\"|:]", "_") 
              + "_tabNormal.xml";
    }

    /**
     * 
     * getTabColumnCustomSchemaPath()
     * 
     * @return String
     */
    public static String  getTabColumnCustomSchemaPath() {
        return GlobalConstants.QAT_ROOT_DIR + File.separator 
                + Constant.CUSTOMSCHEMA_PATH + File.separator + "tabCustomColumn.xsd";
    }
    
    /**
     * 
     * getXpath
     * 
     * @param rowId String
     * @return String
     */
    public static String getXpath(String rowId) {
        // Undoes composeNodeId: "_0ifm_0interfaces@xp_la@name" gives "/ifm/interfaces". Every "_0"
        // in the prefix becomes "/", whether or not it came from a slash. Without the marker the
        // id is returned unchanged, and a null id gives "".
        String xPath = "";
        if (null != rowId) {
            int num = rowId.indexOf("@xp_la@");
            if (-1 != num) {
                xPath = rowId.substring(0, num);
                xPath = xPath.replaceAll("_0", "/");
            } else {
                xPath = rowId;
            }
        }
        
        return xPath;
    }
    
    /**
     * 
     * hasAttrXpath
     * 
     * @param mo LightMO
     * @param xpath String
     * @return boolean
     */
    public static boolean hasAttrXpath(LightMO mo, String xpath) {
        // Linear search with exact string equality over every attribute type of mo's type. It
        // returns false when the list is null. mo must not be null.
        MOType motype = mo.getMOType();
        List<AttributeType> attrList = motype.getAllAttributeTypeList();
        if (null != attrList) {
            for (int i = 0; i < attrList.size(); i++) {
                if (attrList.get(i).getXPath().equals(xpath)) {
                    return true;
                }
            }
        }
        return false;
       
    }



    /**
     * 判断属性是否为布尔类型
     * 
     * @param mo LightMO
     * @param xpath String
     * @return String "true"或"false"
     */
    public static String isBoolean(LightMO mo, String xpath) {
        // The xpath must name an attribute of mo's own type, because the result of getAttrType is
        // used without a null check. The answer is returned as the string "true" or "false".
        MOType motype = mo.getMOType();
        AttributeType attribute = motype.getAttrType(xpath);
        boolean isBoolean = attribute.isBoolean();
        if (isBoolean) {
            return "true";
        } else {
            return "false";
        }
    }
    
    /**
     * 
     * isChoice
     * 
     * @param mo LightMO
     * @param xpath String
     * @return String
     */
    public static String isChoice(LightMO mo, String xpath) {
        // The attribute is looked for first in mo's type, then in each ancestor type outward, then
        // in descendant types through getRightAttribute. The result is the attribute's type name
        // for a choice, otherwise the literal "false", so callers cannot tell "not found" apart
        // from "not a choice".
        MOType motype = mo.getMOType();
        MOType parent = motype.getParent();
        AttributeType attribute = motype.getAttrType(xpath);
        while (null == attribute && null != parent) {
            attribute = parent.getAttrType(xpath);
            parent = parent.getParent();
        }
        
        if (null == attribute) {
            attribute = getRightAttribute(motype, xpath);
        }
        
        if (null != attribute) {
            if (attribute.isChoice()) {
                return attribute.getTypeName();
            }
        } 

        return "false";
    }    
    
    /**
     * 移除值为空、允许为空且无默认值的属性，子对象按不允许为空规则处理
     * 
     * @param mo LightMO
     */
    public static void removeNullProsWhenDefaultIsNull(LightMO mo) {
        // At this level, an attribute is removed only when its value is empty, it allows null, and
        // its default is empty. The loop goes over the type's attribute list, not the MO's value
        // map.
        if (null == mo) {
            return;
        }
        List<AttributeType> attTypeList = mo.getMOType().getAllAttributeTypeList();
        if (!CommonUtil.isEmpty(attTypeList)) {
            String xpath = null;
            String value = null;
            for (AttributeType att : attTypeList) {
                xpath = att.getXPath();
                value = mo.getAttributeValue(xpath);
                if (CommonUtil.isEmpty(value)) {
                    if (att.isAllowNull() && CommonUtil.isEmpty(att.getDefaultValue())) {
                        mo.removeAttriubteValue(xpath);
                    }
                }
            }    
        }
        // Children follow the other rule: removeNullProsWhenProNotAllowNull removes empty values
        // that do not allow null, and recurses through every descendant.
        List<LightMO> childList = mo.getAllChildren();
        if (!CommonUtil.isEmpty(childList)) {
            for (LightMO child : childList) {
                removeNullProsWhenProNotAllowNull(child);
            } 
        }
    }
    
    /**
     * 移除值为空且不允许为空的属性，递归处理子对象
     * 
     * @param mo LightMO
     */
    public static void removeNullProsWhenProNotAllowNull(LightMO mo) {
        // Removes empty-valued attributes whose type does not allow null, then applies the same
        // rule recursively to every child MO at every depth.
        if (null == mo) {
            return;
        }
        List<AttributeType> attTypeList = mo.getMOType().getAllAttributeTypeList();
        if (!CommonUtil.isEmpty(attTypeList)) {
            String xpath = null;
            String value = null;
            for (AttributeType att : attTypeList) {
                xpath = att.getXPath();
                value = mo.getAttributeValue(xpath);
                if (CommonUtil.isEmpty(value)) {
                    if (!att.isAllowNull()) {
                        mo.removeAttriubteValue(xpath);
                    }
                }
            }    
        }
        List<LightMO> childList = mo.getAllChildren();
        if (!CommonUtil.isEmpty(childList)) {
            for (LightMO child : childList) {
                removeNullProsWhenProNotAllowNull(child);
            } 
        }
    }
    
    /**
     * 
     * @param mos List<LightMO>
     * @param rspCmds List<IRpcReply>
     * @param featureOperInfo FeatureOperInfo
     * @param cmdCode long
     * @param errors List<? extends OperErrorInfo<?>>
     * @param operlogger OperLogger 
     * @param resultInfo SecondAuthResultInfo 
     */
    public static void writeOperlogger(List<LightMO> mos, List<IRpcReply> rspCmds,
            FeatureOperInfo featureOperInfo, long cmdCode, List<? extends OperErrorInfo<?>> errors,
            OperLogger operlogger, SecondAuthResultInfo resultInfo) {
        
        // The outcome is decided once, from the first reply only: success needs that reply to have
        // null content and report isOK. A null or empty reply list counts as failure. The same
        // outcome is then logged for every MO.
        boolean rspCmdType = true;
        if (null != rspCmds && !rspCmds.isEmpty()) {
            IRpcReply rspCmd = rspCmds.get(0);
            if (null != rspCmd.getContent() || !rspCmd.isOK()) {
                rspCmdType = false;
            }
        } else {
            rspCmdType = false;
        }
        
        // mos and featureOperInfo must be non-null. One log entry is written per MO, using the
        // five-argument description.
        for (LightMO mo : mos) {
            String decription = getDescripInfo(mo, featureOperInfo.getXpath(), 
                    featureOperInfo.getVrId(), featureOperInfo.getDeviceIP(), 
                    featureOperInfo.getNeName());

            // Only the description is XML-escaped; the second-authentication text from
            // ConfigFrameUtil is appended afterwards as it is.
            decription = escapeXml(decription);
            
            String operDesc = decription + ConfigFrameUtil.getSecondAuthLog(resultInfo);
            
            if (rspCmdType) {
                // 操作成功
                operlogger.log(cmdCode, "VMT", OperLogType.SUCCESS, operDesc, 0);
            } else {
                // 操作失败
                operlogger.log(cmdCode, "VMT", OperLogType.FAIL, operDesc, 1107525652);
            }
        }
    }    
    
    /**
     * 
     * @param xPath String
     * @param mo LightMO
     * @return AttributeType
     */
    private static AttributeType getAttributeTypeFromGroup(String xPath, LightMO mo) {
        // The loop does not stop at a match, so when several groups share the xpath, the last one
        // wins. A matching group's attribute list must be non-empty, because element 0 is read
        // directly.
        AttributeType attributeType = null;
        List<AttributeTypeGroup> attributeTypeGroups = mo.getMOType().getAttributeTypeGroupList();
        for (int i = 0; null != attributeTypeGroups && i < attributeTypeGroups.size(); i++) {
            if (xPath.equals(attributeTypeGroups.get(i).getXPath())) {
                attributeType = attributeTypeGroups.get(i).getAllAttributeTypeList().get(0);
            }
        }
        return attributeType;
    }
    
    /**
     * 
     * @param rootMO LightMO
     * @return String
     */
    private static String getGlobalAttrOperInfo(LightMO rootMO) {
        // Builds "(name=value,...)" from every attribute value set on the MO, in map iteration
        // order. An empty or missing map returns "" with no parentheses.
        SchemaId schemaId = rootMO.getMOType().getSchema().getSchemaId();
        Map<String, String> operAttrMap = rootMO.getAttributes();
        if (CommonUtil.isEmpty(operAttrMap)) {
            return "";
        }
        Iterator<Map.Entry<String, String>> entrySetIte = operAttrMap.entrySet().iterator();
        StringBuffer operInfoBuffer = new StringBuffer();
        Map.Entry<String, String> entry = null;
        operInfoBuffer.append("(");
        while (entrySetIte.hasNext()) {
            entry = entrySetIte.next();
            AttributeType attrType = rootMO.getMOType().getAttrType(entry.getKey());
            // Password attributes are left out of the text entirely.
            if (null != attrType && attrType.isPassword()) {
                continue;
            }
            String value = entry.getValue();
            String tempValue = value;
            // A choice value is shown as its localized label: with type name T and value v, the
            // key is "/T/v_d".
            if (null != attrType && attrType.isChoice()) {
                String typeName = attrType.getTypeName();
                value = "/" + typeName + "/" + value;
                tempValue = getObjetStr(schemaId, value);
            } else if (null != attrType && attrType.isBoolean()) {
                String typeName = attrType.getTypeName();
                String cellValue = "/" + typeName + "/" + value;
                tempValue = getObjetStr(schemaId, cellValue);
                // When the schema resources have no entry for a boolean value, the generic message
                // "isBoolean_<value>_d" is used instead.
                if (tempValue == null) {
                    tempValue = MessageUtil.getI18NMsg("isBoolean_" + entry.getValue() + "_d");
                }
            }
            operInfoBuffer.append(getObjetStr(schemaId, entry.getKey()) + "=" + tempValue + ",");
        }
        
        if (!CommonUtil.isEmpty(operAttrMap)) {
            // Removes the last character, which is the comma after the final pair whenever at
            // least one pair was written.
            operInfoBuffer.deleteCharAt(operInfoBuffer.length() - 1);
        }
        operInfoBuffer.append(")");
        return operInfoBuffer.toString();
    }
    
    /**
     * 
     * @param operMO LightMO
     * @param isAdd boolean
     * @return String
     */
    private static String getObjectOperInfo(LightMO operMO, boolean isAdd) {
        // When the type has no key attributes but the MO has children, the first child is
        // described instead. If there are still no keys, all attribute types are used.
        StringBuffer objInfo = new StringBuffer();
        List<AttributeType> attributeTypes = operMO.getMOType().getKeyAttributeTypeList();
        List<LightMO> children = operMO.getAllChildren();
        if (CommonUtil.isEmpty(attributeTypes) && !CommonUtil.isEmpty(children)) {
            operMO = children.get(0);
            attributeTypes = operMO.getMOType().getKeyAttributeTypeList();
        } 
        
        if (CommonUtil.isEmpty(attributeTypes)) {
            attributeTypes = operMO.getMOType().getAllAttributeTypeList();
        }
        if (!CommonUtil.isEmpty(attributeTypes)) {  
            List<String> temps = new ArrayList<String>();
            LightMO parentMO = operMO.getParent();
            // Walks up through the parents, skipping top-level ones (a single leading slash) and
            // stopping at the first nested parent that has no key attributes. The text of each
            // keyed parent is collected from the innermost outward.
            while (null != parentMO) {
                if (parentMO.getMOType().getXPath().lastIndexOf("/") != 0) { 
                    if (CommonUtil.isEmpty(parentMO.getMOType().getKeyAttributeTypeList())) {
                        break;
                    }
                    temps.add(getOperAttrInfo(parentMO, true));
                }

                parentMO = parentMO.getParent();
                if (parentMO == null) {
                    break;
                }
            }
            // 由外层父对象到内层依次拼接
            for (int i = temps.size() - 1; i >= 0 && i < temps.size(); i--) {
                objInfo.append(temps.get(i));
            }
            objInfo.append(getOperAttrInfo(operMO, isAdd)); 
        }
        return objInfo.toString();
    }
    
    /**
     * 
     * @param operMO LightMO
     * @param isAdd boolean
     * @return String
     */
    private static String getOperAttrInfo(LightMO operMO, boolean isAdd) {
        // An MO with no GUI type and no properties is treated as a save and shows only key
        // attributes; otherwise it shows all attributes. When that list is empty and children
        // exist, the first child's own GUI type and properties choose the list from the child's
        // type, while values are still read from operMO.
        StringBuffer objInfo = new StringBuffer();
        boolean isSave = operMO.getGUIType() == null && CommonUtil.isEmpty(operMO.getProperties());
        List<AttributeType> attributeTypes = isSave ? operMO.getMOType().getKeyAttributeTypeList() 
                : operMO.getMOType().getAllAttributeTypeList();
        List<LightMO> children = operMO.getAllChildren();
        if (CommonUtil.isEmpty(attributeTypes) && !CommonUtil.isEmpty(children)) {
            LightMO childOperMO = children.get(0);
            isSave = childOperMO.getGUIType() == null || CommonUtil.isEmpty(childOperMO.getProperties());
            attributeTypes = isSave ? childOperMO.getMOType().getKeyAttributeTypeList() 
                    : childOperMO.getMOType().getAllAttributeTypeList();
        }
        if (isAdd) {
            objInfo.append('(');
        }
        if (CommonUtil.isEmpty(attributeTypes)) {
            attributeTypes = operMO.getMOType().getAllAttributeTypeList();
        }
        Map<String, String> attrValues = operMO.getAttributes();
        SchemaId schemaId = operMO.getMOType().getSchema().getSchemaId();
        parseAttributeTypes(operMO, objInfo, attributeTypes, schemaId, attrValues);
        // Removes the last character, normally the trailing comma left by parseAttributeTypes.
        objInfo = objInfo.deleteCharAt(objInfo.length() - 1);
        if (isAdd) {
            objInfo.append(')');
        }
        return objInfo.toString();
    }

    /** 
     * 将属性名称与显示值拼接为"名称=值,"追加到objInfo
     * 
     * @param operMO LightMO
     * @param objInfo StringBuffer
     * @param attributeTypes List<AttributeType>
     * @param schemaId SchemaId
     * @param attrValues Map<String, String>
     */
    private static void parseAttributeTypes(LightMO operMO, StringBuffer objInfo, List<AttributeType> attributeTypes, 
            SchemaId schemaId, Map<String, String> attrValues)
    {
        // Skips null types, passwords, attributes with no value set on the MO, and xpaths that
        // DesenUtil marks for desensitizing. Each remaining attribute is appended as localized
        // name, "=", value and a comma.
        for (AttributeType attributeType : attributeTypes) {
            if (null != attributeType && !attributeType.isPassword() 
                && attrValues.containsKey(attributeType.getXPath()) && !(DesenUtil.isDesenXpath(attributeType.getXPath())))
            {
                String attributeName = getObjetStr(schemaId, attributeType.getXPath());
                String attributeValue = operMO.getAttributeValue(attributeType);
                String attributeDisplayValue = operMO.getAttributeDisplayValue(attributeType);
                String tempValue;
                // The display value is preferred over the raw value when it is non-empty. Choice
                // and boolean attributes then replace it with a resource lookup built from the raw
                // value.
                if (!CommonUtil.isEmpty(attributeDisplayValue)) {
                    tempValue = attributeDisplayValue;
                } else {
                    tempValue = attributeValue;
                }
                if (attributeType.isChoice()) {
                    String typeName = attributeType.getTypeName();
                    attributeValue = "/" + typeName + "/" + attributeValue;
                    tempValue = getObjetStr(schemaId, attributeValue);
                } else if (attributeType.isBoolean()) {
                    String typeName = attributeType.getTypeName();
                    String cellValue = "/" + typeName + "/" + attributeValue;
                    tempValue = getObjetStr(schemaId, cellValue);
                    if (tempValue == null) {
                        tempValue = MessageUtil.getI18NMsg("isBoolean_" + attributeValue + "_d");
                    }
                } else if (attributeType.isBitMap()) {
                    // Bitmap values are converted from the value chosen above, display or raw,
                    // into the NMS form by ConfigFrameUtil.
                    tempValue =
                            ConfigFrameUtil.convertBitMapToNMSValue(
                                    attributeType,
                                    tempValue);
                }
                objInfo.append(attributeName + "=" + tempValue + ",");
            }
        }
    }
    
    /** 
     * 拼接对象信息及其属性信息到objInfo
     * 
     * @param objInfo StringBuffer
     * @param attributeTypeList List<AttributeType>
     * @param isGetResInfo boolean 是否获取资源文件里面的值
     * @param mo LightMO
     * @param xPath String
     */
    private static void getObjInfo(StringBuffer objInfo, List<AttributeType> attributeTypeList, boolean isGetResInfo, 
            LightMO mo, String xPath) {
        // With isGetResInfo, the object and attribute names are localized through getObjetStr.
        // Otherwise raw keys are written: schemaName@obj@xPath_d and (attrXpath_d=value). Bitmap
        // conversion is applied only in the raw branch, and password attributes are skipped in
        // both.
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        if (isGetResInfo) {
            String objectStr = getObjetStr(schemaId, xPath);
            objInfo.append(objectStr);
            if (CollectionUtils.isEmpty(attributeTypeList)) {
                return;
            }
            for (AttributeType attributeType : attributeTypeList) {
                if (attributeType != null && !attributeType.isPassword()) {
                    String attributeName = getObjetStr(schemaId, attributeType.getXPath());
                    String attributeValue = mo.getAttributeValue(attributeType);
                    objInfo.append("(" + attributeName + "=" + attributeValue + ")");
                }
            }
        } else {
            objInfo.append(schemaId.getName());
            objInfo.append("@obj@" + xPath + "_d");
            if (CollectionUtils.isEmpty(attributeTypeList)) {
                return;
            }
            for (AttributeType attributeType : attributeTypeList) {
                if (attributeType != null && !attributeType.isPassword()) {
                    String attributeValue = mo.getAttributeValue(attributeType);
                    if (attributeType.isBitMap()) {
                        attributeValue =
                                ConfigFrameUtil.convertBitMapToNMSValue(
                                        attributeType,
                                        attributeValue);
                    }
                    objInfo.append("(" + attributeType.getXPath() + "_d" + "=" + attributeValue + ")");
                }
            }
        }
    }

    /** 
     * 在子对象类型中递归查找xpath对应的属性类型
     * 
     * @param motype MOType
     * @param xpath String
     * @return AttributeType 
     */
    private static AttributeType getRightAttribute(MOType motype, String xpath) {
        // Among the direct child types, the last one whose xpath occurs anywhere in xpath becomes
        // the target. For example "/a/b/c" selects child "/a/b". The search then recurses into
        // that target until the attribute is found or there are no more children. The child list
        // must be non-null.
        AttributeType attrType = null;
        List<MOType> children = motype.getDirectChildrenMOType();
        if (children.size() <= 0) {
            return null;
        }
        MOType target = null;
        for (MOType child : children) {
            if (-1 != xpath.indexOf(child.getXPath())) {
                target = child;
            }
        }
        if (target != null) {
            attrType = target.getAttrType(xpath);
            if (null == attrType) {
                attrType = getRightAttribute(target, xpath);
            }
        }
        
        return attrType;
    }
    
    /**
     * 
     * 是否整数
     * 
     * @param str String
     * @return boolean
     */
    public static boolean isInteger(String str) {
        // The pattern is compiled on every call and str must be non-null. "12" and "-7" match,
        // while "1.5" and " 3" do not. Length is not checked, so digit strings beyond the int
        // range also match.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
