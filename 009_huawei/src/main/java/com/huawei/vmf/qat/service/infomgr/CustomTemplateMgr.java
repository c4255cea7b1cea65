package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.modify.TempletInstanceInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.io.File;
import java.util.List;

/**
 * Each custom template is keyed by four values: model, version, template name and feature. Every
 * method must get the same four to reach the same template.
 */
public interface CustomTemplateMgr {
    /**
     * 查询自定义模板数据
     * 
     * @param model 设备型号
     * @param version 版本号
     * @param templateName 模板名称(包含蓝图)
     * @param feature feature名称
     */
    LightMOTree getCustomTemplate(String model, String version, String templateName, String feature);

    /**
     * 是否是自定义模板
     * 
     * @param model 设备型号
     * @param version 版本号
     * @param templateName 模板名称(包含蓝图)
     * @param feature feature名称
     * @return true：是 false：不是
     */
    boolean isCustomTemplate(String model, String version, String templateName, String feature);

    /**
     * 删除自定义模板
     * 
     * @param model 设备型号
     * @param version 版本号
     * @param templateName 模板名称(包含蓝图)
     * @param feature feature名称
     */
    void deleteCustomTemplate(String model, String version, String templateName, String feature);

    /**
     * 修改自定义模板数据
     * 
     * @param model 设备型号
     * @param version 版本号
     * @param templateName 模板名称(包含蓝图)
     * @param feature feature名称
     * @param requestLightMO 修改后的数据
     */
    void updateCustomTemplate(String model, String version, String templateName, String feature, LightMO requestLightMO)
        throws QatOperException;

    /**
     * 导入自定义模板
     * 
     * @param file 从设备侧获取的模板文件
     * @param model 设备型号
     * @param version 版本号
     * @param templateName 模板名称(包含蓝图)
     * @param feature feature名称
     */
    void importCustomTemplate(File file, String model, String version, String templateName, String feature)
        throws QatOperException;

    /**
     * Lists the template info entries for one model, version and feature; no template name is
     * given, so all names under that key come back.
     */
    List<TempletInstanceInfo> listCustomTemplateInfo(String model, String version, String feature);

    /**
     * oldTempName locates the entry; the new name and other data come from templateInstanceInfo,
     * so a rename passes the old name here.
     */
    void modifyCustomTemplateInfo(String model, String version, String oldTempName, String feature,
        TempletInstanceInfo templateInstanceInfo);

    /**
     * Adds an info entry under model, version and feature; the template name is taken from
     * templateInstanceInfo.
     */
    void addCustomTemplateInfo(String model, String version, String feature,
        TempletInstanceInfo templateInstanceInfo);

    /**
     * 获取自定义模板数据Schema
     */
    Schema getTemplateDataSchema();
}
