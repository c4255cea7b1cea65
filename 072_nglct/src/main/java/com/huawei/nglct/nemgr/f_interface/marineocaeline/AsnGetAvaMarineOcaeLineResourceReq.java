/*
 * Holds four integers, userID, lineID, srcNeID and snkNeID, as a query request. serialize and
 * deserialize carry them as one sequence in exactly that order, and print renders them as indented
 * text. The copy constructor shares the BigInteger references, which is sound because BigInteger
 * is immutable.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAvaMarineOcaeLineResourceReq implements FStruct
{
    public BigInteger userID;
    public BigInteger lineID;
    public BigInteger srcNeID;
    public BigInteger snkNeID;
    /**
     * Leaves every field null, so callers must set all four before serialize or print.
     */
    public AsnGetAvaMarineOcaeLineResourceReq()
    {
    }

    public AsnGetAvaMarineOcaeLineResourceReq(AsnGetAvaMarineOcaeLineResourceReq arg)
    {
        userID = arg.userID;
        lineID = arg.lineID;
        srcNeID = arg.srcNeID;
        snkNeID = arg.snkNeID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(lineID);
        enc.serializeInteger(srcNeID);
        enc.serializeInteger(snkNeID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Each decoded value replaces its field outright. The four reads must stay in the order
     * serialize writes them: swapping two would put one id into the other's field, and because all
     * four are integers the types would not catch it.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        lineID = dec.deserializeInteger();
        srcNeID = dec.deserializeInteger();
        snkNeID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lineID = ");
        os.print(lineID.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("srcNeID = ");
        os.print(srcNeID.toString());
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("snkNeID = ");
        os.print(snkNeID.toString());
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
