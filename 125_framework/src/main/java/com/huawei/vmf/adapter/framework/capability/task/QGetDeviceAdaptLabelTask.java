/*
 * Looks up the adaptation label of each requested device ID and encodes every label found into the
 * response. IDs with no label are skipped silently, while a failed lookup is logged and turned
 * into an error entry without stopping the loop. For IDs [1, 2, 3] where 2 fails with code E, the
 * response holds labels for 1 and 3, errList [E] and result E.
 */
package com.huawei.vmf.adapter.framework.capability.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnDeviceAdaptLabel;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelReq;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.capability.CapabilityIF;
import com.huawei.vmf.adapter.framework.capability.impl.CapabilityImpl;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.Iterator;

public class QGetDeviceAdaptLabelTask extends AbstractQTask<QAsnGetDeviceAdaptLabelReq, QAsnGetDeviceAdaptLabelRsp>
{
    
 

    private CapabilityIF capability = new CapabilityImpl();

    @Override
    protected void executeTask(QAsnGetDeviceAdaptLabelReq req, QAsnGetDeviceAdaptLabelRsp rsp, Task task)
    {
        //1.解析出网元id集合，循环查询设备标签
        //2.拼rsp，返回
        rsp.result.result = 0;
        Iterator<?> iter = req.lstNeID.iterator();
        while (iter.hasNext())
        {
            Integer devID = (Integer)iter.next();

            try
            {
                //获取设备适配标签
                String adaptLabel = capability.getDevAdapterLabel(devID);
                // A null label means the device has none; it adds nothing to either list and does
                // not count as an error.
                if (null == adaptLabel)
                {
                    continue;
                }
                //编码并放入返回值
                encode(devID, adaptLabel, rsp);
            }
            catch (VMFException e)
            {
                getLogger().error("getDeviceAdaptLabel exception: " + devID, e);
                handleError(rsp, e);
            }
            
        }
    }

    /**
     * Pairs the device ID with the label converted to bytes by AsnUtil and appends the pair to
     * devAdaptLabelList.
     */
    private void encode(Integer devID, String devAdapterLabel, QAsnGetDeviceAdaptLabelRsp rsp)
    {
        
        QAsnDeviceAdaptLabel label = new QAsnDeviceAdaptLabel();
        label.neID = devID;
        label.devAdaptLabel = AsnUtil.getBytes(devAdapterLabel);
        rsp.devAdaptLabelList.add(label);
    
        
    }
    
    /**
     * Every failure adds an entry to errList, but the overall result keeps the first failure's
     * code, because executeTask set result to 0 before the loop.
     */
    private void handleError(QAsnGetDeviceAdaptLabelRsp rsp, VMFException e)
    {
        QAsnErrInfo errorInfo = new QAsnErrInfo();
        errorInfo.errCode = e.getErrorCode();
        // errList is created on the first failure if it is still null.
        if (rsp.result.errList == null)
        {
            rsp.result.errList = new QAsnErrInfoList();
        }
        rsp.result.errList.add(errorInfo);
        // 只记录第一个错误码作为整体结果
        if (rsp.result.result == 0)
        {
            rsp.result.result = e.getErrorCode();
        }
        return ;
    }

 

}
