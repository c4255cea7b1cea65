/*
 * Resolves where a network element's resource file lives in the nemgr package tree, based on the
 * element's type and software version, and which bundle holds it. A lookup starts in a
 * version-specific directory. When the file is missing from the bundle, it climbs the
 * parent-version chain kept by the shared versionRelation bean, then falls back to domain-level
 * and common directories. Overloads that take an NE id first fetch that element's type and host
 * version, then delegate. getQXandFuncFilePath instead gathers every existing candidate along the
 * chain as bundle-and-path pairs.
 */
package com.huawei.nglct.util.io;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.TEVersionRelationBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取当前网元文件路径.如果当前不存在,则获取上一版本的文件.
 * 
 */
public class TEGetFilePath {

    /**
     * Shared by all lookups. gerParentVersion yields a single parent version and drives the
     * recursive fallbacks, while getParentVersion yields a list that is used only when collecting
     * candidates.
     */
    private static TEVersionRelationBean versionRelation =
            TEVersionRelationBean.getInstance();
    
    
    /**
     * Only static members, so no instances are made.
     */
    private TEGetFilePath() {
    }


    /**
     * 根据网元ID获取文件路径
     * @param neid
     * @param filename
     * @return
     */
	public static String getFilePath(int neid, String filename) {

		// The element's type selects the domain and the bundle, and its host version selects the
		// version subdirectory searched first.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		int neType = ne.getNEType();
		String hostVersion = ne.getHostVersion();

		return getFilePath(neType, hostVersion, filename);
	}


    /**
     * 获取config目录文件路径
     * 
     * @param neType
     *            ， int 设备类型
     * @param hostVersion
     *            ，String 当前版本
     * @param filename
     *            ，String 要读取的文件名
     * @return 返回找到的文件路径。如果没有找到文件则返回为null
     */
    public static String getFilePath(int neType, String hostVersion,
            String filename) {

        String filePath = null;
        // The domain names the directory under nemgr/device. The private four-argument overload
        // may return null when nothing is found.
        String domain = getNEDomain(neType);
        filePath = getFilePath(neType, domain, hostVersion, filename);
        return filePath;
    }

    /**
     * pnp config file path
     * 
     * @param fileType
     * @param filename
     * @return
     */
    public static String getPNPFilePath(String fileType, String filename) {
        // The path is built without any existence check. For example, fileType "a" and filename
        // "b.xml" give conf/a/b.xml on a system whose separator is a slash.
        String filePath = 
                TEPathManager.CONFIG_PROFILE_PATH + fileType + File.separator + filename; 
        return filePath;
    }

    /**
     * 获取config目录文件路径。如果当前目录不存在相应的文件，则尝试去parent目录下获取
     * 
     * @param neType
     * @param hostVersion
     * @param filename
     * @return
     */
    public static String getInheritedFilePath(int neType, String hostVersion,
            String filename) {
        String filePath = null;
        String domain = getNEDomain(neType);
        // This lookup skips the current version entirely and starts from its parent.
        String version = versionRelation.gerParentVersion(neType, hostVersion);

        // A parent equal to the current version is treated as having no parent. The domain root
        // path is then returned without checking that it exists.
        if (null != version && !version.equals(hostVersion)) {

            filePath = getFilePath(neType, domain, version, filename);
        } else {
            filePath =
                    TEPathManager.PACKAGE_PATH + "device" + File.separator + domain + File.separator + filename;
        }

        return filePath;
    }

    /**
     * 获取文件路径，当前版本目录不存在时依次回退到域目录
     * 
     * @param neType
     * @param domain
     * @param hostVersion
     * @param filename
     * @return
     */
    private static String getFilePath(int neType, String domain,
            String hostVersion, String filename) {
        // The order is: the version chain, then nemgr/device/<domain>/<filename>, then, for the
        // tl1ngwdm domain only, nemgr/tl1ngwdm/<filename> and finally
        // nemgr/tl1necommon/<filename>. That last path is returned without a check.
        String filePath = getCurrentFilePath(neType, domain, hostVersion, filename);

        // 获取本地文件路径
        String bundlename = getNEBundleName(neType);
        // getCurrentFilePath may return a path that does not exist, so its result is checked again
        // here, against the bundle named by the unmapped neType.
        File file = TEResourceManager.getFileByName(bundlename, filePath);
        if (null == file || !file.exists()) {
            filePath =
                    TEPathManager.PACKAGE_PATH + "device" + File.separator + domain + File.separator + filename;
            file = TEResourceManager.getFileByName(bundlename, filePath);
            if (null == file || !file.exists()) {
                // This is an exact, case-sensitive match, unlike the equalsIgnoreCase checks
                // further down.
                if (domain.equals("tl1ngwdm")) {
                    filePath =
                            TEPathManager.PACKAGE_PATH + "tl1ngwdm" + File.separator + filename;
                    file = TEResourceManager.getFileByName(bundlename, filePath);
                    if (null == file || !file.exists()) {
                        filePath =
                                TEPathManager.PACKAGE_PATH + "tl1necommon" + File.separator + filename;
                    }
                } else {
                    // For any other domain, null tells the caller that no file was found.
                    filePath = null;
                }
            }
        }
        return filePath;
    }

    private static String getCurrentFilePath(int neType, String domain,
                            String hostVersion, String filename) {
        // The directory is named after the mapped type. For example, if getNeType returns 12 in
        // domain d, the base is nemgr/device/d/ne_12/.
        int shortNeType = 
                TEGetNEDomainVersion.getInstance().getNeType(neType);  
        String filePath = TEPathManager.PACKAGE_PATH + "device"
                + File.separator + domain + File.separator + "ne_"
                + shortNeType + File.separator;
        // For tl1ngwdm, the "device" segment is dropped, giving nemgr/tl1ngwdm/ne_<n>/.
        if (domain.equals("tl1ngwdm")) {
            filePath =
                    TEPathManager.PACKAGE_PATH + domain + File.separator
                            + "ne_" + shortNeType + File.separator;
        }
        
        // 无版本新建网元时，从上一级获取资源文件
        if (null == hostVersion) {
            // With no version known, the file is taken straight from the ne_<n> directory, and the
            // path is returned without an existence check.
            filePath = filePath + filename;           
            return filePath;
        }
        
        // For example, version V2 gives .../ne_<n>/V2/<filename>.
        filePath =
                filePath + hostVersion + File.separator + filename;
        
        // 获取本地文件路径:  .../ne_x/HUAAAA/filename
        // 当前版本为L1版本,资源在L0里获取
        String bundlename = getNEBundleName(shortNeType);
        File file = TEResourceManager.getFileByName(bundlename, filePath);
        // If V2 is missing and its parent is V1, the recursion builds .../ne_<n>/V1/<filename>.
        // The recursion passes shortNeType, so getNeType is applied again to the already mapped
        // type. When no parent remains, the last candidate is returned even if it is absent.
        if (null == file || !file.exists()) {
            String version =
                    versionRelation.gerParentVersion(shortNeType, hostVersion);
            if (null != version && !version.equals(hostVersion)) {
                filePath =
                        getCurrentFilePath(shortNeType, domain, version, filename);
            } 
        }
        return filePath;
    }

    /**
     * 获取config目录文件路径
     * 
     * @param neid
     *            ， int 网元ID
     * @param filename
     *            ，String 要读取的文件名
     * @return 返回找到的文件路径列表
     */
	public static List<String[]> getQXandFuncFilePath(int neid, String filename) {
		// Same NE lookup as in getFilePath, delegating to the type-and-version overload.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		int neType = ne.getNEType();
		String hostVersion = ne.getHostVersion();
		return getQXandFuncFilePath(neType, hostVersion, filename);
	}

    
    
    /**
     * 获取config目录文件路径
     * 
     * @param neType
     *            ， int 设备类型
     * @param hostVersion
     *            ，String 当前版本
     * @param filename
     *            ，String 要读取的文件名
     * @return 返回找到的文件路径列表
     */
    public static List<String[]> getQXandFuncFilePath(int neType,
            String hostVersion, String filename) { 
        // Each entry is {bundle name, path}. Version-chain hits come first, and the domain default
        // comes last.
        List<String[]> fileList = new ArrayList<String[]>();
        String filePath = "";
        String domain = getNEDomain(neType);            
        String bundlename = getNEBundleName(neType);
        
        try {
            // An IOException is logged, and the entries already collected are kept, so the caller
            // still gets a partial list.
            getFilePathes(neType, domain, bundlename, hostVersion, filename, fileList);
        } catch (IOException e){
            TELogFactory.getNormalLogger().error("TEGetFilePath.getQXandFuncFilePath() fail!", e);
        }

        // 至少加上默认的资源文件路径。filePath ："nemgr/device/"+domain+"/"+filename
        filePath =
                TEPathManager.PACKAGE_PATH + "device" + File.separator + domain + File.separator + filename;
        // This path is added only if it exists, so the returned list can be empty.
        if (isFileExist(bundlename, filePath)) {
            fileList.add(new String[] { bundlename, filePath });
        } 
        
        return fileList;
    }

    /**
     * Appends existing candidates to fileList in the order they are checked. It recurses once per
     * parent step, until gerParentVersion returns null or the same version.
     */
    private static void getFilePathes(int neType, String domain,
            String bundlename,String hostVersion, String filename,
            List<String[]> fileList) throws IOException {

        List<String> pVerList = versionRelation.getParentVersion(neType, hostVersion);
        String filePath = "";

        // When a list of parent versions is configured, each listed version is tried directly
        // under the domain directory, with no ne_<n> segment.
        if (null != pVerList && !pVerList.isEmpty()) {

            int len = pVerList.size();
            for (int i = 0; i < len; i++) {
                filePath =
                        TEPathManager.PACKAGE_PATH + "device" + File.separator + domain + File.separator
                                + pVerList.get(i) + File.separator + filename;
                if (isFileExist(bundlename, filePath)) {
                    fileList.add(new String[] { bundlename, filePath });
                } 
            }
            // The recursion continues up the single-parent chain whichever branch ran, so each
            // ancestor is also checked.
            String version = versionRelation.gerParentVersion(neType, hostVersion);
            if (null != version && !version.equals(hostVersion)) {
                getFilePathes(neType, domain, bundlename, version, filename, fileList);
            }
        } else {
            // 无配置上级版本时，使用自己的私有化的资源
            filePath =
                    TEPathManager.PACKAGE_PATH + "device" + File.separator + domain + File.separator
                            + "ne_" + TEGetNEDomainVersion.getInstance().getNeType(neType)
                            + File.separator + hostVersion
                            + File.separator + filename;
            // Here getNeType is applied to the neType this call received; on recursive calls that
            // is still the original type.
            if (isFileExist(bundlename, filePath)) {
                fileList.add(new String[] { bundlename, filePath });
            } 
            String version = versionRelation.gerParentVersion(neType, hostVersion);
            if (null != version && !version.equals(hostVersion)) {
                getFilePathes(neType, domain, bundlename, version, filename, fileList);
            }
        } 
    }

    
    /**
     * 判断某个bundle的某个路径的文件是否存在
     * @param bundlename
     * @param filePath
     * @return
     */
    public static boolean isFileExist(String bundlename, String filePath) {
        // A resource counts as present only when a stream opens and available() is non-zero, so an
        // empty file is treated as missing. Any IOException leaves the result false.
        boolean bExist = false;
        InputStream in = null;
        try {
            in = TEResourceManager.getInputStream(bundlename, filePath);
            if (null != in && 0 != in.available()) {
                bExist = true;
            }
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TEGetFilePath.getQXandFuncFilePath() fail!", e);
        } finally {
            // The stream is opened only to test for the file, so it is always closed here, whether
            // or not an exception occurred.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("TEGetFilePath.getQXandFuncFilePath() fail!", e);
                }
            }
        }
        
        return bExist;
    }

    /**
     * 获取底软最初的版本
     * 
     * @param neType
     * @param verId
     * @return
     */
    public static String getFirstVersion(int neType, String verId) {
        // Uses the same singleton bean that backs versionRelation.
        return TEVersionRelationBean.getInstance().getFirstVersion(neType, verId);
    }

    /**
     * js/css路径读取
     * 
     * @param filePath
     * @return
     */
    public static TEResourceUtil getResource(String filePath) {
        // Delegates with neId 0.
        int neId = 0;
        return getResource(neId, filePath);
    }

    public static TEResourceUtil getResource(int neId, String filePath) {
        // Only the nemgr prefix is added. For example, "js/a.js" becomes nemgr/js/a.js.
        String path = TEPathManager.PACKAGE_PATH + filePath;
        return TEResourceUtil.getInstance(path);
    }

    public static TEResourceUtil getResource(int neId, StringBuffer filePath) {
        return getResource(neId, filePath.toString());
    }

    /**
     * 获取网元所属域
     * 
     * @param neType
     * @return
     */
    public static String getNEDomain(int neType) {
        // Domain is looked up from the full NE type; all domain-based paths in this class depend
        // on it.
        return TEGetNEDomainVersion.getInstance().getDomain(neType);
    }
    
    /**
     * 获取网元bundle包名
     * 
     * @param neType
     * @return
     */
    public static String getNEBundleName(int neType) {
        // Bundle names for version and domain lookups come from here.
        return TEGetNEDomainVersion.getInstance().getBundleName(neType);
    }
    
    /**
     * 获取指定类型的页面资源BundleName
     * @param neType
     * @param bundleType
     * @return
     */
    public static String getNEBundleName(int neType, String bundleType) {
        String domain = getNEDomain(neType);
        // The bundle name is a fixed package prefix followed by domain, an underscore and
        // bundleType. For example, domain d with type "domain" ends in "d_domain".
        String bundleName =
                "com.huawei.weblct." + domain + "_" + bundleType;

        return bundleName;
    }
    
    /**
     * Tries nemgr/<domain>/<filename> in the domain bundle, then a common directory. If neither
     * exists, it returns nemgr/<filename> without a check.
     */
    public static String getDomainFilePath(int neid, String filename) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        int neType = ne.getNEType();
        
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        String filePath =
                TEPathManager.PACKAGE_PATH + domain + File.separator + filename;
        String bundlename = getNEBundleName(neType, "domain");
        File file = TEResourceManager.getFileByName(bundlename, filePath);
        // Here tl1ngwdm is matched ignoring case, and it selects tl1necommon; every other domain
        // falls back to necommon.
        if (null == file || !file.exists()) {
            //组件文件调用两级判断,if树上的是域下面的网元的组件文件，else上的是域common下的组件文件

            if (domain.equalsIgnoreCase("tl1ngwdm")) {
                filePath =  TEPathManager.PACKAGE_PATH
                           + "tl1necommon" + File.separator + filename;
                bundlename = "com.huawei.weblct.tl1necommon";           
            } else {
                filePath =  TEPathManager.PACKAGE_PATH
                           + "necommon" + File.separator + filename;
                bundlename = "com.huawei.weblct.necommon";
            }
            file = TEResourceManager.getFileByName(bundlename, filePath);
            if (null == file || !file.exists()) {
                //组件文件位于nemgr下，去除原来的域目录，直接到nemgr下面找
                filePath =  TEPathManager.PACKAGE_PATH + filename; 
            }
        } 
        return filePath;
    }   
    
    /**
     * Works like getDomainFilePath, but also reports the bundle chosen by appending it to
     * domainbundleName. The caller should pass an empty buffer.
     */
    public static String getDomainFilePathAndBundleName(int neid,
            String filename, StringBuffer domainbundleName) {
    	TENE ne = TENEListMgr.getInstance().getNE(neid);

    	int neType = ne.getNEType();
        
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        String filePath =
                TEPathManager.PACKAGE_PATH + domain + File.separator + filename;
        String bundleName = getNEBundleName(neType, "domain");
        // 对于ASON相关的js，css,特殊处理
        if(filename.indexOf("ason") >= 0){
        	filePath = 
            		TEPathManager.PACKAGE_PATH + "ason" + File.separator + domain + File.separator + filename;
        	bundleName = getNEBundleName(neType, "ason");
        }
        // For tl1ngwdm, the bundle is the domain bundle without a suffix, even for ason files.
        if (domain.equalsIgnoreCase("tl1ngwdm")) {
            bundleName = "com.huawei.weblct." + domain;
        }

        File file = TEResourceManager.getFileByName(bundleName, filePath);
        if (null == file || !file.exists()) {
            // PFE device types in the marine domain share the tl1necommon fallback with tl1ngwdm.
            if (domain.equalsIgnoreCase("tl1ngwdm") 
            		|| ( TENETypeUtil.isPFEDeviceType(neType) && domain.equalsIgnoreCase("marine"))) {
                filePath =  TEPathManager.PACKAGE_PATH
                           + "tl1necommon" + File.separator + filename;
                bundleName = "com.huawei.weblct.tl1necommon";           
            } else {
                filePath =  TEPathManager.PACKAGE_PATH
                           + "necommon" + File.separator + filename;
                bundleName = "com.huawei.weblct.necommon";
            }
            file = TEResourceManager.getFileByName(bundleName, filePath);
            if (null == file || !file.exists()) {
                // The bundle name stays on the common bundle even though the path now points
                // straight under nemgr.
                filePath =  TEPathManager.PACKAGE_PATH + filename; 
            }
        } 
        
        // The buffer is appended to rather than replaced, so any earlier content stays in front of
        // the bundle name.
        domainbundleName.append(bundleName);
        return filePath;
    }
}
