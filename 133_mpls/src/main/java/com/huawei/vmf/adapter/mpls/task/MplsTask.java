/*
 * Dispatches MPLS, tunnel, tunnel-group, ring and label requests to task objects. The public
 * methods carry a @TaskDes command code; most of them call TrackerWrapper's begin callback, run a
 * freshly built task against the request and response, then pass the end callback the result code
 * that the task left in the response. Handlers build a new task on each call, so requests share no
 * state apart from the logger. Several protection-group handlers first ask ExtendPointServiceMgr
 * for an ITnlPGTaskFactoryExtPoint, use the factory's task when one is registered, and fall back
 * to a local task class otherwise. createSPRing is the one multi-step flow: it splits OAM and APS
 * settings out of the create request, creates the rings, applies OAM and APS afterwards, and folds
 * their failures back into the create response.
 */
package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetTPStatisticCfgReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetTPStatisticCfgRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetTPStatisticCfgReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetTPStatisticCfgRsp;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnDelLDPPeerReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnDelLDPPeerRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetLdpSessionReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetLdpSessionRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryLsrIDByNodeIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryLsrIDByNodeIDRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryMplsRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryNodeIDByLsrIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryNodeIDByLsrIDRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQuerySrBETrailRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQuerySrBeTrailReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetLsrIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetLsrIDRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetLspReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetLspRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLdpRemotePeerReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLdpRemotePeerRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnConfigLeafListExpathReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnConfigLeafListExpathRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnCreateP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnCreateP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnDeleteP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnDeleteP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnGetP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnGetP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnModifyP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnModifyP2mpTemplateRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetUsePwe3PwIDReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetUsePwe3PwIDRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamRsp;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskTunnelLabelReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskTunnelLabelRsp;
import com.huawei.network.qasn.m_q_ip_resquery.AsnGetNeIDListByPeerIPListReq;
import com.huawei.network.qasn.m_q_ip_resquery.AsnGetNeIDListByPeerIPListRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetLspInfoReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetLspInfoRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetTunnelIfInfoReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlGetTunnelIfInfoRsp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetServiceSliceInfoReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetServiceSliceInfoRsp;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfoList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfoList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnAddSPRingPathReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnAddSPRingPathRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateVirtualNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateVirtualNodeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteRingNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteRingNodeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteSPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteSPRingRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetNeMplsLabelRangeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetNeMplsLabelRangeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByKeyReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByKeyRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByNeIDReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingInterfaceReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingInterfaceRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingTypeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingTypeRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetUseableMplsLabelReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetUseableMplsLabelRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingPathReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingPathRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnRefleshSPRingSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnRefleshSPRingSwitchStatusRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnReserveRingBandwithReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnReserveRingBandwithRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnSwitchStatusReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnSwitchStatusRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCheckTnlPolicyNameReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCheckTnlPolicyNameRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnGetTunnelByTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnGetTunnelByTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnQueryTnlPolicyRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBgpLspTnlReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBgpLspTnlRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBypassTnlReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBypassTnlRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryVpnByTnlKeyRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSwitchServiceOAMStandardReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSwitchServiceOAMStandardRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnAutoFRRReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnAutoFRRRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBulkCreateExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBulkCreateExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAffinityMappingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAffinityMappingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAssociateTunnelGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRemoteTnlLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRemoteTnlLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateUltimateSRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDelExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDelExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteAssociateTunnelGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnleRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteUltimateSRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTnlPGReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTnlPGRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableInterfaceMplsReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableInterfaceMplsRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetAssGroupIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetAssGroupIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetBypassTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetBypassTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetMplsInOutIfReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetMplsInOutIfRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetOamStatusRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRSVPTnlPreviewRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRSVPTnlPreviewRouteRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRouterReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetRouterRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelIfAndIDByDevIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelIfAndIDByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelReverseLspRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetUseTunnelIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetUseTunnelIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyMplsTeLinkReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyMplsTeLinkRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyRsvpTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifySRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifySRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyUltimateSRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryAffinityMappingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryAffinityMappingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathDetailReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathDetailRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathISUsedReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathISUsedRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryIfInfoByDevIDAndTunnelIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryIfInfoByDevIDAndTunnelIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryInterfaceMplsReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryInterfaceMplsRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspIngressRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspIngressRouteRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspRouteRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsSubPortReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsSubPortRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsTeLinkReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryMplsTeLinkRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOccupiedLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOccupiedLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectStatusAndReasonReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectStatusAndReasonRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupByNeIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupKeyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRSVPTnlFromNERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRemoteTnlLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRemoteTnlLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpTunnelFrrStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpTunnelFrrStatusRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRLinkageLabelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRTERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySignalTypeByTunnelKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySignalTypeByTunnelKeyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNEReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlRunStatusFromNERsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelFDNByNameReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelFDNByNameRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelInfoByPortReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelInfoByPortRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyFDNRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelNameByFDNReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelNameByFDNRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRerouterTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRerouterTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelForceSwitchingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRsvpTunnelForceSwitchingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSetTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSetTunnelReverseLspRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSrTeTunnelForceSwitchingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSrTeTunnelForceSwitchingRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnTnlBypassNeLabelOccupyRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTnlPGReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTnlPGRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTunnelRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUndoTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUndoTunnelReverseLspRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnVerifyTunnelRecourseRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnVerifyTunnelResourceReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnSyncRunStatusInfoReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnSyncRunStatusInfoRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.MplsRingUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ITnlPGTaskFactoryExtPoint;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.CreateRsvpTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.CreateSrTeTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.CreateUltimateSrteTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.DeleteUltimateSrteTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetAssGroupIDTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetLspTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetRSVPTnlPreviewRouteTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.GetRouterTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.ModifyRsvpTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.ModifySrTeTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.ModifyUltimateSrteTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.QueryRsvpTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.QueryRsvpTunnelFrrStatusTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.QuerySrTeTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.RsvpTunnelForceSwitchTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.SrTeTunnelForceSwitchTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.SyncRsvpTnlTask;
import com.huawei.vmf.adapter.mpls.task.expath.BulkCreateExPathTask;
import com.huawei.vmf.adapter.mpls.task.expath.CreateExPathTask;
import com.huawei.vmf.adapter.mpls.task.expath.DelExPathReqTask;
import com.huawei.vmf.adapter.mpls.task.expath.DeleteExPathTask;
import com.huawei.vmf.adapter.mpls.task.expath.ModifyExPathTask;
import com.huawei.vmf.adapter.mpls.task.expath.QueryExPathISUsedTask;
import com.huawei.vmf.adapter.mpls.task.expath.QueryExPathTask;
import com.huawei.vmf.adapter.mpls.task.expath.QueryExpathDetailTask;
import com.huawei.vmf.adapter.mpls.task.mpls.EnableInterfaceMplsTask;
import com.huawei.vmf.adapter.mpls.task.mpls.GetMplsInOutIfTask;
import com.huawei.vmf.adapter.mpls.task.mpls.GetNeMplsLabelRangeTask;
import com.huawei.vmf.adapter.mpls.task.mpls.GetUseableMplsLabelTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryInterfaceMplsTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryMplsTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryNeIDListByLsrIDTask;
import com.huawei.vmf.adapter.mpls.task.mpls.QueryNodeIDByLsrIDTask;
import com.huawei.vmf.adapter.mpls.task.mpls.SetLsrIdTask;
import com.huawei.vmf.adapter.mpls.task.mpls.SetMplsTask;
import com.huawei.vmf.adapter.mpls.task.mpls.SetServiceSliceInfoTask;
import com.huawei.vmf.adapter.mpls.task.oam.ClearOAMInfoTask;
import com.huawei.vmf.adapter.mpls.task.oam.ConfigOAMInfoTask;
import com.huawei.vmf.adapter.mpls.task.oam.GetOamStatusTask;
import com.huawei.vmf.adapter.mpls.task.oam.GetOamStatusTask69;
import com.huawei.vmf.adapter.mpls.task.oam.GetOamStatusTask79;
import com.huawei.vmf.adapter.mpls.task.oam.ModifyPwOAMTask;
import com.huawei.vmf.adapter.mpls.task.oam.PtnClearOamInfoTask;
import com.huawei.vmf.adapter.mpls.task.oam.QueryTunnelOamDetailFromDB;
import com.huawei.vmf.adapter.mpls.task.oam.SwitchServiceOAMStandardTask;
import com.huawei.vmf.adapter.mpls.task.ring.AddSPRingPathTask;
import com.huawei.vmf.adapter.mpls.task.ring.CreateSPRingTask;
import com.huawei.vmf.adapter.mpls.task.ring.DeleteRingNodeTask;
import com.huawei.vmf.adapter.mpls.task.ring.DeleteSPRingTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingByKeyTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingByNeIDTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingInterfaceTask;
import com.huawei.vmf.adapter.mpls.task.ring.GetSPRingTypeTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifyRingOAMTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifySPRingAPSTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifySPRingPathTask;
import com.huawei.vmf.adapter.mpls.task.ring.ModifySPRingTask;
import com.huawei.vmf.adapter.mpls.task.ring.RefleshSPRingSwitchStatusTask;
import com.huawei.vmf.adapter.mpls.task.ring.ReserveRingBandwithTask;
import com.huawei.vmf.adapter.mpls.task.ring.SwitchStatusTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.AutoFRRTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CheckTnlPolicyNameTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ConfigLeaflistExpathTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateAffinityMappingTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateStaticCRTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateStaticLspTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateVirtualNodeTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DelLDPPeerReqTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DeleteP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DeleteTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.DeleteVirtrualNodeTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.EmlGetLspInfoTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetLdpSessionTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetNeIGPRouteBaseInfoTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetTunnelByTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.GetUsePwe3PwIDTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ModifyP2mpTempTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ModifyStaticCRTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ModifyStaticTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.OccupyTnlBypassNeLabelTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryAffinityMappingTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryBypassTnlTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLDPLspIngressRouteTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLDPLspRouteTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLdpRemotePeerTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryLsrIDByNodeIDTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryPortTunnelNumberTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QuerySignalTypeByTunnelKeyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QuerySrBeTrailTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryStaticCRTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryStaticTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryTnlPolicyTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryTunnelCirPirUsedTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.QueryTunnelUsageTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.ReleaseTnlBypassNeLabelTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.RerouteTunnelTask;
import com.huawei.vmf.adapter.mpls.task.telink.CreateSRLabelTask;
import com.huawei.vmf.adapter.mpls.task.telink.DeleteSRLabelTask;
import com.huawei.vmf.adapter.mpls.task.telink.ModifyMplsTeLinkTask;
import com.huawei.vmf.adapter.mpls.task.telink.ModifySRLabelTask;
import com.huawei.vmf.adapter.mpls.task.telink.QueryMplsTeLinkTask;
import com.huawei.vmf.adapter.mpls.task.telink.QuerySRLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.DeleteTunnleTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.DeployTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.EmlGetTunnelIfInfoTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.EnableTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetBypassTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTPStatisticCfgTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelIfAndIDByDevIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelReverseLspTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetUseTunnelIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QryTnlRunStatusFromNETask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryBgpLspTnlTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryIfInfoByDevIDAndTunnelIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QuerySvrTunnelRelationTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTnlRunStatusFromNETask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelFDNByNameTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelISUsedTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelInfoByPortTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelKeyFDNByPMSTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelKeyFDNTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelKeyTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelNameByFDNTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.QueryVpnByTnlKeyTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.SetTPStatisticCfgTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.SetTunnelReverseLspTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.SyncTnlRunStatusInfoTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.UnDeployTunnelTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.UndoTunnelReverseLspTask;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.VerifyTunnelResourceTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.BindAssociateTunnelGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.CreateAssociateTunnelGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.CreateProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.DeleteAssociateTunnelGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.DeleteProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.DeployTnlPGTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.ModifyProtectionGroupForMplsRingTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.ModifyProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectStatusAndReasonTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectionGroupByNeIDTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectionGroupKeyTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.QueryTnlPGStatusTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.SwitchProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.UnDeployTnlPGTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.UnbindAssociateTunnelGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.AskTunnelLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.CreateRemoteTnlLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.DeleteRemoteTnlLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.QueryOccupiedLabelTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.QueryRemoteTnlLabelTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds the handlers that receive MPLS, tunnel, tunnel-group, ring and
 * static-tunnel requests, run the matching task for each one, and report the
 * result back through the tracker.
 */
public class MplsTask {

    /**
     * Built from getClass(), so a subclass instance logs under the subclass's name, not MplsTask.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Ring path addition: AddSPRingPathTask fills the response, and the end callback reads
     * rsp.result.result, so rsp.result must be non-null by then or the read throws
     * NullPointerException.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536577, cmdForServer = 1)
    public void addSPRingPath(QAsnAddSPRingPathReq req, QAsnAddSPRingPathRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        AddSPRingPathTask configTask = new AddSPRingPathTask();
        configTask.execute(req, rsp, task);
        // The code comes from the response after execute returns, so the end callback reports what
        // the task wrote, including any failure it recorded.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Label request handler. Unlike most handlers here it reports rsp.result.retCode, because this
     * response's result object carries its code in retCode rather than in result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536058, cmdForServer = 1)
    public void askTunnelLabel(QAsnAskTunnelLabelReq req, QAsnAskTunnelLabelRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AskTunnelLabelTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * AutoFRRTask writes its outcome into rsp.oResult, and oResult.result is what the end callback
     * receives.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536002, cmdForServer = 1)
    public void autoFRR(QAsnAutoFRRReq req, QAsnAutoFRRRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AutoFRRTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Bulk explicit-path creation; one task call handles the whole request, and its single
     * oResult.result code is reported for the batch.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536530, cmdForServer = 1)
    public void bulkCreateExPath(QAsnBulkCreateExPathReq req, QAsnBulkCreateExPathRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new BulkCreateExPathTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * The response field is spelled reslut in this response type, and the code is read from
     * rsp.reslut.result; renaming it here alone would not compile.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537063, cmdForServer = 1)
    public void checkTnlPolicyName(QAsnCheckTnlPolicyNameReq req, QAsnCheckTnlPolicyNameRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CheckTnlPolicyNameTask configTask = new CheckTnlPolicyNameTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.reslut.result);
    }

    /**
     * Clears OAM information through one of two task classes, picked by MplsUtil.hasExtendPoint();
     * both branches fill the same rsp.oResult that the end callback reads.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536019, cmdForServer = 1)
    public void clearOAMInfoTask(QAsnClearOAMInfoReq req, QAsnClearOAMInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // When an extension point is present (logged as a Ptn device) PtnClearOamInfoTask runs,
        // otherwise ClearOAMInfoTask; the flag is checked on every call, not cached.
        if (MplsUtil.hasExtendPoint()) {
            logger.info("it is Ptn device.");
            new PtnClearOamInfoTask().execute(req, rsp, task);
        } else {
            logger.info("it is not Ptn device.");
            new ClearOAMInfoTask().execute(req, rsp, task);
        }
        // Reached after either branch, so the end callback reports whichever task ran.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * ConfigOAMInfoTask does the work; the end callback receives rsp.oResult.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536014, cmdForServer = 1)
    public void configOamInfo(QAsnConfigOAMInfoReq req, QAsnConfigOAMInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new ConfigOAMInfoTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Single explicit-path creation; compare bulkCreateExPath, which takes a list in one request.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535991, cmdForServer = 1)
    public void createExPath(QAsnCreateExPathReq req, QAsnCreateExPathRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateExPathTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Protection-group creation. A registered extension factory supplies the task for the CREATE
     * kind; otherwise the local CreateProtectionGroupTask runs.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535996,
            cmdForServer = 1)
    public void createProtectionGroup(QAsnCreateProtectionGroupReq req, QAsnCreateProtectionGroupRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The lookup happens on every call, so a factory registered after start-up is used by
        // later requests without restarting.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
        		.getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        
        IQTask tamsTask;
        // A null factory means no extension is registered, which selects the local task in the
        // else branch.
        if (null != factory) {
			logger.info("factory is not null.");
			// The factory's product is cast to IQTask; a factory that returned another type for
			// CREATE would make this cast throw ClassCastException.
			tamsTask = (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.CREATE);
			tamsTask.execute(req, rsp, task);
		} else {
			logger.info("factory is null.");
			new CreateProtectionGroupTask().execute(req, rsp, task);
		}
        // The end code is read from rsp.oReturn.result, which this response type uses instead of
        // oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oReturn.result);
    }

    /**
     * Static LSP creation runs its task with no tracker begin or end callback around it, unlike
     * the handlers beside it.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535982, cmdForServer = 1)
    public void createStaticLsp(QAsnCreateStaticTnlReq req, QAsnCreateStaticTnlRsp rsp, Task task) {
        new CreateStaticLspTask().execute(req, rsp, task);
    }

    /**
     * RSVP tunnel creation; the modify counterpart, modifyRsvpTnl, accepts the same request type.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535984, cmdForServer = 1)
    public void createRsvpTnl(QAsnCreateRsvpTnlReq req, QAsnCreateRsvpTnlRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateRsvpTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * SR-TE tunnel creation; ModifySrTeTnlTask under modifySrTnl handles changes to the same kind
     * of tunnel.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545724, cmdForServer = 1)
    public void createSrTnl(QAsnCreateSRTETnlReq req, QAsnCreateSRTETnlRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateSrTeTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Create handler for the Ultimate SR-TE tunnel; it logs the whole request at warn level before
     * the tracker begins.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546064,
            cmdForServer = 1)
    public void createUltimateSrteTnl(QAsnCreateUltimateSRTETnlReq req, QAsnCreateUltimateSRTETnlRsp rsp, Task task) {
        // req.toString() is evaluated before the logger is called, so the full string is built on
        // every call whatever the log level is, and a null req throws here.
        logger.warn("req is : {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateUltimateSrteTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Modify handler for the Ultimate SR-TE tunnel; it logs the request the same way as the create
     * handler.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546065,
            cmdForServer = 1)
    public void modifyUltimateSrteTnl(QAsnModifyUltimateSRTETnlReq req, QAsnModifyUltimateSRTETnlRsp rsp, Task task) {
        logger.warn("req is : {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new ModifyUltimateSrteTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Delete handler for the Ultimate SR-TE tunnel, with the same request logging and the
     * oResult.result end code.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546066,
            cmdForServer = 1)
    public void deleteUltimateSrteTnl(QAsnDeleteUltimateSRTETnlReq req, QAsnDeleteUltimateSRTETnlRsp rsp, Task task) {
        logger.warn("req is : {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new DeleteUltimateSrteTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Creates service-protection rings in steps. The OAM and APS settings are split out of the
     * request first, the rings are created, and OAM and APS are then applied as separate modify
     * calls whose failures are written back into rsp.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536583, cmdForServer = 1)
    public void createSPRing(QAsnCreateSPRingReq req, QAsnCreateSPRingRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        /* 第1步保存创建环中ModifySPRingOAMTask的入参对象 */
        QAsnModifySPRingOAMReq modifyOamReq = getModifyRingOAMReq(req);
        /* 第2步保存创建环中ModifySPRingAPSTask的入参对象 */
        QAsnModifySPRingAPSReq modifyApsReq = getModifyRingApsReq(req);
        /* 第3步配置环信息 */
        CreateSPRingTask configTask = new CreateSPRingTask();
        // Both builders above ran before this line on purpose: they set the OAM enable flags and
        // APS east/west flags in req's rings to DEACTIVE, so the rings are created without OAM or
        // APS and those settings arrive afterwards.
        configTask.execute(req, rsp, task);
        // A failed creation ends the flow here, and no OAM or APS change is attempted for rings
        // that do not exist.
        if (rsp.result.result != 0) {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
            return;
        }
        /* 第4步配置OAM */
        QAsnModifySPRingOAMRsp spRingOAMRsp = new QAsnModifySPRingOAMRsp();
        // The task is null because this call is not a dispatched request. The private helper runs
        // its own begin and end callbacks, nested inside the ones of this handler. The OAM list
        // holds two entries per ring (east and west), so it is empty only when req.ringList is.
        modifyRingOAMForCreateRing(modifyOamReq, spRingOAMRsp, null);
        // An exception while folding the OAM result back is logged and swallowed, so APS setup
        // still runs and the handler still reaches its end callback.
        try {
            /* 第5步处理配置OAM失败的场景，将结果封装到CreateSPRing的Rsp内 */
            transOAMRsp(spRingOAMRsp, rsp);
        } catch (Exception e) {
            logger.error("transOAMRsp failed! exception is {}", e);
        }
        /* 第6步配置APS */
        QAsnModifySPRingAPSRsp spRingAPSRsp = new QAsnModifySPRingAPSRsp();
        // APS entries exist only for rings whose request had APS active on the east or the west
        // side; if no ring did, the modify call is skipped and spRingAPSRsp stays as freshly
        // built.
        if (!CollectionUtils.isEmpty(modifyApsReq.modifyAPSList)) {
            modifySPRingAPS(modifyApsReq, spRingAPSRsp, null);
        }
        // Runs even when APS was skipped; transAPSRsp then reads spRingAPSRsp.result, so a freshly
        // built response must have a non-null result, or the exception is caught and logged.
        try {
            /* 第7步处理配置APS失败的场景，将结果封装到CreateSPRing的Rsp内 */
            transAPSRsp(spRingAPSRsp, rsp);
        } catch (Exception e) {
            logger.error("transAPSRsp failed! exception is {}", e);
        }
        // The reported code is taken after both translations, so a successful create that had an
        // OAM or APS failure ends with the code that the translation wrote, not 0.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);

    }

    // 将创建环过程中配置OAM失败的原因保存到CreateSPRingRsp中
    private void transOAMRsp(QAsnModifySPRingOAMRsp spRingOAMRsp, QAsnCreateSPRingRsp rsp) {
        /* 第一步判断Rsp的result是不是错误 */
        if (rsp.result.result != 0) {
            // Only a successful create response takes on the OAM failure; a response that already
            // carries an error keeps it. createSPRing calls this only after creation succeeded, so
            // at that call the guard passes.
            return;
        }
        // On an OAM failure the create response's result is replaced by the OAM response's result
        // object, and its result field is then set to the fixed code 1107499879. Because both
        // responses now share that object, the overwrite is also visible through
        // spRingOAMRsp.result.
        if (spRingOAMRsp.result.result != 0) {
            /* 第二步保存NE给设备侧的错误码 */
            rsp.result = spRingOAMRsp.result;
            /* 第三步设置Adapter侧的错误码 */
            rsp.result.result = 1107499879;
            // These lists are walked as a cross product below: every ring in the create response
            // is checked against every OAM entry.
            QAsnSPRingInfoList ringList = rsp.ringList;
            QAsnSPRingOAMInfoList oamInfoList = spRingOAMRsp.modifyOAMList;
            /*
             * 第四步双重循环遍历rsp.ringList和spRingOAMRsp.modifyOAMList获得创建环的结果.
             */

            for (QAsnSPRingInfo ringInfoTemp : ringList) {
                // With R rings and E OAM entries the parser runs R×E times; for 2 rings and their
                // 4 OAM entries that is 8 parses.
                for (QAsnSPRingOAMInfo oamInfoTemp : oamInfoList) {
                    MplsRingUniResIDParser par = new MplsRingUniResIDParser();
                    // The FDN bytes were produced with UTF-8 in getModifyRingOAMReq, so decoding
                    // with UTF-8 gives back the serialized ID that the parser reads the ring ID
                    // from.
                    par.deserialize(new String(oamInfoTemp.sprFDN.strFDN, StandardCharsets.UTF_8));
                    int oamRingID = par.getRingId();
                    // An entry with no poResult gets one with errCode 0. From the next ring on it
                    // falls into the errCode check and never marks a ring, so a null result counts
                    // as success.
                    if (oamInfoTemp.poResult == null) {
                        oamInfoTemp.poResult = new QAsnErrInfo();
                        oamInfoTemp.poResult.errCode = 0;
                    } else if (oamInfoTemp.sprFDN.neID == ringInfoTemp.ringBaseInfo.sprFDN.neID
                            && oamRingID == ringInfoTemp.ringBaseInfo.ringID && oamInfoTemp.poResult.errCode != 0) {
                        // A ring is marked only when the entry's NE ID and parsed ring ID both
                        // equal the ring's and the error code is nonzero; for example, ring 3 on
                        // NE 5 takes the poResult of an entry for ring 3 on NE 5 with errCode 7. A
                        // later matching entry with an error overwrites an earlier one.
                        ringInfoTemp.poResult = oamInfoTemp.poResult;
                    } else {
                        // Entries that are successful or belong to another ring are only logged at
                        // debug level and change nothing.
                        logger.debug("transOAMRsp oamInfoTemp is {}.", oamInfoTemp.toString());
                    }
                }
            }
        }
    }

    // 将创建环过程中配置APS失败的原因保存到CreateSPRingRsp中
    private void transAPSRsp(QAsnModifySPRingAPSRsp spRingAPSRsp, QAsnCreateSPRingRsp rsp) {
        // 判断Rsp的result是不是错误
        if (rsp.result.result != 0) {
            // transOAMRsp runs first, so if OAM already failed rsp.result.result is nonzero here
            // and APS failures are not recorded; the response reports the OAM failure alone.
            return;
        }
        // Mirrors the OAM case: the APS response's result object becomes the create response's
        // result, and its code is set to 1107499879 through the shared reference.
        if (spRingAPSRsp.result.result != 0) {
            // 第二步保存NE给设备侧的错误码
            rsp.result = spRingAPSRsp.result;
            // 第三步设置Adapter侧的错误码
            rsp.result.result = 1107499879;
            QAsnSPRingInfoList ringList = rsp.ringList;
            QAsnSPRingAPSInfoList apsList = spRingAPSRsp.modifyAPSList;
            // Same cross-product match as for OAM: each ring is compared with each APS entry by NE
            // ID and the ring ID parsed from the entry's UTF-8 FDN.
            for (QAsnSPRingInfo ringInfoTemp : ringList) {
                for (QAsnSPRingAPSInfo apsInfoTemp : apsList) {
                    MplsRingUniResIDParser par = new MplsRingUniResIDParser();
                    par.deserialize(new String(apsInfoTemp.sprFDN.strFDN, StandardCharsets.UTF_8));
                    int apsRingID = par.getRingId();
                    // A missing poResult is replaced with errCode 0 so that later passes see a
                    // success instead of a null.
                    if (apsInfoTemp.poResult == null) {
                        apsInfoTemp.poResult = new QAsnErrInfo();
                        apsInfoTemp.poResult.errCode = 0;
                    } else if (apsInfoTemp.sprFDN.neID == ringInfoTemp.ringBaseInfo.sprFDN.neID
                            && apsRingID == ringInfoTemp.ringBaseInfo.ringID && apsInfoTemp.poResult.errCode != 0) {
                        // Unlike the OAM loop there is no branch for entries that do not match;
                        // they are passed over without logging.
                        ringInfoTemp.poResult = apsInfoTemp.poResult;
                    }
                }
            }
        }
    }

    /**
     * 配置静态CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0066B <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]配置静态CRTunnel
     * @param rsp [出参]配置静态CRTunnel回应
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0066B, cmdForServer = 1)
    public void createStaticCRTnl(QAsnCreateStaticCRTnlReq args, QAsnCreateStaticCRTnlRsp rsp, Task task)
    {
        // Static CR tunnel creation; createStaticCRTnlForNBI below runs the same
        // CreateStaticCRTnlTask and differs only in its command code.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateStaticCRTnlTask().execute(args, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 配置静态CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0057A <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]配置静态CRTunnel
     * @param rsp [出参]配置静态CRTunnel回应
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0057A, cmdForServer = 1)
    public void createStaticCRTnlForNBI(QAsnCreateStaticCRTnlReq args, QAsnCreateStaticCRTnlRsp rsp, Task task)
    {
        // Same task and same end code as createStaticCRTnl, under a separate command code, so the
        // two entry points behave alike.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateStaticCRTnlTask().execute(args, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * create TnlPolicy <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0063C <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]create TnlPolicy
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0063C, cmdForServer = 1)
    public void createTnlPolicy(QAsnCreateTnlPolicyReq args, QAsnCreateTnlPolicyRsp rsp, Task task)
    {
        // Tunnel-policy creation reports rsp.oResult.retCode, not oResult.result, because that is
        // where this response keeps its code.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // The task both writes to the device side and fills rsp.oResult; nothing else in the
        // handler touches the response.
        CreateTnlPolicyTask configTask = new CreateTnlPolicyTask();
        configTask.execute(args, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }

    /**
     * 创建独立环网的虚拟节点 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008C2 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C2, cmdForServer = 1)
    public void createVirtualNode(QAsnCreateVirtualNodeReq args, QAsnCreateVirtualNodeRsp rsp, Task task)
    {
        // Virtual-node creation on a ring; the end callback reads rsp.result.result, so the task
        // must leave rsp.result non-null.
        TrackerWrapper.getInstance().taskBeginCallBack();

        CreateVirtualNodeTask configTask = new CreateVirtualNodeTask();
        configTask.execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 创建P2mpTunnelTmpl <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB02CC6 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02CC6, cmdForServer = 1)
    public void createP2mpTemplate(QAsnCreateP2mpTemplateReq args, QAsnCreateP2mpTemplateRsp rsp, Task task)
    {
        // P2MP template creation; the matching delete, modify and get handlers further down also
        // report rsp.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();

        CreateP2mpTempTask configTask = new CreateP2mpTempTask();
        configTask.execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 删除显式路径 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00691 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除显式路径
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00691, cmdForServer = 1)
    public void deleteExPath(QAsnDeleteExPathReq args, QAsnDeleteExPathRsp rsp, Task task)
    {
        // Explicit-path deletion reports rsp.result.retCode; compare delExPath, whose response
        // reports oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();

        new DeleteExPathTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * 删除隧道保护组<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0067D <br>
     * 分配类型:MS-->CE<br>
     *
     * @param req [入参]删除隧道保护组请求结构体
     * @param rsp 删除隧道保护组响应结构体
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0067D, cmdForServer = 1)
    public void deleteProtectionGroup(QAsnDeleteProtectionGroupReq req, QAsnDeleteProtectionGroupRsp rsp, Task task)
    {
        // Protection-group deletion, chosen the same way as creation: the factory's DELETE task
        // when an extension is registered, DeleteProtectionGroupTask otherwise.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // Fetched again for this request rather than stored in a field, so creation and deletion
        // always consult the current registration.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            ((IQTask)factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.DELETE)).execute(req, rsp, task);
        }
        else
        {
            logger.info("factory is null.");
            // Fallback path; the same rsp.oReturn.result is read afterwards whichever branch ran.
            new DeleteProtectionGroupTask().execute(req, rsp, task);
        }

        /*
         * 上报停止埋点
         */
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oReturn.result);
    }

    /**
     * 删除环节点 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008C3 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C3, cmdForServer = 1)
    public void deleteRingNode(QAsnDeleteRingNodeReq args, QAsnDeleteRingNodeRsp rsp, Task task)
    {
        // Ring-node deletion; DeleteRingNodeTask fills rsp.result, and its result field is the
        // reported code.
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteRingNodeTask configTask = new DeleteRingNodeTask();
        configTask.execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 删除环 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008BB <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除独立环
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008BB, cmdForServer = 1)
    public void deleteSPRing(QAsnDeleteSPRingReq args, QAsnDeleteSPRingRsp rsp, Task task)
    {
        // Whole-ring deletion, as opposed to deleteRingNode above, which removes a node; both
        // report rsp.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteSPRingTask configTask = new DeleteSPRingTask();
        configTask.execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * delete TnlPolicy <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0063D <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除隧道策略
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0063D, cmdForServer = 1)
    public void deleteTnlPolicy(QAsnDeleteTnlPolicyReq args, QAsnDeleteTnlPolicyRsp rsp, Task task)
    {
        // Tunnel-policy deletion reports rsp.result.retCode, matching the retCode convention of
        // createTnlPolicy's response.
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteTnlPolicyTask configTask = new DeleteTnlPolicyTask();
        configTask.execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * 删除CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00672 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除CRTunnel
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00672, cmdForServer = 1)
    public void deleteTunnle(QAsnDeleteTunnleReq args, QAsnDeleteTunnleRsp rsp, Task task)
    {
        // DeleteTunnleTask (name spelled as declared) runs against the request and fills
        // rsp.oResult.
        TrackerWrapper.getInstance().taskBeginCallBack();

        new DeleteTunnleTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 删除虚拟节点 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB008C4 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C4, cmdForServer = 1)
    public void deleteVirtrualNode(QAsnDeleteVirtrualNodeReq args, QAsnDeleteVirtrualNodeRsp rsp, Task task)
    {
        // Virtual-node deletion (method and task names spelled as declared); the counterpart of
        // createVirtualNode.
        TrackerWrapper.getInstance().taskBeginCallBack();

        DeleteVirtrualNodeTask configTask = new DeleteVirtrualNodeTask();
        configTask.execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 删除显式路径请求Session <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0089A <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除显式路径请求Session
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0089A, cmdForServer = 1)
    public void delExPath(QAsnDelExPathReq args, QAsnDelExPathRsp rsp, Task task)
    {
        // Uses DelExPathReqTask, a different class from DeleteExPathTask under deleteExPath, with
        // a different request type and an end code read from oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();

        new DelExPathReqTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 删除指定LDP对等体<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB009CD <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]删除指定LDP对等体请求
     * @param rsp 删除指定LDP对等体应答
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB009CD, cmdForServer = 1)
    public void delLDPPeer(QAsnDelLDPPeerReq args, QAsnDelLDPPeerRsp rsp, Task task)
    {
        // LDP peer deletion, with start and end log lines around the task.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // The logged number is the decimal form of this method's cmdCode: 0xB009CD is 11536845.
        logger.info("start delLDPPeer. cmd = 11536845");
        new DelLDPPeerReqTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        // Logged after the end callback, so this line marks that the whole handler, tracker
        // reporting included, has finished.
        logger.info("end delLDPPeer.");
    }

    /**
     * 下发隧道保护组<br>
     * 所属任务组:MplsTask <br>
     * 命令码:0xB0056D <br>
     * 分配类型:MS-->CE <br>
     *
     * @param args 入参，下发隧道保护组
     * @param rsp 出参，下发隧道保护组回应
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0056D, cmdForServer = 1)
    public void deployTnlPG(QAsnDeployTnlPGReq args, QAsnDeployTnlPGRsp rsp, Task task)
    {
        // Protection-group deployment; the factory's DEPLOY task is used when an extension is
        // registered, else DeployTnlPGTask.
        TrackerWrapper.getInstance().taskBeginCallBack();

        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            ((IQTask)factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.DEPLOY)).execute(args, rsp, task);
        }
        else
        {
            logger.info("factory is null.");
            // Whichever task ran, the end code is read from rsp.oResult.result here, while the
            // create and delete handlers read oReturn.
            new DeployTnlPGTask().execute(args, rsp, task);
        }

        /*
         * 上报停止埋点
         */
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 下发CRTunnel <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00680 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]下发CRTunnel
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00680, cmdForServer = 1)
    public void deployTunnel(QAsnDeployTunnelReq args, QAsnDeployTunnelRsp rsp, Task task)
    {
        // Tunnel deployment; undeployTunnel further down does the reverse with UnDeployTunnelTask.
        TrackerWrapper.getInstance().taskBeginCallBack();

        new DeployTunnelTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取LSP信息 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB007ED <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]获取LSP信息
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007ED, cmdForServer = 1)
    public void emlGetLspInfo(QAsnEmlGetLspInfoReq args, QAsnEmlGetLspInfoRsp rsp, Task task)
    {
        // LSP information query; the response's code is not read, and the end callback is given
        // null.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new EmlGetLspInfoTask().execute(args, rsp, task);
        // null is passed in place of a result code, so the tracker gets no code for this command
        // whatever the task did.
        TrackerWrapper.getInstance().taskEndCallBack(null);
    }

    /**
     * 获取隧道接口信息 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB007EE <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]获取隧道接口信息
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007EE, cmdForServer = 1)
    public void emlGetTunnelIfInfo(QAsnEmlGetTunnelIfInfoReq args, QAsnEmlGetTunnelIfInfoRsp rsp, Task task)
    {
        // Tunnel-interface query with the same pattern as emlGetLspInfo: the task fills the
        // response and the end callback receives null.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new EmlGetTunnelIfInfoTask().execute(args, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(null);
    }

    /**
     * 使能接口Mpls属性<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00695 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]使能接口Mpls属性
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00695, cmdForServer = 1)
    public void enableInterfaceMpls(QAsnEnableInterfaceMplsReq args, QAsnEnableInterfaceMplsRsp rsp, Task task)
    {
        // Enables MPLS on interfaces through EnableInterfaceMplsTask; queryInterfaceMpls reads the
        // resulting state.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new EnableInterfaceMplsTask().execute(args, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 使能CRTunnel<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00673 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]使能CRTunnel
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00673, cmdForServer = 1)
    public void enableTunnel(QAsnEnableTunnelReq args, QAsnEnableTunnelRsp rsp, Task task)
    {
        // EnableTunnelTask fills rsp.oResult; only oResult.result is passed on.
        TrackerWrapper.getInstance().taskBeginCallBack();

        new EnableTunnelTask().execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取Bypass Tunnel信息<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00675 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args 入参，获取Bypass Tunnel信息
     * @param rsp 出参，获取Bypass Tunnel信息
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00675, cmdForServer = 1)
    public void getBypassTunnel(QAsnGetBypassTunnelReq args, QAsnGetBypassTunnelRsp rsp, Task task)
    {
        // Bypass tunnel lookup; the task fills the response lists and rsp.oResult.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetBypassTunnelTask().execute(args, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取LDP标签会话<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB00632 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]获取LDP标签会话
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00632, cmdForServer = 1)
    public void getLdpSession(QAsnGetLdpSessionReq args, QAsnGetLdpSessionRsp rsp, Task task)
    {
        // LDP session query; GetLdpSessionTask writes the sessions and rsp.oResult.
        TrackerWrapper.getInstance().taskBeginCallBack();

        GetLdpSessionTask queryTask = new GetLdpSessionTask();
        queryTask.execute(args, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询LSP信息<br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB0054D<br>
     * 分配类型:MS-->CE<br>
     *
     * @param req [入参]查询LSP信息
     * @param rsp LSP信息返回
     * @param task 对象,调试及定位用
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0054D, cmdForServer = 1)
    public void getLsp(QAsnGetLspReq req, QAsnGetLspRsp rsp, Task task)
    {

        // LSP query whose response keeps its code in oResult.retCode, which is what the end
        // callback receives.
        TrackerWrapper.getInstance().taskBeginCallBack();

        GetLspTask queryTask = new GetLspTask();
        queryTask.execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);

    }

    /**
     * 根据网元IP获取MPLS会话信息 <br>
     * 所属任务组:MplsTask<br>
     * 命令码:0xB005E3 <br>
     * 分配类型:MS-->CE<br>
     *
     * @param args [入参]根据网元IP获取MPLS会话信息
     * @param rsp <b>请注意:以下结构只是整个结构中的一部分,并不是全部！<br>
     *            具体字段如下：</b>
     * @param task 对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB005E3, cmdForServer = 1)
    public void getMplsInOutIf(QAsnGetMplsInOutIfReq args, QAsnGetMplsInOutIfRsp rsp, Task task)
    {
        // Looks up MPLS in/out interfaces through GetMplsInOutIfTask and reports
        // rsp.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();

        new GetMplsInOutIfTask().execute(args, rsp, task);

        /*
         * 上报停止埋点
         */
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询网元的IGP路由基础信息
     * 
     * @param req 请求报文
     * @param rsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0098F, cmdForServer = 1)
    public void getNeIGPRouteBaseInfo(QAsnGetNeIGPRouteBaseInfoReq req, QAsnGetNeIGPRouteBaseInfoRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // IGP route base info for NEs; the task builds and fills the response on its own.
        new GetNeIGPRouteBaseInfoTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 根据网元ID查询网元上MPLS Label的范围<br>
     * 
     * @param req QAsnGetNeMplsLabelRangeReq请求报文
     * @param rsp QAsnGetNeMplsLabelRangeRsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C5, cmdForServer = 1)
    public void getNeMplsLabelRange(QAsnGetNeMplsLabelRangeReq req, QAsnGetNeMplsLabelRangeRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Label-range query; getUseableMplsLabel below asks for free labels, this one for the
        // range itself.
        GetNeMplsLabelRangeTask queryTask = new GetNeMplsLabelRangeTask();
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询某个用户下的设备路由器模式<br>
     * 
     * @param req QAsnGetRouterReq请求报文
     * @param rsp QAsnGetRouterRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00674, cmdForServer = 1)
    public void getRouter(QAsnGetRouterReq req, QAsnGetRouterRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Router-mode query; GetRouterTask fills the response and its oResult.
        new GetRouterTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 通过明细路径查询隧道经过的路由的结果<br>
     * 
     * @param req QAsnGetRSVPTnlPreviewRouteReq请求报文
     * @param rsp QAsnGetRSVPTnlPreviewRouteRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00981, cmdForServer = 1)
    public void getRSVPTnlPreviewRoute(QAsnGetRSVPTnlPreviewRouteReq req, QAsnGetRSVPTnlPreviewRouteRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Route preview for an RSVP tunnel from its explicit path; the result code is taken from
        // rsp.oResult.result.
        new GetRSVPTnlPreviewRouteTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 通过环的KEY查询环的信息<br>
     * 
     * @param req QAsnGetSPRingByKeyReq请求报文
     * @param rsp QAsnGetSPRingByKeyRsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007DB, cmdForServer = 1)
    public void getSPRingByKey(QAsnGetSPRingByKeyReq req, QAsnGetSPRingByKeyRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Unlike most tasks here, this one receives the key list, the output list and the result
        // object in its constructor and is then also passed req and rsp; the task writes into
        // those same objects.
        GetSPRingByKeyTask queryTask = new GetSPRingByKeyTask(req.ringKeylist, rsp.ringInfoList, rsp.oResult);
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 通过网元ID查询环的信息<br>
     * 
     * @param req QAsnGetSPRingByNeIDReq请求报文
     * @param rsp QAsnGetSPRingByNeIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB007D8, cmdForServer = 1)
    public void getSPRingByNeID(QAsnGetSPRingByNeIDReq req, QAsnGetSPRingByNeIDRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Ring lookup by NE ID; getSPRingByKey above looks rings up by key.
        GetSPRingByNeIDTask queryTask = new GetSPRingByNeIDTask();
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 获取环使用的接口<br>
     * 
     * @param req QAsnGetSPRingInterfaceReq请求报文
     * @param rsp QAsnGetSPRingInterfaceRsp响应结构体
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008BF, cmdForServer = 1)
    public void getSPRingInterface(QAsnGetSPRingInterfaceReq req, QAsnGetSPRingInterfaceRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Interfaces used by rings, read by GetSPRingInterfaceTask into the response.
        GetSPRingInterfaceTask queryTask = new GetSPRingInterfaceTask();
        queryTask.execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询网络上创建环的客户或者拓扑<br>
     * 
     * @param req QAsnGetSPRingTypeReq请求报文
     * @param rsp QAsnGetSPRingTypeRsp响应报文
     * @param task 任务
     */

    @TaskDes(taskmgrID = 5, cmdCode = 0xB00B7E, cmdForServer = 1)
    public void getSPRingType(QAsnGetSPRingTypeReq req, QAsnGetSPRingTypeRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Ring-type query; GetSPRingTypeTask fills rsp and its oResult.
        new GetSPRingTypeTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 根据隧道策略查询隧道信息<br>
     * 
     * @param req QAsnGetTunnelByTnlPolicyReq请求报文
     * @param rsp QAsnGetTunnelByTnlPolicyRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00836, cmdForServer = 1)
    public void getTunnelByTnlPolicy(QAsnGetTunnelByTnlPolicyReq req, QAsnGetTunnelByTnlPolicyRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Collects the distinct NE IDs of the requested policies; a HashSet keeps each device once
        // however many policies share it.
        Set<Integer> devIdSet = new HashSet<Integer>();
        // These names must match the properties set on each TunnelPolicy below (setDevID,
        // setTnlPolicyName), since they name the fields used to filter.
        String[] fiterFieldNames = new String[] {"devID", "tnlPolicyName"};
        // Sized to the key count; req.tnlPolicyKeyList must be non-null, or size() throws before
        // the tracker's end callback is reached.
        List<TunnelPolicy> filterMos = new ArrayList<TunnelPolicy>(req.tnlPolicyKeyList.size());
        // The list elements are untyped and are cast to QAsnTnlPolicyKey; an element of another
        // type throws ClassCastException.
        for (Object tnlPolicyKeyObj : req.tnlPolicyKeyList)
        {
            QAsnTnlPolicyKey tnlPolicyKey = (QAsnTnlPolicyKey)tnlPolicyKeyObj;
            Integer devId = tnlPolicyKey.neID;
            // The policy name arrives in the request's own string form and is turned into a Java
            // String through StringUtil.globalString before it is used as a filter value.
            String tnlPolicyName = StringUtil.globalString(tnlPolicyKey.strTnlPolicyName);
            TunnelPolicy tunnelPolicy = new TunnelPolicy();
            // For two keys on NE 7 and one on NE 9, devIdSet ends as {7, 9} while filterMos holds
            // three policies.
            devIdSet.add(devId);
            tunnelPolicy.setDevID(devId);
            tunnelPolicy.setTnlPolicyName(tnlPolicyName);
            filterMos.add(tunnelPolicy);
        }
        // The device set, field names, filter objects and the response's output list and result
        // are all handed to the task's constructor; execute then fills the output list in place.
        GetTunnelByTnlPolicyTask queryTask = new GetTunnelByTnlPolicyTask(devIdSet, fiterFieldNames, filterMos,
                rsp.policyBindTunnelList, rsp.result);
        queryTask.execute(req, rsp, task);
        // taskend sla
        if (rsp.result != null)
        {
            // The end callback runs only when rsp.result is non-null; when it is null no end
            // callback is made for this request.
            TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        }
    }

    /**
     * 查询设备上隧道出接口<br>
     * 
     * @param req QAsnGetTunnelIfAndIDByDevIDReq请求报文
     * @param rsp QAsnGetTunnelIfAndIDByDevIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0068D, cmdForServer = 1)
    public void getTunnelIfAndIDByDevIDReq(QAsnGetTunnelIfAndIDByDevIDReq req, QAsnGetTunnelIfAndIDByDevIDRsp rsp,
            Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Tunnel interfaces and IDs by device; GetTunnelIfAndIDByDevIDTask does the lookup.
        new GetTunnelIfAndIDByDevIDTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询AssGroupID<br>
     * 
     * @param req QAsnGetAssGroupIDReq请求报文
     * @param rsp QAsnGetAssGroupIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02CDF, cmdForServer = 1)
    public void getAssGroupIDByDevIDReq(QAsnGetAssGroupIDReq req, QAsnGetAssGroupIDRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // AssGroupID query; the end callback is guarded below because the task may leave oResult
        // null.
        new GetAssGroupIDTask().execute(req, rsp, task);
        // taskend sla
        if (null != rsp.oResult)
        {
            // Reached only when oResult is present, so a null result skips the end callback
            // without throwing.
            TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        }
    }

    /**
     * 获取隧道反向LSP<br>
     * 
     * @param req QAsnGetTunnelReverseLspReq请求报文
     * @param rsp QAsnGetTunnelReverseLspRsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0099D, cmdForServer = 1)
    public void getTunnelReverseLspTask(QAsnGetTunnelReverseLspReq req, QAsnGetTunnelReverseLspRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Reads a tunnel's reverse LSP; setTunnelReverseLsp and undoTunnelReverseLsp change it.
        new GetTunnelReverseLspTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询可用的MPLS Label<br>
     * 
     * @param req QAsnGetUseableMplsLabelReq请求报文
     * @param rsp QAsnGetUseableMplsLabelRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008C0, cmdForServer = 1)
    public void getUseableMplsLabel(QAsnGetUseableMplsLabelReq req, QAsnGetUseableMplsLabelRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Free MPLS labels, found by GetUseableMplsLabelTask within the device's label space.
        GetUseableMplsLabelTask queryTask = new GetUseableMplsLabelTask();
        queryTask.execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询已经使用的隧道ID<br>
     * 
     * @param req QAsnGetUseTunnelIDReq请求报文
     * @param rsp QAsnGetUseTunnelIDRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00B5C, cmdForServer = 1)
    public void getUsedTunnelIdList(QAsnGetUseTunnelIDReq req, QAsnGetUseTunnelIDRsp rsp, Task task)
    {
        // taskbegin
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Tunnel IDs already in use; the code is read from rsp.result.retCode.
        new GetUseTunnelIDTask().execute(req, rsp, task);
        // taskend
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * 通过网元查询已经使用的PWE3PW 的ID
     * 
     * @param req 请求报文
     * @param rsp 响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00B5B, cmdForServer = 1)
    public void getUsedPwe3PwIdList(QAsnGetUsePwe3PwIDReq req, QAsnGetUsePwe3PwIDRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // PWE3 PW IDs already in use on an NE, reported through rsp.result.retCode like
        // getUsedTunnelIdList.
        new GetUsePwe3PwIDTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * MPLS Tunnel 修改明细路径
     * 
     * @param req：QAsnModifyExPathReq
     * @param rsp：QAsnModifyExPathRsp
     * @param task：Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008D2, cmdForServer = 1)
    public void modifyExPath(QAsnModifyExPathReq req, QAsnModifyExPathRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Explicit-path modification through ModifyExPathTask, reporting rsp.oResult.result.
        new ModifyExPathTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 隧道环保护组<br>
     * 
     * @param req QAsnModifyProtectionGroupReq请求报文
     * @param rsp QAsnModifyProtectionGroupRsp响应报文
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0067E, cmdForServer = 1)
    public void modifyProtectionGroup(QAsnModifyProtectionGroupReq req, QAsnModifyProtectionGroupRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();

        // The factory is looked up before the empty-list check, so the lookup happens even for
        // requests that do nothing.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);

        // A null or empty group list counts as success: oReturn.result is set to 0 and the handler
        // returns at once, with no task run.
        if (CollectionUtils.isEmpty(req.lstProtectionGroupInfo))
        {
            rsp.oReturn.result = 0;
            return;
        }

        if (null != factory)
        {
            logger.info("factory is not null.");

            // Only the first group in the list decides which task runs; the whole request is
            // handled by that one task even if later entries have a different strMOC.
            QAsnTunnelPGInfo asn = (QAsnTunnelPGInfo)req.lstProtectionGroupInfo.iterator().next();
            ITnlPGTaskFactoryExtPoint.TnlPGTask tnlPGTask = null;
            // strMOC is read through AsnUtil.strValue and compared with "TPG"; for example a first
            // entry with strMOC "TPG" selects MODIFY_TNL_PG, and any other value, including one
            // that differs only in case, selects MODIFY_MPLS_RING.
            if ("TPG".equals(AsnUtil.strValue(asn.oProtectionGrouplKey.strMOC)))
            {
                logger.info("strMOC is equals TPG.");
                tnlPGTask = ITnlPGTaskFactoryExtPoint.TnlPGTask.MODIFY_TNL_PG;
            }
            else
            {
                logger.info("strMOC is not equals TPG.");
                tnlPGTask = ITnlPGTaskFactoryExtPoint.TnlPGTask.MODIFY_MPLS_RING;
            }

            // The factory builds the task for the chosen kind; the request and response are passed
            // unchanged.
            IQTask adapterTask = (IQTask)factory.create(tnlPGTask);
            adapterTask.execute(req, rsp, task);

        }
        else
        {

            logger.info("factory is null.");

            // The same first-entry rule applies without a factory, choosing between the two local
            // modify tasks.
            QAsnTunnelPGInfo asn = (QAsnTunnelPGInfo)req.lstProtectionGroupInfo.iterator().next();
            if ("TPG".equals(AsnUtil.strValue(asn.oProtectionGrouplKey.strMOC)))
            {
                logger.info("strMOC is equals TPG.");
                new ModifyProtectionGroupTask().execute(req, rsp, task);
            }
            else
            {
                logger.info("strMOC is not equals TPG.");
                // Non-"TPG" groups go to ModifyProtectionGroupForMplsRingTask, the ring variant of
                // the modify task.
                new ModifyProtectionGroupForMplsRingTask().execute(req, rsp, task);
            }
        }

        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oReturn.result);
    }

    /**
     * 删除/更新某PW上的OAM配置<br>
     * 
     * @param req：QAsnModifyPwOamReq
     * @param rsp：QAsnModifyPwOamRsp
     * @param task：Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00003, cmdForServer = 1)
    public void modifyPwOAMTask(QAsnModifyPwOamReq req, QAsnModifyPwOamRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // PW OAM change through ModifyPwOAMTask; the end callback reads rsp.result.result.
        new ModifyPwOAMTask().execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 编辑环上的OAM功能
     * 
     * @param req：QAsnModifySPRingOAMReq
     * @param rsp：QAsnModifySPRingOAMRsp
     * @param task:Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB008BC, cmdForServer = 1)
    public void modifyRingOAM(QAsnModifySPRingOAMReq req, QAsnModifySPRingOAMRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Passes false to ModifyRingOAMTask; modifyRingOAMForCreateRing passes true for the
        // ring-creation path.
        ModifyRingOAMTask ringOAM = new ModifyRingOAMTask(false); // 修改环的OAM
        ringOAM.execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 编辑环上的OAM功能
     * 
     * @param req：QAsnModifySPRingOAMReq
     * @param rsp：QAsnModifySPRingOAMRsp
     * @param task:Task
     */
    private void modifyRingOAMForCreateRing(QAsnModifySPRingOAMReq req, QAsnModifySPRingOAMRsp rsp, Task task)
    {
        // taskbegin sla
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Used only by createSPRing, called there with a null task; it passes true to
        // ModifyRingOAMTask. Its begin and end callbacks run nested inside createSPRing's own
        // pair.
        ModifyRingOAMTask ringOAM = new ModifyRingOAMTask(true); // 创建环使用的修改OAM
        ringOAM.execute(req, rsp, task);
        // taskend sla
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 修改RVSP隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535985, cmdForServer = 1)
    public void modifyRsvpTnl(QAsnCreateRsvpTnlReq request, QAsnModifyRsvpTnlRsp response, Task task)
    {
        // RSVP tunnel modification takes the create request type, QAsnCreateRsvpTnlReq, but
        // answers with QAsnModifyRsvpTnlRsp.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyRsvpTnlTask configTask = new ModifyRsvpTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 修改SR隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545725, cmdForServer = 1)
    public void modifySrTnl(QAsnModifySRTETnlReq request, QAsnModifySRTETnlRsp response, Task task)
    {
        // SR-TE tunnel modification with its own request and response types.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySrTeTnlTask configTask = new ModifySrTeTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 修改SPRing
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536574, cmdForServer = 1)
    public void modifySPRing(QAsnModifySPRingReq request, QAsnModifySPRingRsp response, Task task)
    {
        // Ring modification; ModifySPRingTask fills response.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySPRingTask configTask = new ModifySPRingTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.result.result);
    }

    /**
     * 修改SPRingAPS
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536573, cmdForServer = 1)
    public void modifySPRingAPS(QAsnModifySPRingAPSReq request, QAsnModifySPRingAPSRsp response, Task task)
    {
        // APS modification for rings. createSPRing also calls this method directly with a null
        // task, so ModifySPRingAPSTask must work without one; the begin and end callbacks then
        // nest inside createSPRing's.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySPRingAPSTask configTask = new ModifySPRingAPSTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.result.result);
    }

    /**
     * 修改SPRing主备路径
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536582, cmdForServer = 1)
    public void modifySPRingPath(QAsnModifySPRingPathReq request, QAsnModifySPRingPathRsp response, Task task)
    {
        // Working and protection path change for a ring, reporting response.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySPRingPathTask configTask = new ModifySPRingPathTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.result.result);
    }

    /**
     * 修改CR静态隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535981, cmdForServer = 1)
    public void modifyStaticCRTnl(QAsnCreateStaticCRTnlReq request, QAsnModifyStaticCRTnlRsp response, Task task)
    {
        // Static CR tunnel modification takes the create request type and answers with
        // QAsnModifyStaticCRTnlRsp.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyStaticCRTnlTask configTask = new ModifyStaticCRTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 修改静态隧道
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535983, cmdForServer = 1)
    public void modifyStaticTnl(QAsnCreateStaticTnlReq request, QAsnModifyStaticTnlRsp response, Task task)
    {
        // Static tunnel modification, also reusing the create request type QAsnCreateStaticTnlReq.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyStaticTnlTask configTask = new ModifyStaticTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 用来实现NBI业务。SDN控制器南向接口提供的UPDATE_STATIC_CR_TUNNEL和UPDATE_STATIC_TUNNEL的创建/修改/删除操作功能.
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535750, cmdForServer = 1)
    public void modifyStaticCRTnlOrStaticTnlForNBI(QAsnCreateStaticCRTnlReq request,
            QAsnModifyStaticCRTnlRsp response, Task task)
    {
        // Same task and types as modifyStaticCRTnl under another command code, so one
        // ModifyStaticCRTnlTask handles both the CR and the static variants listed in the comment
        // above.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyStaticCRTnlTask configTask = new ModifyStaticCRTnlTask();
        configTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询设备下的显式路径
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535990, cmdForServer = 1)
    public void queryExPath(QAsnQueryExPathReq request, QAsnQueryExPathRsp response, Task task)
    {
        // Explicit paths on a device. The request's neID is wrapped in a single-element list for
        // the task.
        TrackerWrapper.getInstance().taskBeginCallBack();
        try
        {
            // The constructor takes the NE list, the response's path list and its result object;
            // the task writes into those objects.
            QueryExPathTask configTask = new QueryExPathTask(Arrays.asList(request.neID),
                    response.lstExpath, response.oResult);
            configTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            // A VMFException from building or running the task is logged and not rethrown, so the
            // end callback below still runs with whatever oResult holds.
            logger.error("MplsTask queryExPath error " + e);
        }
        // After a caught exception the task may have set nothing, so the reported code is the
        // value oResult held before the task.
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询显式路径被隧道使用情况
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536597, cmdForServer = 1)
    public void queryExPathISUsed(QAsnQueryExPathISUsedReq request, QAsnQueryExPathISUsedRsp response, Task task)
    {
        // Checks which tunnels use the given explicit paths. A filter object is built per key and
        // passed to the task with the NE IDs.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Field names used as filter keys; they correspond to the ExplicitPath properties set in
        // the loop.
        String[] fiterFieldNames =
        {
         "devID", "vrID", "explicitPathName"
        };

        // Both collections are sized to the key count; lstExpathKey must be non-null.
        Collection<ExplicitPath> filterMos = new ArrayList<ExplicitPath>(request.lstExpathKey.size());
        Collection<Integer> devIds = new ArrayList<Integer>(request.lstExpathKey.size());
        for (Object keyObj : request.lstExpathKey)
        {
            QAsnExpathKey expathKey = (QAsnExpathKey) keyObj;
            ExplicitPath explicitPath = new ExplicitPath();
            explicitPath.setDevID(expathKey.neID);
            // vrID is set only when the key carries one, so a key with poVrID null leaves the
            // filter's vrID at the ExplicitPath default.
            if (null != expathKey.poVrID)
            {
                explicitPath.setVrID(expathKey.poVrID);
            }
            explicitPath.setExplicitPathName(StringUtil.globalString(expathKey.strExpathName));
            filterMos.add(explicitPath);
            // devIds is an ArrayList, so an NE that appears in several keys is listed several
            // times, unlike the HashSet used in getTunnelByTnlPolicy.
            devIds.add(expathKey.neID);
        }
        // The task reads the filters and writes the matches into response.lstExpathBindTunnel and
        // response.oResult.
        QueryExPathISUsedTask queryTask = new QueryExPathISUsedTask(devIds, fiterFieldNames, filterMos,
                response.lstExpathBindTunnel, response.oResult);
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 根据设备的ID跟隧道ID查询该段隧道的接口相关信息
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535732, cmdForServer = 1)
    public void queryIfInfoByDevIDAndTunnelID(QAsnQueryIfInfoByDevIDAndTunnelIDReq request,
            QAsnQueryIfInfoByDevIDAndTunnelIDRsp response, Task task)
    {
        // Interface data for one tunnel on one device, found by filtering on the tunnel index.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Ordered map of column to value; a single entry restricts the lookup to mplsTunnelIndex
        // equal to the request's tunnel ID.
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        fieldValues.put("mplsTunnelIndex", request.iTunnelID);
        try
        {
            // request.iDevID is wrapped in a one-element list, so only that device is searched.
            QueryIfInfoByDevIDAndTunnelIDTask queryIfInfoTask = new QueryIfInfoByDevIDAndTunnelIDTask(Arrays
                    .asList(request.iDevID), fieldValues, response.oReturn);
            queryIfInfoTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            logger.error("MplsTask queryIfInfoByDevIDAndTunnelID is error" + e);
        }
        // Runs even when a VMFException was caught, reporting oReturn.result as it stands.
        TrackerWrapper.getInstance().taskEndCallBack(response.oReturn.result);
    }

    /**
     * 查询静态、CR静态隧道和LDP的接口Flag
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536020, cmdForServer = 1)
    public void queryInterfaceMpls(QAsnQueryInterfaceMplsReq request, QAsnQueryInterfaceMplsRsp response, Task task)
    {
        // Interface MPLS flags, with the request and reply sizes logged around the task.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // A null port list is logged instead of being sized, so the log line itself cannot throw.
        if (request.lstPortIndex == null)
        {
            logger.info("queryInterfaceMpls begin: req.lstPortIndex = null");
        } else
        {
            logger.info("queryInterfaceMpls begin: size {}, req {}", request.lstPortIndex.size(), request.lstPortIndex);
        }

        // The port list may be null here; the task receives it as is, together with the response's
        // list and result.
        QueryInterfaceMplsTask queryTask = new QueryInterfaceMplsTask(request.lstPortIndex,
                response.lstInterfaceMplsInfo, response.oResult);
        queryTask.execute(request, response, task);

        // Same null check on the output, since the task might leave lstInterfaceMplsInfo unset.
        if (response.lstInterfaceMplsInfo == null)
        {
            logger.info("queryInterfaceMpls end: lstInterfaceMplsInfo = null");
        } else
        {
            logger.info("queryInterfaceMpls end: size {}, rsp {}", response.lstInterfaceMplsInfo.size(),
                    response.lstInterfaceMplsInfo);
        }

        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 静态隧道Ingress侧路由
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536010, cmdForServer = 1)
    public void queryLDPLspIngressRoute(QAsnQueryLDPLspIngressRouteReq request, QAsnQueryLDPLspIngressRouteRsp response, Task task)
    {
        // Ingress-side route of an LDP LSP, read by QueryLDPLspIngressRouteTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryLDPLspIngressRouteTask queryTask = new QueryLDPLspIngressRouteTask();
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询静态隧道某一段的路由信息
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536011, cmdForServer = 1)
    public void queryLDPLspRoute(QAsnQueryLDPLspRouteReq request, QAsnQueryLDPLspRouteRsp response, Task task)
    {
        // Route of one segment of an LDP LSP; the ingress-only variant is queryLDPLspIngressRoute
        // above.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryLDPLspRouteTask queryTask = new QueryLDPLspRouteTask();
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 根据ID查询LDP LSR端点
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535692, cmdForServer = 1)
    public void queryLdpRemotePeer(QAsnQueryLdpRemotePeerReq request, QAsnQueryLdpRemotePeerRsp response, Task task)
    {
        // Remote LDP peers for the requested nodes; the constructor receives the node list and the
        // response's output list and result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryLdpRemotePeerTask queryTask = new QueryLdpRemotePeerTask(request.lstNodeID, response.lstRemotePeerInfo,
                response.oResult);
        queryTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 端口ID跟LSR的NodeID绑定信息的查询
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535921, cmdForServer = 1)
    public void queryLsrIDByNodeID(QAsnQueryLsrIDByNodeIDReq request, QAsnQueryLsrIDByNodeIDRsp response, Task task)
    {
        // LSR ID lookup by node ID, filtered to rows whose vrID is 0.
        TrackerWrapper.getInstance().taskBeginCallBack();
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        // vrID 0 is the only filter value, so rows for any other vrID are not returned.
        fieldValues.put("vrID", 0);
        try
        {
            QueryLsrIDByNodeIDTask queryMplsTask = new QueryLsrIDByNodeIDTask(request.lstNodeID, fieldValues,
                    response.lstLsrNodeIDPair, response.oResult);
            queryMplsTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            // The exception is logged with its stack and swallowed, and the end callback still
            // reports oResult.result.
            logger.error("MplsTask queryLsrIDByNodeID error ", e);
        }
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * Declared with the same cmdCode as queryLsrIDByNodeID and the same body; only the error log
     * text differs.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535921, cmdForServer = 1)
    public void queryLsrIDByNodeIDReq(QAsnQueryLsrIDByNodeIDReq request, QAsnQueryLsrIDByNodeIDRsp response, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        fieldValues.put("vrID", 0);
        try
        {
            QueryLsrIDByNodeIDTask queryMplsTask = new QueryLsrIDByNodeIDTask(request.lstNodeID, fieldValues,
                    response.lstLsrNodeIDPair, response.oResult);
            queryMplsTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            logger.error("MplsTask queryLsrIDByNodeIDReq error ", e);
        }
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }
    /**
     * mpls信息查询
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535923, cmdForServer = 1)
    public void queryMpls(QAsnQueryMplsReq request, QAsnQueryMplsRsp response, Task task)
    {
        // MPLS information per node, restricted to vrID 0 like the LSR lookups above.
        TrackerWrapper.getInstance().taskBeginCallBack();
        LinkedHashMap<String, Object> fieldValues = new LinkedHashMap<String, Object>();
        fieldValues.put("vrID", 0);
        try
        {
            QueryMplsTask queryMplsTask = new QueryMplsTask(request.lstNodeID, fieldValues, response.lstMplsInfo,
                    response.oResult);
            queryMplsTask.execute(request, response, task);
        }
        catch (VMFException e)
        {
            logger.error("MplsTask queryMpls error ", e);
        }
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 查询子接口。不执行任何查询，直接返回结果0。
     * @param request 输入参数
     * @param response 输出参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536333, cmdForServer = 1)
    public void queryMplsSubPort(QAsnQueryMplsSubPortReq request, QAsnQueryMplsSubPortRsp response, Task task)
    {
        // Performs no query: the result is set to 0 and reported straight away, and the response
        // lists stay as they arrived.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // oResult must already be non-null in the incoming response, since only its field is
        // assigned.
        response.oResult.result = 0;
        TrackerWrapper.getInstance().taskEndCallBack(response.oResult.result);
    }

    /**
     * 根据LSR ID列表查询对应的设备ID列表
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8392830, cmdForServer = 1)
    public void queryNeIDListByLsrIDList(AsnGetNeIDListByPeerIPListReq request, AsnGetNeIDListByPeerIPListRsp response, Task task)
    {
        // Maps LSR IDs to NE IDs; the end callback is passed null, so no code from the response is
        // reported.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryNeIDListByLsrIDTask queryNeIDListByLsrIDTask = new QueryNeIDListByLsrIDTask();
        queryNeIDListByLsrIDTask.execute(request, response, task);
        TrackerWrapper.getInstance().taskEndCallBack(null);
    }
    
    /**
     * Description: query NodeIDByLsrID 
     * 
     * @param req QAsnQueryNodeIDByLsrIDReq
     * @param rsp QAsnQueryNodeIDByLsrIDRsp
     * @param pTask Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00630, cmdForServer = 1)
    public void queryNodeIDByLsrID(QAsnQueryNodeIDByLsrIDReq req,
            QAsnQueryNodeIDByLsrIDRsp rsp,
            Task pTask) {
        // Node ID lookup by LSR ID, the reverse of queryLsrIDByNodeID, reporting
        // rsp.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryNodeIDByLsrIDTask queryTask = new QueryNodeIDByLsrIDTask();

        queryTask.execute(req, rsp, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 
     * Description: <br>
     * 查询oam状态 
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00736, cmdForServer = 1)
    public void queryOamStatusFromNE(QAsnGetOamStatusReq reqMsg,
            QAsnGetOamStatusRsp rspMsg,
            Task pTask) {
        // Calls executeTask on GetOamStatusTask instead of execute, and reports
        // rspMsg.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOamStatusTask queryTask = new GetOamStatusTask();

        queryTask.executeTask(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    
    /**
     * 
     * Description: <br>
     * 查询保护组，通过FDN查询
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0067F, cmdForServer = 1)
    public void queryProtectionGroup(QAsnQueryProtectionGroupReq reqMsg,
            QAsnQueryProtectionGroupRsp rspMsg,
            Task pTask)
    {
        // Protection-group lookup by FDN, using the factory's QUERY_TNL_PG_BY_FDN task when an
        // extension is registered.
        TrackerWrapper.getInstance().taskBeginCallBack();

        ITnlPGTaskFactoryExtPoint factory =
                (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            IQTask task =
                    (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.QUERY_TNL_PG_BY_FDN);
            task.execute(reqMsg, rspMsg, pTask);
        }
        else
        {
            logger.info("factory is null.");
            QueryProtectionGroupTask task = new QueryProtectionGroupTask();
            task.execute(reqMsg, rspMsg, pTask);
        }

        // This response reports through oReturn.result, while the NE-ID query below reports
        // through oResult.
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oReturn.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询保护组，通过网元ID查询
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00667, cmdForServer = 1)
    public void queryProtectionGroupByNeID(QAsnQueryProtectionGroupByNeIDReq reqMsg,
            QAsnQueryProtectionGroupByNeIDRsp rspMsg,
            Task pTask)
    {
        // Protection groups by NE ID; the factory's QUERY_BY_NE_ID task when registered, else
        // QueryProtectionGroupByNeIDTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ITnlPGTaskFactoryExtPoint factory =
                (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            IQTask task =
                    (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.QUERY_BY_NE_ID);

            task.execute(reqMsg, rspMsg, pTask);
        }
        else
        {
            logger.info("factory is null.");
            QueryProtectionGroupByNeIDTask task = new QueryProtectionGroupByNeIDTask();
            task.execute(reqMsg, rspMsg, pTask);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询保护组状态及原因
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00A07, cmdForServer = 1)
    public void queryProtectStatusAndReason(QAsnQueryProtectStatusAndReasonReq reqMsg,
            QAsnQueryProtectStatusAndReasonRsp rspMsg,
            Task pTask)
    {
        // Status and reason for protection groups, always through the local task with no factory
        // lookup.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryProtectStatusAndReasonTask task = new QueryProtectStatusAndReasonTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询动态隧道
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0066A, cmdForServer = 1)
    public void queryRsvp(QAsnQueryRsvpReq reqMsg,
            QAsnQueryRsvpRsp rspMsg,
            Task pTask)
    {
        // RSVP tunnel query; the tunnel keys, the output list and the result object go into the
        // task's constructor.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRsvpTask task = new QueryRsvpTask(reqMsg.lstTunnelKey,
                rspMsg.lstRSVPTunnel,
                rspMsg.oResult);

        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询SR-TE
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00FBD, cmdForServer = 1)
    public void querySrTe(QAsnQuerySRTEReq reqMsg,
            QAsnQuerySRTERsp rspMsg,
            Task pTask)
    {
        // SR-TE query through QuerySrTeTask, reporting rspMsg.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySrTeTask task = new QuerySrTeTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询RSVP Frr状态
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00683, cmdForServer = 1)
    public void queryRsvpTunnelFrrStatus(QAsnQueryRsvpTunnelFrrStatusReq reqMsg,
            QAsnQueryRsvpTunnelFrrStatusRsp rspMsg,
            Task pTask)
    {
        // FRR status of RSVP tunnels, read by QueryRsvpTunnelFrrStatusTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRsvpTunnelFrrStatusTask task = new QueryRsvpTunnelFrrStatusTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 通过fdn信息查询隧道配置类型
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB006C8, cmdForServer = 1)
    public void querySignalTypeByTunnelKeyFDN(QAsnQuerySignalTypeByTunnelKeyReq reqMsg,
            QAsnQuerySignalTypeByTunnelKeyRsp rspMsg,
            Task pTask)
    {
        // Signal type looked up from tunnel keys; the task fills rspMsg and its oResult.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySignalTypeByTunnelKeyTask task = new QuerySignalTypeByTunnelKeyTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询静态CR隧道，根据CRLSP端点
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00669, cmdForServer = 1)
    public void queryStaticCR(QAsnQueryStaticCRReq reqMsg,
            QAsnQueryStaticCRRsp rspMsg,
            Task pTask)
    {
        // Static CR tunnels by LSP hop key; the two request flags decide whether bandwidth and
        // running status are added to the result.
        TrackerWrapper.getInstance().taskBeginCallBack();

        //是否查询带宽。true查询带宽。false不查询带宽
        Boolean isQueryRemainBw = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryBandWidth);

        //是否查询隧道运行状态。true查询隧道运行状态。false不隧道运行状态
        Boolean isQueryRunningStatus = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryLspRunningStatus);

        // The flags are passed as the Boolean values returned by parseBoolean; the task decides
        // what to do with them.
        QueryStaticCRTask task = new QueryStaticCRTask(reqMsg.lstLspHopKey, rspMsg.lstStaticCRTunnel, rspMsg.oResult,
                isQueryRemainBw, isQueryRunningStatus);

        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 北向接口查询静态CR隧道，根据CRLSP端点
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00577, cmdForServer = 1)
    public void queryStaticCRForNBI(QAsnQueryStaticCRReq reqMsg,
            QAsnQueryStaticCRRsp rspMsg,
            Task pTask)
    {
        // Same body as queryStaticCR under its own command code, including both request-driven
        // flags.
        TrackerWrapper.getInstance().taskBeginCallBack();

        //是否查询带宽。true查询带宽。false不查询带宽
        Boolean isQueryRemainBw = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryBandWidth);

        //是否查询隧道运行状态。true查询隧道运行状态。false不隧道运行状态
        Boolean isQueryRunningStatus = AsnTranslatorUtil.parseBoolean(reqMsg.isQueryLspRunningStatus);

        QueryStaticCRTask task = new QueryStaticCRTask(reqMsg.lstLspHopKey, rspMsg.lstStaticCRTunnel, rspMsg.oResult,
                isQueryRemainBw, isQueryRunningStatus);

        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询静态CR隧道，根据CRLSP端点，不查询带宽和运行状态
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00C3C, cmdForServer = 1)
    public void queryStaticCRForUtraffic(QAsnQueryStaticCRReq reqMsg,
            QAsnQueryStaticCRRsp rspMsg,
            Task pTask)
    {
        // Passes false for both flags, so this variant never asks for remaining bandwidth or
        // running status whatever the request says.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryStaticCRTask task = new QueryStaticCRTask(reqMsg.lstLspHopKey, rspMsg.lstStaticCRTunnel,
                rspMsg.oResult, false, false);
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询静态隧道
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00668, cmdForServer = 1)
    public void queryStatic(QAsnQueryStaticReq reqMsg,
            QAsnQueryStaticRsp rspMsg,
            Task pTask)
    {
        // Static tunnel query with no tracker callbacks around the task; QueryStaticTask alone
        // fills the response.
        QueryStaticTask task = new QueryStaticTask();
        task.execute(reqMsg, rspMsg, pTask);
    }
    
    
    /**
     * 
     * Description: <br>
     * 查询服务层隧道和底层隧道的关系
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00660, cmdForServer = 1)
    public void querySvrTunnelRelation(QAsnQuerySvrTunnelRelationReq reqMsg,
            QAsnQuerySvrTunnelRelationRsp rspMsg,
            Task pTask)
    {
        // Service-tunnel relations. Any exception from the task is caught and logged, and the end
        // callback then reports oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySvrTunnelRelationTask queryTask = new QuerySvrTunnelRelationTask();
        try
        {
            queryTask.execute(reqMsg, rspMsg, pTask);
        }
        catch (Exception e)
        {
            // The log line omits the exception itself, so the cause does not appear in the log.
            logger.error("querySvrTunnelRelation fail.");
        }
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询服务层隧道和底层隧道的关系
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 0x0b, cmdCode = 0xB00E19, cmdForServer = 1)
    public void querySvrTunnelRelationForUtraffic(QAsnQuerySvrTunnelRelationReq reqMsg,
            QAsnQuerySvrTunnelRelationRsp rspMsg,
            Task pTask)
    {
        // Declared with taskmgrID 0x0b instead of 5, and runs the task without a try block, so an
        // exception here escapes before the end callback.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySvrTunnelRelationTask queryTask = new QuerySvrTunnelRelationTask();
        queryTask.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询服务层隧道和底层隧道的关系
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x214596, cmdForServer = 1)
    public void querySvrTunnelRelationTrans(QAsnQuerySvrTunnelRelationReq reqMsg,
            QAsnQuerySvrTunnelRelationRsp rspMsg,
            Task pTask)
    {
        // Third entry point for QuerySvrTunnelRelationTask, with no exception handling, under its
        // own command code.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySvrTunnelRelationTask queryTask = new QuerySvrTunnelRelationTask();
        queryTask.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询TnlPGStatus
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0058B, cmdForServer = 1)
    public void queryTnlPGStatus(QAsnQueryTnlPGStatusReq reqMsg,
            QAsnQueryTnlPGStatusRsp rspMsg,
            Task pTask)
    {
        // Protection-group status, from the factory's QUERY_TNL_PG_STATUS task when registered or
        // else QueryTnlPGStatusTask; the code comes from oReturn.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ITnlPGTaskFactoryExtPoint factory =
                (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        if (factory != null)
        {
            logger.info("factory is not null.");
            IQTask task =
                    (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.QUERY_TNL_PG_STATUS);
            task.execute(reqMsg, rspMsg, pTask);
        }
        else
        {
            logger.info("factory is null.");
            QueryTnlPGStatusTask task = new QueryTnlPGStatusTask();
            task.execute(reqMsg, rspMsg, pTask);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oReturn.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询TnlPolicy
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0063B, cmdForServer = 1)
    public void queryTnlPolicy(QAsnQueryTnlPolicyReq reqMsg,
            QAsnQueryTnlPolicyRsp rspMsg,
            Task pTask)
    {
        // Tunnel policies on one NE; passes true as the last constructor argument, where
        // queryTnlPolicyWithoutKeyref passes false.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // CommonUtil.genList turns the one-element array into the device list that the task
        // queries.
        QueryTnlPolicyTask queryTask = new QueryTnlPolicyTask(
                CommonUtil.genList(new Integer[]{reqMsg.neID}),
                rspMsg.lstTnlPolicy,
                rspMsg.result,
                true);
        queryTask.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.result.retCode);
    }
    
    /**
     * 
     * Description: <br>
     * 查询Tnlpolicy，不带keyref
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00E69, cmdForServer = 1)
    public void queryTnlPolicyWithoutKeyref(QAsnQueryTnlPolicyReq reqMsg,
            QAsnQueryTnlPolicyRsp rspMsg,
            Task pTask)               
    {
        // Same as queryTnlPolicy but with false as the last argument; both report
        // rspMsg.result.retCode.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTnlPolicyTask queryTask = new QueryTnlPolicyTask(
                CommonUtil.genList(new Integer[]{reqMsg.neID}),
                rspMsg.lstTnlPolicy,
                rspMsg.result,
                false);
        queryTask.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.result.retCode);
    }

    /**
     * 
     * Description: <br>
     * 查询隧道运行状态 
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB0061B, cmdForServer = 1)
    public void queryTnlRunStatus(QAsnQueryTnlRunStatusFromNEReq reqMsg,
            QAsnQueryTnlRunStatusFromNERsp rspMsg,
            Task pTask)
    {
        // Tunnel running status from the NE through QueryTnlRunStatusFromNETask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTnlRunStatusFromNETask task = new QueryTnlRunStatusFromNETask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     * 查询隧道运行状态 ，MPLS 查询NCE功能
    * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB02D10, cmdForServer = 1)
    public void  queryTnlRunStatusByNCE(QAsnQryRunStatusReq reqMsg,
            QAsnQryRunStatusRsp rspMsg,
            Task pTask)
    {
        // Running status with a different request type, QAsnQryRunStatusReq, handled by
        // QryTnlRunStatusFromNETask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QryTnlRunStatusFromNETask task = new QryTnlRunStatusFromNETask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    /**
     * 
     * Description: <br>
     *  查询隧道
     * @param reqMsg
     * @param rspMsg
     * @param pTask
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xB00666, cmdForServer = 1)
    public void queryTunnel(QAsnQueryTunnelReq reqMsg,
            QAsnQueryTunnelRsp rspMsg,
            Task pTask)
    {
        // General tunnel query through QueryTunnelTask, reporting rspMsg.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelTask task = new QueryTunnelTask();
        task.execute(reqMsg, rspMsg, pTask);
        TrackerWrapper.getInstance().taskEndCallBack(rspMsg.oResult.result);
    }
    
    // Tunnel Part
    
    /**
     * getTunnelFDNByName|get tunnel FDN by name
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536299,
             cmdForServer = 1)
    public void queryTunnelFDNByName(QAsnQueryTunnelFDNByNameReq inputTuple, QAsnQueryTunnelFDNByNameRsp outputTuple,
        Task task)
    {
        // FDN lookup by tunnel name; the code comes from outputTuple.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelFDNByNameTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * queryTunnelInfoByPort|query tunnel information by port
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536179,
             cmdForServer = 1)
    public void queryTunnelInfoByPort(QAsnQueryTunnelInfoByPortReq inputTuple,
        QAsnQueryTunnelInfoByPortRsp outputTuple, Task task)
    {
        // Tunnels on a port; this response reports through oReturn.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelInfoByPortTask queryTask = new QueryTunnelInfoByPortTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oReturn.result);
    }
    
    /**
     * queryTunnelISUsed|query whether the tunnel is used
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536018,
             cmdForServer = 1)
    public void queryTunnelISUsed(QAsnQueryTunnelISUsedReq inputTuple, QAsnQueryTunnelISUsedRsp outputTuple, Task task)
    {
        // Whether tunnels are in use, checked by QueryTunnelISUsedTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelISUsedTask queryTask = new QueryTunnelISUsedTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryTunnelKey|query tunnel key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536023,
             cmdForServer = 1)
    public void queryTunnelKey(QAsnQueryTunnelKeyReq inputTuple, QAsnQueryTunnelKeyRsp outputTuple, Task task)
    {
        // Tunnel keys for a set of devices; the request's NE and VR pairs are reduced to distinct
        // NE IDs.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The VR ID in each pair is not used here; pairs (4, 0) and (4, 1) give the single device
        // 4.
        Set<Integer> devIdSet = new HashSet<Integer>();
        for (Object neIDAndVrIDObj : inputTuple.lstNeIDAndVrID)
        {
            // Elements are cast to QAsnNeIDAndVrID; the list must hold only that type.
            QAsnNeIDAndVrID neIDAndVrID = (QAsnNeIDAndVrID)neIDAndVrIDObj;
            int devID = neIDAndVrID.iNeID;
            devIdSet.add(devID);
        }
        // The device set, the response's key list and its result object go to the constructor, and
        // execute then fills them.
        new QueryTunnelKeyTask(devIdSet, outputTuple.tnlKeyList, outputTuple.oResult).execute(inputTuple, outputTuple,
            task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * QueryProtectionGroupKey|query protection group key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11546035,
             cmdForServer = 1)
    public void queryProtectionGroupKey(QAsnQueryProtectionGroupKeyReq inputTuple,
        QAsnQueryProtectionGroupKeyRsp outputTuple, Task task)
    {
        // Protection-group key query; it uses QueryProtectionGroupKeyTask directly, with no
        // factory lookup.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryProtectionGroupKeyTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryTunnelKeyFDN|query tunnel key by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535754,
             cmdForServer = 1)
    public void queryTunnelKeyFDN(QAsnQueryTunnelKeyFDNReq inputTuple, QAsnQueryTunnelKeyFDNRsp outputTuple, Task task)
    {
        // Tunnel key by FDN; the PMS variant below takes the same request and response types but a
        // different task.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelKeyFDNTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oReturn.result);
    }
    
    /**
     * queryTunnelKeyFDNByPMS|query tunnel key by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11537910,
             cmdForServer = 1)
    public void queryTunnelKeyFDNByPMS(QAsnQueryTunnelKeyFDNReq inputTuple, QAsnQueryTunnelKeyFDNRsp outputTuple,
        Task task)
    {
        // Same types as queryTunnelKeyFDN, handled by QueryTunnelKeyFDNByPMSTask and reporting
        // oReturn.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelKeyFDNByPMSTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oReturn.result);
    }
    
    // Tunnel Part
    
    /**
     * queryTunnelNameByFDN|query tunnel name by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536298,
             cmdForServer = 1)
    public void queryTunnelNameByFDN(QAsnQueryTunnelNameByFDNReq inputTuple,
        QAsnQueryTunnelNameByFDNRsp outputTuple, Task task)
    {
        // Resource IDs go in through the constructor and the task fills the response's ID and name
        // list and its result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelNameByFDNTask(inputTuple.resIDList, outputTuple.resIDAndNameList, outputTuple.result).execute(
            inputTuple,
            outputTuple,
            task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * queryTunnelOamDetailByFDN|query tunnel OAM detail by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536015,
             cmdForServer = 1)
    public void queryTunnelOamDetailByFDN(QAsnQueryOAMInfoReq inputTuple, QAsnQueryOAMInfoRsp outputTuple, Task task)
    {
        // OAM detail served by QueryTunnelOamDetailFromDB, reporting outputTuple.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryTunnelOamDetailFromDB().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryTunnelOamStausDetailByFDN|query tunnel OAM status by FDN
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11537003,
             cmdForServer = 1)
    public void queryTunnelOamStausDetailByFDN(QAsnQueryOAMInfoReq inputTuple, QAsnQueryOAMInfoRsp outputTuple,
        Task task)
    {
        // OAM status, with the task chosen by MplsUtil.hasExtendPoint().
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // The test is negated compared with clearOAMInfoTask: without an extension point
        // GetOamStatusTask69 runs, with one GetOamStatusTask79.
        if (!MplsUtil.hasExtendPoint())
        {
            logger.info("it is not PTN device.");
            new GetOamStatusTask69().execute(inputTuple, outputTuple, task);
        }
        else
        {
            logger.info("it is PTN device.");
            new GetOamStatusTask79().execute(inputTuple, outputTuple, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryVpnByTnlKey|query VPN by tunnel key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535967,
             cmdForServer = 1)
    public void queryVpnByTnlKey(QAsnQueryVpnByTnlKeyReq inputTuple, QAsnQueryVpnByTnlKeyRsp outputTuple, Task task)
    {
        // VPNs bound to tunnel keys, found by QueryVpnByTnlKeyTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryVpnByTnlKeyTask queryTask = new QueryVpnByTnlKeyTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * queryVpnByTnlKeyTrans|query VPN by tunnel key
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 2180501,
             cmdForServer = 1)
    public void queryVpnByTnlKeyTrans(QAsnQueryVpnByTnlKeyReq inputTuple, QAsnQueryVpnByTnlKeyRsp outputTuple, Task task)
    {
        // Same task and types as queryVpnByTnlKey under a different command code.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryVpnByTnlKeyTask queryTask = new QueryVpnByTnlKeyTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * refleshSPRingSwitchStatus|refresh MPLS ring switch status
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536351,
             cmdForServer = 1)
    public void refleshSPRingSwitchStatus(QAsnRefleshSPRingSwitchStatusReq inputTuple,
        QAsnRefleshSPRingSwitchStatusRsp outputTuple, Task task)
    {
        // Ring switch-status refresh; the task fills outputTuple.oResult.
        TrackerWrapper.getInstance().taskBeginCallBack();
        RefleshSPRingSwitchStatusTask queryTask = new RefleshSPRingSwitchStatusTask();
        queryTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * ReserveRingBandwith|ReserveRingBandwith
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536348,
             cmdForServer = 1)
    public void reserveRingBandwith(QAsnReserveRingBandwithReq inputTuple, QAsnReserveRingBandwithRsp outputTuple,
        Task task)
    {
        // The request is passed both to the constructor and to execute, so the task can read it
        // before execution.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ReserveRingBandwithTask configTask = new ReserveRingBandwithTask(inputTuple);
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * setMpls|setMpls
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535926,
             cmdForServer = 1)
    public void setMpls(QAsnSetMplsReq inputTuple, QAsnSetMplsRsp outputTuple, Task task)
    {
        // MPLS settings on NEs through SetMplsTask, reporting outputTuple.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SetMplsTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * setMplsForNBI|setMpls for NBI
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536209,
             cmdForServer = 1)
    public void setMplsForNBI(QAsnSetMplsReq inputTuple, QAsnSetMplsRsp outputTuple, Task task)
    {
        // Identical to setMpls under another command code, sharing SetMplsTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SetMplsTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * setTunnelReverseLsp|set tunnel reverse LSP
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536798,
             cmdForServer = 1)
    public void setTunnelReverseLsp(QAsnSetTunnelReverseLspReq inputTuple, QAsnSetTunnelReverseLspRsp outputTuple,
        Task task)
    {
        // Sets the reverse LSP of a tunnel; getTunnelReverseLspTask reads it and
        // undoTunnelReverseLsp removes it.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetTunnelReverseLspTask configTask = new SetTunnelReverseLspTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchProtectionGroup|switch protection group
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536012,
             cmdForServer = 1)
    public void switchProtectionGroup(QAsnSwitchProtectionGroupReq inputTuple,
        QAsnSwitchProtectionGroupRsp outputTuple, Task task)
    {
        // Protection-group switch through SwitchProtectionGroupTask directly, with no factory
        // lookup.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SwitchProtectionGroupTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchServiceOAMStandard|switch service OAM standard
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536637,
             cmdForServer = 1)
    public void switchServiceOAMStandard(QAsnSwitchServiceOAMStandardReq inputTuple,
        QAsnSwitchServiceOAMStandardRsp outputTuple, Task task)
    {
        // Switches the service OAM standard; the code is read from outputTuple.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new SwitchServiceOAMStandardTask().execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.result.result);
    }
    
    /**
     * switchStatus|RSVP tunnel force switching
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536909,
             cmdForServer = 1)
    public void switchStatus(QAsnRsvpTunnelForceSwitchingReq inputTuple,
        QAsnRsvpTunnelForceSwitchingRsp outputTuple, Task task)
    {
        // One of three switchStatus overloads; Java selects it by the RSVP force-switching request
        // type, and each overload has its own cmdCode.
        TrackerWrapper.getInstance().taskBeginCallBack();
        RsvpTunnelForceSwitchTask configTask = new RsvpTunnelForceSwitchTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchStatus|SR-TE tunnel force switching
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11546034,
             cmdForServer = 1)
    public void switchStatus(QAsnSrTeTunnelForceSwitchingReq inputTuple,
        QAsnSrTeTunnelForceSwitchingRsp outputTuple, Task task)
    {
        // The SR-TE overload of switchStatus, handled by SrTeTunnelForceSwitchTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SrTeTunnelForceSwitchTask configTask = new SrTeTunnelForceSwitchTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * switchStatus|switch ring status
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11536349,
             cmdForServer = 1)
    public void switchStatus(QAsnSwitchStatusReq inputTuple, QAsnSwitchStatusRsp outputTuple, Task task)
    {
        // The ring overload of switchStatus, taking QAsnSwitchStatusReq and running
        // SwitchStatusTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SwitchStatusTask configTask = new SwitchStatusTask();
        configTask.execute(inputTuple, outputTuple, task);
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }
    
    /**
     * undeployTnlPG|undeploy tunnel protection group; uses the extension point's task when one is registered
     */
    @TaskDes(taskmgrID = 5,
             cmdCode = 11535726,
             cmdForServer = 1)
    public void undeployTnlPG(QAsnUnDeployTnlPGReq inputTuple, QAsnUnDeployTnlPGRsp outputTuple, Task task)
    {
        // Fetches the factory each call; its UNDEPLOY task is used when one is registered.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        // Without a factory the local UnDeployTnlPGTask runs; either way oResult.result is
        // reported.
        if (null != factory)
        {
            logger.info("factory is not null.");
            ((IQTask)factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.UNDEPLOY)).execute(inputTuple,
                outputTuple,
                task);
        }
        else
        {
            logger.info("factory is null.");
            new UnDeployTnlPGTask().execute(inputTuple, outputTuple, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(outputTuple.oResult.result);
    }

    /**
     * 删除隧道<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536001, cmdForServer = 1)
    public void undeployTunnel(QAsnUnDeployTunnelReq req, QAsnUnDeployTunnelRsp rsp, Task task) {
        // UnDeployTunnelTask reverses deployTunnel; the end callback reads rsp.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        UnDeployTunnelTask configTask = new UnDeployTunnelTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 撤销隧道反向LSP <br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536799, cmdForServer = 1)
    public void undoTunnelReverseLsp(QAsnUndoTunnelReverseLspReq req, QAsnUndoTunnelReverseLspRsp rsp, Task task) {

        // Removes a tunnel's reverse LSP through UndoTunnelReverseLspTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        UndoTunnelReverseLspTask configTask = new UndoTunnelReverseLspTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 校验隧道资源<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536912, cmdForServer = 1)
    public void verifyTunnelResource(QAsnVerifyTunnelResourceReq req, QAsnVerifyTunnelRecourseRsp rsp, Task task) {
        // Tunnel resource check; another verifyTunnelResource overload below takes a tunnel query
        // request instead and syncs RSVP tunnels.
        TrackerWrapper.getInstance().taskBeginCallBack();
        VerifyTunnelResourceTask configTask = new VerifyTunnelResourceTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Builds the APS settings sent with the post-creation modify request by copying east/west
     * enable, holdoff and wtr from the ring's APS data.
     */
    private QAsnSPRingAPSBase getApsBase(QAsnSPRingAPSBase apsBase) {
        QAsnSPRingAPSBase newApsInfo = new QAsnSPRingAPSBase();
        newApsInfo.eastEnable = apsBase.eastEnable;
        newApsInfo.holdoff = apsBase.holdoff;
        newApsInfo.poOperMask = apsBase.poOperMask;
        newApsInfo.westEnable = apsBase.westEnable;
        newApsInfo.wtr = apsBase.wtr;
        // Overwrites the copied mask, so the returned object always carries 0x0f as poOperMask
        // whatever the source held.
        newApsInfo.poOperMask = (int) 0x0f;
        return newApsInfo;
    }

    /**
     * Collects APS settings for rings whose APS is active on either side and switches those rings'
     * APS off in the create request, so the ring is created first and APS is applied after.
     */
    private QAsnModifySPRingAPSReq getModifyRingApsReq(QAsnCreateSPRingReq req) {
        QAsnModifySPRingAPSReq modifyApsReq = new QAsnModifySPRingAPSReq();
        modifyApsReq.iUserID = req.iUserID;
        // Every APS modify request built here carries the same task flag, the UTF-8 bytes of
        // "VMF_RING".
        modifyApsReq.strTaskFlag = new String("VMF_RING").getBytes(StandardCharsets.UTF_8);
        // ringList is read by index with get(i), so it must be a list type that supports indexed
        // access.
        int len = req.ringList.size();
        for (int i = 0; i < len; i++) {
            QAsnSPRingInfo ring = (QAsnSPRingInfo) req.ringList.get(i);
            // The FDN is built from the ring's NE ID, 0 and the ring ID, and serialized into the
            // entry below.
            MplsRingUniResIDParser ringFdn = new MplsRingUniResIDParser(ring.ringBaseInfo.sprFDN.neID, 0,
                    ring.ringBaseInfo.ringID);
            // Either side active is enough; a ring with east active and west inactive still gets
            // one entry, carrying both sides' values.
            if ((ring.ringAPS.eastEnable == Ring.OAM_ACTIVE_STATE_ENUM.ACTIVE
                    .intValue()) || (ring.ringAPS.westEnable == Ring.OAM_ACTIVE_STATE_ENUM.ACTIVE.intValue())) {
                QAsnSPRingAPSInfo ringAps = new QAsnSPRingAPSInfo();
                ringAps.apsInfo = this.getApsBase(ring.ringAPS);
                // sprFDN is the same object as the ring's own, so assigning strFDN on the next
                // line also changes the FDN string of the ring in the create request.
                ringAps.sprFDN = ring.ringBaseInfo.sprFDN;
                ringAps.sprFDN.strFDN = ringFdn.serialize().getBytes(StandardCharsets.UTF_8);
                modifyApsReq.modifyAPSList.add(ringAps);
                // Both sides are switched off in the request only after their values were copied
                // above; reversing the order would send deactivated APS.
                ring.ringAPS.eastEnable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
                ring.ringAPS.westEnable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
            }
        }
        return modifyApsReq;
    }

    /**
     * Builds two OAM entries per ring, east then west, from the ring's OAM settings, and turns off
     * OAM enable in the create request for both directions.
     */
    private QAsnModifySPRingOAMReq getModifyRingOAMReq(QAsnCreateSPRingReq req) {
        int ringState = 1;
        QAsnModifySPRingOAMReq modifyOamReq = new QAsnModifySPRingOAMReq();
        modifyOamReq.iUserID = req.iUserID;
        // Same task flag as the APS request, the UTF-8 bytes of "VMF_RING".
        modifyOamReq.strTaskFlag = new String("VMF_RING").getBytes(StandardCharsets.UTF_8);
        int len = req.ringList.size();
        for (int i = 0; i < len; i++) {
            QAsnSPRingInfo ring = (QAsnSPRingInfo) req.ringList.get(i);
            MplsRingUniResIDParser ringFdn = new MplsRingUniResIDParser(ring.ringBaseInfo.sprFDN.neID, 0,
                    ring.ringBaseInfo.ringID);
            // Added for every ring, without an active check, unlike APS; a ring with OAM off still
            // gets an entry carrying its disabled state.
            QAsnSPRingOAMInfo ringEastOam = new QAsnSPRingOAMInfo();
            ringEastOam.oamInfo = this.getOAMBase(ring.eastRingOAM);
            ringEastOam.direction = Ring.RING_DIRECTION_ENUM.EAST;
            ringEastOam.sprFDN = ring.ringBaseInfo.sprFDN;
            // Serialized with UTF-8, which transOAMRsp relies on when it decodes the FDN back to a
            // ring ID.
            ringEastOam.sprFDN.strFDN = ringFdn.serialize().getBytes(StandardCharsets.UTF_8);
            // Both direction entries use 0x01 as poCompOperMask.
            ringEastOam.poCompOperMask = (int) 0x01;
            modifyOamReq.modifyOAMList.add(ringEastOam);
            // Cleared only after getOAMBase copied the value, so the entry keeps the original
            // enable state while the create request no longer has it.
            ring.eastRingOAM.enable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;

            QAsnSPRingOAMInfo ringWestOam = new QAsnSPRingOAMInfo();
            ringWestOam.oamInfo = this.getOAMBase(ring.westRingOAM);
            ringWestOam.direction = Ring.RING_DIRECTION_ENUM.WEST;
            // East and west entries and the ring all share one sprFDN object; both entries
            // therefore end up with the same strFDN.
            ringWestOam.sprFDN = ring.ringBaseInfo.sprFDN;
            ringWestOam.sprFDN.strFDN = ringFdn.serialize().getBytes(StandardCharsets.UTF_8);
            ringWestOam.poCompOperMask = (int) 0x01;
            modifyOamReq.modifyOAMList.add(ringWestOam);
            // After this loop no ring in the request has OAM enabled in either direction when
            // CreateSPRingTask runs.
            ring.westRingOAM.enable = Ring.OAM_ACTIVE_STATE_ENUM.DEACTIVE;
        }
        return modifyOamReq;
    }

    /**
     * Copies enable, exp, frequency, mode, sd and sf from the ring's OAM settings into a new
     * object for the modify request.
     */
    private QAsnSPRingOAMBase getOAMBase(QAsnSPRingOAMBase oamBase) {
        QAsnSPRingOAMBase newBaseInfo = new QAsnSPRingOAMBase();
        newBaseInfo.enable = oamBase.enable;
        newBaseInfo.exp = oamBase.exp;
        newBaseInfo.frequency = oamBase.frequency;
        newBaseInfo.mode = oamBase.mode;
        newBaseInfo.poOperMask = oamBase.poOperMask;
        newBaseInfo.sd = oamBase.sd;
        newBaseInfo.sf = oamBase.sf;
        // The copied mask is replaced, so every returned OAM base carries 0x3f.
        newBaseInfo.poOperMask = (int) 0x3f;
        return newBaseInfo;
    }

    /**
     * 同步隧道信息<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536035, cmdForServer = 1)
    public void verifyTunnelResource(QAsnQueryTunnelReq req, QAsnQueryRSVPTnlFromNERsp rsp, Task task) {
        // Overload taking a tunnel query request; it collects NE IDs and syncs RSVP tunnels
        // through SyncRsvpTnlTask.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 收集设备ID
        Collection<Integer> devIdList = new ArrayList<>(req.lstNeIDAndVrID.size());
        // The NE list may repeat devices; each pair contributes its iNeID in order.
        int len = req.lstNeIDAndVrID.size();
        for (int i = 0; i < len; i++) {
            // Each element is cast to QAsnNeIDAndVrID; the VR ID is not used.
            devIdList.add(((QAsnNeIDAndVrID) req.lstNeIDAndVrID.get(i)).iNeID);
        }

        // The device list goes to the constructor, and the request and response to execute.
        SyncRsvpTnlTask syncRsvpTnl = new SyncRsvpTnlTask(devIdList);
        syncRsvpTnl.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 同步于VMT的隧道信息消息 <br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544577)
    public void verifyTunnelResourceForVMT(QAsnQueryTunnelReq req, QAsnQueryRSVPTnlFromNERsp rsp, Task task) {
        // Variant with a rights check before syncing. Its @TaskDes sets no cmdForServer.
        TrackerWrapper.getInstance().taskBeginCallBack();

        // 收集设备ID
        Collection<Integer> devIdList = new ArrayList<>(req.lstNeIDAndVrID.size());
        int len = req.lstNeIDAndVrID.size();
        for (int i = 0; i < len; i++) {
            devIdList.add(((QAsnNeIDAndVrID) req.lstNeIDAndVrID.get(i)).iNeID);
        }

        // The command code passed to the check is this method's own cmdCode, 11544577.
        int ret = ImapRight.checkRight(0, task, devIdList, 11544577);

        // A nonzero code means the check failed: the response is reset to defaults and then
        // carries that code, and the handler returns without syncing.
        if (0 != ret) {
            // Resetting first ensures oResult exists before the code is written into it.
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.oResult.result = ret;
            return;
        }

        SyncRsvpTnlTask syncRsvpTnl = new SyncRsvpTnlTask(devIdList);
        syncRsvpTnl.execute(req, rsp, task);

        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 设置隧道性能数据采集开关<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537318, cmdForServer = 1)
    public void setTPStatisticCfg(QAsnSetTPStatisticCfgReq req, QAsnSetTPStatisticCfgRsp rsp, Task task) {
        // Sets the tunnel performance-collection switch through SetTPStatisticCfgTask;
        // getTPStatisticCfg reads it.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetTPStatisticCfgTask configTask = new SetTPStatisticCfgTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 查询隧道性能数据采集开关<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537316, cmdForServer = 1)
    public void getTPStatisticCfg(QAsnGetTPStatisticCfgReq req, QAsnGetTPStatisticCfgRsp rsp, Task task) {
        // Reads the switch set by setTPStatisticCfg, reporting rsp.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetTPStatisticCfgTask configTask = new GetTPStatisticCfgTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);

    }

    /**
     * 隧道重路由 <br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536631, cmdForServer = 1)
    public void rerouteTunnelTask(QAsnRerouterTunnelReq req, QAsnRerouterTunnelRsp rsp, Task task) {
        // Tunnel reroute through RerouteTunnelTask, reporting rsp.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        RerouteTunnelTask configTask = new RerouteTunnelTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 配置切片信息<br>
     *
     * @param req 请求
     * @param rsp 应答
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538309, cmdForServer = 1)
    public void setServiceSliceInfoTask(QAsnSetServiceSliceInfoReq req, QAsnSetServiceSliceInfoRsp rsp, Task task) {
        // Slice information setup, with begin and end log lines around the tracker callbacks.
        TrackerWrapper.getInstance().taskBeginCallBack();
        logger.info("setServiceSliceInfoTask begin.");
        SetServiceSliceInfoTask configTask = new SetServiceSliceInfoTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        logger.info("setServiceSliceInfoTask end.");
    }

    /**
     * 查询BGP LSP相关配置<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538388, cmdForServer = 1)
    public void queryBgpLspTnl(QAsnQueryBgpLspTnlReq req, QAsnQueryBgpLspTnlRsp rsp, Task task) {
        // BGP LSP configuration query through QueryBgpLspTnlTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryBgpLspTnlTask configTask = new QueryBgpLspTnlTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 查询亲合字映射<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545664, cmdForServer = 1)
    public void queryAffinityMapping(QAsnQueryAffinityMappingReq req, QAsnQueryAffinityMappingRsp rsp, Task task) {
        // Reads affinity mappings; createAffinityMapping writes them.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryAffinityMappingTask configTask = new QueryAffinityMappingTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 配置亲合字映射<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545665, cmdForServer = 1)
    public void createAffinityMapping(QAsnCreateAffinityMappingReq req, QAsnCreateAffinityMappingRsp rsp, Task task) {
        // Writes affinity mappings through CreateAffinityMappingTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateAffinityMappingTask configTask = new CreateAffinityMappingTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 同步隧道运行状态信息<br>
     *
     * @param req 请求
     * @param rsp 应答
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545755, cmdForServer = 1)
    public void syncTnlRunStatusInfo(QAsnSyncRunStatusInfoReq req, QAsnSyncRunStatusInfoRsp rsp, Task task) {
        // Syncs tunnel running-status information through SyncTnlRunStatusInfoTask, reporting
        // rsp.oResult.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        SyncTnlRunStatusInfoTask configTask = new SyncTnlRunStatusInfoTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 创建隧道组关联组<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545784, cmdForServer = 1)
    public void createAssioateTunnelGroup(QAsnCreateAssociateTunnelGroupReq req, QAsnCreateAssociateTunnelGroupRsp rsp,
            Task task) {
        // Creates an associate tunnel group (method name spelled as declared).
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateAssociateTunnelGroupTask configTask = new CreateAssociateTunnelGroupTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * 删除隧道组关联组<br>
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545785, cmdForServer = 1)
    public void deleteAssioateTunnelGroup(QAsnDeleteAssociateTunnelGroupReq req, QAsnDeleteAssociateTunnelGroupRsp rsp,
            Task task) {
        // Deletes an associate tunnel group; the create and delete handlers use separate request
        // types.
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteAssociateTunnelGroupTask configTask = new DeleteAssociateTunnelGroupTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * bind associate TunnelGroup
     * 
     * @param req
     * @param rsp
     * @param t
     */
    @TaskDes(cmdCode = 11545786, taskmgrID = 5, cmdForServer = 1)
    public void bindAssioateTunnelGroup(QAsnBindAssociateTunnelGroupReq req, QAsnBindAssociateTunnelGroupRsp rsp,
        Task t)
    {
        // Binds tunnels to an associate group; the task parameter is named t here, and the local
        // task variable is named task.
        TrackerWrapper.getInstance().taskBeginCallBack();
        BindAssociateTunnelGroupTask task = new BindAssociateTunnelGroupTask();
        task.execute(req, rsp, t);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * unbind associate TunnelGroup
     * 
     * @param req
     * @param rsp
     * @param t
     */
    @TaskDes(cmdCode = 11545787, taskmgrID = 5, cmdForServer = 1)
    public void unbindAssioateTunnelGroup(QAsnBindAssociateTunnelGroupReq req, QAsnBindAssociateTunnelGroupRsp rsp,
        Task t)
    {
        // Unbinding takes the bind request and response types and differs from bind only in the
        // task class.
        TrackerWrapper.getInstance().taskBeginCallBack();
        UnbindAssociateTunnelGroupTask task = new UnbindAssociateTunnelGroupTask();
        task.execute(req, rsp, t);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * Query MPLS TE Link
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545782, taskmgrID = 5, cmdForServer = 1)
    public void queryMplsTeLink(QAsnQueryMplsTeLinkReq req, QAsnQueryMplsTeLinkRsp rsp, Task task)
    {
        // Reads MPLS TE link settings through QueryMplsTeLinkTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryMplsTeLinkTask t = new QueryMplsTeLinkTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * Configure MPLS TE link
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545783, taskmgrID = 5, cmdForServer = 1)
    public void modifyMplsTeLink(QAsnModifyMplsTeLinkReq req, QAsnModifyMplsTeLinkRsp rsp, Task task)
    {
        // Changes MPLS TE link settings; queryMplsTeLink reads them back.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyMplsTeLinkTask t = new ModifyMplsTeLinkTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * delete P2MP Template
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545799, taskmgrID = 5, cmdForServer = 1)
    public void deleteP2mpTemplate(QAsnDeleteP2mpTemplateReq req, QAsnDeleteP2mpTemplateRsp rsp, Task task)
    {
        // P2MP template deletion, reporting rsp.result.result like the other template handlers.
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteP2mpTempTask t = new DeleteP2mpTempTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * modify P2MP Template
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545800, taskmgrID = 5, cmdForServer = 1)
    public void modifyP2mpTemplate(QAsnModifyP2mpTemplateReq req, QAsnModifyP2mpTemplateRsp rsp, Task task)
    {
        // P2MP template modification through ModifyP2mpTempTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyP2mpTempTask t = new ModifyP2mpTempTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * get P2MP Template
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545801, taskmgrID = 5, cmdForServer = 1)
    public void getP2mpTemplate(QAsnGetP2mpTemplateReq req, QAsnGetP2mpTemplateRsp rsp, Task task)
    {
        // P2MP template read through GetP2mpTempTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetP2mpTempTask t = new GetP2mpTempTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * configure LeafList expath.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545834, taskmgrID = 5, cmdForServer = 1)
    public void configLeaflistExpathTask(QAsnConfigLeafListExpathReq req, QAsnConfigLeafListExpathRsp rsp, Task task)
    {
        // Leaf-list explicit path configuration; the code is read from rsp.result.result.
        TrackerWrapper.getInstance().taskBeginCallBack();
        ConfigLeaflistExpathTask t = new ConfigLeaflistExpathTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * 预留共享静态CR-LSP远端隧道标签.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545828, taskmgrID = 5, cmdForServer = 1)
    public void createRemoteTnlLabel(QAsnCreateRemoteTnlLabelReq req, QAsnCreateRemoteTnlLabelRsp rsp, Task task)
    {
        // Reports rsp.oResult.retCode, the field this response uses for its code.
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateRemoteTnlLabelTask t = new CreateRemoteTnlLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }
    
    /**
     * 取消预留共享静态CR-LSP远端隧道标签.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545829, taskmgrID = 5, cmdForServer = 1)
    public void deleteRemoteTnlLabel(QAsnCreateRemoteTnlLabelReq req, QAsnCreateRemoteTnlLabelRsp rsp, Task task)
    {
        // Takes the create types, QAsnCreateRemoteTnlLabelReq and Rsp, and differs from the create
        // handler only in running DeleteRemoteTnlLabelTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteRemoteTnlLabelTask t = new DeleteRemoteTnlLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }
    
    /**
     * query remote tunnel label task.
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545967, taskmgrID = 5, cmdForServer = 1)
    public void queryRemoteTnlLabel(QAsnQueryRemoteTnlLabelReq req, QAsnQueryRemoteTnlLabelRsp rsp, Task task)
    {
        // Calls executeTask rather than execute on QueryRemoteTnlLabelTask and reports
        // oResult.retCode.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRemoteTnlLabelTask t = new QueryRemoteTnlLabelTask();
        t.executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode);
    }
    
    /**
     * query Sr Be Trail Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545842, taskmgrID = 5, cmdForServer = 1)
    public void querySrBeTrailTask(QAsnQuerySrBeTrailReq req, QAsnQuerySrBETrailRsp rsp, Task task)
    {
        // SR BE trail query; note the response type spells BE in capitals while the request spells
        // Be.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySrBeTrailTask t = new QuerySrBeTrailTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
    
    /**
     * query Tunnel CirPir Used Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11539003, taskmgrID = 5, cmdForServer = 1)
    public void queryTunnelCirPirUsedTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        // Health-check item: the request and response are health-check types, and the code comes
        // from rsp.errorCode.retCode.
        logger.info("queryTunnelCirPirUsedTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelCirPirUsedTask t = new QueryTunnelCirPirUsedTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        logger.info("queryTunnelCirPirUsedTask end.");
    }
    
    /**
     * query Port Tunnel Number Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11539004, taskmgrID = 5, cmdForServer = 1)
    public void queryPortTunnelNumberTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        // Same health-check types and errorCode.retCode reporting as the CIR/PIR handler; its log
        // lines carry that handler's text.
        logger.info("queryTunnelCirPirUsedTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryPortTunnelNumberTask t = new QueryPortTunnelNumberTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        logger.info("queryTunnelCirPirUsedTask end.");
    }
    
    /**
     * query Tunnel Usage Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11539000, taskmgrID = 5, cmdForServer = 1)
    public void queryTunnelUsageTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        // Tunnel usage health-check item, reporting rsp.errorCode.retCode.
        logger.info("queryTunnelUsageTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryTunnelUsageTask t = new QueryTunnelUsageTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorCode.retCode);
        logger.info("queryTunnelUsageTask end.");
    }
    
    /**
     * query Expath Detail Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545957, taskmgrID = 5, cmdForServer = 1)
    public void queryExpathDetailTask(QAsnQueryExPathDetailReq req, QAsnQueryExPathDetailRsp rsp, Task task)
    {
        // Explicit-path detail read through QueryExpathDetailTask.
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryExpathDetailTask t = new QueryExpathDetailTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Set LSR ID Task
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(cmdCode = 11545841, taskmgrID = 5, cmdForServer = 1)
    public void setLsrIDTask(QAsnSetLsrIDReq req, QAsnSetLsrIDRsp rsp, Task task)
    {
        // Sets LSR IDs through SetLsrIdTask, with log lines before the begin and after the end
        // callback.
        logger.info("setLsrIDTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetLsrIdTask t = new SetLsrIdTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("setLsrIDTask end.");
    }
    
    /**
     * 占用Tunnel Bypass LDP标签
     * 
     * @param req
     *            QAsnTnlBypassNeLabelOccupyReq
     * @param rsp
     *            QAsnTnlBypassNeLabelOccupyRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545968, taskmgrID = 5, cmdForServer = 1)
    public void occupyTnlBypassNeLabelTask(QAsnTnlBypassNeLabelOccupyReq req, QAsnTnlBypassNeLabelOccupyRsp rsp,
        Task task)
    {
        // Occupies bypass labels with no tracker callbacks; only the begin and end log lines
        // surround the task.
        logger.info("occupyTnlBypassNeLabelTask begin.");
        OccupyTnlBypassNeLabelTask t = new OccupyTnlBypassNeLabelTask();
        t.execute(req, rsp, task);
        logger.info("occupyTnlBypassNeLabelTask end.");
    }
    
    /**
     * 释放Tunnel Bypass LDP标签
     * 
     * @param req
     *            QAsnTnlBypassNeLabelOccupyReq
     * @param rsp
     *            QAsnTnlBypassNeLabelOccupyRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545969, taskmgrID = 5, cmdForServer = 1)
    public void releaseTnlBypassNeLabelTask(QAsnTnlBypassNeLabelOccupyReq req, QAsnTnlBypassNeLabelOccupyRsp rsp,
        Task task)
    {
        // Releases labels taken by occupyTnlBypassNeLabelTask, taking the same request and
        // response types and also running without tracker callbacks.
        logger.info("releaseTnlBypassNeLabelTask begin.");
        ReleaseTnlBypassNeLabelTask t = new ReleaseTnlBypassNeLabelTask();
        t.execute(req, rsp, task);
        logger.info("releaseTnlBypassNeLabelTask end.");
    }
    
    /**
     * 按照设备组查询设备已经占用的Tunnel Bypass LDP标签.
     * 
     * @param req
     *            QAsnQueryBypassTnlReq
     * @param rsp
     *            QAsnQueryBypassTnlRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11546067, taskmgrID = 5, cmdForServer = 1)
    public void queryBypassTnlByDevGroupTask(QAsnQueryBypassTnlReq req, QAsnQueryBypassTnlRsp rsp, Task task)
    {
        // Runs QueryBypassTnlTask with no tracker callbacks; queryBypassTnlDevTask below runs the
        // same task under another command code.
        QueryBypassTnlTask t = new QueryBypassTnlTask();
        t.execute(req, rsp, task);
    }
    
    /**
     * 查询设备已经占用的Tunnel Bypass LDP标签.
     * 
     * @param req
     *            QAsnQueryBypassTnlReq
     * @param rsp
     *            QAsnQueryBypassTnlRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11546068, taskmgrID = 5, cmdForServer = 1)
    public void queryBypassTnlDevTask(QAsnQueryBypassTnlReq req, QAsnQueryBypassTnlRsp rsp, Task task)
    {
        // Same task and types as the device-group variant, so any difference between the two
        // requests is handled inside QueryBypassTnlTask.
        QueryBypassTnlTask t = new QueryBypassTnlTask();
        t.execute(req, rsp, task);
    }
    
    /**
     * 查询设备已经占用的标签.
     * 
     * @param req
     *            QAsnQueryOccupiedLabelReq
     * @param rsp
     *            QAsnQueryOccupiedLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11546115, taskmgrID = 5, cmdForServer = 1)
    public void queryOccupiedLabelTask(QAsnQueryOccupiedLabelReq req, QAsnQueryOccupiedLabelRsp rsp, Task task)
    {
        // Occupied-label query run without tracker callbacks.
        QueryOccupiedLabelTask t = new QueryOccupiedLabelTask();
        t.execute(req, rsp, task);
    }
    
    /**
     * 查询sr label
     * 
     * @param req
     *            QAsnQuerySRLinkageLabelReq
     * @param rsp
     *            QAsnQuerySRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545962, taskmgrID = 5, cmdForServer = 1)
    public void querySRLabelTask(QAsnQuerySRLinkageLabelReq req, QAsnQuerySRLinkageLabelRsp rsp, Task task)
    {
        // SR label read, with log lines before the begin and after the end callback.
        logger.info("query SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        QuerySRLabelTask t = new QuerySRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("query SR Label Task end.");
    }
    
    /**
     * 创建sr label
     * 
     * @param req
     *            QAsnCreateSRLinkageLabelReq
     * @param rsp
     *            QAsnCreateSRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545963, taskmgrID = 5, cmdForServer = 1)
    public void createSRLabelTask(QAsnCreateSRLinkageLabelReq req, QAsnCreateSRLinkageLabelRsp rsp, Task task)
    {
        // SR label creation through CreateSRLabelTask, reporting rsp.oResult.result.
        logger.info("create SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateSRLabelTask t = new CreateSRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("create SR Label Task end.");
    }
    
    /**
     * 修改sr label
     * 
     * @param req
     *            QAsnCreateSRLinkageLabelReq
     * @param rsp
     *            QAsnCreateSRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545964, taskmgrID = 5, cmdForServer = 1)
    public void modifySRLabelTask(QAsnCreateSRLinkageLabelReq req, QAsnCreateSRLinkageLabelRsp rsp, Task task)
    {
        // Modification takes the create types QAsnCreateSRLinkageLabelReq and Rsp and runs
        // ModifySRLabelTask.
        logger.info("modify SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifySRLabelTask t = new ModifySRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("modify SR Label Task end.");
    }
    
    /**
     * 删除sr label
     * 
     * @param req
     *            QAsnCreateSRLinkageLabelReq
     * @param rsp
     *            QAsnCreateSRLinkageLabelRsp
     * @param task
     *            Task
     */
    @TaskDes(cmdCode = 11545965, taskmgrID = 5, cmdForServer = 1)
    public void deleteSRLabelTask(QAsnCreateSRLinkageLabelReq req, QAsnCreateSRLinkageLabelRsp rsp, Task task)
    {
        // Deletion also takes the create types, running DeleteSRLabelTask and reporting
        // rsp.oResult.result.
        logger.info("delete SR Label Task begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteSRLabelTask t = new DeleteSRLabelTask();
        t.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.info("delete SR Label Task end.");
    }
}
