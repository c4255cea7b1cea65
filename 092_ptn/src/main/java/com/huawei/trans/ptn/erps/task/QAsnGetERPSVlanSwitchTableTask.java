/*
 * Answers a query for the ERPS VLAN switch tables of a list of ERPS rings. For each requested ring
 * it builds a key from the network element ID and the ring ID parsed from the FDN, polls the
 * device through an MO service, and encodes the returned tables into ASN entries appended to the
 * response. When a returned table has no switch entries, a single entry is built from the object
 * returned by ErpsUtil.getErpsMoByKey instead. Device errors go into the response result and error
 * list as they occur, and a thrown VMFException replaces the result code in executeTask.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSVlanSwitchTable;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSVlanSwitchTableReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSVlanSwitchTableRsp;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSVlanSwitchTableTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.erps.model.ErpsVlanSwitch;
import com.huawei.vmf.adapter.fservice.erps.model.ErpsVlanSwitchTable;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnGetERPSVlanSwitchTableTask extends AbstractQTask<QAsnGetERPSVlanSwitchTableReq, QAsnGetERPSVlanSwitchTableRsp>
{
    @Override
    protected void executeTask(QAsnGetERPSVlanSwitchTableReq req, QAsnGetERPSVlanSwitchTableRsp rsp, Task task)
    {
        LoggerFactory.getLogger(QAsnGetERPSVlanSwitchTableTask.class).info("QAsnGetERPSVlanSwitchTableReq = {}", req.toString());
        
        try
        {
            queryErpsVlanSwitchTable(req, rsp);
        }
        catch (VMFException e)
        {
            // The result code is taken from the exception; tables and error entries added before
            // the failure stay in the response.
            rsp.result.result = e.getErrorCode();

            getLogger().error("query ERPSVlanSwitchTable failed!", e);
        }
        
        LoggerFactory.getLogger(QAsnGetERPSVlanSwitchTableTask.class).info("QAsnGetERPSVlanSwitchTableRsp = {}", rsp.toString());
    }

    /**
     * 查询所有ERPS VLAN switch table
     */
    private void queryErpsVlanSwitchTable(QAsnGetERPSVlanSwitchTableReq req, QAsnGetERPSVlanSwitchTableRsp rsp) throws VMFException
    {
        // Starts as success; queryErpsVlanSwitchTableFromDev may overwrite it with a device error
        // code, and later successful rings never set it back to 0, so one failed ring keeps its
        // code even though other rings still add tables.
        rsp.result.result = 0;

        // The request list is iterated as plain objects, so each element is cast to QAsnERPSIndex.
        for (Object obj : req.erpsKeyList)
        {
            QAsnERPSIndex asn = (QAsnERPSIndex)obj;

            ErpsVlanSwitchTable mo = new ErpsVlanSwitchTable();
            mo.setDevID(asn.neID);
            // The device ID and the ring ID parsed from the FDN form the key the device query is
            // built from.
            mo.setRingID(ErpsUniResIDParser.getErpsIdbyfdn(asn.erpsKey.strFDN));

            Collection<ErpsVlanSwitchTable> devEaps = queryErpsVlanSwitchTableFromDev(mo, rsp);

            // Null means the poll threw and was logged, and empty means nothing came back; either
            // way the ring adds nothing and the loop moves on.
            if (CollectionUtils.isEmpty(devEaps))
            {
                continue;
            }

            // One translator and one context are created per ring and shared by all tables
            // returned for that ring.
            AsnERPSVlanSwitchTableTranslator translator = new AsnERPSVlanSwitchTableTranslator();
            IAsnTranslationContext context = new AsnTranslationContext();
            context.setTransactionContext(new Context());
            for (ErpsVlanSwitchTable moo : devEaps)
            {
                Collection<ErpsVlanSwitch> motemp = moo.getErpsVlanSwitchs();
                Collection<ErpsVlanSwitch> monotnull = new ArrayList<ErpsVlanSwitch>();
                // A table without switch entries gets exactly one synthesized entry, so the ring
                // still appears in the response; a table with entries leaves monotnull empty and
                // is encoded unchanged.
                if(motemp==null||motemp.isEmpty())
                {
                    ErpsVlanSwitch erpsvllan = new ErpsVlanSwitch();
                    Erps erps = new Erps();
                    erps = ErpsUtil.getErpsMoByKey(asn.neID, ErpsUniResIDParser.getErpsIdbyfdn(asn.erpsKey.strFDN));
                    String exChangeVlan = null;
                    if(erps!=null)
                    {
                        // The virtual channel VLAN bitmap is converted with a size of 4096; with
                        // no ERPS object the string stays null.
                        exChangeVlan = BitMapUtil.convertToNmsValue(erps.getVirtChanlVlansToDb(), 4096);
                    }
                    // Only a comma-free string is parsed as one integer and used as both exchange
                    // and virtual channel VLAN; otherwise both stay unset, just as the ring IDs
                    // below stay unset when no ERPS object is found.
                    if(exChangeVlan != null && !exChangeVlan.contains(","))
                    {
                        erpsvllan.setExChangeVlan(Integer.valueOf(exChangeVlan));
                        erpsvllan.setVirtChanlVlan(Integer.valueOf(exChangeVlan));
                    }
                    erpsvllan.setDevID(asn.neID);
                    if(erps!=null)
                    {
                        erpsvllan.setSubRingId(erps.getRingID());
                        erpsvllan.setRingID(erps.getRingID());
                        erpsvllan.setMainRingId(erps.getMainRingId());
                    }
                    monotnull.add(erpsvllan);
                }
		
                	
                	
                Collection<QAsnERPSVlanSwitchTable> asns;
                // An empty monotnull means the device table had its own entries, so those are
                // encoded; otherwise the synthesized entry is.
                if(monotnull.size()==0)
                {
                	asns = translator.encode(motemp, context);
                }
                else
                {
                	asns = translator.encode(monotnull, context);
                }
                rsp.vlanSwitchTable.addAll(asns);
            }
        }

    }

    /**
     * 从网元上查询ERPS VLAN switch table
     */
    private Collection<ErpsVlanSwitchTable> queryErpsVlanSwitchTableFromDev(ErpsVlanSwitchTable mo,
        QAsnGetERPSVlanSwitchTableRsp rsp)
    {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(mo.getDevID());

        // Adds an ERPS feature query keyed by mo, the device and ring ID set by the caller.
        queryContext.addQueryAttributes(FeatureName.ERPS, mo, null);
        pollService.addQueryJob(queryContext);

        try
        {
            pollService.poll();

            // The error is looked up with the same mo object that keyed the query.
            ErrorInfo querErrInfo = pollService.getErrorInfo(mo);
            QAsnErrInfo asnErrorInfo = new QAsnErrInfo();
            
            // A null error info or an error code of 0 counts as success and leaves the response
            // untouched.
            if (querErrInfo != null && 0 != querErrInfo.getErrorCode())
            {
                rsp.result.result = querErrInfo.getErrorCode();

                // The error list is created only once, so entries from earlier rings in the same
                // request are kept.
                if (null == rsp.result.errList)
                {
                    rsp.result.errList = new QAsnErrInfoList();
                }

                asnErrorInfo.objID.add(mo.getDevID());
                asnErrorInfo.errCode = querErrInfo.getErrorCode();
                // A null message is sent as an empty byte array.
                asnErrorInfo.strOperDesc = (null == querErrInfo.getErrorMessage()) ? "".getBytes() : querErrInfo.getErrorMessage().getBytes();

                rsp.result.errList.add(asnErrorInfo);

                getLogger().error("queryEapsFromDev errorInfo.getErrorCode()" + AsnUtil.intValue(querErrInfo.getErrorCode()));

            }
        }
        catch (Exception e)
        {
            getLogger().error("query eaps [" + mo.getDevID() + "] failed", e);
            // Returning null makes the caller skip this ring; the response result and error list
            // are not changed in this case.
            return null;
        }

        // Also reached after a device error was recorded, so whatever result the query context
        // holds is still returned and encoded.
        return queryContext.getQueryResult(ErpsVlanSwitchTable.class);
    }
}
