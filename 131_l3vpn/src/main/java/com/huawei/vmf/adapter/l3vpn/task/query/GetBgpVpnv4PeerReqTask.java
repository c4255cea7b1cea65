/*
 * Returns the BGP VPNv4 peers of the public VRF for a list of network elements. Depending on
 * req.querySymbol, peers come either from the database or from a live device poll. In both cases
 * addPeerAFToPeer attaches each peer's IPv4-VPN address-family object, and encode turns the peers
 * into response entries. On a VMFException the error code goes into rsp.result.result, and the
 * list holds whatever was encoded before the failure.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnBgpVPNV4Peer;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpVpnv4PeerReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpVpnv4PeerRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetBgpVpnv4PeerReqTask extends
		AbstractQTask<QAsnGetBgpVpnv4PeerReq, QAsnGetBgpVpnv4PeerRsp> {
	
	/**
	 * Written into the optional reflect-client, next-hop-local and UPE fields when the matching
	 * property is enabled. Disabled properties leave those fields untouched.
	 */
	private static final int ENABLE4_QASN_BGP_VPNV4_PEER = 1;
	private static final OssLog LOGGER = OssLogFactory.getLogger(GetBgpVpnv4PeerReqTask.class);
	@Override
	protected void executeTask(QAsnGetBgpVpnv4PeerReq req,
			QAsnGetBgpVpnv4PeerRsp rsp, Task task) {
		execute(req, rsp);
	}

	/**
	 * Changes the peers collection: peers without an address are removed and so are never encoded.
	 * A PeerAF key is built from each peer's device, VR, VRF and remote address, with the type
	 * fixed to IPv4-VPN. The key is then used both to query the database and to match address
	 * families back to their peers.
	 */
	private void addPeerAFToPeer(Collection<BgpPeer> peers, Collection<PeerAF> peerAFs, boolean queryFromDB, IDao dao) throws VMFException{
		if(CollectionUtils.isEmpty(peers)){
			LOGGER.error("peers is empty.");
			return;
		}
		
		Collection<PeerAF> conditions = new LinkedList<PeerAF>();
		Map<PeerAF, BgpPeer> peerAF2Peer = new HashMap<PeerAF, BgpPeer>();
		
		for(Iterator<BgpPeer> peerIt = peers.iterator(); peerIt.hasNext();){
			BgpPeer peer = peerIt.next();
			if(StringUtil.isEmpty(peer.getPeerAddr())){
				peerIt.remove();
				continue;
			}
			
			PeerAF peerAF = new PeerAF();
			peerAF.setDevID(peer.getDevID());
			peerAF.setVrID(peer.getVrID());
			peerAF.setRemoteAddress(peer.getPeerAddr());
			peerAF.setVrfName(peer.getVrfName());
			peerAF.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
			peerAF2Peer.put(peerAF, peer);
			conditions.add(peerAF);
		}
		
		// In database mode, the address families are fetched by the keys built above. In device
		// mode, the polled list is used as given, so a polled family may match no peer.
		Collection<PeerAF> allPeerAFs = queryFromDB ? dao.queryByKey(PeerAF.class, conditions, false):peerAFs;
		if(CollectionUtils.isEmpty(allPeerAFs)){
			LOGGER.error("peerAFs is empty.");
			return;
		}
		
		// Families with an empty remote address are dropped from allPeerAFs, and in device mode
		// that is the caller's list. Families whose key matches no peer are skipped.
		for (Iterator<PeerAF> iterator = allPeerAFs.iterator(); iterator.hasNext();) {
			PeerAF peerAF = iterator.next();
			if(StringUtil.isEmpty(peerAF.getRemoteAddress())){
				iterator.remove();
				continue;
			}
			
			BgpPeer peer = peerAF2Peer.get(peerAF);
			if(null == peer){
				continue;
			}
			
			peer.addKeyRefMo(peerAF);
		}
	}

	/**
	 * Produces one response entry per peer. The connecting interface ID is filled only when a
	 * local interface name exists, and it comes from the interface FDN parser.
	 */
	private void encode(Collection<BgpPeer> peers, QAsnGetBgpVpnv4PeerRsp rsp){
		if(CollectionUtils.isEmpty(peers)){
			LOGGER.error("peers is empty.");
			return;
		}
		
		InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
		for(BgpPeer peer : peers){
			QAsnBgpVPNV4Peer asn = new QAsnBgpVPNV4Peer();
			asn.neID = peer.getDevID();
			asn.peerAddr = StringUtil.globalByte(peer.getPeerAddr());
			asn.connIp = StringUtil.globalByte(peer.getLocalIfAddress());
			if(!StringUtil.isEmpty(peer.getLocalIfName())){
				Interface ifMo = new Interface();
				ifMo.setDevID(peer.getDevID());
				ifMo.setVrID(peer.getVrID());
				ifMo.setIfName(peer.getLocalIfName());
				asn.poConnIf = ifFdnParser.getUniResID(ifMo);
			}
			
			Collection<PeerAF> afs = peer.getKeyRefMos(PeerAF.class);
			if(!CollectionUtils.isEmpty(afs)){
				// Only the first attached address family is read. A null Boolean counts as
				// disabled, and the next-hop flag is set only for the LOCAL setting.
				PeerAF af = afs.iterator().next();
				
				if(af.getReflectClient() != null && af.getReflectClient()){
					asn.poReflectClient = ENABLE4_QASN_BGP_VPNV4_PEER;
				}
				
				if(PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(af.getNextHopConfigure())){
					asn.poNextHopLocal = ENABLE4_QASN_BGP_VPNV4_PEER;
				}
				
				if(af.getUpeEnable() != null && af.getUpeEnable()){
					asn.poUpe = ENABLE4_QASN_BGP_VPNV4_PEER;
				}
				
				asn.status = AsnUtil.intValue(af.getBgpCurState());
			}
			
			rsp.bgpvpnv4PeerList.add(asn);
		}
	}
	
    /**
     * Each NE ID is cast to Integer. The result starts as 0 and is overwritten only by a
     * VMFException's error code, while any other exception propagates.
     */
    private void execute(QAsnGetBgpVpnv4PeerReq req,
                               QAsnGetBgpVpnv4PeerRsp rsp) {
    	
    	Collection<Integer> neIDs = new LinkedList<Integer>();
    	for(Object id : req.neIDList){
    		neIDs.add((Integer) id);
    	}
    	
        rsp.result.result = 0;
        try {
        	Collection<BgpPeer> afs;
        	
        	// A non-zero querySymbol selects the database and zero selects a live device poll.
        	if(0 != req.querySymbol){
        		afs = queryFromDB(neIDs);
        	}else{
        		afs = queryFromDev(neIDs);
        	}
        	encode(afs, rsp);
        } catch (VMFException e) {
            LOGGER.error("execute" ,e);
            rsp.result.result = e.getErrorCode();
        }
    }
    
    /**
     * Queries peers by device, VR 0 and the "_public_" VRF name, one condition per NE. An empty ID
     * list returns an empty list before the DAO is touched.
     */
    private Collection<BgpPeer> queryFromDB(Collection<Integer> neIDs) throws VMFException{
    	if(CollectionUtils.isEmpty(neIDs)){
    		return Collections.emptyList();
    	}
    	
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    	try{
	    	String[] fieldNames = {"devID", "vrID", "vrfName"};
	    	
	    	Collection<BgpPeer> conditions = new ArrayList<BgpPeer>(neIDs.size());
	    	for(Integer neId : neIDs){
	    		BgpPeer peer = new BgpPeer();
	    		peer.setDevID(neId);
	    		peer.setVrID(0);
	    		peer.setVrfName("_public_");
	    		conditions.add(peer);
	    	}
	    	
	    	Collection<BgpPeer> peers = dao.queryByFields(BgpPeer.class, fieldNames, conditions, false);
	    	
	    	addPeerAFToPeer(peers, null, true, dao);
	    	
			return peers;
    	}finally{
    		// Rollback runs on success and on failure alike, so nothing from this read-only lookup
    		// is committed.
    		dao.rollback();
    	}
    }
    
    /**
     * Builds one template tree per NE: a public BgpVrf with one BgpPeer and one IPv4-VPN BgpVrfAF,
     * which in turn holds one PeerAF. Keys are copied from parent to child. Query contexts are
     * reused per NE ID, and a single poll covers all of them.
     */
    private Collection<BgpPeer> queryFromDev(Collection<Integer> neIDs) throws VMFException{
    	IMOService pollService = new DefaultMOService();
    	QuerySchemaTranslatorContext queryContext = null;
    	
    	for(Integer neID : neIDs){
    		queryContext = pollService.getQueryContext(neID);
    		if(queryContext == null){
    			queryContext = new QuerySchemaTranslatorContext(neID);
    			pollService.addQueryJob(queryContext);
    		}
    		
    		BgpVrf bgpVrf = new BgpVrf();
    		bgpVrf.setDevID(neID);
    		bgpVrf.setVrfName("_public_");
    		
    		BgpPeer peer = new BgpPeer();
    		Utility.INSTANCE.setChildMoKeyByParentMo(peer, bgpVrf);
    		bgpVrf.addBgpPeers(Arrays.asList(peer));
    		
    		BgpVrfAF bgpVrfAF= new BgpVrfAF();
    		bgpVrfAF.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
    		Utility.INSTANCE.setChildMoKeyByParentMo(bgpVrfAF, bgpVrf);
    		bgpVrf.addBgpVrfAFs(Arrays.asList(bgpVrfAF));
    		
    		PeerAF peerAF= new PeerAF();
    		Utility.INSTANCE.setChildMoKeyByParentMo(peerAF, bgpVrfAF);
    		bgpVrfAF.addPeerAFs(Arrays.asList(peerAF));
    		
    		// The attribute lists choose what the poll returns: child collections for the VRF and
    		// the address family, and the fields that addPeerAFToPeer and encode read for peers
    		// and peer address families.
    		queryContext.addQueryAttributes(FeatureName.BGP, bgpVrf, 
    				Arrays.asList("bgpPeers", "bgpVrfAFs"));
    		
    		queryContext.addQueryAttributes(FeatureName.BGP, bgpVrfAF, 
    				Arrays.asList("peerAFs"));
    		
    		queryContext.addQueryAttributes(FeatureName.BGP, peer, 
    				Arrays.asList("vrfName", "peerAddr",
    						"localIfName", "localIfAddress"));
    		
    		queryContext.addQueryAttributes(FeatureName.BGP, peerAF, 
    				Arrays.asList("vrfName", "afType",
    						"remoteAddress", 
    						"reflectClient", "upeEnable",
    						"nextHopConfigure", "bgpCurState"));
    	}
    	
    	pollService.poll();
    	
    	Collection<PeerAF> PeerAFs = new ArrayList<PeerAF>();
    	Collection<BgpPeer> peers = new ArrayList<BgpPeer>();
    	// Results are gathered per NE after the poll, through the same contexts registered above.
    	for(Integer neID : neIDs){
    		QuerySchemaTranslatorContext pollResult = pollService.getQueryContext(neID);
    		peers.addAll(pollResult.getQueryResult(BgpPeer.class));
    		PeerAFs.addAll(pollResult.getQueryResult(PeerAF.class));
    	}
    	
    	addPeerAFToPeer(peers, PeerAFs, false, null);
    	
    	return peers;
    }
}
