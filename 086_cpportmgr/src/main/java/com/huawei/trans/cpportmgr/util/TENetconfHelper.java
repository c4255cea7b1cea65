/*
 * Runs one synchronous managed-object (MO) query for an NE feature and returns the typed results
 * or the failing error code in a Result. Each call uses a new query context and a new
 * DefaultMOService, so the singleton holds no query state between calls.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;

public class TENetconfHelper {
    private static volatile TENetconfHelper  uniqueInstance = null;
    
    private TENetconfHelper(){
        
    }
    
    public static TENetconfHelper getInstance() {
        if (null == uniqueInstance){
            synchronized(TENetconfHelper.class){
                 if (null == uniqueInstance) {
                     uniqueInstance = new TENetconfHelper();
                 }
             }
         }
        return uniqueInstance;
    }
    
    /**
     * Adds the attributes and conditions to a context for neId, queues the job and calls poll();
     * then it reads the error recorded for queryMo. Code 0 stores the results converted to clazz.
     * Any other code keeps the Result created as success, sets its errcode and leaves the result
     * object null. VMFException is passed on to the caller.
     */
    public <T extends VmfMO>  Result<Collection<T>> queryLogicEntity(int neId, 
            FeatureName featureName, T queryMo, Collection<String> queryConditions,Class<T> clazz) throws VMFException{
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neId);
        Collection<T> queryResult = null;
        IMOService moService = new DefaultMOService();
        queryContext.addQueryAttributes(featureName, queryMo, queryConditions);
        moService.addQueryJob(queryContext);
        moService.poll();
        ErrorInfo error = moService.getErrorInfo(queryMo);
        Result<Collection<T>> result = Result.SUCESS();
        if (0 == error.getErrorCode()) {
            queryResult = queryContext.getQueryResult(clazz);
            result.setResultObj(queryResult);
        } else {
            result.setErrcode(error.getErrorCode());
        }
        return result;
    }
}
