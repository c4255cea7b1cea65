/*
 * Lists the ports of one NE usable as VPLS ports, each joined to its interface record, and encodes
 * them as QAsnPortBoardRes entries. The NE ID becomes a single port index through
 * QAsnPortIndexTranslator, the inherited queryMoInfosNoCheck loads matching ports, and only ports
 * of type 1025 are kept. An optional extension point may then replace that list. Interfaces are
 * read by device, VR and name for the kept ports, genPairs joins ports with interfaces, and
 * setQueryResults stores the encoded list with a success result.
 */
package com.huawei.vmf.adapter.inventory.task;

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
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortBoardResTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 获取可用于作为VPLS端口的端口列表
 * 
 * 
 */
public class QQueryVplsPortResTask
        extends
        AbstractQQueryMoTypeWithInterfaceTask<QAsnGetVplsPortResReq, QAsnGetVplsPortResRsp, Port> {

    /**
     * Package-private; QAsnPortBoardResTranslator is handed to the base class as the translator
     * for this task.
     */
    QQueryVplsPortResTask() {
        super(new QAsnPortBoardResTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortBoardRes.class;
    }

    @Override
    protected void handleErrorResult(VMFException ex, QAsnGetVplsPortResRsp rsp) {
        handleErrorResult(ex, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetVplsPortResRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetVplsPortResReq req,
            QAsnGetVplsPortResRsp rsp, Task task) throws VMFException {
        List<Port> moIndexes = new ArrayList<Port>();
        IAsnTranslationContext context = new AsnTranslationContext();
        // 将ASNQAsnPortIndex转化为VMF Port
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();

        QAsnPortIndex oportIndex = new QAsnPortIndex();
        oportIndex.neID = req.neID;
        // An NE ID of -1 adds no index, so queryMoInfosNoCheck receives an empty list.
        if (-1 != req.neID) {
            // The array holds one index, so the loop decodes exactly one Port.
            QAsnPortIndex[] asnPortIndexs = new QAsnPortIndex[] { oportIndex };
            for (QAsnPortIndex asnPortIndex : asnPortIndexs) {
                Port tmpPortIndex = new Port();
                asnPortIndexTranslator.decode(asnPortIndex, tmpPortIndex,
                        context);
                moIndexes.add(tmpPortIndex);
            }

        }
        Collection<Port> mos = queryMoInfosNoCheck(moIndexes);
        
        Collection<Port> fiterMOs = new ArrayList<Port>();
        // A null query result leaves the filtered list empty rather than failing.
        if (null != mos) {
	        for (Port poMo : mos) {
	            // Keeps only ports whose type is 1025. Example: loaded ports of types 1025, 1 and
	            // 1025 leave two ports.
	            if (1025 == poMo.getPortType()) {
	                fiterMOs.add(poMo);
	            }
	        }
        }
        
        
        Object queryVplsPortResTaskExtPoint = ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IQueryVplsPortResTaskExtPoint.class);
        if (null != queryVplsPortResTaskExtPoint) {
            // The extension's returned list replaces the filtered one and may be null or empty;
            // the isEmpty check below handles both.
            fiterMOs = ((IQueryVplsPortResTaskExtPoint) queryVplsPortResTaskExtPoint)
                    .getPortResList(req, fiterMOs);
        }
        
        //获取接口信息
        List<Object> motypeWithInterface = new ArrayList<Object>();
        if (!CollectionUtils.isEmpty(fiterMOs)) {

        	Collection<Interface> ifmIndexs = new ArrayList<Interface>(fiterMOs.size());

        	for (Port port : fiterMOs) {
        	    
        	    // Ports lacking a device ID or name get no interface key, yet they stay in
        	    // fiterMOs and still reach genPairs.
        	    if (null != port.getDevID() && !StringUtil.isEmpty(port.getName())) {
        	        
        	        Interface ifm = new Interface();
        	        ifm.setDevID(port.getDevID());
        	        ifm.setVrID(port.getVrID());
        	        ifm.setIfName(port.getName());
        	        ifmIndexs.add(ifm);
        	    }
        	    
        	}
        	// queryInterfaceByETH always returns an ArrayList, so the cast to List holds.
        	motypeWithInterface = (List<Object>) queryInterfaceByETH(ifmIndexs);
        }
        // 编码并返回
        return encode(genPairs(fiterMOs, motypeWithInterface), context);
    }
    
    /**
     * 查询接口信息
     * 
     */
    private Collection<Object> queryInterfaceByETH (Collection<Interface> ifmIndexs) {
    	// Looks up interfaces by key; a VMFException is logged at debug level and an empty
    	// collection returned, so ports are then paired without interfaces instead of the request
    	// failing.
    	Collection<Object> res = new ArrayList<Object>();
    	if (CollectionUtils.isEmpty(ifmIndexs)) {
    		return res;
    	}
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    	try {
			Collection<Interface> resIfms = dao.queryByKeyNoCheck(Interface.class, ifmIndexs, true);
			if (!CollectionUtils.isEmpty(resIfms)) {
				res.addAll(resIfms);
			}
			return res;
		} catch (VMFException e) {
			getLogger().debug("QQueryVplsPortResTask by queryInterfaceByETH is fail: " + e);
		}
		return res;
    }

    /**
     * Returns the raw rows of PortDao's port-to-interface join, typed as a plain list.
     */
    @Override
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        PortDao dao = (PortDao) DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB, null, PortDao.class);
        return (List) dao.queryPortLstJoinInterface();
    }

    /**
     * Always reports success with an empty error list; failures take the handleErrorResult path
     * instead.
     */
    @Override
    protected void setQueryResults(Collection<?> queryAsns,
            QAsnGetVplsPortResRsp rsp) {
        rsp.availablePortList.addAll(queryAsns);
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        rsp.result = singleReturn;
    }
}
