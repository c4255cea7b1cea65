/*
 * Holds a layerRate, an sncId byte string, a nested QAsnSncXcList and three optional fields, and
 * converts them to and from an ASN.1 sequence and a text dump. The three required elements are
 * written untagged first, in a fixed order, followed by the optional ones under implicit tags 0 to
 * 2; deserialize reads in exactly that order. The copy constructor copies every byte array and
 * builds a new list, so the copy shares no arrays with its source.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * route.
 */

public class QAsnSncRoute implements FStruct {
    /**
     * layerrate.
     */
    public int layerRate = -1;

    /**
     * sncid.
     */
    public byte[] sncId;

    /**
     * xc list.
     */
    public QAsnSncXcList xcs = new QAsnSncXcList();

    /**
     * mask.
     */
    public Integer poOperMask = null;

    /**
     * rmuid.
     */
    public byte[] poRmuid = null;

    /**
     * name.
     */
    public byte[] poName = null;

    /**
     * QAsnSncRoute default constructor.
     */
    public QAsnSncRoute() {
    }

    /**
     * QAsnSncRoute copy constructor.
     * @param arg QAsnSncRoute
     */
    public QAsnSncRoute(final QAsnSncRoute arg) {

        this.layerRate = arg.layerRate;

        // sncId is required here: a source with a null sncId throws NullPointerException on
        // .length.
        this.sncId = new byte[arg.sncId.length];
        System.arraycopy(arg.sncId, 0, this.sncId, 0, arg.sncId.length);


        // The nested list goes through QAsnSncXcList's own copy constructor rather than sharing
        // the source's list object.
        this.xcs = new QAsnSncXcList(arg.xcs);

        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poRmuid != null) {
            this.poRmuid = new byte[arg.poRmuid.length];
            System.arraycopy(arg.poRmuid, 0, this.poRmuid, 0, arg.poRmuid.length);
        }

        if (arg.poName != null) {
            this.poName = new byte[arg.poName.length];
            System.arraycopy(arg.poName, 0, this.poName, 0, arg.poName.length);
        }
    }


    /**
     * serialize the FStruct into its ASN.1 encoded form.
     * @param enc Encoder
     * @exception FStruException Error in serialization
     */
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Untagged, so the decoder finds it purely by position; an unset layerRate is encoded as
        // -1.
        enc.serializeInteger(BigInteger.valueOf(layerRate));

        enc.serializeOctetString(sncId);

        // The list writes itself into the same encoder inside this sequence, between sncId and the
        // optional fields.
        xcs.serialize(enc);

        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        if (poRmuid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poRmuid);
        }

        if (poName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poName);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize the FStruct from its ASN.1 encoded form.
     * @param dec Decoder
     * @exception FStruException Error in deserialization
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            // If deserializeInteger yields null, layerRate keeps its previous value, -1 on a fresh
            // object.
            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.layerRate = bi.intValue();
            }
        }

        this.sncId = dec.deserializeOctetString();

        // Decodes into the existing list object created when the field was initialized, instead of
        // replacing it.
        this.xcs.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 placeholder marks poOperMask present even if the integer reads back null;
            // BigInteger.intValue below keeps only the low 32 bits.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.poOperMask = Integer.valueOf(bi.intValue());
            }
        }

        // The byte-array fields take whatever array the decoder returns, with no placeholder
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poRmuid = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poName = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("layerRate");
        os.print(" = ");
        os.print(layerRate);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sncId");
        os.print(" = ");
        os.print(FStruFormat.convertToString(sncId));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("xcs");
        os.print(" = ");
        // The list prints its own opening brace on this line and indents its fields two spaces
        // deeper than this record's fields; the comma follows its closing brace.
        xcs.print(os, indent + 2);
        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poOperMask");
            os.print(" = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poRmuid != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poRmuid");
            os.print(" = ");
            os.print(FStruFormat.convertToString(poRmuid));
            os.println(',');
        }

        if (poName != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poName");
            os.print(" = ");
            os.print(FStruFormat.convertToString(poName));
            // poName is the last possible field, so its line ends without a comma; when it is null
            // the previous printed line keeps its comma.
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // Built like QAsnSncQos.toString, through print into an in-memory buffer decoded with the
        // platform default charset.
        return baos.toString();
    }

}
