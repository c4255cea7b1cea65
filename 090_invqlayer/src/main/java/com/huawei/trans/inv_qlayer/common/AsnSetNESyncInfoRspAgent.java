/*
 * Builds or edits a NE sync-info response and derives its overall result code. A map from device
 * ID to per-NE result entry is kept in step with rsp.neTimeList, so setDevResult either updates an
 * existing entry or appends a new one to both. fillSummeryResult then checks the first return
 * entry of each NE and sets one summary code: success, all failed, or partly failed.
 */
package com.huawei.trans.inv_qlayer.common;

import com.huawei.network.qasn.m_q_common.QAsnOneReturn;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNETimeResult;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSetNESyncInfoRsp;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class AsnSetNESyncInfoRspAgent
{
    private QAsnSetNESyncInfoRsp rsp;
    
    /**
     * Indexes rsp.neTimeList by neID. If the wrapped list holds two entries with the same ID, the
     * map keeps only the later one, while both stay in the list.
     */
    private Map<Integer, QAsnNETimeResult> mapResult = new HashMap<Integer, QAsnNETimeResult>();
    
    public AsnSetNESyncInfoRspAgent()
    {
        // 初始化应答对象
        rsp = new QAsnSetNESyncInfoRsp();
    }
    
    /**
     * Every element of the wrapped list must be a QAsnNETimeResult, or the cast throws
     * ClassCastException.
     */
    public AsnSetNESyncInfoRspAgent(QAsnSetNESyncInfoRsp rsp)
    {
        this.rsp = rsp;
        for (Object objResult:rsp.neTimeList)
        {
            QAsnNETimeResult asnResult = (QAsnNETimeResult)objResult;
            mapResult.put(asnResult.neID, asnResult);
        }
    }
    
    /** 设置单个设备的应答 
     * 
     * @param devID 设备ID
     * @param errorCode 错误码
     */
    public void setDevResult(int devID, int errorCode)
    {
        // On a miss, a new entry is created and put into both the map and the response list, so
        // each ID appears in the list only once through this method.
        QAsnNETimeResult result = mapResult.get(devID);
        if (result == null)
        {
            // 设备首次设置返回值
            result = new QAsnNETimeResult();
            result.neID = devID;
            mapResult.put(devID, result);
            // 设备列表里面增加这个
            rsp.neTimeList.add(result);
        }
        
        // 1. 清除已存在内容
        result.partErrorCode.clear();
        
        // 写入错误字
        QAsnOneReturn asnOneResult = new QAsnOneReturn();
        // 对象ID
        asnOneResult.id = BigInteger.ZERO.intValue();
        // 错误码
        asnOneResult.ret.isSuccess = (errorCode == 0);
        asnOneResult.ret.retCode = errorCode;
        // The reason is always an empty byte array; only the success flag and code carry
        // information.
        asnOneResult.ret.reason = "".getBytes();
        
        // partErrorCode was cleared first, so after this add the device holds exactly one entry,
        // which fillSummeryResult reads.
        result.partErrorCode.add(asnOneResult);
    }
    
    /**
     * 设置全体返回值
     * 
     * @param errorCode int 错误码
     */
    public void setSummeryResult(int errorCode)
    {
        // Overwrites any earlier summary, including one set by fillSummeryResult.
        rsp.result.result = errorCode;
    }
    
    /**
     * 根据各设备的应答填写全体返回值
     * 
     */
    public void fillSummeryResult()
    {

        // 1. 错误码
        int errorCode = 0;
        // 2. 逐个查看
        int errorCount = 0;
        // NEs with no return entry are skipped but still count in the list size. For example, with
        // three NEs where one failed, one is empty and one succeeded, errorCount is 1, not 3, so
        // the partial code is chosen. An empty list gives errorCount 0, which yields 0.
        for (Object objResult:rsp.neTimeList)
        {
            QAsnNETimeResult asnResult = (QAsnNETimeResult)objResult;
            if (asnResult.partErrorCode.isEmpty())
            {
                continue;
            }
            // Only the first return entry of each NE is examined.
            QAsnOneReturn asnOneResult = (QAsnOneReturn)asnResult.partErrorCode.get(0);
            if (asnOneResult.ret.isSuccess)
            {
                continue;
            }
            errorCount++;
        }

        // Example: two NEs that both failed give errorCount 2, which equals the list size of 2, so
        // the all-failed code is used.
        if (0 == errorCount)
        {
            // 无错误
            errorCode = 0;
        }
        else if (errorCount == rsp.neTimeList.size())
        {
            // 任务失败
            errorCode = 1107499878;
        }
        else
        {
            // 部分成功
            errorCode = 1107499879;

        }
        // 3. 设置返回值
        this.setSummeryResult(errorCode);
        
    }
    
    /**
     * Returns the live response object, so later setDevResult calls change what the caller already
     * holds.
     */
    public QAsnSetNESyncInfoRsp getRsp()
    {
        return rsp;
    }
    
}
