/*
 * Represents one subrack (chassis) of a device and mirrors its attributes into an internal Chassis
 * model that save() merges into the database. Setters write both the local field and chassisMo,
 * and the descriptive ones also append the model property name to the inherited modPropList.
 * save() passes that list to the change record. It then merges in a fresh Context, optionally
 * publishes through MOChangePublisher and clears the list after a successful merge. Equality and
 * hashing use the inherited state plus the subrack number.
 */
package com.huawei.trans.basemoadapter.mo;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MappingDynamicAttrMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.fservice.model.TESubrackAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 子架对象
 */
@MappingDynamicAttrMO(dynamicMOType = TESubrackAttr.class)
public class TETransSubrack extends BaseMO
{
    private final Logger logger = LoggerFactory.getLogger(TETransSubrack.class);
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = -5094682131747245056L;

    /**
     * 子架类型
     */
    @VisitAttribute(name = "type", getMethodName = "getType", setMethodName = "setType")
    int type;

    /**
     * 子架编号
     * <li> 取值范围：1~N
     */
    @VisitAttribute(name = "subrackid", getMethodName = "getSubrackid", setMethodName = "setSubrackid")
    int chassisID;
   
    /**
     * 子架命名
     */
    @VisitAttribute(name = "name", getMethodName = "getName", setMethodName = "setName")
    String name;
    
    /**
     * 子架业务类型
     */
    @VisitAttribute(name = "serviceType", getMethodName = "getServiceType", setMethodName = "setServiceType")
    int serviceType;
    
    /**
     * 备注
     */
    @VisitAttribute(name = "memo", getMethodName = "getMemo", setMethodName = "setMemo")
    String memo;
    
    /**
     * 物理位置
     */
    @VisitAttribute(name = "position", getMethodName = "getPosition", setMethodName = "setPosition")
    String position;
    
    /**
     * 子架模型对象
     */
    private  Chassis chassisMo = new  Chassis();
    
    /**
     * 构造函数，根据网元号和子架号初始化参数并初始化子架模型对象
     * Constructor<br>
     * Description: 构造函数，根据网元号和子架号初始化参数并初始化子架模型对象<br>
     * @param neid 网元号
     * @param subrackid 子架号
     */
    public TETransSubrack(int neid, int subrackid)
    {
        // The device ID goes through the inherited setter only; initPO then copies it into
        // chassisMo.
        super.setDevID(neid);
        this.setSubrackid(subrackid);
        // initPO also sets the model's entIndex to the subrack number; for example, (12, 3) gives
        // devID 12, chassisID 3 and entIndex 3.
        initPO(getDevID(), chassisID);
    }
    
    /**
     * 构造函数，根据子架模型对象初始化参数并初始化子架模型对象
     * Constructor<br>
     * Description: 构造函数，根据子架模型对象初始化参数并初始化子架模型对象<br>
     * @param subrackMo 子架模型对象
     */
    public TETransSubrack(Chassis subrackMo)
    {
        // The values are copied into this object's own chassisMo, not into the passed model;
        // setNeid keeps the device ID in both the inherited state and chassisMo.
        this.setSubrackid(subrackMo.getChassisID());
        this.setNeid(subrackMo.getDevID());
        this.setType(subrackMo.getChassisType());        
        this.setName(subrackMo.getName());
        // A missing service type is stored as -1.
        this.setServiceType(subrackMo.getSvcType()!=null?subrackMo.getSvcType():-1);
        this.setMemo(subrackMo.getMemo());
        this.setPosition(subrackMo.getEntPosition());
        // chassisMo's entIndex becomes the subrack number regardless of the source model's own
        // index.
        initPO(getDevID(), chassisID);
    }
    
    /**
     * init对象<br>
     * Description: 初始化子架模型对象<br>
     * @param devID 网元号
     * @param chassisID 子架号
     */
    private void initPO(Integer devID, int chassisID){
        this.chassisMo.setDevID(devID);
        this.chassisMo.setChassisID(chassisID);
        this.chassisMo.setEntIndex(chassisID);
    }

    /**设置物理位置<br>
     * Method: setPosition<br>
     * Description: 设置物理位置<br>
     * @param position 物理位置
     */
    public final void setPosition(String position)
    {
        // Recorded as "entPosition", the model property it writes.
        this.chassisMo.setEntPosition(position);
        super.modPropList.add("entPosition");
        this.position = position;
    }


    /**
     * 设置子架备注<br>
     * Method: setMemo<br>
     * Description: 设置子架备注<br>
     * @param memo 子架备注
     */
    public final void setMemo(String memo)
    {
        this.chassisMo.setMemo(memo);
        super.modPropList.add("memo");
        this.memo = memo;
    }
    
    /**
     * 设置子架业务类型<br>
     * Description: 设置子架业务类型<br>
     * @param serviceType 子架业务类型
     */
    public final void setServiceType(int serviceType)
    {
        // Recorded under the model's name "svcType".
        this.chassisMo.setSvcType(serviceType);
        super.modPropList.add("svcType");
        this.serviceType = serviceType;
    }
    
    /**
     * 设置子架命名<br>
     * Description: 设置子架命名<br>
     * @param name 子架命名
     */
    public final void setName(String name)
    {
        this.chassisMo.setName(name);
        super.modPropList.add("name");
        this.name = name;
    }
    
    /**
     * 设置子架类型<br>
     * Description: 设置子架类型<br>
     * @param type 子架类型
     */
    public final void setType(int type)
    {
        // Recorded as "chassisType", the model property it writes.
        this.chassisMo.setChassisType(type);
        super.modPropList.add("chassisType");
        this.type = type;
    }

    /**
     * Method: getNeid<br>
     * Description: 获取网元号<br>
     * @return 网元号
     */
    public int getNeid() 
    {
        return super.getDevID();
    }

    /**
     * 设置网元号<br>
     * Method: setNeid<br>
     * Description: 设置网元号<br>
     * @param neid 网元号
     */
    public final void setNeid(int neid) 
    {
        // Writes the device ID into chassisMo as well as the inherited state, and adds no
        // modPropList entry.
        this.chassisMo.setDevID(neid);
        super.setDevID(neid);
    }

    /**
     * 获取子架号<br>
     * Method: getSubrackid<br>
     * Description: 获取子架号<br>
     * @return 子架号
     */
    public int getSubrackid() 
    {
        return chassisID;
    }

    /**
     * 设置子架号<br>
     * Method: setSubrackid<br>
     * Description: 设置子架号<br>
     * @param subrackid 子架号
     */
    public final void setSubrackid(int subrackid) 
    {
       // Identity fields such as the subrack number are mirrored without a modPropList entry.
       this.chassisMo.setChassisID(subrackid);
       this.chassisID =subrackid;
    }
    
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // name is appended even when null, which StringBuffer prints as "null".
        sb.append(" neid=").append(getDevID());
        sb.append(" subrackid=").append(getSubrackid()).append(" type=")
                .append(type).append(" name=").append(name);
        return sb.toString();
    }
    
    /**
     * 保存子架<br>
     * Description: 保存子架<br>
     * @param isNotyfy 是否分发变更
     * @return 返回结果码
     */
    public Result<?> save(boolean isNotyfy)
    {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // The change record receives chassisMo together with the current modPropList, so the
        // recorded modification lists the property names the setters collected.
        ctx.addChangeRecord(Chassis.class).addModify(chassisMo,
                super.modPropList);
        Result<?> iret = Result.SUCESS();
        try
        {
            // Logged before the merge, so the list appears even when the merge fails.
            logger.debug("Save db for TETransSubrack with "+
                            super.modPropList.toString());
            // A VMFException is turned into the Result error code; no notification is sent and
            // modPropList is kept.
            dao.merge(Chassis.class, false);
        }
        catch (VMFException e)
        {
            iret.setErrcode((e).getErrorCode());
            logger.error("",e);
            return iret;
        }
        // Changes are published whenever isNotyfy is set and the merge succeeded.
        if(isNotyfy){
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        // Cleared only after a successful merge, so the next save still reports the names from a
        // failed one.
        super.modPropList.clear();
        return iret;
    }

    /**
     * 保存<br>
     * Description: 保存子架模型对象并分发变更<br>
     * @return 返回结果码
     */
    public Result<?> save()
    {
        // Merges and publishes the change.
        return save(true);
    }
    
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Only the subrack number is added to the inherited hash, matching equals; type, name and
		// the other descriptive fields play no part.
		result = prime * result + chassisID;
		return result;
	}

	@Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
			return true;
		}
        // The inherited comparison runs before the exact-class check.
        if (!super.equals(obj))
        {
			return false;
		}
        if (getClass() != obj.getClass())
        {
			return false;
		}
        TETransSubrack other = (TETransSubrack) obj;
        if (chassisID != other.chassisID)
        {
			return false;
		}
        return true;
    }

    public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getServiceType() {
		return serviceType;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * Returns the value last given to setPosition, which also became chassisMo's entPosition.
	 */
	public String getPosition() {
		return position;
	}
	
	
}
