/*
 * Answers a request listing VRF resource ids with the interfaces bound to each VRF. Each id is
 * resolved to an L3vpnInstance, all bindings are fetched in one DAO call, and the call returns
 * them keyed by device id plus VRF name. The response gets one entry per VRF with a list of
 * interface index and name pairs. A VMFException from any step ends the loop and its code becomes
 * the overall result, while entries already added stay in the response.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString;
import com.huawei.network.qasn.m_q_interface_model.QAsnVpnUniRes;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVpnUniIndexReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVpnUniIndexRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetVpnUniIndexTask extends AbstractQTask<QAsnGetVpnUniIndexReq, QAsnGetVpnUniIndexRsp> {
	private static final OssLog LOGGER = OssLogFactory.getLogger(GetVpnUniIndexTask.class);
	
	
	@Override
	protected void executeTask(QAsnGetVpnUniIndexReq req, QAsnGetVpnUniIndexRsp rsp,
			Task task) {
		L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        rsp.oResult.result = 0;
        try {
        	L3vpnDao l3vpnDao = L3vpnDao.newInstance();
        	List<L3vpnInstance> l3vpnInstanceList = new ArrayList<L3vpnInstance>();
        	for (Object ob : req.vpnUniResList) {
				L3vpnInstance vrf = (L3vpnInstance) parser.getIndexMo((QAsnUniResID) ob);
				l3vpnInstanceList.add(vrf);
			}
        	// One batch query covers every requested VRF instead of a query per VRF.
        	Map<String,List<L3vpnIf>> vrf2Ifs = l3vpnDao.queryVrfSapByVRFNames(l3vpnInstanceList);
        	for (Object ob : req.vpnUniResList) {
        		QAsnVpnUniRes vpnUniRes = new QAsnVpnUniRes();
        		vpnUniRes.vpnIndex = (QAsnUniResID)ob;
				L3vpnInstance vrf = (L3vpnInstance) parser.getIndexMo((QAsnUniResID) ob);
				// The lookup key is the device id joined directly with the VRF name; for example
				// device 12 and name "vpn1" give "12vpn1".
				Collection<L3vpnIf> l3vpnIfs = vrf2Ifs.get(vrf.getDevID() + vrf.getVrfName());
				// A VRF with no bound interfaces produces no response entry, so the response list
				// can be shorter than the request.
				if (CollectionUtils.isEmpty(l3vpnIfs)) {
					continue;
				}
				for (Object obj : l3vpnIfs) {
					L3vpnIf l3vpnIf = (L3vpnIf)obj;
					vpnUniRes.uniIndexToStrList.add(getInterfaceInfo(l3vpnIf));
				}
				// Success is marked only on entries that have at least one interface.
				vpnUniRes.poOperResult.isSuccess = true;
				rsp.vpnUniResList.add(vpnUniRes);
			}
        } catch (VMFException e) {
        	LOGGER.error("getVpnUniIndexReq failed", e);
            rsp.oResult.result = e.getErrorCode();
        }
	}
	
	/**
	 * Builds an Interface MO from the binding's device, VR and interface name, and derives the
	 * port index from it. The name string is filled only when the extension point is registered,
	 * after packInterfaceNameForPTN has adjusted the name; otherwise portInfoStr is not set here.
	 */
	private QAsnPortIndexAndString getInterfaceInfo(L3vpnIf l3vpnIf) throws VMFException{
        Interface ifMo = new Interface();
        ifMo.setDevID(l3vpnIf.getDevID());
        ifMo.setVrID(l3vpnIf.getVrID());
        ifMo.setIfName(l3vpnIf.getIfName());
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        QAsnPortIndexAndString asnPortAndString = new QAsnPortIndexAndString();
        asnPortAndString.portIndex = ifFdnParser.getUniResID(ifMo);
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IInterfaceUtilExtPoint.class);
        if (null != interfaceUtilExtPoint) {
            interfaceUtilExtPoint.packInterfaceNameForPTN(ifMo);
            asnPortAndString.portInfoStr = ifMo.getIfName().getBytes(StandardCharsets.UTF_8);
        }
        return asnPortAndString;
    }

}
