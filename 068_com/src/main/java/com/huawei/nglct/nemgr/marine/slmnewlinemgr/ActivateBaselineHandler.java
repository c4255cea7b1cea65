/*
 * Sends the first prepared operation to a network element and writes the operation-log text.
 * sendMessage sends only the first operation in operationList. On a transport failure it returns
 * that code; otherwise it parses the fault code in the reply and leaves operationList holding just
 * that operation. getDetailStr adds the NE name and line ID to the parent's detail string. Its
 * labels come from a language resource that getRes picks by the NE's type and host version.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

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

import java.util.ArrayList;

/**
 * <激活基线~>
 * 
 */
public class ActivateBaselineHandler extends TENEExplorerBean
{
    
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
     * 向网元下发第一条指令，返回其fault错误码
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public int sendMessage(int neid)
    {
        OperationResult result = null;
        int retCode = 0;
        // A one-element copy is sent, so any further prepared operations are neither sent nor kept
        // once the shared list is replaced with it below.
        ArrayList operationList2 = new ArrayList();
        operationList2.add(operationList.get(0));
        result = TENECommMgr.getInstance().sendCommand(neid,
                operationList2,
                getTimeOut());
        // A null result leaves retCode at 0, so the code goes on to read the fault from the
        // operation itself.
        if (null != result)
        {
            retCode = result.retCode;
        }
        // A failed send is returned before the reply is parsed.
        if (0 != retCode)
        {
            return retCode;
        }
        
        // 提取fault的错误码值
        String errorCode = ((Operation) operationList2.get(0)).getOutput(0)
                .getFault(0)
                .getCode();
        
        operationList.clear();
        operationList.addAll(operationList2);
        
        // The fault code text becomes the return value, so 0 means the NE accepted the command;
        // text that is not an integer throws NumberFormatException.
        retCode = Integer.parseInt(errorCode);
        return retCode;
    }
    
    /**
     * 输入参数修改过程
     * 
     * @param rowparams
     *            输入参数列表
     * @return 显示信息串
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowparams));
        TEResourceUtil res = getRes();
        
        if (null != rowparams && null != rowparams.getParam("lineID"))
        {
            detailStr.append(" ");
            // 获取线路id
            int lineid = Integer.parseInt(rowparams.getParam("lineID")
                    .getValue());
            
            // 获取网元名
            TENE ne = TENEListMgr.getInstance()
                    .getNE(this.neid);
            
            // The NE is looked up by the bean's own neid, not a row parameter; if it is unknown
            // only the line ID part is written.
            if (null != ne)
            {
                detailStr.append(res.getString("NE"))
                        .append(":")
                        .append(ne.getNEName())
                        .append(";");
            }
            
            detailStr.append(res.getString("LINEID"))
                    .append(":")
                    .append(lineid);
        }
        
        return detailStr.toString();
    }
    
    /**
     * 获取本地资源文件对象
     * 
     * @return 资源文件对象
     */
    private TEResourceUtil getRes()
    {
        TEResourceUtil res = null;
        
        // ../..../funcdesres_zh-CN.ini
        // 资源文件名
        StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                .append(TESysManagerBean.getInstance()
                        .getlanguage())
                .append(".ini");
        
        TENE ne = TENEListMgr.getInstance()
                .getNE(this.neid);
        // The NE is dereferenced directly, so this.neid must name an NE known to TENEListMgr;
        // getDetailStr calls this before its own null check on the NE.
        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        
        // 资源文件路径
        String fileName = TEGetFilePath.getFilePath(neType,
                hostVersion,
                filePath.toString());
        
        // 加载资源文件
        res = TEResourceUtil.getInstance(fileName);
        return res;
    }
    
}
