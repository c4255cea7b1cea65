/*
 * Enumerates the kinds of custom markers, each bound to a fixed string that both getDescription
 * and toString return.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * 自定义标记信息类型。
 */
public enum CustomInfoType {
    /**
     * 增加子类型
     */
    ADD_CHILD_MOTYPE("addChildMOType"),

    /**
     * 增加关联
     */
    ADD_LINKAGE("addLinkage"),

    /**
     * 增加父类型
     */
    ADD_PARENT_MOTYPE("addParentMOType"),

    /**
     * 增加虚拟类型
     */
    ADD_VIRTUAL_TYPE("addVirtualType"),

    /**
     * 修改为属性
     */
    CHANGE_CHILD_MOTYPE_TO_ATTRIBUTE("changeChildMOTypeToAttribute"),

    CHANGE_READONLY_IN_DOMAIN("changeReadOnlyInDomain"),

    /**
     * The string differs from the constant name in more than letter case, so a description cannot
     * be derived from name() by changing case.
     */
    CREATE_OBJ_BY_KEYENUM("createObjectByKeyEnum"),

    CUSTOM_ATTR_CELLTYPE("customAttrCellType"),

    CUSTOM_DEFAULT_FILTER_VIEW("customDefaultFilterView"),

    DELETE_CHILD_TYPE("deleteChildType"),

    DELETE_UNSUPPORT_TYPE_IN_DOMAIN("deleteUnsupportTypeInDomain"),

    /**
     * 修改类型
     */
    MODIFY_TYPE("modifyType"),

    /**
     * 其他取值
     */
    OTHER_UNSUPPORT_TYPE("other"),

    SEND_RELATED_TYPE("sendRelatedType"),

    SET_DEFAULT_PREFIX("setDefaultPrefix"),

    /**
     * The string is triggerFullQuery, without the Type suffix that the constant name carries.
     */
    TRIGGER_FULL_QUERY_TYPE("triggerFullQuery"),

    /**
     * 按动作组定制弹出菜单
     */
    CUSTOM_POPMENU_ACTION_GROUP("customPopmenuByActionGroup"),

    /**
     * 按动作枚举值定制弹出菜单
     */
    CUSTOM_POPMENU_ACTION_ENUM("customPopmenuByActionEnum"),

    /**
     * 复合属性取值组合类型
     */
    VALUE_COMPOSE_TYPE("valueComposeType");

    /**
     * 自定义标记信息的描述。
     */
    private String description;

    /**
     * 构造方法。
     * 
     * @param description
     *            自定义标记信息描述
     */
    private CustomInfoType(String description) {
        // Each constant passes its own string; it is set once here and no code in the enum changes
        // it afterwards.
        this.description = description;
    }

    /**
     * 获取自定义标记信息的描述。
     * 
     * @return 自定义标记信息的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 获取自定义标记信息的描述。
     * 
     * @return 自定义标记信息的描述
     */
    @Override
    public String toString() {
        // Because of this override, string concatenation and logging show the description, such as
        // addLinkage, while name() and Enum.valueOf still use the constant name, such as
        // ADD_LINKAGE.
        return this.description;
    }
}
