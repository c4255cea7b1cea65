/*
 * Holds one path's traceroute result together with its path attributes, and encodes, decodes and
 * pretty-prints it as a sequence through the fstru Encoder and Decoder. serialize writes the
 * required members in a fixed order, then the two optional byte arrays under their own implicit
 * tags. deserialize reads them back in exactly that order, so the two methods must change
 * together. print renders the same members as an indented text block and toString captures that
 * text, while the copy constructor gives the copy its own byte arrays and separately constructed
 * nested objects.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMultiPathTracert implements FStruct {

    /**
     * Copies every member from arg; arg.nodeAddress must be non-null because its length is read
     * without a check, while the two optional arrays are copied only when set and otherwise stay
     * null.
     */
    public QAsnMultiPathTracert(QAsnMultiPathTracert arg) {
        tracertList = new QAsnTracertList(arg.tracertList);
        result = new QAsnSingleReturn(arg.result);
        pathIndex = arg.pathIndex;
        preference = arg.preference;
        pathType = arg.pathType;
        protocolOrigin = arg.protocolOrigin;
        nodeAddress = new byte[arg.nodeAddress.length];
        System.arraycopy(arg.nodeAddress, 0, nodeAddress, 0, arg.nodeAddress.length);
        discriminator = arg.discriminator;
        segmentListId = arg.segmentListId;
        xcIndex = arg.xcIndex;
        if (arg.poAsnNo != null) {
        	poAsnNo = new byte[arg.poAsnNo.length];
        	System.arraycopy(arg.poAsnNo, 0, poAsnNo, 0, arg.poAsnNo.length);
        }
        if (arg.poEndOp != null) {
        	poEndOp = new byte[arg.poEndOp.length];
        	System.arraycopy(arg.poEndOp, 0, poEndOp, 0, arg.poEndOp.length);
        }
        
    }

    public QAsnMultiPathTracert() {
    }

    
    // necessary data
    public QAsnTracertList tracertList = new QAsnTracertList();
    public QAsnSingleReturn result = new QAsnSingleReturn();
    /**
     * Integer members start at -1 and keep their current value whenever the decoder returns null
     * for them, so a fresh object that is decoded this way still reports -1.
     */
    public int pathIndex = -1;
    public int preference = -1;
    public int pathType = -1;
    public int protocolOrigin = -1;
    public byte[] nodeAddress;
    public int discriminator = -1;
    public int segmentListId = -1;
    public int xcIndex = -1;

    // optional data
    public byte[] poAsnNo = null;
    public byte[] poEndOp = null;

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and is handed to finishedBy at the
        // end to close it.
        int seq_nr = enc.serializeSequence();
        
        // necessary data
        tracertList.serialize(enc);
        result.serialize(enc);
        // Integers are widened to BigInteger for the encoder; a member that was never set goes out
        // as -1.
        enc.serializeInteger(BigInteger.valueOf(pathIndex));
        enc.serializeInteger(BigInteger.valueOf(preference));
        enc.serializeInteger(BigInteger.valueOf(pathType));
        enc.serializeInteger(BigInteger.valueOf(protocolOrigin));
        enc.serializeOctetString(nodeAddress);
        enc.serializeInteger(BigInteger.valueOf(discriminator));
        enc.serializeInteger(BigInteger.valueOf(segmentListId));
        enc.serializeInteger(BigInteger.valueOf(xcIndex));
        
        // optional data
        if(poAsnNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poAsnNo);
        }
        
        if(poEndOp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poEndOp);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        
        // necessary data
        tracertList.deserialize(dec);
        result.deserialize(dec);
        // A null result leaves the member unchanged instead of overwriting it, and a non-null
        // value is cut to its low 32 bits by intValue, so 4294967301 (2^32 + 5) becomes 5.
        BigInteger pathIndexValue = dec.deserializeInteger();
        if (null != pathIndexValue)
        {
            pathIndex = pathIndexValue.intValue();
        }
        BigInteger preferenceValue = dec.deserializeInteger();
        if (null != preferenceValue)
        {
            preference = preferenceValue.intValue();
        }
        BigInteger pathTypeValue = dec.deserializeInteger();
        if (null != pathTypeValue)
        {
            pathType = pathTypeValue.intValue();
        }
        BigInteger protocolOriginValue = dec.deserializeInteger();
        if (null != protocolOriginValue)
        {
            protocolOrigin = protocolOriginValue.intValue();
        }
        // Unlike the integers, this assignment has no null check, so whatever the decoder returns
        // replaces the old address.
        nodeAddress = dec.deserializeOctetString();
        
        BigInteger discriminatorValue = dec.deserializeInteger();
        if (null != discriminatorValue)
        {
            discriminator = discriminatorValue.intValue();
        }
        BigInteger segmentListIdValue = dec.deserializeInteger();
        if (null != segmentListIdValue)
        {
            segmentListId = segmentListIdValue.intValue();
        }
        BigInteger xcIndexValue = dec.deserializeInteger();
        if (null != xcIndexValue)
        {
            xcIndex = xcIndexValue.intValue();
        }
        
        // optional data
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poAsnNo = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poEndOp = dec.deserializeOctetString();
        } 
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then one line per member indented by indent + 2 spaces and ending in
     * a comma; nested members print themselves at that deeper indent, and the closing brace goes
     * at the original indent with no newline, leaving the caller to decide what follows.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("tracertList = ");
        tracertList.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("pathIndex = ");
        os.print(pathIndex);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("preference = ");
        os.print(preference);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("pathType = ");
        os.print(pathType);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("protocolOrigin = ");
        os.print(protocolOrigin);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("nodeAddress = ");
        os.print(FStruFormat.convertToString(nodeAddress));
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("discriminator = ");
        os.print(discriminator);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("segmentListId = ");
        os.print(segmentListId);
        os.println(',');
        for (ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("xcIndex = ");
        os.print(xcIndex);
        os.println(',');
        // Optional members appear only when non-null, and poEndOp's line ends with a bare newline
        // instead of a comma.
        if (poAsnNo != null)
        {
            for (ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poAsnNo = ");
            os.print(FStruFormat.convertToString(poAsnNo));
            os.println(',');
        }
        if (poEndOp != null)
        {
            for (ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poEndOp = ");
            os.print(FStruFormat.convertToString(poEndOp));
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
        // Output goes to an in-memory buffer; closing the stream flushes it, and the bytes become
        // a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
