/*
 * An implementation class name with the TEVerInfo list it applies to.
 */
package com.huawei.nglct.cbb.objselect;

import java.util.ArrayList;
import java.util.List;

public class TEImplRecord {
    public String implClassName;
    public List<TEVerInfo> implVerInfos = new ArrayList<TEVerInfo>();
}
