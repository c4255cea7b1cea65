/*
 * Groups the data shared by an end-to-end view: device form, feature form, the
 * xpath-to-operation-object mapping, and a list of node-content lists. An instance is built with
 * all four values, with the first three only, or empty and filled through setters. Any value not
 * supplied stays null.
 */
package com.huawei.vmf.qat.service.domain.modify;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.XpathMappingOperobjInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public class E2EViewGlobalData
{
    /** 设备形态 */
    private DeviceForm deviceForm;
    
    /** 模板形态 */
    private FeatureForm featureForm;
    
    /**操作对象信息 */
    private XpathMappingOperobjInfo xpathMappingOperobjInfo;
    
    /**
     * Stays null when the three-argument or no-argument constructor is used, until setNodeKeyMap
     * is called.
     */
    private List<List<NodeContent>> nodeKeyMap;

    public E2EViewGlobalData(DeviceForm deviceForm, FeatureForm featureForm,
        XpathMappingOperobjInfo xpathMappingOperobjInfo)
    {
        this.deviceForm = deviceForm;
        this.featureForm = featureForm;
        this.xpathMappingOperobjInfo = xpathMappingOperobjInfo;
    }
    
    /**
     * Leaves every field null, so each one must be set before a getter result is used.
     */
    public E2EViewGlobalData()
    {
    }

    /**
     * Stores the outer list as given, without copying it.
     */
    public E2EViewGlobalData(DeviceForm deviceForm, FeatureForm featureForm,
        XpathMappingOperobjInfo xpathMappingOperobjInfo, List<List<NodeContent>> nodeKeyMap)
    {
        this.deviceForm = deviceForm;
        this.featureForm = featureForm;
        this.xpathMappingOperobjInfo = xpathMappingOperobjInfo;
        this.nodeKeyMap = nodeKeyMap;
    }


    /**
     * @return Returns the deviceForm.
     */
    public DeviceForm getDeviceForm()
    {
        return this.deviceForm;
    }

    /**
     * @return Returns the featureForm.
     */
    public FeatureForm getFeatureForm()
    {
        return this.featureForm;
    }

    /**
     * @return Returns the xpathMappingOperobjInfo.
     */
    public XpathMappingOperobjInfo getXpathMappingOperobjInfo()
    {
        return this.xpathMappingOperobjInfo;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this object.
     */
    public List<List<NodeContent>> getNodeKeyMap()
    {
        return nodeKeyMap;
    }

    /**
     * @param deviceForm The deviceForm to set.
     */
    public void setDeviceForm(DeviceForm deviceForm)
    {
        this.deviceForm = deviceForm;
    }
    
    /**
     * @param featureForm The featureForm to set.
     */
    public void setFeatureForm(FeatureForm featureForm)
    {
        this.featureForm = featureForm;
    }

    /**
     * @param xpathMappingOperobjInfo The xpathMappingOperobjInfo to set.
     */
    public void setXpathMappingOperobjInfo(XpathMappingOperobjInfo xpathMappingOperobjInfo)
    {
        this.xpathMappingOperobjInfo = xpathMappingOperobjInfo;
    }

    public void setNodeKeyMap(List<List<NodeContent>> nodeKeyMap)
    {
        this.nodeKeyMap = nodeKeyMap;
    }

}
