package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.parser.ParserConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ConfigPathUtil, gets the URL path and physical file path of the panel
 * configuration files
 * 
 */
public class ConfigPathUtil {

    /**
     * get the physical directory of the configuration files of a device
     */
    public static String getConfigFileDirectory(String deviceType,String deviceVersion) {
        String directory;
        // Independent mode reads from the DL root, otherwise from the JC root; the other path
        // methods follow the same split.
        if(GlobalData.isIndependence()){
            directory = PanelConstants.QATROOT_DL+ ParserConstants.CONFIGFILE_DEVICEROOT + File.separator+deviceType+File.separator+deviceVersion;
        }else{
            directory = PanelConstants.QATROOT_JC+ ParserConstants.CONFIGFILE_DEVICEROOT + File.separator+deviceType+File.separator+deviceVersion;
        }
        return directory;
    }
    
    /**
     * get the physical path of the configuration files
     */
    public static String getConfigFilePath(String deviceType,String deviceVersion,String chassisType) {
        String directory = getConfigFileDirectory(deviceType,deviceVersion);
        return directory+File.separator+ chassisType+".xml";
    }
    
    /**
     * get the default configuration file directory
     */
    public static String getDefaultConfigFileDir() {
        String dir = null;
        if(GlobalData.isIndependence()){
            dir = PanelConstants.QATROOT_DL+ ParserConstants.CONFIGFILE_DEFAULTROOT + File.separator+"default";
        }else{
            dir = PanelConstants.QATROOT_JC+ ParserConstants.CONFIGFILE_DEFAULTROOT + File.separator+"default";
        }
        return dir;
    }
    
    /**
     * get the physical root directory of the panel package of a device
     */
    public static String getPkgRootDirectory(String deviceType,String deviceVersion) {
        String pkgRoot;
        if(GlobalData.isIndependence()){
            pkgRoot = PanelConstants.QATROOT_DL+ ParserConstants.PANELPKGROOT + File.separator+deviceType+File.separator+deviceVersion+File.separator+"panel";
        }else{
            // Outside independent mode the package lives under the PNP directory, not the QAT
            // root.
            pkgRoot = PnpConstants.PNP_DIR+ File.separator+deviceType+File.separator+deviceVersion+File.separator+"panel";
        }
        return pkgRoot;
    }
    
    /**
     * get the physical path and URL path of a configuration file according to
     * the input parameter
     */
    public static List<String> getAppPath(String deviceType,String deviceVersion,String chassisType) {
        List<String> pathLst = new ArrayList<String>();
        String appURLPath = null;
        String appPath = null;
        String path = null;
        File f = null;
        path = getConfigFilePath(deviceType,deviceVersion,chassisType);
        f = FileGenerator.generate(path);
        // The device file is used only if it exists and its canonical path stays inside the device
        // config root, so '..' in the type, version or chassis cannot escape it.
        if (f.exists() && isInsideDirectory(getDeviceConfigRoot(), f))
        {
            appURLPath = getURLPath(deviceType,deviceVersion,chassisType);
            appPath = getConfigFilePath(deviceType,deviceVersion,chassisType);
        }
        else
        {
            // Fallback order: device file, then default/<chassisType>.xml, then
            // default/default.xml.
            path = getDefaultConfigFileDir()  +"/" + chassisType + ".xml";
            f = FileGenerator.generate(path);
            // default.xml is returned without checking that it exists.
            if(!f.exists() || !isInsideDirectory(getDefaultConfigFileDir(), f)){
                appURLPath =defaultURLPath()  +"/" + "default.xml";
                appPath =  getDefaultConfigFileDir()+File.separator + "default.xml";
            }else {
                appURLPath =defaultURLPath()  +"/" + chassisType + ".xml";
                appPath =  getDefaultConfigFileDir()+File.separator + chassisType + ".xml";
            }
        }
        pathLst.add(appURLPath);
        pathLst.add(appPath);
        return pathLst;
    }

    /**
     * get the physical root directory of the device configuration files
     */
    private static String getDeviceConfigRoot() {
        if(GlobalData.isIndependence()){
            return PanelConstants.QATROOT_DL+ ParserConstants.CONFIGFILE_DEVICEROOT;
        }
        return PanelConstants.QATROOT_JC+ ParserConstants.CONFIGFILE_DEVICEROOT;
    }

    /**
     * check whether a file lies below the given directory
     */
    private static boolean isInsideDirectory(String baseDir, File file) {
        try {
            String base = FileGenerator.generate(baseDir).getCanonicalPath();
            // A trailing separator keeps a sibling such as "rootX" from passing the prefix test
            // for "root".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * get the URL directory of the configuration files of a device
     */
    public static String getURLDirctory(String deviceType,String deviceVersion) {
        return "/panelconfigfile/device/"+deviceType+"/"+deviceVersion;
    }
    
    /**
     * get the URL path of a configuration file
     */
    public static String getURLPath(String deviceType,String deviceVersion,String chassisType) {
        String configURLDir = getURLDirctory(deviceType,deviceVersion);
        return configURLDir + "/" + chassisType+".xml";
    }
    
    /**
     * get the URL path of default configuration file
     */
    public static String defaultURLPath() {
        return  "/panelconfigfile/default";
    }
}
