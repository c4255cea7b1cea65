/*
 * Models a request naming a user and a station by integer IDs. serialize writes both IDs in order
 * inside one sequence and deserialize reads them back in that order. print shows them as an
 * indented block.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMarineStationReq implements FStruct
{
    /**
     * Both IDs start as null and must be assigned before serialize or print.
     */
    public java.math.BigInteger userID;
    public java.math.BigInteger stationID;

    public AsnGetMarineStationReq()
    {
    }

    public AsnGetMarineStationReq(AsnGetMarineStationReq arg)
    {
        this.userID = arg.userID;
        this.stationID = arg.stationID;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // The returned number identifies this sequence and is handed to finishedBy once both
        // integers are written.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.stationID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // Reads userID before stationID, matching the write order, because values are taken by
        // position.
        this.userID = dec.deserializeInteger();
        this.stationID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // With indent 4 the two field lines start at column 6 and the closing brace at column 4.
        // Only the first field line ends with a comma.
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

}
