/*
 * Extends the ping-trace data model with one extra holder for loop-detection middle-node results,
 * exposed through a plain getter and setter; the field stays null until it is set.
 */
package com.huawei.ptn.loopdetect;

import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;

/**
 * ping-trace数据模型
 */
public class LpdPingTraceDataModel extends PingTraceDataModel
{
	
	 /**
     * 业务生成的数据对象
     */
    private LpdPingTraceMiddleNodesData middleNodesData;

    /**
    * @return the middleNodesData
    */
    public LpdPingTraceMiddleNodesData getMiddleNodesData()
    {
        return middleNodesData;
    }

    /**
     * @param middleNodesData
     *            the middleNodesData to set
     */
    public void setMiddleNodesData(LpdPingTraceMiddleNodesData middleNodesData)
    {
        this.middleNodesData = middleNodesData;
    }
    
}
