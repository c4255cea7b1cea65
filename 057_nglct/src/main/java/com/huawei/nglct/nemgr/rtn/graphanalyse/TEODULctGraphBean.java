/*
 * Serves an HTTP request for a power curve image. It validates the query parameters and builds the
 * same key that getKey gives TEODULctGraphPreBean. It then reads the NE performance files that
 * bean has put in the shared static buffer and parses their lines into PwData points for a
 * TELctDrawing. performBussinessProcess copies the request values into instance fields before
 * calling geDataFromFile, which depends on neid, slotId, powerType, startD and endD already being
 * set. The image is written to the response as JPEG, and is sent as an attachment when downFlg is
 * present.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * Calss description: Draw a RSL/TSL curve graph according to the query inform in the Http request.
 */
public class TEODULctGraphBean implements TESpecialAppInterface
{
    /**
     * NE id from the request; it also selects the time zone bean used to localize file timestamps.
     */
    private int neid;

    /**
     * Compared against the board value parsed from each file line.
     */
    private String slotId;

    /**
     * Raw request value, used only as part of the buffer key.
     */
    private String keySdate = StringUtils.EMPTY;

    private String keyeDate = StringUtils.EMPTY;

    /**
     * Either rs or ts once checkInput passes; it picks the rsl or tsl event ids.
     */
    private String powerType = StringUtils.EMPTY;

    private String counterType = StringUtils.EMPTY;

    /**
     * Inclusive lower bound of the time window at minute precision; it must be set before
     * geDataFromFile runs.
     */
    private Calendar startD;

    private Calendar endD;

    /**
     * Request counterType values; C_15M maps to the count1 label and C_24H to count2 in the
     * download branch.
     */
    private static final String C_15M = "1";

    private static final String C_24H = "2";

    /**
     * Accepted powertype values; checkPowerType rejects anything else, including null.
     */
    private static final String RS = "rs";

    private static final String TS = "ts";

    /**
     * Buffer of the files fetched from the NE. The key is built by getKey from neid, slotid, sdate, edate, powertype
     * and counterType; the value is the list of file contents.
     */
    protected static TETimeBuffer<String, List<byte[]>> fileSourceList = new TETimeBuffer<String, List<byte[]>>(50);

    /*
     * Refer to interface TESpecialAppInterface. Input param: neid,slotid,sdate,edate,powertype,counterType,imgX,imgY.
     * Output : graph sream.
     */
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response)
    {
        try
        {
            // When validation fails nothing is written to the response: only an error is logged,
            // and the finally block closes the stream.
            if (checkInput(request))
            {
                // These per-instance fields are read later in this same call by geDataFromFile.
                neid = Integer.parseInt(request.getParameter("neid"));
                slotId = request.getParameter("slotid");
                keySdate = request.getParameter("sdate");
                keyeDate = request.getParameter("edate");
                powerType = request.getParameter("powertype");
                counterType = request.getParameter("counterType");
                // The key must be built from the same six strings, in the same order, as
                // TEODULctGraphPreBean uses, or the lookup finds no buffered files.
                String key = getKey(String.valueOf(neid), slotId, keySdate, keyeDate, powerType, counterType);

                TELctDrawing lctDrawing = new TELctDrawing();
                lctDrawing.setNeid(neid);
                if (request.getParameter("downFlg") != null)
                {
                    lctDrawing.setDownFlg(true);

                    // This local shadows the field but holds the same request value.
                    String counterType = request.getParameter("counterType");
                    // counterType may be null here because checkCounterType accepts null; in that
                    // case neither count label is set.
                    if (C_15M.equals(counterType))
                    {
                        lctDrawing.setCuTp("count1");
                    }
                    else
                    {
                        if (C_24H.equals(counterType))
                        {
                            lctDrawing.setCuTp("count2");
                        }
                    }
                    if (powerType.equals(RS))
                    {
                        lctDrawing.setPowerType("RS");
                    }
                    else
                    {
                        if (TS.equals(powerType))
                        {
                            // In the download labels the ts power type becomes TX, not TS.
                            lctDrawing.setPowerType("TX");
                        }
                    }
                }
                // checkInput has already confirmed these are digit-only strings.
                int imgX = Integer.parseInt(request.getParameter("imgX").trim());
                int imgY = Integer.parseInt(request.getParameter("imgY").trim());

                lctDrawing.setImgX(imgX);
                lctDrawing.setImgY(imgY);
                String sdate;
                String edate;
                // checkInput already rejected null dates, so trim is safe here. When either bound
                // is empty, no data list is set and the drawing gets null dates.
                if (!StringUtils.EMPTY.equals(request.getParameter("sdate").trim()) && !StringUtils.EMPTY.equals(request.getParameter("edate").trim()))
                {
                    // Keeps only the first 16 characters, the yyyy-MM-dd HH:mm part, so seconds in
                    // the request value are dropped; isDataFormat has ensured the value is at
                    // least that long.
                    sdate = request.getParameter("sdate").trim().substring(0, 16);
                    edate = request.getParameter("edate").trim().substring(0, 16);
                    startD = TEDateUtils.strToCalendar(sdate, "yyyy-MM-dd HH:mm");
                    endD = TEDateUtils.strToCalendar(edate, "yyyy-MM-dd HH:mm");
                    // startD and endD must be assigned first because geDataFromFile filters points
                    // against them.
                    lctDrawing.setDataList(geDataFromFile(key));
                }
                else
                {
                    sdate = null;
                    edate = null;
                }

                lctDrawing.setSdate(sdate);
                lctDrawing.setEdate(edate);
                BufferedImage spectWaveimage = lctDrawing.createImg();

                response.setContentType("image/jpeg");

                response.setHeader("Expires", "0");

                response.setHeader("Pragma", "public");
                response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
                response.setHeader("Cache-Control", "public");

                if (request.getParameter("downFlg") != null)
                {
                    response.setHeader("Content-disposition", "attachment;filename=ODUGraph.jpg");
                }

                // send image
                OutputStream out = response.getOutputStream();
                // The stream is closed here and again in the finally block.
                ImageIO.write(spectWaveimage, "jpg", out);
                out.close();

            }
            else
            {
                TELogFactory.getNormalLogger().error("TEODULctGraphBean input param is invalid !");
            }
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean", e);
        }
        catch (ParseException e)
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean", e);
        }
        finally
        {
            // Runs on success, on validation failure and after the logged exceptions; other
            // runtime exceptions still propagate after it.
            try
            {
                response.getOutputStream().close();
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("TEODULctGraphBean", e);
            }
        }
    }

    /**
     * convert the buffered file byte arrays to PwData array.
     * 
     * @param mapKey key of the files in the buffer
     * @return PwData array
     * @throws IOException IOException
     * @throws ParseException ParseException
     */
    private List<PwData> geDataFromFile(String mapKey) throws IOException, ParseException
    {
        Map<String, PwData> tmpMap = new HashMap<String, PwData>();
        SimpleDateFormat frm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimeZoneDateBean timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        String max;
        String min;
        // rs selects the RSL event ids; any other value, which checkInput limits to ts, selects
        // TSL.
        if (RS.equals(powerType))
        {
            max = "rsl_max";
            min = "rsl_min";
        }
        else
        {
            max = "tsl_max";
            min = "tsl_min";
        }
        // A null result means nothing is buffered for the key; the loop then runs zero times and
        // an empty list is returned.
        List<byte[]> fileByteList = fileSourceList.getDataNotRefresh(mapKey);

        for (int i = 0; fileByteList != null && i < fileByteList.size(); i++)
        {
            byte[] file1 = fileByteList.get(i);
            // Bytes are decoded with the platform default charset.
            BufferedReader reader = new BufferedReader(new CharArrayReader(new String(file1).toCharArray()));
            String line;
            while ((line = reader.readLine()) != null)
            {
                // Skips blank lines and any line containing "start" in any letter case.
                if (StringUtils.EMPTY.equals(line.trim()) || line.toLowerCase(java.util.Locale.US).indexOf("start") != -1)
                {
                    continue;
                }
                String cellEid, celTime;
                int celPw;
                String cellSlotId;
                // For quoted lines, splitting on quote-comma puts the time in the second comma
                // field of the first part, and the event id and raw value in the first two fields
                // of the second part. The slot is read from the first comma field inside the
                // quotes, after its equals sign.
                if (line.indexOf("\"") > -1)
                {
                    String[] cells = line.split("\",");
                    cellEid = cells[1].split(",")[0];
                    celTime = cells[0].split(",")[1].trim();
                    celPw = Integer.parseInt(cells[1].split(",")[1]);

                    String[] board = line.split("\"")[1].split(",");
                    cellSlotId = board[0].substring(board[0].indexOf("=") + 1);
                }
                else
                {
                    // Unquoted lines are plain comma fields: index 1 is the time, 3 the event id
                    // and 4 the raw value. The slot is the text after "board=" up to the next
                    // comma.
                    String[] cells = line.split(",");
                    cellEid = cells[3];
                    celTime = cells[1].trim();
                    celPw = Integer.parseInt(cells[4].trim());

                    String[] board = line.split("board=");
                    cellSlotId = board[1].split(",")[0];
                }
                // Integer division truncates toward zero, so a raw value of -453 becomes -45 and
                // 457 becomes 45.
                celPw = celPw / 10;

                if (cellSlotId.equals(this.slotId) && (max.equalsIgnoreCase(cellEid) || min.equalsIgnoreCase(cellEid)))
                {
                    // The file time is converted to the NE local time and reformatted, then
                    // reparsed, so both the window check and the stored date use the converted
                    // time, not the raw file time.
                    Calendar myCald = TEDateUtils.strToCalendar(celTime, "yyyy-MM-dd HH:mm");
                    String timstr = timeBean.calendarToTime(myCald);
                    timstr = convertTimeAccordingToSysStauts(timstr);
                    myCald = TEDateUtils.strToCalendar(timstr, "yyyy-MM-dd HH:mm");
                    // Both bounds are inclusive: only points strictly before startD or strictly
                    // after endD are dropped.
                    if (startD.compareTo(myCald) > 0 || endD.compareTo(myCald) < 0)
                    {
                        continue;
                    }
                    // The key uses the event prefix before the underscore plus the raw file time
                    // cut to minutes. The max and min lines for the same minute therefore share a
                    // key; for example, rsl_max and rsl_min at one minute both map to rsl_ plus
                    // that time.
                    String key = cellEid.split("_")[0] + "_" + celTime.split(":")[0] + ":" + celTime.split(":")[1];
                    if (!tmpMap.containsKey(key))
                    {
                        PwData data = new PwData();
                        data.setDate(frm.parse(timstr));
                        frm.format(data.getDate());
                        data.setValue(celPw);
                        data.setEvType(cellEid.split("_")[0]);
                        tmpMap.put(key, data);
                    }
                    else
                    {
                        // For a shared key the later line's value replaces the earlier one, while
                        // the date and event type from the first line stay.
                        tmpMap.get(key).setValue(celPw);
                    }
                }
            }
            reader.close();
        }
        List<PwData> list = new ArrayList<PwData>(tmpMap.values());

        // The order comes from PwData acting as the Comparator; the map values have no defined
        // order.
        Collections.sort(list, new PwData());
        return list;
    }

    /**
     * Gives TEODULctGraphPreBean access to the shared buffer it fills.
     */
    public static TETimeBuffer<String, List<byte[]>> getFileSourceList()
    {
        return fileSourceList;
    }

    /**
     * Reformats a time from the pattern returned by TimeZoneDateBean.getTimeConvertFormat into
     * yyyy-MM-dd HH:mm:ss. If parsing fails, the error is logged and the input string is returned
     * unchanged.
     */
    public static String convertTimeAccordingToSysStauts(String time)
    {
        SimpleDateFormat frm = new SimpleDateFormat(TimeZoneDateBean.getTimeConvertFormat());
        SimpleDateFormat frm2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String returnTimeString = time;
        try
        {
            Date date = frm.parse(time);
            returnTimeString = frm2.format(date);
        }
        catch (ParseException e)
        {
            TELogFactory.getNormalLogger().error(e.getMessage());
        }
        return returnTimeString;
    }

    /**
     * Joins the six values with semicolons, so six fields give five separators. A null argument is
     * appended as the text null rather than raising an error.
     */
    public static String getKey(String neID, String slotID, String sdate, String edate, String powerType, String counterType)
    {
        StringBuffer result = new StringBuffer();
        result.append(neID).append(";");
        result.append(slotID).append(";");
        result.append(sdate).append(";");
        result.append(edate).append(";");
        result.append(powerType).append(";");
        result.append(counterType);
        return result.toString();
    }

    /**
     * Check the input from the request.
     * 
     * @param request HttpServletRequest
     * @return check result
     */
    protected boolean checkInput(HttpServletRequest request)
    {
        // The checks stop at the first failure, and each failing helper logs its own reason.
        if (!isInteger(request, "neid"))
        {
            return false;
        }

        if (!isInteger(request, "imgY"))
        {
            return false;
        }
        if (!isInteger(request, "imgX"))
        {
            return false;
        }

        if (!isDataFormat(request, "sdate"))
        {
            return false;
        }

        if (!isDataFormat(request, "edate"))
        {
            return false;
        }

        if (!checkPowerType(request.getParameter("powertype")))
        {
            return false;
        }
        if (!checkCounterType(request.getParameter("counterType")))
        {
            return false;
        }
        return true;
    }

    /**
     * A null counterType is accepted; otherwise only 1 or 2 pass.
     */
    private boolean checkCounterType(String counterType)
    {
        if (null != counterType && !C_15M.equals(counterType) && !C_24H.equals(counterType))
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean.checkCounterType counterType is " + counterType);
            return false;
        }
        return true;
    }

    private boolean checkPowerType(String powertype)
    {
        if (!RS.equals(powertype) && !TS.equals(powertype))
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean.checkPowerType powertype is " + powertype);
            return false;
        }
        return true;
    }

    /**
     * A null value fails, and an empty or blank value passes, leaving that bound open. Otherwise
     * the first 16 characters must parse as yyyy-MM-dd HH:mm; a shorter value throws inside
     * substring and is reported as a format error.
     */
    private boolean isDataFormat(HttpServletRequest request, String paramName)
    {
        String date = request.getParameter(paramName);
        if (date == null)
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean " + paramName + " is null !");
            return false;
        }
        date = date.trim();
        if (date.length() == 0)
        {
            return true;
        }
        try
        {
            String time = date.substring(0, 16);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            formatter.parse(time);
            return true;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean " + paramName + " format error : " + date);
            return false;
        }
    }

    private boolean isInteger(HttpServletRequest request, String paramName)
    {
        String value = request.getParameter(paramName);
        // commons-lang3 isNumeric returns false for null and for empty strings, and rejects signs
        // and spaces, so a padded value fails here even though the caller trims.
        if (StringUtils.isNumeric(value))
        {
            return true;
        }
        TELogFactory.getNormalLogger().error("TEODULctGraphBean " + paramName + " is not integer ! is " + value);
        return false;
    }
}
