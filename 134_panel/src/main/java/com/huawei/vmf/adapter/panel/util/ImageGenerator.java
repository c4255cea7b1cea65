/*
 * Rebuilds the device panel's board, alarm-light, port-light and dashed-frame images by
 * recolouring template GIFs with a configured palette. A palette string holds one board colour and
 * five alarm colours. It is validated, turned into a map keyed "boardColor" and "alarmlight1" to
 * "alarmlight5", and each generate step reads that map to recolour its templates through
 * ImageHelper. Every call runs under one lock, and the last accepted string is kept in
 * defaultColor so later default or null calls reuse it.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.common.common.VmfCommonContants;

import java.awt.Color;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 图片生成，通过设定单板和告警颜色重新生成和告警灯单板相关的图片
 * 
 */
public class ImageGenerator
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ImageGenerator.class);
    
    // 默认的单板和告警灯颜色配置
    private static String defaultColor = "64DC8C,FF1919:FF9600:FFFF64:32C8FF:00FA00";
    
    /**
     * Guards both defaultColor and the whole regeneration, so two callers never rewrite the same
     * output files at once. defaultColor is not final and is reassigned on each accepted palette.
     */
    private static final Object DEFAULT_COLOR_LOCK = new Object();
    
    // 默认的单板正常颜色
    private static final String BOARD_NORMAL_COLOR = "#64DC8C";
    
    // 默认的一级告警颜色
    private static final String ALARM1_COLOR = "#FF1919";
    
    // 默认的二级告警颜色
    private static final String ALARM2_COLOR = "#FF9600";
    
    // 默认的三级告警颜色
    private static final String ALARM3_COLOR = "#FFFF64";
    
    // 默认的四级告警颜色
    private static final String ALARM4_COLOR = "#32C8FF";
    
    // 默认的告警正常时颜色
    private static final String ALARM_NORMALCOLOR = "#00FA00";
    
    // 单板正常时颜色值
    private static final String BOARD_NORMAL = "boardColor";
    
    // 告警灯1的颜色值
    private static final String ALARM1 = "alarmlight1";
    
    // 告警灯2的颜色值
    private static final String ALARM2 = "alarmlight2";
    
    // 告警灯3的颜色值
    private static final String ALARM3 = "alarmlight3";
    
    // 告警灯4的颜色值
    private static final String ALARM4 = "alarmlight4";
    
    // 告警灯5的颜色值
    private static final String ALARM_NORMAL = "alarmlight5";
    
    // 单板和告警灯的颜色分隔符
    private static final String NORMAL_BOARD_SEPRATOR = ",";
    
    // 告警灯颜色分隔符
    private static final String ALARM_COLOR_SEPRATOR = ":";
    
    // 配置文件路径CONFIG_FILES
    private static final String CONFIG_FILES = "config_files";
    
    // 公共图片COMMON_IMAGE
    private static final String COMMON_IMAGE = "common_image";
    
    // 告警灯的图片
    private static final String ALARM_LIGHT = "alarmlight";
    
    // gif图片后缀名
    private static final String GIF_FORMAT = ".gif";
    
    // 配置文件路径
    private static String configResPath = VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator + "devicepanel" + File.separator;
    
    /**
     * 生成默认的单板和告警灯图片
     * 单板颜色64DC8C，一级告警FF1919，二级告警FF9600，三级告警FFFF64，四级告警32C8FF，正常告警00FA00
     */
    public static void generateDefaultImages()
    {
        // generateImages takes the same lock again; Java monitors are reentrant, so the nested
        // acquire does not block.
        synchronized (DEFAULT_COLOR_LOCK)
        {
            // Passing true skips validation. defaultColor holds the last accepted palette, not
            // necessarily the initial one, so this regenerates from whatever was last accepted. A
            // malformed value would still fall back to the built-in constants inside getColorMap.
            generateImages(defaultColor, true);
        }        
    }
    
    /**
     * 设置单板颜色和告警灯颜色，并生成图片
     * @param colorString 设定的颜色，单板和告警灯的颜色用,分割，第一个为单板颜色，第二个为告警灯颜色，告警灯的颜色用：隔开
     */
    public static void generateImages(String colorString)
    {
        // The public path always validates. Malformed input leaves both the images and
        // defaultColor untouched.
        generateImages(colorString, false);
    }
    
    /**
     * 设置单板颜色和告警灯颜色，并生成图片
     * @param colorString 设定的颜色，单板和告警灯的颜色用,分割，第一个为单板颜色，第二个为告警灯颜色，告警灯的颜色用：隔开
     */
    private static void generateImages(String colorString, boolean isGenenrateDefault)
    {
        LOGGER.debug("colorString : " + colorString + " isGenenrateDefault : " + isGenenrateDefault);
        // The lock is held for the full read-validate-store-generate sequence, so defaultColor and
        // the files on disk always come from the same palette.
        synchronized (DEFAULT_COLOR_LOCK)
        {
            // 不为空，采用设置的颜色
            String colorStr = (null == colorString) ? defaultColor : colorString;
            
            // 设置不合法，不需要重新生成图片
            if (!isGenenrateDefault && !validate(colorStr))
            {
                // Returns before defaultColor is overwritten, so a bad string cannot replace the
                // remembered palette.
                return;                
            }
            
            // Stored before the files are written, so it is kept even if an image write later
            // fails; a later null argument or default call then reuses it.
            defaultColor = colorStr;
            
            // Example: "64DC8C,FF1919:FF9600:FFFF64:32C8FF:00FA00" gives boardColor=#64DC8C,
            // alarmlight1=#FF1919, alarmlight2=#FF9600, alarmlight3=#FFFF64, alarmlight4=#32C8FF
            // and alarmlight5=#00FA00.
            Map<String, String> colorMap = getColorMap(colorStr);
            
            //  生成单板图片
            generateBoardImage(colorMap);
            
            // 生成告警灯图片
            generateAlarmLight(colorMap);
            
            // 生成告警灯、单元指示灯、还有虚线框图片
            generateOtherImage(colorMap);
        }
        
    }
    
    // 生成单板图片
    private static void generateBoardImage(Map<String, String> colorMap)
    {
        // 获取单板的基准图片
        String souceFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "slot_8090_MPU.gif";
        
        // Output goes to a separate "_normal" file, so the template stays unchanged and
        // regeneration can be repeated.
        String desFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "slot_8090_MPU_normal.gif";
        
        // Map values already carry the leading '#', which Color.decode needs to read them as hex.
        Color boardNormalColor = Color.decode(colorMap.get(BOARD_NORMAL));
        
        // The three-argument overload recolours with a fixed filter colour set inside ImageHelper
        // and saves as GIF.
        ImageHelper.generateImage(souceFileName, desFileName, boardNormalColor);
    }
    
    /**
     * 生成告警灯图片
     * @param colorMap 颜色配置
     */
    private static void generateAlarmLight(Map<String, String> colorMap)
    {
        
        // One template serves all five alarm lights; only the colour differs.
        String alarmSouceFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + ALARM_LIGHT + GIF_FORMAT;
        
        // 为各级告警灯生成图片
        for (int i = 1; i <= 5; i++)
        {
            // For example, i=3 writes alarmlight3.gif using the alarmlight3 colour.
            String alarmImageName = ALARM_LIGHT + i + GIF_FORMAT;
            String alarmDesFileName = configResPath + CONFIG_FILES + File.separator
                    + COMMON_IMAGE + File.separator + alarmImageName;            
            // ALARM_LIGHT + i rebuilds the map keys ALARM1 to ALARM_NORMAL
            // ("alarmlight1".."alarmlight5"), so i=5 picks the normal colour. Renaming those
            // constants would break this lookup.
            Color imageColor = Color.decode(colorMap.get(ALARM_LIGHT + i));            
            // Only template pixels whose RGB exactly equals the filter colour are repainted; all
            // other pixels keep their values.
            ImageHelper.generateImage(alarmSouceFileName, alarmDesFileName, imageColor, new Color(0, 255, 0, 255));
        }       
    }
    
    /**
     * 生成单元指示灯图片
     * @param colorMap 颜色配置
     */
    private static void generateOtherImage(Map<String, String> colorMap)
    {
        // 以太网接口灯
        String ethSouceFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "port_ETH_M_souce.gif"; 
        
        // 为各级的以太网灯生成图片
        for (int i = 1; i <= 4; i++)
        {
            // The loop stops at 4, covering the four alarm levels. The normal state is written
            // below to port_ETH_M.gif with the fifth colour.
            String ethImageName = "port_ETH_M_alarm" + i + GIF_FORMAT;
            String ethDesFileName = configResPath + CONFIG_FILES + File.separator
                    + COMMON_IMAGE + File.separator + ethImageName;            
            Color imageColor = Color.decode(colorMap.get(ALARM_LIGHT + i));            
            ImageHelper.generateImage(ethSouceFileName, ethDesFileName, imageColor, new Color(0, 255, 0, 255));
        }       
        
        // 正常态颜色
        String ethDesFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "port_ETH_M.gif";            
        // ALARM_NORMAL equals ALARM_LIGHT + 5, so this uses the same colour as alarmlight5.gif.
        Color imageColor = Color.decode(colorMap.get(ALARM_NORMAL));            
        ImageHelper.generateImage(ethSouceFileName, ethDesFileName, imageColor, new Color(0, 255, 0, 255));
        
        // POS接口灯
        String posSouceFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "port_POS_M_souce.gif"; 
        
        // 为各级的POS灯生成图片
        for (int i = 1; i <= 4; i++)
        {
            // Same scheme as the Ethernet light: four alarm files from the POS template, then the
            // normal file.
            String posImageName = "port_POS_M_alarm" + i + GIF_FORMAT;
            String posDesFileName = configResPath + CONFIG_FILES + File.separator
                    + COMMON_IMAGE + File.separator + posImageName;            
            Color tempColor = Color.decode(colorMap.get(ALARM_LIGHT + i));            
            ImageHelper.generateImage(posSouceFileName, posDesFileName, tempColor, new Color(0, 255, 0, 255));
        }       
        
        // 正常态颜色
        String posDesFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "port_POS_M.gif";            
        // The POS normal file uses the fifth (normal) colour, like the Ethernet one.
        Color posColor = Color.decode(colorMap.get(ALARM_NORMAL));            
        ImageHelper.generateImage(posSouceFileName, posDesFileName, posColor, new Color(0, 255, 0, 255));
        
        // OFCA
        String ofcaSouceFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "PORT_OFCA_test.gif"; 
        
        // 为各级的ofca灯生成图片
        for (int i = 1; i <= 4; i++)
        {
            String ofcaImageName = "PORT_OFCA_alarm" + i + GIF_FORMAT;
            String ofcaDesFileName = configResPath + CONFIG_FILES + File.separator
                    + COMMON_IMAGE + File.separator + ofcaImageName;            
            Color tempColor = Color.decode(colorMap.get(ALARM_LIGHT + i));            
            // The OFCA template is recoloured from a different filter colour than the ETH and POS
            // templates.
            ImageHelper.generateImage(ofcaSouceFileName, ofcaDesFileName, tempColor, new Color(180, 180, 180, 255));
        }       
        
        // OFCA 正常态颜色
        String ofcaDesFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "PORT_OFCA" + GIF_FORMAT;            
        // The OFCA normal image uses the fifth colour and the same OFCA filter colour.
        Color ofcaColor = Color.decode(colorMap.get(ALARM_NORMAL));            
        ImageHelper.generateImage(ofcaSouceFileName, ofcaDesFileName, ofcaColor, new Color(180, 180, 180, 255));
        
        // 虚线框
        String rectangleSource = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "rectangle" + GIF_FORMAT;
        
        // Frames run to 5 and so include a normal-state frame, rectangle5.gif, unlike the port
        // lights.
        for (int i = 1; i <= 5; i++)
        {
            String recImageName = "rectangle" + i + GIF_FORMAT;
            String recDesFileName = configResPath + CONFIG_FILES + File.separator
                    + COMMON_IMAGE + File.separator + recImageName;            
            Color recColor = Color.decode(colorMap.get(ALARM_LIGHT + i));            
            ImageHelper.generateImage(rectangleSource, recDesFileName, recColor, new Color(204,204,204,255));
        }
        
        // 单板的虚线框，颜色和单板颜色保持一致
        String recBoardDesFileName = configResPath + CONFIG_FILES + File.separator
                + COMMON_IMAGE + File.separator + "rectangleboard" + GIF_FORMAT;            
        // Uses the board colour rather than an alarm colour, so the board frame matches the
        // generated board image.
        Color recColor = Color.decode(colorMap.get(BOARD_NORMAL));            
        ImageHelper.generateImage(rectangleSource, recBoardDesFileName, recColor, new Color(204,204,204,255));
    }
    
    /**
     * 通过配置的颜色获取单板的颜色，和告警灯无关
     * @param colorString 颜色配置
     * @return 单板颜色
     */
    public static String getBoardNormalColor(String colorString)
    {
        // Null or malformed input returns the built-in board colour, not the remembered
        // defaultColor.
        if (!validate(colorString))
        {
            return BOARD_NORMAL_COLOR;       
        }
        
     // 单板和告警灯的颜色分割
        String[] colorArray = colorString.split(NORMAL_BOARD_SEPRATOR);
        // After a successful validate the split always has two parts.
        if (2 == colorArray.length)        
        {
            // The '#' is added back, so "64DC8C,..." returns "#64DC8C".
            return "#" + colorArray[0];
        }
        
        return BOARD_NORMAL_COLOR;
    }
    
    /**
     * 判断字符串的合法性
     * @param colorString 需要检查合法性的颜色字符串
     * @return true or false
     */
    private static boolean validate(String colorString)
    {
        // Checks the shape: exactly one ',' and exactly five ':'-separated alarm parts, and that
        // every part decodes as a color.
        if (null == colorString)
        {
            return false;
        }
        
     // 单板和告警灯的颜色分割
        String[] colorArray = colorString.split(NORMAL_BOARD_SEPRATOR);
        // String.split drops trailing empty strings, so "64DC8C," yields one part and fails, as do
        // input with no comma and input with two commas.
        if (2 != colorArray.length)        
        {
            return false;
        }
        
        // 告警灯的颜色分割
        String temp = colorArray[1].trim();
        // Empty middle parts such as "a::b:c:d" still count toward the five parts here.
        String[] alarmColorArray = temp.split(ALARM_COLOR_SEPRATOR); 
        // The board part is checked untrimmed, while alarm parts are trimmed below, so spaces
        // around the board colour make it invalid.
        if (5 != alarmColorArray.length || !isColorValue(colorArray[0]))
        {
            return false;
        }
        for (String alarmColor : alarmColorArray)
        {
            if (!isColorValue(alarmColor.trim()))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 判断颜色值能否被解析
     * @param value 不带#的颜色值
     * @return true or false
     */
    private static boolean isColorValue(String value)
    {
        try
        {
            // Color.decode reads the text after '#' as a hex integer. "64DC8C" passes, "FFF" also
            // passes (as 0x000FFF), and "" fails because "#" alone is not a number.
            Color.decode("#" + value);
            return true;
        }
        catch (NumberFormatException e)
        {
            // Any text that is not a hex number ends up here.
            return false;
        }
    }
    
    /**
     * 解析颜色设置，将字符串中的颜色更新到颜色Map中
     * @param colorString 颜色设置的字符串
     */
    private static Map<String, String> getColorMap(String colorString)
    {
        // 语法错误或者NULL使用默认值
        if (!validate(colorString))
        {
            // Also catches a null string; falls back to the built-in constants, not defaultColor.
            return getDefaultColorMap();
        }
        
        // 依次存储单板和告警灯颜色
        Map<String, String> colorMap = new HashMap<String, String>();
        
        // 单板和告警灯的颜色分割
        String[] colorArray = colorString.split(NORMAL_BOARD_SEPRATOR);
        if (2 == colorArray.length)        
        {
            // Stored values get '#' added so they can be passed straight to Color.decode.
            colorMap.put(BOARD_NORMAL, "#" + colorArray[0]);
        }
        
        //  告警灯的颜色分割
        
        String[] alarmColorArray = colorArray[1].split(ALARM_COLOR_SEPRATOR); 
        if (5 == alarmColorArray.length)
        {
            // Alarm parts are trimmed, matching validate, so "FF1919 : FF9600" is accepted.
            colorMap.put(ALARM1, "#" + alarmColorArray[0].trim());
            colorMap.put(ALARM2, "#" + alarmColorArray[1].trim());
            colorMap.put(ALARM3, "#" + alarmColorArray[2].trim());
            colorMap.put(ALARM4, "#" + alarmColorArray[3].trim());
            colorMap.put(ALARM_NORMAL, "#" + alarmColorArray[4].trim());
        }
        
        // 颜色不全，使用默认的颜色配置
        if (colorMap.size() < 6)
        {
            // Callers need all six keys. An incomplete map would leave a null lookup later, so the
            // full default map is used instead.
            return getDefaultColorMap();
        }
        
        
        return colorMap;
    }
    
    /**
     * 获取默认颜色配置
     * @return 默认颜色配置
     */
    private static Map<String, String> getDefaultColorMap()
    {
        // A new map is built on each call, so callers never share or change one default instance.
        Map<String, String> colorMap = new HashMap<String, String>();
        colorMap.put(BOARD_NORMAL, BOARD_NORMAL_COLOR);
        colorMap.put(ALARM1, ALARM1_COLOR);
        colorMap.put(ALARM2, ALARM2_COLOR);
        colorMap.put(ALARM3, ALARM3_COLOR);
        colorMap.put(ALARM4, ALARM4_COLOR);
        colorMap.put(ALARM_NORMAL, ALARM_NORMALCOLOR);
        
        return colorMap;
    }
}
