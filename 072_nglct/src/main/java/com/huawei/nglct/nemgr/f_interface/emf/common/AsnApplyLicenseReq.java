/*
 * Builds a license application request from three parts: a nested list of LicenseApplyInfo
 * entries, an integer force flag, and an optional product byte string. They are encoded as one
 * sequence: the list first, then the integer, then the product under an implicit tag when it is
 * present. A null product means absent, so serialize skips it, deserialize leaves it unchanged
 * unless the tag is found, and print omits it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * ＬＩＣＥＮＳＥ申请请求
 */
@Deprecated
public class AsnApplyLicenseReq implements FStruct
{
    /**
     * Starts as an empty list so serialize and print work without setup. deserialize appends into
     * this existing instance rather than replacing it.
     */
    public AsnApplyLicenseReqSeqOf oLicenseApplyInfo = new AsnApplyLicenseReqSeqOf();
    public int forceApply;

    // optional
    public byte[] product = null; // null == not present

    // Constructors
    public AsnApplyLicenseReq() {}
    public AsnApplyLicenseReq(AsnApplyLicenseReq arg)
    {
        // Builds a new list that holds the same LicenseApplyInfo objects as arg's list. product is
        // deep-copied only when it is present.
        this.oLicenseApplyInfo = new AsnApplyLicenseReqSeqOf(arg.oLicenseApplyInfo);
        this.forceApply = arg.forceApply;
        if (arg.product != null) {
            this.product = new byte[arg.product.length];
            System.arraycopy(arg.product, 0, this.product, 0, arg.product.length);
        }
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The nested list writes its own sequence-of inside this sequence, so it must stay first
        // to match the read order in deserialize.
        oLicenseApplyInfo.serialize(enc);
        enc.serializeInteger(forceApply);

        if (product != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(product);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oLicenseApplyInfo.deserialize(dec);
        forceApply = dec.deserializeIntegerAsInt();
        // product is read only when isNextOptional returns false for the tag that serialize sets.
        // Otherwise product keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            product = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnApplyLicenseReq --");

        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("oLicenseApplyInfo = ");
            // The nested list prints at indent+2, the same depth as this struct's own fields.
            oLicenseApplyInfo.print(os, indent + 2);
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("forceApply = ");
            os.print(this.forceApply);
            os.println(',');
        }
        if (product != null) {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("product = ");
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(this.product);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }

        }
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
