/*
 * Stores a new time format. It reads the type and name from the first input row, hands the name to
 * TETimeTocalizationSwitchBean, then rewrites the formatType and formatName texts of the first
 * timeformat element in timeformat.xml. The path is resolved the same way as in
 * TEQueryTimeFormatBean, and the rewrite goes through a temporary file that is moved over the
 * original. The caller learns the outcome only from the error message set on the returned
 * Datainterface.
 */
package com.huawei.nglct.util.datetime;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * Set the time format the user wanted.
 * 
 */
public class TESetTimeFormatBean implements TENEListInterface {

    private static final String TIME_FORMAT_FILE_NAME = "timeformat.xml";

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc,
                                          Datainterface inputData,
                                          String ipAddress) {
        Datainterface outputData = new Datainterface();
        try {
            // Only the first row is read, and both params are needed; any exception from these
            // lookups is logged below and leaves the output with no error message.
            RowParams rows = inputData.getBussinessParams().getRowParams(0);
            String newFormatType = rows.getParam("timeformattype").getValue();
            String newFormatName = rows.getParam("timeformatname").getValue();
            // The name reaches the switch bean before the file is written, so that bean holds the
            // new name even when setTimeFormat then returns false.
            TETimeTocalizationSwitchBean.setTimeFormatStr(newFormatName);
            // A false result, meaning the XML could not be read, updated or saved, maps to error
            // message code 2; success maps to code 0.
            if (!setTimeFormat(newFormatType, newFormatName)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("TESetTimeFormatBean.subFuncProcessed() fail!", e);
        }
        return outputData;
    }

    /**
     * Same resolution as the query bean: the bundle config path plus CONFIG_PROFILE_PATH when no
     * writable directory is set, else the user-specified config directory.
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

    /**
     * Returns true only after the updated document has been written and moved into place; any
     * exception on the way is logged and turned into false. The formatType and formatName elements
     * must already have a text child, because only that child's value is replaced and no nodes are
     * created.
     */
    private boolean setTimeFormat(String newFormatType, String newFormatName) {
        String filePath = getTimeFormatFile();
        Document doc = null;
        try {
            File file = new File(filePath);
            doc = TEParseXMLFile.parseFile(file.toURL().openStream());
            NodeList timeFormatNodeList = doc.getElementsByTagName("timeformat");

            Element timeFormat = (Element) timeFormatNodeList.item(0);
            timeFormat.getElementsByTagName("formatType")
                    .item(0)
                    .getFirstChild()
                    .setNodeValue(newFormatType);
            timeFormat.getElementsByTagName("formatName")
                    .item(0)
                    .getFirstChild()
                    .setNodeValue(newFormatName);
            // The transform writes a temporary file, which then replaces the original file.
            TransformerFactory tFactory = TransformerFactory.newInstance();
            // Blocking external DTD and stylesheet access keeps the transformer from fetching
            // outside resources while it serialises.
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer transformer = tFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            // Serialising to a .tmp sibling first means the original is replaced only after a
            // complete write; if transform throws, timeformat.xml is left as it was.
            File tmpFile = new File(filePath + ".tmp");
            // Try-with-resources closes the stream before the move, so every byte is flushed to
            // the temp file before it replaces the original.
            try (FileOutputStream out = new FileOutputStream(tmpFile)) {
                StreamResult result = new StreamResult(out);
                transformer.transform(source, result);
            }
            // REPLACE_EXISTING lets the move overwrite the existing timeformat.xml instead of
            // failing because the target exists.
            Files.move(tmpFile.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("TESetTimeFormatBean.setTimeFormat() fail!", e);
            return false;
        }
        return true;
    }

}
