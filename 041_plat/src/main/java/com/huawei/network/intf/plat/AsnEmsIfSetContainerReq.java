/*
 * Holds a request made of a node ID, a container type ID and four optional fields, one integer and
 * three byte strings, and converts it to and from an encoded sequence. serialize writes strNodeID
 * and then iContainerTypeID untagged, then each non-null optional field under its own tag, (2, 0)
 * through (2, 3). deserialize reads in exactly that order, which differs from the order in which
 * the fields are declared. print and toString give an indented text form of the same fields.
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

public class AsnEmsIfSetContainerReq implements FStruct {
    public BigInteger iContainerTypeID;
    /**
     * Optional fields: null means absent from the encoding, and a decoded object keeps null for
     * any field whose tag is not found next.
     */
    public BigInteger iViewID = null;
    public byte[] strDstNodeID = null;
    public byte[] strDstNodeLabel = null;
    public byte[] strNodeAlias = null;
    /**
     * Mandatory, and encoded first, ahead of iContainerTypeID, even though it is declared last.
     */
    public byte[] strNodeID;

    public AsnEmsIfSetContainerReq() {
    }

    /**
     * Deep-copies every non-null byte array so the copy owns its buffers; arg.strNodeID must be
     * non-null, because its length is read unconditionally.
     */
    public AsnEmsIfSetContainerReq(AsnEmsIfSetContainerReq arg) {
        this.strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);
        this.iContainerTypeID = arg.iContainerTypeID;
        if (arg.iViewID != null) {
            this.iViewID = arg.iViewID;
        }

        if (arg.strDstNodeID != null) {
            this.strDstNodeID = new byte[arg.strDstNodeID.length];
            System.arraycopy(arg.strDstNodeID, 0, this.strDstNodeID, 0, arg.strDstNodeID.length);
        }

        if (arg.strDstNodeLabel != null) {
            this.strDstNodeLabel = new byte[arg.strDstNodeLabel.length];
            System.arraycopy(arg.strDstNodeLabel, 0, this.strDstNodeLabel, 0, arg.strDstNodeLabel.length);
        }

        if (arg.strNodeAlias != null) {
            this.strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, this.strNodeAlias, 0, arg.strNodeAlias.length);
        }

    }

    /**
     * Each optional field gets a distinct tag, so the decoder can tell which ones are present even
     * when earlier ones are left out; for example, an object with only strDstNodeLabel set writes
     * the node ID, the type ID and one value tagged (2, 2).
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strNodeID);
        enc.serializeInteger(this.iContainerTypeID);
        if (this.iViewID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iViewID);
        }

        if (this.strDstNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.strDstNodeID);
        }

        if (this.strDstNodeLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.strDstNodeLabel);
        }

        if (this.strNodeAlias != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.strNodeAlias);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * The optional checks run in ascending tag order, so with only (2, 2) encoded, the checks for
     * (2, 0) and (2, 1) skip their fields, leaving them null, before strDstNodeLabel is read.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strNodeID = dec.deserializeOctetString();
        this.iContainerTypeID = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iViewID = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.strDstNodeID = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.strDstNodeLabel = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.strNodeAlias = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Lines for optional fields appear only when the field is non-null; every field line ends with
     * a comma except the strNodeAlias line, which ends with a plain newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strNodeID = ");
        os.print(FStruFormat.convertToString(this.strNodeID));
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iContainerTypeID = ");
        os.print(this.iContainerTypeID.toString());
        os.println(',');
        if (this.iViewID != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("iViewID = ");
            os.print(this.iViewID.toString());
            os.println(',');
        }

        if (this.strDstNodeID != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("strDstNodeID = ");
            os.print(FStruFormat.convertToString(this.strDstNodeID));
            os.println(',');
        }

        if (this.strDstNodeLabel != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("strDstNodeLabel = ");
            os.print(FStruFormat.convertToString(this.strDstNodeLabel));
            os.println(',');
        }

        if (this.strNodeAlias != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("strNodeAlias = ");
            os.print(FStruFormat.convertToString(this.strNodeAlias));
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
