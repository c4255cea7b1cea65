/*
 * Applies modifications of Fm objects taken from the transaction's change record. It sends them to
 * devices with database updates switched off, then reports the objects that pass the
 * device-success filter. The flow matches AlarmSuppressServiceAson, except that Fm comes from the
 * fservice fm model package.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.Fm;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

public class ModifyAlmLevelService extends DefaultCompositeService<Fm> {

    public ModifyAlmLevelService() {
        super(Fm.class);
    }
    
    public void modify(Context context) {
    	List<Fm> mos = new ArrayList<Fm>(context.getChangeRecord(Fm.class).getAllChanges());
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        
        //下发配置时不更新数据库
        for(NestingContext nestingContext : nestingContexts) {
        	// Has to be set before sendConfig, which receives these same contexts.
        	nestingContext.setUpdateDB(false);
        }
        
        List<Fm> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        List<Fm> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
        reportMoConfigChanges(devOperSuccessMos, context);
    }
}
