/*
 * Converts attribute name/value lists between the TENVList string map and three ASN list types:
 * the nemgr AsnNVSList, its trans-package counterpart and QAsnNVSList. The A2E methods decode each
 * element's name and value bytes with the platform default charset and store them through
 * setStrAttrib. Entries already in the TENVList stay, and a repeated name keeps its last value.
 * The E2A methods empty the target list first, then append one element per map entry in HashMap
 * iteration order, encoding with the default charset.
 */
package com.huawei.nglct;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNameAndValueString;

import java.util.Iterator;
import java.util.Map;

public class NVList
{
    // ne属性名
    public static final String NE_ATTR_MANCONFIG = "isManConfig";
    public static final String NE_ATTR_PHYID = "NE-ATTR-PHYID";
    public static final String NE_ATTR_MODIFIABLE = "NE-ATTR-MODIFIABLE";
    public static final String NE_ATTR_ITGENABLE = "NE-ATTR-ITGENABLE";
    
    public NVList()
    {
        
    }
    
    /**
     * Reads elements by index from 0 to size()-1. An element that is not an AsnNameAndValueString
     * throws ClassCastException, and a null name or value array throws NullPointerException in the
     * String constructor.
     */
    public static void NVListA2E(AsnNVSList asn, TENVList ems)
    {
        AsnNameAndValueString nameAndValue = null;
        for (int i = 0; i < asn.size(); i++)
        {
            nameAndValue = (AsnNameAndValueString)asn.get(i);
            ems.setStrAttrib(new String(nameAndValue.name), new String(nameAndValue.value));
        }
    }
    
    public static void NVListE2A(TENVList ems, AsnNVSList asn)
    {
        // Emptying first means the result holds only the TENVList's entries, never elements left
        // from an earlier conversion into the same list.
        if (asn.size() != 0)
        {
            asn.clear();
        }
        Iterator iter = ems.getNvList().entrySet().iterator();
        Map.Entry entry = null;
        AsnNameAndValueString nameAndValue = null;
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            nameAndValue = new AsnNameAndValueString();
            // Keys and values must be Strings or the cast throws ClassCastException; a null value
            // stored through setStrAttrib throws NullPointerException on getBytes.
            nameAndValue.name = ((String)entry.getKey()).getBytes();
            nameAndValue.value = ((String)entry.getValue()).getBytes();
            asn.add(nameAndValue);
        }
    }

    /**
     * Same as the AsnNVSList overload, for the list of the trans ASN packages.
     */
    public static void NVListE2A(TENVList ems, com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList asn)
    {
        asn.clear();
        for (Object entry : ems.getNvList().entrySet())
        {
            com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString nameAndValue =
                new com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString();
            nameAndValue.name = ((String)((Map.Entry)entry).getKey()).getBytes();
            nameAndValue.value = ((String)((Map.Entry)entry).getValue()).getBytes();
            asn.add(nameAndValue);
        }
    }

    /**
     * Unlike the other A2E overload this one is an instance method, so callers need an NVList
     * object; the conversion itself is the same.
     */
    public void NVListA2E(QAsnNVSList asn, TENVList ems)
    {
        QAsnNameAndValueString nameAndValue = null;
        for (int i = 0; i < asn.size(); i++)
        {
            nameAndValue = (QAsnNameAndValueString)asn.get(i);
            ems.setStrAttrib(new String(nameAndValue.name), new String(nameAndValue.value));
        }
    }

    public static void NVListE2A(TENVList ems, QAsnNVSList asn)
    {
        if (asn.size() != 0)
        {
            asn.clear();
        }
        Iterator iter = ems.getNvList().entrySet().iterator();
        Map.Entry entry = null;
        QAsnNameAndValueString nameAndValue = null;
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            nameAndValue = new QAsnNameAndValueString();
            nameAndValue.name = ((String)entry.getKey()).getBytes();
            nameAndValue.value = ((String)entry.getValue()).getBytes();
            asn.add(nameAndValue);
        }
    }
}
