package com.huawei.vmf.common.pnp.domain;

/**
 * 点对点关于版本支持的事件类型定义
 * 
 */
public abstract class PnPEventDefine
{
    /** 点对点驱动下载成功事件 */
    public static final String TOPIC_PNP_DOWNLOAD_SUCCESS = PnPEventDefine.class.getName() + "PNP_DOWNLOAD_SUCCESS";
    
}
