package com.huawei.nglct.nelist.model;

/**
 * 波长信息类<br> 
 * 
 *<br>
 */
public class TEWaveLengthInfo
{
    
    /**
     * Wavelength and frequency are stored as integers with the decimal point removed; -1 means "/"
     * was given.
     */
    private int waveNo;
    
    private int wavenLength = -1;
    
    private int frequency = -1;
    
    private int customizeNo = -1;
    
    /**
     * 波长信息类构造函数<br>
     * 
     * @param wNo 波道序号
     * @param wLen 波长
     * @param frqc 频率
     * @param cNo 客户定制编号
     */
    public TEWaveLengthInfo(int wNo, String wLen, String frqc, String cNo)
    {
        // Non-numeric input other than "/" throws NumberFormatException; cNo has no "/" handling.
        waveNo = wNo;
        if (!"/".equals(wLen))
        {
            wavenLength = Integer.parseInt(wLen);
        }
        
        if (!"/".equals(frqc))
        {
            frequency = Integer.parseInt(frqc);
        }
        customizeNo = Integer.parseInt(cNo);
    }
    
    /**
     * 获取波道序号<br>
     * 
     * @return int 波道序号
     */
    public int getWaveNo()
    {
        return waveNo;
    }
    
    /**
     * 获取波长<br>
     * 
     * @return String 波长(单位：nm)
     */
    public String getWavenLength()
    {
        if (-1 == wavenLength)
        {
            return "/";
        }
        String tw = String.valueOf(wavenLength);
        // E.g. 155052 becomes "1550.52"; values of four digits or fewer are returned as they are.
        if (tw.length() > 4)
        {
            // 在第4位数字后插入小数点
            tw = tw.substring(0, 4) + "." + tw.substring(4);
        }
        return tw;
    }
    
    /**
     * 获取频率<br>
     * 
     * @return String 频率(单位：THz)
     */
    public String getFrequency()
    {
        if (-1 == frequency)
        {
            return "/";
        }
        // 0 means no frequency and is shown as "-".
        if (0 == frequency)
        {
            return "-";
        }
        String tf = String.valueOf(frequency);
        // The check is length > 2 but the split is at 3; e.g. 19310 becomes "193.10" and a
        // three-digit value gets a trailing ".".
        if (tf.length() > 2)
        {
            // 在第3位数字后插入小数点
            tf = tf.substring(0, 3) + "." + tf.substring(3);
        }
        return tf;
    }

    /**
     * 获取客户定制编号<br>
     * 
     * @return String 客户定制编号
     */
    public String getcustomizeNo()
    {
        return String.valueOf(customizeNo);
    }
    
    /**
     * 获取显示的信息<br>
     * 
     * @return String 显示的信息
     */
    public String getDisplayString()
    {
        // Customize number 255 means no custom data, so only the channel number is shown.
        if (customizeNo == 255)
        { 
            // 显示格式为 /:波道序号
            return "/:" + waveNo;
        }
        else
        {
            // 显示格式为 客户定制编号/波长(单位：nm)/频率(单位：THz):波道序号
            return customizeNo + "/" + getWavenLength() + "/" + getFrequency() + ":" + waveNo;
        }
    }

    /**
     * 获取显示的信息<br>
     * 
     * @return String 显示的信息
     */
    public String getDisplay()
    {        
        if (customizeNo == 255)
        {
            // 显示格式为 /
            return "/";
        }
        else
        {
            // 显示格式为 "客户定制编号/波长(单位：nm)/频率(单位：THz)"
            return customizeNo + "/" + getWavenLength() + "/" + getFrequency();
        }
    }

    /**
     * 获取当前中心频率<br>
     * 
     * @return int 频率值
     */
    public int getBaseFrequency()
    {
        // Returns the raw stored value: -1 for "/", otherwise the digits without the decimal
        // point.
        return frequency;
    }
}
