/*
 * Serves framework data queries for the transport side. Classes that TETransInvMgr recognises are
 * answered from TETransInvMgr. Other classes get a select-all SQL query over the session, and its
 * columns are mapped to Hibernate metadata property names. A few key lookups are special-cased by
 * class. init must supply the session before any SQL path runs, and each query call replaces the
 * stored SessionFactory, which the metadata lookups then use. Any failure in a public query is
 * rethrown as a VMFException with one fixed code.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.dao.TECommonDao;
import com.huawei.nglct.dao.TETransInvMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.dao.imp.MOPropertyGetterIf;
import com.huawei.vmf.adapter.framework.dao.imp.SQLQueryWrapper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.framework.IDefaultSubDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.query.Query;
import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 传输子实现
 * 
 * @see IDefaultSubDao
 */
public class TETransDefaultSubDao implements IDefaultSubDao {
	private SessionFactory sf;

	/**
	 * Set only by init; getHBPos runs its query on it.
	 */
	private StatelessSession session;

	/**
	 * Built over the init session and used for the HQL lookups and the bulk save in
	 * updateVMFInterface.
	 */
	private TECommonDao daoService;

	private Logger logger = TELogFactory.getNormalLogger();

	public void init(SessionFactory sf, StatelessSession session) throws VMFException {
		this.sf = sf;
		this.session = session;
		this.daoService = new TECommonDao(session);
	}

	/**
	 * The cascade flag does not change the result; this overload behaves like the two-argument
	 * one.
	 */
	@Override
	public <T> Collection<T> queryAll(SessionFactory sf, Class<? extends T> moClazz, boolean cascade) throws VMFException 
	{
		try 
		{
			this.sf = sf;
			if (TETransInvMgr.isTransMo(moClazz)) 
			{
				return (Collection<T>) TETransInvMgr.getTransInv(moClazz);
			}
			
			return (Collection<T>) getHBPos(moClazz);
		} 
		catch (Exception e) 
		{
			throw new VMFException(1107498871, "query DB fail.", e);
		}
	}

	@Override
	public <T> Collection<T> queryAll(SessionFactory sf, Class<? extends T> moClazz) throws VMFException 
	{
		try {
			this.sf = sf;
			if (TETransInvMgr.isTransMo(moClazz)) {
				return (Collection<T>) TETransInvMgr.getTransInv(moClazz);
			}
			return (Collection<T>) getHBPos(moClazz);
        } catch (Exception e) {
            throw new VMFException(1107498871, "query DB fail.", e);
        }
	}

	@Override
	public <T> Collection<T> queryByKey(SessionFactory sf, Class<? extends T> clazz, Collection<T> conditions, boolean cascade)
			throws VMFException {
		try {
			this.sf = sf;
			Collection<T> rs = new ArrayList<T>();
			// isAssignableFrom is true when clazz is Interface or one of its supertypes, so such
			// queries get null before any later check.
			if (clazz.isAssignableFrom(Interface.class)) {
				return null;
			}

			if (clazz.isAssignableFrom(RsvpTeTunnel.class)) {
				// RSVP-TE tunnel queries get their conditions back unchanged.
				return conditions;
			}

			// Only the first condition's device type ID is matched: the result holds the first
			// inventory entry with an equal ID, and with no match the method falls through to
			// null.
			if (clazz.isAssignableFrom(DevTypeInfo.class) && !CollectionUtils.isEmpty(conditions)) {
				DevTypeInfo devTypeInfo = (DevTypeInfo) conditions.iterator().next();
				Collection<DevTypeInfo> devTypeList = TETransInvMgr.getDevTypeInfos(DevTypeInfo.class);
				for (DevTypeInfo tmpTypeInfo : devTypeList) {
					if (tmpTypeInfo.getDevTypeID().equals(devTypeInfo.getDevTypeID())) {
						rs.add((T) tmpTypeInfo);
						return rs;
					}
				}
			}
		} catch (Exception e) {
            throw new VMFException(1107498871, "query DB fail.", e);
        }
		return null;
	}

	/**
	 * Saves each given interface not already stored under the same devID and vrID. Existence
	 * relies on Interface equals through List.contains, all new interfaces go in one saveAll call,
	 * and null is returned. Every element must be an Interface, or the cast throws.
	 */
	private <T> Collection<T> updateVMFInterface(Collection<T> conditions) {
		logger.info("start sync interface from trans to vmf. " + new Date().toLocaleString());
		List<Object> objs_save = new ArrayList<Object>();
		for (T obj : conditions) {
			com.huawei.vmf.adapter.fservice.ifm.model.Interface interfaceObj = (com.huawei.vmf.adapter.fservice.ifm.model.Interface) obj;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("param1", interfaceObj.getDevID());
			params.put("param2", interfaceObj.getVrID());

			// 查询VMF中本地是否已有此数据，没有则保存
			List<Object> vmfIfms = this.daoService
					.getListByHql("FROM com.huawei.vmf.adapter.fservice.ifm.model.Interface WHERE devID = :param1 and vrID = :param2", params);
			boolean isExist = isPortResExist(interfaceObj, vmfIfms);
			
			if (!isExist) {
				logger.info(interfaceObj.toString() + " need to be save.");
				objs_save.add(interfaceObj);
			}
		}
		logger.info("saving start!");
		this.daoService.saveAll(objs_save);
		logger.info("saving end!");
		logger.info("end sync interface from trans to vmf. " + new Date().toLocaleString());
		return null;
	}

	private boolean isPortResExist(com.huawei.vmf.adapter.fservice.ifm.model.Interface ifm, List<Object> objs) {
		return objs.contains(ifm);
	}

	private <T> Collection<T> getHBPos(Class<T> moClazz) {
		SQLHelper sql = SQLHelper.query(moClazz, this.sf);
		sql.selectAll(moClazz);
		Query<?> query = createSqlQuery(sql, true);
		Collection<T> result = (Collection<T>) query.list();
		return result;
	}

	/**
	 * Wraps the native query so that result columns map to the property names Hibernate metadata
	 * gives for the MO class.
	 */
	private Query<?> createSqlQuery(SQLHelper sql, boolean transform) {
		return SQLQueryWrapper.getInstance().getSqlQueryWrapper(sql.createExecuteSQLQuery(session, transform),
				new MOPropertyGetterIf() {
					@Override
					public Collection<String> getPropertyNames(Class<?> moClass) {
						return getPersistentProperties(moClass);
					}
				});
	}

	/**
	 * The asserts run only with assertions enabled; without them, a class with no metadata gives a
	 * null meta, and the next line throws.
	 */
	private Collection<String> getPersistentProperties(Class<?> clazz) {
		assert (clazz != null);
		assert (hasMetaData(clazz));
		ClassMetadata meta = this.sf.getClassMetadata(clazz);
		return Arrays.asList(meta.getPropertyNames());
	}

	/**
	 * True only if every given class has metadata in the current SessionFactory; with no arguments
	 * it returns true.
	 */
	private boolean hasMetaData(Class<?>... moTypes) {
		for (Class<?> moType : moTypes) {
			ClassMetadata meta = this.sf.getClassMetadata(moType);
			if (meta == null) {
				return false;
			}
		}
		return true;
	}
}
