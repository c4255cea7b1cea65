package com.huawei.nglct.nemgr.e2e.task.tsdn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.e2e.task.spectrum.TELaserSpectrumUtil;

import org.slf4j.Logger;

public class TEBeanToAsnInterfaceUtil
{
    /**
     * E2ELOGGER.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * 获取网元的子功能对象.
     *
     * @param neid the net element id
     * @param sfid the sub function id
     * @param log the Logger
     * @return the subFunc
     */
    public static SubFunc getSubFunc(int neid, int sfid, Logger log) {
        // A null logger gives null. Otherwise a failed lookup is logged there and gives null.
        if(log == null)
        {
            return null;
        }
        try
        {
            return TECreateObjectFactory.getSubFunc(neid, sfid);
        }
        catch (Exception e)
        {
            log.error("get subFunc " + sfid + " fail!", e);
            return null;
        }
    }

    /**
     * Fill asn information.
     *
     * @param objID the error object id
     * @param errCode the exception code
     * @param errList the error information list
     */
    public static void fillQAsnErrInfoList(int objID,int errCode,QAsnErrInfoList errList)
    {
        // One entry is added per call, and the object ID is whatever index the caller passes, not
        // necessarily a network element ID.
        QAsnErrInfo err= null;
        err= new QAsnErrInfo();
        err.objID.add(objID);
        err.errCode=errCode;
        errList.add(err);
    }

    /**
     * 1. check ne is exist or not<br>
     * 2. connect to ne<br>
     * .
     *
     * @param serialNo the serial no
     * @param neid the ne id
     * @param rsp the return information
     * @param operName the operation name
     * @return run successfully or not
     */
    public static boolean checkSendCmdCondition(int serialNo, int neid,
            final QAsnErrInfoReturn rsp, final String operName)
    {
        // 检查网元是否管理
        if (!TELaserSpectrumUtil.checkCondition(neid, operName))
        {
            E2ELOGGER.error("ne is not exist! neID->{}", neid);
            fillQAsnErrInfoList(
                    serialNo,
                    1090600985,
                    rsp.errList);
            return false;
        }

        // 连接底层网元
        if (!TELaserSpectrumUtil.createSBIConnect(neid, operName))
        {
            E2ELOGGER.error(
                    "connectSBIForNEImpl: Connect to ne failed! neID->{}",
                    neid);
            fillQAsnErrInfoList(serialNo,
                    1090600985,
                    rsp.errList);
            return false;
        }
        // True means the element is managed and a southbound connection was made, so commands may
        // be sent.
        return true;
    }
}
