/*
 * Sends alarm-to-AIS insertion settings to a network element and builds the operation-log text for
 * that change. performBussinessProcess turns each modified alarm column of every input row into
 * one protocol operation, using convertToOperation and setOperaion. It then sends the operations
 * and either handles the reply or maps the error code. Before filling each operation, setOperaion
 * reloads the shared static alarm table from this element's XML file. getSinleDetailInfo reads
 * slotID, which holds the last row's slot, and res, which getOperateName fills, so getOperateName
 * must run first.
 */
package com.huawei.nglct.nemgr.ngwdm.fault_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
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

/**
 * 设置告警插入
 * 
 */
public class TESetAISInsertBean extends TECommonWriteLogBean {
    /**
     * Relative path of the XML file whose option elements map column names to alarm IDs. It is
     * resolved for each network element in initAlarmList.
     */
    private static final String FILEPATH = "conf" + File.separator + "fault_v2r8c01" + File.separator + "ais"
            + File.separator + "aisalarm.xml";

    /**
     * 保存告警列表
     */
    private static HashMap alarmList = null;

    /**
     * 保存资源文件信息
     */
    private TEResourceUtil res = null;

    /**
     * 保存槽位ID
     */
    private String slotID = null;

    /**
     * The fields assigned here (neid, subfunc, inputData, operationList, outputData) are read
     * later by setOperaion, initAlarmList and the log methods.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData1,
            Datainterface memeryData, String user, String ip) {
        try {
            // 记录网元ID
            this.neid = neid;
            // 记录功能号操作信息
            this.subfunc = subfunc;
            // 记录输入信息
            inputData = inputData1;
            // 将DataInterface对象转换为Operaion
            operationList = convertToOperation(inputData1);
            // 发送消息
            int result = sendMessage(neid);
            outputData = new Datainterface();

            // This check runs after sendMessage has already been called. When getLogStatus is 0,
            // the send result is not examined, no reply is handled and no log is written.
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return outputData;
            }

            // A send result of 0 leads to reply handling. Any other value is treated as an error
            // code and turned into a message for the caller.
            if (result == 0) {
                // 处理网元返回的消息
                handleMessage(neid, operationList, subfunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 写日志
            if (this.isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ip, outputData);
            }
        } catch (Exception e) {
            // The exception is only logged, and the caller gets outputData as it stands at that
            // moment.
            TELogFactory.getNormalLogger().error("TESetAISInsertBean.performBussinessProcess() fail!", e);
        }

        return outputData;
    }

    /**
     * 将DataInterface对象转换为Operaion
     * 
     * @param inputData
     *            :inputData
     * @return ArrayList : Operaions
     */
    private ArrayList convertToOperation(Datainterface inputData) {
        /**
         * 存放操作的列表
         */
        ArrayList operationList = new ArrayList();

        // 得到行参数集合
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // 每一行参数
        RowParams rowParam = null;
        // 保存端口ID
        String portID = null;

        // 保存从column_i(i=3,..)得到的 告警Id
        String colID = null;

        // 保存从列得到的 Enable
        String aisEnable = null;

        // Each row is one port. slotID is overwritten for every row, so after the loop it holds
        // the last row's slot. An empty row array yields an empty list and leaves slotID
        // unchanged.
        int len = rowParams.length;
        for (int i = 0; i < len; i++) {
            rowParam = rowParams[i];

            // 保存槽位ID
            slotID = rowParam.getParam("slotID").getValue();

            // 保存端口ID
            portID = rowParam.getParam("portID").getValue();

            Param packetParam = rowParam.getParam("ispacket");
            // 有多少列
            int paramCount = rowParam.getParamCount();

            // 从第三列开始 是AIS告警
            for (int j = 3; j < paramCount; j++) {
            	/**
                 * 只处理被修改的列,防止多余的Operation被下发
                 */
            	colID = rowParam.getParam(j).getName();

   				// Unmodified columns are skipped, so a row where only column 4 changed yields one
   				// operation, for that column's alarm. Columns at index 0 to 2 are never read as
   				// alarms.
   				if ((rowParam.getParam(j)).getModifyFlag()) {
   					// 保存从列得到的 Enable
					aisEnable = rowParam.getParam(colID).getValue();
	                // A failed setOperaion returns null and adds no operation.
	                Operation oper = setOperaion(portID, slotID, colID, aisEnable, packetParam);
	                if (null != oper) {
	                    operationList.add(oper);
	                }
   				}
            }
        }
        // 返回操作列表
        return operationList;
    }

    /**
     * 设置每条操作
     * 
     * @param portID
     *            ：端口ID
     * @param slotID
     *            ：槽位ID
     * @param colID
     *            ：告警ID
     * @param aisEnable
     *            ：使能
     * @param ispacket
     *            ：
     * @return Operaion：返回操作
     */
    private Operation setOperaion(String portID, String slotID, String colID, String aisEnable, Param ispacket) {
        // Any failure below returns null, never a partly filled operation.
        Operation oper = null;

        // 初始化告警表
        initAlarmList();

        // Because && binds tighter than ||, the port command is chosen when ispacket is "1" or
        // when the board supports the ALM2AISPORT attribute. When ispacket is "1", isCPSupport and
        // parseInt are not evaluated. For example, ispacket "0" on a board without that support
        // gets the WBID command.
        try {
            // Integer.parseInt throws on a non-numeric slotID. The catch block then logs it and
            // returns null.
            if (null != ispacket && "1".equals(ispacket.getValue())
                    || TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(slotID), "TE_FUNC_AIS_SWITCH",
                            "TE_ATTR_SUPPORT_ALM2AISPORT")) {
                // 设置使用NSCMD_CFG_SET_ALM2AISPORT
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_ALM2AISPORT");
            } else {
                // 设置使用NSCMD_CFG_SET_ALM2AIS_WBID
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_ALM2AIS_WBID");
            }

            Input input1 = oper.getInput();

            Part part = input1.getPart("slotid");
            part.setValue(slotID);

            part = input1.getPart("port");
            part.setValue(portID);

            part = input1.getPart("alarmID");
            // The column name is the key into the alarm table. A column missing from the XML makes
            // get return null, and toString throws; no operation is returned.
            part.setValue(alarmList.get(colID).toString());

            part = input1.getPart("alarmEnable");
            part.setValue(aisEnable);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESetAISInsertBean.setOperaion() fail!", e);
            oper = null;
        }

        return oper;
    }

    /**
     * 初始化告警表
     */
    private void initAlarmList() {
        // 解析告警配置文件为一个DOM节点树
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + File.separator
                + TEGetFilePath.getDomainFilePath(neid, FILEPATH));

        // 获取下层节点
        NodeList options = doc.getElementsByTagName("option");

        // The static table is replaced on every call, so each operation sees only the options from
        // the current element's file. When an option name appears twice, the last value read wins.
        alarmList = new HashMap();

        // 告警信息对应的NAME
        String name = null;

        // 告警信息对应的value
        String value = null;

        // 临时的XML元素
        Element element = null;

        int len = options.getLength();
        for (int i = 0; i < len; i++) {
            element = (Element) options.item(i);
            name = element.getAttribute("name");
            value = element.getAttribute("value");
            alarmList.put(name, value);
        }
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Describes the board from the board label resource and the shelf-board name of slotID, and
     * rParam is not read. It needs res from getOperateName and throws if slotID is null or not
     * numeric.
     */
    public String getSinleDetailInfo(com.huawei.nglct.common.datainterface.RowParams[] rParam) {
        StringBuffer desc = new StringBuffer();

        desc.append(res.getString("board"));
        desc.append(TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(slotID)));
        return desc.toString();
    }

    /**
     * For a language value L, this loads stringsource_L.ini under necommon. It keeps the result in
     * res for getSinleDetailInfo and returns the SetAisInsert text.
     */
    protected String getOperateName() {
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("necommon").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
                .append(File.separator).append("stringsource_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        res = TEGetFilePath.getResource(neid, filePath);
        return res.getString("SetAisInsert");
    }
}
