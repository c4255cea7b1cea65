/*
 * Base class for fast-configuration beans that write an operation log. writeLog hands the call to
 * a TEWriteLogCommonImpl whose operation description comes from ODUPropertyToString, so a subclass
 * only overrides that method to supply the log text. It also holds shared members: a configuration
 * data manager and the path of a language-specific resource file.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 背景描述:快速配置的日志基类<br>
 * 编写WriteLog<br>
 * <p>
 * 功能描述:写操作日志，日志内容由子类提供
 * <p>
 */
public class TERTNFastConfigureLogBean extends TENEExplorerBean {

    /**
     * Not assigned anywhere in this class, so a subclass that uses it has to set it first.
     */
    protected TEResourceUtil res = null;

    protected TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Read once when the class is initialised, so the paths below keep the language in effect at
     * that moment.
     */
    protected static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    protected static final String BASE_PATH = "res" + File.separator;

    /**
     * Built with the platform separator, giving res/funcdesres_<language>.ini on a system whose
     * separator is '/'.
     */
    protected static final String FUNC_DES_RES = BASE_PATH + "funcdesres_" + LANGUAGE + ".ini";

    /**
     * <p>
     * @param neid 网元Id
     * @param subfunc 子功能号
     * @param inputData ODU 数据
     * @param user 操作用户名
     * @param ipAddress 登录Ip
     * @param outputData 保留用于输出的数据
     */
    @Override
    public void writeLog(int neid,
                         SubFunc subfunc,
                         final Datainterface inputData,
                         String user,
                         String ipAddress,
                         Datainterface outputData) {

        // inputData is final so this anonymous subclass can capture it, and the description it
        // returns is whatever the current class's ODUPropertyToString produces.
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return ODUPropertyToString(inputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * 将输入的ODU信息转换成字符串
     * <p>
     * @param inputData ODU 数据
     * @return String 写入LOG的信息
     */
    protected String ODUPropertyToString(Datainterface inputData) {
        // The default description is null, and subclasses override this to return the text to log.
        return null;
    }

}
