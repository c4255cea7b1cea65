package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Response SEQUENCE: three mandatory integers followed by two optional octet strings tagged [2,0]
 * and [2,1]. Those tag numbers must match the ones the decoder checks.
 */
public class AsnGetBamBindingRsp implements FStruct
{
    // Definition of member element AsnGetBamBindingRsp::iResult
    public BigInteger iResult;
    // Definition of member element AsnGetBamBindingRsp::iLoginUserID
    public BigInteger iLoginUserID;
    // Definition of member element AsnGetBamBindingRsp::iBamID
    public BigInteger iBamID;
    // Definition of member element AsnGetBamBindingRsp::strBamUserName
    public byte[] strBamUserName = null;
    // Definition of member element AsnGetBamBindingRsp::strBamPassWord
    public byte[] strBamPassWord = null;

    // Default constructor
    public AsnGetBamBindingRsp()
    {
    }

    // Copy constructor
    public AsnGetBamBindingRsp(AsnGetBamBindingRsp arg)
    {
        // The integer fields are immutable BigIntegers and are shared rather than copied.
        iResult = arg.iResult;
        iLoginUserID = arg.iLoginUserID;
        iBamID = arg.iBamID;
        if (arg.strBamUserName != null)
        {
            // The byte arrays are copied element by element so changes to one instance's
            // credentials do not show through in the other.
            strBamUserName = new byte[arg.strBamUserName.length];
            System.arraycopy(arg.strBamUserName, 0,
                            strBamUserName, 0, arg.strBamUserName.length);
        }
        if (arg.strBamPassWord != null)
        {
            strBamPassWord = new byte[arg.strBamPassWord.length];
            System.arraycopy(arg.strBamPassWord, 0,
                            strBamPassWord, 0, arg.strBamPassWord.length);
        }
    }

    // Encoding method
    public void serialize(Encoder enc) throws FStruException
    {
        // Serialize SEQUENCE header
        int seq_nr = enc.serializeSequence();

        // Serialize member element: AsnGetBamBindingRsp::iResult
        enc.serializeInteger(iResult);

        // Serialize member element: AsnGetBamBindingRsp::iLoginUserID
        enc.serializeInteger(iLoginUserID);

        // Serialize member element: AsnGetBamBindingRsp::iBamID
        enc.serializeInteger(iBamID);

        // Serialize member element: AsnGetBamBindingRsp::strBamUserName (optional!)
        if (strBamUserName != null)
        {
            // Null means absent; an empty array is still encoded as a present, zero-length octet
            // string.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strBamUserName);
        }

        // Serialize member element: AsnGetBamBindingRsp::strBamPassWord (optional!)
        if (strBamPassWord != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strBamPassWord);
        }

        // Serialize SEQUENCE trailer
        enc.finishedBy(seq_nr);
    }

    // Decoding method
    public void deserialize(Decoder dec) throws FStruException
    {
        // Deserialize SEQUENCE header
        int seq_nr = dec.deserializeSequence();

        // Deserialize member element: AsnGetBamBindingRsp::iResult
        iResult = dec.deserializeInteger();

        // Deserialize member element: AsnGetBamBindingRsp::iLoginUserID
        iLoginUserID = dec.deserializeInteger();

        // Deserialize member element: AsnGetBamBindingRsp::iBamID
        iBamID = dec.deserializeInteger();

        // Deserialize member element: AsnGetBamBindingRsp::strBamUserName (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Fields are only assigned when present, so a reused instance keeps stale credentials
            // from an earlier message when the tag is missing.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strBamUserName = dec.deserializeOctetString();
        }

        // Deserialize member element: AsnGetBamBindingRsp::strBamPassWord (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strBamPassWord = dec.deserializeOctetString();
        }

        // Deserialize SEQUENCE trailer
        dec.finishedBy(seq_nr);
    }

    /**
     * All three integers must be non-null or printing throws NullPointerException; the octet
     * strings are rendered through FStruFormat and only when present.
     */
    public void print(PrintStream os, int indent)
    {
        // Print SEQUENCE prefix and line feed
        os.println("{ -- SEQUENCE --");

        // Print member element: AsnGetBamBindingRsp::iResult
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("iResult = ");
        os.print(iResult.toString());
        os.println(',');

        // Print member element: AsnGetBamBindingRsp::iLoginUserID
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("iLoginUserID = ");
        os.print(iLoginUserID.toString());
        os.println(',');

        // Print member element: AsnGetBamBindingRsp::iBamID
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("iBamID = ");
        os.print(iBamID.toString());
        os.println(',');

        // Print member element: AsnGetBamBindingRsp::strBamUserName (optional!)
        if (strBamUserName != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("strBamUserName = ");
            os.print(FStruFormat.convertToString(strBamUserName));
            os.println(',');
        }

        // Print member element: AsnGetBamBindingRsp::strBamPassWord (optional!)
        if (strBamPassWord != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("strBamPassWord = ");
            // The password bytes are printed as-is, so any print or toString output includes the
            // credential.
            os.print(FStruFormat.convertToString(strBamPassWord));
            // If strBamPassWord is null, the user name line ends with a comma directly before the
            // closing brace.
            os.println();
        }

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
