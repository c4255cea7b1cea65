/*
 * Models a virtual trunk by its number and level, plus a set of up-direction links and a set of
 * down-direction links, and turns it into NM row parameters. toRowParams splits the links into
 * three groups: links in both sets, links only in the up set, and links only in the down set.
 * toOneRow then builds one row for each group that is not empty, and getPathName joins the group's
 * sorted members after a level prefix. Equality, hashing and ordering use only vctrunk, so two
 * trunks with different levels or links count as equal when their numbers match.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 虚拟通道替换功能
 */
public class TEVCTrunk implements Comparable {
    /**
     * ＸＣ虚拟通道上行方向链接
     */
    public Set upLinkList = null;

    /**
     * ＸＣ虚拟通道下行方向链接
     */
    public Set downLinkList = null;

    /**
     * 方向(双向)
     */
    public static final int BIDIRECTIONAL = 0;

    /**
     * 方向(上行)
     */
    public static final int UPLINK = 1;

    /**
     * 方向(下行)
     */
    public static final int DOWNLINK = 2;

    /**
     * Level(GE)
     */
    public static final int LEVEL_GE = 129;

    /**
     * 短整型无效值
     */
    public static final int INT_INVALID = 65535;

    /**
     * 字节型无效值
     */
    public static final int BYTE_INVALID = 255;

    /**
     * 虚拟通道
     */
    public int vctrunk = INT_INVALID;

    /**
     * 等级
     */
    public int level = BYTE_INVALID;

    /**
     * 构造函数
     */
    public TEVCTrunk() {
        // 初始化虚拟通道上行和下行方向链接列表
        upLinkList = new HashSet();
        // Both sets start empty, so toRowParams works on a freshly built trunk and simply returns
        // no rows.
        downLinkList = new HashSet();
    }

    /**
     * 拷贝构造函数
     * @param vctrunk TEVCTrunk
     */
    public TEVCTrunk(TEVCTrunk vctrunk) {
        // 虚拟通道
        this.vctrunk = vctrunk.vctrunk;

        // 虚拟通道上行方向链接
        this.upLinkList = vctrunk.upLinkList;

        // 虚拟通道下行方向链接
        this.downLinkList = vctrunk.downLinkList;

        //等级
        this.level = vctrunk.level;
    }

    /**
     * 转化为NM的行参数
     * @return List
     */
    public List toRowParams() {
        // Fresh sets are used so the trunk's own link sets are never changed. Both upLinkList and
        // downLinkList must be non-null, because addAll and retainAll reject null. Example: up
        // {a,b,c} and down {b,c,d} give both {b,c}, up-only {a} and down-only {d}.
        Set tempBiSet = new HashSet();
        Set tempUpSet = new HashSet();
        Set tempDownSet = new HashSet();
        tempBiSet.addAll(upLinkList);
        tempBiSet.retainAll(downLinkList);
        tempUpSet.addAll(upLinkList);
        tempUpSet.removeAll(tempBiSet);
        tempDownSet.addAll(downLinkList);
        tempDownSet.removeAll(tempBiSet);
        // There are at most three rows, in the order both, up, down, and an empty group adds no
        // row. A trunk with no links therefore returns an empty list.
        List rows = new ArrayList(3);
        // 双向
        if (tempBiSet.size() > 0) {
            rows.add(toOneRow(tempBiSet, BIDIRECTIONAL));
        }

        // 上行
        if (tempUpSet.size() > 0) {
            rows.add(toOneRow(tempUpSet, UPLINK));
        }

        // 下行
        if (tempDownSet.size() > 0) {
            rows.add(toOneRow(tempDownSet, DOWNLINK));
        }

        return rows;
    }

    /**
     * 转化一行(一个方向)
     * @param  pathList Set
     * @param  direction int
     * @return RowParams
     * @see RowParams
     */
    private RowParams toOneRow(Set pathList, int direction) {
        // Each row carries five params in fixed order: trunk number, direction code (0 both, 1 up,
        // 2 down), level, the group size as pathNum, and the joined path string.
        RowParams rowParams = new RowParams();
        Param param = null;
        param = new Param("vctrunk", String.valueOf(vctrunk));
        rowParams.addParam(param);
        param = new Param("direction", String.valueOf(direction));
        rowParams.addParam(param);
        param = new Param("level", String.valueOf(level));
        rowParams.addParam(param);
        param = new Param("pathNum", String.valueOf(pathList.size()));
        rowParams.addParam(param);
        param = new Param("pathList", getPathName(pathList));
        rowParams.addParam(param);

        return rowParams;
    }

    private String getPathName(Set pathList) {
        // A null or empty set gives an empty string, although toRowParams only passes groups that
        // have members.
        if ((null != pathList) && (pathList.size() > 0)) {
            StringBuffer pathName = new StringBuffer();

            // Level 129 is written as the prefix "GE-", and any other level is written as its bare
            // number with no separator. For example, level 5 with the single path x gives "5x".
            if (LEVEL_GE == level) {
                pathName.append("GE-");
            } else {
                pathName.append(level);
            }

            // When there is more than one member, they are sorted by natural ordering, so they
            // must be mutually Comparable. They are then concatenated with no separator between
            // them.
            Object[] paths = pathList.toArray();
            if (1 == paths.length) {
                pathName.append(paths[0]);
            } else {
                // 需要排序
                Arrays.sort(paths);

                for (int i = 0; i < paths.length; i++) {
                    pathName.append(paths[i]);
                }
            }

            return pathName.toString();
        } else {
            return "";
        }
    }

    /**
     * toString方法
     * @return String
     */
    public String toString() {
        // Joins the number and level with a hyphen; for example, trunk 12 at level 129 prints
        // "12-129".
        return vctrunk + "-" + level;
    }

    /**
     * equals方法
     * @param  obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof TEVCTrunk)) {
            return false;
        }

        TEVCTrunk other = (TEVCTrunk) obj;

        // Only vctrunk is compared and level and both link sets are ignored, which matches
        // hashCode.
        return vctrunk == other.vctrunk;
    }

    /**
     * hashCode方法
     * @return int
     */
    public int hashCode() {
        int result = 17;
        // The hash depends only on vctrunk as 17*37 + vctrunk; for example, vctrunk 3 gives 632.
        result = (37 * result) + vctrunk;

        return result;
    }

    /**
     * compareTo方法
     * @param  obj Object
     * @return int
     */
    public int compareTo(Object obj) {
        if (!(obj instanceof TEVCTrunk)) {
            // An argument that is not a TEVCTrunk makes this trunk sort after it.
            return 1;
        }

        TEVCTrunk other = (TEVCTrunk) obj;

        // Orders ascending by trunk number through the sign of the difference; for example, 3
        // against 7 gives -4.
        return vctrunk - other.vctrunk;
    }
}
