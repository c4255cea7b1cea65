/*
 * Wraps one optional device ID list, sent under the implicit context tag (2, 0) when it is
 * non-null. With the list null the encoded sequence is empty, and decoding an empty sequence
 * leaves the field null, so null and absence map onto each other.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetEquipTypeEquNEReq implements FStruct
{
    public AsnDevIDList equipTypeList = null;

    public AsnGetEquipTypeEquNEReq()
    {
    }

    public AsnGetEquipTypeEquNEReq(AsnGetEquipTypeEquNEReq arg)
    {
        // A null arg.equipTypeList leaves the copy's list null.
        equipTypeList = (arg.equipTypeList == null) ? null : new AsnDevIDList(arg.equipTypeList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (equipTypeList != null)
        {
            // The implicit tag replaces the list's own tag on the wire, which is why deserialize
            // sets the same tag before decoding the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            equipTypeList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A new list is created and filled only when the tagged element is present. Otherwise
        // equipTypeList keeps its previous value.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            equipTypeList = new AsnDevIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            equipTypeList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetEquipTypeEquNEReq --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        // With no list, only the header lines, an empty line and the closing brace are printed.
        if (equipTypeList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("equipTypeList = ");
            equipTypeList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
