/*
 * Resolves import objects to FDN strings. Each QAsnImportObjInfo in the request is decoded into a
 * ProjectObj, and the devices are looked up in the database by IP and name. Each object then takes
 * the device ID and IP of its matching device. handleProjectFdn builds each FDN from the port
 * name, or else the card description, or else the device alone. The objects are then encoded and
 * appended to the response. On error, the result code is set and one error entry holding only the
 * code is added.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetImportObjFdnReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetImportObjFdnRsp;
import com.huawei.network.qasn.m_q_projectalm.QAsnImportObjInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.CardUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubCardUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnImportObjInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class QQueryProjectObjFdnTask
		extends
		AbstractQQuerySingleMoTypeTask<QAsnGetImportObjFdnReq, QAsnGetImportObjFdnRsp, ProjectObj> {
	/**
	 * These are the part counts expected in a dot-separated poCardDesc: two parts mean frame.slot,
	 * and three mean frame.slot.subslot.
	 */
	final static int CARD_DESC_LEN = 2;
	final static int SUBCARD_DESC_LEN = 3;

	protected QQueryProjectObjFdnTask() {
		super(new QAsnImportObjInfoTranslator());
	}

	protected Class<? extends FStruct> getQueryAsnType() {
		return QAsnImportObjInfo.class;
	}

	@Override
	protected void handleErrorResult(VMFException e, QAsnGetImportObjFdnRsp rsp) {
		rsp.result.result = e.getErrorCode();

		if (rsp.result.errList == null) {
			rsp.result.errList = new QAsnErrInfoList();
		}
		rsp.result.errList.add(genAsnErrorInfo(e));
	}

	@Override
	protected void initRspResult(QAsnGetImportObjFdnRsp rsp) {
		rsp.result.result = 0;
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetImportObjFdnReq req,
			QAsnGetImportObjFdnRsp rsp, final Task task)
			throws VMFException {
		Collection<DevSysInfo> devIndexs = new ArrayList<DevSysInfo>(
				req.objDescList.size());
		Collection<ProjectObj> projectObjs = new ArrayList<ProjectObj>(
				devIndexs.size());
		IAsnTranslationContext context = new AsnTranslationContext();
		// Each request entry gives one ProjectObj and one DevSysInfo key in the same order; the
		// key has only IP and name set.
		for (Object asn : req.objDescList) {
			final ProjectObj tmpProjectObj = new ProjectObj();

			((IAsnTranslator) getAsnTranslator()).decode((QAsnImportObjInfo) asn, tmpProjectObj,
					context);
			projectObjs.add(tmpProjectObj);

			// 设备信息
			final DevSysInfo devSys = new DevSysInfo();
			devSys.setDevIP(tmpProjectObj.getDevIP());
			devSys.setDevName(tmpProjectObj.getDevName());

			devIndexs.add(devSys);
		}

		// An empty result is only logged and processing continues; objects with no matching device
		// keep the devID and devIP they were decoded with.
		Collection<VmfMO> mos = queryMoInoByIp(devIndexs);

		if (CollectionUtils.isEmpty(mos)) {
			this.getLogger()
					.info("QQueryProjectObjFdnTask.. cannot find device in db");
		}

		DevSysInfo dev = null;
		for (ProjectObj mo : projectObjs) {
			dev = getPojectObjByDev(mos, mo);

			if (null == dev) {
				continue;
			}

			mo.setDevID(dev.getDevID());
			mo.setDevIP(dev.getDevIP());
		}

		handleProjectFdn(projectObjs);
		return encode(projectObjs, context);
	}

	/**
	 * This is a linear search that returns the first device whose IP and name both equal the
	 * object's, or null. Its cost grows as devices times objects.
	 */
	private DevSysInfo getPojectObjByDev(Collection<VmfMO> mos, ProjectObj mo) {
		DevSysInfo dev = null;
		for (Iterator iterator = mos.iterator(); iterator.hasNext();) {
			// The DAO was queried with the class of the DevSysInfo keys, and this cast relies on
			// that.
			dev = (DevSysInfo) (Object) iterator.next();

			if (dev.getDevIP().equals(mo.getDevIP())
					&& dev.getDevName().equals(mo.getDevName())) {
				return dev;
			}
		}

		return null;
	}

	private void handleProjectFdn(Collection<ProjectObj> objs) {
		if (CollectionUtils.isEmpty(objs)) {
			return;
		}

		// One Interface instance is reused for every port-name object, with devID and ifName reset
		// before each getInterfaceFdn call.
		final Interface ifm = new Interface();
		for (final ProjectObj obj : objs) {
			// Precedence: a non-empty port name wins over poCardDesc; with neither, the FDN names
			// the device alone.
			if (!StringUtils.isEmpty(obj.getPortName())) {
				ifm.setDevID(obj.getDevID());
				ifm.setIfName(obj.getPortName());
				obj.setObjIndexFdn(InterfaceUtil.getInterfaceFdn(ifm));
			} else if (!StringUtils.isEmpty(obj.getPoCardDesc())) {
				// Example: "1.3" splits into two parts, giving frame 1 and slot 3, while "1.3.2"
				// adds subslot 2. A part that is not an integer makes parseInt throw
				// NumberFormatException.
				String[] cardDesc = obj.getPoCardDesc().split("\\.");
				int devId = obj.getDevID();
				int frameId = -1;
				int slotId = -1;
				int subSlotId = -1;

				if (cardDesc.length == QQueryProjectObjFdnTask.CARD_DESC_LEN) {
					frameId = Integer.parseInt(cardDesc[0]);
					slotId = Integer.parseInt(cardDesc[1]);

					obj.setObjIndexFdn(new CardUniResIDParser(devId, frameId,
							slotId).serialize());
				} else if (cardDesc.length == QQueryProjectObjFdnTask.SUBCARD_DESC_LEN) {
					// devID + pkgSn + cardSn + subCardSn
					frameId = Integer.parseInt(cardDesc[0]);
					slotId = Integer.parseInt(cardDesc[1]);
					subSlotId = Integer.parseInt(cardDesc[2]);

					obj.setObjIndexFdn(new SubCardUniResIDParser(devId,
							frameId, slotId, subSlotId, "").serialize());
				} else {
					// Any other part count is only logged, and the object's FDN stays as decoded.
					this.getLogger().error("Unknown poCardDesc: {}",
							obj.getPoCardDesc());
				}

			} else {
				obj.setObjIndexFdn(new NEUniResIDParser(obj.getDevID())
						.serialize());
			}

		}

	}

	private Collection<VmfMO> queryMoInoByIp(
			Collection<? extends VmfMO> devIndexs) throws VMFException {
		// An empty input returns at once, which also keeps the iterator().next() call below from
		// running on an empty collection.
		if (CollectionUtils.isEmpty(devIndexs)) {
			return Collections.emptyList();
		}

		// A null DAO is logged at debug level and treated as no match rather than an error.
		final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		if (null == dao) {
			this.getLogger().debug(
					"QQueryProjectObjFdnTask.....dao is null.");
			return Collections.emptyList();
		}

		// The query class comes from the first element, so this relies on every key sharing that
		// type; here they are all DevSysInfo.
		@SuppressWarnings("unchecked")
		final Class<? extends VmfMO> clazz = (Class<? extends VmfMO>) devIndexs
				.iterator().next().getClass();
		// A row matches on both devIP and devName, the same pair getPojectObjByDev compares.
		final String[] fields = { "devIP", "devName" };
		return dao.queryByFields((Class) clazz, fields, devIndexs, false);

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected void setQueryResults(Collection<?> queryAsns,
			QAsnGetImportObjFdnRsp rsp) {
		rsp.objDescList.addAll((Collection<QAsnImportObjInfo>) queryAsns);
	}

	/**
	 * Each error entry carries only the error code; objName is not set.
	 */
	private QAsnErrInfo genAsnErrorInfo(VMFException e) {
		QAsnErrInfo err = new QAsnErrInfo();
		err.errCode = e.getErrorCode();
		return err;
	}

}
