/*
 * Decodes a PW ping request record into PWE3, VPLS or EVPN VPWS ping actions. Each path checks its
 * two inputs for null and then hands the field mapping to one shared spec translator. Only the
 * PWE3 path also decodes the key first. encode does nothing.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwPingConfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnPwPingConfInfoSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnVpwsPing;

/**
 * PW PING转换类
 */
public class QAsnPwPingConfInfoTranslator extends AbstractAsnTranslator<QAsnPwPingConfInfo, StartPwe3Ping> {
    /**
     * One spec translator instance serves all three decode paths.
     */
    private QAsnPwPingConfInfoSpecTranslator qasnPwPingConfInfoSpecTranslator = new QAsnPwPingConfInfoSpecTranslator();

    @Override
    public void decode(QAsnPwPingConfInfo asn, StartPwe3Ping mo, IAsnTranslationContext context) throws VMFException {
        // 1.确认参数是否有效
        if ((asn == null) || (mo == null)) {
            // A null record or model returns before the key or any field is decoded.
            return;
        }

        // 2.设置主键
        qasnPwPingConfInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        // 3.解析PW Ping
        qasnPwPingConfInfoSpecTranslator.decodeStartPwe3Ping(asn, mo, context);

        // 删除操作直接返回
        if (isDelete(0, null, context)) {

            return;
        }
    }

    /**
     * VPLS PW ping的请求参数转换
     * 
     * @param poPwe3PingConfInfo QAsnPwPingConfInfo
     * @param mo StartVplsPing
     * @param context 执行过程上下文
     * @throws VMFException VMFE异常
     */
    public void decodeVplsPing(QAsnPwPingConfInfo poPwe3PingConfInfo, StartVplsPing mo, IAsnTranslationContext context)
            throws VMFException {
        // 1.确认参数是否有效
        if ((poPwe3PingConfInfo == null) || (mo == null)) {
            // Unlike decode, this path does not call decodeKeyProperties, so any key on the VPLS
            // action must come from the spec translator's decodeStartVplsPing or from the caller.
            return;
        }

        // 2.vpls Ping解析
        qasnPwPingConfInfoSpecTranslator.decodeStartVplsPing(poPwe3PingConfInfo, mo, context);

        // 删除操作直接返回
        if (isDelete(0, null, context)) {

            return;
        }
    }

    /**
     * EVPN VPWS Ping对象解码
     * 
     * @param asn QAsnPwPingConfInfo
     * @param mo EVPN VPWS发起的Ping mo对象
     * @param context 操作上下文
     * @throws VMFException VMFE异常
     */
    public void decodeEvpnVpwsPing(QAsnPwPingConfInfo asn, StartEvpnVpwsPing mo, IAsnTranslationContext context)
            throws VMFException {
        // 1.确认参数是否有效
        if ((null == asn) || (null == mo)) {
            return;
        }

        // EVPN VPWS decoding neither sets the key nor checks for a delete operation; all of its
        // mapping is done by the spec translator.
        qasnPwPingConfInfoSpecTranslator.decodeStartEvpnVpwsPing(asn, mo, context);
    }

    @Override
    public void encode(StartPwe3Ping mo, QAsnPwPingConfInfo asn, IAsnTranslationContext context) throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnPwPingConfInfo> getAsnClass() {
        return null;
    }

    @Override
    public Class<StartPwe3Ping> getMoClass() {
        return null;
    }
}
