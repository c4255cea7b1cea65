/*
 * Holds one route entry as a flat record and converts it to and from the SEQUENCE form used by the
 * Encoder and Decoder that FStruct works with. serialize writes orig, then every byte-array and
 * integer field in declaration order, and then poExAttrList only when it is non-null, under an
 * implicit tag built from (2, 0). deserialize reads the members in the same order, so the two
 * methods must always be changed together. print renders the record as indented text, and toString
 * captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpNlri implements FStruct {

    /**
     * Created eagerly so that deserialize can fill it in place; serialize, print and the copy
     * constructor use it without a null check.
     */
    public QAsnBgpRouteOrign orig = new QAsnBgpRouteOrign();
    /*
     * Destination Address
     */
    public byte[] dstIP;
    /*
     * RD
     */
    public byte[] rd;
    /*
     * Destination Address mask
     */
    public int dstPrefixlen = -1;
    /*
     * Next Hop
     */
    public byte[] nextHop;
    /**
     * -1 is the starting value of this and the other int fields below; serialize writes it
     * unchanged through BigInteger.valueOf, so an unset field is encoded as the integer -1 and is
     * not left out.
     */
    public int best = -1;
    public int pathAttrOriginType = -1;   //origin
    /*
     * The originator ID
     */
    public byte[] pathAttrOrigID;
    public int pathAttrMultiExitDisc = -1;   //MED
    public int pathAttrLocalPref = -1;       //local-preference
    public int pathAttrAtomicAggregate = -1; //atomic
    public byte[] pathAttrAggregatorAs;      //Aggregator autonomous system number
    public byte[] aggregatorSpeakerAddr;     //Aggregator IP Address
    public int pathAttrWeight = -1;    //weight value
    public int loadBalancing = -1;    //load balance
    /**
     * The record's only optional member: null means it is left out of both the encoding and the
     * printed text.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnBgpNlri() {
    }

    /**
     * Copies every field from arg and allocates fresh byte arrays with System.arraycopy, so later
     * writes into arg's arrays do not reach this object. Each array's length is read directly, so
     * all six byte-array fields of arg must be non-null; poExAttrList is the only reference field
     * checked for null.
     */
    public QAsnBgpNlri(QAsnBgpNlri arg) {
        this.orig = new QAsnBgpRouteOrign(arg.orig);

        dstIP = new byte[arg.dstIP.length];
        System.arraycopy(arg.dstIP, 0, this.dstIP, 0, arg.dstIP.length);

        rd = new byte[arg.rd.length];
        System.arraycopy(arg.rd, 0, this.rd, 0, arg.rd.length);

        this.dstPrefixlen = arg.dstPrefixlen;

        nextHop = new byte[arg.nextHop.length];
        System.arraycopy(arg.nextHop, 0, this.nextHop, 0, arg.nextHop.length);

        this.best = arg.best;

        this.pathAttrOriginType = arg.pathAttrOriginType;

        pathAttrOrigID = new byte[arg.pathAttrOrigID.length];
        System.arraycopy(arg.pathAttrOrigID, 0, this.pathAttrOrigID, 0, arg.pathAttrOrigID.length);

        this.pathAttrMultiExitDisc = arg.pathAttrMultiExitDisc;

        this.pathAttrLocalPref = arg.pathAttrLocalPref;

        this.pathAttrAtomicAggregate = arg.pathAttrAtomicAggregate;

        pathAttrAggregatorAs = new byte[arg.pathAttrAggregatorAs.length];
        System.arraycopy(arg.pathAttrAggregatorAs, 0, this.pathAttrAggregatorAs, 0, arg.pathAttrAggregatorAs.length);

        aggregatorSpeakerAddr = new byte[arg.aggregatorSpeakerAddr.length];
        System.arraycopy(arg.aggregatorSpeakerAddr, 0, this.aggregatorSpeakerAddr, 0, arg.aggregatorSpeakerAddr.length);

        this.pathAttrWeight = arg.pathAttrWeight;

        this.loadBalancing = arg.loadBalancing;

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here identifies the open sequence and is passed back to finishedBy
        // to close it; every member written between the two calls goes inside this sequence.
        int seq_nr = enc.serializeSequence();
        orig.serialize(enc);
        enc.serializeOctetString(dstIP);
        enc.serializeOctetString(rd);
        // serializeInteger takes a BigInteger, so each int is widened first; for example, a
        // dstPrefixlen of 24 is written as 24, and an untouched field is written as -1.
        enc.serializeInteger(BigInteger.valueOf(dstPrefixlen));
        enc.serializeOctetString(nextHop);
        enc.serializeInteger(BigInteger.valueOf(best));
        enc.serializeInteger(BigInteger.valueOf(pathAttrOriginType));
        enc.serializeOctetString(pathAttrOrigID);
        enc.serializeInteger(BigInteger.valueOf(pathAttrMultiExitDisc));
        enc.serializeInteger(BigInteger.valueOf(pathAttrLocalPref));
        enc.serializeInteger(BigInteger.valueOf(pathAttrAtomicAggregate));
        enc.serializeOctetString(pathAttrAggregatorAs);
        enc.serializeOctetString(aggregatorSpeakerAddr);
        enc.serializeInteger(BigInteger.valueOf(pathAttrWeight));
        enc.serializeInteger(BigInteger.valueOf(loadBalancing));

        // setNextImplicit applies to the next item written, so it must come directly before
        // poExAttrList.serialize; deserialize tests for the same (2, 0) tag to decide whether the
        // list is present.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Members must be read in exactly the order serialize writes them; changing the order on
        // one side misaligns every field that follows.
        int seq_nr = dec.deserializeSequence();
        orig.deserialize(dec);
        dstIP = dec.deserializeOctetString();
        rd = dec.deserializeOctetString();
        // If deserializeInteger returns null, the field keeps its previous value, which is -1 on a
        // newly built object; intValue keeps only the low 32 bits of a larger number.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            dstPrefixlen = bi.intValue();
        }
        nextHop = dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            best = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            pathAttrOriginType = bi2.intValue();
        }
        pathAttrOrigID = dec.deserializeOctetString();
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            pathAttrMultiExitDisc = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            pathAttrLocalPref = bi4.intValue();
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5) {
            pathAttrAtomicAggregate = bi5.intValue();
        }
        pathAttrAggregatorAs = dec.deserializeOctetString();
        aggregatorSpeakerAddr = dec.deserializeOctetString();
        BigInteger bi6 = dec.deserializeInteger();
        if (null != bi6) {
            pathAttrWeight = bi6.intValue();
        }
        BigInteger bi7 = dec.deserializeInteger();
        if (null != bi7) {
            loadBalancing = bi7.intValue();
        }

        // The list counts as present when isNextOptional returns false for the (2, 0) tag; a new
        // list then replaces any earlier one, and the implicit tag is set again before the list is
        // decoded.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,
                    0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-enclosed block: each member goes on its own line, indented by indent + 2
     * spaces and followed by a comma, and the closing brace is indented by indent with no newline
     * after it. With indent 0, the first line after the header is "  orig = ", and nested values
     * are printed with indent 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("orig = ");
        orig.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dstIP = ");
        // Byte arrays go through FStruFormat.convertToString; passing them straight to print would
        // show only the array's identity string.
        os.print(FStruFormat.convertToString(dstIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("rd = ");
        os.print(FStruFormat.convertToString(rd));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dstPrefixlen = ");
        os.print(dstPrefixlen);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nextHop = ");
        os.print(FStruFormat.convertToString(nextHop));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("best = ");
        os.print(best);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathAttrOriginType = ");
        os.print(pathAttrOriginType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathAttrOrigID = ");
        os.print(FStruFormat.convertToString(pathAttrOrigID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathAttrMultiExitDisc = ");
        os.print(pathAttrMultiExitDisc);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathAttrLocalPref = ");
        os.print(pathAttrLocalPref);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathAttrAtomicAggregate = ");
        os.print(pathAttrAtomicAggregate);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathAttrAggregatorAs = ");
        os.print(FStruFormat.convertToString(pathAttrAggregatorAs));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("aggregatorSpeakerAddr = ");
        os.print(FStruFormat.convertToString(aggregatorSpeakerAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pathAttrWeight = ");
        os.print(pathAttrWeight);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("loadBalancing = ");
        os.print(loadBalancing);
        os.println(',');
        // Printed only when set, to match its optional encoding.
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // print writes into an in-memory buffer; closing the PrintStream flushes it before the
        // bytes are turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
