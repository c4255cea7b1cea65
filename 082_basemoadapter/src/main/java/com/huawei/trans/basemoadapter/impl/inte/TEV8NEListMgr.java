/*
 * Keeps the platform's network element (NE) list in step with stored device records: it reads
 * DevSysInfo rows through the default DAO, turns each into a TETransNE, and writes new NEs or
 * deletes them inside a transaction Context. Reads run without a Context, while addNE and deleteNE
 * build a Context, register change records, merge, commit or roll back, end the transaction and
 * then pass the same Context to MOChangePublisher. One lazily created instance serves all callers,
 * and its write methods are synchronized on it. It also answers "NE" MO queries through the
 * MOVisitIF getMO entry point.
 */
package com.huawei.trans.basemoadapter.impl.inte;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOFilterMethod;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MoUrlBean;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.basemoadapter.impl.DeviceNeIDAllocatorMock;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>网元创建后更新网元列表,分配网元ID</p>
 */
public class TEV8NEListMgr implements MOVisitIF{

	final private Logger logger = LoggerFactory.getLogger(TEV8NEListMgr.class);
	
	/**
	 * Created lazily by getInstance. The synchronized methods below lock on this one object, so NE
	 * adds, deletes and ID allocations run one at a time.
	 */
	private static TEV8NEListMgr 
	INSTANCE = null;
	
	private TEV8NEListMgr()
	{
		
	}
	
	/**
	 * Locking the whole method means two threads racing on the first call still end up sharing a
	 * single instance.
	 */
	public synchronized static TEV8NEListMgr getInstance()
	{
		if(INSTANCE == null)
		{
			INSTANCE = new TEV8NEListMgr();
		}
		
		return INSTANCE;
	}
	
	@MOFilterMethod(regular="*")
	public List<TETransNE> getNeList() 
	{
		// The list is returned even when the query fails or finds no rows, so callers get an empty
		// list rather than null.
		List<TETransNE> nelist = new ArrayList<TETransNE>();
		
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		try {
			Collection<DevSysInfo>  devices = dao.queryAll(DevSysInfo.class);
			if(devices != null)
			{
				for(DevSysInfo devSysInfo:devices)
				{
					nelist.add(this.buildTETransNE(devSysInfo));
				}
			}
		} catch (VMFException e) {
			logger.error("cann't get ne list.",e);
		}  catch (Exception ex) {
			logger.error("cann't get ne list.",ex);
		}
		
		return nelist;
	}
	
	
	/**
	 * A query by devID that builds at most one NE from the first matching row. It returns null
	 * when nothing matches or the DAO throws VMFException.
	 */
	@MOFilterMethod(regular="=")
	public TETransNE getNE(int id) 
	{
		TETransNE ne ;
		
		List<DevSysInfo> devIndex = new ArrayList<DevSysInfo>();
		DevSysInfo dev = new DevSysInfo();
		dev.setDevID(id);
		devIndex.add(dev);
		
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		try {
			
			Collection<DevSysInfo> devices = dao.queryByFields(DevSysInfo.class, 
															   new String[]{"devID"}, 
															   devIndex, 
															   true);
			
			// Only the first row is used, and the method returns from inside the loop; an empty
			// result falls through to the final null.
			for(Iterator<DevSysInfo> it=devices.iterator();it.hasNext();)
			{
				DevSysInfo devSysInfo = it.next();
							
				ne = this.buildTETransNE(devSysInfo);
				return ne;
			}
			
		} catch (VMFException e) {		
			logger.error("cann't get ne="+id,e);
			return null;
		}
				
		return null;
	}
	
	/**
	 * Like getNE, but it matches on devPhyID and passes false as the last query flag.
	 */
	public TETransNE getNEByPhyID(int phyNEID) 
	{
		TETransNE ne ;
		
		List<DevSysInfo> devIndex = new ArrayList<DevSysInfo>();
		DevSysInfo dev = new DevSysInfo();
		dev.setDevPhyID(phyNEID);
		devIndex.add(dev);
		
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		try {
			
			Collection<DevSysInfo> devices = dao.queryByFields(DevSysInfo.class, 
															   new String[]{"devPhyID"}, 
															   devIndex, 
															   false);
			
			for(Iterator<DevSysInfo> it=devices.iterator();it.hasNext();)
			{
				DevSysInfo devSysInfo = it.next();
							
				ne = this.buildTETransNE(devSysInfo);
				return ne;
			}
			
		} catch (VMFException e) {		
			logger.error("cann't get ne by phyid="+phyNEID,e);
		}
		
		// Reached on no match and also after a caught VMFException, so a failure logs twice: once
		// with the exception and once without it.
		logger.error("cann't get ne by phyid="+phyNEID);
		return null;
		
	}
	
	/**
	 * Maps a stored record onto the NE model. The values 1 and 1400 are fixed arguments, the same
	 * for every record. Phy ID and version ID are copied only when they are non-null, so the model
	 * keeps its own defaults for them. The remaining fields are copied as they are, nulls
	 * included.
	 */
	public TETransNE buildTETransNE(DevSysInfo devSysInfo)
	{
		TETransNE  transNE = new TETransNE(devSysInfo.getDevID(),
				devSysInfo.getDevName(),
				1,
				devSysInfo.getDevIP(),
				1400,
				devSysInfo.getDevTypeID(),
				devSysInfo.getDevProductVersion(),
				devSysInfo.getDevProductName());
		
		if(devSysInfo.getDevPhyID() != null )
		{
			transNE.setPhyId(devSysInfo.getDevPhyID());
		}
		if(devSysInfo.getDevVersionID() != null )
		{
			transNE.setDevVersionID(devSysInfo.getDevVersionID());
		}
		transNE.setSysOid(devSysInfo.getDevSysOID());
		transNE.setOperStatus(devSysInfo.getOperStatus());
		transNE.setCharset(devSysInfo.getCharset());
		transNE.setDevDescr(devSysInfo.getDevDescr());
		transNE.setDevLocation(devSysInfo.getDevLocation());
		transNE.setDevMac(devSysInfo.getDevMac());
		transNE.setDevPatchVersion(devSysInfo.getDevPatchVersion());
		
		return transNE;
	}
	
	public synchronized int addNE(TETransNE ne)
	{
		/**
		 * 设备信息
		 */
		Calendar calendar=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		DevSysInfo devinfo = new DevSysInfo();
		devinfo.setCreateTime(calendar);
		devinfo.setDevIP(ne.getDevIP());
        //不为0时使用传入的网元ID，否则由平台自行分配
		if(ne.getDevID() != 0)
		{
			devinfo.setDevID(ne.getDevID());
		}
		else
		{
	        // The allocator returns a long that is cast to int here, so any value above
	        // Integer.MAX_VALUE would wrap.
	        devinfo.setDevID((int)DeviceNeIDAllocatorMock.getInstance().allocatorNEID());
		}
		// The fields from here on are fixed defaults or are copied from the NE. The version string
		// fills the patch, platform and product version fields alike.
		devinfo.setDevRole(0);
		devinfo.setCharset("");
		devinfo.setDevContact("R&D Example City, Example Technologies Co.,Ltd.");
		devinfo.setDevDescr("");
		devinfo.setDevESN("2102352168P0B3000058@LS0");
		devinfo.setDevLocation("");
		devinfo.setDevPatchVersion(ne.getVersion());
		devinfo.setDevTypeID(1992);
		devinfo.setDevName(ne.getName());
		devinfo.setDevPlatformVersion(ne.getVersion());
		devinfo.setDevProductName(ne.getProductTypeName());
		devinfo.setDevProductVersion(ne.getVersion());
		devinfo.setDevPhyID(ne.getPhyId());
		devinfo.setDevVersionID(0);
		
		/**
		 * 网元ip
		 */
		TEEthGne gne = new TEEthGne();
		gne.setDevID(devinfo.getDevID());
		gne.setDevIP(ne.getNeGWAddress());
		gne.setDevPhyID(ne.getPhyId());
		gne.setDevPort(ne.getPort());
		
		TECommuNE comne=new TECommuNE();
		comne.setDevID(devinfo.getDevID());
		comne.setDevNEUser(ne.getDevNEUser());
		// The password from the NE is stored only in AES-encrypted string form in the
		// communication record.
		comne.setDevEncryptPassword(EncryptUtils.encryptAESByte2Str(ne.getDevEncryptPassword()));
		
		// Only the error code is returned here, and the context carried in the Result is dropped.
		// The add overload writes devinfo, gne and comne together in one transaction.
		Result<Object> result = this.addNE(devinfo, gne, comne);
        return result.getErrcode();
	}
	
	/**
	 * Keys the map by devID. If two rows share an ID, the later row in query order replaces the
	 * earlier one. The map is empty on error.
	 */
	public Map<Integer, TETransNE> getAllNE()
    {
		Map<Integer, TETransNE> allne = new HashMap<Integer,TETransNE>();
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try
        {
            Collection<DevSysInfo> devices = dao.queryAll(DevSysInfo.class);
            if (devices != null)
            {
                for (DevSysInfo devSysInfo : devices)
                {
                    allne.put(devSysInfo.getDevID(), buildTETransNE(devSysInfo));
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("Get all ne fail!",e);
        }
        catch (Exception ex)
        {
            logger.error("Get all ne fail!",ex);
        }
        return allne;
    }
	
	/**
	 * Returns a Result whose object is the transaction Context, so callers can inspect what was
	 * written. Only the error code changes on failure.
	 */
	public synchronized Result<Object> addNE(DevSysInfo devinfo,TEEthGne gne,TECommuNE commuNE)
    {
        Result<Object> iret = Result.SUCESS();
        
        Context ctx = new Context(true);
        
        Calendar calendar=Calendar.getInstance();
        
        // 转换为UTC时间
        int zoneOffset = calendar.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(java.util.Calendar.DST_OFFSET);
        calendar.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        devinfo.setCreateTime(calendar);
        try
        {      	
	    	IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
	    	ctx.addChangeRecord(DevSysInfo.class).addCreate(devinfo);
	    	// the NE's communication record (its NE user and password) goes with it
	    	ctx.addChangeRecord(TECommuNE.class).addCreate(commuNE);
	    	// the NE's gateway record (its gateway address and port) goes with it
	    	ctx.addChangeRecord(TEEthGne.class).addCreate(gne);
	    	// One merge covers all three registered classes, so the device, communication and
	    	// gateway rows commit or roll back together.
	    	dao.merge(false, DevSysInfo.class, TECommuNE.class, TEEthGne.class);
	    	ctx.commit();
        }
        catch (VMFException e)
        {
        	ctx.rollback();	        
			logger.error("add ne failed!",e);
			// The original result object is kept; only the VMFException error code replaces the
			// success code.
			iret = new Result<Object>(e.getErrorCode(),iret.getResultObj());
        }finally {
			// Ends the transaction on both success and failure, before anything is published.
			ctx.endTransaction();
		}
        
        iret = new Result<Object>(iret.getErrcode(),ctx);

		// Subscribers hear about the new NE only after a successful commit; a rollback publishes
		// nothing.
		if(iret.isSucess())
		{
			//发送MO
			MOChangePublisher.getInstance().notifyChanges(ctx);
		}
        
        return iret;
    }
    
    /**
     * Same devID lookup as getNE, but it returns only the type ID, or null when the row is missing
     * or the query fails.
     */
    private Integer getNEType(int neID)
    {
		List<DevSysInfo> devIndex = new ArrayList<DevSysInfo>();
		DevSysInfo dev = new DevSysInfo();
		dev.setDevID(neID);
		devIndex.add(dev);
		
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		try {
			
			Collection<DevSysInfo> devices = dao.queryByFields(DevSysInfo.class, 
															   new String[]{"devID"}, 
															   devIndex, 
															   true);
			
			for(Iterator<DevSysInfo> it=devices.iterator();it.hasNext();)
			{
				DevSysInfo devSysInfo = it.next();			
				return devSysInfo.getDevTypeID();
			}
			
		} catch (VMFException e) {		
			logger.error("cann't get netype="+neID,e);
			return null;
		}
		
		
		return null;
    }
    /**
     * Returns the raw first DevSysInfo row for the ID, or null.
     */
    public DevSysInfo getDevSysInfo(int neID)
    {
		List<DevSysInfo> devIndex = new ArrayList<DevSysInfo>();
		DevSysInfo dev = new DevSysInfo();
		dev.setDevID(neID);
		devIndex.add(dev);
		
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		try {
			
			Collection<DevSysInfo> devices = dao.queryByFields(DevSysInfo.class, 
															   new String[]{"devID"}, 
															   devIndex, 
															   true);
			
			for(Iterator<DevSysInfo> it=devices.iterator();it.hasNext();)
			{
				DevSysInfo devSysInfo = it.next();			
				return devSysInfo;
			}
			
		} catch (VMFException e) {		
			logger.error("cann't get netype="+neID,e);
			return null;
		}
		
		
		return null;
    }
    /**
     * The delete key is a fresh record holding the ID. Type, phy ID and IP are copied from the
     * stored row when they exist, so the change record that gets published carries them. If the
     * row is already gone, only the ID is set.
     */
    public synchronized Result<Object> deleteNE(int neID)
    {
		Result<Object> iret = Result.SUCESS();
		Context ctx = new Context(true);
		if (iret.isSucess())
		{
		    DevSysInfo dev = new DevSysInfo();
		    dev.setDevID(neID);
		    DevSysInfo devInfo = getDevSysInfo(neID);
		    // 填充 devType
            Integer neType = devInfo != null ? devInfo.getDevTypeID() : null;
            if (neType != null)
	    			{
                dev.setDevTypeID(neType);
            }
	    		    // 填充 devPhyId
            Integer phyID = devInfo != null ? devInfo.getDevPhyID() : null;
            if (phyID != null)
            {
                dev.setDevPhyID(phyID);
	    		    }
           // 填充 devIP
            String devIP = devInfo != null ? devInfo.getDevIP() : null;
            if (devIP != null)
            {
                dev.setDevIP(devIP);
            }
            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		    try
		    {
		    	ctx.addChangeRecord(DevSysInfo.class).addDelete(dev);
		    	dao.merge(DevSysInfo.class, true);
		    	ctx.commit();
		    }
		    catch (VMFException e)
		    {
		    	ctx.rollback();
				logger.error("Delete ne="+neID + " fail!",e);
				// A failed delete returns early with the DAO error code, so no change notification
				// is sent in that case.
				return new Result<Object>(e.getErrorCode(),iret.getResultObj());
		    }			
		    finally {
				ctx.endTransaction();
            }
		    
		  
		}
		// The flag is added to the Context before publishing, so subscribers can tell this delete
		// apart from an ordinary one.
		if (isDeleteNEForUVUpgrade())
        {
            logger.info("Add UVUpgrade NE delete flag before send mochanges.");
    	    ctx.addProperty("deleteNEForUVUpgrade", "deleteNEForUVUpgrade");
        }
        
		MOChangePublisher.getInstance().notifyChanges(ctx);
		//通知后始终返回成功
        return Result.SUCESS();
     
    }
	/** 是否是纯网升级过程中删除网元
     */
    private boolean isDeleteNEForUVUpgrade()
    {
        // Matches only when the task-context value equals the Integer 1; a String "1" or any other
        // type does not match.
        return null != TaskContext.getObject("deleteNEForUVUpgrade")
               && TaskContext.getObject("deleteNEForUVUpgrade").equals(USP_TO_VRP);
    }
	public static final Integer USP_TO_VRP = 1;
	
	/**
	 * Delegates to the same allocator that addNE uses when the caller supplies ID 0.
	 */
	public  synchronized long allocatNEID()
	{
	           
	    return DeviceNeIDAllocatorMock.getInstance().allocatorNEID();
	}
	
	@Override
	public String getMoPreFix() {
		
		// The key getMO uses to find this class's entry in the sub-URL map.
		return "NE";
	}
	
	@Override
	public Result<List<BaseMO>> getMO(Map<String,MoUrlBean> subMoURLMap)
	{
		List<BaseMO> moList = new ArrayList<BaseMO>();
		
		MoUrlBean thisMoBran = subMoURLMap.get(this.getMoPreFix());
		
		// Any regular other than "=" skips both branches and returns success with an empty list.
		if(thisMoBran.getRegular().equals("="))
		{
			// A range of "*" returns every NE. Otherwise the range must parse as an int ID; for
			// example, "12" calls getNE(12).
			if(thisMoBran.getRange().equals("*"))
			{
				Map<Integer, TETransNE> allNe= this.getAllNE();
				moList.addAll(allNe.values());
			}
			else
			{
				try
				{
					moList.add(this.getNE(Integer.parseInt(thisMoBran.getRange())));
				}
				catch(NumberFormatException e)
				{
					this.logger.error("Get ne="+thisMoBran.getRange()+" fail!",e);
					// A non-numeric range such as "abc" returns error code 2 with no list.
					return new Result<List<BaseMO>>(2);
				}
			}
		}
		
		// Code 0 with the list that was collected; the list can be empty.
		return new Result<List<BaseMO>>(0,moList);
	}
}
