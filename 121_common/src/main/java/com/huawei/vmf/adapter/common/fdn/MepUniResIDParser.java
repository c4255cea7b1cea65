/*
 * Converts a MEP identifier between its FDN string and four fields: the NE device ID and the MD
 * name, MA name and MEP ID. deserialize checks the FDN and parses it for the "MEP" type from
 * getMOType. It strips the prefix up to the first "|" from the MD, MA and MEP values, stores them,
 * and returns null, so callers read the results through the getters. serialize rebuilds the FDN
 * from the same fields and writes each MD and MA name behind an empty first fragment through
 * AsnUtil.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

public class MepUniResIDParser extends AbstractUniResIDParser {

    /**
     * Matched by indexOf as a literal character, not as a regular expression.
     */
    private static String SPLIT_FLAG = "|";
    private String strMaName;
    private String strMdName;
    private String strMepID;
    
    /**
     * @throws UIDParseException parse error
     */
    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        checkFDN(fdn);
        StrUIDParser parser = parseFdn(fdn, getMOType());
        // A missing NE value falls back to -1.
        setDevID(intValue(parser.strValue("NE"), -1));
        setMdName(removeSplit(parser.strValue("MD")));
        setMaName(removeSplit(parser.strValue("MA")));
        setMepID(removeSplit(parser.strValue("MEP")));
        
        return null;
    }

    /**
     * 获取MA名称
     */
    public String getMaName() {
        return strMaName;
    }

    /** 
     * 获取MD名称
     */
    public String getMdName() {
        return strMdName;
    }

    public String getMepID() {
        return strMepID;
    }

    @Override
    public String getMOType() {
        return "MEP";
    }
    
    // drops everything up to and including the first split flag
    public String removeSplit(String strInfo) {
        String strInfoTmp = strInfo;
        if (null == strInfoTmp) {
            return null; 
        }
        // With no "|", indexOf gives -1 and substring(0) returns the text unchanged. For "abc|def"
        // the index is 3, so the result is "def". For "abc|" the index 3 equals length minus 1, so
        // the text stays "abc|". An empty string also stays as it is.
        int fristSplit = strInfoTmp.indexOf(SPLIT_FLAG);
        if (fristSplit < (strInfoTmp.length() - 1)) {
            strInfoTmp = strInfoTmp.substring(fristSplit + 1);
        }
        return strInfoTmp;
    }
    /**
     * @throws UIDParseException serialize error
     */
    @Override
    public String serialize() throws UIDParseException {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        
        StrLinker linkerMd = new StrLinker();
        // The empty leading fragment keeps the name out of the first position of the linked value.
        linkerMd.append("");
        AsnUtil.linkFdnFragment(linkerMd, strMdName);
        factory.append("MD", linkerMd.getStr());
        
        StrLinker linkerMa = new StrLinker();
        linkerMa.append("");
        AsnUtil.linkFdnFragment(linkerMa, strMaName);
        factory.append("MA", linkerMa.getStr());
        
        factory.append("MEP", strMepID);
        
        return factory.getStr();    
    }

    /**
     * 设置MA名称
     */
    public void setMaName(String strMaName) {
        this.strMaName = strMaName;
    }

    /** 
     * 设置MD名称
     */
    public void setMdName(String strMdName) {
        this.strMdName = strMdName;
    }

    public void setMepID(String strMepID) {
        this.strMepID = strMepID;
    }

}
