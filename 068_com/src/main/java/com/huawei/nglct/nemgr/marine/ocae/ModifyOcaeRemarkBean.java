/*
 * Handles a request that changes the remark on an OCAE line, using the inherited explorer-bean
 * flow. Business processing is handed unchanged to the parent. sendMessage sends only the first
 * prepared operation and returns its device fault code. getDetailStr writes a localized summary of
 * the NE, the line ID and the optional remark.
 */
package com.huawei.nglct.nemgr.marine.ocae;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 修改线ID备注信息 类
 */
public class ModifyOcaeRemarkBean extends TENEExplorerBean
{
    /**
     * 本函数做如下处理：
     * 1- 调用父类提供的服务处理方法完成业务处理。
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        return super.performBussinessProcess(neid,
                subFunc,
                inputData,
                memeryData,
                user,
                ipAddress);
    }
    
    /**
     * Requires at least one prepared operation in operationList; all later operations are dropped.
     */
    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0;
        ArrayList firstOperationList = new ArrayList();
        // Only the first prepared operation is sent, wrapped in a one-element list.
        firstOperationList.add(operationList.get(0));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                firstOperationList,
                getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }
        // The first operation needs an output with a fault entry, because the code is read even
        // after a transport failure.
        String errorCode = ((Operation) firstOperationList.get(0)).getOutput(0)
                .getFault(0)
                .getCode();
        // operationList is cut down to the operation actually sent.
        operationList.clear();
        operationList.addAll(firstOperationList);
        // Unless the send failed at transport level, the fault code is returned; a non-numeric
        // fault code throws NumberFormatException.
        if (0 == retCode)
        {
            retCode = Integer.parseInt(errorCode);
        }
        return retCode;
    }
    
    /**
     * 根据rowparam获取业务的描述信息
     * @param rowparams 入参数据存取类
     * @return 业务的描述信息
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The text comes from the same ocaelinemgr_<language>.ini resource that the
        // line-modification bean uses.
        StringBuffer filePath = new StringBuffer("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ocae")
                .append(File.separator)
                .append("ocaelinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Both the resource lookup and the NE lookup below use the inherited neid field; any
        // "neid" row parameter is ignored.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuilder detailString = new StringBuilder(super.getDetailStr(rowparams)).append(' ');
        if (null != rowparams.getParam("lineID"))
        {
            //获取业务所对用网元的相关信息
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null != ne)
            {
                String neName = ne.getNEName();
                detailString.append(res.getString("NE"))
                        .append(neName)
                        .append("; ");
                // The line ID is parsed and printed again, so "007" shows as 7; a non-numeric
                // value throws NumberFormatException.
                int lineid = Integer.parseInt(rowparams.getParam("lineID")
                        .getValue());
                detailString.append(res.getString("LINE_ID"))
                        .append(lineid)
                        .append("; ");
                // The remark text is appended as given and ends the string with no separator after
                // it.
                if (rowparams.getParam("lineRemark") != null)
                {
                    detailString.append(res.getString("REMARK"))
                            .append(rowparams.getParam("lineRemark")
                                    .getValue());
                }
            }
        }
        return detailString.toString();
    }
    
}
