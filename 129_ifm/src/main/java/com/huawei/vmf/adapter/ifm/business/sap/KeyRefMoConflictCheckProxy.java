/*
 * Picks a conflict checker once at construction from the class of the referenced object, then
 * forwards every checkPreDeploy call to it.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

public class KeyRefMoConflictCheckProxy implements IKeyRefMoConflictChecker
{
    private IKeyRefMoConflictChecker checker = null;
    
    /**
     * 创造传入不同类型的mo获取不同的对象
     * 
     * @param clazz
     *            keyRefMo
     */
    public KeyRefMoConflictCheckProxy(final Class<? extends VmfMO> clazz)
    {
        // EthSubIf selects the Ethernet checker and AtmInterface selects the ATM checker. Matching
        // uses equals on the class, so a subclass or any other class leaves checker null.
        if (clazz.equals(EthSubIf.class))
        {
            checker = new EthKeyRefConflictChecker();
        }
        if (clazz.equals(AtmInterface.class))
        {
            checker = new AtmKeyRefConflictChecker();
        }
    }
    
    @Override
    public void checkPreDeploy(final Interface mo, final VmfMO keyRefMo, final OperResult operResult)
    {
        // With no checker, nothing is recorded in operResult.
        if (null == checker)
        {
            return;
        }
        checker.checkPreDeploy(mo, keyRefMo, operResult);
    }
    
}
