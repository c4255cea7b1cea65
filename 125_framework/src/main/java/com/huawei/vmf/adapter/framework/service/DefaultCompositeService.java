/*
 * A concrete composite service that only binds the MO class and declares no members of its own, so
 * its behaviour is inherited from AbstractCompositeService.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * 
 *DefaultCompositeService 组合mo的服务。<br>
 * 
 * 
 */
public class DefaultCompositeService<MoType extends VmfMO> extends AbstractCompositeService<MoType> {

    /**
     * 构造方法。
     * 
     * @param moClazz 需要操作的mo。
     */
    public DefaultCompositeService(Class<MoType> moClazz) {
        super(moClazz);
    }
}
