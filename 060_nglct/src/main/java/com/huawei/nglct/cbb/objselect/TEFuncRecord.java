/*
 * Two TEVerInfo lists for one function: versions that support it and versions that do not.
 */
package com.huawei.nglct.cbb.objselect;

import java.util.ArrayList;
import java.util.List;

public class TEFuncRecord {
    public List<TEVerInfo> supportVerInfos = new ArrayList<TEVerInfo>();
    public List<TEVerInfo> notSupportVerInfos = new ArrayList<TEVerInfo>();
}
