/*
 * Groups install-port and port-parameter maps and lists with an SD record and an XC record, all
 * created on construction; only the SD record has a getter.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;
import java.util.HashMap;

public class TECircuitPackModel
{
    HashMap installPortMap = new HashMap();
    ArrayList installPortList = new ArrayList();
    HashMap portParaMap = new HashMap();
    ArrayList portParaList = new ArrayList();
    TESDCircuitPackRecord sdCircuitPackRecord = new TESDCircuitPackRecord();
    TEXCRecord xcRecord = new TEXCRecord();

    public TESDCircuitPackRecord getSdCircuitPackRecord()
    {
        return sdCircuitPackRecord;
    }

}
