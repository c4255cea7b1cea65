/*
 * Keeps a shared registry of configurable attribute descriptions, grouped by network-element type
 * and attribute ID and filled through addAttr. Lookups take an NE ID, resolve its type through
 * TEConfigurationDataMgr, and use that type's decimal string as the key. isContainsInPNP adds a
 * software-version window check on top of the lookup. getPNPRowParams runs that check first, then
 * flattens the attribute, its value options, its display column, its key options and its editor
 * description into one RowParams for a table row.
 */
package com.huawei.trans.gnlcfg.frame.pnp;

import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 综合配置属性管理类
public class TEPNPGenCfgAttrMgr
{
	private static TEPNPGenCfgAttrMgr instance = null;

	// 网元类型-属性ID-属性对象
	private Map<String, Map<String, TEPNPGenCfgAttrObj>> neTypeAttrMap = new HashMap<String, Map<String, TEPNPGenCfgAttrObj>>();

	private TEPNPGenCfgAttrMgr()
	{

	}

	public synchronized static TEPNPGenCfgAttrMgr getInstance()
	{
		if (instance == null)
		{
			instance = new TEPNPGenCfgAttrMgr();
		}
		return instance;
	}

	/**
	 * The inner map for an NE type is created on first use; adding the same attrId again replaces
	 * the earlier object.
	 */
	public void addAttr(String neType, String attrId, TEPNPGenCfgAttrObj attrObj)
	{
		if (!neTypeAttrMap.containsKey(neType))
		{
			neTypeAttrMap.put(neType, new HashMap<String, TEPNPGenCfgAttrObj>());
		}
		neTypeAttrMap.get(neType).put(attrId, attrObj);
	}

	/**
	 * Returns null when the NE is unknown, its type has no registered attributes, or the attribute
	 * is absent for that type.
	 */
	public TEPNPGenCfgAttrObj getAttrById(int neId, String attrId)
	{
		TENE ne = TEConfigurationDataMgr.getInstance().getNE(neId); // 网元ID
		if (ne == null)
		{
			return null;
		}
		int neType = ne.getNEType();
		String neTypeStr = String.valueOf(neType);

		if (!neTypeAttrMap.containsKey(neTypeStr))
		{
			return null;
		}

		return neTypeAttrMap.get(neTypeStr).get(attrId);
	}

	/**
	 * Both bounds are inclusive and compared as plain strings in dictionary order, and an empty
	 * bound means no limit; with min "V2" and max "", host version "V3" passes and "V1" fails.
	 */
	public boolean isContainsInPNP(int neid, String attrId)// 查询是否支持某个属性
	{
		TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
		if (ne == null)
		{
			return false;
		}
		int neType = ne.getNEType();
		String neTypeStr = String.valueOf(neType);
		if (!neTypeAttrMap.containsKey(neTypeStr))
		{
			return false;
		}
		if (!neTypeAttrMap.get(neTypeStr).containsKey(attrId))
		{
			return false;
		}
		TEPNPGenCfgAttrObj attrObj = neTypeAttrMap.get(neTypeStr).get(attrId);
		String neVer = TEConfigurationDataMgr.getInstance().getNE(neid).getHostVersion();// 软件版本
		String minNeVer = attrObj.getSupportMinNeVer();
		String maxNeVer = attrObj.getSupportMaxNeVer();
		// 最小支持版本
		if (!minNeVer.equals("") && neVer.compareTo(minNeVer) < 0)
		{
			return false;
		}
		// 最大支持版本
		if (!maxNeVer.equals("") && neVer.compareTo(maxNeVer) > 0)
		{
			return false;
		}
		return true;
	}

	// 获取属性行参(配置表中一个表项的自定义参数)
	public RowParams getPNPRowParams(int neid, String attrId)// 获得此网元、此属性的列表
	{
		// Once this check passes, getAttrById below finds the attribute, so attrObj is non-null.
		if (!isContainsInPNP(neid, attrId))
		{
			return null;
		}
		TEPNPGenCfgAttrObj attrObj = this.getAttrById(neid, attrId);
		RowParams rParams = new RowParams();

		// attribute下的参数
		rParams.addParam("attrId", attrObj.getAttrID());
		rParams.addParam("attrZHName", attrObj.getAttrZHName());
		rParams.addParam("attrENName", attrObj.getAttrENName());
		rParams.addParam("belongFunID", attrObj.getBelongFunID());
		rParams.addParam("subPageName", attrObj.getSubPageName());

		// attrValueOption下的参数
		List<TEPNPGenCfgAttrOption> valueOptionList = attrObj.getAttrValueOptionList();
		// Each option adds one entry to all three params in the same order, so index i in
		// valueOption, enNameOption and zhNameOption describes the same option.
		Param valueOptionParam = new Param("valueOption", "");
		Param enNameOptionParam = new Param("enNameOption", "");
		Param zhNameOptionParam = new Param("zhNameOption", "");

		int iSize = valueOptionList.size();
		for (int i = 0; i < iSize; ++i)
		{
			TEPNPGenCfgAttrOption valueOption = valueOptionList.get(i);
			valueOptionParam.addOption(new Option(valueOption.getValue()));
			enNameOptionParam.addOption(new Option(valueOption.getEnName()));
			zhNameOptionParam.addOption(new Option(valueOption.getZhName()));
		}
		rParams.addParam(valueOptionParam);
		rParams.addParam(enNameOptionParam);
		rParams.addParam(zhNameOptionParam);

		// showCol下的参数
		TEPNPGenCfgShowCol showCol = attrObj.getShowColObj();
		// The attribute must have a show column set, since its fields are read without a null
		// check.
		rParams.addParam("colId", showCol.getColId());
		rParams.addParam("colWidth", showCol.getColWidth());
		rParams.addParam("zhName", showCol.getZhName());
		rParams.addParam("enName", showCol.getEnName());
		rParams.addParam("isSort", showCol.getIsSort());
		rParams.addParam("isEdit", showCol.getIsEdit());
		rParams.addParam("showElement", showCol.getShowElementType());// 显示元素类型
		// keyOption下的参数
		List<TEPNPGenCfgColKeyObj> keyOptionList = showCol.getKeyOptionList();
		// As with the value options, keyOption and convertOption stay index-aligned, one entry per
		// key object.
		Param keyOptionParam = new Param("keyOption", "");
		Param convertParam = new Param("convertOption", "");
		int jSize = keyOptionList.size();
		for (int j = 0; j < jSize; ++j)
		{
			TEPNPGenCfgColKeyObj keyOption = keyOptionList.get(j);
			keyOptionParam.addOption(new Option(keyOption.getKeyName()));// 键值对中的键
			convertParam.addOption(new Option(keyOption.getConvert()));
		}
		rParams.addParam(keyOptionParam);
		rParams.addParam(convertParam);

		// An empty edit element type leaves out every editor param; otherwise a non-null text
		// input is used in preference to the select input.
		String editElement = showCol.getEditElementType();
		if (!editElement.equals(""))
		{
			rParams.addParam("editElement", showCol.getEditElementType());// 编辑元素类型
			TEPNPTextInput textInput = showCol.getTextInput();
			if (textInput != null)// textInput不为空则代表是文本输入类型
			{
				String inputType = textInput.getInputType();
				rParams.addParam("inputType", inputType);
				// Exactly one limit is sent: inputType "num" adds range, and any other input type
				// adds inputLength.
				if (inputType.equals("num"))// 数值类型,需限定输入范围
				{
					rParams.addParam("range", textInput.getRange());
				} else
				{
					rParams.addParam("inputLength", textInput.getInputLength());
				}
			} else
			// 编辑类型为下拉选择
			{
				// 下拉选项
				TEPNPSelectInput selectInput = showCol.getSelectInput();
				// In this branch the show column must hold a select input, because its option list
				// is read directly; the three params again stay index-aligned.
				Param optionParam = new Param("option", "");
				Param enNameParam = new Param("enOption", "");
				Param zhNameParam = new Param("zhOption", "");

				List<TEPNPGenCfgAttrOption> optionList = selectInput.getOptionList();
				int kSize = optionList.size();
				for (int k = 0; k < kSize; ++k)
				{
					TEPNPGenCfgAttrOption option = optionList.get(k);
					optionParam.addOption(new Option(option.getValue()));
					enNameParam.addOption(new Option(option.getEnName()));
					zhNameParam.addOption(new Option(option.getZhName()));
				}

				rParams.addParam(optionParam);
				rParams.addParam(enNameParam);
				rParams.addParam(zhNameParam);
			}
		}
		return rParams;
	}
}
