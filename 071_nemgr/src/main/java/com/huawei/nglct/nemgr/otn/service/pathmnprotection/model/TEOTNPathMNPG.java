/*
 * Holds the settings of one protection group as a persistable model object. Each field has a
 * getter and a setter, and each setter also appends the field's STR_ name to the inherited
 * modPropList. save() passes this object and that list to a fresh change record and merges it
 * through the default DAO, so a change must go through a setter before save() for its name to be
 * in the record. Hashing and equality rest on the superclass plus indexPGID and checkCode.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.model;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * 单板防护组
 * 
 */
public class TEOTNPathMNPG extends BaseMO implements Cloneable{
	
  
    private static final long serialVersionUID = -2964266248463908852L;

    /**
     * 保护组ID<br>单板防护组的ID
     */
    @VisitAttribute(name = STR_indexPGID, getMethodName = "getIndexPGID", setMethodName = "setIndexPGID")
	int indexPGID;
	 
	public static final String STR_indexPGID = "indexPGID";       
    
    /**
     * 单板保护组名<br>保护组名
     */
    @VisitAttribute(name = STR_pgName, getMethodName = "getPgName", setMethodName = "setPgName")
	String pgName;
	
	public static final String STR_pgName = "pgName";
    
    /**
     * 保护类型<br>保护类型
     */
    @VisitAttribute(name = STR_pgType, getMethodName = "getPgType", setMethodName = "setPgType")
    int pgType;
    
    public static final String STR_pgType = "pgType";
    
    /**
     * 校验码<br>校验码
     */
    @VisitAttribute(name = STR_checkCode, getMethodName = "getCheckCode", setMethodName = "setCheckCode")
    int checkCode;
    
    public static final String STR_checkCode = "checkCode";
    
    /**
     * 管理单板<br>管理单板
     */
    @VisitAttribute(name = STR_managedNode, getMethodName = "getManagedNode", setMethodName = "setManagedNode")
    int managedNode;
    
    public static final String STR_managedNode = "managedNode";
    
    /**
     * 保护级别<br>保护级别
     */
    @VisitAttribute(name = STR_protectType, getMethodName = "getProtectType", setMethodName = "setProtectType")
    int protectType;
    
    public static final String STR_protectType = "protectType";
    
    /**
     * 业务级别<br>业务级别
     */
    @VisitAttribute(name = STR_serviceLevel, getMethodName = "getServiceLevel", setMethodName = "setServiceLevel")
    int serviceLevel;
    
    public static final String STR_serviceLevel = "serviceLevel";
    
    /**
     * TCM级别<br>TCM级别
     */
    @VisitAttribute(name = STR_tcmLevel, getMethodName = "getTcmLevel", setMethodName = "setTcmLevel")
    int tcmLevel;
    
    public static final String STR_tcmLevel = "tcmLevel";
    
    /**
     * 恢复模式<br>恢复模式
     */
    @VisitAttribute(name = STR_restoreMode, getMethodName = "getRestoreMode", setMethodName = "setRestoreMode")
    int restoreMode;
    
    public static final String STR_restoreMode = "restoreMode";
    
    /**
     * 恢复等待时间<br>恢复等待时间
     */
    @VisitAttribute(name = STR_restoreWTTime, getMethodName = "getRestoreWTTime", setMethodName = "setRestoreWTTime")
    String restoreWTTime;
    
    public static final String STR_restoreWTTime = "restoreWTTime";
    
    /**
     * 防抖时间<br>防抖时间
     */
    @VisitAttribute(name = STR_avoidShakeTime, getMethodName = "getAvoidShakeTime", setMethodName = "setAvoidShakeTime")
    int avoidShakeTime;
    
    public static final String STR_avoidShakeTime = "avoidShakeTime";
    
    /**
     * 信号劣化门限<br>信号劣化门限
     */
    @VisitAttribute(name = STR_sdFlag, getMethodName = "getSdFlag", setMethodName = "setSdFlag")
    int sdFlag;
    
    public static final String STR_sdFlag = "sdFlag";
    
    /**
     * 隔离标志<br>隔离标志
     */
    @VisitAttribute(name = STR_isosnflag, getMethodName = "getIsosnflag", setMethodName = "setIsosnflag")
    int isosnflag;
    
    public static final String STR_isosnflag = "isosnflag";
    
    /**
     * 切换方式<br>切换方式
     */
    @VisitAttribute(name = STR_switchMode, getMethodName = "getSwitchMode", setMethodName = "setSwitchMode")
    int switchMode;
    
    public static final String STR_switchMode = "switchMode";
    
    /**
     * 切换属性单板保护的切换属性<br>切换属性单板保护的切换属性
     */
    @VisitAttribute(name = STR_switchAttr, getMethodName = "getSwitchAttr", setMethodName = "setSwitchAttr")
    int switchAttr;
    
    public static final String STR_switchAttr = "switchAttr";
    
    /**
     * 保护组描述单板保护的描述<br>保护组描述单板保护的描述
     */
    @VisitAttribute(name = STR_pgDescription, getMethodName = "getPgDescription", setMethodName = "setPgDescription")
    String pgDescription;
    
    public static final String STR_pgDescription = "pgDescription";
    
    /**
     * 保护协议参数<br>保护协议参数
     */
    @VisitAttribute(name = STR_portocol, getMethodName = "getPortocol", setMethodName = "setPortocol")
    int portocol;
    
    public static final String STR_portocol = "portocol";
    
    
    /**
     * Mixes the superclass hash with indexPGID and then checkCode, using multiplier 31. For
     * example, a superclass hash of 7, indexPGID 2 and checkCode 5 give 31*7+2 = 219, then
     * 31*219+5 = 6794. Any overflow wraps silently in int arithmetic. These are exactly the two
     * fields equals compares, so equal objects hash alike as long as the superclass hashCode and
     * equals agree.
     */
    @Override
    public int hashCode() {
        final int prime = 31; 
        int result = super.hashCode();
        result = prime * result + indexPGID;
        result = prime * result + checkCode;//local check code
        return result;
    }
    
    /**
     * Two groups are equal only when the superclass says so, the runtime classes are identical,
     * and both checkCode and indexPGID match. Name, types, timers and every other setting are
     * ignored, so two objects that differ only there count as one in a hash set or map.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
        {
            return true;
        }
        if(!super.equals(obj))
        {
            return false;
        }
        // Comparing exact classes instead of using instanceof keeps a subclass instance from ever
        // equalling a TEOTNPathMNPG, which keeps equals symmetric.
        if(getClass() != obj.getClass())
        {
            return false;
        }
        TEOTNPathMNPG other = (TEOTNPathMNPG) obj;
        if(checkCode != other.checkCode)
        {
            return false;
        }
        if(indexPGID != other.indexPGID)
        {
            return false;
        }
       
        return true;
    }



    /**
     * Every setter below follows the same pattern: assign the field, then append its STR_ name to
     * modPropList. Each call appends again, and nothing in this class removes names, save()
     * included, so a name set once stays listed for any later save of the same object. No setter
     * checks ranges, so any int or null string is stored as given.
     */
    public void setIndexPGID(int indexPGID) {
		this.indexPGID = indexPGID;
		super.modPropList.add(STR_indexPGID);
	}
	
	public void setPgName(String pgName) {
		this.pgName = pgName;
		super.modPropList.add(STR_pgName);
	}

	public void setPgType(int pgType) {
		this.pgType = pgType;
		super.modPropList.add(STR_pgType);
	}


	public void setCheckCode(int checkCode) {
		this.checkCode = checkCode;
		super.modPropList.add(STR_checkCode);
	}

	public void setManagedNode(int managedNode) {
		this.managedNode = managedNode;
		super.modPropList.add(STR_managedNode);
	}

	public void setProtectType(int protectType) {
		this.protectType = protectType;
		super.modPropList.add(STR_protectType);
	}

	public void setServiceLevel(int serviceLevel) {
		this.serviceLevel = serviceLevel;
		super.modPropList.add(STR_serviceLevel);
	}

	public void setTcmLevel(int tcmLevel) {
		this.tcmLevel = tcmLevel;
		super.modPropList.add(STR_tcmLevel);
	}

	public void setRestoreMode(int restoreMode) {
		this.restoreMode = restoreMode;
		super.modPropList.add(STR_restoreMode);
	}

	public void setRestoreWTTime(String restoreWTTime) {
		this.restoreWTTime = restoreWTTime;
		super.modPropList.add(STR_restoreWTTime);
	}

	public void setAvoidShakeTime(int avoidShakeTime) {
		this.avoidShakeTime = avoidShakeTime;
		super.modPropList.add(STR_avoidShakeTime);
	}

	public void setSdFlag(int sdFlag) {
		this.sdFlag = sdFlag;
		super.modPropList.add(STR_sdFlag);
	}

	public void setIsosnflag(int isosnflag) {
		this.isosnflag = isosnflag;
		super.modPropList.add(STR_isosnflag);
	}

	public void setSwitchMode(int switchMode) {
		this.switchMode = switchMode;
		super.modPropList.add(STR_switchMode);
	}

	public void setSwitchAttr(int switchAttr) {
		this.switchAttr = switchAttr;
		super.modPropList.add(STR_switchAttr);
	}

	public void setPgDescription(String pgDescription) {
		this.pgDescription = pgDescription;
		super.modPropList.add(STR_pgDescription);
	}

	public void setPortocol(int portocol) {
		this.portocol = portocol;
		super.modPropList.add(STR_portocol);
	}

	/**
	 * Persists pending changes. It builds a new Context, gets the default DAO bound to it,
	 * registers this object with its modPropList as a modify change for this class, then merges.
	 * The result starts as success and changes only when merge throws VMFException, in which case
	 * that exception's error code is copied in; other exceptions reach the caller.
	 */
	public Result<Object> save() {
		Result<Object> result = Result.SUCESS();
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		// The change has to be registered on ctx before merge runs, because merge receives only
		// the class and the DAO was obtained from this same ctx.
		ctx.addChangeRecord(TEOTNPathMNPG.class).addModify(this, super.modPropList);

		try {
			dao.merge(TEOTNPathMNPG.class, false);
		} catch (VMFException e) {
			result.setErrcode(e.getErrorCode());
		}
		
		return result;
	}

	
	
	/**
	 * Getters return the stored fields directly and, unlike the setters, leave modPropList
	 * untouched. pgName, restoreWTTime and pgDescription are null until set, and int fields read 0
	 * until set.
	 */
	public int getIndexPGID() {
		return indexPGID;
	}

	public String getPgName() {
		return pgName;
	}
	
	
	public int getPgType()
	{
		return pgType;
	}

	
	public int getCheckCode()
	{
		return checkCode;
	}


	public int getManagedNode() {
		return managedNode;
	}


	public int getProtectType() {
		return protectType;
	}


	public int getServiceLevel() {
		return serviceLevel;
	}


	public int getTcmLevel() {
		return tcmLevel;
	}


	public int getRestoreMode() {
		return restoreMode;
	}


	public String getRestoreWTTime() {
		return restoreWTTime;
	}


	public int getAvoidShakeTime() {
		return avoidShakeTime;
	}


	public int getSdFlag() {
		return sdFlag;
	}


	public int getIsosnflag() {
		return isosnflag;
	}


	public int getSwitchMode() {
		return switchMode;
	}


	public int getSwitchAttr() {
		return switchAttr;
	}


	public String getPgDescription() {
		return pgDescription;
	}


	public int getPortocol() {
		return portocol;
	}
	
	
	
}
