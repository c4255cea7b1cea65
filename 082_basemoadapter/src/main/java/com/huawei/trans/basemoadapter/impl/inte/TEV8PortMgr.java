/*
 * Maps network-element port records in the VMF database to TETransPort objects and writes port
 * adds and deletes back through transactional change records. Read paths build a Port key template
 * and query through TEPortDao. They keep only ports whose isLogicState() is true, may replace a
 * port's name with one taken from interface data, and return a Result that pairs an error code
 * with the list. Write paths are synchronized on the singleton and commit or roll back a Context.
 * After a commit they drop TEPortCacheMgr entries and either publish the MO change or send an NE
 * event. getMO reads the "NE", "FR", "CP", "SS" and "PP" entries of an MO URL map and dispatches
 * to the read methods.
 */
package com.huawei.trans.basemoadapter.impl.inte;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MoUrlBean;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.basemoadapter.TEServiceCenter;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.impl.dao.TEPortDao;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.IQueryOpticalPowerInfo;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端口管理类<br/>
 */
public class TEV8PortMgr implements MOVisitIF
{
	/**
	 * logger.
	 */
	private final Logger logger = LoggerFactory.getLogger(TEV8PortMgr.class);
	
	/**
	 * 查询端口列表单次限制.
	 */
	private static final int MAX_QUERY_PORT_LIST_NUM = 1000000;
	
    /**
     * 类实例.
     */
	private static volatile TEV8PortMgr uniqueInstance = null;

    /**
     * 私有化构造函数.
     */
	private TEV8PortMgr()
	{

	}
	
	
    /**
     * 获取类实例.
     * 
     * @return TEV8PortMgr
     */
	public static TEV8PortMgr getInstance()
	{
        // The first check runs without the lock, so once the instance exists the common path never
        // synchronizes; the volatile field makes the fully built object visible to other threads.
        if (null == uniqueInstance)
        {
        	synchronized (TEV8PortMgr.class)
			{
        		// The second check, made under the class lock, stops two threads that both passed
        		// the first check from each building an instance.
        		if (null == uniqueInstance)
    			{
					uniqueInstance = new TEV8PortMgr();
    			}
			}
        }
        return uniqueInstance;	
	}
	

    
    /**
     * 根据网元id获取端口列表.
     * 
     * @param neid 网元id
     * @return Result
     * @see com.huawei.trans.basemoadapter.service.ITEPortMgr#getPortByNe
     * (int)
     */
	public Result<List<TETransPort>> getPortByNe(int neid)
	{
        // Lists every port of one NE. result keeps its default code unless the size limit or a
        // VMFException replaces it, and both exits pair that code with PortList.
        Result<List<TETransPort>> result = new Result<List<TETransPort>>();
        List<TETransPort> PortList = new ArrayList<TETransPort>();
        // Reads use the no-argument Context, while the write methods below pass true and then
        // commit or roll back.
        Context ctx = new Context();
		TEPortDao dao = (TEPortDao) DaoFactory.getInstance().getExtendDao(
        		DaoFactory.VMF_DB, ctx, TEPortDao.class);
		
        try
        {
            // Arrays.asList(neid) wraps the single NE id as the one-item id list that queryByNeID
            // takes.
            Collection<Port> ports = dao.queryByNeID(Port.class, Arrays.asList(neid), false);
            
            // The limit is tested on the raw query size before any filtering. With 1000001 rows
            // the method logs, and returns code 1090615260 with an empty list before any port is
            // converted.
            if(ports.size() > MAX_QUERY_PORT_LIST_NUM)
            {
            	logger.error("The query result is excced limit.");
            	result = new Result<List<TETransPort>>(
            			1090615260, result.getResultObj());
            	return new Result<List<TETransPort>>(result.getErrcode(), PortList);
            }
            
            logger.debug("Start get port name.");
            
            //通过端口名称关联接口名称查询
            Map<String, String> infMap = dao.queryPortName(neid);
            
	        Port portMo;
	        TETransPort teport;
            // Each Port is wrapped in a TETransPort, and ports whose isLogicState() is false are
            // dropped.
            for (Iterator it = ports.iterator(); it.hasNext();)
            {
            	portMo = (Port) it.next();
                teport = new TETransPort(portMo);
                
                //按逻辑状态过滤端口.
                if(teport.isLogicState())
                {
                    // infMap is keyed by the TETransPort's current name. A hit replaces the name
                    // with the mapped value, and a miss keeps the name unchanged.
                    if(infMap.containsKey(teport.getName()))
                    {
                        teport.setName(infMap.get(teport.getName()));
                    }
                    PortList.add(teport);                
                }

            }
            
        }
        catch (VMFException e)
        {
        	// The DAO error code replaces the default in result, and the method still leaves
        	// through the common exit below with whatever PortList holds.
        	logger.error("cann't get port for neid=" + neid + ".", e);
            result = new Result<List<TETransPort>>(
            		e.getErrorCode(), result.getResultObj());
        }
        
        logger.debug("Get port list = " + StringUtil.getLogStr(PortList));
        return new Result<List<TETransPort>>(result.getErrcode(), PortList);
	}	

	/**
     * 根据机框槽位获取端口列表.
     * 
     * @param neid 网元id
     * @param subrackid 子框id
     * @param slotid 槽位id
     * @return Result
     */
	public Result<List<TETransPort>> getPortBySlot(int neid, int subrackid, int slotid)
	{
        // Lists the ports of one board slot. The template sets only devID, chassisID and slotID,
        // and the same three field names go to queryByFields, so the sub-slot takes no part in the
        // match.
        Result<List<TETransPort>> result = new Result<List<TETransPort>>();
        List<TETransPort> portList = new ArrayList<TETransPort>();
        Context ctx = new Context();
		TEPortDao dao = (TEPortDao) DaoFactory.getInstance().getExtendDao(
        		DaoFactory.VMF_DB, ctx, TEPortDao.class);
		// queryByFields takes a collection of templates; here it holds one template carrying the
		// three values to match.
		Collection<Port> portIndexList = new ArrayList<Port>();
        Port portIndex = new Port();
        portIndex.setDevID(neid);
        portIndex.setChassisID(subrackid);
        portIndex.setSlotID(slotid);
        portIndexList.add(portIndex);
        try
        {
            Collection<Port> ports = 
                    dao.queryByFields(Port.class,
                            new String[] { "devID" , "chassisID", "slotID" }, portIndexList, false);

            // 用于保存在Interface表中端口的名称
    		Map<String, String> infMap = dao.queryPortName(neid);
                
	        Port portMo;
	        TETransPort port;
	        boolean isPortExceedLimit = false;
	        
            for (Iterator it = ports.iterator(); it.hasNext();)
            {
            	// The limit is tested before each add, so the loop stops once the list holds
            	// 1000001 ports. Ports not yet read are skipped, and the partial list is still
            	// returned with code 1090615260, set after the loop.
            	if (portList.size() > MAX_QUERY_PORT_LIST_NUM)
                {
            		isPortExceedLimit = true;
                    break;
                }
            	
            	portMo = (Port) it.next();
                port = new TETransPort(portMo);
                
                //按逻辑状态过滤端口.
                if(port.isLogicState())
                {
                    // If the port has no name yet, use the interface name
                    if(infMap.containsKey(portMo.getName()) && port.getName() == null)
                    {
                        // Unlike getPortByNe, the map is looked up with the Port MO's name rather
                        // than the TETransPort's. A port that already carries a name keeps it even
                        // when the map has an entry.
                        port.setName(infMap.get(portMo.getName()));
                    }

                    portList.add(port);
                }
                
            }
            
            if(isPortExceedLimit)
            {
            	logger.error("The query result is excced limit.");
            	result = new Result<List<TETransPort>>(
            			1090615260, result.getResultObj());
            }
            
        }
        catch (VMFException e)
        {
        	logger.error("cann't get port for neid=" + neid + " subrackid=" + subrackid 
            		+ " slotid=" + slotid + ".", e);
            // A VMFException returns the list built so far with the DAO code, while any other
            // exception returns Result.FAILED() with no list.
            result = new Result<List<TETransPort>>(
            		e.getErrorCode(), result.getResultObj());
        }
        catch (Exception ex)
        {
            logger.error("cann't get port for neid=" + neid + " subrackid=" + subrackid 
            		+ " slotid=" + slotid + ".", ex);
            return Result.FAILED();
		}

        logger.debug("Get port list = " + StringUtil.getLogStr(portList));

        return new Result<List<TETransPort>>(result.getErrcode(), portList);
	}
	
	/**
     * 根据机框槽位获取端口列表.
     * 
     * @param neid 网元id
     * @param subrackid 子框id
     * @param subslotid 子槽id
     * @param slotid 槽位id
     * @return Result
     */

	public Result<List<TETransPort>> getPortBySlot(int neid, int subrackid, int subslotid, int slotid)
	{
        // Works like the three-argument form but also matches subSlotID. Names come from interface
        // records joined to exactly these ports, not from a name map for the whole NE.
        Result<List<TETransPort>> result = new Result<List<TETransPort>>();
        List<TETransPort> portList = new ArrayList<TETransPort>();
        Context ctx = new Context();
		TEPortDao dao = (TEPortDao) DaoFactory.getInstance().getExtendDao(
        		DaoFactory.VMF_DB, ctx, TEPortDao.class);
		Collection<Port> portIndexList = new ArrayList<Port>();
        Port portIndex = new Port();
        portIndex.setDevID(neid);
        portIndex.setChassisID(subrackid);
        portIndex.setSubSlotID(subslotid);
        portIndex.setSlotID(slotid);
        portIndexList.add(portIndex);
        
        try
        {
            Collection<Port> ports = 
                    dao.queryByFields(Port.class,
                            new String[] { "devID" , "chassisID", "slotID", "subSlotID" }, portIndexList, false);

            // The join runs once for the whole result set, and each port is then looked up with
            // the same Port object taken from ports.
            Map<Port, Interface> infMap = dao.queryInterfaceListJoinInterface(ports);
                
            Port portMo;
            boolean isPortExceedLimit = false;
	        TETransPort port;
            for (Iterator it = ports.iterator(); it.hasNext();)
            {
            	// Same limit rule as the three-argument overload: at most 1000001 ports are kept,
            	// the rest are skipped, and code 1090615260 is set after the loop.
            	if (portList.size() > MAX_QUERY_PORT_LIST_NUM)
                {
            		isPortExceedLimit = true;
                    break;
                }
            	
            	portMo = (Port) it.next();
                port = new TETransPort(portMo);
                
                //按逻辑状态过滤端口.
                if(port.isLogicState())
                {
                    // If the interface has a description, use it as the port name
                    Interface inf = infMap.get(portMo);

                    // A port with no joined Interface, or with a null ifDescr, keeps the name it
                    // got from its Port MO.
                    if (inf != null && inf.getIfDescr() != null)
                    {
                        port.setName(inf.getIfDescr());
                    }

                    portList.add(port);
                }
                
            }
            
            if(isPortExceedLimit)
            {
            	logger.error("The query result is excced limit.");
            	result = new Result<List<TETransPort>>(
            			1090615260, result.getResultObj());
            }
            
        }
        catch (VMFException e)
        {
            logger.error("cann't get port for neid=" + neid + " subrackid=" + subrackid 
                    + " slotid=" + slotid + " subslotid=" + subslotid + ".",e);
            // Error handling matches the three-argument overload: the DAO code goes with the
            // partial list, and other exceptions return FAILED.
            result = new Result<List<TETransPort>>(
            		e.getErrorCode(), result.getResultObj());
        }
        catch (Exception ex)
        {
            logger.error("cann't get port for neid=" + neid + " subrackid=" + subrackid 
                    + " slotid=" + slotid + " subslotid=" + subslotid + ".", ex);
            return Result.FAILED();
		}

        logger.debug("Get port list = " + StringUtil.getLogStr(portList));

        return new Result<List<TETransPort>>(result.getErrcode(), portList);

	}

    public Result<List<TETransPort>> getPortBySlotWithOutPortDetail(int neid, int subrackid, int subslotid, int slotid)
    {
        // A lighter form of the four-field slot query: it does no interface join, renames nothing
        // and applies no size limit.
        Result<List<TETransPort>> result = new Result<List<TETransPort>>();
        List<TETransPort> portList = new ArrayList<TETransPort>();
        Context ctx = new Context();
        TEPortDao dao = (TEPortDao) DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB, ctx, TEPortDao.class);
        Collection<Port> portIndexList = new ArrayList<Port>();
        Port portIndex = new Port();
        portIndex.setDevID(neid);
        portIndex.setChassisID(subrackid);
        portIndex.setSubSlotID(subslotid);
        portIndex.setSlotID(slotid);
        portIndexList.add(portIndex);
        
        try
        {
            // 加载端口对象
            Collection<Port> ports = 
                    dao.queryByFields(Port.class,
                            new String[] { "devID" , "chassisID", "slotID", "subSlotID" }, portIndexList, false);
            
            
            Port portMo;
            TETransPort port;
            // Only the logic-state filter applies here.
            for (Iterator it = ports.iterator(); it.hasNext();)
            {
                portMo = (Port) it.next();
                port = new TETransPort(portMo);
                
                //按逻辑状态过滤端口.
                if (port.isLogicState())
                {                    
                    portList.add(port);
                }
            }
            
        }
        catch (VMFException e)
        {
            logger.error("cann't get port for neid=" + neid + " subrackid=" + subrackid 
                    + " slotid=" + slotid + " subslotid=" + subslotid + ".", e);
            result = new Result<List<TETransPort>>(
                    e.getErrorCode(), result.getResultObj());
        }
        catch (Exception ex)
        {
            logger.error("cann't get port for neid=" + neid + " subrackid=" + subrackid 
                    + " slotid=" + slotid + " subslotid=" + subslotid + ".", ex);
            return Result.FAILED();
        }

        logger.debug("Get port list = " + StringUtil.getLogStr(portList));

        return new Result<List<TETransPort>>(result.getErrcode(), portList);

    }

    /**
     * 增加端口.
     * 
     * @param portList List
     * @return Result
     */
     
    public synchronized Result<Object> addPort(List<TETransPort> portList)
    {
        // result starts as success. On failure it becomes the result object of the returned error
        // Result; on success its result object is set to the caller's portList.
        Result<Object> result = Result.SUCESS();

        // 批量操作
        Collection<Port> ports = new HashSet<Port>();
        // Ports go into a HashSet, so entries that Port.equals treats as equal collapse into a
        // single create record.
        for(TETransPort teport : portList)
        {
            Port port = new Port();
            port.setDevID(teport.getDevID());
            port.setChassisID(teport.getSubrackid());
            port.setSlotID(teport.getSlotid());
            // The board ID is filled with the slot number, the same value as the slot ID.
            port.setBoardID(teport.getSlotid());
            port.setSubSlotID(teport.getSubSlotid());

            //Prepare V8 port attribute.
            port.setEntityClass("port");
            // entPosition joins subrack, slot, sub-slot and port with "/"; for example subrack 0,
            // slot 3, sub-slot 1 and port 2 give "0/3/1/2".
            port.setEntPosition(teport.getSubrackid() + "/" + teport.getSlotid() + "/" + 
                    teport.getSubSlotid() + "/" + teport.getPortid());
            // entName, when set, wins as the stored name, while the TETransPort name always
            // becomes the description.
            if (teport.getEntName() != null)
            {
                port.setName(teport.getEntName());
            }
            else
            {
                port.setName(teport.getName());
            }
            port.setVendorType(teport.getVendorType());
            // Every new port gets an empty alias, an empty hard type and a standby status of 0.
            port.setAlias("");
            port.setPortHardType("");
            port.setDescription(teport.getName());
            
            port.setOwner(teport.getOwner());
            port.setPortType(teport.getPortType());
            port.setParentRelPosition(teport.getPortid());
            port.setOperStatus(teport.getUsageState());
            port.setUserLabel(teport.getUserLable());
            port.setEntIndex(teport.getEntIndex());
            port.setStandbyStatus(0);

            ports.add(port);
        }
        
        // 使用事务
        Context ctx = new Context(true);
		// Both flags come from the per-task TaskContext, and a missing entry counts as false.
		// isImportScript swaps the MO change notification for a single NE event, and
		// isImportScript2 suppresses the optical power refresh.
		boolean isImportScript = TaskContext
		.getObject("isImportScript") == null ? false
		: (Boolean) TaskContext.getObject("isImportScript");
		
		boolean isImportScript2 = TaskContext
				.getObject("isImportScript2") == null ? false
				: (Boolean) TaskContext.getObject("isImportScript2");
		
		// The create record must be on the Context before getDefaultDao(ctx) and merge, since
		// merge writes the Port changes recorded there.
		ctx.addChangeRecord(Port.class).addCreate(ports);
		
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
        	dao.merge(Port.class, true);
        	// Commit runs only after merge succeeds. Each catch rolls back, and finally ends the
        	// transaction on every path, success included.
        	ctx.commit();
        }
        catch (VMFException e)
        {
        	ctx.rollback();
            logger.error("add port " + portList.toString() + "fail", e);
            // The DAO code is returned with the original success Result as its object; any other
            // exception gets the fixed code 1090646019.
            return new Result<Object>(e.getErrorCode(), result);
        }
        catch (Exception e)
        {
        	ctx.rollback();
            logger.error("add port " + portList.toString() + "fail", e);
            return new Result<Object>(1090646019, result);
        }
        finally
        {
        	ctx.endTransaction();
        }
        
        // Everything from here runs only after a commit, because each failure path has already
        // returned. The cache and listeners therefore never act on a rolled-back add.
        logger.info("Add port successfully, port=" + portList.toString());
        // 返回参数赋值，这里是一个List
        result.setResultObj(portList);

        // 清除缓存.
        TEPortCacheMgr.getInstance().removeBufferData(ports);
		// With the import flag set, one NE event replaces the MO change notification built from
		// ctx's change records.
		if (isImportScript)
		{
			sendEventOnImportScript(portList,ports);
		} else
		{
			MOChangePublisher.getInstance().notifyChanges(ctx);
		}

        //通知更新光功率，isImportScript2场景下不通知.
        if (!isImportScript2)
        {
        	// The optical power service is looked up as an extension point; when none is
        	// registered the lookup yields null and no refresh runs.
        	IQueryOpticalPowerInfo queryOpticalPower = (IQueryOpticalPowerInfo) ExtendPointServiceMgr
					.getInstance().getExtendPoitService(
							IQueryOpticalPowerInfo.class);
			if (null != queryOpticalPower)
        	{
        		queryOpticalPower.queryOpticalPower(portList);
        	}        	
        }       
       
        return result;
    }
    
    /**
     * Sends one AFTER_CREATE_PORT_TOPIC event for a script import. The NE id comes from the first
     * Port the set yields, and the whole portList is attached; an empty set sends no event.
     */
    private void sendEventOnImportScript( List<TETransPort> portList,
			Collection<Port> ports)
	{
    	//脚本导入默认都是同一个NE,这里特殊处理
    	logger.info(String.format("[TEV8PortMgr]adding %d port success!", ports.size()));
		
		// 清除缓存
		TEPortCacheMgr.getInstance().removeBufferData(ports);
		
		// The loop with break reads only the first element, which is enough because the imported
		// ports share one NE.
		for(Port port : ports)
		{
			sendNemgrEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC",
					port.getDevID(), portList);
			break;
		}
		logger.info("[TEV8PortMgr]finish AFTER_CREATE_PORT_TOPIC event.");
	}


	/**
     * 删除端口.
     * 
     * @param tePortList List
     * @return Result
     */
	public synchronized Result<Object> delPort(List<TETransPort> tePortList)
    {
        
        // 使用事务
        Context ctx = new Context(true);
        
        // Delete keys carry only the NE, subrack, slot, sub-slot and port number; all other fields
        // of each TETransPort are ignored.
        List<Port> delPortList = new ArrayList<Port>(tePortList.size());
        Port port;
        for(TETransPort tePort : tePortList)
        {
        	port = new Port();
            port.setDevID(tePort.getDevID());
            port.setChassisID(tePort.getSubrackid());
            port.setSlotID(tePort.getSlotid());
            port.setSubSlotID(tePort.getSubSlotid());
            port.setParentRelPosition(tePort.getPortid());
            delPortList.add(port);
        }
        
		ctx.addChangeRecord(Port.class).addDelete(delPortList);
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
        	// Only VMFException is caught. Other exceptions reach the caller after finally ends
        	// the transaction, and in that case the cache is not cleared.
        	dao.merge(Port.class, true);
        	ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            logger.error("Delete port fail for " + delPortList.toString() + "!",e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
        	ctx.endTransaction();
        }
        
        // 从缓存中删除
        TEPortCacheMgr.getInstance().removeBufferData(delPortList);
		// The changes published here come from ctx's delete record, so listeners see the same keys
		// the DAO deleted.
		MOChangePublisher.getInstance().notifyChanges(ctx);
		
		logger.debug("Success del port:" + delPortList.toString());
        return Result.SUCESS();
    }

    /**
     * 删除端口.
     * 
     * @param board TETransBoard
     * @return Result
     */
     public synchronized Result<Object> delPort(TETransBoard board)
     {
    	// Deletes by a Port that sets only the NE, subrack and slot, and the same partial key then
    	// clears the cache.
    	Context ctx = new Context(true);
 		Port port = new Port();
		port.setDevID(board.getDevID());
		port.setChassisID(board.getSubrackid());
		port.setSlotID(board.getSlotid());

        ctx.addChangeRecord(Port.class).addDelete(port);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
     	try
        {
    		dao.merge(Port.class, true);
    		ctx.commit();
        }
     	catch (VMFException e)
 	    {
            ctx.rollback();
            logger.error("Delete port fail for board" + board.toString() + "!", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
        	ctx.endTransaction();
        }

        TEPortCacheMgr.getInstance().removeBufferData(port);
        MOChangePublisher.getInstance().notifyChanges(ctx);
        
        logger.debug("Success del port for board:" + board.toString());
        return Result.SUCESS();
    }
     
    /**
     * 删除端口.
     * 
     * @param neid int
     * @return Result
     */
    public synchronized Result<Object> delPort(int neid)
    {
   	    // Same flow as the board overload, but only the NE id is set on the key.
   	    Context ctx = new Context(true);
		Port port = new Port();
		port.setDevID(neid);

        ctx.addChangeRecord(Port.class).addDelete(port);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

		try
        {
    		dao.merge(Port.class, true);
    		ctx.commit();
        }
     	catch (VMFException e)
	    {
            ctx.rollback();
            logger.error("Delete port fail for ne" + neid + "!", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
        	ctx.endTransaction();
        }

        
        // 从缓存中删除
        TEPortCacheMgr.getInstance().removeBufferData(port);
        MOChangePublisher.getInstance().notifyChanges(ctx);
        
        logger.debug("Success del port for ne:" + neid);
        return Result.SUCESS();
    }   	

     /**
      * 根据网元端口编号返回端口MO.
      * 
      * @param neid int
      * @param subrackid int
      * @param slotid int
      * @param subslotid int
      * @param portid int
      * @return Result 
      */
    public Result<TETransPort> getPortByNO(int neid, int subrackid, int slotid, int subslotid, int portid)
    {

        // Looks up one port by its full five-part key. result is used only to carry an error code.
        Result<List<TETransPort>> result = new Result<List<TETransPort>>();
        TETransPort port = null;
        Context ctx = new Context();
        TEPortDao dao = (TEPortDao) DaoFactory
                .getInstance().getExtendDao(DaoFactory.VMF_DB, ctx, TEPortDao.class);
        Collection<Port> portIndexList = new ArrayList<Port>();
        Port portIndex = new Port();
        portIndex.setDevID(neid);
        portIndex.setChassisID(subrackid);
        portIndex.setSubSlotID(subslotid);
        portIndex.setSlotID(slotid);
        portIndex.setParentRelPosition(portid);
        portIndexList.add(portIndex);
        try
        {
            Collection<Port> ports = dao
                    .queryByFields(
                            Port.class,
                            new String[] { "devID", "chassisID", "slotID", "subSlotID", "parentRelPosition" },
                            portIndexList, false);
            // getPortName converts only the first row, so with a full key this yields either that
            // port or null.
            port = getPortName(dao, ports);

        }
        catch (VMFException e)
        {
            logger.error("cann't get port for neid=" + portIndex.getDevID() + " subrackid=" + portIndex.getChassisID()
                    + " slotid=" + portIndex.getSlotID() + " subslotid=" + portIndex.getSubSlotID() + " portid="
                    + portIndex.getParentRelPosition() + ".", e);
            result = new Result<List<TETransPort>>(e.getErrorCode(), result.getResultObj());
        }
        catch (Exception ex)
        {
            logger.error("cann't get port for neid=" + portIndex.getDevID() + " subrackid=" + portIndex.getChassisID()
                    + " slotid=" + portIndex.getSlotID() + " subslotid=" + portIndex.getSubSlotID() + " portid="
                    + portIndex.getParentRelPosition() + ".", ex);
            return Result.FAILED();
        }
        // If the query threw a VMFException, port is still null, so the not-found code 1090777617
        // is returned instead of the DAO code.
        if (null != port)
        {
            logger.debug("Get port = " + port.toString());
            // A found port is returned with result's default code.
            return new Result<TETransPort>(result.getErrcode(), port);
        }

        logger.debug("Cannot find port[" + neid + "," + subrackid + "," + subslotid + "," + slotid + "," + portid
                + " in DB");
        return new Result<TETransPort>(1090777617);
    }
    
    /**
     * Converts the first Port in ports into a TETransPort and renames it from its joined interface
     * description when that description is non-null. It returns null when ports is empty or when
     * that first port fails isLogicState(), and it never examines later ports.
     */
    private TETransPort getPortName(TEPortDao dao, Collection<Port> ports) throws VMFException
    {
        Map<Port, Interface> infMap = dao.queryInterfaceListJoinInterface(ports);
        TETransPort port = null;
        Port portMo;
        for (Iterator it = ports.iterator(); it.hasNext();)
        {
            portMo = (Port) it.next();
            port = new TETransPort(portMo);
            
            //逻辑状态无效的端口不返回.
            if (!port.isLogicState())
            {
                return null;
            }
            
            // If the interface has a description, use it as the port name
            Interface inf = infMap.get(portMo);

            if (inf != null && inf.getIfDescr() != null)
            {
                port.setName(inf.getIfDescr());
            }
            
            break;
        }
        return port;

    }
     
    /**
     * Builds the five-field key template (NE, subrack, sub-slot, slot and port number) that
     * isPortExit passes to exists.
     */
    private Port buildPortKey(TETransPort teport)
    {
    	Port portIndex = new Port();
        portIndex.setDevID(teport.getDevID());
        portIndex.setChassisID(teport.getSubrackid());
        portIndex.setSubSlotID(teport.getSubSlotid());
        portIndex.setSlotID(teport.getSlotid());
        portIndex.setParentRelPosition(teport.getPortid());
	
    	return portIndex;
    }

    /**
     * 根据网元端口编号判断端口是否存在.
     * 
     * @param teport TETransPort
     * @return Result 
     */    
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public Result<Boolean> isPortExit(TETransPort teport)
    {
    	Port portIndex = buildPortKey(teport);
    	Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
        	// exists takes a list of key templates and returns the matches as a raw collection,
        	// hence the cast; an empty collection means the port is absent.
        	Collection<Port> ports = (Collection) dao.exists(
					Port.class, Arrays.asList(portIndex));      
	        if(ports.isEmpty())
			{
				return Result.SUCESS(false);
			}			
			return Result.SUCESS(true);
        }        
        catch (VMFException e)
        {
            logger.error("cann't get port for neid=" + portIndex.getDevID() + " subrackid=" + portIndex.getChassisID()
                    + " slotid=" + portIndex.getSlotID() + " subslotid=" + portIndex.getSubSlotID() + " portid="
                    + portIndex.getParentRelPosition() + ".", e);
            // A lookup failure returns FAILED instead of a false answer, so callers must check for
            // success before reading the Boolean.
            return Result.FAILED();
        }

    }
    
     /**
      * 根据网元端口编号返回端口MO.
      * 
      * @param tePortIndex TETransPort
      * @return Result 
      */
     public Result<TETransPort> getPortByNO(TETransPort tePortIndex)
     {
    	 // Forwards the five key parts in slot-then-sub-slot order, matching the five-int
    	 // overload.
    	 return getPortByNO(tePortIndex.getDevID(), tePortIndex.getSubrackid(),
                 tePortIndex.getSlotid(), tePortIndex.getSubSlotid(), tePortIndex.getPortid());
     }

    /**
     * Serves an MO URL query. NE, FR, CP and SS must all be present, or code 2 is returned. With
     * regular "=" and the PP, CP and FR ranges all "*", it lists the whole NE; with "=" otherwise
     * it lists one board; any other regular fetches a single port. Every failure, including a
     * range that is not a number, maps to code 2, and success is code 0.
     */
    @Override
    public Result<List<BaseMO>> getMO(Map<String, MoUrlBean> subMoURLMap)
    {
        List<BaseMO> moList = new ArrayList<BaseMO>();
       
        // thisMoBran is read below without a null check, so the PP entry is required.
        MoUrlBean thisMoBran = subMoURLMap.get(getMoPreFix());
        
        try
        {
            MoUrlBean neurl = subMoURLMap.get("NE");
            MoUrlBean subrackurl = subMoURLMap.get("FR");
            MoUrlBean cpurl = subMoURLMap.get("CP");
            MoUrlBean subcpurl = subMoURLMap.get("SS");
            
            if (neurl == null || cpurl == null || subrackurl == null || subcpurl == null)
            {
                logger.error("Get " + subMoURLMap.toString()  + " fail!");
                return new Result<List<BaseMO>>(2);
            }
        
            if (thisMoBran.getRegular().equals("="))
            {
            	// 查询网元下所有端口
                if(thisMoBran.getRange().equals("*") 
                        && cpurl.getRange().equals("*")
                        && subrackurl.getRange().equals("*"))
                {
                    // Only the NE range is parsed in this branch, and the SS range is not tested
                    // for "*".
                    Result<List<TETransPort>> PortList = getPortByNe(Integer.parseInt(neurl.getRange()));
                    if (!PortList.isSucess())
                    {

                        return new Result<List<BaseMO>>(2);
                    }
                    moList.addAll(PortList.getResultObj()); 
                }
                else
                {
                    // 查询单板下所有端口
                    Result<List<TETransPort>> iret = getPortBySlot(Integer.parseInt(neurl.getRange()),
                            Integer.parseInt(subrackurl.getRange()), Integer.parseInt(subcpurl.getRange()),
                            Integer.parseInt(cpurl.getRange()));
                	// Example: NE "5", FR "0", CP "3" and SS "1" with PP "=" "*" call
                	// getPortBySlot(5, 0, 1, 3), with SS as the sub-slot and CP as the slot. A "*"
                	// left in any of these four ranges fails parseInt and ends as code 2.
                	if (!iret.isSucess())
                    {
                		return new Result<List<BaseMO>>(2);
                    }       
                	moList.addAll(iret.getResultObj());
                }
            }
            else
            {
                // 查询单个端口
                try
                {
                    // For a single port the PP range is the port number, CP is passed as the slot
                    // and SS as the sub-slot.
                    Result<TETransPort> iret = getPortByNO(Integer.parseInt(neurl.getRange()),
                            Integer.parseInt(subrackurl.getRange()), Integer.parseInt(cpurl.getRange()), 
                            Integer.parseInt(subcpurl.getRange()), Integer.parseInt(thisMoBran.getRange()));
                    
                    if (iret.isFailed())
                    {
                        return new Result<List<BaseMO>>(2);
                    }
                    
                    moList.add(iret.getResultObj());
                }
                catch (NumberFormatException e)
                {
                    // This inner catch logs only the PP range but returns the same code 2 as the
                    // outer catch.
                    logger.error("Get ne=" + thisMoBran.getRange() + " fail!",e);
                    return new Result<List<BaseMO>>(2);
                }
            }
        }
        catch (NumberFormatException e)
        {
            logger.error("Get " + subMoURLMap.toString()  + " fail!",e);
            return new Result<List<BaseMO>>(2);
        }
        return new Result<List<BaseMO>>(0, moList);
    
    }

    @Override
    public String getMoPreFix()
    {
        // getMO reads its own URL entry under this "PP" key.
        return "PP";
    }
    
    /**
     * Wraps portList and the current task's user id in a MapEvent for the topic and NE. It then
     * hands that same event object to the NE manager event service twice, once synchronously and
     * once asynchronously.
     */
    private void sendNemgrEvent(String topic, int neid, List<TETransPort> portList)
    {
        logger.debug("Send port event[ "+topic+"]," + StringUtil.getLogStr(portList));
        MapEvent portEvent = new MapEvent(topic, neid);
        // The list is stored under List.class.getName(), that is "java.util.List", and receivers
        // read it with that key.
        portEvent.setObject(List.class.getName(), portList);
        portEvent.setObject("userid", TaskContext.getUserID());  
        
        TEServiceCenter.getNemgrEventService().sendSyncEvent(portEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(portEvent);
    }

}
