/*
 * One NE version range entry with its config state, board type codes and optional selection
 * implementation name.
 */
package com.huawei.nglct.cbb.objselect;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存版本信息
 */
public class TEVerInfo {
    public int minNEVer;
    public int maxNEVer;
    public int neConfigState;
    public List<Integer> bdTypes = new ArrayList<Integer>();
    public String supportObjSelImplName;
}
