package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2.portshaping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Static database helpers for port-shaping records of an NE. Each DAO call is keyed by {neID,
 * slot} and uses the locking or the non-locking DAO variant depending on the NE's
 * isDataCfgStausNeedLock(). Writes and list reads turn exceptions, null DAO results and nonzero
 * DAO codes into an error code on the caller's TEErrInfoReturn, and log begin and end. The plugins
 * use them in order: getShapingFromDB for a single lookup, setShapingAttr to copy request or reply
 * values, then createShapingToDB or updateShapingToDB.
 */
public final class TEShapingDBMgr
{
    
    /** normalLogger **/
    private final static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * private constructor
     */
    private TEShapingDBMgr()
    {
        
    }
    
    /**
     * 获取指定网元单板的全部整形数据
     * 
     * @param neID int NE ID
     * @param slotid int slot id
     * @param errRet TEErrInfoReturn
     * @return 全部整形数据
     */
    public static List<TEWebLCTPortShapingMOPO> getAllShapingFromDB(int neID, int slotid,
        TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEShapingDBMgr.getShapingFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        
        // The list is returned empty on every failure path, so callers must check errRet to tell a
        // failure from a slot with no records.
        List<TEWebLCTPortShapingMOPO> shapingList = new ArrayList<TEWebLCTPortShapingMOPO>();
        
        TEDaoOperationResult dbResult = null;
        try
        {
            
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown NE is reported through errRet, and the DAO is not called.
            if(null == ne)
            {
                normalLogger.error("ne is null! neID->" + neID);
                errRet.setResult(1090596385);
                logFuncEnd(FUNC_NAME);
                return shapingList;
            }
            // The NE's configuration status picks the locking or the non-locking DAO variant, and
            // both are given the same {neID, slot} key.
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID, slotid}, TEWebLCTPortShapingMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID, slotid},
                    TEWebLCTPortShapingMOPO.class);
            }
        }
        catch (Exception e)
        {
            normalLogger.error("get shaping from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return shapingList;
        }
        // A null DAO result is reported with the same code as a thrown exception.
        if(null == dbResult)
        {
            normalLogger.error("get shaping from db fail! dbResult is null! neID->" + neID);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return shapingList;
        }
        
        int retCode = dbResult.getResult();
        // A result code of 0 with null or empty data gives an empty list and leaves errRet unset.
        if(0 == retCode)
        {
            List<Object> data = dbResult.getData();
            if(null != data && !data.isEmpty())
            {
                for(Object obj : data)
                {
                    shapingList.add((TEWebLCTPortShapingMOPO)obj);
                }
            }
        }
        else
        {
            String tipStr = String.format("get shaping to db device fail! neID:%d, retCode:%d",
                neID,
                retCode);
            normalLogger.error(tipStr);
            // The DAO's own nonzero code is copied into errRet, so callers see the database's
            // reason rather than a generic code.
            errRet.setResult(retCode);
        }
        logFuncEnd(FUNC_NAME);
        return shapingList;
    }
    
    /**
     * 删除数据库中portshaping数据。
     * 
     * @param neID int
     * @param slotid int
     * @param portshapingMO TEWebLCTPortShapingMOPO
     * @param errRet TEErrInfoReturn
     */
    public static void delShapingFromDB(int neID, int slotid, TEWebLCTPortShapingMOPO portshapingMO,
        TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEShapingDBMgr.delShapingFromDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // A null ne raises a NullPointerException inside the try, so it ends in the catch
            // branch with the same code as a database exception.
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.delete(new int[] {neID, slotid}, portshapingMO);
            }
            else
            {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID, slotid}, portshapingMO);
            }
        }
        catch (Exception e)
        {
            normalLogger.error("delete shaping from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        if(null == dbResult)
        {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbResult.getResult();
        if(0 != retCode)
        {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }
        logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 把shaping数据写入数据库。
     * 
     * @param neID int
     * @param shapingMO TEWebLCTPortShapingMOPO
     * @param errRet TEErrInfoReturn
     */
    public static void createShapingToDB(int neID, TEWebLCTPortShapingMOPO shapingMO, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEShapingDBMgr.createShapingToDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        
        try
        {
            
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(ne.isDataCfgStausNeedLock())
            {
                // The slot part of the key comes from the record's board, so the record must have
                // its board set before this call.
                dbResult = TECommonDaoService.create(new int[] {neID, shapingMO.getBoard()}, shapingMO);
            }
            else
            {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID, shapingMO.getBoard()},
                    shapingMO);
            }
        }
        catch (Exception e)
        {
            normalLogger.error("create  fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        if(null == dbResult)
        {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        if(0 != retCode)
        {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }
        logFuncEnd(FUNC_NAME);
    }
    
    /**
     * 根据单板槽位和端口号获取整形数据
     * 
     * @param neID 网元id
     * @param slotid 单板槽位
     * @param port 端口号
     * @return TEWebLCTPortShapingMOPO
     */
    public static TEWebLCTPortShapingMOPO getShapingFromDB(int neID, int slotid, int port)
    {
        // The record is located by Board and Port columns given as strings, within the {neID,
        // slot} partition.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Board", String.valueOf(slotid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair("Port", String.valueOf(port));
        criteria.add(aPair);
        
        // Stays null on every failure, and this method reports nothing through errRet, so a null
        // return means either no record or an error.
        TEWebLCTPortShapingMOPO mopo = null;
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findByID(new int[] {neID, slotid},
                    TEWebLCTPortShapingMOPO.class,
                    criteria);
            }
            else
            {
                dbResult = TECommonDaoService.findByID_NonLock(new int[] {neID, slotid},
                    TEWebLCTPortShapingMOPO.class,
                    criteria);
            }
            if(null == dbResult)
            {
                String tipStr = "Get TEWebLCTPortShapingMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                normalLogger.error(tipStr);
                return mopo;
            }
        }
        catch (Exception e)
        {
            String tipStr = "Get TEWebLCTPortShapingMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            normalLogger.error(tipStr, e);
            return mopo;
        }
        
        // A nonzero result or empty data yields null, and when several rows match, only the first
        // is used.
        if(0 == dbResult.getResult() && dbResult.getData().size() > 0)
        {
            mopo = (TEWebLCTPortShapingMOPO)dbResult.getData().get(0);
        }
        return mopo;
    }
    
    /**
     * 更新shaping数据到数据库中
     * 
     * @param neID int
     * @param shapingMO TEWebLCTPortShapingMOPO
     * @param errRet TEErrInfoReturn
     */
    public static void updateShapingToDB(int neID, TEWebLCTPortShapingMOPO shapingMO, TEErrInfoReturn errRet)
    {
        String FUNC_NAME = "TEShapingDBMgr.updateShapingToDB";
        normalLogger.info(FUNC_NAME + ": begin.");
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(ne.isDataCfgStausNeedLock())
            {
                // As in create, the key's slot is taken from the record's board, which must match
                // the partition the record was stored in.
                dbResult = TECommonDaoService.update(new int[] {neID, shapingMO.getBoard()}, shapingMO);
            }
            else
            {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID, shapingMO.getBoard()}, shapingMO);
            }
        }
        catch (Exception e)
        {
            // A thrown exception is mapped to the generic database error code, the same as in the
            // other write methods.
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        
        if(null == dbResult)
        {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFuncEnd(FUNC_NAME);
            return;
        }
        int retCode = dbResult.getResult();
        if(0 != retCode)
        {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }
        logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Shared by the delete, create and update paths whenever the DAO returns null.
     */
    private static void logNullError(int neID)
    {
        normalLogger.error("delet fail! neID->" + neID);
    }
    
    private static void logFuncEnd(String funcName)
    {
        normalLogger.info(funcName + ": end.");
    }
    
    /**
     * Shared by the delete, create and update paths when the DAO reports a nonzero code.
     */
    private static void logRetCodeError(int neID, int retCode)
    {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
    
    /**
     * 设置shaping表属性。
     * 
     * @param shapingMO TEWebLCTPortShapingMOPO
     * @param row RowParams
     */
    public static void setShapingAttr(TEWebLCTPortShapingMOPO shapingMO, RowParams row)
    {
        // Each field is set only when its param is present and non-empty, so a partial row changes
        // only those fields. For example, a row with cir "1000" and no pir sets shapingcir to 1000
        // and leaves shapingpir as it was.
        Param cir = row.getParam("cir");
        if(!TEStringUtils.isParamEmpty(cir))
        {
            // Long.parseLong throws NumberFormatException on a non-numeric value, which propagates
            // to the calling plugin.
            shapingMO.setShapingcir(Long.parseLong(cir.getValue()));
        }
        
        Param dcbs = row.getParam("dcbs");
        if(!TEStringUtils.isParamEmpty(dcbs))
        {
            shapingMO.setShapingdcbs(Long.parseLong(dcbs.getValue()));
        }
        
        Param pir = row.getParam("pir");
        if(!TEStringUtils.isParamEmpty(pir))
        {
            shapingMO.setShapingpir(Long.parseLong(pir.getValue()));
        }
        
        Param dmbs = row.getParam("dmbs");
        if(!TEStringUtils.isParamEmpty(dmbs))
        {
            shapingMO.setShapingdmbs(Long.parseLong(dmbs.getValue()));
        }
        
        Param enable = row.getParam("enable");
        if(!TEStringUtils.isParamEmpty(enable))
        {
            // The enable value is stored as the raw string, with no numeric parsing.
            shapingMO.setShapingen(enable.getValue());
        }
    }
}
