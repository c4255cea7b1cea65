/*
 * UniAf holds the settings of one VRF and address family: route limit, alert percentage,
 * simple-alert flags and an FRR switch. It also holds a collection of Topology objects, and
 * getFeatureName reports it under FeatureName.RM. Identity comes from super.equals plus vrfName
 * and afType, so the limit, alert, FRR and topology fields never affect equals or hashCode. The
 * string constants give the field names. Topologies are either replaced by setTopologys or
 * appended by addTopologys, which creates the list the first time it is needed.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public class UniAf extends DeployableMO{

    private static final long serialVersionUID = -1744766549856241356L;

   /** 枚举类  **/
    public static final class AF_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** IPV4UNICAST */
        public static final Integer IPV4UNICAST = 0;
        /** IPV6UNICAST */
        public static final Integer IPV6UNICAST = 1;
    }
    
    /** 字段标识 */
    public static final String AF_TYPE = "afType";
    /**
     * Each constant's text matches the field it names, including the spelling "topologys".
     */
    public static final String ALERT_PERCENT = "alertPercent";
    public static final String ROUTE_LIMIT_NUM = "routeLimitNum";
    public static final String SIMPLY_ALERT = "simplyAlert";
    public static final String FRR_ENABLE = "frrEnable";
    public static final String VRF_NAME = "vrfName";
    public static final String TOPOLOGYS_NAME = "topologys";
    public static final String RT_LIMIT_NUM = "rtLimitNum";
    public static final String RT_ALERT_PERCENT = "rtAlertPercent";
    public static final String RT_SIMPLY_ALERT = "rtSimplyAlert";
    
    /** afType **/
    private Integer afType;
    
    /** alertPercent **/
    private Long alertPercent;
    
    /** 路由限制数量 **/
    private Long routeLimitNum;
    
    /** 简单的报警 **/
    private Boolean simplyAlert;

    /**
     * Unlike alertPercent, which is a Long, rtAlertPercent is an Integer, so the two percentage
     * fields need different types in callers.
     */
    private Long rtLimitNum ;
    
    private Integer rtAlertPercent;

    private Boolean rtSimplyAlert ;
    
    private Boolean frrEnable;
    
    /** topoVrfName **/
    private String vrfName;

    /** topology **/
    private Collection<Topology> topologys = null;

    /**
     * add Topologys
     * @param topologys
     */
    public void addTopologys(Collection<Topology> topologys) {
        // Builds the ArrayList only when none is held yet. A null topologys argument makes addAll
        // throw NullPointerException, and duplicates are kept because the list does not check for
        // them.
        if (null == this.topologys) {
            this.topologys = new ArrayList<Topology>();
        }
        // If setTopologys stored a caller's collection, the new items go into that same
        // collection, and a collection that cannot be modified makes this call fail.
        this.topologys.addAll(topologys);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj){ return true;}
        // The superclass comparison runs first; the getClass check then makes an instance of a
        // subclass never equal to a UniAf.
        if (!super.equals(obj)) {return false;}
        if (getClass() != obj.getClass()) {return false;}
        UniAf other = (UniAf)obj;
        // For example, two objects with equal superclass state, vrfName "a" and afType 0 are equal
        // even if their routeLimitNum values are 100 and 200.
        return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType);
    }
   
    public FeatureName getFeatureName() {
        return FeatureName.RM;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        // Uses the same fields as equals, vrfName then afType, so equal objects give equal hashes;
        // a null field adds 0.
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        return result ;
    }
    
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Prints only the device, VR and identity fields, so topologies and limit settings never
        // appear in logs built from toString.
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vrfName=");
        builder.append(this.vrfName);
        builder.append(", afType=");
        builder.append(this.afType);
        builder.append("]");
        return builder.toString();
    }
   
    /**
     * 获取 afType 值
     * @return
     */
    public Integer getAfType() {
        return afType;
    }
   
    /**
     * 获取 alertPercent 值 
     * @return
     */
    public Long getAlertPercent() {
        return alertPercent;
    }
    
    /**
     * 获取 routeLimitNum 值
     * @return
     */
    public Long getRouteLimitNum() {
        return routeLimitNum;
    }
    
    /**
     * 获取 simplyAlert 值
     * @return
     */
    public Boolean getSimplyAlert() {
        return simplyAlert;
    }

    /**
     * 获取 rtLimitNum 值
     * @return
     */
    public Long getRtLimitNum() {
        return rtLimitNum;
    }

    /**
     * 获取 rtAlertPercent 值
     * @return
     */
    public Integer getRtAlertPercent() {
        return rtAlertPercent;
    }

    /**
     * 获取 rtSimplyAlert 值
     * @return
     */
    public Boolean getRtSimplyAlert() {
        return rtSimplyAlert;
    }

    /**
     * 获取 frrEnable 值
     * @return
     */
    public Boolean getFrrEnable() {
        return frrEnable;
    }
    
    /**
     * 获取 vrfName 值
     * @return
     */
    public String getVrfName() {
        return vrfName;
    }
    
    /**
     * 获取 topologys 值
     * @return
     */
    public Collection<Topology> getTopologys() {
        return topologys;
    }
    
    /**
     * 设置 afType 值
     * @param afType
     */
    public void setAfType(Integer afType) {
        this.afType = afType;
    }
  
    /**
     * 设置 alertPercent 值
     * @param alertPercent
     */
    public void setAlertPercent(Long alertPercent) {
        this.alertPercent = alertPercent;
    }
  
    /**
     * 设置 routeLimitNum 值
     * @param routeLimitNum
     */
    public void setRouteLimitNum(Long routeLimitNum) {
        this.routeLimitNum = routeLimitNum;
    }
  
    /**
     * 设置 simplyAlert 值
     * @param simplyAlert
     */
    public void setSimplyAlert(Boolean simplyAlert) {
        this.simplyAlert = simplyAlert;
    }

    /**
     * 设置 rtLimitNum 值
     * @param rtLimitNum
     */
    public void setRtLimitNum(Long rtLimitNum) {
        this.rtLimitNum = rtLimitNum;
    }

    /**
     * 设置 rtAlertPercent 值
     * @param rtAlertPercent
     */
    public void setRtAlertPercent(Integer rtAlertPercent) {
        this.rtAlertPercent = rtAlertPercent;
    }

    /**
     * 设置 rtSimplyAlert 值
     * @param rtSimplyAlert
     */
    public void setRtSimplyAlert(Boolean rtSimplyAlert) {
        this.rtSimplyAlert = rtSimplyAlert;
    }


    /**
     * 设置 frrEnable 值
     * @param frrEnable
     */
    public void setFrrEnable(Boolean frrEnable) {
        this.frrEnable = frrEnable;
    }

    /**
     * 设置 vrfName 值
     * @param vrfName
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
  
    /**
     * 设置 topologys 值
     * @param topologys
     */
    public void setTopologys(Collection<Topology> topologys) {
        // Keeps the reference it is given without copying, so later addTopologys calls change the
        // caller's collection, and null resets the field so the next add starts a new list.
        this.topologys = topologys;
    }
}
