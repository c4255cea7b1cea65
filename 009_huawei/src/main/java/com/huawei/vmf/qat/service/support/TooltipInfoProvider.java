/*
 * Declares tooltip text builders for one AttributeType, with an optional dot flag, and a map of
 * tooltips for an MOType.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import java.util.Map;

public interface TooltipInfoProvider {
    String genTooltip(AttributeType attr);

    String genTooltip(AttributeType attr, boolean dot);

    Map<String, String> genToolTips(MOType moType);
}
