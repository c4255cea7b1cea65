/*
 * E1/T1 port meta info for this package; all of its content comes from AbstractE1t1PortMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo{

}
