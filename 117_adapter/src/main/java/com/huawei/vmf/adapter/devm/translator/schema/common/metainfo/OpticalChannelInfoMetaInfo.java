/*
 * Adds no fields or methods; AbstractOpticalChannelInfoMetaInfo provides all it does.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo {

}
