package com.huawei.vmf.common.pnp.domain;

/**
 * 生成设备Yang文件的结果
 *
 */
public class YangResult
{
}
