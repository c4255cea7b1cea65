/*
 * Fetches IS-IS process records named by FDN, leaving the query itself to the inherited FDN-based
 * task. The constructor hands over the FDNs, the output instance list and the result holder. It
 * then installs an IsSite FDN parser and the same IS-IS instance translator that
 * GetIsisProcessByNeTask uses.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.fdn.IsSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Collection;

/**
 * 根据FDN查询ISIS进程。
 *
 */
public class GetIsisProcessTask extends DefaultQueryByFDNTask<QAsnGetIsisProcessReq, QAsnGetIsisProcessRsp, IsSite> {
    /**
     * 构造函数
     *
     * @param fdns Reference Collection<QAsnUniResID>
     * @param isisList Reference QAsnIsisInstanceList.
     * @param qAsnOperResult Reference {@link QAsnErrInfoReturn}对象
     */
    public GetIsisProcessTask(Collection<QAsnUniResID> fdns, QAsnIsisInstanceList isisList,
            QAsnErrInfoReturn qAsnOperResult) {
        // The three nulls and both true flags go to DefaultQueryByFDNTask unchanged. No
        // constructor argument here alters them, unlike the poQueryIsIsBase flag in
        // GetIsisProcessByNeTask.
        super(fdns, null, null, null, isisList, qAsnOperResult, true, true);
        IFdnParser<?> fdnParser = new IsSiteFdnParser();
        IAsnTranslator<?, ?> translator = new QAsnIsisInstanceTranslator();
        // The raw casts let the wildcard-typed parser and translator pass through the setters'
        // parameter types.
        setFdnPaser((IFdnParser) fdnParser);
        setTranslator((IAsnTranslator) translator);
    }
}
