/*
 * Pairs an object type and subtype with a list of OperateInfo entries and encodes them as one
 * sequence: two integers, then the nested SEQUENCE OF written by TypeOperateInfoSeqOf. Each method
 * hands the list part to the list's own serialize, deserialize or print. The order mainType,
 * subType, list must match in both directions.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class TypeOperateInfo implements FStruct{
    // the object type
    public int                        mainType;
    // the object subtype
    public int                        subType;
    /**
     * Non-null after either constructor; serialize, deserialize and print use it without a null
     * check.
     */
    public TypeOperateInfoSeqOf operateIDList;

    public TypeOperateInfo(){
        this.operateIDList = new TypeOperateInfoSeqOf();
    }
    
    /**
     * A new list container is built, but its copy constructor adds the same OperateInfo objects,
     * so a change to an element shows in both copies.
     */
    public TypeOperateInfo(TypeOperateInfo arg0){
        this.mainType = arg0.mainType;
        this.subType = arg0.subType;
        this.operateIDList = new TypeOperateInfoSeqOf(arg0.operateIDList);
    }

    public void serialize(Encoder encoder) throws FStruException{
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.mainType);
        encoder.serializeInteger(this.subType);
        this.operateIDList.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int seq_nr = decoder.deserializeSequence();
        this.mainType = decoder.deserializeIntegerAsInt();
        this.subType = decoder.deserializeIntegerAsInt();
        // Decoded entries are appended to the existing list, so decoding into a reused instance
        // keeps the entries it already held.
        this.operateIDList.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int nIndent){
        ps.println("-- asn file name: TypeOperateInfo --");
        ps.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("mainType = ");
        ps.print(this.mainType);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("subType = ");
        ps.print(this.subType);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        // The nested list's header lines start at column zero, right after this label, and its
        // closing brace is indented by nIndent + 2.
        ps.print("operateIDList = ");
        this.operateIDList.print(ps, nIndent + 2);
        ps.println();
        for(ii = 0; ii < nIndent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public void print(PrintStream printstream){
        print(printstream, 0);
    }
}
