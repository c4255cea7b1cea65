/*
 * A nesting context whose begin, commit and rollback do nothing; endTransaction only ends the data
 * source registered under INetconfDeployer's class name, if there is one, and the config target is
 * RDB instead of CDB.
 */
package com.huawei.vmf.adapter.framework.transaction;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.netconf.common.service.TargetType;

public class NoTransactionContext extends NestingContext
{

    public NoTransactionContext(int devID)
    {
        // Passes false for updateDB, then sets the inherited transaction flag.
        super(devID, false);

        super.transaction = true;
    }

    @Override
    public void beginTransaction()
    {

    }

    @Override
    public void commit() throws VMFException
    {

    }

    @Override
    public void rollback()
    {
 
    }

    @Override
    public void endTransaction()
    {
        String dataSourceKey = INetconfDeployer.class.getName();
        IDataSource dataSource = this.getDataSource(dataSourceKey);
        if (null != dataSource)
        {
            dataSource.endTransaction();
        }
    }

    @Override
    public TargetType getTargetCfgType()
    {
        return TargetType.RDB;
    }
}
