/*
 * For element types that can attach to OneMgr, prepare records the element's OneMgr id in the MO
 * service, mapping -1 to 0. Rollback removes the entry by element id, while fire and commit do
 * nothing. Contexts that are not TEDeviceContext are ignored, and every method returns success, so
 * this listener never fails the transaction.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.transaction.ITransactionContext;
import com.huawei.core.util.transaction.ITransactionListener;
import com.huawei.core.util.transaction.TransactionListenerAnnotation;
import com.huawei.core.util.transaction.TransactionOperateType;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.trans.devicemgr.context.TEDeviceContext;
import com.huawei.trans.devicemgr.service.TEServiceFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 给OneMgr通知设备的添加事务
 *
 */
@TransactionListenerAnnotation(contextClass = TEDeviceContext.class, operateType = TransactionOperateType.CREATE)
public class OneMgrAddDevTransaction implements ITransactionListener {

    private final Logger logger = LoggerFactory.getLogger(OneMgrAddDevTransaction.class);

    @Override
    public Result<Object> prepare(ITransactionContext context) {
        // Any other context type falls through to success with nothing recorded.
        if (context instanceof TEDeviceContext) {
            TEDeviceContext neContext = (TEDeviceContext) context;
            int neType = neContext.getptnDevicePara().getNeType();
            // 当前设备是否可以挂接到OneMgr
            if (TEEquipmentDescription.getInstance().isNECanBeUsedBYONE(neType)) {
                int oneID = neContext.getptnDevicePara().oneID;
                // 未指定OneMgr时使用0
                if (oneID == -1) {
                    // Example: oneID -1 is stored as 0, while 3 stays 3.
                    oneID = 0;
                }
                int neID = neContext.getDevInfo().getDevID();
                // Recorded in prepare, ahead of fire, so the mapping is already present when the
                // other listeners fire; rollback undoes it.
                TEServiceFactory.getTEMOService().modifyOneID(neID, oneID);
                logger.info("add to oneID cache, neID=" + neID + "oneID=" + oneID);
            }
        }
        return Result.SUCESS();
    }

    @Override
    public Result<Object> fire(ITransactionContext context) {
        return Result.SUCESS();
    }

    @Override
    public Result<Object> rollback(ITransactionContext context) {
        if (context instanceof TEDeviceContext) {
            TEDeviceContext neContext = (TEDeviceContext) context;
            int neID = neContext.getDevInfo().getDevID();
            // Removes by element id without checking the element type, so it also runs for types
            // prepare skipped.
            TEServiceFactory.getTEMOService().removeOne(neID);
        }
        return Result.SUCESS();
    }

    @Override
    public Result<Object> commit(ITransactionContext context) {
        return Result.SUCESS();
    }
}
