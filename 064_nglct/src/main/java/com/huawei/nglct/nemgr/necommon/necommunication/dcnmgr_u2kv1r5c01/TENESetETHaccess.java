/*
 * Turns one request from the input rows into a batch of NE operations that set ETH port DCN
 * protocol mode, port VLAN and DCN interface IP/mask, sends them and writes an operation log.
 * performBussinessProcess stores the request in inherited fields, adjusts channel numbers and
 * drops the generic port-VLAN mapping. It then takes the base operation list and appends
 * protocol/VLAN operations per row before IP operations, sends the list, and rewrites port names
 * in error rows for IF boards. getDetailStr reads the res field, which only getSinleDetailInfo
 * assigns, so detail text must be built through getSinleDetailInfo first.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr_u2kv1r5c01;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr.TEDCNPort;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * <设置ETH口Access属性>.
 */
public class TENESetETHaccess extends TECommonWriteLogBean {

    /**
     * L2DCN通道类型值.
     */
    private static final String L2DCN = "8";

    /**
     * sl2dcn.
     */
    private static final String SL2DCN = "12";
    
    /**
     * mixl2dcn.
     */
    private static final String MIXL2DCN = "14";
    
    /**
     * 不带vlan的L2DCN.
     */
    private static final String NOTAGL2DCN = "11";
    /**
     * res.
     */
    private TEResourceUtil res = null;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Any exception up to the logging step is logged and turns into a null return, so the IF
        // port-name rewriting below never runs for a failed request.
        try {
            
            // handelProtocolOpr, handelDCNipOpr, getDetailStr and modifyInputParams read these
            // fields rather than the method arguments, so they must be set before any of those
            // run.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            //修改输入参数
            modifyInputParams();
            
            // A new output is built on every call, so no error message or rows carry over from an
            // earlier request on this bean.
            outputData = new Datainterface();
            int len = this.subfunc.getQxMappingCount();
            // len is read once, but the loop breaks right after the removal, so the shifted
            // indexes are never used; only the first mapping with this content is removed, and the
            // passed SubFunc itself is changed.
            for (int i = 0; i < len; i++) {
                QxMapping qx = this.subfunc.getQxMapping(i); 
                if (qx.getContent().equals("NSCMD_DCN_SET_PORTVLAN")) {
                    this.subfunc.removeQxMapping(qx);
                    break;
                }                
            }
            // The base list comes first; handelProtocolOpr then appends protocol and VLAN
            // operations row by row, and handelDCNipOpr appends IP operations after all of them,
            // which fixes the order they are sent in.
            this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);
            handelProtocolOpr(inputData);
          //设置嵌入式OSI的IP地址和掩码的操作
            handelDCNipOpr(inputData);

            // When no operation was produced at all, error code 0's message is returned without
            // sending anything or writing a log.
            if (null == operationList || operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            //发送消息             
            int result = this.sendMessage(neid);

            // A result of 0 means the send succeeded; any other value is mapped straight to an
            // error message.
            if (result == 0) {
                // 处理消息
                handleMessage(neid, operationList, subFunc);
            }
            else {//异常处理
                 this.outputData.setErrorMessage(TEErrorResourceUtil
                         .getErrorMessage(result));
             }
             
             // Only the first input row is checked, so the request must have at least one row; a
             // value of "0" turns logging off, and any other value or a missing param leaves
             // isLogFlag as it was.
             Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
             if (null != isLogFlagParam && isLogFlagParam.getValue().equals("0")) {
                 isLogFlag = false;
             }
             
             // 添加操作日志
             if (isLogFlag && this.isNeedOperationlog()) {
                 this.writeLog(neid, this.subfunc, inputData, user, ipAddress,
                         this.outputData);
             }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        // Runs only on the normal path, after the try block, so it is skipped whenever null was
        // returned above.
        setNeIdParams();
        //处理单板名称
        if (this.outputData.getBussinessParams() != null) {
            // Each error row is reduced to a slot and a port: the port comes from "port", else
            // from "portid", and stays -1 when both are missing.
            RowParams[] rowParas = this.outputData.getBussinessParams().getRowParams();
            for (RowParams rowPara : rowParas) {
                RowErrors[] rowErrors = rowPara.getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    Param slotParam = rowError.getParam("slotid");
                    int slotid = -1;
                    if (slotParam != null) {
                        slotid = Integer.parseInt(slotParam.getValue());
                    }
                    
                    Param portParam = rowError.getParam("port");
                    int portid = -1;
                    if (portParam != null) {
                    	portid = Integer.parseInt(portParam.getValue());
                    } else {
                    	portParam = rowError.getParam("portid");
                    	if (portParam != null) {
                    		portid = Integer.parseInt(portParam.getValue());
                    	}
                    }
                    
                    
                    // The board is looked up by slot even when slotid stayed -1, and only IF
                    // boards get new names; for example slot 5, board type name B and IF port name
                    // N give fullportname "5-B-N".
                    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                    int boardType = board.getBoardType();
                    if (TEConfigurationDataMgr.getInstance().isIFboard(boardType)) {
                        //中频单板使用中频端口名称
                        String portname = TEConfigUtil.getIFPortName(neid, slotid, portid);
                        rowError.getParam("portname").setValue(portname);
                        rowError.getParam("fullportname").setValue(slotid + "-"
                            + board.getBoardTypeName() + "-"
                            + portname);
                    }
                    
                }
            }
        }
        
        return this.outputData;
    }
    /**
     * 修改入参.
     */
    protected void modifyInputParams() {
        // Only in user time-slot mode 1 is each row's channel value converted; rows without a
        // channel and all other modes leave the input unchanged.
        if (TETimeSlotConvertUtil.getUserDefineTimeSlotMode() == 1) {
            //对于朗迅模式,要将默认ITUT转成华为时隙号
            ArrayList<RowParams> paramList = this.inputData.getBussinessParams().getRowParamList();
            int size = paramList.size();
            for (int i = 0; i < size; i++) {
                RowParams row = paramList.get(i);
                Param param = row.getParam("channel");
                if (param != null) {
                    // The value must parse as an int, and the converted number replaces it in
                    // place in the same Param.
                    param.setValue(String.valueOf(TETimeSlotConvertUtil.convertLangxunToHuaweiMode(Integer.parseInt(param.getValue()))));
                }
            }
        }
    }

    /**
     * 功能描述: 设置OSI嵌入式网络的IP地址.
     * @param inputData 输入参数
     */
    private void handelDCNipOpr(Datainterface inputData) {
        // The slot and port locals are declared outside the loop, but each qualifying row
        // overwrites all five before they are used, so values never leak between rows.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        String slotid = null;
        String port = null;
        String dcntype = null;
        String dcnportip = null;
        String dcnportmask = null;

        for (int i = 0; i < rows.length; i++) {
            RowParams row = rows[i];
            Param dcnip = row.getParam("dcnip");
            Param dcnmask = row.getParam("dcnmask");
            // A row qualifies when either dcnip or dcnmask is non-empty; after that all five
            // params are read without null checks, so slotid, portid, dcntype, dcnip and dcnmask
            // must all be present in that row.
            if ((dcnip != null && !dcnip.getValue().equals(""))||(dcnmask != null && !dcnmask.getValue().equals(""))) {
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_LAN_SET_INTERFACE_IP");
                slotid = row.getParam("slotid").getValue();
                port = row.getParam("portid").getValue();
                dcntype = row.getParam("dcntype").getValue();
                dcnportip = row.getParam("dcnip").getValue();
                dcnportmask = row.getParam("dcnmask").getValue();
                Input input = oper.getInput();
                input.setPartValue("slotid", slotid);
                // The row's portid is sent under the part name "port", while the VLAN operations
                // in handelProtocolOpr use "portid".
                input.setPartValue("port", port);
                input.setPartValue("dcntype", dcntype);
                input.setPartValue("dcnip", dcnportip);
                input.setPartValue("dcnmask", dcnportmask);
                // One cloned operation is appended per qualifying row, so two rows give two
                // separate IP-setting operations.
                operationList.add(TENEExplorerBean.cloneOperation(oper));
            }
        }

    }

    /**
     * <功能的是设置端口DCN使用协议处理>.
     * @param inputData 输入参数接口
     */
    private void handelProtocolOpr(Datainterface inputData) {
        // Each row is handled on its own: an optional protocol-mode operation when protocoltype is
        // non-empty, then an optional VLAN operation when portvlan is present.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        String slotid = null;
        String port = null;
        String porttype = null;
        String protocoltype = null;
        String isMixL2DCN = null;
        for (int i = 0; i < rows.length; i++) {
            //取得 protocoltype值
            RowParams row = rows[i];
            Param par = row.getParam("protocoltype");     
            if (par != null && !par.getValue().equals("")) {
                // 取得槽位号
                slotid = row.getParam("slotid").getValue();
                //取得端口
                port = row.getParam("portid").getValue();
                //取得protocoltype值
                protocoltype = row.getParam("protocoltype").getValue();
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // The access status is queried from the NE for every row with a protocol type,
                // even when the NE lacks L2DCN support and the result is not used.
                String accessstas = getAccessStatu(neid, slotid, port);
                
                if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                		"TE_FUNC_RTN_DCN_L2DCN",
                        "RTN_ATTR_SUPPORT_L2DCN")) {
                    // Example: on a supporting NE, status "1" with protocoltype "8" gives the
                    // switch operation; status "0" with "8", or status "1" with "11", falls
                    // through to NSCMD_DCN_SET_PROTOCOLMODE.
                    if ("1".equals(accessstas) && L2DCN.equalsIgnoreCase(protocoltype)) {
                        //协议类型l2dcn
                        Operation oper = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_DCN_SWITCH_PORT_PROTOCOL_MODE");
                        Input input = oper.getInput();
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("port", port);
                        input.setPartValue("protocoltype", protocoltype);
                        // In the switch branch porttype is always read, so the row must carry it
                        // whenever this branch is taken.
                        porttype = row.getParam("porttype").getValue();
                        //根据协议报文类型选择操作
                        input.setPartValue("porttype", porttype);
                        // For a preconfigured NE the row's accesstype overwrites the porttype just
                        // set, so that row must also carry accesstype.
                        if (ne.isPreConfig()) {
                            input.setPartValue("porttype", row.getParam("accesstype").getValue());
                        }
                        operationList.add(TENEExplorerBean.cloneOperation(oper));
                    } else {
                        Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_DCN_SET_PROTOCOLMODE");
                        Input input = oper.getInput();
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("port", port);
                        input.setPartValue("protocoltype", protocoltype);

                        // Only protocol types 8, 11, 12 and 14 send a porttype here; any other
                        // type sends slot, port and protocol alone unless the preconfig override
                        // below applies.
                        if (L2DCN.equalsIgnoreCase(protocoltype)
                            || NOTAGL2DCN.equalsIgnoreCase(protocoltype)
                            || SL2DCN.equalsIgnoreCase(protocoltype)
                            || MIXL2DCN.equalsIgnoreCase(protocoltype)) {
                            porttype = row.getParam("porttype").getValue();
                            input.setPartValue("porttype", porttype);
                        }
                        
                        if (ne.isPreConfig()) {
                            input.setPartValue("porttype", row.getParam("accesstype").getValue());
                        }
                        operationList.add(TENEExplorerBean.cloneOperation(oper));
                    }
                } else {
                    // NEs without the L2DCN attribute always use the plain set-protocol-mode
                    // operation, whatever the access status is.
                    Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_DCN_SET_PROTOCOLMODE");
                    Input input = oper.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", port);
                    input.setPartValue("protocoltype", protocoltype);

                    if (L2DCN.equalsIgnoreCase(protocoltype)
                        || NOTAGL2DCN.equalsIgnoreCase(protocoltype)
                        || SL2DCN.equalsIgnoreCase(protocoltype)
                        || MIXL2DCN.equalsIgnoreCase(protocoltype)) {
                        porttype = row.getParam("porttype").getValue();
                        input.setPartValue("porttype", porttype);
                    }
                    
                    if (ne.isPreConfig()) {
                        input.setPartValue("porttype", row.getParam("accesstype").getValue());
                    }
                    operationList.add(TENEExplorerBean.cloneOperation(oper));
                }
            }

            // The VLAN step does not depend on protocoltype, so a row with only portvlan still
            // gets a VLAN operation.
            Param vlanparam = row.getParam("portvlan");
            if (vlanparam != null) {   
                // isMixL2DCN must be present whenever portvlan is; only a case-insensitive "true"
                // picks the mixed variant, and anything else picks the plain one.
                isMixL2DCN = row.getParam("isMixL2DCN").getValue();
                Operation vlanOper = null;
                if ("true".equalsIgnoreCase(isMixL2DCN)) {
                    
                	vlanOper = TECreateObjectFactory.getOperation(neid,
    						"NSCMD_DCN_SET_MIXL2DCN_PORTVLAN");
                } else {
                	
                    vlanOper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_DCN_SET_PORTVLAN");
                }
                Input vlanInput = vlanOper.getInput();
                vlanInput.setPartValue("slotid", row.getParam("slotid").getValue());
                vlanInput.setPartValue("portid", row.getParam("portid").getValue());
                vlanInput.setPartValue("portvlan", row.getParam("portvlan").getValue());
                operationList.add(TENEExplorerBean.cloneOperation(vlanOper));
            }
        }

    }

    
    /**
     * <功能描述>获取access状态.
     * @param neid neid
     * @param slotid slotidID
     * @param port port
     * @return String
     */
    public String getAccessStatu(int neid, String slotid, String port) {
        Input input = null;

        // Defaults to "0", which is returned whenever the NE answers with a non-zero fault code.
        String accessstat = "0"; // false
        ArrayList<Operation> operationTempList = new ArrayList<Operation>();
        Operation tempOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_DCN_GET_DCNIFENABLE_EX");
        input = tempOper.getInput();
        input.setPartValue("slotid", slotid);
        // Subboard 255 and access type 18 are fixed for every query; only slot and port come from
        // the caller.
        input.setPartValue("subboardid", "255");
        input.setPartValue("portid", port);
        input.setPartValue("accesstype", "18");
        operationTempList.add((Operation) tempOper.clone());
        // The command goes out on its own right away, separately from the main operation list, and
        // waits up to getTimeOut for the reply.
        TENECommMgr.getInstance().sendCommand(neid, operationTempList, getTimeOut());
        Operation tmpOperation = operationTempList.get(0);
        Output[] outputArr = tmpOperation.getOutput();
        Output output = outputArr[0];
        // Only the first output and its first fault are checked; a code of 0 means the NE answered
        // and accesssta holds the status string compared with "1" by the caller.
        if (Integer.parseInt(output.getFault(0).getCode()) == 0) {
            accessstat = output.getPartValue("accesssta");
        }
        return accessstat;
    }

   
    /**
     * <是否可以保存在同一个日志中>.
     * @return boolean
     */
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * <取得组合消息的详细信息>.
     * @param rParamsArr rParamsArr
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        // The resource file name combines the fixed path pieces with the current UI language, so
        // the labels follow that language and the result is cached in res for getDetailStr.
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("necommunication")
            .append(File.separator).append("dcnmgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        // Row 0 is skipped and the remaining rows are joined by the platform line separator with
        // none after the last; for example three rows give two lines, and one or zero rows give an
        // empty string.
        for (int i = 1; i < rParamsArr.length; i++) {
            strBuf.append(getDetailStr(rParamsArr[i]));
            if (i != rParamsArr.length - 1) {
                strBuf.append(System.getProperty("line.separator"));
            }
        }
        return strBuf.toString();
    }

    /**
     * <复写父类的方法，取得详细消息>.
     * @param rowparams 入参
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        TEDCNPort dcnport = new TEDCNPort();
        String portname = null;
        int protocolType = -1;
        // Every numeric field is read through getParamValue, so a missing param becomes -1 while a
        // present but non-numeric or empty value throws and falls back to the superclass text.
        try {
            dcnport.soltid = (int) getParamValue(rowparams,
                "slotid");
            dcnport.portid = (int) getParamValue(rowparams, "portid");
            dcnport.channel = (int) getParamValue(rowparams,
                "channel");
            dcnport.subboardid = (int) getParamValue(rowparams,
                "subboardid");
            dcnport.accesssta = (int) getParamValue(rowparams,
                "accesssta");
            // IP and mask stay long because ipToString formats them below; all other fields are
            // narrowed to int.
            dcnport.accessip = getParamValue(rowparams, "dcnip");
            dcnport.maskcode = getParamValue(rowparams, "dcnmask");
            dcnport.opqlsaenable = (int) getParamValue(rowparams,
                "opqlsaenable");
            dcnport.ospfenable = (int) getParamValue(rowparams,
                "ospfenable");
            protocolType = (int) getParamValue(rowparams,
                "protocoltype");
            dcnport.atnifstatus = (int) getParamValue(rowparams,
                "atnifstatus");
            dcnport.portvlan = (int) getParamValue(rowparams,
                "portvlan");
            dcnport.ospfid = (int) getParamValue(rowparams,
                "ospfid");
            // A non-blank pName from the row wins; otherwise the name is computed from the port
            // fields filled in above, which is why this step comes last.
            if (rowparams.getParam("pName") !=null) { 
                portname = rowparams.getParam("pName").getValue();
                if (portname != null && portname.trim().length() > 0) {
                    dcnport.pName = portname;
                }
                else {
                    dcnport.pName = dcnport.getportname(neid);
                }
            }
            else {
                dcnport.pName = dcnport.getportname(neid);
            }
        }
        catch (Exception e) {
            return super.getDetailStr(rowparams);
        }
        // 开始处理多语言
        StringBuffer strBuf = new StringBuffer();
        // Each field set to -1 is left out; enumerated values are translated through a key made of
        // the field name and the number, for example accesssta 1 reads key "accesssta1".
        if (dcnport.pName != null) {
            strBuf.append(res.getString("portname"));
            strBuf.append(':');
            strBuf.append(dcnport.pName).append(',');

        }
        if (dcnport.accesssta != -1) {
            strBuf.append(res.getString("accesssta"));
            strBuf.append(':');
            strBuf.append(res.getString("accesssta" + dcnport.accesssta)).append(',');
        }
        if (dcnport.ospfenable != -1) {
            strBuf.append(res.getString("ospfenable"));
            strBuf.append(':');
            strBuf.append(res.getString("ospfenable" + dcnport.ospfenable))
                .append(',');
        }
        if (dcnport.opqlsaenable != -1) {
            strBuf.append(res.getString("opqlsaenable"));
            strBuf.append(':');
            strBuf.append(res.getString("opqlsaenable" + dcnport.opqlsaenable))
                .append(',');
        }
        if (protocolType != -1) {
            strBuf.append(res.getString("protocoltype"));
            strBuf.append(':');
            strBuf.append(res.getString("protocoltype" + protocolType)).append(',');
        }
        if (dcnport.accessip != -1L) {
            strBuf.append(res.getString("dcnportip"));
            strBuf.append(':');
            strBuf.append(TEConvertUtil.ipToString(dcnport.accessip)).append(',');
        }
        if (dcnport.maskcode != -1L) {
            strBuf.append(res.getString("dcnportmask"));
            strBuf.append(':');
            strBuf.append(TEConvertUtil.ipToString(dcnport.maskcode)).append(',');
        }
        if (dcnport.atnifstatus != -1) {
            strBuf.append(res.getString("atnifstatus"));
            strBuf.append(':');
            strBuf.append(res.getString("atnifstatus" + dcnport.atnifstatus)).append(',');
        }
        // The VLAN number is printed as it is, with no resource lookup.
        if (dcnport.portvlan != -1) {
            strBuf.append(res.getString("portvlan"));
            strBuf.append(':');
            strBuf.append(dcnport.portvlan).append(',');

        }
        // ospfid is appended without a trailing comma, since it is always the last field.
        if (dcnport.ospfid != -1) {
            strBuf.append(res.getString("ospfid"));
            strBuf.append(':');
            strBuf.append(dcnport.ospfid);
        }
        String result = strBuf.toString(); 
        // Removes the comma left by the last field printed; for example only pName P and portvlan
        // 100 give "<portname label>:P,<portvlan label>:100".
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * <通过RowParams取出参数值，参数不存在时返回-1>.
     * @param rowparams 入参
     * @param paramItem 入参
     * @return long
     * @throws Exception 异常异常
     */
    private long getParamValue(RowParams rowparams, String paramItem)
        throws Exception {
        Param param = rowparams.getParam(paramItem);
        // A missing param yields -1, the same value as an explicit "-1", so callers cannot tell
        // the two apart.
        if (param == null) {
            return -1L;
        }
        // Long.parseLong throws NumberFormatException for empty or non-numeric text; getDetailStr
        // catches it and uses the superclass text instead.
        return Long.parseLong(param.getValue());
    }

}
