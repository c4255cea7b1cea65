/*
 * Applies a set request to stored physical entities: the translator decodes the request into
 * entities using a context the subclass supplies. update records each entity as a modification in
 * a change context, merges that class through the DAO and publishes the changes, then sets the
 * result to 0. A VMFException in this chain is turned into an error entry in asnErrInfo with the
 * exception's error code.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.translation.asn.IQAsnSetTranslator;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class AbstractQSetTask<T extends PhyEntity, ReqAsnType extends FStruct> implements IQSetTask {
	private static Logger logger = LoggerFactory.getLogger(AbstractQSetTask.class);

	protected ReqAsnType asnReq;

	protected QAsnErrInfoReturn asnErrInfo;

	protected MSGHead mheader;

	protected IQAsnSetTranslator<ReqAsnType> translator;

	protected AbstractQSetTask(ReqAsnType asnReq, QAsnErrInfoReturn asnErrInfo,
			IQAsnSetTranslator<ReqAsnType> translator) {
		super();
		this.asnReq = asnReq;
		this.asnErrInfo = asnErrInfo;
		this.translator = translator;
	}

	/**
	 * This constructor also stores the message header. Nothing in this class reads it.
	 */
	protected AbstractQSetTask(ReqAsnType asnReq, QAsnErrInfoReturn asnErrInfo, MSGHead mheader,
			IQAsnSetTranslator<ReqAsnType> translator) {
		super();
		this.asnReq = asnReq;
		this.asnErrInfo = asnErrInfo;
		this.mheader = mheader;
		this.translator = translator;

	}

	/**
	 * 获取转换后的PhyEntity
	 * 
	 * @return 转换后的PhyEntity。
	 */
	public List<? extends PhyEntity> decode() {
		return translator.decode(asnReq, getAsnTranslationContext());
	}

	@Override
	public void execute() {
		try {
			// Only VMFException is caught here, and on that path the error is recorded before it
			// is logged.
			update(decode());
		} catch (VMFException e) {
			handleError(e);
			logger.error("set phyentityinfo failed :", e);
		}
	}

	/**
	 * 获取ASN转换上下文
	 * 
	 * @return ASN转换上下文。
	 */
	public abstract IAsnTranslationContext getAsnTranslationContext();

	public QAsnErrInfo getErrorInfo(int errorCode) {
		QAsnErrInfo err = new QAsnErrInfo();
		err.errCode = errorCode;

		return err;
	}

	public void handleError(VMFException e) {
		QAsnErrInfo err = getErrorInfo(e.getErrorCode());
		responseError(err);
	}

	/**
	 * @param phyEntitylst
	 * @throws VMFException
	 */
	public void update(List<? extends PhyEntity> phyEntitylst) throws VMFException {
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

		// An empty or null list returns without merging, notifying or setting any result.
		if (CollectionUtils.isEmpty(phyEntitylst)) {
			return;
		}

		{
			// The class of the first entity stands for the whole list; the change record and the
			// persistent properties both use it.
			Class<? extends PhyEntity> clazz = phyEntitylst.iterator().next().getClass();
			IMOChangeRecord<PhyEntity> record = ctx.addChangeRecord(clazz);
			for (PhyEntity phyEntity : phyEntitylst) {
				record.addModify(phyEntity, dao.getPersistentProperties(clazz));
				if (phyEntity instanceof Port) {
					// For Port entities the name is withdrawn from the modification, so that
					// property is not part of the merge.
					record.cancelModify(phyEntity, "name");
				}
			}

			dao.merge(clazz, false);
			// Notification runs after the merge, and it uses the context whose records were just
			// merged.
			MOChangePublisher.getInstance().notifyChanges(ctx);
			asnErrInfo.result = 0;
		}
	}

	private void responseError(QAsnErrInfo err) {
		// When asnErrInfo is null the error is dropped. Otherwise the error list is created when
		// first needed, the result is set to the fixed error code, and the entry is appended.
		if (asnErrInfo != null) {
			if (asnErrInfo.errList == null) {
				asnErrInfo.errList = new QAsnErrInfoList();
			}
			asnErrInfo.result = 1107499878;
			asnErrInfo.errList.add(err);
		}
	}
}
