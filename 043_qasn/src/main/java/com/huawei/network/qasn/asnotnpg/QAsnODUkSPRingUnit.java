/*
 * Carries one unit record of seven ints plus an optional sub-slot number and an optional path
 * list, and turns it into or out of an Encoder/Decoder sequence. serialize writes unitID, slotID,
 * subslotID under tag (2, 0) when set, portID, pathID, delayTime, pathStatus, then oPathIDList
 * under tag (2, 1) when set. deserialize reads that same order, so any change to one must be
 * mirrored in the other. Absent optional fields are null and are skipped on write and on print.
 * print renders indented text, which toString returns as a string.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnODUkSPRingUnit implements FStruct {

        /**
         * The int fields start at -1 from the no-arg constructor, and deserialize overwrites one
         * only when the decoder returns a non-null number.
         */
        public int        unitID;
        public int        slotID;
        /**
         * Nullable: null means the sub-slot is absent, so it is neither encoded nor printed.
         */
        public Integer    subslotID;
        public int        portID;
        public int        pathID;
        public int        delayTime;
        public int        pathStatus;
        /**
         * Nullable like subslotID; when set it is encoded under tag (2, 1) after pathStatus.
         */
        public QAsnOTNLevelPathList    oPathIDList;



    public QAsnODUkSPRingUnit() {    

        this.unitID    =-1;
        this.slotID    =-1;
        this.subslotID =null;
        this.portID    =-1;
        this.pathID    =-1;
        this.delayTime =-1;
        this.pathStatus=-1;
        this.oPathIDList=null;


    }


    /**
     * Copies every field from arg; the Integer is immutable, so its reference is shared, while the
     * path list is rebuilt through its own copy constructor, so this object does not hold arg's
     * list instance.
     */
    public QAsnODUkSPRingUnit(QAsnODUkSPRingUnit arg) {
        this.unitID    =arg.unitID;
        this.slotID    =arg.slotID;
        if(arg.subslotID!=null){
            this.subslotID =arg.subslotID;
        }
        this.portID    =arg.portID;
        this.pathID    =arg.pathID;
        this.delayTime =arg.delayTime;
        this.pathStatus=arg.pathStatus;
        if(arg.oPathIDList!=null){
            this.oPathIDList=new QAsnOTNLevelPathList(arg.oPathIDList);
        }

    }


    /**
     * The mandatory ints are always written, and a -1 default is written like any other value, so
     * an unset field goes out as -1.
     */
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr=enc.serializeSequence();

            
                enc.serializeInteger(BigInteger.valueOf(unitID));
            

        
                enc.serializeInteger(BigInteger.valueOf(slotID));
            

        
            if (subslotID!=null) {
                // The tag is set immediately before the value is written; the same tag (2, 0) is
                // what deserialize checks for.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                
                    enc.serializeInteger(BigInteger.valueOf(subslotID.intValue()));
                
            }
        

        
                enc.serializeInteger(BigInteger.valueOf(portID));
            

        
                enc.serializeInteger(BigInteger.valueOf(pathID));
            

        
                enc.serializeInteger(BigInteger.valueOf(delayTime));
            

        
                enc.serializeInteger(BigInteger.valueOf(pathStatus));
            

        
            if (oPathIDList!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                    
                    oPathIDList.serialize(enc);
                
            }
        

        
        enc.finishedBy(seq_nr);

    }



    /**
     * Reads fields in the order serialize wrote them; an optional field not found in the input
     * keeps its current value, so decoding into a reused object can leave an older subslotID or
     * oPathIDList in place.
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr=dec.deserializeSequence();

        
                BigInteger unitIDValue;
                unitIDValue=dec.deserializeInteger();
                if(null != unitIDValue){
                    // intValue keeps only the low 32 bits, so a decoded number outside the int
                    // range wraps, e.g. 2^32 + 5 becomes 5.
                    this.unitID=unitIDValue.intValue();
                }
            

        
                BigInteger slotIDValue;
                slotIDValue=dec.deserializeInteger();
                if(null != slotIDValue){
                    this.slotID=slotIDValue.intValue();
                }
            

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                // The field is set to 0 before reading, so if the decoder returns null the
                // sub-slot still counts as present with value 0 rather than staying null.
                subslotID=new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                
                    BigInteger subslotIDValue;
                    subslotIDValue=dec.deserializeInteger();
                    if(null != subslotIDValue){
                        this.subslotID=subslotIDValue.intValue();
                    }
                
            }
        

        
                BigInteger portIDValue;
                portIDValue=dec.deserializeInteger();
                if(null != portIDValue){
                    this.portID=portIDValue.intValue();
                }
            

        
                BigInteger pathIDValue;
                pathIDValue=dec.deserializeInteger();
                if(null != pathIDValue){
                    this.pathID=pathIDValue.intValue();
                }
            

        
                BigInteger delayTimeValue;
                delayTimeValue=dec.deserializeInteger();
                if(null != delayTimeValue){
                    this.delayTime=delayTimeValue.intValue();
                }
            

        
                BigInteger pathStatusValue;
                pathStatusValue=dec.deserializeInteger();
                if(null != pathStatusValue){
                    this.pathStatus=pathStatusValue.intValue();
                }
            

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
                // A fresh list is created because the list's deserialize appends, so reusing an
                // old list would mix old and new entries.
                oPathIDList=new QAsnOTNLevelPathList();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                    
                    oPathIDList.deserialize(dec);
                
            }
        

        
        dec.finishedBy(seq_nr);

    }



    /**
     * Prints each field as "name = value," on its own line at indent+2 and skips null optional
     * fields; oPathIDList is printed through its own print with the deeper indent, then a newline.
     * The closing brace goes at indent with no trailing newline.
     */
    public void print(PrintStream os ,int indent){
        
            
        os.println("{ -- SEQUENCE --");
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("unitID = ");
        os.print(unitID);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
    
            
                            
                if(subslotID!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("subslotID = ");
                    os.print(subslotID.toString());
                    os.println(',');
                }
            
                                
                
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("pathID = ");
        os.print(pathID);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("delayTime = ");
        os.print(delayTime);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("pathStatus = ");
        os.print(pathStatus);
        os.println(',');
    
            
                            
                if(oPathIDList!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("oPathIDList = ");
                    oPathIDList.print(os,indent+2);
                    os.println();
                }
            
                
        
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os,0);
    }

    /**
     * Renders through print into an in-memory buffer; closing the PrintStream flushes it, and the
     * bytes become a String using the platform default charset.
     */
    public String toString(){

        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }

}
