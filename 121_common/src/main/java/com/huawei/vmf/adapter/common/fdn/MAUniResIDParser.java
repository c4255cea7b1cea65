/*
 * Converts maintenance-domain and maintenance-association names to and from an FDN with NE, MD and
 * MA keys. serialize writes an empty leading field and then the name, passed through
 * AsnUtil.linkFdnFragment, for each key. deserialize runs each value through removeSplit, which
 * drops the text up to the first "|". getMOType returns "MA", so parseFdn in deserialize is given
 * that type.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * MA信息识别器
 */
public class MAUniResIDParser extends AbstractUniResIDParser
{

    /**
     * MA的mo type
     */
    private static final String TYPE_MA = "MA";

    /**
     * MD的mo type
     */
    private static final String TYPE_MD = "MD";

    /**
     * MA加前缀
     */
    private static String SPLIT_FLAG = "|";

    /**
     * MA名称
     */
    private String strMaName;

    /**
     * MD 名称
     */
    private String strMdName;

    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        checkFDN(fdn);

        StrUIDParser detailES = parseFdn(fdn, getMOType());
        // Only NE is read; this identifier has no VR key.
        setDevID(intValue(detailES.strValue("NE"), -1));

        // md字段解析
        setMdName(removeSplit(detailES.strValue(TYPE_MD)));

        // ma字段解析
        setMaName(removeSplit(detailES.strValue(TYPE_MA)));
        // Returns null; the names are read through getMdName and getMaName.
        return null;
    }

    /**
     * 获取MA名称
     * 
     * @return 获取MA名称
     */
    public String getMaName()
    {
        return strMaName;
    }

    /**
     * 获取MD名称
     * 
     * @return 获取MD名称
     */
    public String getMdName()
    {
        return strMdName;
    }

    @Override
    public String getMOType()
    {
        return TYPE_MA;
    }

    /**
     * 剔除第一个|及其之前的字符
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

        // The loop body runs at most once because it always breaks, so only the first "|" counts.
        // With "x|abc", the index is 1, which is below 4, giving "abc". With no "|", the index is
        // -1 and substring(0) returns the whole string. With "abc|", the index 3 is not below 3,
        // so the string comes back unchanged. An empty string skips the loop and is returned as it
        // is.
        int fristSplit = strInfo.indexOf(SPLIT_FLAG);
        for (int i = 0; i < strInfo.length(); i++)
        {
            if (fristSplit < strInfo.length() - 1)
            {
                strInfo = strInfo.substring(fristSplit + 1);
            }

            break;
        }
        return strInfo;
    }

    @Override
    public String serialize() throws UIDParseException
    {
        StrUIDFactory fdnFactory = new StrUIDFactory();
        fdnFactory.append("NE", this.devID);

        StrLinker linkerMd = new StrLinker();
        // An empty first field comes before each name; on reading, removeSplit drops everything up
        // to the first "|".
        linkerMd.append("");
        AsnUtil.linkFdnFragment(linkerMd, this.strMdName);
        fdnFactory.append(TYPE_MD, linkerMd.getStr());

        StrLinker linkerMa = new StrLinker();
        linkerMa.append("");
        AsnUtil.linkFdnFragment(linkerMa, this.strMaName);
        fdnFactory.append(TYPE_MA, linkerMa.getStr());

        return fdnFactory.getStr();
    }

    /**
     * @param strMaName 要设置的 strMaName
     */
    public void setMaName(String strMaName)
    {
        this.strMaName = strMaName;
    }

    /**
     * @param strMdName 要设置的 strMdName
     */
    public void setMdName(String strMdName)
    {
        this.strMdName = strMdName;
    }
}
