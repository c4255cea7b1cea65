/*
 * Builds two maps for performance threshold templates from rows read through TEPfmMoSvr: template
 * ID to name, and indicator to status text. ID 1 gets special handling. getAllTempLate always
 * writes ID 1 with a localized default name. getTemplateValue answers ID 1 by enabling every SDH
 * indicator, without a database query. For any other ID, each matching stored row is expanded from
 * its main and sub type into indicator short names, and each name is mapped to that row's status
 * text.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.monitorstatus;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.thrcrs.TEPfmMoSvr;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEPfmMonTemplate;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.ITemplate;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 获取所有阈值模板名称的主类
 */
public class WebPfmMonitorStatus implements ITemplate {

    @Override
    public HashMap<Integer, String> getAllTempLate() {

        HashMap<Integer, String> rst = new HashMap<Integer, String>();

        // A failed query or an empty list leaves rst empty here, but the entry for ID 1 below is
        // still added, so the returned map is never empty.
        Result<List<TEPfmMonTemplate>> dbResult = TEPfmMoSvr.getInstance().getAllPfmThrTemplate();
        if (!dbResult.isSucess() || dbResult.getResultObj().isEmpty()) {
            //ignore
        } else {
            for (TEPfmMonTemplate obj : dbResult.getResultObj()) {
                rst.put(obj.getTemplateID(), obj.getTemplateName());
            }
        }

        // This runs after the stored rows, so the localized name for ID 1 replaces any stored row
        // that has the same ID.
        if (PerformanceConst.isZh()) {
            rst.put(1, "默认模板");
        } else {
            rst.put(1, "Default Template");
        }

        return rst;
    }

    public HashMap<String, String> getTemplateValue(int tmpID) {

        HashMap<String, String> rst = new HashMap<String, String>();

        if (tmpID == 1) {
            Collection<IndicatorData> inds = IndicatorParser.getAllSdhIndicators();
            for (IndicatorData ind : inds) {
                String indicator = ind.getInidcatorshortenedName();
                rst.put(indicator, "Enable");
            }

            return rst;
        }

        // A query example with only templateID set, and only that field named in the field list,
        // so rows are matched on the ID alone.
        TEPfmMonTemplate template = new TEPfmMonTemplate();
        template.setTemplateID(tmpID);

        Result<List<TEPfmMonTemplate>> dbResult = TEPfmMoSvr.getInstance().getPfmThrTemplateByFields(template,
            Arrays.asList("templateID"));
        if (!dbResult.isSucess() || dbResult.getResultObj().isEmpty()) {
            //ignore
        } else {
            for (TEPfmMonTemplate obj : dbResult.getResultObj()) {
                // 监视状态为2的条目跳过
                if (obj.getMonitorStatus() == 2) {
                    continue;
                }
                // One row can cover several indicators. When two rows yield the same indicator,
                // the row that comes later in the result overwrites the earlier status in rst.
                List<String> indicatorList = IndicatorParser.getIndicators(obj.getMainType(),
                    obj.getSubType());
                for (String indicator : indicatorList) {
                    rst.put(indicator, PerformanceConst.getNeStatus(obj.getMonitorStatus()));
                }
            }
        }

        // An unknown ID or a failed lookup gives an empty map rather than null.
        return rst;

    }

}
