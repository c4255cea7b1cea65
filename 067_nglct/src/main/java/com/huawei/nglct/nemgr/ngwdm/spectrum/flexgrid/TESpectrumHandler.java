/*
 * Turns one spectrum query for a slot and port into table rows and two pictures: a detailed
 * spectrum curve and a simpler per-wave skeleton. performBussinessProcess reads the request
 * parameters and creates a TEQuerySpectrum. getTableData then runs get80WaveData, which fills
 * tableData and the sampled curve in pointList, and get80WaveTable, which turns tableData into
 * string rows. The rows are packed into the shared speDataInterface, and paintimgpic draws into
 * the two reusable images. secturmrsp, tableData, pointList, waveSpecMap and the power range are
 * instance state, so the table and paint methods only work after a query has set them, in that
 * order.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum.flexgrid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.spectrum.TEGetPowerList;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each performBussinessProcess call overwrites the per-query fields below. The images and table
 * therefore always reflect the most recent query made through this instance.
 */
public class TESpectrumHandler extends TENEExplorerBean implements Serializable
{
    private static final long serialVersionUID = -9136579783062960697L;
    
    /**
     * Power补偿值
     */
    private float powerCompensationValue = 0;
    
    /**
     * 光速
     */
    private static final double LIGHT_SPEED = 299792.458;
    
    // Slot
    private int slotid;
    
    // point list of wave
    private ArrayList pointList = new ArrayList();
    
    /**
     * Band number meaning "not set". get80WaveSpectrumData then tries to derive a number from the
     * standard frequency. Rows that still hold this value are shown with "-" as channel and their
     * standard centre-frequency text.
     */
    private static final int INVALID_BANDNUM = 0x000000ff;
    
    // default powers used when a power value is zero
    private int num_200 = -200;
    private int num_300 = 300;
    
    /**
     * Stays null until performBussinessProcess creates it. getTableData, get80WaveData and every
     * paint method read the info size and wave type from it, so they must not be called before a
     * query has run.
     */
    private TEQuerySpectrum secturmrsp = null;
    /**
     * One entry per queried wave, in the order of the query's info list. For C- and L-band results
     * it is rebuilt by get80WaveSpectrumData. For other types it stays the all-null array sized in
     * performBussinessProcess, and the 32-wave painters fall back to the static grid for those
     * entries.
     */
    private TESpectrumTableData[] tableData = new TESpectrumTableData[0];
    
    /**
     * Equals the number of cells in a full table row built by get80WaveTable.
     */
    public int TABLE_HEAD_LENGTH = 8;
    
    /**
     * Maps a wave number to the packed curve points whose nearest wave it was during sampling.
     * get80WaveData rebuilds it, and getNeedBoldALlist reads it to find the segments to draw
     * thicker.
     */
    private HashMap<Integer, ArrayList<Long>> waveSpecMap = new HashMap<Integer, ArrayList<Long>>();
    // the type of C-band
    private static final int CBAND_TYPE = 1;
    // the type of L-band
    private static final int LBAND_TYPE = 2;
    // negative value
    private static final int INVALID_POWER = -600;
    // the Y-Coordinade for process of creating spectrem graphics
    public static final int Y_COORDINADE = 90;
    // the X-Coordinade for process of creating spectrem graphics
    public static final int X_COORDINADE = 32;
    // the SlopeRate of skeleton line of spectrem graphics
    public static final float OMEGA = 0.12f;
    
    /**
     * Highest and lowest y values of the curve, in tenths of a dBm with the compensation already
     * added. paint80WaveSCB divides them by 10 to scale its vertical axis.
     */
    private double maxPower;
    private double minPower;
    
    // the Height of spectrem wave graphics
    private int WAVEPIC_HEIGHT = 115;
    // the Width of spectrem wave graphics
    private int WAVEPIC_WIDTH = 800;
    // the Height of spectrem skeleton graphics
    private int SKELETONPIC_HEIGHT = 180;
    // the Width of spectrem skeleton graphics
    private int SKELETONPIC_WIDTH = 800;
    
    /**
     * Allocated once per instance and repainted in place by every query. Each paint method first
     * fills a 900-pixel-wide background, which covers the 800-pixel image.
     */
    private BufferedImage spectWaveimage = new BufferedImage(WAVEPIC_WIDTH, WAVEPIC_HEIGHT, BufferedImage.TYPE_INT_RGB); 
    private BufferedImage spectSkeletonimage = new BufferedImage(SKELETONPIC_WIDTH, SKELETONPIC_HEIGHT, BufferedImage.TYPE_INT_RGB); 
    
    /**
     * Set by get80WaveData to the standard wavelength of the first table entry, before its local
     * copy is replaced by the fixed sweep start.
     */
    private double fMinWaveLength;
    /**
     * Wavelength of one extra vertical grid line, drawn after the static-table grid lines in the
     * 80-wave pictures.
     */
    private static final double MAX_BOUNDARY_LIMIT = 1572.47d;
    
    /**
     * ".000" prints no digit before the point for values below 1 (0.5 gives ".500"), while "0.000"
     * keeps the leading zero.
     */
    DecimalFormat decimalFormat = new DecimalFormat(".000");
    DecimalFormat decimalFreqFormat = new DecimalFormat("0.000");
    
    /**
     * Reused across calls. The early return for a waveNum request hands back this same object as
     * the previous query left it.
     */
    private Datainterface speDataInterface = new Datainterface();
    
    /**
     * 补偿功率列表
     */
    private TEGetPowerList currentPowerList = new TEGetPowerList();
    
	/**
	 * Gathers the request parameters, queries the device, builds the table rows plus a final
	 * "totalFreq" row, sets the error message from the query's return code, paints the images and
	 * logs the operation. Only an addpower value that fails validation or a waveNum value cuts
	 * this short.
	 */
	@Override
	public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
	        Datainterface inputData, Datainterface MemoryData, String user,
	        String ipAddress)
	{
	    
	    // The ids are stored on the bean before parsing so they are set even when an early return
	    // follows.
	    neid = neID;
		subfunc = subFuc;
		
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int slotid = 0;
        int portid = 0;
        String waveNumInfo = "";
        // Every parameter of every row is scanned. A name seen twice keeps the last non-empty
        // value.
        for (int i = 0, size = rParams.length; i < size; i++)
        {
            for (int j = 0, len = rParams[i].getParam().length; j < len; j++)
            {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String name = param.getName();
                String value = param.getValue();
                
                // Empty or null values are ignored, so slot and port stay 0 and waveNumInfo stays
                // "" unless a real value arrives.
                if (value == null || value.equals(""))
                {
                    continue;
                }
                
                if ("slotid".equalsIgnoreCase(name))
                {
                    // Integer.parseInt throws NumberFormatException for non-numeric slot or port
                    // text, so the call fails instead of returning data.
                    slotid = Integer.parseInt(value);
                }
                else if ("portid".equalsIgnoreCase(name))
                {
                    portid = Integer.parseInt(value);
                }
                else if ("addpower".equalsIgnoreCase(name))
                {                    
                    // A compensation value is accepted only when it equals one of the listed
                    // compensation powers or is "0". Otherwise an empty Datainterface is returned
                    // before any query. powerCompensationValue keeps its earlier value whenever
                    // addpower is absent.
                    if (!isInvalidPowerInfo(value))
                    {
                        TELogFactory.getNormalLogger().error("TESpectrumBean input param is invalid !");
                        return new Datainterface();
                    }
                    powerCompensationValue = Float.parseFloat(value);
                }
                else if ("waveNum".equalsIgnoreCase(name))
                {
                    waveNumInfo = value;
                }
            }
        }
        
        // 如果waveNumInfo不为空,直接返回当前数据。
        if (!waveNumInfo.isEmpty())
        {
            // Nothing is queried or repainted on this path. The caller gets the rows and error
            // message the previous full query stored.
            return speDataInterface;
        }
        
        neid = neID;
        this.slotid = slotid;
        
        // The board type is read only to decide whether the core-wave-frequency cell is blanked
        // with "-".
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,
                slotid);
        
        // A fresh query object per call, so results from an earlier slot or port are not mixed in.
        secturmrsp = new TEQuerySpectrum();
        
        // The returned list is used here only to size tableData. Rows are later read from the
        // query object's info list.
        ArrayList<TESpectrumWaveInfo> receiveWaveInfoList = secturmrsp.queryWaveInfo(neID, slotid, portid);
		//获取当前频率集合
        Set<String>  currentFrequencyList = secturmrsp.getCurrentFrequencyList();
        
        tableData = new TESpectrumTableData[receiveWaveInfoList.size()];
        
		// Runs get80WaveData and get80WaveTable, which also refill pointList, tableData and
		// waveSpecMap for the paint step below.
		List<List<String>> tablelist = this.getTableData();
		
		BussinessParams bParam=new BussinessParams();
		
        Param tempParam = null;
        // Counts only full rows, so single-cell rows for idle or empty waves do not consume a
        // number.
        int currentIndex = 1;
        for (int i = 0, size1 = tablelist.size(); i < size1; i++)
        {
            List<String> tabledata = tablelist.get(i);
            RowParams rtnRowParams = new RowParams();
            // A one-cell row comes from get80WaveTable for a wave at or below the power filter, or
            // when no curve exists. Its only value is the flexgrid info, sent as "wavelength".
            if (tabledata.size() == 1)
            {
                tempParam = new Param();
                tempParam.setName("wavelength");
                tempParam.setValue(tabledata.get(0));
                rtnRowParams.addParam(tempParam);
            }
            else
            {
                tempParam = new Param();
                tempParam.setName("no");
                tempParam.setValue(currentIndex++ + "");
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("wavenum"); 
                tempParam.setValue(tabledata.get(0));
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("wavefrequency");
                tempParam.setValue(tabledata.get(1));
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("corewavefre");
                // For these listed board types the core wave frequency is not shown.
                if(boardType == 2214 || boardType == 2355 || boardType == 3402 || boardType == 4223)
                {
                    tempParam.setValue("-");
                }
                else
                {
                    tempParam.setValue(tabledata.get(2));
                }
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("waveoffset");
                tempParam.setValue(tabledata.get(3));
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("frequencyoffset");
                tempParam.setValue(tabledata.get(4));
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("optipower");
                tempParam.setValue(tabledata.get(5));
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("osnr");
                tempParam.setValue(tabledata.get(6));
                rtnRowParams.addParam(tempParam);
                
                tempParam = new Param();
                tempParam.setName("wavelength");
                tempParam.setValue(tabledata.get(7));
                rtnRowParams.addParam(tempParam);
            }
            bParam.addRowParams(rtnRowParams);
        }
        
        // 将真实频率集合放入其中
        RowParams frequencyRowParam = new RowParams();
        // Appended after all wave rows. Its value is the Set's toString form, such as "[a, b]", so
        // consumers find it as the last row.
        Param frequencyParam = new Param();
        frequencyParam.setName("totalFreq");
        frequencyParam.setValue(currentFrequencyList.toString());
        frequencyRowParam.addParam(frequencyParam);
        bParam.addRowParams(frequencyRowParam);
        
        // The rows are attached before the error message, so they are returned even when the query
        // reports a failure.
        speDataInterface.setBussinessParams(bParam);
        
        // A non-zero return code selects the message for that code. Otherwise the message for code
        // 0 is set, so the field is always refreshed.
        if (secturmrsp.getReturnCode() != 0)
        {
            speDataInterface
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                            secturmrsp.getReturnCode()));
        }
        else
        {
            speDataInterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 0));
        }
        
        // waveNumInfo is always empty here, because a non-empty value returned earlier, so no
        // curve segment is drawn bold on this path.
        paintimgpic(waveNumInfo);
        //写操作日志
        writeLog(neID, subFuc, inputData, user, ipAddress, speDataInterface);
		return speDataInterface;
	}
	
	
	
	/**
	 * get the image-data to construct the image
	 * @return image
	 */
	public BufferedImage getWaveImage()
	{
	    // Returns the shared image itself. A later query repaints the same object.
	    return spectWaveimage;
	}
	
	public BufferedImage getSkeletonImage()
	{
	    return spectSkeletonimage;
	}
	
	/**
	 * to process that initialize the side-info
	 */
	public void init()
	{
	    // Clears only the points and table entries. secturmrsp, waveSpecMap, the power range and
	    // both images keep their last contents.
	    pointList.clear();
	    for (int i = 0; i < tableData.length; i++)
	    {
	        tableData[i] = null;
	    }
	    tableData = new TESpectrumTableData[0];
	}
	
	/**
	 * initialize the data of table
	 * @return	the rows of the table
	 */
    public List<List<String>> getTableData()
    {
        // Only C-band and L-band results produce rows. Any other type returns an empty list and
        // leaves tableData as performBussinessProcess sized it.
        int row = secturmrsp.getInfoSize();
        int wavetype  = secturmrsp.getWavetype();        
        List<List<String>> tableInfoList = new ArrayList<List<String>>();
        pointList.clear();
        
        if (wavetype == CBAND_TYPE || wavetype == LBAND_TYPE)
        {
            // 1000 sampling steps across the sweep, and waves at or below -600 (tenths of a dBm)
            // are excluded from the curve.
            get80WaveData(1000, (float) INVALID_POWER, row);
            tableInfoList = get80WaveTable(row);
        }
		return tableInfoList;
	}

  
    /**
     * to generate the information for OCM Spectrem
     */
    private void paintimgpic(String waveListStr)
    {
        // Both images get the same 9-point font before drawing, which the scale labels use.
        Graphics2D waveg2d = (Graphics2D) spectWaveimage.getGraphics();
        waveg2d.setFont(new java.awt.Font("Microsoft Yahei", Font.PLAIN, 9));
        
        Graphics2D skeleg2d = (Graphics2D) spectSkeletonimage.getGraphics();
        skeleg2d.setFont(new java.awt.Font("Microsoft Yahei", Font.PLAIN, 9));
        
        int bandType  = secturmrsp.getWavetype();
        
        // Wave type -1 is painted like the C- and L-band layouts. Every other type uses the
        // 32-wave layouts.
        if (bandType == CBAND_TYPE || bandType == LBAND_TYPE || bandType == -1)
        {
            this.paint80WaveSCB(waveg2d, waveListStr);
            this.draw80WaveAdumb(skeleg2d);            
        }
        else
        {
            this.paint32WaveSCB(waveg2d);
            this.draw32WaveAdumb(skeleg2d);
        }
    }

    /**
     * to generate numbers to construct the OCM Spectrem
     *
     * @param times	the times used to divial a section
     * @param filter	the min power of wave picked up
     * @param n_wave_num	the wave count, not used
     */
    public void get80WaveData(int times, float filter, int n_wave_num)
    {
        // Builds the curve from tableData: it finds the active waves, sweeps a fixed wavelength
        // range in small steps, draws a Gaussian peak around the nearest active wave at each step,
        // adds each wave's measured point, and sorts everything by packed value.
        pointList.clear();        
        tableData = get80WaveSpectrumData();        
        int index1 = 0;
        
        boolean ifHasWave = false;
        // index1 ends at the first wave whose power exceeds the filter. It seeds the wavelength
        // and power extremes below.
        for (; index1 < tableData.length; index1++)
        {
            long nPhy_power = tableData[index1].nPhy_power;
            if (nPhy_power > filter)
            {
                ifHasWave = true;
                break;
            }            
        }
        
        // With no active wave, pointList stays empty and every painter draws only its background.
        // waveSpecMap and the power range keep their previous contents.
        if (!ifHasWave)
        {
            return;
        }
        
        double fRealMaxWaveLength = tableData[index1].fWave_length;
        double fRealMinWaveLength = tableData[index1].fWave_length; 
        
        double fMaxWaveLength = tableData[tableData.length-1].fStandard_WaveLength; 
        // The first standard wavelength is kept in the field before the local variable is replaced
        // by the fixed sweep start.
        double fMinWaveLength = tableData[0].fStandard_WaveLength; 
        
        for (int i=0; i<tableData.length; i++) // find min and max
        {
            if(tableData[i] != null && (!(tableData[i].nPhy_power <= filter)))
            {
                if (tableData[i].fWave_length > fRealMaxWaveLength)
                {
                    fRealMaxWaveLength = tableData[i].fWave_length;
                }
                if (tableData[i].fWave_length < fRealMinWaveLength)
                {
                    fRealMinWaveLength = tableData[i].fWave_length;
                }
            }
        }
        this.fMinWaveLength = fMinWaveLength;
        // The sampling step uses this fixed range, not the table's. With times 1000 the step is
        // (1572.06 - 1524.5) / 1000 = 0.04756 nm.
        fMinWaveLength = 1524.5;
        fMaxWaveLength = 1572.06;
        n_wave_num = 1;
        
        // Half of this width is added on each side of the active waves. Waves from 1530 to 1560 nm
        // give a sweep from about 1529.80 to 1560.20 nm.
        double fUnit = 0.3931244;
        
        fRealMaxWaveLength = fRealMaxWaveLength + fUnit / 2.0;
        fRealMinWaveLength = fRealMinWaveLength - fUnit / 2.0;
        
        double delt_x = fRealMaxWaveLength - fRealMinWaveLength;
        double fWaveUnit = (fMaxWaveLength - fMinWaveLength) / times;
        maxPower = tableData[index1].nPhy_power+powerCompensationValue*10.0f;
        minPower = tableData[index1].nPhy_power+powerCompensationValue*10.0f;
        int index = 0;
        double x_off_set = fRealMinWaveLength;
        waveSpecMap.clear();
        // Each iteration adds one sampled point and moves right by fWaveUnit until the upper sweep
        // end is passed.
        while (x_off_set < fRealMaxWaveLength)
        {
            TESpectrumTableData oneData = null;
            delt_x = fRealMaxWaveLength - fRealMinWaveLength;
            index = -1;
            // find the wave nearest to the current x position
            for (int j = 0; j < tableData.length; j++)
            {
                oneData = tableData[j];
                if (oneData == null || (oneData.nPhy_power <= filter))
                {
                    continue;
                }
                
                double distance = Math.abs(oneData.fWave_length - x_off_set);
                // ">=" lets a later wave at the same distance win, so on a tie the higher table
                // index owns the point.
                if (delt_x >= distance)
                {
                    delt_x = distance;
                    index = j;
                }
            }
            // Only reached when no active wave lies within the whole sweep span of the current
            // position, which ends sampling.
            if (index == -1)
            {
                break;
            }
            ArrayList<Long> singleAL = waveSpecMap.get(tableData[index].waveNumber);
            if (singleAL == null)
            {
                singleAL = new ArrayList<Long>();
                waveSpecMap.put(tableData[index].waveNumber, singleAL);
            }
            // A zero power or zero base is replaced by the defaults -200 and 300, in tenths of a
            // dBm.
            long nPhy_power = (tableData[index].nPhy_power == 0) ? num_200 : tableData[index].nPhy_power;
            long nBase_power = (tableData[index].nBase_power == 0) ? num_300 : tableData[index].nBase_power;
            // A positive base is taken as a distance below the peak. For example, power -50 and
            // base 300 give a floor of -350.
            if (nBase_power > 0L)
            {
                nBase_power = nPhy_power - nBase_power;
            }
            
            // gaussian peak around the nearest wave
            delt_x = (delt_x / 0.1f);
            double y_off_set = (float) (nBase_power + ((nPhy_power - nBase_power) * Math.exp(-delt_x * delt_x)) + powerCompensationValue*10.0f);
            // x in the high 32 bits, y in the low 32 bits, both scaled by 1000
            Long L1 = ((long) (x_off_set * 1000d) << 32) + (long) ((y_off_set * 1000d));
            pointList.add(L1);
            singleAL.add(L1);
            if (y_off_set > maxPower)
            {
                maxPower = y_off_set;
            }
            if (y_off_set < minPower)
            {
                minPower = y_off_set;
            }
            x_off_set += fWaveUnit;
        }
        // Measured points are added at each active wave's exact wavelength. They go only into
        // pointList, not waveSpecMap, so they are never in the bold list.
        for (int i = 0; i < tableData.length; i++)
        {
            // Add raw data
            if(tableData[i] != null && (!(tableData[i].nPhy_power <= filter)))
            {
                // Dbmtransition
                float power = tableData[i].nPhy_power + powerCompensationValue*10.0f;
                // power is truncated to a whole number before the ×1000 scaling, so -50.5 is
                // stored as -50000.
                Long l = (((long) (tableData[i].fWave_length * 1000d)) << 32) + ((long) power) * 1000;
                pointList.add(l);
                if (power > maxPower)
                {
                    maxPower = power;
                }
                if (power < minPower)
                {
                    minPower = power;
                }               
            }
        }
        // Sorting the longs orders points mainly by the x in the high bits, so painting draws the
        // sampled and measured points as one left-to-right polyline.
        Collections.sort(pointList);
    }

    /**
     * builds the 80-wave table data from the queried wave info
     *
     * @return the table data
     */
    public TESpectrumTableData[] get80WaveSpectrumData()
    {
        // Reads as many entries from the info list as getInfoSize reports, so the list must hold
        // at least that many.
        int rows = secturmrsp.getInfoSize();

        ArrayList<TESpectrumWaveInfo> sectulistdata = secturmrsp.getInfolist();
        TESpectrumTableData[] data = new TESpectrumTableData[rows];
        
        for (int i = 0; i < rows; i++)
        {
            TESpectrumWaveInfo optInfo = sectulistdata.get(i);
            // The signal-to-noise value becomes the base power and the optical power the peak,
            // both kept as the query delivered them.
            long nBase_power = optInfo.getSinalNoiseRatio();
            long nPhy_power = optInfo.getOpticalPower();
            float fWave_length = (float) (getWaveFromFreq(optInfo.getRealCenterFreq()) / 100f);
            
            
            data[i] = new TESpectrumTableData();
            
            
            // the precision is not enough
            data[i].fWave_length = fWave_length;
            data[i].nBase_power = nBase_power;
            data[i].nPhy_power = nPhy_power;
            // Standard minus real wavelength, each rounded to three decimals by getWaveFromFreq.
            data[i].offset = getWaveFromFreq(optInfo.getStdCenterFreq())-getWaveFromFreq(optInfo.getRealCenterFreq());
            // This value replaces the one assigned above, so fWave_length holds the real centre
            // wavelength in nm to three decimals.
            data[i].fWave_length= getWaveFromFreq(optInfo.getRealCenterFreq());
            
            
            data[i].waveNumber = optInfo.getCurrentBandNumber();            
            // The frequency is divided by 10^6 for THz and the width by 2000 for the half width in
            // GHz. A frequency of 193100000 with width 50000 gives "193.100THz+-25.000GHz".
            data[i].stdCenterFrequency = decimalFreqFormat.format(optInfo.getStdCenterFreq()/1000000f) + "THz" + "+-" + decimalFreqFormat.format(optInfo.getCenterFreqWidth()/2000f) + "GHz";            
            data[i].shiftFrequency = decimalFreqFormat.format(optInfo.getFreqOffset()/1000000f);
            
            if (data[i].waveNumber == INVALID_BANDNUM)
            {
                // The derived number may itself be INVALID_BANDNUM, which sends the row to the
                // non-standard branch below.
                data[i].waveNumber = FreqConvertUtil.getWaveNo(optInfo.getStdCenterFreq(), optInfo.getCenterFreqWidth());
            }
            
            if (data[i].waveNumber != INVALID_BANDNUM)
            {
                // Frequency and standard wavelength come from the static wavelength table. The
                // table type is chosen from the channel width by getWaveType.
                data[i].frequency = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getFrequency(getWaveType(optInfo.getCenterFreqWidth()), data[i].waveNumber));
                data[i].fStandard_WaveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(getWaveType(optInfo.getCenterFreqWidth()), data[i].waveNumber));
                data[i].wavefrequency = data[i].fStandard_WaveLength + "/" + decimalFormat.format(data[i].frequency);   
            }
            else
            {
                // Without a band number, both values are derived directly from the standard centre
                // frequency.
                data[i].frequency = Float.parseFloat(decimalFreqFormat.format(optInfo.getStdCenterFreq()/1000000f));
                data[i].fStandard_WaveLength = (float) getWaveFromFreq(optInfo.getStdCenterFreq());
                data[i].wavefrequency = data[i].fStandard_WaveLength + "/" + decimalFormat.format(data[i].frequency);   
            }
            data[i].flexgridWaveInfo = optInfo.getFlexgridWaveInfo();
        }
        return data;
    }

    private int getWaveType(int enterFreqWidth)
    {
        // A width that is a multiple of 10000 selects table type 1 (for example 50000). Any other
        // width, such as 12500, selects type 12.
        if (enterFreqWidth % 10000 == 0)
        {
            return 1;
        }
        else
        {
            return 12;
        }
    }

    protected List<List<String>> get80WaveTable(int wave_length_num)
    {
        // Each full row has eight cells: channel number, standard wavelength/frequency, real
        // wavelength/frequency, wavelength offset, frequency offset, power in dBm, OSNR and
        // flexgrid info.
        List<List<String>> tblist = new ArrayList<List<String>>();
        

        int row = secturmrsp.getInfoSize();

        // With no curve, the table is a single one-cell row holding the first entry's flexgrid
        // info, or "/" when there is no entry or that text is empty.
        if (pointList==null || pointList.size()==0 )
        {
        	List<String> frequency=new ArrayList<String>();
        	
        	if(tableData.length > 0 && (!tableData[0].flexgridWaveInfo.isEmpty()))
        	{
        		frequency.add(tableData[0].flexgridWaveInfo);
        	}
        	else
        	{
        		frequency.add("/");        		
        	}
        	tblist.add(frequency); 
        	
            return tblist;
        }
        
        String fRealFreq = null;
        float fRemainWave = 0;
        TESpectrumTableData curData = null;
        
        for (int i=0; i<row; i++)
        {
            curData = tableData[i];
            List<String> currentDataList = new ArrayList<String>();
            
            // Waves at or below the -600 filter still get a one-cell row with their flexgrid info,
            // so they stay listed.
            if (curData == null || curData.nPhy_power <= (INVALID_POWER))
            {
                currentDataList.add(curData.flexgridWaveInfo);
                tblist.add(currentDataList);
                continue;
            }
            
            // A wave whose base equals its power, or that has no positive wavelength, gets no row
            // at all.
            if(curData.nBase_power == curData.nPhy_power 
                || curData.fWave_length <= 0)
            {
                continue;
            }
            
            boolean isStandard = false;
            // Standard channels show the customised channel name and the "wavelength/frequency"
            // text. Non-standard ones show "-" and the THz±GHz text.
            if (curData.waveNumber != INVALID_BANDNUM)
            {
                //WDM ChannelNo
                currentDataList.add(TEWaveLengthInfoStaticData.getInstance().getCustomizeWaveNo(secturmrsp.getWavetype(), curData.waveNumber));
                //WDM Freq		        
                currentDataList.add(curData.wavefrequency);  
                isStandard = true;
            }
            else
            {
                //WDM ChannelNo	
                currentDataList.add("-");
                //WDM Freq
                currentDataList.add(curData.stdCenterFrequency);   
            }
            
            
            //OCM RealWave/Freq
            fRealFreq = decimalFormat.format(getFreqFromWave((float) curData.fWave_length));
            // The real wavelength is rounded to two decimals and paired with its frequency, for
            // example "1552.52/193.100".
            Float realWave = getApointedBitFloatValue(curData.fWave_length, 2);
            currentDataList.add(realWave+ "/" + fRealFreq);
            
            //Wave Offset
            fRemainWave = getApointedBitFloatValue(realWave - getApointedBitFloatValue(curData.fStandard_WaveLength, 2), 2);
            
            // The offset is the two-decimal real wavelength minus the two-decimal standard one,
            // rounded again. For example, 1552.53 - 1552.52 gives 0.01.
            String value = String.valueOf(fRemainWave);
            // A base equal to Integer.MAX_VALUE marks an unusable OSNR, and then the wavelength
            // offset is shown as "---" too.
            if (isInvalidOSNR(curData.nBase_power))
            {
                value = "---";
            }
            currentDataList.add(value);
            
            // Freq Offset
            String shiftFrequency = "";
            // Both frequencies are read back from the text cells already built. A standard cell is
            // split on "/", while the non-standard "193.100THz+-25.000GHz" form is split on "THz"
            // and gives "193.100".
            String[] realFreqs = currentDataList.get(2).split("/");
            if (isStandard)
            {
                String[] standFreqs = currentDataList.get(1).split("/");
                shiftFrequency = decimalFreqFormat.format(Float.parseFloat(realFreqs[1]) - Float.parseFloat(standFreqs[1]));
            }
            else
            {
                String[] standFreqs = currentDataList.get(1).split("THz");
                shiftFrequency = decimalFreqFormat.format(Float.parseFloat(realFreqs[1]) - Float.parseFloat(standFreqs[0].replace("THz", "")));
            }
            // A tiny negative difference formats as "-0.000". Dropping the sign shows it as plain
            // zero.
            if (shiftFrequency.equals("-0.000"))
            {
                shiftFrequency = shiftFrequency.replace("-", "");
            }
            currentDataList.add(shiftFrequency);
        
            //Optical Power(dBm)
            float power = (curData.nPhy_power/10.0f + powerCompensationValue)*10.0f;
            // The arithmetic equals power + 10 × compensation in tenths of a dBm, rounded and then
            // shown with one decimal. Power -52 with compensation 1.5 gives -37, shown as -3.7.
            int nPower = Math.round(power);
            float realPower = nPower/10.0f;
            currentDataList.add(realPower + "");
            
            //OSNR
            if(curData.nBase_power > 0)
            {
                // The OSNR is shown in dB with one decimal, so 250 becomes 25.0. A zero or
                // negative base shows "---".
                currentDataList.add(curData.nBase_power/10f + "");
            }
            else
            {
                currentDataList.add("---");
            }
            // The eighth cell, which performBussinessProcess sends as the "wavelength" parameter.
            currentDataList.add(curData.flexgridWaveInfo);
            
            tblist.add(currentDataList);
        }
        return tblist;
    }

    private boolean isInvalidOSNR(long powervalue)
    {
        // Integer.MAX_VALUE is the only value treated as an unusable OSNR.
        return powervalue == Integer.MAX_VALUE;
    }

    /**
     * to calculate the frequency from the wavelength
     *
     * @param fWaveLength	the wavelength to be calculated
     * @return	the frequency of the wavelength
     */
    protected double getFreqFromWave(float fWaveLength)
    {
        // Converts nm to THz: 299792.458 / 1552.524 ≈ 193.100. A zero or negative input yields 0.
        double fFreq = 0;
        if(fWaveLength > 0)
        {
            fFreq = (LIGHT_SPEED/fWaveLength);
        }
        fFreq=getdoubleApointedBitFloatValue(fFreq,3); 
        return fFreq;
    }
    
    /**
     * The constant turns the query's centre-frequency units into nm: 193100000 gives about
     * 1552.524. A zero or negative frequency yields 0.
     */
    protected double getWaveFromFreq(float frequency)
    {
        double wave =0;
        if(frequency>0)
        {
            wave = 2.99792458E11 / frequency;
        }
        wave = getdoubleApointedBitFloatValue(wave, 3);
        return wave;
    }

    /**
     * to get the float value at the specified precision after rounding
     *
     * @param value	the value to operate
     * @param numOfBit	the precision to specify
     * @return	the rounding result
     */
    protected float getApointedBitFloatValue(double value, int numOfBit)
    {
        // Scales by 10^n, rounds, narrows to int and scales back, so value × 10^n must fit in an
        // int. For example, 1552.5243 with two digits gives 155252, that is 1552.52, returned as
        // the nearest float.
        int iValue = (int) Math.round(value * Math.pow(10, numOfBit));
        float fResult = (float) (iValue / Math.pow(10, numOfBit));
        return fResult;
    }

    /**
     * to get the float value at the specified precision after rounding
     *
     * @param value	the value to operate
     * @param numOfBit	the precision to specify
     * @return	the rounding result
     */
    private double getdoubleApointedBitFloatValue(double value, int numOfBit)
    {
        // Same rounding as getApointedBitFloatValue, but the result stays a double. It is used for
        // the three-decimal wavelength and frequency conversions.
        int iValue = (int) Math.round(value * Math.pow(10, numOfBit));
        double fResult = (double) (iValue / Math.pow(10, numOfBit));
        return fResult;
    }
    
    /**
     * 80波绘制函数 主调函数
     *
     * @param dc
     */
    public void paint80WaveSCB(Graphics2D dc, String waveListStr)
    { 
        // The background is filled first, so a query without curve points leaves a blank picture
        // rather than an older curve.
        Color c = new Color(239, 239, 239);
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 115);
        
        if (pointList==null || pointList.size()<=0)
            return;

        int wave_length_num = secturmrsp.getInfoSize();

        // The horizontal axis covers 1570 to 1610 nm for L-band and 1525 to 1575 nm for every
        // other type.
        int minWaveLength = 1525;
        int maxWaveLength = 0;
        
        int wavetype  = secturmrsp.getWavetype(); 
        if (wavetype!=LBAND_TYPE)
        {
            minWaveLength = 1525;
            maxWaveLength = 1575;
        }
        else
        {
            minWaveLength = 1570;
            maxWaveLength = 1610;
        }        

        int nOffsetY = 4;
        int nOffsetX = 30;
        int addfirstlinex = 11;
        if (wave_length_num == 0)
            wave_length_num = 40;
        // Draw Skeleton
        // horizon

        int nHeight = WAVEPIC_HEIGHT - 15;
        int nLen = SKELETONPIC_WIDTH - 35;

        dc.setColor(Color.gray);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nHeight);
        dc.drawLine(nLen, nHeight, nOffsetX, nHeight);
        dc.drawLine(nOffsetX, nHeight, nOffsetX, nOffsetY);
        // vertical

        double max_power = (maxPower) / 10.0f ;
        double min_power = (minPower) / 10.0f ;

        // The power range is split into five and rounded to whole dB steps. The top line sits one
        // step above the rounded maximum. For example, max -3.7 and min -35 give step 6 and top 2,
        // with labels -4, -16, -28, -40 and -52.
        double osnr = max_power - min_power;
        double fUnit = osnr / 5.0f;
        int unit = (int) Math.round(fUnit);
        int maxline = (int) (Math.round(max_power) + unit);

        // Pixels per dB across nine steps. A point's y pixel is nOffsetY + (maxline - y/10) ×
        // ratio, with y in tenths of a dBm.
        float ratio = (float) (nHeight - nOffsetY) / (unit * 9);
        // backet dark
        for (int i = 0; i <= 9; i++)
        {
            if (i < 9)
                dc.drawLine(nOffsetX, (nHeight - nOffsetY) / 9 * i + nOffsetY, nLen, (nHeight - nOffsetY) / 9 * i + nOffsetY);
        }
        // draw the scalar of vertical line
        for (int i = 1; i <= 9; i += 2)
        {
            // Only odd grid rows get a label, giving five labels right-aligned against the axis.
            String cs = "" + (maxline - i * unit);
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(cs);
            dc.drawString(cs, nOffsetX - cswidth - 4, (nHeight - nOffsetY) / 9 * i + nOffsetY + 6);
        }
        String cs1 = "dBm";
        dc.drawString(cs1, 2, nOffsetY + 6);
        // Pixels per nm over a 50 nm window: (765 - 30 - 11) / 50 = 14.48.
        double nScale = (nLen - nOffsetX - addfirstlinex) / 50.0;
        // draw the scalar of horizontal line2
        dc.drawString("nm/THz", (nLen-8), (nHeight+5));
        // Grid lines come from the C-band static table for wave numbers -12 to 108, skipping 0.
        // Wave number -12's wavelength is the left edge, without the extra 11-pixel shift the
        // curve uses.
        float min = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(CBAND_TYPE, -12));
        for (int current = 0; current <= 120; current ++)
        {
            if (current - 12 != 0)
            {
                float currentWave = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(CBAND_TYPE, current-12));
                dc.drawLine((int)(nOffsetX + (currentWave - min) * nScale), nOffsetY, (int)(nOffsetX + (currentWave - min) * nScale), nHeight);
            }
        }
        // One more grid line at MAX_BOUNDARY_LIMIT, using the same origin as the grid above.
        dc.drawLine((int)(nOffsetX + (MAX_BOUNDARY_LIMIT - min) * nScale), nOffsetY, (int)(nOffsetX + (MAX_BOUNDARY_LIMIT - min) * nScale), nHeight);
        
        // draw the scalar of horizontal line
        for (int i = minWaveLength; i <= maxWaveLength; i += 10)
        {
            // Ticks every 10 nm, labelled "nm/THz". The first label is shifted 10 pixels, middle
            // ones 28 and the last 63, so text stays inside the image. For example, 1535 on the
            // C-band axis sits at 30 + 11 + 10 × 14.48 ≈ 185.
            int pos = (int) (nOffsetX + addfirstlinex + (i - minWaveLength) * nScale);
            dc.drawLine(pos, nHeight - 8, pos, nHeight);
            
            double fRealFreq = getFreqFromWave(i);
            String cs = "" + i + "/"+ decimalFormat.format(fRealFreq);
            if (i==minWaveLength)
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
        if (pointList.isEmpty())
        {
            return;
        }
        int size = pointList.size();
        
        // 这里pointlist肯定不为空，所以取第0个元素一定不会越界
        long l = (Long) pointList.get(0);
        // Y
        float y1 = (int) l/1000.0f ;
        // X
        float x1 = (int) (l >> 32)/1000.0f ;
        
        // Looks up the packed points owned by the requested wave numbers. An empty request gives
        // an empty list, so everything is drawn at width 1.
        ArrayList<Long> tmpALList = getNeedBoldALlist(waveListStr);
        
        for (int i = 0; i < size; i++)
        {
            l = (Long) pointList.get(i);
            // Y
            float y = (int) l/1000.0f ;
            // X
            float x = (int) (l >> 32)/1000.0f ;
            // Long.equals compares values, so a segment is drawn thick when its end point was
            // stored under a selected wave. The lookup scans the list for each point.
            if (tmpALList.contains(l))
            {
                dc.setStroke(new BasicStroke(2.0f));
            }
            else
            {               
                dc.setStroke(new BasicStroke(1.0f));
            }
            // Each segment runs from the previous point to the current one. On the first pass both
            // ends are point 0, so nothing visible is drawn.
            dc.drawLine((int) (nOffsetX + addfirstlinex + (x1 - minWaveLength) * nScale), (int) (nOffsetY + ((maxline - y1/10.0f)) * ratio), (int) (nOffsetX + addfirstlinex + (x - minWaveLength) * nScale), (int) (nOffsetY + ((maxline - y/10.0f)) * ratio));

            y1 = y;
            x1 = x;
        }
    }
    
    /**
     * Expects comma-separated integers such as "3,5". Integer.valueOf throws on spaces or other
     * non-numeric text.
     */
    private ArrayList<Long> getNeedBoldALlist(String waveListStr)
    {
        ArrayList<Long> tmpList = new ArrayList<Long>();
        if (waveListStr.isEmpty())
        {
            return tmpList;
        }
        String[] waveStr = waveListStr.split(",");
        
        for (int i=0, len=waveStr.length; i<len; i++)
        {
            Integer wave = Integer.valueOf(waveStr[i]);
            // Wave numbers that own no sampled point are skipped.
            if (waveSpecMap.get(wave) == null)
            {
                continue;
            }
            tmpList.addAll(waveSpecMap.get(wave));
        }
        return tmpList;
    }

    /**
     * 32波绘制函数
     *
     * @param grapicDc
     */
    public void paint32WaveSCB(Graphics2D grapicDc)
    {
        // Uses a fixed layout: 1529.56 to 1561.5 nm across and +20 to -70 dBm down, independent of
        // the measured power range.
        Color c = new Color(178, 195, 196);
        grapicDc.setColor(c);
        grapicDc.fillRect(0, 0, 800, 115);
        
        int nLen = WAVEPIC_WIDTH - 17;
        int nheight = WAVEPIC_HEIGHT - 15;
        int nOffsetX = 25;
        int nOffsetY = 10;

        // Draw Skeleton

        grapicDc.setColor(Color.black);
        // horizon
        grapicDc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        grapicDc.drawLine(nLen, nOffsetY, nLen, nheight);
        grapicDc.drawLine(nLen, nheight, nOffsetX, nheight);
        grapicDc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);
        // vertical
        int hline = (nheight - nOffsetY) / 9;
        // backet dark
        for (int i = 0; i <= 9; i++)
        {
            if (i < 9)
            {
                // Draws the nine grid lines below the top border, each one hline (10 pixels)
                // apart.
                grapicDc.drawLine(nOffsetX, hline * (i + 1) + nOffsetY, nLen, hline * (i + 1) + nOffsetY);
            }
            // draw the scalar of vertical line
            if (i > 0)
            {
                // Labels 10 down to -70 dBm, drawn on the grid lines at 10 pixels per 10 dB.
                String cs = "" + (20 - i * 10);
                grapicDc.drawString(cs, 5, hline * i + nOffsetY);
            }
        }
        String cs1 = "dBm";
        grapicDc.drawString(cs1, 2, nOffsetY);
        // Pixels per nm: (783 - 25) / 31.94 ≈ 23.73.
        double nScale = (nLen - nOffsetX) / (1561.5 - 1529.56);
        // draw the scalar of horizontal line
        for (int i = 1530; i <= 1560; i += 10)
        {
            // Ticks at 1530, 1540, 1550 and 1560 nm, labelled with the wavelength only.
            int pos = (int) (nOffsetX + (i - 1529.56) * nScale);
            grapicDc.drawLine(pos, nheight - 8, pos, nheight);
            String cs = "" + i;
            grapicDc.drawString(cs, pos - 10, nheight + 13);
        }

        grapicDc.drawString("nm", nLen - 13, nheight + 12);
        
        grapicDc.setColor(Color.gray);
        
        int tableDataLength = tableData.length;
        int bandType = secturmrsp.getWavetype();
        int wavesize = secturmrsp.getInfoSize();
        // One gray line per wave, walking tableData from its last entry backwards and using each
        // entry's standard wavelength.
        for (int i = 0; i < wavesize; i++)
        {
            if (tableDataLength - 1 - i >= 0 && tableData[tableDataLength - 1 - i] != null)
            {
                grapicDc.drawLine((int) (nOffsetX + (tableData[tableDataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), 
                        nOffsetY, 
                        (int) (nOffsetX + (tableData[tableDataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), 
                        nheight);
            }
            else
            {
                // Past the table rows, or at an empty one, the grid wavelength comes from a wave
                // number with the band in the high 16 bits.
                int waveNumber = (bandType << 16) + wavesize - i;
                // For example, band type 1 with 40 waves at i 0 asks the static table for wave
                // number (1 << 16) + 40 = 65576.
                float waveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(secturmrsp.getWavetype(), waveNumber));
                grapicDc.drawLine((int) (nOffsetX + (waveLength - 1529.56) * nScale), 
                        nOffsetY, 
                        (int) (nOffsetX + (waveLength - 1529.56) * nScale), 
                        nheight);
                        
            }
            
        }
        
        grapicDc.setColor(Color.red);
        if (pointList == null || (pointList.size() == 0))
            return;
        int size = pointList.size();
        // 这里有list肯定不为空，所以取第0个元素一定不会越界
        long l = (Long) pointList.get(0);
        // Y
        float y1 = (int) l / 1000.0f;
        // X
        float x1 = (int) (l >> 32) / 1000.0f;

        // pointList是从小到大排序的
        for (int i = 0; i < size; i++)
        {
            l = (Long) pointList.get(i);
            // Y
            float y = (int) l / 1000.0f;
            // X
            float x = (int) (l >> 32) / 1000.0f;
            // Only segments that start inside the axis range are drawn. y maps (200 - y) / 10
            // pixels below the top, so -30 dBm (-300) lands at 10 + 50 = 60.
            if ((x1 >= 1529.56) && (x1 <= 1561.5))
            {
                grapicDc.drawLine((int) (nOffsetX + (x1 - 1529.56) * nScale), 
                        (int) (nOffsetY + ((200f - y1)* (nheight - nOffsetY) / 90.0f) / 10f), 
                        (int) (nOffsetX + (x - 1529.56) * nScale), 
                        (int) (nOffsetY + ((200f - y) * (nheight - nOffsetY) / 90.0f) / 10f));
            }
            y1 = y;
            x1 = x;
        }
    }
    
    /**
     * 80波骨架绘制函数 主调函数
     *
     * @param dc
     */
    protected void draw80WaveAdumb(Graphics2D dc)
    {
        // The background is cleared even when there are no points, so the picture never shows an
        // older skeleton.
        Color c = new Color(239, 239, 239);
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 180);
        if (pointList==null || pointList.size()<=0)
            return;

        // Same axis choice as the curve: 1570 to 1610 nm for L-band and 1525 to 1575 nm otherwise.
        int minWaveLength = (secturmrsp.getWavetype() == LBAND_TYPE) ? 1570 : 1525;
        int maxWaveLength = (secturmrsp.getWavetype() == LBAND_TYPE) ? 1610 : 1575;
        float min_wave_length = minWaveLength;
        int nLen = SKELETONPIC_WIDTH - 35;
        int nheight = SKELETONPIC_HEIGHT - 15;
        int nOffsetX = 30;
        int nOffsetY = 20;
        int addfirstlinex = 11;
        dc.setColor(Color.gray);
        // horizon line
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);
        
        // The same 14.48 pixels per nm as the curve image, because both widths are 800.
        double nScale = (nLen - nOffsetX - addfirstlinex) / 50.0;
        dc.setColor(Color.gray);
        float min = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1, -12));
        for (int current = 0; current <= 120; current ++)
        {
            if (current - 12 != 0)
            {
                float currentWave = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(CBAND_TYPE, current-12));
                dc.drawLine((int)(nOffsetX + (currentWave - min) * nScale), nOffsetY, (int)(nOffsetX + (currentWave - min) * nScale), nheight);
            }
        }
        dc.drawLine((int)(nOffsetX + (MAX_BOUNDARY_LIMIT - min) * nScale), nOffsetY, (int)(nOffsetX + (MAX_BOUNDARY_LIMIT - min) * nScale), nheight);
        
        dc.setColor(Color.black);
        // draw the scalar of horizontal line
        for (int i = minWaveLength; i <= maxWaveLength; i += 10)
        {
            int pos = (int) (nOffsetX + addfirstlinex + (i - minWaveLength) * nScale);
            // Ticks are drawn one pixel left of the label position.
            dc.drawLine(pos-1, nheight - 8, pos-1, nheight);

            double fRealFreq = getFreqFromWave(i);            
            String cs = "" + i + "/"+ decimalFormat.format(fRealFreq);
            if (i==minWaveLength)
            {
                dc.drawString(cs, pos - 10, nheight + 13);
            }
            else if ((i > minWaveLength) && (maxWaveLength > i))
            {
                dc.drawString(cs, pos - 28, nheight + 13);
            }
            else
            {
                dc.drawString(cs, pos - 63, nheight + 13);
            }
        }
        
        dc.drawString("nm/THz", nLen-8, nheight+5);
        
        // Start values that any active wave replaces. -70 and 20 are reversed extremes, so the
        // first valid power sets both.
        float fHigh = -70; // temp vaule
        float fLow = 20;
        TESpectrumTableData curData = null;
        int waveLengthSize = secturmrsp.getInfoSize();
        
        for (int i = 0; i < waveLengthSize; i++)
        {
            curData = tableData[i];
            if (curData == null || tableData[i].nPhy_power <= (INVALID_POWER) || tableData[i].nBase_power ==tableData[i].nPhy_power || 
                tableData[i].fWave_length <= 0)
            {
                continue;
            }
            // nPhy_power / 10 is integer division on a long, so -37 becomes -3 before the
            // compensation is added.
            float fPower = tableData[i].nPhy_power/10 + powerCompensationValue;
            if (fPower > fHigh)
            {
                fHigh = fPower;
            }
            
            if (fPower < fLow)
            {
                fLow = fPower;
            }
        }      

        

        // Rounds out to whole tens with a 10 dB margin. For example, high -3 gives 10 and low -35
        // gives -40, so there are five levels. With no valid wave, -60 and 10 trigger the reset to
        // 20 and -10, which gives three levels.
        int nHigh = ((int) (fHigh / 10)) * 10 + 10; // 取上限
        int nLow = ((int) (fLow / 10)) * 10 - 10; // 取下限
        // 如果所有值都小于设定值
        if (nHigh <= nLow)
        {
            nHigh = 20;
            nLow = -10;
        }
        int nLevel = (nHigh - nLow) / 10;
        // dark bucket
        for (int i = 0; i <= nLevel; i++)
        {
            // Only the inner lines are drawn, for levels 1 to nLevel - 1. The bottom is the frame.
            if (i < nLevel - 1)
            {
                dc.drawLine(nOffsetX, (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY, nLen, (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY);
            }
            // draw the scalar of vertical line
            String cs = "" + (nHigh - i * 10);
            // Labels are right-aligned against the axis, one per level from nHigh downward.
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(cs);
            dc.drawString(cs, nOffsetX - cswidth - 4 , (nheight - nOffsetY) / nLevel * i + nOffsetY + 4);
        }
        dc.drawString("dBm", 2, nOffsetY-8);

        if (pointList.isEmpty())
            return;
        // red spectem wave
        dc.setColor(Color.red);
        int x1 = 0;
        int y1 = 0;
        float fPower;
        boolean bFirst = true;

        // The loop walks table entries from last to first, joining them in that order with lines
        // and marking each with a 4-pixel dot. Entries are not sorted by wavelength.
        for (int i = waveLengthSize - 1; i >= 0; i--)
        {
            if (tableData[i] == null || tableData[i].nPhy_power <= (INVALID_POWER) || tableData[i].nBase_power ==tableData[i].nPhy_power || 
                tableData[i].fWave_length <= 0)
            {
                continue;
            }
            // The point's depth below the top label in dB. For example, nHigh 10 and power -37
            // give 13.7, and y = 20 + 13.7 × 145 / 50 ≈ 59.
            fPower = nHigh - tableData[i].nPhy_power / 10.0f - powerCompensationValue;
            if (bFirst)
            {
                x1 = (int) (nOffsetX + addfirstlinex + ((tableData[i].fWave_length - min_wave_length) * nScale));
                y1 = (int) (nOffsetY + ((fPower) * (nheight - nOffsetY)) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            }
            else
            {
                dc.drawLine(x1, y1, (int) (nOffsetX + addfirstlinex + ((tableData[i].fWave_length - min_wave_length) * nScale)),
                    (int) (nOffsetY + ((fPower) * (nheight - nOffsetY)) / (nLevel * 10)));
                x1 = (int) (nOffsetX + addfirstlinex + ((tableData[i].fWave_length - min_wave_length) * nScale));
                y1 = (int) (nOffsetY + ((fPower) * (nheight - nOffsetY)) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
            }
        }

    }

    /**
     * 32波骨架绘制函数
     *
     * @param dc
     */
    protected void draw32WaveAdumb(Graphics2D dc)
    {
        // Uses the fixed 1529.56 to 1561.5 nm axis, while the power scale below comes from the
        // measured powers, as in draw80WaveAdumb.
        Color c = new Color(178, 195, 196);
        dc.setColor(c);
        dc.fillRect(0, 0, 900, 180);

        int nLen = SKELETONPIC_WIDTH - 17;
        int nheight = SKELETONPIC_HEIGHT - 17;
        int nOffsetX = 25;
        int nOffsetY = 19;
        // horizon line
        dc.setColor(Color.black);
        dc.drawLine(nOffsetX, nOffsetY, nLen, nOffsetY);
        dc.drawLine(nLen, nOffsetY, nLen, nheight);
        dc.drawLine(nLen, nheight, nOffsetX, nheight);
        dc.drawLine(nOffsetX, nheight, nOffsetX, nOffsetY);
        // Pixels per nm: (783 - 25) / 31.94 ≈ 23.73.
        double nScale = (nLen - nOffsetX) / (1561.5 - 1529.56);
        // draw the scalar of horizontal line
        for (int i = 1530; i <= 1560; i += 10)
        {
            int pos = (int) (nOffsetX + (i - 1529.56) * nScale);
            dc.drawLine(pos, nheight - 8, pos, nheight);
            String cs = "" + i;
            dc.drawString(cs, pos - 10, nheight + 13);
        }
        dc.drawString("nm", nLen - 13, nheight + 12);
        
        dc.setColor(Color.gray);
        int tableDataLength = tableData.length;
        int bandType = secturmrsp.getWavetype();
        int wavesize = secturmrsp.getInfoSize();
        // The grid uses the same backward walk and static-table fallback as paint32WaveSCB.
        for (int i = 0; i < wavesize; i++)
        {
            if (tableDataLength - 1 - i >= 0 && tableData[tableDataLength - 1 - i] != null)
            {
                dc.drawLine((int) (nOffsetX + (tableData[tableDataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), 
                        nOffsetY, 
                        (int) (nOffsetX + (tableData[tableDataLength - 1 - i].fStandard_WaveLength - 1529.56) * nScale), 
                        nheight);
            }
            else
            {
                int waveNumber = (bandType << 16) + wavesize - i;
                float waveLength = Float.parseFloat(TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(secturmrsp.getWavetype(), waveNumber));
                dc.drawLine((int) (nOffsetX + (waveLength - 1529.56) * nScale), 
                        nOffsetY, 
                        (int) (nOffsetX + (waveLength - 1529.56) * nScale), 
                        nheight);
                        
            }
            
        }
        
        // Without curve points, only the frame, ticks and grid are drawn, with no power scale.
        if (pointList == null || pointList.size() == 0)
            return;
        float fHigh = -70; // temp vaule
        float fLow = 20;
        TESpectrumTableData curData = null;
        int waveLengthSize = secturmrsp.getInfoSize();
        
        for (int i = 0; i < waveLengthSize; i++)
        {
            curData = tableData[i];
            if (curData == null || tableData[i].nPhy_power <= (INVALID_POWER) || tableData[i].nBase_power ==tableData[i].nPhy_power || 
                tableData[i].fWave_length <= 0)
            {
                continue;
            }
            // Integer division before adding compensation, as in draw80WaveAdumb. nHigh and nLow
            // below are derived the same way.
            float fPower = tableData[i].nPhy_power/10 + powerCompensationValue;
            if (fPower > fHigh)
            {
                fHigh = fPower;
            }
            
            if (fPower < fLow)
            {
                fLow = fPower;
            }
        }      
        
        // horizon
        dc.setColor(Color.black);
        

        int nHigh = ((int) (fHigh / 10)) * 10 + 10; // 取上限
        int nLow = ((int) (fLow / 10)) * 10 - 10; // 取下限

        // 如果所有值都小于设定值
        if (nHigh <= nLow)
        {
            nHigh = 20;
            nLow = -10;
        }
        int nLevel = (nHigh - nLow) / 10;
        // dark bucket
        for (int i = 0; i <= nLevel; i++)
        {
            // Here the loop also redraws the bottom frame line, because i runs up to nLevel - 1.
            if (i < nLevel)
            {
                dc.drawLine(nOffsetX, (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY, nLen, (nheight - nOffsetY) / nLevel * (i + 1) + nOffsetY);
            }
            // draw the scalar of vertical line
            String cs = "" + (nHigh - i * 10);
            // Labels start at a fixed x of 5, without right alignment.
            dc.drawString(cs, 5, (nheight - nOffsetY) / nLevel * i + nOffsetY + 4);
        }
        dc.drawString("dBm", 2, nOffsetY - 5);

        // red spectem wave
        dc.setColor(Color.red);
        int x1 = 0;
        int y1 = 0;
        float fPower;
        boolean bFirst = true;

        // Joins entries from last to first with lines and dots, positioned on the 1529.56 nm
        // origin and not shifted like the 80-wave skeleton.
        for (int i = waveLengthSize - 1; i >= 0; i--)
        {
            if (tableData[i] == null || tableData[i].nPhy_power <= (INVALID_POWER) || tableData[i].nBase_power ==tableData[i].nPhy_power || 
                tableData[i].fWave_length <= 0)
            {
                continue;
            }
            fPower = nHigh - tableData[i].nPhy_power / 10.0f - powerCompensationValue;
            if (bFirst)
            {
                x1 = (int) (nOffsetX + ((tableData[i].fWave_length - 1529.56) * nScale));
                y1 = (int) (nOffsetY + ((fPower) * (nheight - nOffsetY)) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
                bFirst = false;
            }
            else
            {
                dc.drawLine(x1, y1, (int) (nOffsetX + ((tableData[i].fWave_length - 1529.56) * nScale)),
                    (int) (nOffsetY + ((fPower) * (nheight - nOffsetY)) / (nLevel * 10)));
                x1 = (int) (nOffsetX + ((tableData[i].fWave_length - 1529.56) * nScale));
                y1 = (int) (nOffsetY + ((fPower) * (nheight - nOffsetY)) / (nLevel * 10));
                dc.fillArc(x1 - 2, y1 - 2, 4, 4, 0, 360);
            }
        }
    }
    
    /**
     * 验证补偿值是否有效
     * @param powerFromPage
     * @return
     */
    private boolean isInvalidPowerInfo(String powerFromPage)
    {
        // Returns true when the value is accepted. The value must equal a listed compensation
        // power exactly as text, or be "0", so "1.0" and "1" are different values.
        List<Map<String, String>> powerInfoList = currentPowerList.getPowerInfoList();
        
        boolean isPageContains = false;
        for (Map<String, String> currentInfoMap : powerInfoList)
        {
            String value = currentInfoMap.get("compensationpower");
            if (value.equals(powerFromPage))
            {
                isPageContains = true;
                break;
            }
        }
        return isPageContains || powerFromPage.equals("0");
    }

}
