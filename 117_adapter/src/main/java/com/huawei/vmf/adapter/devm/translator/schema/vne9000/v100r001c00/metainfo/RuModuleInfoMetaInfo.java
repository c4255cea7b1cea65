/*
 * Declares an empty subclass of the shared RU module info metadata base, with no changes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractRuModuleInfoMetaInfo;

public class RuModuleInfoMetaInfo extends AbstractRuModuleInfoMetaInfo {
}
