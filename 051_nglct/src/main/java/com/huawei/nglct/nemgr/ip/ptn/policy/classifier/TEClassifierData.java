package com.huawei.nglct.nemgr.ip.ptn.policy.classifier;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * File: TEClassifierData.java<br/>
 * Class: TEClassifierData<br/>
 * Description: create the class to store single Classifier data such as acl\cos\car attribute and so on.<br/>
 * </p>
 */
public class TEClassifierData implements Comparable {
    /**
     * Holds one classifier of one policy; identity for equals and hashCode is policyType, policyId
     * and classifierId only, so two instances with different rules or colour settings still count
     * as the same classifier.
     */
    private int policyType;
    private int policyId;
    private int classifierId;
    private int classifierOrder;
    private int relation;
    /**
     * Raw list expected to hold only TERuleData; addRule and the rule converters cast every
     * element to that type.
     */
    private List ruleList = new ArrayList();
    private String classifierRuleValue;
    private String classifierRuleStr;
    /**
     * Derived from policyType in the three-argument constructor: type 1 gives 2, type 2 gives 1,
     * any other type leaves 0.
     */
    private int acl = 0; // 1-out 2-in
    /**
     * Starts at -1 until the device reports a value; the query bean prints "-" only for
     * 4294967295, so -1 is shown as a number.
     */
    private long car = -1;
    // info when acl=out
    private String cosType = "255";
    private String cosCir = "4294967295";
    private String cosCbs = "4294967295";
    private String cosPir = "4294967295";
    private String cosPbs = "4294967295";
    private int colorMode = 1;
    private int greenHandleMethod = 1;
    private String greenRemarkCos = "255";
    private String greenRemarkColor = "255";
    private int yellowHandleMethod = 1;
    private String yellowRemarkCos = "255";
    private String yellowRemarkColor = "255";
    private int redHandleMethod = 2;
    private String redRemarkCos = "255";
    private String redRemarkColor = "255";
    /**
     * The shaping values are kept apart from the cos bandwidth values and are not reset by
     * setDefaultColorAttributes.
     */
    private String cosCir_sp = "4294967295";
    private String cosCbs_sp = "4294967295";
    private String cosPir_sp = "4294967295";
    private String cosPbs_sp = "4294967295";

    public TEClassifierData() {
    }

    /**
     * Sets acl from policyType here only; a later setPolicyType call does not recompute acl.
     */
    public TEClassifierData(int policyType, int policyId, int classifierId) {
        this.policyType = policyType;
        this.policyId = policyId;
        this.classifierId = classifierId;
        if (policyType == 1) {
            acl = 2;
        } else if (policyType == 2) {
            acl = 1;
        }
    }

    /**
     * Get Acl Method.
     *
     * @return int
     */
    public int getAcl() {
        return acl;
    }

    /**
     * Set acl.
     *
     * @param acl int
     */
    public void setAcl(int acl) {
        this.acl = acl;
        if ((policyType == 2) && (acl == 2)) { // out-----> in
            setDefaultColorAttributes();
        }
    }

    /**
     * Get car Method.
     *
     * @return long
     */
    public long getCar() {
        return car;
    }

    /**
     * Set car.
     *
     * @param car long
     */
    public void setCar(long car) {
        this.car = car;
    }

    /**
     * Get ClassifierId Method.
     *
     * @return int
     */
    public int getClassifierId() {
        return classifierId;
    }

    /**
     * Set ClassifierId.
     *
     * @param classifierId int
     */
    public void setClassifierId(int classifierId) {
        this.classifierId = classifierId;
    }

    /**
     * Get colorMode Method.
     *
     * @return int
     */
    public int getColorMode() {
        return colorMode;
    }

    /**
     * Set colorMode.
     *
     * @param colorMode int
     */
    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * Set cos bandwidth.
     *
     * @param cir String
     * @param cbs String
     * @param pir String
     * @param pbs String
     */
    public void setCosBandwidth(String cir, String cbs, String pir, String pbs) {
        this.cosCir = cir;
        this.cosCbs = cbs;
        this.cosPir = pir;
        this.cosPbs = pbs;
    }

    /**
     * Set shaping attribute.
     *
     * @param cir String
     * @param cbs String
     * @param pir String
     * @param pbs String
     */
    public void setShapingAttr(String cir, String cbs, String pir, String pbs) {
        this.cosCir_sp = cir;
        this.cosCbs_sp = cbs;
        this.cosPir_sp = pir;
        this.cosPbs_sp = pbs;
    }

    /**
     * Get CosCbs.
     *
     * @return String
     */
    public String getCosCbs() {
        return cosCbs;
    }

    /**
     * Set CosCbs.
     *
     * @param cosCbs String
     */
    public void setCosCbs(String cosCbs) {
        this.cosCbs = cosCbs;
    }

    /**
     * Get CosCir.
     *
     * @return String
     */
    public String getCosCir() {
        return cosCir;
    }

    /**
     * Get cosCbs_sp.
     *
     * @return String
     */
    public String getCosCbs_sp() {
        return cosCbs_sp;
    }

    /**
     * Get cosCir_sp.
     *
     * @return String
     */
    public String getCosCir_sp() {
        return cosCir_sp;
    }

    /**
     * Get cosPbs_sp.
     *
     * @return String
     */
    public String getCosPbs_sp() {
        return cosPbs_sp;
    }

    /**
     * Get cosPir_sp.
     *
     * @return String
     */
    public String getCosPir_sp() {
        return cosPir_sp;
    }

    /**
     * Set CosCir.
     *
     * @param cosCir String
     */
    public void setCosCir(String cosCir) {
        this.cosCir = cosCir;
    }

    /**
     * Get CosPbs.
     *
     * @return String
     */
    public String getCosPbs() {
        return cosPbs;
    }

    /**
     * Set CosPbs.
     *
     * @param cosPbs String
     */
    public void setCosPbs(String cosPbs) {
        this.cosPbs = cosPbs;
    }

    /**
     * Get CosPir.
     *
     * @return String
     */
    public String getCosPir() {
        return cosPir;
    }

    /**
     * Set CosPir.
     *
     * @param cosPir String
     */
    public void setCosPir(String cosPir) {
        this.cosPir = cosPir;
    }

    /**
     * Get CosType Method.
     *
     * @return String
     */
    public String getCosType() {
        return cosType;
    }

    /**
     * Set CosType.
     *
     * @param cosType String
     */
    public void setCosType(String cosType) {
        this.cosType = cosType;
    }

    /**
     * Get greenHandleMethod.
     *
     * @return int
     */
    public int getGreenHandleMethod() {
        return greenHandleMethod;
    }

    /**
     * Set greenHandleMethod.
     *
     * @param greenHandleMethod int
     */
    public void setGreenHandleMethod(int greenHandleMethod) {
        this.greenHandleMethod = greenHandleMethod;
    }

    /**
     * Get greenRemarkColor.
     *
     * @return String
     */
    public String getGreenRemarkColor() {
        return greenRemarkColor;
    }

    /**
     * Set greenRemarkColor.
     *
     * @param greenRemarkColor String
     */
    public void setGreenRemarkColor(String greenRemarkColor) {
        this.greenRemarkColor = greenRemarkColor;
    }

    /**
     * Get GreenRemarkCos Method.
     *
     * @return String
     */
    public String getGreenRemarkCos() {
        return greenRemarkCos;
    }

    /**
     * Set greenRemarkCos.
     *
     * @param greenRemarkCos String
     */
    public void setGreenRemarkCos(String greenRemarkCos) {
        this.greenRemarkCos = greenRemarkCos;
    }

    /**
     * Set greenInfo.
     *
     * @param handle int
     * @param remarkCos String
     * @param remarkColor String
     */
    public void setGreenInfo(int handle, String remarkCos, String remarkColor) {
        this.greenHandleMethod = handle;
        this.greenRemarkCos = remarkCos;
        this.greenRemarkColor = remarkColor;
    }

    /**
     * Set yellowInfo.
     *
     * @param handle int
     * @param remarkCos String
     * @param remarkColor String
     */
    public void setYellowInfo(int handle, String remarkCos, String remarkColor) {
        this.yellowHandleMethod = handle;
        this.yellowRemarkCos = remarkCos;
        this.yellowRemarkColor = remarkColor;
    }

    /**
     * Set RedInfo.
     *
     * @param handle  int
     * @param remarkCos  String
     * @param remarkColor  String
     */
    public void setRedInfo(int handle, String remarkCos, String remarkColor) {
        this.redHandleMethod = handle;
        this.redRemarkCos = remarkCos;
        this.redRemarkColor = remarkColor;
    }


    /**
     * Get PolicyId.
     *
     * @return int
     */
    public int getPolicyId() {
        return policyId;
    }

    /**
     * Set PolicyId.
     *
     * @param policyId int
     */
    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    /**
     * Get PolicyType.
     *
     * @return int
     */
    public int getPolicyType() {
        return policyType;
    }

    /**
     * Set policyType.
     *
     * @param policyType int
     */
    public void setPolicyType(int policyType) {
        this.policyType = policyType;
    }

    /**
     * Get RedHandleMethod.
     *
     * @return int
     */
    public int getRedHandleMethod() {
        return redHandleMethod;
    }

    /**
     * Set redHandleMethod.
     *
     * @param redHandleMethod int
     */
    public void setRedHandleMethod(int redHandleMethod) {
        this.redHandleMethod = redHandleMethod;
    }

    /**
     * Get RedRemarkColor.
     *
     * @return String
     */
    public String getRedRemarkColor() {
        return redRemarkColor;
    }

    /**
     * Set RedRemarkColor.
     *
     * @param redRemarkColor String
     */
    public void setRedRemarkColor(String redRemarkColor) {
        this.redRemarkColor = redRemarkColor;
    }

    /**
     * Get RedRemarkCos.
     *
     * @return String
     */
    public String getRedRemarkCos() {
        return redRemarkCos;
    }

    /**
     * Set RedRemarkCos.
     *
     * @param redRemarkCos String
     */
    public void setRedRemarkCos(String redRemarkCos) {
        this.redRemarkCos = redRemarkCos;
    }

    /**
     * Get YellowHandleMethod.
     *
     * @return int
     */
    public int getYellowHandleMethod() {
        return yellowHandleMethod;
    }

    /**
     * Set YellowHandleMethod.
     *
     * @param yellowHandleMethod int
     */
    public void setYellowHandleMethod(int yellowHandleMethod) {
        this.yellowHandleMethod = yellowHandleMethod;
    }

    /**
     * Get YellowRemarkColor.
     *
     * @return String
     */
    public String getYellowRemarkColor() {
        return yellowRemarkColor;
    }

    /**
     * Set YellowRemarkColor.
     *
     * @param yellowRemarkColor String
     */
    public void setYellowRemarkColor(String yellowRemarkColor) {
        this.yellowRemarkColor = yellowRemarkColor;
    }

    /**
     * Get YellowRemarkCos.
     *
     * @return String
     */
    public String getYellowRemarkCos() {
        return yellowRemarkCos;
    }

    /**
     * Set YellowRemarkCos.
     *
     * @param yellowRemarkCos String
     */
    public void setYellowRemarkCos(String yellowRemarkCos) {
        this.yellowRemarkCos = yellowRemarkCos;
    }

    /**
     * Get ClassifierOrder.
     *
     * @return int
     */
    public int getClassifierOrder() {
        return classifierOrder;
    }

    /**
     * Set classifierOrder.
     *
     * @param classifierOrder int
     */
    public void setClassifierOrder(int classifierOrder) {
        this.classifierOrder = classifierOrder;
    }

    /**
     * Get HandleMethod Method.
     *
     * @param color int
     * @return int
     */
    public int getHandleMethod(int color) {
        int retVal = 0;
        switch (color) {
            case 1:
                retVal = getRedHandleMethod();
                break;
            case 2:
                retVal = getYellowHandleMethod();
                break;
            case 3:
                retVal = getGreenHandleMethod();
                break;
            default:
                TELogFactory.getNormalLogger().info("TEClassifierData.getHandleMethod() color:" + color
                        + " not in case!");
                break;
        }
        return retVal;
    }

    /**
     * Get RemarkCos Method.
     *
     * @param color int
     * @return String
     */
    public String getRemarkCos(int color) {
        String retVal = "";
        switch (color) {
            case 1:
                retVal = getRedRemarkCos();
                break;
            case 2:
                retVal = getYellowRemarkCos();
                break;
            case 3:
                retVal = getGreenRemarkCos();
                break;
            default:
                TELogFactory.getNormalLogger()
                        .info("TEClassifierData.getRemarkCos() color:" + color + " not in case!");
                break;
        }
        return retVal;
    }

    /**
     * Get RemarkColor Method.
     *
     * @param color int
     * @return String
     */
    public String getRemarkColor(int color) {
        String retVal = "";
        switch (color) {
            case 1:
                retVal = getRedRemarkColor();
                break;
            case 2:
                retVal = getYellowRemarkColor();
                break;
            case 3:
                retVal = getGreenRemarkColor();
                break;
            default:
                TELogFactory.getNormalLogger().info("TEClassifierData.getRemarkColor() color:" + color
                        + " not in case!");
                break;
        }
        return retVal;
    }

    /**
     *  Get classifierRuleStr.
     *
     * @return String
     */
    public String getClassifierRuleStr() {
        return classifierRuleStr;
    }

    /**
     * Set classifierRuleStr.
     *
     * @param classifierRuleStr String
     */
    public void setClassifierRuleStr(String classifierRuleStr) {
        this.classifierRuleStr = classifierRuleStr;
    }

    /**
     * Get classifierRuleValue.
     *
     * @return String
     */
    public String getClassifierRuleValue() {
        return classifierRuleValue;
    }

    /**
     * setClassifierRuleValue.
     *
     * @param classifierRuleValue String
     */
    public void setClassifierRuleValue(String classifierRuleValue) {
        this.classifierRuleValue = classifierRuleValue;
    }

    /**
     * Get RuleList.
     *
     * @return List
     */
    public List getRuleList() {
        return ruleList;
    }

    /**
     * Set RuleList.
     *
     * @param ruleList List
     */
    public void setRuleList(List ruleList) {
        this.ruleList = ruleList;
    }

    /**
     * Add rule.
     *
     * @param obj TERuleData
     */
    public void addRule(TERuleData obj) {
        boolean isAdd = true;
        int len = ruleList.size();
        for (int i = 0; i < len; i++) {
            TERuleData data = (TERuleData) ruleList.get(i);
            if (data.getRuleId() == obj.getRuleId()) {
                isAdd = false;
                break;
            }
        }

        if (isAdd) {
            ruleList.add(obj);
        }

    }

    /**
     * Get Relation.
     *
     * @return int
     */
    public int getRelation() {
        return relation;
    }

    /**
     * Set Relation.
     *
     * @param relation int
     */
    public void setRelation(int relation) {
        this.relation = relation;
    }

    /**
     * Set the acl's in-color attributes to default value.
     */
    public void setDefaultColorAttributes() {
        cosType = "255";
        cosCir = "4294967295";
        cosCbs = "4294967295";
        cosPir = "4294967295";
        cosPbs = "4294967295";
        colorMode = 1;
        greenHandleMethod = 1;
        greenRemarkCos = "255";
        greenRemarkColor = "255";
        yellowHandleMethod = 1;
        yellowRemarkCos = "255";
        yellowRemarkColor = "255";
        redHandleMethod = 2;
        redRemarkCos = "255";
        redRemarkColor = "255";
    }

    @Override
    public int compareTo(Object o) {
        if (!(o instanceof TEClassifierData)) {
            return -1;
        }
        TEClassifierData data = (TEClassifierData) o;
        return getClassifierOrder() - data.getClassifierOrder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TEClassifierData)) {
            return false;
        }
        TEClassifierData data = (TEClassifierData) obj;
        if (data.policyType == this.policyType && data.policyId == this.policyId && data.classifierId == this
                .classifierId) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: type 2, policy 5, classifier 7 gives ((17*37+2)*37+5)*37+7 = 866,247.
        int result = 17;
        result = 37 * result + this.policyType;
        result = 37 * result + this.policyId;
        result = 37 * result + this.classifierId;
        return result;
    }
}
