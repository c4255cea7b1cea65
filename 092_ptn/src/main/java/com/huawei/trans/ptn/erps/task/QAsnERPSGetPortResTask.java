/*
 * Answers a query for the ports on the requested network elements that can take part in ERPS. It
 * loads the ports of each device and keeps those whose port type is 1025. It then looks up the
 * matching interfaces by devID, vrID and port name. Each port gets the same fixed list of ERPS
 * attribute ranges, plus level 1 and version 2. A port is returned only when a matching interface
 * resolves to a UniResID. DAO failures in the port query are caught in executeTask and written
 * into the response result. Failures in the interface query only empty the interface list.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSGetPortResReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSGetPortResRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsPortInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnERPSGetPortResTask extends AbstractQTask<QAsnERPSGetPortResReq, QAsnERPSGetPortResRsp>{
    /**
     * Converts a matched Interface into the UniResID used as the port key in the response.
     */
    private InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    @Override
    protected void executeTask(QAsnERPSGetPortResReq req, QAsnERPSGetPortResRsp rsp, Task task) {
        // The request is logged before the query and the response after it, so a failed query
        // still logs the response with its error result.
        LoggerFactory.getLogger(QAsnERPSGetPortResTask.class).info("QAsnERPSGetPortResReq = {}", req);
        try {
            queryPortRes(req, rsp);
        } catch (VMFException e) {
            AsnTranslatorUtil.addRspResultError(rsp.result, e);
            getLogger().error("query erps port failed!", e);
        }
        LoggerFactory.getLogger(QAsnERPSGetPortResTask.class).info("QAsnERPSGetPortResRsp = {}", rsp.toString());
    }

    void queryPortRes(QAsnERPSGetPortResReq req, QAsnERPSGetPortResRsp rsp) throws VMFException {
        if (req == null) {
            // A null request counts as success with an empty port list.
            rsp.result.result = 0;
            return;
        }
        // One Port key per requested NE, holding only devID, so the DAO returns every port of that
        // device.
        List<Port> moIndexes = new ArrayList<>(req.neIDList.size());
        int devID;
        for (Iterator<Integer> neID = req.neIDList.iterator(); neID.hasNext();) {
            devID = neID.next();
            Port tmpPortIndex = new Port();
            tmpPortIndex.setDevID(devID);
            moIndexes.add(tmpPortIndex);
        }

        // 查询出该devID下的相关ERPSPort口
        Collection<Port> mos = this.queryMoInfosNoCheck(moIndexes);
        Collection<Port> fiterMos = new ArrayList<>();
        if (null != mos) {
            // erps组网只接受以太网端口组网
            for (Port poMo : mos) {
                // Only ports whose type value is exactly 1025 go on. All other types are dropped
                // here and never reach the response.
                if (1025 == poMo.getPortType().intValue()) {
                    fiterMos.add(poMo);
                }
            }
        }
        List<Object> motypeWithInterface = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fiterMos)) {
            Collection<Interface> ifmIndexs = new ArrayList<Interface>(fiterMos.size());
            // erps组网的物理端口号为devID加上对应的ifName
            for (Port port: fiterMos) {
                // Ports without a devID or name get no interface lookup key, so no interface is
                // queried for them.
                if (null == port.getDevID() || StringUtil.isEmpty(port.getName())) {
                    continue;
                }
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndexs.add(ifm);
            }
            // 以太网口获取UniResID
            motypeWithInterface = (List<Object>) queryInterfaceByETH(ifmIndexs);
        }

        // The capacity is an upper bound. Ports that fail the UniResID match below are left out.
        List<QAsnErpsPortInfo> result = new ArrayList<>(fiterMos.size());
        for (Port port : fiterMos) {
            QAsnErpsPortInfo portInfo = new QAsnErpsPortInfo();
            // The same eight name/value pairs are built for every port. Names and values are
            // turned into bytes with the platform default charset through getBytes().
            portInfo.poExAttrList = new QAsnNVSList();
            portInfo.slotID = port.getSlotID();
            QAsnNameAndValueString nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "loopdetect".getBytes();
            nameValueee.value = String.valueOf(1).getBytes();
            portInfo.poExAttrList.add(nameValueee);
            nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "wtrtime".getBytes();
            String valueee = "1-12";
            nameValueee.value = valueee.getBytes();
            portInfo.poExAttrList.add(nameValueee);
            nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "guardtime".getBytes();
            valueee = "10-10000";
            nameValueee.value = valueee.getBytes();
            portInfo.poExAttrList.add(nameValueee);
            nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "guardtimestep".getBytes();
            valueee = String.valueOf(10);
            nameValueee.value = valueee.getBytes();
            portInfo.poExAttrList.add(nameValueee);
            nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "holdofftime".getBytes();
            valueee = "0-10000";
            nameValueee.value = valueee.getBytes();
            portInfo.poExAttrList.add(nameValueee);
            nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "holdofftimestep".getBytes();
            valueee = String.valueOf(100);
            nameValueee.value = valueee.getBytes();
            portInfo.poExAttrList.add(nameValueee);
            nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "sendinterval".getBytes();
            valueee = "1-10";
            nameValueee.value = valueee.getBytes();
            portInfo.poExAttrList.add(nameValueee);
            nameValueee = new QAsnNameAndValueString();
            nameValueee.name = "erpsnodeflag".getBytes();
            valueee = "0,1,2,3";
            nameValueee.value = String.valueOf(valueee).getBytes();
            portInfo.poExAttrList.add(nameValueee);
            portInfo.erpsLevel = BigInteger.valueOf(1);
            portInfo.version = BigInteger.valueOf(2);
            QAsnUniResID uniResID = null;
            // Linear search for the interface with the same devID and name. vrID is used in the
            // query key but not in this match. Null entries are skipped.
            for (Object obj: motypeWithInterface) {
                if (null == obj) {
                    continue;
                }
                Interface inf = (Interface) obj;
                if (Objects.equals(port.getDevID(), inf.getDevID())
                        && Objects.equals(port.getName(), inf.getIfName())) {
                    uniResID = fdnParser.getUniResID(inf);
                    break;
                }

            } 
            // A port with no matching interface, or whose interface yields no UniResID, is left
            // out of the response without any error.
            if (uniResID != null) {
                portInfo.portKey = uniResID;
                result.add(portInfo);
            }
        }
        // The result is 0 even when no port qualifies. Failures only change it through the catch
        // in executeTask.
        rsp.result.result = 0;
        rsp.portIndexList.addAll(result);
    }

    protected Collection<Port> queryMoInfosNoCheck(List<Port> moIndexes) throws VMFException {
        // An empty key list returns an empty list without touching the DAO.
        if (CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        @SuppressWarnings("unchecked")
        Class<Port> clazz = (Class<Port>) moIndexes.iterator().next().getClass();
        return dao.queryByKeyNoCheck(clazz, moIndexes, false);
    }

    /**
     * Returns an empty or partial list instead of throwing. A VMFException is logged only at debug
     * level, and the ports then have no interface to match, so they are dropped from the response.
     */
    private Collection<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs) {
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
            return res;
        }
    }
}
