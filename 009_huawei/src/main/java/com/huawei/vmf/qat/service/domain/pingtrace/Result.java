/*
 * Holds a result node's attributes in two lists, originalResultAttrs and resultAttrs, with a
 * GuiPolicy and an object xpath. The lookup methods search only originalResultAttrs, and
 * resultAttrs is only stored and returned here. isShowAttr builds on getOriginalResultAttr and
 * treats an attribute with no entry as shown.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 节点result
 * 
 */
public class Result
{
    
    private List<ResultAttr> originalResultAttrs = new ArrayList<ResultAttr>();

    private List<ResultAttr> resultAttrs = new ArrayList<ResultAttr>();

    private GuiPolicy guiPolicy;

    private String objXpath;
    
    /**
     * Scans linearly and returns the first attribute flagged as status, or null if there is none.
     * When several are flagged, the later ones are never returned.
     */
    public ResultAttr getStausAttr()
    {
        for (ResultAttr resultAttr : this.originalResultAttrs)
        {
            if (resultAttr.isStatus())
            {
                return resultAttr;
            }
        }
        return null;
    }

    /**
     * Returns the first match by exact string equality on the xpath. An entry whose own xpath is
     * null makes equals throw NullPointerException.
     */
    public ResultAttr getOriginalResultAttr(String attrXpath)
    {
        for (ResultAttr originalResultAttr : this.originalResultAttrs)
        {
            if (originalResultAttr.getAttrXpath().equals(attrXpath))
            {
                return originalResultAttr;
            }
        }
        return null;
    }

    public boolean isShowAttr(String attrXpath)
    {
        ResultAttr resultAttr = getOriginalResultAttr(attrXpath);
        // True when no attribute matches or the matching one is not hidden; only a matching hidden
        // attribute gives false. Example: an absent xpath "x" gives true, while a present one with
        // isHide true gives false.
        return null == resultAttr || (resultAttr.isHide() ? false : true);
    }

    /**
     * @return 返回guiPolicy
     */
    public GuiPolicy getGuiPolicy()
    {
        return guiPolicy;
    }

    /**
     * @return 返回objXpath
     */
    public String getObjXpath()
    {
        return objXpath;
    }

    /**
     * @return 返回originalResultAttrs
     */
    public List<ResultAttr> getOriginalResultAttrs()
    {
        return originalResultAttrs;
    }

    /**
     * @return 返回resultAttrs
     */
    public List<ResultAttr> getResultAttrs()
    {
        return resultAttrs;
    }

    /**
     * @param guiPolicy 对guiPolicy进行赋值
     */
    public void setGuiPolicy(GuiPolicy guiPolicy)
    {
        this.guiPolicy = guiPolicy;
    }

    /**
     * @param objXpath 对objXpath进行赋值
     */
    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    /**
     * @param originalResultAttrs 对originalResultAttrs进行赋值
     */
    public void setOriginalResultAttrs(List<ResultAttr> originalResultAttrs)
    {
        this.originalResultAttrs = originalResultAttrs;
    }

    /**
     * @param resultAttrs 对resultAttrs进行赋值
     */
    public void setResultAttrs(List<ResultAttr> resultAttrs)
    {
        this.resultAttrs = resultAttrs;
    }
    
}
