/*
 * Holds one port's identity (device, subrack, slot, sub-slot, port number) and its descriptive
 * attributes, and mirrors each write into an internal Port model that save() merges into the
 * database. Instances are built from raw numbers, from a Port or from a LogicPort. The setters
 * these constructors use keep the local fields and portPO in step, and most of them also append a
 * model property name to the inherited modPropList. save() hands portPO to a fresh Context, merges
 * it, evicts the port from TEPortCacheMgr, optionally publishes the change and then empties
 * modPropList. Equality and hashing use the inherited state plus the four location numbers, while
 * compareTo orders by port number alone.
 */
package com.huawei.trans.basemoadapter.mo;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MappingDynamicAttrMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 物理端口对象
 */
@MappingDynamicAttrMO(dynamicMOType = TEPortAttr.class)
public class TETransPort extends BaseMO implements Comparable<TETransPort>
{
    /**
     * Non-static, so each instance holds its own reference; save() is its only user.
     */
    private final Logger logger = LoggerFactory.getLogger(TETransPort.class);
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = -8676007578643639239L;

    /**
     * 端口号
     */
    @VisitAttribute(name = "portid", getMethodName = "getPortid", setMethodName = "setPortid")
    int portID;
    
    /**
     * 板卡编号 
     */
    @VisitAttribute(name = "slotid", getMethodName = "getSlotid", setMethodName = "setSlotid")
    int slotID;
    
    /**
     * 子板卡编号。
     * <li> 取值范围255（基板），1~N（子板）
     */
    int subSlotID;
    
    /**
     * 子架编号
     * <li> 取值范围：1~N
     */
    @VisitAttribute(name = "subrackid", getMethodName = "getSubrackid", setMethodName = "setSubrackid")
    int chassisID;

    /**
     * 端口类型
     */
    @VisitAttribute(name = "portType", getMethodName = "getPortType", setMethodName = "setPortType")
    int portType;
    
    /**
     * 端口说明, 与vmf中端口对应
     */
    @VisitAttribute(name = "name", getMethodName = "getName", setMethodName = "setName")
    String name;
    
    /**
     * 网元端口命名, 网元上报端口信息中存在
     */
    @VisitAttribute(name = "entName", getMethodName = "getEntName", setMethodName = "setEntName")
    String entName;
    
    /**
     * 信号标签
     */
    @VisitAttribute(name = "owner", getMethodName = "getOwner", setMethodName = "setOwner")
    String owner;
    
    /**
     * 端口使用状态
     */
    @VisitAttribute(name = "usageState", getMethodName = "getUsageState", setMethodName = "setUsageState")
    int usageState;
    
    /**
     * 面板标签
     */
    @VisitAttribute(name = "userLable", getMethodName = "getUserLable", setMethodName = "setUserLable")
    String userLable;

    /**
     * 物理索引
     */
    @VisitAttribute(name = "entIndex", getMethodName = "getEntIndex", setMethodName = "setEntIndex")
    Integer entIndex;

    /**
     * 制造商类型
     */
    @VisitAttribute(name = "vendorType", getMethodName = "getVendorType", setMethodName = "setVendorType")
    String vendorType;

    /**
     * 物理位置
     * <li> 格式为"1/5/1/1"
     */
    @VisitAttribute(name = "entPosition", getMethodName = "getEntPosition", setMethodName = "setEntPosition")
    String entPosition;
    
    /**
     * 物理端口的级别
     */
    String portLevel;
    
    /**
     * 端口所属域
     */
    private int domain;
    
    /**
     * 物理端口模型
     */
    private Port portPO = new Port();
    
    /**
     * 构造函数
     */
    public TETransPort()
    {
        
    }

    /**
     * Constructor<br>
     * Description: 通过参数实例化对象<br>
     * @param devid 设备id
     * @param subrackid 子架id
     * @param slotid slot id
     * @param subslotid sub slot id
     * @param portid 端口id
     */
    public TETransPort(int devid, int subrackid, int slotid, int subslotid, int portid)
    {
        // portPO is created by its field initializer before this body runs, so every setter below
        // can already write into it; initPO() later copies the device ID into portPO, which none
        // of this class's own setters do.
        this.setDevID(devid);
        this.setSubrackid(subrackid);
        this.setSlotid(slotid);
        this.setSubSlotid(subslotid);
        this.setPortid(portid);
        // The position is built as subrack/slot/subslot/port; for example, arguments (7, 1, 5,
        // 255, 3) give "1/5/255/3", the four-number layout that equalsByEntposition parses.
        setEntPosition(subrackid+"/"+slotid+"/"+subslotid+"/"+portid);
        initPO();
        portPO.setEntPosition(subrackid+"/"+slotid+"/"+subslotid+"/"+portid);
    }

    /**
     * Constructor<br>
     * Description: 通过端口对象实例化<br>
     * @param port port对象
     */
    public TETransPort(Port port)
    {
        this.setPortid(port.getParentRelPosition());
        this.setDevID(port.getDevID());
        this.setSlotid(port.getSlotID());
        // Chassis, sub-slot, port type, oper status and user label are copied only when non-null;
        // otherwise the int fields keep 0, userLable stays null and no modPropList entry is added
        // for them.
        if (null != port.getChassisID())
        {
            this.setSubrackid(port.getChassisID());
        }
        if (null != port.getSubSlotID())
        {
            this.setSubSlotid(port.getSubSlotID());
        }
        if (null != port.getPortType())
        {
            this.setPortType(port.getPortType());
        }
        // A null description becomes an empty string, so name is never null for ports built here;
        // the model's own name goes to entName instead.
        this.setName(null == port.getDescription() ? "" : port.getDescription());
        this.setEntName(port.getName());
        this.setOwner(port.getOwner());
        if (null != port.getOperStatus())
        {
            this.setUsageState(port.getOperStatus());
        }
        if (null != port.getUserLabel())
        {
            this.setUserLable(port.getUserLabel());
        }
        this.setEntIndex(port.getEntIndex());
        this.setEntPosition(port.getEntPosition());
        // Re-copies the device ID and the four location numbers into portPO once all fields above
        // are set.
        initPO();
        portPO.setEntPosition(port.getEntPosition());
        // vendorType is assigned directly, so it reaches neither portPO nor modPropList.
        this.vendorType=port.getVendorType();
    }
    
    /**
     * Constructor<br>
     * Description: 通过逻辑端口对象实例化, 无子板卡编号时取255<br>
     * @param port 逻辑端口对象
     */
    public TETransPort(LogicPort port)
    {
        this.setPortid(port.getParentRelPosition());
        this.setDevID(port.getDevID());
        this.setSlotid(port.getSlotID());
        this.setSubrackid(port.getChassisID());

        // A missing or zero sub-slot is stored as 255, the base-board value given in the field
        // comment; for example, a getSubSlotID() of 0 yields subSlotID 255 and a portPO sub-slot
        // of 255.
        if((null != port.getSubSlotID()) && (0 != port.getSubSlotID()))
        {
            this.setSubSlotid(port.getSubSlotID());
        }else{
            this.setSubSlotid(255);
        }
        if (null != port.getPortType())
        {
            this.setPortType(port.getPortType());
        }
        // Here the logic port's name becomes the description-backed name; entName, entIndex and
        // vendorType are not set by this constructor.
        this.setName(port.getName());
        this.setOwner(port.getOwner());
        if (null != port.getOperStatus())
        {
            this.setUsageState(port.getOperStatus());
        }
        if (null != port.getUserLabel())
        {
            this.setUserLable(port.getUserLabel());
        }
        initPO();
        // Only portPO receives the position; the entPosition field stays null, so
        // equalsByEntposition returns false for ports built by this constructor.
        portPO.setEntPosition(port.getEntPosition());
    }
    
    /**
     * init通信模型对象<br>
     * Description: 初始化通信模型对象<br>
     */
    public final void initPO()
    {
        // Copies the device ID and the location numbers from the local fields into portPO, so the
        // model carries the same identity that equals and equalsPort compare.
        portPO.setDevID(this.getDevID());
        portPO.setChassisID(this.getSubrackid());
        portPO.setSlotID(this.getSlotid());
        portPO.setSubSlotID(this.getSubSlotid());
        portPO.setParentRelPosition(this.getPortid());
    }

    /**
     * 获取子slotid
     * Method: getSubSlotid<br>
     * Description: 获取子slotid<br>
     * @return 子slotid
     */
    public int getSubSlotid()
    {
        return subSlotID;
    }

    /**
     * 设置子slotid<br>
     * Method: setSubSlotid<br>
     * Description: 设置子slotid<br>
     * @param subSlotid 子slotid
     */
    public final void setSubSlotid(int subSlotid)
    {
        subSlotID = subSlotid;
        // Like the slot, subrack and port setters, this updates portPO but adds nothing to
        // modPropList.
        portPO.setSubSlotID(subSlotid);
    }

    /**
     * 设置名字<br>
     * Method: setName<br>
     * Description: 设置名字<br>
     * @param name 名字
     */
    public final void setName(String name)
    {
        // The value is written to the model's description property, so the recorded change name is
        // "description", not "name".
        portPO.setDescription(name);
        super.modPropList.add("description");
        this.name = name;
    }

    /**
     * 设置信号标签<br>
     * Method: setOwner<br>
     * Description: 设置信号标签<br>
     * @param owner 信号标签
     */
    public final void setOwner(String owner)
    {
        // Owner is mirrored into portPO without a modPropList entry.
        portPO.setOwner(owner);
        this.owner = owner;
    }
    
    /**
     * 设置端口使用状态<br>
     * Method: setUsageState<br>
     * Description: 设置端口使用状态<br>
     * @param usageState 端口使用状态
     */
    public final void setUsageState(int usageState)
    {
        // Stored on the model as operStatus; isLogicState reads the local copy.
        portPO.setOperStatus(usageState);
        super.modPropList.add("operStatus");
        this.usageState = usageState;
    }
    
    /**
     * 设置用户标签<br>
     * Method: setUserLable<br>
     * Description: 设置用户标签<br>
     * @param userLable 用户标签
     */
    public final void setUserLable(String userLable)
    {
        portPO.setUserLabel(userLable);
        super.modPropList.add("userLabel");
        this.userLable = userLable;
    }

    /**
     * 获取slotid<br>
     * Method: getSlotid<br>
     * Description:获取slotid<br>
     * @return slotid
     */
    public int getSlotid()
    {
        return slotID;
    }

    /**
     * 设置slotid<br>
     * Method: setSlotid<br>
     * Description:设置slotid<br>
     * @param slotid slotid
     */
    public final void setSlotid(int slotid)
    {
        portPO.setSlotID(slotid);
        this.slotID = slotid;
    }

    /**
     * 获取子架id<br>
     * Method: getSubrackid<br>
     * Description:获取子架id<br>
     * @return 子架id
     */
    public int getSubrackid()
    {
        return chassisID;
    }

    /**
     * 设置子架id<br>
     * Method: setSubrackid<br>
     * Description:设置子架id<br>
     * @param subrackid 子架id
     */
    public final void setSubrackid(int subrackid)
    {
        portPO.setChassisID(subrackid);
        this.chassisID = subrackid;
    }
    
    public int getPortType() {
		return portType;
	}

	/**
	 * 设置端口类型<br>
	 * Method: setPortType<br>
	 * Description:设置端口类型<br>
	 * @param portType 端口类型
	 */
    public final void setPortType(int portType)
    {
        // Mirrored and recorded as "portType"; the Port and LogicPort constructors call this only
        // when the source value is non-null.
        portPO.setPortType(portType);
        super.modPropList.add("portType");
        this.portType = portType;
    }
    
    /**
     * 获取端口id
     * Method: getPortid<br>
     * Description:获取端口id<br>
     * @return 获取端口id
     */
    public int getPortid()
    {
        return portID;
    }

    /**
     * 设置端口id<br>
     * Method: setPortid<br>
     * Description:设置端口id<br>
     * @param portid 端口id
     */
    public final void setPortid(int portid)
    {
        // The port number maps to the model's parent-relative position, the same property
        // equalsPort compares.
        portPO.setParentRelPosition(portid);
        this.portID = portid;
    }
    
    /**
     * 保存到数据库<br>
     * Description: 保存到数据库<br>
     * @return 结果码
     */
    public Result<?> save()
    {
        // Equivalent to save(true), so the change is also published.
        return save(true);
    }
    
    /**
     * 保存到数据库<br>
     * Description: 保存到数据库<br>
     * @param isNotufyChange 是否分发变更事件
     * @return 结果码
     */
    public Result<?> save(boolean isNotufyChange)
    {
        // Each call uses a new Context, so the change record and the published notification cover
        // only this save.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // Registers portPO in this context's Port change record through the inherited
        // addModifyNotify; both the merge and the notification below work from this context.
        super.addModifyNotify(portPO, ctx.addChangeRecord(Port.class));
        Result<?> iret = Result.SUCESS();
        try
        {
            // On VMFException the error code goes into the returned Result and execution
            // continues, so cache eviction, the optional notification and the clearing of
            // modPropList also happen after a failed merge.
            dao.merge(Port.class, false);
        }
        catch (VMFException e)
        {
            iret.setErrcode((e).getErrorCode());
            logger.error("",e);
        }
        
        // Logged before modPropList is cleared, so the list shows the properties written since the
        // previous save.
        logger.debug("Save db for TETransPort with"+ 
                super.modPropList.toString()+","+this.toString());
        
        // Drops this port's buffered entry from TEPortCacheMgr after every merge attempt, passing
        // portPO to identify the port.
        TEPortCacheMgr.getInstance().removeBufferData(portPO);  
        // With false the merge still runs, but MOChangePublisher receives nothing for this save.
        if(isNotufyChange){
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        // Emptied only after logging and publishing, so the next save starts with an empty change
        // list.
        super.modPropList.clear();
        return iret;
    }

    /**
     * 设置entName<br>
     * Description: 设置entName<br>
     * @param entName entName
     */
    public  final void setEntName(String entName)
    {
        // entName is the model's name property, hence the change name "name"; the local field
        // called name holds the description.
        portPO.setName(entName);
        super.modPropList.add("name");
        this.entName = entName;
    }
    
    /**设置entIndex<br>
     * Description: 设置entIndex<br>
     * @param entIndex entIndex
     */
    public  final void setEntIndex(Integer entIndex)
    {
        portPO.setEntIndex(entIndex);
        super.modPropList.add("entIndex");
        this.entIndex = entIndex;
    }

    /**
     * Mirrored into portPO and recorded as "entPosition"; equalsByEntposition expects the
     * digits/digits/digits/digits layout.
     */
    public  final void setEntPosition(String entPosition)
    {
        portPO.setEntPosition(entPosition);
        super.modPropList.add("entPosition");
        this.entPosition = entPosition;
    }
    
    /**
     * Includes device, slot, sub-slot, port number and type; the subrack is omitted, and name
     * appears only when non-null.
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" neid=").append(getDevID());
        sb.append(" slotid=").append(getSlotid()).append(" subslotid=")
                .append(getSubSlotid()).append(" portid=").append(
                        getPortid()).append(" portype=").append(
                        getPortType());
        if (getName()!=null)
        {
            sb.append(" name=").append(getName());
        }
        return sb.toString();
    }

	/**
	 * Orders by port number alone, so ports with the same portID on different slots or subracks
	 * compare as 0 even though equals returns false for them.
	 */
	@Override
	public int compareTo(TETransPort tp) {
		return Integer.compare(portID, tp.portID);
	}
	
    /**
     * Combines the inherited hash with the same four location numbers that equals compares, so
     * names, types and states affect neither method.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + chassisID;
		result = prime * result + portID;
		result = prime * result + slotID;
		result = prime * result + subSlotID;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The inherited comparison runs first and the exact-class check follows, so an instance of
		// a subclass never equals a TETransPort.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TETransPort other = (TETransPort) obj;
		if (chassisID != other.chassisID) {
			return false;
		}
		if (portID != other.portID) {
			return false;
		}
		if (slotID != other.slotID) {
			return false;
		}
		if (subSlotID != other.subSlotID) {
			return false;
		}
		return true;
	}  	
	
	/**
	 * Matches a Port model by device ID, subrack, slot, sub-slot and port number; any of these
	 * left null on the Port gives false rather than an exception. For example, a Port with chassis
	 * 1, slot 5, sub-slot 255 and position 3 on the same device matches a port built as (dev, 1,
	 * 5, 255, 3).
	 */
	public boolean equalsPort(Port port){
	    if(null == port.getDevID())
	    {
	        return false;
	    }
	    if(!port.getDevID().equals(getDevID()))
	    {
	        return false;
	    }
	    if(null == port.getChassisID())
	    {
	        return false;
	    }
	    if(!port.getChassisID().equals(this.getSubrackid()))
	    {
	        return false;
	    }
	    if(null == port.getSlotID())
	    {
	        return false;
	    }
	    if(!port.getSlotID().equals(this.getSlotid()))
	    {
	        return false;
	    }
	    if(null == port.getSubSlotID())
	    {
	        return false;
	    }
	    if(!port.getSubSlotID().equals(this.getSubSlotid()))
	    { 
	        return false;
	    }
	    if(null == port.getParentRelPosition())
	    {
	        return false;
	    }
	    if(!port.getParentRelPosition().equals(this.getPortid()))
	    {
	        return false;
	    }
	    return true;
	}
	
    /**
     *判断端口是否有效
     * Method: isLogicState<br>
     * Description: 判断端口是否有效
     * @return true 有效 false 无效
     */
	public boolean isLogicState()
	{
	    /*
	     * 端口为非安装状态判断为无效端口
	     */
	    if(this.getUsageState() == PhyEntity.ENT_OPER_STATE_ENUM.NOT_INSTALL.intValue())
	    {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * 判断端口编号是否相同<br>
	 * Method: equalsByEntposition<br>
	 * Description: 比较网元号及物理位置中的第1、2、4段
	 * @param transPort 需判断的端口
	 * @return true 一样 false 不一样
	 */
	public boolean equalsByEntposition(TETransPort transPort)
	{
	    // Both device IDs must be non-null and equal before the positions are looked at.
	    if((null == transPort.getDevID()) || (null == this.getDevID()))
	    {
	        return false;
	    }
	    if(!transPort.getDevID().equals(this.getDevID()))
	    {
	        return false;
	    }
	    if((null == transPort.getEntPosition()) || (null == this.getEntPosition()))
	    {
	        return false;
	    }
	    // find() accepts the first four slash-separated digit runs anywhere in the text, so
	    // surrounding characters are tolerated; a position with fewer than four numbers gives
	    // false.
	    String reg = "(\\d+)/(\\d+)/(\\d+)/(\\d+)";
	    Matcher srcMatch = Pattern.compile(reg).matcher(this.getEntPosition());
        Matcher destMatch = Pattern.compile(reg).matcher(transPort.getEntPosition());
        if(srcMatch.find() && destMatch.find())
        {
            // Groups 1, 2 and 4 (subrack, slot, port) must match as text, while group 3, the
            // sub-slot, is ignored; for example, "1/5/1/3" and "1/5/255/3" count as equal, but
            // "01/5/1/3" and "1/5/1/3" do not.
            return srcMatch.group(1).equals(destMatch.group(1))
                    && srcMatch.group(2).equals(destMatch.group(2))
                    && srcMatch.group(4).equals(destMatch.group(4))
                    ;
        }
        return false;
	}
	
	/**
	 * 设置动态属性, 信号类型变更时通知动态属性服务
	 */
	@Override
	synchronized public Result<?> setDynamicAttr(Map<String,String> dynAttrMap){
	    // Synchronized on this instance, so concurrent calls on one port apply their attributes
	    // and notify one at a time; IMODynAttrsService is told only when the inherited update
	    // succeeded and the map contains cSignalType.
	    Result<?> ret = super.setDynamicAttr(dynAttrMap);
	    if(ret.isSucess() && dynAttrMap.containsKey("cSignalType")){
	        IMODynAttrsService service = (IMODynAttrsService) TEServiceManager.getInstance().getService(IMODynAttrsService.class);
	        // The signal type is parsed with Integer.parseInt, so a non-numeric value throws
	        // NumberFormatException after the attributes have already been applied.
	        service.portSignalChangeNotify(getDevID(), this.getSubrackid(), this.getSlotid(), this.getSubSlotid(), this.getPortid(),Integer.parseInt(dynAttrMap.get("cSignalType")));
	    }
	    return ret;
	}

    /**
     * 获取name
     */
    public String getName()
    {
        return name;
    }

    /**
     * 获取entName
     */
    public String getEntName()
    {
        return entName;
    }

    /**
     * 获取owner
     */
    public String getOwner()
    {
        return owner;
    }

    /**
     * 获取usageState
     */
    public int getUsageState()
    {
        return usageState;
    }

    /**
     * 获取userLable
     */
    public String getUserLable()
    {
        return userLable;
    }

    /**
     * 获取entIndex
     */
    public Integer getEntIndex()
    {
        return entIndex;
    }

    /**
     * 获取vendorType
     */
    public String getVendorType()
    {
        return vendorType;
    }

    /**
     * 设置vendorType
     */
    public void setVendorType(String vendorType)
    {
        // Only the local field changes; portPO and modPropList are left as they are.
        this.vendorType = vendorType;
    }

    /**
     * 获取entPosition
     */
    public String getEntPosition()
    {
        return entPosition;
    }

    /**
     * 获取portLevel
     */
    public String getPortLevel()
    {
        return portLevel;
    }

    /**
     * 设置portLevel
     */
    public void setPortLevel(String portLevel)
    {
        // portLevel is kept only on this object and is not mirrored into portPO.
        this.portLevel = portLevel;
    }

    /**
     * 获取domain
     */
    public int getDomain()
    {
        return domain;
    }

    /**
     * 设置domain
     */
    public void setDomain(int domain)
    {
        // domain is likewise local to this object and plays no part in equals or hashCode.
        this.domain = domain;
    }

	
	
}
