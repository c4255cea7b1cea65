/*
 * Lists the ports available to L3VPN on a network element and encodes them, paired with interface
 * data, as QAsnPortBoardRes structures. queryMoInfo builds a port key from the request's neID
 * through QAsnPortIndexTranslator and loads the matching ports with the base class's
 * queryMoInfosNoCheck. An optional extension point then filters and adds to them using the full
 * request, and the result is paired with the port–interface rows from PortDao. setQueryResults
 * appends the encoded list and sets a success result.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardRes;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetL3vpnPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetL3vpnPortResRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryL3vpnPortResTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithInterfaceTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortBoardResTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 根据网元获取L3VPN可用端口资源
 * 
 *
 */
public class QQueryL3vpnPortResTask extends
        AbstractQQueryMoTypeWithInterfaceTask<QAsnGetL3vpnPortResReq, QAsnGetL3vpnPortResRsp, Port> {
    /**
     * Request neID value for which no port key is built.
     */
    private int INVAIL = -1;

    public QQueryL3vpnPortResTask() {
        super(new QAsnPortBoardResTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortBoardRes.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetL3vpnPortResRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetL3vpnPortResRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetL3vpnPortResReq req, QAsnGetL3vpnPortResRsp rsp,
            Task task) throws VMFException {
        List<Port> moIndexes = new ArrayList<Port>();
        IAsnTranslationContext context = new AsnTranslationContext();
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
        // Only neID is set on this index, so the decoded Port key carries just what the translator
        // derives from it.
        QAsnPortIndex oportIndex = new QAsnPortIndex();

        oportIndex.neID = req.neID;

        if (INVAIL != req.neID) {
            // 如果不是所有NE，单独加入
            Port tmpPortIndex = new Port();
            // The translator fills the Port key from the index; with neID -1 the key list stays
            // empty.
            asnPortIndexTranslator.decode(oportIndex, tmpPortIndex, context);
            moIndexes.add(tmpPortIndex);
        }

        
        // 查询业务侧数据库，获取端口信息
        Collection<Port> mos = queryMoInfosNoCheck(moIndexes);
        IQueryL3vpnPortResTaskExtPoint queryl3vpnPortResTaskExtPoint = (IQueryL3vpnPortResTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQueryL3vpnPortResTaskExtPoint.class);

        // 扩展点针对L3VPN取端口进行过滤和增补
        if (null != queryl3vpnPortResTaskExtPoint) {
            // Unlike the Ethernet task, the extension point receives the whole request and is
            // applied whenever it is registered.
            mos = queryl3vpnPortResTaskExtPoint.getPortResList(req, mos);
        }
        // Loads port–interface rows through PortDao without an NE key, and genPairs combines them
        // with the ports kept above.
        List<Object> motypeWithInterface = queryMotypeWithInterface();        
        return encode(genPairs(mos, motypeWithInterface), context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        // The DAO's list is cast to raw objects for the base class pairing.
        PortDao dao = (PortDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                PortDao.class);
        return (List) dao.queryPortLstJoinInterface();
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetL3vpnPortResRsp rsp) {
        rsp.availablePortList.addAll((Collection<QAsnPortBoardRes>) queryAsns);
        // The success result (code 0, empty error list) replaces the response's result field after
        // the ports are added.
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        rsp.result = singleReturn;
    }

}
