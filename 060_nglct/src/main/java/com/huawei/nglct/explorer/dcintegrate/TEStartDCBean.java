/*
 * Handles the request that starts DC. It refreshes the user info from the request or from the
 * saved file, then writes the NE list file. If that succeeds, it runs startdc.bat from the
 * application's dc directory and starts a repeating TERefreshDCNeListTimeTask every 10 seconds.
 * The timer and its run flag are static, so all instances share them. The reply carries only an
 * error message: success, a script launch failure, or the code from writeNelistToFile with a path
 * appended.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class TEStartDCBean
{
    
    /**
     * 启动DC文件路径
     */
    private static final String START_DC_FILE = TEResourceManager.getRealPathByAppName("weblct") + File.separator + "dc" + File.separator + "startdc.bat";
    
    /**
     * 定时刷新DCNE列表信息定时器
     */
    private static Timer REFRESH_TIMER;
    
    /**
     * 定时刷新定时器启动标识
     */
    private static boolean IS_TIMER_RUN = false;
    
    /**
     * 定时刷新时间间隔，设为10秒
     */
    private static final long PERIOD = 10 * 1000;
    
    /**
     * 子功能业务处理方法
     * 
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param ipAddress 客户端地址
     * @return Datainterface 接口类
     */
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        // 刷新缓存的用户信息
        refreshUserInfo(inputData);
        
        // 写所需设备信息到文件
        final int errcode = TERefreshDCNeListBean.getInstance().writeNelistToFile();
        
        // 初始化错误码,默认为成功
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Starts as the success message, and each failure path below replaces it.
        ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
        
        if (errcode == 0)
        {
            // 执行bat文件启动DC
            try
            {
                TELogFactory.getNormalLogger().info("Start DC for:" + START_DC_FILE);
                Process process = null;
                String[] resourcePath = new String[] {START_DC_FILE};
                // When a user-specified writable dir is set, the user data root is passed to the
                // script as its first argument.
                if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
                {                    
                    resourcePath = new String[] {START_DC_FILE, String.valueOf(TESystemUtil.getUserDataRoot())};
                }
                // The array form passes the script path and argument without shell parsing. If the
                // script cannot be started, the resulting IOException is handled below.
                process = Runtime.getRuntime().exec(resourcePath);    
                if (null != process )
                {
                    // The process is handed to a ProcessOutputThread, and this method returns
                    // without waiting for the process to finish.
                    ProcessOutputThread outThread = new ProcessOutputThread(process);
                    outThread.start();
                }    
                
                // 启动定时器定时刷新DC所需NE信息列表
                if(!IS_TIMER_RUN)
                {
                    // The flag is set before the timer is created, so later successful calls reuse
                    // the running timer instead of scheduling a second one.
                    IS_TIMER_RUN = true;
                    createTimer();
                    // With delay 0 the first NE list write runs at once, then every PERIOD of
                    // 10,000 ms.
                    REFRESH_TIMER.schedule(new TERefreshDCNeListTimeTask(), 0, PERIOD);                    
                }
                
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("Start DC tool fail!", e);
                // Error 36993 is used, with the script path appended to its text.
                errorMsg = TEErrorResourceUtil.getErrorMessage(36993);
                errorMsg.setErrorinfo(errorMsg.getErrorinfo() + " (" + START_DC_FILE + ") ");
                
                // 关闭定时器刷新任务
                IS_TIMER_RUN = false;
                // A launch failure also stops any timer started by an earlier call. The flag is
                // reset, so the next successful call builds a fresh Timer.
                if (REFRESH_TIMER != null)
                {
                    REFRESH_TIMER.cancel();
                }
            }
        }
        else
        {
            // For the DC-disabled code, the application's dc directory path is appended to the
            // message; any other non-zero code is mapped as is.
            if (errcode == 1090588703)
            {
                errorMsg = TEErrorResourceUtil.getErrorMessage(errcode);
                String START_DC_DIR = TEResourceManager.getRealPathByAppName("weblct") + File.separator + "dc" ;
                errorMsg.setErrorinfo(errorMsg.getErrorinfo() + " (" + START_DC_DIR + ") ");                    
            }
            else
            {
                // 设置写DC所需信息文件错误码设置到响应错误码
                errorMsg = TEErrorResourceUtil.getErrorMessage(errcode);
            }
        }
        
        outputData.setErrorMessage(errorMsg);
        return outputData;
    }
    
    /**
     * 此方法用于刷新设备所带的登录用户信息
     * @param inputData 输入参数
     */
    private void refreshUserInfo(Datainterface inputData)
    {
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // Row 0 must hold a numeric IsNeedUpdateUserInfo. Otherwise parseInt throws
        // NumberFormatException, which is not caught in this class.
        int IsNeedUpdateUserInfo = Integer.parseInt(rowParams.getParam("IsNeedUpdateUserInfo").getValue());
        if (IsNeedUpdateUserInfo == 1)
        {
            // A value of 1 stores the request values and persists them to the last-user file. Any
            // other value, such as 0, loads the saved values instead.
            TEUserInfo.getInstance().setUserInfo(rowParams);
            TERefreshLastUserInfo.getInstance().writeUserInfoToFile();
        }
        else
        {
            // 如果用户信息从前台没传下来，从文件中提取上次用户信息
            TERefreshLastUserInfo.getInstance().SetUserInfoFromFile();
        }
    }
    
    /**
     * 此函数用于创建定时刷新DC Nelist任务定时器
     */
    private static void createTimer()
    {
        // The no-argument Timer runs its tasks on a non-daemon background thread.
        REFRESH_TIMER = new Timer();
    }

    
}
