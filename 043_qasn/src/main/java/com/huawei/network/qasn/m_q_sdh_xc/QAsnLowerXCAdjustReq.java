/*
 * Carries a user ID, a network element ID and a QAsnLowerXCAdjustList as one SEQUENCE, encoded and
 * decoded in that fixed field order through the fstru Encoder and Decoder. Both ints start at -1,
 * and deserialize leaves them there when the decoder returns no integer. The list does its own
 * encoding, decoding and printing, so this class only frames it inside the sequence. print and
 * toString give an indented text dump.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  低位 XC 調整要求パラメータ
 */
public class QAsnLowerXCAdjustReq 
    implements FStruct
{
    /**
     *  ユーザー ID
     */
    public int userID = -1;

    /**
     *  ネットワークエレメント ID
     */
    public int neID = -1;

    /**
     *  低位 XC 調整リスト
     */
    public QAsnLowerXCAdjustList adjustList = new QAsnLowerXCAdjustList();

    
    /**
     *  QAsnLowerXCAdjustReq の生成。 
     */
    public QAsnLowerXCAdjustReq() {
       
        // 特に処理は無し。
    }

    
    /**
     *  QAsnLowerXCAdjustReq の生成 (copy constructor)。 
     */
    public QAsnLowerXCAdjustReq(QAsnLowerXCAdjustReq arg) {
        
        // adjustList goes through the list's copy constructor, which makes a new Vector holding
        // the same QAsnLowerXCAdjust objects as arg, so the two requests share their elements.
        userID = arg.userID;
        neID = arg.neID;
        adjustList = new QAsnLowerXCAdjustList(arg.adjustList);
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnLowerXCAdjustReq を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        // The fields are written with no tags, so the decoder tells them apart only by position:
        // userID, neID, then the list, exactly as deserialize reads them.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf(userID) );
        enc.serializeInteger( BigInteger.valueOf(neID) );
        adjustList.serialize( enc );

        enc.finishedBy( seq_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnLowerXCAdjustReq を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // A null value keeps the old field (-1 on a new object); a value past the int range keeps
        // only its low 32 bits through intValue.
        BigInteger userIDValue = dec.deserializeInteger();
        if( null != userIDValue ){
            userID = userIDValue.intValue();
        }

        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue ){
            neID = neIDValue.intValue();
        }

        // deserialize appends to the list already held, so a reused request keeps its earlier
        // entries ahead of the decoded ones unless the list is cleared first.
        adjustList.deserialize( dec );

        dec.finishedBy( seq_nr );        
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnLowerXCAdjustReq の内容を人間が読みやすいように出力します。
     *   <BR>
     *
     *  @param os 出力先ストリーム（ 必須 ）
     *  @param indent インデント文字数（ 必須 ）
     */
    public void print( PrintStream os, int indent ){

        os.println("{ -- SEQUENCE --" );

        // Field lines sit at indent+2, the closing brace at indent; userID and neID end with a
        // comma, the list line with a plain newline because it is last.
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("adjustList = ");
        adjustList.print(os, indent+2);
        os.println();
        for(int ii=0; ii < indent; ++ii){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString() {

        // Printing at indent 0 into a byte buffer; close flushes the PrintStream so the String
        // holds the whole dump.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
