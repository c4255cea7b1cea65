/*
 * Groups int constants for the LAG/PLA code: create and release flags, group type codes, and the
 * status, member role and cascade flags of cascade LAG nodes. The private constructor keeps the
 * class from being instantiated, so it holds constants only.
 */
package com.huawei.nglct.nemgr.rtn.pla;

public final class TEPlaUtil {
    public static final int DELETE_PLA = 0; // 释放PLA值

    public static final int CREATE_PLA = 1; // 需要新创建PLA

    public static final int PLA_TYPE = 0; // PLA类型

    public static final int EPLA_TYPE = 1; // EPLA 类型

    public static final int CASCADE_PLA_TYPE = 2; // 级联PLA

    public static final int CASCADE_EPLA_TYPE = 3; // 级联EPLA

    public static final int EPLA_PLUS_TYPE = 4; // EPLA+

    /**
     * Types 5 and 6 are the ggrouptype values for which TEQueryInterfreCapacity reports capacity
     * as "-" without querying the NE.
     */
    public static final int S_EPLA_TYPE = 5; // LAG

    public static final int S_EPLA_SLAVE_TYPE = 6; // LAG成员口

    public static final int NESTATUS_MASTER = 1; // 级联LAG主节点

    public static final int NESTATUS_SLAVE = 0; // 级联LAG从节点

    public static final int MEMEBERROLE_MASTER = 1; // 级联LAG功能的本地主节点

    public static final int MEMEBERROLE_SLAVE = 0; // 级联LAG功能的本地从节点

    public static final int MEMEBERROLE_ADJACENT = 2; // 级联LAG功能的邻居节点

    public static final int MEMEBERROLE_LOCAL = 3; // 级联LAG功能的非级联场景

    public static final int MEMEBERROLE_SVC = 4; // 级联LAG功能的级联业务口本地侧

    public static final int CASCADETYPE_YES = 1; // 级联LAG功能的级联LAG组T2000在关系数据库的级联LAG成员口标识(是级 联节点)

    public static final int CASCADETYPE_NO = 0; // 级联LAG功能的级联LAG组T2000在关系数据库的级联LAG成员口标识(非级 联节点)

    private TEPlaUtil() {
    }
}
