/*
 * Converts an E-Tree (VSI) instance identity to an NE, optional VR and ETREE string whose first
 * fragment is the VSI name, and back. The class keeps its own vrID, separate from the inherited
 * one, and serialize and getVrID use that own field.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * ETREE resource id parser.
 *
 */
public class EtreeUniResIDParser extends AbstractUniResIDParser
{
    public static final String TYPE = "ETREE";

    //ETREE vsi name index.
    private static final int VSI_NAME_INDEX = 0;

    //ETREE instance name.
    private String etreeName;

    //ETREE vr id
    private int vrID;

    public EtreeUniResIDParser(int devID, int vrID, String etreeName)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.etreeName = etreeName;
    }

    public EtreeUniResIDParser()
    {
    }

    @Override
    public String getMOType()
    {
        return EtreeUniResIDParser.TYPE;
    }

    /**
     * deserialize EtreeUniResID.
     */
    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        StrUIDParser parser = parseFdn(fdn, EtreeUniResIDParser.TYPE);
        this.setDevID(intValue(parser.strValue("NE"), -1));
        // intValue returns int, so this call resolves to the inherited setVrID(int). The next line
        // therefore assigns this class's own vrID directly.
        this.setVrID(this.intValue(parser.strValue("VR"), 0));
        this.vrID = this.intValue(parser.strValue("VR"), 0);
        StrSpliter spliter = parseFragment(parser.strValue(EtreeUniResIDParser.TYPE));
        this.setValue(spliter);
        return null;
    }

    /**
     * get vsi name from etree id.
     */
    public String getVsiName()
    {
        return etreeName;
    }

    @Override
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        // Both 0 and -1 mean "no VR", so -1 reads back as 0.
        if (0 != vrID && -1 != vrID)
        {
            factory.append("VR", vrID);
        }

        StrLinker linker = new StrLinker();
        // The name comes first and an empty fragment follows. setValue reads only index 0, so the
        // trailing empty fragment is ignored.
        linker.append(etreeName);
        linker.append("");

        factory.append(EtreeUniResIDParser.TYPE, linker.getStr());
        return factory.getStr();
    }

    /**
     *
     * set etree name from spliter.
     *
     * @param spliter
     */
    public void setValue(StrSpliter spliter)
    {
        // Only fragment 0 sets etreeName. With no fragments, the previous name stays.
        int i = 0;
        while(spliter.next())
        {
            if(VSI_NAME_INDEX == i)
            {
                etreeName = spliter.strValue();
            }
            i++;
        }

    }

    public void setVrID(Integer vrID)
    {
        // A null value is ignored and the current vrID is kept.
        if(null != vrID)
        {
            this.vrID = vrID;
        }
    }

    public void setVsiName(String vsiName)
    {
        // The VSI name and etreeName are the same field.
        this.etreeName = vsiName;
    }

    public int getVrID()
    {
        return vrID;
    }
}
