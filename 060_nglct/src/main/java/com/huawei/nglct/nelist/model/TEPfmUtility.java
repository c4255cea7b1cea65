/*
 * Static helpers that translate performance-monitoring data between the network-management form
 * and the Qx5 form used in protocol operations: event IDs, measured values, FB types and path
 * numbers. Most converters first resolve a TEPerformModel for a board through getPfmModel, or a
 * TEPfmBsEvent through getPfmBsEvent. When neither is found, they return the input unchanged or
 * -1.0. Other helpers read protocol Output faults, either turning them into RowErrors or deciding
 * whether a fault can be ignored. filterOperation removes repeated Operations and returns a map of
 * them, which fillRedundantOperation uses to copy the kept operation's outputs back onto the
 * repeats. The only shared state is the cached TEOTNModelDataMgr instance used for simple-mode
 * port lookups.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmBsFBObj;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class TEPfmUtility
{
    /**
     * Separator used both to split strings in getTokensFromStr and to join integers in
     * getStringFromSequenceOfInt, so the two round-trip.
     */
    public static final String DELIMITER = "-";
    /**
     * Compared against a TEPfmBsEvent's m_dUnit in qx5Value2PfmValue(long); an event whose unit
     * equals 6 has its counter decoded as a packed base/exponent float.
     */
    public static final int TE_PERF_FLOAT = 6;
    public static final int QUERY_THRSHPFM = 1;
    /**
     * Path IDs above this are reduced modulo it before FB type lookups, e.g. 0x10005 becomes 5; a
     * path of exactly 0x10000 is left as is.
     */
    public static final int VC12_PATH_OFFSET = 0x10000;

    /**
     * Fetched once at class load and used only by the six-argument FB type lookups to handle
     * simple-mode ports.
     */
    private static TEOTNModelDataMgr otnModelinstance = TEOTNModelDataMgr.getInstance();

    /**
     * Resolves the board in the given slot, then the performance model for that board's type, and
     * stamps the network element ID onto the model before returning it. Returns null when the
     * board is absent or when the model lookup or setNEID throws.
     */
    public static TEPerformModel getPfmModel(int neid, int slotid)
    {
        TENE _ne = TENEListMgr.getInstance().getNE(neid);
        TEBoard tboard = _ne.getBoard(slotid);
        if (null == tboard)
        {
            return null;
        }
        try
        {
            TEPerformModel pfm = TEPerformanceDataMgr.getInstance().getPerformModel(tboard.getBoardType());
            // 为pfm对象设置网元ID
            pfm.setNEID(neid);
            return pfm;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Splits on "-" with StringTokenizer, which drops empty tokens, so "1--2-" gives [1, 2]. Null
     * or empty input returns null rather than an empty list.
     */
    public static ArrayList getTokensFromStr(String src)
    {
        if (null == src || src.length() == 0)
        {
            return null;
        }
        ArrayList res = new ArrayList();
        StringTokenizer st = new StringTokenizer(src, DELIMITER);
        while (st.hasMoreTokens())
        {
            res.add(st.nextToken());
        }
        return res;
    }

    /**
     * Parses comma-separated key-value pairs, e.g. "a-1,b-2,c" gives {a=1, b=2}. "c" is skipped
     * because it has one token, and "x-y-z" would be skipped for having three. A repeated key
     * keeps its last value. Null or empty input returns null.
     */
    public static HashMap getTokenListFromStr(String src)
    {
        if (null == src || src.length() == 0)
        {
            return null;
        }
        HashMap res = new HashMap();

        StringTokenizer st = new StringTokenizer(src, ",");
        while (st.hasMoreTokens())
        {
            String item = st.nextToken();
            ArrayList tmp = TEPfmUtility.getTokensFromStr(item);
            if (null == tmp || tmp.size() != 2)
            {
                continue;
            }
            String key = (String) tmp.get(0);
            String value = (String) tmp.get(1);
            res.put(key, value);
        }
        return res;
    }

    /**
     * Joins Integer elements with "-", e.g. [1, 2, 3] gives "1-2-3". A null or empty list gives
     * "". Any non-Integer element causes a ClassCastException.
     */
    public static String getStringFromSequenceOfInt(ArrayList src)
    {
        if (null != src)
        {
            StringBuffer buf = new StringBuffer();
            int size = src.size();
            for (int i = 0; i < size; i++)
            {
                buf.append(((Integer) src.get(i)).intValue());
                if (i != size - 1)
                {
                    buf.append(DELIMITER);
                }
            }
            return buf.toString();
        }
        return "";
    }

    /**
     * The slot ID is accepted but not passed on; the event is looked up by network element and
     * event ID only.
     */
    public static TEPfmBsEvent getPfmBsEvent(int neid, int slotid, int peid)
    {
        return TEPfmEventsDataLoader.getInstance().getPfmBsEvent(neid, peid);
    }

    /**
     * Maps a management event ID to the element's event ID through the board's model. Without a
     * model, the input is returned unchanged.
     */
    public static int pfmEid2Qx5Eid(int neid, int slotid, int nmEid)
    {

        TEPerformModel pfm = getPfmModel(neid, slotid);
        if (null == pfm)
        {
            return nmEid;
        }
        int neEid = pfm.getNEEvent(nmEid);
        // IDs above 4096 pass through whole; smaller ones keep only their low byte, e.g. 0x0305
        // (773) becomes 5.
        if (neEid > 4096)
        {
            return neEid;
        }
        return (neEid & 0xff);
    }

    /**
     * Same as the three-argument form, but the model resolves the event per port and path.
     */
    public static int pfmEid2Qx5Eid(int neid, int slotid, int portid, int pathid, int nmEid)
    {

        TEPerformModel pfm = getPfmModel(neid, slotid);
        if (null == pfm)
        {
            return nmEid;
        }
        int neEid = pfm.getNEEvent(portid, pathid, nmEid);
        if (neEid > 4096)
        {
            return neEid;
        }
        return (neEid & 0xff);
    }

    /**
     * Reverse of pfmEid2Qx5Eid. The model-mapped ID is used only if it appears in the model's
     * event list; otherwise the element's ID is returned unchanged.
     */
    public static int qx5Eid2PfmEid(int neid, int slotid, int neEid)
    {

        TEPerformModel pfm = getPfmModel(neid, slotid);
        if (null == pfm)
        {
            return neEid;
        }

        //CP板的事件ID不做转换
        if (!pfm.getCpEventFBs().isEmpty())
        {
            return neEid;
        }



        int nmEid = pfm.getNMEventID(neEid);
        int size = pfm.getEventList().size();
        // Linear search over the event list; elements are cast to Integer, so the list must hold
        // only Integers.
        for (int i = 0; i < size; i++)
        {
            Integer tmp = (Integer) pfm.getEventList().get(i);
            if (tmp.intValue() == nmEid)
            {
                return nmEid;
            }
        }
        return neEid;
    }

    /**
     * Port- and path-aware variant of the reverse mapping, with the same CP bypass and event-list
     * check as the three-argument form.
     */
    public static int qx5Eid2PfmEid(int neid, int slotid, int portid, int pathid, int neEid)
    {

        TEPerformModel pfm = getPfmModel(neid, slotid);
        if (null == pfm)
        {
            return neEid;
        }
        if (!pfm.getCpEventFBs().isEmpty())
        {
            return neEid;
        }

        // 根据端口、路径转换事件ID
        int nmEid = pfm.getNMEventID(portid, pathid, neEid);
        int size = pfm.getEventList().size();
        for (int i = 0; i < size; i++)
        {
            Integer tmp = (Integer) pfm.getEventList().get(i);
            if (tmp.intValue() == nmEid)
            {
                return nmEid;
            }
        }
        return neEid;
    }

    /**
     * Scales by 10 only when the event's unit is exactly 0.1; otherwise the value is only
     * truncated. The long cast truncates toward zero, so 12.34 becomes 123 and -0.5 becomes 0.
     */
    public static long pfmValue2Qx5Value(int neid, int slotid, double pfmValue, int peid)
    {
        TEPfmBsEvent pfmBsEvent = getPfmBsEvent(neid, slotid, peid);

        if (pfmBsEvent != null && Double.compare(pfmBsEvent.m_dUnit, 0.1) == 0)
        {
            return (long) (pfmValue * 10);
        }
        else
        {
            return (long) pfmValue;
        }
    }

    /**
     * Returns -1.0 as a "no value" result when the raw value is Integer.MAX_VALUE, when peid or
     * slotid is 0, or when no event definition exists.
     */
    public static double qx5Value2PfmValue(int neid, int slotid, int qx5Value, int peid)
    {
        double pfmValue = 0;
        
        if (qx5Value == Integer.MAX_VALUE)
        {
            return -1.0d;
        }
        
        if (peid == 0)
        {
            return -1.0d;
        }
        
        if (slotid == 0)
        {
            return -1.0d;
        }
        
        TEPfmBsEvent event = getPfmBsEvent(neid, slotid, peid);
        
         //返回的数字没带单位，需要从性能事件配置中读取单位
         if (null == event)
        {
            return -1.0d;
        }

        // Counters are returned as raw counts, while gauges are scaled by the unit, e.g. 125 with
        // unit 0.1 gives 12.5.
        if (event.isCounter())
        {
            //计数器不需要乘单位因子
            pfmValue = qx5Value;
        }
        else
        {
            // 瞬时量要乘单位因子
            pfmValue = qx5Value * event.m_dUnit;
        }
        return pfmValue;
    }

    /**
     * Long-input variant with the same -1.0 results. In addition, it decodes packed float counters
     * and leaves percentages with a 0.01 unit unscaled.
     */
    public static double qx5Value2PfmValue(int neid, int slotid, long qx5Value, int peid)
    {
        double pfmValue = 0;
        // Only the exact value Integer.MAX_VALUE (2147483647) is treated as "no value"; larger
        // longs pass through.
        if (qx5Value == Integer.MAX_VALUE)
        {
            return -1.0d;
        }
        
        if (peid == 0)
        {
            return -1.0d;
        }
        
        if (slotid == 0)
        {
            return -1.0d;
        }
        
        TEPfmBsEvent event = getPfmBsEvent(neid, slotid, peid);
        
         //返回的数字没带单位，需要从性能事件配置中读取单位
         if (null == event)
        {
            return -1.0d;
        }

        if (event.isCounter())
        {
            //浮点型计数器：低16位为指数，高位为底数（放大100倍）
            if (TE_PERF_FLOAT == event.m_dUnit)
            {
                // Packed layout: the low 16 bits hold the exponent and the higher bits hold the
                // base times 100. For example, 16384001 is 250<<16 | 1, so the base is 2.50, the
                // exponent is 1, and the result is 2.5 * 10^-1 = 0.25.
                long exp = (qx5Value & 0xFFFF);
                // An arithmetic shift, so a negative packed value yields a negative base.
                long base = qx5Value >> 16;
                double dbase = base / 100.0;
                dbase = (double) (dbase * Math.pow(10, exp * -1));
                pfmValue = dbase;
                // Rounds to four significant digits using BigDecimal's default HALF_UP rounding,
                // which removes binary noise from the power-of-ten multiplication.
                BigDecimal bigDecimal = new BigDecimal(pfmValue, new MathContext(4));//设置位数
                pfmValue = bigDecimal.doubleValue();

            }
            else
            {
                //计数器不需要乘单位因子
                pfmValue = qx5Value;
            }
        }
        else
        {
            //瞬时量百分数（单位0.01%）直接使用返回值
            if ("%".equals(event.m_strUnitName) && Double.compare(event.m_dUnit, 0.01) == 0)
            {
                pfmValue = qx5Value;
            }
            else
            {
                pfmValue = qx5Value * event.m_dUnit;
            }
        }
        return pfmValue;
    }

    /**
     * Variant without a slot check or MAX_VALUE check. The 255 slot value has no effect because
     * getPfmBsEvent ignores the slot. Returns -1.0 when peid is 0 or the event is unknown.
     */
    public static double qx5ValuePfmValue(int neid, double qx5Value, int peid)
    {
        double pfmValue = 0;
        if (peid == 0)
        {
            return -1.0d;
        }
        
        TEPfmBsEvent event = getPfmBsEvent(neid, 255, peid);
        
         //返回的数字没带单位，需要从性能事件配置中读取单位
         if (null == event)
        {
            return -1.0d;
        }

        if (event.isCounter())
        {           
                //计数器不需要乘单位因子
                pfmValue = qx5Value;
        }
        else
        {
            //瞬时量百分数（单位0.01%）直接使用返回值
            if ("%".equals(event.m_strUnitName) && Double.compare(event.m_dUnit, 0.01) == 0)
            {
                pfmValue = qx5Value;
            }
            else
            {
                pfmValue = qx5Value * event.m_dUnit;
            }
        }
        return pfmValue;
    }
    
    /**
     * Double-input variant: after the same -1.0 checks, it scales only when the unit is exactly
     * 0.1, e.g. 125.0 becomes 12.5; every other unit returns the value unchanged.
     */
    public static double qxValuePfmValue(int neid, int slotid, double qx5Value, int peid)
    {
        // Compares the double against 2147483647.0, so only that exact value marks "no value".
        if(qx5Value == (int)Integer.MAX_VALUE)
        {
            return -1.0d;
        }
        
        if (peid == 0)
        {
            return -1.0d;
        }
        
        if (slotid == 0)
        {
            return -1.0d;
        }
        
        TEPfmBsEvent event = getPfmBsEvent(neid, slotid, peid);
        if (null == event)
        {
            return -1.0d;
        }

        //单位为0.1时需要乘以单位
        if ( Double.compare(event.m_dUnit, 0.1) == 0)
        {
            return (double) (qx5Value * event.m_dUnit);
        }
        else
        {
            return (double)qx5Value;
        }
        
        
    }

    public static Operation getOperation(int neid, String qxDes)
    {
        return TECreateObjectFactory.getOperation(neid, qxDes);
    }

    public static Operation getOperation(int neid, int cmdCode)
    {
        return TECreateObjectFactory.getOperation(neid, cmdCode);
    }

    /**
     * True when the part's name matches case-insensitively and it carries a non-null value; the
     * name must be non-null.
     */
    public static boolean validatePart(Part part, String name)
    {
        if (part.getName().equalsIgnoreCase(name) && part.getValue() != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Unlike validatePart, this requires a non-empty value string, not merely a present one.
     */
    public static boolean validateParam(Param param, String name)
    {
        if (param.getName().equalsIgnoreCase(name) && param.getValue().length() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Builds a new list on each call. Faults with these codes, including 0, count as acceptable in
     * handleRowError and produce no RowErrors entry.
     */
    private static List<Integer> getFilterErrorCodeList()
    {
        List<Integer> errorCodeList = new ArrayList<Integer>();
        /*
        38410 : 点数超过系统最大点数限制
        38416 : 所选取的监测点为虚拟点，无法实施监视
        38777 : 点是“SPT”类型的软件点
        41761 : 该通道不处于激活状态
        38722 : 点已经监视
        38748 : 点被锁且为下电锁
        */

        errorCodeList.add(Integer.valueOf(0));
        errorCodeList.add(Integer.valueOf(38410));
        errorCodeList.add(Integer.valueOf(38416));
        errorCodeList.add(Integer.valueOf(42308));
        errorCodeList.add(Integer.valueOf(38777));
        errorCodeList.add(Integer.valueOf(41761));
        errorCodeList.add(Integer.valueOf(38722));
        errorCodeList.add(Integer.valueOf(38748));
        errorCodeList.add(Integer.valueOf(9392));
        errorCodeList.add(Integer.valueOf(39171));
        return errorCodeList;
    }

    /**
     * 获取错误码信息并转换为相应的行参数;
     * 1.补充了监视对象,
     * 2.过滤了错误码信息;
     * 
     * @param rowparams 行参数
     * @param output 命令输出
     * @param pfmmonobj 监视对象
     * @return 是否有被过滤的错误码
     */
    public static boolean handleRowError(RowParams rowparams, Output output, TEPfmMonObjID pfmmonobj) 
    {
        String errorCode = "";
        String errorinfo = "";
        boolean row_succ = false;

        // Faults with a null code are skipped entirely. Any other code must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        int faultlen = output.getFaultCount();
        for(int i = 0;i<faultlen;i++)
        {
            errorCode = output.getFault(i).getCode() ;
            //如果错误码号为空，跳过
            if (null != errorCode)
            {
                errorinfo = output.getFault(i).getValue();
                if (null == errorinfo)
                {
                    errorinfo = "";
                }
                
                // The result becomes true as soon as any fault has a filtered code, even if other
                // faults in the same output still add RowErrors.
                if (getFilterErrorCodeList().contains(Integer.parseInt(errorCode)))
                {
                   row_succ = true;
                }
                else
                {
                    RowErrors rowError = new RowErrors();
                    ErrorMessage errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(errorCode);
                    //错误信息为空时使用错误码对应的描述
                    if (!errorCode.equals("") && errorinfo.equals(""))
                    {
                        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                    }
                    else
                    {
                        errorMessage.setErrorinfo(errorinfo);
                    }
                    rowError.setErrorMessage(errorMessage);

                    // Adds the monitored object's string form as a "monObj" parameter so the error
                    // can be matched to its slot, port and path; a null object adds nothing.
                    if (null != pfmmonobj)
                    {
                        Param rowObj = new Param();
                        rowObj.setName("monObj");
                        rowObj.setValue(pfmmonobj.toString());
                        rowError.addParam(rowObj);
                    }
                    rowparams.addRowErrors(rowError);
                }
            }
        }
        return row_succ;
    }
    
    /**
     * 获取错误码信息并转换为相应的行参数;
     * 1.补充了监视对象,
     * 2.过滤了错误码信息;
     * 
     * @param neid 网元ID
     * @param rowparams 行参数
     * @param output 命令输出
     * @param input 命令输入，用于生成监视对象
     * @return 是否有被过滤的错误码
     */
    public static boolean handleRowError(int neid, RowParams rowparams, Output output, Input input)
    {
        // Builds the monitored object from the input's parts and then delegates, so both overloads
        // report errors in the same way.
        return handleRowError(rowparams, output, getPfmMonObjFromInput(neid, input));
    }

    /**
     * Reads slotID, portID and pathID parts, matched case-insensitively and only when they have
     * values, into a new monitored object for this network element. The values must be numeric.
     * decPathID runs once after every part has been read.
     */
    private static TEPfmMonObjID getPfmMonObjFromInput(int neid, Input input)
    {
        Part[] partArr = input.getPart();
        TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();

        pfmmonobj.m_ulNEID = neid;
        int partCount = partArr.length;
        for (int k = 0; k < partCount; k++)
        {
            if (TEPfmUtility.validatePart(partArr[k], "slotID"))
            {
                pfmmonobj.m_usSlotID = Integer.parseInt(partArr[k].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[k], "portID"))
            {
                pfmmonobj.m_usPortID = Integer.parseInt(partArr[k].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[k], "pathID"))
            {
                pfmmonobj.m_usPathID = Integer.parseInt(partArr[k].getValue());
            }
        }

        pfmmonobj.decPathID();
        return pfmmonobj;
    }
    
    /**
     * 判断命令是否有错误码且是需要过滤的错误码;
     * 这里要添加可以过滤的错误码
     * 
     * @return 是否过滤
     */
    public static boolean faultFilter(Output output)
    {
          // Returns at the first fault with a listed code. Code "0" counts only when the output
          // has no parts, meaning a successful reply with no data.
          boolean isFilter = false;
          for (int i=0; i<output.getFaultCount();i++)
          {
              if ((output.getFault(i).getCode().equals("0") && output.getPartCount()==0)
                || (output.getFault(i).getCode().equals("42310"))
                || (output.getFault(i).getCode().equals("38429"))
                || (output.getFault(i).getCode().equals("38410"))
                || (output.getFault(i).getCode().equals("46587"))
                || (output.getFault(i).getCode().equals("38662"))
                || (output.getFault(i).getCode().equals("42297"))
                || (output.getFault(i).getCode().equals("38671"))
                || (output.getFault(i).getCode().equals("38737"))
                || (output.getFault(i).getCode().equals("40004"))
                || (output.getFault(i).getCode().equals("39183"))
				|| (output.getFault(i).getCode().equals("38666")))
              {
                  isFilter=true;
                  break;
              }
          }
          return isFilter;
    }

    
    /**
     * 过滤出重复operation，并置入map返回。
     * 区分的标准：cmdid相同，input中objtype、paralen、objpara相同，period都存在时也需相同。
     * @param operList operation集合
     * @return map，key为输入operation，value为重复的operation。
     */
    public static Map filterOperation(List operList)
    {
        // Scans pairs once. A later operation with the same command ID and matching objtype,
        // paralen, objpara and period is recorded under the first one. Example: [A, B, A', C, B']
        // gives {A=[A'], B=[B']}, and the list becomes [A, B, C].
        List redundantList = new ArrayList();
        Map map = new HashMap();
        // Stops one short of the end because the last element has no later element to compare
        // against.
        for (int i=0; i<operList.size()-1; i++)
        {
          Operation operI = (Operation) operList.get(i);
          // Operations already recorded as repeats are not used as keys themselves, so each repeat
          // appears under one key only; contains relies on Operation's equals.
          if (!redundantList.contains(operI))
          {
            List tempList = new ArrayList();
            for (int j=i+1; j<operList.size(); j++)
            {
                Operation operJ = (Operation)operList.get(j);
                if (isInputEqual(operI, operJ))
                {
                  tempList.add(operJ);
                }
            }
          if (tempList.size()>0)
          {
              map.put(operI, tempList);
              redundantList.addAll(tempList);
          }
          }
        }
        // Changes the caller's list in place so only the first of each group remains; the repeats
        // survive only in the returned map.
        operList.removeAll(redundantList);
        return map;
    }
    
    
    /**
     * 判断两个operation的input是否相等
     * @param operI operation
     * @param operJ operation
     * @return true或false
     */
    private static boolean isInputEqual(Operation operI, Operation operJ)
    {
          // Compares command ID, then period when both inputs have it, then objtype, paralen and
          // objpara. Those three parts must exist in both inputs, or getPart returns null and
          // getValue throws.
          Input inputI = operI.getInput();
          Input inputJ = operJ.getInput();
          
          if (operI.getCmdid() != operJ.getCmdid()) {
              return false;
          }
          // A period present on only one side is ignored, so an operation with a period can match
          // one without it.
          if(inputI.getPart("period") != null && inputJ.getPart("period") != null){
             if (!inputI.getPart("period").getValue().equals(inputJ.getPart("period").getValue()))
              {
                return false;
              }
          }
          
          if (!inputI.getPart("objtype").getValue().equals(inputJ.getPart("objtype").getValue()))
          {
            return false;
          }
          if (!inputI.getPart("paralen").getValue().equals(inputJ.getPart("paralen").getValue()))
          {
            return false;
          }
          if (!inputI.getPart("objpara").getValue().equals(inputJ.getPart("objpara").getValue()))
          {
            return false;
          }
          return true;
    }
    
    
    /**
     * 填充重复operation
     * @param map 重复operation信息
     * @param operationList operation集合
     */
    public static void fillRedundantOperation(Map map, List operationList)
    {
      Iterator iter = map.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        Operation tempOper = (Operation)entry.getKey();
        List redundantList = (List)entry.getValue();
        // 在operationList集合中找到重复operation对应的operation
        int size = operationList.size();
        for (int i=0; i<size;i++)
        {
          Operation operation = (Operation)operationList.get(i);
          if (isInputEqual(tempOper, operation))
          {
            // 克隆被复制的operation
            tempOper = (Operation)operation.clone();
            Output[] tempOutput = tempOper.getOutput();
            // 将克隆的输出填入重复operation，并加入operationList中
            int jsize = redundantList.size();
            for (int j =0; j<jsize; j++)
            {
                Operation redundantOper = (Operation)redundantList.get(j);
                // Old outputs on the repeat are cleared first so it carries exactly the cloned
                // outputs and no stale results.
                redundantOper.clearOutput();
                for (int m=0; m<tempOutput.length;m++)
                {
                  redundantOper.addOutput((Output)tempOutput[m].clone());
                }
                operationList.add(redundantOper);
            }
          } 
        }
      }
    }
        
    /**
     * Strips square brackets and surrounding whitespace, then splits on ";", e.g. "[1;2;3]" gives
     * ["1", "2", "3"]. Spaces inside the list are kept, and null input throws.
     */
    public static String[] parseEventIdString(String eventList)
    {
        eventList = eventList.replace('[',' ');
        eventList = eventList.replace(']',' ');
        eventList = eventList.trim();
        String[] peidArray = eventList.split(";");
        return peidArray;
    }

    /**
     * Returns one row per FB type with its supported event types joined by "-": first FB type 0,
     * then each CP-supported FB type. With no model, the business parameters stay empty but an
     * error message is still set.
     */
    public static Datainterface getCpSupportEventType(int neid, int slotid, int queryType)
    {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TEPerformModel _pfm = TEPfmUtility.getPfmModel(neid, slotid);
        if (_pfm != null)
        {
            // The CP event FB map is refreshed for this slot before getCpSupFbTypeList is read, so
            // the rows reflect this board.
            _pfm.updateCpEventFBMap(slotid);
            RowParams rowParam = new RowParams();
            rowParam.addParam("fbType", String.valueOf(0));
            rowParam.addParam("eventType", TEPfmUtility.getStringFromSequenceOfInt(_pfm.getSupportEventType(0, queryType)));
            outputData.getBussinessParams().addRowParams(rowParam);
            int size = _pfm.getCpSupFbTypeList().size();
            for (int i = 0; i < size; i++)
            {
                rowParam = new RowParams();
                TEPfmBsFBObj tmp = (TEPfmBsFBObj) _pfm.getCpSupFbTypeList().get(i);
                rowParam.addParam("fbType", String.valueOf(tmp.m_usFBType));
                rowParam.addParam("eventType", TEPfmUtility.getStringFromSequenceOfInt(_pfm.getSupportEventType(tmp.m_usFBType, queryType)));
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Replaces the empty message set just above with the one for code 0 on this network
        // element.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
    /**
     * Without a model, uses the event's own FB type, or -1 if there is no event. With a model,
     * asks it by port, reduced path and event, falling back to the event's FB type only when the
     * model returns -1.
     */
    public static int getFbTypeFromModel(TEPerformModel pfm, int portid, int pathid, int eventID, TEPfmBsEvent pfmEvent)
    {
        int fbType = 0;
        if (pfm == null)
        {
            if (pfmEvent != null)
            {
                fbType = pfmEvent.m_usFBType;
            }
            else
            {
                fbType = -1;
            }
        }
        else
        {
            if (pathid > TEPfmUtility.VC12_PATH_OFFSET)
            {
                pathid = pathid%TEPfmUtility.VC12_PATH_OFFSET;
            }
            fbType = pfm.getFBTypeID(portid ,pathid ,eventID);
            if (fbType == -1 && pfmEvent != null)
            {
                fbType = pfmEvent.m_usFBType;
            }
        }
        return fbType;
    }
    
    /**
     * Object-type-aware lookup: 0, -1 and -2 from the model all count as "not found".
     */
    public static int getFbTypeFromModel(TEPerformModel pfm, int portid, int pathid, int eventID, TEPfmBsEvent pfmEvent, int objtype)
    {
        int fbType = 0;
        if (null == pfm)
        {
            if (null != pfmEvent)
            {
                fbType = pfmEvent.m_usFBType;
            }
            else
            {
                fbType = -1;
            }
        }
        else
        {
            if (pathid > TEPfmUtility.VC12_PATH_OFFSET)
            {
                pathid = pathid%TEPfmUtility.VC12_PATH_OFFSET;
            }
            fbType = pfm.getFBTypeID(portid, pathid, eventID, objtype);
            if (fbType == 0 || fbType == -1 || fbType == -2)
            {
                //兼容简化模式端口：将路径号转换为网管路径后再查询
                int bdType = pfm.getCpType();
                if(otnModelinstance.isSupportSimpleModePort(bdType, portid))
                {
                    int nmPath = otnModelinstance.getNMPathFromObjType(objtype, bdType, pathid);
                    if (nmPath != -1)
                    {
                        fbType = pfm.getFBTypeID(portid, nmPath, eventID, objtype);
                    }
                }
                // The event's FB type is the last fallback, used only when both model lookups gave
                // no usable type.
                if ((fbType == 0 || fbType == -1 || fbType == -2) && null != pfmEvent)
                {
                    fbType = pfmEvent.m_usFBType;
                }
            }
        }
        return fbType;
    }
    
    /**
     * List form of the six-argument lookup. Results from the retries are appended rather than
     * replacing earlier ones, so the returned list can hold "not found" values alongside real FB
     * types.
     */
    public static ArrayList<Integer> getFbTypeListFromModel(TEPerformModel pfm, int portid, int pathid, int eventID, TEPfmBsEvent pfmEvent, int objtype)
    {
        ArrayList<Integer> fbTypeList = new ArrayList<Integer>();
        if (null == pfm)
        {
            if (null != pfmEvent)
            {
                fbTypeList.add(Integer.valueOf(pfmEvent.m_usFBType));
            }
            else
            {
                fbTypeList.add(Integer.valueOf(-1));
            }
        }
        else
        {
            if (pathid > TEPfmUtility.VC12_PATH_OFFSET)
            {
                pathid = pathid%TEPfmUtility.VC12_PATH_OFFSET;
            }
            fbTypeList.addAll(pfm.getFBTypeList(portid, pathid, eventID, objtype));
            // contains(0) autoboxes to Integer, matching the Integer elements.
            if ((fbTypeList.contains(0) || fbTypeList.contains(-1) || fbTypeList.contains(-2)))
            {
                //兼容简化模式端口：将路径号转换为网管路径后再查询
                int bdType = pfm.getCpType();
                if(otnModelinstance.isSupportSimpleModePort(bdType, portid))
                {
                    int nmPath = otnModelinstance.getNMPathFromObjType(objtype, bdType, pathid);
                    if (nmPath != -1)
                    {
                        fbTypeList.addAll(pfm.getFBTypeList(portid, nmPath, eventID, objtype));
                    }
                }
                // The earlier "not found" entries remain in the list, so once the first lookup
                // returned one, the event's FB type is appended whenever an event is given.
                if ((fbTypeList.contains(0) || fbTypeList.contains(-1) || fbTypeList.contains(-2)) && null != pfmEvent)
                {
                    fbTypeList.add(Integer.valueOf(pfmEvent.m_usFBType));
                }
            }
        }
        return fbTypeList;
    }
    
    /**
     * CTP的FB类型网管比网元多"_CTP"，需要将网管类型转换成网元类型
     * 
     * @param ctpType CTP网管类型
     * @return CTP网元类型
     */
    public static String convertCTPFbType(String ctpType)
    {
        // Only types containing "FB_CTP_ODU" are changed, and every "_CTP_" in them becomes "_",
        // e.g. "FB_CTP_ODU2" becomes "FB_ODU2". Any other type is returned unchanged, and null
        // input throws.
        if (ctpType.indexOf("FB_CTP_ODU") != -1)
        {
            String tmpStr = ctpType.replace("_CTP_", "_");
            return tmpStr;
        }
        
        return ctpType;
    }
}
