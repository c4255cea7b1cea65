/*
 * Translates a BGP peer session record to and from a BgpVrfAF object that holds one PeerAF child
 * with message counters and session state, and one RoutingFlappingInfo child with the flap count.
 * decode fills the parent's keys and puts the parent in the translation context. The two child
 * decoders read it back from there to copy its device, VR, VRF and address-family keys. encode
 * goes the other way, writing the first child of each kind back into the record's fields.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerSessionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.RoutingFlappingInfo;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerSessionInfoSpecTranslator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnBgpPeerSessionInfoTranslator extends AbstractAsnTranslator<QAsnBgpPeerSessionInfo, BgpVrfAF> {

    /**
     * One instance is shared by decode, decodePeerAF and decodeRoutingFlappingInfo to fill each
     * object's key fields from the same record.
     */
    private QAsnBgpPeerSessionInfoSpecTranslator qasnBgpPeerSessionInfoSpecTranslator = new QAsnBgpPeerSessionInfoSpecTranslator();
    
    public final static Object[][] z_qasnBgpPeerSessionInfoMasks = new Object[][] {
    };
    
    public final static Object[][] z_bgpVrfAFMasks = new Object[][] {
    };
    
    /**
     * Passed as the mask table both when reading PeerAF counters and when encodePeerAF sets the
     * change mask.
     */
    public final static Object[][] z_peerAFMasks = new Object[][] {
    };
    
    public final static Object[][] z_routingFlappingInfoMasks = new Object[][] {
    };
    
    @Override
    public  void decode(QAsnBgpPeerSessionInfo asn, BgpVrfAF mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo){
            return;
        }
        // The parent's keys must be set before it goes into the context, because both child
        // decoders copy their keys from it.
        qasnBgpPeerSessionInfoSpecTranslator.decodeQAsnBgpPeerSessionInfoSpecKeys(asn, mo, context);
        // This must come before decodePeerAF and decodeRoutingFlappingInfo, which fetch the parent
        // by this class-name key and cast it back.
        context.addProperty(BgpVrfAF.class.getName(), mo);
        EOperationType operType = this.setAddOrDeleted(mo,0,0,context); 
        // On DELETE no child objects are built, so a deleted parent carries no PeerAF or
        // RoutingFlappingInfo.
        if(operType.equals(EOperationType.DELETE)){
            return;
        }
        
        // 2.peerAF  children PeerAF层会根据该层 的查询条件创建对应子节点（一条）的MO数据,故MO中对应的值为子节点的值
        PeerAF peerAF = new PeerAF();
        this.decodePeerAF(asn,peerAF,context);//当前对应mo
        List<PeerAF> peerAFs = new ArrayList<PeerAF>();
        peerAFs.add(peerAF);
        mo.addPeerAFs(peerAFs);
        // The whole list, as it stands after the add, is recorded as the changed "peerAFs" value.
        this.setChanged(mo,"peerAFs",mo.getPeerAFs(),context);
        // 3.routingFlappingInfo  children RoutingFlappingInfo层会根据该层 的查询条件创建对应子节点（一条）的MO数据,故BgpVrfAF中对应的值为子节点的值
        RoutingFlappingInfo routingFlappingInfo = new RoutingFlappingInfo();
        this.decodeRoutingFlappingInfo(asn,routingFlappingInfo,context);
        List<RoutingFlappingInfo> routingFlappingInfos = new ArrayList<RoutingFlappingInfo>();
        routingFlappingInfos.add(routingFlappingInfo);
        mo.addRoutingFlappingInfos(routingFlappingInfos);
        this.setChanged(mo,"routingFlappingInfos",mo.getRoutingFlappingInfos(),context);
    }
    
    public void decodePeerAF(QAsnBgpPeerSessionInfo asn, PeerAF mo, IAsnTranslationContext context) throws VMFException {
        BgpVrfAF bgpVrfAF = (BgpVrfAF)context.getProperty(BgpVrfAF.class.getName());
        // The parent's four key fields are copied first, so the spec translator only adds what it
        // decodes on top of them.
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
        qasnBgpPeerSessionInfoSpecTranslator.decodeQAsnBgpPeerSessionInfoSpecKeys(asn, mo, context);
        // Stored under its own class name, alongside the parent entry that decode added.
        context.addProperty(PeerAF.class.getName(), mo);
        EOperationType operType = this.setAddOrDeleted(mo,0,0,context); 
        if(operType.equals(EOperationType.DELETE)){
            return;
        }
        
        // Record fields map to differently named properties: state to bgpCurState, inUpdateMsgs to
        // revUpdateCount, inTotalMsgs to messageReceived, outUpdateMsgs to sentUpdateCount and
        // outTatalMsgs to messageSent.
        mo.setBgpCurState(integerValue(asn.state, "bgpCurState", z_peerAFMasks, mo, context));
        
        mo.setRevUpdateCount(longValue(asn.inUpdateMsgs, "revUpdateCount", z_peerAFMasks, mo, context));
        
        mo.setMessageReceived(longValue(asn.inTotalMsgs, "messageReceived", z_peerAFMasks, mo, context));
        
        mo.setSentUpdateCount(longValue(asn.outUpdateMsgs, "sentUpdateCount", z_peerAFMasks, mo, context));
        
        mo.setMessageSent(longValue(asn.outTatalMsgs, "messageSent", z_peerAFMasks, mo, context));
        // Each decoded value is logged as a modification with null as the second argument, one
        // record per property.
        Utility.addModifyChangeRecord(mo.getBgpCurState(), null, "bgpCurState", mo, context);
        Utility.addModifyChangeRecord(mo.getRevUpdateCount(), null, "revUpdateCount", mo, context);
        Utility.addModifyChangeRecord(mo.getMessageReceived(), null, "messageReceived", mo, context);
        Utility.addModifyChangeRecord(mo.getSentUpdateCount(), null, "sentUpdateCount", mo, context);
        Utility.addModifyChangeRecord(mo.getMessageSent(), null, "messageSent", mo, context);
    }
    
    public void decodeRoutingFlappingInfo(QAsnBgpPeerSessionInfo asn, RoutingFlappingInfo mo, IAsnTranslationContext context) throws VMFException {
        // Reads the same parent context entry as decodePeerAF, so decode must have stored it
        // before this runs.
        BgpVrfAF bgpVrfAF = (BgpVrfAF)context.getProperty(BgpVrfAF.class.getName());
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
        qasnBgpPeerSessionInfoSpecTranslator.decodeQAsnBgpPeerSessionInfoSpecKeys(asn, mo, context);
        context.addProperty(RoutingFlappingInfo.class.getName(), mo);
        EOperationType operType = this.setAddOrDeleted(mo,0,0,context); 
        if(operType.equals(EOperationType.DELETE)){
            return;
        }
        
        // The record's established field supplies the flap count; encodeRoutingFlappingInfo writes
        // it back to the same field.
        mo.setFlaps(integerValue(asn.established, "flaps", z_routingFlappingInfoMasks, mo, context));
        
        Utility.addModifyChangeRecord(mo.getFlaps(), null, "flaps", mo, context);
    }

    @Override
    public void encode(BgpVrfAF mo, QAsnBgpPeerSessionInfo asn, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo){
            return;
        }
        // CollectionUtils.isEmpty is true for a null list as well as an empty one, so a parent
        // without PeerAF children leaves the record's counter fields untouched.
        if(!CollectionUtils.isEmpty(mo.getPeerAFs())){
            // Only the first element the iterator returns is encoded, and any further PeerAF
            // entries are ignored; decode always builds exactly one.
            this.encodePeerAF(mo.getPeerAFs().iterator().next(), asn, context);
        }
        if(!CollectionUtils.isEmpty(mo.getRoutingFlappingInfos())){
            this.encodeRoutingFlappingInfo(mo.getRoutingFlappingInfos().iterator().next(), asn, context);
        }
        
    }
    
    public void encodePeerAF(PeerAF mo, QAsnBgpPeerSessionInfo asn, IAsnTranslationContext context) throws VMFException {
        // Each counter that decodePeerAF read with longValue is written back through intValue into
        // the same record field it came from.
        asn.state = intValue(mo.getBgpCurState());
        asn.inUpdateMsgs = intValue(mo.getRevUpdateCount());
        asn.inTotalMsgs = intValue(mo.getMessageReceived());
        asn.outUpdateMsgs = intValue(mo.getSentUpdateCount());
        asn.outTatalMsgs = intValue(mo.getMessageSent());
        
        // The change mask is set after all five fields are written, using the same mask table as
        // decodePeerAF.
        this.setChangeMask(mo, context, z_peerAFMasks, 0,0);
    }
    
    public void encodeRoutingFlappingInfo(RoutingFlappingInfo mo, QAsnBgpPeerSessionInfo asn, IAsnTranslationContext context) throws VMFException {
        asn.established = intValue(mo.getFlaps());
        
        // Uses the RoutingFlappingInfo mask table, not the PeerAF one, to match
        // decodeRoutingFlappingInfo.
        this.setChangeMask(mo, context, z_routingFlappingInfoMasks, 0,0);
    }

    @Override
    public Class<QAsnBgpPeerSessionInfo> getAsnClass() {
        // Together with getMoClass, this names the record type and object type that this
        // translator pairs.
        return QAsnBgpPeerSessionInfo.class;
    }

    @Override
    public Class<BgpVrfAF> getMoClass() {
        return BgpVrfAF.class;
    }


}
