/*
 * Static database helpers for Y1564 managed objects, each scoped to one network element ID passed
 * to TECommonDaoService. The two query methods return the DAO result as is, or null when the DAO
 * throws, so callers must check both null and the result code. The create, update and delete
 * methods never throw DAO failures; they log them and record an error entry in a caller-supplied
 * TEErrInfoReturn through addOperFail. isRefRunningByOther and getFlowNumber build name/value
 * criteria lists and go through queryMoFromDBOnCondition; getFlowNumber supplies the serial number
 * for the test flow result translator's flow key.
 */
package com.huawei.nglct.nemgr.ptn.y1564.util;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Q-ASN第一平面Y1564 NML server DB操作管理器
 */
public class TEY1564DBManager
{
    /**
     * Shared logger for the begin and end trace lines and the error messages of every helper.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Loads every MO of moClass for one network element. An exception is logged and swallowed,
     * leaving null as the return value; a DAO that returns normally passes its result through with
     * whatever result code it set.
     */
    public static TEDaoOperationResult queryMoFromDB(int neID, Class moClass)
    {
        final String FUNC_NAME = "query mo " + " of " + moClass.getName();
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            // The NE ID is passed both as the first argument and as the only entry of the ID
            // array.
            dbResult = TECommonDaoService.findAll(neID, new int[]
            { neID }, moClass);
        }
        catch (Exception e)
        {
            String tipStr = String.format("query MO Class fail! neID:%d, moClass:%s, retCode:%s",
                    neID,
                    moClass,
                    e);
            normalLogger.error(tipStr);
        }

        normalLogger.info(FUNC_NAME + ": end.");
        return dbResult;
    }

    /**
     * Same as queryMoFromDB but filtered by the given column name/value pairs through findByID;
     * exceptions again yield null.
     */
    public static TEDaoOperationResult queryMoFromDBOnCondition(int neID, Class moClass, List<TEDaoNameValuePair> criteria)
    {
        final String FUNC_NAME = "query mo " + " of " + moClass.getName() + " by condition";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findByID(neID, new int[]
            { neID }, moClass, criteria);
        }
        catch (Exception e)
        {
            String tipStr = String.format("query MO Class fail! neID:%d, moClass:%s, retCode:%s",
                    neID,
                    moClass,
                    e);
            normalLogger.error(tipStr);
        }

        normalLogger.info(FUNC_NAME + ": end.");
        return dbResult;
    }

    /**
     * 在数据库中新建mo对象
     * @param neID 网元ID
     * @param moObject mo对象
     * @param errRet 待写入错误信息的对象
     */
    public static void createMo2DB(int neID, Object moObject, TEErrInfoReturn errRet)
    {
        // The log label reads moObject's class, so a null moObject throws NullPointerException
        // here, before any DAO call and without touching errRet.
        final String FUNC_NAME = "create mo to db, " + moObject.getClass().getName();
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.create(neID,
                    new int[]
                    { neID },
                    moObject);
        }
        catch (Exception e)
        {
            String tipStr = String.format("create MO happened Exception! neID:%d, moClass：%s, retCode:%s",
                    neID,
                    moObject.getClass().getName(),
                    e);
            normalLogger.error(tipStr);
            // A DAO exception is reported with a fixed error code rather than a DAO return code,
            // and the method returns at once.
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        // A missing DAO result is treated like an exception and reported with the same fixed code.
        if (null == dbResult)
        {
            String tipStr = String.format("create MO Class  dbResult is null! neID:%d, moClass:%s",
                    neID,
                    moObject.getClass().getName());
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        // Any nonzero DAO result counts as failure and the DAO's own code is put into errRet; zero
        // leaves errRet unchanged.
        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            String tipStr = String.format("create MO Class fail! neID:%d, moClass:%s, retCode:%d",
                    neID,
                    moObject.getClass().getName(),
                    retCode);
            normalLogger.error(tipStr);

            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info(FUNC_NAME + ": end.");
    }

    /**
     * 在数据库中更新mo对象
     * @param neID 网元ID
     * @param moObject mo对象
     * @param errRet 待写入错误信息的对象
     */
    public static void updateMo2DB(int neID, Object moObject, TEErrInfoReturn errRet)
    {
        // Follows the same three failure paths as createMo2DB: exception and null result give the
        // fixed code, a nonzero result gives the DAO code.
        final String FUNC_NAME = "update mo to db, " + moObject.getClass().getName();
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.update(neID,
                    new int[]
                    { neID },
                    moObject);
        }
        catch (Exception e)
        {
            String tipStr = String.format("update MO Class appened Exception! neID:%d, moClass:%s, retCode:%s",
                    neID,
                    moObject.getClass().getName(),
                    e);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        if (null == dbResult)
        {
            String tipStr = String.format("update MO Class appened is null! neID:%d, moClass:%s",
                    neID,
                    moObject.getClass().getName());
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            String tipStr = String.format("update MO Class  fail! neID:%d, moClass：%s, retCode:%d",
                    neID,
                    moObject.getClass().getName(),
                    retCode);
            normalLogger.error(tipStr);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info(FUNC_NAME + ": end.");
    }

    /**
     * 从数据库删除mo对象
     * @param neID 网元ID
     * @param moObject mo对象
     * @param errRet 待写入错误信息的对象
     */
    public static void deleteMoFromDB(int neID, Object moObject, TEErrInfoReturn errRet)
    {
        // Deletes the given MO with the same failure handling as createMo2DB and updateMo2DB.
        final String FUNC_NAME = "delete mo to db, " + moObject.getClass().getName();
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.delete(neID,
                    new int[]
                    { neID },
                    moObject);
        }
        catch (Exception e)
        {
            String tipStr = String.format("delete MO Class appened Exception! neID:%d, moClass:%s, retCode:%s",
                    neID,
                    moObject.getClass().getName(),
                    e);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        if (null == dbResult)
        {
            String tipStr = String.format("delete MO Class appened is null! neID:%d, moClass:%s",
                    neID,
                    moObject.getClass().getName());
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            String tipStr = String.format("delete MO Class  fail! neID:%d, moClass：%s, retCode:%d",
                    neID,
                    moObject.getClass().getName(),
                    retCode);
            normalLogger.error(tipStr);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info(FUNC_NAME + ": end.");
    }

    /**
     * 从数据库根据条件删除mo对象
     * @param neID 网元ID
     * @param moClass mo类型
     * @param criteria 删除条件
     * @param errRet 待写入错误信息的对象
     */
    public static void deleteMoFromDBOnCondition(int neID, Class moClass, List<TEDaoNameValuePair> criteria, TEErrInfoReturn errRet)
    {
        // Deletes by criteria instead of by object; the rows removed are chosen by the name/value
        // pairs through deleteByID, with the same failure handling as the other write helpers.
        final String FUNC_NAME = "delete mo to db, " + moClass.getName() + " by condition";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.deleteByID(neID,
                    new int[]
                    { neID },
                    moClass,
                    criteria);
        }
        catch (Exception e)
        {
            String tipStr = String.format("delete MO Class appened Exception! neID:%d, moClass:%s, retCode:%s",
                    neID,
                    moClass.getName(),
                    e);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        if (null == dbResult)
        {
            String tipStr = String.format("delete MO Class appened is null! neID:%d, moClass:%s",
                    neID,
                    moClass.getName());
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, 1092743443);
            normalLogger.info(FUNC_NAME + ": end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            String tipStr = String.format("delete MO Class  fail! neID:%d, moClass：%s, retCode:%d",
                    neID,
                    moClass.getName(),
                    retCode);
            normalLogger.error(tipStr);
            normalLogger.error(tipStr);
            addOperFail(neID, errRet, retCode);
        }
        normalLogger.info(FUNC_NAME + ": end.");
    }
    
    /**
    	 * 添加错误信息
    	 * @param neID 网元ID
    	 * @param rspErrRet 待写入错误信息的对象
    	 * @param retCode 错误码
    	 */
    public static void addOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
    	// The NE is looked up in the NE list so the error entry can show its name.
    	TENE ne = TENEListMgr.getInstance().getNE(neID);
    	String neName = ne.getNEName();

    	// The overall result is set to the same fixed code on every call, while each call appends
    	// a new ErrInfo, so repeated failures pile up entries that each carry their own code.
    	rspErrRet.setResult(1090605056);
    	ErrInfo errInfo = new ErrInfo();
    	errInfo.setObjID(new int[]
    	{ neID });
        // 直接显示网元Name
    	errInfo.setObjName(neName);
    	errInfo.setErrorCode(retCode);
    	rspErrRet.addErrInfo(errInfo);
    }
    
    /**
     * Reports whether another test instance is already running on the same full reflector. It
     * queries the device's instances with running index 0, SAP role 2, full reflector flag 1 and
     * the same service index and UNI ID. The answer is true if any of them has a different
     * instance ID and status 2. For example, with instances 5 (status 2) and 7 (this one)
     * matching, the call for 7 returns true, and the call for 5 ignores its own row.
     */
    public static boolean isRefRunningByOther(TETestInstance instance)
    {
    	boolean result = false;
    	
    	List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
        condition.add(new TEDaoNameValuePair("RunningIndex", "0"));
        condition.add(new TEDaoNameValuePair("SapRole", String.valueOf(2)));
        condition.add(new TEDaoNameValuePair("IsFullRef", String.valueOf(1)));
        condition.add(new TEDaoNameValuePair("ServiceIndex", String.valueOf(instance.getServiceIndex())));
        condition.add(new TEDaoNameValuePair("UniID", String.valueOf(instance.getUniID())));
        TEDaoOperationResult daoResult = queryMoFromDBOnCondition(instance.getDevID(),
                TETestInstance.class,
                condition);
        
        // Returns false when the query gave no result object, or gave a nonzero code with no rows.
        // A nonzero code with rows still gets scanned, and a zero code with no rows falls through
        // the loop to false.
        if (null == daoResult || (0 != daoResult.getResult() && daoResult.getData().isEmpty()))
        {
            TELogFactory.getNormalLogger().error("query testinstance mo failed! abort judge reflector running.");
            return result;
        }
        
    	List<Object> listResultMo = daoResult.getData();
        for (Object obj : listResultMo)
        {
        	TETestInstance tempObj = (TETestInstance) obj;

        	// The instance's own row is skipped by comparing instance IDs, and the loop stops at
        	// the first other running instance.
        	if ((tempObj.getInstanceID() != instance.getInstanceID()) && (tempObj.getStatus() == 2))//2表示正在运行中。
        	{
        		TELogFactory.getNormalLogger().info("find the full reflctor being used by other case." + tempObj.toString());
        		result = true;
        		break;
        	}
        }
    	
    	return result;
    }
    
    /**
     * Looks up the test flow MO for one instance, flow ID and running index on the given device
     * and returns its serial number, or an empty string when the query gives no result or no rows.
     */
    public static String getFlowNumber(int neID, long instanceID, long flowID, int runningIndex)
    {
    	List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
        condition.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(runningIndex)));
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instanceID)));
        condition.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(flowID)));
        condition.add(new TEDaoNameValuePair("RunningIndex", String.valueOf(runningIndex)));
        
        TEDaoOperationResult daoResult = queryMoFromDBOnCondition(neID,
        		TETestFlow.class,
                condition);
        
    	// Only a null result or an empty row list counts as failure here; the result code is not
    	// checked, and when several rows match only the first one's serial number is used.
    	if (null == daoResult || daoResult.getData().isEmpty())
        {
            TELogFactory.getNormalLogger().error("query FlowSerialNum failed!");
            return "";
        }

    	TETestFlow tempObj = (TETestFlow) daoResult.getData().get(0);
    	
    	return tempObj.getFlowSerialNum();
    }
}
