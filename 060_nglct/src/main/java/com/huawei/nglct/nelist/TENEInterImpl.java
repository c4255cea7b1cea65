/*
 * Adapts one network element, identified by a logical ID, to the TENEAbstractImpl interface. Most
 * getters read live data on each call rather than caching it: NE, gateway, communication and node
 * records come from TECommonDaoService, and gateway and port settings come from the TENECommMgr
 * singleton. Every DAO query picks the locking or non-locking variant through
 * isDataCfgStausNeedLock, so neDatacfgStatus governs all reads. login builds and sends a login
 * operation, then reads the element's charset. getGateNeIp caches the active gateway record, and
 * getGatePort reuses it, so the order of those two calls affects whether the port lookup queries
 * again.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuGetNeDataCondReq;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuGetNeDataCondRsp;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuNeData;
import com.huawei.nglct.po.TESubrackTypes;
import com.huawei.nglct.po.embeddednemgrmo.TEAsonNodeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TECommuNeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TEEthGneMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENASubrackContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENASubrackMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TESubrackMOPO;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TEDesEnc;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.slf4j.Logger;

public class TENEInterImpl extends TENEAbstractImpl
{
    
    /**
     * Bit 26 of the physical NE ID; getIsTL1OrQX returns 1 when this bit is set.
     */
    private static final int TL1NEID_MASK = 0x04000000;
    
    /**
     * Subtracted in shelfTypeE2Q so that an internal shelf type of 0x10 maps to 1.
     */
    private static final int ST_MetroR001 = 0x10; //16
    
    /**
     * NE type code compared with the DB record's type; only this type gets its shelf type
     * converted by shelfTypeE2Q.
     */
    private static final int NE_TYPE_RTN980 = 1978;
    
    /**
     * Command code passed to sendCommand in getActiveNeID to fetch the element's gateway state.
     */
    private static final int TECMDCODE_COMMU_GET_NE_DATA = 2121737;
    
    private static Logger normalLoger = TELogFactory.getNormalLogger();
    
    private static Logger embededWnemgrlog = TELogFactory.getembededWnemgrLogger();
    
    /**
     * Logical NE ID. It is the key for DB lookups by NE, for the comm manager, and for the
     * LogicNeId match on gateway and communication records.
     */
    private int neID = -1;

   
    /**
     * Physical NE ID shared by getPhyID and getRealNEID and written by both setPhyID and
     * setRealNEID; it stays -1 until one of them is called.
     */
    private int phyNEID = -1;

    /**
     * Read by getDeviceType and getNeType; -1 until setNeType is called.
     */
    private int phyNEType = -1;

    

    
    /**
     * Local fallback name returned by getNeName when the DB record or its name is missing.
     */
    private String neName = null;

    /**
     * Stays "0" until queryNodeID overwrites it with padded hex text, or with "" when no node
     * record exists or the query throws.
     */
    protected String nodeID = "0";

    /**
     * After login, getNECharsetFromMO stores the NE codeset minus one here as text.
     */
    private String neGlobalSign = "0";

    /**
     * 0xFF makes every DAO query in this class use the locking variant; any other value selects
     * the _NonLock variants.
     */
    private int neDatacfgStatus = 0xFF;

    /**
     * Login sets this to 1 when a fault code is "0" and to 0 for any other code.
     */
    protected int logStatus = 0;

    public TENEAlarmAnalyse alarmAnalyse = new TENEAlarmAnalyse();

    /**
     * Cache for getHostVersion; setShowNEVersion can overwrite it directly.
     */
    private String neVersion;
    
    protected String neIP = null;

    /**
     * When non-null, getNePort returns this ahead of the gateway record's port.
     */
    protected String nePort = null;
    
    /**
     * Gateway record found by the last getGateNeIp call, including null when that lookup failed;
     * getGatePort returns its port without querying when it is non-null.
     */
    private TEEthGneMOPO currentConGne = null;

    /**
     * clone builds copies reflectively through this int constructor, so its signature must stay.
     */
    public TENEInterImpl(int neID)
    {
        this.neID = neID;



    }

    @Override
    public int getShelfType()
    {
        // Queries the DB on every call; the record is not cached.
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
            // Only this NE type has its shelf type translated; every other type returns the stored
            // value as is.
            if(ne.getType() == NE_TYPE_RTN980){
            	int nmType = ne.getShelfType();
            	return shelfTypeE2Q(nmType);
            }else{
            	return ne.getShelfType();
            }
        }
        else
        {
            // -1 tells the caller that the NE record could not be read.
            normalLoger.error("The JNI ne is invalid!");
            return -1;
        }
    }

    /**
     * 功能描述: <br> 网管内部RTN980的产品类型转换成和UI兼容的类型
     * @param nmType
     * @return
     */
	private int shelfTypeE2Q(int nmType) {
		// For example, nmType 0x10 gives 16 - 16 + 1 = 1, and nmType 0x12 gives 3.
		int qx = nmType - ST_MetroR001 + 1;
		
		return qx;
	}

    /**
     * The shelf type comes only from the DB record, so this setter ignores its argument.
     */
    @Override
    public void setShelfType(int shelfType)
    {
    }

    @Override
    public final String getNeName()
    {
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
            // A null or empty DB name falls back to the locally set neName, which may itself still
            // be null.
            if (null == ne.getName() || ne.getName().isEmpty())
            {
                normalLoger.error("Can not find neName From JNI. Use Local neName = "+ this.neName);
                return this.neName;
            }
            else
            {
                return ne.getName();
            }
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return this.neName;
        }
    }

    @Override
    public void setNeName(String neName)
    {
        this.neName = neName;
    }

    @Override
    public final String getDeviceType()
    {
        // Looks up by phyNEType, so before setNeType is called the lookup uses -1.
        return TEEquipmentDescription.getInstance().getDeviceTypeName(phyNEType);
    }

    @Override
    public void setDeviceType(String deviceType)
    {
        return;
    }

    /**
     * 从JNI获取该网元的网关信息
     */
    @Override
    public int getNeGateWay()
    {

        // The gateway is read from the comm manager by logical ID; setNeGateWay has no effect on
        // it.
        return TENECommMgr.getInstance().getNEGateWay(neID);
    }

    @Override
    public void setNeGateWay(int neGateWay)
    {
        return;
    }

    @Override
    public int getNeGWType()
    {
        // Missing comm info returns -1; the string-valued siblings below return "-1" in the same
        // case.
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null)
        {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return -1;
        }

        return cin.getCommType();
    }

    @Override
    public void setNeGWType(int neGWType)
    {
        return;
    }

    @Override
    public String getNeGWAddress()
    {
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null)
        {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return "-1";
        }

        return cin.getAddress();
    }

    @Override
    public void setNeGWAddress(String neGWAddress)
    {
        return;
    }

    @Override
    public Vector getLastQueryAlarmList()
    {
        return null;
    }

    @Override
    public void setLastQueryAlarmList(Vector lastQueryAlarmList)
    {
        return;
    }

    @Override
    public Vector getLastQueryHisAlarmList()
    {
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
            // Returns null whether or not the record is found; the lookup only produces a log
            // entry on failure.
            return null;
        }
        else
        {
        	
            normalLoger.error("The JNI ne is invalid!");
            return null;
        }
    }

    @Override
    public void setLastQueryHisAlarmList(Vector lastQueryHisAlarmList)
    {
        return;
    }

    @Override
    public String getNeIp()
    {

        // Finds the gateway record whose logical NE ID matches this one; the IP is stored as a
        // long and converted to text.
        TEEthGneMOPO ne = getTEEthGne();
        if (null != ne)
        {
        	String neip = IPAddressUtil.convertIPLongToStr(ne.getIp());
            embededWnemgrlog.info("Get ne ip:"+ neip);
            return neip;
        }
        else
        {
        	embededWnemgrlog.error("The JNI ne is invalid!");
            return null;
        }
    }

    @Override
    public void setNeIp(String neIp)
    {
        this.neIP = neIp;
    }

    @Override
    public String getPort()
    {
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null)
        {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return "-1";
        }

        return String.valueOf(cin.getPort());
    }

    /**
     * 优先取已设置的NE网元端口，否则取网关网元端口
     * @return 
     */
    @Override
    public String getNePort() {
        // A locally set port wins. Otherwise the gateway record's port is used, and "1400" is
        // returned when no record matches.
        if(this.nePort != null){
            return this.nePort;
        }
        
        TEEthGneMOPO ne = getTEEthGne();
        if (null != ne)
        {
            embededWnemgrlog.info("Get ne port:" + ne.getPort());
            return String.valueOf(ne.getPort());
        }
        else
        {
            embededWnemgrlog.error("The JNI ne is invalid!");
            return "1400";
        }
    }
    
    @Override
    public void setPort(String port)
    {
        return;
    }

    @Override
    public String getBaudRate()
    {
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null)
        {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return "-1";
        }

        // The baud rate is a named parameter of the comm info and is returned as text, not parsed.
        return cin.getParamValue("baudrate");

    }

    @Override
    public void setBaudRate(String baudRate)
    {
        return;
    }

    // 表示网元是否处于可管状态，固定返回可管
    @Override
    public int getCommunicateStatus()
    {
    	// Reports state 1 regardless of the actual connection; setCommunicateStatus is ignored.
    	return 1;
    }

    @Override
    public void setCommunicateStatus(int communicateStatus)
    {
        return;
    }

    @Override
    public int getLogStatus()
    {
        return logStatus;
    }

    @Override
    public void setLogStatus(int logStatus)
    {
        this.logStatus = logStatus;
    }

    @Override
    public String getDevPkgVersion()
    {
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
        	return null;
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return null;
        }
    }

    @Override
    public void setDevPkgVersion(String devPkgVersion)
    {

    }

    @Override
    public int getNeVersion()
    {
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
            // The record's version is cast to int, keeping only the low 32 bits of a wider value.
            return (int)ne.getVersion();
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return -1;
        }
    }

    @Override
    public void setNeVersion(int neVersion)
    {
        return;
    }

    @Override
    public String getHostVersion()
    {
        // Reads the version from the DB only while the cache is null or empty; later calls reuse
        // the text. A -1 from a failed read is also converted and cached.
        if(this.neVersion == null || this.neVersion.isEmpty()){
        	int neVer = getNeVersion();
        	neVersion = TEConvertUtil.neVersionToString(neVer);
        }
        return neVersion;
    }

    @Override
    public void setHostVersion(String hostVersion)
    {
        return;
    }

    /**
     *  显示用的设备版本号
     * @return
     */
    @Override
    public String getShowNEVersion()
    {
        return getHostVersion();
    }

    /**
     * @param showNEVersion
     */
    @Override
    public void setShowNEVersion(String showNEVersion)
    {
        // Overwrites the cached version text, so getHostVersion and getShowNEVersion return this
        // value from then on.
        this.neVersion = showNEVersion;
    }

    @Override
    public String getNeGlobalSign()
    {
        return neGlobalSign;
    }

    @Override
    public void setNeGlobalSign(String neGlobalSign)
    {
        this.neGlobalSign = neGlobalSign;
    }

    @Override
    public String getNeState()
    {
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
        	return null;
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return null;
        }
    }

    @Override
    public void setNeState(String neState)
    {

    }

    @Override
    public final String getCurUser()
    {
        String curUser = null;
        // The user comes from the communication record matched on LogicNeId; a missing record
        // gives null.
        TECommuNeMOPO ne = getTECommuNe();
        if (null != ne)
        {
        	curUser = ne.getNEUser();
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            curUser = null;
        }
        return curUser;
    }

    @Override
    public void setCurUser(String curUser)
    {
        return;
    }

    @Override
    public byte[] getCurUserPassword()
    {
    	TECommuNeMOPO ne = getTECommuNe();
        if (null != ne)
        {
            // The stored password is AES-decrypted to chars and then decoded to bytes; the char
            // copy is wiped before returning, and the caller receives the byte array.
            String pwd = ne.getEncryptPassword();
            // 解密得到的byte[]，尾部有一个或多个结束符，有的系统会截取不全，所以去除尾部结束符
            char[] charPwd = EncryptUtils.decryptAESStr2Char(pwd);
            byte[] userPassword = EncryptUtils.decodePlainText(charPwd);
            
            // 去除尾部多余的结束符，防止获取到的是乱码
            userPassword = IOStreamConvertor.removeByteZero(userPassword);
            //清除临时密码
            EncryptUtils.clearChar(charPwd);

            return userPassword;
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return null;
        }
    }

    @Override
    public void setCurUserPassword(byte[] curUserPassword)
    {
        return;
    }

  
    @Override
	@Deprecated
    public byte[] getEncryUser()
    {

        return null;
    }

    @Override
    @Deprecated
    public void setEncryUser(byte[] encryUser)
    {
       return;
    }
    
    @Override
    @Deprecated
    public byte[] getEncryPassword()
    {

        return null;
    }

    @Override
    @Deprecated
    public void setEncryPassword(byte[] encryPassword)
    {

        return;
    }

	@Override
	public String getNodeID() {

		return this.nodeID;
	}

	@Override
	public void setNodeID(String nodeID) {

		this.nodeID = nodeID;
	}

	/**
	 * <登录消息通知处理函数>
	 */
	public TENE.LoginEventNoticeHandler getLoginNoticeHandler() {

		return null;
	}

	public void setLoginNoticeHandler(
			TENE.LoginEventNoticeHandler loginNoticeHandler) {

		return;
	}

	/**
	 * <登出消息通知处理函数>
	 */
	public TENE.LogoutEventNoticeHandler getLogoutNoticeHandler() {

		return null;
	}

	public void setLogoutNoticeHandler(
			TENE.LogoutEventNoticeHandler logoutNoticeHandler) {

		return;
	}
	
	/**
     * <board遍历定时器>
     */
    @Override
    public Timer getBoardTimer()
    {
        return null;
    }

    
    /**
     * <board遍历定时器>
     */
    @Override
    public void setBoardTimer(Timer boardTimer)
    {
        return;
    }

    /**
     * <board遍历timertask>
     */
    @Override
    public TimerTask getBoardTimerTask()
    {
        return null;
    }

    @Override
    public void setBoardTimerTask(TimerTask boardTimerTask)
    {
        return;
    }

    /**
     * <是否正在调度>
     */
    @Override
    public boolean isSchedule()
    {
        TENEMOPO ne = getTENEPO();
        // Scheduling is true only when the record's autoSync field equals 1; a missing record
        // gives false.
        if (null != ne)
        	return ne.getAutoSync() == 1;
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return false;
        }
    }

    /**
     * <设置是否正在调度>
     */
    @Override
    public void setSchedule(boolean isSchedule)
    {
        return;
    }
    
    /**
     * <是否正在更新单板版本>
     */
    @Override
    public boolean isBoardUpdateFlag()
    {
        return false;
    }

    /**
     * <设置正在更新单板版本>
     */
    @Override
    public void setBoardUpdateFlag(boolean boardUpdateFlag)
    {
        return;
    }


	@Override
	public boolean isPreConfig() {
      TENEMOPO ne = getTENEPO();
      if (null != ne)
      {
          return ne.isPreConfig();
      }
      else
      {
          normalLoger.error("The JNI ne is invalid!");
          return false;
      }
	}

	@Override
	public void setPreConfig(boolean preConfig) {
		
		return;
	}

	@Override
	public int getConfiged() {
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
            // Returns the record's config state unchanged; -1 means the record could not be read.
            return ne.getConfigState();
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return -1;
        }
	}

	@Override
	public void setConfiged(int configed) {

		return;
	}
	
	public final int getPhyID() {

		return this.phyNEID;
	}

	@Override
	public void setPhyID(int phyID) {

		this.phyNEID = phyID;
	}


	/**
	 * 功能描述: <br>获取NE的告警分析器
	 * @return
	 */
	@Override
	public TENEAlarmAnalyse getAlarmAnalyse() {

		return alarmAnalyse;
	}

	/**
	 * 功能描述: <br>设置NE的告警分析器
	 * @param alarmAnalyse
	 */
	@Override
	public void setAlarmAnalyse(TENEAlarmAnalyse alarmAnalyse) {

		this.alarmAnalyse = alarmAnalyse;
	}

	/**
	 * <判断告警是否发生变化>
	 */
	@Override
	public boolean isAlarmChanged()
	{
		return false;
	}

	/**
	 * <标记告警是否发生变化>
	 */
	@Override
	public void setAlarmChanged(boolean alarmChanged)
	{
		return;
	}
    
    /**
     * 获取门限数据
     * @return
     */
    @Override
    public Vector getThrshDataList()
    {
        return null;
    }
   
    @Override
    public void setThrshDataList(Vector thrshDataList)
    {
    	return;
    }
	
	/**
	 * QXNE,TL1NE区分标志:1表示TL1NE，0表示QXNE。
	 */
	@Override
	public int getIsTL1OrQX() {
	    
	    // For example, phyID 0x04000005 has bit 26 set, so the result is 1; phyID 0x00000005 gives
	    // 0.
	    int phyID = getRealNEID();
	    // phyID的bit26，表示是否表示TL1NE
	    if (0 != (phyID & TL1NEID_MASK))
	    {
	        return 1;
	    }
		return 0;
	}

	/**
	 * <设置>
	 */
	@Override
	public void setIsTL1OrQX(int isTL1OrQX) {
		return;
	}

	@Override
	public int getNeType() {
		return this.phyNEType;
	}

	@Override
	public void setNeType(int neType) {
		
		 this.phyNEType = neType;
	}

	@Override
	public final int getRealNEID() {
		 return this.phyNEID;
	}

	@Override
	public void setRealNEID(int realNEID) {
		 this.phyNEID = realNEID;
	}

	/**
	 * Clone an object.
	 * @return A new instance of the same class.
	 */
	@Override
	public Object clone()
	{
		try
		{
			// The copy carries only neID. phyNEID, names, status, cached version and the gateway
			// cache all start at their field defaults.
			TENEInterImpl obj = (TENEInterImpl) this.getClass().getConstructor(int.class).newInstance(Integer.valueOf(this.neID));
			return obj;
		}
		catch (Exception e)
		{
			// Any reflective failure, such as a subclass without a public int constructor, becomes
			// an InternalError.
			throw new InternalError();
		}
	}

	@Override
	public int getNeID() {
		
		return neID;
	}

	@Override
	public String getTimeZome() {
		
		return null;
	}

	@Override
	public void setNeID(int neID) {
		
		this.neID = neID;
	}

	@Override
	public void setTimeZome(String timeZome) {
		
		return;
	}

	@Override
	public int getTERMINAL_TYPE() {
        // Constant 1, independent of setTERMINAL_TYPE, which ignores its argument.
        int EMS_TERMINAL_TYPE = 1; //网管终端类型：EMS
		return EMS_TERMINAL_TYPE;
	}

	@Override
	public void setTERMINAL_TYPE(int terminal_type) {
		
		return;
	}

	@Override
	public int getAlarmChangeCount()  {
		
		return 0;
	}

	@Override
	public int getONeID() {
		
		return 0;
	}

	@Override
	public boolean isServerOrClient() {
		
		return false;
	}

	@Override
	public boolean isSupportGlobal() {
		
		return false;
	}

	@Override
	public void setAlarmChangeCount(int alarmChangeCount) {
		
		return;
	}


	@Override
	public void setONeID(int neID) {
		
		return;
	}

	@Override
	public void setServerOrClient(boolean serverOrClient) {
		
		return;
	}

	@Override
	public void setSupportGlobal(boolean isSupportGlobal) {
		
		return;
	}
	
	/**
     * 直接从底层获取，无法获取则返回null
     */
    public TENEMOPO getTENEPO() 
    {
    	TENEMOPO ne = null;
        
    	TEDaoOperationResult drb = null; 

    	try
        {
    		// The lock choice follows neDatacfgStatus, so setNeDatacfgStatus changes how every
    		// later query runs.
    		if(isDataCfgStausNeedLock()){
    			drb =  TECommonDaoService.findNE(new int[]{neID});
    		}else{
    			drb =  TECommonDaoService.findNE_NonLock(new int[]{neID});
    		}
    		// The first element is taken before the result code is checked. An empty list throws
    		// here, which is caught below and gives null.
    		ne = (TENEMOPO)drb.getData().get(0);
        	int result = drb.getResult();
        	// A non-zero result is only logged with the record's fields; the record is still
        	// returned to the caller.
        	if(0 != result){
        		embededWnemgrlog.error("Get TENEMOPO fail! result is: "+result);
        		embededWnemgrlog.error(this.getTENEMOPOMessage(ne));
        	}
        	return ne;
        }
        catch (Exception e1)
        {
        	embededWnemgrlog.error("Get TENEMOPO fail: " + e1.getMessage());
        }
        
        return null;
    }
    
    /**
     * 功能描述: <br> 获取TENEMOPO相关信息
     * @param ne
     * @return
     */
    private String getTENEMOPOMessage(TENEMOPO ne){
    	// Builds a multi-line dump of the record's fields for the error log; a null record gives a
    	// single line instead.
    	StringBuffer sbNeMO = new StringBuffer();
    	
    	if(null == ne){
    		sbNeMO.append("The ne is null!");
    	}else{
    		sbNeMO.append("getCid is: ").append(ne.getCid()).append("\n");
    		sbNeMO.append("getOid is: ").append(ne.getOid()).append("\n");
    		sbNeMO.append("getName is: ").append(ne.getName()).append("\n");
    		sbNeMO.append("getMemo is: ").append(ne.getMemo()).append("\n");
    		sbNeMO.append("getType is: ").append(ne.getType()).append("\n");
    		sbNeMO.append("getUserLabel is: ").append(ne.getUserLabel()).append("\n");
    		sbNeMO.append("getOwner is: ").append(ne.getOwner()).append("\n");
    		sbNeMO.append("getNEID is: ").append(ne.getNEID()).append("\n");
    		sbNeMO.append("getPhyID is: ").append(ne.getPhyID()).append("\n");
    		sbNeMO.append("getVersion is: ").append(ne.getVersion()).append("\n");
    		sbNeMO.append("getAutoSync is: ").append(ne.getAutoSync()).append("\n");
    		sbNeMO.append("getSyncNumber is: ").append(ne.getSyncNumber()).append("\n");
    		sbNeMO.append("getEnableIntelligence is: ").append(ne.getEnableIntelligence()).append("\n");
    		sbNeMO.append("getPreConfig is: ").append(ne.getPreConfig()).append("\n");
    		sbNeMO.append("getConfigState is: ").append(ne.getConfigState()).append("\n");
    		sbNeMO.append("getLastDBCHGSEQ is: ").append(ne.getLastDBCHGSEQ()).append("\n");
	        sbNeMO.append("getLastSyncTime is: ").append(ne.getLastSyncTime()).append("\n");
	        sbNeMO.append("getBuildTime is: ").append(ne.getBuildTime()).append("\n");
	        sbNeMO.append("getPfmMonitor15m is: ").append(ne.getPfmMonitor15m()).append("\n");
	        sbNeMO.append("getPfmMonNeverStop15m is: ").append(ne.getPfmMonNeverStop15m()).append("\n");
	        sbNeMO.append("getPfmMonitor24h is: ").append(ne.getPfmMonitor24h()).append("\n");
	        sbNeMO.append("getPfmMonNeverStop24h is: ").append(ne.getPfmMonNeverStop24h()).append("\n");
	        sbNeMO.append("getPfmMonStartTime24h is: ").append(ne.getPfmMonStartTime24h()).append("\n");
	        sbNeMO.append("getPfmMonEndTime24h is: ").append(ne.getPfmMonEndTime24h()).append("\n");
	        sbNeMO.append("getNE_ATTRIB_TimeDivision is: ").append(ne.getNE_ATTRIB_TimeDivision()).append("\n");
	        sbNeMO.append("getShelfType is: ").append(ne.getShelfType()).append("\n");
	        sbNeMO.append("getSCBMode is: ").append(ne.getSCBMode()).append("\n");
	        sbNeMO.append("getVRCBVer is: ").append(ne.getVRCBVer()).append("\n");
    		sbNeMO.append("getPatchVerList is: ").append(ne.getPatchVerList()).append("\n");
	        sbNeMO.append("getCodeSet is: ").append(ne.getCodeSet()).append("\n");
	        sbNeMO.append("getRackType is: ").append(ne.getRackType()).append("\n");
    	}
    	return sbNeMO.toString();
    }
    
    /**
     * 按逻辑网元ID查找网关网元
     * @return
     */
    private  TEEthGneMOPO getTEEthGne()
    {   
    	TEEthGneMOPO ne = null;
    	List<Object> gneList;
    	try
        {
    		// Loads every gateway record and scans it linearly; the first record whose logical ID
    		// matches is returned.
    		if(isDataCfgStausNeedLock()){
    			gneList = TECommonDaoService.findAll(TEEthGneMOPO.class).getData();
    		}else{
    			gneList = TECommonDaoService.findAll_NonLock(TEEthGneMOPO.class).getData();
    		}
    		for(int i = 0; i < gneList.size(); i++){
    			ne = (TEEthGneMOPO)gneList.get(i);
    			// Matches on logical NE ID, unlike the overload below, which matches on the
    			// gateway's own NE ID.
    			if(ne.getLogicNeId() == this.getNeID()){
    				return ne;
    			}
    		}
        }
    	catch ( Exception e1)
    	{
    		embededWnemgrlog.error("Get TEEthGneMOPO fail: " + e1.getMessage());
    		return null;
    	}
        
        return null;
    }
    
    /**
     * 按网元ID查找网关网元
     * @param phyID
     * @return
     */
    private  TEEthGneMOPO getTEEthGne(long phyID)
    {   
    	TEEthGneMOPO ne = null;
    	List<Object> gneList;
        
    	try
        {
    		// Same full-table scan as the overload above, but it compares each record's NE ID with
    		// the physical ID resolved by getActiveNeID.
    		if(isDataCfgStausNeedLock()){
    			gneList = TECommonDaoService.findAll(TEEthGneMOPO.class).getData();
    		}else{
    			gneList = TECommonDaoService.findAll_NonLock(TEEthGneMOPO.class).getData();
    		}
    		for(int i = 0; i < gneList.size(); i++){
    			ne = (TEEthGneMOPO)gneList.get(i);
    			// A phyID of 0, which getActiveNeID returns when no gateway is active, matches
    			// only a record whose NE ID is 0.
    			if(ne.getNeId() == phyID){
    				return ne;
    			}
    		}
        }
    	catch ( Exception e1)
    	{
    		embededWnemgrlog.error("Get TEEthGneMOPO fail: " + e1.getMessage());
    		return null;
    	}
        
        return null;
    }
    
    
    /**
     * 按logicID找
     * @return
     */
    private TECommuNeMOPO getTECommuNe()
    {
        TECommuNeMOPO ne = null;
        TEDaoOperationResult drb = null;
        // The criterion LogicNeId = neID is passed to findByID, so the query selects by logical ID
        // rather than by primary key.
        List<TEDaoNameValuePair> cr = new ArrayList<TEDaoNameValuePair>();
        
        TEDaoNameValuePair p = new TEDaoNameValuePair();
        p.setName("LogicNeId");
        p.setValue(String.valueOf(neID));
        cr.add(p);
        
        try
        {
        	if(isDataCfgStausNeedLock()){
        		drb = TECommonDaoService.findByID(TECommuNeMOPO.class, cr);
        	}else{
        		drb = TECommonDaoService.findByID_NonLock(TECommuNeMOPO.class, cr);
        	}
        	
        	// A non-zero DAO result returns null without logging; only an empty list or an
        	// exception is logged.
        	if(drb.getResult() != 0){
        		return ne;
        	}
        	if(!(drb.getData().isEmpty())){
        		ne = (TECommuNeMOPO)drb.getData().get(0);
        		embededWnemgrlog.info("Get TECommuNeMOPO sucess:"+ne.toString());
        		return ne;
        	}
        	else{
        		embededWnemgrlog.info("Cannot get TECommuNeMOPO for neID="+neID);
        	}
        }
        catch (Exception e1)
        {
        	embededWnemgrlog.error("Get TECommuNeMOPO fail: " + e1.getMessage());
        	return null;
        }
        
        return null;
    }
    
    
    /**
     * 通过动态获取单板功能，转换为TEBoard列表
     * 
     * @return
     */
    public Vector getPhyBoardList()
    {
    	Vector newPhyBoardList = new Vector();
        // Gets a command template for this NE. A clone is sent, and the response is read back from
        // that clone in operationList, not from oper.
        Operation oper =  TECreateObjectFactory.getOperation(this.getNeID(),
                "NSCMD_CFG_GET_PHY_BD");
        ArrayList operationList = new ArrayList();
        operationList.add(oper.clone());

        OperationResult result = TENECommMgr.getInstance().sendCommand(this.getNeID(),
                operationList, 10);

        // When the command fails, an empty vector is returned rather than null.
        if (0 == result.retCode)
        {
            handlePHYBDQuery(operationList, newPhyBoardList);
        }
        else
        {
        	TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
        }
    	
		return newPhyBoardList;
    }
    
    /**
     * 解析单板列表
     * @param operationList
     * @param newPhyBoardList
     */
    private void handlePHYBDQuery(List operationList, Vector newPhyBoardList)
    {
        int slotID = -1;
        int boardType = -1;

        // Only the first operation in the list is parsed, matching the single operation added in
        // getPhyBoardList.
        Operation oper = (Operation) operationList.get(0);
        if (oper == null)
        {
            return;
        }
        Output[] outputArr2 =  oper.getOutput();
        Output output;
        int len = outputArr2.length;
        for(int j = 0; j< len; j++){
        	output = outputArr2[j];
        	// An output counts only when its first fault code is "0".
        	if (output.getFault()[0].getCode().equals("0"))
            {
                // Outputs whose second part is missing or has the value "0" are skipped and add no
                // board.
                if (null != output.getPart(1)
                        && null != output.getPart(1).getValue()
                        && !output.getPart(1).getValue().equals("0"))
                {
                	Part[] partArr = output.getPart();
                	Part part;
                	int len2 = partArr.length;
                	for(int k = 0; k< len2; k++){
                		part = partArr[k];
                		String name = part.getName();
                        String value = part.getValue();

                        // slotID and boardType are declared outside the output loop, so an output
                        // lacking one of these parts reuses the previous output's value, or -1 for
                        // the first.
                        if (name.equals("slotID") && value != null)
                        {
                            // A non-numeric value throws NumberFormatException, which this method
                            // does not catch.
                            slotID = Integer.parseInt(value);
                        }
                        else if (name.equals("boardType") && value != null)
                        {
                            boardType = Integer.parseInt(value);
                        }
                	}
           
                    TEBoard board = new TEBoard(this.getNeID(), slotID, boardType);
                    newPhyBoardList.add(board);
                }
            }
        }
        
    }
    
    /**
     * QX path: subracks come from the set held on the NE record itself. A missing record gives an
     * empty list.
     */
    protected Vector getSubrackListQxImpl()
    {
        Vector subrackList = new Vector();
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
            Set subrackVec = ne.getSubrackVec();
            String subrackID = null;
            String subrackType = null;
            String subrackName = null;
            TESubrackMOPO subrackMO = null;
            TESubrack tempSubrack = null;
            for (Object obj : subrackVec)
            {
                subrackMO = (TESubrackMOPO) obj;
                subrackID = String.valueOf(subrackMO.getSubrackID());
                // The numeric subrack type is mapped to its type text before the TESubrack is
                // built.
                subrackType = TESubrackTypes.getInstance().getSubrackType(
                        subrackMO.getSubrackType());
                subrackName = subrackMO.getSubrackName();
                tempSubrack = new TESubrack(subrackID, subrackType, subrackName);
                // Only this QX path copies the cross-connect mode; the TL1 path copies FIC info
                // instead.
                tempSubrack.setCrossMode(subrackMO.getSubrackXCMode());
                subrackList.add(tempSubrack);
            }
            
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
        }
        return subrackList;
    }
    
    /**
     * getSubrackListTL1Impl
     * 
     * @return
     */
    protected Vector getSubrackListTL1Impl()
    {
        // TL1 path: subracks come from container records queried per NE, and each container can
        // hold several subracks.
        Vector subrackList = new Vector();
        TEDaoOperationResult dbResult = null;
        try
        {
        	if(isDataCfgStausNeedLock()){
        		dbResult = TECommonDaoService.findAll(new int[]{this.getNeID()}, TENASubrackContainerMOPO.class);
        	}else{
        		dbResult = TECommonDaoService.findAll_NonLock(new int[]{this.getNeID()}, TENASubrackContainerMOPO.class);
        	}
        }
        catch (Exception e)
        {
        	 // On an exception dbResult stays null, so the method logs below and returns an empty
        	 // list.
        	 normalLoger.error("Get date from db error.", e);
        }
        if (null != dbResult)
        {
            int result = dbResult.getResult();
            // A non-zero DAO result also returns an empty list, without logging.
            if (0 == result)
            {
                List data = dbResult.getData();
                String subrackID = null;
                String subrackType = null;
                String subrackName = null;
                String subrackFIC = null;
                TENASubrackContainerMOPO subrackContainer = null;
                TENASubrackMOPO subrackMO = null;
                TESubrack tempSubrack = null;
                Set subrackVec = null;
                for (Object containerObj : data)
                {
                    subrackContainer = (TENASubrackContainerMOPO) containerObj;
                    // Null containers are skipped; each non-null container contributes all of its
                    // subracks in set order.
                    if (null != subrackContainer)
                    {
                        subrackVec = subrackContainer.getSubrackVec();
                        for (Object subrackObj : subrackVec)
                        {
                            subrackMO = (TENASubrackMOPO) subrackObj;
                            subrackID = String.valueOf(subrackMO.getSubrackID());
                            subrackType = TESubrackTypes.getInstance()
                                    .getSubrackType(subrackMO.getSubrackType());
                            subrackName = subrackMO.getSubrackName();
                            subrackFIC = subrackMO.getSubrackFIC();
                            tempSubrack = new TESubrack(subrackID, subrackType, subrackName);
                            // The FIC text is copied from the subrack record onto the built
                            // TESubrack.
                            tempSubrack.setFicInfo(subrackFIC);
                            subrackList.add(tempSubrack);
                        }
                    }
                }
            }
            
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
        }
        return subrackList;
    }

    /**
     * 功能描述: <br> 从DB中获取网元侧上报的nodeID
     */
	public void queryNodeID() 
    {
		TEDaoOperationResult drb = null; 
		TEAsonNodeMOPO asonNode = null;
		
		try
        {
			if(isDataCfgStausNeedLock()){
				drb =  TECommonDaoService.findByID(new int[]{neID}, TEAsonNodeMOPO.class, null);
			}else{
				drb =  TECommonDaoService.findByID_NonLock(new int[]{neID}, TEAsonNodeMOPO.class, null);
			}
		
			// A non-zero result leaves nodeID unchanged; only success or an exception writes it.
			if(drb.getResult() == 0)
			{	
				if(!(drb.getData().isEmpty())){
					asonNode = (TEAsonNodeMOPO) drb.getData().get(0);
					embededWnemgrlog.info("Get ason nodeID:"+asonNode.getNodeID()+" from MO ");
					// The node ID is cast to int, turned into lowercase hex and normalised to 8
					// characters; for example, 26 gives "1a" before that normalisation.
					nodeID = TEStringUtils.convertStringToProtolType(Integer.toHexString((int)asonNode.getNodeID()),8);
				}
				else
				{
					embededWnemgrlog.info("Get ason Node MO is empty ");
					nodeID = "";
				}				
			}
        }
        catch (Exception e1)
        {
        	embededWnemgrlog.error("Get TEAsonNodeMOPO fail: " + e1.getMessage());
        	nodeID = "";
        }   
		return;
	}

    /**
     * 功能描述: <br> 查询NE的数据配置状态
     * 255（FF） - 查询时加锁，其他值查询时不加锁
     */
    @Override
	public int getNeDatacfgStatus()
	{
		// The default 0xFF means queries lock until another status is set.
		return this.neDatacfgStatus;
	}
    
    /**
     * 功能描述: <br> 手动设置NE的数据配置状态
     */
    @Override
	public void setNeDatacfgStatus(int neDatacfgStatus)
	{
    	TELogFactory.getNormalLogger().info("Set ne data cfg status. neID->" + this.neID
    			+" Old neDatacfgStatus->" + this.neDatacfgStatus);
    	
    	this.neDatacfgStatus = neDatacfgStatus;
    	
    	TELogFactory.getNormalLogger().info("Set ne data cfg status. neID->" + this.neID
    			+" New neDatacfgStatus->" + neDatacfgStatus);
	}

	@Override
	public boolean isDataCfgStausNeedLock()
	{
		// For example, a status of 0xFF gives true and the locked DAO calls; a status of 0 gives
		// false and the _NonLock calls.
		return (0xFF == this.getNeDatacfgStatus());
	}

	@Override
	public short getASONFeatureState() 
	{
        TENEMOPO ne = getTENEPO();
        if (null != ne)
        {
        	// Returns the record's intelligence-enable flag as a short, or -1 when the record is
        	// missing.
        	return ne.getEnableIntelligence();
        }
        else
        {
            normalLoger.error("The JNI ne is invalid!");
            return -1;
        }
	}
	

	
	/**
     * @param userName
     *            用户名称
     * @param userPassword
     * @param forceLogin
     * @return
     */
	@Override
    @SuppressWarnings({ "restriction", "unused" })
    public int login(String userName, byte[] userPassword, int forceLogin)
    {
		// These three setters ignore their arguments in this class, so they do not change state.
		this.setTERMINAL_TYPE(1);
		this.setCurUser(userName);
		this.setCurUserPassword(userPassword);
		TEDesEnc des = new TEDesEnc();
		// The buffers are fixed at 16 bytes. A name or password longer than that makes arraycopy
		// throw, which the catch below logs, and login continues with whatever the encrypted
		// buffers hold.
		byte[] inUser = new byte[16];
		byte[] inPsw = new byte[16];
		byte[] encUserByte = new byte[16];
		byte[] encPasswordByte = new byte[16];
		
		try {
			des.init(TEDesEnc.ENCRYPT_MODE, "<DESKEY>".getBytes());
			
			if (userName != null && userName != "" && !userName.equals(""))
			{
				System.arraycopy(userName.getBytes(), 0, inUser, 0, userName.getBytes().length);
				
				des.deNCBCEncrypt(userName.getBytes(),
						"<DESKEY>".getBytes(), 0, inUser, 16,
							encUserByte);
			}
			
			if (userPassword != null && userPassword.length > 0)
			{
				System.arraycopy(userPassword, 0, inPsw, 0, userPassword.length);
				
				des.deNCBCEncrypt("<DESKEY>".getBytes() ,
						"<DESKEY>".getBytes(), 0, inPsw, 16,
						encPasswordByte);
			}
				
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("", e);
		}

		ArrayList operationList2 =  new ArrayList();
		// Returned as is when the response has no fault entries.
		int retCode = 1090650120;

		try
        {
	        Operation oper2 = null;
	        
	        // The NE version is read from the DB. It selects between the encrypted login command
	        // and the plain ForceLoginNEV01 command through the fixed ranges below.
	        long neVersion = this.getNeVersion();
	        boolean encryLogin = false;
            if((87229204L <= neVersion && 87253859L >= neVersion) || (87294740L <= neVersion && 87319395L >= neVersion)
            		|| (88277258L <= neVersion && 88302435L >= neVersion))
            {
            	encryLogin = true;
            }
            TELogFactory.getNormalLogger().debug("TENE.login().encryLogin is:"+encryLogin);
            if(encryLogin)
	        {
	        	// Encrypted variant: the user and password parts carry the hex text of the
	        	// encrypted 16-byte buffers.
	        	oper2 = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_SM_LOGIN_NEW_V01_ENCRY");

                Input input2 = oper2.getInput();
                Part[] partArr2 = input2.getPart();
                int len3 = partArr2.length;
                Part part;
                for (int k = 0; k < len3; k++)
                {
                    part = partArr2[k];
                    if (part.getName().equals("terminalType"))
                    {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    }
                    else if (part.getName().equals("userName"))
                    {
                        part.setValue(IOStreamConvertor.hexChangToString(encUserByte));
                    }
                    else if (part.getName().equals("userPassword"))
                    {
                        part.setValue(IOStreamConvertor.hexChangToString(encPasswordByte));
                    }
                }
	        }
	        else
	        {
	        	// Plain variant: the user name is sent as text and the password as an
	        	// AES-encrypted string. The encrypted buffers are not used here.
	        	oper2 = TECreateObjectFactory.getOperation(QX_DES_PATH, "ForceLoginNEV01");
    	           
	            //设置输入参数

                Input input2 = oper2.getInput();
                Part[] partArr2 = input2.getPart();
                int len3 = partArr2.length;
                Part part;
                for (int k = 0; k < len3; k++)
                {
                    part = partArr2[k];
                    if (part.getName().equals("terminalType"))
                    {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    }
                    else if (part.getName().equals("userName"))
                    {
                        part.setValue(userName);
                    }
                    else if (part.getName().equals("userPassword"))
                    {
                        part.setValue(EncryptUtils.encryptAESByte2Str(userPassword));
                    }
                }
	        }
            
	        
	          
            // The clone is sent, and its outputs are read back below from operationList2.
            operationList2.add(oper2.clone());

            // This call goes through TENECommMgrFacade. A non-zero transport code is returned
            // directly, and the fault parsing and charset read are skipped.
            OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID,
                    operationList2, 10);
           TELogFactory.getNormalLogger().debug("TENE.login().result is:"+result.retCode);
            if (result.retCode != 0)
            {
                return result.retCode;
            }
			int size = operationList2.size();
            for (int i = 0; i < size; i++)
            {
                Operation operation = (Operation) operationList2.get(i);
                Output[] outputArr =  operation.getOutput();
                Output output;
                int len = outputArr.length;
                for(int j = 0; j < len; j++)
                {
                	output = outputArr[j];
                	Fault[] faultArr = output.getFault();
                	Fault fault;
                	int len2 = faultArr.length;
                	for(int k = 0; k < len2; k++)
                	{
                		fault = faultArr[k];
                		String code = fault.getCode();
                		
                		// Each fault updates logStatus and retCode in turn, so the last fault of
                		// the last output decides both.
                		if (code.equals("0"))
                		{
                			this.setLogStatus(1);
                			TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(this.neID,Integer.parseInt(code)));
                		} else {
                			TELogFactory.getNormalLogger().error("Login ne error code is " + code + ",user name is " + userName);
                			this.setLogStatus(0);
                		}
                		
                		// A non-numeric fault code throws here and ends in the catch, which
                		// returns the fixed error code.
                		retCode = Integer.parseInt(code);
                	}
                }
            }
            
            //获取NE网元的编码字符集
            this.getNECharsetFromMO();
            
            //清空密码再返回
            userPassword = null;
            return retCode;
        }
        catch (Exception ex)
        {
        	TELogFactory.getNormalLogger().error("login ne failed", ex);
            // Any exception, including from the DB or from parsing, maps to this single fixed
            // code.
            return 1090646019;
        }
    }
	
	/**
	 * Description: <br> 
	 * 取网元编码集
	 */
	public void getNECharsetFromMO() 
	{
		// The stored codeset is shifted down by one before being saved and sent to the comm
		// manager; for example, codeset 1 becomes "0".
		int charset = getTENEPO().getCodeSet();
		setNeGlobalSign(String.valueOf(charset - 1));
		TENECommMgr.getInstance().putCharset(neID, TENE.convertNECharset(String.valueOf(charset - 1)));
	}

	@Override
	public boolean isAutoLoginNE() {

		return false;
	}

	@Override
	public void setAutoLoginNE(boolean autoLoginNE) {

		return ;
	}

	@Override
	public int loginWithSetStatusFlag(String userName, byte[] userPassword,
			int forceLogin, boolean isSetStatus) {
		return 0;
	}


	/**
	 * 功能描述: <br>暂不实现
	 */
	@Override
	public Vector getAlarmList() {
		return null;
	}
	/**
	 * 功能描述: <br>暂不实现
	 */
	@Override
	public HashMap getAlmDataMap() {
		return null;
	}

	@Override
	public void setAlarmList(Vector alarmList) {
		return;
	}
	
	@Override
	public void setAlmDataMap(HashMap almDataMap) {
		return;
	}

	/**
     * 从DB中读取当前激活的EMSGne的IP信息
     * @return
     */
	@Override
	public String getGateNeIp() {
		// A missing communication record for this logical ID gives "" rather than null.
		TECommuNeMOPO commuNe = getTECommuNe();
    	if(null == commuNe)
    	{
    		embededWnemgrlog.info("Get TECommuNeMOPO failed, LogicNeId="+neID);
    		return "";
    	}
    	else
    	{
    		// Resolves which gateway (main or one of three backups) is active, then finds that
    		// gateway's record by its NE ID.
    		long curNeID = getActiveNeID(neID, commuNe);
    		// The result is stored even when null, so a failed lookup clears the cache that
    		// getGatePort checks.
    		this.currentConGne = getTEEthGne(curNeID);
       	    if(null != this.currentConGne)
       	    {
       		    String neip = IPAddressUtil.convertIPLongToStr(currentConGne.getIp());
       		    embededWnemgrlog.info("Get NE Gate IP,neid->:"+neID+",IP="+neip);
       		    return neip;
       	    }
       	    else
       	    {
       		    embededWnemgrlog.info("Get TEEthGneMOPO faield: neID="+commuNe.getNeId());
           		return "";
       	    }               
    	}
	}

	/**
     * 从DB中读取当前激活的EMSGne的端口
     * @return
     */
	@Override
	public String getGatePort() {
		// Once getGateNeIp has found a gateway, the cached port is returned without querying
		// again.
		if(currentConGne != null)
       	{
       		String port = String.valueOf(currentConGne.getPort());
       		embededWnemgrlog.info("Get NE Gate Port,neid->:"+neID+",Port="+port);
       		return port;
       	}
        
		TECommuNeMOPO commuNe = getTECommuNe();
    	if(null == commuNe)
    	{
    		embededWnemgrlog.info("Get TECommuNeMOPO failed, LogicNeId="+neID);
    		return "";
    	}
    	else
    	{      	    
    		long curNeID = getActiveNeID(neID, commuNe);
    		// Same resolution as getGateNeIp, but the record found here is not stored in
    		// currentConGne.
    		TEEthGneMOPO ne = getTEEthGne(curNeID);
       	    if(null != ne)
       	    {
       	    	String port = String.valueOf(ne.getPort());
       		    embededWnemgrlog.info("Get NE Gate Port,neid->:"+neID+",Port="+port);
       		    return port;
       	    }
       	    else
       	    {
       		    embededWnemgrlog.info("Get TEEthGneMOPO faield: neID="+commuNe.getNeId());
           		return "";
       	    }            
    	}
	}
	
	/**
	 * 功能描述: <br> 从网元侧三层网关状态，获取当前激活的网关neid
	 * @param neID 逻辑网元ID
	 * @param commuNe MO
	 * @return
	 */	
	private long getActiveNeID(int neID,TECommuNeMOPO commuNe)
	{
		long activeNeID = 0;
		int neGneState = 0;
		
		// The request carries only this element's ID and runs as the super user.
		AsnNEIDList asnNEIDList = getAsnNEIDList(new int[]{neID});  
		AsnCommuGetNeDataCondReq req = new AsnCommuGetNeDataCondReq();
		req.neIdList = asnNEIDList;
		req.userId = BigInteger.valueOf(TESecurityVerify.getSuperUserID());
		
		AsnCommuGetNeDataCondRsp rsp = new AsnCommuGetNeDataCondRsp();
		// An anonymous bean is used only for its sendCommand; its sendAsnMsg override returns
		// null.
		int result = (new TEInterNEExplorerBean(){
			
			@Override
            public Datainterface sendAsnMsg()
            {
                return null;
            }
		}).sendCommand(neID, req, rsp, TECMDCODE_COMMU_GET_NE_DATA);
		// A failed command or an empty data list leaves the state at 0, which the switch treats as
		// main.
		if(0 == result && !rsp.neDataList.isEmpty())
		{
			AsnCommuNeData asnCommuNeData = (AsnCommuNeData)rsp.neDataList.elementAt(0);
			neGneState = asnCommuNeData.neGneState.value;
		}
		else
		{
			neGneState = 0;
		}
		
		/**
		 *0x01-backup1 0x02-backup2 0x03-backup3 0x04-无激活网关 其他-Main
		 */
		switch(neGneState)
		{		    
		// For example, state 2 selects the backup-2 gateway ID; state 4 gives 0, meaning no active
		// gateway.
		case (1):		    	
		    	activeNeID = commuNe.getBackup1GneId();
		    	break; 	
		case (2):		    	
			    activeNeID = commuNe.getBackup2GneId();
			    break; 
		case (3):		    	
				activeNeID = commuNe.getBackup3GneId();
				break; 
		case (4):
			    activeNeID = 0;//无激活网关
			    break; 
		default:
				activeNeID = commuNe.getMainGneId();
				break;
				
		}	
		return activeNeID;
	}
	
	private static AsnNEIDList getAsnNEIDList(int[] intArray)
    {
        AsnNEIDList asnNEIDList = new AsnNEIDList();

        // Null or empty input returns an empty list rather than null.
        if (intArray == null || intArray.length == 0)
        {
            return asnNEIDList;
        }

        for (int i = 0; i < intArray.length; i++)
        {
            asnNEIDList.add(intArray[i]);
        }

        return asnNEIDList;
    }
}
