/*
 * Answers a tunnel OAM info query by reading current OAM data from the devices through a polling
 * query and encoding it into the reply. Each requested key goes into a plain or an extended index
 * list, depending on whether its network element supports the extended OAM model. Both lists are
 * resolved through their DAOs and queued as per-device polling jobs that run in a single poll.
 * After the poll, both translators append their entries to the reply. A VMFException anywhere in
 * this sequence empties the reply list and sets the fixed failure code, so the reply carries
 * either every encoded entry or none.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.Mpls1711OamDao;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetOamStatusTask79 extends AbstractQTask<QAsnQueryOAMInfoReq, QAsnQueryOAMInfoRsp>
{

    @Override
    protected void executeTask(QAsnQueryOAMInfoReq req, QAsnQueryOAMInfoRsp rsp, Task task)
    {
        try
        {
            // 新的翻译上下文
            IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
            // The same translation context, marked as a GET, is shared by the extended parser and
            // both encoders.
            asnTranslationContext.setOperType(EOperationType.GET);

            // 新的事务上下文
            Context context = new Context();
            asnTranslationContext.setTransactionContext(context);

            MplsOamTunnelFdnParser fdnParser = new MplsOamTunnelFdnParser();
            MplsOamTunnelExtFdnParser extfdnParser = new MplsOamTunnelExtFdnParser();
            
            // 添加FDN到查询条件中
            Collection<MplsOamTunnel> conditionMos = new ArrayList<MplsOamTunnel>();
            Collection<MplsOamTunnelExt> conditionExtMos = new ArrayList<MplsOamTunnelExt>();
            
            // A null or empty key list ends the task at once with an empty reply list and the
            // failure code, before any parsing or device access.
            if (CollectionUtils.isEmpty(req.lstTunnelOAMKey))
            {
                getLogger().error("req.lstTunnelOAMKey is empty!,{}",
                        AsnUtil.toString(req.lstTunnelOAMKey, AsnUtil.getRequestAsnPrintTruncateSize()));
                rsp.lstTunnelOAMInfo = new QAsnTunnelOAMInfoList();
                rsp.oResult.result = 1107499878;
                return;
            }
            Collection<QAsnUniResID> fdns = req.lstTunnelOAMKey;
            MplsOamTunnel mo;
            for (QAsnUniResID asn : fdns)
            {
                MplsOamTunnelExt mplsOamTunnelExt = new MplsOamTunnelExt();
                mplsOamTunnelExt.setDevID(asn.neID);
                boolean isSupportOamTnlExt;
                // A key whose support check throws is skipped without changing the result code, so
                // the reply has no entry for it.
                try
                {
                    isSupportOamTnlExt = MplsUtil.isSupportMplsOamTnlExt(mplsOamTunnelExt);
                }
                catch (VMFException e)
                {
                    getLogger().error("MplsTask queryTunnelOamStausDetailByFDN getSupportMplsOamTnlExt error");
                    continue;
                }
                if (isSupportOamTnlExt)
                {
                    MplsOamTunnelExt extMo = extfdnParser.getIndexMo(StringUtil.globalString(asn.strFDN),
                            asnTranslationContext);
                    conditionExtMos.add(extMo);
                }
                else
                {
                    // A plain key that does not resolve to an index object is logged and skipped.
                    mo = fdnParser.getIndexMo(StringUtil.globalString(asn.strFDN));
                    if (null == mo)
                    {
                        getLogger().error("MplsOamTunnelFdnParser getIndexMo is null! FDN is :{}",
                                StringUtil.globalString(asn.strFDN));
                        continue;
                    }
                    conditionMos.add(mo);
                }
            }
            
            // 使用dao接口查询MO
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<MplsOamTunnel> mos = dao.queryByKey(MplsOamTunnel.class, conditionMos, false);
            Collection<MplsOamTunnelExt> extMos = Mpls1711OamDao.queryByKey(
                    conditionExtMos);

            // 业务服务接口，用于轮询查询
            IMOService pollService = new DefaultMOService();
            // <设备ID，轮询查询上下文>
            Map<Integer, QuerySchemaTranslatorContext> queryContextMap = new HashMap<Integer, QuerySchemaTranslatorContext>();
            
            // 为MO准备轮询查询上下文
            for (MplsOamTunnel mplsOamTunnel : mos)
            {
                // Groups MOs by device. With two plain tunnels on device 7 and one on device 9,
                // the map holds two contexts, and device 7's context collects the query attributes
                // of both its tunnels.
                Integer devID = mplsOamTunnel.getDevID();
                QuerySchemaTranslatorContext querySchemaTranslatorContext = queryContextMap.get(devID);
                if (null == querySchemaTranslatorContext)
                {
                    querySchemaTranslatorContext = new QuerySchemaTranslatorContext(devID);
                    queryContextMap.put(devID, querySchemaTranslatorContext);
                }

                querySchemaTranslatorContext.addQueryAttributes(mplsOamTunnel.getFeatureName(), mplsOamTunnel, null);
                querySchemaTranslatorContext.setQueryByKey(true);
                pollService.addQueryJob(querySchemaTranslatorContext);
            }
            // A fresh map keeps extended MOs in per-device contexts separate from the plain ones,
            // even on the same device.
            queryContextMap = new HashMap<Integer, QuerySchemaTranslatorContext>();
            for (MplsOamTunnelExt mplsOamTunnelExt : extMos)
            {
                Integer devID = mplsOamTunnelExt.getDevID();
                QuerySchemaTranslatorContext querySchemaTranslatorContext = queryContextMap.get(devID);
                if (null == querySchemaTranslatorContext)
                {
                    querySchemaTranslatorContext = new QuerySchemaTranslatorContext(devID);
                    queryContextMap.put(devID, querySchemaTranslatorContext);
                }

                querySchemaTranslatorContext.addQueryAttributes(mplsOamTunnelExt.getFeatureName(), mplsOamTunnelExt, null);
                querySchemaTranslatorContext.setQueryByKey(true);
                pollService.addQueryJob(querySchemaTranslatorContext);
            }

            // 执行轮询查询
            pollService.poll();

            // 把MO翻译成ASN响应
            if(!CollectionUtils.isEmpty(mos))
            {
            	// Encoding runs only after the poll. Each translator is skipped for an empty
            	// collection, and plain entries come before extended ones in the reply.
            	rsp.lstTunnelOAMInfo.addAll(new QAsnTunnelOAMInfoTranslator().encode(mos,
            			asnTranslationContext));
            }
            if(!CollectionUtils.isEmpty(extMos))
            {
            	rsp.lstTunnelOAMInfo.addAll(new QAsnTunnelOAMExtInfoTranslator().encode(
            			extMos, asnTranslationContext));
            }

            // 设置操作结果
            rsp.oResult.result = 0;
        }
        catch (VMFException e)
        {
            getLogger().error("GetOamStatusTask79 exception!", e);
            // The list is replaced, not cleared, so any entries appended before the failure are
            // dropped.
            rsp.lstTunnelOAMInfo = new QAsnTunnelOAMInfoList();
            rsp.oResult.result = 1107499878;
            return;
        }
    }
}
