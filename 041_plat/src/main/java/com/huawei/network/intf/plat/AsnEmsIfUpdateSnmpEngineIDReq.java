/*
 * Pairs a device ID with an SNMP engine ID and converts them to and from the encoder's sequence
 * form, with a text dump. Both fields are mandatory and untagged, written and read in the order
 * iDevID, then strEngineID.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsIfUpdateSnmpEngineIDReq
        implements FStruct
{
    public BigInteger iDevID;
    public byte strEngineID[];

    public AsnEmsIfUpdateSnmpEngineIDReq()
    {
    }

    /**
     * Duplicates the engine ID bytes, so src.strEngineID must be non-null. The BigInteger
     * reference is shared, and since BigInteger is immutable neither object can change the other's
     * value.
     */
    public AsnEmsIfUpdateSnmpEngineIDReq(AsnEmsIfUpdateSnmpEngineIDReq src)
    {
        //copy iDevID
        this.iDevID = src.iDevID;
        //copy strEngineID
        this.strEngineID = new byte[src.strEngineID.length];
        System.arraycopy(src.strEngineID, 0, this.strEngineID, 0, src.strEngineID.length);

    }

    public void serialize(
            Encoder enc)
            throws FStruException
    {
        {
            {
                int seq_nr = enc.serializeSequence();
                // Neither field has a tag, so the decoder finds each one only by position.
                // Swapping these two lines here without the same swap in deserialize would break
                // decoding.
                enc.serializeInteger(this.iDevID);
                enc.serializeOctetString(this.strEngineID);
                enc.finishedBy(seq_nr);
            }
        }
    }

    public void deserialize(
            Decoder dec)
            throws FStruException
    {
        {
            int seq_nr = dec.deserializeSequence();
            // Read in the same order serialize wrote them.
            this.iDevID = dec.deserializeInteger();
            this.strEngineID = dec.deserializeOctetString();
            dec.finishedBy(seq_nr);
        }

    }

    public void print(
            PrintStream os,
            int indent)
    {
        {
            {

                // Both fields are printed without null checks, so both must be set. The last line
                // has no comma, and the closing brace at indent is left without a newline.
                os.println("{ -- SEQUENCE --");

                for (int ii = 0; ii < indent + 2; ++ii)
                {
                    os.print(' ');
                }
                os.print("iDevID = ");

                os.print(this.iDevID.toString());
                os.println(',');

                for (int ii = 0; ii < indent + 2; ++ii)
                {
                    os.print(' ');
                }
                os.print("strEngineID = ");

                os.print(FStruFormat.convertToString(this.strEngineID));
                os.println();

                for (int ii = 0; ii < indent; ++ii)
                {
                    os.print(' ');
                }
                os.print('}');
            }
        }
    }

    public void print(
            PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        // Renders print into memory. close flushes the stream before the bytes are decoded with
        // the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
