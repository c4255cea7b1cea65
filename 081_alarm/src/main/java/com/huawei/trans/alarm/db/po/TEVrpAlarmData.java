/*
 * Holds alarm data that adds a reason ID and a clear advice text to the fields inherited from
 * TEAlarmData, and can be serialized and cloned. clone() builds its copy through the setters, and
 * toString() prints the alarm ID, equipment type and reason ID.
 */
package com.huawei.trans.alarm.db.po;

import java.io.Serializable;

public class TEVrpAlarmData extends TEAlarmData implements Serializable, Cloneable
{
    
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("alarmID:").append(aeID).append(" ")
                .append("eqType:").append(eqType).append("reasonID:").append(reasonID);
        return sb.toString();
    }

    /**
     * Fixed stream class ID; keeping it unchanged keeps earlier serialized instances readable.
     */
    private static final long serialVersionUID = 3856957257665055506L;
    /**
     * Both constants hold the exact names of the two fields declared below.
     */
    public static final String REASONID = "reasonID";
    public static final String CLEARADVISE = "clearAdvise";

    /** 
     *  private attributes
     */
    private int reasonID;

    private String clearAdvise;


    /**
     * The setters are final, so a subclass cannot redirect the calls made in clone().
     */
    public final void setReasonID(int reasonID)
    {
        this.reasonID = reasonID;
    }

    public final void setClearAdvise(String clearAdvise)
    {
        this.clearAdvise = clearAdvise;
    }

    /**
     * default construct
     */
    public TEVrpAlarmData()
    {
        /**
         * empty construct
         */
    }
    
    public TEVrpAlarmData(TEAlarmData data){
        // Only the inherited state comes from data: reasonID stays 0 and clearAdvise stays null.
        super(data);
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // After super.clone(), every listed field, inherited or own, is written again through its
        // setter; a field added later is carried over this way only if it is added to this list.
        TEVrpAlarmData alarmDatas = (TEVrpAlarmData) super.clone();
        alarmDatas.setAeDetailName(aeDetailName);
        alarmDatas.setAeID(aeID);
        alarmDatas.setAeName(aeName);
        alarmDatas.setAeReason(aeReason);
        alarmDatas.setAeSeverity(aeSeverity);
        alarmDatas.setAeType(aeType);
        alarmDatas.setAutoReportState(autoReportState);
        alarmDatas.setClearAdvise(clearAdvise);
        alarmDatas.setDirection(direction);
        alarmDatas.setEffectState(effectState);
        alarmDatas.setEqType(eqType);
        alarmDatas.setIdType(idType);
        alarmDatas.setIsPath(isPath);
        alarmDatas.setLocation(location);
        alarmDatas.setObjectType(objectType);
        alarmDatas.setProbableCause(probableCause);
        alarmDatas.setReasonID(reasonID);
        alarmDatas.setSuppressState(suppressState);
        return alarmDatas;
    }

    /**
     * @return the reasonID
     */
    public int getReasonID()
    {
        return reasonID;
    }

    /**
     * @return the clearAdvise
     */
    public String getClearAdvise()
    {
        return clearAdvise;
    }

}
