package com.huawei.baize.resource.excel.enums;

/**
 * the resource type of i18n definitions
 *
 */
public enum I18nResourceType {

    /**
     * XML type
     */
    XML,

    /**
     * JSON type
     */
    JSON,

    /**
     * properties type
     */
    PROPERTIES,

    /**
     * resource boundle
     */
    RES_BOUNDLE,

    /**
     * none of above
     */
    UNKNOWN;

}
