package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF INTEGER held as primitive ints, which avoids boxing each value.
 */
@Deprecated
public class AsnGetLicenseItemRspSeqOf1 extends TIntArrayList implements FStruct {
    /**
     * Every sequence of ASN type has a constructor without parameter
     */
    public AsnGetLicenseItemRspSeqOf1() {

    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnGetLicenseItemRspSeqOf1(AsnGetLicenseItemRspSeqOf1 arg) {
        // Copies values one by one; the ints are independent of arg afterwards.
        for(int j=arg.size(),i=0;i<j;++i) {
            add(arg.get(i));
        }
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for(int j=size(),i=0;i<j;++i) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Decoded values are appended after any values already present, so reuse an empty list to
        // get only the decoded ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads integers until the decoder reports the end of this SEQUENCE OF; an empty sequence
        // leaves the list unchanged.
        for (; !dec.finishedBy(seq_of_nr);) {
            int tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnGetLicenseItemRspSeqOf1 --");
        {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            for (int j=size(),i=0;i<j;++i) {
                if (!nonePrinted) os.println(',');
                nonePrinted = false;
                {
                    for (int ii = 0;ii < indent + 2;++ ii) {
                        os.print(' ');
                    }
                }
                os.print(get(i));
                // Ends the last value's line; with no values, the closing brace follows the header
                // line directly.
                if (i == size()-1) os.println();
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
