/*
 * Maps E1/T1 port settings between an Interface's referenced Port and E1t1Port objects and the
 * poSpecialAttr id/value list of QAsnPortDetailInfo. decode reads the list into a Port and records
 * the changed fields in the transaction context. When the Port lacks its location IDs, decode
 * first looks it up in the database by device ID and name. encode rebuilds the list from the first
 * Port and the first E1t1Port. When an IPortTranslatorFunctionExtPoint service is registered,
 * decode parses but records nothing, and encode sets only the header fields.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.business.translation.util.ConvertEnumUtil;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class E1T1PortTranslator implements IPortTranslator
{
    private static final Logger LOGGER = LoggerFactory.getLogger(E1T1PortTranslator.class);
    
    @Override
    public void decode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext context)
    {
        // Without an attribute list there is nothing to decode, so no Port is created or looked
        // up.
        if (null == qAsnPortInfo.poSpecialAttr)
        {
            return;
        }
        
        List<Port> lstPort = ifm.getKeyRefMos(Port.class);
        Port port = null;
        // A Port not yet referenced by the interface is built from its device ID, VR ID and name;
        // device ID and name then serve as the lookup key below.
        if (lstPort.isEmpty())
        {
            port = new Port();
            port.setDevID(ifm.getDevID());
            port.setVrID(ifm.getVrID());
            port.setName(ifm.getIfName());
        }
        else
        {
            port = lstPort.iterator().next();
        }
        
        // A missing chassis, slot or subslot ID triggers a database lookup by devID and name,
        // using the current port as the query template.
        if (null == port.getChassisID() || null == port.getSlotID() || null == port.getSubSlotID())
        {
            Collection<Port> indexs = new ArrayList<Port>();
            indexs.add(port);
            
            Collection<Port> portInfos = null;
            try
            {
                InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance()
                    .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
                
                portInfos = dao.queryByFields(Port.class, new String[] {"devID", "name"}, indexs, false);
            }
            catch (Exception e)
            {
                // A failed query is only logged, and decoding continues with the port as built or
                // referenced above.
                LOGGER.error("decode failed, queryByFields error. ", e);
            }
            
            if (null != portInfos)
            {
                // Each result replaces port, so with several matches the last one returned is
                // used; an empty result keeps the original port.
                for (Port p : portInfos)
                {
                    port = p;
                }
            }
        }
        
        List<String> lstPortChg = new ArrayList<String>();
        for (Object obj : qAsnPortInfo.poSpecialAttr)
        {
            QAsnIDAndValueInt ivi = (QAsnIDAndValueInt)obj;
            if (-1 == ivi.value)
            {
                continue;
            }
            
            switch (ivi.id)
            {
                // Only attribute 1107 is read. For example, {1107, v} sets loopbackMode to
                // ConvertEnumUtil.getFLoopbackMode(v) and records "loopbackMode" as changed.
                case 1107:
                    port.setLoopbackMode(ConvertEnumUtil.getFLoopbackMode(ivi.value));
                    lstPortChg.add("loopbackMode");
                    break;
                
                default:
                    break;
            }
        }
        
        Object extension = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        // The port is attached to the interface, stored in the context under the Port class name
        // and registered as modified only when a field changed and no extension service exists.
        if (null == extension && !lstPortChg.isEmpty())
        {
            ifm.addKeyRefMo(port);
            context.addProperty(Port.class.getName(), port);
            IMOChangeRecord<Port> moChangeRecord = context.getTransactionContext().addChangeRecord(Port.class);
            moChangeRecord.addModify(port, lstPortChg);
        }
        
    }
    
    @Override
    public void encode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext context)
    {
        // 如果没有关联E1T1port和Port都返回空
        if (CollectionUtils.isEmpty(ifm.getKeyRefMos(Port.class))
            && CollectionUtils.isEmpty(ifm.getKeyRefMos(E1t1Port.class)))
        {
            
            return;
        }        
        
        // Once either reference exists, the channelized type is set and poSpecialAttr is replaced
        // by a new list. This discards any entries already there, even when an extension service
        // then suppresses the attributes.
        qAsnPortInfo.channelizedType = 0x22;
        qAsnPortInfo.poSpecialAttr = new QAsnIVIList();
        
        Object extension = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        if (null == extension)
        {
            if (!CollectionUtils.isEmpty(ifm.getKeyRefMos(Port.class)))
            {
                Port port = ifm.getKeyRefMos(Port.class).iterator().next();
                // Attribute 1107 carries the loopback mode of the first referenced Port, converted
                // back by ConvertEnumUtil.getQLoopbackMode to mirror decode.
                TranslatorUtil.encodePoSpecialAttr(1107,
                    ConvertEnumUtil.getQLoopbackMode(port.getLoopbackMode()),
                    qAsnPortInfo.poSpecialAttr);
            }
            if (!CollectionUtils.isEmpty(ifm.getKeyRefMos(E1t1Port.class)))
            {
                E1t1Port e1t1 = ifm.getKeyRefMos(E1t1Port.class).iterator().next();
                // Frame format goes to 1104 and clock to 1102, both taken as they are from the
                // first E1t1Port.
                TranslatorUtil.encodePoSpecialAttr(1104, e1t1.getFrameFormat(),
                    qAsnPortInfo.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1102, e1t1.getClock(), qAsnPortInfo.poSpecialAttr);
                // E1T1Port工作模式为非framed时，额外下发属性值1
                if (E1t1.WORK_MODE_ENUM.FRAMED.intValue() != e1t1.getIntWorkMode().intValue())
                {
                    TranslatorUtil.encodePoSpecialAttr(1220,
                        Integer.valueOf(1), qAsnPortInfo.poSpecialAttr);
                }
            }
        }
    }
    
    @Override
    public Vector<Integer> getType()
    {
        Vector<Integer> vec = new Vector<Integer>();
        // PortTransFactory matches code 128 against Interface.getiQIfType() to select this
        // translator.
        vec.add(Integer.valueOf(128));
        return vec;
    }
    
}
