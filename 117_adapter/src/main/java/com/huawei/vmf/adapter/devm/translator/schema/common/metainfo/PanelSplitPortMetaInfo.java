/*
 * Empty subclass; its members all come from AbstractPanelSplitPortMetaInfo unchanged.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class PanelSplitPortMetaInfo extends AbstractPanelSplitPortMetaInfo {

}
