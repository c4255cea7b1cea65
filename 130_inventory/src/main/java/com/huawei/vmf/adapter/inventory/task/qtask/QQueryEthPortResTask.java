/*
 * Lists the Ethernet port resources of a network element, pairing each Port with its Interface and
 * encoding the pairs as QAsnPortBoardRes through QAsnPortBoardResTranslator. The response type is
 * left as FStruct because two response classes are served, QAsnGetEthPortResRsp and
 * QAsnOldGetEthPortResRsp, and each response hook dispatches on the runtime class. queryMoInfo
 * reads ports of type 1025 for the element, drops the FlexE port hardware types and lets an
 * optional extension point reshape the list. It then looks up the interfaces named by the
 * remaining ports before pairing and encoding. setQueryResults fills the available port list and
 * marks the response successful.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardRes;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetEthPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetEthPortResRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnOldGetEthPortResRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryEthPortResTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithInterfaceTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortBoardResTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 根据网元获取以太网端口资源
 *  
 *
 */
public class QQueryEthPortResTask extends
        AbstractQQueryMoTypeWithInterfaceTask<QAsnGetEthPortResReq, FStruct, Port> {
    
    /**
     * 无效值
     */
    private int NO_VALUE = -1;
    
    QQueryEthPortResTask() {
        super(new QAsnPortBoardResTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortBoardRes.class;
    }


    /**
     * A response of neither class is left unchanged; the same holds in initRspResult and
     * setQueryResults.
     */
    protected void handleErrorResult(VMFException e, FStruct rsp) {
        if (rsp instanceof QAsnGetEthPortResRsp){
            handleErrorResult(e, ((QAsnGetEthPortResRsp) rsp).result);
        }
        if (rsp instanceof QAsnOldGetEthPortResRsp){
            handleErrorResult(e, ((QAsnOldGetEthPortResRsp) rsp).result);
        }
    }


    protected void initRspResult(FStruct rsp) {
        if (rsp instanceof QAsnGetEthPortResRsp){
            initRspResult(((QAsnGetEthPortResRsp) rsp).result);
        }
        if (rsp instanceof QAsnOldGetEthPortResRsp){
            initRspResult(((QAsnOldGetEthPortResRsp) rsp).result);
        }
        
    }
    
    
    @Override
    protected Collection<?> queryMoInfo(QAsnGetEthPortResReq req, FStruct rsp,
            Task task) throws VMFException {

        List<Port> moIndexes = new ArrayList<Port>();
        IAsnTranslationContext context = new AsnTranslationContext();
        QAsnPortIndex oportIndex = new QAsnPortIndex();

        oportIndex.neID = req.neID;

        // With neID -1 no key is added, so queryPortByETH returns an empty list without touching
        // the database, and only the extension point can supply ports.
        if (NO_VALUE != req.neID) {
            // 如果不是所有NE，单独加入
            Port tmpPortIndex = new Port();
            tmpPortIndex.setDevID(oportIndex.neID);
            // This port type is matched together with devID in queryPortByETH.
            tmpPortIndex.setPortType(1025);
            moIndexes.add(tmpPortIndex);
        } 

        Collection<Port> mos = queryPortByETH(moIndexes);
        // FlexEPROXYPort and FLEXETH hardware types are removed in place: the kept ports are
        // collected first, then the original collection is cleared and refilled.
        if (null != mos && !mos.isEmpty()) {
            List<Port> ports = new ArrayList<Port>();
            for (Port port : mos) {
                if (!"FlexEPROXYPort".equals(port.getPortHardType()) && !"FLEXETH".equals(port.getPortHardType())) {
                    ports.add(port);
                }
            }
            mos.clear();
            mos.addAll(ports);
        }
        IQueryEthPortResTaskExtPoint queryEthPortResTaskExtPoint = (IQueryEthPortResTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQueryEthPortResTaskExtPoint.class);

        if (null != queryEthPortResTaskExtPoint) {
            // The extension point runs when selectType is null or anything other than 1; a
            // selectType of 1 keeps the list as filtered above. The null check comes first so
            // intValue is never called on null.
            if (null==req.selectType || BigInteger.ONE.intValue() != req.selectType.intValue()) {
                mos = queryEthPortResTaskExtPoint.getPortResList(req.neID, mos);
            }
        }
        
        // An empty immutable list is passed on when there are no ports, so no interface query is
        // made.
        List<Object> motypeWithInterface = Collections.emptyList();
        
        if (!CollectionUtils.isEmpty(mos)){
            // One interface key is built per port, from the port's device ID, VR ID and name.
            Collection<Interface> ifmIndexs = new ArrayList<Interface>(mos.size());
            Interface ifm;
            for (Port port : mos){
                ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndexs.add(ifm);
            }
            motypeWithInterface = queryInterfaceByETH(ifmIndexs);
        }
        return encode(genPairs(mos, motypeWithInterface), context);
    }

    /**
     * 获取对应的接口数据
     * 
     * @param ifmIndexs
     *            接口的主键
     * @return 接口数据
     */
    private List<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs) {

        List<Object> res = new ArrayList<Object>();
        // An empty key set returns the empty list without a database call.
        if (CollectionUtils.isEmpty(ifmIndexs)) {
            return res;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // A failed interface lookup is only logged at debug level and yields an empty list, so
            // ports are still returned, without interface data.
            Collection<Interface> resIfms = (Collection<Interface>) dao.queryByKeyNoCheck(
                    Interface.class, ifmIndexs, true);
            if (!CollectionUtils.isEmpty(resIfms)) {
                res.addAll(resIfms);
            }
        } catch (VMFException e) {
            getLogger().debug("QQueryEthPortResTask by queryInterfaceByETH is fail: " + e);
        }

        return res;
    }

    /**
     * 获取对应的端口数据
     * 
     * @param moIndexes
     *            端口的主键
     * @return 端口数据
     */
    private Collection<Port> queryPortByETH(List<Port> moIndexes) throws VMFException {
        Collection<Port> res = new ArrayList<Port>();
        if (CollectionUtils.isEmpty(moIndexes)) {
            return res;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "portType"};
        try {
            // Replaces the empty default with the DAO result, whose collection is later cleared
            // and refilled by the FlexE filter in queryMoInfo.
            res = (Collection<Port>) dao.queryByFields(Port.class, fieldNames, moIndexes, false);
        } catch (VMFException e) {
            // A failed port query is logged and thrown on, so queryMoInfo reports it.
            getLogger().debug("QQueryEthPortResTask by queryPortByETH is fail: " + e);
            throw e;
        }
        return res;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        // Reads ports joined with interfaces through the extended PortDao of the VMF database and
        // returns them as raw objects.
        PortDao dao = (PortDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                PortDao.class);
        return (List) dao.queryPortLstJoinInterface();
    }

    @SuppressWarnings("unchecked")
    protected void setQueryResults(Collection<?> queryAsns, FStruct rsp) {
        // A fresh success result (code 0, empty error list) replaces whatever result the response
        // held before.
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        if (rsp instanceof QAsnGetEthPortResRsp){
            ((QAsnGetEthPortResRsp) rsp).availablePortList.addAll((Collection<QAsnPortBoardRes>) queryAsns);
            ((QAsnGetEthPortResRsp) rsp).result = singleReturn;
        }
        if (rsp instanceof QAsnOldGetEthPortResRsp){
            ((QAsnOldGetEthPortResRsp) rsp).availablePortList.addAll((Collection<QAsnPortBoardRes>) queryAsns);
            ((QAsnOldGetEthPortResRsp) rsp).result = singleReturn;
        }
    }
}
