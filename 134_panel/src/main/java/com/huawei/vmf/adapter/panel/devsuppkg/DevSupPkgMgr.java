/*
 * Resolves the file locations a device panel needs from a parent device type and version, and
 * reads the panel version from a per-version panelinfo.xml. getFilePath picks a root from
 * GlobalData.isIndependence() and throws a PanelException when the directory is missing.
 * getPanelVersion falls back to "panel_default" when its file is absent. getMappingFile prefers a
 * version-specific entityMapping.xml under PnpConstants.PNP_DIR and otherwise returns the shared
 * one under the application path. All methods are static and share no state beyond the logger.
 */
package com.huawei.vmf.adapter.panel.devsuppkg;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.util.FileUtil;
import com.huawei.vmf.adapter.panel.util.PanelConstants;
import com.huawei.vmf.adapter.panel.util.XmlParser;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.net.URL;

import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevSupPkgMgr
{
    private static final Logger logger = LoggerFactory.getLogger(DevSupPkgMgr.class);

    /**
     * "devicepanel"目录
     */
    public static final String PANEL_PATH = "devicepanel";

    /**
     * 功能:通过DeviceType获得面板目录 参数:deviceType-父设备类型 返回值:面板目录，不存在时抛出异常
     * 
     * @param deviceType 父设备类型
     * @return 面板目录
     */
    public static File getFilePath(String deviceType) throws PanelException
    {
        // Both branches build <root>/conf/devicepanel/<deviceType>, and only the root differs:
        // QATROOT_DL when GlobalData reports independence, QATROOT_JC otherwise.
        String path = null;
        if (GlobalData.isIndependence())
        {
            path = PanelConstants.QATROOT_DL + File.separator + "conf" + File.separator + PANEL_PATH + File.separator
                    + deviceType;
        }
        else
        {
            path = PanelConstants.QATROOT_JC + File.separator + "conf" + File.separator + PANEL_PATH + File.separator
                    + deviceType;
        }
        File directory = FileGenerator.generate(path);
        if (!directory.exists())
        {
            // Only the relative path is logged, and callers get a PanelException with code -1
            // rather than a null File.
            logger.error("directory [{}] does not exist.", CommonUtil.getRelativePath(path));
            throw new PanelException(Integer.valueOf(-1));
        }
        return directory;
    }

    /**
     * 获取对应设备类型下的面板版本
     * 
     * @param deviceType 父设备类型
     * @param deviceVersion 父设备版本
     * @return 面板版本 String
     */
    public static String getPanelVersion(String deviceType, String deviceVersion) throws PanelException
    {
        String panelVersion = null;
        String currentFilePath = FileUtil.getConfigFilePath(deviceType, deviceVersion) + File.separator + "panelinfo.xml";

        // A missing panelinfo.xml is not an error here; the version falls back to "panel_default"
        // in the else branch.
        if (FileUtil.isFileExists(currentFilePath))
        {
            File file = FileGenerator.generate(currentFilePath);
            try
            {
                URL url = file.toURI().toURL();
                Document document = XmlParser.parse(url);
                // Any failure while building the URL, parsing or evaluating the XPath is turned
                // into a PanelException with code 1107493025, so callers never see a partly read
                // version.
                panelVersion = XmlParser.getValueByXpath(document, "/panelinfo/deviceinfo/panelconfig");
            }
            catch (Exception e)
            {
                logger.error("getPkgInfo fail for pannel info file [{}]." , CommonUtil.getRelativePath(currentFilePath));
                throw new PanelException(Integer.valueOf(1107493025));
            }
        }
        else
        {
            panelVersion = "panel_default";
        }
        return panelVersion;
    }

    /**
     * 获取映射文件路径
     * 
     * @param deviceType 父设备类型
     * @param deviceVersion 父设备版本
     * @return File 映射文件路径
     */
    public static File getMappingFile(String deviceType, String deviceVersion)
    {
        String mappingFilePath = PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion
                + File.separator + "default" + File.separator + "entitymapping" + File.separator + "entityMapping.xml";
        // For type T and version V the first choice is
        // PNP_DIR/T/V/default/entitymapping/entityMapping.xml. When that does not exist, the
        // shared file under APP_PATH/conf/devicepanel/entitymapping is used without an existence
        // check, so callers can receive a File that does not exist.
        if (!FileGenerator.generate(mappingFilePath).exists())
        {
            mappingFilePath = VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator
                    + PANEL_PATH + File.separator + "entitymapping" + File.separator + "entityMapping.xml";
        }

        return FileGenerator.generate(mappingFilePath);
    }

}
