package com.huawei.vmf.qat.autogui.service;

/** 
 * GUI Type definition.
 *
 */
public enum GUIType {
    /**
     * Advanced property of navi tree.
     */
    ADVACED_PROPERTY,

    /**
     * Batch data strategy configuration
     */
    BATCH_STRATEGY,

    /**
     * special used from button on TFUI or by user.
     * Data table definition
     */
    BATCHMODIFY,

    /**
     * Data table definition from query and TFUI preview button
     */
    BATCHMODIFYPREVIEW,

    /**
     * Tree table definition from SOP click selection button.
     */
    CHILD_TABLE,

    /**
     * Data table definition from dialog text dictionary button.
     */
    CLONE,

    /**
     * Data table definition from column text dictionary button.
     */
    COLUMN,

    /**
     * Data table definition of the primary feature.
     */
    FEATURE,

    /**
     * Data table definition from filter button
     */
    FILTER,

    /**
     * Data table definition from get child device info button
     */
    GET_CHILD_DEVICE_INFO,

    /**
     * Data table definition from get device info button
     */
    GET_DEVICE_INFO,

    /**
     * Map data table definition when use preview window to clone config data
     */
    MAP_CLONE,

    /**
     * Map data table definition rom query and TFUI show
     */
    MAP_MODIFY,

    /**
     * Map data table definition from column text dictionary button.
     */
    MAP_NEW,

    /**
     * Data table definition from query and TFUI show.
     */
    MODIFY,

    /**
     * Data table definition from dialog text dictionary button.
     */
    NEW,

    /**
     * Normal property of navi tree.
     */
    NORMAL_PROPERTY,

    /**
     * Data table definition when use preview window to clone config data
     */
    OFFLINE_CLONE,

    /**
     * Data table definition from query and TFUI show when use preview window to modify config data
     */
    OFFLINE_MODIFY,

    /**
     * Data table definition from query and TFUI show when use preview window to modify multiply config data
     */
    OFFLINE_MULTI,

    /**
     * Data table definition from api
     */
    OFFLINE_SELECTION,

    /**
     * Data table definition for preview ActionSets.xml
     */
    PREVIEW,

    /**
     * Data table definition from query and TFUI show.
     */
    QUERY,

    /**
     * Data table definition from select button
     */
    SELECT,

    /**
     * Data table definition from api
     */
    TEMPLET_ADD,

    /**
     * Data table definition from api
     */
    TEMPLET_MODIFY,

    /**
     * Data table definition from api
     */
    TMEPLET_DEPLOY;
}
