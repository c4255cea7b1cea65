package com.huawei.trans.trans_devicemgr.timetask;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 功能描述: 网元定时通信检测调度处理，按调度时间执行<br>
 * 每次遍历所有网元，为每个网元提交一个检测任务到线程池，
 * 每提交一定数量的任务后休眠一段时间<br>
 */
public class TEDcnTestTimeTaskScheduler
{
    /**
     * 延迟时间[s]
     */
    private static final int delaytime = 60;
    /**
     * 调度时间间隔,单位秒[s]
     */
    private static final int interval = 60;

    private static final int THREAD_NUM = 10;

    /**
     * 任务队列上限值
     */
    private static final int WAITTING_SIZE = 2000;

    private static final int SLEEP_TIME = 1000;
    private static final Logger logger = LoggerFactory.getLogger(TEDcnTestTimeTaskScheduler.class);
    /**
     * 定时器
     */
    private final ScheduledExecutorService timelyService = Executors
        .newScheduledThreadPool(1);

    /**
     * 任务线程池
     */
    private final ExecutorService taskExecuteThreadPool = VMFSchedulerFactory
        .createExecutorServiceWithBoundQueue(TEDcnTestTimeTaskScheduler.class,
            THREAD_NUM, WAITTING_SIZE);

    private static TEDcnTestTimeTaskScheduler instance = null;

    /**
     * 获取单例
     *
     * @return 单例对象
     */
    public static synchronized TEDcnTestTimeTaskScheduler getInstance()
    {
        if (instance == null)
        {
            instance = new TEDcnTestTimeTaskScheduler();
        }
        return instance;
    }

    /**
     * 启动调度
     */
    public void start()
    { 
       logger.info("TEDcnTestTimeTaskScheduler  will start after {} seconds...",delaytime);
       timelyService.scheduleAtFixedRate(new TETimelyThread(), delaytime, interval, TimeUnit.SECONDS);
    }

	public void dcnTest(ArrayList<Integer> neidlist)
	{
    	int neTotal = neidlist.size();
    	if(neTotal == 0)
    	{
    		return;
    	}
    	
    	QAsnGetNEStateReq req = new QAsnGetNEStateReq();
    	QAsnGetNEStateRsp rsp = new QAsnGetNEStateRsp();
    	req.userID = -1;
    	for(Integer neid:neidlist)
    	{
    		req.neList.add(neid);
    	}
    	//获取网元状态请求
    	int errcode = TEASN1CommMgr.sendCommand(new TEProcID('\u0fc9', '\u0001'), req, rsp,
			2621476);
    	if(errcode != 0)
    	{
    		TELogFactory.getNormalLogger().error("TEDcnTestTimeTaskScheduler GetNEState from nesvc_v8trans failed!,dcntest skip!!!");
    		return;
    	}

    	if(rsp.neStateList.isEmpty())
    	{
    		TELogFactory.getNormalLogger().error("TEDcnTestTimeTaskScheduler GetNEState from nesvc_v8trans is empty!,dcntest skip!!!");
    		return;
    	}
    	
    	int len = rsp.neStateList.size();
    	for (int i = 0; i < len; i++)
    	{
    		try
    		{
    			QAsnNEState state = (QAsnNEState) rsp.neStateList.get(i);
    			
                // 查询网元登录状态：查询成功置为1，否则置为0
                if (null != TEServiceCenter.getNEQxCommonOperationService())
                {
                        Result<Object> result = TEServiceCenter
                            .getNEQxCommonOperationService()
                            .queryNELoginStatus(state.neID);
                        if (result.isSucess())
                        {
                            state.loginState = 1;
                        }
                        else
                        {
                            state.loginState = 0;
                        }
                }
    			Runnable dcntestTask = new TEDcnTestTimeTask(state);
    			taskExecuteThreadPool.submit(dcntestTask);

    			// 每提交THREAD_NUM个任务休眠一次，避免访问数据库及网元太频繁
    			if (i % THREAD_NUM == 0)
    			{
    				Thread.sleep(SLEEP_TIME);
    			}
    		}
    		catch (Exception e)
    		{
    			logger.error("TEDcnTestTimeTaskScheduler dcnTest Error", e);
    		}
    	}
    }

    /**
     * 构造器
     */
    private TEDcnTestTimeTaskScheduler()
    {

    }

    public void stopTask()
    {
        timelyService.shutdown();
        taskExecuteThreadPool.shutdown();
    }

    /**
     * Function: 遍历处理内部线程类<br>
     */
    class TETimelyThread implements Runnable
    {
        @Override
        public void run()
        {
            logger.info("[TimelyTask-{}]timely task started!",Thread.currentThread().getName());
            long startTime = System.currentTimeMillis();
            try
            {
                Collection<DevSysInfo> devSysInfos = null;
                ArrayList<Integer> neidlist = new ArrayList<Integer>();
                try
                {
                	if(null != DaoFactory.getInstance().getDefaultVmfDao(null))
                	{
                        devSysInfos = DaoFactory.getInstance().getDefaultVmfDao(null).queryAll(DevSysInfo.class);
                	}
                	else
                	{
                		logger.error("DaoFactory.getInstance().getDefaultVmfDao(null) is null");
                	}
                }
                catch (VMFException e)
                {
                    logger.error("TEDcnTestTimeTaskScheduler TENETimelyTask:getDevSysInfo Error", e);
                }

                if (null != devSysInfos && !CollectionUtils.isEmpty(devSysInfos))
                {
                    for (DevSysInfo devSysInfo : devSysInfos)
                    {
                    	int neid = devSysInfo.getDevID();
						neidlist.add(neid);
                    }
                    
                    dcnTest(neidlist);
                }

            }
            catch (Exception e)
            {
                logger.error("TENETimelyTask:run Error", e);
            }
            long endTime = System.currentTimeMillis();
			logger.info("[TimelyTask]timely task ended!cost time:{}s", ((endTime - startTime) / 1000));
        }
    }

}
