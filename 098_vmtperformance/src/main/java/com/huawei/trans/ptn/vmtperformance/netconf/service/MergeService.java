/*
 * Pushes the creates, modifies or deletes recorded in a transaction context for one managed-object
 * type to devices over NETCONF. Each of the three operations follows the same steps. It copies the
 * matching change list and builds nesting contexts from it. It turns off database update on each
 * context and registers a NetconfDeployer that carries the current error-handling mode. It then
 * hands everything to sendConfig along with the operation type. The mode is read only when
 * deployers are built, so a setter call affects later operations only.
 */
package com.huawei.trans.ptn.vmtperformance.netconf.service;

import com.huawei.trans.ptn.vmtperformance.netconf.deployer.NetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;

import java.util.ArrayList;
import java.util.List;

public class MergeService<MoType extends VmfMO> extends AbstractCompositeService<MoType> {
    /**
     * Error-handling mode passed to every deployer built here; it defaults to continuing on error.
     */
    private ErrorOperationType operType = ErrorOperationType.CONTINUE_ON_ERROR;
    
    public MergeService(Class<MoType> moClazz) {
        super(moClazz);
    }
    
    public void modify(Context context) {
        // The modifies are copied into a new list, and that one list is used both to build the
        // contexts and in sendConfig.
        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass()).getModifies()); 
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        for (NestingContext netstContext : nestingContexts) {
            netstContext.setUpdateDB(false);
            // The deployer is keyed by the INetconfDeployer class name and is bound to this
            // context's device id and to the mode in force at this moment.
            netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext
                    .getDevID(), false, netstContext, operType));
        }
        sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
    }
    
    public void create(Context context) {
        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass()).getCreates());
        // Creates go through the same context-building call as modifies; only the change list and
        // the operation type differ.
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        for (NestingContext netstContext : nestingContexts) {
            netstContext.setUpdateDB(false);
            netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext
                    .getDevID(), false, netstContext, operType));
        }
        
        sendConfig(nestingContexts, mos, EOperationType.CREATE, context);
    }
    
    public void delete(Context context) {
        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass()).getDeletes());
        // Deletes are also grouped by composeModifyNestingContext, with the same per-context setup
        // as above.
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        
        for (NestingContext netstContext : nestingContexts) {
            netstContext.setUpdateDB(false);
            netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext
                    .getDevID(), false, netstContext, operType));
        }
        sendConfig(nestingContexts, mos, EOperationType.DELETE, context);
    }
    
    public void setOperType(ErrorOperationType operType) {
        this.operType = operType;
    }
    
    public ErrorOperationType getOperType() {
        return operType;
    }
}
