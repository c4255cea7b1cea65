/*
 * Registers every task class passed in by the framework with two internal dispatchers, the async
 * message dispatcher and the ASN message dispatcher. It also registers the class with the runtime
 * process's task dispatcher manager, but only when its fully qualified name equals one of the two
 * names checked below.
 */
package com.huawei.trans.nglct.impl_adapter;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;

import org.slf4j.LoggerFactory;

public class TETransRegisterTask implements IRegistryTask
{
    
    public TETransRegisterTask()
    {
    }
    
    @Override
    public void registryTask(Class task)
    {
        // 将注册的task类设置到PCnE内部的异步消息处理框架中
        TEWNEMgrTaskDispatcher.getInstance().registerTask(task);
        
        // 将注册的task类设置到PCnE内部的ASN异步消息框架中
        TEAsnMsgDispatcher.getInstance().registerTask(task);
        
        // BFD和MPLS的task类额外注册到uflight任务调度中心
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        // Matching is by exact class name, so subclasses or other names are not registered with
        // the manager; the manager is still looked up for every task, even when neither name
        // matches.
        if (task.getName().equals("com.huawei.vmf.adapter.bfd.task.BfdTask"))
        {
        	
        	 LoggerFactory.getLogger(this.getClass()).info("[TETransRegisterTask]" + task.getName() + " regist to uflight");
        	 taskDispatcherMgr.registerTask(task);
        }
        if (task.getName().equals("com.huawei.vmf.adapter.mpls.task.MplsTask"))
        {
        	 LoggerFactory.getLogger(this.getClass()).info("[TETransRegisterTask]" + task.getName() + " regist to uflight");
             taskDispatcherMgr.registerTask(task);
        }
        
        
        
    }
    
}
