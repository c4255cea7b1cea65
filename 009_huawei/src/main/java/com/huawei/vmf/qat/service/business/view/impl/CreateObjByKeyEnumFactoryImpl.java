/*
 * Builds, for the create dialog, a map from node xpath to the enumeration values of key
 * attributes. creatObjByKeyEnum marks the feature as a create view and resolves a schema id from
 * the domain-specific device form. It then fetches the type customization infos for the requested
 * nodes and hands them to customType, which reads each info's xpath, iskey and enumeration
 * attributes. An empty map is reported as OPER_NOK. Both managers come in through the setters and
 * are used without null checks, so they must be set before the first call.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.TypeCustomInfoMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.business.view.CreateObjByKeyEnumFactory;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 初始化key属性枚举
 *
 */
public class CreateObjByKeyEnumFactoryImpl implements CreateObjByKeyEnumFactory
{

    private MOTypeInfoMgr moTypeInfoMgr;

    private TypeCustomInfoMgr typeCustomInfoMgr;

    private static final String KEY_ENUM = "enumeration";

    private static final String IS_KEY = "iskey";

    private static final String TRUE = "true";

    private static final String STR_COMMA = ",";

    /**
     * 日志句柄
     */
    protected static final Logger logger = LoggerFactory.getLogger(CreateObjByKeyEnumFactoryImpl.class);

    /**
     * 实现获取key属性枚举接口
     *
     * @param deviceForm 设备信息
     * @param featureForm 功能块、tab、页签信息
     * @param frameForm 框架信息
     * @param creatNodes 抽象节点
     * @return key属性枚举值
     */
    @Override
    public OperResult<Map<String, Map<String, List<String>>>, Void> creatObjByKeyEnum(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<String> creatNodes)
    {
        // 新建场景
        featureForm.setGuiType(GUIType.CREATE);

        OperResult<Map<String, Map<String, List<String>>>, Void> operResult =
            new OperResult<Map<String, Map<String, List<String>>>, Void>();

        // 去掉Choice场景
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());

        // The schema id comes from the domain-specific device form, while getMOType below still
        // receives the original deviceForm.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        // 获取类型定制信息
        PerfLogger.debug("start get customInfos");
        List<TypeCustomInfo> customInfos =
            typeCustomInfoMgr.getCreateObjTypeCustomInfos(schemaId, creatNodes, GUIType.CREATE);
        PerfLogger.debug("end get customInfos");
        // 解析定制信息
        PerfLogger.debug("start resolve customInfos");
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        Map<String, Map<String, List<String>>> customNodes = customType(moType, customInfos);
        PerfLogger.debug("end resolve customInfos");
        // The map is still attached as the return object when empty, so callers get an empty map
        // together with OPER_NOK rather than null.
        if (customNodes.isEmpty())
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        operResult.setReturnObj(customNodes);
        return operResult;
    }

    private Map<String, Map<String, List<String>>> customType(final MOType moType,
        final List<TypeCustomInfo> customInfos)
    {
        // Insertion-ordered, so node xpaths come back in the order of customInfos; a repeated node
        // xpath keeps its first position but takes the later value.
        Map<String, Map<String, List<String>>> customNode = new LinkedHashMap<String, Map<String, List<String>>>();
        // Created once before the loop, so every node entry put below points to this same map,
        // which by the end holds the key enumerations of all accepted infos.
        Map<String, List<String>> customEnum = new HashMap<String, List<String>>();
        for (TypeCustomInfo customInfo : customInfos)
        {
            String typeXpath = customInfo.getCustomAttributes().get("xpath");
            String isKey = customInfo.getCustomAttributes().get(IS_KEY);
            String enumsStr = customInfo.getCustomAttributes().get(KEY_ENUM);
            // Entries without the enumeration attribute are skipped;
            // "a,b" gives [a, b], and an empty string gives one empty element, so enums is never
            // empty here.
            if (null == enumsStr)
            {
                continue;
            }
            String[] enumsTmp = enumsStr.split(STR_COMMA);
            List<String> enums = new ArrayList<String>(enumsTmp.length);
            for (String value : enumsTmp)
            {
                enums.add(value);
            }

            // iskey matches case-insensitively, so "TRUE" counts and a missing iskey does not;
            // e.g. xpath "/a/k", iskey "True", enumeration "x,y" puts "/a/k" -> [x, y] into
            // customEnum and maps the info's own xpath to that map. A repeated attribute xpath
            // replaces the earlier list.
            if (TRUE.equalsIgnoreCase(isKey) && null != typeXpath && !enums.isEmpty())
            {
                customEnum.put(typeXpath, enums);
                customNode.put(customInfo.getXpath(), customEnum);
            }
        }
        return customNode;
    }

    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    public void setTypeCustomInfoMgr(TypeCustomInfoMgr typeCustomInfoMgr)
    {
        this.typeCustomInfoMgr = typeCustomInfoMgr;
    }

}
