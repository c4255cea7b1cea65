/*
 * Holds one policy record and encodes it as a sequence: a required index, two byte strings and an
 * integer, followed by seven optional members. serialize writes the required fields in order, then
 * each non-null optional member under its own implicit tag, from (2, 0) to (2, 6). deserialize
 * reads the required fields in the same order, then tests each tag in turn and creates and fills a
 * member only when isNextOptional returns false for it. Adding or moving a field means changing
 * serialize, deserialize, both constructors and print together.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosPolicyInfo implements FStruct   { 
  public QAsnQosPolicyIndex index; 
  /**
   * The no-arg constructor does not set userLabel or owner, so both stay null until they are
   * assigned or decoded.
   */
  public byte []  /* OCTET STRING */ userLabel ;
  public byte []  /* OCTET STRING */ owner ; 
  public int  /* INTEGER */ iDefault; 
  /**
   * Every field from here down is optional: null means absent, and serialize and print skip it.
   */
  public Integer /* INTEGER */ iBWShared ;
  public QAsnQosPolicyIndex wfqIndex;
  public QAsnQosClassifierBehaviorList classifierBehaviorList;
  public QAsnQosCosList cosList;
  public QAsnQosAtmInfo atmInfo;
  public QAsnQosDsDomainInfo dsDomainInfo;
  public Integer /* INTEGER */ iOperMap ;

  public QAsnQosPolicyInfo()  {
  index = new QAsnQosPolicyIndex(); 
    iDefault = -1; iBWShared = null ;
  wfqIndex = null ;
  classifierBehaviorList = null ;
  cosList = null ;
  atmInfo = null ;
  dsDomainInfo = null ;
    iOperMap = null; 

  }

  /**
   * Requires arg.userLabel and arg.owner to be non-null, because their lengths are read; both are
   * copied into new arrays. Nested optional members get new objects from their own copy
   * constructors, while the immutable Integer fields are shared.
   */
  public QAsnQosPolicyInfo(QAsnQosPolicyInfo  arg)  {
  index = new QAsnQosPolicyIndex (arg.index); 
  userLabel = new byte[arg.userLabel.length];
  System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
  owner = new byte[arg.owner.length];
  System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
    iDefault = arg.iDefault ;
    if(arg.iBWShared != null) {
      iBWShared = arg.iBWShared;
  }
  if(arg.wfqIndex != null) {
      wfqIndex = new QAsnQosPolicyIndex(arg.wfqIndex);
  }
  if(arg.classifierBehaviorList != null) {
      classifierBehaviorList = new QAsnQosClassifierBehaviorList(arg.classifierBehaviorList);
  }
  if(arg.cosList != null) {
      cosList = new QAsnQosCosList(arg.cosList);
  }
  if(arg.atmInfo != null) {
      atmInfo = new QAsnQosAtmInfo(arg.atmInfo);
  }
  if(arg.dsDomainInfo != null) {
      dsDomainInfo = new QAsnQosDsDomainInfo(arg.dsDomainInfo);
  }
    if(arg.iOperMap != null) {
      iOperMap = arg.iOperMap;
    }
  }

  public void serialize(Encoder enc)  throws FStruException {
    int seq_nr = enc.serializeSequence();
   index . serialize ( enc );

    enc.serializeOctetString(userLabel  );

    enc.serializeOctetString(owner  );

    // iDefault is required and always written, even while it still holds the constructor's -1.
    enc.serializeInteger(BigInteger.valueOf(iDefault));
    if(iBWShared != null) {
      // Tag numbers follow field order, 0 for iBWShared through 6 for iOperMap. deserialize checks
      // the tags in this same sequence, so reordering these blocks breaks decoding.
      enc.setNextImplicit ( Encoder.buildTag ( 2, 0 ));
      enc.serializeInteger(BigInteger.valueOf(iBWShared.intValue()));
    }
  if(wfqIndex != null) {
      enc.setNextImplicit ( Encoder.buildTag ( 2, 1 ));
wfqIndex . serialize ( enc );

} 

  if(classifierBehaviorList != null) {
      enc.setNextImplicit ( Encoder.buildTag ( 2, 2 ));
classifierBehaviorList . serialize ( enc );

} 

  if(cosList != null) {
      enc.setNextImplicit ( Encoder.buildTag ( 2, 3 ));
cosList . serialize ( enc );

} 

  if(atmInfo != null) {
      enc.setNextImplicit ( Encoder.buildTag ( 2, 4 ));
atmInfo . serialize ( enc );

} 

  if(dsDomainInfo != null) {
      enc.setNextImplicit ( Encoder.buildTag ( 2, 5 ));
dsDomainInfo . serialize ( enc );

} 
    if(iOperMap != null) {
      enc.setNextImplicit ( Encoder.buildTag ( 2, 6 ));
      enc.serializeInteger(BigInteger.valueOf(iOperMap.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // index already exists from the constructor, so it is filled in place rather than replaced.
    index. deserialize (  dec );

    userLabel  = dec.deserializeOctetString();

    owner  = dec.deserializeOctetString();

    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      iDefault = bi.intValue();
    }
    if (!dec.isNextOptional( Decoder.buildTag (2, 0 ) ) ) {
      // Presetting 0 keeps iBWShared non-null when the member is present but the decoded value is
      // null. iOperMap below follows the same pattern.
      iBWShared = new Integer(0);  
       dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if(null != bi) {
        iBWShared = bi.intValue();
      }
    }
  // Optional members are never reset to null here. On a reused instance, a member missing from the
  // input keeps its earlier value; only a fresh instance leaves it null.
  if (!dec.isNextOptional( Decoder.buildTag (2, 1 ) ) ) {
wfqIndex = new QAsnQosPolicyIndex() ;
       dec.setNextImplicit(Decoder.buildTag(2, 1));
wfqIndex . deserialize ( dec );

}
  if (!dec.isNextOptional( Decoder.buildTag (2, 2 ) ) ) {
classifierBehaviorList = new QAsnQosClassifierBehaviorList() ;
       dec.setNextImplicit(Decoder.buildTag(2, 2));
classifierBehaviorList . deserialize ( dec );

}
  if (!dec.isNextOptional( Decoder.buildTag (2, 3 ) ) ) {
cosList = new QAsnQosCosList() ;
       dec.setNextImplicit(Decoder.buildTag(2, 3));
cosList . deserialize ( dec );

}
  if (!dec.isNextOptional( Decoder.buildTag (2, 4 ) ) ) {
atmInfo = new QAsnQosAtmInfo() ;
       dec.setNextImplicit(Decoder.buildTag(2, 4));
atmInfo . deserialize ( dec );

}
  if (!dec.isNextOptional( Decoder.buildTag (2, 5 ) ) ) {
dsDomainInfo = new QAsnQosDsDomainInfo() ;
       dec.setNextImplicit(Decoder.buildTag(2, 5));
dsDomainInfo . deserialize ( dec );

}
    if (!dec.isNextOptional( Decoder.buildTag (2, 6 ) ) ) {
      iOperMap = new Integer(0);  
       dec.setNextImplicit(Decoder.buildTag(2, 6));
      bi = dec.deserializeInteger();
      if(null != bi) {
        iOperMap = bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Required fields are always printed, and optional ones only when non-null. Each line ends in
   * ',' except the iOperMap line, which ends with a bare newline. Byte arrays are shown through
   * FStruFormat.convertToString.
   */
  public void print(PrintStream os , int indent) {
    int ii;
    os.println ( "{ -- SEQUENCE --" );
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "index = " );
      index . print ( os , indent + 2 );
      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "userLabel = " );
      os.print(FStruFormat.convertToString(userLabel));

      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "owner = " );
      os.print(FStruFormat.convertToString(owner));

      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iDefault = " );
      os.print ( iDefault );
      os.println ( ',');
    if(iBWShared != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iBWShared = " );
      os.print ( iBWShared.toString() );
      os.println ( ',');
    }
  if(wfqIndex != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "wfqIndex = " );
wfqIndex . print ( os , indent + 2 );
      os.println ( ',');
}
  if(classifierBehaviorList != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "classifierBehaviorList = " );
classifierBehaviorList . print ( os , indent + 2 );
      os.println ( ',');
}
  if(cosList != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "cosList = " );
cosList . print ( os , indent + 2 );
      os.println ( ',');
}
  if(atmInfo != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "atmInfo = " );
atmInfo . print ( os , indent + 2 );
      os.println ( ',');
}
  if(dsDomainInfo != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "dsDomainInfo = " );
dsDomainInfo . print ( os , indent + 2 );
      os.println ( ',');
}
    if(iOperMap != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iOperMap = " );
      os.print ( iOperMap.toString() );
      os.println ();
    }
    for (ii=0; ii < indent; ii++)
      os.print ( ' ' );
      os.print ( '}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders through print into an in-memory buffer. Closing the PrintStream flushes it before the
   * bytes become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
