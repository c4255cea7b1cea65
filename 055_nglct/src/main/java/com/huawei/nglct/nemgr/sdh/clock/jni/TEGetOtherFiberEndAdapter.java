/*
 * Looks up the far end of the fiber attached to each clock source of a network element and turns
 * the result into display text. Clock numbers are decoded into source objects in the format chosen
 * at construction, and each source's port is converted. Each source then becomes a fiber end
 * carrying element, subrack, slot and port, and the lookup result is matched back to it by list
 * position. Results reach callers as a number-to-source map, as per-source fiber ends, or as an
 * extra parameter added to each output row that carries a clock number.
 */
package com.huawei.nglct.nemgr.sdh.clock.jni;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.otherfiberend.TEFiberEnd;
import com.huawei.nglct.nemgr.necommon.otherfiberend.TEGetOtherFiberEnd;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <获取光纤另一端>
 */
public class TEGetOtherFiberEndAdapter
{
    private static final String PARAM_CLOCKID = "clockid";

    private static final String PARAM_OTHERFIBEREND = "otherfiberend";

    /**
     * 没有另一端的默认值
     */
    public static final String DEFUALT_OTHER_FIBER_END = "/";
    
    /**
     * 适配器版本：老版本时钟源编号格式
     */
    public static final int VERSION_ORGIN = 0;
    
    /**
     * 适配器版本：V2R8C01时钟源编号格式
     */
    public static final int VERSION_V2R8C01 = 1;

    public static final int UNSUPPORT_SUBRACK_ID = -1;
    
    /**
     * Any value other than VERSION_V2R8C01 decodes numbers in the original format.
     */
    private int version = VERSION_ORGIN;

    public TEGetOtherFiberEndAdapter(int version)
    {
    	this.version = version;
    }

    /**
     * 查询时钟源的光纤对端，并按时钟源编号放入映射.
     * 
     * @param neID 网元ID
     * @param clockid 时钟源编号
     * @param clockSourceIDObjMap 输出：时钟源编号到时钟源的映射
     * @return TEErrInfoReturn
     */
    public TEErrInfoReturn getOtherEnd(int neID, int[] clockid, Map<Integer, TEClockSource> clockSourceIDObjMap)
    {
        // Fills the caller's map from clock number to source, with each source's far-end text
        // already set; an empty or null array returns a fresh result without touching the map.
        TEErrInfoReturn errRet = null;

        if (null == clockid || 0 == clockid.length)
        {
            errRet = new TEErrInfoReturn();
            return errRet;
        }

        List<TEClockSource> clockSourceList = constructClockSource(neID, clockid);
        errRet = getOtherEnd(clockSourceList);

        // A number repeated in the array yields one map entry, with the later source replacing the
        // earlier one.
        for (TEClockSource clockSource : clockSourceList)
        {
            clockSourceIDObjMap.put(clockSource.getClockID(), clockSource);
        }

        return errRet;
    }

    /**
     * Stores, for each clock number, a one-entry map from its source to the found fiber end, with
     * a null value when nothing was found; unlike getOtherEnd, no error result comes back.
     */
    public void getOtherEndNBI(int neID, int[] clockid, Map<Integer, Map<TEClockSource, TEFiberEnd>> clockSourceIDObjMap)
    {
        if (null == clockid || 0 == clockid.length)
        {
            return;
        }

        List<TEClockSource> clockSourceList = constructClockSource(neID, clockid);
        Map<TEClockSource, TEFiberEnd> tmp = getOtherEndNBI(clockSourceList);
        // Null means the lookup found nothing at all, so an empty map is used and every source
        // then maps to null.
        if (null == tmp)
        {
            tmp = new HashMap<TEClockSource, TEFiberEnd>();
        }

        for (TEClockSource clockSource : clockSourceList)
        {
            Map<TEClockSource, TEFiberEnd> map = new HashMap<TEClockSource, TEFiberEnd>();
            tmp.get(clockSource);
            map.put(clockSource, tmp.get(clockSource));
            clockSourceIDObjMap.put(clockSource.getClockID(), map);
        }
    }

    /**
     * Builds one error row per error entry, each carrying the element ID as a single "neid"
     * parameter; a null error list gives an empty list, while errInfoRet itself must not be null.
     */
    public List<RowErrors> contructErrorMessage(int neid, TEErrInfoReturn errInfoRet)
    {
        List<RowErrors> rowErrorList = new ArrayList<RowErrors>(0);
        if (errInfoRet.getErrList() != null)
        {
            rowErrorList = new ArrayList<RowErrors>(errInfoRet.getErrList().size());

            for (ErrInfo errInfo : errInfoRet.getErrList())
            {
                ErrorMessage newErrMsg = TEErrorResourceUtil.getErrorMessage(errInfo.getErrorCode());
                Param param = new Param();
                param.setName("neid");
                param.setValue(String.valueOf(neid));
                RowErrors rowError = new RowErrors();
                rowError.addParam(param);
                rowError.setErrorMessage(newErrMsg);
                rowErrorList.add(rowError);
            }
        }

        return rowErrorList;
    }

    public void appendOtherFiberEndParam(int neID, int[] clockidArr, Datainterface outputData)
    {
        if (null == clockidArr || 0 == clockidArr.length)
        {
            return;
        }

        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }

        String otherFiberEnd = null;
        TEClockSource clockSource = null;
        int clockid = 0;
        Map<Integer, TEClockSource> clockSourceIDObjMap = new HashMap<Integer, TEClockSource>();
        // A failed lookup is only logged, and the rows are still filled from whatever text the
        // sources carry.
        TEErrInfoReturn errInfoRet = getOtherEnd(neID, clockidArr, clockSourceIDObjMap);
        if (0 != errInfoRet.getResult())
        {
            TELogFactory.getNormalLogger().info("get other fiber end. errInfoRet" + errInfoRet.toString());
        }

        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        for (int i = 0; i < len; i++)
        {
            // Rows without a numeric clockid parameter are left unchanged; a number missing from
            // the map, for example one not in clockidArr, gets "/".
            Param param = rowparams[i].getParam(PARAM_CLOCKID);
            if (null != param && TEStringUtils.isNumber(param.getValue()))
            {
                clockid = Integer.parseInt(param.getValue());
                otherFiberEnd = DEFUALT_OTHER_FIBER_END;
                clockSource = clockSourceIDObjMap.get(clockid);
                if (null != clockSource)
                {
                    otherFiberEnd = clockSource.getOtherFiberEnd();
                }

                rowparams[i].addParam(PARAM_OTHERFIBEREND, otherFiberEnd);
            }
        }

    }

    /**
     * Copies the list into an array in the same order, which keeps index i of the array aligned
     * with index i of the fiber-end list built from it.
     */
    private TEErrInfoReturn getOtherEnd(List<TEClockSource> clockSourceList)
    {
        TEClockSource clocksource = null;

        if (null == clockSourceList || clockSourceList.isEmpty())
        {
            return new TEErrInfoReturn();
        }

        TEClockSource[] clocksourceArr = new TEClockSource[clockSourceList.size()];
        int len = clockSourceList.size();
        for (int index = 0; index < len; index++)
        {
            clocksource = clockSourceList.get(index);
            clocksourceArr[index] = clocksource;
        }

        return getOtherEnd(clocksourceArr);
    }

    private Map<TEClockSource, TEFiberEnd> getOtherEndNBI(List<TEClockSource> clockSourceList)
    {
        TEClockSource clocksource = null;

        if (null == clockSourceList || clockSourceList.isEmpty())
        {
            return null;
        }

        TEClockSource[] clocksourceArr = new TEClockSource[clockSourceList.size()];
        int len = clockSourceList.size();
        for (int index = 0; index < len; index++)
        {
            clocksource = clockSourceList.get(index);
            clocksourceArr[index] = clocksource;
        }

        return getOtherEndNBI(clocksourceArr);
    }

    /**
     * Unlike the error-returning variant, an empty lookup returns null here and leaves every
     * source's far-end text unset.
     */
    private Map<TEClockSource, TEFiberEnd> getOtherEndNBI(TEClockSource[] clocksourceArr)
    {
        List<TEFiberEnd> currEndList = consturctCurrEndList(clocksourceArr);

        Map<TEFiberEnd, TEFiberEnd> endMap = new HashMap<TEFiberEnd, TEFiberEnd>();
        TEGetOtherFiberEnd.getOtherEnd(currEndList, endMap);

        if (endMap.isEmpty())
        {
            return null;
        }

        Map<TEClockSource, TEFiberEnd> tmp = new HashMap<TEClockSource, TEFiberEnd>();

        TEFiberEnd otherEnd = null;
        int len = currEndList.size();
        for (int i = 0; i < len; i++)
        {
            // Each result is found by the fiber end built at the same index, so the array and
            // currEndList must stay in step.
            otherEnd = endMap.get(currEndList.get(i));
            if (null != otherEnd)
            {
                clocksourceArr[i].setOtherFiberEnd(otherEnd.toClientString());
            }
            else
            {
                clocksourceArr[i].setOtherFiberEnd(DEFUALT_OTHER_FIBER_END);
            }

            tmp.put(clocksourceArr[i], otherEnd);
        }
        return tmp;
    }

    private TEErrInfoReturn getOtherEnd(TEClockSource[] clocksourceArr)
    {
        TEErrInfoReturn errInfoRet = null;

        List<TEFiberEnd> currEndList = consturctCurrEndList(clocksourceArr);

        Map<TEFiberEnd, TEFiberEnd> endMap = new HashMap<TEFiberEnd, TEFiberEnd>();
        // The lookup's own result is returned unchanged, whether or not anything was found.
        errInfoRet = TEGetOtherFiberEnd.getOtherEnd(currEndList, endMap);

        // If nothing is found, every source's far-end value is set to "/".
        if (endMap.isEmpty())
        {
            for (TEClockSource clock : clocksourceArr)
            {
                clock.setOtherFiberEnd(DEFUALT_OTHER_FIBER_END);
            }
            return errInfoRet;
        }

        TEFiberEnd otherEnd = null;
        int len = currEndList.size();
        for (int i = 0; i < len; i++)
        {
            otherEnd = endMap.get(currEndList.get(i));
            if (null != otherEnd)
            {
                clocksourceArr[i].setOtherFiberEnd(otherEnd.toClientString());
            }
            else
            {
                clocksourceArr[i].setOtherFiberEnd(DEFUALT_OTHER_FIBER_END);
            }
        }
        return errInfoRet;
    }

    private List<TEClockSource> constructClockSource(int neID, int[] clockid)
    {
        // Keeps input order and one source per element, duplicates included, so later steps can
        // pair sources with lookup results by index.
        if (null == clockid || 0 == clockid.length)
        {
            return new ArrayList<TEClockSource>(0);
        }

        List<TEClockSource> clockSourceList = new ArrayList<TEClockSource>(clockid.length);
        int len = clockid.length;
        for (int i = 0; i < len; i++)
        {
            clockSourceList.add(constructClockSource(neID, clockid[i]));
        }
        return clockSourceList;
    }

    /**
     * Decoding happens first so that the slot and port passed to convertSPPort are the ones taken
     * from the clock number; the converted port then replaces the decoded one and is what the
     * fiber end uses. For the original format this changes the source's hash, so it is done before
     * the source goes into any map.
     */
    private TEClockSource constructClockSource(int neID, int clockid)
    {
        TEClockSource clock = null;
        if(VERSION_V2R8C01 == version)
        {
        	clock = new TEClockSourceV2R8C01(neID, clockid);
        }
        else
        {
        	clock = new TEClockSourceOrgin(neID, clockid);
        }
        clock.setPortID(TEClockUtility.convertSPPort(neID, clock.getSlotID(), clock.getPortID()));
        return clock;
    }

    private List<TEFiberEnd> consturctCurrEndList(TEClockSource[] clocksourceArr)
    {
        // Builds one fiber end per source, in array order, so positions match the sources.
        List<TEFiberEnd> currEndList = new ArrayList<TEFiberEnd>(clocksourceArr.length);
        for (TEClockSource clock : clocksourceArr)
        {
            currEndList.add(constructFiberEnd(clock));
        }
        return currEndList;
    }

    private TEFiberEnd constructFiberEnd(TEClockSource clock)
    {
        // Names are left empty, so only element, subrack, slot and port identify the end; the
        // subboard is not carried over.
        TEFiberEnd fiberEnd = new TEFiberEnd();
        int neID = clock.getNeID();
        int slotID = clock.getSlotID();
        int portID = clock.getPortID();
        // The subrack is looked up with the slot as decoded, while the fiber end stores the slot
        // after bigSlotToSmall converts it.
        int subrackID = TEGetOtherFiberEnd.getSubrackIDFromSlot(neID, slotID);
        fiberEnd.setBoardName("");
        fiberEnd.setNeid(neID);
        fiberEnd.setNeName("");
        fiberEnd.setPortID(portID);
        fiberEnd.setPortName("");
        fiberEnd.setSlotID(TEBoardUtil.bigSlotToSmall(slotID));
        fiberEnd.setSubrackID(subrackID);
        fiberEnd.setSubrackName("");
        return fiberEnd;

    }
}
