/*
 * Bundles an AsnfbKey in monObjID, an AsnPfmGetEvtIDListRspSeqOf list of integers in evtList, and
 * an AsnSingleReturn in result into one SEQUENCE. Encode, decode and print all visit the three
 * fields in that same order, each field handling its own part.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

@Deprecated
public class AsnPfmGetEvtIDListRsp
    implements net.quarania.fstru.FStruct
{
    public AsnfbKey monObjID;
    public AsnPfmGetEvtIDListRspSeqOf evtList;
    public AsnSingleReturn result;

    public AsnPfmGetEvtIDListRsp()
    {
        // All three fields start non-null, because deserialize decodes into these existing
        // objects.
        monObjID = new AsnfbKey();
        evtList = new AsnPfmGetEvtIDListRspSeqOf();
        result = new AsnSingleReturn();
    }

    public AsnPfmGetEvtIDListRsp(AsnPfmGetEvtIDListRsp arg)
    {
        // Each field is copied through its own copy constructor. The integer list's elements are
        // shared, which matters little because BigInteger values cannot change.
        monObjID = new AsnfbKey(arg.monObjID);
        evtList = new AsnPfmGetEvtIDListRspSeqOf(arg.evtList);
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        // The write order (key, list, result) has to match the read order in deserialize, since
        // nothing in the stream marks which field is which.
        int seq_nr = enc.serializeSequence();
        monObjID.serialize(enc);
        evtList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        monObjID.deserialize(dec);
        evtList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Fields print one per line at indent + 2. The nested list prints its own header and
        // items, then ends with "}" at indent + 2 before the comma.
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
        os.print("evtList = ");
        evtList.print(os, indent + 2);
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
