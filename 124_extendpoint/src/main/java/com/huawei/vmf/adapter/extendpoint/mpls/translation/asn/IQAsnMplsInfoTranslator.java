/*
 * A contract for decoding an ASN MPLS info structure into MplsCommonCfg, together with two boolean
 * capability queries that implementations answer.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;

public interface IQAsnMplsInfoTranslator {

    /**
     * Reads from mplsInfo and fills the caller-supplied mplsCommonCfg in place, since nothing is
     * returned; VMFException signals a failed decode.
     */
    void decodeMplsCommonCfg(QAsnMplsInfo mplsInfo,
                             MplsCommonCfg mplsCommonCfg, IAsnTranslationContext ctx)
            throws VMFException;

    /**
     * 定制是否获取l2vpnbase对象标识
     *
     * @return true or false
     */
    boolean isSupportL2vpn();

    /**
     * 定制是否获取mplste对象标识
     *
     * @return true or false
     */
    boolean isSupportMplsTE();
}
