/*
 * Configures an XPIC group on a network element and returns early when any stage fails.
 * sendMessage sends the capacity, bandwidth and AM settings and the first two queued commands,
 * then the rest of the queue plus two radio-link-id commands. The path depends on whether the NE
 * supports querying the IF/RF board mapping. If it does, the settings go in one transaction with
 * the first two commands; otherwise setBandwidth sends per-board settings on their own first.
 * handleMessage turns the operation list into outputData, drops repeated error codes from the last
 * row and, in integrated mode, stores each group's summed capacity in the database. writeLog loads
 * a language resource file and logs a localized summary built from the first input row.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.rtn.interfreinterface.TEIfCfgDataMgr;
import com.huawei.nglct.nemgr.rtn.xpic.TEGetXpicInfoFromDB;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 添加XPIC数据配置业务
 */
public class TEAddXPIC extends TENEExplorerBean {

    /**
     * 事务开始
     */
    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";

    /**
     * 事务结束
     */
    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";

    /**
     * Read once when the class is initialized, so STRING_SOURCE keeps the language that was
     * current at that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * Relative path of the localized resource file, built with the platform separator; with
     * language en and '/' as separator it is rtn/res/xpic/xpicres_en.ini.
     */
    private static final String STRING_SOURCE = TEAddXPIC.BASE_PATH + "xpic" + File.separator + "xpicres_" + LANGUAGE + ".ini";

    /**
     * 资源工具类
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * Returned by getTimeOut, which every sendCommand call in this class uses.
     */
    private static final int TIME_OUT = 120;

    /**
     * Sends the configuration in stages and returns 0 or the first error code found. It uses the
     * inherited operationList, inputData and subfunc. Both branches copy subList(0, 2), so
     * operationList must hold at least two commands. On return operationList has changed: on a
     * partial failure it is replaced by the first batch, and on success the final batch is
     * appended to it.
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;

        // Selects the path. Supported NEs send the first two commands together with the capacity
        // and AM commands in one transaction. Other NEs first send per-board settings through
        // setBandwidth and then the first two commands on their own.
        boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        // 支持查询接口板与射频板对应关系的网元
        if (isSupportQueryIFRFMap)
        {
            ArrayList firstOperationList = new ArrayList();
            // addAll copies the first two commands into a new list, so the filtering and wrapping
            // below do not change the structure of operationList.
            firstOperationList.addAll(operationList.subList(0, 2));
            
            // 过滤verify
            filterVertifyCommand(firstOperationList);
            
            // 设置容量和AM的命令与前两条命令在同一事务中下发
            firstOperationList.addAll(createSetE1AndLinkOpers());
            // With more than one command the batch becomes BEGIN, cmd0, cmd1, settings..., END; a
            // single command is sent unwrapped.
            addTransaction(firstOperationList);
            
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, firstOperationList, getTimeOut(), subfunc);
            
            // A null result leaves retCode at 0, so only a reported nonzero code stops the method
            // here.
            if (null != result)
            {
                retCode = result.retCode;
            }
            
            if (0 != retCode)
            {
                return retCode;
            }
            
            ArrayList firstOperationListCopy = new ArrayList();
            // Copy of the sent list, transaction markers included, kept for the replacement of
            // operationList below.
            firstOperationListCopy.addAll(firstOperationList);
            
            // Command-level faults only show up after the outputs are converted; the same filter
            // list that handleMessage uses is passed here.
            Datainterface tmpOutputData = TEDataConverter.convertToDatainterface(neid + 0, subfunc, firstOperationList, getFilterErrorCodeList());
            if (!tmpOutputData.getErrorMessage().getErrorcode().equals("0"))
            {
                // 有命令失败时，只保留已下发的命令并返回成功
                operationList = firstOperationListCopy;
                // operationList now holds only this batch, so the remaining commands and the
                // radio-link-id commands are never sent. The command errors stay in the outputs of
                // the operations that were kept.
                return 0;
            }
        }
        else
        {
            // 设置容量、带宽和AM
            retCode = setBandwidth(inputData);
            
            if (0 != retCode)
            {
                return retCode;
            }
            
            ArrayList firstOperationList = new ArrayList();
            firstOperationList.addAll(operationList.subList(0, 2));
            
            // On RTN600-type NEs (see isRTN600) verify commands are kept and sent with the first
            // two commands.
            if (!isRTN600(neid))
            {
                // 过滤verify
                filterVertifyCommand(firstOperationList);
            }
            
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, firstOperationList, getTimeOut(), subfunc);
            
            if (null != result)
            {
                retCode = result.retCode;
            }
            
            if (0 != retCode)
            {
                return retCode;
            }
            
            Operation operation = (Operation)firstOperationList.get(0);
            Output output = operation.getOutput(0);
            // Only the first fault of the first output of command 0 is checked; Integer.parseInt
            // needs the code to be a decimal string.
            int faultCode1 = Integer.parseInt(output.getFault(0).getCode());
            if (faultCode1 != 0)
            {
                return faultCode1;
            }
            
            // The second command is checked only on RTN600-type NEs, where nothing was filtered;
            // on other NEs filtering may have removed it, so index 1 may not exist.
            if (isRTN600(neid))
            {
                operation = (Operation)firstOperationList.get(1);
                output = operation.getOutput(0);
                int faultCode2 = Integer.parseInt(output.getFault(0).getCode());
                if (faultCode2 != 0)
                {
                    return faultCode2;
                }
            }
        }
        
        // 批量操作下发的部分
        ArrayList tmpOperationList = new ArrayList();
        // Commands from index 2 onward. With exactly two queued commands this list is empty, and
        // only the radio-link-id commands are sent.
        tmpOperationList.addAll(operationList.subList(2, operationList.size()));
        
        // 构造设置水平和垂直极化radio link id的命令
        Operation hPolarOperation = null;
        Operation vPolarOperation = null;
        
        // Both commands come from the same template, one per polarization, and each is filled from
        // row 0 of the input.
        hPolarOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_LINKID");
        vPolarOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_LINKID");
        
        // 水平极化部分
        String hPolarBdid = inputData.getBussinessParams().getRowParams(0).getParam("hPolarBdid").getValue();
        // These slot, port and radio-link-id parameters must be present in row 0; unlike
        // createSetE1AndLinkOpers, there are no defaults here.
        String hPolarPortid = inputData.getBussinessParams().getRowParams(0).getParam("hPolarPortid").getValue();
        String vPolarBdid = inputData.getBussinessParams().getRowParams(0).getParam("vPolarBdid").getValue();
        String vPolarPortid = inputData.getBussinessParams().getRowParams(0).getParam("vPolarPortid").getValue();
        
        String hRadioLinkId = inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_RADIOLINKIDh").getValue();
        
        hPolarOperation.getInput().getPart("slotid").setValue(hPolarBdid);
        hPolarOperation.getInput().getPart("port").setValue(hPolarPortid);
        // The h and v radio link ids come from different input keys but are written to the same
        // part name on each command.
        hPolarOperation.getInput().getPart("W32PORT_ATTR_RADIOLINKID").setValue(hRadioLinkId);
        
        // 垂直极化部分
        String vRadioLinkId = inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_RADIOLINKIDv").getValue();
        
        vPolarOperation.getInput().getPart("slotid").setValue(vPolarBdid);
        vPolarOperation.getInput().getPart("port").setValue(vPolarPortid);
        vPolarOperation.getInput().getPart("W32PORT_ATTR_RADIOLINKID").setValue(vRadioLinkId);
        
        // 如果有verify命令，需要挪到最后
        Operation verify = null;
        // A trailing NSCMD_CFG_VERIFY is taken off and added back after the two radio-link-id
        // commands so that verification stays last, e.g. [A, B, VERIFY] becomes [A, B, H, V,
        // VERIFY]. Only the last element is checked.
        if (!tmpOperationList.isEmpty())
        {
            Operation temp = (Operation)tmpOperationList.get(tmpOperationList.size() - 1);
            if(temp.getName().equalsIgnoreCase("NSCMD_CFG_VERIFY"))
            {
                verify = (Operation) tmpOperationList.remove(tmpOperationList.size() - 1);
            }
            
        }
        
        tmpOperationList.add(hPolarOperation);
        tmpOperationList.add(vPolarOperation);
        
        if(verify != null)
        {
            tmpOperationList.add(verify);
        }
        
        // On NEs that are not RTN600-type, every verify command is dropped, including one that was
        // just moved to the end.
        if (!isRTN600(neid))
        {
            // 过滤verify
            filterVertifyCommand(tmpOperationList);
        }
        
        // This send's code is the method's result; the output faults of these commands are not
        // checked here.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, tmpOperationList, getTimeOut(), subfunc);
        
        if (null != result)
        {
            retCode = result.retCode;
        }
        // Appends the sent batch, radio-link-id commands included, so their outputs are part of
        // operationList.
        operationList.addAll(tmpOperationList);
        
        return retCode;
    }

    /**
     * 创建设置E1容量和设置连接的命令
     * 
     * @return 操作列表
     */
    protected ArrayList createSetE1AndLinkOpers()
    {
        // Builds up to four commands from row 0 without sending them, in this order: XPIC
        // bandwidth, horizontal capacity, vertical capacity, ACM parameters. Each command is added
        // only when its input is present. Bandwidth and AM are set once per group through groupid,
        // not per board, and the bandwidth key here is the lowercase bandwidth.
        ArrayList<Operation> opers = new ArrayList<Operation>();
        
        RowParams rowParams = null;
        
        rowParams = inputData.getBussinessParams().getRowParams(0);
        
        // A missing board id becomes -1, which suppresses that polarization's capacity command; a
        // value that is present must parse as an int.
        int hPolarBdid = rowParams.getParam("hPolarBdid") == null ? -1 : Integer.parseInt(rowParams.getParam("hPolarBdid").getValue());
        int vPolarBdid = rowParams.getParam("vPolarBdid") == null ? -1 : Integer.parseInt(rowParams.getParam("vPolarBdid").getValue());
        
        // The port defaults to "1" when the parameter is absent.
        String hPolarPortid = "1";
        if (rowParams.getParam("hPolarPortid") != null)
        {
            hPolarPortid = rowParams.getParam("hPolarPortid").getValue();
        }
        
        String vPolarPortid = "1";
        if (rowParams.getParam("vPolarPortid") != null)
        {
            vPolarPortid = rowParams.getParam("vPolarPortid").getValue();
        }
        
        int bandwidth = rowParams.getParam("bandwidth") == null ? -1
                : Integer.parseInt(rowParams.getParam("bandwidth").getValue());
        
        if (-1 != bandwidth)
        {
            Operation bandwidthparam = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_XPIC_BANDWIDTH");
            // groupid must be present whenever bandwidth is given.
            bandwidthparam.getInput().getPart("groupid").setValue(rowParams.getParam("groupid").getValue());
            bandwidthparam.getInput().getPart("bandwidth").setValue(String.valueOf(bandwidth));
            opers.add(bandwidthparam);
        }
        
        // Capacity counts are checked with isValueInvalid, so a null or empty value also counts as
        // absent (-1); board ids and bandwidth only check whether the parameter exists.
        int guE1Num_h = isValueInvalid(rowParams, "hPolarBdGue1num") ? -1
                : Integer.parseInt(rowParams.getParam("hPolarBdGue1num").getValue());
        int fullE1Num_h = isValueInvalid(rowParams, "hPolarBdFulle1num") ? -1
                : Integer.parseInt(rowParams.getParam("hPolarBdFulle1num").getValue());
        
        // 有保证容量和满容量时设置ACM E1容量，只有保证容量时设置混合容量
        if (-1 != guE1Num_h && -1 != fullE1Num_h && -1 != hPolarBdid)
        {
            // Example: guarantee 16 and full 32 on board 5 give ACM_E1NUM with guaranteenum 16 and
            // fullnum 32. Guarantee 16 with an empty full count gives HYBRID_CAPACITY with
            // hybridnum 16. No guarantee count gives no command.
            Operation operation_h = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ACM_E1NUM_XPIC");
            if (operation_h != null)
            {
                operation_h.getInput().getPart("slotid").setValue(String.valueOf(hPolarBdid));
                // The ACM E1 command takes the port under portid, while the hybrid command below
                // takes it under port.
                operation_h.getInput().getPart("portid").setValue(hPolarPortid);
                operation_h.getInput().getPart("guaranteenum").setValue(String.valueOf(guE1Num_h));
                operation_h.getInput().getPart("fullnum").setValue(String.valueOf(fullE1Num_h));
                opers.add(operation_h);
            }
        }
        else if (-1 != guE1Num_h && -1 != hPolarBdid)
        {
            Operation operation_h = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_HYBRID_CAPACITY_FORXPIC");
            operation_h.getInput().getPart("slotid").setValue(String.valueOf(hPolarBdid));
            operation_h.getInput().getPart("port").setValue(hPolarPortid);
            operation_h.getInput().getPart("hybridnum").setValue(String.valueOf(guE1Num_h));
            opers.add(operation_h);
        }
        
        int guE1Num_v = isValueInvalid(rowParams, "vPolarBdGue1num") ? -1
                : Integer.parseInt(rowParams.getParam("vPolarBdGue1num").getValue());
        int fullE1Num_v = isValueInvalid(rowParams, "vPolarBdFulle1num") ? -1
                : Integer.parseInt(rowParams.getParam("vPolarBdFulle1num").getValue());
        
        // The same choice as for the horizontal board, using the vertical board id, port and
        // counts.
        if (-1 != guE1Num_v && -1 != fullE1Num_v && -1 != vPolarBdid)
        {
            Operation operation_v = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ACM_E1NUM_XPIC");
            if (operation_v != null)
            {
                operation_v.getInput().getPart("slotid").setValue(String.valueOf(vPolarBdid));
                operation_v.getInput().getPart("portid").setValue(vPolarPortid);
                operation_v.getInput().getPart("guaranteenum").setValue(String.valueOf(guE1Num_v));
                operation_v.getInput().getPart("fullnum").setValue(String.valueOf(fullE1Num_v));
                opers.add(operation_v);
            }
        }
        else if (-1 != guE1Num_v && -1 != vPolarBdid)
        {
            Operation operation_v = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_HYBRID_CAPACITY_FORXPIC");
            operation_v.getInput().getPart("slotid").setValue(String.valueOf(vPolarBdid));
            operation_v.getInput().getPart("port").setValue(vPolarPortid);
            operation_v.getInput().getPart("hybridnum").setValue(String.valueOf(guE1Num_v));
            opers.add(operation_v);
        }
        
        // When amstate is present, groupid, ensuremode, fullmode and manualmode must be present as
        // well; their raw strings are copied unchanged.
        int amstate = rowParams.getParam("amstate") == null ? -1
                : Integer.parseInt(rowParams.getParam("amstate").getValue());
        if (-1 != amstate)
        {
            Operation amparam = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_XPIC_ACM_PARAM");
            amparam.getInput().getPart("groupid").setValue(rowParams.getParam("groupid").getValue());
            amparam.getInput().getPart("amstate").setValue(rowParams.getParam("amstate").getValue());
            amparam.getInput().getPart("ensuremode").setValue(rowParams.getParam("ensuremode").getValue());
            amparam.getInput().getPart("fullmode").setValue(rowParams.getParam("fullmode").getValue());
            amparam.getInput().getPart("manualmode").setValue(rowParams.getParam("manualmode").getValue());
            opers.add(amparam);
        }
        return opers;
    }



    /**
     * Builds per-board settings from row 0 and sends them straight away. It returns 0 when there
     * is nothing to send, otherwise the send's error code or the first nonzero fault code in the
     * outputs. The inputData parameter hides the field. Order: horizontal capacity, vertical
     * capacity, channel space for both boards, AM parameters for both boards.
     */
    private int setBandwidth(Datainterface inputData)
    {
        int retCode = 0;
        ArrayList<Operation> opers = new ArrayList<Operation>();
        RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);
        int hPolarBdid = rowParams.getParam("hPolarBdid") == null ? -1 : Integer.parseInt(rowParams.getParam("hPolarBdid").getValue());
        int vPolarBdid = rowParams.getParam("vPolarBdid") == null ? -1 : Integer.parseInt(rowParams.getParam("vPolarBdid").getValue());
        // Read under the key bandWidth; the same value goes to both boards as
        // W32PORT_ATTR_CHANNELSPACE.
        int bandwidth = rowParams.getParam("bandWidth") == null ? -1
                : Integer.parseInt(rowParams.getParam("bandWidth").getValue());
        
        String hPolarPortid = "1";
        if (rowParams.getParam("hPolarPortid") != null)
        {
            hPolarPortid = rowParams.getParam("hPolarPortid").getValue();
        }
        
        String vPolarPortid = "1";
        if (rowParams.getParam("vPolarPortid") != null)
        {
            vPolarPortid = rowParams.getParam("vPolarPortid").getValue();
        }
        
        int guE1Num_h = isValueInvalid(rowParams, "hPolarBdGue1num") ? -1
                : Integer.parseInt(rowParams.getParam("hPolarBdGue1num").getValue());
        int fullE1Num_h = isValueInvalid(rowParams, "hPolarBdFulle1num") ? -1
                : Integer.parseInt(rowParams.getParam("hPolarBdFulle1num").getValue());
        int amstate = rowParams.getParam("amstate") == null ? -1
                : Integer.parseInt(rowParams.getParam("amstate").getValue());
        // 有保证容量和满容量时设置ACM E1容量，只有保证容量时设置混合容量
        if (-1 != guE1Num_h && -1 != fullE1Num_h && -1 != hPolarBdid)
        {
            // Same capacity choice as in createSetE1AndLinkOpers: ACM E1 counts when both counts
            // are present, hybrid capacity when only the guarantee count is.
            Operation operation_h = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ACM_E1NUM_XPIC");
            if (operation_h != null)
            {
                operation_h.getInput().getPart("slotid").setValue(String.valueOf(hPolarBdid));
                operation_h.getInput().getPart("portid").setValue(hPolarPortid);
                operation_h.getInput().getPart("guaranteenum").setValue(String.valueOf(guE1Num_h));
                operation_h.getInput().getPart("fullnum").setValue(String.valueOf(fullE1Num_h));
                opers.add(operation_h);
            }
        }
        else if (-1 != guE1Num_h && -1 != hPolarBdid)
        {
            Operation operation_h = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_HYBRID_CAPACITY_FORXPIC");
            operation_h.getInput().getPart("slotid").setValue(String.valueOf(hPolarBdid));
            operation_h.getInput().getPart("port").setValue(hPolarPortid);
            operation_h.getInput().getPart("hybridnum").setValue(String.valueOf(guE1Num_h));
            opers.add(operation_h);
        }
        int guE1Num_v = isValueInvalid(rowParams, "vPolarBdGue1num") ? -1
                : Integer.parseInt(rowParams.getParam("vPolarBdGue1num").getValue());
        int fullE1Num_v = isValueInvalid(rowParams, "vPolarBdFulle1num") ? -1
                : Integer.parseInt(rowParams.getParam("vPolarBdFulle1num").getValue());
        if (-1 != guE1Num_v && -1 != fullE1Num_v && -1 != vPolarBdid)
        {
            Operation operation_v = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ACM_E1NUM_XPIC");
            if (operation_v != null)
            {
                operation_v.getInput().getPart("slotid").setValue(String.valueOf(vPolarBdid));
                operation_v.getInput().getPart("portid").setValue(vPolarPortid);
                operation_v.getInput().getPart("guaranteenum").setValue(String.valueOf(guE1Num_v));
                operation_v.getInput().getPart("fullnum").setValue(String.valueOf(fullE1Num_v));
                opers.add(operation_v);
            }
        }
        else if (-1 != guE1Num_v && -1 != vPolarBdid)
        {
            Operation operation_v = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_HYBRID_CAPACITY_FORXPIC");
            operation_v.getInput().getPart("slotid").setValue(String.valueOf(vPolarBdid));
            operation_v.getInput().getPart("port").setValue(vPolarPortid);
            operation_v.getInput().getPart("hybridnum").setValue(String.valueOf(guE1Num_v));
            opers.add(operation_v);
        }
        // Channel space and AM are sent only when both board ids are known, and then always as an
        // h/v pair.
        if (-1 != bandwidth && -1 != hPolarBdid && -1 != vPolarBdid)
        {
            Operation bandwidth_h = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");
            bandwidth_h.getInput().getPart("slotid").setValue(String.valueOf(hPolarBdid));
            bandwidth_h.getInput().getPart("port").setValue(hPolarPortid);
            bandwidth_h.getInput().getPart("W32PORT_ATTR_CHANNELSPACE").setValue(String.valueOf(bandwidth));
            opers.add(bandwidth_h);
            Operation bandwidth_v = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");
            bandwidth_v.getInput().getPart("slotid").setValue(String.valueOf(vPolarBdid));
            bandwidth_v.getInput().getPart("port").setValue(vPolarPortid);
            bandwidth_v.getInput().getPart("W32PORT_ATTR_CHANNELSPACE").setValue(String.valueOf(bandwidth));
            opers.add(bandwidth_v);
        }
        if (-1 != amstate && -1 != hPolarBdid && -1 != vPolarBdid)
        {
            // Each board gets its own AM command, addressed by ifslotid; ensuremode, fullmode and
            // manualmode must also be present.
            Operation amparam_h = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_AM_PARAM_NEW");
            amparam_h.getInput().getPart("ifslotid").setValue(String.valueOf(hPolarBdid));
            amparam_h.getInput().getPart("port").setValue(hPolarPortid);
            amparam_h.getInput().getPart("amstate").setValue(rowParams.getParam("amstate").getValue());
            amparam_h.getInput().getPart("ensuremode").setValue(rowParams.getParam("ensuremode").getValue());
            amparam_h.getInput().getPart("fullmode").setValue(rowParams.getParam("fullmode").getValue());
            amparam_h.getInput().getPart("manualmode").setValue(rowParams.getParam("manualmode").getValue());
            opers.add(amparam_h);
            Operation amparam_v = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_AM_PARAM_NEW");
            amparam_v.getInput().getPart("ifslotid").setValue(String.valueOf(vPolarBdid));
            amparam_v.getInput().getPart("port").setValue(vPolarPortid);
            amparam_v.getInput().getPart("amstate").setValue(rowParams.getParam("amstate").getValue());
            amparam_v.getInput().getPart("ensuremode").setValue(rowParams.getParam("ensuremode").getValue());
            amparam_v.getInput().getPart("fullmode").setValue(rowParams.getParam("fullmode").getValue());
            amparam_v.getInput().getPart("manualmode").setValue(rowParams.getParam("manualmode").getValue());
            opers.add(amparam_v);
        }
        // Markers are added only when subfunc reports no transaction support, and addTransaction
        // adds them only for two or more commands.
        if (!subfunc.getTransSupport())
        {
            addTransaction(opers);
        }
        // An empty list returns 0 without contacting the NE.
        if (!opers.isEmpty())
        {
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, getTimeOut(), subfunc);
            if (result.retCode == 0)
            {
                // Transaction markers are scanned as well. Outputs with no fault or an empty code
                // are skipped, and the loop stops at the first nonzero code, e.g. faults 0, 0, 5,
                // 7 return 5.
                for (Operation oper : opers)
                {
                    if (oper.getOutputCount() > 0)
                    {
                        Output output = oper.getOutput(0);
                        if (output.getFault(0) != null && !output.getFault(0).getCode().isEmpty())
                        {
                            if (Integer.parseInt(output.getFault(0).getCode()) != 0)
                            {
                                retCode = Integer.parseInt(output.getFault(0).getCode());
                                break;
                            }
                        }
                    }
                }
                return retCode;
            }
            else
            {
                return result.retCode;
            }
        }
        return retCode;
    }



    private boolean isValueInvalid(RowParams rowParams,String paramName)
    {
        // True when the parameter is missing, its value is null, or its value is the empty string.
        // Whitespace counts as a value, so " " passes this check and then fails in parseInt.
        return rowParams.getParam(paramName) == null || rowParams.getParam(paramName).getValue() == null
                || rowParams.getParam(paramName).getValue().isEmpty();
    }

    private void addTransaction(ArrayList<Operation> opers)
    {
        // Edits the list in place. Empty and single-command lists are left as they are; otherwise
        // BEGIN is inserted at index 0 and END appended, e.g. [A, B] becomes [BEGIN, A, B, END].
        if (opers.isEmpty())
        {
            return;
        }
        if (opers.size() > 1)
        {
            Operation trans_start_oper = TECreateObjectFactory.getOperation(neid, TRASN_START);
            Operation trans_end_oper = TECreateObjectFactory.getOperation(neid, TRASN_END);
            opers.add(0, trans_start_oper);
            opers.add(trans_end_oper);
        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        // resourceUtil must be loaded before getOperaStr runs, because getOperaStr reads its
        // strings. getOperaStr uses the inherited inputData and neid fields, not the parameters
        // passed here.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr()
    {
        // Builds a semicolon-separated localized summary from row 0. Numeric parameters that are
        // absent become -1; those that are present must parse. Power values use integer division
        // by 10, so 155 prints 15 dBm and an absent -1 prints 0. Frequencies use division by 1000,
        // so 7000000 prints 7000 MHz.
        String des = "";
        RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);
        int hPolarBdid = rowParams.getParam("hPolarBdid") == null ? -1 : Integer.parseInt(rowParams.getParam("hPolarBdid").getValue());
        int vPolarBdid = rowParams.getParam("vPolarBdid") == null ? -1 : Integer.parseInt(rowParams.getParam("vPolarBdid").getValue());
        int bandwidth = rowParams.getParam("bandwidth") == null ? -1
                : Integer.parseInt(rowParams.getParam("bandwidth").getValue());
        long transmitFrequency = rowParams.getParam("transmitFrequency") == null ? -1
                : Long.valueOf(rowParams.getParam("transmitFrequency").getValue());
        long trInterval = rowParams.getParam("trInterval") == null ? -1
                : Long.valueOf(rowParams.getParam("trInterval").getValue());
        long cfgFre = rowParams.getParam("W32BRD_ATTR_RECEIVEFRE") == null ? -1
                : Long.valueOf(rowParams.getParam("W32BRD_ATTR_RECEIVEFRE").getValue());
        int transmitPower = rowParams.getParam("transmitPower") == null ? -1
                : Integer.parseInt(rowParams.getParam("transmitPower").getValue());
        int maxTransmitPower = rowParams.getParam("maxTransmitPower") == null ? -1
                : Integer.parseInt(rowParams.getParam("maxTransmitPower").getValue());
        int workStatus = rowParams.getParam("workStatus") == null ? -1
                : Integer.parseInt(rowParams.getParam("workStatus").getValue());
        int atpcEnableStatus = rowParams.getParam("atpcEnableStatus") == null ? -1
                : Integer.parseInt(rowParams.getParam("atpcEnableStatus").getValue());
        int atpcAutoEnable = rowParams.getParam("atpcAutoEnable") == null ? -1
                : Integer.parseInt(rowParams.getParam("atpcAutoEnable").getValue());
        
        // The bandwidth text is looked up under bandwidth_<value>, e.g. value 3 reads the key
        // bandwidth_3 and an absent value reads bandwidth_-1.
        des = resourceUtil.getString("bandwidth") + ":" + resourceUtil.getString("bandwidth_" + bandwidth) + ";"
                + resourceUtil.getString("pDH") + ":";
        // Each board is shown as id-name; a slot with no known board shows as, e.g., "5-".
        des += hPolarBdid + "-" + getBoardName(hPolarBdid) + ";";
        des += resourceUtil.getString("pDV") + ":" + vPolarBdid + "-" + getBoardName(vPolarBdid) + ";";
        des += resourceUtil.getString("transmitPower") + ":" + String.valueOf(transmitPower / 10) + "dBm;";
        des += resourceUtil.getString("maxTransmitPower") + ":" + String.valueOf(maxTransmitPower / 10) + "dBm;";
        des += resourceUtil.getString("transmitFrequency") + ":" + String.valueOf(transmitFrequency / 1000) + "MHz;";
        // When a receive frequency is given it replaces the transmit/receive interval in the
        // summary.
        if (cfgFre != -1)
        {
            des += resourceUtil.getString("W32BRD_ATTR_RECEIVEFRE") + ":" + String.valueOf(cfgFre / 1000) + "MHz;";
        }
        else
        {
            des += resourceUtil.getString("trInterval") + ":" + String.valueOf(trInterval / 1000) + "MHz;";
        }
        
        // workStatus values other than 0 and 1, including an absent one, add nothing.
        if (0 == workStatus)
        {
            des += resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("sleep") + ";";
        }
        else if (1 == workStatus)
        {
            des += resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("shoot") + ";";
        }
        if (0 == atpcEnableStatus)
        {
            des += resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("disable") + ";";
        }
        else if (1 == atpcEnableStatus)
        {
            des += resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("enable") + ";";
        }
        // Thresholds appear only when ATPC is enabled. They are doubles, so -450 prints -45.0 dBm
        // and an absent one prints -0.1 dBm.
        if (1 == atpcEnableStatus)
        {
            double atpcUpperThreshold = rowParams.getParam("atpcUpperThreshold") == null ? -1
                    : Double.valueOf(rowParams.getParam("atpcUpperThreshold").getValue());
            double atpcLowerThreshold = rowParams.getParam("atpcLowerThreshold") == null ? -1
                    : Double.valueOf(rowParams.getParam("atpcLowerThreshold").getValue());
            des += resourceUtil.getString("atpcUpperThreshold") + ":" + String.valueOf(atpcUpperThreshold / 10) + "dBm;";
            des += resourceUtil.getString("atpcLowerThreshold") + ":" + String.valueOf(atpcLowerThreshold / 10) + "dBm;";
        }
        if (0 == atpcAutoEnable)
        {
            // This last item has no trailing semicolon.
            des += resourceUtil.getString("atpcAutoEnable") + ":" + resourceUtil.getString("disable");
        }
        else if (1 == atpcAutoEnable)
        {
            des += resourceUtil.getString("atpcAutoEnable") + ":" + resourceUtil.getString("enable");
        }
        return des;
    }

    private String getBoardName(int slotid)
    {
        // Returns an empty string when the configuration data has no board in that slot, else the
        // type name for the board's type on this NE.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null)
        {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;
    }

    /**
     * 去除最后一行中错误码重复的错误项
     * 
     * @param output 输出数据
     */
    public void distinctErrorCodeItemFilter(Datainterface output)
    {
        // Works only on the last row and needs at least one row, since a count of 0 would index
        // -1; handleMessage checks this first. Each error is compared with the errors after it,
        // scanning from the end, and later ones with the same error code are removed through
        // rowParams. The local array is not updated by these removals; len shrinks by one per
        // removal, which narrows the range later passes check.
        int paramsCount = output.getBussinessParams().getRowParamsCount();

        RowParams rowParams = output.getBussinessParams().getRowParams()[paramsCount - 1];

        RowErrors[] rowErrors = rowParams.getRowErrors();
        
        int len = rowErrors.length;

        RowErrors rowError = null;
        RowErrors otherRowError = null;

        for (int i = 0; i < len; i++) {
            rowError = rowErrors[i];

            for (int j = len - 1; j > i; j--) {
                otherRowError = rowErrors[j];
                if (rowError.getErrorMessage().getErrorcode().equals(otherRowError.getErrorMessage().getErrorcode()))
                {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }

    /**
     * 过滤verify命令
     * 
     * @param opers 操作列表
     */
    private void filterVertifyCommand(final List<Operation> opers)
    {
        // Uses the iterator's remove, so removing while iterating does not throw
        // ConcurrentModificationException; the name match ignores case.
        Iterator<Operation> iter = opers.iterator();
        while(iter.hasNext())
        {
            Operation oper = iter.next();
            if("NSCMD_CFG_VERIFY".equalsIgnoreCase(oper.getName()))
            {
                iter.remove();
            }
        }
    }

    /**
     * 是否RTN600
     * 
     * @param neid 网元ID
     * @return 是则为true，否则为false
     */
    private boolean isRTN600(int neid)
    {
        // NE types 60, 54 and 55, and NEs with the packet-microwave attribute, count as RTN600
        // here. On these NEs sendMessage keeps verify commands and checks the second command's
        // fault.
        boolean isrtn600 = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int neType = neObj.getNEType();
        if (60 == neType || 54 == neType
                || 55 == neType
                || TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE"))
        {
            isrtn600 = true;
        }

        return isrtn600;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Converts the given list's outputs into outputData with the filter list from
        // getFilterErrorCodeList, then removes repeated error codes from the last row. A failure
        // while removing them is only logged, and saveXpicCaption runs in every case.
        outputData = TEDataConverter.convertToDatainterface(neid + 0, subfunc, operationList, getFilterErrorCodeList());
        if (outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            try
            {
                distinctErrorCodeItemFilter(outputData);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("handleMessage fail!", e);
            }
        }
        // 一体化 添加容量值
        saveXpicCaption();
    }

    
    /**
     * 将xpic最大容量保存到数据库
     */
    private void saveXpicCaption()
    {
        // Does nothing outside integrated mode. For each input row with a non-empty groupid it
        // loads the group's record, queries the capacity of the horizontal and vertical slot/port,
        // sends the enable queries, and stores the sum, e.g. 200 and 150 give 350. A failed
        // capacity query counts as 0, so the sum then covers one side only. Any exception stops
        // the remaining rows and is logged.
        try
        {
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                RowParams rowParams = null;

                for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++)
                {
                    rowParams = inputData.getBussinessParams().getRowParams(i);
                    if (rowParams.getParam("groupid") != null && !TEStringUtils.isEmpty(rowParams.getParam("groupid").getValue()))
                    {
                        String groupidStr = rowParams.getParam("groupid").getValue();
                        TEWebLCTRtnXpicGroupMOPO xpicMO = this.getMOByID(neid,groupidStr);
                        if(xpicMO == null){
                            TELogFactory.getNormalLogger().error("TEAddXPIC:query failed, can not find MO!the groupid is " + groupidStr);
                        }
                        else {
                            // Slots and ports come from the stored group record, not from the
                            // input row.
                            String hSlotID = String.valueOf(xpicMO.getHSlotID());
                            String hPortID = String.valueOf(xpicMO.getHPortID());
                            String vSlotID = String.valueOf(xpicMO.getVSlotID());
                            String vPortID = String.valueOf(xpicMO.getVPortID());
                            //下发二次命令，查询xpic最大容量；
                                int hCapacity = this.queryXPICByIdx(groupidStr, hSlotID, hPortID);
                                int vhCapacity = this.queryXPICByIdx(groupidStr, vSlotID, vPortID);
                                // The results of the enable queries are not read here.
                                this.queryXPICEnable(hSlotID, hPortID);
                                this.queryXPICEnable(vSlotID, vPortID);
                                
                            //更新到数据库
                            int capacity = hCapacity + vhCapacity;
                            // groupid must be a decimal integer; otherwise NumberFormatException
                            // ends the loop through the outer catch.
                            int groupid = Integer.parseInt(groupidStr);
                            TEGetXpicInfoFromDB xpicInfo = new TEGetXpicInfoFromDB();
                            xpicInfo.UpdateCapcityMO(neid, groupid, capacity);

                        }
                    }
                    
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("update capacity error");
        }
    }

    /**
     * 查询XPIC使能状态
     * 
     * @param slotid 槽位ID
     * @param portid 端口ID
     */
    private void queryXPICEnable(String slotid, String portid)
    {
        try
        {
            // Builds one NSCMD_CFG_GET_RADIO_XPIC_ENABLE query for the slot and port and passes it
            // to the two-argument sendMessage. Nothing is returned, and exceptions are logged.
            Operation queryEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_XPIC_ENABLE");

            Input queryXPICenable = queryEnableOper.getInput();
            queryXPICenable.setPartValue("slotid", slotid);
            queryXPICenable.setPartValue("port" , portid);
            
            ArrayList<Operation> queryXPICOperationList = new ArrayList<Operation>();
            queryXPICOperationList.add(queryEnableOper);

            sendMessage(neid,queryXPICOperationList);

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("query XPIC By Index fail!", e);
        }
    }
    /**
     * 查询XPIC端口的当前容量
     * 
     * @param groupid XPIC组ID
     * @param slotid 槽位ID
     * @param portid 端口ID
     * @return 容量，失败时为0
     */
    private int queryXPICByIdx(String groupid, String slotid, String portid)
    {
        // Returns the capacity for the group's current bandwidth and modulation mode, or 0 on any
        // failure; exceptions are logged and fall through to return i, which stays 0. Three
        // queries are sent together: the capacity table for the slot/port, the group's bandwidth
        // and the group's ACM parameters.
        int i = 0;
        try
        {
            Operation queryXPICOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ACM_ALLCAPACITY");
            Operation queryBANDWIDTHOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XPIC_BANDWIDTH");
            Operation queryMODEOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XPIC_ACM_PARAM");
           
           
            Input queryXPICinput = queryXPICOper.getInput();
            Input queryBANDWIDTHinput = queryBANDWIDTHOper.getInput();
            Input queryMODEinput = queryMODEOper.getInput();
            queryXPICinput.setPartValue("slotid", slotid);
            queryXPICinput.setPartValue("port" , portid);
            queryBANDWIDTHinput.setPartValue("groupid" , groupid);
            queryMODEinput.setPartValue("groupid" , groupid);
            ArrayList queryXPICOperationList = new ArrayList();
            queryXPICOperationList.add(queryXPICOper);
            queryXPICOperationList.add(queryBANDWIDTHOper);
            queryXPICOperationList.add(queryMODEOper);

            int retCode = sendMessage(neid, queryXPICOperationList);
            // A nonzero send code returns 0, and so does a missing bandwidth or capacity entry
            // below.
            if (retCode != 0)
            {
                TELogFactory.getNormalLogger().error("query XPIC By Index fail! retCode");
                return 0;
            }

            // The output rows of the capacity query are merged into one map; a later row with the
            // same key overwrites an earlier one.
            int count = queryXPICOper.getOutputCount();
            Map<String, String> capMap = new HashMap<String, String>();
            for (int f = 0; f < count; f++)
            {
                String cap = queryXPICOper.getOutput(f).getPart("capacity").getValue();
                TELogFactory.getNormalLogger().info("query0000 capacity from dev = " + cap);
                if (null != cap)
                {
                    // Strings without ':' are first converted through getDisplayString and then
                    // parsed like the others.
                    if (!cap.contains(":"))
                    {
                        cap = getDisplayString(cap.trim()).trim();
                    }

                    // Entries are separated by ';' and each has the form key:value. Keys are
                    // trimmed, text after a second ':' is dropped, and entries without ':' are
                    // ignored, e.g. "K1:x;K2:y" gives {K1=x, K2=y}.
                    String[] rowOutput = cap.split(";");

                    for (int k = 0; k < rowOutput.length; k++)
                    {
                        String[] ss = rowOutput[k].split(":");
                        if (ss.length > 1)
                        {
                            ss[0] = ss[0].trim();
                            capMap.put(ss[0], ss[1]);
                        }

                    }
                }
            }


            String capacity = "";
            
            String bandWidth = queryBANDWIDTHOper.getOutput(0).getPart("bandwidth").getValue();
            if (bandWidth == null)
            {
                return 0;
            }
            // On NEs flagged as not supporting 56M, bandwidth codes 6 and 23 are treated as 2, and
            // the query output is rewritten to match.
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M") && (bandWidth.equals("6") || bandWidth.equals("23")))
            {
                bandWidth = "2";
                queryBANDWIDTHOper.getOutput(0).getPart("bandwidth").setValue("2");
            }
            // Turns the bandwidth code into the description that serves as the key into capMap.
            String tempbandWidthValue = TEIfCfgDataMgr.getInstance().getBandWidthScriptDescrip(bandWidth);
            
            capacity = capMap.get(tempbandWidthValue);

            TELogFactory.getNormalLogger().info("query0000 capMap=" + capMap + ",bandWidth=" + bandWidth + ",tempbandWidthValue=" + tempbandWidthValue + ",capacity=" + capacity);

            if (null == capacity)
            {
                return 0;
            }
            // Splits the capacity value by '%' into entries of the form a,mode,cap, where the
            // second field keys the third, e.g. "p,M1,20X%q,M2,40X" gives {M1=20X, M2=40X}. An
            // entry with exactly two fields throws, so the method returns 0.
            String[] modeStrs = capacity.split("%");
            Map<String, String> mMap = new HashMap<String, String>();
            for (String string : modeStrs)
            {
                String[] mds = string.split(",");
                if (mds.length > 1)
                {
                    mMap.put(mds[1], mds[2]);
                }
            }
            Output output = queryMODEOper.getOutput(0);
            String enable = output.getPart("acmenable").getValue();
            String peakmod = output.getPart("peakmod").getValue();
            String manualmod = output.getPart("manualmod").getValue();
            // Uses the peak mode when acmenable is "1", otherwise the manual mode.
            String res = "1".equals(enable) ? peakmod : manualmod;
            if (res == null)
            {
                return 0;
            }
            String tempModeValue = TEIfCfgDataMgr.getInstance().getModeScriptDescrip(res);
            // The description is uppercased before the lookup, so an entry matches only if its
            // mode field equals the uppercased description.
            tempModeValue = tempModeValue.toUpperCase();
            String capvalue = mMap.get(tempModeValue);
            capvalue = capvalue.trim();
            // The value is trimmed and its last character dropped before parsing, e.g. "40X" gives
            // 40; a missing mode entry throws, so the method returns 0.
            int cpt = Integer.valueOf(capvalue.substring(0, capvalue.length() - 1));
            return cpt;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("query XPIC By Index fail!", e);
        }
        return i;
    }
    
    /**
     * 按组ID从数据库查询XPIC组
     * 
     * @param neid 网元ID
     * @param groupid XPIC组ID
     * @return TEWebLCTRtnXpicGroupMOPO，查不到时为null
     */
    private TEWebLCTRtnXpicGroupMOPO getMOByID(int neid, String groupid){
        // Queries the database for group records whose GroupID equals the given string. Returns
        // the first match, or null when the query reports a nonzero result or finds no record.
        TEWebLCTRtnXpicGroupMOPO xpicMO = null;
        TEDaoNameValuePair groupIdPair = new TEDaoNameValuePair("GroupID",groupid);
        List<TEDaoNameValuePair> criteria =
                new ArrayList<TEDaoNameValuePair>();
        criteria.add(groupIdPair);
        TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr =
                new TEMODBMgr<TEWebLCTRtnXpicGroupMOPO>();
        TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result =
                dbmgr.getMOFromDB(neid, TEWebLCTRtnXpicGroupMOPO.class,criteria);
        if(result.getErrInfoRet().getResult() == 0)
        {
            if(result.getReturnObject() != null &&  result.getReturnObject().size() > 0){
                xpicMO = result.getReturnObject().get(0);
            }
        }
        return xpicMO;
    }
    private static String getDisplayString(String input)
    {
        // Applies delInvalidSeq and then ascStrToStr to the raw capacity string.
        return TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(input));
    }
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a new single-entry list on each call; it is the filter list passed to both
        // convertToDatainterface calls in this class.
        ArrayList list = new ArrayList();
        
        list.add(Integer.valueOf(38669));
        return list;
    }

    @Override
    public int getTimeOut()
    {
        // The constant passed to every sendCommand call in this class.
        return TIME_OUT;
    }
}
