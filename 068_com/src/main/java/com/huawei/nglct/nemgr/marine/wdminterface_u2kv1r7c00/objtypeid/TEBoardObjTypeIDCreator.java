/*
 * Builds a board's object id as three ints: the fixed type 61442, the NE id and the parsed slotid
 * part. For example, NE 7 with slotid "3" gives {61442, 7, 3}.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

/**
* 单板处理类
*/
public class TEBoardObjTypeIDCreator extends TEObjTypeIDCreator
{
    public TEBoardObjTypeIDCreator()
    {
    }
    
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource)
    {
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(61442);
        objIDList.add(neID);
        Part part = partSource.getPart("slotid");
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);
        return objIDList.toArray();
    }
}
