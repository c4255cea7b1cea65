/*
 * Builds static parameter templates for end-to-end features by reading one XML file per requested
 * feature name from the capability directory of each device adaptation label. For every label,
 * getArgDescFromDocument walks the DESC elements of each feature file and turns each PARA under
 * them into an argument description. The evaluate methods fill the optional VALUE fields, falling
 * back to empty bytes or 0. A label whose processing throws is logged and omitted, and the overall
 * result reports whether all, some or none of the labels succeeded.
 */
package com.huawei.vmf.adapter.framework.capability.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnArgDescribe;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnCharacterArgDesc;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnStaticDevArgDesc;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnDeviceAdaptLabel;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnDeviceAdaptLabelList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.capability.E2ECapabilityInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public class QGetStaticDevArgDescTask
    extends AbstractQTask<QAsnGetStaticDevArgDescReq, QAsnGetStaticDevArgDescRsp>
{

    /**
     * Appended to a feature name to form the name of its capability file.
     */
    private static final String XML_POSTFIX = ".xml";

    @Override
    protected void executeTask(QAsnGetStaticDevArgDescReq req, QAsnGetStaticDevArgDescRsp rsp, Task task)
    {
        rsp.result.result = 0;

        QAsnDeviceAdaptLabelList devAdaptLabelList = req.devAdaptLabelList;
        QAsnStrList strList = req.characterList;
        boolean hasFail = false;
        boolean hasSuccess = false;
        for (Object elem : devAdaptLabelList)
        {
            QAsnDeviceAdaptLabel devAdapterLable = (QAsnDeviceAdaptLabel)elem;
            String lableStr = AsnUtil.strValue(devAdapterLable.devAdaptLabel);
            // A new descriptor per label means entries added before an exception are discarded
            // with it rather than sent.
            QAsnStaticDevArgDesc desc = new QAsnStaticDevArgDesc();
            try
            {
                getArgDescFromDocument(desc, lableStr, strList);
            }
            catch (VMFException e)
            {
                hasFail = true;
                getLogger().error("getArgDescFromDocument error.lableStr:" + lableStr + ",strList=" + strList, e);
                continue;
            }
            // The label is echoed from the request's bytes, so the response can be matched to the
            // label asked for.
            desc.devAdaptLabel = devAdapterLable.devAdaptLabel;
            rsp.staticArgDescList.add(desc);
            hasSuccess = true;
        }

        // An empty label list sets neither flag, so the result stays 0; one failure among several
        // labels gives 1107499879, and failure of every label gives 1107499878.
        if (hasFail && hasSuccess)
        {
            rsp.result.result = 1107499879;
        }
        else if (hasFail)
        {
            rsp.result.result = 1107499878;
        }
        else
        {
            rsp.result.result = 0;
        }
    }

    /**
     * Reads the Default VALUE as UTF-8 bytes; without that element the field is an empty array.
     */
    private void evaluateDefault(Element argE, QAsnArgDescribe desc)
    {
        Element e = (Element)argE.selectSingleNode("VALUE[@type='Default']");
        if (e != null)
        {
            desc.defaultValue = e.attributeValue("value").getBytes(StandardCharsets.UTF_8);
        }
        else
        {
            desc.defaultValue = new byte[0];
        }
    }

    /**
     * Only the exact text "0" yields 0; any other value, such as "1" or "false", yields 1, and a
     * missing element yields 0.
     */
    private void evaluateIsOptional(Element argE, QAsnArgDescribe desc)
    {
        Element e = (Element)argE.selectSingleNode("VALUE[@type='isOptional']");
        if (e != null)
        {
            desc.isOptional = e.attributeValue("value").equals("0") ? 0 : 1;
        }
        else
        {
            desc.isOptional = 0;
        }
    }

    /**
     * Range is passed on as raw text bytes, and no bounds are parsed here.
     */
    private void evaluateRange(Element argE, QAsnArgDescribe desc)
    {
        Element e = (Element)argE.selectSingleNode("VALUE[@type='Range']");
        if (e != null)
        {
            desc.range = e.attributeValue("value").getBytes(StandardCharsets.UTF_8);
        }
        else
        {
            desc.range = new byte[0];
        }
    }

    /**
     * Non-numeric or empty text falls back to 0 through parseInt.
     */
    private void evaluateRwMode(Element argE, QAsnArgDescribe desc)
    {
        Element e = (Element)argE.selectSingleNode("VALUE[@type='rwMode']");
        if (e != null)
        {
            desc.rwMode = parseInt(e.attributeValue("value"), 0);
        }
        else
        {
            desc.rwMode = 0;
        }
    }

    /**
     * Both an empty value and one that is not a whole number give a step of 0.
     */
    private void evaluateStep(Element argE, QAsnArgDescribe desc)
    {
        Element e = (Element)argE.selectSingleNode("VALUE[@type='step']");
        if (e != null)
        {
            desc.step = e.attributeValue("value").equals("") ? 0 : parseInt(e.attributeValue("value"), 0);
        }
        else
        {
            desc.step = 0;
        }
    }

    /**
     * Unit text is copied as UTF-8 bytes, or left empty when absent.
     */
    private void evaluateUnit(Element argE, QAsnArgDescribe desc)
    {
        Element e = (Element)argE.selectSingleNode("VALUE[@type='Unit']");
        if (e != null)
        {
            desc.unit = e.attributeValue("value").getBytes(StandardCharsets.UTF_8);
        }
        else
        {
            desc.unit = new byte[0];
        }
    }

    /**
     * Adds one QAsnCharacterArgDesc to asn for each DESC element found across the requested
     * feature files. A feature file that lies outside the label's directory, is not found, or
     * yields no parsed document is logged at info level and skipped. Such names therefore never
     * count as a failure for the label.
     */
    private void getArgDescFromDocument(QAsnStaticDevArgDesc asn, String devAdapterLabel, QAsnStrList strList)
        throws VMFException
    {
        E2ECapabilityInfo e2eCapabilityInfo = new E2ECapabilityInfo(devAdapterLabel);
        String e2eCapabilityInfoDirPath = FileUtil.getFilePath(e2eCapabilityInfo.getE2ECapabilityInfoDir());
        for (Object str : strList)
        {
            // Each entry of characterList is raw bytes, decoded to the feature name used as the
            // file's base name.
            String e2eFeatureName = StringUtil.globalString((byte[])(byte[])str);
            String e2eFeatureCapFilePath = e2eCapabilityInfoDirPath + 
                    File.separator + e2eFeatureName + XML_POSTFIX;
            // A name with path segments such as "../other" would resolve outside the directory;
            // such names are skipped before the file is opened.
            if (!isInsideDir(e2eCapabilityInfoDirPath, e2eFeatureCapFilePath))
            {
                getLogger().info("E2E feature capability file is not in capability directory. featureName = {}."
                        + e2eFeatureName);
                continue;
            }
            if (!FileGenerator.generate(e2eFeatureCapFilePath).exists())
            {
                getLogger().info("E2E feature capability file is not exist. fileName = {}."
                        + CommonUtil.getRelativePath(e2eFeatureCapFilePath));
                continue;
            }
            // 文档
            Document doc = XmlParser.parse(e2eFeatureCapFilePath);
            if (null == doc)
            {
                getLogger().info("E2E feature capability file is not exist. filePath = {}."
                        + CommonUtil.getRelativePath(e2eFeatureCapFilePath));
                continue;
            }
            Element root = doc.getRootElement();
            // The "//DESC" expression matches DESC elements at any depth of the document, not only
            // children of the root.
            List<Node> descNodes = root.selectNodes("//DESC");
            for (Node descNode : descNodes)
            {
                Element descElem = (Element)descNode;
                QAsnCharacterArgDesc arg = new QAsnCharacterArgDesc();
                arg.characterName = descElem.attributeValue("descname").getBytes(StandardCharsets.UTF_8);
                
                // The leading "." keeps the search inside this DESC, so parameters of other DESC
                // elements are not mixed in.
                List<?> args = descElem.selectNodes(".//PARAS/PARA");
                for (Object para : args)
                {
                    Element argE = (Element)para;
                    QAsnArgDescribe desc = new QAsnArgDescribe();
                    desc.name = argE.attributeValue("name").getBytes(StandardCharsets.UTF_8);
                    desc.type = argE.attributeValue("type").getBytes(StandardCharsets.UTF_8);
                    
                    evaluateIsOptional(argE, desc);
                    evaluateRwMode(argE,desc);
                    evaluateRange(argE,desc);
                    evaluateDefault(argE,desc);
                    evaluateStep(argE,desc);
                    evaluateUnit(argE,desc);
                    
                    arg.argDescList.add(desc);
                }
                asn.charArgDescList.add(arg);
            }
        }
    }

    /**
     * Both paths are canonicalized, which resolves "." and ".." segments. The separator is
     * re-appended to the base so that a sibling such as /capX/a.xml is not taken as inside /cap.
     * With dirPath /cap, /cap/../etc/a.xml resolves to /etc/a.xml and is rejected. An IOException
     * counts as outside.
     */
    private static boolean isInsideDir(String dirPath, String filePath)
    {
        try
        {
            String base = new File(dirPath + File.separator).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(prefix);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Returns defaultV for empty or unparsable text; for example, "12" gives 12 and "1.5" gives
     * defaultV.
     */
    private int parseInt(String ss, int defaultV)
    {
        if (StringUtil.isEmpty(ss))
        {
            return defaultV;
        }
        try
        {
            return Integer.parseInt(ss);
        }
        catch (NumberFormatException e)
        {
            return defaultV;
        }
    }

}
