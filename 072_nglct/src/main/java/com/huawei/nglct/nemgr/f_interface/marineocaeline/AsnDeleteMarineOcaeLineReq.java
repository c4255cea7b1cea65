/*
 * Carries a userID and an AsnNeLineStrList as a request, encoded and decoded as one sequence in
 * that order and printed as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDeleteMarineOcaeLineReq implements FStruct
{
    public BigInteger userID;
    public AsnNeLineStrList lineList;
    /**
     * lineList is built here because deserialize decodes into the existing list instead of
     * replacing it; userID starts null.
     */
    public AsnDeleteMarineOcaeLineReq()
    {
        lineList = new AsnNeLineStrList();
    }

    /**
     * The list is copied through AsnNeLineStrList's copy constructor, so the new request holds its
     * own list object rather than arg's, while userID shares arg's immutable BigInteger.
     */
    public AsnDeleteMarineOcaeLineReq(AsnDeleteMarineOcaeLineReq arg)
    {
        lineList = new AsnNeLineStrList();
        userID = arg.userID;
        lineList = new AsnNeLineStrList(arg.lineList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        lineList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        lineList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID must be set because its toString is called; the list prints nested at indent + 2 and
     * is followed by a bare newline because it is the last field.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lineList = ");
        lineList.print(os, indent + 2);
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
