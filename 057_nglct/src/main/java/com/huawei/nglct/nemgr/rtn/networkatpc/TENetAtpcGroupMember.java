package com.huawei.nglct.nemgr.rtn.networkatpc;

import lombok.Data;

/**
 * One member of a network ATPC group: its group, position, board ("slot-boardname") and port.
 * Lombok adds getters and setters; the getters give the member's JSON form.
 */
@Data
public class TENetAtpcGroupMember {
    /**
     * Lombok's equals and hashCode use all four fields. Unset fields are null.
     */
    private String groupId;

    private String position;

    private String boardName;

    private String portName;
}
