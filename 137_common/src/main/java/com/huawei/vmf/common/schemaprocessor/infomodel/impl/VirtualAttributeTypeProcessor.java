/*
 * Adds a virtual attribute to an MO type's children for ADD_VIRTUAL_TYPE customizations. It looks
 * up the existing attribute named by "copyxpath" and copies it under the MO type's schema. The
 * copy is wrapped as a CustomAttributeType at the new "xpath" and renamed.
 * processVirtualAttributeType then sets its basic type, and enumerations when the type is enum,
 * from "attributeType". Finally the access and supportFilter annotations are set, and the result
 * is inserted into the children list just after the "pretypexpath" attribute.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 将指定路径节点作为虚拟属性添加customAttribute到子节点中
 * 
 */
public class VirtualAttributeTypeProcessor extends AbstractTypeCustomProcessor
{
    private static final Logger logger = LoggerFactory.getLogger(VirtualAttributeTypeProcessor.class);

    /**
     * Labels that the "attributeType" custom value is compared against, ignoring case. STRING is
     * never matched explicitly and falls through to the default branch.
     */
    public static enum VirtualAttributeType
    {
        STRING("string"), ENUM("enum"), INT("int"), LONG("long"), DOUBLE("double");

        private VirtualAttributeType(String type)
        {
            this.type = type;
        }

        private String type;

        public String toString()
        {
            return type;
        }
    };

    public VirtualAttributeTypeProcessor()
    {
        super(CustomInfoType.ADD_VIRTUAL_TYPE);
    }

    /**
     * Returns null when "copyxpath" names no attribute of the MO type. Otherwise it returns the
     * list from getAllTypes with the virtual attribute inserted.
     */
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo)
    {
        String copyXpath = typeCustomInfo.getCustomAttributeValue("copyxpath", "");

        // 判断指定实体路径是否存在
        if (null == moType.getAttrType(copyXpath))
        {
            return null;
        }

        String xpath = typeCustomInfo.getCustomAttributeValue("xpath", "");

        // The copy, not the original attribute, is renamed and retyped below.
        AttributeType originalAttributeType = (AttributeType)moType.getAttrType(copyXpath).createSimpleCopy(moType.getSchema());
        CustomAttributeType virtualAttributeType =
            new CustomAttributeType(originalAttributeType, xpath, moType.getSchema());

        String name = typeCustomInfo.getCustomAttributeValue("name", "");
        String typeName = typeCustomInfo.getCustomAttributeValue("typeName", "");
        String displayType = typeCustomInfo.getCustomAttributeValue("displayType", "");

        virtualAttributeType.setDisplayType(displayType);
        virtualAttributeType.setName(name);
        virtualAttributeType.setTypeName(typeName);

        // 针对enum, long, int, double类型属性进行特殊处理
        this.processVirtualAttributeType(typeCustomInfo, virtualAttributeType);

        String childAccess = typeCustomInfo.getCustomAttributeValue("access", "");
        List<Type> allChildrenTypes = moType.getAllTypes();
        virtualAttributeType.setAnnotation("access", childAccess);

        String supportFilter = typeCustomInfo.getCustomAttributeValue("supportFilter", "false");
        virtualAttributeType.setAnnotation("supportFilter", supportFilter);

        String preTypeXpath = typeCustomInfo.getCustomAttributeValue("pretypexpath", "");
        // If the "pretypexpath" attribute is not in the list, indexOf gives -1, so the virtual
        // attribute goes in at index 0.
        allChildrenTypes.add(allChildrenTypes.indexOf(moType.getAttrType(preTypeXpath)) + 1, virtualAttributeType);
        return allChildrenTypes;
    }

    /**
     * Without a recognized "attributeType", the basic type stays as copied from the source
     * attribute.
     */
    private void processVirtualAttributeType(TypeCustomInfo typeCustomInfo, CustomAttributeType virtualAttributeType)
    {
        String attributeType = typeCustomInfo.getCustomAttributeValue("attributeType", "");

        // 如果为enum
        if (VirtualAttributeType.ENUM.toString().equalsIgnoreCase(attributeType))
        {
            virtualAttributeType.setBasicType(BasicType.STRING);
            // Items are not trimmed: "a, b" gives "a" and " b". A missing value splits into one
            // empty-string enumeration.
            String[] enumerations = typeCustomInfo.getCustomAttributeValue("enumeration", "").split(",");
            List<Object> enumerationList = new ArrayList<Object>(enumerations.length);
            for (String enumeration : enumerations)
            {
                enumerationList.add(enumeration);
            }
            virtualAttributeType.setEnumerations(enumerationList);
        }
        else if (VirtualAttributeType.LONG.toString().equalsIgnoreCase(attributeType))
        // 如果为long
        {
            virtualAttributeType.setBasicType(BasicType.LONG);
        }
        else if (VirtualAttributeType.INT.toString().equalsIgnoreCase(attributeType))
        // int
        {
            virtualAttributeType.setBasicType(BasicType.INT);
        }
        else if (VirtualAttributeType.DOUBLE.toString().equalsIgnoreCase(attributeType))
        // double
        {
            virtualAttributeType.setBasicType(BasicType.DOUBLE);
        }
        else
        // 　string
        {
            logger.debug("VirtualAttributeType is not enum, long, int or double.");
        }
    }
}
