/*
 * Runs a command on a shared cached thread pool and lets the calling thread wait, up to a timeout
 * in seconds, for the CmdResult. runCommand stores the command, submits this object so that run
 * executes on a pool thread, and spins until run has created its CmdExecutor. It then blocks in
 * getResult. run publishes the result under cmdLock and signals cmdChange. Each instance holds one
 * command field and one result field.
 */
package com.huawei.vmf.common.exec;

import com.huawei.u2020.u2020ipcommon.cbb.perf.RetryUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RunCommandRunnable implements Runnable
{
    private static final long MILLISECOND = 1000L;
    
    private static final int MAX_RETRY_TIME = 100;
    
    private static final long SLEEPTIME = 50L;

    static ExecutorService executorService = Executors.newCachedThreadPool();
    
    private String command;
    
    private Lock cmdLock = new ReentrantLock();
    
    private final Condition cmdChange = cmdLock.newCondition();
    
    private volatile CmdResult result;
    
    private CmdExecutor cmdExecutor;
    
    /**
     * <br>
     * 功能简述：执行一个命令，并等待直到超时<br>
     * 功能详细描述: 执行结束或者超时，或者其他错误使用run方法<br>
     * 
     * @param command 执行的命令
     * @param timeout 超时时间（秒）
     * 
     * @return {@linkplain CmdResult}其中记录了命令执行的结果<br>
     *            有以下几种可能<br>
     *            1. 命令成功，正常结果<br>
     *            2. 命令执行失败，错误码不为0<br>
     * @throws TimeoutException 命令没有执行结束超时失败
     */
    public CmdResult runCommand(String command, int timeout) throws TimeoutException
    {
        this.command = command;
        executorService.execute(this);
        // Loops until notStart reports that run has assigned cmdExecutor, so waiting only begins
        // once the command is underway.
        while (this.notStart())
        {
            // 等待command启动，并生成cmdExecutor
        }
        return getResult(timeout);
    }
    
    /**
     * Once result is set, it is returned at once on every later call. Otherwise this waits on
     * cmdChange in one-second slices and counts the timeout down once per slice, whether the slice
     * ends by signal, interrupt or expiry. For example, timeout 3 allows at most three waits
     * before TimeoutException. A timeout of 0 or less throws immediately.
     */
    private synchronized CmdResult getResult(int timeout) throws TimeoutException
    {
        if (result != null)
        {
            return result;
        }
        
        int tempTimeout = timeout;
        
        while (result == null && tempTimeout > 0)
        {
            try
            {
                cmdLock.lock();
                boolean hasSignal = cmdChange.await(MILLISECOND, TimeUnit.MILLISECONDS);
                // An expired wait decrements here and skips the decrement below, so each slice is
                // counted once.
                if (!hasSignal)
                {
                    tempTimeout = tempTimeout - 1;
                    continue;
                }
            }
            catch (InterruptedException e)
            {
                // 被中断时继续等待，直到结果产生或超时
            }
            finally
            {
                cmdLock.unlock();
            }
            tempTimeout = tempTimeout - 1;
        }
        if (result == null)
        {
            throw new TimeoutException("Run command timeout. timeout=" + timeout);
        }
        
        return result;
    }
    
    /**
     * The return value depends only on whether run has assigned cmdExecutor by the time
     * RetryUtil.retryAndWait returns: true while it is still null.
     */
    private boolean notStart()
    {
        int[] retry = new int[] {MAX_RETRY_TIME};
        RetryUtil.retryAndWait(retry[0], SLEEPTIME, () ->
        {
            if (cmdExecutor == null && retry[0] > 0)
            {
                return false;
            }
            else
            {
                return true;
            }
        });
        if (null == cmdExecutor)
        {
            return true;
        }
        return false;
    }
    
    @Override
    public void run()
    {
        cmdExecutor = new CmdExecutor();
        boolean success = cmdExecutor.runCmd(command);
        CmdResult cmdResult = new CmdResult();
        cmdResult.setErrorCode(cmdExecutor.getExitCode());
        cmdResult.setErrorMessage(cmdExecutor.getErrorOutput());
        cmdResult.setScreenInfo(cmdExecutor.getOutput());
        if (success)
        {
            cmdResult.setJniError(cmdExecutor.getInnerError());
        }
        else
        {
            // A failed run that reported exit code 0 gets a fixed nonzero code, so callers
            // checking errorCode still see the failure.
            if (0 == cmdResult.getErrorCode())
            {
                cmdResult.setErrorCode(1107498880);
            }
            cmdResult.setJniError("run command failed. " + cmdExecutor.getInnerError());
        }
        
        try
        {
            cmdLock.lock();
            // result is assigned before signalAll, so a woken waiter sees it on its next loop
            // check. Because result is volatile, the pool thread's write is visible to the waiting
            // caller.
            result = cmdResult;
            cmdChange.signalAll();
        }
        finally
        {
            cmdLock.unlock();
        }
    }
}
