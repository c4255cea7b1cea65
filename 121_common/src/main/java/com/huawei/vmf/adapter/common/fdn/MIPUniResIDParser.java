/*
 * Converts a MIP interface name to and from an FDN with NE and MIP keys. serialize writes an empty
 * leading field and then the name, passed through AsnUtil.linkFdnFragment. deserialize removes "|"
 * from the MIP value only when it is the first character. This differs from
 * MAUniResIDParser.removeSplit, which cuts at the first "|" wherever it is.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * MIP解析器
 *  MIP=BRAS|Ethernet1/0/0
 */
public class MIPUniResIDParser extends AbstractUniResIDParser
{

    /**
     * MIP的mo type
     */
    private static final String TYPE = "MIP";

    /**
     * MIP加前缀
     */
    private static String SPLIT_FLAG = "|";
    
    /**
     * 字符串中第一个字符
     */
    private static  int FIRST_SPLIT_POSITION = 0;

    /**
     * MIP名称
     */
    private String strIFName;

    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        checkFDN(fdn);

        StrUIDParser detailES = parseFdn(fdn, getMOType());
        setDevID(intValue(detailES.strValue("NE"), -1));

        // mip字段解析
        setIFName(removeSplit(detailES.strValue(TYPE)));

        // Returns null; the name is read through getIFName.
        return null;
    }

    /**
     * 获取name名称
     * 
     * @return 获取IFName名称
     */
    public String getIFName()
    {
        return strIFName;
    }
    
    /**
     * moc
     * @return String
     */
    @Override
    public String getMOType()
    {
        return TYPE;
    }

    /**
     * 字符串中第一个字符为|剔除字符
     * 
     * @param strInfo 参数
     * @return String 参数
     */
    public String removeSplit(String strInfo)
    {
        if (null == strInfo)
        {
            return null;
        }

        // With "|Ethernet1/0/0", the index is 0, so "Ethernet1/0/0" is returned. With
        // "BRAS|Ethernet1/0/0", the index is 4, so the value is returned whole.
        int fristSplit = strInfo.indexOf(SPLIT_FLAG);
        if(fristSplit ==FIRST_SPLIT_POSITION)
        {
            return strInfo.substring(fristSplit+1);
        }
        return strInfo;
    }

    @Override
    public String serialize() throws UIDParseException
    {
        StrUIDFactory fdnFactory = new StrUIDFactory();
        fdnFactory.append("NE", this.devID);

        StrLinker linkerMd = new StrLinker();
        // The empty first field is what deserialize's removeSplit expects to strip as a leading
        // "|".
        linkerMd.append("");
        AsnUtil.linkFdnFragment(linkerMd, this.strIFName);
        fdnFactory.append(TYPE, linkerMd.getStr());

        return fdnFactory.getStr();
    }

    /**
     * @param strName 要设置的 strIFName
     */
    public void setIFName(String strName)
    {
        this.strIFName = strName;
    }
}
