/*
 * Holds a trail-search request with a mission ID, a strategy, NE and service ID lists, a customer
 * ID, two integer options, an optional integer and an extension list. It moves these to and from
 * an Encoder or Decoder as one SEQUENCE. serialize and deserialize visit the nine fields in one
 * fixed order, and the lists encode and decode themselves in place. Only poPipeType is optional:
 * it is written under the implicit tag from buildTag(2,0) when non-null, and read when
 * isNextOptional returns false. print(os, indent) lays the fields out one per line at indent+2,
 * and print(os) and toString delegate to it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 SEQUENCE

public class QAsnPwe3SearchTrailForTsdnReq implements FStruct {

      /**
       * There is no default, so this is null until set or decoded. print calls toString on it, so
       * it must be non-null before printing.
       */
      public BigInteger missionID;
      /**
       * Plain int fields start at -1, and a decode that returns null leaves them at their current
       * value.
       */
      public int strategy = -1;
      public QAsnNEIDList neIDList = new QAsnNEIDList();
      public QAsnTinyIntList svcIDList = new QAsnTinyIntList();
      /**
       * Like missionID, this has no default and must be set before print, which calls toString on
       * it.
       */
      public BigInteger customerID;
      public int isGenUnTPTrl = -1;
      public int isResumeTrlNameFNE = -1;
      /**
       * Null keeps the element out of the encoding and out of the printed text.
       */
      public Integer poPipeType = null;
      public QAsnNVSList lstExtInfo = new QAsnNVSList();

      public QAsnPwe3SearchTrailForTsdnReq() {
      }

      public QAsnPwe3SearchTrailForTsdnReq(final QAsnPwe3SearchTrailForTsdnReq arg) {
        // BigInteger and Integer are immutable, so the copy shares them, while the lists are
        // rebuilt through their own copy constructors.
        missionID = arg.missionID;
        strategy = arg.strategy;
        neIDList = new QAsnNEIDList(arg.neIDList);
        svcIDList = new QAsnTinyIntList(arg.svcIDList);
        customerID = arg.customerID;
        isGenUnTPTrl = arg.isGenUnTPTrl;
        isResumeTrlNameFNE = arg.isResumeTrlNameFNE;
        if (arg.poPipeType!=null)
            poPipeType = arg.poPipeType;
        lstExtInfo = new QAsnNVSList(arg.lstExtInfo);
      }

      public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        // The BigInteger is passed as-is, unlike the int fields, which are boxed with
        // BigInteger.valueOf first.
        enc.serializeInteger(missionID);
        enc.serializeInteger(BigInteger.valueOf(strategy));
        neIDList.serialize(enc);
        svcIDList.serialize(enc);
        enc.serializeInteger(customerID);
        enc.serializeInteger(BigInteger.valueOf(isGenUnTPTrl));
        enc.serializeInteger(BigInteger.valueOf(isResumeTrlNameFNE));
        if (poPipeType!=null) {
          enc.setNextImplicit(Encoder.buildTag(2,0));
          // The Integer unboxes to a long for valueOf, so a poPipeType of 3 is written as the
          // integer 3 under the implicit tag.
          enc.serializeInteger(BigInteger.valueOf(poPipeType));
        }
        lstExtInfo.serialize(enc);
        enc.finishedBy(seq_nr);
      }

      public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // Assigned directly, so whatever the decoder returns, null included, replaces the old
        // value.
        missionID = dec.deserializeInteger();
        final BigInteger strategyValue = dec.deserializeInteger();
        if(null != strategyValue) {
          // intValue keeps the low 32 bits, so a decoded value of 2^31 reads back as -2147483648.
          strategy = strategyValue.intValue();
        }
        // The lists read themselves at this point, so the order here must match serialize for each
        // following field to line up.
        neIDList.deserialize(dec);
        svcIDList.deserialize(dec);
        customerID = dec.deserializeInteger();
        final BigInteger isGenUnTPTrlValue = dec.deserializeInteger();
        if(null != isGenUnTPTrlValue) {
          isGenUnTPTrl = isGenUnTPTrlValue.intValue();
        }
        final BigInteger isResumeTrlNameFNEValue = dec.deserializeInteger();
        if(null != isResumeTrlNameFNEValue) {
          isResumeTrlNameFNE = isResumeTrlNameFNEValue.intValue();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // When the element is present but its value decodes to null, poPipeType ends as 0.
            // When the element is absent, poPipeType keeps its prior value.
            poPipeType = new Integer(0);
          dec.setNextImplicit(Decoder.buildTag(2,0));
          final BigInteger poPipeTypeValue = dec.deserializeInteger();
          if(null != poPipeTypeValue) {
            poPipeType = poPipeTypeValue.intValue();
          }
        }
        lstExtInfo.deserialize(dec);
        // Closing with the number from deserializeSequence checks that reading ended where this
        // sequence does.
        dec.finishedBy(seq_nr);
      }

      public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("strategy = ");
        os.print(strategy);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os,indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("svcIDList = ");
        svcIDList.print(os,indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("customerID = ");
        os.print(customerID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("isGenUnTPTrl = ");
        os.print(isGenUnTPTrl);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("isResumeTrlNameFNE = ");
        os.print(isResumeTrlNameFNE);
        os.println(',');
        // The optional line is printed only when poPipeType is set, so printed output matches what
        // serialize would encode.
        if (poPipeType!=null) {
          for (int ii=0; ii<indent+2; ++ii) {
            os.print(' ');
          }
          os.print("poPipeType = ");
          os.print(poPipeType.toString());
          os.println(',');
        }
        for (int ii=0; ii<indent+2; ++ii) {
          os.print(' ');
        }
        os.print("lstExtInfo = ");
        lstExtInfo.print(os,indent+2);
        // lstExtInfo is last, so its line ends without the trailing comma the other fields get.
        os.println();
        for (int ii=0; ii<indent; ++ii) {
          os.print(' ');
        }
        os.print('}');
      }

      public void print(final PrintStream os) {
        print(os,0);
      }

      public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
}
