/*
 * Turns the results of a fiber query into printable rows, one per fiber, showing each end as an NE
 * plus slot-board-port(name). handleMessage joins the operations, then reads only the first
 * operation's outputs. An output is kept only when TEDataConverter.handleRowError accepts it and
 * every fault code is zero. Level and direction are fixed localized labels from the string
 * resource file, and both ends carry the local NE's name. getPortName picks the port's out-name or
 * in-name, and getFilterErrorCodeList lists the FindNull session code to filter.
 */
package com.huawei.nglct.nemgr.ngwdm.fiber;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 组装打印用的光纤信息
 * 
 */
public class TEPrintFiberBean extends TENEExplorerBean
{
    
    /**
     * Read once at class load to pick the resource file for the active language.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String STRINGSOURCE = "ngwdm" + File.separator + "res" + File.separator
                                               + "stringresource_" + LANGUAGE + ".ini";
    
    /**
     * Direction selectors for getPortName: source ends use the port's out-name, sink ends its
     * in-name.
     */
    private static final int SOURCE_PORT = 0;
    
    private static final int SINK_PORT = 1;
    
    /**
     * FindNull会话报错码
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList)
    {
        // 获取网元配置信息类
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // May be null; the NE id is then printed as the NE name.
        TENE ne = mgr.getNE(neid);
        // 获取光纤层次和方向的描述字符串
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRINGSOURCE);
        String fiberLevel = resourceUtil.getString("fiberlevel");
        String fiberDirection = resourceUtil.getString("fiberdirection");
        // 有操作结果，则进行格式转换；没有操作结果，outputData为空
        if (null != operationList && operationList.size() > 0)
        {
            // 拼装业务参数
            TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);
            Operation operation = null;
            RowParams rowparams = null;
            Output output = null;
            // 整行是否成功的标志。经过Fault检查和String转换之后的succ值
            boolean row_succ = false;
            // outputData is replaced here with a new, empty result before any rows are added.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            // 取第一个operation
            operation = (com.huawei.uflight.qxprotocol.definitions.Operation)operationList.get(0);
            // 特殊字符串处理
            TEDataConverter.handleSpecialStr(operation);
            // Only the first operation is read; outputs of any later operations in the list are
            // not printed.
            int size = operation.getOutputCount();
            // 一个Operation，对应多个Output。按行来处理，每一次循环对应一个Output
            for (int row = 0; row < size; row++)
            {
                output = operation.getOutput(row);
                // handleRowError decides from the output and the filter list; rows it rejects are
                // dropped and leave no error row behind.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                
                if (row_succ)
                {
                    // 只有所有的Fault值都为零，才是成功；
                    // 某一个Fault值为非零的行不加入结果
                    boolean flag = false;
                    int n = output.getFaultCount();
                    // A single non-zero fault, e.g. codes 0, 0, 5, sets flag and drops the row; a
                    // non-numeric code makes parseInt throw and ends the whole call.
                    for (int j = 0; j < n; j++)
                    {
                        String errorCode = output.getFault(j).getCode();
                        if (Integer.parseInt(errorCode) != 0)
                        {
                            flag = true;
                            break;
                        }
                    }
                    
                    if (!flag)
                    {
                        rowparams = new RowParams();
                        
                        // 光纤层次及方向
                        Param param = new Param("fiberLevel", fiberLevel);
                        rowparams.addParam(param);
                        param = new Param("fiberDirection", fiberDirection);
                        rowparams.addParam(param);
                        
                        // 源端信息
                        // 源端网元
                        String neName = String.valueOf(neid);
                        // Both ends use the local NE's name, since each output gives only a slot
                        // and a port per end.
                        if (null != ne)
                        {
                            neName = ne.getNEName();
                        }
                        param = new Param("fiberSrcNE", neName);
                        rowparams.addParam(param);
                        // 源端单板
                        String srcSolt = output.getPartValue("srcSolt");
                        // srcSolt must be numeric; the board type found for it is reused for the
                        // port name lookup.
                        int bdType = mgr.getBoardType(neid, Integer.parseInt(srcSolt));
                        String srcBdTypeName = mgr.getBoardTypeName(neid, bdType);
                        // 源端端口
                        String srcPort = output.getPartValue("srcPort");
                        String srcPortName = getPortName(neid, bdType, Integer.parseInt(srcPort),
                                                         SOURCE_PORT);
                        // Example: slot "5", board type name "B", port "2" and out-name "OUT" give
                        // "5-B-2(OUT)"; with no port record it is "5-B-2(UNKNOWN)".
                        String fiberSrcPort = srcSolt + "-" + srcBdTypeName + "-" + srcPort + "("
                                              + srcPortName + ")";
                        param = new Param("fiberSrcPort", fiberSrcPort);
                        rowparams.addParam(param);
                        
                        // 宿端信息。同上
                        // 宿端网元
                        param = new Param("fiberSnkNE", neName);
                        rowparams.addParam(param);
                        // 宿端单板
                        String snkSolt = output.getPartValue("snkSolt");
                        // bdType is overwritten with the sink board's type before the sink port
                        // lookup.
                        bdType = mgr.getBoardType(neid, Integer.parseInt(snkSolt));
                        String snkBdTypeName = mgr.getBoardTypeName(neid, bdType);
                        // 宿端端口
                        String snkPort = output.getPartValue("snkPort");
                        String snkPortName = getPortName(neid, bdType, Integer.parseInt(snkPort),
                                                         SINK_PORT);
                        String fiberSnkPort = snkSolt + "-" + snkBdTypeName + "-" + snkPort + "("
                                              + snkPortName + ")";
                        param = new Param("fiberSnkPort", fiberSnkPort);
                        rowparams.addParam(param);
                        
                        // 添加一行数据
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }
        }
        else
        {
            // 没有操作结果，outputData为空
            outputData = null;
        }
    }
    
    /**
     * 获取需要过滤的错误码
     * 
     * @return 错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list on each call, holding only the FindNull session code.
        ArrayList errorCodeList = new ArrayList();
        // 过滤FindNull会话报错码
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Printing fiber data is not logged.
        return false;
    }
    
    /**
     * 根据光板型号和端口号，返回端口名称；无法获取端口名称时，返回"UNKNOWN"
     * 
     * @param neID 网元ID
     * @param iBoardType 光板型号
     * @param portID 端口号
     * @param srcOrSnk 方向
     * @return 端口名称
     */
    private String getPortName(int neID, int iBoardType, int portID, int srcOrSnk)
    {
        // 端口名称
        String portName = "UNKNOWN";
        TEPortParaRecord portParaRecord = null;
        
        // "UNKNOWN" stays only when there is no port record or the direction is neither
        // SOURCE_PORT nor SINK_PORT.
        portParaRecord = TEConfigurationDataMgr.getInstance().getPortParaRecord(neID, iBoardType,
                                                                                portID);
        
        if (null != portParaRecord)
        {
            switch (srcOrSnk)
            {
                case SOURCE_PORT:
                    portName = portParaRecord.outName;
                    break;
                
                case SINK_PORT:
                    portName = portParaRecord.inName;
                    break;
                
                default:
                    break;
            }
        }
        
        return portName;
    }
}
