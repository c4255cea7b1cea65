/*
 * Queries the protection groups of one network element and turns the replies into display rows and
 * operation-log text. performBussinessProcess first asks the device for its group ids through
 * handlePPID, then rebuilds the request as one groupId row per group and hands it to the inherited
 * query flow; if no id comes back it returns an error result instead. handleMessage converts the
 * device replies, and handleData adds board and port names to each row through getBoardName and
 * getPortName, both of which read the inherited neid field. writeLog renders each logged row as
 * text using a language-specific resource file.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Relies on inherited state (neid, subfunc, outputData, isLogFlag) that the methods below read and
 * overwrite, so a call sequence on one instance shares those fields.
 */
public class TEQueryRadioInfo extends TENEExplorerBean {

    /**
     * 类常量
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
                                                           .getlanguage();
    /**
     * LANGUAGE is read once when the class loads, so a later language change does not alter the
     * resource path built from it.
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res";
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "if1plus1"
                                                + File.separator + "if1plus1res_" + LANGUAGE
                                                + ".ini";
    /*活跃*/
    public static final int RADIOACTIVESTATE =  3;
    /**
     * Logs a query by passing an anonymous formatter to writeQueryLog; the formatter turns each
     * row into one line of text.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData){
        // The resource file is resolved per network element, so the same keys can map to different
        // text on different elements.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // No field subset is passed; the empty array is forwarded unchanged to writeQueryLog.
        String[] fieldSet = new String[0];
        new TEWriteLogCommonImpl() {
            
            @Override
            public String getOperationDescribtion() {
                return "";
            }
            
            // Builds one row's text from resource labels and the row's raw values, looking up
            // board names on the outer instance.
            @Override
            public String getDetailInfo(int neid, SubFunc subfunc, RowParams rowpara,
                    TEResourceUtil resourceUtil, String[] fieldSet) {
                String des = "";
                
                // The six parameters groupId through wtrTime are read with no null check, so each
                // must be present and hold an integer or parsing fails.
                Param para = rowpara.getParam("groupId");
                int groupid = Integer.parseInt(para.getValue());
                
                para = rowpara.getParam("workingSlotId");
                int workingSlotId = Integer.parseInt(para.getValue());
                
                para = rowpara.getParam("protectionSlotId");
                int protectionSlotId = Integer.parseInt(para.getValue());
                
                para = rowpara.getParam("wMode");
                int wMode = Integer.parseInt(para.getValue());
                
                para = rowpara.getParam("rMode");
                int rMode = Integer.parseInt(para.getValue());
                
                para = rowpara.getParam("wtrTime");
                int wtrTime = Integer.parseInt(para.getValue());
                
                // switchEnable may be missing; it then counts as 0, so the text still shows the
                // label for "switchEnable0".
                para = rowpara.getParam("switchEnable");
                int switchEnable = 0;
                if(para != null){
                    switchEnable = Integer.parseInt(para.getValue());
                }

                
                // Code values select resource keys by appending the number to the key, e.g. wMode
                // 2 looks up "wMode2"; slots render as "slot-boardName-port", e.g. "5-<board>-1",
                // with wtrTime given a "(S)" suffix.
                des += resourceUtil.getString("protectid") + ":" +groupid + 
                        "," + resourceUtil.getString("mainboard") + ":"
                        + workingSlotId + "-" + TEQueryRadioInfo.this.getBoardName(workingSlotId) + "-" + rowpara.getParam("workingport").getValue() +
                        "," + resourceUtil.getString("secendboard") + ":"
                        + protectionSlotId + "-" + TEQueryRadioInfo.this.getBoardName(protectionSlotId) + "-" + rowpara.getParam("protectionport").getValue() +
                        "," + resourceUtil.getString("wMode") + ":"
                        + resourceUtil.getString("wMode" +wMode) +
                        "," + resourceUtil.getString("rMode") + ":"
                        + resourceUtil.getString("rMode" +rMode) +
                        "," + resourceUtil.getString("wtrTime") + ":"
                        + wtrTime + "(S)," 
                        + resourceUtil.getString("switchEnable") + ":" 
                        + resourceUtil.getString("switchEnable" + switchEnable);
                
                // The alarm monitor status and threshold are appended only when the row carries
                // them, so rows without these parameters give a shorter text.
                para = rowpara.getParam("almMoniStatus");
                if(para != null){
                    int almstus = Integer.parseInt(para.getValue());
                    des += "," + resourceUtil.getString("almMoniStatus") + ":"
                        + resourceUtil.getString("almMoniStatus" + almstus);
                }
                
                para = rowpara.getParam("almSrvAlmThr");
                if(para != null){
                    int almthr = Integer.parseInt(para.getValue());
                    des += "," + resourceUtil.getString("almSrvAlmThr") + ":"
                        +  almthr;
                }
                return des;
            }
        }.writeQueryLog(neid, subfunc, inputData, user, ipAddress, outputData, resourceUtil, fieldSet);
    };

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // The group-id query runs before anything else; its result decides whether the real query
        // is sent at all.
        int[] proid = handlePPID(neid);
        // An empty array means the device query failed or returned no usable groups; an error
        // result built from error code 0 is returned without querying further.
        if(proid.length == 0){
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid,0));
            // Row 0 of the input is read here, so the input must have at least one row; a value of
            // "0" turns off the inherited isLogFlag before the log decision.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if(isLogFlagParam != null && isLogFlagParam.getValue().equals("0")){
            	isLogFlag = false;
			}
            if(isLogFlag && isNeedOperationlog()){
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        // The caller's input is replaced, not extended: each group id becomes its own row with
        // only a groupId parameter, e.g. ids [1, 3] give two rows.
        Datainterface newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        for(int i = 0; i < proid.length; i++){
            RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("groupId", proid[i] + "");
            businessParam.addRowParams(rtnRowParams);
        }
        newinput.setBussinessParams(businessParam);
        // The inherited flow sends the per-group query and later calls handleMessage with the
        // replies.
        return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user, ipAddress);
    }
    
    
    /**
     * Returns the group ids reported by the device, in reply order; an empty array signals
     * failure.
     */
    private int[] handlePPID(int neid) {
        ArrayList groupIdList = new ArrayList();

        ArrayList operationList = new ArrayList();
      
        // The factory yields the command template; a clone is what gets sent, and its outputs are
        // read back below.
        Operation oper = TECreateObjectFactory.getOperation(neid,
              "NSCMD_CFG_GET_RADIO_1J1PG");
        
        operationList.add(oper.clone());

        // The inherited subfunc field is passed here, not a parameter, so it must be set before
        // this runs.
        OperationResult result = TECommuNEMgr.getInstance()
                .sendCommand(neid, operationList, 15, subfunc);
        // Any nonzero return code discards all outputs and yields an empty array.
        if (result.retCode != 0) {
            return new int[0];
            // 获取结果失败；则获取前索引为空
        }

        // 获取各个输出
        int size = operationList.size();
        // Outputs are read from the same operation objects passed to sendCommand, which carry the
        // replies after the call.
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                // Each output's first fault code decides whether it counts; only outputs with code
                // 0 contribute their groupId.
                int retCode = new Integer(output.getFault()[0].getCode()).intValue();
                if(retCode == 0 ){
                    String value = output.getPartValue("groupId");
                    groupIdList.add(value);
                }
            }
        }

        
        // E.g. outputs with fault codes 0, 5, 0 and groupIds "2" and "7" give [2, 7]; a null
        // groupId stays 0 in the array.
        int[] groupIds = new int[groupIdList.size()];
        for (int i = 0; i < groupIds.length; i++) {
            if (null != groupIdList.get(i)) {
                groupIds[i] = Integer.parseInt((String) groupIdList.get(i));
            }
        }

        return groupIds;
    
    }

    /**
     * Converts the replies into outputData, then enriches the rows when the first reply reports no
     * fault.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // An empty type lookup is taken as the output definition lacking the parameter, so
        // workingport and protectionport are declared as int before conversion and survive into
        // the rows.
        if("".equals(subfunc.getOutput().getParamType("workingport"))){
            com.huawei.nglct.common.functions.Param tmpPara =
                    new com.huawei.nglct.common.functions.Param();
            tmpPara.setName("workingport");
            tmpPara.setType("int");
            subfunc.getOutput().addParam(tmpPara);
        }
        
        if("".equals(subfunc.getOutput().getParamType("protectionport"))){
            com.huawei.nglct.common.functions.Param tmpPara =
                    new com.huawei.nglct.common.functions.Param();
            tmpPara.setName("protectionport");
            tmpPara.setType("int");
            subfunc.getOutput().addParam(tmpPara);
        }
        
        
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        // Only the first output of the first operation is checked; its fault code gates the
        // enrichment in handleData.
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        
        if(faultCode == 0){
            // With no rows there is nothing to enrich, and handleData would fail on rowdatas[0].
            if(outputData.getBussinessParams().getRowParamsCount() > 0){
                handleData(outputData);
            }
        }
    }
    
    /**
     * Adds board and port names to each row in place; the first row's activeFlag decides whether
     * any enrichment happens.
     */
    public void handleData(Datainterface outputData){
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
        // activeFlag must be present in row 0; any value other than RADIOACTIVESTATE (3) removes
        // that row and stops, leaving the other rows as they were.
        int activeflag = Integer.parseInt(rowdatas[0].getParam("activeFlag").getValue());
        if(activeflag != RADIOACTIVESTATE){
            outputData.getBussinessParams().removeRowParams(0);
            return;
        }
        int len = rowdatas.length;
        for(int i=0;i<len;i++){
            // The slot ids default to -1 and keep that value for the port-name lookups below when
            // the slot parameter is missing or empty.
            int workslotid = -1;
            int protectslotid = -1;
            Param para = rowdatas[i].getParam("workingSlotId");
            if(para != null && !"".equals(para.getValue())){
                int id = Integer.parseInt(para.getValue());
                workslotid = id;
                rowdatas[i].addParam("workingbdname", getBoardName(id));
            }
            
            para = rowdatas[i].getParam("protectionSlotId");
            if(para != null && !"".equals(para.getValue())){
                int id = Integer.parseInt(para.getValue());
                protectslotid = id;
                rowdatas[i].addParam("protectbdname", getBoardName(id));
            }
            
            para = rowdatas[i].getParam("equipSlotId");
            if(para != null && !"".equals(para.getValue())){
                int id = Integer.parseInt(para.getValue());
                // A slot of -1 is shown as an empty value, but the board-name lookup still runs
                // with -1.
                if(id == -1){
                    para.setValue("");
                }
                rowdatas[i].addParam("equipbdname", getBoardName(id));
                
                // Only boards with the multi-RF-port attribute get a port name; equipport must
                // then hold an integer.
                if (TESpecialAttrMgr.getInstance().isCPSupport(neid, id, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                            "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                    para = rowdatas[i].getParam("equipport");
                    int portID = Integer.parseInt(para.getValue());
                    rowdatas[i].addParam("equipportName", getPortName(id, portID));
                }
            }
            
            para = rowdatas[i].getParam("waveSlotId");
            if(para != null && !"".equals(para.getValue())){
                int id = Integer.parseInt(para.getValue());
                if(id == -1){
                    para.setValue("");
                }
                rowdatas[i].addParam("wavebdname", getBoardName(id));
                if (TESpecialAttrMgr.getInstance().isCPSupport(neid, id, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                            "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                    para = rowdatas[i].getParam("waveport");
                    int portID = Integer.parseInt(para.getValue());
                    rowdatas[i].addParam("waveportName", getPortName(id, portID));
                }
            }

            // An empty working port defaults to "1", so the name lookup below runs with port 1.
            para = rowdatas[i].getParam("workingport");
            if(para != null && "".equals(para.getValue())){
                para.setValue("1");
            }
            if(para != null && !"".equals(para.getValue())){
                int id = Integer.parseInt(para.getValue());
                // Port -1 is blanked for display while its name is still looked up with -1 on the
                // working slot.
                if(id == -1){
                    para.setValue("");
                }
                rowdatas[i].addParam("workingPortName", getPortName(workslotid, id));
            }

            // Same defaulting and blanking as the working port, against the protection slot.
            para = rowdatas[i].getParam("protectionport");
            if(para != null && "".equals(para.getValue())){
                para.setValue("1");
            }
            if(para != null && !"".equals(para.getValue())){
                int id = Integer.parseInt(para.getValue());
                if(id == -1){
                    para.setValue("");
                }
                rowdatas[i].addParam("protectionPortName", getPortName(protectslotid, id));
            }

        }
    }

    /**
     * A new list is built on every call, so a caller may change it freely.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(new Integer(38662));
        list.add(new Integer(41674));
        list.add(new Integer(37898));
        list.add(new Integer(1091634631));
        list.add(new Integer(1090777617));
        return list;
    }
    
    /**
     * Maps a slot to its board type name on the current neid; an empty string means no board is
     * configured there.
     */
    private String getBoardName(int slotid){
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if(board == null)
        {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        
        return boardname;
    }
    
    /**
     * Returns "" when the slot has no board; otherwise the name comes from the board type and port
     * id, with a fixed type code passed in.
     */
    private String getPortName(int slotid,int portid)
    {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if(board == null)
        {
            return "";
        }
        int boardtype = board.getBoardType();
        String portname = TEConfigurationDataMgr.getInstance()
                .getPortNameByPortType(neid, slotid, boardtype, portid,
        1802);
        return portname;
    }
}
