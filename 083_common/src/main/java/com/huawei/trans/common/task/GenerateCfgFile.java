package com.huawei.trans.common.task;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * This is the abstract parent class of the NE configuration file actions.
 */
public abstract class GenerateCfgFile extends VmfMO
{

	private static final long serialVersionUID = 4929531124035427415L;

	/**
	 * A unique id for per task.
	 */
	protected Integer transNum;

	/**
	 * To specify that we want to start collect data or stop.
	 */
	protected String fileOperationType;

	/**
	 * <li>This parameter is used to specify the granularity of the selected
	 * monitoring items on an NE or board</li>.
	 * <li>Possible values:</li>
	 * <ul>
	 * <li>ne</li>
	 * <li>board</li>
	 * </ul>
	 */
	protected String instanceLevel;

	/**
	 * This parameter is set only when InstanceLevel is board.
	 */
	protected String boardInstanceName;

	/**
	 * To specify the attribute for monitoring items on an NE or board.
	 */
	protected String instanceAttribute;

	/**
	 * Combines the superclass hash with all five fields so it stays consistent with equals.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((boardInstanceName == null) ? 0 : boardInstanceName.hashCode());
		result = prime * result + ((fileOperationType == null) ? 0 : fileOperationType.hashCode());
		result = prime * result + ((instanceAttribute == null) ? 0 : instanceAttribute.hashCode());
		result = prime * result + ((instanceLevel == null) ? 0 : instanceLevel.hashCode());
		result = prime * result + ((transNum == null) ? 0 : transNum.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		// The superclass comparison comes first; this assumes super.equals returns false for null,
		// since obj.getClass() below would throw otherwise.
		if (!super.equals(obj))
		{
			return false;
		}
		// An exact class match is required, so two different subclasses with the same field values
		// are never equal.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		GenerateCfgFile other = (GenerateCfgFile) obj;
		if (boardInstanceName == null)
		{
			if (other.boardInstanceName != null)
			{
				return false;
			}
		}
		else if (!boardInstanceName.equals(other.boardInstanceName))
		{
			return false;
		}
		if (fileOperationType == null)
		{
			if (other.fileOperationType != null)
			{
				return false;
			}
		}
		else if (!fileOperationType.equals(other.fileOperationType))
		{
			return false;
		}
		if (instanceAttribute == null)
		{
			if (other.instanceAttribute != null)
			{
				return false;
			}
		}
		else if (!instanceAttribute.equals(other.instanceAttribute))
		{
			return false;
		}
		if (instanceLevel == null)
		{
			if (other.instanceLevel != null)
			{
				return false;
			}
		}
		else if (!instanceLevel.equals(other.instanceLevel))
		{
			return false;
		}
		if (transNum == null)
		{
			if (other.transNum != null)
			{
				return false;
			}
		}
		else if (!transNum.equals(other.transNum))
		{
			return false;
		}
		return true;
	}

	/**
	 * Default construct function.
	 */
	public GenerateCfgFile()
	{

	}

	/**
	 * All args construct function.
	 * 
	 * @param transNum
	 *            A unique id for per task.
	 * @param fileOperationType
	 *            To specify that we want to start collect data or stop.
	 * @param instanceLevel
	 *            This parameter is used to specify the granularity of the
	 *            selected monitoring items on an NE or board.
	 * @param boardInstanceName
	 *            This parameter is set only when InstanceLevel is board.
	 * @param instanceAttribute
	 *            To specify the attribute for monitoring items on an NE or
	 *            board.
	 */
	public GenerateCfgFile(Integer transNum, String fileOperationType, String instanceLevel, String boardInstanceName,
			String instanceAttribute)
	{
		super();
		this.transNum = transNum;
		this.fileOperationType = fileOperationType;
		this.instanceLevel = instanceLevel;
		this.boardInstanceName = boardInstanceName;
		this.instanceAttribute = instanceAttribute;
	}

	@Override
	public String toString()
	{
		// Uses the getters, so a subclass that overrides them changes what is printed.
		return "GenerateCfgFile(transNum=" + this.getTransNum() + ", fileOperationType=" + this.getFileOperationType()
				+ ", instanceLevel=" + this.getInstanceLevel() + ", boardInstanceName=" + this.getBoardInstanceName()
				+ ", instanceAttribute=" + this.getInstanceAttribute() + ")";
	}

	public Integer getTransNum()
	{
		return this.transNum;
	}

	public String getFileOperationType()
	{
		return this.fileOperationType;
	}

	public String getInstanceLevel()
	{
		return this.instanceLevel;
	}

	public String getBoardInstanceName()
	{
		return this.boardInstanceName;
	}

	public String getInstanceAttribute()
	{
		return this.instanceAttribute;
	}

	public void setTransNum(Integer transNum)
	{
		this.transNum = transNum;
	}

	public void setFileOperationType(String fileOperationType)
	{
		this.fileOperationType = fileOperationType;
	}

	public void setInstanceLevel(String instanceLevel)
	{
		this.instanceLevel = instanceLevel;
	}

	public void setBoardInstanceName(String boardInstanceName)
	{
		this.boardInstanceName = boardInstanceName;
	}

	public void setInstanceAttribute(String instanceAttribute)
	{
		this.instanceAttribute = instanceAttribute;
	}

	/**
	 * A enum class for request parameter of FileOperationType.
	 */
	public static enum FileOperationType
	{
		/**
		 * Start collecting data.
		 */
		START("start"),
		/**
		 * Stop collecting data.
		 */
		STOP("end");

		/**
		 * This is the wire value sent as fileOperationType; STOP is sent as "end", not "stop".
		 */
		private String val;

		public String val()
		{
			return val;
		}

		FileOperationType(String val)
		{
			this.val = val;
		}
	}

	/**
	 * A enum class for request parameter of InstanceLevel.
	 */
	public static enum InstanceLevel
	{
		/**
		 * Collect ne data.
		 */
		NE("ne"),
		/**
		 * Collect board data.
		 */
		BOARD("board");

		/**
		 * The lower-case value is what goes into instanceLevel; boardInstanceName applies only
		 * with "board".
		 */
		private String val;

		public String val()
		{
			return val;
		}

		InstanceLevel(String val)
		{
			this.val = val;
		}
	}

}
