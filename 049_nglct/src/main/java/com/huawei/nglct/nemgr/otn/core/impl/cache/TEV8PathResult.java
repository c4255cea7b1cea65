package com.huawei.nglct.nemgr.otn.core.impl.cache;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.List;

/**
 * Holds the result of a model-rule lookup: the structure name, the client mode and the path list.
 * A NONE result carries mode 0 and an empty list.
 */
public class TEV8PathResult {

    //精细化模型名称
    private String structName;

    //客户业务模式
    private int clientMode;

    //信号流对应的路径对象实体数组
    private List<TEOTNPathObj> pathList;

    /**
     * 构造方法
     *
     * @param structName 精细化模型名称
     * @param clientMode 客户业务模式
     */
    public TEV8PathResult(String structName, int clientMode) {
        this.structName = structName;
        this.clientMode = clientMode;
    }

    /**
     * getStructName
     *
     * @return String
     */
    public String getStructName() {
        return structName;
    }

    /**
     * getClientMode
     *
     * @return int
     */
    public int getClientMode() {
        return clientMode;
    }

    /**
     * getPathList
     *
     * @return List<TEOTNPathObj>
     */
    public List<TEOTNPathObj> getPathList() {
        return pathList;
    }

    /**
     * setStructName
     *
     * @param structName structName
     */
    public void setStructName(String structName) {
        this.structName = structName;
    }

    /**
     * setClientMode
     *
     * @param clientMode clientMode
     */
    public void setClientMode(int clientMode) {
        this.clientMode = clientMode;
    }

    /**
     * setPathList
     *
     * @param pathList pathList
     */
    public void setPathList(List<TEOTNPathObj> pathList) {
        this.pathList = pathList;
    }
}
