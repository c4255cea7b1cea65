/*
 * Declares an empty subclass of the shared subcard metadata base, which supplies all behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractSubCardMetaInfo;

public class SubCardMetaInfo extends AbstractSubCardMetaInfo {
}
