/*
 * Holds a network element ID, a level and a QAsnXCTTPList, and moves them to and from one encoded
 * SEQUENCE through the fstru Encoder and Decoder. serialize writes the two integers and then the
 * list, and deserialize reads them back in that same order, so the two methods must change
 * together. print renders the fields as indented text, and toString captures that text as a
 * string.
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
 *  Low Level Ts
 */
public class QAsnLowLevelTs 
    implements FStruct
{
    /**
     *  ネットワークエレメント ID
     */
    public int neID = -1;

    /**
     *  Level
     */
    public int level = -1;

    /**
     *  Low Level TS リスト
     */
    public QAsnXCTTPList llTsList = new QAsnXCTTPList();

    
    /**
     *  QAsnLowLevelTs の生成。 
     */
    public QAsnLowLevelTs() {
       
        // 特に処理は無し。
    }

    
    /**
     *  QAsnLowLevelTs の生成 (copy constructor)。 
     */
    public QAsnLowLevelTs(QAsnLowLevelTs arg) {
        
        // The two ints are copied by value, while the list is built anew through QAsnXCTTPList's
        // own constructor, so this object gets its own list instance.
        neID = arg.neID;
        level = arg.level;
        llTsList = new QAsnXCTTPList(arg.llTsList);
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnLowLevelTs を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        // The number returned by serializeSequence must be passed to finishedBy after the last
        // field so the encoder can close this sequence.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf(neID) );
        enc.serializeInteger( BigInteger.valueOf(level) );
        llTsList.serialize( enc );

        enc.finishedBy( seq_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnLowLevelTs を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // A null integer leaves the field as it was, so on a fresh object neID stays -1; intValue
        // keeps only the low 32 bits, so for example 4294967301 (2^32+5) becomes 5.
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue ){
            neID = neIDValue.intValue();
        }

        BigInteger levelValue = dec.deserializeInteger();
        if( null != levelValue ){
            level = levelValue.intValue();
        }

        llTsList.deserialize( dec );

        dec.finishedBy( seq_nr );        
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnLowLevelTs の内容を人間が読みやすいように出力します。
     *   <BR>
     *
     *  @param os 出力先ストリーム（ 必須 ）
     *  @param indent インデント文字数（ 必須 ）
     */
    public void print( PrintStream os, int indent ){

        os.println("{ -- SEQUENCE --" );

        // Each field line is indented indent+2 spaces, but the opening brace line gets no indent
        // of its own because the caller has already placed the cursor, as the list classes do
        // before calling print.
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("level = ");
        os.print(level);
        os.println(',');
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("llTsList = ");
        // The nested list is printed at indent+2 so its closing brace lines up with the field
        // names above it.
        llTsList.print(os, indent+2);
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

        // print(ps) starts at indent 0; closing the PrintStream flushes it before the bytes become
        // a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
