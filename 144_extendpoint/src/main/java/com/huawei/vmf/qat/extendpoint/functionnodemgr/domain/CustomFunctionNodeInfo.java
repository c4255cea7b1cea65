/*
 * Records how often a user clicked a named function node. Identity is the user ID plus node name,
 * and the click count is left out of equals and hashCode. Two entries for the same user and node
 * are therefore equal whatever their counts, so a set or map key keeps only one of them.
 */
package com.huawei.vmf.qat.extendpoint.functionnodemgr.domain;

import java.io.Serializable;
import java.util.Objects;

/**
* @ClassName: CustomFunctionNodeInfo 
* @Description: 功能节点组件的自定义信息
 */
public class CustomFunctionNodeInfo implements Serializable{
    
    /**
     * Fixed so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 95907355433927993L;
    
    /**
     * t_custom_function_node表中的USER_ID
     */
    private String userID;
    
    /**
     * t_custom_function_node表中的FUNCTION_NODE_NAME
     */
    private String functionNodeName;
    
    /**
     * t_custom_function_node表中的CLICK_NUMBER功能节点点击次数
     */
    private int clickNumber;

  //带userID和functionNodeName两个值的构造方法
    public CustomFunctionNodeInfo(String userID,String functionNodeName) {
       // The click count is left at the int default of 0.
       super();
       this.userID = userID;
       this.functionNodeName = functionNodeName;
    }

    //重写equals方法_start_
    @Override
    public boolean equals(Object obj) {
        if(obj == this){
           return true;     
        }
        
        if(obj == null){
           return false;
        }
        
        // Uses instanceof rather than getClass, so a subclass instance with the same user and node
        // is equal.
        if(obj instanceof CustomFunctionNodeInfo){
           // 类型转换
           CustomFunctionNodeInfo customNodeInfo = (CustomFunctionNodeInfo)obj;
           // Objects.equals treats two nulls as equal, so a null user ID matches only another null
           // user ID.
           if(Objects.equals(customNodeInfo.getUserID(), this.getUserID()) && Objects.equals(customNodeInfo.getFunctionNodeName(), this.getFunctionNodeName())){
               return true;
           }
        }else {
           return false; 
        }
        // Reached when the other object is the right type but its user or node name differs.
        return false;
     } 
       //重写equals方法_end_
   
       //重写hashCode方法_start_
     @Override
    public int hashCode() {
           int prime = 31;
           int result = 1;
           // A null field counts as 0. For example, when both fields are null, result goes 1 → 31
           // → 961.
           result = result*prime + (this.getUserID() == null ? 0 : this.getUserID().hashCode());
           result = result*prime + (this.getFunctionNodeName() == null ? 0 : this.getFunctionNodeName().hashCode());
           return result;
     }
      //重写hashCode方法_end_
     
      //重写toString方法_start_
     @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();    //通过StringBuilder来拼接字符串 
        // Includes the click count even though equals ignores it. User "u1", node "home" and count
        // 3 print as u1-home-3, and a null user prints as null.
        sb.append(this.getUserID()).append("-").append(this.functionNodeName).append("-").append(this.clickNumber);
        return sb.toString();
     }
      //重写toString方法_end_
     
      public CustomFunctionNodeInfo() {
    }
    
    /**
     * Takes the count as given, with no range check, so zero or negative values are stored as
     * passed.
     */
    public CustomFunctionNodeInfo(String userID, String functionNodeName, int clickNumber) {
        super();
        this.userID = userID;
        this.functionNodeName = functionNodeName;
        this.clickNumber = clickNumber;
    }

    public String getUserID() {
        return userID;
    }

    public String getFunctionNodeName() {
        return functionNodeName;
    }

    public int getClickNumber() {
        return clickNumber;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setFunctionNodeName(String functionNodeName) {
        this.functionNodeName = functionNodeName;
    }

    public void setClickNumber(int clickNumber) {
        this.clickNumber = clickNumber;
    }

}
