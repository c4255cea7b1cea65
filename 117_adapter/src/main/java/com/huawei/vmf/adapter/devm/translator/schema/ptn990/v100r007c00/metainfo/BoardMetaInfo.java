/*
 * Binds the inherited board meta information unchanged into this device's metainfo package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractBoardMetaInfo;

public class BoardMetaInfo extends AbstractBoardMetaInfo {

}
