/*
 * Answers a subrack query for one network element from the cached subrack list, one table row per
 * subrack. An empty cache yields a single default row for main subrack "0" with a success code.
 * Otherwise the cache is compared with the backup copy from the previous query, and an unchanged
 * list on a non-first query returns a dedicated code with no rows. A changed list is saved as the
 * new backup, checked against the NE's communication and login states, and then written out row by
 * row.
 */
package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

public class TESubrackQueryBean extends TENEExplorerBean
    {
        /**
         * Error code set when the NE's communication status is 0.
         */
        public static final int COMM_ABNORMAL = 1090617361;
        
        /**
         * 主机框ID
         */
        private static final String MAIN_SUBRACK_ID = "0";

        /**
         * 首次查询
         */
        private static final String FIRST_QUERY = "1";
        
        /**
         * 功能描述：机框信息查询
         * @param neid 网元ID
         * @param subFunc 功能号
         * @param inputData 入参数据
         * @param memeryData 内存对象
         * @param user 操作用户
         * @param ipAddress IP地址
         * @return Datainterface 结果对象
         */
        public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
        {
            try
            {
                this.neid = neid;
                outputData = new Datainterface();
                // Rows are added to this empty business-params object, and early returns leave it
                // empty.
                outputData.setBussinessParams(new BussinessParams());
                
                //获取网元实例
                TENE neObj = TENEListMgr.getInstance().getNE(neid);

                //克隆操作的机框列表
                Vector subrackList = neObj.getClonedSubrackList();
                //获取缓存中机框为空时的默认值
				TESubrack defaultSubrack=null;
                // A default subrack is built through the factory from the NE type, and this return
                // bypasses the backup comparison and the state checks.
                if (subrackList == null || subrackList.size() == 0)
                {
                    //网元或板卡未能与服务器同步
                    defaultSubrack = TESubrackFactory.getInstance().buildSubrack(neid,
                        Integer.parseInt(MAIN_SUBRACK_ID), neObj.getNEType(), "");
                    //一条记录
                    outputData.getBussinessParams().addRowParams(
                        addRow(neObj, defaultSubrack, 1));

                    //置成功码
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    TELogFactory.getNormalLogger().error(
                        "Query Subrack failed! Use default subrack.");
                    return outputData;
                }

                //如果是首次查询，不经过是否有新增机框的检查
				RowParams rParam =inputData.getBussinessParams().getRowParams()[0];
                // The first input row must carry isFirstQuery, otherwise the exception path
                // returns null; only the value "1" counts as a first query.
                String isFirstQuery =rParam.getParam("isFirstQuery").getValue();

                //如果内存中的缓存和上次查询的结果一样，且不是首次查询，则不刷新前台
                Vector lastSubrackList = neObj.getBackupSubrackList();
                // containsAll in both directions compares the lists as sets, so a change of order
                // alone does not count as a change.
                if (subrackList.containsAll(lastSubrackList)
                    && lastSubrackList.containsAll(subrackList) && !FIRST_QUERY.equals(isFirstQuery))
                {
                	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(38662));
                    return outputData;
                }
                
                //保存本次的查询结果
                lastSubrackList.clear();
                // The backup is replaced before the state check, so after a communication or login
                // error return, the next non-first query with the same list gets the unchanged
                // code rather than the state error.
                lastSubrackList.addAll((Vector) subrackList.clone());
                neObj.setBackupSubrackList(lastSubrackList);
               

               //判断当前的网元状态，返回相应的错误码
               boolean isException = handleExceptionStates(neObj,subrackList);
               if(isException){
            	   return outputData;
               }
                
                //把缓存中的机框信息封装到出参对象中
                int size = subrackList.size();
                // Serial numbers start at 1 and follow the cached list order.
                for (int i = 0; i < size; i++)
                {
                    TESubrack subrackObj = (TESubrack) subrackList.get(i);

                    //行对象
                    RowParams rParams = addRow(neObj, subrackObj, i + 1);

                    //压入表格数组中
                    outputData.getBussinessParams().addRowParams(rParams);                    
                }
                
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

                // Any exception returns null with no rows.
                return null;
            }

            return outputData;
        }
        
        /**
         * 功能描述：根据网元的通信和登录状态进行处理
         * @param neObj 网元实例
         * @param subrackList 机框列表
         * @return true 状态异常（com或log），并填充相应的出参信息 false正常
         */
        private boolean handleExceptionStates(TENE neObj, Vector subrackList) {
            // In V8 status the communication and login checks are skipped, and the error message
            // is left as it was.
            if(TESysManagerBean.getInstance().isV8Status())
            {
                return false;
            }
            else if (0 == neObj.getComStarus())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(COMM_ABNORMAL));
                return true;
            } else if (0 == neObj.getLogStatus())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    37926));
                return true;
            } else {
                // When both states are nonzero, success code 0 is set and false is returned.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            return false;
        }

        /**
         * 为行对象添加数据
         * @param neObj 网元实例
         * @param subrack 机框实例 
         * @param num 序列号
         * @return RowParams 行对象
         */
        private RowParams addRow(TENE neObj, TESubrack subrack, int num){
            //行对象
            RowParams rParams = new RowParams();

            //添加各种表格数据项
            rParams.addParam("serialNum", String.valueOf(num));
            rParams.addParam("nename", neObj.getNEName());
            rParams.addParam("neType", neObj.getDeviceType());
            rParams.addParam("subrackID", subrack.getSubrackID());
            rParams.addParam("logicSubrackType", subrack.getLogicSubrackType());
            rParams.addParam("subrackState", subrack.getSubrackState());
            rParams.addParam("phySubrackType", subrack.getPhySubrackType());
            // The name has special characters replaced, then is escaped.
            rParams.addParam("subrackMemo", EscapeUnescape.escape(IOStreamConvertor.replaceSpecialStr(subrack.getSubrackName())));
            // subrackID is parsed as an integer to look up the highest current alarm level on that
            // subrack, so a non-numeric ID throws.
            rParams.addParam("subrackTopLevelAlm", String.valueOf(neObj.getCurTopLevelAlmOnSubrack(Integer.valueOf(subrack.getSubrackID()).intValue()).getTopAlmLevel()));
            
            return rParams;
        }

    }
