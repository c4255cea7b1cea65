package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

/**
 * <p>
 * 接口定义。
 */
public class AdmPortMetaInfo extends AbstractAdmPortMetaInfo {

}
