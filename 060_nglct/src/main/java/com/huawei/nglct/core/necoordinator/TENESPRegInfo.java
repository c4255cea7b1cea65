/*
 * Equality uses only the database and procedure names, both ignoring case. Type, handle and server
 * name do not affect it.
 */
package com.huawei.nglct.core.necoordinator;

/**
 * 确定存储过程唯一性和对存储过程进行结果合并处理所需要的信息
 */
public class TENESPRegInfo {
	
	int    m_ProcType;							//存储过程类型: 临时存储过程或系统存储过程
	int    m_ProcHandle;						//暂存SQLServer 数据库句柄
	String m_DBName;							//数据库名称
	String m_SPName;  							//存储过程名称
	String m_ServerName;//SQLSERVER Server Name
	
	@Override
	public boolean equals(Object arg0) {
		if(null != arg0 && arg0 instanceof TENESPRegInfo) {
			TENESPRegInfo tempSp = (TENESPRegInfo)arg0;
			return(m_DBName.equalsIgnoreCase(tempSp.m_DBName) && m_SPName.equalsIgnoreCase(tempSp.m_SPName));
		} else {
			return false;
		}
	}
}
