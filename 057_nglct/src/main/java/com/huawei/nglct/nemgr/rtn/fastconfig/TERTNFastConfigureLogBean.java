/*
 * Writes the fast-configuration operation log by handing the call to a TEWriteLogCommonImpl. Its
 * operation description comes from ODUPropertyToString, which returns null here unless a subclass
 * overrides it.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * @所属包:com.huawei.nglct.nemgr.rtn.fastconfig
 * @功 能:写日志业务实现类
 */
public class TERTNFastConfigureLogBean extends TENEExplorerBean {

    protected TEResourceUtil res = null;

    protected TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * The language is read once when the class is initialized, so FUNC_DES_RES keeps that language
     * for the lifetime of the loaded class.
     */
    protected static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    protected static final String BASE_PATH = "res" + File.separator;

    /**
     * For a language value "en", this gives "res" + separator + "funcdesres_en.ini".
     */
    protected static final String FUNC_DES_RES = BASE_PATH + "funcdesres_"
            + LANGUAGE + ".ini";

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // The final local lets the anonymous subclass below capture the input data.
        final Datainterface sinputData = inputData;
        // The anonymous subclass builds the description only when the log implementation asks for
        // it.
        TEWriteLogCommonImpl logImpl = new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return ODUPropertyToString(sinputData);
            }
        };
        logImpl.writeLog(neid, subfunc, inputData, user, ipAddress,
                outputData);
    }

    /**
     * @程序的简要说明 LCT操作日志方法代码范例
     * @返回类型 String
     * 
     */
    protected String ODUPropertyToString(Datainterface inputData) {
        return null;
    }
    
}
