/*
 * Binds the inherited PTN channel-set meta information unchanged into this metainfo package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractPTNChannelSetMetaInfo;

public class ChannelSetMetaInfo extends AbstractPTNChannelSetMetaInfo {

}
