/*
 * Abstract adapter contract for querying board manufacture information in two directions.
 * Subclasses fill the given response from the request in the context of a task.
 */
package com.huawei.trans.common.boardmanufacture;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;

/**
 * 单板生产日期功能转发适配接口
 *
 */
public abstract class NEBdManufactureIF implements FunctionAdapterInterface
{
    @Override
    public String getInterfaceName()
    {
        // Returns the abstract class's own name rather than the runtime class, so every subclass
        // reports the same interface key.
        return NEBdManufactureIF.class.getName();
    }
    
    /**
     * 正向查单板生产日期
     * @param in
     * @param out
     * @param task
     */
    public abstract void doNmSideQuery(AsnGetSlotManufactureInfoReq in,
            AsnGetSlotManufactureInfoRsp out, Task task);
    
    /**
     * 逆向查单板生产日期
     * @param in
     * @param out
     * @param task
     */
    public abstract void doNeSideQuery(AsnGetSlotManufactureInfoReq in,
            AsnGetSlotManufactureInfoRsp out, Task task);
}
