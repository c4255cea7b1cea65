/*
 * Gives the schema paths of a split port info entry as constants; the entry is nested inside a
 * panel split port entry, and SPLIT_POSITION and PORT_NAME are leaves of the SPLIT_PORT_INFO path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class AbstractSplitPortInfoMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String SPLIT_PORT_INFO = "/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo";
    public static final String SPLIT_POSITION = "/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo/splitPosition";
    public static final String PORT_NAME = "/devm/panelSplitPorts/panelSplitPort/splitPortInfos/splitPortInfo/portName";
}
