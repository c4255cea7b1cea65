/*
 * Holds one operation command's ID, its category SID and its object type and subtype numbers as
 * public mutable fields, and renders them as one labelled line of text.
 */
package com.huawei.trans.security.common.operlog;

/**
 * 传输命令类型
 */
public class TEOperCmdType {
    /**
     * 命令ID（CMD） 和命令类别SID一一对应关系
     * 命令类别SID和对应TID、subTID
     * TID:对象类型，100 系统级；4 网元级； 201 应用级
     * subTID:二级对象类型，1 网元级；102告警级；36  应用级；38性能级,6端口
     */
    public int cmd;
    /**
     * Starts null, so toString prints the text null for it until a category is set.
     */
    public String cmdSID = null;
    public int objectTID;
    public int objectSubTID;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TEOperCmdType--");
        sb.append("cmd->").append(cmd).append(",  ");
        sb.append("cmdSID->").append(cmdSID).append(",  ");
        sb.append("objectTID->").append(objectTID).append(",  ");
        sb.append("objectSubTID->").append(objectSubTID);
        return sb.toString();
    }

}
