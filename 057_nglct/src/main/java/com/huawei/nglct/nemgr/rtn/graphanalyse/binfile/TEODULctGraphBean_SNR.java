/*
 * Serves a chart image of SNR history for one port of one NE. performBussinessProcess reads the
 * request into inherited fields (neid, slotId, portId, counterPermType, the date window) and into
 * snrType. It then looks up a list of decompressed history files in fileSourceList, under the key
 * that getKey builds from the same eight parameters TEODULctGraphPreBean uses when it stores that
 * list. processOneFiledata keeps records that match the counter period, the time window, the
 * object type and the requested slot and port, and turns their SNR events into PerformSNRData
 * points. TELctDrawing_SNR draws those points, and the picture is written to the response as JPEG.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.rtn.graphanalyse.PerformSNRData;
import com.huawei.nglct.nemgr.rtn.graphanalyse.TELctDrawing_SNR;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEODULctGraphBean_SNR extends TEODULctGraphBean
{
    
    //定义性能事件ID常量
    private static final int IF_SNR_MAX = 0x3C0F;

    private static final int IF_SNR_MIN = 0x3C10;
    
    private static final int IF_SNR_AVG = 0x3C11;
    
    /**
     * The only object type put into the object filter; processOneFiledata skips records whose
     * object type is not among the filter's supported types.
     */
    private static final int IFPORT_OBJ = 110;
    
    /**
     * The default "all" puts all three event IDs into the filter. A recognised snrtype parameter
     * replaces it with "SNRAVG", "SNRMAX" or "SNRMIN".
     */
    private String snrType = "all";
    
    /**
     * Accepted snrtype values, compared without regard to case; SNR_ALL is matched only in
     * geDataFromBinFile.
     */
    public static final String SNR_AVG = "avg";
    public static final String SNR_MAX = "max";
    public static final String SNR_MIN = "min";
    public static final String SNR_ALL = "all";
    
    public TEODULctGraphBean_SNR()
    {
        super();
    }
        
    @Override
    public void performBussinessProcess(HttpServletRequest request,HttpServletResponse response)
    {
        
        // Invalid input is only logged, and nothing is written to the response.
        if(!checkInput(request)){
            TELogFactory.getNormalLogger().error("TEODULctGraphBean_SNR input param is invalid !");
            return;
        }
        
        try
        {
            // A neid that is not numeric throws NumberFormatException, which neither catch
            // handles, so it leaves the method after the finally block closes the stream.
            neid = Integer.parseInt(request.getParameter("neid"));
            slotId = request.getParameter("slotid");
            portId = request.getParameter("portid");
            pathId = request.getParameter("pathid");
            keySdate =request.getParameter("sdate");
            keyeDate = request.getParameter("edate");
            powerType_rtn = request.getParameter("powertype");
            counterType =  request.getParameter("counterType");
            // The raw sdate/edate strings, before trimming, go into the key so that it matches the
            // key the pre-bean stored the file list under.
            String key = TEODULctGraphBean.getKey(String.valueOf(neid), slotId, portId, pathId,
                    keySdate, keyeDate, powerType_rtn, counterType);
            //get patameters
            TELctDrawing_SNR lctDrawing = new TELctDrawing_SNR();
            
            lctDrawing.setNeid(neid);
            String sdate_rtn = null;
            String edate_rtn = null;
            
            //get time transform
            timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            
            // Only whether downFlg is present counts, not its value.
            if (request.getParameter("downFlg") != null)
            {
                lctDrawing.setDownFlg(true);        
           }

            //get counter type
            counterType = request.getParameter("counterType");
            // counterPermType is later compared with the period type in each file header. A value
            // other than "1" or "2" leaves both it and the drawing's counter type unchanged.
            if ("1".equals(counterType))
            {
                lctDrawing.setCuTp("count1");
                counterPermType=1;
            }
            else if ("2".equals(counterType))
            {
                lctDrawing.setCuTp("count2");
                counterPermType=2;
            }
            
            //get SNR type
            if (request.getParameter("snrtype") != null)
            {
                String tempSnrType = request.getParameter("snrtype");
                // For example "Max" becomes "SNRMAX"; an unrecognised value keeps the current
                // snrType.
                if(tempSnrType.equalsIgnoreCase(SNR_AVG))
                {
                    snrType = "SNRAVG";
                    
                }
                else if (tempSnrType.equalsIgnoreCase(SNR_MAX))
                {
                   snrType = "SNRMAX";
                          
                }
                else if (tempSnrType.equalsIgnoreCase(SNR_MIN))
                {
                   snrType = "SNRMIN";
                }
            }
            lctDrawing.setSnrType(snrType);
            //get picture object parameters
            int imgX_RTN = Integer.parseInt(request.getParameter("imgX")
                    .trim());
            int imgY_RTN = Integer.parseInt(request.getParameter("imgY")
                    .trim());
            lctDrawing.setImgX(imgX_RTN);
            lctDrawing.setImgY(imgY_RTN);
            // When either date is blank, no data list is set and both dates are passed as null, so
            // the chart is drawn without data.
            if (("".equals(request.getParameter("sdate").trim()))
                    || ("".equals(request.getParameter("edate").trim())))
            {
                sdate_rtn = null;
                edate_rtn = null;
            }
            else
            {      
                // The first 16 characters fit the "yyyy-MM-dd HH:mm" pattern below. A shorter
                // string throws StringIndexOutOfBoundsException.
                sdate_rtn = request.getParameter("sdate").trim().substring(0, 16);
                edate_rtn = request.getParameter("edate").trim().substring(0, 16);

                // startD_rtn and endD_rtn have to be set before geDataFromBinFile, because
                // processOneFiledata uses them as the time window.
                startD_rtn = TEDateUtils.strToCalendar(sdate_rtn,
                        "yyyy-MM-dd HH:mm"); 
                endD_rtn = TEDateUtils.strToCalendar(edate_rtn,
                        "yyyy-MM-dd HH:mm");
                //get data
                //从内存获取前台需要的数据
                lctDrawing.setDataList(geDataFromBinFile(key));
                
            }
            lctDrawing.setSdate(sdate_rtn);
            lctDrawing.setEdate(edate_rtn);

            //创建图形并返回
            BufferedImage spectWaveimage_rtn = lctDrawing.createImg();

            // Prevent from caching
            response.setContentType("image/jpeg");
            response.setHeader("Expires", "0");
            response.setHeader("Pragma", "public");
            response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
            response.setHeader("Cache-Control", "public");
            // With downFlg the browser is told to save the image as a file rather than show it.
            if (request.getParameter("downFlg") != null)
            {
                response.setHeader("Content-disposition", 
                        "attachment;filename=PerformanceGraph.jpg");
            }

            OutputStream out = response.getOutputStream();
            ImageIO.write(spectWaveimage_rtn, "jpg", out);
            out.close();
        }
        catch (ParseException e)
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean_SNR", e);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean_SNR", e);
        }
        finally
        {
            try
            {
                // Closing again in finally makes sure the stream is closed on the error paths too.
                response.getOutputStream().close();
            }
            catch (IOException e1)
            {
                TELogFactory.getNormalLogger().error("TEODULctGraphBean_SNR", e1);
            }
        }
    }
    
    /**
     * 
     * get data list from history file.
     * 
     * @param key the key of list
     * @return the list of parameters
     * @throws IOException
     * @throws ParseException
     */
    private List<PerformSNRData> geDataFromBinFile(String key) throws IOException,ParseException
    {
        //构建其他非功率事件过滤器
        RtnEventFilter eventFilter = new RtnEventFilter();
        
        // Each matching SNR type adds one event ID, and "all" adds all three. Both the short form
        // ("max") and the form set from the request ("SNRMAX") are accepted.
        if(snrType.equalsIgnoreCase(SNR_MAX) || snrType.equalsIgnoreCase("SNRMAX") || snrType.equalsIgnoreCase(SNR_ALL))
        {
            eventFilter.addFilterEventID(IF_SNR_MAX);
        }
        if(snrType.equalsIgnoreCase(SNR_MIN) || snrType.equalsIgnoreCase("SNRMIN") || snrType.equalsIgnoreCase(SNR_ALL))
        {
            eventFilter.addFilterEventID(IF_SNR_MIN);
        }
        
        if(snrType.equalsIgnoreCase(SNR_AVG) || snrType.equalsIgnoreCase("SNRAVG") || snrType.equalsIgnoreCase(SNR_ALL))
        {
            eventFilter.addFilterEventID(IF_SNR_AVG);
        }

        //构建对象类型过滤器
        RtnObjectTypeFilter objectFilter = new RtnObjectTypeFilter();
        objectFilter.addFilterObjectType(IFPORT_OBJ);
        
        // Iterate through cached files and add to list
        List<PerformSNRData> list = new ArrayList<PerformSNRData>();
        // When the key has no entry, the null result gives an empty list.
        List< byte[]> fileByteList =(List< byte[]>)fileSourceList
                .getDataNotRefresh(key);
        if (fileByteList != null)
        {
            
            for(int i = 0; i < fileByteList.size(); i++)
            {
                byte[] file = fileByteList.get(i);

                // Records are appended file by file in list order.
                list.addAll(processOneFiledata(eventFilter,objectFilter,file));
            }
        }
        return list;
    }

    /**
     * 
     * Puts together data parameters.
     * 
     * @param eventFilter RTN event filter
     * @param objectFilter RTN object filter
     * @param filedata Bytes data in file
     * @return Data parameters list
     */
    protected List<PerformSNRData> processOneFiledata(RtnEventFilter eventFilter
            , RtnObjectTypeFilter objectFilter,byte[] filedata){
        
        List<PerformSNRData> list = new ArrayList<PerformSNRData>();
        RtnHistoryData dataPara_rtn = RtnHistoryData
                .buildRtnHistoryData(filedata, eventFilter, objectFilter);
        
        // A file that cannot be built (null), or whose header period type differs from
        // counterPermType, contributes nothing.
        if(null == dataPara_rtn
                || dataPara_rtn.getHead().getPeriodType()!=counterPermType){
            return list;
        }
        List<PeriodHistoryData> body_rtn = dataPara_rtn.getBody();
        for (int j = 0; j < body_rtn.size(); j++)
        {
            if (body_rtn.get(j) != null)
            {                                                    
                // A null date from getNMTimeFromEventData skips every entry of that period.
                Calendar eventDate = getNMTimeFromEventData(startD_rtn, endD_rtn,body_rtn
                        .get(j).getStartTime());
                
                if (eventDate != null)
                {     
                    for (int hisPos = 0; hisPos < body_rtn.get(j).getHistoryDataPara().size(); hisPos++)
                    {
                        HistoryDataParaInterface hisPara_rtn = (HistoryDataParaInterface) body_rtn.get(j)
                                .getHistoryDataPara().get(hisPos);

                        if (hisPara_rtn != null)
                        {
                            if(hisPara_rtn instanceof QxHistoryDataPara)
                            {
                                // Only object types the filter supports pass, and here that means
                                // IFPORT_OBJ.
                                if(objectFilter.getSupportObjectType().contains(((QxHistoryDataPara) hisPara_rtn).getObjectType()))
                                {
                                // The object parameter is parsed into a map whose slotid and
                                // portid are compared as strings with the request's slotId and
                                // portId. pathId plays no part in the match.
                                Map objectInfo = parseOduPortObj(((QxHistoryDataPara) hisPara_rtn).getPara());
                                TELogFactory.getNormalLogger().debug("RTN dat slotID="+objectInfo.get("slotid").toString());
                                    TELogFactory.getNormalLogger().debug("Input slotID="+slotId);
                                if(objectInfo.get("slotid").toString().equals(slotId)
                                            && objectInfo.get("portid").toString().equals(portId))
                                {
                                    PerformSNRData data = new PerformSNRData();
                                    data.setDate(eventDate.getTime());
                                    boolean isContinue = false;
                                    HistoryEvent hisEventMax = ((QxHistoryDataPara) hisPara_rtn).getEventByID(IF_SNR_MAX);
                                    if(hisEventMax != null)
                                    {
                                        // The cast binds before the division, so integer division
                                        // truncates, e.g. a raw 257 gives 25.
                                        data.setSnrMAX((int)hisEventMax.getValue()/10);
                                        isContinue = true;
                                    }
                                    HistoryEvent hisEventMin = ((QxHistoryDataPara) hisPara_rtn).getEventByID(IF_SNR_MIN);
                                    if(hisEventMin != null)
                                    {
                                        data.setSnrMIN((int)hisEventMin.getValue()/10);
                                        isContinue = true;
                                    }
                                    HistoryEvent hisEventAvg = ((QxHistoryDataPara) hisPara_rtn).getEventByID(IF_SNR_AVG);
                                    if(hisEventAvg != null)
                                    {
                                        data.setSnrAVG((int)hisEventAvg.getValue()/10);
                                        isContinue = true;
                                    }
                                    // A point is kept only if at least one of the three events
                                    // exists; events that are absent are simply not set on it.
                                    if(isContinue)
                                    {
                                            TELogFactory.getNormalLogger().debug("Add SNR data="+data.toString());
                                            list.add(data);
                                    }
                                    }
                                }
                          }
                        }
                    }
                }
            }
        }
        return list;
    }

}
