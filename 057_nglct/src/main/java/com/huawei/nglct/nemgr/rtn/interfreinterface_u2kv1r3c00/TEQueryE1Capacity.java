/*
 * Runs a port E1-capacity query as a query-type operation and loads a language-specific resource
 * file for the text of log entries. After the base class handles the replies, rows with an empty
 * "e1cap" are removed and every other non-empty row gets a computed "portname" parameter. The log
 * detail is built from the first row's port, mode and E1 capacity. The error-code filter list is
 * extended with two more codes.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 查询端口的E1带宽配置.
 *
 */
public class TEQueryE1Capacity extends TECommonWriteLogBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * The path is "rtn/res/ifoduconfig/ifres_<language>.ini", using the platform separator and the
     * language read when the class loads.
     */
    private static final String STRING_SOURCE = BASE_PATH + "ifoduconfig" + File.separator + "ifres_" + LANGUAGE
            + ".ini";

    /**
     * Set on each call to performBussinessProcess; getDetailInfo reads labels from it, so it must
     * be loaded before a log detail is built.
     */
    TEResourceUtil resourceUtil = null;

    /**
     * 
     * 以查询方式执行业务，并加载日志描述所用的资源
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        subFunc.setOperType("query");

        // The resource is loaded before the base call runs, so it is ready for any log text that
        // call produces.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        BussinessParams bus = outputData.getBussinessParams();
        // Rows are visited from last to first so that removing a row does not shift the rows still
        // to be visited.
        for (int i = bus.getRowParamsCount() - 1; i >= 0; i--)
        {
            RowParams row = bus.getRowParams(i);
            if (0 == row.getParamCount())
            {
                continue;
            }
            Param param = row.getParam("e1cap");
            // A row without an "e1cap" parameter is kept and goes on to get a port name, which
            // needs integer "slotid", "boardtype" and "portid" values.
            if (param != null && "".equals(param.getValue()))
            {
                bus.removeRowParams(row);
            }
            else
            {
                param = new Param();
                param.setName("portname");
                param.setValue(TEDataConverter.getPortName(neid, Integer.parseInt(row.getParam("slotid").getValue()),
                        Integer.parseInt(row.getParam("boardtype").getValue()),
                        Integer.parseInt(row.getParam("portid").getValue()), String.valueOf(11)));
                row.addParam(param);
            }

        }
    }

    /**
     *记录历史日志
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        // Only the first row is described; an empty, missing or "255" E1 capacity yields ""
        // instead of a detail.
        if (rParamsArr[0].getParam("e1cap") != null && !"".equals(rParamsArr[0].getParam("e1cap").getValue())
                && !"255".equals(rParamsArr[0].getParam("e1cap").getValue()))
        {
            RowParams rowParams = rParamsArr[0];
            StringBuffer desBuffer = new StringBuffer();
            // 生成端口对象信息
            if (rowParams.getParam("slotid") != null)
            {
                String slotID = rowParams.getParam("slotid").getValue();
                String boardname = rowParams.getParam("boardname").getValue();
                String portid = rowParams.getParam("portid").getValue();
                // For slot 3, board name B and port 1 this gives "3-B-1", written after the
                // localized "Port" label.
                String operObj = slotID + "-" + boardname + "-" + portid;
                desBuffer.append(resourceUtil.getString("Port")).append(":");
                desBuffer.append(operObj).append(",");
            }

            if (rowParams.getParam("mode") != null)
            {
                String value = rowParams.getParam("mode").getValue();
                desBuffer.append(resourceUtil.getString("mode")).append(":");
                // The mode value picks the resource key, so mode "1" shows the text under
                // "manualmode_1".
                desBuffer.append(resourceUtil.getString("manualmode_" + value)).append(",");
            }

            if (rowParams.getParam("e1cap") != null)
            {
                String value = rowParams.getParam("e1cap").getValue();
                desBuffer.append(resourceUtil.getString("e1cap")).append(":");
                desBuffer.append(value);
            }
            return desBuffer.toString();
        }

        return "";
    }

    /**
     * 过滤这个错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        // Extends the inherited list in place and adds the two codes on top of whatever the base
        // class filters.
        ArrayList filterErr = super.getFilterErrorCodeList();
        filterErr.add(Integer.valueOf(38662));
        filterErr.add(Integer.valueOf(37898));
        return filterErr;
    }
}
