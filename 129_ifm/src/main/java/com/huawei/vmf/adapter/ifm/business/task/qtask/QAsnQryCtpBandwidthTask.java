/*
 * Answers a bandwidth query for a list of interface keys from stored data. Each interface's
 * operating speed gives the bandwidth, and the matching TE link's BC0 available bandwidth gives
 * the available bandwidth, both converted to whole Mbit/s. executeTask builds Interface and TeLink
 * index MOs that share device, VR and interface name, and remembers each request ID under a
 * "devID_vrID_ifName" string. queryFromDB then reads both tables and emits one entry per
 * remembered key.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnCtpBandwidth;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQryCtpBandwidthReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQryCtpBandwidthRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Queries the bandwidth and available bandwidth of interfaces from the database,
 * using the interface oper speed and the TE link BC0 available bandwidth.
 */
public class QAsnQryCtpBandwidthTask extends AbstractQTask<QAsnQryCtpBandwidthReq, QAsnQryCtpBandwidthRsp> {
    private Logger logger = LoggerFactory.getLogger(QAsnQryCtpBandwidthTask.class);
    final InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
    /**
     * Maps the "devID_vrID_ifName" key to the request ID it came from, so duplicate keys collapse
     * into one response entry. This instance field is not cleared, so keys from an earlier run on
     * the same instance would also be answered.
     */
    private Map<String, QAsnUniResID> mapKey2ResID = new HashMap<String,QAsnUniResID>();

    @Override
    protected void executeTask(QAsnQryCtpBandwidthReq req, QAsnQryCtpBandwidthRsp rsp, Task task) {
        // The result stays 0 unless the database query throws, in which case the exception's error
        // code is returned.
        rsp.result.result = 0;

        if (req.lstCtpKey.isEmpty()) {
            return;
        }

        Collection<Interface> ifms = new ArrayList<Interface>(req.lstCtpKey.size());
        Collection<TeLink> teLinks = new ArrayList<TeLink>(req.lstCtpKey.size());
        for (Object obj : req.lstCtpKey) {
            QAsnUniResID resID = (QAsnUniResID) obj;

            Interface mo = interfaceFdnParser.getIndexMo(resID);
            ifms.add(mo);

            // Uses the same key format queryFromDB builds from stored rows: device 12, VR 0 and
            // name "Eth1" give "12_0_Eth1". Both sides must match for a value to be found.
            String ifmKey = mo.getDevID().toString() + "_" + mo.getVrID().toString() + "_" + mo.getIfName();
            mapKey2ResID.put(ifmKey, resID);

            TeLink teLink = new TeLink();
            teLink.setDevID(mo.getDevID());
            teLink.setVrID(mo.getVrID());
            teLink.setInterfaceName(mo.getIfName());
            teLinks.add(teLink);
        }

        try {
            queryFromDB(ifms, teLinks, rsp);
        } catch (VMFException e) {
            logger.error("execute", e);
            rsp.result.result = e.getErrorCode();
        }
    }

    private void queryFromDB(Collection<Interface> ifmIndexs, Collection<TeLink> teLinkIndexs, QAsnQryCtpBandwidthRsp rsp) throws VMFException {
        if (CollectionUtils.isEmpty(ifmIndexs) || CollectionUtils.isEmpty(teLinkIndexs)) {
            return;
        }

        // When this check fails nothing is added, so the response carries result 0 and an empty
        // bandwidth list.
        if (!Utils.isPtn()) {
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Map<String, Long> ifm2OperSpeed = new HashMap<String, Long>();
        // Rows that are not stored are simply absent from the result, and their keys later report
        // -1.
        Collection<Interface> ifms = dao.queryByKeyNoCheck(Interface.class, ifmIndexs, false);
        if (!CollectionUtils.isEmpty(ifms)) {
            for (Interface ifm : ifms) {
                String ifmKey = ifm.getDevID().toString() + "_" + ifm.getVrID().toString() + "_" + ifm.getIfName();
                // A stored interface with no oper speed is skipped and reported as -1.
                if (null != ifm.getIfOperSpeed()) {
                    ifm2OperSpeed.put(ifmKey, ifm.getIfOperSpeed().longValue());
                }
            }
        }

        Map<String, Long> ifm2Bc0AvailableBw = new HashMap<String, Long>();
        Collection<TeLink> teLinks = dao.queryByKeyNoCheck(TeLink.class, teLinkIndexs, false);
        if (!CollectionUtils.isEmpty(teLinks)) {
            for (TeLink teLink : teLinks) {
                String ifmKey = teLink.getDevID().toString() + "_" + teLink.getVrID().toString() + "_" + teLink.getInterfaceName();
                // A null BC0 value is stored as null, so that key also reports -1.
                ifm2Bc0AvailableBw.put(ifmKey, teLink.getTeIfBc0AvailableBw());
            }
        }

        // Output follows HashMap iteration order, not request order. Every key is marked
        // successful, including those reporting -1.
        for (Map.Entry<String, QAsnUniResID> entry : mapKey2ResID.entrySet()) {
            String ifmKey = entry.getKey();
            QAsnUniResID resID = entry.getValue();

            QAsnCtpBandwidth ctpBandwidth = new QAsnCtpBandwidth();
            ctpBandwidth.ctpKey = resID;

            Long ifOperSpeed = ifm2OperSpeed.get(ifmKey);

            // oper_speed unit bits/s, te_if_bc0_available_bw unit kbits/s
            if (null != ifOperSpeed) {
                // Integer division truncates: 10,000,000,000 bit/s gives 10000, and anything under
                // 1,000,000 gives 0.
                ifOperSpeed = ifOperSpeed / (long) 1000000;
                ctpBandwidth.bandwidth = StringUtil.globalByte(String.valueOf(ifOperSpeed));
            } else {
                ctpBandwidth.bandwidth = StringUtil.globalByte(String.valueOf(-1));
            }

            Long ifBc0AvailableBw = ifm2Bc0AvailableBw.get(ifmKey);
            if (null != ifBc0AvailableBw) {
                // 2,500,000 kbit/s gives 2500, and values under 1000 give 0.
                ifBc0AvailableBw = ifBc0AvailableBw / (long) 1000;
                ctpBandwidth.avaiableBandwidth = StringUtil.globalByte(String.valueOf(ifBc0AvailableBw));
            } else {
                ctpBandwidth.avaiableBandwidth = StringUtil.globalByte(String.valueOf(-1));
            }

            ctpBandwidth.result.isSuccess = true;
            ctpBandwidth.result.retCode = 0;
            rsp.lstCtpBandwidth.add(ctpBandwidth);
        }
    }
}
