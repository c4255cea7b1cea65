/*
 * Indexes function unit extensions three ways: by function unit id as the caller supplies them,
 * and by function tree id and board menu id, both built in the constructor. Callers look units up
 * through the two id getters, which return null when nothing matches. Each setter replaces one map
 * without rebuilding the others.
 */
package com.huawei.vmf.qat.capabilitymgr.domain.boardcap;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 类描述信息:扩展领域对象BoardCap辅助领域对象完成映射关系
 */
public class BoardCapExt
{
    /**
     * key:功能单元id
     * value:领域对象，扩展后对象
     */
    private Map<String, FuncUnitExt> funcUnitExtMap = new HashMap<String, FuncUnitExt>();

    /**
     * key:功能树ID<功能树启用,前台导航树显示所用ID>
     * value:领域对象，扩展后对象
     */
    private Map<String, FuncUnitExt> funcTreeIdToFuncUnitExtMap = new HashMap<String, FuncUnitExt>();

    /**
     * key:菜单资源<功能授权,mop命令,告警帮助上报,二次开发>
     * value:领域对象，扩展后对象
     */
    private Map<String, FuncUnitExt> boardMenuIdToFuncUnitExtMap = new HashMap<String, FuncUnitExt>();


    /**
     * Keeps the caller's map by reference rather than copying it, then walks it once to fill both
     * indexes. A null map, or a null value in it, throws NullPointerException here.
     */
    public BoardCapExt(Map<String, FuncUnitExt> funcUnitExtMap)
    {
        this.funcUnitExtMap = funcUnitExtMap;
        
        // 初始化两个映射表
        for (Map.Entry<String, FuncUnitExt> entity: funcUnitExtMap.entrySet())
        {
            FuncUnitExt funcUnitExt = entity.getValue();
            String funcTreeId = funcUnitExt.getFuncTreeId();
            String boardMenuId = funcUnitExt.getBoardMenuId();

            // A unit whose funcTreeId is empty by CommonUtil.isEmpty is left out of this index. If
            // two units share an id, the one met later in the map's iteration order wins.
            if (!CommonUtil.isEmpty(funcTreeId))
            {
                funcTreeIdToFuncUnitExtMap.put(funcTreeId, funcUnitExt);
            }

            if (!CommonUtil.isEmpty(boardMenuId))
            {
                boardMenuIdToFuncUnitExtMap.put(boardMenuId, funcUnitExt);
            }
        }
    }

    /**
     * 根据功树id获取扩展好的能力单元
     * @param funcTreeId 功能树id
     * @return 能力单元的扩展对象
     */
    public FuncUnitExt getFuncUnitExtByFuncTreeId(String funcTreeId)
    {

        // 如果功能单元包含对应的功能ID
        if (funcTreeIdToFuncUnitExtMap.containsKey(funcTreeId))
        {
            return funcTreeIdToFuncUnitExtMap.get(funcTreeId);
        }

        // Null means the id was never indexed, which includes ids that were empty at construction.
        return null;
    }

    /**
     * 根据菜单ID获取ID获取扩展好的能力单元
     * @param boardMenuId 菜单Id
     * @return 能力单元的扩展对象
     */
    public FuncUnitExt getFuncUnitExtByBoardMenuId(String boardMenuId)
    {
        if (boardMenuIdToFuncUnitExtMap.containsKey(boardMenuId))
        {
            return boardMenuIdToFuncUnitExtMap.get(boardMenuId);
        }

        // Null means no unit had this board menu id when the constructor ran.
        return null;
    }

    public Map<String, FuncUnitExt> getFuncUnitExtMap()
    {
        return funcUnitExtMap;
    }

    public Map<String, FuncUnitExt> getFuncTreeIdToFuncUnitExtMap()
    {
        return funcTreeIdToFuncUnitExtMap;
    }

    public Map<String, FuncUnitExt> getBoardMenuIdToFuncUnitExtMap()
    {
        return boardMenuIdToFuncUnitExtMap;
    }

    /**
     * Replacing this map does not update the tree-id or menu-id indexes.
     */
    public void setFuncUnitExtMap(Map<String, FuncUnitExt> funcUnitExtMap)
    {
        this.funcUnitExtMap = funcUnitExtMap;
    }

    public void setFuncTreeIdToFuncUnitExtMap(Map<String, FuncUnitExt> funcTreeIdToFuncUnitExtMap)
    {
        this.funcTreeIdToFuncUnitExtMap = funcTreeIdToFuncUnitExtMap;
    }

    public void setBoardMenuIdToFuncUnitExtMap(Map<String, FuncUnitExt> boardMenuIdToFuncUnitExtMap)
    {
        this.boardMenuIdToFuncUnitExtMap = boardMenuIdToFuncUnitExtMap;
    }


}
