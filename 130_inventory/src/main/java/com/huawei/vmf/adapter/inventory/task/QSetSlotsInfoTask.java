/*
 * Updates the user labels of slots and sub-slots. executeTask replaces the base flow: it builds
 * its own translation context and runs decode. decode splits request entries into slots and
 * sub-slots, queries the stored rows by key and records a userLabel modify for each one found. The
 * recorded Slot and SubSlot changes are then merged through the DAO. Query failures are not thrown
 * from decode but parked in queryError, which executeTask checks right after decode to answer with
 * an error and skip the merge. Merge failures also become an error entry; on success encode only
 * sets result 0.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotContent;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSetSlotsInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotContent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class QSetSlotsInfoTask extends AbstractConfigQTask<QAsnSetSlotsInfoReq, QAsnErrInfoReturn>
{
	/**
	 * Shared by the query helpers and executeTask; reset to null at the start of each executeTask
	 * call.
	 */
	private VMFException queryError;

	public QSetSlotsInfoTask()
	{
		super(EOperationType.MODIFY);

		// Registers a default composite service for each of the two entity types this task
		// changes.
		super.addMoCompositeService(Slot.class, new DefaultCompositeService(Slot.class));
		super.addMoCompositeService(SubSlot.class, new DefaultCompositeService(SubSlot.class));
	}

	/**
	 * Only the error code is filled; objName and other fields stay at their defaults.
	 */
	public QAsnErrInfo getErrorInfo(int errorCode)
	{
		QAsnErrInfo err = new QAsnErrInfo();
		err.errCode = errorCode;
		return err;
	}

	/**
	 * Appends one error built from the exception's code and marks the whole response as failed.
	 */
	public void handleError(QAsnErrInfoReturn rsp, VMFException e)
	{
		QAsnErrInfo err = getErrorInfo(e.getErrorCode());
		responseError(rsp, err);
	}

	/**
	 * The set only chooses the class passed to merge; its elements themselves are not handed to
	 * the DAO, and a null or empty set merges nothing.
	 */
	public void update(Set<? extends PhyEntity> phyEntitylst, Context context) throws VMFException
	{
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

		if (!CollectionUtils.isEmpty(phyEntitylst))
		{
			@SuppressWarnings("unchecked")
			Class<PhyEntity> clazz = (Class<PhyEntity>) phyEntitylst.iterator().next().getClass();
			dao.merge(clazz, false);
		}
	}

	@Override
	protected void decode(QAsnSetSlotsInfoReq req, Task task, IAsnTranslationContext context)
	{
        // Index lists carry only the keys for the query, while update lists carry the same keys
        // plus the new label.
        List<Slot> moSlotIndexes = new ArrayList<Slot>();
        List<Slot> moSlotUpdates = new ArrayList<Slot>();
        List<SubSlot> moSubSlotIndexes = new ArrayList<SubSlot>();
        List<SubSlot> moSubSlotUpdates = new ArrayList<SubSlot>();

		for (Object asn : req.neSlotContentList)
		{
			QAsnNESlotContent oAsnNeSlots = (QAsnNESlotContent) asn;
			for (Object childAsn : oAsnNeSlots.slotContentList)
			{
				QAsnSlotContent oAsnSlotinfo = (QAsnSlotContent) childAsn;
				// A null subSlotID marks a slot entry; any value marks a sub-slot entry.
				if(null == oAsnSlotinfo.subSlotID) //是盘
				{
					Slot  querySlotData = new Slot();
					querySlotData.setDevID(oAsnNeSlots.neID);
					querySlotData.setSlotID(oAsnSlotinfo.slotID);
					moSlotIndexes.add(querySlotData);
					
					Slot  updateSlotData = new Slot();
					updateSlotData.setDevID(oAsnNeSlots.neID);
					updateSlotData.setSlotID(oAsnSlotinfo.slotID);
					// A missing label stays null rather than becoming an empty string.
					String strUserLabel = oAsnSlotinfo.userLabel!=null? new String(oAsnSlotinfo.userLabel, StandardCharsets.UTF_8):null;
					updateSlotData.setUserLabel(strUserLabel);
					moSlotUpdates.add(updateSlotData);
				}
				else //是板
				{
					SubSlot querySubSlotData = new SubSlot();
					querySubSlotData.setDevID(oAsnNeSlots.neID);
					querySubSlotData.setSlotID(oAsnSlotinfo.slotID);
					querySubSlotData.setSubSlotID(oAsnSlotinfo.subSlotID);
					moSubSlotIndexes.add(querySubSlotData);
					
					SubSlot updateSubSlotData = new SubSlot();
					updateSubSlotData.setDevID(oAsnNeSlots.neID);
					updateSubSlotData.setSlotID(oAsnSlotinfo.slotID);
					updateSubSlotData.setSubSlotID(oAsnSlotinfo.subSlotID);
					String strUserLabel = oAsnSlotinfo.userLabel!=null? new String(oAsnSlotinfo.userLabel, StandardCharsets.UTF_8):null;
					updateSubSlotData.setUserLabel(strUserLabel);
					moSubSlotUpdates.add(updateSubSlotData);
				}
			}
		}
		
		///查询盘信息，更新用户描述
        if (!CollectionUtils.isEmpty(moSlotIndexes))
        {
            // After a query error this is null and is replaced by an empty list, so no changes are
            // recorded and executeTask reports queryError.
            Collection<Slot> mos = queryMoInfos(moSlotIndexes);
            if (CollectionUtils.isEmpty(mos))
            {
                mos = new ArrayList<Slot>();
            }
            
            // Only rows returned by the query are changed; a requested slot with no stored row is
            // skipped, unlike the DC user task, which creates missing rows.
            for (Slot mo : mos)
            {
                for (Slot moIndex : moSlotUpdates)
                {
                    // Matches on int values, e.g. a request for device 5, slot 2 matches the
                    // stored row (5, 2); the break means the first matching request entry wins if
                    // a slot is listed twice.
                    if ((mo.getDevID().intValue() == moIndex.getDevID().intValue()) && (mo.getSlotID().intValue() == moIndex.getSlotID().intValue()))
                    {
                        // The old label is read before it is overwritten, so the change record
                        // holds both values.
                        String oldValue = mo.getUserLabel();
                        mo.setUserLabel( moIndex.getUserLabel());
                        setOperMask(mo, "userLabel", context, oldValue);
                        break;
                    }
                }
            }
        }
        
        ///查询板信息，更新用户描述
        if (!CollectionUtils.isEmpty(moSubSlotIndexes))
        {
            Collection<SubSlot> subMos = querySubMoInfos(moSubSlotIndexes);
            if (CollectionUtils.isEmpty(subMos))
            {
                subMos = new ArrayList<SubSlot>();
            }
            
            for (SubSlot mo : subMos)
            {
                for (SubSlot moIndex : moSubSlotUpdates)
                {
                    // Sub-slots need all three keys to match: device, slot and sub-slot.
                    if ((mo.getDevID().intValue() == moIndex.getDevID().intValue()) 
                    		&& (mo.getSlotID().intValue() == moIndex.getSlotID().intValue())
                    		&& (mo.getSubSlotID().intValue() == moIndex.getSubSlotID().intValue()))
                    {
                        String oldValue = mo.getUserLabel();
                        mo.setUserLabel( moIndex.getUserLabel());
                        setSubOperMask(mo, "userLabel", context, oldValue);
                        break;
                    }
                }
            }
        }

	}

    @Override
    protected void encode(QAsnErrInfoReturn rsp, IAsnTranslationContext context)
    {
        // Only the success code is set here; failures are written by handleError instead.
        rsp.result = 0;
    }
    
    @Override
    protected void executeTask(QAsnSetSlotsInfoReq req, QAsnErrInfoReturn rsp, Task task)
    {
        //get translation context
        IAsnTranslationContext asnTranslatorContext = getContext(req);
        queryError = null;
        //decode
        decode(req, task, asnTranslatorContext);
        // decode does not throw on query failure, so the parked error is checked here before any
        // merge.
        if (queryError != null)
        {
            handleError(rsp, queryError);
            return;
        }

        Context context = asnTranslatorContext.getTransactionContext();
        try
        {
            // Holds the Slot objects recorded as modified during decode.
            Set<Slot> slots = context.getChangeRecord(Slot.class).getAllChanges();
            if (!CollectionUtils.isEmpty(slots))
            {
                update(slots, context);
            }

            Set<SubSlot> subSlots = context.getChangeRecord(SubSlot.class).getAllChanges();
            if (!CollectionUtils.isEmpty(subSlots))
            {
                update(subSlots, context);
            }

            // Reached only when both merges succeed without throwing.
            encode(rsp, asnTranslatorContext);
        }
        catch (VMFException e) 
        {
            handleError(rsp, e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetSlotsInfoReq req)
    {
        // No best-effort value is given, so setBestEffort enables it only if AsnUtil.intValue
        // turns null into 1.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetSlotsInfoReq req)
    {
        // getContext turns this empty flag into the context's task flag string.
        return new byte[0];
    }
    
    
    /**
     * 根据盘信息查询所有的准备修改的盘信息
     * 
     * @param moIndexes
     *            <CODE>List&lt;Slot&gt;</CODE>
     * @return Collection<Slot>
     */
    protected Collection<Slot> queryMoInfos(List<Slot> moIndexes) 
    {
        // A null or empty list returns an empty list without a query.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 按设备ID和槽位ID匹配
        String[] fieldNames = new String[] { "devID", "slotID" };
        try
        {
            return dao.queryByFields(Slot.class, fieldNames, moIndexes, false);
        }
        catch (VMFException e)
        {
            getLogger().error("queryMoInfos error. error is ", e);
            // The error is parked for executeTask instead of being thrown, and the method then
            // returns null.
            queryError = e;
        }
        // Reached only after a query error, which executeTask reports after decode.
        return null;
    }
    
    /**
     * Works like queryMoInfos for sub-slots, but logs only the error message, not the exception
     * itself.
     */
    protected Collection<SubSlot> querySubMoInfos(List<SubSlot> moIndexes) 
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 按设备ID、槽位ID和子槽位ID匹配
        String[] fieldNames = new String[] { "devID", "slotID", "subSlotID" };
        try
        {
            return dao.queryByFields(SubSlot.class, fieldNames, moIndexes, false);
        }
        catch (VMFException e)
        {
            getLogger().error("queryMoInfos error. error is " + e.getErrorMessage());
            queryError = e;
        }
        return null;
    }
    
    private IAsnTranslationContext getContext(QAsnSetSlotsInfoReq req)
    {
        // Each call creates a fresh translation context with a new transaction Context.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();

        asnTranslationContext.setOperType(getOperType());
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        // set best effort
        setBestEffort(context, req);
        // set task flag for task dispatch
        context.setTaskFlag(StringUtil.globalString(this.getAsnTaskFlag(req)));
        return asnTranslationContext;
    }
    
    private void responseError(QAsnErrInfoReturn rsp, QAsnErrInfo err)
    {
        // A null response is ignored, and no error is recorded anywhere.
        if (rsp != null)
        {
            if (rsp.errList == null)
            {
                rsp.errList = new QAsnErrInfoList();
            }

            // Fixed failure code, set again on every appended error.
            rsp.result = 1107499878;
            rsp.errList.add(err);
        }
    }
    
    /**
     * 设置bestEffort属性，bestEffort int类型 0:false 1:true
     * 
     * @param context
     *            <CODE>Context</CODE>
     * @param req
     *            <CODE>QAsnSetSlotsInfoReq</CODE>
     */
    private void setBestEffort(Context context, QAsnSetSlotsInfoReq req)
    {
        Integer bestEffort = getAsnBestEffort(req);
        // A value of 1 turns best effort on; any other value leaves the context's default.
        if (1 == AsnUtil.intValue(bestEffort))
        {
            context.setBestEffort(true);
        }
    }
    
    private void setOperMask(Slot mo, String strUserLabel, IAsnTranslationContext context, String oldValue)
    {
        // The change record for Slot is obtained from the transaction context on every call.
        IMOChangeRecord<Slot> recorder = context.getTransactionContext().addChangeRecord(Slot.class);
        // The property item takes the name, then the new label, then the previous label.
        recorder.addModify(mo, new PropertyChangeItem(strUserLabel, mo.getUserLabel(), oldValue));
        return;
    }
    
    private void setSubOperMask(SubSlot mo, String strUserLabel, IAsnTranslationContext context, String oldValue)
    {
        IMOChangeRecord<SubSlot> recorder = context.getTransactionContext().addChangeRecord(SubSlot.class);
        recorder.addModify(mo, new PropertyChangeItem(strUserLabel, mo.getUserLabel(), oldValue));
        return;
    }
}
