/*
 * Runs a dedicated thread that takes trap packets from the data accepter and routes each one by
 * its header message type. Types 1 and 2 go to the listeners that the trap manager holds for the
 * packet's command code. Type 3 replies go to the receiver registered under the packet's message
 * ID. Each registered receiver also has an entry in a timeout checker, which the constructor
 * starts. A reply removes that entry, and an expiry calls timeout(), which removes and notifies
 * the receiver. The receivers table is shared by callers, the dispatch thread and the checker
 * thread.
 */
package com.huawei.uflight.trapconnector.core;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.uflight.trapconnector.ITrapMsgListener;
import com.huawei.uflight.trapconnector.TrapCommManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功 能：消息异步收发器<br>
 *
 */
final class TrapMsgDispatcher extends Thread
{
    // 日志记录器
    private static Logger logger = LoggerFactory.getLogger(TrapMsgDispatcher.class);

    // 定时起停标识
    private volatile boolean running = true;

    // 接收消息的通道类
    private DataAccepter accepter;

    // 通信层的句柄，用于查询节点生存状态
    private TrapCommHandle commHandle;

    // 超时检测类
    private CommTimeoutChecker checker;

    // 消息接收请求映射
    private Hashtable<Integer, MSGListener> receivers = new Hashtable<>();

    // 异步收发器线程计数
    private static final AtomicInteger threadNum = new AtomicInteger(0);

    /**
     * 构造函数
     * 
     * @param commHandle 通信层句柄
     * @param accepter 数据接收端
     */
    TrapMsgDispatcher(TrapCommHandle commHandle, DataAccepter accepter)
    {
        logger.info("Init MsgDispatcher.");
        this.commHandle = commHandle;
        this.accepter = accepter;
        // The thread name is the class name plus a counter shared by all dispatchers, so the
        // second dispatcher created gets suffix 1.
        this.setName(getClass().getName() + (threadNum.getAndIncrement()));
        // 启动超时检测线程
        checker = new CommTimeoutChecker(this);
        // The checker starts before run() does, so timeouts are tracked even before this thread is
        // started.
        checker.start();
    }

    /**
     * 添加消息接收器
     * 
     * @param msgId 消息ID
     * @param receiver 消息接收器
     * @param cmdCode 命令码
     * @param timeOut 超时时间，小于1000时使用通信句柄的默认超时
     */
    protected void addMessageReceiver( int msgId, MSGListener receiver, int cmdCode, int timeOut)
    {
        // The receiver is stored before its checker entry exists, so a timeout that fires at once
        // still finds it.
        receivers.put(msgId, receiver);
        // Values under 1000 fall back to the handle's default: 500 uses the default, while 1000 is
        // used as given.
        if(timeOut >= 1000){
            checker.addItem(msgId,cmdCode,timeOut);
        }else{
            checker.addItem(msgId,cmdCode,commHandle.getTimeout());
        }
    }

    /**
     * 删除响应的消息接收器
     * 
     * @param msgID
     */
    protected void removeReceiver(int msgID)
    {
        receivers.remove(msgID);
    }

    /**
     * 删除响应的消息接收器
     * 
     * @param receiver
     */
    void removeReceiver(MSGListener receiver)
    {
        if (receiver == null)
        {
            logger.info("MSGListener is null");
            return;
        }
        // 消息请求ID
        int handle = 0;
        Enumeration<Integer> msgIds = receivers.keys();
        while (msgIds.hasMoreElements())
        {
            handle = msgIds.nextElement();
            // Matches by equals, so every message ID mapped to this listener is removed, together
            // with its checker entry.
            if (receivers.get(handle).equals(receiver))
            {
                removeReceiver(handle);
                removeTimeoutItem(handle);
            }
        }
    }

    /**
     * 通信句柄已关闭时清空待接收请求
     * 
     */
    protected void cancelReceivers()
    {
        logger.info("invoke cancel receivers!");
        // Receivers are cleared only when the handle exists and reports closed; otherwise they
        // stay registered.
        if ((null != commHandle) && (commHandle.isClosed()))
        {
            receivers.clear();
        }
    }

    /**
     * 删除超时检测器中的对应的消息接收器
     * 
     * @param msgID 消息ID
     */
    void removeTimeoutItem(int msgID)
    {
        checker.removeItem(msgID);
    }

    /**
     * 刷新消息超时接收器
     * 
     * @param newValue
     * @param msgID
     */
    void refreshTimeoutValue(int newValue, int msgID)
    {
        checker.refreshTimeoutValue(newValue, msgID);
    }

    /**
     * 检查超时消息，始终返回true
     * 
     * @param msgID
     * @return
     */
    boolean checkTimeout(int msgID)
    {
        // Ignores msgID and performs no check.
        return true;
    }

    /**
     * 消息异步收发线程运行方法
     */
    public void run()
    {
        // 循环进行消息收发处理
        while (running)
        {
            try
            {
                // 从应答消息队列中获取消息
                TrapMSGPacket msg = accepter.getMessage();      
                // A null packet skips both the liveness refresh and dispatch, and the loop simply
                // polls again.
                if (msg == null)
                {
                    logger.info("MsgDispatcher(): MSGPacketExt is NULL");
                    continue;
                }
                // 刷新发包节点的生存时间
                commHandle.refresh();
                // 根据消息类型进行对应的处理
                switch (msg.getMheader().getMsgType())
                {
                    // Every non-null packet has already refreshed the handle before this switch,
                    // whatever its type.
                    case 1:
                    case 2:
                        dispatchListener(msg);
                        break;
                    // 设置的发布命令应答，该消息忽略不进行处理
                    case 3:
                        // A type 3 reply with command code 3 is dropped without touching any
                        // receiver or checker entry.
                        if (3 != msg.getCmdCode())
                        {
                            dispatchReceiver(msg);
                        }
                        break;
                    default:
                        break;
                }
            }
            catch (Throwable e)
            {
                // Catching Throwable keeps the dispatch thread alive after any failure in reading
                // or dispatching a packet.
                logger.error("msg disaptcher failed , the error msg is :", e);
            }
        }
        // 消息分发清空
        commHandle = null;
        // These references are cleared only after the loop has seen running set to false.
        accepter = null;
        checker = null;
        logger.info("MsgDispatcher exited.");
    }

    /**
     * 根据请求类型分发广播消息或通知消息
     * 
     * @param msg 待分发的消息
     */
    private void dispatchListener(TrapMSGPacket msg)
    {
        int cmdCode = msg.getCmdCode();
        List<ITrapMsgListener> listeners = null;
          
        // Listeners are looked up in the manager instance for this handle's process ID and process
        // handle.
        ProcessInfo procInfo = new ProcessInfo(commHandle.getProcID(), commHandle.getProcHandle());
         listeners = TrapCommManager.getInstance(procInfo).getListener(cmdCode);
        if (listeners != null)
        {
            try
            {
                // Iterates over a copy of the list; an exception from one listener skips the rest
                // for this packet.
                Object[] tempArray = listeners.toArray();
                for(Object obj : tempArray){
                    ITrapMsgListener listener = (ITrapMsgListener)obj;
                  
                       listener.processMessage(msg);
                 
                }
               
            }
            catch (Exception ex)
            {
                logger.error("error",ex);
            }
        }
        else
        {
            // With no listener list for the command code, the packet goes to the fallback
            // receiver.
            UnknownCommandReceiver.INSTANCE.receiveMessage( msg);
        }
    }

    /**
     * 分发消息到对应的消息接收器
     * 
     * @param pkg 待分发的消息
     */
    private void dispatchReceiver(TrapMSGPacket pkg)
    {
        int msgID = pkg.getMheader().getMsgID();
        MSGListener recv = receivers.get(msgID);
        if (recv != null)
        {
            // 应答消息收到，停止超时检测
            int timeout = checker.removeItem(msgID);
            logger.info("invoke MSGListener's receiveMessage() method.", pkg);
            // True means the reply is complete and the receiver is dropped. False keeps it
            // registered and re-adds a checker entry with the value removeItem returned, but only
            // when that value is above zero.
            if (recv.receiveMessage(pkg))
            {
                receivers.remove(msgID);
            }
            else if (timeout > 0)
            {
                // 添加超时请求
                checker.addItem(msgID, pkg.getCmdCode(), timeout);
            }
        }
        else
        {
            logger.info("The receiver had been removed, msgID=" + msgID);
        }
    }

    /**
     * 处理超时请求
     * 
     * @param cmdCode 超时请求的命令码
     * @param msgID 超时请求的消息ID
     */
    void timeout(int cmdCode,int msgID)
    {
        // Removing before notifying means a reply that arrives after expiry finds no receiver, and
        // a receiver already answered is never timed out.
        MSGListener receiver = receivers.remove(msgID);
        if (receiver != null)
        {
            TrapCommHandle.logTrace("MsgDispatcher timeout in: ",cmdCode,msgID);
            receiver.timeout(cmdCode, msgID);
            TrapCommHandle.logTrace("MsgDispatcher timeout out: ",cmdCode,msgID);
        }
    }

    /**
     * 关闭消息派发器
     * 
     */
    protected void close()
    {
        logger.info("Close MsgDispatcher.");
        // 提前结束消息收发循环
        running = false;
        // 超时检测类也停止
        if (checker != null)
        {
            // The checker is null once run() has exited.
            checker.close();
        }
        // 清空待接收消息
        cancelReceivers();
    }
}
