package com.huawei.commextend.impl.frameutil.mybatis.resource.mapper;

import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.NEPartitionRulePojo;

import java.util.List;

/**
 * 存放一些通用mybatis接口
 * 注意：此范围的接口传入的参数，不允许有order by倒序等，保持通用性。
 */
public interface FrameMCDBMapper {

    /**
     * getAllNEPartitionRule 功能描述:查询所有网元分区规则
     *
     * @return java.util.List<com.huawei.commextend.impl.frameutil.mybatis.src.pojo.NEPartitionRulePojo>
     */
    List<NEPartitionRulePojo> getAllNEPartitionRule();
}
