/*
 * Describes one cross-connect change as a network element ID, two QAsnXCInfoPairList values for
 * the old and new trail, and an integer active flag. serialize writes these four fields in order
 * as an untagged SEQUENCE, and deserialize reads them back in the same order, so adding or moving
 * a field means changing both methods together. Integer fields default to -1 and stay so when no
 * integer is decoded. print gives an indented text form that toString returns.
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
 *  クロスコネクト変更情報
 */
public class QAsnModifyXCInfo 
    implements FStruct
{
    /**
     *  ネットワークエレメント ID
     */
    public int neID = -1;

    /**
     *  旧トレイル部分クロスコネクト情報
     */
    public QAsnXCInfoPairList oldTrailXc = new QAsnXCInfoPairList();

    /**
     *  新トレイル部分クロスコネクト情報
     */
    public QAsnXCInfoPairList newTrailXc = new QAsnXCInfoPairList();

    /**
     *  アクティブ状態
     */
    public int isActive = -1;

    
    /**
     *  QAsnModifyXCInfo の生成。 
     */
    public QAsnModifyXCInfo() {
       
        // 特に処理は無し。
    }

    
    /**
     *  QAsnModifyXCInfo の生成 (copy constructor)。 
     */
    public QAsnModifyXCInfo(QAsnModifyXCInfo arg) {
        
        // Both pair lists are rebuilt through their own constructors, so this object holds new
        // list instances; neID and isActive are plain values.
        neID = arg.neID;
        oldTrailXc = new QAsnXCInfoPairList(arg.oldTrailXc);
        newTrailXc = new QAsnXCInfoPairList(arg.newTrailXc);
        isActive = arg.isActive;
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCInfo を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // With no tags on any field, order alone separates neID from isActive, so it must stay
        // neID, old trail, new trail, isActive here and in deserialize.
        enc.serializeInteger( BigInteger.valueOf(neID) );
        oldTrailXc.serialize( enc );
        newTrailXc.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf(isActive) );

        enc.finishedBy( seq_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCInfo を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue ){
            neID = neIDValue.intValue();
        }

        // The pair lists are decoded by the list objects already in place, not replaced with new
        // ones.
        oldTrailXc.deserialize( dec );

        newTrailXc.deserialize( dec );

        // A null integer keeps isActive at its prior value, -1 on a new object; a larger value is
        // cut to its low 32 bits by intValue.
        BigInteger isActiveValue = dec.deserializeInteger();
        if( null != isActiveValue ){
            isActive = isActiveValue.intValue();
        }

        dec.finishedBy( seq_nr );        
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnModifyXCInfo の内容を人間が読みやすいように出力します。
     *   <BR>
     *
     *  @param os 出力先ストリーム（ 必須 ）
     *  @param indent インデント文字数（ 必須 ）
     */
    public void print( PrintStream os, int indent ){

        os.println("{ -- SEQUENCE --" );

        // Every field line is indented indent+2 spaces, and the two lists print themselves at that
        // deeper level so their braces align with the field names.
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("oldTrailXc = ");
        oldTrailXc.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("newTrailXc = ");
        newTrailXc.print(os, indent+2);
        os.println(',');
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        // isActive is the last field, so its line ends with a plain newline rather than a comma.
        os.print("isActive = ");
        os.print(isActive);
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

        // Captures print at indent 0 into a byte buffer; close flushes the stream before
        // conversion in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
