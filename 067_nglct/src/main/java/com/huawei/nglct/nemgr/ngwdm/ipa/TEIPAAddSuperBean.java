/*
 * Handles the add and modify requests for an IPA configuration, building device operations,
 * sending them, turning the results into returned data and writing an operation log.
 * performBussinessProcess stores the network element id, subfunction and input data in inherited
 * fields, then picks the add or modify path from the modifyFlag parameter. Both paths share the
 * same tail: send, convert with getFilterErrorCodeList, attach ipaID to row errors, then log. The
 * log text is built by ipaToString, which loads the resource table into res before the helper
 * methods that read it run. Subclasses supply clearCRPCAndROPBoard, which the modify path calls
 * before anything else.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 
 * IPA增加超类Bean
 * 
 * 
 */
public abstract class TEIPAAddSuperBean extends TEIPASetBean
{
    /**
     * Command name for setting a board on the IPA group; getModifyOperation creates one operation
     * with it for the auxiliary Raman slot and one for the pump slot, told apart by the boardType
     * part.
     */
    protected static final String NSCMD_APR_SET_ROPPARA = "NSCMD_APR_SET_ROPPARA";

    /**
     * Command name used by getModifyOperation when the extendedIPAStatus parameter is non-empty.
     */
    protected static final String NSCMD_APR_SET_SHELFSHUTDOWN_FLAG = "NSCMD_APR_SET_SHELFSHUTDOWN_FLAG";

    /**
     * Set only inside ipaToString and read by getAlarmBoard, processIPAParamLog,
     * processAuxRamanSlotid and processPumpSlotidLog, so those helpers rely on ipaToString having
     * loaded it first.
     */
    private TEResourceUtil res = null;

    /**
     * Set to true on the modify path and read by ipaToString to choose between the modify and the
     * add log layouts.
     */
    private boolean blModifyFlag = false;

    // 记录日志取处理ipa配置书id
    private String ipaID = "";
    
    /**
     * 业务处理方法： 操作分发
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ip
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ip)
    {
        // These inherited fields are what the private helpers read, so they must be set before
        // either path runs.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        // 根据是否是修改操作类型分别进行处理
        Param modifyFlag = inputData.getBussinessParams().getRowParams(0).getParam("modifyFlag");
        //日志记录
        ipaID = inputData.getBussinessParams().getRowParams(0).getParam("ipaID").getValue(); 
        // Only the exact string "true" selects modify; an absent parameter or any other value,
        // such as "TRUE" or "1", goes to the add path.
        if (modifyFlag != null && modifyFlag.getValue().equals("true"))
        {        
            this.blModifyFlag = true;
            return performModifyOperation(user, ip);
        }
        else
        {        
            return performAddOperation(user, ip);
        }
    }

    /**
     * performAddOperation
     * 
     * 拼装增加ipa操作。 并执行ipa增加下发及DB更新
     * 
     * @param user
     * @param ip
     * @return
     */
    @SuppressWarnings("unchecked")
    private Datainterface performAddOperation(String user, String ip)
    {
        Datainterface data = new Datainterface();
        Operation operation = null;
        // The add path takes its operations from the superclass instead of building them from
        // individual parameters as the modify path does.
        this.operationList = super.getOperation(neid, subfunc, inputData, memeryData);

        // With nothing to send, the result carries only the message for code 0; nothing is sent
        // and no operation log is written.
        if (null == this.operationList || this.operationList.isEmpty())
        {
            data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return data;
        }

        // 特定单板的拉曼告警门限命令报告类型设置为148
        int len = this.operationList.size();
        // Walks every operation to adjust the report type of Raman alarm threshold commands before
        // the send below.
        for (int i = 0; i < len; i++)
        {
            operation = (Operation) this.operationList.get(i);
            if (operation.getName().equals("NSCMD_CFG_SET_RAMAN_ALM_TH"))
            {
                // The slot comes from the operation's own ramonSlotid part; a non-numeric value
                // makes Integer.parseInt throw NumberFormatException.
                int slotid = Integer.parseInt(operation.getInput().getPartValue("ramonSlotid"));
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                // Board types 2318 and 2335, or any type for which the special-attribute manager
                // reports the Raman alarm threshold attribute, get report type 148;
                // getModifyOperation applies the same test.
                if (boardType == 2318
                        || boardType == 2335
                        || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                                "TE_FUNC_CFG_APSD", "OTN_ATTR_SUPPORT_RMAN_ALMTH"))
                {
                    operation.getInput().getPart("reptype").setValue("148");
                }
            }

        }

        // A result of 0 means success, and only then is the operation list converted into the
        // returned data; any other code is turned into the data's error message.
        int result = this.sendMessage(neid);
        if (result == 0)
        {
            data = TEDataConverter.convertToDatainterface(neid, subfunc, this.operationList, this.getFilterErrorCodeList());
        }
        else
        {
            data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // Each row that has errors gets the ipaID added to its first RowErrors entry only, so
        // callers can tell which IPA configuration failed.
        int len1 = data.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len1; i++)
        {
            if (data.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0)
            {
                RowErrors rowErrors = data.getBussinessParams().getRowParams(i).getRowErrors(0);

                // 构造业务参数
                Param ipaIdParam = new Param("ipaID", ipaID);
                
                rowErrors.addParam(ipaIdParam);
            }
        }
        // The log is written for both success and failure, since data carries either the converted
        // rows or the error message.
        if (this.isNeedOperationlog())
        {
            this.writeLog(neid, subfunc, inputData, user, ip, data);
        }

        return data;
    }

    /**
     * performModifyOperation
     * 
     * ipa参数修改
     * 
     * @param user
     * @param ip
     * @return
     */
    private Datainterface performModifyOperation(String user, String ip)
    {
        // The subclass clean-up runs before any operation is built; its boolean result is not used
        // here.
        clearCRPCAndROPBoard();
        Datainterface data = new Datainterface();
        
        // getModifyOperation always builds an ArrayList, so this cast holds.
        ArrayList list = (ArrayList) this.getModifyOperation();
        if (null == list || list.isEmpty())
        {
            data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return data;
        }

        // The map and the operations returned by handleOperation are derived from the same input
        // before the send, so both reflect the request as received.
        Map<String, String> rtnMap = handleRamanLaserStatus(inputData);
        ArrayList ipaEnableOpers = handleOperation(list, rtnMap);

        // Only the operations from getModifyOperation are passed to this send.
        int result = this.sendMessage(neid, list);
        if (result == 0)
        {
            // The operations returned by handleOperation are appended only after a successful
            // send, so they appear in the converted result but not in a failed one.
            list.addAll(ipaEnableOpers);

            data = TEDataConverter.convertToDatainterface(neid, subfunc, list, this.getFilterErrorCodeList());
        }
        else
        {
            data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // Same tagging as the add path: the first RowErrors of each failing row receives the
        // ipaID.
        int len = data.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            if (data.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0)
            {
                RowErrors rowErrors = data.getBussinessParams().getRowParams(i).getRowErrors(0);
                
                // 构造业务参数
                Param ipaIdParam = new Param("ipaID", ipaID);

                rowErrors.addParam(ipaIdParam);
            }
        }
        if (this.isNeedOperationlog())
        {
            this.writeLog(neid, subfunc, inputData, user, ip, data);
        }

        return data;
    }

    /**
     * getFilterErrorCodeList
     * 
     * 需要过滤的错误码列表
     * 
     * @return
     */
    @Override
    @SuppressWarnings("unchecked")
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call and passed to TEDataConverter on both paths, holding
        // the four error codes below.
        ArrayList filterList = new ArrayList();
        filterList.add(Integer.valueOf(38669));
        filterList.add(Integer.valueOf(38737));
        filterList.add(Integer.valueOf(38674));
        filterList.add(Integer.valueOf(39377));
        return filterList;
    }

    /**
     * getModifyOperation
     * 
     * 获得需下发的业务参数命令
     * 
     * @return
     */
    @SuppressWarnings("unchecked")
    private List getModifyOperation()
    {
        // Operations are appended in a fixed section order: extended status, auxiliary Raman,
        // pump, control, restart switch, safety switch, Raman thresholds and enable, then
        // detection boards removed and added.
        List list = new ArrayList();
        Operation oper = null;

        // Every parameter is read from row 0 only; a parameter not in the row yields null, and
        // each section below is skipped when its key parameter is null or empty.
        Param ipaParam = inputData.getBussinessParams().getRowParams(0).getParam("ipaID");
        Param ramonSlotid = inputData.getBussinessParams().getRowParams(0).getParam("ramonSlotid");
        Param auxRamanParam = inputData.getBussinessParams().getRowParams(0).getParam("auxRamanSlotid");
        Param pumpParam = inputData.getBussinessParams().getRowParams(0).getParam("pumpSlotid");
        Param ipaEnable = inputData.getBussinessParams().getRowParams(0).getParam("ipaEnable");
        Param reBootType = inputData.getBussinessParams().getRowParams(0).getParam("reBootType");
        Param offTimes = inputData.getBussinessParams().getRowParams(0).getParam("offTimes");
        Param onTimes = inputData.getBussinessParams().getRowParams(0).getParam("onTimes");
        Param testTimes = inputData.getBussinessParams().getRowParams(0).getParam("testTimes");
        Param reBootEnable = inputData.getBussinessParams().getRowParams(0).getParam("reBootEnable");
        Param securityEnable = inputData.getBussinessParams().getRowParams(0).getParam("securityEnable");

        Param ramanLosTH = inputData.getBussinessParams().getRowParams(0).getParam("ramanLosTH");
        Param ramanAlarmTH = inputData.getBussinessParams().getRowParams(0).getParam("ramanAlarmTH");
        Param ramanAlarmEnable = inputData.getBussinessParams().getRowParams(0).getParam("ramanAlarmEnable");
        Param delDetectBoard = inputData.getBussinessParams().getRowParams(0).getParam("delDetectBoard");
        Param addDetectBoard = inputData.getBussinessParams().getRowParams(0).getParam("addDetectBoard");
        Param extendStatusParam = inputData.getBussinessParams().getRowParams(0).getParam("extendedIPAStatus");
        // 网元是否支持新的辅助检测方式
        boolean isNewAuxDetection = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "ATTR_NEW_AUXILIARY_DETECTION"); 
        // 扩展IPA状态设置
        if (extendStatusParam != null && !extendStatusParam.getValue().equals(""))
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_APR_SET_SHELFSHUTDOWN_FLAG);
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("extendedIPAStatus").setValue(extendStatusParam.getValue());
            list.add(oper);
        }
        
        // 辅助拉曼板
        if (auxRamanParam != null && !auxRamanParam.getValue().equals(""))
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_APR_SET_ROPPARA);
            // A null from the factory skips this board without failing the request.
            if (null != oper)
            {
                oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
                // The boardType part separates the two uses of the same command: "1" here for the
                // auxiliary Raman slot, "0" below for the pump slot.
                oper.getInput().getPart("boardType").setValue("1");
                oper.getInput().getPart("slotid").setValue(auxRamanParam.getValue());
                list.add(oper);
            }
        }

        // 设置光泵板
        if (pumpParam != null && !pumpParam.getValue().equals(""))
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_APR_SET_ROPPARA);
            if (null != oper)
            {
                oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
                oper.getInput().getPart("boardType").setValue("0");
                oper.getInput().getPart("slotid").setValue(pumpParam.getValue());
                list.add(oper);
            }
        }

        // 控制参数
        if (ipaEnable != null && !ipaEnable.getValue().equals(""))
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_SET_CTRLPARA");
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("ipaEnable").setValue(ipaEnable.getValue());
            oper.getInput().getPart("reBootType").setValue(reBootType.getValue());
            oper.getInput().getPart("offTimes").setValue(offTimes.getValue());
            oper.getInput().getPart("onTimes").setValue(onTimes.getValue());
            oper.getInput().getPart("testTimes").setValue(testTimes.getValue());
            list.add(oper);
        }

        // 下发使能
        if (reBootEnable != null && !reBootEnable.getValue().equals(""))
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_SET_PULSESWITCH");
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("reBootEnable").setValue(reBootEnable.getValue());
            list.add(oper);
        }

        // 下发使能
        if (securityEnable != null && !securityEnable.getValue().equals(""))
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_SET_SAFESWITCH");
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("securityEnable").setValue(securityEnable.getValue());
            list.add(oper);
        }

        // The loss threshold, alarm threshold and alarm enable commands are only built when a
        // Raman slot id is given, even if their own values are filled in.
        if (ramonSlotid != null && !ramonSlotid.getValue().equals(""))
        {
            // 门限
            if (ramanLosTH != null && !ramanLosTH.getValue().equals(""))
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_SET_RXLOSTH");
                oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
                oper.getInput().getPart("ramanLosTH").setValue(ramanLosTH.getValue());
                list.add(oper);
            }

            if (ramanAlarmTH != null && !ramanAlarmTH.getValue().equals(""))
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RAMAN_ALM_TH");
                oper.getInput().getPart("ramonSlotid").setValue(ramonSlotid.getValue());
                oper.getInput().getPart("ramanAlarmTH").setValue(ramanAlarmTH.getValue());

                // The board type is looked up from the numeric slot id so the report type can be
                // chosen; a non-numeric slot id throws NumberFormatException.
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(ramonSlotid.getValue()));

                if (boardType == 2318
                        || boardType == 2335
                        || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                                "TE_FUNC_CFG_APSD", "OTN_ATTR_SUPPORT_RMAN_ALMTH"))
                {
                    oper.getInput().getPart("reptype").setValue(String.valueOf(148));
                }

                list.add(oper);

            }
            // 使能
            if (ramanAlarmEnable != null && !ramanAlarmEnable.getValue().equals(""))
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_SET_RAMAN_ALMFLAG");
                oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
                oper.getInput().getPart("ramanAlarmEnable").setValue(ramanAlarmEnable.getValue());
                list.add(oper);
            }
        }

        // 删除辅助拉曼监测板
        if (delDetectBoard != null && !delDetectBoard.getValue().equals(""))
        {
            // The value is a comma-separated list of slot-route-port entries, one delete command
            // per entry.
            String[] slotports = delDetectBoard.getValue().split(",");
            String slotid = "";
            String portid = "";


            
            if(isNewAuxDetection)
            {
                
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_IPA_DEL_MONPARA");
                oper.getInput().setPartValue("ipaID", ipaParam.getValue());
                // The same template operation is overwritten for each entry, so oper.clone()
                // rather than oper itself is added to the list each time.
                for (String slotport : slotports)
                {
                    // 板位-路由-端口
                    String[] temp = slotport.split("-");
                    slotid = temp[0];
                    // For an entry "12-0-3(IN)", temp is ["12","0","3(IN)"], giving slot "12" and
                    // port "3"; an entry with fewer than three parts or no "(" in the third part
                    // throws an index exception.
                    portid = temp[2].substring(0, temp[2].indexOf("("));
                    
                    oper.getInput().setPartValue("neId", String.valueOf(neid));
                    oper.getInput().setPartValue("slotid", slotid);
                    oper.getInput().setPartValue("port", portid);

                    list.add(oper.clone());
                }     
            }
            else
            {
                
                // The older delete command carries only ipaID and slot, so the route and port of
                // each entry are ignored.
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_DEL_MONPARA");
                oper.getInput().setPartValue("ipaID", ipaParam.getValue());
                for (String slotport : slotports)
                {
                    // 板位-路由-端口
                    String[] temp = slotport.split("-");
                    slotid = temp[0];
                    
                    oper.getInput().setPartValue("slotid", slotid);
                    list.add(oper.clone());
                }
            }
                        
        }

        // 增加辅助拉曼监测板
        if (addDetectBoard != null && !addDetectBoard.getValue().equals(""))
        {
            // Parsed the same way as the delete list, producing one add command per
            // comma-separated entry.
            String[] slotports = addDetectBoard.getValue().split(",");
            String slotid = "";
            String portid = "";

             
            if(isNewAuxDetection)
            {
                
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_IPA_SET_MONPARA");
                oper.getInput().setPartValue("ipaID", ipaParam.getValue());
                for (String slotport : slotports)
                {
                    // 板位-路由-端口
                    String[] temp = slotport.split("-");
                    slotid = temp[0];
                    portid = temp[2].substring(0, temp[2].indexOf("("));

                    oper.getInput().setPartValue("neId", String.valueOf(neid));
                    oper.getInput().setPartValue("slotid", slotid);
                    oper.getInput().setPartValue("port", portid);

                    list.add(oper.clone());
                }     
            }
            else
            {
                // Unlike the older delete command, the older add command also sends the port, so
                // each entry must carry the "(" suffix on its port part.
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_SET_MONPARA");                 
                oper.getInput().setPartValue("ipaID", ipaParam.getValue());    
                
                for (String slotport : slotports)
                {
                    // 板位-路由-端口
                    String[] temp = slotport.split("-");
                    slotid = temp[0];
                    portid = temp[2].substring(0, temp[2].indexOf("("));

                    oper.getInput().setPartValue("slotid", slotid);
                    oper.getInput().setPartValue("port", portid);
                    
                    list.add(oper.clone());
                }
                
            }           
        }

        return list;
    }

    /**
     * writeLog
     * 
     * 重写日志
     * 
     * @param neid
     * @param subfunc
     * @param inputData
     * @param users
     * @param ip
     * @param outputData
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String users, String ip, Datainterface outputData)
    {
    	// The inner class needs a final reference to the input; the description is only built when
    	// logCommon asks for it during writeLog.
    	final Datainterface selfInputData = inputData;//content 涉及内部类
        TEWriteLogCommonImpl logCommon = new TEWriteLogCommonImpl()
        {
        	@Override
			public String getOperationDescribtion()
            {
                // Delegates to the outer instance so the description uses this bean's neid, res
                // and blModifyFlag.
                return TEIPAAddSuperBean.this.ipaToString(selfInputData);
            }
        };

        // The anonymous subclass changes only the description; everything else about writing the
        // log comes from TEWriteLogCommonImpl.
        logCommon.writeLog(neid, subfunc, inputData, users, ip, outputData);
    }

    /**
     * ipaToString
     * 
     * 日志内容
     * 
     * @param inputData
     * @return String
     */
    private String ipaToString(Datainterface inputData)
    {
        // Builds the resource file name ngwdm/<profile path>ipa/ipamgrres_<language>.ini, so the
        // labels in the log follow the system language.
        StringBuffer fileName = new StringBuffer(30);
        fileName.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ipa").append(File.separator).append("ipamgrres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Stored in the field because the helper methods called below read res rather than taking
        // it as a parameter.
        res = TEGetFilePath.getResource(neid, fileName);
        StringBuffer strBuf = new StringBuffer(30);

        // The log, like the operations, describes only the first row of the request.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // PGID:PG22
        String pgid = Datainterface.getParam(params, "ipaID").getValue();
        strBuf.append(res.getString("PGID_RES")).append(':').append(pgid).append(',');

        // "-" is the placeholder for values not supplied; processIPAParamLog prints it as-is
        // instead of scaling it.
        String ramanLosTH = "-";
        String ramanAlarmTH = "-";
        String ramanAlarmEnable = "-";
        String subrackname = "";
        int boardtype = 0;

        // The modify layout records only Raman threshold and enable values, while the add layout
        // also describes the band, alarm, check and Raman boards.
        if (this.blModifyFlag) // 修改记录的日志
        {
            // 如果拉曼板槽位不为空,则记录告警使能
            if (null != Datainterface.getParam(params, "ramonSlotid")
                    && !"".equals(Datainterface.getParam(params, "ramonSlotid").getValue()))
            {
                // The enable value is appended to the key, so a value "1" looks up "ALARM_ENABLE1"
                // in the resource table; a missing ramanAlarmEnable parameter here throws
                // NullPointerException.
                ramanAlarmEnable = res.getString("ALARM_ENABLE" + Datainterface.getParam(params, "ramanAlarmEnable").getValue());
            }            
            
            if (null != Datainterface.getParam(params, "ramanLosTH"))
            {
                ramanLosTH = Datainterface.getParam(params, "ramanLosTH").getValue();
            }
            if (null != Datainterface.getParam(params, "ramanAlarmTH"))
            {
                ramanAlarmTH = Datainterface.getParam(params, "ramanAlarmTH").getValue();
            }            
        }
        else // 新建记录
        {            
            // The add path requires all six slot and port parameters to be present and numeric,
            // otherwise a NullPointerException or NumberFormatException is thrown.
            int alarmSlotid = Integer.parseInt(Datainterface.getParam(params, "alarmSlotid").getValue());
            int alarmPort = Integer.parseInt(Datainterface.getParam(params, "alarmPort").getValue());
            int ctlSlotid = Integer.parseInt(Datainterface.getParam(params, "ctlSlotid").getValue());
            int ctlPort = Integer.parseInt(Datainterface.getParam(params, "ctlPort").getValue());
            int ramonNeid = Integer.parseInt(Datainterface.getParam(params, "ramonNeid").getValue());
            int ramonSlotid = Integer.parseInt(Datainterface.getParam(params, "ramonSlotid").getValue());

            String ramonBoard = "";
            
            // 告警盘
            String alarmBoard = getAlarmBoard(alarmSlotid, alarmPort);

            // 监测盘0-0-40g-1202(40)
            String ctlBoard = getCtlBoard(ctlSlotid, ctlPort);

            // 拉曼光路由板0-2-Edfare-20WFILOA
            if (ramonNeid == 0)
            {
                ramonBoard = res.getString("BLANK_RES");
            }
            else
            {
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, ramonSlotid);
                subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, ramonSlotid);
                if (!"".equals(subrackname))
                {
                    ramonBoard = subrackname + "-";
                }

                // The board text is the slot id and board type name, prefixed with the subrack
                // name when there is one, e.g. "<subrack>-2-<type name>".
                ramonBoard += TEBoardUtil.getSlotIDFromSlot(neid, ramonSlotid) + "-"
                        + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

                if (null != Datainterface.getParam(params, "ramanLosTH"))
                {
                    ramanLosTH = Datainterface.getParam(params, "ramanLosTH").getValue();                
                }
                if (null != Datainterface.getParam(params, "ramanAlarmTH"))
                {
                    ramanAlarmTH = Datainterface.getParam(params, "ramanAlarmTH").getValue();
                }               

                if (null != Datainterface.getParam(params, "ramanAlarmEnable"))
                {
                    ramanAlarmEnable = res.getString("ALARM_ENABLE" + Datainterface.getParam(params, "ramanAlarmEnable").getValue());
                }                
            }
            
            // The band is always logged as the literal CBand, whatever the request holds.
            strBuf.append(res.getString("BAND_RES")).append(":CBand,");
            strBuf.append(res.getString("ALARM_BOARD_RES")).append(':').append(alarmBoard).append(',');
            strBuf.append(res.getString("CHECK_BOARD_RES")).append(':').append(ctlBoard).append(',');
            strBuf.append(res.getString("RAMAN_BOARD_RES")).append(':').append(ramonBoard).append(',');
        }

        //辅助拉曼板位信息
        processAuxRamanSlotid(strBuf, params);

        // 光泵板槽位信息
        processPumpSlotidLog(strBuf, params);

        // IPA参数信息
        processIPAParamLog(strBuf, params, ramanLosTH, ramanAlarmTH, ramanAlarmEnable);

        // 增加监测盘信息
        if (null != Datainterface.getParam(params, "addDetectBoardStr")
                && !"".equals(Datainterface.getParam(params, "addDetectBoardStr").getValue()))
        {
            strBuf.append(" ").append(res.getString("ID_ADD_FUZHUJIANCEBAN")).append(":").append(
                    Datainterface.getParam(params, "addDetectBoardStr").getValue());
        }
        // 删除监测盘信息
        if (null != Datainterface.getParam(params, "delDetectBoardStr")
                && !"".equals(Datainterface.getParam(params, "delDetectBoardStr").getValue()))
        {
            strBuf.append(" ").append(res.getString("ID_DEL_FUZHUJIANCEBAN")).append(":").append(
                    Datainterface.getParam(params, "delDetectBoardStr").getValue());
        }

        // The result ends with the Raman alarm enable field unless detection board text was
        // appended after it.
        return strBuf.toString();
    }

    /**
     * getCtlBoard
     * 
     * 合成控制板位信息
     * 
     * @param ctlSlotid
     * @param ctlPort
     * @return
     */
    private String getCtlBoard(int ctlSlotid, int ctlPort)
    {
        // The text is the slot id, board type name and port name joined by "-", prefixed with the
        // subrack name when one is returned.
        String ctlBoard = "";
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, ctlSlotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, ctlSlotid);

        if (!"".equals(subrackname))
        {
            ctlBoard = subrackname + "-";
        }
        // The board type is looked up once from the slot and then used for both the type name and
        // the port name.
        ctlBoard += TEBoardUtil.getSlotIDFromSlot(neid, ctlSlotid) + "-"
                + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype) + "-"
                + TEConfigurationDataMgr.getInstance().getPortName(neid, ctlSlotid, boardtype, ctlPort);
        return ctlBoard;
    }

    /**
     * getAlarmBoard
     * 
     * 合成告警板位信息
     * 
     * @param alarmSlotid
     * @param alarmPort
     * @return
     */
    private String getAlarmBoard(int alarmSlotid, int alarmPort)
    {
        String alarmBoard = "";

        // 如果告警控制槽位为0,则日志为BLANK
        if (alarmSlotid == 0)
        {
            // A slot of 0 means no alarm board, so the blank label is used instead of looking up
            // board details.
            alarmBoard = res.getString("BLANK_RES");
        }
        else
        {
            // A non-zero alarm slot is formatted exactly like the check board.
            alarmBoard = this.getCtlBoard(alarmSlotid, alarmPort);
        }
        return alarmBoard;
    }

    /**
     * 拼装IPA控制参数及拉曼门限的日志信息
     * 
     * @param strBuf
     * @param params
     * @param ramanLosTH
     * @param ramanAlarmTH
     * @param ramanAlarmEnable
     */
    private void processIPAParamLog(StringBuffer strBuf, Param[] params, String ramanLosTH, String ramanAlarmTH, String ramanAlarmEnable)
    {
        strBuf.append(res.getString("ID_Enable_Flag")).append(':');
        // Only the value "0" is logged as disabled; any other value is logged as enabled. The same
        // rule applies to the restart mode, safety switch and restart switch below.
        if (Datainterface.getParam(params, "ipaEnable").getValue().equals("0"))
        {
            strBuf.append(res.getString("ID_Disable")).append(',');
        }
        else
        {
            strBuf.append(res.getString("ID_Enable")).append(',');
        }
        strBuf.append(res.getString("ID_Restart_Mode")).append(':');
        // 重启方式
        if (Datainterface.getParam(params, "reBootType").getValue().equals("0"))
        {
            // A restart type of "0" is logged as automatic and any other value as manual.
            strBuf.append(res.getString("ID_Auto")).append(',');
        }
        else
        {
            strBuf.append(res.getString("ID_Manual")).append(',');
        }
        // The three periods are logged as raw strings without conversion.
        strBuf.append(res.getString("ID_Off_Period")).append(':').append(Datainterface.getParam(params, "offTimes").getValue()).append(',');
        strBuf.append(res.getString("ID_On_Period")).append(':').append(Datainterface.getParam(params, "onTimes").getValue()).append(',');
        strBuf.append(res.getString("ID_Testing_Period")).append(':').append(Datainterface.getParam(params, "testTimes").getValue()).append(',');
        strBuf.append(res.getString("ID_Security_Switch")).append(':');
        if (Datainterface.getParam(params, "securityEnable").getValue().equals("0"))
        {
            strBuf.append(res.getString("ID_Close")).append(',');
        }
        else
        {
            strBuf.append(res.getString("ID_Open")).append(',');
        }
        strBuf.append(res.getString("ID_Restart_Switch")).append(':');
        if (Datainterface.getParam(params, "reBootEnable").getValue().equals("0"))
        {
            strBuf.append(res.getString("ID_Close")).append(',');
        }
        else
        {
            strBuf.append(res.getString("ID_Open")).append(',');
        }
        strBuf.append(res.getString("ID_Raman_LOS_TH")).append(':');
        // Supplied thresholds are stored in tenths, so they are divided by 10 for display; an
        // empty or "-" value is printed unchanged.
        if (!"".equals(ramanLosTH) && !"-".equals(ramanLosTH))
        {
            // For example, "-35" is logged as -3.5 and "120" as 12.0; a non-integer value throws
            // NumberFormatException.
            strBuf.append(Integer.parseInt(ramanLosTH) / 10f).append(',');
        }
        else
        {
            strBuf.append(ramanLosTH).append(',');
        }
        strBuf.append(res.getString("ID_Raman_Alarm_TH")).append(':');
        if (!"".equals(ramanAlarmTH) && !"-".equals(ramanAlarmTH))
        {
            strBuf.append(Integer.parseInt(ramanAlarmTH) / 10f).append(',');
        }
        else
        {
            strBuf.append(ramanAlarmTH).append(',');
        }
        strBuf.append(res.getString("ID_Raman_Alarm_Enable")).append(':');
        // The enable text is the last field this method writes, so no comma follows it.
        strBuf.append(ramanAlarmEnable);
    }

    /**
     * processAuxRamanSlotid
     * 
     * 拼装辅助拉曼板位日志信息
     * 
     * @param strBuf
     * @param params
     */
    private void processAuxRamanSlotid(StringBuffer strBuf, Param[] params)
    {
        // The auxiliary Raman section is written only when the parameter is present and non-empty.
        if (null != Datainterface.getParam(params, "auxRamanSlotid")
                && !"".equals(Datainterface.getParam(params, "auxRamanSlotid").getValue()))
        {
            int auxRamanSlotid = Integer.parseInt(Datainterface.getParam(params, "auxRamanSlotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, auxRamanSlotid);
            String auxRamanBoard = "";
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, auxRamanSlotid);

            if (!"".equals(subrackname))
            {
                auxRamanBoard = subrackname + "-";
            }

            // A slot of 0 replaces the whole text, including any subrack prefix set above, with
            // the blank label.
            if (auxRamanSlotid == 0)
            {
                auxRamanBoard = res.getString("BLANK_RES");
            }
            else
            {
                auxRamanBoard += TEBoardUtil.getSlotIDFromSlot(neid, auxRamanSlotid) + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            }
            strBuf.append(res.getString("AUX_RAMAN_BOARD")).append(':').append(auxRamanBoard).append(',');
        }
    }

    /**
     * processPumpSlotidLog
     * 
     * 拼装光泵板位日志信息
     * 
     * @param strBuf
     * @param params
     */
    private void processPumpSlotidLog(StringBuffer strBuf, Param[] params)
    {
        // Same layout as the auxiliary Raman section, under the pump board label.
        if (null != Datainterface.getParam(params, "pumpSlotid")
                && !"".equals(Datainterface.getParam(params, "pumpSlotid").getValue()))
        {
            int pumpSlotid = Integer.parseInt(Datainterface.getParam(params, "pumpSlotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, pumpSlotid);
            String pumpBoard = "";
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, pumpSlotid);

            if (!"".equals(subrackname))
            {
                pumpBoard = subrackname + "-";
            }

            // As above, slot 0 discards the subrack prefix and logs the blank label.
            if (pumpSlotid == 0)
            {
                pumpBoard = res.getString("BLANK_RES");
            }
            else
            {
                pumpBoard += TEBoardUtil.getSlotIDFromSlot(neid, pumpSlotid) + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            }
            strBuf.append(res.getString("PUMP_BOARD")).append(':').append(pumpBoard).append(',');
        }
    }

    /**
     * 
     * clearCRPCAndROPBoard
     * 
     * 若运维后添加拉曼板或者运维后修改光泵和辅助拉曼板,则应该清除与系统不一致的CRPC和ROP
     * 
     */
    protected abstract boolean clearCRPCAndROPBoard();
}
