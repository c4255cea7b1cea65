/*
 * Integer result codes for an NE sync status query: 0 means success, 1 means
 * NE_OF_UUDI_NOTEXISTED.
 */
package com.huawei.vmf.adapter.framework.translation.asn.model;

public class NeQueryStatusConstants
{
    /**
     * 查询NE同步状态请求 , 查询成功
     */
    public static final int QUERY_SUCCESS = 0;
    
    /**
     * 查询NE同步状态请求 , 查询NEOfUUDI不存在
     */
    public static final int NE_OF_UUDI_NOTEXISTED = 1;
}
