package com.huawei.trans.ptn.vmtperformance.inf;

import java.util.List;

/**
 * 获得指定类型的版本，该类型的部件可以被监控(口，IMA组，CPOS组)
 * 
 */
public interface TEBoardPfObjMgrInf {
    /**
     * 获得指定类型的版本，该类型的部件可以被监控(口，IMA组，CPOS组)
     * 
     * @param boardName 单板名称
     * @param pfObjType 获得的部件类型
     * @param tableName 节点表模型名称
     * @return xpath 路径
     */
    List<String> getBoardPfObjs(String boardName, String pfObjType, String tableName);
}
