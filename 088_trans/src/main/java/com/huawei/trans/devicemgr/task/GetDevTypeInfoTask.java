/*
 * Answers a device type info request for a list of network element IDs. It copies the IDs into a
 * list, queries DevSysInfo records for them through the default DAO, and encodes each record's ID,
 * name, product version and product name into the response list. Empty input, and a finished
 * encode, both set the result built from (0, 0). A VMFException instead sets a result carrying the
 * exception's error code, and nothing is encoded.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnDeviceTypeInfo;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetDevTypeInfoReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetDevTypeInfoRsp;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取网元类型信息，如网元类型名称，版本
 * 
 */
public class GetDevTypeInfoTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetDevTypeInfoTask.class);

    /**
     * 获取网元类型信息
     * 
     * @param req 请求消息
     * @param rsp 响应消息
     * @param task 任务
     */
    public void execute(QAsnGetDevTypeInfoReq req, QAsnGetDevTypeInfoRsp rsp, Task task)
    {
        QAsnNEIDList neIdList = req.lstNeID;
        // A null or empty ID list returns at once. It gets the same (0, 0) result the encode step
        // sets, and the response list stays empty.
        if (null == neIdList || 0 == neIdList.size())
        {
            //网元列表为空
            LOGGER.info("[GetDevTypeInfoTask]neIdList is empty!");
            rsp.result = TENECommonUtil.buildQAsnErrInfoReturn(0, 0);

            return;
        }

        // Unboxes each ID into a List<Integer> sized to the input, which is the form the DAO query
        // takes.
        List<Integer> neIdLst = new ArrayList<Integer>(neIdList.size());

        Iterator<Integer> iter = neIdList.iterator();
        while (iter.hasNext())
        {
            int neID = iter.next().intValue();
            neIdLst.add(neID);
        }

        Collection<DevSysInfo> devSysInfos = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            devSysInfos = dao.queryByNeID(DevSysInfo.class, neIdLst, true);
        }
        catch (VMFException e)
        {
            // devSysInfos stays null on this path, so encode is skipped and cannot overwrite this
            // error result with the (0, 0) one.
            rsp.result =
                TENECommonUtil.buildQAsnErrInfoReturn(1107499878,
                    e.getErrorCode());
            LOGGER.error("get ne property failed! Exception Occurs! ;errorCode is:"
                + e.getErrorCode());
        }

        // If the query returns null without throwing, rsp.result is not assigned by this method.
        if (devSysInfos != null)
        {
            encode(devSysInfos, rsp);
        }
    }

    /**
     * 将网元信息集合编码到响应消息中
     * 
     * @param devSysInfos 网元信息集合
     * @param rsp 响应消息
     */
    private void encode(Collection<DevSysInfo> devSysInfos, QAsnGetDevTypeInfoRsp rsp)
    {
        // Each string is turned into bytes with the platform default charset, and a null name,
        // version or product name would raise NullPointerException here.
        for (DevSysInfo neInfo : devSysInfos)
        {
            QAsnDeviceTypeInfo asn = new QAsnDeviceTypeInfo();
            //DevID
            asn.neID = neInfo.getDevID();
            //DevName
            asn.neName = neInfo.getDevName().getBytes();
            //DevVersion
            asn.neOsVersion = neInfo.getDevProductVersion().getBytes();
            //DevType
            asn.neType = neInfo.getDevProductName().getBytes();
            rsp.lstDevTypeInfo.add(asn);
        }

        // Set after the loop, so an empty collection still gets this result with no entries.
        rsp.result = TENECommonUtil.buildQAsnErrInfoReturn(0, 0);
    }

}
