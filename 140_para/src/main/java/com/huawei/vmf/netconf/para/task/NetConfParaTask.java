/*
 * Request handlers for NETCONF parameters and parameter templates, each bound by @TaskDes to task
 * manager 5 and a command code, taking an ASN request, an ASN response to fill and the Task. Most
 * handlers follow one order: report task start to TrackerWrapper, verify the token, read the user
 * id from it, ask ImapRight to check the command code (and device ids where the request carries
 * them), and either write the nonzero right code into the response and return, or hand the request
 * to a new per-command implementation and report its result code as task end. doGetNetconfPara and
 * setNeNetConfParaList, both marked cmdForServer = 1, do no token or right check here and go
 * straight to their delegate.
 */
package com.huawei.vmf.netconf.para.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNeNetConfPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaRsp;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfReq;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.TokenVertifyUtil;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfResultForMutil;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfResultListForMutil;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnDelTemplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnGetNetconfParaReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfParaResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfReqForMutil;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnNullMsgReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnResult;
import com.huawei.vmf.nemgr.asn.netconf.AsnTestParaReq;
import com.huawei.vmf.netconf.para.internal.AddNetconfParaTemplateIF;
import com.huawei.vmf.netconf.para.internal.DelNetconfParaTemplateIF;
import com.huawei.vmf.netconf.para.internal.ModifyNetconfParaTemplateIF;
import com.huawei.vmf.netconf.para.internal.QueryNetconfParaIF;
import com.huawei.vmf.netconf.para.internal.QueryNetconfParaTemplateIF;
import com.huawei.vmf.netconf.para.internal.SetNetconfParaIF;
import com.huawei.vmf.netconf.para.internal.TestNetconfParaIF;
import com.huawei.vmf.netconf.para.service.impl.AddNetconfParaTemplateImpl;
import com.huawei.vmf.netconf.para.service.impl.DelNetconfParaTemplateImpl;
import com.huawei.vmf.netconf.para.service.impl.ModifyNetconfParaTemplateImpl;
import com.huawei.vmf.netconf.para.service.impl.QueryNetconfParaImpl;
import com.huawei.vmf.netconf.para.service.impl.QueryNetconfParaTemplateImpl;
import com.huawei.vmf.netconf.para.service.impl.SetNetconfParaImpl;
import com.huawei.vmf.netconf.para.service.impl.TestNetconfParaImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state: each handler builds its own implementation object per call, and only
 * the static logger and token constants are shared.
 */
public class NetConfParaTask
{

    /**
     * 日志打印
     */
    private static final Logger logger = LoggerFactory.getLogger(NetConfParaTask.class);
    /**
     * Token信息中";"的分隔符
     */
    private static final String SEMICOLON = ";";
    /**
     * Token信息中";"的分隔符分割后userId所在的索引值
     */
    private static final int USERID_INDEX = 3;
    
    /**
     * 从token中获取userId
     */
    private static int getUserIdFromToken(Task task)
    {
        // The token is split on semicolons and the fourth part is the user id, e.g. "a;b;c;42;d"
        // gives 42; a token with fewer than four parts throws ArrayIndexOutOfBoundsException, and
        // a non-numeric part throws NumberFormatException.
        String[] tokenStr = task.getMsg().mheader.getTokenString().split(SEMICOLON);
        return Integer.parseInt(tokenStr[USERID_INDEX]);
    }
    
    /**
     * 添加netconf参数模板
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544831)
    public void doAddNetconfTemplate(AsnConfNetconfTmplReq req, AsnConfNetconfTmplResp rsp, Task task)
    {
        // Task start is reported before the token check, so requests rejected below are still
        // counted as begun.
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // On an invalid token the handler only logs and returns, leaving the response as it
        // arrived.
        if (!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        // The command code passed to checkRight is the same as the cmdCode in this method's
        // @TaskDes; any nonzero return means refusal.
        int ret = ImapRight.checkRight(getUserIdFromToken(task), task, 11544831);
        if (0 != ret)
        {
            // A fresh AsnResult is built and filled with defaults so the reply carries only the
            // right-check code, e.g. ret 7 gives oResult.iCode 7, and the template implementation
            // is never called.
            rsp.oResult = new AsnResult();
            AsnUtil.setDefaultAsnValue(rsp.oResult);
            rsp.oResult.iCode =BigInteger.valueOf(ret);
            return;
        }
        
        logger.debug("doAddNetconfTemplate task--begin");
        // The message header goes to the implementation together with the request, response and
        // task.
        MSGHead head = task.getMsg().mheader;
        
        AddNetconfParaTemplateIF addtemplate = new AddNetconfParaTemplateImpl();
        //调用具体的实现
        addtemplate.addNetconfTemplate(req, rsp, task, head);
        
        // Reads rsp.oResult.iCode, so the implementation must have set oResult before returning or
        // this line throws NullPointerException.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.iCode);
        logger.debug("doAddNetconfTemplate task--end");
    }
    
    /**
     * Deletes a template; the response is a bare AsnResult, so both a right failure and the
     * implementation write the code straight into rsp.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544833)
    public void doDelNetconfTemplate( AsnDelTemplReq req, AsnResult rsp , Task task)
    {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	
        if (!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        int ret = ImapRight.checkRight(getUserIdFromToken(task), task, 11544833);
        if (0 != ret)
        {
            // The existing rsp is defaulted in place rather than replaced, since the handler
            // cannot swap the caller's object.
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.iCode = BigInteger.valueOf(ret);
            return;
        }
        
        logger.debug("doDelNetconfTemplate task--begin");
    	MSGHead head = task.getMsg().mheader;
    	
    	DelNetconfParaTemplateIF deltemplate  = new DelNetconfParaTemplateImpl();
    	//调用具体的实现
    	deltemplate.delNetconfParaTemplate(req, rsp, task, head);
    	
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.iCode);
        logger.debug("doDelNetconfTemplate task--end");
    }
    
    /**
     * Modifies a template with the same request and response types as add, but a different command
     * code for the right check.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544832)
    public void doModNetconfTemplate (AsnConfNetconfTmplReq req, AsnConfNetconfTmplResp rsp, Task task)
    {
        // 任务开始时，调用回调函数
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        if (!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        // Uses this method's own code 11544832, so rights to add and to modify are checked
        // separately.
        int ret = ImapRight.checkRight(getUserIdFromToken(task), task, 11544832);
        if (0 != ret)
        {
            rsp.oResult = new AsnResult();
            AsnUtil.setDefaultAsnValue(rsp.oResult);
            rsp.oResult.iCode = BigInteger.valueOf(ret);
            return;
        }
        
        logger.debug("doModNetconfTemplate task--begin");
        MSGHead head = task.getMsg().mheader;
        
        ModifyNetconfParaTemplateIF modtemplate  = new ModifyNetconfParaTemplateImpl();
        //调用具体的实现
        modtemplate.modifyNetconfParaTemplate(req, rsp, task, head);
        
        // 任务结束时，向回调服务发送消息
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.iCode);
        logger.debug("doModNetconfTemplate task--end");
    }
    
    /**
     * Queries templates; the request is an empty message, so the right check covers only the user
     * and the command code.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544834)
    public void doQueryNetconfTemplate ( AsnNullMsgReq req, AsnNetconfTemplResp rsp, Task task )
    {
    	TrackerWrapper.getInstance().taskBeginCallBack();

        if (!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        int ret = ImapRight.checkRight(getUserIdFromToken(task), task, 11544834);
        if (0 != ret)
        {
            rsp.oResult = new AsnResult();
            AsnUtil.setDefaultAsnValue(rsp.oResult);
            rsp.oResult.iCode = BigInteger.valueOf(ret);
            return;
        }
        
        logger.debug("doQueryNetconfTemplate task--begin");
    	MSGHead head = task.getMsg().mheader;
    	
    	QueryNetconfParaTemplateIF querytemplate = new QueryNetconfParaTemplateImpl();
    	//调用具体的实现
    	querytemplate.queryNetconfParaTemplate(req, rsp, task, head);
    	
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.iCode);
    	
    	logger.debug("doQueryNetconfTemplate task--end");
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11544842)
    public void doQueryNetconfPara( AsnGetNetconfParaReq req, AsnNetconfParaResp rsp , Task task )
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // Device ids are gathered before the token check; each element is cast to BigInteger and
        // cut to int with intValue, which keeps only the low 32 bits, so an id above
        // Integer.MAX_VALUE wraps to a different number.
        Collection<Integer> devIdList = new ArrayList<Integer>(req.lstDevID.size());
        
        int len = req.lstDevID.size();
        for (int i = 0; i < len; i++)
        {
            BigInteger devID = (BigInteger) req.lstDevID.get(i);
            devIdList.add(devID.intValue());
        }

        if (!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        // This checkRight overload also takes the device id list, so the user must hold the right
        // for the listed devices, not just for the command.
        int ret = ImapRight.checkRight(getUserIdFromToken(task), task, devIdList, 11544842);
        if (0 != ret)
        {
            rsp.oResult = new AsnResult();
            AsnUtil.setDefaultAsnValue(rsp.oResult);
            rsp.oResult.iCode = BigInteger.valueOf(ret);
            return;
        }
        
        logger.debug("doQueryNetconfPara task--begin");
    	MSGHead head = task.getMsg().mheader;
    	
    	QueryNetconfParaIF querynetconfpara = new QueryNetconfParaImpl();
    	//调用具体的实现
    	querynetconfpara.queryNetconfPara(req, rsp, task, head);
    	
    	// As in the template handlers, the query implementation must leave rsp.oResult set for
    	// this read.
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.iCode);
    	
    	logger.debug("doQueryNetconfPara task--end");
    
    }
    
    /**
     * 查询当前NETCONF参数
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537340, cmdForServer = 1)
    public void doGetNetconfPara( QAsnGetNetConfReq req, QAsnGetNetConfRsp rsp , Task task )
    {
        // 埋点：任务开始
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // The whole request, checks included if any, is left to GetNetConfParaTask; this method
        // only wraps it in the tracker calls.
        GetNetConfParaTask getNetConfTask = new GetNetConfParaTask();
        getNetConfTask.execute(req, rsp, task);
        
        // Task end is reported from the result list with the field name "errorCode" rather than
        // from one code.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.lstResult, "errorCode");
    }
    
    /**
     * 设置NETCONF参数
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544841)
    public void doSetNetconfPara ( AsnNetconfReqForMutil req, AsnConfNetconfResultListForMutil rsp , Task task )
    {
        // 任务开始时，调用回调函数
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // Here the device ids come from objList, each again a BigInteger cut to int.
        Collection<Integer> devIdList = new ArrayList<Integer>(req.objList.size());
        
        int len = req.objList.size();
        for (int i = 0; i < len; i++)
        {
            BigInteger devID = (BigInteger) req.objList.get(i);
            devIdList.add(devID.intValue());
        }

        if (!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        // Rights are checked for the set command against every listed device at once.
        int ret = ImapRight.checkRight(getUserIdFromToken(task), task, devIdList, 11544841);
        if (0 != ret)
        {
            // A right failure adds one result entry with device id zero instead of one entry per
            // device, so callers see a single code for the whole batch.
            AsnConfNetconfResultForMutil asn = new AsnConfNetconfResultForMutil();
            AsnUtil.setDefaultAsnValue(asn);
            asn.iCode = BigInteger.valueOf(ret);
            asn.iDevID = BigInteger.ZERO;
            rsp.add(asn);
            return;
        }
        
        logger.debug("doSetNetconfPara task--begin");
    	MSGHead head = task.getMsg().mheader;
    	
    	// The implementation appends one result per device to rsp, which taskEndCallBack then
    	// scans by the "iCode" field name.
    	SetNetconfParaIF setpara = new SetNetconfParaImpl();
    	//调用具体的实现
    	setpara.setNetconfPara(req, rsp, task, head);
    	
    	// 任务结束时，向回调服务发送消息
        TrackerWrapper.getInstance().taskEndCallBack(rsp, "iCode");
        logger.debug("doSetNetconfPara task--end");
    	
    }
    
    /**
     * Tests stored parameters against a single device named in the request.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544843)
    public void doTestNetconfPara(  AsnTestParaReq req, AsnResult rsp , Task task)
    {
        // 任务开始时，调用回调函数
        TrackerWrapper.getInstance().taskBeginCallBack();

        if (!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        // The single device id is wrapped as an Integer, selecting the one-device checkRight
        // overload.
        int ret = ImapRight.checkRight(getUserIdFromToken(task), task, Integer.valueOf(req.iDevID.intValue()), 11544843);
        if (0 != ret)
        {
            AsnUtil.setDefaultAsnValue(rsp);
            rsp.iCode = BigInteger.valueOf(ret);
            return;
        }
        
        logger.debug("doTestNetconfPara task--begin");
    	MSGHead head = task.getMsg().mheader;
    	TestNetconfParaIF testpara = new TestNetconfParaImpl();
    	//调用具体的实现
    	testpara.testNetconfPara(req, rsp, task, head);
    	
        // 任务结束时，向回调服务发送消息
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iCode);
        logger.debug("doTestNetconfPara task--end");
    }
    
    /**
     * <把网元的NETCONF相关参数下发给EMS><br>
     * 
     * @param req
     * @param rsp
     * @param task 
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537311)
    public void setNeNetConfPara( QAsnSetNeNetConfParaReq req, QAsnSetNeNetConfParaRsp rsp, Task task )
    {
        // 任务开始时，调用回调函数
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // Each list entry's neID is used as the device id directly, with no BigInteger conversion.
        Collection<Integer> devIdList = new ArrayList<Integer>(req.lstNetConfPara.size());
        
        int len = req.lstNetConfPara.size();
        for (int i = 0; i < len; i++)
        {
            QAsnNeNetConfPara para = (QAsnNeNetConfPara) req.lstNetConfPara.get(i);
            devIdList.add(para.neID);
        }
        if(!TokenVertifyUtil.isTokenValid(task))
        {
            logger.error("the token is inValid!");
            return;
        }
        //从token中获取userId
        String[] tokenStr = task.getMsg().mheader.getTokenString().split(SEMICOLON);
        // Parses the user id the same way as getUserIdFromToken, index 3 of the semicolon split,
        // with the same exceptions on a short or non-numeric token.
        int userId = Integer.parseInt(tokenStr[USERID_INDEX]);
        int ret = ImapRight.checkRight(userId, task, devIdList, 11537311);
        if (0 != ret)
        {
            // rsp.result is defaulted in place, not created, so the incoming response must already
            // hold a result object; its result field is a plain int.
            AsnUtil.setDefaultAsnValue(rsp.result);
            rsp.result.result = ret;
            return;
        }
        
        // SetNeNetConfParaTask runs only after the token and right checks have passed.
        SetNeNetConfParaTask setNeNetConfParaTask = new SetNeNetConfParaTask();
        setNeNetConfParaTask.execute(req, rsp, task);
        // 任务结束时，向回调服务发送消息
        TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(rsp.result.result));
    }
    
    
    /**
     * <把网元的NETCONF相关参数下发给EMS网元列表用><br>
     * 
     * @param req
     * @param rsp
     * @param task 
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537984,  cmdForServer = 1)
    public void setNeNetConfParaList( QAsnSetNeNetConfParaReq req,QAsnSetNeNetConfParaRsp rsp, Task task )
    {
        // Unlike setNeNetConfPara, this list variant logs first and runs no token or right check
        // before delegating.
        logger.debug("setNeNetConfParaList task--begin");
        // 埋点：任务开始
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // The same SetNeNetConfParaTask is used as in setNeNetConfPara, so both commands share one
        // processing path after the check step.
        SetNeNetConfParaTask setNeNetConfParaTask = new SetNeNetConfParaTask();
        setNeNetConfParaTask.execute(req, rsp, task);
        // 任务结束时，向回调服务发送消息
        TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(rsp.result.result));
        // rsp.result must be non-null after execute, since the line above reads its result field.
        logger.debug("setNeNetConfParaList task--end");
    
    }
}
