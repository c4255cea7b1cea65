/*
 * Serves a performance graph of signal-to-noise readings for one slot and port as a JPEG image.
 * performBussinessProcess copies the request parameters into inherited fields and maps snrtype
 * onto the snrType field. When both dates are given, it calls geDataFromBinFile. That method
 * builds event and object-type filters and runs processOneFiledata on each cached byte array
 * stored under the request key. The resulting PerformMSEData points are rendered by
 * TELctDrawing_MSE and written to the response. startD_rtn, endD_rtn, counterPermType and snrType
 * must all be set before geDataFromBinFile runs, because the processing reads them.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.rtn.graphanalyse.PerformMSEData;
import com.huawei.nglct.nemgr.rtn.graphanalyse.TELctDrawing_MSE;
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

public class TEODULctGraphBean_MSE extends TEODULctGraphBean {
	/**
	 * Event IDs looked up on each history record. AVG, MAX and MIN are added to the event filter
	 * depending on snrType, while CUR is only looked up when a point is built.
	 */
	private static final int IF_SNR_MAX = 15508;
    private static final int IF_SNR_MIN = 15509;
    private static final int IF_SNR_CUR = 15510;
    private static final int IF_SNR_AVG = 15507;
	/**
	 * Object type accepted both by the object filter and by the per-record type check in
	 * processOneFiledata.
	 */
	private static final int IFPORT_OBJ = 110;
	/**
	 * Accepted values of the snrtype request parameter, compared ignoring case; SNR_ALL is also
	 * the initial value of snrType.
	 */
	public static final String SNR_AVG = "avg";
    public static final String SNR_MAX = "max";
    public static final String SNR_MIN = "min";
    public static final String SNR_CUR = "cur";
    public static final String SNR_ALL = "all";
    /**
     * After a request maps it, this holds all or one of SNRAVG, SNRMAX, SNRMIN or SNRCUR, and
     * geDataFromBinFile picks filter events from it. SNRCUR adds no event to the filter, and an
     * absent or unrecognised snrtype leaves the current value in place.
     */
    private String snrType = SNR_ALL;
    
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {
		// Nothing is written to the response when checkInput rejects the request.
		if(!checkInput(request))
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean_MSE input param is invalid !");
            return;
        }
        try {
            neid = Integer.parseInt(request.getParameter("neid"));
            slotId = request.getParameter("slotid");
            portId = request.getParameter("portid");
            pathId = request.getParameter("pathid");
            keySdate = request.getParameter("sdate");
            keyeDate = request.getParameter("edate");
            powerType_rtn = request.getParameter("powertype");
            counterType = request.getParameter("counterType");
            // Key under which geDataFromBinFile looks up the cached file byte arrays; it combines
            // every request identifier, with the date strings as received before trimming.
            String key = TEODULctGraphBean.getKey(String.valueOf(neid), slotId, portId, pathId, keySdate,
                    keyeDate, powerType_rtn, counterType);
            TELctDrawing_MSE lctDrawing = new TELctDrawing_MSE();
            lctDrawing.setNeid(neid);
            timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            // Any downFlg value, even an empty one, turns on download mode, and the same test
            // later adds the attachment header.
            if (request.getParameter("downFlg") != null) {
                lctDrawing.setDownFlg(true);
            }
            // counterPermType must equal each file head's period type, or processOneFiledata drops
            // that file. A counterType other than 1 or 2 leaves both counterPermType and the
            // drawing type unchanged.
            if ("1".equals(counterType)) {
                lctDrawing.setCuTp("count1");
                counterPermType = 1;
            } 
            else if ("2".equals(counterType)) {
                lctDrawing.setCuTp("count2");
                counterPermType = 2;
            }

            if (request.getParameter("snrtype") != null) {
                String tempSnrType = request.getParameter("snrtype");
                if (tempSnrType.equalsIgnoreCase(SNR_AVG)) {
                	snrType = "SNRAVG";
                }
                else if (tempSnrType.equalsIgnoreCase(SNR_MAX)) {
                	snrType = "SNRMAX";
                }
                else if (tempSnrType.equalsIgnoreCase(SNR_MIN)) {
                	snrType = "SNRMIN";
                }
                else if (tempSnrType.equalsIgnoreCase(SNR_CUR)) {
                	snrType = "SNRCUR";
                }
            }
            lctDrawing.setSnrType(snrType);
            
            
            // imgX and imgY are required; a missing or non-numeric value throws from trim or
            // parseInt, and neither exception is among those caught below.
            int imgX_RTN = Integer.parseInt(request.getParameter("imgX").trim());
            int imgY_RTN = Integer.parseInt(request.getParameter("imgY").trim());
            
            lctDrawing.setImgX(imgX_RTN);
            lctDrawing.setImgY(imgY_RTN);
            
            String sdate_rtn = null;
            String edate_rtn = null;
            // Data is loaded only when both dates are non-blank. Otherwise the image is drawn with
            // null dates and no data list.
            if (!"".equals(request.getParameter("sdate").trim())
                    && !"".equals(request.getParameter("edate").trim())) {
                // Keeps the first 16 characters to fit the yyyy-MM-dd HH:mm pattern, dropping any
                // seconds; a shorter string makes substring throw.
                sdate_rtn = request.getParameter("sdate").trim()
                        .substring(0, 16);
                edate_rtn = request.getParameter("edate").trim()
                        .substring(0, 16);
                
                // The parsed range is stored in inherited fields so that processOneFiledata can
                // pass it to getNMTimeFromEventData.
                startD_rtn = TEDateUtils.strToCalendar(sdate_rtn,
                        "yyyy-MM-dd HH:mm");
                endD_rtn = TEDateUtils.strToCalendar(edate_rtn,
                        "yyyy-MM-dd HH:mm");
                lctDrawing.setDataList(geDataFromBinFile(key));
            }
            
            lctDrawing.setSdate(sdate_rtn);
            lctDrawing.setEdate(edate_rtn);
            
            BufferedImage spectWaveimage_rtn = lctDrawing.createImg();
            // 设置响应内容为jpeg格式的图片; 
            response.setContentType("image/jpeg"); 
            // setHeader replaces an existing header of the same name, so the final Cache-Control
            // value is public.
            response.setHeader("Expires", "0"); 
            response.setHeader("Pragma", "public");
            response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0"); 
            response.setHeader("Cache-Control", "public");
            if (request.getParameter("downFlg") != null) {
            response.setHeader("Content-disposition", "attachment;filename=PerformanceGraph.jpg"); 
            }
            OutputStream out = response.getOutputStream();
            ImageIO.write(spectWaveimage_rtn,"jpg",out); 
            // The finally block closes the stream again, so it is also closed on the error paths.
            out.close(); 
        } catch (ParseException e) {
        	TELogFactory.getNormalLogger().error("TEODULctGraphBean_MSE",e);
        } catch (IOException e) {
        	TELogFactory.getNormalLogger().error("TEODULctGraphBean_MSE",e);
        }finally{
            try {
                response.getOutputStream().close();
            } catch (IOException e) {
            	TELogFactory.getNormalLogger().error("TEODULctGraphBean_MSE",e);
            }			
		}
	}
    
    
    /**
     * Builds one event filter and one object filter for the request, then concatenates the points
     * from every cached byte array in list order. A missing cache entry yields an empty list.
     */
    private List<PerformMSEData> geDataFromBinFile(String key) throws IOException,
            ParseException {

        RtnEventFilter eventFilter = new RtnEventFilter();
        
        // Both the raw parameter spelling and the mapped SNRxxx form are accepted, and all adds
        // the max, min and average events together.
        if (snrType.equalsIgnoreCase(SNR_MAX) || snrType.equalsIgnoreCase("SNRMAX") || snrType.equalsIgnoreCase(SNR_ALL)) {
        	eventFilter.addFilterEventID(IF_SNR_MAX);//Max Signal to Noise Ratio
        }
        if (snrType.equalsIgnoreCase(SNR_MIN) || snrType.equalsIgnoreCase("SNRMIN") || snrType.equalsIgnoreCase(SNR_ALL)) {
        	eventFilter.addFilterEventID(IF_SNR_MIN);//Min Signal to Noise Ratio
        }
        if (snrType.equalsIgnoreCase(SNR_AVG) || snrType.equalsIgnoreCase("SNRAVG") || snrType.equalsIgnoreCase(SNR_ALL)) {
        	eventFilter.addFilterEventID(IF_SNR_AVG);//Average Signal to Noise Ratio
        }

        RtnObjectTypeFilter objectFilter = new RtnObjectTypeFilter();
        objectFilter.addFilterObjectType(IFPORT_OBJ);//过滤ifport
        List<PerformMSEData> list = new ArrayList<PerformMSEData>();
        // The cache returns untyped data, so the entry is cast to a list of file byte arrays.
        @SuppressWarnings("unchecked")
		List<byte[]> fileByteList = (List<byte[]>) fileSourceList
                .getDataNotRefresh(key);
        if (fileByteList != null) {
            for (int i = 0; i < fileByteList.size(); i++) {
                byte[] file1 = fileByteList.get(i);
                list.addAll(processOneFiledata(eventFilter, objectFilter, file1));
            }
        }
        return list;
    }
    
    /**
     * Decodes one file and returns one point for each record whose object matches the requested
     * slot and port. A file that decodes to null, or whose period type differs from
     * counterPermType, gives an empty list. Periods for which getNMTimeFromEventData returns null
     * are skipped.
     */
    protected List<PerformMSEData> processOneFiledata(
            RtnEventFilter eventFilter, RtnObjectTypeFilter objectFilter,
            byte[] filedata) {

        List<PerformMSEData> list = new ArrayList<PerformMSEData>();
        RtnHistoryData dataPara_rtn = RtnHistoryData.buildRtnHistoryData(
                filedata, eventFilter, objectFilter);
        if (null == dataPara_rtn || dataPara_rtn.getHead().getPeriodType() != counterPermType) {
            return list;
        }
        List<PeriodHistoryData> body_rtn = dataPara_rtn.getBody();
        for (int j = 0; j < body_rtn.size(); j++) {
        	if(body_rtn.get(j) != null) {
	            Calendar snrDate = getNMTimeFromEventData(startD_rtn, endD_rtn, body_rtn.get(j).getStartTime());
	            if (snrDate != null)
	            {
	            	for(int pos = 0;pos < body_rtn.get(j).getHistoryDataPara().size();pos++){
		                HistoryDataParaInterface hisPara_rtn = body_rtn.get(j).getHistoryDataPara().get(pos);
		
		                // Only QxHistoryDataPara records whose object type was added to the object
		                // filter are examined here.
		                if (hisPara_rtn != null && hisPara_rtn instanceof QxHistoryDataPara && objectFilter.getSupportObjectType().contains(((QxHistoryDataPara)hisPara_rtn).getObjectType())) {
		                	Map objectInfo = parseOduPortObj(((QxHistoryDataPara)hisPara_rtn).getPara());
		                	TELogFactory.getNormalLogger().debug("RTN dat slotID=" + objectInfo.get("slotid").toString());
		                	TELogFactory.getNormalLogger().debug("Input slotID=" + slotId);
		                	// Slot and port are compared as exact strings with no trimming, so
		                	// both must equal the request values.
		                	if(objectInfo.get("slotid").toString().equals(slotId)) 
		                		if(objectInfo.get("portid").toString().equals(portId)) {
				                	PerformMSEData data = new PerformMSEData();
				                	data.setDate(snrDate.getTime());
				                	
				                	// A point is kept only if at least one of the four SNR events
				                	// is present on the record.
				                	boolean isContinue = false;
				                	HistoryEvent hisEventMax = ((QxHistoryDataPara)hisPara_rtn).getEventByID(IF_SNR_MAX);
				                	if (hisEventMax != null) {
				                		// The cast applies before the division, so the value is
				                		// integer-divided by ten and truncated toward zero; for
				                		// example, 235 becomes 23 and -235 becomes -23.
				                		data.setSnrMAX((int)hisEventMax.getValue()/10);
				                		isContinue = true;
				                	}
				                	HistoryEvent hisEventMin = ((QxHistoryDataPara)hisPara_rtn).getEventByID(IF_SNR_MIN);
				                	if (hisEventMin != null) {
				                		data.setSnrMIN((int)hisEventMin.getValue()/10);
				                		isContinue = true;
				                	}
				                	HistoryEvent hisEventAvg = ((QxHistoryDataPara)hisPara_rtn).getEventByID(IF_SNR_AVG);
				                	if (hisEventAvg != null) {
				                		data.setSnrAVG((int)hisEventAvg.getValue()/10);
				                		isContinue = true;
				                	}
				                	HistoryEvent hisEventCur = ((QxHistoryDataPara)hisPara_rtn).getEventByID(IF_SNR_CUR);
				                	if (hisEventCur != null) {
				                		data.setSnrCUR((int)hisEventCur.getValue()/10);
				                		isContinue = true;
				                	}
				                	
				                	if (isContinue) {
				                		TELogFactory.getNormalLogger().debug("Add MSE data=" + data.toString());
				                		list.add(data);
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
