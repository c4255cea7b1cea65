/*
 * Holds one VSI record as a set of public fields and converts it to and from a tagged encoding
 * through the net.quarania.fstru Encoder and Decoder. oVsiKey is the only element that is always
 * written and read. Every other field is optional, with null meaning absent, and has a fixed tag
 * whose second number is its position, from 0 to 30. serialize writes the present elements in that
 * fixed order inside one sequence, and deserialize has to read them back in the same order for the
 * tags to line up. The copy constructor builds separate nested objects, and print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMacLearning;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnQinQLinkInfoList;

/** <b>Type</b>:QAsnVplsVsi</b>*/
public class QAsnVplsVsi implements net.quarania.fstru.FStruct 
{
	/* SEQUENCE  Element*/

/** <b>Required</b>:NO <b>Type</b>:INTEGER <b>Description</b>:flow label */
public Integer poFlowLable = null;
/** <b>Required</b>:YES <b>Type</b>:QAsnUniResID <b>Description</b>:vsikey */
public QAsnUniResID oVsiKey = new QAsnUniResID() ;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsVsiBasic <b>Description</b>:VSI basic info */
public QAsnVplsVsiBasic poVsiBasic = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsShgList <b>Description</b>:pe list */
public QAsnVplsShgList polstShg = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnMacLearning <b>Description</b>:VSIMacLearning */
public QAsnMacLearning poMacLearning = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsMacWithdraw <b>Description</b>:VSI MAC Withdraw */
public QAsnVplsMacWithdraw poMacWithdraw = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsStaticMacAddressList <b>Description</b>:Mac AddressList */
public QAsnVplsStaticMacAddressList polstStaticMacAddress = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsUnknowFrameProcess <b>Description</b>:Unknown Frame Process */
public QAsnVplsUnknowFrameProcess poUnknowFrameProcess = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnDiffServMode <b>Description</b>:DiffServ Mode */
public QAsnDiffServMode poDiffServMode = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsL2ProtocolTransport <b>Description</b>:L2Protocol transparent transmission switch */
public QAsnVplsL2ProtocolTransport poL2ProtocolTransport = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsIgmpSnpDetailInfo <b>Description</b>:Multicast infomation */
public QAsnVplsIgmpSnpDetailInfo poIgmpSnpInfo = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsVsiQosCar <b>Description</b>:Bandwidth control */
public QAsnVplsVsiQosCar poVsiQos = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsPwList <b>Description</b>:PW List */
public QAsnVplsPwList polstPw = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnSAPList <b>Description</b>:SAP List */
public QAsnSAPList polstSap = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnSingleReturn <b>Description</b>:Result */
public QAsnSingleReturn poResult = null;
/** <b>Required</b>:NO <b>Type</b>:INTEGER <b>Description</b>:Operation */
public Integer poOperBit = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsBgp <b>Description</b>:BGP auto discovery information */
public QAsnVplsBgp poVplsBgp = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsNNIPortList <b>Description</b>:Inter Board NNI List */
public QAsnVplsNNIPortList nniPortList = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnQinQLinkInfoList <b>Description</b>:vrf attach link list */
public QAsnQinQLinkInfoList qinqLinkList = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVsiLoopDetectPolicy <b>Description</b>:Loop detect policy */
public QAsnVsiLoopDetectPolicy poLoopDectectPolicy = null;
/** <b>Required</b>:NO <b>Type</b>:OCTET STRING <b>Description</b>:VSI Alias Tunnel Name */
public byte[] poAliasName = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsTrafficStatistic <b>Description</b>:VPLS traffic statistic configuration */
public QAsnVplsTrafficStatistic poTrafficStatistic = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnNVSList <b>Description</b>:General VPLS service attributes */
public QAsnNVSList poAttrNVSList = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVSIPWRedundancyProtectCfgList <b>Description</b>:Protection group configurations attached to VPLS interconnection</br>subinterfaces. */
public QAsnVSIPWRedundancyProtectCfgList polstPWRedundancyProtectCfg = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnEtreeApsProtectCfgList <b>Description</b>:Protection group configurations attached to E-Tree sub-interfaces */
public QAsnEtreeApsProtectCfgList polstEtreeApsCfg = null;
/** <b>Required</b>:NO <b>Type</b>:INTEGER <b>Description</b>:Service type */
public Integer poServiceType = null;
/** <b>Required</b>:NO <b>Type</b>:INTEGER <b>Description</b>:Accurate bandwidth calculation switch */
public Integer poPreciseBlock = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsBgpAd <b>Description</b>:BGP auto discovery information */
public QAsnVplsBgpAd poVplsBgpAd = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnLeafUniApsList <b>Description</b>:E-Tree EVPN VPLS Leaf UNI protection group configurations. */
public QAsnLeafUniApsList polstLeafUniAps = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsTraSuppression <b>Description</b>:VPLS suppression configurations. */
public QAsnVplsTraSuppression poTraSuppression = null;
/** <b>Required</b>:NO <b>Type</b>:INTEGER <b>Description</b>:Active/standby switchover notification MAC withdrawal packet alternate switch */
public Integer poEnableMacWithdrawPropagate = null;
/** <b>Required</b>:NO <b>Type</b>:QAsnVplsPwApsPGCfgList <b>Description</b>:VPWS or VSI supports PW aps configuration */
public QAsnVplsPwApsPGCfgList polstVplsPwApsPGCfg = null;

  /** Constructor */
  public QAsnVplsVsi()
  {

  }

  /** Copy constructor */
  public QAsnVplsVsi(QAsnVplsVsi arg)
  {
    // The null checks keep absent optional elements absent in the copy. arg itself must be
    // non-null, because reading its fields through a null reference throws NullPointerException.
    // Integer values are immutable, so sharing the same Integer reference with arg is enough for
    // this and the other Integer fields.
    if(arg.poFlowLable != null)
    {
		poFlowLable = arg.poFlowLable;
    }
    // The required key is copied without a presence check, unlike the optional fields. The new
    // instance replaces the one created by the field initializer.
    oVsiKey = new QAsnUniResID(arg.oVsiKey);
    if(arg.poVsiBasic != null)
    {
		// Each nested element is rebuilt through its own type's copy constructor, so the copy and
		// arg never share the same top-level nested object.
		poVsiBasic = new QAsnVplsVsiBasic(arg.poVsiBasic);
    }
    if(arg.polstShg != null)
    {
		polstShg = new QAsnVplsShgList(arg.polstShg);
    }
    if(arg.poMacLearning != null)
    {
		poMacLearning = new QAsnMacLearning(arg.poMacLearning);
    }
    if(arg.poMacWithdraw != null)
    {
		poMacWithdraw = new QAsnVplsMacWithdraw(arg.poMacWithdraw);
    }
    if(arg.polstStaticMacAddress != null)
    {
		polstStaticMacAddress = new QAsnVplsStaticMacAddressList(arg.polstStaticMacAddress);
    }
    if(arg.poUnknowFrameProcess != null)
    {
		poUnknowFrameProcess = new QAsnVplsUnknowFrameProcess(arg.poUnknowFrameProcess);
    }
    if(arg.poDiffServMode != null)
    {
		poDiffServMode = new QAsnDiffServMode(arg.poDiffServMode);
    }
    if(arg.poL2ProtocolTransport != null)
    {
		poL2ProtocolTransport = new QAsnVplsL2ProtocolTransport(arg.poL2ProtocolTransport);
    }
    if(arg.poIgmpSnpInfo != null)
    {
		poIgmpSnpInfo = new QAsnVplsIgmpSnpDetailInfo(arg.poIgmpSnpInfo);
    }
    if(arg.poVsiQos != null)
    {
		poVsiQos = new QAsnVplsVsiQosCar(arg.poVsiQos);
    }
    if(arg.polstPw != null)
    {
		polstPw = new QAsnVplsPwList(arg.polstPw);
    }
    if(arg.polstSap != null)
    {
		polstSap = new QAsnSAPList(arg.polstSap);
    }
    if(arg.poResult != null)
    {
		poResult = new QAsnSingleReturn(arg.poResult);
    }
    // poOperBit is an Integer like poFlowLable, poServiceType, poPreciseBlock and
    // poEnableMacWithdrawPropagate, so the reference is assigned rather than rebuilt.
    if(arg.poOperBit != null)
    {
		poOperBit = arg.poOperBit;
    }
    if(arg.poVplsBgp != null)
    {
		poVplsBgp = new QAsnVplsBgp(arg.poVplsBgp);
    }
    if(arg.nniPortList != null)
    {
		nniPortList = new QAsnVplsNNIPortList(arg.nniPortList);
    }
    if(arg.qinqLinkList != null)
    {
		qinqLinkList = new QAsnQinQLinkInfoList(arg.qinqLinkList);
    }
    if(arg.poLoopDectectPolicy != null)
    {
		poLoopDectectPolicy = new QAsnVsiLoopDetectPolicy(arg.poLoopDectectPolicy);
    }
    if(arg.poAliasName != null)
    {
		// The byte array is the only mutable value not wrapped in a nested type. A fresh array of
		// the same length is allocated, so changing bytes in one record leaves the other
		// untouched. A zero-length array yields a zero-length copy rather than null.
		poAliasName = new byte[arg.poAliasName.length];
      // Copies every byte from index 0 to the source length, which equals the new array's length
      // by construction, so the copy cannot overrun.
      System.arraycopy(arg.poAliasName, 0, poAliasName, 0, arg.poAliasName.length);
    }
    if(arg.poTrafficStatistic != null)
    {
		poTrafficStatistic = new QAsnVplsTrafficStatistic(arg.poTrafficStatistic);
    }
    if(arg.poAttrNVSList != null)
    {
		poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
    }
    if(arg.polstPWRedundancyProtectCfg != null)
    {
		polstPWRedundancyProtectCfg = new QAsnVSIPWRedundancyProtectCfgList(arg.polstPWRedundancyProtectCfg);
    }
    if(arg.polstEtreeApsCfg != null)
    {
		polstEtreeApsCfg = new QAsnEtreeApsProtectCfgList(arg.polstEtreeApsCfg);
    }
    if(arg.poServiceType != null)
    {
		poServiceType = arg.poServiceType;
    }
    if(arg.poPreciseBlock != null)
    {
		poPreciseBlock = arg.poPreciseBlock;
    }
    if(arg.poVplsBgpAd != null)
    {
		poVplsBgpAd = new QAsnVplsBgpAd(arg.poVplsBgpAd);
    }
    if(arg.polstLeafUniAps != null)
    {
		polstLeafUniAps = new QAsnLeafUniApsList(arg.polstLeafUniAps);
    }
    if(arg.poTraSuppression != null)
    {
		poTraSuppression = new QAsnVplsTraSuppression(arg.poTraSuppression);
    }
    if(arg.poEnableMacWithdrawPropagate != null)
    {
		poEnableMacWithdrawPropagate = arg.poEnableMacWithdrawPropagate;
    }
    // A new optional element needs a matching branch here and in serialize, deserialize and print.
    // A field left out of this constructor stays null in every copy, even when arg has a value.
    if(arg.polstVplsPwApsPGCfg != null)
    {
		polstVplsPwApsPGCfg = new QAsnVplsPwApsPGCfgList(arg.polstVplsPwApsPGCfg);
    }
  }

  /* SEQUENCE:serialize */
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
  {
    // serializeSequence opens the enclosing sequence and returns a number that must be passed to
    // finishedBy at the end, so the encoder closes this same sequence. Every element written
    // between the two calls lands inside it.
    int seq_nr = enc.serializeSequence();

    // Each optional element is written only when non-null. A null field adds nothing to the output
    // and comes back as null from deserialize on a fresh instance.
    if(poFlowLable != null)
    {
      // setNextImplicit sets the tag used for the next value written, so it has to come directly
      // before that value's write. The second argument of buildTag is the element's position, here
      // 0, and deserialize tests for the same tag at the same point.
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      // The Integer is widened to BigInteger because the encoder's integer writer takes a
      // BigInteger. For example, poFlowLable 100 goes out as BigInteger 100, and any int,
      // including negatives, converts exactly.
      enc.serializeInteger( java.math.BigInteger.valueOf( poFlowLable.intValue()) );
    }
    // The required key is written every time, with no implicit tag set before it, so it uses its
    // own encoding. Its field must be non-null here, or this call throws NullPointerException.
    oVsiKey.serialize(enc);
    if(poVsiBasic != null)
    {
      // Nested elements follow the same pattern as integers: set the tag first, then the element's
      // own serialize writes its content under that tag.
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
      poVsiBasic.serialize(enc);
    }
    if(polstShg != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
      polstShg.serialize(enc);
    }
    if(poMacLearning != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
      poMacLearning.serialize(enc);
    }
    if(poMacWithdraw != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
      poMacWithdraw.serialize(enc);
    }
    if(polstStaticMacAddress != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
      polstStaticMacAddress.serialize(enc);
    }
    if(poUnknowFrameProcess != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
      poUnknowFrameProcess.serialize(enc);
    }
    if(poDiffServMode != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
      poDiffServMode.serialize(enc);
    }
    if(poL2ProtocolTransport != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
      poL2ProtocolTransport.serialize(enc);
    }
    if(poIgmpSnpInfo != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 9));
      poIgmpSnpInfo.serialize(enc);
    }
    if(poVsiQos != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 10));
      poVsiQos.serialize(enc);
    }
    if(polstPw != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 11));
      polstPw.serialize(enc);
    }
    if(polstSap != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 12));
      polstSap.serialize(enc);
    }
    if(poResult != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 13));
      poResult.serialize(enc);
    }
    if(poOperBit != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 14));
      // Tag 14 uses the same integer path as tag 0, with the int value widened to BigInteger.
      enc.serializeInteger( java.math.BigInteger.valueOf( poOperBit.intValue()) );
    }
    if(poVplsBgp != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 15));
      poVplsBgp.serialize(enc);
    }
    if(nniPortList != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 16));
      nniPortList.serialize(enc);
    }
    if(qinqLinkList != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 17));
      qinqLinkList.serialize(enc);
    }
    if(poLoopDectectPolicy != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 18));
      poLoopDectectPolicy.serialize(enc);
    }
    // Only a null array counts as absent. An empty array is present and is written as a
    // zero-length octet string.
    if(poAliasName != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 19));
      // The alias bytes are passed to the encoder as they stand, with no copy or conversion.
      enc.serializeOctetString( poAliasName );
    }
    if(poTrafficStatistic != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 20));
      poTrafficStatistic.serialize(enc);
    }
    if(poAttrNVSList != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 21));
      poAttrNVSList.serialize(enc);
    }
    if(polstPWRedundancyProtectCfg != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 22));
      polstPWRedundancyProtectCfg.serialize(enc);
    }
    if(polstEtreeApsCfg != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 23));
      polstEtreeApsCfg.serialize(enc);
    }
    if(poServiceType != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 24));
      // Tag 24 is the first of the later integer elements. Tags 25 and 29 follow the same widening
      // to BigInteger.
      enc.serializeInteger( java.math.BigInteger.valueOf( poServiceType.intValue()) );
    }
    if(poPreciseBlock != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 25));
      enc.serializeInteger( java.math.BigInteger.valueOf( poPreciseBlock.intValue()) );
    }
    if(poVplsBgpAd != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 26));
      poVplsBgpAd.serialize(enc);
    }
    if(polstLeafUniAps != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 27));
      polstLeafUniAps.serialize(enc);
    }
    if(poTraSuppression != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 28));
      poTraSuppression.serialize(enc);
    }
    if(poEnableMacWithdrawPropagate != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 29));
      enc.serializeInteger( java.math.BigInteger.valueOf( poEnableMacWithdrawPropagate.intValue()) );
    }
    if(polstVplsPwApsPGCfg != null)
    {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 30));
      // Tag 30 is the highest position in use. A new element would take 31 here and the same
      // number at the matching point in deserialize.
      polstVplsPwApsPGCfg.serialize(enc);
    }

    // Closes the sequence opened at the start, matched through seq_nr, after the last optional
    // element has been written.
    enc.finishedBy(seq_nr);
  }

  /* SEQUENCE:deserialize */
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
  {
    // deserializeSequence enters the sequence written by serialize and returns the number handed
    // to finishedBy at the end. Elements are then read strictly in tag order 0 to 30, mirroring
    // serialize.
    int seq_nr = dec.deserializeSequence();

    // isNextOptional is given the tag expected at this position, and only a false result leads to
    // reading the element. When it returns true, the field is not assigned at all, so an element
    // missing from the input leaves the field with whatever value it already had, which is null on
    // a freshly constructed instance.
    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 0 ) ))
    {
      // The field is preset to 0 before reading. If deserializeInteger returns null, the element
      // still counts as present with value 0 rather than staying null.
      poFlowLable = new Integer(0);
      // The implicit tag is set immediately before the read, matching what serialize set before
      // writing this value.
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0 ) );
      java.math.BigInteger bi = dec.deserializeInteger();
      if( null != bi )
      {
        // BigInteger.intValue keeps only the low 32 bits, so a larger value wraps: 4294967301,
        // which is 2^32 + 5, becomes 5. Values produced by serialize always fit, since they
        // started as an int.
        poFlowLable = bi.intValue();
      }
    }

    // Read with no presence test and no implicit tag, matching the unconditional write in
    // serialize. It fills the existing oVsiKey instance in place instead of creating a new one.
    oVsiKey.deserialize(dec);
    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 1 ) ))
    {
      // A new empty instance is created only when the element is present, and it replaces any
      // earlier object in the field. It is then filled by its own deserialize after the tag is
      // set.
      poVsiBasic = new QAsnVplsVsiBasic();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 1 ) );
      poVsiBasic.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 2 ) ))
    {
      polstShg = new QAsnVplsShgList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 2 ) );
      polstShg.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 3 ) ))
    {
      poMacLearning = new QAsnMacLearning();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 3 ) );
      poMacLearning.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 4 ) ))
    {
      poMacWithdraw = new QAsnVplsMacWithdraw();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 4 ) );
      poMacWithdraw.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 5 ) ))
    {
      polstStaticMacAddress = new QAsnVplsStaticMacAddressList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 5 ) );
      polstStaticMacAddress.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 6 ) ))
    {
      poUnknowFrameProcess = new QAsnVplsUnknowFrameProcess();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 6 ) );
      poUnknowFrameProcess.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 7 ) ))
    {
      poDiffServMode = new QAsnDiffServMode();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 7 ) );
      poDiffServMode.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 8 ) ))
    {
      poL2ProtocolTransport = new QAsnVplsL2ProtocolTransport();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 8 ) );
      poL2ProtocolTransport.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 9 ) ))
    {
      poIgmpSnpInfo = new QAsnVplsIgmpSnpDetailInfo();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 9 ) );
      poIgmpSnpInfo.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 10 ) ))
    {
      poVsiQos = new QAsnVplsVsiQosCar();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 10 ) );
      poVsiQos.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 11 ) ))
    {
      polstPw = new QAsnVplsPwList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 11 ) );
      polstPw.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 12 ) ))
    {
      polstSap = new QAsnSAPList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 12 ) );
      polstSap.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 13 ) ))
    {
      poResult = new QAsnSingleReturn();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 13 ) );
      poResult.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 14 ) ))
    {
      poOperBit = new Integer(0);
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 14 ) );
      // Same integer handling as tag 0: the field is preset to 0, then overwritten with the
      // decoded value narrowed to int when the decoder returns one.
      java.math.BigInteger bi = dec.deserializeInteger();
      if( null != bi )
      {
        poOperBit = bi.intValue();
      }
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 15 ) ))
    {
      poVplsBgp = new QAsnVplsBgp();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 15 ) );
      poVplsBgp.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 16 ) ))
    {
      nniPortList = new QAsnVplsNNIPortList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 16 ) );
      nniPortList.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 17 ) ))
    {
      qinqLinkList = new QAsnQinQLinkInfoList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 17 ) );
      qinqLinkList.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 18 ) ))
    {
      poLoopDectectPolicy = new QAsnVsiLoopDetectPolicy();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 18 ) );
      poLoopDectectPolicy.deserialize(dec);
    }

    // The octet string uses the same presence test as the other optional elements, keyed on tag
    // 19.
    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 19 ) ))
    {
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 19 ) );
      // Unlike the nested elements, no object is built first. The field takes the array returned
      // by deserializeOctetString directly.
      poAliasName = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 20 ) ))
    {
      poTrafficStatistic = new QAsnVplsTrafficStatistic();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 20 ) );
      poTrafficStatistic.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 21 ) ))
    {
      poAttrNVSList = new QAsnNVSList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 21 ) );
      poAttrNVSList.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 22 ) ))
    {
      polstPWRedundancyProtectCfg = new QAsnVSIPWRedundancyProtectCfgList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 22 ) );
      polstPWRedundancyProtectCfg.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 23 ) ))
    {
      polstEtreeApsCfg = new QAsnEtreeApsProtectCfgList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 23 ) );
      polstEtreeApsCfg.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 24 ) ))
    {
      poServiceType = new Integer(0);
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 24 ) );
      // Tags 24, 25 and 29 repeat the integer pattern: preset to 0, read as BigInteger, keep the
      // low 32 bits.
      java.math.BigInteger bi = dec.deserializeInteger();
      if( null != bi )
      {
        poServiceType = bi.intValue();
      }
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 25 ) ))
    {
      poPreciseBlock = new Integer(0);
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 25 ) );
      java.math.BigInteger bi = dec.deserializeInteger();
      if( null != bi )
      {
        poPreciseBlock = bi.intValue();
      }
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 26 ) ))
    {
      poVplsBgpAd = new QAsnVplsBgpAd();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 26 ) );
      poVplsBgpAd.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 27 ) ))
    {
      polstLeafUniAps = new QAsnLeafUniApsList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 27 ) );
      polstLeafUniAps.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 28 ) ))
    {
      poTraSuppression = new QAsnVplsTraSuppression();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 28 ) );
      poTraSuppression.deserialize(dec);
    }

    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 29 ) ))
    {
      poEnableMacWithdrawPropagate = new Integer(0);
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 29 ) );
      java.math.BigInteger bi = dec.deserializeInteger();
      if( null != bi )
      {
        poEnableMacWithdrawPropagate = bi.intValue();
      }
    }

    // Tag 30 is the last element read. Any element added to serialize needs its branch at the
    // matching position here, or the tags after it will not line up.
    if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 30 ) ))
    {
      polstVplsPwApsPGCfg = new QAsnVplsPwApsPGCfgList();
      dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 30 ) );
      polstVplsPwApsPGCfg.deserialize(dec);
    }

    // Leaves the sequence entered at the start. seq_nr ties this call to that deserializeSequence.
    dec.finishedBy(seq_nr);
  }


  /**
   * Writes a readable text form. Each present field gets its own line as name = value, indented by
   * indent + 2 spaces, and nested values print themselves with indent + 2 so their lines sit one
   * level deeper. With indent 0, this record's fields start after 2 spaces and a nested element's
   * fields after 4. Output starts at the current cursor with the opening brace and ends with the
   * closing brace, with no line break after it.
   */
  public void print(java.io.PrintStream os, int indent)
  {
    // The opening line has no leading spaces because a parent record has already printed "name = "
    // on this line before calling in.
    os.println("{ -- SEQUENCE --");
    if (poFlowLable != null)
    {
      // Every field line is padded with indent + 2 spaces, one space per pass of this loop.
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poFlowLable"+ " = ");
      // Integer elements print their decimal value through toString, for example 100.
      os.print(poFlowLable.toString());
      os.println(',');
    }
    for(int ii=0;ii<indent+2;ii++)
      os.print(' ');
    os.print("oVsiKey"+ " = ");
    // oVsiKey is printed every time, matching its unconditional handling in serialize and
    // deserialize.
    oVsiKey.print(os, indent+2);
    os.println(',');
    if (poVsiBasic != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poVsiBasic"+ " = ");
      // The nested element is given indent + 2, so its closing brace is padded to the same column
      // as this field's name.
      poVsiBasic.print(os, indent+2);
      // The comma follows the nested element's closing brace on the same line, because that print
      // ends without a line break.
      os.println(',');
    }
    if (polstShg != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstShg"+ " = ");
      polstShg.print(os, indent+2);
      os.println(',');
    }
    if (poMacLearning != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poMacLearning"+ " = ");
      poMacLearning.print(os, indent+2);
      os.println(',');
    }
    if (poMacWithdraw != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poMacWithdraw"+ " = ");
      poMacWithdraw.print(os, indent+2);
      os.println(',');
    }
    if (polstStaticMacAddress != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstStaticMacAddress"+ " = ");
      polstStaticMacAddress.print(os, indent+2);
      os.println(',');
    }
    if (poUnknowFrameProcess != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poUnknowFrameProcess"+ " = ");
      poUnknowFrameProcess.print(os, indent+2);
      os.println(',');
    }
    if (poDiffServMode != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poDiffServMode"+ " = ");
      poDiffServMode.print(os, indent+2);
      os.println(',');
    }
    if (poL2ProtocolTransport != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poL2ProtocolTransport"+ " = ");
      poL2ProtocolTransport.print(os, indent+2);
      os.println(',');
    }
    if (poIgmpSnpInfo != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poIgmpSnpInfo"+ " = ");
      poIgmpSnpInfo.print(os, indent+2);
      os.println(',');
    }
    if (poVsiQos != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poVsiQos"+ " = ");
      poVsiQos.print(os, indent+2);
      os.println(',');
    }
    if (polstPw != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstPw"+ " = ");
      polstPw.print(os, indent+2);
      os.println(',');
    }
    if (polstSap != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstSap"+ " = ");
      polstSap.print(os, indent+2);
      os.println(',');
    }
    if (poResult != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poResult"+ " = ");
      poResult.print(os, indent+2);
      os.println(',');
    }
    if (poOperBit != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poOperBit"+ " = ");
      os.print(poOperBit.toString());
      os.println(',');
    }
    if (poVplsBgp != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poVplsBgp"+ " = ");
      poVplsBgp.print(os, indent+2);
      os.println(',');
    }
    if (nniPortList != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("nniPortList"+ " = ");
      nniPortList.print(os, indent+2);
      os.println(',');
    }
    if (qinqLinkList != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("qinqLinkList"+ " = ");
      qinqLinkList.print(os, indent+2);
      os.println(',');
    }
    if (poLoopDectectPolicy != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poLoopDectectPolicy"+ " = ");
      poLoopDectectPolicy.print(os, indent+2);
      os.println(',');
    }
    if (poAliasName != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poAliasName"+ " = ");
      // The byte array is turned into text by FStruFormat.convertToString rather than printed as
      // an array reference.
      os.print(net.quarania.util.FStruFormat.convertToString(poAliasName));
      os.println(',');
    }
    if (poTrafficStatistic != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poTrafficStatistic"+ " = ");
      poTrafficStatistic.print(os, indent+2);
      os.println(',');
    }
    if (poAttrNVSList != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poAttrNVSList"+ " = ");
      poAttrNVSList.print(os, indent+2);
      os.println(',');
    }
    if (polstPWRedundancyProtectCfg != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstPWRedundancyProtectCfg"+ " = ");
      polstPWRedundancyProtectCfg.print(os, indent+2);
      os.println(',');
    }
    if (polstEtreeApsCfg != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstEtreeApsCfg"+ " = ");
      polstEtreeApsCfg.print(os, indent+2);
      os.println(',');
    }
    if (poServiceType != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poServiceType"+ " = ");
      os.print(poServiceType.toString());
      os.println(',');
    }
    if (poPreciseBlock != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poPreciseBlock"+ " = ");
      os.print(poPreciseBlock.toString());
      os.println(',');
    }
    if (poVplsBgpAd != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poVplsBgpAd"+ " = ");
      poVplsBgpAd.print(os, indent+2);
      os.println(',');
    }
    if (polstLeafUniAps != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstLeafUniAps"+ " = ");
      polstLeafUniAps.print(os, indent+2);
      os.println(',');
    }
    if (poTraSuppression != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poTraSuppression"+ " = ");
      poTraSuppression.print(os, indent+2);
      os.println(',');
    }
    if (poEnableMacWithdrawPropagate != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poEnableMacWithdrawPropagate"+ " = ");
      os.print(poEnableMacWithdrawPropagate.toString());
      os.println(',');
    }
    if (polstVplsPwApsPGCfg != null)
    {
      for(int ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("polstVplsPwApsPGCfg"+ " = ");
      polstVplsPwApsPGCfg.print(os, indent+2);
      // The last element ends its line with a bare line break and no comma, unlike every other
      // field.
      os.println();
    }
    // The closing brace is padded by indent alone, two spaces fewer than the fields. It therefore
    // lines up with the name of the field that holds this record in a parent print.
    for(int ii=0;ii<indent;ii++)
      os.print(' ');
    // No line break follows the brace. The caller's comma or println ends the line.
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    // Top-level form with indent 0: fields start after two spaces and the closing brace sits at
    // the start of its line.
    this.print(os, 0);
  }

  public String toString()
  {
    // Collects the output of print in memory so the whole text form can be returned as a String.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    // Closing the PrintStream flushes anything it buffered into the byte array before the array is
    // read.
    ps.close();
    // ByteArrayOutputStream.toString decodes the bytes with the platform default charset. The
    // returned text has no trailing newline, because print stops at the closing brace.
    return baos.toString();
  }
}
