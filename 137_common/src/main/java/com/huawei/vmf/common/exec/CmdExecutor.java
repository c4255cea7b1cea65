package com.huawei.vmf.common.exec;

import com.huawei.vmf.common.util.RunCommandJava;

public class CmdExecutor
{
    
    // 最大缓冲1M
    private static final int DEFAULT_BUFFER_MAX_SIZE = 1024 * 1024;
    
    private RunCommandJava runCommandJava = new RunCommandJava();
    
    /**
     * 用于在未得到命令结果的情况下主动清理资源。 
     */
    public void clean()
    {
        runCommandJava.clean();
    }
    
    /**
     * 返回命令错误的标准输出的内容
     * @return 返回命令错误的标准输出的内容
     */
    public String getErrorOutput()
    {
        return runCommandJava.getErrorOutput();
    }

    /**
     * 返回命令执行的返回值
     * @return 返回命令执行的返回值
     */
    public int getExitCode()
    {
        return runCommandJava.getExitCode();
    }

    /**
     * 获得命令执行是在执行系统间发生的错误的描述信息
     * @return 返回命令执行是在执行系统间发生的错误的描述信息
     */
    public String getInnerError()
    {
        return runCommandJava.getInnerError();
    }

    /**
     * 取得命令正确的标准输出内容
     * @return 返回命令正确的标准输出内容
     */
    public String getOutput()
    {
        return runCommandJava.getOutput();
    }
    
    /**
     * 尝试杀死命令进程，无论命令进程是否结束。 
     */
    public void killProcess()
    {
        runCommandJava.killProcess();
    }

    /**
     * 执行指定的命令，并取得命令的返回结果
     * 
     * @param command 执行的命令
     * @return 成功true, 失败false
     */
    public boolean runCmd(String command)
    {
        return runCmd(command, DEFAULT_BUFFER_MAX_SIZE);
    }
    
    /**
     * 执行指定的命令，并取得命令的返回结果
     * 
     * @param command 执行的命令
     * @param bufferMaxSize out和error的最大长度。
     * @return 成功返回true, 失败返回false
     */
    public boolean runCmd(String command, int bufferMaxSize)
    {
        // The command is always passed through RunCommandJava.filterInjection before it
        // runs; the true flag asks for output to be collected.
        return runCommandJava.runCmdWithBuf(RunCommandJava.filterInjection(command), true, bufferMaxSize);
    }
    
    /**
     * 执行指定的命令，不取得命令返回结果
     * 
     * @param command 执行的命令
     * @return 成功true, 失败false
     */
    public boolean runCmdWithoutOutput(String command)
    {
        // This is filtered the same way, but false means output is not collected, so getOutput and
        // getErrorOutput are not filled here.
        return runCommandJava.runCmd(RunCommandJava.filterInjection(command), false);
    }
}
