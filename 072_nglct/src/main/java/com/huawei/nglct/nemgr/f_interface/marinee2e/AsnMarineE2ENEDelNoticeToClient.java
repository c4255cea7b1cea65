/*
 * Carries an NE's ID, type and name for a delete notice and encodes them through fstru as a
 * SEQUENCE of INTEGER, INTEGER and OCTET STRING. deserialize reads the fields in the same order
 * that serialize writes them, so the two methods must change together. print shows the integers in
 * decimal and the name through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Marine e2e delete notice by client
 */
@Deprecated
public class AsnMarineE2ENEDelNoticeToClient implements FStruct {

    /**
     * NeId
     */
    public BigInteger neID;

    /**
     * NeType
     */
    public BigInteger neType;

    /**
     * NeName
     */
    public byte[] neName;

    /**
     * Leaves all three fields null. They must be set, by assignment or by deserialize, before
     * serialize or print is called.
     */
    public AsnMarineE2ENEDelNoticeToClient(){

    }

    /**
     * neID and neType share the same BigInteger objects, which are immutable. neName gets its own
     * array, so arg.neName must be non-null.
     */
    public AsnMarineE2ENEDelNoticeToClient(AsnMarineE2ENEDelNoticeToClient arg){
        neID = arg.neID;
        neType = arg.neType;
        neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(neType);
        enc.serializeOctetString(neName);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        neType = dec.deserializeInteger();
        neName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent){  
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID = "); os.print(neID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neType = "); os.print(neType.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neName = ");
        // A write failure prints a placeholder instead of passing the IOException on, and printing
        // goes on with the closing lines.
        try{
            (new FormatedOutputStream(os)).write(neName);
        } catch(IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();

        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){  
        print(os, 0);
    }

};
