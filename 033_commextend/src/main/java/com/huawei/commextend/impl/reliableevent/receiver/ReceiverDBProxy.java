/*
 * Caches and persists, for one receiver, the record of events already handled for each sender and
 * pipe key. The constructor makes sure the receiver's received-event table exists and loads it
 * into the in-memory map. getDealedRecords blocks until that load has succeeded and hands out the
 * live per-sender maps that callers update. writeDealedSerialToDB later drains the offsets
 * gathered in those records, grouped by topic partition mode. The remaining methods read or write
 * the received-event table named after the receiver, or query the sender's event buffer table and
 * the database clock.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.impl.reliableevent.ISqlSessionProxy;
import com.huawei.commextend.impl.reliableevent.enums.RelEventTableName;
import com.huawei.commextend.impl.reliableevent.model.RelEventReceivedRecord;
import com.huawei.commextend.impl.reliableevent.receiver.dao.ReceivedQueueDao;
import com.huawei.commextend.impl.reliableevent.sender.dao.EventBufferQueueDao;
import com.huawei.commextend.reliableevent.model.TimestampOffset;
import com.huawei.commextend.reliableevent.model.TopicPartitionMode;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReceiverDBProxy {
	private static Logger logger = LoggerFactory.getLogger(ReceiverDBProxy.class);

	/**
	 * 已接收事件队列
	 */
	private Map<String, Map<Integer, RelEventReceivedRecord>> dealedRecords = new ConcurrentHashMap<String, Map<Integer, RelEventReceivedRecord>>();
	private String dbName = "";
	private String receiver = "";
	private String sender = "";
	/**
	 * Set only after the received-event table has been loaded successfully; while it is false,
	 * getDealedRecords keeps retrying the load.
	 */
	private boolean bInint = false;

	private ReceivedQueueDao receivedQueueDao = null;
	private EventBufferQueueDao eventBufferQueueDao = null;

	/**
	 * writeDealedSerialToDB holds the read lock while it scans the cache.
	 */
	ReentrantReadWriteLock dealedRecordsLock = new ReentrantReadWriteLock();

	public ReceiverDBProxy(String receiver, String sender, ISqlSessionProxy sqlSessionProxy) {
		this.receiver = receiver;
		this.sender = sender;
		this.dbName = sqlSessionProxy.getDBName();
		this.receivedQueueDao = new ReceivedQueueDao(sqlSessionProxy);
		this.eventBufferQueueDao = new EventBufferQueueDao(sqlSessionProxy);
		// A failure here is only logged, so construction always completes; if the load below also
		// fails, bInint stays false and getDealedRecords retries.
		try {
			initReceivedQueueTable();
		} catch (Exception e) {
			logger.error("Initialize the receiver queue exception.", e);
		}
		if (dealedRecords.isEmpty()) {
			dealedRecords.putAll(getDealedEventRecord());
		}
	}

	/**
	 * 获取已接收事件队列
	 */
	private Map<String, Map<Integer, RelEventReceivedRecord>> getDealedEventRecord() {
		// A failed query returns this empty map and leaves bInint unchanged, which tells the
		// caller the load did not succeed.
		Map<String, Map<Integer, RelEventReceivedRecord>> result = new HashMap<String, Map<Integer, RelEventReceivedRecord>>();
		try {
			result = queryReceivedQueue();
		} catch (Exception e) {
			logger.error("Failed to get event queue.", e);
			// 获取事件队列失败时返回空结果，由调用方重试
			return result;
		}
		bInint = true;
		return result;
	}

	/**
	 * 根据sender获取对应的已经处理事件记录
	 * 
	 * @param sender 消息发送者
	 * @return 该sender按pipeKey索引的已处理事件记录
	 */
	public Map<Integer, RelEventReceivedRecord> getDealedRecords(String sender) {
		// Until the cache is loaded this loops with no limit, clearing the cache and reloading
		// every two seconds; an interrupt during the sleep is logged and the loop goes on.
		if (!bInint) {
			while (true) {
				dealedRecords.clear();
				dealedRecords.putAll(getDealedEventRecord());
				if (bInint) {
					break;
				}
				try {
					TimeUnit.SECONDS.sleep(2);
				} catch (InterruptedException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}

		// An unknown sender gets a new empty map that is stored in the cache, so entries the
		// caller adds to the returned map are kept and later drained by writeDealedSerialToDB.
		Map<Integer, RelEventReceivedRecord> result = dealedRecords.get(sender);
		if (null == result) {
			result = new HashMap<Integer, RelEventReceivedRecord>();
			dealedRecords.put(sender, result);
		}
		return result;
	}

	/**
	 * 收集已处理事件的offset，按TopicPartitionMode分组返回，并清空记录中的offset
	 * 
	 * @return 按TopicPartitionMode分组的offset集合
	 * @throws SQLException SQL异常
	 * @throws InterruptedException 线程中断异常
	 */
	Map<TopicPartitionMode, Set<TimestampOffset>> writeDealedSerialToDB() throws SQLException, InterruptedException {
		// Nothing is written to the database here; the offsets are gathered and returned to the
		// caller.
		Map<TopicPartitionMode, Set<TimestampOffset>> result = new HashMap<TopicPartitionMode, Set<TimestampOffset>>();
		dealedRecordsLock.readLock().lock();
		try {
			if (null == dealedRecords || dealedRecords.isEmpty()) {
				return result;
			}
			// 循环收集各sender已处理事件的offset
			for (String sender : dealedRecords.keySet()) {
				// Offsets from every pipe key with the same topic partition mode merge into one
				// TreeSet, so duplicates collapse. For example, keys 1 and 2 holding {a, b} and
				// {b, c} give {a, b, c}. Each record's offsets are cleared once copied, so the
				// next call sees only offsets added since.
				for (int pipeKey : getDealedRecords(sender).keySet()) {
					RelEventReceivedRecord record = dealedRecords.get(sender).get(pipeKey);
					if (null == record) {
						continue;
					}

					// Records without a mode are skipped and keep their offsets for a later call.
					if (record.getTopicPartitionMode() == null) {
						logger.debug("getTopicPartitionMode is null, sender={}, pipeKey={}", sender, pipeKey);
						continue;
					}

					Set<TimestampOffset> offsets = result.get(record.getTopicPartitionMode());
					if (null == offsets) {
						offsets = new TreeSet<TimestampOffset>();
						result.put(record.getTopicPartitionMode(), offsets);
					}
					offsets.addAll(record.getOffsets());
					synchronized (this) {
						record.getOffsets().clear();
					}
				}
			}
		} catch (Exception e) {
			// A failure partway through is logged and the partly filled result is returned;
			// offsets already cleared exist only in that result.
			logger.error("get dealedRecords from dbProxy error!", e);
		} finally {
			this.dealedRecordsLock.readLock().unlock();
		}
		return result;
	}

	/**
	 * 查询接收队列
	 * 
	 * @return 查询的接收队列记录列表
	 * @throws SQLException SQL异常
	 * @throws InterruptedException 线程中断异常
	 */
	public Map<String, Map<Integer, RelEventReceivedRecord>> queryReceivedQueue()
			throws SQLException, InterruptedException {
		// The table name is built from the receiver name and qualified with this proxy's database
		// name, the same way the other received-queue methods build it.
		String tableName = DBConfiguration.getInstance().tableName(dbName,
				RelEventTableName.TBL_RELRECEIVEDEVENT.tableName(receiver));
		return receivedQueueDao.queryReceivedQueue(tableName);
	}

	/**
	 * 根据sender删除接收队列，删除指定pipeKey的接收队列记录
	 * 
	 * @param sender 消息发送者
	 * @throws SQLException SQL异常
	 * @throws InterruptedException 线程中断异常
	 */
	public void removeReceivedQueue(String sender, int pipeKey) throws SQLException, InterruptedException {
		String tableName = DBConfiguration.getInstance().tableName(dbName,
				RelEventTableName.TBL_RELRECEIVEDEVENT.tableName(receiver));
		receivedQueueDao.deleteReceivedEventBySender(tableName, sender, pipeKey);
		logger.info("Delete the specific sender data in the receiving queue. The name of the table is {} and the sending end is {}.",
				tableName, sender);
	}

	/**
	 * 查询指定sender和pipekey的接收队列的数量
	 * 
	 * @param sender 发送者
	 * @return 数量
	 * @throws SQLException
	 * @throws InterruptedException
	 */
	public int queryRecordNumBySender(String sender, int pipeKey) throws SQLException, InterruptedException {
		String tableName = DBConfiguration.getInstance().tableName(dbName,
				RelEventTableName.TBL_RELRECEIVEDEVENT.tableName(receiver));
		int result = receivedQueueDao.queryRecordNumBySender(tableName, sender, pipeKey);
		logger.info("Query the specific sender data in the receiving queue. The name of the table is {} and the sending end is {} and the pipeKey is {} and the result is {}.",
				tableName, sender, pipeKey, result);
		return result;
	}

	/**
	 * 查询当前数据库时间戳，查询不到时返回本地时间
	 * 
	 * @return 时间戳（毫秒）
	 * @throws SQLException
	 * @throws InterruptedException
	 */
	public long queryCurrentDBTime() throws SQLException, InterruptedException {
		Timestamp timestamp = eventBufferQueueDao.queryCurrentDBTime();
		if (null == timestamp) {
			return System.currentTimeMillis();
		}
		return timestamp.getTime();
	}

	/**
	 * 更新接收队列
	 * 
	 * @param record 更新的队列记录对象
	 * @throws SQLException SQL异常
	 * @throws InterruptedException 线程中断异常
	 */
	public void updateReceivedQueue(RelEventReceivedRecord record) throws SQLException, InterruptedException {
		String tableName = DBConfiguration.getInstance().tableName(dbName,
				RelEventTableName.TBL_RELRECEIVEDEVENT.tableName(receiver));
		// Stays -1 only when the update throws, and that case rethrows below, so the zero check
		// always sees a real row count.
		int result = -1;
		try {
			result = receivedQueueDao.updateReceivedQueue(tableName, record);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// After a failed update, the table is created if it is missing, and then the original
			// exception is rethrown, so a retry can succeed when the table was absent.
			try {
				initReceivedQueueTable();
			} catch (Exception ee) {
				logger.error("Initialize the receiver queue exception.", ee);
			}
			throw e;
		}

		// Zero rows updated means there is no record yet for this sender and pipe key, so it is
		// inserted instead.
		if (result == 0) {
			receivedQueueDao.insertReceivedQueue(tableName, record);
		}
		logger.info("Update the receiving queue. The name of the table is {}.The contents of the record are: " + record.toString(),
				tableName);
	}

	/**
	 * 插入接收队列
	 * 
	 * @param record 接收队列对象
	 * @throws SQLException SQL异常
	 * @throws InterruptedException 线程中断异常
	 */
	public void insertReceivedQueue(RelEventReceivedRecord record) throws SQLException, InterruptedException {
		String tableName = DBConfiguration.getInstance().tableName(dbName,
				RelEventTableName.TBL_RELRECEIVEDEVENT.tableName(receiver));
		// Counts the existing rows for the record's sender and pipe key: 0 inserts, 1 updates, and
		// a larger count writes nothing, though the log line still follows.
		int num = receivedQueueDao.queryRecordNumBySender(tableName, record.getSender(), record.getPipeKey());
		if (num == 0) {
			receivedQueueDao.insertReceivedQueue(tableName, record);
		}
		if (num == 1) {
			receivedQueueDao.updateReceivedQueue(tableName, record);
		}

		logger.info("Insert the receive queue. The name of the table is {}. The contents of the record are: " + record.toString(),
				tableName);
	}

	/**
	 * 根据maxpPackageSerial查询发送队列的数据的真实序列号
	 * 
	 * @param lastPSerial pPackageSerialNo 分区包序号
	 * @return long 序列号
	 * @throws SQLException
	 * @throws InterruptedException
	 */
	public long querySerialByLastPSerial(long lastPSerial) throws SQLException, InterruptedException {
		// Unlike the received-queue methods, this reads the event buffer table named after the
		// sender.
		String tableName = DBConfiguration.getInstance().tableName(dbName,
				RelEventTableName.TBL_RELEVENTBUFFER.tableName(sender));
		return eventBufferQueueDao.querySerialByLastPSerial(tableName, lastPSerial);
	}

	/**
	 * 查询是否存在指定sn的数据
	 * 
	 * @param lastPSerial sn序列号
	 * @return boolean 是否存在
	 * @throws SQLException
	 * @throws InterruptedException
	 */
	public boolean exists(long lastPSerial) throws SQLException, InterruptedException {
		String tableName = DBConfiguration.getInstance().tableName(dbName,
				RelEventTableName.TBL_RELEVENTBUFFER.tableName(sender));
		int num = eventBufferQueueDao.queryBufferRecordBySerial(tableName, lastPSerial);
		// Any nonzero row count for the serial counts as present.
		return num != 0 ? true : false;
	}

	/**
	 * 初始化接收队列表，表不存在时创建
	 * 
	 * @throws SQLException
	 * @throws InterruptedException
	 */
	private void initReceivedQueueTable() throws SQLException, InterruptedException {
		// Left unqualified because existTable and createRelReivedEvent take the database name as a
		// separate argument.
		String tableName = RelEventTableName.TBL_RELRECEIVEDEVENT.tableName(receiver);
		if (receivedQueueDao.existTable(dbName, tableName) > 0) {
			logger.info("The table has been created, the name of the database is {}, and the table name is {}.", dbName,
					tableName);
			return;
		}
		receivedQueueDao.createRelReivedEvent(dbName, tableName);
		logger.info("Create table {}. The database name is {}.", tableName, dbName);
	}

	/**
	 * Returns the live cache, not a copy, and does not wait for the load that getDealedRecords
	 * waits for.
	 */
	public Map<String, Map<Integer, RelEventReceivedRecord>> getTotalDealedRecords() {
		return this.dealedRecords;
	}
}
