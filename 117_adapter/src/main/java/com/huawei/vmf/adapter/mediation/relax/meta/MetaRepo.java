package com.huawei.vmf.adapter.mediation.relax.meta;

/**
 * relax元数据仓库
 *
 */
public class MetaRepo {
}
