/*
 * Builds the NETCONF commit request and decides from a device capability bit mask whether the
 * device can run it. toCommand places an optional description, XML-escaped and shortened to fit a
 * length limit, in a commit element together with an update-candidate node. The YANG form is a
 * bare empty commit element, and both log forms reuse the command forms unchanged.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

import org.apache.commons.lang3.StringUtils;

public class CommitArg extends OperationArg {

    private static final int MAX_DESCRIPTION_LENGTH = 60;
    private static final String OMITTED_VALUE = "...";
    private boolean confirmed;
    private long confirmTimeout = -1;
    private String description;

    /**
     * A timeout of zero or below is rejected with error code -1; the no-argument constructor keeps
     * the default of -1.
     */
    public CommitArg(long confirmTimeout, boolean confirmed)
            throws NetconfException {
        if (0 >= confirmTimeout) {
            throw new NetconfException(-1);
        }
        this.confirmed = confirmed;
        this.confirmTimeout = confirmTimeout;
    }

    public CommitArg() {

    }

    /**
     * Once the base check passes, bit 4 is required, and bit 8 is required as well when confirmed
     * is set. For example, a mask of 4 passes an unconfirmed commit but fails a confirmed one,
     * while a mask of 12 passes both.
     */
    @Override
    public boolean capable(int deviceCapability) {
        if (!super.capable(deviceCapability)) {
            return false;
        }
        if (4 != (4 & deviceCapability)) {
            return false;
        }

        if (!(confirmed && 8 != (8 & deviceCapability))) {
            return true;
        }
        return false;
    }

    public long getConfirmtimeout() {
        return confirmTimeout;
    }

    public void setConfirmtimeout(long confirmtimeout) {
        this.confirmTimeout = confirmtimeout;
    }

    @Override
    public String toCommand() throws NetconfException {
        StringBuilder builder = new StringBuilder("<commit>");

        if (!StringUtils.isEmpty(description)) {
            builder.append(getNodeStartStrWithNs("description"));
            builder.append(regularDescription());
            builder.append("</description>");
        }
        builder.append(getEmptyNodeStrWithNs("update-candidate"));
        //如果命令无参数，则表示所有参数为缺省值，此时需要将标记符合并到一行
        if ("<commit>".length() == builder.toString().length()) {
            return "<commit/>";
        }
        builder.append("</commit>");
        return builder.toString();
    }

    @Override
    public String toLogCommand() throws NetconfException {
        return toCommand();
    }

    @Override
    public String toYangCommand() throws NetconfException {
        StringBuilder yangCmd = new StringBuilder("<commit/>");
        return yangCmd.toString();
    }

    @Override
    public String toYangLogCommand() throws NetconfException {
        return toYangCommand();
    }

    /**
     * Escapes the five XML special characters, doing & first so the entities added afterwards are
     * not escaped again. Text of 60 characters or fewer is returned as is. Longer text is cut to
     * 57 characters, and any half-cut entity is dropped by trimming from a last & that lies after
     * the last ;. Then ... is appended, so the result is at most 60 characters.
     */
    private String regularDescription() {

        String tmpDescription = description;

        tmpDescription = tmpDescription.replaceAll("&", "&amp;");
        tmpDescription = tmpDescription.replaceAll("<", "&lt;");
        tmpDescription = tmpDescription.replaceAll(">", "&gt;");
        tmpDescription = tmpDescription.replaceAll("\"", "&quot;");
        tmpDescription = tmpDescription.replaceAll("'", "&apos;");

        if (tmpDescription.length() <= MAX_DESCRIPTION_LENGTH) {
            return tmpDescription;
        }

        tmpDescription = tmpDescription.substring(0, MAX_DESCRIPTION_LENGTH - OMITTED_VALUE.length());
        int lastDollarIndex = tmpDescription.lastIndexOf('&');
        if (lastDollarIndex > tmpDescription.lastIndexOf(';')) {
            tmpDescription = tmpDescription.substring(0, lastDollarIndex);
        }
        return (tmpDescription + OMITTED_VALUE);
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
