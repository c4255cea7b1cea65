/*
 * Builds a request of three integers, a required list of octet strings and an optional second list
 * of the same type, encoded as a SEQUENCE in that order. oSubmapFDNSet is written only when
 * non-null, under the implicit tag built from (2, 0). deserialize creates that list only when the
 * tag is present, so a decoded request without it keeps null there. print renders every present
 * field as indented text, and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfDelSubmapReq implements FStruct {

    public BigInteger iUserID;
    public BigInteger iMapFlag;
    public BigInteger iDelFlag;
    /**
     * Never null after construction. The constructors create it, and deserialize fills it in
     * place.
     */
    public AsnMapIfDelSubmapReqSeqOf oSubmapSet;
    /**
     * Optional: null means absent from the encoding and from the printed text.
     */
    public AsnMapIfDelSubmapReqSeqOf oSubmapFDNSet;

    public AsnMapIfDelSubmapReq() {
            oSubmapSet = new AsnMapIfDelSubmapReqSeqOf();
            oSubmapFDNSet = null;
    }

    /**
     * Both lists are rebuilt through AsnMapIfDelSubmapReqSeqOf's copy constructor. That
     * constructor makes new vectors but adds the same byte arrays, so changing an array's bytes
     * shows up in both requests.
     */
    public AsnMapIfDelSubmapReq(AsnMapIfDelSubmapReq arg) {
            oSubmapSet = new AsnMapIfDelSubmapReqSeqOf();
            oSubmapFDNSet = null;
            iUserID = arg.iUserID;
            iMapFlag = arg.iMapFlag;
            iDelFlag = arg.iDelFlag;
            oSubmapSet = new AsnMapIfDelSubmapReqSeqOf(arg.oSubmapSet);
            if(arg.oSubmapFDNSet != null)
                    oSubmapFDNSet = new AsnMapIfDelSubmapReqSeqOf(arg.oSubmapFDNSet);
    }

    /**
     * The three integers are written before oSubmapSet, in the same order deserialize reads them
     * back.
     */
    public void serialize(Encoder enc) throws FStruException {
            int seq_nr = enc.serializeSequence();
            enc.serializeInteger(iUserID);
            enc.serializeInteger(iMapFlag);
            enc.serializeInteger(iDelFlag);
            oSubmapSet.serialize(enc);
            if(oSubmapFDNSet != null) {
                    // The tag built here must match the one deserialize passes to isNextOptional
                    // and setNextImplicit for this field.
                    enc.setNextImplicit(Encoder.buildTag(2, 0));
                    oSubmapFDNSet.serialize(enc);
            }
            enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
            int seq_nr = dec.deserializeSequence();
            iUserID = dec.deserializeInteger();
            iMapFlag = dec.deserializeInteger();
            iDelFlag = dec.deserializeInteger();
            oSubmapSet.deserialize(dec);
            // A fresh list is created only when the tag is found. When it is absent, the field
            // keeps its current value, which is null on a default-constructed object.
            if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                    oSubmapFDNSet = new AsnMapIfDelSubmapReqSeqOf();
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    oSubmapFDNSet.deserialize(dec);
            }
            dec.finishedBy(seq_nr);
    }

    /**
     * iUserID, iMapFlag and iDelFlag must be non-null, because each is printed through toString.
     * For example, at indent 0 with flags 1 and 0 the lines read "  iMapFlag = 1," and "  iDelFlag
     * = 0,".
     */
    public void print(PrintStream os, int indent) {
            os.println("{ -- SEQUENCE --");
            int ii;
            for(ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            os.print("iUserID = ");
            os.print(iUserID.toString());
            os.println(',');
            for(ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            os.print("iMapFlag = ");
            os.print(iMapFlag.toString());
            os.println(',');
            for(ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            os.print("iDelFlag = ");
            os.print(iDelFlag.toString());
            os.println(',');
            for(ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            os.print("oSubmapSet = ");
            oSubmapSet.print(os, indent + 2);
            os.println(',');
            // The optional list adds its line only when present, and the closing brace always
            // follows on its own line.
            if(oSubmapFDNSet != null) {
                    for(ii = 0; ii < indent + 2; ii++)
                            os.print(' ');

                    os.print("oSubmapFDNSet = ");
                    oSubmapFDNSet.print(os, indent + 2);
                    os.println();
            }
            for(ii = 0; ii < indent; ii++)
                    os.print(' ');

            os.print('}');
    }

    public void print(PrintStream os) {
            print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
