/*
 * Reads, creates, updates and deletes the link LPT records of one NE slot through the common DAO
 * service, and every DAO call is keyed by the pair {neID, slotID}. Before each DAO call the NE is
 * fetched from the NE list, and its data configuration status decides whether the locking or the
 * non-locking DAO variant is used. A DAO result code of 0 means success, and any other code is
 * copied into the caller's TEErrInfoReturn. An exception or a null result stores a fixed failure
 * code instead. Error info is written only on failure, so a caller that shares one TEErrInfoReturn
 * across calls sees the last failure, and a later success does not clear it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEWebLCTLinklpt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Has only static helpers; the private constructor below stops anyone from creating an instance.
 */
public final class TELinklptDBMgr
{
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Private constructor
     */
    private TELinklptDBMgr()
    {

    }

    // Reads all link LPT records of the given slot
    public static List<TEWebLCTLinklpt> getAllLinklptFromDB(int neID, int slotID, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TELinklptDBMgr.getLinklptFromDB";
        logger.info(FUNC_NAME + ": begin.");
        // The list is created before any work, so every exit path returns a non-null list, which
        // is empty on failure.
        List<TEWebLCTLinklpt> linkLptList = new ArrayList<TEWebLCTLinklpt>();
        TEDaoOperationResult dbRet = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // With no NE there is no lock status to check, so the read stops here with an
            // NE-specific error code and an empty list.
            if (null == ne)
            {
                logNullNEError(neID);
                errRet.setResult(1090596385);
                logFunEnd(FUNC_NAME);
                return linkLptList;
            }
            // The NE's data configuration status picks the locking or the non-locking DAO call;
            // both take the same key and the same record class.
            if (ne.isDataCfgStausNeedLock())
            {
                dbRet = TECommonDaoService.findAll(new int[]{neID, slotID}, TEWebLCTLinklpt.class);
            }
            else
            {
                dbRet = TECommonDaoService.findAll_NonLock(new int[]{neID, slotID}, TEWebLCTLinklpt.class);
            }

        }

        catch (Exception e)
        {
            logger.error("get lpt from db fail! neID->" + neID + " slotID->" + slotID, e);
            errRet.setResult(1092743443);
            logFunEnd(FUNC_NAME);
            return linkLptList;
        }
        // A null result is handled like an exception and gets the same failure code.
        if (null == dbRet)
        {
            logger.error("get lpt from db fail! dbRet is null! neID->" + neID);
            errRet.setResult(1092743443);
            logFunEnd(FUNC_NAME);
            return linkLptList;
        }
        int retCode = dbRet.getResult();
        // On success the rows are copied only if there are any, so a successful read with null or
        // empty data returns an empty list and leaves errRet as it was.
        if (0 == retCode)
        {
            List<Object> data = dbRet.getData();
            if (null != data && !data.isEmpty())
            {
                for (Object obj : data)
                {
                    // Each row is cast to the record class that was passed to findAll.
                    linkLptList.add((TEWebLCTLinklpt) obj);
                }
            }
        }
        else
        {
            // A nonzero DAO code is passed to the caller unchanged.
            logRetCodeErrorOnGet(neID, retCode);
            errRet.setResult(retCode);
        }

        logFunEnd(FUNC_NAME);
        return linkLptList;
    }
    
    
    /**
     * Finds one record by link id within the slot. It returns null when the read throws, when the
     * result is null, when the code is nonzero or when no row matches. This method never writes
     * errRet, so callers can only tell a miss by the null return.
     */
    public static TEWebLCTLinklpt getLinklptByLinkid(int neID, int slotID, int linkid, TEErrInfoReturn errRet)
    {
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // The criterion matches the column "Linkid" against the id as a decimal string; for
        // example, link id 12 becomes "12".
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Linkid", String.valueOf(linkid));
        criteria.add(aPair);
       

        TEWebLCTLinklpt mopo = null;
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findByID(new int[]{neID, slotID}, TEWebLCTLinklpt.class, criteria);   
            }
            else
            {
                dbResult = TECommonDaoService.findByID_NonLock(new int[]{neID, slotID}, TEWebLCTLinklpt.class, criteria);
            }
            
            if (null == dbResult)
            {
                String tipStr = "Get TEWebLCTLinklpt fail! The dbResult is null!! ";
                tipStr = tipStr + String.format("[neID:%d]", neID);
                logger.error(tipStr);
                return mopo;
            }
        }
        catch (Exception e)
        {
            String tipStr = "Get TEWebLCTLinklpt fail! DB oper error! ";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            return mopo;
        }

        // When several rows match, only the first is returned.
        if (0 == dbResult.getResult() && dbResult.getData().size() > 0)
        {
            mopo = (TEWebLCTLinklpt) dbResult.getData().get(0);
        }
        return mopo;
    }
    
    
    /**
     * Writes a changed record back under the {neID, slotID} key, using the same lock choice as the
     * read.
     */
    public static void updateLinklptToDB(int neID, int slotID, TEWebLCTLinklpt mo, TEErrInfoReturn errRet)
    {
        TEDaoOperationResult dbResult = null;

        try
        {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            {
            	dbResult = TECommonDaoService.update(new int[]{neID, slotID}, mo);
            }
            else
            {
            	dbResult = TECommonDaoService.update_NonLock(new int[]{neID, slotID}, mo);
            }
            
        }
        catch (Exception e)
        {
            String tipStr = "Get TEWebLCTLinklpt fail! ";
            logger.error(tipStr, e);
            errRet.setResult(1092743443);
            return;
        }

        if (null == dbResult)
        {
            logNullError(neID);
            errRet.setResult(1092743443);
            return;
        }

        // Success leaves errRet untouched; only a nonzero code is stored.
        int retCode = dbResult.getResult();
        if (0 != retCode)
        {
            errRet.setResult(retCode);
        }
    }

    /**
     * Deletes one record under the {neID, slotID} key; the result is handled the same way as in
     * update and create.
     */
    public static void delLinklptFromDB(int neID, int slotID, TEWebLCTLinklpt lpt, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TELinklptDBMgr.delLinklptFromDB";
        logger.info(FUNC_NAME + ": begin.");

        TEDaoOperationResult dbRet = null;
        try
        {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            {
            	dbRet = TECommonDaoService.delete(new int[]{neID, slotID}, lpt);
            }
            else
            {
            	dbRet = TECommonDaoService.delete_NonLock(new int[]{neID, slotID}, lpt);
            }
            
        }
        catch (Exception e)
        {
            logger.error("delete lpt from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFunEnd(FUNC_NAME);
            return;
        }
        if (null == dbRet)
        {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFunEnd(FUNC_NAME);
            return;
        }
        int retCode = dbRet.getResult();
        if (0 != retCode)
        {
            logRetCodeErr(neID, retCode);
            errRet.setResult(retCode);
        }

        logFunEnd(FUNC_NAME);
    }

    /**
     * Logs the end message that pairs with the begin message each public method writes.
     */
    private static void logFunEnd(final String funcName)
    {
        logger.info(funcName + ": end.");
    }

    /**
     * Inserts a new record under the {neID, slotID} key, for example when the OAM plugin finds no
     * record for a link id.
     */
    public static void createLinklptToDB(int neID, int slotID, TEWebLCTLinklpt lpt, TEErrInfoReturn errRet)
    {
        final String FUNCNAME = "TELinklptDBMgr.createLinklptToDB";
        logger.info(FUNCNAME + ": begin.");
        TEDaoOperationResult dbRet = null;
        try
        {
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock())
            {
            	dbRet = TECommonDaoService.create(new int[]{neID, slotID}, lpt);
            }
            else
            {
            	dbRet = TECommonDaoService.create_NonLock(new int[]{neID, slotID}, lpt);
            }
            
        }
        catch (Exception e)
        {
            logExpErrOnCreate(neID, e);
            errRet.setResult(1092743443);
            logFunEnd(FUNCNAME);
            return;
        }
        if (null == dbRet)
        {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFunEnd(FUNCNAME);
            return;
        }
        int retCode = dbRet.getResult();
        if (0 != retCode)
        {
            logRetCodeErr(neID, retCode);
            errRet.setResult(retCode);
        }

        logFunEnd(FUNCNAME);
    }

    private static void logExpErrOnCreate(int neID, Exception e)
    {
        logger.error("create  fail! neID->" + neID, e);
    }

    private static void logRetCodeErr(int neID, int retCode)
    {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

    private static void logNullError(int neID)
    {
        logger.error("delete clock to db device fail! neID->" + neID);
    }

    /**
     * Deletes the slot's records one at a time after reading them. The read and every delete share
     * one errRet, so a failed read leaves its code and an empty list, and no deletes run. A
     * failing delete overwrites any earlier code.
     */
    public static void delAllLinklptFromDB(int neID, int slotid, TEErrInfoReturn errRet)
    {
        final String FUNC_NAME = "TELinklptDBMgr.delAllLinklptFromDB";
        logger.info(FUNC_NAME + ": begin.");
        List<TEWebLCTLinklpt> lptList = getAllLinklptFromDB(neID, slotid,errRet);
        for(TEWebLCTLinklpt lpt :lptList )
        {
        	 delLinklptFromDB(neID, slotid, lpt, errRet);
        }
    }

    private static void logNullNEError(int neID)
    {
        logger.error("ne is null! neID->" + neID);
    }

    private static void logRetCodeErrorOnGet(int neID, int retCode)
    {
        String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }

}
