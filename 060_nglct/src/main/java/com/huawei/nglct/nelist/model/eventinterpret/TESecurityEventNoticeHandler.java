/*
 * Turns security notices reported by network elements into entries for the event browser.
 * handleNotice picks an interpreter by numeric command key. Each interpreter reads named Part
 * values from the Operation's outputs and builds a localized description by looking up resource
 * keys through TENEListUtils.getString and filling %s, %l, %m or %n placeholders. It then fills a
 * TEAbNormalEvent with the NE's name and node type, the current local time, a severity and an
 * event type, and passes it to TEEventBrowseMgr.addAbNormalEvent for that NE. The class holds no
 * fields and works through the TENEListMgr, TEEventBrowseMgr and TENECommMgr singletons; the
 * logout interpreters may send a device-type query back to the NE while a notice is being handled.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.datetime.GetTimeDiff;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every interpreter creates a fresh TEAbNormalEvent, so nothing carries over between notices.
 * Event IDs, severities and type numbers double as parts of resource keys looked up in
 * TENEListUtils, so changing such a number also needs a matching resource entry.
 */
public class TESecurityEventNoticeHandler implements NoticeHandler {
    // dispatches the security notices reported by the NE to their interpreters by command key
    public synchronized void handleNotice(int commandKey, int neID, Operation operation) {
        // Because the method is synchronized, one instance interprets one notice at a time, and
        // that includes any device-type query made inside. Keys not listed reach default and add
        // no event. A NumberFormatException from parsing a part value is not caught on this path,
        // so it leaves this method and that notice yields no event.
        switch (commandKey) {
            case 18534:
                this.interpretNEResumeResultEvent(commandKey, neID, operation);
                break;
            case 20561:
            case 20562:
            case 20563:
            case 20567:
            case 20568:
            case 20571:
            case 20572:
            case 20573:
            case 20574:
            case 20575:
            case 20576:
            case 20577:
            case 28442:
            case 28444:
                // These fourteen keys are table-driven, and each has its own entry in
                // getSimpleEventSpInfo giving event ID and severity. A key added here without an
                // entry there would get event ID 0 and severity 0 from the zero-filled array.
                this.neEventHandler(commandKey, neID, operation);
                break;
            case 20578:
                this.interpretPasswordNeedModifyEvent(commandKey, neID, operation);
                break;
            case 28433:
                this.interpretLoginEvent(commandKey, neID, operation);
                break;
            case 28434:
                this.interpretLogoutEvent(commandKey, neID, operation);
                break;
            case 28435:
                this.interpretUMEditEvent(commandKey, neID, operation);
                break;
            case 28436:
                this.interpretUMAddEvent(commandKey, neID, operation);
                break;
            case 28437:
                this.interpretUMDelEvent(commandKey, neID, operation);
                break;
            case 28438:
                this.interpretUMLockEvent(commandKey, neID, operation);
                break;
            case 28439:
                this.interpretUMLockModeEvent(commandKey, neID, operation);
                break;
            case 28440:
                this.interpretLoginIllegalEvent(commandKey, neID, operation);
                break;
            case 28441:
                this.interpretUMCFGChangeEvent(commandKey, neID, operation);
                break;
            case 28445:
                this.interpretLoginWarningEvent(commandKey, neID, operation);
                break;
            case 28446:
                this.interpretLogoutEventNew(commandKey, neID, operation);
                break;
            case 28447:
                this.interpretLoginPassWordEvent(commandKey, neID, operation);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the logout notice that names the user. The description is the UM_NEUSER text, the
     * user name, a space, then the reason text. For logoutUserName "admin" and logoutType "2" the
     * reason key becomes UM_LOGOUT_REASON2.
     */
    private void interpretLogoutEventNew(int com, int neID, Operation operation) {
        String username = "";
        int logoutReason = -1;
        // Uses the same event ID 18 as interpretLogoutEvent, so both logout notice forms appear
        // under one event name.
        int logoutEventID = 18;
        StringBuffer des = new StringBuffer();
        String logoutDes = "UM_LOGOUT_REASON";

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("logoutUserName")) {
                    // If no logoutUserName part arrives, username stays empty and the description
                    // holds only the prefix text and the space.
                    username = IOStreamConvertor.replaceSpecialStr(temp_v).trim();
                }
                if (temp_n.equalsIgnoreCase("logoutType")) {
                    // A null logoutType value is skipped, which leaves the bare key
                    // UM_LOGOUT_REASON. A non-numeric value throws NumberFormatException out of
                    // this method before any event is added.
                    if (null != temp_v) {
                        logoutReason = Integer.parseInt(temp_v);
                        logoutDes += logoutReason;
                    }
                }
            }
        }
        String rsStr = TENEListUtils.getString("UM_NEUSER");
        des.append(rsStr);
        des.append(username);
        des.append(" ");
        rsStr = TENEListUtils.getString(logoutDes);
        des.append(rsStr);
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = logoutEventID;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logoutEventID));
        // Assumes the NE is registered in TENEListMgr, because its name and type are read without
        // a null check.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        final int type = ne.getNEType();
        // A type of -1 means the NE list does not know the device type yet. getNeType then queries
        // the NE synchronously and can itself return -1, so nodeType may still end up as -1.
        if (type == -1) {
            logEvent.nodeType = this.getNeType(neID);
        } else {
            logEvent.nodeType = type;
        }
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        // A calendar built this way holds the current time, so the event is stamped when the
        // notice is interpreted rather than with a time carried in the notice. timeStr keeps the
        // Calendar and timeRiseStr its text form.
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        // Severity 4 and event type 1 are shared by all the user-management interpreters.
        // severityStr is looked up in the alarm resource file under key "4", and typeStr under
        // "alarmType1".
        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.comment = des.toString();
        // Handing the event to TEEventBrowseMgr under this NE's ID is the interpreter's only
        // output; nothing is returned to handleNotice.
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the login notice. The first %s of the UM_LOGIN_DESCRIPTION template is replaced by
     * the user name taken from the userName part.
     */
    private void interpretLoginEvent(int com, int neID, Operation operation) {
        int loginEventID = 17;
        String username = "";

        StringBuffer des = new StringBuffer();
        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userName")) {
                    username = IOStreamConvertor.replaceSpecialStr(temp_v).trim();
                }
            }
            // This formatting sits inside the outer loop, so each Output appends one sentence.
            // With two outputs the description holds two sentences, and a later output without a
            // userName part reuses the name found earlier.
            String str = TENEListUtils.getString("UM_LOGIN_DESCRIPTION");
            str = str.replaceFirst("%s", username);
            des.append(str);
        }

        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = loginEventID;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(loginEventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        // Unlike the two logout interpreters, this one has no getNeType fallback, so an unknown
        // type of -1 is stored as it is.
        logEvent.nodeType = ne.getNEType();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.comment = des.toString();
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the logout form that reports a numeric user ID instead of a name. For userID "7" and
     * logoutType "1" the comment is the UM_NEUSER text, " id:7", then the UM_LOGOUT_REASON1 text,
     * with no space before the reason.
     */
    private void interpretLogoutEvent(int com, int neID, Operation operation) {
        int logoutEventID = 18;
        long userID = 0;
        int logoutReason = -1;
        StringBuffer des = new StringBuffer();
        String logoutDes = "UM_LOGOUT_REASON";

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userID")) {
                    // The ID is parsed as a long. If the part is absent the ID stays 0 and the
                    // description shows " id:0".
                    userID = Long.parseLong(temp_v);
                }
                if (temp_n.equalsIgnoreCase("logoutType")) {
                    if (null != temp_v) {
                        logoutReason = Integer.parseInt(temp_v);
                        logoutDes += logoutReason;
                    }
                }
            }
        }
        String rsStr = TENEListUtils.getString("UM_NEUSER");
        des.append(rsStr);
        des.append(" id:");
        des.append(userID);
        rsStr = TENEListUtils.getString(logoutDes);
        des.append(rsStr);
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = logoutEventID;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logoutEventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        final int type = ne.getNEType();
        if (type == -1) {
            logEvent.nodeType = this.getNeType(neID);
        } else {
            logEvent.nodeType = type;
        }
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.comment = des.toString();
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the account-edit notice, which uses event ID 19. The template key depends on whether
     * a user edited their own account and on the kind of edit.
     */
    private void interpretUMEditEvent(int com, int neID, Operation operation) {
        int modifyUserID = 0;
        int modifyedUserID = 0;
        int modifyType = 0;

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("modifyUserID")) {
                    modifyUserID = Integer.parseInt(temp_v);
                } else if (temp_n.equalsIgnoreCase("modifyedUserID")) {
                    modifyedUserID = Integer.parseInt(temp_v);
                } else if (temp_n.equalsIgnoreCase("modifyType")) {
                    modifyType = Integer.parseInt(temp_v);
                    // modifyType is lowered by one before it forms the key, so "3" selects suffix
                    // 2, as in UM_EDIT_DESCRIPTION2. A missing part leaves 0, which becomes -1.
                    modifyType--;
                }
            }
        }
        String rsStr = "";
        // Equal IDs mean users changed their own account, and that template has one %s. Otherwise
        // the X variant takes the acting user and then the changed user. Both IDs default to 0
        // when their parts are missing, which takes the self-edit branch. Example: modifier 5,
        // modified 9 and modifyType "1" give key UM_EDIT_DESCRIPTIONX0, filled with "5" then "9".
        if (modifyUserID == modifyedUserID) {
            rsStr = "UM_EDIT_DESCRIPTION";
            rsStr = rsStr + modifyType;
        } else {
            rsStr = "UM_EDIT_DESCRIPTIONX";
            rsStr = rsStr + modifyType;
        }
        rsStr = TENEListUtils.getString(rsStr);
        // The same test is repeated because the number of placeholders to fill depends on which
        // template was loaded; replaceFirst fills them from left to right.
        if (modifyUserID == modifyedUserID) {
            rsStr = rsStr.replaceFirst("%s", String.valueOf(modifyUserID));
        } else {
            rsStr = rsStr.replaceFirst("%s", String.valueOf(modifyUserID));
            rsStr = rsStr.replaceFirst("%s", String.valueOf(modifyedUserID));
        }
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = 19;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logEvent.eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.nodeType = ne.getNEType();
        logEvent.comment = rsStr;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the account-creation notice, event ID 34. The comment is the acting user ID, the
     * UM_ADD_NEUSER text, then the new user ID, for example "5", the text, "9", with no separators
     * added here.
     */
    private void interpretUMAddEvent(int com, int neID, Operation operation) {
        int userID = 0;
        int addUserID = 0;
        StringBuffer des = new StringBuffer();

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userID")) {
                    userID = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("addUserID")) {
                    addUserID = Integer.parseInt(temp_v);
                }
            }
        }
        des.append(userID);
        des.append(TENEListUtils.getString("UM_ADD_NEUSER"));
        des.append(addUserID);
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = 34;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logEvent.eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.nodeType = ne.getNEType();
        logEvent.comment = des.toString();
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the account-deletion notice, event ID 33. It is built like interpretUMAddEvent, with
     * the UM_DEL_NEUSER text placed between the acting user ID and the deleted user ID.
     */
    private void interpretUMDelEvent(int com, int neID, Operation operation) {
        int userID = 0;
        int deletedUserID = 0;
        StringBuffer des = new StringBuffer();

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userID")) {
                    userID = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("deletedUserID")) {
                    deletedUserID = Integer.parseInt(temp_v);
                }
            }
        }
        des.append(userID);
        des.append(TENEListUtils.getString("UM_DEL_NEUSER"));
        des.append(deletedUserID);
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = 33;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logEvent.eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.nodeType = ne.getNEType();
        logEvent.comment = des.toString();
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the account-lock notice. The lockStatus value selects the template, so lockStatus 1
     * gives key UM_LOCK_DESCRIPTION1, and the template's first %s receives the user ID.
     */
    private void interpretUMLockEvent(int com, int neID, Operation operation) {
        int userID = 0;
        int lockStatus = 0;

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userID")) {
                    userID = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("lockStatus")) {
                    lockStatus = Integer.parseInt(temp_v);
                }
            }
        }

        String rsStr = "UM_LOCK_DESCRIPTION";
        rsStr = rsStr + lockStatus;
        rsStr = TENEListUtils.getString(rsStr);
        rsStr = rsStr.replaceFirst("%s", String.valueOf(userID));
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        // Event ID 20 is used whatever the lock status, so locking and unlocking differ only in
        // the description text.
        logEvent.eventID = 20;
        if (lockStatus != 0) {
            logEvent.eventID = 20;
        }
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logEvent.eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.nodeType = ne.getNEType();
        logEvent.comment = rsStr;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the lock-mode change notice for the mode named by modeID. A lockStatus above 0 uses
     * UM_LOCKMOD_DESCRIPTION1 when delayTime is positive and UM_LOCKMOD_DESCRIPTION0 otherwise.
     * Any other status uses UM_UNLOCKMOD_DESCRIPTION.
     */
    private void interpretUMLockModeEvent(int com, int neID, Operation operation) {
        int userID = 0;
        int modeID = 0;
        int delayTime = 0;
        int lockStatus = 0;

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userID")) {
                    userID = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("modeID")) {
                    modeID = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("delayTime")) {
                    delayTime = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("lockStatus")) {
                    lockStatus = Integer.parseInt(temp_v);
                }
            }
        }
        String rsStr = "";
        String rsStr1 = "UM_MODEL_NAME";
        if (lockStatus > 0) {
            rsStr = "UM_LOCKMOD_DESCRIPTION";
            final int i = delayTime > 0 ? 1 : 0;
            rsStr = rsStr + i;
        } else {
            rsStr = "UM_UNLOCKMOD_DESCRIPTION";
        }
        rsStr1 = rsStr1 + modeID;
        rsStr = TENEListUtils.getString(rsStr);
        rsStr1 = TENEListUtils.getString(rsStr1);
        // Placeholders are filled in order: first the mode name from UM_MODEL_NAME plus modeID,
        // then the user ID, then the delay, but only for a delayed lock. Example: lockStatus 1,
        // delayTime 30, modeID 2 and userID 5 give the UM_LOCKMOD_DESCRIPTION1 text filled with
        // the UM_MODEL_NAME2 text, "5" and "30".
        rsStr = rsStr.replaceFirst("%s", rsStr1);
        rsStr = rsStr.replaceFirst("%s", String.valueOf(userID));
        if ((lockStatus > 0) && (delayTime > 0)) {
            rsStr = rsStr.replaceFirst("%s", String.valueOf(delayTime));
        }
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        // Status 0 maps to event 22 and any other status to 21. This matches how
        // getSimpleEventSpInfo maps the lockFlg of key 20574.
        if (lockStatus == 0) {
            logEvent.eventID = 22;
        } else {
            logEvent.eventID = 21;
        }
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logEvent.eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.nodeType = ne.getNEType();
        logEvent.comment = rsStr;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the illegal-login notice, event ID 35. The comment is the
     * UM_ILLEGAL_LOGIN_DESCRIPTION text with the user ID, followed directly by a reason text.
     */
    private void interpretLoginIllegalEvent(int com, int neID, Operation operation) {
        int userID = 0;
        int operationType = 0;

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userID")) {
                    userID = Integer.parseInt(temp_v);
                } else if (temp_n.equalsIgnoreCase("operationType")) {
                    operationType = Integer.parseInt(temp_v);
                }
            }
        }

        String rsStr = "UM_ILLEGAL_LOGIN_DESCRIPTION";
        rsStr = TENEListUtils.getString(rsStr);
        rsStr = rsStr.replaceFirst("%s", String.valueOf(userID));
        String rsStr1 = "UM_ILLEGAL_LOGIN_REASON";
        // operationType is lowered by one to form the key, so "2" selects
        // UM_ILLEGAL_LOGIN_REASON1. A missing part leaves 0, which gives
        // UM_ILLEGAL_LOGIN_REASON-1.
        rsStr1 = rsStr1 + (operationType - 1);
        rsStr1 = TENEListUtils.getString(rsStr1);
        rsStr += rsStr1;
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = 35;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logEvent.eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.nodeType = ne.getNEType();
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);
        logEvent.comment = rsStr;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Handles the configuration-change notice, event ID 16. It names the changed model and, when
     * one is given, a sub-model.
     */
    private void interpretUMCFGChangeEvent(int com, int neID, Operation operation) {
        int userID = 0;
        int modelID = 0;
        int subModelID = 0;
        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("userID")) {
                    userID = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("modelID")) {
                    modelID = Integer.parseInt(temp_v);
                }
                if (temp_n.equalsIgnoreCase("subModelID")) {
                    subModelID = Integer.parseInt(temp_v);
                }
            }
        }
        String rsStr = "";
        String rsStrModel = "UM_MODEL_NAME";
        rsStrModel = rsStrModel + modelID;
        rsStrModel = TENEListUtils.getString(rsStrModel);
        String rsStrSubModel = "UM_QX5_MODEL_NAME";
        // A positive subModelID selects UM_CFG_DESCRIPTION1, which has three placeholders: the
        // model name, the sub-model name from UM_QX5_MODEL_NAME plus subModelID, then the user ID.
        // Otherwise UM_CFG_DESCRIPTION0 takes the model name and the user ID. Example: modelID 3,
        // subModelID 0 and userID 5 fill the DESCRIPTION0 text with the UM_MODEL_NAME3 text and
        // "5".
        if (subModelID > 0) {
            rsStr = "UM_CFG_DESCRIPTION1";
            rsStr = TENEListUtils.getString(rsStr);
            rsStrSubModel = rsStrSubModel + subModelID;
            rsStrSubModel = TENEListUtils.getString(rsStrSubModel);
            rsStr = rsStr.replaceFirst("%s", rsStrModel);
            rsStr = rsStr.replaceFirst("%s", rsStrSubModel);
            rsStr = rsStr.replaceFirst("%s", String.valueOf(userID));
        } else {
            rsStr = "UM_CFG_DESCRIPTION0";
            rsStr = TENEListUtils.getString(rsStr);
            rsStr = rsStr.replaceFirst("%s", rsStrModel);
            rsStr = rsStr.replaceFirst("%s", String.valueOf(userID));
        }
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = 16;
        logEvent.eventName = TENEListUtils.getString(String.valueOf(logEvent.eventID));
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 1;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.nodeType = ne.getNEType();
        logEvent.comment = rsStr;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    /**
     * Reads no parts. The name and detail come from fixed keys, and the event ID is the command
     * key itself.
     */
    private void interpretLoginPassWordEvent(int com, int neID, Operation operation) {
        // When GetTimeDiff.isOccurToFast returns true for this NE and key, the notice is dropped
        // and no event is added.
        if (GetTimeDiff.isOccurToFast(neID, com)) {
            return;
        }
        this.addAbNormalEvent(neID, 28447,
                TENEListUtils.getString("loginpassword"),
                TENEListUtils.getString("loginpassworddetail"));
    }

    /**
     * Works like interpretLoginPassWordEvent, but with the loginwarning texts and event ID 28445.
     */
    private void interpretLoginWarningEvent(int com, int neID, Operation operation) {
        if (GetTimeDiff.isOccurToFast(neID, com)) {
            return;
        }
        this.addAbNormalEvent(neID, 28445,
                TENEListUtils.getString("loginwarning"),
                TENEListUtils.getString("loginwarningdetail"));
    }

    /**
     * Unlike the two login handlers, this one has no isOccurToFast check, so every notice adds an
     * event.
     */
    private void interpretPasswordNeedModifyEvent(int com, int neID, Operation operation) {
        String des = TENEListUtils.getString("passwordneedmodifydetail");
        this.addAbNormalEvent(neID, 20578,
                TENEListUtils.getString("passwordneedmodify"),
                des);
    }

    private void interpretNEResumeResultEvent(int com, int neID, Operation operation) {
        // The result number is the code of the first fault of the first output, so code "3" gives
        // the description key confresume_result3. The notice must carry at least one output with a
        // fault.
        final String num = operation.getOutput(0).getFault(0).getCode();
        final String des = "confresume_result" + num;

        this.addAbNormalEvent(neID, 18534,
                TENEListUtils.getString("neresumeresult_eventname"),
                TENEListUtils.getString(des));
    }

    /**
     * Builds events whose name and description are already resolved text. It differs from the
     * user-management interpreters in two ways: it uses event type 5 instead of 1, and it takes
     * the name as given rather than looking it up by ID. Severity is fixed at 4 and there is no
     * getNeType fallback.
     */
    private void addAbNormalEvent(final int neID, final int eventID,
                                  final String eventName, final String desStr) {
        TEAbNormalEvent logEvent = new TEAbNormalEvent();
        logEvent.eventID = eventID;
        logEvent.eventName = eventName;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        logEvent.objStr = ne.getNEName();
        logEvent.nodeType = ne.getNEType();
        Calendar calendar = null;
        Locale locale = Locale.getDefault();
        TimeZone timeZone = TimeZone.getDefault();
        calendar = new GregorianCalendar(timeZone, locale);
        logEvent.timeStr = calendar;
        logEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        logEvent.severityLevel = 4;
        logEvent.severityStr = TENEListUtils.getString(String.valueOf(logEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        logEvent.eventType = 5;
        logEvent.typeStr = TENEListUtils.getString("alarmType" + logEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        logEvent.comment = desStr;
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, logEvent);
    }

    // queries the device type from the NE; returns -1 when it cannot be read
    private int getNeType(int neid) {
        // The method returns -1 when the command throws, when it returns a non-zero code, or when
        // no deviceType part is found under a fault with code "0".
        int type = -1;
        final int TIMEOUT = 10;
        // The request is built from the NSCMD_CFG_GET_DEVICE_TYPE operation described in
        // conf/qxdescrib.xml. That path is relative, so it resolves against the process working
        // directory.
        final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";
        ArrayList operationList = new ArrayList();
        try {
            Operation operation = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_CFG_GET_DEVICE_TYPE");
            // A clone of the operation is placed in the list that sendCommand receives, and the
            // answer is read back from operationList.get(0), not from the local operation. The
            // caller waits here for the result, with TIMEOUT 10 passed as it is.
            operationList.add(operation.clone());
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIMEOUT);
            // retCode 0 is treated as success; any other code leaves the type at -1.
            if (result.retCode == 0) {
                operation = (Operation) operationList.get(0);
                for (int i = 0, len1 = operation.getOutputCount(); i < len1; i++) {
                    Output output = operation.getOutput()[i];
                    for (int j = 0, len2 = output.getFaultCount(); j < len2; j++) {
                        // Parts of an output are read only when that output carries a fault with
                        // code "0". If several deviceType parts are seen, the last one parsed
                        // wins.
                        if (output.getFault()[j].getCode().equals("0")) {
                            for (int k = 0, len3 = output.getPartCount(); k < len3; k++) {
                                final Part part = output.getPart()[k];
                                if (part.getName().equals("deviceType")) {
                                    type = Integer.parseInt(part.getValue());
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, including a NumberFormatException from the deviceType value, is
            // logged and -1 is returned. The calling logout interpreter therefore still adds its
            // event.
            TELogFactory.getNormalLogger().error("TESecurityEventNoticeHandler.getNeType() fail!", e);
        }

        return type;
    }

    /**
     * Handles the table-driven keys. Example: key 20562 gives event ID 27, severity 1 and name key
     * simpleEventName27. Since getSpcialDes returns null for that key, the description key is
     * simpleEventDes27.
     */
    private void neEventHandler(int commandKey, int neID, Operation operation) {
        final int infos[] = getSimpleEventSpInfo(commandKey, operation);
        TEAbNormalEvent ev = new TEAbNormalEvent();
        ev.eventID = infos[0];
        ev.eventName = TENEListUtils.getString("simpleEventName" + ev.eventID);
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        ev.objStr = ne.getNEName();
        ev.nodeType = ne.getNEType();
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
        ev.timeStr = calendar;
        ev.timeRiseStr = TEDateUtils.calendarToStr(calendar);

        ev.severityLevel = infos[1];
        ev.severityStr = TENEListUtils.getString(String.valueOf(ev.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);

        // Uses event type 5, as addAbNormalEvent does, rather than the type 1 used by the
        // user-management interpreters.
        ev.eventType = 5;
        ev.typeStr = TENEListUtils.getString("alarmType" + ev.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        // getSpcialDes receives the same command key and operation. For key 20574 the description
        // is built from the same lockFlg value that chose the event ID.
        String des = getSpcialDes(commandKey, neID, operation);
        if (des == null) {
            ev.comment = TENEListUtils.getString("simpleEventDes" + ev.eventID);
        } else {
            ev.comment = des;
        }
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, ev);
    }

    // 0: event ID, 1: severity level
    private int[] getSimpleEventSpInfo(int commandKey, Operation operation) {
        // Unknown keys return both slots as 0, because a new int array starts zero-filled.
        int[] info = new int[2];
        switch (commandKey) {
            case 20561:
                info[0] = 25;
                info[1] = 1;
                break;
            case 20562:
                info[0] = 27;
                info[1] = 1;
                break;
            case 20563:
                info[0] = 28;
                info[1] = 1;
                break;
            case 20567:
                info[0] = 29;
                info[1] = 2;
                break;
            case 20568:
                info[0] = 30;
                info[1] = 2;
                break;
            case 20571:
                info[0] = 31;
                info[1] = 2;
                break;
            case 20572:
                info[0] = 32;
                info[1] = 4;
                break;
            case 20573:
                info[0] = 39;
                info[1] = 2;
                break;
            case 20574:
                // Key 20574 is the only one whose event ID depends on the notice's content:
                // lockFlg 0 gives 22 and anything else gives 21. Severity is 3 either way.
                int lockStatus = getConfigLockEventStatus(operation);

                if (lockStatus == 0) {
                    info[0] = 22;
                } else {
                    info[0] = 21;
                }
                info[1] = 3;
                break;
            case 20575:
                info[0] = 41;
                info[1] = 1;
                break;
            case 20576:
                info[0] = 42;
                info[1] = 4;
                break;
            case 20577:
                info[0] = 43;
                info[1] = 4;
                break;
            case 28442:
                info[0] = 23;
                info[1] = 2;
                break;
            case 28444:
                info[0] = 24;
                info[1] = 4;
                break;
            default:
                break;
        }
        return info;
    }

    /**
     * Scans every part for a lockFlg name, ignoring case, and the last one found wins. With none
     * found the status is 0, which maps to event 22.
     */
    private int getConfigLockEventStatus(Operation operation) {
        int lockStatus = 0;

        Output[] temp_output = operation.getOutput();
        for (int i = 0, len = temp_output.length; i < len; i++) {
            Part[] temp_part = temp_output[i].getPart();
            for (int j = 0, len1 = temp_part.length; j < len1; j++) {
                Part temp_p = temp_part[j];
                String temp_n = temp_p.getName();
                String temp_v = temp_p.getValue();
                if (temp_n.equalsIgnoreCase("lockFlg")) {
                    lockStatus = Integer.parseInt(temp_v);
                }
            }
        }

        return lockStatus;
    }

    // returns null when the event uses its default description
    private String getSpcialDes(int commandKey, int neID, Operation operation) {
        String resStr = null;

        // Keys 20567, 20568 and 28442 load the simpleEventDes text that neEventHandler would use
        // by default for event IDs 29, 30 and 23, and replace every %m with the NE's current user.
        // Key 20575 puts in the NE name instead.
        switch (commandKey) {
            case 20567:
                resStr = TENEListUtils.getString("simpleEventDes29");
                resStr = resStr.replaceAll("%m", TENEListMgr.getInstance().getNE(neID).getCurUser());
                break;
            case 20568:
                resStr = TENEListUtils.getString("simpleEventDes30");
                resStr = resStr.replaceAll("%m", TENEListMgr.getInstance().getNE(neID).getCurUser());
                break;
            case 20574:
                // Keys 20574, 20576 and 20577 build their text from part values of the notice's
                // first output.
                resStr = constructDes_configLock(neID, operation);
                break;
            case 20575:
                resStr = TENEListUtils.getString("simpleEventDes41");
                resStr = resStr.replaceAll("%m", TENEListMgr.getInstance().getNE(neID).getNEName());
                break;
            case 20576:
                resStr = constructDes_lctLogin(neID, operation);
                break;
            case 20577:
                resStr = constructDes_lctLogout(neID, operation);
                break;
            case 28442:
                resStr = TENEListUtils.getString("simpleEventDes23");
                resStr = resStr.replaceAll("%m", TENEListMgr.getInstance().getNE(neID).getCurUser());
                break;
            default:
                break;
        }

        return resStr;
    }

    private String constructDes_configLock(int neID, Operation oper) {
        // Uses only the first output. %m becomes the text for "userLevel" plus its value, and %n
        // the text for "lockFlg" plus its value, so userLevel "2" and lockFlg "1" give keys
        // userLevel2 and lockFlg1.
        String str = TENEListUtils.getString("confLockDes");

        Output output = oper.getOutput(0);
        final String userLevel = output.getPartValue("userLevel");
        final String lockFlg = output.getPartValue("lockFlg");
        str = str.replaceAll("%m", TENEListUtils.getString("userLevel" + userLevel));
        str = str.replaceAll("%n", TENEListUtils.getString("lockFlg" + lockFlg));
        return str;
    }

    private String constructDes_lctLogin(int neID, Operation oper) {
        String str = TENEListUtils.getString("lctLogin");

        Output output = oper.getOutput(0);
        final String userName = IOStreamConvertor.replaceSpecialStr(output.getPartValue("userName")).trim();
        // The address part is a number. Long.valueOf throws NumberFormatException if the part is
        // absent or not numeric, and then handleNotice ends without an event.
        final long ipLong = Long.valueOf(output.getPartValue("address"));
        final String terminalType = output.getPartValue("terminalType");
        String ipStr = IPAddressUtil.convertIPLongToStr(ipLong);
        // When the number does not convert to a valid IP address text, it is rendered with
        // TEConvertUtil.convertNeIDLongToStr instead. The %m slot therefore holds either an
        // address or an NE ID.
        if (!IPAddressUtil.isValidIP(ipStr)) {
            ipStr = TEConvertUtil.convertNeIDLongToStr(ipLong);
        }
        // %l receives the cleaned user name, %m the address text, and %n the text for
        // "terminalType" plus its value.
        str = str.replaceAll("%l", userName);
        str = str.replaceAll("%m", ipStr);
        str = str.replaceAll("%n", TENEListUtils.getString("terminalType" + terminalType));
        return str;
    }

    private String constructDes_lctLogout(int neID, Operation oper) {
        // Built like the login text but with no address, so only %l and %n are replaced.
        String str = TENEListUtils.getString("lctLogout");

        Output output = oper.getOutput(0);
        final String userName = IOStreamConvertor.replaceSpecialStr(output.getPartValue("userName")).trim();
        final String terminalType = output.getPartValue("terminalType");

        str = str.replaceAll("%l", userName);
        str = str.replaceAll("%n", TENEListUtils.getString("terminalType" + terminalType));
        return str;
    }
}
