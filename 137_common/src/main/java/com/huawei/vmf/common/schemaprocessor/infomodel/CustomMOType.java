/*
 * Extends MOType with access to the type it was derived from, a list of custom markers, and
 * operations that remove a child type by name or replace child types one at a time or as a whole
 * list.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;

public interface CustomMOType extends MOType {
    MOType getOriginalMOType();

    /**
     * 获取所有自定义标记
     * 
     * @return 所有自定义标记
     */
    public List<TypeCustomInfo> getTypeCustomInfos();

    public void addTypeCustomInfo(TypeCustomInfo tci);

    public Type removeChildType(String childTypeName);

    /**
     * 选择性的替换某个子类型。
     */
    public void replaceChildMoType(MOType childMotype);

    /**
     * 强制性的替换子类型。
     */
    public void replaceChildrenTypes(List<Type> children);
}
