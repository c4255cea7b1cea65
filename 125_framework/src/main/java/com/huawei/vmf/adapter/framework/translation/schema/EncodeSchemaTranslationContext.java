/*
 * Encode-time context that decides create, delete and modify for each MO from the transaction's
 * change record for the MO's class, not from the fixed MODIFY type passed to the base. A change to
 * deployStatus takes precedence: it counts as create when the MO is now deployed and as delete
 * when it is not, and such an MO is never reported as modified. With no context or no change
 * record for the class, all three checks return false.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * 编码时的schema转换上下文，根据MO变更记录判断操作类型<p>
 *
 */
public class EncodeSchemaTranslationContext extends DefaultSchemaTranslationContext {

    private Context context;

    public EncodeSchemaTranslationContext(int devID, Context context) throws VMFException {
        super(devID, EOperationType.MODIFY);
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public boolean isCreate(Object mo) {
        // The cast assumes any MO whose deployStatus changed is a DeployableMO; a null mo fails at
        // getClass.
        IMOChangeRecord<Object> cr = (null == context) ? null : context.getChangeRecord(mo.getClass());
        if (null != cr) {
            boolean bModifyDeploy = cr.isModified(mo, "deployStatus");
            return bModifyDeploy ? ((DeployableMO) mo).isDeployed() : cr.isCreated(mo);
        }
        return false;
    }

    @Override
    public boolean isDelete(Object mo) {
        IMOChangeRecord<Object> cr = (null == context) ? null : context.getChangeRecord(mo.getClass());
        if (null != cr) {
            boolean bModifyDeploy = cr.isModified(mo, "deployStatus");
            return bModifyDeploy ? (!((DeployableMO) mo).isDeployed()) : cr.isDeleted(mo);
        }
        return false;
    }

    @Override
    public boolean isModify(Object mo) {
        IMOChangeRecord<Object> cr = (null == context) ? null : context.getChangeRecord(mo.getClass());
        if (null != cr) {
            boolean bModifyDeploy = cr.isModified(mo, "deployStatus");
            return (!bModifyDeploy) && cr.isModified(mo);
        }
        return false;
    }
}
