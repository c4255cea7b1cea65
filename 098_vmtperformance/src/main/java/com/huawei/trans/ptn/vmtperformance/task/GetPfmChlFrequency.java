/*
 * Fills the flexgrID field of monitored OCH objects with a channel centre frequency. executeTask
 * copies each input entry into rsp in order and decodes each key into an InstancePara. sortByNe
 * then groups the distinct ports per NE with path ids cleared. For each NE, one batch query
 * fetches three wavelength attributes, and processDataFillRsp resolves a frequency per port. That
 * frequency is either the reported centre frequency or a wavelength table lookup from band type
 * and wave number. It is written into every rsp entry with the same NE, slot and port and fbtype
 * 12. Entries of NEs whose query fails keep their existing flexgrID.
 */
package com.huawei.trans.ptn.vmtperformance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjIDList;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmLogger;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能描述 接收输入为AsnPfmMonObjIDList,转换为InstancePara后分发到其对应的网元.<br/>
 * 任务:
 * <ul>
 * <li>1. 将输入的monObjID主键转换成InstancePara数据结构<br/>
 * <li>2. 逐个查询光接口的中心频率,波段类型,波号信息,如果中心频率已上报,
 * <li>直接设置到AsnPfmMonObjID的{@code flexgrID}
 * <li>3. 根据波段类型和波号查询波长表中的中心频率,并设置到AsnPfmMonObjID的{@code flexgrID}
 * <li>4. 将主键和频率信息设置到AsnPfmMonObjIDList并返回.
 * </ul>
 * <p>
 */
public class GetPfmChlFrequency extends
    AbstractQTask<AsnPfmMonObjIDList, AsnPfmMonObjIDList>
{
    /**
     * 超时时间<br/>
     */
    private static final int TIME_OUT = 30;

    /**
     * fbtype为12表示OCH<br/>
     */
    private static final int FB_OCH = 12;

    /**
     * 无效常量-1<br/>
     */
    private static final int INVALID_VALUE_1 = -1;
    /**
     * 无效常量 255<br/>
     */
    private static final int INVALID_VALUE_255 = 255;

    /**
     * 查询成功<br/>
     */
    private static final int OPER_SUCCESS = 0;
    
    /**
     * 命令字 NSCMD_CFG_GET_WAVELEN_LOG_EX<br/>
     */
    private final static int  NSCMD_CFG_GET_WAVELEN_LOG_EX = 30586;
    
    /**
     * 命令字 NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX<br/>
     */
    private final static int NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX = 40895;
    
    /**
     * 查询波长信息属性列表<br/>
     */
    protected static final List<String> waveLengthAttList = 
        new ArrayList<String>(10);

    /**
     * 波段波道类型<br/>
     */
    protected static final String STANDARD_CFGWDMTYPE =
        "W32BRD_ATTR_CFGWDMTYPE";

    /**
     * 波道类型<br/>
     */
    protected static final String STANDARD_CFGWAVELENTYPE =
        "W32PORT_ATTR_CFGWAVELENTYPE";

    /**
     * 中心频率<br/>
     */
    protected static final String STANDARD_CFGMIDFREQ =
        "W32PORT_ATTR_CFG_MIDFREQ";
    /**
     * Filled once at class load; the query results are later matched by attribute name, so list
     * order does not matter.
     */
    static
    {
        waveLengthAttList.add(STANDARD_CFGWDMTYPE);
        waveLengthAttList.add(STANDARD_CFGWAVELENTYPE);
        waveLengthAttList.add(STANDARD_CFGMIDFREQ);
    }

    /**
     * 日志记录器<br/>
     */
    private static final TEPfmLogger logger = new TEPfmLogger();

    /**
     * executeTask:(Task任务入口) <br/>
     *
     * @param req
     * @param rsp
     * @param task void
     */
    @Override
    protected void executeTask(AsnPfmMonObjIDList req,
        AsnPfmMonObjIDList rsp, Task task)
    {
        // 保护处理
        if (req == null)
        {
            logger.error("GetPfmChlFrequency::executeTask | "
                + "req is null. return.");
            // With a null request rsp is returned without being cleared.
            return;
        }

        logger.info(req.toString());

        // 初始化response数据
        rsp.clear();

        // 去重后的实例参数列表
        List<InstancePara> paraList = 
            new ArrayList<InstancePara>(req.size());
        // 将输入的key结构转换为内部结构并存放在paraList中
        for (Iterator iterator = req.iterator(); iterator.hasNext();)
        {
            // Every input entry is appended, duplicates included, so rsp keeps the input length
            // and order; only paraList is deduplicated.
            AsnPfmMonObjID monObj = (AsnPfmMonObjID) iterator.next();
            // 初始化response的长度,便于后续的数据合并
            rsp.add(monObj);
            InstancePara insPara = 
                AsnfbKeyConvert.encode(monObj.monObjID);
            
            // Deduplication relies on InstancePara equality, so keys that decode to equal
            // parameters are queried once.
            if (!paraList.contains(insPara))
            {
                paraList.add(insPara);
            }
        }

        // 按照ne排序,将paraList放入objMap中,每个网元对应其下路径列表
        Collections.sort(paraList);
        Map<Integer, List<InstancePara>> objMap =
            new HashMap<Integer, List<InstancePara>>();
        // Groups the deduplicated parameters into one port list per NE id, and each key drives one
        // batch query below.
        sortByNe(paraList, objMap);

        // 遍历objMap,执行每个网元下的请求
        for (Integer neid : objMap.keySet())
        {
            // 根据NE封装请求对象
            TEOTNPathObj pathObj = new TEOTNPathObj();
            // The query is issued per NE, not per port; its results cover the NE's ports and are
            // split by slot and port afterwards.
            pathObj.setDevID(neid);

            // One request fetches band type, wave number and centre frequency together for this
            // NE.
            Result<Collection<DynamicMOIF>> res =
                pathObj.getBatchDynamicAttr(waveLengthAttList);

            // 对查询结果进行处理,并合并至rsp
            processDataFillRsp(rsp, objMap, neid, res);
        }

    }

    /**
     * 查询结果进行处理,并合并至rsp<br/>
     * 
     * @param rsp
     * @param objMap
     * @param neid
     * @param res void
     */
    private void processDataFillRsp(
        AsnPfmMonObjIDList rsp,
        Map<Integer, List<InstancePara>> objMap, Integer neid,
        Result<Collection<DynamicMOIF>> res)
    {
        // 判断查询结果是否失败
        if (res.isFailed())
        {
            // 加入log
            logger.error("get data from ne[" + neid
                + "] failed! errorCode is " + res.getErrcode());
            
            // 如果查询失败，就直接返回
            return;
        }

		// 否则,处理查询结果,构建数据<InstancePara,freq>的map映射
        Map<InstancePara, Integer> map = 
            new HashMap<InstancePara, Integer>();

        // Resolves one frequency per distinct port of this NE.
        for (InstancePara para : objMap.get(neid))
        {
            // 初始化
            int waveBandType = INVALID_VALUE_1;
            int waveNo = INVALID_VALUE_1;
            int frequency = INVALID_VALUE_1;

            // 遍历查询到的属性,取出与该槽位端口匹配的值
            for (DynamicMOIF mo : (Collection<DynamicMOIF>) res.getResultObj())
            {
                // The cast assumes every result object is a TEOTNPathAttr.
                TEOTNPathAttr pathAttr = (TEOTNPathAttr) mo;
                // Only attributes of this slot and port count; if the same attribute name appears
                // twice for the port, the later one wins.
                if (pathAttr.getSlotID() == para.slotID
                    && pathAttr.getPortID() == para.portID)
                {
                    String name = pathAttr.getName();
                    String value = pathAttr.getValue();
                    if (name.equals(STANDARD_CFGWDMTYPE))
                    {
                        // 波段波道类型
                        waveBandType = Integer.parseInt(value);
                    }
                    if (name.equals(STANDARD_CFGWAVELENTYPE))
                    {
                        // 波道波长序号
                        waveNo = Integer.parseInt(value);
                    }

                    if (name.equals(STANDARD_CFGMIDFREQ))
                    {
                        // 中心频率
                        frequency = Integer.parseInt(value);
                    }
                }
            }

            // 未上报中心频率且波段类型和波号有效时,从波长表中查找中心频率
            if (frequency == INVALID_VALUE_1)
            {
                // A reported centre frequency of any value other than -1 is used as is; the table
                // lookup needs both band type and wave number to be neither -1 nor 255.
                if (waveBandType != INVALID_VALUE_1
                    && waveBandType != INVALID_VALUE_255
                    && waveNo != INVALID_VALUE_1
                    && waveNo != INVALID_VALUE_255)
                {
                    // 查询波长表中的频率
                    String frequencyStr =
                        TEWaveLengthInfoStaticData.getInstance()
                            .getFrequency(waveBandType, waveNo);

                    // The table value is scaled by one million and truncated to int, e.g. "1.5"
                    // becomes 1500000.
                    try
                    {
                        // 解析成int型
                        frequency =
                            (int) (Double.parseDouble(frequencyStr) * 1000000);
                    }
                    catch (NumberFormatException e)
                    {
                        // On a parse failure frequency stays -1 and is still stored below.
                        logger.error("Parse frequency failed. "
                            + "NumberFormatException ："
                            + frequencyStr);
                        
                    }

                }
            }

            // Stored even when still -1, so matching OCH entries can receive -1.
            map.put(para, frequency);
        }

        // 遍历map,并设置map中值到rsp中
        for (InstancePara para : map.keySet())
        {

            // 填充到rsp
            for (Iterator iterator = rsp.iterator(); iterator.hasNext();)
            {
                // Every rsp entry is decoded again for each resolved port, so the cost grows with
                // ports times entries.
                AsnPfmMonObjID monObj = (AsnPfmMonObjID) iterator.next();

                InstancePara tmp = AsnfbKeyConvert.encode(monObj.monObjID);

                // Path ids are not compared because sortByNe cleared them, so all paths of a port
                // share one frequency; only entries with fbtype 12 are updated, and others keep
                // their flexgrID.
                if (tmp.neID == para.neID
                    && tmp.slotID == para.slotID && tmp.portID == para.portID
                    && tmp.fbtype == FB_OCH)
                {
                    // 设置频率值
                    monObj.flexgrID = map.get(para);
                }

            }

        }

    }

    /**
     * 按照neid排序<br/>
     * 
     * @param paraList
     * @param objMap void
     */
    private static void sortByNe(List<InstancePara> paraList,
        Map<Integer, List<InstancePara>> objMap)
    {
        // 循环paraList,并放入objMap
        Collections.sort(paraList);
        // Last-seen NE, slot and port; only an entry repeating the previous entry's slot and port
        // is dropped, so this relies on the sort placing equal ports next to each other.
        int lNeID = 0;
        int lSlotID = 0;
        int lPortID = 0;
        for (InstancePara para : paraList)
        {
            int neID = para.neID;
            int slotID = para.slotID;
            int portID = para.portID;

            // Seeds the last-seen values while they are still all zero.
            if (lNeID == 0 && lSlotID == 0 && lPortID == 0)
            {
                lNeID = neID;
                lSlotID = slotID;
                lPortID = portID;
            }

            // The copy with path ids zeroed goes into objMap, so two entries that differ only in
            // path collapse: (ne 1, slot 2, port 3) with paths 5 and 6 give one entry.
            InstancePara tmp = new InstancePara(para);
            // 过滤掉Path信息
            tmp.nePathID = 0;
            tmp.nmPathID = 0;
            // The first entry of a new NE starts its list and resets the last-seen slot and port.
            if (!objMap.containsKey(neID))
            {
                List<InstancePara> plist = new ArrayList<InstancePara>();
                plist.add(tmp);
                objMap.put(neID, plist);
                lNeID = neID;
                lSlotID = slotID;
                lPortID = portID;
            }
            else
            {
                // A change of slot adds the entry and updates both lSlotID and lPortID, so the
                // next entry on the new slot is compared with the port from the new slot.
                if (slotID != lSlotID)
                {
                    objMap.get(neID).add(tmp);
                    lSlotID = slotID;
                    lPortID = portID;
                }
                else
                {
                    // Same slot and same port as the previous entry means a duplicate port, which
                    // is skipped.
                    if (portID != lPortID)
                    {
                        objMap.get(neID).add(tmp);
                        lPortID = portID;
                    }
                }
            }

        }
    }

}
