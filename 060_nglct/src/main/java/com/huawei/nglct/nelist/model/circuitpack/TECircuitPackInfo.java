/*
 * Package-private holder of a circuit pack's type, name, dynamic type, port count, static list,
 * occupied slot count and WDM type values.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;

public class TECircuitPackInfo
{
    int cpType = 0;
    String cpTypeName = "";
    int dynamicType = 0;
    int portNum = 0;
    ArrayList staticFbList = new ArrayList();

    int occupySlotNum = 0;

    int wdm_cp_logo_type = 0;
    int wdm_cp_type = 0;
}
