/*
 * Groups the advanced IS-IS process settings: graceful-restart values, level costs, route leaking
 * between levels with optional filters, a required route-filter list, and optional extras such as
 * SPF interval, IPv6 attributes, extended attributes and area and domain authentication. serialize
 * and deserialize walk the fields in one fixed order that mixes untagged required values with
 * optionals tagged by index 0 to 8. deserialize must read exactly what serialize wrote, so
 * reordering a field on one side breaks the other. print renders the tree by calling each nested
 * structure's print with deeper indentation, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilterList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIsisAdvancedAttr implements FStruct
{
    /**
     * All plain int fields start at -1, which stays in place when the decoder returns null.
     * serialize always writes them, so -1 goes out as an encoded integer.
     */
    public int grEnable = -1;  //是否使能优雅重启

    public int grInterval = -1;  //优雅重启间隔时间

    public int l1Cost = -1;  //L1链路默认开销

    public int l2Cost = -1;  //L2链路默认开销

    /**
     * Optional; encoded under tag index 0 between l2Cost and l1toL2, so it sits among the required
     * fields rather than at the end.
     */
    public QAsnIsisDefaultRouteAdv poIsisDefaultRouteAdv = null;//发布默认路由属性，可选

    public int l1toL2 = -1;  //标识是否把L1路由引入L2

    public int l2toL1 = -1;  //标识是否把L2路由引入L1

    /**
     * Optional filters for the two leak directions, tag indexes 1 and 2.
     */
    public QAsnRouteFilter poL1toL2Infiltration = null;  //细粒度过滤L1到L2引入的路由

    public QAsnRouteFilter poL2toL1Infiltration = null;  //细粒度过滤L2到L1引入的路由

    /**
     * Created non-null and written with no tag or null check. The copy constructor also copies it
     * with no check, so it must never be set to null.
     */
    public QAsnRouteFilterList routeFilterList = new QAsnRouteFilterList(); //route-filter列表

    //扩展参数
    public Integer poOperMask = null;  //操作掩码

    /**
     * Optional SPF interval, tag index 4; an Integer so that null can mean the field is left out.
     */
    public Integer poSpfMaxInterval = null;  //IS-IS路由计算最大时间间隔

    /**
     * Optional IPv6 attributes, tag index 5, written through the nested structure's own serialize.
     */
    public QAsnIsisIpv6AdvancedAttr poIpv6AdvancedAttr = null;  //指向IPV6属性的指针

    //扩展属性
    public QAsnNVSList poExAttrList = null;  //指向扩展属性链表的指针

    //认证属性
    public QAsnISISProcessAuthentication poAreaAuthentication = null;

    /**
     * Area and domain authentication use tag indexes 7 and 8 and are the last two fields in the
     * encoding.
     */
    public QAsnISISProcessAuthentication poDomainAuthentication = null;

    public QAsnIsisAdvancedAttr()
    {
    }

    /**
     * Each nested structure is rebuilt through its own copy constructor, so the copy does not
     * share those objects with the source. Integer fields are shared because Integer is immutable.
     */
    public QAsnIsisAdvancedAttr(QAsnIsisAdvancedAttr pVar)
    {
        this.grEnable = pVar.grEnable;
        this.grInterval = pVar.grInterval;
        this.l1Cost = pVar.l1Cost;
        this.l2Cost = pVar.l2Cost;
        if (pVar.poIsisDefaultRouteAdv != null)
        {
        this.poIsisDefaultRouteAdv = new QAsnIsisDefaultRouteAdv(pVar.poIsisDefaultRouteAdv);
        }
        this.l1toL2 = pVar.l1toL2;
        this.l2toL1 = pVar.l2toL1;
        if (pVar.poL1toL2Infiltration != null)
        {
        this.poL1toL2Infiltration = new QAsnRouteFilter(pVar.poL1toL2Infiltration);
        }
        if (pVar.poL2toL1Infiltration != null)
        {
        this.poL2toL1Infiltration = new QAsnRouteFilter(pVar.poL2toL1Infiltration);
        }
        this.routeFilterList = new QAsnRouteFilterList(pVar.routeFilterList);
        if (pVar.poOperMask != null)
        {
        this.poOperMask = pVar.poOperMask;
        }
        if (pVar.poSpfMaxInterval != null)
        {
        this.poSpfMaxInterval = pVar.poSpfMaxInterval;
        }

        if (pVar.poIpv6AdvancedAttr != null)
        {
        this.poIpv6AdvancedAttr = new QAsnIsisIpv6AdvancedAttr(pVar.poIpv6AdvancedAttr);
        }

        if (pVar.poExAttrList != null)
        {
        this.poExAttrList = new QAsnNVSList(pVar.poExAttrList);
        }

        if (pVar.poAreaAuthentication != null)
        {
            this.poAreaAuthentication = new QAsnISISProcessAuthentication(
                pVar.poAreaAuthentication);
        }

        if (pVar.poDomainAuthentication != null)
        {
            this.poDomainAuthentication = new QAsnISISProcessAuthentication(
                pVar.poDomainAuthentication);
        }
    }

    public void serialize(Encoder inEncoder) throws FStruException
    {
        // Field order here is the wire order: four ints, optional 0, two ints, optionals 1 and 2,
        // the route-filter list, then optionals 3 to 8.
        int a_seq_nr = inEncoder.serializeSequence();
        inEncoder.serializeInteger(BigInteger.valueOf(this.grEnable));
        inEncoder.serializeInteger(BigInteger.valueOf(this.grInterval));
        inEncoder.serializeInteger(BigInteger.valueOf(this.l1Cost));
        inEncoder.serializeInteger(BigInteger.valueOf(this.l2Cost));

        if (poIsisDefaultRouteAdv != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2, (byte)0x0)); 
            poIsisDefaultRouteAdv.serialize(inEncoder);
        }

        inEncoder.serializeInteger(BigInteger.valueOf(this.l1toL2));
        inEncoder.serializeInteger(BigInteger.valueOf(this.l2toL1));

        if (poL1toL2Infiltration != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x1));                        
            poL1toL2Infiltration.serialize(inEncoder);
        }

        if (poL2toL1Infiltration != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x2));                        
            poL2toL1Infiltration.serialize(inEncoder);
        }

        // The list is written without an implicit tag, so deserialize reads it at this exact
        // position with no presence test.
        this.routeFilterList.serialize(inEncoder);

        if (poOperMask != null)
        {
            // From here the tag indexes 3 to 8 run in declaration order. Each optional is written
            // only when non-null, so a structure with all optionals null ends right after
            // routeFilterList.
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x3));
            inEncoder.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        if (poSpfMaxInterval != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x4));
            inEncoder.serializeInteger(BigInteger.valueOf(this.poSpfMaxInterval.intValue()));
        }

        if (poIpv6AdvancedAttr != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x5));
            poIpv6AdvancedAttr.serialize(inEncoder);
        }

        if (poExAttrList != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2,(byte)0x6));                        
            poExAttrList.serialize(inEncoder);
        }

        if (poAreaAuthentication != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2, (byte)0x7));
            poAreaAuthentication.serialize(inEncoder);
        }

        if (poDomainAuthentication != null)
        {
            inEncoder.setNextImplicit(Encoder.buildTag((byte)0x2, (byte)0x8));
            poDomainAuthentication.serialize(inEncoder);
        }

        inEncoder.finishedBy(a_seq_nr);
    }

    public void deserialize(Decoder inDecoder) throws FStruException
    {
        // Reads back in the order serialize writes. An absent optional is not reset, so an object
        // decoded twice can keep optionals from the first decode.
        int a_seq_nr = inDecoder.deserializeSequence();
        BigInteger grEnableValue = inDecoder.deserializeInteger();
        if (null != grEnableValue)
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967297 (2^32 + 1) becomes 1.
            this.grEnable = grEnableValue.intValue();
        }
        BigInteger grIntervalValue = inDecoder.deserializeInteger();
        if (null != grIntervalValue)
        {
            this.grInterval = grIntervalValue.intValue();
        }
        BigInteger l1CostValue = inDecoder.deserializeInteger();
        if (null != l1CostValue)
        {
            this.l1Cost = l1CostValue.intValue();
        }
        BigInteger l2CostValue = inDecoder.deserializeInteger();
        if (null != l2CostValue)
        {
            this.l2Cost = l2CostValue.intValue();
        }

        // Tested between the l2Cost and l1toL2 reads because serialize puts tag index 0 at that
        // position.
        if (!inDecoder.isNextOptional(Decoder.buildTag((byte)0x2,(byte)0x0)))
        {
            // A new instance is made for each decode, so nothing from an earlier value is carried
            // over.
            poIsisDefaultRouteAdv= new QAsnIsisDefaultRouteAdv();
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x0));
            poIsisDefaultRouteAdv.deserialize(inDecoder);  
        }

        BigInteger l1toL2Value = inDecoder.deserializeInteger();
        if (null != l1toL2Value)
        {
            this.l1toL2 = l1toL2Value.intValue();
        }
        BigInteger l2toL1Value = inDecoder.deserializeInteger();
        if (null != l2toL1Value)
        {
            this.l2toL1 = l2toL1Value.intValue();
        }

        if (!inDecoder.isNextOptional(Decoder.buildTag((byte)0x2, (byte)0x1)))
        {
            poL1toL2Infiltration= new QAsnRouteFilter();
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x1));
            poL1toL2Infiltration.deserialize(inDecoder);  
        }

        if (!inDecoder.isNextOptional(Decoder.buildTag((byte)0x2, (byte)0x2)))
        {
            poL2toL1Infiltration= new QAsnRouteFilter();
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x2));
            poL2toL1Infiltration.deserialize(inDecoder);  
        }

        // Decodes into the list object already held in the field and does not create a new one.
        this.routeFilterList.deserialize(inDecoder);

        if (!inDecoder.isNextOptional(
            Decoder.buildTag((byte)0x2,(byte)0x3)))
        {
            // Pre-set to 0 so that a present tag with a null integer leaves 0, not null; the same
            // holds for poSpfMaxInterval below.
            this.poOperMask = new Integer(0);
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x3));
            BigInteger poOperMaskValue = inDecoder.deserializeInteger();
            if (null != poOperMaskValue)
            {
                this.poOperMask = poOperMaskValue.intValue();
            }
        }

        if (!inDecoder.isNextOptional(
            Decoder.buildTag((byte)0x2,(byte)0x4)))
        {
            this.poSpfMaxInterval = new Integer(0);
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x4));
            BigInteger poSpfMaxIntervalValue = inDecoder.deserializeInteger();
            if (null != poSpfMaxIntervalValue)
            {
                this.poSpfMaxInterval = poSpfMaxIntervalValue.intValue();
            }
        }

        if (!inDecoder.isNextOptional(
            Decoder.buildTag((byte)0x2,(byte)0x5)))
        {
            this.poIpv6AdvancedAttr = new
                QAsnIsisIpv6AdvancedAttr();
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x5));
            this.poIpv6AdvancedAttr.deserialize(inDecoder);
        }

        if (!inDecoder.isNextOptional(Decoder.buildTag((byte)0x2,(byte)0x6)))
        {
            this.poExAttrList = new QAsnNVSList();
            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x6));
            this.poExAttrList.deserialize(inDecoder);
        }

        // The area and domain authentication blocks must stay last and in this order to match
        // serialize.
        if (!inDecoder.isNextOptional(Decoder.buildTag((byte)0x2, (byte)0x7)))
        {
            this.poAreaAuthentication = new
                QAsnISISProcessAuthentication();

            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x7));
            this.poAreaAuthentication.deserialize(inDecoder);  
        }
        if (!inDecoder.isNextOptional(Decoder.buildTag((byte)0x2, (byte)0x8)))
        {
            this.poDomainAuthentication = new
                QAsnISISProcessAuthentication();

            inDecoder.setNextImplicit(Decoder.buildTag((byte)0x2,(byte)0x8));
            this.poDomainAuthentication.deserialize(inDecoder);  
        }

        inDecoder.finishedBy(a_seq_nr);
    }

    /**
     * The opening brace has no leading spaces because the caller has already printed the field
     * name. Fields go at indentation + 2 and the closing brace at indentation with no newline, so
     * a parent can add ','. Nested structures receive indentation + 2: at top level the fields
     * here start after 2 spaces and a nested structure's fields after 4.
     */
    public void print(java.io.PrintStream os,
        int indentation)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("grEnable = ");
        os.print(this.grEnable);
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("grInterval = ");
        os.print(this.grInterval);
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("l1Cost = ");
        os.print(this.l1Cost);
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("l2Cost = ");
        os.print(this.l2Cost);
        os.println(',');

        // Optional members print only when non-null, so the text shows the same fields that
        // serialize would encode.
        if (this.poIsisDefaultRouteAdv!= null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poIsisDefaultRouteAdv = ");
            this.poIsisDefaultRouteAdv.print(os,indentation + 2);
            os.println(',');
        }

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("l1toL2 = ");
        os.print(this.l1toL2);
        os.println(',');

        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("l2toL1 = ");
        os.print(this.l2toL1);
        os.println(',');

        if (this.poL1toL2Infiltration != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poL1toL2Infiltration = ");
            this.poL1toL2Infiltration.print(os,indentation + 2);
            os.println(',');
        }

        if (this.poL2toL1Infiltration != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poL2toL1Infiltration = ");
            this.poL2toL1Infiltration.print(os,indentation + 2);
            os.println(',');
        }

        // Always printed, since routeFilterList is a required field.
        for (int ii = 0;ii < indentation + 2;++ii)
        {
            os.print(' ');
        }
        os.print("routeFilterList = ");
        this.routeFilterList.print(os,indentation + 2);
        os.println(',');

        if (this.poOperMask != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poSpfMaxInterval != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poSpfMaxInterval = ");
            os.print(this.poSpfMaxInterval.toString());
            os.println(',');
        }

        if (this.poIpv6AdvancedAttr != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poIpv6AdvancedAttr = ");
            this.poIpv6AdvancedAttr.print(os,indentation + 2);
            os.println(',');
        }

        if (this.poExAttrList != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os,indentation + 2);
            os.println(',');
        }

        if (this.poAreaAuthentication != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poAreaAuthentication = ");
            this.poAreaAuthentication.print(os,indentation + 2);
            os.println(',');
        }

        if (this.poDomainAuthentication != null)
        {
            for (int ii = 0;ii < indentation + 2;++ii)
            {
                os.print(' ');
            }
            os.print("poDomainAuthentication = ");
            this.poDomainAuthentication.print(os,indentation + 2);
            // The final optional ends with a bare newline; earlier fields end with a comma.
            os.println();
        }

        for (int ii = 0;ii < indentation;++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }

    public String toString()
    {
        // print output goes to an in-memory buffer; close flushes it before baos.toString returns
        // it as text in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
