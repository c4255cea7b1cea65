/*
 * Turns the raw reply of a VLAN switch query into one display row per VLAN mapping. handleMessage
 * lets the base class build outputData and then walks its rows. Error-free rows with a valid ERPS
 * ID, master ERPS ID, VLAN count and VLAN list are parsed by processVlanInfo into four parallel
 * lists and then removed; rows with an invalid or missing field are removed unparsed.
 * processResult then appends one new row per parsed pair, so the output holds the untouched error
 * rows plus the generated rows, and getDetailStr describes a row by its ERPS ID.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r8c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEVlanSwitchQueryBean extends TENEExplorerBean
{
    /********************读取资源文件***************************************/
    private TEResourceUtil res = null;
    /**
     * This value in erpsid, mastererpsid or vlancount marks a row as unusable, and such rows are
     * dropped.
     */
    private int INVALID_VALUE = 0xffff;
    /**
     * The four lists are parallel: index i of each describes the same VLAN mapping.
     * processVlanInfo fills them, processResult reads them together, and handleMessage recreates
     * them on every call.
     */
    private ArrayList<Integer> vlanIDList;
    private ArrayList<Integer> masterVlanIDList;
    private String erpsId;
    private String masterErpsId;
    private ArrayList<String> erpsIDList;
    private ArrayList<String> masterErpsIDList;

    /**
     * These error codes are passed to the base handleMessage together with the reply.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        list.add(38662);
        list.add(44092);
        return list;
    }

    @Override
    public void handleMessage(int neid, java.util.ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        int size = outputData.getBussinessParams().getRowParamsCount();

        String visibleParams = "";
        vlanIDList = new ArrayList<Integer>();
        masterVlanIDList = new ArrayList<Integer>();
        erpsIDList = new ArrayList<String>();
        masterErpsIDList = new ArrayList<String>();
        // Rows are visited from last to first, so removing the current row does not shift the
        // indices of rows still to be visited.
        for (int i = size - 1; i >= 0; i--)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // Rows that carry errors are left in place untouched.
            if (rowParams.getRowErrorsCount() == 0)
            {
                Param para = rowParams.getParam("erpsid");
                // Integer.parseInt throws NumberFormatException on a non-numeric value, so each
                // checked field is expected to be a decimal string.
                if ( null == para || null == para.getValue() || INVALID_VALUE == Integer.parseInt(para.getValue()))
                {
                    outputData.getBussinessParams().removeRowParams(rowParams);
                    continue;
                }
                else
                {
                    // erpsId and masterErpsId are overwritten by every valid row; processVlanInfo
                    // records them with each VLAN pair parsed from that row.
                    erpsId = para.getValue();
                }

                para = rowParams.getParam("mastererpsid");
                if ( null == para || null == para.getValue() || INVALID_VALUE == Integer.parseInt(para.getValue()))
                {
                    outputData.getBussinessParams().removeRowParams(rowParams);
                    continue;
                }
                else
                {
                    masterErpsId = para.getValue();
                }

                para = rowParams.getParam("vlancount");
                if ( null == para || null == para.getValue()
                    || INVALID_VALUE == Integer.parseInt(para.getValue()))
                {
                    outputData.getBussinessParams().removeRowParams(rowParams);
                    continue;
                }
                else
                {
                    int vlanidCount = Integer.parseInt(para.getValue());

                    // A zero or negative count leaves nothing to parse, so the row is dropped.
                    if (vlanidCount <= 0)
                    {
                        outputData.getBussinessParams().removeRowParams(rowParams);
                        continue;
                    }
                    else
                    {
                        Param vlanpara = rowParams.getParam("vlanidlist");
                        if ( null == vlanpara || null == vlanpara.getValue()
                            || vlanpara.getValue().equals(""))
                        {
                            outputData.getBussinessParams().removeRowParams(rowParams);
                            continue;
                        }
                        else
                        {
                            visibleParams = vlanpara.getValue();
                            processVlanInfo(visibleParams, vlanidCount);
                            // Once its pairs are stored in the lists, the source row is removed;
                            // processResult re-adds its data as one row per pair.
                            outputData.getBussinessParams().removeRowParams(rowParams);
                        }
                    }
                }

            }
        }
        // Result rows are appended only when at least one pair was parsed.
        if (masterVlanIDList.size() != 0)
        {
            processResult();
        }

    }

    /*
     * 函数名:processVlanInfo
     * 函数介绍:返回的vlan信息处理，每8个十六进制字符为一组，前4个为vlan，后4个为主vlan
     * 输入参数:@param vlanStr    查询返回的vlan信息
     * 输入参数:@param vlanidCount    返回的vlan条数
     */
    private void processVlanInfo(String vlanStr, int vlanidCount)
    {
        // Each entry is 8 hex characters, the first 4 being the VLAN and the next 4 the master
        // VLAN, so entry i spans [8i, 8i+8) and vlanStr needs at least 8*vlanidCount characters.
        // E.g. "000A0014" with count 1 gives VLAN 10 and master VLAN 20.
        for (int i = 0; i < vlanidCount; i++)
        {
            int lowvlanid = 8 * i;
            int highvlanid = 8 * i + 4;
            int vlan = Integer.parseInt(vlanStr.substring(lowvlanid, highvlanid), 16);
            vlanIDList.add(vlan);
            vlan = Integer.parseInt(vlanStr.substring(highvlanid, highvlanid + 4), 16);
            masterVlanIDList.add(vlan);
            // Both IDs are added once per pair, which keeps all four lists the same length.
            erpsIDList.add(erpsId);
            masterErpsIDList.add(masterErpsId);
        }
    }

    /**
     * 根据解析出的vlan对应关系生成结果行
     */
    private void processResult()
    {
        RowParams rowParams = null;
        int size = masterVlanIDList.size();
        // One row is added per index with erpsid, mastererpsid, virtualVlanID and
        // mastervirtualVlanID, and the VLANs are written as decimal strings.
        for (int i = 0; i < size; i++)
        {
            rowParams = new RowParams();
            rowParams.addParam("erpsid", erpsIDList.get(i));
            rowParams.addParam("mastererpsid", masterErpsIDList.get(i));
            rowParams.addParam("virtualVlanID", String.valueOf(vlanIDList.get(i)));
            rowParams.addParam("mastervirtualVlanID", String.valueOf(masterVlanIDList.get(i)));

            outputData.getBussinessParams().addRowParams(rowParams);
        }

    }

    /*
     * 函数名:getDetailStr
     * 函数介绍:获取查询VLAN混合转换实例的描述
     * 输入参数:@param rowparams    当前行数据
     * 输出参数:@return    描述字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        /********************读取资源文件***************************************/

        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append("res").append(File.separator)
                .append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The same ip/ptn/res/erps/erps_<language>.ini labels as the delete bean are used, and the
        // res field is replaced on every call.
        res = TEGetFilePath.getResource(neid, filePath);

        Param[] params = rowparams.getParam();
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        StringBuffer strBuf = new StringBuffer();
        // Only the ERPS ID is described, and "0" falls back to the sub-function description.
        if ("0".equals(erpsID))
        {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }
        else
        {
            strBuf.append(res.getString("erpsid")).append(": ");
            strBuf.append(erpsID);
        }
        return strBuf.toString();
    }

}
