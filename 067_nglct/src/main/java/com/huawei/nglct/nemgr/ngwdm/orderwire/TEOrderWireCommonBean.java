/*
 * Writes orderwire operation logs through a shared log writer and leaves the wording to
 * subclasses. writeLog builds an anonymous TEWriteLogCommonImpl and passes it all of its
 * arguments. When that writer asks for the operation description, the anonymous class loads the
 * orderwire resource file for the NE in the current system language and calls getOperationDesc,
 * which each subclass overrides to format its own input rows.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 保存网管公务联系日志的Bean
 */
public class TEOrderWireCommonBean extends TENEExplorerBean {
    
    /** 取字符串时的开始位置 */
    protected static final int STRING_START = 1;
    
    
    /**
     * 保存网管公务联系日志
     * 
     * @param neid
     *            网元ID
     * @param subfunc
     *            子功能
     * @param inputData
     *            输入数据
     * @param user
     *            当前账户
     * @param ipAddress
     *            当前IP
     * @param outputData
     *            输出数据
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, 
        final Datainterface inputData, final String user, 
        final String ipAddress, final Datainterface outputData) {
        // Final copies let the anonymous class below read the NE ID and the input data.
        final int orderWireNgWdmNeID = neid;
        final Datainterface orderWireNgWdmInputData = inputData;
        TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl() {
            
            /**
             * 获取操作描述
             * @return  返回操作描述
             * @see com.huawei.nglct.cbb.log.TEWriteLogCommonImpl#getOperationDescribtion()
             */
            public String getOperationDescribtion() {
                StringBuffer filePath = new StringBuffer();
                // Relative path joined with the platform separator, e.g.
                // ngwdm/res/orderwire/orderwireres_<language>.ini, where the suffix is the current
                // system language.
                filePath.append("ngwdm").append(File.separator).append("res").
                    append(File.separator).append("orderwire").
                    append(File.separator).append("orderwireres_").
                    append(TESysManagerBean.getInstance().getlanguage()).
                    append(".ini");
                // The resource is looked up for the NE being logged, so its texts supply the
                // localized labels used by getOperationDesc.
                TEResourceUtil res = TEGetFilePath.
                    getResource(orderWireNgWdmNeID, filePath);
                // The qualified call dispatches to the override of the concrete bean, so each
                // subclass supplies its own text from the same input data.
                return TEOrderWireCommonBean.this.getOperationDesc(orderWireNgWdmInputData, res);
            }
        };
        // The writer receives the original arguments; the description is built only when it calls
        // getOperationDescribtion.
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    
    /**
     * 获取公务联系的操作描述，该类的子类需要重写该方法
     * @param inputData     输入的数据
     * @param res           资源文件的读取
     * @return  返回　null
     */
    public String getOperationDesc(Datainterface inputData, 
        TEResourceUtil res) {
        // A subclass that does not override this method yields a null description.
        return null;
    }
}
