package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * structure SvrToCltSnmpDevTrapReceiverBind
 */
public class AsnSvrToCltSnmpDevTrapReceiverBind implements FStruct
{
    /**
     * Both fields are mandatory: serialize and print use them without null checks.
     */
    public BigInteger lSnmpDevID;
    public BigInteger lTrapReceiverID;

    /**
     * Constructs a AsnSvrToCltSnmpDevTrapReceiverBind.
     */
    public AsnSvrToCltSnmpDevTrapReceiverBind()
    {
    }

    /**
     * Constructs a AsnSvrToCltSnmpDevTrapReceiverBind from another one.
     *
     * @param arg another AsnSvrToCltSnmpDevTrapReceiverBind
     */
    public AsnSvrToCltSnmpDevTrapReceiverBind(AsnSvrToCltSnmpDevTrapReceiverBind arg)
    {
        lSnmpDevID = arg.lSnmpDevID;
        lTrapReceiverID = arg.lTrapReceiverID;
    }

    /**
     * Serializes the AsnSvrToCltSnmpDevTrapReceiverBind to an Encoder.
     *
     * @param enc the Encoder
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The field order here must match deserialize, because untagged INTEGERs are identified by
        // position alone.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lSnmpDevID);
        enc.serializeInteger(lTrapReceiverID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the AsnSvrToCltSnmpDevTrapReceiverBind from a Decoder.
     *
     * @param dec the Decoder
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lSnmpDevID = dec.deserializeInteger();
        lTrapReceiverID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * prints content of AsnSvrToCltSnmpDevTrapReceiverBind,  indents printing by
     * variable count of white spaces, given by argument. For internal use only.
     *
     * @param os the PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent)
    {
        // The last field ends with a newline instead of a comma, in the same list style as the
        // other printers.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lSnmpDevID = ");
        os.print(lSnmpDevID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lTrapReceiverID = ");
        os.print(lTrapReceiverID.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * prints content of AsnSvrToCltSnmpDevTrapReceiverBind, conforming to
     * ASN1 standart notation (BNF). Can be used for debug purposes.
     *
     * @param os the PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * returns content of AsnSvrToCltSnmpDevTrapReceiverBind as String, conforming to
     * ASN1 standart notation (BNF). Can be used for debug purposes.
     */
    public String toString()
    {
        // The debug text is captured through an in-memory stream; closing it releases nothing
        // external.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
