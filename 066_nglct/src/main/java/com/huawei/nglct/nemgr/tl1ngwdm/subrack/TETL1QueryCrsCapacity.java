/*
 * Fills the AID part of a TL1 cross-connect capacity query with "SHELF-<subrackID>" and passes
 * every other part to the base conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 查询交叉容量
 */
public class TETL1QueryCrsCapacity extends TETL1NEExplorerBean
{
    /**
     * 【功能描述】将TL1参数值转换成脚本中的值
     * @param part - 要转换的Part对象
     * @param rowparams - 参数对象
     * @return 成功true,不成功false
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // subrackID must be present in the row. AID conversion then always reports success,
            // e.g. "2" becomes "SHELF-2".
            String erpsid = rowparams.getParam("subrackID").getValue();
            StringBuffer sb = new StringBuffer();
            sb.append("SHELF-");
            sb.append(erpsid);
            part.setValue(sb.toString());
            return true;
        }
        // Parts other than AID get the base class's conversion result.
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }
}
