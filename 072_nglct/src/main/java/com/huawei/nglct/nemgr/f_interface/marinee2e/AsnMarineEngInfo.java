/*
 * Holds one engineering info record, made of an ID, six byte-string fields and a nested list of
 * AsnMarineEngInfoDetail, and encodes it as an fstru SEQUENCE. serialize writes infoID, then the
 * six OCTET STRINGs, then the detail list's own SEQUENCE OF. deserialize reads them back in
 * exactly that order, so any field that is added or moved must change in both. detailList is
 * created in the constructor and filled in place by deserialize, while the other fields start
 * null. print writes each field on its own indented line and hands the list to its own print.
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

@Deprecated
public class AsnMarineEngInfo implements FStruct {

    public BigInteger infoID;

    public byte[] name;

    public byte[] memo;

    public byte[] source;

    public byte[] sink;

    public byte[] importUser;

    public byte[] importTime;

    /**
     * Never null after either constructor. deserialize appends into this list rather than
     * replacing it.
     */
    public AsnMarineEngInfoDetailList detailList;

    /**
     * Only detailList is allocated here. The integer and byte fields stay null until they are set
     * or decoded.
     */
    public AsnMarineEngInfo(){
        detailList = new AsnMarineEngInfoDetailList();
    }

    /**
     * Each byte array is copied in depth, so all of src's arrays must be non-null. The copied
     * detail list still shares its element objects with src.
     */
    public AsnMarineEngInfo(AsnMarineEngInfo src){
        infoID = src.infoID;

        name = new byte[src.name.length];
        System.arraycopy(src.name, 0, this.name, 0, src.name.length);

        memo = new byte[src.memo.length];
        System.arraycopy(src.memo, 0, this.memo, 0, src.memo.length);

        source = new byte[src.source.length];
        System.arraycopy(src.source, 0, this.source, 0, src.source.length);

        sink = new byte[src.sink.length];
        System.arraycopy(src.sink, 0, this.sink, 0, src.sink.length);

        importUser = new byte[src.importUser.length];
        System.arraycopy(src.importUser, 0, this.importUser, 0, src.importUser.length);

        importTime = new byte[src.importTime.length];
        System.arraycopy(src.importTime, 0, this.importTime, 0, src.importTime.length);

        detailList = new AsnMarineEngInfoDetailList(src.detailList);
    }

    /**
     * sequenceNo is the handle returned when the SEQUENCE is opened. Passing it to finishedBy
     * closes that same sequence after the nested list has been written inside it.
     */
    public void serialize(Encoder encoder) throws FStruException{
        int sequenceNo = encoder.serializeSequence();
        encoder.serializeInteger(infoID);
        encoder.serializeOctetString(name);
        encoder.serializeOctetString(memo);
        encoder.serializeOctetString(source);
        encoder.serializeOctetString(sink);
        encoder.serializeOctetString(importUser);
        encoder.serializeOctetString(importTime);
        detailList.serialize(encoder);

        encoder.finishedBy(sequenceNo);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int sequenceNo = decoder.deserializeSequence();
        infoID = decoder.deserializeInteger();
        name = decoder.deserializeOctetString();
        memo = decoder.deserializeOctetString();
        source = decoder.deserializeOctetString();
        sink = decoder.deserializeOctetString();
        importUser = decoder.deserializeOctetString();
        importTime = decoder.deserializeOctetString();
        // The nested SEQUENCE OF is decoded before finishedBy, so its entries are read as part of
        // this record.
        detailList.deserialize(decoder);

        decoder.finishedBy(sequenceNo);
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("infoID = ");
        os.print(infoID.toString());
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("name = ");
        // On an IOException a placeholder takes the place of the value, and printing goes on with
        // the next field.
        try{
              (new FormatedOutputStream(os)).write(name);
        } catch(IOException ex){
                os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("memo = ");
        try{
                (new FormatedOutputStream(os)).write(memo);
        } catch(IOException ex){
                os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("source = ");
        try{
                (new FormatedOutputStream(os)).write(source);
        } catch(IOException ex){
                os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("sink = ");
        try{
                (new FormatedOutputStream(os)).write(sink);
        } catch(IOException ex){
                os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("importUser = ");
        try{
                (new FormatedOutputStream(os)).write(importUser);
        } catch(IOException ex){
                os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        os.print("importTime = ");
        try{
                (new FormatedOutputStream(os)).write(importTime);
        } catch(IOException ex){
                os.print("(unprintable OCTET STRING value)");
        }
        os.println(',');

        for (int i = 0; i < indent+2; i++) { os.print(' ');}
        // The list prints at indent+2 so that its entries nest one level deeper. For example,
        // indent 0 puts this line at 2 spaces and each detail's fields at 4.
        os.print("detailList = ");
        detailList.print(os, indent+2);
        os.println();

        for (int i = 0; i < indent+2; i++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

}
