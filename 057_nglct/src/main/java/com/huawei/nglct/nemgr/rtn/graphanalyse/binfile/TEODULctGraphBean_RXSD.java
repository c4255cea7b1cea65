/*
 * Serves a graph of paired max/min level readings for one slot as a JPEG image, with an optional
 * attachment download. performBussinessProcess copies the request parameters into inherited
 * fields, sets the drawing's counter and power types, and, when both dates are given, calls
 * geDataFromBinFile. geDataFromBinFile chooses the max/min event pair from powerType_rtn, builds
 * the filters, and runs processOneFiledata on each cached byte array for the request key.
 * processOneFiledata merges port 1 and port 2 readings of the same period into one PerformRXSDData
 * point for TELctDrawing_RXSD to render.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.rtn.graphanalyse.PerformRXSDData;
import com.huawei.nglct.nemgr.rtn.graphanalyse.TELctDrawing_RXSD;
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

public class TEODULctGraphBean_RXSD extends TEODULctGraphBean {

    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {
        // Nothing is written to the response when checkInput rejects the request.
        if(!checkInput(request))
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean_RXSD input param is invalid !");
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
            this.counterType = request.getParameter("counterType");

            // Cache key for geDataFromBinFile, combining every request identifier, with the date
            // strings as received before trimming.
            String key = TEODULctGraphBean.getKey(String.valueOf(neid), slotId, portId, pathId, keySdate,
                    keyeDate, powerType_rtn, this.counterType);
            
            TELctDrawing_RXSD lctDrawing = new TELctDrawing_RXSD();
            lctDrawing.setNeid(neid);
            timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

            // Any downFlg value, even an empty one, turns on download mode, and the same test
            // later adds the attachment header.
            if (request.getParameter("downFlg") != null) {
                lctDrawing.setDownFlg(true);
            }

            // This local shadows the inherited counterType field for the rest of the method; it
            // holds the same parameter value stored above.
            String counterType = request.getParameter("counterType");
            // A file is used only if its head period type equals counterPermType. Values other
            // than 1 or 2 leave counterPermType and the drawing type unchanged.
            if ("1".equals(counterType)) {
                lctDrawing.setCuTp("count1");
                counterPermType = 1;
            } else if ("2".equals(counterType)) {
                lctDrawing.setCuTp("count2");
                counterPermType = 2;
            }
            // rs maps to RS and ts maps to TX for the drawing; any other value sets nothing here.
            // geDataFromBinFile, however, treats every value other than rs, including null, like
            // ts.
            if (powerType_rtn != null) {
                if (powerType_rtn.equals("rs")) {
                    lctDrawing.setPowerType("RS");
                } else if ("ts".equals(powerType_rtn)) {
                    lctDrawing.setPowerType("TX");
                }
            }

            // A missing or non-numeric imgX or imgY throws from trim or parseInt, and that
            // exception is not among those caught below.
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
                // Keeps the first 16 characters to fit yyyy-MM-dd HH:mm; a shorter string makes
                // substring throw.
                sdate_rtn = request.getParameter("sdate").trim()
                        .substring(0, 16);
                edate_rtn = request.getParameter("edate").trim()
                        .substring(0, 16);
                startD_rtn = TEDateUtils.strToCalendar(sdate_rtn, "yyyy-MM-dd HH:mm");
                endD_rtn = TEDateUtils.strToCalendar(edate_rtn, "yyyy-MM-dd HH:mm");
                lctDrawing.setDataList(geDataFromBinFile(key));
            }

            lctDrawing.setSdate(sdate_rtn);
            lctDrawing.setEdate(edate_rtn);

            BufferedImage spectWaveimage_rtn = lctDrawing.createImg();

            // 设置响应内容为jpeg格式的图片;
            response.setContentType("image/jpeg");
            response.setHeader("Expires", "0");
            response.setHeader("Pragma", "public");
            // The second setHeader call replaces this one, so the final Cache-Control value is
            // public.
            response.setHeader("Cache-Control",
                    "must-revalidate, post-check=0, pre-check=0");
            response.setHeader("Cache-Control", "public");
            if (request.getParameter("downFlg") != null) {
                response.setHeader("Content-disposition",
                        "attachment;filename=PerformanceGraph.jpg");
            }
            OutputStream out = response.getOutputStream();
            ImageIO.write(spectWaveimage_rtn, "jpg", out);
            // The finally block closes the stream again, so it is also closed on the error paths.
            out.close();
        } catch (ParseException e) {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean_SNR",e);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean_SNR",e);
        } finally {
            try {
                response.getOutputStream().close();
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("TEODULctGraphBean_SNR",e);
            }
        }
    }

    /**
     * Stores the chosen event pair in maxEventID and minEventID, which processOneFiledata reads,
     * so this selection must run before any file is processed. A missing cache entry yields an
     * empty list.
     */
    private List<PerformRXSDData> geDataFromBinFile(String key)
            throws IOException, ParseException {
        RtnEventFilter eventFilter = new RtnEventFilter();
        if ("rs".equals(powerType_rtn)) {
            eventFilter.addFilterEventID(8606); // max
            eventFilter.addFilterEventID(8607); // min
            maxEventID = 8606;
            minEventID = 8607;
            eventType = "rsl";
        } else {
            eventFilter.addFilterEventID(8609); // max
            eventFilter.addFilterEventID(8610); // min
            maxEventID = 8609;
            minEventID = 8610;
            eventType = "tsl";
        }

        RtnObjectTypeFilter objectFilter = new RtnObjectTypeFilter();
        // Only records of object type 111 pass, and processOneFiledata checks the type again for
        // each record.
        objectFilter.addFilterObjectType(111);

        List<PerformRXSDData> list = new ArrayList<PerformRXSDData>();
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
     * Decodes one file into points keyed by period start time; a single point can carry values
     * from both port 1 and port 2 of the requested slot.
     */
    private List<PerformRXSDData> processOneFiledata(
            RtnEventFilter eventFilter, RtnObjectTypeFilter objectFilter,
            byte[] filedata) {

        List<PerformRXSDData> list = new ArrayList<PerformRXSDData>();
        RtnHistoryData dataPara = RtnHistoryData.buildRtnHistoryData(filedata,
                eventFilter, objectFilter);

        // A file that decodes to null, or whose period type differs from counterPermType,
        // contributes nothing.
        if (null == dataPara || dataPara.getHead().getPeriodType() != counterPermType) {
            return list;
        }
        
        List<PeriodHistoryData> body = dataPara.getBody();

        for (int j = 0; j < body.size(); j++) {
            if (body.get(j) != null) {
                Calendar eventDate = getNMTimeFromEventData(startD_rtn, endD_rtn,
                        body.get(j).getStartTime());

                // Periods for which getNMTimeFromEventData returns null are skipped.
                if (eventDate != null) {
                    PerformRXSDData data = null;

                    for (int hisPos = 0; hisPos < body.get(j).getHistoryDataPara()
                            .size(); hisPos++) {
                        HistoryDataParaInterface hisPara = body.get(j)
                                .getHistoryDataPara().get(hisPos);
                        if (hisPara != null && hisPara instanceof QxHistoryDataPara && objectFilter.getSupportObjectType().contains(((QxHistoryDataPara)hisPara).getObjectType())) {
                        	Map objectInfo = parseOduPortObj(((QxHistoryDataPara)hisPara).getPara());
                        	TELogFactory.getNormalLogger().debug("RTN dat slotID=" + objectInfo.get("slotid").toString());
                        	TELogFactory.getNormalLogger().debug("Input slotID=" + slotId);
                        	// Only the slot is matched here. The requested portId is not used, so
                        	// both port 1 and port 2 of the slot are read.
                        	if(objectInfo.get("slotid").toString().equals(slotId)) {
                                HistoryEvent hisEventMax = ((QxHistoryDataPara)hisPara).getEventByID(maxEventID);
                                HistoryEvent hisEventMin = ((QxHistoryDataPara)hisPara).getEventByID(minEventID);
                                // Both the max and the min event must be present, or the record is
                                // ignored.
                                if (hisEventMax != null && hisEventMin != null) {
                                	// if Port ID == 1, save RXSD1
                                	// if Port ID == 2, save RXSD2
                                	if ("1".equals(objectInfo.get("portid").toString().trim())) {
                                		// Only the last point is checked for the same date, so
                                		// values merge only when records of one period arrive
                                		// consecutively. For example, port 1 then port 2 of one
                                		// period give a single point with both Rsl and Sd values,
                                		// while a repeated port 1 record at that date overwrites
                                		// the earlier Rsl values.
                                		if (!list.isEmpty() && list.get(list.size() - 1).getDate().compareTo(eventDate.getTime()) == 0) {
                                			PerformRXSDData sddata = (PerformRXSDData) list.get(list.size() - 1);
                                			// The cast applies before the division, so integer
                                			// division truncates toward zero; for example, a raw
                                			// value of -457 is stored as -45.
                                			sddata.setRslMin((int) hisEventMin.getValue()/10);
                                			sddata.setRslMax((int) hisEventMax.getValue()/10);
                                		}
                                		else {
                                			data = new PerformRXSDData();
                                    	    data.setDate(eventDate.getTime());
                                    	    data.setRslMin((int) hisEventMin.getValue()/10);
                                    	    data.setRslMax((int) hisEventMax.getValue()/10);
                                    	    list.add(data);
                                		}
                                	}
                                	else if ("2".equals(objectInfo.get("portid").toString().trim())) {
                                		// Port 2 fills the Sd fields, and any port ID other than 1
                                		// or 2 is skipped.
                                		if (!list.isEmpty() && list.get(list.size() - 1).getDate().compareTo(eventDate.getTime()) == 0) {
                                			PerformRXSDData sddata = (PerformRXSDData) list.get(list.size() - 1);
                                			sddata.setRslMinSd((int) hisEventMin.getValue()/10);
                                			sddata.setRslMaxSd((int) hisEventMax.getValue()/10);
                                		}
                                		else {
                                			data = new PerformRXSDData();
                                    	    data.setDate(eventDate.getTime());
                                    	    data.setRslMinSd((int) hisEventMin.getValue()/10);
                                    	    data.setRslMaxSd((int) hisEventMax.getValue()/10);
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
