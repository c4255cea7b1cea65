package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * ifm业务冲突审核接口
 */
public interface IKeyRefMoConflictChecker
{
    /**
     * 部署前对接口关联的对象进行冲突校验
     */
    public void checkPreDeploy(Interface mo, VmfMO keyRefMo, OperResult operResult);
}
