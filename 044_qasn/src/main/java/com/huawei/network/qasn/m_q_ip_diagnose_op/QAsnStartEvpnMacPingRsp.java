package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Field order is the wire order and must match in serialize and deserialize.
 */
public class QAsnStartEvpnMacPingRsp implements FStruct {

    /**
     * Keeps -1 after decoding if no integer value is decoded.
     */
    public int        testCaseID      = -1;
    public byte[]     testCaseOID;
    public QAsnSingleReturn result = new QAsnSingleReturn();

    // Empty constructor
    public QAsnStartEvpnMacPingRsp() {
    }

    /**
     *  Copy constructor
     *
     *  @param  arg     Structure to be copied
     */
    public QAsnStartEvpnMacPingRsp(final QAsnStartEvpnMacPingRsp arg) {
        testCaseID = arg.testCaseID;
        // Requires a non-null testCaseOID in the source, or a NullPointerException is thrown.
        testCaseOID = new byte[arg.testCaseOID.length];
        System.arraycopy(arg.testCaseOID, 0, testCaseOID, 0, arg.testCaseOID.length);
        result = new QAsnSingleReturn(arg.result);
    }

    /**
     *  Serialize method
     *
     *  @param  enc     the encoder used to serialize the structure
     *  @exception FStruException
     *
     */
    public void serialize(Encoder enc)
    throws FStruException {
        // encode the generic sequence header
        int seq_nr = enc.serializeSequence();
        // Always encoded, even when still at the -1 default.
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.serializeOctetString(testCaseOID);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     *  Deserialize method
     *
     *  @param dec      the decoder used to deserialize the structure
     *  @exception FStruException
     *
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        // start of Sequence
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();

        if (null != bi) {
            // Values beyond the int range are truncated to their low 32 bits.
            testCaseID = bi.intValue();
        }

        testCaseOID = dec.deserializeOctetString();

        result.deserialize(dec);
        // end of Sequence
        dec.finishedBy(seq_nr);
    }

    /**
     *  Print method
     *
     *  @param  os      the stream where the struct has to be printed to
     *  @param  indent  level of indentation
     *
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseID = ");

        os.print(testCaseID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseOID = ");

        os.print(FStruFormat.convertToString(testCaseOID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");

        result.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  Default print method (using 0 as indent-level)
     *
     *  @param  os      the stream where the struct has to be printed to
     *
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     *  return this object as a printable string  
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
