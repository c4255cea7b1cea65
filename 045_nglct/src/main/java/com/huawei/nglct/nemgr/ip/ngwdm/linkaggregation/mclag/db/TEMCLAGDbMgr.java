/*
 * Reads, writes and deletes TEEtherMCLAGMOPO records for one NE through TECommonDaoService, and
 * each DAO call is scoped to that NE by passing neID as the one-element ID array. All four methods
 * follow the same pattern. They return early on null input and run the DAO call. A thrown
 * exception, a null result or a nonzero result code is then mapped onto the caller's
 * TEErrInfoReturn through TENGWDMDbMgr, together with a matching log call. Callers learn of
 * failure only through that error holder, so it must be non-null for any database work to happen.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nemgr.ip.ngwdm.db.TENGWDMDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCLAGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
public class TEMCLAGDbMgr {

    private TEMCLAGDbMgr() {}

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    public final static String UNKNOWN = "UNKNOWN"; 

    /**
     * Looks up the record whose Board equals slotID and whose LagID equals lagNO on neID. Only the
     * first row of the result is used. Null comes back when error is null, when nothing matches,
     * or on any failure, so a null return alone does not separate "absent" from "failed"; check
     * error to tell them apart.
     */
    public static TEEtherMCLAGMOPO getEtherMCLAGMOFromDB(int neID, int slotID,
            int lagNO, TEErrInfoReturn error) {
        final String tip = "TEMCLAGDbMgr.getEtherMCLAGMOFromDB";
        TEBeanPluginLog.logFuncBegin(tip);

        // Without an error holder no failure could be reported, so the lookup is skipped entirely.
        if (null == error) {
            return null;
        }

        TEDaoOperationResult dbResult = null;
        TEEtherMCLAGMOPO moObject = null;
        try {
            List<TEDaoNameValuePair> criteria =
                    new ArrayList<TEDaoNameValuePair>();
            // Criteria values are strings, so the int keys are converted with String.valueOf.
            criteria.add(new TEDaoNameValuePair("Board", String.valueOf(slotID)));
            criteria.add(new TEDaoNameValuePair("LagID", String.valueOf(lagNO)));

            dbResult =
                    TECommonDaoService.findByID(neID, new int[] {neID},
                            TEEtherMCLAGMOPO.class, criteria);
        } catch (Exception err) {
            // A DAO exception is logged and turned into a fixed failure code on error; moObject is
            // still null here, so null is returned.
            TENGWDMDbMgr.logExceptionOnGet(neID, err);

            TENGWDMDbMgr.setOperFail(neID, error, 1092743443);

            TEBeanPluginLog.logFuncEnd(tip);
            return moObject;
        }

        if (null == dbResult) {
            TENGWDMDbMgr.logNullErrorOnGet(neID);

            TENGWDMDbMgr.setOperFail(neID, error, 1092743443);

            TEBeanPluginLog.logFuncEnd(tip);
            return moObject;
        }

        int retCode = dbResult.getResult();
        // result code reported when the NE does not exist
        if (1090613273 == retCode) {
            TENGWDMDbMgr.logNullNEError(neID);

            // The not-found result is reported to the caller with a different code from the one
            // the DAO returned.
            TENGWDMDbMgr.setOperFail(neID, error, 1090596385);

            TEBeanPluginLog.logFuncEnd(tip);
            return moObject;
        }

        // Only a zero result code counts as success; a null or empty data list is still success
        // and leaves moObject null.
        if (0 == retCode) {
            List<Object> dataObj = dbResult.getData();
            if ((null != dataObj) && !dataObj.isEmpty()) {
                moObject = (TEEtherMCLAGMOPO) dataObj.get(0);
            }
        } else {
            // Any other nonzero code is logged and copied to error unchanged.
            TENGWDMDbMgr.logRetCodeErrorOnGet(neID, retCode);

            TENGWDMDbMgr.setOperFail(neID, error, retCode);
        }

        TEBeanPluginLog.logFuncEnd(tip);
        return moObject;
    }

    /**
     * Same flow as the single lookup, but it returns every match. A slotID of -1 drops the Board
     * filter, so the records for all slots of the NE come back. Example: slotID 3 gives criteria
     * [Board=3], while slotID -1 gives an empty criteria list.
     */
    public static List<TEEtherMCLAGMOPO> getAllEtherMCLAGMOFromDB(int neID,
            int slotID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEMCLAGDbMgr.getAllEtherMCLAGMOFromDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        if (null == errRet) {
            return new ArrayList<TEEtherMCLAGMOPO>(0);
        }

        // Starts as an empty list so that every failure path returns a non-null list.
        List<TEEtherMCLAGMOPO> moObject = new ArrayList<TEEtherMCLAGMOPO>(0);
        TEDaoOperationResult dbResult = null;
        try{
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            // -1 selects all boards
            if(slotID != -1){
                criteria.add(new TEDaoNameValuePair("Board",String.valueOf(slotID)));
            }

            dbResult = TECommonDaoService.findByID(neID, new int[]{neID}, TEEtherMCLAGMOPO.class, criteria);
        }
        catch(Exception e){
            TENGWDMDbMgr.logExceptionOnGet(neID, e);
            
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }
        
        if (null == dbResult) {
            TENGWDMDbMgr.logNullErrorOnGet(neID);
            
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }
        
        int retCode = dbResult.getResult();
        if (1090613273 == retCode) {
            TENGWDMDbMgr.logNullNEError(neID);
            
            TENGWDMDbMgr.setOperFail(neID, errRet, 1090596385);
            
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return moObject;
        }

        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if ((null != data) && !data.isEmpty()) {
                // Pre-sized copy of the rows; each element is cast, so a row of another type would
                // throw ClassCastException here.
                moObject = new ArrayList<TEEtherMCLAGMOPO>(data.size());
                for (Object obj : data) {
                    moObject.add((TEEtherMCLAGMOPO) obj);
                }
            }
        } else {
            TENGWDMDbMgr.logRetCodeErrorOnGet(neID, retCode);
            
            TENGWDMDbMgr.setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);

        return moObject;
    }

    /**
     * Persists mclagMO for neID. When updateFlag is true the existing record is updated, and when
     * it is false a new one is created. Nothing is returned; the outcome is visible only through
     * errRet.
     */
    public static void createOrUpdateEtherMCLAGMOToDB(int neID,
            TEEtherMCLAGMOPO mclagMO, TEErrInfoReturn errRet,
            boolean updateFlag) {
        final String FUNC_NAME = "TEMCLAGDbMgr.createOrUpdateEtherMCLAGMOToDB";
        TEBeanPluginLog.logFuncBegin(FUNC_NAME);

        // A null record or a null errRet returns with no DAO call and no error reported.
        if (null == mclagMO) {
            return;
        }

        if (null == errRet) {
            return;
        }

        TEDaoOperationResult dbResult = null;
        
        try{
            if (updateFlag) {
                dbResult = TECommonDaoService.update(neID, new int[]{neID}, mclagMO);
            } else {
                dbResult = TECommonDaoService.create(neID, new int[]{neID}, mclagMO);
            }
        }
        catch(Exception e){
            TENGWDMDbMgr.logExceptionErrorOnUpdate(neID, e);
            
            TENGWDMDbMgr.setOperFail(neID, errRet,1092743443);
             
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        if (null == dbResult) {
            TENGWDMDbMgr.logNullErrorOnUpdate(neID);
            
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
           
            TEBeanPluginLog.logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        // Zero means success; any other code is logged and copied to errRet as is.
        if (0 != retCode) {
            TENGWDMDbMgr.logRetCodeErrorOnUpdate(neID, retCode);
            
            TENGWDMDbMgr.setOperFail(neID, errRet,retCode);
        }
        
        TEBeanPluginLog.logFuncEnd(FUNC_NAME);
    }

    /**
     * Deletes moObject from neID's store, using the same null guards and the same exception,
     * null-result and result-code mapping as the write.
     */
    public static void delMCLAGMOToDB(int neID, TEEtherMCLAGMOPO moObject,
            TEErrInfoReturn errRet) {
        final String MCLAG_FUNC_NAME = "TEMCLAGDbMgr.delMCLAGMOToDB";
        TEBeanPluginLog.logFuncBegin(MCLAG_FUNC_NAME);

        if (null == moObject) {
            return;
        }

        if (null == errRet) {
            return;
        }

        TEDaoOperationResult dbResult = null;
        try{
            dbResult = TECommonDaoService.delete(neID, new int[]{neID}, moObject);
        }
        catch(Exception e){
            TENGWDMDbMgr.logExceptionErrorOnDel(neID, e);
            
            TENGWDMDbMgr.setOperFail(neID, errRet,1092743443);
            
            TEBeanPluginLog.logFuncEnd(MCLAG_FUNC_NAME);
            return;
        }
        
        if (null == dbResult) {
            TENGWDMDbMgr.logNullErrorOnDel(neID);
            
            TENGWDMDbMgr.setOperFail(neID, errRet, 1092743443);
            
            TEBeanPluginLog.logFuncEnd(MCLAG_FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        if (0 != retCode) {
            TENGWDMDbMgr.logRetCodeErrorOnDel(neID, retCode);
            
            TENGWDMDbMgr.setOperFail(neID, errRet, retCode);
        }

        TEBeanPluginLog.logFuncEnd(MCLAG_FUNC_NAME);
    }
}
