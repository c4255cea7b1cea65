package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request structure encoded as an ASN.1 SEQUENCE. Fields must be written and read in declaration
 * order, and each optional field is recognised on the wire only by its context tag, so reordering
 * members or renumbering tags breaks compatibility with the peer.
 */
public class AsnGetAlarmCountReq implements FStruct
{
    // Definition of member element AsnGetAlarmCountReq::ucTypeFlag
    public BigInteger ucTypeFlag;
    // Definition of member element AsnGetAlarmCountReq::lstSeverity
    public ASNUCList lstSeverity = null;
    // Definition of member element AsnGetAlarmCountReq::lstFunctionType
    public ASNUCList lstFunctionType = null;
    // Definition of member element AsnGetAlarmCountReq::lstEventType
    public ASNUCList lstEventType = null;
    // Definition of member element AsnGetAlarmCountReq::lstStatus
    public ASNUCList lstStatus = null;
    // Definition of member element AsnGetAlarmCountReq::occurBeginTm
    public AsniFMSDateTimeStrc occurBeginTm = new AsniFMSDateTimeStrc();
    // Definition of member element AsnGetAlarmCountReq::occurEndTm
    public AsniFMSDateTimeStrc occurEndTm = new AsniFMSDateTimeStrc();
    // Definition of member element AsnGetAlarmCountReq::recoverBeginTm
    public AsniFMSDateTimeStrc recoverBeginTm = null;
    // Definition of member element AsnGetAlarmCountReq::recoverEndTm
    public AsniFMSDateTimeStrc recoverEndTm = null;
    // Definition of member element AsnGetAlarmCountReq::lstTopoOID
    public AsnGetAlarmCountReqSeqOf lstTopoOID = new AsnGetAlarmCountReqSeqOf();
    // Definition of member element AsnGetAlarmCountReq::resTypeFlag
    public BigInteger resTypeFlag = null;
    // Definition of member element AsnGetAlarmCountReq::rCorflag
    public BigInteger rCorflag = null;
    // Definition of member element AsnGetAlarmCountReq::addiInfoList
    public AsnGetAlarmCountReqSeqOf1 addiInfoList = null;

    // Default constructor
    public AsnGetAlarmCountReq()
    {
    }

    // Copy constructor
    public AsnGetAlarmCountReq(AsnGetAlarmCountReq arg)
    {
        // BigInteger is immutable, so sharing the reference is enough; the lists and time
        // structures are copied through their own copy constructors instead.
        ucTypeFlag = arg.ucTypeFlag;
        if (arg.lstSeverity != null)
        {
            lstSeverity = new ASNUCList(arg.lstSeverity);
        }
        if (arg.lstFunctionType != null)
        {
            lstFunctionType = new ASNUCList(arg.lstFunctionType);
        }
        if (arg.lstEventType != null)
        {
            lstEventType = new ASNUCList(arg.lstEventType);
        }
        if (arg.lstStatus != null)
        {
            lstStatus = new ASNUCList(arg.lstStatus);
        }
        // The mandatory times are copied without a null check, so the source must have them set or
        // this throws NullPointerException.
        occurBeginTm = new AsniFMSDateTimeStrc(arg.occurBeginTm);
        occurEndTm = new AsniFMSDateTimeStrc(arg.occurEndTm);
        if (arg.recoverBeginTm != null)
        {
            recoverBeginTm = new AsniFMSDateTimeStrc(arg.recoverBeginTm);
        }
        if (arg.recoverEndTm != null)
        {
            recoverEndTm = new AsniFMSDateTimeStrc(arg.recoverEndTm);
        }
        // The element copy only adds the same element references to a new vector, so both requests
        // share the AsnDistinguishedResource objects.
        lstTopoOID = new AsnGetAlarmCountReqSeqOf(arg.lstTopoOID);
        if (arg.resTypeFlag != null)
        {
            resTypeFlag = arg.resTypeFlag;
        }
        if (arg.rCorflag != null)
        {
            rCorflag = arg.rCorflag;
        }
        if (arg.addiInfoList != null)
        {
            addiInfoList = new AsnGetAlarmCountReqSeqOf1(arg.addiInfoList);
        }
    }

    // Encoding method
    public void serialize(Encoder enc) throws FStruException
    {
        // Serialize SEQUENCE header
        int seq_nr = enc.serializeSequence();

        // Serialize member element: AsnGetAlarmCountReq::ucTypeFlag
        enc.serializeInteger(ucTypeFlag);

        // Serialize member element: AsnGetAlarmCountReq::lstSeverity (optional!)
        if (lstSeverity != null)
        {
            // Tag class 2 with numbers 0 to 8 marks each optional member; the implicit tag
            // replaces the member's own tag so the decoder can tell which optional fields are
            // present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstSeverity.serialize(enc);
        }

        // Serialize member element: AsnGetAlarmCountReq::lstFunctionType (optional!)
        if (lstFunctionType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            lstFunctionType.serialize(enc);
        }

        // Serialize member element: AsnGetAlarmCountReq::lstEventType (optional!)
        if (lstEventType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            lstEventType.serialize(enc);
        }

        // Serialize member element: AsnGetAlarmCountReq::lstStatus (optional!)
        if (lstStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            lstStatus.serialize(enc);
        }

        // Serialize member element: AsnGetAlarmCountReq::occurBeginTm
        occurBeginTm.serialize(enc);

        // Serialize member element: AsnGetAlarmCountReq::occurEndTm
        occurEndTm.serialize(enc);

        // Serialize member element: AsnGetAlarmCountReq::recoverBeginTm (optional!)
        if (recoverBeginTm != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            recoverBeginTm.serialize(enc);
        }

        // Serialize member element: AsnGetAlarmCountReq::recoverEndTm (optional!)
        if (recoverEndTm != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            recoverEndTm.serialize(enc);
        }

        // Serialize member element: AsnGetAlarmCountReq::lstTopoOID
        lstTopoOID.serialize(enc);

        // Serialize member element: AsnGetAlarmCountReq::resTypeFlag (optional!)
        if (resTypeFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(resTypeFlag);
        }

        // Serialize member element: AsnGetAlarmCountReq::rCorflag (optional!)
        if (rCorflag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(rCorflag);
        }

        // Serialize member element: AsnGetAlarmCountReq::addiInfoList (optional!)
        if (addiInfoList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            addiInfoList.serialize(enc);
        }

        // Serialize SEQUENCE trailer
        enc.finishedBy(seq_nr);
    }

    // Decoding method
    public void deserialize(Decoder dec) throws FStruException
    {
        // Deserialize SEQUENCE header
        int seq_nr = dec.deserializeSequence();

        // Deserialize member element: AsnGetAlarmCountReq::ucTypeFlag
        ucTypeFlag = dec.deserializeInteger();

        // Deserialize member element: AsnGetAlarmCountReq::lstSeverity (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh list is allocated only when the tag is present; an absent field keeps its
            // previous value, so reusing an instance can carry over stale lists from an earlier
            // decode.
            lstSeverity = new ASNUCList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstSeverity.deserialize(dec);
        }

        // Deserialize member element: AsnGetAlarmCountReq::lstFunctionType (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            lstFunctionType = new ASNUCList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lstFunctionType.deserialize(dec);
        }

        // Deserialize member element: AsnGetAlarmCountReq::lstEventType (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            lstEventType = new ASNUCList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            lstEventType.deserialize(dec);
        }

        // Deserialize member element: AsnGetAlarmCountReq::lstStatus (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            lstStatus = new ASNUCList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            lstStatus.deserialize(dec);
        }

        // Deserialize member element: AsnGetAlarmCountReq::occurBeginTm
        occurBeginTm.deserialize(dec);

        // Deserialize member element: AsnGetAlarmCountReq::occurEndTm
        occurEndTm.deserialize(dec);

        // Deserialize member element: AsnGetAlarmCountReq::recoverBeginTm (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            recoverBeginTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            recoverBeginTm.deserialize(dec);
        }

        // Deserialize member element: AsnGetAlarmCountReq::recoverEndTm (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            recoverEndTm = new AsniFMSDateTimeStrc();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            recoverEndTm.deserialize(dec);
        }

        // Deserialize member element: AsnGetAlarmCountReq::lstTopoOID
        lstTopoOID.deserialize(dec);

        // Deserialize member element: AsnGetAlarmCountReq::resTypeFlag (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            // The implicit tag must be set before reading the integer, otherwise the decoder
            // expects a universal INTEGER tag and rejects the context tag.
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            resTypeFlag = dec.deserializeInteger();
        }

        // Deserialize member element: AsnGetAlarmCountReq::rCorflag (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            rCorflag = dec.deserializeInteger();
        }

        // Deserialize member element: AsnGetAlarmCountReq::addiInfoList (optional!)
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            addiInfoList = new AsnGetAlarmCountReqSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            addiInfoList.deserialize(dec);
        }

        // Deserialize SEQUENCE trailer
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a readable ASN.1-style dump; ucTypeFlag, the two times and lstTopoOID are printed
     * unconditionally and throw NullPointerException if unset.
     */
    public void print(PrintStream os, int indent)
    {
        // Print SEQUENCE prefix and line feed
        os.println("{ -- SEQUENCE --");

        // Print member element: AsnGetAlarmCountReq::ucTypeFlag
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("ucTypeFlag = ");
        os.print(ucTypeFlag.toString());
        os.println(',');

        // Print member element: AsnGetAlarmCountReq::lstSeverity (optional!)
        if (lstSeverity != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("lstSeverity = ");
            lstSeverity.print(os, indent+2);
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::lstFunctionType (optional!)
        if (lstFunctionType != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("lstFunctionType = ");
            lstFunctionType.print(os, indent+2);
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::lstEventType (optional!)
        if (lstEventType != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("lstEventType = ");
            lstEventType.print(os, indent+2);
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::lstStatus (optional!)
        if (lstStatus != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("lstStatus = ");
            lstStatus.print(os, indent+2);
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::occurBeginTm
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("occurBeginTm = ");
        occurBeginTm.print(os, indent+2);
        os.println(',');

        // Print member element: AsnGetAlarmCountReq::occurEndTm
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("occurEndTm = ");
        occurEndTm.print(os, indent+2);
        os.println(',');

        // Print member element: AsnGetAlarmCountReq::recoverBeginTm (optional!)
        if (recoverBeginTm != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("recoverBeginTm = ");
            recoverBeginTm.print(os, indent+2);
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::recoverEndTm (optional!)
        if (recoverEndTm != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("recoverEndTm = ");
            recoverEndTm.print(os, indent+2);
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::lstTopoOID
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("lstTopoOID = ");
        lstTopoOID.print(os, indent+2);
        os.println(',');

        // Print member element: AsnGetAlarmCountReq::resTypeFlag (optional!)
        if (resTypeFlag != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("resTypeFlag = ");
            os.print(resTypeFlag.toString());
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::rCorflag (optional!)
        if (rCorflag != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("rCorflag = ");
            os.print(rCorflag.toString());
            os.println(',');
        }

        // Print member element: AsnGetAlarmCountReq::addiInfoList (optional!)
        if (addiInfoList != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            os.print("addiInfoList = ");
            addiInfoList.print(os, indent+2);
            // Last member ends the line without a comma; if addiInfoList is null the preceding
            // member's trailing comma is left before the closing brace.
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
        // Renders print(os, 0) into memory so toString returns the same text the stream printer
        // produces, using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
