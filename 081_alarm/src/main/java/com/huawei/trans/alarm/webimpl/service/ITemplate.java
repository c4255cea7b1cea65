package com.huawei.trans.alarm.webimpl.service;

import java.util.HashMap;

/**
 * Provides access to templates
 * 
 */
public interface ITemplate
{
    /**
     * Get Template value for ID value of Template
     * 
     * @param templateId
     *            , Template ID
     * @return HashMap<String, String>
     */
    HashMap<String, String> getTemplateValue(int templateId);

    /**
     * Get All available List of Templates
     * 
     * @return HashMap<Integer, String> Id,TemplateName pair
     */
    HashMap<Integer, String> getAllTempLate();

}
