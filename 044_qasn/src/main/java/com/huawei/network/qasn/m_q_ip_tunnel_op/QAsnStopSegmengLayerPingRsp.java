/*
 * Holds a response of two fields, testCaseID and result, written as one sequence in that order and
 * read back in the same order. print produces a nested text dump and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStopSegmengLayerPingRsp implements FStruct {

    /**
     * -1 until set or decoded, and kept if the decoder yields no integer.
     */
    public int testCaseID = -1;

    public QAsnSingleReturn result = new QAsnSingleReturn();


    public QAsnStopSegmengLayerPingRsp ()
    {
    }

    /**
     * result is rebuilt through its copy constructor, so the copy does not share it with arg.
     */
    public QAsnStopSegmengLayerPingRsp ( QAsnStopSegmengLayerPingRsp arg )
    {
        testCaseID = arg.testCaseID;
        result = new QAsnSingleReturn (arg.result);
    }


    public void serialize ( Encoder enc ) throws FStruException
    {
        // Encode begindatum
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(testCaseID));

        result.serialize (enc);

        // Encode close data
        enc.finishedBy(seq_nr);
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // intValue truncates to 32 bits; for example, 2^32 + 1 becomes 1.
            testCaseID = bi.intValue();
        }

        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print ( PrintStream os, int indent )
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');

        os.print("testCaseID = "); os.print(testCaseID);
        os.println(',');

        for (ii=0; ii<indent+2; ii++) os.print(' ');

        // result is the last field, so a newline follows instead of a comma.
        os.print("result = "); result.print(os,indent+2);
        os.println();

        for (ii=0; ii<indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print ( PrintStream os )
    {
        print(os,0);
    }

    /**
     * Flushes the print output by closing the stream, then decodes the buffer with the platform
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );

        print(ps);

        ps.close();

        return (baos.toString());
    }
}
