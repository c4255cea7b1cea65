/*
 * Builds the subrack table for one network element from its cached subrack list, one output row
 * per subrack numbered from 1. An empty cache yields a single default row for subrack 0, typed by
 * the element's type. Otherwise the list is compared with a backup copy kept on the element. When
 * neither has entries the other lacks and the request is not a first query, only code 38662's
 * message is returned; otherwise the backup is refreshed. A communication or login status of 0
 * then ends with an error before any rows are added.
 */
package com.huawei.nglct.nemgr.device.marine.subrack;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

/**
 * 查询机架的bean
 */
public class TESubrackQueryBean extends TENEExplorerBean
{
    /**
     * Error code reported when the element's communication status is 0.
     */
    public static final int COMM_ABNORMAL = 1090617361;
    
    private static final String MAIN_SUBRACK_ID = "0";
    
    private static final String FIRST_QUERY = "1";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            Vector subrackList = neObj.getClonedSubrackList();
            
            if (subrackList == null || subrackList.isEmpty())
            {
                //机架管理为空，故构造一个机架ID为0的默认机架。
                TESubrack defaultSubrack = TESubrackFactory.getInstance().buildSubrack(MAIN_SUBRACK_ID,
                        String.valueOf(neObj.getNEType()), "");
                // The default row has serial number 1 and an empty memo, and it is returned with
                // code 0's message without checking communication or login status.
                outputData.getBussinessParams().addRowParams(addRow(neObj, defaultSubrack, 1));
                
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                TELogFactory.getNormalLogger().error("Query Subrack failed! Use default subrack.");
                return outputData;
            }
            
            //判断是否需要校验subrackList是否变化，同时判断是否是第一次查询
            RowParams rParam = inputData.getBussinessParams().getRowParams()[0];
            // The first input row must carry isFirstQuery; a value of "1" forces the full table
            // even when the list is unchanged.
            String isFirstQuery = rParam.getParam("isFirstQuery").getValue();
            
            Vector lastSubrackList = neObj.getBackupSubrackList();
            if(lastSubrackList!=null)
            {
                // Mutual containsAll ignores order, so lists [A, B] and [B, A] count as unchanged.
                if(subrackList.containsAll(lastSubrackList)&&lastSubrackList.containsAll(subrackList)
                        &&!FIRST_QUERY.equals(isFirstQuery))
                {
                    //机架信息没有变化，直接返回机架无变化的错误信息
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(38662));
                    return outputData;
                }
                else
                {
                    // The backup is refilled in place from a clone of the current list; when no
                    // backup exists, no comparison is made and none is created here.
                    lastSubrackList.clear();
                    lastSubrackList.addAll((Vector)subrackList.clone());
                    neObj.setBackupSubrackList(lastSubrackList);
                }
            }
            

            // The backup is refreshed before these status checks, so after an error here, a later
            // non-first query with the same list gets 38662.
            boolean isException = handleExceptionStates(neObj,subrackList);
            if (isException) {
                return outputData;
            }
            

            int size = subrackList.size();
            
            for (int i = 0; i < size; i++)
            {
                TESubrack subrackObj = (TESubrack) subrackList.get(i);
                RowParams rParams = addRow(neObj,subrackObj,i+1);
                outputData.getBussinessParams().addRowParams(rParams);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!");
            return null;
        }
        return outputData;
    }
    
    private boolean handleExceptionStates(TENE ne,Vector subrackList) 
    {

        // Communication status is checked before login status; when neither is 0, the message for
        // code 0 is set and rows are built.
        if (0 == ne.getComStarus())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(COMM_ABNORMAL));
            return true;
        }
        else if (0 == ne.getLogStatus())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
            return true;
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return false;
        }
    }
    
    private RowParams addRow(TENE neObj,TESubrack subrack,int num) 
    {
        RowParams rParams = new RowParams();
        rParams.addParam("serialNum", String.valueOf(num));
        rParams.addParam("nename", neObj.getNEName());
        rParams.addParam("neType", neObj.getDeviceType());
        rParams.addParam("subrackID", subrack.getSubrackID());
        rParams.addParam("logicSubrackType", subrack.getLogicSubrackType());
        rParams.addParam("subrackState", subrack.getSubrackState());
        rParams.addParam("phySubrackType", subrack.getPhySubrackType());
        // The subrack name passes through replaceSpecialStr and is then escaped before it becomes
        // subrackMemo.
        rParams.addParam("subrackMemo", EscapeUnescape.escape(IOStreamConvertor.replaceSpecialStr(subrack.getSubrackName())));
        // The subrackID is parsed with Integer.valueOf for the alarm lookup; a non-numeric ID
        // throws, and the caller's catch turns that into a null result.
        TENEAlarmAnalyse analyse = neObj.getCurTopLevelAlmOnSubrack(Integer.valueOf(subrack.getSubrackID()));
        if (analyse == null) {
            rParams.addParam("subrackTopLevelAlm", "");
        }
        else{
            rParams.addParam("subrackTopLevelAlm",String.valueOf(analyse.getTopAlmLevel()));
        }
        
        return rParams;
    }
}
