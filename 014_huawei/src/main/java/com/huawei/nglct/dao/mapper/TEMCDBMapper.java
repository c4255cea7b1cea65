/*
 * Declares a single query method that returns a list of strings.
 */
package com.huawei.nglct.dao.mapper;

import java.util.List;

public interface TEMCDBMapper {
	
	public List<String> queryTransNemgrDBs();
	
}
