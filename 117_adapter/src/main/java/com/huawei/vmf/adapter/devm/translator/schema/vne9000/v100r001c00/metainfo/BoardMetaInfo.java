/*
 * Declares an empty subclass of the shared board metadata base, which supplies all behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractBoardMetaInfo;

public class BoardMetaInfo extends AbstractBoardMetaInfo {

}
