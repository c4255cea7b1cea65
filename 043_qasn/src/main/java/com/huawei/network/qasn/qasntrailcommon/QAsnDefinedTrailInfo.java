/*
 * Describes a trail record with five mandatory octet-string fields and a mandatory createTime,
 * followed by three optional fields, activeTime, attemperNO and emsID, where null means the field
 * is absent. serialize writes the mandatory fields in order, then each optional field that is
 * present, under an implicit tag built from (2,0), (2,1) or (2,2). deserialize mirrors that order
 * and calls isNextOptional with each tag to decide whether that optional field was sent. The copy
 * constructor and print follow the same rule, so a null optional field is neither copied nor
 * printed.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDefinedTrailInfo  implements FStruct {
	public byte[] trailName;
	public byte[] trailMemo;
	public byte[] defAttr1;
	public byte[] defAttr2;
	public byte[] dataType;
	public QAsnDateTimeType createTime;
	public QAsnDateTimeType activeTime;
	public byte[] attemperNO;
	public BigInteger emsID;


  /**
   * createTime is created here because serialize, deserialize and print call it without a null
   * check; the three optional fields start null, meaning absent, and the five octet-string fields
   * are left null.
   */
  public QAsnDefinedTrailInfo() {
        this.createTime = new QAsnDateTimeType();
        this.activeTime = null;
        this.attemperNO = null;
        this.emsID = null;

  }

   /**
    * Deep-copies the five mandatory arrays and createTime, all of which must be non-null in arg,
    * and copies each optional field only when arg has it; emsID is shared by reference, since a
    * BigInteger cannot change after it is created.
    */
   public QAsnDefinedTrailInfo(QAsnDefinedTrailInfo arg) {
       trailName = new byte[arg.trailName.length];
               System.arraycopy(arg.trailName, 0, trailName, 0, arg.trailName.length);
       trailMemo = new byte[arg.trailMemo.length];
               System.arraycopy(arg.trailMemo, 0, trailMemo, 0, arg.trailMemo.length);
       defAttr1 = new byte[arg.defAttr1.length];
               System.arraycopy(arg.defAttr1, 0, defAttr1, 0, arg.defAttr1.length);
       defAttr2 = new byte[arg.defAttr2.length];
               System.arraycopy(arg.defAttr2, 0, defAttr2, 0, arg.defAttr2.length);
       dataType = new byte[arg.dataType.length];
               System.arraycopy(arg.dataType, 0, dataType, 0, arg.dataType.length);
       createTime = new QAsnDateTimeType(arg.createTime);
       if( arg.activeTime != null ) {
        activeTime = new QAsnDateTimeType(arg.activeTime);
        }
       if( arg.attemperNO != null ) {
       attemperNO = new byte[arg.attemperNO.length];
               System.arraycopy(arg.attemperNO, 0, attemperNO, 0, arg.attemperNO.length);
        }
       if( arg.emsID != null ) {
	emsID = arg.emsID;
        }
   }

public void serialize(Encoder enc)
                throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(trailName);
        enc.serializeOctetString(trailMemo);
        enc.serializeOctetString(defAttr1);
        enc.serializeOctetString(defAttr2);
        enc.serializeOctetString(dataType);
        createTime.serialize(enc);
        // Each setNextImplicit call comes directly before the write it applies to, giving that
        // optional field its own tag so the decoder can tell which optional field follows.
        if(activeTime != null) {
        enc.setNextImplicit(Encoder.buildTag(2,0));
        activeTime.serialize(enc);
        }
        if (attemperNO != null) {
        enc.setNextImplicit(Encoder.buildTag(2,1));
        enc.serializeOctetString(attemperNO);
        }
        if (emsID != null) {
        enc.setNextImplicit(Encoder.buildTag(2,2));
        enc.serializeInteger(emsID);
        }
       enc.finishedBy(seq_nr);
    }
public void deserialize(Decoder dec)
                throws FStruException {
        int seq_nr = dec.deserializeSequence();
        trailName = dec.deserializeOctetString();
        trailMemo = dec.deserializeOctetString();
        defAttr1 = dec.deserializeOctetString();
        defAttr2 = dec.deserializeOctetString();
        dataType = dec.deserializeOctetString();
        // Decodes into the existing createTime object, which the no-argument constructor supplies,
        // so it must be non-null here.
        createTime.deserialize(dec);
        // Each optional field is read only when isNextOptional returns false for its tag, and the
        // checks run in the same order serialize writes them: (2,0), then (2,1), then (2,2). A
        // field that is absent leaves the member as it was, so decoding into a reused object can
        // keep an earlier activeTime, attemperNO or emsID.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // A new QAsnDateTimeType is created only when activeTime is present in the input.
            activeTime = new QAsnDateTimeType();
            // Sets the same implicit tag on the decoder that the encoder used for this field
            // before reading it.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            activeTime.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
	    dec.setNextImplicit(Decoder.buildTag(2,1));
            attemperNO = dec.deserializeOctetString();
	}

        if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            emsID = dec.deserializeInteger();
        }

       dec.finishedBy(seq_nr);
    }
/**
 * Mandatory fields always print, each followed by a comma, while optional fields print only when
 * non-null; emsID prints without a trailing comma, and the nested createTime and activeTime print
 * at indent+2.
 */
public void print(PrintStream os,int indent){

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("trailName = ");

        os.print(FStruFormat.convertToString(trailName)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("trailMemo = ");

        os.print(FStruFormat.convertToString(trailMemo)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("defAttr1 = ");

        os.print(FStruFormat.convertToString(defAttr1)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("defAttr2 = ");

        os.print(FStruFormat.convertToString(defAttr2)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("dataType = ");

        os.print(FStruFormat.convertToString(dataType)); os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("createTime = ");

        createTime.print(os,indent + 2);
          os.println(',');
          if(activeTime != null) {
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("activeTime = ");

        activeTime.print(os,indent + 2);
          os.println(',');
        }
          if (attemperNO != null) {
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("attemperNO = ");

        os.print(FStruFormat.convertToString(attemperNO)); os.println(',');
	    }

          if (emsID != null) {
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("emsID = ");

        os.print(emsID.toString()); os.println();
        }

       for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
        }
public void print(PrintStream os) {
        print(os,0);
}
public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }
}
