/*
 * Declares an empty subclass of the shared inner link metadata base, which supplies all behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo {
}
