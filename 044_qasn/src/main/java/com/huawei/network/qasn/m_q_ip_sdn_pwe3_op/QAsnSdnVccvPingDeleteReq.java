/*
 * Holds a request made of an integer neId followed by an octet-string test name, encoded and
 * decoded as one sequence in that order. neId travels as an encoded integer and is turned back
 * into an int on decode.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVccvPingDeleteReq implements FStruct {
    public int neId;
    public byte[] strTestName;

    public QAsnSdnVccvPingDeleteReq()
    {
        // -1 is the starting value; deserialize keeps it if the decoder returns no integer.
        neId = -1;
        strTestName = null;
    }

    public QAsnSdnVccvPingDeleteReq(QAsnSdnVccvPingDeleteReq arg)
    {
        neId = arg.neId;
        // The int is copied by value, and the name bytes go into a fresh array of the same length.
        strTestName = new byte[arg.strTestName.length];
        System.arraycopy(arg.strTestName,0,strTestName,0,arg.strTestName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // neId is widened to a BigInteger for the encoder; it is written before the name because
        // deserialize reads the integer first.
        enc.serializeInteger(BigInteger.valueOf(neId));
        enc.serializeOctetString(strTestName);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if(null != bi)
        {
            // intValue keeps only the low 32 bits, so an encoded value outside the int range does
            // not come back unchanged.
            neId = bi.intValue();
        }
        strTestName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neId = ");
        // neId is printed as a plain decimal int, so a default request shows -1.
        os.print(neId);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("strTestName = ");
        os.print(FStruFormat.convertToString(strTestName));
        os.println();

        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os){
        print(os, 0);
    }
    public String toString()
    {
        // toString prints at indent 0 into a memory buffer and returns the buffer's text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
