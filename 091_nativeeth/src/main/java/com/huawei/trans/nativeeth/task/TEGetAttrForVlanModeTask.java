/*
 * Answers a per-port VLAN-mode query. decode copies the request's ports into portlist, and encode
 * then builds one response entry per port from database records. For each port, encode derives an
 * FDN from the port index and looks up the Interface to get the port's name. It then reads that
 * interface's EthernetIf encapsulation and link type. It also scans the device's L2vpnAc and
 * VplsAc records to decide whether the port is used and to collect VLAN IDs from Ethernet
 * sub-interfaces. Exceptions that reach the framework become an error code in processError.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnAttrForVlanMode;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnGetAttrForVlanModeByPortReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnGetAttrForVlanModeByPortRsp;
import com.huawei.trans.nativeeth.util.CommandCode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class TEGetAttrForVlanModeTask extends
        AbstractQTask<QAsnGetAttrForVlanModeByPortReq, QAsnGetAttrForVlanModeByPortRsp>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEGetAttrForVlanModeTask.class);
    
    /**
     * Default VMF database DAO used by every query in encode and getEthSubIf.
     */
    private IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    /**
     * Holds the request ports for this task object; decode fills it and encode reads it.
     */
    List<QAsnAttrForVlanMode> portlist = new ArrayList<QAsnAttrForVlanMode>();
    
    @Override
    protected void executeTask(QAsnGetAttrForVlanModeByPortReq req,
            QAsnGetAttrForVlanModeByPortRsp rsp, Task task) {
        // Order matters: encode walks portlist, which is empty until decode has filled it from the
        // request.
        decode(req);
        encode(rsp);
    }
    
    /**
     * change QAsnGetAttrForVlanModeByPortReq to List<QAsnAttrForVlanMode> portlist
     * @param req
     */
    private void decode(QAsnGetAttrForVlanModeByPortReq req) {
        for(Object obj : req.portList){
            // Every element of req.portList must be a QAsnAttrForVlanMode, or the cast throws
            // ClassCastException and the task ends.
            QAsnAttrForVlanMode port = (QAsnAttrForVlanMode) obj;
            this.portlist.add(port);
        }
    }
  
    /**
     * get data from database
     * @param rsp
     */
    private void encode(QAsnGetAttrForVlanModeByPortRsp rsp) {
        
        // Emptied first so the response holds only the entries built in this loop.
        rsp.portVlanModeList.clear();
        for(QAsnAttrForVlanMode op:portlist){
            // The new entry copies the four port index fields and the direction from the request
            // entry; the other fields come from the queries below.
            QAsnAttrForVlanMode rp = new QAsnAttrForVlanMode();
            rp.portIndex.oneID = op.portIndex.oneID;
            rp.portIndex.neID = op.portIndex.neID;
            rp.portIndex.portID = op.portIndex.portID;
            rp.portIndex.slotID = op.portIndex.slotID;
            rp.portDirection = op.portDirection;
            Interface ifMo = new Interface();
            List<Interface> MOlist = new ArrayList<Interface> ();
            // The FDN from encodeFDN, together with neID as devID, is the key for the Interface
            // lookup.
            String fdn = encodeFDN(op);
            ifMo.setDevID(op.portIndex.neID);
            ifMo.setFdn(fdn);
            MOlist.add(ifMo);
            String ifName = null;
            try {
                // Only the first matching Interface is used, and only for its ifName.
                Collection<Interface> ifMos = DAO.queryByFields(Interface.class, new String[]{"devID","fdn"}, MOlist, false);
                
                // A port with no matching Interface is skipped, so it gets no entry in the
                // response.
                if (ifMos.isEmpty()) {
                    LOGGER.error("[TEGetAttrForVlanModeTask]ifName is empty");
                    continue;
                }
                ifName = ifMos.iterator().next().getIfName();
            } catch (VMFException e) {
                // A query error is only logged; ifName stays null and the port is still processed.
                LOGGER.error("[TEGetAttrForVlanModeTask] query db error.",e);
            }
            
            List<EthernetIf> eth = new ArrayList<EthernetIf>();
            // The EthernetIf template is keyed by devID, vrID fixed at 0 and the interface name
            // found above.
            EthernetIf ethernetIf = new EthernetIf();
            ethernetIf.setDevID(op.portIndex.neID);
            ethernetIf.setVrID(0);
            ethernetIf.setIfName(ifName);
            eth.add(ethernetIf);
            try {
                Collection<EthernetIf> res = DAO.queryByFields(EthernetIf.class, new String[]{"devID", "vrID", "ifName"}, eth, false);
                // If no EthernetIf matches, portEcapType and portTag keep the values of the new
                // entry.
                if(!res.isEmpty()){
                    EthernetIf out = res.iterator().next();
                    // Encap values 1, 2 and 3 map to the CommandCode ENCAP constants; any other
                    // value is copied unchanged, so 5 stays 5.
                    int ecap = out.getEncapType();
                    // tag starts at -1, so a null link type falls to the else branch and is
                    // reported as -1. Values 1, 2 and 3 map to the TAG constants.
                    int tag = -1;
                    if (null != out.getLinkType()) {
                        tag = out.getLinkType();
                    }
                    //encap
                    if(ecap == 1){
                        rp.portEcapType = CommandCode.ENCAP_NULL_FORNBI;
                    }else if(ecap == 2){
                        rp.portEcapType = CommandCode.ENCAP_8021Q_FORNBI;
                    }else if(ecap == 3){
                        rp.portEcapType = CommandCode.ENCAP_QINQ_FORNBI;
                    }else{
                        rp.portEcapType = ecap;                    
                    }
                    //tag
                    if(tag == 1){
                        rp.portTag = CommandCode.TAG_TAGAWARE_FORNBI;
                    }else if(tag == 2){
                        rp.portTag = CommandCode.TAG_ACCESS_FORNBI;
                    }else if(tag == 3){
                        rp.portTag = CommandCode.TAG_HYBRID_FORNBI;
                    }else{
                        rp.portTag = tag;
                    }
                }
            } catch (VMFException e) {
                LOGGER.error("[TEGetAttrForVlanModeTask] query db error.",e);
            }
            
            //used
            boolean isUsedbyEline = false;
            // L2vpnAc matches set isUsedbyEline and VplsAc matches set isUsedbyElan; either one
            // makes portUsed 1.
            boolean isUsedbyElan = false;
            L2vpnAc l2Mo = new L2vpnAc();
            List<L2vpnAc> l2MOlist = new ArrayList<L2vpnAc> ();
            l2Mo.setDevID(op.portIndex.neID);
            l2MOlist.add(l2Mo);   
            // Collects the VLAN IDs that getEthSubIf finds for matching ACs; they become the
            // entry's vlanList.
            List<Integer> l2ret = new ArrayList<Integer>();
            try {
                // Reads every L2vpnAc of the device and filters by name in the loop, not in the
                // query.
                Collection<L2vpnAc> l2Mos = DAO.queryByFields(L2vpnAc.class, new String[]{"devID"}, l2MOlist, false);
                for (L2vpnAc tmp : l2Mos) {
                    String interfaceName = tmp.getInterfaceName();
                    // An AC matches when its whole name equals ifName, or when the part before the
                    // first dot does. For example, with ifName GE0/1/1, the AC GE0/1/1.100
                    // matches, but GE0/1/10.5 contains the name and still fails because its main
                    // part differs.
                    if(interfaceName.contains(ifName)){
                        if(interfaceName.contains(".")){
                            String mainName = interfaceName.split("\\.")[0];
                            if(mainName.equals(ifName)){
                                isUsedbyEline = true;
                                int portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(interfaceName);
                                // This loop does not stop at the first match, so VLAN IDs from
                                // every matching AC are collected.
                                getEthSubIf(portType,tmp,l2ret);
                            }
                        }else{
                            if(interfaceName.equals(ifName)){
                                isUsedbyEline = true;
                                int portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(interfaceName);
                                getEthSubIf(portType,tmp,l2ret);
                            }
                        }                          
                    }
                }
            } catch (VMFException e) {
                // A failure here, including one thrown by getEthSubIf, is logged, and the VLAN IDs
                // already added are kept.
                LOGGER.error("[TEGetAttrForVlanModeTask] query db error.",e);
            }
            VplsAc vplsMo = new VplsAc();
            List<VplsAc> vplsMOlist = new ArrayList<VplsAc> ();
            vplsMo.setDevID(op.portIndex.neID);
            vplsMOlist.add(vplsMo);   
            try {
                // Uses the same name-matching rule as the L2vpnAc scan, but one match is enough,
                // so the loop breaks.
                Collection<VplsAc> vplsMos = DAO.queryByFields(VplsAc.class, new String[]{"devID"}, vplsMOlist, false);
                for (VplsAc tmp : vplsMos) {
                    String interfaceName = tmp.getInterfaceName();
                    if(interfaceName.contains(ifName)){
                        if(interfaceName.contains(".")){
                            String mainName = interfaceName.split("\\.")[0];
                            if(mainName.equals(ifName)){
                                isUsedbyElan = true;
                                break;
                            }
                        }else{
                            if(interfaceName.equals(ifName)){
                                isUsedbyElan = true;
                                break;
                            }
                        }                          
                    }
                }
            } catch (VMFException e) {
                LOGGER.error("[TEGetAttrForVlanModeTask] query db error.",e);
            }
            // portUsed is 1 when either flag is set and 0 otherwise.
            rp.portUsed = isUsedbyEline ? (1) : ( isUsedbyElan ? 1 : 0);
         
            //vlanlist
            rp.vlanList = new QAsnTinyIntList();
            rp.vlanList.addAll(l2ret);
            rsp.portVlanModeList.add(rp);
            // Success is written inside the loop, so it is set only when at least one port gets
            // this far. If every port is skipped or none was requested, errCode keeps its earlier
            // values.
            rsp.errCode.isSuccess = true;
            rsp.errCode.retCode = 0;
        }
    }
    
    /**
     * Adds VLAN IDs for one L2vpnAc, but only when portType is the ethernet sub-interface code.
     * Query exceptions propagate to the caller's catch.
     */
    private void getEthSubIf(int portType,L2vpnAc tmp,List<Integer> l2ret) throws VMFException
    {
        if(portType == 65559){//ethernet sub-interface
            EthSubIf subIf = new EthSubIf();
            subIf.setDevID(tmp.getDevID());
            subIf.setVrID(tmp.getVrID());
            subIf.setIfName(tmp.getInterfaceName());

            // Key lookup by the AC's devID, vrID and full interface name; only the first EthSubIf
            // returned is used.
            Collection<EthSubIf> subIfs = DAO.queryByKey(EthSubIf.class, Arrays.asList(subIf), false);
            if (subIfs.iterator().hasNext()) {
                EthSubIf subIf1 = subIfs.iterator().next();
                // A QinQ link flow adds its single vlanTypeVid. A VLAN_TYPE flow parses the string
                // form of vlanTypeVid with InterfaceUtil.parseSlot. Any other flow type falls back
                // to the dot1q bitmap string.
                if (subIf1.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK.intValue()) {
                    l2ret.add(subIf1.getVlanTypeVid());
                } else if (subIf1.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue()) {
                    List<Integer> vlanIDs = InterfaceUtil.parseSlot(subIf1.getVlanTypeVid().toString());
                    l2ret.addAll(vlanIDs);
                } else {
                    String dot1qBitmapToDb = subIf1.getDot1qBitmapToDb();
                    // A null or blank bitmap adds nothing; otherwise the bitmap is trimmed and
                    // parsed, and only a non-empty result is appended.
                    if (!StringUtils.hasText(dot1qBitmapToDb)) {
                        return;
                    }
                    if (!StringUtil.isEmpty(dot1qBitmapToDb)) {
                        dot1qBitmapToDb = dot1qBitmapToDb.trim();
                    }
                    List<Integer> dot1qBitmapToDbListList = InterfaceUtil.parseSlot(dot1qBitmapToDb);
                    
                    if (!CollectionUtils.isEmpty(dot1qBitmapToDbListList)) {
                        l2ret.addAll(dot1qBitmapToDbListList);
                    }
                }
            }           
        }
    }
    
    /**
     * Builds the Interface FDN from the port index. For example, neID 7, slotID 3 and port number
     * 5 give NE=7,FR=0,S=3,CP=-1,PP=16||5|, while port number 30 gives the LP=16|65571|30| form
     * instead.
     */
    private String encodeFDN(QAsnAttrForVlanMode op){
        int portNo = getPortNo(op.portIndex.portID);
        StringBuilder sb = new StringBuilder();
        
        sb.append("NE=");
        sb.append(op.portIndex.neID);
        sb.append(",FR=");
        sb.append(0);  //default
        sb.append(",S=");
        sb.append(op.portIndex.slotID);
        sb.append(",CP=-1,");

        // Port numbers 1 to 24 use the PP form; 0 and anything above 24 use the LP form.
        if (portNo > 0 && portNo <= 24){
            sb.append("PP=16||");
        }else{
            sb.append("LP=16|65571|");
        }
        sb.append(portNo);
        sb.append('|');
        
        return sb.toString();
    }
    
    public static int getPortNo(int portID)
    {
        // Keeps the low 16 bits, so portID 0x00030005 gives 5.
        return portID & (0xFFFF);
    }

    @Override
    protected void processError(Exception ex,
            QAsnGetAttrForVlanModeByPortRsp rsp) {
        // Replaces errCode with a fresh object holding the VMFException's code, or a fixed code
        // for any other exception, and then logs the exception.
        rsp.errCode = new QAsnSingleReturn();

        if (ex instanceof VMFException)
        {
            rsp.errCode.retCode = ((VMFException)ex).getErrorCode();
        }
        else
        { // 其他未知异常统一打印
            rsp.errCode.retCode = 1107498880;
        }

        LOGGER.error("[TEGetAttrForVlanModeTask]get native eth detail info failed!", ex);
        
    }


}
