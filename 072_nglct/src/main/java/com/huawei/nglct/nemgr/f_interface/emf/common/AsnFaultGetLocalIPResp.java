/*
 * Carries a return code and a local IP as raw bytes, encoded as a two-field SEQUENCE in fixed
 * order and printed as an indented text block. serialize writes iRetCode then strLocalIP between
 * serializeSequence and finishedBy, and deserialize reads them back in that same order, so the two
 * must change together.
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
public class AsnFaultGetLocalIPResp
        implements FStruct
{
    public int      iRetCode;
    public byte[]   strLocalIP;

    /**
     * Both fields keep Java defaults, 0 and null, until they are set or decoded.
     */
    public AsnFaultGetLocalIPResp()
    {
        super();
    }

    /**
     * arg.strLocalIP must be non-null here; its bytes go into a new array, so the two objects do
     * not share it.
     */
    public AsnFaultGetLocalIPResp(AsnFaultGetLocalIPResp arg)
    {
        super();
        this.iRetCode = arg.iRetCode;
        this.strLocalIP = new byte[arg.strLocalIP.length];
        System.arraycopy(arg.strLocalIP, 0, this.strLocalIP, 0, arg.strLocalIP.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.iRetCode);
        enc.serializeOctetString(this.strLocalIP);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int     seq_nr = dec.deserializeSequence();

        this.iRetCode = dec.deserializeIntegerAsInt();
        this.strLocalIP = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultGetLocalIPResp --");

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iRetCode = ");
        os.print(this.iRetCode);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strLocalIP = ");
        // If the formatter throws IOException, a fixed placeholder stands in for the bytes and
        // printing goes on to the closing lines.
        try
        {
            (new FormatedOutputStream(os)).write(this.strLocalIP);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
