/*
 * Static helpers that turn table rows into network-element command batches and post-process the
 * results. PW creation runs row by row: createPW or createPWForEggress fills reusable operation
 * templates from one row, appends clones, wraps them with addTransaction, and hands them to
 * handleCreatePW. handleCreatePW sends the batch, reads each returned fault and collects the new
 * PW indexes into a list shared across rows. backFillPwIndex writes that list back into the rows
 * by position, and batchDelPW deletes its entries again when a row fails. The remaining helpers
 * compress index lists into range text, tidy query rows and derive a bandwidth-limit flag.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no instance state; every member is static, so calls share nothing except the lists and
 * objects passed in.
 */
public class TEEAggrUtil {
    /**
     * Slot value compared case-insensitively in setPortName; rows whose slotid equals it are
     * removed from the result table.
     */
    private static final String NMS_SLOT = "65535";
    /**
     * Private so the class is used only through its static methods.
     */
    private TEEAggrUtil()
    {

    }

    /**
     * Returns the numbers as comma-separated text, with runs of consecutive values folded into
     * first-last; for example [5, 1, 2, 3, 7] gives "1-3,5,7". The list is sorted in place, so the
     * caller sees its own list reordered. An empty list gives an empty string, and duplicates stay
     * as separate entries, so [2, 2, 3] gives "2,2-3".
     */
    public static String parseIntegerList(List<Long> pwIndexs)
    {
        // 排序
        Collections.sort(pwIndexs);
        String pwIndexList = "";
        if (pwIndexs.size() >= 2)
        {
            Iterator<Long> it = pwIndexs.iterator();
            // curNumber is the first value of the run being built and offset is how far the run
            // extends past it, so the run covers curNumber to curNumber + offset.
            Long curNumber = it.next();
            Long offset = 0L;
            StringBuilder temp = new StringBuilder(String.valueOf(curNumber));
            while (it.hasNext())
            {
                // The comparison below has a primitive long on its right side, so nextNum is
                // unboxed and compared by value. Trace for 1,2,3,5: 2 and 3 raise offset to 2,
                // then 5 breaks the run, which writes "-3" and ",5" and starts a new run at 5.
                Long nextNum = it.next();
                // 判断当前数字和下一个数字是否连续
                if (nextNum != curNumber + offset + 1L)
                {
                    // 如果不连续，则先输出前一个的结尾数字
                    if (offset != 0L)
                    {
                        // A run of two or more values is closed with its last value before the
                        // next number is written; a lone value needs no closing, which is the else
                        // branch.
                        temp.append("-").append(curNumber + offset);
                        temp.append(",").append(nextNum);
                    }
                    else
                    {
                        temp.append(",").append(nextNum);
                    }
                    // Reset so the new run starts at nextNum with length zero.
                    offset = 0L;
                    curNumber = nextNum;
                }
                else
                {
                    // 连续，则继续
                    offset ++;
                }
            }
            // 如果不是连续的是最后的一个数字
            if (offset > 0)
            {
                // Closes a run still open when the list ends; a final lone value was already
                // written when it started its run.
                temp.append("-").append(curNumber + offset);
            }
            pwIndexList += temp.toString();
        }
        else if (pwIndexs.size() == 1)
        {
            // A single number is written as is, with no range or comma.
            pwIndexList += pwIndexs.get(0);
        }
        return pwIndexList;
    }
    
    /**
     * Edits the result table of a query on NE neid in place. Rows carrying any row error are left
     * as they are; rows whose bandwidthlimit value is an empty string or whose slot equals
     * NMS_SLOT are removed; remaining rows with a usable slot and a non-empty port get a port name
     * from TEConfigurationDataMgr. Every error-free row must have a slotid parameter, since its
     * value is read without a null check.
     */
    public static void setPortName(int neid, Datainterface outputData)
    {
        int slotId = -1;
        int portId = -1;
        String slotStr = null;
        String portName = null;
        RowParams rowPara = null;
        TEConfigurationDataMgr config = TEConfigurationDataMgr.getInstance();
        // Rows are visited from the last index down, so removeRowParams(j) only shifts rows that
        // were already visited.
        BussinessParams bussinessParams = outputData.getBussinessParams();
        //对于部分行出错的表格结果，逆序遍历，去除出错的行。
        for (int j = bussinessParams.getRowParamsCount() - 1;j >= 0;j--)
        {
            rowPara = bussinessParams.getRowParams(j);
            //对于有超时、失败、不支持或其他错误的行，不显示该行的业务结果
            if (rowPara.getRowErrorsCount() > 0)
            {
                // Skipped before any parameter is read, so an error row keeps its place and
                // contents.
                continue;
            }
            Param bandwidth = rowPara.getParam("bandwidthlimit");
            slotStr = rowPara.getParam("slotid").getValue();
            Param portParam = rowPara.getParam("port");
            //带宽限制为空或网管槽位的行，删除；槽位为空、0或4294967295的行，不设置端口名称。
            if ((bandwidth!= null && bandwidth.getValue().equals(""))
                    || NMS_SLOT.equalsIgnoreCase(slotStr))
            {
                // A missing bandwidthlimit parameter does not remove the row; only a present one
                // whose value is an empty string does.
                bussinessParams.removeRowParams(j);
            }
            else if (!"".equals(slotStr) && !"0".equals(slotStr) && 4294967295L != Long.valueOf(slotStr).longValue() && portParam != null && !portParam.getValue().isEmpty())
            {
                // Reached only for a non-empty slot other than "0" and 4294967295. The empty check
                // comes first, so Long.valueOf never sees an empty string; the slot is parsed as
                // long because 4294967295 does not fit in an int. A non-numeric slot makes
                // Long.valueOf throw NumberFormatException.
                slotId = Integer.valueOf(slotStr);
                portId = Integer.valueOf(portParam.getValue());
                // The board type of the slot is looked up first and passed along, so the name
                // depends on neid, slot, board type and port.
                portName = config.getPortNameForPTN(neid, slotId, config.getBoardType(neid, slotId), portId);
                // The name goes into the existing portname parameter and is also added under port,
                // and the boardname value is copied into a boardName parameter; portname and
                // boardname must exist in the row.
                rowPara.getParam("portname").setValue(portName);
                rowPara.addParam("port", portName);
                rowPara.addParam("boardName", rowPara.getParam("boardname").getValue());
            }
        }
    }
    
    /**
     * Appends a bandwidthlimit part to outputs on each call. All four parts must hold decimal
     * numbers, since Long.valueOf throws NumberFormatException otherwise.
     */
    public static void setBandwidthLimit(Output outputs)
    {
        long cir = Long.valueOf(outputs.getPartValue("cir"));
        long cbs = Long.valueOf(outputs.getPartValue("cbs"));
        long pir = Long.valueOf(outputs.getPartValue("pir"));
        long pbs = Long.valueOf(outputs.getPartValue("pbs"));
        int bwLimit = 1;
        // Compared as long because 4294967295 does not fit in an int. The flag is "0" only when
        // all four equal it; for example cir 1000 with the other three at 4294967295 gives "1".
        if(4294967295L == cir && 4294967295L == cbs && 4294967295L == pir && 4294967295L == pbs)
        {
            bwLimit = 0;
        }
        Part newPart = new Part();
        newPart.setName("bandwidthlimit");
        newPart.setValue(String.valueOf(bwLimit));
        outputs.addPart(newPart);
    }
    
    /**
     * 添加事务下发
     * @param neid 网元ID
     * @param operRes 命令列表
     */
    public static void addTransaction(int neid,List operRes)
    {
        // A null or empty list is left as is, so no bare begin/end pair is ever produced.
        if (null == operRes || operRes.isEmpty())
        {
            return;
        }
        // getOperation results are used without null checks, so both transaction commands must be
        // defined for neid.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");  
        // The begin command goes to index 0 and the end command after every existing command, so
        // the batch sits between them; handleCreatePW finds the end command by its name to read
        // the outcome.
        operRes.add(0, oper.clone());
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");  
        operRes.add(oper.clone());
    }
    
    /**
     * 创建PW
     * @param neid 网元ID
     * @param rowList 指定行索引列表
     * @return 错误码
     */
    public static int createPW(int neid,List<RowParams> rowList)
    {
        // Uses a fresh list for the PW indexes, so they reach the rows only through
        // backFillPwIndex and are not returned to the caller.
        return createPW(neid,rowList,new ArrayList<String>());
    }
    /**
     * 创建PW
     * @param neid 网元ID
     * @param rowList 指定行索引列表
     * @param pwIndexList pw index集合
     * @return 错误码
     */
    public static int createPW(int neid,List<RowParams> rowList, List<String> pwIndexList)
    {
        // Each operation template is fetched once for neid and its Input is refilled for every
        // row; a row's command enters the batch as a clone() taken right after filling.
        Operation addSPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_STCUCPW");
        Input addSPWInput = addSPWOper.getInput();
        Operation addDPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW");
        Input addDPWInput = addDPWOper.getInput();
        Operation setEncapTypeOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENCAPTYPE");
        Input setEncapTypeInput = setEncapTypeOperation.getInput();
        Operation setEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENABLE");
        Input setEnableInput = setEnableOper.getInput();
        // The only template checked for null. When the factory returns null for it, the control
        // word and VCCV are set through the separate CW and VCCV commands instead.
        Operation setCWVCCVOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW_VCCV");
        Operation setCWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW");
        Input setCWInput = setCWOper.getInput();
        Operation setVccvOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_VCCV");
        Input setVccvInput = setVccvOperation.getInput();
        Operation setReqVlanOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_REQVLAN");
        Input setReqVlanInput = setReqVlanOper.getInput();
        Operation setTpIdOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_TPID");
        Input setTpIdInput = setTpIdOper.getInput();
        Operation setExpOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_EXP");
        Input setExpInput = setExpOperation.getInput();
        Operation setLspOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_LSPMODE");
        Input setLspInput = setLspOper.getInput();
        int pwSignalType = 0;
        Param param = null;
        RowParams rowParas = null;
        ArrayList operList = null;
        int retCode = 0;
        // An empty rowList sends nothing, returns 0 and back-fills nothing.
        int m = rowList.size();
        for (int i = 0; i < m; i++)
        {
            // Each row gets its own command list, and so its own transaction and send.
            operList = new ArrayList();
            rowParas = rowList.get(i);
            // pwSignalType must be present and numeric; 1 selects the static PW add with ingress
            // and egress labels, any other value the dynamic add, which carries no labels.
            pwSignalType = Integer.valueOf(rowParas.getParam("pwSignalType").getValue());
            //（1）1：静态
            if (1 == pwSignalType)
            {
                addSPWInput.setPartValue("pwType",rowParas.getParam("pwType").getValue());
                addSPWInput.setPartValue("pwID",rowParas.getParam("pwID").getValue());
                addSPWInput.setPartValue("direction",rowParas.getParam("direction").getValue());
                addSPWInput.setPartValue("pwIngressLabel",rowParas.getParam("pwIngressLabel").getValue());
                addSPWInput.setPartValue("pwEgressLabel",rowParas.getParam("pwEgressLabel").getValue());
                addSPWInput.setPartValue("oppositeLsrID",rowParas.getParam("oppositeLsrID").getValue());
                addSPWInput.setPartValue("tunnelIndexes",rowParas.getParam("tunnelIndexes").getValue());
                operList.add(addSPWOper.clone());
            }
            else//2：动态
            {   
                addDPWInput.setPartValue("pwType",rowParas.getParam("pwType").getValue());
                addDPWInput.setPartValue("pwID",rowParas.getParam("pwID").getValue());
                addDPWInput.setPartValue("direction",rowParas.getParam("direction").getValue());
                addDPWInput.setPartValue("oppositeLsrID",rowParas.getParam("oppositeLsrID").getValue());
                addDPWInput.setPartValue("tunnelIndexes",rowParas.getParam("tunnelIndexes").getValue());
                operList.add(addDPWOper.clone());
            } 
            setEncapTypeInput.setPartValue("pwEncapsType",rowParas.getParam("pwEncapsType").getValue());
            operList.add(setEncapTypeOperation.clone());
            // isUsedDefaultId "2" and pwIndex "0" are fixed for every row; the TPID command uses
            // the same pair, and the QoS commands use auto "2" with pwIndex "0".
            setEnableInput.setPartValue("isUsedDefaultId","2");
            setEnableInput.setPartValue("pwIndex","0");
            setEnableInput.setPartValue("enableState",rowParas.getParam("enableState").getValue());
            operList.add(setEnableOper.clone());
            //设置控制字
            if (null != setCWVCCVOper)
            {
                Input setCWVCCVInput = setCWVCCVOper.getInput();
                setCWVCCVInput.setPartValue("controlWord",rowParas.getParam("controlWord").getValue());
                setCWVCCVInput.setPartValue("ctrlChanType",rowParas.getParam("ctrlChanType").getValue());
                setCWVCCVInput.setPartValue("vccv",rowParas.getParam("vccv").getValue());
                operList.add(setCWVCCVOper.clone());
            }
            else
            {   
                setCWInput.setPartValue("controlWord",rowParas.getParam("controlWord").getValue());
                operList.add(setCWOper.clone());
                //  设置VCCV
                setVccvInput.setPartValue("ctrlChanType",rowParas.getParam("ctrlChanType").getValue());
                setVccvInput.setPartValue("vccv",rowParas.getParam("vccv").getValue());
                operList.add(setVccvOperation.clone());
            }
            //设置请求VLAN
            param = rowParas.getParam("requestVLAN");
            // The optional commands (VLAN request, TPID, EXP and LSP mode) are added only when
            // their row parameter exists; a missing parameter leaves that command out of the
            // batch.
            if (null != param)
            {
                setReqVlanInput.setPartValue("requestVLAN",param.getValue());
                operList.add(setReqVlanOper.clone());
            }
            //device tp id
            param = rowParas.getParam("tpID");
            if(null != param)
            {
                setTpIdInput.setPartValue("isUsedDefaultId","2");
                setTpIdInput.setPartValue("pwIndex","0");
                setTpIdInput.setPartValue("tpID",param.getValue());
                operList.add(setTpIdOper.clone());
            }
            //设置QoS参数
            param = rowParas.getParam("exp");
            if (null != param)
            {
                setExpInput.setPartValue("auto","2");
                setExpInput.setPartValue("pwIndex","0");
                // EXP takes its direction from idirection, while the LSP-mode command below uses
                // edirection.
                setExpInput.setPartValue("direction",rowParas.getParam("idirection").getValue());
                setExpInput.setPartValue("exp",param.getValue());
                operList.add(setExpOperation.clone());
            }
            param = rowParas.getParam("lspmode");
            if (null != param)
            {
                setLspInput.setPartValue("auto","2");
                setLspInput.setPartValue("pwIndex","0");
                setLspInput.setPartValue("direction",rowParas.getParam("edirection").getValue());
                setLspInput.setPartValue("lspmode",param.getValue());
                operList.add(setLspOper.clone());
            }
            // Wrapping must happen before handleCreatePW, which reads the transaction end result
            // by name.
            addTransaction(neid,operList);
            // The batch covers row i only; pwIndexList grows by one index per successful row.
            retCode = handleCreatePW(neid, rowList, operList, pwIndexList);
            if (0 != retCode)
            {
                // Stops at the first failing row; later rows are not sent, and handleCreatePW has
                // already deleted the indexes collected so far.
                break;
            }
            
        }
        // Writes anything only when retCode is 0, giving row j the j-th collected index.
        backFillPwIndex(retCode, rowList, pwIndexList);
        return retCode;
    }
    
    /**
     * 创建PW
     * @param neid 网元ID
     * @param rowList 指定行索引列表
     * @return 错误码
     */
    public static int createPWForEggress(int neid,List<RowParams> rowList)
    {
        // Same as the short form of createPW: a fresh index list, used only for back-filling.
        return createPWForEggress(neid,rowList,new ArrayList<String>());
    }
    /**
     * 创建PW
     * @param neid 网元ID
     * @param rowList 指定行索引列表
     * @param pwIndexList pw index集合
     * @return 错误码
     */
    public static int createPWForEggress(int neid,List<RowParams> rowList, List<String> pwIndexList)
    {
        // Builds the same per-row batches as createPW, plus a binding command placed right after
        // the PW add; each row must also hold tunnelid, ingressid and egressid.
        Operation addSPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_STCUCPW");
        Input addSPWInput1 = addSPWOper.getInput();
        Operation addDPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW");
        Input addDPWInput1 = addDPWOper.getInput();
        Operation setEncapTypeOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENCAPTYPE");
        Input setEncapTypeInput = setEncapTypeOperation.getInput();
        Operation setEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENABLE");
        Input setEnableInput = setEnableOper.getInput();
        Operation setCWVCCVOper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW_VCCV");
        Operation setCWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW");
        Input setCWInput = setCWOper.getInput();
        Operation setVccvOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_VCCV");
        Input setVccvInput = setVccvOperation.getInput();
        Operation setReqVlanOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_REQVLAN");
        Input setReqVlanInput = setReqVlanOper.getInput();
        Operation setTpIdOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_TPID");
        Input setTpIdInput = setTpIdOper.getInput();
        Operation addBPWOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL");
        Input addBPWInput = addBPWOperation.getInput();
        Operation setExpOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_EXP");
        Input setExpInput = setExpOper.getInput();
        Operation setLspOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_LSPMODE");
        Input setLspInput = setLspOper.getInput();
        int pwSignalType = 0;
        Param paramTmp = null;
        RowParams rowParas = null;
        ArrayList operList = null;
        int retCode = 0;
        int m = rowList.size();
        for (int i = 0; i < m; i++)
        {
            operList = new ArrayList();
            rowParas = rowList.get(i);
            // As in createPW, 1 selects the static add and any other value the dynamic one.
            pwSignalType = Integer.valueOf(rowParas.getParam("pwSignalType").getValue());
            //（1）1：静态
            if (1 == pwSignalType)
            {
                addSPWInput1.setPartValue("pwType",rowParas.getParam("pwType").getValue());
                addSPWInput1.setPartValue("pwID",rowParas.getParam("pwID").getValue());
                addSPWInput1.setPartValue("direction",rowParas.getParam("direction").getValue());
                addSPWInput1.setPartValue("pwIngressLabel",rowParas.getParam("pwIngressLabel").getValue());
                addSPWInput1.setPartValue("pwEgressLabel",rowParas.getParam("pwEgressLabel").getValue());
                addSPWInput1.setPartValue("oppositeLsrID",rowParas.getParam("oppositeLsrID").getValue());
                addSPWInput1.setPartValue("tunnelIndexes",rowParas.getParam("tunnelIndexes").getValue());
                operList.add(addSPWOper.clone());
            }
            else
            {
                addDPWInput1.setPartValue("pwType",rowParas.getParam("pwType").getValue());
                addDPWInput1.setPartValue("pwID",rowParas.getParam("pwID").getValue());
                addDPWInput1.setPartValue("direction",rowParas.getParam("direction").getValue());
                addDPWInput1.setPartValue("oppositeLsrID",rowParas.getParam("oppositeLsrID").getValue());
                addDPWInput1.setPartValue("tunnelIndexes",rowParas.getParam("tunnelIndexes").getValue());
                operList.add(addDPWOper.clone());
            }
            //绑定出口tunnel
            addBPWInput.setPartValue("tunnelid",rowParas.getParam("tunnelid").getValue());
            addBPWInput.setPartValue("ingressid",rowParas.getParam("ingressid").getValue());
            addBPWInput.setPartValue("egressid",rowParas.getParam("egressid").getValue());
            // The binding command comes after the add and before encapsulation, enable and the
            // rest of the row's commands.
            operList.add(addBPWOperation.clone());
            setEncapTypeInput.setPartValue("pwEncapsType",rowParas.getParam("pwEncapsType").getValue());
            operList.add(setEncapTypeOperation.clone());
            setEnableInput.setPartValue("isUsedDefaultId","2");
            setEnableInput.setPartValue("pwIndex","0");
            setEnableInput.setPartValue("enableState",rowParas.getParam("enableState").getValue());
            operList.add(setEnableOper.clone());
            //设置控制字
            if (null != setCWVCCVOper1)
            {
                Input setCWVCCVInput = setCWVCCVOper1.getInput();
                setCWVCCVInput.setPartValue("controlWord",rowParas.getParam("controlWord").getValue());
                setCWVCCVInput.setPartValue("ctrlChanType",rowParas.getParam("ctrlChanType").getValue());
                setCWVCCVInput.setPartValue("vccv",rowParas.getParam("vccv").getValue());
                operList.add(setCWVCCVOper1.clone());
            }
            else
            {
                setCWInput.setPartValue("controlWord",rowParas.getParam("controlWord").getValue());
                operList.add(setCWOper.clone());
                //  设置VCCV
                setVccvInput.setPartValue("ctrlChanType",rowParas.getParam("ctrlChanType").getValue());
                setVccvInput.setPartValue("vccv",rowParas.getParam("vccv").getValue());
                operList.add(setVccvOperation.clone());
            }
            //设置请求VLAN
            paramTmp = rowParas.getParam("requestVLAN");
            if (null != paramTmp)
            {
                setReqVlanInput.setPartValue("requestVLAN",paramTmp.getValue());
                operList.add(setReqVlanOper.clone());
            }
            //设置tpid
            paramTmp = rowParas.getParam("tpID");
            if(null != paramTmp)
            {
                setTpIdInput.setPartValue("isUsedDefaultId","2");
                setTpIdInput.setPartValue("pwIndex","0");
                setTpIdInput.setPartValue("tpID",paramTmp.getValue());
                operList.add(setTpIdOper.clone());
            }
            //设置QoS参数
            paramTmp = rowParas.getParam("exp");
            if (null != paramTmp)
            {
                setExpInput.setPartValue("auto","2");
                setExpInput.setPartValue("pwIndex","0");
                setExpInput.setPartValue("direction",rowParas.getParam("idirection").getValue());
                setExpInput.setPartValue("exp",paramTmp.getValue());
                operList.add(setExpOper.clone());
            }
            paramTmp = rowParas.getParam("lspmode");
            if (null != paramTmp)
            {
                setLspInput.setPartValue("auto","2");
                setLspInput.setPartValue("pwIndex","0");
                setLspInput.setPartValue("direction",rowParas.getParam("edirection").getValue());
                setLspInput.setPartValue("lspmode",paramTmp.getValue());
                operList.add(setLspOper.clone());
            }
            addTransaction(neid,operList);
            // Each row is sent as its own transaction; a failure stops the loop and leaves retCode
            // non-zero, which blocks back-filling.
            retCode = handleCreatePW(neid, rowList, operList, pwIndexList);
            if (0 != retCode)
            {
                break;
            }
        }
        backFillPwIndex(retCode, rowList, pwIndexList);
        return retCode;
    }
    
    /**
     * 处理创建PW逻辑
     * @param neid 网元ID
     * @param rowList 行索引列表
     * @param operList 命令列表
     * @param pwIndexList PW索引列表
     * @return int 错误码
     */
    public static int handleCreatePW(int neid,List<RowParams> rowList, List operList, List<String> pwIndexList)
    {   
        // Sends the batch to neid. Only when the send itself returns 0 does it check each
        // command's first fault code. A PW add with code 0 adds its pwIndex output to pwIndexList;
        // a non-zero add code, or a non-zero transaction-end code after a successful add, becomes
        // the return value.
        TENECommMgr comuMgr = TENECommMgr.getInstance();
        // When the send returns non-zero, outputs are not inspected and no deletion is attempted;
        // that code is returned as is.
        int retCode = comuMgr.sendCommand(neid, (ArrayList)operList, null, 30, false).retCode;
        if (0 == retCode)
        {
            String opName = null;
            Output output = null;
            Operation oper = null;
            // Holds the index from the latest add in this batch, so the end-command check knows
            // which index to drop; batches from createPW carry one add each.
            String pwIndex = null;
            int m = operList.size();
            for (int i = 0; i < m; i++)
            {
                oper = (Operation) operList.get(i);
                opName = oper.getName();
                if ("NSCMD_PTN_MPLS_PW_ADD_STCUCPW".equals(opName) || "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW".equals(opName))
                {
                    output = oper.getOutput(0);
                    // The fault code must be a decimal string; Integer.valueOf throws
                    // NumberFormatException otherwise.
                    int errCode = Integer.valueOf(output.getFault(0).getCode());
                    if (0 != errCode)
                    {
                        // Cleared so a later end-command fault does not try to remove an index
                        // that was never added.
                        pwIndex = null;
                        retCode = errCode;
                    }
                    else
                    {
                        pwIndex = output.getPartValue("pwIndex");
                        pwIndexList.add(pwIndex);
                    }
                }
                else if ("NSCMD_CFG_TRANSACTION_END".equals(opName))
                {
                    int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                    if (0 != errCode && null != pwIndex)
                    {
                        // Drops the index added for this batch, since the transaction reported a
                        // fault.
                        pwIndexList.remove(pwIndex);
                        retCode = errCode;
                    }
                }
            }
            if (0 != retCode)
            {
                // Deletes every index still in pwIndexList, including those of earlier rows from
                // previous calls with the same list, and the list is not cleared afterwards. For
                // example, if rows 0 and 1 succeeded and row 2's add fails, the PWs of rows 0 and
                // 1 are deleted.
                batchDelPW(neid, pwIndexList);
                return retCode;
            }
        }
        return retCode;
    }
    
    /**
     * 回填pw索引
     * @param errCode 错误码
     * @param rowList 指定行索引列表
     * @param pwIndexList pw索引列表
     */
    public static void backFillPwIndex(int errCode,List<RowParams> rowList,List<String> pwIndexList)
    {
        // Does nothing on a non-zero errCode. Otherwise it matches indexes to rows by position, so
        // it needs at least one entry per row in row order; a shorter list makes get(j) throw
        // IndexOutOfBoundsException, and entries already in the list before creation would shift
        // every row.
        if (0 == errCode)
        {
            RowParams rowParas = null;
            int n = rowList.size();
            for (int j = 0;j < n;j++)
            {
                rowParas = rowList.get(j);
                // carrierID3 must exist in every row; addVNNI later sends this value as
                // carrierID3. qosPwIndex is filled only when the row has it.
                rowParas.getParam("carrierID3").setValue(pwIndexList.get(j));
                if(rowParas.getParam("qosPwIndex") != null)
                {
                    rowParas.getParam("qosPwIndex").setValue(pwIndexList.get(j));
                }
            }
        }
    }
    /**
     * 批量删除pw
     * @param neid 网元ID
     * @param pwIndexList pw索引列表
     */
    public static void batchDelPW(int neid,List<String> pwIndexList)
    {
        // Sends one delete command per index as a single batch with no transaction wrapper. The
        // send result is not checked, so a failed delete is not reported; an empty list sends
        // nothing.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_DEL_PW");
        Input input = operation.getInput();
        ArrayList operList = new ArrayList();
        int m = pwIndexList.size();
        for (int i = 0; i < m; i++)
        {
            // The template input is refilled per index, and a clone is queued right after each
            // fill.
            input.setPartValue("pwIndex", pwIndexList.get(i));
            operList.add(operation.clone());
        }
        if (!operList.isEmpty())
        {
            TENECommMgr.getInstance().sendCommand(neid, operList, null, 30, false);
        }
    }
    /**
     * 添加VNNI
     * @param neid 网元ID
     * @param rowList 指定行索引列表
     * @param operList 命令集合
     * @return 错误码
     */
    public static int addVNNI(int neid,List<RowParams> rowList, List operList)
    {
        // Builds one ETH VNNI add command per row and sends them all in one batch without a
        // transaction wrapper; the send's return code is returned without checking per-command
        // faults.
        Operation addVnniOper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_ADD_ETHVNNI");
        Input addVnniInput = addVnniOper.getInput();
        RowParams rowParas = null;
        // The caller's operList is cleared and refilled, so it ends up holding the sent commands,
        // one per row in row order.
        operList.clear();
        int m = rowList.size();
        for (int i = 0; i < m; i++)
        {
            rowParas = rowList.get(i);
            // autoServiceIndex is fixed at "0" and autoVnniID at "1". The row must supply
            // serviceIndex, vnniID, role, carrierType and carrierID1 to carrierID3, where
            // carrierID3 can come from backFillPwIndex.
            addVnniInput.setPartValue("autoServiceIndex","0");
            addVnniInput.setPartValue("serviceIndex",rowParas.getParam("serviceIndex").getValue());
            addVnniInput.setPartValue("autoVnniID","1");
            addVnniInput.setPartValue("vnniID",rowParas.getParam("vnniID").getValue());
            addVnniInput.setPartValue("role",rowParas.getParam("role").getValue());
            addVnniInput.setPartValue("carrierType",rowParas.getParam("carrierType").getValue());
            addVnniInput.setPartValue("carrierID1",rowParas.getParam("carrierID1").getValue());
            addVnniInput.setPartValue("carrierID2",rowParas.getParam("carrierID2").getValue());
            addVnniInput.setPartValue("carrierID3",rowParas.getParam("carrierID3").getValue());
            operList.add(addVnniOper.clone());
        }
        TENECommMgr comuMgr = TENECommMgr.getInstance();
        return comuMgr.sendCommand(neid, (ArrayList)operList, null, 30, false).retCode;
    }
    
    /**
     * 添加VNNI
     * @param neid 网元ID
     * @param rowList 指定行索引列表
     * @param operList 命令集合
     * @return 错误码
     */
    public static int addVNNIQinkLink(int neid,List<RowParams> rowList, List operList)
    {
        // Same batch as addVNNI, but autoVnniID and vnniID are fixed at "0" and role at "1", so
        // the row's own vnniID and role are never read.
        Operation addVnniOper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_ADD_ETHVNNI");
        Input addVnniInput = addVnniOper.getInput();
        RowParams rowParas = null;
        operList.clear();
        int m = rowList.size();
        for (int i = 0; i < m; i++)
        {
            rowParas = rowList.get(i);
            addVnniInput.setPartValue("autoServiceIndex","0");
            addVnniInput.setPartValue("serviceIndex",rowParas.getParam("serviceIndex").getValue());
            addVnniInput.setPartValue("autoVnniID","0");
            addVnniInput.setPartValue("vnniID","0");
            addVnniInput.setPartValue("role","1");
            addVnniInput.setPartValue("carrierType",rowParas.getParam("carrierType").getValue());
            addVnniInput.setPartValue("carrierID1",rowParas.getParam("carrierID1").getValue());
            addVnniInput.setPartValue("carrierID2",rowParas.getParam("carrierID2").getValue());
            addVnniInput.setPartValue("carrierID3",rowParas.getParam("carrierID3").getValue());
            operList.add(addVnniOper.clone());
        }
        TENECommMgr comuMgr = TENECommMgr.getInstance();
        // One send covers all rows; its return code is the result, with no per-command fault check
        // here.
        return comuMgr.sendCommand(neid, (ArrayList)operList, null, 30, false).retCode;
    }
}
