/*
 * Builds the list of matching ports for a list of NE and port-type entries. Each entry's port type
 * code is converted into an inventory port type and a speed, and the NE's ports are read from the
 * DAO. Every ETH or POS port whose Ethernet speed or STM rate equals that converted speed is added
 * to rsp.neIdlePortList. The interface service, fetched once in the constructor, supplies the
 * Ethernet or STM details for each port. The result is set to success before the loop and the
 * shown code does not change it afterwards, so entries with no matching ports just add nothing.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ne.AsnGetIdlePortIndexReq;
import com.huawei.trans.asn.ne.AsnGetIdlePortIndexRsp;
import com.huawei.trans.asn.ne.AsnNeIdlePort;
import com.huawei.trans.asn.ne.AsnNePortType;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetIdlePortIndexTask
{
	private static final Logger LOGGER = LoggerFactory.getLogger(GetIdlePortIndexTask.class);
	
    /**
     * Looked up from the bundle activator at construction; execute calls it for every ETH or POS
     * port it inspects, so it must be available before execute runs.
     */
    private IInterfaceService interfaceService=null;
	
	GetIdlePortIndexTask()
    {
		interfaceService=Activator.getService(IInterfaceService.class);
    }

    /**
     * RPC接口任务执行入口.
     * 
     * @param req 请求类
     * @param rsp 响应类
     * @param task 后台Task对象
     */
    public void execute(AsnGetIdlePortIndexReq req, AsnGetIdlePortIndexRsp rsp, Task task)
    {
        rsp.result = TENECommonUtil.buildAsnSingleReturn(true, 0, "".getBytes());

        for(Iterator<?> iterator = req.nePortTypeList.iterator(); iterator.hasNext();)
        {
            AsnNePortType asnNePortType = (AsnNePortType)iterator.next();

            //查询此类型的端口类型和速率
            int portType = TEUtility.convertPortType(asnNePortType.portType.intValue());
            int portSpeed = TEUtility.convertPortSpeed(asnNePortType.portType.intValue());

            //查询网元的端口信息列表
            Collection<Port> ports=TEDaoUtility.doQueryPortInfo(asnNePortType.neID.intValue()); 

            // An NE with no ports is skipped, and entries that follow in nePortTypeList are still
            // processed.
            if ((ports == null) || (ports.isEmpty()))
            {
              continue;
            }
            
            for(Port port:ports)
            {
              // A port is only considered when both the converted request type and the port's own
              // inventory type are ETH; other ports fall through to the POS check and are
              // otherwise ignored.
              if ((portType == Port.PORT_TYPE_ENUM.ETH.intValue()) && (port.getPortType().equals(Port.PORT_TYPE_ENUM.ETH)))
              {

                EthernetPort ethernetPort=interfaceService.queryEthernetPortInfoByPort(port);    
                
                // Speed filter: only ports whose Ethernet speed equals the requested speed produce
                // an entry; the rest are skipped.
                if (portSpeed != ethernetPort.getPortSpeed().intValue())
                {
                  continue;
                }

                AsnNeIdlePort asn = new AsnNeIdlePort();

                asn.neID = BigInteger.valueOf(port.getDevID().intValue());
                asn.slotID = BigInteger.valueOf(port.getSlotID().intValue());
                // The request's own port type code is echoed back, not the converted inventory
                // type.
                asn.portType = asnNePortType.portType;

                rsp.neIdlePortList.add(asn);
              }
              else if ((portType == Port.PORT_TYPE_ENUM.POS.intValue()) && (port.getPortType().equals(Port.PORT_TYPE_ENUM.POS)))
              {

                StmPort stmPort=interfaceService.queryStmPortInfoByPort(port);

                if (portSpeed != stmPort.getStmportRate().intValue())
                {
                  continue;
                }

                AsnNeIdlePort asn = new AsnNeIdlePort();

                asn.neID = BigInteger.valueOf(port.getDevID().intValue());
                asn.slotID = BigInteger.valueOf(port.getSlotID().intValue());
                // Same echo as the ETH branch, but rebuilt from the code's int value.
                asn.portType = BigInteger.valueOf(asnNePortType.portType.intValue());

                rsp.neIdlePortList.add(asn);
              }
            }
        }
    }
}
