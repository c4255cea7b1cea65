/*
 * Holds one configuration checkpoint record under the CFG feature, together with two collections
 * of per-entry change records: one of CurrentPointChangeInfo and one of SincePointChangeInfo. The
 * public String constants are attribute keys, and each value equals a field name. INDEX and
 * CONFIG_CHANGE match fields of the change record classes rather than fields of this one. The
 * change collections can be replaced through their setters or grown through the add methods, which
 * create an ArrayList on the first non-empty call. Identity is the superclass equality plus
 * commitId, so two records with the same commitId compare equal whatever their labels, users or
 * change lists.
 */
package com.huawei.vmf.adapter.fservice.checkpoint.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class CheckPointInfo extends VmfMO {

    private static final long serialVersionUID = -1809055878924027507L;

    /**
     * 预埋资源名常量给VMF使用
     */

    /**
    * 表项属性 commitId 常量
    */
    public static final String COMMIT_ID = "commitId";

    /**
    * 表项属性 userLabel 常量
    */
    public static final String USER_LABEL = "userLabel";

    /**
    * 表项属性 userName 常量
    */
    public static final String USER_NAME = "userName";

    /**
    * 表项属性 line 常量
    */
    public static final String LINE = "line";

    /**
    * 表项属性 client 常量
    */
    public static final String CLIENT = "client";

    /**
    * 表项属性 timeStamp 常量
    */
    public static final String TIME_STAMP = "timeStamp";

    /**
    * 表项属性 description 常量
    */
    public static final String DESCRIPTION = "description";

    /**
    * 表项属性 currentPointChangeInfos 常量
    */
    public static final String CURRENT_POINT_CHANGES = "currentPointChangeInfos";

    /**
    * 表项属性 sincePointChangeInfos 常量
    */
    public static final String SINCES_POINT_CHANGES = "sincePointChangeInfos";

    /**
    * 表项属性 index 常量
    */
    public static final String INDEX = "index";

    /**
    * 表项属性 configChange 常量
    */
    public static final String CONFIG_CHANGE = "configChange";

    private String commitId;

    private String userLabel;

    private String userName;

    private String line;

    /**
     * Stored as an Integer object, so null means unset; CLIENT_ENUM names the codes 0 through 8
     * for it.
     */
    private Integer client;

    private String timeStamp;

    private String description;

    /**
     * Stays null until a setter stores a collection or an add method receives a non-empty one; the
     * getter hands out this same reference.
     */
    private Collection<CurrentPointChangeInfo> currentPointChangeInfos;

    private Collection<SincePointChangeInfo> sincePointChangeInfos;


    /**
    * 枚举值预埋
    */
    public static final class CLIENT_ENUM {

        private static final long serialVersionUID = 1L;

        /**
        * 命令行接口
        */
        public static final Integer CLI = 0;

        /**
        * NETCONF接口
        */
        public static final Integer NETCONF = 1;

        /**
        * SNMP接口
        */
        public static final Integer SNMP = 2;

        /**
        * roll back
        */
        public static final Integer ROLLBACK = 3;

        /**
        * Y2
        */
        public static final Integer Y2 = 4;

        /**
        * reload
        */
        public static final Integer RESTORE = 5;

        /**
        * system
        */
        public static final Integer SYSTEM = 6;

        /**
        * MML接口
        */
        public static final Integer MML = 7;

        /**
        * invalid
        */
        public static final Integer $INVALID = 8;

    }

    /**
    * 添加currentPointChangeInfos值到List当中
    */
    public void addCurrentPointChangeInfos(Collection<CurrentPointChangeInfo> currentPointChangeInfos) {
        // A null or empty argument changes nothing, so an instance that only ever receives empty
        // input keeps a null collection rather than an empty list.
        if (CollectionUtils.isEmpty(currentPointChangeInfos)) {
            return;
        }
        if (null == this.currentPointChangeInfos) {
            this.currentPointChangeInfos = new ArrayList<CurrentPointChangeInfo>();
        }
        // Appends in iteration order and keeps duplicates, so adding two entries and then three
        // more leaves five. If a setter stored a caller's collection, that collection is the one
        // extended.
        this.currentPointChangeInfos.addAll(currentPointChangeInfos);
    }

    /**
    * 添加sincePointChangeInfos值到List当中
    */
    public void addSincePointChangeInfos(Collection<SincePointChangeInfo> sincePointChangeInfos) {
        if (CollectionUtils.isEmpty(sincePointChangeInfos)) {
            return;
        }
        if (null == this.sincePointChangeInfos) {
            this.sincePointChangeInfos = new ArrayList<SincePointChangeInfo>();
        }
        this.sincePointChangeInfos.addAll(sincePointChangeInfos);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CFG;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in commitId, with null counting as 0; for
        // superclass hash h and a null commitId the result is 31 * h.
        int result = super.hashCode();
        result = prime * result + ((this.commitId == null) ? 0 : this.commitId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Runs only after the superclass check passes and requires the exact runtime class, so a
        // subclass instance never equals a plain CheckPointInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CheckPointInfo other = (CheckPointInfo)obj;
        // Only commitId is compared here; userLabel, description, timeStamp and both change
        // collections play no part, which matches hashCode.
        return Objects.equals(this.commitId, other.commitId);
    }

    public String getCommitId() {
        return commitId;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public String getUserName() {
        return userName;
    }

    public String getLine() {
        return line;
    }

    public Integer getClient() {
        return client;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getDescription() {
        return description;
    }

    public Collection<CurrentPointChangeInfo> getCurrentPointChangeInfos() {
        return currentPointChangeInfos;
    }

    public Collection<SincePointChangeInfo> getSincePointChangeInfos() {
        return sincePointChangeInfos;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setClient(Integer client) {
        this.client = client;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the given reference without copying, so later add calls and outside changes act on
     * the same collection.
     */
    public void setCurrentPointChangeInfos(Collection<CurrentPointChangeInfo> currentPointChangeInfos) {
        this.currentPointChangeInfos = currentPointChangeInfos;
    }

    public void setSincePointChangeInfos(Collection<SincePointChangeInfo> sincePointChangeInfos) {
        this.sincePointChangeInfos = sincePointChangeInfos;
    }


}
