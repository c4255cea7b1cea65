/*
 * Turns an NE's license query reply into a plain-text table and writes it to a file, besides
 * filling the NE name into the reply rows. handleMessage converts the reply into the inherited
 * outputData and sets nename when the fault code is 0 or filtered. It then calls createSaveAsFile,
 * which writes the text from getSaveAsString to the path from TEDownLoadLsReport. getSaveAsString
 * loads resourceUtil and rebuilds filetypeMap before the per-row helpers, which read both, then
 * sorts the rows and pads four columns. writeLog logs a reduced copy of the input.
 */
package com.huawei.nglct.nemgr.rtn.licensemgr_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询License版本
 */
public class TEGetHybridLicenseBean extends TENEExplorerBean
{
    
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * The path is resolved per NE by TEGetFilePath.getResource. Its language suffix comes from
     * LANGUAGE, which is read once when the class loads.
     */
    private static final String STRING_SOURCE = "rtn" + File.separator + "res" + File.separator + "licensemgr"
            + File.separator + "licensemgrres_" + LANGUAGE + ".ini";
    
    /**
     * Assigned at the start of every getSaveAsString call. All description helpers and
     * initFileTypeMap read it, so they must not run before that assignment.
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * A slot of 65535 marks a row without a board slot. An actual capacity of 65535 or 65534 is
     * shown as MAX or "-", depending on the branch in getActCapDesc.
     */
    private static final String INVALID_VALUE = "65535";// 无效值
    
    private static final String INVALID_VALUE_1 = "65534";// 无效值1
    
    private static final String AMFILE_VALUE = "1"; // AM文件
    
    private static final String E1_VALUE = "7"; // E1文件
    
    private static final String AIRCOMPRESS_VALUE = "9"; // 空口压缩文件
    
    private static final String GEPORTFILE_VALUE = "11";// GE端口文件
    
    private static final String XPIC_VALUE = "12"; // XPIC文件
    
    private static final String STM_1_VALUE = "30"; // STM-1文件
    
    private static final String POE_VALUE = "31"; // POE文件
    
    private static final String LCS_1024QAM_VALUE = "16"; // 超高阶调制文件
    
    private static final String CHANNEL250M_VALUE = "37";// 信道250M
    
    private static final String QAM_2048M_VALUE = "38";// 超高阶调制2048M
    
    private static final String IS3_VALUE = "32";// 空口性能管理
    
    private static final String ENHANCEDNJ1_VALUE = "39";// 增强型N+1
    
    private static final String QAM_4096M_VALUE = "44";// 4096QAM子带调制
    
    private static final String AESE_NCRYPTION_VALUE = "43";// AES加密
    
    private static final String XPIC_ISM6_VALUE = "45";// XPIC高阶调制
    
    private static final String SDN_AP_NUM_VALUE = "48";// SDN三合一AP数量文件
    
    private static final String SDB_BOARD_NUN_VALUE = "50";// SDB三合一本板文件
    
    /**
     * Separates report lines, so line endings follow the platform the client runs on.
     */
    private String line = System.getProperty("line.separator");
    
    /**
     * Instance state keyed by file-type code text. It is rebuilt by initFileTypeMap for each
     * report and read by getFileTypeDesc.
     */
    private Map<String, String> filetypeMap = new HashMap<String, String>();
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 将后台返回的消息数组转换为前台的Datainterface对象
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, this.getFilterErrorCodeList());
        // Only the first operation, its first output and its first fault are read. A non-numeric
        // fault code makes Integer.parseInt throw NumberFormatException.
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        /*
         * 
         * 以下内容是为了把ne的name展示出来
         * 
         */
        if (faultCode == 0 || this.getFilterErrorCodeList().contains(faultCode))
        {
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            int len = outputData.getBussinessParams().getRowParamsCount();
            
            for (int i = 0; i < len; i++)
            {
                // Rows without a nename parameter are left unchanged.
                if (null != rowdatas[i].getParam("nename"))
                {
                    rowdatas[i].getParam("nename").setValue(nename);
                }
            }
        }
        
        // 保存为文件
        createSaveAsFile(neid);
        
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        list.add(38664);
        list.add(47034);
        // 不展示不支持查询的错误码
        list.add(38663);
        list.add(44818);
        return list;
    }
    
    /**
     * 保存为文件
     * 
     * @param neid neid
     * 
     */
    private void createSaveAsFile(int neid)
    {
        // An existing file is deleted first. If the delete fails, the failure is only logged and
        // the write still proceeds; opening FileOutputStream truncates the file anyway.
        String fileName = TEDownLoadLsReport.getSaveFilePath(neid);
        File file = new File(fileName);
        if (file.exists())
        {
            boolean isSuccess = file.delete();
            if (!isSuccess)
            {
                TELogFactory.getNormalLogger().info("delete " + file.getName() + " failed!");
            }
        }
        OutputStreamWriter out = null;
        try
        {
            // UTF-8 is set explicitly so the localized text does not depend on the platform
            // charset. An IOException is logged at debug level only and is not reported to the
            // caller.
            out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
            out.write(getSaveAsString());
            out.flush();
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().debug("save as file falil!", e);
        }
        finally
        {
            // Closing in finally releases the handle on both paths. Close failures are logged and
            // swallowed.
            safeCloseFileStream(out);
        }
    }
    
    /**
     * 关闭输出流
     * 
     * @param fileStream 文件输出流
     */
    private void safeCloseFileStream(Writer fileStream)
    {
        if (fileStream != null)
        {
            try
            {
                fileStream.close();
            }
            catch (IOException ex)
            {
                TELogFactory.getNormalLogger().info("close file stream failed!", ex);
            }
        }
    }
    
    private String getSaveAsString()
    {
        // Uses the inherited neid field rather than a parameter, and the outputData assigned in
        // handleMessage. This method must therefore run after that assignment.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        initFileTypeMap();
        
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // A null BussinessParams leaves length at 0, so the row loop is skipped and only the
        // headers are output.
        int length = 0;
        if (bussinessParams != null)
        {
            length = bussinessParams.getRowParamsCount();
        }
        List<HybridLincense> licenseList = new ArrayList<HybridLincense>(length);
        // 第一列表格 对象行
        List<String> column1 = new ArrayList<String>(length + 1);
        // Each column starts with its localized header, so header and data are measured and padded
        // together; hence the capacity length + 1.
        column1.add(resourceUtil.getString("board"));
        // 第二列表格 文件类型
        List<String> column2 = new ArrayList<String>(length + 1);
        column2.add(resourceUtil.getString("filetype"));
        // 第三列表格 实际容量
        List<String> column3 = new ArrayList<String>(length + 1);
        column3.add(resourceUtil.getString("actualCapacity"));
        // 第四列表格 是否加载
        List<String> column4 = new ArrayList<String>(length + 1);
        column4.add(resourceUtil.getString("load"));
        
        int m = length;
        for (int i = 0; i < m; i++)
        {
            RowParams rp = bussinessParams.getRowParams(i);
            // Rows with no parameters are skipped. Any other row must carry filetype, slotid,
            // boardname, actualCapacity, actualCapacityType and load, since the helpers call
            // getValue on them directly.
            if (rp.getParamCount() > 0)
            {
                HybridLincense license = new HybridLincense();
                license.setObjecDes(getBoardDesc(rp));
                license.setFileType(getFileTypeDesc(rp));
                license.setActualCapacity(getActCapDesc(rp));
                license.setLoad(getLoadDesc(rp));
                licenseList.add(license);
            }
        }
        
        // Orders rows by board description, ignoring case. Collections.sort is stable, so rows
        // with equal descriptions keep their reply order.
        Comparator<HybridLincense> licenseCompara = new Comparator<HybridLincense>() {
            @Override
            public int compare(HybridLincense o1, HybridLincense o2)
            {
                return o1.getObjecDes().compareToIgnoreCase(o2.getObjecDes());
            }
        };
        
        Collections.sort(licenseList, licenseCompara);
        
        for (int i = 0; i < licenseList.size(); i++)
        {
            column1.add(licenseList.get(i).getObjecDes());
            column2.add(licenseList.get(i).getFileType());
            column3.add(licenseList.get(i).getActualCapacity());
            column4.add(licenseList.get(i).getLoad());
            
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\t\t").append(resourceUtil.getString("license")).append(line);
        
        // The SCC line is added only when the NE supports this attribute. The board name may be an
        // empty string if no SCC board is found.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_LINCENSEMGR",
                "TE_ATTR_RTN_LISENCE_SUPPORT_SCC"))
        {
            sb.append(resourceUtil.getString("nesccborad")).append(getSCCBoradName(neid)).append(line);
        }
        
        // Only the first three columns are measured, because the last one is not padded. For
        // example, with widths 5 for "Board" and 10 for "NE1-3-ISV3", the header gets 5 spaces and
        // then a tab.
        int maxLength1 = getMaxLength(column1);
        int maxLength2 = getMaxLength(column2);
        int maxLength3 = getMaxLength(column3);
        
        int n = column1.size();
        for (int j = 0; j < n; j++)
        {
            // 第一个表格
            String str = column1.get(j);
            sb.append(str).append(getSpace(maxLength1, str));
            // 第二列
            str = column2.get(j);
            sb.append(str).append(getSpace(maxLength2, str));
            // 第三列
            str = column3.get(j);
            sb.append(str).append(getSpace(maxLength3, str));
            // 第四列 因为是最后一列，不需要加空格补齐了
            str = column4.get(j);
            sb.append(str).append(line);
        }
        
        return sb.toString();
    }
    
    /**
     * Returns the name of the first board in the NE's list whose type the configuration manager
     * reports as SCC, skipping null entries. Returns an empty string if no board matches.
     */
    public static String getSCCBoradName(int neid)
    {
        TEBoard board = null;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 取单板信息
        List boardList = ne.getBoardList();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard) boardList.get(i);
            if (board != null && mgr.isSCCBoard(neid, board.getBoardType()))
            {
                return board.getBoardName();
            }
        }
        return "";
    }
    
    /**
     * Linear search over the codes whose capacity is shown as on/off text. It compares decimal
     * text, so a value such as "04" does not match 4.
     */
    private boolean isSupportFileType(String filetype)
    {
        boolean ret = false;
        //v2r9c01支持文件类型是4,5,6,8,10,13,14,15,17,18,19,20,21,22,23,24,25,26,
        //27,28,29,30,31,32,33,34,35,36,39,46,47,48,50,51,这些文件类型的实际容量列描述是“开启/关闭”，综合描述是板位信息
        int[] array = {4, 5, 6, 8, 10, 13, 14, 15, 17, 18, 19, 20, 21,22, 
                23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 39,46,47,48,50,51,52,55};
        for (int i = 0; i < array.length; i++)
        {
            if (Integer.toString(array[i]).equals(filetype))
            {
                ret = true;
                break;
            }
        }
        return ret;
    }
    
    /**
     * 获取综合描述
     * 
     * @param rp
     * @return
     */
    private String getBoardDesc(RowParams rp)
    {
        // A missing nename parameter gives an empty NE name in the description.
        Param filetypeParam = rp.getParam("filetype");
        String tmpFileTypeValue = filetypeParam.getValue();
        
        Param nameParam = rp.getParam("nename");
        String nename = null == nameParam ? "" : nameParam.getValue();
        
        Param slotParam = rp.getParam("slotid");
        // Starts with the first boardname parameter. The loop below replaces it with the last
        // non-empty boardname, scanning from the end down to index 1, so index 0 is never checked.
        Param boardName = rp.getParam("boardname");
        String neSlotBoardStr = null;
        
        // 目前最后一项文件类型的board为空
        for (int i = rp.getParamCount() - 1; i > 0; i--)
        {
            Param tmpParam = rp.getParam(i);
            if ("boardname".equals(tmpParam.getName()) && !"".equals(tmpParam.getValue()))
            {
                boardName = tmpParam;
                break;
            }
        }
        
        // v2r9c01支持文件类型有4,5,6,8,10,13,14,15,17,18,19,20,21,22,23,24,25,26,
        // 27,28,29,30,31,32,33,34,35,36,39,46,47,48,50,51
        // v2r9c10支持文件类型有52
        // 以上这些文件类型无论业务板是否存在，都不需要展示板号
        /*
         * 以下这些文件类型无论业务板是否存在，都不需要展示板号 "1"---AM file "7"---E1 All Interface "9"---Air Compress
         * "11"---GE Port Number "12"---2ch XPIC "16"---1024 QAM modulation "38"---2048M子带类型 "44" 4096QAM子带调制
         * 
         * 某些文件类型当业务板存在的时候才需要展示业务板的板号 以下这些文件类型比较特殊，需要判断getSlotParam().getValue()，是65535的时候不需要带板号，只需要带NeName 其余情况需要带上Board信
         * 息
         */
        if (!isSupportFileType(tmpFileTypeValue) && !AMFILE_VALUE.equals(tmpFileTypeValue)
                && !E1_VALUE.equals(tmpFileTypeValue) && !AIRCOMPRESS_VALUE.equals(tmpFileTypeValue)
                && !GEPORTFILE_VALUE.equals(tmpFileTypeValue) && !XPIC_VALUE.equals(tmpFileTypeValue)
                && !LCS_1024QAM_VALUE.equals(tmpFileTypeValue) && !QAM_2048M_VALUE.equals(tmpFileTypeValue)
                && !QAM_4096M_VALUE.equals(tmpFileTypeValue) && !CHANNEL250M_VALUE.equals(tmpFileTypeValue)
                && !AESE_NCRYPTION_VALUE.equals(tmpFileTypeValue) && !XPIC_ISM6_VALUE.equals(tmpFileTypeValue)
                || !INVALID_VALUE.equals(slotParam.getValue()))
        {
            // NE名字－Slot ID－单板类型。该列展示单板的详细信息：网元名称、所在槽位号、单板类型。
            neSlotBoardStr = nename + "-" + slotParam.getValue() + "-" + boardName.getValue();
        }
        else
        {
            // 如果是65535，则只展示nename就OK了
            neSlotBoardStr = nename;
        }
        
        // Because && binds tighter than ||, the test means: use NE-slot-board unless the type is
        // one of the listed codes and the slot is 65535. For example, type "1" with slot "65535"
        // gives just the NE name. Type "2" with slot "65535" gives "NE-65535-board", and type "1"
        // with slot "3" gives "NE-3-board".
        return neSlotBoardStr;
    }
    
    /**
     * 获取文件类型
     * 
     * @param rp
     * @return
     */
    private String getFileTypeDesc(RowParams rp)
    {
        // Needs initFileTypeMap to have run first. Codes missing from the map, such as "40" or
        // "49", are shown as "-".
        Param filetypeParam = rp.getParam("filetype");
        String tmpFileTypeValue = filetypeParam.getValue();
        String filetypeStr = "-";
        if (filetypeMap.get(tmpFileTypeValue) != null)
        {
            filetypeStr = filetypeMap.get(tmpFileTypeValue);
        }
        return filetypeStr;
    }
    
    private void initFileTypeMap()
    {
        // Cleared and refilled from the current resourceUtil on every report.
        filetypeMap.clear();
        String[] filetypeArray = {resourceUtil.getString("amfile"), resourceUtil.getString("hbridfile"),
                resourceUtil.getString("tdmfile"), resourceUtil.getString("type1588file"),
                resourceUtil.getString("imafile"), resourceUtil.getString("radiofile"), resourceUtil.getString("e1file"),
                resourceUtil.getString("syncethfile"), resourceUtil.getString("compressfile"),
                resourceUtil.getString("mplsfile"), resourceUtil.getString("geportfile"),
                resourceUtil.getString("xpicfile"), resourceUtil.getString("erpsfile"), resourceUtil.getString("plafile"),
                resourceUtil.getString("e1capcityfile"), resourceUtil.getString("highmodefile"),
                resourceUtil.getString("plus1to1file"), resourceUtil.getString("enhancedqosfile"),
                resourceUtil.getString("combo9051cfile"), resourceUtil.getString("secondiffile"),
                resourceUtil.getString("mplstpoamfile"), resourceUtil.getString("fademarginfile"),
                resourceUtil.getString("wredfunctionfile"), resourceUtil.getString("amacfile"),
                resourceUtil.getString("l3file"), resourceUtil.getString("highqosfile"), resourceUtil.getString("l2dcnfile"),
                resourceUtil.getString("exty1731file"), resourceUtil.getString("lldpfile"),
                resourceUtil.getString("stm_1file"), resourceUtil.getString("poefile"), resourceUtil.getString("is3file"),
                resourceUtil.getString("fpmfile"), resourceUtil.getString("subchannel"), resourceUtil.getString("cpri_125g"),
                resourceUtil.getString("cpri_25g"), resourceUtil.getString("channel250M"),
                resourceUtil.getString("qam_2048M"), resourceUtil.getString("enhancednj1") };
        
        for (int i = 0; i < filetypeArray.length; i++)
        {
            // Array index i becomes code i+1: index 0 "amfile" is code "1" and index 38
            // "enhancednj1" is code "39". Inserting an entry mid-array would therefore renumber
            // every later code. Codes above 39 are added explicitly below.
            filetypeMap.put(Integer.toString(i + 1), filetypeArray[i]);
        }
        // 特殊的4096加密 文件44 ，文件43，文件45
        filetypeMap.put("43", resourceUtil.getString("aesencryption"));
        filetypeMap.put("44", resourceUtil.getString("qam_4096M"));
        filetypeMap.put("45", resourceUtil.getString("xpicism6"));
        filetypeMap.put("46", resourceUtil.getString("sdnmaster"));
        filetypeMap.put("47", resourceUtil.getString("sdnap"));
        filetypeMap.put("48", resourceUtil.getString("sdnapnum"));
        filetypeMap.put("50", resourceUtil.getString("sdbboardnum"));
        filetypeMap.put("51", resourceUtil.getString("superdualband"));
        filetypeMap.put("52", resourceUtil.getString("bandwidthNotify"));
        filetypeMap.put("55", resourceUtil.getString("ge10file"));
    }
    
    /**
     * 获取实际容量
     * 
     * @param rp
     * @return
     */
    private String getActCapDesc(RowParams rp)
    {
        // Chooses among three branches by file type. Count-capable types depend on the slot,
        // isSupportFileType types show on/off text, and all other types show the value plus a
        // unit. The first test wins, so codes 24, 30, 31, 32, 48 and 50, which are also in
        // isSupportFileType, take the count branch.
        Param filetypeParam = rp.getParam("filetype");
        String tmpFileTypeValue = filetypeParam.getValue();
        
        Param actCapParam = rp.getParam("actualCapacity");
        String tmpActCapValue = actCapParam.getValue();
        
        Param cTypeParam = rp.getParam("actualCapacityType");
        String tmpCTypeValue = cTypeParam.getValue();
        
        String actCapStr = "-";
        Param slotParam = rp.getParam("slotid");
        
        // 需要展示数值/MAX的类型要特殊处理
        if (AMFILE_VALUE.equals(tmpFileTypeValue) || E1_VALUE.equals(tmpFileTypeValue)
                || AIRCOMPRESS_VALUE.equals(tmpFileTypeValue) || GEPORTFILE_VALUE.equals(tmpFileTypeValue)
                || XPIC_VALUE.equals(tmpFileTypeValue) || LCS_1024QAM_VALUE.equals(tmpFileTypeValue)
                || QAM_2048M_VALUE.equals(tmpFileTypeValue) || QAM_4096M_VALUE.equals(tmpFileTypeValue)
                || XPIC_ISM6_VALUE.equals(tmpFileTypeValue)
                || STM_1_VALUE.equals(tmpFileTypeValue) || POE_VALUE.equals(tmpFileTypeValue)
                || IS3_VALUE.equals(tmpFileTypeValue) || AESE_NCRYPTION_VALUE.equals(tmpFileTypeValue)
                || "24".equals(tmpFileTypeValue)
                || CHANNEL250M_VALUE.equals(tmpFileTypeValue) || SDN_AP_NUM_VALUE.equals(tmpFileTypeValue)
                || SDB_BOARD_NUN_VALUE.equals(tmpFileTypeValue) || LCS_1024QAM_VALUE.equals(tmpFileTypeValue))
        
        {
            // With slot 65535 the capacity is shown as a count. A value of 65534 gives MAX, type
            // 11 gives, for example, "3*" plus the port text. Every other type in this branch
            // gives the value, "*" and the enabled text, such as "2*" plus enabled.
            if (INVALID_VALUE.equals(slotParam.getValue()))
            {
                // 必定是文档上描述的对象描述是必选，在后台获取值没有，所以为65535的时候也有可能对应两种情况，0或者1，对这两种情况，需要取功能描述进行展示
                // 最坏的情况是，取实际容量就论断的情况
                if (INVALID_VALUE_1.equals(tmpActCapValue))
                {
                    actCapStr = "MAX";
                }
                else if ("37".equals(tmpFileTypeValue) || "9".equals(tmpFileTypeValue) || "24".equals(tmpFileTypeValue)
                        || "12".equals(tmpFileTypeValue) || "1".equals(tmpFileTypeValue) || "16".equals(tmpFileTypeValue)
                        || "7".equals(tmpFileTypeValue) || QAM_2048M_VALUE.equals(tmpFileTypeValue)
                        || QAM_4096M_VALUE.equals(tmpFileTypeValue) || STM_1_VALUE.equals(tmpFileTypeValue)
                        || IS3_VALUE.equals(tmpFileTypeValue) || POE_VALUE.equals(tmpFileTypeValue)
                        || AESE_NCRYPTION_VALUE.equals(tmpFileTypeValue) || XPIC_ISM6_VALUE.equals(tmpFileTypeValue)
                        || SDN_AP_NUM_VALUE.equals(tmpFileTypeValue) || SDB_BOARD_NUN_VALUE.equals(tmpFileTypeValue))
                {
                    // 备注新增了sdn的文件类型
                    actCapStr = tmpActCapValue + '*' + resourceUtil.getString("enabled");
                }
                else if (GEPORTFILE_VALUE.equals(tmpFileTypeValue))
                {
                    // 存在文件类型为11，功能描述为3要显示为3*端口
                    actCapStr = tmpActCapValue + '*' + resourceUtil.getString("port");
                }
                else
                {
                    // 其余类型展示为 实际容量*开启
                    actCapStr = tmpActCapValue + '*' + resourceUtil.getString("enabled");
                }
            }
            else
            {
                // With a real slot, 65535 or 65534 gives "-", "0" gives the amfile0 text, and any
                // other value gives the amfile1 text.
                if (INVALID_VALUE.equals(tmpActCapValue) || INVALID_VALUE_1.equals(tmpActCapValue))
                {
                    actCapStr = "-";
                }
                else if ("0".equals(tmpActCapValue))
                {
                    // 功能描述为0,展示值为不加载的情况
                    actCapStr = resourceUtil.getString("amfile0");
                }
                else
                {
                    // 功能描述为1,展示值为不加载的情况
                    actCapStr = resourceUtil.getString("amfile1");
                }
                
            }
        }
        else if (isSupportFileType(tmpFileTypeValue))
        {
            // Any value other than "0", including 65535, gives the amfile1 text.
            if ("0".equals(tmpActCapValue))
            {
                actCapStr = resourceUtil.getString("amfile0");
            }
            else
            {
                actCapStr = resourceUtil.getString("amfile1");
            }
        }
        
        else
        {
            // The unit key is built from actualCapacityType. For example, type "2" with capacity
            // "100" gives "100" followed by the capacity2 string; 65535 or 65534 give MAX instead.
            String typeName = "capacity" + tmpCTypeValue;
            
            if (INVALID_VALUE.equals(tmpActCapValue) || INVALID_VALUE_1.equals(tmpActCapValue))
            {
                actCapStr = "MAX";
            }
            else
            {
                actCapStr = tmpActCapValue + resourceUtil.getString(typeName);
            }
        }
        
        return actCapStr;
    }
    
    /**
     * 获取是否加载
     * 
     * @param rp
     * @return
     */
    private String getLoadDesc(RowParams rp)
    {
        // Only "0" and "1" map to localized text. Any other value, including an empty one, is
        // shown as "-".
        Param loadParam = rp.getParam("load");
        String tmpLoadValue = loadParam.getValue();
        
        String loadStr = "-";
        if ("0".equals(tmpLoadValue))
        {
            loadStr = resourceUtil.getString("loadno");
        }
        else if ("1".equals(tmpLoadValue))
        {
            loadStr = resourceUtil.getString("loadyes");
        }
        return loadStr;
    }
    
    // 获取每列最大字符长度
    private int getMaxLength(List<String> column)
    {
        // Returns the widest display width in the column, header included, or 0 for an empty list.
        int maxLength = 0;
        for (String str : column)
        {
            int length = getChineseLength(str);
            if (length > maxLength)
            {
                maxLength = length;
            }
        }
        return maxLength;
    }
    
    // 字符长度
    private int getChineseLength(String value)
    {
        // Approximates display width: characters above 128 count as two columns and all others as
        // one, so "NE中" counts as 4. The value must not be null.
        char[] charr = value.toCharArray();
        int length = 0;
        int m = charr.length;
        for (int i = 0; i < m; i++)
        {
            char ch = charr[i];
            if (ch > 128)
            {
                length = length + 2;
            }
            else
            {
                length = length + 1;
            }
        }
        return length;
    }
    
    // 补充空格
    private String getSpace(int length, String str)
    {
        StringBuilder sb = new StringBuilder();
        // Pads to the column width and then adds one tab, so a width-4 string in a 10-wide column
        // gets 6 spaces and a tab. When str is wider than the column, m is negative and only the
        // tab is added.
        int m = length - getChineseLength(str);
        for (int i = 0; i < m; i++)
        {
            sb.append(" ");
        }
        sb.append("\t");
        return sb.toString();
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // The log receives the reduced input from getWriteLogInputData, while outputData is passed
        // through unchanged.
        super.writeLog(neid, subfunc, getWriteLogInputData(inputData), user, ipAddress, outputData);
    }
    
    private Datainterface getWriteLogInputData(Datainterface inputData)
    {
        // newData is built before the checks but is returned only for two or more rows. Null
        // input, null business params, or zero or one row return inputData itself. Otherwise the
        // copy holds a clone of the first row only, so later rows stay out of the log.
        Datainterface newData = new Datainterface();
        BussinessParams newBussinessParams = new BussinessParams();
        newData.setBussinessParams(newBussinessParams);
        
        if (null == inputData || null == inputData.getBussinessParams())
        {
            return inputData;
        }
        List<RowParams> rowparamsList = inputData.getBussinessParams().getRowParamList();
        int paramSize = rowparamsList.size();
        if (0 == paramSize || 1 == paramSize)
        {
            return inputData;
        }
        newBussinessParams.addRowParams((RowParams) rowparamsList.get(0).clone());
        return newData;
        
    }
    
}
