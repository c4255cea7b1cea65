/*
 * Carries one user's grant as a sequence: a mandatory user ID, two optional lists of
 * AsnMngDataInfo entries and an optional int flag. Optional members are written only when present,
 * each under its own implicit tag. Decoding tests for each tag in the same order, so a field
 * absent from the input keeps its prior value. print applies the same presence checks.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
	用户的授权信息。
*/
@Deprecated
public class GeneralManageableRight
    implements FStruct 
{

    /**
		待授权的用户ID。
	*/
    public int    nGUID;
    /**
		操作集授权信息。
	*/
    public GeneralManageableRightSeqOf mngRight=null;
    /**
		域授权信息，这里的ResourceInfo的Type只能是REMOTE_DOMAIN_MGR或者REMOTE_DOMAINS
	*/
    public GeneralManageableRightSeqOf1 uMngRight=null;
    /**
		域内/域间操作标识，取值范围：
		0x00：域间生效操作
		0x01：域内生效操作
		-1 表示未设置，此时不编码。
	*/
    public int    globalNetMngRight=-1;



    /** Constructor. */
    public GeneralManageableRight() {
    }

    /**
     * Copyconstructor.
     * @param arg the object to clone.
     */
    public GeneralManageableRight(final GeneralManageableRight arg) {
        // Each list is copied into a new container only when the source has it; an absent list
        // stays null.
        this();
        nGUID = arg.nGUID;
        mngRight = arg.mngRight == null ? null : new GeneralManageableRightSeqOf(arg.mngRight);
        uMngRight = arg.uMngRight == null ? null : new GeneralManageableRightSeqOf1(arg.uMngRight);
        globalNetMngRight = arg.globalNetMngRight;
    }



	/**
     * Encode the object.
     * @param enc the encoder
     * @throws net.quarania.fstru.FStruException exception
     */
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_nr = enc.serializeSequence();
        // nGUID is mandatory and untagged, so it must stay first: the decoder reads it by position
        // before it looks for any optional tag.
        enc.serializeInteger(nGUID);   

        if(mngRight!=null){
            // Each optional field has a distinct tag pair, (2,0), (2,1) or (2,2), matched one to
            // one in deserialize. Changing one side alone, or reusing a pair, would make the
            // decoder put data into the wrong field.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            mngRight.serialize(enc);
        }

        if(uMngRight!=null){
            enc.setNextImplicit(Encoder.buildTag(2,1));
            uMngRight.serialize(enc);
        }

        // Because -1 means unset, the value -1 itself can never be sent, while 0 and 1 are
        // encoded.
        if(globalNetMngRight!= -1){
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(globalNetMngRight);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the object.
     * @param dec the decoder
     * @throws net.quarania.fstru.FStruException exception
     */
    public void deserialize(Decoder dec) 
        throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        nGUID = dec.deserializeIntegerAsInt(); 
        // When isNextOptional reports false, the tagged field is present, so a fresh list is built
        // and the tag is set before it is decoded. Otherwise mngRight is left untouched, which is
        // null on a new instance.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))){
            mngRight = new  GeneralManageableRightSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2,0));     
            mngRight.deserialize(dec); 
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))){
            uMngRight = new  GeneralManageableRightSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2,1));     
            uMngRight.deserialize(dec); 
        }
        // If this tag is missing, globalNetMngRight stays -1 on a fresh object, and serialize will
        // then skip it again.
        if(!dec.isNextOptional(Decoder.buildTag(2,2))){
            dec.setNextImplicit(Decoder.buildTag(2,2));     
            globalNetMngRight = dec.deserializeIntegerAsInt(); 
        }
        dec.finishedBy(seq_nr);
    }








    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GeneralManageableRight --");
        os.println("{ -- SEQUENCE --"); // NOPMD
            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("nGUID = " );
            
            os.print(nGUID); os.println(',');

            if(mngRight!=null){
                for(int ii = 0; ii<indent+2 ; ii++) {
                    os.print(' ');
                }
                os.print("mngRight = " );
                
                mngRight.print(os,indent+2); }

            // The comma is printed even when mngRight is null, so an absent list leaves a line
            // holding only a comma.
            os.println(',');

            if(uMngRight!=null){
                for(int ii = 0; ii<indent+2 ; ii++) {
                    os.print(' ');
                }
                os.print("uMngRight = " );
                
                uMngRight.print(os,indent+2); }

            os.println(',');

            // Only a value other than -1 is shown, matching what serialize writes.
            if(globalNetMngRight!= -1){
                for(int ii = 0; ii<indent+2 ; ii++) {
                    os.print(' ');
                }
                os.print("globalNetMngRight = " );
                
                os.print(globalNetMngRight); }

            os.println();
        for(int ii = 0; ii<indent ; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
