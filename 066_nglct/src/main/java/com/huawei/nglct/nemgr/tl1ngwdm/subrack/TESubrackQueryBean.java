/*
 * Answers a subrack query for one network element from its in-memory subrack list, not from a new
 * TL1 command. performBussinessProcess first handles an empty list by reporting one default
 * subrack. If the list is unchanged since the previous call, it returns early with no rows.
 * Otherwise it stops on a communication or login fault, and if there is none it sorts the subracks
 * by numeric id and builds one row each through addRow. lastSubrackList is instance state that
 * carries the previous list between calls on the same bean.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * 【功能描述】子框查询
 */
public class TESubrackQueryBean extends TETL1NEExplorerBean
{
    /**
     * 【功能描述】通信状态为异常
     */
    public static final int COMM_ABNORMAL = 1090617361;

    /**
     * 主子框的ID
     */
    private static final int MAIN_SUBRACK_ID = 1;
    
    // 记录上一次刷新的子框列表,如果子框列表没有变化,直接返回不再重新构建结果
    private Vector lastSubrackList = new Vector();
    
    /**
     * 【功能描述】子框查询
     * 
     * @param   neid        网元ID
     * @param   subFunc     用户界面类
     * @param   inputData   界面输入数据
     * @param   memeryData  内存中的数据
     * @param   user        当前用户
     * @param   ipAddress   客户端IP地址
     * @return  bussinessResults  操作结果
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
                                                  String user, String ipAddress)
    {
        try
        {
            // neid and subfunc are stored in inherited fields; writeLog below reads the subfunc
            // field.
            this.neid = neid;
            this.subfunc = subFunc;
            TENE neObj;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // Any exception here or below, including a failed cast, is caught and the method
            // returns null.
            neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
            Vector subrackList = neObj.getClonedSubrackList();
            // A null or empty list produces one default row with id 1 and serial 1, no filter, and
            // message 0. It returns before lastSubrackList is touched.
            if (subrackList == null || subrackList.size() == 0)
            {
                // 使用缺省的机框填充结果,只有一个框
                TESubrack defaultSubrack = TESubrackFactory.getInstance().buildSubrack(neid, MAIN_SUBRACK_ID,
                        neObj.getNEType(), "");
                // 构建界面输出数据
                outputData.getBussinessParams().addRowParams(addRow(neObj, defaultSubrack, MAIN_SUBRACK_ID, null));
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                TELogFactory.getNormalLogger().error("Query Subrack failed! Use default subrack.");
                return outputData;
            }

            // 如果上次刷新的子框列表没有变化,则直接返回
            if (subrackList.containsAll(lastSubrackList) && lastSubrackList.containsAll(subrackList))
            {
                // The two containsAll checks compare membership by equals, ignoring order and
                // repeats. On the first call lastSubrackList is empty, so
                // empty.containsAll(nonEmpty) is false and the full build runs.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(38662));
                return outputData;
            }

            // The snapshot is taken before the fault check, so a repeat call with the same list
            // returns 38662 even if the earlier call stopped on a fault.
            lastSubrackList.clear();
            lastSubrackList.addAll((Vector)subrackList.clone());

            // 处理各种异常状态（通信断、登录失败）
            boolean isException = handleExceptionStates(neObj, subrackList);
            if (isException)
            {
                return outputData;
            }

            // The subrackID of the first input row, when present, limits the output to that
            // subrack; when absent, every subrack is listed.
            Param tmpParam = inputData.getBussinessParams().getRowParams(0).getParam("subrackID");
            
            // 按照子框ID大小排序
            Comparator comp = new SubrackComparator();
            Collections.sort(subrackList, comp);
            
            int size = subrackList.size();
            for (int i = 0; i < size; i++)
            {
                // 构建界面输出数据
                TESubrack subrackObj = (TESubrack) subrackList.get(i);
                // The serial number is the position in the sorted list. With ids 1, 2, 3 and
                // filter "3", the single row gets serialNum 3.
                RowParams rParams = addRow(neObj, subrackObj, i + 1, tmpParam);
                // Rows excluded by the filter stay empty and are skipped, unless addRow added a
                // bar code to them.
                if (rParams.getParamCount() != 0)
                {
                    outputData.getBussinessParams().addRowParams(rParams);
                }
            }
            
            writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);// 日志记录
            // Failure returns null, not a partially filled outputData.
            return null;
        }
        return outputData;
    }

    /**
     * 【功能描述】 处理两种异常：通信断，登录失败
     * @param   neObj      网元对象
     * @param   subrackList  子框列表
     * @return  true-存在异常，false-不存在异常
     */
    private boolean handleExceptionStates(TENE neObj, Vector subrackList)
    {
        // 通信断
        if (0 == neObj.getComStarus())
        {
            // 设置错误码为TL1设备通信故障码
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(COMM_ABNORMAL));
            // Communication status is checked before login status, so a link fault hides a login
            // fault.
            return true;
            
        }
        else if (0 == neObj.getLogStatus())
        {
            // 登录失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
            return true;
        }
        
        // 刷新成功，移除网管的报错，并提示语
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // Message 0 is set on the normal path before any rows are added.
        return false;
    }

    /**
     * 【功能描述】 获取界面参数对象
     * 
     * @param neObj  网元对象
     * @param subrack  一条子框记录对象
     * @param num  子框记录序号
     * @param param 输入的子框Id
     * @return RowParams
     */
    private RowParams addRow(TENE neObj, TESubrack subrack, int num, Param param)
    {
        RowParams rParams = new RowParams();
        // A null filter includes every subrack; otherwise the ids must match exactly as strings.
        if (null == param || param.getValue().equals(subrack.getSubrackID()))
        {
            rParams.addParam("serialNum", String.valueOf(num));
            rParams.addParam("nename", neObj.getNEName());
            rParams.addParam("neType", neObj.getDeviceType());            
                       
            rParams.addParam("subrackID", subrack.getSubrackID());
            // A shelf type of -1 falls back to the logical subrack type.
            if(-1==subrack.getShelfType())
            {
                rParams.addParam("logicSubrackType", String.valueOf(subrack.getLogicSubrackType()));
            }                        
            else
            {
                rParams.addParam("logicSubrackType", String.valueOf(subrack.getShelfType()));
            }    
            
            rParams.addParam("subrackState", subrack.getSubrackState());
            rParams.addParam("phySubrackType", subrack.getPhySubrackType());
            rParams.addParam("ficInfo", (subrack.getFicInfo() == null ? "" : subrack.getFicInfo()));
            rParams.addParam("subrackName", (subrack.getSubrackName() == null ? "" : subrack.getSubrackName()));
            // The subrack id is parsed as an integer to look up the subrack's highest current
            // alarm level.
            rParams.addParam("subrackTopLevelAlm", String.valueOf(
             neObj.getCurTopLevelAlmOnSubrack(Integer.valueOf(subrack.getSubrackID()).intValue()).getTopAlmLevel())); 
              
        }
        
        // This check sits outside the filter test: for NE type 66, state "1" and a non-empty bar
        // code, the bar code is added even to a row the filter excluded.
        if(66==neObj.getNEType() && subrack.getSubrackState().equals("1") && !subrack.getBarCode().equals(""))
        {
            rParams.addParam("subrackBarCode", subrack.getBarCode());
        }
        return rParams;
    }

    /**
     * 【功能描述】 获取界面参数对象
     *
     * @param neObj  网元对象
     * @param subrack  一条子框记录对象
     * @return RowParams
     */
    private RowParams addBarcodeRow(TENE neObj, TESubrack subrack)
    {
        // Builds a row holding only the bar code, under the same condition addRow uses.
        RowParams rParams = new RowParams();
        if(66==neObj.getNEType() && subrack.getSubrackState().equals("1") && !subrack.getBarCode().equals(""))
        {
            rParams.addParam("subrackBarCode", subrack.getBarCode());
        }
        return rParams;
    }
    
    /**
     * 子框比较器,按照id从小到大排列
     */
    class SubrackComparator implements Comparator
    {
        public int compare(Object arg0, Object arg1)
        {
            TESubrack s1 = (TESubrack) arg0;
            TESubrack s2 = (TESubrack) arg1;
            // The ids are compared as integers, so "10" sorts after "9", unlike string order.
            if (Integer.parseInt(s1.getSubrackID()) < Integer.parseInt(s2.getSubrackID()))
            {
                return -1;
            }
            if (Integer.parseInt(s1.getSubrackID()) > Integer.parseInt(s2.getSubrackID()))
            {
                return 1;
            }
            return 0;
        }
    }
   
}
