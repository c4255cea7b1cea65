package com.huawei.uflight.qxprotocol;

/*
 *协议命令基类，上报命令以此类型交给消息适配器（见TEQx5Command）
 */
public abstract class TECommand
{
}
