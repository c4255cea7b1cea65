/*
 * Translates remote-AP interface SAPs. Decoding is delegated entirely to `QAsnSapTranslator`.
 * Encoding runs the same shared translator and then sets link protocol type 6 on the SAP. It also
 * appends one AP entry, built from the first `RemoteApIf` record stored for the interface's device
 * ID and interface name. The record is looked up through the default DAO.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAPInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAPInfoList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.vcluster.model.RemoteApIf;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 远端AP接口SAP的转换类
 */
public class RemoteApSAPTranslator implements ISAPTranslator {
    private Logger logger = LoggerFactory.getLogger(VBridgeSAPTranslator.class);

    /**
     * The shared translator handles the common SAP fields in both directions; this class adds only
     * the remote-AP link protocol data on encode.
     */
    private IAsnTranslator<QAsnSAP, Interface> interfaceTranslator;

    public RemoteApSAPTranslator(){
        this.interfaceTranslator = new QAsnSapTranslator();
    }

    @Override
    public Interface decode(IAsnTranslationContext context, QAsnSAP asn) throws VMFException {
        return interfaceTranslator.decode(asn, context);
    }

    @Override
    public QAsnSAP encode(IAsnTranslationContext context, Interface mo) throws VMFException {
        QAsnSAP ret = new QAsnSAP();
        // This overload builds a fresh SAP and sets defaults on it first; the three-argument
        // encode below works on the caller's SAP without that step.
        AsnUtil.setDefaultAsnValue(ret);

        interfaceTranslator.encode(mo, ret, context);

        encodeRemoteApIf(mo, ret);
        return ret;
    }


    /**
     * Creates the link protocol and AP list when absent and sets the protocol type to 6 before the
     * lookup, so a failed or empty lookup still leaves type 6 with no new AP entry.
     */
    private void encodeRemoteApIf(Interface oMo, QAsnSAP oAsnSap) {
        if(null == oAsnSap.poLinkProtocol) {
            oAsnSap.poLinkProtocol = new QAsnLinkProtocol();
        }

        if(null == oAsnSap.poLinkProtocol.poAPList) {
            oAsnSap.poLinkProtocol.poAPList = new QAsnAPInfoList();
        }

        oAsnSap.poLinkProtocol.type = 6;
        Collection<RemoteApIf> remoteApInfoList = queryRemoteApInfos(oMo);
        if (null == remoteApInfoList) {
            logger.error("RemoteApSAPTranslator encode failed, queryRemoteApInfos null. mo = {}", oMo);
            return;
        } 
        // A null result means the DAO query threw, while an empty collection means no stored
        // record matched; both are logged and return without an AP entry.
        if (remoteApInfoList.size() == 0) {
            logger.error("RemoteApSAPTranslator encode failed, queryRemoteApInfos none. mo = {}", oMo);
            return;
        }

        // When several records match, only the first in iteration order is used.
        RemoteApIf oRemoteApIf = remoteApInfoList.iterator().next();
        QAsnAPInfo asnApInfo = new QAsnAPInfo();
        asnApInfo.remoteAPInfName = oRemoteApIf.getApIfName().getBytes(StandardCharsets.UTF_8);
        // remoteAPName is filled from the AP's IP address, and both fields are encoded as UTF-8
        // bytes.
        asnApInfo.remoteAPName = oRemoteApIf.getApIpAddr().getBytes(StandardCharsets.UTF_8);

        // The entry is appended, so an AP list already present on the SAP keeps its earlier
        // entries.
        oAsnSap.poLinkProtocol.poAPList.add(asnApInfo);
    }


    /**
     * Builds a single index object holding only devID and ifName and queries RemoteApIf records on
     * those two fields; a VMFException is logged and turned into null.
     */
    private Collection<RemoteApIf> queryRemoteApInfos(Interface oMo) {
        List<RemoteApIf> remoteApIndexes = new ArrayList<RemoteApIf>();
        RemoteApIf oRemoteApIf = new RemoteApIf();
        oRemoteApIf.setDevID(oMo.getDevID());
        oRemoteApIf.setIfName(oMo.getIfName());
        remoteApIndexes.add(oRemoteApIf);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        String[] oFields = new String[]{"devID", "ifName"};
        try {
            return dao.queryByFields(RemoteApIf.class, oFields, remoteApIndexes, false);
        } catch (VMFException oEx) {
            logger.error("queryRemoteApInfos failed, queryByFields error.", oEx);
            return null;
        }
    }

    @Override
    public Vector<Integer> getType(){
        Vector<Integer> vec = new Vector<Integer>();
        // 65574 is the only type code this translator reports.
        vec.add(Integer.valueOf(65574));
        return vec;
    }

    @Override
    public void decode(IAsnTranslationContext context, QAsnSAP oAsn, Interface mo) throws VMFException {
        // Decoding into an existing interface is a plain delegation, so no remote-AP data is read
        // back.
        interfaceTranslator.decode(oAsn, mo, context);
    }

    @Override
    public void encode(IAsnTranslationContext context, Interface mo, QAsnSAP oAsn) throws VMFException {
        interfaceTranslator.encode(mo, oAsn, context);
        encodeRemoteApIf(mo, oAsn);
    }
}
