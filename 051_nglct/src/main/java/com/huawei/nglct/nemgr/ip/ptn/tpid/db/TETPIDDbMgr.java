/*
 * Reads and writes the single TEMPLSNeAttributeMOPO record kept for each network element, which
 * holds its TPID values. Each public operation looks up the element in TENEListMgr and picks the
 * locking or non-locking TECommonDaoService call according to isDataCfgStausNeedLock. An
 * exception, a null DAO result or a non-zero DAO code becomes an entry in the caller's
 * TEErrInfoReturn through setOperFail. Get, update, create and delete all follow this pattern
 * between begin and end log calls. The remaining helpers build error entries and write log lines.
 */
package com.huawei.nglct.nemgr.ip.ptn.tpid.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEMPLSNeAttributeMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TETPIDDbMgr {
    /**
     * Name put into error entries when the element ID is not in the element list.
     */
    public static final String UNKNOWN = "UNKNOWN";
    
    private final static Logger logger = TELogFactory.getNormalLogger();
    
    private TETPIDDbMgr() {
        
    }
    
    /**
     * 描述：查询整个网元的TPID信息
     *
     * @param neID 网元ID
     * @param errRet 错误信息
     * @return TPID信息(查询失败时，为null)
     */
    public static TEMPLSNeAttributeMOPO getTPIDMOFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.getTPIDMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // A null errRet is replaced by a local holder, so failures are still logged but the caller
        // cannot see them.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        
        TEMPLSNeAttributeMOPO moDevice = null;
        
        TEDaoOperationResult dbResult = null;
        
        TENE ne = null;
        
        try {
            ne = TENEListMgr.getInstance().getNE(neID);
            
            if (null == ne) {
                logNullNEError(neID);
                // An unknown element is reported with a fixed code and a null return, and the
                // database is never read.
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd(FUNC_NAME);
                return moDevice;
            }
            
            // Elements whose data configuration status needs a lock use the locking DAO call. All
            // others use the _NonLock variant with the same arguments.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TEMPLSNeAttributeMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TEMPLSNeAttributeMOPO.class);
            }
        } catch (Exception e) {
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moDevice;
        }
        
        int retCode = dbResult.getResult();
        
        // On success only the first returned row is used. A null or empty data list leaves the
        // return null and errRet untouched, and callers read that as no record yet.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                moDevice = (TEMPLSNeAttributeMOPO) data.get(0);
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            // The non-zero DAO code itself becomes the error code of the added entry.
            setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
        return moDevice;
    }
    
    /**
     * 描述：更新TPID信息到数据库
     *
     * @param neID 网元ID
     * @param tpidMO TPID信息
     * @param errRet 错误信息
     */
    public static void updateTPIDMOToDB(int neID, TEMPLSNeAttributeMOPO tpidMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.updateTPIDMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        // A null record is ignored and nothing is added to errRet.
        if (null == tpidMO) {
            return;
        }
        
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResult = null;
        
        try {
            // If the element is missing, the call on ne throws inside the try. The catch then
            // reports it with the same code as a DAO exception.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] {neID}, tpidMO);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, tpidMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnUpdate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult) {
            logNullErrorOnUpdate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        
        // Only a non-zero DAO code counts as a failure; on success nothing is added to errRet.
        if (0 != retCode) {
            logRetCodeErrorOnUpdate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 描述：创建TPID信息到数据库
     *
     * @param neID 网元ID
     * @param tpidMO 要添加的TPID信息
     * @param errRet 错误信息
     */
    public static void createTPIDMOToDB(int neID, TEMPLSNeAttributeMOPO tpidMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.createTPIDMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        if (null == tpidMO) {
            return;
        }
        
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResult = null;
        
        try {
            // Uses the same lock choice and failure handling as updateTPIDMOToDB, with the create
            // calls.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[] {neID}, tpidMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, tpidMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 描述：删除TPID信息到数据库
     *
     * @param neID 网元ID
     * @param tpidMO 要删除的TPID信息
     * @param errRet 错误信息
     */
    public static void delTPIDMOToDB(int neID, TEMPLSNeAttributeMOPO tpidMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.delTPIDMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);
        
        if (null == tpidMO) {
            return;
        }
        
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        
        TEDaoOperationResult dbResult = null;
        
        try {
            // Uses the same lock choice and failure handling as updateTPIDMOToDB, with the delete
            // calls.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[] {neID}, tpidMO);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, tpidMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnDel(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 
     * 错误码与错误描述辅助类
     *
     * @param neID 网元ID
     * @param rspErrRet TEErrInfoReturn
     * @param retCode int
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode) {
        // Looks up the element again so its name can go into the entry, with UNKNOWN as the
        // fallback.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }
        // The caller's result becomes the fixed code 1090605056. Only the error list of the built
        // return is copied, so its own result of 2 is dropped, and repeated failures append more
        // entries to the same holder.
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[] {neID}, new String[] {neName}, retCode).getErrList());
    }
    
    /**
     * Single-element form: resolves the element's name, or UNKNOWN if it is not listed, then
     * builds the same one-entry return.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {
        String neName = UNKNOWN;
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        if (null != ne) {
            neName = ne.getNEName();
        }
        
        return constructErrInfoReturn(new int[] {neID},
                new String[] {neName},
                errorCode);
    }
    
    /**
     * 
     * 错误码与错误描述辅助类
     *
     * @param objID int[]
     * @param objName String[]
     * @param retCode int
     * @return TEErrInfoReturn
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode) {
        // Builds result 2 plus one ErrInfo with the IDs, the joined names and the code. For
        // example, IDs {7}, names {"NE7"} and code 5 give one entry named "NE7" with code 5.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }
    
    /**
     * Joins the names with '-'. For example, {"NE1","A","B"} gives "NE1-A-B", and an empty array
     * gives "". The array must not be null, because its length is read.
     */
    public static String getObjName(String[] objName) {
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for (int i = 0; i < len; i++) {
            // A dash goes before every name except the first, so the result never starts or ends
            // with a dash.
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }
        return objNameBuffer.toString();
    }
    
    private static void logNullNEError(int neID) {
        logger.error("ne is null! neID->" + neID);
    }
    
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        // Failure lines for get, update, create and delete all carry the element ID, and the
        // return-code variants also carry the DAO code.
        String tipStr = String.format("get mo from db device fail! neID:%d, retCode:%d", 
                                           neID, 
                                           retCode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnGet(int neID) {
        logger.error("get mo from db fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionOnGet(int neID, Exception e) {
        logger.error("get mo from db fail! neID->" + neID, e);
    }
    
    private static void logRetCodeErrorOnUpdate(int neID, int retCode) {
        String tipStr = String.format("update mo to db device fail! neID:%d, retCode:%d", 
                                      neID, 
                                      retCode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnUpdate(int neID) {
        logger.error("update mo to db device fail! dbResult is null! neID->" + neID);
    }
    
    private static void logExceptionErrorOnUpdate(int neID, Exception e) {
        logger.error("update mo to db device fail! neID->" + neID, e);
    }
    
    private static void logNullErrorOnCreate(int neID) {
        logger.error("create mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        logger.error("create mo to db device fail! neID->" + neID, e);
    }
    
    private static void logRetCodeErrorOnCreate(int neID, int retCode) {
        String tipStr = String.format("create mo to db device fail! neID:%d, retCode:%d", 
                                      neID, 
                                      retCode);
        logger.error(tipStr);
    }
    
    private static void logNullErrorOnDel(int neID) {
        logger.error("delete mo to db device fail! neID->" + neID);
    }
    
    private static void logExceptionErrorOnDel(int neID, Exception e) {
        logger.error("delete mo to db device fail! neID->" + neID, e);
    }
    
    /**
     * Written when the delete call returns a non-zero code, which setOperFail also records in
     * errRet.
     */
    private static void logRetCodeErrorOnDel(int neID, int retCode) {
        String tipStr = String.format("delete mo to db device fail! neID:%d, retCode:%d", 
                                      neID, 
                                      retCode);
        logger.error(tipStr);
    }
}
