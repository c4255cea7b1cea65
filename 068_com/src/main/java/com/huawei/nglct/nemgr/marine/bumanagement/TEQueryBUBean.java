/*
 * Answers a BU query: it reads an optional "buname" from the first input row and queries by exact
 * name when one is given, otherwise by the request's NE id, through the BU data operation handler.
 * Each BU found becomes one flat output row of string params, and each port adds fields prefixed
 * with its lowercased name. Bound SLM ids and PFE names are resolved against the NE list manager,
 * and in integrated mode a PFE name the list does not know is matched against the PSU map.
 * outputData and its BussinessParams are created before the helpers run, because both data rows
 * and error rows are appended to them. Any exception gives a null result.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * bu查询实现类
 *
 */
public class TEQueryBUBean extends TENEExplorerBean
{

    /**
     * The arguments are stored in inherited fields first, because handleErrMessage,
     * handleReturnMessage and writeLog read neid, inputData and outputData from them.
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
            // 获取传入的BU名称
            List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
            // An empty string means no name was given. No rows, or a row without "buname", both
            // lead to the neid query.
            String buName = "";
            if (null != rowList && !rowList.isEmpty())
            {
                RowParams row = rowList.get(0);
                buName = (null == row.getParam("buname")) ? "" : row.getParam("buname").getValue();
            }
            
            // 按BU名称或网元ID进行查询
            List<TEMarineBUPO> buPOList = new ArrayList<TEMarineBUPO>();
            int result;
            // Example: a first row with buname "BU1" calls queryBUInfoByName("BU1", ...), while an
            // empty request calls queryBUInfoByNeid(neid, ...). Both fill buPOList.
            if ("".equals(buName))
            {
                // 根据NEID查
                result = buDataOperService.queryBUInfoByNeid(neid, buPOList);
            }
            else
            {
                // 根据BU name精确查
                result = buDataOperService.queryBUInfoByName(buName, buPOList);
            }
            // This must be attached before handleReturnMessage and handleErrMessage, since both
            // append rows to outputData's BussinessParams.
            BussinessParams bsparam = new BussinessParams();
            outputData.setBussinessParams(bsparam);
            // 返回BU消息
            handleReturnMessage(buPOList);
            
            // 未查询到BU时，前台获取到的错误码为：1090615228，其他情况按照数据库获取的错误码返回
            // 如果是获取所有BU，则数据库获取到空BU，返回0
            // 如果是获取部分BU，则数据库获取到空BU，需要将错误码转换为1090615228，前台根据错误码进行校验
            if(!"".equals(buName) && 0 == result && null != buPOList && buPOList.isEmpty())
            {
                result = 1090615228;
            } 
            
            // 返回最终的错误码
            if (0 == result)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else
            {
                handleErrMessage(result, buName);
            }
            // The flag is read from row 0 of the input. A value of "0" turns off the operation
            // log; a missing param or any other value leaves isLogFlag unchanged.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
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
            // On exception the output is dropped entirely and setNeIdParams is not called.
            return null;
        }
        setNeIdParams();
        return this.outputData;
    }

    /**
     * 错误消息处理
     *
     * @param result
     *            错误码
     * @param buName
     *            bu名称
     */
    private void handleErrMessage(int result, String buName)
    {
        // Builds a single row that carries only the error, keyed by whatever identifier drove the
        // query: the neid when buName is empty, otherwise the name. The row holds the specific
        // code's message, while the top-level message always uses code 1.
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        if ("".equals(buName))
        {
            Param param = new Param("neid", String.valueOf(this.neid));
            rowError.addParam(param);
        }
        else
        {
            Param param = new Param("buname", buName);
            rowError.addParam(param);
        }

        RowParams row = new RowParams();
        row.addRowErrors(rowError);
        this.outputData.getBussinessParams().addRowParams(row);
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
    }
    
    /**
     * 返回BU消息
     *
     * @param buPOList
     *            BU信息列表
     */
    private void handleReturnMessage(List<TEMarineBUPO> buPOList)
    {
        if(null != buPOList && !buPOList.isEmpty())
        {
            // The list is sorted in place using TEMarineBUPO's natural ordering, so rows follow
            // that order rather than the order the query returned.
            Collections.sort(buPOList);
            BussinessParams bsparam = this.outputData.getBussinessParams();
            // performBussinessProcess has already set this; the check only matters if the method
            // is called without that setup.
            if (null == bsparam)
            {
                bsparam = new BussinessParams();
                this.outputData.setBussinessParams(bsparam);
            }
            
            // Each BU produces exactly one row: its own fields first, then every port's fields
            // appended to the same row.
            for(TEMarineBUPO bu : buPOList)
            {
                RowParams row = new RowParams();
                Param param = new Param("buname", bu.getBuName());
                row.addParam(param);
                param = new Param("macaddr", bu.getMacAddr());
                row.addParam(param);
                param = new Param("type", String.valueOf(bu.getType()));
                row.addParam(param);
                param = new Param("pressure", String.valueOf(bu.getPressure()));
                row.addParam(param);
                param = new Param("mainbridge", String.valueOf(bu.getPrimaryLine()));
                row.addParam(param);
                param = new Param("lastpertime", String.valueOf(bu.getPrimaryLine()));
                row.addParam(param);
                param = new Param("posx", String.valueOf(bu.getPosX()));
                row.addParam(param);
                // "posy" is filled from getPosY().
                param = new Param("posy", String.valueOf(bu.getPosY()));
                row.addParam(param);
                
                // Port fields share the row by using the lowercased port name as a key prefix. For
                // example, port "A" yields "abondslm", "abondpfe", "aisearth" and so on.
                addPortParams(row, bu.getPortList());
                
                bsparam.addRowParams(row);
            }
        }
    }
    
    /**
     * 添加端口参数
     *
     * @param row
     *            行元素
     * @param buPortSet
     *            端口集合
     */
    private void addPortParams(RowParams row, Set<TEBUPortPO> buPortSet)
    {
        // This value is written as the bondpfe neid when a PFE name is matched to a PSU instead of
        // an NE.
        int marinePsuNetype = -2027;
        if (null != buPortSet && !buPortSet.isEmpty())
        {
            for (TEBUPortPO buPort : buPortSet)
            {
                // String.valueOf turns a null port name into the prefix "null" instead of
                // throwing.
                String portName = String.valueOf(buPort.getPortName()).toLowerCase();
                // "bondslm" holds the comma-separated neids from convertNeid, and "bondslmname"
                // holds the matching names from getSLMNEName, both built from the same raw binding
                // string.
                Param param = new Param(portName + "bondslm", convertNeid(buPort.getBondSLM()));
                row.addParam(param);
                param = new Param(portName + "bondslmname", getSLMNEName(buPort.getBondSLM()));
                row.addParam(param);
                
                // BUPFE绑定关系可能是标准名称或者是设备别名拼接得到，进行分情况的处理
                // 1.设备别名的情况下，进行查询热加入的PSU
                // 2.其他情况按网元名称转换neid
                String pfeNeid = convertPFENeid(buPort.getBondPFE());
                String pfeName = getNEName(buPort.getBondPFE());
                // This runs only in integrated mode, when the NE list did not resolve the name.
                // The first PSU whose name equals the raw bound PFE string wins, and the raw name
                // becomes the display name. If nothing matches, "0" and "unknown" remain.
                if (TESysManagerBean.getInstance().isIntegratedStatus() && "unknown".equals(pfeName))
                {
                    // 网元列表中未找到时，按名称匹配PSU
                    for (TEMarinePowerSupplyUnitPO psu : TEMarineBUUtil.doQueryPSUs().values())
                    {
                        if (psu.getName().equals(buPort.getBondPFE()))
                        {
                            pfeNeid = String.valueOf(marinePsuNetype);
                            pfeName = buPort.getBondPFE();
                            break;
                        }
                    }
                }
                param = new Param(portName + "bondpfe", pfeNeid);
                row.addParam(param);
                param = new Param(portName + "bondpfename", pfeName);
                row.addParam(param);
                param = new Param(portName + "isearth", String.valueOf(buPort.getIsEarth()));
                row.addParam(param);
                param = new Param(portName + "elecdir", String.valueOf(buPort.getElecDirection()));
                row.addParam(param);
            }
        }
    }
    
    /**
     * 根据绑定的SLM的NEID查询绑定的SLM名称
     *
     * @param bondNEId
     *            绑定的SLM的neid
     * @return 绑定的SLM名称
     */   
    private String getSLMNEName(String bondNEId)
    {
        // "0" and "-1" mean no SLM is bound. Otherwise each comma-separated id is looked up as a
        // physical NE, unknown ids and repeats are skipped, and the names are joined by commas.
        // Example: "5,7,5" with NE 7 missing gives just NE 5's name.
        if ("0".equals(bondNEId) || "-1".equals(bondNEId))
        {
            return "-";
        }
        StringBuilder bondNeNameStr = new StringBuilder();
        String[] bondNeids = bondNEId.split(",");
        Set<String> neidSet = new HashSet<String>();
        for (int i = 0; i < bondNeids.length; i++)
        {
            // Integer.parseInt throws on a non-numeric token, and the exception reaches the catch
            // in performBussinessProcess, which returns null.
            TENE ne = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(bondNeids[i]));
            // Duplicates are detected by the raw token text, so "5" and "05" are each looked up.
            if (null == ne || neidSet.contains(bondNeids[i]))
            {
                continue;
            }
            else
            {
                if (!"".equals(bondNeNameStr.toString()))
                {
                    bondNeNameStr.append(",");
                }
                bondNeNameStr.append(ne.getNEName());
                neidSet.add(bondNeids[i]);
            }
        }
        
        // 未查询到任何网元时返回“-”
        if (bondNeNameStr.toString().equals(""))
        {
            bondNeNameStr.append("-");
        }
        return bondNeNameStr.toString();
    }
    
    /**
     * 根据绑定的PFE名称获取用于显示的PFE名称
     *
     * @param pfeNeName
     *            绑定的PFE的neName
     * @return 绑定的PFE名称
     */
    private String getNEName(String pfeNeName)
    {
        // 如果PFE名称为空则返回“-”
        if (null == pfeNeName || "0".equals(pfeNeName))
        {
            return "-";
        }
        // 名称为SE时直接返回
        if ("SE".equals(pfeNeName))
        {
            return pfeNeName;
        }
        if ("HW1052".equals(pfeNeName) || "HW1055".equals(pfeNeName) || "HMN1052".equals(pfeNeName) || "HMN1055".equals(pfeNeName))
        {
            return pfeNeName;
        }
        TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(pfeNeName);
        if (null == ne)
        {
            return "unknown";
        }
        return pfeNeName;
    }
    
    /**
     * 根据前台传入的网元列表，包括逻辑网元和物理网元，把它们全转化为逻辑网元列表，多个虚网元之间以","做分割
     *
     * @param aNEID
     *            网元ID
     * @return 逻辑网元对应字符串
     */
    private String convertNeid(String aNEID)
    {
        // Mirrors getSLMNEName but emits each physical NE's getNEID() instead of its name. Only
        // "0" is treated as unbound up front; "-1" as input is parsed and looked up like any other
        // id. Example: "3,3" gives NE 3's id once.
        if ("0".equals(aNEID))
        {
            return "-1";
        }
        String[] aNeIDs = aNEID.split(",");
        StringBuilder logcNeIDStr = new StringBuilder();
        Set<String> neidSet = new HashSet<String>();
        for (int i = 0; i < aNeIDs.length; i++)
        {
            TENE ne = TENEListMgr.getInstance().getPhyNE(Integer.parseInt(aNeIDs[i]));
            if (null == ne || neidSet.contains(aNeIDs[i]))
            {
                continue;
            }
            else
            {
                if (!"".equals(logcNeIDStr.toString()))
                {
                    logcNeIDStr.append(",");
                }
                logcNeIDStr.append(ne.getNEID());
                neidSet.add(aNeIDs[i]);
            }
        }
        
        // 未查询到任何网元时返回“-1”
        if (logcNeIDStr.toString().equals(""))
        {
            // "-1" is returned both for an unbound input and when no id resolved to an NE.
            logcNeIDStr.append("-1");
        }
        return logcNeIDStr.toString();
    }
    
    /**
     * 根据前台传入的pfe名称，拼接的名称或者独立的名字，得到名称对应的neid值
     *
     * @param pfeName
     *            PFE名称
     * @return pfe对应的neid
     */
    private String convertPFENeid(String pfeName)
    {
        // 如果PFE名称为空则返回-1
        if (null == pfeName || "0".equals(pfeName))
        {
            return "-1";
        }
        // 如果pfe名称是SE则返回0
        if ("SE".equals(pfeName))
        {
            return "0";
        }
        TENE tl1Ne = TENEListMgr.getInstance().getTL1NEByNEName(pfeName);
        if (null == tl1Ne)
        {
            // 未找到对应网元时返回0
            return "0";
        }
        else
        {
            return String.valueOf(tl1Ne.getNEID());
        }
    }
}
