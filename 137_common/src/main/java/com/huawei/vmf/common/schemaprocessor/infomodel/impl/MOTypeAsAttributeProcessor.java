/*
 * Customises the child list of an MOType by replacing one direct child MOType, chosen by the
 * "xpath" custom attribute, with a MOTypeInAttributeType that wraps the child together with a
 * separator and annotations. The constructor passes CHANGE_CHILD_MOTYPE_TO_ATTRIBUTE to the base
 * class, and customChildrenType returns the adjusted child list.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 行为特征：根据xpath的配置，对MOType的子节点中的MOType类型进行转换<br>
 * 定制属性为：<br>
 * 节点：change_child_motype_to_attribute<br>
 * 属性："xpath"，MOType的xpath，格式xpath的格式为： /xxxxType/../xxxxType
 * 属性："separator"，分隔符，未配置时取值为","<br>
 *
 */
public class MOTypeAsAttributeProcessor extends AbstractTypeCustomProcessor {

    /**
     * Used when the custom info omits "separator".
     */
    private static final String DEFAULT_SEPARATOR = ",";

    private static final Logger LOGGER = LoggerFactory.getLogger(MOTypeAsAttributeProcessor.class);

    /**
     * 构造方法
     */
    public MOTypeAsAttributeProcessor() {
        super(CustomInfoType.CHANGE_CHILD_MOTYPE_TO_ATTRIBUTE);
    }

    /**
     * 根据配置的xpath获取一个指定的MOType，并将其转换为MOTypeInAttributeType，将原始MOType从子节点集合中移除
     *
     * @param moType
     *            >子节点所属的MOType
     * @param typeCustomInfo
     *            >定制信息
     * @return List<Type> >定制后的子节点的集合
     */
    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo) {
        String childMoTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        String childSeparator = typeCustomInfo.getCustomAttributeValue("separator", DEFAULT_SEPARATOR);

        MOType childMoType = moType.getDirectChildMOType(childMoTypeXpath);
        // If no direct child matches, a warning is logged and getAllTypes is returned with nothing
        // changed.
        if (null == childMoType) {
            LOGGER.warn("childMoType is null. childMoTypeXpath=" + childMoTypeXpath);
            return moType.getAllTypes();
        }
        Assert.notNull(childMoType, "childMoType must not be null. childMoTypeXpath=" + childMoTypeXpath);

        List<Type> allChildrenTypes = moType.getAllTypes();
        // The child is removed from the list that getAllTypes returns, and the wrapper is appended
        // at the end, so it moves to the last position.
        allChildrenTypes.remove(childMoType);

        /**
         * 将annotation添加到新构造的信息项中
         */
        Map<String, String> annotations = new HashMap<String, String>();
        // Annotations come only from the child's first attribute type, which the cast requires to
        // be an AttributeType; a child without attributes gets an empty map.
        if (!CommonUtil.isEmpty(childMoType.getAllAttributeTypeList())) {
            annotations = ((AttributeType) childMoType.getAllAttributeTypeList().get(0)).getAnnotation();
        }
        allChildrenTypes.add(new MOTypeInAttributeType(childMoType, childSeparator, annotations));
        return allChildrenTypes;
    }
}
