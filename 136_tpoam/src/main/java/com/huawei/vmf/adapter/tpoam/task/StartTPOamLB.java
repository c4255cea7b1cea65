/*
 * Handles a request to start an MPLS-TP loopback test. It resolves the MEG name, fills a StartLb
 * action from the request, executes that action, and maps any error into rsp.oResult. Only when
 * the final result is 0 does it record a TestInfo in TpoamTestCache and schedule the same message
 * on the TpoamTestScheduler queue, so that later test reports can be matched to this request.
 * doTask lets the class run as an extension task that receives untyped FStruct arguments.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLBReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnStartTPOamLBRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.ITPOamExtendTask;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.action.StartLb;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.service.TestInfo;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestCache;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestMsg;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestScheduler;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class StartTPOamLB extends AbstractQTask<QAsnStartTPOamLBReq, QAsnStartTPOamLBRsp> implements ITPOamExtendTask
{

    /**
     * Casts the generic structures to the loopback request and response types; any other runtime
     * type causes a ClassCastException.
     */
    @Override
    public void doTask(FStruct req, FStruct rsp, Task task)
    {
        getLogger().info("Enter into StartTPOamLB.doTask begin...");
        this.executeTask((QAsnStartTPOamLBReq) req, (QAsnStartTPOamLBRsp) rsp, task);

        getLogger().info("go out StartTPOamLB.doTask end.");
    }

    @Override
    protected void executeTask(QAsnStartTPOamLBReq req, QAsnStartTPOamLBRsp rsp, Task task)
    {
        // Without poPara there is nothing to test, so a fixed error code is returned before any
        // device action or test registration.
        if (null == req.poPara)
        {
            getLogger().error("StartTPOamLB executeTask() the req.poPara is null.");
            rsp.oResult.result = 547401481;
            return;
        }

        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(req.oamInfo.oKey.oResKey.neID);

        StartLb startLb = new StartLb();
        ErrorInfo reErrorInfo = new ErrorInfo();
        // 将MegFdn转换为MegName
        String strMegName = new String(req.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
        // The lookup fills reErrorInfo; a non-zero code skips the action entirely, and the
        // lookup's own error is then reported through the mapping below.
        String megName = TpoamDao.newInstance().queryMegName(strMegName, req.oamInfo.oKey.iSeviceType,
                req.oamInfo.oKey.oResKey, reErrorInfo);
        if (0 == reErrorInfo.getErrorCode())
        {
            startLb.setMegName(megName);
            decodeAsnToLBMo(req, startLb);

            actionContext.addAction(FeatureName.MPLSTPOAM, startLb);

            moService.addActionJob(actionContext);

            try
            {
                moService.execute();
            }
            catch (VMFException e)
            {
                // The code taken from the exception is overwritten by the errList check further
                // down.
                getLogger().error("StartTPOamLB  moService.execute() error," + e);
                rsp.oResult.result = e.getErrorCode();
            }

            // From here on reErrorInfo holds the error recorded for the executed action instead of
            // the lookup's error.
            reErrorInfo = moService.getErrorInfo(startLb);
        }

        if (!AsnTranslatorUtil.isSuccess(reErrorInfo))
        {
            // The error entry uses the MEG name as sent in the request, not the resolved megName.
            addErrInfo(rsp.oResult, 1107499878, req.oamInfo.oKey.oResKey.neID,
                    strMegName, reErrorInfo.getErrorCode(), reErrorInfo.getErrorMessage());
        }
        if (CollectionUtils.isEmpty(rsp.oResult.errList))
        {
            rsp.oResult.result = 0;
        }
        else
        {
            rsp.oResult.result = 1107499878;
        }

        // Only a test whose action succeeded is recorded for report matching.
        if (0 == rsp.oResult.result)
        {
            // 配置测试MO成功
            // 记录测试上下文，用于匹配上报信息
            TestInfo testInfo = new TestInfo();
            testInfo.setKey(req.oamInfo.oKey);
            testInfo.setStrMegName(megName);
            testInfo.setiExecBeginTime(System.currentTimeMillis());
            testInfo.setiCount(req.poPara.iCount);
            // The interval takes precedence over the timeout. For example, iCount 5 with the 1000
            // ms interval enum gives 5 * 2 = 10, while iCount 3 with no interval and iTimeOut 2000
            // gives 3 * 2000 / 1000 = 6. When both are -1, no timeout is set.
            if (-1 != req.poPara.iInterval)
            {
                testInfo.setiTimeOut(req.poPara.iCount * this.getInteval(req.poPara.iInterval));
            }
            else if (-1 != req.poPara.iTimeOut)
            {
                testInfo.setiTimeOut(req.poPara.iCount * req.poPara.iTimeOut / 1000);
            }
            testInfo.setTask(task);

            TpoamTestMsg oMsg = new TpoamTestMsg(testInfo, new String(req.strSessionID, StandardCharsets.UTF_8), 1);
            TpoamTestCache.getInstance().push(oMsg);
            // The message is queued in the cache first and then scheduled with a fixed 20-second
            // delay that does not depend on the computed timeout.
            TpoamTestScheduler.getInstance().getGetQueue().schedule(oMsg, 20L, TimeUnit.SECONDS);

        }
    }

    /**
     * ASN请求消息转换为LB测试MO对象
     */
    private void decodeAsnToLBMo(QAsnStartTPOamLBReq req, StartLb startLb)
    {
        // Copies request fields into the action. Interval, EXP and timeout are set only when they
        // differ from the -1 "not supplied" marker, while count (widened to long), TTL and packet
        // size are always copied.
        startLb.setDevID(req.oamInfo.oKey.oResKey.neID);
        startLb.setFdn(new String(req.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));

        // 测试会话ID
        startLb.setStrSessionID(new String(req.strSessionID, StandardCharsets.UTF_8)); 

        // 测试次数
        startLb.setCount((long) req.poPara.iCount);

        // 测试包间隔
        if (-1 != req.poPara.iInterval)
        {
            startLb.setInterval(req.poPara.iInterval);
        }

        // 数据包TTL
        startLb.setTtl(req.poPara.iTtl);

        // 测试包数据长度
        startLb.setPacketSize(req.poPara.iLength);

        // 测试包EXP域
        if (-1 != req.poPara.iExp)
        {
            startLb.setExp(req.poPara.iExp);
        }

        // 测试等待超时时间
        if (-1 != req.poPara.iTimeOut)
        {
            startLb.setTimeout((long) req.poPara.iTimeOut);
        }

        // 测试节点类型(0:本地节点，1:对端节点)
        if (null != req.poPara.poPeerNodeType && 2 == req.poPara.poPeerNodeType
                && null != req.oamInfo.oMeg.poMegType)
        {
            startLb.setNodeType(1);
            if (null != req.poPara.poPeerStrLrsID && Meg.MEG_MODE_ENUM.IPBASE.equals(req.oamInfo.oMeg.poMegType))
            {
                // 对端目标邻居节点LSR ID, nodeType=1时有效
                startLb.setNodeId(new String(req.poPara.poPeerStrLrsID, StandardCharsets.UTF_8));
            }
            else if (null != req.poPara.poPeerStrLrsID && req.poPara.poPeerStrLrsID.length > 0 && (Meg.MEG_MODE_ENUM.ICC.equals(req.oamInfo.oMeg.poMegType) || Meg.MEG_MODE_ENUM.CUSTOM.equals(req.oamInfo.oMeg.poMegType)))
            {
                // 对端目标中间节点ID, nodeType=1时有效
                startLb.setMipId(Integer.valueOf(new String(req.poPara.poPeerStrLrsID, StandardCharsets.UTF_8)));
            }
            else
            {
                // The node type stays 1 even though no node or MIP ID was set.
                getLogger().error("StartTPoamLB decodeAsnToLBMo(), the poPeerStrLrsID/poMegType is error.");
            }
        }
        else
        {
            startLb.setNodeType(0);
        }
        
        // 是否请求发送端TLV填入响应报文
        if (null != req.poPara.poRequestTlv)
        {
            // Only the presence of poRequestTlv matters; its value is not read.
            startLb.setIsRequestTlv(true);
        }
    }

    /**
     * 将间隔量的枚举值转换为超时计算系数
     */
    private int getInteval(int iInterval)
    {
        // Maps the interval enum to a timeout multiplier: the 100 ms value gives 1, the 1000 ms
        // value gives 2, and any other value gives 10.
        if (iInterval == StartLb.INTERVAL_ENUM.INTERVAL100MS.intValue())
        {
            return 1;
        }
        else if (iInterval == StartLb.INTERVAL_ENUM.INTERVAL1000MS.intValue())
        {
            return 2;
        }
        return 10;
    }

}
