/*
 * Holds one result record with an integer neID, an optional integer poVrID, a
 * QAsnTunnelIfAndIDPairList and a QAsnErrInfo, and converts it to and from a tagged sequence
 * through the encoder and decoder. serialize writes the fields in a fixed order and deserialize
 * reads them back in that same order, so the two methods must change together. poVrID is the only
 * optional member and is written under the implicit tag built from (2, 0) only when it is
 * non-null. print and toString render the same fields as an indented text block.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDistributionResult
    implements FStruct
{
    public QAsnDistributionResult()
    {
    }
    
    /**
     * Copies neID and poVrID by value. It builds the list and the error info through their own
     * copy constructors.
     */
    public QAsnDistributionResult(QAsnDistributionResult arg)
    {
        neID = arg.neID;
        if (arg.poVrID != null) {
          poVrID = arg.poVrID;
        }
        lstTunnelIfAndIDPair = 
            new QAsnTunnelIfAndIDPairList(arg.lstTunnelIfAndIDPair);
        oResult = new QAsnErrInfo(arg.oResult);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned by serializeSequence must be passed to finishedBy after the last
        // field, to close this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        if ( poVrID != null ) {
            // The implicit tag is set right before the integer it applies to, and deserialize
            // checks for the same tag.
            enc.setNextImplicit(Encoder.buildTag(
                2,  0));
            enc.serializeInteger(BigInteger.valueOf(poVrID));
        }
        lstTunnelIfAndIDPair.serialize(enc);
        oResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves neID at its current value, which is -1 on a fresh instance.
        if (null != bi) {
            neID = bi.intValue();
        }
        // poVrID is read only when isNextOptional returns false for tag (2, 0). Otherwise it keeps
        // its prior value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(
                                   2, 0))) {
            // Pre-set to 0 so that the field is non-null, and so is printed and re-encoded, even
            // if the decoder yields a null integer.
            poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(
                                   2, 0));
            BigInteger poVrIdBi = dec.deserializeInteger();
            if (null != poVrIdBi) {
                poVrID = poVrIdBi.intValue();
            }
        }
        // The list and the error info decode into the instances already held in these fields.
        lstTunnelIfAndIDPair.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
     
    /**
     * Writes each field at indent + 2 spaces and the closing brace at indent, with no newline
     * after the brace. With indent 0, the fields start at column 2 and the brace at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        { int ii;
        for (ii = 0; ii < indent + 2; ii += 1) {
            os.print(' ');
        }}
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if ( poVrID != null ) {
            { int ii;
            for (ii = 0; ii < indent + 2; ii += 1) {
                os.print(' ');
            }}
            os.print("poVrID = ");
        os.print(poVrID.toString());
        os.println(',');
        }
        { int ii;
        for (ii = 0; ii < indent + 2; ii += 1) {
            os.print(' ');
        }}
        os.print("lstTunnelIfAndIDPair = ");
        lstTunnelIfAndIDPair.print(os, indent + 2);
        os.println(',');
        { int ii;
        for (ii = 0; ii < indent + 2; ii += 1) {
            os.print(' ');
        }}
        os.print("oResult = ");
        oResult.print(os, indent + 2);
        os.println();
        { int ii;
        for (ii = 0; ii < indent; ii += 1) {
            os.print(' ');
        }}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print(ps) in memory. Closing the stream flushes it, and the bytes become text
     * through the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Always encoded, so -1 is sent if the field was never set.
     */
    public int neID = -1;
    /**
     * Encoding and printing both skip this field while it is null.
     */
    public Integer poVrID = null;
    public QAsnTunnelIfAndIDPairList lstTunnelIfAndIDPair =
        new QAsnTunnelIfAndIDPairList();
    public QAsnErrInfo oResult = new QAsnErrInfo();
}
