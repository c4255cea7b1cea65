/*
 * Carries one function unit's capability id, function tree id, board menu id and list of schema
 * infos. BoardCapExt indexes these objects by their function tree id and board menu id.
 */
package com.huawei.vmf.qat.capabilitymgr.domain.boardcap;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 类描述信息:扩展领域对象FuncUnit辅助领域对象完成映射关系
 */
public class FuncUnitExt
{
    /**
     * 能力ID<cap文件中<featureAttr><ID>>
     */
    private String       id;

    /**
     * 功能树ID<功能树启用,前台导航树显示所用ID>
     */
    private String       funcTreeId;

    /**
     * 菜单资源<功能授权,mop命令,告警帮助上报,二次开发>
     */
    private String       boardMenuId;

    /**
     * 规范信息集合：
     */
    private List<SchemaInfo> schemaInfos = new ArrayList<SchemaInfo>();

    public String getId()
    {
        return id;
    }

    public String getFuncTreeId()
    {
        return funcTreeId;
    }

    public String getBoardMenuId()
    {
        return boardMenuId;
    }

    public List<SchemaInfo> getSchemaInfos()
    {
        return schemaInfos;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setFuncTreeId(String funcTreeId)
    {
        this.funcTreeId = funcTreeId;
    }

    public void setBoardMenuId(String boardMenuId)
    {
        this.boardMenuId = boardMenuId;
    }

    /**
     * Replaces the list reference. getSchemaInfos returns null only after a null has been set
     * here, because the default is an empty ArrayList.
     */
    public void setSchemaInfos(List<SchemaInfo> schemaInfos)
    {
        this.schemaInfos = schemaInfos;
    }

}
