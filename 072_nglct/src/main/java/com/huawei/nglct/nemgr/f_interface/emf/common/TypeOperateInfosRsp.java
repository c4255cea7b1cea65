/*
 * A response carrying a result code and an optional list of TypeOperateInfo entries. A null
 * operateInfos means the list is absent: serialize then writes only the integer, and deserialize
 * sets the field only when the decoder reports the (2, 0) element as present. print follows the
 * same rule, so a null list and a present one give different dumps.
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
public class TypeOperateInfosRsp implements FStruct{
    public int                           result;
    // OPTIONAL
    public TypeOperateInfosRspSeqOf operateInfos;

    public TypeOperateInfosRsp(){
        this.operateInfos = null;
    }
    
    /**
     * A non-null list gets a new container, but its elements are shared through
     * TypeOperateInfosRspSeqOf's copy constructor.
     */
    public TypeOperateInfosRsp(TypeOperateInfosRsp arg0){
        this.result = arg0.result;
        this.operateInfos = arg0.operateInfos == null ? null : new TypeOperateInfosRspSeqOf(arg0.operateInfos);
    }

    public void serialize(Encoder encoder) throws FStruException{
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.result);
        if (this.operateInfos != null) {
            // The implicit tag is set right before the list is written, and deserialize sets the
            // same (2, 0) tag before reading, so changing one side without the other breaks
            // decoding.
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            this.operateInfos.serialize(encoder);
        }
        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int seq_nr = decoder.deserializeSequence();
        this.result = decoder.deserializeIntegerAsInt();
        // When the element is absent, the field keeps its prior value, which on a fresh instance
        // is the null set by the constructor.
        if(!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            this.operateInfos = new TypeOperateInfosRspSeqOf();
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            this.operateInfos.deserialize(decoder);
        }
        decoder.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int nIndent){
        ps.println("-- asn file name: TypeOperateInfosRsp --");
        ps.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("result = ");
        ps.print(this.result);
        ps.println(',');
        if (this.operateInfos != null) {
            for(ii = 0; ii < nIndent + 2; ii++)
                ps.print(' ');
            ps.print("operateInfos = ");
            this.operateInfos.print(ps, nIndent + 2);
        }
        ps.println();
        for(ii = 0; ii < nIndent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public void print(PrintStream printstream){
        print(printstream, 0);
    }
}
