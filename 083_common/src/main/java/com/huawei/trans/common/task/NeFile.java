package com.huawei.trans.common.task;

import com.huawei.trans.common.devicecache.TEDeviceCache;

import java.io.File;
import java.util.Optional;

/**
 * This class is used for recording device transNum and device real ne-id. These
 * instances can be used in pm or fm file write,report,delete scenarios.
 * 
 * @param <T>
 *            instance of NeFileState
 */
public class NeFile<T extends NeFileState>
{

	/**
	 * NE path of storage PM configuration file.
	 */
	public static final String NE_PM_CFG_PATH = "/nms/pmatrr";

	/**
	 * NE path of storage FM configuration file.
	 */
	public static final String NE_FM_CFG_PATH = "/nms/fmatrr";

	/**
	 * NE path of storage PM file.
	 */
	public static final String NE_PM_DATA_PATH = "/pmdata";

	/**
	 * Local path to store files generated during the collection process.
	 */
	public static final String NMS_LOCAL_FILE_PATH = System.getenv().get("_APP_SHARE_DIR") + File.separator + "var" + File.separator + "cache";

	/**
	 * NE generated unique id.
	 */
	private int neId;

	/**
	 * The file state instance.
	 */
	private T mo;

	/**
	 * Physical id of the device.
	 */
	private int realNEID;

	/**
	 * File creation time.
	 */
	private String createTime;

	/**
	 * Local path to store files.
	 */
	private String localFilePath;

	/**
	 * Local file name.
	 */
	private String localFileName;

	/**
	 * The file path on the NE where the file will be deleted.
	 */
	private String neFilePath;


	/**
	 * Constructor method.
	 * 
	 * @param neId
	 *            NE generated unique id.
	 * @param mo
	 *            The file state instance.
	 */
	public NeFile(int neId, T mo)
	{
		this.neId = neId;
		this.mo = mo;
	}

	public int getNeId()
	{
		return neId;
	}


	public void setNeId(int neId)
	{
		this.neId = neId;
        // realNEID is refreshed only when the cache knows the device; otherwise it keeps its
        // earlier value, which is 0 if it was never set. The constructor does not do this lookup.
        Optional.ofNullable(TEDeviceCache.getInstance().getDevice(neId)).ifPresent(devSysInfo -> realNEID = devSysInfo.getDevPhyID());
	}

	public int getRealNEID()
	{
		return realNEID;
	}

	public void setRealNEID(int realNEID)
	{
		this.realNEID = realNEID;
	}

	public String getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public String getLocalFilePath()
	{
		return localFilePath;
	}

	public void setLocalFilePath(String localFilePath)
	{
		this.localFilePath = localFilePath;
	}

	public String getLocalFileName()
	{
		return localFileName;
	}

	public void setLocalFileName(String localFileName)
	{
		this.localFileName = localFileName;
	}

	public String getNeFilePath()
	{
		return neFilePath;
	}

	public void setNeFilePath(String neFilePath)
	{
		this.neFilePath = neFilePath;
	}

	public T getMo()
	{
		return mo;
	}

	public void setMo(T mo)
	{
		this.mo = mo;
	}

	@Override
	public String toString()
	{
		return "NeFile [neId=" + this.neId + ", mo=" + this.mo + ", realNEID=" + this.realNEID + ", createTime=" + this.createTime + ", localFilePath="
				+ this.localFilePath + ", localFileName=" + this.localFileName + ", neFilePath=" + this.neFilePath + "]";
	}
}
