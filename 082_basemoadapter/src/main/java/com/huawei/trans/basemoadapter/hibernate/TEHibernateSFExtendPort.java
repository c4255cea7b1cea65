/*
 * Lazily created singleton that caches Hibernate session factories, keyed by the pair of URL and
 * database name, and builds missing ones from the shared Hibernate template factory.
 */
package com.huawei.trans.basemoadapter.hibernate;

import com.huawei.uflight.hibernate.template.HibernateTemplateFactory;
import com.huawei.uflight.hibernate.template.IHibernateTemplate;
import com.huawei.vmf.extendpoint.framework.IHibernateSessionFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;

/** NOSONAR
 * Caches Hibernate session factories by URL and database name.
 */
public class TEHibernateSFExtendPort implements IHibernateSessionFactory{
	
	/**
	 * The key is a two-element list [url, dbName]. List equality compares elements, so a new list
	 * with the same pair finds the cached factory.
	 */
	public Map<List<Object> , SessionFactory> sfCache = new Hashtable<List<Object> , SessionFactory>();
	private static volatile TEHibernateSFExtendPort uniqueInstance = null;

	private TEHibernateSFExtendPort(){}
	
	public static TEHibernateSFExtendPort getInstance(){
	
	    // Double-checked locking. The volatile field makes a fully built instance visible to
	    // threads that skip the lock.
	    if(null == uniqueInstance){
	        synchronized (TEHibernateSFExtendPort.class) {
	            if(null == uniqueInstance){
	                uniqueInstance = new TEHibernateSFExtendPort();
	            }
	        }          
	    }
	   return uniqueInstance;
	}
	
	
	@Override
	public SessionFactory getSessionFactory(URL url, String dbName) {
		List<Object> keylist = new ArrayList<Object>();
		keylist.add(url);
		keylist.add(dbName);
		if (sfCache.containsKey(keylist)) {
			return sfCache.get(keylist);
		}
		IHibernateTemplate template = HibernateTemplateFactory.getInstance().getHibernateTemplate(url, dbName);	
		SessionFactory sf = template.getSessionFactory();
		// A null factory is returned but not stored, so a later call asks the template factory
		// again.
		if (sf != null) {
			sfCache.put(keylist, sf);
		}
		return sf;
	}

}
