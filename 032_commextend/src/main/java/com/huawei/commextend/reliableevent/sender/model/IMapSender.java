/*
 * Describes a message sender by a process ID and a process handle held as chars, and fills them
 * from a dotted name of the form prefix.procId.procHandle. parse checks the name step by step. It
 * stops at the first failed check with an error log and leaves both fields as they were.
 */
package com.huawei.commextend.reliableevent.sender.model;

import com.huawei.commextend.reliableevent.model.AbstractIMapEventHandler;
import com.huawei.commextend.reliableevent.utils.NumberUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息的发送方信息描述符，其中定义如下：
 * <br>1、提供基本空参的构造方法：{@link #IMapSender()}；
 * <br>2、提供用发送方进程"进程ID"、"进程句柄"参数的构造函数：{@link #IMapSender(char, char)},
 * 使用方可以使用该方法快速高效的获取一个发送方描述符的实例；
 * <br>3、定义固定格式的事件处理器名称描述符：iMapSender.procId.procHandle，其中procID表示"进程ID"，procHandle表示"进程句柄"；
 */
public class IMapSender extends AbstractIMapEventHandler {

    private static Logger logger = LoggerFactory.getLogger(IMapSender.class);

    public IMapSender() {
        super();
    }

    public IMapSender(char procID, char procHandle) {
        super(procID, procHandle);
    }

    /**
     * <li>name必须为iMapSender.procId.procHandle格式;</li>
     * <li>必须为数字串;</li>
     * @param desc 事件处理器名称描述符
     */
    @Override
    public void parse(String desc) {
        if (null == desc || desc.trim().isEmpty()) {
            logger.error("The name of the iMapSender event handler is empty.");
            return;
        }

        //首先限制长度
        if (desc.trim().length() > 64) {
            logger.error("The sender name exceeds 64 character limits. Name: " + desc);
            return;
        }

        // Splits on literal dots. The first segment is never checked, so any prefix passes as long
        // as there are exactly three parts.
        String[] sender = desc.trim().split("\\.");
        if (sender.length != 3) {
            logger.error("The format of the iMapSender event handler name is incorrect. Desc: " + desc);
            return;
        }

        // 必须是数字串
        if (!NumberUtils.isNumber(sender[1]) || !NumberUtils.isNumber(sender[2])) {
            logger.error("The format of the iMapSender event handler name is incorrect. Desc: " + desc);
            return;
        }

        // Example: "iMapSender.12.3" sets procID to 12 and procHandle to 3. The char cast keeps
        // the low 16 bits, so "-1" becomes 65535. Digit strings beyond int range make parseInt
        // throw.
        procID = (char)Integer.parseInt(sender[1]);
        procHandle = (char)Integer.parseInt(sender[2]);
    }
}
