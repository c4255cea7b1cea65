package com.huawei.trans.gnlcfg.frame.dao;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

import java.util.List;
import java.util.Map;

/**
 * 
 * This interface defines the basic architecture of data access object (DAO) for general management and configuration.
 */
public interface ITEGnlCfgDao {
	/**
	 * save general management and configuration values for the binding objects.
	 * 
	 * @param attrValues gnl value map
	 * @return iret the error return
	 */
	public Result<Object> saveGnlAttrsToDB(Map<TEGenKey, TEGenValue> attrValues);

	
	/**
	 * read general management and configuration values for the binding objects.
	 * 
	 * @param attrKeyList gnl key list
	 * @return TEGenValue the general management and configuration value map
	 */
	public Result<Map<TEGenKey, TEGenValue>> getGnlAttrsFromDB(List<TEGenKey> attrKeyList);
}
