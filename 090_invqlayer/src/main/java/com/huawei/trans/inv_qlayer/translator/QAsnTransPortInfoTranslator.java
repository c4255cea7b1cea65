/*
 * Converts a transport port model object into a QAsnPortInfo ASN structure; decoding is not
 * implemented. encode first fills default values and, when the port has no name, swaps in the full
 * port record looked up by its number. encodePortInfo then runs one encoder per field in a fixed
 * order. Several encoders depend on fields written earlier: level reads the encoded type, and the
 * SDH virtual-port step overwrites index, type, level, name and FDN. The board type passed to the
 * constructor is instance state that keys the port-model lookups, and a static pattern table maps
 * PTN interface names to rate levels.
 */
package com.huawei.trans.inv_qlayer.translator;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEServiceConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.global.UnitedConfiguration;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.Element;
import gnu.trove.iterator.TIntIterator;
import gnu.trove.set.hash.TIntHashSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Translator for the QAsnPortInfo/TETransPort pair; each instance is bound to one board type,
 * which applies to every port it encodes.
 */
public class QAsnTransPortInfoTranslator extends AbstractAsnTranslator<QAsnPortInfo, TETransPort>
{
    public static final int INVALID_IF_TYPE = 0;

    public static final int INVALID_DATA = 0;

    public static final int INVALID_DATA2 = -1;

    /**
     * Highest natural port number (the low 16 bits of the port ID) that isPyPort still counts as
     * physical.
     */
    private static final int JUDGE_PHY_PORT = 50;

    /**
     * Written as the text bytes "1" or "0" into the pwmIsSupportM attribute by encodeQAsnNVSList.
     */
    private static final String SUPSETWORKMODE = "1";

    private static final String NOTSUPSETWORKMODE = "0";

    /**
     * Set once by the constructor and read by encodeIsSupFiber, encodeLevel and encodeIndex, so
     * every port handed to one instance is looked up as if it sat on this board type.
     */
    private int boardType;

    /**
     * Maps interface-name patterns to rate levels for getPortLevelFromIfName; filled once in the
     * static block and only read afterwards.
     */
    private static Map<Pattern, Integer> IFNAME_PORTTYPE_MAPPING = new HashMap<Pattern, Integer>();

    /**
     * Board sub-type value that isNeedChangeFBforOpticalRelay compares with the
     * W32BD_ATTR_SUBBDTYPE attribute.
     */
    private static final int CPMODE_OPT_RET = 170;

    /**
     * cPortMode value that makes isNeedChangeFBforOpticalRelay and refreshSomeBDFbType select FB
     * type 203.
     */
    private static final int PORTMODE_OPTICALRELAYMODE = 57346;

    static
    {
        // The Cpos/Pos and VC patterns are anchored only at the start, so any suffix is accepted,
        // e.g. "Pos1/0/1.5" still matches; the Ethernet patterns also require the rest of the name
        // to be only digits and slashes up to the end.
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^Cpos+|^Pos+"), 6401);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC4+"), 4865);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC12+"), 4097);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(100GE)([0-9/]+)$"), 16392);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(40GE)([0-9/]+)$"), 16391);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(10GE)([0-9/]+)$"), 16389);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(GE|GigabitEthernet)([0-9/]+)$"), 16388);
        IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Ethernet)([0-9/]+)$"), 16387);
    }

    /**
     * Returns the value of the first pattern, in map iteration order, that find() matches, or 0
     * for a null or unmatched name; e.g. "GE0/1/2" yields 16388, while "GE0/1/2.100" yields 0
     * because the dot breaks the [0-9/]+$ tail.
     */
    public static int getPortLevelFromIfName(String ifName)
    {
        if (null == ifName)
        {
            return 0;
        }

        int ret = 0;
        Iterator<Map.Entry<Pattern, Integer>> iter = IFNAME_PORTTYPE_MAPPING.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<Pattern, Integer> entry = iter.next();
            if (entry.getKey().matcher(ifName).find())
            {
                ret = entry.getValue();
                break;
            }
        }
        return ret;
    }

    @Override
    public void decode(QAsnPortInfo asn, TETransPort mo, IAsnTranslationContext context) throws VMFException
    {
        //not support to decode
    }

    @Override
    public void encode(TETransPort mo, QAsnPortInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // A null model or ASN object is ignored without any error.
        if(null == mo || null == asn)
        {
            return;
        }
        TETransPort teport = mo;
        try
        {
            //设置缺省的属性值
            setDefaultAsnValue(asn);
            QAsnPortInfo asnObj = asn;
            // A port without a name is treated as a partial key: the full record is fetched by its
            // number, and if that lookup is not valid the given object is encoded as it is.
            if(mo.getName() == null)
            {
                Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(mo);
                if(result.isValid())
                {
                    teport = (TETransPort)result.getResultObj();
                }
            }
            encodePortInfo(asnObj, teport, context);
        }
        catch (Exception e)
        {
            // Any exception from defaulting, lookup or field encoding, including a
            // NumberFormatException from a mode attribute, is reported with this single error code
            // and message.
            throw new VMFException(1090646019, "Encode port failed.");
        }
    }

    /**
     * getAsnClass and getMoClass tell the framework which ASN and model types this translator
     * pairs.
     */
    @Override
    public Class<QAsnPortInfo> getAsnClass()
    {
        return QAsnPortInfo.class;
    }

    @Override
    public Class<TETransPort> getMoClass()
    {
        return TETransPort.class;
    }

    /**
     * 编码AdministrativeState
     *    端口管理状态，Locked(Locked)|Unlocked(Unlocked)|Down(Down)
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeAdministrativeState(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // Administrative and operational state are both derived from the port's usage state, each
        // through its own UnitedConfiguration encoder.
        asnObj.administrativeState = UnitedConfiguration.encodeAdminStatus(port.getUsageState());
    }

    /**
     * 编码direction
     *     端口类型,Server(Server)|Trail(Trail)|Matrix(Matrix)|Server_ELan(Server_ELan)|ELan(ELan)|L3Vpn(L3Vpn)
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeDirection(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // Always 0, whatever the port.
        asnObj.direction = 0;
    }

    /**
     * 编码isPhysical
     *     是否是物理端口
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeIsPhysical(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        if (isPyPort(port))
        {
            // Ports that isPyPort accepts get 1 here, but encodeSDHVportInfo later resets this to
            // 0 for mapped virtual ports.
            asnObj.isPhysical = 1;
        }
        else
        {
            asnObj.isPhysical = 0;
        }
    }

    /**
     * 判断端口是否物理端口<br>
     * 自然号在50及以下的都算物理端口<br>
     * 
     * @param port 端口
     * @return 是则返回true，否则返回false
     */
    public boolean isPyPort(TETransPort port)
    {
        // 查找物理端口的算法是找自然号在基准线及以下的端口
        if (getPortNo(port.getPortid()) <= JUDGE_PHY_PORT)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 将绝对端口号转为自然号<br>
     * 
     * @param portID 绝对端口号
     * @return 端口自然号
     */
    public static int getPortNo(int portID)
    {
        // Keeps the low 16 bits as the natural number, e.g. 0x00010032 gives 50, which isPyPort
        // still counts as physical, while 0x00010033 gives 51, which it does not.
        return portID & 0xFFFF;
    }

    /**
     * 编码isSupFiber
     *     是否支持光纤;
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeIsSupFiber(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        //查询数据配置如果有则填值，没有填false;

        TEInstallCPPortRecord recode = TEPortModelConfigurationDataMgr.getInstance().getInstallPortRecode(boardType, port.getPortid());
        // The install record is keyed by this translator's board type and the port's full ID;
        // without a record the field is written as 0 rather than left at its default.
        if(null != recode)
        {
            asnObj.isSupFiber = recode.getPortUsage();
        }
        else
        {
            asnObj.isSupFiber = 0;
        }

    }

    /**
     * 编码level
     *     端口速率等级
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeLevel(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // Relies on encodeType having run, because 256 here is the already translated out type.
        // Only such ports on boards that have addible circuit-pack ports use the dynamic query;
        // all others read the stored speed by the port's own type, or by the encoded type when the
        // port's own type is 0.
        if (asnObj.type == 256 && !TECircuitPackDescription.getInstance().getAddibleCPPort(boardType).isEmpty())
        {
            //SDH类型的盘，如果有自适应端口，动态查询level，用于不同速率的sdh自适应盘级联
            Result<Integer> leresult = TEServiceCenter.getPortService().getDynSDHPortLevel(port, boardType);
            // If the dynamic query fails, the code falls back to the stored speed, keyed by the
            // port's own type.
            if (leresult.isSucess())
            {
                asnObj.level = leresult.getResultObj();
            }
            else
            {
                //查不到从数据库取
                asnObj.level = TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(
                        port.getDevID(), boardType, port.getPortType());
            }
        }
        else if (port.getPortType() != 0)
        {
            asnObj.level = TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(port.getDevID(), boardType, port.getPortType());
        }
        else
        {
            asnObj.level = TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(port.getDevID(), boardType, asnObj.type);
        }
    }

    /**
     * 编码name
     *     端口名称
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeName(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        if(port.getName() != null)
        {
            asnObj.name = AsnUtil.getBytes(port.getName());
        }
        else
        {
            // Without a stored name, the code asks the port service for a default name and finally
            // falls back to the literal "Port", so name is always written.
            String portName = TEServiceCenter.getPortService().getPortDefaultName(port);
            if(portName != null)
            {
                asnObj.name = AsnUtil.getBytes(portName);
            }
            else
            {
                //取不到时使用默认名称
                asnObj.name = AsnUtil.getBytes("Port");
            }
        }
    }

    /**
     * 编码opertionState
     *     端口操作实际使用状态Undefined(Undefined)|Down(Down)|Nodelation(Nodelation)|Up(Up)
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeOpertionState(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        asnObj.opertionState = UnitedConfiguration.encodeOperStatus(port.getUsageState());
    }

    /**
     * 编码owner
     *     端口owner
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeOwner(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        String owner = port.getOwner();
        if (owner != null)
        {
            // A null owner leaves the field as it was.
            asnObj.owner = getBytes(port.getOwner());
        }
    }

    /**
     * 编码poFDN
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodePoFDN(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // The FDN is built from the NE, subrack, slot and full port ID plus the domain derived
        // from the port type, with -1 and nulls passed for the remaining locator arguments.
        String strFDN = "";
        ///1、获取端口域
        int portDomain = TEPortDescription.getInstance().getPortDomain(port.getPortType());
        ///2、调用新框架提供的PortUniResIDParser
        PortUniResIDParser portParser = new PortUniResIDParser(port.getDevID(),
                port.getSubrackid(), port.getSlotid(), -1, null, null, port.getPortid(), portDomain, null, null);
        ///3、序列化生成FDN
        strFDN = portParser.serialize();
        // encodeSDHVportInfo later reads this string back and may rewrite its layer segment, so it
        // must run after this method.
        asnObj.poFDN = getBytes(strFDN);
    }

    /**
     * 编码端口索引
     * @param mo    mo
     * @return 端口索引
     */
    public QAsnPortIndex encodeIndex(TETransPort mo)
    {
        QAsnPortIndex asnIndex = new QAsnPortIndex();
        asnIndex.neID = intValue(mo.getDevID(), -1);
        // The NE ID also serves as the key into the ONE ID cache.
        asnIndex.oneID = TEOneIDCache.getInstance().get(asnIndex.neID);
        asnIndex.shelfID = mo.getSubrackid();
        asnIndex.slotID = intValue(mo.getSlotid(), -1);
        asnIndex.subSlotID = mo.getSubSlotid();
        // The port ID is converted from the model's full ID to the board's abstract port ID using
        // this translator's board type; it is not copied as is.
        asnIndex.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getDevID(), this.boardType, mo.getPortid());
        return asnIndex;
    }

    /**
     * 查询端口索引
     * @param asnObj asnObj
     * @param port port
     * @param context context
     */
    public void encodePortIndex(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // Must run before encodeSDHVportInfo, which dereferences portIndex to overwrite its port
        // ID.
        asnObj.portIndex = encodeIndex(port);
    }

    /**
     * 编码端口信息
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodePortInfo(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // Order matters: index and FDN must exist before encodeSDHVportInfo overwrites them, type
        // must be set before level reads it, and the two exAttribList writers append in this
        // order, so RateMultiple_N comes before portWorkingMode when both are present.
        encodePortIndex(asnObj, port, context);
        encodeName(asnObj, port, context);
        encodeType(asnObj, port, context);
        encodeLevel(asnObj, port, context);
        encodeDirection(asnObj, port, context);
        encodePortLabel(asnObj, port, context);
        encodeIsPhysical(asnObj, port, context);
        encodeIsSupFiber(asnObj, port, context);
        encodeFBList(asnObj, port, context);
        encodeUserLabel(asnObj, port, context);
        encodeOwner(asnObj, port, context);
        encodeAdministrativeState(asnObj, port, context);
        encodeOpertionState(asnObj, port, context);
        encodeMappingMode(asnObj,port,context);
        encodePoFDN(asnObj, port, context);
        encodeOtnPortRateMultiple(asnObj, port, context);
        encodeSDHVportInfo(asnObj, port,context);
        encodeQAsnNVSList(asnObj, port,context);
    }

    /**
     * Appends a portWorkingMode pair to exAttribList, creating the list if needed. Its value is
     * the English label of the port's cPortMode from the static XML, or empty bytes when the
     * attribute is missing.
     */
    private void encodeQAsnNVSList(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        if(null == port)
        {
            return;
        }
        if(asnObj.exAttribList == null)
        {
            asnObj.exAttribList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValueString = new QAsnNameAndValueString();
        nameAndValueString.name = "portWorkingMode".getBytes();

        Result<String> portmode = port.getDynamicAttr("cPortMode");
        if(portmode.isSucess() && null != portmode.getResultObj())
        {
            // setModeAndSup returns "" when the mode has no entry or the file cannot be read, so
            // the value can be empty even on this branch.
            nameAndValueString.value = setModeAndSup(portmode.getResultObj()).getBytes();

            asnObj.exAttribList.add(nameAndValueString);

            //获取单板型号
            TEBoard boardMO = TEBoardConfigurationDataMgr.getInstance().getBoardRef(port.getDevID(),port.getSlotid());
            // Without a board reference the pwmIsSupportM pair is omitted, but portWorkingMode has
            // already been added.
            if(null == boardMO)
            {
                return;
            }
            // Support is decided by the board type taken from the board configuration, not by this
            // translator's boardType field.
            boolean supPortModeSet = TEWorkModeMgr.getInstance().isSupportPortMode(boardMO.getBoardType());

            QAsnNameAndValueString pwmIsSupportM = new QAsnNameAndValueString();
            pwmIsSupportM.name = "pwmIsSupportM".getBytes();

            if(supPortModeSet)
            {
                pwmIsSupportM.value = SUPSETWORKMODE.getBytes();
            }
            else
            {
                pwmIsSupportM.value = NOTSUPSETWORKMODE.getBytes();
            }
            asnObj.exAttribList.add(pwmIsSupportM);
            // Returning here skips the empty-value pair below, so each call with a non-null port
            // adds exactly one portWorkingMode entry.
            return;
        }
        nameAndValueString.value = "".getBytes();
        asnObj.exAttribList.add(nameAndValueString);

    }

    //从文件xml解析查询
    private String setModeAndSup(String mode)
    {
        // Maps a cPortMode ID to its English label by reading and parsing the XML under APP_ROOT
        // on every call; returns "" when nothing matches or parsing fails.
        String modeStr = "";
        String absolutePath = System.getenv("APP_ROOT");
        String filePath4Port = absolutePath +
                "/rtsp/CBBTrans/cbb/trans/core/conf/xml/model/public_static_data.xml";
        File file = new File(filePath4Port);
        Document doc = null;
        try {
            doc = XmlParser.parse(file);
            Element root = null;
            if(doc != null )
            {
                root = doc.getRootElement();

                @SuppressWarnings("unchecked")
                List<Element> param = (List<Element>)root.elements();
                String idValue = null;

                for (Element element : param) {
                    // Only root children named portmode are searched, and inside them only desc
                    // elements.
                    if (element.getName().equals("portmode"))
                    {
                        @SuppressWarnings("unchecked")
                        Iterator<Element> nodes = element.elementIterator("desc");

                        while (nodes.hasNext()) {
                            Element nodeMsg = nodes.next();
                            // A desc element without an id or en attribute makes getValue throw;
                            // the catch below logs it and returns whatever label was found so far,
                            // usually "".
                            idValue = nodeMsg.attribute("id").getValue();
                            if(idValue != null && idValue.equals(mode))
                            {
                                modeStr = nodeMsg.attribute("en").getValue();
                                // break ends only the scan of this portmode element, so a later
                                // portmode element with the same id would overwrite modeStr.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            logger.error("parse XML failed:", e);
        }

        return modeStr;
    }

    /**
     * 编码RateMultiple;
     * @param asnObj asnObj
     * @param port port
     * @param context context
     */
    public void encodeOtnPortRateMultiple(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        int neid = port.getDevID();
        int slot = port.getSlotid();
        int portid = port.getPortid();
        // Only a positive multiple from the OTN service adds RateMultiple_N; a failure, a null or
        // a value of 0 or less leaves exAttribList untouched.
        Result<Integer> res = TEServiceCenter.getTEOTNMoServiceIF().getOtnPortRateMultiple(neid, slot, portid);
        if(res.isSucess() && res.getResultObj() != null && res.getResultObj() > 0)
        {
            // The list is created when absent and stored back at the end, so encodeQAsnNVSList
            // appends to the same list.
            QAsnNVSList nvList = asnObj.exAttribList;
            if(null == nvList)
            {
                nvList = new QAsnNVSList();
            }
            QAsnNameAndValueString att = new QAsnNameAndValueString();
            att.name = "RateMultiple_N".getBytes();
            int flexrate = res.getResultObj();
            int rateMultiple_N = 1;
            // Maps the service value to N: 10 gives 6; 4, 5 and 7 give 4; 2, 3, 6, 9 and 11 give
            // 2; 1, 0, 8 and any other value give 1.
            switch(flexrate)
            {
                case 1:
                    rateMultiple_N = 1;
                    break;
                case 2:
                    rateMultiple_N = 2;
                    break;
                case 3:
                    rateMultiple_N = 2;
                    break;
                case 4:
                    rateMultiple_N = 4;
                    break;
                case 5:
                    rateMultiple_N = 4;
                    break;
                case 6:
                    rateMultiple_N = 2;
                    break;
                case 7:
                    rateMultiple_N = 4;
                    break;
                case 9:
                    rateMultiple_N = 2;
                    break;
                case 10:
                    rateMultiple_N = 6;
                    break;
                case 11:
                    rateMultiple_N = 2;
                    break;
                case 0:
                case 8:
                default:
                    rateMultiple_N = 1;
                    break;
            }
            // Written as decimal text, e.g. "6" for a service value of 10.
            att.value = String.valueOf(rateMultiple_N).getBytes();
            nvList.add(att);
            asnObj.exAttribList = nvList;
        }
    }

    /**
     * 编码MappingMode
     *     取端口的cClientModel属性，取不到或非数字时为0
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeMappingMode(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        Result<String> cmRe = port.getDynamicAttr("cClientModel");
        if (cmRe.isSucess() && null != cmRe.getResultObj())
        {
            try
            {
                // Any integer text is taken as is, negatives included.
                asnObj.oMappingMode = Integer.parseInt(cmRe.getResultObj());
            }
            catch (NumberFormatException e)
            {
                asnObj.oMappingMode = 0 ;
            }
        }
        else
        {
            asnObj.oMappingMode = 0 ;
        }
    }

    /**
     * Decides whether a single path of FB type 12 should be reported as 203. The board's
     * W32BD_ATTR_SUBBDTYPE takes precedence: when present, only its comparison with CPMODE_OPT_RET
     * counts and the port mode is never read. Otherwise the port's cPortMode is compared with
     * PORTMODE_OPTICALRELAYMODE, and with neither attribute the result is false.
     */
    private boolean isNeedChangeFBforOpticalRelay(TEOTNPathObj path)
    {
        //BD Mode
        TETransBoard tb = new TETransBoard(path.getDevID(),path.getSubrackID(),path.getSlotID());
        Result<String> bdMode = tb.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");

        if(bdMode.isSucess() && null != bdMode.getResultObj())
        {
            // A non-numeric value at either parseInt throws NumberFormatException, which reaches
            // the catch in encode.
            return  (Integer.parseInt(bdMode.getResultObj()) == CPMODE_OPT_RET);
        }
        else
        {
            //PORT MODE
            TETransPort tp = new TETransPort(path.getDevID(),path.getSubrackID(),path.getSlotID(),path.getSubSlotID(),path.getPortID());
            Result<String> tpMode = tp.getDynamicAttr("cPortMode");
            if(tpMode.isSucess() && null != tpMode.getResultObj())
            {
                return (Integer.parseInt(tpMode.getResultObj()) == PORTMODE_OPTICALRELAYMODE);
            }
        }

        return false;
    }

    /**
     * 编码FBList
     *     端口可以转化到的FB列表,根据端口上的路径查询可转换的fb列表
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeFBList(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // Paths are fetched directly for this port; a failed or null result leaves supportFBList
        // unchanged.
        TEOTNPathObj portObj = new TEOTNPathObj(port);
        Result<List<TEOTNPathObj>> pathresult = TEV8PathMgr.getInstance().getAllPathByPortDirectly(portObj, true);
        if (pathresult.isSucess() && pathresult.getResultObj() != null)
        {
            //光中继场景下，唯一的路径按转换类型处理
            if(pathresult.getResultObj().size() == 1 &&
                    pathresult.getResultObj().get(0).getFbType() == 12 &&
                    isNeedChangeFBforOpticalRelay(pathresult.getResultObj().get(0)))
            {

                // The returned path object is changed in place, so the loop below maps FB type 203
                // instead of 12.
                pathresult.getResultObj().get(0).setFbType(203);

            }

            List<TEOTNPathObj> otnpathList = pathresult.getResultObj();

            for(TEOTNPathObj pathobj : otnpathList)
            {
                //背板的
                if(pathobj.getPathID() > 1280 && pathobj.getPathObjType().startsWith("ODU"))
                {
                    // Paths with an ID above 1280 and an ODU-prefixed object type add nothing to
                    // the list.
                    continue;
                }
                //根据path获取fb
                TIntHashSet fbSet = TEServiceConfigurationDataMgr.getInstance().getFBTypeByBiType(pathobj.getFbType());
                // Only FB sets with exactly two entries are added, both entries in the set's
                // iteration order; sets of any other size are ignored, and values repeated across
                // paths are added again.
                if(fbSet != null && fbSet.size() == 2)
                {
                    TIntIterator iterator = fbSet.iterator();
                    while(iterator.hasNext())
                    {
                        // The list is created lazily, so a port with no qualifying path keeps
                        // whatever supportFBList held before.
                        if(asnObj.supportFBList == null)
                        {
                            asnObj.supportFBList = new QAsnTinyIntList();
                        }
                        asnObj.supportFBList.add(iterator.next());
                    }
                }
            }
        }

    }

    /**
     * Sets FB type 203 on the path when the board in subrack 0 at the path's slot is named U5N404
     * and the port's cPortMode equals PORTMODE_OPTICALRELAYMODE. The port is addressed with
     * subrack 0 and subslot 0xFF regardless of the path's own values, and any failed lookup leaves
     * the path unchanged.
     */
    private void refreshSomeBDFbType(TEOTNPathObj pathobj)
    {
        int neID = pathobj.getDevID();
        int slotID =  pathobj.getSlotID();
        Result<TETransBoard> cpRet = TEServiceCenter.getTEMOService().getBoardBySlot(neID, 0, slotID);

        if(cpRet.isSucess() && null != cpRet.getResultObj())
        {
            TETransBoard bd = (TETransBoard)cpRet.getResultObj();
            if("U5N404".equals(bd.getName()))
            {
                TETransPort transPort = new TETransPort(neID, 0, slotID, 0xFF, pathobj.getPortID());
                Result<String> res = transPort.getDynamicAttr("cPortMode");
                if(res.isSucess() && null != res.getResultObj())
                {
                    if(Integer.parseInt(res.getResultObj()) == PORTMODE_OPTICALRELAYMODE)
                    {
                        pathobj.setFbType(203);
                    }
                }
            }
        }
    }

    /**
     * 编码PortLabel
     *     端口标签;固定为空
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodePortLabel(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        asnObj.portLabel = getBytes("");
    }

    /**
     * 编码poSpeed
     *     端口速率;取接口的运行速率，取不到时为空
     * @param asnObj    asnObj
     * @param moPair    moPair
     * @param context   context
     */
    @SuppressWarnings("deprecation")
    public void encodePortSpeed(QAsnPortInfo asnObj, Pair<Port, Interface> moPair, IAsnTranslationContext context)
    {
        // encodePortInfo does not call this method; the speed comes from the Interface half of the
        // pair and is written as decimal text, or as empty bytes when the interface or its speed
        // is missing.
        Interface inf = moPair.getValue();
        if (null != inf && null != inf.getIfOperSpeed())
        {
            asnObj.poSpeed = String.valueOf(inf.getIfOperSpeed()).getBytes();
        }
        else
        {
            asnObj.poSpeed = "".getBytes();
        }
    }

    /**
     * 编码type
     *     端口type
     * @param asnObj    asnObj
     * @param port      port
     * @param context   context
     */
    public void encodeType(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        asnObj.type = intValue(port.getPortType(), -1);
        // A type of 0 triggers a lookup of the full port record to take its type instead.
        if (asnObj.type == 0)
        {
            Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
            if (result.isSucess())
            {
                asnObj.type = result.getResultObj().getPortType();
            }
        }

        // The out-type lookup is keyed on the given port's own type. On success it replaces every
        // value set above; only on failure does the earlier value remain, and an error is logged.
        Result<Integer> portTypeRe = TEPortDescription.getInstance().getPortOutType(port.getPortType());
        if (portTypeRe.isSucess())
        {
            asnObj.type = portTypeRe.getResultObj();
        }
        else
        {
            logger.error("TECreateCPAsnRptEventHandler get port out type failed" + port.toString());
        }
    }

    /**
     * 编码userLabel
     *    用户标签
     * @param asnObj
     * @param port
     * @param context
     */
    public void encodeUserLabel(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // A null user label leaves the field as it was.
        String userLabel = port.getUserLable();
        if (userLabel != null)
        {
            asnObj.userLabel = getBytes(userLabel);
        }
    }


    /**
     * 获取PTN端口速率等级
     *
     * 根据端口名称判断速率等级
     *
     * @param ifm
     * @return
     */
    public int getPTNPortLevel(Interface ifm)
    {
        // Returns 0 for a null interface or a null or empty name; otherwise returns the level from
        // the name-pattern table.
        if (null == ifm)
        {
            return 0;
        }

        if (null != ifm.getIfName() && !ifm.getIfName().isEmpty())
        {
            int level = 0;//首先初始化level
            level = getPortLevelFromIfName(ifm.getIfName());

            return level;
        }
        else
        {
            return 0;
        }
    }


    /**
     *  对SDH类型的盘，级联端口，特殊处理
     * @param asnObj
     * @param port
     * @param context
     */
    public void encodeSDHVportInfo(QAsnPortInfo asnObj, TETransPort port, IAsnTranslationContext context)
    {
        // 只处理类型为1或者63210的端口
        if(port.getPortType() != 1 && port.getPortType() != 63210)
        {
            // Only port types 1 and 63210 that also have a virtual-port mapping go on; every other
            // port keeps the values set by the earlier encoders.
            return;
        }

        // 非级联端口
        if(!TEVPortMappingDBMgr.isVPortMappingByPort(port.getDevID(), port.getSubrackid(), port.getSlotid(), port.getPortid()))
        {
            return;
        }

        // 设置绝对端口号为public的，port type是VC4 ，pointlayer是LP
        asnObj.portIndex.portID = TEConfigurationDataMgr.getAbsolutPort(1, port.getPortid());
        asnObj.type = 65572;
        asnObj.isPhysical = 0;

        // 设置速率等级
        asnObj.level = getSDHVPortLevel(port.getDevID(), port.getSubrackid(), port.getSlotid(), port.getPortid());

        // 设置端口名称
        asnObj.name = TEServiceCenter.getPortService().getVSDHPortName(port.getDevID(), port.getSubrackid(), port.getSlotid(), port.getSubSlotid(), port.getPortid()).getBytes();

        // 设置为点所在层为LP
        String portFDN = new String(asnObj.poFDN);

        // Moves the FDN's point layer to LP=|1. A string containing "PP=|0|" has every "PP=|0"
        // replaced, giving "LP=|1|"; "PP=|3|" is handled the same way, and other FDNs are left
        // unchanged.
        if(portFDN.contains("PP=|0|"))
        {
            asnObj.poFDN = portFDN.replace("PP=|0", "LP=|1").getBytes();
        }
        else if(portFDN.contains("PP=|3|"))
        {
            asnObj.poFDN = portFDN.replace("PP=|3", "LP=|1").getBytes();
        }

        return;
    }

    /**
     * Derives the level from the virtual-port mapping type: 2 gives 6464, while 1 and any other
     * value give 6416.
     */
    private int getSDHVPortLevel(int neID, int subrackID, int slotID, int portID)
    {
        int type = TEVPortMappingDBMgr.getVPortTypeByPort(neID, subrackID, slotID, portID);

        int level = 6416;

        if(type == 1)
        {
            level = 6416;
        }
        else if(type == 2)
        {
            level = 6464;
        }

        return level;
    }

    /**
     * Used by setModeAndSup and encodeType to log failures.
     */
    private final Logger logger = LoggerFactory.getLogger(QAsnTransPortInfoTranslator.class);

    /**
     * 
     * 构造方法
     */
    public QAsnTransPortInfoTranslator(int boardType)
    {
        // The board type set here applies to every port this instance encodes.
        this.boardType = boardType;
    }

}
