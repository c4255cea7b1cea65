/*
 * Wraps a creation notification: three integers followed by up to three optional request bodies,
 * each marked with its own implicit tag built from (2, 0), (2, 1) or (2, 2). A null body is left
 * out when encoding, and a body missing from the input is not set when decoding. Nothing in this
 * class links type to which body is set, and more than one may be set at once. Encoding, decoding
 * and printing all visit the bodies in the same order: infoNE, infoNM, infoDWDMNE.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建网元通知
 */
@Deprecated
public class AsnCreateEquipmentNtfToC implements FStruct{
    public int userID;
    
    public int type;
    
    public int id;
    
    /**
     * Null marks the body as absent; serialize, deserialize and print all test for it.
     */
    public AsnCreateNEReq infoNE = null;
    
    public AsnCreateNMReq infoNM = null;
    
    public AsnCreateDWDMNEReq infoDWDMNE = null;

    public AsnCreateEquipmentNtfToC(){
        
    }
    
    public AsnCreateEquipmentNtfToC(AsnCreateEquipmentNtfToC arg) {
        userID = arg.userID;
        type = arg.type;
        id = arg.id;
        // Each body is copied only when present; an absent one stays null in the copy.
        infoNE = arg.infoNE != null ? new AsnCreateNEReq(arg.infoNE) : null;
        infoNM = arg.infoNM != null ? new AsnCreateNMReq(arg.infoNM) : null;
        infoDWDMNE = arg.infoDWDMNE != null ? new AsnCreateDWDMNEReq(arg.infoDWDMNE) : null;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(type);
        enc.serializeInteger(id);
        // The tag is set directly before the body's serialize so it attaches to that body,
        // matching the tag deserialize sets before reading it.
        if(infoNE != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            infoNE.serialize(enc);
        }
        if(infoNM != null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            infoNM.serialize(enc);
        }
        if(infoDWDMNE != null){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            infoDWDMNE.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        id = dec.deserializeIntegerAsInt();
        // The optional bodies are checked in tag order, the same order serialize writes them. A
        // body whose tag is not next is skipped, and its field keeps its prior value, which is
        // null on an object made with the no-argument constructor.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
            // A fresh request object is made for each present body so its fields come only from
            // this message.
            infoNE = new AsnCreateNEReq();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            infoNE.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
            infoNM = new AsnCreateNMReq();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            infoNM.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
            infoDWDMNE = new AsnCreateDWDMNEReq();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            infoDWDMNE.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCreateEquipmentNtfToC --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("id = ");
        os.print(id);
        os.println(',');
        
        if (infoNE != null){
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("infoNE = ");
            infoNE.print(os, indent + 2);
            
        }
        // The separating comma is printed whether or not infoNE or infoNM is present, so an absent
        // body leaves a line holding only a comma.
        os.println(',');
        
        if (infoNM != null){
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("infoNM = ");
            infoNM.print(os, indent + 2);
            
        }
        os.println(',');
        
        if (infoDWDMNE != null){
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("infoDWDMNE = ");
            infoDWDMNE.print(os, indent + 2);
            
        }
        os.println();
        
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }

}
