/*
 * Holds optional task bytes, a list of QAsnModifyXCInfo entries and an optional integer mode, and
 * encodes them as one SEQUENCE. The two optional fields are marked with implicit tags built from
 * (2,0) and (2,1), and each is written only when non-null, so null means absent on the wire.
 * deserialize reads task bytes, list and mode in that order, checking each tag before reading.
 * print shows only the optional fields that are set, and toString returns that text.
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
 *  クロスコネクト変更拡張要求パラメータ
 */
public class QAsnModifyXCExReq 
    implements FStruct
{
    /**
     *  タスク情報
     */
    public byte[] potaskFlag = null;

    /**
     *  クロスコネクト情報リスト
     */
    public QAsnModifyXCInfoList xcList = new QAsnModifyXCInfoList();

    /**
     *  排他制御モード
     */
    public Integer pomutexFlag = null;

    
    /**
     *  QAsnModifyXCExReq の生成。 
     */
    public QAsnModifyXCExReq() {
       
        // 特に処理は無し。
    }

    
    /**
     *  QAsnModifyXCExReq の生成 (copy constructor)。 
     */
    public QAsnModifyXCExReq(QAsnModifyXCExReq arg) {
        
        // The task bytes are copied into a new array, so the copy owns them; Integer is immutable,
        // so sharing the reference for pomutexFlag is enough, while the list copy keeps the same
        // QAsnModifyXCInfo elements.
        if( arg.potaskFlag != null ){
            potaskFlag = new byte[arg.potaskFlag.length];
            System.arraycopy( arg.potaskFlag, 0, potaskFlag, 0, arg.potaskFlag.length);
        }
        xcList = new QAsnModifyXCInfoList(arg.xcList);
        if( arg.pomutexFlag != null ){
            pomutexFlag = arg.pomutexFlag;
        }
    }

    
    /**
     *  エンコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCExReq を ASN.1 形式ストリームにエンコードします。
     *   <BR>
     *
     *  @param enc エンコーダ（ 必須 ）
     */
    public void serialize( Encoder enc ) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // setNextImplicit applies to the value written right after it; with potaskFlag null
        // nothing is written and the list comes first in the encoding.
        if( potaskFlag != null ){
            enc.setNextImplicit(
                Encoder.buildTag(
                    2,
                    0
                )
            );
            enc.serializeOctetString( potaskFlag );
        }
        xcList.serialize( enc );

        // The mode is written last and only when set, under the (2,1) tag that deserialize looks
        // for.
        if( pomutexFlag != null ){
            enc.setNextImplicit(
                Encoder.buildTag(
                    2,
                    1
                )
            );
            enc.serializeInteger( BigInteger.valueOf(pomutexFlag.intValue()) );
        }

        enc.finishedBy( seq_nr );        
    }

    
    /**
     *  デコード処理。
     *   <BR>
     *   <BR> QAsnModifyXCExReq を ASN.1 形式ストリームからデコードします。
     *   <BR>
     *
     *  @param dec デコーダ（ 必須 ）
     */
    public void deserialize( Decoder dec ) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // The task bytes are read only when isNextOptional reports false for the (2,0) tag;
        // otherwise potaskFlag keeps its current value, null on a new object. The tag here must
        // match the one in serialize.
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
            potaskFlag = dec.deserializeOctetString();
        }

        // The list sits between the two optional fields and carries no tag, so it is always read
        // at this point.
        xcList.deserialize( dec );

        if( !dec.isNextOptional(
           Decoder.buildTag(
               2,
               1
           )
        )){
            // Once the (2,1) tag is seen the flag is first set to 0, so a null integer from the
            // decoder still leaves pomutexFlag present with value 0 rather than absent; a decoded
            // 3 ends as 3.
            pomutexFlag = new Integer(0);

            dec.setNextImplicit(
                Decoder.buildTag(
                    2,
                    1
                )
            );

            BigInteger pomutexValue = dec.deserializeInteger();
            if( null != pomutexValue ){
                pomutexFlag = pomutexValue.intValue();
            }
        }

        dec.finishedBy( seq_nr );        
    }

    
    /**
     *  プリント処理。
     *   <BR>
     *   <BR> QAsnModifyXCExReq の内容を人間が読みやすいように出力します。
     *   <BR>
     *
     *  @param os 出力先ストリーム（ 必須 ）
     *  @param indent インデント文字数（ 必須 ）
     */
    public void print( PrintStream os, int indent ){

        os.println("{ -- SEQUENCE --" );

        // Optional fields are printed only when non-null; FStruFormat turns the bytes into a
        // printable string.
        if( potaskFlag != null ){
            for(int ii=0; ii < (indent+2); ++ii){
                os.print(' ');
            }
            os.print("potaskFlag = ");
            os.print(
                FStruFormat.convertToString(
                    potaskFlag
                )
            );
            os.println(',');
        }
        for(int ii=0; ii < (indent+2); ++ii){
            os.print(' ');
        }
        os.print("xcList = ");
        xcList.print(os, indent+2);
        // The comma after xcList is printed even when pomutexFlag is null, so in that case the
        // list line ends with a comma before the closing brace.
        os.println(',');
        if( pomutexFlag != null ){
            for(int ii=0; ii < (indent+2); ++ii){
                os.print(' ');
            }
            os.print("pomutexFlag = ");
            os.print(pomutexFlag.toString());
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

        // Starts at indent 0; closing the PrintStream flushes it before the buffer becomes a
        // String in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
