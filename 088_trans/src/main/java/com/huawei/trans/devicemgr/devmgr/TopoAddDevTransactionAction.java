/*
 * Transaction listener for device creation on TEDeviceContext that informs topology about the
 * added device. prepare builds a TENotifyTopoDevUtil from the context's device parameters and
 * device info. fire sends the add notification and wraps its error code in a Result, and rollback
 * sends a delete notification. Both fire and rollback use the util stored by prepare, so prepare
 * must run first.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.transaction.ITransactionContext;
import com.huawei.core.util.transaction.ITransactionListener;
import com.huawei.core.util.transaction.TransactionListenerAnnotation;
import com.huawei.core.util.transaction.TransactionOperateType;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.trans.devicemgr.context.TEDeviceContext;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  通知拓扑增加设备事务
 */
@TransactionListenerAnnotation(contextClass = TEDeviceContext.class, operateType = TransactionOperateType.CREATE)
public class TopoAddDevTransactionAction implements ITransactionListener
{
    private final Logger logger = LoggerFactory.getLogger(TopoAddDevTransactionAction.class);
    
    /**
     * Set by prepare and used by fire and rollback, so one listener instance carries one
     * transaction's helper at a time.
     */
    TENotifyTopoDevUtil util = null;
    

    @Override
    public Result<Object> prepare(ITransactionContext context)
    {
        util = new TENotifyTopoDevUtil(((TEDeviceContext)context).getptnDevicePara(), 
                ((TEDeviceContext)context).getDevInfo());
        return Result.SUCESS();    
    }

    @Override
    public Result<Object> commit(ITransactionContext context)
    {
        // Nothing is done at commit; the notification has already been sent in fire.
        return Result.SUCESS();
    }

    @Override
    public Result<Object> fire(ITransactionContext context)
    {
        boolean isInHideSubnet = false;
        // Contexts of any other type are notified as not hidden. Example: an NE type usable by ONE
        // with oneID 3 goes into the hidden subnet, while the same type with oneID 0 does not.
        if(context instanceof TEDeviceContext)
        {
            TEDeviceContext ctx = (TEDeviceContext) context;
            // 可被ONE使用的网元类型且oneID大于0时，加入隐藏子网
            int neType = ctx.getptnDevicePara().getNeType();
            if(TEEquipmentDescription.getInstance().isNECanBeUsedBYONE(neType) 
            		&& ctx.getptnDevicePara().oneID > 0)
            {   
                isInHideSubnet = true;
            }
        }
        int errcode = util.notifyTopoAddDev(isInHideSubnet);
        Result<Object> iret = new Result<Object>(errcode);
        return iret;
    }

    @Override
    public Result<Object> rollback(ITransactionContext context)
    {
        logger.error("notify topo to add device failed.");
        // The delete notification's outcome is not checked, and rollback always reports success.
        util.notifyTopoDelDev();
        return Result.SUCESS();    
    }
}
