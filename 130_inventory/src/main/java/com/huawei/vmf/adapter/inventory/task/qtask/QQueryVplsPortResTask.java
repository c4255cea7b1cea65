/*
 * Answers a VPLS port resource query for one network element. queryMoInfo turns the request's NE
 * id into a Port index and loads ports through the base class. It keeps only ports of type code
 * 1025, which a registered extension point may replace. It then looks up the interface record for
 * each remaining port and encodes port/interface pairs as QAsnPortBoardRes structures.
 * setQueryResults appends those structures to the response and marks it successful.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardRes;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetVplsPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetVplsPortResRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryVplsPortResTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.business.PortBusiness;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithInterfaceTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortBoardResTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QQueryVplsPortResTask
        extends AbstractQQueryMoTypeWithInterfaceTask<QAsnGetVplsPortResReq, QAsnGetVplsPortResRsp, Port> {
    
    /**
     * Gives the base class the port-board translator that produces each result structure.
     */
    QQueryVplsPortResTask() {
        
        super(new QAsnPortBoardResTranslator());
    }

    /**
     * Each encoded result created for this query is a QAsnPortBoardRes.
     */
    protected Class<? extends FStruct> getQueryAsnType() {
        
        return QAsnPortBoardRes.class;
    }

    /**
     * Error and result initialisation both act on the response's result field.
     */
    @Override
    protected void handleErrorResult(VMFException ex, QAsnGetVplsPortResRsp rsp) {
        
        handleErrorResult(ex, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetVplsPortResRsp rsp) {
        
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetVplsPortResReq req, QAsnGetVplsPortResRsp rsp, Task task)
            throws VMFException {

        // When the request's neID is -1, no index is added, so queryMoInfosNoCheck receives an
        // empty list.
        List<Port> moIndexes = new ArrayList<Port>();
        
        IAsnTranslationContext context = new AsnTranslationContext();
        
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
        
        // Only neID is set on the ASN index before it is decoded into a Port, so the other index
        // fields keep their defaults.
        QAsnPortIndex oportIndex = new QAsnPortIndex();
        oportIndex.neID = req.neID;
        
        if (-1 != req.neID) {
            Port tmpPortIndex = new Port();
            asnPortIndexTranslator.decode(oportIndex, tmpPortIndex, context);
            moIndexes.add(tmpPortIndex);
        }
        
        Collection<Port> mos = this.queryMoInfosNoCheck(moIndexes);

        // Keeps only ports whose type code is 1025.
        Collection<Port> fiterMOs = PortBusiness.filterPortsByType(mos, new int[] {1025});
        
        // an extension point, if registered, may replace the filtered port list
        IQueryVplsPortResTaskExtPoint queryVplsPortResTaskExtPoint =
                (IQueryVplsPortResTaskExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                        IQueryVplsPortResTaskExtPoint.class);
        if (null != queryVplsPortResTaskExtPoint) {
            fiterMOs = queryVplsPortResTaskExtPoint.getPortResList(req, fiterMOs);
        }
        // Stays empty when there are no filtered ports, so genPairs then gets no interfaces.
        List<Object> motypeWithInterface = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fiterMOs)) {
            Collection<Interface> ifmIndexs = new ArrayList<Interface>();
            for (Port port : fiterMOs) {
                // A port without a device id or name cannot form an interface key, so it is
                // skipped; a port named "" is dropped here.
                if (null == port.getDevID() || StringUtil.isEmpty(port.getName())) {
                    continue;
                }
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());

                ifmIndexs.add(ifm);
            }
            motypeWithInterface = queryInterfaceByETH(ifmIndexs);
        }
        return this.encode(genPairs(fiterMOs, motypeWithInterface), context);

    }

    /**
     * Looks up interface records keyed by devID, vrID and ifName. Empty input returns an empty
     * list without a query. A VMFException is logged at debug level and the list is returned still
     * empty, so a lookup failure leaves ports unpaired instead of failing the task.
     */
    private List<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs) {
        List<Object> res = new ArrayList<Object>();
        if (CollectionUtils.isEmpty(ifmIndexs)) {
            return res;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Interface> resIfms = dao.queryByKeyNoCheck(Interface.class, ifmIndexs, true);
            if (!CollectionUtils.isEmpty(resIfms)) {
                res.addAll(resIfms);
            }
        } catch (VMFException e) {
            this.getLogger().debug("QQueryVplsPortResTask by queryInterfaceByETH is fail: " + e);
        }

        return res;
    }

    /**
     * Loads every port joined with its interface through PortDao, with an unchecked cast from the
     * DAO's result to List<Object>.
     */
    @Override
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        
        PortDao dao =
                (PortDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, PortDao.class);
        return (List) dao.queryPortLstJoinInterface();
    }

    /**
     * Appends the encoded structures and then replaces any earlier result with result 0 and an
     * empty error list.
     */
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetVplsPortResRsp rsp) {

        rsp.availablePortList.addAll(queryAsns);
        
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        
        rsp.result = singleReturn;
    }

}
