/*
 * Holds an object type, FB type and sub-type, with aeid, port and path lists that the constructor
 * creates empty.
 */
package com.huawei.nglct.nelist.model.alarm;

import java.util.ArrayList;

public class TEAlmObjInfo
{
    public int objType;

    public int fbType;

    public int subtb;

    public ArrayList aeidList;

    public ArrayList portIDList;

    public ArrayList pathIDList;

    public TEAlmObjInfo ()
    {
        objType = 0;
        fbType = 0;
        subtb = 0;
        aeidList = new ArrayList();
        portIDList = new ArrayList();
        pathIDList = new ArrayList();
    }
}
