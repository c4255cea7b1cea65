package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF INTEGER held as primitive ints.
 */
@Deprecated
public class AsnMenuList extends TIntArrayList implements FStruct {
    /**
     * Every sequence of ASN type has a constructor without parameter
     */
    public AsnMenuList() {

    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnMenuList(AsnMenuList arg) {
        // Copies each int, so the new list is independent of arg.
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
        // Values are appended to what the list already holds; an empty sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        // Ends when the decoder reports the end of this SEQUENCE OF; a bad value throws
        // FStruException and leaves the values read so far in the list.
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
        os.println ("-- asn file name: AsnMenuList --");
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
                // Only the last value is followed by a newline; earlier values get a comma from
                // the next pass.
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
