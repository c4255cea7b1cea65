/*
 * Mirrors Result for detail nodes, with two attribute lists, originalResultDetailAttrs and
 * resultDetailAttrs, and an object xpath. Lookups search only the original list; the second list
 * is only stored and returned. isShowAttr depends on getOriginalResultDetailAttr and treats an
 * unknown xpath as shown.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细结果的节点
 * 
 */
public class ResultDetail
{
    private List<ResultDetailAttr> originalResultDetailAttrs = new ArrayList<ResultDetailAttr>();

    private List<ResultDetailAttr> resultDetailAttrs = new ArrayList<ResultDetailAttr>();

    private String objXpath;
    
    /**
     * Scans in list order and returns the first attribute flagged for deletion. It returns null
     * when no attribute is flagged or the list is empty.
     */
    public ResultDetailAttr getDeleteAttr()
    {
        for (ResultDetailAttr resultDetailAttr : this.originalResultDetailAttrs)
        {
            if (resultDetailAttr.isDelete())
            {
                return resultDetailAttr;
            }
        }
        return null;
    }

    /**
     * Matches with equals on the stored xpath, and the first hit wins. A stored null xpath throws
     * NullPointerException, while a null argument simply matches nothing.
     */
    public ResultDetailAttr getOriginalResultDetailAttr(String attrXpath)
    {
        for (ResultDetailAttr resultDetailAttr : this.originalResultDetailAttrs)
        {
            if (resultDetailAttr.getAttrXpath().equals(attrXpath))
            {
                return resultDetailAttr;
            }
        }
        return null;
    }

    public boolean isShowAttr(String attrXpath)
    {
        ResultDetailAttr resultDetailAttr = getOriginalResultDetailAttr(attrXpath);
        // Returns false only when a matching attribute is hidden; the delete flag plays no part
        // here.
        return null == resultDetailAttr || (resultDetailAttr.isHide() ? false : true);
    }
    
    /**
     * @return 返回objXpath
     */
    public String getObjXpath()
    {
        return objXpath;
    }

    /**
     * @return 返回originalResultDetailAttrs
     */
    public List<ResultDetailAttr> getOriginalResultDetailAttrs()
    {
        return originalResultDetailAttrs;
    }

    /**
     * @return 返回resultDetailAttrs
     */
    public List<ResultDetailAttr> getResultDetailAttrs()
    {
        return resultDetailAttrs;
    }

    /**
     * @param objXpath 对objXpath进行赋值
     */
    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    /**
     * @param originalResultDetailAttrs 对originalResultDetailAttrs进行赋值
     */
    public void setOriginalResultDetailAttrs(List<ResultDetailAttr> originalResultDetailAttrs)
    {
        this.originalResultDetailAttrs = originalResultDetailAttrs;
    }

    /**
     * @param resultDetailAttrs 对resultDetailAttrs进行赋值
     */
    public void setResultDetailAttrs(List<ResultDetailAttr> resultDetailAttrs)
    {
        this.resultDetailAttrs = resultDetailAttrs;
    }
    
}
