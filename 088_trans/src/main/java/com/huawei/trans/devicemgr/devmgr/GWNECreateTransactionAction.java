/*
 * Creation-transaction listener that sends an add GWNE message in fire when SBI mode is on and a
 * delete GWNE message on rollback. prepare builds the helper from the device context's ptn
 * parameters and device info, and fire and rollback both use it, so prepare must run first on the
 * same instance.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.transaction.ITransactionContext;
import com.huawei.core.util.transaction.ITransactionListener;
import com.huawei.core.util.transaction.TransactionListenerAnnotation;
import com.huawei.core.util.transaction.TransactionOperateType;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.devicemgr.context.TEDeviceContext;
import com.huawei.trans.devicemgr.util.BusinessProcDevAsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TransactionListenerAnnotation(contextClass = TEDeviceContext.class, operateType = TransactionOperateType.CREATE)
public class GWNECreateTransactionAction implements ITransactionListener {

    private final Logger logger = LoggerFactory.getLogger(GWNECreateTransactionAction.class);

    /**
     * Shared state between phases, set only in prepare; fire and rollback reuse it.
     */
    private BusinessProcDevAsnUtil util;

    public GWNECreateTransactionAction() {
    }

    @Override
    public Result<Object> commit(ITransactionContext context) {
        return Result.SUCESS();
    }

    @Override
    public Result<Object> fire(ITransactionContext context) {
        // Outside SBI mode nothing is sent and fire succeeds.
        if (TEServiceFactory.getTECommuParaService().isSBIMode()) {
            return util.sendAddGWNEMessage();
        }
        return Result.SUCESS();
    }

    @Override
    public Result<Object> prepare(ITransactionContext context) {
        util = new BusinessProcDevAsnUtil(((TEDeviceContext) context).getptnDevicePara(),
                ((TEDeviceContext) context).getDevInfo());
        return Result.SUCESS();
    }

    @Override
    public Result<Object> rollback(ITransactionContext context) {
        logger.info("Create ne failed,so rollback nesvr create ne.");
        // The rollback result is whatever the delete message returns.
        return util.sendDelGWNEMessage();
    }

}
