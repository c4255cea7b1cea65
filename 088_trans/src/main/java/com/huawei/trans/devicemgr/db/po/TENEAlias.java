/*
 * Pairs a product FDN with its alias; both start as empty strings, so getters return non-null
 * until a setter passes null.
 */
package com.huawei.trans.devicemgr.db.po;

public class TENEAlias
{
	private String productFDN = "";
	private String alias = "";
	
	public String getProductFDN()
	{
		return productFDN;
	}
	
	public String getAlias()
	{
		return alias;
	}
	
	public void setProductFDN(final String productFDN)
	{
		this.productFDN = productFDN;
	}
	
	public void setAlias(final String alias)
	{
		this.alias = alias;
	}
}
