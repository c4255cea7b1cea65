/*
 * Runs an OTDR-based location through the inherited locationObj. With no test line it logs and
 * returns 2; otherwise it asks locationObj for the fault point and, only on a zero code, converts
 * it to longitude and latitude.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

/***************************************************
 * 文件名称：FaultLocatorByOTDR.java
 * 功能描述：OTDR故障定位类
 ****************************************************/
public class FaultLocatorByOTDR extends FaultLocater
{
    public FaultLocatorByOTDR(QuickLocatingMainMgr mainMgr)
    {
        super(mainMgr);
    }

    /**
     * 描述：故障定位方法
     */
    @Override
    public int getFaultLocateResult()
    {
        TESLMLinePO line = locationObj.getTestLinePO();
        int retCode = 0;
        //判断测试链路是否为空
        if (null == line)
        {
            retCode = 2;
            TELogFactory.getNormalLogger().error("The line is empty!");
        }
        else
        {
            //判断故障点
            retCode = locationObj.calcFaultPoint();

            if (0 == retCode)
            {
                retCode = calcLongAndLatLocation();
            }
        }

        // The end flag is set on every path, including the missing-line and failure cases.
        setLocateFaultEnd(true);

        return retCode;
    }
}
