/*
 * Models a transport network element as a managed object that keeps an embedded DevSysInfo record
 * in step with its own fields. Most setters copy the value into that record and add the matching
 * DevSysInfo property name to the inherited modPropList. save() turns that list into change
 * records on a new Context, merges them through the default DAO, publishes the changes and then
 * clears the list. The data-configuration, resource-sync and script-import states are not stored
 * on the object. They are kept per NE ID in the TENEStatusMgr singleton, so every TETransNE with
 * the same ID sees the same state.
 */
package com.huawei.trans.basemoadapter.mo;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MappingDynamicAttrMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.trans.basemoadapter.fservice.model.NEBaseAttr;
import com.huawei.trans.basemoadapter.impl.inte.TENEStatusMgr;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.PlatformCipherTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 传送设备NE MO
 */
@MappingDynamicAttrMO(dynamicMOType = NEBaseAttr.class)
public class TETransNE extends BaseMO implements Cloneable
{

    private static final long serialVersionUID = 4957886328010228884L;

    private final Logger logger = LoggerFactory.getLogger(TETransNE.class);

    public static final int STATE_OFFLINE = 3;
    
    /**
     * isPreConfig compares the parsed cPreConfig value against the literal 1, which is the same
     * value as this constant.
     */
    public static final int PRECFG_STATUS_Y = 1;
    
    public static final int PRECFG_STATUS_N = 0;
    
    /**
     * Name of the dynamic attribute that isConfiged reads and parses as an integer.
     */
    public static final String ConfigStatusAttr = "cConfigState";
    /**
     * 数据配置中状态名
     */
    private static final String DMStatsus = "com.huawei.trans.basemoadapter.mo.TETransNE.DMStatus";
    /**
     * 资源同步中状态名
     */
    private static final String SyncStatsus = "com.huawei.trans.basemoadapter.mo.TETransNE.SyncStatus";
    /**
     * 脚本导入中
     */
    private static final String ImportScriptStatus = "com.huawei.trans.basemoadapter.mo.TETransNE.ImportScriptStatus";

    /**
     * isConfiged is true only when the parsed attribute equals 2, so a stored value of 1 counts as
     * not configured.
     */
    public static final int CONFIG_STATUS_Y = 2;
    
    public static final int CONFIG_STATUS_N = 0;
    
    /**
     * MDS上报状态
     */
    public static final int NE_MDSFLAG_YES = 1;
    
    /**
     * isMDSFlag is true only for a parsed NEMDSFLAG value of 1; anything else, including a parse
     * failure, reads as NO.
     */
    public static final int NE_MDSFLAG_NO = 0;
    
    /**
     * 网元名称
     */
    @VisitAttribute(name="name",getMethodName="getName",setMethodName="setName")
    String name;

    /**
     * 网关接入类型
     */
    @VisitAttribute(name = "neGWType", getMethodName = "getNeGWType", setMethodName = "setNeGWType")
    int neGWType;

    /**
     * 网关地址
     */
    @VisitAttribute(name = "neGWAddress", getMethodName = "getNeGWAddress", setMethodName = "setNeGWAddress")
    String neGWAddress;

    /**
     * 网元IP
     */
    @VisitAttribute(name = "devIP", getMethodName = "getDevIP", setMethodName = "setDevIP")
    String devIP;

    /**
     * 网元端口
     */
    @VisitAttribute(name = "port", getMethodName = "getPort", setMethodName = "setPort")
    int port;

    /**
     * 全局唯一标识
     */
    @VisitAttribute(name = "phyId", getMethodName = "getPhyId", setMethodName = "setPhyId")
    int phyId;

    /**
     * Setters record DevSysInfo property names such as devTypeID or devName in modPropList, not
     * these field names, because save() writes the devinfo record.
     */
    @VisitAttribute(name = "neType", getMethodName = "getNeType", setMethodName = "setNeType")
    int neType;

    @VisitAttribute(name = "version", getMethodName = "getVersion", setMethodName = "setVersion")
    String version;

    @VisitAttribute(name = "productTypeName", getMethodName = "getProductTypeName", setMethodName = "setProductTypeName")
    String productTypeName;

    @VisitAttribute(name = "devVersionID", getMethodName = "getDevVersionID", setMethodName = "setDevVersionID")
    int devVersionID;

    @VisitAttribute(name = "sysoid", getMethodName = "getSysoid", setMethodName = "setSysoid")
    String sysoid;

    @VisitAttribute(name = "operStatus", getMethodName = "getOperStatus", setMethodName = "setOperStatus")
    int operStatus;

    @VisitAttribute(name = "memo", getMethodName = "getMemo", setMethodName = "setMemo")
    String memo;

    @VisitAttribute(name = "charset", getMethodName = "getCharset", setMethodName = "setCharset")
    String charset;
    
    @VisitAttribute(name = "devDescr", getMethodName = "getDevDescr", setMethodName = "setDevDescr")
    String devDescr;
    
    @VisitAttribute(name = "devLocation", getMethodName = "getDevLocation", setMethodName = "setDevLocation")
    String devLocation;
    
    @VisitAttribute(name = "devMac", getMethodName = "getDevMac", setMethodName = "setDevMac")
    String devMac;
    
    @VisitAttribute(name = "devPatchVersion", getMethodName = "getDevPatchVersion", setMethodName = "setDevPatchVersion")
    String devPatchVersion;

    /**
     * NE登录的用户名
     */
    private String devNEUser;

    /**
     * NE登录的用户密码（已加密）
     */
    private byte[] devEncryptPassword;

    /*
     * 设备系统信息，各setter同步写入，保存时使用
     */
    private DevSysInfo devinfo = new DevSysInfo();

    /**
     * 构造函数
     * @param id neid
     */
    public TETransNE(int id)
    {
        // The base MO and devinfo must carry the same ID, because save() later looks up the stored
        // NE by devinfo's ID.
        super.setDevID(id);
        this.devinfo.setDevID(id);
    }

    /**
     * DevSysInfo转TETransNE构造函数
     * @param devinfo 设备系统信息
     */
    public TETransNE(DevSysInfo devinfo)
    {
        super.setDevID(devinfo.getDevID());
        this.devinfo.setDevID(devinfo.getDevID());
        // These setters add their properties to modPropList, so a TETransNE built from a
        // DevSysInfo starts with pending changes that a save() would merge back.
        this.setName(devinfo.getDevName());
        this.setNeType(devinfo.getDevTypeID());
        this.setVersion(devinfo.getDevProductVersion());
        this.setProductTypeName(devinfo.getDevProductName());

        // The phy and version IDs are boxed here and null ones are skipped, so the int fields keep
        // their default 0 instead of throwing on unboxing.
        if (devinfo.getDevPhyID() != null)
        {
            this.setPhyId(devinfo.getDevPhyID());
        }

        if (devinfo.getDevVersionID() != null)
        {
            this.setDevVersionID(devinfo.getDevVersionID());
        }

        this.setSysOid(devinfo.getDevSysOID());

        // Charset is assigned directly rather than through setCharset, so it is neither copied
        // into devinfo nor queued for save.
        this.charset = devinfo.getCharset();
    }

    /**
     * 构造函数
     * @param id NEID
     * @param name NE名字
     * @param neGWType 网关类型
     * @param ip IP
     * @param port 端口号
     * @param neType NE类型
     * @param version 版本信息
     * @param productType 产品型号
     */
    public TETransNE(int id, String name, int neGWType, String ip, int port, int neType, String version,
            String productType)
    {
        super.setDevID(id);
        this.devinfo.setDevID(id);
        this.setName(name);
        // Gateway type and port are assigned directly, so they stay only on this object and never
        // reach devinfo or modPropList.
        this.neGWType = neGWType;
        this.setDevIP(ip);
        this.port = port;
        this.setNeType(neType);
        this.setVersion(version);
        this.setProductTypeName(productType);

        // The UTF-8 default sets only the local field; devinfo's charset is left unchanged by this
        // constructor.
        this.charset = "UTF-8";
    }

    public int getDevVersionID()
    {
        return devVersionID;
    }

    public final void setDevVersionID(int devVersionID)
    {
        this.devinfo.setDevVersionID(devVersionID);
        // Each call appends the name again, so repeated sets leave duplicate entries until save()
        // clears the list.
        super.modPropList.add("devVersionID");
        this.devVersionID = devVersionID;
    }

    public String getVersion()
    {
        return version;
    }

    public String getDevIP()
    {
        return devIP;
    }

    public final void setDevIP(String devIP)
    {
        this.devinfo.setDevIP(devIP);
        this.devIP = devIP;
        // save() treats devIP specially and records it with the previously stored IP as the old
        // value.
        super.modPropList.add("devIP");
    }

    public final void setVersion(String version)
    {
        this.devinfo.setDevProductVersion(version);
        super.modPropList.add("devProductVersion");

        this.version = version;
    }

    public void setOperStatus(int opstatus)
    {
        // Not final, unlike most setters here, so a subclass may override it.
        this.devinfo.setOperStatus(opstatus);
        super.modPropList.add("operStatus");

        this.operStatus = opstatus;

    }

    public int getPhyId()
    {
        return phyId;
    }

    public final void setPhyId(int phyId)
    {
        this.devinfo.setDevPhyID(phyId);
        super.modPropList.add("devPhyID");
        this.phyId = phyId;
    }

    public int getNeType()
    {
        return neType;
    }

    public final void setNeType(int _NeType)
    {
        this.devinfo.setDevTypeID(_NeType);
        super.modPropList.add("devTypeID");
        this.neType = _NeType;
    }

    /**
     * 获取网元名称
     * @return 网元名称
     */
    public String getName()
    {

        return name;
    }

    /**
     * 设置网元名称
     * @param name 网元名称
     */
    public final void setName(String name)
    {
        this.devinfo.setDevName(name);
        super.modPropList.add("devName");
        this.name = name;
    }

    /**
     * get NE网关接入类型
     * @return 网关接入类型
     */
    public int getNeGWType()
    {

        return neGWType;
    }

    /**
     * set NE网关接入类型
     * @param neGWType 网关接入类型
     */
    public void setNeGWType(int neGWType)
    {
        // Only the local field changes; nothing is queued, so save() does not persist the gateway
        // type.
        this.neGWType = neGWType;
    }

    /**
     * get NE网关地址
     * @return 网关地址
     */
    public String getNeGWAddress()
    {

        return neGWAddress;
    }

    /**
     * set NE网关地址
     * @param neGWAddress 网关地址
     */
    public void setNeGWAddress(String neGWAddress)
    {
        // The gateway address is written into devinfo's devIP under the same devIP property as
        // setDevIP, so whichever is called last decides the IP that save() stores. This object's
        // devIP field keeps its own value.
        this.devinfo.setDevIP(neGWAddress);
        super.modPropList.add("devIP");
        this.neGWAddress = neGWAddress;
    }

    /**
     * get NE网关端口
     * @return 端口信息
     */
    public int getPort()
    {

        return port;
    }

    /**
     * set NE网关端口
     * @param port 设置端口信息
     */
    public void setPort(int port)
    {
        // Only the local field changes, so the port is not part of what save() writes.
        this.port = port;
    }

    /**
     * 获取网元名称
     * @return 网元名字
     */
    public String getNEName()
    {
        return this.name;
    }

    public String getHostVersion()
    {
        // Returns the same value as getVersion.
        return this.getVersion();
    }

    public String getProductTypeName()
    {
        return productTypeName;
    }

    public final void setProductTypeName(String _productTypeName)
    {
        this.devinfo.setDevProductName(_productTypeName);
        super.modPropList.add("devProductName");
        this.productTypeName = _productTypeName;
    }

    public int getNEID()
    {
        return super.getDevID();
    }

    public void setNEID(int neEMSID)
    {
        // Both IDs are updated together, but nothing is added to modPropList, so the ID change
        // itself is not written by save().
        this.devinfo.setDevID(neEMSID);
        super.setDevID(neEMSID);
    }

    public String getDevNEUser()
    {
        return devNEUser;
    }

    public void setDevNEUser(String _devNEUser)
    {
        // The user name stays on this object only; devinfo is not updated.
        this.devNEUser = _devNEUser;
    }

    public byte[] getDevEncryptPassword()
    {
       // Despite its name, the method returns the decrypted bytes. A null or empty stored value
       // yields null.
       byte[] dec = null;
       // 先用平台密钥解密，失败时回退到AES解密
    	if(devEncryptPassword != null && devEncryptPassword.length > 0) { 
          // The stored bytes become a String using the platform default charset. The platform
          // cipher is tried first and AES is used only when it returns null.
          dec =  PlatformCipherTool.decrypt(new String(this.devEncryptPassword));
          if (null == dec) {
              dec = EncryptUtils.decryptAES(new String(this.devEncryptPassword));
          }
       }   
       return dec;
    }

    public void setDevEncryptPassword(byte[] _devEncryptPassword)
    {
        // The array is kept by reference and is expected to be in encrypted form, because the
        // getter decrypts it.
        this.devEncryptPassword = _devEncryptPassword;
    }

    public int getOperStatus()
    {
        return operStatus;
    }

    public String getSysoid()
    {
        return sysoid;
    }

    public final void setSysOid(String sysoid)
    {
        this.devinfo.setDevSysOID(sysoid);
        // The setter name uses SysOid, while the field annotation names setSysoid as its set
        // method.
        super.modPropList.add("devSysOID");

        this.sysoid = sysoid;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.devinfo.setMemo(memo);
        super.modPropList.add("memo");

        this.memo = memo;
    }

    public void setCharset(String charset)
    {
        this.devinfo.setCharset(charset);
        super.modPropList.add("charset");

        this.charset = charset;
    }

    public String getCharset()
    {
        return charset;
    }

    /**
     * 判断NE是否是预配置状态
     * @return true 是
     */
    public boolean isPreConfig()
    {
        // The default 0 covers a failed lookup, a missing key and a non-numeric value, each of
        // which yields false. For example, "1" gives true, and "abc" is logged and gives false.
        int preConfig = 0;
        List<String> nameList = new ArrayList<String>();
        nameList.add("cPreConfig");
        Result<Map<String, String>> iret = super.getDynamicAttr(nameList);
        if (iret.isSucess())
        {
            Map<String, String> attrMap = iret.getResultObj();
            if (attrMap.containsKey("cPreConfig"))
            {
                try
                {
                    preConfig = Integer.parseInt(attrMap.get("cPreConfig"));
                }
                catch (NumberFormatException e)
                {
                    logger.info( "",e);
                }
            }
        }

        return (1 == preConfig);
    }

    public boolean isConfiged()
    {
        int configStatus = 0;
        // The single-attribute lookup is used here. A null result also ends at 0, because
        // Integer.parseInt(null) throws NumberFormatException, which is caught below.
        Result<String> iret = super.getDynamicAttr(ConfigStatusAttr);
        if (iret.isSucess())
        {
            String attrMap = iret.getResultObj();

            try
            {
                // Example: an attribute value of "2" parses to 2 and gives true, while "1" or "0"
                // gives false.
                configStatus = Integer.parseInt(attrMap);
            }
            catch (NumberFormatException e)
            {
                logger.info("", e);
            }

        }

        return (CONFIG_STATUS_Y == configStatus);
    }
    
    public boolean isMDSFlag()
    {
        int mdsFlag = 0;
        // The attribute name is a literal here, not a constant. Parsing and defaulting follow
        // isConfiged.
        Result<String> iret = super.getDynamicAttr("NEMDSFLAG");
        if (iret.isSucess())
        {
            String attrMap = iret.getResultObj();

            try
            {
                mdsFlag = Integer.parseInt(attrMap);
            }
            catch (NumberFormatException e)
            {
                logger.info("", e);
            }

        }

        return (NE_MDSFLAG_YES == mdsFlag);
    }

    
    
    /**
     * 开始DM状态
     */
    public void startDMStatus()
    {
        // The state is keyed by NE ID in the shared status manager, so each start must be matched
        // by stopDMStatus or the NE stays marked.
        logger.info(toString() + " start to DM status.");
        TENEStatusMgr.getInstance().addStatus(getNEID(), DMStatsus);
    }
    
    /**
     * 删除DM状态
     */
    public void stopDMStatus()
    {
        logger.info(toString() + " remove to DM status.");
        TENEStatusMgr.getInstance().removeStatus(getNEID(), DMStatsus);
    }
    
    /**
     * 是否在DM状态
     * @return true:在DM状态
     */
    public boolean isInDMStatus()
    {
    	// A NemgrException from the status manager is logged and read as not in DM status, so
    	// callers cannot tell a failure from an absent state.
    	try {
    		return TENEStatusMgr.getInstance().hasStatus(getNEID(), DMStatsus);
    	} catch (NemgrException e) {
    		logger.error("DM status exception", e);
    		return false;
    	}
    }
    
    /**
     * 开始同步状态
     */
    public void startSyncStatus()
    {
        logger.info(toString() + " start to Sync status.");
        // Uses the same per-NE registry as the DM state, under its own status name, so both states
        // can be held at once.
        TENEStatusMgr.getInstance().addStatus(getNEID(), SyncStatsus);
    }
    
    /**
     * 删除同步状态
     */
    public void stopSyncStatus()
    {
        logger.info(toString() + " remove to Sync status.");
        TENEStatusMgr.getInstance().removeStatus(getNEID(), SyncStatsus);
    }
    
    /**
     * 是否在同步中
     * @return true:在同步过程中
     */
    public boolean isInSyncStatus()
    {
    	try {
    		// On a status-manager exception the NE is reported as not syncing.
    		return TENEStatusMgr.getInstance().hasStatus(getNEID(), SyncStatsus);
    	} catch (NemgrException e){
    		logger.error("SyncStatsus status exception", e);
    		return false;
    	}
    }
    
    
    /**
     * 开启脚本导入状态
     */
    public void startScriptStatus()
    {
        logger.info(toString() + " start to script status.");
        // Must be paired with stopScriptStatus, because the mark outlives this object in the
        // status manager.
        TENEStatusMgr.getInstance().addStatus(getNEID(), ImportScriptStatus);
    }
    
    /**
     * 清除导入状态
     */
    public void stopScriptStatus()
    {
        logger.info(toString() + " remove to script status.");
        TENEStatusMgr.getInstance().removeStatus(getNEID(), ImportScriptStatus);
    }
    
    /**
     * 是否处于导入状态
     * @return true：处于导入状态
     */
    public boolean isImportScriptStatus()
    {
    	try {
    		// On a status-manager exception the NE is reported as not importing, logged at info
    		// level.
    		return TENEStatusMgr.getInstance().hasStatus(getNEID(), ImportScriptStatus);
    	} catch (NemgrException e) {
            logger.info("#####isImportScriptStatus(): start check->"+e);
    		return false;
    	}
    }
    
    
    public String getDevDescr()
    {
        return devDescr;
    }

    public void setDevDescr(String devDescr)
    {
        this.devinfo.setDevDescr(devDescr);
        // This and the three setters below follow the same pattern: write devinfo, queue the
        // property name, then set the field.
        super.modPropList.add("devDescr");
        
        this.devDescr = devDescr;
    }

    public String getDevLocation()
    {
        return devLocation;
    }

    public void setDevLocation(String devLocation)
    {
        this.devinfo.setDevLocation(devLocation);
        super.modPropList.add("devLocation");
        
        this.devLocation = devLocation;
    }

    public String getDevMac()
    {
        return devMac;
    }

    public void setDevMac(String devMac)
    {
        this.devinfo.setDevMac(devMac);
        super.modPropList.add("devMac");
        
        this.devMac = devMac;
    }

    public String getDevPatchVersion()
    {
        return devPatchVersion;
    }

    public void setDevPatchVersion(String devPatchVersion)
    {
        this.devinfo.setDevPatchVersion(devPatchVersion);
        super.modPropList.add("devPatchVersion");
        
        this.devPatchVersion = devPatchVersion;
    }
    
    /**
     * 克隆对象
     * @return Object
     */
    @Override
    public Object clone()
    {
        Object cl = null;
        try
        {
            // The clone gets its own copy of the pending property list, so saving the clone clears
            // only its list and leaves the original's changes queued.
            TETransNE transNe = (TETransNE)super.clone();
            // 克隆对象使用独立的变更属性列表
            transNe.modPropList = new ArrayList<String>(super.modPropList);

            cl = transNe;
        }
        catch (CloneNotSupportedException e)
        {
            // If cloning fails, the method logs the error and returns null, so callers must check
            // the result.
            logger.error("clone TETransNE Object of"+this.toString()+" thorw exception", e);
        }
        
        return cl;

    }

    /**
     * 保存变更属性。
     * @return 保存结果
     */
    public Result<Object> save()
    {
        // Each save builds a fresh Context, so change records never carry over between calls.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        // A copy of the list is taken so devIP can be removed for the generic record while the
        // full list is still logged below.
        ArrayList<String> modProps = new ArrayList<String>(this.modPropList);
        if (this.modPropList.size() <= 0)
        {
            // With nothing pending, the method returns success without touching the DAO or
            // publishing anything.
            return Result.SUCESS();
        }
        else if (this.modPropList.contains("devIP"))
        {
            // IP变更单独记录，带上旧值
            TETransNE oldInfo = TEV8NEListMgr.getInstance().getNE(this.devinfo.getDevID());
            // The old IP comes from the NE registered in TEV8NEListMgr under the same ID, so the
            // change record carries both the new and the previous address.
            String oldValue = oldInfo.getDevIP();
            ctx.addChangeRecord(DevSysInfo.class).addModify(this.devinfo,
                    new PropertyChangeItem("devIP", this.devinfo.getDevIP(), oldValue));
            // devIP is dropped from the copy so that the generic modify record below does not list
            // it again.
            modProps.remove("devIP");
        }

        // The remaining properties are recorded as one modify on the devinfo record; if devIP was
        // the only change, this list is empty.
        ctx.addChangeRecord(DevSysInfo.class).addModify(this.devinfo, modProps);

        Result<Object> iret = Result.SUCESS();
        try
        {
            logger.debug("Save db for TETransNE with " + this.modPropList.toString());
            // When the merge throws, its error code is returned and the method stops before
            // notifying. modPropList is not cleared, so a later save retries the same properties.
            dao.merge(DevSysInfo.class, false);
        }
        catch (VMFException e)
        {
            iret.setErrcode(e.getErrorCode());
            logger.error("", e);
            return iret;
        }

        // Listeners are notified only after a successful merge, using the records gathered in this
        // Context.
        MOChangePublisher.getInstance().notifyChanges(ctx);

        // Clearing the list means the next save sends only properties changed after this point.
        this.modPropList.clear();

        return iret;

    }
    
    @Override
    final public String toString()
    {
        // The text is used in the status log lines above; the method is final so those log lines
        // keep this format.
        return "TETransNE [neID=" + super.getDevID() + "name=" + this.name + ", neType=" + this.neType
                + ", productTypeName=" + this.productTypeName + ", version=" + this.version + "]";
    }

}
