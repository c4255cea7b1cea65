/*
 * Treats this NE model as having one subrack with ID "1" and shelf type 136, set on both the
 * subrack and the NE, without sending any TL1 query.
 */
package com.huawei.nglct.nemgr.tl1ngwdm;

import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;

import java.util.Vector;

public class TETL1NE_3800A extends TETL1NE_TL1NGWDM
{
    @Override
    public void querySubrack()
    {
        Vector srList = new Vector();
        TESubrack sr = TESubrackFactory.getInstance().buildSubrack("1", "", "");
        sr.setShelfType(136);
        srList.add(sr);
        setShelfType(136);
        setSubrackList(srList);
    }
}
