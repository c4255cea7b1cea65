/*
 * Holds the parameters of one ping request and encodes, decodes and pretty-prints them as a
 * sequence. Six required members are always written in a fixed order, followed by up to three
 * optional ones, each marked by its own implicit tag. deserialize mirrors that order and leaves an
 * optional member untouched when isNextOptional returns true for its tag. The copy constructor
 * gives the copy its own byte arrays and a separately constructed serviceFDN.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPing implements FStruct {

    /**
     * arg.destination must be non-null, since its length is read without a check; poAddrType can
     * be shared because Integer is immutable.
     */
    public QAsnPing(QAsnPing arg) {
        neID = arg.neID;
        destination = new byte[arg.destination.length];
        System.arraycopy(arg.destination, 0, destination, 0, arg.destination.length);
        pktLen = arg.pktLen;
        pktSeq = arg.pktSeq;
        ttl = arg.ttl;
        delay = arg.delay;
        if(arg.serviceFDN != null) {
            serviceFDN = new QAsnUniResID(arg.serviceFDN);
        }
        if(arg.destIpv6 != null) {
            destIpv6 = new byte[arg.destIpv6.length];
            System.arraycopy(arg.destIpv6, 0, destIpv6, 0, arg.destIpv6.length);
        }
        if(arg.poAddrType != null) {
            poAddrType = arg.poAddrType;
        }
    }

    public QAsnPing() {
    }

    /**
     * Required integers default to -1 and keep their current value when the decoder returns null
     * for them.
     */
    public int neID = -1;
    public byte[] destination;
    public int pktLen = -1;
    public int pktSeq = -1;
    public int ttl = -1;
    public int delay = -1;
    /**
     * serviceFDN, destIpv6 and poAddrType are optional: null means absent, and each is written
     * only when it is non-null.
     */
    public QAsnUniResID serviceFDN = null;

    public byte[] destIpv6 = null;
    public Integer poAddrType = null;

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The write order here must match the read order in deserialize; the three optional
        // members use the tags built from (2, 0), (2, 1) and (2, 2), in that order.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(destination);
        enc.serializeInteger(BigInteger.valueOf(pktLen));
        enc.serializeInteger(BigInteger.valueOf(pktSeq));
        enc.serializeInteger(BigInteger.valueOf(ttl));
        enc.serializeInteger(BigInteger.valueOf(delay));
        if(serviceFDN != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
            serviceFDN.serialize(enc);
        }
        if(destIpv6 != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(destIpv6);
        }
        if(poAddrType != null){
        	enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poAddrType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so an out-of-range decoded value wraps around
        // instead of failing.
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }
        destination = dec.deserializeOctetString();
        
        BigInteger pktLenValue = dec.deserializeInteger();
        if (null != pktLenValue)
        {
            pktLen = pktLenValue.intValue();
        }
        BigInteger pktSeqValue = dec.deserializeInteger();
        if (null != pktSeqValue)
        {
            pktSeq = pktSeqValue.intValue();
        }
        BigInteger ttlValue = dec.deserializeInteger();
        if (null != ttlValue)
        {
            ttl = ttlValue.intValue();
        }
        BigInteger delayValue = dec.deserializeInteger();
        if (null != delayValue)
        {
            delay = delayValue.intValue();
        }
        
        // serviceFDN is created before the tag is set, so the decoded content lands in a new
        // object rather than in one held earlier.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        	serviceFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            serviceFDN.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            destIpv6 = dec.deserializeOctetString();
        }
        // poAddrType is first set to 0, so a present member whose decoded integer comes back null
        // ends up as 0, while a non-null value such as 3 replaces it.
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        	poAddrType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger poAddrTypeValue = dec.deserializeInteger();
            if (null != poAddrTypeValue)
            {
            	poAddrType = poAddrTypeValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);

    }

    /**
     * Prints the required members one per line at indent + 2, then whichever optional members are
     * set; poAddrType's line ends with a bare newline, and the closing brace sits at the original
     * indent with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("destination = ");
        os.print(FStruFormat.convertToString(destination));
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("pktLen = ");
        os.print(pktLen);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("pktSeq = ");
        os.print(pktSeq);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("ttl = ");
        os.print(ttl);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("delay = ");
        os.print(delay);
        os.println(',');
        
        if(serviceFDN != null) {
            for (ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("serviceFDN = ");
            serviceFDN.print(os, indent+2);
            os.println(',');
        }
        if(destIpv6 != null) {
            for(ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("destIpv6 = ");
            os.print(FStruFormat.convertToString(destIpv6));
            os.println(',');
        }
        if (poAddrType != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poAddrType = ");
            os.print(poAddrType.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory; closing the stream flushes it, and the bytes are
        // decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
