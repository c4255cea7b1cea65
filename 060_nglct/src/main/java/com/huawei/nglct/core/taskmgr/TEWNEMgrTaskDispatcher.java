/*
 * Routes each message arriving on the message bus to a task method, chosen by the message's
 * command code. registerTask scans a class's public methods for TaskDes or TETaskDes annotations.
 * For each one it stores a TEWNEMgrTaskDescription and subscribes busReceiver to that command
 * code. When a message arrives, dispatchMsg resolves the description through getTaskDes and passes
 * it to TEWNEMgrTaskMgr. busReceiver then sends the resulting response back to the sender.
 * getTaskDes chooses among several registrations for one code by decoding the request and reading
 * the target NE or BFD binding. Registration and dispatch share cmdTaskDesMap and multiTaskTable.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.e2e.TEIParseNeIDFromReq;
import com.huawei.nglct.explorer.e2e.TEParseNeIDMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEWNEMgrTaskDispatcher
{
    // 任务调度器单实例
    private static TEWNEMgrTaskDispatcher instance = new TEWNEMgrTaskDispatcher();

    /**
     * Created once in init and used for every dispatch. It also owns the per-command cache of task
     * instances, which close empties.
     */
    private TEWNEMgrTaskMgr taskMgr = null;

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(TEWNEMgrTaskDispatcher.class);

    /**
     * 获取实例
     * 
     * @return
     */
    public static TEWNEMgrTaskDispatcher getInstance()
    {
        return instance;
    }

    /**
     * 构造方法私有化
     * 
     */
    private TEWNEMgrTaskDispatcher()
    {
        init();
    }

    // 关联命令码和任务描述的映射
    private Map<Integer, TEWNEMgrTaskDescription> cmdTaskDesMap = new ConcurrentHashMap<Integer, TEWNEMgrTaskDescription>();

    /**
     * Filled only when a command code is registered a second time. The list then holds the first
     * description followed by every later one, in registration order. A key being present here is
     * what makes getTaskDes run its selection logic.
     */
    private Hashtable<Integer, List<TEWNEMgrTaskDescription>> multiTaskTable = new Hashtable<Integer, List<TEWNEMgrTaskDescription>>();

    /**
     * 本进程从消息总线收到的已注册命令交给分发器，应答回送发送方（同JNI同步请求：无应答时结果为1）
     */
    private final ILiteReceiver busReceiver = new ILiteReceiver()
    {
        // Always returns true. errCode becomes 1 whenever dispatchMsg yields null: no description
        // was found, the task threw, or the task has no response class.
        public boolean receiveMessage(MSGPacketExt msg)
        {
            FStruct rsp = dispatchMsg(msg);
            // The reply header is derived from the incoming header, so the response goes back to
            // the process that sent the request.
            MSGHead head = MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader);
            head.errCode = (char) ((null == rsp) ? 1 : 0);
            MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo()).sendResponseMessage(head, rsp);
            return true;
        }

        // Timeouts are ignored; nothing is retried or logged.
        public void timeout(int cmdCode, Character cmdHandle)
        {
        }
    };

    /**
     * 初始化任务管理器
     * 
     */
    private void init()
    {
        taskMgr = new TEWNEMgrTaskMgr();
    }

    /**
     * 注册任务
     * 
     * @param taskClass
     * @return
     */
    public int registerTask(Class taskClass)
    {
        log.info("register task->" + taskClass);
        int result = 0;
        // checkIntStatus always returns true, so registration always goes through registerTask_Jni
        // and the TaskDispatcherMgr branch is not taken.
        if (checkIntStatus())
        {
            result = registerTask_Jni(taskClass);
        }
        else
        {
            result = TaskDispatcherMgr.getInstance(null).registerTask(taskClass);
        }
        return result;
    }

    /**
     * 注册任务jni
     * 
     * @param taskClass
     * @return
     */
    private int registerTask_Jni(Class taskClass)
    {
        // getMethods returns public methods only, including inherited ones, so non-public
        // annotated methods are never registered.
        Method[] methodAry = taskClass.getMethods();
        TEWNEMgrTaskDescription taskDesObj = null;
        Class reqClass = null;
        Class rspClass = null;
        int taskID;
        int cmdCode;
        int taskmgrID;
        int taskMsgFlag;
        for (Method method : methodAry)
        {
            // 判断是否为被TaskDes注解标识的方法

            TaskDes taskDes = method.getAnnotation(TaskDes.class);
            // TaskDes is checked first. Methods carrying it get detail flag 0, which means
            // TEWNEMgrTaskMgr invokes them without a TETaskInfo argument.
            if (null != taskDes)
            {
                taskmgrID = taskDes.taskmgrID();
                taskID = taskDes.taskID();
                cmdCode = taskDes.cmdCode();
                taskMsgFlag = 0;
                TELogFactory.getNormalLogger().info(method.getName() + " of method is annotated");
            }
            else
            {
                TETaskDes teTaskDes = method.getAnnotation(TETaskDes.class);
                
                if (null == teTaskDes)
                {
                    continue;
                }
                taskmgrID = teTaskDes.taskmgrID();
                taskID = teTaskDes.taskID();
                cmdCode = teTaskDes.cmdCode();
                taskMsgFlag = teTaskDes.detailMsgFlag();
            }

            if (!isValidateMethod(method))
            {
                TELogFactory.getNormalLogger().info("method is invalid");
                continue;
            }

            try
            {
                // 获取任务方法中的请求和应答类型
                Class[] paramTypes = method.getParameterTypes();
                // The first parameter is always taken as the request struct type that the incoming
                // message is decoded into.
                reqClass = paramTypes[0];
                rspClass = null;
                // 如果有4个参数，则设置的是带taskinfo的任务方法
                // 如果有3个参数，说明有响应
                if (paramTypes.length >= 3)
                {
                    rspClass = paramTypes[1];
                }
                taskDesObj = new TEWNEMgrTaskDescription(taskClass, taskmgrID, taskID, cmdCode,
                        reqClass, rspClass, method, taskMsgFlag);
                // Example: registering A, then B, then C for code 100. After A, the map holds 100
                // to A and the table has no entry. After B, the table holds [A, B] and the map
                // holds B. After C, the table holds [A, B, C] and the map holds C. The map
                // therefore always holds the latest registration, which getTaskDes uses as its
                // fallback.
                if (cmdTaskDesMap.get(cmdCode) != null)
                {
                    List<TEWNEMgrTaskDescription> taskDeses = multiTaskTable.get(cmdCode);
                    if (taskDeses == null)
                    {
                        taskDeses = new ArrayList<TEWNEMgrTaskDescription>();
                        taskDeses.add(cmdTaskDesMap.get(cmdCode));
                        multiTaskTable.put(cmdCode, taskDeses);                        
                    }
                    taskDeses.add(taskDesObj);
                }
                cmdTaskDesMap.put(cmdCode, taskDesObj);
                // busReceiver is added for every registered code, duplicates included, so bus
                // traffic for the code reaches dispatchMsg.
                MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo()).addMessageListener(cmdCode, busReceiver);
                TELogFactory.getNormalLogger().info("regist task successful, (" + taskID + ", " + cmdCode + ")");

            }
            catch (Exception e)
            {
                // A failure on one method is logged and the loop moves on to the next one. The
                // method returns 0 regardless of how many registrations failed.
                TELogFactory.getNormalLogger().error("regist failed!", e);
            }

        }
        return 0;
    }

    /**
     * @param taskID 任务ID
     * @return
     */
    public static boolean isStaticTask(int taskID)
    {
        // Both bounds are inclusive, so IDs 1 through 20 count as static.
        return (taskID >= 1) && (taskID <= 20);
    }

    /**
     * isValidateMethod
     * 
     * @param m
     * @return
     */
    private boolean isValidateMethod(Method m)
    {
        boolean result = false;
        Class[] paramTypes = m.getParameterTypes();

        // 按参数个数分别校验
        switch (paramTypes.length)
        {
        case 2:
            result = !FStruct.class.isAssignableFrom(paramTypes[0])
                    // 第1个参数不是FStruct的子类，或第2个参数不是Task的子类，则不合法
                    || !Task.class.isAssignableFrom(paramTypes[1]);
            break;
        case 3:
            result = !FStruct.class.isAssignableFrom(paramTypes[0])
                    // 第1个和第2个参数不是FStruct的子类，或第3个参数不是Task的子类，则不合法
                    || !FStruct.class.isAssignableFrom(paramTypes[1])
                    // 第1个参数不是FStruct的子类，第2个参数不是FStruct的子类，或第3个参数不是Task的子类，则不合法
                    || !Task.class.isAssignableFrom(paramTypes[2])
                    // 如果第3个参数是Task类、却不是TaskMgr的子类，则不合法
                    || Task.class.isAssignableFrom(paramTypes[2])
                    && !TaskMgr.class.isAssignableFrom(paramTypes[2]);
            break;
        case 4:
            result = !FStruct.class.isAssignableFrom(paramTypes[0])
                    // 第1个和第2个参数不是FStruct的子类，或第3个参数不是Task的子类，则不合法
                    || !FStruct.class.isAssignableFrom(paramTypes[1])
                    || !Task.class.isAssignableFrom(paramTypes[2])
                    // 第4个参数不是TaskInfo类型，则不合法
                    || !TETaskInfo.class.isAssignableFrom(paramTypes[3]);
            break;
        // Any parameter count other than 2, 3 or 4 yields false, and registerTask_Jni skips such
        // methods.
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * 检查是否IntStatus
     * 
     * @return
     */
    private static boolean checkIntStatus()
    {
        return true;
    }
  
    /**
     * 接收消息
     * 
     * @param msg
     * @return
     */
    public FStruct receiveMessage(MSGPacketExt msg)
    {
        // 分发请求消息
        return dispatchMsg(msg);
    }

    /**
     * 分发消息
     * 
     * @param msg
     * @return
     */
    private FStruct dispatchMsg(MSGPacketExt msg)
    {
        // Stays null when no description matches, when the task throws, or when the task method
        // has no response class.
        FStruct rsp = null;

        // 获取消息的命令码
        int cmd = msg.getCmdCode();
        log.debug("taskdispatcher receive msg, cmd->{}", cmd);
        // 从任务描述映射中获取关联的任务描述参数
        TEWNEMgrTaskDescription des = getTaskDes(cmd, msg);

        if (null == des)
        {
            log.info("taskdispatcher, can't find task des, cmd->" + cmd);
            rsp = null;
        }
        else
        {
            log.debug("taskdispatcher, des class ->" + des.getTaskClass());
            try
            {
                // Any exception from decoding or from the reflective call is logged and turned
                // into a null response, so busReceiver replies with errCode 1.
                rsp = taskMgr.dispatchMsg(des, msg);
            }
            catch (Exception e)
            {
                // 记录Log
                TELogFactory.getNormalLogger().error("TEWNEMgrTaskDispatcher.dispatchMsg() fail!", e);
                rsp = null;
            }
        }

        if (null == rsp)
        {
            log.info("response is NULL");
        }
        else
        {
            log.debug("response is NOT NULL");
        }

        return rsp;
    }

    /**
     * 销毁任务处理器 使用方式：在需要销毁任务时调用
     */
    public void close()
    {
        // Clearing the command map means later single-registration codes find no description and
        // return null until their tasks are registered again.
        if (null != cmdTaskDesMap)
        {
            cmdTaskDesMap.clear();
        }
        taskMgr.close();
    }

    /**
     * 获取任务描述
     * 
     * @param cmd
     * @param msg
     * @return
     */
    private TEWNEMgrTaskDescription getTaskDes(int cmd, MSGPacketExt msg)
    {
        // Codes with only one registration return directly, without decoding the message.
        if (multiTaskTable.get(cmd) == null)
        {
            return cmdTaskDesMap.get(cmd);
        }
        // 处理多任务同一命令字，用以处理E2E
        TELogFactory.getNormalLogger().info("start multi task process!");
        // The fallback is the most recently registered description. It is returned when no task
        // name matches or when anything in the try block throws.
        TEWNEMgrTaskDescription resTaskDes = cmdTaskDesMap.get(cmd);

        try
        {
            List<TEWNEMgrTaskDescription> taskDesList = multiTaskTable.get(cmd);

            // The request is decoded here with the fallback's request class purely to pick a task.
            // TEWNEMgrTaskMgr later decodes the message again using the chosen description's
            // class.
            Class<?> reqClass = resTaskDes.getReq();

            // 通过java 反射机制动态创建编解码请求消息结构体
            FStruct req = (FStruct)(reqClass.newInstance());

            // BER解码消息，填充请求消息结构体
            AsnCoder.deserialize(msg, req);

            if (!isBFDForPW(req))
            {
                // The parser class name is looked up by command code. If none is configured,
                // taskName stays empty, no class matches, and the fallback is returned.
                String result = (String) TEParseNeIDMgr.getInstance().getParserMap().get(cmd);

                TEIParseNeIDFromReq parser = null;

                String taskName = "";

                if (!TEStringUtils.isEmpty(result))
                {
                    // A new parser instance is created reflectively for each message. It extracts
                    // the NE ID, whose NE attribute value names the task class to use.
                    parser = (TEIParseNeIDFromReq)(Class.forName(result)
                            .newInstance());
                    taskName = TESpecialAttrMgr.getInstance().getNEAttrValue(
                            parser.getNeID(req), "TE_FUNC_CFG_NE_L3ATTR",
                            "NE_ATTR_SUPPORT_E2ETASK_SPECIFIED");
                }
                TELogFactory.getNormalLogger().info("the dest task name is " + taskName);

                // The match is on the exact fully qualified class name, and the first match in
                // registration order wins.
                for (TEWNEMgrTaskDescription tempTaskDes : taskDesList)
                {
                    if (tempTaskDes.getTaskClass().getName().equals(taskName))
                    {
                        resTaskDes = tempTaskDes;
                        break;
                    }
                }
                return resTaskDes;
            }

            // Requests that isBFDForPW accepts are always sent to this fixed class when it is
            // registered for the code; otherwise they go to the fallback.
            String taskName = "com.huawei.nglct.nemgr.ptn.e2etask.bfd.TEBfdSessionMgrTask";
            TELogFactory.getNormalLogger().info("the dest task name is " + taskName);

            for (TEWNEMgrTaskDescription tempTaskDes : taskDesList)
            {
                if (tempTaskDes.getTaskClass().getName().equals(taskName))
                {
                    resTaskDes = tempTaskDes;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, including a parser or request class that cannot be instantiated, is
            // logged and the fallback description is returned.
            log.info("get task des failed!, can't find task des, cmd->" + cmd, e);
        }
        return resTaskDes;
    }
    
    /**
     * Only the first list element is inspected, and empty lists or other request types give false.
     * Create and modify requests are true when their first BFD entry has a bind service of type 3.
     * Delete, refresh and status requests split the FDN's BFD value on '|' and are true unless a
     * non-empty second field exists. Example: "12" gives ["12"], so true; "12|7" gives false.
     * Assign-local-ID requests are always true.
     */
    private boolean isBFDForPW(FStruct req)
    {
        if(req instanceof QAsnCreateBfdReq)
        {
            QAsnCreateBfdReq createBfd = (QAsnCreateBfdReq)req;
            if(createBfd.lstBfdDetailInfo.size()>0)
            {
                QAsnBfdInfo info = (QAsnBfdInfo)createBfd.lstBfdDetailInfo.get(0);
                if(info.poBfdBindService != null && info.poBfdBindService.iBindServiceType ==3)
                    return true;
            }
        }
        else if(req instanceof QAsnModifyBfdReq)
        {
            QAsnModifyBfdReq modifyBfd = (QAsnModifyBfdReq)req;
            if(modifyBfd.lstBfdDetailInfo.size()>0)
            {
                QAsnBfdInfo info = (QAsnBfdInfo)modifyBfd.lstBfdDetailInfo.get(0);
                if(info.poBfdBindService != null && info.poBfdBindService.iBindServiceType ==3)
                    return true;
            }
        }
        else if(req instanceof QAsnDeleteBfdReq)
        {
            QAsnDeleteBfdReq deleteBfd = (QAsnDeleteBfdReq)req;
            if(deleteBfd.lstBfdKey.size()>0)
            {
                QAsnUniResID info = (QAsnUniResID)deleteBfd.lstBfdKey.get(0);
                if(info != null)
                {
                    String[] bfdIdStr = null;
                    try{
                        // The pipe is escaped because split takes a regular expression.
                        bfdIdStr = new FDNParser(new String(info.strFDN)).getValue("BFD").split("\\|");
                        if(bfdIdStr.length >=2 && bfdIdStr[1]!=null && !bfdIdStr[1].isEmpty())
                            return false;
                        else
                            return true;
                    }
                    catch(IllegalArgumentException e)
                    {
                        // An FDN the parser rejects is treated as not bound to PW, so selection
                        // falls through to the NE-attribute path.
                        return false;
                    } 
                }
            }
        }
        else if(req instanceof QAsnBfdRefreshSessionReq)
        {
            QAsnBfdRefreshSessionReq refreshBfd = (QAsnBfdRefreshSessionReq)req;
            if(refreshBfd.lstBfdFdn.size()>0)
            {
                QAsnUniResID info = (QAsnUniResID)refreshBfd.lstBfdFdn.get(0);
                if(info != null)
                {
                    String[] bfdIdStr = null;
                    try{
                        bfdIdStr = new FDNParser(new String(info.strFDN)).getValue("BFD").split("\\|");
                        if(bfdIdStr.length >=2 && bfdIdStr[1]!=null && !bfdIdStr[1].isEmpty())
                            return false;
                        else
                            return true;
                    }
                    catch(IllegalArgumentException e)
                    {
                        return false;
                    }

                }
            }
        }
        else if(req instanceof QAsnGetBfdSessionStatusReq)
        {
            QAsnGetBfdSessionStatusReq refreshBfd = (QAsnGetBfdSessionStatusReq)req;
            if(refreshBfd.lstBfdKey.size()>0)
            {
                QAsnUniResID info = (QAsnUniResID)refreshBfd.lstBfdKey.get(0);
                if(info != null)
                {
                    String[] bfdIdStr = null;
                    try{
                        bfdIdStr = new FDNParser(new String(info.strFDN)).getValue("BFD").split("\\|");
                        if(bfdIdStr.length >=2 && bfdIdStr[1]!=null && !bfdIdStr[1].isEmpty())
                            return false;
                        else
                            return true;
                    }
                    catch(IllegalArgumentException e)
                    {
                        return false;
                    }

                }
            }
        }
        else if(req instanceof QAsnAssignBFDLocalIDReq)
            return true;
        
        // Reached for unrecognised request types, empty lists, null first keys, and create or
        // modify entries without bind type 3.
        return false;
    }
}
