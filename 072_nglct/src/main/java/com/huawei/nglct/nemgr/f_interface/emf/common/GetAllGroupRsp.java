/*
 * Response holding a login user ID, a result code and an optional GroupAttr list, encoded as a
 * sequence with the two ints first and the list under an implicit tag only when it is set.
 * deserialize reads the ints by position and then checks for that tag, so a response without a
 * list decodes with groupList null on a fresh object. print shows the same fields and skips the
 * list when it is absent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
	获取内置用户组信息的响应消息结构。
*/
@Deprecated
public class GetAllGroupRsp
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
		组信息列表。
	*/
    public GetAllGroupRspSeqOf groupList=null;



    /** Constructor. */
    public GetAllGroupRsp() {
    }

    /**
     * Copyconstructor.
     * @param arg the object to clone.
     */
    public GetAllGroupRsp(final GetAllGroupRsp arg) {
        // groupList is copied into a new container only when the source holds a list; an absent
        // list stays null.
        this();
        loginUserID = arg.loginUserID;
        result = arg.result;
        groupList = arg.groupList == null ? null : new GetAllGroupRspSeqOf(arg.groupList);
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
        // Both ints are untagged and read by position, so their order here must match deserialize
        // exactly.
        enc.serializeInteger(loginUserID);   
        enc.serializeInteger(result);   

        if(groupList!=null){
            // The (2,0) pair is the only thing that marks the list as present, and deserialize
            // tests for the same pair.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            groupList.serialize(enc);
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
        // A false result from isNextOptional means the list is present in the input. Otherwise
        // groupList is not assigned, so an instance reused for decoding keeps its earlier list.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))){
            groupList = new  GetAllGroupRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2,0));     
            groupList.deserialize(dec); 
        }
        dec.finishedBy(seq_nr);
    }








    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GetAllGroupRsp --");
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

            // result ends with a comma even when groupList is null, so an absent list leaves that
            // trailing comma just before the closing brace.
            if(groupList!=null){
                for(int ii = 0; ii<indent+2 ; ii++) {
                    os.print(' ');
                }
                os.print("groupList = " );
                
                groupList.print(os,indent+2); }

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
