package com.huawei.nglct.nemgr.neadapter.functionadapter.emca;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TENECommonFunctionIF;

import java.util.List;

/** 负责eMCA管理相关的网元功能
 */
public interface TEeMCASectionIF extends TENECommonFunctionIF {
    /**
     * 获取查询所有eMCA段落的列表 
     * @param ne 网元
     * @param sectionIDList 段落ID列表
     * @return 查询所有eMCA段落的列表
     */
    List<?> getCheckSectionOperList(TENE ne,List<String> sectionIDList);

    /**
     * 获取查询单条eMCA段落的列表 
     * @param ne 网元
     * @param SectionID 段落ID
     * @return 查询单条eMCA段落的列表
     */
    List<?> getQuerySectionOperList(TENE ne, String SectionID);
    
    /**
     * 获取删除eMCA段落的列表 
     * @param ne 网元
     * @param sectionID 段落ID
     * @return 删除eMCA段落的列表
     */
    List<?> getDelSectionOperList(TENE ne, String sectionID);

    /**
    * 获取添加eMCA段落的列表 
    * @param ne 网元
    * @param sectionNodeObjList 段落节点信息对象列表
    * @return 添加eMCA段落的列表
    */
    List<?> getAddSectionOperList(TENE ne, List<TEeMCASectionNodeObj> sectionNodeObjList);
    
    /**
     * 处理查询eMCA段落返回操作对象列表 
     * @param operList 操作列表对象
     * @param resultCode 处理后的结果码
     * @param sectionNodeObjList 段落节点信息对象列表
     * @param errInfoList 错误信息列表
     */
    void handleQuerySectionOperList(List<?> operList, int resultCode, List<TEeMCASectionNodeObj> sectionNodeObjList, List<ErrInfo> errInfoList);
    
    /**
     * 处理添加eMCA段落返回操作对象列表 
     * @param operList 操作列表对象
     * @param resultCode 处理后的结果码
     * @param errInfoList 错误信息列表
     */
    void handleAddSectionOperList(List<?> operList, int resultCode, List<ErrInfo> errInfoList);
}
