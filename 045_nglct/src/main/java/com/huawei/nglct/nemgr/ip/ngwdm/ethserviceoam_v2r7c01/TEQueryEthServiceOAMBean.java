/*
 * Queries the Ethernet service OAM maintenance points of an NE and prepares each returned MP row
 * for display. getOperation takes the parent's query list and, when a slot id is given, appends
 * VLAN switch link and QinQ link queries for that slot. handleMessage removes those link queries
 * and the MA and MD queries from the end of the list and converts the remaining MP results into
 * rows. It then fills in port names, a dashed MPID, a formatted CC MAC, the sink port found in the
 * link results, and the MD and MA names, and saves the rows in integrated status.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam_v2r7c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMDBHandler;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 查询ETH业务OAM的MP信息
 * </p>
 */
public class TEQueryEthServiceOAMBean extends TENEExplorerBean
{
    /**
     * 查询结果为空的错误码
     */
    private static final int QUERYRESULT_NULL_1800 = 41382;
    
    /**
     * Compared as a string with each row's first error code to detect that the NE is not logged
     * in.
     */
    private static final String NE_NOT_LOGIN = "37926";
    
    /**
     * 不需要传VlanId的标记
     */
    private static final int NON_VLANID = 65535;
    
    /**
     * Shared configuration data used to look up board and port types when building port names.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list on each call: two codes also used by the node resource bean, plus the
        // empty-query-result code.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(38662));
        errorCodeList.add(Integer.valueOf(39326));
        errorCodeList.add(Integer.valueOf(QUERYRESULT_NULL_1800));
        return errorCodeList;
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // handleMessage treats the last two entries of this parent list as the MA query and, just
        // before it, the MD query.
        ArrayList<Operation> opers = super.getOperation(neid, subFunc,
                inputData, memeryData);
        
        Param param = inputData.getBussinessParams().getRowParams(0).getParam(
                "slotid");
        
        // Without a slot id the link queries are not added, and handleMessage then removes only
        // the MA and MD operations from the end.
        if (null == param)
        {
            return opers;
        }
        
        String slotId = param.getValue();
        // Both link queries use the same slot value; the QinQ query must stay last, because
        // handleMessage detects the added pair by the name of the final operation.
        Operation tmpOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_VLANSWITCHLINK");
        tmpOper.getInput().getPart("slotID").setValue(slotId);
        opers.add(tmpOper);
        
        tmpOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_QINQLINK");
        tmpOper.getInput().getPart("slotID").setValue(slotId);
        opers.add(tmpOper);
        
        return opers;
    }
    
    /**
     * 处理查询到的信息
     * 并存到数据中
     * 
     * @param neid 网元id
     * @param operationList 发送查询请求发回来的消息
     * @param subfunc 功能码
     * @param filterErrorCodeList 过滤重要错误码
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Strips the operations off the end in reverse order: QINQ link and VLAN switch link when
        // they were added, then MA and MD, so only the MP query results reach the converter.
        List<Operation> tmpOpers = new ArrayList<Operation>();
        // The list must hold at least the MD and MA queries, or the removals below throw.
        if (!operationList.isEmpty() && "NSCMD_ETHN_GET_QINQLINK".equals(
                ((Operation) operationList.get(operationList.size() - 1)).getName()))
        {
            // QinQ is removed first and VLAN switch second, and getSinkPort scans tmpOpers in that
            // order.
            Operation qinqLinkOper = (Operation) operationList.remove(operationList.size() - 1);
            Operation vlanSwitchLinkOper = (Operation) operationList.remove(operationList.size() - 1);
            tmpOpers.add(qinqLinkOper);
            tmpOpers.add(vlanSwitchLinkOper);
        }
        
        Operation queryMAOper = (Operation) operationList.remove(operationList.size() - 1);
        Operation queryMDOper = (Operation) operationList.remove(operationList.size() - 1);
        
        // Only the MP query results are left in operationList at this point.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        
        // The converted code picks the path: any nonzero code triggers the not-logged-in check,
        // and rows are filled in only when it is 0 or 1.
        int ret = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();
        
        // 网元未登录时直接返回
        if (0 != ret)
        {
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(
                            NE_NOT_LOGIN))
                    {
                        // At the first row whose first error is the not-logged-in code, that code
                        // becomes the overall error, all errors of that row are cleared, and the
                        // method returns, skipping row filling and the database save.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt((NE_NOT_LOGIN))));
                        // Errors are removed from the last index down, so the indexes still to be
                        // visited stay valid.
                        for (int j = rowparam.getRowErrorsCount() - 1 ; j >= 0 ; j--)
                        {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return ;
                    }
                }
            }
        }
        
        RowParams rowparam = null;
        RowErrors rowErrors = null;
        boolean errFlag = false;
        
        int len = 0;
        int slotId = 0;
        int portId = 0;
        String mpid = "";
        String cmpid = "";
        String ccMac = "";
        String ccMacStr = "";
        
        int sinkPort = -1; // 出端口
        int vlanId = -1;
        int linkId = -1;
        Param tmpParam = null;
        
        // Any other nonzero code leaves the rows unfilled, but they still reach the database save.
        if ((0 == ret) || (1 == ret))
        {
            len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                errFlag = false;
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    // A row is skipped only when its first error has a code other than "0"; rows
                    // with no errors, or with "0" first, are filled in.
                    if (!rowErrors.getErrorMessage().getErrorcode().equals("0"))
                    {
                        errFlag = true;
                    }
                }
                
                if (!errFlag)
                {
                    // slotid and port must be numeric; a parse failure is not caught in this
                    // method.
                    slotId = Integer.parseInt(rowparam.getParam("slotid")
                            .getValue());
                    portId = Integer.parseInt(rowparam.getParam("port")
                            .getValue());
                    
                    rowparam.getParam("portname").setValue(
                            getPortName(slotId, portId));
                    
                    // 格式化MPID
                    mpid = rowparam.getParam("mpid").getValue();
                    // For example "010203" becomes "01-02-03"; the MPID needs at least four
                    // characters.
                    cmpid = mpid.substring(0, 2) + "-" + mpid.substring(2, 4)
                            + "-" + mpid.substring(4);
                    rowparam.getParam("mpid").setValue(cmpid);
                    
                    //使用mp设置的vlanId
                    vlanId = Integer.valueOf(rowparam.getParam("vlanid").getValue());
                    linkId = Integer.valueOf(rowparam.getParam("serviceid").getValue());
                    // The MP's own vlanid and serviceid are matched against the link results to
                    // find its sink port.
                    sinkPort = getSinkPort(linkId,portId,vlanId,tmpOpers);
                    
                    //找到出端口时，将其名称作为mp参数返回
                    if (sinkPort != -1)
                    {
                        // sinkPortName is added only when a matching link was found, so rows
                        // without a match do not have it.
                        tmpParam = new Param("sinkPortName", getPortName(slotId, sinkPort));
                        rowparam.addParam(tmpParam);
                    }
                    
                    // 填写MD信息
                    if (rowparam.getParam("mdid").getValue().equals(""))
                    {
                        // An empty mdid is normalized to "0" with both names set to the text
                        // "NULL"; CC MAC formatting and the MD and MA lookup are skipped.
                        rowparam.getParam("mdid").setValue("0");
                        rowparam.getParam("mdName").setValue("NULL");
                        rowparam.getParam("mAName").setValue("NULL");
                    }
                    else
                    {
                        // 将ccmac转化为mac地址格式
                        ccMac = rowparam.getParam("ccMac").getValue();
                        if (!"".equals(ccMac))
                        {
                            // A 12-character value such as "001122334455" becomes
                            // "00-11-22-33-44-55"; a non-empty value shorter than 12 characters
                            // throws.
                            ccMacStr = ccMac.substring(0, 2) + "-"
                                    + ccMac.substring(2, 4) + "-"
                                    + ccMac.substring(4, 6) + "-"
                                    + ccMac.substring(6, 8) + "-"
                                    + ccMac.substring(8, 10) + "-"
                                    + ccMac.substring(10, 12);
                            rowparam.getParam("ccMac").setValue(ccMacStr);
                        }
                        handleMDMAOper(rowparam, queryMDOper, queryMAOper);
                    }
                }
            }
        }
        
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // Runs when the system is in integrated status, but not after the not-logged-in
            // return.
            TEEthServiceOAMDBHandler.saveEthServiceOAMMPToDB(neid, inputData,
                    outputData);
        }
    }
    
    /**
     * 方法描述 <br>
     * 根据槽号和端口号获取端口名称
     * 
     * @param slotId 槽号
     * @param portId 端口号
     * @return 端口名称
     */
    private String getPortName(int slotId, int portId)
    {
        // The board type comes from the slot, then the port type from board and port; type 61005
        // gives a VC trunk name for portId minus 32768, and any other type gives the MAC name.
        String portName = "";
        int boardType = mgr.getBoardType(neid, slotId);
        int portType = mgr.getPortType(neid, boardType, portId);
        if (portType == 61005)
        {
            portName = TEConfigurationDataMgr.getVCTrunkName(portId - 32768);
        }
        else
        {
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        return portName;
    }
    
    /**
     * 方法描述 <br>
     * 获取mp中md和ma名称作为mp参数
     * 
     * @param rowparam 某个mp
     * @param mdOper 查询md的消息，包含某网元下的所有md
     * @param maOper 查询ma的消息，包含某网元下的所有ma
     */
    private void handleMDMAOper(RowParams rowparam, Operation mdOper, Operation maOper)
    {
        String mdid = rowparam.getParam("mdid").getValue();
        String maid = rowparam.getParam("maid").getValue();
        
        Output output = null;
        // 从后往前可以在循环中删除
        for (int i =  mdOper.getOutputCount() - 1 ; i >= 0 ; i--)
        {
            output = mdOper.getOutput(i);
            
            // Failed outputs are removed from the shared MD operation, so rows handled later no
            // longer meet them.
            if (!output.getFault(0).getCode().equals("0"))
            {
                // 删除不对的数据
                mdOper.removeOutput(i);
                continue;
            }
            
            // The scan runs from the last output down and stops at the first mdid match, copying
            // the MD name with special characters replaced and the level; with no match, the row
            // keeps its existing values.
            if (output.getPart("mdid").getValue().equals(
                    mdid))
            {
                rowparam.getParam("mdName").setValue(
                        IOStreamConvertor.replaceSpecialStr(output.getPart("mdName").getValue()));
                rowparam.getParam("level").setValue(
                        output.getPart("level").getValue());
                break;
            }
        }
        
        // 从后往前可以在循环中删除
        for (int i =  maOper.getOutputCount() - 1 ; i >= 0 ; i--)
        {
            output = maOper.getOutput(i);
            
            // As with MDs, failed MA outputs are dropped from the shared operation for all later
            // rows.
            if (!output.getFault(0).getCode().equals("0"))
            {
                maOper.removeOutput(i);
                continue;
            }
            
            // A match needs both mdid and maid to agree; the first match from the end sets maName.
            if (output.getPart("mdid").getValue().equals(mdid)
                    && output.getPart("maid").getValue().equals(maid))
            {
                rowparam.getParam("maName").setValue(
                        IOStreamConvertor.replaceSpecialStr(output.getPart("maName").getValue()));
                break;
            }
        }
    }
    
    /**
     * 方法描述 <br>
     * 该方法用于在单向连接查询的返回列表中，根据入端口的连接情况查找sinkPort
     * 
     * @param linkId 本端E2E业务id
     * @param srcPort 本端E2E业务本端端口
     * @param vlanId 该端E2E业务所用的VLANID
     * @param opers 该网元下的VLAN单向（qinq+vlan）连接列表
     * @return 出端口
     */
    private int getSinkPort(int linkId, int srcPort, int vlanId,
            List<Operation> opers)
    {
        // The dest values are overwritten for each output and compared right after it.
        int sinkPort = -1;
        int destSrcPort = -1;
        int destVlanId = -1;
        int destLinkId = -1;
        
        for (Iterator iter = opers.iterator(); iter.hasNext();)
        {
            Operation tmpOper = (Operation) iter.next();
            int len = tmpOper.getOutputCount();
            
            for (int i = 0; i < len; i++)
            {
                Output tmpOutput = tmpOper.getOutput(i);
                
                // Only outputs with fault code "0" are compared; all others are passed over.
                if (String.valueOf(0).equals(tmpOutput.getFault(0).getCode()))
                {
                    // 取出该个VLAN交换业务的连接信息
                    if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equals(tmpOper.getName()))
                    {
                        // For VLAN switch links, srcVlan is the VLAN id that is compared.
                        destLinkId = Integer.valueOf(tmpOutput.getPartValue("linkID"));
                        destSrcPort = Integer.parseInt(tmpOutput.getPartValue("srcPort"));
                        sinkPort = Integer.valueOf(tmpOutput.getPartValue("snkPort"));
                        destVlanId = Integer.valueOf(tmpOutput.getPartValue("srcVlan"));
                    }
                    //取出该个QINQ交换业务的连接信息
                    else if ("NSCMD_ETHN_GET_QINQLINK".equals(tmpOper.getName()))
                    {
                        destLinkId = Integer.valueOf(tmpOutput.getPartValue("linkID"));
                        destSrcPort = Integer.valueOf(tmpOutput.getPartValue("srcPort"));
                        destVlanId = Integer.valueOf(tmpOutput.getPartValue("srcSVlan"));
                        // For QinQ links the S-VLAN is compared, falling back to srcVlan when it
                        // holds 65535, the no-VLAN marker.
                        if (destVlanId == NON_VLANID)
                        {
                            destVlanId = Integer.valueOf(tmpOutput.getPartValue("srcVlan"));
                        }
                        sinkPort = Integer.valueOf(tmpOutput.getPartValue("snkPort"));
                    }
                    
                    // 当前E2E业务所在单向连接对应该E2E业务
                    if ((destLinkId == linkId) && (srcPort == destSrcPort)
                            && (destVlanId == vlanId))
                    {
                        // For example, with linkId 5, srcPort 3 and vlanId 100, an output with
                        // linkID 5, srcPort 3, VLAN 100 and snkPort 7 returns 7; the first match
                        // in scan order wins.
                        return sinkPort;
                    }
                }
            }
        }
        
        // -1 means no link matched, so the caller adds no sinkPortName.
        return -1;
    }
}
