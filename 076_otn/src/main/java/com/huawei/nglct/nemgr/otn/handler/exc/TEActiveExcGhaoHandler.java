/*
 * Asks each network element whether each given WDM cross-connect can be adjusted losslessly, then
 * turns the answers into an overall result code and a per-cross-connect error list.
 * queryTriallosslessAbility sends one batched query per element and reads each operation's fault
 * code and "ifloss" value. Failures and lossy answers go into operResultMap through fillErrorCode,
 * and successfully sent serial IDs go into succesXCSerialIDs. getGlobalErrorCode and encode read
 * this state, so they only mean something after the query has run.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnActivateOTNXCRsp;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.inv_qlayer.handler.TEV8GhaoCmdMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类TEActiveExcGhaoHandler的介绍：
 * 无损调整能力查询
 */
public class TEActiveExcGhaoHandler extends TEActiveExcServiceHandler
{
    private final Logger logger = LoggerFactory.getLogger(TEActiveExcGhaoHandler.class);

    /**
     * Overwritten for each cross-connect whose "ifloss" value is read, so after a run it reflects
     * only the last one processed in map iteration order; it stays false if none was read.
     */
    private boolean isCreatelosslessTrailSuccess = false;
    
    private static final int XC_GHAO_ABILITY_LOSSLESS = 0;
    
    private static final int XC_GHAO_ABILITY_LOSS = 1;
    
    private static final int TE_ERR_CFG_LOSSLESS_ATTR_NOTSUPPORT = 1090615596;

    /**
     * Maps element ID to a map of serial ID to cross-connect; it is replaced by the map passed to
     * queryTriallosslessAbility.
     */
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCsMap = new HashMap<>();

    /** 错误码是0的可以不放这里 */
    private Map<Integer, Map<Integer, Integer>> operResultMap = new HashMap<>();

    /**
     * Holds every serial ID of each element whose batched send returned 0, even if some of those
     * cross-connects later get an entry in operResultMap.
     */
    private List<Integer> succesXCSerialIDs = new ArrayList<>();

    /**
     * 构造函数
     * @param cmdcode 命令码
     */
    public TEActiveExcGhaoHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * 查询无损调整能力
     */
    Result<Object> queryTriallosslessAbility(Map<Integer, Map<Integer, TEWDMEXC>> wdmXCMap) {
        this.wdmXCsMap = wdmXCMap;
        querylosslessAbilityForNE(wdmXCsMap);
        logger.info("Is create lossless trail success: {}", isCreatelosslessTrailSuccess);
        return new Result<Object>(getGlobalErrorCode());
    }

    @SuppressWarnings("unchecked")
    protected void querylosslessAbilityForNE(Map<Integer, Map<Integer, TEWDMEXC>> wdmXCsMap)
    {
        // 保存每个需要query的wdmxc和对应的operation
        Map<Integer, Operation> operMapList = new HashMap<>();
        // 当前网元待下发的query operation
        ArrayList<Operation> singleNeOpers = new ArrayList<>();

        for (Iterator iterator = wdmXCsMap.keySet().iterator(); iterator.hasNext();)
        {
            // Both collections are reused across elements, so they are cleared first; operMapList
            // must still hold this element's operations when processAfterSendOper runs below.
            singleNeOpers.clear();
            operMapList.clear();
            
            int neID = (int)iterator.next();
            
            Map<Integer, TEWDMEXC> serialIDAndExcMap = wdmXCsMap.get(neID);
            
            Iterator<Integer> serialIDsItr = serialIDAndExcMap.keySet().iterator();
            
            Set<Integer> serialIDs = serialIDAndExcMap.keySet();
            
            while (serialIDsItr.hasNext())
            {
                int serialID = serialIDsItr.next();
                
                TEWDMEXC wdmXC = serialIDAndExcMap.get(serialID);
                
                // One query operation per cross-connect, keyed by serial ID so that its answer can
                // be matched back later.
                operMapList.put(serialID, TEV8GhaoCmdMgr.getSupportLossLessOpr(wdmXC));
            }
            
            singleNeOpers.addAll(operMapList.values());
            
            if (singleNeOpers.isEmpty())
            {
                continue;
            }

            // All of the element's operations go out in one call, with 20 and null as the
            // remaining arguments; processAfterSendOper later reads the answers from these same
            // Operation objects.
            OperationResult singleNeResult = TECommuNEMgr.getInstance().sendCommand(neID, singleNeOpers, 20, null);
            // A nonzero send result marks every cross-connect of this element with that same code;
            // for example, retCode 5 with serials 1 and 2 stores {1:5, 2:5}.
            if (singleNeResult.retCode != 0)
            {
                getLogger().error("Query lossless ability of wdmxc from ne {} is failed", neID);

                for (Integer serialID : serialIDs)
                {
                    fillErrorCode(neID, serialID, singleNeResult.retCode);
                }
            }
            else
            {
                succesXCSerialIDs.addAll(serialIDs);
                processAfterSendOper(neID, operMapList);
            }
        }
    }

    /**
     * 处理网元下发后每个wdmxc的查询结果：
     * 保存失败的wdmxc的错误码，并记录无损调整能力。
     * 
     * @param neID ne id
     * @param serialIdAndOperMap wdmxc序号与对应的operation
     */
    private void processAfterSendOper(int neID, Map<Integer, Operation> serialIdAndOperMap)
    {
        Iterator<Integer> keys = serialIdAndOperMap.keySet().iterator();

        while (keys.hasNext())
        {
            int serialID = keys.next();

            Operation oper = serialIdAndOperMap.get(serialID);

            int xcResult = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());

            // 0和38720按成功处理，其他为网元错误码
            if (xcResult == 0
                    || xcResult == 38720)
            {
                //查询wdmxc无损调整能力结果保存：0：无损调整，1：有损调整
                if (oper.getOutput(0).getPartValue("ifloss") != null)
                {   
                	// Runs only when "ifloss" is present; a successful answer without it records
                	// nothing and leaves the flag unchanged.
                	int xcAbility = Integer.parseInt(oper.getOutput(0).getPartValue("ifloss"));
                	
                    switch (xcAbility)
                    {
                    	case XC_GHAO_ABILITY_LOSSLESS:  
                    		isCreatelosslessTrailSuccess = true;
                    		break;
                    	
                    	case XC_GHAO_ABILITY_LOSS:
                    		// The lossy case is stored with code 1, which getErrInfos turns into
                    		// language-dependent text instead of a looked-up error message.
                    		fillErrorCode(neID, serialID, XC_GHAO_ABILITY_LOSS);
                            isCreatelosslessTrailSuccess = false;
                    		break;
                    		
                    	default:   //未知能力值，按不支持无损处理
                    		isCreatelosslessTrailSuccess = false;
                    		fillErrorCode(neID, serialID, -1);
                    		break;
                    }             
                }           
            }
            else
            {
                // 网元其他错误码
                fillErrorCode(neID, serialID, xcResult);
            }
        }
    }

    protected QAsnActivateOTNXCRsp encode(QAsnActivateOTNXCRsp rsp)
    {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();

        err.result = getGlobalErrorCode();

        rsp.errorInfo = err;

        logger.error("{}", err.errList);

        // Replaces the error list with one entry per recorded cross-connect; the log line before
        // it shows the list that the new QAsnErrInfoReturn started with.
        err.errList = getErrInfos();
        
        logger.error("{}", err.errList);

        return rsp;
    }

    private QAsnErrInfoList getErrInfos()
    {
    	QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        
        Iterator<Integer> neIDs = operResultMap.keySet().iterator();

        while (neIDs.hasNext())
        {
            int neID = neIDs.next();

            Map<Integer, Integer> tempMap = operResultMap.get(neID);

            Iterator<Integer> xcKeys = tempMap.keySet().iterator();

            while (xcKeys.hasNext())
            {
            	QAsnErrInfo errInfo = new QAsnErrInfo(); 
            	
                int serialID = xcKeys.next();

                errInfo.objID.add(serialID);

                errInfo.errCode = tempMap.get(serialID);

                errInfo.objName = TENEListMgr.getInstance().getNE(neID).getNEName().getBytes();
                
                // Code 1 gets fixed text chosen by the system language, where "zh" in any case
                // gives Chinese; every other code, including element errors, uses the error
                // resource text.
                if (errInfo.errCode == XC_GHAO_ABILITY_LOSS)
                {
                    errInfo.strOperDesc = TESysManagerBean.getInstance().getlanguage()
                            .equalsIgnoreCase("zh")
                                    ? "不具备无损调整能力".getBytes()
                                    : "no lossless ability".getBytes();
                }
                else
                {
                    errInfo.strOperDesc = TEErrorResourceUtil.getErrorMessage(errInfo.errCode).getErrorinfo()
                            .getBytes();
                }

                errInfoList.add(errInfo);
            }
        }
       
        return errInfoList;

    }
   
    /**
     * Checked in order: failures with no successful send give 1107329312, failures with some
     * successful send give 1107329313, no failures with the flag false give
     * TE_ERR_CFG_LOSSLESS_ATTR_NOTSUPPORT, and anything else gives 0. For example, one element
     * with two cross-connects that sends fine, where one answers ifloss 1, has a nonempty success
     * list and one map entry, so the result is 1107329313.
     */
    private int getGlobalErrorCode()
    {
        int retCode = 0;
        // 全失败 / 部分失败 / 不支持无损调整 / 成功
        if (succesXCSerialIDs.isEmpty() && operResultMap.size() > 0)
        {
            retCode = 1107329312;
        }
        else if (!succesXCSerialIDs.isEmpty() && operResultMap.size() > 0)
        {
            retCode = 1107329313;
        }
        else if (!isCreatelosslessTrailSuccess)//未查询到无损调整能力
        {
        	retCode = TE_ERR_CFG_LOSSLESS_ATTR_NOTSUPPORT;
        }
        else
        {
            retCode = 0;
        }

        return retCode;
    }

    @Override
    protected void fillErrorCode(int neID, int serialID, int errorCode)
    {
        // Creates the element's inner map on first use; a second code for the same element and
        // serial ID overwrites the first.
        Map<Integer, Integer> xcErrorInfoMap = operResultMap.get(neID);

        if (xcErrorInfoMap == null)
        {
            xcErrorInfoMap = new HashMap<Integer, Integer>();

            operResultMap.put(neID, xcErrorInfoMap);
        }
        xcErrorInfoMap.put(serialID, errorCode);
    }
}
