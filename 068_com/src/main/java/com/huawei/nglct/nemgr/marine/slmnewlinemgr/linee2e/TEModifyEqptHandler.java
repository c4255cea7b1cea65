/*
 * Applies an equipment-list change to one marine line on its source NE and, when present, its sink
 * NE. handleRequest first checks that the line is idle, then calls modifyEqptInfo once per
 * direction. That method sends the rows to the NE through ModifyEqptBean and then has
 * updateEqptStruct update the stored line record. Only when both sides succeed are the bound BU
 * records rewritten with the real NE IDs. The instance fields carry the request's user, task info
 * and error list between these calls, so each request needs its own handler, as the task class
 * creates.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyEqptReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyEqptRsp;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.ModifyEqptBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Handles the modify-equipment command; the result is reported through the response's result and
 * detailRet fields, not through the return value.
 */
public class TEModifyEqptHandler
{
    //日志相关的变量
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    //执行子功能失败列表
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
    
    //平台下发的用户输入信息
    private TETaskInfo info = null;
    
    //定义一个用户名称
    private String userID;
    

    /**
     * 修改Marine e2e单向光路equipment信息处理函数
     * 
     * @param req FStruct 请求
     * @param rsp FStruct 响应
     * @param tm 任务管理器
     * @param info 任务相关信息
     * @return int
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        // Kept so that modifyEqptInfo can pass the sender's IP from the message head to the
        // business bean.
        this.info = info;
        AsnModifyEqptReq cReq = (AsnModifyEqptReq) req;
        AsnModifyEqptRsp cRsp = (AsnModifyEqptRsp) rsp;
        userID = String.valueOf(cReq.userID);
        int srcNeID = cReq.neLine.srcNeID.intValue();
        int snkNeID = cReq.neLine.snkNeID.intValue();
        int lineID  = cReq.neLine.lineID.intValue();
        
        // A status of 0 means the line may be changed; -1 maps to a fixed error code, and any
        // other value is returned to the caller as the code.
        int idleStatus = TEMarineLinePubFun.checkLineIsIdle(srcNeID, snkNeID, lineID);
        if (0 == idleStatus)
        {
            List<TEMarineBUPO> buBondList = null;
            List<TEMarineBUPO> buBondDTList = null;
            
            int srcErrCode;
            int snkErrCode = 0;
            // The 1 makes modifyEqptInfo use srcNeID and turn IDs and positions into the source
            // NE's view.
            srcErrCode = modifyEqptInfo(cReq, 1);   // 1为源网元，0为目的网元
            
            // A sink ID of 0 or -1 means the line has no sink side, so snkErrCode stays 0 and only
            // the source result decides the outcome.
            if ((0 != cReq.neLine.snkNeID.intValue())&&(-1 != cReq.neLine.snkNeID.intValue()))
            {
                snkErrCode = modifyEqptInfo(cReq, 0);
            }
            
            // Filled from errorDetialList after both sides ran, including any entries
            // updateEqptStruct added.
            cRsp.detailRet = TEMarineLineError.getDetailErrInfo(errorDetialList);
            normalLogger.info(TEAsn1Util.getAsn1String(rsp));

            if((0 == srcErrCode) && (0 == snkErrCode))
            {
                cRsp.result.isSuccess = true;
                cRsp.result.retCode = BigInteger.valueOf(0);
                // Stays 0 when the ID is 0 or the NE is not in the NE list, so the BU helpers get
                // 0 for a missing side.
                int srcRealNEID = 0;
                int sinkRealNEID = 0;
                
                if((0 != srcNeID) && (null != TENEListMgr.getInstance().getNE(srcNeID)))
                {
                    srcRealNEID = TENEListMgr.getInstance().getNE(srcNeID).getRealNEID();
                }
                
                if((0 != snkNeID) && (-1 != snkNeID) && (null != TENEListMgr.getInstance().getNE(snkNeID)))
                {
                    sinkRealNEID = TENEListMgr.getInstance().getNE(snkNeID).getRealNEID();
                }
                
                buBondList = TEMarineLinePubFun.modifyBUBondLinePO(lineID, srcRealNEID, sinkRealNEID);
                if (null != buBondList && !buBondList.isEmpty())
                {
                    // Each BU record is saved on its own, and a failure is only logged, so one bad
                    // record does not stop the rest or change the success result.
                    for(TEMarineBUPO buPO : buBondList)
                    {
                        TEDaoOperationResult dbResult = null;
                        try
                        {
                            dbResult = TECommonDaoService.update(buPO);
                        }
                        catch (Exception e)
                        {
                            TELogFactory.getNormalLogger().error("Marine----Update BU in DataBase fail!", e);
                        }
                    }
                }
                
                buBondDTList = TEMarineLinePubFun.modifyBUBondDTLinePO(lineID, srcRealNEID, sinkRealNEID);
                if (null != buBondDTList && !buBondDTList.isEmpty())
                {
                    for(TEMarineBUPO buPO : buBondDTList)
                    {
                        TEDaoOperationResult dbResult = null;
                        try
                        {
                            dbResult = TECommonDaoService.update(buPO);
                        }
                        catch (Exception e)
                        {
                            TELogFactory.getNormalLogger().error("Marine----Update BU in DataBase fail!", e);
                        }
                    }
                }                
                
            }
            else
            {
                // Example: if the source returns 5 and the sink returns 0, retCode is 1 (partial
                // failure); if both fail, it is 2. A source failure with no sink also gives 1.
                if((0 != srcErrCode) && (0 != snkErrCode))
                {
                    cRsp.result.isSuccess = false;
                    cRsp.result.retCode = BigInteger.valueOf(2);
                }
                else
                {
                    cRsp.result.isSuccess = false;
                    cRsp.result.retCode = BigInteger.valueOf(1);
                }
            }
            
        }
        else if(-1 == idleStatus)
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615104L);
        }
        else
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(idleStatus);
        }

        // Always 0; callers read the outcome from cRsp.result.
        return 0;
    }
    
    /**
     * 修改equipment信息
     * 
     * @param cReq AsnModifyEqptReq 请求
     * @param direction 标识表向源网元还是目的网元下发消息，1为源网元，0为目的网元
     * @return int 错误码
     */
    private int modifyEqptInfo(AsnModifyEqptReq cReq, int direction)
    {
        // Clears entries from any earlier call, so detailRet only shows errors recorded since the
        // last modifyEqptInfo call.
        this.errorDetialList.clear();
        int errCode = 0;
        int neID;
        if(1==direction)
        {
            neID = cReq.neLine.srcNeID.intValue();
        }
        else
        {
            neID = cReq.neLine.snkNeID.intValue();
        }
      //网元不存在时不做修改
        if (null == TENEListMgr.getInstance().getNE(neID))
        {
            return errCode;
        }
        int lineID = cReq.neLine.lineID.intValue();
        int eqptNum = cReq.eqptNum.intValue();
        int spanNum = cReq.spanNum.intValue();
        
        AsnEqptStructList asnEqptList = cReq.eqptStrLst;
        // 填充ModifyEqptReq
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        Param p = null;
        
        RowParams rpEqpt = null;
        
        AsnEqptStruct asnEqpt = null;

        int len = asnEqptList.size();
        
        // Builds one row per equipment entry, each with its own NE ID and line ID, so the bean
        // gets the whole list in one call.
        for(int i=0;i<len;i++)
        {
            rpEqpt = new RowParams();
            bus.addRowParams(rpEqpt);
            asnEqpt = (AsnEqptStruct) asnEqptList.get(i);
            p = new Param("neid",String.valueOf(neID));
            rpEqpt.addParam(p);
            p = new Param("lineID",String.valueOf(lineID));
            rpEqpt.addParam(p);
            
            // The request holds IDs and positions in one direction; these helpers use the counts,
            // or the fiber length, with direction to convert them for the NE being addressed.
            int eqptID = TEMarineLinePubFun.getNERelID(asnEqpt.eqptID.intValue(), eqptNum, direction);
            int spanID = TEMarineLinePubFun.getNERelID(asnEqpt.eqptSpan.intValue(), spanNum, direction);
            int eqptPos = TEMarineLinePubFun.getEqptRelPos(asnEqpt.eqptPos.intValue(), asnEqpt.fiberLenth.intValue(), direction);
            
            p = new Param("eqptId",String.valueOf(eqptID));
            rpEqpt.addParam(p);
            p = new Param("spanId",String.valueOf(spanID));
            rpEqpt.addParam(p);
            p = new Param("eqptType",String.valueOf(asnEqpt.eqptType));
            rpEqpt.addParam(p);
            p = new Param("eqptDistance",String.valueOf(eqptPos));
            rpEqpt.addParam(p);
            p = new Param("eqptName",new String(asnEqpt.eqptName));
            rpEqpt.addParam(p);
        }
            
        Datainterface allData = null;
        // Same value as the command code bound to this handler's task, used to look up the
        // sub-function for this NE.
        int sfid = 2179386;
      //子功能的Bean构造
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            normalLogger.error(e1.toString());
        }            
        // Returns 2 when no sub-function could be built for this NE, including when the factory
        // threw.
        if (null == subFunc)
        {
            return 2;
        }

        TENEMgrInterface neMgrBean = new ModifyEqptBean();
        if (null == neMgrBean)
        {
            return 2;
        }
        
        allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        // The bean reports its outcome as a numeric string; 0 is success, and any other value is
        // returned as this side's error.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

        if (0 != err)
        {
            if(null != asnEqpt)
            {
                TEMarineLinePubFun.setErrorDetial(String.valueOf(neID)+lineID+asnEqpt.eqptID.intValue(), err); 
                return err;           
            }

        }
        
        // Runs only after the NE accepted the change, so the stored line record follows what the
        // NE now holds.
        updateEqptStruct(neID, cReq, direction);
        return errCode;
    }
    
    /**
     * 同步刷新修改了的equipment实例
     * @param neID 网元ID
     * @param cReq AsnModifyEqptReq
     * @param direction 标识表向源网元还是目的网元下发消息，1为源网元，0为目的网元
     */
    private void updateEqptStruct(int neID, AsnModifyEqptReq cReq, int direction)
    {
        // Reads the same request list that was sent to the NE, so the stored device list matches
        // the rows built in modifyEqptInfo.
        AsnEqptStructList asnEqptList = cReq.eqptStrLst;
        int lineID = cReq.neLine.lineID.intValue();
        int eqptNum = cReq.eqptNum.intValue();
        //数据写入数据库
        TEDaoOperationResult dbResult = null;
        
        //光路实例
        TESLMLinePO tmpPO = null;
        try
        {
          //查询光路实例列表
            List<Object> data = TESLMLineUtil.getSLMLinePOData(neID);

            // Only the first record with a matching LineID is updated; if none matches, nothing is
            // written and nothing is reported.
            for(Object obj : data)
            {
                tmpPO = (TESLMLinePO)obj;
                //找到指定lineID
                if (lineID != tmpPO.LineID)
                {
                    continue;
                }
                
                //更新equipment列表
                TEMarineLinePubFun.updateEqptList(eqptNum, asnEqptList,tmpPO.getDeviceList(),direction, errorDetialList);
                
                //更新数据库
                dbResult = TECommonDaoService.update(new int[]{neID},tmpPO);
                if(0 != dbResult.getResult())
                {
                    normalLogger.error("Updata eqptPO failed!");
                }

                break;
            }
        }
        catch(Exception e)
        {
            // Exceptions are only logged, so a failed database write does not change the error
            // code that modifyEqptInfo returns.
            normalLogger.error(e.toString());
        }
    }
    
}
