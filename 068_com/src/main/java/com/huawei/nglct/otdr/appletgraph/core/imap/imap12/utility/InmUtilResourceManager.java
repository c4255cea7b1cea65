/*
 * Static access to this package's localized strings and icons; the private constructor keeps the
 * class from being instantiated.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;

import java.io.File;

import javax.swing.Icon;

/**
 * 描述：InmUtilResourceManager为资源访问类.
 *
 */

public class InmUtilResourceManager {
    /**
     * 资源读取文件对象.
     */
    private static TEMarineResourceUtil strEesUtil = TEMarineResourceUtil.getInstance(
        "res" + File.separator +"imap12"+ File.separator+ "stringresource_"
            + TESystemMgr.getInstance().getLanguage() + ".ini");


    private static final String IconFileName =  "imap12/util/resources/iconresource.ini";
    
    private static final String IconAreaName = "icon_resource";

    private InmUtilResourceManager() {
    }

    /**
     * 根据KEY读取资源文件中的字符串.
     * 
     * @param sKey
     *            : String 字符串对应的key.
     * 
     * @return: String 字符串 
     */
    public static String getString(final String sKey) {
        // Strings come from res/imap12/stringresource_<language>.ini, whose language suffix is
        // read once when the class loads, so a later language change is not picked up.
        return strEesUtil.getString(sKey);
    }

    /**
     * 返回Icon类型的图标.
     * 
     * @param sKey
     *            String 图标对应的key.
     * 
     * @return: icon对象 
     */
    public static Icon getIcon(String sKey) {
        // Icons are looked up in the icon_resource section of one fixed ini file through
        // InmResourceManager.
        return InmResourceManager.getIcon(IconFileName, IconAreaName, sKey);
    }
}
