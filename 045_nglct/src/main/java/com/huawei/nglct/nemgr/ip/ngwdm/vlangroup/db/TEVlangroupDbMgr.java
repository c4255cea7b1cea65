/*
 * Wraps the common DAO service with static create, read, update and delete calls for VLAN group
 * records, which are kept per network element. Each call first looks up the NE by its ID. The NE's
 * data-configuration status then picks either the locking or the non-locking DAO variant. DB
 * failures are logged and written as a result code into a caller-supplied TEErrInfoReturn rather
 * than thrown, and failed reads return an empty list or null. The delete-all call reads the full
 * list and then issues one delete per record, with all steps sharing a single error holder.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.vlangroup.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.db.TENGWDMDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTVlanGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Holds no instance state: every operation is static and the private constructor keeps the class
 * from being instantiated.
 */
public class TEVlangroupDbMgr {

    /** Log记录 */
    private static final Logger logger = TELogFactory.getNormalLogger();

    /** 未知 */
    public static final String UNKNOWN = "UNKNOWN";
    
    /**单板*/
    public static final String DB_COL_SLOT = "Board";
    
    /**端口*/
    public static final String DB_COL_PORT = "Port";
    
    /**vlan组id*/
    public static final String DB_COL_VLANID = "Vlanid";
    
    
    /**
     * 构造函数
     */
    private TEVlangroupDbMgr() {

    }

    /**
     * 函数功能说明: 从数据库中获取对象
     * @param neID
     *            网元ID
     * @param errRet
     *            错误码返回类
     * @return List<TEWebLCTVlanGroupMOPO>
     */
    public static List<TEWebLCTVlanGroupMOPO> getVlanGroupMOFromDB(int neID, TEErrInfoReturn errRet) {

        String FUNC_NAME = "TEVlangroupDbMgr.getVlanGroupMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // A null errRet is replaced by a local holder so the error-setting calls below never
        // receive null, but the caller then cannot see the failure.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        // Created before any lookup so that every exit path, including each failure path, returns
        // a non-null list that may be empty.
        List<TEWebLCTVlanGroupMOPO> moList = new ArrayList<TEWebLCTVlanGroupMOPO>();
        TEDaoOperationResult dbResult = null;
        try {
            
            // An unknown NE is the one case with its own error code; it returns before any DB
            // access.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                /**打印异常日志原因*/
                TENGWDMDbMgr.logNullNEError(neID);
                
                /**设置错误码*/
                TENGWDMDbMgr.setOperFail(neID, errRet, 1090596385);
                
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moList;
            }
            
            // The NE's configuration status decides between the locking and the non-locking DAO
            // read; both return the same result type.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] { neID }, TEWebLCTVlanGroupMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neID }, TEWebLCTVlanGroupMOPO.class);
            }
            
        } catch (Exception e) {
            
            /**打印日志*/
            TENGWDMDbMgr.logExceptionOnGet(neID, e);
            
            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            
            return moList;
        }

        /**dbresult为空的处理*/
        if (null == dbResult) {
            /**打印日志*/
            TENGWDMDbMgr.logNullErrorOnGet(neID);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            
            return moList;
        }

        /**retcode为0时取数据, 否则记录错误*/
        int retCode = dbResult.getResult();
        // Only result 0 counts as success; any other value is logged and copied unchanged into
        // errRet as the error code.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if ((null != data) && (!data.isEmpty())) {
                for (Object obj : data) {
                    // This cast sits outside the try, so an element of another type would throw
                    // ClassCastException to the caller instead of being recorded in errRet.
                    moList.add((TEWebLCTVlanGroupMOPO) obj);
                }
            }
        } else {
            /**打印日志*/
            TENGWDMDbMgr.logRetCodeErrorOnGet(neID, retCode);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        
        return moList;
    }


    /**
     * Looks up one VLAN group by board, port and VLAN ID for the given NE. It returns the matching
     * record, or null when the DB call fails, the result code is non-zero or nothing matches.
     * Unlike the other methods it reports only through the logger, never through an error holder.
     */
    public static TEWebLCTVlanGroupMOPO getVlanGroupFromDB(int neID, int slotid, int port, int vlanid) {
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // Criteria values are passed as decimal strings under the column names above; for example
        // slot 3, port 1 and VLAN 100 become Board="3", Port="1" and Vlanid="100".
        TEDaoNameValuePair aPair = new TEDaoNameValuePair(DB_COL_SLOT, String.valueOf(slotid));
        criteria.add(aPair);
        
        aPair = new TEDaoNameValuePair(DB_COL_PORT, String.valueOf(port));
        criteria.add(aPair);
        
        aPair = new TEDaoNameValuePair(DB_COL_VLANID, String.valueOf(vlanid));
        criteria.add(aPair);

        TEWebLCTVlanGroupMOPO mopo = null;
        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // For an unknown NE this call throws inside the try, so the catch below logs it and
            // returns null.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult =
                        TECommonDaoService.findByID(new int[] {
                                neID,
                        }, TEWebLCTVlanGroupMOPO.class, criteria);
            }
            else{
                dbResult =
                        TECommonDaoService.findByID_NonLock(new int[] {
                                neID,
                        }, TEWebLCTVlanGroupMOPO.class, criteria);
            }

            if (null == dbResult) {
                String tipStr = "Get TEWebLCTVlanGroupMOPO fail! The dbResult is null!! ";
                tipStr = tipStr + String.format("[neID:%d]", neID);

                logger.error(tipStr);

                return mopo;
            }
        } catch (Exception e) {
            String tipStr = "Get TEWebLCTVlanGroupMOPO fail! DB oper error! ";
            tipStr = tipStr + String.format("[neID:%d]", neID);

            logger.error(tipStr, e);

            return mopo;
        }

        // A non-zero result code returns null without logging, so the caller cannot tell it apart
        // from "no match".
        if (0 == dbResult.getResult()) {
            
            if (dbResult.getData().size() > 0) {
                // If several rows match, only the first one is returned.
                mopo = (TEWebLCTVlanGroupMOPO) dbResult.getData().get(0);
            }
        }

        return mopo;
    }

    /**
     * Writes a changed VLAN group record back for the NE, using the same lock choice and the same
     * error reporting into errRet as the create and delete methods.
     */
    public static void updateVlanGroupMOToDB(int neID, TEWebLCTVlanGroupMOPO bPathMO, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEVlangroupDbMgr.updateVlanGroupMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // A null record returns at once, with no error set and before the end-of-function log.
        if (null == bPathMO) {
            return;
        }
        
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;
        try {
            // An unknown NE throws here and is reported by the catch with the same generic code as
            // any DB exception.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.update(new int[] { neID }, bPathMO);
            }
            else{
                dbResult = TECommonDaoService.update_NonLock(new int[] { neID }, bPathMO);
            }
        } catch (Exception e) {
            /**记录日志*/
            TENGWDMDbMgr.logExceptionErrorOnUpdate(neID, e);
            
            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);

            TEBeanPluginLog.logFuncEnd(FUNC_NAME);

            return;
        }
        
        /**dbresult为空的处理*/
        if (null == dbResult) {
            /**记录日志*/
            TENGWDMDbMgr.logNullErrorOnUpdate(neID);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);

            TEBeanPluginLog.logFuncEnd(FUNC_NAME);

            return;
        }

        /**retcode不为0的处理*/
        int retCode = dbResult.getResult();
        // A non-zero DAO result is passed into errRet as it stands, so callers see the raw DB
        // code.
        if (0 != retCode) {

            /**记录日志*/
            TENGWDMDbMgr.logRetCodeErrorOnUpdate(neID, retCode);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        
        return;
    }

    
    /**
     * 函数功能说明: 从数据库中删除所有Vlan资源
     * 
     * @param neID
     *            网元ID
     * @param errRet
     *            错误码
     * @return void
     */
    public static void delAllVlanGroupFromDB(int neID, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEVlangroupDbMgr.delAllVlanGroupFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // errRet must be non-null here: getVlanGroupMOFromDB replaces a null with its own local
        // holder, and errRet.getResult() below needs the caller's object.
        List<TEWebLCTVlanGroupMOPO> boundPathList = getVlanGroupMOFromDB(neID, errRet);
        int retCode = errRet.getResult();

        // A failed read returns an empty list, so the loop below deletes nothing; the failure code
        // stays in errRet.
        if (0 != retCode)
        {
            /** 打印日志 */
            TENGWDMDbMgr.logRetCodeErrorOnUpdate(neID, retCode);

            /** 设置错误码 */
            errRet.setResult(retCode);
        }

        /** 删除Vlan组在数据库中的对象 */
        for (TEWebLCTVlanGroupMOPO boundPath : boundPathList)
        {
            // The loop does not stop after a failed delete, and every failure is written into the
            // same errRet.
            delVlanGroupMOToDB(neID, boundPath, errRet);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    
    
    /**
     * 函数功能说明: 保存Vlan组对象到数据库
     * @param neID
     *            网元ID
     * @param bPathMO
     *            Vlan组数据库对象
     * @param errRet
     *            错误码返回类
     * @return void
     */
    public static void createVlanGroupMOToDB(int neID, TEWebLCTVlanGroupMOPO bPathMO, TEErrInfoReturn errRet) {
        // Inserts a new VLAN group record for the NE. It uses the locking create when the NE's
        // configuration status requires it, and the non-locking create otherwise.
        String FUNC_NAME = "TEVlangroupDbMgr.createVlanGroupMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // A null record returns without touching errRet and before the end-of-function log.
        if (null == bPathMO) {
            return;
        }

        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;
        try {
            // An unknown NE throws here and ends up in the catch, which records the generic
            // failure code.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.create(new int[] { neID }, bPathMO);
            }
            else{
                dbResult = TECommonDaoService.create_NonLock(new int[] { neID }, bPathMO);
            }
        } catch (Exception e) {
            /**打印日志*/
            TENGWDMDbMgr.logExceptionErrorOnCreate(neID, e);
            
            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);

            TEBeanPluginLog.logFuncEnd(FUNC_NAME);

            return;

        }

        /**dbresult为空时的处理*/
        if (null == dbResult) {
            /**打印日志*/
            TENGWDMDbMgr.logNullErrorOnCreate(neID);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            
            return;
        }

        /**retcode != 0的处理*/
        int retCode = dbResult.getResult();
        // The DAO's own non-zero code is kept in errRet rather than being mapped to the generic
        // one.
        if (0 != retCode) {
            /**打印日志*/
            TENGWDMDbMgr.logRetCodeErrorOnCreate(neID, retCode);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        
        return;
    }

    
    
    /**
     * Removes one VLAN group record for the NE. It follows the same lookup, lock choice and error
     * reporting steps as create and update, and delAllVlanGroupFromDB calls it once per record.
     */
    public static void delVlanGroupMOToDB(int neID, TEWebLCTVlanGroupMOPO bPathMO, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEVlangroupDbMgr.delVlanGroupMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        if (null == bPathMO) {
            return;
        }

        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The locking variant is chosen from the NE's current configuration status at the
            // moment of this call.
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] { neID }, bPathMO);
            }
            else{
                dbResult = TECommonDaoService.delete_NonLock(new int[] { neID }, bPathMO);
            }
        } catch (Exception e) {
            /**打印日志*/
            TENGWDMDbMgr.logExceptionErrorOnDel(neID, e);
            
            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);

            TEBeanPluginLog.logFuncEnd(FUNC_NAME);

            return;

        }

        /**dbresult为空时的处理*/
        if (null == dbResult) {
            /**打印日志*/
            TENGWDMDbMgr.logNullErrorOnDel(neID);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            
            return;
        }

        /**retcode != 0的处理*/
        int retCode = dbResult.getResult();
        // Only a zero result counts as a successful delete; any other code is logged and stored in
        // errRet.
        if (0 != retCode) {
            /**打印日志*/
            TENGWDMDbMgr.logRetCodeErrorOnDel(neID, retCode);

            /**设置错误码*/
            TENGWDMDbMgr.setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        
        return;
    }

}
