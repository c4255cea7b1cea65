/*
 * Carries a user ID and an optional device type list, encoded as a sequence whose second member is
 * written only when the list is non-null. Decoding checks the next tag to decide whether the list
 * is present, so null on the sending side and absence on the wire mean the same thing.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDevInstReq implements FStruct
{
    public int userID;
    public AsnDevTypeList devTypeList = null;
    
    public AsnGetDevInstReq()
    {
    }

    /**
     * The list is copied through AsnDevTypeList's own copy constructor rather than shared.
     */
    public AsnGetDevInstReq(AsnGetDevInstReq arg)
    {
        userID = arg.userID;
        devTypeList = new AsnDevTypeList(arg.devTypeList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (devTypeList != null)
        {
            devTypeList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // isNextOptional returning false means the element tagged (0, 16) is present. When it is
        // absent, devTypeList keeps whatever value it had before, which is null for a new object.
        if (dec.isNextOptional(Decoder.buildTag(0, 16)) == false)
        {
            devTypeList = new AsnDevTypeList();
            devTypeList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetDevInstReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // The devTypeList line is skipped entirely when the field is null.
        if (devTypeList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("devTypeList = ");
            devTypeList.print(os, indent + 2);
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
