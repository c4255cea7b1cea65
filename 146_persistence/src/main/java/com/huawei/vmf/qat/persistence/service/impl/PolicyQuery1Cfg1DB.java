/*
 * Derives database table layouts from per-device object policies and converts between
 * configuration attribute paths and column names. getTableDesc fetches the DevPolicy from
 * PolicyMgr, parsing it on first use, then turns the ObjPolicy for the object path into one
 * TableDesc of attribute, property and key columns. Column names encode a relative path, and
 * optionally a property, with fixed markers that colName2Xpath reverses. isSupportDBCache decides
 * whether the DB cache is used and keeps a configuration value in instance state.
 */
package com.huawei.vmf.qat.persistence.service.impl;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.TaskContext;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.extendpoint.persistence.IPersistenceDBCache;
import com.huawei.vmf.qat.persistence.devmgr.DevMgr;
import com.huawei.vmf.qat.persistence.devmgr.PolicyMgr;
import com.huawei.vmf.qat.persistence.domain.TableDesc;
import com.huawei.vmf.qat.persistence.domain.TableDesc.ColType;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;
import com.huawei.vmf.qat.security.support.SessionDataHolder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyQuery1Cfg1DB
implements PolicyQuery
{


	private static final String ATTR_PRIFIX = "A";
    private static final String TB_PRIFIX = "T";
    public static final int DEFAULT_STR_LEN = 4096;
    private static final int SUPPORT_DB_CACHE_LABLE = 1;
	private static final int SUPPORT_DB_CACHE_INVALID_LABLE = -1;
	private static final String IS_SUPPORT_DB_CACHE_LABEL = "isSupportDBCache";
	
	/**
	 * -1 means the configuration has not yet been read successfully; see isSupportDBCache.
	 */
	private int isSupportDBCache = SUPPORT_DB_CACHE_INVALID_LABLE;
    private static final Logger LOGGER = LoggerFactory.getLogger(PolicyQuery1Cfg1DB.class.getName());
    
    /**
     * A property column carries "_1_" before the property name, so "Ax_y_1_p" gives "p"; without
     * the marker the result is null.
     */
    private String colName2PropName(String s){
 		String r = null;
 		int idx = s.indexOf("_1_");
 		if(idx == -1)
 			return r;
 		r = s.substring(idx+3);
 		return r;
 	}
 	private String colName2RelXpath(String s){
		String r = null;
		if(null == colName2PropName(s)){
			// Reverses relXpath2ColName: "_0_" markers become "." before the remaining '_' become
			// '/', so "Aa_b_0_c" gives "a/b.c".
			r = s.substring(ATTR_PRIFIX.length()).replace("_0_", ".").replace('_', '/');
		}else{
			// For a property column the text between the prefix and "_1_" is returned as it
			// stands, so "Ax_y_1_p" gives "x_y".
			r = s.substring(ATTR_PRIFIX.length()).substring(0,s.indexOf("_1_")-ATTR_PRIFIX.length());
		}
		return r;
 		
 	}
	@Override
	public String colName2Xpath(String col, String objXpath)
	{
		String objXpathWithSlash = objXpath;
		if (!objXpathWithSlash.endsWith("/"))
		{
			objXpathWithSlash = objXpathWithSlash + "/";
		}
		String relXpath = "";
		String propName = colName2PropName(col);
		if (null == propName)
		{
			relXpath = colName2RelXpath(col);
		}
		else
		{
			relXpath = colName2RelXpath(col) + "]" + propName;
		}
		return TableDesc.getAbsXpathFromRelXpath(relXpath, objXpathWithSlash);
	}
    
	@Override
	public boolean getSyncStatus(DevChange.DevIdentify dv, String xpath)
	{
		LOGGER.info("start getSyncStatus, dv : " + dv);
		try{
			List<TableDesc> tableDesc = getTableDesc(dv, xpath);
			// Sync is reported only for objects that have a table layout, and then only on the
			// first page open of the session.
			if(null==tableDesc||tableDesc.isEmpty()){
				return false;
			}
			LOGGER.info("isFirstOpenPage = " + SessionDataHolder.isFirstOpenPage());
			return SessionDataHolder.isFirstOpenPage();
		}catch(Exception e){
			LOGGER.error("getSyncStatus error.", e);
		}
		return false;
	}

	@Override
	public List<TableDesc> getTableDesc(DevChange.DevIdentify dv, String objXpath)
	{
		objXpath = adjustObjXpath(objXpath);
		DTV dtv = DevMgr.instance().getDTVByIdentify(dv);
		if(dtv == null){
			LOGGER.error("dev is null.");
			return null;
		}
		return getTableDesc(dtv, objXpath);
	}

	@Override
	public List<TableDesc> getTableDesc(DTV dtv, String originalXpath)
	{
		String xpath = adjustObjXpath(originalXpath);
		TableDesc td = new TableDesc();
		// 获取对象策略
		if (PolicyMgr.instance().getPolicy(dtv) == null)
		{
			// Policies are parsed lazily the first time a device is queried; the second lookup
			// below still yields null if parsing produced none.
			PolicyMgr.instance().parseDTVPolicy(dtv);
		}

		PolicyMgr.DevPolicy dp = PolicyMgr.instance().getPolicy(dtv);
		if (dp == null)
		{
			LOGGER.error("dp is null, dev is " + dtv);
			return null;
		}
		PolicyMgr.ObjPolicy op = (PolicyMgr.ObjPolicy) dp.getXpath2Policy().get(xpath);

		if (op == null)
		{
			LOGGER.error("op is null, dev is " + dtv);
			return null;
		}
		// 获取表名
		String tbName = xpath2TbNamePrefix(xpath);
		// For example, object path "/a/b" becomes "/a/b/" and then table name "T_a_b_".
		td.setName(tbName);
		// 获取列属性
		try
		{

			List<String> cols = convertRelAttrXpath2ColNameList(op.cfgAttrs);
			List<String> propCols = convertPropStr2ColNameList(op.props);
			// Attribute columns come first, then property columns, and the types are appended in
			// the same order, so each column lines up with its type by index.
			cols.addAll(propCols);

			List<ColType> types = getAttrTypes(op.cfgAttrTypes);
			List<ColType> propTypes = getAttrTypes(op.propTypes);
			types.addAll(propTypes);

			List<String> keys = convertRelAttrXpath2ColNameList(op.keys);
			td.addCols(cols, types);

			td.addKey(keys);

		}

		catch (Exception e)
		{
			// Any failure, such as a null list or a non-numeric length in a type string, still
			// returns the TableDesc with its name set but columns or keys possibly missing.
			LOGGER.error("getTableDesc error! " + e);
		}
		List<TableDesc> r = new ArrayList<TableDesc>();
		r.add(td);
		return r.size() == 0 ? null : r;
	}

	@Override
	public boolean isSupportDBCache(){


		// These applications and independent deployments never use the DB cache, whatever the
		// extension point or configuration says.
		if(DefaultConstants.getAppName().equals("weblct")
				||DefaultConstants.getAppName().equals("nemgr_webtrans")
				||VmfCommonContants.isDeploymentIndependent()){
			return false;
		}

		Object cacheDBObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IPersistenceDBCache.class);
		if(null !=cacheDBObj){
			IPersistenceDBCache cacheDBExtPoint = (IPersistenceDBCache)cacheDBObj;
			// A registered extension point can switch the cache on for the current function node
			// and tab, but it cannot switch it off.
			if(cacheDBExtPoint.isSupportDBCache(TaskContext.getFuncNode(), TaskContext.getTabID())){
				return true;
			}
		}
		// The user configuration is read once and kept in this instance; a non-numeric value
		// leaves -1, so it is read again on the next call.
		if(SUPPORT_DB_CACHE_INVALID_LABLE == isSupportDBCache){
			String supportDBCacheStr = CommonDBInfoUtil.getUserCfgInfo(
					VmfCommonContants.SUB_SYSTEM_NAME,
					PolicyQuery1Cfg1DB.IS_SUPPORT_DB_CACHE_LABEL);
			if(StringUtil.isNumeric(supportDBCacheStr)){
				isSupportDBCache = Integer.parseInt(supportDBCacheStr);
			}
		}

		LOGGER.info("isSupportDBCache : " + isSupportDBCache);
		// Only the configured value 1 enables the cache.
		return SUPPORT_DB_CACHE_LABLE == isSupportDBCache;
	}
	private String propStr2ColName(String s){
		String r = null;
		// For example, property string "x/y]p" becomes "Ax_y_1_p".
		r = relXpath2ColName(s).replace("]", "_1_");
		return r;
	}

	private String relXpath2ColName(String relXpath)
	{
		return ATTR_PRIFIX + relXpath.replace(".", "_0_").replace('/', '_');
	}

	private String xpath2TbNamePrefix(String xpath)
	{

		xpath = adjustObjXpath(xpath);
		return TB_PRIFIX + xpath.replace('/', '_');
	}
	private String adjustObjXpath(String objXpath){
		if(!objXpath.endsWith("/"))
			return objXpath+"/";
		return objXpath;
	}
	private List<String> convertPropStr2ColNameList(List<String> props)
	{
		List<String> r = new ArrayList<String>(props.size());
		for (String prop : props)
		{
			String col = propStr2ColName(prop);
			r.add(col);
		}
		return r;
	}

	private List<String> convertRelAttrXpath2ColNameList(List<String> attrs)
	{
		List<String> r = new ArrayList<String>(attrs.size());
		for (String attr : attrs)
		{
			String col = relXpath2ColName(attr);
			r.add(col);
		}
		return r;
	}

	private List<ColType> getAttrTypes(List<String> typeStrs)
	{
		List<ColType> r = new ArrayList<ColType>();
		for (String ts : typeStrs)
		{
			// "VARSTR" does not start with "STR", so it reaches the next branch; STR lengths get
			// one extra position, so "STR:8" gives a STR column of 9.
			if (ts.startsWith("STR"))
			{
				int len = getLenFromAttrTypeStr(ts);
				r.add(ColType.genSTR(len + 1));
			}
			else if (ts.startsWith("VARSTR"))
			{
				int len = getLenFromAttrTypeStr(ts);
				r.add(ColType.genVARSTR(len));
			}
			else if (ts.equals("INT32"))
			{
				r.add(ColType.genINT32());
			}
			else
			{
				LOGGER.warn("unknow type(" + ts + "), default to DEFAULT_STR_LEN!");
				r.add(ColType.genVARSTR(DEFAULT_STR_LEN));
			}

		}
		return r;
	}

	private int getLenFromAttrTypeStr(String attrTypeStr)
	{
		// STR:8
		String[] parts = attrTypeStr.split(":");
		// A string with no ":" or with more than one, such as "STR" or "STR:8:1", falls back to
		// DEFAULT_STR_LEN, which gives 4097 for STR.
		if (parts.length != 2)
		{
			LOGGER.warn("unknow type(" + attrTypeStr + "), default to DEFAULT_STR_LEN!");
			return DEFAULT_STR_LEN;
		}
		// A non-numeric length throws NumberFormatException, which getTableDesc catches.
		return Integer.parseInt(parts[1]);
	}

}
