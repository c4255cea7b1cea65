/*
 * Queries MOs identified by FDNs, optionally matching on a chosen set of fields. The injected
 * IFdnParser parses each FDN string into an index MO. getFilterMos decodes these lazily on first
 * use and caches them. The cached MOs serve both as the database conditions and, grouped by device
 * ID, as the conditions for device queries. queryFromDB takes the MO class from the first decoded
 * MO and runs a field-based or key-based DAO query, depending on whether field names were given.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 根据FDN信息（可能包括属性信息），批量查询mo，如何解析FDN只需根据具体的FDN编码格式修改FndParser即可
 */
public class DefaultQueryByFDNTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends VmfMO>
		extends AbstractSingleMoQueryQTask<ReqAsnType, RspAsnType, MoType> {
	private IFdnParser<VmfMO> fdnPaser;

	// 查询的mo清单
	private List<MoType> filterMos;

	private String[] fiterFieldNames;

	//fdns集合
	private Collection<QAsnUniResID> fdns;

	public DefaultQueryByFDNTask(Collection<QAsnUniResID> fdns, IFdnParser<?> fdnPaser, String[] fieldNames,
			IAsnTranslator<?, ?> translator, Collection<?> rspQueryResults, FStruct operResult, boolean quryFromDB, boolean queryCascade){
		super(translator, rspQueryResults, operResult, quryFromDB, queryCascade);
		// Unchecked cast. The parser is used only to produce VmfMO instances, which
		// convertFilterMoFromFdnMo then casts to MoType.
		this.fdnPaser = (IFdnParser<VmfMO>) fdnPaser;

		if (fieldNames != null) {
			this.fiterFieldNames = Arrays.copyOf(fieldNames, fieldNames.length);
		}

		this.fdns = fdns;
	}


	protected List<MoType> decodeFdns(Collection<QAsnUniResID> fdns) {
		Assert.notNull(fdnPaser, "fdnPaser must not be null!");
		List<MoType> filterMosTmp = new ArrayList<MoType>();

		for (QAsnUniResID asn : fdns) {
			// An FDN that yields a null MO is skipped, so the result can be shorter than fdns, or
			// empty.
			MoType mo = this.convertFilterMoFromFdnMo(this.fdnPaser.getIndexMo(StringUtil.globalString(asn.strFDN)));

			if (null != mo) {
				filterMosTmp.add(mo);
			}

		}
		return filterMosTmp;
	}

	/**
	 * Subclasses can override this to map the parsed index MO to another MO. The default passes
	 * null through and casts everything else.
	 */
	protected MoType convertFilterMoFromFdnMo(VmfMO fdnMO) {
		return null == fdnMO ? null : (MoType) fdnMO;
	}

	@Override
	protected Collection<MoType> queryFromDB() throws VMFException {
		Collection<MoType> conditions = this.getFilterMos();
		if (null == conditions || 0 == conditions.size()) {
			throw new VMFException(1107498879);
		}

		// The runtime class of the first condition decides what the DAO queries, so all conditions
		// are treated as that class.
		Class<MoType> clazz = (Class<MoType>) conditions.iterator().next().getClass();
		Collection<MoType> mos = null;
		if (null != this.getFiterFieldNames() && 0 != this.getFiterFieldNames().length) {
			mos = this.getDao().queryByFields(clazz, this.getFiterFieldNames(), conditions, this.isQueryCascade());
		} else {
			mos = this.getDao().queryByKey(clazz, conditions, this.isQueryCascade());
		}

		return mos;
	}

	protected IFdnParser<?> getFdnPaser() {
		return fdnPaser;
	}

	protected void setFdnPaser(IFdnParser<VmfMO> fdnPaser) {
		this.fdnPaser = fdnPaser;
	}

	protected List<MoType> getFilterMos() {
		// Decoding runs again whenever the cached list is empty, including after an earlier decode
		// that resolved no FDN.
		if (CollectionUtils.isEmpty(this.filterMos)) {
			this.filterMos = this.decodeFdns(this.fdns);
		}
		return this.filterMos;
	}

	protected void setFilterMos(List<MoType> filterMos) {
		this.filterMos = filterMos;
	}

	protected String[] getFiterFieldNames() {
		if (fiterFieldNames == null) {
			return null;
		}
		return Arrays.copyOf(fiterFieldNames, fiterFieldNames.length);
	}

	protected void setFiterFieldNames(String[] fiterFieldNames) {
		this.fiterFieldNames = fiterFieldNames;
	}

	@Override
	protected Map<Integer, Collection<MoType>> getQueryConditionFromDev() {
		Map<Integer, Collection<MoType>> mos = new HashMap<Integer, Collection<MoType>>();
		// Groups the filter MOs by device ID. For example, MOs a and b on device 3 and c on device
		// 5 give {3:[a,b], 5:[c]}.
		for (MoType mo : this.getFilterMos()) {
			Collection<MoType> mosByDevid = mos.get(mo.getDevID());
			if (null == mosByDevid) {
				mosByDevid = new ArrayList<MoType>();
				mos.put(mo.getDevID(), mosByDevid);
			}
			mosByDevid.add(mo);
		}

		return mos;
	}
}
