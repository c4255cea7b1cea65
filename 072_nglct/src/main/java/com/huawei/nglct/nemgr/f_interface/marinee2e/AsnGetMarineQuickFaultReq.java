/*
 * Holds a query of seven fields (two integer IDs, an integer clearance status and four
 * octet-string time bounds) and converts it to and from one encoded sequence through the fstru
 * Encoder and Decoder. serialize writes the fields in declaration order and deserialize reads them
 * back in that same order, so both methods must change together whenever a field is added, removed
 * or moved. print renders the same fields as an indented text block, and the one-argument overload
 * starts it at indent 0.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMarineQuickFaultReq implements FStruct
{
    /**
     * All seven fields start as null, since the no-argument constructor assigns nothing. Each must
     * be set, or filled by deserialize, before serialize or print runs, because print calls
     * toString on the integers and writes each array directly.
     */
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    /**
     * The four time fields are raw byte arrays carried as OCTET STRINGs, and their internal layout
     * is not checked anywhere in this class.
     */
    public byte[] startFaultTime;
    public byte[] endFaultTime;
    public java.math.BigInteger clearanceStatus;
    public byte[] startClearanceTime;
    public byte[] endClearanceTime;

    public AsnGetMarineQuickFaultReq()
    {
    }

    /**
     * Copies arg field by field. The BigInteger values are shared, which is harmless because
     * BigInteger is immutable, while each byte array is duplicated with System.arraycopy so later
     * edits to arg's arrays do not reach the copy. arg and all four of its arrays must be
     * non-null, since length is read on each one.
     */
    public AsnGetMarineQuickFaultReq(AsnGetMarineQuickFaultReq arg)
    {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.startFaultTime = new byte[arg.startFaultTime.length];
        System.arraycopy(arg.startFaultTime, 0, this.startFaultTime, 0, arg.startFaultTime.length);
        this.endFaultTime = new byte[arg.endFaultTime.length];
        System.arraycopy(arg.endFaultTime, 0, this.endFaultTime, 0, arg.endFaultTime.length);
        this.clearanceStatus = arg.clearanceStatus;
        this.startClearanceTime = new byte[arg.startClearanceTime.length];
        System.arraycopy(arg.startClearanceTime, 0, this.startClearanceTime, 0, arg.startClearanceTime.length);
        this.endClearanceTime = new byte[arg.endClearanceTime.length];
        System.arraycopy(arg.endClearanceTime, 0, this.endClearanceTime, 0, arg.endClearanceTime.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // serializeSequence returns a number for the sequence it opens, and that number is handed
        // back to finishedBy at the end, so every field written in between falls inside this one
        // sequence.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        enc.serializeOctetString(this.startFaultTime);
        enc.serializeOctetString(this.endFaultTime);
        enc.serializeInteger(this.clearanceStatus);
        enc.serializeOctetString(this.startClearanceTime);
        enc.serializeOctetString(this.endClearanceTime);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        // The decoder yields values by position, so this read order must match serialize exactly.
        // Swapping two reads would put the bytes of one field into another, or make an integer
        // read hit an octet string.
        seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.startFaultTime = dec.deserializeOctetString();
        this.endFaultTime = dec.deserializeOctetString();
        this.clearanceStatus = dec.deserializeInteger();
        this.startClearanceTime = dec.deserializeOctetString();
        this.endClearanceTime = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening line, then one line per field indented by indent+2 spaces with a comma
     * after each but the last, then the closing brace indented by indent with no newline after it.
     * With indent 0, the first field line is two spaces, "userID = ", the number and a comma.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("userID");
        os.print(" = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID");
        os.print(" = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("startFaultTime");
        os.print(" = ");
        try
        {
            // Each octet string is written through a fresh FormatedOutputStream wrapped around os.
            // If that write throws an IOException, the placeholder text is printed instead and the
            // remaining fields are still printed.
            net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream(os);
            fos.write(this.startFaultTime);

        }
        catch(java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("endFaultTime");
        os.print(" = ");
        try
        {
            net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream(os);
            fos.write(this.endFaultTime);

        }
        catch(java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("clearanceStatus");
        os.print(" = ");
        os.print(clearanceStatus.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("startClearanceTime");
        os.print(" = ");
        try
        {
            net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream(os);
            fos.write(this.startClearanceTime);

        }
        catch(java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("endClearanceTime");
        os.print(" = ");
        try
        {
            net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream(os);
            fos.write(this.endClearanceTime);

        }
        catch(java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last field ends with a plain newline rather than a comma, so the closing brace
        // starts its own line.
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
