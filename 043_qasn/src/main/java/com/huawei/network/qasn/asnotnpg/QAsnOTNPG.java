/*
 * Represents one record with five mandatory int identifiers and ten optional parts, and encodes it
 * to or decodes it from an Encoder/Decoder sequence. Optional parts are null when absent, except
 * isMasterNode, a primitive boolean whose presence is tracked by the separate _isMasterNode flag.
 * serialize writes oneID, neID, serialID, pgID and pgType, then each present optional part under
 * tags (2, 0) through (2, 9) in declaration order. deserialize reads in exactly that order, so
 * adding or reordering a field means changing serialize, deserialize and print together. print
 * produces indented text that toString returns as a string.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOTNPG implements FStruct {

        /**
         * The five int identifiers start at -1 from the no-arg constructor and are always encoded,
         * so an unset one goes out as -1.
         */
        public int        oneID;
        public int        neID;
        public int        serialID;
        public int        pgID;
        public int        pgType;
        public QAsnOTNPGUnitList    unitList;
        public QAsnOTNPGPara    pgPara;
        public QAsnOTNPGState    pgState;
        /**
         * Nullable slot numbers under tags (2, 3) and (2, 4); Integer is immutable, so the copy
         * constructor shares the reference.
         */
        public Integer    ocpSlotID;
        public Integer    ctrlSlotID;
        /**
         * Optional byte strings under tags (2, 5) and (2, 6); null means absent, while an empty
         * array is still present and encoded.
         */
        public byte[]     userLabel;
        public byte[]     owner;
        public QAsnNVSList    nExAttrList;
        public Integer    pgLevel;
        /**
         * Value of the tag (2, 9) part; it is only encoded or printed when _isMasterNode is true,
         * so setting it alone has no effect on output.
         */
        public boolean    isMasterNode;
        /**
         * Presence flag for isMasterNode: to send isMasterNode, a caller has to set this to true
         * as well.
         */
        public boolean  _isMasterNode; 



    /**
     * isMasterNode is left at the Java default false, which does not show in output because
     * _isMasterNode also starts false.
     */
    public QAsnOTNPG() {    

        this.oneID     =-1;
        this.neID      =-1;
        this.serialID  =-1;
        this.pgID      =-1;
        this.pgType    =-1;
        this.unitList  =null;
        this.pgPara    =null;
        this.pgState   =null;
        this.ocpSlotID =null;
        this.ctrlSlotID=null;
        this.userLabel =null;
        this.owner     =null;
        this.nExAttrList=null;
        this.pgLevel   =null;
        this._isMasterNode =false;


    }


    /**
     * Copies arg field by field: nested structures are rebuilt through their own copy constructors
     * and byte arrays are duplicated with System.arraycopy, so changing a copied array does not
     * change arg; Integers are shared because they are immutable.
     */
    public QAsnOTNPG(QAsnOTNPG arg) {
        this.oneID     =arg.oneID;
        this.neID      =arg.neID;
        this.serialID  =arg.serialID;
        this.pgID      =arg.pgID;
        this.pgType    =arg.pgType;
        if(arg.unitList!=null){
            this.unitList  =new QAsnOTNPGUnitList(arg.unitList);
        }
        if(arg.pgPara!=null){
            this.pgPara    =new QAsnOTNPGPara(arg.pgPara);
        }
        if(arg.pgState!=null){
            this.pgState   =new QAsnOTNPGState(arg.pgState);
        }
        if(arg.ocpSlotID!=null){
            this.ocpSlotID =arg.ocpSlotID;
        }
        if(arg.ctrlSlotID!=null){
            this.ctrlSlotID=arg.ctrlSlotID;
        }
        if(arg.userLabel!=null) {
	        this.userLabel=new byte[arg.userLabel.length];
	        System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length); 
	    }
        if(arg.owner!=null) {
            this.owner=new byte[arg.owner.length];
            System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length); 
        }
        if(arg.nExAttrList!=null){
            this.nExAttrList=new QAsnNVSList(arg.nExAttrList);
        }
        if(arg.pgLevel!=null){
            this.pgLevel   =arg.pgLevel;
        }
        // Both the flag and the value are copied so the copy encodes isMasterNode exactly when arg
        // does.
        this._isMasterNode=arg._isMasterNode;
        this.isMasterNode=arg.isMasterNode;

    }


    /**
     * Writes a sequence of the mandatory ints followed by each non-null optional part, each
     * preceded by setNextImplicit with its tag; for example, with pgLevel = 3 the only optional
     * part set, the output is the five ints and then 3 under tag (2, 8).
     */
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr=enc.serializeSequence();

            
                enc.serializeInteger(BigInteger.valueOf(oneID));
            

        
                enc.serializeInteger(BigInteger.valueOf(neID));
            

        
                enc.serializeInteger(BigInteger.valueOf(serialID));
            

        
                enc.serializeInteger(BigInteger.valueOf(pgID));
            

        
                enc.serializeInteger(BigInteger.valueOf(pgType));
            

        
            // Nested structures write themselves through their own serialize, under the tag set
            // just before.
            if (unitList!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                    
                    unitList.serialize(enc);
                
            }
        

        
            if (pgPara!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                    
                    pgPara.serialize(enc);
                
            }
        

        
            if (pgState!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 2));
                    
                    pgState.serialize(enc);
                
            }
        

        
            if (ocpSlotID!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 3));
                
                    enc.serializeInteger(BigInteger.valueOf(ocpSlotID.intValue()));
                
            }
        

        
            if (ctrlSlotID!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 4));
                
                    enc.serializeInteger(BigInteger.valueOf(ctrlSlotID.intValue()));
                
            }
        

        
            if (userLabel!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 5));
                
                    enc.serializeOctetString(userLabel);
                
            }
        

        
            if (owner!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 6));
                
                    enc.serializeOctetString(owner);
                
            }
        

        
            if (nExAttrList!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 7));
                    
                    nExAttrList.serialize(enc);
                
            }
        

        
            if (pgLevel!=null) {
                enc.setNextImplicit(Encoder.buildTag(2, 8));
                
                    enc.serializeInteger(BigInteger.valueOf(pgLevel.intValue()));
                
            }
        

        
			// Presence is decided by the flag, not by null, because a boolean cannot be null; when
			// the flag is false, isMasterNode is not written whatever its value.
			if(_isMasterNode){
				enc.setNextImplicit(Encoder.buildTag(2, 9));
				enc.serializeBoolean(isMasterNode);
			}
		

        
        enc.finishedBy(seq_nr);

    }



    /**
     * Reads in the order serialize writes; an optional part whose tag is not found is left
     * untouched, so a reused object keeps earlier values (including _isMasterNode = true) for
     * parts absent from the new input.
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr=dec.deserializeSequence();

        
                BigInteger oneIDValue;
                oneIDValue=dec.deserializeInteger();
                // A null integer from the decoder leaves the field at its prior value, -1 for a
                // fresh object; intValue keeps only the low 32 bits, so out-of-range numbers wrap.
                if(null != oneIDValue){
                    this.oneID=oneIDValue.intValue();
                }
            

        
                BigInteger neIDValue;
                neIDValue=dec.deserializeInteger();
                if(null != neIDValue){
                    this.neID=neIDValue.intValue();
                }
            

        
                BigInteger serialIDValue;
                serialIDValue=dec.deserializeInteger();
                if(null != serialIDValue){
                    this.serialID=serialIDValue.intValue();
                }
            

        
                BigInteger pgIDValue;
                pgIDValue=dec.deserializeInteger();
                if(null != pgIDValue){
                    this.pgID=pgIDValue.intValue();
                }
            

        
                BigInteger pgTypeValue;
                pgTypeValue=dec.deserializeInteger();
                if(null != pgTypeValue){
                    this.pgType=pgTypeValue.intValue();
                }
            

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                // Nested structures are created fresh and filled by their own deserialize after
                // the tag is set with setNextImplicit.
                unitList=new QAsnOTNPGUnitList();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                    
                    unitList.deserialize(dec);
                
            }
        

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
                pgPara=new QAsnOTNPGPara();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                    
                    pgPara.deserialize(dec);
                
            }
        

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
                pgState=new QAsnOTNPGState();
                dec.setNextImplicit(Decoder.buildTag(2, 2));
                    
                    pgState.deserialize(dec);
                
            }
        

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
                // Pre-setting 0 means a null result from deserializeInteger leaves ocpSlotID
                // present as 0 instead of null; ctrlSlotID and pgLevel follow the same pattern.
                ocpSlotID=new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 3));
                
                    BigInteger ocpSlotIDValue;
                    ocpSlotIDValue=dec.deserializeInteger();
                    if(null != ocpSlotIDValue){
                        this.ocpSlotID=ocpSlotIDValue.intValue();
                    }
                
            }
        

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
                ctrlSlotID=new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 4));
                
                    BigInteger ctrlSlotIDValue;
                    ctrlSlotIDValue=dec.deserializeInteger();
                    if(null != ctrlSlotIDValue){
                        this.ctrlSlotID=ctrlSlotIDValue.intValue();
                    }
                
            }
        

        
            // The byte strings get no pre-set value, so whatever deserializeOctetString returns,
            // including null, is stored.
            if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
                dec.setNextImplicit(Decoder.buildTag(2, 5));
                
                    userLabel = dec.deserializeOctetString();
                
            }
        

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
                dec.setNextImplicit(Decoder.buildTag(2, 6));
                
                    owner = dec.deserializeOctetString();
                
            }
        

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
                nExAttrList=new QAsnNVSList();
                dec.setNextImplicit(Decoder.buildTag(2, 7));
                    
                    nExAttrList.deserialize(dec);
                
            }
        

        
            if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
                pgLevel=new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 8));
                
                    BigInteger pgLevelValue;
                    pgLevelValue=dec.deserializeInteger();
                    if(null != pgLevelValue){
                        this.pgLevel=pgLevelValue.intValue();
                    }
                
            }
        

        
			// The boolean is read into the primitive field, and the flag then records that the
			// part was present.
			if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
				 dec.setNextImplicit(Decoder.buildTag(2, 9));
                 isMasterNode = dec.deserializeBoolean();
                 // mark the optional field as present so it is printed and re-encoded
                 _isMasterNode = true;
            }
			
		

        
        dec.finishedBy(seq_nr);

    }



    /**
     * Prints the mandatory ints, then each present optional part, as "name = value" lines at
     * indent+2, with nested structures at the deeper indent, and ends with the closing brace at
     * indent and no trailing newline; isMasterNode appears only when _isMasterNode is true.
     */
    public void print(PrintStream os ,int indent){
        
            
        os.println("{ -- SEQUENCE --");
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("serialID = ");
        os.print(serialID);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("pgID = ");
        os.print(pgID);
        os.println(',');
    
            
        
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("pgType = ");
        os.print(pgType);
        os.println(',');
    
            
                            
                if(unitList!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("unitList = ");
                    unitList.print(os,indent+2);
                    os.println(',');
                }
            
                            
                if(pgPara!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("pgPara = ");
                    pgPara.print(os,indent+2);
                    os.println(',');
                }
            
                            
                if(pgState!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("pgState = ");
                    pgState.print(os,indent+2);
                    os.println(',');
                }
            
                            
                if(ocpSlotID!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("ocpSlotID = ");
                    os.print(ocpSlotID.toString());
                    os.println(',');
                }
            
                            
                if(ctrlSlotID!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("ctrlSlotID = ");
                    os.print(ctrlSlotID.toString());
                    os.println(',');
                }
            
                            
            // Byte strings are turned into text by FStruFormat.convertToString, not printed as raw
            // bytes.
            if (userLabel!=null) {
                for(int ii=0;ii<indent+2;ii++){
                    os.print(' ');
                }
                os.print("userLabel = ");
                os.print(FStruFormat.convertToString(userLabel));
                os.println(',');
            }
        
                            
            if (owner!=null) {
                for(int ii=0;ii<indent+2;ii++){
                    os.print(' ');
                }
                os.print("owner = ");
                os.print(FStruFormat.convertToString(owner));
                os.println(',');
            }
        
                            
                if(nExAttrList!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("nExAttrList = ");
                    nExAttrList.print(os,indent+2);
                    os.println(',');
                }
            
                            
                if(pgLevel!=null){
                    for(int ii=0;ii<indent+2;ii++){
                        os.print(' ');
                    }
                    os.print("pgLevel = ");
                    os.print(pgLevel.toString());
                    os.println(',');
                }
            
                            
				if(_isMasterNode) {		
						for(int ii=0;ii<indent+2;ii++){
							os.print(' ');
						}
						os.print("isMasterNode = ");
						os.print(isMasterNode);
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
     * Renders through print into a byte buffer; closing the PrintStream flushes it, and
     * baos.toString decodes the bytes with the platform default charset.
     */
    public String toString(){

        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }

}
