package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.domain.GUIType;

import java.util.List;

/**
 * Type定制信息管理器，提供获取Type定制信息的方法
 * 
 */
public interface TypeCustomInfoMgr {

    /**
     * 本方法用来获取问题出现的xpath(完整路径） 查找并返回复杂类型定制xpath的最上层父类定或第一个generic据的xpath 注释：
     * 本方法也遵循优先选取高优先级模板的原则
     * 
     * @para schemaId 系统Id
     * @param xpath < typeA
     * 
     * >
     * 
     *            < typeB/>
     * 
     *            < /typeA>
     * @returns 1、如果只有typeA,返回typeA 2、如果有typeA和typeB且定制选择生成typeB,返回typeB
     *          3、如果有typeA和typeB且定制选择生成typeC,返回typeA 4、没有typeA的定制，返回null
     */
    String getTopCustomTypeXpath(SchemaId schemaId, String xpath, GUIType guiType);

    /**
     * 本方法用来获取问题出现的xpath(完整路径），查找并返回复杂类型定制xpath的最上层父类定或第一个generic据的xpath
     * 注释：本方法不遵循优先选取高优先级模板的原则，类如在普通转换和query zone中调用,如果有重复定制,返回最上层typeA,如果
     * 子包中有定制,返回子包定制的最下层类型,故不能同使用getTopCustomTypeXpath 
     * @param schemaId
     * @param xpath
     * @param guiType
     * @return
     */
    public String getRealTopCustomTypeXpath(SchemaId schemaId, String xpath, GUIType guiType);

    /**
     * 通过模糊xpath定位属性定制信息 模糊xpath '_xx' 形式都去掉，然后再通过属性名称取属性定制信息
     * 
     * @param schemaId 系统ID
     * @param xpath 模糊xpath
     * @param guiType guiType
     * @return 属性xpath
     */
    public String getTypeCustomAttributeXPathByFaint(SchemaId schemaId,
                                                     String xpath,
                                                     GUIType guiType);

    /**
     * 判断子节点的定制是否可以被父节点的定制覆盖
     * 
     * @param schemaId
     * @return
     */
    public boolean isFullQuery(SchemaId schemaId, String xpath, GUIType guiType);

    /**
     * 获取选择关联节点的子节点
     * 
     * @param schemaId
     * @param xpath
     * @param guiType
     * @return
     */
    public List<TypeCustomInfo> getTypeCustomInfos(SchemaId schemaId,
                                                   String xpath,
                                                   GUIType guiType);

    /**
     * Like getTypeCustomInfos, but keeps only the entries of the given CustomInfoType.
     */
    List<TypeCustomInfo> getTypeCustomInfoByCutomType(SchemaId schemaId,
                                                     String xpath,
                                                     GUIType guiType,
                                                     CustomInfoType customInfoType);

    /**
     * 获取选择关联节点的子节点
     * 
     * @param schemaId
     * @param xpaths
     * @param guiType
     * @return
     */
    public List<TypeCustomInfo> getCreateObjTypeCustomInfos(SchemaId schemaId,
                                                            List<String> xpaths,
                                                            GUIType guiType);

    /**
     * 获取关联节点下的特征子节点
     * 
     * @param schemaId系统ID
     * @param xpath根节点
     * @param guiType全选双选独选
     * @return关联节点下的所有特征子节点的路径
     */
    public List<String> getCustomDescendantXpaths(SchemaId schemaId, String xpath, GUIType guiType);

    /**
     * 获取所有的已定制好的方案的path
     * 
     * @param schemaId 系统ID
     * @param guiType guiType
     * @return boolean 如果有定制则为true，否则为false
     */
    public boolean hasSchemaCustomInfo(SchemaId schemaId, GUIType guiType);

}
