/*
 * Describes one stored-procedure call in a TENESPTransaction: its name, a caller-chosen number
 * that tells repeated calls apart, its result and its ordered parameters. Two calls are equal when
 * their names match ignoring case and their numbers match.
 */
package com.huawei.nglct.core.necoordinator;

import java.util.ArrayList;

public class TENESP {
	
	String spName;								//存储过程名称
	int    userSPNo;							//用户指定的存储过程编号, 用来区分同一个存储过程的多次调用
	int    result;								//存储过程在子应用上执行的结果(用户定义): 0成功, 非0值失败或有特别含义
	ArrayList<SPParameter> paras;				//存储过程需要的参数列表, 如果个数>1则按顺序填

	TENESP(String spName, int userSPNo) {
		this.result = 0;
		this.paras = new ArrayList<SPParameter>();
		this.spName = spName;
		this.userSPNo = userSPNo;
	}
	
	TENESP(String spName, int userSPNo, ArrayList<SPParameter> paras) {
		this.result = 0;
		this.paras = new ArrayList<SPParameter>();
		this.spName = spName;
		this.userSPNo = userSPNo;
		// The caller's list is kept as is, replacing the empty list made above.
		this.paras = paras;
	}
	
	@Override
	public boolean equals(Object arg0) {
		if(null != arg0 && arg0 instanceof TENESP) {
			TENESP tempSp = (TENESP)arg0;
			return(spName.equalsIgnoreCase(tempSp.spName) && userSPNo == tempSp.userSPNo);
		} else {
			return false;
		}
	}
	
}
