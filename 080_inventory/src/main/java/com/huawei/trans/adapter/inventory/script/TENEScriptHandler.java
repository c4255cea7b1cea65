/*
 * Copies one network element's attributes into a script command and applies such a command back,
 * as the TEScriptHandlerInf handler for the NE configuration script type. Export gathers device,
 * communication, gateway, topology and dynamic attributes from TEScriptMgrUtil lookups and the
 * TETransNE object into one TEScriptCmd with code 65537. That command is written to the
 * TEScriptFile only after every step has succeeded. Import reads one command back and checks it
 * against the target element's physical ID, version range, device type and name. It then queues
 * each changed property as a change record on one Context and merges them through the default DAO
 * at the end. An AsonNECfgPara report is built along the way and sent as a reliable event when the
 * script enables intelligence.
 */
package com.huawei.trans.adapter.inventory.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.fasn.asn_ason_necom.ems_ason_config.AsonNECfgPara;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.trans.scriptservice.util.TEStringUtils;
import com.huawei.trans.util.neutil.TENEVersionUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.tool.DateTimeUtil;
import com.huawei.vmf.common.tool.PlatformCipherTool;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.text.translate.AggregateTranslator;
import org.apache.commons.text.translate.CharSequenceTranslator;
import org.apache.commons.text.translate.LookupTranslator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TENEScriptHandler implements TEScriptHandlerInf
{
    /**
     * Lookup table for ESCAPE_NENAME, filled in the static block below. Static initializers run in
     * textual order, so the entries are in place before the translators further down are
     * constructed from these maps.
     */
    private static final HashMap<CharSequence, CharSequence> escape = new HashMap<>();
    
    private static final HashMap<CharSequence, CharSequence> unescape = new HashMap<>();
    
    static
    {
        // Export direction: a name such as a\b is written to the script as a\\b.
        escape.put("\\", "\\\\");
        // Import direction reverses the export mapping, so a\\b read from a script becomes a\b
        // again before it is compared with the stored element name.
        unescape.put("\\\\", "\\");
    }
    
    /**
     * 对符号转义
     */
    public static final CharSequenceTranslator ESCAPE_NENAME =
            new AggregateTranslator(new LookupTranslator(escape));
            
    /**
     * 对符号反转义
     */
    public static final CharSequenceTranslator UNESCAPE_NENAME =
            new AggregateTranslator(new LookupTranslator(unescape));
            
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(TENEScriptHandler.class);
    
    /**
     * 导入配置文件时网元名称或类型误差，表示导入的脚本不属于本网元的错误码
     */
    public static final int TE_ERR_NE_NAME_OR_TYPE_NOT_SAME = 1090614063;
    
    /**
     * 导入脚本中网元版本不在支持范围内的错误码
     */
    public static final int TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF = 1090614058;
    
    /**
     * 默认网关IP地址
     */
    private static final String DEFAULT_GATEWAYIP = StringUtil
            .concatStringWithDot("0", "0", "0", "0");
            
    /**
     * 默认子网掩码
     */
    private static final String DEFAULT_MASK = StringUtil
            .concatStringWithDot("0", "0", "0", "0");
    
    /**
     * 获取脚本指令扩展配置项的实例
     * @param scriptType
     * @return List<TECmdIndex>
     */
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType)
    {
        // A new list is returned on every call; script types other than the NE configuration type
        // get an empty list, so this handler supports no commands for them.
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        
        // Three command indices are advertised for the NE configuration type. doImport and
        // doExport only act on 65537; the other two reach their default branches and return 0
        // without touching the script file.
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType)
        {
            TECmdIndex cmdIndex = new TECmdIndex(65537, 1, scriptType);
            cmdList.add(cmdIndex);
            
            cmdIndex = new TECmdIndex(65538, 1, scriptType);
            cmdList.add(cmdIndex);
            
            cmdIndex = new TECmdIndex(65540, 1, scriptType);
            cmdList.add(cmdIndex);
        }
        
        return cmdList;
    }
    
    /**
     * 导入配置数据实现类<br/>
     * @param neID
     * @param item
     * @param scriptFile
     * @return 0:成功  其它:失败
     */
    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile)
    {
        // Dispatches on the command index. Any index other than 65537 is treated as success with
        // nothing imported.
        switch (item)
        {
            case 65537:
                return importNEAttr(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }
    
    /**
     * 导出配置数据实现类<br/>
     * @param neID 网元ID
     * @param item 指令项索引
     * @param scriptFile 脚本文件对象
     * @return 返回码，0:成功，其它:失败
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile)
    {
        // Same dispatch as doImport: only 65537 produces output, and every other index returns 0
        // with nothing written.
        switch (item)
        {
            case 65537:
                return exportNEAttr(neID, scriptFile);
            default:
                break;
        }
        return 0;
    }
    
    /**
     * Builds a single 65537 command from the element's DevSysInfo, communication data, TETransNE
     * dynamic attributes and topology lookups. The command is written to the file only at the very
     * end, so any early return leaves the script file unchanged. Returns 0 on success or the first
     * error code met.
     */
    private int exportNEAttr(int neID, TEScriptFile scriptFile)
    {
        TEScriptCmd scriptcmd = new TEScriptCmd();
        
        scriptcmd.setCmdCode(65537);
        // The element must exist; otherwise an error code is returned before any parameter is
        // added.
        DevSysInfo neMO = TEScriptMgrUtil.getNEMOByNEID(neID);
        
        // 网元不存在
        if (null == neMO)
        {
            logger.error("TENEScriptHandler::exportNEAttr,ne is not exist!");
            return 1090587652;
        }
        
        String neIDStr = String.valueOf(neID);
        scriptcmd.addPara("devid", neIDStr, true, true);
        
        // The physical ID is written as a string; importNEAttr converts it back with neStr2neID
        // and rejects the script when it differs from the target element's physical ID.
        String nePhyID = TEStringUtils.getNEID2Str(neMO.getDevPhyID());
        scriptcmd.addPara("neid", nePhyID, true, true);
        
        // Backslashes are doubled here and undone with UNESCAPE_NENAME on import, so the name
        // check in importNEAttr compares the original text.
        String neName = ESCAPE_NENAME.translate(neMO.getDevName());
        scriptcmd.addPara("name", neName, true, true);
        
        String creater = neMO.getOwner() != null ? neMO.getOwner() : "";
        scriptcmd.addPara("creater", creater, true, true);
        
        String buildTime = "";
        // Appending the char 'z' gives the pattern yyyy-MM-dd HH:mm:ssz. The formatter keeps the
        // JVM default zone, so the UTC-relabelled instant from getLocalCreatTime is printed in
        // that zone together with its zone name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" + 'z');
        buildTime = dateFormat.format(getLocalCreatTime(neMO.getCreateTime()).getTime());
        scriptcmd.addPara("buildtime", buildTime, true, true);
        
        String devTypeName = "";
        // The device type name from the type table is preferred; when the type ID has no entry,
        // the product name stored on the element is exported instead.
        DevTypeInfo devTypeInfo = TEScriptMgrUtil.getDevInfoByDevTypeID(neMO.getDevTypeID());
        if (null != devTypeInfo)
        {
            devTypeName = devTypeInfo.getDevTypeName();
            scriptcmd.addPara("device", devTypeName, true, true);
        }
        else
        {
            scriptcmd.addPara("device", neMO.getDevProductName(), true, true);
        }
        scriptcmd.addPara("subrack", "wdmstd", false, true);
        String sysOID = neMO.getDevSysOID();
        if (null != sysOID)
        {
            scriptcmd.addPara("devSysOID", sysOID, true, true);
        }
        String ver = "";
        try
        {
            // If the host version cannot be derived, the exception is logged and ver stays empty.
            // The export still continues.
            ver = TENEVersionUtil.getHostVer(neMO.getDevProductVersion());
        }
        catch (NemgrException e)
        {
            logger.error("", e);
        }
        
        // Written as hexadecimal text with a 0x prefix. When ver is empty the value is just "0x";
        // on import the prefix is stripped, parseInt on the empty rest throws
        // NumberFormatException, and the version is skipped rather than failing the import.
        scriptcmd.addPara("ver", "0x" + ver, false, true);
        
        String vrcVer = neMO.getRealProductVersion();
        if (null != vrcVer)
        {
            scriptcmd.addPara("vrc_ver", vrcVer, true, true);
        }
        
        String patchVer = neMO.getDevPatchVersion();
        // patch_ver is always present: an empty string stands in when the element has no patch
        // version.
        if (null != patchVer)
        {
            scriptcmd.addPara("patch_ver", patchVer, true, true);
        }
        else
        {
            scriptcmd.addPara("patch_ver", "", true, true);
        }
        
        // Communication parameters come before the pre-config and later parameters. Their failure,
        // such as a missing stored password, aborts the whole export before writeCommand.
        int errorCode = exportCommuPara(neID, scriptcmd);
        if (errorCode != 0)
        {
            return errorCode;
        }
        
        // 预配置
        TETransNE teneobj = TEServiceCenter.getTENEListIF().getNE(neID);
        // String.valueOf on the boolean yields "true" or "false"; importNEAttr maps "true" to
        // cPreConfig 1 and anything else to 0.
        scriptcmd.addPara("precfg", String.valueOf(teneobj.isPreConfig()), false, true);
        
        // 智能使能
        int isAsonNe = 0;      
        // The flag is 1 only when the dynamic attribute reads exactly "1". A failed read, a null
        // value or any other text exports 0, and on import only "1" or "0" are stored back.
        Result<String> res = teneobj.getDynamicAttr("asonEnabledFlag");
        
        if (res.isSucess() && (res.getResultObj() != null)) {
            if (res.getResultObj().equals("1"))
            {
                isAsonNe = 1;
            }
        }
        scriptcmd.addPara("enableintelligence", isAsonNe, false, false);
        
        // 平台类型
        scriptcmd.addPara("platformtype", "VRP", false, true);   
        
        scriptcmd.addPara("codeset", neMO.getCharset(), true, true);
        
        // Topology position is optional: it is omitted when the lookup returns null or an empty
        // string.
        String posstr = TEScriptMgrUtil.getNETopoPosInfo(neID);
        if (null != posstr && !posstr.isEmpty())
        {
	        scriptcmd.addPara("pos", posstr, false, true);
        }
        
        String neSubStr = TEScriptMgrUtil.getNESubNetInfo(neID, false);
        if (null != neSubStr)
        {
            scriptcmd.addPara("subnet", neSubStr, true, true);
        }
     
        // sshport is written only when NetConf parameters exist for the element. The local default
        // of 22 is overwritten before it is ever added.
        NetConfPara netConf = TEScriptMgrUtil.getNefConfParaBYNEID(neID);
        int sshPort = 22;
        if (null != netConf)
        {
            sshPort = netConf.getPort();
            scriptcmd.addPara("sshport", sshPort, false, false);
        }
        
        // Null descriptions become empty strings so devDescr is always present for import.
        String neDescrStr = neMO.getDevDescr() == null ? "" : neMO.getDevDescr();
        scriptcmd.addPara("devDescr", neDescrStr, true, true);
        
        String neMOStr = "";
        // Two separate notes are exported: remarks from DevGlobalPara and neremarks from the
        // element's own memo. Each defaults to an empty string.
        DevGlobalPara devGlobalPara = TEScriptMgrUtil.doGetDevGlobalParaByNeid(neID);
        if (devGlobalPara != null)
        {
            neMOStr = devGlobalPara.getDevMemo() == null ? "" : devGlobalPara.getDevMemo();
        }
        scriptcmd.addPara("remarks", neMOStr, true, true);

        // 网元备注
        String neMemoStr = neMO.getMemo() == null ? "" : neMO.getMemo();
        scriptcmd.addPara("neremarks", neMemoStr, true, true);
        
        if (null != neMO.getDevLocation())
        {
            scriptcmd.addPara("locationname", neMO.getDevLocation(), true, true);
        }
      
        // res is reused for the sync state. Stored "0" exports synchronized=true and any other
        // value false. addNeSynState maps these back to 0 and 1. If the attribute cannot be read,
        // the parameter is omitted.
        res = teneobj.getDynamicAttr("cSyncState");
        
        if (res.isSucess() && (res.getResultObj() != null)) {
            if (res.getResultObj().equals("0"))
            {
                scriptcmd.addPara("synchronized", "true", true, true);
            }
            else
            {
                scriptcmd.addPara("synchronized", "false", true, true);
            }
        }
        
        scriptFile.writeCommand(scriptcmd);
        return 0;
    }
    
    /**
     * Adds user, re-encrypted password and gateway parameters from the element's TECommuNE record.
     * When there is no such record, nothing is added and 0 is still returned. The only failure is
     * a missing stored password.
     */
    private int exportCommuPara(int neID, TEScriptCmd scriptcmd)
    {
        // ne页签 基本参数
        TECommuNE commuNE = TEScriptMgrUtil.getDevCommuInfoByNEID(neID);
        if (null != commuNE)
        {
            // 用户名
            String neUser = commuNE.getDevNEUser();
            scriptcmd.addPara("neuser", neUser, true, true);
            
            // 密码 二级加密
            String nePWD = commuNE.getDevEncryptPassword();
            // Without a stored password the error code is returned, and exportNEAttr then abandons
            // the whole command.
            if(nePWD== null)
            {
            	logger.error("script encryp failed, neid=%d,err=%d",neID,1090609235);
            	return 1090609235;
            }
            // The stored password is decrypted and immediately encrypted again with
            // PlatformCipherTool, so the script carries freshly encrypted text, never plain text.
            // passwdencrytalgid is written as 2 next to it.
            byte[] strEncryPwd = PlatformCipherTool.decrypt(nePWD);
            String encryNEPWD = PlatformCipherTool.encrypt(strEncryPwd);
            scriptcmd.addPara("passwd", encryNEPWD, true, true);
            scriptcmd.addPara("passwdencrytalgid", 2, false, false);
            
            // GNE类型为1时导出网关网元参数
            if (commuNE.getDevGneType().intValue() == 1)
            {
                TEEthGne ethGne = TEScriptMgrUtil.getDevGNEInfoByNEID(neID);
                buildGnePara(scriptcmd, ethGne, true);	
                buildNeDCNConfig(scriptcmd,commuNE);
            }
            else
            {
                // GNE
                String gneType = "normal";
                scriptcmd.addPara("gne", gneType, false, true);
                
                // ne gneid 需要按优先级，找到有效的GNE
                int gneid = commuNE.getDevMainGneId();
                int zero = 0;
                if (zero == gneid && null != commuNE.getDevBackup1GneId())
                {
                    gneid = commuNE.getDevBackup1GneId();
                }
                if (zero == gneid && null != commuNE.getDevBackup2GneId())
                {
                    gneid = commuNE.getDevBackup2GneId();
                }
                if (zero == gneid && null != commuNE.getDevBackup3GneId())
                {
                    gneid = commuNE.getDevBackup3GneId();
                }
                
                String neidstr = TEStringUtils.getNEID2Str(gneid);
                scriptcmd.addPara("gneid", neidstr, true, true);
            }
        }
        return 0;
    }
    
    /**
     * 组建D网DCN，D网拓扑配置
     * @param scriptcmd
     * @param commuNE
     */
    private void buildNeDCNConfig(TEScriptCmd scriptcmd,TECommuNE commuNE)
    {
        // Without a main gateway ID nothing is exported here and an info line is logged. A zero
        // main ID still lets the backups be exported, though gnemain itself is left out.
        if (commuNE.getDevMainGneId() != null)
        {
            int mainGneID = commuNE.getDevMainGneId().intValue();
            if(mainGneID != 0)
            {
                scriptcmd.addPara("gnemain", mainGneID, false, false);
            }
            
            // Backups are exported whenever they are non-null, even when their value is 0.
            // hasBackupGne records whether at least one was found.
            boolean hasBackupGne = false;
            if (commuNE.getDevBackup1GneId() != null)
            {
                scriptcmd.addPara("gneback1", commuNE.getDevBackup1GneId().intValue(), false, false);
                hasBackupGne = true;
            }
            if (commuNE.getDevBackup2GneId() != null)
            {
                scriptcmd.addPara("gneback2", commuNE.getDevBackup2GneId().intValue(), false, false);
                hasBackupGne = true;
            }
            if (commuNE.getDevBackup3GneId() != null)
            {
                scriptcmd.addPara("gneback3", commuNE.getDevBackup3GneId().intValue(), false, false);
                hasBackupGne = true;
            }
           
    
            // Lock and auto-restore settings are exported only when at least one backup gateway
            // exists, and each only when it has a value.
            if(hasBackupGne)
            {
				// 锁定
				if (commuNE.getDevIsDcnLocked() != null) {
					scriptcmd.addPara("dcnlock", commuNE.getDevIsDcnLocked().intValue(), false, false);
				}
				// 恢复
				if (commuNE.getDevIsDcnAutoRestore() != null) {
					scriptcmd.addPara("restore", commuNE.getDevIsDcnAutoRestore().intValue(), false, false);
				}
            }
        }
        else
        {
            logger.info("Ne=" + commuNE.getDevID() + " is not config dev main gneid.");
        }
    }
    
    /**
     * 按GNE类型导出网关参数
     * @param scriptcmd
     * @param ethGne
     * @param isGne 是否为网关网元
     */
    private void buildGnePara(TEScriptCmd scriptcmd, TEEthGne ethGne, boolean isGne)
    {
        // A null gateway record adds nothing. The type selects the "gne" value: 1 is ethernet, 2
        // is serial and 3 is tp4. Any other value is only logged and leaves gne unset.
        if (null != ethGne)
        {
            String gneType = "";
            if (1 == ethGne.getDevGneType().intValue())
            {
                gneType = "ethernet";
                scriptcmd.addPara("gne", gneType, false, true);
                // gneid is only added for non-gateway callers. exportCommuPara always passes true,
                // so on that path the gateway's own ID is never written here.
                if (!isGne)
                {
                    scriptcmd.addPara("gneid", ethGne.getDevID().intValue(), false, true);
                }
                
                String devIPStr = ethGne.getDevIP();
                scriptcmd.addPara("ip", devIPStr, true, true);
                
                Integer port = ethGne.getDevPort();
                scriptcmd.addPara("port", port.intValue(), false, false);
                
                if (isGne)
                {
                    // 网关和掩码，未配置时使用默认值
                    String gatewayIP = DEFAULT_GATEWAYIP;
                    String subnetMask = DEFAULT_MASK;
                    TETransNE tene = new TETransNE(ethGne.getDevID());
                    Result<String> resGetway = tene.getDynamicAttr("gatewayIpAddress");
                    if (resGetway.isSucess() && (resGetway.getResultObj() != null))
                    {
                        gatewayIP = resGetway.getResultObj();
                    }
                    Result<String> resMask = tene.getDynamicAttr("neIpMask");
                    if (resMask.isSucess() && (resMask.getResultObj() != null))
                    {
                        subnetMask = resMask.getResultObj();
                    }
                    scriptcmd.addPara("gateway", gatewayIP, true, true);
                    scriptcmd.addPara("subnetbmask", subnetMask, true, true);
                }
            }
            else if (2 == ethGne.getDevGneType().intValue())
            {
                gneType = "serial";
                scriptcmd.addPara("gne", gneType, false, true);
            }
            else if (3 == ethGne.getDevGneType().intValue())
            {
                gneType = "tp4";
                scriptcmd.addPara("gne", gneType, false, true);
            }
            else
            {
                logger.error("error gne type!");
            }
        }
    }
    
    /**
     * Applies one 65537 command to the element neID. It validates in order: command present,
     * command code, neID, physical ID, version range, device type and name. Each failure returns
     * an error code before the final merge. Changes are queued on ctx and merged by updateMo at
     * the end. Exceptions: neremarks merges DevGlobalPara immediately, and precfg and
     * enableintelligence are written straight onto the TETransNE object.
     */
    private int importNEAttr(int neID, TEScriptFile scriptFile)
    {
        int result = 0;
        TEScriptCmd cmd;
        int phyNEID = -1;
        List<String> strParams = null;
        List<TEScriptCmd> cmdList;
        
        logger.error("importNEAttr begin. ne id:"+neID);
        // One Context collects every change record for this import, and the DAO is bound to it so
        // the merges in updateMo and saveNePropertyChanges see those records.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        
        cmdList = new ArrayList<TEScriptCmd>();
        // The file must yield a command, and the first one must carry code 65537; otherwise the
        // same error code is returned for both cases.
        if (!scriptFile.getOneCommand(cmdList))
        {
            return 1090614027;
        }
        
        cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 65537)
        {
            return 1090614027;
        }
        
        strParams = new ArrayList<String>();
        List<Integer> intParams = new ArrayList<Integer>();
        int logicNEID = neID;
        // -1 is the only neID rejected here; the existence of the element is checked after the
        // physical ID is read.
        if (-1 == logicNEID)
        {
            return 1090614037;
        }
        
        // 判断设备物理ID是否跟界面一致
        if (cmd.getPara("neid", strParams, true))
        {
            phyNEID = TEScriptMgrUtil.neStr2neID(strParams.get(0));
        }
        
        DevSysInfo neMO = TEScriptMgrUtil.getNEMOByNEID(logicNEID);
        
        if (null == neMO)
        {
            logger.error("neMO is null for ne id:"+logicNEID);
            return 1090646020;
        }
        
        // 物理ID无效或与网元不一致时不导入
        if ((-1 == phyNEID)
                || neMO.getDevPhyID()!= phyNEID)
        {
            return 1090614037;
        }
        
        // The report starts with the element ID, zero user and client IP, and fixed utcSwitch and
        // cfgState values. Version, type and extra attributes are filled in as the parameters
        // below are read.
        AsonNECfgPara neRpt = new AsonNECfgPara();
        neRpt.neID = BigInteger.valueOf(neID);
        neRpt.usrID = BigInteger.ZERO;
        neRpt.clientIP = BigInteger.ZERO;
        neRpt.utcSwitch = BigInteger.valueOf(0xFF);
        neRpt.cfgState = BigInteger.valueOf(2);
    
        // ne.ver
        strParams = new ArrayList<String>();   
        logger.error("importNEAttr get neVerion begin. ne id:"+neID);
        // Example: ver "0x5B" is stripped to "5B" and parsed as hexadecimal 91. getStrNEVer then
        // turns that into the dotted form that is range-checked. A NumberFormatException from
        // either parse step is logged, and the import continues without a version.
        if (cmd.getPara("ver", strParams, true))
        {
            try
            {
                String verStr = strParams.get(0);
                if (verStr.startsWith("0x"))
                {
                    verStr = verStr.substring(2);
                }
                int neVerion = Integer.parseInt(verStr, 16);
                logger.error("importNEAttr get neVerion begin. neVerion:"+neVerion);
                // 检测版本范围
                verStr = TENEVersionUtil.getStrNEVer(neVerion);
                // The dotted version must lie between the two bounds inclusive, or the import
                // stops with TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF. Fields compare numerically, so a
                // field "01" counts as 1.
                if (compareVerFields(verStr, StringUtil.concatStringWithDot("5", "111", "01", "80")) < 0 || 
                	compareVerFields(verStr, StringUtil.concatStringWithDot("5", "111", "255", "255")) > 0)
                {
                    return TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF;
                }
                neMO.setDevProductVersion(TENEVersionUtil.getStrNEVer(neVerion));
                this.addDevSysInfoChanges(ctx, neMO, "devProductVersion", neVerion);
                neRpt.version = BigInteger.valueOf(neVerion);
            }
            catch (NumberFormatException e)
            {
                logger.error("Faile to import ne version.",e);
            }
        }
        // device页签 设备类型
        if (cmd.getPara("device", true, intParams))
        {
            int deviceType = intParams.get(0);
            if (neMO.getDevTypeID() != deviceType)
            {
                return TE_ERR_NE_NAME_OR_TYPE_NOT_SAME;
            }
            neRpt.neType = BigInteger.valueOf(deviceType);
            
        }
        else
        {
        	neRpt.neType = BigInteger.ZERO;
        	logger.error("importNEAttr get ne type error!");
        }
        
        // ne名称
        strParams = new ArrayList<String>();
        // The unescaped name must match the stored name exactly. The report then gets NEName and,
        // when the element has a charset, a CodeSetType entry. Both are encoded with
        // String.getBytes in the platform default charset.
        if (cmd.getPara("name", strParams, true))
        {
            String neName = strParams.get(0);
            // import脚本时需反转义
            neName = UNESCAPE_NENAME.translate(neName);
            if (!neMO.getDevName().equals(neName))
            {
                return TE_ERR_NE_NAME_OR_TYPE_NOT_SAME;
            }
            
            AsnNameAndValueString nameValue = new AsnNameAndValueString();
            nameValue.name = "NEName".getBytes();
            nameValue.value=String.valueOf(neName).getBytes();
            neRpt.nExAttribList.add(nameValue);
            
            // 增加网元编码集同步
            nameValue=new AsnNameAndValueString();
            nameValue.name= "CodeSetType".getBytes();
        	
            String charSet = neMO.getCharset();
            if(charSet !=null)
            {
            	int codeSet = convertCharsetToNum(charSet);
            	nameValue.value = String.valueOf(codeSet).getBytes();
            	neRpt.nExAttribList.add(nameValue);
            }
        }
        
        // 描述信息
        strParams = new ArrayList<String>();
        if (cmd.getPara("devDescr", strParams, true))
        {
            String devDesr = strParams.get(0);
            neMO.setDevDescr(devDesr);
            this.addDevSysInfoChanges(ctx, neMO, "devDescr", devDesr);
        }
        
        // neremarks 网元备注
        strParams = new ArrayList<String>();
        // neremarks updates the element memo and creates or modifies the DevGlobalPara note.
        // saveNePropertyChanges then merges DevGlobalPara right away instead of waiting for
        // updateMo.
        if (cmd.getPara("neremarks", strParams, true))
        {
            String neMemoInfo = strParams.get(0);

            neMO.setMemo(neMemoInfo);
            this.addDevSysInfoChanges(ctx, neMO, "memo", neMemoInfo);
            
            DevGlobalPara devGlobalPara = TEDaoUtility.doGetDevGlobalParaByNeid(neID);

            // 已存在则修改备注
            if (devGlobalPara != null)
            {
            	devGlobalPara.setDevMemo(neMemoInfo);
                IMOChangeRecord<DevGlobalPara> devGlobalParaRecorder =
                        ctx.addChangeRecord(DevGlobalPara.class);
                devGlobalParaRecorder.addModify(devGlobalPara,
                        Arrays.asList("devMemo"));
            }
            else // 不存在则直接创建新的DevGlobalPara对象
            {
            	devGlobalPara = new DevGlobalPara();
            	devGlobalPara.setDevID(neID);
            	devGlobalPara.setDevMemo(neMemoInfo);
                IMOChangeRecord<DevGlobalPara> devGlobalParaRecorder =
                        ctx.addChangeRecord(DevGlobalPara.class);
                devGlobalParaRecorder.addCreate(devGlobalPara);
            }
            saveNePropertyChanges(ctx);
        }

    	// A fresh DevGlobalPara with the element ID is used for remarks. addDevGlobalParaChanges
    	// then queues it as a create or a modify, depending on whether the element already has a
    	// stored one.
    	DevGlobalPara devGlobalPara = new DevGlobalPara();
    	devGlobalPara.setDevID(neID);
        // remarks 备注
        strParams = new ArrayList<String>();
        if (cmd.getPara("remarks", strParams, true))
        {
            String neMEMO = strParams.get(0);

            // When both remarks and neremarks are present, both set the element memo. remarks runs
            // later, so its value is what neMO finally holds and its change is queued last.
            neMO.setMemo(neMEMO);
            devGlobalPara.setDevMemo(neMEMO);
            this.addDevSysInfoChanges(ctx, neMO, "memo", neMEMO);
            this.addDevGlobalParaChanges(ctx, devGlobalPara, "devMemo", neMEMO);
        }
        
        strParams = new ArrayList<String>();
        if (cmd.getPara("devSysOID", strParams, true))
        {
            String sysOID = strParams.get(0);

            neMO.setDevSysOID(sysOID);
            this.addDevSysInfoChanges(ctx, neMO, "devSysOID", sysOID);
        }

        strParams = new ArrayList<String>();
        if (cmd.getPara("vrc_ver", strParams, true))
        {
            String vrcVerion = strParams.get(0);

            neMO.setRealProductVersion(vrcVerion);
            this.addDevSysInfoChanges(ctx, neMO, "realProductVersion", vrcVerion);
        }
        
        // 导入预配置、智能使能配置
        strParams.clear();
        
        if (cmd.getPara("precfg", strParams, true))
        {
            TETransNE  teneobj = TEServiceCenter.getTENEListIF().getNE(neID);
            String preConfigStr = strParams.get(0);
            // Only the exact text "true" enables pre-configuration; any other value, including
            // "TRUE", stores 0.
            if (preConfigStr.equals("true"))
            {
                teneobj.setDynamicAttr("cPreConfig", String.valueOf(1));
            }
            else
            {
                teneobj.setDynamicAttr("cPreConfig", String.valueOf(0));
            }
            
        }
        
        strParams.clear();
        
        if (cmd.getPara("enableintelligence", strParams, true))
        {
            TETransNE teneobj = TEServiceCenter.getTENEListIF().getNE(neID);
        	
            String asonEnable = strParams.get(0);
            // Only "1" or "0" are stored as the flag; any other text leaves the flag unchanged and
            // sends no event.
            if (asonEnable.equals("1") ||asonEnable.equals("0"))
            {
            	teneobj.setDynamicAttr("asonEnabledFlag", asonEnable);
            }
            
            // 智能使能时发送TE_RELIEVENT_ASONNE_CONFIGED可靠事件
            if (asonEnable.equals("1"))
            {
            	neRpt.isAsonEnable = BigInteger.valueOf(1);
            	
            	// With intelligence enabled, the report built above is sent as reliable event
            	// 2191389 through a new MdpSessionImpl. A VMFException is only logged and the
            	// import carries on.
            	IMessageSession session = new MdpSessionImpl();
            	try {
            		session.sendReliableEvent(2191389, neRpt);
				} catch (VMFException e) {
			        logger.error("send reliable event TE_RELIEVENT_ASONNE_CONFIGED 2191389 with Exception " + e);
				}
            }
        }    
   
        // 增加导入元的同步状态 ，在导入网元信息时导入
        addNeSynState(cmd,ctx,neMO);        
                
        //增加导入时的网元创建时间
        addNeCreateTime(cmd,ctx,neMO);
        
        addLocationName( cmd, ctx, neMO);       
    
        logger.error("importNEAttr get neVerion begin. neMO getDevProductVersion:"+neMO.getDevProductVersion()+",result:"+result);
        //所有修改属性保存数据库
        updateMo(dao,ctx); 
        return result;
    }
    
    private static int compareVerFields(String left, String right)
    {
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        for (int i = 0; i < Math.min(l.length, r.length); i++)
        {
            int diff = Integer.compare(Integer.parseInt(l[i].trim()), Integer.parseInt(r[i].trim()));
            if (diff != 0)
            {
                return diff;
            }
        }
        return Integer.compare(l.length, r.length);
    }
    
    /**
     * Maps a charset name to the CodeSetType number: Default gives 1, GBK 2, either spelling of
     * ISO 8859-1 gives 3, and UTF-8 or any other name gives 4. Matching is case-sensitive, so
     * "gbk" also gives 4. A null charset would throw, and importNEAttr checks for null before
     * calling.
     */
    private int convertCharsetToNum(String charset)
    {
    	if(charset.equals("Default"))
    	{
    		return 1;
    	}
    	else if(charset.equals("GBK"))
    	{
    		return 2;
    	}
    	else if(charset.equals("ISO-8859-1")||charset.equals("ISO8859-1"))
    	{
    		return 3;
    	}
    	else if(charset.equals("UTF-8"))
    	{
    		return 4;
    	}
    	else 
    	{
    		return 4;
    	}
    }

    /**
     * 把NE同步状态数据存入对象
     * @param cmd
     * @param ctx
     * @param neMO
     */
    private void addNeSynState(TEScriptCmd cmd,Context ctx,DevSysInfo neMO )
    {
        List<String> strParams = new ArrayList<String>();
        // "true" becomes sync state 0 and "false" becomes 1, mirroring exportNEAttr. Any other
        // text is passed to Integer.valueOf unchanged, so a number such as "2" is stored as is,
        // while non-numeric text throws NumberFormatException out of the import.
        if (cmd.getPara("synchronized", strParams, true))
        {
            String synChronized = strParams.get(0);
           
            if("true".equals(synChronized))
            {
                synChronized = "0";
            }
            else if("false".equals(synChronized))
            {
                synChronized = "1";
            }
            
            neMO.setSyncState(Integer.valueOf(synChronized));
            this.addDevSysInfoChanges(ctx, neMO, "syncState", Integer.valueOf(synChronized));
        }
    }
    
    private void addNeCreateTime(TEScriptCmd cmd,Context ctx,DevSysInfo neMO) 
    {
    	List<String> strParams = new ArrayList<String>();
    	if (cmd.getPara("buildtime", strParams, true)) 
    	{
    		String neCreateTime = strParams.get(0);
    		
    		// The buildtime text is parsed with the pattern yyyy-MM-dd HH:mm:ssZ and the JVM
    		// default zone. The resulting Calendar replaces the element's creation time.
    		Calendar calendar = DateTimeUtil.parse2Calendar(neCreateTime, TimeZone.getDefault(),"yyyy-MM-dd HH:mm:ssZ");
    		neMO.setCreateTime(calendar);
            this.addDevSysInfoChanges(ctx, neMO, "createTime", calendar);
    	}
    }
    
    /**
     * 添加IP信息修改
     * @param cmd
     * @param ethGne
     * @param ctx
     * @param neMO
     * @param netConf
     */
    private void addNeIP(TEScriptCmd cmd,TEEthGne ethGne ,Context ctx,DevSysInfo neMO,NetConfPara netConf)
    {
        // The ip value is copied onto the element, the gateway record and, when present, the
        // NetConf parameters. Change entries are queued for the gateway record and the NetConf
        // record.
        List<String> strParams = new ArrayList<String>();
        if (cmd.getPara("ip", strParams, false))
        {
            String neIP = strParams.get(0);
            neMO.setDevIP(neIP);
            ethGne.setDevIP(neIP);
            if(netConf != null)
            {
                netConf.setDevIP(neIP);
                this.addNetconfChanges(ctx, netConf, "devIP", neIP);
            }
            this.addCommunInfoChanges(ctx, ethGne, "devIP", neIP);
        }
    }
    
    /**
     * 添加网元端口变更
     * @param cmd
     * @param ethGne
     * @param ctx
     */
    private void addNePort(TEScriptCmd cmd,TEEthGne ethGne,Context ctx)
    {
        List<Integer> intParams = new ArrayList<Integer>();
        // The port is read through the integer overload of getPara and queued as a devPort modify
        // on the gateway record.
        if(cmd.getPara("port", true, intParams))
        {
            int nePort = intParams.get(0);
            ethGne.setDevPort(nePort);
            this.addCommunInfoChanges(ctx, ethGne, "devPort", nePort);
        }
     }
    
    /**
     * 网元位置信息修改
     * @param cmd
     * @param ctx
     * @param neMO
     */
    private void addLocationName(TEScriptCmd cmd, Context ctx, DevSysInfo neMO)
    {
    	List<String> strParams = new ArrayList<String>();
    	// The location is applied only when the script carries a locationname parameter, which
    	// exportNEAttr writes only for elements that have one.
    	if (cmd.getPara("locationname", strParams, true)) 
    	{
    		String locationName = strParams.get(0);
    		neMO.setDevLocation(locationName);
    		this.addDevSysInfoChanges(ctx, neMO, "devLocation", locationName);
    	}
    }
    
    /**
     * 网元SSH端口变更
     * @param cmd
     * @param ctx
     * @param netConf
     */
    private void addSSHport(TEScriptCmd cmd,Context ctx,NetConfPara netConf)
    {
        List<Integer> intParams = new ArrayList<Integer>();
        // A parsed SSH port is dropped when the element has no NetConf parameters, because there
        // is no record to update.
        if(cmd.getPara("sshport", true, intParams))
        {
            int para = intParams.get(0);
            //SSH端口赋值
            if(netConf != null)
            {
                netConf.setPort(para);  
                this.addNetconfChanges(ctx, netConf, "port", para);                
            }
            
        }
    }
    
    /**
     * 把修改后的内容更新到相应MO对象
     * @param dao
     * @param ctx
     */
    private void updateMo(IDao dao,Context ctx)
    {
        // DevSysInfo is merged before DevGlobalPara. On a VMFException the context is rolled back,
        // the error is logged, and the caller is not told.
        try
        {
            dao.merge(DevSysInfo.class, false);
            
            dao.merge(DevGlobalPara.class, false);
        }
        catch (VMFException e)
        {
            logger.error("Modify ne attributes failed:"+e);
            ctx.rollback();
        }
    }
    
    /**
     *DevGlobalPara导入时将需要修改属性加入属性变化队列
     * @param ctx
     * @param devInfo
     * @param filed
     * @param value
     */
    private void addDevGlobalParaChanges(Context ctx,DevGlobalPara devInfo,String filed,Object value)
    {
        
        // Decides create or modify by looking up a stored DevGlobalPara for the same element.
        // Example: element 12 without a stored note queues a create of devInfo; with one, it
        // queues a modify of the named field carrying the new value and a null old value.
        if(null == devInfo)
        {
            return;
        }
        
       //判断当前对象时新增还是修改
        if(null == TEScriptMgrUtil.doGetDevGlobalParaByNeid(devInfo.getDevID()))
        {    
            ctx.addChangeRecord(DevGlobalPara.class).addCreate(devInfo);
        }
        else
        {  
            ctx.addChangeRecord(DevGlobalPara.class).addModify(devInfo, new PropertyChangeItem(filed, value, null));
        }
    }
    
    /**
     *DevSysInfo导入时将需要修改属性加入属性变化队列
     * @param ctx
     * @param devSysInfo
     * @param filed
     * @param value
     */
    private void addDevSysInfoChanges(Context ctx,DevSysInfo devSysInfo,String filed,Object value)
    {
        // The element is known to exist, so only a modify is queued: the named property with the
        // new value and a null old value. A null object is silently ignored.
        if(null == devSysInfo)
        {
            return;
        }
        // 网元已存在，只做修改
        ctx.addChangeRecord(DevSysInfo.class).addModify(devSysInfo,
                new PropertyChangeItem(filed, value, null));
    }
    
    /**
     * 通信信息导入时将需要修改属性加入属性变化队列
     * @param ctx
     * @param ethGNE
     * @param filed
     * @param value
     */
    private void addCommunInfoChanges(Context ctx,TEEthGne ethGNE,String filed,Object value)
    {
        if(null == ethGNE)
        {
            return;
        }
        // Same pattern for the gateway record: one modify entry per property, a null object
        // ignored.
        ctx.addChangeRecord(TEEthGne.class).addModify(ethGNE,
                new PropertyChangeItem(filed, value, null));
    }


    
    /***
     * NetConfPara属性变化加入队列
     * @param ctx
     * @param netConfPara
     * @param filed
     * @param value
     */
    private void addNetconfChanges(Context ctx,NetConfPara netConfPara,String filed,Object value)
    {
        if(null == netConfPara)
        {
            return;
        }
        // Same pattern for NetConf parameters: one modify entry per property, a null object
        // ignored.
        ctx.addChangeRecord(NetConfPara.class).addModify(netConfPara,
                new PropertyChangeItem(filed, value, null));
    }


    /**
     * 导出网元扩展属性
     * @param neID
     * @param scriptFile
     * @return
     */
    private int exportNEExtAttr(int neID, TEScriptFile scriptFile)
    {
        TEScriptCmd scriptcmd = new TEScriptCmd();
        // Builds a separate 65538 command holding the DCN gateway list as physical-ID strings.
        // Without a communication record the command is still written, with no parameters.
        scriptcmd.setCmdCode(65538);
        //GNE
        TECommuNE commuNE = TEScriptMgrUtil.getDevCommuInfoByNEID(neID);
        if(null != commuNE)
        {
        	// gnemain
            int gNEMainID = commuNE.getDevMainGneId();
            addGNEIDStr(gNEMainID, "gnemain", scriptcmd);
            
            // -1 marks a backup slot with no value. addGNEIDStr then finds no record for that ID
            // and adds nothing for the slot.
            int backGNE1 = -1;
            if(commuNE.getDevBackup1GneId() != null)
            {
                backGNE1 = commuNE.getDevBackup1GneId();
            }
            
            int backGNE2 = -1;
            if(commuNE.getDevBackup2GneId() != null)
            {
                backGNE2 = commuNE.getDevBackup2GneId();
            }
            
            int backGNE3 = -1;
            if(commuNE.getDevBackup3GneId() != null)
            {
                backGNE3 = commuNE.getDevBackup3GneId();
            }

            // gneback1
            addGNEIDStr(backGNE1, "gneback1", scriptcmd);

        	// gneback2
            addGNEIDStr(backGNE2, "gneback2", scriptcmd);

			// gneback3
            addGNEIDStr(backGNE3, "gneback3", scriptcmd);

			// Lock and restore are exported only when at least one backup slot had a value.
			if ((-1 != backGNE1)
					|| (-1 != backGNE2)
					|| (-1 != backGNE3)) // 至少有一个GNE备份
            {
                // dcnlock
                scriptcmd.addPara("dcnlock", commuNE.getDevIsDcnLocked().intValue(), true, true);
        
                // restore
                scriptcmd.addPara("restore", commuNE.getDevIsDcnAutoRestore().intValue() , true, true);
            }
        }
        scriptFile.writeCommand(scriptcmd);
        
        return 0;
    }
    
    /**
     * Reads one 65538 command and copies the gateway IDs it contains onto the element's TECommuNE
     * record. The record is then merged with its own Context and DAO. A wrong command or a missing
     * record returns an error code; a merge failure is rolled back and still returns 0.
     */
    private int importNEExtAttr(int neID, TEScriptFile scriptFile)
    {
        int result = 0;
        TEScriptCmd cmd;
        List<String> strParams = null;
        List<TEScriptCmd> cmdList;
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        cmdList = new ArrayList<TEScriptCmd>();
        if (!scriptFile.getOneCommand(cmdList))
        {
            return 1090614027;
        }
        
        cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 65538)
        {
            return 1090614027;
        }
        TECommuNE commuNE = TEScriptMgrUtil.getDevCommuInfoByNEID(neID);
        
        if(null == commuNE)
        {
            logger.error("import ne extend attr fail, neID:"+neID);
            return 1090614038;
        }
        
        strParams = new ArrayList<String>();
        // gnemain
        if (cmd.getPara("gnemain", strParams, false))
        {
            String mainGNEID = strParams.get(0);
            // Gateway IDs arrive as physical-ID strings and are turned back into numeric IDs with
            // neStr2neID before being stored.
            int gneMainID = TEScriptMgrUtil.neStr2neID(mainGNEID);
            commuNE.setDevMainGneId(gneMainID);
            this.addCommuNEChanges(ctx, commuNE, "devMainGneId", gneMainID);
        }
        
        // gneback1
        if (cmd.getPara("gneback1", strParams, false))
        {
            String backGNE1 = strParams.get(0);
            int backGNE1ID = TEScriptMgrUtil.neStr2neID(backGNE1);
            commuNE.setDevBackup1GneId(backGNE1ID);
            this.addCommuNEChanges(ctx, commuNE, "devBackup1GneId", backGNE1ID);
        }
        
    	// gneback2
        if (cmd.getPara("gneback2", strParams, false))
        {
            String backGNE2 = strParams.get(0);
            int backGNE2ID = TEScriptMgrUtil.neStr2neID(backGNE2);
            commuNE.setDevBackup2GneId(backGNE2ID);
            this.addCommuNEChanges(ctx, commuNE, "devBackup2GneId", backGNE2ID);
        }

		// gneback3
        if (cmd.getPara("gneback3", strParams, false))
        {
            String backGNE3 = strParams.get(0);
            int backGNE3ID = TEScriptMgrUtil.neStr2neID(backGNE3);
            commuNE.setDevBackup3GneId(backGNE3ID);
            this.addCommuNEChanges(ctx, commuNE, "devBackup3GneId", backGNE3ID);
        }
        
        try
        {
            // Only TECommuNE is merged here; the import queues no other record types.
            dao.merge(TECommuNE.class, false);
        }
        catch (VMFException e)
        {
            logger.error("Modify ne commu attributes failed:"+e);
            ctx.rollback();
        }
        
        return result;
    }
    
    /** 
     * commune 导入时将需要修改属性加入属性变化队列
	 * @param ctx
	 * @param neCommu
	 * @param filed
	 * @param value
	 */
	private void addCommuNEChanges(Context ctx,TECommuNE neCommu,String filed,Object value)
	{
	   if(null == neCommu)
	   {
	       return;
	   }
	   // One modify entry per property on the communication record, with a null old value; a null
	   // record is ignored.
	   ctx.addChangeRecord(TECommuNE.class).addModify(neCommu,
	           new PropertyChangeItem(filed, value, null));
	}

    /**
     * 导出拓扑图坐标属性<br/>
     */
    private int exportTopoAttr(int neID, TEScriptFile scriptFile)
    {
        TEScriptCmd scriptcmd = null;
        
        scriptcmd = new TEScriptCmd();
        // Code -1 marks an annotation line. It is written first because the same command object is
        // cleared and reused for the 65540 position command.
        scriptcmd.setCmdCode(-1);
        scriptcmd.addPara("annotation",
                "// Subnet Information",
                false,
                true);
                
        scriptFile.writeAnnotationCommand(scriptcmd);
        
        scriptcmd.deleteAllPara();
        scriptcmd.setCmdCode(65540);
        scriptcmd.addPara("pos",
                TEScriptMgrUtil.getNETopoPosInfo(neID),
                false,
                true);
                
        // The subnet lookup here passes true, while exportNEAttr passes false for the same
        // element.
        String neSubStr = TEScriptMgrUtil.getNESubNetInfo(neID, true);
        
        if (null != neSubStr)
        {
            scriptcmd.addPara("subnet", neSubStr, true, true);
        }
        
        scriptFile.writeCommand(scriptcmd);
        
        return 0;
    }
    
    private int importTopoAttr(int neID, TEScriptFile scriptFile)
    {
        int result = 0;
        
        return result;
    }
    
    /**
     * 根据GNE设备ID获取网元ID字符串
     * @param gneID
     * @return neIDStr
     */
    private String getGNENEIDStr(int gneID)
    {
        String neIDStr = null;
        
        // Resolves a gateway device ID to its physical ID string. Returns null when no
        // communication record exists for that ID, for example for the -1 sentinel.
        TECommuNE commuGNEMainNE = TEScriptMgrUtil.getDevCommuInfoByDevId(gneID);
        if (null != commuGNEMainNE)
        {
            int phyDevID = commuGNEMainNE.getDevPhyID();
            neIDStr = TEStringUtils.getNEID2Str(phyDevID);
        }
        
        return neIDStr;
    }
    
   
    /**
     * GNE处理
     * @param gneID
     * @param pnStr
     * @param scriptcmd
     */
    private void addGNEIDStr(int gneID, String pnStr, TEScriptCmd scriptcmd)
    {
        String neIDStr = null;
		
        // The parameter is added only when the gateway resolves, so unknown IDs leave no entry in
        // the command.
        neIDStr = getGNENEIDStr(gneID);
        
        if (null != neIDStr)
        {
            scriptcmd.addPara(pnStr, neIDStr, true, true);
        }
    }

    /**
     * 将创建时间的各字段按UTC时区重建
     * @param originalTime 原始创建时间
     * @return UTC时区的创建时间
     */
	private Calendar getLocalCreatTime(Calendar originalTime)
	{
		// Copies year, month, day, hour, minute and second of the original calendar, read in its
		// own zone, into a UTC calendar. The wall-clock fields are kept but relabelled as UTC.
		// Example: 10:00:00 in a UTC+8 calendar becomes 10:00:00 UTC, which is eight hours later
		// as an instant.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.set(originalTime.get(Calendar.YEAR), originalTime.get(Calendar.MONTH), originalTime.get(Calendar.DATE),
				originalTime.get(Calendar.HOUR_OF_DAY), originalTime.get(Calendar.MINUTE),
				originalTime.get(Calendar.SECOND));
		return cal;
	}
    
    /**
     * getSequence.
     * 
     * @return int
     */
    @Override
    public int getSequence()
    {
        // A fixed value of 1 is reported to the script service for this handler.
        return 1;
    }
        
    private void saveNePropertyChanges(Context ctx)
    {
        // Nothing is merged when the context holds no changes at all.
        if (CollectionUtils.isEmpty(ctx.getAllChanges()))
        {
            logger.info("[SaveNePropertyChanges]no data changes!");
            return;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        try
        {      	
            // Only DevGlobalPara is merged here, and only when it has pending records. A
            // VMFException is logged without rollback, unlike in updateMo.
            if (!CollectionUtils
                    .isEmpty(ctx.getChangeRecord(DevGlobalPara.class).getAllChanges()))
            {
                dao.merge(DevGlobalPara.class, false);
            }
           
        }
        catch (VMFException e)
        {
            logger.error("[ModifyNE]modify neid failed!",
                    e);
        }
    }

}
