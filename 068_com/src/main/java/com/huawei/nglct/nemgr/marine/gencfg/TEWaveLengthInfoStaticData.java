/*
 * Loads wavelength settings from an XML file under the resource path into a table keyed by numeric
 * band code, then answers lookups by band and wave number. getInstance builds one shared instance,
 * and its constructor runs the parse once, so every query reads the table filled at that moment.
 * Each lookup takes the list for one band and scans it in XML order, returning the first entry
 * whose number or customer number matches. Band names in the XML are turned into codes by
 * getWaveBandType, and getWaveBandTypeName turns codes back into short labels. remove empties the
 * table, and nothing shown refills it, so later lookups report not found.
 */
package com.huawei.nglct.nemgr.marine.gencfg;

import com.huawei.nglct.nelist.model.TEWaveLengthInfo;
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
 * 波长配置数据静态载入类
 */
public class TEWaveLengthInfoStaticData {

    /**
     * Accepted values of waveParity; any other value makes the list and map queries return an
     * empty result.
     */
    private static final int ALL_PARITY = 0;
    private static final int ODD_PARITY = 1;
    private static final int EVEN_PARITY = 2;

    /**
     * Key is the code from getWaveBandType and each value keeps the wave_info entries in document
     * order; two wave_band elements with the same code leave only the later list.
     */
    private TIntObjectHashMap <List<TEWaveLengthInfo>>  waveLengthInfoData;

    /**
     * Maps the raw band name attribute to its defined_waveband text; keyed by the string, not the
     * numeric code.
     */
    private HashMap waveBandData;

    /**
     * Created lazily in getInstance and kept for the life of the class.
     */
    private static TEWaveLengthInfoStaticData m_instance = null;

    /**
     * Relative path; the loader prefixes it with TEResourceManager.getPath() and a separator.
     */
    private static String WAVE_LENGTH_PATH = "nemgr" + File.separator + "marine"
    		+ File.separator + "conf" + File.separator + "gencfg" + File.separator + "waveinfo.xml";

    /**
     * 构造函数
     */
    private TEWaveLengthInfoStaticData() {

        // Both maps must exist before loading, because loadWaveLengthInfoData writes into them.
        waveLengthInfoData = new TIntObjectHashMap<List<TEWaveLengthInfo>>();

        waveBandData = new HashMap();

        // Parsing failures thrown here propagate out of getInstance, leaving m_instance null so
        // the next call tries again.
        loadWaveLengthInfoData();
    }

    /**
     * 得到对应的波长窗下并且定广义波号的波长字符串
     * @param waveBandType 波带类型
     * @param waveNo 定广义波号
     * @return 波长字符串
     */
    public String getWaveLengthInfo(int waveBandType, int waveNo) {

        //根据波带类型得到相应的波长信息列表
    	Integer waveBandTypeInteger = waveBandType;
        // The boxed key is unboxed for the int-keyed map; an unknown band skips the scan and
        // yields null.
        if (waveLengthInfoData.containsKey(waveBandTypeInteger)) {

        	//得到波号对应的波长信息
            List waveLengthInfoList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);

            Iterator iter = waveLengthInfoList.iterator();

            while (iter.hasNext()) {

                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();

                // Linear scan; if a wave number repeats in a band, only its first entry is ever
                // returned.
                if (waveLengthInfo.getWaveNo() == waveNo)
                    return waveLengthInfo.getWavenLength();
            }
        }

        return null;
    }

    /**
     * 得到对应的波长窗下并且定广义波号的频率字符串
     * @param waveBandType 波带类型
     * @param waveNo 定广义波号
     * @return 频率字符串
     */
    public String getFrequency(int waveBandType, int waveNo) {
    	//根据波带类型得到相应的波长信息列表
        Integer waveBandTypeInteger = waveBandType;
        // Same lookup as getWaveLengthInfo, but it returns the frequency text of the first match,
        // or null when the band or number is absent.
        if (waveLengthInfoData.containsKey(waveBandTypeInteger)) {

            //得到波号对应的波长信息
            List waveLengthInfoList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);

            Iterator iter = waveLengthInfoList.iterator();

            while (iter.hasNext()) {

                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();

                if (waveLengthInfo.getWaveNo() == waveNo)
                    return waveLengthInfo.getFrequency();
            }
        }

        return null;
    }

    /**
     * 通过定广义波号获取11位客户波号
     * @param waveBandType 波带类型
     * @param waveNo 广义波号
     * @return 11位波号
     */
    public String getCustomizeWaveNo(int waveBandType, int waveNo) {
    	Integer waveBandTypeInteger = waveBandType;
    	// Finds the first entry with this wave number and returns its customer number; null when
    	// none matches.
    	if (waveLengthInfoData.containsKey(waveBandTypeInteger)) {

            //得到广义波号对应的波长信息
    		List waveLengthInfoList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);

            Iterator iter = waveLengthInfoList.iterator();

            while (iter.hasNext()) {

                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();

                if (waveLengthInfo.getWaveNo() == waveNo)
                    return waveLengthInfo.getcustomizeNo();
            }
        }

        return null;
    }

    /**
     * 通过11位客户波号获取定广义波号
     * @param waveBandType 波带类型
     * @param custWaveNo 11位客户波号
     * @return 广义波号，找不到时返回-1
     */
    public int getWaveNoByCustNO(int waveBandType, String custWaveNo) {

    	Integer waveBandTypeInteger = waveBandType;
    	if (waveLengthInfoData.containsKey(waveBandTypeInteger)) {

            //得到客户波号对应的波长信息
    		List waveLengthInfoList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);

            Iterator iter = waveLengthInfoList.iterator();

            while (iter.hasNext()) {

                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();

                // Reverse lookup by customer number; a null custWaveNo never equals a stored
                // value, so it falls through to -1.
                if (waveLengthInfo.getcustomizeNo().equals(custWaveNo))
                    return waveLengthInfo.getWaveNo();
            }
        }

        // -1 is the not-found result, so callers must test for it before using the value as a wave
        // number.
        return -1;
    }

    /**
     * 得到对应的波长窗下并且定广义波号的波号/波长/频率字符串
     * @param waveBandType 波带类型
     * @param waveNo 定广义波号
     * @return 波号/波长/频率字符串
     */
    public String getNumberWaveLengthFrequency(int waveBandType, int waveNo) {

    	Integer waveBandTypeInteger = waveBandType;
    	if (waveLengthInfoData.containsKey(waveBandTypeInteger)) {

    		//得到广义波号对应的波长信息
    		List waveLengthInfoList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);

            Iterator iter = waveLengthInfoList.iterator();

            while (iter.hasNext()) {

                TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();

                if (waveLengthInfo.getWaveNo() == waveNo)
                    return waveLengthInfo.getcustomizeNo() + "/" + waveLengthInfo.getWavenLength() + "/" + waveLengthInfo.getFrequency();
            }
        }

        return null;
    }

    /**
     * 得到对应的波长窗和奇偶性下的波长字符串列表
     * @param waveBandType 波带类型
     * @param waveParity 波的奇偶性
     * @return 波长字符串列表
     */
    public List getWaveLengthInfoList(int waveBandType, int waveParity) {
        // Integer.MAX_VALUE disables the cutoff, since every wave number is at most that value.
        return getWaveLengthInfoList(waveBandType, waveParity, Integer.MAX_VALUE);
    }

    /**
     * 得到对应的波长窗和奇偶性下的波长字符串列表
     * @param waveBandType 波带类型
     * @param waveParity 波的奇偶性
     * @param maxWaveLenNo 通道数最大值，截掉对应的通道
     * @return 波长字符串列表
     */
    public List getWaveLengthInfoList(int waveBandType, int waveParity, int maxWaveLenNo) {

        List waveLengthInfoList = new ArrayList();

        // 无效波带
        if (waveBandType == 255)
            return waveLengthInfoList;

        Integer waveBandTypeInteger = waveBandType;
        if (waveLengthInfoData.containsKey(waveBandTypeInteger)) {

            List waveLengthList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthList.iterator();

            switch (waveParity) {
                case ALL_PARITY:
                    while (iter.hasNext()) {
                        TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                        // The cutoff is inclusive: with maxWaveLenNo 40, numbers 1 to 40 are kept
                        // and 41 is dropped.
                        if (waveLengthInfo.getWaveNo() <= maxWaveLenNo) {
	                        String waveStr = waveLengthInfo.getDisplayString();
	                        // Keeps only the text before the first colon of the display string; a
	                        // display string without a colon makes substring(0, -1) throw.
	                        waveLengthInfoList.add(waveStr.substring(0, waveStr.indexOf(":")));
                        }
                    }

                    break;

                case ODD_PARITY:
                    while (iter.hasNext()) {
                        TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                        // Odd test uses != 0, so negative odd numbers (where -3 % 2 is -1) still
                        // count as odd.
                        if (waveLengthInfo.getWaveNo() % 2 != 0 && waveLengthInfo.getWaveNo() <= maxWaveLenNo) {
	                        String waveStr = waveLengthInfo.getDisplayString();
	                        waveLengthInfoList.add(waveStr.substring(0, waveStr.indexOf(":")));
                        }
                    }

                    break;

                case EVEN_PARITY:
                    while (iter.hasNext()) {
                        TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                        if (waveLengthInfo.getWaveNo() % 2 == 0 && waveLengthInfo.getWaveNo() <= maxWaveLenNo) {
	                        String waveStr = waveLengthInfo.getDisplayString();
	                        waveLengthInfoList.add(waveStr.substring(0, waveStr.indexOf(":")));
                        }
                    }

                    break;
            }
        }
        return waveLengthInfoList;
    }

    /**
     * 清除已装载的波长信息数据
     */
    public void remove() {
        // Only the per-band entries are cleared; waveBandData keeps its contents.
        waveLengthInfoData.clear();
    }

    /**
     * 获取单例对象
     * @return 波长配置数据实例
     */
    public static synchronized TEWaveLengthInfoStaticData getInstance() {

        // The method lock makes the null check and creation one step, so concurrent first calls
        // build a single instance.
        if (m_instance == null)
            m_instance = new TEWaveLengthInfoStaticData();

        return m_instance;
    }

    /**
     * 从xml文件中装载波长信息
     */
    private void loadWaveLengthInfoData() {

        StringBuffer path = new StringBuffer(TEResourceManager.getPath()).append(File.separator).append(WAVE_LENGTH_PATH);

        // The file is read once per instance; the result is walked with plain DOM calls.
        Document doc = TEParseXMLFile.parseFile(path.toString());

        NodeList firstNodeList = doc.getChildNodes();

        // Takes the document's first child as the root; wave_band elements are read only from its
        // direct children.
        Node firstNode = firstNodeList.item(0);

        NodeList secondNodeList = firstNode.getChildNodes();

        int secondNodeCount = secondNodeList.getLength();

        for (int i = 0; i < secondNodeCount; i++) {

            Node secondNode = secondNodeList.item(i);

            // Name match ignores case; text and other nodes between elements are skipped by this
            // test.
            if (secondNode.getNodeName().equalsIgnoreCase("wave_band")) {

                // Each wave_band must carry value and defined_waveband attributes, otherwise
                // getNamedItem returns null and the load fails.
                String waveBandType = secondNode.getAttributes().getNamedItem("value").getNodeValue();
                String waveBandCustomerType = secondNode.getAttributes().getNamedItem("defined_waveband").getNodeValue();

                ArrayList<TEWaveLengthInfo> waveLengthInfoList = new ArrayList<TEWaveLengthInfo>();

                NodeList thirdNodeList = secondNode.getChildNodes();

                int thirdNodeCount = thirdNodeList.getLength();

                for (int j = 0; j < thirdNodeCount; j++) {

                    Node thirdNode = thirdNodeList.item(j);

                    if (thirdNode.getNodeName().equalsIgnoreCase("wave_info")) {

                        NamedNodeMap namedNodeMap = thirdNode.getAttributes();

                        // Every wave_info needs waveno, wavelength, frequency and definedno
                        // attributes for the same reason.
                        String waveno = namedNodeMap.getNamedItem("waveno").getNodeValue();

                        String wavelength = namedNodeMap.getNamedItem("wavelength").getNodeValue();

                        String frequency = namedNodeMap.getNamedItem("frequency").getNodeValue();

                        String customerno = namedNodeMap.getNamedItem("definedno").getNodeValue();

                        // waveno must be a decimal integer; otherwise parseInt throws
                        // NumberFormatException and the whole load stops.
                        TEWaveLengthInfo waveLengthInfo = new TEWaveLengthInfo(Integer.parseInt(waveno), wavelength, frequency, customerno);

                        waveLengthInfoList.add(waveLengthInfo);
                    }
                }

                // An unrecognized band name maps to -1, so all such bands share key -1 and the
                // last one read wins.
                waveLengthInfoData.put( getWaveBandType(waveBandType), waveLengthInfoList);

                waveBandData.put(waveBandType, waveBandCustomerType);
            }
        }
    }

    /**
     * 根据波带类型名称得到波带类型值(XML中指定的字符串和数字映射关系)
     * @param waveBandTypeName
     * @return 波带类型数值
     */
    private int getWaveBandType(String waveBandTypeName) {

        // Matching ignores case, so "c_band" and "C_BAND" both give code 1.
        if ("C_BANDL_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 0;
        } else if ("C_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 1;
        } else if ("L_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 2;
        } else if ("C32_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 3;
        } else if ("RAMAN_C_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 4;
        } else if ("RAMAN_L_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 5;
        } else if ("CWDM_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 6;
        } else if ("SMC_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 7;
        } else if ("C96A_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 8;
        } else if ("C96B_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 9;
        } else if ("C192_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 10;
        } else if ("INVALIDATE_BAND".equalsIgnoreCase(waveBandTypeName)) {

            return 255;
        }

        // -1 marks a name not in this list.
        return -1;
    }

    /**
     * 根据波带类型值取得波带类型名称
     * @param bandNo 波带类型数值
     * @return 波带类型名
     */
    public static String getWaveBandTypeName(int bandNo) {
        // Codes without a case, including 255, return the empty string.
        String waveBandTypeName = "";

        switch (bandNo) {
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

            default:
                break;
        }

        return waveBandTypeName;
    }

    /**
     * 得到对应的波长窗和奇偶性下客户波号到波长字符串的映射
     * @param waveBandType 波带类型
     * @param waveParity 波的奇偶性
     * @param maxWaveLenNo 通道数最大值，截掉对应的通道
     * @return 客户波号到波长字符串的映射
     */
    public Map getWaveLengthInfoMap(int waveBandType, int waveParity, int maxWaveLenNo) {

    	// Keyed by customer number, so a repeated customer number keeps the entry that comes later
    	// in the list.
    	Map waveLengthInfoMap = new HashMap();

        Integer waveBandTypeInteger = waveBandType;
        // Unlike getWaveLengthInfoList, band 255 is not returned early, so anything loaded under
        // 255 is mapped.
        if (waveLengthInfoData.containsKey(waveBandTypeInteger)) {

            List waveLengthList = (ArrayList) waveLengthInfoData.get(waveBandTypeInteger);
            Iterator iter = waveLengthList.iterator();
            while (iter.hasNext()) {
            	TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo) iter.next();
                int waveNo = waveLengthInfo.getWaveNo();

                // Parity is tested per entry inside the loop; an unknown parity hits default for
                // each entry and the map stays empty.
                switch (waveParity) {
	                case ALL_PARITY:
	                	if (waveNo <= maxWaveLenNo) {
	                        String waveStr = waveLengthInfo.getDisplayString();
	                        waveLengthInfoMap.put(waveLengthInfo.getcustomizeNo(), waveStr.substring(0, waveStr.indexOf(":")));
	                    }
	                    break;
	                case ODD_PARITY:
	                	// Same inclusive cutoff and colon-based trimming as the list variant.
	                	if (waveNo % 2 != 0 && waveLengthInfo.getWaveNo() <= maxWaveLenNo) {
	                        String waveStr = waveLengthInfo.getDisplayString();
	                        waveLengthInfoMap.put(waveLengthInfo.getcustomizeNo(), waveStr.substring(0, waveStr.indexOf(":")));
	                    }
	                    break;
	                case EVEN_PARITY:
	                	if (waveLengthInfo.getWaveNo() % 2 == 0 && waveLengthInfo.getWaveNo() <= maxWaveLenNo) {
	                        String waveStr = waveLengthInfo.getDisplayString();
	                        waveLengthInfoMap.put(waveLengthInfo.getcustomizeNo(), waveStr.substring(0, waveStr.indexOf(":")));
	                    }
	                    break;
	                default:
	                	break;
                }
            }
        }
        return waveLengthInfoMap;
    }
}
