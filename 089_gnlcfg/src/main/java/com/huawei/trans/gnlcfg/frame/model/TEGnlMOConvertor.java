/*
 * Resolves a numeric object address into a managed object and attaches match data to the returned
 * MO's temp buffer. The match data holds the NE id, type and version, plus the board type for CP
 * and port lookups. The constructor splits the address. getGnlMo then finds the NE MO and builds
 * the match data from it. It either hands off to a custom convertor registered for the NE type and
 * object type, or picks the NE, CP or port lookup by the object type. A lookup that fails, or that
 * lacks enough ids, yields null.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.core.basemo.exception.MoVisitException;
import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.gnlcfg.TEServiceCenter;
import com.huawei.trans.gnlcfg.frame.dao.TEGnelCfgDaoMgr;
import com.huawei.trans.gnlcfg.service.custom.IGnlMOCustomConvertor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class Transfer concerete mo(ne obj,board obj,port obj) to gnlcfg obj.
 *
 */
public class TEGnlMOConvertor
{

    /**
     * to store the object id.
     */
    private List<Integer> objectID = new ArrayList<>();

    /**
     * object type of gnl config.
     */
    private int gnlOjectType;

    /**
     * logger.
     */
    private Logger log = LoggerFactory.getLogger(TEGnlMOConvertor.class);

    /**
     * constructor method.
     * 
     * @param teobjectID array of int.
     */
    public TEGnlMOConvertor(int[] teobjectID)
    {

        // An empty array leaves the type at 0 and the id list empty, so getGnlMo finds no NE and
        // returns null. For example, {61457, 5, 2, 0, 3} gives type 61457 and ids [5, 2, 0, 3].
        if (teobjectID.length > 0)
        {
            this.gnlOjectType = teobjectID[0];
            setObjectID(teobjectID);
            return;
        }
    }

    /**
     * set the object id & type.
     * 
     * @param teobjectID array of int.
     */
    private void setObjectID(int[] teobjectID)
    {

        int len = teobjectID.length;
        // The loop starts at 1 because element 0 is the object type; the other elements keep their
        // order, so id 0 is the NE id.
        for (int i = 1; i < len; i++)
        {
            objectID.add(teobjectID[i]);
        }
    }

    /**
     * built data for any matching .
     * 
     * @param neobj base mo object.
     * @return MatchData object.
     */
    private MatchData buildNeMatchData(BaseMO neobj)
    {

        MatchData data = null;
        try
        {
            data = new MatchData();
            data.setNeID(neobj.getDevID());
            data.setNeType((Integer) neobj.getFieldByName("neType"));
            data.setNeVersion(TEConvertUtil.convertVerStrToInt((String) neobj.getFieldByName("version")));
        }
        catch (NoSuchFieldException e)
        {
            // On a missing field the data is still returned, without the fields that follow the
            // failing one.
            log.error("", e);
        }
        return data;
    }

    /**
     * To load the object from the mo.
     * 
     * @return return base mo object.
     */
    public BaseMO getGnlMo()
    {

        BaseMO neobj = getNEMO();
        if (neobj == null)
        {
            return null;
        }

        Object netype = null;
        try
        {
            netype = neobj.getFieldByName("neType");
        }
        catch (NoSuchFieldException e)
        {
            log.error("", e);
        }
        // Without an NE type no custom convertor can be chosen, so the result is null.
        if (netype == null)
        {
            return null;
        }

        MatchData data = buildNeMatchData(neobj);
        // to get custom tl1 mo convertor
        IGnlMOCustomConvertor moconvertor = TEGnelCfgDaoMgr.getInstance().getGnlCfgCustomMOConvert((int) netype, gnlOjectType);
        // A custom convertor takes precedence and receives the raw type and ids; the match data
        // built above is not passed to it.
        if (moconvertor != null)
        {
            return moconvertor.getGnlMO(gnlOjectType, objectID);
        }

        switch (gnlOjectType)
        {
            // add Tl1 such as shelf mo here
            case 61441:
                // For this type the NE MO itself is the result, with the match data stored in its
                // temp buffer.
                neobj.setMoTempBuffer(data);
                return neobj;

            case 61456:
                return getCPMO(data);

            case 61457:
                return getPortMO(data);
            default:
                break;
        }

        return null;
    }

    /**
     * get mo by ne.
     * 
     * @return base mo object.
     */
    private BaseMO getNEMO()
    {

        BaseMO nemo = null;
        if (objectID.size() > 0)
        {
            // The NE held by the task context is reused only when its device id equals id 0;
            // otherwise the core MO service is queried by distinguished name.
            if (TaskContext.getNEObject() != null)
            {
                nemo = (BaseMO) TaskContext.getNEObject();
                if (Objects.equals(nemo.getDevID(), objectID.get(0)))
                {
                    return nemo;
                }
                // the context ne is another device
                nemo = null;
            }
            try
            {
                Result<List<BaseMO>> iret = TEServiceCenter.getCoreBaseMOService().getMO("NE=" + objectID.get(0));
                if (iret.isSucess() && !iret.getResultObj().isEmpty())
                {
                    nemo = iret.getResultObj().get(0);
                }
                else
                {
                    // A failed or empty query is logged and leaves the result null.
                    log.info("TEGnlMOConvertor.getNEMO() failed to find ne=" + objectID.get(0));
                }
            }
            catch (MoVisitException e)
            {
                log.error("", e);
            }

        }
        return nemo;
    }

    /**
     * get cp mo.
     * 
     * @param data of type matchData.
     * @return base mo object.
     */
    private BaseMO getCPMO(MatchData data)
    {

        BaseMO cpmo = null;
        // Needs the NE id and a slot value; both subrack and slot are derived from id 1 through
        // TEBoardUtil. With ids [5, 2], the query is NE=5,FR=<subrack>,CP=<slot>.
        if (objectID.size() > 1)
        {
            try
            {
                Result<List<BaseMO>> iret = TEServiceCenter.getCoreBaseMOService()
                        .getMO("NE=" + objectID.get(0) + ",FR=" + TEBoardUtil.getSubrackIDFromSlot(objectID.get(0), objectID.get(1))
                                + ",CP=" + TEBoardUtil.getSlotIDFromSlot(objectID.get(0), objectID.get(1)));
                if (null != iret && iret.isSucess() && !iret.getResultObj().isEmpty())
                {
                    cpmo = iret.getResultObj().get(0);
                    try
                    {
                        // set boardtype to matchdata
                        data.setBoardType((Integer) cpmo.getFieldByName("type"));
                        cpmo.setMoTempBuffer(data);

                    }
                    catch (NoSuchFieldException e)
                    {
                        // If the type field is missing, the board MO is still returned, but
                        // without the match data in its buffer.
                        log.error("", e);
                    }
                }
                else
                {
                    log.info("TEGnlMOConvertor.getCPMO() failed to find ne=" + objectID.get(0) + " cp=" + objectID.get(1));
                }
            }
            catch (MoVisitException e)
            {
                log.error("", e);
            }

        }
        return cpmo;
    }

    /**
     * get port mo.
     * 
     * @param data MatchData of type MatchData.
     * @return base mo object.
     */
    private BaseMO getPortMO(MatchData data)
    {

        BaseMO portmo = null;
        // Needs at least four ids. Id 1 gives subrack and slot, id 3 is the port, id 2 is not
        // read, and the sub-slot is always 255. For ids [5, 2, 0, 3], the query ends with
        // SS=255,PP=3.
        if (objectID.size() > 3)
        {
            try
            {
                int neid = objectID.get(0);
                int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, objectID.get(1));
                int slotid = TEBoardUtil.getSlotIDFromSlot(neid, objectID.get(1));
                int subslotid = 255;
                int portid = objectID.get(3);
                Result<List<BaseMO>> iret = TEServiceCenter.getCoreBaseMOService()
                        .getMO("NE=" + neid + ",FR=" + subrackid + ",CP=" + slotid + ",SS=" + subslotid + ",PP=" + portid);
                if (null != iret && iret.isSucess() && !iret.getResultObj().isEmpty())
                {
                    portmo = iret.getResultObj().get(0);
                    // set boardtype of matchdata
                    data.setBoardType(TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid));
                    data.setPortid(portid);
                    portmo.setMoTempBuffer(data);
                }
                else
                {
                    log.info("TEGnlMOConvertor.getCPMO() failed to find ne=" + objectID.get(0) + " cp=" + objectID.get(1));
                }
            }
            catch (MoVisitException e)
            {
                log.error("", e);
            }

        }

        return portmo;
    }
}
