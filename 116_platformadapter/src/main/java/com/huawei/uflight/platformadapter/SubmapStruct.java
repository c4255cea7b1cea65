/*
 * Plain mutable record of public fields: submap and parent identifiers, a parent list, label,
 * symbol, background and comment text, position, view, type, layout, status and level values. It
 * has no behavior, and SubmapMap stores instances by key.
 */
package com.huawei.uflight.platformadapter;

import java.util.List;

@SuppressWarnings("PMD")
public class SubmapStruct {

    public String strParentSubmapID;

    public String strSubmapID;

    public String strProductFDN;

    public String strLabel;

    public String strSymbolType;

    public String strBackground;

    public String strComment;

    public int nPosX;

    public int nPosY;

    public int iViewID;

    public short usSubmapType;

    public short usLayoutType;

    public short usFixFlag;

    public long usStatus;

    public long ulServiceStatus;

    public short usLevel;

    public short usAppProcID;

    public List<String> lstParentSubmapID;

}
