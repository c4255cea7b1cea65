/*
 * Answers a request for special port attributes. Each requested port index is decoded into a Port
 * key, and the keys are split in two: ports without a name go through queryMoInfosNoCheck, and
 * named ports are looked up by device ID and name. The two result sets are merged. Each found port
 * is then linked to the interface record with the same device ID and interface name. The merged
 * list is encoded into elements of the type given by getQueryAsnType, while error and initial
 * results are written through the response's result field.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetPortSpecialInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetPortSpecialInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortSpecialInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 *通过物理端口标识获取端口特殊属性任务
 */
public class QQueryPortSpecialInfoTask
        extends AbstractQQuerySingleMoTypeTask<QAsnGetPortSpecialInfoReq, QAsnGetPortSpecialInfoRsp,Port>
{

    QQueryPortSpecialInfoTask ()
    {
        // Gives the base class the translator for port special info records.
        super(new QAsnPortSpecialInfoTranslator());

    }

    protected Class<? extends FStruct> getQueryAsnType ()
    {

        return QAsnPortSpecialInfo.class;
    }

    @Override
    protected void handleErrorResult (VMFException e, QAsnGetPortSpecialInfoRsp rsp)
    {
        // Delegates to the base-class overload that records the error in the response's result
        // field.
        handleErrorResult(e, rsp.result);

    }

    @Override
    protected void initRspResult (QAsnGetPortSpecialInfoRsp rsp)
    {
        // Delegates to the base-class overload that initialises the response's result field.
        initRspResult(rsp.result);

    }

    @Override
    protected Collection<?> queryMoInfo (QAsnGetPortSpecialInfoReq req, QAsnGetPortSpecialInfoRsp rsp, Task task)
            throws VMFException
    {
        // 将QAsnPortIndex转换为Port
        List<Port> moIndexes = new ArrayList<Port>(req.portIndexList.size());
        // One translation context is shared by the decoding below and the final encode call.
        IAsnTranslationContext context = new AsnTranslationContext();
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
        for (Object asn : req.portIndexList)
        {
            Port tmpPortIndex = new Port();
            // Each index is decoded into its own fresh Port, so the key entries never share state.
            asnPortIndexTranslator.decode((QAsnPortIndex)asn, tmpPortIndex, context);
            moIndexes.add(tmpPortIndex);
        }

        // 分别查询无name端口和有name端口
        List<Port> moTmpIndexes = new ArrayList<Port>();
        List<Port> moNameIndexes = new ArrayList<Port>();
        for(Port oPort : moIndexes){
            // A null name sends the key to the plain lookup; any non-null name, even an empty
            // string, goes to the name lookup.
            if (null == oPort.getName())
            {
                moTmpIndexes.add(oPort);
            }
            else
            {
                moNameIndexes.add(oPort);
            }
        }

        List<Port> mos = new ArrayList<Port>();
        // A null result from either lookup is skipped rather than failing, and results for unnamed
        // ports come first in the merged list.
        Collection<Port> indexMos = queryMoInfosNoCheck(moTmpIndexes);
        if (null != indexMos)
        {
            for (Port oPort : indexMos)
            {
                mos.add(oPort);
            }
        }

        Collection<Port> nameMos = queryMoInfosByPortName(moNameIndexes);
        if (null != nameMos)
        {
            for (Port oPort : nameMos)
            {
                mos.add(oPort);
            }
        }
        
        // The interface linking step runs only when at least one port was found, so no empty
        // interface query is issued.
        if(!CollectionUtils.isEmpty(mos)){
            List<Interface> ifmIndex = new ArrayList<Interface>(mos.size()); // 待查询的Index列表
            for (Port port : mos)
            {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                // The interface key is built from the port's device ID and VR ID, with the port
                // name used as the interface name.
                ifm.setIfName(port.getName());

                ifmIndex.add(ifm);
            }

            // 获取默认Dao  
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null); 
            // The false flag is forwarded to the DAO as given; a null or empty result leaves every
            // port without an interface link.
            Collection<Interface> ifmMos = dao.queryByKeyNoCheck(Interface.class, ifmIndex, false);
            if(!CollectionUtils.isEmpty(ifmMos)){
                for (Port port : mos)
                {
                    for(Interface ifmMo : ifmMos){
                        // intValue compares the Integer values rather than object identity. VR ID
                        // is not part of this match, so the first interface with the same device
                        // and name is linked and the inner loop stops; e.g. port (5, "GE0/0/1")
                        // links to interface (5, "GE0/0/1").
                        if(port.getDevID().intValue() == ifmMo.getDevID().intValue()
                           && port.getName().equals(ifmMo.getIfName()))
                        {
                            port.addKeyRefMo(ifmMo);
                            break;
                        }
                    }
                }
            }

        }
        
        // Encodes with the shared context; setQueryResults later appends the returned collection
        // to the response.
        return encode(mos, context);
    }

    @Override
    protected void setQueryResults (Collection<?> queryAsns, QAsnGetPortSpecialInfoRsp rsp)
    {
        // Appends rather than replaces, so any entries already in portInfoList stay.
        rsp.portInfoList.addAll(queryAsns);

    }
    
    
    // 通过portname查询端口
    protected Collection<Port> queryMoInfosByPortName(List<Port> moIndexes) throws VMFException
    {
        // Empty or null input returns an empty list without touching the DAO.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Matches each key Port on its devID and name fields; the true flag is forwarded as given.
        Collection<Port> ports = dao.queryByFields(Port.class, new String[]{"devID", "name"}, moIndexes, true);
        return ports;
    }
    
    

}
