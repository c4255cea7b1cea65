/*
 * Handles the set-domain command for a batch of NEs. Each entry's name/value pairs become device
 * operations for the TSDN switch or for the domain ID list, and one command per NE carries them
 * all through TENECommMgr. When that command returns 0, each operation's first fault code is read.
 * Code "0" stores the sent value as a dynamic NE attribute, and for the TSDN switch it also sends
 * an NE attribute change event; any other code adds an error entry to the response. NE names are
 * looked up in the database once, up front, and reused in the error entries and in the operation
 * log written for each NE.
 */
package com.huawei.trans.trans_devicemgr.nedomain;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnSetDomainInfo;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnSetNEDomainInfoReq;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnSetNEDomainInfoRsp;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TESetAsnVrpDomainTask {
    
    private final Logger LOGGER = LoggerFactory.getLogger(TESetAsnVrpDomainTask.class);
    
    private final int SET_NEDOMAIN_INFO = 2181980;
    
    private final String OPERATENAME = "Set node info";
    
    private static final String TE_AREA_ID = "1";
    
    /**
     * TSDN使能
     */
    public static final String TSDN_ENABLE = "2";
    
    /**
     * TSDN去使能
     */
    public static final String TSDN_DISABLED = "00";
    
    /**
     * 设置WDM域信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2181980)
    public void onSetWDMDomainNes(AsnSetNEDomainInfoReq req, AsnSetNEDomainInfoRsp rsp, Task task) {
        // A null or empty list ends the task at once with result 0: no command is sent and nothing
        // is logged.
        if (CollectionUtils.isEmpty(req.asnSetDomainInfoList)) {
            rsp.errInfo.result = BigInteger.valueOf(0);
            return;
        }
        
        // Names are fetched in one query before the loop. The map is empty if that query failed,
        // and an NE without a database record has no entry.
        Map<Integer, String> neNameMap = getNeNameMap(req);
        
        for (Object obj : req.asnSetDomainInfoList) {
            AsnSetDomainInfo domainInfo = (AsnSetDomainInfo) obj;
            int neID = domainInfo.neID.intValue();
            
            // Only entries named setsdnfunction or setdomainid produce operations, so this list
            // can be empty.
            List<Operation> operList = getOperList(domainInfo, neID);
            
            //发送命令
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
            
            // Per-operation results are read only when the whole command returned 0. Otherwise
            // one error entry with the command's return code is added to rsp for this NE, and the
            // log below is still written.
            if (result.retCode == 0) {
                for (Operation oper : operList) {
                    // Operations with no output or no fault are skipped: they neither update the
                    // NE nor add an error entry.
                    Output output = oper.getOutput(0);
                    if (output == null || output.getFault(0) == null) {
                        continue;
                    }

                    Fault fault = output.getFault(0);
                    // The part the input carries tells the two operation kinds apart: getOperList
                    // sets enabledFlag only on the TSDN switch operation and domainidlist only on
                    // the domain ID operation.
                    if (fault.getCode().equals("0")) {
                        String value = oper.getInput().getPartValue("enabledFlag");
                        
                        if (StringUtils.isNotEmpty(value)) {
                            TETransNE teNe = TEServiceFactory.getTENEListIF().getNE(neID);
                            teNe.setDynamicAttr("tsdnEnabledFlag", value);
                            
                            // Only the exact string "00" counts as disabled; any other non-empty
                            // value, such as "2" or "01", gives true.
                            boolean tsdnEnabledFlag = TSDN_DISABLED.equals(value) ? false : true;
                            sendNeAttrChangeRpt(teNe, tsdnEnabledFlag);
                        } else {
                            String ids = oper.getInput().getPartValue("domainidlist");
                            TETransNE teNe = TEServiceFactory.getTENEListIF().getNE(neID);
                            // Stores the hex string as sent to the device, that is, without the 8
                            // leading characters that getOperList strips.
                            teNe.setDynamicAttr("domainidList", ids);
                        }
                    } else {
                        AsnErrInfo errInfo = new AsnErrInfo();
                        // new BigInteger throws NumberFormatException if the fault code is not a
                        // decimal integer.
                        errInfo.errCode = new BigInteger(fault.getCode());
                        // An empty name is used if neID has no entry in the name map, as happens
                        // when the database query in getNeNameMap failed.
                        errInfo.strObjName = StringUtils.defaultString(neNameMap.get(neID)).getBytes();
                        errInfo.strOperDesc = "".getBytes();
                        rsp.errInfo.errList.add(errInfo);
                    }
                }
                
                // Set for each NE whose command returned 0, so per-operation failures show only in
                // errList, not in result.
                rsp.errInfo.result = BigInteger.ZERO ;
            } else {
                AsnErrInfo errInfo = new AsnErrInfo();
                errInfo.errCode = BigInteger.valueOf(result.retCode);
                errInfo.strObjName = StringUtils.defaultString(neNameMap.get(neID)).getBytes();
                errInfo.strOperDesc = "".getBytes();
                rsp.errInfo.errList.add(errInfo);
            }
            //写日志
            String ipAddress = intToIp(task.getMsg().mheader.senderProcIP);
            int userid = req.userID.intValue();
            // May be null when the NE has no entry in the name map.
            String operateObject = neNameMap.get(neID);
            writeLog(operList , ipAddress, userid, operateObject);
        }
    }
    
    /**
     * Publishes the new TSDN state as an NE attribute change. One QAsnNEInfo carries the NE's ID,
     * name, type and version plus the extra attribute NE-ATTR-NEFLAGS. It is wrapped in a
     * QAsnSetNEInfoReq with user ID 10 and sent as reliable event 2191377, which the error message
     * names TE_RELIEVENT_NE_ATTR_CHG_RPT. A failed send is only logged, so the attribute already
     * stored on the NE stays changed.
     */
    private void sendNeAttrChangeRpt(TETransNE teNe, boolean tsdnEnabledFlag) {
        QAsnNEInfo asn = new QAsnNEInfo();
        asn.neID = teNe.getDevID();
        asn.name = teNe.getNEName().getBytes();
        asn.neType = teNe.getNeType();
        asn.version = teNe.getVersion().getBytes();
        
        QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
        nameValue.name = "NE-ATTR-NEFLAGS".getBytes();
        // true maps to TSDN_ENABLE ("2") and false to "0", not to the TSDN_DISABLED value "00"
        // that the device input uses.
        nameValue.value = (tsdnEnabledFlag == true ? TSDN_ENABLE : "0").getBytes();
        
        asn.exAttribList = new QAsnNVSList();
        asn.exAttribList.add(nameValue);
        
        QAsnSetNEInfoReq rpt = new QAsnSetNEInfoReq();
        rpt.userID = 10;
        rpt.neInfoList.add(asn);
        
        rpt.attrTemplate = new QAsnNEInfoTemplate();
        rpt.attrTemplate.exAttribList = new QAsnColumn();
        rpt.attrTemplate.exAttribList.strCondition = "enable".getBytes();
        
        try {
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(2191377, rpt);
            
            // Logs the sent NE info at warn level, truncated to AsnUtil's print size.
            LOGGER.warn(asn.getClass().getName() + "=" + AsnUtil.toString(asn, AsnUtil.getAsnPrintTruncateSize()));
        } catch (VMFException e) {
            LOGGER.error("sendReliableEvent TE_RELIEVENT_NE_ATTR_CHG_RPT fail, ", e);
        }
    }
    
    /**
     * Writes one log record per operation, with the description text read from the language
     * resource file funcdesres_<language>.ini under RESOURCE_PROFILE_PATH. The record's error code
     * and result come from the operation's first fault entry.
     */
    private void writeLog(List<Operation> operList, String ipAddress, int userid , String operateObject){
        for(Operation oper : operList ){
            //记录日志
            TELogInfo logInfo = new TELogInfo();
            logInfo.setCmdID(SET_NEDOMAIN_INFO);
            logInfo.setLocation(ipAddress);
            logInfo.setUserID(userid);   
            logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            StringBuffer filePath = new StringBuffer();
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
            filePath.append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
            //拼装参数
            String desc = "";
            String flag = oper.getInput().getPartValue("enabledFlag");
            if (StringUtils.isNotEmpty(flag)) {
                String flagValue = "";
                // Same rule as in onSetWDMDomainNes: only "00" is logged as disabled.
                if ("00".equals(flag)) {
                    flagValue = res.getString("DISABLED_TSDN");
                } else {
                    flagValue = res.getString("ENABLE_TSDN");
                }
                
                desc = res.getString("TSDN_Switch") + flagValue;
            } else {
                // The domain list is split into 4-character hex IDs and written in decimal:
                // "000A0014" gives "000A" and "0014", then "10,20". The string must be non-empty
                // with a length that is a multiple of 4; otherwise substring throws
                // StringIndexOutOfBoundsException.
                String str = oper.getInput().getPartValue("domainidlist");
                List<String> idList = new ArrayList<String>(str.length());

                for (int i = 0; i < str.length(); i = i + 4) {
                idList.add(str.substring(i, i + 4));
                }

                StringBuffer buf = new StringBuffer();
                for (String id : idList) {
                    buf.append(Integer.parseInt(id, 16)).append(",");
                }

                String ids = buf.toString();
                // Drops the trailing comma left by the loop above.
                ids = ids.substring(0, ids.length() - 1);
                desc = res.getString("DomainID") + ids;
            }
            logInfo.setOperateDesc(desc);
            logInfo.setOperateName(this.OPERATENAME);
            logInfo.setOperateObject(operateObject);

            // An operation without an output or fault entry has no code and is logged as failed.
            Output output = oper.getOutput(0);
            String errCode = (output == null || output.getFault(0) == null) ? null : output.getFault(0).getCode();
            if(StringUtils.isNotEmpty(errCode)){
                logInfo.setErrCode(Integer.parseInt(errCode));
            }

            // Result 0 means success and 2 means failure. A code such as "00" also parses to 0 and
            // counts as success, while a non-numeric code already throws NumberFormatException in
            // the parseInt above.
            if( StringUtils.isNotEmpty(errCode) && 0 == Integer.parseInt(errCode)){
                logInfo.setResult(0);
            }else{
                logInfo.setResult(2);
            }
            TELogMgr.writeLog(logInfo);
        }
    }
    
    private String intToIp(int i) {
         return (i >> 24 & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + ((i >> 8) & 0xFF) + "."+(i & 0xFF); 
    }
    
    /**
     * Builds an NE ID to NE name map with one DAO query over all NE IDs in the request. Duplicate
     * IDs collapse into one key. On VMFException the error is logged and an empty map is returned,
     * so callers must cope with missing names.
     */
    private Map<Integer, String> getNeNameMap(AsnSetNEDomainInfoReq req) {
        Map<Integer, String> neNameMap = new HashMap<Integer, String>();
        
        List<Integer> neIDList = new ArrayList<Integer>(req.asnSetDomainInfoList.size());
        
        for (Object obj : req.asnSetDomainInfoList) {
            AsnSetDomainInfo domainInfo = (AsnSetDomainInfo) obj;
            neIDList.add(domainInfo.neID.intValue());
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<DevSysInfo> devList = null;
        
        try {
            devList = dao.queryByNeID(DevSysInfo.class, neIDList, false);
        } catch (VMFException e) {
            LOGGER.error("query ne from db error. ", e);
            return neNameMap;
        }
        
        for (DevSysInfo dev : devList) {
            neNameMap.put(dev.getDevID(), dev.getDevName());
        }
        return neNameMap;
    }
    
    /**
     * Turns an entry's name/value pairs into device operations, keeping their order.
     * setsdnfunction becomes a TSDN switch operation with the value as enabledFlag, and
     * setdomainid becomes a support-function operation with funtype 1 and the domain list; other
     * names are ignored.
     */
    private ArrayList<Operation> getOperList(AsnSetDomainInfo domainInfo, int neID){
        ArrayList<Operation> operList  = new ArrayList<>();
        
        for (Object nvobj : domainInfo.operationList) {
            AsnNameAndValueString nvStr = (AsnNameAndValueString) nvobj;
            String nvName = new String(nvStr.name);
            if (nvName.equals("setsdnfunction")) {
                Operation tsdnOper = TECreateObjectFactory.getOperation(neID, "NSCMD_TSDN_ADAPT_SET_TSDN_SWITCH");
                String nvValue = new String(nvStr.value);
                tsdnOper.getInput().setPartValue("enabledFlag", nvValue);
                operList.add(tsdnOper);
            } else if (nvName.equals("setdomainid")) {
                Operation domainIDOper = TECreateObjectFactory.getOperation(neID,
                        "NSCMD_ION_LIM_SET_SUPPORT_FUN");
                domainIDOper.getInput().setPartValue("funtype", "1");
                String nvValue = new String(nvStr.value);
                // The first 8 characters of the value are dropped, and the rest is the domain ID
                // list at 4 characters per ID. A 16-character value leaves 8 characters, so
                // domainidnum is 2. A value shorter than 8 characters makes substring throw.
                String domainid = nvValue.substring(8, nvValue.length());
                int domainidnum = domainid.length() / 4;
                domainIDOper.getInput().setPartValue("domainidnum", String.valueOf(domainidnum));
                domainIDOper.getInput().setPartValue("domainidlist", domainid);
                operList.add(domainIDOper);
            }
        }
        return operList;
    }
}
