/*
 * Carries an integer id, two byte-array strings and an optional serial-number byte array, and
 * encodes them in a fixed order as one SEQUENCE through the FStruct encoder and decoder. The
 * optional array is written without an implicit tag, and on input it is detected by probing the
 * tag built from (0, 4). print gives an indented text form, and toString collects that form into a
 * string.
 */
package com.huawei.nglct.nemgr.f_interface.portfdn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class AsnPTNGetPortByFdnReq implements FStruct
{
    public BigInteger neID;
    public byte [] strFDN;
    public byte [] strMOC;

    /** Optinal */
    public byte[] poSerialNum = null;

    public AsnPTNGetPortByFdnReq() {}

    /**
     * Allocates new arrays for strFDN, strMOC and a non-null poSerialNum, so the copy and arg
     * never share byte contents; neID is shared. A null arg.strFDN or arg.strMOC throws
     * NullPointerException on the length read.
     */
    public AsnPTNGetPortByFdnReq(AsnPTNGetPortByFdnReq arg)
    {
        this.neID =  arg.neID;
        this.strFDN = new byte[arg.strFDN.length];
        System.arraycopy(arg.strFDN, 0, this.strFDN, 0, arg.strFDN.length);
        this.strMOC = new byte[arg.strMOC.length];
        System.arraycopy(arg.strMOC, 0, this.strMOC, 0, arg.strMOC.length);
        
        if(arg.poSerialNum != null){
            this.poSerialNum = new byte[arg.poSerialNum.length];
            System.arraycopy(arg.poSerialNum, 0, this.poSerialNum, 0, arg.poSerialNum.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.neID);
        enc.serializeOctetString(this.strFDN);
        enc.serializeOctetString(this.strMOC);
        // Leaving poSerialNum null means the encoded SEQUENCE holds only the first three fields.
        if (this.poSerialNum != null) {
            enc.serializeOctetString(this.poSerialNum);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.neID = dec.deserializeInteger();
        this.strFDN = dec.deserializeOctetString();
        this.strMOC = dec.deserializeOctetString();
        // The serial number is read only when isNextOptional returns false for the tag built from
        // (0, 4). If it is absent, poSerialNum is left unchanged.
        if (!dec.isNextOptional(Decoder.buildTag(0, 4))) {
            this.poSerialNum = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Requires neID, strFDN and strMOC to be non-null. Byte arrays are formatted by
     * FStruFormat.convertToString, and the optional serial-number line appears only when that
     * field is set.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("neID = ");
        }
        os.print(this.neID.toString());
        os.println(',');
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strFDN = ");
        }
        os.print(net.quarania.util.FStruFormat.convertToString(this.strFDN));
        os.println(',');
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strMOC = ");
        }
        os.print(net.quarania.util.FStruFormat.convertToString(this.strMOC));
        os.println(',');
        if (this.poSerialNum != null) {
            {
                for(int ii = 0;ii < indent + 2; ++ii) {
                    os.print(' ');
                }
                os.print("poSerialNum = ");
            }
            os.print(net.quarania.util.FStruFormat.convertToString(this.poSerialNum));
            os.println();
        }

        for(int ii = 0;ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString()
    {
        // The stream is closed first so everything printed has reached the buffer; the result is
        // decoded with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
