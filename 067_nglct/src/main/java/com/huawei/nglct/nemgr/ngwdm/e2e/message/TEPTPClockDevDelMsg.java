/*
 * Wraps a clock-device-delete report as a TEPTPClockMessage. It holds the ASN content and always
 * reports TEPTPClockNoticeMgr.QEVENT_CLOCKDEVDEL. TEPTPClockNoticeMgr.buildDevDelMessage creates
 * it, and sendClockDevDelNtf sends and logs it.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevDelRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;

import net.quarania.fstru.FStruct;

public class TEPTPClockDevDelMsg implements TEPTPClockMessage
{
    /**
     * Declared as FStruct, so setContent may later replace the delete report with any structure.
     */
    private FStruct content;
    
    public TEPTPClockDevDelMsg(QAsnClockDevDelRpt content)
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
        return TEPTPClockNoticeMgr.QEVENT_CLOCKDEVDEL;
    }
    
    @Override
    public String toString()
    {
        String infoStr = null;
        String tipStr = "clock dev del message. evendID->%d\n%s";
        String contentStr = "";
        // With null content the log text is only "clock dev del message. evendID->65591" and a
        // newline.
        if (null != this.content)
        {
            contentStr =TEAsn1Util.getAsn1String(this.content);
        }
        infoStr = String.format(tipStr, this.getEventID(), contentStr);
        return infoStr;
    }
    
}
