/*
 * Holds the state of one auto test for one service: session ID, test parameters, test term,
 * service index and a finish flag. TEAutoTestUtil caches these per element and service. It copies
 * the flag, session and parameter keys into each report and sets the flag to stop once the device
 * says the test ended.
 */
package com.huawei.nglct.nemgr.e2e.task.autotest;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMPara;

/**
 * 商业级自动测试数据
 * 
 */
public class TEAutoTestData
{
    private byte[] iSessionID;
    
    /**
     * Starts at 1, the value TEAutoTestUtil calls TEST_START; setServcieStop changes it to
     * TEST_STOP, which is 0.
     */
    private int iIsFinish = 1;
    
    private long serviceIndex;
    
    private QAsnTMPara para;
    
    private int testTerm;
    
    public TEAutoTestData(byte[] sessionID, QAsnTMPara para, int testTerm, long serviceIndex)
    {
        super();
        this.iSessionID = sessionID;
        this.para = para;
        this.testTerm = testTerm;
        this.serviceIndex = serviceIndex;
    }
    
    /**
     * Leaves the session ID null and the test term 0, so reports built from this object carry a
     * null session ID.
     */
    public TEAutoTestData(QAsnTMPara para, long serviceIndex)
    {
        super();
        this.para = para;
        this.serviceIndex = serviceIndex;
    }
    
    /**
     * @return 返回 iSessionID
     */
    public byte[] getiSessionID()
    {
        return iSessionID;
    }
    
    /**
     * @param 对iSessionID进行赋值
     */
    public void setiSessionID(byte[] iSessionID)
    {
        this.iSessionID = iSessionID;
    }
    
    /**
     * @return 返回 iIsFinish
     */
    public int getiIsFinish()
    {
        return iIsFinish;
    }
    
    /**
     * @param 对iIsFinish进行赋值
     */
    public void setiIsFinish(int iIsFinish)
    {
        this.iIsFinish = iIsFinish;
    }
    
    /**
     * @return 返回 serviceIndex
     */
    public long getServiceIndex()
    {
        return serviceIndex;
    }
    
    /**
     * @param 对serviceIndex进行赋值
     */
    public void setServiceIndex(long serviceIndex)
    {
        this.serviceIndex = serviceIndex;
    }
    
    /**
     * @return 返回 para
     */
    public QAsnTMPara getPara()
    {
        return para;
    }
    
    /**
     * @param 对para进行赋值
     */
    public void setPara(QAsnTMPara para)
    {
        this.para = para;
    }
    
    /**
     * @return 返回 testTerm
     */
    public int getTestTerm()
    {
        return testTerm;
    }
    
    /**
     * @param 对testTerm进行赋值
     */
    public void setTestTerm(int testTerm)
    {
        this.testTerm = testTerm;
    }
}
