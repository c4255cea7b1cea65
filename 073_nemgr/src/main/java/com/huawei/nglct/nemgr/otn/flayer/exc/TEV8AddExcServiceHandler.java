/*
 * Creates WDM cross-connects from an AsnCreateWDMEXCReq. executeTask checks rights and converts
 * each requested entry with its ID cleared. With action 1 it rejects the request if any sink is
 * already taken, then activates the list through TEV8ActiveExcServiceHandler.activExc, which
 * splits entries into succeeded and failed; with any other action every entry counts as succeeded.
 * Succeeded entries take action as their active state and go through doSave, which stores new
 * entries, reactivates inactive stored ones and posts events. Every return of executeTask is
 * Result.SUCESS(), with the outcome in rsp.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCResult;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEV8AddExcServiceHandler extends TEAbstractTaskHandler<AsnCreateWDMEXCReq, AsnCreateWDMEXCRsp>
{
    private int cmdCode;

    /**
     * 构造函数
     *
     * @param cmdcode 对应的命令代码
     */
    public TEV8AddExcServiceHandler(int cmdcode)
    {
        super(cmdcode);
        
        this.cmdCode = cmdcode;
    }

    @Override
    protected Result<?> executeTask(AsnCreateWDMEXCReq req, AsnCreateWDMEXCRsp rsp, Task task)
    {        
        // Defaults are set on the existing rsp.result first, because later branches set isSuccess
        // and retCode on it directly.
        AsnUtil.setDefaultAsnValue(rsp.result);
        
        int neid = req.shelfID.intValue();
        int action= req.action.intValue();
        int user = req.userID.intValue();
        // The sender IP as text goes into every log entry written below.
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        
        /*权限校验*/
        String vkey = task.getMsg().mheader.getTokenString();
        // On failure rsp.result is replaced; unlike the SNCP handler, the reason text here comes
        // from getErrCodeResWithDot.
        boolean checkResult = TESecurityVerifyNCEUtil.checkRight(neid, vkey, 2105988);
        if (!checkResult)
        {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        
        AsnWDMEXCList singleXcList = req.singleXCList;
        if (singleXcList.isEmpty())
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1107427165L);
            
            return Result.SUCESS();
        }               
        
        List<TEWDMEXC> excList = new ArrayList<>(singleXcList.size());
        for(Object o : singleXcList)
        {
            TEWDMEXC tmpexc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, (AsnWDMEXC) o);
            tmpexc.setXCID(null);
            
            excList.add(tmpexc);
        }
        
        /*======业务逻辑处理=========*/
        // 记录成功或失败的业务列表
        List<TEWDMEXC> succXcList = new ArrayList<>();
        Map<TEWDMEXC,Integer> failedXcList = new HashMap<>();
        // Holds the activation result, and is replaced by doSave's result once any entry
        // succeeded.
        int mainRet = 0;
         
        if (action == 1)
        {
            // One match among all requested sinks rejects the whole request before anything is
            // sent to the NE.
            boolean isExists = checkExcExist(excList);
            if (isExists)
            {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(1090592808L);
                return Result.SUCESS();
            }
            
            mainRet = TEV8ActiveExcServiceHandler.activExc(neid, excList, succXcList, failedXcList,null,0,0);
        }
        else
        {   
            succXcList.addAll(excList);
        }
        
        // 填充失败的列表
        if (!failedXcList.isEmpty())
        {
            // Each failed entry goes into failXCList with its own error code and is logged with
            // that code.
            for (Map.Entry<TEWDMEXC, Integer> ety : failedXcList.entrySet())
            {
                AsnWDMEXCResult ret = new AsnWDMEXCResult();
                ret.errCode.isSuccess = false;
                ret.errCode.retCode = BigInteger.valueOf(ety.getValue());
                ret.xc = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(ety.getKey());
                
                rsp.failXCList.add(ret);
                TEExcUtil.writeSingleExcLog(neid, cmdCode, user, callerIp, ety.getKey(), ety.getValue());             
            }
        }
        
        if(!succXcList.isEmpty())
        {
            for (Object o : succXcList)
            {                              
                TEWDMEXC tmpexc = (TEWDMEXC) o;
                // Each succeeded entry takes the requested action as its active state, for example
                // 1 after activation.
                tmpexc.setActiveState(action);
            }
            
            // doSave returns 0, or the error code from storing the entries.
            mainRet = doSave(neid, succXcList);            
            
            // 填充成功列表
            for (TEWDMEXC exc : succXcList)
            {
                // Entries are echoed in xcList only when the save succeeded, but every entry is
                // logged with mainRet either way.
                if (mainRet == 0)
                {
                    rsp.xcList.add(TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc));
                }
                TEExcUtil.writeSingleExcLog(neid, cmdCode, user, callerIp, exc, mainRet);
            }
        }
        else
        {
            // With nothing succeeded, the first failed entry in HashMap iteration order supplies
            // the overall retCode; if failedXcList is also empty, execution falls through with
            // mainRet from activExc.
            Iterator<Map.Entry<TEWDMEXC, Integer>> iterator = failedXcList.entrySet().iterator();
            if (iterator.hasNext())
            {
                Map.Entry<TEWDMEXC, Integer> ety = iterator.next();
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(ety.getValue());
                
                return Result.SUCESS();
            }
        }
        
        
        // 构建响应消息
        rsp.result.isSuccess = (mainRet == 0);
        rsp.result.retCode = BigInteger.valueOf(mainRet);
        
        return Result.SUCESS();
    }
    
    /**
     * Stores only the entries filteExcList reports as new. If storing fails, its error code is
     * returned and neither the bandwidth update nor the create event happens. It also returns 0
     * when nothing new needs storing.
     */
    public static int doSave(int neid,List<TEWDMEXC> exclist)
    {
        List<TEWDMEXC> filtedExc = filteExcList(exclist);
        if (! filtedExc.isEmpty() )
        {
            Result<?> ret = TEOTNExcMo.getInstance().addExcList(neid, filtedExc);
            
            if (ret.isFailed())
            {
                return ret.getErrcode();
            }
            
            // 更新业务净荷带宽
            TEOTNExcMo.getInstance().updateExcPathCapacity(filtedExc,1);
            
            // 发送业务创建事件
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            // The event carries only the newly stored entries, under the key createEXC.
            event.setObject("createEXC", filtedExc);
            TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }
        
        return 0;
    }
    
    /**
     * Looks up each entry by the fields in TEExcMgrUtil.queryParamForExc. An entry with no match
     * is new and is returned. An entry with exactly one stored match in active state 0 is
     * reactivated here instead of being stored again. Any other outcome drops the entry: a failed
     * lookup, an active match, or several matches. Reactivation happens as a side effect, and the
     * caller gets only the new entries back.
     */
    private static List<TEWDMEXC> filteExcList(List<TEWDMEXC> excList)
    {
        List<TEWDMEXC> filtedExc = new ArrayList<>();
        List<TEWDMEXC> needActiveExc = new ArrayList<>();
        for (TEWDMEXC exc : excList)
        {
            Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExc);
            if(moExc.isSucess())
            {
                if (moExc.getResultObj().isEmpty())
                {
                    filtedExc.add(exc);
                    continue;
                }           
                else if (moExc.getResultObj().size() == 1 &&
                        moExc.getResultObj().get(0).getActiveState() == 0)
                {
                    needActiveExc.add(exc);
                }
            }            
        }
        
        // 将数据库中去活的业务重新激活
        if (!needActiveExc.isEmpty())
        {            
            Result<?> ret = TEOTNExcMo.getInstance().setExcActiveState(needActiveExc, 1);
            if (ret.isSucess())
            {
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("activeEXC", needActiveExc);
                TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            }
        }
        
        return filtedExc;
    }
    
    /**
     * Queries the whole list at once by device, sink path, port, slot and XC level. It returns
     * false only when the query succeeds and finds nothing, so a failed query counts as existing
     * and blocks creation.
     */
    protected boolean checkExcExist(List<TEWDMEXC> excList)
    {
        List<String> queryPara = new ArrayList<>();
        queryPara.add("devID");
        queryPara.add("snkPathID");
        queryPara.add("snkPortID");
        queryPara.add("snkSlotID");
        queryPara.add("XCLevel");
        
        Result<List<TEWDMEXC>> excListFromDB = TEOTNExcMo.getInstance().getAllBySample(excList, queryPara);

        if (excListFromDB.isSucess() && excListFromDB.getResultObj().isEmpty())
        {
            return false;
        }
        
        return true;
    }
}
