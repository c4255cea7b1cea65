/*
 * Wraps a clock-device-change report as a TEPTPClockMessage. It holds the ASN content and always
 * reports TEPTPClockNoticeMgr.QEVENT_CLOCKDEVCHANGE as its event ID. It is created by
 * TEPTPClockNoticeMgr.buildDevChangeMessage and sent by sendClockDevChangeNtf, which also logs its
 * toString text.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevChangeRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;

import net.quarania.fstru.FStruct;

/**
 * <B>
 * 功能: 时钟设备修改消息类,实现时钟管理消息接口 <br>
 * </B>
 * <P>
 */
public class TEPTPClockDevChangeMsg implements TEPTPClockMessage
{
    /**
     * Declared as FStruct, so setContent may later replace the change report with any structure.
     */
    private FStruct content;
    
    public TEPTPClockDevChangeMsg(QAsnClockDevChangeRpt content)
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
        return TEPTPClockNoticeMgr.QEVENT_CLOCKDEVCHANGE;
    }
    
    @Override
    public String toString()
    {
        String infoStr = null;
        String tipStr = "clock dev change message. evendID->%d\n%s";
        String contentStr = "";
        // With null content only the header and event ID are formatted, e.g. "clock dev change
        // message. evendID->65590" and a newline.
        if (null != this.content)
        {
            contentStr =TEAsn1Util.getAsn1String(this.content);
        }
        infoStr = String.format(tipStr, this.getEventID(), contentStr);
        return infoStr;
    }
}
