/*
 * Creates empty resource pool model objects (pool info, value range and current value) so the
 * parsing and cursor code get a fresh instance with no fields set. Every call builds a new object,
 * and no state is kept between calls.
 */
package com.huawei.vmf.adapter.respool.util;

import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolInfo;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolValue;

/**
 * 对象创建类
 *
 */
public class ResPoolFactory {
    /**
     * 资源池信息
     * @return Information
     */
    public static ResourcePoolInfo produceInfo(){
        ResourcePoolInfo info = new ResourcePoolInfo();
        return info;
    }

    /**
     * 资源池范围
     * @return PoolRange
     */
    public static ResourcePoolRange produceRange(){
        ResourcePoolRange range = new ResourcePoolRange();
        return range;
    }

    /**
     * 资源池的当前值
     * @return PoolValue
     */
    public static ResourcePoolValue produceValue(){
        ResourcePoolValue value = new ResourcePoolValue();
        return value;
    }
}
