/*
 * Applies a set request to stored VmfMO objects. The translator decodes the request into objects
 * using a context supplied by the subclass, and operate, which by default just calls update,
 * writes them through the DAO. update records each object as a modification under the class of the
 * first element, merges that class and sets the result to 0, without publishing change
 * notifications. A VMFException from decoding or writing adds an error entry to asnErrInfo.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.inventory.translation.asn.IQAsnSetVmfMoTranslator;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class AbstractQSetVmfMoTask<T extends VmfMO, ReqAsnType extends FStruct> implements IQSetTask {

	// 异常返回结果定义
	protected QAsnErrInfoReturn asnErrInfo;

	protected ReqAsnType asnReq;

	protected IQAsnSetVmfMoTranslator<ReqAsnType> translator = null;
	
	private static Logger logger = LoggerFactory.getLogger(AbstractQSetVmfMoTask.class);


	public AbstractQSetVmfMoTask(QAsnErrInfoReturn asnErrInfo, ReqAsnType asnReq,
			IQAsnSetVmfMoTranslator<ReqAsnType> translator) {
		super();
		this.asnErrInfo = asnErrInfo;
		this.asnReq = asnReq;
		this.translator = translator;
	}

	@Override
	public void execute() {
		try {
			// Only VMFException is caught. Subclasses can override operate to do more than the
			// default update.
			operate(decode());
		} catch (VMFException e) {
			handleError(e);
			logger.error("set vmfmo failed :", e);
		}
	}

	/**
	 * @param moList
	 * @throws VMFException
	 */
	public void operate(List<? extends VmfMO> moList) throws VMFException {
		update(moList);
	}

	/**
	 * 获取转换后的VmfMO
	 * 
	 * @return 转换后的VmfMO。
	 */
	public List<? extends VmfMO> decode() throws VMFException {
		return translator.decode(asnReq, getAsnTranslationContext());
	}

	/**
	 * 获取ASN转换上下文
	 * 
	 * @return ASN转换上下文。
	 */
	public abstract IAsnTranslationContext getAsnTranslationContext();

	/**
	 * 修改数据
	 * @param phyEntitylst
	 * @throws VMFException
	 */
	public void update(List<? extends VmfMO> phyEntitylst) throws VMFException {
		Context ctx = new Context();
		// The DAO is obtained with ctx, as in AbstractQSetTask, so the change records are tied to
		// this DAO's context.
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

		// An empty or null list returns with no merge and no result set.
		if (CollectionUtils.isEmpty(phyEntitylst)) {
			return;
		}

		{
			// The class of the first element is used for the change record and the persistent
			// properties of every element in the list.
			Class<? extends VmfMO> clazz = phyEntitylst.iterator().next().getClass();
			IMOChangeRecord<VmfMO> record = ctx.addChangeRecord(clazz);
			for (VmfMO phyEntity : phyEntitylst) {
				record.addModify(phyEntity, dao.getPersistentProperties(clazz));
			}
			dao.merge(clazz, false);
			// Unlike AbstractQSetTask, no change notification is published after the merge.
			asnErrInfo.result = 0;
		}
	}

	/**
	 * 错误统一处理
	 * @param e
	 */
	public void handleError(VMFException e) {
		QAsnErrInfo err = getErrorInfo(e.getErrorCode());
		responseError(err);
	}

	
	/**
	 * 根据错误码新建产生错误指示
	 * @param errorCode
	 * @return 错误信息
	 */
	public QAsnErrInfo getErrorInfo(int errorCode) {
		QAsnErrInfo err = new QAsnErrInfo();
		err.errCode = errorCode;
		return err;
	}

	/**
	 * 错误信息返回
	 * @param err
	 */
	private void responseError(QAsnErrInfo err) {
		// A null asnErrInfo drops the error. Otherwise the list is created when first needed, the
		// result is set to the fixed error code, and the entry is appended, so repeated errors
		// build up in the list.
		if (asnErrInfo != null) {
			if (asnErrInfo.errList == null) {
				asnErrInfo.errList = new QAsnErrInfoList();
			}
			asnErrInfo.result = 1107499878;
			asnErrInfo.errList.add(err);
		}
	}
}
