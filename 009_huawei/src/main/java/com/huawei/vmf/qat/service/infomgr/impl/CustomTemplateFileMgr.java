/*
 * Stores custom templates on disk under DEVICE_ROOT_PATH/templet/<devType>/<version>/<lrvrType>.
 * One customdef.xml index there lists each template's name, description, create time and modify
 * time, and each template has its own directory holding <name>.xml with its data. The index for
 * each devType, version and lrvrType combination is parsed once by initTempletInfoXML and kept in
 * templetInfoMap; the metadata methods edit that cached tree and then write the whole tree back to
 * customdef.xml. Template data is not cached, because getCustomTemplate and updateCustomTemplate
 * read and write the data file directly. Every index and data path is built by a helper that
 * passes through checkInTempletRoot, so a name that resolves outside the templet root raises
 * IllegalArgumentException.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.modify.TempletInstanceInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 在此方式下，定义一个customdef.xml实例文件，并在相应的目录下，创建Templet的实例文件
public class CustomTemplateFileMgr extends AbstractCustomTemplateMgr {

    private Logger logger = LoggerFactory.getLogger(CustomTemplateFileMgr.class);

    private MOXMLBuilder moXMLBuilder;

    /**
     * Parsed index trees keyed by getCustomTemplateInfoKey, loaded on first use and then edited in
     * place. modifyCustomTemplateInfo removes its entry after a failed rename so the next call
     * reloads from disk.
     */
    private Map<String, LightMOTree> templetInfoMap = new HashMap<String, LightMOTree>();

    /**
     * Set through setFileProcessor; it is needed by import, add, delete and rename, and by
     * first-time index creation.
     */
    private FileProcessor fileProcessor;

    @Override
    public void importCustomTemplate(final File importTemplateDir, String devType, String version, String lrvrType,
            String templateName) throws QatOperException {
        // The whole import directory is copied into the template's data directory, for example
        // R/templet/D/V1/LR/T/. The index is not touched, so the template is listed only if
        // addCustomTemplateInfo recorded it.
        fileProcessor.copyRecursively(importTemplateDir,
                FileGenerator.generate(getTemplateDataDirPath(devType, version, lrvrType, templateName)));
    }

    @Override
    public void addCustomTemplateInfo(String devType, String version, String lrvrType,
            TempletInstanceInfo templateInfo) {
        String templateInfoKey = getCustomTemplateInfoKey(devType, version, lrvrType);
        LightMOTree moTree = templetInfoMap.get(templateInfoKey);
        if (null == moTree) {
            moTree = initTempletInfoXML(devType, version, lrvrType);
            templetInfoMap.put(templateInfoKey, moTree);
        }

        LightMO rootMO = moTree.getRootMO();
        // The new entry goes into the cached tree first, and the whole tree is then written to
        // customdef.xml.
        rootMO.addChild(generateTemplateInfoMO(templateInfo));

        String templateInfoFilePath = getTemplateInfoXMLPath(devType, version, lrvrType);
        try {
            moXMLBuilder.updateXMLByURL(rootMO, templateInfoFilePath);
        } catch (QatOperException e) {
            // A failure is logged, not thrown, and the template directory below is still created.
            logger.error("Fail to write template info to file:" + CommonUtil.getRelativePath(templateInfoFilePath), e);
        }
        // 创建文件
        File templateDir = FileGenerator.generate(getTemplateDataDirPath(devType, version, lrvrType,
                templateInfo.getName()));

        try {
            // The directory is created first because the empty <name>.xml is created inside it.
            fileProcessor.createDirectory(templateDir);
            fileProcessor.createFile(templateDir, templateInfo.getName() + ".xml");
        } catch (QatOperException e) {
            logger.error("Fail to create template [ " + templateInfo.getName() + "] dir/file.", e);
        }
    }

    @Override
    public boolean isCustomTemplate(String devType, String version, String lrvrType, String templateName) {
        String templateInfoKey = getCustomTemplateInfoKey(devType, version, lrvrType);
        LightMOTree moTree = templetInfoMap.get(templateInfoKey);
        if (null == moTree) {
            moTree = initTempletInfoXML(devType, version, lrvrType);
            templetInfoMap.put(templateInfoKey, moTree);
        }
        // Names match exactly and case-sensitively. templateName must not be null, since equals is
        // called on it.
        List<LightMO> moList = moTree.getMOList(getCustomTemplateInfoMOType());
        for (LightMO mo : moList) {
            String moTemplateName = mo.getAttributeValue("/definition/instances/instance/name");
            if (templateName.equals(moTemplateName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void deleteCustomTemplate(String devType, String version, String lrvrType, String templateName) {
        String templateInfoKey = getCustomTemplateInfoKey(devType, version, lrvrType);

        LightMOTree moTree = templetInfoMap.get(templateInfoKey);
        if (null == moTree) {
            moTree = initTempletInfoXML(devType, version, lrvrType);
            templetInfoMap.put(templateInfoKey, moTree);
        }
        List<LightMO> moList = moTree.getMOList(getCustomTemplateInfoMOType());
        for (LightMO mo : moList) {
            String moTemplateName = mo.getAttributeValue("/definition/instances/instance/name");
            // Only the first matching entry is removed.
            if (templateName.equals(moTemplateName)) {
                mo.getParent().removeChildMo(mo);
                break;
            }
        }

        String templateInfoFilePath = getTemplateInfoXMLPath(devType, version, lrvrType);
        try {
            // The index is rewritten even when no entry matched, and the data directory is then
            // deleted whether or not that write succeeded.
            moXMLBuilder.updateXMLByURL(moTree.getRootMO(), templateInfoFilePath);
        } catch (QatOperException e) {
            logger.error("Fail to write template info to file:" + CommonUtil.getRelativePath(templateInfoFilePath), e);
        }

        File templateDir = FileGenerator.generate(getTemplateDataDirPath(devType, version, lrvrType, templateName));
        fileProcessor.deleteRecursively(templateDir);
    }

    @Override
    public LightMOTree getCustomTemplate(String devType, String version, String lrvrType, String templateName) {
        // Parsed from disk on each call with the data schema; templetInfoMap is not used.
        String templetDataFilePath = getTemplateDataFilePath(devType, version, lrvrType, templateName);
        return moXMLBuilder.buildMOXMLByURL(templetDataFilePath, getCustomTemplateDataSchema());
    }

    @Override
    public List<TempletInstanceInfo> listCustomTemplateInfo(String devType, String version, String lrvrType) {
        String templateInfoKey = getCustomTemplateInfoKey(devType, version, lrvrType);
        LightMOTree moTree = templetInfoMap.get(templateInfoKey);
        if (null == moTree) {
            moTree = initTempletInfoXML(devType, version, lrvrType);
            templetInfoMap.put(templateInfoKey, moTree);
        }

        List<LightMO> moList = moTree.getMOList(getCustomTemplateInfoMOType());
        // Entries come out in the order the index tree lists them, with all four fields read as
        // attribute strings.
        List<TempletInstanceInfo> templateInfoList = new ArrayList<TempletInstanceInfo>(moList.size());
        TempletInstanceInfo templateInfo;
        for (LightMO mo : moList) {
            templateInfo = new TempletInstanceInfo();
            templateInfo.setName(mo.getAttributeValue("/definition/instances/instance/name"));
            templateInfo.setDescription(mo.getAttributeValue("/definition/instances/instance/description"));
            templateInfo.setCreateTime(mo.getAttributeValue("/definition/instances/instance/createTime"));
            templateInfo.setModifyTime(mo.getAttributeValue("/definition/instances/instance/modifyTime"));
            templateInfoList.add(templateInfo);
        }

        return templateInfoList;
    }

    @Override
    public void modifyCustomTemplateInfo(String devType, String version, String lrvrType, String oldTemplateName,
            TempletInstanceInfo templateInfo) {
        String templateInfoKey = getCustomTemplateInfoKey(devType, version, lrvrType);
        LightMOTree moTree = templetInfoMap.get(templateInfoKey);
        if (null == moTree) {
            moTree = initTempletInfoXML(devType, version, lrvrType);
            templetInfoMap.put(templateInfoKey, moTree);
        }
        List<LightMO> moList = moTree.getMOList(getCustomTemplateInfoMOType());
        for (LightMO mo : moList) {
            String moTemplateName = mo.getAttributeValue("/definition/instances/instance/name");
            // Only the first match is changed, and its createTime is kept.
            if (oldTemplateName.equals(moTemplateName)) {
                mo.setAttributeValue("/definition/instances/instance/name", templateInfo.getName());
                mo.setAttributeValue("/definition/instances/instance/description", templateInfo.getDescription());
                mo.setAttributeValue("/definition/instances/instance/modifyTime", templateInfo.getModifyTime());
                break;
            }
        }
        // 文件重命名处理
        if (!StringUtils.equals(oldTemplateName, templateInfo.getName())) {
            try {
                modifyTemplateFilePath(devType, version, lrvrType, oldTemplateName, templateInfo.getName());
            } catch (QatOperException e) {
                logger.error("Failed to modifyTemplateFilePath", e);
                templetInfoMap.remove(templateInfoKey);
                return;
            }
        }
        String templateInfoFilePath = getTemplateInfoXMLPath(devType, version, lrvrType);
        try {
            moXMLBuilder.updateXMLByURL(moTree.getRootMO(), templateInfoFilePath);
        } catch (QatOperException e) {
            logger.error("Update template info file failed! filepath is "
                    + CommonUtil.getRelativePath(templateInfoFilePath), e);
        }
    }

    /**
     * 模板实例文件和模板文件夹重命名操作
     * 
     * @param devType
     * @param version
     * @param lrvrType
     * @param oldTemplateName
     * @param templateName
     */
    private void modifyTemplateFilePath(String devType, String version, String lrvrType, String oldTemplateName,
            String templateName) throws QatOperException {
        // The returned path is discarded. The call only runs checkInTempletRoot on the new name,
        // so a name outside the root throws before any file is renamed.
        getTemplateDataFilePath(devType, version, lrvrType, templateName);
        // 先修改实例文件名
        String oldInstanceFilePath = getTemplateDataFilePath(devType, version, lrvrType, oldTemplateName);
        String changeFileName = templateName + ".xml";
        // The file is renamed while its directory still has the old name, because the old file
        // path is built from that name. Example: T/T.xml becomes T/N.xml, then directory T becomes
        // N, giving N/N.xml as getTemplateDataFilePath expects.
        File oldfile = FileGenerator.generate(oldInstanceFilePath);
        fileProcessor.renameFile(oldfile, changeFileName);
        // 再修改目录名
        String oldInstanceDirPath = getTemplateDataDirPath(devType, version, lrvrType, oldTemplateName);
        File oldfileDir = FileGenerator.generate(oldInstanceDirPath);
        fileProcessor.renameFile(oldfileDir, templateName);
    }

    @Override
    public void updateCustomTemplate(String devType, String version, String lrvrType, String templateName,
            LightMO templateData) throws QatOperException {
        // Overwrites <name>.xml with the serialized MO. The index entry, including modifyTime, is
        // left unchanged.
        moXMLBuilder.updateXMLByURL(templateData, getTemplateDataFilePath(devType, version, lrvrType, templateName));
    }

    private LightMO generateTemplateInfoMO(TempletInstanceInfo templateInfo) {
        // These attribute paths must match the ones read by listCustomTemplateInfo and searched by
        // name in the other methods.
        LightMO templateInfoMO = moXMLBuilder.createMO(getCustomTemplateInfoMOType());
        templateInfoMO.setAttributeValue("/definition/instances/instance/name", templateInfo.getName());
        templateInfoMO.setAttributeValue("/definition/instances/instance/description", templateInfo.getDescription());
        templateInfoMO.setAttributeValue("/definition/instances/instance/createTime", templateInfo.getCreateTime());
        templateInfoMO.setAttributeValue("/definition/instances/instance/modifyTime", templateInfo.getModifyTime());
        return templateInfoMO;
    }

    private String getCustomTemplateInfoKey(String devType, String version, String lrvrType) {
        // Example: D, V1 and LR give D_V1_LR.
        return devType + "_" + version + "_" + lrvrType;
    }

    private String getTemplateDataDirPath(String devType, String version, String lrvrType, String templateName) {
        // The trailing separator marks a directory; with root R and inputs D, V1, LR and T this
        // yields R/templet/D/V1/LR/T/.
        return checkInTempletRoot(ConfigFrameConstants.PATH.DEVICE_ROOT_PATH + File.separator + "templet"
                + File.separator + devType + File.separator + version + File.separator + lrvrType + File.separator
                + templateName + File.separator);
    }

    private String getTemplateDataFilePath(String devType, String version, String lrvrType, String templateName) {
        // The same base plus <name>.xml, for example R/templet/D/V1/LR/T/T.xml.
        return checkInTempletRoot(ConfigFrameConstants.PATH.DEVICE_ROOT_PATH + File.separator + "templet"
                + File.separator + devType + File.separator + version + File.separator + lrvrType + File.separator
                + templateName + File.separator + templateName + ".xml");
    }

    private String getTemplateInfoXMLPath(String devType, String version, String lrvrType) {
        return checkInTempletRoot(ConfigFrameConstants.PATH.DEVICE_ROOT_PATH + File.separator + "templet"
                + File.separator + devType + File.separator + version + File.separator + lrvrType + File.separator
                + "customdef.xml");
    }

    private String checkInTempletRoot(String path) {
        try {
            String rootPath = new File(ConfigFrameConstants.PATH.DEVICE_ROOT_PATH + File.separator + "templet")
                    .getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            // Both sides are canonical, so .. segments are resolved before comparing. The appended
            // separator keeps a sibling such as templet2 from matching and also rejects the
            // templet root itself.
            if (!targetPath.startsWith(rootPath + File.separator)) {
                throw new IllegalArgumentException("Template path is outside the template directory.");
            }
        } catch (IOException e) {
            // IOException becomes the same unchecked exception, which the QatOperException
            // handlers in callers do not catch.
            throw new IllegalArgumentException("Template path cannot be resolved.", e);
        }
        // The original, non-canonical path is returned once the check passes.
        return path;
    }

    /**
     * Synchronized on this instance so that concurrent first loads do not create or write the file
     * together.
     */
    private synchronized LightMOTree initTempletInfoXML(String devType, String version, String lrvrType) {
        String filePath = getTemplateInfoXMLPath(devType, version, lrvrType);
        File file = FileGenerator.generate(filePath);

        try {
            // A missing index gets an empty /definition root, so the parse below has a valid
            // document.
            if (!file.exists()) {
                fileProcessor.createFile(file.getParentFile(), file.getName());
                MOType root = getCustomTemplateInfoSchema().getMOType("/definition");
                LightMO rootMO = moXMLBuilder.createMO(root);

                moXMLBuilder.updateXMLByURL(rootMO, filePath);
            }
        } catch (QatOperException e) {
            // Creation errors are logged, and parsing is still attempted.
            logger.error("create template info file failed! filepath is " + CommonUtil.getRelativePath(filePath), e);
        }
        return moXMLBuilder.buildMOXMLByURL(filePath, getCustomTemplateInfoSchema());
    }

    /**
     * Must be set before any file operation runs.
     */
    public void setFileProcessor(FileProcessor fileProcessor) {
        this.fileProcessor = fileProcessor;
    }

    /**
     * Must be set before any MO tree is built, parsed or written.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }
}
