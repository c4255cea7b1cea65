package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.common.mediation.IAdaptable;

import java.util.List;

/**
 * 提供给业务的schema元信息接口<p>
 *
 */
public interface ISchemaMetaInfoService extends IAdaptable {

    /**
     * Whether the mapped MO can be created or deleted through the schema.
     */
    boolean canCreate();

    boolean canDelete();

    /**
     * 返回枚举字符串
     * 
     * @param prop
     *            属性
     * @return 枚举字符串
     */
    List<String> getEnums(String prop);

    /**
     * 获取映射的类
     * 
     * @return 映射的类
     */
    Class<? extends Object> getMappingClass();

    /**
     * 返回mapping的int值
     * 
     * @param prop
     *            属性
     * @return int 的枚举
     */
    List<Integer> getMappings(String prop);

    /**
     * 获取xpath
     * 
     * @return xpath
     */
    String getXpath();

    /**
     * Whether the schema entry carries an operation.
     */
    boolean hasOperation();

    /**
     * 是否可配置
     * 
     * @param prop
     *            属性名
     * @return 可配置时返回true
     */
    boolean isConfigurable(String prop);

    /**
     * 是否是枚举
     * 
     * @param prop
     *            属性名
     * @return 是枚举返回true
     */
    boolean isEnum(String prop);

    /**
     * 是否是枚举属性
     * 
     * @param prop
     *            属性
     * @return 是返回true
     */
    boolean isEnumAttribute(String prop);

    /**
     * 是否是key
     * 
     * @param prop
     *            属性名
     * @return 是返回true
     */
    boolean isKey(String prop);

    /**
     * 是否是强制属性
     * 
     * @param prop
     *            属性名
     * @return 强制属性返回true
     */
    boolean isMandatory(String prop);

    /**
     * 是否只读
     * 
     * @param prop
     *            属性名
     * @return 只读返回true
     */
    boolean isReadOnly(String prop);

    /**
     * 从xml的enum到java的int
     * 
     * @param prop
     *            属性
     * @param value
     *            字符串
     * @return java的int
     */
    Integer decode(String prop, String value);

    /**
     * 从java的int到xml的enum字符串
     * 
     * @param prop
     *            属性
     * @param value
     *            枚举的int
     * @return 枚举字符串
     */
    String encode(String prop, Integer value);
}
