package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of an INTEGER NE id and a list of board path names.
 */
@Deprecated
public class AsnNEPathName implements FStruct {
    public int neID;
    public AsnBrdPathNameList brdList; /*AsnBrdPathNameList*/


    /**
     * Every sequence of ASN type has a constructor without parameter
     * Init the member variable in this constructor
     */
    public AsnNEPathName() {
        
        // Created here because deserialize decodes into this list in place.
        brdList = new AsnBrdPathNameList();
    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnNEPathName(AsnNEPathName arg) {
        neID = arg.neID;
        // The board list is copied through its own copy constructor rather than shared with arg.
        brdList = new AsnBrdPathNameList(arg.brdList);
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // neID is written before brdList, and deserialize reads them in that order.
        enc.serializeInteger(neID);
        brdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        // Decodes into the existing list; entries already there may stay ahead of the new ones.
        brdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnNEPathName --");
        {
            os.println("{ -- SEQUENCE --");
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("neID = ");
                os.print(neID);
                os.println(',');
            }
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("brdList = ");
                brdList.print(os, indent + 2);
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
