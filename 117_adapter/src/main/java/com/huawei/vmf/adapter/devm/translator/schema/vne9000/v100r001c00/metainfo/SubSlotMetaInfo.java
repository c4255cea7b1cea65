/*
 * Declares an empty subclass of the shared subslot metadata base, which supplies all behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractSubSlotMetaInfo;

public class SubSlotMetaInfo extends AbstractSubSlotMetaInfo {
}
