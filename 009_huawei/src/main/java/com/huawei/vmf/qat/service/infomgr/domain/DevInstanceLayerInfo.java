/*
 * Maps a device's parameters to a DeviceInstanceType and a DomainLayerType, and keeps the instance
 * value alongside them. Three of the four constructors go through iniPara, which picks LR0, LRn,
 * VRn or TEMPLET from the node type, the role and the layer. iniPara then calls
 * procLayerForLRInstance, which widens the layer to BOTH for any instance other than VRn unless
 * the layer is PR_ADMIN or LR_ADMIN. The constructor that takes an instance type directly skips
 * iniPara, leaves instanceValue null and still applies the same layer rule.
 */
package com.huawei.vmf.qat.service.infomgr.domain;

import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

/**
 * 设备REST携带参数与三层结构映射
 */
public class DevInstanceLayerInfo {
    
    DeviceInstanceType instanceType;
    
    String instanceValue;
    
    DomainLayerType layer;
    
    public DevInstanceLayerInfo(DeviceForm deviceForm, DomainLayerType domainLayer) {
        iniPara(deviceForm.getType(), deviceForm.getLrRole(), domainLayer, deviceForm.getVrId());
    }
    
    /**
     * When deviceForm is null every argument passed on is null, so the type falls to TEMPLET and
     * the layer becomes BOTH.
     */
    public DevInstanceLayerInfo(DeviceForm deviceForm, FeatureForm featureForm) {
        iniPara(deviceForm == null ? null : deviceForm.getType(),
            deviceForm == null ? null : deviceForm.getLrRole(),
            deviceForm == null ? null : featureForm.getDomain(),
            deviceForm == null ? null : deviceForm.getVrId());
    }
    
    public DevInstanceLayerInfo(DeviceInstanceType instanceType, DomainLayerType layer) {
        this.instanceType = instanceType;
        this.layer = layer;
        procLayerForLRInstance();
    }
    
    public DevInstanceLayerInfo(LRVRType devNodeType, DomainInstanceType lrRole, DomainLayerType domainLayer,
        String instanceValue) {
        iniPara(devNodeType, lrRole, domainLayer, instanceValue);
        
    }
    
    /**
     * Joins the layer name and the instance description with no separator between them.
     */
    @Override
    public String toString() {
        return layer.getLayerName() + instanceType.getDescription();
    }
    
    /**
     * Example: a VR node whose role is not ADMIN, on layer LR, becomes LRn and then gets layer
     * BOTH; the same node on any other layer becomes VRn and keeps its layer.
     */
    private void iniPara(LRVRType devNodeType, DomainInstanceType lrRole, DomainLayerType domainLayer,
        String instanceValue) {
        this.layer = domainLayer;
        this.instanceValue = instanceValue;
        // For an LR node only the role counts: ADMIN gives LR0 and any other role, null included,
        // gives LRn, whatever the layer.
        if (devNodeType == LRVRType.LR) {
            if (DomainInstanceType.ADMIN == lrRole) {
                instanceType = DeviceInstanceType.LR0;
            } else {
                instanceType = DeviceInstanceType.LRn;
            }
        } else {
            // For a VR node the layer also counts, and LR0 needs both the ADMIN role and the LR
            // layer.
            if (devNodeType == LRVRType.VR) {
                if ((DomainInstanceType.ADMIN == lrRole) && (domainLayer == DomainLayerType.LR)) {
                    instanceType = DeviceInstanceType.LR0;
                } else {
                    if (domainLayer == DomainLayerType.LR) {
                        instanceType = DeviceInstanceType.LRn;
                    } else {
                        instanceType = DeviceInstanceType.VRn;
                    }
                }
            } else {
                // Any other node type, null included, is treated as TEMPLET.
                instanceType = DeviceInstanceType.TEMPLET;
            }
        }
        // Must run after instanceType is set, because the layer rule reads it.
        procLayerForLRInstance();
    }
    
    /**
     * Example: LR0 on layer LR ends with BOTH, while LR0 on LR_ADMIN and VRn on any layer keep
     * their layer.
     */
    private void procLayerForLRInstance() {
        if ((instanceType != DeviceInstanceType.VRn) && (DomainLayerType.PR_ADMIN != layer)
            && (DomainLayerType.LR_ADMIN != layer)) {
            this.layer = DomainLayerType.BOTH;
        }
    }
    
    public DeviceInstanceType getInstanceType() {
        return instanceType;
    }
    
    public String getInstanceValue() {
        return instanceValue;
    }
    
    public DomainLayerType getLayer() {
        return layer;
    }
    
    /**
     * The setters assign directly and do not run the layer rule again, so a later setInstanceType
     * or setLayer can leave a pairing that the constructors would not produce.
     */
    public void setInstanceType(DeviceInstanceType instanceType) {
        this.instanceType = instanceType;
    }
    
    public void setInstanceValue(String instanceValue) {
        this.instanceValue = instanceValue;
    }
    
    public void setLayer(DomainLayerType layer) {
        this.layer = layer;
    }
}
