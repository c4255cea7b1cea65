/*
 * Loads OXC board port definitions, the bands each board type may use and the parity of each
 * board/band pair from two XML files in the OSGi bundle, and keeps them in static concurrent maps
 * that are filled when the lazily created singleton is first built. The instance lookups only read
 * those maps, while addBoardInfo merges more ports into the same board map at run time; because
 * the constructor's load puts entries by board type, a board added before the first getInstance
 * call is replaced by the file's entry for that type. The static helpers are separate from that
 * state: they pick a query command from the attributes a board supports, build a slot display
 * name, map band type numbers to names and format a wavelength either as a gridless frequency with
 * half width or as band, wave number and frequency.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * [OXC的通用类]
 *
 */
public class TEWDMOXCCommon
{
    /**实例对象*/
    private static TEWDMOXCCommon INSTANCE = null;
    /**静态数据*/
    private static TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
    /** 标准带宽 */
    public static String STND_BANDWIDTH = "50000";

    /**逗号*/
    private static final String QUTOE = ",";
    /** 保存OXC板信息 */
    private static Map<Integer, TEWDMOXCBoardInfoBean> oxcBoardMap = new ConcurrentHashMap<Integer, TEWDMOXCBoardInfoBean>();
    /** 保存board对应可供使用的band */
    private static Map<Integer, List<String>> workBandMap = new ConcurrentHashMap<Integer, List<String>>();
    /**保存板卡类型和波段对应的奇偶性*/
    private static Map<String, Integer> bandParityMap = new ConcurrentHashMap<String, Integer>();
    /**默认频率*/
    private static int DEFAULT_WAVENO = 196100000;
    /**带宽50G*/
    private static int BANDWIDRHS_50GHZ = 50000;
    /**带宽75G*/
    private static int BANDWIDRHS_75GHZ = 75000;
    /**C120波段类型*/
    private static final int BAND_C120_TYPE = 12;
    /**
     * Title:构造函数
     * Discription:加载OXC板信息、板卡可用波段及波段奇偶性
     */
    private TEWDMOXCCommon()
    {
        // OXC板配置文件路径
        String WDM_OXC_BOARD_PATH = "nemgr" + File.separator + "ngwdm" + File.separator + "conf" + File.separator
            + "oxc" + File.separator + "oxcboard.xml";
        // The same workbandbyboard.xml is parsed twice, once for the band lists and once for the
        // parities, so the two maps are filled independently from one file.
        final String WORK_BAND_BY_BOARD_PATH = "nemgr" + File.separator + "ngwdm" + File.separator + "conf"
            + File.separator + "oxc" + File.separator + "workbandbyboard.xml";
        // Each loader catches its own parse failure and returns after logging, so one unreadable
        // file leaves only its own map empty while the others still load.
        initOXCBoardMap(WDM_OXC_BOARD_PATH);
        initWorkBandMap(WORK_BAND_BY_BOARD_PATH);
        initBandParity(WORK_BAND_BY_BOARD_PATH);
    }

    /**
     * Title:获取实例对象
     * Description:获取单例对象
     * 
     * @return 实例对象
     */
    public synchronized static TEWDMOXCCommon getInstance()
    {
        // Being synchronized guarantees the constructor, and with it the XML loading, runs once;
        // callers that need the maps filled must reach them through this method first.
        if (null == INSTANCE)
        {
            INSTANCE = new TEWDMOXCCommon();
        }
        return INSTANCE;
    }

    /**
     * Title:获取OXC板信息
     * Description:返回板卡类型与OXC板信息的对应表
     * 
     * @return map 板卡类型-OXC板信息对
     */
    public Map<Integer, TEWDMOXCBoardInfoBean> getOxcBoardMap()
    {
        // The shared static map itself is returned, so anything a caller puts or removes is seen
        // by every other user of this class.
        return oxcBoardMap;
    }

    /**
     * Title: addBoardInfo
     * Description:增加OXC板信息，已存在时合并端口
     * 
     * @param cpType 板卡类型
     * @param boardInfoBean 板卡信息
     */
    public synchronized static void addBoardInfo(int cpType, TEWDMOXCBoardInfoBean boardInfoBean)
    {
        // 查询已有板卡信息，不存在则新增，存在则合并端口
        TEWDMOXCBoardInfoBean oTEOXCBoardInfo = oxcBoardMap.get(cpType);
        // For a new board type the caller's bean is stored as is, so later merges for that type
        // modify that same object.
        if (null == oTEOXCBoardInfo)
        {
            boardInfoBean.sortPortList();
            oxcBoardMap.put(cpType, boardInfoBean);
        }
        else
        {
            // Ports of the incoming bean are appended to the stored bean and the lists are sorted
            // again after both loops.
            for (String snkPort : boardInfoBean.getSnkPortList())
            {
                oTEOXCBoardInfo.addSnkPortList(snkPort);
            }
            for (String srcPort : boardInfoBean.getSrcPortList())
            {
                oTEOXCBoardInfo.addSrcPortList(srcPort);
            }
            oTEOXCBoardInfo.sortPortList();
        }
    }
    
    /**
     * Title: getWorkBandList
     * Description:根据板卡类型获取波段信息
     * 
     * @param boardType 板卡类型
     * @return 返回值
     */
    public List<String> getWorkBandList(int boardType)
    {
    	// For a known board type the cached list itself is returned; an unknown type gets a fresh
    	// empty list, so callers can iterate without a null check.
    	if(null==workBandMap)
    	{
    		return null;
    	}
    	if(null!=workBandMap.get(boardType))
    	{
    		return workBandMap.get(boardType);
    	}
    	else
    	{
    		return new ArrayList<String>();
    	}
    }
    
    /**
     * Title: getBandParity
     * Description:根据板卡类型，获取波段的奇偶性
     * 
     * @param boardType 板卡类型
     * @param bandId 波段ID
     * @return 返回值
     */
    public int getBandParity(int boardType,int bandId)
    {
    	if(null==bandParityMap)
    	{
    		return 0;
    	}
    	// The key matches the format written by initBandParity, e.g. board type 12 and band 3 give
    	// "12,3".
    	String boardBandIdStr = boardType + QUTOE + bandId;
    	if(null!=bandParityMap.get(boardBandIdStr))
    	{
    		return bandParityMap.get(boardBandIdStr);
    	}
    	else
    	{
    		// A missing pair yields 0, which is also a value the file can hold, so a caller cannot
    		// tell an unknown pair from a stored parity of 0.
    		return 0;
    	}
    }
 

    /**
     * Title: initOXCBoardMap
     * Description:初始化OXC板信息
     */
    private void initOXCBoardMap(String oxcBoardPath)
    {
        Bundle bundle = null;
        Document doc = null;
        // The bundle that loaded this class is used to resolve the relative configuration path.
        bundle = FrameworkUtil.getBundle(TEWDMOXCCommon.class);
        try
        {
            doc = TEParseXMLFile.parseFile(bundle, oxcBoardPath);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
            // On a parse exception the map keeps whatever it already holds, which is nothing on
            // the first load.
            return;
        }
        if (doc != null)
        {
            // The first child of the document is taken as the root, and children are matched by
            // case-insensitive node name, so text and comment nodes are skipped because their
            // names never match.
            NodeList firstnl = doc.getChildNodes();
            Node firstn = firstnl.item(0);

            NodeList twnl = firstn.getChildNodes();
            int twlen = twnl.getLength();

            for (int j = 0; j < twlen; j++)
            {
                Node thirdN = twnl.item(j);
                if (thirdN.getNodeName().equalsIgnoreCase("board_type"))
                {
                	TEWDMOXCBoardInfoBean oxcBoardInfoBean = new TEWDMOXCBoardInfoBean();
                	
                    // The value attribute is read outside the try block, so a board_type without
                    // it or with a non-numeric value throws from the constructor.
                    String boardType = thirdN.getAttributes().getNamedItem("value").getNodeValue();
                    oxcBoardInfoBean.setBoardType(Integer.parseInt(boardType));

                    NodeList foruCnl = thirdN.getChildNodes();
                    int foruClen = foruCnl.getLength();

                    for (int k = 0; k < foruClen; k++)
                    {
                        Node fourN = foruCnl.item(k);
                        // Ports under input_port go to the source list and ports under output_port
                        // go to the sink list.
                        if (fourN.getNodeName().equalsIgnoreCase("input_port"))
                        {
                            NodeList fiveNl = fourN.getChildNodes();
                            int fiveNlen = fiveNl.getLength();
                            for (int l = 0; l < fiveNlen; l++)
                            {
                                Node fiveN = fiveNl.item(l);
                                if (fiveN.getNodeName().equalsIgnoreCase("port"))
                                {
                                    String portName = fiveN.getAttributes().getNamedItem("value").getNodeValue();
                                    oxcBoardInfoBean.addSrcPortList(portName);
                                }
                            }
                        }
                        else if (fourN.getNodeName().equalsIgnoreCase("output_port"))
                        {
                            NodeList fiveNl = fourN.getChildNodes();
                            int fiveNlen = fiveNl.getLength();
                            for (int l = 0; l < fiveNlen; l++)
                            {
                                Node fiveN = fiveNl.item(l);
                                if (fiveN.getNodeName().equalsIgnoreCase("port"))
                                {
                                    String portName = fiveN.getAttributes().getNamedItem("value").getNodeValue();
                                    oxcBoardInfoBean.addSnkPortList(portName);
                                }
                            }
                        }
                    }
                    oxcBoardInfoBean.sortPortList();
                    // A later board_type element with the same value replaces the earlier bean
                    // rather than merging ports as addBoardInfo does.
                    oxcBoardMap.put(Integer.valueOf(boardType), oxcBoardInfoBean);
                }
            }
        }
    }
    
    /**
     * Title: getFindWaveBandCmd
     * Description:返回获取波段类型的命令字
     * 
     * @param neid neid
     * @param boardtype boardtype
     * @param workType workType
     * @return 返回命令字
     */
    public static String getFindWaveBandCmd(int neid, int boardtype, int workType)
    {
        String cmd = "";
        // Attributes are tested in a fixed order and the first supported one decides the command;
        // when none is supported the empty string is returned.
        if (TEGenCfgDataMgr.getInstance()
            .isSupportAttr(neid, boardtype, workType, "W32BRD_ATTR_CFGWORKBAND"))
        {
            cmd = "NSCMD_CFG_GET_WORKBAND_LOG";
        }
        else if (TEGenCfgDataMgr.getInstance()
            .isSupportAttr(neid, boardtype, workType, "W32BRD_ATTR_CFGWDMTYPE"))
        {
            cmd = "NSCMD_CFG_GET_WAVELEN_LOG";
        }
        else if (TEGenCfgDataMgr.getInstance()
            .isSupportAttr(neid, boardtype, workType, "W32BRD_ATTR_CFGUPDOWNWDMTYPE"))
        {
            cmd = "NSCMD_CFG_GET_MDWAVE_LOG";
        }
        else if (TEGenCfgDataMgr.getInstance()
            .isSupportAttr(neid, boardtype, workType, "W32BRD_ATTR_MDBANDLOG"))
        {
            cmd = "NSCMD_CFG_GET_MDBANDWAVE_LOG";
        }

        return cmd;

    }

    /**
     * Title: initWorkBandMap
     * Description:初始化板卡可用波段信息
     */
    private void initWorkBandMap(String workBandBoardPath)
    {
        List<String> workbandList;
        Bundle bundle = null;
        Document doc = null;
        bundle = FrameworkUtil.getBundle(TEWDMOXCCommon.class);
        try
        {
            doc = TEParseXMLFile.parseFile(bundle, workBandBoardPath);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
            return;
        }
        if (doc != null)
        {
            NodeList firstnl = doc.getChildNodes();
            Node firstn = firstnl.item(0);

            NodeList secondNl = firstn.getChildNodes();
            int secondCount = secondNl.getLength();

            for (int i = 0; i < secondCount; i++)
            {
            	// A new list is made for every child node, but only those of board elements are
            	// stored.
            	workbandList = new ArrayList<String>();
                Node oSecondNode = secondNl.item(i);
                if (oSecondNode.getNodeName().equalsIgnoreCase("board"))
                {
                    int type = Integer.parseInt(oSecondNode.getAttributes().getNamedItem("type").getNodeValue());
                    NodeList twnl = oSecondNode.getChildNodes();
                    int twlen = twnl.getLength();

                    for (int j = 0; j < twlen; j++)
                    {
                        Node thirdN = twnl.item(j);
                        if (thirdN.getNodeName().equalsIgnoreCase("band"))
                        {
                            String bandId = thirdN.getAttributes().getNamedItem("id").getNodeValue();                            
                            workbandList.add(bandId);
                         }
                    }
                    //缓存band信息
                    workBandMap.put(new Integer(type),workbandList);
                }
            }
        }
    }
    
    /**
     * Title: initBandParity
     * Description:初始化板卡类型和波段对应的奇偶性
     */
    private void initBandParity(String workBandBoardPath)
    {
        int parity = 0;
        Bundle bundle = null;
        Document doc = null;
        bundle = FrameworkUtil.getBundle(TEWDMOXCCommon.class);
        try
        {
            doc = TEParseXMLFile.parseFile(bundle, workBandBoardPath);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
            return;
        }
        if (doc != null)
        {
            NodeList firstnl = doc.getChildNodes();
            Node firstn = firstnl.item(0);

            NodeList secondNl = firstn.getChildNodes();
            int secondCount = secondNl.getLength();

            for (int i = 0; i < secondCount; i++)
            {
                Node oSecondNode = secondNl.item(i);
                if (oSecondNode.getNodeName().equalsIgnoreCase("board"))
                {
                    int type = Integer.parseInt(oSecondNode.getAttributes().getNamedItem("type").getNodeValue());
                    NodeList twnl = oSecondNode.getChildNodes();
                    int twlen = twnl.getLength();

                    for (int j = 0; j < twlen; j++)
                    {
                        Node thirdN = twnl.item(j);
                        if (thirdN.getNodeName().equalsIgnoreCase("band"))
                        {
                            // Every band element must carry both id and parity attributes; a
                            // missing or non-numeric one throws out of the constructor.
                            int waveBandId = Integer.parseInt(thirdN.getAttributes().getNamedItem("id").getNodeValue());
                            parity = Integer.parseInt(thirdN.getAttributes().getNamedItem("parity").getNodeValue());                            
                            // The key is the board type and band id joined by a comma, the same
                            // form getBandParity builds for its lookup.
                            bandParityMap.put(type + QUTOE + waveBandId, parity);
                         }
                    }
                }
            }
        }
    }
    
    /**
     * Title: getName
     * Description:根据子架名、槽位和板卡类型名生成显示名称
     * 
     * @param neid 网元id
     * @param slotid 槽位
     * @param srcBdTypeName 板卡类型名
     * @return info String
     */
    public static String getName(int neid, int slotid, String srcBdTypeName)
    {
        String srName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        String info = "";
        // With no subrack name the raw slot number is used, e.g. slot 5 and type name "X" give
        // "5-X"; otherwise the name, the slot id within the subrack and the type name are joined
        // by dashes.
        if (!srName.equals(""))
        {
            info = srName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + srcBdTypeName;
        }
        else
        {
            info = slotid + "-" + srcBdTypeName;
        }
        return info;
    }

    /**
     * Title: getBandName
     * Description:根据不同的波段获得波段名称
     * 
     * @param bandType bandType
     * @return bandName 波段名称
     */
    public static String getBandName(int bandType)
    {
        String bandName = "";
        // Type 11 and any other unlisted value give an empty name, and type 12 shares the name "C"
        // with type 1.
        switch (bandType)
        {
            case 0:
            {
                bandName = "C+L";
                break;
            }
            case 1:
            {
                bandName = "C";
                break;
            }
            case 2:
            {
                bandName = "L";
                break;
            }
            case 3:
            {
                bandName = "C32";
                break;
            }
            case 4:
            {
                bandName = "RAMAN_C";
                break;
            }
            case 5:
            {
                bandName = "RAMAN_L";
                break;
            }
            case 6:
            {
                bandName = "CWDM";
                break;
            }
            case 7:
            {
                bandName = "SMC";
                break;
            }
            case 8:
            {
                bandName = "C96A";
                break;
            }
            case 9:
            {
                bandName = "C96B";
                break;
            }
            case 10:
            {
                bandName = "C192";
                break;
            }
            case BAND_C120_TYPE:
            {
                bandName = "C";
                break;
            }
            default:
        }
        return bandName;
    }

    /**
     * Title: getGridLessShowWavelenth
     * 
     * @param bandType 波段类型
     * @param waveFreq 中心频率
     * @param bandWidth 带宽
     * @param waveNo 传统的波长号
     * @return String
     */
    public static String getGridLessShowWavelenth(int bandType, int waveFreq, int bandWidth, int waveNo)
    {
        StringBuffer sb = new StringBuffer();
        // 波长号为-1且频率或带宽非默认值时表示gridless模式
        if ((waveNo == -1) && ((waveFreq != DEFAULT_WAVENO) || (bandWidth != BANDWIDRHS_50GHZ)))
        {
            // The frequency is scaled by 100000 and its first three digits become the THz part,
            // e.g. 193125000 gives "19312500000000", hence "193.12500".
            long waveFreqRel = waveFreq * 100000L;
            String waveFreqStr = String.valueOf(waveFreqRel);
            // Fewer than eight digits means the frequency was below 100, e.g. 50 gives "5000000",
            // and then the raw number is returned without units.
            if (waveFreqStr.length() < 8)
            {
                return String.valueOf(waveFreq);
            }
            String waveFreqThzFt = waveFreqStr.substring(0, 3);
            String waveFreqThzBf = waveFreqStr.substring(3, 8);   
            String waveFreqThz=waveFreqThzFt+"."+waveFreqThzBf;
            sb.append(waveFreqThz);
            sb.append("THz");
            sb.append("+-");
            // Half the width is shown in GHz by dividing by 2000, e.g. 62500 gives 31.25, so the
            // result reads "193.12500THz+-31.25GHz".
            float waveWidth = bandWidth/2000f;
            sb.append(waveWidth);
            sb.append("GHz");
        }
        else
        {
            // 格式: [波段名]/[波长号]/[中心频率]THz，75G带宽时追加+-37.5GHz
            sb.append(getBandName(bandType));
            sb.append("/");
            sb.append(waveNo);
            sb.append("/");
            String freqValue = "";
            // A width of 50000 looks up the frequency for the given band type, while 75000 always
            // uses the band-12 table; any other width leaves the frequency empty, e.g. band 1,
            // wave 3 gives "C/3/THz".
            if (bandWidth == BANDWIDRHS_50GHZ)
            {
                freqValue = waveLeninfo.getFrequency(bandType, waveNo);
            }
            else if(bandWidth == BANDWIDRHS_75GHZ)
            {
                freqValue = waveLeninfo.getFrequency(BAND_C120_TYPE, waveNo); 
            }
            sb.append(freqValue);
            sb.append("THz");
            // Only the 75000 width gets a half-width suffix, and it is fixed text rather than
            // being computed from the width as in the gridless branch.
            if (bandWidth == BANDWIDRHS_75GHZ)
            {
                sb.append("+-");
                // 37.5GHz 是 75GHz 带宽的一半
                sb.append("37.5GHz");
            }
        }
        // Both branches end here, so every result other than the short raw-frequency case comes
        // from this buffer.
        return sb.toString();

    }


}
