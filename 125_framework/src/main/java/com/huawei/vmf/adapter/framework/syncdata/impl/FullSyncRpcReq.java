/*
 * Full-sync request whose content comes from an XML entry inside a zip file, not from the text
 * handed to the constructor. getFeatureReqText checks the zip's path, size and suffix, then opens
 * it and reads the named entry with the entry's own charset. For each FeatureName it cuts out the
 * matching root element and returns them as a map. A fragment counts as complete only when
 * hasValidateXML can parse it. The stream and zip are closed in finally whether reading succeeds
 * or not.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.common.util.VmfFileUtil;
import com.huawei.vmf.netconf.datadefination.ReqCmd;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.stream.XMLInputFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RPC请求命令
 * 
 */
public class FullSyncRpcReq
    extends ReqCmd
{
    
    /**
     * 日志记录器
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FullSyncRpcReq.class);
    
    /**
     * 压缩文件路径
     */
    private String zipFilePath;
    
    /**
     * 压缩文件中XML文件名称
     */
    private String zipEntryFileName;
    
    /**
     * 构造函数,传入压缩文件的路径和待同步的xml文件名称
     * 
     * @param rpcReq rpc
     * @param zipFilePath 压缩文件路径
     * @param zipEntryFileName 待同步的xml文件名称
     */
    public FullSyncRpcReq(String rpcReq, String zipFilePath, String zipEntryFileName)
    {
        // rpcReq is not forwarded; the base command is built with nulls and false.
        super(null, null, false);
        this.zipFilePath = zipFilePath;
        this.zipEntryFileName = zipEntryFileName;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("FULL_SYNC FullSyncRpcReq zipFilePath=");
        builder.append(CommonUtil.getRelativePath(zipFilePath));
        builder.append(", zipEntryFileName=");
        builder.append(zipEntryFileName);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * 获取<featureName,xmlReqContent>的Map
     * 
     * @return 返回map<featureName, xmlReqContent>的Map
     */
    public Map<FeatureName, String> getFeatureReqText()
    {
        ZipFile zipFile = null;
        InputStream inputStream = null;
        ZipEntry zipEntry = null;
        Map<FeatureName, String> featuresReqMap = new HashMap<FeatureName, String>();
        try
        {
        	// These checks throw IllegalStateException, which is not caught here and reaches the
        	// caller; only IOException is caught below.
        	if (!FileGenerator.isValidedPath(zipFilePath))
        	{
        		throw new IllegalStateException("the zip file's path is invalided !");
        	}
        	
        	FileGenerator.validateSize(zipFilePath);
        	if (!VmfFileUtil.checkZipFilesSuffix(zipFilePath))
            {
            	throw new IllegalStateException("the zip entry's type is invalided !");
            }
        	
            zipFile = new ZipFile(zipFilePath);
            zipEntry = zipFile.getEntry(zipEntryFileName);
            // A missing entry name is rejected here before a stream is opened.
            VMFAssertNull.validateNullObject(zipEntry);
            FileGenerator.validateFileName(zipEntry.getName(), ".");
            inputStream = zipFile.getInputStream(zipEntry);
            // The charset is looked up from the zip entry, so files in different encodings are
            // decoded correctly.
            String encoding = FileUtil.getCharSetNameFromZipFile(zipFile, zipEntryFileName);
            String fileContent = FileUtil.readFile(inputStream, encoding);
            for (FeatureName featureName : FeatureName.values())
            {
                // The begin tag ends with a space, so it matches only a root written with
                // attributes, such as "<root a=...>", and not a bare "<root>".
                String featureBeginTag = "<" + featureName.getFeatureRootName() + " ";
                String featureEndTag = "</" + featureName.getFeatureRootName() + ">";
                if (fileContent.contains(featureBeginTag) && fileContent.contains(featureEndTag))
                {
                    int beginIndex = fileContent.indexOf(featureBeginTag);
                    // The first begin tag is paired with the first end tag. A nested element of
                    // the same name would therefore close too early, and that is what the retry
                    // loop handles.
                    int endIndex = fileContent.indexOf(featureEndTag) + featureEndTag.length();

                    String featureReqContent = fileContent.substring(beginIndex, endIndex);
                    
                    // 内容无法解析时向后扩展到下一个结束标签，最多尝试10次
                    for (int time = 0; (!hasValidateXML(featureReqContent)) && time < 10; time++)
                    {
                        // Each retry moves the end past the next end tag found after the current
                        // end. After 10 failed tries the last fragment is stored even if it still
                        // does not parse.
                        endIndex = fileContent.indexOf(featureEndTag, endIndex) + featureEndTag.length();
                        featureReqContent = fileContent.substring(beginIndex, endIndex);
                    }
                    
                    // One entry per feature; features whose tags are not both present are left out
                    // of the map.
                    featuresReqMap.put(featureName, featureReqContent);
                }
            }
        }
        catch (IOException e)
        {
            // After an IOException the map built so far, possibly empty, is still returned.
            LOGGER.error("FULL_SYNC get full sync zip file content error. zipEntryFileName= {}, zipFilePath= {}, {}",
                zipEntryFileName,
                CommonUtil.getRelativePath(zipFilePath),
                e.getMessage());
        }
        finally
        {
            // The stream is closed before the zip, and close failures are only logged, so the map
            // is still returned.
            if (null != inputStream)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(
                        "FULL_SYNC get full sync zip file content close inputStream error. zipEntryFileName= {}, zipFilePath= {}, {}",
                        zipEntryFileName,
                        CommonUtil.getRelativePath(zipFilePath),
                        e);
                }
            }
            if (null != zipFile)
            {
                try
                {
                    zipFile.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(
                        "FULL_SYNC get full sync zip file content close zipFile error. zipEntryFileName= {}, zipFilePath= {} ,{}",
                        zipEntryFileName,
                        CommonUtil.getRelativePath(zipFilePath),
                        e);
                }
            }
        }
        return featuresReqMap;
    }
    
    /**
     * 
     * @param featureReqContent featureReqContent
     * @return boolean 是否可成功解析featureReqContent
     */
    private boolean hasValidateXML(String featureReqContent)
    {
        try
        {
            // A new factory is made on every call, and any exception from parsing means the
            // fragment is treated as incomplete.
            XMLInputFactory factory = XmlUtil.newXMLInputFactory();
            NodeFactory.parse(factory, featureReqContent);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }
}
