/*
 * Encodes, decodes and prints a request to create a circuit pack as a SEQUENCE of slot ID, pack
 * type, an optional PCP slot ID and an optional dynamic port list. serialize and deserialize walk
 * the fields in the same order and must stay in step. The two optional fields are marked with
 * implicit tags built from (2, 0) and (2, 1). In memory, absence is held as -1 for pcpSlotID and
 * null for dyPortInfo, which serialize, deserialize and print all test.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建电路板
 */
@Deprecated
public class AsnCreateCircuitPack implements FStruct{
    
    public int slotID;
    
    public int circuitPackType;
    
    /**
     * -1 means absent: serialize omits the field when it holds -1, so a real slot ID of -1 cannot
     * be sent. A freshly built object starts with the field absent.
     */
    public int pcpSlotID = -1;
    
    public AsnDynPortDataList dyPortInfo = null;
    
    
    
    
    
    public AsnCreateCircuitPack(){
        
    }
    
    public AsnCreateCircuitPack(AsnCreateCircuitPack arg) {
        slotID = arg.slotID;
        circuitPackType = arg.circuitPackType;
        pcpSlotID = arg.pcpSlotID;
        // The list is copied only when arg.dyPortInfo is present, so an absent list stays null
        // in the copy.
        dyPortInfo = arg.dyPortInfo == null ? null : new AsnDynPortDataList(arg.dyPortInfo);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeInteger(circuitPackType);
        // The implicit tag is set right before the value so it attaches to that value. deserialize
        // sets the same (2, 0) tag before reading it, and the two must match.
        if (pcpSlotID != -1){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(pcpSlotID);
        }
        if (dyPortInfo != null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            dyPortInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        slotID = dec.deserializeIntegerAsInt();
        circuitPackType = dec.deserializeIntegerAsInt();
        // When the tagged element is absent, pcpSlotID keeps its earlier value, which is -1 on an
        // object made with the no-argument constructor. dyPortInfo likewise stays as it was when
        // (2, 1) is missing.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pcpSlotID = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
            // A fresh list is created before decoding so its contents come only from this message.
            dyPortInfo = new AsnDynPortDataList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            dyPortInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnCreateCircuitPack --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        
        for(int ii=0; ii<indent+2; ii++){
            os.print(' ');
        }
        os.print("circuitPackType = ");
        os.print(circuitPackType);
        os.println(',');
        
        if (pcpSlotID != -1){
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("pcpSlotID = ");
            os.print(pcpSlotID);
        }
        // This comma is printed whether or not pcpSlotID is present, so an absent field leaves a
        // line holding only a comma.
        os.println(',');
        
        if (dyPortInfo != null){
            for(int ii=0; ii<indent+2; ii++){
                os.print(' ');
            }
            os.print("dyPortInfo = ");
            dyPortInfo.print(os, indent + 2);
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
