/*
 * Pairs a workstation address with a location comment, both raw byte arrays, and encodes them as a
 * two-member sequence with no tag overrides, so the decoder tells them apart only by position.
 * Both members are mandatory. serialize writes them unconditionally, and deserialize reads exactly
 * two octet strings in the same order. print renders each value through FormatedOutputStream and
 * prints a placeholder when writing fails.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AddressControlList implements FStruct{

    //SYNTAX OCTETSTRING
    public byte[] strWorkStationAddress;

    //SYNTAX OCTETSTRING
    public byte[] strLocationComment;

    public AddressControlList(){
        super();
    }

    /**
     * Makes independent copies of both arrays. A null array in arg throws NullPointerException
     * when its length is read, so both arrays must be set.
     */
    public AddressControlList(AddressControlList arg){
        this.strWorkStationAddress = new byte[arg.strWorkStationAddress.length];
        System.arraycopy(arg.strWorkStationAddress, 0, this.strWorkStationAddress, 0, arg.strWorkStationAddress.length);
        this.strLocationComment = new byte[arg.strLocationComment.length];
        System.arraycopy(arg.strLocationComment, 0, this.strLocationComment, 0, arg.strLocationComment.length);
    }

    public void serialize(Encoder enc) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = enc.serializeSequence();
        // Neither array is null-checked before writing, and this order must match the two reads in
        // deserialize.
        enc.serializeOctetString(strWorkStationAddress);
        enc.serializeOctetString(strLocationComment);
        //end enum SEQUENCE
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        //begin enum SEQUENCE
        int seq_nr = dec.deserializeSequence();
        this.strWorkStationAddress = dec.deserializeOctetString();
        this.strLocationComment = dec.deserializeOctetString();
        //end enum SEQUENCE
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("-- asn file name: AddressControlList --");
        os.println("{ -- SEQUENCE --");

        //strWorkStationAddress OCTET_STRING
        for(int ii=0; ii<indent+2; ii++)os.print(' ');
        os.print("strWorkStationAddress = ");
        // A fresh FormatedOutputStream wraps os for each value; on IOException the placeholder
        // text is printed instead and the dump continues.
        try{
            new FormatedOutputStream(os).write(strWorkStationAddress);
        }
        catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        //strLocationComment OCTET_STRING
        for(int ii=0; ii<indent+2; ii++)os.print(' ');
        os.print("strLocationComment = ");
        try{
            new FormatedOutputStream(os).write(strLocationComment);
        }
        catch (IOException ex){
            os.print("( unprintable OCTET STRING value )");
        }

        os.println();
        for(int ii=0; ii<indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){ print(os, 0); }
}
