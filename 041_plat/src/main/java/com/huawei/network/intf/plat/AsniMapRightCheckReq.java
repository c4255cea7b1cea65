/*
 * Holds a byte-string token and an optional list of rights, and encodes them as one sequence in
 * which the list appears only when present. A null rightList means the list is absent: serialize
 * then writes just the token and print skips its line. When present, the list is marked with the
 * same implicit tag, built from (2, 0), on both the encode and decode sides. Changing one tag
 * without the other breaks decoding.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  Represents the ASN.1 type AsniMapRightCheckReq
 *  
 */
public class AsniMapRightCheckReq implements FStruct {

    /** OCTET STRING AsniMapRightCheckReq.token */
    public byte[] token;

    /** SEQUENCE OF AsniMapRightCheckReq.rightList (optional) */
    public AsniMapRightCheckReqSeqOf rightList;

    /** Create an initialized instance */
    public AsniMapRightCheckReq() {
        rightList = null;
    }

    /** Create a copy */
    public AsniMapRightCheckReq(AsniMapRightCheckReq arg) {
        // arg.token must be non-null, because its length is read. The copy gets its own array.
        token = new byte[arg.token.length];
        System.arraycopy(arg.token, 0, token, 0, arg.token.length);
        // An absent list stays absent in the copy. A present one is rebuilt through the list's
        // copy constructor.
        if(arg.rightList != null)
            rightList = new AsniMapRightCheckReqSeqOf(arg.rightList);
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(token);
        if(rightList != null) {
            // The implicit tag is set just before the list is written, so it applies to that
            // element.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            rightList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        token = dec.deserializeOctetString();
        // A fresh list is made and decoded under the same implicit tag only when isNextOptional
        // returns false. Otherwise rightList keeps whatever value it already had.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            rightList = new AsniMapRightCheckReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            rightList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("token = ");
        os.print(FStruFormat.convertToString(token));
        os.println(',');
        // With no list, the token line still ends with a comma and is followed directly by the
        // closing brace.
        if(rightList != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("rightList = ");
            rightList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
