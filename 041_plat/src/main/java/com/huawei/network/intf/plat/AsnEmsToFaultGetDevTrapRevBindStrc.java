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
 * SEQUENCE of a device id integer and an octet string, both mandatory and untagged, always in this
 * order.
 */
public class AsnEmsToFaultGetDevTrapRevBindStrc implements FStruct {

    public BigInteger ulDevID;
    public byte[] strTrapRevIP;

    public AsnEmsToFaultGetDevTrapRevBindStrc() {
    }

    /**
     * strTrapRevIP is copied into a new array and must be non-null; ulDevID is shared.
     */
    public AsnEmsToFaultGetDevTrapRevBindStrc(AsnEmsToFaultGetDevTrapRevBindStrc arg) {
        this.ulDevID = arg.ulDevID;
        {
            this.strTrapRevIP = new byte[arg.strTrapRevIP.length];
            System.arraycopy(arg.strTrapRevIP, 0, this.strTrapRevIP, 0, arg.strTrapRevIP.length);
        }
    }

    /**
     * This method serializes the data content of this FStruct to a Encoder.
     * @param enc The encoder reference
     * @exception FStruException thrown by Encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Neither field has a null check, so both must be set before encoding.
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeInteger(this.ulDevID);
        }
        {
            enc.serializeOctetString(this.strTrapRevIP);
        }
        {
            enc.finishedBy(seq_nr);
        }
    }

    /**
     * This method deserializes the data content of this FStruct from a Decoder.
     * @param dec The Decoder reference
     * @exception FStruException thrown by Decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields in the same order serialize writes them.
        int seq_nr = dec.deserializeSequence();
        {
            this.ulDevID = dec.deserializeInteger();
        }
        {
            this.strTrapRevIP = dec.deserializeOctetString();
        }
        {
            dec.finishedBy(seq_nr);
        }
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os, int indent) {
        // Both fields are printed unconditionally; a null field throws NullPointerException.
        os.println("{ -- SEQUENCE --");
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("ulDevID = ");
            os.print(this.ulDevID.toString());
            os.println(',');
        }
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strTrapRevIP = ");
            os.print(FStruFormat.convertToString(this.strTrapRevIP));
            os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string with the ASN.I1 data content of this object.
     * @return the string
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
