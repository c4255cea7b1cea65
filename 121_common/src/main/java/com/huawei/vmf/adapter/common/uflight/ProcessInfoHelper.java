/*
 * Builds install-path constants once, at class load, from the APP_ROOT environment variable and
 * the application name. getRuntimeProcessInfo looks up the process info by application name. When
 * that lookup finds nothing, it configures the communication layer from the procid and procHandle
 * system properties and then looks up once more.
 */
package com.huawei.vmf.adapter.common.uflight;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.CommonUtil;
import com.huawei.uflight.communicate.util.CommunicateUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <p>
 * class name: ProcessInfoHelper
 * </p>
 * <p>
 * Description: proc info helper
 * </p>
 * 
 */
public class ProcessInfoHelper {

    public static final String APP_NAME = VmfCommonContants.APP_NAME;

    public static final String APP_PATH = VmfCommonContants.APP_PATH;

    // trans 中的jar包路径
    public static final String TRANS_BUNDLE_PATH = SystemUtil.getenv("APP_ROOT") + File.separator
            + "rtsp/CBBTransWeblct/nemgr/weblct/plugins";

    // trans 使用的 ip jar包路径
    public static final String IP_BUNDLE_PATH_FOR_TRANS = SystemUtil.getenv("APP_ROOT") + File.separator
            + "rtsp/CBBIPV8Common/cbb/nemgr/v8common/plugins";

    // trans 类应用使用 trans 插件路径，其余应用使用 CBB 插件路径
    public static final String BUNDLE_PATH = ("weblct".equals(DefaultConstants.getAppName())
            || "nemgr_v8trans".equals(DefaultConstants.getAppName())
            || "nemgr_webtrans".equals(DefaultConstants.getAppName())) ? TRANS_BUNDLE_PATH
                    : (VmfCommonContants.CBB_APP_PATH + File.separator + "plugins");

    // trans 类应用使用 trans 插件路径，其余应用使用 WEB-INF/lib 路径
    public static final String V8_JAR_PATH = ("weblct".equals(DefaultConstants.getAppName())
            || "nemgr_v8trans".equals(DefaultConstants.getAppName())
            || "nemgr_webtrans".equals(DefaultConstants.getAppName())) ? TRANS_BUNDLE_PATH
                    : (SystemUtil.getenv("APP_ROOT") + File.separator + "webapps" + File.separator + "ROOT"
                            + File.separator + "WEB-INF" + File.separator + "lib");

    private static final Logger LOGGER = LoggerFactory.getLogger(ProcessInfoHelper.class);

    private ProcessInfoHelper() {
    }

    /**
     * 
     * <p>
     * 获取 process info信息
     * </p>
     * 
     * @return ProcessInfo
     */
    public static ProcessInfo getRuntimeProcessInfo() {

        ProcessInfo vmfProcessInfo = CommunicateUtil.getProcInfoByAppName();

        // Configuration runs only when the first lookup returns null. The retry result is returned
        // as is, so the caller can still receive null.
        if (null == vmfProcessInfo) {
            setPro();
            vmfProcessInfo = CommunicateUtil.getProcInfoByAppName();
            // The warning is logged after the retry, even when the retry succeeds.
            LOGGER.warn("ProcessInfo is null. APP_NAME={}", APP_NAME);
        }
        return vmfProcessInfo;
    }

    /**
     * The order matters. Properties are applied to Configuration first, then the MRB IR service is
     * turned off. The event utility is then set up with the default process info that this
     * configuration produced, and the MRB REST group is loaded last.
     */
    private static void setPro() {
        Properties processPro = new Properties();
        String procId = SystemUtil.getProperty("procid");
        // A property that is absent is left out of processPro and is not set to an empty value.
        if (procId != null) {
            processPro.put("ProcID", procId);
        }
        String procHandle = SystemUtil.getProperty("procHandle");
        if (procHandle != null) {
            processPro.put("ProcHandle", procHandle);
        }
        Configuration.getInstance().configure(processPro, new boolean[] { true });
        // 不连接mrb
        Configuration.getInstance().setEnableMrbIRService(false);
        // init event util with the default process info
        EventUtil.getEventUtil(Configuration.getInstance().getDefaultProcessInfo(), new boolean[0]);
        CommonUtil.loadMRBRestGroup();
    }

}
