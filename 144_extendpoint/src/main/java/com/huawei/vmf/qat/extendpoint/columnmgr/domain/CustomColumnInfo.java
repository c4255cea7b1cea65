/*
 * Holds one list component's custom-column record: the stored column info, the feature it belongs
 * to and the owning user ID. Records compare and hash by all three strings.
 */
package com.huawei.vmf.qat.extendpoint.columnmgr.domain;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
* @ClassName: CustomColumnInfo 
* @Description: 列表组件的自定义列信息
 */
public class CustomColumnInfo implements Serializable{
    
    /**
     * Fixed so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 8500420123815768060L;

    /**
     * t_custom_column表的column_custom_info字段
     */
    private String columnCustomInfo;
    
    /**
     * t_custom_column表的feature_name字段
     */
    private String featureName;
    
    /**
     * t_custom_column表的user_id字段
     */
    private String userID;
    
    /**
     * @Fields @defaultUserID : 用于fi中获取自定义列表时userID的默认值
     */
    public final static String defaultUserID = "--";

    /**
     * Uses getClass, so a subclass instance never equals a CustomColumnInfo. StringUtils.equals
     * treats two nulls as equal, so two records with all fields null match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null){
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CustomColumnInfo other = (CustomColumnInfo) obj;
        return StringUtils.equals(featureName, other.featureName) 
                && StringUtils.equals(columnCustomInfo, other.columnCustomInfo)
                && StringUtils.equals(userID, other.userID);
    }

    /**
     * Mixes the same three fields as equals, with null counting as 0, so equal records hash alike.
     * With all fields null, for example, result goes 1 → 31 → 961 → 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((columnCustomInfo == null) ? 0 : columnCustomInfo.hashCode());
        result = prime * result + ((featureName == null) ? 0 : featureName.hashCode());
        result = prime * result + ((userID == null) ? 0 : userID.hashCode());
        return result;
    }

    public CustomColumnInfo() {
        super();
    }

    /**
     * The argument order is user, feature, info, which is the reverse of the field assignments
     * below, so callers must pass userID first.
     */
    public CustomColumnInfo(String userID, String featureName, String columnCustomInfo) {
        super();
        this.columnCustomInfo = columnCustomInfo;
        this.featureName = featureName;
        this.userID = userID;
    }

    public String getColumnCustomInfo() {
        return columnCustomInfo;
    }

    public String getFeatureName() {
        return featureName;
    }
    
    public String getUserID() {
        return userID;
    }

    public void setColumnCustomInfo(String columnCustomInfo) {
        this.columnCustomInfo = columnCustomInfo;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
    
    

}
