package com.huawei.nglct.nemgr.ptn.logicsys.mooperation;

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

/**
 * <br>
 * 功能简述: 修改L-MSPMO操作 <br>
 */
public class TEModifyLineMspMoOperation implements TEWNEMgrBusinessInterface
{
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        // Error code 2 means the NE operation failed, so nothing is written to the DB. Any other
        // code, including partial failures, goes on to save.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode == 2)
        {
            TELogFactory.getNormalLogger().error("Modify LMSP fail and not save data to DB");
            return;
        }
        
        if (null != outputData.getBussinessParams())
        {
            Map<Long, List<Param>> mspIDToObjMap = new HashMap<Long, List<Param>>();
            BussinessParams inBusinessparams = inputData.getBussinessParams();
            int rowlen = inBusinessparams.getRowParamsCount();
            for (int row = 0; row < rowlen; row++)
            {
                RowParams rowParams = inBusinessparams.getRowParams(row);
                // Every input row must have groupID. Several rows with the same group pool their
                // changed params into one list.
                long mspID = Long.parseLong(rowParams.getParam("groupID").getValue());
                List<Param> list = mspIDToObjMap.get(Long.valueOf(mspID));
                if (list == null)
                {
                    list = new ArrayList<Param>();
                    mspIDToObjMap.put(Long.valueOf(mspID), list);
                }
                
                boolean isModifyWRT = rowParams.getParam("revertiveTime").getModifyFlag();
                boolean isModifyRMode = rowParams.getParam("revertiveMode").getModifyFlag();
                
                // neid is marked unmodified so it never joins the list of params to apply.
                rowParams.getParam("neid").setModifyFlag(false);
                int size = rowParams.getParamCount();
                for (int i = 0; i < size; i++)
                {
                    Param rowParam = rowParams.getParam(i);
                    if (rowParam.getModifyFlag())
                    {
                        list.add(rowParam);
                    }
                    // a changed revertive mode also saves the unchanged revertive time
                    if (rowParam.getName().equals("revertiveTime") && isModifyRMode && !isModifyWRT)
                    {
                        list.add(rowParam);
                    }
                }
            }
            
            Map<Long, List<RowErrors>> errorMspIDToObjMap = new HashMap<Long, List<RowErrors>>();
            BussinessParams outBusinessparams = outputData.getBussinessParams();
            int errorRowLen = outBusinessparams.getRowParamsCount();
            for (int errorRow = 0; errorRow < errorRowLen; errorRow++)
            {
                // Each row error is grouped by its groupID. These errors come from the output
                // data, not the input.
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(errorRow).getRowErrors();
                for (RowErrors rowError : rowErrors)
                {
                    long mspID = Long.parseLong(rowError.getParam("groupID").getValue());
                    List<RowErrors> list = errorMspIDToObjMap.get(Long.valueOf(mspID));
                    if (list == null)
                    {
                        list = new ArrayList<RowErrors>();
                        errorMspIDToObjMap.put(Long.valueOf(mspID), list);
                    }
                    list.add(rowError);
                }
            }
            
            // drop the params that failed on the NE
            Iterator<Map.Entry<Long, List<RowErrors>>> errorMapter = errorMspIDToObjMap.entrySet().iterator();
            while (errorMapter.hasNext())
            {
                Map.Entry<Long, List<RowErrors>> entry = errorMapter.next();
                List<RowErrors> rowErrorsList = entry.getValue();
                List<Param> paramList = mspIDToObjMap.get(entry.getKey());
                
                // A param is removed when any error for its group names it. This assumes every
                // error group also appears among the input groups, since paramList is used without
                // a null check.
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
                                paramIter.remove();
                            }
                        }
                    }
                }
            }
            
            Iterator<Map.Entry<Long, List<Param>>> iter = mspIDToObjMap.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<Long, List<Param>> entry = iter.next();
                
                // Groups that are not already in the DB are skipped. Only the listed fields are
                // written back; any other modified param is ignored.
                TELineMspMOPO lineMspMOPO = TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(neID, entry.getKey());
                if (null != lineMspMOPO)
                {
                    for (Param param : entry.getValue())
                    {
                        String name = param.getName();
                        String value = param.getValue();
                        if (name.equals("switchMode"))
                        {
                            // Values here come from the NE input and have to parse as short or
                            // int, or this throws.
                            lineMspMOPO.setSwitchMode(Short.parseShort(value));
                        }
                        if (name.equals("revertiveMode"))
                        {
                            lineMspMOPO.setRecoverMode(Short.parseShort(value));
                        }
                        if (name.equals("revertiveTime"))
                        {
                            lineMspMOPO.setWRTTime(Integer.parseInt(value));
                        }
                        if (name.equals("sdEnable"))
                        {
                            lineMspMOPO.setSdflag(Short.parseShort(value));
                        }
                        if (name.equals("protocolType"))
                        {
                            lineMspMOPO.setProtocolType(Short.parseShort(value));
                        }
                        if (name.equals("switchTag"))
                        {
                            lineMspMOPO.setSDSFPriSwitchFlag(Short.parseShort(value));
                        }
                        if (name.equals("switchIndication"))
                        {
                            lineMspMOPO.setSwitchModeIndication(Short.parseShort(value));
                        }
                        if (name.equals("activationStatus"))
                        {
                            lineMspMOPO.setActivationStatus(Short.parseShort(value));
                        }
                    }
                    
                    TEDaoOperationResult dbResult = null;
                    try
                    {
                        dbResult = TECommonDaoService.update(new int[] {neID}, lineMspMOPO);
                    }
                    catch (Exception e)
                    {
                        TELogFactory.getNormalLogger().error("The modify LMSP and save to db result exception", e);
                    }
                    finally
                    {
                        // Runs after each group's update, so a failure adds the DB error to the
                        // output while the remaining groups are still processed.
                        TELineMspMoOperationUtil.fillDBErrors(neID, outputData, dbResult);
                    }
                }
            }
        }
    }
}
