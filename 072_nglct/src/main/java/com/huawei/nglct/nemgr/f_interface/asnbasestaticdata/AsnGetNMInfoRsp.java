package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of a return result followed by an NM info list; both members are created in the
 * no-argument constructor so deserialize can fill them in place.
 */
@Deprecated
public class AsnGetNMInfoRsp implements FStruct {
    public AsnSingleReturn result; /*AsnSingleReturn*/
    public AsnNMInfoList infoList; /*AsnNMInfoList*/


    /**
     * Every sequence of ASN type has a constructor without parameter
     * Init the member variable in this constructor
     */
    public AsnGetNMInfoRsp() {
        // deserialize calls methods on these members directly, so they must be non-null before it
        // runs.
        result = new AsnSingleReturn();
        infoList = new AsnNMInfoList();
    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnGetNMInfoRsp(AsnGetNMInfoRsp arg) {
        // Deep copy through each member's copy constructor; arg's members must be non-null.
        result = new AsnSingleReturn(arg.result);
        infoList = new AsnNMInfoList(arg.infoList);
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Field order is part of the encoding: result comes first, then infoList, and deserialize
        // must read them in this same order.
        result.serialize(enc);
        infoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Fills the existing member objects; infoList being a list, anything it already holds may
        // stay ahead of the decoded entries.
        result.deserialize(dec);
        infoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnGetNMInfoRsp --");
        {
            os.println("{ -- SEQUENCE --");
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("result = ");
                result.print(os, indent + 2);
                // A comma separates result from infoList; the last field is followed by a newline
                // only.
                os.println(',');
            }
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("infoList = ");
                infoList.print(os, indent + 2);
                os.println();
            }
            for (int i = 0;i < indent;++ i) {
                os.print(' ');
            }
            os.print('}');
        }
    }

    /**
     * print info of this member variable, for debug use
     * @param os output stream
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
