/*
 * Record of one abnormal NE event, kept in public fields and turned into a row of named string
 * parameters by toRowParam. When the node type is 0 or -1, toRowParam asks TENEListMgr for the
 * NE's type and writes it back into the event, so the call changes the object. Equality uses only
 * the event ID, the rise-time text and the comment, the last two compared without regard to case.
 * One time processor, set through a static setter, is shared by every event.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.Calendar;
import java.util.Date;

public class TEAbNormalEvent extends TEBaseAbNormalEvent
{
    public int eventID = 0;

    public String eventName = "";//event name

    public int severityLevel = 0;//level

    public String severityStr = "";//Name

    public int eventType = 0;//eventType

    public String typeStr = "";//event type

    public int location = 0;

    public int direction = 0;

    public String objStr = "";//MonObj

    public Calendar timeStr = null;//Data and Time

    public Date risedDate = null;

    public String timeRiseStr = "";//Data and Time

    public String comment = "";//event subAttr

    public int nodeType = 0;

    public int domainType = 0;

    /**
     * Shared by every instance and set through iniTimeProccessor.
     */
    private static TimeZoneDateBean thisTimeProccessor = null;
    
    /**
     * Builds the row in a fixed order. Several row names differ from the field names: level holds
     * severityStr, type holds typeStr, monObj holds objStr and risedTime holds timeRiseStr.
     * location, direction, timeStr and risedDate are not written.
     */
    public RowParams toRowParam(int neID)
    {
        RowParams rtnRowParams = new RowParams();
        
        Param param = new Param();
        param.setName("eventID");
        param.setValue(String.valueOf(eventID));
        rtnRowParams.addParam(param);
        
        param = new Param();
        param.setName("eventName");
        param.setValue(eventName);
        rtnRowParams.addParam(param);
        
        param = new Param();
        param.setName("severityLevel");
        param.setValue(String.valueOf(severityLevel));
        rtnRowParams.addParam(param);
        
        param = new Param();
        param.setName("level");
        param.setValue(severityStr);
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("eventType");
        param.setValue(String.valueOf(eventType));
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("type");
        param.setValue(typeStr);
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("monObj");
        param.setValue(objStr);
        rtnRowParams.addParam(param);

        String nodeTypeStr=null;
         
        param = new Param();
        param.setName("nodeType");
        // unknown node type: take it from the NE
        if(-1 == this.nodeType || 0 == this.nodeType)
        {
            // neID must name an NE known to TENEListMgr, because the result is used without a null
            // check. The NE type is stored into this.nodeType, so later calls skip this lookup.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            this.nodeType = ne.getNEType();
        }
        param.setValue(String.valueOf(this.nodeType));
        rtnRowParams.addParam(param);

        param = new Param();
        param.setName("nodeTypeStr");
        // The node type is first mapped to a device type, and that type's topology name becomes
        // nodeTypeStr.
        nodeTypeStr = TEEquipmentDescription.getInstance().getTopoTypeName(
            TEGetNEDomainVersion.getInstance().getDevType(this.nodeType));
        param.setValue(nodeTypeStr);
        rtnRowParams.addParam(param);
        
        param = new Param();
        param.setName("risedTime");
        param.setValue(timeRiseStr);
        rtnRowParams.addParam(param);
        
        param = new Param();
        param.setName("desciption");
        // Drops leading and trailing spaces from the comment, so comment must not be null.
        param.setValue(comment.trim());
        rtnRowParams.addParam(param);

		param = new Param();
        param.setName("domainType");
        param.setValue(String.valueOf(this.domainType));
        rtnRowParams.addParam(param);         
        return rtnRowParams;
    }
    
    public static void iniTimeProccessor(TimeZoneDateBean TimeProccessor)
    {
        thisTimeProccessor = TimeProccessor;
    }
    
    public boolean equals(Object obj)
    {
        // The getClass comparison means a subclass instance never equals a TEAbNormalEvent, even
        // when its fields match.
        if(obj == null || obj.getClass() != this.getClass())
        {
            return false;
        }else
        {
            TEAbNormalEvent Event = (TEAbNormalEvent)obj;
            // timeRiseStr and comment must be non-null on both objects; their initial values are
            // empty strings. Example: equal IDs and rise times with comments that differ only in
            // case count as equal.
            if(Event.eventID == this.eventID && Event.timeRiseStr.equalsIgnoreCase(this.timeRiseStr) && Event.comment.equalsIgnoreCase(this.comment))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }
}
