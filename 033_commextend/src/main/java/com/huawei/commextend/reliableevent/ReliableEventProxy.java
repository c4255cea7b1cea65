/*
 * Keeps one proxy per ProcessInfo in a static map: getInstance creates it lazily and
 * removeEventProxy removes it and closes its parts. Callers must run init before most other calls.
 * init reads the forwarding config to choose topic types, then builds a Kafka channel proxy, an
 * SQL session proxy, a sender DB proxy, a sender and a receiver. Until init sets bInint, send and
 * subscribe calls return -1 or false, and most setters only log an error. Interrupt and resume
 * requests made before init are counted in iItrCount and applied once the receiver exists.
 */
package com.huawei.commextend.reliableevent;

import com.huawei.commextend.impl.reliableevent.ChannelProxy;
import com.huawei.commextend.impl.reliableevent.ChannelProxyFactory;
import com.huawei.commextend.impl.reliableevent.EventManager;
import com.huawei.commextend.impl.reliableevent.ISqlSessionProxy;
import com.huawei.commextend.impl.reliableevent.InternalReliableEventRegister;
import com.huawei.commextend.impl.reliableevent.SqlSessionProxy;
import com.huawei.commextend.impl.reliableevent.enums.EventChannelType;
import com.huawei.commextend.impl.reliableevent.receiver.CommonEventReceiver;
import com.huawei.commextend.impl.reliableevent.receiver.ReceiverDBProxy;
import com.huawei.commextend.impl.reliableevent.receiver.ReliableEventReceiver;
import com.huawei.commextend.impl.reliableevent.receiver.model.IMapReceiver;
import com.huawei.commextend.impl.reliableevent.sender.EventSender;
import com.huawei.commextend.impl.reliableevent.sender.ReliableEventSender;
import com.huawei.commextend.impl.reliableevent.sender.SenderDBProxy;
import com.huawei.commextend.reliableevent.enums.PacketType;
import com.huawei.commextend.reliableevent.model.ForwardPolicyTarget;
import com.huawei.commextend.reliableevent.sender.model.IMapSender;
import com.huawei.commextend.reliableevent.utils.FileUtils;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 可靠事件代理
 * 可靠事件提供进程之间的可靠的单播消息传递，使用之前需要进行初始化
 */
public final class ReliableEventProxy  {

	private static final Logger LOG = LoggerFactory.getLogger(ReliableEventProxy.class);
	
	/**
	 * 负载均衡管道的大小
	 */
	private static final int BALANCE_PIPE_SIZE = 8;
	/**
	 * 存放ReliableEventProxy的Map
	 */
	private static Map<ProcessInfo, ReliableEventProxy> cache = new HashMap<>();
	/**
	 * 需要创建的消息主题类型，从cfg中读取后设置。
	 */
	private final Set<Short> createTopicTypeSet = new HashSet<>();
	/**
	 * 订阅主题类型，从cfg中读取后设置。
	 */
	private final Set<Short> subscribeTopicTypeSet = new HashSet<>();
	
	/**
	 * ReliableEventProxy是否已经初始化。<br/>
	 * true: 已经初始化，false：未初始化<br/>
	 */
	private volatile boolean bInint = false;
	
	/**
	 * 中断和恢复事件接收时使用的同步锁
	 */
	private Object waitObj = new Object();

	/**
	 * 进程信息
	 */
	private ProcessInfo procInfo = null;
	
	/**
	 * 基于sqlsession的数据库代理。
	 */
	private SenderDBProxy senderDBProxy = null;
	
	/**
	 * Created in the constructor, but its registerInternalReliableEvent call happens only at the
	 * end of a successful init.
	 */
	private InternalReliableEventRegister eventRegister = null;
	
	private boolean statelessService = false;
	/**
	 * sqlSession代理
	 */
	private ISqlSessionProxy sqlSessionProxy = null;

	/**
	 * 通道代理类
	 */
	private ChannelProxy channelProxy = null;

	/**
	 * 事件发送模块
	 */
	private EventSender eventSender = null;

	/**
	 * 事件接收模块
	 */
	private CommonEventReceiver eventReceiver = null;

	/**
	 * 事件接收中断引用计数，大于0表示事件接收已中断 
	 */
	private volatile int iItrCount = 0;

	
	/**
	 * 构造方法私有。
	 * @param procInfo 进程信息
	 */
	private ReliableEventProxy(ProcessInfo procInfo) {
		this.procInfo = procInfo;
	
		this.eventRegister = new InternalReliableEventRegister(procInfo);
		// A null procInfo is logged as the text "null" here rather than failing in the
		// constructor.
		String message  = (null == procInfo) ? "null" : procInfo.toString();
        LOG.warn("Create Reliable Event Proxy, ProcessInfo is {}", message);
	}

	/**
	 * 获取实例对象
	 * 
	 * @param procInfo 进程信息
	 * @return {@link ReliableEventProxy}实例
	 */
	public static synchronized ReliableEventProxy getInstance(ProcessInfo procInfo) {
		// The lookup uses ProcessInfo's equals and hashCode. HashMap also accepts a null key. Both
		// the check and the put run under the class lock, so two threads asking for the same
		// procInfo get the same proxy.
		if (cache.keySet().contains(procInfo)) {
			return cache.get(procInfo);
		} else {
			ReliableEventProxy reProxy = new ReliableEventProxy(procInfo);
			cache.put(procInfo, reProxy);
			return reProxy;
		}
	}

	/**
	 * 移除并关闭ReliableEventProxy
	 * 
	 * @param procInfo 进程信息
	 */
	public static void removeEventProxy(ProcessInfo procInfo) {
		if (null == procInfo) {
			LOG.error(
					"The parameter ProcessInfo passed in by the removeEventProxy method is empty.");
			return;
		}

		ReliableEventProxy remoeValue = null;
		// This takes the class lock that getInstance holds, so the two exclude each other.
		synchronized (ReliableEventProxy.class) {
			// Only the map removal is locked; closing happens outside the lock, so a later
			// getInstance for the same procInfo builds a fresh, uninitialised proxy.
			remoeValue = cache.remove(procInfo);
		}

		if (null != remoeValue) {
			// Closes the sender and receiver before the channel, DB proxy and SQL session they
			// were built on. Fields that init never set are still null, and close skips them.
			close(remoeValue.eventSender);
			close(remoeValue.eventReceiver);
			close(remoeValue.channelProxy);
			close(remoeValue.senderDBProxy);
			close(remoeValue.sqlSessionProxy);
		}

		// procInfo cannot be null here because the guard above returned early.
		LOG.warn("ReliableEventProxy has been closed. ProcessInfo is : {}", procInfo.toString());
	}

	private static void close(Closeable closeObj) {
		if (null != closeObj) {
			closeObj.close();
		}
	}

	/**
	 * 初始化多线程模式的接收线程
	 */
	public synchronized void initMultiThread(String dbName, int maxRcvThreadNum, Map<String, Integer> recThreadMap) {
		    // Passes a non-stateless service and empty sender and receiver names, so both names
		    // default to ones derived from procInfo.
		    init(dbName,false,"","",true,maxRcvThreadNum,recThreadMap);
	}


    /**
     * 初始化可靠事件
     * @param dbName 默认的数据库名称
     */
	public synchronized void init(String dbName) {
		init(dbName, true);
	}
	/**
	 *
	 * @param dbName            默认的数据库名称
	 * @param bRegisterMsg      未使用
	 */
	public synchronized void init(String dbName, boolean bRegisterMsg) {
		// bRegisterMsg is ignored; every init overload ends up in the seven-argument version.
		init(dbName,false,"","");
	}
	
	/**
	 * 初始化可靠事件
	 * 
	 * @param dbName 默认的数据库名称。
	 * @param isStatelessService 有运行态所在的服务请设置false；无运行态设置true。
	 * @param sender 事件发送库名，仅多DB模式需要传入；单DB模式传入"";
	 * @param receiver 事件接收库名，仅多DB模式需要传入；单DB模式传入"";
	 */
	public synchronized void init(String dbName,boolean isStatelessService,String sender,String receiver) {
		init(dbName,isStatelessService,sender,receiver,false,0,null);
	}
	
	
	/**
	 * 初始化可靠事件
	 * 
	 * @param dbName 默认的数据库名称。
	 * @param isStatelessService 有运行态所在的服务请设置false；无运行态设置true。
	 * @param sender 事件发送库名，仅多DB模式需要传入；单DB模式传入"";
	 * @param receiver 事件接收库名，仅多DB模式需要传入；单DB模式传入"";
	 * @param useMultiThread 是否使用多线程模式的接收线程
	 */
	public synchronized void init(String dbName,boolean isStatelessService,String sender,String receiver,boolean useMultiThread,int maxRcvThreadNum,Map<String, Integer> recThreadMap) {
		// All init overloads synchronize on this, so a second caller waits and then returns here
		// once the first has finished.
		if (this.bInint) { // ReliableEventProxy已经初始化，避免重复初始化。
			LOG.warn("The reliableEventProxy had been init, don't repeat init.");
			return;
		}
		
		LOG.warn("Start initializing reliableEventProxy.");
		
		// 根据cfg文件设置TopicType。
		genTopicType();
		
		LOG.warn("createTopicType = {}, subscribeTopicType = {}", 
				this.createTopicTypeSet.toString(), this.subscribeTopicTypeSet.toString());
		
		long startTime = System.currentTimeMillis();
	
		this.statelessService = isStatelessService;
		// The channel type is always Kafka, and the create-topic set decides which topics the
		// channel is given.
		channelProxy = ChannelProxyFactory
				.getEventChannelProxy(EventChannelType.KAFKA.type(), procInfo, createTopicTypeSet);

		// Returning here leaves bInint false, so every guarded method keeps rejecting calls and
		// init can be called again.
		if (null == channelProxy) {
			LOG.error("The channel proxy is empty. Please check if the channel type is wrong.");
			return;
		}

		sqlSessionProxy = new SqlSessionProxy(dbName);
        //获取sendername为空则使用默认的sendername
		String senderTemp = getSender(sender);
		senderDBProxy = new SenderDBProxy(sqlSessionProxy, senderTemp);
		eventSender = new ReliableEventSender(senderTemp, senderDBProxy, channelProxy);

		//获取receivername为空则使用默认的receivername
		String receiverTemp = getReceiver(receiver);
		ReceiverDBProxy receiverDBProxy = new ReceiverDBProxy(receiverTemp, senderTemp, sqlSessionProxy);
		eventReceiver = new ReliableEventReceiver(receiverTemp, receiverDBProxy, channelProxy, useMultiThread, maxRcvThreadNum, recThreadMap, this.subscribeTopicTypeSet);
		
		// Applies interrupts that were requested before init. For example, two interrupts and one
		// resume leave the count at 1, so the new receiver starts interrupted.
		if(this.iItrCount!=0){
			eventReceiver.interruptEventRcv();
		}

		// bInint is volatile and is written after every component field, so a thread that reads it
		// as true also sees those fields assigned.
		this.bInint = true;
		
		this.eventRegister.registerInternalReliableEvent();

		LOG.warn("Init ReliableEvnt succuess, the default DBName is: {}", dbName);
		
		long endTime = System.currentTimeMillis();
		long useTime = endTime - startTime;
		LOG.warn("ReliableEventProxy init time: {}", useTime);
	}

	/*
	 * 根据cfg文件设置 TopicType。
	 */
	private void genTopicType() {
		// 读取cfg文件
		List<ForwardPolicyTarget> ftpList = FileUtils.parseForwardCfg();
		// The loop stops at the first matching target, so config order decides which entry
		// applies.
		ForwardPolicyTarget thisProcTarget = null;
		LOG.error("load the CFG file, the size of ftpList is {}", ftpList.size());
		for (ForwardPolicyTarget target : ftpList) {
			if (target.getReceiverProcID() == this.procInfo.getProcID()) { // PROCID相同，且PROCHANDLE相同或者target中发送方PROCHANDLE为空
				if (target.getSenderProcHandle() == 0
						|| target.getReceiverProcHandle() == this.procInfo.getProcHandle()) {
					thisProcTarget = target;
					break;
				}
			}
		}

		// With no matching entry, both sets hold only GENERAL.
		if (thisProcTarget == null) {// 未找到相关配置
			LOG.warn("load the CFG file, forward policy is null, procID={}, procHandle={}",
					Integer.valueOf(this.procInfo.getProcID().charValue()),
					Integer.valueOf(this.procInfo.getProcHandle().charValue()));
			// 使用默认方式，设置创建和订阅主题类型都为 广播。
			this.createTopicTypeSet.add(PacketType.GENERAL.type());
			this.subscribeTopicTypeSet.add(PacketType.GENERAL.type());
			return;
		}

		// 转发策略
		if (thisProcTarget.getPolicy() == 0) { // FILTER_FORWARD_POLICY
			// Policy 0 adds FILTER. Any policy other than 0 or 1 adds nothing, so the create set
			// ends up with only GENERAL.
			this.subscribeTopicTypeSet.add(PacketType.FILTER.type());

		} else if (thisProcTarget.getPolicy() == 1) { // BALANCE_FORWARD_POLICY
			this.subscribeTopicTypeSet.add(PacketType.BALANCE_1000.type());

			// 负载均衡方式会根据 ProcHandle 算出主题名字（1-8）
			int procHandleValue = this.procInfo.getProcHandle();
			LOG.warn("balance policy, the ProcHandleValue = {}", procHandleValue);
			// Maps the handle onto one of eight balance pipes. Handle 10 gives (9 % 8) + 1 = 2,
			// i.e. BALANCE_1000 + 2. Handles 1 and 9 both give 1, and handle 8 gives 8. With
			// handle 0, Java's -1 % 8 is -1, giving BALANCE_1000 + 0.
			short balanceID = (short) ((procHandleValue - 1) % BALANCE_PIPE_SIZE + 1 + PacketType.BALANCE_1000.type());
			this.subscribeTopicTypeSet.add(balanceID);
		}

		// Creates every topic this process subscribes to, plus the GENERAL broadcast topic.
		this.createTopicTypeSet.addAll(this.subscribeTopicTypeSet);// 设置订阅主题类型
		this.createTopicTypeSet.add(PacketType.GENERAL.type());// 设置默认订阅主题类型，即广播
	}
	/**
     * 如果传入的Receiver为空则使用默认的Receiver
	 * @param receiver
	 * @return
	 */
	private String getReceiver(String receiver) {
		//default receiver
		if(receiver==null || receiver.trim().isEmpty()){
			// A null, empty or whitespace-only name is replaced by the IMapReceiver text built
			// from procID, procHandle and 0.
			IMapReceiver imapReceiver = new IMapReceiver(this.procInfo.getProcID(),
					this.procInfo.getProcHandle(), 0);
			return imapReceiver.toString();
		}else{
			return receiver;
		}
	}
	/**
     * 如果传入的Sender为空则使用默认的Sender
	 * @param sender
	 * @return
	 */
	private String getSender(String sender) {

		if(sender==null || sender.trim().isEmpty()){
			// Blank or null names fall back to the IMapSender text for this procID and procHandle;
			// receiverDBProxy is also given this sender name.
			IMapSender imapSender = new IMapSender(this.procInfo.getProcID(),
					this.procInfo.getProcHandle());
			return imapSender.toString();
		}
		else{
			return sender;
		}
	
	}
	/**
	 * 即时发送事件。
	 *
	 * @param event 发送的可靠事件
	 * @return 发送结果，未初始化或事件为空时为-1。
	 */
	public int send(final ReliableEvent event) {
		return send(event,false);
	
	}

	/**
	 * 即时发送事件。
	 * 
	 * @param event 可靠事件
	 * @param bExcludeLocal 是否排除本地事件，true为排除，false为不排除。
	 * @return 发送结果，未初始化或事件为空时为-1。
	 */
	public int send(final ReliableEvent event,boolean bExcludeLocal) {
		if (!bInint) {
			LOG.error("[send method] ReliableEventProxy not init.");
			return -1;
		}

		if (null == event) {
			LOG.error("This event is null.");
			return -1;
		}
		// When local delivery is excluded, the receiver drops its subscription to this event ID
		// before sending, and the flag is also passed on to the sender.
		if(bExcludeLocal)
		{
			// 取消本事件订阅，本进程不接收该事件
			this.eventReceiver.unsubscibeEvent(event.eventID);
		}
		// 调用发送模块发送事件。
		return this.eventSender.send(event,bExcludeLocal);
		
	}

	/**
	 * 订阅事件。
	 * 
	 * @param eventHandler 事件接收的回调函数接口。
	 * @param eventID 事件ID。
	 * @param taskMgrID 未使用。
	 * @return 执行结果。
	 */
	public int subscribeEvent(ReliableEventHandler eventHandler, int eventID, int taskMgrID) {
		if (!bInint) {
			LOG.error("[subscribeEvent method] ReliableEventProxy not init.");
			return -1;
		}
	
        // 注册DB加订阅
		this.eventReceiver.subscribeEvent(eventID);

		return EventManager.getInstance().subscibeEvent(eventID, eventHandler);
	
	}

	/**
	 * 本接口订阅事件来源。
	 * 
	 * @param eventSource 订阅事件来源。
	 * @return 订阅是否成功，0为成功，-1为失败。
	 */
	public int subscribeEventSource(Set<String> eventSource) {
		if (!bInint) {
			LOG.error("[subscribeEventSource method] ReliableEventProxy not init.");
			return -1;
		}

		// A null or empty set returns -1 without touching the receiver.
		if (null != eventSource && !eventSource.isEmpty()) {
			LOG.warn("Service Subscription Event Source: {}", eventSource.toString());
			// 事件来源订阅
			this.eventReceiver.subscribeEventSource(eventSource);
			return 0;
		}

		LOG.error("Event Source is null.");
		return -1;
	}

	/**
	 * 手动将事件插入数据库同步数据中
	 * 
	 * @param registerList 被处理的注册对象列表
	 * @param isRegister   是否为注册true, false反注册
	 * @return 执行是否成功
	 */
	public boolean subscribeEventToDB(Set<RegisterEntry> registerList, boolean isRegister) {
		if (!bInint) {
			LOG.error("[subscribeEventToDB method] ReliableEventProxy not init.");
			return false;
		}
		
		// Uses the same monitor as init and initMultiThread, so this cannot overlap with them.
		synchronized (this) {
			this.eventReceiver.subscribeEventToDB(registerList, isRegister);
		}

		return true;
	}


    /**
     * 本接口取消事件的订阅。
     * @param eventHandler 取消订阅事件的回调函数接口。
     * @param eventID 取消订阅的事件ID。
     * @return 执行结果。
     */
	public int unsubscibeEvent(ReliableEventHandler eventHandler, int eventID) {
		// Has no init check and goes straight to the EventManager singleton, so it works even
		// before init.
		return EventManager.getInstance().unsubscibeEvent(eventID, eventHandler);
	}
	
	/**
	 * 注册事件发送状态钩子。
	 * @param eventState
	 */
	public void registerEventState(EventStateReg eventState){ 
		// eventSender is null until init succeeds.
		if (!bInint) {
			LOG.error("[registerEventState method] ReliableEventProxy not init.");
			return;
		}
		// The init check guards this call, so eventSender is set by the time it runs.
		this.eventSender.registerEventState(eventState);
	}
	
	/**
	 * 取消注册状态钩子函数
	 * @param eventState
	 */
	public void unRegisterEventState(EventStateReg eventState){
		if (!bInint) {
			LOG.error("[unRegisterEventState method] ReliableEventProxy not init.");
			return;
		}
		this.eventSender.unRegisterEventState(eventState);
	}
	
    /**
     * 中断事件接收。
     */
    public void interruptEventRcv()
	{
        // 如果初始化未完成，标记中断。
		if(!bInint){
			// Before init there is no receiver, so the request is only counted; init interrupts
			// once if the count is non-zero.
			this.iItrCount++;
			LOG.error("RELIEVENT_TRACE-->Event receive interrupt,current ref: {}", this.iItrCount);
			return;
		}

		// waitObj makes interrupt and resume calls on the receiver run one at a time.
		synchronized(this.waitObj){
			this.eventReceiver.interruptEventRcv();
		}
	}

    /**
     * 继续事件接收。
     */
    public void resumeEventRcv()
	{
        // 如果初始化未完成，标记恢复。
		if(!bInint){
			// Decrements the pre-init count that init checks.
			this.iItrCount--;
			LOG.error("RELIEVENT_TRACE-->Event receive resume,current ref: {}", this.iItrCount);
			// Clamps the count at zero, so extra resumes cannot offset interrupts made later.
			if(iItrCount<=0){
                iItrCount = 0;
            }
			return;
		}

		synchronized(this.waitObj){
			this.eventReceiver.resumeEventRcv();
		}
	}

    /**
     * 中断部分事件接收。
     * @param eventIDList 事件ID列表。
     */
    public void interruptEventRcvByEvtID(Set<Integer> eventIDList){
		// The receiver is null until init succeeds.
		if (!bInint) {
			LOG.error("[interruptEventRcvByEvtID method] ReliableEventProxy not init.");
			return;
		}
		// Passes the ID set straight to the receiver's interruptEventReceive.
		this.eventReceiver.interruptEventReceive(eventIDList);
	}

	public void resumeEventRcvByEvtID(Set<Integer> eventIDList) {
		if (!bInint) {
			LOG.error("[resumeEventRcvByEvtID method] ReliableEventProxy not init.");
			return;
		}

		// Mirrors interruptEventRcvByEvtID, undoing the interruption through the receiver's
		// resumeEventReceive.
		this.eventReceiver.resumeEventReceive(eventIDList);
	}

    /**
     * 可靠事件类模块支持缓存的最大事件数量阈值。
     * @param count 最大事件数量阈值。
     */
	public void setEventThreshold(int count) {
		if (!bInint) {
			LOG.error("[setEventThreshold method] ReliableEventProxy not init.");
			return;
		}
		
		// Forwards the threshold unchanged to the sender DB proxy.
		this.senderDBProxy.setEventThreshold(count);
	}

	@SuppressWarnings("javadocmethod")
	@Deprecated
	public void setDBUsedRateThreshold(double count) {
		if (!bInint) {
			LOG.error("[setDBUsedRateThreshold method] ReliableEventProxy not init.");
			return;
		}
		
		// Forwards the usage-rate threshold unchanged to the sender DB proxy.
		this.senderDBProxy.setDBUsedRateThreshold(count);
	}

	public void setThreadEventCount(int count) {
		if (!bInint) {
			LOG.error("[setThreadEventCount method] ReliableEventProxy not init.");
			return;

		}
		
		// Forwarded to the sender DB proxy's setThreadRetainEventCount.
		this.senderDBProxy.setThreadRetainEventCount(count);
	}
	
	/**
     * 设置接收事件超时时间。
     * @param timeOut 接收事件时间超时阈值。
     */
    public boolean setEventTimeOut(long timeOut)
	{
        //  如果初始化未完成，进行等待。
		if(!bInint){
			// Unlike the other setters, this one polls for init up to 10 times, one second apart,
			// so it can block for about ten seconds. An interrupted sleep is logged and still
			// counts as one attempt.
			int retryTime = 0;
			while (!bInint && retryTime < 10)
			{
				try 
				{
					TimeUnit.SECONDS.sleep(1L);
				}
				catch (InterruptedException e) 
				{
                    LOG.error("sleep failed.", e);
				}
				retryTime++;
				LOG.error("[setEventTimeOut method] ReliableEventProxy not init.");
			}
		}
		
		if(this.bInint){
			this.eventReceiver.setEventTimeOut(timeOut);
		} else {
			LOG.error("ReliableEventProxy not init,set EventTimeOut failed.");
		}
		
		// Returns false when init never finished within the wait, meaning the timeout was not
		// applied.
		return this.bInint;
	}

}
