/*
 * Collects, from cross-connection query results, which paths of each port are taken at which
 * grade, and returns one row per port. handleMessage reads only operations whose first fault code
 * is "0" and skips outputs that are not active or are fixed. For each remaining output it picks
 * the sink or source side according to the input's sourceSlot and groups the paths per port in
 * TEOtnAvailableResObject. constuctOutput then turns these groups into port and gradepath rows
 * stored in outputData.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 查询已存在交叉路径 <br/>
 */
public class TEQueryExcExistPathBean extends TENEExplorerBean
{

    /**
     * An output is counted only when its connectStatus equals this value.
     */
    private static final String ACTIVE_STATUS = "3" ;
    /**
     * Outputs whose xctype equals this value are skipped even when active.
     */
    private static final String FIXED_STATUS = "1" ;
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oper = null ;
        TEOtnAvailableResObject avalibleList = null ;
        // Keyed by port number, so paths for the same port from all operations and outputs merge
        // into one object.
        Map<Integer , TEOtnAvailableResObject> portgradeMap = new HashMap<Integer, TEOtnAvailableResObject>() ;
        int len = operationList.size() ;
        
        for(int i = 0 ; i < len ; i++)
        {
            oper = (Operation)operationList.get(i) ;
            // Only operations whose first output's first fault code is "0" are read; the others
            // contribute nothing to the result.
            if (String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode()))
            {
                // 从Input获取sourceSlot，其余字段从Output获取
                String sourceSlot = getInputValue(oper, "sourceSlot") ;
                int lenj = oper.getOutputCount();

                for (int j = 0; j < lenj; j++)
                {
                    Output output = oper.getOutput(j);
                    if (!ACTIVE_STATUS.equals(getOutputValue(output, "connectStatus")) || FIXED_STATUS.equals(getOutputValue(output, "xctype")))
                    {
                        continue ;
                    }
                    String serviceType = getOutputValue(output, "serviceType") ;
                    // Service types for which the mapping returns 0 have no grade and are skipped.
                    int odugrade = TEObjTypeMgr.getODUFromEXC(Integer.parseInt(serviceType)) ;
                    if (odugrade == 0)
                    {
                        continue ;
                    }
                    int portid = -1 ;
                    int pathid = -1 ;
                    // When sourceSlot is "0" the sink end's port and path are used, otherwise the
                    // source end's.
                    if (sourceSlot.equals("0"))
                    {
                        portid = Integer.parseInt(getOutputValue(output, "sinkPort")) ;
                        pathid= Integer.parseInt(getOutputValue(output, "sinkPath")) ;
                    }
                    else
                    {
                        portid = Integer.parseInt(getOutputValue(output, "sourcePort")) ;
                        pathid = Integer.parseInt(getOutputValue(output, "sourcePath")) ;
                    }
                    avalibleList = portgradeMap.get(portid) ;
                    if (avalibleList == null)
                    {
                        avalibleList = new TEOtnAvailableResObject(portid) ;
                        portgradeMap.put(portid, avalibleList) ;
                    }
                    avalibleList.addFbPath(odugrade , pathid) ;
                }
            }
        }

        // 输出端口占用信息
        outputData = constuctOutput(portgradeMap) ;
    }


    /**
     * Always reports error code 0 and adds one row per port, holding its number and getFBPathStr.
     * Rows follow HashMap iteration order, and an empty map yields no rows.
     */
    private Datainterface constuctOutput(Map<Integer , TEOtnAvailableResObject> portfbMap)
    {
        Set<Entry<Integer,  TEOtnAvailableResObject>> entryset = portfbMap.entrySet() ;
        Iterator<Entry<Integer,  TEOtnAvailableResObject>> iterator = entryset.iterator() ;
        Entry<Integer,  TEOtnAvailableResObject> entry = null ;
        RowParams rParams = null ;
        Param param = null ;
        TEOtnAvailableResObject available = null ;

        Datainterface output = new Datainterface() ;
        output.setBussinessParams(new BussinessParams()) ;
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        while(iterator.hasNext())
        {
            entry = iterator.next() ;
            available = entry.getValue() ;
            rParams = new RowParams() ;
            param = new Param("port" , String.valueOf(available.getPort())) ;
            rParams.addParam(param) ;

            param = new Param("gradepath" , available.getFBPathStr()) ;
            rParams.addParam(param) ;

            output.getBussinessParams().addRowParams(rParams);
        }
        return output ;
    }

    private String getInputValue(Operation oper , String paramName)
    {
        return oper.getInput().getPartValue(paramName) ;
    }

    private String getOutputValue(Output output , String paramName)
    {
        return output.getPartValue(paramName) ;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Queries through this bean write no operation log.
        return false ;
    }
}
