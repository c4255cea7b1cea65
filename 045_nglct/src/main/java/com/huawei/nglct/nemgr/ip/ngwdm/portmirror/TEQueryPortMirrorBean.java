/*
 * Queries the port mirror settings for the Ethernet ports of one board on an NE and turns the
 * replies into display rows. performBussinessProcess stores the request and reads the slot ID.
 * convertToOperation then builds one NSCMD_ETHN_GET_PORTMIRROR operation per port, and sendMessage
 * sends them. On success, handleMessage converts the replies and rewrites the numeric port IDs as
 * PORTn or VCTRUNKn names. The slotID parsed first is read again by operationDescribtion when
 * writeLog builds the log text, so logging has to run after the slot has been parsed.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.portmirror;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEQueryPortMirrorBean extends TENEExplorerBean
{
    /**
     * Stays -1 until a slotID parameter arrives in the input. operationDescribtion uses it to look
     * up the board for the log text.
     */
    int slotID = -1;

    private String operObj = "";

    /**
     * Offset that separates VC trunk numbers from plain port numbers in the replies. A value above
     * it is shown as VCTRUNK with the offset subtracted.
     */
    private static final int VCTRUNK = 32768;

    /**
     * Parsed to an Integer and placed in the error-code filter list that is handed to the data
     * converter.
     */
    private static final String CFGGETISNULL = "38662";

    /**
     * Reply value for the up or down port that is shown as an empty string. A row whose up and
     * down ports both hold this value is dropped.
     */
    private static final String INVAILEDNUM = "65535";

    /**
     * Returns null if any step throws. It returns the output holding only an error message if no
     * operations could be built or the send failed.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try{
       
        // 保存参数到全局变量中
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        int len = paramArr.length;
        String name;
        String value;
        // Starts at index 1, so the first parameter of the first row is never checked. The name
        // match ignores case, so "slotid" and "SLOTID" both set slotID.
        for (int i = 1; i < len; i++)
        {
            name = paramArr[i].getName();
            value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID"))
            {
                slotID = Integer.parseInt(value);
            } 
        }
        
        // 创建封装数据接口对象
        this.outputData = new Datainterface();

        int result = 0;
        // 转换数据接口中的输入数据为操作列表。
        operationList = convertToOperation(subFunc, inputData);

        // An empty operation list, for example a board type with no ports, ends the call here. The
        // error message is built from code 0, and nothing is sent.
        if (null == operationList || 0 == operationList.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // 发送消息
        result = sendMessage(neid);
        // A result of 0 means the send succeeded. Any other value is turned into the error
        // message, and the replies are not converted.
        if (result == 0)
        {
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        }else{
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // The operation log is written on both the success path and the error path. This happens
        // only when the base class asks for it.
        if(isNeedOperationlog()){
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);};

        }catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * Chooses the port list by board type. The listed hex types and boards flagged with
     * PORTMIRROR_SUPPORT_ETHMAC_AND_ETHVCPORT use getETHPort, and every other type uses
     * getETHMACPort. It returns one operation per port, in list order.
     */
    private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData)
    {
        ArrayList operationList = new ArrayList();
        Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
            "boardType");
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        int boardType = Integer.parseInt(boardTypeParam.getValue());

        ArrayList supportETHPort = null;

       
        if (boardType == 0x42B 
                || boardType == 0x615 
                || boardType == 0x83d 
                || boardType == 0x83e
                || boardType == 0x8f4
                || boardType == 0x8e0 
                || boardType == 0xbbd
                || boardType == 0x8a9
                || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_PORT_MIRROR",
                    "PORTMIRROR_SUPPORT_ETHMAC_AND_ETHVCPORT"))
        {
            supportETHPort = TEConfigurationDataMgr.getInstance().getETHPort(neid, boardType);
        }
        else
        {
            supportETHPort = TEConfigurationDataMgr.getInstance().getETHMACPort(neid, boardType);
        }
        Operation oper = null;
        Input input = null;
        Part part = null;
        int len = supportETHPort.size();
        // Each operation gets the same slotid from the input and one mirrorport. For example,
        // ports [1, 2] give two operations with mirrorport "1" and "2".
        for (int i = 0; i < len; i++)
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORTMIRROR");
            input = oper.getInput();
            part = input.getPart("slotid");
            part.setValue(slotidParam.getValue());
            part = input.getPart("mirrorport");
            part.setValue("" + supportETHPort.get(i));
            operationList.add(oper);
        }
        return operationList;
    }

    /**
     * Walks the rows from last to first, so that removeRowParams(i) does not shift rows still to
     * be visited. Rows with no parameters are left untouched.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        if (null == this.outputData)
        {
            return;
        }
        
        RowParams rowParams = null;
        String upportid = null;
        String downportid = null;
        String mirrorport = null;
        for(int i = this.outputData.getBussinessParams().getRowParamsCount() - 1;i >= 0; i--){
            rowParams = this.outputData.getBussinessParams().getRowParams(i);
            if(0 == rowParams.getParamCount()){
                continue;
            }
            upportid = rowParams.getParam("upportid").getValue();
            downportid = rowParams.getParam("downportid").getValue();
            if(upportid.equals(TEQueryPortMirrorBean.INVAILEDNUM)
                    && downportid.equals(TEQueryPortMirrorBean.INVAILEDNUM)){
                this.outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            
            mirrorport = rowParams.getParam("mirrorport").getValue();
            // Strictly greater than the offset. For example, 32770 becomes VCTRUNK2, 32768 stays
            // PORT32768, and 5 becomes PORT5.
            if((Integer.parseInt(mirrorport)) > TEQueryPortMirrorBean.VCTRUNK){
                mirrorport = "VCTRUNK" + (Integer.parseInt(mirrorport) - TEQueryPortMirrorBean.VCTRUNK);}
            else{
                mirrorport = "PORT" + mirrorport;}
            rowParams.getParam("mirrorport").setValue(mirrorport);
            // The up port and down port follow the same mapping as the mirror port, except that
            // 65535 becomes an empty string instead of a name.
            if(upportid.equals(TEQueryPortMirrorBean.INVAILEDNUM)){
                upportid = "";
            }else if((Integer.parseInt(upportid)) > TEQueryPortMirrorBean.VCTRUNK){
                upportid = "VCTRUNK" + (Integer.parseInt(upportid) - TEQueryPortMirrorBean.VCTRUNK);}
            else{
                upportid = "PORT" + upportid;}
            rowParams.getParam("upportid").setValue(upportid);
            if(downportid.equals(TEQueryPortMirrorBean.INVAILEDNUM)){
                downportid = "";
            }else if((Integer.parseInt(downportid)) > TEQueryPortMirrorBean.VCTRUNK){
                downportid = "VCTRUNK" + (Integer.parseInt(downportid) - TEQueryPortMirrorBean.VCTRUNK);}
            else{
                downportid = "PORT" + downportid;}
            rowParams.getParam("downportid").setValue(downportid);
        }
    }

    /**
     * Builds a new list on each call, holding three error codes. handleMessage passes this list to
     * TEDataConverter.convertToDatainterface.
     */
    public ArrayList getFilterErrorCodeList()
    {

        ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(TEQueryPortMirrorBean.CFGGETISNULL));
        codeList.add(Integer.valueOf(41874));
        codeList.add(Integer.valueOf(39170));
        return codeList;
    }

    /**
     * Wraps the common log writer in an anonymous subclass. Its description comes from this bean's
     * operationDescribtion, which reads neid and slotID from this instance.
     */
    public void writeLog(int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
            final String ipAddress, Datainterface outputData)
    {
        TEWriteLogCommonImpl logImpl = new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return TEQueryPortMirrorBean.this.operationDescribtion();
            }};
            logImpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * Looks up the board in the stored slot to get its type name. It then loads the
     * language-specific ethernetInfo resource and joins operObj, the slot, the board name and
     * three localized labels. For example, slot 3 gives "-3-<board>:<label>,<label>,<label>" while
     * operObj is empty.
     */
    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr ngwdmDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = ngwdmDataMgr.getBoard(neid, slotID);
        int boardType = board.getBoardType();
        String boardName = ngwdmDataMgr.getBoardTypeName(neid, boardType);
        StringBuffer ngwdmFilePath = new StringBuffer(34);
        ngwdmFilePath.append("ip").append(File.separator).
                 append("ngwdm").append(File.separator).
                 append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).
                 append("portmirror").append(File.separator).
                 append("ethernetInfo_").append(TESysManagerBean.getInstance().getlanguage()).
                 append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, ngwdmFilePath);    
        operDesc.append(operObj).append('-').
                append(slotID).append('-').
                append(boardName).append(':').
                append(res.getString("mirrorport")).append(',').
                append(res.getString("upmirrorport")).append(',').
                append(res.getString("downmirrorport"));
            
        return operDesc.toString();
    }
}
