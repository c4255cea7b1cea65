/*
 * Converts a remote MEP identifier between an FDN string and its device ID, MD name, MA name and
 * RMEP ID. deserialize reads the NE, MD, MA and RMEP entries and passes each text value through
 * removeSplit, which keeps only what follows the first '|'. serialize writes MD and MA as linked
 * values that start with an empty entry followed by the name, and writes RMEP as it is.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

public class RmepUniResIDParser extends AbstractUniResIDParser {
    
    //MA下面的fragment分割符
    private static String SPLIT_FLAG = "|";

    private String strMdName;

    private String strMaName;

    private String strRmepID;
    

    @Override
    public Object deserialize(String fdn) throws UIDParseException {

        checkFDN(fdn);

        StrUIDParser parser = parseFdn(fdn, getMOType());

        setDevID(intValue(parser.strValue("NE"), -1));

        // Each text entry, RMEP included, goes through removeSplit, so a value with no '|' is kept
        // whole and a value with one keeps only its tail.
        setMdName(removeSplit(parser.strValue("MD")));
        
        setMaName(removeSplit(parser.strValue("MA")));
        
        setRmepID(removeSplit(parser.strValue("RMEP")));
        
        return null;

    }

    public String getMaName() {
        return strMaName;
    }

    public String getMdName() {
        return strMdName;
    }

    @Override
    public String getMOType() {
        return "RMEP";
    }

    public String getRmepID() {
        return strRmepID;
    }

    /**
     * Returns the text after the first '|'. For example, "|abc" gives "abc" and "x|y|z" gives
     * "y|z". With no '|', indexOf yields -1, so substring(0) returns the whole string. When '|' is
     * the last character, or the input is empty or null, the value comes back unchanged.
     */
    public String removeSplit(String strInfo) {
        
        if (null == strInfo)
        {
            return null;
        }
        
        int fristSplit = strInfo.indexOf(SPLIT_FLAG);
        if (fristSplit < strInfo.length() - 1)
        {
            strInfo = strInfo.substring(fristSplit + 1);
        }
        return strInfo;
        
    }

    @Override
    public String serialize() throws UIDParseException {

        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", this.devID);

        StrLinker linkerMd = new StrLinker();
        // An empty first entry is placed ahead of the MD name inside the linked value. The MA
        // value below is built the same way.
        linkerMd.append("");
        AsnUtil.linkFdnFragment(linkerMd, this.strMdName);

        factory.append("MD", linkerMd.getStr());
        
        StrLinker linkerMa = new StrLinker();
        linkerMa.append("");
        AsnUtil.linkFdnFragment(linkerMa, this.strMaName);
        factory.append("MA", linkerMa.getStr());

        factory.append("RMEP", this.strRmepID);
        
        return factory.getStr();
    }

    public void setMaName(String strMaName) {
        this.strMaName = strMaName;
    }
    public void setMdName(String strMdName)
    {
        this.strMdName = strMdName;
    }
    
    public void setRmepID(String strRmepID) {
        this.strRmepID = strRmepID;
    }
}
