/*
 * Base for tasks that send one fiber operation between two ports to an NE. A subclass supplies the
 * command name and a list of NE fault codes to ignore. sendFiberOperToNE fetches that command's
 * operation template for the NE, works on a clone, fills in its source and sink parameters through
 * buidlInputParam, sends it, and turns the NE's fault codes into a Result. isOperateFiber2Ne
 * decides beforehand whether a pair has to be sent at all. The static builders turn a pair of
 * TETransPort objects into the ASN port indexes these methods consume.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.service.TEServiceFactory;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndex;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnOxcFiberPair;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 某NE上的连线操作抽象基类
 * 
 * @param <ReqAsnType> ASN的请求参数
 * @param <RspAsnType> ASN的应答结果
 */
public abstract class TEAbstractFiberOnNe<ReqAsnType extends FStruct, RspAsnType extends FStruct>
extends AbstractQTask<ReqAsnType, RspAsnType>{
    
    /**
     * logger角色记录日志信息
     */
    protected final Logger logger = LoggerFactory.getLogger(TEAbstractFiberOnNe.class);
    /**
     * Signal type, 6, that IsSDHBoardSupportFibers requires in a port's cSignalType attribute.
     */
    private static final int TE_Signal_Optical_CLT = 6;
    
    public TEAbstractFiberOnNe(){  
        super();        
    }
    
    /**
     * Looks the NE up by the pair's neID and returns it as is; TECreateFiberOnNeTask treats a null
     * return as an unknown NE and records the pair as failed.
     */
    public TETransNE getOperFiberNE(AsnOxcFiberPair fiberPair) {
        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(fiberPair.neID.intValue());
        
        return ne;
    }
    
    /**
     * 获取具体业务对应的QX下发命令码<br>
     * 例如，添加连线调用 NSCMD_FIBERMGR_ADD_EX
     * 
     * @return 下发命令字符串
     */
    protected abstract String getQxCmdStr();

    /**
     * 获取需要滤除的错误码列表
     * 
     * @return errorCodeList 需要滤除的错误码列表
     */
    protected abstract List<String> getFilterErrorCode();

        
    /**
    * 组装Qx下发连线消息参数
    * 
    * @param srcPort 源端端口
    * @param dstPort 宿端端口
    * @return 组装结果
    */
    protected Result<Integer> buidlInputParam(AsnPortIndex srcPort, AsnPortIndex dstPort, Operation oper,AsnNVSList srcnvList,AsnNVSList dstnvList) {
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        
        // Starts as success and is returned unchanged at the end unless an NE ID part needs a
        // physical-ID lookup, in which case the lookup's own successful Result is what comes back.
        Result<Integer> result = Result.SUCESS();
        boolean isFromNM = false;
        byte[] srcvalue = null;
        byte[] dstvalue = null;
        // Caller-supplied physical IDs are used only when both name/value lists hold an
        // NE-ATTR-PHYID entry with a non-empty value. If either list is null, empty or lacks that
        // entry, both NE IDs are looked up from the ports' logical NE IDs instead.
        if(srcnvList == null || srcnvList.size() == 0 || dstnvList == null || dstnvList.size() == 0){
            isFromNM = false;
        }else{
            int srcSize = srcnvList.size();
            // Only the first NE-ATTR-PHYID entry counts, and names are compared after decoding the
            // raw name bytes with the platform default charset.
            for(int src = 0;src<srcSize;src++){
                AsnNameAndValueString nvsrc = (AsnNameAndValueString)srcnvList.get(src);
                if("NE-ATTR-PHYID".equals(new String(nvsrc.name))){  
                    srcvalue = nvsrc.value;
                    break;
                }
            }
            
            int dstSize = dstnvList.size();
            for(int dst = 0;dst<dstSize;dst++){
                AsnNameAndValueString nvdst = (AsnNameAndValueString)dstnvList.get(dst);
                if("NE-ATTR-PHYID".equals(new String(nvdst.name))){  
                    dstvalue = nvdst.value;
                    break;
                }
            }
            
            if(null == srcvalue || null == dstvalue || srcvalue.length <= 0 || dstvalue.length <= 0){
                isFromNM = false;
            }else {
                isFromNM = true;
            }
            
        }
        // Parts are matched by name, so a template without a given part leaves that value unset.
        // Slot IDs are copied as given, while port IDs are converted to their relative IDs through
        // getPortRelativeID.
        int partCount =  partArr.length;
        for (int partIndex = 0; partIndex < partCount; partIndex++) {
            Part part = partArr[partIndex];
            
            if (part.getName().equals("srcneid")) {
                
                // The source NE ID is marked as not to be converted and gets either the supplied
                // physical ID or the one looked up for the source port's NE. A failed lookup ends
                // the build and its Result is returned.
                part.setNEConvertFlag(false);
                if(isFromNM){
                    part.setValue(new String(srcvalue));   
                }else{
                    result = TEServiceCenter.getTENEListIF().getNEPhyIDByLogicIDForNM(srcPort.neID.intValue());
                    
                    if(result == null) {
                        return Result.FAILED(); 
                    }
                    if(!result.isSucess()){
                        return result;    
                    }
                    part.setValue(String.valueOf(result.getResultObj()));
                    
                }
            }

            if (part.getName().equals("srcsoltid")) {
                part.setValue(srcPort.slotID.toString());
            }

            if (part.getName().equals("srcportid")) {
                part.setValue(String.valueOf(TEConfigurationDataMgr.getPortRelativeID(srcPort.portID.intValue())));
            }

            // The sink NE ID follows the same rule as the source, using the destination port's NE
            // and the destination physical ID.
            if (part.getName().equals("snkneid")) {
                
                part.setNEConvertFlag(false);
                if(isFromNM){
                    part.setValue(new String(dstvalue)); 
                }else{
                    result = TEServiceCenter.getTENEListIF().getNEPhyIDByLogicIDForNM(dstPort.neID.intValue());
                    
                    if(null == result || !result.isSucess()){
                        return result;
                    }
                    part.setValue(String.valueOf(result.getResultObj()));
                }
            }

            if (part.getName().equals("snksoltid")) {
                part.setValue(dstPort.slotID.toString());
            }

            if (part.getName().equals("snkportid")) {
                part.setValue(String.valueOf(TEConfigurationDataMgr.getPortRelativeID(dstPort.portID.intValue())));
            }
        }   
        
        return result;
    }

    /**
    * 发送连线操作信息到网元
    * 
    * @param ne 操作连线所在的网元
    * @param srcPort 源端端口
    * @param dstPort 宿端端口
    * @return 表示操作是否成功，成功是result.isSucess()为真
    */
    protected Result<Integer> sendFiberOperToNE(TETransNE ne, AsnPortIndex srcPort, AsnPortIndex dstPort,AsnNVSList srcnvList,AsnNVSList dstnvList) {
        //CHECKSTYLE:OFF 
        int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();
        Result<Integer> result = Result.SUCESS();
               
        // The template is chosen by NE and by the subclass's command name; without one, nothing is
        // sent and the fixed error code below is returned.
        Operation oper = TECreateObjectFactory.getOperation(ne.getNEID(), getQxCmdStr());
        if (oper == null) {
            return new Result<Integer>(1090613252);
        }
        // Parameter values are written to this clone, not to the object the factory returned.
        oper = (Operation)oper.clone();
        
        // A null or failed build stops the send and goes back to the caller.
        result = buidlInputParam(srcPort, dstPort, oper,srcnvList,dstnvList);
        if(result == null) {
            return Result.FAILED();
        }else if(result.isFailed()){
            return result;
        }
        
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        // A retCode of 0 only means the exchange with the NE completed; the per-output fault codes
        // below decide whether the operation itself failed.
        OperationResult retCode = TENECommMgrFacade.getInstance().sendCommand(ne.getNEID(), operationList, timeOut);
        logger.info("NE[" + ne.getNEID() +"]"+ this.getQxCmdStr() + " result:" + TECommuNEMgr.printOperation(operationList));
        if (retCode.retCode == 0) {
            oper = operationList.get(0);
            Output[] operOutputArr=oper.getOutput();
            if(0 < operOutputArr.length) {
                int outputCount =  operOutputArr.length;
                // Only the first fault code of each output is checked. Codes equal to "0" or in
                // getFilterErrorCode() are ignored, and others are parsed into the result's error
                // code. With outputs "0", "12" and "34" and an empty filter list, the result ends
                // with 34. Codes that are not integers are only logged.
                for (int i = 0; i < outputCount; i++) {
                    Output output = operOutputArr[i];
                    Fault []faultArr = output.getFault();
                    Fault fault = faultArr[0];
                    String code = fault.getCode();
                    
                    if(!"0".equals(code) && (getFilterErrorCode()==null || !getFilterErrorCode().contains(code))){
                        try{
                            result.setErrcode(Integer.parseInt(code));
                        }catch(NumberFormatException e){
                            logger.error("ne return errorcode parser failed:",e);
                        }
                    }
                }
            }
        } else {
            logger.info(this.toString() + " NE: " + ne.getNEID()+" ,  send fiber oper to ne failed.");
            // A send failure returns a failed Result carrying the communication layer's retCode.
            result = Result.FAILED(retCode.retCode);
        }
        
        return result;
    }

    /** 
    * 功能简述:辅助方法构造连线
    * @param neID
    * @param pair
    */
    public static AsnOxcFiberPair buildAsnFiberPair(int neID, Pair<TETransPort,TETransPort> pair) {
        // Both port indexes must build; if either is null the whole pair is null, even though neID
        // was already set.
        AsnPortIndex srcIndex = buildAsnPortIndex(pair.getKey());
        AsnPortIndex snkIndex = buildAsnPortIndex(pair.getValue());
        AsnOxcFiberPair fiberPair = new AsnOxcFiberPair();
        fiberPair.neID = BigInteger.valueOf(neID);
        if(srcIndex != null && snkIndex != null){
            fiberPair.srcPort = srcIndex;
            fiberPair.dstPort =  snkIndex; 
        }else{
            return null;
        }
        
        return fiberPair;
    }

    /** 
    * 功能简述:辅助方法构造连线端口索引
    * @param teport
    */
    public static AsnPortIndex buildAsnPortIndex(TETransPort teport) {
        AsnPortIndex index = new AsnPortIndex();
        // The NE and slot come from the TETransPort, with the slot converted by neToSlotIDNM from
        // subrack and NE slot. portID stays null until one of the branches below finds it, and a
        // null portID makes the method return null.
        index.neID = BigInteger.valueOf(teport.getDevID().intValue());
        int slotID = teport.getSlotid();
        int nmslot = TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), slotID);
        index.slotID = BigInteger.valueOf(nmslot);
        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(teport.getDevID());
        if(ne != null) {
            // For boards flagged by this special attribute pair, the port is re-read without a
            // sub-card check, using the relative shelf ID and sub-slot 0xFF, before its type is
            // tested.
            if(TESpecialAttrMgr.getInstance().isCPSupport(teport.getDevID(),teport.getSlotid(), "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT")){
                int subrackID = TEBoardUtil.getRelativeShelfID(teport.getSlotid());
                TETransPort portIdx = new TETransPort(teport.getDevID().intValue(),subrackID ,teport.getSlotid(), 0xFF, teport.getPortid());;
                Result<TETransPort> portResult = TEServiceFactory.getTEMOService().getPortNoCheckSubCard(portIdx);
            
                if(portResult.isSucess() && portResult.getResultObj().getPortType() == 1025){
                    // 端口类型为1025时不构造端口索引
                    return null;
                }
            }
            index.portID = BigInteger.valueOf(TEServiceCenter.getPortService().getPortDomainPortID(teport));  
        } else {
            // When the NE is not in the list, the NE proxy's port list is searched for a port
            // equal to teport, and the port ID is built from that port's domain and port number.
            List<Integer> neidlist = new ArrayList<Integer>();
            neidlist.add(teport.getDevID());
            Result<List<TETransPort>> result = TEServiceCenter.getPortService().getPortListFromNeProxy(neidlist, 0,0);
            if (result.isSucess()) {
                List<TETransPort> portlist = result.getResultObj();
                for (TETransPort port : portlist) {
                    // A sub-slot of 0 is rewritten to 255 (0xFF) in the returned list entries
                    // before the equals comparison.
                    if (port.getSubSlotid() == 0){
                        port.setSubSlotid(255);
                    }
                    if(port.equals(teport)){
                        int portid = 0;
                        portid = TEPortUtil.getPortID(port.getDomain(), port.getPortid());
                        index.portID = BigInteger.valueOf(portid);
                        break;
                    }
                }
            }
        }
        if (index.portID == null){
            return null;
        }
        return index;
    }
    
    /**
    * 
    * 判断该对端板是否支持连线
    * 
    * @param neID NE ID
    * @param srcPort 源端 PortIndex
    * @param dstPort 宿端 PortIndex
    * @return true支持连线，false不支持连线
    */
    protected boolean isOperateFiber2Ne(int neID, AsnPortIndex srcPort, AsnPortIndex dstPort) {
        // 任一端口域为16时不支持连线
        if((TEPortUtil.getDomain(srcPort.portID.intValue()) == 16) ||
           (TEPortUtil.getDomain(dstPort.portID.intValue()) == 16)) {
            return false;
        }
        
        // Only the end that sits on neID is checked, the source first, and a domain-1 port there
        // must pass IsSDHBoardSupportFibers. If neither end's neID matches, the pair is sent. For
        // example, a source on NE 5 in domain 1 with neID 5 gives true when its cSignalType is 6
        // and false otherwise.
        if(srcPort.neID.intValue() == neID) {
            if(TEPortUtil.getDomain(srcPort.portID.intValue()) == 1){
                if(!IsSDHBoardSupportFibers(neID, srcPort)) {
                    return false;
                }
            }
        }
        else if(dstPort.neID.intValue() == neID) {
            if((TEPortUtil.getDomain(dstPort.portID.intValue()) == 1) 
                    && !IsSDHBoardSupportFibers(neID, dstPort)) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Rebuilds the port with subrack 0 and sub-slot 0xFF and reads its cSignalType dynamic
     * attribute. It returns true only when that attribute parses to TE_Signal_Optical_CLT, and
     * false when the service, the port or the attribute is missing.
     */
    protected boolean IsSDHBoardSupportFibers(int neID, AsnPortIndex port){
        //查询端口信息
        TETransPort teTransPort = new TETransPort(port.neID.intValue(),0,port.slotID.intValue(),0xFF,port.portID.intValue());
        if(TEServiceFactory.getTEMOService() != null) {
            Result<TETransPort> resultPort = TEServiceFactory.getTEMOService().getPortByNO(teTransPort);
            if(resultPort != null && resultPort.isSucess() && resultPort.getResultObj() != null) {     
                Result<String> res = resultPort.getResultObj().getDynamicAttr("cSignalType");
                if(res != null && Integer.parseInt(res.getResultObj()) == TE_Signal_Optical_CLT) {
                    return true;           
                }
            }
        }
        
        return false;
    }
}
