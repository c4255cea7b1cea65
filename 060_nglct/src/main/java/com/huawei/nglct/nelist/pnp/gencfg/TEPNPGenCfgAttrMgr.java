/*
 * Keeps a singleton registry of PNP general-configuration attributes, keyed first by NE type and
 * then by attribute id. getAttrById and isContainsInPNP turn an NE id into its type through
 * TEConfigurationDataMgr; isContainsInPNP also checks the NE host version against the attribute's
 * version bounds. getPNPRowParams calls isContainsInPNP first, then flattens the attribute, its
 * value options, its display column, key conversion table and edit input into one RowParams.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPNPGenCfgAttrMgr
{
    private static TEPNPGenCfgAttrMgr instance = null;
    
    /**
     * The outer key is the NE type as a decimal string, matching the String.valueOf conversion in
     * the lookups, e.g. type 5 is stored and found under "5".
     */
    private Map<String, Map<String, TEPNPGenCfgAttrObj>> neTypeAttrMap = 
        new HashMap<String, Map<String, TEPNPGenCfgAttrObj>>();
    
    private TEPNPGenCfgAttrMgr()
    {
        
    }
    
    public static synchronized TEPNPGenCfgAttrMgr getInstance()
    {
        if ( instance == null) 
        {
           instance = new TEPNPGenCfgAttrMgr();
        }
        return instance;
    }
    
    /**
     * Creates the inner map on first use for an NE type; an attribute id added again replaces the
     * earlier object.
     */
    public void addAttr(String neType, String attrId, TEPNPGenCfgAttrObj attrObj)
    {
        if(! neTypeAttrMap.containsKey(neType))
        {
            neTypeAttrMap.put(neType, new HashMap<String, TEPNPGenCfgAttrObj>());
        }
        
        neTypeAttrMap.get(neType).put(attrId, attrObj);
    }
    
    /**
     * Returns null when the NE type has no map or the attribute id is not in it.
     */
    public TEPNPGenCfgAttrObj getAttrById(int neId, String attrId)
    {
        int neType = TEConfigurationDataMgr.getInstance().getNE(neId).getNEType();
        String neTypeStr = String.valueOf(neType);
        if (!neTypeAttrMap.containsKey(neTypeStr))
        {
            return null;
        }
        return neTypeAttrMap.get(neTypeStr).get(attrId);
    }
    
    /**
     * 判断某个网元的配置项是否满足PNP配置项要求，ID存在，网元版本号是否满足
     * @param neid
     * @param attrId
     * @return
     */
    public boolean isContainsInPNP(int neid, String attrId)
    {
        int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        String neTypeStr = String.valueOf(neType);
        if (!neTypeAttrMap.containsKey(neTypeStr))
        {
            return false;
        }
        if (! neTypeAttrMap.get(neTypeStr).containsKey(attrId))
        {
            return false;
        }
        
        TEPNPGenCfgAttrObj attrObj = neTypeAttrMap.get(neTypeStr).get(attrId);
        // Both bounds are inclusive and compared with String.compareTo; an empty bound means no
        // limit. For example min "V100", max "V300" and NE version "V200" gives true, while "V400"
        // gives false because it compares above the max.
        String neVer = TEConfigurationDataMgr.getInstance().getNE(neid).getHostVersion();
        String minNeVer = attrObj.getSupportMinNeVer();
        String maxNeVer = attrObj.getSupportMaxNeVer();
        if (!minNeVer.equals("") && neVer.compareTo(minNeVer) < 0)
        {
            return false;
        }
        if (!maxNeVer.equals("") && neVer.compareTo(maxNeVer) > 0)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Returns null unless isContainsInPNP accepts the NE and attribute.
     */
    public RowParams getPNPRowParams(int neid, String attrId)
    {
        if (!isContainsInPNP(neid, attrId))
        {
            return null;
        }

        // Not null here, because isContainsInPNP has just found the same NE type and attribute id.
        TEPNPGenCfgAttrObj attrObj = getAttrById(neid, attrId);
        
        RowParams rParams = new RowParams();
        rParams.addParam("attrId", attrObj.getAttrID());
        rParams.addParam("attrZHName", attrObj.getAttrZHName());
        rParams.addParam("attrENName", attrObj.getAttrENName());
        rParams.addParam("belongFunID", attrObj.getBelongFunID());
        rParams.addParam("subPageName", attrObj.getSubPageName());
        
        // 属性选项
        List<TEPNPGenCfgAttrOption> valueOptionList = attrObj.getAttrValueOptionList();
        // The three Params get options in the same order, so the option at index i of valueOption,
        // enNameOption and zhNameOption describes the same value.
        Param valueOptionParam = new Param("valueOption", "");
        Param enNameOptionParam = new Param("enNameOption", "");
        Param zhNameOptionParam = new Param("zhNameOption", "");
        int iSize = valueOptionList.size();
        for (int i = 0; i < iSize; i++)
        {
        	TEPNPGenCfgAttrOption valueOption = valueOptionList.get(i);
            valueOptionParam.addOption(new Option(valueOption.getValue()));
            enNameOptionParam.addOption(new Option(valueOption.getEnName()));
            zhNameOptionParam.addOption(new Option(valueOption.getZhName()));
        }
        rParams.addParam(valueOptionParam);
        rParams.addParam(enNameOptionParam);
        rParams.addParam(zhNameOptionParam);

        // 列表显示
        TEPNPGenCfgShowCol showCol = attrObj.getShowColObj();
        rParams.addParam("colId", showCol.getColId());
        rParams.addParam("colWidth", showCol.getColWidth());
        rParams.addParam("zhName", showCol.getZhName());
        rParams.addParam("enName", showCol.getEnName());
        rParams.addParam("isSort", showCol.getIsSort());
        rParams.addParam("isEdit", showCol.getIsEdit());
        rParams.addParam("showElement", showCol.getShowElementType());

        // 转换表
        List<TEPNPGenCfgColKeyObj> keyOptionList = showCol.getKeyOptionList();
        // keyOption and convertOption are filled in parallel, index i of one pairing with index i
        // of the other.
        Param keyOptionParam = new Param("keyOption", "");
        Param convertParam = new Param("convertOption", "");
        int jSize = keyOptionList.size();
        for (int j = 0; j < jSize; j++)
        {
        	TEPNPGenCfgColKeyObj keyOption = keyOptionList.get(j);
            keyOptionParam.addOption(new Option(keyOption.getKeyName()));
            convertParam.addOption(new Option(keyOption.getConvert()));
        }
        rParams.addParam(keyOptionParam);
        rParams.addParam(convertParam);

        // 编辑元素
        String editElement = showCol.getEditElementType();
        // Edit parameters are added only when an edit element type is set; a text input takes
        // precedence over a select input.
        if(! editElement.equals(""))
        {
            rParams.addParam("editElement", showCol.getEditElementType());
            TEPNPTextInput textInput = showCol.getTextInput();
            if ( textInput != null )
            {
                String inputType = textInput.getInputType();
                rParams.addParam("inputType", inputType);
                // Input type "num" adds a range; any other input type adds an input length.
                if ( inputType.equals("num"))
                {
                    rParams.addParam("range", textInput.getRange());
                }
                else 
                {
                    rParams.addParam("inputLength", textInput.getInputLength());
                }
            }
            else
            {
                // Used only when there is no text input, and dereferenced without a check, so it
                // must be set in that case.
                TEPNPSelectInput selectInput = showCol.getSelectInput();
                Param optionParam = new Param("option", "");
                Param enNameParam = new Param("enOption", "");
                Param zhNameParam = new Param("zhOption", "");
                List<TEPNPGenCfgAttrOption> optionList = selectInput.getOptionList();
                int kSize = optionList.size();
                for ( int k = 0; k < kSize; k++)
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
