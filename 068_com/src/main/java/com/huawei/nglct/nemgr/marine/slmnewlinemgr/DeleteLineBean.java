/*
 * Writes the operation-log text for deleting a line. getDetailStr adds the NE name and line ID to
 * the parent's detail string, using labels from a language resource that getRes picks by the NE's
 * type and host version.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

public class DeleteLineBean extends TENEExplorerBean
{
    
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
            
            // The NE comes from the bean's own neid; if it is unknown only the line ID part is
            // written.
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
