/*
 * Builds the spectrum view for one port of a network element. It queries per-wavelength
 * measurements through TENESpectrumRsp, turns them into table rows, and draws two fixed-size
 * images: a spectrum curve and a per-channel power skeleton. performBussinessProcess is the entry
 * point. It reads slot, port, power compensation and an optional comma-separated list of wave
 * numbers. It then either runs a fresh query or, when a response is cached and a wave list is
 * given, only redraws. The band type of the response picks between the C/L band path
 * (get80WaveData, get80WaveTable, paint80WaveSCB, draw80WaveAdumb) and the 320G path
 * (get32WaveData, get32WaveTable and the 32-wave painters). All of these share m_Data, the packed
 * point list al, waveSpecMap and the power range fields, so the data must be built before tables
 * and images are drawn.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESpectrumBean extends TENEExplorerBean implements Serializable {
	
	
    private static final long serialVersionUID = 1L;

    /**
     * The resource file name depends on the language TESysManagerBean reports when the class is
     * loaded, so a later language change does not alter it.
     */
    private static final String filename = "stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * Relative path of that resource. get32WaveTable prefixes it with a folder chosen by NE type
     * and host version through TEGetFilePath.
     */
    private static String PAKAGE_PATH = "res" + File.separator + filename;

    /**
     * Pattern with three fixed decimals and no minimum integer digits, used for frequencies shown
     * as wavelength/frequency; 193.4 becomes 193.400.
     */
    DecimalFormat formatnum = new DecimalFormat(".000");
    
    /**
     * Band codes compared with secturmrsp.getWavetype(). C and L use the 80-wave path, and
     * CBAND_320G_TYPE uses the 32-wave path.
     */
    public static final int CBAND_TYPE = 1;
    
    public static final int LBAND_TYPE = 2;
    
    public static final int CBAND_320G_TYPE = 3;
    
    /**
     * Power floor in tenths of dBm, so -600 is -60.0 dBm. A channel whose physical power is at or
     * below it is left out of tables, skeleton lines and the 32-wave curve. It is also the filter
     * passed to get80WaveData.
     */
    public static final int INVALID_POWER = -600;
    
    //特殊处理的设备
    private boolean is1800NewDevice = false;
    /**
     * x坐标
     */
    public static final int X_COORDINADE = 32;

    /**
     * y坐标
     */
    public static final int Y_COORDINADE = 90;

    /**
     * OMEGA
     */
    public static final float OMEGA = (float) 0.12;
    /**
     * Speed of light in km/s. Dividing it by a wavelength in nm gives the frequency in THz, as
     * getFreqFromWave does.
     */
    private static final double C_LIGHT_SPEED = 299792.4580;
    /**
     * Response of the last full query. While it is non-null, a later call that carries a wave list
     * reuses its data and only repaints.
     */
    private TENESpectrumRsp secturmrsp = null;
    
    /**
     * Base of the special-point threshold, in tenths of dBm.
     */
    public static final int MINIMUM_CONVERT_POWER = -100;
    
    /**
     * Threshold in tenths of dBm, derived from MINIMUM_CONVERT_POWER plus ten times the accepted
     * compensation; compensation 1.5 gives -100 + 15 = -85. Peaks at or above it are marked only
     * when is1800NewDevice is set.
     */
    private int MINIMUM_STANDARD_POWER;
    
    private static final String NOT_SUPPORT_CENTERWAVELENGTH = "W32PORT_ATTR_SPECTRUM_NOTSUPPORT_CENTERWAVELENGTH";
    
    /**
     * 需要特殊打点标识的点
     */
    public ArrayList<Integer> specialPoints = new ArrayList<Integer>();
    
    /**
     * 功率补偿值
     */
    public float power_compensation_value = 0f;

    /**
     * Slot of the last full query. The local variable of the same name in performBussinessProcess
     * shadows this field and is copied into it only on the query path.
     */
    public int slotid;

    /**
     * 功率点
     */
    public ArrayList al = new ArrayList();
    
    /**
     * Maps a wave number to the packed curve samples that get80WaveData attributed to that
     * channel; peak points are not added here. getNeedBoldALlist and getDifferentWave read it to
     * widen or recolour parts of the curve.
     */
    private HashMap<Integer, ArrayList<Long>> waveSpecMap = new HashMap<Integer, ArrayList<Long>>();
    /**
     * 数据点对象
     */
    public SpectData[] m_Data = new SpectData[0];

    /**
     * 频谱表格数据列数
     */
    public int SPECT_TABLEROW_LENGHT = 6;

    /**
     * 功率最大值
     */
    public float max_power;

    /**
     * 功率最小值
     */
    public  float min_power;
    
    /**
     * Lowest standard wavelength in m_Data, set by get80WaveData. Both 80-wave images use it as
     * the x origin of the channel boundary lines.
     */
    float fMinWaveLength;
    
    /**
     * Image sizes are read only when the two images below are created, so changing these fields
     * afterwards does not resize the images.
     */
    private int WAVEPIC_HEIGHT = 115;

    private int WAVEPIC_WIDTH = 800;

    private int SKELETONPIC_HEIGHT = 180;

    private int SKELETONPIC_WIDTH = 800;

    /**
     * Both images are created once per bean and redrawn in place on each request. getWaveImage and
     * getSkeletonImage hand out these same instances.
     */
    private BufferedImage spectWaveimage = new BufferedImage(WAVEPIC_WIDTH, WAVEPIC_HEIGHT, BufferedImage.TYPE_INT_RGB);

    private BufferedImage spectSkeletonimage =
        new BufferedImage(SKELETONPIC_WIDTH, SKELETONPIC_HEIGHT, BufferedImage.TYPE_INT_RGB);

    /**
     * One result object reused across calls. The repaint-only path returns it unchanged, so the
     * caller gets the table of the last full query.
     */
    private Datainterface speDataInterface = new Datainterface();
    
    /**
     * Supplies the compensation values that isInvalidPowerInfo accepts for addpower.
     */
    private TEGetPowerList currentPowerList = new TEGetPowerList();

    public BufferedImage getWaveImage() {
        return spectWaveimage;
    }

    public BufferedImage getSkeletonImage() {
        return spectSkeletonimage;
    }

    public String getWavePic() {
        return null;
    }

    public String getSkeletonPic() {
        return null;
    }

    /**
     * Brings the point data back to an empty state. secturmrsp, waveSpecMap, fMinWaveLength and
     * the power range keep their values, so a following repaint-only request still sees the old
     * response.
     */
    public void init() {
        al.clear();
        specialPoints.clear();
        for (int i = 0; i < m_Data.length; i++) {
            m_Data[i] = null;
        }
        m_Data = new SpectData[0];
    }

    /**
     * Parameters with a null or empty value are skipped, so their defaults apply: slot 0, port 0,
     * no wave list. An addpower value is accepted only when it is "0" or matches a listed
     * compensation value. Any other value logs an error and returns a new empty Datainterface,
     * with no query and no painting. Integer.parseInt and Float.parseFloat throw
     * NumberFormatException on non-numeric input.
     */
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress) {
        neid = neID;
        subfunc = subFuc;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String name;
        String value;
        int slotid = 0;
        int portid = 0;
        String waveNumInfo = "";
        // Evaluated on every call, before parsing, so special marking follows the NE of the
        // current request.
        is1800NewDevice = isNESpecialProcess(neID);
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++) {
                Param param = rParams[i].getParam()[j];
                name = param.getName();
                value = param.getValue();
                if ((null == value) || (value.equals(""))) {
                    continue;
                }
                if ("slotid".equalsIgnoreCase(name)) {
                    slotid = Integer.parseInt(value);
                } else if ("portid".equalsIgnoreCase(name)) {
                    portid = Integer.parseInt(value);
                } else if ("addpower".equalsIgnoreCase(name)) {
                    if (("0".equals(value)) || isInvalidPowerInfo(value)) {
                        power_compensation_value = Float.parseFloat(value);
                        // Compensation in dB is scaled to tenths and the sum is truncated toward
                        // zero by the cast: 0.25 gives (int)(-97.5) = -97.
                        MINIMUM_STANDARD_POWER =
                                (int)(MINIMUM_CONVERT_POWER + power_compensation_value * 10);
                    } else {
                        TELogFactory.getNormalLogger().error("TESpectrumBean input param is invalid !");
                        return new Datainterface();
                    }
                } else if ("waveNum".equalsIgnoreCase(name)) {
                    waveNumInfo = value;
                }
            }
        }

        // A fresh query runs when no wave list is given or nothing has been queried yet. Otherwise
        // the cached response and data are reused, and only the images are redrawn with the
        // requested waves in bold.
        if (waveNumInfo.isEmpty() || secturmrsp == null) {
            neid = neID;
            this.slotid = slotid;
            // Read before the row loop because the board type decides whether the actual
            // wavelength column is shown.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
            secturmrsp = new TENESpectrumRsp();
            // A new response object per query. Its result list sets the size of m_Data, which
            // getTableData then rebuilds from the same response.
            ArrayList nesecList = secturmrsp.queryWaveInfo(neID, slotid, portid);
            
            m_Data = new SpectData[nesecList.size()];
            al.clear();
            // getTableData also fills m_Data, al, waveSpecMap and the power range. The painting
            // further down depends on that side effect.
            ArrayList tablelist = getTableData();

            BussinessParams bParam = new BussinessParams();
            Param tempParam = null;
            int size1 = tablelist.size();
            // Each table row becomes one RowParams with seven named values. "no" is the 1-based
            // position among the rows kept, not the wave number.
            for (int i = 0; i < size1; i++) {
                String[] tabledata = (String[]) tablelist.get(i);
                RowParams rtnRowParams = new RowParams();
                tempParam = new Param();
                tempParam.setName("no");
                tempParam.setValue("" + (i + 1));
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("wavenum");
                tempParam.setValue(tabledata[0]);
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("wavefrequency");
                tempParam.setValue(tabledata[1]);
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("corewavefre");
                
                // For the listed board types, or when the board reports the attribute named by
                // NOT_SUPPORT_CENTERWAVELENGTH, the actual wavelength/frequency column shows a
                // dash.
                if(2214 == boardType || 4223 == boardType || 3402 == boardType || TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotid, NOT_SUPPORT_CENTERWAVELENGTH)){
                	tempParam.setValue("-");
				}else{
					
					tempParam.setValue(tabledata[2]);
				}
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("waveoffset");
                tempParam.setValue(tabledata[3]);
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("optipower");
                tempParam.setValue(tabledata[4]);
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("osnr");
                tempParam.setValue(tabledata[5]);
                rtnRowParams.addParam(tempParam);

                bParam.addRowParams(rtnRowParams);

            }
            speDataInterface.setBussinessParams(bParam);

            // A non-zero return code becomes its error message. Code 0 still gets whatever
            // TEErrorResourceUtil maps to 0, so the message is set on every full query.
            if (secturmrsp.getRecode() != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, secturmrsp.getRecode()));
            } else {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            }
            // 开始画图
            paintimgpic(waveNumInfo);
            // Only full queries reach writeLog; repaint-only calls are not logged.
            writeLog(neID, subFuc, inputData, user, ipAddress, speDataInterface);
        } else {
            // Repaint-only path. m_Data, al and waveSpecMap from the previous query are drawn
            // again, and only the bold set changes.
            paintimgpic(waveNumInfo);
        }

        return speDataInterface;

    }

    /**
     * Both images get a 10-point font first. Band types C, L and -1 use the 80-wave painters,
     * which rely on data built by get80WaveData. Every other type, and a missing response, use the
     * 32-wave painters.
     */
    private void paintimgpic(String waveListStr) {
        Graphics2D waveg2d = (Graphics2D) spectWaveimage.getGraphics();
        waveg2d.setFont(new Font("Microsoft Yahei", Font.PLAIN, 10));
        Graphics2D skeleg2d = (Graphics2D) spectSkeletonimage.getGraphics();
        skeleg2d.setFont(new Font("Microsoft Yahei", Font.PLAIN, 10));

        if (null == secturmrsp) {
            paint32WaveSCB(waveg2d);
            draw32WaveAdumb(skeleg2d);
            return;
        }
        int bandType = secturmrsp.getWavetype();

        if (bandType == CBAND_TYPE || bandType == LBAND_TYPE || bandType == -1) {
            paint80WaveSCB(waveg2d, waveListStr);
            draw80WaveAdumb(skeleg2d);
        } else {
            paint32WaveSCB(waveg2d);
            draw32WaveAdumb(skeleg2d);
        }

    }

    /**
     * Builds the plotted data first and then the table from it, for the chosen band. C and L
     * sample 1000 steps with the INVALID_POWER filter, and 320G uses the 32-wave generator. Any
     * other band type leaves the shared data untouched and returns an empty list.
     */
    public ArrayList getTableData() {
        int row = secturmrsp.getWaveSize();
        int wavetype = secturmrsp.getWavetype();
        ArrayList temp = new ArrayList();

        if (wavetype == CBAND_TYPE || wavetype == LBAND_TYPE) {
            get80WaveData(1000, INVALID_POWER, row);
        } else if (wavetype == CBAND_320G_TYPE) {
            get32WaveData();
        }

        if (wavetype == CBAND_TYPE || wavetype == LBAND_TYPE) {
            temp = get80WaveTable(row);
        } else if (wavetype == CBAND_320G_TYPE) {
            temp = get32WaveTable();
        }
        return temp;
    }

    /**
     * 取得32波表格数据
     * @return 表格记录数
     */
    protected ArrayList get32WaveTable() {

        ArrayList tblist = new ArrayList();
        // The NE's type and host version select the resource folder that holds the localized texts
        // for clamped OSNR values.
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();

        // 获取文件相对路径
        String path = TEPathManager.PACKAGE_PATH + TEGetFilePath.getFilePath(neType, hostVersion, PAKAGE_PATH);

        int row = secturmrsp.getWaveSize();
        // No plotted points means no data was generated, so the table is empty.
        if (al == null || al.size() == 0) {

            return new ArrayList();
        }
        

        // 填充表格数据
        String[] temp;
        int i;
        float fRemainWave = 0;
        double fRealFreq = 0;
        // Iterates up to the response's wave count, so m_Data must hold at least that many
        // entries; get32WaveData sizes it to exactly that.
        for (i = 0; i < row; i++) {
            SpectData curData = m_Data[i];
            if (null == curData) {
                continue;
            }

            // A row is skipped when power is at or below the floor, when the OSNR field equals the
            // power, or when no actual wavelength is known. The same four tests guard both
            // skeleton graphs.
            if (m_Data[i].nPhy_power <= INVALID_POWER) {
                continue;
            }

            if (m_Data[i].nBase_power == m_Data[i].nPhy_power) {
                continue;
            }

            if (m_Data[i].fWave_length <= 0) {
                continue;
            }

            // initializing
            temp = new String[SPECT_TABLEROW_LENGHT];
            temp[0] =
                TEWaveLengthInfoStaticData.getInstance().getCustomizeWaveNo(secturmrsp.getWavetype(),
                    curData.waveNumber);
            temp[1] = curData.wavefrequency;
            // 实际波长/频率
            // 中心频率=299792.458/中心波长
            fRealFreq = getFreqFromWave(curData.fWave_length);
            // Unlike the 80-wave table, neither part is formatted here, so a double such as 193.4
            // prints with only the digits Java needs.
            temp[2] = curData.fWave_length + "/" + fRealFreq;
            // 频率偏移
            fRemainWave = getApointedBitFloatValue((curData.fWave_length - curData.fStandard_WaveLength), 2);
            temp[3] = String.valueOf(fRemainWave);
            // An offset field equal to Integer.MAX_VALUE means there is no valid offset, and the
            // column shows dashes.
            if (isInvalidOSNR(curData.offset)) {
                temp[3] = "---";
            }
            // 光功率
            float power = ((float) curData.nPhy_power / 10 + power_compensation_value) * 10;
            int nPower = Math.round(power);
            // 将功率保留一位小数
            float realPower = nPower / 10f;
            temp[4] = "" + realPower;

            // 光噪比OSNR
            if (m_Data[i].nBase_power > 0) {

                float tempdata = (float) m_Data[i].nBase_power / 10.0f;
                // 特定单板特殊处理
                if (TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid) == 0x4E) {
                    if (tempdata < 20.0f) {
                        temp[5] = TEResourceUtil.getInstance(path).getString("ID_COM_20");
                    } else if (tempdata > 25.0f) {
                        temp[5] = TEResourceUtil.getInstance(path).getString("ID_COM_25");
                    } else {
                        temp[5] = "" + tempdata;
                    }
                } else {
                    temp[5] = "" + tempdata;
                }
            } else {
                temp[5] = "---";
            }

            tblist.add(temp);
        }

        return tblist;
    }

    /**
     * 取得C Band和L Band波段
     * @param wave_length_num
     * @return 表格记录数
     */
    protected ArrayList get80WaveTable(int wave_length_num) {

        ArrayList tblist = new ArrayList();

        // An empty al means get80WaveData found no channel above the filter, so no row is built.
        if (al == null || al.size() == 0) {
            return new ArrayList();
        }

        int row = secturmrsp.getWaveSize();
        // 填充表格数据
        String[] temp;
        int i;
        float fRemainWave = 0;
        String fRealFreq = null;
        // Same skip tests and row count as the 32-wave table.
        for (i = 0; i < row; i++) {
            SpectData curData = m_Data[i];
            if (null == curData) {
                continue;
            }

            if (curData.nPhy_power <= INVALID_POWER) {
                continue;
            }

            if (curData.nBase_power == curData.nPhy_power) {
                continue;
            }

            if (curData.fWave_length <= 0) {
                continue;
            }

            // initializing
            temp = new String[SPECT_TABLEROW_LENGHT];
            temp[0] =
                TEWaveLengthInfoStaticData.getInstance().getCustomizeWaveNo(secturmrsp.getWavetype(),
                    curData.waveNumber);
            temp[1] = curData.wavefrequency;
            // The frequency comes from the unrounded wavelength and gets three decimals, while the
            // wavelength is rounded to two: 1550.123 shows as 1550.12/193.399.
            fRealFreq = formatnum.format(getFreqFromWave(curData.fWave_length));
            temp[2] = getApointedBitFloatValue(curData.fWave_length, 2) + "/" + fRealFreq;
            // 频率偏移
            fRemainWave = getApointedBitFloatValue((curData.fWave_length - curData.fStandard_WaveLength), 2);
            temp[3] = String.valueOf(fRemainWave);
            if (isInvalidOSNR(curData.offset)) {
                temp[3] = "---";
            }
            // 光功率
            float power = ((float) curData.nPhy_power / 10 + power_compensation_value) * 10;
            int nPower = Math.round(power);
            // 将功率保留一位小数
            float realPower = nPower / 10f;
            temp[4] = "" + realPower;

            // 光噪比OSNR
            if (curData.nBase_power > 0) {
                // Float division gives one decimal, so 215 shows as 21.5.
                temp[5] = "" + (float) curData.nBase_power / 10;
            } else {
                temp[5] = "---";
            }

            tblist.add(temp);
        }

        return tblist;
    }

    /**
     * 80波频谱数据转化为图形数据
     * @param times
     * @param filter
     * @param n_wave_num
     */
    
    public void get80WaveData(int times, float filter, int n_wave_num) {
        // 波点
        al.clear();
        // Rebuilds m_Data from the response and turns it into the sorted packed point list al.
        // That list holds a curve sampled across the measured span, with a Gaussian around the
        // nearest channel, plus one exact point at each channel's peak. times is the sample count
        // across the standard span. filter is the power floor in tenths of dBm. n_wave_num is the
        // channel count used for the half-channel margin.
        specialPoints.clear();
        m_Data = get80WaveSpectrumData();

        // 处理获取到的频谱数据
        // 以滤出某些值(数字是不准确的异常值).
        int index1 = 0;
        boolean ifHasWave = false;
        // Finds the first channel above the filter. If there is none, the method returns with al
        // empty, and max_power, min_power and fMinWaveLength keep their previous values.
        for (index1 = 0; index1 < m_Data.length; index1++) {
            long nPhy_power = m_Data[index1].nPhy_power;
            if (nPhy_power > filter) {
                ifHasWave = true;
                break;
            }
        }

        if (!ifHasWave) {
            return;
        }

        
        // 获取最大波长
        float fRealMaxWaveLength = m_Data[index1].fWave_length;   
        // 获取最小波长
        float fRealMinWaveLength = m_Data[index1].fWave_length;
        // 获取理论最大波长
        float fMaxWaveLength = m_Data[m_Data.length - 1].fStandard_WaveLength;
        // 获取理论最小波长
        float fMinWaveLength = m_Data[0].fStandard_WaveLength;
        // The measured span covers only channels above the filter. The standard span uses the
        // first and last entries of m_Data, so those two must hold the lowest and highest standard
        // wavelengths.
        for (int i = 0; i < m_Data.length; i++) {
            if (null == m_Data[i]) {
                continue;
            }

            long nPhy_power = m_Data[i].nPhy_power;
            if (nPhy_power <= filter) {
            } else {
                if (m_Data[i].fWave_length > fRealMaxWaveLength) {
                    fRealMaxWaveLength = m_Data[i].fWave_length;
                }

                if (m_Data[i].fWave_length < fRealMinWaveLength) {
                    fRealMinWaveLength = m_Data[i].fWave_length;
                }
            }
        }
        
        this.fMinWaveLength = fMinWaveLength;
       
       
        //计算波长的X轴范围是实际波长左右各半个波道间隔,这个跟界面的刻度没关系
        float fUnit = (float)((fMaxWaveLength - fMinWaveLength) / n_wave_num);
        fRealMaxWaveLength += fUnit / 2f;
        fRealMinWaveLength -= fUnit / 2f;

        float x_off_set, y_off_set;
        float delt_x = fRealMaxWaveLength - fRealMinWaveLength;
        
        //波长范围 / 点数
        float fWaveUnit = (float)((fMaxWaveLength - fMinWaveLength) / times);

        // The power range starts at the first qualifying channel, in tenths of dBm with
        // compensation added.
        max_power = m_Data[index1].nPhy_power + power_compensation_value * 10;
        min_power = m_Data[index1].nPhy_power + power_compensation_value * 10;
        x_off_set = fRealMinWaveLength;
        waveSpecMap.clear();
        // At each x, the nearest channel above the filter wins, and ties go to the later channel
        // because of >=. The loop ends early if no channel lies within the measured span of x.
        for (; x_off_set < fRealMaxWaveLength; x_off_set += fWaveUnit) {
            delt_x = fRealMaxWaveLength - fRealMinWaveLength;
            // find out the theoretical wave's greatest influence to
            // this wave
            int index = -1;
            for (int j = 0; j < m_Data.length; j++) {
                SpectData oneData = m_Data[j];
                if (null == oneData) {
                    continue;
                }

                long pPhy_power = oneData.nPhy_power;
                if (pPhy_power <= filter) {
                } else {
                    float distance = Math.abs(oneData.fWave_length - x_off_set);
                    if (delt_x >= distance) {
                        delt_x = distance;
                        index = j;
                    }
                }
            }

            if (index == -1) {
                break;
            }
            
            //根据波长号与X轴位置(即长度)，获取高亮显示的曲线
            ArrayList<Long> singleAL = waveSpecMap.get(m_Data[index].waveNumber);
            if(singleAL == null){
                singleAL = new ArrayList<Long>();
                waveSpecMap.put(m_Data[index].waveNumber, singleAL);
            }
            
            long nPhy_power = m_Data[index].nPhy_power;
            long nBase_power = m_Data[index].nBase_power;
            // With an OSNR present, the curve floor becomes power minus OSNR: power -50 with OSNR
            // 200 gives a floor of -250. Without an OSNR, the raw field serves as the floor.
            if (nBase_power > 0) {
                nBase_power = nPhy_power - nBase_power;
            }

            // The distance in units of 0.1 nm sets the width. A point 0.05 nm away gives 0.5 and
            // exp(-0.25) = 0.7788, so y = -250 + 200 * 0.7788 = -94.2 before compensation.
            delt_x = delt_x / 0.1f;
            y_off_set =
                (float) (nBase_power + (nPhy_power - nBase_power) * Math.exp(-delt_x * delt_x) + power_compensation_value * 10);
            // Packs wavelength and power, each times 1000, into one long. The wavelength goes into
            // the upper 32 bits and the power is added to the lower ones; painters unpack them
            // with >> 32 and an int cast. 1550.12 nm puts 1550120 in the high word.
            Long L1 = (long) (x_off_set * 1000) << 32;
            L1 += (long) (y_off_set * 1000);
            al.add(L1);
            // The same Long also goes into the channel's waveSpecMap entry, so highlighting can
            // match it by value with contains.
            singleAL.add(L1);

            if (y_off_set > max_power) {
                max_power = y_off_set;
            }
            if (y_off_set < min_power) {
                min_power = y_off_set;
            }
        }
        
        // 处理图形上的断点问题
        for (int i = 0; i < m_Data.length; i++) {
            if (null == m_Data[i]) {
                continue;
            }

            if (m_Data[i].nPhy_power <= filter) {
            } else {
                // Adds each channel's exact peak, so the curve reaches the measured power even
                // when no sample lands on it. These points are not put into waveSpecMap.
                float power = m_Data[i].nPhy_power + power_compensation_value * 10;
                Long l = ((long) (m_Data[i].fWave_length * 1000)) << 32;
                // The power is multiplied by 1000 before the cast, so the peak keeps three
                // decimals like the Gaussian samples above.
                l += (long) (power * 1000);
                al.add(l);
                
                //1800需要特殊打点标识
                if(is1800NewDevice && power >= MINIMUM_STANDARD_POWER){
                    specialPoints.add(m_Data[i].waveNumber);
                }
                
                if (power > max_power) {
                    max_power = power;
                }
                if (power < min_power) {
                    min_power = power;
                }
            }
        }
        // Sorting the packed longs orders points mainly by wavelength, which sits in the high
        // bits. This lets the painters join consecutive points from left to right.
        Collections.sort(al);
    }

    /**
     * 频谱数据转换
     * @return 处理过的频谱数据 
     */
    public SpectData[] get80WaveSpectrumData() {
        // Builds one SpectData per info list entry, up to getWaveSize, so the list must be at
        // least that long. Standard wavelength and frequency come from TEWaveLengthInfoStaticData
        // by band and wave number and are parsed as floats.
        int rows = secturmrsp.getWaveSize();
        ArrayList sectulistdata = secturmrsp.getInfolist();
        SpectData[] data = new SpectData[rows];

        for (int i = 0; i < rows; i++) {
            TEOPTWaveInfo optInfo = (TEOPTWaveInfo) sectulistdata.get(i);
            long nBase_power = optInfo.getOptOSNR();
            long nPhy_power = optInfo.getOptPOWER();
            // The raw wavelength is in hundredths of nm, so 155012 becomes 1550.12.
            float fWave_length = optInfo.getOptWAVELENGTH() / 100f;

            data[i] = new SpectData();

            data[i].fWave_length = fWave_length;
            data[i].nBase_power = nBase_power;
            data[i].nPhy_power = nPhy_power;
            data[i].offset = optInfo.getOptWAVEEXCURSION();
            data[i].waveNumber = optInfo.getOptWaveNo();
            data[i].frequency =
                Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getFrequency(secturmrsp.getWavetype(),
                    data[i].waveNumber));
            data[i].fStandard_WaveLength =
                Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(secturmrsp.getWavetype(),
                    data[i].waveNumber));
            // Text for the table's standard wavelength/frequency column, for example
            // 1550.12/193.414.
            data[i].wavefrequency =
                data[i].fStandard_WaveLength + "/" + formatnum.format(data[i].frequency);
        }

        return data;
    }

    public void get32WaveData() {

        // 波点
        al.clear();

        // Builds m_Data and al for the 32-wave band. Each channel above INVALID_POWER gets ten
        // Gaussian points, five on each side of its actual wavelength. specialPoints, waveSpecMap
        // and the power range are not touched here.
        int t, i;
        int iNum, bandType = secturmrsp.getWavetype();

        // 实际波长（nm）
        float fWave_length = 0f;
        long nPhy_power;
        long nBase_power;
        int alSize = secturmrsp.getWaveSize();

        m_Data = new SpectData[alSize];
        Long L1 = null;
        // 第一遍,初始化波点
        for (i = 0; i < alSize; i++) {

            ArrayList sectulistdata = secturmrsp.getInfolist();
            TEOPTWaveInfo optInfo = (TEOPTWaveInfo) sectulistdata.get(i);
            nBase_power = optInfo.getOptOSNR();
            nPhy_power = optInfo.getOptPOWER();
            // 实际波长（nm）
            fWave_length = optInfo.getOptWAVELENGTH() / 100f;
            m_Data[i] = new SpectData();
            m_Data[i].fWave_length = fWave_length;
            m_Data[i].nBase_power = nBase_power;
            m_Data[i].nPhy_power = nPhy_power;
            m_Data[i].waveNumber = optInfo.getOptWaveNo();
            m_Data[i].frequency =
                Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getFrequency(bandType,
                    m_Data[i].waveNumber));
            m_Data[i].fStandard_WaveLength =
                Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(bandType,
                    m_Data[i].waveNumber));
            // Unlike get80WaveSpectrumData, the frequency here is not formatted.
            m_Data[i].wavefrequency = m_Data[i].fStandard_WaveLength + "/" + m_Data[i].frequency;
            
            // Channels at or below the floor keep their SpectData but add no curve points.
            if (nPhy_power > INVALID_POWER)
            {
            	if (nBase_power > 0) {
                    nBase_power = nPhy_power - nBase_power;
                }
            
            	// Five steps per side, t = 0..4. The point for t = 0 lies on the actual wavelength
            	// and is added twice.
            	iNum = 5;
            	// 在实际波长两侧对称生成曲线点
                for (t = 0; t < iNum; t++) {
                    float x_off_set, y_off_set;
                    // The x offset is t * 30.44 / 320 nm, so t = 1 gives about 0.095 nm. The width
                    // term reduces to t / 1.2 because 32 and 30.44 cancel, so t = 1 keeps
                    // exp(-0.694) = 0.50 of the peak height above the floor.
                    x_off_set = (float) (t * 30.440000000000055 / (iNum * 32 * 2));
                    double delta_x = x_off_set * 32;
                    delta_x = (delta_x / OMEGA) / 30.440000000000055;
                    
                    y_off_set =
                        (float) (nBase_power + (nPhy_power - nBase_power) * Math.exp(-delta_x * delta_x) + power_compensation_value * 10);
                    // Clamped to -70..20 dBm in tenths, the range paint32WaveSCB maps onto its
                    // plot height.
                    if (y_off_set < -70 * 10) {
                        y_off_set = -70 * 10;
                    } else if (y_off_set > 20 * 10) {
                        y_off_set = 20 * 10;
                    }
                    // The mirror points on both sides share one power, and the packing matches
                    // get80WaveData.
                    L1 = (long) ((fWave_length + x_off_set) * 1000) << 32;
                    L1 += (long) (y_off_set * 1000);
                    al.add(L1);
                    L1 = (long) ((fWave_length - x_off_set) * 1000) << 32;
                    L1 += (long) (y_off_set * 1000);
                    al.add(L1);
            	}
            	
                // Sort
                Collections.sort(al);
            }
        }    

    }

    /**
     * 根据波长计算频率,保留三位小数
     * @param fWaveLength
     */
    protected double getFreqFromWave(float fWaveLength) {
        // A zero or negative wavelength returns 0 instead of dividing.
        double fFreq = 0;
        if (fWaveLength > 0) {
            fFreq = C_LIGHT_SPEED / fWaveLength;
        }
        fFreq = getdoubleApointedBitFloatValue(fFreq, 3);
        return fFreq;
    }
    
    /**
     * Rounds half up with Math.round on value * 10^n and divides back. 193.41449 * 1000 =
     * 193414.49 rounds to 193414, giving 193.414.
     */
    private double getdoubleApointedBitFloatValue(double value, int numOfBit) {
        int iValue = (int)Math.round(value * Math.pow(10, numOfBit));
        double fResult = iValue / Math.pow(10, numOfBit);
        return fResult;
    }

    /**
     * 
     * 按指定小数位数四舍五入
     * @param value
     * @param numOfBit
     * @return
     */
    protected float getApointedBitFloatValue(float value, int numOfBit) {
        // Same rounding in float; 0.0049 with two digits gives 0.49, which rounds to 0, so the
        // result is 0.0.
        int iValue = (int) Math.round(value * Math.pow(10, numOfBit));
        float fResult = (float) (iValue / Math.pow(10, numOfBit));
        return fResult;
    }

    /**
     * 频谱显示
     * 
     * @param dc Context
     * @param waveListStr 界面上加粗曲线的波长列表
     */
    public void paint80WaveSCB(Graphics2D dc, String waveListStr) {
        // The background is painted before any check, so an empty al leaves a plain grey image.
        Color c = new Color(239, 239, 239);
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 115);

        // Everything below needs al from get80WaveData and at least two entries in m_Data.
        if (al != null && al.size() > 0) {
            float min_wave_length = (float)fMinWaveLength;
            // 波长个数
            int wave_length_num = secturmrsp.getWaveSize();
            // 刻度波长范围
            int minWaveLength = 1530;
            // Scale ticks run from 1530 to 1570 nm for C band and every non-L type, and from 1570
            // to 1610 nm for L band.
            int maxWaveLength = 0;
            // 波段类型
            int wavetype = secturmrsp.getWavetype();
            if (wavetype == LBAND_TYPE) {
                minWaveLength = 1570;
                maxWaveLength = 1610;
            } else {
                maxWaveLength = 1570;
            }
            
            int nOffsetY = 4;
            int nOffsetX = 30;
            int addfirstlinex = 18;
            if (wave_length_num == 0) {
                wave_length_num = 40;
            }
            // nHeight最大值
            int nHeight = WAVEPIC_HEIGHT - 15;
            // x Offset
            int nLen = SKELETONPIC_WIDTH - 35;
            /* 开始绘制矩形和边框线 */
            dc.setColor(Color.gray);
            // The frame spans x 30..765 and y 4..100.
            dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
            dc.drawLine(nLen, nOffsetY, nLen, nHeight);
            dc.drawLine(nLen, nHeight, nOffsetX, nHeight);
            dc.drawLine(nOffsetX, nHeight, nOffsetX, nOffsetY);

            // The range fields are in tenths of dBm; dividing by ten gives dBm.
            float max_power = this.max_power / 10f;
            float min_power = this.min_power / 10f;
            
            //根据功率最大值与最小值之差计算功率刻度
            float osnr = max_power - min_power;
            // The label step is a fifth of the range, rounded. Max -3.8 and min -28.8 give unit 5
            // and a top line at round(-3.8) + 5 = 1. The ratio is then 96 / 45 ≈ 2.13 pixels per
            // dB.
            float fUnit = osnr / 5;
            int unit = Math.round(fUnit);
            int maxline = Math.round(max_power) + unit;
            float ratio = (float) (nHeight - nOffsetY) / (unit * 9);
            int i;
            // Nine grid lines at 10-pixel steps from y 4, since 96 / 9 is 10 in integer division.
            // The loop's last pass draws nothing.
            for (i = 0; i <= 9; i++) {
                if (i < 9) {
                    dc.drawLine(nOffsetX,
                        ((nHeight - nOffsetY) / 9) * i + nOffsetY,
                        nLen,
                        ((nHeight - nOffsetY) / 9) * i + nOffsetY);
                }
            }

            dc.setColor(Color.black);
            // Labels go on every other grid line, right-aligned 4 px left of the frame. With the
            // numbers above they read -4, -14, -24, -34 and -44.
            for (i = 1; i <= 9; i += 2) {
                String cs = "" + (maxline - i * unit);
                FontMetrics fontmetri = dc.getFontMetrics();
                int cswidth = fontmetri.stringWidth(cs);
                dc.drawString(cs, nOffsetX - cswidth - 4, (((nHeight - nOffsetY) / 9) * i + nOffsetY + 6));
            }
            String cs1 = "dBm";
            dc.drawString(cs1, 2, nOffsetY + 6);

            //横座标， 按照实际分组数， 画框及波点编号
            double nScale = ((nLen - nOffsetX - addfirstlinex) / 40);
            dc.drawString("nm/THz", nLen - 8, nHeight + 12);
            dc.setColor(Color.gray);
            int m_DataLength = m_Data.length;
            int drawx = 0;
            // Channel boundary lines are measured from fMinWaveLength, without the 18-pixel
            // lead-in that the ticks and curve use.
            for (i = 0; i < m_DataLength; i++) {
                drawx = (int) (nOffsetX + (m_Data[i].fStandard_WaveLength - min_wave_length) * nScale);
                dc.drawLine(drawx, nOffsetY, drawx, nHeight);
            }
            // 补画最后一个波道的右边界
            double wavelen = m_Data[1].fStandard_WaveLength - min_wave_length;
            drawx = (int) (drawx + wavelen * nScale);
            dc.drawLine(drawx, nOffsetY, drawx, nHeight);

            dc.setColor(Color.black);
            // Tick labels show wavelength/frequency. The first is shifted 10 px left, inner ones
            // 28 px and the last 63 px, so the text stays inside the frame.
            for (i = minWaveLength; i <= maxWaveLength; i += 10) {
                int pos = (int) (nOffsetX + addfirstlinex + (i - minWaveLength) * nScale );
                dc.drawLine(pos, nHeight - 8, pos, nHeight);
                double fRealFreq = getFreqFromWave(i);
                String cs = "" + i + "/" + formatnum.format(fRealFreq);
                if (i == minWaveLength){
                    dc.drawString(cs, pos - 10, nHeight + 13);
                } else if (i > minWaveLength && maxWaveLength > i){
                    dc.drawString(cs, pos - 28, nHeight + 13);
                } else {
                    dc.drawString(cs, pos - 63, nHeight + 13);
                }
            }

            dc.setColor(Color.red);

            if (al.isEmpty()) {
                return;
            }

            // 开始画图
            int size = al.size();
            // The first point is decoded as the pen start, so the first segment has zero length.
            long l = (Long) al.get(0);
            float y1 = (int) (l) / (float) 1000;
            float x1 = (int) (l >> 32) / (float) 1000;

            float y, x;
            // Bold points come from the requested waves and special points from specialPoints.
            // Both are Long lists compared by value.
            ArrayList<Long> tmpALList = getNeedBoldALlist(waveListStr);
            ArrayList<Long> specialList = getDifferentWave(specialPoints);
            // Each point maps to x = 48 + (wavelength - scale minimum) * 17 and y = 4 + (maxline -
            // power / 10) * ratio. A power of -94.2 in tenths, with maxline 1 and ratio 2.13,
            // lands at y ≈ 26.
            for (i = 0; i < size; i++) {
                l = (Long) al.get(i);
                y = (int) (l) / (float) 1000;
                x = (int) (l >> 32) / (float) 1000;
                
                //设置画笔属性判断
                if(tmpALList.contains(l)){
                    dc.setStroke(new BasicStroke(2f));
                }else{
                    dc.setStroke(new BasicStroke(1f));
                }
                
                if(is1800NewDevice){
                    //判断是否是特殊点
                    if(specialList.contains(l)){
                        dc.setColor(Color.decode("#00008B"));
                    }else{
                        dc.setColor(Color.red);
                    }
                }
                
                // The x origin is the band's minimum scale wavelength.
                dc.drawLine((int) (nOffsetX + addfirstlinex + (x1 - minWaveLength) * nScale),
                    (int) (nOffsetY + (maxline - y1 / 10) * ratio),
                    (int) (nOffsetX + addfirstlinex + (x - minWaveLength) * nScale),
                    (int) (nOffsetY + (maxline - y / 10) * ratio));
                x1 = x;
                y1 = y;
            }
        }
    }
    
    /**
     * 根据前台发送的波长字符串 解析成ArrayList,然后表格图显示需要加粗的曲线
     * 
     * @param waveListStr 曲线波长号列表
     * @return 需要加粗的曲线集合
     */
    private ArrayList<Long> getNeedBoldALlist(String waveListStr) {
        // An empty string gives an empty list. Entries are split on commas and parsed with
        // Integer.valueOf, which throws NumberFormatException on blanks or non-digits. Wave
        // numbers with no samples are ignored, so "3,5" collects the samples of waves 3 and 5.
        ArrayList<Long> tmpList = new ArrayList<Long>();
        if(!waveListStr.isEmpty()){
            String[] waveStr = waveListStr.split(",");
            int len = waveStr.length;
            for(int i = 0; i < len; i++){
                Integer wave = Integer.valueOf(waveStr[i]);
                if(waveSpecMap.get(wave) != null){
                    tmpList.addAll(waveSpecMap.get(wave));
                }
            }
        }
        return tmpList;
    }
    
    /**
     * 根据需要特殊标识的波长号列表,获取对应的曲线点
     * 
     * @param waveList 波长号列表
     * @return 需要特殊标识的曲线点集合
     */
    private ArrayList<Long> getDifferentWave(ArrayList<Integer> waveList) {
        // Same lookup for a list of wave numbers. A number listed twice adds its samples twice.
        ArrayList<Long> tmpList = new ArrayList<Long>();
        if(!waveList.isEmpty()){
            for (int currentWave : waveList) {
                if(waveSpecMap.get(currentWave) != null){
                    tmpList.addAll(waveSpecMap.get(currentWave));
                }
            }
        }
        return tmpList;
    }
    
    public void paint32WaveSCB(Graphics2D grapicDc) {

        // Uses a fixed scale: 20 dBm at the top, -70 at the bottom, and wavelengths measured from
        // 1529.56 nm.
        Color c = new Color(178, 195, 196);
        grapicDc.setColor(c);
        grapicDc.fillRect(0, 0, 800, 115);

        // x Offset
        int nLen = WAVEPIC_WIDTH - 17;
        // nHeight最大值
        int nheight = WAVEPIC_HEIGHT - 15;
        /* 开始绘制矩形和边框线 */
        int nOffsetX = 25;
        int nOffsetY = 10;
        grapicDc.setColor(Color.black);
        grapicDc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        grapicDc.drawLine(nLen, nOffsetY, nLen, nheight);
        grapicDc.drawLine(nLen, nheight, nOffsetX, nheight);
        grapicDc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);
        // Ten pixels per 10 dB, since (100 - 10) / 9 = 10. Grid lines sit at y 20..100, and labels
        // 10 down to -70 are placed at the same heights.
        int hline = (int) ((nheight - nOffsetY) / 9);
        int i;
        for (i = 0; i <= 9; i++) {
            if (i < 9) {
                grapicDc.drawLine(nOffsetX, ((hline) * (i + 1) + nOffsetY), nLen, ((hline) * (i + 1) + nOffsetY));
            }
            if (i > 0) {
                String cs = "" + (20 - i * 10);
                grapicDc.drawString(cs, 5, hline * i + nOffsetY);
            }
        }

        String cs1 = "dBm";
        grapicDc.drawString(cs1, 2, nOffsetY);

        // 758 pixels over 31.94 nm gives about 23.7 pixels per nm.
        double nScale = ((nLen - nOffsetX)) / 31.940000000000055;
        for (i = 1530; i <= 1560; i += 10) {
            int pos = (int) (nOffsetX + (i - 1529.56) * nScale);
            grapicDc.drawLine(pos, nheight - 8, pos, nheight);
            String cs = "" + i;
            grapicDc.drawString(cs, pos - 10, nheight + 13);
        }

        grapicDc.drawString("nm", nLen - 13, nheight + 12);

        grapicDc.setColor(Color.gray);

        int m_DataLength = m_Data.length;
        int bandType = secturmrsp.getWavetype();
        int wavesize = secturmrsp.getWaveSize();
        // Channel lines are drawn from the last entry of m_Data backwards. When m_Data holds fewer
        // entries than the wave count, the rest are looked up by wave number (bandType << 16) +
        // wavesize - i; band 3, 32 waves and i = 0 give 196640.
        for (i = 0; i < wavesize; ++i) {
            if ((m_DataLength - 1 - i) >= 0) {
                grapicDc.drawLine(
                    (int) (nOffsetX + (m_Data[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), nOffsetY,
                    (int) (nOffsetX + (m_Data[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), nheight);
            } else {
                int waveNumber = (bandType << 16) + wavesize - i;
                float waveLength =
                    Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(
                        secturmrsp.getWavetype(), waveNumber));
                grapicDc.drawLine((int) (nOffsetX + (waveLength - 1529.56) * nScale), nOffsetY,
                    (int) (nOffsetX + (waveLength - 1529.56) * nScale), nheight);
            }
        }
        
        grapicDc.setColor(Color.red);
        if (al == null || al.size() == 0) {

            return;
        }
        // 开始画图
        int size = al.size();
        long l = (Long) al.get(0);
        float y1 = (int) (l) / (float) 1000;
        float x1 = (int) (l >> 32) / (float) 1000;
        float y, x;
        for (i = 0; i < size; i++) {
            l = (Long) al.get(i);
            y = (int) (l) / (float) 1000;
            x = (int) (l >> 32) / (float) 1000;
            // A segment is skipped when its start lies outside 1529.56..1561.5 nm, but the start
            // point still advances.
            if (x1 < 1529.56 || x1 > 1561.5) {
                y1 = y;
                x1 = x;
                continue;
            }
            // y maps tenths of dBm linearly as 10 + (200 - y) * 90 / 90 / 10. -50 lands at 35 and
            // -700 at the bottom edge, 100.
            grapicDc.drawLine((int) (nOffsetX + (x1 - 1529.56) * nScale),
                (int) (nOffsetY + (200f - y1) * (nheight - nOffsetY) / 90 / 10),
                (int) (nOffsetX + (x - 1529.56) * nScale),
                (int) (nOffsetY + (200f - y) * (nheight - nOffsetY) / 90 / 10));
            y1 = y;
            x1 = x;
        }
        
    }

    /**
     * C Band / L Band: 功率骨架图
     * @param dc Context
     */
    protected void draw80WaveAdumb(Graphics2D dc) {
        // 窗口背景为浅灰色
        Color c = new Color(239, 239, 239);
        // The background is painted first; with an empty al the image stays blank.
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 180);

        if (al == null || al.size() <= 0) {
            return;
        }

        // C band and every non-L type start the scale at 1530 nm, and L band starts at 1570 nm.
        // The five labels then cover 40 nm.
        int minWaveLength = (secturmrsp.getWavetype() == LBAND_TYPE) ? 1570 : 1530;
        float min_wave_length = (float)minWaveLength;
        // x Offset
        int nLen = SKELETONPIC_WIDTH - 35;
        // nHeight最大值
        int nheight = SKELETONPIC_HEIGHT - 15;
        int nOffsetX = 30;
        int nOffsetY = 20;
        int addfirstlinex = 18;

        dc.setColor(Color.gray);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);

        // Same integer-division scale as paint80WaveSCB, 17 pixels per nm, so the channel lines
        // line up between the two images.
        double nScale = ((nLen - nOffsetX - addfirstlinex) / 40);
        int m_DataLength = m_Data.length;
        int drawx = 0;
        for (int i = 0; i < m_DataLength; i++) {
            drawx = (int) (nOffsetX + (m_Data[i].fStandard_WaveLength - fMinWaveLength) * nScale);
            dc.drawLine(drawx, nOffsetY, drawx, nheight);
        }
        // 最后一个宽度
        double wavelen = m_Data[1].fStandard_WaveLength - fMinWaveLength;
        drawx = (int) (drawx + wavelen * nScale);
        dc.drawLine(drawx, nOffsetY, drawx, nheight);
        
        dc.setColor(Color.black);
        for (int i = minWaveLength; i <= minWaveLength + 40; i += 10) {
            int pos = (int) (nOffsetX + addfirstlinex + (i - minWaveLength) * nScale);
            dc.drawLine(pos - 1, nheight - 8, pos - 1, nheight);
            double fRealFreq = getFreqFromWave(i);
            String cs = "" + i + "/" + formatnum.format(fRealFreq);
            if (i == minWaveLength){
                dc.drawString(cs, pos - 10, nheight + 13);
            } else if (i > minWaveLength && minWaveLength + 40 > i){
                dc.drawString(cs, pos - 28, nheight + 13);
            } else {
                dc.drawString(cs, pos - 63, nheight + 13);
            }
        }

        dc.drawString("nm/THz", nLen - 8, nheight + 12);

        // 功率范围
        float fHigh = -70f;
        // The start values are crossed (high -70, low 20), so any valid channel replaces them.
        float fLow = 20f;
        int waveLengthSize = secturmrsp.getWaveSize();
        for (int i = 0; i < waveLengthSize; i++) {
            SpectData curData = m_Data[i];
            if (null == curData) {
                continue;
            }

            if (m_Data[i].nPhy_power <= INVALID_POWER) {
                continue;
            }

            if (m_Data[i].nBase_power == m_Data[i].nPhy_power) {
                continue;
            }

            if (m_Data[i].fWave_length <= 0) {
                continue;
            }

            // nPhy_power / 10 is long division before the cast, so -53 becomes -5 before the
            // compensation is added.
            float fPower = (float) (m_Data[i].nPhy_power / 10 + power_compensation_value);
            if (fPower > fHigh) {
                fHigh = fPower;
            }
            if (fPower < fLow) {
                fLow = fPower;
            }
        }

        // 调整界面显示为10dbm的整数倍取值范围调整
        int nHigh = (int) (fHigh / 10) * 10 + 10;
        // Bounds widen to multiples of 10 with a 10 dB margin, truncating toward zero. High -3.5
        // gives 0 + 10 = 10 and low -28 gives -20 - 10 = -30, so nLevel is 4. With no valid
        // channel, nHigh -60 falls below nLow 10, and the default 20 to -10 dBm with three levels
        // is used.
        int nLow = (int) (fLow / 10) * 10 - 10;
        if (nHigh <= nLow) {
            nHigh = 20;
            nLow = -10;
        }
        int nLevel = (nHigh - nLow) / 10;

        // Grid lines are drawn only for inner levels, i + 1 up to nLevel - 1. Labels go on every
        // level from nHigh down and are right-aligned left of the frame.
        for (int i = 0; i <= nLevel; i++) {
            if (i < nLevel - 1) {
                dc.drawLine(nOffsetX, ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY, nLen,
                    ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY);
            }
            String cs = "" + (nHigh - i * 10);
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(cs);
            dc.drawString(cs, nOffsetX - cswidth - 4, ((nheight - nOffsetY) / nLevel) * i + nOffsetY + 4);
        }

        dc.drawString("dBm", 2, nOffsetY - 8);
        // 画功率折线
        if (al.isEmpty()) {
            return;
        }
        dc.setColor(Color.red);

        boolean bFirst = true;
        int x1 = 0;
        int y1 = 0;
        // Channels are joined from the last index to the first, and each is marked with a 4-pixel
        // dot. The first valid channel gets only a dot.
        for (int i = waveLengthSize - 1; i >= 0; i--) {

            if (null == m_Data[i]) {
                continue;
            }

            if (m_Data[i].nPhy_power <= INVALID_POWER) {
                continue;
            }

            if (m_Data[i].nBase_power == m_Data[i].nPhy_power) {
                continue;
            }

            if (m_Data[i].fWave_length <= 0) {
                continue;
            }

            // Distance below the top, in dB. nHigh 10 and power -3.8 give 13.8, so y = 20 + 13.8 *
            // 145 / 40 ≈ 70.
            float fPower = nHigh - (float) m_Data[i].nPhy_power / 10 - power_compensation_value;

            if (bFirst) {
                // x uses the measured wavelength from the band's scale minimum plus the 18-pixel
                // lead-in, as the spectrum curve does.
                x1 = (int) (nOffsetX + addfirstlinex + (m_Data[i].fWave_length - min_wave_length) * nScale);
                y1 = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            } else {
                int nX = (int) (nOffsetX + addfirstlinex + (m_Data[i].fWave_length - min_wave_length) * nScale);
                int nY = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));
                
                dc.drawLine(x1, y1, nX, nY);
                x1 = nX;
                y1 = nY;
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
            }
        }
    }

    /**
     * 32波: 功率骨架图
     * @param dc Context
     */
    protected void draw32WaveAdumb(Graphics2D dc) {
        // 窗口背景色
        Color c = new Color(178, 195, 196);
        dc.setColor(c);

        dc.fillRect(0, 0, 900, 180);

        // x Offset
        int nLen = SKELETONPIC_WIDTH - 17;
        // nHeight最大值
        int nheight = SKELETONPIC_HEIGHT - 17;
        int nOffsetX = 25;
        int nOffsetY = 19;

        dc.setColor(Color.black);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);

        // Same 23.7 pixels per nm from 1529.56 nm as paint32WaveSCB, with the same channel-line
        // lookup.
        double nScale = ((nLen - nOffsetX)) / 31.940000000000055;
        for (int i = 1530; i <= 1560; i += 10) {
            int pos = (int) (nOffsetX + (i - 1529.56) * nScale);
            dc.drawLine(pos, nheight - 8, pos, nheight);
            String cs = "" + i;
            dc.drawString(cs, pos - 10, nheight + 13);
        }

        dc.drawString("nm", nLen - 13, nheight + 12);

        dc.setColor(Color.gray);

        int m_DataLength = m_Data.length;
        int bandType = secturmrsp.getWavetype();
        int wavesize = secturmrsp.getWaveSize();
        for (int i = 0; i < wavesize; ++i) {
            if ((m_DataLength - 1 - i) >= 0) {
                dc.drawLine(
                    (int) (nOffsetX + (m_Data[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), nOffsetY,
                    (int) (nOffsetX + (m_Data[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), nheight);
            } else {
                int waveNumber = (bandType << 16) + wavesize - i;
                float waveLength =
                    Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(
                        secturmrsp.getWavetype(), waveNumber));
                dc.drawLine((int) (nOffsetX + (waveLength - 1529.56) * nScale), nOffsetY,
                    (int) (nOffsetX + (waveLength - 1529.56) * nScale), nheight);
            }
        }

        // 开始画图
        if (al == null || al.size() == 0) {

            return;
        }

        // Power range and level rounding follow draw80WaveAdumb, including the long division of
        // nPhy_power.
        float fHigh = -70f;
        float fLow = 20f;
        int waveLengthSize = secturmrsp.getWaveSize();
        for (int i = 0; i < waveLengthSize; i++) {
            SpectData curData = m_Data[i];
            if (null == curData) {
                continue;
            }

            if (m_Data[i].nPhy_power <= INVALID_POWER) {
                continue;
            }

            if (m_Data[i].nBase_power == m_Data[i].nPhy_power) {
                continue;
            }

            if (m_Data[i].fWave_length <= 0) {
                continue;
            }
            float fPower = (float) (m_Data[i].nPhy_power / 10 + power_compensation_value);
            if (fPower > fHigh) {
                fHigh = fPower;
            }
            if (fPower < fLow) {
                fLow = fPower;
            }
        }
        dc.setColor(Color.black);
        // 调整界面显示为10dbm的整数倍取值范围调整
        int nHigh = (int) (fHigh / 10) * 10 + 10;
        int nLow = (int) (fLow / 10) * 10 - 10;
        if (nHigh <= nLow) {
            nHigh = 20;
            nLow = -10;
        }
        int nLevel = (nHigh - nLow) / 10;

        int i;
        for (i = 0; i <= nLevel; i++) {
            // Unlike the 80-wave skeleton, the last pass also draws a line at the bottom level,
            // and labels sit at x 5.
            if (i < nLevel) {
                dc.drawLine(nOffsetX, ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY, nLen,
                    ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY);
            }
            String cs = "" + (nHigh - i * 10);
            dc.drawString(cs, 5, ((nheight - nOffsetY) / nLevel) * i + nOffsetY + 4);
        }

        dc.drawString("dBm", 2, nOffsetY - 5);

        dc.setColor(Color.red);

        // 画功率折线
        boolean bFirst = true;
        int x1 = 0;
        int y1 = 0;
        for (i = waveLengthSize - 1; i >= 0; i--) {

            if (null == m_Data[i]) {
                continue;
            }

            if (m_Data[i].nPhy_power <= INVALID_POWER) {
                continue;
            }

            if (m_Data[i].nBase_power == m_Data[i].nPhy_power) {
                continue;
            }

            if (m_Data[i].fWave_length <= 0) {
                continue;
            }

            // Same y mapping as draw80WaveAdumb. x has no lead-in and starts at 1529.56 nm.
            float fPower = nHigh - (float) m_Data[i].nPhy_power / 10 - power_compensation_value;

            if (bFirst) {
                // 画第一个点
                x1 = (int) (nOffsetX + (m_Data[i].fWave_length - 1529.56) * nScale);
                y1 = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            } else {
                // 画线
                int nX = (int) (nOffsetX + (m_Data[i].fWave_length - 1529.56) * nScale);
                int nY = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));
                
                dc.drawLine(x1, y1, nX, nY);
                x1 = nX;
                y1 = nY;
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
            }
        }
    }

    /**
     * 需要记录操作日志
     */
    public boolean isNeedOperationlog() {
        return true;
    }
    
    /**
     * An offset equal to Integer.MAX_VALUE (0x7FFFFFFF) means no valid offset, and both tables
     * then show dashes.
     */
    private boolean isInvalidOSNR(long powervalue) {
        return powervalue == 0x7FFFFFFF;
    }
    
    /**
     * Returns true when the page value exactly equals one of the listed compensationpower strings,
     * so "1.0" and "1" do not match. performBussinessProcess accepts addpower only in that case or
     * for "0".
     */
    private boolean isInvalidPowerInfo(String powerFromPage){
        List<Map<String, String>> powerInfoList = currentPowerList.getPowerInfoList();
        boolean isPageContains = false;
        for (Map<String, String> currentInfoMap : powerInfoList) {
            String value = currentInfoMap.get("compensationpower");
            if(value.equals(powerFromPage)){
                isPageContains = true;
                break;
            }
        }
        return isPageContains;
    }
    
    /**
     * True for NE type 67 within a host-version window, or for types 121 and 122 from a minimum
     * version up. Versions are compared as integers built by TEConvertUtil. The result turns on
     * special marking of peaks in get80WaveData and paint80WaveSCB.
     */
    public boolean isNESpecialProcess(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int currentVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        return ((ne.getNEType() == 67 && currentVersion >= TEConvertUtil.neVersion(5, 141, 6, 21) && currentVersion <= TEConvertUtil
                .neVersion(5, 141, 99, 99)) || ((ne.getNEType() == 121 || ne
                .getNEType() == 122) && currentVersion >= TEConvertUtil.neVersion(5, 67, 6, 21)));
    }
    
}
