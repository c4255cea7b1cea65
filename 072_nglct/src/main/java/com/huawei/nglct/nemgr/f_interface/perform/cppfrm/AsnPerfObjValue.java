/*
 * Groups three fields into one SEQUENCE encoded in a fixed order: an AsnfbKey in monObjID, an
 * AsnPerfObjValueSeqOf list of AsnPerfValue pairs in pfmValueList, and an AsnSingleReturn in
 * result. Every encode, decode and print step delegates to the field objects in that same order.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

@Deprecated
public class AsnPerfObjValue
    implements net.quarania.fstru.FStruct
{
    public AsnfbKey monObjID;
    public AsnPerfObjValueSeqOf pfmValueList;
    public AsnSingleReturn result;

    public AsnPerfObjValue()
    {
        // All three fields are created up front, because deserialize decodes into the existing
        // objects rather than replacing them.
        monObjID = new AsnfbKey();
        pfmValueList = new AsnPerfObjValueSeqOf();
        result = new AsnSingleReturn();
    }

    public AsnPerfObjValue(AsnPerfObjValue arg)
    {
        // Each field is copied through its own copy constructor. The list copy is shallow, so the
        // AsnPerfValue items are shared with arg.
        monObjID = new AsnfbKey(arg.monObjID);
        pfmValueList = new AsnPerfObjValueSeqOf(arg.pfmValueList);
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        // The order here (key, values, result) must stay identical to the order in deserialize.
        // The fields carry no names on the wire, so a mismatch would decode one field's data into
        // another.
        int seq_nr = enc.serializeSequence();
        monObjID.serialize(enc);
        pfmValueList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        monObjID.deserialize(dec);
        pfmValueList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Each field goes on its own line at indent + 2 with a "name = " prefix. Commas follow
        // monObjID and pfmValueList but not result, and the closing brace returns to the caller's
        // indent.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("monObjID = ");
        monObjID.print(os, indent + 2);
        os.println(',');
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("pfmValueList = ");
        pfmValueList.print(os, indent + 2);
        os.println(',');
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (int ii=0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
