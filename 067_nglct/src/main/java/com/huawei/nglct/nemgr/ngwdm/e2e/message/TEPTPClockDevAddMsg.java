/*
 * Wraps a clock-device-add report as a TEPTPClockMessage. It holds the ASN content and reports the
 * fixed event ID TEPTPClockNoticeMgr.QEVENT_CLOCKDEVADD. TEPTPClockNoticeMgr creates it and hands
 * its content and event ID to the reliable event sender.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevAddRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;

import net.quarania.fstru.FStruct;

/**
 * <B>
 * 功能: 时钟设备添加消息类,实现时钟管理消息接口<br>
 * </B>
 * <P>
 */
public class TEPTPClockDevAddMsg implements TEPTPClockMessage
{
    /**
     * Declared as FStruct, so setContent may later replace the add report with any structure.
     */
    private FStruct content;

    public TEPTPClockDevAddMsg(QAsnClockDevAddRpt content)
    {
        this.content = content;
    }

    @Override
    public FStruct getContent()
    {
        return this.content;
    }

    @Override
    public void setContent(FStruct content)
    {
        this.content = content;
    }

    @Override
    public int getEventID()
    {
        return TEPTPClockNoticeMgr.QEVENT_CLOCKDEVADD;
    }

    @Override
    public String toString()
    {
        String infoStr = null;
        String tipStr = "clock dev add message. evendID->%d\n%s";
        String contentStr = "";
        // With null content the body stays empty, so the text is only the header, e.g. "clock dev
        // add message. evendID->65589" plus a newline.
        if (null != this.content)
        {
            contentStr =TEAsn1Util.getAsn1String(this.content);
        }
        infoStr = String.format(tipStr, this.getEventID(), contentStr);
        return infoStr;
    }
}
