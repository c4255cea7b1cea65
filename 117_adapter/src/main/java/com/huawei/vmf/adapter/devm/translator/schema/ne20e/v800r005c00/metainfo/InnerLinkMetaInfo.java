/*
 * Inner link meta info for this package; all of its content comes from AbstractInnerLinkMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo {

}
