/*
 * Turns a table of AIS settings into device commands and reports the result. convertToOperation
 * walks every row and asks setOperaion for one operation per modified column. The list is stored
 * in operationList before sendMessage is called, and handleMessage runs only when the send returns
 * 0. The alarm map is static, so every instance shares it; setOperaion depends on neid, which
 * performBussinessProcess sets first.
 */
package com.huawei.nglct.nemgr.marine.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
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
 * Sends one set-alarm-to-AIS command per modified cell; the alarm name to ID map is read from the
 * NE's aisalarm.xml.
 */
public class TESetAISInsertBean extends TENEExplorerBean
{
    /**
     * aisalarm.xml路径
     */
    private static final String FILEPATH = "ngwdm" + File.separator + "conf"
            + File.separator + "fault" + File.separator + "ais"
            + File.separator + "aisalarm.xml";

    /**
     * AIS_alarm对应关系显示值，实际值
     */
    private static HashMap alarmList = null;

    /**
     * alarmList所加载的文件路径
     */
    private static String alarmListPath = null;

    /*
     * 构造函数
     */

    public TESetAISInsertBean()
    {

    }

    /*
     * 业务类主控方法，实现业务逻辑/交互逻辑， 调用其他方法，为主体逻辑
     */

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            // The same list stored here is passed on to handleMessage when the send succeeds.
            operationList = convertToOperation(inputData);
            int result = sendMessage(neid);
            outputData = new Datainterface();
            // Result 0 is treated as success; any other value becomes the error message for that
            // code.
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }
        catch (Exception e)
        {
            // Exceptions are only logged; if one occurs before the new output is created, whatever
            // outputData already held is returned.
            TELogFactory.getNormalLogger().error("TESetAISInsertBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }

    /*
     * 将输入数据中修改过的单元格转换为Operation列表
     */

    private ArrayList convertToOperation(Datainterface inputData)
    {
        ArrayList operationList = new ArrayList();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        RowParams rowParam = null;
        String portID = null;
        String slotID = null;
        String colID = null;
        String pathID = null;
        String aisEnable = null;
        int len = rowParams.length;
        for (int i = 0; i < len; i++)
        {
            // 得到当前行的参数
            rowParam = rowParams[i];
            // 得到单元格值中的波口、槽位号
            portID = rowParam.getParam("port").getValue();
            // Port, slotid and path are read from every row, even a row in which no column is
            // modified.
            slotID = rowParam.getParam("slotid").getValue();
            pathID = rowParam.getParam("path").getValue();
            // 得到当前单元格的设置值，组操作对象
            int len1 = rowParam.getParamCount();
            // Params at indices 0 to 3 never become operations. From index 4 on, each param whose
            // modify flag is set gives one operation, keyed by its column name. A row with six
            // params whose last two are modified yields two operations that share the row's slot,
            // port and path.
            for (int j = 4; j < len1; j++)
            {
                colID = rowParam.getParam(j).getName();
                if (rowParam.getParam(j).getModifyFlag())
                {
                    aisEnable = rowParam.getParam(colID).getValue();
                    Operation oper = setOperaion(portID, slotID, pathID, colID, aisEnable);
                    // A null operation means setOperaion failed; that cell is left out and the
                    // remaining cells are still processed.
                    if (null != oper)
                    {
                        operationList.add(oper);
                    }
                }
            }
        }
        return operationList;
    }

    private Operation setOperaion(String portID, String slotID, String pathID,
            String colID, String aisEnable)
    {
        Operation oper = null;
        // The map is static and is reloaded whenever the NE's file differs from the one last
        // loaded.
        String path = TEResourceManager.getPath() + TEGetFilePath.getFilePath(neid, FILEPATH);
        if (null == alarmList || !path.equals(alarmListPath))
        {
            // initAlarmList runs outside the try below, so a failure there propagates to
            // performBussinessProcess, where it is logged before sendMessage is reached.
            initAlarmList();
        }
        // 生成操作对象
        try
        {
            // Slot, port and path are copied as given, alarmid comes from the map, and alarmEnable
            // is the cell's value.
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_ALM2AISEX");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(slotID);
            part = input.getPart("port");
            part.setValue(portID);
            part = input.getPart("path");
            part.setValue(pathID);
            part = input.getPart("alarmid");
            // The column name must be an option name in the XML; otherwise get returns null,
            // toString throws, and no operation is returned.
            part.setValue(alarmList.get(colID).toString());
            part = input.getPart("alarmEnable");
            part.setValue(aisEnable);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TESetAISInsertBean.setOperaion() fail!", e);
            oper = null;
        }
        return oper;
    }

    /**
     * Resolves the same per-NE path as setOperaion, parses the file and reads the name and value
     * attributes of every option element in document order. The map and its path are assigned
     * last, so if anything before them throws, the previous map and path stay in place.
     */
    private void initAlarmList()
    {
        String path = TEResourceManager.getPath() + TEGetFilePath.getFilePath(neid, FILEPATH);
        Document doc = TEParseXMLFile.parseFile(path);
        NodeList options = doc.getElementsByTagName("option");
        // Duplicate option names keep the last value; the map is filled before it is published.
        HashMap list = new HashMap();
        String name = null;
        String value = null;
        Element element = null;
        int len = options.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) options.item(i);
            name = element.getAttribute("name");
            value = element.getAttribute("value");
            list.put(name, value);
        }
        alarmList = list;
        alarmListPath = path;
    }
}
