package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Model definition of McLagMemberIf.
 */
public class McLagMemberIf extends VmfMO {

    /**
     * Keep this value as it is so that serialized forms written earlier still load.
     */
    private static final long serialVersionUID = -2998618471320853024L;

    // Property logicPortNo
    public static final String LOGIC_PORTNO = "logicPortNo";

    // Property selectState
    public static final String SELECT_STATE = "selectState";

    // Property activeState
    public static final String ACTIVE_STATE = "activeState";

    /**
     * These are the property key strings for the fields below, and each one matches its field name
     * exactly.
     */
    public static final String LOCAL_LAGID = "localLagId";
    public static final String LOCAL_PEERFLAG = "localPeerFlag";
    public static final String LAGID = "lagId";
    public static final String BOARDID = "boardId";
    public static final String CARDID = "cardId";
    public static final String PORTID = "portId";
    public static final String P_LOGIC_PORTNO = "pLogicPortNo";
    public static final String PEER_LAGID = "peerLagId";
    //Peer端Lag ID
    private Integer peerLagId;
    //本端Lag ID
    private Integer localLagId;
    //是否属于本端 0-本端 ；1-对端
    private Integer localPeerFlag;
    //Lag ID
    private Integer lagId;

    private Integer boardId;
    private Integer cardId;
    private Integer portId;

    private Integer logicPortNo;
    private Integer selectState;
    private Integer activeState;

    private Integer pLogicPortNo;

    /**
     * pLogicPortNo get method
     * @return {@link Integer}
     */

    public Integer getpLogicPortNo() {
        return pLogicPortNo;
    }

    /**
     * pLogicPortNo set method
     * @param pLogicPortNo pLogicPortNo
     */
    public void setpLogicPortNo(Integer pLogicPortNo) {
        this.pLogicPortNo = pLogicPortNo;
    }

    /**
     * Members of a multi-chassis LAG belong to the MCLAG feature, not to IFM.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MCLAG;
    }

    /**
     * The hash covers the six identity fields that equals compares. It leaves out localPeerFlag,
     * logicPortNo, pLogicPortNo, selectState and activeState, so hashCode and equals must be
     * changed together.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((boardId == null) ? 0 : boardId.hashCode());
        result = prime * result + ((cardId == null) ? 0 : cardId.hashCode());
        result = prime * result + ((lagId == null) ? 0 : lagId.hashCode());
        result = prime * result + ((localLagId == null) ? 0 : localLagId.hashCode());
        result = prime * result + ((peerLagId == null) ? 0 : peerLagId.hashCode());
        result = prime * result + ((portId == null) ? 0 : portId.hashCode());
        return result;
    }

    /**
     * Two members are equal when the superclass fields plus boardId, cardId, lagId, localLagId,
     * peerLagId and portId match. A change in selection state, active state or logical port number
     * alone does not make a different member.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // This is an exact class match, so an instance of a subclass is never equal to an
        // McLagMemberIf.
        if (getClass() != obj.getClass()) {
            return false;
        }
        McLagMemberIf other = (McLagMemberIf) obj;
        // A null field equals only another null field, and a non-null field is compared with
        // Integer.equals.
        if (boardId == null) {
            if (other.boardId != null) {
                return false;
            }
        } else if (!boardId.equals(other.boardId)) {
            return false;
        }
        if (cardId == null) {
            if (other.cardId != null) {
                return false;
            }
        } else if (!cardId.equals(other.cardId)) {
            return false;
        }
        if (lagId == null) {
            if (other.lagId != null) {
                return false;
            }
        } else if (!lagId.equals(other.lagId)) {
            return false;
        }
        if (localLagId == null) {
            if (other.localLagId != null) {
                return false;
            }
        } else if (!localLagId.equals(other.localLagId)) {
            return false;
        }
        if (peerLagId == null) {
            if (other.peerLagId != null) {
                return false;
            }
        } else if (!peerLagId.equals(other.peerLagId)) {
            return false;
        }
        if (portId == null) {
            if (other.portId != null) {
                return false;
            }
        } else if (!portId.equals(other.portId)) {
            return false;
        }
        return true;
    }

    /**
     * peerLagId get method
     * @return {@link Integer}
     */

    public Integer getPeerLagId() {
        return peerLagId;
    }

    /**
     * peerLagId set method
     * @param peerLagId peerLagId
     */

    public void setPeerLagId(Integer peerLagId) {
        this.peerLagId = peerLagId;
    }

    /**
     * localLagId get method
     * @return {@link Integer}
     */

    public Integer getLocalLagId() {
        return localLagId;
    }

    /**
     * localLagId set method
     * @param localLagId localLagId
     */

    public void setLocalLagId(Integer localLagId) {
        this.localLagId = localLagId;
    }

    /**
     * localPeerFlag get method
     * @return {@link Integer}
     */

    public Integer getLocalPeerFlag() {
        return localPeerFlag;
    }

    /**
     * localPeerFlag set method
     * @param localPeerFlag localPeerFlag
     */

    public void setLocalPeerFlag(Integer localPeerFlag) {
        this.localPeerFlag = localPeerFlag;
    }

    /**
     * lagId get method
     * @return {@link Integer}
     */

    public Integer getLagId() {
        return lagId;
    }

    /**
     * lagId set method
     * @param lagId lagId
     */

    public void setLagId(Integer lagId) {
        this.lagId = lagId;
    }

    /**
     * boardId get method
     * @return {@link Integer}
     */

    public Integer getBoardId() {
        return boardId;
    }

    /**
     * boardId set method
     * @param boardId boardId
     */

    public void setBoardId(Integer boardId) {
        this.boardId = boardId;
    }

    /**
     * cardId get method
     * @return {@link Integer}
     */

    public Integer getCardId() {
        return cardId;
    }

    /**
     * cardId set method
     * @param cardId cardId
     */

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    /**
     * portId get method
     * @return {@link Integer}
     */

    public Integer getPortId() {
        return portId;
    }

    /**
     * portId set method
     * @param portId portId
     */

    public void setPortId(Integer portId) {
        this.portId = portId;
    }

    /**
     * logicPortNo get method
     * @return {@link Integer}
     */

    public Integer getLogicPortNo() {
        return logicPortNo;
    }

    /**
     * logicPortNo set method
     * @param logicPortNo logicPortNo
     */

    public void setLogicPortNo(Integer logicPortNo) {
        this.logicPortNo = logicPortNo;
    }

    /**
     * selectState get method
     * @return {@link Integer}
     */

    public Integer getSelectState() {
        return selectState;
    }

    /**
     * selectState set method
     * @param selectState selectState
     */

    public void setSelectState(Integer selectState) {
        this.selectState = selectState;
    }

    /**
     * activeState get method
     * @return {@link Integer}
     */

    public Integer getActiveState() {
        return activeState;
    }

    /**
     * activeState set method
     * @param activeState activeState
     */

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    /**
     * Enumeration definition of "localPeerFlag"
     */
    public static final class LOCAL_PEER_FLAG_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Values of localPeerFlag are 0 for the local side and 1 for the peer side.
         */
        public static final Integer LOCAL = 0;
        /** Literal of LOCAL_PEER_FLAG_ENUM "peer" */
        public static final Integer PEER = 1;
    }

    /**
     * Enumeration definition of "selectState"
     */
    public static final class SELECT_STATE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Values of selectState are 0 for not selected and 1 for selected.
         */
        public static final Integer NON_SELECTED = 0;
        public static final Integer SELECTED = 1;
    }

    /**
     * Enumeration definition of "activeState"
     * 0: not active
     * 1: active
     */
    public static final class ACTIVE_STATE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * Values of activeState are 0 for not active and 1 for active.
         */
        public static final Integer NO = 0;
        public static final Integer YES = 1;
    }
}
