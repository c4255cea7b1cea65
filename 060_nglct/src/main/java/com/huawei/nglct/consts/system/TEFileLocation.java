/*
 * Exposes the full path of trans_ems.cfg as a constant, worked out once from the IMAP environment
 * path when this interface is first initialised.
 */
package com.huawei.nglct.consts.system;

import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;

/**************************************************************
 * @Title: TEFileLocation
 * @Description: 针对NGLCT文件路径的常量类,若NGLCT模块牵涉的文件在TEFileConsts中没有，则加在本类中
 *************************************************************/
public interface TEFileLocation {

    /**
     * This path starts from the IMAP environment path, whereas Environment.emscfgfile starts from
     * APP_ROOT, so the two are equal only when both roots are the same.
     */
    String EMS_CFG_FILE = TESystemUtil.getIMAPEnvironment() + File.separator + "rtsp"
            + File.separator + "cbb_trans" + File.separator + "etc/oss_cfg/trans/core/conf/trans_ems.cfg";
}
