/*
 * Keeps a process-wide table, by board type, of grade lists for each port and attribute pair, and
 * uses it to rewrite output rows. addGradeHashMap fills the table, and handleMessageByGrade reads
 * it when grade display is on. For each error-free row, the rewrite moves the row's W32 params
 * into new rows keyed by port, path and grade. Each new row carries the source row's other params
 * plus a "_grade_" param. Source rows that gave up a W32 param are removed, and the new rows are
 * appended at the end.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全局保存WDM灰度配置的数据
 * 
 * 
 */
public class TEWDMInterfaceGradeDataMgr
{

    // 以单板类型为key，保存该单板各端口属性的灰度级别
    private static HashMap<String, HashMap<TEPortAttrKey, ArrayList<String>>> attr_Grade_Map = new 
        HashMap<String, HashMap<TEPortAttrKey, ArrayList<String>>>();
    
    /**
     * Attribute names that handleMessageByGrade drops for every board type other than the two
     * below.
     */
    private static ArrayList<String> list = new ArrayList<String>();
    
    /**
     * The listed attributes are kept only for this board type and the next one.
     */
    private static int BDTYPE_SSN4SFD64 = 2051;

    private static int BDTYPE_SSN4SF64 = 2052;
    
    static
    {
        list.add("W32WAVE_ATTR_MONWAVENUM");
        list.add("W32WAVE_ATTR_MONWAVETYPE");
        list.add("W32WAVE_ATTR_MONWAVELEN");
        list.add("W32PORT_ATTR_WAVETYPE_RANGE");
        list.add("W32WAVE_ATTR_OSNRTHRVALUE");
        list.add("W32WAVE_ATTR_CENTERFRE");
        list.add("W32WAVE_ATTR_CENTERFRE_SHOWWAVE");        
    }

    public static void addGradeHashMap(int boardType, HashMap<TEPortAttrKey, ArrayList<String>> gradeMap)
    {
        // The table is keyed by the decimal string of the board type. The first map given for a
        // type is stored itself, and later calls merge into it, with new entries replacing those
        // under the same port and attribute key.
        if (attr_Grade_Map.containsKey(String.valueOf(boardType)))
        {
            attr_Grade_Map.get(String.valueOf(boardType)).putAll(gradeMap);
        }
        else
        {
            attr_Grade_Map.put(String.valueOf(boardType), gradeMap);
        }
    }

    /**
     * 配置灰度表时，修改outputData<br>
     * 将每行的W32属性按端口、路径和灰度级别拆分为新行，替换原有行
     * 
     * @param outputData 输出数据
     */
    public static void handleMessageByGrade(int neid, int boardtype, ArrayList operationList, Datainterface outputData)
    {
        // The rows stay untouched when grade display is off or when no grades are stored for this
        // board type.
        if (TESysManagerBean.getInstance().getShowGrade() == 0)
        {
            return;
        }
        ArrayList<RowParams> rows = new ArrayList<RowParams>();

        // 该单板类型下的属性的灰度级别
        HashMap<TEPortAttrKey, ArrayList<String>> portAttrMap = attr_Grade_Map.get(String.valueOf(boardtype));
        if (null == portAttrMap)
        {
            return;
        }
        String key = null;
        String attr = "";
        String grade = "";
        Param param = null;
        RowParams row = null;
        RowParams rowParams = null;
        TEPortAttrKey portAttrkey = null;
        ArrayList<String> gradeList = null;

        // 按行处理
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            if (rowParams.getRowErrorsCount() == 0)
            {
                String port = "";
                if (null != rowParams.getParam("port"))
                {
                    port = rowParams.getParam("port").getValue();
                }
                String path = "";
                if (null != rowParams.getParam("path"))
                {
                    path = rowParams.getParam("path").getValue();
                }
                int attrNum = 0;// 记录行中W32属性的个数
                int attrFiltedNum = 0;// 记录被过滤掉的W32属性的个数
                int len = rowParams.getParamCount();
                for (int j = 0; j < len; j++)
                {
                    param = rowParams.getParam(j);
                    attr = param.getName();
                    // Here any name containing "W32" counts, while createRow leaves out only names
                    // that start with "W32".
                    if (attr.indexOf("W32") >= 0)
                    {
                        attrNum++;

                        // 非sf64单板，过滤相关字段
                        if (list.contains(attr) && boardtype != BDTYPE_SSN4SF64 && boardtype != BDTYPE_SSN4SFD64)
                        {
                            // 过滤掉该字段
                            attrFiltedNum++;
                            continue;
                        }

                        portAttrkey = new TEPortAttrKey(port, attr);
                        gradeList = portAttrMap.get(portAttrkey);
                        if (null != gradeList && gradeList.size() != 0)
                        {
                            // Each grade gives its own target row, keyed as port-path-grade; for
                            // example, port "1", path "2" and grade "A" give "1-2-A". rows lives
                            // across the whole loop, so source rows with the same port and path
                            // share target rows.
                            for (int k = gradeList.size() - 1; k >= 0; k--)
                            {
                                grade = gradeList.get(k);
                                key = port + "-" + path + "-" + grade;
                                row = getRowByKey(key, rows);
                                if (null == row)
                                {
                                    row = createRow(rowParams);
                                    row.addParam("_grade_", grade);
                                    rows.add(row);
                                }

                                row.addParam(param);
                            }
                        }
                        else
                        {
                            // An attribute with no grades goes to the row with an empty grade, for
                            // example key "1-2-" for port "1" and path "2".
                            grade = "";
                            key = port + "-" + path + "-" + grade;
                            row = getRowByKey(key, rows);
                            if (null == row)
                            {
                                row = createRow(rowParams);
                                row.addParam("_grade_", grade);
                                rows.add(row);
                            }

                            row.addParam(param);
                        }

                    }
                }

                // The source row is removed only when at least one W32 param was moved out of it.
                if (attrNum != attrFiltedNum)
                {
                    outputData.getBussinessParams().removeRowParams(i);
                }

            }
        }
        // 全部完成后，追加按灰度拆分出的新行
        for (int i = rows.size() - 1; i >= 0; i--)
        {
            outputData.getBussinessParams().addRowParams(rows.get(i));
        }

    }

    /**
     * 根据key获取行
     * 
     * @param key
     * @param rows
     * @return
     */
    private static RowParams getRowByKey(String key, ArrayList<RowParams> rows)
    {
        // Linear search that rebuilds the key of each collected row and compares it with the one
        // wanted.
        for (int i = rows.size() - 1; i >= 0; i--)
        {
            if (key.equals(getKey(rows.get(i))))
            {
                return rows.get(i);
            }
        }
        return null;
    }

    private static String getKey(RowParams rowParams)
    {
        String port = "";
        if (null != rowParams.getParam("port"))
        {
            port = rowParams.getParam("port").getValue();
        }
        String path = "";
        if (null != rowParams.getParam("path"))
        {
            path = rowParams.getParam("path").getValue();
        }

        // Every row in the collected list gets a "_grade_" param when it is created, which this
        // lookup relies on.
        return port + "-" + path + "-" + rowParams.getParam("_grade_").getValue();
    }

    /**
     * 复制行中的字段，但不复制以W32开头的属性
     * 
     * @param rowParams
     * @return
     */
    private static RowParams createRow(RowParams rowParams)
    {
        // If cloning a param throws, the error is logged and the row is returned with the params
        // copied so far.
        RowParams cloneRParams = new RowParams();
        try
        {
            int size = rowParams.getParamCount();
            Param param = null;
            for (int i = 0; i < size; i++)
            {
                param = (Param) rowParams.getParam(i).clone();
                // indexOf != 0 keeps any name that does not begin with "W32", including names with
                // W32 later in them.
                if (param.getName().indexOf("W32") != 0)
                {
                    cloneRParams.addParam(param);
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEWDMInterfaceGradeDataMgr.createRow() fail!", e);
        }

        return cloneRParams;
    }
}
