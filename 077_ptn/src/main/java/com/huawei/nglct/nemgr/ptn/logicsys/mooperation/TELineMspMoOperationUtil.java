/*
 * Turns the rows of a Datainterface request into line MSP persistence objects, each with protect
 * and work board mappings, and reads or writes them per NE through TECommonDaoService. saveLmspDB
 * is the main path. It builds one TELineMspMOPO per row that has a groupID and attaches extra work
 * members from rows that carry a WgroupID. It then either syncs them against the stored records
 * with syncSaveLmspDB (flag 10) or creates each one. The query helpers log failures and return the
 * DAO result or null, and fillDBErrors turns a missing or failed result into row and top-level
 * errors on the output data.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ptn.logicsys.datacfg.TELineMspComparator;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <br>
 * 功能简述: util apis for mspMoOperation <br>
 */
public class TELineMspMoOperationUtil
{
    public static final char PROID_E2E = 3034;

    public static final int CREATE_REPORT_CMD = 11536466;

    public static final int DELETE_REPORT_CMD = 11536469;

    /**
     * Builds the group object from one row; the short fields go through
     * getShortValueFormRowParams, so an absent or non-numeric value becomes 0 instead of an error.
     */
    public static TELineMspMOPO getLMspMOPO(RowParams rowParams)
    {
        TELineMspMOPO lineMspMOPO = new TELineMspMOPO();

        // The row must carry a numeric groupID: a missing param throws NullPointerException and a
        // non-numeric value throws NumberFormatException. saveLmspDB only calls this method for
        // rows where groupID is present.
        long mspID = Long.parseLong(rowParams.getParam("groupID").getValue());
        lineMspMOPO.setLineMspID(mspID);

        short protectType = getShortValueFormRowParams(rowParams, "protectionType");
        lineMspMOPO.setProtectType(protectType);

        short switchMode = getShortValueFormRowParams(rowParams, "switchMode");
        lineMspMOPO.setSwitchMode(switchMode);

        short recoverMode = getShortValueFormRowParams(rowParams, "revertiveMode");
        lineMspMOPO.setRecoverMode(recoverMode);

        int wrtTime = 0;
        // revertiveTime defaults to 0 when the param or its value is absent or the value is blank
        // after trimming, e.g. "  " gives 0 and "300" gives 300. A non-blank non-numeric value
        // still throws NumberFormatException.
        if (rowParams.getParam("revertiveTime") != null && rowParams.getParam("revertiveTime").getValue() != null
            && !rowParams.getParam("revertiveTime").getValue().trim().equals(""))
        {
            wrtTime = Integer.parseInt(rowParams.getParam("revertiveTime").getValue());
        }

        lineMspMOPO.setWRTTime(wrtTime);

        short sdflag = getShortValueFormRowParams(rowParams, "sdEnable");
        lineMspMOPO.setSdflag(sdflag);

        short protocolType = getShortValueFormRowParams(rowParams, "protocolType");
        lineMspMOPO.setProtocolType(protocolType);

        short sdsfSWFlag = getShortValueFormRowParams(rowParams, "switchTag");
        lineMspMOPO.setSDSFPriSwitchFlag(sdsfSWFlag);

        short switchIndication = getShortValueFormRowParams(rowParams, "switchIndication");
        lineMspMOPO.setSwitchModeIndication(switchIndication);

        short activationStatus = getShortValueFormRowParams(rowParams, "activationStatus");
        lineMspMOPO.setActivationStatus(activationStatus);

        return lineMspMOPO;
    }

    /**
     * Returns 0 when the param is missing or TEStringUtils.isNumber rejects its value, e.g. "2"
     * gives 2 and "abc" gives 0. A numeric value outside the short range would still make
     * Short.parseShort throw.
     */
    private static short getShortValueFormRowParams(RowParams rowParams, String attrName)
    {
        short returnValue = 0;
        if (rowParams.getParam(attrName) == null)
        {
            return returnValue;
        }

        if (TEStringUtils.isNumber(rowParams.getParam(attrName).getValue()))
        {
            returnValue = Short.parseShort(rowParams.getParam(attrName).getValue());
        }

        return returnValue;
    }

    /**
     * The three name arguments choose which columns are read, "P…" for the protect member or "W…"
     * for a work member. All three values must be present and numeric. The port is turned into an
     * absolute port ID from the subslot and port, and the board type is looked up from
     * configuration data by NE and slot.
     */
    public static TELineMspBoardMapMOPO getLMspBoardMapMOPO(int neID, RowParams rowParams, short protectUnitID, String _slotID,
        String _subSlotID, String _portID)
    {
        long slotID = Long.parseLong(rowParams.getParam(_slotID).getValue());
        long subSlotID = Long.parseLong(rowParams.getParam(_subSlotID).getValue());
        long portID = Long.parseLong(rowParams.getParam(_portID).getValue());
        long absolutePortID = TEPTNUtil.getAbsolutePortID(16, (int) subSlotID, (int) portID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, (int) slotID);
        TELineMspBoardMapMOPO lMspBoardMapMOPO = new TELineMspBoardMapMOPO(protectUnitID, boardType, slotID, subSlotID,
            absolutePortID);
        return lMspBoardMapMOPO;
    }

    /**
     * Uses the locking findAll only when the NE's data configuration status equals 255 and the
     * non-locking variant otherwise. If the NE lookup returns null, the resulting exception is
     * caught and logged, and null is returned.
     */
    public static TEDaoOperationResult getLMSPDBData(int neID)
    {
        TEDaoOperationResult dbResult = null;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (255 == ne.getNeImplInterface().getNeDatacfgStatus())
            {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TELineMspMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TELineMspMOPO.class);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The query LMSP from db result exception", e);
        }
        finally
        {
            // Runs on both failure paths, a caught exception or a null result from the DAO, so a
            // failed query logs a second line after the exception trace.
            if (null == dbResult)
            {
                TELogFactory.getNormalLogger().error("The query LMSP from db result exception");
            }
        }

        return dbResult;
    }

    /**
     * Same as getLMSPDBData(int) but always non-locking, regardless of the NE's configuration
     * status; saveLmspDB's sync path relies on it.
     */
    public static TEDaoOperationResult getLMSPDBData_NonLock(int neID)
    {
        TEDaoOperationResult dbResult = null;

        try
        {
            dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TELineMspMOPO.class);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The query LMSP from db result exception", e);
        }
        finally
        {
            if (null == dbResult)
            {
                TELogFactory.getNormalLogger().error("The query LMSP from db result exception");
            }
        }

        return dbResult;
    }

    /**
     * @param neID ne id
     * @param outputData output
     * @return TEDaoOperationResult db data
     */
    public static TEDaoOperationResult getLMSPDBData(int neID, Datainterface outputData)
    {
        TEDaoOperationResult dbResult = null;

        try
        {
            // Always uses the locking query; outputData must be non-null because fillDBErrors
            // writes into it.
            dbResult = TECommonDaoService.findAll(new int[] {neID}, TELineMspMOPO.class);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The query LMSP from db result exception", e);
        }
        finally
        {
            // Called from finally so it also runs on success; fillDBErrors returns at once for
            // result code 0 and records errors for a null result or a non-zero code.
            fillDBErrors(neID, outputData, dbResult);
        }

        return dbResult;
    }

    public static TELineMspMOPO queryTELineMspMOPOFromDB(int neID, Long mspID)
    {
        TEDaoOperationResult dbResult = null;
        TELineMspMOPO lineMspMOPO = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // The ID is passed as a string criterion on the LineMspID column.
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("LineMspID", String.valueOf(mspID));
        criteria.add(aPair);

        try
        {
            dbResult = TECommonDaoService.findByID(new int[] {neID}, TELineMspMOPO.class, criteria);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The query LMSP ID from db result exception " + mspID, e);
        }
        finally
        {
            if (null == dbResult)
            {
                TELogFactory.getNormalLogger().error("The query LMSP from db result exception");
            }
        }

        // Returns the first matching row only when the query succeeded with code 0 and found at
        // least one row; in every other case the result is null.
        if (null != dbResult && 0 == dbResult.getResult()
            && dbResult.getData().size() > 0)
        {
            lineMspMOPO = (TELineMspMOPO) dbResult.getData().get(0);
        }

        return lineMspMOPO;
    }

    /**
     * Return the original input.
     * 
     * @param outputData output data, errors are added to it
     * @param neID NE id
     * @param dbResult db result
     * @return Datainterface data interface
     */
    public static Datainterface fillDBErrors(int neID, Datainterface outputData, TEDaoOperationResult dbResult)
    {
        // A result with code 0 leaves outputData untouched. A non-zero code is logged with its
        // resource text and then falls through to the error filling, as does a null result, which
        // skips the log.
        if (dbResult != null)
        {
            // operation succeed
            if (dbResult.getResult() == 0)
            {
                return outputData;
            }

            // operate DB is fail
            TELogFactory.getNormalLogger().error("Operate DB is fail. The errorCode is " + dbResult.getResult() + " and the errorInfo is "
                + TEErrorResourceUtil.getErrorMessage(dbResult.getResult()) + "!");
        }

        // The same fixed error code is reported for every database failure, whatever code the DAO
        // returned.
        int errorCode = 1090646274;
        RowErrors rowError = new RowErrors();
        Param errorparam = new Param("neid", String.valueOf(neID));
        rowError.addParam(errorparam);
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        rowError.setErrorMessage(errorMessage);
        // The row error, carrying the NE ID, is attached only to the first row and only when that
        // row exists.
        if (outputData.getBussinessParams() != null && outputData.getBussinessParams().getRowParams(0) != null)
        {
            outputData.getBussinessParams().getRowParams(0).addRowErrors(rowError);
        }
        errorMessage = outputData.getErrorMessage();
        // The top-level error is overwritten only while its code is "0", so an earlier error is
        // kept. The stored error code must parse as an integer and the error message must be
        // non-null.
        if (0 == Integer.parseInt(errorMessage.getErrorcode()))
        {
            errorMessage.setErrorcode(String.valueOf(errorCode));
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(neID, errorCode));
        }
        return outputData;
    }

    /**
     * Returns 0 on success, including when there are no business params, and -1 on failure.
     * operateFlag 10 syncs the request against the stored records, 3 creates with non-locking
     * calls, and any other value creates with locking calls.
     */
    public static int saveLmspDB(int neID, Datainterface allData, int operateFlag)
    {
        Map<Long, TELineMspMOPO> mspIDToObjMap = new HashMap<Long, TELineMspMOPO>();

        // 如果没有，返回 0
        BussinessParams businessparams = allData.getBussinessParams();
        if (businessparams == null)
        {
            return 0;
        }
        int rowlen = businessparams.getRowParamsCount();
        // First pass: each row with a groupID becomes one group with one protect member (unit 0)
        // and one work member (unit 1). A later row with the same groupID replaces the earlier
        // entry in the map.
        for (int row = 0; row < rowlen; row++)
        {
            RowParams rowparams = businessparams.getRowParams(row);

            Param param = rowparams.getParam("groupID");
            if (null != param)
            {
                TELineMspMOPO lineMspMOPO = getLMspMOPO(rowparams);

                // protection member
                TELineMspBoardMapMOPO protectLMspBoardMapMOPO = getLMspBoardMapMOPO(neID, rowparams,
                    (short) 0, "Pslotid", "Psubslotid", "Pport");
                lineMspMOPO.getProtectBoardMapList().add(protectLMspBoardMapMOPO);

                // work member
                TELineMspBoardMapMOPO workLMspBoardMapMOPO = getLMspBoardMapMOPO(neID, rowparams,
                    (short) 1, "Wslotid", "Wsubslotid", "Wport");
                lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);

                mspIDToObjMap.put(Long.valueOf(lineMspMOPO.getLineMspID()), lineMspMOPO);
            }
        }

        // rows with a WgroupID carry further work members of an existing group
        int rowlen1 = businessparams.getRowParamsCount();
        // Second pass starts at index 1, so row 0 is never read as an extra work member. A
        // WgroupID that matches no group built above is ignored, and a matching row must also
        // carry WprotectUnit and the three W columns.
        for (int row = 1; row < rowlen1; row++)
        {
            RowParams rowParams = businessparams.getRowParams(row);
            Param param = rowParams.getParam("WgroupID");
            if (null != param)
            {
                TELineMspMOPO lineMspMOPO = mspIDToObjMap.get(Long.valueOf(Long.parseLong(param.getValue())));
                if (null != lineMspMOPO)
                {
                    short protectUnitID = Short.parseShort(rowParams.getParam("WprotectUnit").getValue());
                    // work member
                    TELineMspBoardMapMOPO workLMspBoardMapMOPO = getLMspBoardMapMOPO(neID, rowParams, protectUnitID, "Wslotid",
                        "Wsubslotid", "Wport");
                    lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
                }
            }
        }

        TEDaoOperationResult dbResult = null;
        if (10 == operateFlag)
        {
            TELineMspComparator compatator = new TELineMspComparator();
            // A null result from the non-locking query ends the sync with -1. The old list is
            // sorted so it can be searched in a stable order.
            TEDaoOperationResult oldResult = getLMSPDBData_NonLock(neID);
            if (null == oldResult)
            {
                return -1;
            }
            List<Object> oldLMSList = oldResult.getData();
            Collections.sort(oldLMSList, compatator);

            // deleteLMSList starts as a copy of every stored record. syncSaveLmspDB removes each
            // record it matches by ID, so what remains after the loop is the stored records absent
            // from the request, and those are deleted below.
            List<Object> deleteLMSList = new ArrayList<Object>();
            deleteLMSList.addAll(oldLMSList);

            Iterator<TELineMspMOPO> iter = mspIDToObjMap.values().iterator();
            while (iter.hasNext())
            {
                dbResult = syncSaveLmspDB(neID, iter.next(), oldLMSList, deleteLMSList);
                // From the second group on, the search list is the same list as deleteLMSList, so
                // records already matched are no longer searched.
                oldLMSList = deleteLMSList;
            }
            int len = deleteLMSList.size();
            for (int i = 0; i < len; i++)
            {
                try
                {
                    dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, deleteLMSList.get(i));
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("Sync LMSP not save data to DB", e);
                }
            }

            // dbResult holds the result of the last update, create or delete. For example, with no
            // groups in the request and no stored records there is nothing to do and the method
            // returns 0 rather than -1.
            if (null == dbResult && !(mspIDToObjMap.isEmpty() && deleteLMSList.isEmpty()))
            {
                return -1;
            }
        }
        else
        {
            // Nothing to create, so the call succeeds without touching the database.
            if (mspIDToObjMap.isEmpty())
            {
                return 0;
            }
            Iterator<TELineMspMOPO> iter = mspIDToObjMap.values().iterator();
            while (iter.hasNext())
            {
                // Reset for each object so that a null left by an exception in this iteration is
                // what the checks below see.
                dbResult = null;
                try
                {
                    if (3 == operateFlag)
                    {
                        dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, iter.next());
                    }
                    else
                    {
                        dbResult = TECommonDaoService.create(new int[] {neID}, iter.next());
                    }
                }
                catch (Exception e)
                {
                    if (3 == operateFlag)
                    {
                        TELogFactory.getNormalLogger().error("Upload LMSP not save data to DB", e);
                    }
                    else
                    {
                        TELogFactory.getNormalLogger().error("Query LMSP not save data to DB", e);
                    }
                }
                finally
                {
                    if (null == dbResult)
                    {
                        // dbResult is null here, so fillDBErrors always adds the fixed DB error to
                        // allData.
                        fillDBErrors(neID, allData, dbResult);
                    }
                }

                // Stops at the first object that could not be created, and the objects still left
                // in the map are not attempted; HashMap iteration order decides which ones those
                // are.
                if (null == dbResult)
                {
                    return -1;
                }
            }
        }

        return 0;
    }

    /**
     * Searches oldLMSList by LineMspID. On a match it updates the stored record and removes the
     * old object from deleteLMSList so the caller will not delete it; without a match it creates
     * the object. It returns the DAO result, or null when the update or create threw.
     */
    public static TEDaoOperationResult syncSaveLmspDB(int neID, TELineMspMOPO tmpLineMo, List<Object> oldLMSList,
        List<Object> deleteLMSList)
    {
        TEDaoOperationResult dbResult = null;
        TELineMspMOPO oldLineMo = null;
        int len = oldLMSList.size();
        for (int i = 0; i < len; i++)
        {
            oldLineMo = (TELineMspMOPO) oldLMSList.get(i);
            if (tmpLineMo.getLineMspID() == oldLineMo.getLineMspID())
            {
                try
                {
                    dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, tmpLineMo);
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("Sync LMSP not save data to DB", e);
                }

                // The method returns right after this removal, so it is never an issue that
                // oldLMSList may be the same list being shortened here.
                deleteLMSList.remove(oldLineMo);
                return dbResult;
            }
        }

        try
        {
            dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, tmpLineMo);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Sync LMSP not save data to DB", e);
        }

        return dbResult;
    }
}
