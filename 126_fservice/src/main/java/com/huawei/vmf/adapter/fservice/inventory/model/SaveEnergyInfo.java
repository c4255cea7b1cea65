/*
 * Models energy-saving information as a DeployableMO. It holds a position, strings naming idle
 * boards, idle SFU boards, idle ports, idle buses and the standby SFU, and an integer saveMode.
 * Equality requires DeployableMO equality, the exact same class and an equal position. hashCode
 * mixes position into the DeployableMO hash. The idle fields and saveMode play no part in either.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Save Energy Info
 */
public class SaveEnergyInfo extends DeployableMO
{
    /**
     * Codes for saveMode: NORMAL 0, SAVING 1, DEEP 5, OPTIMAL 6; no other values are defined here,
     * and setSaveMode accepts any Integer, null included.
     */
    public static final class SaveModeEnum
    {
        /**
         * normal state
         */
        public static final Integer NORMAL = Integer.valueOf(0);

        /**
         * energy saveing state
         */
        public static final Integer SAVING = Integer.valueOf(1);

        /**
         * deep energy saveing state
         */
        public static final Integer DEEP = Integer.valueOf(5);

        /**
         * optimal energy saveing state
         */
        public static final Integer OPTIMAL = Integer.valueOf(6);
    }
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7666812345969125920L;
    
    /**
     * Key strings, each equal to the name of one field of this class.
     */
    public static final String POSITION = "position";
    public static final String IDLE_BOARD = "idleBoard";
    public static final String IDLE_SFU_BOARD = "idleSfuBoard";
    public static final String IDLE_PORT = "idlePort";
    public static final String IDLE_BUS = "idleBus";
    public static final String STANDBY_SFU = "standbySfu";
    public static final String SAVE_MODE = "saveMode";
    
    /**
     * Position information.
     */
    private String position;
    
    /**
     * Idle boards.
     */
    private String idleBoard;

    /**
     * Idle SFU boards. 
     */
    private String idleSfuBoard;
    
    /**
     * Idle ports.
     */
    private String idlePort;
    
    /**
     * Idle buses.
     */
    private String idleBus;
    
    /**
     * Standby SFU.
     */
    private String standbySfu;
    
    /**
     * Save energy state.
     */
    private Integer saveMode;
    
   

    /**
     * Fixed DEVM feature whatever the fields hold.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null position adds 0, in line with equals treating two null positions as equal.
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The DeployableMO check runs first, so a mismatch there returns false before position is
        // compared.
        if (false == super.equals(obj))
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        
        if (obj instanceof SaveEnergyInfo)
        {
            final SaveEnergyInfo other = (SaveEnergyInfo) obj;
            // Two objects with position "1/2" and matching DeployableMO state are equal even when
            // saveMode differs, say 0 against 1; one null position against a set one is unequal.
            return Objects.equals(this.position, other.position);
        }
        else
        {
            return false;
        }

    }

	public String getPosition() {
		return position;
	}

	public String getIdleBoard() {
		return idleBoard;
	}

	public String getIdleSfuBoard() {
		return idleSfuBoard;
	}

	public String getIdlePort() {
		return idlePort;
	}

	public String getIdleBus() {
		return idleBus;
	}

	public String getStandbySfu() {
		return standbySfu;
	}

	public Integer getSaveMode() {
		return saveMode;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setIdleBoard(String idleBoard) {
		this.idleBoard = idleBoard;
	}

	public void setIdleSfuBoard(String idleSfuBoard) {
		this.idleSfuBoard = idleSfuBoard;
	}

	public void setIdlePort(String idlePort) {
		this.idlePort = idlePort;
	}

	public void setIdleBus(String idleBus) {
		this.idleBus = idleBus;
	}

	public void setStandbySfu(String standbySfu) {
		this.standbySfu = standbySfu;
	}

	public void setSaveMode(Integer saveMode) {
		this.saveMode = saveMode;
	}
    
}
