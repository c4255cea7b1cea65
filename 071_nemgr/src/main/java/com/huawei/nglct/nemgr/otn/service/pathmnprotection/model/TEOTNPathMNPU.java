/*
 * Models one protected unit inside a protection group, linked to its group by indexPGID, together
 * with its placement fields (subrack, slot, subslot, port, path) and runtime status such as work
 * state, fault type and switch request. Setters store a value and append the field's STR_ name to
 * the inherited modPropList. save() registers this object with that list as a modify change in a
 * fresh Context and merges it through the default DAO, returning success or the caught
 * VMFException's error code. Equality compares the group, unit and placement fields, while the
 * hash uses only indexPGID and puID.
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
 * 单板防护组，防护对象PU
 * 
 */
public class TEOTNPathMNPU extends BaseMO implements Cloneable{
	
	
	private static final long serialVersionUID = 1L;

	/**
     * 保护组ID<br>单板保护所在的组ID
     */
    @VisitAttribute(name = STR_indexPGID, getMethodName = "getIndexPGID", setMethodName = "setIndexPGID")
	int indexPGID;
	
	/**
	 * The string matches the name the group model uses for its ID field. Each STR_ constant here
	 * doubles as the annotation name and the modPropList entry, and the method-name strings in
	 * each annotation must keep matching the methods below.
	 */
	public static final String STR_indexPGID = "indexPGID";
	
	/**
     * 防护对象ID<br>PUID
     */
    @VisitAttribute(name = STR_puID, getMethodName = "getPuID", setMethodName = "setPuID")
	int puID;
    
    public static final String STR_puID = "puID";
    
    /**
     * 防护模式<br>如果选择SCN（子卡级）模式，防护对象类型可为子卡，支路板和线路板；如果选择PU（单元级）模式，防护对象类型可为端口，支路板和线路板，视频对象等
     */
    @VisitAttribute(name = STR_puType, getMethodName = "getPuType", setMethodName = "setPuType")
    int puType;
	
    public static final String STR_puType = "puType";
    
    /**
     * 优先级<br>优先级
     */
    @VisitAttribute(name = STR_priority, getMethodName = "getPriority", setMethodName = "setPriority")
    int priority;
	
    public static final String STR_priority = "priority";
    
    /**
     * 业务级别<br>业务级别
     */
    @VisitAttribute(name = STR_serviceLevel, getMethodName = "getServiceLevel", setMethodName = "setServiceLevel")
    int serviceLevel;
     
    public static final String STR_serviceLevel = "serviceLevel";
    
    /**
     * 防护对象<br>机框号
     */
    @VisitAttribute(name = STR_subrackID, getMethodName = "getSubrackID", setMethodName = "setSubrackID")
    int subrackID;
    
    public static final String STR_subrackID = "subrackID";
    
    /**
     * 机槽号<br>机槽号
     */
    @VisitAttribute(name = STR_slotID, getMethodName = "getSlotID", setMethodName = "setSlotID")
    int slotID;
    
    public static final String STR_slotID = "slotID";
    
    /**
     * 子槽号<br>子槽号
     */
    @VisitAttribute(name = STR_subSlotID, getMethodName = "getSubSlotID", setMethodName = "setSubSlotID")
    int subSlotID;
    
    public static final String STR_subSlotID = "subSlotID";
    
    /**
     * 隧道所在端口<br>若为单元模式，防护对象ID为端口PortID(管理板/交叉)或PortNumber(支路)
     */
    @VisitAttribute(name = STR_portID, getMethodName = "getPortID", setMethodName = "setPortID")
    int portID;
    
    public static final String STR_portID = "portID";
    
    /**
     * 隧道ID<br>开启单元保护且模式为单元级时，隧道ID
     */
    @VisitAttribute(name = STR_pathID, getMethodName = "getPathID", setMethodName = "setPathID")
    int pathID;
    
    public static final String STR_pathID = "pathID";
    
    /**
     * 延时时间<br>延时时间
     */
    @VisitAttribute(name = STR_delayTime, getMethodName = "getDelayTime", setMethodName = "setDelayTime")
    int delayTime;
    
    public static final String STR_delayTime = "delayTime";
    
    /**
     * 状态<br>Up或Down
     */
    @VisitAttribute(name = STR_state, getMethodName = "getState", setMethodName = "setState")
    int state;
    
    public static final String STR_state = "state";
    
    /**
     * 工作状态<br>工作/保护
     */
    @VisitAttribute(name = STR_workState, getMethodName = "getWorkState", setMethodName = "setWorkState")
    int workState;
    
    public static final String STR_workState = "workState";
    
    /**
     * 故障类型<br>LOS,LOF,SF等
     */
    @VisitAttribute(name = STR_faultType, getMethodName = "getFaultType", setMethodName = "setFaultType")
    int faultType;
    
    public static final String STR_faultType = "faultType";
    
    /**
     * 切换状态<br>Unable  Lockout Of Protection ，Forced Switch  Manual Switch, Exercised Switch  Freeze ,  Signal Degradation,  Signal Failure  Wait To Restore,  No Request
     */
    @VisitAttribute(name = STR_switchRequest, getMethodName = "getSwitchRequest", setMethodName = "setSwitchRequest")
    int switchRequest;
    
    public static final String STR_switchRequest = "switchRequest";
    
    /**
     * 保护对象UID<br>保护对象的唯一值（设备ID）
     */
    @VisitAttribute(name = STR_protectpuID, getMethodName = "getProtectpuID", setMethodName = "setProtectpuID")
    int protectpuID;
    
    public static final String STR_protectpuID = "protectpuID";
    
    /**
     * 协议状态<br>BFD：收发状态
     */
    @VisitAttribute(name = STR_protectolStatus, getMethodName = "getProtectolStatus", setMethodName = "setProtectolStatus")
    int protectolStatus;
    
    public static final String STR_protectolStatus = "protectolStatus";


	
	
	/**
	 * Setters append their field name on every call, and nothing in this class clears modPropList,
	 * save() included, so names build up across saves. No setter checks ranges, so any int,
	 * including zero or a negative value, is stored as given.
	 */
	public void setIndexPGID(int indexPGID) {
		this.indexPGID = indexPGID;
		super.modPropList.add(STR_indexPGID);
	}

	public void setServiceLevel(int serviceLevel) {
		this.serviceLevel = serviceLevel;
		super.modPropList.add(STR_serviceLevel);
	}

	public void setPuID(int puID) {
		this.puID = puID;
		super.modPropList.add(STR_puID);
	}

	public void setPuType(int puType) {
		this.puType = puType;
		super.modPropList.add(STR_puType);
	}

	public void setPriority(int priority) {
		this.priority = priority;
		super.modPropList.add(STR_priority);
	}

	public void setSubrackID(int subrackID) {
		this.subrackID = subrackID;
		super.modPropList.add(STR_subrackID);
	}

	public void setSlotID(int slotID) {
		this.slotID = slotID;
		super.modPropList.add(STR_slotID);
	}

	public void setSubSlotID(int subSlotID) {
		this.subSlotID = subSlotID;
		super.modPropList.add(STR_subSlotID);
	}

	public void setPortID(int portID) {
		this.portID = portID;
		super.modPropList.add(STR_portID);
	}

	public void setPathID(int pathID) {
		this.pathID = pathID;
		super.modPropList.add(STR_pathID);
	}
	
	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
		super.modPropList.add(STR_delayTime);
	}

	public void setState(int state) {
		this.state = state;
		super.modPropList.add(STR_state);
	}

	public void setWorkState(int workState) {
		this.workState = workState;
		super.modPropList.add(STR_workState);
	}

	public void setFaultType(int faultType) {
		this.faultType = faultType;
		super.modPropList.add(STR_faultType);
	}

	public void setSwitchRequest(int switchRequest) {
		this.switchRequest = switchRequest;
		super.modPropList.add(STR_switchRequest);
	}

	public void setProtectpuID(int protectpuID) {
		this.protectpuID = protectpuID;
		super.modPropList.add(STR_protectpuID);
	}

	public void setProtectolStatus(int protectolStatus) {
		this.protectolStatus = protectolStatus;
		super.modPropList.add(STR_protectolStatus);
	}

	
	/**
	 * Uses only indexPGID and puID on top of the superclass hash. For example, a superclass hash
	 * of 1, indexPGID 3 and puID 4 give 31*1+3 = 34, then 31*34+4 = 1058. Because equals also
	 * requires these two fields to match, equal objects hash alike as long as the superclass is
	 * consistent. Units that differ only in slot, port or path share a hash and land in the same
	 * bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + indexPGID;
		result = prime * result + puID;

		return result;
	}

	/**
	 * Units are equal only when the superclass agrees, the runtime class is the same, and all
	 * eight identity fields match: indexPGID, pathID, portID, protectpuID, puID, slotID, subSlotID
	 * and subrackID. puType, priority, serviceLevel, delayTime, state, workState, faultType,
	 * switchRequest and protectolStatus are ignored, so a unit whose status changes still equals
	 * its earlier copy.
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
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a TEOTNPathMNPU, which keeps equals symmetric.
        if(getClass() != obj.getClass())
        {
            return false;
        }
        TEOTNPathMNPU other = (TEOTNPathMNPU) obj;
        if(indexPGID != other.indexPGID)
        {
            return false;
        }
        if(pathID != other.pathID)
        {
            return false;
        }
        if(portID != other.portID)
        {
            return false;
        }
        if(protectpuID != other.protectpuID)
        {
            return false;
        }
        if(puID != other.puID)
        {
            return false;
        }
        if(slotID != other.slotID)
        {
            return false;
        }
        if(subSlotID != other.subSlotID)
        {
            return false;
        }
        if(subrackID != other.subrackID)
        {
            return false;
        }
        return true;
	}

	/**
	 * Each call creates its own Context, so changes from separate save() calls are not grouped
	 * together. The modify record must be added before merge, because merge receives only the
	 * class. When VMFException is caught, the catch block leaves the fields and modPropList as
	 * they were and only writes the error code into the result; other exceptions reach the caller.
	 */
	public Result<Object> save() {
		Result<Object> result = Result.SUCESS();
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		ctx.addChangeRecord(TEOTNPathMNPU.class).addModify(this, super.modPropList);
		
		try {
			dao.merge(TEOTNPathMNPU.class, false);
		} catch (VMFException e) {
			result.setErrcode(e.getErrorCode());
		}
		
		return result;
	}

	/**
	 * Getters read fields directly without touching modPropList. Int fields read 0 until set,
	 * which looks the same as a value explicitly set to 0.
	 */
	public int getIndexPGID() {
		return indexPGID;
	}

	public int getPuID() {
		return puID;
	}

	public int getPuType() {
		return puType;
	}

	public int getPriority() {
		return priority;
	}

	
	public int getServiceLevel() {
		return serviceLevel;
	}
	
	

	public int getSubrackID() {
		return subrackID;
	}

	public int getSlotID() {
		return slotID;
	}

	public int getSubSlotID() {
		return subSlotID;
	}

	public int getPortID() {
		return portID;
	}

	public int getPathID() {
		return pathID;
	}

	public int getDelayTime() {
		return delayTime;
	}

	public int getState() {
		return state;
	}

	public int getWorkState() {
		return workState;
	}

	public int getFaultType() {
		return faultType;
	}

	public int getSwitchRequest() {
		return switchRequest;
	}

	public int getProtectpuID() {
		return protectpuID;
	}

	public int getProtectolStatus() {
		return protectolStatus;
	}

	
}
