/*
 * Holds one FB type, its sub-type and NE type, along with lists of aeid, port and path values; the
 * constructor starts every list empty.
 */
package com.huawei.nglct.nelist.model.alarm;

import java.util.ArrayList;

public class TEAlmFBInfo
{
    public int fbType;

    int subtb;

    public ArrayList aeidList;

    public ArrayList portIDList;

    public ArrayList pathIDList;

    public int m_NEType;

    public TEAlmFBInfo ()
    {

        fbType = 0;
        subtb = 0;
        aeidList = new ArrayList();
        portIDList = new ArrayList();
        pathIDList = new ArrayList();
        m_NEType = 0;
    }

}
