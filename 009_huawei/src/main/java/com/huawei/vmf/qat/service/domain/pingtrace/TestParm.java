/*
 * Holds test parameter attributes together with a GuiPolicy, an object xpath and an isAction flag.
 * getTestParmAttr finds an attribute by xpath, and isShowAttr uses it, falling back to the
 * GuiPolicy when the xpath has no attribute.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.ArrayList;
import java.util.List;

/**
 * testParm测试参数
 * 
 */
public class TestParm
{
    // gui控制
    private GuiPolicy guiPolicy = GuiPolicy.Default;

    // 报文xpath
    private String objXpath;

    /**
     * True by default; only setAction changes it.
     */
    private boolean isAction = true;

    // 参数定义
    private List<TestParmAttr> testParmAttrs = new ArrayList<TestParmAttr>();

    public TestParmAttr getTestParmAttr(String attrXpath)
    {
        // Goes through the getter, so a list set via setTestParmAttrs is the one searched. The
        // first exact xpath match wins, and null is returned when there is none.
        List<TestParmAttr> testParmAttrsTmp = getTestParmAttrs();
        for (TestParmAttr testParmAttr : testParmAttrsTmp)
        {
            if (testParmAttr.getAttrXpath().equals(attrXpath))
            {
                return testParmAttr;
            }
        }
        return null;
    }

    public boolean isShowAttr(String attrXpath)
    {
        TestParmAttr testParmAttr = getTestParmAttr(attrXpath);
        // A listed attribute is shown unless it is hidden, and an unlisted one is shown only when
        // guiPolicy is GuiPolicy.Default. Example: an unlisted xpath gives true with the default
        // policy and false with any other policy; a null guiPolicy also gives false.
        return null != testParmAttr ? !testParmAttr.isHide() : this.guiPolicy == GuiPolicy.Default;
    }
    
    public TestParm() {
    }

    /**
     * @return 返回isAction
     */
    public boolean isAction()
    {
        return isAction;
    }

    /**
     * @param isAction 对isAction进行赋值
     */
    public void setAction(boolean isAction)
    {
        this.isAction = isAction;
    }

    /**
     * @return 返回guiPolicy
     */
    public GuiPolicy getGuiPolicy()
    {
        return guiPolicy;
    }

    /**
     * @param guiPolicy 对guiPolicy进行赋值
     */
    public void setGuiPolicy(GuiPolicy guiPolicy)
    {
        this.guiPolicy = guiPolicy;
    }

    /**
     * @return 返回objXpath
     */
    public String getObjXpath()
    {
        return objXpath;
    }

    /**
     * @param objXpath 对objXpath进行赋值
     */
    public void setObjXpath(String objXpath)
    {
        this.objXpath = objXpath;
    }

    /**
     * @return 返回testParmAttrs
     */
    public List<TestParmAttr> getTestParmAttrs()
    {
        return testParmAttrs; 
    }

    /**
     * @param testParmAttrs 对testParmAttrs进行赋值
     */
    public void setTestParmAttrs(List<TestParmAttr> testParmAttrs)
    {
        this.testParmAttrs = testParmAttrs;
    }

}
