package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Two-member SEQUENCE with no optional fields; both members are always written, so iBamID must be
 * non-null before serialize or print.
 */
public class AsnGetBamBindingReq implements FStruct
{
    // Definition of member element AsnGetBamBindingReq::sessionUserID
    public SessionUserID sessionUserID = new SessionUserID();
    // Definition of member element AsnGetBamBindingReq::iBamID
    public BigInteger iBamID;

    // Default constructor
    public AsnGetBamBindingReq()
    {
    }

    // Copy constructor
    public AsnGetBamBindingReq(AsnGetBamBindingReq arg)
    {
        // sessionUserID is copied through its own copy constructor and must be non-null in the
        // source; iBamID is an immutable BigInteger, so sharing it is enough.
        sessionUserID = new SessionUserID(arg.sessionUserID);
        iBamID = arg.iBamID;
    }

    // Encoding method
    public void serialize(Encoder enc) throws FStruException
    {
        // Serialize SEQUENCE header
        int seq_nr = enc.serializeSequence();

        // Serialize member element: AsnGetBamBindingReq::sessionUserID
        sessionUserID.serialize(enc);

        // Serialize member element: AsnGetBamBindingReq::iBamID
        enc.serializeInteger(iBamID);

        // Serialize SEQUENCE trailer
        enc.finishedBy(seq_nr);
    }

    // Decoding method
    public void deserialize(Decoder dec) throws FStruException
    {
        // Deserialize SEQUENCE header
        int seq_nr = dec.deserializeSequence();

        // Deserialize member element: AsnGetBamBindingReq::sessionUserID
        sessionUserID.deserialize(dec);

        // Deserialize member element: AsnGetBamBindingReq::iBamID
        iBamID = dec.deserializeInteger();

        // Deserialize SEQUENCE trailer
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Print SEQUENCE prefix and line feed
        os.println("{ -- SEQUENCE --");

        // Print member element: AsnGetBamBindingReq::sessionUserID
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        sessionUserID.print(os, indent+2);
        os.println(',');

        // Print member element: AsnGetBamBindingReq::iBamID
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("iBamID = ");
        // Last member, so the line ends without a trailing comma.
        os.print(iBamID.toString());
        os.println();

        // Put appropriate indentation
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        // Terminate SEQUENCE braces and return
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
