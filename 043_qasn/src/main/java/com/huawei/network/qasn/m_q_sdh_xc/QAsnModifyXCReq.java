/*
 * Holds a user ID, optional task bytes, a list of QAsnModifyXCInfo entries and an optional integer
 * mode, and encodes them as one SEQUENCE. userID and the list are always written without tags,
 * while the task bytes and mode are written only when non-null, under implicit tags built from
 * (2,0) and (2,1). deserialize reads the four fields in the same order, checking each tag before
 * reading an optional one. print and toString give an indented text dump that leaves out unset
 * optional fields.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  クロスコネクト変更要求パラメータ
 */
public class QAsnModifyXCReq 
    implements FStruct
{
    /**
     *  ユーザー ID
     */
    public int userID = -1;

    /**
     *  タスク情報
     */
    public byte[] taskFlag = null;

    /**
     *  クロスコネクト情報リスト
     */
    public QAsnModifyXCInfoList xcList = new QAsnModifyXCInfoList();

    /**
     *  排他制御モード
     */
    public Integer mutexFlag = null;

    
    /**
     *  QAsnModifyXCReq の生成。 
     */
    public QAsnModifyXCReq() {
       
        // 特に処理は無し。
    }

    
    /**
     *  QAsnModifyXCReq の生成 (copy constructor)。 
     */
    public QAsnModifyXCReq(QAsnModifyXCReq arg) {
        
        // userID is a plain value and the task bytes get a new array, so this copy owns them;
        // Integer is immutable, so the mode reference can be shared, while the list copy keeps the
        // same QAsnModifyXCInfo elements.
        userID = arg.userID;
        if( arg.taskFlag != null ){
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy( arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        xcList = new QAsnModifyXCInfoList(arg.xcList);
        if( arg.mutexFlag != null ){
            mutexFlag = arg.mutexFlag;
        }
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCReq を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // userID is always written first and untagged; a request that never set it sends -1.
        enc.serializeInteger( BigInteger.valueOf(userID) );

        // setNextImplicit must come directly before the value it tags; a null taskFlag writes
        // nothing, so the list follows userID.
        if( taskFlag != null ){
            enc.setNextImplicit(
                Encoder.buildTag(
                    2,
                    0
                )
            );
            enc.serializeOctetString( taskFlag );
        }
        xcList.serialize( enc );

        // The mode is written only when set, last in the sequence, under the (2,1) tag that
        // deserialize checks.
        if( mutexFlag != null ){
            enc.setNextImplicit(
                Encoder.buildTag(
                    2,
                    1
                )
            );
            enc.serializeInteger( BigInteger.valueOf(mutexFlag.intValue()) );
        }

        enc.finishedBy( seq_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCReq を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // A null integer keeps userID unchanged (-1 on a new object); intValue keeps only the low
        // 32 bits of a larger value.
        BigInteger userIDValue = dec.deserializeInteger();
        if( null != userIDValue ){
            userID = userIDValue.intValue();
        }

        // The task bytes are read only when isNextOptional reports false for the (2,0) tag;
        // otherwise taskFlag keeps its current value, null on a new object, and the tag must match
        // serialize.
        if( !dec.isNextOptional(
           Decoder.buildTag(
               2,
               0
           )
        )){
            dec.setNextImplicit(
                Decoder.buildTag(
                    2,
                    0
                )
            );
            taskFlag = dec.deserializeOctetString();
        }

        // The list is untagged and always present between the optional fields; it appends to the
        // entries already held.
        xcList.deserialize( dec );

        if( !dec.isNextOptional(
           Decoder.buildTag(
               2,
               1
           )
        )){
            // After the (2,1) tag is found the flag is set to 0 first, so a null integer still
            // leaves mutexFlag present as 0; a decoded 2 ends as 2.
            mutexFlag = new Integer(0);

            dec.setNextImplicit(
                Decoder.buildTag(
                    2,
                    1
                )
            );

            BigInteger mutexValue = dec.deserializeInteger();
            if( null != mutexValue ){
                mutexFlag = mutexValue.intValue();
            }
        }

        dec.finishedBy( seq_nr );        
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnModifyXCReq の内容を人間が読みやすいように出力します。
     *   <BR>
     *
     *  @param os 出力先ストリーム（ 必須 ）
     *  @param indent インデント文字数（ 必須 ）
     */
    public void print( PrintStream os, int indent ){

        os.println("{ -- SEQUENCE --" );

        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // taskFlag prints only when non-null, as text made by FStruFormat from the bytes.
        if( taskFlag != null ){
            for(int ii=0; ii < (indent+2); ++ii){
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(
                FStruFormat.convertToString(
                    taskFlag
                )
            );
            os.println(',');
        }
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("xcList = ");
        xcList.print(os, indent+2);
        // The comma after xcList is printed even when mutexFlag is null, so then the list line
        // ends with a comma just before the closing brace.
        os.println(',');
        if( mutexFlag != null ){
            for(int ii=0; ii < (indent+2); ++ii){
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag.toString());
            os.println();
        }
        for(int ii=0; ii < indent; ++ii){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString() {

        // Starts printing at indent 0; closing the PrintStream flushes it before the buffer
        // becomes a String in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
