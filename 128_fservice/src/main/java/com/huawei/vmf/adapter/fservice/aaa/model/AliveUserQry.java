/*
 * Describes one online user as an AAA-feature model object: name, numeric ID, level, group and
 * domain, plus integer codes for how the user came in and for the method and state of
 * authentication, authorization and accounting. Each coded field takes its values from the
 * matching nested *_ENUM holder of Integer constants, and each field has a string key constant.
 * Identity rests on the user ID alongside the superclass fields, so two records with the same ID
 * compare equal whatever their states.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AliveUserQry extends VmfMO
{
    /**
     * String keys, one per property below; USER_ID_FIELD names the field used for identity.
     */
    public static final String USER_NAME_FIELD = "userName";
    
    public static final String USER_ID_FIELD = "userId";
    
    public static final String LEVEL_FIELD = "level";
    
    public static final String USER_GROUP_NAME_FIELD = "userGroupName";
    
    public static final String DOMAIN_NAME_FIELD = "domainName";
    
    public static final String ACCESS_TYPE_FIELD = "accessType";
    
    public static final String AUTHEN_TYPE_FIELD = "authenType";
    
    public static final String AUTHEN_METHOD_FIELD = "authenMethod";
    
    public static final String AUTHEN_STATE_FIELD = "authenState";
    
    public static final String AUTHOR_METHOD_FIELD = "authorMethod";
    
    public static final String AUTHOR_STATE_FIELD = "authorState";
    
    public static final String ACCT_METHOD_FIELD = "acctMethod";
    
    public static final String ACCT_STATE_FIELD = "acctState";
    
    public static final String APP_TYPE_FIELD = "appType";
    
    private static final long serialVersionUID = 2806304045251066459L;
    
    /**
     * Combines the superclass hash with the user ID's hash, a null ID giving 0, so it stays
     * consistent with equals, which compares the same ID.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((userId == null) ? 0 : userId.hashCode());
        return result;
    }
    
    /**
     * Equal only when the superclass check passes, the runtime classes match exactly and the user
     * IDs match; a null ID equals only another null ID. Method and state fields are ignored.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        AliveUserQry other = (AliveUserQry)obj;
        if (userId == null)
        {
            return other.userId == null;
        }
        return userId.equals(other.userId);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }
    
    /**
     * Codes for appType, numbered 0 to 3.
     */
    public static final class APP_TYPE_ENUM
    {
        public static final Integer CMD = 0;
        
        public static final Integer EMS = 1;
        
        public static final Integer LCT = 2;
        
        public static final Integer UNKNOWN = 3;
    }
    
    /**
     * Codes for acctState, numbered 0 to 7: the start codes 0 to 3 come before the stop codes 4 to
     * 6, and FAILED is 7.
     */
    public static final class ACCT_STATE_ENUM
    {
        public static final Integer START_IDLE = 0;
        
        public static final Integer START_WAIT = 1;
        
        public static final Integer ACCOUNTING = 2;
        
        public static final Integer START_FAILED = 3;
        
        public static final Integer STOP_IDLE = 4;
        
        public static final Integer STOP_WAIT = 5;
        
        public static final Integer FINISHED = 6;
        
        public static final Integer FAILED = 7;
    }
    
    /**
     * Codes for acctMethod; they coincide value for value with
     * AccountingScheme.ACCOUNTING_MODE_ENUM, 0 INVALID through 3 NONE.
     */
    public static final class ACCT_METHOD_ENUM
    {
        public static final Integer INVALID = 0;
        
        public static final Integer RADIUS = 1;
        
        public static final Integer HWTACACS = 2;
        
        public static final Integer NONE = 3;
    }
    
    /**
     * Codes for authorState; same numbering as AUTHEN_STATE_ENUM, 0 idle through 3 failed.
     */
    public static final class AUTHOR_STATE_ENUM
    {
        public static final Integer IDLE = 0;
        
        public static final Integer AUTHORING = 1;
        
        public static final Integer SUCCESS = 2;
        
        public static final Integer FAILED = 3;
    }
    
    /**
     * Codes for authorMethod; code 3 means IF_AUTHENTICATED here but RADIUS in AUTHEN_METHOD_ENUM,
     * so values from the two holders are not interchangeable even though both use 2 for HWTACACS
     * and 4 for NONE.
     */
    public static final class AUTHOR_METHOD_ENUM
    {
        public static final Integer INVALID = 0;
        
        public static final Integer LOCAL = 1;
        
        public static final Integer HWTACACS = 2;
        
        public static final Integer IF_AUTHENTICATED = 3;
        
        public static final Integer NONE = 4;
    }
    
    public static final class AUTHEN_STATE_ENUM
    {
        public static final Integer IDLE = 0;
        
        public static final Integer AUTHENTICATING = 1;
        
        public static final Integer SUCCESS = 2;
        
        public static final Integer FAILED = 3;
    }
    
    /**
     * Codes for authenMethod. The numbering differs from AuthenticationScheme's mode holders: here
     * HWTACACS is 2 and RADIUS 3, there RADIUS is 2 and HWTACACS 3.
     */
    public static final class AUTHEN_METHOD_ENUM
    {
        public static final Integer INVALID = 0;
        
        public static final Integer LOCAL = 1;
        
        public static final Integer HWTACACS = 2;
        
        public static final Integer RADIUS = 3;
        
        public static final Integer NONE = 4;
    }
    
    /**
     * Codes for authenType; ADMIN, 0, is the only value.
     */
    public static final class AUTHEN_TYPE_ENUM
    {
        public static final Integer ADMIN = 0;
    }
    
    /**
     * Codes for accessType, numbered 0 for INVALID through 7.
     */
    public static final class ACCESS_TYPE_ENUM
    {
        public static final Integer INVALID = 0;
        
        public static final Integer TERMINAL = 1;
        
        public static final Integer TELNET = 2;
        
        public static final Integer FTP = 3;
        
        public static final Integer PPP = 4;
        
        public static final Integer SSH = 5;
        
        public static final Integer QX = 6;
        
        public static final Integer MML = 7;
    }
    
    /**
     * User name .
     */
    private String userName;
    
    /**
     * User ID .
     */
    private Long userId;
    
    /**
     * 用户分级授权 .
     */
    private Integer level;
    
    /**
     * User group name .
     */
    private String userGroupName;
    
    /**
     * Domain name .
     */
    private String domainName;
    
    /**
     * 接入方式: ACCESS_TYPE_ENUM .
     */
    private Integer accessType;
    
    /**
     * 认证类型: AUTHEN_TYPE_ENUM .
     */
    private Integer authenType;
    
    /**
     * 认证方式: AUTHEN_METHOD_ENUM .
     */
    private Integer authenMethod;
    
    /**
     * 认证状态: AUTHEN_STATE_ENUM .
     */
    private Integer authenState;
    
    /**
     * 授权方式: AUTHOR_METHOD_ENUM .
     */
    private Integer authorMethod;
    
    /**
     * 授权状态: AUTHOR_STATE_ENUM .
     */
    private Integer authorState;
    
    /**
     * 计费方式: ACCT_METHOD_ENUM .
     */
    private Integer acctMethod;
    
    /**
     * 计费状态: ACCT_STATE_ENUM .
     */
    private Integer acctState;
    
    /**
     * 应用类型: APP_TYPE_ENUM .
     */
    private Integer appType;
    
    public String getUserName()
    {
        return userName;
    }
    
    public Long getUserId()
    {
        return userId;
    }
    
    public Integer getLevel()
    {
        return level;
    }
    
    public String getUserGroupName()
    {
        return userGroupName;
    }
    
    public String getDomainName()
    {
        return domainName;
    }
    
    public Integer getAccessType()
    {
        return accessType;
    }
    
    public Integer getAuthenType()
    {
        return authenType;
    }
    
    public Integer getAuthenMethod()
    {
        return authenMethod;
    }
    
    public Integer getAuthenState()
    {
        return authenState;
    }
    
    public Integer getAuthorMethod()
    {
        return authorMethod;
    }
    
    public Integer getAuthorState()
    {
        return authorState;
    }
    
    public Integer getAcctMethod()
    {
        return acctMethod;
    }
    
    public Integer getAcctState()
    {
        return acctState;
    }
    
    public Integer getAppType()
    {
        return appType;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    /**
     * Sets the identity value used by equals and hashCode; changing it while the object sits in a
     * hash-based collection leaves it in the wrong bucket.
     */
    public void setUserId(Long userId)
    {
        this.userId = userId;
    }
    
    public void setLevel(Integer level)
    {
        this.level = level;
    }
    
    public void setUserGroupName(String userGroupName)
    {
        this.userGroupName = userGroupName;
    }
    
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }
    
    /**
     * Stores the code as given; nothing here limits it to ACCESS_TYPE_ENUM values, and null stays
     * null.
     */
    public void setAccessType(Integer accessType)
    {
        this.accessType = accessType;
    }
    
    public void setAuthenType(Integer authenType)
    {
        this.authenType = authenType;
    }
    
    public void setAuthenMethod(Integer authenMethod)
    {
        this.authenMethod = authenMethod;
    }
    
    public void setAuthenState(Integer authenState)
    {
        this.authenState = authenState;
    }
    
    public void setAuthorMethod(Integer authorMethod)
    {
        this.authorMethod = authorMethod;
    }
    
    public void setAuthorState(Integer authorState)
    {
        this.authorState = authorState;
    }
    
    /**
     * Takes an ACCT_METHOD_ENUM code, stored without any range check.
     */
    public void setAcctMethod(Integer acctMethod)
    {
        this.acctMethod = acctMethod;
    }
    
    public void setAcctState(Integer acctState)
    {
        this.acctState = acctState;
    }
    
    public void setAppType(Integer appType)
    {
        this.appType = appType;
    }
}
