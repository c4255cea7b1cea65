/*
 * Maps route configuration and route query commands for one task manager onto separate task
 * objects. Each public method carries a TaskDes annotation with taskmgrID 5, cmdForServer 1 and
 * its own cmdCode, and takes a request, a response and the Task. Most handlers wrap their work in
 * TrackerWrapper's taskBeginCallBack and taskEndCallBack. Between those two calls a handler builds
 * a fresh task object, calls execute(req, rsp, task), and then reads a result code back out of the
 * response, so the code passed on is whatever the task left in rsp. Only the TrackerWrapper
 * singleton and a static logger are shared. A few handlers do extra work first: choosing IPv4 or
 * IPv6 from the prefix type, building a vrID filter, or refusing IS-IS sites the database already
 * holds.
 */
package com.huawei.vmf.adapter.route.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIGPSpandomainDevicesReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetIGPSpandomainDevicesRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetNeIGPRouteBaseInfoRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpReflectorReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetBgpReflectorRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetFIBRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRouteTableReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRouteTableRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRoutingTableReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRoutingTableRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVPNv4RouteTableReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVPNv4RouteTableRsp;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateIsisCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateIsisCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateOspfCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateOspfCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteIsisCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteIsisCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteOspfCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnDeleteOspfCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyIsisCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyIsisCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyOspfCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnModifyOspfCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnCreateIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnCreateIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnDeleteIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnDeleteIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessByNeReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnModifyIsisProcessReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnModifyIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployRouteReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployRouteRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllStaticRoutesByNeIDReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllStaticRoutesByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAsNoReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAsNoRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetBgpSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetBgpSessionRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetIsisSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetIsisSessionRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetOspfSessionReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetOspfSessionRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetStaticRouteByVRFReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetStaticRouteByVRFRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStaticRouteRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetStaticRoutesReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSetStaticRoutesRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnStaticRouteTrackBFDReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnStaticRouteTrackBFDRsp;
import com.huawei.network.qasn.m_q_ip_ospf_op.QAsnGetOspfProcessByNeReq;
import com.huawei.network.qasn.m_q_ip_ospf_op.QAsnGetOspfProcessByNeRsp;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSite;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnConfigIgpRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnConfigIgpRouteInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateExtCommunityFilterBasicRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIPPrefixRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSitesReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSitesRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSrgbsReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSrgbsRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDelOSPFRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDelOSPFRouteInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteExtCommunityFilterBasicRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIPPrefixRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIsisSitesReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIsisSitesRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetCtpIsisRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetCtpIsisRouteInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpVpnV4Req;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpVpnV4Rsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyExtCommunityFilterBasicRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyIPPrefixRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyOSPFRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyOSPFRouteInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyRouteGlobalInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyRouteGlobalInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicByNEReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicByNERsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIGRRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIGRRouteInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixByNEReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixByNERsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIPPrefixRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIsisCircuitByNEReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryIsisCircuitByNERsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryRouteGlobalInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnResetBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnResetBgpInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetNeBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetNeBgpInfoRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCopyRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCopyRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCreateRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCreateRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnDeleteRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnDeleteRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnModifyRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnModifyRoutePolicyRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNEReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNERsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNameReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyByNameRsp;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnQueryRoutePolicyRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnCreateExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnCreateExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnDeleteExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnDeleteExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnModifyExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnModifyExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooByNEReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooByNERsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnQryExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnCreateIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnCreateIPRDFilterRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnDeleteIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnDeleteIPRDFilterRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnModifyIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnModifyIPRDFilterRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterByNEReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterByNERsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnQueryIPRDFilterRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.task.create.CopyRoutePolicyTask;
import com.huawei.vmf.adapter.route.task.create.CreateExtCmntySooTask;
import com.huawei.vmf.adapter.route.task.create.CreateExtCommunityFilterTask;
import com.huawei.vmf.adapter.route.task.create.CreateIGPIsisTask;
import com.huawei.vmf.adapter.route.task.create.CreateIGPOspfTask;
import com.huawei.vmf.adapter.route.task.create.CreateIPv4PrefixTask;
import com.huawei.vmf.adapter.route.task.create.CreateIPv6PrefixTask;
import com.huawei.vmf.adapter.route.task.create.CreateIsisProcessTask;
import com.huawei.vmf.adapter.route.task.create.CreateIsisSitesTask;
import com.huawei.vmf.adapter.route.task.create.CreateIsisSrgbsTask;
import com.huawei.vmf.adapter.route.task.create.CreateNoTransStaticrtTask;
import com.huawei.vmf.adapter.route.task.create.CreateRdFilterTask;
import com.huawei.vmf.adapter.route.task.create.CreateRouteGlobalInfoTask;
import com.huawei.vmf.adapter.route.task.create.CreateRoutePolicyTask;
import com.huawei.vmf.adapter.route.task.create.DeployRouteTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteExtCmntySooTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteExtCommunityFilterTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteIGPIsisTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteIGPOspfTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteIPPrefixTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteIsisProcessTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteIsisSitesTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteOSPFRouteInfoTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteRdFilterTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteRouteGlobalInfoTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteRoutePolicyTask;
import com.huawei.vmf.adapter.route.task.delete.DeleteStaticrtTask;
import com.huawei.vmf.adapter.route.task.delete.UnDeployRouteTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyExtCmntySooTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyExtCommunityFilterTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyIGPIsisTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyIGPOspfTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyIPv4PrefixTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyIPv6PrefixTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyIsisProcessTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyOSPFRouteInfoTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyRdFilterTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyRouteGlobalInfoTask;
import com.huawei.vmf.adapter.route.task.modify.ModifyRoutePolicyTask;
import com.huawei.vmf.adapter.route.task.modify.ResetBgpInfoTask;
import com.huawei.vmf.adapter.route.task.modify.SetCtpIsisRouteInfoTask;
import com.huawei.vmf.adapter.route.task.modify.SetIGPInterfaceTask;
import com.huawei.vmf.adapter.route.task.modify.SetMtnToIsisTask;
import com.huawei.vmf.adapter.route.task.modify.SetNeBgpInfoTask;
import com.huawei.vmf.adapter.route.task.modify.SetStaticRoutesTask;
import com.huawei.vmf.adapter.route.task.modify.StaticRouteTrackBFDTask;
import com.huawei.vmf.adapter.route.task.query.GetAllStaticRoutesByNeIDTask;
import com.huawei.vmf.adapter.route.task.query.GetAsNoTask;
import com.huawei.vmf.adapter.route.task.query.GetBgpReflectorNe;
import com.huawei.vmf.adapter.route.task.query.GetBgpSessionTask;
import com.huawei.vmf.adapter.route.task.query.GetCtpIsisRouteInfoTask;
import com.huawei.vmf.adapter.route.task.query.GetFibTask;
import com.huawei.vmf.adapter.route.task.query.GetIsisBgpLsTask;
import com.huawei.vmf.adapter.route.task.query.GetIsisInstanceTask;
import com.huawei.vmf.adapter.route.task.query.GetIsisProcessByNeTask;
import com.huawei.vmf.adapter.route.task.query.GetIsisProcessTask;
import com.huawei.vmf.adapter.route.task.query.GetIsisSessionTask;
import com.huawei.vmf.adapter.route.task.query.GetNeBgpInfoTask;
import com.huawei.vmf.adapter.route.task.query.GetNeBgpVpnV4Task;
import com.huawei.vmf.adapter.route.task.query.GetNeIGPRouteBaseInfoTask;
import com.huawei.vmf.adapter.route.task.query.GetOspfProcessByNeTask;
import com.huawei.vmf.adapter.route.task.query.GetOspfSessionTask;
import com.huawei.vmf.adapter.route.task.query.GetRoutePolicyTask;
import com.huawei.vmf.adapter.route.task.query.GetRouteTableTask;
import com.huawei.vmf.adapter.route.task.query.GetRoutingTableTask;
import com.huawei.vmf.adapter.route.task.query.GetSpandDomainDevTask;
import com.huawei.vmf.adapter.route.task.query.GetStaticRouteByVRFTask;
import com.huawei.vmf.adapter.route.task.query.GetVpnFrrStaticRouteTask;
import com.huawei.vmf.adapter.route.task.query.GetVpnv4RouteTableTask;
import com.huawei.vmf.adapter.route.task.query.QueryExtCmntySooByNETask;
import com.huawei.vmf.adapter.route.task.query.QueryExtCmntySooTask;
import com.huawei.vmf.adapter.route.task.query.QueryExtCommunityFilterByNETask;
import com.huawei.vmf.adapter.route.task.query.QueryExtCommunityFilterTask;
import com.huawei.vmf.adapter.route.task.query.QueryFlowIfGrpByNETask;
import com.huawei.vmf.adapter.route.task.query.QueryIGPInterfaceTask;
import com.huawei.vmf.adapter.route.task.query.QueryIGRRouteInfoReqTask;
import com.huawei.vmf.adapter.route.task.query.QueryIGRRouteInfosReqTask;
import com.huawei.vmf.adapter.route.task.query.QueryIPPrefixByNETask;
import com.huawei.vmf.adapter.route.task.query.QueryIPPrefixTask;
import com.huawei.vmf.adapter.route.task.query.QueryIsisCircuitByNETask;
import com.huawei.vmf.adapter.route.task.query.QueryRdFilterByNeTask;
import com.huawei.vmf.adapter.route.task.query.QueryRdFilterTask;
import com.huawei.vmf.adapter.route.task.query.QueryRouteGlobalInfoTask;
import com.huawei.vmf.adapter.route.task.query.QueryRoutePolicyByNETask;
import com.huawei.vmf.adapter.route.task.query.QueryRoutePolicyByNameTask;
import com.huawei.vmf.adapter.route.task.query.QueryRoutePolicyTask;
import com.huawei.vmf.adapter.route.task.query.QueryRoutingTableTask;
import com.huawei.vmf.adapter.route.task.query.QueryStaticrtTask;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Has no instance fields, so handlers share nothing but the static logger and the tracker
 * singleton, and each call builds its own task object instead of reusing one. The field that
 * taskEndCallBack receives depends on the response type: result.result, result.retCode or
 * oResult.result. One handler passes the constant 0 instead.
 */
public class RouteTask {
    /**
     * Class-wide logger for several handlers: prefix-type dispatch messages, the route policy
     * failure, IGP request tracing and the IS-IS site checks.
     */
    private static final Logger logger = LoggerFactory.getLogger(RouteTask.class);

    /**
     * 2^32, added to a negative signed 32-bit instance id to get its unsigned value
     */
    private static final long INSTANCE_ID_LONG = 4294967296L;

    /**
     * Chooses between the IPv4 and IPv6 creation tasks from
     * req.ipPrefixInfo.ipPrefixNameIndex.poType, then passes rsp.result.retCode to the end
     * callback. A null or 0 type selects IPv4 and 1 selects IPv6. For example, poType 1 takes the
     * second branch, while poType 2 matches neither and only logs an error.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537772, cmdForServer = 1)
    public void createIPPrefix(QAsnCreateIPPrefixReq req, QAsnCreateIPPrefixRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The null test must come first: the || short-circuits, so intValue() is never called on a
        // null poType. Because null is treated like 0, a request that leaves the type unset is
        // created as IPv4. The else-if below is reached only with a non-null type other than 0.
        if (((null == req.ipPrefixInfo.ipPrefixNameIndex.poType) || (0 == req.ipPrefixInfo.ipPrefixNameIndex.poType.intValue()))) {
            CreateIPv4PrefixTask createIPv4PrefixTask =  new CreateIPv4PrefixTask();
            createIPv4PrefixTask.execute(req, rsp, task);
        } else if (1  == req.ipPrefixInfo.ipPrefixNameIndex.poType.intValue()) {
            CreateIPv6PrefixTask createIPv6PrefixTask =  new CreateIPv6PrefixTask();
            createIPv6PrefixTask.execute(req, rsp, task);
        } else {
            // No task runs on this path, so rsp stays as the caller supplied it, and the end
            // callback below passes on whatever retCode it already held.
            logger.error("QAsnCreateIPPrefixReq failed.");
        }
        // Reached after every branch of the dispatch above, and only after the chosen task has
        // run, so it sees the code that task wrote.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Uses the same type dispatch as createIPPrefix, but for modification: null or 0 goes to
     * ModifyIPv4PrefixTask, 1 goes to ModifyIPv6PrefixTask, and any other value only logs. Unlike
     * creation, it also logs at info level which branch was taken. It passes rsp.result.retCode to
     * the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537773, cmdForServer = 1)
    public void modifyIPPrefix(QAsnModifyIPPrefixReq req, QAsnModifyIPPrefixRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // As in creation, the null check guards the intValue() call that follows it in the same
        // condition, and a null type falls to the IPv4 task.
        if (((null == req.ipPrefixInfo.ipPrefixNameIndex.poType) || (0 == req.ipPrefixInfo.ipPrefixNameIndex.poType.intValue()))) {
            logger.info("poType is null or poType is Q_IP_PREFIX_TYPE_IPV4.");
            ModifyIPv4PrefixTask modifyIPv4PrefixTask =  new ModifyIPv4PrefixTask();
            modifyIPv4PrefixTask.execute(req, rsp, task);
        } else  if (1 == req.ipPrefixInfo.ipPrefixNameIndex.poType.intValue()) {
            logger.info("poType is null or poType is Q_IP_PREFIX_TYPE_IPV6.");
            ModifyIPv6PrefixTask modifyIPv6PrefixTask =  new ModifyIPv6PrefixTask();
            modifyIPv6PrefixTask.execute(req, rsp, task);
        } else {
            // With an unsupported type the response is never touched, so the retCode read below is
            // the value the response arrived with.
            logger.error("QAsnModifyIPPrefixReq failed.");
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Deletes IP prefixes through DeleteIPPrefixTask without the IPv4 or IPv6 dispatch used by
     * create and modify. It reads rsp.result.result rather than retCode. The method name does not
     * say delete; within this class only the request type and the task show that it deletes.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537774, cmdForServer = 1)
    public void ipPrefix(QAsnDeleteIPPrefixReq req, QAsnDeleteIPPrefixRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteIPPrefixTask deleteIPPrefixTask = new DeleteIPPrefixTask();
        deleteIPPrefixTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CreateIsisProcessTask with the full request and response, then hands rsp.result.result
     * to taskEndCallBack.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536163, cmdForServer = 1)
    public void createIsisProcess(QAsnCreateIsisProcessReq req, QAsnCreateIsisProcessRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateIsisProcessTask configTask = new CreateIsisProcessTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Counterpart of createIsisProcess: the same begin and end wrapper, DeleteIsisProcessTask as
     * the worker, and rsp.result.result as the code handed on.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536165, cmdForServer = 1)
    public void deleteIsisProcess(QAsnDeleteIsisProcessReq req, QAsnDeleteIsisProcessRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteIsisProcessTask configTask = new DeleteIsisProcessTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs DeployRouteTask on a throwaway instance and hands on rsp.result.result. unDeployRoute
     * further down takes these same request and response types with a different task.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537684, cmdForServer = 1)
    public void deployRoute(QAsnDeployRouteReq req, QAsnDeployRouteRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new DeployRouteTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetAllStaticRoutesByNeIDTask on the device-based static route request, then hands
     * rsp.result.result to the end callback after the task has filled or left the response.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537456, cmdForServer = 1)
    public void getAllStaticRoutesByNeID(QAsnGetAllStaticRoutesByNeIDReq req, QAsnGetAllStaticRoutesByNeIDRsp rsp,
                                         Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetAllStaticRoutesByNeIDTask queryTask = new GetAllStaticRoutesByNeIDTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Reads rsp.oResult.result rather than rsp.result.result because this response type names its
     * result field oResult. GetStaticRouteByVRFTask does the work.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538000, cmdForServer = 1)
    public void getStaticRouteByVRF(QAsnGetStaticRouteByVRFReq req, QAsnGetStaticRouteByVRFRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetStaticRouteByVRFTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Both parameters are QAsnUniResID, and QueryRoutingTableTask receives them unchanged. The end
     * callback gets the constant 0 rather than a field of rsp, so the code handed on does not
     * depend on anything the task wrote.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546364, cmdForServer = 1)
    public void queryRouteTableByVRF(QAsnUniResID req, QAsnUniResID rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryRoutingTableTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(0);
    }

    /**
     * Runs GetAsNoTask and hands on rsp.result.retCode. It is one of the few query handlers that
     * read retCode rather than result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535894, cmdForServer = 1)
    public void getAsNo(QAsnGetAsNoReq req, QAsnGetAsNoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetAsNoTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Takes the diagnose package's BGP reflector request and response, runs GetBgpReflectorNe on
     * them, and hands rsp.result.result to the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536051, cmdForServer = 1)
    public void getBgpReflectorNe(QAsnGetBgpReflectorReq req, QAsnGetBgpReflectorRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetBgpReflectorNe getBgpReflectorNe = new GetBgpReflectorNe();
        getBgpReflectorNe.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetBgpSessionTask and hands on rsp.result.result. The OSPF and IS-IS session handlers
     * below have the same form with their own types.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535874, cmdForServer = 1)
    public void getBgpSession(QAsnGetBgpSessionReq req, QAsnGetBgpSessionRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetBgpSessionTask queryTask = new GetBgpSessionTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Pairs a route table request with a FIB response. queryRoutingTable below accepts the same
     * request type but takes a QAsnGetRouteTableRsp and runs GetRouteTableTask, so the two differ
     * by response type, task and cmdCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536044, cmdForServer = 1)
    public void getFibTable(QAsnGetRouteTableReq req, QAsnGetFIBRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetFibTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Unlike most handlers, the task gets the request's isisKeyList and the response's isisList
     * and result in its constructor, and then the whole req and rsp again in execute. The end
     * callback reads rsp.result.result, the same result reference given to the constructor unless
     * execute replaces rsp.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536166, cmdForServer = 1)
    public void getIsisProcess(QAsnGetIsisProcessReq req, QAsnGetIsisProcessRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetIsisProcessTask queryTask = new GetIsisProcessTask(req.isisKeyList, rsp.isisList, rsp.result);
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Looks up IS-IS processes by device rather than by process key. GetIsisProcessByNeTask is
     * built from req.neIDList, req.poQueryIsIsBase, rsp.isisList and rsp.result. It shares
     * QAsnGetIsisProcessRsp with getIsisProcess, so both answer with the same response type. The
     * method name is spelled as it stands, and callers must use it that way.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536167, cmdForServer = 1)
    public void accquireIsisProcessByNe(QAsnGetIsisProcessByNeReq req,
                                        QAsnGetIsisProcessRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetIsisProcessByNeTask queryTask = new GetIsisProcessByNeTask(req.neIDList, req.poQueryIsIsBase, rsp.isisList,
                rsp.result);
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetIsisSessionTask on the L3VPN session request and hands on rsp.result.result, in the
     * same form as the BGP and OSPF session handlers.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535876, cmdForServer = 1)
    public void getIsisSession(QAsnGetIsisSessionReq req, QAsnGetIsisSessionRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetIsisSessionTask queryTask = new GetIsisSessionTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetNeBgpInfoTask and hands on rsp.result.result. setNeBgpInfo further down uses the
     * matching Set request and response types.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536306, cmdForServer = 1)
    public void getNeBgpInfo(QAsnGetNeBgpInfoReq req, QAsnGetNeBgpInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetNeBgpInfoTask queryTask = new GetNeBgpInfoTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetNeBgpVpnV4Task on the VPNv4 request and hands rsp.result.result to the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536570, cmdForServer = 1)
    public void getNeBgpVpnV4(QAsnGetNeBgpVpnV4Req req, QAsnGetNeBgpVpnV4Rsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetNeBgpVpnV4Task queryTask = new GetNeBgpVpnV4Task();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetNeIGPRouteBaseInfoTask and reads rsp.oResult.result, since this response type uses
     * the oResult field name.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536783, cmdForServer = 1)
    public void getNeIGPRouteBaseInfo(QAsnGetNeIGPRouteBaseInfoReq req, QAsnGetNeIGPRouteBaseInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetNeIGPRouteBaseInfoTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Builds GetOspfProcessByNeTask from req.lstNEID, rsp.ospfList and rsp.result, then also
     * passes req and rsp to execute. rsp.result.result is read only after the task returns.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536456, cmdForServer = 1)
    public void getOspfProcessByNe(QAsnGetOspfProcessByNeReq req, QAsnGetOspfProcessByNeRsp rsp,
                                   Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOspfProcessByNeTask queryTask = new GetOspfProcessByNeTask(req.lstNEID, rsp.ospfList, rsp.result);
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Its body is identical to getOspfProcessByNe, with the same types and task; only the cmdCode
     * differs (11536281 against 11536456). Keep the two in step when changing either.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536281, cmdForServer = 1)
    public void getOspfProcessByNeEx(QAsnGetOspfProcessByNeReq req, QAsnGetOspfProcessByNeRsp rsp,
                                   Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOspfProcessByNeTask queryTask = new GetOspfProcessByNeTask(req.lstNEID, rsp.ospfList, rsp.result);
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535875, cmdForServer = 1)
    public void getOspfSession(QAsnGetOspfSessionReq req, QAsnGetOspfSessionRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOspfSessionTask queryTask = new GetOspfSessionTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Builds a filter map and a device list, runs GetRoutePolicyTask, and hands on
     * rsp.result.retCode even when the task fails. A VMFException thrown by the constructor or by
     * execute is logged and not rethrown, so the end callback still runs with whatever retCode rsp
     * holds at that moment.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535893, cmdForServer = 1)
    public void getRoutePolicy(QAsnGetRoutePolicyReq req, QAsnGetRoutePolicyRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // LinkedHashMap keeps the filter fields in insertion order. Here it holds at most the
        // single vrID entry.
        LinkedHashMap<String, Object> filterFields = new LinkedHashMap<>();
        // Without a VRF id the map stays empty and no vrID filter goes to the task. With one, the
        // key is vrID and the value is req.poVrID unchanged.
        if (null != req.poVrID) {
            filterFields.put("vrID", req.poVrID);
        }
        try {
            // Arrays.asList wraps req.neID into the fixed-size list the constructor takes, and the
            // response's routePolicyList and result are passed in too. Both construction and
            // execute sit inside the try.
            GetRoutePolicyTask queryTask = new GetRoutePolicyTask(Arrays.asList(req.neID), filterFields,
                    rsp.routePolicyList, rsp.result);
            queryTask.execute(req, rsp, task);
        } catch (VMFException e) {
            // Logs the exception object so its stack trace is kept, then falls through to the end
            // callback.
            logger.error("GetRoutePolicy failed", e);
        }
        // Sits outside the try, so it runs on both the success path and the VMFException path.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs GetSpandDomainDevTask on the IGP span-domain devices request and reads
     * rsp.oResult.result afterward.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536852, cmdForServer = 1)
    public void getSpandDomainDev(QAsnGetIGPSpandomainDevicesReq req, QAsnGetIGPSpandomainDevicesRsp rsp,
                                  Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetSpandDomainDevTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Runs GetVpnv4RouteTableTask and hands on rsp.result.retCode rather than result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536064, cmdForServer = 1)
    public void getVpnv4RouteTable(QAsnGetVPNv4RouteTableReq req, QAsnGetVPNv4RouteTableRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetVpnv4RouteTableTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Completes the IS-IS process create, modify and delete trio with ModifyIsisProcessTask, then
     * hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536164, cmdForServer = 1)
    public void modifyIsisProcess(QAsnModifyIsisProcessReq req, QAsnModifyIsisProcessRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyIsisProcessTask configTask = new ModifyIsisProcessTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Despite its name, runs GetRouteTableTask on a QAsnGetRouteTableReq. getRoutingTable further
     * down is a separate handler with its own types and GetRoutingTableTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536043, cmdForServer = 1)
    public void queryRoutingTable(QAsnGetRouteTableReq req, QAsnGetRouteTableRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetRouteTableTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CreateIGPOspfTask between two error-level log lines that print the request, response
     * and task. The second line comes after the end callback, so it shows rsp as the task left it.
     * Passes rsp.oResult.result to the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546001, cmdForServer = 1)
    public void createIGPOspf(QAsnCreateOspfCtpListsReq req, QAsnCreateOspfCtpListsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        logger.error("createIGPOspf begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
        CreateIGPOspfTask configTask = new CreateIGPOspfTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.error("createIGPOspf begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
    }

    /**
     * Same logging and wrapping pattern as createIGPOspf, with the modify CTP list types and
     * ModifyIGPOspfTask, and rsp.oResult.result handed on.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546002, cmdForServer = 1)
    public void modifyIGPOspf(QAsnModifyOspfCtpListsReq req, QAsnModifyOspfCtpListsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        logger.error("modifyIGPOspf begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
        ModifyIGPOspfTask configTask = new ModifyIGPOspfTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.error("modifyIGPOspf begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
    }

    /**
     * Same pattern again, for deleting OSPF CTP lists through DeleteIGPOspfTask. The second log
     * line prints rsp after the task has run.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546003, cmdForServer = 1)
    public void deleteIGPOspf(QAsnDeleteOspfCtpListsReq req, QAsnDeleteOspfCtpListsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        logger.error("deleteIGPOspf begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
        DeleteIGPOspfTask configTask = new DeleteIGPOspfTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.error("deleteIGPOspf begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
    }

    /**
     * IS-IS counterpart of createIGPOspf on the IS-IS CTP list types. It runs CreateIGPIsisTask
     * and hands on rsp.oResult.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545998, cmdForServer = 1)
    public void createIGPIsis(QAsnCreateIsisCtpListsReq req, QAsnCreateIsisCtpListsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        logger.error("createIGPIsis begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
        CreateIGPIsisTask configTask = new CreateIGPIsisTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.error("createIGPIsis begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
    }

    /**
     * Runs ModifyIGPIsisTask between the before and after log lines and passes rsp.oResult.result
     * to the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545999, cmdForServer = 1)
    public void modifyIGPIsisTask(QAsnModifyIsisCtpListsReq req, QAsnModifyIsisCtpListsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        logger.error("modifyIGPIsisTask begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
        ModifyIGPIsisTask configTask = new ModifyIGPIsisTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.error("modifyIGPIsisTask begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
    }

    /**
     * Runs DeleteIGPIsisTask with the same before and after logging, then hands on
     * rsp.oResult.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546000, cmdForServer = 1)
    public void deleteIGPIsisTask(QAsnDeleteIsisCtpListsReq req, QAsnDeleteIsisCtpListsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        logger.error("deleteIGPIsisTask begn ireq{} ,rsp{} ,taks{}. ",req,rsp,task);
        DeleteIGPIsisTask configTask = new DeleteIGPIsisTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        logger.error("deleteIGPIsisTask begin req{} ,rsp{} ,taks{}. ",req,rsp,task);
    }

    /**
     * Runs SetNeBgpInfoTask on the Set request and response and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536307, cmdForServer = 1)
    public void setNeBgpInfo(QAsnSetNeBgpInfoReq req, QAsnSetNeBgpInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetNeBgpInfoTask configTask = new SetNeBgpInfoTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs SetStaticRoutesTask and passes rsp.result.result to the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536295, cmdForServer = 1)
    public void setStaticRoutes(QAsnSetStaticRoutesReq req, QAsnSetStaticRoutesRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetStaticRoutesTask configTask = new SetStaticRoutesTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs StaticRouteTrackBFDTask on the static route BFD tracking request and hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536293, cmdForServer = 1)
    public void staticRouteTrackBFD(QAsnStaticRouteTrackBFDReq req, QAsnStaticRouteTrackBFDRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        StaticRouteTrackBFDTask configTask = new StaticRouteTrackBFDTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Takes the same QAsnDeployRouteReq and QAsnDeployRouteRsp as deployRoute but runs
     * UnDeployRouteTask. Only the cmdCode and the task class tell the two apart.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537685, cmdForServer = 1)
    public void unDeployRoute(QAsnDeployRouteReq req, QAsnDeployRouteRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new UnDeployRouteTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetVpnFrrStaticRouteTask and hands rsp.result.result to the end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537451, cmdForServer = 1)
    public void getVpnFrrStaticRoute(QAsnGetVpnFrrStaticRouteReq req, QAsnGetVpnFrrStaticRouteRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetVpnFrrStaticRouteTask queryTask = new GetVpnFrrStaticRouteTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CreateExtCommunityFilterTask and hands on rsp.result.retCode. The matching delete
     * handler reads result instead.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537392, cmdForServer = 1)
    public void createExtCommunityFilterTask(QAsnCreateExtCommunityFilterBasicReq req,
                                             QAsnCreateExtCommunityFilterBasicRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateExtCommunityFilterTask  createExtCommunityFilterTask = new CreateExtCommunityFilterTask();
        createExtCommunityFilterTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs ModifyExtCommunityFilterTask and, like creation, hands on rsp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537393, cmdForServer = 1)
    public void modifyExtCommunityFilterTask(QAsnModifyExtCommunityFilterBasicReq req,
                                             QAsnModifyExtCommunityFilterBasicRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyExtCommunityFilterTask  modifyExtCommunityFilterTask = new ModifyExtCommunityFilterTask();
        modifyExtCommunityFilterTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs DeleteExtCommunityFilterTask. Unlike create and modify above, it hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537394, cmdForServer = 1)
    public void deleteExtCommunityFilterTask(QAsnDeleteExtCommunityFilterBasicReq req,
                                             QAsnDeleteExtCommunityFilterBasicRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteExtCommunityFilterTask  deleteExtCommunityFilterTask = new DeleteExtCommunityFilterTask();
        deleteExtCommunityFilterTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Overloaded with the next method; Java picks between them by parameter types. This one takes
     * the basic filter query and runs QueryExtCommunityFilterTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537395, cmdForServer = 1)
    public void queryExtCommunityFilter(QAsnQryExtCommunityFilterBasicReq req,
                                             QAsnQryExtCommunityFilterBasicRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryExtCommunityFilterTask queryTask = new QueryExtCommunityFilterTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Overload for the by-device form of the filter query. It runs
     * QueryExtCommunityFilterByNETask. queryFlowIfGrpByNETask further down accepts these same
     * types.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537396, cmdForServer = 1)
    public void queryExtCommunityFilter(QAsnQryExtCommunityFilterBasicByNEReq req,
                                        QAsnQryExtCommunityFilterBasicByNERsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryExtCommunityFilterByNETask queryTask = new QueryExtCommunityFilterByNETask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryIPPrefixByNETask on the by-device prefix query and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537776, cmdForServer = 1)
    public void queryIPPrefixByNE(QAsnQueryIPPrefixByNEReq req,
                                                QAsnQueryIPPrefixByNERsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryIPPrefixByNETask queryTaskByNE = new QueryIPPrefixByNETask();
        queryTaskByNE.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryIPPrefixTask and hands on rsp.result.result. It reads result, whereas the prefix
     * create and modify handlers read retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537775, cmdForServer = 1)
    public void queryIPPrefix(QAsnQueryIPPrefixReq req,
                                QAsnQueryIPPrefixRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryIPPrefixTask queryTask = new QueryIPPrefixTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryRoutePolicyByNameTask on the by-name policy request and hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537315, cmdForServer = 1)
    public void queryRoutePolicyByName(QAsnQueryRoutePolicyByNameReq req,
                                       QAsnQueryRoutePolicyByNameRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRoutePolicyByNameTask queryTaskByName = new QueryRoutePolicyByNameTask();
        queryTaskByName.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryRoutePolicyByNETask for the by-device policy query and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537049, cmdForServer = 1)
    public void queryRoutePolicyByNE(QAsnQueryRoutePolicyByNEReq req,
                                       QAsnQueryRoutePolicyByNERsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRoutePolicyByNETask queryTaskByNE = new QueryRoutePolicyByNETask();
        queryTaskByNE.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryRoutePolicyTask on the route policy package's query types. getRoutePolicy above is
     * a separate handler with its own L3VPN types and a vrID filter.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537048, cmdForServer = 1)
    public void queryRoutePolicy(QAsnQueryRoutePolicyReq req,
                                       QAsnQueryRoutePolicyRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRoutePolicyTask queryTask = new QueryRoutePolicyTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CopyRoutePolicyTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537317, cmdForServer = 1)
    public void copyRoutePolicyTask(QAsnCopyRoutePolicyReq req, QAsnCopyRoutePolicyRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CopyRoutePolicyTask  copyRoutePolicyTask = new CopyRoutePolicyTask();
        copyRoutePolicyTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CreateRoutePolicyTask and hands on rsp.result.retCode. Route policy deletion further
     * down reads result instead.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537035, cmdForServer = 1)
    public void createRoutePolicyTask(QAsnCreateRoutePolicyReq req, QAsnCreateRoutePolicyRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateRoutePolicyTask  createRoutePolicyTask = new CreateRoutePolicyTask();
        createRoutePolicyTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs ModifyRoutePolicyTask and, like creation, hands on rsp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537043, cmdForServer = 1)
    public void modifyRoutePolicyTask(QAsnModifyRoutePolicyReq req, QAsnModifyRoutePolicyRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyRoutePolicyTask  modifyRoutePolicyTask = new ModifyRoutePolicyTask();
        modifyRoutePolicyTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs DeleteRoutePolicyTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537044, cmdForServer = 1)
    public void deleteRoutePolicyTask(QAsnDeleteRoutePolicyReq req, QAsnDeleteRoutePolicyRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteRoutePolicyTask  deleteRoutePolicyTask = new DeleteRoutePolicyTask();
        deleteRoutePolicyTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs ModifyOSPFRouteInfoTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537115, cmdForServer = 1)
    public void modifyOSPFRouteInfoTask(QAsnModifyOSPFRouteInfoReq req, QAsnModifyOSPFRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyOSPFRouteInfoTask  modifyOSPFRouteInfoTask = new ModifyOSPFRouteInfoTask();
        modifyOSPFRouteInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Takes the Del-prefixed OSPF route info types, runs DeleteOSPFRouteInfoTask, and hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537116, cmdForServer = 1)
    public void deleteOSPFRouteInfoTask(QAsnDelOSPFRouteInfoReq req, QAsnDelOSPFRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteOSPFRouteInfoTask  deleteOSPFRouteInfoTask = new DeleteOSPFRouteInfoTask();
        deleteOSPFRouteInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryIGRRouteInfoReqTask. The same QueryIGRRouteInfo request and response types also
     * serve queryIGRRouteInfosTask and queryIGRInterfaceTask near the end, each with a different
     * task.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537114, cmdForServer = 1)
    public void queryIGRRouteInfoTask(QAsnQueryIGRRouteInfoReq req, QAsnQueryIGRRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryIGRRouteInfoReqTask  queryIGRRouteInfoTask = new QueryIGRRouteInfoReqTask();
        queryIGRRouteInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CreateRdFilterTask on the RD filter types from the adapter's own rdfilter package and
     * hands on rsp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545651, cmdForServer = 1)
    public void createRdFilterTask(QAsnCreateIPRDFilterReq req, QAsnCreateIPRDFilterRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateRdFilterTask  createRdFilterTask = new CreateRdFilterTask();
        createRdFilterTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs ModifyRdFilterTask and hands on rsp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545652, cmdForServer = 1)
    public void modifyRdFilterTask(QAsnModifyIPRDFilterReq req, QAsnModifyIPRDFilterRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyRdFilterTask  modifyRdFilterTask = new ModifyRdFilterTask();
        modifyRdFilterTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs DeleteRdFilterTask and hands on rsp.result.result rather than retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545653, cmdForServer = 1)
    public void deleteRdFilterTask(QAsnDeleteIPRDFilterReq req, QAsnDeleteIPRDFilterRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteRdFilterTask  deleteRdFilterTask = new DeleteRdFilterTask();
        deleteRdFilterTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryRdFilterByNeTask on the by-device RD filter query and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545654, cmdForServer = 1)
    public void queryRdFilterByNE(QAsnQueryIPRDFilterByNEReq req,
                                     QAsnQueryIPRDFilterByNERsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRdFilterByNeTask queryTaskByNE = new QueryRdFilterByNeTask();
        queryTaskByNE.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryRdFilterTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545655, cmdForServer = 1)
    public void queryRdFilter(QAsnQueryIPRDFilterReq req,
                                        QAsnQueryIPRDFilterRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryRdFilterTask queryTask = new QueryRdFilterTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Uses request and response types from the adapter's own extcmntysoo package rather than the
     * network qasn packages. It runs CreateExtCmntySooTask and hands on rsp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545656, cmdForServer = 1)
    public void createExtCmntySooTask(QAsnCreateExtCommunityFilterSooReq req,
                                      QAsnCreateExtCommunityFilterSooRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateExtCmntySooTask  createExtCmntySooTask = new CreateExtCmntySooTask();
        createExtCmntySooTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs ModifyExtCmntySooTask and hands on rsp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545657, cmdForServer = 1)
    public void modifyExtCmntySooTask(QAsnModifyExtCommunityFilterSooReq req,
                                      QAsnModifyExtCommunityFilterSooRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ModifyExtCmntySooTask  modifyExtCmntySooTask = new ModifyExtCmntySooTask();
        modifyExtCmntySooTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * Runs DeleteExtCmntySooTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545658, cmdForServer = 1)
    public void deleteExtCmntySooTask(QAsnDeleteExtCommunityFilterSooReq req,
                                      QAsnDeleteExtCommunityFilterSooRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteExtCmntySooTask  deleteExtCmntySooTask = new DeleteExtCmntySooTask();
        deleteExtCmntySooTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryExtCmntySooByNETask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545659, cmdForServer = 1)
    public void queryExtCmntySooByNE(QAsnQryExtCommunityFilterSooByNEReq req,
                                     QAsnQryExtCommunityFilterSooByNERsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryExtCmntySooByNETask queryTaskByNE = new QueryExtCmntySooByNETask();
        queryTaskByNE.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryExtCmntySooTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545660, cmdForServer = 1)
    public void queryExtCmntySoo(QAsnQryExtCommunityFilterSooReq req,
                                        QAsnQryExtCommunityFilterSooRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryExtCmntySooTask queryTask = new QueryExtCmntySooTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetRoutingTableTask on the routing table request and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545772, cmdForServer = 1)
    public void getRoutingTable(QAsnGetRoutingTableReq req, QAsnGetRoutingTableRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetRoutingTableTask  getRoutingTableTask = new GetRoutingTableTask();
        getRoutingTableTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CreateRouteGlobalInfoTask and reads rsp.oResult.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545830, cmdForServer = 1)
    public void createRouteGlobalInfo(QAsnCreateRouteGlobalInfoReq req, QAsnCreateRouteGlobalInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateRouteGlobalInfoTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Runs ModifyRouteGlobalInfoTask with no taskBeginCallBack or taskEndCallBack around it, so
     * this handler passes no result code to the tracker.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546183, cmdForServer = 1)
    public void modifyRouteGlobalInfo(QAsnModifyRouteGlobalInfoReq req, QAsnModifyRouteGlobalInfoRsp rsp, Task task) {
        new ModifyRouteGlobalInfoTask().execute(req, rsp, task);
    }

    /**
     * Deletion takes the creation request and response types. DeleteRouteGlobalInfoTask does the
     * work and rsp.oResult.result is handed on.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545831, cmdForServer = 1)
    public void deleteRouteGlobalInfo(QAsnCreateRouteGlobalInfoReq req, QAsnCreateRouteGlobalInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new DeleteRouteGlobalInfoTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Shares its name with the handler above but is an overload on QAsnQueryRouteGlobalInfoReq,
     * and it runs QueryRouteGlobalInfoTask, so it queries rather than deletes. The response is the
     * creation response type, whose oResult.result is handed on.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545832, cmdForServer = 1)
    public void deleteRouteGlobalInfo(QAsnQueryRouteGlobalInfoReq req, QAsnCreateRouteGlobalInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QueryRouteGlobalInfoTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    /**
     * Runs CreateIsisSrgbsTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545874, cmdForServer = 1)
    public void createIsisSrgbsTask(QAsnCreateIsisSrgbsReq req, QAsnCreateIsisSrgbsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateIsisSrgbsTask createIsisSrgbsTask = new CreateIsisSrgbsTask();
        createIsisSrgbsTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs DeleteIsisSitesTask and hands on rsp.result.result. The creation handler below adds a
     * database check that this handler does not have.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545876, cmdForServer = 1)
    public void deleteIsisSitesTask(QAsnDeleteIsisSitesReq req, QAsnDeleteIsisSitesRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteIsisSitesTask deleteIsisSitesTask = new DeleteIsisSitesTask();
        deleteIsisSitesTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Rejects the whole request when the database lookup returns any of its sites, and otherwise
     * runs CreateIsisSitesTask. Each site becomes an IsSite key made of its device id and unsigned
     * instance id, mapped to its original QAsnIsisSite, and RouteDao checks all keys in one
     * lookup. A non-empty result throws VMFException before any task runs, so this handler creates
     * nothing in that case.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545875, cmdForServer = 1)
    public void createIsisSitesTask(QAsnCreateIsisSitesReq req, QAsnCreateIsisSitesRsp rsp, Task task) throws VMFException {
        // Runs before the begin callback, so the full request is logged even when the duplicate
        // check later throws.
        logger.info("req:{}",req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();

        // Keys are the IsSite objects handed to the DAO lookup; values keep each request's
        // QAsnIsisSite. HashMap.put replaces the value when an equal key is added again.
        Map<IsSite,QAsnIsisSite> sitesMap = new HashMap<>();
        // Elements are read as plain Objects and cast, so an element of another type fails here
        // with ClassCastException. An empty list leaves the map empty for the lookup.
        for (Object obj:req.isisSiteList){
            QAsnIsisSite isisSite = (QAsnIsisSite)obj;

            IsSite mo = new IsSite();
            mo.setDevID(isisSite.neId);
            // A negative signed 32-bit instanceId becomes its unsigned value by adding 2^32. For
            // example, -1 becomes 4294967295 and -2147483648 becomes 2147483648, while 0 or 42
            // pass through unchanged.
            long longInstID = isisSite.instanceId < 0 ? isisSite.instanceId + INSTANCE_ID_LONG : isisSite.instanceId;
            mo.setInstanceId(longInstID);

            sitesMap.put(mo,isisSite);
        }

        // Gets a DAO instance for each call through RouteDao.create().
        RouteDao routeDao = RouteDao.create();
        // Queries the database with the whole key map in one call. Any IsSite it returns counts as
        // a clash.
        Collection<IsSite> collectionDb = routeDao.queryIsSiteFromDb(sitesMap);
        // Spring's CollectionUtils.isEmpty treats a null result the same as an empty one, so
        // either lets creation go ahead.
        if(CollectionUtils.isEmpty(collectionDb)){
            CreateIsisSitesTask createIsisTask = new CreateIsisSitesTask();
            createIsisTask.execute(req, rsp, task);
            // The end callback sits inside the success branch, after the task, so it hands on
            // rsp.result.result as the task left it.
            TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
            logger.info("rsp:{}", rsp.toString());
        }else {
            logger.error("some IsSite is exist in Req");
            // The VMFException carries only this error code and propagates to the caller, as the
            // method's throws clause allows.
            throw new VMFException(1107498880);
        }
    }

    /**
     * Accepts the same by-device extended community filter types as the second
     * queryExtCommunityFilter overload but runs QueryFlowIfGrpByNETask. It hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545888, cmdForServer = 1)
    public void queryFlowIfGrpByNETask(QAsnQryExtCommunityFilterBasicByNEReq req,
                                     QAsnQryExtCommunityFilterBasicByNERsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryFlowIfGrpByNETask queryFlowIfGrpTask = new QueryFlowIfGrpByNETask();
        queryFlowIfGrpTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs ResetBgpInfoTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545907, cmdForServer = 1)
    public void resetBgpInfoTask(QAsnResetBgpInfoReq req, QAsnResetBgpInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        ResetBgpInfoTask resetBgpTask = new ResetBgpInfoTask();
        resetBgpTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs CreateNoTransStaticrtTask for public static routes. The delete and query handlers that
     * follow take the same QAsnCreatePublicStaticRoute request and response types.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545976, cmdForServer = 1)
    public void createStaticrtTask(QAsnCreatePublicStaticRouteReq req, QAsnCreatePublicStaticRouteRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateNoTransStaticrtTask createStaticrtTask = new CreateNoTransStaticrtTask();
        createStaticrtTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Same request and response types as createStaticrtTask, with DeleteStaticrtTask doing the
     * work and rsp.result.result handed on.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545978, cmdForServer = 1)
    public void deleteStaticrtTask(QAsnCreatePublicStaticRouteReq req, QAsnCreatePublicStaticRouteRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        DeleteStaticrtTask deleteStaticrtTask = new DeleteStaticrtTask();
        deleteStaticrtTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Again the creation types, here run through QueryStaticrtTask, with rsp.result.result handed
     * on.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545979, cmdForServer = 1)
    public void queryStaticrtTask(QAsnCreatePublicStaticRouteReq req, QAsnCreatePublicStaticRouteRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryStaticrtTask queryStaticrtTask = new QueryStaticrtTask();
        queryStaticrtTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryIsisCircuitByNETask on the by-device IS-IS circuit query and hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546013, cmdForServer = 1)
    public void queryIsisCircuitByNETask(QAsnQueryIsisCircuitByNEReq req, QAsnQueryIsisCircuitByNERsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryIsisCircuitByNETask queryIsisCircuitByNETask = new QueryIsisCircuitByNETask();
        queryIsisCircuitByNETask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetCtpIsisRouteInfoTask and hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546149, cmdForServer = 1)
    public void getCtpIsisRouteInfoReq(QAsnGetCtpIsisRouteInfoReq req, QAsnGetCtpIsisRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetCtpIsisRouteInfoTask queryTask = new GetCtpIsisRouteInfoTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs SetCtpIsisRouteInfoTask and hands on rsp.result.result. setMtnToIsis below accepts
     * these same request and response types.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546150, cmdForServer = 1)
    public void setCtpIsisRouteInfoReq(QAsnSetCtpIsisRouteInfoReq req, QAsnSetCtpIsisRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetCtpIsisRouteInfoTask queryTask = new SetCtpIsisRouteInfoTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs GetIsisBgpLsTask on the IS-IS sites creation types, without the database duplicate
     * check that createIsisSitesTask applies to the same request type.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546208, cmdForServer = 1)
    public void getIsisBgpLs(QAsnCreateIsisSitesReq req,  QAsnCreateIsisSitesRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetIsisBgpLsTask queryTask = new GetIsisBgpLsTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Also takes the IS-IS sites creation types, here run through GetIsisInstanceTask, with
     * rsp.result.result handed on.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546212, cmdForServer = 1)
    public void queryIsisInstance(QAsnCreateIsisSitesReq req,  QAsnCreateIsisSitesRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetIsisInstanceTask queryTask = new GetIsisInstanceTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Takes the SetCtpIsisRouteInfo types shared with setCtpIsisRouteInfoReq, but runs
     * SetMtnToIsisTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546213, cmdForServer = 1)
    public void setMtnToIsis(QAsnSetCtpIsisRouteInfoReq req, QAsnSetCtpIsisRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetMtnToIsisTask queryTask = new SetMtnToIsisTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryIGRRouteInfosReqTask on the same types as queryIGRRouteInfoTask and hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546214, cmdForServer = 1)
    public void queryIGRRouteInfosTask(QAsnQueryIGRRouteInfoReq req, QAsnQueryIGRRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryIGRRouteInfosReqTask queryIGRRouteInfosTask = new QueryIGRRouteInfosReqTask();
        queryIGRRouteInfosTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs QueryIGPInterfaceTask on the QueryIGRRouteInfo types shared with the two handlers
     * above, then hands on rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546173, cmdForServer = 1)
    public void queryIGRInterfaceTask(QAsnQueryIGRRouteInfoReq req, QAsnQueryIGRRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        QueryIGPInterfaceTask queryIGPInterfaceTask = new QueryIGPInterfaceTask();
        queryIGPInterfaceTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * Runs SetIGPInterfaceTask on the ConfigIgpRouteInfo request and response and hands on
     * rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546174, cmdForServer = 1)
    public void setIGRInterfaceTask(QAsnConfigIgpRouteInfoReq req, QAsnConfigIgpRouteInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetIGPInterfaceTask setIGPInterfaceTask = new SetIGPInterfaceTask();
        setIGPInterfaceTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

}
