/*
 * Lists, for each device in the request, the parentless interfaces whose names match ports used as
 * parents by other interfaces, as port detail entries. executeTask queries each device's ports and
 * interfaces through the two query helpers, collects parent interface names, and keeps the ports
 * that carry those names. It then emits the parentless interfaces whose names match those ports.
 * All devices append to one shared response list, and only the device ID and FDN of each entry
 * come from the interface.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取使用中的端口详细信息
 */

public class GetBeUsedPortDetailTask extends AbstractQTask<QAsnGetPortDetailInfoReq, QAsnGetPortDetailInfoRsp>
{
    private static Logger logger = LoggerFactory.getLogger(GetBeUsedPortDetailTask.class);
    
    /**
     * executeTask right now,executes when it is called
     * @param req request message body
     * @param rsp response message body
     * @param item a task instance of async task service virtual task
     */
    @Override
    public void executeTask(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, Task item)
    {
        logger.info("Begin Task GetBeUsedPortDetailTask");
        // A null request or list marks failure and returns before retCode or portInfoList are set.
        if (null == req || null == req.portIndexList)
        {
            //无输入参数
            rsp.result.isSuccess = false;
            logger.info("portIndexList is null");
            return;
        } 
        
        rsp.result.retCode = 0;
        rsp.result.isSuccess = true;
        
        QAsnPortDetailInfoList asnPortDetailInfoList = new QAsnPortDetailInfoList();
        // Each entry is cast to QAsnUniResID, and only its neID is used.
        for (Object obj : req.portIndexList)
        {
            QAsnUniResID lstDevId = (QAsnUniResID) obj;
            //解析出设备编号，通过设备编号查询下面的端口信息及逻辑端口信息
            int devID = lstDevId.neID;

            Collection<Port> ports = null;
            Collection<Interface> ifms = null;
            Collection<Port> usedPorts = new ArrayList<>();
            Collection<Interface> phyEthIfms = new ArrayList<>();
            try
            {
                ports = queryPortsByDevIDFromDB(devID);
                ifms = queryIfmByDevIDFromDB(devID);
                
                Collection<Interface> noParentifms = new ArrayList<>();
                //作为父接口出现的端口名集合
                Collection<String> lstPhyEths = new ArrayList<>();
                for (Object ifmObjs : ifms)
                {
                    Interface inter = (Interface) ifmObjs;
                    String parentIf = inter.getIfParentIfName();
                    // An interface that names a parent adds that name to lstPhyEths; for example,
                    // "GE1/0/0.100" with parent "GE1/0/0" marks "GE1/0/0" as in use.
                    if (parentIf != null && !lstPhyEths.contains(parentIf))
                    {
                        lstPhyEths.add(parentIf);
                    }
                    else
                    {
                        noParentifms.add(inter);
                    }
                }
                
                //筛选出正在使用中的物理端口
                for (Object portObj : ports)
                {
                    Port port = (Port) portObj;
                    String strPortName = port.getName();
                    // A port counts as used when its name equals a recorded parent name, and the
                    // contains check keeps each port only once.
                    if (lstPhyEths.contains(strPortName))
                    {
                        if (!usedPorts.contains(port))
                        {
                            usedPorts.add(port);
                        }
                    }
                }
                
                //筛选出正在使用中的物理端口接口
                for (Interface inter : noParentifms)
                {
                    // The emitted interfaces are those in noParentifms whose name equals a used
                    // port's name, such as the interface "GE1/0/0" itself once "GE1/0/0.100" has
                    // named it as parent.
                    for (Port port : usedPorts)
                    {
                        if (port.getName().equals(inter.getIfName()))
                        {
                            phyEthIfms.add(inter);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // A failure marks the result failed, but the loop goes on to later devices, and
                // any interfaces already matched for this device are still emitted.
                logger.error("GetBeUsedPortDetailTask fail. ", e);
                rsp.result.isSuccess = false;
            }
            
            // The same list object is assigned on every iteration, so entries from all devices
            // accumulate in it, and it is set even when a device's query failed.
            rsp.portInfoList = asnPortDetailInfoList;
            // One empty array is shared by every byte field of every entry.
            byte[] arrByte = new byte[] {};
            for (Interface ifm : phyEthIfms)
            {
                QAsnPortDetailInfo asnPortDetailInfo = new QAsnPortDetailInfo();
                asnPortDetailInfoList.add(asnPortDetailInfo);
                asnPortDetailInfo.portIndex.neID = ifm.getDevID();
                asnPortDetailInfo.portIndex.strFDN = ifm.getFdn().getBytes(StandardCharsets.UTF_8);
                asnPortDetailInfo.portIndex.poSerialNum = arrByte;
                asnPortDetailInfo.portIndex.strMOC = arrByte; 
                // Enumerated fields are set to -1 because only the device ID and FDN are taken
                // from the interface.
                asnPortDetailInfo.operBit = (byte) -1;
                asnPortDetailInfo.userLabel = arrByte;
                asnPortDetailInfo.owner = arrByte;
                asnPortDetailInfo.name = arrByte;
                asnPortDetailInfo.description = arrByte;
                asnPortDetailInfo.type = (byte) -1;
                asnPortDetailInfo.level = (byte) -1;
                asnPortDetailInfo.direction = (byte) -1;
                asnPortDetailInfo.workMode = (byte) -1;
                asnPortDetailInfo.channelizedType = (byte) -1;
                asnPortDetailInfo.encapType = (byte) -1;
                asnPortDetailInfo.portTypeName = arrByte;
                asnPortDetailInfo.boardName = arrByte;
                asnPortDetailInfo.subCardName = arrByte;
            }
            logger.info("execute " + devID + " end.");
        }
        logger.info("executeTask end");
    }
    
    /**
     * 通过设备编号获取所有物理端口
     * @param devID 设备编号
     * @return Collection<Port>
     * @throws VMFException e
     */
    public Collection<Port> queryPortsByDevIDFromDB(Integer devID)
        throws VMFException
    {
        Port port = new Port();
        port.setDevID(devID);
        
        // Matches ports on devID alone, using the template's value, and so returns every physical
        // port of the device.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        
        String[] fieldNames = new String[] {"devID"};
        return dao.queryByFields(Port.class, fieldNames, Collections.singleton(port), false);
    }
    
    /**
     * 通过设备编号获取所有接口信息
     * @param devID 设备编号
     * @return Collection<Interface>
     * @throws VMFException e
     */
    public Collection<Interface> queryIfmByDevIDFromDB(Integer devID)
        throws VMFException
    {
        Interface ifm = new Interface();
        ifm.setDevID(devID);
        // Uses the same devID-only match as queryPortsByDevIDFromDB and returns every interface
        // recorded for the device.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        String[] fieldNames = new String[] {"devID"};
        return dao.queryByFields(Interface.class, fieldNames, Collections.singleton(ifm), false);
    }
}
