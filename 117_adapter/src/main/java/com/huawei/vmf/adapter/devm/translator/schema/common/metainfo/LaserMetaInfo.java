/*
 * Empty subclass whose whole behaviour is inherited from AbstractLaserMetaInfo unchanged.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class LaserMetaInfo extends AbstractLaserMetaInfo {

}
