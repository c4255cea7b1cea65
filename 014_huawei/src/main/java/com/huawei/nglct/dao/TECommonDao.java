/*
 * Wraps a Hibernate StatelessSession with batch insert, batch delete and HQL query helpers. Each
 * write runs all of its objects in one transaction and rolls back on HibernateException. Failures
 * are logged and swallowed, so callers cannot tell success from failure.
 */
package com.huawei.nglct.dao;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.StatelessSession;
import org.hibernate.Transaction;
import org.hibernate.query.Query;

public class TECommonDao {

	/**
	 * Supplied by the caller and used for every operation; this class never opens or closes it.
	 */
	private StatelessSession session;
	
	public TECommonDao(StatelessSession session){
		this.session = session;
	}

	/**
	 * Wraps the single object in a one-element list so it goes through the same transactional path
	 * as saveAll.
	 */
	public void save(Object obj){
		List<Object> objLst = new ArrayList<>();
		objLst.add(obj);
		saveAll(objLst);
	}
	
	/**
	 * A null or empty collection returns at once without opening a transaction. Otherwise every
	 * object is inserted in one transaction, so one failed insert rolls back the whole batch.
	 */
	public void saveAll(Collection<Object> lstObj){
    	if (lstObj != null && !lstObj.isEmpty()){
    		Transaction tx = session.beginTransaction();
    		try{
	    		Iterator<Object> iter = lstObj.iterator();
	    		while(iter.hasNext()){
	    			session.insert(iter.next());
	    		}
	    		tx.commit();
    		}catch (HibernateException e) {
				// The error is only logged and not rethrown, so the caller gets no signal that
				// nothing was saved.
				tx.rollback();
				TELogFactory.getNormalLogger().error(e.toString());			
			}
    	}
	}
	
	public void delete(Object obj){
		List<Object> objLst = new ArrayList<Object>();
		objLst.add(obj);
		deleteObjLst(objLst);
	}
	
	/**
	 * Same all-or-nothing transaction rule as saveAll; a null or empty collection does nothing.
	 */
	public void deleteObjLst(final Collection<Object> objLst) {
	    if (objLst != null && !objLst.isEmpty()) {
	    	Transaction tx = session.beginTransaction();
	        try {
	            for (Iterator<Object> iter = objLst.iterator(); iter.hasNext();) {
	                session.delete(iter.next());
	            }
	            tx.commit();
	        } catch (HibernateException e) {
	        	tx.rollback();
	            TELogFactory.getNormalLogger().error("deleteObjLst() error.", e);
	        }
	    }
	}
	
	/**
	 * Binds each map entry as a named parameter and returns the results marked cacheable. Any
	 * exception, including a bad HQL string, is logged and yields an empty list, so an empty
	 * result does not mean no rows matched.
	 */
	public List<Object> getListByHql(final String hql, final Map<String,Object> params) {
	    List<Object> list = new ArrayList<Object>();
	    try {
	    	Query query = session.createQuery(hql);
	        if (params != null) {
	            Set<Map.Entry<String,Object>> set = params.entrySet();
	            Iterator<Map.Entry<String,Object>> userit = set.iterator();
	            while(userit.hasNext()){
	                Map.Entry<String,Object> entity = userit.next();
	                ((org.hibernate.Query) query).setParameter(entity.getKey(), entity.getValue());
	            }
	        }
	        list.addAll(((org.hibernate.Query) query).setCacheable(true).list());
	    } catch (Exception e) {
	    	TELogFactory.getNormalLogger().error("getListByHql() error", e);
	    }
	    return list;
	}
}
