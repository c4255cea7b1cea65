/*
 * Result holder for the selectable NEs, each possibly carrying its boards.
 */
package com.huawei.nglct.cbb.objselect;

import java.util.ArrayList;
import java.util.List;

public class TEObjSelectItems {
    public List<TEObjSelectNE> nes = new ArrayList<TEObjSelectNE>();
}
