/*
 * Holds a user ID, a device ID and three raw byte strings (UDP IP, agent IP and location) as one
 * sequence. It converts them to and from the fstru encoding in a fixed order of two integers
 * followed by three octet strings. print walks the same fields in the same order and renders the
 * byte strings through FormatedOutputStream. Changing the order in only one of serialize or
 * deserialize would shift every later value into the wrong field.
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
 * 追加传输成员请求
 */
@Deprecated
public class AsnAppToFaultAddTransmitMember implements FStruct
{
    public int    iUserID;
    public int    iDevID;
    public byte[] strUdpIP;
    public byte[] strAgentIP;
    public byte[] strLocation;

    // Constructors
    public AsnAppToFaultAddTransmitMember() {}
    /**
     * Deep-copies all three byte arrays so no array is shared with arg. arg and each of its three
     * arrays must be non-null, since their lengths are read.
     */
    public AsnAppToFaultAddTransmitMember(AsnAppToFaultAddTransmitMember arg)
    {
        this.iUserID = arg.iUserID;
        this.iDevID = arg.iDevID;
        this.strUdpIP = new byte[arg.strUdpIP.length];
        System.arraycopy(arg.strUdpIP, 0, this.strUdpIP, 0, arg.strUdpIP.length);
        this.strAgentIP = new byte[arg.strAgentIP.length];
        System.arraycopy(arg.strAgentIP, 0, this.strAgentIP, 0, arg.strAgentIP.length);
        this.strLocation = new byte[arg.strLocation.length];
        System.arraycopy(arg.strLocation, 0, this.strLocation, 0, arg.strLocation.length);
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The sequence handle opened here is the one finishedBy closes, which brackets the five
        // fields as a single encoded sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strUdpIP);
        enc.serializeOctetString(strAgentIP);
        enc.serializeOctetString(strLocation);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iDevID = dec.deserializeIntegerAsInt();
        // Decoded arrays replace whatever the three byte fields held before.
        strUdpIP = dec.deserializeOctetString();
        strAgentIP = dec.deserializeOctetString();
        strLocation = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnAppToFaultAddTransmitMember --");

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
            // Each byte field gets its own FormatedOutputStream over os. An IOException prints a
            // placeholder instead of the bytes and does not stop the remaining fields.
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
            os.print("strLocation = ");
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(this.strLocation);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            // strLocation is the last field, so its line ends with a plain newline instead of a
            // comma.
            os.println();
        }
        // With indent 4 the fields start after six spaces and the brace after four. No newline
        // follows the brace.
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
