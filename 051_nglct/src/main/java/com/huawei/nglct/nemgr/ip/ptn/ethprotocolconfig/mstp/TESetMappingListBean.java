/*
 * Turns an edit of the MSTP VLAN-to-MSTI mapping into device commands, sends them, and formats the
 * mapping as text for the operation log. performBussinessProcess handles the request only when row
 * 1 has a vlanID parameter. getSetMappingListOper compares each row's old and new VLAN lists,
 * which paresVlan expands from range strings, and builds one set-map command for each VLAN that
 * changes. The commands go out in batches through sendMessage, each batch wrapped in transaction
 * begin and end commands, and the replies are handled batch by batch. getSinleDetailInfo builds
 * log text from the same rows, either naming a mapping template or listing each MSTI with its
 * VLANs.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络管理层-PTN设备-二层路由-MSTP协议
 */
public class TESetMappingListBean extends TECommonWriteLogBean
{
    /**
     * 发送消息时的超时时间
     */
    private static final int TIME_OUT = 60;
    
    /**
     * 最大命令行发送量
     */
    private static final int COM_NUM_EACH_BATCH = 400;
    
    /**
     * VLAN ID最大取值
     */
    private static final int MAX_VLAN_ID = 4095;
    
    /**
     * Mapping rows start at index 1. When nothing is built, outputData carries only the message
     * for code 0 and no log is written. After a failed send the log is still written when
     * isNeedOperationlog allows it.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface indata, Datainterface memdata, String userName,
            String userIP)
    {
        this.neid = neid;
        // 用户输入的业务参数
        BussinessParams businessparams = indata.getBussinessParams();
        // Without a vlanID in row 1, the parent's generic processing handles the request instead.
        if (null == businessparams.getRowParams(1).getParam("vlanID"))
        {
            return super.performBussinessProcess(neid, subfunc, indata,
                    memdata, userName, userIP);
        }
        // The list and the result are reset on every call because getSetMappingListOper appends to
        // operationList.
        operationList = new ArrayList();
        outputData = new Datainterface();

        // 获取发送的消息
        getSetMappingListOper(businessparams);

        // An empty list means no VLAN needed a command, for example when every VLAN stayed in the
        // same list. The message for code 0 is returned without sending anything.
        if (null == operationList || 0 == operationList.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            return outputData;
        }

        int lenArry = operationList.size();
        int result = 0;

        ArrayList operationListPart = new ArrayList();
        int iEnd = 0;

        // Batch i covers operations from i*400 up to the smaller of (i+1)*400 and the size. For
        // example, 950 commands give batches 0-399, 400-799 and 800-949.
        for (int i = 0; i * COM_NUM_EACH_BATCH < lenArry; i++)
        {
            if ((i + 1) * COM_NUM_EACH_BATCH > lenArry)
            {
                iEnd = lenArry;
            }
            else
            {
                iEnd = (i + 1) * COM_NUM_EACH_BATCH;
            }

            // The same list is reused for each batch, so the previous batch's commands are cleared
            // first.
            if (!operationListPart.isEmpty())
            {
                operationListPart.clear();
            }
            // Begin and end commands are added only when the factory returns them, so a batch can
            // be sent unwrapped.
            Operation cmd_start = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_TRANSACTION_BEGIN");
            if (cmd_start != null)
            {
            	operationListPart.add(cmd_start);
            }
            operationListPart.addAll(operationList.subList(i
                    * COM_NUM_EACH_BATCH, iEnd));
            Operation cmd_end = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_TRANSACTION_END");
            if (cmd_end != null)
            {
            	operationListPart.add(cmd_end);
            }
            // 发送消息
            result = sendMessage(neid, operationListPart);
            try
            {
                // A 200 ms pause follows every send, before its result is checked. An interrupt is
                // only logged, and processing continues.
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error(
                        "Thread Sleep Fail!", e);
            }
            // A non-zero code stops all later batches. Batches already sent are not undone here.
            if (0 != result)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
                break;
            }
            // Replies are handled per batch. When a filter list exists, its error codes are passed
            // to handleMessage.
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            if (null == filterErrorCodeList)
            {
                handleMessage(neid, operationListPart, subfunc);
            }
            else
            {
                handleMessage(neid, operationListPart, subfunc,
                        filterErrorCodeList);
            }
        }
        if (null != operationListPart)
        {
            operationListPart.clear();
            operationList.clear();
        }
        // 日志输出
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, indata, userName, userIP, outputData);
        }

        return outputData;
    }

    /**
     * Sends one batch with a 60-second timeout and returns the reply's retCode, or 0 when the
     * reply is null. performBussinessProcess stops at any non-zero code.
     */
    @Override
    public int sendMessage(int neid, ArrayList operationListPart)
    {
        int retCode = 0;

        // 发送消息
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationListPart, TIME_OUT);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * 构造映射列表
     * 
     * @param bussinessparams 用户输入的业务参数
     */
    private void getSetMappingListOper(BussinessParams bussinessparams)
    {
        RowParams rowparams = null;
        String vlanid;
        String mstiID;
        
        // A single command template is reused for every VLAN. Its input parts are overwritten each
        // time, and a clone is appended right after they are set.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_SET_MSTPMSTIMAP");
        Input input = oper.getInput();
        vlanid = "";
        // Records every VLAN given a new MSTI in the rows processed so far. A VLAN recorded here
        // is not reset to MSTI 0 when it shows up in a later row's old list.
        Map<String, String> vlanmap = new HashMap<String, String>();
        //从第二行取数据
        int len = bussinessparams.getRowParamsCount();
        // Rows from index 1 on are read, and each must have oldVlanID, vlanID, mstiID and
        // portGroupID.
        for (int i = 1; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            ArrayList oldVlanid = paresVlan(rowparams.getParam("oldVlanID").getValue());
            ArrayList vlanidArray = paresVlan(rowparams.getParam("vlanID").getValue());
            mstiID = rowparams.getParam("mstiID").getValue();
            //新Vlan列表
            if (!vlanidArray.isEmpty())
            {
                int lenArry = vlanidArray.size();
                for (int j = 0; j < lenArry; j++)
                {
                    vlanid = vlanidArray.get(j).toString();
                    input.setPartValue("idFlag", "0");
                    input.setPartValue("portGroupID", rowparams.getParam("portGroupID").getValue());
                    // VLANs 0 and 4095 are never mapped. A VLAN found in both lists gets no
                    // command and is taken out of the old list, so it is not reset below. Any
                    // other new VLAN gets a command to its row's MSTI. Example: old 1-3, new 2-4,
                    // MSTI 5 sends VLAN 4 to MSTI 5 and drops 2 and 3 from the old list.
                    if (!"0".equals(vlanid) && !"4095".equals(vlanid))
                    {
                        //VLAN列表不修改且mstiid修改
                        if (oldVlanid.contains(vlanid))
                        {
                            // vlanid is a String, so remove(Object) applies and removes only the
                            // first equal entry.
                            oldVlanid.remove(vlanid);
                        }
                        else
                        {
                            input.setPartValue("vlanID", vlanid);
                            input.setPartValue("mstiID", mstiID);
                            vlanmap.put(vlanid, rowparams.getParam("mstiID").getValue());
                            operationList.add(oper.clone());
                        }
                    }
                }
            }
            //旧Vlan列表
            int lenArry = oldVlanid.size();
            // VLANs left in the old list were taken out of this row's mapping and are set back to
            // MSTI 0, like VLAN 1 in the example above. Nothing is sent when the row's own MSTI is
            // 0.
            for (int j = 0; j < lenArry; j++)
            {
                vlanid = oldVlanid.get(j).toString();
                input.setPartValue("idFlag", "0");
                input.setPartValue("portGroupID", rowparams.getParam("portGroupID").getValue());
                if (!vlanmap.containsKey(vlanid))
                {
                    if (!"0".equals(mstiID))
                    {
                        input.setPartValue("vlanID", vlanid);
                        input.setPartValue("mstiID", "0");
                        operationList.add(oper.clone());
                    }
                }
            }
        }
    }

    /**
     * 将页面提交过来的vlan参数(例如2-5,9,100)解析为ArrayList(元素：2,3,4,5,9,100)
     * 
     * @param vlan
     *            vlan参数字符串
     */
    private ArrayList paresVlan(String vlan)
    {
        // Values stay as strings. An empty string or a lone "-" gives an empty list.
        ArrayList resultList = new ArrayList();
        if (!vlan.isEmpty() && !"-".equals(vlan))
        {
            String[] strArr = vlan.split(",");
            int len = strArr.length;

            for (int i = 0; i < len; i++)
            {
                // Only a dash after the first character marks a range, and a piece starting with
                // '-' is kept as it is. The end of a range is capped at 4095, so "4090-5000" gives
                // 4090 to 4095, and "5-2" gives nothing.
                int b = strArr[i].indexOf("-");
                if (0 < b)
                {
                    String[] range = strArr[i].split("-");
                    int rangeStart = Integer.parseInt(range[0]);
                    int rangeEnd = Math.min(Integer.parseInt(range[1]),
                            MAX_VLAN_ID);
                    for (int j = rangeStart; j <= rangeEnd; j++)
                    {
                        // Adding at size() appends, so the input order is kept.
                        resultList.add(resultList.size(), "" + j);
                    }
                }
                else
                {
                    resultList.add(resultList.size(), strArr[i]);
                }
            }
            return resultList;
        }
        else
        {
            return resultList;
        }
    }

    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * 获取操作明细信息。
     * 
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        // Loads this device's MSTP resource file for the current language to label the log text.
        StringBuffer filePath = new StringBuffer(50);
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ethprotocolconfig").append(File.separator)
                .append("MSTP_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer operDesc = new StringBuffer();
        RowParams rowparams = null;
        Param param = null;
        
        Map<String, String> mappinglistMap = new HashMap<String, String>(16);
        List<String> mstiIDList = new ArrayList<String>(16);
        String portGroupID = null;
        String mstiID = null;
        String vlanID = null;
        String mappingModel = null;
        
        int len = rParamsArr.length;
        // Row 0 is skipped, and portGroupID is taken from the first row that has it.
        for (int i = 1; i < len; ++i)
        {
            rowparams = rParamsArr[i];
            param = rowparams.getParam("portGroupID");
            if (param != null && portGroupID == null)
            {
                portGroupID = param.getValue();
            }
            // A mappingModel row means a template was chosen. The loop stops before reading that
            // row's mstiID and vlanID, and only the template is logged.
            param = rowparams.getParam("mappingModel");
            if (param != null)
            {
                mappingModel = param.getValue();
                break;
            }
            // A row without mstiID or vlanID reuses the previous row's value. The map is keyed by
            // mstiID, so a repeated MSTI is listed once per row but always with the last VLAN text
            // stored for it.
            param = rowparams.getParam("mstiID");
            if (param != null)
            {
                mstiID = param.getValue();
            }
            param = rowparams.getParam("vlanID");
            if (param != null)
            {
                vlanID = param.getValue();
            }
            
            mstiIDList.add(mstiID);
            mappinglistMap.put(mstiID, vlanID);
        }
        /* 端口组ID：50,
         * 使用映射列表模板：1,
         * 自定义映射列表：,
         * 映射列表：
         * mstiID：3, vlanID：1
         * mstiID：2-3, vlanID：2-3
         */
        operDesc.append(res.getString("portGroupID")).append(':');
        operDesc.append(portGroupID).append(',');
        if (mappingModel != null)
        {
            operDesc.append(res.getString("useMappingTemplet")).append(':');
            operDesc.append(mappingModel);
            return operDesc.toString();
        }
        
        operDesc.append(res.getString("customMappingList")).append(',');
        operDesc.append(res.getString("mappingList")).append(":\n");
        
        for (int i = 0; i < mstiIDList.size(); ++i)
        {
            mstiID = mstiIDList.get(i);
            vlanID = mappinglistMap.get(mstiID);
            operDesc.append(res.getString("mstiID")).append(':');
            operDesc.append(mstiID).append(',');
            operDesc.append(res.getString("vlanID")).append(':');
            operDesc.append(vlanID);
            operDesc.append('\n');
        }
        
        String result = operDesc.toString();
        // Drops the trailing newline, including the one after the mapping-list label when no rows
        // were collected.
        if (result.endsWith("\n"))
        {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
