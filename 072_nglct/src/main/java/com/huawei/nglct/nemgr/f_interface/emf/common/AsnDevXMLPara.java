package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Parameters for the network element.
 */
@Deprecated
public class AsnDevXMLPara implements FStruct {

    /**
     * Network element ID.
     */
    public int iDevID;

    /**
     * XML parameter.
     */
    public AsnXmlPara oXmlPara = new AsnXmlPara();

    public AsnDevXMLPara() {
    }

    /**
     * The XML block is deep-copied through its own copy constructor, so the copy does not share it
     * with arg.
     */
    public AsnDevXMLPara(AsnDevXMLPara arg) {
        iDevID = arg.iDevID;
        oXmlPara = new AsnXmlPara(arg.oXmlPara);
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        // The nested structure follows iDevID inside this SEQUENCE. This order must match
        // deserialize.
        oXmlPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * decode method
     *
     * @param dec Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeIntegerAsInt();
        // This decodes into the existing oXmlPara instance instead of replacing it.
        oXmlPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevXMLPara --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (ii = 0; ii < indnt + 2; ii++) {
            os.print(' ');
        }
        os.print("oXmlPara = ");
        // The nested print is indented two more spaces than this structure's fields.
        oXmlPara.print(os, indnt + 2);
        os.println();
        for (ii = 0; ii < indnt; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print method
     *
     * @param os os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
