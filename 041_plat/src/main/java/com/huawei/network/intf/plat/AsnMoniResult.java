/*
 * Pairs a server name with a numeric result and writes or reads the pair as one sequence block,
 * with the name first. AsnMoniReloadProcessRspSeqOf1 holds a list of these.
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

public class AsnMoniResult implements FStruct
{
    public AsnMoniResult() {
    }

    /**
     * The name bytes are copied into a new array and the result BigInteger is shared.
     * arg.strServerName must be non-null.
     */
    public AsnMoniResult(AsnMoniResult arg) {
        strServerName = new byte[arg.strServerName.length];
        System.arraycopy(arg.strServerName, 0, strServerName, 0, arg.strServerName.length);
        ulResult = arg.ulResult;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strServerName);
        enc.serializeInteger(ulResult);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reads the two fields in the order serialize writes them, replacing both on this object.
        int seq_nr = dec.deserializeSequence();
        strServerName = dec.deserializeOctetString();
        ulResult = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Both fields must be set before printing, because ulResult is dereferenced for its text. The
     * name is shown through FStruFormat.convertToString rather than as raw bytes.
     */
    public void print(PrintStream os,int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strServerName = ");
        os.print(FStruFormat.convertToString(strServerName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ulResult = ");
        os.print(ulResult.toString());
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * The server name is kept as raw bytes, and encoding and decoding pass it through without
     * applying any character set.
     */
    public byte[] strServerName;
    public BigInteger ulResult;
}
