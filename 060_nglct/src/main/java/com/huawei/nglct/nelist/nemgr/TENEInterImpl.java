/*
 * Represents one managed element, identified by neID, whose attributes are mostly fetched on each
 * call rather than stored in the object. Values come from three places: the cached record in
 * TENEMoDataMgr, database records read through TECommonDaoService, and link data from TENECommMgr.
 * Each database read picks a locking or non-locking DAO call from neDatacfgStatus through
 * isDataCfgStausNeedLock. login chooses an encrypted or plain login operation by element version,
 * sends it, and turns the returned fault codes into logStatus, a return code and the element
 * charset. getGateNeIp works out the active gateway through a separate query and caches the result
 * in currentConGne, which getGatePort then reads first.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEAbstractImpl;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.datamgr.TENEMoDataMgr;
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
import com.huawei.nglct.po.embeddednemgrmo.TENEAtrriContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENEAtrribMOPO;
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

/**
 * Locally held state is limited to neID, phyNEID, phyNEType, neName, nodeID, neGlobalSign,
 * neDatacfgStatus, logStatus, neIP, nePort, the alarm analyser, the cached version string and the
 * cached gateway record; every other getter queries the shared stores on each call.
 */
public class TENEInterImpl extends TENEAbstractImpl {

    /**
     * Receives errors from the shared cached-record lookups, such as a missing element record.
     */
    private static Logger normalLoger = TELogFactory.getNormalLogger();

    /**
     * Receives database and gateway lookup messages, covering both successes and failures.
     */
    private static Logger embededWnemgrlog = TELogFactory.getembededWnemgrLogger();

    /**
     * Key for every lookup in this class; it stays -1 only if setNeID is later passed -1, because
     * the constructor always sets it.
     */
    private int neID = -1;

    /**
     * Read by both getPhyID and getRealNEID, and written by both setPhyID and setRealNEID, so the
     * two getter and setter pairs share this single value.
     */
    private int phyNEID = -1;

    /**
     * Used by getDeviceType as the key into the equipment description table and returned by
     * getNeType; it stays -1 until setNeType is called.
     */
    private int phyNEType = -1;

    /**
     * Fallback value for getNeName when the stored record is missing or has an empty name.
     */
    private String neName = null;

    /**
     * Holds "0" until queryNodeID replaces it with the converted hex node ID, or with "" when that
     * lookup finds nothing or fails.
     */
    protected String nodeID = "0";

    /**
     * Set by getNECharsetFromMO to the stored code set minus one, as text.
     */
    private String neGlobalSign = "0";

    /**
     * The initial 0xFF makes isDataCfgStausNeedLock return true, so DAO reads use the locking
     * calls until another value is set.
     */
    private int neDatacfgStatus = 0xFF;

    /**
     * getLogStatus returns it; login sets it to 1 when a returned fault code is "0" and to 0 for
     * any other code.
     */
    protected int logStatus = 0;

    /**
     * setNeIp writes this field, but getNeIp reads the address from the attribute container in the
     * database and ignores it.
     */
    protected String neIP = null;

    /**
     * When this is non-null, getNePort returns it directly and skips the gateway record lookup.
     */
    protected String nePort = null;

    public TENEAlarmAnalyse alarmAnalyse = new TENEAlarmAnalyse();

    /**
     * Cached display version for getHostVersion; setShowNEVersion overwrites it directly.
     */
    private String neVersion;

    /**
     * Written by getGateNeIp, including a null value when resolution fails; getGatePort uses it
     * before doing its own lookup.
     */
    private TEEthGneMOPO currentConGne = null;

    /**
     * Base value subtracted in shelfTypeE2Q, so a stored shelf type equal to this constant maps to
     * 1.
     */
    private static final int ST_MetroR001 = 0x10;

    /**
     * Element type whose stored shelf type is converted by shelfTypeE2Q before it is returned.
     */
    private static final int NE_TYPE_RTN980 = 1978;

    /**
     * Single bit (bit 26) tested against the physical ID in getIsTL1OrQX.
     */
    private static final int TL1NEID_MASK = 0x4000000;

    /**
     * Command code that getActiveNeID sends to ask which gateway the element is using at the
     * moment.
     */
    private static final int TECMDCODE_COMMU_GET_NE_DATA = 2121737;

    /**
     * clone creates copies by calling this constructor through reflection, so any subclass needs a
     * public constructor that takes one int.
     */
    public TENEInterImpl(int neID) {
        this.neID = neID;
    }

    /**
     * Reads the cached record from TENEMoDataMgr and returns its shelf type; for NE_TYPE_RTN980
     * the value is first converted, and -1 is returned when there is no record.
     */
    @Override
    public int getShelfType() {
        int nmType = -1;
        int qx = -1;
        int result = qx;
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            //EMS NM转换 兼容QX ne
            if (ne.getType() == NE_TYPE_RTN980) {
                //EMS NM的值
                nmType = ne.getShelfType();
                // Example: a stored value of 0x12 (18) gives 18 - 16 + 1 = 3.
                return shelfTypeE2Q(nmType);
            }
            return ne.getShelfType();

        }else{
          normalLoger.error("The JNI ne is invalid!");
          return result;
        }
    }

    /**
     * Moves stored values down so that ST_MetroR001 (16) becomes 1; any input below 16 gives zero
     * or a negative number, e.g. 15 gives 0.
     */
    private int shelfTypeE2Q(int nmType) {
        int qx = -1;
        qx = nmType - ST_MetroR001 + 1;
        return qx;
    }

    @Override
    public void setShelfType(int shelfType) {
    }

    @Override
    public final String getNeName() {
       // Reads the record from the database through getTENEPO, not from the cache, and prefers its
       // name; a missing record, or a null or empty stored name, leads to the local neName, which
       // may itself be null.
       String result = neName;
       TENEMOPO ne =  getTENEPO();
       if(null != ne){
           String tmpName = ne.getName();
           if((null == tmpName) || (tmpName.isEmpty())) {
               normalLoger.error("Can not find neName From JNI. Use Local neName = " + neName);
           }else{
               result = ne.getName();
           }
       }else{
         normalLoger.error("The JNI ne is invalid!");
         return result;
       }
        return result;
    }

    @Override
    public void setNeName(String neName) {
        this.neName = neName;
    }

    @Override
    public final String getDeviceType() {
        // Device type name looked up by phyNEType, so the answer depends on setNeType having been
        // called first.
        return TEEquipmentDescription.getInstance().getDeviceTypeName(phyNEType);

    }

    @Override
    public void setDeviceType(String deviceType) {
    }

    @Override
    public int getNeGateWay() {
        // Gateway value fetched from TENECommMgr for this neID on each call, with nothing stored
        // locally.
        return TENECommMgr.getInstance().getNEGateWay(neID);
    }

    @Override
    public void setNeGateWay(int neGateWay) {
    }

    @Override
    public int getNeGWType() {
        // The link info can be missing; in that case the error is logged and -1 is returned as the
        // type.
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null) {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return -1;
        }
        return cin.getCommType();
    }

    @Override
    public void setNeGWType(int neGWType) {
    }

    @Override
    public String getNeGWAddress() {
        // Returns the text "-1" when there is no link info, matching the sentinel used by getPort
        // and getBaudRate.
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null) {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return "-1";
        } else {
            return cin.getAddress();
        }
    }

    @Override
    public void setNeGWAddress(String neGWAddress) {
    }

    @Override
    public Vector getLastQueryAlarmList() {
        return null;
    }

    @Override
    public void setLastQueryAlarmList(Vector lastQueryAlarmList) {
    }

    @Override
    public Vector getLastQueryHisAlarmList() {
        // Returns null whether or not the record exists; the only difference is that a missing
        // record is logged.
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            return null;
        }else{
          normalLoger.error("The JNI ne is invalid!");
          return null;
        }
    }

    @Override
    public void setLastQueryHisAlarmList(Vector lastQueryHisAlarmList) {
    }

    @Override
    public String getNeIp() {
        // Scans the attribute set for the first entry whose NEID equals neID and converts its
        // numeric IP to text; "" is returned when the container, the set or a matching entry is
        // missing.
        TENEAtrriContainerMOPO container = getNEAtrriContainer(neID);
        String neip = "";
        if (container != null) {
          Set<TENEAtrribMOPO> neAtrribList = container.getNEAtrribList();
          if (null != neAtrribList) {
            for (TENEAtrribMOPO neAtrrib : neAtrribList) {
              if (neAtrrib != null && neAtrrib.getNEID() == neID) {
                neip = IPAddressUtil.convertIPLongToStr(neAtrrib.getNEIP());
                embededWnemgrlog.info("Get ne ip:" + neip);
                return neip;
              }
            }
          }
       }
       return "";
      }

    /**
     * Loads the attribute container for neid, using locking or non-locking by data config status;
     * returns null on a null DAO result, an exception, a non-zero result code or empty data, and
     * otherwise returns only the first element.
     */
    public TENEAtrriContainerMOPO getNEAtrriContainer(int neid) {
        TENEAtrriContainerMOPO container = null;
        TEDaoOperationResult dbResult = null;
        try {
            if (isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] { neid }, TENEAtrriContainerMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { neid }, TENEAtrriContainerMOPO.class);
            }
            // A null DAO result is handled here inside the try, so the code after the try can
            // safely dereference dbResult.
            if (null == dbResult) {

                String tipStr = "getContainer: Get TENEAtrriContainerMOPO fail! The dbResult is null! ";
                tipStr += String.format("[neID:%d]", neid);
                embededWnemgrlog.error(tipStr);
                return container;
            }
        } catch (Exception e) {

            String tipStr = "getContainer: Get TENEAtrriContainerMOPO Exception! DB oper error! ";
            tipStr += String.format("[neID:%d]", neid);
            embededWnemgrlog.error(tipStr, e);
            return container;
        }

        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (data.size() > 0) {
                container = (TENEAtrriContainerMOPO) data.get(0);
            } else {

                embededWnemgrlog.info("getContainer: there is no data.");
            }
        } else {

            String tipStr = "getContainer: Get evpl container fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neid, retCode);
            embededWnemgrlog.error(tipStr);
        }
        return container;
    }

    @Override
    public void setNeIp(String neIp) {
        neIP = neIp;
    }

    @Override
    public String getPort() {
        // Port of the link info converted to text; "-1" when no link info is registered for neID.
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null) {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return "-1";
        } else {
            return String.valueOf(cin.getPort());
        }
    }

    @Override
    public String getNePort(){
    	// An explicitly held nePort takes priority over the port in the gateway record.
    	if (nePort != null ) {
    		return nePort;
    	}
    	TEEthGneMOPO ne =  getTEEthGne();
        if(null != ne){
	    	embededWnemgrlog.info("Get ne port:"+ne.getPort());
            return String.valueOf(ne.getPort());
        }else{
            embededWnemgrlog.error("The JNI ne is invalid!");
            // Fixed default port text returned when no gateway record can be loaded for neID.
            return "1400";
        }
    }

    @Override
    public void setPort(String port) {
    }

    @Override
    public String getBaudRate() {
        TECommInfo cin = TENECommMgr.getInstance().getCommInfo(neID);
        if (cin == null) {
            normalLoger.error("can not get TECommInfo ,neID is " + neID);
            return "-1";
        } else {
            // The port speed is read as the "baudrate" parameter of the link info, not from a
            // dedicated field.
            return cin.getParamValue("baudrate");
        }
    }

    @Override
    public void setBaudRate(String baudRate) {
    }

    @Override
    public int getCommunicateStatus() {
        int result = 1;
        return result;
    }

    @Override
    public void setCommunicateStatus(int communicateStatus) {
    }

    @Override
    public int getLogStatus() {
        return logStatus;
    }

    @Override
    public void setLogStatus(int logStatus) {
        this.logStatus = logStatus;
    }

    @Override
    public String getDevPkgVersion() {
        String result = null;
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            return result;
        }else{
          normalLoger.error("The JNI ne is invalid!");
          return result;
        }
    }

    @Override
    public void setDevPkgVersion(String devPkgVersion) {
    }

    @Override
    public int getNeVersion() {
        int result = -1;
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            // The stored version is narrowed to int; login compares this value against hex version
            // ranges, and a missing record returns -1.
            return (int)ne.getVersion();
        }else{
           normalLoger.error("The JNI ne is invalid!");
           return result;         
        }
    }

    @Override
    public void setNeVersion(int neVersion) {
    }

    @Override
    public String getHostVersion() {
        // The version text is computed lazily and recomputed only while the cache is null or
        // empty, so later changes to the stored version are not seen once a non-empty string is
        // cached.
        if (neVersion == null || neVersion.isEmpty()) {
            int neVer = getNeVersion();
            neVersion = TEConvertUtil.neVersionToString(neVer);
        }
        return neVersion;
    }

    @Override
    public void setHostVersion(String hostVersion) {
    }

    @Override
    public String getShowNEVersion() {
        // Shares the cache with getHostVersion, so setShowNEVersion changes what both methods
        // return.
        return getHostVersion();
    }

    @Override
    public void setShowNEVersion(String showNEVersion) {
        this.neVersion = showNEVersion;
    }

    @Override
    public String getNeGlobalSign() {
        return neGlobalSign;
    }

    @Override
    public void setNeGlobalSign(String neGlobalSign) {
        this.neGlobalSign = neGlobalSign;
    }

    @Override
    public String getNeState() {
        String result = null;
        // Returns null whether or not the record exists; a missing record is only logged.
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            return result;
        }else{
          normalLoger.error("The JNI ne is invalid!");
          return result;
        }
    }

    @Override
    public void setNeState(String neState) {
    }

    @Override
    public final String getCurUser() {
        String curUser = null;
        // The user name comes from the link record found by getTECommuNe; null is returned when
        // that record cannot be loaded.
        TECommuNeMOPO ne = getTECommuNe();
        if (null != ne) {
            curUser = ne.getNEUser();
            return curUser;
        }else{
          normalLoger.error("The JNI ne is invalid!");
          return null;
        }
    }

    @Override
    public void setCurUser(String curUser) {
    }

    @Override
    public byte[] getCurUserPassword() {
      // Decrypts the stored AES string into chars, decodes those to bytes and strips zero bytes;
      // the caller receives a new byte array, or null when the link record is missing.
      TECommuNeMOPO ne = getTECommuNe();
        if(null != ne){
        String pwd = ne.getEncryptPassword();
        char[] charPwd = EncryptUtils.decryptAESStr2Char(pwd);
        byte[] userPassword = EncryptUtils.decodePlainText(charPwd);
        userPassword = IOStreamConvertor.removeByteZero(userPassword);
        // The char copy is wiped only after the byte form exists, because decodePlainText needs
        // its contents.
        EncryptUtils.clearChar(charPwd);
        return userPassword;
      }else{
        normalLoger.error("The JNI ne is invalid!");   
        return null;
      }
    }

    @Override
    public void setCurUserPassword(byte[] curUserPassword) {
    }

    @Deprecated
    @Override
    public byte[] getEncryUser() {
        return null;
    }

    @Deprecated
    @Override
    public void setEncryUser(byte[] encryUser) {
    }

    @Deprecated
    @Override
    public byte[] getEncryPassword() {
        return null;
    }

    @Deprecated
    @Override
    public void setEncryPassword(byte[] encryPassword) {
    }

    @Override
    public String getNodeID() {
        return nodeID;
    }

    @Override
    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

    public TELCTNEImpl.LoginEventNoticeHandler getLoginNoticeHandler() {
        return null;
    }

    public void setLoginNoticeHandler(TELCTNEImpl.LoginEventNoticeHandler loginNoticeHandler) {
    }

    public TELCTNEImpl.LogoutEventNoticeHandler getLogoutNoticeHandler() {
        return null;
    }

    public void setLogoutNoticeHandler(TELCTNEImpl.LogoutEventNoticeHandler logoutNoticeHandler) {
    }

    @Override
    public Timer getBoardTimer() {
        return null;
    }

    @Override
    public void setBoardTimer(Timer boardTimer) {
    }

    @Override
    public TimerTask getBoardTimerTask() {
        return null;
    }

    @Override
    public void setBoardTimerTask(TimerTask boardTimerTask) {
    }

    @Override
    public boolean isSchedule() {
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            // Scheduling is reported as on only when the stored auto-sync value is exactly 1; any
            // other value, or a missing record, gives false.
            return (1 == ne.getAutoSync()) ? true : false;
        }else{
          normalLoger.error("The JNI ne is invalid!");
          return false;
        }
    }

    @Override
    public void setSchedule(boolean isSchedule) {
    }

    @Override
    public boolean isBoardUpdateFlag() {
        return false;
    }

    @Override
    public void setBoardUpdateFlag(boolean boardUpdateFlag) {
    }

    @Override
    public boolean isPreConfig() {
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            // A missing record is reported as not pre-configured.
            return ne.isPreConfig();
        }else{
          normalLoger.error("The JNI ne is invalid!");
          return false;
        }
    }

    @Override
    public void setPreConfig(boolean preConfig) {
    }

    @Override
    public int getConfiged() {
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            // Stored config state; -1 means the record could not be found.
            return ne.getConfigState();
        }else{
          normalLoger.error("The JNI ne is invalid!");
          return -1;
        }        
    }

    @Override
    public void setConfiged(int configed) {
    }

    public final int getPhyID() {
        // Same value as getRealNEID.
        return phyNEID;
    }

    @Override
    public void setPhyID(int phyID) {
        this.phyNEID = phyID;
    }

    @Override
    public TENEAlarmAnalyse getAlarmAnalyse() {
        return alarmAnalyse;
    }

    @Override
    public void setAlarmAnalyse(TENEAlarmAnalyse alarmAnalyse) {
        this.alarmAnalyse = alarmAnalyse;
    }

    @Override
    public boolean isAlarmChanged() {
        return false;
    }

    @Override
    public void setAlarmChanged(boolean alarmChanged) {
    }

    @Override
    public Vector getThrshDataList() {
        return null;
    }

    @Override
    public void setThrshDataList(Vector thrshDataList) {
    }

    @Override
    public int getIsTL1OrQX() {
        // Example: a physical ID of 0x4000005 has bit 26 set and gives 1, while 0x5 gives 0; the
        // initial -1 has every bit set, so 1 is returned until setRealNEID or setPhyID is called.
        int phyID = getRealNEID();
        if (0 != (phyID & TL1NEID_MASK)) {
           return 1;
        }
        return 0;
    }

    @Override
    public void setIsTL1OrQX(int isTL1OrQX) {
    }

    @Override
    public int getNeType() {
        return phyNEType;
    }

    @Override
    public void setNeType(int neType) {
        phyNEType = neType;
    }

    @Override
    public final int getRealNEID() {
        return phyNEID;
    }

    @Override
    public void setRealNEID(int realNEID) {
        this.phyNEID = realNEID;
    }

    /**
     * The copy is built with only neID, so phyNEID, phyNEType, nodeID, logStatus, neDatacfgStatus
     * and the caches start again at their field defaults.
     */
    @Override
    public Object clone() {
        try {
            TENEInterImpl obj = (TENEInterImpl) this.getClass().getConstructor(int.class).newInstance(Integer.valueOf(this.neID));
            return obj;
        } catch (Exception e) {

        }
        // Reached only when the reflective construction throws; the exception is dropped and
        // InternalError is raised in its place.
        throw new InternalError();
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
    }

    @Override
    public int getTERMINAL_TYPE() {
        // Reports a fixed terminal type of 1, which login writes into the terminalType part of its
        // operation.
        final int EMS_TERMINAL_TYPE = 1;
        return EMS_TERMINAL_TYPE;
    }

    @Override
    public void setTERMINAL_TYPE(int terminal_type) {
    }

    @Override
    public int getAlarmChangeCount() {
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
    }

    @Override
    public void setONeID(int neID) {
    }

    @Override
    public void setServerOrClient(boolean serverOrClient) {
    }

    @Override
    public void setSupportGlobal(boolean isSupportGlobal) {
    }

    /**
     * Always reads with the non-locking DAO call, whatever the data config status is. It takes the
     * first element before checking the result code, so an empty result throws and is reported as
     * null; a non-zero code is logged with a full field dump, but the record is still returned.
     */
    public TENEMOPO getTENEPO() {
        TENEMOPO ne = null;
        TEDaoOperationResult drb = null;
        int result = 0;
        try {
            drb = TECommonDaoService.findNE_NonLock(new int[] { neID });
            ne = (TENEMOPO) drb.getData().get(0);
            result = drb.getResult();
            if (0 != result) {
                embededWnemgrlog.error("Get TENEMOPO fail! result is: " + result);
                embededWnemgrlog.error(getTENEMOPOMessage(ne));
            }
            return ne;
        } catch (Exception e1) {
            embededWnemgrlog.error("Get TENEMOPO fail: " + e1.getMessage());
            return null;
        }
    }

    /**
     * Builds a multi-line dump of every listed record field, one "name is: value" line each, for
     * the error log; a null record gives a single line.
     */
    private String getTENEMOPOMessage(TENEMOPO ne) {
        StringBuffer sbNeMO = new StringBuffer();
        if (null == ne) {
            sbNeMO.append("The ne is null!");
        } else {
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

    private TEEthGneMOPO getTEEthGne() {
        TEDaoOperationResult drb = null;
        // Both criteria carry the same neID value, under the names LogicNeId and neidForAsnRpc.
        List<TEDaoNameValuePair> cr = new ArrayList<>();
        TEDaoNameValuePair p = new TEDaoNameValuePair();
        p.setName("LogicNeId");
        p.setValue(String.valueOf(neID));
        cr.add(p);
        p = new TEDaoNameValuePair();
        p.setName("neidForAsnRpc");
        p.setValue(String.valueOf(neID));
        cr.add(p);
        TEEthGneMOPO ne = null;
        try {
            if (isDataCfgStausNeedLock()) {
                drb = TECommonDaoService.findByID(TEEthGneMOPO.class, cr);
            } else {
                drb = TECommonDaoService.findByID_NonLock(TEEthGneMOPO.class, cr);
            }
            // A non-zero result code returns null without logging, unlike the empty-data case
            // below.
            if (drb.getResult() != 0) {
                return ne;
            } else if (!drb.getData().isEmpty()) {
                ne = (TEEthGneMOPO) drb.getData().get(0);
                embededWnemgrlog.info("Get TEEthGneMOPO sucess: neID" + neID);

                return ne;
            } else {
                embededWnemgrlog.info("Cannot get TEEthGneMOPO for neID=" + neID);
                return null;
            }
        } catch (Exception e1) {
            embededWnemgrlog.error("Get TEEthGneMOPO fail: " + e1.getMessage());
            return null;
        }

    }

    /**
     * Loads all gateway records and scans them in order for the first whose neId equals phyID; it
     * returns null when there is no match, and any exception during the load or the scan is logged
     * and returns null as well.
     */
    private TEEthGneMOPO getTEEthGne(long phyID) {
      TEEthGneMOPO ne = null;
      try {
        List<Object> gneList;
        if (isDataCfgStausNeedLock()) {
          gneList = TECommonDaoService.findAll(TEEthGneMOPO.class).getData();
        } else {
          gneList = TECommonDaoService.findAll_NonLock(TEEthGneMOPO.class).getData();
        }

        for (int i = 0; i < gneList.size(); i++) {
          ne = (TEEthGneMOPO) gneList.get(i);
          if (ne.getNeId() == phyID) {
            return ne;
          }

        }

        return null;

      } catch (Exception e1) {
        embededWnemgrlog.error("Get TEEthGneMOPO fail: " + e1.getMessage());
        return null;
      }
    }

    /**
     * Same query pattern as getTEEthGne(), but it loads the link record that holds the user, the
     * password and the main and backup gateway IDs.
     */
    private TECommuNeMOPO getTECommuNe() {
        TEDaoOperationResult drb = null;
        List<TEDaoNameValuePair> cr = new ArrayList<>();
        TEDaoNameValuePair p = new TEDaoNameValuePair();
        p.setName("LogicNeId");
        p.setValue(String.valueOf(neID));
        cr.add(p);
        p = new TEDaoNameValuePair();
        p.setName("neidForAsnRpc");
        p.setValue(String.valueOf(neID));
        cr.add(p);
        TECommuNeMOPO ne = null;
        try {
            if (isDataCfgStausNeedLock()) {
                drb = TECommonDaoService.findByID(TECommuNeMOPO.class, cr);
            } else {
                drb = TECommonDaoService.findByID_NonLock(TECommuNeMOPO.class, cr);
            }
            if (drb.getResult() != 0) {
                return ne;
            } else if (!drb.getData().isEmpty()) {
                ne = (TECommuNeMOPO) drb.getData().get(0);
                embededWnemgrlog.info("Get TECommuNeMOPO sucess:" + ne.toString());
                return ne;
            } else {
                embededWnemgrlog.info("Cannot get TECommuNeMOPO for neID=" + neID);
                return null;
            }
        } catch (Exception e1) {
            embededWnemgrlog.error("Get TECommuNeMOPO fail: " + e1.getMessage());
            return null;
        }
    }

    /**
     * Returns an empty vector when the operation template is missing or the send fails. Otherwise
     * it fills the vector with one board for each accepted output entry.
     */
    public Vector getPhyBoardList() {
        Vector newPhyBoardList = new Vector();
        Operation oper = TECreateObjectFactory.getOperation(this.getNeID(), "NSCMD_CFG_GET_PHY_BD");
        List operationList = new ArrayList();
        if (oper != null) {
            // A clone is sent so that the shared template is not changed; handlePHYBDQuery then
            // reads the response outputs from this same cloned object in the list.
            operationList.add(oper.clone());
            OperationResult result = TENECommMgr.getInstance().sendCommand(this.getNeID(), operationList, 10);
            if (0 == result.retCode) {
                handlePHYBDQuery(operationList, newPhyBoardList);
            } else {
                TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            }
        }
        return newPhyBoardList;
    }

    /**
     * Accepts an output only if its first fault code is "0" and part 1 has a value other than "0";
     * slotID and boardType then come from the parts with those names, and Integer.parseInt throws
     * on any non-numeric value.
     */
    private void handlePHYBDQuery(List operationList, Vector newPhyBoardList) {
        int slotID = -1;
        int boardType = -1;
        Operation oper = (Operation) operationList.get(0);
        if (oper == null) {
            return;
        }
        for (Output output : oper.getOutput()) {
            if (output.getFault()[0].getCode().equals("0") && null != output.getPart(1) && null != output.getPart(1).getValue()
                    && !output.getPart(1).getValue().equals("0")) {
                for (Part part : output.getPart()) {
                    String name = part.getName();
                    String value = part.getValue();
                    if (name.equals("slotID") && value != null) {
                        slotID = Integer.parseInt(value);
                    } else if (name.equals("boardType") && value != null) {
                        boardType = Integer.parseInt(value);
                    }
                }
                TEBoard board = TEBoardFactory.getInstance().buildBoard(this.getNeID(), slotID, boardType);
                newPhyBoardList.add(board);
            }
        }
    }

    /**
     * Builds subracks from the subrack set of the cached record. The mapped subrack type text is
     * parsed as an int, so a mapping that is not numeric throws NumberFormatException; a missing
     * record gives an empty vector.
     */
    protected Vector<TESubrack> getSubrackListQxImpl() {
        Vector<TESubrack> subrackList = new Vector<TESubrack>();
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            Set subrackVec = ne.getSubrackVec();
            String subrackID = null;
            String subrackType = null;
            String subrackName = null;
            TESubrackMOPO subrackMO = null;
            TESubrack tempSubrack = null;
            for (Object obj : subrackVec) {
                subrackMO = (TESubrackMOPO) obj;
                subrackID = String.valueOf(subrackMO.getSubrackID());
                subrackType = TESubrackTypes.getInstance().getSubrackType(subrackMO.getSubrackType());
                subrackName = subrackMO.getSubrackName();
                tempSubrack = TESubrackFactory.getInstance().buildSubrack(this.getNeID(), Integer.parseInt(subrackID),
                        Integer.parseInt(subrackType), subrackName);
                // Cross mode and cluster flag are copied after construction, because buildSubrack
                // takes only the ID, the type and the name.
                tempSubrack.setCrossMode(subrackMO.getSubrackXCMode());
                tempSubrack.setSubrackClusterFlg(subrackMO.getSubrackClusterFlg());
                subrackList.add(tempSubrack);
            }
        }else{
          normalLoger.error("The JNI ne is invalid!");
        }
        return subrackList;
    }

    /**
     * Loads every subrack container for this element and flattens their subrack sets into a single
     * list, with FIC info attached to each entry.
     */
    protected Vector getSubrackListTL1Impl() {
        Vector subrackList = new Vector();
        TEDaoOperationResult dbResult = null;
        try {
            if (isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] { this.getNeID() }, TENASubrackContainerMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] { this.getNeID() }, TENASubrackContainerMOPO.class);
            }
        } catch (Exception e) {
            // After an exception dbResult stays null, so the else branch below logs it and an
            // empty list is returned; a non-zero result code also gives an empty list, but without
            // a log entry.
            normalLoger.error("Get date from db error.", e);
        }
        if (null != dbResult) {
            int result = dbResult.getResult();
            if (0 == result) {
                List<Object> data = dbResult.getData();
                String subrackID = null;
                String subrackType = null;
                String subrackName = null;
                String subrackFIC = null;
                TENASubrackContainerMOPO subrackContainer = null;
                TENASubrackMOPO subrackMO = null;
                TESubrack tempSubrack = null;
                Set subrackVec = null;
                for (Object containerObj : data) {
                    subrackContainer = (TENASubrackContainerMOPO) containerObj;
                    if (null != subrackContainer) {
                        subrackVec = subrackContainer.getSubrackVec();
                        for (Object subrackObj : subrackVec) {
                            subrackMO = (TENASubrackMOPO) subrackObj;
                            subrackID = String.valueOf(subrackMO.getSubrackID());
                            subrackType = TESubrackTypes.getInstance().getSubrackType(subrackMO.getSubrackType());
                            subrackName = subrackMO.getSubrackName();
                            subrackFIC = subrackMO.getSubrackFIC();
                            // Unlike the cached-record variant, this uses the string overload of
                            // buildSubrack, so no int parsing happens here.
                            tempSubrack = TESubrackFactory.getInstance().buildSubrack(subrackID, subrackType, subrackName);
                            tempSubrack.setFicInfo(subrackFIC);
                            subrackList.add(tempSubrack);
                        }
                    }
                }
            }
        }else{
          normalLoger.error("The JNI ne is invalid!");
        }
        return subrackList;
    }

    /**
     * Refreshes nodeID from the stored node record. For example, node ID 6699 becomes hex "1a2b",
     * which is then converted at width 8. Empty data or an exception sets nodeID to "", while a
     * non-zero result code leaves nodeID unchanged.
     */
    public void queryNodeID() {
        TEDaoOperationResult drb = null;
        TEAsonNodeMOPO asonNode = null;
        try {
            if (isDataCfgStausNeedLock()) {
                drb = TECommonDaoService.findByID(new int[] { neID }, TEAsonNodeMOPO.class, null);
            } else {
                drb = TECommonDaoService.findByID_NonLock(new int[] { neID }, TEAsonNodeMOPO.class, null);
            }
            if (drb.getResult() == 0) {
                if (!drb.getData().isEmpty()) {
                    asonNode = (TEAsonNodeMOPO) drb.getData().get(0);
                    embededWnemgrlog.info("Get ason nodeID:" + asonNode.getNodeID() + " from MO ");
                    nodeID = TEStringUtils.convertStringToProtolType(Integer.toHexString((int) asonNode.getNodeID()), 8);
                } else {
                    embededWnemgrlog.info("Get ason Node MO is empty ");
                    nodeID = "";
                }
            }
        } catch (Exception e1) {
            embededWnemgrlog.error("Get TEAsonNodeMOPO fail: " + e1.getMessage());
            nodeID = "";
        }
    }

    @Override
    public int getNeDatacfgStatus() {
        return neDatacfgStatus;
    }

    @Override
    public void setNeDatacfgStatus(int neDatacfgStatus) {
        // The old and the new value are both logged around the assignment, so the log shows every
        // change.
        TELogFactory.getNormalLogger().info("Set ne data cfg status. neID->" + neID + " Old neDatacfgStatus->" + this.neDatacfgStatus);
        this.neDatacfgStatus = neDatacfgStatus;
        TELogFactory.getNormalLogger().info("Set ne data cfg status. neID->" + neID + " New neDatacfgStatus->" + neDatacfgStatus);
    }

    @Override
    public boolean isDataCfgStausNeedLock(){
       // Only the exact value 0xFF selects locking DAO calls; for example, after
       // setNeDatacfgStatus(0) every read in this class uses the _NonLock variants.
       return (int)0xFF == getNeDatacfgStatus();
    }
    
    //用于判断ASON功能是否启用
    @Override
    public short getASONFeatureState() {
        short result = -1;
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (null != ne) {
            // Stored enable-intelligence value; -1 is returned when the record is missing.
            return ne.getEnableIntelligence();
        }else{
             normalLoger.error("The JNI ne is invalid!");
             return result;
        }
    }

    /**
     * Two phases. First, when the element version lies in one of the listed ranges, the user name
     * and password are encrypted into 16-byte buffers. Then a login operation is picked and filled
     * in, sent through TENECommMgrFacade, and its fault codes decide logStatus and the return
     * value.
     */
    @Override
    public int login(String userName, byte[] userPassword, int forceLogin) {
        this.setTERMINAL_TYPE(1);
        this.setCurUser(userName);
        this.setCurUserPassword(userPassword);

        TEDesEnc des = new TEDesEnc();
        byte[] inUser = new byte[16];
        byte[] inPsw = new byte[16];
        byte[] encUserByte = new byte[16];
        byte[] encPasswordByte = new byte[16];
        boolean encryLogin = false;
        try {
            // Example: version 0x05330400 falls in the first range and uses encrypted login, while
            // 0x05350000 lies outside all three ranges and uses plain login; a missing record
            // gives -1, which also means plain login.
            long neVersion = this.getNeVersion();
            // 以下版本区间的网元使用加密登录
            if ((neVersion >= 0x05330314 && neVersion <= 0x05336363)
                    || (neVersion >= 0x05340314 && neVersion <= 0x05346363)
                    || (neVersion >= 0x0543010A && neVersion <= 0x05436363))
            {
                encryLogin = true;
            }
            if (encryLogin) {

                des.init(TEDesEnc.ENCRYPT_MODE, "OSPV1R10".getBytes());
                if (userName != null && !userName.equals("")) {
                    // Only the first 16 bytes of a longer name are kept, and a shorter name leaves
                    // the rest of the new buffer as zeros; for example, a 20-byte name keeps its
                    // first 16 bytes.
                    if (userName.getBytes().length > 16) {
                        System.arraycopy(userName.getBytes(), 0, inUser, 0, 16);
                    } else {
                        System.arraycopy(userName.getBytes(), 0, inUser, 0, userName.getBytes().length);
                    }
                    // The encrypted 16 bytes go into encUserByte; if encryption throws, the catch
                    // below only logs, and the zero-filled buffers are sent as they are.
                    des.deNCBCEncrypt(userName.getBytes(), "OSPV1R10".getBytes(), 0, inUser, 16, encUserByte);
                }

                if (userPassword != null && userPassword.length > 0) {
                    if (userPassword.length > 16) {
                        System.arraycopy(userPassword, 0, inPsw, 0, 16);
                    } else {
                        // The password gets the same 16-byte truncation or zero padding as the
                        // user name, held in its own buffer.
                        System.arraycopy(userPassword, 0, inPsw, 0, userPassword.length);
                    }
                    des.deNCBCEncrypt("OSPV1R10".getBytes(), "OSPV1R10".getBytes(), 0, inPsw, 16, encPasswordByte);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
        }

        List operationList2 = new ArrayList();
        // This value is returned when the send succeeds but the response contains no fault entries
        // to overwrite it.
        int retCode = 1090650120;
        try {
            Operation oper2 = null;

            TELogFactory.getNormalLogger().debug("TENE.login().encryLogin is:" + encryLogin);
            if (encryLogin) {
                // The encrypted operation is looked up under QX_DES_PATH first and then by neID;
                // the plain operation below has no neID fallback.
                oper2 = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_SM_LOGIN_NEW_V01_ENCRY");
                if (oper2 == null) {
                    //找不到时再按neID查找
                    oper2 = TECreateObjectFactory.getOperation(neID, "NSCMD_SM_LOGIN_NEW_V01_ENCRY");
                    if (oper2 == null) {
                        TELogFactory.getNormalLogger().error("Cannot find NSCMD_SM_LOGIN_NEW_V01_ENCRY operation for ne=" + neID);
                        return 1090646019;
                    }
                }
                Input input2 = oper2.getInput();
                for (Part part : input2.getPart()) {
                    if (part.getName().equals("terminalType")) {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    } else if (part.getName().equals("userName")) {
                        // Encrypted bytes are sent as hex text rather than as raw bytes.
                        part.setValue(IOStreamConvertor.hexChangToString(encUserByte));
                    } else if (part.getName().equals("userPassword")) {
                        part.setValue(IOStreamConvertor.hexChangToString(encPasswordByte));
                    }
                }
            } else {
                oper2 = TECreateObjectFactory.getOperation(QX_DES_PATH, "ForceLoginNEV01");
                if (oper2 == null) {
                    TELogFactory.getNormalLogger().error("Cannot find ForceLoginNEV01 operation for ne=" + neID);
                    return 1090646019;
                }
                Input input2 = oper2.getInput();
                for (Part part : input2.getPart()) {
                    if (part.getName().equals("terminalType")) {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    } else if (part.getName().equals("userName")) {
                        part.setValue(userName);
                    } else if (part.getName().equals("userPassword")) {
                        // On the plain path the user name is sent as given, and the password is
                        // AES-encrypted into a string.
                        part.setValue(EncryptUtils.encryptAESByte2Str(userPassword));
                    }
                }
            }

            operationList2.add(oper2.clone());

            // A non-zero transport result is returned as it is, without parsing faults or
            // refreshing the charset.
            OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList2, 10);

            TELogFactory.getNormalLogger().debug("TENE.login().result is:" + result.retCode);
            if (result.retCode == 0) {
                int len = operationList2.size();
                for (int i = 0; i < len; i++) {
                    Operation operation = (Operation) operationList2.get(i);
                    for (Output output : operation.getOutput()) {
                        // Every fault of every output overwrites logStatus and retCode, so the
                        // last fault decides. For example, faults "0" then "5" leave logStatus 0
                        // and return 5.
                        for (Fault fault : output.getFault()) {
                            String code = fault.getCode();
                            if (code.equals("0")) {
                                this.setLogStatus(1);
                                TELogFactory.getNormalLogger().info(
                                        TEErrorResourceUtil.getErrCodeResWithDot(neID, Integer.parseInt(code)));
                            } else {
                                TELogFactory.getNormalLogger().error("Login ne error code is " + code + ",user name is " + userName);
                                this.setLogStatus(0);
                            }
                            retCode = Integer.parseInt(code);
                        }
                    }
                }
                // The charset is refreshed after any successful transport, even when the fault
                // code reported a login failure.
                getNECharsetFromMO(); //设置Charset
            } else {
                retCode = result.retCode;
                return retCode;
            }
            userPassword = null;
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("login ne failed", ex);
            return 1090646019;
        }
        return retCode;
    }

    /**
     * Reads the code set from the cached record and stores it minus one, both as neGlobalSign and
     * as the converted charset registered with TENECommMgr; for example, code set 3 becomes "2".
     */
    public void getNECharsetFromMO() {
        TENEMOPO ne = TENEMoDataMgr.getInstance().getTENEPORef(neID);
        if (ne == null) {
          normalLoger.error("getNECharsetFromMO The ne is invalid!");
        } else {
          int charset = ne.getCodeSet();
          this.setNeGlobalSign(String.valueOf(charset - 1));
          TENECommMgr.getInstance().putCharset(neID, TENEUtil.convertNECharset(String.valueOf(charset - 1)));
        }
    }

    @Override
    public boolean isAutoLoginNE() {        
      return false;
    }

    @Override
    public void setAutoLoginNE(boolean autoLoginNE) {
      
    }

    @Override
    public int loginWithSetStatusFlag(String userName, byte[] userPassword, int forceLogin, boolean isSetStatus) {
       return 0;
    }

    @Override
    public Vector getAlarmList() {
      return null;
    }

    @Override
    public HashMap<TEAlarmKey, TEAlarmData> getAlmDataMap() {
      return null;
    }

    @Override
    public void setAlarmList(Vector alarmList) {

    }

    @Override
    public void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap) {
    }

    /**
     * Resolves the gateway in use: it loads the link record, asks which gateway is active, finds
     * that gateway record and returns its IP as text, or "" when any step fails. The record found,
     * or null, is cached in currentConGne for getGatePort.
     */
    @Override
    public String getGateNeIp() {
      String neip = "";
      TECommuNeMOPO commuNe = getTECommuNe();
      if(commuNe == null){
        embededWnemgrlog.info("Get TECommuNeMOPO failed, LogicNeId=" + neID);
        return neip;
      }
      long curNeID = getActiveNeID(neID, commuNe);
      currentConGne = getTEEthGne(curNeID);

      if(currentConGne != null){
        neip = IPAddressUtil.convertIPLongToStr(currentConGne.getIp());
        embededWnemgrlog.info("Get NE Gate IP,neid->:" + neID + ",IP=" + neip);
        return neip;
      }else{
        embededWnemgrlog.info("Get TEEthGneMOPO faield: neID=" + commuNe.getNeId());
        return neip;
      }
    }

    /**
     * Uses the gateway cached by getGateNeIp when it is present. Otherwise it repeats the same
     * resolution without updating the cache, and returns "" when the port cannot be found.
     */
    @Override
    public String getGatePort() {
      final String unknownPort = "";
      String port = unknownPort;
      if(currentConGne != null){
        port =  String.valueOf(currentConGne.getPort());
        embededWnemgrlog.info("Get NE Gate Port,neid->:" + neID + ",Port=" + port);
        return port;
      }
      TECommuNeMOPO commuNe = getTECommuNe();
      if(commuNe == null){
        embededWnemgrlog.info("Get TECommuNeMOPO failed, LogicNeId=" + neID);
        return unknownPort;
      }
      long curNeID = getActiveNeID(neID, commuNe);
      TEEthGneMOPO ne = getTEEthGne(curNeID);
    if (ne != null) {
        port =  String.valueOf(ne.getPort());
        embededWnemgrlog.info("Get NE Gate Port,neid->:" + neID + ",Port=" + port);
        return port;
      } else {
        embededWnemgrlog.info("Get TEEthGneMOPO faield: neID=" + commuNe.getNeId());
        return unknownPort;
      }
    }
        
   /**
    * Queries the element's current gateway state with the super user ID and maps it to the main or
    * one of the backup gateway IDs in the link record. A failed or empty query falls back to the
    * main gateway.
    */
   private long getActiveNeID(int neID,TECommuNeMOPO commuNe){
     long activeNeID = 0;
     final int COMM_GNE_STATE_MAINGNE      =  0;
     final int COMM_GNE_STATE_STDBY1       =  1;
     final int COMM_GNE_STATE_STDBY2       =  2;
     final int COMM_GNE_STATE_STDBY3       =  3;
     final int COMM_INNER_GNE_INVALID_ID   =  4;
     int neGneState = 0;
     //查询网元当前使用的GNE状态，查询失败时取主用GNE
     AsnNEIDList asnNEIDList = getAsnNEIDList(new int[]{neID});
     AsnCommuGetNeDataCondReq req = new AsnCommuGetNeDataCondReq();
     req.neIdList = asnNEIDList;
     req.userId = BigInteger.valueOf(TESecurityVerify.getSuperUserID());
     AsnCommuGetNeDataCondRsp rsp = new AsnCommuGetNeDataCondRsp();
     // An anonymous TEInterNEExplorerBean is created just to call its sendCommand, which fills rsp
     // on success; sendAsnMsg is overridden to return null.
     int result = new TEInterNEExplorerBean() {
        @Override
        public Datainterface sendAsnMsg() {
            return null;
        }
    }.sendCommand(neID,req,rsp,TECMDCODE_COMMU_GET_NE_DATA);
                if (result == 0 && !rsp.neDataList.isEmpty()) {
                    // Only the first returned entry is read, because the request names a single
                    // neID.
                    AsnCommuNeData asnCommuNeData = (AsnCommuNeData) rsp.neDataList.elementAt(0);
                    neGneState = asnCommuNeData.neGneState.value;
                } else {
                    // 查询失败时强制走主用GNE
                    neGneState = COMM_GNE_STATE_MAINGNE;
                }
   
    switch (neGneState) {
        case COMM_GNE_STATE_MAINGNE:
            activeNeID = commuNe.getMainGneId();
            break;
        case COMM_GNE_STATE_STDBY1:
            activeNeID = commuNe.getBackup1GneId();
            break;
        case COMM_GNE_STATE_STDBY2:
            activeNeID = commuNe.getBackup2GneId();
            break;
        case COMM_GNE_STATE_STDBY3:
            activeNeID = commuNe.getBackup3GneId();
            break;
        case COMM_INNER_GNE_INVALID_ID:
            // State 4 yields ID 0, so getTEEthGne(long) then matches only a gateway record whose
            // neId is 0.
            activeNeID = 0;
            break;
        default:
            // Any state value outside 0 to 4 is treated like the main gateway.
            activeNeID = commuNe.getMainGneId();
    }
    return activeNeID;
   }
    /**
     * Copies the IDs into an ASN list in order; a null or empty array gives an empty list instead
     * of failing.
     */
    private static  AsnNEIDList getAsnNEIDList(int[] intArray) {
                AsnNEIDList asnNEIDList = new AsnNEIDList();
                if(intArray==null||intArray.length==0) {
                    return asnNEIDList;
                }
                for (int i = 0; i < intArray.length; i++) {
                    asnNEIDList.add(intArray[i]);
                }
                return asnNEIDList;
    }

}
