/*
 * Queries a network element for its cross-connections and SNCP protection pairs, both manual and
 * integrated, and turns the replies into display rows. doQueryEXC sends two cross-connect queries
 * and passes each reply to dealWithExc. It then sends two protection-pair queries and passes each
 * reply to dealWithSNCP, which issues one follow-up query per active protection group. All of
 * these append rows to the shared outputData, and a failed protection-pair reply adds an entry to
 * rowErrorList. handleMessage later runs encapsulataQueryData to fill in board and port names,
 * drop rows without a configured board and compute flag, then replaces code values with localized
 * text and builds srcPath and snkPath.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Relies on neid, neName, operList, outputData, rowErrorList, log and sendMessage, which are not
 * declared here and so come from the parent class; the parameter names written by the query
 * methods must match those read by handleMessage and encapsulataQueryData.
 */
public class TEPrintExcBean extends com.huawei.nglct.nemgr.ngwdm.exc.TEPrintExcBean {

    private static final int SERVICE_SOURCE_HAND = 0; //用于标识手动业务
    private static final int SERVICE_SOURCE_ITG = 1; //用于标识段业务
    /**
     * Parameter name shared by the rows built here and the lookup in handleMessage, which reads
     * the same literal to localize it.
     */
    private static final String SERVICE_SOURCE = "serviceSource";
    private static final String FLAG = "flag"; //用于标识波长板的类型，即是2板还是3板

    /*
     * 用来发送消息，处理消息
     */
    protected int doQueryEXC()
    {
        // Returns 0 when all four replies are handled, 1 when at least one but not all are, and 2
        // when none are or an exception is thrown; a nonzero result from either sendMessage is
        // returned unchanged. For example, if both cross-connect replies succeed but the manual
        // protection-pair reply carries a fault, the result is 1, and the rows already appended
        // stay in outputData.
        try
        {
            boolean xcFlag = false;
            boolean itgXcFlag = false;
            boolean sncpFlag = false;
            boolean itgSncpFlag =false;
            // operList is replaced before each batch so that after sendMessage index 0 holds the
            // manual query and index 1 the integrated one; the reads below depend on this order.
            operList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_NGWDM_GET_XC");
            Input input = oper.getInput();
            // Both ends are queried with slot 0; the replies are then filtered on connectStatus in
            // dealWithExc.
            input.setPartValue("sourceSlot", "0");
            input.setPartValue("sinkSlot", "0");
            operList.add(oper);

            oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_NGWDM_GET_ITG_XC");
            input = oper.getInput();
            input.setPartValue("sourceSlot", "0");
            input.setPartValue("sinkSlot", "0");
            operList.add(oper);

            // Both cross-connect queries go out in one call, and their replies are read back from
            // the Operation objects held in operList.
            int result = sendMessage(neid, operList);
            if(result != 0)
            {
                return result;
            }

            Operation xcOper = (Operation)operList.get(0);
            // dealWithExc tells from the operation name whether its rows are tagged as manual or
            // integrated.
            xcFlag = dealWithExc(xcOper);

            xcOper = (Operation)operList.get(1);
            itgXcFlag = dealWithExc(xcOper);

            // A new list starts the second batch, so the cross-connect operations are not sent
            // again.
            operList = new ArrayList();
            oper = TECreateObjectFactory.getOperation(neid,"NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input pgnoInput = oper.getInput();
            pgnoInput.setPartValue("pgno", "0");
            // The replies are read from whatever objects sit in operList, so the list position,
            // not the local variable, carries each result.
            operList.add(oper.clone());

            oper = TECreateObjectFactory.getOperation(neid,"NSCMD_OPS_GET_ITGWXCPS_PROTPAIR");
            pgnoInput = oper.getInput();
            pgnoInput.setPartValue("pgno", "0");
            operList.add(oper);

            result = sendMessage(neid, operList);
            if(result != 0)
            {
                return result;
            }

            Operation sncpOper = (Operation) operList.get(0);
            sncpFlag = dealWithSNCP(sncpOper);

            sncpOper = (Operation)operList.get(1);
            itgSncpFlag = dealWithSNCP(sncpOper);

            if(xcFlag && itgXcFlag && sncpFlag && itgSncpFlag)
                return 0;
            else if(xcFlag || itgXcFlag || sncpFlag || itgSncpFlag)
                return 1;
            else
                return 2;
        }
        catch (Exception e)
        {
            // Any exception, such as a fault code that Integer.parseInt rejects, ends the whole
            // query with 2 even if some rows were already added.
            log.error("expand operation object fail!",e);
            return 2;
        }
    }

    /**
     * 入口参数：交叉连接Operation对象<br>
     * 处理Operation对象执行后的返回消息，将交叉连接参数添加到返回Param中去<br>
     * 返回处理结果
    */
    private boolean dealWithExc(Operation oper)
    {
        RowParams rowparam = null;
        Param nParam = null;
        Part nPart = null;
        // Rows default to the manual source; only the integrated query name, compared ignoring
        // case, switches them to SERVICE_SOURCE_ITG.
        int serviceSource = SERVICE_SOURCE_HAND;

        Output[] outputArr = oper.getOutput();
        if(oper.getName().equalsIgnoreCase("NSCMD_CFG_NGWDM_GET_ITG_XC"))
        {
            serviceSource = SERVICE_SOURCE_ITG;
        }

        int len = outputArr.length;
        // Each output is one reply record; rows are appended as records are read, so a fault in a
        // later record returns false but leaves the rows from earlier records in outputData.
        for (int i = 0; i < len; i++) {
            boolean isFail = false;
            Output output = outputArr[i];

            Fault[] faultArr = output.getFault();
            int faultCount = faultArr.length;
            // Fault codes 0 and 38662 are both accepted and any other code marks the record as
            // failed; an empty fault array counts as success.
            for(int j = 0;j < faultCount;j++){
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if(code != 0 &&
                   code != 38662 )
                {
                    isFail = true;
                    break;
                }
            }
            if(isFail)
                return false;

            rowparam = new RowParams();
            Part[] partArr = output.getPart();
            nPart = Definitions.getParam(partArr, "connectStatus");
            // Only records whose connectStatus is "3" become rows; all others are skipped without
            // error.
            if ("3".equals(nPart.getValue())) {
                nPart = Definitions.getParam(partArr, "sourceSlot");
                nParam = new Param("sourceSlot", nPart.getValue());
                rowparam.addParam(nParam);
                nPart = Definitions.getParam(partArr, "sourcePort");
                nParam = new Param("sourcePort", nPart.getValue());
                rowparam.addParam(nParam);
                nPart = Definitions.getParam(partArr, "sourcePath");
                nParam = new Param("sourcePath", nPart.getValue());
                rowparam.addParam(nParam);
                nPart = Definitions.getParam(partArr, "sinkSlot");
                nParam = new Param("sinkSlot", nPart.getValue());
                rowparam.addParam(nParam);
                nPart = Definitions.getParam(partArr, "sinkPort");
                nParam = new Param("sinkPort", nPart.getValue());
                rowparam.addParam(nParam);
                nPart = Definitions.getParam(partArr, "sinkPath");
                nParam = new Param("sinkPath", nPart.getValue());
                rowparam.addParam(nParam);
                nPart = Definitions.getParam(partArr, "serviceType");
                nParam = new Param("serviceType", nPart.getValue());
                rowparam.addParam(nParam);
                // Fixed values fill the columns that protection rows take from their replies: pgno
                // -1 and isProtect 2 here, direction 1 localized later in handleMessage, and empty
                // names that encapsulataQueryData fills in.
                nParam = new Param("pgno","-1");
                rowparam.addParam(nParam);
                nParam = new Param("direction","1");
                rowparam.addParam(nParam);
                nParam = new Param("srcBoardName","");
                rowparam.addParam(nParam);
                nParam = new Param("srcPortName","");
                rowparam.addParam(nParam);
                nParam = new Param("snkBoardName","");
                rowparam.addParam(nParam);
                nParam = new Param("snkPortName","");
                rowparam.addParam(nParam);
                //均不保护业务
                nParam = new Param("isProtect","2");
                rowparam.addParam(nParam);
                nParam = new Param("neName",this.neName);
                rowparam.addParam(nParam);
                //标识波长板的类型，即是2板还是3板，否则设置为2板
                nParam = new Param(FLAG,"-1");
                rowparam.addParam(nParam);
                //标识业务来源，即是手动业务还是段业务
                nParam = new Param(SERVICE_SOURCE,String.valueOf(serviceSource));
                rowparam.addParam(nParam);

                outputData.getBussinessParams().addRowParams(rowparam);
            }
        }

        // True is returned even when no record had connectStatus "3" and no row was added.
        return true;
    }

    /**
     * 入口参数：查询端交叉连接保护组信息的Operation对象<br>
     * 处理Operation对象执行后的返回消息，将端交叉连接保护组参数添加到返回Param中去<br>
     * 返回交叉连接处理是否成功
     */
    private boolean dealWithSNCP(Operation oper) {
        RowParams rowparam = null;
        Param newParam = null;
        Part newPart = null;
        // Maps each active group's pgno to its protectType so the follow-up rows can look up their
        // group's type.
        HashMap map = new HashMap();

        Output[] outputs = oper.getOutput();
        // strPgno is indexed like outputs; entries stay null for records not in protectStatus "3",
        // and those are skipped when the follow-up queries are built.
        String[] strPgno = new String[outputs.length];
        int outputCount = outputs.length;
        for (int i = 0; i < outputCount; i++) {
            Output output = outputs[i];
            Fault[] faultArr = output.getFault();
            int code = -1;
            int faultCount = faultArr.length;
            for(int j = 0; j < faultCount; j++){
                Fault fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
                // On the first fault other than 0 or 38662 the code is logged, one RowErrors entry
                // holding the element id and the message for that code is added, and false is
                // returned before any follow-up is sent, so this reply adds no rows.
                if(code != 0 &&
                        code != 38662 )
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();

                    Param errorParam = new Param("errorBbj",this.neid+"Query EXC");
                    rowError.addParam(errorParam);

                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return false;
                }
            }

            Part[] partArr = output.getPart();
            newPart = Definitions.getParam(partArr, "protectStatus");

            if("3".equals(newPart.getValue()))
            {
                newPart = Definitions.getParam(partArr,"pgno");
                strPgno[i] = newPart.getValue();
                // A repeated pgno overwrites the earlier protectType in the map, while each
                // occurrence still gets its own follow-up query.
                map.put(newPart.getValue(), Definitions.getParam(partArr, "protectType").getValue());
            }
        }
        int serviceSource = SERVICE_SOURCE_HAND;
        // The follow-up query matches the source of the reply: integrated groups use the ITG
        // parameter query and tag rows as integrated, all others use the plain one.
        if(oper.getName().equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR"))
        {
            serviceSource = SERVICE_SOURCE_ITG;
            oper = TECreateObjectFactory.getOperation(neid,"NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA");
        }
        else
            oper = TECreateObjectFactory.getOperation(neid,"NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA");
        ArrayList operList = new ArrayList();

        int pgnoCount = strPgno.length;
        for(int i = 0;i < pgnoCount;i++)
        {
            if(null != strPgno[i])
            {
                // The one Operation acts as a template whose pgno is set before each clone is
                // added, giving one queued follow-up query per active group.
                Input input = oper.getInput();
                input.setPartValue("pgno", strPgno[i]);
                operList.add(oper.clone());
            }
        }
        // flag is declared outside the loops and reset to "-1" for each row, so only rows whose
        // group is of type "5" get "5".
        String flag = "-1";
        // With no active group nothing is sent and true is returned.
        if(!operList.isEmpty())
        {
            int result = sendMessage(neid, operList);
            if(result != 0)
            {
                // A send failure returns false without adding a RowErrors entry; rows from earlier
                // replies stay.
                return false;
            }
            if(result == 0)
            {

                int m = operList.size();
                for(int j = 0;j < m;j++)
                {
                    Operation tmpOper = (Operation)operList.get(j);

                    Output[] tmpOutputs = tmpOper.getOutput();
                    int tmpOutputCount = tmpOutputs.length;
                    for (int k = 0; k < tmpOutputCount; k++) {
                        Output output = tmpOutputs[k];

                        // Only the first fault of each output is checked, and any nonzero code,
                        // 38662 included, stops reading the remaining outputs of this operation
                        // while later operations are still read.
                        int code = Integer.parseInt(output.getFault(0).getCode());
                        if(code != 0)
                             break;

                        Part[] partArr = output.getPart();
                        rowparam = new RowParams();
                        flag = "-1";

                        newPart = Definitions.getParam(partArr, "sourceSlot");
                        newParam = new Param("sourceSlot",newPart.getValue());
                        rowparam.addParam(newParam);

                        newPart = Definitions.getParam(partArr, "sourcePort");
                        newParam = new Param("sourcePort",newPart.getValue());
                        rowparam.addParam(newParam);

                        newPart = Definitions.getParam(partArr, "sourcePath");
                        newParam = new Param("sourcePath",newPart.getValue());
                        rowparam.addParam(newParam);

                        newPart = Definitions.getParam(partArr, "sinkSlot");
                        newParam = new Param("sinkSlot",newPart.getValue());
                        rowparam.addParam(newParam);

                        newPart = Definitions.getParam(partArr, "sinkPort");
                        newParam = new Param("sinkPort",newPart.getValue());
                        rowparam.addParam(newParam);

                        newPart = Definitions.getParam(partArr, "sinkPath");
                        newParam = new Param("sinkPath",newPart.getValue());
                        rowparam.addParam(newParam);

                        newPart = Definitions.getParam(partArr, "serviceType");
                        newParam = new Param("serviceType",newPart.getValue());
                        rowparam.addParam(newParam);

                        newPart = Definitions.getParam(partArr, "pgno");
                        newParam = new Param("pgno",newPart.getValue());
                        rowparam.addParam(newParam);

                        // Only protectType "5" is carried into flag, and encapsulataQueryData
                        // leaves that value untouched; for example, a row whose pgno maps to type
                        // "5" gets flag "5", while any other type keeps "-1", which is replaced
                        // later.
                        if(map.containsKey(newPart.getValue()))
                        {
                            String sncpType = (String) map.get(newPart.getValue());
                            if("5".equals(sncpType))
                            {
                                flag = sncpType;
                            }
                        }

                        newParam = new Param("direction","1");
                        rowparam.addParam(newParam);

                        newParam = new Param("srcBoardName","");
                        rowparam.addParam(newParam);

                        newParam = new Param("srcPortName","");
                        rowparam.addParam(newParam);

                        newParam = new Param("snkBoardName","");
                        rowparam.addParam(newParam);

                        newParam = new Param("snkPortName","");
                        rowparam.addParam(newParam);

                        // isProtect takes the reply's protectUnit, whereas cross-connect rows use
                        // the fixed 2.
                        newPart = Definitions.getParam(partArr, "protectUnit");
                        newParam = new Param("isProtect",newPart.getValue());
                        rowparam.addParam(newParam);

                        newParam = new Param(FLAG,flag);
                        rowparam.addParam(newParam);
                        //标识业务来源，即是手动业务还是段业务
                        newParam = new Param(SERVICE_SOURCE,String.valueOf(serviceSource));
                        rowparam.addParam(newParam);

                        outputData.getBussinessParams().addRowParams(rowparam);
                    }
                }
            }
        }
        return true;
    }
    /**
     * Must run after the query methods have filled outputData: it first completes the rows through
     * encapsulataQueryData, then replaces code values with localized text and adds the combined
     * path columns; every row must hold the params that both query methods write.
     */
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc)
    {
        outputData = encapsulataQueryData(outputData);

        // The file name depends on the system language, giving ngwdm/, then RESOURCE_PROFILE_PATH,
        // then exc/wdmexcInfo_<language>.ini.
        StringBuffer filePath = new StringBuffer(50);
        filePath.append("ngwdm" + File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc");
        filePath.append(File.separator).append("wdmexcInfo_");
        filePath.append(TESysManagerBean.getInstance().getlanguage());
        filePath.append(".ini");

        // The resource is looked up with the neid argument, not the field.
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
        RowParams rowparam = null;
        Param nParam = null;
        StringBuffer srcPath = null;
        StringBuffer snkPath = null;

        String key = "";
        int len = outputData.getBussinessParams().getRowParamsCount();
        for(int i = 0;i < len;i++)
        {
            rowparam = outputData.getBussinessParams().getRowParams(i);
            nParam = rowparam.getParam("serviceType");
            // Keys are a fixed prefix plus the trimmed code, so serviceType "7" looks up
            // serviceTyepe7; the prefix must match the spelling of the keys in the resource file.
            key = "serviceTyepe" + nParam.getValue().trim();
            nParam.setValue(res.getString(key));            //对serviceType赋值

            nParam = rowparam.getParam("direction");
            key = "direction" + nParam.getValue().trim();
            nParam.setValue(res.getString(key));            //对direction赋值

            //根据不同的业务源，设置相应的业务属性值
            nParam = rowparam.getParam("serviceSource");
            // serviceSource 0 or 1 from the query methods becomes the key serviceSource0 or
            // serviceSource1.
            key = "serviceSource" + nParam.getValue().trim();
            nParam.setValue(res.getString(key));            //对serviceSource赋值

            // The paths join slot, board name, port name and path with '-', so slot 3, board B,
            // port P1 and path 1 give 3-B-P1-1; the names come from encapsulataQueryData, so rows
            // it removed never reach this loop.
            srcPath = new StringBuffer();
            srcPath.append(rowparam.getParam("sourceSlot").getValue()).append('-');
            srcPath.append(rowparam.getParam("srcBoardName").getValue()).append('-');
            srcPath.append(rowparam.getParam("srcPortName").getValue()).append('-');
            srcPath.append(rowparam.getParam("sourcePath").getValue());
            nParam = new Param("srcPath",srcPath.toString());
            rowparam.addParam(nParam);

            snkPath = new StringBuffer();
            snkPath.append(rowparam.getParam("sinkSlot").getValue()).append('-');
            snkPath.append(rowparam.getParam("snkBoardName").getValue()).append('-');
            snkPath.append(rowparam.getParam("snkPortName").getValue()).append('-');
            snkPath.append(rowparam.getParam("sinkPath").getValue());
            nParam = new Param("snkPath",snkPath.toString());
            rowparam.addParam(nParam);
        }
    }
    /**
     * @function 实现数据封装功能,增加端口名称,板类型名称,设置波长板类型
     */
    public Datainterface encapsulataQueryData(Datainterface nData) {
        // Null data or missing business params returns the argument unchanged, as does a table
        // with no rows.
        if((null == nData) || (null == nData.getBussinessParams())){
            return nData;
        }

        int rowLength = nData.getBussinessParams().getRowParamsCount();
        if (rowLength <= 0) {
            return nData;
        }
        Param[] rowparams = null;
        Param nParam=null;
        String boardName = "";
        String portName = "";
        int boardType = -1;
        int portID = -1;
        int slotID = -1;
        int flag = -1;
        // flag collects the computed value for the row; fixExcFlag records that the source port
        // was 1 or 2, which keeps the sink port from changing flag.
        int fixExcFlag = -1;
        TEConfigurationDataMgr configurDataMgr =TEConfigurationDataMgr.getInstance();
        // The bound is re-read on each pass because rows are removed inside the loop; rowLength is
        // decremented alongside but is not the bound.
        for (int i = 0; i < nData.getBussinessParams().getRowParamsCount(); i++) {
            flag = 0;
            fixExcFlag = 0;
            rowparams = nData.getBussinessParams().getRowParams(
                    i).getParam();
            // A row with no params ends the whole method, leaving the rows after it unprocessed.
            if (rowparams.length <= 0){
                return nData;
            }
            nParam=Datainterface.getParam(rowparams,"sourceSlot");
            slotID = Integer.parseInt(nParam.getValue());
            // A source slot with no board in the configuration removes the row, and i is stepped
            // back so the row that moved into position i is examined next.
            if (null == configurDataMgr.getBoard(neid, slotID)) {
                nData.getBussinessParams()
                        .removeRowParams(i);
                i--;
                rowLength--;
            } else {
                boardType = configurDataMgr.getBoard(neid, slotID)
                        .getBoardType();
                boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                nParam=Datainterface.getParam(rowparams,"srcBoardName");
                nParam.setValue(boardName);

                nParam=Datainterface.getParam(rowparams,"sourcePort");
                portID = Integer.parseInt(nParam.getValue());
                portName = configurDataMgr.getPortName(neid,slotID,
                        boardType, portID);
                nParam=Datainterface.getParam(rowparams,"srcPortName");
                nParam.setValue(portName);

                // Source port 1 or 2 sets fixExcFlag; otherwise port 201 on board type 924, 925 or
                // 926 sets flag to 1.
                if(portID == 1 || portID == 2)
                {
                    fixExcFlag = 1;
                }
                else if (portID == 201 && (boardType == 926 || boardType == 925 || boardType == 924))
                {
                    flag = 1;
                }

                nParam=Datainterface.getParam(rowparams,"sinkSlot");
                slotID = Integer.parseInt(nParam.getValue());
                // Rows whose sink slot has no board in the configuration data are dropped as well.
                if (null == configurDataMgr.getBoard(neid, slotID)) {
                    nData.getBussinessParams()
                            .removeRowParams(i);
                    i--;
                    rowLength--;
                    continue;
                }
                boardType = configurDataMgr.getBoard(neid, slotID)
                        .getBoardType();
                boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                nParam=Datainterface.getParam(rowparams,"snkBoardName");
                nParam.setValue(boardName);

                nParam=Datainterface.getParam(rowparams,"sinkPort");
                portID = Integer.parseInt(nParam.getValue());
                portName = configurDataMgr.getPortName(neid, slotID,
                        boardType, portID);
                nParam=Datainterface.getParam(rowparams,"snkPortName");
                nParam.setValue(portName);

                // The sink port may reset flag to 0 or raise it to 1 only when the source port was
                // not 1 or 2. For example, source port 201 on type 925 gives 1 and sink port 2
                // then resets it to 0; with source port 1, flag stays 0 whatever the sink.
                if(fixExcFlag != 1)
                {
                    if(portID == 1 || portID == 2)
                    {
                        flag = 0;
                    }

                    if (portID == 201 && (boardType == 926 || boardType == 925 || boardType == 924))
                    {
                        flag = 1;
                    }
                }

                // The computed value replaces every flag except "5", which dealWithSNCP sets for
                // protection groups of that type.
                nParam=Datainterface.getParam(rowparams,"flag");
                if(!nParam.getValue().equals("5"))
                {
                    nParam.setValue(String.valueOf(flag));
                }
            }
        }
        // The object passed in is returned, with its rows changed and removed in place.
        return nData;
    }
}
