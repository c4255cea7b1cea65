/*
 * Empty subclass; all state and methods come from AbstractSubCardMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class SubCardMetaInfo extends AbstractSubCardMetaInfo {

}
