/*
 * Answers a TE link query. Each requested interface FDN becomes a key TeLink that takes its device
 * and VR IDs from the parsed interface, plus the interface name. The keys are queried in one batch
 * through MplsDao, and the matches are translated into the response. An empty key list returns
 * early without setting the result. A query failure sets the result to the exception's error code.
 */
package com.huawei.vmf.adapter.mpls.task.telink;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeLinkInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsTeLinkReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsTeLinkRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsTeLinkInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 查询并返回MPLS TE Link的详细参数
 * 
 */
public class QueryMplsTeLinkTask extends
        AbstractQTask<QAsnQueryMplsTeLinkReq, QAsnQueryMplsTeLinkRsp>
{
    
    /**
     * 构造函数
     */
    public QueryMplsTeLinkTask()
    {
        super();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeTask(QAsnQueryMplsTeLinkReq req,
            QAsnQueryMplsTeLinkRsp rsp, Task task)
    {
        // 1,检查请求消息中内容是否合法。
        if (CollectionUtils.isEmpty(req.lstInterfaceKey))
        {
            // Returns without touching rsp.oResult.result, so the response keeps whatever value it
            // already held.
            getLogger().error("lstInterfaceKey is empty.");
            return;
        }
   
        // Set to success up front, so only a query failure below changes it.
        rsp.oResult.result = 0;
        
        //构造传入条件
        Collection<TeLink> teLinks = null;
        teLinks = new ArrayList<TeLink>();
        InterfaceFdnParser ifmParser = null;
        Interface moIndex = null;
        for (Object uniResIdAsn : req.lstInterfaceKey)
        {
            QAsnUniResID uniResId = (QAsnUniResID) uniResIdAsn;
            ifmParser = new InterfaceFdnParser();
            // The FDN string is converted with StringUtil.globalString and parsed into an index
            // Interface. That interface supplies the device, the VR and the interface name.
            moIndex = ifmParser.getIndexMo(StringUtil.globalString(uniResId.strFDN));
            TeLink mo = new TeLink();
            // Copies the device and VR IDs from the parsed interface into the key, so the lookup
            // uses the interface's own IDs.
            AsnTranslatorUtil.copyDevAndVrId(moIndex, mo);
            
            mo.setInterfaceName(moIndex.getIfName());
            teLinks.add(mo);
        }
        //查询
        Collection<TeLink> dbTeLinks = null;
        try
        {
        	dbTeLinks = MplsDao.newInstance().queryByKey(TeLink.class, teLinks, true);
            // A null or empty query result leaves the TE link list empty with the result still 0.
            if (!CollectionUtils.isEmpty(dbTeLinks))
            {
                QAsnMplsTeLinkInfoTranslator teLinktranslator = new QAsnMplsTeLinkInfoTranslator();
                // All matches are encoded in one call with a new AsnTranslationContext, not a
                // transaction context, since this task records no changes.
                Collection<QAsnMplsTeLinkInfo> teLinkInfoList = teLinktranslator.encode(dbTeLinks, new AsnTranslationContext());
                rsp.lstTeLinkInfo.addAll(teLinkInfoList);
            }
        }
        
        catch (VMFException e)
        {
            // The error code replaces the 0 set earlier, and any links already added stay in the
            // response.
            rsp.oResult.result = e.getErrorCode();
            getLogger().error("QueryTunnelTask query failed", e);
        }
    }
}
