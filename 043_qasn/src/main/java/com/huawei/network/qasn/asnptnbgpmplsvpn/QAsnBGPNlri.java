/*
 * Holds one route entry as twenty int fields and converts it to and from a fstru SEQUENCE of
 * twenty integers in declaration order; print and toString give an indented name = value listing.
 * The no-arg constructor sets every field to -1, deserialize overwrites only the fields for which
 * the decoder returns a value, and serialize writes all of them, -1 included. serialize,
 * deserialize and print list the fields in the same order. Moving a field in only one of these
 * methods shifts every later value into the wrong field.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPNlri implements FStruct {

    /**
     * Every field is a plain int with no range check, and -1 after construction means the field
     * was never set, although a decoded -1 looks the same.
     */
    public int ebgpID;
    public int pathOrign;
    public int afi;
    public int safi;
    /**
     * Stored as a signed int, so a value with its top bit set, such as 0xC0000001, is encoded and
     * printed as -1073741823.
     */
    public int dstIP;
    public int dstRDType;
    public int dstRDAdmin;
    public int dstRouterID;
    public int dstPrefixlen;
    public int nextHop;
    public int best;
    public int pathAttrOriginType;
    public int pathAttrOrigID;
    public int pathAttrMultiExitDisc;
    public int pathAttrLocalPref;
    public int pathAttrAtomicAggregate;
    public int pathAttrAggregatorAs;
    public int aggregatorSpeakerAddr;
    public int pathAttrWeight;
    public int ecmp;

    /**
     * Sets all twenty fields to -1, so a decode that yields null for a field leaves a recognisable
     * value.
     */
    public QAsnBGPNlri() {
        ebgpID = -1;
        pathOrign = -1;
        afi = -1;
        safi = -1;
        dstIP = -1;
        dstRDType = -1;
        dstRDAdmin = -1;
        dstRouterID = -1;
        dstPrefixlen = -1;
        nextHop = -1;
        best = -1;
        pathAttrOriginType = -1;
        pathAttrOrigID = -1;
        pathAttrMultiExitDisc = -1;
        pathAttrLocalPref = -1;
        pathAttrAtomicAggregate = -1;
        pathAttrAggregatorAs = -1;
        aggregatorSpeakerAddr = -1;
        pathAttrWeight = -1;
        ecmp = -1;
    }

    // copy constructor
    public QAsnBGPNlri(final QAsnBGPNlri arg) {
        ebgpID = arg.ebgpID;
        pathOrign = arg.pathOrign;
        afi = arg.afi;
        safi = arg.safi;
        dstIP = arg.dstIP;
        dstRDType = arg.dstRDType;
        dstRDAdmin = arg.dstRDAdmin;
        dstRouterID = arg.dstRouterID;
        dstPrefixlen = arg.dstPrefixlen;
        nextHop = arg.nextHop;
        best = arg.best;
        pathAttrOriginType = arg.pathAttrOriginType;
        pathAttrOrigID = arg.pathAttrOrigID;
        pathAttrMultiExitDisc = arg.pathAttrMultiExitDisc;
        pathAttrLocalPref = arg.pathAttrLocalPref;
        pathAttrAtomicAggregate = arg.pathAttrAtomicAggregate;
        pathAttrAggregatorAs = arg.pathAttrAggregatorAs;
        aggregatorSpeakerAddr = arg.aggregatorSpeakerAddr;
        pathAttrWeight = arg.pathAttrWeight;
        ecmp = arg.ecmp;
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The value returned here ties this sequence to the finishedBy call at the end, and the
        // integers written in between are its members.
        final int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf keeps the sign, so the -1 defaults are written as negative integers
        // and not skipped.
        enc.serializeInteger(BigInteger.valueOf(ebgpID));
        enc.serializeInteger(BigInteger.valueOf(pathOrign));
        enc.serializeInteger(BigInteger.valueOf(afi));
        enc.serializeInteger(BigInteger.valueOf(safi));
        enc.serializeInteger(BigInteger.valueOf(dstIP));
        enc.serializeInteger(BigInteger.valueOf(dstRDType));
        enc.serializeInteger(BigInteger.valueOf(dstRDAdmin));
        enc.serializeInteger(BigInteger.valueOf(dstRouterID));
        enc.serializeInteger(BigInteger.valueOf(dstPrefixlen));
        enc.serializeInteger(BigInteger.valueOf(nextHop));
        enc.serializeInteger(BigInteger.valueOf(best));
        enc.serializeInteger(BigInteger.valueOf(pathAttrOriginType));
        enc.serializeInteger(BigInteger.valueOf(pathAttrOrigID));
        enc.serializeInteger(BigInteger.valueOf(pathAttrMultiExitDisc));
        enc.serializeInteger(BigInteger.valueOf(pathAttrLocalPref));
        enc.serializeInteger(BigInteger.valueOf(pathAttrAtomicAggregate));
        enc.serializeInteger(BigInteger.valueOf(pathAttrAggregatorAs));
        enc.serializeInteger(BigInteger.valueOf(aggregatorSpeakerAddr));
        enc.serializeInteger(BigInteger.valueOf(pathAttrWeight));
        // ecmp is the twentieth and last member, and deserialize reads exactly twenty integers
        // before its own finishedBy.
        enc.serializeInteger(BigInteger.valueOf(ecmp));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        // Fields are read one after another in the same order serialize writes them, each call
        // taking the next integer.
        final int seq_nr = dec.deserializeSequence();
        final BigInteger tmpebgpID = dec.deserializeInteger();
        // A null result leaves the field as it was: -1 on a fresh record, or the earlier value on
        // a reused one.
        if (null != tmpebgpID) {
            // intValue keeps only the low 32 bits, so a decoded 4294967297 is stored as 1 and a
            // decoded 2147483648 as -2147483648.
            ebgpID = tmpebgpID.intValue();
        }
        final BigInteger tmppathOrign = dec.deserializeInteger();
        if (null != tmppathOrign) {
            pathOrign = tmppathOrign.intValue();
        }
        final BigInteger tmpafi = dec.deserializeInteger();
        if (null != tmpafi) {
            afi = tmpafi.intValue();
        }
        final BigInteger tmpsafi = dec.deserializeInteger();
        if (null != tmpsafi) {
            safi = tmpsafi.intValue();
        }
        final BigInteger tmpdstIP = dec.deserializeInteger();
        if (null != tmpdstIP) {
            dstIP = tmpdstIP.intValue();
        }
        final BigInteger tmpdstRDType = dec.deserializeInteger();
        if (null != tmpdstRDType) {
            dstRDType = tmpdstRDType.intValue();
        }
        final BigInteger tmpdstRDAdmin = dec.deserializeInteger();
        if (null != tmpdstRDAdmin) {
            dstRDAdmin = tmpdstRDAdmin.intValue();
        }
        final BigInteger tmpdstRouterID = dec.deserializeInteger();
        if (null != tmpdstRouterID) {
            dstRouterID = tmpdstRouterID.intValue();
        }
        final BigInteger tmpdstPrefixlen = dec.deserializeInteger();
        if (null != tmpdstPrefixlen) {
            dstPrefixlen = tmpdstPrefixlen.intValue();
        }
        final BigInteger tmpnextHop = dec.deserializeInteger();
        if (null != tmpnextHop) {
            nextHop = tmpnextHop.intValue();
        }
        // best follows the same null rule as every other field, and nothing limits it to
        // particular values.
        final BigInteger tmpbest = dec.deserializeInteger();
        if (null != tmpbest) {
            best = tmpbest.intValue();
        }
        final BigInteger tmppathAttrOriginType = dec.deserializeInteger();
        if (null != tmppathAttrOriginType) {
            pathAttrOriginType = tmppathAttrOriginType.intValue();
        }
        final BigInteger tmppathAttrOrigID = dec.deserializeInteger();
        if (null != tmppathAttrOrigID) {
            pathAttrOrigID = tmppathAttrOrigID.intValue();
        }
        final BigInteger tmppathAttrMultiExitDisc = dec.deserializeInteger();
        if (null != tmppathAttrMultiExitDisc) {
            pathAttrMultiExitDisc = tmppathAttrMultiExitDisc.intValue();
        }
        final BigInteger tmppathAttrLocalPref = dec.deserializeInteger();
        if (null != tmppathAttrLocalPref) {
            pathAttrLocalPref = tmppathAttrLocalPref.intValue();
        }
        final BigInteger tmppathAttrAtomicAggregate = dec.deserializeInteger();
        if (null != tmppathAttrAtomicAggregate) {
            pathAttrAtomicAggregate = tmppathAttrAtomicAggregate.intValue();
        }
        final BigInteger tmppathAttrAggregatorAs = dec.deserializeInteger();
        if (null != tmppathAttrAggregatorAs) {
            pathAttrAggregatorAs = tmppathAttrAggregatorAs.intValue();
        }
        final BigInteger tmpaggregatorSpeakerAddr = dec.deserializeInteger();
        if (null != tmpaggregatorSpeakerAddr) {
            aggregatorSpeakerAddr = tmpaggregatorSpeakerAddr.intValue();
        }
        final BigInteger tmppathAttrWeight = dec.deserializeInteger();
        if (null != tmppathAttrWeight) {
            pathAttrWeight = tmppathAttrWeight.intValue();
        }
        final BigInteger tmpecmp = dec.deserializeInteger();
        if (null != tmpecmp) {
            ecmp = tmpecmp.intValue();
        }
        // Closes the sequence opened at the top; its result is not used here.
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        // Each field line gets indent+2 spaces, the field name, its decimal value and a comma; for
        // a fresh record at indent 0 the first two lines read "{ -- SEQUENCE --" and "  ebgpID =
        // -1,".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ebgpID = ");
        os.print(ebgpID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathOrign = ");
        os.print(pathOrign);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("afi = ");
        os.print(afi);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("safi = ");
        os.print(safi);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dstIP = ");
        os.print(dstIP);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dstRDType = ");
        os.print(dstRDType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dstRDAdmin = ");
        os.print(dstRDAdmin);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dstRouterID = ");
        os.print(dstRouterID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dstPrefixlen = ");
        os.print(dstPrefixlen);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nextHop = ");
        os.print(nextHop);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("best = ");
        os.print(best);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathAttrOriginType = ");
        os.print(pathAttrOriginType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathAttrOrigID = ");
        os.print(pathAttrOrigID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathAttrMultiExitDisc = ");
        os.print(pathAttrMultiExitDisc);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathAttrLocalPref = ");
        os.print(pathAttrLocalPref);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathAttrAtomicAggregate = ");
        os.print(pathAttrAtomicAggregate);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathAttrAggregatorAs = ");
        os.print(pathAttrAggregatorAs);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("aggregatorSpeakerAddr = ");
        os.print(aggregatorSpeakerAddr);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pathAttrWeight = ");
        os.print(pathAttrWeight);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        // ecmp is the last field, so it ends with a line break instead of a comma and the closing
        // brace sits on its own line.
        os.print("ecmp = ");
        os.print(ecmp);
        os.println();
        // Only indent spaces here, two fewer than the field lines, so the brace lines up with the
        // indentation at which the caller started the header.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // No line break follows the brace; the caller adds whatever comes next, such as a comma or
        // a newline.
        os.print('}');
    }

    /**
     * Top-level form: the header has no leading indent and the fields sit at two spaces.
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Builds the text by printing into a memory buffer; close flushes the PrintStream first, and
     * the bytes are decoded with the platform default charset, the same one used to encode them.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
};
