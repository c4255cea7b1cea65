/*
 * Before handing the request to the parent explorer bean's business processing, this scans every
 * input row's "authPara" value. When any row holds the literal "undefined", it removes the
 * matching command mapping from the function-code bean, so the parent receives a mapping list
 * without it. The passed-in SubFunc is changed in place, and both return paths make the same
 * parent call.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 设置CCU属性Bean
 * 
 */
public class TESetCCUAttrBean extends TENEExplorerBean
{
    
    private static final String CELL_NAME = "authPara";
    
    private static final String UNDEFINED = "undefined";
    
    private static final String QX_CONTENT = "NSCMD_CCU_NHA_SET_AUTHPARA";
    
    /**
     * 处理业务
     * 
     * @param neid 网元ID
     * @param subFunc 功能码Bean
     * @param inputData 请求参数
     * @param memeryData 内存数据
     * @param user 用户
     * @param ipAddress IP地址
     * @return 响应结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        ArrayList<RowParams> rowParamList = inputData.getBussinessParams().getRowParamList();
        if (rowParamList != null && !rowParamList.isEmpty())
        {
            for (RowParams rowParam : rowParamList)
            {
                Param param = rowParam.getParam(CELL_NAME);
                // The constant sits on the left of equals, so a null value counts as no match.
                if (UNDEFINED.equals(param.getValue()))
                {
                    // This can run once per matching row, but after the first removal later calls
                    // find no entry left to remove.
                    delSetAuthQx(subFunc);
                }
            }
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 当入参无需赋值的字段存在undefined字符串时将该QX删除
     * 
     * @param subFunc 功能码Bean
     */
    private void delSetAuthQx(SubFunc subFunc)
    {
        if (subFunc == null)
        {
            return;
        }
        List<QxMapping> qxMappingList = subFunc.getQxMappingList();
        // An explicit Iterator is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException, while it.remove() is allowed.
        Iterator<QxMapping> it = qxMappingList.iterator();
        while (it.hasNext())
        {
            QxMapping qx = it.next();
            if (QX_CONTENT.equals(qx.getContent()))
            {
                it.remove();
                // Stopping here removes only the first entry with that content, so any duplicates
                // stay in the list.
                break;
            }
        }
    }
    
}
