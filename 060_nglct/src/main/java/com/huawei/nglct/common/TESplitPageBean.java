/*
 * Cuts one page of rows out of a Datainterface result and records the paging state as named page
 * parameters in the returned object. getSplitPageData reads the requested page number and page
 * size from PageParams and, when the system reports the DT version, sorts the rows in place
 * through sortData. It then moves rows carrying row errors out of the input, slices the requested
 * page and appends those error rows after it. Sorting is a recursive quicksort over the row array
 * that uses index 0 as a scratch slot for the pivot, so sortDatainterface inserts a placeholder
 * row there before sorting and removes it afterwards. Each partition call picks one of three
 * routines, depending on how many sort keys are given and whether the key list contains funcBlock.
 */
package com.huawei.nglct.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TESplitPageBean
{
    // 日志功能
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Names of the page parameters: pageNum and resultNumPerPage are read from the caller's
     * PageParams, and all four are written back into the returned page.
     */
    private static final String PAGE_NUM_PARAM = "pageNum";

    private static final String RESULT_NUM_PER_PAGE_PARAM = "resultNumPerPage";

    private static final String TOTAL_PAGE_NUM_PARAM = "totalPageNum";

    private static final String TOTAL_RESULT_NUM_PARAM = "totalResultNum";
    
    /**
     * Parameter names read by sortData: every sortParam entry adds one sort key in the order
     * given, and sortby picks asc or des.
     */
    private static final String SORT_PARAM_PARAM = "sortParam";
    
    private static final String SORT_BY_PARAM = "sortby";
    
    private static final String SORT_BY_ASC = "asc";
    
    private static final String SORT_BY_DES = "des";


    
    /**
     * 获取某几条数据
     * 
     * @param allData 所有数据
     * @param pageparams 翻页参数
     * @param subfunc func对象
     * @return 满足翻页参数的所有数据
     */
    public static Datainterface getSplitPageData(Datainterface allData, PageParams pageparams, SubFunc subfunc)
    {
        // 如果没有结果则不需要进行分页
        if (allData == null)
        {
            // A null input passes straight through as null.
            return allData;
        }
        // 数据已带翻页参数则直接返回
        if (allData.getPageParams() != null && allData.getPageParams().getParamCount() > 0)
        {
            // Non-empty page parameters mean the data is already paged, so it is returned
            // unchanged and unsorted.
            return allData;
        }
        Datainterface fillterData = new Datainterface();

        // 当前页
        int pageNum = 0;
        // 每页结果数量
        int resultNumPerPage = 0;
        // 总页码
        int totalPageNum = 0;
        // 总结果数量
        int totalResultNum = 0;
        // 起始行
        int startIndex = 0;
        // 结束行
        int endIndex = 0;

        // 页码参数数量
        int size = pageparams.getParamCount();
        // 获取页码参数
        for (int i = 0; i < size; i++)
        {
            // pageparams must not be null here. When a name occurs more than once the later value
            // wins; an unparsable page number falls back to 1, and an unparsable page size falls
            // back to 0, which later turns paging off.
            if (pageparams.getParam(i).getName().equals(PAGE_NUM_PARAM))
            {
                try
                {
                    pageNum = Integer.parseInt(pageparams.getParam(i).getValue());
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("The Page Number is Wrong!",e);
                    pageNum = 1;
                    
                }
            }
            // 每页结果数量
            else if (pageparams.getParam(i).getName().equals(RESULT_NUM_PER_PAGE_PARAM))
            {
                try
                {
                    resultNumPerPage = Integer.parseInt(pageparams.getParam(i).getValue());
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("The resultNumPerPage is Wrong!",e);
                    resultNumPerPage = 0;
                }
            }
            
        }
        
        // Sorting happens before error rows are split off and before slicing, so the page is cut
        // from the sorted order.
        if (TESysManagerBean.getInstance().isDTVersion())
        {
            //排序
            sortData(allData, subfunc, pageparams);    
        }
        
        RowParams errRow = null;

        // Error rows are removed from allData itself, so the caller's object is changed by this
        // method.
        ArrayList<RowParams> errRows = new ArrayList<RowParams>();
        
        // 行参数
        if ((allData.getBussinessParams()) != null)
        {
            totalResultNum = allData.getBussinessParams().getRowParamsCount();

            // 如果有结果则取出带错误信息的行
            if (totalResultNum > 0)
            {                
                // Walking backwards keeps the indexes of rows not yet visited valid while rows are
                // removed; as a result errRows holds the error rows in reverse of their original
                // order.
                for (int i = totalResultNum - 1; i >= 0; i--)
                {
                    errRow = allData.getBussinessParams().getRowParams(i);
                    
                    if (errRow.getRowErrorsCount() > 0)
                    {
                        errRows.add(errRow);
                        allData.getBussinessParams().removeRowParams(i);
                    }
                }
                // From here on the total counts only rows without errors.
                totalResultNum = allData.getBussinessParams().getRowParamsCount();
            }
        }
        else
        {
            totalResultNum = 0;
        }

        // 如果每页结果数量无效则不分页,每页结果数量取总结果数量
        if (resultNumPerPage <= 0)
        {
            // A page size of zero or less means a single page holding every row, e.g. size 0 with
            // 23 rows gives one page of 23.
            totalPageNum = 1;
            resultNumPerPage = totalResultNum;
        }
        else
        {
            if (totalResultNum == 0)
            {
                // With no rows there is still one page, so the page number check below resets the
                // page to 1.
                totalPageNum = 1;
            }
            else
            {
                // Ceiling division: 23 rows at 10 per page gives 23 / 10 = 2, remainder 3 > 0, so
                // 3 pages.
                totalPageNum = totalResultNum / resultNumPerPage;
                if ((totalResultNum % resultNumPerPage) > 0)
                {
                    totalPageNum++;
                }
            }
        }
        
        if (totalPageNum == 0)
        {
            pageNum = 0;
        }
        else if (pageNum < 1 || pageNum > totalPageNum)
        {
            // A page number below 1 or past the last page, including the 0 left when no pageNum
            // parameter was given, is replaced by page 1.
            pageNum = 1;
        }
        
        // 拆分结果
        try
        {
            // Continuing the example, page 3 at 10 per page gives startIndex 20 and endIndex
            // min(30, 23) = 23, so rows 20 to 22 are copied.
            startIndex = (pageNum - 1) * resultNumPerPage;
            endIndex = startIndex + resultNumPerPage > totalResultNum ? totalResultNum : startIndex + resultNumPerPage;

            fillterData.setBussinessParams(new BussinessParams());

            for (int i = startIndex; i < endIndex; i++)
            {
                fillterData.getBussinessParams().addRowParams(allData.getBussinessParams().getRowParams(i));
            }

            fillterData.setErrorMessage(allData.getErrorMessage());

            fillterData.setPageParams(new PageParams());

            fillterData.getPageParams().addParam(new Param(PAGE_NUM_PARAM, String.valueOf(pageNum)));

            fillterData.getPageParams().addParam(
                    new Param(RESULT_NUM_PER_PAGE_PARAM, String.valueOf(resultNumPerPage)));

            fillterData.getPageParams().addParam(new Param(TOTAL_PAGE_NUM_PARAM, String.valueOf(totalPageNum)));

            fillterData.getPageParams().addParam(new Param(TOTAL_RESULT_NUM_PARAM, String.valueOf(totalResultNum)));
            
            // 将错误行追加到结果末尾
            if (errRows.size() > 0)
            {
                // Error rows are added after the page rows on every page, so a page can hold more
                // than resultNumPerPage rows; they are not counted in totalResultNum.
                fillterData.getBussinessParams().getRowParamList().addAll(errRows);
            }
        }
        catch (Exception e)
        {
            // On any failure the input object is returned instead, which by now no longer holds
            // the error rows.
            fillterData = allData;
            log.error("Split Page Failt, ",e);
        }

        return fillterData;
    }
    
    /**
     * Scans from the end so the last parameter with a matching name wins; both names are trimmed
     * before comparing, and null is returned when none match.
     */
    private static Param getParam(Param[] paramArr, String paramName)
    {
        for (int i = paramArr.length - 1 ; i >= 0 ; i-- )
        {
            if (paramArr[i].getName().trim().equals(paramName.trim()))
            {
                return paramArr[i];
            }
        }
        
        return null;
    }

    /**
     * Collects the sort keys in the order they appear and keeps the last sortby value; a non-null
     * sortby other than asc or des becomes asc before the rows are sorted in place.
     */
    public static void sortData(Datainterface allData, SubFunc subfunc, PageParams pageparams)
    {
        String sortby = SORT_BY_ASC;
        ArrayList sortParamList = new ArrayList();
        
        int size = pageparams.getParamCount();
        // 获取排序参数
        for (int i = 0; i < size; i++)
        {
            if (pageparams.getParam(i).getName().equals(SORT_PARAM_PARAM))
            {
                sortParamList.add(pageparams.getParam(i).getValue());
            }
            else if (pageparams.getParam(i).getName().equals(SORT_BY_PARAM))
            {
                sortby = pageparams.getParam(i).getValue();
            }
        }
        
        //排序默认为升序
        if ((null != sortby) && (!sortby.equals(SORT_BY_ASC)) && (!sortby.equals(SORT_BY_DES)))
        {
            sortby = SORT_BY_ASC;
        }
        
        sortDatainterface(allData, subfunc, sortParamList, sortby);
    }
    
    /**
     * 排序数据
     * @param allData
     * @param subfunc
     * @param sortby 排序方式
     * @param sortParamList 排序参数
     */
    public static void sortDatainterface(Datainterface allData, SubFunc subfunc, ArrayList sortParamList, String sortby)
    {
        // Nothing is sorted when there are no business rows, no sort keys, or at most one row.
        if (null == allData.getBussinessParams())
        {
            return ;
        }
        
        RowParams[] rowparams = allData.getBussinessParams().getRowParams();
        
        if (null == sortParamList || sortParamList.size() == 0)
        {
            return;
        }
        
        if (rowparams.length <= 1)
        {
            return;
        }
        
        try
        {
            // 下标0处插入占位行,用作划分时的枢轴暂存位
            allData.getBussinessParams().addRowParams(0, new RowParams());
            // The array is fetched again after the placeholder is inserted, so the sort runs over
            // indexes 1 to length-1 with slot 0 free; with 5 rows that is indexes 1 to 5 of a
            // 6-slot array.
            rowparams = allData.getBussinessParams().getRowParams();
            
            Output out = subfunc.getOutput();
            quickSort(rowparams, out, sortParamList, sortby, 1, rowparams.length-1);
            
            // The sorted array is written back before the placeholder at index 0 is removed,
            // leaving only the real rows in sorted order.
            allData.getBussinessParams().setRowParams(rowparams);
            allData.getBussinessParams().removeRowParams(0);
            
        }
        catch (Exception e)
        {
            // A failing comparison is only logged and is not passed on to the caller.
            log.error("Sort Fail!", e);
        }
        
    }
    
    /**
     * Recursive quicksort on the inclusive range low..high; partition leaves the pivot at its
     * final index, which both halves then exclude.
     */
    private static void quickSort(RowParams[] rowparams, Output output, ArrayList sortParamList, String sortby, int low, int high)
    {
        if (low < high)
        {
            int pivotloc = partition(rowparams, output, sortParamList, sortby, low, high);
            
            quickSort(rowparams, output, sortParamList, sortby, low, pivotloc - 1);
            quickSort(rowparams, output, sortParamList, sortby, pivotloc + 1, high);
        }
    }
    
    private static int partition(RowParams[] rowparams, Output output, ArrayList sortParamList, String sortby, int low, int high)
    {
        int sortParamLen = sortParamList.size();
        // A single key is compared using the type the Output reports for that key; a key list
        // containing funcBlock uses the rows' own multi-key compareTo; any other list compares
        // joined string values.
        if (sortParamLen == 1)
        {
            String sortParam = (String)sortParamList.get(0);
            String paramType = output.getParamType(sortParam);
            return partitionByOneSortParam(rowparams, paramType, sortParam, sortby, low, high);
        }
        else if (sortParamList.contains("funcBlock"))
        {
            return partitionByMore(rowparams, sortParamList, sortby, low, high);
        }        
        else
        {
            return partitionByMoreSortParam(rowparams, sortParamList, sortby, low, high);
        }
    }
    
    /**
     * Hole-filling partition: the pivot row is copied to slot 0, leaving a hole at low that is
     * filled alternately from the right and from the left until low meets high, where the pivot is
     * put back. Rows lacking the key count as smaller than the pivot, so with asc they go left and
     * with des they go right.
     */
    private static int partitionByOneSortParam(RowParams[] rowparams,String paramType, 
            String sortParam, String sortby, int low, int high)
    {
        rowparams[0] = rowparams[low];
        
        Param param = null;
        Param tmpParam = null;
        param = getParam(rowparams[0].getParam(), sortParam);
        
        // If the pivot row itself lacks the key, no row is moved and the pivot stays at low, so
        // the recursion only splits off that one row.
        if (null != param)
        {
            while (low < high)
            {
                while (low < high)
                {
                    tmpParam = getParam(rowparams[high].getParam(), sortParam);
                    
                    if (sortby.equals(SORT_BY_ASC))
                    {
                        // For asc the right scan stops at a row that must move left: one lacking
                        // the key or smaller than the pivot; rows equal to the pivot are left
                        // where they are.
                        if (null == tmpParam || tmpParam.compareTo(param, paramType) < 0)
                        {
                            break;
                        }
                    }
                    else
                    {
                        if (null != tmpParam && tmpParam.compareTo(param, paramType) > 0)
                        {
                            break;
                        }
                    }
                    high--;
                }
                
                // The row found on the right fills the hole at low, and its old place at high
                // becomes the new hole.
                rowparams[low] = rowparams[high];
                while (low < high)
                {
                    tmpParam = getParam(rowparams[low].getParam(), sortParam);
                    
                    if (sortby.equals(SORT_BY_ASC))
                    {
                        if (null != tmpParam && tmpParam.compareTo(param, paramType) > 0)
                        {
                            break;
                        }
                    }
                    else
                    {
                        if (null == tmpParam || tmpParam.compareTo(param, paramType) < 0)
                        {
                            break;
                        }
                    }
                    low++;
                }
                
                // The row found on the left fills the hole at high, and low becomes the new hole.
                rowparams[high] = rowparams[low];
            }
        }
        
        rowparams[low] = rowparams[0];
        return low;
    }

    /**
     * Same hole-filling partition as the single-key case, but each row is reduced to its key
     * values joined by an underscore and compared as plain strings. A missing value adds nothing,
     * and no separator is added while the buffer is still empty: values A and B give A_B, a row
     * lacking the first key and holding B gives B, and one holding A but lacking B gives A_.
     */
    private static int partitionByMoreSortParam (RowParams[] rowparams, ArrayList sortParamList, String sortby, int low, int high)
    {
        rowparams[0] = rowparams[low];
        
        int sortParamLen = sortParamList.size();
        Param param = null;
        StringBuffer paramValue = new StringBuffer();
        StringBuffer tmpParamValue = null;
        
        for (int i = 0; i < sortParamLen; i++)
        {
            if (!paramValue.toString().equals(""))
            {
                paramValue.append("_");
            }
            param = getParam(rowparams[0].getParam(), (String)sortParamList.get(i));
            
            if (null != param)
            {
                paramValue.append(param.getValue());               
            }
        }
        
        while (low < high)
        {
            while (low < high)
            {
                tmpParamValue = new StringBuffer();

                for (int i = 0; i < sortParamLen; i++)
                {
                    if (!tmpParamValue.toString().equals(""))
                    {
                        tmpParamValue.append("_");
                    }
                    param = getParam(rowparams[high].getParam(), (String)sortParamList.get(i));
                    
                    if (null != param)
                    {
                        tmpParamValue.append(param.getValue());
                    }
                }
                
                if (sortby.equals(SORT_BY_ASC))
                {
                    // The comparison is lexicographic, so numeric values compare as text and 10
                    // sorts before 9; equal keys stop neither scan.
                    if (tmpParamValue.toString().compareTo(paramValue.toString()) < 0)
                    {
                        break;
                    }
                }
                else
                {
                    if (tmpParamValue.toString().compareTo(paramValue.toString()) > 0)
                    {
                        break;
                    }                    
                }
                high--;
            }
            
            rowparams[low] = rowparams[high];
            while (low < high)
            {
                tmpParamValue = new StringBuffer();

                for (int i = 0; i < sortParamLen; i++)
                {
                    if (!tmpParamValue.toString().equals(""))
                    {
                        tmpParamValue.append("_");
                    }
                    param = getParam(rowparams[low].getParam(), (String)sortParamList.get(i));
                    if (null != param)
                    {
                        tmpParamValue.append(param.getValue());
                    }
                }
                
                if (sortby.equals(SORT_BY_ASC))
                {
                    if (tmpParamValue.toString().compareTo(paramValue.toString()) > 0)
                    {
                        break;
                    }
                }
                else
                {
                    if (tmpParamValue.toString().compareTo(paramValue.toString()) < 0)
                    {
                        break;
                    }                    
                }
                low++;
            }
            
            rowparams[high] = rowparams[low];
        }
        
        rowparams[low] = rowparams[0];
        return low;
    }
    
    /**
     * Used when the keys include funcBlock: rows are compared by RowParams.compareTo over the
     * whole key list. Slot 0 and the comparison pivot are both clones of the pivot row, so the
     * clone in slot 0, not the original object, ends up at the pivot position.
     */
    private static int partitionByMore (RowParams[] rowparams, ArrayList sortParamList, String sortby, int low, int high)
    {      
        rowparams[0] = (RowParams)rowparams[low].clone();
        
        RowParams pivotRParam = (RowParams)rowparams[low].clone();
        
        while (low < high)
        {
            if (sortby.equals(SORT_BY_ASC))
            {
                // Rows equal to the pivot are passed over by both scans, in either sort direction.
                while (low < high && rowparams[high].compareTo(pivotRParam, sortParamList) >= 0)
                {
                    high--;
                }
                
                rowparams[low] = rowparams[high];
                while (low < high && rowparams[low].compareTo(pivotRParam, sortParamList) <= 0)
                {
                    low++;
                }
                
                rowparams[high] = rowparams[low];
            }
            else
            {
                while (low < high && rowparams[high].compareTo(pivotRParam, sortParamList) <= 0)
                {
                    high--;
                }
                
                rowparams[low] = rowparams[high];
                while (low < high && rowparams[low].compareTo(pivotRParam, sortParamList) >= 0)
                {
                    low++;
                }
                
                rowparams[high] = rowparams[low];
            }
        }
        // The pivot clone kept in slot 0 fills the final hole, and its index is returned as the
        // split point.
        rowparams[low] = rowparams[0];
        
        return low;
    }

}
