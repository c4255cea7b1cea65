/*
 * Turns rows edited in the front end into set-alarm-to-AIS commands for one NE and sends them, one
 * command per modified alarm cell. convertToOperation walks the rows, and setOperaion fills each
 * command, mapping the column name to an alarm ID through a static table. initAlarmList loads that
 * table from an XML file on first use, and every instance then shares it. performBussinessProcess
 * stores the NE id, sub-function, input and operations on the bean before calling the inherited
 * sendMessage. It then checks the NE login state, handles the replies or reports the error code,
 * and writes an operation log when one is required.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TESetAISInsertBean extends TECommonWriteLogBean {

    /**
     * 比特告警配置的文件路径
     */
    private static final String FILEPATH = "nemgr" + File.separator + "sdh"
            + File.separator + "conf" + File.separator + "fault"
            + File.separator + "ais" + File.separator + "aisalarm.xml";

    /**
     * 比特告警
     */
    private static HashMap alarmList = null;

    /**
     * 资源文件工具类
     */
    private TEResourceUtil res = null;

    /**
     * 槽位号
     */
    private String slotID = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            // These fields are set before super.sendMessage runs, because that call receives only
            // the NE id.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.operationList = convertToOperation(inputData);

            // 发送报文
            int resultSdh = super.sendMessage(neid);

            outputData = new Datainterface();

            // The login check runs after the commands have already been sent. When the status is 0
            // the method returns here and writes no operation log.
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // 网元登录状态为0时，不能做相关操作
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 37926));
                return outputData;
            }

            // 处理报文
            if (resultSdh == 0) {
                this.handleMessage(neid, operationList, subFunc);
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(resultSdh));
            }

            // 记录日志
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subFunc, inputData, user, ipAddress,
                        outputData);
            }
        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger().error(
                    "TESetAISInsertBean.performBussinessProcess() fail!", ex);
        }
        return outputData;
    }

    /**
     * 将前台的RowParams集转化成指令报文(Operation集)
     * 
     * @param inputData 前台数据接口
     * @return 指令报文(Operation集)
     */
    private ArrayList convertToOperation(Datainterface inputData) {
        // Each modified alarm cell adds one operation, and an unmodified row adds none. An empty
        // row array gives an empty list.
        ArrayList operationList = new ArrayList();

        // 从前台数据接口中取数据
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        RowParams rowParam = null;

        // 端口
        String portIDSdh = null;
        // 比特告警ID
        String colIDSdh = null;
        // 设置插入使能标志
        String aisEnable = null;

        int len = rowParams.length;
        for (int i = 0; i < len; i++) {
            rowParam = rowParams[i];

            // The slotID field is overwritten for each row and holds the last row's slot after the
            // loop. Each operation still gets its own row's slot through the parameter.
            slotID = rowParam.getParam("slotID").getValue();
            // 拿到端口ID
            portIDSdh = rowParam.getParam("portID").getValue();

            // 拿到所有比特告警列的序号
            int len1 = rowParam.getParamCount();
            // Parameters from index 3 onward are treated as alarm columns, and the ones before are
            // skipped. Example: a row with 5 params where only index 4 is flagged modified yields
            // exactly one operation, for the column named at index 4.
            for (int j = 3; j < len1; j++) {
                colIDSdh = rowParam.getParam(j).getName();
                // 拿到该单元格是否更改的标记
                if (rowParam.getParam(j).getModifyFlag()) {
                    // The value is looked up again by the column's name rather than by index j.
                    aisEnable = rowParam.getParam(colIDSdh).getValue();
                    // 封装报文
                    operationList.add(setOperaion(portIDSdh, slotID, colIDSdh,
                            aisEnable));
                }
            }
        }
        return operationList;
    }

    /**
     * 报文封装
     * 
     * @param portID 端口ID
     * @param slotID 槽位号
     * @param colID 比特告警ID
     * @param aisEnable 使能
     * @return 报文
     */
    private Operation setOperaion(String portID, String slotID, String colID,
            String aisEnable) {
        Operation oper = null;
        // 初始化比特告警
        if (null == alarmList) {
            initAlarmList();
        }
        try {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_ALM2AIS");
            // 入参
            Input inputSdh = oper.getInput();

            // 槽位号
            Part part = inputSdh.getPart("slotID");
            part.setValue(slotID);

            // 端口ID
            part = inputSdh.getPart("portID");
            part.setValue(portID);

            // 比特告警ID
            part = inputSdh.getPart("alarmID");
            // The column name must be a key in the loaded table. If it is not, the exception is
            // caught below and the operation is returned with only slotID and portID set.
            part.setValue(alarmList.get(colID).toString());

            // 使能标志
            part = inputSdh.getPart("alarmEnable");
            part.setValue(aisEnable);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TESetAISInsertBean.setOperaion() fail!", e);
        }
        return oper;
    }

    /**
     * 加载文件，获取比特告警
     */
    private void initAlarmList() {
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath()
                + FILEPATH);
        // Each option element becomes one name-to-value entry. If two options share a name, the
        // later one wins.
        NodeList options = doc.getElementsByTagName("option");
        alarmList = new HashMap();
        String name = null;
        String value = null;
        Element element = null;
        int len = options.getLength();
        for (int i = 0; i < len; i++) {
            element = (Element) options.item(i);
            name = element.getAttribute("name");
            value = element.getAttribute("value");
            alarmList.put(name, value);
        }
    }

    protected String getOperateName() {
        // The path points to a per-language .ini file, selected by the current system language.
        // The initial capacity of 30 is only a starting size.
        StringBuffer filePath = new StringBuffer(
                30);
        filePath.append("necommon").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(
                File.separator).append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The loaded resource is kept in res as well as used for the operation name.
        res = TEGetFilePath.getResource(neid, filePath);
        return res.getString("SetAisInsert");
    }

}
