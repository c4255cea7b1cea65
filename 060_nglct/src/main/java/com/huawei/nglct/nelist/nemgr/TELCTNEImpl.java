/*
 * Models one network element for the client: nearly every getter and setter forwards to a
 * TENEImplInterface holder, which initNeContent creates once at construction as TENEInterImpl in
 * integration status or TENESingleImpl otherwise. Login, logout and the attribute queries build
 * named QX operations from a descriptor file, send them through TENECommMgr, read the Fault code
 * and Part values of each Output, and write the results back into the holder. queryNEAttribute is
 * the main post-login sequence: device type, software version, then state and name, followed by
 * the PNPP check, the PNP feature list, the ACM and country-code upload, and PNP file loading.
 * Most board, subrack and alarm methods here are empty or return null or fixed values. Two static
 * handlers update login status when the element sends login or logout notices.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.acmscope.TENEAcmScopeBean;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.countrycode.TENECountryCodeFileBean;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TEDevicePackageUpload;
import com.huawei.nglct.nelist.TEICheckPnppPkg;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.pnp.TEPNPDataLoadMgr;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.security.TEEncryptForNeListInfo;
import com.huawei.nglct.sysmanager.LoadU2000CfgItemBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TETL1DBCHGData;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.threadmanager.TEThreadPool;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class TELCTNEImpl implements TENE
{
    
    public static final long osn6800LowVer = 87229204L;
    public static final long osn6800HigVer = 87253859L;

    public static final long osn3800LowVer = 87294740L;
    public static final long osn3800HigVer = 87319395L;

    public static final long osn1800LowVer = 88277258L;
    public static final long osn1800HigVer = 88302435L;
    
    /**
     * Relative path of the operation descriptor file; TECreateObjectFactory.getOperation builds
     * operations by name from it, and each one is cloned before it is sent so the template is not
     * changed by the reply.
     */
    private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * 默认命令超时时间（秒）
     **/
    public static final int TIMEOUT = 10;

    /**
     * Charset codes read from the element; convertNECharset maps "1", "2" and "3" to Java charset
     * names and treats this code, like any other unknown code, as "use the language default".
     */
    public static final String CHARSET_DEFAULT = "0";

    public static final String CHARSET_GBK = "1";

    public static final String CHARSET_ISO8859_1 = "2";

    public static final String CHARSET_UTF_8 = "3";

    public static final String CHARSET_GBK_NAME = "GBK";

    public static final String CHARSET_ISO8859_NAME = "ISO-8859-1";

    public static final String CHARSET_UTF_8_NAME = "UTF-8";
    
	protected static final String KEY = "KEY_PLACEHOLDER";
	
	/**
	 * Regex matching a literal dot, needed because String.split takes a regular expression.
	 */
	protected static final String VERSPLITSTR = "\\.";

    /**
     * Stays -1 until a constructor or setNEID assigns it; it addresses every command sent to the
     * element and is the only input to equals and hashCode.
     */
    protected int neID = -1;

    /**
     * Holder of almost all per-element state; it must exist before any delegating accessor is
     * called, which is why each constructor calls initNeContent before the setters.
     */
    protected TENEImplInterface neImplInterface;

    String pnpFilePathRoot = "nemgr" + File.separator + "devicepnp2" + File.separator + "devngwdm";
    
    public Vector getThrshData() {
		return neImplInterface.getThrshDataList ();
	}

	public boolean getServerOrClient (){
		return neImplInterface.isServerOrClient ();
	}

	public void setServerOrClient (boolean isServerOrClient){
		neImplInterface.setServerOrClient (isServerOrClient);
	}
	/**
	 * 告警状态是否发生变化
	 */
	public synchronized boolean isAlarmChanged() {
		return neImplInterface.isAlarmChanged();
	}

	public synchronized void setAlarmChanged(boolean alarmChanged) {
		neImplInterface.setAlarmChanged(alarmChanged);
	}

	/**
	 * No-op in this class; board-list timing is not tracked here.
	 */
	public void setLastBoardModifyTime() {}

	/**
	 * Board-list updates are always allowed in this class.
	 */
	public boolean isCanUpdateBoardList() {
		return true;
	}

    /**
     * neID is still -1 here, so the holder is created with -1; clone relies on this constructor
     * and then sets the real ID.
     */
    public TELCTNEImpl() {
        initNeContent();
    }


    /**
     * neID is assigned before initNeContent so the holder is created with the same ID; the gateway
     * setters then write into that holder.
     */
    public TELCTNEImpl(int neID, int neGWType, String neGWAddress, String port, String baudRate) {
        this.neID = neID;
        initNeContent();
        setNEGWType(neGWType);
        setNEGWAddress(neGWAddress);
        setPort(port);
        setBaudRate(baudRate);
    }

    public TELCTNEImpl(int neID, int neGWType, String neGWAddress, String port, String baudRate,
            String userName, byte[] userPassword) {
        this.neID = neID;
        initNeContent();
        setNEGWType(neGWType);
        setNEGWAddress(neGWAddress);
        setPort(port);
        setBaudRate(baudRate);
        setCurUser(userName);
        setCurUserPassword(userPassword);
    }

    /**
     * Leaves neID at -1 and creates no holder, so the delegating accessors cannot be used on an
     * instance built this way until setNeImplInterface supplies one.
     */
    public TELCTNEImpl(int neID, String name, int neType, int phyId,
                String version, String productTypeName) {
    }

    /**
     * 使用新分配的逻辑网元ID创建网元
     * 
     * @param neGWType
     * @param neGWAddress
     * @param port
     * @param baudRate
     * @param userName
     * @param userPassword
     */
    public TELCTNEImpl(int neGWType, String neGWAddress, String port, String baudRate,
            String userName, byte[] userPassword) {
        // Takes a freshly allocated logical ID from TENEListUtils before creating the holder, so
        // the holder and this object share that ID.
        neID = TENEListUtils.getLogicNEID();
        initNeContent();
        setNEGWType(neGWType);
        setNEGWAddress(neGWAddress);
        setPort(port);
        setBaudRate(baudRate);
        setCurUser(userName);
        setCurUserPassword(userPassword);
    }

    /**
     * 修改网元网关信息，先写入nelistinfo.xml，成功后更新内存
     * 
     * @param neGWType
     * @param neGWAddress
     * @param gwPort
     */
    public boolean modifyNEGWAddr(int neGWType, String neGWAddress, String gwPort) {
        // The three keys are written one after another, and the method stops at the first failure,
        // so a key written before the failure stays in nelistinfo.xml while memory keeps the old
        // values; a null address is written as the text "null" by String.valueOf.
        if (!TENEListXMLManager.setNeListInfoKeyValue(TELCTNEListMgrImpl.NELIST_PATH, neID,
                "neGWType", String.valueOf(neGWType))) {
            TELogFactory.getNormalLogger().info("modify nelistinfo.xml neGWType failed");
            return false;
        }
        if (!TENEListXMLManager.setNeListInfoKeyValue(TELCTNEListMgrImpl.NELIST_PATH, neID,
                "neGWAddress", String.valueOf(neGWAddress))) {
            TELogFactory.getNormalLogger().info("modify nelistinfo.xml GWAddress failed");
            return false;
        }
        if (!TENEListXMLManager.setNeListInfoKeyValue(TELCTNEListMgrImpl.NELIST_PATH, neID, "port",
                String.valueOf(gwPort))) {
            TELogFactory.getNormalLogger().info("modify nelistinfo.xml port failed");
            return false;
        }
        TELogFactory.getNormalLogger().info("modify ne GWAddress successed");
        // Memory is updated only after all three file writes succeed.
        setNEGWType(neGWType);
        setNEGWAddress(neGWAddress);
        setPort(gwPort);
        return true;
    }

    /**
     * 网元登陆 登陆请求向neImplInterface转发
     */
   
    public int login(String userName, byte[] userPassword, int forceLogin) {
        // Login is done entirely by the holder; the return code is passed through unchanged.
        int retCode = getNeImplInterface().login(userName, userPassword, forceLogin);
        // Only the local reference is cleared; the caller's array and the holder's copy are not
        // touched.
        userPassword = null;
        return retCode;
    }

    public int loginWithSetStatusFlag(String userName, byte[] userPassword, int forceLogin,
            boolean isSetStatus) {
        return getNeImplInterface().loginWithSetStatusFlag(userName, userPassword, forceLogin,
                isSetStatus);
    }

    public void update(TETL1DBCHGData data) {
    }

    
	/**
	 * Returns 0 for the forced-logout code, otherwise the numeric fault code of the last Fault
	 * read, or -1 if no Fault was read or parsing threw before any assignment.
	 */
	public int logout() {
		ArrayList operationList = new ArrayList();
		int retCode = -1;
		try {
			// Cloned so the reply is written into a copy rather than the shared descriptor
			// operation.
			Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH,"LogoutNE");
			operationList.add(oper.clone());
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID,operationList,TIMEOUT);
            // When the overall return code is the forced-logout code, the element is treated as
            // already logged out and the per-fault loop is skipped.
            if(result.retCode == 0x41020008) //logout force
            {
            	this.afterLogoutNE();
            	return 0;
            }
            
            // Runs even when retCode is some other non-zero value; each Fault is examined, and a
            // later Fault overwrites the return code of an earlier one.
            for (int i = 0, size = operationList.size(); i < size; i++) {
                Operation operation = (Operation) operationList.get(i);
                for (Output output : operation.getOutput()) {
                    for (Fault fault : output.getFault()) {
                        String code = fault.getCode();
                        if ("0".equals(code)) {
							this.afterLogoutNE ();
							// The login status is reset here only outside integration status.
							if (!isInterrationStatus ())
							{
								neImplInterface.setLogStatus (0);
							}
							// In single status the top alarm level is reset to -1;
							// setCurTopLevelAlm is empty in this class.
							if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
									.getInstance ().getSysStauts ())
							{
								this.setCurTopLevelAlm (-1);
							}
                            TELogFactory.getNormalLogger().info("logout ne successed");
                        } else {
							TELogFactory.getNormalLogger ().error (
									"Log out ne error,error code =" + code);
                            // A blank fault code is replaced by the forced-logout code, so the
                            // caller gets a number instead of a parse failure.
                            if(code.trim().equals("")){
                            	code = String.valueOf(0x41020008); //强制下线
                            }
                        }
						// A non-numeric code throws NumberFormatException; the catch below logs
						// it, and retCode keeps whatever value it held before.
						retCode = Integer.parseInt (code);
                    }
                }
            }
        } catch (Exception e) {
			TELogFactory.getNormalLogger ().error ("logout ne failed", e);
		}
		return retCode;
	}

    /**
     * 根据设备类型字符串映射子架类型
     */
    protected int getShelfTypeByString(String neType) {
        // Compares neType from index 5 onward, ignoring case, with each literal minus its first
        // three characters; for example, a value whose text from index 5 equals the tail of the
        // first literal gives 161. Anything unmatched gives 0, and a value shorter than five
        // characters throws StringIndexOutOfBoundsException.
        int neTypeInt = 0;
        if (neType.substring(5).equalsIgnoreCase("OSN9800U16".substring(3))) { //$NON-NLS-1$
            neTypeInt = 161;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9800U32".substring(3))) { //$NON-NLS-1$
            neTypeInt = 112;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9800U64".substring(3))) { //$NON-NLS-1$
            neTypeInt = 111;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9600U16".substring(3))) { //$NON-NLS-1$
            neTypeInt = 162;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9600U32".substring(3))) { //$NON-NLS-1$
            neTypeInt = 117;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9600U64".substring(3))) { //$NON-NLS-1$
            neTypeInt = 118;
        }
        return neTypeInt;
    }

    /**
     * V8 版本需要使用netconf对子架进行查询
     * 
     */
    public Vector querySubrack(Iv8NetconfOperForSingle netconfService) {
        // Returns an empty Vector when the query fails or does not return a List, so callers never
        // get null from this method.
        Result<?> qChassis = netconfService.sendQueryDevm(getNEID(), "chassis");
        Vector subrackList = new Vector();
        // Each result row is a map of attribute names to values; only rows whose entClass is
        // "chassis" become subracks.
        if (qChassis.isSucess() && qChassis.getResultObj() instanceof List) {
            List<Map<String, String>> resChassis = (List<Map<String, String>>) qChassis.getResultObj();
            for (Map<String, String> map : resChassis) {
                if ("chassis".equals(map.get("entClass"))) {
                    String position = map.get("position");
                    String entVendorType = map.get("entVendorType");
                    String entMemo = map.get("entMemo");
                    // The subrack number is the text of position from index 5, parsed as an int,
                    // and the shelf type comes from getShelfTypeByString on entVendorType; a short
                    // or non-numeric position throws out of this method.
                    Object subrack = TESubrackFactory.getInstance().buildSubrack(getNEID(),
                            Integer.parseInt(position.substring(5)), getShelfTypeByString(entVendorType),
                            entMemo);
                    subrackList.add(subrack);
                }
            }
        }
        return subrackList;
    }
    
    public void queryNEAttribute() {
        String devPkgVersion = ""; //$NON-NLS-1$
        String neName = ""; //$NON-NLS-1$
        String deviceType = ""; //$NON-NLS-1$
        // Starts from the stored host version, so if the version reply holds no active entry, the
        // old value is what gets converted and stored again.
        String hostVersion = getHostVersion();

        // Kept only if the state query is skipped by a failed send or returns a value other than
        // "0" or "1".
        String neState = "unkonwstate"; //$NON-NLS-1$
        // Three separate lists because they are sent in three separate commands in a fixed order:
        // device type first, version second, state and name last.
        ArrayList operationList = new ArrayList();
        ArrayList neTypeOperationList = new ArrayList();
        ArrayList neVersionOperationList = new ArrayList();
        try {
			// The optional compression command is sent before anything else, with twice the normal
			// timeout; its failure is only logged and does not stop the query.
			if (TESysManagerBean.getInstance ().isQxCmpres ())
			{
				ArrayList qxCmpressoperationList = new ArrayList ();
				Operation cmpressoper = TECreateObjectFactory.getOperation (
						QX_DES_PATH, "NSCMD_QX_SET_QXDATA_ATTR");
				qxCmpressoperationList.add (cmpressoper.clone ());
				OperationResult operResult = TENECommMgr.getInstance ()
						.sendCommand (neID, qxCmpressoperationList,
								TIMEOUT * 2);
				if (operResult.retCode != 0)
				{
					TELogFactory.getNormalLogger ().info (
							"set QX DATA COMPRESS fialed! result->"
									+ operResult.retCode);
				}
			}
            Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH,
                    "NSCMD_SYS_GET_NESOFT_VER");
            neVersionOperationList.add(oper.clone());
            
			// These six type codes are exactly the values getShelfTypeByString produces; for them,
			// and for elements marked as not supporting the state attribute, no state query is
			// added and the state is fixed to runstate.
			if (getNEType () != 112
						&& getNEType () != 111
						&& getNEType () != 117
						&& getNEType () != 118
						&& getNEType () != 162
						&& getNEType () != 161
						&& !TESpecialAttrMgr
								.getInstance ()
								.isNENotSupport (neID,
										"TE_FUNC_CFG_NE_ATTRIB",
										"NE_ATTR_SUPPORT_NESTATE"))
            {
                // 非OSN9800/OSN9600网元且支持网元状态时查询网元状态
                oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_CFG_GET_NE_STATE");
                operationList.add(oper.clone());
            } else {
                neState = "runstate";
            }
            

            oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "GetNEName"); //$NON-NLS-1$
            operationList.add(oper.clone());

            // Prefers the V2 device-type operation and falls back to the older one only when the
            // descriptor file does not define V2.
            oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_CFG_GET_DEVICE_TYPE_V2"); //$NON-NLS-1$
            if(oper == null ){
            	oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_CFG_GET_DEVICE_TYPE");
            }
            if (oper != null) {
                neTypeOperationList.add(oper.clone());
            }
            OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID,
                    neTypeOperationList, TIMEOUT * 3);
            if (operResult.retCode != 0) {
                TELogFactory.getNormalLogger().info(
                        "get device type fialed! result->" + operResult.retCode); //$NON-NLS-1$
                return;
            }
            Operation neTypeOper = (Operation) neTypeOperationList.get(0);
            // When the element returns a non-zero fault for V2, the query is repeated with the
            // older operation, and the reply of that retry is the one parsed.
            if(neTypeOper.getName().equals("NSCMD_CFG_GET_DEVICE_TYPE_V2") && !neTypeOper.getOutput(0).getFault(0).getCode().equals("0")){
            	oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_CFG_GET_DEVICE_TYPE");
                neTypeOperationList.clear();
                neTypeOperationList.add(oper.clone());
                operResult = TENECommMgr.getInstance().sendCommand(neID,
                		neTypeOperationList, TIMEOUT * 3);
                if (operResult.retCode != 0) {
                    TELogFactory.getNormalLogger().info(
                            "get device type fialed! result->" + operResult.retCode); //$NON-NLS-1$
                    return;
                }
                neTypeOper = (Operation) neTypeOperationList.get(0);
            }
            
			// Only outputs with fault code "0" set the type and shelf; a non-numeric deviceType or
			// shelfType throws and ends the whole query in the outer catch, leaving later
			// attributes unset.
			for (Output output : neTypeOper.getOutput ())
			{
                for (Fault fault : output.getFault()) {
                    String code = fault.getCode();
                    if ("0".equals(code)) {
                        for (Part part : output.getPart()) {
                            if (part.getName().equals("deviceType") && part.getValue() != null) { //$NON-NLS-1$
                                deviceType = part.getValue();
                                setNEType(Integer.parseInt(deviceType));
                            } else if (part.getName().equals("shelfType") && part.getValue() != null) { //$NON-NLS-1$
                                setShelfType(Integer.parseInt(part.getValue()));
                            }
                        }
                    }
                }
            }
            TELogFactory.getNormalLogger().info("device type is " + getNeImplInterface().getNeType() +
            		"; shelf type is " + getNeImplInterface().getShelfType());
            // 转换类型
            setShelfType(shelfTypeQ2E(getNEType(), getShelfType()));
            OperationResult neverResult = TENECommMgr.getInstance().sendCommand(neID,
                    neVersionOperationList, TIMEOUT * 3);
            if (neverResult.retCode != 0) {
                TELogFactory.getNormalLogger().info(
                    "get Ne version fialed! result->" + neverResult.retCode); //$NON-NLS-1$
                return;
            }
            
			// Version entries are read in order, and later active entries overwrite earlier ones;
			// tempVer and tempactive are reset for each Output.
			Operation neVerOper = (Operation) neVersionOperationList.get (0);
			TEDataConverter.handleSpecialStr(neVerOper);
			for (Output output : neVerOper.getOutput ())
			{
				String tempVer = "";
				String tempactive = "";
				for (Fault fault : output.getFault ())
				{
					String code = fault.getCode ();
					if ("0".equals (code))
					{
						// flag is set when an entry's verSignal is neither "NSF1" nor "NSF2"; the
						// break then stops reading that entry's remaining parts, so the entry can
						// update the version only if its versionStr and activeSignal parts came
						// before verSignal.
						boolean flag = false;
						for (Part part : output.getPart ())
						{
							if (part.getName ().equals ("verSignal"))
							{
								// 非NSF1/NSF2的版本信息不处理
								if (!part.getValue ().equals ("NSF1")
										&& !part.getValue ().equals ("NSF2"))
								{
									flag = true;
								}
							}
							else if (part.getName ().equals ("versionStr")
									&& !part.getValue ().equals (""))
							{
								tempVer = part.getValue ();
							}
							else if (part.getName ().equals ("activeSignal")
									&& !part.getValue ().equals (""))
							{
								tempactive = part.getValue ();
							}
							if (flag)
							{
								break;
							}
						}
						// Only an entry whose activeSignal is "active" and whose versionStr is
						// non-empty replaces the host version.
						if ("active".equals (tempactive)
								&& !"".equals (tempVer))
						{
							hostVersion = tempVer;
							hostVersion = this.HeadCut (hostVersion);
							hostVersion = getHostVer (hostVersion);
						}
					}
				}
			}
            TELogFactory.getNormalLogger().info("hostVersion is " + hostVersion);
            // Conversion runs twice: the stored host version is converted once, and the shown
            // version converts that result again. If a type default such as the one for type 77
            // still contains "77" after its first character, the second pass rewrites it, so the
            // shown version can differ from the host version.
            hostVersion = convertDeviceVersion(getNEType(), hostVersion);
            String showNEVer = convertDeviceVersion(getNEType(), hostVersion);
            // 获取网元版本对应的软件包版本
            String temp = (String) devPkgVersionMap.get(String.valueOf(getNEType()));
            if (null != temp && !"".equals(temp)) { //$NON-NLS-1$
                devPkgVersion = temp;
            }
            setDevPkgVersion(devPkgVersion);
            setHostVersion(hostVersion);
            setShowNEVersion(showNEVer);
            setDeviceType(TEEquipmentDescription.getInstance().getDeviceTypeName(getNEType()));
            // State and name are sent last with the plain timeout; if this send fails, the method
            // returns with type and versions already stored but state, name, features and PNP data
            // left as they were.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList,
                    TIMEOUT);
            if (result.retCode != 0) {
                return;
            }
            // 检查PNPP包
            checkPnppPkg();
            for (int i = 0, size = operationList.size(); i < size; i++) {
                Operation operation = (Operation) operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                // Fault "0" is required; a state value of "0" means install state and "1" means
                // run state, and any other value keeps the default.
                if (operation.getName().equals("NSCMD_CFG_GET_NE_STATE")) { //$NON-NLS-1$
                    for (Output output : operation.getOutput()) {
                    	for(Fault fault:output.getFault())
                    	{
                    		String code = fault.getCode();
    						if ("0".equals (code))
    						{
	                            for (Part part : output.getPart()) {
	                                if (part.getName().equals("neState")) { //$NON-NLS-1$
	                                    if (null != part.getValue() && !"".equals(part.getValue())) {//$NON-NLS-1$
	                                        if ("0".equals(part.getValue())) { //$NON-NLS-1$
	                                            neState = "installstate"; // 安装态//$NON-NLS-1$
	                                        } else if ("1".equals(part.getValue())) //$NON-NLS-1$
	                                        {
	                                            neState = "runstate"; // 运行态
	                                        }
	                                    }
	                                }
	                            }
    						}
                    	}
                    }
                } else if (operation.getName().equals("GetNEName")) {
                    for (Output output : operation.getOutput()) {
                    	for(Fault fault:output.getFault())
                    	{
                    		String code = fault.getCode();
    						if ("0".equals (code))
    						{
	                            for (Part part : output.getPart()) {
	                                if (part.getName().equals("neName")) { //$NON-NLS-1$
	                                    neName = part.getValue();
	                                }
	                            }
    						}
                    	}
                    }
                    
                    // For versions that isV8Ver accepts, the netconf service is looked up in the
                    // OSGi registry; if no service is registered, the name from the QX reply is
                    // kept and no subracks are queried.
                    if (TESysManagerBean.getInstance().isV8Ver(this.getHostVersion())) {
						BundleContext context = FrameworkUtil.getBundle (
								Iv8NetconfOperForSingle.class).getBundleContext ();
						ServiceReference ref = context
								.getServiceReference (Iv8NetconfOperForSingle.class
										.getName ());
                        if (ref != null) {
							Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context
									.getService (ref);
							
                            Result<?> err = netconfService.sendQueryNeNameCommand(getNEID());
                            if (err.isSucess() && err.getResultObj() instanceof List) {
                                List<Map<String, String>> res = (List<Map<String, String>>) err.getResultObj();
                                for (Map<String, String> map : res) {
                                    // Only the first row's sysName is used, and it replaces the
                                    // name from the QX reply; an empty list keeps the QX name.
                                    neName = map.get("sysName");
                                    break;
                                }
                            }

                            /**
                             * V8 版本，网元登录后网元模型和单板还未查询过来。
                             * 所以没有机会在查询单板后去查询子架
                             * 所以放到网元名称查询后，查询子架
                             */
							Vector subrackList = this
									.querySubrack (netconfService);
							// The subrack list is stored on the element registered under this ID
							// in TENEListMgr, not on this object, whose setSubrackList does
							// nothing.
							TENE ne = TENEListMgr.getInstance ().getNE (
									getNEID ());
                            ne.setSubrackList(subrackList);
                        }
                    }

                }
            }
            setNEState(neState);
            setNEName(neName.trim());
            // The feature list must be refreshed before the second PNPP check, because that check
            // consults isSupportFeature; RTN-domain elements are checked again with the fresh
            // list.
            queryNEPNPFeatureList();
            boolean isRTNDomainNE = TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neID);
            if(isRTNDomainNE)
            {
            	 checkPnppPkg();
            }
            // Upload is gated per element by special attributes inside uploadAcmData.
            uploadAcmData(getNeImplInterface().getNeID());
            
			loadPnpFile (hostVersion);
        } catch (Exception e) {
            // Any failure in the sequence is logged here, and the attributes stored before the
            // failure stay set.
            TELogFactory.getNormalLogger().error("", e);
        }
    }
    
	private void loadPnpFile (String hostVersion)
	{
		try
		{
			// The loader is created by class name through reflection, so this class has no
			// compile-time dependency on it; any failure is only logged.
			TEPNPDataLoadMgr pnpDataLoadMgr = (TEPNPDataLoadMgr) Class
					.forName (
							"com.huawei.nglct.jython.TEPNPDataLoadMgrImpl").newInstance ();
			pnpDataLoadMgr.load (hostVersion);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger ().error ("loadPnpFile error !!" , e);
		}
		
	}
    
    private void checkPnppPkg() {
    	/**
    	 * 集成态网元不执行PNPP的检查
    	 */
    	if (TESysManagerBean.getInstance().isIntegratedStatus())
		{
    		return;
		}
		/**
		 * 网元不支持特性属性且不是V8版本时不检查
		 */
    	if (!TESpecialAttrMgr.getInstance ().isNESupport (neID,
						"TE_FUNC_CFG_NE_L3ATTR",
						"NE_ATTR_SUPPORT_FEATURE")
				&& !TESysManagerBean.getInstance().isV8Ver(getHostVersion()))
		{
    		return;
		}
		/**
		 * 不支持L3VPN特性且不是V8版本的网元不检查
		 */
		if (!isSupportFeature (SDXMLInterpreterMgr.getInstance ().parseInt (
				"FEATURE_ATTR_L3VPN")) && !TESysManagerBean.getInstance().isV8Ver(getHostVersion()))
		{
			return;
		}
		try
		{
    		// The checker implementation is chosen by whether isV8Ver accepts the host version and
    		// is loaded reflectively; failures are logged and do not affect login.
    		String implStr = TESysManagerBean.getInstance().isV8Ver(getHostVersion()) ? "com.huawei.trans.cpportmgr.service.TEV8SgCheckPnppPkg" : "com.huawei.nglct.pnpp.TESgCheck3PnppPkg";
			TEICheckPnppPkg pro = (TEICheckPnppPkg) Class.forName(implStr).newInstance();
			pro.checkPnppPkg(neID);
		}
		catch (Exception e)
		{
			//失败不影响网元登录
			TELogFactory.getNormalLogger().error("[TELCTNEImpl]check pnpp package occur problem! neID:"+neID, e);
		}
		
    }

    /**
     * Only turns off automatic re-login; the login status is changed by the callers.
     */
    public void afterLogoutNE() {
        neImplInterface.setAutoLoginNE(false);
    }
    
    public void initNEData()
    {
        
    }

    /**
     * 获取neType
     * 
     * @return int
     */
    public int getNEType() {
        return neImplInterface.getNeType();
    }

    /**
     * 获取neID
     * 
     * @return int
     */
    public int getNEID() {
        return neID;
    }

    /**
     * 获取ONEID
     * 
     * @return int
     */
    public int getONEID() {
        return neImplInterface.getONeID();
    }

    /**
     * 获取RealNEID
     * 
     * @return int
     */
    public int getRealNEID() {
        return neImplInterface.getRealNEID();
    }

    /**
     * 获取neName
     * 
     * @return String
     */
    public String getNEName() {
        // A blank or null name is shown as "NE(high-low)", the two halves of the real NE ID; for
        // example, a real ID of 589827 (0x00090003) gives "NE(9-3)".
        String neName = neImplInterface.getNeName();
        if (null == neName || "".equals(neName.trim())) { //$NON-NLS-1$
            return "NE" + '(' + neImplInterface.getRealNEID() / 0x10000 + '-' //$NON-NLS-1$
                    + neImplInterface.getRealNEID() % 0x10000 + ')';
        }
        return neName.trim();
    }

    /**
     * 获取NEGWAddress
     * 
     * @return String
     */
    public String getNEGWAddress() {
        return neImplInterface.getNeGWAddress();
    }

    /**
     * 获取NE的NEGateway
     * 
     * @return int
     */
    public int getNEGateWay() {
        // For QX elements (isTL1OrQX 0) the gateway is refreshed from TENECommMgr on every read;
        // other elements return the stored value.
        if (getIsTL1OrQX()==0) {
            this.neImplInterface.setNeGateWay(TENECommMgr.getInstance().getNEGateWay(neID));
        }
        return neImplInterface.getNeGateWay();
    }

    /**
     * 获取NEGWType
     * 
     * @return int
     */
    public int getNEGWType() {
        return neImplInterface.getNeGWType();
    }

    /**
     * 获取port
     * 
     * @return String
     */
    public String getPort() {
        return neImplInterface.getPort();
    }

    /**
     * 获取NE端口
     * 
     * @return String
     */
    public String getNePort() {
        return neImplInterface.getNePort();
    }

    /**
     * 获取网关端口
     * 
     * @return String
     */
    public String getGatePort() {
        return neImplInterface.getGatePort();
    }

    /**
     * 获取baudRate
     * 
     * @return String
     */
    public String getBaudRate() {
        return neImplInterface.getBaudRate();
    }
    
    /**
     * 获取ComStarus
     * 
     * @return int
     */
    public int getComStarus() {
        return neImplInterface.getCommunicateStatus();
    }
    
    /**
     * 获取logStatus
     * 
     * @return int
     */
    public int getLogStatus() {
        return neImplInterface.getLogStatus();
    }
    
    /**
     * 获取devPkgVersion
     * 
     * @return String
     */
    public String getDevPkgVersion() {
        return neImplInterface.getDevPkgVersion();
    }
    
    /**
     * 获取neVersion
     * 
     * @return int
     */
    public int getNEVersion() {
        return neImplInterface.getNeVersion();
    }
    
    /**
     * 获取neState
     * 
     * @return String
     */
    public String getNEState() {
        return neImplInterface.getNeState();
    }
    
    /**
     * 获取hostVersion
     * 
     * @return String
     */
    public String getHostVersion() {
        return neImplInterface.getHostVersion();
    }

    /**
     * 返回当前用户
     */
    public String getCurUser() {
        return neImplInterface.getCurUser();
    }

    /**
     * 获取网元密码
     * 
     * @return byte[]
     */
    public byte[] getCurUserPassword() {
        return neImplInterface.getCurUserPassword();
    }

    /**
     * 设置neType
     * 
     * @param neType：
     *            int
     */
    public void setNEType(int neType) {
        neImplInterface.setNeType(neType);
    }

    /**
     * 设置neID
     * 
     * @param neID：
     *            int
     */
    public void setNEID(int neID) {
        // Keeps the field and the holder in step; because hashCode is the ID, changing it while
        // the object sits in a hash-based collection makes it unfindable there.
        this.neID = neID;
        neImplInterface.setNeID(neID);
    }

    /**
     * 设置oneID
     * 
     * @param onID
     *            ：int
     */
    public void setONEID(int onID) {
        neImplInterface.setONeID(onID);
    }

    /**
     * 设置realNEID
     * 
     * @param realNEID
     *            ：int
     */
    public void setRealNEID(int realNEID) {
        neImplInterface.setRealNEID(realNEID);
    }

    /**
     * 设置neName
     * 
     * @param neName
     *            ：String
     */
    public void setNEName(String neName) {
        neImplInterface.setNeName(neName);
    }

    /**
     * 设置NEGateway
     * 
     * @param neGateWay：
     *            int
     */
    public void setNEGateWay(int neGateWay) {
        neImplInterface.setNeGateWay(neGateWay);
    }

    /**
     * 设置NEGWType
     * 
     * @param neGWType：
     *            int
     */
    final public void setNEGWType(int neGWType) {
        // final so that the constructors, which call these setters, cannot run a subclass override
        // before the subclass is initialised.
        neImplInterface.setNeGWType(neGWType);
    }

    /**
     * 设置NEGWAddress
     * 
     * @param neGWAddress：
     *            String
     */
    final public void setNEGWAddress(String neGWAddress) {
        neImplInterface.setNeGWAddress(neGWAddress);
    }

    /**
     * 设置port
     * 
     * @param port：
     *            String
     */
    final public void setPort(String port) {
        neImplInterface.setPort(port);
    }

    /**
     * 设置baudRate
     * 
     * @param baudRate：
     *            String
     */
    final public void setBaudRate(String baudRate) {
        neImplInterface.setBaudRate(baudRate);
    }
    
    /**
     * 设置ComStatus
     * 
     * @param comStatus：
     *            int
     */
    public void setComStatus(int comStatus) {
        neImplInterface.setCommunicateStatus(comStatus);
    }
    
    /**
     * 设置logStatus
     * 
     * @param logStatus：
     *            int
     */
    public void setLogStatus(int logStatus) {
        neImplInterface.setLogStatus(logStatus);
    }
    
    /**
     * 设置devPkgVersion
     * 
     * @param devPkgVersion：
     *            String
     */
    public void setDevPkgVersion(String devPkgVersion) {
        neImplInterface.setDevPkgVersion(devPkgVersion);
    }
    
    /**
     * 设置neVersion
     * 
     * @param neVersion：
     *            int
     */
    public void setNeVersion(int neVersion) {
        neImplInterface.setNeVersion(neVersion);
    }
    
    /**
     * 设置neState
     * 
     * @param neState：
     *            String
     */
    public void setNEState(String neState) {
        neImplInterface.setNeState(neState);
    }
    
    /**
     * 设置hostVersion
     * 
     * @param hostVersion：
     *            String
     */
    public void setHostVersion(String hostVersion) {
        neImplInterface.setHostVersion(hostVersion);
    }
    
    /**
     * 设置当前用户
     */
    final public void setCurUser(String userName) {
        neImplInterface.setCurUser(userName);
    }

    /**
     * 设置网元密码
     * 
     * @param password
     *            ：byte[]
     */
    final public void setCurUserPassword(byte[] password) {
        neImplInterface.setCurUserPassword(password);
    }

    /**
     * Empty in this class; logout paths call it to reset the alarm level.
     */
    public void setCurTopLevelAlm(int cpCurTopLevelAlm) {

    }

    /**
     * @param isSchedule
     *            the isSchedule to set
     */
    public void setIsSchedule(boolean isSchedule) {
        neImplInterface.setSchedule(isSchedule);
    }

    /**
     * @return the isSchedule
     */
    public boolean getIsSchedule() {
        return neImplInterface.isSchedule();
    }

    public void setBoardTimer(Timer boardTimer) {
        neImplInterface.setBoardTimer(boardTimer);
    }

    public Timer getBoardTimer() {
        return neImplInterface.getBoardTimer();
    }

    /**
     * 查询槽位最高告警级别，本类固定返回-1
     * 
     * @param cpID
     */
    public int getCurTopLevelAlm(int cpID) {
        return -1;
    }

    /**
     * 查询子架告警统计，本类固定返回null
     * 
     * @param subrackID
     * @return TENEAlarmAnalyse
     */
    public TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int subrackID) {
        return null;
    }

    /**
     * 获取BoardList
     * 
     * @return Vector
     */
    public synchronized Vector<TEBoard> getBoardList() {
      return null;
    }
    
	public synchronized Vector<TEBoard> getBoardListForWDMASON ()
	{
		return null;
	}

    /**
     * 获取物理BoardList
     * 
     * @return Vector
     */
    public synchronized Vector<TEBoard> getPhyBoardList() {
        return null;
    }

    /**
     * 获取ClonedBoardList
     * 
     * @return Vector
     */
    public synchronized Vector<TEBoard> getClonedBoardList() {
        return null;
    }

    /**
     * 获取OldBoardList
     * 
     * @return Vector
     */
    public synchronized Vector<TEBoard> getOldBoardList() {
        return null;
    }

    /**
     * 设置旧板卡列表
     * 
     * @param newBoardList
     */
    public synchronized void setOldBoardList(Vector<TEBoard> newBoardList) {
    }

    /**
     * 更新单板列表
     * 
     * @param newBoardList
     */
    public synchronized void setBoardList(Vector<TEBoard> newBoardList) {
    }

    /**
     * 获取克隆物理板list
     * 
     * @return
     */
    public synchronized Vector<TEBoard> getClonedPhyBoardList() {
        return null;
    }

    /**
     * 设置物理板卡列表
     * 
     * @param newBoardList
     */
    public synchronized void setPhyBoardList(Vector<TEBoard> newBoardList) {
    }

    /**
     * 根据slotID获取TEBoard对象
     * 
     * @return TEBoard
     */
    public TEBoard getBoard(int slotID) {
        // Integration status reads the board from the database; single status searches the
        // in-memory board list.
        if (isInterrationStatus()) {
            return getBoardOnInter(slotID);
        } else {
            return getBoardOnSingle(slotID);
        }
    }

    /**
     * 根据slotID获取TEBoard对象
     * 
     * @return TEBoard
     */
    protected TEBoard getBoardOnInter(int slotID) {
        TEBoard board = null;
        TEDaoOperationResult dbResult = null;
        try {
            // The holder decides whether the lookup goes through the locking or the non-locking
            // DAO call.
            if (isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findBoards(neID, new int[] {slotID});
            } else {
                dbResult = TECommonDaoService.findBoards_NonLock(neID, new int[] {slotID});
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Get board error!", e);
            return board;
        }
        if (null == dbResult) {
            TELogFactory.getNormalLogger().error("dbResult is null."); //$NON-NLS-1$
            return board;
        }
        if (0 != dbResult.getResult()) {
            TELogFactory.getNormalLogger().error("dbResult.result is: " + dbResult.getResult()); //$NON-NLS-1$
            return board;
        }
        List<Object> boards = dbResult.getData();
        // Only the first record is used, and its slot ID and mode are narrowed to int before the
        // board is built; no record gives null.
        if (!boards.isEmpty()) {
            TECircuitPackMOPO cp = (TECircuitPackMOPO)boards.get(0);
            int boardType = cp.getTypeID();
            int slotId = (int)cp.getSlotID();
            int cpMode = (int)cp.getCpMode();
            board = TEBoardFactory.getInstance().buildBoard(neID, slotId, boardType, cpMode);
        }
        return board;
    }

    /**
     * 根据slotID获取TEBoard对象
     * 
     * @return TEBoard
     */
    protected TEBoard getBoardOnSingle(int slotID) {
        // getBoardList returns null in this class, so unless it is overridden this lookup returns
        // null.
        Vector<TEBoard> bdList = getBoardList();
        if (null == bdList) {
            return null;
        } else {
            TEBoard board = null;
            for (int i = 0, size = bdList.size(); i < size; i++) {
                board = bdList.get(i);
                if (board.getSlotID() == slotID) {
                    return board;
                }
            }
        }
        return null;
    }

    /**
     * 获取物理实际板卡
     * 
     * @param slotID
     * @return
     */
    public TEBoard getPhyBoard(int slotID) {
        Vector<TEBoard> bdList = getPhyBoardList();
        if (bdList == null) {
            return null;
        }
        for (int i = 0, size = bdList.size(); i < size; i++) {
            TEBoard board = (TEBoard) bdList.get(i);
            if (board.getSlotID() == slotID) {
                return board;
            }
        }
        return null;
    }
    
    /**
     * Two elements are equal when they have the same ID, whatever their concrete class, which
     * matches hashCode returning the ID.
     */
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }
        if (!(obj instanceof TENE)) {
            return false;
        }
        TENE ne = (TENE) obj;

        return ne.getNEID() == neID;
    }

    public int hashCode() {
        return neID;
    }

    public String toString() {
        int subNEID = -1;
        int extID = -1;
        // Splits the real ID into low and high 16-bit parts; for example, a real ID of 589827 with
        // neID 5 prints "5,9-3".
        subNEID = neImplInterface.getRealNEID() % 65536;
        extID = (neImplInterface.getRealNEID() - subNEID) / 65536;
        StringBuilder sb = new StringBuilder();
        sb.append(neID).append(',').append(extID).append("-").append(subNEID);
        return sb.toString();
    }

    /**
     * Marks the element logged in only when the notice names the user currently logged in through
     * this client, then starts a device package upload for that element.
     */
    static class LoginEventNoticeHandler implements NoticeHandler {
        public synchronized void handleNotice(int cmdkey, int neID, Operation operation) {
            String userName = null;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(null == ne){
                return;
            }
            ArrayList succNEList = new ArrayList();
            for (Output output : operation.getOutput()) {
                for (Part part : output.getPart()) {
                    String name = part.getName();
                    // Special characters are replaced before comparison; if several userName parts
                    // arrive, the last one is used.
                    String value = IOStreamConvertor.replaceSpecialStr(part.getValue());
                    if ("userName".equals(name)) { //$NON-NLS-1$
                        userName = value;
                    }
                }
            }
            TELogFactory.getInterfaceLogger().info("NE:" + ne.toString() + " login noticeUserName=" + userName);
            // A notice for another user, or one without a userName part, is ignored.
            if(userName == null || !userName.equals(ne.getCurUser())){
                return;
            }
            ne.setLogStatus(1);
            succNEList.add(ne);
            // The list always holds the single element here, so the upload always runs once the
            // user matches.
            if (succNEList != null && !succNEList.isEmpty()) {
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                devPkgLoader.devicePakageUpload(succNEList, new TENELdDevPkgNoticeReceiver());
            }
        }
    }
    

    public void queryBoard() {

    }
    
    public void querySubrack() {

    }

    /**
     * Mirrors the login handler: a logout notice for the current user resets the status, resets
     * the alarm level in single status, and disables automatic re-login.
     */
    static class LogoutEventNoticeHandler implements NoticeHandler {
        public synchronized void handleNotice(int cmdkey, int neID, Operation operation) {
            // Defaults to the empty string so the comparison below works when the notice carries
            // no user name; it then matches only a current user of "".
            String logoutUserName = "";
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(null == ne){
                return;
            }
            for (Output output : operation.getOutput()) {
                Part[] partArr = output.getPart();
                // Outputs without parts are skipped instead of failing.
                if(null == partArr){
                    continue;
                }
                for (Part part : output.getPart()) {
                    String name = part.getName();
                    String value = "";
                     if(part.getValue()!=null){
                            value= IOStreamConvertor.replaceSpecialStr(part.getValue());
                     }
                    if ("logoutUserName".equals(name)) { //$NON-NLS-1$
                        logoutUserName = value;
                    }
                }
            }
            TELogFactory.getInterfaceLogger().info("NE:" + ne.toString() + " logout noticelogoutUserName=" + logoutUserName);
            // getCurUser is compared as the argument, so a null current user simply never matches.
            if(!logoutUserName.equals(ne.getCurUser())){
                return;
            }
            ne.setLogStatus(0);
            if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance()
                    .getSysStauts()) {
                ne.setCurTopLevelAlm(-1);
            }
            ne.afterLogoutNE();
        }
    }

    /**
     * @return 返回 timeZome。
     */
    public String getTimeZome() {
        return getNeImplInterface().getTimeZome();
    }

    /**
     * @param timeZome
     *            要设置的 timeZome。
     */
    public void setTimeZome(String timeZome) {
        getNeImplInterface().setTimeZome(timeZome);
    }

    public String getDeviceType() {
		return neImplInterface.getDeviceType ();
	}

    public void setDeviceType (String deviceType){
		neImplInterface.setDeviceType (deviceType);
	}

    public boolean getBoardUpdateFlag() {
        return neImplInterface.isBoardUpdateFlag();
    }

    public void setBoardUpdateFlag(boolean boardUpdateFlag) {
        neImplInterface.setBoardUpdateFlag(boardUpdateFlag);
    }

    public void removeAlarm(int alarmID, int portID) {
    }

    /**
     * 按槽位删除逻辑端口
     * 
     * @param neID
     * @param slotID
     * @param boardType
     */
    public void removeLogicPortBySlot(int neID, int slotID, int boardType) {
        TEConfigurationDataMgr.getInstance().deletLogicPortBySlot(neID, slotID, boardType);
    }

    /**
     * In integration status, a QX element with no cached IP is queried only when it is logged in
     * (status 1) and not preconfigured; in single status, elements whose version isV8Ver accepts
     * fall back to the gateway address.
     */
    public String getNeIp() {
    	if(TESysManagerBean.getInstance().isIntegratedStatus())
    	{
    		String neIP = neImplInterface.getNeIp();
        	if(0 == getIsTL1OrQX())
        	{
        		if(neIP == null || "".equals(neIP))
            	{
            		if(1 == getLogStatus())
					{
    					// 预配置网元不向网元查询IP
    					if(!neImplInterface.isPreConfig())
    					{
    						neIP = queryNEIPForQx(neImplInterface.getNeID());
    						// The result is cached even when the query returns "", so the next
    						// call queries again.
    						neImplInterface.setNeIp(neIP);
    					}    						
					}    	
            	}
        	}            
        	return neIP;
    	}
    	else
    	{
    		String neIP = neImplInterface.getNeIp();
    		// The gateway address is used as the element IP and cached in the holder.
    		if(TESysManagerBean.getInstance().isV8Ver(this.getHostVersion()))
        	{
        		if(neIP==null || "".equals(neIP))
        		{
        		    neIP = neImplInterface.getNeGWAddress();
        		    neImplInterface.setNeIp(neIP);
        		}
        	}
    		return neIP;
    	}
    }

    
    public String getGateNeIp() {
        return neImplInterface.getGateNeIp();
    }

    public void setNeIp(String neIp) {
        neImplInterface.setNeIp(neIp);
    }

    public Vector getLastQueryAlarmList() {
        return neImplInterface.getLastQueryAlarmList();
    }

    public void setLastQueryAlarmList(Vector lastQueryAlarmList) {
        neImplInterface.setLastQueryAlarmList(lastQueryAlarmList);
    }

    public Vector getLastQueryHisAlarmList() {
        return neImplInterface.getLastQueryHisAlarmList();
    }

    public void setLastQueryHisAlarmList(Vector lastQueryHisAlarmList) {
        neImplInterface.setLastQueryHisAlarmList(lastQueryHisAlarmList);
    }

    /**
     * 获取加密后的密码并转换为十六进制字符串
     */
    public String getEncPswStr() {
        // Returns "" when no password is stored; otherwise the encrypted bytes are converted to a
        // hex string.
        byte[] curUserPassword = neImplInterface.getCurUserPassword();
        TEEncryptForNeListInfo des = new TEEncryptForNeListInfo();
        if(null == curUserPassword){
            return "";
        }
        return des.byte2hex(des.doEncrypt(curUserPassword));
    }

    public String getShowNEVersion() {
        return neImplInterface.getShowNEVersion();
    }

    public void setShowNEVersion(String showNEVersion) {
        neImplInterface.setShowNEVersion(showNEVersion);
    }
    
    public String getHostVer (String showNEVer)
	{
		// null, empty and the text "NULL" (any case) all yield "".
		if (showNEVer == null || showNEVer.equals ("")
				|| showNEVer.equalsIgnoreCase ("NULL"))
		{
			return "";
		}
		// 按标点拆分，取前三段和第四段的前两位
		String[] showNEVerArr = showNEVer.split("\\p{Punct}");
		showNEVer = showNEVerArr[0] +"."+showNEVerArr[1]+"."+showNEVerArr[2]+"."+showNEVerArr[3].substring(0, 2);
		return showNEVer;
	}

    public int getShelfType() {	
    	return  this.getNeImplInterface().getShelfType();
    }

    public void setShelfType(int shelfType) {
    	this.getNeImplInterface().setShelfType(shelfType);
    }

    public String getNodeID() {
        return this.getNeImplInterface().getNodeID();
    }

    public void setNodeID(String nodeID) {
    	this.getNeImplInterface().setNodeID(nodeID);
    }

    public Vector getAlarmList() {
        return null;
    }

    public void queryAlarm() {

    }

    public void queryHistoryAlarm() {

    }

    public Vector getHistoryAlarmList() {
        return null;
    }

	public int[] deleteAlm (int[] evtSerialNums)
	{
		return null;
	}
    
    public boolean isPreConfig()
    {
        return neImplInterface.isPreConfig();
    }

    public void setPreConfig(boolean preConfig)
    {
        this.neImplInterface.setPreConfig(preConfig);
    }

    public int getConfiged()
    {
        return neImplInterface.getConfiged();
    }

    public void setConfiged(int configed)
    {
        this.neImplInterface.setConfiged(configed);
    }

    public synchronized Vector getSubrackList()
    {
        return null;
    }

	public synchronized Vector getClonedSubrackList ()
	{
		return null;
	}

   
    public synchronized void setSubrackList(Vector newSubrackList)
    {
    }

	
	public synchronized Vector getBackupSubrackList ()
	{
		return null;
	}

	
	public synchronized void setBackupSubrackList (Vector newSubrackList)
	{
	}

	private String convertDeviceVersion (int netype, String srcVersion)
	{
		// Computed before the empty check; indexOf greater than 0 means a marker at position 0 is
		// ignored.
		boolean isPTNBox = srcVersion.indexOf ("64") > 0
				|| srcVersion.indexOf ("65") > 0
				|| srcVersion.indexOf ("91") > 0
				|| srcVersion.indexOf ("94") > 0;
		// 版本为空时按网元类型给出默认版本
		if ("".equals (srcVersion))
		{
			// Empty input returns a fixed default built with concatStringWithDot for the listed
			// type codes; any other type returns the empty string.
			String version = srcVersion;
			switch (netype)
			{
			case 29:
				if ("".equals (srcVersion.trim ()))
				{
					version = StringUtil.concatStringWithDot ("5", "21", "19",
							"60");
				}
				break;
			case 36:
				if ("".equals (srcVersion.trim ()))
				{
					version = StringUtil.concatStringWithDot ("5", "36", "19",
							"60");
				}
				break;
			case 79:
				version = StringUtil.concatStringWithDot ("5", "51", "06",
						"10");
				break;
			case 52:
			case 102:
			case 116:
			case 125:
			case 127:
			case 74:
			case 109:
			case 51:
			case 68:
				version = StringUtil.concatStringWithDot ("5", "51", "10",
						"30");
				break;
			case 58:
				version = StringUtil.concatStringWithDot ("5", "58", "01",
						"10");
				break;
			case 59:
				version = StringUtil.concatStringWithDot ("5", "59", "01",
						"10");
				break;
			case 63:
				version = StringUtil.concatStringWithDot ("5", "63", "01",
						"10");
				break;
			case 64:
				version = StringUtil.concatStringWithDot ("5", "64", "02",
						"10");
				break;
			case 65:
				version = StringUtil.concatStringWithDot ("5", "65", "02",
						"10");
				break;
			case 67:
				version = StringUtil.concatStringWithDot ("5", "67", "01",
						"10");
				break;
			case 121:
				version = StringUtil.concatStringWithDot ("5", "67", "03",
						"60");
				break;
			case 76:
				version = StringUtil.concatStringWithDot ("5", "76", "02",
						"10");
				break;
			case 77:
				version = StringUtil.concatStringWithDot ("5", "77", "02",
						"10");
				break;
			case 78:
				version = StringUtil.concatStringWithDot ("5", "78", "02",
						"30");
				break;
			case 146:
				version = StringUtil.concatStringWithDot ("5", "146", "06",
						"30");
				break;
			case 145:
				version = StringUtil.concatStringWithDot ("5", "145", "06",
						"30");
				break;
			case 143:
				version = StringUtil.concatStringWithDot ("5", "143", "06",
						"30");
				break;
			case 114:
				version =  StringUtil.concatStringWithDot ("5", "114", "05",
						"20");
				break;
			default:
				break;
			}
			return version;
		}

		if (isPTNBox && (getNeImplInterface ().getNeType () == 65))
		{
			srcVersion = srcVersion.replaceFirst ("64", "65");
		}

		if (isPTNBox && (getNeImplInterface ().getNeType () == 91))
		{
			srcVersion = srcVersion.replaceFirst ("64", "91");
		}

		if (isPTNBox && (getNeImplInterface ().getNeType () == 94))
		{
			srcVersion = srcVersion.replaceFirst ("64", "94");
		}

		// Type 77 rewrites the first "77" to "76", which is why converting a value a second time
		// can change it again.
		if ((srcVersion.indexOf ("77") > 0)
				&& (getNeImplInterface ().getNeType () == 77))
		{
			srcVersion = srcVersion.replaceFirst ("77", "76");
		}

		// Types 145, 143 and 146 each replace the first "123" with their own code.
		if ((srcVersion.indexOf ("123") > 0)
				&& (getNeImplInterface ().getNeType () == 145))
		{
			srcVersion = srcVersion.replaceFirst ("123", "145");
		}
		if ((srcVersion.indexOf ("123") > 0)
				&& (getNeImplInterface ().getNeType () == 143))
		{
			srcVersion = srcVersion.replaceFirst ("123", "143");
		}
		if ((srcVersion.indexOf ("123") > 0)
				&& (getNeImplInterface ().getNeType () == 146))
		{
			srcVersion = srcVersion.replaceFirst ("123", "146");
		}
		return srcVersion;
	}
    
    /*
     * 这个没有实现，默认转换
     */
    public int shelfTypeQ2E(int neType, int qx) {
        // Identity mapping in this class: the reported shelf type is returned as is.
        return qx;
    }

	
	public int getSCCSlot ()
	{
		TEBoard board = null;
		List fbTypeList = null;

		// Falls back to the ordinary board list when the WDM-ASON list is null; both are null in
		// this class.
		List<TEBoard> boardList = getBoardListForWDMASON();
		if (boardList == null)
		{
			boardList = getBoardList ();
		}
		List<TEBoard> sccList = new ArrayList<TEBoard> ();
		int sccSlotID = 0;
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance ();
		for (int i = 0, size = boardList.size (); i < size; i++)
		{
			board = (TEBoard) boardList.get (i);
			fbTypeList = mgr.getBoardSupportFBTypeList (neID,
					board.getBoardType ());
			// Candidates are boards whose supported type list contains 26 and whose slot ID is
			// below 65536.
			if (fbTypeList.contains (26)
					&& board.getSlotID () < 65536)
			{// 信控板
				sccList.add (board);
			}
		}
		// Returns the first candidate with DPS status 0, otherwise the last candidate's slot, or 0
		// with no candidates; for example, slots 9 (status 1) and 10 (status 0) give 10.
		for (TEBoard sccBoard : sccList)
		{
			sccSlotID = sccBoard.getSlotID ();
			if (sccBoard.getDpsStatus () == 0)
			{
				break;
			}
		}
		return sccSlotID;
	}
	
	   /**
     * @return 返回 isTL1OrQX。
     */
    public int getIsTL1OrQX() {
        return neImplInterface.getIsTL1OrQX();
    }

    /**
     * @param isTL1OrQX
     *            要设置的 isTL1OrQX。
     */
    public void setIsTL1OrQX(int isTL1OrQX) {
        neImplInterface.setIsTL1OrQX(isTL1OrQX);	
    }

    /**
     * @return 返回 neGlobalSign。
     */
    public String getNeGlobalSign() {
	return neImplInterface.getNeGlobalSign();
    }

    /**
     * @param neGlobalSign
     *            要设置的 neGlobalSign。
     */
    public void setNeGlobalSign(String neGlobalSign) {
       neImplInterface.setNeGlobalSign(neGlobalSign);
    }

    /**
     * @return 返回 isSupportGlobal。
     */
    public boolean isSupportGlobal() {
	return neImplInterface.isSupportGlobal();
    }

    /**
     * @param isSupportGlobal
     *            要设置的 isSupportGlobal。
     */
    public void setSupportGlobal(boolean isSupportGlobal) {
   	neImplInterface.setSupportGlobal(isSupportGlobal);
    }

	
	public Vector getCpThrshDataList ()
	{
		return null;
	}

	
	public TENEAlarmAnalyse getAlarmAnalyse ()
	{
		return this.neImplInterface.getAlarmAnalyse ();
	}

	
	public void setAlarmAnalyse (TENEAlarmAnalyse alarmAnalyse)
	{
		this.neImplInterface.setAlarmAnalyse (alarmAnalyse);

	}

	public int getTERMINAL_TYPE(){
		return this.getNeImplInterface().getTERMINAL_TYPE();	
	}
	
	public void setTERMINAL_TYPE(int type){
		
		this.getNeImplInterface().setTERMINAL_TYPE(type);
	}

	public boolean isInterrationStatus ()
	{
		// The system status is read on every call, so this can change while the process runs.
		return TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
				.getInstance ().getSysStauts ();
	}

	public TENEImplInterface getNeImplInterface ()
	{
		return neImplInterface;
	}

	public void setNeImplInterface (TENEImplInterface neContent)
	{
		this.neImplInterface = neContent;
	}

	/**
	 * 初始化网元对象
	 */
	private void initNeContent ()
	{
		// The holder type is fixed here; a later change of system status does not replace it.
		if (this.isInterrationStatus ())
		{
			this.neImplInterface = new TENEInterImpl (neID);
		}
		else
		{
			this.neImplInterface = new TENESingleImpl (neID);
		}
	}

	public static String convertNECharset (String charsetValue)
	{
		// For example, "2" gives "ISO-8859-1"; "0" and unknown codes use GBK when the system
		// language is "zh" and ISO-8859-1 otherwise.
		if (charsetValue.equals (TELCTNEImpl.CHARSET_GBK))
		{
			return TELCTNEImpl.CHARSET_GBK_NAME;
		}
		else if (charsetValue.equals (TELCTNEImpl.CHARSET_ISO8859_1))
		{
			return TELCTNEImpl.CHARSET_ISO8859_NAME;
		}
		else if (charsetValue.equals (TELCTNEImpl.CHARSET_UTF_8))
		{
			return TELCTNEImpl.CHARSET_UTF_8_NAME;
		}
		else
		{
			String sysLangyage = TESysManagerBean.getInstance ()
					.getlanguage ();
			if (sysLangyage.equals ("zh"))
			{
				return TELCTNEImpl.CHARSET_GBK_NAME; // 中文环境下默认编码格式
			}
			else
			{
				return TELCTNEImpl.CHARSET_ISO8859_NAME;
			}
		}
	}

    public void afterCloseNEMgr(){
        
    }
    
	/**
	 * Builds a new instance of the runtime class through its no-argument constructor, so
	 * subclasses need an accessible one; a failure surfaces as CloneNotSupportedException.
	 */
	protected Object clone () throws CloneNotSupportedException
	{
		TENE obj = null;
		try
		{
			obj = (TENE) this.getClass ().newInstance ();
		}
		catch (InstantiationException e)
		{
			throw new CloneNotSupportedException ();
		}
		catch (IllegalAccessException e)
		{
			throw new CloneNotSupportedException ();
		}
		// setNEID also writes the ID into the temporary holder made by the constructor, which the
		// next step replaces with a clone of this holder.
		obj.setNEID (this.neID);
		obj.setNeImplInterface ((TENEImplInterface) this.neImplInterface
				.clone ());
		return obj;
	}
	public void deleteNE() {
		
	}

	public void initInterNEDataAfterCreate ()
	{
		try
		{
			// The cast assumes the integration holder; in single status the ClassCastException is
			// caught and only logged.
			TENEInterImpl neImpl = (TENEInterImpl) this.getNeImplInterface ();
			if(this.getIsTL1OrQX() == 0){
				String neIP = neImpl.getNeIp();
				if(neIP ==null || "".equals(neIP)){
					this.neImplInterface.setNeIp (neIP);
				}
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger ().info (
					"initInterNEDataAfterCreate fail! neID->" + neID);
		}

		return;
	}

	public void initInterNEDataAfterLogin ()
	{
		// Unlike initInterNEDataAfterCreate, this cast is not guarded, so in single status the
		// ClassCastException reaches the caller.
		TENEInterImpl neImpl = (TENEInterImpl) this.getNeImplInterface ();
		if(this.getIsTL1OrQX() == 0){
			/**
			 * 查询网元字符集
			 */
			neImpl.getNECharsetFromMO ();
		}
		
		// The shown version is rebuilt from the numeric NE version held in the holder.
		String showNEVersion = TEConvertUtil.neVersionToString (neImplInterface.getNeVersion ());		
		TELogFactory.getNormalLogger ().info ("Set NEVersion = " + showNEVersion);
		// The feature list is queried synchronously before the asynchronous work is handed to the
		// pool.
		neImplInterface.setShowNEVersion (showNEVersion);
		
		/**
		 * 查询网元PNP特性列表
		 */
		queryNEPNPFeatureList ();
		
		/**
		 * 在线程池中异步查询时区并上传ACM数据
		 */
		TEThreadPool.getInstance ().executeRunner (
				new Thread()
				{
					// Runs on the pool: time zone, then ACM upload, then configuration item
					// loading; any exception stops the remaining steps and is logged as a
					// time-zone error.
					public void run(){
						try{
							queryNETimeZone (neImplInterface.getNeID ());
							/**
							 * 上传网元数据到ACM模块。
							 */
							uploadAcmData(neImplInterface.getNeID());
                            
                            //初始化查询项
                            LoadU2000CfgItemBean.loadU2000CfgItem();
						}catch(Exception e){	
							TELogFactory.getNormalLogger ().error("Query NE Time Zone Error! neid=" + 
									neImplInterface.getNeID (), e);
						}
					}
				});
	}

	
	public void queryNETimeZone (int neid){
		TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNETimeZone();
		return;
	}
	
	public void removeInterNEDataBeforeDel ()
	{
		return;
	}

	public boolean isDataCfgStausNeedLock() {
		return this.getNeImplInterface().isDataCfgStausNeedLock();
	}

	
	public String queryNEIPForQx(int neLogicID){
		String neIP = "";
		// The local value shadows the class constant with the same number of seconds.
		int TIMEOUT = 10;
		ArrayList operationList = new ArrayList(); 
		try{
			// The operation comes from the element-specific descriptor, not the shared file, and
			// is added without cloning.
			Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CM_GET_IP");
			if(oper != null){
				operationList.add(oper);
				OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
						operationList, TIMEOUT);
				// Only the first Output and its first Fault are read; a failed send or non-zero
				// fault returns "".
				if (0 == result.retCode) {
					Operation operation = (Operation) operationList.get(0);
					Output output = operation.getOutput(0);
					if(output.getFault(0).getCode().equals(String.valueOf(0)) ){
						if((output.getPart("IP")) != null){
							if((output.getPartValue("IP")) != null){
								if(!output.getPart("IP").getValue().equals("")){
									// The IP part is a decimal number converted to a dotted
									// address by ipToString; a non-numeric value throws and is
									// logged, returning "".
									neIP = TEConvertUtil.ipToString(Long.parseLong(output.getPartValue("IP")));
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("Get NE IP Address fail",e);
		}
		return neIP;
		
	}

	/**
	 * 网元自动登录
	 */
	public boolean isAutoLoginNE() {
		return neImplInterface.isAutoLoginNE ();
	}

	public void setAutoLoginNE(boolean autoLoginNE) {
		this.neImplInterface.setAutoLoginNE (autoLoginNE);
	}
	
	public long getShowOrHostVersion()
	{
		String neVersion = this.getShowNEVersion();
		if((neVersion == null) || (neVersion.equals("")))
		{
			TELogFactory.getNormalLogger().error("neversion is null!neid=" + this.getNEID());
			neVersion = this.getHostVersion();
		}
		return Long.parseLong(neVersion.replace( ".",""));
	}
	
	/**
     * 网元支持的PNP特性ID列表
     */
    protected Set<Long> featureList = Collections.synchronizedSet(new HashSet<Long>());
	
    /**
     * Returns the live synchronized set, not a copy, so callers see later refreshes.
     */
    public Set<Long> getFeatureList() {
        synchronized(featureList){
            return featureList;
        }
    }

    /**
     * Replaces the set reference; later refreshes lock and fill the new set.
     */
    public void setFeatureList(Set<Long> featureList) {
        this.featureList = featureList;
    }

    
    public void queryNEPNPFeatureList() {
        // Preconfigured elements are never queried, so their feature list keeps its previous
        // contents.
        if(neImplInterface.isPreConfig()){
            return;
        }
        List<Operation> operationList = new ArrayList<Operation>();
        // Tries the shared descriptor file first and falls back to the element-specific
        // descriptor; with neither, the query is skipped.
        Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH,"NSCMD_PNP_GET_OPT_FEATURE_LIST");
        if(null == oper){
            oper = TECreateObjectFactory.getOperation(neID,"NSCMD_PNP_GET_OPT_FEATURE_LIST");
            if(null == oper){
                TELogFactory.getNormalLogger().info(
                        "NSCMD_PNP_GET_OPT_FEATURE_LIST operation is null.");
                return;
            }
        }
        operationList.add((Operation)oper.clone());

        // On a failed send the old feature list is kept unchanged.
        OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
        if(operResult.retCode != 0){
            return;
        }
        List<Long> featureIDs = new ArrayList<Long>();
        Operation featureOper = operationList.get(0);
        // Outputs with a non-zero fault are logged and skipped, and so are outputs whose
        // featureLen is not numeric; neither stops the others.
        for (int i = 0, len = featureOper.getOutputCount(); i < len; i++){
            /*
             * featureLen – UINT32 / 有效长度
             * featureList
             */
            Output output = featureOper.getOutput(i);
            if(!String.valueOf(0).equals(output.getFault(0).getCode())){
                TELogFactory.getNormalLogger().info("this ne query pnp feature failed!"+output.getFault(0).getCode());
            }else if(TEStringUtils.isNumber(output.getPartValue("featureLen"))){
               
                int featureLen = Integer.parseInt(output.getPartValue("featureLen"));
                String featureListStr = output.getPartValue("featureList");
                // featureList is read in 8-character chunks, one per feature, each converted by
                // readUnSignedPositiveLong from its bytes; a featureLen of 2 with 16 characters
                // gives two IDs, with 12 characters only one.
                for(int j=0; j<featureLen; j++){
                    if(featureListStr.length() >= (j+1)*8){
                        featureIDs.add(IOStreamConvertor.readUnSignedPositiveLong(featureListStr.substring(j*8,(j+1)*8).getBytes(), 0));
                    }
                }
                
            }
        }
        // The clear and refill happen under the set's lock, so readers never see a half-filled
        // list; a successful send always replaces the list, even with nothing.
        synchronized(featureList){
            featureList.clear();
            featureList.addAll(featureIDs);
        }
        TELogFactory.getNormalLogger().info("queryNEPNPFeatureList sucess,dealwith it end.");
    }
    
    /**
     * The long argument is boxed to Long for the lookup; an empty set always gives false.
     */
    public boolean isSupportFeature(long featureID){
        boolean bExist = false;
        if(null != featureList && !featureList.isEmpty()){
            bExist = featureList.contains(featureID);
        }
        return bExist;
    }

    public void uploadAcmData(int neid) {
    	// The two uploads are checked independently; an element may get both, one or neither.
    	if(TESpecialAttrMgr.getInstance().isNESupport(neid, 
    			"TE_FUNC_CFG_NE_ATTRIB", "TE_ATTR_RTN_SUPPORT_QUERY_ACM_LOCAL"))
		{
	        // 网元上传ACm数据
			TENEAcmScopeBean.getInstance ().uploadAcmData (neid);
		}
       
    	if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_CHANNEL_MANAGEMENT", 
    			"SUPPORT_GET_RANGE_FROM_NE"))
		{
    		TENECountryCodeFileBean.getInstance().uploadCountryCodeData(neid);
		}
                        
    }
	
	/**
	 * 去除没用的头
	 * @param s
	 * @return
	 */
	public static String HeadCut(String s) { 
        // Each pass drops one leading character that is not a digit while the counter i, which
        // grows as s shrinks, stays below s's length; the loop stops at the first digit or when
        // that bound is reached. For example, "AB1" gives "1", and "" is returned unchanged.
        Pattern p = Pattern.compile("^[0-9]*$");
        for(int i=0; i<s.length(); i++,s=s.substring(1)){
             Matcher m = p.matcher(s.substring(0,1));
             if(m.matches()){
                 break;
             }
         } 
        return s;
    }
	
	/**
	 * Static and keyed by NE ID, so every instance with the same ID, clones included, shares one
	 * attribute map.
	 */
	protected static Map<Integer, ConcurrentHashMap<String,String>> neAttributesMap = new ConcurrentHashMap<Integer, ConcurrentHashMap<String,String>>();
	/**
	 * Returns null both when no attribute was ever set for this ID and when the name is absent.
	 */
	public String getNEAttributeByName(String name) {
		ConcurrentHashMap<String,String> neAttributes = neAttributesMap.get(getNEID());
		if(neAttributes == null){
			return null;
		}
		return neAttributes.get(name);
	}
	
	/**
	 * The per-element map is created on first write; ConcurrentHashMap rejects null names and
	 * values with NullPointerException.
	 */
	public void setNEAttributeByName(String name,String value) {
		ConcurrentHashMap<String, String> neAttributes = neAttributesMap.get(getNEID());
		if(neAttributes == null){
			neAttributes = new ConcurrentHashMap<String, String>();
			neAttributesMap.put(getNEID(), neAttributes);
		}
		neAttributes.put(name, value);
	}
	
	/**
	 * Read in queryNEAttribute with the type code as a decimal string; several type codes share
	 * one package entry.
	 */
	private static final HashMap devPkgVersionMap = new HashMap();
	static {
        // 网元类型 -> 设备软件包版本
        devPkgVersionMap.put("52", "ne_05520110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("51", "ne_05240100v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("54", "ne_05540110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("55", "ne_05540110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("58", "ne_05580110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("59", "ne_05590110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("60", "ne_05600110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("61", "ne_05610110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("63", "ne_05630110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("64", "ne_05640110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("65", "ne_05650110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("29", "ne_05211910v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("31", "ne_05361910v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("36", "ne_05361910v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("37", "ne_05370710v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("41", "ne_05211910v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("43", "ne_05361910v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("67", "ne_05670110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("68", "ne_05240100v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("76", "ne_05760210v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("77", "ne_05760210v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("78", "ne_05780230v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("86", "ne_05860110v01"); //$NON-NLS-1$ //$NON-NLS-2$
        devPkgVersionMap.put("87", "ne_05870110v01"); //$NON-NLS-1$ //$NON-NLS-2$
    }

}
