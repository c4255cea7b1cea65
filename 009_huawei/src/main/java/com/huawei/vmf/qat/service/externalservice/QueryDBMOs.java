package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * 库查询对象扩展接口
 */
public interface QueryDBMOs
{
    /**
     * 用于对分页查询出来的mo对象列表对端口名称进行排序
     * 
     * @param mos 分页查询出来的mo对象列表
     */
    void sortPortNameForPtn(List<LightMO> mos);
}
