/*
 * Holds a user ID, a device ID, two raw byte strings and a type code as one sequence, and moves
 * them through the fstru encoder and decoder field by field in a fixed order: two integers, two
 * octet strings, then an integer. print renders the same fields in the same order and shows the
 * byte strings through FormatedOutputStream. Encoding and decoding must keep this order matched,
 * or values land in the wrong fields.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 追加传输设备请求
 */
@Deprecated
public class AsnAppToFaultAddTransmitDev implements FStruct
{
    public int    iUserID;
    public int    iDevID;
    public byte[] strUdpIP;
    public byte[] strAgentIP;
    public int    iType;

    // Constructors
    public AsnAppToFaultAddTransmitDev() {}
    /**
     * Deep-copies both byte arrays so the copy shares no array with arg. arg, arg.strUdpIP and
     * arg.strAgentIP must all be non-null, because their lengths are read.
     */
    public AsnAppToFaultAddTransmitDev(AsnAppToFaultAddTransmitDev arg)
    {
        this.iUserID = arg.iUserID;
        this.iDevID = arg.iDevID;
        this.strUdpIP = new byte[arg.strUdpIP.length];
        System.arraycopy(arg.strUdpIP, 0, this.strUdpIP, 0, arg.strUdpIP.length);
        this.strAgentIP = new byte[arg.strAgentIP.length];
        System.arraycopy(arg.strAgentIP, 0, this.strAgentIP, 0, arg.strAgentIP.length);
        this.iType = arg.iType;
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The handle from serializeSequence closes the same sequence in finishedBy, and the five
        // calls in between fix the wire order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strUdpIP);
        enc.serializeOctetString(strAgentIP);
        enc.serializeInteger(iType);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iDevID = dec.deserializeIntegerAsInt();
        // Each decoded octet string replaces the field's previous array with whatever the decoder
        // returns.
        strUdpIP = dec.deserializeOctetString();
        strAgentIP = dec.deserializeOctetString();
        iType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnAppToFaultAddTransmitDev --");

        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("iUserID = ");
            os.print(this.iUserID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("iDevID = ");
            os.print(this.iDevID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("strUdpIP = ");
            // A fresh FormatedOutputStream wraps os for each byte field. If writing throws
            // IOException, a placeholder text is printed instead and printing goes on with the
            // next field.
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(this.strUdpIP);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("strAgentIP = ");
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(this.strAgentIP);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("iType = ");
            os.print(this.iType);
            os.println();
        }
        // Every field except the last ends with a comma. The closing brace is indented by indent
        // and gets no newline, so the enclosing printer decides what follows it.
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
