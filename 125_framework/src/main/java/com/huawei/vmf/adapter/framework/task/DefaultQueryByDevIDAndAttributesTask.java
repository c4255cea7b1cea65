/*
 * Queries MOs on a set of device IDs, optionally narrowed by attribute values. The three
 * constructors set up the filter in different ways. The first takes only the class. The second
 * takes a map of field names to values and turns it into one filter MO plus its key names. The
 * third takes explicit field names and filter MOs. queryFromDB sends the device IDs to the DAO and
 * adds the field names and filter MOs only when at least one field name is set.
 * getQueryConditionFromDev builds one filter MO per device for querying the devices directly.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @brief 通过devID，及固定的属性集合（可以没有）查询mo对象
 * 
 *        VmfMO 查询任务类
 */
public class DefaultQueryByDevIDAndAttributesTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends VmfMO>
		extends AbstractSingleMoQueryQTask<ReqAsnType, RspAsnType, MoType> {
	/**
	 * Device IDs to query. queryFromDB asserts they are non-null and getQueryConditionFromDev
	 * iterates them, so they must be set before either method runs.
	 */
	private Collection<Integer> devIDs;

	private Class<MoType> queryMOClazz;

	// 查询条件属性列表
	private LinkedHashMap<String, Object> fieldValues = null;

	// 可以用于查询的mo对象
	private Collection<MoType> filterMos;

	/**
	 * Names of the MO fields used as query conditions. When this is null or empty, queryFromDB
	 * falls back to the DAO query by device ID only.
	 */
	private String[] filterFieldNames;

	public DefaultQueryByDevIDAndAttributesTask(Collection<Integer> devIDs, Class<MoType> queryMOClazz, IAsnTranslator<?, ?> translator,
			Collection<?> rspQueryResults, FStruct operResult, boolean quryFromDB, boolean queryCascade){
		super(translator, rspQueryResults, operResult, quryFromDB, queryCascade);
		this.devIDs = devIDs;
		this.queryMOClazz = queryMOClazz;
	}

	public DefaultQueryByDevIDAndAttributesTask(Collection<Integer> devIDs, LinkedHashMap<String, Object> fieldValues, Class<MoType> queryMOClazz,
			IAsnTranslator<?, ?> translator, Collection<?> rspQueryResults, FStruct operResult, boolean quryFromDB, boolean queryCascade)
					throws VMFException {
		super(translator, rspQueryResults, operResult, quryFromDB, queryCascade);
		this.devIDs = devIDs;
		this.queryMOClazz = queryMOClazz;
		this.fieldValues = fieldValues;
		// The filter MO and field names are derived here. fieldValues must therefore hold names
		// that getFilterMO accepts for queryMOClazz, or construction ends with the logged
		// VMFException.
		this.setFilterAttributesToMO(fieldValues);
	}

	public DefaultQueryByDevIDAndAttributesTask(Collection<Integer> devIDs, String[] fieldNames, Collection<MoType> filterMos,
			Class<MoType> queryMOClazz, IAsnTranslator<?, ?> translator, Collection<?> rspQueryResults, FStruct operResult, boolean quryFromDB,
			boolean queryCascade){
		super(translator, rspQueryResults, operResult, quryFromDB, queryCascade);
		this.devIDs = devIDs;
		if (fieldNames != null) {
			// The array is copied so later changes to the caller's array cannot alter the query
			// conditions. The getter copies it again on the way out.
			this.filterFieldNames = Arrays.copyOf(fieldNames, fieldNames.length);
		}
		this.filterMos = filterMos;
		this.queryMOClazz = queryMOClazz;
	}
	
	protected Collection<Integer> getDevIDs() {
		return this.devIDs;
	}
	
	protected LinkedHashMap<String, Object> getFieldValues() {
		return this.fieldValues;
	}
	
	protected String[] getFilterFieldNames() {
		if(filterFieldNames == null){
			return null;
		}
		return Arrays.copyOf(filterFieldNames, filterFieldNames.length);
	}
	
	protected Collection<MoType> getFilterMos() {
		return this.filterMos;
	}

	@Override
	protected Map<Integer, Collection<MoType>> getQueryConditionFromDev() throws VMFException {
		Map<Integer, Collection<MoType>> mos = new HashMap<Integer, Collection<MoType>>();
		Iterator<Integer> it = devIDs.iterator();
		while (it.hasNext()) {
			Integer devId = it.next();
			// A new filter MO is built for each device because each one gets its own device ID
			// below. For example, devIDs {1,2} gives {1:[mo with devID 1], 2:[mo with devID 2]}.
			MoType mo = this.getFilterMO(this.fieldValues, this.queryMOClazz);
			mo.setDevID(devId);

			mos.put(devId, Arrays.asList(mo));
		}
		return mos;
	}
	
	protected Class<MoType> getQueryMOClazz() {
		return this.queryMOClazz;
	}

	@Override
	protected Collection<MoType> queryFromDB() throws VMFException {
		Assert.notNull(devIDs, "this.devIDs must not be null!");
		Assert.notNull(queryMOClazz, "this.queryMOClazz must not be null!");
		Collection<MoType> mos = null;
		 String[] fields = this.getFilterFieldNames();
		// With no DAO available, the problem is only logged and null is returned instead of
		// throwing.
		if (this.getDao() == null) {
			getLogger().error("queryFromDB()'s getDao() is null");
			return null;
		}
		// With field names set, the DAO matches stored MOs against the filter MOs on those fields.
		// Otherwise it is asked only by class and device IDs.
		if(null != fields && 0 != fields.length){
			mos = this.getDao().queryByNeID(queryMOClazz, devIDs, this.getFilterFieldNames(), this.getFilterMos(), this.isQueryCascade());
		}else{
			mos = this.getDao().queryByNeID(queryMOClazz, devIDs, this.isQueryCascade());
		}
		
		return mos;
	}

	protected void setDevIDs(Collection<Integer> devIDs) {
		this.devIDs = devIDs;
	}
	
	protected void setFieldValues(LinkedHashMap<String, Object> fieldValues) {
		this.fieldValues = fieldValues;
	}
	
	protected void setQueryMOClazz(Class<MoType> queryMOClazz) {
		this.queryMOClazz = queryMOClazz;
	}

	private void setFilterAttributesToMO(LinkedHashMap<String, Object> fieldValues) throws VMFException {
		// A null or empty map leaves filterMos and filterFieldNames unset, so queryFromDB uses the
		// query by device ID only.
		if (CollectionUtils.isEmpty(fieldValues)) {
			return;
		}
		try {
			MoType filterMO = this.getFilterMO(fieldValues, this.queryMOClazz);

			this.filterMos = Arrays.asList(filterMO);
		} catch (VMFException e) {
			getLogger().error("this.getFilterMO failed! Pls confirm fieldName is right");
			throw e;
		}

		// The field names keep the map's insertion order, e.g. keys {name, type} become
		// ["name","type"].
		this.filterFieldNames = new String[fieldValues.keySet().size()];
		fieldValues.keySet().toArray(this.filterFieldNames);
	}
}
