/*
 * Holds one optical switch request for a BU: the BU name, control NE, line, DT line, target
 * status, switch mode and conflict check setting. It converts in from a string RowParams row or
 * from an ASN request, and out to a RowParams row using the same seven keys. toString renders a
 * localised description for logs, resolving the NE name and the coded values into display text.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.model;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnBUOpticalSwitchReq;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 光倒换信息POJO.
 *
 */
public class TEBUOpticalSwitchInfo {

    //BU名称
    private String buName;

    //控制端
    private int neID;

    //线路ID
    private int lineID;

    //DT线路ID
    private int dtLineID;

    //目标状态
    private int targetStatus;

    //倒换方式
    private int switchMode;
    
    //冲突检测
    private int conflictCheck;

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getLineID() {
        return lineID;
    }

    public void setLineID(int lineID) {
        this.lineID = lineID;
    }

    public int getDtLineID() {
        return dtLineID;
    }

    public void setDtLineID(int dtLineID) {
        this.dtLineID = dtLineID;
    }

    public int getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public int getConflictCheck() {
        return conflictCheck;
    }

    public void setConflictCheck(int conflictCheck) {
        this.conflictCheck = conflictCheck;
    }

    /**
     * Every one of the seven keys must be present. Numeric values are parsed with Integer.valueOf
     * and unboxed, so a missing parameter or non-numeric text throws and leaves the fields already
     * set changed.
     */
    public void convertFromRowParams(RowParams rowParam) {
        this.buName = rowParam.getParam("buName").getValue();
        this.neID = Integer.valueOf(rowParam.getParam("neID").getValue());
        this.lineID = Integer.valueOf(rowParam.getParam("lineID").getValue());
        this.switchMode = Integer.valueOf(rowParam.getParam("switchMode").getValue());
        this.conflictCheck = Integer.valueOf(rowParam.getParam("conflictCheck").getValue());
        this.dtLineID = Integer.valueOf(rowParam.getParam("dtLineID").getValue());
        this.targetStatus = Integer.valueOf(rowParam.getParam("targetStatus").getValue());
    }

    public void convertFromAsn(AsnBUOpticalSwitchReq asnRequest) {
        // The name bytes are decoded with the platform default charset.
        this.buName = new String(asnRequest.buName);        
        // Each BigInteger field is narrowed with intValue, which keeps only the low 32 bits of
        // larger values.
        this.neID = asnRequest.neID.intValue();
        this.lineID = asnRequest.lineID.intValue();
        this.switchMode = asnRequest.switchMode.intValue();
        this.conflictCheck = asnRequest.conflictCheck.intValue();
        this.dtLineID = asnRequest.dtLineID.intValue();
        this.targetStatus = asnRequest.targetStatus.intValue();
    }

    /**
     * Uses the same keys convertFromRowParams reads, so a converted row can be read back into an
     * equal set of fields; the numbers are written as decimal strings.
     */
    public RowParams convertToRowParams() {
        RowParams rowParams = new RowParams();
        rowParams.addParam("neID", String.valueOf(neID));
        rowParams.addParam("lineID", String.valueOf(lineID));
        rowParams.addParam("switchMode", String.valueOf(switchMode));
        rowParams.addParam("conflictCheck", String.valueOf(conflictCheck));
        rowParams.addParam("buName", buName);
        rowParams.addParam("dtLineID", String.valueOf(dtLineID));
        rowParams.addParam("targetStatus", String.valueOf(targetStatus));
        return rowParams;
    }

    @Override
    public String toString() {
        // Labels come from the log resource bundle. The NE name is looked up by neID on every call
        // and shows "Unknown" when the NE is not in the list. Mode, conflict check and target
        // status are turned into text by TEMarineBUUtil.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        StringBuilder sb = new StringBuilder(res.getString("BU_NAME")).append(':').append(buName)
                .append(',').append(res.getString("controlend")).append(':').append(ne == null ? "Unknown" : ne.getNEName())
                .append(',').append(res.getString("lineIDStr")).append(':').append(lineID)
                .append(',').append(res.getString("switchMode")).append(':').append(TEMarineBUUtil.getSwitchModeString(switchMode))
                .append(',').append(res.getString("conflictCheck")).append(':').append(TEMarineBUUtil.getConflictCheckString(conflictCheck))                
                .append(',').append(res.getString("dtlineid")).append(':').append(dtLineID)
                .append(',').append(res.getString("targetStatus")).append(':').append(TEMarineBUUtil.getBUOpticalStatusString(targetStatus));
        return sb.toString();
    }
}
