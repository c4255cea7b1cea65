package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE with a single INTEGER field, result.
 */
@Deprecated
public class AsnGetLicenseLegalRsp implements FStruct {
    public int result;


    /**
     * Every sequence of ASN type has a constructor without parameter
     */
    public AsnGetLicenseLegalRsp() {
        
    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnGetLicenseLegalRsp(AsnGetLicenseLegalRsp arg) {
        // result is a primitive int, so this copy shares nothing with arg.
        result = arg.result;
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The encoder's sequence number must be passed back to finishedBy once the fields are
        // written, to close this SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The field must be read in the same position it is written in serialize, as the only
        // element of the SEQUENCE.
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnGetLicenseLegalRsp --");
        {
            os.println("{ -- SEQUENCE --");
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("result = ");
                os.print(result);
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
