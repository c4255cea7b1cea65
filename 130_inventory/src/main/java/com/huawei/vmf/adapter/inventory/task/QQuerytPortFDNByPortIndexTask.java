/*
 * Turns a batch of requested port indexes into port records paired with their interface FDNs.
 * queryMoInfo decodes each index into a Port, sorts the ports into three groups, runs one
 * field-based DAO query per group, and gathers the results. For ports whose parentRelPosition
 * matches a requested index, it loads the Interface records by device, VR and name, then links
 * each port to its interface. encode turns each linked port into a QAsnLinkPortIndexAndRes that
 * holds the port index and a resource ID built from the interface FDN. setQueryResults appends
 * these to the response list.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkPortIndexAndRes;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPInfoTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QQuerytPortFDNByPortIndexTask
        extends
        AbstractQQuerySingleMoTypeTask<QAsnLinkGetPortFDNByPortIndexReq, QAsnLinkGetPortFDNByPortIndexRsp, Port>
{
    QQuerytPortFDNByPortIndexTask()
    {
        super(null);
    }

    /**
     * createQueryAsnTypeInstance in encode builds this type and casts it to
     * QAsnLinkPortIndexAndRes, so the two must stay in step.
     */
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnLinkPortIndexAndRes.class;
    }

    /**
     * Errors are written into the response's result field through the superclass overload.
     */
    @Override
    protected void handleErrorResult(VMFException e,
            QAsnLinkGetPortFDNByPortIndexRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnLinkGetPortFDNByPortIndexRsp rsp)
    {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnLinkGetPortFDNByPortIndexReq req,
            QAsnLinkGetPortFDNByPortIndexRsp rsp, Task task)
            throws VMFException
    {
        // neIDList holds the requested port indexes; each element is cast to QAsnPortIndex below.
        List<Port> moIndexes = new ArrayList<Port>(req.neIDList.size());
        IAsnTranslationContext context = new AsnTranslationContext();
        boolean isPTN7900 = false;
        // Only whether the extension point is registered matters here. When it is, a decoded
        // sub-slot of 0 is swapped to -1 for the database lookup and set back to 0 after linking.
        Object cpInfoTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnCPInfoTranslatorExtPoint.class);
        if (null != cpInfoTranslatorExtPoint)
        {
            isPTN7900 = true;
        }
        //组织滤过干查询条件
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
        for (Object asn : req.neIDList)
        {
            Port tmpPortIndex = new Port();
            asnPortIndexTranslator.decode((QAsnPortIndex) asn,
                    tmpPortIndex,
                    context);
            // For example, a decoded subSlotID of 0 becomes -1, while a null or nonzero sub-slot
            // is left unchanged.
            if (isPTN7900 && null != tmpPortIndex.getSubSlotID() && 0 == tmpPortIndex.getSubSlotID().intValue())
            {
                tmpPortIndex.setSubSlotID(-1);// 查询属性改动标志
            }
            moIndexes.add(tmpPortIndex);
        }

        List<Port> moTmpIndexes = new ArrayList<Port>();
        List<Port> moNameIndexes = new ArrayList<Port>();
        List<Port> moSlotIndexes = new ArrayList<Port>();
        // 按条件把port分类
        for (Port oPort : moIndexes)
        {
            // A non-empty name wins over the slot, so a port with a name and slot 3 is looked up
            // by name only.
            if (null != oPort.getName() && !oPort.getName().isEmpty())
            {
                moNameIndexes.add(oPort);
            }
            else
            {
                // A nonzero slot is queried by devID, slotID, subSlotID and parentRelPosition.
                // Slot 0 is queried without slotID, by devID, subSlotID and parentRelPosition.
                if (0 != oPort.getSlotID().intValue())
                {
                    moTmpIndexes.add(oPort);
                }
                else
                {
                    moSlotIndexes.add(oPort);
                }
            }
        }

        // 根据类型查询结果
        List<Port> mos = new ArrayList<Port>();
        // Results are joined in the order slot, sub-slot, name, and duplicates across groups are
        // kept.
        Collection<Port> indexMos = queryMoInfosBySlotNum(moTmpIndexes);
        if (null != indexMos)
        {
            for (Port oPort : indexMos)
            {
                mos.add(oPort);
            }
        }

        Collection<Port> slotMos = queryMoInfosBySubSlotNum(moSlotIndexes);
        if (null != slotMos)
        {
            for (Port oPort : slotMos)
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
        //查询所有接口
        if (CollectionUtils.isEmpty(mos))
        {
            // If no group returns a port, the response gets an empty list and the interface query
            // is skipped.
            return Collections.emptyList();
        }
        List<Interface> ifmIndex = new ArrayList<Interface>();
        for (Port port : mos)
        {
            // Only ports whose parentRelPosition equals that of some requested index add an
            // interface key. Device and slot are not compared here.
            if (this.matchFilters(port, moIndexes))
            {
                // The interface lookup key is made of devID, vrID and the port name.
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndex.add(ifm);
            }
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> ifmMos = dao.queryByKeyNoCheck(Interface.class,
                ifmIndex,
                false);
        // If no interface is found, every port would be dropped in encode, so an empty list is
        // returned at once.
        if (CollectionUtils.isEmpty(ifmMos))
        {
            return Collections.emptyList();
        }

        //关联接口和物理端口
        for (Port port : mos)
        {
            for (Interface ifmMo : ifmMos)
            {
                // The match uses device ID and name only, not VR. The break means this loop links
                // at most one interface to each port, the first match.
                if (port.getDevID().intValue() == ifmMo.getDevID().intValue()
                        && port.getName().equals(ifmMo.getIfName()))
                {
                    port.addKeyRefMo(ifmMo);
                    break;
                }
            }
            // The -1 is set back to 0 on every result port, linked or not, so the encoded index
            // shows the sub-slot as 0.
            if(isPTN7900 && null != port.getSubSlotID() && -1 == port.getSubSlotID().intValue())
            {
                port.setSubSlotID(0);// 还原查询结果正常
            }
        }
        return encode(mos, context);
    }

    /**
     * Linear scan over the requested indexes that returns true on the first equal
     * parentRelPosition, so its cost grows with results times requests.
     */
    private boolean matchFilters(Port port, List<Port> moIndexes)
    {
        for (Port p : moIndexes)
        {
            if (p.getParentRelPosition().equals(port.getParentRelPosition()))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Collection<?> encode(Collection<Port> mos,
            IAsnTranslationContext context) throws VMFException
    {
        // An empty result set skips building the parser and translator.
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }
        InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
        QAsnPortIndexTranslator asnPortIndexTranslator = new QAsnPortIndexTranslator();
        Collection<FStruct> destAsns = new ArrayList<FStruct>(mos.size());
        for (Port oPort : mos)
        {
            // Each port gets its own fresh response element.
            QAsnLinkPortIndexAndRes asn = (QAsnLinkPortIndexAndRes) createQueryAsnTypeInstance();
            List<Interface> lstInterface = oPort.getKeyRefMos(Interface.class);
            // A port with no linked interface is logged and skipped, so the output can be shorter
            // than mos.
            if(lstInterface.isEmpty())
            {
                getLogger().error("encode error Interface is null, port name = " + oPort.getName());
                continue;
            }
            // Only the first linked interface supplies the FDN.
            Interface oInterface = lstInterface.iterator().next();
            QAsnPortIndex oAsnPortIndex = new QAsnPortIndex();
            asnPortIndexTranslator.encode(oPort, oAsnPortIndex, context);
            asn.portIndex = oAsnPortIndex;
            asn.portRes = new QAsnUniResID();
            asn.portRes.neID = oPort.getDevID();
            // The FDN string is stored as bytes in the platform default charset.
            asn.portRes.strFDN = fdnPaser.getFdn(oInterface).getBytes();
            // The MOC field is set to the same fixed byte string for every entry.
            asn.portRes.strMOC = "PP".getBytes();
            destAsns.add(asn);
        }
        return destAsns;
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns,
            QAsnLinkGetPortFDNByPortIndexRsp rsp)
    {
        // Results are appended, so any entries already in the list stay.
        rsp.linkPortIndexAndResList.addAll(queryAsns);
    }

    /**
     * The requested Ports serve as templates matched on devID and name. An empty input returns an
     * empty list without touching the database.
     */
    protected Collection<Port> queryMoInfosByPortName(List<Port> moIndexes)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        //到数据库查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> ports = dao.queryByFields(Port.class,
                new String[]
                { "devID", "name" },
                moIndexes,
                true);
        return ports;
    }

    /**
     * Used for ports with a nonzero slot and matches on all four index fields. An empty input
     * returns at once.
     */
    protected Collection<Port> queryMoInfosBySlotNum(List<Port> moIndexes)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        //到数据库查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> ports = dao.queryByFields(Port.class,
                new String[]
                { "devID", "slotID", "subSlotID", "parentRelPosition" },
                moIndexes,
                true);
        return ports;
    }

    /**
     * Used for ports with slot 0 and leaves slotID out of the match. An empty input returns at
     * once.
     */
    protected Collection<Port> queryMoInfosBySubSlotNum(List<Port> moIndexes)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        //到数据库查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> ports = dao.queryByFields(Port.class,
                new String[]
                { "devID", "subSlotID", "parentRelPosition" },
                moIndexes,
                true);
        return ports;
    }

}
