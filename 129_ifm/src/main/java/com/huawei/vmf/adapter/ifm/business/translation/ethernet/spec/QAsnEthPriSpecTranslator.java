/*
 * Binds QAsnEthPriTranslator to the generic spec translator base and declares no members, so all
 * behaviour comes from that base.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet.spec;

import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnEthPriTranslator;

public class QAsnEthPriSpecTranslator extends AbstractAsnSpecTranslator<QAsnEthPriTranslator> {

}
