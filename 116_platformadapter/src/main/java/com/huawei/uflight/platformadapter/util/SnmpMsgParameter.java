/*
 * Mutable holder for a list of DevSNMPPara objects, a marker string and an isTruncated flag, with
 * getters, setters and a text dump of all three.
 */
package com.huawei.uflight.platformadapter.util;

import com.huawei.uflight.platformadapter.DevSNMPPara;

import java.util.ArrayList;
import java.util.List;

public class SnmpMsgParameter
{
    private List<DevSNMPPara> objList = new ArrayList<>();

    /**
     * Boxed Boolean, so setIsTruncated can store null, which then prints as null in toString.
     */
    private Boolean isTruncated = false;

    private String marker = "";

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("marker:").append(marker).append("\nisTruncated:").append(isTruncated).append('\n');
        // Each element's text is appended back to back with no separator.
        objList.forEach(data -> {
            sb.append(data.toString());
        });
        return sb.toString();
    }

    public List<DevSNMPPara> getObjList()
    {
        return objList;
    }

    public Boolean getIsTruncated()
    {
        return isTruncated;
    }

    public String getMarker()
    {
        return marker;
    }

    public void setObjList(List<DevSNMPPara> objList)
    {
        // Keeps the caller's list reference rather than a copy.
        this.objList = objList;
    }

    public void setIsTruncated(Boolean isTruncated)
    {
        this.isTruncated = isTruncated;
    }

    public void setMarker(String marker)
    {
        this.marker = marker;
    }
}
