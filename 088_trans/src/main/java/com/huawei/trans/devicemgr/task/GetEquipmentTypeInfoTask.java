/*
 * Answers an equipment type info request for a list of type IDs, and only IDs 1911 and 1912
 * produce entries. Each entry gets net domain 1, the requested ID, and a name looked up through
 * TEDaoUtility when one exists. It also gets a fixed physical ID (128 for 1911, 135 for 1912) and
 * the single service domain 16. All other IDs are skipped without any error.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnEquipmentTypeInfo;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetEquipmentTypeInfoReq;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetEquipmentTypeInfoRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;

import java.math.BigInteger;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网元类型信息查询任务
 * 
 */
class GetEquipmentTypeInfoTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetEquipmentTypeInfoTask.class);

    /**
     * 获取网元类型信息
     * 
     * @param req 请求消息
     * @param rsp 响应消息
     * @param task 任务
     */
    public void execute(QAsnNmsGetEquipmentTypeInfoReq req, QAsnNmsGetEquipmentTypeInfoRsp rsp, Task task)
    {
        // Set before the loop and never cleared, so the response reports success even when every
        // ID is skipped.
        rsp.result.isSuccess = true;
        //请求的网元类型ID列表
        Iterator<?> iterator = req.neTypeIDList.iterator();
        DevTypeInfo devTypeInfo;
        QAsnEquipmentTypeInfo equipmentTypeInfo;
        while (iterator.hasNext())
        {
            // The cast requires each element to be a BigInteger. intValue keeps only the low 32
            // bits, so 4294969207 (2^32 + 1911) also passes the filter and is treated as 1911.
            BigInteger deviceType = ((BigInteger)iterator.next());
            if (deviceType.intValue() != 1911 &&
                deviceType.intValue() != 1912)
            {
                continue;
            }

            //匹配获取的网元类型
            devTypeInfo = TEDaoUtility.doGetDevTypeByTypeID(deviceType.intValue());
            //创建网元类型信息
            equipmentTypeInfo = new QAsnEquipmentTypeInfo();
            //设置网元域
            equipmentTypeInfo.netDomain = 1;
            //设置网元类型ID
            equipmentTypeInfo.neTypeID = deviceType;
            // When the lookup returns null or has no version name, neTypeName is left as the new
            // object holds it.
            if (devTypeInfo != null && devTypeInfo.getDevVersionName() != null)
            {
                //设置网元类型名称
                equipmentTypeInfo.neTypeName = devTypeInfo.getDevVersionName().getBytes();
            }
            //设置网元物理ID
            if (deviceType.intValue() == 1911)
            {
                // The filter above lets only 1911 or 1912 reach here, so exactly one of these two
                // branches sets the physical ID.
                equipmentTypeInfo.neTypePhyID = BigInteger.valueOf(128);
            }
            //设置网元物理ID
            if (deviceType.intValue() == 1912)
            {
                equipmentTypeInfo.neTypePhyID = BigInteger.valueOf(135);
            }

            //设置服务域列表
            equipmentTypeInfo.serviceDomain.add(16);
            //网元类型信息列表
            rsp.neTypeInfo.add(equipmentTypeInfo);
        }
    }

}
