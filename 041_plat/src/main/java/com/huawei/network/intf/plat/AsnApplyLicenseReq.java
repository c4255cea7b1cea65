/*
 * Carries an AsnApplyLicenseReqSeqOf list, an integer forceApply and an optional byte string, and
 * converts them to and from an encoded SEQUENCE, with an indented text form. The nested list
 * encodes and decodes itself inside this sequence. A null product marks the optional field as
 * absent in serialize, deserialize and print alike.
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

public class AsnApplyLicenseReq implements FStruct {
    /**
     * Starts as an empty list so deserialize can decode into it without a null check.
     */
    public AsnApplyLicenseReqSeqOf oLicenseApplyInfo = new AsnApplyLicenseReqSeqOf();
    public BigInteger forceApply;
    public byte[] product = null;
    
    public AsnApplyLicenseReq() {
    }
    
    /**
     * The list is rebuilt through its own copy constructor, replacing the empty one made by the
     * field initializer. product is duplicated only when present and is left null otherwise.
     */
    public AsnApplyLicenseReq(AsnApplyLicenseReq arg) {
        oLicenseApplyInfo = new AsnApplyLicenseReqSeqOf(arg.oLicenseApplyInfo);
        forceApply = arg.forceApply;
        if (arg.product != null) {
            product = new byte[arg.product.length];
            System.arraycopy(arg.product, 0, product, 0, arg.product.length);
        }        
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        oLicenseApplyInfo.serialize(enc);
        enc.serializeInteger(forceApply);
        // optional field, written with an implicit context tag [0]
        if (product != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(product);
        }

        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oLicenseApplyInfo.deserialize(dec);
        forceApply = dec.deserializeInteger();
        // product is decoded only when isNextOptional returns false for the tag. Otherwise it
        // stays as it was, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            product = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oLicenseApplyInfo = ");
        // The nested list prints itself one level deeper, so its entries sit at indent + 4 and its
        // closing brace at indent + 2.
        oLicenseApplyInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("forceApply = ");
        os.print(forceApply.toString());
        os.println(',');
        if (product != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("product = ");
            os.print(FStruFormat.convertToString(product));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
