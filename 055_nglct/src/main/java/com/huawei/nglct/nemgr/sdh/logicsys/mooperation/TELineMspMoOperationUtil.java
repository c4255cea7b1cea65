/*
 * Builds line MSP persistence objects from row-based business parameters and reads line MSP
 * records for one NE through TECommonDaoService. getLineMspMOPOFromOutput and
 * getPtnLineMspMOPOFromOutput walk the rows, call getLMspMOPO for the group attributes, and call
 * getLMspBoardMapMOPO once per port with that row's column names. They collect the results in a
 * map keyed by line MSP ID. The query helpers log failures and return null, an empty list or the
 * raw DAO result. fillDBErrors turns a failed or missing DAO result into a row error and a
 * top-level error on the caller's Datainterface.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TELineMspMoOperationUtil
{
    public static final char PROID_E2E = 3034;
    
    /**
     * Event ID that TELineMspRptHandler subscribes to with the reliable event manager.
     */
    public static final int CREATE_REPORT_CMD = 0xB00852;
    
    public static final int DELETE_REPORT_CMD = 0xB00855;
    
    /**
     * Sub-slot ID used by getLMspBoardMapMOPO when the row has no sub-slot value or only a blank
     * one.
     */
    private static final int DEFAULT_SUBCARD_ID = 255;
    
    /**
     * Only static members are used, so instances are not needed.
     */
    private TELineMspMoOperationUtil()
    {
        
    }
    
    /**
     * Returns null when the row already carries any row errors, so callers skip such rows.
     * Otherwise every required parameter must be present and numeric: a missing one fails on
     * getValue() with a NullPointerException, and a bad number throws NumberFormatException. Only
     * switchIndication, activationStatus and delaytime are optional.
     */
    public static TELineMspMOPO getLMspMOPO(RowParams rowParams)
    {
        TELineMspMOPO lineMspMOPO = null;
        
        if (rowParams.getRowErrorsCount() == 0)
        {
            lineMspMOPO = new TELineMspMOPO();
            
            // groupID becomes the line MSP ID, which the map builders use as their key.
            long mspID = Long.parseLong(rowParams.getParam("groupID").getValue());
            
            lineMspMOPO.setLineMspID(mspID);
            
            short protectType =
                Short.parseShort(rowParams.getParam("protectionType").getValue());
            
            lineMspMOPO.setProtectType(protectType);
            
            short switchMode = Short.parseShort(rowParams.getParam("switchMode").getValue());
            
            lineMspMOPO.setSwitchMode(switchMode);
            
            short recoverMode =
                Short.parseShort(rowParams.getParam("revertiveMode").getValue());
            
            lineMspMOPO.setRecoverMode(recoverMode);
            
            int wrtTime = Integer.parseInt(rowParams.getParam("revertiveTime").getValue());
            
            lineMspMOPO.setWRTTime(wrtTime);
            
            short sdflag = Short.parseShort(rowParams.getParam("sdEnable").getValue());
            
            lineMspMOPO.setSdflag(sdflag);
            
            short protocolType =
                Short.parseShort(rowParams.getParam("protocolType").getValue());
            
            lineMspMOPO.setProtocolType(protocolType);
            
            short sdsfSWFlag =
                Short.parseShort(rowParams.getParam("switchTag").getValue());
            lineMspMOPO.setSDSFPriSwitchFlag(sdsfSWFlag);
            
            // Optional fields are set only when the parameter exists and has a non-null value;
            // otherwise the object keeps its default.
            if (rowParams.getParam("switchIndication") != null
                && rowParams.getParam("switchIndication").getValue() != null)
            {
                short switchIndication =
                    Short.parseShort(rowParams.getParam("switchIndication").getValue());
                
                lineMspMOPO.setSwitchModeIndication(switchIndication);
            }
            
            if (rowParams.getParam("activationStatus") != null
                && rowParams.getParam("activationStatus").getValue() != null)
            {
                short activationStatus =
                    Short.parseShort(rowParams.getParam("activationStatus").getValue());
                
                lineMspMOPO.setActivationStatus(activationStatus);
            }
            
            // delaytime is not parsed; its raw string is stored through setUserLabel.
            if (rowParams.getParam("delaytime") != null
                && rowParams.getParam("delaytime").getValue() != null)
            {
                lineMspMOPO.setUserLabel(rowParams.getParam("delaytime").getValue());
            }
        }
        
        return lineMspMOPO;
    }
    
    /**
     * Takes the parameter names from the caller so that one method can read protect columns (for
     * example "slotid0") and work columns (for example "slotid2" or "Wslotid") from the same row.
     * Slot and port are required; the sub-slot is optional.
     */
    public static TELineMspBoardMapMOPO getLMspBoardMapMOPO(int neID,
        RowParams rowParams, short protectUnitID, String _slotID, String _subSlotID,
        String _portID)
    {
        long slotID = Long.parseLong(rowParams.getParam(_slotID).getValue());
        
        long subSlotID = DEFAULT_SUBCARD_ID;
        
        // A missing, null or whitespace-only sub-slot keeps the default 255. For example, a value
        // of "  " leaves subSlotID at 255, while "1" gives 1.
        if (rowParams.getParam(_subSlotID) != null
            && rowParams.getParam(_subSlotID).getValue() != null
            && !rowParams.getParam(_subSlotID).getValue().trim().isEmpty())
        {
            subSlotID = Long.parseLong(rowParams.getParam(_subSlotID).getValue());
        }
        
        long portID = Long.parseLong(rowParams.getParam(_portID).getValue());
        
        // The port number is converted to an absolute port before storing, and slot and port are
        // narrowed to int by cast for these lookups.
        long absolutePortID = TEConfigurationDataMgr.getAbsolutPort((short)16, (int)portID);
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, (int)slotID);
        
        TELineMspBoardMapMOPO lMspBoardMapMOPO =
            new TELineMspBoardMapMOPO(protectUnitID, boardType, slotID, subSlotID,
                absolutePortID);
        
        return lMspBoardMapMOPO;
    }
    
    /**
     * Returns null when the query throws. Because the finally block logs again when the result is
     * null, an exception produces two error log entries. A non-null result may still carry a
     * non-zero result code, which callers must check.
     */
    public static TEDaoOperationResult getLMSPDBData(int neID)
    {
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findAll(neID, new int[]{neID}, TELineMspMOPO.class);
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
     * Same query, but the finally block passes the result to fillDBErrors. Any exception or
     * non-zero result code is therefore recorded in outputData, while the possibly null result is
     * still returned.
     */
    public static TEDaoOperationResult getLMSPDBData(int neID, Datainterface outputData)
    {
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findAll(neID, new int[]{neID}, TELineMspMOPO.class);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The query LMSP from db result exception",e);
        }
        finally
        {
            fillDBErrors(neID, outputData, dbResult);
        }
        return dbResult;
    }
    
    /**
     * Never returns null: it returns an empty list when the query throws, returns a non-zero code
     * or finds no rows. A successful query with zero rows is still logged as a failure.
     */
    public static List<TELineMspMOPO> queryTELineMspMOPOFromDB(int neID)
    {
        TEDaoOperationResult dbResult = null;
        List<TELineMspMOPO> result = new ArrayList<TELineMspMOPO>();
        
        try
        {
            dbResult = TECommonDaoService.findAll(neID, new int[]{neID}, TELineMspMOPO.class);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The query LMSP from db result exception ", e);
        }
        finally
        {
            if (null == dbResult)
            {
                TELogFactory.getNormalLogger().error("The query LMSP from db result exception");
            }
        }
        
        if (null != dbResult && 0 == dbResult.getResult() && !dbResult.getData().isEmpty())
        {
            List<Object> data = dbResult.getData();
            for (Object obj : data)
            {
                // Each returned row is cast to TELineMspMOPO, because the query was made for that
                // class.
                result.add((TELineMspMOPO)obj);
            }
        }
        else
        {
            String tipStr = "Get TELineMspMOPO fail! ";
            if (null != dbResult)
            {
                // The return code is appended only when a result exists; for example, neID 5 and
                // code 3 give "Get TELineMspMOPO fail! [neID:5, retCode:3]".
                tipStr +=
                    String.format("[neID:%d, retCode:%d]", neID, dbResult.getResult());
            }
            TELogFactory.getNormalLogger().error(tipStr);
        }
        
        return result;
    }
    
    /**
     * Looks up one record by its LineMspID column. It returns the first matching row, or null on
     * exception, on a non-zero code or when no rows match. A null mspID is turned into the string
     * "null" by String.valueOf.
     */
    public static TELineMspMOPO queryTELineMspMOPOFromDB(int neID, Long mspID)
    {
        TEDaoOperationResult dbResult = null;
        TELineMspMOPO lineMspMOPO = null;
        
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("LineMspID", String.valueOf(mspID));
        criteria.add(aPair);
        try
        {
            dbResult =
                TECommonDaoService.findByID(neID,
                    new int[]{neID},
                    TELineMspMOPO.class,
                    criteria);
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
        if (null != dbResult && 0 == dbResult.getResult())
        {
            if (dbResult.getData().size() > 0)
            {
                lineMspMOPO = (TELineMspMOPO)dbResult.getData().get(0);
            }
        }
        
        return lineMspMOPO;
    }
    
    /**
     * Leaves outputData unchanged when the result code is 0. A null result or a non-zero code adds
     * a row error with error code 0x4101F102 and an "neid" parameter. This requires outputData to
     * have at least one RowParams and a top-level ErrorMessage whose code parses as an integer.
     */
    public static Datainterface fillDBErrors(int neID, Datainterface outputData,
        TEDaoOperationResult dbResult)
    {
        if (dbResult != null)
        {
            if (dbResult.getResult() == 0)
            {
                return outputData;
            }
            
            TELogFactory.getNormalLogger().error("Operate DB is fail. The errorCode is "
                + dbResult.getResult()
                + " and the errorInfo is "
                + TEErrorResourceUtil.getErrorMessage(dbResult.getResult())
                + "!");
        }
        
        int errorCode = 0x4101F102;
        
        RowErrors rowError = new RowErrors();
        
        Param errorparam = new Param("neid", String.valueOf(neID));
        rowError.addParam(errorparam);
        
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        
        rowError.setErrorMessage(errorMessage);
        
        // The error is always attached to row 0, whichever row the query concerned.
        outputData.getBussinessParams().getRowParams(0).addRowErrors(rowError);
        
        errorMessage = outputData.getErrorMessage();
        // The top-level error is overwritten only while it is still 0, so an earlier error
        // recorded by another step is kept.
        if (0 == Integer.parseInt(errorMessage.getErrorcode()))
        {
            errorMessage.setErrorcode(String.valueOf(errorCode));
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(neID, errorCode));
        }
        
        return outputData;
    }
    
    /**
     * Rows without groupID, or rows with errors (getLMspMOPO returns null), are skipped. Each kept
     * row gets one protect entry from slotid0/subslotid0/port0 with protect unit 0. It then gets
     * wordPathNum work entries. For example, wordPathNum 2 reads
     * protectUnit1/slotid1/subslotid1/port1 and then protectUnit2/slotid2/subslotid2/port2.
     */
    public static Map<Long, TELineMspMOPO> getLineMspMOPOFromOutput(int neID, BussinessParams businessparams)
    {
        Map<Long, TELineMspMOPO> mspIDToObjMap = new HashMap<Long, TELineMspMOPO>();
        
        if (businessparams == null)
        {
            return mspIDToObjMap;
        }
        
        if (0 == businessparams.getRowParamsCount())
        {
            return mspIDToObjMap;
        }
        
        int rowlen = businessparams.getRowParamsCount();
        
        for (int row = 0; row < rowlen; row++)
        {
            RowParams rowparams = businessparams.getRowParams(row);
            
            Param param = rowparams.getParam("groupID");
            
            if (null != param)
            {
                TELineMspMOPO lineMspMOPO = getLMspMOPO(rowparams);
                
                if (null != lineMspMOPO)
                {
                    TELineMspBoardMapMOPO protectLMspBoardMapMOPO =
                        getLMspBoardMapMOPO(neID, rowparams, (short)0, "slotid0", "subslotid0", "port0");
                    
                    lineMspMOPO.getProtectBoardMapList().add(protectLMspBoardMapMOPO);
                    
                    int wordPathNum =
                        Integer.parseInt(rowparams.getParam("wordPathNum").getValue());
                    
                    // A wordPathNum of 0 or less adds no work entries.
                    for (int i = 1; i <= wordPathNum; i++)
                    {
                        short protectUnitID =
                            Short.parseShort(rowparams.getParam("protectUnit"
                                + i).getValue());
                        
                        TELineMspBoardMapMOPO workLMspBoardMapMOPO =
                            getLMspBoardMapMOPO(neID,
                                rowparams,
                                protectUnitID,
                                "slotid" + i,
                                "subslotid" + i,
                                "port" + i);
                        
                        lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
                    }
                    
                    // A later row with the same groupID replaces the earlier object in the map.
                    mspIDToObjMap.put(lineMspMOPO.getLineMspID(), lineMspMOPO);
                }
            }
        }
        
        return mspIDToObjMap;
    }
    
    /**
     * PTN variant with two passes. The first pass gives each row that has groupID one protect
     * entry from the P-prefixed columns (unit 0) and one work entry from the W-prefixed columns
     * (unit 1). The second pass adds further work entries to groups already in the map.
     */
    public static Map<Long, TELineMspMOPO> getPtnLineMspMOPOFromOutput(int neID,
        BussinessParams businessparams)
    {
        Map<Long, TELineMspMOPO> mspIDToObjMap = new HashMap<Long, TELineMspMOPO>();
        
        if (businessparams == null)
        {
            return mspIDToObjMap;
        }
        
        if (0 == businessparams.getRowParamsCount())
        {
            return mspIDToObjMap;
        }
        
        int rowlen = businessparams.getRowParamsCount();
        
        for (int row = 0; row < rowlen; row++)
        {
            RowParams rowparams = businessparams.getRowParams(row);
            
            Param param = rowparams.getParam("groupID");
            
            if (null != param)
            {
                TELineMspMOPO lineMspMOPO = getLMspMOPO(rowparams);
                
                if (null != lineMspMOPO)
                {
                    TELineMspBoardMapMOPO protectLMspBoardMapMOPO =
                        getLMspBoardMapMOPO(neID, rowparams, (short)0, "Pslotid", "Psubslotid", "Pport");
                    
                    lineMspMOPO.getProtectBoardMapList().add(protectLMspBoardMapMOPO);
                    
                    TELineMspBoardMapMOPO workLMspBoardMapMOPO =
                        getLMspBoardMapMOPO(neID, rowparams, (short)1, "Wslotid", "Wsubslotid", "Wport");
                    
                    lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
                    
                    mspIDToObjMap.put(lineMspMOPO.getLineMspID(), lineMspMOPO);
                }
            }
        }
        
        // The second pass must run after the first, because it only looks up groups that the first
        // pass created.
        int rowlen1 = businessparams.getRowParamsCount();
        
        // Starts at row 1, so row 0 never contributes an extra work entry in this pass.
        for (int row = 1; row < rowlen1; row++)
        {
            RowParams rowParams = businessparams.getRowParams(row);
            
            Param param = rowParams.getParam("WgroupID");
            
            if (null != param)
            {
                TELineMspMOPO lineMspMOPO =
                    mspIDToObjMap.get(Long.parseLong(param.getValue()));
                
                // A WgroupID that matches no group built in the first pass is ignored.
                if (null != lineMspMOPO)
                {
                    short protectUnitID =
                        Short.parseShort(rowParams.getParam("WprotectUnit")
                            .getValue());
                    
                    TELineMspBoardMapMOPO workLMspBoardMapMOPO =
                        getLMspBoardMapMOPO(neID,
                            rowParams,
                            protectUnitID,
                            "Wslotid",
                            "Wsubslotid",
                            "Wport");
                    
                    lineMspMOPO.getWorkBoardMapList().add(workLMspBoardMapMOPO);
                }
            }
        }
        
        return mspIDToObjMap;
    }
    
}
