package com.huawei.trans.devadp.common;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * 资源管理
 * 
 * @param <MoType> 管理对象类型
 */
public class QueryNEInventoryDataMgr<MoType extends VmfMO>
{
    
    
    
}
