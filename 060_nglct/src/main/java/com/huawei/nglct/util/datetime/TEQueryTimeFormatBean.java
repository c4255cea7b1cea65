/*
 * Answers a query for the stored time format by reading the first timeformat element of
 * timeformat.xml and returning its formatType and formatName texts as one row of business params.
 * The path is worked out again on each call by getTimeFormatFile. TESetTimeFormatBean resolves and
 * writes the same file, so a query returns whatever that bean last saved.
 */
package com.huawei.nglct.util.datetime;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * Query the time format which the user set before.
 * 
 */
public class TEQueryTimeFormatBean implements TENEListInterface {
    private static final String TIME_FORMAT_FILE_NAME = "timeformat.xml";

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc,
                                          Datainterface inputData,
                                          String ipAddress) {
        Datainterface outputData = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        RowParams rows = new RowParams();
        try {
            String vFormatType = "";
            String vFormatName = "";
            // The file is located afresh on every query, so a change to the user-specified
            // directories takes effect without restarting.
            String filePath = getTimeFormatFile();
            Document doc = null;
            try {
                File file = new File(filePath);
                doc = TEParseXMLFile.parseFile(file.toURL().openStream());
                NodeList timeFormatNodeList = doc.getElementsByTagName("timeformat");

                // Only the first timeformat element is read, and only the first child of its
                // formatType and formatName elements. A missing element, or one with no text
                // child, throws and lands in the catch below.
                Element timeFormat = (Element) timeFormatNodeList.item(0);
                vFormatType = timeFormat.getElementsByTagName("formatType")
                        .item(0)
                        .getFirstChild()
                        .getNodeValue();
                vFormatName = timeFormat.getElementsByTagName("formatName")
                        .item(0)
                        .getFirstChild()
                        .getNodeValue();
                // Both values must be non-empty; otherwise the output carries the error message
                // for code 2 and no row params.
                if (TEStringUtils.isEmpty(vFormatType)
                    || TEStringUtils.isEmpty(vFormatName)) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    return outputData;
                }
                // The row keys differ from the XML tags: formatType is returned under timeformat,
                // while formatName keeps its own name.
                rows.addParam(new Param("timeformat", vFormatType));
                rows.addParam(new Param("formatName", vFormatName));
                businessParams.addRowParams(rows);
                outputData.setBussinessParams(businessParams);
                return outputData;
            }
            catch (Exception e) {
                // Read and parse failures are only logged; control falls through to return
                // outputData with no params and no error message set.
                TELogFactory.getNormalLogger()
                        .error("TEQueryTimeFormatBean.setTimeFormat() fail!", e);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("TEQueryTimeFormatBean.subFuncProcessed() fail!", e);
        }
        return outputData;
    }

    /**
     * When the user-specified writable directory is empty, the path is the bundle's read-write
     * config path, a separator, then CONFIG_PROFILE_PATH joined straight to the file name.
     * Otherwise the file sits directly in the user-specified config directory.
     */
    private String getTimeFormatFile() {
        // 获取用户自定义的可写目录
        String dir = TESystemUtil.getUserSpecifedWritableDir();

        if (dir.isEmpty()) {
            String rwCfgFilePath = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class,
                    "");

            StringBuffer filePath = new StringBuffer(rwCfgFilePath).append(File.separator)
                    .append(TEPathManager.CONFIG_PROFILE_PATH)
                    .append(TIME_FORMAT_FILE_NAME);

            return (filePath.toString());
        }
        else {
            // 使用用户指定的配置目录。
            String filePath = TESystemUtil.getUserSpecifedConfDir() + File.separator
                              + TIME_FORMAT_FILE_NAME;
            return filePath;
        }
    }
}
