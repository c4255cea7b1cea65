package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of an INTEGER NE type and an integer list of domains.
 */
@Deprecated
public class AsnNEDomain implements FStruct {
    public int neType;
    public AsnIntList domainList; /*AsnIntList*/


    /**
     * Every sequence of ASN type has a constructor without parameter
     * Init the member variable in this constructor
     */
    public AsnNEDomain() {
        
        // Created here because deserialize decodes into it in place.
        domainList = new AsnIntList();
    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnNEDomain(AsnNEDomain arg) {
        neType = arg.neType;
        // The domain list is copied through its own copy constructor, so it is not shared with
        // arg.
        domainList = new AsnIntList(arg.domainList);
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // neType must come before domainList here and in deserialize.
        enc.serializeInteger(neType);
        domainList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neType = dec.deserializeIntegerAsInt();
        // Decodes into the existing list; values it already holds may stay in front.
        domainList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnNEDomain --");
        {
            os.println("{ -- SEQUENCE --");
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("neType = ");
                os.print(neType);
                os.println(',');
            }
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("domainList = ");
                domainList.print(os, indent + 2);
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
