/*
 * Parsed form of one TRAPDESC entry: identifiers, level, location and fdn templates, flags and an
 * ordered parameter list. The interpreter fills it, and TrapDescription stores it.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

import java.util.ArrayList;
import java.util.List;

public class TrapDescItem {

    private int objectType;

    private int fbType;

    private int alarmID;

    private int groupID;

    private byte eventType;

    private byte level;

    /**
     * Set only by setEffectPayload, from configuration text.
     */
    private boolean effectPayload;

    /**
     * Set true only when the transmit tag holds 1.
     */
    private boolean isNoAlarm;

    private String locateTemplate;

    private String fdnTemplate;

    /**
     * Parameters in the order their para_info elements appeared; getParam returns this list
     * itself, not a copy.
     */
    List<TrapDescItemParam> param = new ArrayList<TrapDescItemParam>();

    /**
     * All numeric fields start at 0, so a tag that is missing from the XML leaves 0. The level
     * field and the two templates are not set here; level defaults to 0 and the templates to null.
     */
    public TrapDescItem() {
        objectType = 0;
        fbType = 0;
        alarmID = 0;
        groupID = 0;
        eventType = 0;
        effectPayload = false;
        isNoAlarm = false;
    }

    /**
     * 获取effect_payload配置值
     * 
     * @return 配置为TRUE时返回true
     **/
    public boolean getEffectPayload() {
        return effectPayload;
    }

    public void setEffectPayload(String effectPayload) {
        // Surrounding whitespace is ignored and case does not matter, so true and TRUE both give
        // true; any other text gives false. A null argument throws.
        this.effectPayload = effectPayload.trim().equalsIgnoreCase("TRUE");
    }

    public void addParam(TrapDescItemParam paramItem) {
        param.add(paramItem);
    }

    public boolean isNoAlarm() {
        return isNoAlarm;
    }

    public void setNoAlarm(boolean isNoAlarm) {
        this.isNoAlarm = isNoAlarm;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getFbType() {
        return fbType;
    }

    public void setFbType(int fbType) {
        this.fbType = fbType;
    }

    public int getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public byte getEventType() {
        return eventType;
    }

    public void setEventType(byte eventType) {
        this.eventType = eventType;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public String getLocateTemplate() {
        return locateTemplate;
    }

    public void setLocateTemplate(String locateTemplate) {
        this.locateTemplate = locateTemplate;
    }

    public String getFdnTemplate() {
        return fdnTemplate;
    }

    public void setFdnTemplate(String fdnTemplate) {
        this.fdnTemplate = fdnTemplate;
    }

    public List<TrapDescItemParam> getParam() {
        return param;
    }
}
