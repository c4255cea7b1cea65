package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.service.infomgr.domain.TempletFolderInfo;
import com.huawei.vmf.qat.service.infomgr.domain.TempletInstanceInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.util.List;

/**
 * 模板信息管理类
 */
public interface TempletInfoMgr {
    /**
     * 
     * 方法作用：获取模板文件夹MoType
     * 
     * @return 模板文件夹MoType
     */
    MOType getTempletFolderMOType();

    /**
     * 
     * 方法作用：获取模板MoType
     * 
     * @return 模板MoType
     */
    MOType getTempletInstanceMOType();

    /**
     * 
     * 方法作用：获取模板InfoTree
     * 
     * @return 模板数据
     */
    LightMOTree getTempletInfo();

    /**
     * 
     * 方法作用：获取文件夹List
     * 
     * @return 文件夹List
     */
    List<TempletFolderInfo> getTempletFolderList(boolean isQueryContainBlueprintFlag);

    /**
     * 
     * 方法作用：获取模板的folderName
     * 
     * @param folderIdList 文件夹id列表
     */
    String getTempletFolderNameById(List<String> folderIdList);

    /**
     * 
     * 方法作用：获取模板列表
     * 
     * @param templetFolderList 文件夹List
     */
    List<TempletInstanceInfo> getTempletInstanceList(List<String> templetFolderList);

    /**
     * 
     * 方法作用：删除文件夹
     * 
     * @param deleteDataList 需要批量删除的文件名称
     */
    void deleteTempletFolderInfo(List<String> deleteDataList);

    /**
     * 
     * 方法作用：删除文件里面的模板
     * 
     * @param templetId 模板id
     */
    void deleteTempletInstanceFromFolder(String templetId);

    /**
     * 
     * 方法作用：删除模板
     * 
     * @param templetId 模板id
     */
    void deleteTempletInstance(String templetId);

    /**
     * 
     * 方法作用：重命名folder
     * 
     * @param folder 文件夹
     */
    void renameTempletFolderInfo(TempletFolderInfo folder);

    /**
     * 
     * 方法作用：判断文件夹是否存在，用于重命名时使用
     * 
     * @param folderName 需要判断的名称
     * @param folderList 文件夹list
     * @return true 存在 ，false不存在
     */
    boolean isExistFolder(String folderName, List<TempletFolderInfo> folderList);

    /**
     * 
     * 方法作用：判断文件夹是否存在，用于添加文件时使用
     * 
     * @param folderName 需要判断的名称
     * @return true 存在 ，false不存在
     */
    boolean isExistFolder(String folderName);

    /**
     * 
     * 方法作用：添加文件夹
     * 
     * @param folder 文件夹对象
     */
    void addTempletFolderInfo(TempletFolderInfo folder);

    /**
     * 
     * 方法作用：判断模板是否存在
     * 
     * @return true 存在 ，false不存在
     */
    boolean isExistTempletInstance(String templetInstanceName);

    /**
     * 
     * 方法作用：获取模板的已新建数量
     * 
     * @return 模板的已新建数量
     */
    int getFolderNewLabel(String templet);

    /**
     * 
     * 方法作用：将模板添加到文件夹
     * 
     * @param folderName 文件夹名称
     * @param templet 模板类对象
     */
    void addTempletInstanceInfoToFolder(String folderName, TempletInstanceInfo templet);

    /**
     * 功能描述：更新标准模板信息
     */
    void updateSpecialTemplateInfo(String moType, TempletInstanceInfo moRequestLight);

    /**
     * 功能描述：通过特殊模板模板名称获取特殊模板实例
     * 
     * @param templetId
     */
    TempletInstanceInfo getSpecialTempletByName(String templetId);
}
