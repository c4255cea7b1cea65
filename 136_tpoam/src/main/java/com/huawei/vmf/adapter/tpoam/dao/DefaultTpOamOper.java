/*
 * Gives a do-nothing base for the TP-OAM ME database operations. Every method is empty, delteMe
 * returns 0 and queryMegNameAndMe returns an empty name, so a subclass overrides only what its
 * resource type stores and reads. Subclasses also inherit the shared logger.
 */
package com.huawei.vmf.adapter.tpoam.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;

import org.slf4j.Logger;

/**
 * 处理DB操作的默认实现
 * 
 */
public class DefaultTpOamOper implements ITpOamOper
{

    /**
     * @return the logger
     */
    protected Logger getLogger()
    {
        // Subclasses log through this accessor because the logger field itself is private.
        return logger;
    }

    /**
     * Built from the runtime class, so log lines written by a subclass carry the subclass name.
     */
    private final Logger logger = RunLogger.getLogger(this.getClass());

    @Override
    public void createMe(QAsnTPOamInfo qasnTPOamInfo) throws VMFException
    {
        // do nothing
    }

    @Override
    public int delteMe(QAsnTPOamMegIndex megIndex)
    {
        // do nothing
        return 0;
    }

    @Override
    public void updateMeStatus(QAsnTPOamMegCfg oamInfo)
    {
        // do nothing
    }

    @Override
    public String queryMegNameAndMe(QAsnTPOamInfo oamInfo) throws VMFException
    {
        return "";
    }

    /**
     * 对MSMEP查询方式的特殊类型：比如查询PW向的QueryType== 0x04使用，走的是PwKey，但存放ME信息的是AC--->PW;
     * 
     * @param uniResID
     * @param meg
     */
    @Override
    public void setMe(QAsnUniResID uniResID, Meg meg)
    {
        // do nothing
    }

    @Override
    public void upDateMeStatus(Meg meg, QAsnTPOamMegCfg qMeg)
    {
        // do Nothing
    }
    
}
