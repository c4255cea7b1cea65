/*
 * Builds trees of LightMO objects from flat GUI node data and trims existing trees when the device
 * or feature selection changes. Each row is a NodeContent keyed by a rowId, and the tree shape
 * comes from NodeLabel entries: an xpath plus label indices such as "1_2". The two composeMO
 * methods resolve an MOType through schemaInfoMgr, let moXMLBuilder instantiate the MO, and fill
 * it through setMoValues. The list form of composeMO walks the labels depth-first with a stack,
 * and addChild either pushes child positions or pops the current one. reduceMO re-resolves the
 * MOType and drops children and attributes the new type no longer declares.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.CustomAttributeType;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.LabelPos;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.MOFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class MOFactoryImpl implements MOFactory
{
    private static final Logger logger = LoggerFactory.getLogger(MOFactoryImpl.class);

    /**
     * Turns a resolved MOType into an empty LightMO inside createMO; it is injected through its
     * setter and must be set before any MO is built.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Resolves an MOType from the schema, the device and feature layer, an xpath and the GUI type;
     * composeMO and reduceMO both need it set first.
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaID,
        List<NodeContent> nodeContents, List<NodeLabel> nodeLabels, GUIType guiType)
    {
        // Spring Assert throws IllegalArgumentException here, so a null schema or an empty content
        // or label list fails before any MO is built.
        Assert.notNull(schemaID, "schemaID must not be null.");
        Assert.notEmpty(nodeContents, "nodeContents must not be empty.");
        Assert.notEmpty(nodeLabels, "nodeLabels must not be empty.");
        
        // Holds one LabelPos for each MO whose child labels may still need scanning; the top entry
        // is always the MO being expanded.
        Stack<LabelPos> labelStack = new Stack<LabelPos>();

        // 获得根节点的label
        NodeLabel rootNodeLabel = nodeLabels.get(0);
        String rootXPath = rootNodeLabel.getXpath();
        // The root is built from the first label's first index, so the first label must describe
        // the root, and children must come later in the list because addChild only scans forward.
        String rootIndex =(String) rootNodeLabel.getLabels().get(0);
        
        // 创建MO及其属性值
        LightMO rootMO = createMO(deviceForm, featureForm, schemaID, rootXPath, nodeContents, rootIndex, guiType);

        // 创建MO的label，并压入栈中
        LabelPos labelPos = new LabelPos(0, rootIndex, rootMO, false);
        labelStack.push(labelPos);

        LabelPos labelCurrentPos = null;
        int currentPos = 0;

        // 遍历label以构建MO
        while (!labelStack.isEmpty())
        {
            labelCurrentPos = labelStack.peek();
            currentPos = labelCurrentPos.getPos();

            // 未到label的末尾 且未查询过该label
            if ( (currentPos < nodeLabels.size() - 1) && !(labelCurrentPos.getHasQuery()))
            {
                // addChild either pushes at least one child or pops this same entry, so every pass
                // changes the stack and the loop ends.
                addChild(deviceForm, featureForm, labelCurrentPos, currentPos, nodeLabels, nodeContents, schemaID,
                    labelStack, guiType);
            }
            else
            {
                labelStack.pop();
            }
        }
        return rootMO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LightMO composeMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId, NodeContent nodeContent,
        GUIType guiType)
    {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        // Single-row variant: no label traversal, so the returned MO never has children added
        // here.
        return createMO(deviceForm, featureForm, schemaId, nodeContent, guiType);
    }

    /**
     * 精简MO
     * 
     * @param mo
     *            mo
     * @param guiType
     */
    @Override
    public void reduceMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaID, LightMO mo,
        GUIType guiType)
    {
        // The MOType is looked up again for the newly chosen device and feature at the MO's
        // current xpath; the old MOType is used only for its xpath.
        MOType newMoType =
            schemaInfoMgr.getMOType(schemaID, new DevInstanceLayerInfo(deviceForm, featureForm), mo.getMOType()
                .getXPath(), guiType);

        // 处理有children的mo
        if (mo.hasChildren())
        {
            List<LightMO> children = mo.getAllChildren();
            for (LightMO child : children)
            {
                // A child is kept only if its xpath is still a direct child type of the new
                // MOType; kept children are reduced recursively with the same arguments.
                if (!newMoType.getDirectChildrenMOTypeXPath().contains(child.getMOType().getXPath()))
                {
                    mo.removeChildrenMo(child.getMOType().getXPath());
                }
                else
                {
                    reduceMO(deviceForm, featureForm, schemaID, child, guiType);
                }
            }
        }

        // 获取该mo在用户新选择该功能下的属性
        List<AttributeType> attributes = newMoType.getConfList();
        // Collected into a list of xpaths so the removal loop below can test membership by xpath
        // string.
        List<String> attributesXpath = new ArrayList<String>(attributes.size());
        for (AttributeType attribute : attributes)
        {
            attributesXpath.add(attribute.getXPath());
        }
        // 删除mo的旧属性值中与用户新选择该功能下的无关属性
        Map<String, String> attributeConf = mo.getAttributes();
        // Removes stored values whose xpath is not configurable under the new MOType.
        for (String attributeXpath : attributeConf.keySet())
        {
            if (!attributesXpath.contains(attributeXpath))
            {
                mo.removeAttriubteValue(attributeXpath);
            }
        }

        // 设置新增属性的默认值
        attributeConf = mo.getAttributes();
        // The map is read again after the removals; only key or mandatory attributes that are now
        // missing get their schema default, and surviving values stay unchanged.
        for (AttributeType attribute : newMoType.getConfList())
        {
            if (!attributeConf.containsKey(attribute.getXPath()))
            {
                if (attribute.isKey() || attribute.isMandatory())
                {
                    mo.setAttributeValue(attribute, attribute.getDefaultValue());
                }
            }
        }
    }

    /**
     * 设置MO各属性的值
     * 
     * @param nodeContent
     *            nodeContent
     * @param mo
     *            mo
     */
    @Override
    public void setMoValues(NodeContent nodeContent, LightMO mo)
    {
        Assert.notNull(nodeContent, "nodeContent must not be null.");
        Assert.notNull(mo, "mo must not be null.");

        // The operation property must be set first, because addDefaultValue (through
        // ignoreDefaultValue) and autoDeleteChildren both read the "operation" property from this
        // MO.
        setOperType(nodeContent.getOperation(), mo);
        Map<String, Attribute> nodeAttributes = getNodeAttributeMap(nodeContent);

        MOType moType = mo.getMOType();

        if (null == moType)
        {
            logger.error("moType is null");
            return;
        }
        // Walks every attribute the MOType declares, not just those sent in the node, so missing
        // ones can receive defaults.
        List<AttributeType> attributes = moType.getAllAttributeTypeList();
        String tmpAttributeValue = null;
        String tmpAttributeXpath = null;
        Attribute tmpNodeAttribute = null;

        // 遍历属性
        for (AttributeType attribute : attributes)
        {

            tmpAttributeXpath = attribute.getXPath();

            // 获得当前节点的属性
            tmpNodeAttribute = nodeAttributes.get(tmpAttributeXpath);

            // No value was supplied for this attribute; a default is added only under the rules in
            // ignoreDefaultValue and addDefaultValue.
            if (null == tmpNodeAttribute)
            {
                // 如果当前节点对应属性不存在，填入默认值
                addDefaultValue(attribute, mo);
                continue;
            }

            // 对于普通属性 linkage hide的属性直接跳过，不传入NE侧
            if (!(attribute.isKey()))
            {
                // 如果linkage属性，直接舍弃
                if (tmpNodeAttribute.getIsLinkageHide())
                {
                    // Linkage-hidden non-key attributes are never written to the MO.
                    continue;
                    // 在删除的情况下，mo的zOType为true的属性也要传递到NE侧
                }
                else if (!moType.isZOType() && "delete".equals(nodeContent.getOperation()))
                {
                    // In a delete of an MO whose type is not a ZO type, only key attributes are
                    // written; a ZO type keeps its non-key attributes as well.
                    continue;
                }
            }

            // Only attributes of the root MO turn a null value into ""; elsewhere null passes
            // through unchanged.
            tmpAttributeValue = getAttributeValue(tmpNodeAttribute.getValue(), attribute);
            // A boolean with no value is left unset rather than stored as null or "".
            if (attribute.isBoolean() && (null == tmpAttributeValue || "".equals(tmpAttributeValue)))
            {
                // bool类型若未取到值，不设置attributevalue
                continue;
            }

            if (null != tmpAttributeValue && attribute.isPassword() && !(attribute.isKey()))
            {
                // Non-key passwords are re-encoded from their UTF-8 bytes by
                // StringUtil.frame2PlatformEncode.
                tmpAttributeValue =
                    StringUtil.frame2PlatformEncode(tmpAttributeValue.getBytes(StandardCharsets.UTF_8));
            }

            if (null != tmpAttributeValue && attribute.isPassword() && attribute.isKey())
            {
                // Key passwords are XML-escaped first, and the UTF-8 bytes of that escaped text
                // are then encrypted.
                tmpAttributeValue =
                    PlatformCipherTool.encrypt(CommonUtil.encodeXml(tmpAttributeValue).getBytes(StandardCharsets.UTF_8));
            }

            // Bitmap, float and MAC attributes recompute the value from the raw node value,
            // replacing whatever the steps above produced; bitmap conversion also uses the old
            // value.
            if (attribute.isBitMap())
            {
                // bitmap转换数据库值->ne侧值
                tmpAttributeValue = ConfigFrameUtil.revertBitMapID(tmpNodeAttribute.getValue(),
                    tmpNodeAttribute.getOldValue(), attribute);
            }
            else if (attribute.isFloat())
            {
                // 小数转换
                tmpAttributeValue = ConfigFrameUtil.revertFloat(tmpNodeAttribute.getValue(), attribute);
            }
            else if (attribute.isMacAddress())
            {
                // mac值转换为ne侧格式
                tmpAttributeValue = MacAddressUtil.convertToNeMac(tmpNodeAttribute.getValue());
            }

            mo.setAttributeValue(tmpAttributeXpath, tmpAttributeValue);
            // The display value and the node's properties are copied alongside the converted
            // value, keyed by the same attribute xpath.
            mo.setAttributeDisplayValue(tmpAttributeXpath, tmpNodeAttribute.getDisplayValue());
            
            ConfigFrameUtil.setAttrPropValue(mo, tmpAttributeXpath, tmpNodeAttribute.getPropertys());
        }
    }

    protected String getAttributeValue(String originalAttributeValue, AttributeType attributeType)
    {
        // The attribute's parent is its owning MOType, and that type counts as root when it has no
        // parent of its own.
        if (isRoot(attributeType.getParent())
            && null == originalAttributeValue)
        {
            return "";
        }
        else
        {
            return originalAttributeValue;
        }
    }

    protected Map<String, Attribute> getNodeAttributeMap(NodeContent nodeContent)
    {
        Map<String, Attribute> nodeAttributesMap = new HashMap<String, Attribute>();

        // 获取该节点的全部属性
        List<Attribute> nodeAttributes = nodeContent.getAttributes();

        // 获得属性xpath到属性的映射
        for (Attribute nodeAttribute : nodeAttributes)
        {
            // Keys are xpaths derived from the rowIds, so two attributes that map to the same
            // xpath leave only the later one in the map.
            nodeAttributesMap.put(rowId2XPath(nodeAttribute.getRowId()), nodeAttribute);
        }

        return nodeAttributesMap;
    }

    /**
     * 设置mo操作类型
     * @param operType 操作类型
     * @param mo mo实体
     */
    protected void setOperType(String operType, LightMO mo)
    {
        // An empty operation leaves the MO's properties untouched.
        if (CommonUtil.isEmpty(operType))
        {
            return;
        }
        List<PropertyType> propertyChildren = mo.getMOType().getPropTypeList();
        for (PropertyType propertyChild : propertyChildren)
        {
            // Only the first property named "operation" is set; if the MOType has none, the call
            // does nothing.
            if ("operation".equals(propertyChild.getName()))
            {
                mo.setPropertyValue(propertyChild, operType);
                break;
            }
        }
    }

    /**
     * 添加孩子
     */
    private void addChild(DeviceForm deviceForm, FeatureForm featureForm, LabelPos lableCurrentPos, int currentPosition,
        List<NodeLabel> nodeLabels, List<NodeContent> nodeContents, SchemaId schemaID, Stack<LabelPos> labelStack,
        GUIType guiType)
    {
        // 获得当前label的label标识
        String parentNodeIndex = lableCurrentPos.getLabel();

        // 获得当前label
        LightMO parentMO = lableCurrentPos.getMO();

        // Once true it stays true for the remaining labels, so hasQuery is set even if later
        // xpaths add nothing.
        boolean hasChild = false;
        NodeLabel nodeLabel = null;
        List<String> nodeIndexs = null;
        String xpath = null;
        LabelPos lablePos = null;
        LightMO newMO = null;
        FeatureForm childFeatureForm = null;

        // 遍历所有的label
        int currentPos = currentPosition;

        String viewType = schemaID.getViewType();

        // Every later label is examined, not just the next one, so children of this MO can appear
        // anywhere after it in the list.
        String nameFromXpath = null;
        // 循环，直到到达末尾label
        for (currentPos = currentPosition; currentPos < nodeLabels.size() - 1; currentPos++)
        {
            // 取出下一个label
            nodeLabel = nodeLabels.get(currentPos + 1);
            nodeIndexs = nodeLabel.getLabels();
            // The label is used only if its xpath is a direct child type of the parent's MOType
            // and the parent is not a delete that auto-deletes its children.
            xpath = nodeLabel.getXpath();

            // 判断该label的XPATH是否是父MOTYPE的子MOTYPE
            if (isChildMOTypeXPath(xpath, parentMO.getMOType()) && !autoDeleteChildren(parentMO))
            {
                // 针对每个xpath对应的所有label进行遍历
                lablePos = null;
                newMO = null;
                for (String nodeIndex : nodeIndexs)
                {
                    // For example, parent "1_2" with child "1_2_3" matches (prefix "1_2_", 3
                    // segments minus 2 is 1), but "1_2_3_4" (difference 2) and "1_23" (no "1_2_"
                    // prefix) do not.
                    if (isDirectChild(nodeIndex, parentNodeIndex))
                    {
                        nameFromXpath = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
                        // In the "vmf" view, a child whose xpath names a different feature is
                        // built under its own feature.
                        if (!featureForm.getFeatureName().equals(nameFromXpath) && "vmf".equals(viewType))
                        {
                            // A clone is used so the feature name and xpath of the shared
                            // featureForm are not overwritten for the sibling and parent MOs built
                            // with it.
                            childFeatureForm = featureForm.clone();
                            childFeatureForm.setXpath(xpath);
                            childFeatureForm.setFeatureName(nameFromXpath);
                            newMO =
                                createMO(deviceForm, childFeatureForm, schemaID, xpath, nodeContents, nodeIndex, guiType);
                        } else {
                            newMO = createMO(deviceForm, featureForm, schemaID, xpath, nodeContents, nodeIndex, guiType);
                        }
                        // createMO returns null when no row matches the rowId or no MOType is
                        // found, and such labels are skipped.
                        if (null != newMO)
                        {
                            parentMO.addChild(newMO);
                            // The child's position is its own label index, so its later scan
                            // starts at the label just after it.
                            lablePos = new LabelPos(currentPos + 1, nodeIndex, newMO, false);
                            labelStack.push(lablePos);
                            hasChild = true;
                        }
                    }
                }
                if (hasChild)
                {
                    // Marks the parent as expanded so the main loop pops it after its pushed
                    // children are done.
                    lableCurrentPos.setHasQuery(true);
                }
            }
        }
        // 该label没有直接孩子，从label栈中弹出
        if (!hasChild)
        {
            // No entry was pushed, so the top of the stack is still this parent and popping
            // removes it.
            labelStack.pop();
        }
    }

    /**
     * 若该节点的属性值为空，为其添加默认值
     * 
     * @param attribute
     *            attribute
     */
    private void addDefaultValue(AttributeType attribute, LightMO mo)
    {
        // Defaults are applied only while creating, and never to read-only attributes.
        if (ignoreDefaultValue(mo, attribute))
        {
            return;
        }

        String defaultValue = attribute.getDefaultValue();

        if (!(attribute instanceof CustomAttributeType) && null == defaultValue)
        {
            // A non-custom attribute with no default must allow null, or Spring Assert throws
            // IllegalArgumentException naming the xpath.
            Assert.isTrue(attribute.isAllowNull(), "Attribute'value should not be null. xpath = "
                + attribute.getXPath());
            return;
        }
        mo.setAttributeValue(attribute, defaultValue);
    }

    /**
     * 子MO 是否直接删除
     * 
     * @param parentMO
     *            父MO
     * @return boolean 父MOType的autoDeleteChildren和操作类型信息为删除时, 返回true
     */
    private boolean autoDeleteChildren(LightMO parentMO)
    {
        boolean autoDeleteChildren = false;
        MOType moType = parentMO.getMOType();

        // True only when the parent is being deleted and its MOType is marked to auto-delete
        // children; addChild then attaches no children to it.
        if ("delete".equals(parentMO.getPropertyValue("operation")))
        {
            if (moType.isAutoDeleteChildren())
            {
                autoDeleteChildren = true;
            }
        }
        return autoDeleteChildren;
    }

    /**
     * 创建并设置属性的值
     * 
     * @param deviceForm
     *            deviceForm
     * @param featureForm
     *            featureForm
     * @param schemaId
     *            schemaId
     * @param nodeContent
     *            nodeContent
     * @return LightMO mo
     */
    private LightMO createMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId, NodeContent nodeContent,
        GUIType guiType)
    {
        // A null row yields a null MO, which addChild and the stack loop treat as no child.
        if (null == nodeContent)
        {
            return null;
        }
        // 获取该节点的XPATH
        String xpath = rowId2XPath(nodeContent.getRowId());
        String viewType = schemaId.getViewType();
        // Index 1 of the split is the first path segment when the xpath starts with "/", as in
        // "/ifm/x", which gives "ifm"; in the "vmf" view, a mismatch with the feature name
        // switches to the feature form's own xpath.
        if (!xpath.split("/")[1].equals(featureForm.getFeatureName())
            && "vmf".equals(viewType))
        {
            xpath = featureForm.getXpath();
        }
        // 获取该节点对应的MOType
        MOType nodeMOType =
            schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, featureForm), xpath, guiType);

        // No MOType for this layer means no MO, rather than an exception.
        if (nodeMOType == null)
        {
            return null;
        }

        // 根据MOType创建MO
        LightMO mo = moXMLBuilder.createMO(nodeMOType);
        // 设置MO各属性的值，如果属性的当前节点中不存在，则添加默认值
        setMoValues(nodeContent, mo);
        // The MO returned already has values, defaults and the operation property filled in by
        // setMoValues.
        return mo;
    }

    /**
     * <li>功能描述：根据rowId和nodeLabel获取LightMO<br/>
     * 包含数据库里的属性表里的数据以及RowId和nodeLabel产生的表数据</li>
     * 
     * @param nodeContents
     *            List<NodeContent>
     * @param xpath
     *            String
     * @param nodeIndex
     *            String
     */
    private LightMO createMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaID, String xpath,
        List<NodeContent> nodeContents, String nodeIndex, GUIType guiType)
    {
        // Finds the row for this xpath and label index by rebuilding its rowId and searching the
        // list.
        return createMO(deviceForm, featureForm, schemaID, getNodeContent(nodeContents, xpath, nodeIndex), guiType);
    }

    /**
     * 获取nodecontent实例
     * 
     * @return NodeContent nodeContent
     */
    private NodeContent getNodeContent(List<NodeContent> nodeContents, String xpath, String nodeIndex)
    {

        String rowID = xpath2RowId(xpath, nodeIndex);
        for (NodeContent nodeContent : nodeContents)
        {
            // Linear search that returns the first row whose rowId matches exactly;
            // StringUtils.equals tolerates a null rowId.
            if (StringUtils.equals(rowID, nodeContent.getRowId()))
            {
                return nodeContent;
            }
        }
        return null;
    }

    private boolean ignoreDefaultValue(LightMO mo, AttributeType attribute)
    {
        // Returns true, meaning no default, whenever the operation is anything other than "create"
        // (including unset) or the attribute is read-only.
        return (!"create".equals(mo.getPropertyValue("operation")))
            || (attribute.getAccessLevel() == AccessLevel.READ_ONLY);
    }

    /**
     * 判断一个xpath是否是moType的孩子xpath
     * 
     * @return boolean
     */
    private boolean isChildMOTypeXPath(String childXPath, MOType parentMOType)
    {
        List<String> childrenMOTypeXPaths = parentMOType.getDirectChildrenMOTypeXPath();
        return childrenMOTypeXPaths.contains(childXPath);
    }

    /**
     * 判断一个label是否是另一个直接孩子
     * 
     * @return boolean
     */
    private boolean isDirectChild(String nodeIndex, String parentNodeIndex)
    {
        // The prefix check requires the trailing "_", so "1_20" is not a child of "1_2"; the count
        // check allows exactly one extra segment.
        return ((0 == nodeIndex.indexOf(parentNodeIndex + "_")) && (1 == (nodeIndex
            .split("_").length - parentNodeIndex.split("_").length)));
    }

    private boolean isRoot(MOType moType)
    {
        // An MOType with no parent is the root of its schema tree.
        return null == moType.getParent();
    }

    /**
     * <li>功能描述：将原生的XPATH获取出来<br/>
     * 
     * @return String 返回转化后的XPath
     *         <li>例：rowID = "root_0fsas@xp_la@0_su" 返回：xpath = "root/fsas"
     */
    private String rowId2XPath(String rowID)
    {
        // 入参为空
        if (CommonUtil.isEmpty(rowID))
        {
            return "";
        }

        // rowID没有后续表记
        int xpathEndIndex = rowID.indexOf("@xp_la@");
        // A rowId without the "@xp_la@" marker is returned unchanged and treated as an xpath.
        if (-1 == xpathEndIndex)
        {
            return rowID;
        }

        String xpath = rowID.substring(0, xpathEndIndex);
        // Every "_0" in the part before the marker becomes "/"; for example
        // "root_0fsas@xp_la@0_su" gives "root/fsas".
        return xpath.replaceAll("_0", "/");
    }

    private String xpath2RowId(String xpath, String nodeIndex)
    {
        // 入参为空
        if (!CommonUtil.checkPara(new Object[] {xpath, nodeIndex}))
        {
            return "";
        }

        // The inverse of rowId2XPath: "/" becomes "_0" and the label follows the marker, so
        // "root/fsas" with "0_su" gives "root_0fsas@xp_la@0_su".
        String rowID = xpath.replaceAll("/", "_0");
        return rowID + "@xp_la@" + nodeIndex;
    }

    /**
     * <p>
     * Setter method for moXMLBuilder
     * </p>
     * 
     * @param aMoXMLBuilder
     *            the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder aMoXMLBuilder)
    {
        moXMLBuilder = aMoXMLBuilder;
    }

    /**
     * <p>
     * Setter method for SchemaInfoMgr
     * </p>
     * 
     * @param schemaInfoMgr
     *            the schemaInfoMgr to set
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }

}
