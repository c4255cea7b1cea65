/*
 * Holds a reply made of an AsnSingleReturn, an AsnOPPGList and four BigInteger flags, encoded as
 * one SEQUENCE in a fixed field order. serialize and deserialize walk the fields in the same
 * order. isversupportSDSF is optional: it is written only when non-null, it is read only when the
 * decoder does not report it absent, and it carries an implicit tag built from (2, 0). The other
 * three integers are always written and read. print and toString produce an indented text form.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryOPPGRsp implements FStruct {

    public AsnSingleReturn result;
    public AsnOPPGList oppgList;
    public java.math.BigInteger isversupportosn;
    /**
     * Optional member, where null means absent; serialize, print and the copy constructor check
     * for null before using it, so an unset value is neither encoded nor printed.
     */
    public java.math.BigInteger isversupportSDSF = null;
    public java.math.BigInteger isversupConfirm;
    public java.math.BigInteger isversupSwitchMode;

    public AsnQueryOPPGRsp() {
        result = new AsnSingleReturn();
        oppgList = new AsnOPPGList();
    }

    /**
     * result and oppgList are rebuilt through their own copy constructors, while the BigInteger
     * fields are shared, which BigInteger's immutability allows.
     */
    public AsnQueryOPPGRsp(AsnQueryOPPGRsp arg) {
        result = new AsnSingleReturn(arg.result);
        oppgList = new AsnOPPGList(arg.oppgList);
        isversupportosn = arg.isversupportosn ;
        if( arg.isversupportSDSF != null) {
            isversupportSDSF = arg.isversupportSDSF;}
        isversupConfirm = arg.isversupConfirm ;
        isversupSwitchMode = arg.isversupSwitchMode ;
    }

    public void serialize(Encoder enc) throws FStruException {
        // deserialize reads the fields back in this same order, so any change to the order here
        // must be made there too.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        oppgList.serialize(enc);
        enc.serializeInteger(isversupportosn);
        if( isversupportSDSF != null) {
            // The implicit tag is set immediately before the integer it applies to, so the decoder
            // can tell this optional member apart from the mandatory integer that follows.
            enc.setNextImplicit( Encoder.buildTag( 2,0 ) );
            enc.serializeInteger(isversupportSDSF);
        }
        enc.serializeInteger(isversupConfirm);
        enc.serializeInteger(isversupSwitchMode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        oppgList.deserialize(dec);
        isversupportosn = dec.deserializeInteger();
        // When isNextOptional returns true for the (2, 0) tag, the field is not touched and keeps
        // whatever value it had. Otherwise the implicit tag is registered before reading so that
        // the tagged integer is accepted.
        if( ! ( dec.isNextOptional( Decoder.buildTag( 2,0 ) ) ) ){
            dec.setNextImplicit( Decoder.buildTag( 2,0 ) );
            isversupportSDSF = dec.deserializeInteger();
        }
        isversupConfirm = dec.deserializeInteger();
        isversupSwitchMode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("oppgList = ");
        oppgList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("isversupportosn = ");
        os.print(isversupportosn.toString());
        os.println(',');

        // This line appears only when the field is set; every printed member except the last ends
        // with a comma.
        if( isversupportSDSF != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("isversupportSDSF = ");
            os.print(isversupportSDSF.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("isversupConfirm = ");
        os.print(isversupConfirm.toString());
        os.println(',');

        for (int ii = 0; ii < indent +2; ++ii) os.print(' ');
        os.print("isversupSwitchMode = ");
        os.print(isversupSwitchMode.toString());
        os.println();

        for (int ii = 0; ii < (indent ); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
