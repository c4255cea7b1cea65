/*
 * Supplies the Hibernate session factory configuration with database connection properties taken
 * from the JNI-backed TEJNIGetDBRefParamsSerivce instead of the superclass's own source.
 */
package com.huawei.nglct.dao;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.db.TEJNIGetDBRefParamsSerivce;
import com.huawei.uflight.hibernate.impl.SessionFactoryConfigurator;

import java.net.URL;
import java.util.Properties;

public class TETransSessionFactoryConfigurator extends SessionFactoryConfigurator {
	
	public TETransSessionFactoryConfigurator(URL configURL, String dbName) {
		super(configURL, dbName);
	}
	
	public TETransSessionFactoryConfigurator(URL configURL, Properties properties, String dbName) {
		super(configURL, properties, dbName);
	}

	@Override
	public Properties getDataSourcePro() {
		
		 // Asks for the parameter set at index 0. A null result is only logged and is then
		 // returned as null to the superclass.
		 Properties databasePro = TEJNIGetDBRefParamsSerivce.getDBConnParams(0);
    	if(databasePro == null){
    		TELogFactory.getNormalLogger().error("get database conection params failed!");
    	}
    	return databasePro;
	}

}
