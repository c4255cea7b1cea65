package com.huawei.nglct.otdr.appletgraph.modulefrm.interactor;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;

import java.util.List;

/**
 * 图形模块文件树标签可交互接口<br/>
 * @see com.huawei.nglct.otdr.appletgraph.modulefrm
 */
public interface TEOTDRGraphFileTreeIntegerface extends TEOTDRGraphInteractor {
    /**
     * 获得当前选择文件名<br/>
     * 
     * @return 文件名列表
     */
    List<String> getCurrentSelectedFileList();

    /**
     * 删除指定文件<br/>
     * 
     * @param pFileList 文件列表
     */
    public void deleteFile(List<String> pFileList);

    /**
     * 保存指定文件<br/>
     * 
     * @param pFiles 文件列表
     */
    public void saveFile(List<String> pFiles);

    /**
     * 获得基线文件名<br/>
     * 
     * @return 基线文件名
     */
    public String getBaseLineFileName();

    /**
     * the method to get reference line name <br>
     * 
     * @return 文件名和文件路径组成arraylist
     */

    public List<String> getRefLineNameLst();

    /**
     * 测试记录名称 <br>
     * 
     * @return list
     */
    public List<String> getTestRecordNameList();
    
    /**
     * 添加文件到文件树
     * @param sFileNameList 文件名列表
     * @return 图形化saor名
     */
    public String addFileToTree(List<String> sFileNameList);

    /**
     * 添加文件到基线栏/全拟合栏<br/>
     * 
     * @param filenamesLst 文件列表
     */
    public void addRefFileToTree(List<String> filenamesLst);

    /**
     * 删除标签<br/>
     * 
     * @param logicFileName 文件名
     */
    public void closeGraphFromFileTree(String logicFileName);

    /**
     * 从文件树双击打开标签<br/>
     * 
     * @param fullFileName 文件名
     */
    public void openFileFromTree(String fullFileName);

}
