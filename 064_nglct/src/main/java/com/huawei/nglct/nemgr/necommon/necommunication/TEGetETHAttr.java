/*
 * Extends an Ethernet access query for an NE. Before the base processing, it adds a slotid row for
 * each qualifying SCC board. It also appends optional USB power, USB compatibility and OAM port
 * state commands when the NE supports them. handleMessage joins the last three parts of
 * communication-type outputs and takes the optional command results out of the operation list
 * before the base handling runs; after port names are rewritten it attaches those results to
 * outputData. getDetailInfo builds the operation log text from a localized resource file, and
 * modifyOutputParams adds an isGateway flag to each row of the Ethernet access query.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * query Ethernet information
 * 
 */
public class TEGetETHAttr extends TECommonWriteLogBean
{
    /**
     * Subfunction code of the Ethernet access query. getDetailInfo writes the ETH log text, and
     * modifyOutputParams adds isGateway, only for this code.
     */
    private static final int QUERY_ETH_ACCESS = 2121760;
    
    /**
     * Board type that is skipped when slot rows are added, even if the configuration data reports
     * it as an SCC board.
     */
    private static final int BDTYPE_TNF5SCC = 2969;
    
    /**
     * Subfunction code of the USB info query. Together with porttype USB_PORTTYPE it selects the
     * board-based log text in getDetailInfo.
     */
    private static final int TECMDCODE_COMMU_GET_USBINFO = 2180482;
    
    /**
     * Also compared against the port value in setSCCPortName, and paired with port 1 in
     * addOamPortStateParam.
     */
    private static final String ETH_PORTTYPE = "2";// 2表示ETH
    
    /**
     * Port type that addOamPortStateParam pairs with port 2 when it looks up the OAM port state.
     */
    private static final String EXT_PORTTYPE = "5";
    
    /**
     * Port type that selects the USB branch of getDetailInfo.
     */
    private static final String USB_PORTTYPE = "6";
    
    /**
     * Fills the input with one slotid per qualifying board and registers the optional commands on
     * subFunc. It then hands the augmented input and subFunc to the base processing.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        subFunc.setOperType("query");
        
        List<TEBoard> logBoardList = neObj.getBoardList();
        int len = logBoardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = logBoardList.get(i);
            // A board gets a slotid row only if it is SCC by type, is physically present in its
            // slot, and is not of type BDTYPE_TNF5SCC.
            boolean isSccBoard = TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType());
            if (isSccBoard && null != neObj.getPhyBoard(board.getSlotID())
                && board.getBoardType() != BDTYPE_TNF5SCC)
            {
                Param param = new Param();
                param.setName("slotid");
                param.setValue(String.valueOf(board.getSlotID()));
                // The board at index 0 of the board list writes into the existing first input row.
                // Matches at later indices each get a new row, added through addRowParams at index
                // 0.
                if (i == 0)
                {
                    inputData.getBussinessParams().getRowParams(0).addParam(param);
                }
                else
                {
                    RowParams row = new RowParams();
                    row.addParam(param);
                    inputData.getBussinessParams().addRowParams(0, row);
                }
            }
        }
        
        // Each helper appends its command only when the NE supports the matching attribute, and
        // numbers it after the mappings already present. The call order therefore fixes the serial
        // order: power, then compatibility, then OAM state.
        processUsbPowerOprat(neid, subFunc);
        processUsbCompOprat(neid, subFunc);
        
        processOAMPortState(neid, subFunc);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * processUsbPowerOprat
     * 
     * @param neid
     *            NEID
     * 
     * @param subFunc
     *            SubFunc
     */
    
    private void processUsbPowerOprat(int neid, SubFunc subFunc)
    {
        // Without the COMMU_ATTR_USBPOWER attribute nothing is added, and the subfunction keeps
        // only its existing mappings.
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_COMMU_ETHERNETACCESSCTRL",
            "COMMU_ATTR_USBPOWER"))
        {
            return;
        }
        
        QxMapping qxMapping = new QxMapping();
        qxMapping.setContent("NSCMD_RTN_CFG_GET_USB_POWER_STATUS");
        int cnt = subFunc.getQxMappingCount();
        // Serial numbers continue from the current count; with 2 mappings already present, this
        // one gets 3.
        qxMapping.setSerialno(cnt + 1);
        subFunc.addQxMapping(qxMapping);
        
        // Declares the onlinestatus output field for the power status command. The fully qualified
        // name keeps this function-definition Param apart from the datainterface Param imported
        // above.
        com.huawei.nglct.common.functions.Param param = new com.huawei.nglct.common.functions.Param();
        param.setType("bype");
        param.setName("onlinestatus");
        subFunc.getOutput().addParam(param);
    }
    
    /**
     * processUsbCompOprat
     * 
     * @param neid
     *            neid
     * @param subFunc
     *            subFunc
     */
    private void processUsbCompOprat(int neid, SubFunc subFunc)
    {
        // Same pattern as the power command, but gated by COMMU_ATTR_USBCOMPAT and declaring
        // usbcompatstatus as its output field.
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_COMMU_ETHERNETACCESSCTRL",
            "COMMU_ATTR_USBCOMPAT"))
        {
            return;
        }
        
        QxMapping qxMapping = new QxMapping();
        qxMapping.setContent("NSCMD_RTN_CFG_GET_USB_COMPAT");
        int cnt = subFunc.getQxMappingCount();
        qxMapping.setSerialno(cnt + 1);
        subFunc.addQxMapping(qxMapping);
        
        com.huawei.nglct.common.functions.Param param = new com.huawei.nglct.common.functions.Param();
        param.setType("bype");
        param.setName("usbcompatstatus");
        subFunc.getOutput().addParam(param);
    }
    
    private void processOAMPortState(int neid, SubFunc subFunc)
    {
        // Gated by TE_ATTR_COMMU_OAMPORT_STATE. Unlike the USB commands it declares no output
        // param; its results are read by part name in addOamPortStateParam.
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_COMMU_ETHERNETACCESSCTRL",
            "TE_ATTR_COMMU_OAMPORT_STATE"))
        {
            return;
        }
        
        QxMapping qxMapping = new QxMapping();
        qxMapping.setContent("NSCMD_CFG_GET_OAMPORT_STATE");
        int cnt = subFunc.getQxMappingCount();
        qxMapping.setSerialno(cnt + 1);
        subFunc.addQxMapping(qxMapping);
        
    }
    
    /**
     * handle Message
     * 
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // Collects the USB values and the OAM operations while walking the list. It then lets the
        // base class handle what remains and appends the collected data to outputData.
        String powerStatus = "";
        String usbCompStatus = "";
        Iterator<Operation> operIter = operationList.iterator();
        
        // Holds the OAM port state operations taken out of the list, so they can be matched
        // against port rows after the base handling.
        List<Operation> nsscmdRtnCfgGetOAMPortStateList = new ArrayList<Operation>();
        
        while (operIter.hasNext())
        {
            Operation oper = operIter.next();
            // only successful operations are processed
            if (!oper.getOutput()[0].getFault(0).getCode().equals(String.valueOf(0)))
            {
                // An operation whose first output has a first fault code other than 0 stays in the
                // list untouched, so the base handling still receives it, and none of its values
                // are collected here.
                continue;
            }
            
            // For both communication-type commands, the last three parts of each output are joined
            // with '-' into the third-to-last part; for example 1, 0 and 2 become 1-0-2, and the
            // other two parts keep their values. Each output needs at least three parts.
            if ("NSCMD_CFG_GET_COMMU_TYPE_EX".equals(oper.getName())
                || "NSCMD_CFG_GET_COMMU_TYPE_REAL_EX".equals(oper.getName()))
            {
                int jlen = oper.getOutputCount();
                for (int k = 0; k < jlen; k++)
                {
                    Output output = oper.getOutput(k);
                    Part part = output.getPart(output.getPartCount() - 3);
                    Part part1 = output.getPart(output.getPartCount() - 2);
                    Part part2 = output.getPart(output.getPartCount() - 1);
                    StringBuilder joined = new StringBuilder(part.getValue());
                    joined.append("-").append(part1.getValue());
                    joined.append("-").append(part2.getValue());
                    part.setValue(joined.toString());
                }
            }
            // Each USB command yields one value, taken from the first part of its first output.
            // The operation is then removed through the iterator, because removing through the
            // list during the loop would break the iteration.
            if ("NSCMD_RTN_CFG_GET_USB_POWER_STATUS".equals(oper.getName()))
            {
                Output output = oper.getOutput(0);
                if (output != null && output.getPart(0) != null)
                {
                    powerStatus = output.getPart(0).getValue();
                }
                operIter.remove();
            }
            if ("NSCMD_RTN_CFG_GET_USB_COMPAT".equals(oper.getName()))
            {
                Output output = oper.getOutput(0);
                if (output != null && output.getPart(0) != null)
                {
                    usbCompStatus = output.getPart(0).getValue();
                }
                operIter.remove();
            }
            // The whole operation is kept, because addOamPortStateParam reads the slotid, porttype
            // and state parts of every output.
            if ("NSCMD_CFG_GET_OAMPORT_STATE".equals(oper.getName()))
            {
                nsscmdRtnCfgGetOAMPortStateList.add(oper);
                operIter.remove();
            }
        }
        // The helpers below all work on outputData rows, so they run only after this call has
        // processed the remaining operations.
        super.handleMessage(neid, operationList, subfunc);
        try
        {
            // Port names are rewritten and rows are dropped first, so OAM states are attached only
            // to the rows that remain.
            setSCCPortName();
            if (!nsscmdRtnCfgGetOAMPortStateList.isEmpty())
            {
                addOamPortStateParam(nsscmdRtnCfgGetOAMPortStateList);
            }
            // An empty status adds no row. A status is empty when its command was not sent,
            // failed, or had no first part.
            if (!TEStringUtils.isEmpty(powerStatus))
            {
                addPowerStatusParam(powerStatus);
            }
            if (!TEStringUtils.isEmpty(usbCompStatus))
            {
                addUSPCompatStatusParam(usbCompStatus);
            }
        }
        catch (Exception e)
        {
            // Any exception from the post-processing is only logged. Rows changed before the
            // failure stay changed, and the method returns normally.
            TELogFactory.getNormalLogger().error("set pc name error");
        }
        
    }
    
    /**
     * addPowerStatusParam
     * 
     * @param powerStatus
     *            powerStatus
     */
    private void addPowerStatusParam(String powerStatus)
    {
        // Appends a separate row that holds only powerstatus, instead of adding the value to an
        // existing port row.
        if (null == outputData)
        {
            TELogFactory.getNormalLogger().error("outputData is null.");
            return;
        }
        BussinessParams bs = outputData.getBussinessParams();
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("powerstatus", powerStatus));
        bs.addRowParams(rowParams);
    }
    
    /**
     * addUSPCompatStatusParam
     * 
     * @param usbCompStatus
     *            USB compatibility of the information to the interface
     */
    private void addUSPCompatStatusParam(String usbCompStatus)
    {
        // Same as addPowerStatusParam, with the value stored under the name usbcompatstatus.
        if (null == outputData)
        {
            TELogFactory.getNormalLogger().error("outputData is null.");
            return;
        }
        BussinessParams bs = outputData.getBussinessParams();
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("usbcompatstatus", usbCompStatus));
        bs.addRowParams(rowParams);
    }
    
    /**
     * addOamPortState
     */
    private void addOamPortStateParam(List<Operation> oamPortStateList)
    {
        if (null == outputData)
        {
            TELogFactory.getNormalLogger().error("outputData is null.");
            return;
        }
        BussinessParams bs = outputData.getBussinessParams();
        // Every row that has slotid and port receives a W32BD_ATTR_OAMPORT_STATE param, which
        // stays empty when no output matches.
        int len = bs.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams row = bs.getRowParams(i);
            if (row.getParamCount() > 0 && row.getParam("slotid") != null
                    && row.getParam("port") != null)
            {
                String slotid = "";
                String porttype = "";
                String oamPortState = "";
                // Port 1 matches an output of porttype ETH_PORTTYPE on the same slot, and port 2
                // one of porttype EXT_PORTTYPE; other ports never match. For example, a row with
                // slot 5 and port 2 takes the state from the output with slotid 5 and porttype 5.
                String portID = row.getParam("port").getValue();
                int size = oamPortStateList.size();
                for (int j = 0; j < size; j++)
                {
                    Operation oper = oamPortStateList.get(j);
                    int jlen = oper.getOutputCount();
                    for (int k = 0; k < jlen; k++)
                    {
                        Output output = oper.getOutput(k);
                        if (output != null && output.getPart("slotid") != null)
                        {
                            slotid = output.getPart("slotid").getValue();
                            porttype = output.getPart("porttype").getValue();
                        }
                        
                        if (slotid.equals(row.getParam("slotid").getValue()) && portID.equals("1")
                            && porttype.equals(ETH_PORTTYPE))
                        {
                            oamPortState = output.getPart("W32BD_ATTR_OAMPORT_STATE").getValue();
                            // The break ends only the search through this operation's outputs; a
                            // match in a later operation replaces the value.
                            break;
                        }
                        else if (slotid.equals(row.getParam("slotid").getValue()) && portID.equals("2")
                                 && porttype.equals(EXT_PORTTYPE))
                        {
                            oamPortState = output.getPart("W32BD_ATTR_OAMPORT_STATE").getValue();
                            break;
                        }
                        
                    }
                    
                }
                
                row.addParam(new Param("W32BD_ATTR_OAMPORT_STATE", oamPortState));
            }
        }
    }
    
    /**
     * set SCC Port Name
     * 
     */
    private void setSCCPortName()
    {
        if (null == outputData)
        {
            TELogFactory.getNormalLogger().error("outputData is null.");
            return;
        }
        // Walks the rows with an iterator so that rows can be removed in place.
        BussinessParams bs = outputData.getBussinessParams();
        
        Iterator<RowParams> it = bs.getRowParamList().iterator();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        RowParams rowParams;
        while (it.hasNext())
        {
            rowParams = it.next();
            
            if (rowParams.getParamCount() == 0)
            {
                continue;
            }
            
            // When the NE reports NOT_SUPPORT_ETH_EXT_PORT, rows whose port value equals
            // ETH_PORTTYPE, that is port 2, are removed. Every row reaching this check needs a
            // port param.
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_COMMU_ETHERNETACCESSCTRL",
                "NOT_SUPPORT_ETH_EXT_PORT")
                && rowParams.getParam("port").getValue().equals(ETH_PORTTYPE))
            {
                it.remove();
                continue;
            }
            
            // Rows that carry errors are kept, but their names stay as returned.
            if (rowParams.getRowErrorsCount() > 0)
            {
                continue;
            }
            if (null != rowParams.getParam("portname"))
            {
                // Portname codes 1 and 2 map straight to NM and EXT, whatever the NE type.
                if (rowParams.getParam("portname").getValue().equals("1"))
                {
                    rowParams.getParam("portname").setValue("NM");
                }
                else if (rowParams.getParam("portname").getValue().equals("2"))
                {
                    rowParams.getParam("portname").setValue("EXT");
                }
                else if (neObj.getNEType() == 0x43)
                {
                    // For NE type 0x43 the name comes from the port instead. The mapping depends
                    // on whether the host version, parsed by convertVersion, lies inside the
                    // inclusive range below.
                    long currentHostVersion = convertVersion(neObj.getHostVersion());
                    
                    String portId = rowParams.getParam("port").getValue();
                    // Inside the range, ports 1 to 6 fold into three names; for example, port 5
                    // becomes ETH2&EXT1. Outside it, only ports 1 and 2 are renamed, to ETH1 and
                    // ETH2, and other ports keep their portname.
                    if (currentHostVersion >= 1363215632L && currentHostVersion <= 1363253657L)
                    {
                        if (null != rowParams.getParam("port"))
                        {
                            if (portId.equals("1") || portId.equals("4"))
                            {
                                rowParams.getParam("portname").setValue("ETH1");
                            }
                            else if (portId.equals("2") || portId.equals("5"))
                            {
                                rowParams.getParam("portname").setValue("ETH2&EXT1");
                            }
                            else if (portId.equals("3") || portId.equals("6"))
                            {
                                rowParams.getParam("portname").setValue("EXT2");
                            }
                        }
                    }
                    else
                    {
                        if (null != rowParams.getParam("port"))
                        {
                            if (portId.equals("1"))
                            {
                                rowParams.getParam("portname").setValue("ETH1");
                            }
                            else if (portId.equals("2"))
                            {
                                rowParams.getParam("portname").setValue("ETH2");
                            }
                        }
                    }
                }
                else if (rowParams.getParam("port").getValue().equals("1"))
                {
                    // For other NE types, ports 1 and 2 fall back to NM and EXT, and any other
                    // port keeps its portname code.
                    rowParams.getParam("portname").setValue("NM");
                }
                else if (rowParams.getParam("port").getValue().equals("2"))
                {
                    rowParams.getParam("portname").setValue("EXT");
                }
                
            }
            else
            {
                // Rows without a portname param are removed from the output.
                it.remove();
            }
            
        }
    }
    
    /**
     * 
     * get Detail Info
     * 
     * @param rParamsArr
     *            rParamsArr
     * @return String
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        // Builds the language-specific resource path ending in
        // necommunication/necomm_<language>.ini, which supplies every label and value text below.
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("necommunication").append(File.separator).append("necomm_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer sbLogs = new StringBuffer();
        // Only the first row is read. The porttype defaults to 0, which matches neither branch, so
        // a missing or empty porttype gives an empty log text.
        String portType = "0";
        Param param = rParamsArr[0].getParam("porttype");
        if (param != null && param.getValue() != null && !param.getValue().equals(""))
        {
            portType = param.getValue();
        }
        
        // The ETH text lists LAN access, slot-port name, work mode and access enable state, each
        // as a localized label and a value joined by ':' and separated by ','. A field whose param
        // is absent or empty is left out, except the port, which is always written.
        if (subfunc.getCode() == QUERY_ETH_ACCESS && ETH_PORTTYPE.equals(portType))
        {
            param = rParamsArr[0].getParam("isEnableNM");
            if (param != null && param.getValue() != null && !param.getValue().equals(""))
            {
                sbLogs.append(res.getString("LanAccess")).append(':')
                        .append(res.getString("LanAccess" + param.getValue())).append(',');
            }
            
            // getSlotPortName needs slotid, boardname, port and portname on the row.
            sbLogs.append(res.getString("Port")).append(':').append(getSlotPortName(rParamsArr[0])).append(',');
            
            param = rParamsArr[0].getParam("workmode");
            if (param != null && param.getValue() != null && !param.getValue().equals(""))
            {
                sbLogs.append(res.getString("workmode")).append(':').append(getWorkModeRes(res, param.getValue()))
                        .append(',');
            }
            
            param = rParamsArr[0].getParam("enablestatus");
            if (param != null && param.getValue() != null && !param.getValue().equals(""))
            {
                sbLogs.append(res.getString("accessenable")).append(':')
                        .append(res.getString("enablestatus_" + param.getValue()));
            }
        }
        else if (subfunc.getCode() == TECMDCODE_COMMU_GET_USBINFO && USB_PORTTYPE.equals(portType))
        {
            // The USB text names the board in the row's slot and adds the enable state when that
            // param is present.
            sbLogs.append(res.getString("Borad")).append(':').append(getSlotBoradName(rParamsArr[0])).append(',');
            
            param = rParamsArr[0].getParam("enablestatus");
            if (param != null && param.getValue() != null && !param.getValue().equals(""))
            {
                sbLogs.append(res.getString("accessenable")).append(':')
                        .append(res.getString("enablestatus_" + param.getValue()));
            }
        }
        else
        {
            sbLogs.append("");
        }
        
        return sbLogs.toString();
    }
    
    /**
     * 
     * get Work Mode Res
     * 
     * @param res
     *            res
     * @param value
     *            value
     * @return String
     */
    private String getWorkModeRes(TEResourceUtil res, String value)
    {
        
        // A leading 1 in the dash-separated value means auto, whatever follows: 1-100-0 gives
        // workmode_auto, while 2-100-0 looks up workmode_2-100-0, using the whole value as the key
        // suffix.
        String[] arrs = value.split("-");
        if ("1".equals(arrs[0]))
        {
            return res.getString("workmode_auto");
        }
        
        return res.getString("workmode_" + value);
        
    }
    
    /**
     * 
     * get Slot Port Name
     * 
     * @param rowParams
     *            rowParams
     * @return String
     */
    private String getSlotPortName(RowParams rowParams)
    {
        // Joins four row params with '-'. For example, slot 3, board B, port 1 and portname NM
        // give 3-B-1-NM.
        return rowParams.getParam("slotid").getValue() + "-"
               + rowParams.getParam("boardname").getValue() + "-"
               + rowParams.getParam("port").getValue() + "-"
               + rowParams.getParam("portname").getValue();
    }
    
    /**
     * get Slot Board Name
     * 
     * @param rowParams
     *            rowParams
     * @return String
     */
    private String getSlotBoradName(RowParams rowParams)
    {
        String boadName = "";
        Param param = rowParams.getParam("slotid");
        // An absent or empty slotid returns an empty name; a slotid that is not a number makes
        // parseInt throw NumberFormatException.
        if (param != null && param.getValue() != null && !param.getValue().equals(""))
        {
            int slotID = Integer.parseInt(param.getValue());
            boadName = TEBoardUtil.getShelfBoardName(neid, slotID);
        }
        return boadName;
    }
    
    /**
     * modify OutputParams
     */
    protected void modifyOutputParams()
    {
        // Only the Ethernet access query gets the isGateway flag; other subfunction codes leave
        // the rows unchanged.
        if (subfunc.getCode() != QUERY_ETH_ACCESS)
        {
            return;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        if (null == outputData)
        {
            TELogFactory.getNormalLogger().error("outputData is null.");
            return;
        }
        BussinessParams bussinessParams = outputData.getBussinessParams();
        if (bussinessParams == null)
        {
            TELogFactory.getNormalLogger().info("bussinessParams is null.");
            return;
        }
        
        // Every row gets the same isGateway value, because it depends only on the NE.
        int len = bussinessParams.getRowParamsCount();
        RowParams row;
        Param param;
        for (int i = 0; i < len; i++)
        {
            row = bussinessParams.getRowParams(i);
            param = new Param();
            param.setName("isGateway");
            // In integrated status the NE IP is compared with its gateway NE IP, ignoring case.
            // The flag is 1 when they are equal and 2 otherwise, including when the NE IP is null.
            // Outside integrated status, the NE's own gateway value is copied as text.
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                TELogFactory.getNormalLogger().info("GateNeIp:" + ne.getGateNeIp());
                TELogFactory.getNormalLogger().info("NeIp:" + ne.getNeIp());
                if (ne.getNeIp() != null && ne.getNeIp().equalsIgnoreCase(ne.getGateNeIp()))
                {
                    param.setValue("1");
                }
                else
                {
                    param.setValue("2");
                }
            }
            else
            {
                TELogFactory.getNormalLogger().info("isGateway: " + ne.getNEGateWay());
                param.setValue(String.valueOf(ne.getNEGateWay()));
            }
            // 1: gateway NE, 2: non-gateway NE
            row.addParam(param);
        }
    }
    
    /**
     * convertVersion
     * 
     * @param hostVersion
     *            hostVersion
     * @return long
     * @throws NumberFormatException
     *             NumberFormatException
     */
    private static long convertVersion(String hostVersion) throws NumberFormatException
    {
        // Dots are removed and the rest is read as hexadecimal. For example, 1.2.3 becomes 123,
        // which is 291. Letters past f, such as V or R, make parseLong throw
        // NumberFormatException.
        hostVersion = hostVersion.replace(".", "");
        return Long.parseLong(hostVersion, 16);
    }
    
}
