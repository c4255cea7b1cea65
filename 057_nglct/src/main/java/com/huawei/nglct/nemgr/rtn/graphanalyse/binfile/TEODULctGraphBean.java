/*
 * Serves an HTTP request by drawing a received or transmitted power graph for one port and
 * streaming it as a JPEG, or by handing SNR, MSE and some received-power requests to sibling
 * beans. After checkInput passes, performBussinessProcess copies request parameters into instance
 * fields and builds a semicolon-joined cache key. geDataFromBinFile uses that key to fetch file
 * byte arrays from the static buffer shared by all instances. processOneFiledata parses each array
 * and keeps only records that match the period type, the time window, the slot, the port and the
 * optional path. The instance fields timeBean, startD_rtn, endD_rtn and counterPermType must be
 * set before parsing runs, because the parsing methods read them.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.graphanalyse.PwData;
import com.huawei.nglct.nemgr.rtn.graphanalyse.TELctDrawing;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEStringUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * ODULctGraphBean
 * rtn地面图生成Bean
 */
public class TEODULctGraphBean implements TESpecialAppInterface {
    /**
     * Network element id parsed from the neid parameter; it is also passed to the drawing object
     * and to the time-zone lookup.
     */
    protected int neid;
    /**
     * Compared as text with the slot decoded from each record, so the parameter must be written
     * the way an int prints, for example "3" and not "03".
     */
    protected String slotId;
    protected String portId;

    /**
     * Optional path filter; null or empty means every path of the port is accepted.
     */
    protected String pathId;

    /**
     * Raw, untrimmed sdate parameter, used only as part of the cache key.
     */
    protected String keySdate = "";

    protected String keyeDate = "";

    /**
     * RS/TS
     */
    protected String powerType_rtn; // rs ; ts ; snr ; mse

    /**
     * Raw counterType parameter, kept only for the cache key; the period filter uses
     * counterPermType instead.
     */
    protected String counterType = "";

    /**
     * 起始时间
     */
    protected Calendar startD_rtn;

    /**
     * 终止时间
     */
    protected Calendar endD_rtn;

    /**********************************************************************************
     *                              常量定义
     **********************************************************************************/

    protected static final String C_15M = "1";

    /**
     * The counterType parameter values: "1" selects 15-minute data and "2" selects 24-hour data.
     */
    protected static final String C_24H = "2";

    /**
     * Compared with the period type in each parsed file header; a file whose period differs is not
     * drawn.
     */
    protected static final int COUNTTYPE_15M = 1;

    protected static final int COUNTTYPE_24H = 2;

    /**
     * Power type values checked case-sensitively by checkPowerType.
     */
    protected static final String RS = "rs";

    protected static final String TS = "ts";

    /**
     * SNR and MSE requests are never drawn here; performBussinessProcess hands them to their own
     * beans.
     */
    private static final String SNR = "snr";

    private static final String MSE = "mse";

    // 接收光功率高限
    protected static final int RSL_MAX = 8606;

    // 接收光功率低限
    protected static final int RSL_MIN = 8607;

    // 发送光功率高限
    protected static final int TSL_MAX = 8609;

    // 发送光功率低限
    protected static final int TSL_MIN = 8610;

    /**
     * Object type accepted when no path id is in the key; when a path id is present, type 299 is
     * used instead.
     */
    protected static final int ODUPORT_OBJ = 111;//OduPort

    /**
     * 文件list
     */
    protected static TETimeBuffer<String,List<byte[]>> fileSourceList =new TETimeBuffer<String,List<byte[]>>(50);

    /**
     * 时间转换bean
     */
    TimeZoneDateBean timeBean;

    /**
     * 接收,发送功率对应的历史数据事件类型值
     */
    int maxEventID;

    /**
     * Set together with maxEventID by geDataFromBinFile, and read by processOneFiledata to pick
     * the low and high events of each record.
     */
    int minEventID;

    /**
     * 接收功率rsl,发送功率tsl
     */
    String eventType;

    /**
     * COUNT_TYPE
     */
    protected int counterPermType = 1;

    /**
     * 生成ODU功率图并输出到响应
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     */
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {

        // On invalid input the method returns without writing anything to the response.
        if (!checkInput(request)) {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean input param is invalid !");
            return;
        } else {
            try {
                neid = Integer.parseInt(request.getParameter("neid"));
                slotId = request.getParameter("slotid");
                portId = request.getParameter("portid");
                pathId = request.getParameter("pathid");

                keySdate = request.getParameter("sdate");
                keyeDate = request.getParameter("edate");
                powerType_rtn = request.getParameter("powertype");
                counterType = request.getParameter("counterType");
                // The key is made from the raw, untrimmed parameters; geDataFromBinFile uses it
                // both to look up cached file bytes and to recover the path id.
                String key = getKey(String.valueOf(neid), slotId, portId, pathId, keySdate, keyeDate, powerType_rtn, counterType);

                // Each delegated bean handles the whole request itself, and the return stops this
                // bean from writing. The finally block still runs and closes the output stream
                // after the delegate finishes.
                if (powerType_rtn != null && powerType_rtn.equalsIgnoreCase(SNR)) {
                    TEODULctGraphBean_SNR snrGraphBean = new TEODULctGraphBean_SNR();
                    snrGraphBean.performBussinessProcess(request, response);
                    return;
                }

                if (powerType_rtn != null && powerType_rtn.equalsIgnoreCase(MSE)) {
                    TEODULctGraphBean_MSE mseGraphBean = new TEODULctGraphBean_MSE();
                    mseGraphBean.performBussinessProcess(request, response);
                    return;
                }

                // Received power is delegated only when the card in this slot reports the combined
                // attribute; transmitted power is always drawn here.
                if (powerType_rtn != null && powerType_rtn.equalsIgnoreCase(RS)
                        && TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(slotId),
                                "TE_FUNC_RTN_CFG_ODUINTERFACE", "RADION_ATTR_RTN_SUPPORT_COMBIN")) {
                    TEODULctGraphBean_RXSD rxGraphBean = new TEODULctGraphBean_RXSD();
                    rxGraphBean.performBussinessProcess(request, response);
                    return;
                }

                TELctDrawing lctDrawing = new TELctDrawing();

                lctDrawing.setNeid(neid);
                // timeBean must be set before geDataFromBinFile runs, because
                // getNMTimeFromEventData converts every record time through it.
                timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

                // 下载标志
                if (null != request.getParameter("downFlg")) {
                    lctDrawing.setDownFlg(true);
                }

                // A missing counterType passes checkCounterType and matches neither branch, so
                // counterPermType keeps its default of 1 and 15-minute files are drawn.
                String counterType = request.getParameter("counterType");
                if (C_15M.equals(counterType)) {
                    lctDrawing.setCuTp("count1");
                    this.counterPermType = COUNTTYPE_15M;
                } else if (C_24H.equals(counterType)) {
                    lctDrawing.setCuTp("count2");
                    this.counterPermType = COUNTTYPE_24H;
                }

                // The "ts" value is labelled "TX" for the drawing, and "rs" keeps the label "RS".
                if (powerType_rtn != null) {
                    if (powerType_rtn.equals(RS)) {
                        lctDrawing.setPowerType("RS");
                    } else if (TS.equals(powerType_rtn)) {
                        lctDrawing.setPowerType("TX");
                    }
                }

                String sdate_rtn;
                String edate_rtn;
                // The values are trimmed here, but checkInput tested the untrimmed values with
                // isNumeric.
                int imgX_rtn = Integer.parseInt(request.getParameter("imgX").trim());
                int imgY_rtn = Integer.parseInt(request.getParameter("imgY").trim());
                lctDrawing.setImgX(imgX_rtn);
                lctDrawing.setImgY(imgY_rtn);
                // If either date is blank, no file data is loaded and the drawing receives null
                // dates, which gives an empty graph.
                if ("".equals(request.getParameter("sdate").trim()) || "".equals(request.getParameter("edate").trim())) {
                    sdate_rtn = null;
                    edate_rtn = null;
                } else {
                    // Only the first 16 characters are kept, which is minute precision;
                    // isDataFormat has already checked that this prefix parses.
                    sdate_rtn = request.getParameter("sdate").trim().substring(0, 16);
                    edate_rtn = request.getParameter("edate").trim().substring(0, 16);
                    // These calendars are the inclusive bounds that getNMTimeFromEventData uses to
                    // drop records outside the window, so they must be set before the data is
                    // loaded.
                    startD_rtn = TEDateUtils.strToCalendar(sdate_rtn, "yyyy-MM-dd HH:mm");
                    endD_rtn = TEDateUtils.strToCalendar(edate_rtn, "yyyy-MM-dd HH:mm");
                    // 添加所选时间
                    lctDrawing.setDataList(geDataFromBinFile(key));
                }
                lctDrawing.setSdate(sdate_rtn);
                lctDrawing.setEdate(edate_rtn);

                // 输出图形
                BufferedImage spectWaveimage = lctDrawing.createImg();
                // 用writeImage方法输出图象信息，流
                response.setContentType("image/jpeg");
                // setHeader replaces any earlier value under the same name, so the Cache-Control
                // value sent is "public".
                response.setHeader("Expires", "0");
                response.setHeader("Pragma", "public");
                response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
                response.setHeader("Cache-Control", "public");
                // Only the presence of downFlg matters, whatever its value; it adds a download
                // filename and also makes the drawing use download mode.
                if (null != request.getParameter("downFlg")) {
                    response.setHeader("Content-disposition", "attachment;filename=ODUGraph.jpg");
                }
                OutputStream out = response.getOutputStream();
                ImageIO.write(spectWaveimage, "jpg", out);
                out.close();
            } catch (ParseException e) {
                TELogFactory.getNormalLogger().error("TEODULctGraphBean", e);
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("TEODULctGraphBean", e);
            } finally {
                try {
                    // Runs on every path after validation, including the early returns after
                    // delegation.
                    response.getOutputStream().close();
                } catch(IOException ex){
                    TELogFactory.getNormalLogger().error("TEODULctGraphBean", ex);
                }
            }
        }

    }

    /**
     * 校验输入参数合法性
     *
     * @param request request
     * @return 合法返回true,否则返回false
     */
    protected boolean checkInput(HttpServletRequest request) {

        // neid
        if (!isInteger(request, "neid")) {
            // All seven checks must pass, and the first failure stops the rest; each helper logs
            // its own reason.
            return false;
        }

        if (!isInteger(request, "imgY")) {
            return false;
        }

        if (!isInteger(request, "imgX")) {
            return false;
        }

        // Blank dates are allowed here, and performBussinessProcess then draws a graph with no
        // data.
        if (!isDataFormat(request, "sdate")) {
            return false;
        }

        if (!isDataFormat(request, "edate")) {
            return false;
        }

        // A missing powertype fails here, but a missing counterType passes.
        if (!checkPowerType(request.getParameter("powertype"))) {
            return false;
        }

        if (!checkCounterType(request.getParameter("counterType"))) {
            return false;
        }

        return true;
    }

    /**
     * 校验counter type
     *
     * @param counterType String
     * @return bool
     */
    private boolean checkCounterType(final String counterType) {
        // Null is accepted, so the parameter is optional; any present value other than "1" or "2"
        // is rejected.
        if (null != counterType && !C_15M.equals(counterType) && !C_24H.equals(counterType)) {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean.checkCounterType counterType is " + counterType);
            return false;
        }
        return true;
    }

    /**
     * 校验power type
     *
     * @param powertype string
     * @return bool
     */
    private boolean checkPowerType(final String powertype) {
        // The match is case-sensitive, so "RS" is rejected here even though
        // performBussinessProcess later compares with equalsIgnoreCase.
        if (!SNR.equals(powertype) && !MSE.equals(powertype) && !RS.equals(powertype) && !TS.equals(powertype)) {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean.checkPowerType powertype is " + powertype);
            return false;
        }
        return true;
    }

    /**
     * 判断日期格式是否合法
     *
     * @param request HttpServletRequest
     * @param paramName 参数名称
     * @return 合法true,非法false
     */
    private boolean isDataFormat(HttpServletRequest request, String paramName) {

        // A null value fails, a blank value passes, and any other value must start with a
        // "yyyy-MM-dd HH:mm" prefix.
        String date = request.getParameter(paramName);

        if (null == date) {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean " + paramName + " is null !");
            return false;
        } else {
            date = date.trim();
            if (date.length() == 0) {
                return true;
            } else {
                try {

                    // A value shorter than 16 characters makes substring throw, and the catch
                    // below turns that into false. Characters after the 16th are ignored.
                    final String time = date.substring(0, 16);

                    // SimpleDateFormat is lenient by default, so out-of-range fields roll over
                    // instead of failing.
                    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

                    formatter.parse(time);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEODULctGraphBean " + paramName + " format error : " + date);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 判断参数类型是否为整型
     *
     * @param request request
     * @param paramName 参数名称
     * @return 是int型返回true,否则返回false
     */
    private boolean isInteger(HttpServletRequest request, String paramName) {

        String value = request.getParameter(paramName);

        // commons-lang3 isNumeric accepts only digit characters, so null, empty text, a minus
        // sign, a plus sign or a decimal point all fail.
        if (StringUtils.isNumeric(value)) {
            return true;
        }
        TELogFactory.getNormalLogger().error("TEODULctGraphBean " + paramName + " is not integer ! is " + value);
        return false;
    }

    /**
     * 从文件解析数据
     *
     * @param key TEODULctGraphBean中定义的key
     * @return List<PwData>，接收或发送光功率
     * @throws IOException IOException
     * @throws ParseException ParseException
     */
    private List<PwData> geDataFromBinFile(String key) throws IOException, ParseException {
        // 过滤通道
        final RtnEventFilter eventFilter = new RtnEventFilter();

        // 接收光功率
        if (RS.equals(powerType_rtn)) {
            // Any power type other than "rs" is treated as transmit; here that can only be "ts",
            // because SNR and MSE were delegated earlier.
            eventFilter.addFilterEventID(RSL_MAX);
            eventFilter.addFilterEventID(RSL_MIN);
            maxEventID = RSL_MAX;
            minEventID = RSL_MIN;
            eventType = "rsl";
        } else {
            // 发送光功率
            eventFilter.addFilterEventID(TSL_MAX);
            eventFilter.addFilterEventID(TSL_MIN);
            maxEventID = TSL_MAX;
            minEventID = TSL_MIN;
            eventType = "tsl";
        }

        // 过滤所有对象，匹配对象
        final RtnObjectTypeFilter objectFilter = new RtnObjectTypeFilter();

        // Example: the key "5;3;1;2;a;b;rs;1" gives the path "2", which selects object type 299.
        // An empty path selects ODUPORT_OBJ.
        String pathID=getPathIDFromkey(key);

        if(!TEStringUtils.isEmpty(pathID)){
            objectFilter.addFilterObjectType(299);
        }else{
            objectFilter.addFilterObjectType(ODUPORT_OBJ);
        }


        // 返回数据
        final List<PwData> list = new ArrayList<PwData>();

        // 文件源
        final List<byte[]> fileByteList = fileSourceList.getDataNotRefresh(key);
        // With no cached entry for the key, the result is an empty list and the graph is drawn
        // without points.
        if (fileByteList != null) {
            for (int i = 0; i < fileByteList.size(); i++) {
                byte[] file1 = fileByteList.get(i);

                list.addAll(processOneFiledata(eventFilter, objectFilter, file1));
            }
        }

        return list;
    }

    /**
     * 解析单个文件
     *
     * @param eventFilter 过滤通道
     * @param objectFilter 过滤对象
     * @param filedata 文件数据源
     * @return 解析数据
     */
    private List<PwData> processOneFiledata(RtnEventFilter eventFilter, RtnObjectTypeFilter objectFilter, byte[] filedata) {

        final List<PwData> list = new ArrayList<PwData>();
        // A null result, or a header period that does not match counterPermType, gives an empty
        // list for this file.
        final RtnHistoryData dataPara = RtnHistoryData.buildRtnHistoryData(filedata, eventFilter, objectFilter);
        // 15M 还是 24小时。不一致不绘图
        if ((null != dataPara) && (dataPara.getHead().getPeriodType() == this.counterPermType)) {
            final List<PeriodHistoryData> body = dataPara.getBody();
            for (int j = 0; j < body.size(); j++) {
                if (body.get(j) != null) {
                    // 获取启动时间用于绘图X轴对比
                    Calendar eventDate = getNMTimeFromEventData(startD_rtn, endD_rtn, body.get(j).getStartTime());
                    if (eventDate != null) {
                        for (int hisPos = 0; hisPos < body.get(j).getHistoryDataPara().size(); hisPos++) {
                            // 监控数据对象
                            HistoryDataParaInterface hisPara = (HistoryDataParaInterface) body.get(j).getHistoryDataPara().get(hisPos);
                            // The object type is checked again here, so only QxHistoryDataPara
                            // entries of the filtered type are used.
                            if ((hisPara != null) && (hisPara instanceof QxHistoryDataPara)
                                    && objectFilter.getSupportObjectType()
                                            .contains(((QxHistoryDataPara) hisPara).getObjectType())) {

                                final Map objectInfo = parseObjTypeInfo((QxHistoryDataPara) hisPara);
                                TELogFactory.getNormalLogger().debug("RTN dat slotID=" + objectInfo.get("slotid").toString());
                                TELogFactory.getNormalLogger().debug("Input slotID=" + slotId);
                                // slot和port必传
                                if (objectInfo.get("slotid").toString().equals(slotId) && objectInfo.get("portid").toString().equals(portId)) {
                                    // pathid不必传 为空时泛指全部
                                    if( (!TEStringUtils.isEmpty(pathId))
                                        &&(objectInfo.get("pathid")!=null)
                                        &&(!objectInfo.get("pathid").toString().equals(pathId))){
                                        continue;
                                    }else{
                                        final PwData data = new PwData();
                                        data.setDate(eventDate.getTime());

                                        final HistoryEvent hisEventMax = ((QxHistoryDataPara) hisPara).getEventByID(maxEventID);
                                        final HistoryEvent hisEventMin = ((QxHistoryDataPara) hisPara).getEventByID(minEventID);
                                        // A point is added only when both the max and the min
                                        // event exist. Each value is cast to int and then divided
                                        // by 10 with integer truncation, so 123 becomes 12 and -57
                                        // becomes -5.
                                        if ((hisEventMax != null) && (hisEventMin != null)) {
                                            data.setPwH((int) hisEventMax.getValue() / 10);
                                            data.setPwL((int) hisEventMin.getValue() / 10);
                                            data.setEvType(eventType);

                                            // 统一处理接收发送光功率
                                            list.add(data);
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

        return list;
    }

    /**
     * 获得界面对比时间
     *
     * @param startD 开始时间
     * @param endD 结束时间
     * @param eventDate 历史数据启动时间
     * @return 入参在查询区间内时间（界面对比）
     */
    protected Calendar getNMTimeFromEventData(Calendar startD, Calendar endD, Calendar eventDate) {

        // The record time is formatted through the element's time-zone bean and normalised to
        // "yyyy-MM-dd HH:mm:ss". It is then read back at minute precision so it can be compared
        // with the requested bounds.
        String timstr = timeBean.calendarToTime(eventDate);
        timstr = convertTimeAccordingToSysStauts(timstr);

        Calendar myCald = TEDateUtils.strToCalendar(timstr, "yyyy-MM-dd HH:mm");

        // Both bounds are inclusive: a time equal to the start or the end is kept.
        if ((startD.compareTo(myCald) > 0) || (endD.compareTo(myCald) < 0)) {
            return null;
        }
        return myCald;
    }

    /**
     * 解析ODUPort对象信息
     *
     * @param hisPara QxHistoryDataPara
     * @return map
     */
    protected static Map parseObjTypeInfo(QxHistoryDataPara hisPara) {
        // Adds the path byte at offset 5 to the slot/subcard/port map only when the parameter is
        // longer than 5 bytes; shorter parameters have no "pathid" entry.
        byte[] para = hisPara.getPara();
        final Map objectInfo = parseOduPortObj(para);

        //路径号
        if(hisPara.getParaLength() > 5){
            objectInfo.put("pathid",BinfileUtil.getLongFromByteArray(para,5,1).intValue());
        }

        return objectInfo;
    }

    /**
     * 解析ODUPort对象
     *
     * @param para 对象参数
     * @return 参数列表
     */
    protected static Map parseOduPortObj(byte[] para) {
        // Fixed layout: slot is 2 bytes at offset 0, subcard is 1 byte at offset 2, and port is 2
        // bytes at offset 3.
        final HashMap objectInfo = new HashMap();
        objectInfo.put("slotid", BinfileUtil.getLongFromByteArray(para, 0, 2).intValue());
        objectInfo.put("subcardid", BinfileUtil.getLongFromByteArray(para, 2, 1).intValue());
        objectInfo.put("portid", BinfileUtil.getLongFromByteArray(para, 3, 2).intValue());
        return objectInfo;
    }

    /**
     * 获取文件源
     *
     */
    public static TETimeBuffer<String,List<byte[]>> getFileSourceList() {
        // Returns the same static buffer that geDataFromBinFile reads, so entries stored through
        // this reference are seen by every instance.
        return fileSourceList;
    }

    /**
     * 根据系统状态中夏令时的状态转换时间形式
     *
     * @param time 转化时间
     * @return 转换后时间
     */
    public static String convertTimeAccordingToSysStauts(String time) {
        // Parses the time with the configured conversion format and reformats it as "yyyy-MM-dd
        // HH:mm:ss"; if parsing fails, the input string is returned unchanged.
        final SimpleDateFormat frm = new SimpleDateFormat(TimeZoneDateBean.getTimeConvertFormat());
        final SimpleDateFormat frm2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String returnTimeString = time;
        try {
            Date date = frm.parse(time);
            returnTimeString = frm2.format(date);
        } catch (ParseException e) {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean", e);
        }
        return returnTimeString;
    }


    public static String getKey(String neID,String slotID,String portID,String pathID,String sdate,String edate,String powerType,String counterType){
        // Joins the eight fields with ";". A null path becomes empty, but any other null is
        // appended as "null". Example: ("5","3","1",null,"a","b","rs","1") gives
        // "5;3;1;;a;b;rs;1".
        StringBuffer result=new StringBuffer();
        result.append(neID).append(";");
        result.append(slotID).append(";");
        result.append(portID).append(";");
		if(pathID==null)
			result.append("").append(";");
		else
			result.append(pathID).append(";");
        result.append(sdate).append(";");
        result.append(edate).append(";");
        result.append(powerType).append(";");
        result.append(counterType);
        return result.toString();
    }

	/**
	 * Returns the fourth ";"-separated field, or "" for a null or empty key; for "5;3;1;;a;b;rs;1"
	 * that field is "".
	 */
	public static String getPathIDFromkey(String key){
		String pathID="";
		if(TEStringUtils.isEmpty(key))
			return pathID;
		String[] elems=key.split(";");
		pathID=elems[3];
		return pathID;
	}

}
