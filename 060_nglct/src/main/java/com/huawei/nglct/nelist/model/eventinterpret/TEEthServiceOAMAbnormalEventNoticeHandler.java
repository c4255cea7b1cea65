/*
 * Turns Ethernet service OAM abnormal notices from a network element into TEAbNormalEvent records
 * and hands them to TEEventBrowseMgr. handleNotice routes on cmdKey to one of three interpreters,
 * and all three follow the same steps. Each scans every Part of every Output for named fields and
 * converts the level for non-standard OAM. It then builds a localized description of board, port,
 * MP ID, VLAN, level and direction, stamps the current local time and NE details, and adds the
 * event. The interpreters differ in event ID, in the MP ID and port part names they read, and in
 * whether a sink MP ID is appended.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

// eth服务OAM事件解析类
public class TEEthServiceOAMAbnormalEventNoticeHandler implements NoticeHandler {
    
    //the direction value of the Service loop alarm
    private static final int DOUBLE = 0;
    /**
     * Values of the direction part; DOUBLE and these two are the only values that add a label to
     * the description.
     */
    private static final int INGRESS = 1;
    private static final int EGRESS = 2;
    
    //OAM MP Level value
    private static final int MP_LEVEL_0 = 0;
    /**
     * Levels after the standard/operational conversion; only 0 to 7 have labels, so any other
     * value leaves the level text empty.
     */
    private static final int MP_LEVEL_1 = 1;
    private static final int MP_LEVEL_2 = 2;
    private static final int MP_LEVEL_3 = 3;
    private static final int MP_LEVEL_4 = 4;
    private static final int MP_LEVEL_5 = 5;
    private static final int MP_LEVEL_6 = 6;
    private static final int MP_LEVEL_7 = 7;
    
    //the vctrunk base num
    private static final int VCTRUNK_BASE_NUM = 32768;

    /**
     * Dispatches on cmdKey. The checks are separate ifs, but the key sets don't overlap, so at
     * most one interpreter runs and any other key is ignored. An exception thrown while parsing
     * leaves this method, and no event is added for that notice.
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        // Two keys, one interpreter: both produce event ID 0x2A13, so the stored event does not
        // tell the extended notice from the plain one.
        if(cmdKey == 16400 || cmdKey == 16552){
            // OAM CC Lost alarm extended alarm is intepreted as the CC Lost alarm
            interpretOAMCCLostEvent(cmdKey, neID, oper);
        }
        
        if(cmdKey == 16401 || cmdKey == 16553){
            // OAM MP conflict extended alarm is interpreted as the MP conflict alarm
            interpretOAMMpConflictEvent(cmdKey, neID, oper);
        }
        
        // Three keys share the service-loop interpreter and the single event ID it sets.
        if(cmdKey == 16450 || cmdKey == 16515 || cmdKey == 16622){
            interpretOAMServiceLoopEvent(cmdKey, neID, oper);
        }
    }
    
    //OAM CC Lost
    private void interpretOAMCCLostEvent(int cmdKey, int neID, Operation oper){
        
        //Information which the oper data have
        int slotid = 0;
        int portid = 0;
        String srcmpid = "";
        int vlanid = 0;
        int level = 0;
        int direction = 0;
        String snkmpid = "";
        
        //part name
        String name = null;
        
        //part value
        String value = null;
        
        //Gets the number of groups included in the operation 
        int lengthA = 0;
        //Gets the parts of the current operation group 
        Part[] part = null;
        //Gets the number of parts of the current operation group 
        int lengthB = 0;
        
        //Gets the output component of oper 
        Output[] outputArry = oper.getOutput();
        
        // Scans every part of every output group. A name seen more than once keeps its last value,
        // and a field never sent keeps its default (0 or empty string). Integer fields go through
        // Integer.parseInt, so a non-numeric value throws NumberFormatException and aborts the
        // whole notice.
        lengthA = outputArry.length;
        for(int i=0; i<lengthA; i++){
            Part[] partArry = outputArry[i].getPart();
            
            lengthB = partArry.length;
            for(int j=0; j<lengthB; j++){
                part = partArry;
                name = part[j].getName();
                value = part[j].getValue();
                
                // Names are compared ignoring case, and each part is tested against every field
                // name, so the order of the parts does not matter.
                if(name.equalsIgnoreCase("slotid")){
                    slotid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("port")){
                    portid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("srcmpid")){
                    srcmpid = value;
                }
                
                if(name.equalsIgnoreCase("vlanid")){
                    vlanid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("level")){
                    level = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("direction")){
                    direction = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("snkmpid")){
                    snkmpid = value;
                }
            }//end of j
        }// end of i
        
        //“标准OAM”在界面上对外的等级与LHT下发的值相等，“运营OAM”的等级（需通过7–LHT下发的值得到）
        if(!TEEthOAMEventUtils.getInstance().isStandardOAM(neID, slotid, srcmpid)){
            // Example: an operational-OAM MP reported at 2 is shown as level 5, while standard OAM
            // keeps 2. isStandardOAM is asked with the source MP ID, not the sink.
            level = 7 - level;
        }
        
        // A new record is made per notice; its fields are filled below and it is handed off at the
        // end, so this class keeps no reference to it.
        TEAbNormalEvent ccLostEvent = new TEAbNormalEvent();
        
        //Event ID
        ccLostEvent.eventID = 0x2A13;
        //Event name
        ccLostEvent.eventName = TENEListUtils.getString(String.valueOf(ccLostEvent.eventID));
        
        // Collects localized labels and values in a fixed order: node, slot-board-port, source MP
        // ID, VLAN, level, direction, sink MP ID.
        StringBuffer description = new StringBuffer();
        description.append(TENEListUtils.getString("node")).append(':');
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Board type is looked up by slot first because both the board name lookup and the port
        // name lookup need it.
        int boardType = mgr.getBoardType(neID, slotid);
        String boardName = mgr.getBoardTypeName(neID, boardType);
        String portName = mgr.getPortName(neID, slotid, boardType, portid);
        description.append(slotid).append('-').append(boardName).append('-').append(portName).append(',');
        description.append(TENEListUtils.getString("srcmpid")).append(refactorMPID(srcmpid)).append(',');
        
        // A VLAN value of 0xFFFF (65535) is printed as '/' in place of a number; every other
        // value, including 0, is printed as is.
        if(vlanid == 0xFFFF){
            description.append(TENEListUtils.getString("vlanid")).append("/,");
        }else{
            description.append(TENEListUtils.getString("vlanid")).append(vlanid).append(',');
        }
        description.append(TENEListUtils.getString("level"));
        String levelStr = "";
        // No default branch: a level outside 0 to 7, for instance -1 from converting a reported 8,
        // leaves levelStr empty, but the comma is still appended.
        switch (level){
        case MP_LEVEL_0:
            levelStr = TENEListUtils.getString("level0");
            break;
        case MP_LEVEL_1:
            levelStr = TENEListUtils.getString("level1");
            break;
        case MP_LEVEL_2:
            levelStr = TENEListUtils.getString("level2");
            break;
        case MP_LEVEL_3:
            levelStr = TENEListUtils.getString("level3");
            break;
        case MP_LEVEL_4:
            levelStr = TENEListUtils.getString("level4");
            break;
        case MP_LEVEL_5:
            levelStr = TENEListUtils.getString("level5");
            break;
        case MP_LEVEL_6:
            levelStr = TENEListUtils.getString("level6");
            break;
        case MP_LEVEL_7:
            levelStr = TENEListUtils.getString("level7");
            break;
        }// end of switch
        description.append(levelStr).append(',');
        
        description.append(TENEListUtils.getString("direction")).append(':');
        // Direction 0 prints the same label for any port. For 1 and 2 the label depends on the
        // port range, and any other value adds nothing after the colon.
        if(DOUBLE == direction){
            description.append(TENEListUtils.getString("doubledirection")).append(',');
        } else if(INGRESS == direction){
            // Ports below 32768 give ingress the wdm label and egress the ip label; from 32768 up
            // the two are swapped. Example: port 5 with direction 1 prints wdmdirection, while
            // port 32770 with direction 1 prints ipdirection.
            if(portid < VCTRUNK_BASE_NUM){
                description.append(TENEListUtils.getString("wdmdirection")).append(',');
            } else{
                description.append(TENEListUtils.getString("ipdirection")).append(',');
            }
        } else if(EGRESS == direction){
            if(portid < VCTRUNK_BASE_NUM){
                description.append(TENEListUtils.getString("ipdirection")).append(',');
            } else{
                description.append(TENEListUtils.getString("wdmdirection")).append(',');
            }
        }
        
        // The sink MP ID appears only in this event. refactorMPID needs at least four characters,
        // so a notice without a snkmpid part (left as the empty string) throws here.
        description.append(TENEListUtils.getString("snkmpid")).append(refactorMPID(snkmpid)).append(',');
        ccLostEvent.comment = description.toString();
        
        //record the startting time of the event
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        // The time is taken when the notice is handled, in the default zone and locale; no time
        // part is read from the notice.
        ccLostEvent.timeStr = startTime;
        ccLostEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Name and type are taken from the NE list entry for the notifying neID, not from the
        // notice.
        ccLostEvent.objStr = ne.getNEName();
        //record it's NE's type
        ccLostEvent.nodeType = ne.getNEType();
        //the severity level of the event
        ccLostEvent.severityLevel = 1;
        // Severity 1 and type 3 are fixed in all three interpreters; their display strings are
        // read from the alarm resource file with the keys "1" and "alarmType3".
        ccLostEvent.severityStr = 
                TENEListUtils.getString(String.valueOf(ccLostEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        //the event type
        ccLostEvent.eventType = 3;
        ccLostEvent.typeStr = 
                TENEListUtils.getString("alarmType" + ccLostEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        //configure it's named with real event name
        ccLostEvent.eventName = TENEListUtils.getString(String.valueOf(ccLostEvent.eventID));
        
        //将该对象添加到事件中
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, ccLostEvent);
        
    }
    
    /**
     * Same flow as the CC Lost interpreter, but it reads a single mpid part (not srcmpid/snkmpid),
     * records event ID 0x2A14 and appends no sink MP ID, so the description ends after the
     * direction.
     */
    private void interpretOAMMpConflictEvent(int cmdKey, int neID, Operation oper){
        
        //Information which the oper data have
        int slotid = 0;
        int portid = 0;
        String mpid = "";
        int vlanid = 0;
        int level = 0;
        int direction = 0;
        
        String name = null;
        String value = null;
        int lengthA = 0;
        int lengthB = 0;
        Part part = null;
        
        //Gets the output component of oper 
        Output[] outputArry = oper.getOutput();
        
        lengthA = outputArry.length;
        for(int i=0; i<lengthA; i++){
            Part[] partArry = outputArry[i].getPart();
            
            lengthB = partArry.length;
            for(int j=0; j<lengthB; j++){
                // Fields are matched the same way here, and the port number comes from a part
                // named port.
                part = partArry[j];
                name = part.getName();
                value = part.getValue();
                
                if(name.equalsIgnoreCase("slotid")){
                    slotid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("port")){
                    portid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("mpid")){
                    mpid = value;
                }
                
                if(name.equalsIgnoreCase("vlanid")){
                    vlanid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("level")){
                    level = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("direction")){
                    direction = Integer.parseInt(value);
                }
                
            }//end of j
        }// end of i
        
        //“标准OAM”在界面上对外的等级与LHT下发的值相等，“运营OAM”的等级（需通过7–LHT下发的值得到）
        if(!TEEthOAMEventUtils.getInstance().isStandardOAM(neID, slotid, mpid)){
            // The mpid read above is also the one passed to isStandardOAM; for example, a reported
            // level of 0 on operational OAM becomes 7.
            level = 7 - level;
        }
        
        TEAbNormalEvent ccLostEvent = new TEAbNormalEvent();
        
        //Event ID
        ccLostEvent.eventID = 0x2A14;
        //Event name
        ccLostEvent.eventName = TENEListUtils.getString(String.valueOf(ccLostEvent.eventID));
        
        StringBuffer description = new StringBuffer();
        description.append(TENEListUtils.getString("node")).append(':');
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int boardType = mgr.getBoardType(neID, slotid);
        String boardName = mgr.getBoardTypeName(neID, boardType);
        String portName = mgr.getPortName(neID, slotid, boardType, portid);
        description.append(slotid).append('-').append(boardName).append('-').append(portName).append(',');
        // An absent mpid part leaves the empty string, which refactorMPID cannot split and rejects
        // with an exception.
        description.append(TENEListUtils.getString("mpid")).append(refactorMPID(mpid)).append(',');
        
        if(vlanid == 0xFFFF){
            description.append(TENEListUtils.getString("vlanid")).append("/,");
        }else{
            description.append(TENEListUtils.getString("vlanid")).append(vlanid).append(',');
        }
        description.append(TENEListUtils.getString("level"));
        String levelStr = "";
        switch (level){
        case MP_LEVEL_0:
            levelStr = TENEListUtils.getString("level0");
            break;
        case MP_LEVEL_1:
            levelStr = TENEListUtils.getString("level1");
            break;
        case MP_LEVEL_2:
            levelStr = TENEListUtils.getString("level2");
            break;
        case MP_LEVEL_3:
            levelStr = TENEListUtils.getString("level3");
            break;
        case MP_LEVEL_4:
            levelStr = TENEListUtils.getString("level4");
            break;
        case MP_LEVEL_5:
            levelStr = TENEListUtils.getString("level5");
            break;
        case MP_LEVEL_6:
            levelStr = TENEListUtils.getString("level6");
            break;
        case MP_LEVEL_7:
            levelStr = TENEListUtils.getString("level7");
            break;
        }// end of switch
        description.append(levelStr).append(',');
        
        description.append(TENEListUtils.getString("direction")).append(':');
        if(DOUBLE == direction){
            description.append(TENEListUtils.getString("doubledirection")).append(',');
        } else if(INGRESS == direction){
            if(portid < VCTRUNK_BASE_NUM){
                description.append(TENEListUtils.getString("wdmdirection")).append(',');
            } else{
                description.append(TENEListUtils.getString("ipdirection")).append(',');
            }
        } else if(EGRESS == direction){
            if(portid < VCTRUNK_BASE_NUM){
                description.append(TENEListUtils.getString("ipdirection")).append(',');
            } else{
                description.append(TENEListUtils.getString("wdmdirection")).append(',');
            }
        }
        
        // When direction is not 0, 1 or 2, the comment ends with the direction label and a colon
        // instead of a comma.
        ccLostEvent.comment = description.toString();
        
        //record the startting time of the event
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        ccLostEvent.timeStr = startTime;
        ccLostEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        ccLostEvent.objStr = ne.getNEName();
        //record it's NE's type
        ccLostEvent.nodeType = ne.getNEType();
        //the severity level of the event
        ccLostEvent.severityLevel = 1;
        ccLostEvent.severityStr = 
                TENEListUtils.getString(String.valueOf(ccLostEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        //the event type
        ccLostEvent.eventType = 3;
        ccLostEvent.typeStr = 
                TENEListUtils.getString("alarmType" + ccLostEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        //configure it's named with real event name
        ccLostEvent.eventName = TENEListUtils.getString(String.valueOf(ccLostEvent.eventID));
        
        //将该对象添加到事件中
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, ccLostEvent);
        
    }
    
    /**
     * Service-loop variant: it uses event ID 0x4042 and a single mpid, and appends no sink MP ID;
     * otherwise it formats the description exactly as the other two interpreters do.
     */
    private void interpretOAMServiceLoopEvent(int cmdKey, int neID, Operation oper){
        
        //oper data infomation
        int slotid = 0;
        int portid = 0;
        String mpid = "";
        int vlanid = 0;
        int level = 0;
        int direction = 0;
        //part name
        String name = null;
        //part value
        String value = null;
        //Gets the number of groups included in the operation 
        int lengthA = 0;
        //Gets the number of parts of the current operation group 
        int lengthB = 0;
        //Gets the output component of oper 
        Output[] outputArry = oper.getOutput();
        
        Part[] part = null;
        lengthA = outputArry.length;
        for(int i=0; i<lengthA; i++){
            Part[] partArry = outputArry[i].getPart();
            lengthB = partArry.length;
            for(int j=0; j<lengthB; j++){
                part = partArry;
                name = part[j].getName();
                value = part[j].getValue();
                
                if(name.equalsIgnoreCase("slotid")){
                    slotid = Integer.parseInt(value);
                }
                
                // Unlike the other two interpreters, this one reads the port from a part named
                // portid. A notice that sends port instead leaves portid at 0, which then feeds
                // both the port name lookup and the direction choice.
                if(name.equalsIgnoreCase("portid")){
                    portid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("mpid")){
                    mpid = value;
                }
                
                if(name.equalsIgnoreCase("vlanid")){
                    vlanid = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("level")){
                    level = Integer.parseInt(value);
                }
                
                if(name.equalsIgnoreCase("direction")){
                    direction = Integer.parseInt(value);
                }
                
            }//end of j
        }// end of i
        
        //“标准OAM”在界面上对外的等级与LHT下发的值相等，“运营OAM”的等级（需通过7–LHT下发的值得到）
        if(!TEEthOAMEventUtils.getInstance().isStandardOAM(neID, slotid, mpid)){
            // Same conversion as in the other interpreters: an operational-OAM level of 3 is
            // displayed as 4.
            level = 7 - level;
        }
        
        TEAbNormalEvent ccLostEvent = new TEAbNormalEvent();
        //Event ID
        ccLostEvent.eventID = 0x4042;
        //Event name
        ccLostEvent.eventName = TENEListUtils.getString(String.valueOf(ccLostEvent.eventID));
        // Segments follow the same order and separators as the other two interpreters, so the
        // shared resource keys give matching layouts.
        StringBuffer descriptionLoop = new StringBuffer();
        descriptionLoop.append(TENEListUtils.getString("node")).append(':');
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int boardType = mgr.getBoardType(neID, slotid);
        String boardName = mgr.getBoardTypeName(neID, boardType);
        String portName = mgr.getPortName(neID, slotid, boardType, portid);
        descriptionLoop.append(slotid).append('-').append(boardName).append('-').append(portName).append(',');
        descriptionLoop.append(TENEListUtils.getString("mpid")).append(refactorMPID(mpid)).append(',');
        if(vlanid == 0xFFFF){
            descriptionLoop.append(TENEListUtils.getString("vlanid")).append("/,");
        }else{
            descriptionLoop.append(TENEListUtils.getString("vlanid")).append(vlanid).append(',');
        }
        
        descriptionLoop.append(TENEListUtils.getString("level"));
        String levelLoopStr = "";
        switch (level){
        case MP_LEVEL_0:
            levelLoopStr = TENEListUtils.getString("level0");
            break;
        case MP_LEVEL_1:
            levelLoopStr = TENEListUtils.getString("level1");
            break;
        case MP_LEVEL_2:
            levelLoopStr = TENEListUtils.getString("level2");
            break;
        case MP_LEVEL_3:
            levelLoopStr = TENEListUtils.getString("level3");
            break;
        case MP_LEVEL_4:
            levelLoopStr = TENEListUtils.getString("level4");
            break;
        case MP_LEVEL_5:
            levelLoopStr = TENEListUtils.getString("level5");
            break;
        case MP_LEVEL_6:
            levelLoopStr = TENEListUtils.getString("level6");
            break;
        case MP_LEVEL_7:
            levelLoopStr = TENEListUtils.getString("level7");
            break;
        }// end of switch
        descriptionLoop.append(levelLoopStr).append(',');
        
        descriptionLoop.append(TENEListUtils.getString("direction")).append(':');
        if(DOUBLE == direction){
            descriptionLoop.append(TENEListUtils.getString("doubledirection")).append(',');
        } else if(INGRESS == direction){
            if(portid < VCTRUNK_BASE_NUM){
                descriptionLoop.append(TENEListUtils.getString("wdmdirection")).append(',');
            } else{
                descriptionLoop.append(TENEListUtils.getString("ipdirection")).append(',');
            }
        } else if(EGRESS == direction){
            if(portid < VCTRUNK_BASE_NUM){
                descriptionLoop.append(TENEListUtils.getString("ipdirection")).append(',');
            } else{
                descriptionLoop.append(TENEListUtils.getString("wdmdirection")).append(',');
            }
        }
        // Only the text is stored; the numeric slot, port, VLAN, level and direction are not kept
        // in separate fields of the event.
        ccLostEvent.comment = descriptionLoop.toString();
        
        //record the startting time of the event
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        ccLostEvent.timeStr = startTime;
        ccLostEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        ccLostEvent.objStr = ne.getNEName();
        //record it's NE's type
        ccLostEvent.nodeType = ne.getNEType();
        //the severity level of the event
        ccLostEvent.severityLevel = 1;
        ccLostEvent.severityStr = 
                TENEListUtils.getString(String.valueOf(ccLostEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
        //the event type
        ccLostEvent.eventType = 3;
        ccLostEvent.typeStr = 
                TENEListUtils.getString("alarmType" + ccLostEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
        //configure it's named with real event name
        ccLostEvent.eventName = TENEListUtils.getString(String.valueOf(ccLostEvent.eventID));
        
        //将该对象添加到事件中
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, ccLostEvent);
    }

    /**
     * Inserts dashes after the second and fourth characters, so "ABCDEFGH" becomes "AB-CD-EFGH". A
     * four-character value gives "AB-CD-" with nothing after it, and fewer than four characters
     * throws StringIndexOutOfBoundsException.
     */
    private String refactorMPID(String srcmpid){
        // 15 is only the starting capacity; a longer ID makes the buffer grow.
        StringBuffer sb = new StringBuffer(15);
        sb.append(srcmpid.substring(0, 2)).append('-').append(srcmpid.substring(2, 4)).append('-').append(srcmpid.substring(4));
        return sb.toString();
    }
    
}
