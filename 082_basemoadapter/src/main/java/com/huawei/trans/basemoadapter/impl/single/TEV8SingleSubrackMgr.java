/*
 * Lazily created, synchronized singleton that gives single-NE mode the same subrack method names
 * as the full subrack manager. Its queries return null, and its add and delete methods return 0
 * without touching storage.
 */
package com.huawei.trans.basemoadapter.impl.single;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;

import java.util.List;

public class TEV8SingleSubrackMgr
{

    private static TEV8SingleSubrackMgr instance;

    public static synchronized TEV8SingleSubrackMgr getInstance()
    {

        if (instance == null)
        {
            instance = new TEV8SingleSubrackMgr();
        }
        return instance;
    }

    private TEV8SingleSubrackMgr()
    {

    }

    public List<TETransSubrack> getSubrackByNe(final int neid)
    {
        return null;
    }

    public Result<TETransSubrack> getSubrack(final int neid, final int subrackId)
    {
        return null;
    }

    public int delSubrack(final int neid, final int subrackId)
    {
        return 0;
    }

    public int addSubrack(final TETransSubrack subrack)
    {
        return 0;
    }

}
