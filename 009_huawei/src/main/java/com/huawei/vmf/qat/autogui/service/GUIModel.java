package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;

/**
 * Define GUI model interface.
 *
 */
public interface GUIModel {
    /**
     * Method for getting container Information.
     *
     * @return String XUI presentation of container
     */
    String getContainerXUI();

    /**
     * Method for getting data dictionary Information.
     *
     * @return String XUI presentation of data dictionary
     */
    String getDataDictionaryXUI();

    /**
     * Method for getting widgets data Information.
     *
     * @return WidgetsData Data of widgets
     */
    WidgetsData getWidgetsData();

    /**
     * Method for setting container Information.
     *
     * @param containerXUI XUI presentation of container
     */
    void setContainerXUI(String containerXUI);

    /**
     * Method for setting data dictionary Information.
     *
     * @param dataDictionaryXUI XUI presentation of data dictionary
     */
    void setDataDictionaryXUI(String dataDictionaryXUI);

    /**
     * Method for setting the widgets data Information.
     *
     * @param widgetsData Data of widgets
     */
    void setWidgetsData(WidgetsData widgetsData);
}
