/*
 * Translates an Interface to and from a QAsnSAP for the SAP type code returned by getType.
 * Decoding and the base encoding are handed to a QAsnSapTranslator, and encoding then adds
 * link-protocol data read from the database. That lookup runs as a chain: the Interface's device
 * id and name find the VbridgeIf, its member interfaces are attached to it, and each member name
 * is used to find RemoteApIf rows, one of which is written into the SAP's AP list. A failed or
 * empty query stops its branch of the chain, so the SAP may be left with only the base encoding.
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
import com.huawei.vmf.adapter.fservice.vcluster.model.VBridgeMemberIf;
import com.huawei.vmf.adapter.fservice.vcluster.model.VbridgeIf;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class VBridgeSAPTranslator implements ISAPTranslator {
    private Logger logger = LoggerFactory.getLogger(VBridgeSAPTranslator.class);

    /**
     * Both decode overloads use only this translator, and both encode overloads run it before
     * encodeVbridgeIf so the base fields are written before the link protocol is added.
     */
    private IAsnTranslator<QAsnSAP, Interface> interfaceTranslator = new QAsnSapTranslator();
    
    @Override
    public Interface decode(IAsnTranslationContext context, QAsnSAP sap) throws VMFException {
        return interfaceTranslator.decode(sap, context);
    }
    
    @Override
    public QAsnSAP encode(IAsnTranslationContext context, Interface mo) throws VMFException {
        QAsnSAP sap = new QAsnSAP();
        // Defaults are set before delegating, so fields the base translator leaves alone hold the
        // values AsnUtil assigns.
        AsnUtil.setDefaultAsnValue(sap);
        interfaceTranslator.encode(mo, sap, context);
        encodeVbridgeIf(mo, sap);
        return sap;
    }

    /**
     * 获得VbridgeIf的linkProtocol<br>
     * <br>
     * 
     * @param mo
     *            DB中的MO
     * @param sapAsn
     *            SAP模型中的数据
     */
    private void encodeVbridgeIf(Interface mo, QAsnSAP sapAsn) {
        // 根据Interface查询DB中的VbridgeIf
        Collection<VbridgeIf> moBridgeInfoList = queryVBridgeInfos(mo);
        // A null collection means the VbridgeIf query threw. The SAP is then returned with no link
        // protocol instead of failing the encode.
        if (null == moBridgeInfoList) {
            logger.error("VBridgeSAPTranslator encode failed, queryVBridgeInfos is null.{}", mo);
            return;
        }
        
        // Each VbridgeIf found adds at most one AP entry to the SAP.
        for (VbridgeIf oVbridgeIf : moBridgeInfoList) {
            // 根据VbridgeIf, 获得RemoteApIf
            Collection<RemoteApIf> remoteApInfoList = queryRemoteApInfos(oVbridgeIf);
            if (null == remoteApInfoList) {
                logger.error("VBridgeSAPTranslator encode failed, queryRemoteApInfos is null.{}", oVbridgeIf);
                continue;
            }
            if (remoteApInfoList.size() == 0) {
                logger.error("VBridgeSAPTranslator encode failed, queryRemoteApInfos none.{}", oVbridgeIf);
                continue;
            }
            
            // Only the first RemoteApIf returned is written, even when the member interfaces match
            // several rows.
            encodeRemoteApIf(remoteApInfoList.iterator().next(), sapAsn);
        }
    }

    /**
     * 对于VbridgeIf的linkProtocol，取一个RemoteApIf填写<br>
     * <br>
     * 
     * @param oRemoteApIf
     *            DB获取到的RemoteApIf
     * @param sapAsn
     *            SAP模型中的对象
     */
    private void encodeRemoteApIf(RemoteApIf oRemoteApIf, QAsnSAP sapAsn) {
        // The link protocol and AP list are created lazily, so entries from several VbridgeIfs are
        // appended to one shared list instead of replacing each other.
        if (null == sapAsn.poLinkProtocol) {
            sapAsn.poLinkProtocol = new QAsnLinkProtocol();
        }
        // 填写实体接口列表
        if (null == sapAsn.poLinkProtocol.poAPList) {
            sapAsn.poLinkProtocol.poAPList = new QAsnAPInfoList();
        }
        
        // The type is set to the same value on every call, so repeated calls leave it unchanged.
        sapAsn.poLinkProtocol.type = 6;
        QAsnAPInfo asnApInfo = new QAsnAPInfo();
        // All three values are stored as UTF-8 bytes. remoteAPName is filled from the AP's IP
        // address string, not from a name field.
        asnApInfo.poMasterInfName = oRemoteApIf.getIfName().getBytes(StandardCharsets.UTF_8);
        asnApInfo.remoteAPInfName = oRemoteApIf.getApIfName().getBytes(StandardCharsets.UTF_8);
        asnApInfo.remoteAPName = oRemoteApIf.getApIpAddr().getBytes(StandardCharsets.UTF_8);
        sapAsn.poLinkProtocol.poAPList.add(asnApInfo);
    }

    /**
     * 获得VbridgeIf
     * <br>
     *
     * @param oInterFace Interface对象
     */
    private Collection<VbridgeIf> queryVBridgeInfos(Interface oInterFace){
        Collection<VbridgeIf> oVbridgeIfs = null;
        // The DAO matches the devID and vbridgeIfName fields of each probe object in this list.
        // Here there is a single probe, built from the Interface's device id and interface name.
        List<VbridgeIf> bridgeIndexes = new ArrayList<>();

        VbridgeIf oVbridgeIf = new VbridgeIf();
        oVbridgeIf.setDevID(oInterFace.getDevID());
        oVbridgeIf.setVbridgeIfName(oInterFace.getIfName());
        bridgeIndexes.add(oVbridgeIf);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "vbridgeIfName" };
        try {
            oVbridgeIfs = dao.queryByFields(VbridgeIf.class, fieldNames, bridgeIndexes, false);
            // Member interfaces are attached to the first match only. Any other VbridgeIfs in the
            // result keep whatever member list the DAO gave them.
            if (oVbridgeIfs.size() > 0) {
                oVbridgeIf = oVbridgeIfs.iterator().next();
                Collection<VBridgeMemberIf> oVBridgeMemberIfs = queryVBridgeMemberInfos(oVbridgeIf);
                oVbridgeIf.addVBridgeMemberIfs(oVBridgeMemberIfs);
            }
        } catch (VMFException e) {
            // After a DAO exception the method returns the still-null result, which
            // encodeVbridgeIf treats as nothing to encode.
            logger.error("queryVBridgeInfos failed, queryByFields error.", e);
        }

        return oVbridgeIfs;
    }

    /**
     * 获得VBridgeMemberIf
     * <br>
     *
     * @param mo 为VbridgeIf
     */
    private Collection<VBridgeMemberIf> queryVBridgeMemberInfos(VbridgeIf mo){
        // The probe matches members by the bridge's device id and bridge interface name. A DAO
        // exception yields null, which is handed to addVBridgeMemberIfs as it is.
        List<VBridgeMemberIf> bridgeMemberIndexes = new ArrayList<>();
        VBridgeMemberIf oBridgeMemberIf = new VBridgeMemberIf();
        oBridgeMemberIf.setDevID(mo.getDevID());
        oBridgeMemberIf.setVbridgeIfName(mo.getVbridgeIfName());
        bridgeMemberIndexes.add(oBridgeMemberIf);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "vbridgeIfName" };
        try {
            return dao.queryByFields(VBridgeMemberIf.class, fieldNames, bridgeMemberIndexes, false);
        } catch (VMFException e) {
            logger.error("queryVBridgeInfos failed, queryByFields error.", e);
        }
        return null;
    }

    /**
     * 获得RemoteApIf
     * <br>
     *
     * @param oVbridgeIf VbridgeIf对象
     * @return RemoteApIf
     */
    private Collection<RemoteApIf> queryRemoteApInfos(VbridgeIf oVbridgeIf){
        // A null or empty member list ends the lookup with null, and the caller logs it and skips
        // this VbridgeIf.
        if(null == oVbridgeIf.getVBridgeMemberIfs()) {
            return null;
        }
        List<RemoteApIf> remoteApIndexes = new ArrayList<>(oVbridgeIf.getVBridgeMemberIfs().size());
        if (CollectionUtils.isEmpty(oVbridgeIf.getVBridgeMemberIfs())) {
            logger.error("queryRemoteApInfos failed, queryByFields error.oVbridgeIf.getVBridgeMemberIfs() is null");
            return null;
        }
        // One probe is built per member, matching RemoteApIf rows on the same device whose ifName
        // equals the member interface name. For example, two members give two probes that are sent
        // in one query.
        for (VBridgeMemberIf oVBridgeMemberIf : oVbridgeIf.getVBridgeMemberIfs()) {
            RemoteApIf oRemoteApIf = new RemoteApIf();
            oRemoteApIf.setDevID(oVbridgeIf.getDevID());
            oRemoteApIf.setIfName(oVBridgeMemberIf.getMemberIfName());
            remoteApIndexes.add(oRemoteApIf);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "ifName" };
        try {
            return dao.queryByFields(RemoteApIf.class, fieldNames, remoteApIndexes, false);

        } catch (VMFException e) {
            logger.error("queryRemoteApInfos failed, queryByFields error.", e);
        }
        return null;
    }

    @Override
    public Vector<Integer> getType() {
        // A new one-element vector is returned on each call, holding the single type code this
        // translator handles.
        Vector<Integer> vec = new Vector<Integer>();
        vec.add(65580);
        return vec;
    }

    @Override
    public void decode(IAsnTranslationContext context, QAsnSAP sap, Interface mo) throws VMFException {
        interfaceTranslator.decode(sap, mo, context);
    }

    @Override
    public void encode(IAsnTranslationContext context, Interface mo, QAsnSAP asn) throws VMFException {
        // This runs in the same order as the two-argument encode, but no defaults are applied to
        // the caller's object. AP entries are appended to any AP list the object already holds.
        interfaceTranslator.encode(mo, asn, context);
        encodeVbridgeIf(mo, asn);
    }

}
