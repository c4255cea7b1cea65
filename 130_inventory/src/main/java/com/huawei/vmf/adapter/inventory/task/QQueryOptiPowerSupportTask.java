/*
 * Sorts each fiber port of an optical-power support request into the response's supported or
 * unsupported list. execute walks the request entries in order and asks isSupportOptiPower about
 * each one's port info. That check resolves a port name, builds a "neID,name" key and looks for it
 * among the optical-equipped ports the default DAO holds for that device. Each entry costs one
 * name lookup and one DAO query.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerSupportReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerSupportRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnOptiPowerFiberPortInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnOptiPowerPortInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QQueryOptiPowerSupportTask
{
    private static final Logger logger = LoggerFactory.getLogger(QQueryOptiPowerSupportTask.class);
    /**
     * Flag value for a port whose optical interface is present; used below as a query filter.
     */
    private static final Integer OPTICAL_IS_EQUIPPED_TRUE = 1; //光口存在
    public void execute(QAsnGetOptiPowerSupportReq req, QAsnGetOptiPowerSupportRsp resp)
    {
        // The result code is set to 0 before any check, so an empty request still answers 0 with
        // both lists untouched.
        resp.result.result = 0;
        
        int iCount = req.fiberPortList.size();
        if(0 == iCount) 
        {
            logger.error("QQueryOptiPowerSupportTask: fiberPortList is empty!");
            return;
        }
                
        QAsnOptiPowerFiberPortInfo asnFiberPortInfo = null;
        for(int i = 0; i < iCount; i++)
        {
            asnFiberPortInfo = (QAsnOptiPowerFiberPortInfo)req.fiberPortList.get(i);
            if(isSupportOptiPower(asnFiberPortInfo.portInfo))
            {
                resp.supPortList.add(asnFiberPortInfo);
            }
            else
            {
                resp.unsupPortList.add(asnFiberPortInfo);
            }
        }
        
    }
    
    private boolean isSupportOptiPower(QAsnOptiPowerPortInfo asnPortInfo)
    {
        Collection<Port> portIndexs = new ArrayList<Port>();
        // Query template: only devID and opticalIsEquipped are named in the query, so it asks for
        // every optical port of this device.
        Port portIndex = new Port();
        portIndex.setDevID(asnPortInfo.neID);
        portIndex.setOpticalIsEquipped(OPTICAL_IS_EQUIPPED_TRUE);
        portIndexs.add(portIndex);
        
        //根据portIndex查询端口名称
        String portName = null;
        // A port found by the name lookup wins; otherwise cliName is decoded as UTF-8, and a null
        // cliName gives an empty name.
        Port reqPort = QQueryOptiPowerNameTask.getPortName(asnPortInfo);
        if (null != reqPort)
        {
        	portName = reqPort.getName();
        }
        else
        {
        	portName = (null == asnPortInfo.cliName) ? "" : new String(asnPortInfo.cliName, StandardCharsets.UTF_8);
        }

        // Example: neID 7 and name "GE1/0/1" give key "7,GE1/0/1", which must equal a stored
        // port's devID and name joined the same way.
        String strPortKeyInfo = asnPortInfo.neID + "," + portName;

        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Port> ports = dao.queryByFields(Port.class, new String[]{"devID", "opticalIsEquipped"}, portIndexs, false);
            if(CollectionUtils.isEmpty(ports)) 
            {
                logger.info("QQueryOptiPowerSupportTask: optical ports infor is empty!");
                return false;
            }
            
            for(Port port : ports)
            {
                String strPortTemp = port.getDevID().toString() + "," + port.getName();
                if(strPortKeyInfo.equals(strPortTemp))
                {
                    return true;
                }
            }
        }
        catch(VMFException e) 
        {
            // A DAO failure is only logged, and the port then counts as unsupported instead of
            // failing the whole response.
            logger.error("AsnSetStdPowNewReq: exception happen!", e);
        }
        return false;
    }
}
