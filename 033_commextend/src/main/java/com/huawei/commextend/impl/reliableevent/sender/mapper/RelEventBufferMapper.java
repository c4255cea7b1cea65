/*
 * Declares the MyBatis mapper operations on reliable-event send-buffer tables. Every operation
 * except queryCurrentDBTime takes the table name as an argument, so one interface serves several
 * tables. The string in each @Param is the name MyBatis binds into that method's mapped statement,
 * so renaming a Java parameter is harmless but changing an @Param string must be matched in the
 * statement.
 */
package com.huawei.commextend.impl.reliableevent.sender.mapper;

import com.huawei.commextend.impl.reliableevent.model.RelEventBufferRecord;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

public interface RelEventBufferMapper {

	/**
	 * Table and index creation take a database name as well as the table name; the other table
	 * operations take only the table name.
	 */
	void createRelEventBuffer(@Param("dbName") String dbName, @Param("tableName") String tableName);
	void createRelEventBufferIndex(@Param("dbName") String dbName, @Param("tableName") String tableName);

    
    void roundSendQueueCreateTempTable(@Param("tableName") String tableName, @Param("tempTableName") String tempTableName, 
    		@Param("clearEventNum") int clearEventNum);
    void insertData2TempTable(@Param("tableName") String tableName, @Param("tempTableName") String tempTableName, 
    		@Param("clearEventNum") int clearEventNum);
	/**
	 * The statement sees sendObject as "sender" and key as "pipeKey", not under their Java names.
	 */
	long queryBufferLastSerial(@Param("tableName") String tableName, @Param("sender") String sendObject, 
			@Param("pipeKey") int key, @Param("serial") long serial);
	void dropTempTable(@Param("tempTableName") String tempTableName);
    
    Timestamp queryCurrentRecordTimestamp(@Param("tableName") String tableName, @Param("serial") long serial);
    int insertTableBuffer(@Param("tableName") String tableName, @Param("record") RelEventBufferRecord record);
    int queryBufferEventCountBySender(@Param("tableName") String tableName, @Param("sender") String sendObject);
    int queryBufferEventCount(@Param("tableName") String tableName);
    void updateLastPSerialBySerial(@Param("tableName") String tableName, 
    		@Param("record") RelEventBufferRecord record);
    int queryBufferRecordBySerial(@Param("tableName") String tableName, 
    		@Param("lastPSerial") long lastPSerial);
    long querySerialByLastPSerial(@Param("tableName") String tableName, 
    		@Param("lastPSerial") long lastPSerial);
    
    /**
	 * 按管道键分组查询各管道的最后一个事件, 结果以pipeKey为键
	 */
	@MapKey("pipeKey")
	Map<Integer, RelEventBufferRecord> queryLastEventGroupByPipeKey(@Param("tableName") String tableName);
	/**
	 * As with the query above, MyBatis builds the map from each result row's pipeKey property, so
	 * rows sharing a pipeKey leave only one entry per key.
	 */
	@MapKey("pipeKey")
	Map<Integer, RelEventBufferRecord> queryLastEventGroupByPipeKeyBeforeTS(@Param("tableName") String tableName, @Param("ts") Timestamp ts);

	/**
	 * 根据序列编号删除所有序列较小的事件 
	 * @param serialNo
	 */
	void cleanBufferQueueBeforeSerial(@Param("tableName") String tableName,  @Param("serial") long serialNo);

	/**
	 * Paired with addTableField below, the returned count can be checked before a column is added
	 * to an existing table.
	 */
	long queryTableFieldNum(@Param("tableName") String tableName, 
			@Param("fieldName") String fieldName);
	void addTableField(@Param("tableName") String tableName, 
			@Param("fieldName") String fieldName, @Param("fieldDesc") String fieldDesc);
	
	void updateBufferRecordDispatched(@Param("tableName") String tableName, @Param("serial") long serialNo,
			@Param("dispatch") int currentDispatch);
	List<RelEventBufferRecord> queryEventBufferQueueUnsentRecord(@Param("tableName") String tableName, 
			@Param("serial") long serial, @Param("dispatch") int count);
	/**
	 * The only operation with no table argument.
	 */
	Timestamp queryCurrentDBTime();
    
}
