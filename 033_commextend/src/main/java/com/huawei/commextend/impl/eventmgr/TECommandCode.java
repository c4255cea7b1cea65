/*
 * Command codes for event messages, each offset from the 0xC000 base: plain events use 0xC001 and
 * extended events 0xC002.
 */
package com.huawei.commextend.impl.eventmgr;

public class TECommandCode
{
    public static final int IMAP_CMD_OTHER_BASE             = 0xC000;

    /** IMAP消息的命令号，事件处理消息 */
    public static final int IMAP_CMDCODE_EVENT              = (IMAP_CMD_OTHER_BASE + 1);

    /** IMAP消息的命令号，扩展事件处理消息 */
    public static final int IMAP_CMDCODE_EVENTEX            = (IMAP_CMD_OTHER_BASE + 2);

}
