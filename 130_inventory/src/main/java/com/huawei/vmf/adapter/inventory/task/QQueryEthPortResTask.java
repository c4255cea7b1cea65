/*
 * Answers an Ethernet port resource query by loading the requested device's ports of type 1025
 * from the VMF database, letting an optional extension point reshape that list, sorting it and
 * looking up the matching interfaces by device, VR and port name. Each interface's display name is
 * stored in a translation context keyed by interface name. Ports are then paired with their
 * interfaces, pairs without an interface are dropped, and the rest are encoded. Error handling and
 * response initialisation pass the response's result field to the base class, and setQueryResults
 * fills the port list and sets a success result.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardRes;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetEthPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetEthPortResRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryEthPortResTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortBoardResTranslator;
import com.huawei.vmf.adapter.inventory.util.TEPortComparator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 查询所有ETH类型端口
 */
public class QQueryEthPortResTask extends
        AbstractQQueryMoTypeWithInterfaceTask<QAsnGetEthPortResReq, QAsnGetEthPortResRsp, Port> {
    /**
     * Marks a request with no device ID: when neID is -1 no port index is built, so queryPortByETH
     * gets an empty list and returns no ports.
     */
    private int NO_VALUE = -1;

    QQueryEthPortResTask() {
        super(new QAsnPortBoardResTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortBoardRes.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetEthPortResRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetEthPortResRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetEthPortResReq req,
            QAsnGetEthPortResRsp rsp, Task task) throws VMFException {
        List<Port> moIndexes = new ArrayList<Port>();
        IAsnTranslationContext context = new AsnTranslationContext();

        QAsnPortIndex oportIndex = new QAsnPortIndex();
        oportIndex.neID = req.neID;
        // For neID 5 one index {devID 5, portType 1025} is built, and the port query matches on
        // both fields.
        if (NO_VALUE != req.neID) {
            Port tmpPortIndex = new Port();
            tmpPortIndex.setDevID(oportIndex.neID);
            tmpPortIndex.setPortType(1025);
            moIndexes.add(tmpPortIndex);
        }

        Collection<Port> mos = queryPortByETH(moIndexes);

        // 扩展点存在且selectType不为1时，由扩展点处理端口列表
        Object queryEthPortResTaskExtPoint = ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQueryEthPortResTaskExtPoint.class);

        // The extension point reshapes the list only when selectType is null or not 1; with
        // selectType 1 the database list is kept as loaded.
        if ((null != queryEthPortResTaskExtPoint)
                && ((null == req.selectType) || (BigInteger.ONE.intValue() != req.selectType.intValue()))) {

            mos = ((IQueryEthPortResTaskExtPoint) queryEthPortResTaskExtPoint).getPortResList(req.neID, mos);
        }

        List<Port> destPorts = new ArrayList<Port>();
        destPorts.addAll(mos);

        // genPairs receives this sorted list, so the order of the encoded results follows
        // TEPortComparator.
        Collections.sort(destPorts, new TEPortComparator());

        List<Object> motypeWithInterface = new ArrayList<Object>();
        if (!CollectionUtils.isEmpty(destPorts)) {
            Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IInterfaceUtilExtPoint.class);

            // One interface index per port, using the port name as the interface name, so
            // interfaces are matched on device, VR and name.
            Collection<Interface> ifmIndexs = new ArrayList<Interface>(destPorts.size());

            for (Port port : destPorts) {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndexs.add(ifm);
            }
            // The cast holds because queryInterfaceByETH always returns an ArrayList.
            motypeWithInterface = (List<Object>) queryInterfaceByETH(ifmIndexs);

            addRealPortName2Cxt(context, motypeWithInterface, interfaceUtilExtPoint);
        }

        // When there are no ports, motypeWithInterface stays empty and genPairs receives two empty
        // lists.
        List<Pair<Port, Interface>> moPairs = genPairs(destPorts, motypeWithInterface);

        // 去除Interface为空的情况
        List<Pair<Port, Interface>> moPairsRes = new ArrayList<Pair<Port, Interface>>();
        for (Pair<Port, Interface> moPair : moPairs) {
            // A pair whose interface is null has no matching interface and is left out of the
            // encoded result.
            if (null != moPair.getValue()) {
                moPairsRes.add(moPair);
            }
        }

        return encode(moPairsRes, context);
    }

    /**
     * Builds each display name from the text after the last "/" of the interface name: "GE0/0/1"
     * with description "uplink" gives "1(uplink)", and with no description gives "1(PORT-1)". A
     * name without "/" has lastIndexOf -1, so the whole name is used as the port ID.
     */
    private void addRealPortName2Cxt(IAsnTranslationContext context,
            List<Object> motypeWithInterface, Object interfaceUtilExtPoint) {
        for (Object ifObject : motypeWithInterface) {
            Interface ifMo = (Interface) ifObject;
            String ifName = ifMo.getIfName();

            // 取接口名最后一段作为端口号，格式为 "portID(接口描述)"，无描述时为 "portID(PORT-portID)"
            String portID = ifName.substring(ifName.lastIndexOf("/") + 1);
            String realName = ifName;
            if (StringUtils.isEmpty(ifMo.getIfDescr())) {
                realName = portID + "(PORT-" + portID + ")";
            } else {
                realName = portID + "(" + ifMo.getIfDescr() + ")";
            }

            // Keyed by the full interface name, so encode can look up the display name through the
            // context.
            context.addProperty(ifName, realName);
        }
    }

    /**
     * 根据索引查询接口信息
     * 
     * @param ifmIndexs
     *            ifmIndexs
     * @return Collection<Object>
     */
    private Collection<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs) throws VMFException {
        Collection<Object> res = new ArrayList<Object>();

        // An empty index list returns an empty result without touching the database.
        if (CollectionUtils.isEmpty(ifmIndexs)) {
            return res;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Interface> resIfms = dao
                    .queryByKeyNoCheck(Interface.class, ifmIndexs, true);

            // A null or empty DAO result leaves the returned list empty instead of failing.
            if (!CollectionUtils.isEmpty(resIfms)) {
                res.addAll(resIfms);
            }
        } catch (VMFException e) {
            // A failed interface query is logged and thrown on, so queryMoInfo reports it.
            this.getLogger().debug("QQueryEthPortResTask by queryInterfaceByETH is fail: " + e);
            throw e;
        }

        return res;
    }

    /**
     * Loads ports whose devID and portType equal those of an index; an empty index list returns an
     * empty collection without a query.
     */
    private Collection<Port> queryPortByETH(List<Port> moIndexes) throws VMFException {

        Collection<Port> res = new ArrayList<Port>();
        if (CollectionUtils.isEmpty(moIndexes)) {
            return res;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "portType" };
        try {
            return dao.queryByFields(Port.class, fieldNames, moIndexes,
                    false);

        } catch (VMFException e) {
            // A failed port query is logged and thrown on, so queryMoInfo reports it.
            this.getLogger().debug("QQueryEthPortResTask by queryPortByETH is fail: " + e);
            throw e;
        }
    }

    /**
     * Loads the port list joined with interfaces through the extended PortDao of the VMF database
     * and returns it as a raw list.
     */
    @Override
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        PortDao dao = (PortDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                PortDao.class);
        return (List) dao.queryPortLstJoinInterface();
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetEthPortResRsp rsp) {
        // Appends the encoded ports and then replaces rsp.result with a success code 0 and an
        // empty error list, overwriting whatever initRspResult had set.
        rsp.availablePortList.addAll(queryAsns);
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        rsp.result = singleReturn;

    }
}
