/*
 * Loads device reply log settings: registerLogXpath scans the devicereplylog folder under the
 * mediation plugin's conf directory for .xml files and parses each one in turn. In each file the
 * root element's name attribute becomes the feature name, and the trimmed text of every xpath
 * element becomes one path. The non-empty paths are registered for that feature with
 * DeviceReplyLogMgr. A missing folder, an empty folder or a file with no usable paths is only
 * logged as a warning.
 */
package com.huawei.vmf.adapter.framework.devicereplylog;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.GlobalConstants;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * register sub-function information
 *
 */
public class RpcLogInfoRegister {
  private static final String
      DEVICE_REPLY_LOG_FILEPATH =
      GlobalConstants.QAT_ROOT_DIR + File.separator + "plugins" + File.separator +
          "com.huawei.vmf.adapter.mediation" + File.separator + "conf" + File.separator +
          "devicereplylog";
  /**
   * One reader belongs to each instance and is reused for every file that parseConfigFile reads.
   */
  private SAXReader reader = XmlUtil.newSAXReader();

  private static final Logger LOGGER = LoggerFactory.getLogger(RpcLogInfoRegister.class);

  public void registerLogXpath() {
    File folder = FileGenerator.generate(DEVICE_REPLY_LOG_FILEPATH);
    if (!folder.exists()) {
      LOGGER.warn("devicereplylog folder has no exists!");
      return;
    }
    // file filter which filters the file name end with .xml.
    FilenameFilter xmlFilenameFilter = (dir, name) -> name.endsWith(".xml");

    File[] fileList = folder.listFiles(xmlFilenameFilter);

    if (null == fileList || 0 == fileList.length) {
      LOGGER.warn("devicereplylog folder is empty!");
      return;
    }

    //parse every XML format file and register attribute
    for (File file : fileList) {
      parseConfigFile(file);
    }
  }

  private void parseConfigFile(File file) {
    Document funcnodeDoc;
    FileInputStream input = null;
    try {
      input = FileUtils.openInputStream(file);
      funcnodeDoc = this.reader.read(input);
      Element rootEls = funcnodeDoc.getRootElement();
      String featureName = rootEls.attributeValue("name");
      // The //xpath expression matches xpath elements at any depth, not only direct children of
      // the root.
      List<Node> xpathEles = funcnodeDoc.selectNodes("//xpath");
      List<String> featureXpathList = new ArrayList<>(xpathEles.size());
      for (Node xpathFile : xpathEles) {
        Element xpath = (Element) xpathFile;
        String featureXpath = xpath.getTextTrim();
        if (null != featureXpath && !"".equals(featureXpath)) {
          featureXpathList.add(featureXpath);
        }
      }
      if (featureXpathList.isEmpty()) {
        LOGGER.warn("The content of {} is empty! filename = {}", featureName, file.getName());
        return;
      }
      DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara(featureName, featureXpathList);

    } catch (DocumentException | IOException e) {
      LOGGER.warn("read the config file of RPC log failed! filename = {}", file.getName());
    } finally {
      // Closing here releases the stream on success, on the early return for an empty path list
      // and on failure.
      try {
        if (input != null) {
          input.close();
        }
      } catch (IOException e) {
        LOGGER.warn("colse FileInputStream failed!");
      }
    }
  }
}
