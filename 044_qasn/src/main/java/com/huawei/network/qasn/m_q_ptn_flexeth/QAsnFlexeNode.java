/*
 * Holds one node record of fourteen fields, converts it to and from an encoded SEQUENCE through
 * the FStru Encoder and Decoder, and renders an indented text form. serialize writes the fields in
 * a fixed order and deserialize reads them back in that same order, so the two methods must change
 * together. The nine optional fields (three byte arrays and six integers) each carry their own
 * implicit tag numbered 0 to 8 and are written only when non-null. The two int fields start at -1.
 * print builds the text form and toString captures it into a String.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFlexeNode implements FStruct
{
    /**
     * devId, channelId and roleType are written without a null check, and print calls toString on
     * them, so all three must be set before serialize or print.
     */
    public BigInteger devId;
    public BigInteger channelId;
    /**
     * Optional: written under implicit tag 0 only when non-null, and the copy constructor gives a
     * copy its own array.
     */
    public byte[] poPeerIp;
    public BigInteger roleType;
    /**
     * Starts at -1 and is still written as a plain INTEGER when unset; on decode it is narrowed
     * from BigInteger with intValue.
     */
    public int direction;
    /**
     * Optional: written under implicit tag 1 only when non-null.
     */
    public byte[] poInIFFDN;
    /**
     * Optional: written under implicit tag 2 only when non-null.
     */
    public byte[] poOutIFFDN;
    /**
     * Like direction, starts at -1, is always written, and is narrowed with intValue on decode.
     */
    public int deployStatus;
    /**
     * This and the next five optional integers take implicit tags 3 to 8 in declaration order, and
     * each is written and printed only when non-null.
     */
    public BigInteger inClientId;
    public BigInteger inClientIndex;
    public BigInteger inGroupIndex;
    public BigInteger outClientId;
    public BigInteger outClientIndex;
    public BigInteger outGroupIndex;
    
    /**
     * The mandatory BigInteger fields stay null here, so they must be assigned before use. Every
     * optional field is null, so serializing a fresh object emits no tagged elements.
     */
    public QAsnFlexeNode() {
        this.poPeerIp = null;
        this.direction = -1;
        this.poInIFFDN = null;
        this.poOutIFFDN = null;
        this.deployStatus = -1;
        this.inClientId = null;
        this.inClientIndex = null;
        this.inGroupIndex = null;
        this.outClientId = null;
        this.outClientIndex = null;
        this.outGroupIndex = null;
    }
    
    /**
     * Copies rhs field by field. Each byte array is duplicated into a new array, so later edits to
     * one object's bytes don't reach the other. BigInteger references are shared, BigInteger being
     * immutable. rhs must not be null.
     */
    public QAsnFlexeNode(final QAsnFlexeNode rhs) {
        this.poPeerIp = null;
        this.direction = -1;
        this.poInIFFDN = null;
        this.poOutIFFDN = null;
        this.deployStatus = -1;
        this.inClientId = null;
        this.inClientIndex = null;
        this.inGroupIndex = null;
        this.outClientId = null;
        this.outClientIndex = null;
        this.outGroupIndex = null;
        this.devId = rhs.devId;
        this.channelId = rhs.channelId;
        if (rhs.poPeerIp != null) {
            // The assignment inside the argument list allocates the destination and stores it in
            // the field in one step; a null source leaves the field null.
            System.arraycopy(rhs.poPeerIp, 0, this.poPeerIp = new byte[rhs.poPeerIp.length], 0, rhs.poPeerIp.length);
        }
        this.roleType = rhs.roleType;
        this.direction = rhs.direction;
        if (rhs.poInIFFDN != null) {
            System.arraycopy(rhs.poInIFFDN, 0, this.poInIFFDN = new byte[rhs.poInIFFDN.length], 0, rhs.poInIFFDN.length);
        }
        if (rhs.poOutIFFDN != null) {
            System.arraycopy(rhs.poOutIFFDN, 0, this.poOutIFFDN = new byte[rhs.poOutIFFDN.length], 0, rhs.poOutIFFDN.length);
        }
        this.deployStatus = rhs.deployStatus;
        // The field was already nulled above, so a null value in rhs also yields null in the copy;
        // these checks give the same result as a plain assignment.
        if (rhs.inClientId != null) {
            this.inClientId = rhs.inClientId;
        }
        if (rhs.inClientIndex != null) {
            this.inClientIndex = rhs.inClientIndex;
        }
        if (rhs.inGroupIndex != null) {
            this.inGroupIndex = rhs.inGroupIndex;
        }
        if (rhs.outClientId != null) {
            this.outClientId = rhs.outClientId;
        }
        if (rhs.outClientIndex != null) {
            this.outClientIndex = rhs.outClientIndex;
        }
        if (rhs.outGroupIndex != null) {
            this.outGroupIndex = rhs.outGroupIndex;
        }
    }
    
    @Override
    public void serialize(final Encoder strm) throws FStruException {
        // serializeSequence returns a handle that finishedBy takes at the end to close this
        // SEQUENCE, and every field written between the two calls lands inside it.
        final int seq_nr = strm.serializeSequence();
        strm.serializeInteger(this.devId);
        strm.serializeInteger(this.channelId);
        if (this.poPeerIp != null) {
            // The tag is set immediately before the octet string it labels, and deserialize checks
            // for the same tag to learn whether poPeerIp was sent.
            strm.setNextImplicit(Encoder.buildTag(2, 0));
            strm.serializeOctetString(this.poPeerIp);
        }
        strm.serializeInteger(this.roleType);
        // The int is widened to BigInteger, so the -1 default goes out as the integer -1 rather
        // than being omitted.
        strm.serializeInteger(BigInteger.valueOf(this.direction));
        if (this.poInIFFDN != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 1));
            strm.serializeOctetString(this.poInIFFDN);
        }
        if (this.poOutIFFDN != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 2));
            strm.serializeOctetString(this.poOutIFFDN);
        }
        strm.serializeInteger(BigInteger.valueOf(this.deployStatus));
        if (this.inClientId != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 3));
            strm.serializeInteger(this.inClientId);
        }
        if (this.inClientIndex != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 4));
            strm.serializeInteger(this.inClientIndex);
        }
        if (this.inGroupIndex != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 5));
            strm.serializeInteger(this.inGroupIndex);
        }
        if (this.outClientId != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 6));
            strm.serializeInteger(this.outClientId);
        }
        if (this.outClientIndex != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 7));
            strm.serializeInteger(this.outClientIndex);
        }
        if (this.outGroupIndex != null) {
            strm.setNextImplicit(Encoder.buildTag(2, 8));
            strm.serializeInteger(this.outGroupIndex);
        }
        strm.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder strm) throws FStruException {
        // Fields are read strictly in the order serialize wrote them, and any reordering on one
        // side would misalign every field that follows.
        final int seq_nr = strm.deserializeSequence();
        this.devId = strm.deserializeInteger();
        this.channelId = strm.deserializeInteger();
        // The expected tag is passed to isNextOptional, and the field is read only when that
        // returns false. Otherwise the field keeps its current value, which is null on a fresh
        // object but may be stale on a reused one.
        if (!strm.isNextOptional(Decoder.buildTag(2, 0))) {
            strm.setNextImplicit(Decoder.buildTag(2, 0));
            this.poPeerIp = strm.deserializeOctetString();
        }
        this.roleType = strm.deserializeInteger();
        final BigInteger x_direction = strm.deserializeInteger();
        // A null result leaves direction at its previous value (-1 on a fresh object). intValue
        // keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        if (null != x_direction) {
            this.direction = x_direction.intValue();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 1))) {
            strm.setNextImplicit(Decoder.buildTag(2, 1));
            this.poInIFFDN = strm.deserializeOctetString();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 2))) {
            strm.setNextImplicit(Decoder.buildTag(2, 2));
            this.poOutIFFDN = strm.deserializeOctetString();
        }
        // Same handling as direction: null keeps the old value, and larger values are cut to their
        // low 32 bits.
        final BigInteger x_deployStatus = strm.deserializeInteger();
        if (null != x_deployStatus) {
            this.deployStatus = x_deployStatus.intValue();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 3))) {
            strm.setNextImplicit(Decoder.buildTag(2, 3));
            this.inClientId = strm.deserializeInteger();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 4))) {
            strm.setNextImplicit(Decoder.buildTag(2, 4));
            this.inClientIndex = strm.deserializeInteger();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 5))) {
            strm.setNextImplicit(Decoder.buildTag(2, 5));
            this.inGroupIndex = strm.deserializeInteger();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 6))) {
            strm.setNextImplicit(Decoder.buildTag(2, 6));
            this.outClientId = strm.deserializeInteger();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 7))) {
            strm.setNextImplicit(Decoder.buildTag(2, 7));
            this.outClientIndex = strm.deserializeInteger();
        }
        if (!strm.isNextOptional(Decoder.buildTag(2, 8))) {
            strm.setNextImplicit(Decoder.buildTag(2, 8));
            this.outGroupIndex = strm.deserializeInteger();
        }
        strm.finishedBy(seq_nr);
    }
    
    /**
     * Writes a header line, then one "name = value" line per field indented by indent + 2 spaces,
     * then a closing brace indented by indent. With indent 4, fields start after 6 spaces and the
     * brace after 4. Null optional fields are skipped. Each field line ends with a comma except
     * outGroupIndex's, so when outGroupIndex is null the last printed line keeps its comma.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("devId = ");
        os.print(this.devId.toString());
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("channelId = ");
        os.print(this.channelId.toString());
        os.println(',');
        if (this.poPeerIp != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("poPeerIp = ");
            // Byte arrays go through FStruFormat.convertToString rather than being printed raw.
            os.print(FStruFormat.convertToString(this.poPeerIp));
            os.println(',');
        }
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("roleType = ");
        os.print(this.roleType.toString());
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("direction = ");
        // Printed as the int value, so an unset direction shows -1.
        os.print(this.direction);
        os.println(',');
        if (this.poInIFFDN != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("poInIFFDN = ");
            os.print(FStruFormat.convertToString(this.poInIFFDN));
            os.println(',');
        }
        if (this.poOutIFFDN != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("poOutIFFDN = ");
            os.print(FStruFormat.convertToString(this.poOutIFFDN));
            os.println(',');
        }
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("deployStatus = ");
        os.print(this.deployStatus);
        os.println(',');
        if (this.inClientId != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("inClientId = ");
            os.print(this.inClientId.toString());
            os.println(',');
        }
        if (this.inClientIndex != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("inClientIndex = ");
            os.print(this.inClientIndex.toString());
            os.println(',');
        }
        if (this.inGroupIndex != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("inGroupIndex = ");
            os.print(this.inGroupIndex.toString());
            os.println(',');
        }
        if (this.outClientId != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("outClientId = ");
            os.print(this.outClientId.toString());
            os.println(',');
        }
        if (this.outClientIndex != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("outClientIndex = ");
            os.print(this.outClientIndex.toString());
            os.println(',');
        }
        if (this.outGroupIndex != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("outGroupIndex = ");
            os.print(this.outGroupIndex.toString());
            os.println();
        }
        ii = 0;
        while (ii < indent) {
            os.print(' ');
            ++ii;
        }
        // No newline follows the brace, which leaves the enclosing printer to decide what comes
        // next.
        os.print('}');
    }
    
    /**
     * Prints at the top level with no indentation.
     */
    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    /**
     * Collects the print output in memory. Closing the PrintStream flushes it before the bytes are
     * read, and ByteArrayOutputStream.toString decodes them with the platform default charset.
     */
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
