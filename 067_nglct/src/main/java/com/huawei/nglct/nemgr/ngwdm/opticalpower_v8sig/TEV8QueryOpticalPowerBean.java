/*
 * Runs an optical power query for one board and reshapes the result rows. performBussinessProcess
 * uses the first input row's slot to decide whether power is read from performance data. It picks
 * the attribute description file from that and keeps the choice in isQueryByPerf for
 * specialProcessWithCMDPERCURDATA. It then delegates the query to the parent and rewrites port
 * names in the result. filterOperationList and changePerformanceIDForQSFP retarget threshold
 * commands to lane values when the slot supports them. handleMessage lets the parent handle the
 * replies, then adds a subrack name and ten edit flags to each non-empty output row.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower_v8sig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.opticalpower_v2r7c02.OpticalPowerQueryBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEV8QueryOpticalPowerBean extends OpticalPowerQueryBean
{
    /**
     * Set on each call from the first input row's slot and read by
     * specialProcessWithCMDPERCURDATA; when the input has no slotid it keeps the value from the
     * previous call.
     */
    private boolean isQueryByPerf = false;
    
    /**CFP光模块推荐阀值命令。*/
    private static final String NSCMD_CFG_GET_ALM_TH_CFP = "NSCMD_CFG_GET_ALM_TH_CFP";
    
    /**推荐阀值范围命令。*/
    private static final String NSCMD_CFG_GET_ALM_TH_RANGE = "NSCMD_CFG_GET_ALM_TH_RANGE";
    
    /**CFP光输出功率推荐阀值命令。*/
    private static final String NSCMD_CFG_GET_ALM_TH_CFP_OOP = "NSCMD_CFG_GET_ALM_TH_CFP_OOP";
    
    /**
     * Performance type values for lane thresholds: changePerformanceIDForQSFP writes the LANEIOP
     * value into CFP and RANGE commands and the LANEOOP value into CFP_OOP commands.
     */
    private static final String TH_LANEIOP_REPTYPE = "15892";
    private static final String TH_LANEOOP_REPTYPE = "15893";
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
            Datainterface inputData, Datainterface memeryData, String user, 
            String ipAddress)
    {
        // 根据是否从性能数据查询光功率，选择属性描述文件
        if (inputData.getBussinessParams().getRowParams()[0].getParam("slotid") != null)
        {
            // The slot is read only from row 0, so the whole query is tied to one slot; a
            // non-numeric slotid throws NumberFormatException here.
            int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("slotid").getValue());
            isQueryByPerf = TESpecialAttrMgr.getInstance()
                    .isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT", "OPTICALPOWER_QUERY_FROM_PERFMON");
            if (isQueryByPerf)
            {
                // Slots that read power from performance data use the v2r8c01 description file and
                // all others use the v8 file; the path is set on subFunc before subFunc is handed
                // to the parent.
                subFunc.getGenCfgAttrDesPath().setContent(
                        "ngwdm\\conf\\opticalpower_v2r8c01\\opticalpoweratrr.xml");
            }
            else
            {
                subFunc.getGenCfgAttrDesPath().setContent(
                        "ngwdm\\conf\\opticalpower_v8\\opticalpoweratrr.xml");
            }
        }

        // Stored on the field before the parent runs; the parent's result then passes through
        // reBuildOutputData before it is returned.
        this.subFunc = subFunc;
        return reBuildOutputData(super.performBussinessProcess(neid, subFunc,
                inputData, memeryData, user, ipAddress));
    }

    /**
     * Appends the channel name to the port name in rows from the listed NP800 board names. Other
     * rows, empty rows, and null or row-less output are left unchanged. Rows are edited in place,
     * so the same object is returned.
     */
    private Datainterface reBuildOutputData(Datainterface outputData)
    {
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return outputData;
        }
        // 如果没有数据，则直接返回
        if (0 == outputData.getBussinessParams().getRowParamList().size())
        {
            return outputData;
        }
        List rowParamsList = outputData.getBussinessParams().getRowParamList();
        int rowParamNum = rowParamsList.size();
        for (int rowParamindex = 0; rowParamindex < rowParamNum; rowParamindex++)
        {
            // Rows with no params are skipped before boardname is read, and the board name must
            // equal one of the listed strings exactly.
            RowParams rowparams = (RowParams) rowParamsList.get(rowParamindex);
            // 有参数且为U1NP800/U1NP800S/U1NP800E/U1NP800SE/X1NP800/X1NP800S/X1NP800E/X1NP800SE/S3NP800S/S3NP800SE单板时，端口名称后拼接通道名称
            if (0 != rowparams.getParamCount()
                    && (rowparams.getParam("boardname").getValue().equals("U1NP800")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("U1NP800S")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("U1NP800E")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("U1NP800SE")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("X1NP800")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("X1NP800S")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("X1NP800E")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("X1NP800SE")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("S3NP800S")
                            || rowparams.getParam("boardname").getValue()
                                    .equals("S3NP800SE")))
            {
                // 获取当前行下参数的个数
                int rowParamsCount = rowparams.getParamCount();
                // 找到名称为@portname的下标
                for (int portIndex = 0; portIndex < rowParamsCount; portIndex++)
                {
                    // For each portname param, every pathname param in the row is appended; e.g.
                    // portname "3" with pathname "5" becomes "3-OCh:5". A row with two pathname
                    // params gets both suffixes appended in turn.
                    if (rowparams.getParam(portIndex).getName().equals("portname"))
                    {
                        // 找到名称为@pathname的下标
                        for (int pathIndex = 0; pathIndex < rowParamsCount; pathIndex++)
                        {
                            if (rowparams.getParam(pathIndex).getName()
                                    .equals("pathname"))
                            {
                                // 把@portname按照格式：端口名-OCh:通道名
                                rowparams.getParam(portIndex)
                                        .setValue(rowparams.getParam(portIndex).getValue()
                                                + "-OCh:"
                                                + rowparams.getParam(pathIndex).getValue());
                            }
                        }
                    }
                }
            }
        }
        return outputData;
    }
    
    /**
     * The parent fills outputData first. The subrack name and then the edit flags are appended
     * after the parent's params in each row.
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        // 拼接子架名
        appendSubrackNameParam();
        doAfterGenProcess();
    }

    /**
     * Reads outputData directly, so it needs the parent's handleMessage to have filled it first.
     */
    public void doAfterGenProcess()
    {
        RowParams[] rowParams = this.outputData.getBussinessParams().getRowParams();
        for (RowParams rw : rowParams)
        {
            // 业务层将以下属性的可编辑状态填入返回参数
            fillAttrSupport(rw);
        }
    }
    
    /**
     * Extends the parent's list rather than replacing it; these three codes are added to the
     * parent's codes in the returned list.
     */
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorCodeList = super.getFilterErrorCodeList();
        errorCodeList.add(38751);
        errorCodeList.add(38759);
        errorCodeList.add(38752);
        return errorCodeList;
    }
    
    /**
     * Input and output power attributes are added only when the slot reads power from performance
     * data. Peak and valley input power attributes are added for every board.
     */
    protected void specialProcessWithCMDPERCURDATA(List list, int slotid, int boardType,
            Operation curDataOper)
    {
        if (isQueryByPerf)
        {
            setAttrIdQx(list,slotid,boardType,curDataOper,"W32PORT_ATTR_INPUTPOWER");
            setAttrIdQx(list,slotid,boardType,curDataOper,"W32PORT_ATTR_OUTPUTPOWER");
        }
        setAttrIdQx(list,slotid,boardType,curDataOper,"W32PORT_ATTR_PEAK_INPOWER_CUR");
        setAttrIdQx(list,slotid,boardType,curDataOper,"W32PORT_ATTR_VALLEY_INPOWER_CUR");
    }

    /**
     * Adds ten 0/1 flags to a non-empty row. All of them depend on the board type of the bean's
     * neid and slotId, not on the row's own values.
     */
    private void fillAttrSupport(RowParams rowParams)
    {
        if (rowParams.getParamCount() == 0)
        {
            return;
        }
        // The board type, and so every flag, is the same for all rows of one query.
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        //最小可监控接收光功率、最大可监控接收光功率、最小可监控发送光功率、最大
       //可监控发送光功率、最小工作接收光功率、最大工作接收光功率
        Map<String, Boolean> attrAccessMap = TEV8OpticalPowerUtil.getReadWriteAttrs(bdtype);

        // A flag is 1 whenever the map holds an entry for that name, whatever its Boolean value.
        // Indexes 0 to 3 feed the min, max, minOut and maxOut flags, and 6 and 7 feed the CFP
        // flags.
        boolean canminbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[0]) != null;
        boolean canmaxbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[1]) != null;
        boolean canminOutbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[2]) != null;
        boolean canmaxOutbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[3]) != null;
        
        //工作光功率固定可编辑，参考输出光功率固定不可编辑
        boolean canminWorkbeEdit = true;
        boolean canmaxWorkbeEdit = true;
        boolean canminRefOutbeEdit = false;
        boolean canmaxRefOutbeEdit = false;
        boolean canCFPMinBeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[6]) != null;
        boolean canCFPMaxBeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[7]) != null;
        
        // Each flag is added as a new Param named after its variable, with "1" for editable and
        // "0" otherwise; a fresh Param per flag keeps them as separate entries in the row.
        Param param = new Param();
        param.setName("canminbeEdit");
        param.setValue(canminbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxbeEdit");
        param.setValue(canmaxbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canminOutbeEdit");
        param.setValue(canminOutbeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canmaxOutbeEdit");
        param.setValue(canmaxOutbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canminWorkbeEdit");
        param.setValue(canminWorkbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxWorkbeEdit");
        param.setValue(canmaxWorkbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canminRefOutbeEdit");
        param.setValue(canminRefOutbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxRefOutbeEdit");
        param.setValue(canmaxRefOutbeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canCFPMinBeEdit");
        param.setValue(canCFPMinBeEdit ? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canCFPMaxBeEdit");
        param.setValue(canCFPMaxBeEdit ? "1" : "0");
        rowParams.addParam(param);
    }
    
    /**
     * 解析输出结果，添加子架名称的属性
     */
    private void appendSubrackNameParam()
    {
        // Every non-empty row gets the same subrack name, looked up from the bean's neid and
        // slotId; empty rows are skipped so they stay empty.
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();

        Param param = null;
        int size = rowParams.length;
        for (int i = 0; i < size; i++)
        {
            if (0 != rowParams[i].getParamCount())
            {
                param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(
                        neid, slotId));
                rowParams[i].addParam(param);
            }
        }
    }

    
    /**
     * Runs the parent filter first. If the slot supports lane power thresholds, the remaining
     * threshold commands are then retargeted in place; no command is removed here.
     */
    protected void filterOperationList(List operationList, int slotid, int boardType)
    {
        super.filterOperationList(operationList, slotid, boardType);
        Iterator<Operation> iter = operationList.iterator();
        Operation oper = null;
        // Looked up once for the slot outside the loop, since the answer is the same for every
        // command.
        boolean isSupportAlarmThLANE = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM", "OTN_ATTR_SUPPORT_ALARMTH_LANE");
        while (iter.hasNext())
        {
            oper = iter.next();
            // 支持Lane功率阈值时，除输出带W32PORT_ATTR_MAXINPOWHIGH的RANGE命令外，其余命令改为查询Lane功率阈值
            if (isSupportAlarmThLANE)
            {
                // RANGE commands whose first output has a W32PORT_ATTR_MAXINPOWHIGH part keep
                // their original pfmid. Every other command goes to changePerformanceIDForQSFP,
                // which leaves names it does not handle untouched.
                if (!(NSCMD_CFG_GET_ALM_TH_RANGE.equals(oper.getName()) && null != (oper.getOutput(0).getPart("W32PORT_ATTR_MAXINPOWHIGH"))))
                {
                    changePerformanceIDForQSFP(oper);
                }
            }
        }
    }
    
    /**
     * 适配QSFP模块，按命令替换查询的性能类型
     * @param oper 命令
     */
    private void changePerformanceIDForQSFP(Operation oper)
    {
        // Only three command names are changed. CFP sets reptype and RANGE sets pfmid to the
        // LANEIOP value, while CFP_OOP sets reptype to the LANEOOP value; any other name falls to
        // default.
        switch (oper.getName())
        {
            case NSCMD_CFG_GET_ALM_TH_CFP:
                oper.getInput().setPartValue("reptype", TH_LANEIOP_REPTYPE);
                break;
            case NSCMD_CFG_GET_ALM_TH_RANGE:
                oper.getInput().setPartValue("pfmid", TH_LANEIOP_REPTYPE);
                break;
            case NSCMD_CFG_GET_ALM_TH_CFP_OOP:
                oper.getInput().setPartValue("reptype", TH_LANEOOP_REPTYPE);
                break;
            default:
                break;
        }
    }
   
}
