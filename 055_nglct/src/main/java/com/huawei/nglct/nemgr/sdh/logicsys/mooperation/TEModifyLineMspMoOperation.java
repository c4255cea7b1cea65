package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * After a modify command, writes the modified fields to the stored line MSP records, leaving out
 * any field the output reported as failed.
 */
public class TEModifyLineMspMoOperation implements TEWNEMgrBusinessInterface
{
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Error code 2 on the output means the whole modify failed, so nothing is saved. The code
        // must be numeric, or parseInt throws.
        if (errorCode == 2) 
        {
            TELogFactory.getNormalLogger().error("Modify LMSP fail and not save data to DB");
            return ;
        }
        // Input rows are read below, so inputData is assumed to carry business params whenever
        // outputData does.
        if (null != outputData.getBussinessParams()) 
        {
            // Modified parameters are gathered per group ID; several rows with the same group ID
            // merge into one list.
            Map<Long, List<Param>> mspIDToObjMap = new HashMap<Long, List<Param>>();
            
            BussinessParams inBusinessparams = inputData.getBussinessParams();
            
            int rowlen = inBusinessparams.getRowParamsCount();
            
            for (int row = 0; row < rowlen; row++)
            {
                RowParams rowParams = inBusinessparams.getRowParams(row);
                long mspID = Long.parseLong(rowParams.getParam("groupID").getValue());
                
                List<Param> list = mspIDToObjMap.get(mspID);
                
                if (list == null)
                {
                    list = new ArrayList<Param>();
                    mspIDToObjMap.put(mspID, list);
                }

                // Both parameters must be present on every input row, or getModifyFlag throws a
                // NullPointerException.
                boolean isModifyWRT = rowParams.getParam("revertiveTime").getModifyFlag();
                boolean isModifyRMode = rowParams.getParam("revertiveMode").getModifyFlag();
                
                int size = rowParams.getParamCount();
                
                for (int i = 0; i < size; i++)
                {
                    Param rowParam = rowParams.getParam(i);
                    if (rowParam.getModifyFlag())
                    {
                        list.add(rowParam);
                    }
                    
                    // When only the revertive mode changed, the current revertive time is added as
                    // well so it is written along with the mode. If both changed, it is added only
                    // once.
                    if (rowParam.getName().equals("revertiveTime"))
                    {
                        if (isModifyRMode && !isModifyWRT)
                        {
                            list.add(rowParam);
                        }
                    }
                    
                }
            }
            
            Map<Long, List<RowErrors>> errorMspIDToObjMap =
                new HashMap<Long, List<RowErrors>>();
            
            BussinessParams outBusinessparams = outputData.getBussinessParams();
            
            int errorRowLen = outBusinessparams.getRowParamsCount();
            
            for (int errorRow = 0; errorRow < errorRowLen; errorRow++)
            {
                RowErrors[] rowErrors =
                    outputData.getBussinessParams().getRowParams(errorRow).getRowErrors();
                
                // Every row error must carry a groupID parameter, or a NullPointerException
                // follows.
                for (RowErrors rowError : rowErrors)
                {
                    long mspID = Long.parseLong(rowError.getParam("groupID").getValue());
                    
                    List<RowErrors> list = errorMspIDToObjMap.get(mspID);
                    
                    if (list == null)
                    {
                        list = new ArrayList<RowErrors>();
                        errorMspIDToObjMap.put(mspID, list);
                    }
                    
                    list.add(rowError);
                }
            }
            
            Iterator<Entry<Long, List<RowErrors>>> errorMapter =
                errorMspIDToObjMap.entrySet().iterator();
            
            while (errorMapter.hasNext())
            {
                Entry<Long, List<RowErrors>> entry = errorMapter.next();
                List<RowErrors> rowErrorsList = entry.getValue();
                // Assumes every errored group ID also appears in the input. An unknown group makes
                // paramList null and throws.
                List<Param> paramList = mspIDToObjMap.get(entry.getKey());
                
                Iterator<Param> paramIter = paramList.iterator();
                
                while (paramIter.hasNext()) 
                {
                    Param param = paramIter.next();
                    for (RowErrors rowError : rowErrorsList)
                    {
                        for (Param errorParam : rowError.getParam())
                        {
                            if (errorParam.getName().equals(param.getName()))
                            {
                                // If one parameter name matches more than one error parameter,
                                // remove is called twice on the same element and throws
                                // IllegalStateException.
                                paramIter.remove();
                            }
                        }
                    }
                }
            }
            
            Iterator<Entry<Long, List<Param>>> iter =
                mspIDToObjMap.entrySet().iterator();
            
            while (iter.hasNext())
            {
                Entry<Long, List<Param>> entry = iter.next();
                // Groups missing from the database are skipped silently. Only the listed fields
                // are changed on the stored copy, and other names are ignored.
                TELineMspMOPO lineMspMOPO =
                    TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(neID, entry.getKey());
                
                if (null != lineMspMOPO)
                {
                    for (Param param : entry.getValue())
                    {
                        String name = param.getName();
                        String value = param.getValue();
                        
                        if ("switchMode".equals(name))
                        {
                            lineMspMOPO.setSwitchMode(Short.parseShort(value));
                        }
                        
                        if ("revertiveMode".equals(name))
                        {
                            lineMspMOPO.setRecoverMode(Short.parseShort(value));
                        }
                        
                        if ("revertiveTime".equals(name))
                        {
                            lineMspMOPO.setWRTTime(Integer.parseInt(value));
                        }
                        
                        if ("sdEnable".equals(name))
                        {
                            lineMspMOPO.setSdflag(Short.parseShort(value));
                        }
                        
                        if ("protocolType".equals(name))
                        {
                            lineMspMOPO.setProtocolType(Short.parseShort(value));
                        }
                        
                        if ("switchTag".equals(name))
                        {
                            lineMspMOPO.setSDSFPriSwitchFlag(Short.parseShort(value));
                        }
                        
                        if ("switchIndication".equals(name))
                        {
                            lineMspMOPO.setSwitchModeIndication(Short.parseShort(value));
                        }
                        
                        if ("activationStatus".equals(name))
                        {
                           
                            lineMspMOPO.setActivationStatus(Short.parseShort(value));
                        }
                        
                        if ("delaytime".equals(name))
                        {
                            
                            lineMspMOPO.setUserLabel(value);
                        }
                    }
                    
                    TEDaoOperationResult dbResult = null;
                    
                    try
                    {
                        dbResult =
                            TECommonDaoService.update(neID,
                                new int[]{neID},
                                lineMspMOPO);
                    }
                    catch (Exception e)
                    {
                        TELogFactory.getNormalLogger().error("The modify LMSP and save to db result exception",e);
                    }
                    finally
                    {
                        // Runs once per group, so each failed update adds a separate row error to
                        // row 0, while the top-level error code keeps the first failure.
                        TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
                    }
                }
            }
        }
    }
}
