/*
 * Runs alarm-compression ability pushes asynchronously. A lazily created singleton owns a bounded
 * executor of 5 threads with room for 5000 waiting jobs. addNode wraps an NE id and a state into a
 * WorkMan job and submits it. Each job sets the state as the nms attribute of a
 * TECommunicationsupportfunc object under the DCN feature for that NE, then executes it through a
 * new DefaultMOService; a VMFException is logged, not rethrown.
 */
package com.huawei.trans.alarm.ability;

import com.huawei.trans.communication.common.TECommunicationsupportfunc;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 能力同步单例线程池
 */
public class SendAbilityToComThreadPool{
    private final static Logger logger = LoggerFactory.getLogger(SendAbilityToComThreadPool.class);
    private static final int THREAD_NUM = 5;
    private static final int WAITTING_SIZE = 5000;
    private final ExecutorService taskExecuteThreadPool = VMFSchedulerFactory
            .createExecutorServiceWithBoundQueue(SendAbilityToComThreadPool.class,
                    THREAD_NUM, WAITTING_SIZE);
    /**
     * This is created on first use; getInstance is synchronized, so concurrent first calls still
     * share one pool.
     */
    private static SendAbilityToComThreadPool instance = null;

    public static synchronized SendAbilityToComThreadPool getInstance() {
        if (instance == null) {
            instance = new SendAbilityToComThreadPool();
        }
        return instance;
    }

    /**
     * @Discription: 添加任务
     */
    public void addNode(final int neid,final int iState) {
    	WorkMan job = new WorkMan(neid,iState);
        // The Future from submit is discarded, so any exception from run other than the caught
        // VMFException is held in that Future and never reaches the caller.
        taskExecuteThreadPool.submit(job);
    }

    /**
     * 工作线程类
     */
    class WorkMan implements Runnable {
        private int neid = 0;
        
        private int iState = 0;

        /*
         * worker重载run
         */
        @Override
        public void run() {
        	IMOService moService = new DefaultMOService();
            // The action context is bound to the target NE id, so each job affects only that NE.
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neid);
            TECommunicationsupportfunc mo = new TECommunicationsupportfunc();
            mo.setnmsAttr(iState);
            actionContext.addAction(FeatureName.DCN, mo);
            
            moService.addActionJob(actionContext);
            try {
            	moService.execute();
            } catch (VMFException e) {
                    logger.error("SetAlarm Zip Ability, moService.execute() error, exception:" + e);
            }
        }
        
        public WorkMan(int neid, int iState) {
            this.neid = neid;
            this.iState =iState;
        }
    }

    private SendAbilityToComThreadPool() {
    	
    }
}
