/*
 * Routes RFC 2544 test-case requests and ARP requests, each arriving as a request object, a
 * response object and a TaskMgr, to per-operation code. Each method carries a TETaskDes annotation
 * with taskmgrID 1 and its own command code, and no two methods share a code. The twelve test-case
 * methods each build a fresh handler, pass all three arguments to its handleRequest, and return
 * that int unchanged, so this class keeps no state between calls. The four ARP methods return 0
 * and read none of their arguments.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpRsp;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpRsp;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544CreateTestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544CreateTestCaseRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544ModifyTestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544ModifyTestCaseRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDel2544TestCaseHistoryRltReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDel2544TestCaseHistoryRltRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnDelete2544TestCaseRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseDetailRltReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseDetailRltRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseInfoRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseRltReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseRltRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGetHistory2544TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGetHistory2544TestCaseInfoRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544DelayReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544DelayRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544LossReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544LossRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544TMReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStart2544TMRsp;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStop2544TestCaseReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnStop2544TestCaseRsp;
import com.huawei.nglct.core.taskmgr.TETaskDes;

public class TEE2E2544Task {
    
    /**
     * Creates a test case through a handler built fresh on every call; the request, the response
     * to fill and the TaskMgr pass through unchanged, and this method itself never writes to rsp.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537647, detailMsgFlag=0)
	public int onCreate2544TestCase(QAsn2544CreateTestCaseReq cmd, QAsn2544CreateTestCaseRsp rsp, TaskMgr taskmgr)
	{
		TEE2E2544CreateTestCaseHandler testCaseHandler = new TEE2E2544CreateTestCaseHandler();
		int retVal = testCaseHandler.handleRequest(cmd, rsp, taskmgr);
		return retVal;
	}
	
	/**
	 * Modification uses its own handler instance per call, so a change to one handler class
	 * affects only this command; the status from handleRequest, failing or not, is returned as is.
	 */
	@TETaskDes(taskmgrID=1, cmdCode=11537648, detailMsgFlag=0)
	public int onModify2544TestCase(QAsn2544ModifyTestCaseReq cmd, QAsn2544ModifyTestCaseRsp rsp, TaskMgr taskmgr)
	{
		TEE2E2544ModifyTestCaseHandler modifyTestCaseHandler = new TEE2E2544ModifyTestCaseHandler();
		int retVal = modifyTestCaseHandler.handleRequest(cmd, rsp, taskmgr);
		return retVal;
	}
	
	/**
	 * Deletes a test case; the result code comes straight from the delete handler, with nothing
	 * checked or translated here.
	 */
	@TETaskDes(taskmgrID=1, cmdCode=11537649, detailMsgFlag=0)
	public int onDelete2544TestCase(QAsnDelete2544TestCaseReq cmd, QAsnDelete2544TestCaseRsp rsp, TaskMgr taskmgr)
	{
		TEE2E2544DeleteTestCaseHandler deleteTestCaseHandler = new TEE2E2544DeleteTestCaseHandler();
		int retVal = deleteTestCaseHandler.handleRequest(cmd, rsp, taskmgr);
		return retVal;
	}

    /**
     * Fetches the detailed result of a test case; methods in this class are not ordered by command
     * code, so find a command by its annotation rather than by its position.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537656, detailMsgFlag=0)
    public int onGet2544TestCaseDetailRlt(QAsnGet2544TestCaseDetailRltReq cmd, QAsnGet2544TestCaseDetailRltRsp rsp, TaskMgr taskmgr)
    {
        TEE2E2544GetTestCaseDetailRltHandler getTestCaseDetailRltHandler = new TEE2E2544GetTestCaseDetailRltHandler();
        int retVal = getTestCaseDetailRltHandler.handleRequest(cmd, rsp, taskmgr);
        return retVal;
    }
    
    /**
     * Reads test-case information through a per-call handler and returns its status.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537650, detailMsgFlag=0)
    public int onGet2544TestCaseInfo(QAsnGet2544TestCaseInfoReq cmd, QAsnGet2544TestCaseInfoRsp rsp, TaskMgr taskmgr)
    {
        TEE2E2544GetTestCaseInfoHandler getTestCaseInfoHandler = new TEE2E2544GetTestCaseInfoHandler();
        int retVal = getTestCaseInfoHandler.handleRequest(cmd, rsp, taskmgr);
        return retVal;
    }
    
    /**
     * Reads the test-case result; the detailed-result query above uses a different request type
     * and handler.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537655, detailMsgFlag=0)
    public int onGet2544TestCaseRlt(QAsnGet2544TestCaseRltReq cmd, QAsnGet2544TestCaseRltRsp rsp, TaskMgr taskmgr)
    {
        TEE2E2544GetTestCaseRltHandler getTestCaseRltHandler = new TEE2E2544GetTestCaseRltHandler();
        int retVal = getTestCaseRltHandler.handleRequest(cmd, rsp, taskmgr);
        return retVal;
    }
    
    /**
     * Queries history test-case information, a separate request type from the current-info query,
     * with its own handler class.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537732, detailMsgFlag=0)
    public int onGetHistory2544TestCaseInfo(QAsnGetHistory2544TestCaseInfoReq cmd, QAsnGetHistory2544TestCaseInfoRsp rsp, TaskMgr taskmgr)
    {
        TEE2E2544GetHistoryTestCaseInfoHandler getHistoryTestCaseInfoHandler = new TEE2E2544GetHistoryTestCaseInfoHandler();
        int retVal = getHistoryTestCaseInfoHandler.handleRequest(cmd, rsp, taskmgr);
        return retVal;
    }
    
    /**
     * Deletes history results of a test case; only the history-result handler is involved, not the
     * test-case delete handler.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537750, detailMsgFlag=0)
    public int onDelHistory2544TestCaseRlt(QAsnDel2544TestCaseHistoryRltReq cmd, QAsnDel2544TestCaseHistoryRltRsp rsp, TaskMgr taskmgr)
    {
        TEE2E2544DeleteTestCaseHistoryRltHandler deleteTestCaseHistoryRltHandler = new TEE2E2544DeleteTestCaseHistoryRltHandler();
        int retVal = deleteTestCaseHistoryRltHandler.handleRequest(cmd, rsp, taskmgr);
        return retVal;
    }
    
    /**
     * Starts the delay test, one of the three start commands (delay, loss, TM), each with its own
     * handler.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537654, detailMsgFlag=0)
    public int onStart2544Delay(QAsnStart2544DelayReq cmd, QAsnStart2544DelayRsp rsp, TaskMgr taskmgr)
    {
        TEE2E2544StartDelayHandler startDelayHandler = new TEE2E2544StartDelayHandler();
        int retVal = startDelayHandler.handleRequest(cmd, rsp, taskmgr);
        return retVal;
    }
    
    /**
     * Starts the loss test through its own handler; the returned int is passed back untouched.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537653, detailMsgFlag=0)
    public int onStart2544Loss(QAsnStart2544LossReq cmd, QAsnStart2544LossRsp rsp, TaskMgr taskmgr)
    {
        TEE2E2544StartLossHandler startLossHandler = new TEE2E2544StartLossHandler();
        int retVal = startLossHandler.handleRequest(cmd, rsp, taskmgr);
        return retVal;
    }
    
    /**
     * Starts the TM test; the handler instance is discarded when the method returns.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537652, detailMsgFlag=0)
    public int onStart2544TM(QAsnStart2544TMReq cmd, QAsnStart2544TMRsp rsp, TaskMgr taskmgr)
    {
    	TEE2E2544StartTMHandler startTMhandler = new TEE2E2544StartTMHandler();
    	int retVal = startTMhandler.handleRequest(cmd, rsp, taskmgr);
    	return retVal;
    }
    
    /**
     * Stops a running test case; its handler receives the same TaskMgr as the start handlers.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537651, detailMsgFlag=0)
    public int onStop2544TestCase(QAsnStop2544TestCaseReq cmd, QAsnStop2544TestCaseRsp rsp, TaskMgr taskmgr)
    {
    	TEE2E2544StopTestCaseHandler stopTestCaseHandler = new TEE2E2544StopTestCaseHandler();
    	int retVal = stopTestCaseHandler.handleRequest(cmd, rsp, taskmgr);
    	return retVal;  	
    }
    
    /**
     * ARP creation returns 0 at once, reading neither cmd nor taskmgr and leaving rsp as the
     * caller supplied it.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537725, detailMsgFlag=0)
    public int onCreateArp(QAsnCreateArpReq cmd, QAsnCreateArpRsp rsp, TaskMgr taskmgr)
    {
        return 0;
    }
    
    /**
     * ARP deletion likewise returns 0 without doing anything with its arguments.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537730, detailMsgFlag=0)
    public int onDeleteArp(QAsnDeleteArpReq cmd, QAsnDeleteArpRsp rsp, TaskMgr taskmgr)
    {
        return 0;
    }
    
    /**
     * ARP deploy returns 0 without using cmd, rsp or taskmgr.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537728, detailMsgFlag=0)
    public int onDeployArp(QAsnDeployArpReq cmd, QAsnDeployArpRsp rsp, TaskMgr taskmgr)
    {
        return 0;
    }
    
    /**
     * ARP undeploy returns 0 without using any of its arguments.
     */
    @TETaskDes(taskmgrID=1, cmdCode=11537729, detailMsgFlag=0)
    public int onUnDeployArp(QAsnDeployArpReq cmd, QAsnDeployArpReq rsp, TaskMgr taskmgr)
    {
        return 0;
    }
}
