/*
 * Answers a subrack query from the NE's cached subrack list without sending commands to the NE. An
 * empty cache yields one default main-subrack row reported as success. Otherwise the list is
 * compared with a backup from the previous query, so that an unchanged list on a follow-up query
 * returns error 38662 and no rows. If the list has changed or this is a first query, the backup is
 * refreshed. The NE's communication and login states are then checked, and the query ends with one
 * row per subrack.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.subrack;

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
 * <p>
 * Title: TESubrackQueryBean.java
 * </p>
 * <p>
 * Description: Queries the subracks of an NE.
 * </p>
 */
public class TESubrackQueryBean extends TENEExplorerBean
{

    /**
     * The error code:Communication abnormal.
     */
    public static final int COMM_ABNORMAL = 0x41018011;

    /**
     * The subrack ID of main board subrack.
     */
    private static final String MAIN_SUBRACK_ID = "0";

    /**
     * Constant for first query subrack.
     */
    private static final String FIRST_QUERY = "1";


    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData,String user,String ipAddress)
    {
        try
        {

            this.neid = neid;
            outputData = new Datainterface();

            BussinessParams bussParams = new BussinessParams();
            outputData.setBussinessParams(bussParams);

            TENE neObj = TENEListMgr.getInstance()
                .getNE(neid);
            
            // The cached list is a clone, so adding rows or cloning it again does not change the
            // NE's own list.
            Vector subrackList = neObj.getClonedSubrackList();
            
            // With no cached subracks, a row for subrack "0" typed with the NE type is returned
            // with error code 0. The backup comparison and the status checks are skipped.
            if(subrackList == null || subrackList.isEmpty())
            {
                TESubrack defaultSubrack = TESubrackFactory.getInstance().buildSubrack(MAIN_SUBRACK_ID, String.valueOf(neObj.getNEType()),"");
                outputData.getBussinessParams().addRowParams(addRow(neObj, defaultSubrack, 1));
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
                TELogFactory.getNormalLogger()
                .error("Query Subrack failed! Use default subrack.");
                return outputData;
            }

            // The first input row must carry an isFirstQuery param.
            RowParams rParam = inputData.getBussinessParams()
                .getRowParams()[0];

            String isFirstQuery = rParam.getParam("isFirstQuery")
                .getValue();

            Vector lastSubrackList = neObj.getBackupSubrackList();

            if(lastSubrackList != null)
            {
                // The two containsAll calls mean both lists hold the same elements, ignoring
                // order. An isFirstQuery of "1" always gets a full answer.
                if(subrackList.containsAll(lastSubrackList)
                    && lastSubrackList.containsAll(subrackList)
                    && !FIRST_QUERY.equals(isFirstQuery))
                {
                    // 当前用户请求的机框列表与上一次相同 并且该用户已经遍历完当前列表
                    outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(38662));
                    return outputData;
                }

                // The backup is cleared and refilled in place with a copy of the current list,
                // then set back on the NE. When the NE has no backup list, no comparison is made
                // and nothing is stored.
                lastSubrackList.clear();

                // 克隆之前查询到的机框列表
                lastSubrackList.addAll((Vector)subrackList.clone());
                neObj.setBackupSubrackList(lastSubrackList);                
            }

            // The status checks come after the backup refresh, so a query that fails on status
            // still records the current list.
            boolean isException = handleExceptionStates(neObj, subrackList);
            if(isException)
            {
                return outputData;
            }
            
            int size = subrackList.size();
            // Serial numbers start at 1, e.g. three subracks give rows numbered 1, 2 and 3 in list
            // order.
            for(int i = 0; i < size; i++)
            {
                TESubrack subrackObj = (TESubrack)subrackList.get(i);
                RowParams rParams = addRow(neObj, subrackObj, i + 1);
                outputData.getBussinessParams()
                    .addRowParams(rParams);
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger()
                .error("performBussinessProcess fail!");
            return null;
        }
        
        return outputData;
    }
    
    /**
     *  handle the exception states of neObj.
     *  
     * @param neObj neObj
     * @param subrackList subrackList
     * @return isException
     */
    private boolean handleExceptionStates(TENE neObj, Vector subrackList)
    {
        
        // Communication status is checked before login status, so a communication failure is
        // reported even when the NE is also logged out.
        if(0 == neObj.getComStarus())
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(COMM_ABNORMAL));
            return true;
        }
        if(0 == neObj.getLogStatus())
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(37926));
            return true;
        }
        
        // 查询成功
        outputData.setErrorMessage(TEErrorResourceUtil
            .getErrorMessage(0));
        
        return false;
    }
        
    
    /**
     *  Builds the result row of a subrack.
     *  
     * @param neObj neObj
     * @param subrack subrack
     * @param num num
     * @return RowParams
     */
    private RowParams addRow(TENE neObj, TESubrack subrack, int num)
    {
        RowParams rParams = new RowParams();
        rParams.addParam("serialNum", String.valueOf(num));
        rParams.addParam("nename", neObj.getNEName());
        rParams.addParam("neType", neObj.getDeviceType());
        rParams.addParam("subrackID", subrack.getSubrackID());
        rParams.addParam("logicSubrackType", subrack.getLogicSubrackType());
        rParams.addParam("subrackState", subrack.getSubrackState());
        rParams.addParam("phySubrackType", subrack.getPhySubrackType());
        // The subrack name goes through replaceSpecialStr and then escape before it is sent as
        // subrackMemo.
        rParams.addParam("subrackMemo", EscapeUnescape.escape(
            IOStreamConvertor.replaceSpecialStr(subrack.getSubrackName())));
        
        // The subrack ID is parsed as a decimal integer; a non-numeric ID throws, and
        // performBussinessProcess then returns null. Without alarm data the top alarm level is an
        // empty string.
        TENEAlarmAnalyse analyse = neObj.getCurTopLevelAlmOnSubrack(Integer.valueOf(subrack.getSubrackID()));
        if (analyse == null)
        {
            rParams.addParam("subrackTopLevelAlm", "");
        }
        else
        {
            rParams.addParam("subrackTopLevelAlm",
                String.valueOf(analyse.getTopAlmLevel()));
        }
        
        return rParams;
    }
}
