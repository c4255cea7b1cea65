/*
 * Pairs an AsnfbKey in monObjID with an AsnPerfObjSeqOf list of integers in evtList, and encodes
 * both as one SEQUENCE in that fixed order. getNEID answers the AsnSingleNEUtil interface with the
 * neID held in the key, and print lays the two fields out as indented "name = value" lines.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

@Deprecated
public class AsnPerfObj
    implements net.quarania.fstru.FStruct, AsnSingleNEUtil
{
    public AsnfbKey monObjID;
    public AsnPerfObjSeqOf evtList;

    public AsnPerfObj()
    {
        // Both fields start as empty objects, because deserialize fills them in place and would
        // fail on null.
        monObjID = new AsnfbKey();
        evtList = new AsnPerfObjSeqOf();
    }

    public AsnPerfObj(AsnPerfObj arg)
    {
        // Each field is copied through its own copy constructor, so the two keys are separate
        // objects.
        monObjID = new AsnfbKey(arg.monObjID);
        evtList = new AsnPerfObjSeqOf(arg.evtList);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        // Fields are written in the same order deserialize reads them. Reordering either method
        // alone breaks decoding of the other side's data.
        int seq_nr = enc.serializeSequence();
        monObjID.serialize(enc);
        evtList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        monObjID.deserialize(dec);
        evtList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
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
    @Override
    public int getNEID() {
        // The result depends on monObjID, so it changes whenever the key is replaced or
        // redeserialized.
        return monObjID.neID;
    }
}
