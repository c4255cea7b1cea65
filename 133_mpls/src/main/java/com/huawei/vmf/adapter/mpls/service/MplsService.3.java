package com.huawei.vmf.adapter.mpls.service;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.impl.TunnelPolicyAndBindTunnelLoader;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsService implements IMplsService {

	private static final Logger logger = RunLogger.getLogger(MplsService.class);

	/**
	 * 根据输入的接口，筛选出已存在同名RSVP-TE隧道的接口
	 */
	public Collection<Interface> getUsedInterface(Collection<Interface> infs){
		// Empty or null input yields an empty list. Null elements inside a non-empty collection
		// are skipped below.
		if (CollectionUtils.isEmpty(infs)) return Collections.emptyList();
		
		List<RsvpTeTunnel> rsvpTeTunnelIndexs = new ArrayList<RsvpTeTunnel>(infs.size());
		for(Interface inf : infs){
			if(null == inf) continue;
			RsvpTeTunnel rsvpTeTunnelIndex = new RsvpTeTunnel();
			AsnTranslatorUtil.copyDevAndVrId(inf, rsvpTeTunnelIndex);
			rsvpTeTunnelIndex.setTunnelName(inf.getIfName());
			rsvpTeTunnelIndexs.add(rsvpTeTunnelIndex);
		}
		
		MplsDao dao = MplsDao.newInstance();
		Collection<RsvpTeTunnel> exists;
		try {
			exists = dao.exists(RsvpTeTunnel.class, rsvpTeTunnelIndexs);
		} catch (VMFException e) {
			getLogger().error("query usedInterface error. rsvpTeTunnels=" + rsvpTeTunnelIndexs);
			// On a query failure every input interface is returned, so callers treat all of them
			// as already used rather than none.
			return infs;
		}
		if(CollectionUtils.isEmpty(exists)){
			return Collections.emptyList();
		}else{
			List<Interface> existInfIndexs = MplsUtil.translate2Interfaces(exists);
			// Keeps the caller's interface objects and their order. Only those equal to an
			// interface rebuilt from an existing tunnel survive retainAll, so matching relies on
			// Interface equality.
			Set<Interface> existInfs = new LinkedHashSet<Interface>(infs);
			existInfs.retainAll(existInfIndexs);
			return existInfs;
		}
	}
	
	public void getVplsPwOamFromDB(Collection<VplsInstance> vpns){
		Map <String,VplsInstance> vplsInstMap = new HashMap <String,VplsInstance>();
		// vpns must not be null and its elements must not be null. Instances without LDP
		// pseudowires are skipped.
		Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpns.size());
		for(VplsInstance vplsInstance :vpns){
			if(null == vplsInstance.getVplsLdpInst() ||  CollectionUtils.isEmpty( vplsInstance.getVplsLdpInst().getVplsLdpPws())) continue;
			for(VplsLdpPw vplsLdpPw:vplsInstance.getVplsLdpInst().getVplsLdpPws()){
				MplsOamPw pwOam = new MplsOamPw();				
				pwOam.setDevID(vplsLdpPw.getDevID());
				pwOam.setVrID(vplsLdpPw.getVrID());	
				pwOam.setVcId(vplsLdpPw.getNegotiationPwId());
				
				// The extension point lookup runs once per pseudowire. Without an extension the VC
				// type is derived from the instance's encapsulation through IVplsService,
				// otherwise the pseudowire's own encapsulation type is used.
				Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(IVplsPwFdnParserExtPoint.class);
				if(null == vplsPwFdnParserExtPoit){
					IVplsService vplsService = Activator.getService(IVplsService.class);
					pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
				}else{
					pwOam.setVcType(vplsLdpPw.getEncapsulateType());
				}
				
				pwOam.setPeerIp(vplsLdpPw.getPeerIp());
				conditions.add(pwOam);
				// The key combines devID, vrID, vcId, vcType and peerIp, the same fields
				// buildKeyForMplsOamPw reads from rows returned by the database, so a database row
				// maps back to its instance. Two pseudowires with the same key keep only the later
				// instance.
				vplsInstMap.put(buildKeyForMplsOamPw(pwOam), vplsInstance);
			}
		}
		Collection<MplsOamPw> oamPwFromDB = null;
		try {
			// A query error is logged and handled like an empty result: no OAM objects are
			// attached and nothing is thrown.
			oamPwFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB,null).queryByKey(MplsOamPw.class, conditions, true);
		} catch (VMFException e) {
			logger.error("MplsService.getVplsPwOamFromDB queryOam error");
		}
		if (CollectionUtils.isEmpty(oamPwFromDB)) {
			return;
		}
		for(MplsOamPw mplsOamPw:oamPwFromDB){
			VplsInstance vpwsInstance = vplsInstMap.get(buildKeyForMplsOamPw(mplsOamPw));
			if(vpwsInstance !=null){
				vpwsInstance.addKeyRefMo(mplsOamPw);
			}		
		}
	}
	private String buildKeyForMplsOamPw(MplsOamPw mplsOamPw) {
		return CommonUtil.composeTmpKey(new Object[]{mplsOamPw.getDevID(),mplsOamPw.getVrID(),mplsOamPw.getVcId(),mplsOamPw.getVcType(),mplsOamPw.getPeerIp()});

	}

	/**
	 * 校验Tunnel策略，是否被MPLS Service使用
	 */
	public boolean isInUsed(TunnelPolicy tunnelPolicy) throws VMFException {
		MplsDao dao = MplsDao.newInstance();
		// Checks run in this order and stop at the first user found.
		return isUsedByVc(tunnelPolicy, dao)
				|| isUsedByVsi(tunnelPolicy, dao)
				|| isUsedByVrf(tunnelPolicy, dao)
				|| isUsedByVpwsPw(tunnelPolicy, dao)
				|| isUsedByVpwsSwitchPw(tunnelPolicy, dao);
	}

	@Override
	public boolean isPeerIPUsedByService(LdpRemotePeer ldpRemotePeer) throws VMFException {
		MplsDao dao = MplsDao.newInstance();
		return isPeerIPUsedByVc(ldpRemotePeer, dao)
				|| isPeerIPUsedByVpwsPw(ldpRemotePeer, dao)
				|| isPeerIPUsedByVpwsSwitchPw(ldpRemotePeer, dao);
	}

	/**
	 * 根据隧道名查询RSVP-TE隧道fdn
	 * @throws VMFException 
	 */
	public void loadRsvpTeTunnelFdnByTnlName(Collection<RsvpTeTunnel> tunnels) throws VMFException {
		if(CollectionUtils.isEmpty(tunnels)) return;
	
		Collection<RsvpTeTunnel> conditions = new ArrayList<RsvpTeTunnel>(tunnels.size());
		Map<String,Collection<RsvpTeTunnel>> tunnelMap = new LinkedHashMap<String,Collection<RsvpTeTunnel>>();
	
		for(RsvpTeTunnel tunnel : tunnels){
			// Tunnels without device, VR or name are neither queried nor given an fdn.
			if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
			conditions.add(tunnel);
			
			// Several input tunnels may share the same device, VR and name. All of them are
			// grouped under one key and each receives the fdn of the matching database row.
			String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
			if(tunnelMap.containsKey(key)){
				tunnelMap.get(key).add(tunnel);
			}else{
				tunnelMap.put(key, new ArrayList<RsvpTeTunnel>());
				tunnelMap.get(key).add(tunnel);
			}
		}
		String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
		Collection<RsvpTeTunnel> dbTunnels = MplsDao.newInstance().queryByFields(RsvpTeTunnel.class, fieldNames, conditions, false);

		IFdnParser<RsvpTeTunnel> fdnParser = MplsUtil.getRsvpTeTunnelFdnParser();
		for(RsvpTeTunnel dbTunnel : dbTunnels){
			String key = CommonUtil.composeTmpKey(new Object[]{dbTunnel.getDevID(),dbTunnel.getVrID(),dbTunnel.getTunnelName()});
			Collection<RsvpTeTunnel> srcTunnels = tunnelMap.get(key);
			if(null == srcTunnels) continue;
			
			for(RsvpTeTunnel srcTunnel : srcTunnels){
				srcTunnel.setFdn(fdnParser.getFdn(dbTunnel));
			}
		}
	}

	/**
	 * 根据隧道名查询隧道fdn
	 * @throws VMFException 
	 */
	public void loadStaticTunnelFdnByTnlName(Collection<StaticTunnel> tunnels) throws VMFException {
		if(CollectionUtils.isEmpty(tunnels)) return;
		
		// nemgr_webtrans 下不加载隧道fdn
		String nemgrWebTrans = "nemgr_webtrans";
		// When the system property appName equals this value, the method returns without setting
		// any fdn.
		if (nemgrWebTrans.equals(System.getProperty("appName"))) return;
		
		// Without the extension point, the fdn is built directly from device, VR and tunnel name,
		// with no database lookup. In that case an unsaved tunnel still gets an fdn.
		IStaticTunnelFdnParserExtPoint ext = (IStaticTunnelFdnParserExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);
		if (null == ext) {
			for (StaticTunnel tunnel : tunnels){
				if (tunnel.getDevID() == null || tunnel.getVrID() == null || StringUtil.isEmpty(tunnel.getTunnelName()))
					continue;
				TunnelUniResIDParser parser = new TunnelUniResIDParser(tunnel.getDevID().intValue(), tunnel.getVrID().intValue(), tunnel.getTunnelName());
				// The protocol type is fixed to 1 for static tunnels on this path.
				parser.setProtocolType(1);
				tunnel.setFdn(parser.serialize());
			}
			return;
		}
		
		Collection<StaticTunnel> conditions = new ArrayList<StaticTunnel>(tunnels.size());
	    Map<String,Collection<StaticTunnel>> tunnelMap = new LinkedHashMap<String,Collection<StaticTunnel>>();
	
	    for(StaticTunnel tunnel : tunnels){
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	conditions.add(tunnel);
	    	
	    	String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
	    	if(tunnelMap.containsKey(key)){
	    		tunnelMap.get(key).add(tunnel);
	    	}else{
	    		tunnelMap.put(key, new ArrayList<StaticTunnel>());
	    		tunnelMap.get(key).add(tunnel);
	    	}
	    }
	    String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
	    Collection<StaticTunnel> dbTunnels = MplsDao.newInstance().queryByFields(StaticTunnel.class, fieldNames, conditions, false);
	
	    IFdnParser<StaticTunnel> fdnParser = MplsUtil.getStaticTunnelFdnParser();
	    for(StaticTunnel dbTunnel : dbTunnels){
	    	String key = CommonUtil.composeTmpKey(new Object[]{dbTunnel.getDevID(),dbTunnel.getVrID(),dbTunnel.getTunnelName()});
	    	Collection<StaticTunnel> srcTunnels = tunnelMap.get(key);
	    	if(null == srcTunnels) continue;
	    	
	    	for(StaticTunnel srcTunnel : srcTunnels){
	    		srcTunnel.setFdn(fdnParser.getFdn(dbTunnel));
	    	}
	    }
	}

	public void loadSrTETunnelFdnByTnlName(Collection<SrTeTunnel> tunnels) throws VMFException {
		if(CollectionUtils.isEmpty(tunnels)) {
			logger.error("loadSrTETunnelFdnByTnlName tunnels is empty");
			return;
		}
		Collection<SrTeTunnel> conditions = new ArrayList<>(tunnels.size());
	    for(SrTeTunnel tunnel : tunnels){
			// A missing VR ID is logged here. The tunnel is then skipped by the check that
			// follows.
			if (tunnel.getVrID() == null) {
				logger.error("tunnel.getVrID() is empty");
			}
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	conditions.add(tunnel);
	    }
	    
	    String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
	    Collection<SrTeTunnel> dbTunnels = MplsDao.newInstance().queryByFields(SrTeTunnel.class, fieldNames, conditions, false);

		if (CollectionUtils.isEmpty(dbTunnels)) {
			logger.error("MplsDao.newInstance().queryByFields empty");
			return;
		}

		IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);

		for (SrTeTunnel dbTunnel : dbTunnels) {
			dbTunnel.setFdn(fdnParser.getFdn(dbTunnel));
		}

		// Replaces the caller's collection contents with the database rows, so input tunnels that
		// had no match are dropped and the caller sees only persisted tunnels carrying a freshly
		// built fdn. The collection passed in must therefore be modifiable.
		tunnels.clear();
		tunnels.addAll(dbTunnels);

	}

	public void loadTunnelFdnByTnlName(Collection<StaticTunnel> sTunnels, Collection<RsvpTeTunnel> rTunnels) throws VMFException {
		// Returns only when both collections are empty. Neither collection may be null if the
		// other is non-empty, because size() and iteration are called on both.
		if(CollectionUtils.isEmpty(sTunnels) && CollectionUtils.isEmpty(rTunnels)) return;
		
		Collection<StaticTunnel> sconditions = new ArrayList<StaticTunnel>(sTunnels.size());
		Collection<RsvpTeTunnel> rconditions = new ArrayList<RsvpTeTunnel>(rTunnels.size());
	    Map<String,Collection<StaticTunnel>> stunnelMap = new LinkedHashMap<String,Collection<StaticTunnel>>();
	    Map<String,Collection<RsvpTeTunnel>> rtunnelMap = new LinkedHashMap<String,Collection<RsvpTeTunnel>>();

	    for(StaticTunnel tunnel : sTunnels){
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	sconditions.add(tunnel);
	    	
	    	String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
	    	if(stunnelMap.containsKey(key)){
	    		stunnelMap.get(key).add(tunnel);
	    	}else{
	    		stunnelMap.put(key, new ArrayList<StaticTunnel>());
	    		stunnelMap.get(key).add(tunnel);
	    	}
	    }
	    for(RsvpTeTunnel tunnel : rTunnels){
	    	if(tunnel.getDevID()==null ||  tunnel.getVrID()==null ||  StringUtil.isEmpty(tunnel.getTunnelName())) continue;
	    	rconditions.add(tunnel);
	    	
	    	String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(),tunnel.getVrID(),tunnel.getTunnelName()});
	    	if(rtunnelMap.containsKey(key)){
	    		rtunnelMap.get(key).add(tunnel);
	    	}else{
	    		rtunnelMap.put(key, new ArrayList<RsvpTeTunnel>());
	    		rtunnelMap.get(key).add(tunnel);
	    	}
	    }
	    
	    String[] fieldNames = new String[] { "devID", "vrID", "tunnelName" };
	    // Static and RSVP-TE tunnels are queried separately with the same key fields, and each
	    // result is matched back only against its own map.
	    Collection<StaticTunnel> dbsTunnels = MplsDao.newInstance().queryByFields(StaticTunnel.class, fieldNames, sconditions, false);
	    Collection<RsvpTeTunnel> dbrTunnels = MplsDao.newInstance().queryByFields(RsvpTeTunnel.class, fieldNames, rconditions, false);
	
	    IFdnParser<StaticTunnel> sfdnParser = MplsUtil.getStaticTunnelFdnParser();
	    IFdnParser<RsvpTeTunnel> rfdnParser = MplsUtil.getRsvpTeTunnelFdnParser();
	    for(StaticTunnel dbsTunnel : dbsTunnels){
	    	String key = CommonUtil.composeTmpKey(new Object[]{dbsTunnel.getDevID(),dbsTunnel.getVrID(),dbsTunnel.getTunnelName()});
	    	Collection<StaticTunnel> srcTunnels = stunnelMap.get(key);
	    	if(null == srcTunnels) continue;
	    	
	    	for(StaticTunnel srcTunnel : srcTunnels){
	    		srcTunnel.setFdn(sfdnParser.getFdn(dbsTunnel));
	    	}
	    }
	    for(RsvpTeTunnel dbrTunnel: dbrTunnels){
	    	String key = CommonUtil.composeTmpKey(new Object[]{dbrTunnel.getDevID(),dbrTunnel.getVrID(),dbrTunnel.getTunnelName()});
	    	Collection<RsvpTeTunnel> srcTunnels = rtunnelMap.get(key);
	    	if(null == srcTunnels) continue;
	    	
	    	for(RsvpTeTunnel srcTunnel : srcTunnels){
	    		srcTunnel.setFdn(rfdnParser.getFdn(dbrTunnel));
	    	}
	    }
	}

	public Set<TunnelPolicy> loadTunnelPolicyAndBindTunnel(
			Set<TunnelPolicy> keys) throws VMFException {
		return new TunnelPolicyAndBindTunnelLoader().loadTunnelPolicyAndBindTunnel(keys);
	}

	/*
	 * (non-Javadoc)
	 * @see com.huawei.vmf.adapter.fservice.mpls.service.IMplsService#parseTunnelFdn(java.lang.String)
	 */
	public VmfMO parseTunnelFdn(String fdn) throws VMFException {
		TunnelKeyFdnParser parser = new TunnelKeyFdnParser();
		TunnelKey tunnelKey = parser.getIndexMo(fdn);
		// RSVP-TE egress tunnels resolve to no object.
		if (tunnelKey.isRsvpTeEgressTunnel()) {
			return null;
		}
		
		// Without a tunnel name in the fdn, the tunnel is searched by fdn across static, RSVP-TE
		// and SR-TE tunnels. A result is returned only when a type matches exactly one tunnel. The
		// type is checked in that order, so a single static match wins over single matches of the
		// other types.
		if (StringUtil.isEmpty(tunnelKey.getTunnelName())) {
			List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
			List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
			queryTunnelByFdn(Arrays.asList(fdn), rsvpTeFdnTunnels, staticFdnTunnels, false);
			List<SrTeTunnel> srTeFdnTunnels = new ArrayList<>(querySrTeTunnelByFdn(Arrays.asList(fdn), false));
			
			if (!CollectionUtils.isEmpty(staticFdnTunnels) && staticFdnTunnels.size() == 1) {
				return staticFdnTunnels.iterator().next();
			} else if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels) && rsvpTeFdnTunnels.size() == 1) {
				return rsvpTeFdnTunnels.iterator().next();
			} else if (!CollectionUtils.isEmpty(srTeFdnTunnels) && srTeFdnTunnels.size() == 1) {
				return srTeFdnTunnels.iterator().next();
			} else {
				return null;
			}
		} else {
			// With a tunnel name present, the lookup goes by name instead of by fdn.
			return MplsDao.queryTunnelByName(tunnelKey, tunnelKey.getTunnelName(), false);
		}
	}
	
	public Map<String , Collection<Integer>>queryDevIDByLsrID(Collection<String> lsrIds) throws VMFException{
		return MplsDao.newInstance().queryDevIDByLsrID(lsrIds);
	}
	public Map<Integer , String>queryLsrIDByDevID(Collection<Integer> devIds){
		// Returns null, not an empty map, for empty or null input.
		if (CollectionUtils.isEmpty(devIds)) {
			return null;
		}
		Map<Integer , String> devAndLsrIDMap = new HashMap<Integer , String>();
		for(Integer devId : devIds){
			// Each device is queried on its own. A failure is logged and that device is left out
			// of the map, so a partial map can be returned.
			try {
				String lsrId = MplsDao.newInstance().queryLsrIDByDevID(devId);
				devAndLsrIDMap.put(devId, lsrId);
			} catch (VMFException e) {
				getLogger().error("queryLsrIDByDevID failed!",e);
			}
		}
		return devAndLsrIDMap;
	}
}
