/*
 * Routes task-manager commands for the VB services to their handlers: each public method is tagged
 * with a TETaskDes command code under task manager 1, and when invoked it builds a new handler and
 * returns whatever that handler's handleRequest returns. The request, response and TaskMgr
 * arguments are passed through untouched, so the handler fills the caller's response object. The
 * class holds no fields, and each call creates a fresh handler, so nothing is shared between
 * requests. Which handler runs depends only on the command code, not on the Java types of the
 * arguments.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveVBReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnActiveVBRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVBReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateVBRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVBReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnDeleteVBRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBIDReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBIDRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBInfoReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetAllVBInfoRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetEtherMACDisblReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetEtherMACDisblRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetUnicastReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetUnicastRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnSetEtherMACDisblReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnSetEtherMACDisblRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnSetUnicastReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnSetUnicastRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnGetVlanMaxMacReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnGetVlanMaxMacRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnSetVlanMaxMacReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_fdb.AsnSetVlanMaxMacRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnQueryPlaMacConReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnQueryPlaMacConRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnQueryVBLPAttrRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetMacContentReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetMacContentRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetVBLPAttrReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_service.AsnSetVBLPAttrRsp;

public class TEE2EVBTask {

	/**
	 * Codes 112 to 116 form a consecutive block for bridge-level work: get all info, create,
	 * delete, activate and get all IDs, each served by its own handler class.
	 */
	@TETaskDes(taskmgrID=1,cmdCode=112,detailMsgFlag=0)
	public int onGetAllVBInfo(QAsnGetAllVBInfoReq req,QAsnGetAllVBInfoRsp rsp,TaskMgr taskMgrService) {
		return new TEE2EGetAllVBInfoHandler().handleRequest(req, rsp, taskMgrService);
	}

	@TETaskDes(taskmgrID=1,cmdCode=113,detailMsgFlag=0)
	public int onCreateVB(QAsnCreateVBReq req,QAsnCreateVBRsp rsp,TaskMgr taskMgrService) {
		return new TEE2ECreateVBHandler().handleRequest(req, rsp, taskMgrService);
	}

	@TETaskDes(taskmgrID=1,cmdCode=114,detailMsgFlag=0)
	public int onDelVB(QAsnDeleteVBReq req,QAsnDeleteVBRsp rsp,TaskMgr taskMgrService) {
		return new TEE2EDelVBHandler().handleRequest(req, rsp, taskMgrService);
	}

	@TETaskDes(taskmgrID=1,cmdCode=115,detailMsgFlag=0)
	public int onActiveVB(QAsnActiveVBReq req,QAsnActiveVBRsp rsp,TaskMgr taskMgrService) {
		return new TEE2EActiveVBHandler().handleRequest(req, rsp, taskMgrService);
	}

	@TETaskDes(taskmgrID=1,cmdCode=116,detailMsgFlag=0)
	public int onGetAllVBID(QAsnGetAllVBIDReq req,QAsnGetAllVBIDRsp rsp,TaskMgr taskMgrService) {
		return new TEE2EGetAllVBIDHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 获取指定虚拟网桥信息
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2180515,detailMsgFlag=0)
	public int onGetVBInfo(QAsnGetAllVBInfoReq req,QAsnGetAllVBInfoRsp rsp,TaskMgr taskMgrService) {
		return new TEE2EGetVBInfoHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 获取VBLP（虚拟后网桥端口属性）
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2143044,detailMsgFlag=0)
	public int onGetVBLPAttr(AsnSetVBLPAttrReq req, AsnQueryVBLPAttrRsp rsp, TaskMgr taskMgrService) {
		return new TEGetVBLPAttrHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 设置VBLP（虚拟后网桥端口属性）
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2143042,detailMsgFlag=0)
	public int onSetVBLPAttr(AsnSetVBLPAttrReq req, AsnSetVBLPAttrRsp rsp, TaskMgr taskMgrService) {
		return new TESetVBLPAttrHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * Get and set of the MAC disable entries use adjacent codes 2139967 and 2139968; the get
	 * handler in turn issues sub-function 2139966 to the NE.
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2139967,detailMsgFlag=0)
	public int onGetEtherMACDisbl(AsnGetEtherMACDisblReq req,AsnGetEtherMACDisblRsp rsp,TaskMgr taskMgrService) {
		return new TEGetEtherMACDisblHandler().handleRequest(req, rsp, taskMgrService);
	}

	@TETaskDes(taskmgrID=1,cmdCode=2139968,detailMsgFlag=0)
	public int onSetEtherMACDisbl(AsnSetEtherMACDisblReq req,AsnSetEtherMACDisblRsp rsp,TaskMgr taskMgrService) {
		return new TESetEtherMACDisblHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 获取VLAN最大MAC地址数
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2143013,detailMsgFlag=0)
	public int onGetVlanMaxMac(AsnGetVlanMaxMacReq req, AsnGetVlanMaxMacRsp rsp, TaskMgr taskMgrService) {
		return new TEGetVlanMaxMacHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 设置VLAN最大MAC地址数
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2143015,detailMsgFlag=0)
	public int onSetVlanMaxMac(AsnSetVlanMaxMacReq req, AsnSetVlanMaxMacRsp rsp, TaskMgr taskMgrService) {
		return new TESetVlanMaxMacHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 查询MacContent信息
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2105527,detailMsgFlag=0)
	public int onGetVBMaxMac(AsnQueryPlaMacConReq req,AsnQueryPlaMacConRsp rsp,TaskMgr taskMgrService) {
		return new TEGetPlaMacConHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 设置MacContent信息
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2105525,detailMsgFlag=0)
	public int onSetVBMaxMac(AsnSetMacContentReq req, AsnSetMacContentRsp rsp, TaskMgr taskMgrService) {
		return new TESetPlaMacConHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 查询VB platform特定单播通道信息
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2105385,detailMsgFlag=0)
	public int onGetUnicast(AsnGetUnicastReq req,AsnGetUnicastRsp rsp,TaskMgr taskMgrService) {
		return new TEE2EGetUnicastInfoHandler().handleRequest(req, rsp, taskMgrService);
	}

	/**
	 * 设置VB platform特定单播通道信息
	 */
	@TETaskDes(taskmgrID=1,cmdCode=2105389,detailMsgFlag=0)
	public int onSetUnicast(AsnSetUnicastReq req,AsnSetUnicastRsp rsp,TaskMgr taskMgrService) {
		return new TEE2ESetUnicastInfoHandler().handleRequest(req, rsp, taskMgrService);
	}
}
