/*
 * Appends three query-result-null codes to the filter error code list returned by the parent and
 * returns that same list.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;

import java.util.ArrayList;

public class TEAsonGetStaticRouteBean extends TECommonWriteLogBean{
	
	private static final int QUERY_RESULT_NULL = 0x00009706;
    private static final int QUERY_RESULT_NULL2 = 0x00009ec0;
    private static final int QUERY_RESULT_NULL3 = 0x00009eb1;
    
    /**
     *  在父类的过滤错误码基础上追加查询结果为空的错误码
     * @return ArrayList
     */
	@Override
    public ArrayList getFilterErrorCodeList()
    {
        // The parent's codes keep their order, and the three codes follow in the order they are
        // declared.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(new Integer(QUERY_RESULT_NULL));
        list.add(new Integer(QUERY_RESULT_NULL2));
        list.add(new Integer(QUERY_RESULT_NULL3));
        
        return list;
    }
}
