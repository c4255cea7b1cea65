/*
 * Deletes the VLAN bindings under ERPS ports. decode turns the request's VLAN switch table into
 * ErpsVlanSwitch objects and groups them into one ErpsVlanSwitchTable per device and ring. For
 * each group it records a modify of the table and a delete of its switches in the transaction
 * context's change records. After the transaction runs, encode reads the table change record and
 * the operation result to fill the response.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVlanSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDelVlanSwitchRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSVlanSwitchTable;
import com.huawei.trans.ptn.erps.common.ErpsService;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSVlanSwitchTableTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.ErpsVlanSwitch;
import com.huawei.vmf.adapter.fservice.erps.model.ErpsVlanSwitchTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * 删除ERPS端口下业务vlan绑定关系
 * 
 */
public class QAsnERPSDelVlanSwitchTask
    extends AbstractConfigQTask<QAsnERPSDelVlanSwitchReq, QAsnERPSDelVlanSwitchRsp>
{
    /**
     * Registers an ErpsService for each of the two object types whose change records decode fills,
     * ErpsVlanSwitchTable and ErpsVlanSwitch.
     */
    public QAsnERPSDelVlanSwitchTask()
    {
        super(EOperationType.MODIFY);
        addMoCompositeService(ErpsVlanSwitchTable.class, new ErpsService<ErpsVlanSwitchTable>(ErpsVlanSwitchTable.class));
        addMoCompositeService(ErpsVlanSwitch.class, new ErpsService<ErpsVlanSwitch>(ErpsVlanSwitch.class));
    }

    @Override
    protected void decode(QAsnERPSDelVlanSwitchReq req, Task task, IAsnTranslationContext context)
        throws VMFException
    {
        // A null request or an empty table returns before any change record is added, so no change
        // is recorded for this request.
        if (null == req || req.vlanSwitchTable.isEmpty())
        {
            getLogger().info("QAsnERPSDelVlanSwitchTask req.vlanSwitchTable is empty.");
            return;
        }

        AsnERPSVlanSwitchTableTranslator translator = new AsnERPSVlanSwitchTableTranslator();
        // Each decoded element carries its own devID and ringID, which the loop below uses as the
        // grouping key.
        Collection<ErpsVlanSwitch> colVlanSwitchTable = translator.decode(req.vlanSwitchTable, context);

        // 按照devID和ringID进行分组
        Collection<ErpsVlanSwitchTable> colTable = new ArrayList<ErpsVlanSwitchTable>();
        for (ErpsVlanSwitch vlanSwitch : colVlanSwitchTable)
        {
            // A probe table holding only devID and ringID. Whether contains() matches it against
            // an existing group depends on ErpsVlanSwitchTable.equals.
            ErpsVlanSwitchTable table = new ErpsVlanSwitchTable();
            table.setDevID(vlanSwitch.getDevID());
            table.setRingID(vlanSwitch.getRingID());

            if (colTable.contains(table))
            {
                // contains() already proved a match exists, so this scan finds the stored group
                // and appends the switch to it rather than to the probe. Example: switches keyed
                // (5,1), (5,1), (5,2) end up as two groups, with two switches and one switch.
                for (ErpsVlanSwitchTable tabletmp : colTable)
                {
                    if (tabletmp.equals(table))
                    {
                        tabletmp.addErpsVlanSwitchs(vlanSwitch);
                        break;
                    }
                }
            }
            else
            {
                table.addErpsVlanSwitchs(vlanSwitch);
                colTable.add(table);
            }
        }
        Context ctx = context.getTransactionContext();
        
        // Both records are taken from the same transaction context that encode later reads.
        IMOChangeRecord<ErpsVlanSwitchTable> erpsVlanSwitchTableRecord = ctx.addChangeRecord(ErpsVlanSwitchTable.class);
        IMOChangeRecord<ErpsVlanSwitch> erpsVlanSwitchRecord = ctx.addChangeRecord(ErpsVlanSwitch.class);
        for (ErpsVlanSwitchTable tabletmp : colTable)
        {
        	// The table is marked modified only through its exchangeVlan property. No old or new
        	// values are given.
        	erpsVlanSwitchTableRecord.addModify(tabletmp, new PropertyChangeItem("exchangeVlan"));
        	// All switches gathered for this device and ring are queued for deletion together.
        	erpsVlanSwitchRecord.addDelete(tabletmp.getErpsVlanSwitchs());
        }

    }

    @Override
    protected void encode(QAsnERPSDelVlanSwitchRsp rsp, IAsnTranslationContext context)
        throws VMFException
    {
        Context ctx = context.getTransactionContext();

        IMOChangeRecord<ErpsVlanSwitchTable> record = ctx.addChangeRecord(ErpsVlanSwitchTable.class);
        Set<ErpsVlanSwitchTable> mos = record.getDeletes();
        OperResult operResult = ctx.getOperResult();

        // The overall return code is derived from the tables in the record's delete set together
        // with the transaction's operation result.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        AsnERPSVlanSwitchTableTranslator translator = new AsnERPSVlanSwitchTableTranslator();
        // Each table adds one entry to the response, holding the encoded form of its switches.
        for (ErpsVlanSwitchTable tabletmp : mos)
        {
            Collection<QAsnERPSVlanSwitchTable> colVlanSwitch = translator.encode(tabletmp.getErpsVlanSwitchs(), context);
            rsp.vlanSwitchTable.add(colVlanSwitch);
        }

    }

    @Override
    protected Integer getAsnBestEffort(QAsnERPSDelVlanSwitchReq req)
    {
        // Returns the fixed value 1 whatever the request holds.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnERPSDelVlanSwitchReq req)
    {
        // No task flag is supplied for any request.
        return null;
    }
}
