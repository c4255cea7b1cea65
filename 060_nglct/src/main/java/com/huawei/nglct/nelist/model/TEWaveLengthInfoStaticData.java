/*
 * Loads wavelength tables from an XML file into a lazily created singleton and answers lookups on
 * them. The constructor reads each wave_band element, turns its name into an integer band code,
 * and stores that band's wave_info entries as a list in file order. It also keeps a second map
 * from the raw band name to its defined_waveband text. Lookup methods scan one band's list from
 * the start and return the first match, or a sentinel ("/", null or -1) when nothing matches. The
 * list and map builders filter entries by a parity code and a maximum wave number.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The four parity constants are compared with the waveParity argument of the filtering methods;
 * any other value falls to default and gives an empty list or map. The values 96 and 80 matter
 * only to getWaveLengthInfoList, where a maximum of exactly one of them changes how ALL_PARITY
 * filters.
 */
public class TEWaveLengthInfoStaticData 
{
    // 波长奇偶性
    // 全部波长
    private static final int ALL_PARITY = 0;

    // 单波长
    private static final int ODD_PARITY = 1;

    // 双波长
    private static final int EVEN_PARITY = 2;

    // C_ED_MID40波长软件避让
    private static final int ECLDMID40_PARITY = 3;

    // 96波最大波长号
    private static final int wave96 = 96;

    // 80波最大波长号
    private static final int wave80 = 80;

    // 业务所有波长信息的映射
    private TIntObjectHashMap<List<TEWaveLengthInfo>> waveLengthInfoData = new TIntObjectHashMap<List<TEWaveLengthInfo>>();

    /**
     * Keyed by the unconverted value attribute text (for example "C_BAND"), not by the integer
     * code that keys waveLengthInfoData. remove does not clear it.
     */
    private HashMap waveBandData = new HashMap();

    /**
     * Set on the first getInstance call and returned on every later call.
     */
    private static TEWaveLengthInfoStaticData m_instance = null;

    /**
     * Relative to TEResourceManager.getPath(); loadWaveLengthInfoData puts one more separator
     * between the two parts. File.separator makes the path use the host platform's separator.
     */
    private static String WAVE_LENGTH_PATH = "core" + File.separator + "conf"
            + File.separator + "xml" + File.separator + "model"
            + File.separator + "wdm" + File.separator + "waveinfo.xml";

    /**
     * Loading happens only here, so tables emptied by remove are never refilled for this instance.
     * If parsing throws, the exception leaves getInstance before m_instance is assigned, and the
     * next getInstance call tries again.
     */
    private TEWaveLengthInfoStaticData()
    {
        // 加载所有波长信息配置文件
        loadWaveLengthInfoData();
    }

    /**
     * 根据波段号和波长号获取波长值
     */
    public String getWaveLengthInfo(int waveBandType, int waveNo)
    {
        // The trove map is keyed by primitive int, so the Integer is unboxed. The key is a code
        // from getWaveBandType: 0 to 12, 255, or -1 for any name it does not recognise.
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            List waveLengthInfoList = waveLengthInfoData.get(waveBandTypeInteger);
            // Linear scan that returns the first entry with that wave number. If a band lists the
            // same number twice, the later entry is never returned.
            Iterator iter = waveLengthInfoList.iterator();
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                if (waveLengthInfo.getWaveNo() == waveNo)
                {
                    return waveLengthInfo.getWavenLength();
                }
            }
        }
        // Returns "/" both for an unknown band and for an unknown wave number in a known band.
        // getCustomizeWaveNo returns null in the same cases.
        return "/";
    }

    /**
     * 根据波段号和波长号获取频率
     */
    public String getFrequency(int waveBandType, int waveNo)
    {
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            List waveLengthInfoList = waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthInfoList.iterator();
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                if (waveLengthInfo.getWaveNo() == waveNo)
                {
                    return waveLengthInfo.getFrequency();
                }
            }
        }
        return "/";
    }

    /**
     * 根据波段号和波长号获取自定义波长号
     */
    public String getCustomizeWaveNo(int waveBandType, int waveNo)
    {
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            List waveLengthInfoList = waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthInfoList.iterator();
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                if (waveLengthInfo.getWaveNo() == waveNo)
                {
                    // This value comes from the definedno attribute of the wave_info element.
                    return waveLengthInfo.getcustomizeNo();
                }
            }
        }
        return null;
    }
    
    /**
     * 根据waveBandType和自定义waveNo获得标准waveNo
     */
    
    public int getWaveNoByCustNO(int waveBandType, String custWaveNo){
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            List waveLengthInfoList = waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthInfoList.iterator();
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                // Exact, case-sensitive comparison against each entry's defined number, in file
                // order. Returns -1 when the band is missing or no entry matches.
                if (waveLengthInfo.getcustomizeNo().equals(custWaveNo))
                {
                	return waveLengthInfo.getWaveNo();
                }
            }
        }        
        return -1;
    }

    /**
     * 根据波段号和波长号获取数字/波长/频率
     */
    public String getNumberWaveLengthFrequency(int waveBandType, int waveNo)
    {
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            List waveLengthInfoList = waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthInfoList.iterator();
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                if (waveLengthInfo.getWaveNo() == waveNo)
                {
                    // Joins the defined number, wavelength and frequency with slashes, so the
                    // values A, B and C give "A/B/C". Returns null, not "/", when nothing matches.
                    return waveLengthInfo.getcustomizeNo() + "/"
                            + waveLengthInfo.getWavenLength() + "/"
                            + waveLengthInfo.getFrequency();
                }
            }
        }
        return null;
    }

    /**
     * 根据波段号和波长的奇偶性获取奇偶波长号列表
     */
    public List getWaveLengthInfoList(int waveBandType, int waveParity)
    {
        // Integer.MAX_VALUE sets no upper limit. Because it is neither 96 nor 80, ALL_PARITY here
        // also keeps wave numbers of 0 or less.
        return getWaveLengthInfoList(waveBandType, waveParity, Integer.MAX_VALUE);
    }

    /**
     * 根据波段号和波长的奇偶性获取奇偶波长号列表
     */
    public List getWaveLengthInfoList(int waveBandType, int waveParity,
            int maxWaveLenNo)
    {
        List waveLengthInfoList = new ArrayList();
        // 无效波段
        if (waveBandType == 255)
        {
            return waveLengthInfoList;
        }
        String waveStr;
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            // 当前波段的所有波长取出
            List waveLengthList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthList.iterator();
            // 根据不同的波长奇偶性进行过滤
            switch (waveParity)
            {

                case ALL_PARITY:
                    while (iter.hasNext())
                    {
                        TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                        // Only a maximum of exactly 96 or 80 limits the range, to 1 through that
                        // maximum: with 96, wave 0 and wave 97 are dropped. Any other maximum, for
                        // example 40, applies no filter at all, and every entry is returned,
                        // including 0 and numbers above 40.
                        if ((maxWaveLenNo == wave96)
                                || (maxWaveLenNo == wave80))
                        {
                            // C_L_BAND 96波过滤掉波长0
                            if ((waveLengthInfo.getWaveNo() > maxWaveLenNo)
                                    || (waveLengthInfo.getWaveNo() <= 0))
                            {
                                continue;
                            }
                            // 获取显示波长值
                            waveStr = waveLengthInfo.getDisplayString();
                            // Adds only the text before the first ':' of the display string. If
                            // there is no ':', indexOf gives -1 and substring throws
                            // StringIndexOutOfBoundsException.
                            waveLengthInfoList.add(waveStr.substring(0,
                                    waveStr.indexOf(":")));
                            continue;
                        }
                        // 获取显示波长值
                        waveStr = waveLengthInfo.getDisplayString();
                        waveLengthInfoList.add(waveStr.substring(0, waveStr.indexOf(":")));
                    }
                    break;

                case ODD_PARITY:
                    while (iter.hasNext())
                    {
                        TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                        // 过滤掉偶数号波长
                        if ((waveLengthInfo.getWaveNo() % 2) == 0)
                        {
                            continue;
                        }
                        // 过滤掉超过最大波长号的波长
                        if (waveLengthInfo.getWaveNo() > maxWaveLenNo)
                        {
                            continue;
                        }
                        // 获取显示波长值
                        waveStr = waveLengthInfo.getDisplayString();
                        waveLengthInfoList.add(waveStr.substring(0, waveStr.indexOf(":")));
                    }
                    break;

                case EVEN_PARITY:
                    while (iter.hasNext())
                    {
                        TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                        // 过滤掉奇数号波长
                        if ((waveLengthInfo.getWaveNo() % 2) != 0)
                        {
                            continue;
                        }
                        // 过滤掉超过最大波长号的波长
                        if (waveLengthInfo.getWaveNo() > maxWaveLenNo)
                        {
                            continue;
                        }
                        // 获取显示波长值
                        waveStr = waveLengthInfo.getDisplayString();
                        waveLengthInfoList.add(waveStr.substring(0, waveStr.indexOf(":")));
                    }
                    break;

                case ECLDMID40_PARITY:
                    while (iter.hasNext())
                    {
                        TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                        // 过滤掉任何40波方案中的软件避让波长21-60
                        if (((waveLengthInfo.getWaveNo() >= 1) && (waveLengthInfo.getWaveNo() <= 20))
                                || ((waveLengthInfo.getWaveNo() >= 61) && (waveLengthInfo.getWaveNo() <= maxWaveLenNo)))
                        {
                            // 获取显示波长值
                            waveStr = waveLengthInfo.getDisplayString();
                            waveLengthInfoList.add(waveStr.substring(0,
                                    waveStr.indexOf(":")));
                            continue;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return waveLengthInfoList;
    }

    /**
     * 删除所有波长数据
     */
    public void remove()
    {
        // Empties every band list in place. Afterwards each lookup returns its not-found sentinel
        // and each list builder returns empty, because the constructor is the only place that
        // loads data.
        waveLengthInfoData.clear();
    }

    /**
     * Synchronized, so two threads making the first call cannot both construct and load the
     * tables.
     */
    public synchronized static TEWaveLengthInfoStaticData getInstance()
    {
        if (m_instance == null)
        {
            m_instance = new TEWaveLengthInfoStaticData();
        }
        return m_instance;
    }

    /**
     * 加载路径/core/conf/xml/model/wdm/waveinfo.xml路径的文件
     */
    private void loadWaveLengthInfoData()
    {
        StringBuffer path = new StringBuffer(TEResourceManager.getPath());
        path.append(File.separator);
        path.append(WAVE_LENGTH_PATH);
        
        // The result is used without a null check. The first child of the document is taken as the
        // root, and only its direct children are examined.
        Document doc = TEParseXMLFile.parseFile(path.toString());
        
        NodeList firstNodeList = doc.getChildNodes();
        Node firstNode = firstNodeList.item(0);
        NodeList secondNodeList = firstNode.getChildNodes();
        int m = secondNodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            Node secondNode = secondNodeList.item(i);
            // The name test skips other child nodes, such as whitespace text between elements.
            if (secondNode.getNodeName().equalsIgnoreCase("wave_band"))
            {
                // Both the value and defined_waveband attributes must be present. getNamedItem
                // gives null for a missing attribute, so getNodeValue would throw and end loading.
                String waveBandType = secondNode.getAttributes()
                        .getNamedItem("value")
                        .getNodeValue();
                String waveBandCustomerType = secondNode.getAttributes()
                        .getNamedItem("defined_waveband")
                        .getNodeValue();

                ArrayList waveLengthInfoList = new ArrayList();

                NodeList thirdNodeList = secondNode.getChildNodes();
                int n = thirdNodeList.getLength();
                for (int j = 0; j < n; j++)
                {
                    Node thirdNode = thirdNodeList.item(j);
                    if (thirdNode.getNodeName().equalsIgnoreCase("wave_info"))
                    {
                        NamedNodeMap namedNodeMap = thirdNode.getAttributes();
                        // All four attributes are required, and waveno must be a decimal integer
                        // or Integer.parseInt throws NumberFormatException.
                        String waveno = namedNodeMap.getNamedItem("waveno")
                                .getNodeValue();
                        String wavelength = namedNodeMap.getNamedItem("wavelength")
                                .getNodeValue();
                        String frequency = namedNodeMap.getNamedItem("frequency")
                                .getNodeValue();
                        String customerno = namedNodeMap.getNamedItem("definedno").getNodeValue();

                        TEWaveLengthInfo waveLengthInfo = new TEWaveLengthInfo(Integer.parseInt(waveno),
                                wavelength, frequency, customerno);
                        waveLengthInfoList.add(waveLengthInfo);
                    }
                }
                // A repeated band name replaces the earlier list. Every unrecognised name maps to
                // -1, so several unknown bands overwrite one another and only the last one stays.
                waveLengthInfoData.put(getWaveBandType(waveBandType),
                        waveLengthInfoList);
                // 保存波段宏定义和波段自定义类型名称的对应关系
                waveBandData.put(waveBandType, waveBandCustomerType);
            }
        }
    }

    /**
     * 获取波段的枚举值
     */
    private int getWaveBandType(String waveBandTypeName)
    {
        // Names are matched without regard to case. The codes run from 0 to 12, 255 marks
        // INVALIDATE_BAND, and -1 is returned for anything else. getWaveBandTypeName maps 0–12
        // back to short labels, so "C_BANDL_BAND" gives 0, which gives "C+L".
        if ("C_BANDL_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 0;
        }
        if ("C_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 1;
        }
        if ("L_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 2;
        }
        if ("C32_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 3;
        }
        if ("RAMAN_C_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 4;
        }
        if ("RAMAN_L_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 5;
        }
        if ("CWDM_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 6;
        }
        if ("SMC_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 7;
        }
        if ("C96A_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 8;
        }
        if ("C96B_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 9;
        }
        if ("C192_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 10;
        }
        if ("GREY_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 11;
        }
        if ("C120_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 12;
        }
        if ("INVALIDATE_BAND".equalsIgnoreCase(waveBandTypeName))
        {
            return 255;
        }
        return -1;
    }

    /**
     * 获取波段的名称
     */
    public static String getWaveBandTypeName(int bandNo)
    {
        // Stays "" for any code outside 0–12, including 255 and -1.
        String waveBandTypeName = "";
        switch (bandNo)
        {
            case 0:
                waveBandTypeName = "C+L";
                break;
            case 1:
                waveBandTypeName = "C";
                break;
            case 2:
                waveBandTypeName = "L";
                break;
            case 3:
                waveBandTypeName = "C32";
                break;
            case 4:
                waveBandTypeName = "RAMAN_C";
                break;
            case 5:
                waveBandTypeName = "RAMAN_L";
                break;
            case 6:
                waveBandTypeName = "CWDM";
                break;
            case 7:
                waveBandTypeName = "SMC";
                break;
            case 8:
                waveBandTypeName = "C96A";
                break;
            case 9:
                waveBandTypeName = "C96B";
                break;
            case 10:
                waveBandTypeName = "C192";
                break;
            case 11:
                waveBandTypeName = "GREY";
                break;
            case 12:
                waveBandTypeName = "C120";
                break;
            default:
                break;
        }
        return waveBandTypeName;
    }

    /**
     * 根据波段号和波长的奇偶性获取波长号Map
     */
    public Map getWaveLengthInfoMap(int waveBandType, int waveParity,
            int maxWaveLenNo)
    {
        // Keys are defined numbers and values are display-string prefixes. A repeated defined
        // number keeps the value of the later entry. Unlike getWaveLengthInfoList, this method has
        // no guard for code 255.
        Map waveLengthInfoMap = new HashMap();
        String waveStr;
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            // 当前波段的所有波长取出
            List waveLengthList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthList.iterator();
            // 根据不同的波长奇偶性进行过滤
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                // 获取波长号
                int waveNo = waveLengthInfo.getWaveNo();
                // Inside this switch, continue moves to the next entry of the while loop and break
                // leaves only the switch, so both end the work for the current entry. Here
                // ALL_PARITY applies maxWaveLenNo for any value and keeps wave numbers of 0 or
                // less.
                switch (waveParity)
                {
                    case ALL_PARITY:
                        if (waveNo > maxWaveLenNo)
                        {
                            continue;
                        }
                        // 获取显示波长值
                        waveStr = waveLengthInfo.getDisplayString();
                        waveLengthInfoMap.put(waveLengthInfo.getcustomizeNo(),
                                waveStr.substring(0, waveStr.indexOf(":")));
                        break;

                    case ODD_PARITY:
                        // 过滤掉偶数号波长
                        if ((waveNo % 2) == 0)
                        {
                            continue;
                        }
                        // 过滤掉超过最大波长号的波长
                        if (waveLengthInfo.getWaveNo() > maxWaveLenNo)
                        {
                            continue;
                        }
                        // 获取显示波长值
                        waveStr = waveLengthInfo.getDisplayString();
                        waveLengthInfoMap.put(waveLengthInfo.getcustomizeNo(),
                                waveStr.substring(0, waveStr.indexOf(":")));
                        break;

                    case EVEN_PARITY:
                        // 过滤掉奇数号波长
                        if ((waveLengthInfo.getWaveNo() % 2) != 0)
                        {
                            continue;
                        }
                        // 过滤掉超过最大波长号的波长
                        if (waveLengthInfo.getWaveNo() > maxWaveLenNo)
                        {
                            continue;
                        }
                        // 获取显示波长值
                        waveStr = waveLengthInfo.getDisplayString();
                        waveLengthInfoMap.put(waveLengthInfo.getcustomizeNo(),
                                waveStr.substring(0, waveStr.indexOf(":")));
                        break;

                    case ECLDMID40_PARITY:
                        //过滤掉任何40波方案中的软件避让波长21-60
                        if (((waveLengthInfo.getWaveNo() >= 1) && (waveLengthInfo.getWaveNo() <= 20))
                                || ((waveLengthInfo.getWaveNo() >= 61) && (waveLengthInfo.getWaveNo() <= maxWaveLenNo)))
                        {
                            // 获取显示波长值
                            waveStr = waveLengthInfo.getDisplayString();
                            waveLengthInfoMap.put(waveLengthInfo.getcustomizeNo(),
                                    waveStr.substring(0, waveStr.indexOf(":")));
                            continue;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return waveLengthInfoMap;
    }

    /**
     * 根据频率获取波长号
     */
    public int getWaveNoByFrequency(int waveBandType, int frequency)
    {
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            List waveLengthInfoList = waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthInfoList.iterator();
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                // Exact integer equality on the entry's base frequency; the first entry in file
                // order that matches wins, otherwise -1.
                if (waveLengthInfo.getBaseFrequency() == frequency)
                {
                    return waveLengthInfo.getWaveNo();
                }
            }
        }
        return -1;
    }

    /**
     * 根据波段号和波长号获取频率
     */
    public int getFrequencybyWaveNoBy(int waveBandType, int waveNo)
    {
        Integer waveBandTypeInteger = new Integer(waveBandType);
        if (waveLengthInfoData.containsKey(waveBandTypeInteger))
        {
            List waveLengthInfoList = waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthInfoList.iterator();
            while (iter.hasNext())
            {
                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                if (waveLengthInfo.getWaveNo() == waveNo)
                {
                    // Returns -1 for an unknown band or wave number, the same sentinel
                    // getWaveNoByFrequency uses.
                    return waveLengthInfo.getBaseFrequency();
                }
            }
        }
        return -1;
    }

    /**
     * 获取波段号获取所有波长信息
     */
    public ArrayList<TEWaveLengthInfo> getWaveInfoList(int bandType)
    {
        // Returns the list stored in the table itself, so changes made by the caller change what
        // every later lookup sees. Returns null when the band code is absent.
        return (ArrayList <TEWaveLengthInfo>) waveLengthInfoData.get(bandType);
    }

    /**
     * 根据波段号、奇偶性和最大波长号获取波长信息列表
     * 
     * @param bandType
     *            波段号
     * @param waveParity
     *            奇偶性
     * @param maxWaveLenNo
     *            最大波长号
     * @return 过滤后的波长信息列表
     */
    public List<TEWaveLengthInfo> getWaveInfoList(int bandType, int waveParity,
            int maxWaveLenNo)
    {
        List<TEWaveLengthInfo> waveInfoList = new ArrayList<TEWaveLengthInfo>();
        // 无效波段
        if (bandType == 255)
        {
            return waveInfoList;
        }
        // Unlike the other methods, the int band code is used as the key directly.
        if (waveLengthInfoData.containsKey(bandType))
        {
            // The maximum is applied before the parity switch for every mode, and whole entry
            // objects are kept rather than display strings. ALL_PARITY therefore honours any
            // maximum and keeps wave numbers of 0 or less. ECLDMID40 still ends at maxWaveLenNo,
            // because that test runs first.
            for (TEWaveLengthInfo waveInfo : waveLengthInfoData.get(bandType))
            {
                // 过滤掉超过最大波长号
                if (waveInfo.getWaveNo() > maxWaveLenNo)
                {
                    continue;
                }
                switch (waveParity)
                {
                    case ALL_PARITY:
                        waveInfoList.add(waveInfo);
                        break;
                    case ODD_PARITY:
                        // 过滤掉偶数号波长
                        if ((waveInfo.getWaveNo() % 2) != 0)
                        {
                            waveInfoList.add(waveInfo);
                        }
                        break;
                    case EVEN_PARITY:
                        // 过滤掉奇数号波长
                        if (waveInfo.getWaveNo() % 2 == 0)
                        {
                            waveInfoList.add(waveInfo);
                        }
                        break;
                    case ECLDMID40_PARITY:
                        //过滤掉避让波长
                        if (((waveInfo.getWaveNo() >= 1) && (waveInfo.getWaveNo() <= 20))
                                || (waveInfo.getWaveNo() >= 61))
                        {
                            waveInfoList.add(waveInfo);
                        }
                        break;
                    default:
                        break;
                }

            }
        }
        return waveInfoList;
    }

}
