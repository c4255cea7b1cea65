/*
 * Reads performance threshold templates through the TEPfmMoSvr singleton and reshapes them into
 * maps for a web page. One method maps each template ID to its name. The other maps each indicator
 * name in one template to a packed threshold string. Both return an empty map when the query fails
 * or finds no rows.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.thresholdset;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.thrcrs.TEPfmMoSvr;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEPfmThresholdTemplate;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.ITemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 性能阈值模板Web实现类
 */
public class WebPfmThresholdSet implements ITemplate
{
    @Override
    public HashMap<Integer, String> getAllTempLate()
    {
        HashMap<Integer, String> rst = new HashMap<Integer, String>();
        Result<List<TEPfmThresholdTemplate>> dbResult = TEPfmMoSvr.getInstance()
                .getAllPfmThrThresholdTemplate();
        // On failure or no rows the empty map is returned. If two rows share an ID, the later
        // row's name replaces the earlier one.
        if (dbResult.isSucess() && !dbResult.getResultObj().isEmpty())
        {
            for (TEPfmThresholdTemplate obj : dbResult.getResultObj())
            {
                rst.put(obj.getTemplateID(), obj.getTemplateName());
            }
        }
        return rst;
    }

    @Override
    public HashMap<String, String> getTemplateValue(int tmpID)
    {
        HashMap<String, String> rst = new HashMap<String, String>();
        TEPfmThresholdTemplate template = new TEPfmThresholdTemplate();
        template.setTemplateID(tmpID);
        // The query matches by example, so only the templateID field of the probe object is
        // compared.
        Result<List<TEPfmThresholdTemplate>> dbResult = TEPfmMoSvr.getInstance()
                .getPfmThrThresholdTemplateByFields(
                        Arrays.asList(template), Arrays.asList("templateID"));
        if (dbResult.isSucess() && !dbResult.getResultObj().isEmpty())
        {
            for (TEPfmThresholdTemplate obj : dbResult.getResultObj())
            {
                // Builds the fields 15-minute low, 15-minute high, then the 24-hour value twice,
                // each ending in "&", with a space for null. For example, low 5, high null and 24h
                // 10 gives "5& &10&10&".
                StringBuilder tmp = new StringBuilder();
                if (obj.getThr15mLow() != null)
                {
                    tmp.append(obj.getThr15mLow() + "&");
                }
                else
                {
                    tmp.append(" &");
                }
                if (obj.getThr15mHig() != null)
                {
                    tmp.append(obj.getThr15mHig() + "&");
                }
                else
                {
                    tmp.append(" &");
                }
                if (obj.getThr24h() != null)
                {
                    tmp.append(obj.getThr24h() + "&");
                    tmp.append(obj.getThr24h() + "&");
                }
                else
                {
                    tmp.append(" &");
                    tmp.append(" &");
                }
                
                // Rows whose old indicator ID resolves to no name are dropped. Rows resolving to
                // the same name keep the last one.
                String name = IndicatorParser.getIndicatorNameByOldID(obj.getIndicatorId());
                if (null != name)
                {
                    rst.put(name, tmp.toString());
                }
                
            }
        }
        return rst;
    }
}
