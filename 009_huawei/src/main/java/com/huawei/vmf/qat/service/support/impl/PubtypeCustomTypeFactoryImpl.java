/*
 * Applies per-device custom processing to the attributes of LightMO objects and their ancestors,
 * and answers whether such custom information exists. For each attribute path, the MO type gives
 * an AttributeType whose base type names are looked up in pubtypeTypeCustomInfoMgr by device type,
 * version, GUI type and IP. The first name that has entries drives customAttribute or
 * customAttributes, which hand VALUE_COMPOSE_TYPE entries to a processor fetched by service name
 * from pubtypeTypeCustomServiceProvider. When an IfNameValueComposeCustomProcessorForOSN98
 * extension is registered, that whole lookup is skipped and each MO goes to the extension instead.
 * Both setters must be called before use.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.app.ServiceAdaptor;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.infomgr.PubtypeTypeCustomInfoMgr;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.IfNameValueComposeCustomProcessorForOSN98;
import com.huawei.vmf.qat.service.infomgr.PubtypeTypeCustomProcessor;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PubtypeCustomTypeFactoryImpl implements PubtypeCustomTypeFactory {

    protected static final Logger logger = LoggerFactory.getLogger(PubtypeCustomTypeFactoryImpl.class);

    /**
     * Injected through setPubtypeTypeCustomInfoMgr; customMO, customMOs, getPubtypeCustomInfos and
     * hasCustomInfo all query it, so it must be set before any of them runs.
     */
    private PubtypeTypeCustomInfoMgr pubtypeTypeCustomInfoMgr;

    @Override
    public LightMO customMO(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo) {

        // 根据[Service Name]是否存在，判断是否需要调用对外扩展接口
        Object ifNameValueComposeCustomProcessorForOSN98 = VmtExtendPointMgr.getInstance()
            .getExtendPoitService(IfNameValueComposeCustomProcessorForOSN98.class);

        // With no extension registered, the default path walks every attribute path present on
        // this MO and resolves its type against the MO's own MO type.
        if (ifNameValueComposeCustomProcessorForOSN98 == null) {
            Set<String> attrXpaths = mo.getAttributes().keySet();
            for (String attrXpath : attrXpaths) {
                AttributeType attrType = mo.getMOType().getAttrType(attrXpath);
                // Attribute paths that the MO type does not describe are skipped.
                if (null == attrType) {
                    continue;
                }
                List<String> typeNames = attrType.getBaseTypeNames();
                for (String typeName : typeNames) {
                    // Blank type names are skipped. For base names [" ", "T1", "T2"], T1 is looked
                    // up first, and if it yields entries, T2 is never consulted because of the
                    // break below.
                    if (null == typeName || "".equals(typeName.trim())) {
                        continue;
                    }
                    List<PubtypeTypeCustomInfo> pubtypeCustomInfos = pubtypeTypeCustomInfoMgr
                        .getPubTypeCustomInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), typeName,
                            featureForm.getGuiType(), deviceForm.getDeviceIp());
                    if (!CommonUtil.isEmpty(pubtypeCustomInfos)) {
                        customAttribute(deviceForm, featureForm, frameForm, mo, pubtypeCustomInfos, attrType);
                        break;
                    }
                }
            }
        }
        else
        {
            // The registry was asked for exactly this class, so the object is cast to it and given
            // the MO directly, replacing the per-attribute lookup.
            IfNameValueComposeCustomProcessorForOSN98 composeifNameForOSN98 = (IfNameValueComposeCustomProcessorForOSN98)ifNameValueComposeCustomProcessorForOSN98;
            composeifNameForOSN98.IfNameValueComposeCustomProcessor(deviceForm, featureForm, frameForm, mo);
        }
        
        // After this MO is handled, the method recurses on its parent, so each ancestor up to the
        // root gets the same processing. The MO passed in is what is returned.
        if (mo != null) {
            LightMO parentMO = mo.getParent();
            if (null != parentMO) {
                customMO(deviceForm, featureForm, frameForm, parentMO);
            }
        }
        return mo;
    }

    @Override
    public List<LightMO> customMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<LightMO> mos) {
        // When checkPara rejects the list, it comes back untouched and no parents are processed.
        if (!CommonUtil.checkPara(mos)) {
            return mos;
        }
        // 根据[Service Name]是否存在，判断是否需要调用对外扩展接口
        Object ifNameValueComposeCustomProcessorForOSN98 = VmtExtendPointMgr.getInstance()
            .getExtendPoitService(IfNameValueComposeCustomProcessorForOSN98.class);

        // Attribute paths are merged across all MOs into a set, so each path is looked up once for
        // the whole list rather than once per MO.
        Set<String> attrXpaths = new HashSet<String>();
        LightMO lightMo = null;
        for (LightMO mo : mos) {
            lightMo = mo;
            attrXpaths.addAll(mo.getAttributes().keySet());
        }

        if (ifNameValueComposeCustomProcessorForOSN98 == null) {
            for (String attrXpath : attrXpaths) {
                // Each path's type is resolved against the MO type of the last MO in the list.
                // lightMo stays null only if the list had no elements.
                AttributeType attrType = lightMo == null ? null : lightMo.getMOType().getAttrType(attrXpath);
                if (null == attrType) {
                    continue;
                }
                List<String> typeNames = attrType.getBaseTypeNames();
                for (String typeName : typeNames) {
                    if (null == typeName || "".equals(typeName.trim())) {
                        continue;
                    }
                    List<PubtypeTypeCustomInfo> pubtypeCustomInfos = pubtypeTypeCustomInfoMgr
                        .getPubTypeCustomInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), typeName,
                            featureForm.getGuiType(), deviceForm.getDeviceIp());
                    if (!CommonUtil.isEmpty(pubtypeCustomInfos)) {
                        // A matching type hands the whole list to customAttributes in one call.
                        // The break then stops any further type names for that path.
                        customAttributes(deviceForm, featureForm, frameForm, mos, pubtypeCustomInfos, attrType);
                        break;
                    }
                }
            }
        }
        else
        {
            IfNameValueComposeCustomProcessorForOSN98 composeifNameForOSN98 = (IfNameValueComposeCustomProcessorForOSN98)ifNameValueComposeCustomProcessorForOSN98;
            // With the extension registered, it receives the MOs one at a time, in list order.
            for (LightMO mo : mos) {
                composeifNameForOSN98.IfNameValueComposeCustomProcessor(deviceForm, featureForm, frameForm, mo);
            }
        }

        // The parents of all MOs form the next level. The recursion climbs one level per call and
        // stops when no MO in the list has a parent.
        List<LightMO> parentLightMOList = new ArrayList<LightMO>();
        for (LightMO mo : mos) {
            if (null != mo.getParent()) {
                parentLightMOList.add(mo.getParent());
            }
        }
        if (!CommonUtil.isEmpty(parentLightMOList)) {
            customMOs(deviceForm, featureForm, frameForm, parentLightMOList);
        }
        return mos;
    }

    @Override
    public List<PubtypeTypeCustomInfo> getPubtypeCustomInfos(DeviceForm deviceForm, List<String> xpathList,
        ComplexType complexType) {
        List<PubtypeTypeCustomInfo> pubtypeCustomInfos = new ArrayList<PubtypeTypeCustomInfo>();
        for (String attrXpath : xpathList) {
            AttributeType attrType = complexType.getAttrType(attrXpath);
            if (null == attrType) {
                continue;
            }
            List<String> typeNames = attrType.getBaseTypeNames();
            for (String typeName : typeNames) {
                if (null == typeName || "".equals(typeName.trim())) {
                    continue;
                }
                // Only the first non-blank base type name of each attribute is queried, always
                // with GUIType.QUERY. The break runs even if that query found nothing. For
                // example, names ["", "T1", "T2"] query T1 only.
                pubtypeCustomInfos.addAll(pubtypeTypeCustomInfoMgr.getPubTypeCustomInfo(deviceForm.getDeviceType(),
                    deviceForm.getDeviceVersion(), typeName, GUIType.QUERY, deviceForm.getDeviceIp()));
                break;
            }

        }
        return pubtypeCustomInfos;
    }

    @Override
    public boolean hasCustomInfo(DeviceForm deviceForm, AttributeType attrType, GUIType guiType,
        CustomInfoType customInfoType) {
        // Returns true as soon as an entry found for a non-blank base type name carries that same
        // type name and the requested custom type. Entries for other type names in a result are
        // ignored.
        List<String> typeNames = attrType.getBaseTypeNames();
        for (String typeName : typeNames) {
            if (null == typeName || "".equals(typeName.trim())) {
                continue;
            }
            List<PubtypeTypeCustomInfo> pubtypeCustomInfos = pubtypeTypeCustomInfoMgr
                .getPubTypeCustomInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), typeName, guiType,
                    deviceForm.getDeviceIp());
            if (CommonUtil.isEmpty(pubtypeCustomInfos)) {
                continue;
            }
            for (PubtypeTypeCustomInfo customInfo : pubtypeCustomInfos) {
                if (typeName.equals(customInfo.getTypeName())) {
                    CustomInfoType customType = customInfo.getCustomType();
                    if (customInfoType == customType) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * 入参：deviceForm,featureForm,frameForm,lightmo,制与属性相关的infoMgr,attrType
     * 
     * 输出：lightmo对象
     */
    private LightMO customAttribute(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo,
        List<PubtypeTypeCustomInfo> customInfos, AttributeType attrType) {
        // The processors change mo in place, and the same reference is returned. When checkPara
        // rejects the arguments, nothing is processed.
        if (!CommonUtil.checkPara(mo, customInfos)) {
            return mo;
        }
        for (PubtypeTypeCustomInfo customInfo : customInfos) {
            CustomInfoType customType = customInfo.getCustomType();
            String serviceName = customInfo.getServiceName();
            // Only VALUE_COMPOSE_TYPE entries lead to processing; any other type is just logged at
            // debug level.
            switch (customType) {
                case VALUE_COMPOSE_TYPE:
                    // The processor is chosen by the entry's service name. A name with no
                    // registered processor silently skips the entry.
                    PubtypeTypeCustomProcessor processor = pubtypeTypeCustomServiceProvider.getService(customInfo
                        .getServiceName());
                    if (null != processor) {
                        // The type and service names are set on the processor right before each
                        // call, so every call sees the names of the entry that triggered it.
                        processor.setPubtypeName(customInfo.getTypeName());
                        processor.setServiceName(serviceName);
                        processor.valueCompseCustomMO(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
                    }
                    break;
                default:
                    logger.debug("customType is not valueComposeType.");
                    break;
            }
        }
        return mo;
    }

    /**
     * 制造属性相关信息
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param mos
     * @param customInfos
     * @return
     */
    private List<LightMO> customAttributes(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<LightMO> mos, List<PubtypeTypeCustomInfo> customInfos, AttributeType attrType) {
        if (!CommonUtil.checkPara(mos, customInfos)) {
            return mos;
        }
        // Same dispatch as customAttribute, except that the list overload of valueCompseCustomMO
        // receives all MOs in a single call per entry.
        for (PubtypeTypeCustomInfo customInfo : customInfos) {
            CustomInfoType customType = customInfo.getCustomType();
            String serviceName = customInfo.getServiceName();
            switch (customType) {
                case VALUE_COMPOSE_TYPE:
                    PubtypeTypeCustomProcessor processor = pubtypeTypeCustomServiceProvider.getService(customInfo
                        .getServiceName());
                    if (null != processor) {
                        processor.setPubtypeName(customInfo.getTypeName());
                        processor.setServiceName(serviceName);
                        processor.valueCompseCustomMO(deviceForm, featureForm, frameForm, mos, customInfo, attrType);
                    }
                    break;
                default:
                    logger.debug("customAttributes customType is not valueComposeType.");
                    break;
            }
        }
        return mos;
    }

    public PubtypeTypeCustomInfoMgr getPubtypeTypeCustomInfoMgr() {
        return pubtypeTypeCustomInfoMgr;
    }

    public ServiceAdaptor<PubtypeTypeCustomProcessor> getPubtypeTypeCustomServiceProvider() {
        return pubtypeTypeCustomServiceProvider;
    }

    public void setPubtypeTypeCustomInfoMgr(PubtypeTypeCustomInfoMgr pubtypeTypeCustomInfoMgr) {
        this.pubtypeTypeCustomInfoMgr = pubtypeTypeCustomInfoMgr;
    }

    public void setPubtypeTypeCustomServiceProvider(
        ServiceAdaptor<PubtypeTypeCustomProcessor> pubtypeTypeCustomServiceProvider) {
        this.pubtypeTypeCustomServiceProvider = pubtypeTypeCustomServiceProvider;
    }

    /**
     * Registry of processors keyed by service name, set through its setter. customAttribute and
     * customAttributes need it as soon as a VALUE_COMPOSE_TYPE entry is met.
     */
    private ServiceAdaptor<PubtypeTypeCustomProcessor> pubtypeTypeCustomServiceProvider;

}
