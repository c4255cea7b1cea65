/*
 * Sets the power-saving mode on NEs listed in the request. For each NE, execute first filters the
 * request's entries through an authorization check for the command ID. Each refused entry becomes
 * a failure entry in rsp and is removed from reqAsn.nePowerSaveList in place. It then processes
 * the first remaining entry whose neID matches the current NE: setNESaveMode sends a row with neid
 * plus converted neSaveMode values through TENEExplorerBean. encodeRsp then appends one
 * AsnNEPowerSave to rsp while holding a lock on rsp. getOperNEs takes the NE IDs from the same
 * entry list.
 */
package com.huawei.nglct.nemgr.otn.flayer.power;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnAttribNameAndValue;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnNEPowerSave;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowSaveReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power.AsnSetNePowSaveRsp;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <设置网元保存模式>
 *  
 */
public class TESetNEPowerSaveTask extends AbstractParallelProcessor<AsnSetNePowSaveReq, AsnSetNePowSaveRsp, Task>
{
    private static Logger logger = LoggerFactory.getLogger(TESetNEPowerSaveTask.class);
    
    /**
     * Return code given to the overall result and to each entry refused by authorization.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;
    /**
     * 设置网元保存模式业务命令号
     */
    public TESetNEPowerSaveTask()
    {
        // The same ID is used below as the authorization command ID and as the subfunction ID.
        super(2172634);
    }
    
    /** 
     * 设置网元保存模式任务逻辑
     * @param neID 网元ID
     * @param reqAsn 设置网元保存模式请求信息
     * @param rspAsn 设置网元保存模式请求响应信息
     */
    @Override
    protected void execute(int neID, AsnSetNePowSaveReq reqAsn, AsnSetNePowSaveRsp rspAsn)
    {
               //进行命令授权检查
              IOperCmdService authoritor=TEOtnFlayerServiceCenter.getOperCmdService();
              
              //命令号
              int cmdID=2172634;
              
              logger.debug("setNeUserPwd failed,and the result is-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
              
              //用户当前有权限访问的网元 过滤操作
              for(int i=0;i<reqAsn.nePowerSaveList.size();)
              {
                  AsnNEPowerSave asnNeUserType = reqAsn.nePowerSaveList.get(i);
                  // A refusal is either a failed Result or a Boolean false result object.
                  Result<Boolean> result=authoritor.authorize(token,neID, cmdID,true);
                  if(!(result.isSucess()&&result.getResultObj().booleanValue()))
                  {
                      // The failure entry carries only the neID, and the overall response is
                      // marked failed with the no-access code.
                      AsnNEPowerSave asnNeUserOneRet = new AsnNEPowerSave();
                      asnNeUserOneRet.neID = asnNeUserType.neID;
                      rspAsn.nePowerSaveList.add(asnNeUserOneRet);
                      rspAsn.result.isSuccess = false;
                      rspAsn.result.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                      // remove(i) shifts the next entry into slot i, so i is advanced only for
                      // kept entries and no entry is skipped.
                      reqAsn.nePowerSaveList.remove(i);
                  }
                  else
                  {
                      i++;  
                  }
              }
              
        
        // Set after filtering and before setNESaveMode, which reads the user ID from TaskContext.
        TaskContext.setUserID(reqAsn.userID.intValue());
        AsnNEPowerSave asnNEPower = null;
        int size = reqAsn.nePowerSaveList.size();
        for(int i = 0; i < size; i++)
        {
            asnNEPower = reqAsn.nePowerSaveList.get(i);
            // Only the first entry matching this NE is sent, because of the break; if none remains
            // after filtering, nothing more is added for this NE.
            if(asnNEPower.neID.intValue() == neID)
            {
                
                updateProgress("", 10, 10, 0);
                Datainterface outputData = setNESaveMode(neID, asnNEPower);
                encodeRsp(neID,outputData,rspAsn);
                break;
            }
            
        }

    }
    
    /**
     * Returns null when the subfunction is missing, in which case encodeRsp adds no entry for the
     * NE.
     */
    private Datainterface setNESaveMode(int neId, AsnNEPowerSave asnOne)
    {
        Datainterface operator = null;
        SubFunc subFunc = null;
        try 
        {
            subFunc = TECreateObjectFactory.getSubFunc(neId, 2172634);
        } catch (Exception e) {
            getLogger()
                    .info("Don't found subfunction(sfid = 2172634) description in Functions description file!");
            return null;
        }
        
        if (null == subFunc)
        {
            getLogger()
                    .info("Don't found subfunction(sfid = 2172634) description in Functions description file!");
            return null;
        }
        
        
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neId));
        // Adds one neSaveMode param per attribute after neid; with a null attribute list the row
        // carries only neid.
        appendModifyParam(rowparams, asnOne);
        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);
        
        updateProgress("", 20, 10, 0);
        Datainterface outputData = new TENEExplorerBean().performBussinessProcess(neId, subFunc, inputData,
                                                                            operator, String.valueOf(TaskContext.getUserID()), getClientIP());
       
        updateProgress("", 80, 60, 0);
       
        return outputData;
    }

    private void encodeRsp(int neId, Datainterface outputData, AsnSetNePowSaveRsp rsp)
    {
        
        // A null output leaves rsp unchanged for this NE apart from any authorization failures
        // already recorded.
        if(outputData == null)
        {
            return;
        }
        AsnNEPowerSave asnNEPower = new AsnNEPowerSave();
        asnNEPower.neID = BigInteger.valueOf(neId);
        
        // Initial result only; each non-empty row below overwrites it, so the last such row wins.
        // Example: row codes 0 then 5 give retCode 5 and isSuccess false.
        int errorCode = TEPowerConstants.getDetailErrorCode(outputData);
        asnNEPower.result.isSuccess = (0 == errorCode);
        asnNEPower.result.retCode = BigInteger.valueOf(errorCode);
        
        if(null != outputData.getBussinessParams())
        {
            
            
            Param param = null;
            AsnAttribNameAndValue asnAttrPair = null;
            

            for(RowParams rowParam : outputData.getBussinessParams().getRowParams())
            {
                // Rows with no params are skipped and do not change the NE result.
                if(0 == rowParam.getParamCount())
                {
                    continue;
                }
                errorCode = 0;
                if (rowParam.getRowErrorsCount() > 0)
                {
                    errorCode = Integer.parseInt(rowParam.getRowErrors(0).getErrorMessage().getErrorcode());
                }
                
                param = rowParam.getParam("neSaveMode");
                
                //有可能是修改的 各个门限值 没有设置 SAVEMODE,而是单独的门限值
                if(null != param)
                {
                    asnAttrPair = new AsnAttribNameAndValue();
                    asnAttrPair.name = "neSaveState".getBytes();
                    // The returned neSaveMode is reported under the name "neSaveState"; a value
                    // that is not numeric makes Integer.valueOf throw.
                    asnAttrPair.value = BigInteger.valueOf(Integer.valueOf(param.getValue()));
                    asnAttrPair.result.retCode = BigInteger.valueOf(errorCode);
                    asnAttrPair.result.isSuccess = (0 == errorCode);
                }
                asnNEPower.attribNameAndValueList.add(asnAttrPair);
                
                asnNEPower.result.retCode = BigInteger.valueOf(errorCode);
                asnNEPower.result.isSuccess = (0 == errorCode);
            }
        }
        // 加入响应消息
        synchronized (rsp)
        {
            // Sets overall success and appends, both while holding the lock on the shared rsp.
            rsp.result.isSuccess = true;
            rsp.nePowerSaveList.add(asnNEPower);
        }
        
        updateProgress("", 100, 20, 0);
    }

    /**
     * The attribute name is ignored; each attribute's value is mapped by
     * TEPowerConstants.convertSaveModeNM2NE and added as neSaveMode.
     */
    private void appendModifyParam(RowParams rowparams, AsnNEPowerSave asnOne)
    {
        if(null != asnOne.attribNameAndValueList)
        {
            AsnAttribNameAndValue asnAttrUnit = null;
            int mode = 0;
            int size = asnOne.attribNameAndValueList.size();
            for(int i = 0; i < size; i++)
            {
                asnAttrUnit = asnOne.attribNameAndValueList.get(i);
                mode = TEPowerConstants.convertSaveModeNM2NE(asnAttrUnit.value.intValue());
                rowparams.addParam("neSaveMode", String.valueOf(mode));
            }
        }
    }
    
    /** 
     * 获取网元列表
     * @param asnStatRsp 设置网元保存模式请求信息
     */
    @Override
    protected List<Integer> getOperNEs(AsnSetNePowSaveReq asnStatRsp)
    {
        // One ID per request entry, in list order, with duplicates kept; it reads the list as it
        // is at the time of the call.
        AsnNEPowerSave asnNEPower = null;
        int size = asnStatRsp.nePowerSaveList.size();
        List<Integer> neIdList = new ArrayList<Integer>(size);
        for(int i = 0; i < size; i++)
        {
            asnNEPower = asnStatRsp.nePowerSaveList.get(i);
            neIdList.add(asnNEPower.neID.intValue());
        }
        return neIdList;
    }
    
    /** 
     * 获取任务编号
     * @param asnStatRsp 设置网元保存模式请求信息
     */
    @Override
    protected int getMissionID(AsnSetNePowSaveReq asnStatRsp)
    {
        // The mission ID comes straight from the request.
        return asnStatRsp.missionID.intValue();
    }
}
