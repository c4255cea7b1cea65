/*
 * Contract for a script handler: lists its supported commands per script type, imports or exports
 * a script file for a neID, and reports its ordering value.
 */
package com.huawei.trans.scriptservice.inf;

import com.huawei.trans.scriptservice.model.TEScriptFile;

import java.util.List;

public interface TEScriptHandlerInf {
    
    //获取支持的命令列表
    List<TECmdIndex> getSupportCmdList(int scriptType);
    int doImport(int neID, int scriptType,  TEScriptFile file);

    //输入 网元ID 脚本类型 输出文件
    int doExport(int neID, int scriptType, TEScriptFile file);
    //Handler的执行顺序
    int getSequence();

}
