/*
 * Hides MPLS function entries on board types 2109 and 2110 unless a switch in a bundled properties
 * XML file is on. Entries on all other board types are shown, and every entry is hidden for an NE
 * that is missing from the NE list.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * MPLS功能开关<br>
 * 通过配置文件中的开关决定2109、2110类型上的MPLS功能入口是否显示.<br>
 * 
 */
public class TEMplsSwitchProcess extends TENEExplorerBean implements TEFuncTreeInterface {

    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj) {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        }

        if (!"2109".equals(boardType)
                && !"2110".equals(boardType)) {
            return true;
        } else {
            return checkIsMplsFunctionSwitchOn();
        }
    }

    /**
     * Resolved once from the classpath when the class loads, while the file itself is read again
     * on every call for those two board types.
     */
    private static final URL FUNC_SWITCH_CONF = TEMplsSwitchProcess.class
            .getResource("/nemgr/device/ngwdm/conf/mpls_functionswitch.xml");

    private boolean checkIsMplsFunctionSwitchOn() {
        InputStream in = null;
        Properties properties = new Properties();
        try {
            in = FUNC_SWITCH_CONF.openStream();
            // loadFromXML expects the Java properties XML format.
            properties.loadFromXML(in);
        } catch (IOException ex) {
            // 功能开关配置文件读取失败
            TELogFactory.getNormalLogger().info("MPLS functionswitch is not exist.");
            // A read failure is not treated as switched off; it reaches the caller as an
            // IllegalArgumentException.
            throw new IllegalArgumentException(ex);
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException ex) {
                // 关闭流失败，忽略不影响主流程，打印日志记录
                TELogFactory.getNormalLogger().info("MPLS functionswitch file inputstream erro.");
            }
        }
        // Only the exact value 1 under the key swtichval turns the switch on; a missing key or any
        // other value gives false.
        String switchval = properties.getProperty("swtichval");
        if ("1".equals(switchval)) {
            return true;
        }

        return false;
    }

}
