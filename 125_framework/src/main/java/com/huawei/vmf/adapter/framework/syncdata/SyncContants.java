/*
 * Two command codes for device sync messages: the end-of-sync notification and the file-based sync
 * command.
 */
package com.huawei.vmf.adapter.framework.syncdata;

public abstract class SyncContants
{

    // 设备将侦听结束操作的通知命令字，适配层接到该命令字表示同步结束，可进行数据比对
    public static final int VMF_SYNC_END_NOTIFY = 11544855;
    
    // 设备接收文件侦听同步符号命令字，适配层应该从该命令上携带的文件列表中根据命令上携带的同步类型进行文件下载
    public static final int VMF_SYNC_DEV_CMD = 11544900;
}
