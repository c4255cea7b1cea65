/*
 * Answers a gateway-NE communication-data query. It loads TEEthGne records from the DAO, narrowed
 * by NE ID and by type, IP and port in the query itself. It then drops, in memory, the records
 * that fail the connection-state, SSH-port or managed-NE-count conditions, and encodes each
 * remaining record as an AsnGneData with a success entry. executeTask fixes the order: getEthGnes
 * fills filterMap, filterMO reads it and caches the states and ports it looks up in neStateMap and
 * sshPortMap, and encodeMO reuses those caches. Any IDs still in neIDList after encoding are
 * reported as failures.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataCondReq;
import com.huawei.trans.asn.dcn.AsnCommuGetGneDataCondRsp;
import com.huawei.trans.asn.dcn.AsnGneData;
import com.huawei.trans.asn.dcn.AsnGneState;
import com.huawei.trans.asn.dcn.AsnGneType;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.trans.communication.common.TECommunictaionCommonObject;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 获取网关通信数据
 */
public class GetGneCommuDataTask
    extends AbstractQTask<AsnCommuGetGneDataCondReq, AsnCommuGetGneDataCondRsp> {
    private IDao dao;
    /**
     * Shared singleton whose gateway-to-NE-count map feeds getGneNeNum.
     */
    private TECommunictaionCommonObject instance;
    /**
     * Conditions checked after the query, keyed by sshPort, CUR_CONN_STATE and the
     * NE_GNE_MANAGE_NUM_MIN/MAX pair; parseFilterConditions fills it and filterMO reads it, so it
     * is per-task state.
     */
    private Map<String, Object> filterMap;
    /**
     * 网元连接状态集合
     */
    private Map<Integer, Integer> neStateMap;
    /**
     * 端口集合
     */
    private Map<Integer, Integer> sshPortMap;
    
	public GetGneCommuDataTask() {
		super();
		this.dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		this.instance = TECommunictaionCommonObject.getInstance();
		this.filterMap = new HashMap<String, Object>();
		this.neStateMap = new HashMap<Integer, Integer>();
		// sshPortMap starts empty, so getSSHPortNo falls back to 22 when the SSH lookup below is
		// skipped.
		this.sshPortMap	= new HashMap<Integer, Integer>();
	}

	@Override
    protected void executeTask(AsnCommuGetGneDataCondReq req, AsnCommuGetGneDataCondRsp rsp, Task task) {
        TETaskProgressMgr progressmgr = null;
        // Progress is reported only for requests carrying misID; progressmgr stays null otherwise,
        // which is why the closing report repeats the same check.
        if (null != req.misID) {
            progressmgr=TETaskProgressMgr.getTaskProgressMgr(req.misID.intValue(), task);
            progressmgr.sendProgress("", 100, 0, 0);
        }

        List<Integer> neIDList = TECommunicationUtil.convertNEIDList(req.neIdList);
        Collection<TEEthGne> gneMOs =getEthGnes(neIDList, req);
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        
		// 该进程不查询SSH端口
		if ('\u0fbb' != procInfo.getProcID().charValue()) {
			sshPortMap = getSSHPortMap(neIDList);
		}
       
        // Must follow getEthGnes, which fills filterMap; it also seeds neStateMap and sshPortMap
        // so encodeMO does not look states up again.
        filterMO(gneMOs, filterMap);
        encodeRsp(neIDList, gneMOs, rsp);
        if (null != req.misID) {
            progressmgr.sendProgress("", 100, 100, 0);
        }
   }
   
    /**
     * Chooses one of four DAO queries: no NE IDs and no field conditions loads every TEEthGne;
     * field conditions alone query by fields, with conditionMO as the value template; NE IDs alone
     * query by NE ID; both together combine the two. A VMFException is logged and null is
     * returned, which filterMO and encodeRsp treat as empty.
     */
    public Collection<TEEthGne> getEthGnes(Collection<Integer> neIDs, AsnCommuGetGneDataCondReq req) {
        Collection<TEEthGne> mos = null;
        List<String> filterNames = new ArrayList<String>();
        TEEthGne conditionMO = new TEEthGne();
        // Side effect: this also fills the in-memory filterMap that filterMO uses later.
        parseFilterConditions(req, filterMap, filterNames, conditionMO);
        String[] fieldNames = filterNames.toArray(new String[filterNames.size()]);
        try {
            if (CollectionUtils.isEmpty(neIDs)) {
                if (0 == fieldNames.length) {
                    mos = dao.queryAll(TEEthGne.class);
                } else {
                    mos = dao.queryByFields(TEEthGne.class, fieldNames, Arrays.asList(conditionMO), false);
                }
            } else {
                if (0 == fieldNames.length) {
                    mos = dao.queryByNeID(TEEthGne.class, neIDs, false);
                } else {
                    mos = dao.queryByNeID(TEEthGne.class, neIDs, fieldNames, Arrays.asList(conditionMO), false);
                }
            }
        } catch (VMFException e) {
            getLogger().error("Error message->query TECommuNE mo info error", e);
        }
        return mos;
        
    }
    
	/**
	 * Emits one AsnGneData and one success return per record, then a failure return with a fixed
	 * code for every ID still left in neIDList. When the request named no NEs that list is empty,
	 * so only the gateways found appear.
	 */
	private void encodeRsp(List<Integer> neIDList, Collection<TEEthGne> gneMOs, AsnCommuGetGneDataCondRsp rsp){
		boolean isEmpty = CollectionUtils.isEmpty(neIDList);
        if (!CollectionUtils.isEmpty(gneMOs)) {
            AsnGneData oneRsp = null;
            AsnOneReturn oneRet = null;
            for (TEEthGne mo : gneMOs) {
                oneRsp = new AsnGneData();
                encodeMO(mo, oneRsp);
                rsp.gneDataList.add(oneRsp);

                oneRet = new AsnOneReturn();
                oneRet.id = BigInteger.valueOf(mo.getDevID());
                oneRet.ret.isSuccess = true;
                oneRet.ret.retCode = BigInteger.valueOf(0);
                rsp.ret.add(oneRet);
                if (!isEmpty) {
                    neIDList.remove(mo.getDevID());
                }
            }
        }

        for (int neId : neIDList) {
            AsnOneReturn oneRet = new AsnOneReturn();
            oneRet.id = BigInteger.valueOf(neId);
            oneRet.ret.isSuccess = false;
            oneRet.ret.retCode = BigInteger.valueOf(1090609157L);
            rsp.ret.add(oneRet);
        }
	}

    /**
     * Copies a record into its ASN form. The SSH port comes from sshPortMap or defaults to 22, the
     * state prefers the value cached by filterMO before asking TECommunicationUtil, and the
     * managed NE count defaults to 1.
     */
    private void encodeMO(TEEthGne gneMO, AsnGneData asn) {
        asn.gneId = gneMO.getDevID();

        AsnGneType asnGne = new AsnGneType();
        asnGne.value = gneMO.getDevGneType();
        asn.gneType = asnGne;
        // If the IP cannot be parsed, the error is logged and gneIpAddress keeps whatever value it
        // already had.
        try {
            asn.gneIpAddress = (int)IpAddressUtil.ipAsLong(gneMO.getDevIP());
        } catch (UnknownHostException e) {
            getLogger().error("Error message->Fail to convert ip to int", e);
        }
        asn.gneIpPort = gneMO.getDevPort();
        asn.deviceID = gneMO.getDevPhyID();
        asn.tp4Address = AsnUtil.getBytes("");
        asn.tp4TSAP = AsnUtil.getBytes("");

        asn.gneSshPort = getSSHPortNo(gneMO.getDevID());

        int state = 0;
        if (null != neStateMap.get(gneMO.getDevID())) {
            state = neStateMap.get(gneMO.getDevID());
        } else {
            state = TECommunicationUtil.getNEConnetState(gneMO.getDevID());
        }
        asn.gneState = gneState(state);

        asn.gneMgrNeNum = BigInteger.valueOf(getGneNeNum(gneMO.getDevID()));
        asn.sslCerti = AsnUtil.getBytes(gneMO.getDevSSLDir());
    }

    private AsnGneState gneState(int state) {
        AsnGneState asn = new AsnGneState();
        asn.value = state;
        return asn;
    }

    /**
     * 解析条件参数
     */
    private void parseFilterConditions(AsnCommuGetGneDataCondReq req, Map<String, Object> filterMap,
        List<String> fieldNames, TEEthGne mo) {
        // Type, IP and port are set on the template mo and named in fieldNames, so the DAO query
        // applies them; the remaining conditions go to filterMap for filterMO.
        if (null != req.condGneType) {
            mo.setDevGneType(req.condGneType.value);
            fieldNames.add("devGneType");
        }

        if (null != req.condGneIpAddress) {
            // The request carries the address as a number, which is turned back into the string
            // form stored in devIP.
            mo.setDevIP(IpAddressUtil.longAsIp(req.condGneIpAddress.longValue()));
            fieldNames.add("devIP");
        }

        if (null != req.condGneIpPort) {
            mo.setDevPort(req.condGneIpPort.intValue());
            fieldNames.add("devPort");
        }

        if (null != req.condSshPort) {
            filterMap.put("sshPort", req.condSshPort.intValue());
        }

        if (null != req.condNeState) {
            filterMap.put("CUR_CONN_STATE", req.condNeState.value);
        }

        // If either bound is present, both keys are written, so filterMO can read MAX whenever MIN
        // exists; a missing lower bound becomes 0 and a missing upper bound 8388607. Example: a
        // lower bound of 3 with no upper bound gives the range 3 to 8388607.
        if (null != req.condManageNeNumLower || null != req.condManageNeNumUpper) {
            if (null != req.condManageNeNumLower) {
                filterMap.put("NE_GNE_MANAGE_NUM_MIN", req.condManageNeNumLower.intValue());
            } else {
                filterMap.put("NE_GNE_MANAGE_NUM_MIN", 0);
            }

            if (null != req.condManageNeNumUpper) {
                filterMap.put("NE_GNE_MANAGE_NUM_MAX", req.condManageNeNumUpper.intValue());
            } else {
                filterMap.put("NE_GNE_MANAGE_NUM_MAX", 8388607);
            }
        }

    }

    /**
     * Removes records through the iterator, so the collection returned by the DAO is changed in
     * place. A record must pass every condition present, and the first one it fails skips the
     * rest.
     */
    private void filterMO(Collection<TEEthGne> mos, Map<String, Object> filterConditonsMap) {
        if (CollectionUtils.isEmpty(mos) || CollectionUtils.isEmpty(filterConditonsMap)) {
            return;
        }

        TEEthGne mo = null;
        Iterator<TEEthGne> itr = mos.iterator();
        while (itr.hasNext()) {
            mo = itr.next();

            if (null != filterConditonsMap.get("CUR_CONN_STATE")) {
                int filterState = (Integer)filterConditonsMap.get("CUR_CONN_STATE");
                int state = TECommunicationUtil.getNEConnetState(mo.getDevID());
                if (state != filterState) {
                    itr.remove();
                    continue;
                }
                // The state is cached only for kept records, so encodeMO can reuse it.
                neStateMap.put(mo.getDevID(), state);
            }

            if (null != filterConditonsMap.get("sshPort")) {
                int portNo = (Integer)filterConditonsMap.get("sshPort");
                int No=getSSHPortNo(mo.getDevID());
                if (No != portNo) {
                    itr.remove();
                    continue;
                }
                // sshPortMap is null when getSSHPortMap found no NetConfPara records.
                if (null != sshPortMap) {
                    sshPortMap.put(mo.getDevID(), No);
                }
            }

            if (null != filterConditonsMap.get("NE_GNE_MANAGE_NUM_MIN")) {
                int count =getGneNeNum(mo.getDevID());
                int min = (Integer)filterConditonsMap.get("NE_GNE_MANAGE_NUM_MIN");
                int max = (Integer)filterConditonsMap.get("NE_GNE_MANAGE_NUM_MAX");
                // Bounds are inclusive: with min 2 and max 5, counts 2 through 5 stay, and a
                // gateway missing from the count map counts as 1 and is dropped.
                if (count >= min && count <= max) {
                    continue;
                }
                itr.remove();
            }
        }
    }

    /**
     * Returns 22 when the map is null or empty, or has no entry for the device.
     */
    private int getSSHPortNo(int devID) {
        if (!CollectionUtils.isEmpty(sshPortMap) && null != sshPortMap.get(devID)) {
            return sshPortMap.get(devID);
        }
        return 22;
    }

    /**
     * 获取网元的端口
     */
    private Map<Integer, Integer> getSSHPortMap(Collection<Integer> neIDList) {
        // Returns null, not an empty map, when no NetConfPara records exist, and that null
        // replaces the constructor's empty map.
        Map<Integer, Integer> sshPortMap = null;
        Collection<NetConfPara> mos = TECommunicationUtil.getNetConfParamMos(neIDList);
        if (CollectionUtils.isEmpty(mos)) {
        	return sshPortMap;
        }
        sshPortMap = new HashMap<Integer, Integer>();
        for (NetConfPara mo : mos) {
            sshPortMap.put(mo.getDevID(), mo.getPort());
        }
        return sshPortMap;
    }

    /**
     * 获取网元下的NE数量
     */
    private int getGneNeNum(int gneId) {
        // Gateways missing from the shared count map are counted as managing one NE.
        int count = 1;
        if (null != instance.getGateWayNENumMap().get(gneId)) {
            count = (Integer)instance.getGateWayNENumMap().get(gneId);
        }
        return count;
    }
}
