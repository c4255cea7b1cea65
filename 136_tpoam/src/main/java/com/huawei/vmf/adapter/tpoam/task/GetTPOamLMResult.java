/*
 * Fetches one loss-measurement result for a single OAM instance. It resolves the MEG name through
 * TpoamDao, submits a TestInstance for that device and name as an MPLSTPOAM query through a
 * DefaultMOService poll, and reads the resulting TestInstance back from the query context. Only
 * iLMType 1 is converted, by getSingleLMResult; other types get an empty statistic. A poll
 * exception returns at once with the failure code; otherwise the error recorded for the submitted
 * instance decides between 0 and 1107499878.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLMStatistic;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamLMResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamLMResultRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmResult;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 获取TP OAM LM测试结果
 * 
 */
public class GetTPOamLMResult extends
        AbstractQTask<QAsnGetTPOamLMResultReq, QAsnGetTPOamLMResultRsp>
{

	/**
	 * Divisor applied to loss ratios: a reported 250000 becomes 25, and because integer division
	 * truncates, 19999 becomes 1.
	 */
	private static final int iThousand = 10000;
    @Override
    protected void executeTask(QAsnGetTPOamLMResultReq req,
            QAsnGetTPOamLMResultRsp rsp, Task task)
    {
        // Without oamInfo there is nothing to query, so the response is returned untouched.
        if (null == req.oamInfo)
        {
            getLogger().info("Enter into GetTPOamLMResult, the req.oamInfo is null.");
            return;
        }
        
        // 1.提交FSERVICE任务
        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                req.oamInfo.oMeg.oIndex.neID);
        IMOService pollService = new DefaultMOService();

        // devID from the MEG index keys the query context, the test instance and the later
        // getQueryContext lookup alike.
        int devID = req.oamInfo.oMeg.oIndex.neID;
        TestInstance testInst = new TestInstance();
        testInst.setDevID(devID);
        
        // The name is always resolved through the DAO, with the request's decoded name as the
        // first argument; any error written into the fresh ErrorInfo is discarded.
        String strMegName = TpoamDao.newInstance().queryMegName(new String(req.oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8), req.oamInfo.oKey.iSeviceType,
    			req.oamInfo.oKey.oResKey, new ErrorInfo());
        testInst.setMegName(strMegName);
        queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, testInst, null);
        pollService.addQueryJob(queryContext);

        try
        {
            pollService.poll();
        }
        catch (VMFException ex)
        {
            getLogger().error("GetTPOamLMResult  pollService.poll() error," + ex);
            // Returning here comes before oamInfo is echoed and the statistic is defaulted, so the
            // response carries only the failure code.
            rsp.oResult.result = 1107499878;
            return;
        }

        // ********************************************************处理结果输出***************************************************************
        queryContext = pollService.getQueryContext(devID);
        
        rsp.oamInfo = req.oamInfo;
        // ASN defaults keep a statistic in the response when the query returns no TestInstance.
        AsnUtil.setDefaultAsnValue(rsp.statistic);

        Collection<TestInstance> resultData = queryContext.getQueryResult(TestInstance.class);
        if (!CollectionUtils.isEmpty(resultData))
        {
            // Only the first returned TestInstance is used.
            TestInstance testRt = resultData.iterator().next();

            // 填充单向丢包结果
            if(1 == req.iLMType)
            {
            	// Only iLMType 1 selects the single-ended result; every other value takes the
            	// branch below.
            	rsp.statistic = this.getSingleLMResult(testRt.getSingleLmResult());
            }
            else
            {
            	// A freshly constructed statistic replaces the defaulted one, so other types
            	// return constructor values rather than the setDefaultAsnValue defaults.
            	rsp.statistic = new QAsnTPOamLMStatistic(); //暂不支持，给默认值
            }
        }
        
        // 获取实例错误信息
        ErrorInfo erInfo = pollService.getErrorInfo(testInst);
        if (!AsnTranslatorUtil.isSuccess(erInfo))
        {
            // The error entry uses the request's raw MEG name, not the name resolved by the DAO.
            this.addErrInfo(rsp.oResult, 1107499878, req.oamInfo.oMeg.oIndex.neID,
            		new String(req.oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8), erInfo.getErrorCode(), erInfo.getErrorMessage());
        }
        // 遍历结果，判断最终执行结果
        if (CollectionUtils.isEmpty(rsp.oResult.errList))
        {
            // The overall result is 0 only when errList is null or empty.
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 1107499878;
        }
    }
    
    /**
     * 将单向丢包结果赋值
     * @param lmResult
     * @return
     */
    private QAsnTPOamLMStatistic getSingleLMResult(SingleLmResult lmResult)
    {
    	QAsnTPOamLMStatistic statistic = new QAsnTPOamLMStatistic();
    	// Counts are narrowed with intValue(); a null count throws NullPointerException.
    	statistic.poRecPacketNum = lmResult.getRecvPktNum().intValue();
    	statistic.poSentPacketNum = lmResult.getSendPktNum().intValue();
    	
    	//如果近端值为null，不赋值
    	if(null != lmResult.getLclLossCountAvg())
    	{
    		// Near-end values are optional and keep their constructor defaults when null; the
    		// far-end getters below are read unconditionally, so a null there throws
    		// NullPointerException.
    		statistic.poAvNearLostPacketNum = lmResult.getLclLossCountAvg().intValue();
    	}
    	if(null != lmResult.getLclLossRatioAvg())
    	{
    		statistic.poAvNearLossRate = ((int)(lmResult.getLclLossRatioAvg().intValue()/iThousand));
    	}
    	
    	statistic.poAvFarLostPacketNum = lmResult.getRmtLossCountAvg().intValue();
    	// The cast binds to intValue() before the division, so the result equals intValue() /
    	// 10000 truncated toward zero, for example 30500 / 10000 = 3.
    	statistic.poAvFarLossRate = (int)lmResult.getRmtLossRatioAvg().intValue()/iThousand;
    	statistic.poMaxFarLostPacketNum = lmResult.getRmtLossCountMax().intValue();
    	statistic.poMaxFarLossRate = (int)lmResult.getRmtLossRatioMax().intValue()/iThousand;
    	statistic.poMinFarLostPacketNum = lmResult.getRmtLossCountMin().intValue();
    	statistic.poMinFarLossRate = (int)lmResult.getRmtLossRatioMin().intValue()/iThousand;
    	
    	// A result of 0 marks the statistic itself; the overall outcome is decided by oResult in
    	// executeTask.
    	statistic.result = 0;    	
    	return statistic;
    }
}
