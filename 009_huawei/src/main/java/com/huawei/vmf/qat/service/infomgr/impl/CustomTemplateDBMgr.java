/*
 * Keeps custom templates as database records keyed by device type, version, an LR/VR flag stored
 * as 0 or 1, and template name, with the template body held as an XML string in templateData.
 * Metadata calls go through saveCustomTemplateInfo, which either inserts a record with no body or
 * edits the record found under the given name. Bodies are written by updateCustomTemplate and read
 * back through getCustomTemplateData and moXMLBuilder. Each write builds its own Context, queues
 * its change records on it and then calls dao.merge. A caught VMFException is only logged, so
 * callers never see a database failure.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.modify.TempletInstanceInfo;
import com.huawei.vmf.qat.service.infomgr.domain.CustomTemplateInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomTemplateDBMgr extends AbstractCustomTemplateMgr {
    /**
     * Only the first entry is used: getLRVRTypeDBValue maps a case-insensitive "LR" to 0 and
     * anything else to 1.
     */
    private static final String[] LR_VR_TYPES = { "LR", "VR" };

    private Logger logger = LoggerFactory.getLogger(CustomTemplateDBMgr.class);

    /**
     * Set through setMoXMLBuilder; getCustomTemplate, importCustomTemplate and
     * updateCustomTemplate use it without a null check.
     */
    private MOXMLBuilder moXMLBuilder;

    @Override
    public void addCustomTemplateInfo(String devType, String version, String lrvrType,
            TempletInstanceInfo templateInfo) {
        // The new name is also the lookup key, so adding a name that already exists for the same
        // device type, version and flag edits that record instead of creating a second one.
        saveCustomTemplateInfo(devType, version, lrvrType, templateInfo.getName(), templateInfo);
    }

    @Override
    public void deleteCustomTemplate(String devType, String version, String lrvrType, String templateName) {
        // Only the four key fields are filled in, and that is enough to name the record to delete.
        // A failure is logged and the call returns normally.
        CustomTemplateInfo customTemplateInfo = new CustomTemplateInfo(devType, version,
                getLRVRTypeDBValue(lrvrType), templateName);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            ctx.addChangeRecord(CustomTemplateInfo.class).addDelete(customTemplateInfo);
            dao.merge(CustomTemplateInfo.class, false);
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }
    }

    @Override
    public LightMOTree getCustomTemplate(String devType, String version, String lrvrType, String templateName) {
        // When the record is missing or the query fails, getCustomTemplateData yields an empty
        // string, and that is what reaches buildMOXML.
        return moXMLBuilder.buildMOXML(getCustomTemplateData(devType, version, lrvrType, templateName),
                getCustomTemplateDataSchema());
    }

    @Override
    public void importCustomTemplate(File importTemplateDir, String devType, String version, String lrvrType,
            String templateName) throws QatOperException {
        // 实例文件
        String importDirPath = getFilePath(importTemplateDir);
        // For the directory /tmp/imp and the name a, this is /tmp/imp/a.xml. A name such as ../x
        // resolves to /tmp/x.xml, so checkInDirectory throws IllegalArgumentException before
        // anything is read.
        String templateFilePath = importDirPath + File.separator + templateName + ".xml";
        checkInDirectory(importDirPath, templateFilePath);
        // 转换成树
        LightMOTree templateMOTree = moXMLBuilder.buildMOXMLByURL(templateFilePath, getCustomTemplateDataSchema());
        // 更新MO树里实例数据
        updateCustomTemplate(devType, version, lrvrType, templateName, templateMOTree.getRootMO());

    }

    /**
     * 获得路径
     */
    public String getFilePath(File file) {
        try {
            // Canonical form resolves .. segments so checkInDirectory compares like with like. On
            // any exception the filtered name is logged and an empty string is returned.
            return file.getCanonicalPath();
        } catch (Exception e) {
            logger.error("get file path failed. filename : {}", StringUtil.filterLog(file.getName()));
            return "";
        }
    }

    @Override
    public boolean isCustomTemplate(String devType, String version, String lrvrType, String templateName) {
        CustomTemplateInfo customTemplateInfo = new CustomTemplateInfo(devType, version,
                getLRVRTypeDBValue(lrvrType), templateName);
        List<CustomTemplateInfo> indexes = new ArrayList<CustomTemplateInfo>(1);
        indexes.add(customTemplateInfo);
        Collection<CustomTemplateInfo> finds = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // exists returns the stored records that match the key objects. If the call throws,
            // finds stays null.
            finds = dao.exists(CustomTemplateInfo.class, indexes);

        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }

        return !CommonUtil.isEmpty(finds);
    }

    @Override
    public List<TempletInstanceInfo> listCustomTemplateInfo(String devType, String version, String lrvrType) {
        // The name is left null because the query filters only on deviceType, version and
        // lrvrType, returning every template for that combination.
        CustomTemplateInfo index = new CustomTemplateInfo(devType, version, getLRVRTypeDBValue(lrvrType), null);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        List<TempletInstanceInfo> templetInstanceInfos = new ArrayList<TempletInstanceInfo>();
        try {
            Collection<CustomTemplateInfo> customTemplateInfos = dao.queryByFields(CustomTemplateInfo.class,
                    new String[] { "deviceType", "version", "lrvrType" }, Arrays.asList(index), false);
            if (!CommonUtil.isEmpty(customTemplateInfos)) {
                for (CustomTemplateInfo customTemplateInfo : customTemplateInfos) {
                    // Only metadata is copied; templateData is fetched separately by
                    // getCustomTemplate.
                    templetInstanceInfos.add(new TempletInstanceInfo(customTemplateInfo.getName(),
                            customTemplateInfo.getDescription(), customTemplateInfo.getCreateTime(),
                            customTemplateInfo.getModifyTime()));
                }
            }
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }
        return templetInstanceInfos;
    }

    @Override
    public void modifyCustomTemplateInfo(String devType, String version, String lrvrType, String oldTemplateName,
            TempletInstanceInfo templateInfo) {
        // The lookup uses the old name; updateCustomTemplateInfoToDB then moves the record when
        // the name has changed.
        saveCustomTemplateInfo(devType, version, lrvrType, oldTemplateName, templateInfo);
    }

    @Override
    public void updateCustomTemplate(String devType, String version, String lrvrType, String templateName,
            LightMO templateData) throws QatOperException {
        String xmlContent = moXMLBuilder.parseMOToXML(templateData);
        CustomTemplateInfo customTemplateInfo = new CustomTemplateInfo(devType, version,
                getLRVRTypeDBValue(lrvrType), templateName);
        customTemplateInfo.setTemplateData(xmlContent);

        List<CustomTemplateInfo> updates = new ArrayList<CustomTemplateInfo>(1);
        updates.add(customTemplateInfo);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            // If the record exists, only its templateData field is modified, keeping description
            // and times. Otherwise a record holding just the key and the data is created.
            Collection<CustomTemplateInfo> results = dao.exists(CustomTemplateInfo.class, updates);
            if (!CommonUtil.isEmpty(results)) {
                ctx.addChangeRecord(CustomTemplateInfo.class).addModify(customTemplateInfo,
                        Arrays.asList("templateData"));
            } else {
                ctx.addChangeRecord(CustomTemplateInfo.class).addCreate(customTemplateInfo);
            }
            // Called once, after a single change record has been queued on ctx, the context this
            // DAO was obtained with.
            dao.merge(CustomTemplateInfo.class, false);
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }

    }

    // ~private methods======================================================
    private String getCustomTemplateData(String devType, String version, String lrvrType, String templateName) {
        CustomTemplateInfo customTemplateInfo = new CustomTemplateInfo(devType, version,
                getLRVRTypeDBValue(lrvrType), templateName);
        List<CustomTemplateInfo> indexes = new ArrayList<CustomTemplateInfo>(1);
        indexes.add(customTemplateInfo);

        CustomTemplateInfo result = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<CustomTemplateInfo> results = dao.queryByKey(CustomTemplateInfo.class, indexes, false);
            if (!CommonUtil.isEmpty(results)) {
                result = results.iterator().next();
            }
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }
        // A missing record and a failed query both end here, giving an empty string rather than
        // null.
        if (result == null) {
            logger.error("getCustomTemplateData's result is null");
            return "";
        }
        return result.getTemplateData();
    }

    private void checkInDirectory(String dirPath, String filePath) {
        try {
            String targetPath = new File(filePath).getCanonicalPath();
            // The separator is appended so that a sibling such as /tmp/imp2 does not pass when the
            // directory is /tmp/imp.
            if (!targetPath.startsWith(dirPath + File.separator)) {
                throw new IllegalArgumentException("Template path is outside the import directory.");
            }
        } catch (IOException e) {
            // This is unchecked and importCustomTemplate does not catch it, so it reaches the
            // caller.
            throw new IllegalArgumentException("Template path cannot be resolved.", e);
        }
    }

    /**
     * 得到lrvrType在db中存储的值
     */
    private int getLRVRTypeDBValue(String lrvrType) {
        // Example: "lr" or "LR" gives 0, while "VR", other text or null gives 1, since
        // equalsIgnoreCase returns false for null.
        return LR_VR_TYPES[0].equalsIgnoreCase(lrvrType) ? 0 : 1;
    }

    private void insertCustomTemplateInfoToDB(String devType, String version, String lrvrType, String templateName,
            TempletInstanceInfo templateInfo) {
        // templateData is null, so the new record holds metadata only until updateCustomTemplate
        // or an import stores a body.
        CustomTemplateInfo customTemplateInfo = new CustomTemplateInfo(devType, version,
                getLRVRTypeDBValue(lrvrType), templateName, templateInfo.getDescription(),
                templateInfo.getCreateTime(), templateInfo.getModifyTime(), null);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        // The create record is queued outside the try block; only merge's VMFException is caught.
        ctx.addChangeRecord(CustomTemplateInfo.class).addCreate(customTemplateInfo);

        try {
            dao.merge(CustomTemplateInfo.class, false);
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }
    }

    private void saveCustomTemplateInfo(String devType, String version, String lrvrType, String templateName,
            TempletInstanceInfo templateInfo) {
        CustomTemplateInfo customTemplateInfo = new CustomTemplateInfo(devType, version,
                getLRVRTypeDBValue(lrvrType), templateName, templateInfo.getDescription(),
                templateInfo.getCreateTime(), templateInfo.getModifyTime(), null);
        List<CustomTemplateInfo> indexes = new ArrayList<CustomTemplateInfo>(1);
        indexes.add(customTemplateInfo);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<CustomTemplateInfo> results = dao.exists(CustomTemplateInfo.class, indexes);
            if (!CommonUtil.isEmpty(results)) {
                // The first record returned under templateName is the one
                // updateCustomTemplateInfoToDB edits or copies from.
                CustomTemplateInfo oldCustomTemplateInfo = results.iterator().next();
                updateCustomTemplateInfoToDB(templateName, templateInfo, oldCustomTemplateInfo);
            } else {
                insertCustomTemplateInfoToDB(devType, version, lrvrType, templateName, templateInfo);
            }
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }

    }

    /**
     * 名称不变时直接修改原记录；名称改变时以新名称创建记录并删除原记录
     */
    private void updateCustomTemplateInfoToDB(String templateName, TempletInstanceInfo templateInfo,
            CustomTemplateInfo customTemplateInfo) {
        CustomTemplateInfo newCustomTemplateInfo = customTemplateInfo;
        // With the same name, the found record itself is changed and keeps its key, create time
        // and data. With a new name, a fresh object takes the old key fields, create time and
        // templateData, plus the new name, description and modify time.
        if (StringUtils.equals(templateName, templateInfo.getName())) {
            newCustomTemplateInfo.setDescription(templateInfo.getDescription());
            newCustomTemplateInfo.setModifyTime(templateInfo.getModifyTime());
        } else {
            newCustomTemplateInfo = new CustomTemplateInfo();
            newCustomTemplateInfo.setCreateTime(customTemplateInfo.getCreateTime());
            newCustomTemplateInfo.setTemplateData(customTemplateInfo.getTemplateData());
            newCustomTemplateInfo.setName(templateInfo.getName());
            newCustomTemplateInfo.setDeviceType(customTemplateInfo.getDeviceType());
            newCustomTemplateInfo.setLrvrType(customTemplateInfo.getLrvrType());
            newCustomTemplateInfo.setVersion(customTemplateInfo.getVersion());
            newCustomTemplateInfo.setModifyTime(templateInfo.getModifyTime());
            newCustomTemplateInfo.setDescription(templateInfo.getDescription());
        }

        List<CustomTemplateInfo> updates = new ArrayList<CustomTemplateInfo>(1);
        updates.add(newCustomTemplateInfo);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            // The lookup uses the target key. For an unchanged name the record is found and every
            // persistent property is rewritten. For a new name with no record, the new record is
            // created and the old one deleted in the same merge. If a record with the new name
            // already exists, it is modified in place.
            Collection<CustomTemplateInfo> results = dao.queryByKey(CustomTemplateInfo.class, updates, false);
            if (!CommonUtil.isEmpty(results)) {
                ctx.addChangeRecord(CustomTemplateInfo.class).addModify(newCustomTemplateInfo,
                        dao.getPersistentProperties(CustomTemplateInfo.class));
            } else {
                IMOChangeRecord<CustomTemplateInfo> recorder = ctx.addChangeRecord(CustomTemplateInfo.class);
                recorder.addCreate(newCustomTemplateInfo);
                recorder.addDelete(customTemplateInfo);
            }
            dao.merge(CustomTemplateInfo.class, false);
        } catch (VMFException e) {
            logger.error("DB opertion failed!", e);
        }
    }

    /**
     * Must be called before any method that builds or serializes MO trees.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }
}
