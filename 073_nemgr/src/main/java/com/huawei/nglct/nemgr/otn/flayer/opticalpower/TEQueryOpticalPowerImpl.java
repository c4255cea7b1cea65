/*
 * Sends optical-power query requests to network elements through a sub-function object and a query
 * bean. processPortPower handles one input for one element and returns the bean's reply. process
 * walks inputs grouped by element id, queries each one, reports progress from 10 to 90, and
 * collects the replies into mapOutPut under the same element id. For replies that carry an error
 * but no business data, it also adds one failure record per port of that slot to the caller's
 * list. Both paths get the sub-function through createSubFunc, using the fixed id from getSfid.
 */
package com.huawei.nglct.nemgr.otn.flayer.opticalpower;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.opticalpower.TEV8QueryOpticalPowerBean;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortInfo;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryOpticalPowerImpl {
    private static final Logger logger = LoggerFactory.getLogger(TEQueryOpticalPowerImpl.class);
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls share one
     * instance.
     */
    private static TEQueryOpticalPowerImpl instance = null;
    
    public static synchronized TEQueryOpticalPowerImpl getInstance(){
        if (instance == null){
            instance = new TEQueryOpticalPowerImpl();
        }
        return instance;
    }
    
    /** 查询单个单板PORT光功率
     * @param neid - 网元ID
     * @param inputData - 查询输入数据
     * @return 查询结果，子功能对象创建失败时返回null
     */
    public Datainterface processPortPower(int neid, Datainterface inputData) {
        logger.info("enter TEQueryOpticalPowerImpl processPortPower:");
        
        // 创建子功能对象
        int sfid = getSfid();
        // createSubFunc returns null when the factory throws, and this method then gives up with a
        // null result before the bean is called.
        SubFunc subFunc = createSubFunc(neid, sfid);
        if(null == subFunc) {
            logger.error("processPortPower createSubFunc subFunc is null, neid=" + neid + ", sfid=" + sfid);
            return null;
        }
        
        // 获取消息处理实现类
        TEV8QueryOpticalPowerBean powerBean = new TEV8QueryOpticalPowerBean();
        Datainterface outputData = null;
        
        // 调用处理
        outputData = powerBean.performBussinessProcess(neid, subFunc, inputData, null, null, null);
        
        logger.info("leave TEQueryOpticalPowerImpl process:");
        
        return outputData;
    }
    
    /** 批量查询光功率
     * @param mapInputData - 按网元分组的查询输入数据
     * @param mapOutPut - 按网元分组的查询结果
     * @param missionID - 任务ID
     * @param task - 任务
     * @param nePortTiemOutList - 查询失败的端口数据
     * @return 0
     */
    public int process(Map<Integer, Set<Datainterface>> mapInputData, Map<Integer, Set<Datainterface>> mapOutPut, 
            int missionID, Task task, ArrayList<AsnStdPowNew> nePortTiemOutList){
        logger.info("enter TEQueryOpticalPowerImpl process:");
        // Cancelling the task is tied to this mission through the registered progress manager,
        // which also receives every progress update below.
        TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID,task);
        tETaskProgressMgr.registerProgressCancel(task, missionID);
        
        // 获取消息处理实现类
        TEV8QueryOpticalPowerBean powerBean = new TEV8QueryOpticalPowerBean();
        
        // The total is held as a float so that the division at the progress step yields a fraction
        // rather than an integer quotient.
        float iTotalSlotCount = 0;
        
        // 统计单板总数
        for(Map.Entry<Integer, Set<Datainterface>>  entryCount : mapInputData.entrySet()) {
            iTotalSlotCount += entryCount.getValue().size();
        }
        
        // When no inputs are given, the method returns at once, and mapOutPut and the failure list
        // stay untouched.
        if(0 == iTotalSlotCount) {
            logger.info("TEQueryOpticalPowerImpl process: iTotalSlotCount = 0!");
            return 0;
        } else {
            logger.info("TEQueryOpticalPowerImpl process: iTotalSlotCount=" + iTotalSlotCount);
        }
        
        // 获取子功能ID
        int sfid = getSfid();
        
        float iprogress = 0;
        // The operator's terminal IP is looked up once and passed to the bean for every slot
        // query.
        String ipAddress = GetTerminalIP.getOperatorTerminalIP(task);
        for(Map.Entry<Integer, Set<Datainterface>>  entry : mapInputData.entrySet()) {
            int neid = entry.getKey();
            // One sub-function is created per element and reused for all of its slots; if the
            // factory throws, it is null and is still handed to the bean.
            SubFunc subFunc = createSubFunc(neid, sfid);
            Set<Datainterface> setSlotInputData = entry.getValue();
            // 调用处理
            for(Iterator<Datainterface> it = setSlotInputData.iterator(); it.hasNext();){
                Datainterface inputdata = it.next();
                Datainterface outputData = null;
                    outputData = powerBean.performBussinessProcess(neid, subFunc, 
                        inputdata,null,null, ipAddress);
                    
                iprogress ++;
                // Maps completed inputs onto the range 10 to 90. For example, with 4 inputs the
                // first gives 1/4*80+10 = 30 and the last gives 90. The progress is sent before
                // the null check, so null replies still advance it.
                float icurprogress = (iprogress / iTotalSlotCount) * 80 + 10;
                tETaskProgressMgr.sendProgress(null, (int) icurprogress , 0, 0);
                
                // A null reply is neither recorded nor added to mapOutPut.
                if (null == outputData){
                    logger.info("output is null: neid=" + neid);
                    continue;
                }
                //如果回发的包有问题，取出输入中的neid和slotid，然后构造对应的数据结构
                if(outputData.getBussinessParams() == null && outputData.getErrorMessage() != null){
                    try{
                        RowParams rowParams = inputdata.getBussinessParams().getRowParams()[0];
                        String neID = rowParams.getParam("neid").getValue();
                        String slotID = rowParams.getParam("slotid").getValue();
                        int islotID = Integer.valueOf(slotID);
                        int ineID = Integer.valueOf(neID);
                        List<Integer> portList = (List<Integer>)TEConfigurationDataMgr.getInstance().getLogicPortList(ineID, islotID).clone();
                        for(Integer portID : portList)
                        {
                            if(portID < 51)
                            {
                                AsnStdPowNew asnPow = new AsnStdPowNew();
                                // The record is first filled with default power data; port
                                // identity and error fields are then overwritten.
                                TEOpticalPowerUtil.initPowerData(asnPow);
                                asnPow.inPortInfo = new AsnPowerPortInfo();
                                asnPow.inPortInfo.neID = ineID;
                                asnPow.inPortInfo.slotID = islotID;
                                asnPow.inPortInfo.portID = portID;
                                asnPow.totalErrCode.isSuccess = false;
                                // The error code string is parsed to an int. A non-numeric code
                                // throws, which is caught below, so the ports handled before the
                                // throw stay in the list and the rest are skipped.
                                asnPow.totalErrCode.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
                                asnPow.totalErrCode.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
                                nePortTiemOutList.add(asnPow);
                            }
                        }
                    }catch (Exception e) {
                  logger.error("outputData.getBussinessParams() is null exception:", e);
              }
                    
                }
                
                // Replies are grouped under the element id key, creating the HashSet on the first
                // reply for that element.
                if(mapOutPut.containsKey(neid) ){
                    mapOutPut.get(neid).add(outputData);
                }
                else{
                    Set<Datainterface> setSlotOutData = new HashSet<Datainterface>();
                    setSlotOutData.add(outputData);
                    mapOutPut.put(neid, setSlotOutData);
                }
            }
        }

        logger.info("leave TEQueryOpticalPowerImpl process:");
        // Returns 0 on every path; the results travel through mapOutPut and nePortTiemOutList.
        return 0;
    }
    
    /**
     * 创建子功能对象
     * @param neID - 网元ID
     * @param sfid - 子功能ID
     * @return
     */
    private SubFunc createSubFunc(int neID, int sfid){
        // Factory exceptions are logged and swallowed, so callers must handle a null return.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }catch(Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e); 
        }
        
        return subFunc;
    }
    
    //获取SFID
    private int getSfid(){
        return 2105607;
    }
}
