/*
 * Answers a status query for one BU named in the first input row. It looks the BU up by exact name
 * and writes a single output row with the name, the main line, and per-port PFE binding, PFE
 * voltage, earth state and current direction. Without a name no query is made: error code 2 is
 * reported, keyed by neid. In integrated mode the PSU map is fetched once per request, and
 * voltages are taken from it first, then from TEBUPFEOperations. BussinessParams is attached to
 * outputData before the helpers append rows to it, and any exception gives a null result.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEBUPFEOperations;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * bu状态查询实现类
 * 
 */
public class TEQueryBUStatusBean extends TECommonWriteLogBean
{
    
    /**
     * Unlike the list query, a named lookup that finds nothing keeps the handler's result code and
     * simply produces no data row.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            TEBUDataOperationInterface buDataOperService = TEMarineBUUtil.getBUDataOperationHandler();
            // 获取传入的 BU名称
            List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
            String buName = "";
            if (null != rowList && !rowList.isEmpty())
            {
                RowParams row = rowList.get(0);
                buName = (null == row.getParam("buname")) ? "" : row.getParam("buname").getValue();
            }
            
            List<TEMarineBUPO> buPOList = new ArrayList<TEMarineBUPO>();
            int result;
            // Example: buname "BU1" calls queryBUInfoByName. An empty name, or no input rows,
            // skips the data layer entirely.
            if (!"".equals(buName))
            {
                // 按BU名称查询
                result = buDataOperService.queryBUInfoByName(buName, buPOList);
            }
            else
            {
                // BU名称为空时直接返回错误码2
                result = 2;
            }
            // This must be attached before handleReturnMessage and handleErrMessage, since both
            // add rows to it.
            BussinessParams bsparam = new BussinessParams();
            outputData.setBussinessParams(bsparam);
            // 返回BU消息
            handleReturnMessage(buPOList);
            
            // 返回最终的错误码
            if (0 != result)
            {
                handleErrMessage(result, buName);
            }
            else 
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            
            // Reads row 0 when input rows exist; otherwise no log flag is given.
            Param isLogFlagParam = (null == rowList || rowList.isEmpty()) ? null : rowList.get(0).getParam("isLogFlag");
            // 如果不记录操作日志
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Marine------Query BU performBussinessProcess fail!", e);
            // On exception the output is dropped and setNeIdParams is skipped.
            return null;
        }
        setNeIdParams();
        return this.outputData;
    }
    
    /**
     * 根据入参和错误码设置具体的错误消息并返回给调用者
     *
     * @param result
     *            错误码
     * @param buName
     *            bu名称
     */
    private void handleErrMessage(int result, String buName)
    {
        // The error row's key is the BU name when one was given; otherwise it is the request neid,
        // which is the code-2 case. The top-level message always uses code 1.
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        if (!"".equals(buName))
        {
            Param param = new Param("buname", buName);
            rowError.addParam(param);
        }
        else
        {
            Param param = new Param("neid", String.valueOf(this.neid));
            rowError.addParam(param);
        }
        
        RowParams row = new RowParams();
        row.addRowErrors(rowError);
        this.outputData.getBussinessParams().addRowParams(row);
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
    }
    
    /**
     * 将BU信息赋值到输出的dataInterface对象中
     *
     * @param buPOList
     *            BU信息列表
     */
    private void handleReturnMessage(List<TEMarineBUPO> buPOList)
    {
        // Only element 0 of the list is reported, so any further matches are ignored.
        if (null == buPOList || 0 == buPOList.size())
        {
            return;
        }
        BussinessParams bsparam = this.outputData.getBussinessParams();
        
        TEMarineBUPO bu = buPOList.get(0);
        RowParams row = new RowParams();
        Param param = new Param("buname", bu.getBuName());
        row.addParam(param);
        param = new Param("mainbridge", getMainBridge(bu));
        row.addParam(param);
        
        // A BU with no ports still returns a row holding just buname and mainbridge.
        if (null == bu.getPortList() || bu.getPortList().isEmpty())
        {
            bsparam.addRowParams(row);
            return;
        }
        
        // The map stays null outside integrated mode, and getPFEVoltage then goes straight to the
        // PFE handler.
        Map<String, TEMarinePowerSupplyUnitPO> psuMap = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // 获取psu列表
            psuMap = TEMarineBUUtil.doQueryPSUs();
        }
        for (TEBUPortPO buPort : bu.getPortList())
        {
            // Keys are prefixed with the lowercased port name, for example "abondpfe" and
            // "apfevoltage". The voltage is looked up with the raw bound name, not the "-" display
            // form.
            param = new Param(buPort.getPortName().toLowerCase() + "bondpfe", getPFEStr(buPort.getBondPFE()));
            row.addParam(param);
            // 从绑定的pfe上获取电压并转换为string
            param = new Param(buPort.getPortName().toLowerCase() + "pfevoltage", getPFEVoltage(buPort.getBondPFE(), psuMap));
            row.addParam(param);
            param = new Param(buPort.getPortName().toLowerCase() + "isearth", getBUPortIsEarth(buPort));
            row.addParam(param);
            param = new Param(buPort.getPortName().toLowerCase() + "elecdir", getBUPortCurDir(buPort));
            row.addParam(param);
        }
        bsparam.addRowParams(row);
    }

    /**
     * 根据bu类获取主干线路
     *
     * @param bu
     *            bu信息
     * @return 主干线路
     */
    private String getMainBridge(TEMarineBUPO bu)
    {
        return String.valueOf(bu.getPrimaryLine());
    }

    /**
     * 根据bu端口获取是否入地
     *
     * @param buPort
     *            bu端口
     * @return 是否入地
     */
    private String getBUPortIsEarth(TEBUPortPO buPort)
    {
        return String.valueOf(buPort.getIsEarth());
    }
    
    /**
     * 根据bu端口获取电流方向
     *
     * @param buPort
     *            bu端口
     * @return 电流方向
     */
    private String getBUPortCurDir(TEBUPortPO buPort)
    {
        return String.valueOf(buPort.getElecDirection());
    }

    /**
     * 根据pfeName返回pfe字符串
     *
     * @param pfeName
     *            pfe名称
     * @return pfe字符串
     */
    private String getPFEStr(String pfeName)
    {
        // Null or "0" is shown as "-"; any other bound name is shown unchanged.
        if (null == pfeName || "0".equals(pfeName))
        {
            return "-";
        }
        return pfeName;
    }

    /**
     * 根据pfeName返回电压值
     *
     * @param pfeName
     *            pfe名称
     * @param psuMap
     *            psu列表
     * @return 电压值
     */
    private String getPFEVoltage(String pfeName, Map<String, TEMarinePowerSupplyUnitPO> psuMap)
    {
        // "SE", "-" and "0" have no voltage and give an empty string. Otherwise the PSU map is
        // tried by exact name in integrated mode, then the PFE handler is called.
        if ("SE".equals(pfeName) || "-".equals(pfeName) || "0".equals(pfeName))
        {
            return "";
        }
        if (TESysManagerBean.getInstance().isIntegratedStatus() && psuMap != null)
        {
            TEMarinePowerSupplyUnitPO psu = psuMap.get(pfeName);
            if (psu != null)
            {
                return String.valueOf(psu.getVoltage());
            }
        }
        Map pfeMap = new HashMap();
        int ret = TEBUPFEOperations.getPFEVoltageHandler(pfeName, pfeMap);
        String voltage = "";
        // Only a 0 return uses the handler's "pfeVoltage" entry; any other return gives "". If
        // that entry is absent, String.valueOf yields the text "null".
        if (0 == ret)
        {
            voltage = String.valueOf(pfeMap.get("pfeVoltage"));
        }
        return voltage;
    }
}
