/*
 * Holds the SNMP object identifiers for notification types and their variable bindings. Each is
 * built once, when the class loads, as an SNMP4J OID parsed from its dotted string, and is shared
 * as a public static constant. They fall into groups: the notification type values, the alarm and
 * event variable columns under one common subtree, the alarm and event serial and sync parameters,
 * the active alarm table columns, and the alarm and event sync index bounds.
 */
package com.huawei.core.alarm.overqx.parser.hwitut;

import org.snmp4j.smi.OID;

/**
 * 
 * define snmp trap OID
 * 
 */
public class TrapOIDDefine
{
    /**
     * 
     * notification oid
     * 
     */
    public static final OID trapidOid = new OID("1.3.6.1.6.3.1.1.4.1.0");
    
    /**
     * 
     * alarm notification
     * 
     */
    public static final OID ALARM_NOTIFY_OID = new OID("1.3.6.1.4.1.2011.5.25.319.2.1");
    
    /**
     * 
     * event notification
     * 
     */
    public static final OID EVENT_NOTIFY_OID = new OID("1.3.6.1.4.1.2011.5.25.319.2.2");
    
    /**
     * 
     * entity config change notification
     * 
     */
    public static final OID ENTCONFIGCHANGE_NOTIFY_OID = new OID("1.3.6.1.2.1.47.2.0.1");
    
    
    /**
     * 
     * user login notification
     * 
     */
    public static final OID USERLOGIN_NOTIFY_OID = new OID("1.3.6.1.4.1.2011.5.25.207.2.2");
    
    
    /**
     * log host notification
     */
    public static final OID LOGHOST_NOTIFY_OID = new OID("1.3.6.1.4.1.2011.5.25.212.2.2");
    
    
    /**
     * EMLALARMDLL_NON_TRAP_EID hwEMLAlarmDllEvent2
     */
    public static final OID EML_ALARMDLL_NON_TRAP_EID_V2 = new OID("1.3.6.1.4.1.2011.5.25.191.3.1");
    
    
    /**
     * EMLALARMDLL_NON_TRAP_EID hwEMLAlarmDllEvent1
     */
    public static final OID EML_ALARMDLL_NON_TRAP_EID_V1 = new OID("1.3.6.1.4.1.2011.5.25.191.3");
    
    
    /**
     * EMLALARMDLL_NON_TRAP_NAP_EID hwEMLAlarmDllEvent2
     */
    public static final OID EML_ALARMDLL_NON_TRAP_NAP_EID_V2 = new OID("1.3.6.1.4.1.2011.5.25.206.3.1");
    
    
    /**
     * EMLALARMDLL_NON_TRAP_NAP_EID hwEMLAlarmDllEvent1
     */
    public static final OID EML_ALARMDLL_NON_TRAP_NAP_EID_V1 = new OID("1.3.6.1.4.1.2011.5.25.206.3");

    
    /**
     * alarm trap variables
     */
    public static final OID ALARM_CSN_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.1");
    /**
     * The alarm variables continue the ...319.1.1.1 prefix of ALARM_CSN_OID and differ only in the
     * last sub-identifier, which runs from 2 to 11 in declaration order, so each constant names
     * one column of the same entry.
     */
    public static final OID ALARM_ID_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.2");
    public static final OID ALARM_STATE_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.3");
    public static final OID ALARM_LEVEL_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.4");
    public static final OID ALARM_REASONCODE_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.5");
    public static final OID ALARM_TIME_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.6");
    /**
     * The name keeps its mixed case as declared; its sub-identifier 7 sits between ALARM_TIME_OID
     * at 6 and ALARM_COOR_TYPE_OID at 8.
     */
    public static final OID ALARM_ClearREASON_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.7");
    public static final OID ALARM_COOR_TYPE_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.8");
    public static final OID ALARM_COOR_SEQ_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.9");
    public static final OID ALARM_PARA_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.10");
    public static final OID ALARM_OBJECT_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.1.1.11");
    
    
    /**
     * 
     * event trap variables
     * 
     */
    public static final OID EVENT_CSN_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.2.1.1");
    /**
     * Event variables use the sibling prefix ...319.1.2.1 and number 2 to 5 after EVENT_CSN_OID at
     * 1; unlike the alarm group there is no state, reason code, clear reason or object column.
     */
    public static final OID EVENT_ID_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.2.1.2");
    public static final OID EVENT_LEVEL_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.2.1.3");
    public static final OID EVENT_TIME_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.2.1.4");
    public static final OID EVENT_PARA_OID = new OID("1.3.6.1.4.1.2011.5.25.319.1.2.1.5");
    
    
    /**
     * alarm serial
     */
    public static final OID ALARM_SERIAL_OID = new OID("1.3.6.1.4.1.2011.5.25.180.1.4.1.1");
    
    
    /**
     * 
     * event serial
     */
    public static final OID EVENT_SERIAL_OID = new OID("1.3.6.1.4.1.2011.5.25.180.1.7.1.1");
    
    
    /**
     * hwActiveAlarmTable: hwActiveAlarmIndex and hwActiveAlarmRowStatus
     */
    public static final OID hwAlarmActiveTable_hwActiveAlarmIndex = new OID("1.3.6.1.4.1.2011.5.25.180.1.8.1.2");
    
    /**
     * Uses the same table entry prefix ...180.1.8.1 as the index column, ending in 4 where the
     * index column ends in 2.
     */
    public static final OID hwAlarmActiveTable_hwActiveAlarmRowStatus = new OID("1.3.6.1.4.1.2011.5.25.180.1.8.1.4");
    
    
    /**
     * hwAlarmSyncPara
     */
    public static final OID hwAlarmSyncPara = new OID("1.3.6.1.4.1.2011.5.25.180.1.4.1.3");
    
    
      /**
     * 
     * hwEventSyncPara
     * 
     */
    public static final OID hwEventSyncPara = new OID("1.3.6.1.4.1.2011.5.25.180.1.7.1.3");
    
    /**
     * The four sync index bounds share the prefix ...180.1.28.1 and end in 1 to 4: the alarm
     * minimum and maximum come first, then the event minimum and maximum.
     */
    public static final OID hwMinAlmSyncIndex = new OID("1.3.6.1.4.1.2011.5.25.180.1.28.1.1");
    
    public static final OID hwMaxAlmSyncIndex = new OID("1.3.6.1.4.1.2011.5.25.180.1.28.1.2");
    
    public static final OID hwMinEvtSyncIndex = new OID("1.3.6.1.4.1.2011.5.25.180.1.28.1.3");
    
    public static final OID hwMaxEvtSyncIndex = new OID("1.3.6.1.4.1.2011.5.25.180.1.28.1.4");

}
