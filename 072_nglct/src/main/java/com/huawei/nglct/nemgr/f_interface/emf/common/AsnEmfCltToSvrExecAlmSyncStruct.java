/*
 * Holds a user ID and a list of entries and converts them to and from an encoded SEQUENCE through
 * the Encoder and Decoder, with a text dump for inspection. serialize and deserialize must visit
 * the fields in the same order, integer first and list second, because the decoder reads them by
 * position.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfCltToSvrExecAlmSyncStruct implements FStruct{

    public int uUserID;
    /**
     * Created empty so deserialize can fill it in place; the copy constructor replaces it with a
     * new list holding the same element references.
     */
    public AsnEmfCltToSvrExecAlmSyncStructSeqOf lstTopoOID=new AsnEmfCltToSvrExecAlmSyncStructSeqOf();

    public AsnEmfCltToSvrExecAlmSyncStruct() {
            super();
    }

    public AsnEmfCltToSvrExecAlmSyncStruct ( AsnEmfCltToSvrExecAlmSyncStruct arg ) {
            super();
            uUserID = arg.uUserID;
            lstTopoOID = new AsnEmfCltToSvrExecAlmSyncStructSeqOf(arg.lstTopoOID);
    }
    
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException       {
        // The handle returned when the sequence is opened is passed to finishedBy once both fields
        // are written, closing this same sequence.
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger((int)uUserID);
        lstTopoOID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException   {
        int seq_nr=dec.deserializeSequence();
        uUserID=dec.deserializeIntegerAsInt();
        lstTopoOID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfCltToSvrExecAlmSyncStruct --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("uUserID = ");
        os.print(uUserID);
        os.println(',');
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("lstTopoOID = "); lstTopoOID.print(os,indent+2);
        os.println();
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }
}
