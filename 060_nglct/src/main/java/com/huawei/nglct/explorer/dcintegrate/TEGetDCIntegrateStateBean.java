/*
 * Reports whether the DC tool is available: state 1 when an entry named dc exists under the weblct
 * application path, and 0 otherwise. subFuncProcessed returns one row and error code 0 whatever
 * the state.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

/**
 * 查询DC工具集成状态
 *
 */
public class TEGetDCIntegrateStateBean
{
    
    private static final int DC_ENABLE = 1;
    
    private static final int DC_DISABLE = 0;
    
    private static final String DC_DIR = "dc";
    
    @SuppressWarnings("unused")
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        // 判断DC目录存在与否
        int state = (isDcEnable()? DC_ENABLE : DC_DISABLE);
        
        BussinessParams returnBParams = new BussinessParams();
        RowParams rowParam = new RowParams();
        rowParam.addParam("state", String.valueOf(state));
        returnBParams.addRowParams(rowParam);
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(returnBParams);
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * Matching ignores case, so an entry named "DC" also counts. Only entry names are compared;
     * whether the entry is itself a directory is not checked.
     */
    public static boolean isDcEnable()
    {
        File file = null;
        try {
            file = new File(TEResourceManager.getRealPathByAppName("weblct"));
            // A missing path skips to the final return false. If the path exists but is not a
            // directory, list() returns null. The exception this causes is caught and logged,
            // which also gives false.
            if (file.exists()) {
                /* 获取给定抽象路径名对应的目录下的文件名列表 */
                String[] dir = file.list();
                for (int i = 0; i < dir.length; i++) {
                    if (dir[i].equalsIgnoreCase(DC_DIR))
                        {
                        /* 返回目录存在的信号量，表示DC工具可用 */
                        return true;
                        }
                }
                /* 没有指定目录，表示目录不存在 */
                return false;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get file failed!");
        }
        return false;
    }
}
