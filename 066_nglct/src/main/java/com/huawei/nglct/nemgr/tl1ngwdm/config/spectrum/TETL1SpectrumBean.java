/*
 * Queries one board port for per-wave optical power and OSNR readings, turns them into table rows
 * returned in a Datainterface, and paints two spectrum images: a fitted curve in the wave image
 * and a peak-to-peak outline in the skeleton image. performBussinessProcess reads the request,
 * runs the query through TETL1NESpectrumRsp, lets getTableData fill m_Data and spectPoints, builds
 * the rows and then has paintimgpic draw both images. The response, the readings, the packed
 * points, waveSpecMap, the power range and fMinWaveLength live in fields, so painting depends on
 * an earlier query having filled them. A request that carries only a waveNum list skips the query
 * and repaints from that stored state, drawing the chosen waves bold. Band type 1 or 2 takes the
 * 80-wave path; type 3 takes the 32-wave path.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum;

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
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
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

public class TETL1SpectrumBean extends TETL1NEExplorerBean
{
    /**
     * Response of the last query. It is kept between calls because a repaint-only request reads
     * its band type and wave count without querying again.
     */
    private TETL1NESpectrumRsp secturmrsp = null;
    /**
     * Board type looked up on each query, -1 before the first one. Table building and painting
     * compare it with 0x8a6 and 0x4e to change filtering, columns and drawing.
     */
    private int brdType = -1;
    /**
     * One result object reused by every call; each query replaces its business params and error
     * message, and the same instance is returned.
     */
    private Datainterface speDataInterface = new Datainterface();
    /**
     * Evaluated once when the class loads, so a later language change does not switch the resource
     * file this bean reads.
     */
    private static final String filename = "stringresource_" + TESysManagerBean.getInstance().getlanguage() +  ".ini";
    /**
     * The pattern has no integer digit, so values below 1 lose the leading zero (0.5 gives ".500")
     * and others get three decimals (193.4 gives "193.400").
     */
    DecimalFormat formatnum = new DecimalFormat(".000");
    /**
     * Relative resource path; get32WaveTable resolves it per NE type and host version through
     * TEGetFilePath.
     */
    private static String PAKAGE_PATH = "res" + File.separator + filename;
    /**
     * Set only when a request carries a non-empty addpower, so it persists into later calls. The
     * 32-wave table adds it in dBm, and the point builders add it multiplied by ten to the raw
     * power readings.
     */
    public float power_compensation_value = 0;
    /**
     * Set on the query path only; performBussinessProcess parses into a local of the same name
     * first and copies it here once the wave list is empty.
     */
    public int slotid ;
    /**
     * Both images are allocated once and repainted in place, so callers holding the returned image
     * see each new drawing.
     */
    private BufferedImage spectWaveimage;
    private BufferedImage spectSkeletonimage;
    private int WAVEPIC_HEIGHT = 115;
    private int WAVEPIC_WIDTH = 800;
    private int SKELETONPIC_HEIGHT = 180;
    private int SKELETONPIC_WIDTH = 800;
    /**
     * Band codes compared with secturmrsp.getWavetype(). paintimgpic sends every value other than
     * 1, 2 and -1 to the 32-wave painters, while getTableData builds data only for 1, 2 and 3.
     */
    public static final int CBAND_TYPE = 1;
    public static final int LBAND_TYPE = 2;
    public static final int CBAND_320G_TYPE = 3;
    /**
     * Readings at or below this power are skipped by the 80-wave point builder and by the 0x8a6
     * table filter; get32WaveData also builds no curve points for them.
     */
    public static final int INVALID_POWER = -60;
    /**
     * X_COORDINADE and OMEGA set the width of the bell shape that get32WaveData draws around each
     * peak.
     */
    public static final int X_COORDINADE = 32;
    public static final int Y_COORDINADE = 90;
    public static final float OMEGA = 0.12f;
    /**
     * Speed of light in km/s. Dividing it by a wavelength in nm gives THz, so 1550 nm yields about
     * 193.414.
     */
    private static final double C_LIGHT_SPEED = 299792.45800;
    /**
     * Sorted Long points. The high 32 bits hold wavelength x1000 and the low 32 bits hold power
     * x1000. The painters read them back as (int) of the low word and of the word shifted down by
     * 32.
     */
    private ArrayList spectPoints = new ArrayList();
    /**
     * Fitted 80-wave points grouped by the wave number whose reading was nearest when each point
     * was made; getNeedBoldALlist looks up the selected waves here.
     */
    private HashMap<Integer ,ArrayList<Long> > waveSpecMap = new  HashMap<Integer ,ArrayList<Long> >();  
    /**
     * One entry per queried wave. It is replaced on each query, and the table builders and
     * painters index it alongside secturmrsp.getWaveSize().
     */
    public TL1SpectData[] m_Data = new TL1SpectData[0];
    public int SPECT_TABLEROW_LENGHT = 6;
    /**
     * Highest and lowest plotted values found by get80WaveData over fitted and peak points;
     * paint80WaveSCB scales its y axis from them.
     */
    public float max_power;
    public float min_power;
    /**
     * Standard wavelength of the first reading, set by get80WaveData. The 80-wave painters use it
     * as the origin of the per-channel grid lines.
     */
    float fMinWaveLength;
    /**
     * Both images are created at fixed sizes in RGB, so later painting only fills and draws on
     * them.
     */
    public TETL1SpectrumBean()
    {
        super();
        spectWaveimage = new BufferedImage(WAVEPIC_WIDTH, WAVEPIC_HEIGHT, BufferedImage.TYPE_INT_RGB);
        spectSkeletonimage = new BufferedImage(SKELETONPIC_WIDTH, SKELETONPIC_HEIGHT, BufferedImage.TYPE_INT_RGB);
    }
    
    public BufferedImage getWaveImage()
    {
        return spectWaveimage;
    }
    
    public BufferedImage getSkeletonImage()
    {
        return spectSkeletonimage;
    }
                
    /**
     * Drops the packed points and readings. secturmrsp, waveSpecMap, the power range and the
     * compensation stay as they were.
     */
    public void init()
    {
        spectPoints.clear();
        int length = m_Data.length;
        for (int i = 0; i < length; i++)
        {
            m_Data[i] = null;
        }
        m_Data = new TL1SpectData[0];
    }
    
    /**
     * Scans every param of every row. A later non-empty value for the same name overwrites an
     * earlier one, and slot or port stay 0 when absent. A non-numeric slot, port or addpower makes
     * the parse throw.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
        Datainterface inputData, Datainterface MemoryData, String user,
        String ipAddress)
    {
        this.neid = neID;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String name = null;
        String value = null;
        int slotid = 0;
        int portid = 0;
        String waveNumInfo = "";
        Param param = null;
        int size = rParams.length;
        Param[] params = null;
        for (int i = 0; i < size; i++)
        {
            int len = rParams[i].getParam().length;
            for (int j = 0; j < len; j++)
            {
                params = rParams[i].getParam();
                param = params[j];
                name = param.getName();
                value = param.getValue();
                // Empty values are ignored, so an empty addpower leaves the previous compensation
                // in effect.
                if (value == null || "".equals(value))
                {
                    continue;
                }
                
                if ("slotid".equalsIgnoreCase(name))
                {
                    slotid = Integer.parseInt(value);
                }
                else if ("portid".equalsIgnoreCase(name))
                {
                    portid = Integer.parseInt(value);
                }
                else if ("addpower".equalsIgnoreCase(name))
                {
                    // Any non-empty addpower value is read as the compensation in dBm.
                    this.power_compensation_value = Float.parseFloat(value);
                }else if("waveNum".equalsIgnoreCase(name))
                {
                	waveNumInfo = value;
                }                
            }
        }
        // With no wave list this is a full query and redraw. With a list, only the images are
        // repainted from the stored state, with the listed waves drawn bold, and the returned
        // interface still holds the previous result.
        if(waveNumInfo.isEmpty())
        {
	        this.neid = neID;        
	        this.slotid = slotid;
	        // Looked up before the table is built because get80WaveTable, get32WaveTable and the
	        // painters read brdType.
	        this.brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
	        
	        secturmrsp = new TETL1NESpectrumRsp();
	        ArrayList operList = new ArrayList();
	        // operList is created here, handed to the query and later to writeLog, so the log
	        // receives the same list the query worked with.
	        ArrayList nesecList = secturmrsp.queryWaveInfo(neID, slotid, portid, operList);
	        // Sized to the reply, but getTableData replaces m_Data for band types 1, 2 and 3.
	        // Other types keep this array of nulls, which the painters skip or index.
	        this.m_Data = new TL1SpectData[nesecList.size()];
	        // Must run before paintimgpic, because it fills m_Data, spectPoints, waveSpecMap and
	        // the power range that the painters read.
	        ArrayList tablelist = getTableData();
	        BussinessParams bParam = new BussinessParams();
	        Param tempParam = null;
	        int size1 = tablelist.size();
	        // Each table row becomes one RowParams numbered from 1. The wave number prefixes the
	        // frequency columns, so a row with "12" and "1550.12/193.400" gives wavefrequency
	        // "12/1550.12/193.400".
	        for (int i = 0; i < size1; i++)
	        {
	            String[] tabledata = (String[]) tablelist.get(i);
	            RowParams rtnRowParams = new RowParams();
	            tempParam = new Param();
	            tempParam.setName("no");
	            tempParam.setValue(String.valueOf(i + 1));
	            rtnRowParams.addParam(tempParam);
	            tempParam = new Param();
	            tempParam.setName("wavenum");
	            tempParam.setValue(tabledata[0]);
	            rtnRowParams.addParam(tempParam);
	            tempParam = new Param();
	            tempParam.setName("wavefrequency");
	            tempParam.setValue(tabledata[0] + "/" + tabledata[1]);
	            rtnRowParams.addParam(tempParam);
	            tempParam = new Param();
	            tempParam.setName("corewavefre");
	            tempParam.setValue(tabledata[0] + "/" + tabledata[2]);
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
	        this.speDataInterface.setBussinessParams(bParam);
	        // A non-zero return code discards the rows just set and replaces them with one empty
	        // row carrying the error, the NE name and the shelf-slot-board name.
	        if (secturmrsp.getRecode() != 0)
	        {
	            RowParams rowparams = new RowParams();
	            BussinessParams bParams = new BussinessParams();
	            bParams.addRowParams(rowparams);
	            RowErrors rowError = new RowErrors();
	            Param errorparam = null;
	            // This return code maps to a resource message. Any other non-zero code copies the
	            // code and description from the response's Fault.
	            if (secturmrsp.getRecode() == 0x41020008)
	            {
	                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x41020008));
	            }
	            else
	            {
	                Fault fault = secturmrsp.getFault();
	                String errorCode = fault.getErrCode();
	                String errorinfo = fault.getErrDesc();
	                ErrorMessage errorMessage = new ErrorMessage();
	                errorMessage.setErrorcode(errorCode);
	                errorMessage.setErrorinfo(errorinfo);
	                rowError.setErrorMessage(errorMessage);
	            }
	            TENE ne = TENEListUtils.getNEObj(neID);
	            errorparam = new Param("nename", ne.getNEName());
	            rowError.addParam(errorparam);
	            TEBoard board = ne.getBoard(slotid);
	            String showSlot = TETL1CommonUtil.getShelfSlotName(neID, slotid);
	            errorparam = new Param("boardName", showSlot + "-" +
	                board.getBoardName());
	            rowError.addParam(errorparam);
	            rowparams.addRowErrors(rowError);
	            this.speDataInterface.setBussinessParams(bParams);
	            // Message code 2 marks the failure and code 0 the success; both are looked up per
	            // NE.
	            this.speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
	        }
	        else
	        {
	            this.speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
	        }
	        // The images are painted even after an error, and logging follows painting.
	        paintimgpic(waveNumInfo);
	        writeLog(neid, subFuc, user, ipAddress, operList);
        }else
        {        	
        	// Repaint-only path: it needs a previous query on this bean, since paintimgpic reads
        	// secturmrsp.
        	paintimgpic(waveNumInfo);
        }
        return this.speDataInterface;
    }
    
    /**
     * Takes a fresh Graphics2D for each image on every call. The band type from the stored
     * response picks the pair of painters, and waveListStr only affects the 80-wave curve.
     */
    private void paintimgpic(String waveListStr)
    {
    	 Graphics2D waveg2d = (Graphics2D) spectWaveimage.getGraphics();
         Graphics2D skeleg2d = (Graphics2D) spectSkeletonimage.getGraphics();
         int bandType = this.secturmrsp.getWavetype();
         if (bandType!=CBAND_TYPE&&bandType!=LBAND_TYPE&&bandType!=-1)
         {
             paint32WaveSCB(waveg2d);
             draw32WaveAdumb(skeleg2d);
         }
         else
         {
             paint80WaveSCB(waveg2d,waveListStr);
             draw80WaveAdumb(skeleg2d);
         }      
    }
    
    /**
     * Two steps in order: the data builder fills m_Data and spectPoints, then the table builder
     * reads them. For band types other than 1, 2 and 3 the result is an empty list and m_Data is
     * left as it was. The 80-wave builder samples the span in 1000 steps and uses INVALID_POWER as
     * its filter.
     */
    public ArrayList getTableData()
    {
        int row = this.secturmrsp.getWaveSize();
        int wavetype = this.secturmrsp.getWavetype();
        ArrayList temp = new ArrayList();
        
        if ((wavetype == CBAND_TYPE) || (wavetype == LBAND_TYPE))
        {
            get80WaveData(1000, INVALID_POWER, row);
        }
        else if (wavetype == CBAND_320G_TYPE)
        {
            get32WaveData();
        }
        
        if ((wavetype == CBAND_TYPE) || (wavetype == LBAND_TYPE))
        {
            temp = get80WaveTable(row);
        }
        else if (wavetype == CBAND_320G_TYPE)
        {
            temp = get32WaveTable();
        }
        return temp;
    }

    /**
     * Yields no rows when no points were built. Otherwise one row per reading that is present,
     * whose OSNR and power differ and whose wavelength is positive. The resource path is resolved
     * first because the OSNR column can need resource strings.
     */
    protected ArrayList get32WaveTable()
    {
    	 ArrayList tblist = new ArrayList();
         TENE ne = TENEListUtils.getNEObj(neid);
         int neType = ne.getNEType();
         String hostVersion = ne.getHostVersion();
         String path = TEPathManager.PACKAGE_PATH + TEGetFilePath.getFilePath(neType, hostVersion, PAKAGE_PATH);
         int row = this.secturmrsp.getWaveSize();
         if ((this.spectPoints == null) || (this.spectPoints.size() == 0))
         {
             return new ArrayList();
         }
         float fRemainWave = 0;
         double fRealFreq = 0;
         for (int i = 0; i < row; i++)
         {
             TL1SpectData curData = this.m_Data[i];
             if (curData == null || (Float.compare(m_Data[i].nBase_power, m_Data[i].nPhy_power) == 0)
                 || !(m_Data[i].fWave_length > 0))
             {
                 continue;
             }
             String[] temp = new String[SPECT_TABLEROW_LENGHT];
             temp[0] = TEWaveLengthInfoStaticData.getInstance()
                 .getCustomizeWaveNo(this.secturmrsp.getWavetype(), curData.waveNumber);
             temp[1] = curData.wavefrequency;
             
             // The frequency comes from the measured wavelength, not the standard one: 1550.0 nm
             // gives 299792.458/1550, rounded to 193.414.
             fRealFreq = getFreqFromWave(curData.fWave_length);
             temp[2] = curData.fWave_length + "/" + fRealFreq;
             // Offset from the standard wavelength, rounded to two decimals; 1550.13 against
             // 1550.12 gives 0.01.
             fRemainWave = getApointedBitFloatValue(curData.fWave_length - curData.fStandard_WaveLength, 2);
             temp[3] = String.valueOf(fRemainWave);
             // The raw power is in tenths of dBm. -57 with a compensation of 1.0 gives (-5.7 +
             // 1.0) * 10 = -47, rounded to -47 and shown as -4.7.
             float power = (curData.nPhy_power / 10 + this.power_compensation_value) * 10;
             int nPower = Math.round(power);
             float realPower = nPower / 10f;
             temp[4] = realPower + "";
             // OSNR is also in tenths; zero or negative shows "---". For board type 0x4e, values
             // under 20 or over 25 show the ID_COM_20 or ID_COM_25 resource strings instead of the
             // number.
             if (this.m_Data[i].nBase_power > 0)
             {
                 float tempdata = this.m_Data[i].nBase_power / 10f;
                 if (this.brdType == 0x4e)
                 {
                     if (tempdata < 20)
                     {
                         temp[5] = TEResourceUtil.getInstance(path).getString("ID_COM_20");
                     }
                     else if (tempdata > 25)
                     {
                         temp[5] = TEResourceUtil.getInstance(path).getString("ID_COM_25");
                     }
                     else
                     {
                         temp[5] = tempdata + "";
                     }
                 }
                 else
                 {
                     temp[5] = tempdata + "";
                 }
             }
             else
             {
                 temp[5] = "---";
             }
             tblist.add(temp);
         }
         return tblist;
    }

    /**
     * Uses the same row filter as the 32-wave table, and for board type 0x8a6 it also skips
     * readings at or below INVALID_POWER. Power and OSNR are shown as read, without compensation.
     */
    protected ArrayList get80WaveTable(int wave_length_num)
    {
    	 ArrayList tblist = new ArrayList();
         if ((this.spectPoints == null) || (this.spectPoints.size() == 0))
         {
             return new ArrayList();
         }

         int row = this.secturmrsp.getWaveSize();
         float fRemainWave = 0;
         String fRealFreq = null;
         for (int i = 0; i < row; i++)
         {
             TL1SpectData curData = this.m_Data[i];
             if (curData == null
                 || ((this.brdType == 0x8a6)
                 && (curData.nPhy_power <= INVALID_POWER))
                 || (Float.compare(curData.nBase_power, curData.nPhy_power) == 0) || !(curData.fWave_length > 0))
             {
                 continue;
             }
             String[] temp = new String[SPECT_TABLEROW_LENGHT];
             temp[0] = TEWaveLengthInfoStaticData.getInstance()
                 .getCustomizeWaveNo(this.secturmrsp.getWavetype(), curData.waveNumber);
             temp[1] = curData.wavefrequency;
             
             // The measured wavelength is rounded to two decimals and its frequency is formatted
             // with three, for example "1550.12/193.400".
             fRealFreq = formatnum.format(getFreqFromWave(curData.fWave_length));
             temp[2] = getApointedBitFloatValue(curData.fWave_length, 2) + "/" + fRealFreq;
             fRemainWave = getApointedBitFloatValue(curData.fWave_length - curData.fStandard_WaveLength, 2);
             // Board type 0x8a6 shows "---" in place of the wavelength offset.
             if (this.brdType == 0x8a6)
             {
                 temp[3] = "---";
             }
             else
             {
                 temp[3] = String.valueOf(fRemainWave);
             }
             float power = curData.nPhy_power;
             temp[4] = power + "";
             if (curData.nBase_power > 0)
             {
                 temp[5] = curData.nBase_power + "";
             }
             else
             {
                 temp[5] = "---";
             }

             tblist.add(temp);
         }
         return tblist;	
    }
    /**
     * Builds the 80-wave curve. It loads the readings, widens the measured wavelength range by
     * half a channel on each side and walks it in steps of the standard span divided by times. At
     * each step it takes the nearest valid reading and adds a bell-shaped point, then adds one
     * point per peak and sorts the points. Nothing is built and the power range is left unchanged
     * when no reading exceeds filter.
     */
    public void get80WaveData(int times, float filter, int n_wave_num)
    {
        this.spectPoints.clear();
        m_Data = get80WaveSpectrumData();
        float delt_x;
        int index1 = 0;
        boolean ifHasWave = false;
        // Finds the first reading above the filter. It seeds the measured wavelength range and the
        // power range, so both start from a real peak.
        for (; index1 < m_Data.length; index1++)
        {
            if (m_Data[index1].nPhy_power > filter)
            {
                ifHasWave = true;
                break;
            }
        }

        if (!ifHasWave)
        {
            return;
        }

        float fRealMaxWaveLength = m_Data[index1].fWave_length;
        float fRealMinWaveLength = m_Data[index1].fWave_length;
        // Takes the first and last entries as the band ends, so the readings must arrive ordered
        // by wavelength.
        float fMaxWaveLength = m_Data[m_Data.length - 1].fStandard_WaveLength;
        float fMinWaveLength = m_Data[0].fStandard_WaveLength;

        for (int i = 0; i < m_Data.length; i++)
        {
            if ((m_Data[i] == null) || (m_Data[i].nPhy_power <= filter))
            {
                continue;
            }

            if (m_Data[i].fWave_length > fRealMaxWaveLength)
            {
                fRealMaxWaveLength = m_Data[i].fWave_length;
            }

            if (m_Data[i].fWave_length < fRealMinWaveLength)
            {
                fRealMinWaveLength = m_Data[i].fWave_length;
            }
        }

        this.fMinWaveLength = fMinWaveLength;

        // Example: a standard span of 32 nm over 80 waves gives 0.4 nm per channel, so 0.2 nm is
        // added on each side. With times 1000 the step is 0.032 nm.
        float fUnit = (fMaxWaveLength - fMinWaveLength) / n_wave_num;
        fRealMaxWaveLength += fUnit / 2;
        fRealMinWaveLength -= fUnit / 2;
        delt_x = fRealMaxWaveLength - fRealMinWaveLength;

        float fWaveUnit = (fMaxWaveLength - fMinWaveLength) / times;
        this.max_power = m_Data[index1].nPhy_power + power_compensation_value * 10;
        this.min_power = m_Data[index1].nPhy_power + power_compensation_value * 10;

        float y_off_set;
        float x_off_set = fRealMinWaveLength;
        float distance;
        int index;
        int j;
        int i = 0;
        waveSpecMap.clear();
        for (; x_off_set < fRealMaxWaveLength; x_off_set += fWaveUnit)
        {
            // Reset to the full measured width on each step, so any valid reading within that
            // width can win. The >= test hands ties to the later reading.
            delt_x = fRealMaxWaveLength - fRealMinWaveLength;
            index = -1;

            for (j = 0; j < m_Data.length; j++)
            {
                TL1SpectData oneData = m_Data[j];
                if ((oneData == null) || (oneData.nPhy_power <= filter))
                {
                    continue;
                }

                distance = Math.abs(oneData.fWave_length - x_off_set);
                if (delt_x >= distance)
                {
                    delt_x = distance;
                    index = j;
                }
            }

            // Ends sampling when no valid reading lies within reach of the current step.
            if (index == -1)
            {
                break;
            }
            // The point is filed under the nearest reading's wave number, which is what lets a
            // selected wave be drawn bold.
            ArrayList<Long> singleAL = waveSpecMap.get(m_Data[index].waveNumber);
            if (singleAL == null)
            {
            	singleAL = new ArrayList<Long>();
            	waveSpecMap.put(m_Data[index].waveNumber, singleAL);
            }
            
            float nPhy_power = m_Data[index].nPhy_power;
            float nBase_power = m_Data[index].nBase_power;
            // With a positive OSNR the floor becomes power minus OSNR; otherwise the stored value
            // is kept as the floor.
            if (nBase_power > 0)
            {
                nBase_power = nPhy_power - nBase_power;
            }

            // Distance is measured in units of 0.1 nm. Example: power -50, OSNR 300, floor -350,
            // at 0.1 nm away: -350 + 300 * exp(-1), about -239.6, before compensation.
            delt_x = delt_x / 0.1f;
           y_off_set = (float) (nBase_power
                 + (nPhy_power - nBase_power) * Math.exp(-delt_x * delt_x)
                 + this.power_compensation_value * 10);
           // a point packs the wavelength (x1000) in the high 32 bits and the power (x1000) in the low 32 bits
           Long L1 = (((long) (x_off_set * 1000)) << 32)
                               + (long) (y_off_set * 1000);
           // Each point goes into both the full list and its wave's list, so bold lookup can match
           // it by value.
           spectPoints.add(L1);
           singleAL.add(L1);
           
           if (y_off_set > this.max_power)
           {
            this.max_power = y_off_set;
           }
           if (y_off_set < this.min_power)
           {
           this.min_power = y_off_set;
           }
        }

        // Adds the exact peak of each valid reading, with compensation, and widens the power range
        // to include it.
        for (i = 0; i < m_Data.length; i++)
        {
            if ((m_Data[i] == null) || (m_Data[i].nPhy_power <= filter))
            {
                continue;
            }

            final float power = m_Data[i].nPhy_power + this.power_compensation_value * 10;
            // The cast applies to the product, so the fraction of power is kept. A power of -5.7
            // becomes -5700. These peak points therefore sit on the same scale as the fitted
            // points built above.
            final Long l = (((long) (m_Data[i].fWave_length * 1000)) << 32)
                + (long) (power * 1000);
            this.spectPoints.add(l);

            if (power > this.max_power)
            {
                this.max_power = power;
            }

            if (power < this.min_power)
            {
                this.min_power = power;
            }
        }

        // The high word dominates the long value, so sorting arranges the points by wavelength for
        // drawing left to right.
        Collections.sort(this.spectPoints);	
    }
    /**
     * Creates a fresh array with one entry per reply row. OSNR goes to nBase_power and power to
     * nPhy_power. Frequency and standard wavelength come from the static wave table by band and
     * wave number and are parsed as floats, so a non-numeric table entry throws.
     */
    public TL1SpectData[] get80WaveSpectrumData()
    {
        int rows = this.secturmrsp.getWaveSize();
        ArrayList sectulistdata = this.secturmrsp.getInfolist();
        TL1SpectData[] data = new TL1SpectData[rows];
        for (int i = 0; i < rows; i++)
        {
            TETL1OPTWaveInfo optInfo = (TETL1OPTWaveInfo) sectulistdata.get(i);
            float nBase_power = optInfo.getOptOSNR();
            float nPhy_power = optInfo.getOptPOWER();
            float fWave_length = optInfo.getOptWAVELENGTH();
            data[i] = new TL1SpectData();
            data[i].fWave_length = fWave_length;
            data[i].nBase_power = nBase_power;
            data[i].nPhy_power = nPhy_power;
            data[i].waveNumber = optInfo.getOptWaveNo();
            data[i].frequency = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance()
                .getFrequency(secturmrsp.getWavetype(), data[i].waveNumber));
            data[i].fStandard_WaveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance()
                .getWaveLengthInfo(secturmrsp.getWavetype(), data[i].waveNumber));
            data[i].wavefrequency = data[i].fStandard_WaveLength + "/"
                + formatnum.format(data[i].frequency);
        }
        return data;
    }
    /**
     * Builds the 32-wave points and replaces m_Data. Wavelengths arrive in hundredths of a nm, so
     * 155012 becomes 1550.12. Each reading above INVALID_POWER adds five mirrored pairs of points
     * around its wavelength. Readings at or below it get a table row but no curve.
     */
    public void get32WaveData()
    {
        this.spectPoints.clear();
        int bandType = this.secturmrsp.getWavetype();
        float fWave_length = 0;
        int alSize = this.secturmrsp.getWaveSize();
        m_Data = new TL1SpectData[alSize];
        for (int i = 0; i < alSize; i++)
        {
            ArrayList sectulistdata = this.secturmrsp.getInfolist();
            TEOPTWaveInfo optInfo = (TEOPTWaveInfo) sectulistdata.get(i);
            long nBase_power = optInfo.getOptOSNR();
            long nPhy_power = optInfo.getOptPOWER();
            fWave_length = optInfo.getOptWAVELENGTH() / 100f;
            m_Data[i] = new TL1SpectData();
            m_Data[i].fWave_length = fWave_length;
            m_Data[i].nBase_power = nBase_power;
            m_Data[i].nPhy_power = nPhy_power;
            m_Data[i].waveNumber = optInfo.getOptWaveNo();
            m_Data[i].frequency = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance()
                .getFrequency(bandType, m_Data[i].waveNumber));
            m_Data[i].fStandard_WaveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance()
                .getWaveLengthInfo(bandType, m_Data[i].waveNumber));
            m_Data[i].wavefrequency = m_Data[i].fStandard_WaveLength + "/"
                + m_Data[i].frequency;
            if (nPhy_power > INVALID_POWER)
            {
                if (nBase_power > 0)
                {
                    nBase_power = nPhy_power - nBase_power;
                }
                int iNum = 5;
                for (int t = 0; t < iNum; t++)
                {
                    // The offset grows by 30.44/320, about 0.0951 nm per step. The first step
                    // gives offset 0, so the peak is added twice.
                    float x_off_set = (float) ((t * 30.440000000000055) / (iNum * X_COORDINADE * 2));
                    double delta_x = x_off_set * X_COORDINADE;

                    // For step 1: 0.0951 * 32 / 0.12 / 30.44 gives about 0.833, and exp(-0.694)
                    // leaves about half of the height above the floor.
                    delta_x = delta_x / OMEGA;
                    delta_x = delta_x / 30.440000000000055;

                    float y_off_set = (float) (nBase_power
                        + (nPhy_power - nBase_power) * Math.exp(-delta_x * delta_x)
                        + this.power_compensation_value * 10);

                    // Clamped to -700..200, the same range that paint32WaveSCB maps onto its
                    // -70..20 dBm axis.
                    if (y_off_set < -700)
                    {
                        y_off_set = -700;
                    }
                    else if (y_off_set > 200)
                    {
                        y_off_set = 200;
                    }

                    Long L1 = (((long) ((fWave_length + x_off_set) * 1000)) << 32)
                        + (long) (y_off_set * 1000);
                    spectPoints.add(L1);

                    Long L2 = (((long) ((fWave_length - x_off_set) * 1000)) << 32)
                        + (long) (y_off_set * 1000);
                    spectPoints.add(L2);
                }

                // The sort runs once per valid reading, so the list is ordered when the method
                // returns.
                Collections.sort(spectPoints);
            }
        }
    }
    /**
     * Non-positive wavelengths give 0. The result is rounded to three decimals, so 1550 nm gives
     * 193.414.
     */
    protected double getFreqFromWave(float fWaveLength)
    {
        double fFreq = 0;
        if (fWaveLength > 0)
        {
            fFreq = C_LIGHT_SPEED / fWaveLength;
        }
        fFreq = getdoubleApointedBitFloatValue(fFreq, 3);
        return fFreq;
    }

    /**
     * Scales, rounds half up and scales back: 193.41449 with 3 digits becomes 193414.49, then
     * 193414, then 193.414.
     */
    private double getdoubleApointedBitFloatValue(double value, int BitNum)
    {
        int iValue = (int) Math.round(value * Math.pow(10, BitNum));
        double fResult = iValue / Math.pow(10, BitNum);
        return fResult;
    }

    /**
     * Float version of the same rounding: 0.0149 with 2 digits becomes 1.49, then 1, then 0.01.
     */
    protected float getApointedBitFloatValue(float value, int BitNum)
    {
        int iValue = (int) Math.round(value * Math.pow(10, BitNum));
        float fResult = (float) (iValue / Math.pow(10, BitNum));
        return fResult;
    }
       /**
        * Paints the 80-wave curve into the wave image; board type 0x8a6 is handed to
        * paint11OPM8WaveSBC. The x axis spans 40 nm from 1530, or from 1570 on the L band, at (765
        * - 30 - 18) / 40 = 17 pixels per nm after integer division.
        */
       public void paint80WaveSCB(Graphics2D dc, String waveListStr)
       {
           if (this.brdType == 0x8a6)
           {
               paint11OPM8WaveSBC(dc);

               return;
           }

           Color c = new Color(239, 239, 239);
           dc.setColor(c);
           dc.fillRect(0, 0, 1200 - 300, 115);
           // Leaves only the background when no points were built.
           if ((this.spectPoints == null) || (spectPoints.size() <= 0))
           {
               return;
           }
           float min_wave_length = fMinWaveLength;
           int wave_length_num = this.secturmrsp.getWaveSize();
           int minWaveLength,maxWaveLength = 0;
           int wavetype = this.secturmrsp.getWavetype();
           if(wavetype != LBAND_TYPE)
           {
	           minWaveLength = 1530;
	           maxWaveLength = 1570;
           }
           else
           {
        	   minWaveLength = 1570;
        	   maxWaveLength = 1610;
           }

           int nOffsetY = 4;
           int nOffsetX = 30;
           int addfirstlinex = 18;

          // Defaults the wave count to 40 when the reply reports none.
          if(wave_length_num == 0)
           {
               wave_length_num = 40;
           }

           int nHeight = WAVEPIC_HEIGHT - 15;
           int nLen = SKELETONPIC_WIDTH - 35;

           dc.setColor(Color.gray);
           dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
           dc.drawLine(nLen, nOffsetY, nLen, nHeight);
           dc.drawLine(nLen, nHeight, nOffsetX, nHeight);
           dc.drawLine(nOffsetX, nHeight, nOffsetX, nOffsetY);
           // The y scale splits the power range into fifths. Example: max -40, min -350 gives unit
           // 62, top label 22, and 96 / 558 pixels per unit over nine bands.
           float max_power = this.max_power;
           float min_power = this.min_power;
           float osnr = max_power - min_power;
           float fUnit = osnr/5F;
           int unit = Math.round(fUnit);
           int maxline = Math.round(max_power)+unit ;
           float ratio = (float)(nHeight - nOffsetY) / (unit * 9);

           for (int i = 0; i <= 9; i++)
           {
               if (i < 9)
               {
                   dc.drawLine(nOffsetX, ((nHeight - nOffsetY) / 9) * i + nOffsetY, nLen,
                       ((nHeight - nOffsetY) / 9) * i + nOffsetY);
               }
           }

           dc.setColor(Color.black);

           // Labels the odd grid lines, counting down from maxline by one unit each; with the
           // example above the first label is -40.
           for (int i = 1; i <= 9; i += 2)
           {
               String cs = (maxline - i * unit) + "";
               FontMetrics fontmetri = dc.getFontMetrics();
               int cswidth = fontmetri.stringWidth(cs);

               dc.drawString(cs, nOffsetX - cswidth - 4, ((nHeight - nOffsetY) / 9) * i +
                   nOffsetY + 6);
           }

           String cs1 = "dBm";
           dc.drawString(cs1, 2, nOffsetY + 6);

           int nScale = (int) ((nLen - nOffsetX - addfirstlinex) / 40);
           dc.drawString("nm/THz", nLen - 8, nHeight + 12);

           dc.setColor(Color.gray);
           int m_DataLength = m_Data.length;
           int drawx = 0;
           // One grey line per channel at its standard wavelength from fMinWaveLength, then one
           // more a single channel spacing past the last. These lines omit the 18-pixel label
           // offset used by the axis and the curve.
           for (int i = 0; i < m_DataLength; i++) 
           {
        	   drawx = (int)(nOffsetX+(this.m_Data[i].fStandard_WaveLength - min_wave_length)*nScale);
        	   dc.drawLine(drawx, nOffsetY, drawx, nHeight);
           }
           
           double wavelen = this.m_Data[1].fStandard_WaveLength -min_wave_length;
           drawx = (int)(drawx + wavelen*nScale);
           dc.drawLine(drawx, nOffsetY, drawx, nHeight);

           dc.setColor(Color.black);
           // Ticks every 10 nm with a wavelength/frequency label. The first and last labels are
           // shifted so they stay inside the frame.
           for (int i = minWaveLength; i <= maxWaveLength; i += 10)
           {


        	  int pos = nOffsetX +addfirstlinex+  (i-minWaveLength) * nScale;
               dc.drawLine(pos, nHeight - 8, pos, nHeight);

               double fRealFreq = getFreqFromWave((float) i);
               String cs = i + "/" + formatnum.format(fRealFreq);

               if (i == minWaveLength)
               {
                   dc.drawString(cs, pos - 10, nHeight + 13);
               }
               else if ((i > minWaveLength) && (maxWaveLength > i))
               {
                   dc.drawString(cs, pos - 28, nHeight + 13);
               }
               else
               {
                   dc.drawString(cs, pos - 63, nHeight + 13);
               }              
           }

           dc.setColor(Color.red);
           if (spectPoints.size() == 0)
           {
               return ;
           }

           int size = spectPoints.size();
           // The first point seeds the previous position, so the first drawn segment has zero
           // length.
           long l = (Long) spectPoints.get(0);
           float y1 = (int) l / 1000f;
           float x1 = ((int) (l >> 32)) / 1000f;
           float x;
           float y;
           ArrayList<Long> tmpALList = getNeedBoldALlist(waveListStr);
           // Connects consecutive sorted points. A segment is thick when its end point belongs to
           // a selected wave.
           for (int i = 0; i < size; i++)
           {
               l = (Long) spectPoints.get(i);
               y = (int) l / 1000f;
               x = ((int) (l >> 32)) / 1000f;
               if (tmpALList.contains(l))
               {
            	   dc.setStroke(new BasicStroke((float)(2)));
               }
               else
               {
            	   dc.setStroke(new BasicStroke((float) (1)));
               }
		    	 // The x axis starts at the band's first label, 1530 nm or 1570 nm on the L band.
		    	 dc.drawLine((int) (nOffsetX +addfirstlinex+ (x1 - minWaveLength) * nScale),
			    	 (int) (nOffsetY +(maxline-y1) * ratio),
			    	 (int) (nOffsetX +addfirstlinex+ (x - minWaveLength) * nScale),
			    	 (int) (nOffsetY +(maxline-y) * ratio));
               y1 = y;
               x1 = x;
           }     
       }
       
       /**
        * Splits the list on commas and collects the fitted points of each listed wave number.
        * Numbers with no points are ignored, while a non-numeric entry or one with spaces makes
        * Integer.valueOf throw. Peak points are never in waveSpecMap, so they are never matched.
        */
       private ArrayList<Long> getNeedBoldALlist(String waveListStr)
		{
			ArrayList<Long> tmpList = new ArrayList();
			if (!waveListStr.isEmpty())
			{
				String[] waveStr = waveListStr.split(",");
				int i = 0;
				int len = waveStr.length;
				Integer wave;
				for (i = 0; i < len; i++)
				{
					wave = Integer.valueOf(waveStr[i]);
					if(null != waveSpecMap.get(wave))
					{
					  tmpList.addAll(waveSpecMap.get(wave));
					}					
				}
			}
			return tmpList;
		}
      
       /**
        * Board type 0x8a6 variant, drawn into the wave image at that image's height. It plots one
        * dot per valid reading, joined by lines, on a 1530-1570 nm axis with a power scale in
        * steps of six.
        */
       private void paint11OPM8WaveSBC(Graphics2D dc_11OPM)
       {
           Color c = new Color(239, 239, 239);
           dc_11OPM.setColor(c);
           dc_11OPM.fillRect(0, 0, 1200 - 300, 180);

           if (spectPoints.size() <= 0)
           {
               return;
           }

           // The curve x origin is fixed at 1530, while the channel grid lines below use
           // fMinWaveLength.
           float min_wave_length = 1530;
           int nLen = SKELETONPIC_WIDTH - 35;
           int nheight = WAVEPIC_HEIGHT - 15;
           int nOffsetX_11OPM = 30;
           int nOffsetY_11OPM = 20;
           int addfirstlinex = 18;

           dc_11OPM.setColor(Color.gray);
           dc_11OPM.drawLine(nOffsetX_11OPM, nOffsetY_11OPM, nLen, nOffsetY_11OPM);
           dc_11OPM.drawLine(nLen, nOffsetY_11OPM, nLen, nheight);
           dc_11OPM.drawLine(nLen, nheight, nOffsetX_11OPM, nheight);
           dc_11OPM.drawLine(nOffsetX_11OPM, nheight, nOffsetX_11OPM, nOffsetY_11OPM);


           int nScale = (int) ((nLen - nOffsetX_11OPM - addfirstlinex) / 40);
           int m_DataLength =m_Data.length;

           int drawx = 0;
           for (int i = 0; i < m_DataLength; i++)
           {
        	   drawx = (int)(nOffsetX_11OPM+(this.m_Data[i].fStandard_WaveLength - fMinWaveLength)*nScale);
        	   
        	   dc_11OPM.drawLine(drawx, nOffsetY_11OPM, drawx, nheight);
           }
           
           double wavelen = this.m_Data[1].fStandard_WaveLength - fMinWaveLength;
           drawx = (int)(drawx + wavelen*nScale);

           dc_11OPM.drawLine(drawx, nOffsetY_11OPM, drawx, nheight);

           dc_11OPM.setColor(Color.black);
          
           for (int i = 1530; i <= 1570; i=i+10)
           {           
        	   
               int pos = nOffsetX_11OPM +addfirstlinex+ (i-1530) * nScale;  
               dc_11OPM.drawLine(pos-1, nheight -8, pos-1, nheight);

               double fRealFreq = getFreqFromWave((float) i);
               String cs = i +"/" + formatnum.format(fRealFreq);

               if (i == 1530)
               {
                   dc_11OPM.drawString(cs, pos - 10, nheight + 13);
               }
               else if ((i > 1530) && (1570 > i))
               {
                   dc_11OPM.drawString(cs, pos - 28, nheight + 13);
               }
               else
               {
                   dc_11OPM.drawString(cs, pos - 63, nheight + 13);
               }          
           }
           dc_11OPM.drawString("nm/THz", nLen - 8, nheight + 12);

           // Starts with the high mark below and the low mark above any likely reading, so the
           // first valid reading sets both. The filter also drops readings with zero OSNR and
           // power -60.
           float fHigh = -60;
           float fLow = 70;
           int waveLengthSize = this.secturmrsp.getWaveSize();
           for (int i = 0; i < waveLengthSize; i++)
           {
               TL1SpectData curData_11OPM = m_Data[i];
               if ((curData_11OPM == null) || ((m_Data[i].nBase_power == 0) && (m_Data[i].nPhy_power == -60))
                   || (Float.compare(m_Data[i].nBase_power, m_Data[i].nPhy_power) == 0)
                   || !(m_Data[i].fWave_length > 0))
               {
                   continue;
               }
               float fPower_11OPM =
               m_Data[i].nPhy_power;
               if (fPower_11OPM > fHigh)
               {
                   fHigh = fPower_11OPM;
               }

               if (fPower_11OPM < fLow)
               {
                   fLow = fPower_11OPM;
               }
           }

           // Truncates toward zero, then adds a step of margin: high -3.5 gives 0 + 6 = 6, and low
           // -20.2 gives -18 - 6 = -24.
           int nHigh_11OPM = ((int) (fHigh / 6)) * 6 + 6;
           int nLow_11OPM = ((int) (fLow / 6)) * 6 - 6;

           // With no valid reading the marks stay at -60 and 70, giving -54 and 60, so the scale
           // falls back to 6 down to -6.
           if (nHigh_11OPM <= nLow_11OPM)
           {
               nHigh_11OPM = 6;
               nLow_11OPM = -6;
           }
           int NVLEVEL = 6;
           // Six levels of unitCount each cover the whole range: from 6 to -24, unitCount is 5 and
           // the labels read 6, 1, -4 and so on.
           final int unitCount = (nHigh_11OPM - nLow_11OPM) / 6;
           for (int i = 0; i <= NVLEVEL; i++)
           {
               if (i < NVLEVEL - 1)
               {
                   dc_11OPM.drawLine(nOffsetX_11OPM,
                	   ((nheight - nOffsetY_11OPM) / NVLEVEL) * (i + 1) + nOffsetY_11OPM, nLen,
                	   ((nheight - nOffsetY_11OPM) / NVLEVEL) * (i + 1) + nOffsetY_11OPM);
               }
               String cs = (nHigh_11OPM - i * unitCount) + "";
               FontMetrics fontmetri = dc_11OPM.getFontMetrics();
               int cswidth = fontmetri.stringWidth(cs);
               dc_11OPM.drawString(cs, nOffsetX_11OPM - cswidth - 4,
            	   ((nheight - nOffsetY_11OPM) / NVLEVEL) * i + nOffsetY_11OPM + 4);
           }

           dc_11OPM.drawString("dBm", 2, nOffsetY_11OPM - 8);

           dc_11OPM.setColor(Color.red);

           boolean bFirst = true;
           int x1 = 0;
           int y1 = 0;
           // Walks the readings from last to first, marking the first valid one with a dot and
           // then drawing a line plus a dot for each later one.
           for (int i = waveLengthSize - 1; i >= 0; i--)
           {
               if ((m_Data[i] == null) || ((m_Data[i].nBase_power == 0) && (m_Data[i].nPhy_power == -60))
                   || (Float.compare(m_Data[i].nBase_power, m_Data[i].nPhy_power) == 0)
                   || !(m_Data[i].fWave_length > 0))
               {
                   continue;
               }
               // Height below the top label. A reading of -3.5 under a top of 6 is 9.5 * 80 / 30,
               // about 25 pixels below the top margin.
               float fPower = nHigh_11OPM - (
               m_Data[i].nPhy_power);

               if (bFirst)
               {
                   x1 = (int) (nOffsetX_11OPM + addfirstlinex +
                       ((m_Data[i].fWave_length - min_wave_length) * nScale));
                   y1 = (int) (nOffsetY_11OPM + ((fPower * (nheight - nOffsetY_11OPM)) / (NVLEVEL * unitCount)));
                   dc_11OPM.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                   bFirst = false;
               }
               else
               {
                   dc_11OPM.drawLine(x1, y1,
                	 (int) (nOffsetX_11OPM + addfirstlinex +
                       ((m_Data[i].fWave_length - min_wave_length) * nScale)),
                         (int) (nOffsetY_11OPM + ((fPower * (nheight - nOffsetY_11OPM)) / (NVLEVEL * unitCount))));
                   x1 = (int) (nOffsetX_11OPM + addfirstlinex + ((m_Data[i].fWave_length - min_wave_length) * nScale));
                   y1 = (int) (nOffsetY_11OPM + (fPower * (nheight - nOffsetY_11OPM)) / (NVLEVEL * unitCount));
                   dc_11OPM.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
               }
           }
       }
    /**
     * Paints the 32-wave curve on a fixed 1529.56-1561.5 nm axis, 758 / 31.94 or about 23.7 pixels
     * per nm. The y axis is labelled from 20 down to -70 dBm in ten 10-pixel bands.
     */
    public void paint32WaveSCB(Graphics2D dc1)
    {
        Color c = new Color(178, 195, 196);
        dc1.setColor(c);
        dc1.fillRect(0, 0, 800, 115);

        int nLen = WAVEPIC_WIDTH - 17;
        int nheight = WAVEPIC_HEIGHT - 15;
        int nOffsetX = 25;
        int nOffsetY = 10;
        dc1.setColor(Color.black);
        dc1.drawLine(nOffsetX, nOffsetY,
            nLen, nOffsetY);
        dc1.drawLine(nLen, nOffsetY, nLen, nheight);
        dc1.drawLine(nLen, nheight, nOffsetX, nheight);
        dc1.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);

        int hline = (nheight - nOffsetY) / 9;

        for (int i = 0; i <= 9; i++)
        {
            if (i < 9)
            {
                dc1.drawLine(nOffsetX, (hline * (i + 1) + nOffsetY), nLen,
                    (hline * (i + 1) + nOffsetY));
            }

            if (i > 0)
            {
                String cs = (20 - i * 10) + "";
                dc1.drawString(cs, 5, (hline * i + nOffsetY));
            }
        }

        String cs1 = "dBm";
        dc1.drawString(cs1, 2, (nOffsetY));

        double nScale1 = (nLen - nOffsetX) / 31.940000000000055;

        for (int i = 1530; i <= 1560; i += 10)
        {
            int pos = (int) (nOffsetX + ((i - 1529.56) * nScale1));
            dc1.drawLine(pos, nheight - 8, pos, nheight);

            String cs = i + "";
            dc1.drawString(cs, pos - 10, nheight + 13);
        }

        dc1.drawString("nm", nLen - 13, nheight + 12);

        dc1.setColor(Color.gray);

        int m_DataLength = m_Data.length;
        int bandType = this.secturmrsp.getWavetype();
        int wavesize = this.secturmrsp.getWaveSize();

        // Draws one grey line per expected wave from the end of m_Data backwards. When fewer
        // readings than expected exist, the standard wavelength comes from a wave number built as
        // (bandType << 16) + wavesize - i, for example 3 << 16 plus 1.
        for (int i = 0; i < wavesize; i++)
        {
            if (((m_DataLength - 1) - i) >= 0)
            {
                dc1.drawLine((int) (nOffsetX +
                    ((m_Data[(m_DataLength - 1) - i].fStandard_WaveLength - 1529.56) *
                        nScale1)), nOffsetY,
                    (int) (nOffsetX +
                        ((m_Data[(m_DataLength - 1) - i].fStandard_WaveLength -
                            1529.56) * nScale1)), nheight);
            }
            else
            {
                int waveNumber = (bandType << 16) + wavesize - i;
                float waveLength = Float
                    .parseFloat(TEWaveLengthInfoStaticData.getInstance()
                        .getWaveLengthInfo(secturmrsp.getWavetype(), waveNumber));
                dc1.drawLine((int) (nOffsetX + ((waveLength - 1529.56) * nScale1)),
                    nOffsetY,
                    (int) (nOffsetX + ((waveLength - 1529.56) * nScale1)), nheight);
            }
        }

        dc1.setColor(Color.red);

        if ((this.spectPoints == null) ||
            (this.spectPoints.size() == 0))
        {
            return;
        }

        int size = this.spectPoints.size();
        long l = (Long) spectPoints.get(0);
        float y1 = (int) l / 1000f;
        float x1 = ((int) (l >> 32)) / 1000f;
        float y, x;
        // Points are in tenths of dBm x1000. (200 - y) * 90 / 900 maps 200 to the top line and
        // -700 to the bottom, 90 pixels lower. A segment is drawn only when its start lies inside
        // the axis range.
        for (int i = 0; i < size; i++)
        {
            l = (Long) spectPoints.get(i);
            y = (int) l / 1000f;
            x = ((int) (l >> 32)) / 1000f;
            if ((x1 >= 1529.56) &&
                (x1 <= 1561.5))
            {
                dc1.drawLine((int) (nOffsetX + ((x1 - 1529.56) * nScale1)),
                    (int) (nOffsetY +
                        ((200 - y1) * (nheight - nOffsetY) / 90 / 10)),
                    (int) (nOffsetX + ((x - 1529.56) * nScale1)),
                    (int) (nOffsetY +
                        ((200 - y) * (nheight - nOffsetY) / 90 / 10)));
            }            
            y1 = y;
            x1 = x;
        }    
    }
    /**
     * Paints the 80-wave outline into the skeleton image. It shows one dot per valid reading,
     * joined by lines, on a 40 nm axis from 1530, or from 1570 on the L band. The power scale is
     * in steps of ten fitted around the readings.
     */
    protected void draw80WaveAdumb(Graphics2D dc)
    {
        Color c = new Color(239, 239, 239);
        dc.setColor(c);
        dc.fillRect(0, 0, 1200 - 300, 180);
        if ((this.spectPoints == null) || (spectPoints.size() <= 0))
        {
            return;
        }
        int minWaveLength = (this.secturmrsp.getWavetype() == LBAND_TYPE) ? 1570 : 1530;
        float min_wave_length = minWaveLength;
        int nLen = SKELETONPIC_WIDTH - 35;
        int nheight = SKELETONPIC_HEIGHT - 15;
        int nOffsetX = 30;
        int nOffsetY = 20;
        int addfirstlinex = 18;
        dc.setColor(Color.gray);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);

        int nScale = (int) ((nLen - nOffsetX-addfirstlinex) / 40);

        int m_DataLength = m_Data.length;
        int drawx = 0;
        // The grey channel lines use fMinWaveLength and no label offset, like paint80WaveSCB, so
        // get80WaveData must have run first.
        for (int i = 0; i < m_DataLength; i++)
        {
       
        drawx = (int)(nOffsetX+(this.m_Data[i].fStandard_WaveLength - fMinWaveLength)*nScale);
        	
  	       dc.drawLine(drawx, nOffsetY, drawx, nheight);
        }
        
        double wavelen = this.m_Data[1].fStandard_WaveLength - fMinWaveLength;
        drawx = (int)(drawx + wavelen*nScale);

     	dc.drawLine(drawx, nOffsetY, drawx, nheight);
       
        dc.setColor(Color.black);
        for (int i = minWaveLength; i <= minWaveLength + 40; i=i+10)
        {           
      	  int pos = nOffsetX +addfirstlinex+ (i-minWaveLength) * nScale;  
            dc.drawLine(pos-1, nheight -8, pos-1, nheight);

            double fRealFreq = getFreqFromWave((float) i);
            String cs = i +"/" + formatnum.format(fRealFreq);

            if (i == minWaveLength)
            {
                dc.drawString(cs, pos - 10, nheight + 13);
            }
            else if ((i > minWaveLength) && (minWaveLength + 40 > i))
            {
                dc.drawString(cs, pos - 28, nheight + 13);
            }
            else
            {
                dc.drawString(cs, pos - 63, nheight + 13);
            }          
        }
        dc.drawString("nm/THz", nLen - 8, nheight + 12);

        // Same filter as the 0x8a6 painter. Uncompensated powers are rounded outward to tens: high
        // -3.5 gives 10, and low -20.2 gives -30.
        float fHigh = -60;
        float fLow = 70;
        int waveLengthSize = this.secturmrsp.getWaveSize();
        for (int i = 0; i < waveLengthSize; i++)
        {
            TL1SpectData curData = m_Data[i];
            if ((curData == null) || ((m_Data[i].nBase_power == 0) && (m_Data[i].nPhy_power == -60))
                || (Float.compare(m_Data[i].nBase_power, m_Data[i].nPhy_power) == 0)
                || !(m_Data[i].fWave_length > 0))
            {
                continue;
            }
            float fPower =
            m_Data[i].nPhy_power;
            if (fPower > fHigh)
            {
                fHigh = fPower;
            }

            if (fPower < fLow)
            {
                fLow = fPower;
            }
        }

        int nHigh = ((int) (fHigh / 10)) * 10 + 10;
        int nLow = ((int) (fLow / 10)) * 10 - 10;

        // With no valid reading the scale falls back to 20 down to -10.
        if (nHigh <= nLow)
        {
            nHigh = 20;
            nLow = -10;
        }
        // Each level is 10 units. Only the first nLevel - 1 inner lines are drawn, because the
        // bottom one is the frame.
        int nLevel = (nHigh - nLow) / 10;
        for (int i = 0; i <= nLevel; i++)
        {
            if (i < nLevel - 1)
            {
                dc.drawLine(nOffsetX, ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY, nLen,
                    ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY);
            }
            String cs = (nHigh - i * 10) + "";
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(cs);
            dc.drawString(cs, nOffsetX - cswidth - 4,
                ((nheight - nOffsetY) / nLevel) * i + nOffsetY + 4);
        }
        dc.drawString("dBm", 2, nOffsetY - 8);


        if (this.spectPoints.size() == 0)
        {
            return;
        }

        dc.setColor(Color.red);

        boolean bFirst = true;
        int x1 = 0;
        int y1 = 0;
        for (int i = waveLengthSize - 1; i >= 0; i--)
        {
            if ((m_Data[i] == null) || ((m_Data[i].nBase_power == 0) && (m_Data[i].nPhy_power == -60))
                || (Float.compare(m_Data[i].nBase_power, m_Data[i].nPhy_power) == 0)
                || !(m_Data[i].fWave_length > 0))
            {
                continue;
            }
            // Height below the top label. With top 10 and four levels, a reading of -3.5 lands
            // 13.5 * 145 / 40, about 49 pixels below the top margin.
            float fPower = nHigh - (
            m_Data[i].nPhy_power);

            if (bFirst)
            {
                x1 = (int) (nOffsetX + addfirstlinex + ((m_Data[i].fWave_length - min_wave_length) * nScale));
                y1 = (int) (nOffsetY + ((fPower * (nheight - nOffsetY)) / (nLevel * 10)));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            }
            else
            {
                dc.drawLine(x1, y1,
                    (int) (nOffsetX + addfirstlinex + ((m_Data[i].fWave_length - min_wave_length) * nScale)),
                    (int) (nOffsetY + ((fPower * (nheight - nOffsetY)) / (nLevel * 10))));
                x1 = (int) (nOffsetX+addfirstlinex + ((m_Data[i].fWave_length - min_wave_length) * nScale));
                y1 = (int) (nOffsetY + (fPower * (nheight - nOffsetY)) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
            }
        }
    }

    /**
     * Paints the 32-wave outline into the skeleton image on the same fixed axis as paint32WaveSCB.
     * Powers are converted to dBm with compensation, and the scale uses steps of ten around them.
     */
    protected void draw32WaveAdumb(Graphics2D dc)
    {
        Color c = new Color(178, 195, 196);
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 180);
        int nLen = SKELETONPIC_WIDTH - 17;
        int nheight = SKELETONPIC_HEIGHT - 17;
        int nOffsetX = 25;
        int nOffsetY = 19;
        dc.setColor(Color.black);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);

        double nScale = (nLen - nOffsetX) / 31.940000000000055;
        for (int i = 1530; i <= 1560; i += 10)
        {
            int pos = (int) (nOffsetX + ((i - 1529.56) * nScale));
            dc.drawLine(pos, nheight - 8, pos, nheight);

            String cs = i + "";
            dc.drawString(cs, pos - 10, nheight + 13);
        }
        dc.drawString("nm", nLen - 13, nheight + 12);
        dc.setColor(Color.gray);

        int m_DataLength = m_Data.length;
        int bandType = this.secturmrsp.getWavetype();
        int wavesize = this.secturmrsp.getWaveSize();
        for (int i = 0; i < wavesize; i++)
        {
            if (((m_DataLength - 1) - i) >= 0)
            {
                dc.drawLine((int) (nOffsetX +
                    ((m_Data[(m_DataLength - 1) - i].fStandard_WaveLength - 1529.56) *
                        nScale)), nOffsetY,
                    (int) (nOffsetX +
                        ((m_Data[(m_DataLength - 1) - i].fStandard_WaveLength -
                            1529.56) * nScale)), nheight);
            }
            else
            {
                int waveNumber = (bandType << 16) + wavesize - i;
                float waveLength = Float
                    .parseFloat(TEWaveLengthInfoStaticData.getInstance()
                        .getWaveLengthInfo(secturmrsp.getWavetype(), waveNumber));
                dc.drawLine((int) (nOffsetX + ((waveLength - 1529.56) * nScale)),
                    nOffsetY,
                    (int) (nOffsetX + ((waveLength - 1529.56) * nScale)), nheight);
            }
        }
        if ((this.spectPoints == null) ||
            (this.spectPoints.size() == 0))
        {
            return;
        }
        // Starting values below and above the expected readings. The skip test compares OSNR and
        // power with == here rather than Float.compare.
        float fHigh = -70;
        float fLow = 20;

        int waveLengthSize = this.secturmrsp.getWaveSize();
        for (int i = 0; i < waveLengthSize; i++)
        {
            TL1SpectData curData = m_Data[i];
            if ((curData == null) || (m_Data[i].nBase_power == m_Data[i].nPhy_power)
                || !(m_Data[i].fWave_length > 0))
            {
                continue;
            }
            // Raw tenths of dBm plus compensation: -57 with a compensation of 1.0 gives -4.7.
            float fPower = m_Data[i].nPhy_power / 10 + power_compensation_value;
            if (fPower > fHigh)
            {
                fHigh = fPower;
            }

            if (fPower < fLow)
            {
                fLow = fPower;
            }
        }

        dc.setColor(Color.black);

        // A single reading of -4.7 gives a top of 10 and a bottom of -10, so there are two levels.
        // Unlike draw80WaveAdumb, nLevel lines are drawn here, the last on the bottom frame.
        int nHigh = ((int) (fHigh / 10)) * 10 + 10;
        int nLow = ((int) (fLow / 10)) * 10 - 10;

        if (nHigh <= nLow)
        {
            nHigh = 20;
            nLow = -10;
        }
        int nLevel = (nHigh - nLow) / 10;

        for (int i = 0; i <= nLevel; i++)
        {
            if (i < nLevel)
            {
                dc.drawLine(nOffsetX,
                    ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY, nLen,
                    ((nheight - nOffsetY) / nLevel) * (i + 1) + nOffsetY);
            }
            String cs = (nHigh - i * 10) + "";

            dc.drawString(cs, 5, ((nheight - nOffsetY) / nLevel) * i + nOffsetY + 4);
        }
        dc.drawString("dBm", 2, nOffsetY - 5);


        dc.setColor(Color.red);

        boolean bFirst = true;
        float fPower;
        int x1 = 0;
        int y1 = 0;

        for (int i = waveLengthSize - 1; i >= 0; i--)
        {
            if ((m_Data[i] == null) || (m_Data[i].nBase_power == m_Data[i].nPhy_power)
                || !(m_Data[i].fWave_length > 0))
            {
                continue;
            }
            // Height below the top label in dBm. With top 10 and two levels, -4.7 sits 14.7 * 144
            // / 20, about 106 pixels below the top margin.
            fPower = nHigh - m_Data[i].nPhy_power / 10 - power_compensation_value;

            if (bFirst)
            {
                x1 = (int) (nOffsetX + ((m_Data[i].fWave_length - 1529.56) * nScale));
                y1 = (int) (nOffsetY + ((fPower * (nheight - nOffsetY)) / (nLevel * 10)));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            }
            else
            {
                dc.drawLine(x1, y1,
                    (int) (nOffsetX + ((m_Data[i].fWave_length - 1529.56) * nScale)),
                    (int) (nOffsetY + ((fPower * (nheight - nOffsetY)) / (nLevel * 10))));
                x1 = (int) (nOffsetX + ((m_Data[i].fWave_length - 1529.56) * nScale));
                y1 = (int) (nOffsetY + (fPower * (nheight - nOffsetY)) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
            }
        }
    }
    /**
     * Returns true unconditionally for this bean.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
