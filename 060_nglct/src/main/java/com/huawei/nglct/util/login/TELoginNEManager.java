/*
 * Lazily created singleton that tracks logged-in NEs and drives periodic board queries for them.
 * Registering an NE stores it by ID and schedules a TEWorkTimerTask on one shared Timer. Each
 * firing queues a QueryBoardRequest on the Channel created in init, and that request looks the NE
 * up here again. Removing an NE therefore both cancels its task and makes already queued requests
 * for it do nothing.
 */
package com.huawei.nglct.util.login;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.util.HashMap;
import java.util.Timer;

public class TELoginNEManager {
	private static TELoginNEManager _instance = null;
	private HashMap nemap = new HashMap();
	private HashMap boardtaskMap = new HashMap();
	private Timer timer = new Timer();
	// 单板查询请求的处理通道
	private Channel channel = null;
	/**
	 * Milliseconds, as Timer.schedule expects: 30 s by default, raised to 20 min outside
	 * single-machine status.
	 */
	private int BOARD_QUERY_PERIOD = 30000;
	private int BOARD_QUERY_DELAY = 30000;

	private TELoginNEManager() {
		// 如果不是单机。那么修改查询单板信息的间隔时间到一定的量级别。
		if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
			BOARD_QUERY_PERIOD = 1200000;
			BOARD_QUERY_DELAY = 1200000;
		}
	}

	/**
	 * init runs right after the constructor inside the same synchronized block, so callers never
	 * get the instance before its channel workers are started.
	 */
	public synchronized static TELoginNEManager getInstance() {
		if (_instance == null) {
			_instance = new TELoginNEManager();
			_instance.init();
		}
		return _instance;
	}

	/**
	 * 为网元注册定时的单板查询任务
	 * 
	 * @param ne
	 */
	public void registerNe(TENE ne) {
		Integer neid = (Integer) ne.getNEID();
		TEWorkTimerTask task = new TEWorkTimerTask(ne.getNEID());
		// Both maps use the boxed NE ID as key, which getNE and removeNe rely on.
		boardtaskMap.put(neid, task);
		nemap.put(neid, ne);
		timer.schedule(task, BOARD_QUERY_DELAY, BOARD_QUERY_PERIOD);
	}

	/**
	 * Same as the one-argument form, but with a delay and period in milliseconds supplied by the
	 * caller; the parameters shadow the fields.
	 */
	public void registerNe(TENE ne, int BOARD_QUERY_DELAY, int BOARD_QUERY_PERIOD) {
		Integer neid = (Integer) ne.getNEID();
		TEWorkTimerTask task = new TEWorkTimerTask(ne.getNEID());
		boardtaskMap.put(neid, task);
		nemap.put(neid, ne);
		timer.schedule(task, BOARD_QUERY_DELAY, BOARD_QUERY_PERIOD);
	}

	/**
	 * 网元登出
	 * 
	 * @param ne
	 */
	public void removeNe(TENE ne) {
		Integer neid = (Integer) ne.getNEID();
		// Cancelling stops future firings. A request already queued still runs, but it finds no NE
		// and skips the query.
		TEWorkTimerTask task = (TEWorkTimerTask) boardtaskMap.remove(neid);
		if (task != null) {
			task.cancel();
		}

		nemap.remove(neid);
	}

	/**
	 * 初始化启动发送线程
	 */
	private void init() {
		this.channel = new Channel(10);
		this.channel.startWorkers();
	}

	public Channel getChanel() {
		return channel;
	}

	public TENE getNE(int id) {
		Integer neid = Integer.valueOf(id);
		return (TENE) nemap.get(neid);
	}
}
