/*
 * Resolves a comma-separated list of keys to xpath expressions through the shared XpathManager and
 * returns them joined by commas inside an OperResult marked OPER_OK. The xpathType value selects
 * the lookup: the common table, or the per-device table chosen by device type and version.
 */
package com.huawei.vmf.qat.common.xpath;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 查询xpath的实现类
 * 
 */
public class QueryXpathImpl implements IQueryXpath{
	
	private static final long serialVersionUID = 1L;
	
	/** 不变xpath的类型值 */
	private static final String INVARIABLE = "invariable";
	
	/** pnp文件中xpath的类型值 */
	private static final String PNP = "pnp";
	
	/** 分割符 */
	private static final String SEPERATOR = ",";

    /** @see IQueryXpath#queryXpath(String, String, String, String)*/
    @Override
    public OperResult<String, String> queryXpath(String keys, String xpathType, String devType,
        String devVersion){
    	OperResult<String,String> operResult = new OperResult<String,String>();
    	String xpaths = "";
    	// Any xpathType other than the two known values leaves the result as an empty string, and
    	// the result is still reported as OPER_OK.
    	if(xpathType.equals(INVARIABLE)){
    		xpaths = getInvariableXpaths(keys);
    	}
    	if(xpathType.equals(PNP)){
    		xpaths = getPnpXpaths(devType,devVersion,keys);
    	}
    	operResult.setReturnObj(xpaths);
    	operResult.setResultType(OperResultType.OPER_OK);
        return operResult;
    }
    
	private String getInvariableXpaths(String keys) {
		if(StringUtils.isEmpty(keys))
    	{
    		return "";
    	}
    	StringBuffer xpaths = new StringBuffer();
    	// split drops trailing empty tokens, so "a,b," is treated the same as "a,b".
    	String[] keyArray = keys.split(SEPERATOR);
    	int length = keyArray.length;
    	for(int i = 0;i<length;i++){
    		xpaths.append(XpathManager.INSTANCE.getInvariableXpath(keyArray[i]));
    		// The separator goes only between entries, so "a,b" becomes xpath(a),xpath(b) in the
    		// input order.
    		if(i < length-1)
    		{
    			xpaths.append(SEPERATOR);
    		}
    	}
    	return xpaths.toString();
	}

	private String getPnpXpaths(String devType, String devVersion,
			String keys) {
		if(StringUtils.isEmpty(keys))
    	{
    		return "";
    	}
    	StringBuffer xpaths = new StringBuffer();
    	String[] keyArray = keys.split(SEPERATOR);
    	int length = keyArray.length;
    	for(int i = 0;i<length;i++){
    		xpaths.append(XpathManager.INSTANCE.getPnpXpath(devType, devVersion,keyArray[i]));
    		if(i < length-1)
    		{
    			xpaths.append(SEPERATOR);
    		}
    	}
    	return xpaths.toString();
	}

}
