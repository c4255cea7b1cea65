package com.huawei.nglct.nelist.model.alarm;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.list.array.TIntArrayList;

/**
 * Description:告警上下行.
 */
public class AlarmDirectionDescription extends AbstractSDMgr<AlarmDirectionDescriptionImpl> {

    /**
     * Built eagerly at class load. getInstance always returns this same object.
     */
    private static final AlarmDirectionDescription INSTANCE = new AlarmDirectionDescription();

    private AlarmDirectionDescription() {
        super();
    }

    /**
     * @return AlarmDirectionDescription instance.
     */
    public static synchronized AlarmDirectionDescription getInstance() {
        return INSTANCE;
    }

    /**
     * Create impl.
     *
     * @return Impl.
     */
    @Override
    public AbstractSDMgrImpl createImpl() {
        // Returns a new empty impl on each call. The base class decides when it goes live.
        return new AlarmDirectionDescriptionImpl();
    }

    /**
     * Add aeid and direction.
     *
     * @param iList     listAEID.
     * @param direction Direction.
     */
    public void addDirection(TIntArrayList iList, Integer direction) {
        ((AlarmDirectionDescriptionImpl) getTmp()).addDirection(iList, direction);
    }

    /**
     * Get direction.
     *
     * @param aeID Alarm aeid.
     * @return Type.
     */
    public Integer getDirection(int aeID) {
        // Reads the live impl, while addDirection writes the temporary one. Until the swap, an id
        // that was just added still defaults to direction 1.
        return ((AlarmDirectionDescriptionImpl) getImpl()).getDirection(aeID);
    }

}
