/*
 * Changes the user label of one protect group by running decode, then update, then encode. decode
 * builds a lookup key from the request's NE ID and group ID, loads the matching stored groups,
 * copies the requested label onto each match and records the change in the transaction context's
 * change record. executeTask then reads that change record back, and if it holds changes, asks the
 * DAO to merge them before encode marks success. decode must run before the change record is read,
 * because setOperMask registers the changes there. A VMFException from the update step becomes a
 * failure response with a fixed return code.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnSetEPGParaReq;
import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnSetEPGParaRsp;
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
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/*
 * 该用例更改保护组的用户标签属性
 */
public class QSetEPGInfosTask extends AbstractConfigQTask<QAsnSetEPGParaReq, QAsnSetEPGParaRsp> {

	/**
	 * Zero is the lower bound accepted for the NE ID, the VR ID put into every key, and the value
	 * the group ID must exceed before it is copied into the key.
	 */
	private int DEFAULT_INT=0;
	
	/**
	 * getContext later reads the MODIFY operation type through getOperType and puts it on the
	 * translation context.
	 */
	public QSetEPGInfosTask() {
		super(EOperationType.MODIFY);
		super.addMoCompositeService(ProtectGroup.class, new DefaultCompositeService(ProtectGroup.class));
	}
	
	public QAsnErrInfo getErrorInfo(int errorCode) {
		QAsnErrInfo err = new QAsnErrInfo();
		err.errCode = errorCode;
		return err;
	}
	
	
	/**
	 * Turns a VMFException from the update step into a failure response through responseError.
	 */
	public void handleError(QAsnSetEPGParaRsp rsp, VMFException e) {
		QAsnErrInfo err = getErrorInfo(e.getErrorCode());
		responseError(rsp, err);
	}
	
	/**
	 * The entity class given to merge comes from the first element of the set. The set must
	 * therefore be non-empty, because iterator().next() throws on an empty set; executeTask checks
	 * this before calling.
	 */
	public void update(Set<? extends VmfMO> phyEntitylst, Context context)
			throws VMFException {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
		@SuppressWarnings("unchecked")
		Class<? extends VmfMO> clazz =  (Class<? extends VmfMO>) phyEntitylst.iterator().next().getClass();
		dao.merge(clazz, false);
	}

	@Override
	protected void decode(QAsnSetEPGParaReq req, Task task, IAsnTranslationContext context) {
		
		if (DEFAULT_INT <= req.neID && null != req.pgInfo){
			List<ProtectGroup>moIndexs = new ArrayList<ProtectGroup>();
			int devID = req.neID;
			int groupID = req.pgInfo.pgID;
			ProtectGroup pgInfo = new ProtectGroup();
			pgInfo.setDevID(devID);
			pgInfo.setVrID(DEFAULT_INT);
			if (DEFAULT_INT< groupID) {
				pgInfo.setGroupNo(groupID);
			}
			if (null != req.pgInfo.pgUserLabel)
			{
				// new String(byte[]) decodes the label bytes with the platform default charset.
				pgInfo.setUserLabel(new String(req.pgInfo.pgUserLabel));
			}
			moIndexs.add(pgInfo);
						
			// queryMoInfos returns null when the DAO fails. CollectionUtils.isEmpty treats null as
			// empty, so both a failed lookup and a lookup with no result end decode with no change
			// recorded.
			Collection<ProtectGroup> pgInfos = queryMoInfos(moIndexs);
			if (CollectionUtils.isEmpty(pgInfos)) {
				return;
			}
			// A stored group matches the key when both devID and groupNo are equal. The inner loop
			// stops at the first matching key.
			for (ProtectGroup mo : pgInfos) {
				for (ProtectGroup moIndex : moIndexs) {
					if (mo.getDevID().intValue() == moIndex.getDevID().intValue()
							&& mo.getGroupNo().intValue() == moIndex.getGroupNo().intValue()) {
						// The old label is saved before it is overwritten, so the change item
						// carries both the new value and the old one.
						String oldValue=mo.getUserLabel();
						mo.setUserLabel(moIndex.getUserLabel());
						setOperMask(mo, "userLabel", context,oldValue);											
						break;
					}
				}
			}			
		}
	}
	
	@Override
	protected void encode(QAsnSetEPGParaRsp rsp, IAsnTranslationContext context) {
		// Only the success flag is set here. rsp.result must already exist at this point, unlike
		// in responseError, which creates it when it is missing.
		rsp.result.isSuccess = true;
	}
	@Override
	protected void executeTask(QAsnSetEPGParaReq req, QAsnSetEPGParaRsp rsp, Task task) {
		IAsnTranslationContext asnTranslatorContext = getContext(req);
		decode(req, task, asnTranslatorContext);
		Context context = asnTranslatorContext.getTransactionContext();
		try {
			// This reads back the modify entries that setOperMask added to the same transaction
			// context during decode.
			Set<ProtectGroup> pgs = context.getChangeRecord(ProtectGroup.class).getAllChanges();
			if (!CollectionUtils.isEmpty(pgs)) {
				update(pgs, context);
			}
			encode(rsp, asnTranslatorContext);
		} catch (VMFException e) {
			handleError(rsp, e);
		}
	}

	/**
	 * Returning null means setBestEffort never turns best effort on for this task.
	 */
	@Override
	protected Integer getAsnBestEffort(QAsnSetEPGParaReq req) {		
		return null;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnSetEPGParaReq req) {		
		return null;
	}

	/**
	 * An empty key list returns an empty list without touching the DAO. A DAO error is logged and
	 * gives null, which callers must handle. The DAO here is obtained with a null context, so it
	 * is not tied to the request's transaction context.
	 */
	protected Collection<ProtectGroup> queryMoInfos(List<ProtectGroup> moIndexes) {

		if (CollectionUtils.isEmpty(moIndexes)) {

			return Collections.emptyList();

		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

		try {

			return dao.queryByKeyNoCheck(ProtectGroup.class, moIndexes, false);

		} catch (VMFException e) {

			getLogger().error("queryMoInfos error. error is " + e.getErrorMessage());

		}

		return null;

	}
	
	/**
	 * The translation context carries the MODIFY operation type and a new transaction Context.
	 * That Context later holds the change records and is the one update passes to the DAO.
	 */
	private IAsnTranslationContext getContext(QAsnSetEPGParaReq req) {
		IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
		asnTranslationContext.setOperType(getOperType());
		Context context = new Context();
		asnTranslationContext.setTransactionContext(context);
		setBestEffort(context, req);
		context.setTaskFlag(StringUtil.globalString(this.getAsnTaskFlag(req)));
		return asnTranslationContext;
	}
	/**
	 * The same failure return code is always reported, whatever errCode err carries. result is
	 * created first if it is null, so this works even on a response that was never initialised.
	 */
	private void responseError(QAsnSetEPGParaRsp rsp, QAsnErrInfo err) {
		if (rsp != null) {
			if (null == rsp.result) {
				rsp.result = new QAsnSingleReturn();
			}
			rsp.result.isSuccess = false;
			rsp.result.retCode = 0x42031B66;//操作失败
			rsp.result.reason = AsnUtil.getBytes("");
		}
	}

	private void setBestEffort(Context context, QAsnSetEPGParaReq req) {
		Integer bestEffort = getAsnBestEffort(req);
		// Best effort is switched on only when the value is exactly 1. null or any other value
		// leaves it off.
		if (null != bestEffort && bestEffort.equals(1)) {
			context.setBestEffort(true);
		}
	}
	
	/**
	 * strUserLabel is used as the property name of the change item; decode passes "userLabel". The
	 * new value is read from mo after decode has already overwritten the label.
	 */
	private void setOperMask(ProtectGroup mo, String strUserLabel, IAsnTranslationContext context,String oldValue){
		IMOChangeRecord<ProtectGroup> recorder = context.getTransactionContext().addChangeRecord(ProtectGroup.class);
		recorder.addModify(mo, new PropertyChangeItem(strUserLabel, mo.getUserLabel(), oldValue));	
	}
	
}
