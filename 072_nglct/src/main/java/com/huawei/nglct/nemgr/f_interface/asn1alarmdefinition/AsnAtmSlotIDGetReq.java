package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * 单板槽位号查询请求消息体//
 *
 */
@Deprecated
public class AsnAtmSlotIDGetReq implements FStruct{
    /**
     * 用户号//
     */
    public int userID;
    /**
     * Optional field. It is null when absent, and only then omitted from the encoding.
     */
    public AsnAlmProgress progress;
    public AsnNESlot brdOID;

    /**
     * Initialize attributes//
     */
    public AsnAtmSlotIDGetReq(){

        // progress is not created here. It stays null unless it is set directly or the decoded
        // data contains it.
        brdOID = new AsnNESlot();
    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAtmSlotIDGetReq(AsnAtmSlotIDGetReq arg){
        userID  = arg.userID;
        // progress is optional and stays null when absent
        progress  = arg.progress != null ? new AsnAlmProgress(arg.progress) : null;
        // brdOID is mandatory and is always deep-copied.
        brdOID  = new AsnNESlot(arg.brdOID);
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        // An absent progress writes nothing. A present one is encoded with implicit tag [2,0] in
        // place of its own tag.
        if (progress!=null){
            // The implicit tag must be set immediately before serializing progress, because it
            // applies only to the next value encoded.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            progress.serialize(enc);
        }
        // brdOID comes after the optional field. The decoder can tell them apart only through the
        // [2,0] tag.
        brdOID.serialize(enc);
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
        userID = dec.deserializeIntegerAsInt();
        // The decoder checks whether the next element carries tag [2,0]. If it does not, progress
        // stays as it was, so on a reused object it is not cleared.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))){
            progress=new AsnAlmProgress();
            // Reading with the same implicit tag [2,0] that serialize used is required to consume
            // the progress element.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            progress.deserialize(dec);
        }
        brdOID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAtmSlotIDGetReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // The progress line is printed only when the field is present.
        if (progress!=null){
            for(int ii=0;ii<lpos+2;ii++)os.print(' ');
            os.print("progress = ");
            progress.print(os, lpos+2);
        }
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("brdOID = ");
        brdOID.print(os, lpos+2);
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
