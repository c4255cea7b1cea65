/*
 * One setting-lock response that pairs an AsnOneReturn result with an AsnGetNeSettingLockList,
 * encoded as a SEQUENCE. serialize, deserialize and print all handle oneRet first and modList
 * second, and decoding relies on that order matching.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnOneReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNeSettingLockOneRsp implements FStruct
{
    public AsnGetNeSettingLockOneRsp() {}
    /**
     * Builds a new oneRet and a new list, but the list's entries are shared with arg by reference.
     * A null oneRet or modList in arg makes this throw NullPointerException.
     */
    public AsnGetNeSettingLockOneRsp(AsnGetNeSettingLockOneRsp arg)
    {
        oneRet = new AsnOneReturn(arg.oneRet);
        modList = new AsnGetNeSettingLockList(arg.modList);
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        oneRet.serialize(enc);
        modList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        // Both fields decode into their existing objects, so modList appends to any entries it
        // already holds.
        oneRet.deserialize(dec);
        modList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeSettingLockOneRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("oneRet = "); oneRet.print(os,indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("modList = "); modList.print(os,indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    @Override
    public void print(final PrintStream os)
    {
        this.print(os,0);
    }

    /**
     * Both fields start as empty instances, which deserialize needs because it fills them in place
     * instead of creating them.
     */
    public AsnOneReturn oneRet = new AsnOneReturn();
    public AsnGetNeSettingLockList modList = new AsnGetNeSettingLockList();
}
