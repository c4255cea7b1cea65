/*
 * Runs a per-port attribute read as a fixed chain of overridable steps. prepare supplies the
 * ports. For each port, getQueryWhat picks the attributes, query reads them, and getInfoItem turns
 * the map into one OtnPortAttrInfo that is appended to m_cpPortInfo. The first failing step ends
 * the run with that step's error code and whatever has been collected so far.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * -OnPort属性获取基类
 */
public abstract class WdmPortAttrRetriever {
	
	/**
	 * Collects the results of every port and of every call to retriveInfo, and nothing here clears
	 * it.
	 */
	protected TECPPortAttrInfo m_cpPortInfo = new TECPPortAttrInfo();
	
	public Result<TECPPortAttrInfo> retriveInfo() {

		Result<?> ret = prepare();
		
		if (ret != null && ret.isSucess() && ret.getResultObj() != null)
		{
			for (TETransPort port : (List<TETransPort>)ret.getResultObj())
			{
				ret = getOnePortAttr(port);
				if (ret.isFailed())
				{
					return (Result<TECPPortAttrInfo>)ret;
				}
			}
			
		}
		
		// A null result from prepare is reported as error -1. Otherwise the code is that of the
		// last step run, which is prepare's own when it supplies no ports.
		if (ret == null)
			return new Result<TECPPortAttrInfo>(-1, m_cpPortInfo);
		
		return new Result<TECPPortAttrInfo>(ret.getErrcode(), m_cpPortInfo);
	}
	
	protected Result<TECPPortAttrInfo> getOnePortAttr (TETransPort port)
	{
		Vector<String> attrList;
		//-查询谁
		Result<?> ret = getQueryWhat(port);
		if (!ret.isSucess() || ret.getResultObj() == null)
		{
			return new Result<TECPPortAttrInfo>(ret.getErrcode(), m_cpPortInfo);
		}
		attrList = (Vector<String>)ret.getResultObj();
		
		//-查询
		ret = query(port, attrList);
		if (!ret.isSucess() || ret.getResultObj() == null)
		{
			return new Result<TECPPortAttrInfo>(ret.getErrcode(), m_cpPortInfo);
		}
		Map<TEGenKey, TEGenValue> genMap = (Map<TEGenKey, TEGenValue>)ret.getResultObj();
		
		//-对每个具体结构化的项进行填充
		ret = getInfoItem(genMap);
		if (!ret.isSucess() || ret.getResultObj() == null)
		{
			return new Result<TECPPortAttrInfo>(ret.getErrcode(), m_cpPortInfo);
		}
		
		m_cpPortInfo.vecPortAttrInfo.add((OtnPortAttrInfo)ret.getResultObj());
		
		return new Result<TECPPortAttrInfo>(ret.getErrcode(), m_cpPortInfo);
	}
	
	protected Result<List<TETransPort>> prepare ()
	{
		return Result.SUCESS();
	}
	
	protected Result<Vector<String>> getQueryWhat(TETransPort port)
	{
		return Result.SUCESS();
	}
	
	protected Result<Map<TEGenKey, TEGenValue>> query (TETransPort port, Vector<String>espectedAttrList )
	{
		return Result.SUCESS();
	}
	
	protected Result<OtnPortAttrInfo> getInfoItem (Map<TEGenKey, TEGenValue>queryResultList)
	{
		return Result.SUCESS();
	}
	
}
