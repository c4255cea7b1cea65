/*
 * Reproduces the most recent abnormal-event query of a network element for printing.
 * performBussinessProcess skips parsing and filtering, fetches the stored last-query list, and
 * renders it through its own filterEventData.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * <li>
 * <P>
 * 描述： 事件打印使用的Bean,屏蔽查询部分的代码
 * </p>
 * </li>
 *
 */
public class TEAbNormalEventPrintBean extends TEAbNormalEventBean
{

    /**
     * These are separate from the parent's private fields of the same names. filterEventData is
     * overridden so that it reads and writes these fields instead of the parent's.
     */
    private Datainterface outputData = null;

    private int neID = 0;
    
    /**
     * <li>
     * <P>
     * 重写父类的方法，不再对查询参数进行解析 直接获取上次查询的异常事件进行显示
     * </p>
     * </li>
     *
     * @param neID 网元ID
     * @param subFuc 子功能项对象
     * @param inputData 输入的自定义数据结构
     * @param MemoryData 内存数据
     * @param user 用户名
     * @param ipAddress IP地址
     * @return Datainterface 输出
     */
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress)
    {
        try
        {
            outputData = new Datainterface();
            this.neID = neID;
            // The list is whatever the browse bean last stored for this neID; a null or empty list
            // produces no rows but still carries success code 0.
            ArrayList EventList = TEEventBrowseMgr.getInstance().getLastQueryAbnormalEvent(neID);
            filterEventData(EventList);

            return outputData;
        }
        catch (Exception e)
        {
            // Any exception is logged and null is returned instead of an output object, so callers
            // must handle a null result.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
    }

    /**
     * <li>
     * <p>
     * 描述：筛选异常事件
     * </p>
     * </li>
     *
     * @param supportEventList 支持的异常事件列表
     */
    public void filterEventData(ArrayList supportEventList)
    {
        BussinessParams bParam = new BussinessParams();
        if (null == supportEventList || 0 == supportEventList.size())
        {
            outputData.setBussinessParams(bParam);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return;
        }
        int size = supportEventList.size();
        for (int i = 0; i < size; i++)
        {
            TETL1AbNormalEvent event = (TETL1AbNormalEvent)supportEventList.get(i);
            // Passing true marks the rows for print output, unlike the browse bean, which passes
            // false.
            bParam.addRowParams(event.toRowParam(neID, true));
        }
        outputData.setBussinessParams(bParam);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
    }

}
