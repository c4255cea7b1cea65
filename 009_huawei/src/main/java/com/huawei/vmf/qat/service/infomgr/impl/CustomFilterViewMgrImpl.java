/*
 * Builds the filter view settings for an MO type. It takes the first default-filter-view
 * customization found for the type's schema, XPath and GUI type. From it, it reads whether the
 * normal filter view is supported and which methods to exclude. Each method not skipped becomes an
 * action carrying the feature name derived from the type's XPath.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.TypeCustomInfoMgr;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.FilterViewInfo;
import com.huawei.vmf.qat.service.infomgr.CustomFilterViewMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomFilterViewMgrImpl implements CustomFilterViewMgr {
    private static final String EXCLUDE_FILTER_METHOD = "excludeFilterMethod";
    private static final String IS_SUPPORT_NORMAL_FILTER = "isSupportNormalFilter";
    private TypeCustomInfoMgr typeCustomInfoMgr;

    @Override
    public FilterViewInfo getFilterViewInfo(MOType motype, GUIType guiType) {
        List<TypeCustomInfo> customInfos = new ArrayList<>();
        // Without an injected manager or a schema on the type, customInfos stays empty, so no
        // exclusions apply and only the type's own methods are used.
        if(null != typeCustomInfoMgr && null != motype && null != motype.getSchema()) {
            customInfos = typeCustomInfoMgr.getTypeCustomInfos(motype.getSchema().getSchemaId(),
                    motype.getXPath(), guiType);
        }

        FilterViewInfo filterViewInfo = null;
        TypeCustomInfo filterCustomInfo = null;
        for(TypeCustomInfo customInfo : customInfos) {
            if(customInfo.getCustomType() == CustomInfoType.CUSTOM_DEFAULT_FILTER_VIEW) {
                filterCustomInfo = customInfo;
                break;
            }
        }

        filterViewInfo = new FilterViewInfo();
        Set<String> excludes = null;
        // Without such a customization nothing is excluded, and the normal filter flag is not set
        // here.
        if(null != filterCustomInfo) {
            String isSupportNormalFilter = filterCustomInfo.getCustomAttributeValue(IS_SUPPORT_NORMAL_FILTER, "true");
            String excludeMethodList = filterCustomInfo.getCustomAttributeValue(EXCLUDE_FILTER_METHOD, "");
            // The attribute defaults to "true" when absent, and only that exact text enables the
            // normal filter view.
            filterViewInfo.setSupportNormalFilterview("true".equals(isSupportNormalFilter));
            if(!CommonUtil.isEmpty(excludeMethodList)) {
                // Entries are split on commas and compared with method XPaths as they are, so
                // "/a/m1,/a/m2" excludes exactly those two methods.
                excludes = CommonUtil.array2Set(excludeMethodList.split(","));
            }
        }

        Map<String, Type> methodInfos = null;
        if(null != motype) {
            methodInfos = motype.getMethods();
        }
        List<ActionInfo> methods = new ArrayList<>();
        if(!CommonUtil.isEmpty(methodInfos)) {
            for(Map.Entry<String, Type> entry : methodInfos.entrySet()) {
                Type methodType = entry.getValue();
                // Methods annotated with operation edit-config are never listed, whatever the
                // exclusions say.
                if("edit-config".equals(methodType.getAnnotation().get("operation"))) {
                    continue;
                }
                if(null != excludes && excludes.contains(methodType.getXPath())) {
                    continue;
                }
                ActionInfo methodFilter = new ActionInfo();
                methodFilter.setActionXpath(methodType.getXPath());
                // Each action's feature name comes from the MO type's XPath, not from the method's
                // own XPath.
                methodFilter.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(motype.getXPath()));
                methods.add(methodFilter);
            }
        }
        filterViewInfo.setMethodFilterList(methods);
        return filterViewInfo;
    }

    public void setTypeCustomInfoMgr(TypeCustomInfoMgr typeCustomInfoMgr) {
        this.typeCustomInfoMgr = typeCustomInfoMgr;
    }
}
