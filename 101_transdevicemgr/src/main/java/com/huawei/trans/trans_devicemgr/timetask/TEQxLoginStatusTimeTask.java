/*
 * Login-status task whose run only logs, while queryLoginStatus asks the QX operation service for
 * the NE's login status and returns 0 when the query succeeds and 1 otherwise.
 */
package com.huawei.trans.trans_devicemgr.timetask;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.devicemgr.timelytask.TENELoginStatusTimelyTask;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时检测网元登录状态的任务
 */
public class TEQxLoginStatusTimeTask extends TENELoginStatusTimelyTask
{
    private static final Logger logger = LoggerFactory.getLogger(TEQxLoginStatusTimeTask.class);

    /**
     * 构造函数
     * 
     * @param devSysInfo DevSysInfo
     */
    public TEQxLoginStatusTimeTask(DevSysInfo devSysInfo)
    {
        // All setup is left to the parent constructor.
        super(devSysInfo);
    }

    /**
     * 任务内容
     */
    @Override
    public void run()
    {
        // 空实现
        logger.info("nothing to do!");
    }

    /**
     * 查询网元登录状态
     * 
     * @param devSysInfo DevSysInfo
     * @return int 0：已登录 1：未登录
     */
    protected int queryLoginStatus(DevSysInfo devSysInfo)
    {
        Result<Object> result = TEServiceCenter.getNEQxCommonOperationService()
                .queryNELoginStatus(devSysInfo.getDevID());
        // Any failed result, whatever its error code, counts as not logged in.
        if (result.isSucess())
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    /**
     * 无参构造函数
     */
    public TEQxLoginStatusTimeTask()
    {
    }
}
