package com.huawei.uflight.qxprotocol.qx5adapter;

/**
 * Head of one command in a Qx5 message: serial(4), control(2), command code(2) and parameter
 * length(4).
 */
public class TEQx5CmdHead
{
    /**
     * 命令序列号
     */
    public long ulSerial;

    /**
     * 控制字（应答模式）
     */
    public int usControl;

    /**
     * 命令码
     */
    public int usCmdCode;

    /**
     * 参数长度
     */
    public long ulParaLen;
}
