/*
 * Registers ASN attribute print settings from configuration files. register() looks in the
 * conf/qasnlog folder under the application path, keeps only names ending in .cfg and hands each
 * file to AsnUtil.regPrintAsnAttr. A missing folder, or a folder with no matching files, is logged
 * as an error and nothing is registered.
 */
package com.huawei.vmf.adapter.framework.devicereplylog;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.FilenameFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsnLogInfoFileRegister {
  private static final Logger LOGGER = LoggerFactory.getLogger(AsnLogInfoFileRegister.class);

  public void register() {
    // file filter which filters the file name end with .cfg.
    FilenameFilter cfgFilenameFilter = (dir, name) -> name.endsWith(".cfg");

    // find path
    String filepath = ProcessInfoHelper.APP_PATH + File.separator + "conf" + File.separator
        + "qasnlog";
    File path = FileGenerator.generate(filepath);

    // register asn attribute
    if (path.exists()) {
      // get all files
      File[] filelist = path.listFiles(cfgFilenameFilter);
      if (null == filelist || 1 > filelist.length) {
        if (LOGGER.isErrorEnabled()) {
          LOGGER.error(
              "Could not find asn config file under: " + CommonUtil.getRelativePath(filepath));
        }
        return;
      }

      for (File file : filelist) {
        AsnUtil.regPrintAsnAttr(file);
      }
    } else if (LOGGER.isErrorEnabled()) {
      LOGGER.error("Could not find asn config directory: " + CommonUtil.getRelativePath(filepath));
    }
  }
}
