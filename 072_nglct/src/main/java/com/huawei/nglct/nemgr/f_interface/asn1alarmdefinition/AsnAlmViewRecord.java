package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * 告警记录及其操作结果//
 *
 */
@Deprecated
public class AsnAlmViewRecord implements FStruct{
    /**
     * 告警操作是否成功//
     */
    public boolean isSuccess;
    /**
     * 告警记录内容//
     */
    public AsnAlmRecord record;

    /**
     * Initialize attributes//
     */
    public AsnAlmViewRecord(){
        // record is created up front because deserialize fills it in place.
        record = new AsnAlmRecord();
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmViewRecord(AsnAlmViewRecord arg){
        isSuccess  = arg.isSuccess;
        // Deep copy of the record, with the flag copied by value.
        record  = new AsnAlmRecord(arg.record);
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        int seq_nr=enc.serializeSequence();
        // The flag is encoded as an ASN.1 BOOLEAN ahead of the record. Reordering these two lines
        // breaks decoding by existing peers.
        enc.serializeBoolean(isSuccess);
        record.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Constructs itself from a stream reader//
     * @param dec A stream reader//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object from encoded data.//
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException{
        int seq_nr=dec.deserializeSequence();
        // The read order, boolean then record, mirrors serialize.
        isSuccess = dec.deserializeBoolean();
        record.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAlmViewRecord --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("isSuccess = ");
        // Prints the flag as true or false.
        os.print(isSuccess);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("record = ");
        record.print(os, lpos+2);
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
