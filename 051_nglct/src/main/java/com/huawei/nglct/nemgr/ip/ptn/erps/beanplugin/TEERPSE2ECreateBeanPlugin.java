/*
 * Builds one ERPS record from a full batch of operation replies for one network element, stores it
 * and reports it to the E2E side, but only when every reply succeeded. doAfterSendMessage first
 * scans all operations; at the first nonzero error code it records that code in errRet and returns
 * without saving. A second pass copies fields from each known command id into a single
 * TEPTNERPSMOPO, with 36140/40203 filling the ring ports and deriving version, revert mode, VLAN
 * list and loop detection. The record is saved with createNEERpsToDB and, unless its id reads -1,
 * converted and sent with sendRpt.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEERPSE2ECreateBeanPlugin extends TEBeanPlugin{
    //CHECKSTYLE:OFF
    QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
    /**
     * Copied from neid at the start of each call, then read by addOperFail and isSupportLOOPDETECT
     * below.
     */
    private int neID;

    /**
     * Normal Logger
     */
    private Logger normalLog = TELogFactory.getNormalLogger();

    //CHECKSTYLE:ON
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
            List<Operation> operationList) {
        this.neID =neid;
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTNERPSMOPO erpsMo = new TEPTNERPSMOPO();
        int errCode=0;
        List<Integer> errCodeList =new ArrayList<>(operationList.size());
        // Every operation's error code is checked before anything is copied, so one failure
        // anywhere in the batch, whatever its command id, leaves the database untouched.
        for (int i = 0, size = operationList.size(); i < size; i++) {
            Operation opertaioin = operationList.get(i);
            errCode=TENEERPSBeanPluginUtil.getErrorCode(opertaioin);
            if(errCode != 0){
                TENEERPSBeanPluginUtil.addOperFail(neID, errRet, errCode);
                errCodeList.add(errCode);
                // Returns at the first failure, so only that one code reaches errRet and later
                // operations are not checked.
                return errRet;
            }
        }
        if(!errCodeList.isEmpty()){
             normalLog.info("Save DB fail:create erps fail,errorCode = " + errCodeList);
        }
        // Cases write into the same record in list order, so a later operation replaces an earlier
        // value. A 39588 after 36140 overrides the derived revert mode, a 39590 overrides the
        // compatible version, and a 39831 or 40204 overrides loop detection or the VLAN list.
        for (int i = 0, size = operationList.size(); i < size; i++) {
            Operation opertaioin = operationList.get(i);
            Input input=opertaioin.getInput();
            switch(opertaioin.getCmdid()){
            case 36142:
                  erpsMo.setGuardTime(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("guardTime")));
                   break;
           case 36140:
           case 40203:
                erpsMo.setErpsID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("erpsid")));
                erpsMo.setEastBid(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("eastslotid")));
                erpsMo.setEastSubBd(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("eastsubslotid")));
                erpsMo.setEastPortID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("eastPortId")));
                erpsMo.setWestBid(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("westslotid")));
                erpsMo.setWestSubBd(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("westsubslotid")));
                erpsMo.setWestPortID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("westPortId")));
                erpsMo.setRplBid(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("rplslotid")));
                erpsMo.setRplSubBd(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("rplsubslotid")));
                erpsMo.setRplPortID(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("rplPortId")));
                erpsMo.setIsRplOwner(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("isRPLOwnerFlag")));
                erpsMo.setCtrlVlan(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("ctrlVlan")));
                erpsMo.setDesNodeMacAddr(TENEERPSBeanPluginUtil.getStrValue(input.getPartValue("desMacAddr")));
                erpsMo.setRvtmode(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("resumeMode")));
                erpsMo.setCompatibleVersion(1);
                // A resumeMode of -1 becomes 1 here, before the version check below may set it
                // back to -1.
                if(erpsMo.getRvtmode()==-1){
                    erpsMo.setRvtmode(1);
                }
                erpsMo.setVirChannelSatus(0);
                // Example: resumeMode -1, isRPLOwnerFlag 0 and a nonzero check give revert mode 1
                // then -1, WTR time -1, version 2 and virtual channel status 1; with the flag at 1
                // the revert mode stays 1. A 36148 earlier in the list has its WTR time replaced
                // by -1 here.
                if (0 != TEE2EErpsUtil.getErpsCodeVersion(neid,2179955)) {
                    erpsMo.setCompatibleVersion(2);
                    if(erpsMo.getIsRplOwner()!=1){
                        erpsMo.setRvtmode(-1);
                        erpsMo.setWtrTime(-1);
                      }
                    erpsMo.setVirChannelSatus(1);
                }
                if(40203==opertaioin.getCmdid()){
                    String vlanListStr="";
                    String vlanListPara=TENEERPSBeanPluginUtil.getStrValue(input.getPartValue("vlanlist"));
                    String vlannum=TENEERPSBeanPluginUtil.getStrValue(input.getPartValue("vlannum"));
                    // The list is decoded only when both vlanlist and vlannum are non-empty;
                    // otherwise the record gets an empty string. vlannum must parse as a decimal
                    // int, or Integer.valueOf throws NumberFormatException.
                    if(!vlanListPara.isEmpty()&&!vlannum.isEmpty()){
                        List<Integer> vlanlist = TEStringUtils.prototypeToValues(vlanListPara, Integer.valueOf(vlannum));
                        vlanListStr=TEE2EErpsUtil.getStringFromSequenceOfInt(vlanlist);
                    }
                      erpsMo.setVlanlist(vlanListStr);
                }
                // Loop detection is marked -1 when the element lacks support or is not the RPL
                // owner; otherwise it is left as already set, for example by an earlier 39831.
                if (!TEE2EErpsUtil.isSupportLOOPDETECT(neID)||erpsMo.getIsRplOwner()!=1) {
                    erpsMo.setLoopDetect(-1);
                }
                 break;
            case 36146:
                 erpsMo.setHoldOffTime(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("holdoffTime")));
                 break;
             case 36148:
                 erpsMo.setWtrTime(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("wtrTime")));
                 break;
             case 36150:
                 erpsMo.setEntityLevel(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("entityLevel")));
                 erpsMo.setRapsInterval(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("sendInterval")));
                 break;
            case 38126:
                   erpsMo.setEthType(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("ethdomain")));
            break;
            case 39588:
                erpsMo.setRvtmode(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("resumeMode")));
                break;
            case 39590:
                erpsMo.setCompatibleVersion(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("compatibleVersion")));
                // Version 1 from this command sets virtual channel status to -1, replacing the 0
                // or 1 written by 36140/40203 when it runs after them.
                if(erpsMo.getCompatibleVersion()==1){
                    erpsMo.setVirChannelSatus(-1);
                }
                break;
            case 39831:
                erpsMo.setLoopDetect(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("W32NE_ATTR_ERPS_LOOPDETECT")));
                break;
            case 40056:
                erpsMo.setInternode(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("internode")));
                break;
            case 40058:
                erpsMo.setMultifailure(TENEERPSBeanPluginUtil.getIntValue(input.getPartValue("multifailure")));
                break;
            case 40204:
                erpsMo.setVlanlist(TENEERPSBeanPluginUtil.getStrValue(input.getPartValue("vlanlist")));	
                break;
            // Unknown command ids are ignored here, though the first pass still checked them for
            // errors.
            default:
                break;
            }
        }                
        // Runs even when no 36140/40203 was in the batch; the record then holds only the fields of
        // the other commands.
        TENEERPSBeanPluginUtil.createNEERpsToDB(neid, erpsMo, errRet);
        // An id of -1 after the save ends the call before the report is built.
        if(erpsMo.getErpsID()==-1){
             return errRet;
       }
          //group the erpsinfo, and send to e2e 
          QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
          //convert erps mo to qasn erpsinfo, and add to erpsInfoList
          QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(erpsMo, neid);
          erpsInfoList.add(erpsInfo);
          //create notification rpt and send to e2e
         TELogFactory.getE2ELogger().info("send to E2E: create ERPS---" +erpsInfo.toString());
         // Unlike TEERPSCreateBeanPlugin, the byte argument here is "NMLIP_ERPS" rather than
         // "create", with the same 11537155 value.
         TEETHERPSBeanPluginUtil.sendRpt(erpsInfoList, "NMLIP_ERPS".getBytes(), 11537155);
     
        return errRet;       
}
}
