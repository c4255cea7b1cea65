/*
 * Carries a server's ID, IP bytes and two port numbers as a four-field SEQUENCE with no optional
 * parts, so every field is always encoded and decoded. serialize and deserialize use one fixed
 * order: ID, IP, list port, UDP port. No tags tell the integers apart, so a change to the order on
 * one side must be made on the other. print writes the fields one per line inside braces, indented
 * two spaces past indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnFaultTRNmInfo
        implements FStruct
{
    public int      lServerID;
    public byte[]   strServerIP;
    public int      lServerLstPort;
    public int      lServerUdpPort;

    /**
     * Fields keep Java defaults, zeros and a null strServerIP, until set or decoded.
     */
    public AsnFaultTRNmInfo()
    {
        super();
    }

    /**
     * arg.strServerIP must be non-null; its bytes are copied into a new array, while the three
     * ints are plain value copies.
     */
    public AsnFaultTRNmInfo(AsnFaultTRNmInfo arg)
    {
        super();
        this.lServerID = arg.lServerID;
        this.strServerIP = new byte[arg.strServerIP.length];
        System.arraycopy(arg.strServerIP, 0, this.strServerIP, 0, arg.strServerIP.length);
        this.lServerLstPort = arg.lServerLstPort;
        this.lServerUdpPort = arg.lServerUdpPort;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.lServerID);
        enc.serializeOctetString(this.strServerIP);
        enc.serializeInteger(this.lServerLstPort);
        enc.serializeInteger(this.lServerUdpPort);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Each int is read in the order serialize wrote it; swapping the two port reads would
        // silently swap their values, since both are untagged integers.
        int     seq_nr = dec.deserializeSequence();

        this.lServerID = dec.deserializeIntegerAsInt();
        this.strServerIP = dec.deserializeOctetString();
        this.lServerLstPort = dec.deserializeIntegerAsInt();
        this.lServerUdpPort = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultTRNmInfo --");

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lServerID = ");
        os.print(this.lServerID);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strServerIP = ");
        // An IOException from the formatter is replaced by a placeholder, and the comma and
        // remaining fields still print.
        try
        {
            (new FormatedOutputStream(os)).write(this.strServerIP);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lServerLstPort = ");
        os.print(this.lServerLstPort);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lServerUdpPort = ");
        os.print(this.lServerUdpPort);
        os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
