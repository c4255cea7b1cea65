/*
 * Converts between a PW APS protection-group FDN string and its device, VR and APS ID values,
 * which the instance keeps in three fields shared by every method. deserialize resets the fields,
 * parses the NE, VR and PWPG parts of the FDN and leaves the result in them, and getIndexMo then
 * copies them into a new PwAps. In the other direction, getQAsnUniResID stores the caller's values
 * in the same fields and calls serialize, which builds the FDN from them. Results travel through
 * the fields, so each parse or build must finish before the getters or the next call read them.
 */
package com.huawei.vmf.adapter.fservice.vpls.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PwApsFdnParser extends AbstractUniResIDParser {
    private static final Logger logger = LoggerFactory.getLogger(PwApsFdnParser.class);

    /**
     * PW APS 的 MO 类型.
     */
    private static final String MOC_PWPG = "PWPG";

    /**
     * 构造函数 .
     */
    public PwApsFdnParser() {
        // The same reset to 0 also runs at the start of every deserialize.
        initConstruct();
    }

    /**
     * 初始化变量 .
     */
    private void initConstruct() {
        devID = 0;
        vrID = 0;
        apsID = 0;
    }

    /**
     * 根据fdn还原影响对象 .
     *
     * @param strFdn fdn
     * @return PwAps
     */
    public PwAps getIndexMo(final String strFdn) {
        // 分解fdn
        deserialize(strFdn);
        // 设置vpls pwAps影响的mo
        PwAps mo = new PwAps();
        // If deserialize stopped early on an empty fdn, the fields still hold the zeros from
        // initConstruct, so the PwAps gets device 0, VR 0 and APS ID 0.
        mo.setDevID(devID);
        mo.setVrID(vrID);
        // The int APS ID is boxed into a Long, so a parsed -1 becomes -1L.
        mo.setPwApsId(Long.valueOf(apsID));

        return mo;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 重载基类
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * serialize.
     *
     * @return String
     */
    @Override
    public String serialize() throws UIDParseException {
        // 创建UID ST
        StrUIDFactory factory = new StrUIDFactory();

        // The FDN is built as NE, then an optional VR part, then the PWPG part; for devID 5, vrID
        // 0 and apsID 7 there is no VR part.
        factory.append("NE", devID);

        // A VR of 0 is written as no VR part, and deserialize passes 0 for a missing VR, so 0
        // survives a round trip.
        if (0 != vrID) {
            factory.append("VR", vrID);
        }

        StrLinker linker = new StrLinker();
        AsnUtil.linkFdnFragment(linker, apsID);
        linker.append("");
        // 添加对象信息
        factory.append(this.getMOType(), linker.getStr());

        return factory.getStr();
    }

    /**
     * 分析 fdn , 得到 devID , vrID , apsID 信息.
     *
     * @param fdn fdn
     * @return Object
     */
    @Override
    public Object deserialize(final String fdn) throws UIDParseException {
        // Clears the values of any earlier parse so they do not remain if this one stops early.
        initConstruct();

        // An empty fdn ends the parse with all three fields at 0, and the null returned here is
        // the same as on success, so callers cannot tell the two cases apart by the return value.
        if (StringUtil.isEmpty(fdn)) {
            logger.error("PWApsFdnParser : fdn is null!");
            return null;
        }

        StrUIDParser parser = parseFdn(fdn, getMOType());
        // NE and PWPG pass -1 and VR passes 0 as the second argument of intValue.
        setDevID(intValue(parser.strValue("NE"), -1));
        setVrID(intValue(parser.strValue("VR"), 0));
        setApsID(intValue(parser.strValue(MOC_PWPG), -1));

        // The PWPG value is split into fragments, and the first fragment, when present, replaces
        // the apsID set just above.
        StrSpliter spliter = parseFragment(parser.strValue(MOC_PWPG));

        setValue(spliter);

        // The result stays in devID, vrID and apsID, and this method returns null on every path.
        return null;
    }

    /**
     * setValue.
     * 
     * @param spliter spliter
     */
    private void setValue(StrSpliter spliter) {
        // Only the first fragment is read, and any later fragments are ignored.
        if (spliter.next()) {
            setApsID(intValue(spliter.strValue(), -1));
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 重载基类
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取 moc type.
     *
     * @return strMOType
     * @see com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser#getMOType()
     */
    @Override
    public String getMOType() {
        return MOC_PWPG;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 获取QAsnUniResID
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 获取FDN信息.
     *
     */
    public QAsnUniResID getQAsnUniResID(final int devID, final int vrID, final int apsID) {
        // These values overwrite the ones left by any earlier deserialize, because serialize reads
        // only these fields.
        this.devID = devID;
        this.vrID = vrID;
        this.apsID = apsID;

        QAsnUniResID asnResID = new QAsnUniResID();
        try {
            String strFdn = serialize();
            // An empty FDN returns the QAsnUniResID without setting neID, strFDN or strMOC.
            if (StringUtils.isEmpty(strFdn)) {
                return asnResID;
            }
            asnResID.neID = devID;
            asnResID.strFDN = StringUtil.globalByte(strFdn);
            asnResID.strMOC = StringUtil.globalByte(MOC_PWPG);
        } catch (UIDParseException e) {
            // A serialize failure is logged, and the QAsnUniResID is returned with none of its
            // fields set here.
            logger.error("[PWApsFdnParser:getQAsnUniResID]serialize throw e", e.getMessage());
        }
        return asnResID;
    }

    public int getDevID() {
        return devID;
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public int getVrID() {
        return vrID;
    }

    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    public int getApsID() {
        return apsID;
    }

    public void setApsID(int apsID) {
        this.apsID = apsID;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // FDN 信息
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private int devID;
    /**
     * 0 means the FDN has no VR part.
     */
    private int vrID;
    private int apsID;
}
