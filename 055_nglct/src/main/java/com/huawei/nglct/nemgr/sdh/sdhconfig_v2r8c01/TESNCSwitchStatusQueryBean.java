/*
 * Refreshes cached switch states for protection groups from a status query reply. handleMessage
 * converts the reply into outputData and acts on it only when the overall error code is 0. In that
 * case it reads each row's group number, current work path, switch request, and main and backup
 * path status. It then writes those values onto every cached cross-connect of this.neid whose
 * group number matches.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCPSingleXC;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCPayloadCache;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCSwitchStatusQuerySuperBean;

import java.util.ArrayList;

public class TESNCSwitchStatusQueryBean extends TESNCSwitchStatusQuerySuperBean
{
    /**
     * 处理查询结果，并把切换状态更新到缓存
     */
    @Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        // outputData keeps the converted reply whatever the error code; the cache is touched only
        // on code 0.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        if(null != outputData)
        {   
            int errcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errcode == 0)
            {
                int mainPathState = 0;
                int backupPathState = 0;
                int switchState = 0;
                int currentWorkPath = 0;
                int pgNo = 0;
                String value;
                String name;
                int rowCount = outputData.getBussinessParams().getRowParamsCount();
                
				for(int k = 0; k < rowCount; k++)
                {
                    Param[] params = outputData.getBussinessParams().getRowParams(k).getParam();
                    // All five values are reset for each row, so a row missing a param writes 0
                    // for it; a row without pgno matches cached entries whose group number is 0.
                    pgNo = 0;
                    switchState = 0;
                    currentWorkPath = 0;
                    mainPathState = 0;
                    backupPathState = 0;
                    
                    int paramCount = params.length;
                    for(int i =0; i < paramCount; i++)
                    {
                        name = params[i].getName();
                        value = params[i].getValue();
                        
                        // Names match case-insensitively, and values must be integer text,
                        // otherwise parseInt throws out of this method.
                        if(name.equalsIgnoreCase("pgno"))
                        {
                            pgNo = Integer.parseInt(value);
                        }
                        else if(name.equalsIgnoreCase("currentWorkPath"))
                        {
                            //当前状态切换，表示当前已协商完成的切换状态
                            currentWorkPath = Integer.parseInt(value);
                        }
                        else if(name.equalsIgnoreCase("switchRequest"))
                        {
                            //配置切换，作为配置状态
                            switchState = Integer.parseInt(value);
                        }
                        else if(name.equalsIgnoreCase("mainPathStatus"))
                        {
                            mainPathState = Integer.parseInt(value);
                        }
                        else if(name.equalsIgnoreCase("backupPathStatus"))
                        {
                            backupPathState = Integer.parseInt(value);
                        }
                    }
                    
                    //更新缓存
                    TESNCPayloadCache sncpCache = TESNCPayloadCache.getInstance();
                    // Nothing is updated when the element has no cache; the reply row is then only
                    // kept in outputData.
                    if(false == sncpCache.isEmpty(this.neid))
                    {
                        ArrayList sncpxcList = sncpCache.getCache(this.neid);
                        
                        if(null != sncpxcList)
                        {
                            int cacheCount = sncpxcList.size();
                            TESNCPSingleXC sncpxc;
                            // The loop does not stop at the first match, so every cached
                            // cross-connect sharing the group number receives the same states.
                            for(int cacheIndex = 0; cacheIndex < cacheCount; cacheIndex++)
                            {
                                sncpxc = (TESNCPSingleXC)sncpxcList.get(cacheIndex);
                                if(sncpxc.pgNo == pgNo)
                                {
                                    sncpxc.mainPathState = mainPathState;
                                    sncpxc.backupPathState = backupPathState;
                                    sncpxc.switchState = switchState;
                                    sncpxc.currentWorkPath = currentWorkPath;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
