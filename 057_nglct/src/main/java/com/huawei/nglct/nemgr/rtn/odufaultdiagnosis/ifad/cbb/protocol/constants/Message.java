/*
 * Read-only reply of a callback: this class assigns neither field and exposes both only through
 * getters.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants;

/**
 * 回调返回的消息: 类型(结束/进行中/返回平台/发送命令)及需发送的命令
 */
public class Message
{
    /**
     * 消息类型, 默认0(结束)
     */
    private int type;

    /**
     * 类型为发送命令时要发送的命令
     */
    private String command;

    public int getType()
    {
        return type;
    }

    public String getCommand()
    {
        return command;
    }
}
