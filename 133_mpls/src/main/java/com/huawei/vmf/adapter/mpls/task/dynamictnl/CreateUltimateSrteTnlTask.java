/*
 * Handles a request to create SR-TE tunnels in the ultimate form, with SrTeTunnel as the MO class
 * and the CREATE operation type. After the operation, encode sets an overall result from all
 * changed tunnels. It then runs setResource, which scans per-tunnel errors for a device message
 * that reports the allowed tunnel id range and resets that device's maximum tunnel id from it.
 * Finally a dedicated result translator fills the response's lstFail from the context. A nested
 * service subclass turns off default values, names the operation, and reports a conflict with full
 * sync.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateSRTETnlInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateUltimateSRTETnlRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.service.UltimateSrTETunnelService;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelIfAndIDByDevIDTask;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUltimateSRTETnlInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUltimateTnlResultTranslator;

import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 创建终极SRTE隧道
 * 
 */
public class CreateUltimateSrteTnlTask
        extends
        AbstractSingleMoConfigQTask<QAsnCreateUltimateSRTETnlReq, QAsnCreateUltimateSRTETnlRsp, QAsnUltimateSRTETnlInfo, QAsnUltimateSRTETnlInfo, SrTeTunnel>
{
    /** 错误信息按非数字拆分后，段数须大于该值才能取出最大隧道id */
    private static final int ERR_SIZE = 2;

    /** 终极SR隧道编码转换器 */
    private final QAsnUltimateTnlResultTranslator translator = new QAsnUltimateTnlResultTranslator();

    /**
     * 构造函数
     */
    public CreateUltimateSrteTnlTask()
    {
        // The same translator type serves decode and encode; the customized service below is
        // registered for SrTeTunnel.
        super(SrTeTunnel.class, EOperationType.CREATE, new QAsnUltimateSRTETnlInfoTranslator(),
                new QAsnUltimateSRTETnlInfoTranslator());
        this.addMoCompositeService(SrTeTunnel.class, new UltimateSrTETunnelService4CreateSrTnl());
    }

    /**
     * 编码响应
     * 
     * @param rsp 响应对象
     * @param asnTranslatorContext 转换上下文
     * @throws VMFException 下发异常
     */
    @Override
    protected void encode(QAsnCreateUltimateSRTETnlRsp rsp, IAsnTranslationContext asnTranslatorContext)
            throws VMFException
    {
        Context context = asnTranslatorContext.getTransactionContext();
        // The overall result covers every change recorded for SrTeTunnel in the transaction
        // context.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(
                context.getChangeRecord(this.getMoClazz()).getAllChanges(), context.getOperResult());
        // setResource runs after the overall result is set and before lstFail is filled.
        this.setResource(context);
        this.translator.encodeQAsnUltimateTnlResult(context, rsp.lstFail, this.getMoClazz());

    }

    /**
     * setResource
     * 
     * @param context context
     */
    private void setResource(Context context)
    {
        // Per-object error info for SrTeTunnel is read from the operation result; the raw cast
        // gives the map its MO-keyed type.
        Map<? extends VmfMO, ErrorInfo> errorInfoMap = (Map) context.getOperResult().getMoOperResults().get(SrTeTunnel.class);

        // CollectionUtils.isEmpty treats a null map as empty too, so a missing entry for
        // SrTeTunnel also returns.
        if (CollectionUtils.isEmpty(errorInfoMap))
        {
            return;
        }

        // A return inside the lambda skips only the current entry, not the rest of the map.
        errorInfoMap.forEach((mo, value) -> {
            // 设备返回的错误信息中含有可用隧道id范围，从中取出最大值重置资源
            String errMsg = value.getErrorMessage();
            // 检查特征字符串
            if (mo.getDevID() == null || errMsg == null
                    || !errMsg.contains("Tunnel id is not in the range from"))
            {
                return;
            }
            // 按连续的非数字字符拆分，取出其中的数字
            String[] split = errMsg.split("\\D+");
            if (split.length > ERR_SIZE)
            {
                // 用设备返回的最大值重置该设备的最大隧道id
                GetTunnelIfAndIDByDevIDTask.resetMaxTunnelId(mo.getDevID(), Integer.parseInt(split[2]));
            }
        });
    }

    /**
     * 获取错误处理方式
     * 
     * @param req 请求对象
     * @return 错误行为
     */
    @Override
    protected Integer getAsnBestEffort(QAsnCreateUltimateSRTETnlReq req)
    {
        // Passes the request's bestEffort value through unchanged as the error-handling mode.
        return req.bestEffort;
    }

    /**
     * 获取任务标识
     * 
     * @param req 请求对象
     * @return 任务ID
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateUltimateSRTETnlReq req)
    {
        return req.strTaskFlag;
    }

    /**
     * 获取待解码的Asn对象
     * 
     * @param req 请求对象
     * @return 终极Sr信息
     */
    @Override
    protected Collection<QAsnUltimateSRTETnlInfo> getDecodeAsns(QAsnCreateUltimateSRTETnlReq req)
    {
        // Supplies the request's ultimate SR-TE tunnel list as the objects to decode.
        return req.lstUltimateSRTETnlInfo;
    }

    /**
     * 无需设置编码结果
     * 
     * @param encodeAsns encodeAsns
     * @param rsp 响应对象
     * @param context context
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnUltimateSRTETnlInfo> encodeAsns, QAsnCreateUltimateSRTETnlRsp rsp,
            IAsnTranslationContext context)
    {
    }

    /**
     * 创建终极SRTNL隧道使用的服务定制类
     * 
     */
    private static class UltimateSrTETunnelService4CreateSrTnl
            extends UltimateSrTETunnelService
    {
        /**
         * 创建隧道时，不需要设置默认值
         * 
         * @return 是否自动设置默认值
         */
        @Override
        protected boolean autoSetDeafultValue()
        {
            // Returning false keeps the service from filling default values into tunnels being
            // created.
            return false;
        }

        /**
         * getOperDescription
         * 
         * @return 任务描述
         */
        @Override
        protected String getOperDescription()
        {
            return "CreateUltimateSrteTnlTask";
        }

        /**
         * isConflictWithFullSync
         * 
         * @return 是否与全同步冲突
         */
        @Override
        protected boolean isConflictWithFullSync()
        {
            // Returning true marks this create as conflicting with a full sync.
            return true;
        }
    }

}
