/*
 * Queries MOs described directly by ASN request structures. The constructor decodes each ASN
 * through the task's translator into a filter MO. These MOs act as the conditions in queryFromDB
 * and, grouped by device ID, as the conditions for device queries. The field names passed in
 * choose which MO attributes the DAO matches on.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

public class DefaultQueryByMOTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends VmfMO>
		extends AbstractSingleMoQueryQTask<ReqAsnType, RspAsnType, MoType> {
	// 查询的mo清单
	private List<MoType> filterMos;

	//查询用的属性列表
	private String[] filterFieldNames;

	public DefaultQueryByMOTask(String[] fieldNames, Collection<FStruct> asns, IAsnTranslator<?, ?> translator, Collection<?> rspQueryResults,
			FStruct operResult, boolean quryFromDB, boolean queryCascade) throws VMFException{
		super(translator, rspQueryResults, operResult, quryFromDB, queryCascade);

		if (fieldNames != null) {
			this.filterFieldNames = Arrays.copyOf(fieldNames, fieldNames.length);
		}
		// Decoding happens eagerly, so a translator failure surfaces as a VMFException from the
		// constructor.
		this.filterMos = this.decodeReq(asns);
	}

	protected final List<MoType> decodeReq(Collection<FStruct> asns) throws VMFException {
		List<MoType> mos = new ArrayList<MoType>(asns.size());
		// One translation context is shared by all the ASNs of the request.
		IAsnTranslationContext context = new AsnTranslationContext();
		for (FStruct asn : asns) {
			// The decoded object is cast to MoType without a check. The list keeps the iteration
			// order of asns.
			mos.add((MoType) this.getTranslator().decode(asn, context));
		}
		return mos;
	}

	protected String[] getFilterFieldNames() {
		if (filterFieldNames == null) {
			// Returns an empty array instead of null, so queryFromDB hands the DAO an empty field
			// list rather than needing a separate key-based branch.
			return new String[0];
		}
		return Arrays.copyOf(filterFieldNames, filterFieldNames.length);
	}

	protected List<MoType> getFilterMos() {
		return this.filterMos;
	}

	@Override
	protected Map<Integer, Collection<MoType>> getQueryConditionFromDev() {
		Map<Integer, Collection<MoType>> mos = new HashMap<Integer, Collection<MoType>>();
		for (MoType mo : this.filterMos) {
			Collection<MoType> mosByDevid = mos.get(mo.getDevID());
			if (null == mosByDevid) {
				mosByDevid = new ArrayList<MoType>();
				mos.put(mo.getDevID(), mosByDevid);
			}
			mosByDevid.add(mo);
		}

		return mos;
	}

	@Override
	protected Collection<MoType> queryFromDB() throws VMFException {
		Collection<MoType> conditions = this.getFilterMos();
		if (null == conditions || 0 == conditions.size()) {
			throw new VMFException(1107498879);
		}

		// The runtime class of the first MO decides what the DAO queries, so all conditions are
		// treated as that class.
		Class<MoType> clazz = (Class<MoType>) conditions.iterator().next().getClass();
		Collection<MoType> mos = null;

		mos = this.getDao().queryByFields(clazz, this.getFilterFieldNames(), conditions, this.isQueryCascade());

		return mos;
	}

	protected void setFilterMos(List<MoType> filterMos) {
		this.filterMos = filterMos;
	}

	/**
	 * Stores the array as given, without the copy the constructor makes.
	 */
	protected void setFiterFieldNames(String[] fiterFieldNames) {
		this.filterFieldNames = fiterFieldNames;
	}

}
