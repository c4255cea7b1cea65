/*
 * Provides static database access to the RSVP MD5 records of one NE: query all, delete one, delete
 * all, create one and update one. Query, delete and create each look up the NE through
 * TENEListMgr, then choose the locking or the _NonLock variant of TECommonDaoService according to
 * isDataCfgStausNeedLock. Failures are not thrown to the caller; each is reported by setting an
 * error code in the caller's TEErrInfoReturn, either the DAO result code or a fixed code for
 * exceptions and null results. delAllRsvpMd5FromDB combines the query with the single delete, and
 * update defers to the inherited updateMoToDB.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.po.embeddednemgrmo.TERsvpMd5MOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TERsvpMd5DbMgr extends TEAsonDbMgr
{
	private static final Logger normalLogger = TELogFactory.getNormalLogger();
	
	/**
	 * The private constructor leaves the static methods as the only way to use the class.
	 */
	private TERsvpMd5DbMgr() {}
	
	/**
     * 从数据库中查询RSVP MD5信息<br>
     * 该函数是查询neID网元下配置的所有RSVP MD5信息
     * 
     * @param neID,网元。
     * @param errRet，错误信息结果。
     * @return RSVP MD5 MO列表
     */
    public static List<TERsvpMd5MOPO> getRsvpMd5FromDB(int neID, TEErrInfoReturn errRet) 
    {
        final String FUNC_NAME = "TERsvpMd5DbMgr.getRsvpMd5FromDB";
        normalLogger.info(FUNC_NAME + ": begin.");  
        // This list is returned even on failure, so callers always get a non-null list, possibly
        // empty, and must check errRet for errors.
        List<TERsvpMd5MOPO> rsvpMd5List = new ArrayList<TERsvpMd5MOPO>();//返回对象的一个集合

        TEDaoOperationResult dbResult = null;
        try {

            // 获取NE
            TENEListMgrIF neListMgr = TENEListMgr.getInstance();
            TENE ne = neListMgr.getNE(neID);
            // A missing NE ends the query with an empty list and its own error code, before any
            // DAO call is made.
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                logFuncEnd(FUNC_NAME);
                return rsvpMd5List;//返回空
            }

            // 是否需要加锁
            if (ne.isDataCfgStausNeedLock()) {
            	//查询所有
                dbResult = TECommonDaoService.findAll(new int[] { neID }, TERsvpMd5MOPO.class);
            } else {
            	//查询所有，没有使用锁的概念。
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID }, TERsvpMd5MOPO.class);
            }
            
        } catch (Exception e) {
        	logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return rsvpMd5List;
        }

        // A null DAO result is treated like an exception and gets the same error code.
        if (null == dbResult) {
        	logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return rsvpMd5List;
        }

        int retCode = dbResult.getResult();
        if (0 == retCode) {

            // 将数据库接口返回查询结果通过迭代器的方式传给List
            List<Object> data = dbResult.getData();
            // A null or empty data list counts as a successful query that yields an empty list;
            // each element is cast to TERsvpMd5MOPO, so the DAO must return only that type for
            // this class.
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    rsvpMd5List.add((TERsvpMd5MOPO) obj);
                }
            }

        } else {
            logRetCodeErrorOnGet(neID, retCode);
            // On a non-zero DAO code, that same code is passed on through errRet.
            setOperFail(neID, errRet, retCode);
        }
       
        logFuncEnd(FUNC_NAME);
        return rsvpMd5List;
    }
    
 // 从数据库中删除某一个RSVP MD5配置
    public static void delRsvpMd5FromDB(int neID, TERsvpMd5MOPO rsvpMd5MO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TERsvpMd5DbMgr.delRsvpMd5FromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;

        try {

            // 从数据库中删除RSVP MD5数据
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // There is no null check on the NE here, so a missing NE throws inside the try and is
            // reported through the catch with the fixed error code.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[] { neID }, rsvpMd5MO);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[] { neID }, rsvpMd5MO);
            }

        } catch (Exception e) {
        	normalLogger.error("delete arp from db fail! neID->" + neID, e);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult) {
        	logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        // Only a non-zero DAO code sets an error; on success errRet stays as the caller passed it.
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
       
        logFuncEnd(FUNC_NAME);
        return;
    }
    
 // 从数据库中删除所有RSVP MD5配置
    public static void delAllRsvpMd5FromDB(int neID, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TERsvpMd5DbMgr.delAllRsvpMd5FromDB";
        normalLogger.info(FUNC_NAME + ": begin.");

        // 从数据库中查询所有RSVP MD5数据
        List<TERsvpMd5MOPO> rsvpMd5List = getRsvpMd5FromDB(neID, errRet);
        int retCode = errRet.getResult();
        // A failed query has already set errRet and returned an empty list, so the loop below
        // deletes nothing.
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        // 逐个删除
        for (TERsvpMd5MOPO rsvpMd5 : rsvpMd5List) {
        	// Each delete writes into the same errRet, and the loop goes on after a failed delete,
        	// so the remaining records are still attempted.
        	delRsvpMd5FromDB(neID, rsvpMd5, errRet);
        }

        logFuncEnd(FUNC_NAME);
    }
    
    // 向db中添加一个RSVP MD5配置
    public static void createRsvpMd5ToDB(int neID, TERsvpMd5MOPO rsvpMd5MO, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TEArpDBMgr.createArpToDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Uses the same NE lookup and lock choice as delete; a missing NE is reported through
            // the catch block.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[] { neID }, rsvpMd5MO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[] { neID }, rsvpMd5MO);
            }

        } catch (Exception e) {
        	logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }

        logFuncEnd(FUNC_NAME);
        return;
    }
    
    // 更新db中的RSVP MD5配置
    public static void updateRsvpMd5MOToDB(int neID, TERsvpMd5MOPO rsvpMd5MO, TEErrInfoReturn errRet) 
    {
        final String FUNC_NAME = "TERsvpMd5DbMgr.updateRsvpMd5MOToDB";
        // Delegates to updateMoToDB inherited from TEAsonDbMgr, passing this method's name along.
        updateMoToDB(neID, rsvpMd5MO, errRet, FUNC_NAME);
    }
}
