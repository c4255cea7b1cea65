/*
 * Everything this class offers is inherited unchanged from AbstractOpticalInfoMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo {

}
