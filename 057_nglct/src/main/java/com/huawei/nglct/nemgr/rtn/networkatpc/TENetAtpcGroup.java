/*
 * Value object for one ATPC group that turns its four string fields into a RowParams row. Lombok's
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import lombok.Data;

@Data
public class TENetAtpcGroup {
    private String groupId;

    private String groupType;

    private String cascadeType;

    private String transmitFrequency;

    public TENetAtpcGroup(String groupId, String groupType, String cascadeType, String transmitFrequency) {
        this.groupId = groupId;
        this.groupType = groupType;
        this.cascadeType = cascadeType;
        this.transmitFrequency = transmitFrequency;
    }

    /**
     * 构造RowParams类型返回值
     *
     * @return 返回一个RowParams类型对象
     */
    public RowParams toRowParams() {
        // Keys are the lowercase field names, for example groupId under "groupid", added in the
        // same order as the constructor arguments.
        RowParams rowparams = new RowParams();
        rowparams.addParam(new Param("groupid", groupId));
        rowparams.addParam(new Param("grouptype", groupType));
        rowparams.addParam(new Param("cascadetype", cascadeType));
        rowparams.addParam(new Param("transmitfrequency", transmitFrequency));
        return rowparams;
    }
}
