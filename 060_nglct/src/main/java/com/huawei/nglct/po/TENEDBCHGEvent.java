package com.huawei.nglct.po;

import com.huawei.nglct.cbb.datamanage.datasync.base.DBCHGEvent;

/**
 * Persistent record of one change event for a network element, mirrored field by field to and from
 * DBCHGEvent.
 */
public class TENEDBCHGEvent
{
	/**
	 * NE ID
	 */
	private int neId;
	
	/**
	 * usQxCmdNum
	 */
	private int qxCmdNumber;
	
	/**
	 * qx failed times
	 */
	private int failedTimes;
	
	/**
	 * CmdCode
	 */
	private int cmdCode;
	
	/**
	 * DBCHGSeq
	 */
	private int DBCHGSEQ;
	
	/**
	 * TimeStamp
	 */
	private long timeStamp;
	
	/**
	 * TRUE: Has processed; FALSE: Has not processed
	 */
	private boolean complete;
	
	/**
	 * Config Item
	 */
	private int cfgItem;
	
	/**
	 * NE Oper User
	 */
	private String neUser;
	
	/* PK */
	private int id;
	
	/**
	 * Default constructor
	 */
	public TENEDBCHGEvent()
	{
		neId = 0;
		cmdCode = 0;
		DBCHGSEQ = 0;
		timeStamp = 0;
		complete = false;
		cfgItem = 0;
		qxCmdNumber = 0;
		failedTimes = 0;
	}
	/**
	 * Copy constructor
	 */
	public TENEDBCHGEvent(TENEDBCHGEvent rhs)
	{
		// The key id is not copied, so the copy is unsaved until its id is set; neUser shares the
		// same String reference.
		neId = rhs.neId;
		cmdCode = rhs.cmdCode;
		DBCHGSEQ = rhs.DBCHGSEQ;
		timeStamp = rhs.timeStamp;
		complete = rhs.complete;
		cfgItem = rhs.cfgItem;
		qxCmdNumber = rhs.qxCmdNumber;
		failedTimes = rhs.failedTimes;
		neUser = rhs.neUser;
	}
	
	/**
	 * Constructor with a DBCHGEvent argument
	 */
	public TENEDBCHGEvent(DBCHGEvent rhs)
	{
		// The key id stays 0 here as well; only the nine event fields move across, matching the
		// set written back by fillDBCHGEvent.
		neId = rhs.getNeId();
		cmdCode = rhs.getCmdCode();
		DBCHGSEQ = rhs.getDBCHGSEQ();
		timeStamp = rhs.getTimeStamp();
		complete = rhs.isComplete();
		cfgItem = rhs.getCfgItem();
		qxCmdNumber = rhs.getQxCmdNumber();
		failedTimes = rhs.getFailedTimes();
		neUser = rhs.getNeUser();
	}
	
	/**
	 * @param cmdCode the cmdCode to set
	 */
	public void setCmdCode(int cmdCode)
	{
		this.cmdCode = cmdCode;
	}
	
	/**
	 * @return the DBCHGSEQ
	 */
	public int getDBCHGSEQ()
	{
		return DBCHGSEQ;
	}

	/**
	 * @param dBCHGSEQ the DBCHGSEQ to set
	 */
	public void setDBCHGSEQ(int dBCHGSEQ)
	{
		DBCHGSEQ = dBCHGSEQ;
	}

	/**
	 * @return the neId
	 */
	public int getNeId()
	{
		return neId;
	}

	/**
	 * @param neId the neId to set
	 */
	public void setNeId(int neId)
	{
		this.neId = neId;
	}

	/**
	 * @return the id
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id)
	{
		this.id = id;
	}

	/**
	 * @return the complete
	 */
	public boolean isComplete()
	{
		return complete;
	}

	/**
	 * @param complete the complete to set
	 */
	public void setComplete(boolean complete)
	{
		this.complete = complete;
	}

	/**
	 * @return the cmdCode
	 */
	public int getCmdCode()
	{
		return cmdCode;
	}

	/**
	 * @return the timeStamp
	 */
	public long getTimeStamp()
	{
		return timeStamp;
	}
	
	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(long timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the cfgItem
	 */
	public int getCfgItem()
	{
		return cfgItem;
	}

	/**
	 * @param cfgItem the cfgItem to set
	 */
	public void setCfgItem(int cfgItem)
	{
		this.cfgItem = cfgItem;
	}

	/**
	 * @return the neUser
	 */
	public String getNeUser()
	{
		return neUser;
	}

	/**
	 * @param neUser the neUser to set
	 */
	public void setNeUser(String neUser)
	{
		this.neUser = neUser;
	}
	
	/**
	 * @return the qxCmdNumber
	 */
	public int getQxCmdNumber()
	{
		return qxCmdNumber;
	}

	/**
	 * @param qxCmdNumber the qxCmdNumber to set
	 */
	public void setQxCmdNumber(int qxCmdNumber)
	{
		this.qxCmdNumber = qxCmdNumber;
	}

	/**
	 * @return the failedTimes
	 */
	public int getFailedTimes()
	{
		return failedTimes;
	}

	/**
	 * @param failedTimes the failedTimes to set
	 */
	public void setFailedTimes(int failedTimes)
	{
		this.failedTimes = failedTimes;
	}

	/**
	 * Filling a DBCHGEvent
	 * 
	 * @param rdsEvent
	 *            - Out: The DBCHGEvent want to get the NEDBCHGEvent
	 */
	public void fillDBCHGEvent(DBCHGEvent rdsEvent)
	{
		// Writes every field this class mirrors into the caller's event, overwriting what it held;
		// id is never written.
		rdsEvent.setNeId(neId);
		rdsEvent.setCmdCode(cmdCode);
		rdsEvent.setDBCHGSEQ(DBCHGSEQ);
		rdsEvent.setTimeStamp(timeStamp);
		rdsEvent.setComplete(complete);
		rdsEvent.setCfgItem(cfgItem);
		rdsEvent.setQxCmdNumber(qxCmdNumber);
		rdsEvent.setNeUser(neUser);
		rdsEvent.setFailedTimes(failedTimes);
	}
	
}
