package com.huawei.vmf.adapter.mpls.dao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.dao.IStaticTunnelDaoExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnTunnelInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.model.SRPolicyInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsStaticLabelSeg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrBeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CrossConnect;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLspInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.TunnelInfo;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public final class MplsDevDao {

  private Logger logger = RunLogger.getLogger(getClass());

  /**
   * Returns null for a null or empty input, not an empty collection. Otherwise it returns the same
   * collection, with the tunnel key refs attached to its PWs.
   */
  public Collection<VpwsSwitchInstance> loadVpwsSwitchPwTunnel(Collection<VpwsSwitchInstance> vpwses, Collection<String> pwe3SwitchPwFdns, Set<Integer> offlineDevSet, Integer queryFlag) throws VMFException {
    if (CollectionUtils.isEmpty(vpwses)) {
      return null;
    }
    // When an extension point is registered it handles the whole load and none of the device
    // polling below runs. The other arguments are then ignored.
    IStaticTunnelDaoExtPoint extPoint = (IStaticTunnelDaoExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelDaoExtPoint.class);
    if (null != extPoint) {
      return extPoint.loadVpwsSpwTunnel(vpwses, pwe3SwitchPwFdns);
    }
    IMOService pollService = new DefaultMOService();
    // A query flag of 2 skips adding the query jobs, so the poll runs with no jobs and only tunnel
    // infos already on the PWs are turned into key refs. queryFlag must not be null.
    if (2 != queryFlag.intValue()) {
      loadVpwsSwitchPwTunnelBqc(vpwses, pollService, offlineDevSet);
    }
    pollService.poll();
    for (VpwsSwitchInstance vpws : vpwses) {
      Collection<VpwsSwitchPw> pws = vpws.getVpwsSwitchPws();
      if (CollectionUtils.isEmpty(pws))
        continue;
      // Duplicates are judged by VpwsSwitchPw equals and hashCode. The second and later equal PWs
      // are removed from the caller's collection in place, which needs a mutable collection.
      Set<VpwsSwitchPw> pwSet = new HashSet();

      // drop duplicate PWs
      for (Iterator<VpwsSwitchPw> it = pws.iterator(); it.hasNext(); ) {
        VpwsSwitchPw pwInst = (VpwsSwitchPw) it.next();
        if (pwSet.contains(pwInst)) {
          it.remove();
        } else {
          pwSet.add(pwInst);
        }
      }
      for (VpwsSwitchPw pw : pws) {
        Collection<VpwsSwitchPwTunnelInfo> infos = pw.getVpwsSwitchPwTunnelInfos();
        if (CollectionUtils.isEmpty(infos))
          continue;
        for (VpwsSwitchPwTunnelInfo info : infos) {
          if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.LDP.equals(info.getTunnelType())) {
            LdpLsp lsp = new LdpLsp();
            AsnTranslatorUtil.copyDevAndVrId(info, lsp);
            lsp.setLspAddr(info.getPublicNextHop());
            List<LdpLsp> lsps = pw.getKeyRefMos(LdpLsp.class);
            // An LDP LSP is keyed by device, VR and public next hop. A second tunnel info with the
            // same key is logged and not added again.
            if ((null != lsps) && (lsps.contains(lsp))) {
              logger.error("LdpLsp have same record, LspIndex is : {}", lsp.getLspIndex());
            } else {
              pw.addKeyRefMo(lsp);
            }
          } else if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.BGP.equals(info.getTunnelType())) {
            VpwsPwTunnelInfo tunnelInfo = new VpwsPwTunnelInfo();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnelInfo);
            tunnelInfo.setTunnelKey(info.getTunnelKey());
            tunnelInfo.setTunnelName(info.getTunnelName());
            tunnelInfo.setTunnelType(info.getTunnelType());
            tunnelInfo.setInstanceName(info.getInstanceName());
            tunnelInfo.setInstanceType(info.getInstanceType());
            tunnelInfo.setPwRole(info.getPwRole());
            tunnelInfo.setPublicNextHop(info.getPublicNextHop());
            List<VpwsPwTunnelInfo> tunnels = pw.getKeyRefMos(VpwsPwTunnelInfo.class);
            if ((null != tunnels) && (tunnels.contains(tunnelInfo))) {
              logger.error("VpwsPwTunnelInfo have same record, TunnelKey is : {}", tunnelInfo.getTunnelKey());
            } else {
              pw.addKeyRefMo(tunnelInfo);
            }
          } else if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.TE.equals(info.getTunnelType())) {
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
            tunnel.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(tunnel);
          } else if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.STATIC_LSP.equals(info.getTunnelType())) {
            StaticTunnel tunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
            tunnel.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(tunnel);
          } else {
            logger.debug("The device not supoort load Vpws Switch Pw Tunnel now");
          }
        }
      }
    }
    return vpwses;
  }

  /**
   * Returns null for a null or empty input. Otherwise it returns the input, filled in place, or
   * whatever the extension point returns.
   */
  public Collection<L3vpnInstance> loadVrfTunnel(Collection<L3vpnInstance> vrfs)
    throws VMFException {
    if (CollectionUtils.isEmpty(vrfs)) {
      return null;
    }
    IStaticTunnelDaoExtPoint extPoint = (IStaticTunnelDaoExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelDaoExtPoint.class);
    if (null != extPoint) {
      // Only the first VRF's flag decides the path for the whole collection. A null flag counts as
      // enabled and goes to the extension point. Only an explicit false loads from the devices.
      Boolean vpnStaticEnable = vrfs.iterator().next().getVpnStaticEnable();
      if ((null == vpnStaticEnable) || (vpnStaticEnable.booleanValue())) {
        return extPoint.loadVrfTunnel(vrfs);
      }
      loadVrfTnl(vrfs);
    } else {
      loadVrfTnl(vrfs);
    }
    return vrfs;
  }
  /**
   * All query jobs are queued first, one per device, and polled together once. Results are then
   * read per device from the same poll service.
   */
  public void loadVrfTnl(Collection<L3vpnInstance> vrfs) throws VMFException {
    IMOService pollService = new DefaultMOService();
    Map<Integer, List<L3vpnInstance>> vrfMap = groupVmfMOByDevId(vrfs);
    addLoadVrfQueryJob(pollService, vrfMap); // 添加查询任务
    pollService.poll();

    Collection<L3vpnInstance> vrfDevs = new ArrayList();
    for (Integer devId : vrfMap.keySet()) {
      QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId.intValue());
      @SuppressWarnings("unchecked")
      Collection<L3vpnInstance> devL3vpnInstances = queryContext.getQueryResult(L3vpnInstance.class);
      if (!CollectionUtils.isEmpty(devL3vpnInstances)) {
        vrfDevs.addAll(devL3vpnInstances);
      }
    }
    // Maps each VRF to itself so that an equal instance parsed from the device reply resolves to
    // the caller's object.
    Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap = new HashMap();
    for (L3vpnInstance vrf : vrfs) {
      l3vpnInstanceMap.put(vrf, vrf);
    }

    for (L3vpnInstance vrfDev : vrfDevs) {
      // Device results are matched back to the caller's VRFs through equals and hashCode, so vrf
      // is the caller's own object. A result with no matching caller VRF gives null here, which
      // addTnlKeyRefs then dereferences.
      L3vpnInstance vrf = (L3vpnInstance)l3vpnInstanceMap.get(vrfDev);
      if (CollectionUtils.isEmpty(vrfDev.getVpnInstAFs())) {
        continue;
      }
      for (VpnInstAF af : vrfDev.getVpnInstAFs()) {
        if (CollectionUtils.isEmpty(af.getL3vpnTunnelInfos())) {
          continue;
        }
        for (L3vpnTunnelInfo tunnelInfo : af.getL3vpnTunnelInfos())
        {
          // A tunnel info with no name gives no key ref, even a BGP or LDP one that is keyed
          // without the name.
          if (StringUtil.isEmpty(tunnelInfo.getTunnelName()))
          {
            continue;

          }

          addTnlKeyRefs(vrf, af, tunnelInfo);
        }
      }
    }
  }

  private void addTnlKeyRefs(L3vpnInstance vrf, VpnInstAF af, L3vpnTunnelInfo tunnelInfo) {
    if (Objects.equals(tunnelInfo.getTunnelType(), TunnelInfo.TUNNEL_TYPE_ENUM.BGP))
    {
      BgpLspInfo bgpLspInfo = new BgpLspInfo();
      AsnTranslatorUtil.copyDevAndVrId(af, bgpLspInfo);
      bgpLspInfo.setVrfName(tunnelInfo.getVrfName());
      bgpLspInfo.setLspAddr(tunnelInfo.getNexthop());
      bgpLspInfo.setNextHop(tunnelInfo.getNexthop());
      bgpLspInfo.setAfType(af.getAfType());
      List<BgpLspInfo> bgpLspInfos = vrf.getKeyRefMos(BgpLspInfo.class);
      // The key-ref list is dereferenced without a null check. Each type is added at most once per
      // VRF, by equals on the new object.
      if (!bgpLspInfos.contains(bgpLspInfo)) {
        vrf.addKeyRefMo(bgpLspInfo);
      }
    }// a tunnel with a valid color is an SR Policy
    else if (tunnelInfo.getColor()!=null&&tunnelInfo.getColor()!=-1){
        logger.info("tunnelInfo.getcolor srPolicy:{}",tunnelInfo.getColor());
        SRPolicyInfo srPolicyInfo = new SRPolicyInfo();
        AsnTranslatorUtil.copyDevAndVrId(af, srPolicyInfo);
        srPolicyInfo.setTunnelName(tunnelInfo.getTunnelName());
        srPolicyInfo.setTunnelType(tunnelInfo.getTunnelType());
        srPolicyInfo.setAfType(af.getAfType());
        srPolicyInfo.setColor(tunnelInfo.getColor());
        srPolicyInfo.setNextHop(tunnelInfo.getNexthop());
        List<SRPolicyInfo> srPolicyInfos = vrf.getKeyRefMos(SRPolicyInfo.class);
        if (!srPolicyInfos.contains(srPolicyInfo)) {
            vrf.addKeyRefMo(srPolicyInfo);
        }

    } else if (Objects.equals(tunnelInfo.getTunnelType(), Integer.valueOf(1))) {
      LdpLsp tunnel = new LdpLsp();
      AsnTranslatorUtil.copyDevAndVrId(af, tunnel);
      tunnel.setNextHop(tunnelInfo.getNexthop());
      tunnel.setLspAddr(tunnel.getNextHop());
      List<LdpLsp> ldpLsps = vrf.getKeyRefMos(LdpLsp.class);
      if (!ldpLsps.contains(tunnel)) {
        vrf.addKeyRefMo(tunnel);
      }
    } else if (Objects.equals(tunnelInfo.getTunnelType(), Integer.valueOf(41))) {
      SrBeLsp srBeLsp = new SrBeLsp();
      AsnTranslatorUtil.copyDevAndVrId(af, srBeLsp);
      srBeLsp.setNextHop(tunnelInfo.getNexthop());
      srBeLsp.setVrfName(vrf.getVrfName());
      List<SrBeLsp> srBeLsps = vrf.getKeyRefMos(SrBeLsp.class);
      if (!srBeLsps.contains(srBeLsp)) {
        vrf.addKeyRefMo(srBeLsp);
      }
    } else {
      RsvpTeTunnel tunnel = new RsvpTeTunnel();
      AsnTranslatorUtil.copyDevAndVrId(af, tunnel);
      tunnel.setTunnelName(tunnelInfo.getTunnelName());
      List<RsvpTeTunnel> rsvpTeTunnels = vrf.getKeyRefMos(RsvpTeTunnel.class);
      if (!rsvpTeTunnels.contains(tunnel)) {
        vrf.addKeyRefMo(tunnel);
      }
    }
  }

  private void addLoadVrfQueryJob(IMOService pollService, Map<Integer, List<L3vpnInstance>> vrfMap) {
    Collection<String> vrfFieldNames = Collections.singletonList("vpnInstAFs");
    Collection<String> vrfAFFieldNames = Collections.singletonList("l3vpnTunnelInfos");
    for (Map.Entry<Integer, List<L3vpnInstance>> entry : vrfMap.entrySet()) {
      // One query context per device. Each VRF contributes a probe VRF, one address family and one
      // tunnel info, so the reply fills vpnInstAFs and l3vpnTunnelInfos.
      QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(((Integer)entry.getKey()).intValue());
      for (L3vpnInstance vrf : entry.getValue()) {
        L3vpnInstance queryVrf = new L3vpnInstance();
        AsnTranslatorUtil.copyDevAndVrId(vrf, queryVrf);
        queryVrf.setVrfName(vrf.getVrfName());
        VpnInstAF vrfAF = new VpnInstAF();
        AsnTranslatorUtil.copyDevAndVrId(vrf, vrfAF);
        vrfAF.setVrfName(vrf.getVrfName());
        queryVrf.addVpnInstAFs(Collections.singletonList(vrfAF));
        L3vpnTunnelInfo tunnelInfo = new L3vpnTunnelInfo();
        AsnTranslatorUtil.copyDevAndVrId(vrfAF, tunnelInfo);
        tunnelInfo.setVrfName(vrfAF.getVrfName());
        tunnelInfo.setAfType(vrfAF.getAfType());
        vrfAF.addL3vpnTunnelInfos(Collections.singletonList(tunnelInfo));
        queryContext.addQueryAttributes(FeatureName.L3VPN, queryVrf, vrfFieldNames);
        queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAF, vrfAFFieldNames);
      }
      pollService.addQueryJob(queryContext);
    }
  }


  public void loadVsiPwTunnel(Collection<VplsInstance> vsis)
    throws VMFException {
    if (CollectionUtils.isEmpty(vsis)) {
      return;
    }
    IMOService pollService = new DefaultMOService();

    loadVsiPwTunnelBqc(vsis, pollService);
    pollService.poll();
    for (VplsInstance vsi : vsis) {
      if ((vsi.getVplsLdpInst() == null) || (CollectionUtils.isEmpty(vsi.getVplsLdpInst().getVplsLdpPws())))
        continue;
      for (VplsLdpPw pw : vsi.getVplsLdpInst().getVplsLdpPws()) {
        if ((pw.getVplsLdpPwInfo() == null) || (CollectionUtils.isEmpty(pw.getVplsLdpPwInfo().getTunnelInfos())))
          continue;
        Iterator<TunnelInfo> iter = pw.getVplsLdpPwInfo().getTunnelInfos().iterator();
        while (iter.hasNext()) {
          TunnelInfo info = (TunnelInfo)iter.next();
          // A tunnel info with no device ID is removed from the PW's list in place, not just
          // skipped.
          if (info.getDevID() == null) {
            iter.remove();
          }
          else if (TunnelInfo.TUNNEL_TYPE_ENUM.LDP.equals(info.getTunnelType())) {
            LdpLsp lsp = new LdpLsp();
            AsnTranslatorUtil.copyDevAndVrId(info, lsp);
            lsp.setLspAddr(info.getPublicNextHop());
            pw.addKeyRefMo(lsp);
          } else if (TunnelInfo.TUNNEL_TYPE_ENUM.TE.equals(info.getTunnelType()))
          {
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
            tunnel.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(tunnel);

            // After the TE key ref is added, the tunnel is looked up by name on the same tunnel
            // info. The result is not used here.
            MplsDao.queryTunnelByName(info, info.getTunnelName(), false);

          } else if (TunnelInfo.TUNNEL_TYPE_ENUM.STATIC_LSP.equals(info.getTunnelType())) {
            StaticTunnel staticTunnelKey = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, staticTunnelKey);
            staticTunnelKey.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(staticTunnelKey);
          } else {
            logger.debug("The device not supoort load Vsi Pw Tunnel now, tunnelType is " + info.getTunnelType());
          }

        }
      }
    }
  }

  public Collection<CrossConnect> queryCrossConnectByLdpLsp(int devId, List<LdpLsp> ldpLsps) throws VMFException
  {
    if (CollectionUtils.isEmpty(ldpLsps)) {
      return Collections.emptyList();
    }
    IMOService pollService = new DefaultMOService();
    Map<String, LdpLsp> ldpLspMap = new HashMap();
    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
    for (LdpLsp ldpLsp : ldpLsps) {
      CrossConnect crossConnect = new CrossConnect();
      crossConnect.setDevID(ldpLsp.getDevID());
      crossConnect.setVrID(ldpLsp.getVrID());
      crossConnect.setXcIndex(ldpLsp.getLspIndex());
      Collection<String> queryAttributeNames = new ArrayList();
      queryAttributeNames.add("xcInIfName");
      queryAttributeNames.add("xcInLabel");
      queryAttributeNames.add("xcNextHop");
      queryAttributeNames.add("xcOutIfName");
      queryAttributeNames.add("xcOutLabel");
      queryContext.addQueryAttributes(FeatureName.MPLS, crossConnect, queryAttributeNames);
      // The key is built from device, VR and LSP index, the same fields read back from each
      // cross-connect at the key below. A null LSP index throws.
      String key = CommonUtil.composeTmpKey(new Object[] { ldpLsp.getDevID(), ldpLsp.getVrID(), ldpLsp.getLspIndex().toString() });
      ldpLspMap.put(key, ldpLsp);
    }
    pollService.addQueryJob(queryContext);
    pollService.poll();
    Collection<CrossConnect> crossConnects = pollService.getQueryContext(devId).getQueryResult(CrossConnect.class);
    Collection<CrossConnect> newCrossConnects = new ArrayList(crossConnects.size());
    for (CrossConnect connect : crossConnects) {
      String key = CommonUtil.composeTmpKey(new Object[] { connect.getDevID(), connect.getVrID(), connect.getXcIndex().toString() });
      // Only cross-connects whose index matches a requested LSP are returned, each linked to that
      // LSP. Any other rows the device returns are dropped.
      if (ldpLspMap.containsKey(key)) {
        connect.addKeyRefMo(ldpLspMap.get(key));
        newCrossConnects.add(connect);
      }
    }
    return newCrossConnects;
  }

  public List<LdpLsp> queryLdpLsp(Integer devId, LdpLsp fdnLdpLsp)
    throws VMFException {
    List<LdpLsp> ldpLsps = new ArrayList();
    List<LdpLsp> ldpLspList = queryLdpLsp(devId, fdnLdpLsp.getLspAddr(), fdnLdpLsp.getPrefixLength());
    for (LdpLsp ldpLsp : ldpLspList) {
      // Keeps only LSPs whose address exactly equals the requested one. An empty requested address
      // gives an empty list, even if the device returned rows.
      if ((!StringUtil.isEmpty(ldpLsp.getLspAddr())) && (!StringUtil.isEmpty(fdnLdpLsp.getLspAddr())) && (ldpLsp.getLspAddr().equals(fdnLdpLsp.getLspAddr())))
      {
        ldpLsps.add(ldpLsp);
      }
    }
    return ldpLsps;
  }

  @Deprecated
  public List<Long> queryFreeLabel(MplsStaticLabelSeg labelSeg)
    throws VMFException {
    IMOService pollService = new DefaultMOService();
    String[] fieldNames = { "labelSegIndex", "labelEnd", "labelSegmentLength", "labelBegin" };
    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(labelSeg.getDevID());
    MplsStaticLabelSeg tempLabelSeg = new MplsStaticLabelSeg();
    AsnTranslatorUtil.copyDevAndVrId(labelSeg, tempLabelSeg);
    // With no query length given, the query covers the caller's begin to end range. With one
    // given, the query starts at a fixed label of 16 and uses that length.
    if (labelSeg.getLabelQuerySegmentLength() == null) {
      // Length is end minus begin, without the inclusive +1: begin 16 and end 1023 query a length
      // of 1007. A null begin or end here throws.
      long segLength = labelSeg.getLabelEnd().longValue() - labelSeg.getLabelBegin().longValue();
      tempLabelSeg.setLabelQueryBegin(labelSeg.getLabelBegin());
      tempLabelSeg.setLabelQuerySegmentLength(Long.valueOf(segLength));
    } else {
      tempLabelSeg.setLabelQueryBegin(Long.valueOf(16L));
      tempLabelSeg.setLabelQuerySegmentLength(labelSeg.getLabelQuerySegmentLength());
    }

    queryContext.addQueryAttributes(FeatureName.MPLS, tempLabelSeg, Arrays.asList(fieldNames));
    pollService.addQueryJob(queryContext);
    pollService.poll();
    List<Long> freeLabels = new ArrayList();
    Collection<MplsStaticLabelSeg> labelSegs = queryContext.getQueryResult(MplsStaticLabelSeg.class);
    if (CollectionUtils.isEmpty(labelSegs))
      return freeLabels;
    for (MplsStaticLabelSeg resultLabelSeg : labelSegs)
      if ((resultLabelSeg.getLabelBegin() != null) && (resultLabelSeg.getLabelEnd() != null))
      {
        Long begin = resultLabelSeg.getLabelBegin();
        // Expands every label from begin to end inclusive, one entry each; a segment of 16 to 20
        // yields five labels. Begin and end come from the device reply, so a wide segment makes a
        // list of the same size.
        while (begin.longValue() <= resultLabelSeg.getLabelEnd().longValue()) {
          freeLabels.add(begin);
          begin++;
        }
      }
    return freeLabels;
  }
}
