/*
 * Models a request with integer user and station IDs, encoded as a two-element sequence. The
 * methods are declared with print first, but the wire order set by serialize and deserialize is
 * userID then stationID. print shows both as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetStnEleCableOnTOPOReq implements FStruct
{
    /**
     * Both IDs are null until assigned or decoded, and serialize and print both read them.
     */
    public java.math.BigInteger userID;
    public java.math.BigInteger stationID;

    public AsnGetStnEleCableOnTOPOReq()
    {
    }

    public AsnGetStnEleCableOnTOPOReq(AsnGetStnEleCableOnTOPOReq arg)
    {
        this.userID = arg.userID;
        this.stationID = arg.stationID;
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("userID");
        os.print(" = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("stationID");
        os.print(" = ");
        os.print(stationID.toString());
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public void deserialize(Decoder dec)throws net.quarania.fstru.FStruException
    {
        int seq_nr;
        // The sequence number returned here is passed back to finishedBy after the two integer
        // reads, bracketing exactly those two values.
        seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.stationID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    @Override
    public void serialize(Encoder enc)throws net.quarania.fstru.FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // Written in the same order deserialize reads them; changing one order without the other
        // would swap the IDs on decode.
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.stationID);

        enc.finishedBy(seq_nr);
    }

}
