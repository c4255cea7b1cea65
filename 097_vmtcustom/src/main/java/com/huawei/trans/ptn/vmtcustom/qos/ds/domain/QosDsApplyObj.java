/*
 * Plain holder for one object a DS mapping is applied to. It keeps an interface name, a display
 * name, a trust type and an operation status string, set by the four-argument constructor or by
 * setters.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.domain;

/**
* 应用对象定义
*/

public class QosDsApplyObj {
private String ifcName;
private String displayIfcName;
private String trustType;
private String operateStatus;
/**
 * The arguments go in order: interface name, display name, trust type, operation status.
 */
public QosDsApplyObj(String ipName,String displayIpName,String trustType,String operating){
    super();
    this.ifcName = ipName;
    this.displayIfcName = displayIpName;
    this.trustType = trustType;
    this.operateStatus = operating;
}
/**
 * The accessor names differ from the fields: getIfName reads ifcName and getOperate reads
 * operateStatus.
 */
public String getIfName(){
    return this.ifcName;
}
public String getDisplayIfName(){
    return this.displayIfcName;
}
public String getOperate(){
    return this.operateStatus;
}
public void setIfName(String ipName){
    this.ifcName = ipName;
}
public void setDisplayIfName(String displayIpName){
    this.displayIfcName = displayIpName;
}
public void setOperate(String operating){
    this.operateStatus = operating;
}

public QosDsApplyObj(){}


public String getTrustType() {
    return trustType;
}

public void setTrustType(String trustType) {
    this.trustType = trustType;
}
}
