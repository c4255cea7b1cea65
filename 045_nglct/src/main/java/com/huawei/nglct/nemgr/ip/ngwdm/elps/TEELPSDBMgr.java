/*
 * Reads, updates, creates and deletes ELPS protection-group objects for one NE and slot through
 * TECommonDaoService, keyed by the pair {neID, slotid}. Each access picks either the locking DAO
 * call or the _NonLock one, following the NE's isDataCfgStausNeedLock flag. Failures are reported
 * by writing a code into the caller's TEErrInfoReturn rather than by throwing. An exception or a
 * null DAO result gives a fixed code, and otherwise the DAO's own non-zero result code is used.
 * Successful calls leave errRet untouched, so one errRet can hold the last failure of a sequence,
 * as in delAllElpsFromDB.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.elps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTElpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TEELPSDBMgr {
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    private TEELPSDBMgr() {
        
    }
    
    /**
     * Shared by delete and create to log a non-zero DAO result code.
     */
    private static void logRetCodeErr(int neID, int retCode) {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d",
                neID, retCode);
        logger.error(tipStr);
    }

    /**
     * Returns every stored ELPS object of the slot, and the list is never null. It is empty when
     * the NE is unknown, the DAO throws or returns null, the result code is non-zero, or no rows
     * exist; each of these sets errRet except the last.
     */
    public static List<TEWebLCTElpsMOPO> getAllElpsFromDB(int neID, int slotid, TEErrInfoReturn errRet) {
        
        String FUNC_NAME = "TEELPSDBMgr.getAllElpsFromDB";
        logger.info("TEELPSDBMgr.getAllElpsFromDB: begin.");
        List<TEWebLCTElpsMOPO> elpsList = new ArrayList<TEWebLCTElpsMOPO>();
        TEDaoOperationResult dbRet = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The NE is checked for null before its lock flag is read, and an unknown NE is
            // reported with a code distinct from the DAO failure code.
            if (null == ne) {
                logNullNEError(neID);
                errRet.setResult(1090596385);

                logFunEnd(FUNC_NAME);
                return elpsList;
            }
            
            // The choice between the locking and non-locking query follows the NE's data-config
            // status, and every DAO call in this class makes the same choice.
            if (ne.isDataCfgStausNeedLock()) {         
                dbRet = TECommonDaoService.findAll(new int[]{neID, slotid}, TEWebLCTElpsMOPO.class);
            } else {
                dbRet = TECommonDaoService.findAll_NonLock(new int[]{neID, slotid}, TEWebLCTElpsMOPO.class);
            }
        } catch (Exception e) {
            logger.error("get elps from db fail! neID->" + neID +
                    "slotid->" + slotid, e);
            
            errRet.setResult(1092743443);

            logFunEnd(FUNC_NAME);
            return elpsList;
        }
        
        if (null == dbRet) {
            logger.error("get elps from db fail! dbRet is null! neID->" + neID +
            "slotid->" + slotid);
            
            errRet.setResult(1092743443);

            logFunEnd(FUNC_NAME);
            return elpsList;
        }
        
        int retCode = dbRet.getResult();
        if (0 == retCode) {
            List<Object> data = dbRet.getData();
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    // Each row is cast to TEWebLCTElpsMOPO, the class the DAO was queried for.
                    elpsList.add((TEWebLCTElpsMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            
            errRet.setResult(retCode);
        }

        logFunEnd(FUNC_NAME);
        
        return elpsList; 
    }
    /**
     * Looks up one group by the Elpsid column. It returns the first match, or null when nothing
     * matches, the DAO throws or returns null, or the result code is non-zero; errRet is written
     * on no path.
     */
    public static TEWebLCTElpsMOPO getElpsById(int neID,int slotid,int elpsid,TEErrInfoReturn errRet) {
        
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // The criterion value is the decimal text of elpsid, so 3 becomes "3".
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Elpsid", String.valueOf(elpsid));
        criteria.add(aPair);
        TEWebLCTElpsMOPO mopo = null;
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Any exception from the NE lookup or the DAO call ends in the catch below and yields
            // null.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findByID(new int[]{neID,slotid},TEWebLCTElpsMOPO.class, criteria);
            } else {
                dbResult = TECommonDaoService.findByID_NonLock(new int[]{neID,slotid},TEWebLCTElpsMOPO.class, criteria);
            }
            
            if (null == dbResult) {
                String tipStr = "Get TEWebLCTElpsMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                logger.error(tipStr);
                return mopo;
            }
        } catch (Exception e) {
            String tipStr = "Get TEWebLCTElpsMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            return mopo;
        }
        // getData is read only when the result code is 0, and when several rows match only the
        // first is returned.
        if (0 == dbResult.getResult()) {
            if (dbResult.getData().size() > 0) {
                mopo = (TEWebLCTElpsMOPO) dbResult.getData().get(0);
            }
        }
        
        
        return mopo;
        
    }
    
    /**
     * Writes mo back under {neID, slotid}. errRet gets the fixed failure code on an exception or a
     * null result, or the DAO's code when it is non-zero, and is left as is on success.
     */
    public static void updateElpsToDB(int neID, int slotid, TEWebLCTElpsMOPO mo, TEErrInfoReturn errRet) {
        TEDaoOperationResult dbResult = null;
        
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[]{neID,slotid}, mo);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[]{neID,slotid}, mo);
            }
            
        } catch (Exception e) {
            String tipStr = "Get TEWebLCTElpsMOPO fail! ";
            logger.error(tipStr, e);
            errRet.setResult(1092743443);
            
                    
            return;
        }
                
        if (null == dbResult) {
            logNullError(neID, slotid);
            errRet.setResult(1092743443);
            
            
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            errRet.setResult(retCode);
        }

    }

    /**
     * Reads all groups of the slot, then deletes them one at a time, and a failed read gives an
     * empty list so nothing is deleted. Later deletes still run after one fails, and each failure
     * overwrites errRet, so only the last failure code remains.
     */
    public static void delAllElpsFromDB(int neID, int slotid,TEErrInfoReturn errRet) {
        List<TEWebLCTElpsMOPO> elpsList = getAllElpsFromDB(neID,slotid,errRet);
        for(TEWebLCTElpsMOPO elps : elpsList){
            delElpsFromDB(neID,slotid,elps,errRet);
        }
        
    }

    
    /**
     * Deletes one object, and the begin and end log lines bracket every path, including the early
     * returns.
     */
    public static void delElpsFromDB(int neID, int slotid, TEWebLCTElpsMOPO elpsMO, TEErrInfoReturn errRet) {
        
        String FUNC_NAME = "TEELPSDBMgr.delElpsFromDB";
        logger.info("TEELPSDBMgr.delElpsFromDB: begin.");
        TEDaoOperationResult dbRet = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {                
                dbRet = TECommonDaoService.delete(new int[]{neID, slotid},
                        elpsMO);
            } else {
                dbRet = TECommonDaoService.delete_NonLock(new int[]{neID, slotid},
                        elpsMO);               
            }
        } catch (Exception e) {
            logger.error("delete arp from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            
            logFunEnd(FUNC_NAME);
            return;
        }
        if (null == dbRet) {
            logNullError(neID, slotid);
            errRet.setResult(1092743443);
            
            logFunEnd(FUNC_NAME);
            return;
        }
        
        int retCode = dbRet.getResult();
        if (0 != retCode) {
            logRetCodeErr(neID, retCode);
            
            errRet.setResult(retCode);
        }
        logFunEnd(FUNC_NAME);   
    }
    

    /**
     * Used by update, delete and create for a null DAO result, with the same message text for all
     * three.
     */
    private static void logNullError(int neID, int slotid) {
        logger.error("delete clock to db device fail! neID->" + neID +
        "slotid->" + slotid);
    }
    private static void logFunEnd(String funcName) {
        logger.info(funcName + ": end.");
    }
    
    /**
     * Inserts elpsMO under {neID, slotid}, with the same error handling as delElpsFromDB.
     */
    public static void createElpsToDB(int neID, int slotid, TEWebLCTElpsMOPO elpsMO,
            TEErrInfoReturn errRet) {
        String FUNCNAME = "TEELPSDBMgr.createElpsToDB";
        logger.info("TEELPSDBMgr.createElpsToDB: begin.");
        TEDaoOperationResult dbRet = null;    
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbRet = TECommonDaoService.create(new int[] { neID, slotid }, elpsMO);
            } else {
                dbRet = TECommonDaoService.create_NonLock(new int[] { neID, slotid }, elpsMO);
            }           
        } catch (Exception e) {
            logger.error("create  fail! neID->" + neID, e);

            errRet.setResult(1092743443);
            logFunEnd(FUNCNAME);
            return;
        }

        if (null == dbRet) {
            logNullError(neID, slotid);

            errRet.setResult(1092743443);
            logFunEnd(FUNCNAME);
            return;
        }

        int retCode = dbRet.getResult();
        if (0 != retCode) {
            logRetCodeErr(neID, retCode);

            errRet.setResult(retCode);
        }

        logFunEnd(FUNCNAME);
    }


    private static void logNullNEError(int neID) {
        logger.error("ne is null! neID->" + neID);
    }


    /**
     * Copies one request row onto elps, overwriting all thirteen fields. Every listed parameter
     * must be present, and all but wvlanid, which is kept as text, must parse as an int. A missing
     * or non-numeric parameter throws before any setter runs, so elps is either fully updated or
     * untouched.
     */
    public static void setElpsAttr(RowParams row,TEWebLCTElpsMOPO elps){
        int slotid = Integer.parseInt(row.getParam("slotid").getValue());
        int groupid = Integer.parseInt(row.getParam("groupid").getValue());
        int wportid = Integer.parseInt(row.getParam("wportid").getValue());
        String wvlanid = row.getParam("wvlanid").getValue();
        int pportid = Integer.parseInt(row.getParam("pportid").getValue());
        int pvlanid = Integer.parseInt(row.getParam("pvlanid").getValue());
        int apschannel = Integer.parseInt(row.getParam("apschannel").getValue());
        int grouptype = Integer.parseInt(row.getParam("grouptype").getValue());
        int switchdirection = Integer.parseInt(row.getParam("switchdirection").getValue());
        int revmode = Integer.parseInt(row.getParam("revmode").getValue());
        int revtime = Integer.parseInt(row.getParam("revtime").getValue());
        int delaytime = Integer.parseInt(row.getParam("delaytime").getValue());
        int status = Integer.parseInt(row.getParam("status").getValue());
        
        // Request names map onto differently named fields: groupid to Elpsid, revtime to Wtr,
        // delaytime to Holdoff, status to Enablestate, and the work and protection port and VLAN
        // ids to the Work and Prot fields.
        elps.setBoard(slotid);
        elps.setElpsid(groupid);
        elps.setWorkpid(wportid);
        elps.setWorkvlan(wvlanid);
        elps.setProtpid(pportid);
        elps.setProtvlan(pvlanid);
        elps.setAps(apschannel);
        elps.setType(grouptype);
        elps.setDirection(switchdirection);
        elps.setMode(revmode);
        elps.setWtr(revtime);
        elps.setHoldoff(delaytime);
        elps.setEnablestate(status);
    }


    /**
     * Logs a non-zero result of the bulk read in getAllElpsFromDB.
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d",
                neID, retCode);
        logger.error(tipStr);
        
    }


}
