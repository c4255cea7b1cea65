/*
 * Fetches one delay-measurement result for a single OAM instance. It builds a TestInstance from
 * the device ID and MEG name, submits it as an MPLSTPOAM query through a DefaultMOService poll,
 * and reads the polled TestInstance back from the query context. req.iDMType decides whether the
 * one-way or the two-way converter is used, and both copy packet counts and delay and jitter
 * figures into a QAsnTPOamDMStatistic. The error the poll service records for the submitted
 * instance decides whether the response result is 0 or the failure code.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamDMStatistic;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDMResultReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamDMResultRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.OneWayDmResult;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.TwoWayDmResult;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 获取TP OAM DM测试结果
 * 
 */
public class GetTPOamDMResult extends
        AbstractQTask<QAsnGetTPOamDMResultReq, QAsnGetTPOamDMResultRsp>
{

    @Override
    protected void executeTask(QAsnGetTPOamDMResultReq req,
            QAsnGetTPOamDMResultRsp rsp, Task task)
    {
        // Without oamInfo there is no device or MEG to query, so the response is returned
        // untouched, including oResult.result.
        if (null == req.oamInfo)
        {
            getLogger().info("Enter into GetTPOamDMResult, the req.oamInfo is null.");
            return;
        }
        
        // 1.提交FSERVICE任务
        TestInstance testInst = new TestInstance();
        testInst.setDevID(req.oamInfo.oMeg.oIndex.neID);
        // 查询返回的最终结果
        TwoWayDmResult twoWayDmResult = new TwoWayDmResult();
        twoWayDmResult.setDevID(req.oamInfo.oMeg.oIndex.neID);
        
        // The MEG name arrives as UTF-8 bytes; when it decodes to an empty string, the DAO
        // resolves the name from the service type and resource key instead, and any error it
        // writes into the fresh ErrorInfo is discarded.
        String strMegName = new String(req.oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8);
        if ("".equals(strMegName))
        {
        	strMegName = TpoamDao.newInstance().queryMegName(new String(req.oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8), req.oamInfo.oKey.iSeviceType,
        			req.oamInfo.oKey.oResKey, new ErrorInfo());
        }
        testInst.setMegName(strMegName);
        
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                req.oamInfo.oKey.oResKey.neID);
        IMOService pollService = new DefaultMOService();

        // The same testInst object is later passed to getErrorInfo, so it serves both as the query
        // key here and as the lookup key for the instance's error.
        queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, testInst, null);
        pollService.addQueryJob(queryContext);

        try
        {
            // A poll failure is only logged; execution continues, so the response is still filled
            // from whatever result and error info the service holds.
            pollService.poll();
        }
        catch (VMFException ex)
        {
            getLogger().error("getTPOamDMResult executeTask  pollService.poll() error, " + ex);
        }

        // ********************************************************处理结果输出***************************************************************
        queryContext = pollService.getQueryContext(req.oamInfo.oMeg.oIndex.neID);

        // The request's OAM info is echoed back and the statistic is set to ASN defaults, so the
        // response still carries a statistic when the query returns nothing.
        rsp.oamInfo = req.oamInfo;
        AsnUtil.setDefaultAsnValue(rsp.statistic);
        
        Collection<TestInstance> resultData = queryContext.getQueryResult(TestInstance.class);
        if (!CollectionUtils.isEmpty(resultData))
        {
            // Only the first returned TestInstance is used; any further ones are ignored.
            TestInstance testRt = resultData.iterator().next();

            // 按测试类型填充单向或双向时延结果
            if(1 == req.iDMType)
            {
            	// Only iDMType 1 selects the one-way result; any other value, for example 0 or 2,
            	// takes the two-way branch.
            	rsp.statistic = this.getOneDmResult(testRt.getOneWayDmResult());
            }
            else
            {
            	rsp.statistic = this.getTwoDmResult(testRt.getTwoWayDmResult());
            }
        }
        
        // 获取实例错误信息
        ErrorInfo erInfo = pollService.getErrorInfo(testInst);
        // The error entry carries the device ID and the request's raw MEG name bytes decoded as
        // UTF-8, not a name resolved by the DAO.
        if (!AsnTranslatorUtil.isSuccess(erInfo))
        {
            this.addErrInfo(rsp.oResult, 1107499878, req.oamInfo.oMeg.oIndex.neID,
            		new String(req.oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8), erInfo.getErrorCode(), erInfo.getErrorMessage());
        }
        // 遍历结果，判断最终执行结果
        if (CollectionUtils.isEmpty(rsp.oResult.errList))
        {
            // The overall result is 0 only when errList is null or empty; one or more entries give
            // 1107499878.
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 1107499878;
        }
    }
    
    /**
     * 将DM结果赋值
     * @param dmResults
     * @return
     */
    private QAsnTPOamDMStatistic getOneDmResult(OneWayDmResult dmResults)
    {
    	// Every getter value is narrowed with intValue(), so values outside the int range do not
    	// survive intact, and a null from any getter throws NullPointerException.
    	QAsnTPOamDMStatistic statistic = new QAsnTPOamDMStatistic();
    	
        statistic.poSentPacketNum = dmResults.getSendPktNum().intValue();
        statistic.poRecPacketNum = dmResults.getRecvPktNum().intValue();
        
        statistic.poMaxDelayTime = dmResults.getDelayMax().intValue();
        statistic.poMinDelayTime = dmResults.getDelayMin().intValue();
        statistic.poAvDelayTime = dmResults.getDelayAvg().intValue();
        
        statistic.poMaxDelayVariation = dmResults.getJitterMax().intValue();
        statistic.poMinDelayVariation = dmResults.getJitterMin().intValue();
        statistic.poAvDelayVariation = dmResults.getJitterAvg().intValue();
        
        // A result of 0 marks the statistic itself; the overall outcome is still decided by
        // oResult in executeTask.
        statistic.result = 0;
    	
    	return statistic;
    }
    /**
     * 将DM结果赋值
     * @param dmResults
     * @return
     */
    private QAsnTPOamDMStatistic getTwoDmResult(TwoWayDmResult dmResults)
    {
    	// Mirrors getOneDmResult field for field, reading from the two-way model instead.
    	QAsnTPOamDMStatistic statistic = new QAsnTPOamDMStatistic();
    	
        statistic.poSentPacketNum = dmResults.getSendPktNum().intValue();
        statistic.poRecPacketNum = dmResults.getRecvPktNum().intValue();
        
        statistic.poMaxDelayTime = dmResults.getDelayMax().intValue();
        statistic.poMinDelayTime = dmResults.getDelayMin().intValue();
        statistic.poAvDelayTime = dmResults.getDelayAvg().intValue();
        
        statistic.poMaxDelayVariation = dmResults.getJitterMax().intValue();
        statistic.poMinDelayVariation = dmResults.getJitterMin().intValue();
        statistic.poAvDelayVariation = dmResults.getJitterAvg().intValue();
        
        statistic.result = 0;
    	
    	return statistic;
    }
}
