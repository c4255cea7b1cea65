/*
 * Turns an auto-FRR request into modify changes on TE links and reports a result per interface.
 * decode maps the request's numeric FRR type to a TeLink mode and resolves each interface key
 * through the FDN parser. For each interface it then adds one modified TeLink, carrying only the
 * autoFrrMode property change, to the transaction context's change record. encode reads that same
 * change record and the context's operation result, rebuilds each interface's resource ID and
 * attaches that interface's error information.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUniResIDResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnAutoFRRReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnAutoFRRRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;

import java.util.Set;

public class AutoFRRTask extends AbstractConfigQTask<QAsnAutoFRRReq, QAsnAutoFRRRsp>
{
    /**
     * 静态隧道自动FRR类型-链路保护
     */
    private static final int AUTO_FRR_TYPE_LINK = 0;
    
    /**
     * 静态隧道自动FRR类型-节点保护
     */
    private static final int AUTO_FRR_TYPE_NODE = 1;
    
    /**
     * 静态隧道自动FRR类型-默认
     */
    private static final int AUTO_FRR_TYPE_DEFAULT = 2;
    
    /**
     * Shared by decode and encode: decode turns FDN strings into Interface objects, and encode
     * turns a rebuilt Interface back into a resource ID.
     */
    private final InterfaceFdnParser ifmParser;
    
    public AutoFRRTask()
    {
        // Registers the task as a MODIFY operation; the composite service added below is keyed by
        // TeLink, the MO type decode records.
        super(EOperationType.MODIFY);
        ifmParser = new InterfaceFdnParser();
        addMoCompositeService(TeLink.class, new DefaultCompositeService<TeLink>(TeLink.class));
    }
    
    @Override
    protected void decode(QAsnAutoFRRReq asn, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        
        // Request values 0, 1 and 2 select link, node and default protection. Any other value,
        // such as 5, falls through to DISABLE, so an unknown type switches auto FRR off instead of
        // failing.
        Integer autoFrrMode = null;
        
        if (asn.iAutoFRR == AUTO_FRR_TYPE_LINK)
        {
            getLogger().info("iAutoFRR is AUTO_FRR_TYPE_LINK.");
            autoFrrMode = TeLink.AUTO_FRR_MODE_ENUM.LINK;
        }
        else if (asn.iAutoFRR == AUTO_FRR_TYPE_NODE)
        {
            getLogger().info("iAutoFRR is AUTO_FRR_TYPE_NODE.");
            autoFrrMode = TeLink.AUTO_FRR_MODE_ENUM.NODE;
        }
        else if (asn.iAutoFRR == AUTO_FRR_TYPE_DEFAULT)
        {
            getLogger().info("iAutoFRR is AUTO_FRR_TYPE_DEFAULT.");
            autoFrrMode = TeLink.AUTO_FRR_MODE_ENUM.DEFAULT;
        }
        else
        {
            getLogger().info("iAutoFRR is DISABLE.");
            autoFrrMode = TeLink.AUTO_FRR_MODE_ENUM.DISABLE;
        }
        
        Context ctx = asnTranslatorContext.getTransactionContext();
        // One TeLink change record is obtained before the loop and every interface adds to it, so
        // encode later reads all of them back as one set.
        IMOChangeRecord<TeLink> changeRecord = ctx.addChangeRecord(TeLink.class);
        
        for (Object element : asn.lstInterfaceKey)
        {
            QAsnUniResID uniResID = (QAsnUniResID) element;
            // The interface MO supplies device ID, VR ID and interface name; the FDN bytes are
            // converted to a String here and again for setFdn.
            Interface ifmIf = ifmParser.getIndexMo(StringUtil.globalString(uniResID.strFDN));
            TeLink teLink = new TeLink();
            teLink.setAutoFrrMode(autoFrrMode);
            teLink.setDevID(ifmIf.getDevID());
            teLink.setFdn(StringUtil.globalString(uniResID.strFDN));
            teLink.setInterfaceName(ifmIf.getIfName());
            teLink.setVrID(ifmIf.getVrID());
            // Only autoFrrMode is flagged as changed, so the modify carries that property alone,
            // with the mode chosen above as its new value.
            PropertyChangeItem item = new PropertyChangeItem("autoFrrMode");
            item.setNewValue(autoFrrMode);
            changeRecord.addModify(teLink, item);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnAutoFRRReq asn)
    {
        return asn.bestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnAutoFRRReq asn)
    {
        return asn.strTaskFlag;
    }
    
    @Override
    protected void encode(QAsnAutoFRRRsp asn, IAsnTranslationContext asnTranslatorContext)
    {
        Context ctx = asnTranslatorContext.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        // getAllChanges yields a Set, so output order follows that set and need not match the
        // order of lstInterfaceKey.
        Set<TeLink> teLinks = ctx.getChangeRecord(TeLink.class).getAllChanges();
        
        // The overall result is set to 0 before the loop and is not touched inside it; each
        // interface's outcome is carried in its own errCode.
        asn.oResult.result = 0;
        for (TeLink teLink : teLinks)
        {
            // A fresh Interface is built from the TeLink's device, VR and name so the parser can
            // derive the resource ID without the original request key.
            Interface ifmIf = new Interface();
            ifmIf.setDevID(teLink.getDevID());
            ifmIf.setVrID(teLink.getVrID());
            ifmIf.setIfName(teLink.getInterfaceName());
            
            QAsnUniResIDResult uniResIDResult = new QAsnUniResIDResult();
            uniResIDResult.oTunnelKey = ifmParser.getUniResID(ifmIf);
            ErrorInfo errorInfo = operResult.getMoOperResult(teLink);
            QAsnErrInfo qAsnErrInfo = new QAsnErrInfo();
            qAsnErrInfo.objID.add(teLink.getDevID());
            qAsnErrInfo.objName = AsnUtil.getBytes(teLink.getInterfaceName());;
            // On success errCode is 0 with no description; otherwise the MO's own error code and
            // message are copied. Every TE link is appended to lstInterfaceKeyFail in either case.
            if (isSuccess(errorInfo))
            {
                qAsnErrInfo.errCode = 0;
            }
            else
            {
                qAsnErrInfo.errCode = errorInfo.getErrorCode();
                qAsnErrInfo.strOperDesc = StringUtil.globalByte(errorInfo.getErrorMessage());
            }
            uniResIDResult.result = qAsnErrInfo;
            asn.lstInterfaceKeyFail.add(uniResIDResult);
        }
    }
    
}
