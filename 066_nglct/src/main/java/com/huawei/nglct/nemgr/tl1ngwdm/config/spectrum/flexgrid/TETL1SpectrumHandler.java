/*
 * Queries the optical spectrum of one board port over TL1, turns the reported per-channel entries
 * into table rows, and paints two images: a smoothed power-versus-wavelength curve and a
 * per-channel dot chart. performBussinessProcess drives the work. The reply kept in secturmrsp
 * feeds get80WaveSpectrumData, which fills tableData. get80WaveData then samples a curve into
 * pointList and waveSpecMap, get80WaveTable formats the rows, and paintimgpic draws into the two
 * reused BufferedImage fields. A call carrying waveNum skips the query and only repaints, drawing
 * the listed band numbers in bold, so it relies on the state an earlier query call left behind.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/***********
 * 查询光谱信息，生成表格数据并绘制光谱曲线图和波道图
 */
public class TETL1SpectrumHandler extends TETL1NEExplorerBean
{
    /**
     * The resource file name is fixed once, at class load, from the language that TESysManagerBean
     * reports, so a later language change does not alter it.
     */
    private static final String filename = "stringresource_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * Relative path of that resource file under the res directory, built with the platform
     * separator.
     */
    private static String PAKAGE_PATH = "res" + File.separator + filename;

    /**
     * The pattern .000 prints no leading zero, so 0.5 becomes .500. It is used for frequencies
     * such as 193.399 in the table and in tick labels.
     */
    DecimalFormat formatnum = new DecimalFormat(".000");

    /**
     * These are wave-type codes as returned by secturmrsp.getWavetype(). paintimgpic sends 1, 2
     * and -1 to the 80-channel drawings, and any other value, such as 3, to the 32-channel ones.
     */
    public static final int CBAND_TYPE = 1;

    public static final int LBAND_TYPE = 2;

    public static final int CBAND_320G_TYPE = 3;

    /**
     * Power threshold passed as the filter to get80WaveData and tested directly by
     * draw80WaveAdumb. Entries at or below it are left out of the curve, its range and the dots.
     */
    public static final int INVALID_POWER = -60;

    public static final int X_COORDINADE = 32;

    /**
     * paint32WaveSCB divides by this value. It equals that plot's 100 - 10 pixel height, so the
     * two cancel and the mapping reduces to (200 - y) / 10 pixels.
     */
    public static final int Y_COORDINADE = 90;


    public static final float OMEGA = 0.12f;

    private static final int INVALID_BANDNUM = 255;

    /**
     * decimalFormat drops the leading zero like formatnum does. decimalFreqFormat keeps it, so 0.5
     * prints as 0.500, which matters for small values such as the frequency shift.
     */
    DecimalFormat decimalFormat = new DecimalFormat(".000");
    DecimalFormat decimalFreqFormat = new DecimalFormat("0.000");
    /**
     * Speed of light in km/s. Dividing it by a wavelength in nm gives THz, for example 299792.458
     * / 1550 = 193.414.
     */
    private static final double LIGHT_SPEED = 299792.458;// 光速：299792.458

    /**
     * Holds the last query reply. Every table and drawing method reads the wave type, size and
     * entries from it, so a query call must set it before any of them runs.
     */
    private TETL1QuerySpectrum secturmrsp = null;

    /**
     * Compensation in dBm, kept across calls. The curve data adds it times 10 to the tenth-unit
     * powers, while the dot charts add it directly after dividing the power by 10.
     */
    public float power_compensation_value = 0.0f;

    /**
     * Set only by the query branch of performBussinessProcess, which parses into a local of the
     * same name first.
     */
    public int slotid;

    /**
     * Curve points packed as Long values: the wavelength times 1000 sits in the high 32 bits and
     * the power times 1000 in the low 32 bits. Sorting the list therefore orders points by
     * wavelength. Only get80WaveData fills it.
     */
    private ArrayList pointList = new ArrayList();
    
    /**
     * Maps a band number to the curve samples that were taken nearest one of its entries. Each
     * get80WaveData run rebuilds it, and getNeedBoldALlist reads it to choose the bold segments.
     */
    private HashMap<Integer,ArrayList<Long>> waveSpecMap = new HashMap<Integer,ArrayList<Long>>();

    /**
     * One entry per reported wave, in reply order, produced by get80WaveSpectrumData. Slots may be
     * null, and every reader skips null slots.
     */
    public TL1SpectData[] tableData = new TL1SpectData[0];

    /**
     * Width of a table row from get80WaveTable. performBussinessProcess reads indexes 0 to 7 of
     * each full row.
     */
    public int SPECT_TABLEROW_LENGHT = 8;

    /**
     * Highest and lowest curve y, in tenth units and including compensation, set by get80WaveData.
     * paint80WaveSCB divides them by 10 to scale its dBm axis.
     */
    public float maxPower;

    public float minPower;

    /**
     * Standard wavelength of the first entry, saved by get80WaveData. paint11OPM8WaveSBC uses it
     * as the origin of its channel lines.
     */
    float fMinWaveLength;

    /**
     * Sizes of the curve image and the channel image. The drawing methods derive their frame
     * coordinates from these values.
     */
    private int WAVEPIC_HEIGHT = 115;

    private int WAVEPIC_WIDTH = 800;

    private int SKELETONPIC_HEIGHT = 180;

    private int SKELETONPIC_WIDTH = 800;

    /**
     * Both images are allocated once and painted over in place on every call, so the getters hand
     * out the same objects each time.
     */
    private BufferedImage spectWaveimage = new BufferedImage(WAVEPIC_WIDTH, WAVEPIC_HEIGHT, BufferedImage.TYPE_INT_RGB);

    private BufferedImage spectSkeletonimage = new BufferedImage(SKELETONPIC_WIDTH, SKELETONPIC_HEIGHT,
            BufferedImage.TYPE_INT_RGB);
            
    /**
     * Board type looked up for the queried slot during the query branch.
     */
    private int brdType = -1;        

    public BufferedImage getWaveImage()
    {
        return spectWaveimage;
    }

    public BufferedImage getSkeletonImage()
    {
        return spectSkeletonimage;
    }

    /**
     * Clears the curve points and drops the table entries. waveSpecMap, secturmrsp and the images
     * keep their last contents.
     */
    public void init()
    {
        pointList.clear();
        for (int i = 0; i < tableData.length; i++)
        {
            tableData[i] = null;
        }
        tableData = new TL1SpectData[0];
    }

    /**
     * A single result object reused across calls. A waveNum-only call returns it still holding the
     * rows and error message from the previous query.
     */
    private Datainterface  speDataInterface = new Datainterface();

    /***********
     * 执行TL1操作,打印日志
     */
    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData, 
            Datainterface MemoryData, String user, String ipAddress)
    {
        neid = neID;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Locals start at 0 or empty. A key that is missing, or whose value is empty, keeps that
        // default, and a key seen in a later row overwrites an earlier one.
        int slotid = 0;
        int portid = 0;
        String waveNumInfo = "";
        int size = rParams.length;
        for (int i = 0; i < size; i++)
        {
            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++)
            {
                Param []params = rParams[i].getParam();
                Param param = params[j];
                String name = param.getName();
                String value = param.getValue();
                if (value == null || "".equals(value))
                {
                    continue;
                }
                if ("slotid".equalsIgnoreCase(name))
                {
                    // Integer.parseInt throws NumberFormatException when slotid or portid is not a
                    // plain integer.
                    slotid = Integer.parseInt(value);
                }
                else if ("portid".equalsIgnoreCase(name))
                {
                    portid = Integer.parseInt(value);
                }
                else if ("addpower".equalsIgnoreCase(name))
                {
                    // Any non-empty addpower value is read as the compensation in dBm.
                    power_compensation_value = Float.parseFloat(value);
                }
                else if ("waveNum".equalsIgnoreCase(name)) {
                    waveNumInfo = value; 
                }
            }
        }
        // An empty waveNum means a fresh query. Otherwise only the images are redrawn, with the
        // listed band numbers in bold, reusing secturmrsp, pointList and waveSpecMap from the last
        // query.
        if(waveNumInfo.isEmpty()){
            neid = neID;
            this.slotid = slotid;
            brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            secturmrsp = new TETL1QuerySpectrum();
            ArrayList operList = new ArrayList();
            // operList is handed to the query here and passed on to writeLog after painting.
            ArrayList receiveWaveInfoList = secturmrsp.queryWaveInfo(neID, slotid, portid, operList);
            // Sized from the reply. getTableData replaces it for wave types 1 and 2; for other
            // types it stays as this array of nulls.
            tableData = new TL1SpectData[receiveWaveInfoList.size()];
            ArrayList tablelist = getTableData();
            BussinessParams bParam = new BussinessParams();
            Param tempParam = null;
            int size1 = tablelist.size();
            for (int i = 0; i < size1; i++)
            {
                RowParams rtnRowParams = new RowParams();
                String[] tabledata = (String[])(String[])tablelist.get(i);
                tempParam = new Param();
                if(tabledata.length == 1){// 无信号的情况
                    // A one-cell row comes from get80WaveTable when there are no curve points. It
                    // carries the flexgrid text, or "/", under the wavelength key.
                    tempParam.setName("wavelength");
                    tempParam.setValue(tabledata[0]);
                    rtnRowParams.addParam(tempParam);
                    bParam.addRowParams(rtnRowParams);
                }else{
                    // The sequence number counts table rows from 1. The eight cells map in order
                    // to the keys below, so cell 6, which is always "---", lands under osnr and
                    // the flexgrid text lands under wavelength.
                    tempParam.setName("no");
                    tempParam.setValue(String.valueOf(i + 1));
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
                    tempParam.setValue(tabledata[2]);
                    rtnRowParams.addParam(tempParam);
                                
                    tempParam = new Param();
                    tempParam.setName("waveoffset");
                    tempParam.setValue(tabledata[3]);
                    rtnRowParams.addParam(tempParam);
    
                    tempParam = new Param();
                    tempParam.setName("frequencyoffset");
                    tempParam.setValue(tabledata[4]);
                    rtnRowParams.addParam(tempParam);
    
                    tempParam = new Param();
                    tempParam.setName("optipower");
                    tempParam.setValue(tabledata[5]);
                    rtnRowParams.addParam(tempParam);
    
                    tempParam = new Param();
                    tempParam.setName("osnr");
                    tempParam.setValue(tabledata[6]);
                    rtnRowParams.addParam(tempParam);
    
                    tempParam = new Param();
                    tempParam.setName("wavelength");
                    tempParam.setValue(tabledata[7]);
                    rtnRowParams.addParam(tempParam);
                    
                    bParam.addRowParams(rtnRowParams);
                }
            }
            // Set now, and replaced below if the query reported an error.
            speDataInterface.setBussinessParams(bParam);
            
            // A non-zero return code discards the rows built above. The reply then carries one
            // error row naming the NE and the shelf-slot and board, plus the overall message for
            // code 2. A zero code gets the message for code 0 instead.
            if (secturmrsp.getRecode() != 0)
            {
                RowParams rowparams = new RowParams();
                BussinessParams bParams = new BussinessParams();
                bParams.addRowParams(rowparams);
                RowErrors rowError = new RowErrors();
    
                Param errorparam = null;
                // This one return code maps to a fixed message from the error resources. Any other
                // code takes its error code and text from the TL1 fault.
                if(secturmrsp.getRecode() == 1090650120){
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090650120));
                }
                else{
                    Fault fault = secturmrsp.getFault();
                    String errorCode = fault.getErrCode();
                    String errorinfo = fault.getErrDesc();
                    ErrorMessage errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(errorCode);
                    errorMessage.setErrorinfo(errorinfo);
                    rowError.setErrorMessage(errorMessage);
                }
                // The NE and board for the error row are looked up by the parsed slot.
                TENE ne = TENEListUtils.getNEObj(neID);
                errorparam = new Param("nename", ne.getNEName());
                rowError.addParam(errorparam);
                
                TEBoard board = ne.getBoard(slotid);
                String showSlot = TETL1CommonUtil.getShelfSlotName(neID, slotid);
                errorparam = new Param("boardName", showSlot + "-" + board.getBoardName());
                rowError.addParam(errorparam);
                rowparams.addRowErrors(rowError);
                speDataInterface.setBussinessParams(bParams);
                
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
            }else{
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            }
            
            // Painting and logging run on both the success path and the error path.
            paintimgpic(waveNumInfo);
            writeLog(neid, subFuc, user, ipAddress, operList);
        }else{
            paintimgpic(waveNumInfo);
        }
        return speDataInterface;
    }

    /***********
     * 画出真实的波道曲线图,和波道情况
     */
    private void paintimgpic(String waveListStr)
    {
        // Graphics are taken fresh from the shared images. Each drawing method fills its whole
        // background first, so earlier output is overwritten.
        Graphics2D waveg2d = (Graphics2D) spectWaveimage.getGraphics();
        Graphics2D skeleg2d = (Graphics2D) spectSkeletonimage.getGraphics();
        // Wave types 1, 2 and -1 use the 80-channel layouts. Any other value, such as 3, uses the
        // 32-channel ones.
        int bandType = secturmrsp.getWavetype();
        if (bandType == CBAND_TYPE || bandType == LBAND_TYPE || bandType == -1)
        {
            paint80WaveSCB(waveg2d,waveListStr);
            draw80WaveAdumb(skeleg2d);
        }
        else
        {
            paint32WaveSCB(waveg2d);
            draw32WaveAdumb(skeleg2d);
        }
    }

    public ArrayList getTableData()
    {
        // Only wave types 1 and 2 rebuild tableData and the curve. For other types, get80WaveTable
        // works on whatever pointList and tableData already hold. The 1000 is the number of
        // sampling steps over the fixed span used in get80WaveData.
        int row = secturmrsp.getWaveSize();

        int wavetype = secturmrsp.getWavetype();
        ArrayList temp = new ArrayList();

        if ((wavetype == 1) || (wavetype == 2))
        {
            get80WaveData(1000, INVALID_POWER, row);
        }
        temp = get80WaveTable(row);

        return temp;
    }

    protected ArrayList get80WaveTable(int wave_length_num)
    {
        ArrayList tblist = new ArrayList();
        // With no curve points the table is a single one-cell row: the first entry's flexgrid text
        // when present, otherwise "/".
        if (pointList == null || pointList.size() == 0)
        {
            String[] frequency = new String[1];
            if (tableData.length > 0 && !tableData[0].flexgridWaveInfo.isEmpty())
                frequency[0] = tableData[0].flexgridWaveInfo;
            else
                frequency[0] = "/";
            tblist.add(frequency);
            return tblist;
        }

        int row = secturmrsp.getWaveSize();
        float fRemainWave = 0.0f;
        String fRealFreq = null;

        for (int i = 0; i < row; i++)
        {
            TL1SpectData curData = tableData[i];
            if (curData == null)
            {
                continue;
            }
            // Entries whose base and measured power are equal, or whose wavelength is not
            // positive, produce no row. Every other entry does, even one below the curve's power
            // filter.
            if ((Float.compare(curData.nBase_power, curData.nPhy_power) == 0) || (curData.fWave_length <= 0))
            {
                continue;
            }
            String temp[] = new String[SPECT_TABLEROW_LENGHT];
            
            //出来一些波长和频率
            if (curData.waveNumber == 255)
            {
                temp[0] = "---";
                temp[1] = curData.stdCenterFrequency;
            }
            else
            {
                temp[0] = TEWaveLengthInfoStaticData.getInstance().getCustomizeWaveNo(secturmrsp.getWavetype(),
                        curData.waveNumber);
                temp[1] = curData.wavefrequency;
            }
            // Worked example: a measured 1550.123 nm gives 299792.458 / 1550.123 = 193.399 THz, so
            // cell 2 reads 1550.12/193.399.
            fRealFreq = formatnum.format(getFreqFromWave(curData.fWave_length));
            temp[2] = getApointedBitFloatValue(curData.fWave_length, 2) + "/" + fRealFreq;
          
            // Offset from the standard wavelength, rounded to 2 decimals. For example, 1550.123
            // against a standard of 1550.12 gives 0.0.
            fRemainWave = getApointedBitFloatValue((curData.fWave_length - curData.fStandard_WaveLength), 2);
            temp[3] = String.valueOf(fRemainWave);           
            temp[4] = curData.shiftFrequency; //频偏  
            // This is the raw reported power, without the compensation that the curve adds.
            float power = curData.nPhy_power;
            temp[5] = power + ""; // 功率
            temp[6] = "---";
            temp[7] = curData.flexgridWaveInfo;
            tblist.add(temp);
        }

        return tblist;
    }

    public void get80WaveData(int times, float filter, int n_wave_num)
    {
        // Resets the curve and rebuilds tableData from the reply. If no entry is above filter, it
        // returns here with pointList empty, which makes the table a single row and leaves the
        // 80-channel images as background only.
        pointList.clear();
        tableData = get80WaveSpectrumData();
        int index1 = 0;
        boolean ifHasWave = false;
      
        for (index1 = 0; index1 < tableData.length; index1++)
        {
            if (tableData[index1].nPhy_power > filter)
            {
                ifHasWave = true;
                break;
            }
        }
        if (!ifHasWave)
        {
            return;
        }

        // 找出功率 > filter 且波长值最大和最小的点，作为横坐标的起始用作显示
        float fRealMaxWaveLength = tableData[index1].fWave_length;
        float fRealMinWaveLength = tableData[index1].fWave_length;
        // Standard wavelengths of the last and first entries. Only the first one is kept, in the
        // field below, because the locals are then overwritten with fixed bounds.
        float fMaxWaveLength = tableData[tableData.length - 1].fStandard_WaveLength;
        
        float fMinWaveLength = tableData[0].fStandard_WaveLength;

        for (int i = 0; i < tableData.length; i++)
        {
            if (tableData[i] == null)
            {
                continue;
            }
            if (tableData[i].nPhy_power <= filter)
            {
                continue;
            }
            if (tableData[i].fWave_length > fRealMaxWaveLength)
            {
                fRealMaxWaveLength = tableData[i].fWave_length;
            }
            if (tableData[i].fWave_length < fRealMinWaveLength)
            {
                fRealMinWaveLength = tableData[i].fWave_length;
            }
        }

        this.fMinWaveLength = fMinWaveLength;
        // This fixed span sets only the step size: (1567.13 - 1529.16) / 1000 = 0.03797 nm per
        // sample.
        fMinWaveLength = 1529.16f;
        fMaxWaveLength = 1567.13f;

        double fUnit = 0.3931244;
        // Widens the measured range by half of fUnit on each side, so sampling starts and ends
        // beyond the outermost peaks. For example, peaks at 1530.0 and 1560.0 give a range of
        // 1529.803 to 1560.197.
        fRealMaxWaveLength = (float)(fRealMaxWaveLength + fUnit/2);
        fRealMinWaveLength = (float)(fRealMinWaveLength - fUnit/2);

        // 单位波长 = (最大波长 - 最小波长) / times
        float delt_x = fRealMaxWaveLength - fRealMinWaveLength;

        float fWaveUnit = (fMaxWaveLength - fMinWaveLength) / times;

        // Both bounds start at the first valid entry's compensated power and widen with every
        // sample and raw point added below.
        maxPower = tableData[index1].nPhy_power + power_compensation_value * 10;

        minPower = tableData[index1].nPhy_power + power_compensation_value * 10;

        float x_off_set = fRealMinWaveLength;
        this.waveSpecMap.clear();
        // Sampling walk: at each x, the nearest entry above filter is chosen. The example range of
        // 30.39 nm takes about 800 steps of 0.03797 nm.
        while (x_off_set < fRealMaxWaveLength)
        {

            // 初始化单位波长差
            delt_x = fRealMaxWaveLength - fRealMinWaveLength;

            // delt_x starts at the full range, and on equal distance the later index wins because
            // the test is >=.
            int index = -1;
            for (int j = 0; j < tableData.length; j++)
            {
                TL1SpectData oneData = tableData[j];
                if (oneData == null)
                {
                    continue;
                }
                if (oneData.nPhy_power <= filter)
                {
                    continue;
                }
                // 取出差值绝对值,这样可以取出下一步中的最小值
                float distance = Math.abs(oneData.fWave_length - x_off_set);

                // 为了得到第一个点的 中心点，这需要取得 在这些差值中取得最小值,
                // 如果距离还小 则唯一点变更
                if (delt_x >= distance)
                {
                    delt_x = distance;
                    index = j;
                }
            }
            // 如果找不到点，直接就退出
            if (index == -1)
            {
                break;
            }
            
            // Each sample is also listed under the band number of the entry it came from, so that
            // band can be drawn in bold later.
            ArrayList<Long> singleAL = this.waveSpecMap.get(tableData[index].waveNumber);
            if(singleAL == null){
                singleAL = new ArrayList<Long>();
                this.waveSpecMap.put(tableData[index].waveNumber,singleAL);
            }

            float nPhy_power = tableData[index].nPhy_power;
            float nBase_power = tableData[index].nBase_power;

            // A positive base value is read as a drop below the measured power. For example, a
            // measured power of -100 and a base of 300 give a floor of -400.
            if (nBase_power > 0)
            {
                nBase_power = nPhy_power - nBase_power;
            }

            // The distance is expressed in units of 0.1 nm before it enters the bell shape.
            delt_x = delt_x / 0.1f;

            // 这个是正态分布的公式
            float y_off_set = (float)(nBase_power + (nPhy_power - nBase_power)
                    * Math.exp(-delt_x * delt_x) + power_compensation_value * 10);

            // Packs the sample: 1550.123 nm and -166.4 become (1550123 << 32) + (-166400). The
            // painters take (int) of the value for y and shift it right by 32 for x.
            Long L1 = ((long) (x_off_set * 1000) << 32) + (long) (y_off_set * 1000);

            pointList.add(L1);
            singleAL.add(L1);
            
            if (y_off_set > maxPower)
                maxPower = y_off_set;
            if (y_off_set < minPower)
                minPower = y_off_set;
            x_off_set = x_off_set + fWaveUnit;
        }
        
        /****添加光谱对应的原始点信息***/
        for(int i = 0;i < tableData.length; i++){
            if (tableData[i] == null)
            {
                continue;
            }
            if (tableData[i].nPhy_power <= filter)
            {
                continue;
            }
            float power = tableData[i].nPhy_power + power_compensation_value * 10;
            Long l = ((long) (tableData[i].fWave_length * 1000) << 32) + (long) (power * 1000);
            pointList.add(l);
            if (power > maxPower)
                maxPower = power;
            if (power < minPower)
                minPower = power; 
        }
        
        
        
        // Sorting the packed values orders the points by wavelength, and the painters join
        // neighbours in that order.
        Collections.sort(pointList);

    }

    public TL1SpectData[] get80WaveSpectrumData()
    {
        // Builds one entry per reply item. getInfolist must hold at least getWaveSize()
        // TETL1SpectrumWaveInfo items.
        int rows = secturmrsp.getWaveSize();
        ArrayList sectulistdata = secturmrsp.getInfolist();
        TL1SpectData[] data = new TL1SpectData[rows];
        for (int i = 0; i < rows; i++)
        {

            TETL1SpectrumWaveInfo spectrumInfo = (TETL1SpectrumWaveInfo) sectulistdata.get(i);

            // getSinalNoiseRatio supplies nBase_power. get80WaveData uses it as the curve floor,
            // and the table and charts compare it with nPhy_power to drop entries.
            float nBase_power = spectrumInfo.getSinalNoiseRatio();
            float nPhy_power = spectrumInfo.getOpticalPower();

            // The measured wavelength comes from the real center frequency through
            // getWaveFromFreq, rounded to 3 decimals.
            float fWave_length = (float) getWaveFromFreq(spectrumInfo.getRealCenterFreq());

            data[i] = new TL1SpectData();
            data[i].fWave_length = fWave_length; // 转换成波长
            data[i].nBase_power = nBase_power;
            data[i].nPhy_power = nPhy_power;

            // The standard frequency divided by 1e6 is printed with the THZ suffix, and half the
            // width with the GHZ suffix. For example, 193400000 and a width of 75 give
            // 193.400THZ+-37.500GHZ.
            data[i].stdCenterFrequency = decimalFreqFormat.format(spectrumInfo.getStdCenterFreq()/1e6f)+"THZ+-"+decimalFreqFormat.format(spectrumInfo.getCenterFreqWidth() /2.0f) + "GHZ";
            data[i].shiftFrequency = decimalFreqFormat.format(spectrumInfo.getFreqOffset()/1e6f);
            data[i].waveNumber = spectrumInfo.getCurrentBandNumber();
            
            // Band numbers other than 255 take their frequency and standard wavelength from the
            // static table for the current wave type. Band 255 derives both from the standard
            // center frequency instead.
            if(data[i].waveNumber != 255)
            {
                data[i].frequency = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getFrequency(
                    secturmrsp.getWavetype(), data[i].waveNumber));

                data[i].fStandard_WaveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(
                        secturmrsp.getWavetype(), data[i].waveNumber));
                // Displayed as wavelength/frequency, for example 1550.12/193.400.
                data[i].wavefrequency = data[i].fStandard_WaveLength+ "/" + decimalFormat.format(data[i].frequency);
            }else{
                data[i].frequency = Float.parseFloat(decimalFreqFormat.format(spectrumInfo.getStdCenterFreq()/1e6f));
                data[i].fStandard_WaveLength = (float) getWaveFromFreq(spectrumInfo.getStdCenterFreq());
                data[i].wavefrequency = data[i].fStandard_WaveLength+ "/" + decimalFormat.format(data[i].frequency);
            }
            
            data[i].flexgridWaveInfo = spectrumInfo.getFlexgridWaveInfo();
            
        }
        return data;
    }

    /**
     * 从波长得到频率,根据频率为THz.
     */
    protected double getFreqFromWave(float fWaveLength)
    {
        double fFreq = 0.0;
        // A non-positive wavelength yields 0.0 instead of dividing.
        if (fWaveLength > 0)
        {
            fFreq = LIGHT_SPEED / fWaveLength;
        }
        // 小数点精确到3位
        fFreq = (double) (getdoubleApointedBitFloatValue(fFreq, 3));
        return fFreq;
    }

    /**
     * 对一个double 类型小数点后 numOfBit位进行四舍五入
     */
    private double getdoubleApointedBitFloatValue(double value, int numOfBit)
    {
        // Scales, rounds half up and scales back: 193.41449 with 3 digits gives 193414 / 1000 =
        // 193.414. The scaled value must fit in an int, because Math.round's long result is cast
        // down.
        int iValue = (int) Math.round(value * Math.pow(10, numOfBit));
        double fResult = (double) (iValue / Math.pow(10, numOfBit));
        return fResult;
    }

    protected float getApointedBitFloatValue(float value, int numOfBit)
    {
        // Float variant, used with 2 digits for the table wavelengths: 1550.123 gives 155012 / 100
        // = 1550.12.
        int iValue = (int) Math.round(value * Math.pow(10, numOfBit));
        float fResult = (float) (iValue / Math.pow(10, numOfBit));
        return fResult;
    }

    public void paint80WaveSCB(Graphics2D dc, String waveListStr)
    {
        // 背景和目标区
        Color c = new Color(239, 239, 239);
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 115);

        // The background is filled before this check, so a reply without curve points leaves a
        // plain image with no frame.
        if (pointList == null || pointList.size() <= 0)
        {
            return;
        }
        int wave_length_num = secturmrsp.getWaveSize();
        int minWaveLength = 1530;// 最小的波长
        int maxWaveLength = 0;// 最大的波长
        int wavetype = secturmrsp.getWavetype();
        // Wave type 2 shows 1570 to 1610 nm; every other type shows 1530 to 1570 nm.
        if (wavetype != 2) {
            maxWaveLength = 1570;
        } else {
            minWaveLength = 1570;
            maxWaveLength = 1610;
        }
        int nOffsetY = 4;
        int nOffsetX = 30;
        int addfirstlinex = 18; // 第一个bar和最小波长线的距离
        if (wave_length_num == 0)
        {
            wave_length_num = 40;
        }
        int nHeight = WAVEPIC_HEIGHT - 15;// 画图的高
        int nLen = SKELETONPIC_WIDTH - 35;// 画图的宽

        // 画出外框
        dc.setColor(Color.gray);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nHeight);
        dc.drawLine(nLen, nHeight, nOffsetX, nHeight);
        dc.drawLine(nOffsetX, nHeight, nOffsetX, nOffsetY);
        // 下面是纵向坐标
        double max_power = (double) (maxPower / 10);
        double min_power = (double) (minPower / 10);
        double osnr = max_power - min_power;

        double fUnit = osnr / 5;
        int unit = (int) Math.round(fUnit);

        int maxline = (int) (Math.round(max_power) + unit);

        float ratio = (float) (nHeight - nOffsetY) / (unit * 9);

        // Nine grid lines, spaced (100 - 4) / 9 = 10 pixels apart by integer division.
        for (int i = 0; i <= 9; i++)
        {
            if (i < 9)
            {
                dc.drawLine(nOffsetX, (nHeight - nOffsetY) / 9 * i + nOffsetY, nLen, (nHeight - nOffsetY) / 9 * i
                        + nOffsetY);
            }
        }
        // 数字
        for (int i = 1; i <= 9; i++)
        {
            // Labels go on odd rows only. With the example above they read -10, -22, -34, -46 and
            // -58.
            if (i % 2 != 0)
            {// 单数才输出

                String cs = "" + (maxline - i * unit);

                FontMetrics fontmetri = dc.getFontMetrics();
                int cswidth = fontmetri.stringWidth(cs);
                dc.drawString(cs, nOffsetX - cswidth - 4, (nHeight - nOffsetY) / 9 * i + nOffsetY + 6);
            }
        }
        // 单位
        String cs1 = "dBm";
        dc.drawString(cs1, 2, nOffsetY + 6);
        // 下面是横向坐标
        // 标尺和波长范围

        double nScale = (double) (nLen - nOffsetX - addfirstlinex) / 40;

        dc.drawString("nm/THz", nLen - 8, nHeight + 12);// 画波长范围的字符串.
        // Channel lines use the static type-1 wavelengths for channels 1 to 91, measured from
        // channel 1 and without the first-bar gap.
        float min = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1, 1));
        for (int current = 0; current <= 90; current++)
        { // 标尺，考虑90个波道
            float currentWave = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1,
                    current + 1));
            dc.drawLine((int) (nOffsetX + (currentWave - min) * nScale), nOffsetY,
                    (int) (nOffsetX + (currentWave - min) * nScale), nHeight);
        }
        // Ticks every 10 nm, starting 48 pixels in. The first label shifts 10 pixels left, the
        // middle ones 28 and the last one 63, so the text stays inside the frame.
        for (int i = minWaveLength; i <= maxWaveLength; i += 10)
        {// 波长刻度
            // 波长线
            int pos = (int) (nOffsetX + addfirstlinex + (i - minWaveLength) * nScale);
            dc.drawLine(pos, nHeight - 8, pos, nHeight);
            // 数字
            double fRealFreq = getFreqFromWave(i);
            String cs = "" + i + "/" + decimalFormat.format(fRealFreq);
            if (i == minWaveLength){
                dc.drawString(cs, pos - 10, nHeight + 13);
            }else if((i > minWaveLength) && (maxWaveLength > i)){
                dc.drawString(cs, pos - 28, nHeight + 13); 
            }
            else{
                dc.drawString(cs, pos - 63, nHeight + 13);
            }
        }

        dc.setColor(Color.red);
        if (pointList.isEmpty()){
            return;
        }

        int size = pointList.size();
        long l = (Long) pointList.get(0);
        float y1 = (int) l / 1000f;
        float x1 = (int) (l >> 32) / 1000f;
        
        // Samples of the requested band numbers are drawn with a 2-pixel stroke and all others
        // with 1 pixel. An empty waveNum gives no bold points.
        ArrayList<Long> tmpALList = getNeedBoldALlist(waveListStr);

        for (int i = 0; i < size; i++)
        {
            l = (Long) pointList.get(i);
            float y = (int) l / 1000f;
            float x = (int) (l >> 32) / 1000f;
            if(tmpALList.contains(l)){
                dc.setStroke(new BasicStroke(2.0f));
            }else{
                dc.setStroke(new BasicStroke(1.0f));
            }
            // The x mapping is anchored at the first label plus the first-bar gap. Each segment
            // joins the previous point to this one.
            dc.drawLine((int) (nOffsetX + addfirstlinex + (x1 - minWaveLength) * nScale), (int) (nOffsetY + (maxline - y1 / 10)
                    * ratio), (int) (nOffsetX + addfirstlinex + (x - minWaveLength) * nScale), (int) (nOffsetY + (maxline - y / 10)
                    * ratio));
            y1 = y;
            x1 = x;
        }
    }

    private ArrayList<Long> getNeedBoldALlist(String waveListStr){
        ArrayList<Long> tmpList = new ArrayList<Long>();
        // Takes comma-separated band numbers. Integer.valueOf throws on blank or non-numeric
        // parts, and a number with no samples adds nothing.
        if(!waveListStr.isEmpty()){
            String[] waveStr = waveListStr.split(",");
            int len = waveStr.length;
            for(int i = 0; i<len; i++){
                Integer wave = Integer.valueOf(waveStr[i]);
                if(this.waveSpecMap.get(wave) != null){
                    tmpList.addAll(this.waveSpecMap.get(wave));
                }
            }
        }
        return tmpList;
    }
    private void paint11OPM8WaveSBC(Graphics2D dc_11OPM)
    {

        // Draws dots from tableData on a 180-pixel background, inside a frame that runs from y 20
        // to 100.
        Color c = new Color(239, 239, 239);
        dc_11OPM.setColor(c);
        dc_11OPM.fillRect(0, 0, 900, 180);

        if (pointList.size() <= 0){
            return;
        }

        float min_wave_length = 1530;
        int nLen = SKELETONPIC_WIDTH - 35;// 画图的宽
        int nheight = WAVEPIC_HEIGHT - 15;// 画图的高
        int nOffsetX_11OPM = 30;
        int nOffsetY_11OPM = 20;
        int addfirstlinex = 18; // 第一个bar和最小波长线的距离
        // 画出外框
        dc_11OPM.setColor(Color.gray);
        dc_11OPM.drawLine(nOffsetX_11OPM, nOffsetY_11OPM, nLen, nOffsetY_11OPM);
        dc_11OPM.drawLine(nLen, nOffsetY_11OPM, nLen, nheight);
        dc_11OPM.drawLine(nLen, nheight, nOffsetX_11OPM, nheight);
        dc_11OPM.drawLine(nOffsetX_11OPM, nheight, nOffsetX_11OPM, nOffsetY_11OPM);

        // 下面是横向坐标
        int nScale = (int) ((nLen - nOffsetX_11OPM - addfirstlinex) / 40);

        int m_DataLength = tableData.length;

        int drawx = 0;

        // Channel lines are placed by each entry's standard wavelength relative to fMinWaveLength.
        // This loop and the next line need every entry to be non-null and at least two entries to
        // exist.
        for (int i = 0; i < m_DataLength; i++)
        { // 标尺
            // 线的起始位置
            drawx = (int) (nOffsetX_11OPM + (tableData[i].fStandard_WaveLength - fMinWaveLength) * nScale);
            dc_11OPM.drawLine(drawx, nOffsetY_11OPM, drawx, nheight);
        }

        // Adds one more line past the last one, offset by the second entry's distance from the
        // first.
        double wavelen = (tableData[1].fStandard_WaveLength - fMinWaveLength);
        drawx = (int) (drawx + wavelen * nScale);
        dc_11OPM.drawLine(drawx, nOffsetY_11OPM, drawx, nheight);

        // 下面是横向波长表值
        dc_11OPM.setColor(Color.black);
        for (int i = 1530; i <= 1570; i += 10)
        {// 波长刻度
            int pos = nOffsetX_11OPM + addfirstlinex + (i - 1530) * nScale + 0;

            dc_11OPM.drawLine(pos - 1, nheight - 8, pos - 1, nheight);

            double fRealFreq = getFreqFromWave(i);
            String cs = "" + i + "/" + formatnum.format(fRealFreq);
            if (i == 1530){
                dc_11OPM.drawString(cs, pos - 10, nheight + 13);
            }else if((i > 1530) && (1570 > i)){
                dc_11OPM.drawString(cs, pos - 28, nheight + 13); 
            }else{
                dc_11OPM.drawString(cs, pos - 63, nheight + 13);
            }
        }
        // 波长范围
        dc_11OPM.drawString("nm/THz", nLen - 8, nheight + 12);

        // 算一次最大的power和最小的power，以便显示上下界

        float fHigh = -60f; // y值上界 ,下界
        // The range seeds, -60 and 70, are replaced by the power of any valid entry, here used
        // without dividing by 10.
        float fLow = 70f;

        int waveLengthSize = secturmrsp.getWaveSize();

        for (int i = 0; i < waveLengthSize; i++)
        {

            TL1SpectData curData_11OPM = tableData[i];

            if (curData_11OPM == null)
            {
                continue;
            }

            if (((tableData[i].nBase_power == 0) && (tableData[i].nPhy_power == -60))
                    || (Float.compare(tableData[i].nBase_power, tableData[i].nPhy_power) == 0)
                    || (tableData[i].fWave_length <= 0))
            {
                continue;
            }

            float fPower_11OPM = tableData[i].nPhy_power;

            if (fPower_11OPM > fHigh){
                fHigh = fPower_11OPM;
            }

            if (fPower_11OPM < fLow){
                fLow = fPower_11OPM;
            }
        }

        // Rounds to multiples of 6 with a margin: fHigh -20 gives (int)(-3.33) * 6 + 6 = -12, and
        // fLow -50 gives -48 - 6 = -54.
        int nHigh_11OPM = (int) (fHigh / 6.0f) * 6 + 6;
        int nLow_11OPM = (int) (fLow / 6.0f) * 6 - 6;

        // Falls back to 6 and -6 when the range collapses or inverts, as when no entry is valid
        // and the seeds give -54 and 60.
        if (nHigh_11OPM <= nLow_11OPM)
        {
            nHigh_11OPM = 6;
            nLow_11OPM = -6;
        }

        int nLevel = 6;
        // Label step: with -12 and -54 it is 42 / 6 = 7, giving labels -12, -19 and so on down to
        // -54 over six levels.
        int unitCount = (nHigh_11OPM - nLow_11OPM) / 6;

        // 下面是纵向坐标
        for (int i = 0; i <= nLevel; i++)
        {
            if (i < nLevel - 1)
            {
                dc_11OPM.drawLine(nOffsetX_11OPM, (nheight - nOffsetY_11OPM) / nLevel * (i + 1) + nOffsetY_11OPM,
                        nLen, (nheight - nOffsetY_11OPM) / nLevel * (i + 1) + nOffsetY_11OPM);
            }
            String cs = "" + (nHigh_11OPM - i * unitCount);
            FontMetrics fontmetri = dc_11OPM.getFontMetrics();
            int cswidth = fontmetri.stringWidth(cs);
            dc_11OPM.drawString(cs, nOffsetX_11OPM - cswidth - 4, (nheight - nOffsetY_11OPM) / nLevel * i + nOffsetY_11OPM
                    + 4);
        }
        // 纵向单位
        dc_11OPM.drawString("dBm", 2, nOffsetY_11OPM - 8);

        dc_11OPM.setColor(Color.red);

        boolean bFirst = true;

        int x1 = 0;

        int y1 = 0;

        // Walks the entries from last to first, marking each with a 4-pixel dot and joining it to
        // the previous one. y is the depth below nHigh, scaled so that nLevel * unitCount spans
        // the plot.
        for (int i = waveLengthSize - 1; i >= 0; i--)
        {
            if (tableData[i] == null)
            {
                continue;
            }

            if ((tableData[i].nBase_power == 0) && (tableData[i].nPhy_power == -60))
            {
                continue;
            }
            else if ((Float.compare(tableData[i].nBase_power, tableData[i].nPhy_power) == 0)
                    || (tableData[i].fWave_length <= 0))
            {
                continue;
            }

            float fPower = nHigh_11OPM - tableData[i].nPhy_power;

            if (bFirst)
            {
                x1 = (int) (nOffsetX_11OPM + addfirstlinex + (tableData[i].fWave_length - min_wave_length) * nScale);
                y1 = (int) (nOffsetY_11OPM + fPower * (nheight - nOffsetY_11OPM) / (nLevel * unitCount));
                dc_11OPM.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            }
            else
            {
                dc_11OPM.drawLine(x1, y1,
                        (int) (nOffsetX_11OPM + addfirstlinex + (tableData[i].fWave_length - min_wave_length) * nScale),
                        (int) (nOffsetY_11OPM + fPower * (nheight - nOffsetY_11OPM) / (nLevel * unitCount)));
                x1 = (int) (nOffsetX_11OPM + addfirstlinex + (tableData[i].fWave_length - min_wave_length) * nScale);
                y1 = (int) (nOffsetY_11OPM + fPower * (nheight - nOffsetY_11OPM) / (nLevel * unitCount));
                dc_11OPM.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);

            }
        }
    }

    public void paint32WaveSCB(Graphics2D dc1)
    {

        // 背景和目标区
        Color c = new Color(178, 195, 196);

        // Unlike paint80WaveSCB, this method draws the frame, grid and channel lines even when
        // there are no curve points.
        dc1.setColor(c);
        dc1.fillRect(0, 0, 800, 115);
        int nLen = WAVEPIC_WIDTH - 17;// 画图的宽
        int nheight = WAVEPIC_HEIGHT - 15;// 画图的高
        int nOffsetX = 25;
        int nOffsetY = 10;
        // 画出外框
        dc1.setColor(Color.black);
        dc1.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc1.drawLine(nLen, nOffsetY, nLen, nheight);
        dc1.drawLine(nLen, nheight, nOffsetX, nheight);
        dc1.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);
        // 下面是纵向坐标
        int hline = (nheight - nOffsetY) / 9;
        for (int i = 0; i <= 9; i++)
        {
            if (i < 9)
            {
                dc1.drawLine(nOffsetX, hline * (i + 1) + nOffsetY, nLen, hline * (i + 1) + nOffsetY);
            }

            if (i > 0)
            {
                String cs = "" + (20 - i * 10);
                dc1.drawString(cs, 5, hline * i + nOffsetY);
            }
        }
        // 单位
        String cs = "dBm";
        dc1.drawString(cs, 2, nOffsetY);
        // 下面是横向坐标
        // 标尺和波长范围
        double nScale1 = (double) (nLen - nOffsetX) / 37.539999999999964;

        // Ticks fall at 1530, 1540, 1550 and 1560, because the loop bound of 1567 stops before
        // 1570.
        for (int i = 1530; i <= 1567; i += 10)
        {// 波长刻度
            // 波长线
            int pos = (int) (nOffsetX + (i - 1529.56) * nScale1);
            dc1.drawLine(pos, nheight - 8, pos, nheight);

            // 数字
            cs = "" + i;
            dc1.drawString(cs, pos - 10, nheight + 13);
        }
        // 波长范围
        dc1.drawString("nm", nLen - 13, nheight + 12);
        dc1.setColor(Color.gray);
        int m_DataLength = tableData.length;
        int bandType = secturmrsp.getWavetype();
        int wavesize = secturmrsp.getWaveSize();
        for (int i = 0; i < wavesize; i++){
            
            // Grid lines come from tableData while it has entries, walking it backwards. Positions
            // past its end, or at an empty entry, fall back to the static table, using a key built
            // from the band type in the high 16 bits. For example, band type 3, 40 channels and
            // i = 0 give (3 << 16) + 40.
            if ((m_DataLength - 1 - i) >= 0 && tableData[m_DataLength - 1 - i] != null){
                dc1.drawLine(
                        (int) (nOffsetX + (tableData[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56D) * nScale1),
                        nOffsetY,
                        (int) (nOffsetX + (tableData[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56D) * nScale1),
                        nheight);
            }else{
                int waveNumber = (bandType << 16) + wavesize - i;
                float waveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().
                        getWaveLengthInfo(secturmrsp.getWavetype(), waveNumber));
                dc1.drawLine(
                        (int) (nOffsetX + (waveLength - 1529.56D) * nScale1),
                        nOffsetY,
                        (int) (nOffsetX + (waveLength - 1529.56D) * nScale1),
                        nheight);
            }
        }

        dc1.setColor(Color.red);

        if (pointList == null || pointList.size() == 0){
            return;
        }

        int size = pointList.size();
        long l = (Long) pointList.get(0);
        float y1 = (int) l / 1000f;
        float x1 = (int) (l >> 32) / 1000f;

        for (int i = 0; i < size; i++)
        {
            l = (Long) pointList.get(i);
            float y = (int) l / 1000f;
            float x = (int) (l >> 32) / 1000f;
            // Only segments whose start lies between 1529.56 and 1561.5 nm are drawn. y maps a
            // tenth-unit power p to 10 + (200 - p) / 10 pixels, so -100 lands at 40, on the -10
            // label row.
            if (x1 >= (1530 - 0.44) && x1 <= (1570 - 8.5)){
                dc1.drawLine(
                        (int) (nOffsetX + (x1 - (1530 - 0.44)) * nScale1),
                        (int) (nOffsetY + (200 - y1) * (nheight - nOffsetY) / Y_COORDINADE / 10),
                        (int) (nOffsetX + (x - (1530 - 0.44)) * nScale1),
                        (int) (nOffsetY + (200 - y) * (nheight - nOffsetY) / Y_COORDINADE / 10));
            }
            y1 = y;
            x1 = x;
        }
        return;
    }

    protected void draw80WaveAdumb(Graphics2D dc)
    {
        // 背景和目标区
        Color c = new Color(239, 239, 239);
        // The background comes first; without curve points the frame and axes are skipped as well.
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 180);

        if (pointList == null || pointList.size() <= 0){
            return;
        }

        float min_wave_length = 1530;

        int nLen = SKELETONPIC_WIDTH - 35;// 画图的宽
        int nheight = SKELETONPIC_HEIGHT - 15;// 画图的高
        int nOffsetX = 30;
        int nOffsetY = 20;
        int addfirstlinex = 18; // 第一个bar和最小波长线的距离
        // 画出外框
        dc.setColor(Color.gray);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);
       
        // 下面是横向坐标
        double nScale = (double) (nLen - nOffsetX - addfirstlinex) / 40;
        dc.setColor(Color.gray);
        float min = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1, 1));
        for (int current = 0; current <= 90; current++)
        { // 标尺，考虑90个波道
            float currentWave = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1,
                    current + 1));
            dc.drawLine((int) (nOffsetX + (currentWave - min) * nScale), nOffsetY,
                    (int) (nOffsetX + (currentWave - min) * nScale), nheight);
        }
        // 下面是横向波长表值
        dc.setColor(Color.black);

        // Labels run from 1530 to 1590 nm, and those at 1570 and above use the 63-pixel left
        // shift.
        for (int i = 1530; i <= 1590; i += 10)
        {// 波长刻度
            // 波长线
            int pos = (int) (nOffsetX + addfirstlinex + (i - 1530) * nScale);
            dc.drawLine(pos - 1, nheight - 8, pos - 1, nheight);
            // 数字
            double fRealFreq = getFreqFromWave(i);
            String cs = "" + i + "/" + decimalFormat.format(fRealFreq);
            if (i == 1530){
                dc.drawString(cs, pos - 10, nheight + 13);
            }else if((i > 1530) && (1570 > i)){
                dc.drawString(cs, pos - 28, nheight + 13);
            }else{
                dc.drawString(cs, pos - 63, nheight + 13);
            }
        }
        // 波长范围
        dc.drawString("nm/THz", nLen - 8, nheight + 12);

        // 算一次最大的power和最小的power，以便显示上下界
        float fHigh = -70.0f; // y值上界 ,下界
        float fLow = 20.0f;


        int waveLengthSize = secturmrsp.getWaveSize();

        for (int i = 0; i < waveLengthSize; i++)
        {
            TL1SpectData curData = tableData[i];
            if (curData == null)
            {
                continue;
            }
            // A valid entry is above INVALID_POWER, has a base different from its measured power,
            // and has a positive wavelength. Its power is converted to dBm and compensated.
            if (tableData[i].nPhy_power <= INVALID_POWER
                    || (tableData[i].nBase_power == tableData[i].nPhy_power)
                    || (tableData[i].fWave_length <= 0))
            {
                continue;
            }

            float fPower = tableData[i].nPhy_power / 10.0f + power_compensation_value;

            if (fPower > fHigh)
                fHigh = fPower;
            if (fPower < fLow)
                fLow = fPower;

        }

        // Rounds outward to tens: fHigh -1.5 gives 0 + 10 = 10 and fLow -38 gives -30 - 10 = -40,
        // so nLevel is 5 and the labels run from 10 to -40.
        int nHigh = (int) (fHigh / 10.0f) * 10 + 10;
        int nLow = (int) (fLow / 10.0f) * 10 - 10;

        // With no valid entry, the seeds give nHigh -60 and nLow 10, so the 20 and -10 fallback
        // applies.
        if (nHigh <= nLow)
        {
            nHigh = 20;
            nLow = -10;
        }

        int nLevel = (nHigh - nLow) / 10;

        // 下面是纵向坐标
        for (int i = 0; i <= nLevel; i++)
        {
            // Inner lines are drawn only while i + 1 is below nLevel, and the labels step down by
            // 10 from nHigh.
            if (i < nLevel - 1)
            {
                dc.drawLine(nOffsetX, (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY, nLen,
                        (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY);
            }
            String cs = "" + (nHigh - i * 10);
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(cs);
            dc.drawString(cs, nOffsetX - cswidth - 4, (nheight - nOffsetY) / nLevel * i + nOffsetY + 4);
        }
        // 纵向单位
        dc.drawString("dBm", 2, nOffsetY - 8);

        if (pointList.isEmpty()){
            return;
        }

        dc.setColor(Color.red);

        boolean bFirst = true;

        int x1 = 0;

        int y1 = 0;

        for (int i = waveLengthSize - 1; i >= 0; i--)
        {
            if (tableData[i] == null)
            {
                continue;
            }
            if (tableData[i].nPhy_power <= INVALID_POWER
                    || (tableData[i].nBase_power == tableData[i].nPhy_power)
                    || (tableData[i].fWave_length <= 0))
            {
                continue;
            }

            // Depth below the top label in dB. With nHigh 10, an entry of -150 (-15 dBm) and no
            // compensation, this gives 25, so y = 20 + 25 * 145 / 50 = 92.
            float fPower = nHigh - tableData[i].nPhy_power / 10.0f - power_compensation_value;

            if (bFirst)
            {
                x1 = (int) (nOffsetX + addfirstlinex + (tableData[i].fWave_length - min_wave_length) * nScale);
                y1 = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            }
            else
            {
                dc.drawLine(x1, y1,
                        (int) (nOffsetX + addfirstlinex + (tableData[i].fWave_length - min_wave_length) * nScale),
                        (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10)));

                x1 = (int) (nOffsetX + addfirstlinex + (tableData[i].fWave_length - min_wave_length) * nScale);

                y1 = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
            }
        }
    }

    protected void draw32WaveAdumb(Graphics2D dc)
    {
        // 背景和目标区
        Color c = new Color(178, 195, 196);
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 180);

        // The frame spans 25 to 783 by 19 to 163. x is measured from 1529.56 nm at 758 / 31.94,
        // about 23.73 pixels per nm.
        int nLen = SKELETONPIC_WIDTH - 17;// 画图的宽
        int nheight = SKELETONPIC_HEIGHT - 17;// 画图的高
        int nOffsetX = 25;
        int nOffsetY = 19;
        // 画出外框
        dc.setColor(Color.black);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);
        // 下面是横向坐标
        // 标尺和波长范围
        double nScale = (double) (nLen - nOffsetX) / 31.940000000000055;

        // Ticks fall at 1530 to 1560 in steps of 10.
        for (int i = 1530; i <= 1560; i += 10)
        {// 波长刻度
            // 波长线
            int pos = (int) (nOffsetX + (i - 1529.56) * nScale);
            dc.drawLine(pos, nheight - 8, pos, nheight);
            // 数字
            String cs = "" + i;
            dc.drawString(cs, pos - 10, nheight + 13);
        }
        // 波长范围
        dc.drawString("nm", nLen - 13, nheight + 12);
        dc.setColor(Color.gray);
        int m_DataLength = tableData.length;
        int bandType = secturmrsp.getWavetype();
        int wavesize = secturmrsp.getWaveSize();
        // Channel lines come from tableData walked backwards, falling back to the static table as
        // in paint32WaveSCB.
        for(int i = 0; i < wavesize; i++){
            if(m_DataLength - 1 - i >= 0 && tableData[m_DataLength - 1 - i] != null){
             dc.drawLine(
                (int) (nOffsetX + (tableData[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), nOffsetY,
                (int) (nOffsetX + (tableData[m_DataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), nheight);
            }else{
                int waveNumber = (bandType << 16) + wavesize - i;
                float waveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().
                        getWaveLengthInfo(secturmrsp.getWavetype(), waveNumber));
                dc.drawLine(
                        (int) (nOffsetX + (waveLength - 1529.56D) * nScale),
                        nOffsetY,
                        (int) (nOffsetX + (waveLength - 1529.56D) * nScale),
                        nheight);
            }
        }  
          
        // The grid and channel lines are drawn before this check, so they appear even without
        // curve points.
        if ( pointList == null || pointList.size() == 0)
        {
            return;
        }

        // 算一次最大的power和最小的power，以便显示上下界
        float fHigh = -70.0f; // y值上界 ,下界
        float fLow = 20.0f;
        int waveLengthSize = secturmrsp.getWaveSize();
        for (int i = 0; i < waveLengthSize; i++)
        {
            TL1SpectData curData = tableData[i];
            if (curData == null)
            {
                continue;
            }
            // Unlike in draw80WaveAdumb, entries at or below INVALID_POWER still count here.
            if ((tableData[i].nBase_power == tableData[i].nPhy_power) || (tableData[i].fWave_length <= 0))
            {
                continue;
            }

            float fPower = tableData[i].nPhy_power / 10.0f + power_compensation_value;

            if (fPower > fHigh)
                fHigh = fPower;
            if (fPower < fLow)
                fLow = fPower;
        }
        dc.setColor(Color.black);
        int nHigh = (int) (fHigh / 10.0f) * 10 + 10;
        int nLow = (int) (fLow / 10.0f) * 10 - 10;

        if (nHigh <= nLow)
        {
            nHigh = 20;
            nLow = -10;
        }

        int nLevel = (nHigh - nLow) / 10;

        // 下面是纵向坐标
        for (int i = 0; i <= nLevel; i++)
        {
            // Draws a line under every level, including the frame's bottom edge when i + 1 equals
            // nLevel.
            if (i < nLevel)
            {
                dc.drawLine(nOffsetX, (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY, nLen,
                        (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY);
            }
            String cs = "" + (nHigh - i * 10);
            dc.drawString(cs, 5, (nheight - nOffsetY) / nLevel * i + nOffsetY + 4);
        }
        // 纵向单位
        dc.drawString("dBm", 2, nOffsetY - 5);

        dc.setColor(Color.red);

        boolean bFirst = true;

        int x1 = 0;
        int y1 = 0;

        for (int i = waveLengthSize - 1; i >= 0; i--)
        {
            if (tableData[i] == null)
            {
                continue;
            }
            if ((tableData[i].nBase_power == tableData[i].nPhy_power) || (tableData[i].fWave_length <= 0))
            {
                continue;
            }
            // Same depth mapping as draw80WaveAdumb, but x has no first-bar gap and starts at
            // 1529.56 nm.
            float fPower = nHigh - tableData[i].nPhy_power / 10.0f - power_compensation_value;
            if (bFirst)
            {
                x1 = (int) (nOffsetX + (tableData[i].fWave_length - 1529.56D) * nScale);
                y1 = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            }
            else
            {
                dc.drawLine(
                        x1,
                        y1,
                        (int) (nOffsetX + (tableData[i].fWave_length - 1529.56D) * nScale),
                        (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10)));
                x1 = (int) (nOffsetX + (tableData[i].fWave_length - 1529.56D) * nScale);
                y1 = (int) (nOffsetY + fPower * (nheight - nOffsetY) / (nLevel * 10));

                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);

            }
        }
    }

    /**
     * Reports that operations of this handler need an operation log entry.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    protected double getWaveFromFreq(float frequency)
    {
    	double wave = 0;
        // Takes the frequency in MHz, the value callers print divided by 1e6 as THz: 2.99792458E11
        // / 193400000 = 1550.116 nm. A zero or negative frequency yields 0.0.
        if(frequency > 0)
            wave = 2.99792458E11 / frequency;
            
        return getdoubleApointedBitFloatValue(wave,3);    
    }
}
