/*
 * Identifies a netconf session association by device id, device IP, HTTP session id and an
 * optional xpath, compared by value. equals and hashCode both cover all four fields and accept
 * nulls in any of them. So two keys built with the three-argument constructor are equal only when
 * the first three fields match.
 */
package com.huawei.vmf.qat.devicemgr.netconfmgr.impl;

import java.util.Objects;

/**
 * 用于标识netconf session的关联关系（设备、网管会话及xpath）。
 *
 */
class NetconfClientKey
{
    private Integer devId;
    private String devIp;
    private String httpSessionId;

    /**
     * Stays null under the three-argument constructor, and null counts as its own value in equals
     * and hashCode.
     */
    private String xpath;

    NetconfClientKey(Integer devId, String devIp, String httpSessionId)
    {
        this.devId = devId;
        this.devIp = devIp;
        this.httpSessionId = httpSessionId;
    }

    NetconfClientKey(Integer devId, String devIp, String httpSessionId,
        String xpath)
    {
        this(devId, devIp, httpSessionId);
        this.xpath = xpath;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        NetconfClientKey other = (NetconfClientKey)obj;
        // Objects.equals treats two nulls as equal, which agrees with hashCode mapping a null
        // field to 0.
        return Objects.equals(devId, other.devId)
            && Objects.equals(devIp, other.devIp)
            && Objects.equals(httpSessionId, other.httpSessionId)
            && Objects.equals(xpath, other.xpath);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Each field folds in as 31 * result + fieldHash, so a key with all four fields null
        // hashes to 31^4 = 923521.
        result = prime * result + ((devId == null) ? 0 : devId.hashCode());
        result = prime * result + ((devIp == null) ? 0 : devIp.hashCode());
        result =
            prime * result
                + ((httpSessionId == null) ? 0 : httpSessionId.hashCode());
        result = prime * result + ((xpath == null) ? 0 : xpath.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // httpSessionId is left out, so keys that differ only by session print the same text.
        StringBuilder builder = new StringBuilder();
        builder.append("NetconfClientKey [devId=");
        builder.append(devId);
        builder.append(", devIp=");
        builder.append(devIp);
        builder.append(", xpath=");
        builder.append(xpath);
        builder.append("]");
        return builder.toString();
    }

}
