package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * panelSplitPort 字段的meta信息
 *
 */
public class AbstractPanelSplitPortMetaInfo extends AbstractSchemaMetaInfoService {

    // 面板拆分端口
    public static final String PANEL_SPLIT_PORT = "/devm/panelSplitPorts/panelSplitPort"; //$NON-NLS-1$

    //槽位号
    public static final String POSITION = PANEL_SPLIT_PORT + "/position"; //$NON-NLS-1$

    //splittype
    public static final String SPLIT_TYPE = PANEL_SPLIT_PORT + "/splitType"; //$NON-NLS-1$

}
