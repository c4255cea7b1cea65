/*
 * Response holding a login user ID, a result code and an optional OperateSetAttr list, encoded as
 * a sequence. The two ints are always written in fixed order, and the list is written under an
 * implicit tag only when it is non-null. deserialize reads the ints by position and decodes the
 * list only if that tag is found. print follows the same rules.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
	获取操作集信息的响应消息结构。
*/
@Deprecated
public class GetAllOperateSetRsp
    implements FStruct 
{

    /**
		登录用户的唯一ID。
	*/
    public int    loginUserID;
    /**
		错误码。
	*/
    public int    result;
    /**
		操作集信息列表。
	*/
    public GetAllOperateSetRspSeqOf operateSetList=null;



    /** Constructor. */
    public GetAllOperateSetRsp() {
    }

    /**
     * Copyconstructor.
     * @param arg the object to clone.
     */
    public GetAllOperateSetRsp(final GetAllOperateSetRsp arg) {
        // operateSetList is copied into a new container only when the source holds a list; an
        // absent list stays null.
        this();
        loginUserID = arg.loginUserID;
        result = arg.result;
        operateSetList = arg.operateSetList == null ? null : new GetAllOperateSetRspSeqOf(arg.operateSetList);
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
        // These two untagged ints are read by position on the other side, so their order must not
        // change unless deserialize changes with it.
        enc.serializeInteger(loginUserID);   
        enc.serializeInteger(result);   

        if(operateSetList!=null){
            // deserialize detects the list only through this same (2,0) pair, so the two must be
            // kept in step.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            operateSetList.serialize(enc);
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
        loginUserID = dec.deserializeIntegerAsInt(); 
        result = dec.deserializeIntegerAsInt(); 
        // The list is created and decoded only when isNextOptional returns false. When the tag is
        // missing, operateSetList keeps its current value, which is null on a new instance.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))){
            operateSetList = new  GetAllOperateSetRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2,0));     
            operateSetList.deserialize(dec); 
        }
        dec.finishedBy(seq_nr);
    }








    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GetAllOperateSetRsp --");
        os.println("{ -- SEQUENCE --"); // NOPMD
            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("loginUserID = " );
            
            os.print(loginUserID); os.println(',');

            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("result = " );
            
            os.print(result); os.println(',');

            // The comma after result is printed whether or not the list exists, so without a list
            // the block ends with that comma followed by a newline and the brace.
            if(operateSetList!=null){
                for(int ii = 0; ii<indent+2 ; ii++) {
                    os.print(' ');
                }
                os.print("operateSetList = " );
                
                operateSetList.print(os,indent+2); }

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
