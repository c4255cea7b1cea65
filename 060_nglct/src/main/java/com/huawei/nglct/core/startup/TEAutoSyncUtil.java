/*
 * Creates the auto-sync framework task, publishes it in TESystemVariable.s_pAutoSyncFWTsk and
 * inserts it into the task manager with the given ID, under the given task slot.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.core.taskmgr.TEAppMgr;
import com.huawei.nglct.core.taskmgr.TETaskMgr;

/**
 *
 * <dl>Description: 自动同步工具类 </dl>  
 * 
 */
public class TEAutoSyncUtil
{   
     /**
      * <p>Description: 初始化自动同步任务。</p>
      * <p>Details 详细描述: 初始化自动同步任务。</p>
      * 
      */  
    public static boolean initAutoSyncTask(int taskMgrID, int taskID)
    {
        TEAppMgr teAppInstance = TEAppMgr.instance();
        // Without an application manager nothing is created, yet the method still reports true.
        // Only an unknown task manager ID yields false.
        if (null != teAppInstance)
        {
            //自动同步task
            TETaskMgr pMgr = teAppInstance.findTaskMgrByID(taskMgrID);
            if(null==pMgr)
            {
                return false;
            }
            TESystemVariable.s_pAutoSyncFWTsk = new TEAutoSyncFWTsk(pMgr, "Auto sync framework task");  
            pMgr.tmInsertStaticTask(TESystemVariable.s_pAutoSyncFWTsk, taskID);
        }
        return true;
    }
}
