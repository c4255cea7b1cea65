/*
 * Turns hardware-spec index entries for a device type and version into the form the NMS uses. For
 * each entry it fills in node type, default data and value range, and attaches the value-change
 * linkages that act on the element. queryHardSpecIndexList fetches the raw entries from
 * hardSpecMgr and hands them to changeToNMSHardSpecIndexList. That method collects the linkages of
 * the MO type, its ancestors and its direct children once for the whole call. It then sets each
 * entry's relation type, element details and matching linkages. Both managers come in through
 * setters and must be set before any query runs.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecDiffData;
import com.huawei.vmf.qat.capabilitymgr.domain.NEHardSpecIndex;
import com.huawei.vmf.qat.capabilitymgr.domain.NodeTypeEnum;
import com.huawei.vmf.qat.capabilitymgr.harddiff.HardSpecDiffMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.HardSpecElement;
import com.huawei.vmf.qat.service.domain.HardSpecIndex;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;
import com.huawei.vmf.qat.service.domain.linkage.LinkageOperation;
import com.huawei.vmf.qat.service.infomgr.LinkageMgr;
import com.huawei.vmf.qat.service.support.HardSpecDiffService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardSpecDiffServiceImpl implements HardSpecDiffService
{

    private static final Logger logger = LoggerFactory.getLogger(HardSpecDiffServiceImpl.class);

    private HardSpecDiffMgr hardSpecMgr;

    private LinkageMgr linkageMgr;

    private static final String RANGE_LABLE = "~";

    // 表示硬件对比数据支持网元
    private static final String DIFFDATA_SUPPORT_FLAG = "1";

    private static final String LINKTYPE_ONVALUECHANGE = "onvaluechanged";

    /**
     * Operation type codes passed to Linkage.isContainSpecialOper; each code decides which of the
     * element's three linkage lists a matching linkage is added to.
     */
    private static final String LINKOPERTYPE_ISSUPPORT = "3";

    private static final String LINKOPERTYPE_SETVALUE = "0";

    private static final String LINKOPERTYPE_COMBOITEMCHANGE = "1";

    @Override
    public List<HardSpecIndex> queryHardSpecIndexList(String currentDeviceType, String currentDeviceVersion,
        GUIType guiType, MOType moType, String[] xpathList)
    {

        // guiType is not passed to the manager; it is only used later to pick the linkages.
        List<NEHardSpecIndex> neHardSpecIndexs = hardSpecMgr.queryNEHardSpecIndexList(currentDeviceType,
            currentDeviceVersion, moType, xpathList);

        return changeToNMSHardSpecIndexList(moType, neHardSpecIndexs, guiType);

    }

    /**
     * 将网元的HardSpecIndex列表转换成NMS能用的HardSpecIndex列表
     *
     * @param moType
     * @param hsIndexList
     * @param guiType
     * @return
     */
    private List<HardSpecIndex> changeToNMSHardSpecIndexList(MOType moType, List<NEHardSpecIndex> hsIndexList,
        GUIType guiType)
    {

        List<HardSpecIndex> hardSpecIndexs = new ArrayList<HardSpecIndex>(hsIndexList.size());
        // Linkages are gathered once per call and the same list is scanned for every entry, so the
        // schema lookups are not repeated for each element.
        List<Linkage> linkages = getCurrentMOTypeRealativeLinkages(moType, guiType);
        for (NEHardSpecIndex hsIndex : hsIndexList)
        {
            //将网元的HardSpecIndex转换为NMS能用的HardSpecIndex，设置不同类型属性的附加信息
            HardSpecIndex hardSpecIndex = new HardSpecIndex(hsIndex);
            setParentChildRelation(moType, hardSpecIndex);//将关系类型设到HardSpecIndex中去
            setHardSpecElementAddtionalInfo(hardSpecIndex.getElement(), moType);
            setHardSpecEntityRelativeLinkages(linkages, hardSpecIndex.getElement());
            hardSpecIndexs.add(hardSpecIndex);
        }
        return hardSpecIndexs;
    }

    /**
     * 获取当前MOType所有相关的关联关系
     * @param moType
     * @return
     */
    private List<Linkage> getCurrentMOTypeRealativeLinkages(MOType moType, GUIType guiType)
    {
        List<Linkage> allLinkages = new ArrayList<Linkage>();
        SchemaId schemaId = moType.getSchema().getSchemaId();
        MOType parentMOType = moType;
        List<Linkage> linkages = null;
        //获取当前MOType及其所有父MOType上的Linkage
        while (null != parentMOType)
        {
            // getLinkages returns a map keyed by linkage type; only the "onvaluechanged" list is
            // taken, and a missing key gives null, which is skipped.
            linkages = linkageMgr.getLinkages(schemaId, parentMOType.getXPath(), guiType).get(LINKTYPE_ONVALUECHANGE);
            if (null != linkages)
            {
                allLinkages.addAll(linkages);
            }
            // The climb ends when getParent returns null, so linkages come in the order current
            // MO, parent, grandparent, up to the root.
            parentMOType = parentMOType.getParent();
        }

        //获取当前MOType的直接子MOType上的Linkage
        List<MOType> childrenMoTypes = moType.getDirectChildrenMOType();
        // Only direct children are scanned; linkages on grandchildren or deeper MO types are not
        // collected.
        for(MOType childMOType : childrenMoTypes)
        {
            linkages = linkageMgr.getLinkages(schemaId, childMOType.getXPath(), guiType).get(LINKTYPE_ONVALUECHANGE);
            if (null != linkages)
            {
                allLinkages.addAll(linkages);
            }
        }
       
        // 返回服务所有在的Entity或以下的MOType或Attribute的Linkage,子孙 Recursion目前没有做
        return allLinkages;
    }

    /**
     * Sets node type and default diff data for the element from its schema type; the fields filled
     * depend on whether the type is an MO, an attribute group or an attribute.
     */
    private void setHardSpecElementAddtionalInfo(HardSpecElement hsElement, MOType moType)
    {

        String elementXpath = hsElement.getXpath();
        Schema schema = moType.getSchema();
        Type type = schema.getType(elementXpath);
        // For an unknown xpath the element keeps no default diff data and no node type.
        if (null == type)
        {
            logger.warn("The elementXpath is not exist. elementXpath = " + elementXpath);
            return;
        }

        //设置默认值信息           
        HardSpecDiffData defaultHSDiffData = new HardSpecDiffData();
        // The diff data is attached before it is filled; setValueRange reads it back through
        // getDefaultDiffData, so this must happen first.
        hsElement.setDefaultDiffData(defaultHSDiffData);
        //设置完成默认值，类型要根据type判断，然后分别设置默认值、取值范围
        defaultHSDiffData.setSchemaName(type.getSchema().getRootName());
        defaultHSDiffData.setElementXpath(elementXpath);
        defaultHSDiffData.setIsSupport(DIFFDATA_SUPPORT_FLAG);//默认都是1
        if (type instanceof MOType)
        {
            MOType diffMOType = (MOType) type;
            hsElement.setNodeType(NodeTypeEnum.OBJECT.getName());
            // The occurrence bounds are joined with "~", e.g. minOccurs 0 and maxOccurs 10 give
            // "0~10".
            defaultHSDiffData.setValueRange(diffMOType.getMinOccurs() + RANGE_LABLE + diffMOType.getMaxOccurs());
        }
        else if (type instanceof AttributeTypeGroup)
        {
            // Attribute groups get no default value and no value range.
            hsElement.setNodeType(NodeTypeEnum.ATTRIBUTEGROUP.getName());
        }
        else
        {
            //AttributeType的节点类型=属性
            AttributeType attributeType = (AttributeType) type;
            // Any type that is neither an MO type nor an attribute group is cast to AttributeType
            // here.
            hsElement.setNodeType(NodeTypeEnum.ATTRIBUTE.getName());

            defaultHSDiffData.setDefaultValue(attributeType.getDefaultValue());
            //根据不同BasicType设置不同类型范围
            setValueRange(attributeType, hsElement);

        }

    }

    /**
     * 设置HardSpecElement的关联关系
     * @param linkages 当前MOType相关的所有关联关系
     * @param element 硬件元素
     */
    private void setHardSpecEntityRelativeLinkages(List<Linkage> linkages, HardSpecElement element)
    {

        // A null or empty list leaves the element's three linkage lists untouched.
        if (CommonUtil.isEmpty(linkages))
        {
            return;
        }
        //遍历linkage，找到是否有相应得op，如果有，添加到相应关联关系列表中。
        LinkageOperation oper = null;
        // One linkage can land in more than one list when it holds several operation types for
        // this element's xpath.
        for (Linkage linkage : linkages)
        {
            //看该元素是否存在是否支持关联关系，存在即添加相应关联关系，后同
            oper = linkage.isContainSpecialOper(element.getXpath(), LINKOPERTYPE_ISSUPPORT);
            if (null != oper)
            {
                // A support linkage is kept only when its "visible" operation is exactly the
                // string "true".
                if ("true".equals(oper.getOperations().get("visible")))
                {
                    element.getIsSupportLinkages().add(linkage);
                }

            }
            oper = linkage.isContainSpecialOper(element.getXpath(), LINKOPERTYPE_SETVALUE);
            if (null != oper)
            {
                element.getDefaultValueLinkages().add(linkage);
            }
            oper = linkage.isContainSpecialOper(element.getXpath(), LINKOPERTYPE_COMBOITEMCHANGE);
            if (null != oper)
            {
                element.getComboItemChangeLinkages().add(linkage);
            }

        }
    }

    /**
     * 获取当前元素的关系类型（对象-对象，对象-属性）
     *
     * @param hsIndex
     */
    private void setParentChildRelation(MOType moType, HardSpecIndex hsIndex)
    {

        String elemenetXpath = hsIndex.getElement().getXpath();
        String entityXpath = hsIndex.getEntityXpath();
        // A null or empty entity xpath marks the entry -1, meaning it has no relation to compute.
        if (null == entityXpath || entityXpath.equals(""))
        {
            hsIndex.setRelationType(-1);
            return;
        }
        // Relation type 0 is the default when an entity exists but is not an ancestor of the
        // element's MO.
        hsIndex.setRelationType(0);
        Schema schema = moType.getSchema();
        MOType entityMOType = getEntityMOTypeByXpath(schema, entityXpath);
        // The element side uses the parent of the element's type, so an attribute maps to its
        // owning MO and an MO maps to its parent MO.
        MOType elementMOType = getElementMOTypeByXpath(schema, elemenetXpath);
        if (null != entityMOType && null != elementMOType)
        {
            // A prefix test on xpaths, e.g. entity "/a/b" with element MO "/a/b/c" gives 1; an
            // equal xpath stays 0.
            if (elementMOType.getXPath().startsWith(entityMOType.getXPath())
                && !elementMOType.getXPath().equals(entityMOType.getXPath()))
            {//同一颗树用xpath是否有包含关系来判断是否是父子
                hsIndex.setRelationType(1);
            }

        }

    }

    private void setValueRange(AttributeType attributeType, HardSpecElement hsElement)
    {
        HardSpecDiffData defaultHSDiffData = hsElement.getDefaultDiffData();
        // Enumeration values are joined with commas, e.g. [A, B, C] becomes "A,B,C"; the loop
        // stops one short so no comma trails the last item.
        if (attributeType.isChoice())
        {//枚举类型，取值范围是一串以逗号分割的字符串
            hsElement.setEnumType(true);
            List<Object> enumList = attributeType.getEnumeration();
            StringBuffer enumStrs = new StringBuffer();
            int n = enumList.size() - 1;
            for (int i = 0; i <n; i++)
            {
                enumStrs.append(enumList.get(i));
                enumStrs.append(",");
            }
            enumStrs.append(enumList.get(enumList.size()-1));
            defaultHSDiffData.setValueRange(enumStrs.toString());
        }
        else if (attributeType.isNumber())
        {//数字型，用"~"连接最小值和最大值
            defaultHSDiffData.setValueRange(genNumberValueRange(attributeType));
        }
        else if (attributeType.isString())
        {//字符串，用"~"链接最小长度和最大长度
            defaultHSDiffData.setValueRange(genStringValueRange(attributeType));
        }
    }

    private MOType getElementMOTypeByXpath(Schema schema, String xpath)
    {
        Type type = schema.getType(xpath);
        if (null == type)
        {
            logger.warn("The xpath for getElementMOTypeByXpath is not exist. xpath = " + xpath);
            return null;
        }
        // Returns the parent of the found type even when the type is itself an MO type.
        return type.getParent();
    }

    private MOType getEntityMOTypeByXpath(Schema schema, String xpath)
    {
        Type type = schema.getType(xpath);
        if (null == type)
        {
            logger.warn("The xpath for getEntityMOTypeByXpath is not exist. xpath = " + xpath);
            return null;
        }
        //如果是复合类型，那么就是自己，如果是简单类型，那么就是父复合类型
        if (type instanceof MOType)
        {
            return (MOType) type;
        }
        else
        {
            return type.getParent();
        }
    }

    /**
     * 生成数字的取值范围，用“~”将最小值和最大值连接起来
     * @param attribute
     * @return 最小值~最大值，如果不是支持的数字类型，则为空字符串
     */
    private String genNumberValueRange(AttributeType attribute)
    {
        //根据不同类型的数字，获得转换不同的最大最小值
        BasicType type = attribute.getBasicType();
        int number = type.getType();

        // The BasicType codes are compared as two bands: DECIMAL through DOUBLE are treated as
        // decimal types and INTEGER through POSITIVEINTEGER as integer types.
        if (number >= BasicType.DECIMAL.getType() && number <= BasicType.DOUBLE.getType())
        {//>=BasicType.DECIMAL.getType()&&<=BasicType.DOUBLE.getType()
            return attribute.getMinInclusive() + RANGE_LABLE + attribute.getMaxInclusive();//double、decimal、float等小数型
        }
        else if (number >= BasicType.INTEGER.getType() && number <= BasicType.POSITIVEINTEGER.getType())
        {//>=BasicType.INTEGER.getType()&&<=BasicType.POSITIVEINTEGER.getType()
            // The long cast drops any fraction, so integer bounds print as whole numbers, e.g.
            // "0~255".
            return (long) attribute.getMinInclusive() + RANGE_LABLE + (long) attribute.getMaxInclusive();//byte、short、int、long、positiveinterger等整型
        }
        else
        {
            // Numeric basic types outside both bands get an empty range string.
            return "";
        }
    }

    /**
     * 生成字符串的取值范围
     * @param attribute
     * @return 最小长度~最大长度
     */
    private String genStringValueRange(AttributeType attribute)
    {

        // When neither length bound is set, null is returned, and setValueRange stores null as the
        // range.
        if (-1 == attribute.getMinLength() && -1 == attribute.getMaxLength())
        {//两个都是-1的话说明即没有最小长度也没有最大长度
            return null;
        }
        long minLength = attribute.getMinLength();
        long maxLength = attribute.getMaxLength();
        // An explicit minimum above zero is kept. A -1 or 0 minimum becomes 0 for a nullable
        // non-key attribute and 1 otherwise. E.g. min 3, max 10 gives "3~10"; min -1, max 32,
        // nullable non-key gives "0~32"; min 0, max 32, key gives "1~32".
        if (!(-1 == minLength || 0 == minLength) || attribute.isAllowNull() && !attribute.isKey())
        {
            if (-1 == minLength)
            {
                minLength = 0L;
            }
        }
        else
        {
            minLength = 1L;
        }
        // The maximum is used as stored, so min 2 with max -1 gives "2~-1".
        return minLength + RANGE_LABLE + maxLength;
    }

    /**
     * Must be set before queryHardSpecIndexList is called.
     */
    public void setHardSpecMgr(HardSpecDiffMgr hardSpecMgr)
    {
        this.hardSpecMgr = hardSpecMgr;
    }

    /**
     * Must be set before queryHardSpecIndexList is called, because linkages are read on every
     * query.
     */
    public void setLinkageMgr(LinkageMgr linkageMgr)
    {
        this.linkageMgr = linkageMgr;
    }

}
