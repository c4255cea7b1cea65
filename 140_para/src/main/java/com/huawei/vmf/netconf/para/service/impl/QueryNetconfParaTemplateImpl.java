/*
 * Answers a template query with every NetconfTemplate row in the ucommonDB extended database, each
 * encoded into the response list; the request itself carries no data.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetconfTemplate;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplate;
import com.huawei.vmf.nemgr.asn.netconf.AsnNullMsgReq;
import com.huawei.vmf.netconf.para.asn.translator.NetConfParaTranslator;
import com.huawei.vmf.netconf.para.internal.QueryNetconfParaTemplateIF;

import java.math.BigInteger;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Description: QueryNetconfParaTemplateImpl<br>
 * </p>
 * 
 */
public class QueryNetconfParaTemplateImpl extends AbstractNetConfParaOper implements
    QueryNetconfParaTemplateIF
{
    private static final Logger LOG = LoggerFactory.getLogger(QueryNetconfParaTemplateImpl.class);
    
    @Override
    public void queryNetconfParaTemplate(final AsnNullMsgReq req,
        final AsnNetconfTemplResp rsp, final Task task, final MSGHead head)
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", null, null);
            // All templates are read without a filter, so an empty table gives an empty list with
            // the success code.
            Collection<NetconfTemplate> templatelist = dao.queryAll(NetconfTemplate.class, false);
            for (NetconfTemplate template : templatelist)
            {
                AsnNetconfTemplate temp = NetConfParaTranslator.encodeAsnNetconfTemplatesn(template);
                rsp.oNetconfTmplLst.add(temp);
            }
            
            // 成功码
            rsp.oResult.iCode = BigInteger.valueOf(0L);
        }
        catch (VMFException e)
        {
            LOG.error("Error occurs when query netconf para info.", e);
            // The success code is set only after every template has been encoded, so a
            // VMFException leaves the exception's code in the response instead.
            rsp.oResult.iCode = BigInteger.valueOf(e.getErrorCode());
        }
        
    }
    
}
